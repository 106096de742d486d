/*
 * An Evento is filled through its setters and then sent by lanzar or lanzarPing, which both hand
 * it to the LanzadorEventoServidor singleton; that passes it to ConectorCliente.enviar, which
 * writes getLinea and, when isPeticionPrevia holds, uses getNombreFichero and getDirectorio to
 * store the answer. Every field except id is an object, so null can mark a field as unset and keep
 * it out of the line.
 */
package principal;

/**
 * An event for the application server. It travels as one line of tab-separated clave=valor pairs,
 * id first, with only the fields that were set. With peticionPrevia the server answers with the
 * file nombreFichero, which is written into directorio.
 */
public class Evento {

	/**
	 * An int, so it always appears in the line, as 0 when setId was never called.
	 */
	private int id;

	private String idOrden;

	private String param;

	/**
	 * A Boolean rather than a boolean, so an unset flag is null and left out of the line, while an
	 * explicit false is still sent.
	 */
	private Boolean iniciaBucleComunicacion;

	private String nombreFichero;

	private String directorio;

	private Boolean peticionPrevia;

	private String nombreCampo;

	private String nombrePantalla;

	private String tecla;

	private String opcionSeleccionada;

	public void setId(int id) {
		this.id = id;
	}

	public void setIdOrden(String idOrden) {
		this.idOrden = idOrden;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public void setIniciaBucleComunicacion(boolean iniciaBucleComunicacion) {
		this.iniciaBucleComunicacion = iniciaBucleComunicacion;
	}

	public void setNombreFichero(String nombreFichero) {
		this.nombreFichero = nombreFichero;
	}

	public void setDirectorio(String directorio) {
		this.directorio = directorio;
	}

	public void setPeticionPrevia(boolean peticionPrevia) {
		this.peticionPrevia = peticionPrevia;
	}

	public void setNombreCampo(String nombreCampo) {
		this.nombreCampo = nombreCampo;
	}

	public void setNombrePantalla(String nombrePantalla) {
		this.nombrePantalla = nombrePantalla;
	}

	public void setTecla(String tecla) {
		this.tecla = tecla;
	}

	public void setOpcionSeleccionada(String opcionSeleccionada) {
		this.opcionSeleccionada = opcionSeleccionada;
	}

	public String getNombreFichero() {
		return this.nombreFichero;
	}

	public String getDirectorio() {
		return this.directorio;
	}

	/**
	 * Boolean.TRUE.equals makes an unset flag count as false instead of throwing on unboxing null.
	 */
	public boolean isPeticionPrevia() {
		return Boolean.TRUE.equals(this.peticionPrevia);
	}

	public void lanzar() {
		LanzadorEventoServidor.getInstante().lanzar(this);
	}

	/**
	 * Sends exactly as lanzar does; no field is set or changed for a ping.
	 */
	public void lanzarPing() {
		LanzadorEventoServidor.getInstante().lanzar(this);
	}

	/**
	 * The line sent to the server, without its line end.
	 */
	String getLinea() {
		StringBuilder linea = new StringBuilder("id=" + this.id);
		// The array fixes the order of the keys after id; each value is appended through its
		// toString.
		Object[][] campos = { { "idOrden", this.idOrden }, { "param", this.param },
				{ "iniciaBucleComunicacion", this.iniciaBucleComunicacion }, { "nombreFichero", this.nombreFichero },
				{ "directorio", this.directorio }, { "peticionPrevia", this.peticionPrevia },
				{ "nombreCampo", this.nombreCampo }, { "nombrePantalla", this.nombrePantalla }, { "tecla", this.tecla },
				{ "opcionSeleccionada", this.opcionSeleccionada } };
		for (Object[] campo : campos) {
			// Example: id 108 with nombreFichero "a.pdf", directorio "/tmp" and peticionPrevia
			// true gives "id=108\tnombreFichero=a.pdf\tdirectorio=/tmp\tpeticionPrevia=true".
			if (campo[1] != null) {
				linea.append('\t').append(campo[0]).append('=').append(campo[1]);
			}
		}
		return linea.toString();
	}
}
