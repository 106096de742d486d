package ralsaDex;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.Optional;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.logging.log4j.Logger;

import principal.Evento;

import utils.LogDatisa;

/**
 * File and folder helpers of the client. Failures are logged, except where the caller handles
 * IOException.
 */
public class FuncionesFicheros {

	/**
	 * A resource of the classpath, or null when there is none.
	 */
	public static InputStream getInputStreamFromFile(String nombre) {
		return FuncionesFicheros.class.getClassLoader().getResourceAsStream(nombre);
	}

	/**
	 * Writes the stream into the file, replacing it, and closes the stream.
	 */
	public static void copiarFichero(InputStream fuente, String destino) {
		try (InputStream entrada = fuente) {
			Files.copy(entrada, new File(destino).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			LogDatisa.getLoggerAplicacion().error("Error al copiar el fichero " + destino, e);
		}
	}

	public static void copiarFicheroFast(String origen, String destino) {
		try {
			Files.copy(new File(origen).toPath(), new File(destino).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			LogDatisa.getLoggerAplicacion().error("Error al copiar el fichero " + origen + " a " + destino, e);
		}
	}

	/**
	 * Copies the tree below origen into destino, which must exist.
	 */
	public static void copyDirectory(File origen, File destino) throws IOException {
		for (File fichero : origen.listFiles()) {
			File copia = new File(destino, fichero.getName());
			if (fichero.isDirectory()) {
				copia.mkdir();
				copyDirectory(fichero, copia);
			} else {
				Files.copy(fichero.toPath(), copia.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/**
	 * Deletes the folder and everything below it; true when the folder is gone.
	 */
	public static boolean deleteDirectory(File directorio) {
		clearFolder(directorio.getPath());
		return directorio.delete();
	}

	public static void createFolderIfNotExists(String ruta, Logger logger) {
		File carpeta = new File(ruta);
		if (!carpeta.exists() && !carpeta.mkdirs()) {
			logger.error("No se pudo crear la carpeta " + ruta);
		}
	}

	/**
	 * Deletes everything inside the folder and keeps the folder.
	 */
	public static void clearFolder(String ruta) {
		File[] contenido = new File(ruta).listFiles();
		if (contenido != null) {
			for (File fichero : contenido) {
				deleteDirectory(fichero);
			}
		}
	}

	public static boolean existeFile(String ruta) {
		return new File(ruta).exists();
	}

	public static void eliminaFile(String ruta) {
		new File(ruta).delete();
	}

	/**
	 * Unpacks directorio/nombreZip into directorio, keeping the folders of the zip.
	 */
	public static void descomprimirFicheroZIP(String directorio, String nombreZip) {
		descomprimir(new File(directorio, nombreZip), new File(directorio), false);
	}

	/**
	 * Unpacks every file of the zip straight into destino, without the zip's folders. No caller
	 * gives the two Optionals a value, and they change nothing.
	 */
	public static void descomprimirFicheroZipSinDirectorios(String ficheroZip, String destino,
			Optional<String> opcion1, Optional<String> opcion2) {
		descomprimir(new File(ficheroZip), new File(destino), true);
	}

	private static void descomprimir(File ficheroZip, File destino, boolean sinDirectorios) {
		try (ZipFile zip = new ZipFile(ficheroZip)) {
			Enumeration<? extends ZipEntry> entradas = zip.entries();
			while (entradas.hasMoreElements()) {
				ZipEntry entrada = entradas.nextElement();
				if (entrada.isDirectory()) {
					continue;
				}
				File fichero = sinDirectorios ? new File(destino, new File(entrada.getName()).getName())
						: new File(destino, entrada.getName());
				fichero.getParentFile().mkdirs();
				try (InputStream contenido = zip.getInputStream(entrada)) {
					Files.copy(contenido, fichero.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (IOException e) {
			LogDatisa.getLoggerAplicacion().error("Error al descomprimir el fichero " + ficheroZip, e);
		}
	}

	/**
	 * Asks the server for the file with event 108; it arrives in directorio before this returns.
	 */
	public static void pedirFicheroServidor(String directorio, String fichero) {
		Evento evento = new Evento();
		evento.setNombreFichero(fichero);
		evento.setDirectorio(directorio);
		evento.setPeticionPrevia(true);
		evento.setId(108);
		evento.lanzar();
	}
}
