package principal;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import utils.LogDatisa;

/**
 * The TCP connection to the application server. Each event goes as one UTF-8 line. A file request
 * is answered with a line holding the file's length in bytes (-1 when the server has none) and
 * then the bytes. Sending is synchronized, so events from several threads never interleave.
 */
public class ConectorCliente {

	private final Socket socket;

	private final OutputStream salida;

	private final InputStream entrada;

	private volatile long ultimoMensaje = System.currentTimeMillis();

	public ConectorCliente(String host, int puerto) throws IOException {
		this.socket = new Socket(host, puerto);
		this.salida = this.socket.getOutputStream();
		this.entrada = new BufferedInputStream(this.socket.getInputStream());
	}

	public synchronized void enviar(Evento evento) throws IOException {
		this.salida.write((evento.getLinea() + "\n").getBytes(StandardCharsets.UTF_8));
		this.salida.flush();
		this.ultimoMensaje = System.currentTimeMillis();
		if (evento.isPeticionPrevia()) {
			long longitud = Long.parseLong(leerLinea().trim());
			if (longitud < 0) {
				LogDatisa.getLoggerAplicacion().error("El servidor no tiene el fichero " + evento.getNombreFichero());
			} else {
				recibirFichero(new File(evento.getDirectorio(), evento.getNombreFichero()), longitud);
			}
			this.ultimoMensaje = System.currentTimeMillis();
		}
	}

	public long getMilisegundosDesdeUltimoMensaje() {
		return System.currentTimeMillis() - this.ultimoMensaje;
	}

	private String leerLinea() throws IOException {
		StringBuilder linea = new StringBuilder();
		int caracter;
		while ((caracter = this.entrada.read()) != '\n') {
			if (caracter == -1) {
				throw new IOException("El servidor cerró la conexión");
			}
			linea.append((char) caracter);
		}
		return linea.toString();
	}

	private void recibirFichero(File fichero, long longitud) throws IOException {
		byte[] buffer = new byte[8192];
		try (OutputStream destino = new FileOutputStream(fichero)) {
			while (longitud > 0) {
				int leidos = this.entrada.read(buffer, 0, (int) Math.min(buffer.length, longitud));
				if (leidos == -1) {
					throw new IOException("El servidor cerró la conexión");
				}
				destino.write(buffer, 0, leidos);
				longitud -= leidos;
			}
		}
	}
}
