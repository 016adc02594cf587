/*
 * Starts the splash screen as a user would, checks that it starts MusicService, and waits for it
 * to open the menu. Then each of the six menu entries is tapped on a new menu, and the test checks
 * which screen it starts and opens that screen from the intent.
 */
package fds.chronocup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

	@Test
	public void splashAbreElMenuYElMenuAbreCadaPantalla() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertEquals(MusicService.class.getName(),
				shadowOf(splash).getNextStartedService().getComponent().getClassName());

		// The menu is started off the main thread, so the test polls for it instead of reading it
		// once.
		Intent menu = Usuario.esperarSiguiente(splash);
		assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());

		int[] entradas = { R.id.botonbot, R.id.botonenfrentamiento, R.id.botondesafio,
				R.id.botonreglas, R.id.botonhelp, R.id.botoncreditos };
		Class<?>[] pantallas = { Pantalla_Dificultad.class, Pantalla_enfrentamiento.class,
				Modo_Desafio.class, Pantalla_reglas.class, Pantalla_help.class, Creditos.class };
		for (int n = 0; n < entradas.length; n++) {
			// A new menu is needed for each entry because every tap finishes the menu.
			MainActivity main = Usuario.abrir(menu);
			main.findViewById(entradas[n]).performClick();
			Intent i = shadowOf(main).getNextStartedActivity();
			assertEquals(pantallas[n].getName(), i.getComponent().getClassName());
			if (n == 1) {
				// The default true means the check passes only when the extra was set to false.
				assertFalse(i.getBooleanExtra("bot", true));
			}
			// Opening each target from the menu's own intent checks that it starts without
			// throwing.
			Usuario.abrir(i);
		}
	}
}
