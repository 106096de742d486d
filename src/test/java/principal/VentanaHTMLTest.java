/*
 * Checks that the HTML windows launch the GenericBrowser executable with the expected arguments
 * and report their closing. A substitute executable is copied into ../lib beside the classes
 * folder for the whole class, and the client is connected to the event server, so the close event
 * of the BI window shows up in the captured output.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import principal.pantallas.conexiones.Conexion;
import ralsaDex.FuncionesFicheros;

class VentanaHTMLTest {

	/** Where VentanaHTML looks for the browser: ../lib beside the classes folder. */
	static final File lib = new File("../lib").getAbsoluteFile();

	static final File navegador = new File(lib, "GenericBrowser/GenericBrowser.exe");

	@BeforeAll
	static void instalarNavegador() throws Exception {
		navegador.getParentFile().mkdirs();
		// The test reads GenericBrowser.log beside the executable to learn the arguments that the
		// copied program was given.
		Files.copy(new File("../stubs/GenericBrowser.exe").toPath(), navegador.toPath(), StandardCopyOption.REPLACE_EXISTING);
		EntornoPrueba.nuevoHome("ventanaHTML");
		// The served folder does not matter here; only the printed event lines are checked.
		int puerto = EntornoPrueba.arrancarServidor(new File("."));
		LanzadorEventoServidor.getInstante().conectar(new Conexion("localhost", puerto, ""));
	}

	@AfterAll
	static void quitarNavegador() {
		// This removes the whole ../lib folder, not only the browser.
		FuncionesFicheros.deleteDirectory(lib);
	}

	@Test
	void ventanaGenericaLanzaElNavegadorYRegistraElCierre() throws Exception {
		// The log and the closing message are checked right after ejecutar() without waiting, so
		// ejecutar() must return only once the browser process has finished.
		new VentanaHTMLGenerica("http://localhost/ayuda", "Ayuda en línea").ejecutar();
		assertEquals("-m -u http://localhost/ayuda -lt Cargando... -t Ayuda en línea\n",
				Files.readString(new File(navegador.getParentFile(), "GenericBrowser.log").toPath()));
		assertTrue(EntornoPrueba.salida().contains("Ventana genérica cerrada para la URL: http://localhost/ayuda"));
	}

	@Test
	void ventanaBICierraLaSesionEnElServidor() throws Exception {
		new VentanaHTMLBI("http://localhost/bi", "BI").ejecutar();
		// Closing the BI window sends an abrirVentanaWeb order whose param is cerrarSesionBI;
		// esperar is used because this event arrives asynchronously.
		assertTrue(EntornoPrueba.esperar("id=200\tidOrden=abrirVentanaWeb\tparam=cerrarSesionBI\tiniciaBucleComunicacion=true\n"));
	}
}
