package impresoras.bean;

/**
 * A device of the devices XML: its type (for example "Impresora (gráfica)") and description.
 */
public class Dispositivo {

	private String tipo;

	private String descripcion;

	public Dispositivo(String tipo, String descripcion) {
		this.tipo = tipo;
		this.descripcion = descripcion;
	}

	public String getTipo() {
		return this.tipo;
	}

	public String getDescripcion() {
		return this.descripcion;
	}
}
