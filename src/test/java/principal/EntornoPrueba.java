package principal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import ralsaDex.FuncionesFicheros;
import servidor.ServidorEventos;

/**
 * A fresh user.home for a test class, and the server stand-in started on a free port. Everything
 * printed to the standard output (the stand-in's lines and the console log) is kept.
 */
public class EntornoPrueba {

	private static final ByteArrayOutputStream salida = new ByteArrayOutputStream();

	static {
		System.setOut(new PrintStream(salida, true, StandardCharsets.UTF_8));
	}

	public static File nuevoHome(String nombre) {
		File home = new File("home-" + nombre).getAbsoluteFile();
		FuncionesFicheros.deleteDirectory(home);
		home.mkdirs();
		System.setProperty("user.home", home.getPath());
		return home;
	}

	/**
	 * Starts the stand-in serving the folder and returns its port.
	 */
	public static int arrancarServidor(File carpeta) throws Exception {
		int puerto = puertoLibre();
		String[] argumentos = { String.valueOf(puerto), carpeta.getPath() };
		Thread servidor = new Thread(() -> {
			try {
				ServidorEventos.main(argumentos);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		servidor.setDaemon(true);
		servidor.start();
		esperar("Servidor de eventos en el puerto " + puerto);
		return puerto;
	}

	/**
	 * A port on which nothing listens.
	 */
	public static int puertoLibre() throws Exception {
		try (ServerSocket libre = new ServerSocket(0)) {
			return libre.getLocalPort();
		}
	}

	public static String salida() {
		return salida.toString(StandardCharsets.UTF_8);
	}

	/**
	 * True once the text has been printed; false after 10 seconds.
	 */
	public static boolean esperar(String texto) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			if (salida().contains(texto)) {
				return true;
			}
			Thread.sleep(100);
		}
		return false;
	}
}
