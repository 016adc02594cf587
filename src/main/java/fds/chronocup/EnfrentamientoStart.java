/*
 * Pre-match screen for playing a friend or the AI: it labels the two sides from the 'modo' extra
 * and the saved 'modozurdo' field, shows the whistle sound toggle, and sends the start button to
 * the countdown, or to the tutorial while 'mostrarjuego' is false. The toggle keeps MusicService's
 * statics and the 'sound' preference in step; back and the return button go to the main menu and
 * also finish Pantalla_enfrentamiento's static screen.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class EnfrentamientoStart extends Activity {

	TextView texto;
	TextView comenzar;
	TextView volver;
	TextView help;
	TextView j1;
	TextView j2;
	Typeface russo;
	SharedPreferences preferencias, prefMusica, prefDatos;

	SharedPreferences.Editor editor;
	boolean mostrarjuego;
	int sonido;
	Bundle bundle;
	boolean modo;

	TextView botonsonido;
	int jugador;
	Drawable diestronormal, diestropressed, zurdonormal, zurdopressed;
	int campo = 0;

	// ACTIVIDAD PARA COMENZAR UN PARTIDO CONTRA UN AMIGO O CONTRA LA IA

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.enfrentamiento_start);

		russo = Typeface
				.createFromAsset(this.getAssets(), "fonts/RUSSOONE.TTF");
		texto = (TextView) findViewById(R.id.titulostart);
		comenzar = (TextView) findViewById(R.id.comenzarenfrent);
		volver = (TextView) findViewById(R.id.volverenfrenta);
		botonsonido = (TextView) findViewById(R.id.sonido);
		preferencias = getSharedPreferences("mostrar", Context.MODE_PRIVATE);
		prefMusica = getSharedPreferences("music", Context.MODE_PRIVATE);
		prefDatos = getSharedPreferences("datos", Context.MODE_PRIVATE);
		// A modozurdo value of 2 puts the AI on the left label and the player on the right; it
		// only matters when modo is true.
		campo = prefDatos.getInt("modozurdo", 0);
		bundle = this.getIntent().getExtras();
		// Callers must start this activity with extras; 'modo' true means a match against the AI,
		// false two players.
		modo = bundle.getBoolean("modo");
		j1 = (TextView) findViewById(R.id.j1enfren);
		j2 = (TextView) findViewById(R.id.j2enfren);
		if (modo) {
			if (campo == 2) {
				j1.setText(R.string.ia);
				j2.setText(R.string.J1);
			} else {
				j1.setText(R.string.J1);
				j2.setText(R.string.ia);
			}
		} else {
			j1.setText(R.string.J1);
			j2.setText(R.string.J2);
		}

		// Defaults to false, so without a saved value the start button opens the tutorial.
		mostrarjuego = preferencias.getBoolean("mostrarjuego", false);
		editor = prefMusica.edit();
		// A sound of 0 means muted; any other value counts as on, both here and in the toggle.
		sonido = prefMusica.getInt("sound", 1);
		jugador = prefMusica.getInt("jugador", 1);

		Log.e("SONIDO ", "" + sonido);
		texto.setTypeface(russo);
		volver.setTypeface(russo);
		comenzar.setTypeface(russo);
		help = (TextView) findViewById(R.id.helpenfrent);

		if (sonido != 0) {

			botonsonido.setBackgroundResource(R.drawable.silbatoon);
		} else {
			botonsonido.setBackgroundResource(R.drawable.silbatooff);
		}
		help.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(EnfrentamientoStart.this,
						Pantalla_help.class);
				startActivity(i);
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
			}
		});
		comenzar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i;
				if (mostrarjuego) {

					i = new Intent(EnfrentamientoStart.this,
							Pantalla_CuentaAtras.class);
					// The player is paused only when it exists, MusicService.sonando is false and
					// sound is on; sonando is then cleared in every case of this branch.
					if (MusicService.player != null) {
						if (!MusicService.sonando) {
							if (MusicService.sonido != 0) {
								MusicService.player.pause();
							}
						}
					}
					MusicService.sonando = false;
				} else {
					i = new Intent(EnfrentamientoStart.this,
							Start_Tutorial.class);
					i.putExtra("tutorial", 1);

				}
				startActivity(i);
				finish();
				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);

			}
		});
		volver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent i = new Intent(EnfrentamientoStart.this,
						MainActivity.class);
				startActivity(i);
				finish();
				// Also closes the static Pantalla_enfrentamiento screen when one is kept, so the
				// stack does not return to it.
				if (Pantalla_enfrentamiento.pantalla != null) {

					Pantalla_enfrentamiento.pantalla.finish();

				}

				overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);

			}
		});
		botonsonido.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Flips between muted and on, updating the icon, the player, the MusicService
				// statics and the local copy together so later clicks and other screens agree;
				// commit writes 'sound' synchronously.
				if (sonido != 0) {
					botonsonido.setBackgroundResource(R.drawable.silbatooff);
					if (MusicService.player != null) {
						MusicService.player.pause();

					}
					sonido = 0;
					MusicService.sonando = false;
					MusicService.sonido = 0;
					editor.putInt("sound", 0);

					Log.e("SONIDO ", "" + sonido);
				} else {
					botonsonido.setBackgroundResource(R.drawable.silbatoon);

					if (MusicService.player != null) {
						MusicService.player.start();
					}

					MusicService.sonando = true;
					MusicService.sonido = 1;
					editor.putInt("sound", 1);
					sonido = 1;

				}
				editor.commit();
			}
		});

	}

	@Override
	public void onStop() {
		super.onStop();
		// Notifies MusicService on every stop of this screen.
		MusicService.applicationdidenterbackground();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Records focus in MusicService; a focus loss while isBackPressed is set clears that flag
		// and keeps isWindowFocused true instead.
		MusicService.isWindowFocused = hasFocus;
		if (MusicService.isBackPressed && !hasFocus) {
			MusicService.isBackPressed = false;
			MusicService.isWindowFocused = true;
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/* MANEJADOR DEL BOTON DE IR ATRAS */
	@Override
	public void onBackPressed() {

		Intent i = new Intent(EnfrentamientoStart.this, MainActivity.class);
		if (Pantalla_enfrentamiento.pantalla != null) {

			Pantalla_enfrentamiento.pantalla.finish();

		}

		finish();
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

		startActivity(i);
	}

}
