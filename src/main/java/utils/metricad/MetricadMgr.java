package utils.metricad;

import constantes.TipoLog;

/**
 * Keeps the menu route the user is in and when the option was entered, and builds the lines of
 * the metrics log.
 */
public class MetricadMgr {

	private static MetricadMgr instancia = null;

	private String ruta;

	private long entraEnOpcion;

	public static synchronized MetricadMgr getInstance() {
		if (instancia == null) {
			instancia = new MetricadMgr();
		}
		return instancia;
	}

	public void setRuta(String ruta) {
		this.ruta = ruta;
	}

	public void setEntraEnOpcion(long entraEnOpcion) {
		this.entraEnOpcion = entraEnOpcion;
	}

	/**
	 * For example "INFO;A -> B;Entrando en opcion: 7".
	 */
	public String generarStringLog(String texto, TipoLog tipo) {
		return tipo + ";" + this.ruta + ";" + texto;
	}
}
