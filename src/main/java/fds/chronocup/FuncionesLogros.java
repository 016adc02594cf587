package fds.chronocup;

/**
 * Achievement counters and flags shared across activities as statics. Each is saved in the "logros"
 * preferences under its own name, and SplashScreen loads them back at the start.
 */
public class FuncionesLogros {
	
	public static int GANADOS_FACIL = 0;
	public static int GANADOS_NORMAL = 0;
	public static int GANADOS_DIFICIL = 0;
	
	public static int TOTAL_GOLES = 0;
	public static int TOTAL_PENALTIS = 0;
	
	public static int GANAR_C_FALTAS = 0;
	public static int GANAR_C_REGATE = 0;
	public static int GANAR_C_TURNOS = 0;
	
	public static int GANAR_ENFRENTAMIENTO = 0;
	
	public static int COUNT_DESAFIO = 0;
	
	public static boolean FLAG_DESAFIO = false;
	
	public static boolean FLAG_VSIA = false;
	public static boolean FLAG_VSJ2 = false;


}
