/*
 * A lazily created singleton shared by every event. Lanzador calls conectar once at start. After
 * that, lanzar forwards each event to the ConectorCliente, and both a missing connection and a
 * send IOException are logged instead of reaching the caller.
 */
package principal;

import java.io.IOException;

import principal.pantallas.conexiones.Conexion;

import utils.LogDatisa;

/**
 * Sends the client's events through the connection to the application server. Until conectar
 * succeeds there is no ConectorCliente and events are only logged.
 */
public class LanzadorEventoServidor {

	private static LanzadorEventoServidor lanzador = null;

	private ConectorCliente conectorCliente = null;

	/**
	 * Synchronized, so concurrent first calls create only one instance.
	 */
	public static synchronized LanzadorEventoServidor getInstante() {
		if (LanzadorEventoServidor.lanzador == null) {
			LanzadorEventoServidor.lanzador = new LanzadorEventoServidor();
		}
		return LanzadorEventoServidor.lanzador;
	}

	public void conectar(Conexion conexion) throws IOException {
		this.conectorCliente = new ConectorCliente(conexion.getHost(), conexion.getPuerto());
	}

	public ConectorCliente getConectorCliente() {
		return this.conectorCliente;
	}

	/**
	 * Package-private; Evento.lanzar and lanzarPing reach it from this package.
	 */
	void lanzar(Evento evento) {
		if (this.conectorCliente == null) {
			LogDatisa.getLoggerAplicacion().error("Sin conexión con el servidor; no se envía el evento " + evento.getLinea());
			return;
		}
		try {
			// For a file request this blocks until the whole file is written, because enviar reads
			// the answer before it returns.
			this.conectorCliente.enviar(evento);
		} catch (IOException e) {
			LogDatisa.getLoggerAplicacion().error("Error al enviar el evento " + evento.getLinea(), e);
		}
	}
}
