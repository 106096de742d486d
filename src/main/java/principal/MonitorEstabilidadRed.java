package principal;

import java.net.InetSocketAddress;
import java.net.Socket;

import utils.LogDatisa;

public class MonitorEstabilidadRed implements Runnable {

    /**
     * Volatile so a cancelar() call from another thread is seen by the loop. The flag is only
     * checked between rounds, so stopping can take up to the 10 s sleep plus the 3 s connect
     * timeout.
     */
    private volatile boolean salir = false;
    
    // Configuración: comprobación cada 10 segundos
    private final int intervaloMilisegundos = 10000; 
    private final int timeoutMilisegundos = 3000; // Si tarda más de 3s, lo consideramos fallo
    private final String ipDestino = System.getProperty("monitorRed.ip", "8.8.8.8"); // Google DNS
    private final int puertoDestino = Integer.getInteger("monitorRed.puerto", 53); // Puerto DNS

    public void cancelar() {
        this.salir = true;
    }

    @Override
    public void run() {
        LogDatisa.getLoggerAplicacion().warn("Iniciando hilo de monitorización de estabilidad de red (Ping a " + ipDestino + ")");

        while (!salir) {
            // Medir latencia
            long latencia = medirLatencia(ipDestino, puertoDestino);

            // -1 is the failure value from medirLatencia. Anything over 200 ms is logged as a
            // slowdown; 200 ms or less counts as normal.
            if (latencia == -1) {
                // Fallo de conexión
                LogDatisa.getLoggerAplicacion().warn("[MONITOR RED] Estado: TIMEOUT - Microcorte o pérdida de conexión detectada.");
            } else if (latencia > 200) {
                // Conexión lenta
                LogDatisa.getLoggerAplicacion().warn("[MONITOR RED] PICO DE LENTITUD: " + latencia + " ms");
            } else {
                // Conexión correcta
                LogDatisa.getLoggerAplicacion().info("[MONITOR RED] Latencia: " + latencia + " ms");
            }

            try {
                Thread.sleep(intervaloMilisegundos);
            } catch (InterruptedException e) {
                // Interrupción limpia
                salir = true;
            }
        }
        LogDatisa.getLoggerAplicacion().warn("Hilo de monitorización de red detenido.");
    }

    /**
     * Intenta abrir un socket TCP a la IP destino y mide lo que tarda en conectar.
     * @return Tiempo en ms o -1 si falla.
     */
    private long medirLatencia(String ip, int puerto) {
        // This times only the TCP connect to an IP literal, so no name lookup is included.
        long tiempoInicio = System.currentTimeMillis();
        // try-with-resources closes the socket on both success and failure.
        try (Socket socket = new Socket()) {
            // Intentamos conectar con timeout
            socket.connect(new InetSocketAddress(ip, puerto), timeoutMilisegundos);
            return System.currentTimeMillis() - tiempoInicio;
        } catch (Exception ex) {
            return -1; // Fallo
        }
    }
}
