package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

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
		System.setProperty("monitorRed.ip", "127.0.0.1");
		System.setProperty("monitorRed.puerto", String.valueOf(puerto));
		System.setProperty("utilidadesRed.url", "http://127.0.0.1:1/1MB.zip");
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
		TareaPing ping = new TareaPing(300);
		new Thread(ping).start();
		assertTrue(EntornoPrueba.esperar("Lanzamos evento de PING"));
		ping.cancelarMensajes();
		assertTrue(EntornoPrueba.salida().contains("\nid=30\n"));
		assertTrue(LanzadorEventoServidor.getInstante().getConectorCliente().getMilisegundosDesdeUltimoMensaje() < 1000);
	}

	@Test
	void unFicheroPedidoLlegaAlDirectorio() throws Exception {
		String cache = Aplicacion.getInstante().getCachePantallas();
		FuncionesFicheros.pedirFicheroServidor(cache, "menu.xml");
		assertEquals("<menu/>", Files.readString(new File(cache, "menu.xml").toPath()));
		assertTrue(EntornoPrueba.salida().contains("id=108\tnombreFichero=menu.xml\tdirectorio=" + cache + "\tpeticionPrevia=true"));

		FuncionesFicheros.pedirFicheroServidor(cache, "no_existe.xml");
		assertFalse(new File(cache, "no_existe.xml").exists());
		FuncionesFicheros.pedirFicheroServidor(cache, "menu.xml");
		assertTrue(new File(cache, "menu.xml").exists());
	}
}
