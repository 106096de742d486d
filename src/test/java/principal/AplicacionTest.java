/*
 * The tests share one Aplicacion singleton and one home prepared once in BeforeAll, so each test
 * runs against the state the first getInstante left. The tests also change that shared state
 * through setConexion, dispositivos and establecerApariencia.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import impresoras.comun.DispositivosXML;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import principal.pantallas.apariencias.Apariencia;
import principal.pantallas.conexiones.Conexion;
import registrosGlobales.RegistroFuentes;

class AplicacionTest {

	static File home;

	static String rutaHome;

	@BeforeAll
	static void homeConVer11() throws Exception {
		// The old ver11 layout is built before Aplicacion.getInstante is first called here, so the
		// home preparation it triggers finds these folders to migrate.
		home = EntornoPrueba.nuevoHome("aplicacion");
		File ver11 = new File(home, ".cliente/ver11");
		new File(ver11, "cache_pant").mkdirs();
		new File(ver11, "tempPdfs").mkdirs();
		Files.writeString(new File(ver11, "cache_pant/pantalla.xml").toPath(), "<pantalla/>");
		Files.writeString(new File(ver11, "tempPdfs/viejo.pdf").toPath(), "pdf");
		rutaHome = Aplicacion.getInstante().getRutaHome();
	}

	@Test
	void elHomeSeCreaMigraYLimpia() {
		// The home ends in a slash, which is why the other expected paths are built by plain
		// concatenation onto rutaHome.
		assertEquals(home + "/.cliente/Datos/", rutaHome);
		assertFalse(new File(home, ".cliente/ver11").exists());
		for (String carpeta : new String[] { "cache_impre", "cache_grids", "fuentes", "cache_utilidades", "menuRapido",
				"tempadjuntos", "plantillas", "graficas", "grids", "multifiles", "busquedas", "tempXlss", "tempEtiquetas" }) {
			assertTrue(new File(rutaHome, carpeta).isDirectory(), carpeta);
		}
		// The screen cache from ver11 is carried over, next to the v_inicio.xml the client adds.
		assertTrue(new File(rutaHome, "cache_pant/pantalla.xml").exists());
		assertTrue(new File(rutaHome, "cache_pant/v_inicio.xml").exists());
		// tempPdfs is emptied rather than carried over, so viejo.pdf must be gone.
		assertEquals(0, new File(rutaHome, "tempPdfs").list().length);
	}

	@Test
	void multifilesPorVersionDeRecursos() {
		Aplicacion aplicacion = Aplicacion.getInstante();
		// getMultifiles depends on the connection set at the time of the call, so setConexion
		// changes the result without a new instance.
		aplicacion.setConexion(new Conexion("localhost", 1, ""));
		assertEquals(rutaHome + "multifiles", aplicacion.getMultifiles());
		aplicacion.setConexion(new Conexion("localhost", 1, "R5"));
		assertEquals(rutaHome + "multifiles/R5", aplicacion.getMultifiles());
		assertEquals(rutaHome + "busquedas/busquedas.dmf", aplicacion.getFicheroBusquedas());
	}

	@Test
	void impresorasDelXmlDeDispositivos() throws Exception {
		// No dispositivos.xml exists yet, so the list holds only "Previsualizar".
		Aplicacion.dispositivos = new DispositivosXML(rutaHome + "dispositivos.xml");
		assertEquals(List.of("Previsualizar"), Aplicacion.getInstante().getListaImpresoras());

		Files.writeString(new File(rutaHome, "dispositivos.xml").toPath(), "<Dispositivos>"
				+ "<Dispositivo tipo=\"Impresora (gráfica)\" descripcion=\"Laser\"/>"
				+ "<Dispositivo tipo=\"Impresora (texto)\" descripcion=\"Matricial\"/></Dispositivos>");
		Aplicacion.dispositivos = new DispositivosXML(rutaHome + "dispositivos.xml");
		// Only the "Impresora (gráfica)" device is added; the text printer "Matricial" is left
		// out, and "Previsualizar" stays first.
		assertEquals(List.of("Previsualizar", "Laser"), Aplicacion.getInstante().getListaImpresoras());
	}

	@Test
	void aparienciaRegistraLasFuentes() {
		// Fonts are registered by name in the global RegistroFuentes; teclasRapidasFont takes the
		// same size and adds bold to the given style, so ITALIC becomes ITALIC | BOLD.
		Aplicacion.getInstante().establecerApariencia(new Apariencia("Sans", 12, SWT.ITALIC));
		FontData apariencia = RegistroFuentes.getFuente("fuenteApariencia").getFontData()[0];
		FontData teclas = RegistroFuentes.getFuente("teclasRapidasFont").getFontData()[0];
		assertEquals(12, apariencia.getHeight());
		assertEquals(SWT.ITALIC, apariencia.getStyle());
		assertEquals(12, teclas.getHeight());
		assertEquals(SWT.ITALIC | SWT.BOLD, teclas.getStyle());
	}
}
