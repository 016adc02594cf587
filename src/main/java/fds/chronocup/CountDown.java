/*
 * Pre-game countdown: each tick shows the whole seconds left in the given TextView; on finish it
 * closes the countdown activity and starts the game with the sound setting.
 */
package fds.chronocup;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

public class CountDown extends CountDownTimer {

	TextView textcount;
	Activity activity;
	int sonido;
	int tipo;

	public CountDown(long millisInFuture, long countDownInterval,
			TextView textcount, Activity activity, int sonido, int tipo) {
		super(millisInFuture, countDownInterval);
		this.sonido = sonido;
		this.tipo = tipo;
		this.textcount = textcount;
		this.activity = activity;
	}

	// COUNTDOWN QUE SE LLAMA ANTES DE COMENZAR UN JUEGO

	@Override
	public void onFinish() {
		activity.finish();
		Log.e("SONIDO COUNTDOWN ", "" + sonido);
		// 0 starts on Pantalla_enfrentamiento's static screen, any other tipo on Modo_Desafio's.
		if (tipo == 0) {
			Pantalla_enfrentamiento.pantalla.comenzarJuego(sonido);
		} else {
			Modo_Desafio.pantalla.comenzarJuego(sonido);
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates: 3899 ms left shows 3.
		textcount.setText("" + millisUntilFinished / 1000);
	}

}
