/*
 * Shows a landscape countdown before a match. The sound setting comes from the "music" preferences
 * (default 1), and the shared music is paused. A background thread waits 1500 ms and then starts a
 * CountDown built with 3900 and 10 that writes to the title view. Back cancels both, opens
 * MainActivity and also finishes Pantalla_enfrentamiento when its static reference is set.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

public class Pantalla_CuentaAtras extends Activity{
	
	Typeface typeDigit;
	TextView tresdosuno;
	CountDown tdu;
	private Thread thread;
    SharedPreferences prefs;
    int sonido;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		setContentView(R.layout.pantalla_cuentatras);
		typeDigit = Typeface.createFromAsset(getAssets(),"fonts/Sitdown.otf");
        prefs = getSharedPreferences("music", MODE_PRIVATE);
        sonido = prefs.getInt("sound", 1);

        if(MusicService.player != null)
            MusicService.player.pause();
		Log.e("SONIDO CUENTA ATRAS ",sonido+"");
		tresdosuno = (TextView) findViewById(R.id.titulostart);
		tresdosuno.setTypeface(typeDigit);
		tdu = new CountDown(3900, 10, tresdosuno,Pantalla_CuentaAtras.this,sonido,0);
		// The thread waits on its own monitor, so an interrupt from onBackPressed ends the wait
		// with InterruptedException and tdu.start is never reached.
		thread=new Thread()
		{
			public void run(){
				try{

					synchronized (this) {
						wait(1500);
						tdu.start();

					}
				}catch(InterruptedException ex){
				}
			}
		};

		thread.start();
		
	}



	@Override
	public void onBackPressed() {

			thread.interrupt();
			tdu.cancel();
			Intent i = new Intent(this, MainActivity.class);
			startActivity(i);
			finish();
		if(Pantalla_enfrentamiento.pantalla!=null){
			Pantalla_enfrentamiento.pantalla.finish();
		}
	}
}
