/*
 * Defines only string constants for an options XML document: three type codes, the two tag names,
 * three attribute names and the option names that appear as values. No code here reads or writes
 * the document. Each value is a compile-time constant, so classes that use one get the literal
 * copied in at compile time and must be recompiled when a value changes.
 */
package constantes.ficherosXML;

public class ConstantesFicheroOpcionesXML {

	/**
	 * The type codes are distinct uppercase strings, each with a trailing comment naming the Java
	 * type it stands for, so one code picks exactly one type.
	 */
	public static final String strOpcionTipoEntero = "INT"; // integer
	public static final String strOpcionTipoCadena = "STR"; // String
	public static final String strOpcionTipoBooleano = "BOOL"; // boolean

	/****** NOMBRES DE LAS ETIQUETAS PRINCIPALES DEL DOCUMENTO *********/
	public static final String strTagOpciones = "Opciones";
	/**
	 * The two tag names differ only by the trailing "es", so they must be told apart as whole
	 * strings; XML names are case-sensitive, so "opcion" would not match either.
	 */
	public static final String strTagOpcion = "Opcion";

	/***** NOMBRES DE LOS ATRIBUTOS *****/
	public static final String strAtributoDescripcion = "descripcion";
	/**
	 * Attribute names are lowercase and, like all XML names, case-sensitive: "Type" or "VALUE"
	 * would not match these.
	 */
	public static final String strAtributoType = "type";
	public static final String strAtributoValue = "value";

	/****** VALORES POSIBLES PARA LOS NODOS *******/
	public static final String STR_SEGUNDOS_PING = "Tiempo Ping";
	public static final String STR_MODO_REEMPLAZAR_TEXTO = "Modo Reemplazar texto";
	public static final String STR_MODO_SUPERIOR = "Mostrar menu superior";
	public static final String STR_MODO_CONSOLA = "Modo Consola";
	/**
	 * Several values here and below hold accented letters, so the source must be compiled with the
	 * encoding it was saved in, or these literals change.
	 */
	public static final String STR_MODO_TREE_RAPIDO = "Modo Tree Rápido";
	public static final String STR_MENUS_TACTILES = "Menús táctiles";
	public static final String STR_PROPORCION_ALTO = "Proporcion Alto";
	public static final String STR_PROPORCIONS_ANCHO = "Proporcion Ancho";
	public static final String STR_MARGEN_IZQUIERDO = "Margen Izquierdo";
	public static final String STR_MARGEN_DERECHO = "Margen Derecho";
	public static final String STR_MARGEN_SUPERIOR = "Margen Superior";
	public static final String STR_MARGEN_INFERIOR = "Margen Inferior";
	public static final String STR_ANCHO_IMAGENES_VISOR_ADJUNTOS = "Ancho imagenes visor adjuntos";
	public static final String STR_ALTO_IMAGENES_VISOR_ADJUNTOS = "Alto imagenes visor adjuntos";
	public static final String STR_PPP_IMAGENES_VISOR_ADJUNTOS= "ppp imagenes visor adjuntos";
	public static final String STR_ANCHO_IMAGENES_BOTONES = "Ancho imagenes botones";
	public static final String STR_ALTO_IMAGENES_BOTONES = "Alto imagenes botones";	
	public static final String STR_BUSCADOR = "Buscador";
	public static final String STR_PPP_IMAGENES_BOTONES = "ppp imagenes botones";
	public static final String STR_ANCHO_IMAGENES_PREDEFINIDO = "Ancho imagenes predefinido";
	public static final String STR_ALTO_IMAGENES_PREDEFINIDO = "Alto imagenes predefinido";
	public static final String STR_PPP_IMAGENES_PREDEFINIDO = "ppp imagenes predefinido";
	public static final String STR_PRECISION_PARA_SERVIDOR = "Precision para servidor";
	public static final String STR_ALTO_COMPONENTES_TACTILES = "Alto componentes táctiles";
	public static final String STR_FORMAR_MAYUSCULAS_EN_CLAVES = "Forzar conversion a mayúsculas";
	public static final String STR_SEG_RETARDO_COMPONENTES_TACTILES = "Miliseg retardo movimientos controles tactiles";
	public static final String STR_TIEMPO_IGNORAR_CR_REPETIDOS = "Tiempo para ignorar CR repetidos";
	public static final String STR_MODO_BOCADILLOS = "Visualizar bocadillos de funcionalidad F6";
	public static final String STR_GUARDAR_TODOS_TEXTOS = "Guardar todos los textos en ventana de textos rápidos";
	public static final String STR_COMPROBAR_CERTIFICADOS = "Comprobar certificados";
	public static final String STR_CERRAR_AL_DESCONECTAR = "Cerrar al desconectar";
	public static final String STR_PREFERENCIA_MENU_POR_DEFECTO = "Preferencia de menu por defecto";
	public static final String STR_PREFERENCIA_MENU_RAPIDO = "Preferencia del menu rapido";
	public static final String STR_GRAFICOS_GRIDS = "Activar gráficos en grids";
	public static final String STR_MAIL_TIMEOUT = "Mail timeout";
	public static final String STR_TICKETS_EN_VARIAS_PAGINAS = "Tickets en varias paginas";
	public static final String STR_SISTEMA_IMPRESION_POR_BLOQUES = "Usar sistema de impresion por bloques";
	public static final String STR_SISTEMA_EDICION_POR_BLOQUES = "Usar sistema de edicion por bloques";
	public static final String STR_AVISO_CIERRE = "Mostrar aviso cierre";
	public static final String STR_AGREGAR_ICONOS_F10_TOOLBAR = "Agregar opciones del menú Multinivel a ToolBar";
	public static final String STR_AGREGAR_ICONOS_F11_TOOLBAR = "Agregar opciones del menú Maestros a ToolBar";
	public static final String STR_AGREGAR_ICONOS_MDATOS_TOOLBAR = "Agregar opciones del menú Mis Datos a ToolBar";
	public static final String STR_AGREGAR_ICONOS_HERRAM_TOOLBAR = "Agregar opciones del menú Herramientas a ToolBar";
	public static final String STR_HABLIITAR_TELEMETRIA = "Habilitar registros de Telemetría";
	public static final String STR_MOSTRAR_BANNER = "Mostrar banner";

	
	
}
