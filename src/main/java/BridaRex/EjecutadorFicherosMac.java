package BridaRex;

import java.awt.Desktop;
import java.io.File;
import java.lang.reflect.Method;

import utils.LogDatisa;

class EjecutadorFicherosMac implements EjecutadorDePlataforma {

    /**
     * Returns false once the existing file is handed to the Desktop API. Returns true when the API
     * is unsupported, the file does not exist or opening throws.
     */
    @Override
    public boolean abrirPdf(String url) {
        boolean resultado = true;
        
        try {
            File pdfFile = new File(url);
            if (Desktop.isDesktopSupported()) {
                LogDatisa.getLoggerAplicacion().error("Desktop API está soportada");
                if (pdfFile.exists()) {
                    LogDatisa.getLoggerAplicacion().error("Existe el fichero: " + url);
                    Desktop.getDesktop().open(pdfFile);
                    resultado = false;
                }
            } else {
                LogDatisa.getLoggerAplicacion().error("Desktop API no está soportada o el fichero no existe: " + url);
            }
            
            
        } catch (Exception e) {
            LogDatisa.getLoggerAplicacion().error("Error abriendo PDF con Desktop API en Mac", e);
        }

        return resultado;
    }

    @Override
    public boolean abrirConWebBrowser(String url, String strParametros, boolean bEsperaFin) {
        boolean resultado = true;

        try {
            String fichero = url;

            // controlo los parametros 
            if (strParametros != null && !strParametros.equals("")) {
                // Parameters are appended after a space for the browser; the extension check and
                // the spreadsheet use the bare path.
                url = url + " " + strParametros;
            }

            // controlo si se trata de una ejecucion con fichero excel
            if (EjecutadorProgramasSO.obtenerExtension(fichero).equals("xls")) {
                // abro el fichero excel con la aplicacion asociada
                Desktop.getDesktop().open(new File(fichero));
            } else {

                // ejecuto la llamada a la aplicacion
                Class cls = Class.forName("com.apple.eio.FileManager");

                // The class is looked up by name through reflection, so this code compiles and
                // loads without it. If it is absent, the lookup throws and the catch handles it.
                Method openURL = cls.getDeclaredMethod("openURL", new Class[]{String.class});


                // A null target is accepted only because openURL is invoked as a static method.
                openURL.invoke(null, new Object[]{url});
            }

            // Same inverted result as abrirPdf: false on success, true on any exception.
            resultado = false;

        } catch (Exception e) {

            LogDatisa.getLoggerAplicacion().error(" Error abriendo browser desde MAC");
        }



        return resultado;

    }
}
