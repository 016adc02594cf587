/*
 * Turns a millisecond reading and the play flags into a result code; the exact hit values come
 * from the constructor.
 */
package fds.chronocup;

import android.util.Log;

public class Cronometro {

	// CLASE ENCARGADA DE COMPROBAR EL GOLPE DEL JUGADOR

	private int GOL = 0;
	private int PENALTI1 = 99;
	private int PENALTI2 = 1;

	Cronometro(int gol, int penalti1, int penalti2) {
		this.GOL = gol;
		PENALTI1 = penalti1;
		PENALTI2 = penalti2;

	}

	public int comprobarGolpe(long milseg, boolean penalti, boolean turno,
			boolean regate) {

		int id = 0;
		// Checked in order: penalti decides by parity alone; then exact PENALTI values give 1, GOL
		// gives 2; turno needs an even reading, regate a multiple of 10.
		if (penalti) {

			if ((milseg % 2) == 0) {
				id = 2;
			} else
				id = 0;
		}

		else if (milseg == PENALTI1 || milseg == PENALTI2) {
			id = 1;
		} else if (milseg == GOL) {
			Log.e("COMPROBAR GOLPE GOL", " GOL ");
			id = 2;
		}

		else if (turno) {
			if ((milseg % 2) == 0) {
				id = 4;
			} else
				id = 0;
		} else if (regate) {
			if (milseg % 10 == 0) {
				id = 3;
			} else
				id = 0;
		}
		return id;

	}

}
