package fds.chronocup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Random;
import java.util.function.IntUnaryOperator;

/**
 * What a user does in the tests: opens the screen an Intent names, taps, and waits for the next
 * screen or for the countdown.
 */
class Usuario {

	static Context ctx() {
		return RuntimeEnvironment.getApplication();
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T abrir(Intent i) throws Exception {
		Class<T> clase = (Class<T>) Class.forName(i.getComponent().getClassName());
		return Robolectric.buildActivity(clase, i).setup().get();
	}

	/** Opens the next screen the activity started. */
	static <T extends Activity> T siguiente(Activity a) throws Exception {
		return abrir(shadowOf(a).getNextStartedActivity());
	}

	/** The next screen the activity starts, waiting up to 10 s for work off the main thread. */
	static Intent esperarSiguiente(Activity a) throws Exception {
		for (int n = 0; n < 100; n++) {
			esperar();
			Intent i = shadowOf(a).getNextStartedActivity();
			if (i != null) {
				return i;
			}
			Thread.sleep(100);
		}
		return null;
	}

	/** A tap on the view, then ms milliseconds of the game's clock. */
	static void tocar(View v, long ms) {
		v.performClick();
		pasar(ms);
	}

	/** A finger put on the view and lifted, dispatched from the window as a device does. */
	static void tocarPantalla(View v) {
		int[] xy = new int[2];
		v.getLocationInWindow(xy);
		float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
		v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		esperar();
	}

	/**
	 * ms milliseconds of the game's clock. Screen frames are drawn without moving that clock, so
	 * a stop can be timed to the hundredth.
	 */
	static void pasar(long ms) {
		Duration cuadro = ShadowChoreographer.getFrameDelay();
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		ShadowChoreographer.setFrameDelay(cuadro);
	}

	/** Runs what is due on the main thread. */
	static void esperar() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the countdown screen has run down and closed. */
	static void cuentaAtras(Activity cuenta) throws Exception {
		for (int n = 0; n < 100 && !cuenta.isFinishing(); n++) {
			Thread.sleep(50);
			pasar(500);
		}
	}

	/** Opens the match screen and taps Comenzar with the tutorial already seen: the countdown. */
	static Pantalla_CuentaAtras comenzar(boolean bot, int dificultad) throws Exception {
		ctx().getSharedPreferences("mostrar", 0).edit().putBoolean("mostrarjuego", true).commit();
		Pantalla_enfrentamiento p = abrir(new Intent(ctx(), Pantalla_enfrentamiento.class)
				.putExtra("bot", bot).putExtra("dificultad", dificultad));
		EnfrentamientoStart inicio = siguiente(p);
		inicio.findViewById(R.id.comenzarenfrent).performClick();
		return siguiente(inicio);
	}

	/** A match started and counted down, player 1 to kick off. */
	static Pantalla_enfrentamiento empezarPartido(boolean bot, int dificultad) throws Exception {
		cuentaAtras(comenzar(bot, dificultad));
		return Pantalla_enfrentamiento.pantalla;
	}

	/** A Random whose nextInt(n) gives f(n): the bot's targets and the images, chosen by the test. */
	static Random fijo(final IntUnaryOperator f) {
		return new Random() {
			@Override
			public int nextInt(int n) {
				return f.applyAsInt(n);
			}
		};
	}

	/** Waits for the bot's pause before its shot, then lets its clock run ms milliseconds. */
	static void turnoBot(Pantalla_enfrentamiento p, long ms) throws Exception {
		p.clickButton.join();
		pasar(ms);
	}
}
