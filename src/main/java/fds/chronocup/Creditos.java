package fds.chronocup;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class Creditos extends Activity implements

GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	// CLASE QUE MUESTRA LOS CREDITOS Y EL CONTACTO DEL PROGRAMADOR

	Typeface russo;
	private GoogleApiClient mGoogleApiClient;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.creditos);
		this.overridePendingTransition(R.anim.right_slide_in,
				R.anim.right_slide_out);
		// The client is built with the Games API only so that LogroCreditos can unlock an
		// achievement once it is connected.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).addApi(Games.API)
				.addScope(Games.SCOPE_GAMES)
				.build();
		russo = Typeface.createFromAsset(this.getAssets(),
				"fonts/RUSSOONE.TTF");
		Slide sl = (Slide) findViewById(R.id.slide);
		Slide sl2 = (Slide) findViewById(R.id.slide2);
		sl.setText(R.string.creditos);
		sl.setTypeface(russo);
		sl2.setText(R.string.contacto);
		sl2.setTypeface(russo);
	}

	/**
	 * Unlocking needs mGoogleApiClient to be connected at call time.
	 */
	public void LogroCreditos() {
		String idachievement = this.getResources().getString(
				R.string.achievement_nice_yo_meet_you);
		Games.Achievements.unlock(mGoogleApiClient, idachievement);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mGoogleApiClient.connect();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mGoogleApiClient.disconnect();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(Creditos.this, MainActivity.class);
		startActivity(i);
		finish();
		// Called after finish so that the slide animation applies to this exit.
		overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}

	
	@Override
	public void onConnected(Bundle bundle) {
		// These callbacks mirror the connection state into the shared static
		// MusicService.conectadoGoogle; once connected, the credits achievement unlocks.
		MusicService.conectadoGoogle = true;
		LogroCreditos();
	}

	@Override
	public void onConnectionSuspended(int i) {
		MusicService.conectadoGoogle = false;	
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		MusicService.conectadoGoogle = false;
		
	}
}
