/*
 * Checks how FuncionesMenu places menus in the screen cache from files served by ServidorEventos:
 * plain XML, a zip, a .dat tree turned into XML, DMF multifiles chosen by connection version, the
 * warning for a damaged DMF, and tree paths and option launching. The server folder is built once,
 * before all tests. Request counts and event lines are read from the standard output captured by
 * EntornoPrueba, and VariablesGlobales.B_GESTOR_DMF_MENUS is state shared between the DMF tests.
 */
package ralsaDex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.datisa.widgets.menu.MenuTreeTable;
import es.datisa.widgets.menu.utils.ItemOfTreeBean;
import es.datisa.widgets.menu.utils.NodoTreeBean;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import principal.Aplicacion;
import principal.CustomTreeItem;
import principal.EntornoPrueba;
import principal.LanzadorEventoServidor;
import principal.pantallas.conexiones.Conexion;
import variables.VariablesGlobales;

class FuncionesMenuTest {

	static File servidor;

	static String cache;

	static int puerto;

	@BeforeAll
	static void servidorConMenus() throws Exception {
		servidor = new File(EntornoPrueba.nuevoHome("menus"), "servidor");
		servidor.mkdirs();
		Files.writeString(new File(servidor, "menu.xml").toPath(), "<menu/>");
		// The entry sits in a subfolder, yet the test expects cache + "m.xml", so the folder
		// inside the zip is dropped on extraction.
		zip(new File(servidor, "m.zip"), "carpeta/m.xml", "<menu/>");
		// Traced against the expected XML, the fields are id;parent;text;option. Starting from
		// node 00001, only its descendants become nodes, so Ventas contains Facturas with option
		// 12. Principal itself and the other root 00004 are left out, and the "&" is escaped as
		// &amp;.
		Files.writeString(new File(servidor, "arbol.dat").toPath(),
				"00001;00000;Principal;\n00002;00001;Ventas;\n00003;00002;Facturas & abonos;12\n00004;00000;Otro;\n");
		zip(new File(servidor, "menus.dmf"), "principal.xml", "<menu/>");
		// Reading as ISO-8859-1 maps each byte to one char, and zip writes it back with the same
		// charset, so the inner menus.dmf entry equals the outer file byte for byte.
		zip(new File(servidor, "menus.dmf.zip"), "menus.dmf", new String(Files.readAllBytes(new File(servidor, "menus.dmf").toPath()), "ISO-8859-1"));
		zip(new File(servidor, "otros.dmf"), "otro.xml", "<menu/>");
		// This file is not a zip, so GestorDMF.checkDMF rejects it and the damaged-file warning is
		// shown.
		Files.writeString(new File(servidor, "roto.dmf").toPath(), "no es un zip");
		cache = Aplicacion.getInstante().getCachePantallas();
		puerto = EntornoPrueba.arrancarServidor(servidor);
		LanzadorEventoServidor.getInstante().conectar(new Conexion("localhost", puerto, "trunk"));
	}

