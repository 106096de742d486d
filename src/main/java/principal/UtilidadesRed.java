package principal;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Clase de utilidades para pruebas de conectividad sin dependencias externas.
 * Utiliza URLConnection para estimar el ancho de banda del cliente
 * descargando un fichero de referencia (1MB).
 */
public class UtilidadesRed {

    /**
     * Descarga un fichero de 1MB desde un servidor de pruebas y calcula la velocidad neta en Mbps.
     * @return double con la velocidad en Mbps, o -1.0 si falla
     */
    public static double medirVelocidadNativa() {
        // Archivo estático de 1MB
        String urlTest = System.getProperty("utilidadesRed.url", "http://speedtest.tele2.net/1MB.zip");
        // 1024 * 1024 * 8 = 8,388,608 bits. The result assumes the whole file arrived, because the
        // bytes actually read are not counted.
        long tamañoBits = 1024 * 1024 * 8; 

        try {
            URL url = new URL(urlTest);
            URLConnection conexion = url.openConnection();
            
            // Evitar que Java use caché para forzar la descarga real
            conexion.setUseCaches(false);
            conexion.setConnectTimeout(3000);
            conexion.setReadTimeout(5000);

            // The clock starts before getInputStream, so connection setup and response headers
            // count toward the time.
            long tiempoInicio = System.currentTimeMillis();

            // Descarga leyendo el stream completo
            try (InputStream is = conexion.getInputStream()) {
                byte[] buffer = new byte[8192]; // Buffer de 8KB
                while (is.read(buffer) != -1) {
                    // Leemos y descartamos (solo nos importa medir el tiempo)
                }
            }

            long tiempoTotalMs = System.currentTimeMillis() - tiempoInicio;

            // Avoids dividing by zero when the download finishes within the clock's resolution. It
            // returns the same -1.0 as a failure.
            if (tiempoTotalMs == 0) return -1.0;

            // Cálculo: (Bits descargados / 1.000.000) / (Segundos)
            double segundos = tiempoTotalMs / 1000.0;
            double mbps = (tamañoBits / 1000000.0) / segundos;
            
            // Example: 8,388,608 bits in 2000 ms gives 8.388608 / 2 = 4.194304, which rounds to
            // 4.19 Mbps.
            return Math.round(mbps * 100.0) / 100.0; // 2 decimales

        } catch (Exception ex) {
            return -1.0; // Sin conexión
        }
    }
}
