/*
 * Checks how zensaNix's ApplicationTest expands a JSON plan into test runs, one run per
 * configuration and option, with an ordering that depends on the test type. It also checks how
 * comparative runs redirect output files, the results mail sent over SMTP to a GreenMail server,
 * and regex-based file listing. Plans, compared files and output folders are written into the
 * working directory.
 */
package zensaNix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.Test;

import zensaNix.ApplicationTest.ApplicationTest;
import zensaNix.Modelo.Configuracion;

class ZensaNixTest {

	/**
	 * The text lacks its closing brace: pruebas appends "}", while correo writes its own plan,
	 * which has a configuracionEmail. The plan has two configurations, and two applications with 2
	 * and 1 options.
	 */
	static final String PLAN = "{\"configuraciones\": ["
			+ "{\"configuracion\": \"A\", \"conexion\": \"c1\", \"usuario\": \"u\", \"password\": \"p\", \"empresa\": \"E1\"},"
			+ "{\"configuracion\": \"B\", \"conexion\": \"c2\", \"usuario\": \"v\", \"password\": \"q\", \"empresa\": \"E2\", \"tiempoMaximoPorOpcion\": 30}],"
			+ "\"aplicaciones\": ["
			+ "{\"aplicacion\": \"AB\", \"descripcion\": \"Ventas\", \"opciones\": ["
			+ "{\"numero\": 5, \"parametros\": \";entrada.txt;salidas\\\\resultado.txt\"},"
			+ "{\"numero\": 6, \"parametros\": \";salida.txt\", \"tiempoMaximoEstaOpcion\": 45}]},"
			+ "{\"aplicacion\": \"CD\", \"descripcion\": \"Compras\", \"opciones\": [{\"numero\": 1, \"parametros\": \"\"}]}]";

	static List<String> pruebas(String tipo) throws Exception {
		ApplicationTest test = new ApplicationTest().buildSettings(new ByteArrayInputStream((PLAN + "}").getBytes(StandardCharsets.UTF_8)));
		test.getTareas().setTipoDeTest(tipo);
		// Each planned test is rendered as "conexion parametros tiempo", so the whole list can be
		// compared in one assertion.
		return test.generarTests().stream().map(p -> p.getConexion() + " " + p.getParametros() + " " + p.getTiempo())
				.collect(Collectors.toList());
	}

	@Test
	void testsSegunElTipo() throws Exception {
		// In "completo" mode, all options are listed for each configuration in turn. The
		// parameters are "/U" user:password, "/E" company, and "/F" application, number and option
		// parameters. The time is the option's tiempoMaximoEstaOpcion if present (AB6 → 45),
		// otherwise the configuration's tiempoMaximoPorOpcion (B → 30), otherwise 20 (A → 20).
		assertEquals(List.of("c1 /Uu:p /EE1 /FAB5;entrada.txt;salidas\\resultado.txt 20", "c1 /Uu:p /EE1 /FAB6;salida.txt 45",
				"c1 /Uu:p /EE1 /FCD1 20", "c2 /Uv:q /EE2 /FAB5;entrada.txt;salidas\\resultado.txt 30",
				"c2 /Uv:q /EE2 /FAB6;salida.txt 45", "c2 /Uv:q /EE2 /FCD1 30"), pruebas("completo"));
		assertEquals(List.of("c1 /Uu:p /EE1 /FAB5;entrada.txt;salidas\\resultado.txt 20", "c1 /Uu:p /EE1 /FAB6;salida.txt 45",
				"c1 /Uu:p /EE1 /FCD1 20"), pruebas("primera_configuracion"));
		// An unknown test type plans no tests at all.
		assertEquals(List.of(), pruebas("desconocido"));
	}

