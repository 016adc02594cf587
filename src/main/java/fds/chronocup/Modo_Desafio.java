/*
 * Runs a timed shooting challenge on one screen. onCreate builds the views, sounds, image ids, the
 * Games client and the ad, then opens Desafio_CuentaAtras, and comenzarJuego later enables the
 * button. The first tap sends MSG_START_TIMER, and the handler then keeps re-posting
 * MSG_UPDATE_TIMER to refresh seg and milseg from the Stopwatch. The second tap sends
 * MSG_STOP_TIMER, which lets Cronometro classify the stop value; mostrarGolpe then shows a miss, a
 * penalty or a goal, and a goal adds seconds. When seg reaches 0, finPartida submits the goal
 * count and opens Start_Desafio. The shared flags puls, penalti and botonatras steer this cycle.
 */
package fds.chronocup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.Random;

public class Modo_Desafio extends Activity implements  GoogleApiClient.ConnectionCallbacks,
														GoogleApiClient.OnConnectionFailedListener {

	FrameLayout bordeimagendesafio;

	Handler mHandler;
	/**
	 * These three message codes drive the handler built in onCreate: START begins the stopwatch,
	 * UPDATE redraws and re-posts itself, and STOP ends a shot and scores it.
	 */
	final int MSG_START_TIMER = 0;
	final int MSG_STOP_TIMER = 1;
	final int MSG_UPDATE_TIMER = 2;
	/**
	 * Delay in milliseconds between UPDATE messages, so the display is refreshed about as often as
	 * the message queue allows.
	 */
	final int REFRESH_RATE = 1;
	/**
	 * Static reference to the running instance, assigned in onCreate, so that other classes can
	 * reach it.
	 */
	public static Modo_Desafio pantalla = null;
	/**
	 * The challenge leaderboard that finPartida submits the goals to.
	 */
	static final String LEADERBOARD_DESAFIO = "LEADERBOARD_ID_PLACEHOLDER";

	private String android_id;


	Random r;
	Resources res;
	TextView txtmilseg;
	TextView txtseg;

	TextView porGoles;
	TextView porTiempo;

	Typeface typeDigit;
	Typeface russo;

	/**
	 * Running total of bonus seconds earned by goals, passed to Start_Desafio as
	 * "tiempoconseguido".
	 */
	int tiempoConseguido=0;
	ImageView imagen;
	/**
	 * Acquired in onCreate and released in onBackPressed, at the end of the match or on destroy.
	 */
	PowerManager.WakeLock wl;

	Jugador jug1;

	public SoundPool sp;
	int sonidoPitido;
	int sonidoGol;
	int sonidoChutar;
	/**
	 * Sound switch received in comenzarJuego; while it is 0, every sp.play call in this class is
	 * skipped.
	 */
	int sonido;
	RelativeLayout fondo;

	TextView txtEstadoTiro;
	Button btnDesafio;
	TextView txtmarcador;
	TextView txtpulsador;
	PowerManager pm;

	int seg;
	long milseg;
	int golpe;
	Cronometro crono;
	/**
	 * Starting seconds of the challenge; it seeds both seg and the Stopwatch.
	 */
	int TIEMPO = 45;
	/**
	 * Seconds added per goal: with seg at 12, a goal makes it 14 and the stopwatch is set to
	 * match.
	 */
	int sumagol = 2;
	/**
	 * Drawable ids are resolved by name in onCreate, and cargarImagen indexes them at random, so
	 * each array's length must exceed the max it is called with.
	 */
	int fallaste[] = new int[3];
	int penaltis[] = new int[2];
	int gol[] = new int[2];
	Stopwatch timer;
	TextView txtSumaSeg;
	String rndmFallaste[] = {"fallaste", "fallaste2", "fallaste3"};
	String rndmGol[] = {"gol", "gol2"};
	String rndmPenalti[] = {"penalti", "penalti2"};
	private GoogleApiClient mGoogleApiClient;

	int gol1 = 0;
	/**
	 * True between the first and the second tap of a shot; each tap flips it.
	 */
	boolean puls = false;
	/**
	 * Set when a shot ends in a penalty and passed to comprobarGolpe on the next stop; a miss or a
	 * goal clears it.
	 */
	boolean penalti = false;
	boolean finPartido = false;
	/**
	 * Set by onBackPressed so that its own STOP message is ignored and no shot is scored or shown
	 * after leaving.
	 */
	boolean botonatras =false;
	AdView adView;
	AdRequest adRequest;

	@Override
	public void onResume() {
		super.onResume();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.modo_desafio);
		overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);

		// The device's ANDROID_ID is registered as an ad test device.
		android_id = Settings.Secure.getString(getBaseContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);

		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(Games.API).addScope(Games.SCOPE_GAMES)
				.build();

		adRequest = new AdRequest.Builder()
				.addTestDevice(android_id)
				.build();

		adView = (AdView) findViewById(R.id.adViewDesafio);
		adView.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				Log.e("ANUNCIO CARGADO","ANUNCIO CARGADO");
			}

			@Override
			public void onAdFailedToLoad(int error) {
				Log.e("ANUNCIO FALLA","ANUNCIO FALLA");
			}
		});

		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Keeps the screen awake during the match; finPartida and onBackPressed release it, and
		// onDestroy releases it only if it is still held.
		wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
		wl.acquire();
		seg = TIEMPO;
		sp = new SoundPool(8,AudioManager.STREAM_MUSIC,0);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		pantalla = this;
		res = getResources();
		r = new Random();

		fallaste[0] = res.getIdentifier(rndmFallaste[0], "drawable",getPackageName());
		fallaste[1] = res.getIdentifier(rndmFallaste[1], "drawable",getPackageName());
		fallaste[2] = res.getIdentifier(rndmFallaste[2], "drawable",getPackageName());
		gol[0] =  res.getIdentifier(rndmGol[0], "drawable",getPackageName());
		gol[1] =  res.getIdentifier(rndmGol[1], "drawable",getPackageName());
		penaltis[0] = res.getIdentifier(rndmPenalti[0], "drawable",getPackageName());
		penaltis[1] = res.getIdentifier(rndmPenalti[1], "drawable",getPackageName());

		// comprobarTiempo later reads seg back from this Stopwatch, which is seeded with TIEMPO.
		crono = new Cronometro(0, 99, 1);
		timer = new Stopwatch(TIEMPO);

		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					// START is followed at once by an UPDATE, which begins the refresh loop.
					case MSG_START_TIMER:
						timer.start(); //start timer
						mHandler.sendEmptyMessage(MSG_UPDATE_TIMER);

						break;
					case MSG_UPDATE_TIMER:
						// Each UPDATE refreshes seg and milseg; the loop re-posts itself while
						// seconds remain, and once seg is 0 or below it calls finPartida.
						comprobarTiempo();
						Log.e("SEGUNDOS ", seg +"");
						if(seg>0 && finPartido ==false) {
							if (penalti == false)
								txtEstadoTiro.setText(R.string.chuta);
							mHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIMER, REFRESH_RATE);
						}else
							finPartida();
						break;


					case MSG_STOP_TIMER:
						// After the back button this whole branch is skipped, so the stopwatch is
						// not read and no result is drawn.
						if(botonatras==false){
							mHandler.removeMessages(MSG_UPDATE_TIMER); // no more updates.
							timer.stop();//stop timer
							comprobarTiempo();
							// The elapsed value at the moment of the tap, together with the
							// penalty flag, gives the result code that mostrarGolpe displays.
							golpe = crono.comprobarGolpe(milseg,penalti,false,false);
							mostrarGolpe(golpe);
							bordeimagendesafio.setVisibility(View.VISIBLE);

						}
						break;

					default:
						break;
				}
			}
		};

		sonidoChutar = sp.load(this, R.raw.chutar, 1);
		sonidoGol = sp.load(this, R.raw.gol, 1);
		sonidoPitido = sp.load(this, R.raw.inicio, 1);
		typeDigit = Typeface.createFromAsset(getAssets(),"fonts/digit.TTF");
		russo = Typeface.createFromAsset(getAssets(),"fonts/RUSSOONE.TTF");
		btnDesafio = (Button) findViewById(R.id.btnDesafio);
		bordeimagendesafio = (FrameLayout) findViewById(R.id.bordeimagendesafio);
		txtEstadoTiro = (TextView) findViewById(R.id.txtTiroDesafio);
		porGoles = (TextView) findViewById(R.id.porGoles);
		porGoles.setTypeface(russo);
		txtEstadoTiro.setTypeface(russo);
		porTiempo = (TextView) findViewById(R.id.porTiempo);
		porTiempo.setTypeface(russo);
		txtmarcador = (TextView) findViewById(R.id.txtmarcador1);
		imagen = (ImageView) findViewById(R.id.imagendesafio);
		bordeimagendesafio.setBackgroundResource(R.drawable.borde_imagen_rojo);
		txtmilseg = (TextView) findViewById(R.id.txtmilseg);
		txtpulsador = (TextView) findViewById(R.id.textoPulsador);
		txtSumaSeg = (TextView) findViewById(R.id.segTotales);
		txtSumaSeg.setVisibility(View.INVISIBLE);

		txtmilseg.setTypeface(typeDigit);
		txtseg = (TextView) findViewById(R.id.txtSeg);
		txtseg.setTypeface(russo);
		txtmarcador.setTypeface(russo);
		txtpulsador.setTypeface(russo);
		jug1 = new Jugador();
		// Taps alternate between start and stop through puls; a start also hides the previous
		// result frame and the bonus-seconds text.
		btnDesafio.setOnClickListener(new View.OnClickListener() {


			public void onClick(View v) {
				txtpulsador.setVisibility(View.INVISIBLE);
				if (puls == false) {
					txtSumaSeg.setVisibility(View.INVISIBLE);
					mHandler.sendEmptyMessage(MSG_START_TIMER);
					puls = true;
					if (sonido != 0)
						sp.play(sonidoChutar, 1, 1, 0, 0, 1f);

					bordeimagendesafio.setVisibility(View.INVISIBLE);
				}  else {

					Log.e("ENTRA ELSE", "ENTRA EEELSE");
					mHandler.sendEmptyMessage(MSG_STOP_TIMER);
					if (sonido != 0)
						sp.play(sonidoChutar, 1, 1, 0, 0, 1f);
					puls = false;
				}
			}
		});

		// The button and the prompts stay disabled and hidden until comenzarJuego turns them on.
		btnDesafio.setEnabled(false);
		bordeimagendesafio.setVisibility(View.INVISIBLE);
		txtEstadoTiro.setVisibility(View.INVISIBLE);
		bordeimagendesafio.setVisibility(View.INVISIBLE);
		txtpulsador.setVisibility(View.INVISIBLE);


		adView.loadAd(adRequest);



		// The countdown screen is opened on top of this one as soon as setup ends.
		Intent i = new Intent(this, Desafio_CuentaAtras.class);
		startActivity(i);


	}

	/**
	 * sonido1 becomes the sound switch for the rest of the match, and the whistle plays only when
	 * it is non-zero.
	 */
	public void comenzarJuego(int sonido1){
        sonido = sonido1;
		btnDesafio.setEnabled(true);
		txtpulsador.setVisibility(View.VISIBLE);
		bordeimagendesafio.setVisibility(View.VISIBLE);
		txtEstadoTiro.setVisibility(View.VISIBLE);
		if (sonido != 0)
			sp.play(sonidoPitido, 1, 1, 0, 0, 1f);

	}

	/**
	 * milseg is the stopwatch's elapsed time divided by 10; formatoDesafio turns it into seg, then
	 * milseg is read again before formato draws both.
	 */
	public void comprobarTiempo(){

		milseg = timer.getElapsedTime()/10;
		seg = timer.formatoDesafio(milseg);
		milseg = timer.getElapsedTime()/10;


		formato();
	}
	/**
	 * Pads each value to two digits: seg 7 with milseg 5 shows "07" and "05", milseg 5 with seg at
	 * 0 or below shows "00" and "00", and seg 12 with milseg 34 shows them unchanged.
	 */
	public void formato(){

		if(milseg<10){
			if(seg<=0){
				txtseg.setText("00");
				txtmilseg.setText("00");
			}else if(seg<10){
				txtseg.setText("0"+seg);
				txtmilseg.setText("0"+milseg);
			}else{
				txtseg.setText(seg+"");
				txtmilseg.setText("0"+milseg);}
		}
		else if(seg<10){
			txtseg.setText("0"+seg);
			txtmilseg.setText(milseg+"");
		}else{
			txtseg.setText(seg+"");
			txtmilseg.setText(milseg+"");}
	}


	/**
	 * Stops the loop and the stopwatch, releases the wake lock, submits gol1 only when the shared
	 * connection flag is set, and passes the goals and bonus seconds to Start_Desafio.
	 */
	public void finPartida(){
		btnDesafio.setEnabled(false);
		mHandler.removeMessages(MSG_UPDATE_TIMER);
		txtmilseg.setText("00");
		timer.stop();
		wl.release();

		if(MusicService.conectadoGoogle){
			Games.Leaderboards.submitScore(mGoogleApiClient, LEADERBOARD_DESAFIO, gol1);
		}

		Intent i = new Intent(this, Start_Desafio.class);
		i.putExtra("gol1",gol1);
		i.putExtra("tiempoconseguido",tiempoConseguido);
		txtmilseg.setText("00");
		startActivity(i);
		overridePendingTransition(R.anim.right_slide_in,R.anim.right_slide_out);
	}
	/**
	 * The client connects here and disconnects in onStop; the callbacks at the end keep
	 * MusicService.conectadoGoogle in step for finPartida.
	 */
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
	protected void onDestroy() {
		super.onDestroy();
		sp.release();
		if (wl.isHeld())
			wl.release();
	}

	/**
	 * Result codes are 0 for a miss, 1 for a penalty and 2 for a goal, and any other value is
	 * ignored; a penalty leaves penalti true, so the next stop is judged as a penalty shot.
	 */
	public void mostrarGolpe(long golpe) {
		switch ((int) golpe) {
			case 0:
				txtEstadoTiro.setText(R.string.fallaste);
				imagen.setVisibility(View.VISIBLE);
				cargarImagen(2, 0, 1);
				if(penalti ==true)
					penalti=false;

				break;
			case 1:
				txtEstadoTiro.setText(R.string.penalti1);
				txtpulsador.setText(R.string.marcarpenalti);
				txtpulsador.setVisibility(View.VISIBLE);
				penalti = true;
				imagen.setVisibility(View.VISIBLE);
				cargarImagen(1, 0, 3);

				break;
			case 2:
				txtEstadoTiro.setText(R.string.gol);
				if (sonido != 0)
					sp.play(sonidoGol, 1, 1, 0, 0, 1f);
				if(penalti==true)
					penalti=false;

				imagen.setVisibility(View.VISIBLE);
				cargarImagen(1, 0, 2);
				// The goal count drives the scoreboard and the leaderboard score, and jug1 is kept
				// in step with it.
				gol1++;
				if(gol1<10){
					txtmarcador.setText(gol1 + "");
					txtEstadoTiro.setText(R.string.gol);

				}else{
					txtmarcador.setText(gol1 + "");
					txtEstadoTiro.setText(R.string.gol);
				}

				jug1.setGoles(gol1);
				break;

			default:
				break;
		}
	}

	/**
	 * i is uniform over min..max inclusive; for example max 2 and min 0 give nextInt(3), so 0, 1
	 * or 2. tipo 1 shows a miss image, 2 a goal image plus bonus time, and 3 a penalty image.
	 */
	public void cargarImagen(int max, int min,int tipo) {
		int i  = min + r.nextInt(max - min + 1);

		switch(tipo){
			case 1:
				imagen.setBackgroundResource(fallaste[i]);
				break;
			case 2:
				// The bonus goes into the stopwatch through setSeg as well, because
				// comprobarTiempo reads seg back from it on every update.
				seg = seg+sumagol;
				timer.setSeg(seg);
				tiempoConseguido = tiempoConseguido+sumagol;
				Log.e("tiempoConseguido ",tiempoConseguido+"");
				txtSumaSeg.setVisibility(View.VISIBLE);
				if(seg < 10)
					txtseg.setText("0"+seg);
				else
					txtseg.setText(seg+"");
				imagen.setBackgroundResource(gol[i]);
				break;
			case 3:
				imagen.setBackgroundResource(penaltis[i]);
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed() {
		Log.e("BACK PRESSED","BACK PRESSED");
		botonatras=true;
		mHandler.removeMessages(MSG_UPDATE_TIMER);
		mHandler.sendEmptyMessage(MSG_STOP_TIMER);
		timer.stop();
		wl.release();
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
		finish();

	}

	@Override
	public void onConnected(Bundle bundle) {
		MusicService.conectadoGoogle =true;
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
