/*
 * Checks that the music follows the sound setting. With sound on, the service plays after the
 * splash screen, and the sound button on the match start screen stops and restarts it while saving
 * "sound". A menu that loses focus and then stops silences the music. With 0 stored, the music
 * never starts.
 */
package fds.chronocup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicaTest {

	SharedPreferences musica;

	@Before
	public void registrarMusica() {
		// Any data source gets media info with a 1000 ms duration and no preparation delay, so the
		// shadow player can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		musica = RuntimeEnvironment.getApplication().getSharedPreferences("music", Context.MODE_PRIVATE);
	}

	/** SplashScreen started as the user starts it, the service it starts, and the menu after. */
	void arrancar() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Intent servicio = shadowOf(splash).getNextStartedService();
		// The test builds the service from the intent the splash screen started and delivers its
		// start command, so MusicService.player exists as the app would leave it.
		Robolectric.buildService(MusicService.class, servicio).create().startCommand(0, 1);
		Usuario.esperarSiguiente(splash);
	}

	@Test
	public void suenaConSonidoYElSilbatoLaApagaYEnciende() throws Exception {
		arrancar();
		assertTrue(MusicService.player.isPlaying());

		EnfrentamientoStart inicio = Robolectric.buildActivity(EnfrentamientoStart.class,
				new Intent().putExtra("modo", false)).setup().get();
		inicio.findViewById(R.id.sonido).performClick();
		assertFalse(MusicService.player.isPlaying());
		// The default of 1 makes a missing key fail, so the toggle must have stored 0.
		assertEquals(0, musica.getInt("sound", 1));
		inicio.findViewById(R.id.sonido).performClick();
		assertTrue(MusicService.player.isPlaying());
		assertEquals(1, musica.getInt("sound", 0));

		ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
		// Focus is lost with no back press, so isWindowFocused is false when onStop calls into
		// MusicService.
		menu.windowFocusChanged(false).pause().stop();
		assertFalse(MusicService.player.isPlaying());
	}

	@Test
	public void callaSinSonido() throws Exception {
		// Stored before arrancar, because the splash screen reads it at start-up.
		musica.edit().putInt("sound", 0).commit();
		arrancar();
		assertFalse(MusicService.player.isPlaying());
	}
}
