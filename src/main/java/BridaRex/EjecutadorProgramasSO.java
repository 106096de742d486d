package BridaRex;

import informacionSistema.InformacionSistema;

import utils.LogDatisa;

/**
 * Hands the opening of files and addresses to the executor of the running system. Only Mac has
 * one; elsewhere the calls log and return true, the failure value of the executors.
 */
public class EjecutadorProgramasSO {

	public static boolean abrirPdf(String url) {
		EjecutadorDePlataforma ejecutador = getEjecutador();
		return ejecutador == null ? sinEjecutador(url) : ejecutador.abrirPdf(url);
	}

	public static boolean abrirConWebBrowser(String url, String strParametros, boolean bEsperaFin) {
		EjecutadorDePlataforma ejecutador = getEjecutador();
		return ejecutador == null ? sinEjecutador(url) : ejecutador.abrirConWebBrowser(url, strParametros, bEsperaFin);
	}

	/**
	 * The text after the last dot; the whole text when there is none.
	 */
	static String obtenerExtension(String fichero) {
		return fichero.substring(fichero.lastIndexOf('.') + 1);
	}

	private static EjecutadorDePlataforma getEjecutador() {
		return InformacionSistema.esSOMac() ? new EjecutadorFicherosMac() : null;
	}

	private static boolean sinEjecutador(String url) {
		LogDatisa.getLoggerAplicacion().error("No hay ejecutador de programas para " + System.getProperty("os.name") + ": " + url);
		return true;
	}
}
