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
		MusicService.sonido = prefs.getInt("sound", 1);
		startService(new Intent(this, MusicService.class));

		new AsyncTaskTransicion(this, MainActivity.class, false).execute();
	}
}
