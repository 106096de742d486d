/*
 * Holds the fixed Spanish texts shown by the grid printing dialogs: titles, group labels, buttons,
 * errors and confirmation prompts for exporting to an Excel file or printing to a printer, plus
 * those of the page setup dialog. Every field is a public static final String set from a literal,
 * so each is a compile-time constant that referring classes copy in when they are compiled, and
 * changing a text means rebuilding those classes too.
 */
package cadenas.aplicacion;

public class CadenasDialogosImpresionGrids {

    // Parametros de los dialogos de impresion de grids:
    public final static String tituloDialogoImpresionGrid 	= 	"Impresión del grid";
    public final static String msjInformacion 				= 	"Seleccione el tipo de impresión para los datos del grid";
    public final static String grupoExcel                  	=   "Impresión a fichero excel";
    public final static String excel                       	=   "Excel";
    public final static String ficheroExcel                	=   "Fichero";
    public final static String directorioExcel             	=   "Directorio";
    public final static String grupoImpresora              	=   "Impresión por impresora";
    public final static String impresora                   	=   "Impresora";
    public final static String botonImprimir               	=   "Imprimir";
    public final static String botonCancelar               	=   "Cancelar";
    public final static String tituloDialogoSeleccionFichero 	= 	"Selección de fichero";
    public final static String tituloDialogoSeleccionDirectorio = 	"Selección de directorio";
    public final static String mensajeDialogoSeleccionDirectorio = 	"Seleccione el directorio deseado";
    public final static String tituloError 					= 	"Error";
    public final static String errorNoFicheroODirectorio 	= 	"Debe indicar el directorio y fichero donde guardar el archivo excel.";
    /**
     * Ends with a space, so any detail appended after it stays separated from the sentence.
     */
    public final static String errorEnFicheroExcel 			= 	"No se puedo generar el archivo excel. ";
    
	/**
	 * Ends with "fichero " and a space, so a file name appended after it reads as the end of the
	 * sentence.
	 */
	public final static String errorGuardarImpresoraGrid 	= 	"No se ha podido guardar la impresora utilizada para imprimir grids en el fichero ";
    public final static String tituloDialogoConfiguracion 	= 	"Configuración de la impresión";
    public final static String grupoPapel 					= 	"Papel";
    public final static String grupoOrientacion 			= 	"Orientacion";
    public final static String orientacionHorizontal 		= 	"Horizontal";
    public final static String orientacionVertical 		= 	"Vertical";
    /**
     * The label gives the margin unit as millimetres.
     */
    public final static String grupoMargenes 				= 	"Margenes (milimetros)";
    public final static String margenSuperior 				= 	"Sup";
    public final static String margenInferior 				= 	"Inf";
    public final static String margenDerecho 				= 	"Dch";
    public final static String margenIzquierdo 			= 	"Izq";
    public final static String grupoFuente 				= 	"Fuente";
    public final static String fuenteCabecera 				= 	"Cabecera";
    public final static String fuenteFilas 				= 	"Filas";
    public final static String botonGuardar 				=   "Guardar";
    public final static String errorGuardarConfiguracionImpresionGrid = 	"No se ha podido guardar la configuración utilizada para imprimir grids en el fichero ";

	public final static String tituloMensajeSolicitudDescargaRegistros = "Faltan registros";
	/**
	 * Two variants of the missing-rows notice: this one asks whether to download the remaining
	 * rows, the next only informs and points to Consulta.
	 */
	public final static String mensajeSolicitudDescargaRegistros = "Faltan registros por descargar de la tabla. ¿Desea descargarlos para la impresión?";
	public final static String mensajeFaltanRegistros = "Faltan registros por descargar de la tabla. Si desea descargar todo realice este mismo proceso desde Consulta";
	
	public final static String tituloInforFinExcel 			= 	"Información"; 
	public final static String mensajeGeneradoFicheroExcel 	=	"Fichero excel generado en: ";
	/**
	 * Starts with a line break, so when appended after another message the question appears on its
	 * own line.
	 */
	public final static String mensajeVisualizarFicheroGeneradoExcel = "\n¿Desea visualizar el fichero Excel generado?";
	
	public final static String mensajeSeleccionarImpresora = "No hay impresoras instaladas en el sistema";
	/**
	 * Ends with an underscore and has no extension, so it works as the start of a generated file
	 * name.
	 */
	public final static String nombreDefectoFichero = "DatosGrid_";

	
}
