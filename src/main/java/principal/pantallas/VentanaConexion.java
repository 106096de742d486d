package principal.pantallas;

/**
 * The connection window. Aplicacion only holds a reference to it.
 */
public class VentanaConexion {
}
