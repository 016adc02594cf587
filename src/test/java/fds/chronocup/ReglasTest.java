/*
 * Unit checks of the rules. They cover comprobarGolpe's results for plain, penalty, turns and
 * dribble stops, and Stopwatch counting past 99 in a match and down in a challenge. They also
 * check the bot's target per level and for a penalty with a fixed Random, and a result screen that
 * decides by fouls before goals.
 */
package fds.chronocup;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReglasTest {

	@Test
	public void golpeGolPenaltiFalloTiroDePenaltiTurnosYRegate() {
		Cronometro c = new Cronometro(0, 99, 1);
		// The results are 2 for a goal, 1 for a penalty, 0 for a miss, 4 for a repeated turn and 3
		// for a dribble; the three booleans switch on penalty, turns and dribble.
		assertEquals(2, c.comprobarGolpe(0, false, false, false));
		// 99 and 01, the two values next to 00, both give a penalty.
		assertEquals(1, c.comprobarGolpe(99, false, false, false));
		assertEquals(1, c.comprobarGolpe(1, false, false, false));
		assertEquals(0, c.comprobarGolpe(50, false, false, false));
		// el tiro de penalti: par es gol, impar fallo, aunque marque 99
		assertEquals(2, c.comprobarGolpe(42, true, false, false));
		assertEquals(0, c.comprobarGolpe(99, true, false, false));
		// turnos: par repite turno, impar fallo; 00 sigue siendo gol
		assertEquals(4, c.comprobarGolpe(42, false, true, false));
		assertEquals(0, c.comprobarGolpe(43, false, true, false));
		assertEquals(2, c.comprobarGolpe(0, false, true, false));
		// regate: decenas exactas
		assertEquals(3, c.comprobarGolpe(40, false, false, true));
		assertEquals(0, c.comprobarGolpe(45, false, false, true));
	}

	@Test
	public void cronometroPasaDe99SubiendoEnPartidoYBajandoEnDesafio() {
		Stopwatch partido = new Stopwatch(0);
		partido.start();
		Usuario.pasar(990);
		// Before the clock passes 99, formato gives 0. Once it has passed, formato gives 1 while
		// the hundredths wrap back to 0.
		assertEquals(0, partido.formato(partido.getElapsedTime() / 10));
		Usuario.pasar(10);
		assertEquals(1, partido.formato(partido.getElapsedTime() / 10));
		assertEquals(0, partido.getElapsedTime() / 10);
		// parado y vuelto a poner en marcha, sigue desde donde se paro
		Usuario.pasar(250);
		// Stopped after 250 ms, the watch reads 25 hundredths, and the 5000 ms that pass while
		// stopped do not count.
		partido.stop();
		partido.getElapsedTime();
		Usuario.pasar(5000);
		assertEquals(25, partido.getElapsedTime() / 10);
		partido.getElapsedTimeSecs();
		// 990 + 10 + 250 = 1250 ms of running time; the stopped 5000 ms are left out.
		assertEquals(1250, partido.getTimeFalta());
		partido.start();
		assertEquals(25, partido.getElapsedTime() / 10);

		Stopwatch desafio = new Stopwatch(45);
		desafio.start();
		Usuario.pasar(1000);
		assertEquals(44, desafio.formatoDesafio(desafio.getElapsedTime() / 10));
		// Reading twice gives the same 44, so a read does not change the countdown.
		assertEquals(44, desafio.formatoDesafio(desafio.getElapsedTime() / 10));
	}

	@Test
	public void objetivoDelBotSegunNivelYEnPenalti() throws Exception {
		Pantalla_enfrentamiento p = Usuario.abrir(new Intent(Usuario.ctx(), Pantalla_enfrentamiento.class)
				.putExtra("bot", true));
		// nextInt returns half its bound, so each level gets a fixed target: 80, 85 and 98, and 50
		// for a penalty.
		p.r = Usuario.fijo(n -> n / 2);
		int[] objetivo = { 80, 85, 98 };
		for (int nivel = 0; nivel < 3; nivel++) {
			p.dificultad = nivel;
			p.startCronometro();
			assertEquals(objetivo[nivel], p.parartiempo);
		}
		p.penalti = true;
		p.startCronometro();
		assertEquals(50, p.parartiempo);
		// el maximo, 100, se para en 00
		p.r = Usuario.fijo(n -> n - 1);
		p.startCronometro();
		assertEquals(0, p.parartiempo);
	}

	ResultadoPartido resultado(boolean bot, int lado, int gol1, int gol2, int faltas1, int faltas2)
			throws Exception {
		return Usuario.abrir(new Intent(Usuario.ctx(), ResultadoPartido.class).putExtra("bot", bot)
				.putExtra("ladocampo", lado).putExtra("gol1", gol1).putExtra("gol2", gol2)
				.putExtra("faltasj1", faltas1).putExtra("faltasj2", faltas2));
	}

	@Test
	public void resultadoFaltasAntesQueGolesLuegoEmpateYMarcadorDelLado2() throws Exception {
		// Two fouls send J1 off, so J2 wins although J1 led 3 - 1.
		ResultadoPartido r = resultado(false, 0, 3, 1, 2, 0);
		assertEquals(r.getString(R.string.vencej2), r.txtResultado.getText().toString());
		assertEquals(r.getString(R.string.expulsadoj1), r.expulsado.getText().toString());
		// Two bot fouls give J1 the win at 0 - 3.
		r = resultado(true, 0, 0, 3, 0, 2);
		assertEquals(r.getString(R.string.vencej1), r.txtResultado.getText().toString());
		assertEquals(r.getString(R.string.expulsadoia), r.expulsado.getText().toString());
		// On side 2 the score is shown as gol2 - gol1, and with no one sent off the expelled label
		// stays hidden.
		r = resultado(true, 2, 1, 3, 0, 0);
		assertEquals(r.getString(R.string.venceia), r.txtResultado.getText().toString());
		assertEquals("3 - 1", r.marcador.getText().toString());
		assertEquals(View.INVISIBLE, r.expulsado.getVisibility());
		// A single foul decides nothing, so 2 - 2 is a draw.
		r = resultado(false, 2, 2, 2, 1, 0);
		assertEquals("EMPATE!", r.txtResultado.getText().toString());
		assertEquals("2 - 2", r.marcador.getText().toString());
	}
}
