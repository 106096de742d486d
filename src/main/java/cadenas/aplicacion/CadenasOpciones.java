/*
 * Defines the option names as string constants, each a fixed Spanish label for one application
 * setting such as ping time, margins, image sizes and ppp, touch-control behaviour and toolbar
 * menus. The modifiers appear both as public final static and public static final, which Java
 * treats identically. Every field is a compile-time constant, so classes that use one hold their
 * own copy of the text and must be recompiled when it changes.
 */
package cadenas.aplicacion;

/**
 *
 * Bundle que contiene las constantes de cadenas utilizadas en la aplicacion.
 * Se emplea para la definicion de los nombres de las variables.<br/>
 */
public class CadenasOpciones {
    
    /**
     * The ping option's text says only time and names no unit, unlike the delay option further
     * down.
     */
    public final static String STR_SEGUNDOS_PING       			= "Tiempo Ping";
    public final static String STR_MODO_REEMPLAZAR_TEXTO 		= "Modo Reemplazar texto";
    public final static String STR_MODO_SUPERIOR       			= "Mostrar menu superior";
    public final static String STR_MODO_CONSOLA        			= "Modo Consola";
    /**
     * Several texts carry accented letters, so the source must be compiled with the encoding it
     * was saved in, or these values change.
     */
    public final static String STR_MODO_TREE_RAPIDO    			= "Modo Tree Rápido";
    public final static String STR_MENUS_TACTILES      			= "Menús táctiles";
    public final static String STR_PROPORCION_ALTO  		   	= "Proporcion Alto";
    public final static String STR_PROPORCION_ANCHO    			= "Proporcion Ancho";
    public final static String STR_MARGEN_IZQUIERDO    			= "Margen Izquierdo";
    public final static String STR_MARGEN_DERECHO         		= "Margen Derecho";
    public final static String STR_MARGEN_SUPERIOR          	= "Margen Superior";
    public final static String STR_MARGEN_INFERIOR          	= "Margen Inferior";
    /**
     * Image size options come in three groups, attached-file viewer, buttons and predefined, each
     * with width, height and ppp entries.
     */
    public final static String STR_ANCHO_IMAGENES_VISOR_ADJUNTOS= "Ancho imagenes visor adjuntos";
    public final static String STR_ALTO_IMAGENES_VISOR_ADJUNTOS= "Alto imagenes visor adjuntos";
    public final static String STR_PPP_IMAGENES_VISOR_ADJUNTOS = "ppp imagenes visor adjuntos";
    public final static String STR_ANCHO_IMAGENES_BOTONES 		= "Ancho imagenes botones";
    public final static String STR_ALTO_IMAGENES_BOTONES 		= "Alto imagenes botones";
    public final static String STR_PPP_IMAGENES_BOTONES 		= "ppp imagenes botones";
    public final static String STR_ANCHO_IMAGENES_PREDEFINIDO  	= "Ancho imagenes predefinido";
    public final static String STR_ALTO_IMAGENES_PREDEFINIDO 	= "Alto imagenes predefinido";
    public final static String STR_PPP_IMAGENES_PREDEFINIDO 	= "ppp imagenes predefinido";
    public final static String STR_PRECISION_PARA_SERVIDOR 		= "Precision para servidor";
    public final static String STR_ALTO_COMPONENTES_TACTILES    = "Alto componentes táctiles";
    public final static String STR_FORMAR_MAYUSCULAS_EN_CLAVES  = "Forzar conversion a mayúsculas";
    /**
     * The text gives the delay unit as milliseconds.
     */
    public final static String STR_SEG_RETARDO_COMPONENTES_TACTILES  = "Miliseg retardo movimientos controles tactiles";
    public final static String STR_TIEMPO_IGNORAR_CR_REPETIDOS  = "Tiempo para ignorar CR repetidos";
	public final static String STR_MODO_BOCADILLOS              = "Visualizar bocadillos de funcionalidad F6";
	public final static String STR_GUARDAR_TODOS_TEXTOS         = "Guardar todos los textos en ventana de textos rápidos";
	public final static String STR_COMPROBAR_CERTIFICADOS       = "Comprobar certificados";
	public final static String STR_CERRAR_AL_DESCONECTAR		= "Cerrar al desconectar";
	/**
	 * The default menu preference and the quick menu preference are separate options.
	 */
	public final static String STR_PREFERENCIA_MENU_POR_DEFECTO = "Preferencia de menú por defecto";
	public final static String STR_PREFERENCIA_MENU_RAPIDO = "Preferencia del menú rápido";
	public final static String STR_GRAFICOS_GRIDS = "Activar gráficos en grids"; //Para los grids
	public static final String STR_MAIL_TIMEOUT = "Mail timeout"; // Timeout para el envio de mails
	public final static String STR_SISTEMA_IMPRESION_POR_BLOQUES = "Usar sistema de impresión por bloques";
	public final static String STR_SISTEMA_EDICION_POR_BLOQUES = "Usar sistema de edición por bloques";
	public final static String STR_TICKETS_EN_VARIAS_PAGINAS = "Tickets en varias páginas"; 
	public static final String STR_BUSCADOR = "Buscador";
	public static final String STR_AVISO_CIERRE = "Mostrar aviso cierre";
	/**
	 * The four toolbar options differ only in which menu's entries they add: Maestros, Mis Datos,
	 * Multinivel and Herramientas, with the names using F11 and F10 for the first and third.
	 */
	public static final String STR_AGREGAR_ICONOS_F11_TOOLBAR = "Agregar opciones del menú Maestros a ToolBar"; 
	public static final String STR_AGREGAR_ICONOS_MDATOS_TOOLBAR = "Agregar opciones del menú Mis Datos a ToolBar"; 
	public static final String STR_AGREGAR_ICONOS_F10_TOOLBAR = "Agregar opciones del menú Multinivel a ToolBar"; 
	public static final String STR_AGREGAR_ICONOS_HERRAM_TOOLBAR = "Agregar opciones del menú Herramientas a ToolBar"; 
	public static final String STR_HABILITAR_TELEMETRIA = "Habilitar registros de Telemetría";  
	/**
	 * Ends the list; a new option follows the same pattern, a public constant whose value is its
	 * label.
	 */
	public final static String STR_MOSTRAR_BANNER = "Mostrar banner"; 
    
}