	/**
	 * Writes a zip holding one entry, with the content encoded as ISO-8859-1.
	 */
	static void zip(File fichero, String entrada, String contenido) throws Exception {
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(fichero))) {
			zip.putNextEntry(new ZipEntry(entrada));
			zip.write(contenido.getBytes("ISO-8859-1"));
		}
	}

	static int veces(String texto) {
		// texto is used as a regex. The -1 limit keeps trailing empty strings, so a match at the
		// very end still counts; for example, "xAyA" split on "A" gives ["x","y",""], which counts
		// 2.
		return EntornoPrueba.salida().split(texto, -1).length - 1;
	}

	@Test
	void menuXmlSePideUnaVez() {
		// Called again with the same second argument "1", the method makes no new request, and the
		// count stays at 1. Called with "2", it requests the file again, and the count reaches 2.
		assertEquals(cache + "menu.xml", FuncionesMenu.situaFicheroMenuEnCache("menu.xml", "1"));
		assertTrue(new File(cache, "menu.xml").exists());
		FuncionesMenu.situaFicheroMenuEnCache("menu.xml", "1");
		assertEquals(1, veces("nombreFichero=menu.xml\t"));
		FuncionesMenu.situaFicheroMenuEnCache("menu.xml", "2");
		assertEquals(2, veces("nombreFichero=menu.xml\t"));
	}

	@Test
	void menuZipSeDescomprimeEnLaCache() {
		assertEquals(cache + "m.xml", FuncionesMenu.situaFicheroMenuEnCache("m.zip", "1"));
		assertTrue(new File(cache, "m.xml").exists());
	}

	@Test
	void menuDatSeTransformaDesdeElNodo1() throws Exception {
		// A name without an extension is fetched as arbol.dat, converted to arbol.xml, and the
		// .dat is deleted from the cache.
		assertEquals(cache + "arbol.xml", FuncionesMenu.situaFicheroMenuEnCache("arbol", "1"));
		assertFalse(new File(cache, "arbol.dat").exists());
		// Whitespace around line breaks is removed, so that only the structure and the escaping
		// are compared.
		String xml = Files.readString(new File(cache, "arbol.xml").toPath()).replaceAll("\\s*\n\\s*", "");
		assertTrue(xml.endsWith("<menu><nodo opcion=\"\" texto=\"Ventas\"><nodo opcion=\"12\" texto=\"Facturas &amp; abonos\"/></nodo></menu>"), xml);
	}

	@Test
	void menuDesdeDmfSegunVersion() {
		// With version trunk, the DMF is requested into the screen cache, then moved to the
		// multifiles folder, which removes it from the cache. The result is the bare file name,
		// and the DMF flag is set.
		Aplicacion.getInstante().setConexion(new Conexion("localhost", puerto, "trunk"));
		assertEquals("menus.dmf", FuncionesMenu.gestionarFicheroMenuDMF("menus.dmf:principal", "1"));
		assertTrue(VariablesGlobales.B_GESTOR_DMF_MENUS);
		assertTrue(new File(Aplicacion.getInstante().getMultifiles(), "menus.dmf").exists());
		assertTrue(EntornoPrueba.salida().contains("nombreFichero=menus.dmf\tdirectorio=" + cache + "\t"));
		assertFalse(new File(cache, "menus.dmf").exists());
		// otros.dmf has no principal entry, so the result falls back to a cache path with ".xml"
		// appended, and the flag is cleared.
		assertEquals(cache + "otros.dmf:principal.xml", FuncionesMenu.gestionarFicheroMenuDMF("otros.dmf:principal", "1"));
		assertFalse(VariablesGlobales.B_GESTOR_DMF_MENUS);

		// With version R5 the result and the flag are the same, and the file again ends up in the
		// multifiles folder.
		Aplicacion.getInstante().setConexion(new Conexion("localhost", puerto, "R5"));
		assertEquals("menus.dmf", FuncionesMenu.gestionarFicheroMenuDMF("menus.dmf:principal", "1"));
		assertTrue(VariablesGlobales.B_GESTOR_DMF_MENUS);
		assertTrue(new File(Aplicacion.getInstante().getMultifiles(), "menus.dmf").exists());
	}

	@Test
	void dmfDanhadoMuestraElAviso() throws Exception {
		Aplicacion.getInstante().setConexion(new Conexion("localhost", puerto, "trunk"));
		Display display = Display.getDefault();
		// SWT timers fire only while events are dispatched, that is, inside the modal warning's
		// loop. The task posts ESC down and up and schedules itself again every 500 ms, so the
		// warning is closed whenever it opens.
		Runnable cerrarAviso = new Runnable() {
			public void run() {
				Event tecla = new Event();
				tecla.type = SWT.KeyDown;
				tecla.keyCode = SWT.ESC;
				display.post(tecla);
				tecla.type = SWT.KeyUp;
				display.post(tecla);
				display.timerExec(500, this);
			}
		};
		display.timerExec(500, cerrarAviso);
		FuncionesMenu.gestionarFicheroMenuDMF("roto.dmf:principal", "1");
		// A delay of -1 cancels the rescheduling task once the call has returned.
		display.timerExec(-1, cerrarAviso);
		assertTrue(EntornoPrueba.salida().contains("El archivo multifile descargado contiene errores: roto.dmf"));
		assertFalse(VariablesGlobales.B_GESTOR_DMF_MENUS);
	}

	@Test
	void rutasYLanzamientoDeUnaOpcion() throws Exception {
		// A three-level tree A > B > C. The two calls build the same path with different
		// separators: " > " for getRutaTreeItem and " -> " for obtenerMigasPan.
		Tree arbol = new Tree(new Shell(Display.getDefault()), SWT.NONE);
		TreeItem a = new TreeItem(arbol, SWT.NONE);
		a.setText("A");
		TreeItem b = new TreeItem(a, SWT.NONE);
		b.setText("B");
		TreeItem c = new TreeItem(b, SWT.NONE);
		c.setText("C");
		c.setData(new NodoTreeBean("C"));
		assertEquals("A > B > C", FuncionesMenu.getRutaTreeItem(new CustomTreeItem(c)));
		assertEquals("A -> B -> C", FuncionesMenu.obtenerMigasPan(c));

		// With an ItemOfTreeBean holding option 7, lanzarMensajeMenu sends event id=8 with the
		// menu name, the screen v_inicio, the key and the option, and logs an INFO line with the
		// breadcrumb.
		c.setData(new ItemOfTreeBean("C", 7));
		FuncionesMenu.lanzarMensajeMenu(c, new MenuTreeTable("menuPrincipal"), "F5");
		assertTrue(EntornoPrueba.esperar(
				"id=8\tiniciaBucleComunicacion=true\tnombreCampo=menuPrincipal\tnombrePantalla=v_inicio\ttecla=F5\topcionSeleccionada=7\n"));
		assertTrue(EntornoPrueba.salida().contains("INFO;A -> B -> C;Entrando en opcion: 7"));
	}
}
