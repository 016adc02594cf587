/*
 * Shows a landscape menu with three bot difficulty levels and a back option. The stored
 * "modozurdo" value from the "datos" preferences is read once, in onCreate. If it is nonzero, a
 * level button opens Pantalla_enfrentamiento directly with "dificultad" 0, 1 or 2 and "bot" true.
 * If it is zero, the button opens Pantalla_EleccionCampo first, which stores a side before
 * starting the match. Back, by button or system key, finishes any match screen held in
 * Pantalla_enfrentamiento.pantalla and returns to MainActivity, while onStop and
 * onWindowFocusChanged update MusicService's static flags.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

public class Pantalla_Dificultad extends Activity{ 
	
	TextView volver;
	
	TextView facil;
	TextView medio;
	TextView dificil;
	
	SharedPreferences prefs;
	/**
	 * Side stored under "modozurdo", read only in onCreate, so a change saved elsewhere while this
	 * screen stays open is not seen by the level buttons.
	 */
	int campo;
	Typeface russo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		setContentView(R.layout.pantalla_dificultad);
		
		russo = Typeface.createFromAsset(getAssets(), "fonts/RUSSOONE.TTF");
		
		facil = (TextView)findViewById(R.id.botonfacil2);
		facil.setTypeface(russo);
		medio = (TextView)findViewById(R.id.botonmedio);
		medio.setTypeface(russo);
		dificil = (TextView)findViewById(R.id.botondificil);
		dificil.setTypeface(russo);
		volver = (TextView)findViewById(R.id.volverdificultad);
		volver.setTypeface(russo);
		prefs = getSharedPreferences("datos", Context.MODE_PRIVATE);
		// With the key absent the default 0 applies, so the first bot game goes through side
		// selection.
		campo = prefs.getInt("modozurdo", 0);

		volver.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
				Intent i = new Intent(Pantalla_Dificultad.this, MainActivity.class);
				// The static reference is null when no match screen is held, so it is checked
				// before finishing that screen.
				if (Pantalla_enfrentamiento.pantalla != null) {
					Pantalla_enfrentamiento.pantalla.finish();
				}
				Pantalla_Dificultad.this.finish();
				Pantalla_Dificultad.this.overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
				startActivity(i);
				
			}
		});

		facil.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i ;
				// For example, campo 2, saved by Pantalla_reglas or Pantalla_EleccionCampo, skips
				// the side choice and starts the match at once.
				if (campo != 0) {
					i = new Intent(Pantalla_Dificultad.this, Pantalla_enfrentamiento.class);
				} else {
					i = new Intent(Pantalla_Dificultad.this, Pantalla_EleccionCampo.class);
				}				i.putExtra("dificultad", 0);
				i.putExtra("bot", true);
				startActivity(i);
				// Finishing after startActivity keeps this menu out of the back stack, so back
				// from the next screen does not return here.
				Pantalla_Dificultad.this.finish();
				
			}
		});
		
		medio.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i ;
				if (campo != 0) {
					i = new Intent(Pantalla_Dificultad.this, Pantalla_enfrentamiento.class);
				} else {
					i = new Intent(Pantalla_Dificultad.this, Pantalla_EleccionCampo.class);
				}				i.putExtra("dificultad", 1);
				i.putExtra("bot", true);
				startActivity(i);
				Pantalla_Dificultad.this.finish();
				
			}
		});
		
		
		dificil.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i ;
				if (campo != 0) {
					i = new Intent(Pantalla_Dificultad.this, Pantalla_enfrentamiento.class);
				} else {
					i = new Intent(Pantalla_Dificultad.this, Pantalla_EleccionCampo.class);
				}				i.putExtra("dificultad", 2);
				i.putExtra("bot", true);
				startActivity(i);
				Pantalla_Dificultad.this.finish();
				
			}
		});
		
		// Runs after all listeners are set and applies the slide transition for entering this
		// screen.
		overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
	}
	

	public void onBackPressed() {
		Intent i = new Intent(this, MainActivity.class);
		if (Pantalla_enfrentamiento.pantalla != null) {
			Pantalla_enfrentamiento.pantalla.finish();
		}
		Pantalla_Dificultad.this.finish();
		Pantalla_Dificultad.this.overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
		startActivity(i);
	}
	
	public void onStop() {
		super.onStop();
		MusicService.applicationdidenterbackground();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		MusicService.isWindowFocused = hasFocus;

		// A focus loss that follows a back press is reported to MusicService as focus kept, and
		// the back flag is cleared so only that one loss is treated this way.
		if (MusicService.isBackPressed && !hasFocus) {
			MusicService.isBackPressed = false;
			MusicService.isWindowFocused = true; 
		}

		super.onWindowFocusChanged(hasFocus);
	}
	
	
	
}
