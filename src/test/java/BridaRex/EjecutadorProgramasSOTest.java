/*
 * The tests switch os.name with System.setProperty, which EjecutadorProgramasSO reads on each
 * call. The AfterEach puts back the value saved when the class loaded, so later tests see the real
 * system.
 */
package BridaRex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EjecutadorProgramasSOTest {

	static final String sistema = System.getProperty("os.name");

	@AfterEach
	void restaurarSistema() {
		System.setProperty("os.name", sistema);
	}

	@Test
	void enMacLaUrlVaAlNavegador() {
		PrintStream consola = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		// System.out is captured because the assertion below looks for the url and the parameters,
		// joined by a space, in what was printed; the finally block restores the console even when
		// the call fails.
		System.setOut(new PrintStream(salida, true));
		System.setProperty("os.name", "Mac OS X");
		try {
			assertFalse(EjecutadorProgramasSO.abrirConWebBrowser("http://localhost/informe", "a=1", false));
		} finally {
			System.setOut(consola);
		}
		assertTrue(salida.toString().contains("http://localhost/informe a=1"));
	}

	@Test
	void sinEjecutadorDevuelveFallo() {
		System.setProperty("os.name", "Linux");
		// A system whose name does not start with "Mac" gets no executor, so both calls return
		// true, the failure value.
		assertTrue(EjecutadorProgramasSO.abrirConWebBrowser("http://localhost/informe", null, false));
		assertTrue(EjecutadorProgramasSO.abrirPdf("informe.pdf"));
	}

	@Test
	void extensionTrasElUltimoPunto() {
		// With several dots only the text after the last one counts: "datos.2024.xls" gives "xls".
		assertEquals("xls", EjecutadorProgramasSO.obtenerExtension("datos.2024.xls"));
	}
}
