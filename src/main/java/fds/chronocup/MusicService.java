/*
 * Plays the background music through one static MediaPlayer and static flags that other classes
 * read and change. onStart replaces the player, and its prepared listener starts playback but
 * pauses at once when sonido is 0. applicationdidenterbackground pauses the music when the window
 * has lost focus and marks isAppWentToBg, and applicationWillEnterForeground resumes it only after
 * such a pause. sonando records whether music is playing, so start and pause are not repeated.
 */
package fds.chronocup;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

public class MusicService extends Service {
	private static final String TAG = "MyService";
    public static MediaPlayer player = new MediaPlayer();
	public static boolean isWindowFocused= false;
	public static boolean isAppWentToBg = false;
	public static int sonido = 0;
	public static boolean isBackPressed = false;
	public static boolean sonando=false;
	public static boolean conectadoGoogle =false;


	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Log.d(TAG, "onCreate");
	}

	/**
	 * Resumes only after a background pause, with sound on and nothing already playing.
	 */
	private void applicationWillEnterForeground() {
		if (isAppWentToBg) {
			isAppWentToBg = false;
			if (player != null) {
				if (sonido != 0) {
					if(sonando==false){
					player.start();
					sonando=true;
					}
				}
			}
		}
	}

	public static void applicationdidenterbackground() {
		if (!isWindowFocused) {
			isAppWentToBg = true;
			if (sonido != 0) {
				if(sonando==true){
				if (player != null) {
					player.pause();
					sonando=false;
				}
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy");
		player.stop();
		player.release();
		player = null;
		sonando = false;
	}

	/**
	 * Any previous player is released first, so only one exists at a time.
	 */
	@Override
	public void onStart(Intent intent, int startid) {
		Log.d(TAG, "onStart");
		if (player != null)
			player.release();
		player = MediaPlayer.create(this, R.raw.musica);
		player.setLooping(false);
		applicationWillEnterForeground();
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
				sonando = true;
				if (sonido == 0) {
					sonando = false;
					player.pause();
					Log.e("ENTRA SONIDO PRESENTACION 0", "ENTRA SONIDO PRESENTACION 0");
				}
			}
		});

	}
}
