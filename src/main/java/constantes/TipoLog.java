package constantes;

/**
 * Level written in a metrics line.
 */
public enum TipoLog {
	INFO
}
