/*
 * main runs on the starting thread in a fixed order: splash, the Aplicacion singleton, a Conexion
 * from the arguments, the device list, the appearance, and then the server connection. The ping
 * and network monitor threads start only after the connection succeeds, and the splash is closed
 * on both the failure path and the success path.
 */
package principal;

import impresoras.comun.DispositivosXML;

import java.io.IOException;

import lanverex.TareaPing;

import org.eclipse.swt.SWT;

import principal.pantallas.apariencias.Apariencia;
import principal.pantallas.conexiones.Conexion;

import utils.LogDatisa;

/**
 * Start of the client: {@code Lanzador host port [versionRecursos]}. It prepares the home folder,
 * connects to the application server and leaves the ping and the network monitor running.
 */
public class Lanzador {

	public static void main(String[] args) throws Exception {
		// With fewer than two arguments the process ends with status 1 before the splash is shown.
		if (args.length < 2) {
			System.err.println("Uso: principal.Lanzador host port [versionRecursos]");
			System.exit(1);
		}
		VentanaSplash.splash(Lanzador.class.getResource("/splash.png"));
		Aplicacion aplicacion = Aplicacion.getInstante();
		// The port goes through Integer.parseInt, so a port that is not a number ends main with a
		// NumberFormatException.
		Conexion conexion = new Conexion(args[0], Integer.parseInt(args[1]), args.length > 2 ? args[2] : "");
		aplicacion.setConexion(conexion);
		Aplicacion.dispositivos = new DispositivosXML(aplicacion.getRutaHome() + "dispositivos.xml");
		aplicacion.establecerApariencia(new Apariencia("Sans", 10, SWT.NORMAL));
		try {
			LanzadorEventoServidor.getInstante().conectar(conexion);
		} catch (IOException e) {
			LogDatisa.getLoggerAplicacion().error("No se puede conectar con el servidor " + conexion.getHost() + ":" + conexion.getPuerto(), e);
			VentanaSplash.disposeSplash();
			System.exit(1);
		}
		// milisegundosPing must be in Aplicacion's parameters; Long.parseLong throws when it is
		// missing or not a number.
		new Thread(new TareaPing(Long.parseLong(aplicacion.getParametro().getProperty("milisegundosPing")))).start();
		new Thread(new MonitorEstabilidadRed()).start();
		VentanaSplash.disposeSplash();
	}
}
