/*
 * Delays a move between activities: the background step sleeps about three seconds, then
 * onPostExecute, back on the UI thread, starts the target class, finishes the caller and applies a
 * fade.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TextView;

public class AsyncTaskTransicion extends AsyncTask<Void, Integer, Boolean> {
	// CLASE QUE SE ENCARGA DE HACER LA TRANSICION A OTRA ACTIVIDAD

	Activity actividad;
	Class<?> actividad2;
	boolean mostrar;
	TextView texto;

	AsyncTaskTransicion(Activity actividad, Class<?> actividad2, boolean mostrar) {
		this.actividad = actividad;
		this.actividad2 = actividad2;
		this.mostrar = mostrar;
	}

	@Override
	protected Boolean doInBackground(Void... arg0) {
		try {
			// An interruption only prints the trace; true is still returned, so the switch happens
			// anyway.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		int progreso = values[0].intValue();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		Intent i = new Intent(actividad, actividad2);
		actividad.startActivity(i);
		actividad.finish();
		actividad.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
