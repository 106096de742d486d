/*
 * Checks that FuncionesCorreo.enviarAdjunto runs dmail.exe from the utilities cache with the
 * expected flags, that heavy output from dmail.exe does not stall it, and that it asks the server
 * for dmail.exe when the file is absent. os.name is set to Windows so the code takes its Windows
 * path, and it is restored after the class.
 */
package ralsaDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import principal.Aplicacion;
import principal.EntornoPrueba;
import principal.LanzadorEventoServidor;
import principal.pantallas.conexiones.Conexion;

class FuncionesCorreoTest {

	static final String sistema = System.getProperty("os.name");

	static File utilidades;

	@BeforeAll
	static void enWindowsConServidor() throws Exception {
		EntornoPrueba.nuevoHome("correo");
		utilidades = new File(Aplicacion.getInstante().getCacheUtilidades());
		// The ../stubs folder is served, so the request in sinDmailSePideAlServidor can be
		// answered with a dmail.exe.
		int puerto = EntornoPrueba.arrancarServidor(new File("../stubs"));
		LanzadorEventoServidor.getInstante().conectar(new Conexion("localhost", puerto, ""));
		// The JDK's sockets and processes read os.name when first used, so both start before it changes.
		new ProcessBuilder("true").start().waitFor();
		System.setProperty("os.name", "Windows 10");
	}

	@AfterAll
	static void restaurarSistema() {
		System.setProperty("os.name", sistema);
	}

	@Test
	void dmailRecibeLosParametros() throws Exception {
		Files.copy(new File("../stubs/dmail.exe").toPath(), new File(utilidades, "dmail.exe").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		// The expected log shows the order of the flags: from after -f, recipient after -t,
		// attachment after -a, body after -b and subject after -s, after a leading -n.
		FuncionesCorreo.enviarAdjunto("a@local", "b@local", "Hola", "Informe", "/tmp/informe.pdf");
		assertEquals("-n -f a@local -t b@local -a /tmp/informe.pdf -b Hola -s Informe\n",
				Files.readString(new File(utilidades, "dmail.log").toPath()));
	}

	@Test
	void unaSalidaLargaNoBloqueaElEnvio() throws Exception {
		File dmail = new File(utilidades, "dmail.exe");
		// The script writes 1,000,000 bytes to its standard output. If enviarAdjunto did not read
		// that output, the pipe would fill, the child would block, and the 20-second timeout would
		// fail the test.
		Files.writeString(dmail.toPath(), "#!/bin/sh\nhead -c 1000000 /dev/zero\n");
		dmail.setExecutable(true);
		assertTimeoutPreemptively(Duration.ofSeconds(20),
				() -> FuncionesCorreo.enviarAdjunto("a@local", "b@local", null, null, "/tmp/informe.pdf"));
	}

	@Test
	void sinDmailSePideAlServidor() throws Exception {
		// Without the executable, the call requests dmail.exe from the server (event id=108),
		// writes it into the utilities cache and goes on, even with a null sender, body and
		// subject.
		new File(utilidades, "dmail.exe").delete();
		FuncionesCorreo.enviarAdjunto(null, "b@local", null, null, "/tmp/informe.pdf");
		assertTrue(EntornoPrueba.salida().contains("id=108\tnombreFichero=dmail.exe"));
		assertTrue(new File(utilidades, "dmail.exe").exists());
	}
}
