/*
 * Shows help text in the chalk font with a checkbox for the in-game tutorial. The checkbox is the
 * inverse of "mostrarjuego" in the "mostrar" preferences: checked means false is stored. The back
 * text or the system back key returns to MainActivity. The MusicService flags are handled as on
 * the other screens.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

public class Pantalla_help extends Activity {

	TextView volver;
	Typeface russo;
	Typeface pizarra;
	CheckBox mostrarjuego;

	TextView txtHelp;
	TextView txtHelp1;
	TextView txtHelp2;
	TextView txtHelp2bis;
	TextView txtHelp3;
	TextView txtHelp4;
	TextView txtHelp5;
	TextView txtHelp6;

	boolean tutorialjuego;
	SharedPreferences preferencias;
	SharedPreferences.Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pantalla_help);

		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

		pizarra = Typeface.createFromAsset(getAssets(), "fonts/chawp.ttf");
		volver = (TextView) findViewById(R.id.volvermainhelp);
		mostrarjuego = (CheckBox) findViewById(R.id.mostrartutorialjuego);
		preferencias = getSharedPreferences("mostrar", Context.MODE_PRIVATE);
		// The default false leaves the checkbox checked on a first visit.
		tutorialjuego = preferencias.getBoolean("mostrarjuego", false);
		editor = preferencias.edit();
		mostrarjuego.setTypeface(pizarra);

		russo = Typeface.createFromAsset(getAssets(), "fonts/RUSSOONE.TTF");
		volver.setTypeface(russo);

		// The first touch event, without waiting for release, opens MainActivity and finishes this
		// screen.
		volver.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Intent i = new Intent(Pantalla_help.this, MainActivity.class);
				startActivity(i);
				Pantalla_help.this.finish();
				Pantalla_help.this.overridePendingTransition(R.anim.right_slide_in,
						R.anim.right_slide_out);
				return false;
			}
		});

		// The initial state is set before the listener is attached, so loading it writes nothing
		// back.
		if (tutorialjuego)
			mostrarjuego.setChecked(false);
		else
			mostrarjuego.setChecked(true);

		mostrarjuego.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Stores the negation; for example, unchecking the box saves true.
				editor.putBoolean("mostrarjuego", !mostrarjuego.isChecked());
				editor.commit();
			}
		});
		txtHelp = (TextView) findViewById(R.id.txtHelp);
		txtHelp1 = (TextView) findViewById(R.id.txtHelp1);
		txtHelp2 = (TextView) findViewById(R.id.txtHelp2);
		txtHelp2bis = (TextView) findViewById(R.id.txtHelp2bis);
		txtHelp3 = (TextView) findViewById(R.id.txtHelp3);
		txtHelp4 = (TextView) findViewById(R.id.txtHelp4);
		txtHelp5 = (TextView) findViewById(R.id.txtHelp5);
		txtHelp6 = (TextView) findViewById(R.id.txtHelp6);

		txtHelp.setTypeface(pizarra);
		txtHelp1.setTypeface(pizarra);
		txtHelp2.setTypeface(pizarra);
		txtHelp2bis.setTypeface(pizarra);
		txtHelp3.setTypeface(pizarra);
		txtHelp4.setTypeface(pizarra);
		txtHelp5.setTypeface(pizarra);
		txtHelp6.setTypeface(pizarra);

	}

	public void onBackPressed() {
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
		finish();
	}

	public void onStop() {
		super.onStop();
		// Each time this screen stops, MusicService is told the app may have gone to the
		// background.
		MusicService.applicationdidenterbackground();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		MusicService.isWindowFocused = hasFocus;

		// A focus loss right after a back press is reported as focus kept, and the back flag is
		// cleared.
		if (MusicService.isBackPressed && !hasFocus) {
			MusicService.isBackPressed = false;
			MusicService.isWindowFocused = true;
		}

		super.onWindowFocusChanged(hasFocus);
	}

}
