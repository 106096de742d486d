/*
 * Starts the client once, against a ServidorEventos server on a free port that serves a temporary
 * folder, then checks startup, the ping, file requests and failed startups. The tests share the
 * system properties set here, the Aplicacion and LanzadorEventoServidor singletons, and the
 * standard output that EntornoPrueba captures, which the assertions search for event lines. Each
 * failed startup runs in its own JVM, so its exit status can be read without ending the test JVM.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lanverex.TareaPing;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ralsaDex.FuncionesFicheros;
import registrosGlobales.RegistroFuentes;

class LanzadorTest {

	static File servidor;

	@BeforeAll
	static void arrancarCliente() throws Exception {
		File home = EntornoPrueba.nuevoHome("lanzador");
		servidor = new File(home, "servidor");
		servidor.mkdirs();
		Files.writeString(new File(servidor, "menu.xml").toPath(), "<menu/>");
		int puerto = EntornoPrueba.arrancarServidor(servidor);
		// These properties point the network monitor at the server's own listening port, so the
		// "[MONITOR RED] Latencia" line that the first test waits for can appear.
		System.setProperty("monitorRed.ip", "127.0.0.1");
		System.setProperty("monitorRed.puerto", String.valueOf(puerto));
		// Port 1 on loopback keeps the speed download on this machine; RedTest shows that an
		// unreachable URL gives -1.0 rather than an exception.
		System.setProperty("utilidadesRed.url", "http://127.0.0.1:1/1MB.zip");
		// Set after the properties, so the client started here reads the values above.
		Lanzador.main(new String[] { "localhost", String.valueOf(puerto) });
	}

	@Test
	void elArranqueConectaYPreparaElCliente() throws Exception {
		assertTrue(new File(Aplicacion.getInstante().getCachePantallas(), "v_inicio.xml").exists());
		assertNotNull(RegistroFuentes.getFuente("teclasRapidasFont"));
		assertNotNull(LanzadorEventoServidor.getInstante().getConectorCliente());
		assertTrue(EntornoPrueba.esperar("[MONITOR RED] Latencia"));
	}

	@Test
	void elPingSaleTrasElPeriodoSinMensajes() throws Exception {
		// With 300 as its period and no other traffic, the task sends a ping; the server prints
		// that event with id=30.
		TareaPing ping = new TareaPing(300);
		new Thread(ping).start();
		assertTrue(EntornoPrueba.esperar("Lanzamos evento de PING"));
		ping.cancelarMensajes();
		assertTrue(EntornoPrueba.salida().contains("\nid=30\n"));
		// Under 1000 after the ping shows that sending the ping resets the connector's idle clock.
		assertTrue(LanzadorEventoServidor.getInstante().getConectorCliente().getMilisegundosDesdeUltimoMensaje() < 1000);
	}

	@Test
	void unFicheroPedidoLlegaAlDirectorio() throws Exception {
		String cache = Aplicacion.getInstante().getCachePantallas();
		FuncionesFicheros.pedirFicheroServidor(cache, "menu.xml");
		assertEquals("<menu/>", Files.readString(new File(cache, "menu.xml").toPath()));
		// The printed event line shows that the request carries the target directory and
		// peticionPrevia=true, which makes the server send the length and then the bytes.
		assertTrue(EntornoPrueba.salida().contains("id=108\tnombreFichero=menu.xml\tdirectorio=" + cache + "\tpeticionPrevia=true"));

		// The server answers -1 for a file it lacks, so no file is created. The next request still
		// succeeds, so the connection stays usable after a -1.
		FuncionesFicheros.pedirFicheroServidor(cache, "no_existe.xml");
		assertFalse(new File(cache, "no_existe.xml").exists());
		FuncionesFicheros.pedirFicheroServidor(cache, "menu.xml");
		assertTrue(new File(cache, "menu.xml").exists());
	}

	@Test
	void unArranqueFallidoTerminaConErrorSinQuedarseColgado() throws Exception {
		// The socket behind this port is closed as soon as it is read, so connecting to it is
		// refused.
		int cerrado = EntornoPrueba.puertoLibre();
		// With no arguments the client exits with 1 and the usage text before any splash is shown,
		// so "Cerrando VentanaSplash" must be absent.
		String salida = arrancarAparte();
		assertTrue(salida.startsWith("exit=1\n"), salida);
		assertTrue(salida.contains("Uso: principal.Lanzador host port [versionRecursos]"), salida);
		assertFalse(salida.contains("Cerrando VentanaSplash"), salida);

		// With an unreachable server the exit code is also 1, but only after the splash has been
		// closed.
		salida = arrancarAparte("localhost", String.valueOf(cerrado));
		assertTrue(salida.startsWith("exit=1\n"), salida);
		assertTrue(salida.contains("No se puede conectar con el servidor localhost:" + cerrado), salida);
		assertTrue(salida.contains("Cerrando VentanaSplash"), salida);
	}

	/**
	 * Runs the client in its own JVM and returns "exit=N" and what it printed; "colgado" if it hangs.
	 */
	private static String arrancarAparte(String... argumentos) throws Exception {
		// A home folder separate from the other tests. The child's standard error is merged into
		// salida.txt, and the child uses the same java binary and class path as the test JVM.
		File home = new File("home-lanzador-aparte").getAbsoluteFile();
		File salida = new File(home, "salida.txt");
		home.mkdirs();
		ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Duser.home=" + home, "-cp", System.getProperty("java.class.path"), "principal.Lanzador");
		pb.command().addAll(List.of(argumentos));
		Process proceso = pb.redirectErrorStream(true).redirectOutput(salida).start();
		// destroyForcibly().waitFor() runs in both cases, so a hung child never outlives the test.
		// The exit value is reported only when the child ended by itself within the 60 seconds.
		boolean terminado = proceso.waitFor(60, TimeUnit.SECONDS);
		proceso.destroyForcibly().waitFor();
		return (terminado ? "exit=" + proceso.exitValue() : "colgado") + "\n" + Files.readString(salida.toPath());
	}
}
