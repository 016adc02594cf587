/*
 * Lets the player pick a side before a bot match. It reads "bot" and "dificultad" from the
 * launching intent. The red and blue ball buttons set campo to 1 or 2 and swap their artwork. The
 * pulsing Siguiente text saves campo under "modozurdo" in "datos", then opens
 * Pantalla_enfrentamiento with the same difficulty. Back returns to MainActivity and closes any
 * open match screen.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

public class Pantalla_EleccionCampo extends Activity{

	Button j1;
	Button j2;
	TextView btnSiguiente;
	/**
	 * Starts at 1, so pressing Siguiente without touching either ball stores 1.
	 */
	int campo=1;
	Animation scale;
	
	SharedPreferences preferencias;
	SharedPreferences.Editor editor;
	Boolean contrabot;
	int dificultad;
	Bundle bundle;
	



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.pantalla_eleccion_campo);
		
		scale = AnimationUtils.loadAnimation(this, R.anim.scale);
		
		j1 = (Button)findViewById(R.id.btnRanking);
		j2 = (Button)findViewById(R.id.button2);
		btnSiguiente = (TextView)findViewById(R.id.btnSiguiente);
		
		// Expects extras from the launching intent, as Pantalla_Dificultad supplies; getBoolean
		// and getInt give false and 0 for an absent key.
		bundle = getIntent().getExtras();
		contrabot = bundle.getBoolean("bot");
		dificultad = bundle.getInt("dificultad");
		
		preferencias = getSharedPreferences("datos",MODE_PRIVATE);
		editor = preferencias.edit();
		    	
		btnSiguiente.startAnimation(scale);
		
		btnSiguiente.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Pantalla_EleccionCampo.this,Pantalla_enfrentamiento.class);
				i.putExtra("dificultad", dificultad);
				i.putExtra("bot",true);
				// Once a nonzero side is stored, Pantalla_Dificultad skips this screen on later
				// bot games; commit writes synchronously, before the next screen starts.
				editor.putInt("modozurdo", campo);
				editor.commit();
				startActivity(i);
				Pantalla_EleccionCampo.this.finish();
				
			}
		});
		
		j1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				j1.setBackgroundResource(R.drawable.redballnormal);
				j2.setBackgroundResource(R.drawable.blueballdisabled);
				// Red ball is side 1; the blue one is shown disabled.
				campo=1;
				
			}
		});
		
		j2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				j2.setBackgroundResource(R.drawable.blueballnormal);
				j1.setBackgroundResource(R.drawable.redballdisabled);
				// Blue ball is side 2; the red one is shown disabled.
				campo=2;
				
			}
		});
		overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
	}
	
	public void onBackPressed() {
		Intent i = new Intent(this, MainActivity.class);
		if (Pantalla_enfrentamiento.pantalla != null) {
			Pantalla_enfrentamiento.pantalla.finish();
		}
		Pantalla_EleccionCampo.this.finish();
		Pantalla_EleccionCampo.this.overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
		startActivity(i);
	}

}
