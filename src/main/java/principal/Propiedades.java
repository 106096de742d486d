/*
 * Loads the named classpath resource into itself during construction, so the object can be used as
 * a Properties at once; a read error is logged and leaves it holding whatever was read before the
 * error.
 */
package principal;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import ralsaDex.FuncionesFicheros;

import utils.LogDatisa;

/**
 * A properties file read from the classpath.
 */
public class Propiedades extends Properties {

	private static final long serialVersionUID = 1L;

	public Propiedades(String nombreFichero) {
		try (InputStream entrada = FuncionesFicheros.getInputStreamFromFile(nombreFichero)) {
			this.load(entrada);
		} catch (IOException e) {
			LogDatisa.getLoggerAplicacion().error("Error al leer el fichero de propiedades " + nombreFichero);
		}
	}
}
