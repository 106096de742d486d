package principal;

import java.io.File;

import utils.LogDatisa;

/**
 * Template base class. Subclasses only decide what happens after the browser process exits.
 */
public abstract class VentanaHTML {

    // Atributos protegidos para que las clases hijas puedan usarlos
    protected String url;
    protected String nombreVentana;

    /**
     * Constructor base.
     * @param url Dirección web a cargar.
     * @param nombreVentana Título de la ventana.
     */
    public VentanaHTML(String url, String nombreVentana) {
        this.url = url;
        this.nombreVentana = nombreVentana;
    }

    /**
     * Método Template.
     * Define el esqueleto de ejecución:
     * 1. Lanza el proceso externo (común para todos).
     * 2. Espera a que termine (común para todos).
     * 3. Llama al método 'alCerrarNavegador' (específico de cada subclase).
     */
    public void ejecutar() {
        // The browser path is derived from the code source location (JAR or classes folder), then
        // ../lib relative to its parent folder. waitFor blocks the calling thread until the user
        // closes the browser. Arguments go as separate elements, so spaces in url or title need no
        // quoting.
        try {
            // Cálculo de la ruta del navegador genérico dependiendo de la ubicación del JAR
            String pathInstalacion = new File(getClass().getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
            
            //Obtiene la ruta de la carpeta donde se encuentra el JAR.
            File jarDir = new File(pathInstalacion).getParentFile();
            
            //Añade ../lib/GenericBrowser/GenericBrowser.exe para llegar al navegador.
            File navegadorFile = new File(jarDir, "../lib/GenericBrowser/GenericBrowser.exe");
            
            //Normaliza la ruta eliminando los ../
            String navegadorPath = navegadorFile.getCanonicalPath();
                    
            // A missing executable returns early, so alCerrarNavegador is never called.
            if (!navegadorFile.exists()) {
                // Error crítico: Si no existe el navegador, no podemos continuar
                LogDatisa.getLoggerAplicacion().error("ERROR: No se encuentra el ejecutable: " + navegadorPath);
                return;
            }

            // Comando: GenericBrowser.exe -m -u "URL" -lt "Cargando..." -t "Titulo"
            ProcessBuilder builder = new ProcessBuilder(
                navegadorPath, 
                "-m", 
                "-u", url, 
                "-lt", "Cargando...", 
                "-t", nombreVentana
            );
            
            // Arrancar el proceso externo
            Process proceso = builder.start();

            // PAUSA el hilo de Java hasta que el usuario cierre el navegador
            proceso.waitFor(); 

            // Cuando se cierra, ejecutamos la lógica específica
            alCerrarNavegador();

        } catch (Exception ex) {
            // Any failure lands here and skips alCerrarNavegador. Only the message is logged.
            LogDatisa.getLoggerAplicacion().error("Error al lanzar navegador: " + ex.getMessage());
        }
    }

    /**
     * Cada clase hija decide qué acción tomar al cerrarse la ventana.
     */
    protected abstract void alCerrarNavegador();
}
