package principal.pantallas.textosRapidos;

/**
 * Holds the user's quick texts. Aplicacion creates it empty.
 */
public class ContenedorTextosRapidos {
}
