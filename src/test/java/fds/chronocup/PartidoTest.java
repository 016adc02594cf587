/*
 * Robolectric tests of the match flow, each driven through Usuario. They cover choosing the
 * difficulty and side before a bot match, and the start screen's labels, help, Comenzar and back.
 * They also cover the 3-2-1 countdown, a two-player match with a goal, a penalty, a miss and the
 * end of time, and the bot stopping near its target. Yellow and red cards, the result for side 2
 * with replay and exit, and the ads are checked as well.
 */
package fds.chronocup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartidoTest {

	/**
	 * modozurdo, the side of the field, is stored here.
	 */
	SharedPreferences datos = Usuario.ctx().getSharedPreferences("datos", 0);

	static String texto(TextView t) {
		return t.getText().toString();
	}

	@Test
	public void dificultadYCampoLlevanAlPartidoContraElBot() throws Exception {
		Intent dificultad = new Intent(Usuario.ctx(), Pantalla_Dificultad.class);
		Pantalla_Dificultad d = Usuario.abrir(dificultad);
		d.medio.performClick();
		Pantalla_EleccionCampo campo = Usuario.siguiente(d);
		// Choosing j2 on the field screen stores side 2; the match then knows it faces the bot and
		// shows the level.
		campo.j2.performClick();
		campo.btnSiguiente.performClick();
		assertEquals(2, datos.getInt("modozurdo", 0));
		Pantalla_enfrentamiento p = Usuario.siguiente(campo);
		assertTrue(p.contrabot);
		assertEquals(Usuario.ctx().getString(R.string.medio), texto(p.txtNivelBot));

		d = Usuario.abrir(dificultad);
		// Difícil goes straight to the match screen, while medio went through the field choice.
		d.dificil.performClick();
		assertEquals(Pantalla_enfrentamiento.class.getName(),
				shadowOf(d).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void inicioDelPartidoEtiquetasAyudaVolverYComenzar() throws Exception {
		// On side 2, the bot takes the first label and J1 the second.
		datos.edit().putInt("modozurdo", 2).commit();
		Pantalla_enfrentamiento p = Usuario.abrir(new Intent(Usuario.ctx(), Pantalla_enfrentamiento.class)
				.putExtra("bot", true));
		EnfrentamientoStart inicio = Usuario.siguiente(p);
		assertEquals("IA", texto(inicio.j1));
		assertEquals("J1", texto(inicio.j2));
		inicio.help.performClick();
		assertEquals(Pantalla_help.class.getName(),
				shadowOf(inicio).getNextStartedActivity().getComponent().getClassName());
		// mostrarjuego is unset in this test, so Comenzar asks about the tutorial with "tutorial"
		// set to 1.
		inicio.comenzar.performClick();
		Intent tutorial = shadowOf(inicio).getNextStartedActivity();
		assertEquals(Start_Tutorial.class.getName(), tutorial.getComponent().getClassName());
		assertEquals(1, tutorial.getIntExtra("tutorial", 0));

		inicio = Usuario.siguiente(Usuario.abrir(new Intent(Usuario.ctx(), Pantalla_enfrentamiento.class)
				.putExtra("bot", false)));
		assertEquals("J1", texto(inicio.j1));
		assertEquals("J2", texto(inicio.j2));
		inicio.volver.performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(inicio).getNextStartedActivity().getComponent().getClassName());
		// Back also finishes the match screen, reached through its static pantalla field.
		assertTrue(Pantalla_enfrentamiento.pantalla.isFinishing());
	}

	@Test
	public void cuentaAtrasTresDosUnoYEmpiezaJ1() throws Exception {
		Pantalla_CuentaAtras c = Usuario.comenzar(false, 0);
		Pantalla_enfrentamiento p = Pantalla_enfrentamiento.pantalla;
		// The countdown starts off the main thread, so the test waits up to 250 × 20 ms = 5 s of
		// real time for the first digit, running the main looper each time.
		for (int n = 0; n < 250 && texto(c.tresdosuno).isEmpty(); n++) {
			Thread.sleep(20);
			Usuario.pasar(0);
		}
		assertEquals("3", texto(c.tresdosuno));
		// Each 1000 ms of clock removes one digit.
		Usuario.pasar(1000);
		assertEquals("2", texto(c.tresdosuno));
		Usuario.pasar(1000);
		assertEquals("1", texto(c.tresdosuno));
		// Both buttons stay locked during the countdown. 2000 ms after "1" the countdown closes,
		// and only J1 may play.
		assertFalse(p.btnJugUno.isEnabled());
		Usuario.pasar(2000);
		assertTrue(c.isFinishing());
		assertTrue(p.btnJugUno.isEnabled());
		assertFalse(p.btnJugDos.isEnabled());

		// atras antes de que empiece la cuenta: el partido ya no empieza
		c = Usuario.comenzar(false, 0);
		c.onBackPressed();
		Thread.sleep(1700);
		Usuario.pasar(4000);
		assertFalse(Pantalla_enfrentamiento.pantalla.btnJugUno.isEnabled());
	}

	@Test
	public void dosJugadoresGolPenaltiFalloYFinALos45() throws Exception {
		Pantalla_enfrentamiento p = Usuario.empezarPartido(false, 0);
		// 1000 ms puts the stop on 00, a goal shown as "01"; the turn passes to J2.
		Usuario.tocar(p.btnJugUno, 1000);
		Usuario.tocar(p.btnJugUno, 0);
		assertEquals("01", texto(p.txtmarcador1));
		assertTrue(p.btnJugDos.isEnabled());
		assertFalse(p.btnJugUno.isEnabled());

		// A stop on 99 gives J2 a penalty, and J2 keeps the button. 10 ms more lands on 00, even,
		// so it scores.
		Usuario.tocar(p.btnJugDos, 990);
		Usuario.tocar(p.btnJugDos, 0);
		assertEquals(Usuario.ctx().getString(R.string.penalti1), texto(p.txtEstadoTiro2));
		assertTrue(p.btnJugDos.isEnabled());
		Usuario.tocar(p.btnJugDos, 10);
		Usuario.tocar(p.btnJugDos, 0);
		assertEquals("01", texto(p.txtmarcador2));

		// 500 ms stops on 50, a miss, and the turn passes to J2.
		Usuario.tocar(p.btnJugUno, 500);
		Usuario.tocar(p.btnJugUno, 0);
		assertEquals(Usuario.ctx().getString(R.string.fallaste), texto(p.txtEstadoTiro1));
		assertTrue(p.btnJugDos.isEnabled());

		// Running J2's clock 45000 ms ends the match; the wake lock is released, and the 1 - 1
		// result is a draw.
		Usuario.tocar(p.btnJugDos, 45000);
		assertFalse(p.wl.isHeld());
		Intent fin = shadowOf(p).getNextStartedActivity();
		assertEquals(ResultadoPartido.class.getName(), fin.getComponent().getClassName());
		ResultadoPartido r = Usuario.abrir(fin);
		assertEquals("1 - 1", texto(r.marcador));
		assertEquals("EMPATE!", texto(r.txtResultado));
	}

	@Test
	public void elBotParaSuCronometroEnElRangoDeSuNivel() throws Exception {
		Pantalla_enfrentamiento p = Usuario.empezarPartido(true, 0);
		Usuario.tocar(p.btnJugUno, 500);
		Usuario.tocar(p.btnJugUno, 0);
		assertFalse(p.btnJugUno.isEnabled());
		// The bot's shot waits on its own thread; after it, the bot's clock runs 1100 ms.
		Usuario.turnoBot(p, 1100);
		// With a real Random the target varies, so only its range is checked, and the stopped time
		// milseg must be within RANGO of it.
		assertTrue(p.parartiempo == 0 || p.parartiempo >= 60 && p.parartiempo < 100);
		assertTrue(Math.abs(p.milseg - p.parartiempo) <= Pantalla_enfrentamiento.RANGO);
		// After the bot's shot, puls is cleared and J1 has the button again.
		assertFalse(p.puls);
		assertTrue(p.btnJugUno.isEnabled());
	}

	@Test
	public void faltasAmarillaPasaElBalonYRojaAcabaElPartido() throws Exception {
		// The rules are switched on through their screen, and the match reads them from the same
		// "datos" file.
		Pantalla_reglas reglas = Usuario.abrir(new Intent(Usuario.ctx(), Pantalla_reglas.class));
		reglas.creglas_regate.performClick();
		reglas.creglas_faltas.performClick();
		Pantalla_enfrentamiento p = Usuario.empezarPartido(false, 0);
		// 100 ms stops on 10, an exact ten, so with regate on it is a dribble and J1 keeps the
		// turn.
		Usuario.tocar(p.btnJugUno, 100);
		Usuario.tocar(p.btnJugUno, 0);
		assertEquals(Usuario.ctx().getString(R.string.enf_regate), texto(p.txtEstadoTiro1));
		assertTrue(p.btnJugUno.isEnabled());

		// cada vez que se para, la falta se cuenta de nuevo
		Usuario.tocar(p.btnJugUno, 1950);
		Usuario.tocar(p.btnJugUno, 0);
		Usuario.tocar(p.btnJugDos, 65);
		Usuario.tocar(p.btnJugDos, 0);
		assertEquals(0, p.jug1.getFaltas());
		// J1's clock is started and left running 2100 ms with no stop tap. That gives the first
		// foul and the yellow card, and the ball passes to J2.
		Usuario.tocar(p.btnJugUno, 2100);
		assertEquals(1, p.jug1.getFaltas());
		assertEquals(View.VISIBLE, p.indTarjLocal.getVisibility());
		assertTrue(p.btnJugDos.isEnabled());
		assertFalse(p.btnJugUno.isEnabled());

		Usuario.tocar(p.btnJugDos, 55);
		Usuario.tocar(p.btnJugDos, 0);
		assertTrue(p.btnJugUno.isEnabled());
		// J1 runs too long a second time; the red card ends the match, J1 is sent off and J2 wins.
		Usuario.tocar(p.btnJugUno, 2100);
		ResultadoPartido r = Usuario.siguiente(p);
		assertEquals(Usuario.ctx().getString(R.string.expulsadoj1), texto(r.expulsado));
		assertEquals(Usuario.ctx().getString(R.string.vencej2), texto(r.txtResultado));
	}

	@Test
	public void resultadoDelLado2VolverAJugarYSalir() throws Exception {
		datos.edit().putInt("modozurdo", 2).commit();
		Pantalla_enfrentamiento p = Usuario.empezarPartido(true, 1);
		// On side 2, J1's field holds the view whose id is btnJugDos.
		assertEquals(R.id.btnJugDos, p.btnJugUno.getId());
		p.r = Usuario.fijo(n -> 0);
		Usuario.tocar(p.btnJugUno, 1000);
		Usuario.tocar(p.btnJugUno, 0);
		Usuario.turnoBot(p, 1000);
		Usuario.tocar(p.btnJugUno, 45000);
		Intent fin = shadowOf(p).getNextStartedActivity();
		ResultadoPartido r = Usuario.abrir(fin);
		assertEquals(Usuario.ctx().getString(R.string.vencej1), texto(r.txtResultado));
		// J1 won with its one goal, and on side 2 that goal is shown second.
		assertEquals("0 - 1", texto(r.marcador));
		r.btnVolverJugar.performClick();
		Intent otra = shadowOf(r).getNextStartedActivity();
		assertEquals(Pantalla_enfrentamiento.class.getName(), otra.getComponent().getClassName());
		assertTrue(otra.getBooleanExtra("bot", false));
		// Replay keeps the bot and difficulty 1 from the finished match.
		assertEquals(1, otra.getIntExtra("dificultad", 0));
		r = Usuario.abrir(fin);
		r.btnSalir.performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(r).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anunciosEnElPartidoYElDesafio() throws Exception {
		Pantalla_enfrentamiento p = Usuario.abrir(new Intent(Usuario.ctx(), Pantalla_enfrentamiento.class)
				.putExtra("bot", false));
		// Both the match screen and the challenge must show their ad view.
		assertTrue(p.findViewById(R.id.adView) instanceof AdView);
		assertTrue(p.findViewById(R.id.adView).isShown());
		Modo_Desafio d = Usuario.abrir(new Intent(Usuario.ctx(), Modo_Desafio.class));
		assertTrue(d.adView.isShown());
	}
}
