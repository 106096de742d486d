package imprimir;

/**
 * The print manager of the client. Aplicacion creates it without a parent window.
 */
public class CVM {

	public CVM(Object ventanaPadre) {
	}
}
