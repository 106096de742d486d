package servidor;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the application server: {@code ServidorEventos port folder}. It prints every event
 * line it receives and answers file requests (peticionPrevia=true) from the folder: a line with
 * the file's length in bytes, -1 when it has none, then the bytes.
 */
public class ServidorEventos {

	public static void main(String[] args) throws IOException {
		File carpeta = new File(args[1]);
		try (ServerSocket servidor = new ServerSocket(Integer.parseInt(args[0]))) {
			System.out.println("Servidor de eventos en el puerto " + servidor.getLocalPort());
			while (true) {
				Socket cliente = servidor.accept();
				new Thread(() -> atender(cliente, carpeta)).start();
			}
		}
	}

	private static void atender(Socket cliente, File carpeta) {
		try (Socket socket = cliente) {
			InputStream entrada = new BufferedInputStream(socket.getInputStream());
			OutputStream salida = socket.getOutputStream();
			String linea;
			while ((linea = leerLinea(entrada)) != null) {
				System.out.println(linea);
				if (("\t" + linea + "\t").contains("\tpeticionPrevia=true\t")) {
					File fichero = new File(carpeta, valor(linea, "nombreFichero"));
					if (fichero.isFile()) {
						byte[] contenido = Files.readAllBytes(fichero.toPath());
						salida.write((contenido.length + "\n").getBytes(StandardCharsets.UTF_8));
						salida.write(contenido);
					} else {
						salida.write("-1\n".getBytes(StandardCharsets.UTF_8));
					}
					salida.flush();
				}
			}
		} catch (IOException e) {
			System.out.println("Conexión cerrada: " + e.getMessage());
		}
	}

	private static String valor(String linea, String clave) {
		for (String par : linea.split("\t")) {
			if (par.startsWith(clave + "=")) {
				return par.substring(clave.length() + 1);
			}
		}
		return "";
	}

	private static String leerLinea(InputStream entrada) throws IOException {
		ByteArrayOutputStream linea = new ByteArrayOutputStream();
		int caracter;
		while ((caracter = entrada.read()) != '\n') {
			if (caracter == -1) {
				return null;
			}
			linea.write(caracter);
		}
		return linea.toString(StandardCharsets.UTF_8);
	}
}
