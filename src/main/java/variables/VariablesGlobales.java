/*
 * Holds process-wide settings as static fields that other classes read and write directly, with
 * null or false meaning not set. PROTOCOM is reached only through its setter and getter.
 * VERSION_MINIMA_XML has a getter and no setter, so it stays at 2 for the whole run.
 */
package variables;

public class VariablesGlobales {
    public static boolean B_GESTOR_DMF = false;
    public static String S_FICHERO_DMF = null;
    
    public static boolean B_GESTOR_DMF_MENUS = false;
    public static String S_FICHERO_DMF_MENUS = null;
    
    private static int PROTOCOM = 0;
    
    private static int VERSION_MINIMA_XML = 2;
    
    public static boolean B_LINEA_COMANDO = false;
    
    public static String S_MD5_ACCIONES = null;
    public static String S_USUARIO_ACCIONES = null;
    
    // -- control cambio fuente
    public static boolean cambioFuente = false;
    
    public static String contexto = "";
    
    public static String S_PASSWORD_ACCIONES = null;
    
    public static String S_DOMINIO = null;
    
    public static String S_IP_SERVIDOR_WEB = null;
    
    public static String S_EMPRESA = null;
    
    public static String S_PUERTO_SERVIDOR_WEB = null;
    
    public static String S_PUERTO_BUSCADOR = null;
    
    public static int ZENSANIX = 0;
    
    /**
     * Shared test state: a flag for whether the test has finished, plus two counters that start at
     * zero.
     */
    public static boolean pruebaTerminada = false;
    public static long tiempoTest = 0L;
    public static long tiempoMaximoTest = 0L;
    
    public static boolean encriptacionDeshabilitada = false;
    
    public static void setProtocom(int protocom) {
        PROTOCOM = protocom;
    }
    
    public static int getProtocom() {
        return PROTOCOM;
    }

    public static int getVersionMinimaXML() {
        return VERSION_MINIMA_XML;
    }
}
