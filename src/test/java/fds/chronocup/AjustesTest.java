/*
 * Robolectric tests of the settings screens. They cover the rules checkboxes saved to "datos" and
 * reloaded, the help checkbox saved inverted to "mostrar", both answers to the tutorial prompt
 * ending at the countdown, and the credits marquee with the back button. Every screen is opened
 * and tapped through Usuario.
 */
package fds.chronocup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AjustesTest {

	/**
	 * These read the same preference files the screens write, so the assertions check what was
	 * actually stored.
	 */
	SharedPreferences datos = Usuario.ctx().getSharedPreferences("datos", 0);
	SharedPreferences mostrar = Usuario.ctx().getSharedPreferences("mostrar", 0);

	@Test
	public void reglasSeGuardanSeExcluyenYVuelven() throws Exception {
		Intent reglas = new Intent(Usuario.ctx(), Pantalla_reglas.class);
		Pantalla_reglas r = Usuario.abrir(reglas);
		// The default here is 0, so reading 1 proves that opening the rules screen stored the left
		// side.
		assertEquals(1, datos.getInt("modozurdo", 0));
		r.creglas_regate.performClick();
		// Turning on regate disables the turnos checkbox, so the two rules exclude each other.
		assertFalse(r.creglas_turnos.isEnabled());
		r.creglas_faltas.performClick();
		// Right and left exclude each other, and choosing right stores modozurdo 2.
		r.CBDerecho.performClick();
		assertFalse(r.CBIzquierdo.isChecked());
		assertTrue(datos.getBoolean("regate", false));
		// The default true makes a missing key fail, so turnos must be stored as false.
		assertFalse(datos.getBoolean("turnos", true));
		assertTrue(datos.getBoolean("faltas", false));
		assertEquals(2, datos.getInt("modozurdo", 0));

		// A fresh instance must restore every box from "datos".
		r = Usuario.abrir(reglas);
		assertTrue(r.creglas_regate.isChecked());
		assertFalse(r.creglas_turnos.isEnabled());
		assertTrue(r.creglas_faltas.isChecked());
		assertTrue(r.CBDerecho.isChecked());
		// Unchecking right falls back to left, which is 1 again.
		r.CBDerecho.performClick();
		assertEquals(1, datos.getInt("modozurdo", 0));
	}

	@Test
	public void ayudaGuardaLaCasillaInvertida() throws Exception {
		Intent ayuda = new Intent(Usuario.ctx(), Pantalla_help.class);
		Pantalla_help h = Usuario.abrir(ayuda);
		// The box starts checked while the key is unset; after a click, true is stored and the
		// reopened box shows unchecked.
		assertTrue(h.mostrarjuego.isChecked());
		h.mostrarjuego.performClick();
		assertTrue(mostrar.getBoolean("mostrarjuego", false));
		h = Usuario.abrir(ayuda);
		assertFalse(h.mostrarjuego.isChecked());
		// Real down and up events go through the window here, rather than performClick.
		Usuario.tocarPantalla(h.volver);
		assertEquals(MainActivity.class.getName(),
				shadowOf(h).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tutorialSiDaLosTresPasosYNoNoVuelveAPreguntar() throws Exception {
		Intent pregunta = new Intent(Usuario.ctx(), Start_Tutorial.class).putExtra("tutorial", 1);
		Start_Tutorial t = Usuario.abrir(pregunta);
		t.si.performClick();
		// Each tap on next reveals one step: first gol, then penalti with the label "3/3". The
		// third tap leaves for the countdown.
		Tutorial_Game juego = Usuario.siguiente(t);
		Usuario.tocarPantalla(juego.next);
		assertEquals(View.VISIBLE, juego.gol.getVisibility());
		Usuario.tocarPantalla(juego.next);
		assertEquals(View.VISIBLE, juego.penalti.getVisibility());
		assertEquals("3/3", juego.next.getText().toString());
		Usuario.tocarPantalla(juego.next);
		assertEquals(Pantalla_CuentaAtras.class.getName(),
				shadowOf(juego).getNextStartedActivity().getComponent().getClassName());

		t = Usuario.abrir(pregunta);
		// Answering no skips the tutorial and goes straight to the countdown.
		t.no.performClick();
		assertEquals(Pantalla_CuentaAtras.class.getName(),
				shadowOf(t).getNextStartedActivity().getComponent().getClassName());
		// After that answer, Comenzar on the match start screen goes straight to the countdown
		// instead of the tutorial prompt.
		EnfrentamientoStart inicio = Usuario.abrir(new Intent(Usuario.ctx(), EnfrentamientoStart.class)
				.putExtra("modo", false));
		inicio.comenzar.performClick();
		assertEquals(Pantalla_CuentaAtras.class.getName(),
				shadowOf(inicio).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void creditosDeslizanYVuelvenAlMenu() throws Exception {
		Creditos c = Usuario.abrir(new Intent(Usuario.ctx(), Creditos.class));
		// These checks on the credits views match the marquee setup done in the Slide constructor.
		Slide creditos = (Slide) c.findViewById(R.id.slide);
		Slide contacto = (Slide) c.findViewById(R.id.slide2);
		assertEquals(c.getString(R.string.creditos), creditos.getText().toString());
		assertEquals(c.getString(R.string.contacto), contacto.getText().toString());
		assertEquals(TextUtils.TruncateAt.MARQUEE, creditos.getEllipsize());
		assertTrue(creditos.isSelected());
		c.onBackPressed();
		assertEquals(MainActivity.class.getName(),
				shadowOf(c).getNextStartedActivity().getComponent().getClassName());
	}
}