	@Test
	void comparativoLlevaCadaFicheroALaCarpetaDeSuConexion() throws Exception {
		// In comparative mode, the order is option by option, with the configurations alternating,
		// and the time is 0. The last parameter field gets the connection's folder inserted:
		// "salidas\resultado.txt" becomes "salidas\c1\resultado.txt", and "salida.txt" becomes
		// "c1\salida.txt". Only the first four entries, those of AB, are checked.
		assertEquals(List.of("c1 /Uu:p /EE1 /FAB5;entrada.txt;salidas\\c1\\resultado.txt 0",
				"c2 /Uv:q /EE2 /FAB5;entrada.txt;salidas\\c2\\resultado.txt 0", "c1 /Uu:p /EE1 /FAB6;c1\\salida.txt 0",
				"c2 /Uv:q /EE2 /FAB6;c2\\salida.txt 0"), pruebas("comparativo").subList(0, 4));
		// Planning also creates the connection's output folder, checked here with the same
		// backslash path.
		assertTrue(new File("salidas\\c1\\").isDirectory());
	}

	@Test
	void lasComprobacionesSeEnvianPorCorreo() throws Exception {
		// "1234" and "abcd" have the same length, and "abc" is shorter. The comparison with
		// igual.txt succeeds even though its bytes differ, while distinto.txt fails.
		Files.writeString(new File("esperado.txt").toPath(), "1234");
		Files.writeString(new File("igual.txt").toPath(), "abcd");
		Files.writeString(new File("distinto.txt").toPath(), "abc");
		// The server listens on ServerSetupTest.SMTP's port, the same port that correo writes into
		// the plan, and it is stopped in finally even when an assertion fails.
		GreenMail servidor = new GreenMail(ServerSetupTest.SMTP);
		servidor.start();
		try {
			assertEquals("Tests completados con errores", correo(servidor, "distinto.txt", 0));
			assertEquals("Tests completados con exito", correo(servidor, "igual.txt", 1));
			MimeMessage mensaje = servidor.getReceivedMessages()[1];
			assertTrue(mensaje.getSubject().startsWith("Resultados de Prueba ERP Test"));
			assertTrue(GreenMailUtil.getBody(mensaje).contains("filename=zensaNix.log"));
		} finally {
			servidor.stop();
		}
	}

	/** Runs zensaNix with one checked option and returns the text of the mail it sent. */
	static String correo(GreenMail servidor, String actual, int indice) throws Exception {
		File plan = new File("plan.json");
		// The plan has one configuration and one checked option, AB1. metodo_identificacion
		// "ninguno" sends without logging in, and the results go to equipo@local.
		Files.writeString(plan.toPath(), "{\"configuraciones\": [{\"conexion\": \"c1\"}], \"aplicaciones\": [{\"aplicacion\": \"AB\", "
				+ "\"opciones\": [{\"numero\": 1, \"comprobarFicheros\": {\"ficheroEsperado\": \"esperado.txt\", \"ficheroActual\": \""
				+ actual + "\"}}]}], \"configuracionEmail\": {\"mail.smtp.host\": \"127.0.0.1\", \"mail.smtp.port\": \""
				+ ServerSetupTest.SMTP.getPort() + "\", \"mail.smtp.user\": \"zensanix@local\", \"metodo_identificacion\": \"ninguno\", "
				+ "\"notificarResultadosA\": \"equipo@local\"}}");
		ZensaNix.main(new String[] { plan.getPath() });
		// Received messages pile up across calls, so after run n (counting from 0) there must be n
		// + 1 messages.
		assertTrue(servidor.waitForIncomingEmail(5000, indice + 1));
		// The message is multipart; body part 0 is the text, and later parts hold attachments such
		// as zensaNix.log.
		return ((MimeMultipart) servidor.getReceivedMessages()[indice].getContent()).getBodyPart(0)
				.getContent().toString();
	}

	@Test
	void ficherosPorExpresionRegular() throws Exception {
		File carpeta = new File("listado");
		carpeta.mkdirs();
		Files.writeString(new File(carpeta, "a.txt").toPath(), "");
		Files.writeString(new File(carpeta, "b.log").toPath(), "");
		// The regex is matched against file names, so ".*\.txt" keeps a.txt and leaves out b.log.
		File[] encontrados = Configuracion.listFilesMatching(carpeta, ".*\\.txt");
		assertEquals(1, encontrados.length);
		assertEquals("a.txt", encontrados[0].getName());
	}
}
