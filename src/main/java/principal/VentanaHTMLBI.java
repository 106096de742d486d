package principal;

public class VentanaHTMLBI extends VentanaHTML {

    public VentanaHTMLBI(String url, String nombreVentana) {
        super(url, nombreVentana);
    }

    @Override
    protected void alCerrarNavegador() {
        // Lógica específica de BI: lanzar el evento de cierre de sesión BI
        Evento evento = new Evento();
        // Sent only after the browser process has exited, with the fields exactly as set here.
        evento.setId(200);
        evento.setIdOrden("abrirVentanaWeb");
        evento.setParam("cerrarSesionBI");
        evento.setIniciaBucleComunicacion(true);
        evento.lanzar();
    }
}
