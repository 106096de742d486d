package es.datisa.widgets.menu;

import org.eclipse.swt.widgets.TreeItem;

/**
 * Plain stand-in for the maker's menu widget: a named menu that remembers the last item chosen.
 */
public class MenuTreeTable {

	private String nombre;

	private TreeItem ultimoItem;

	public MenuTreeTable(String nombre) {
		this.nombre = nombre;
	}

	public String getNombre() {
		return this.nombre;
	}

	public void ultimaAccion(TreeItem treeItem) {
		this.ultimoItem = treeItem;
	}
}
