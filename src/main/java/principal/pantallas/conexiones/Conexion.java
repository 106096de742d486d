package principal.pantallas.conexiones;

/**
 * Application server the client connects to, and the version of its resources ("" for none).
 */
public class Conexion {

	private String host;

	private int puerto;

	private String versionRecursos;

	public Conexion(String host, int puerto, String versionRecursos) {
		this.host = host;
		this.puerto = puerto;
		this.versionRecursos = versionRecursos;
	}

	public String getHost() {
		return this.host;
	}

	public int getPuerto() {
		return this.puerto;
	}

	public String getVersionRecursos() {
		return this.versionRecursos;
	}
}
