package principal;

import utils.LogDatisa;

/**
 * Implementación simple para navegación web.
 * Al cerrar solo registra el cierre en el log.
 */
public class VentanaHTMLGenerica extends VentanaHTML {

    public VentanaHTMLGenerica(String url, String nombreVentana) {
        super(url, nombreVentana);
    }

    @Override
    protected void alCerrarNavegador() {
        // Only logs the close. No event is raised.
        LogDatisa.getLoggerAplicacion().info("Ventana genérica cerrada para la URL: " + url);
    }
}
