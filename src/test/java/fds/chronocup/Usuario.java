package fds.chronocup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

/**
 * What a user does in the tests: opens the screen an Intent names, and waits for the next one.
 */
class Usuario {

	@SuppressWarnings("unchecked")
	static <T extends Activity> T abrir(Intent i) throws Exception {
		Class<T> clase = (Class<T>) Class.forName(i.getComponent().getClassName());
		return Robolectric.buildActivity(clase, i).setup().get();
	}

	/** The next screen the activity starts, waiting up to 10 s for work off the main thread. */
	static Intent esperarSiguiente(Activity a) throws Exception {
		for (int n = 0; n < 100; n++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent i = shadowOf(a).getNextStartedActivity();
			if (i != null) {
				return i;
			}
			Thread.sleep(100);
		}
		return null;
	}
}
