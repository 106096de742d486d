package constantes;

/**
 * Names of the client folder under user.home, on Windows and on other systems.
 */
public class ConstantesFicherosAplicacion {

	public static final String versionCliente = "Cliente";

	public static final String versionClienteLinux = ".cliente";
}
