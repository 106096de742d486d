package registrosGlobales;

import java.util.HashMap;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

/**
 * Fonts of the client, made on the default Display and kept by name.
 */
public class RegistroFuentes {

	private static final HashMap<String, Font> fuentes = new HashMap<String, Font>();

	public static void agregarFuente(String nombre, String familia, int tamanho, int estilo) {
		fuentes.put(nombre, new Font(Display.getDefault(), familia, tamanho, estilo));
	}

	public static Font getFuente(String nombre) {
		return fuentes.get(nombre);
	}
}
