package BridaRex;

/**
 * Opens files and addresses with the programs of one operating system. Both methods return true
 * on failure and false on success.
 */
interface EjecutadorDePlataforma {

	boolean abrirPdf(String url);

	boolean abrirConWebBrowser(String url, String strParametros, boolean bEsperaFin);
}
