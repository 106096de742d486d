package principal;

/**
 * The user's configuration, kept in the home folder.
 */
public class Configuracion {

	public Configuracion(String rutaHome) {
	}
}
