/*
 * One long run of challenge mode. The button is locked until the countdown closes. Then the clock
 * runs down from 45, a goal adds two seconds, and a stop on 99 leads to a penalty shot. When time
 * runs out, Start_Desafio shows the goals and the seconds won, and retry and back are checked.
 * Finally, a back press during the countdown must leave the challenge unstarted.
 */
package fds.chronocup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesafioTest {

	@Test
	public void elTiempoBajaUnGolSumaDosYAlAcabarSeVenGolesYTiempo() throws Exception {
		Modo_Desafio d = Usuario.abrir(new Intent(Usuario.ctx(), Modo_Desafio.class));
		assertFalse(d.btnDesafio.isEnabled());
		// siguiente opens the countdown screen, and cuentaAtras waits until it has closed.
		Usuario.cuentaAtras(Usuario.siguiente(d));
		assertTrue(d.btnDesafio.isEnabled());

		Usuario.tocar(d.btnDesafio, 3000);
		// After 3000 ms the clock reads 45 - 3 = 42.
		assertEquals("42", d.txtseg.getText().toString());
		Usuario.tocar(d.btnDesafio, 0);
		assertEquals("1", d.txtmarcador.getText().toString());
		// The stop falls on 00, a goal: the score goes to 1 and the clock gains 2 seconds, 42 →
		// 44.
		assertEquals("44", d.txtseg.getText().toString());
		assertEquals(View.VISIBLE, d.txtSumaSeg.getVisibility());

		// 990 ms later the stop lands on 99, which comprobarGolpe scores as a penalty (result 1).
		// 10 ms more reaches 00, an even value, so the penalty shot scores.
		Usuario.tocar(d.btnDesafio, 990);
		Usuario.tocar(d.btnDesafio, 0);
		assertEquals(d.getString(R.string.penalti1), d.txtEstadoTiro.getText().toString());
		Usuario.tocar(d.btnDesafio, 10);
		Usuario.tocar(d.btnDesafio, 0);
		assertEquals("2", d.txtmarcador.getText().toString());

		// 50000 ms runs the clock out; the wake lock is released and the result screen is started.
		Usuario.tocar(d.btnDesafio, 50000);
		assertFalse(d.wl.isHeld());
		Intent resultado = shadowOf(d).getNextStartedActivity();
		Start_Desafio fin = Usuario.abrir(resultado);
		assertEquals("2", fin.goles.getText().toString());
		// Two goals at 2 seconds each give "+4".
		assertEquals("+4", fin.tiempo.getText().toString());
		fin.retry.performClick();
		assertEquals(Modo_Desafio.class.getName(),
				shadowOf(fin).getNextStartedActivity().getComponent().getClassName());
		assertTrue(d.isFinishing());

		fin = Usuario.abrir(resultado);
		fin.onBackPressed();
		assertEquals(MainActivity.class.getName(),
				shadowOf(fin).getNextStartedActivity().getComponent().getClassName());

		// atras antes de que empiece la cuenta: el desafio ya no empieza
		d = Usuario.abrir(new Intent(Usuario.ctx(), Modo_Desafio.class));
		Usuario.siguiente(d).onBackPressed();
		// A real-time sleep lets work off the main thread finish before the clock is advanced.
		Thread.sleep(1700);
		Usuario.pasar(4000);
		assertFalse(d.btnDesafio.isEnabled());
	}
}
