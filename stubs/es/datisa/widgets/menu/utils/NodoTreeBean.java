package es.datisa.widgets.menu.utils;

/**
 * Stand-in for the maker's menu library: the data of a menu tree node.
 */
public class NodoTreeBean {

	private String nombreItem;

	public NodoTreeBean(String nombreItem) {
		this.nombreItem = nombreItem;
	}

	public String getNombreItem() {
		return this.nombreItem;
	}
}
