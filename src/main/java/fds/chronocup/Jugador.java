package fds.chronocup;

/**
 * Goals and fouls of one side of a match.
 */
public class Jugador {

	private int goles = 0;
	private int faltas = 0;

	public void setGoles(int goles) {
		this.goles = goles;
	}

	public int getFaltas() {
		return faltas;
	}

	public void setFaltas(int faltas) {
		this.faltas = faltas;
	}
}
