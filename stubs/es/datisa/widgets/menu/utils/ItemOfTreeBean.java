package es.datisa.widgets.menu.utils;

/**
 * Stand-in for the maker's menu library: a menu node that launches an option.
 */
public class ItemOfTreeBean extends NodoTreeBean {

	private Integer opcion;

	public ItemOfTreeBean(String nombreItem, Integer opcion) {
		super(nombreItem);
		this.opcion = opcion;
	}

	public Integer getOpcion() {
		return this.opcion;
	}
}
