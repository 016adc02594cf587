/*
 * Checks that the achievement counters loaded at start-up are raised, saved and turned into
 * unlocks. Stored counters are seeded and the splash screen is run so the static fields load them.
 * Then an easy win against the bot, a challenge, the credits and the tutorial are played through.
 * After each, the test checks the stored counts, the unlocked achievement ids and the best
 * leaderboard score.
 */
package fds.chronocup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogrosTest {

	boolean desbloqueado(int id) {
		// The achievement id comes from the string resource and is looked up in the recorded set
		// of unlocked ids.
		return Games.Achievements.unlocked.contains(Usuario.ctx().getString(id));
	}

	@Test
	public void cuentaGuardaYDesbloqueaConLosContadoresDelArranque() throws Exception {
		SharedPreferences logros = Usuario.ctx().getSharedPreferences("logros", 0);
		logros.edit().putInt("GANADOS_FACIL", 4).putInt("COUNT_DESAFIO", 14)
				.putBoolean("FLAG_VSJ2", true).putBoolean("FLAG_DESAFIO", true).commit();
		Usuario.esperarSiguiente(Robolectric.buildActivity(SplashScreen.class).setup().get());
		assertEquals(4, FuncionesLogros.GANADOS_FACIL);
		// Cleared after the splash screen has run, so only unlocks from the play below are seen.
		Games.Achievements.unlocked.clear();

		// Partido contra el bot en facil que gana J1: gol, fallo del bot y el tiempo se agota
		Pantalla_enfrentamiento p = Usuario.empezarPartido(true, 0);
		// Every nextInt returns 0, so the bot's choices are the same on every run.
		p.r = Usuario.fijo(n -> 0);
		Usuario.tocar(p.btnJugUno, 1000);
		Usuario.tocar(p.btnJugUno, 0);
		// turnoBot waits for the bot's thread, then lets the bot's clock run 1000 ms.
		Usuario.turnoBot(p, 1000);
		Usuario.tocar(p.btnJugUno, 45000);
		// Opening the result screen and running what is due lets it record the win.
		Usuario.siguiente(p);
		Usuario.pasar(0);
		// The stored counter went from 4 to 5, so the win was both counted and saved.
		assertEquals(5, logros.getInt("GANADOS_FACIL", 0));
		assertTrue(desbloqueado(R.string.achievement_there_you_go));
		assertTrue(desbloqueado(R.string.achievement_goal));
		assertTrue(desbloqueado(R.string.achievement_i_try_everything));

		// Desafio: un gol y el tiempo se agota
		Modo_Desafio d = Usuario.abrir(new Intent(Usuario.ctx(), Modo_Desafio.class));
		Usuario.cuentaAtras(Usuario.siguiente(d));
		Usuario.tocar(d.btnDesafio, 1000);
		Usuario.tocar(d.btnDesafio, 0);
		Usuario.tocar(d.btnDesafio, 47000);
		Start_Desafio fin = Usuario.siguiente(d);
		// The seeded 14 became 15.
		assertEquals(15, logros.getInt("COUNT_DESAFIO", 0));
		assertTrue(desbloqueado(R.string.achievement_i_have_to_improve_myself));
		// The challenge's score of 1 goal is submitted as the best score on the challenge
		// leaderboard.
		assertEquals(Long.valueOf(1), Games.Leaderboards.best.get(Modo_Desafio.LEADERBOARD_DESAFIO));
		fin.findViewById(R.id.btnRanking).performClick();
		// The ranking button asks for the leaderboard screen with the challenge board's id.
		assertEquals(Modo_Desafio.LEADERBOARD_DESAFIO, shadowOf(fin).getNextStartedActivityForResult()
				.intent.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));

		// Opening the credits and running what is due unlocks that achievement.
		Robolectric.buildActivity(Creditos.class).setup();
		Usuario.esperar();
		assertTrue(desbloqueado(R.string.achievement_nice_yo_meet_you));

		Tutorial_Game tutorial = Robolectric.buildActivity(Tutorial_Game.class).setup().get();
		Usuario.esperar();
		Usuario.tocarPantalla(tutorial.next);
		assertTrue(desbloqueado(R.string.achievement_i_know_how_to_play));
	}
}
