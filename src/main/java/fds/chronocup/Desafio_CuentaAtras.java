/*
 * Challenge countdown screen: pauses the shared music, reads the saved sound flag, and after a 1.5
 * s wait on a helper thread starts a CountDown that hands the game to Modo_Desafio. Back cancels
 * both and returns to the menu.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

public class Desafio_CuentaAtras extends Activity {

	CountDown tdu;
	TextView tresdosuno;
	Typeface typeDigit;
	int sonido;
	SharedPreferences prefs;
	private Thread thread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.desafio_cuenta_atras);

		typeDigit = Typeface.createFromAsset(getAssets(), "fonts/Sitdown.otf");
		prefs = getSharedPreferences("music", Context.MODE_PRIVATE);
		sonido = prefs.getInt("sound", 1);
		if (MusicService.player != null) {
			MusicService.player.pause();
		}
		Log.e("SONIDO CUENTA ATRAS ", "" + sonido);
		tresdosuno = (TextView) findViewById(R.id.titulostart);
		tresdosuno.setTypeface(typeDigit);

		// 3900 ms puts 3 on screen first (3900/1000); type 1 routes onFinish to Modo_Desafio.
		tdu = new CountDown(3900, 10, tresdosuno, Desafio_CuentaAtras.this,
				sonido, 1);
		// Iniciamos el thread
		thread = new Thread() {
			@Override
			public void run() {
				try {
					// Ahora la App queda a la espera
					synchronized (this) {
						// wait is called on the Thread object itself, whose monitor the
						// synchronized block holds; an interrupt during the wait skips tdu.start.
						wait(1500);
						tdu.start();
					}
				} catch (InterruptedException ex) {
				}
			}
		};
		thread.start();
	}

	/* MANEJAR EL BOTON DE IR ATRAS */
	@Override
	public void onBackPressed() {
		// Interrupting the wait and cancelling stop onFinish from starting the challenge after this
		// screen is left.
		thread.interrupt();
		tdu.cancel();
		Intent i = new Intent(Desafio_CuentaAtras.this, MainActivity.class);
		startActivity(i);
		finish();
		// Also closes the waiting challenge screen so it is not left on the back stack.
		if (Modo_Desafio.pantalla != null) {

			Modo_Desafio.pantalla.finish();

		}
	}

}
