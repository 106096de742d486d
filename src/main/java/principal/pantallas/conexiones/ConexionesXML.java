package principal.pantallas.conexiones;

/**
 * The file of configured connections. Aplicacion only holds a reference to it.
 */
public class ConexionesXML {
}
