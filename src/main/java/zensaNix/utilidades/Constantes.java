/*
 * Gathers string constants used as result labels, log messages, properties and file names, email
 * texts, command-line fragments and test type names. Every member is a public static final String
 * and the class has no behaviour.
 */
package zensaNix.utilidades;

public class Constantes {

    public static final String ERROR = "ERROR";
    public static final String CORRECTO = "CORRECTO";
    public static final String TODO = "TODO";

    /**
     * The tabs in LOG_EJECUTANDO_OPCION and LOG_OPCION_OK indent option lines one and two levels.
     * Several messages end with a space or "-> " so a name can be appended directly.
     */
    public static final String LOG_EMPEZANDO = "Empezando Ejecucion";
    public static final String LOG_CONFIGURACION = "Configuracion cargada";
    public static final String LOG_EJECUTANDO_APLICACION = "Cargando pruebas de la aplicacion ";
    public static final String LOG_EJECUTANDO_OPCION = "\tEjecutando opcion ";
    public static final String LOG_OPCION_OK = "\t\tOpcion ejecutada correctamente ";
    public static final String LOG_OPCION_NO_OK = "Ha ocurrido un problema durante la ejecucion -> ";

    public static final String PROPERTIES_NOMBRE = "serie64test.properties";
    public static final String PROPERTIES_PARAMETRO = "ruta.clienteS64";
    /**
     * "user.home" is the standard Java system property key for the user's home directory.
     */
    public static final String PROPERTIES_USER = "user.home";
    public static final String EJECUTANDO = "Ejecutando fichero: ";
    /**
     * Windows taskkill command: /F forces termination and /IM selects by image name, so it ends
     * every running java.exe process, including the JVM that issues it.
     */
    public static final String COMANDO_FINALIZACION = "taskkill /F /IM java.exe";
    public static final String EXCEPCION_FIN_TIEMPO = "Fin tiempo";
    public static final String EXCEPCION_NO_DIRECTORIO = " no es un directorio.";
    public static final String DIRECCION_PRUEBAS_DEFECTO = "..";
    public static final String JSON_DEFECTO = "/tareas.json";
    public static final String LOGS = "logs";
    public static final String LOGS_CLIENTE = "logs/logCliente.log";
    public static final String NOMBRE_LOGS = "zensaNix.log";
    public static final String ASUNTO_EMAIL = "Resultados de Prueba ERP Test";
    public static final String CUERPO_EMAIL_CORRECTO = "Tests completados con exito";
    public static final String CUERPO_EMAIL_ERROR = "Tests completados con errores";
    /**
     * Despite its name, CMD_BARRA is a single double-quote character.
     */
    public static final String CMD_BARRA = "\"";
    public static final String CMD_PUNTOS = ":";
    public static final String CMD_BARRA_E = " /E";
    public static final String CMD_BARRA_F = " /F";
    public static final String CMD_JAVA = "java";
    public static final String CMD_JAR = "-jar";
    /**
     * Combined as java, -Djava.awt.headless=true, -jar, lanzador.jar, these run the jar in
     * headless mode, where AWT needs no display; the JVM option must come before -jar.
     */
    public static final String CMD_DJAVA = "-Djava.awt.headless=true";
    public static final String CMD_LANZADOR = "lanzador.jar";
    public static final String CMD_CONEXION = "--conexion";
    public static final String CMD_PARAMETROS = "--parametros";
    
    /**
     * The allowed values of the tipoDeTest string held by Tareas.
     */
    public static final String TIPO_TEST_COMPLETO = "completo";
    public static final String TIPO_TEST_PRIMERA = "primera_configuracion";
    public static final String TIPO_TEST_COMPARATIVO = "comparativo";
    
    public static final String CARPETA_COMPARACION_FICHEROS = "temporal";

}
