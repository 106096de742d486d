package informacionSistema;

/**
 * Operating system checks. os.name is read at each call.
 */
public class InformacionSistema {

	public static boolean esSOWindows() {
		return System.getProperty("os.name").startsWith("Windows");
	}

	public static boolean esSOMac() {
		return System.getProperty("os.name").startsWith("Mac");
	}
}
