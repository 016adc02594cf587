/*
 * Reads the stored sound setting and the achievement counters into static fields, then starts
 * MusicService and hands off to AsyncTaskTransicion, which opens MainActivity. The static fields
 * must be filled here, before any screen reads or raises them. The menu is opened off the main
 * thread, so InicioTest polls for it instead of reading it at once.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Start of the game: reads the sound setting, starts the music and after three seconds opens the
 * main menu.
 */
public class SplashScreen extends Activity {

	SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);

		prefs = getSharedPreferences("music", Context.MODE_PRIVATE);
		// The default of 1 means sound is on when nothing has been saved; MusicaTest shows that a
		// stored 0 keeps the music silent.
		MusicService.sonido = prefs.getInt("sound", 1);

		// The achievement counters and flags, saved under their own names as they change.
		SharedPreferences logros = getSharedPreferences("logros", Context.MODE_PRIVATE);
		// Each missing key defaults to 0 or false, which gives a fresh install zeroed counters;
		// LogrosTest stores 4 here and sees 5 after one more win.
		FuncionesLogros.GANADOS_FACIL = logros.getInt("GANADOS_FACIL", 0);
		FuncionesLogros.GANADOS_NORMAL = logros.getInt("GANADOS_NORMAL", 0);
		FuncionesLogros.GANADOS_DIFICIL = logros.getInt("GANADOS_DIFICIL", 0);
		FuncionesLogros.TOTAL_GOLES = logros.getInt("TOTAL_GOLES", 0);
		FuncionesLogros.TOTAL_PENALTIS = logros.getInt("TOTAL_PENALTIS", 0);
		FuncionesLogros.GANAR_C_FALTAS = logros.getInt("GANAR_C_FALTAS", 0);
		FuncionesLogros.GANAR_C_REGATE = logros.getInt("GANAR_C_REGATE", 0);
		FuncionesLogros.GANAR_C_TURNOS = logros.getInt("GANAR_C_TURNOS", 0);
		FuncionesLogros.GANAR_ENFRENTAMIENTO = logros.getInt("GANAR_ENFRENTAMIENTO", 0);
		FuncionesLogros.COUNT_DESAFIO = logros.getInt("COUNT_DESAFIO", 0);
		FuncionesLogros.FLAG_DESAFIO = logros.getBoolean("FLAG_DESAFIO", false);
		FuncionesLogros.FLAG_VSIA = logros.getBoolean("FLAG_VSIA", false);
		FuncionesLogros.FLAG_VSJ2 = logros.getBoolean("FLAG_VSJ2", false);
		// sonido is set before the service is started, so the sound setting is already in place
		// when the music starts.
		startService(new Intent(this, MusicService.class));

		new AsyncTaskTransicion(this, MainActivity.class, false).execute();
	}
}
