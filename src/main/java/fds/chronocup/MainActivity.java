/*
 * Builds the main menu and keeps the shared music flags in step with the window. Each entry gets
 * the Russo One font and, when tapped, opens its screen and closes the menu. The focus hook
 * records in MusicService whether the window has focus before onStop hands off to MusicService. A
 * loss of focus that follows a back press is recorded as focused, so it does not count as leaving
 * the app.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

/**
 * Main menu: match against the bot, two-player match, challenge, rules, help and credits.
 */
public class MainActivity extends Activity {

	Typeface russo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);

		// Loaded before the abrir calls below, because abrir applies russo to every entry and
		// would otherwise set a null typeface.
		russo = Typeface.createFromAsset(getAssets(), "fonts/RUSSOONE.TTF");

		abrir(R.id.botonbot, new Intent(this, Pantalla_Dificultad.class));
		// The two-player match uses the same screen as the bot match, with "bot" false; InicioTest
		// reads this extra with a default of true, so the extra must be present.
		abrir(R.id.botonenfrentamiento, new Intent(this, Pantalla_enfrentamiento.class).putExtra("bot", false));
		abrir(R.id.botondesafio, new Intent(this, Modo_Desafio.class));
		abrir(R.id.botonreglas, new Intent(this, Pantalla_reglas.class));
		abrir(R.id.botonhelp, new Intent(this, Pantalla_help.class));
		abrir(R.id.botoncreditos, new Intent(this, Creditos.class));
	}

	/**
	 * Sets the menu entry's font and makes a tap on it open the given screen.
	 */
	private void abrir(int id, final Intent i) {
		TextView entrada = (TextView) findViewById(id);
		entrada.setTypeface(russo);
		entrada.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(i);
				// The menu is finished, so the new screen does not sit on top of this instance.
				finish();
				overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
			}
		});
	}

	public void onStop() {
		super.onStop();
		MusicService.applicationdidenterbackground();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		MusicService.isWindowFocused = hasFocus;

		// A back press followed by focus loss clears the flag and marks the window as focused
		// again, so this loss is not counted as leaving.
		if (MusicService.isBackPressed && !hasFocus) {
			MusicService.isBackPressed = false;
			MusicService.isWindowFocused = true;
		}

		super.onWindowFocusChanged(hasFocus);
	}
}
