/*
 * Checks UtilidadesRed's download speed and MonitorEstabilidadRed's latency against local
 * endpoints, which are chosen through the system properties the two classes read.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

class RedTest {

	@Test
	void velocidadContraUnServidorLocal() throws Exception {
		// Port 0 makes the server take an ephemeral port. It serves 1 MiB of zero bytes, enough
		// for a measurable speed above 0; after stop(0) the same URL fails, and the measure
		// returns -1.0.
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		servidor.createContext("/1MB.zip", intercambio -> {
			intercambio.sendResponseHeaders(200, 1024 * 1024);
			intercambio.getResponseBody().write(new byte[1024 * 1024]);
			intercambio.close();
		});
		servidor.start();
		int puerto = servidor.getAddress().getPort();
		System.setProperty("utilidadesRed.url", "http://127.0.0.1:" + puerto + "/1MB.zip");
		assertTrue(UtilidadesRed.medirVelocidadNativa() > 0);
		servidor.stop(0);
		assertEquals(-1.0, UtilidadesRed.medirVelocidadNativa());
	}

	@Test
	void elMonitorMideLatenciaYTimeout() throws Exception {
		int puertoCerrado;
		// While this socket is open its backlog accepts the monitor's connection, so a latency is
		// printed. After the try block closes it, the same port refuses connections, and a new
		// monitor reports the TIMEOUT state.
		try (ServerSocket abierto = new ServerSocket(0)) {
			puertoCerrado = abierto.getLocalPort();
			System.setProperty("monitorRed.ip", "127.0.0.1");
			System.setProperty("monitorRed.puerto", String.valueOf(puertoCerrado));
			MonitorEstabilidadRed monitor = new MonitorEstabilidadRed();
			new Thread(monitor).start();
			assertTrue(EntornoPrueba.esperar("[MONITOR RED] Latencia: "));
			monitor.cancelar();
		}
		MonitorEstabilidadRed monitor = new MonitorEstabilidadRed();
		new Thread(monitor).start();
		assertTrue(EntornoPrueba.esperar("[MONITOR RED] Estado: TIMEOUT"));
		monitor.cancelar();
	}
}
