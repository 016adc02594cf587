/*
 * Edits game rules and the player's side, stored in "datos". cargarPreferencias fills the boxes
 * from stored values, and each later change calls guardarPreferencias, which rewrites all four
 * values and commits. Regate and turnos exclude each other by disabling the other box, while
 * Derecho and Izquierdo exclude each other by unchecking the other. The side goes under
 * "modozurdo" as 2 for Derecho and 1 otherwise, the same key that Pantalla_Dificultad and
 * Pantalla_EleccionCampo read.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Pantalla_reglas extends Activity {

	TextView volver, txtimgHelp, txtRegPenalty, txtMomEstrella, txtModTurnos, txtPuntos;
	Typeface russo;
	Typeface pizarra;
	CheckBox creglas_regate;
	CheckBox creglas_turnos;
	CheckBox creglas_faltas;
	CheckBox CBDerecho, CBIzquierdo;

	SharedPreferences preferencias;
	SharedPreferences.Editor editor;
	RelativeLayout pantReglas;

	/**
	 * Side read from "modozurdo": 2 selects Derecho, and any other value, including the default 0,
	 * selects Izquierdo.
	 */
	int ladocampo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pantalla_reglas);

		creglas_regate = (CheckBox) findViewById(R.id.creglas_regate);
		creglas_turnos = (CheckBox) findViewById(R.id.creglas_turnos);
		creglas_faltas = (CheckBox) findViewById(R.id.creglas_faltas);
		CBDerecho = (CheckBox) findViewById(R.id.CBDerecho);
		CBIzquierdo = (CheckBox) findViewById(R.id.CBIzquierdo);
		russo = Typeface.createFromAsset(getAssets(), "fonts/RUSSOONE.TTF");
		txtimgHelp = (TextView) findViewById(R.id.txtHelp);
		txtRegPenalty = (TextView) findViewById(R.id.txtHelp2);
		txtMomEstrella = (TextView) findViewById(R.id.txtHelp3);
		txtModTurnos = (TextView) findViewById(R.id.txtHelp1);
		volver = (TextView) findViewById(R.id.volvermainajustes);
		txtPuntos = (TextView) findViewById(R.id.txtPuntos);

		pizarra = Typeface.createFromAsset(getAssets(), "fonts/chawp.ttf");
		creglas_regate.setTypeface(pizarra);
		creglas_turnos.setTypeface(pizarra);
		creglas_faltas.setTypeface(pizarra);

		txtimgHelp.setTypeface(pizarra);
		txtRegPenalty.setTypeface(pizarra);
		txtMomEstrella.setTypeface(pizarra);
		txtModTurnos.setTypeface(pizarra);
		txtPuntos.setTypeface(pizarra);

		CBDerecho.setTypeface(pizarra);
		CBIzquierdo.setTypeface(pizarra);

		// Establecer las preferencias
		preferencias = getSharedPreferences("datos", Context.MODE_PRIVATE);
		editor = preferencias.edit();

		// These side listeners are attached before cargarPreferencias, so loading the side fires
		// them and saves every value again.
		CBDerecho.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				// Unchecking a side box does not check the other, which leaves both unchecked;
				// guardarPreferencias then stores 1.
				if(CBDerecho.isChecked()) {
					CBIzquierdo.setChecked(false);
				} 
				guardarPreferencias();
			}
		});

		CBIzquierdo.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				
				if (CBIzquierdo.isChecked()) {
					CBDerecho.setChecked(false);					
				} 				
				guardarPreferencias();
			}
		});

		// Opens MainActivity on the first touch event, without waiting for release.
		volver.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				Intent i = new Intent(Pantalla_reglas.this, MainActivity.class);
				startActivity(i);

				Pantalla_reglas.this.finish();
				return false;
			}
		});

		volver.setTypeface(russo);

		// Loads after the side listeners are attached but before the rule listeners, so only the
		// side changes are saved during loading.
		cargarPreferencias();

		// Disabling rather than unchecking keeps turnos at its current state while regate is on.
		creglas_regate.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
						if (creglas_regate.isChecked()) {
							creglas_turnos.setEnabled(false);
						} else {
							creglas_turnos.setEnabled(true);
						}
						guardarPreferencias();
					}
				});

		creglas_turnos.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
						if (creglas_turnos.isChecked()) {
							creglas_regate.setEnabled(false);
						} else {
							creglas_regate.setEnabled(true);
						}
						guardarPreferencias();
					}
				});

		creglas_faltas.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
						// Guardar las preferencias
						guardarPreferencias();
					}
				});

	}

	public void onBackPressed() {
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
		finish();
	}

	/**
	 * Writes all four values from the current box states, whichever box changed, and commits
	 * synchronously.
	 */
	public void guardarPreferencias() {
		editor.putBoolean("regate", creglas_regate.isChecked());
		editor.putBoolean("turnos", creglas_turnos.isChecked());
		editor.putBoolean("faltas", creglas_faltas.isChecked());

		// For example, Derecho unchecked with Izquierdo also unchecked still stores 1.
		if (CBDerecho.isChecked()) {
			editor.putInt("modozurdo", 2);
			Log.e("CBDERECHOOO", "estoy en el derecho y guardo 2");
		} else {
			editor.putInt("modozurdo", 1);
			Log.e("CBIZQUIERDOOO", "estoy en el izquierdo y guardo 1");
		}

		editor.commit();
	}

	public void cargarPreferencias() {

		creglas_regate.setChecked(preferencias.getBoolean("regate", false));
		creglas_turnos.setChecked(preferencias.getBoolean("turnos", false));
		creglas_faltas.setChecked(preferencias.getBoolean("faltas", false));
		// The rule listeners are not attached yet: the exclusion of regate and turnos is set here.
		creglas_turnos.setEnabled(!creglas_regate.isChecked());
		creglas_regate.setEnabled(!creglas_turnos.isChecked());
		// With nothing stored this is 0.
		ladocampo = preferencias.getInt("modozurdo", 0);

		if (ladocampo == 2) {
			CBDerecho.setChecked(true);
			CBIzquierdo.setChecked(false);
		} else {
			// From 0, checking Izquierdo fires its listener and saves 1, so after one visit here
			// Pantalla_Dificultad no longer routes through side selection.
			CBIzquierdo.setChecked(true);
			CBDerecho.setChecked(false);

		}

	}

	public void onStop() {
		super.onStop();
		MusicService.applicationdidenterbackground();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		MusicService.isWindowFocused = hasFocus;

		// A focus loss right after a back press is reported to MusicService as focus kept, and the
		// flag is consumed.
		if (MusicService.isBackPressed && !hasFocus) {
			MusicService.isBackPressed = false;
			MusicService.isWindowFocused = true;
		}

		super.onWindowFocusChanged(hasFocus);
	}

}
