/*
 * Keeps the program's shared state in one lazily created instance. On the first call to
 * getInstante, the private constructor builds the per-user home path and moves an older data
 * folder into it. It then derives and creates the cache and temporary subfolders, empties the ones
 * that are refilled each run, and loads parameters, configuration and the start screen file. Other
 * code reads those paths and objects through getters and sets the active connection, connection
 * window, appearance and execution flags as it runs. getMultifiles depends on the connection, so
 * its result changes once setConexion stores one with a resource version.
 */
package principal;

import chat.chatManager;

import constantes.ConstantesFicherosAplicacion;

import ralsaDex.FuncionesFicheros;

import impresoras.bean.Dispositivo;
import impresoras.comun.DispositivosXML;

import imprimir.CVM;

import informacionSistema.InformacionSistema;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;

import principal.pantallas.VentanaConexion;
import principal.pantallas.apariencias.Apariencia;
import principal.pantallas.conexiones.Conexion;
import principal.pantallas.conexiones.ConexionesXML;
import principal.pantallas.textosRapidos.ContenedorTextosRapidos;

import registrosGlobales.RegistroFuentes;

import utils.LogDatisa;

public class Aplicacion {

    /** La ventana de búsqueda se ha invocado manualmente desde la main. */
	public static boolean B_INVOCADA_VENTANA_BUSQUEDA=false;


	/**
	 * Created on the first call to getInstante; every later call returns this same object.
	 */
	private static Aplicacion aplicacion = null;

	/**
	 * Per-user base directory, always ending with a separator; every cache and temporary path set
	 * in iniciaHome is built by appending a folder name to it.
	 */
	private String rutaHome;

	private String cachePantallas;

	private String cacheImpresion;

	private String cacheGrid;

        /**
         * Flags are appended one at a time by setEjecucion; getEjecuciones returns this live list,
         * so callers see and change the same object.
         */
        private ArrayList<Boolean> ejecuciones = new ArrayList<Boolean>();

        private String fuentes;

        private String cacheUtilidades;

	private String menuRapido;

	private String temporalAdjuntos;

    private String temporalPdfs;

    private String temporalXlss;

    private String temporalEtiquetas;


    private String plantillas;

    private String graficas;

    /**
     * Root folder, stored without a trailing separator; getMultifiles appends the connection's
     * resource version to it.
     */
    private String multifiles;//multifile raiz

    /**
     * Also stored without a trailing separator, which is why getFicheroBusquedas adds one before
     * the file name.
     */
    private String busquedas;//multifile

    private String grids;

    public String getCacheGrid() {
		return cacheGrid;
	}

	public void setCacheGrid(String cacheGrid) {
		this.cacheGrid = cacheGrid;
	}

	/**
	 * Set by iniciaHome to the grandparent of user.dir; setDirCliente can overwrite it.
	 */
	private String dirCliente = null;

	private Configuracion configuracion;

	/**
	 * Loaded from "parametrizables.properties" in the constructor.
	 */
	private Propiedades parametro;

	private CVM cvm = null;

	private Apariencia apariencia = null;


	// Objeto que contiene todos los textos rápidos del usuario
	private ContenedorTextosRapidos contenedorTextos = null;

	// Conexión activa de la que está conectada la aplicación
	private Conexion conexion = null;

	private VentanaConexion ventanaConexion =null;

	private VentanaHTML ventanaHTML = null;

	// Representa al fichero xml que contiene todas las conexiones configuradas para la aplicación
	public static ConexionesXML configConexiones;
	
	/**
	 * Device catalogue read by getListaImpresoras, which accepts it being null.
	 */
	public static DispositivosXML dispositivos;

	/** Si está activado cualquier println, cualquier salida de la clase utilidadesImpresion */
	public static boolean bDepuracion = false;

	public chatManager chat;

	public static int ZensaNix = 1;

	public static boolean menuMultinivelClickDerecho = true;

	public static Aplicacion getInstante() {
		if (Aplicacion.aplicacion == null) {
			Aplicacion.aplicacion = new Aplicacion();
		}
		return Aplicacion.aplicacion;
	}

	/**
	 * Order matters: iniciaHome must run first, because rutaHome is passed to Configuracion and
	 * getCachePantallas returns null until iniciaHome sets it, and that path is the copy target
	 * for v_inicio.xml.
	 */
	private Aplicacion() {

		this.iniciaHome();
		this.parametro = new Propiedades("parametrizables.properties");
		this.configuracion = new Configuracion(this.rutaHome);
		
		//se copia siempre el fichero de la version los jar para que siempre sea el mismo
		InputStream fuente = FuncionesFicheros.getInputStreamFromFile("v_inicio.xml");
		FuncionesFicheros.copiarFichero(fuente, this.getCachePantallas()+"v_inicio"+".xml");
		this.cvm = new CVM(null);
		this.contenedorTextos = new ContenedorTextosRapidos();
	}

	/**
	 * Builds rutaHome as user.home, then the client version folder (the Linux constant on
	 * non-Windows systems), then the data folder, each followed by a separator. With the data
	 * folder "Datos" on Windows the result is user.home + sep + versionCliente + sep + "Datos" +
	 * sep.
	 */
	public void iniciaHome() {
		String directorioEjecucion = null;
		try {
			// If this throws, directorioEjecucion stays null and string concatenation puts the
			// text "null" into the path.
			directorioEjecucion = this.getNombreCarpetaDatos();//depende de si ha sido desde jar o desde eclipse
		} catch (Exception e) {
			LogDatisa.getLoggerAplicacion().error(e);
		}

		if (InformacionSistema.esSOWindows()) {
			this.rutaHome = System.getProperty("user.home")
					+ File.separatorChar
					+ ConstantesFicherosAplicacion.versionCliente
					+ File.separatorChar
					+ directorioEjecucion
					+ File.separatorChar;
		} else {
			this.rutaHome = System.getProperty("user.home")
					+ File.separatorChar
					+ ConstantesFicherosAplicacion.versionClienteLinux
					+ File.separatorChar
					+ directorioEjecucion
					+ File.separatorChar;
		}

		// Migración y renombrado del antiguo directorio ver11
		String antiguaRutaHome = null;
		if (InformacionSistema.esSOWindows()) {
			antiguaRutaHome = System.getProperty("user.home")
					+ File.separatorChar
					+ ConstantesFicherosAplicacion.versionCliente
					+ File.separatorChar
					+ "ver11"
					+ File.separatorChar;
		} else {
			antiguaRutaHome = System.getProperty("user.home")
					+ File.separatorChar
					+ ConstantesFicherosAplicacion.versionClienteLinux
					+ File.separatorChar
					+ "ver11"
					+ File.separatorChar;
		}

		File fileAntiguo = new File(antiguaRutaHome);
		File fileNuevo = new File(this.rutaHome);

		// Migration: it first tries a rename. If the rename fails and the new folder does not
		// exist yet, it creates the folder, copies the old tree into it and deletes the old tree.
		// If creating the folder fails, the process exits with status 1. If the rename fails but
		// the new folder already exists, the old folder is left as it is.
		if (fileAntiguo.exists()) {
			// Intentar renombrar el directorio
			boolean success = fileAntiguo.renameTo(fileNuevo);
			if (!success) {
				LogDatisa.getLoggerAplicacion().error(" NO se pudo renombrar el antiguo directorio ver11 a " + directorioEjecucion + "se intentará una copia");
				if (!fileNuevo.exists()) {
					boolean conseguido = fileNuevo.mkdir();
					if (conseguido) {
						try {
							// Hacer una copia y borrar el directorio antiguo (incluido todo su contenido)
							FuncionesFicheros.copyDirectory(fileAntiguo, fileNuevo);
							conseguido = FuncionesFicheros.deleteDirectory(fileAntiguo);
						} catch (IOException e) {
							LogDatisa.getLoggerAplicacion().error(" NO se pudo copiar el antiguo directorio ver11 a " + directorioEjecucion, e);
							conseguido = false;
						}
					} else {
						LogDatisa.getLoggerAplicacion().error(" NO se pudo copiar el antiguo directorio ver11 a " + directorioEjecucion + ". Se saldrá del programa");
						System.exit(1);
					}
				}
			}
		}

		// Si arranca desde consola (ANT...) el user.dir se sitúa en el directorio aplicacion cliente
		// cuando se arranca desde eclipse el user.dir se sitúa en el directorio del proyecto.
		// Subiendo dos niveles se alcanza en ambos casos el directorio del cliente
		this.dirCliente = new File(System.getProperty("user.dir")).getParentFile().getParent();

        // These paths end with a separator, so callers can append file names directly; multifiles
        // and busquedas below do not.
        this.cachePantallas = this.rutaHome+ "cache_pant" + File.separatorChar;
        this.cacheImpresion = this.rutaHome+ "cache_impre" + File.separatorChar;
        this.cacheGrid = this.rutaHome+ "cache_grids" + File.separatorChar;
        this.fuentes = this.rutaHome+ "fuentes" + File.separator;
        this.cacheUtilidades = this.rutaHome+ "cache_utilidades" + File.separatorChar;
        this.menuRapido = this.rutaHome+ "menuRapido" + File.separator;
        this.temporalAdjuntos = this.rutaHome+ "tempadjuntos" + File.separator;
        this.plantillas = this.rutaHome+ "plantillas" + File.separator;
        this.graficas = this.rutaHome+ "graficas" + File.separator;
        this.grids = this.rutaHome+ "grids" + File.separator;
        this.multifiles = this.rutaHome+ "multifiles";
        this.busquedas = this.rutaHome+ "busquedas";

        this.temporalPdfs = this.rutaHome+ "tempPdfs" + File.separator;
        this.temporalXlss = this.rutaHome+ "tempXlss" + File.separator;
        this.temporalEtiquetas = this.rutaHome+ "tempEtiquetas" + File.separator;

      


        // Each folder is created only if it is missing; rutaHome comes first, before any of its
        // subfolders is requested.
        FuncionesFicheros.createFolderIfNotExists(this.rutaHome, LogDatisa
				.getLoggerAplicacion());
        FuncionesFicheros.createFolderIfNotExists(this.cachePantallas, LogDatisa
				.getLoggerAplicacion());
        FuncionesFicheros.createFolderIfNotExists(this.cacheImpresion, LogDatisa
				.getLoggerAplicacion());
        FuncionesFicheros.createFolderIfNotExists(this.cacheGrid, LogDatisa
				.getLoggerAplicacion());
        FuncionesFicheros.createFolderIfNotExists(this.fuentes, LogDatisa
				.getLoggerAplicacion());
       FuncionesFicheros.createFolderIfNotExists(this.cacheUtilidades, LogDatisa
				.getLoggerAplicacion());
       FuncionesFicheros.createFolderIfNotExists(this.menuRapido, LogDatisa
				.getLoggerAplicacion());
       FuncionesFicheros.createFolderIfNotExists(this.temporalAdjuntos, LogDatisa
				.getLoggerAplicacion());
       FuncionesFicheros.createFolderIfNotExists(this.plantillas, LogDatisa
				.getLoggerAplicacion());
       FuncionesFicheros.createFolderIfNotExists(this.temporalPdfs, LogDatisa
				.getLoggerAplicacion());
        FuncionesFicheros.createFolderIfNotExists(this.temporalXlss, LogDatisa
				.getLoggerAplicacion());
        FuncionesFicheros.createFolderIfNotExists(this.temporalEtiquetas, LogDatisa
				.getLoggerAplicacion());

        FuncionesFicheros.createFolderIfNotExists(this.graficas, LogDatisa
				.getLoggerAplicacion());
        FuncionesFicheros.createFolderIfNotExists(this.grids, LogDatisa
				.getLoggerAplicacion());

        FuncionesFicheros.createFolderIfNotExists(this.multifiles, LogDatisa
				.getLoggerAplicacion());


        FuncionesFicheros.createFolderIfNotExists(this.busquedas, LogDatisa
				.getLoggerAplicacion());


        //borrando datos que se vuelven a volcar de nuevo en el cliente

        FuncionesFicheros.clearFolder(this.plantillas);
        // Together with the plantillas call just above, this clears only folders whose contents
        // are written again in each run. The screen cache, grid cache, fonts, quick menu, graphs,
        // grids, multifiles and searches keep their files between runs.
        FuncionesFicheros.clearFolder(this.cacheImpresion);
        FuncionesFicheros.clearFolder(this.cacheUtilidades);
        FuncionesFicheros.clearFolder(this.temporalAdjuntos);
        FuncionesFicheros.clearFolder(this.temporalPdfs);
        FuncionesFicheros.clearFolder(this.temporalXlss);
        FuncionesFicheros.clearFolder(this.temporalEtiquetas);

	}

	/**
	 * Reads nombreCarpetaEnHome from versionCliente.properties. It falls back to "Datos" when the
	 * key is missing or an IOException occurs, and turns on bDepuracion when the value is exactly
	 * "DatosDepuracionEclipse".
	 */
	private String getNombreCarpetaDatos() {
		String nombrePorDefecto = "Datos";
		String nombreCarpeta = "";
		try {
			Properties propiedad = new Properties();
			InputStream inputStream = FuncionesFicheros.getInputStreamFromFile("versionCliente.properties");
			propiedad.load(inputStream);
			nombreCarpeta = propiedad.getProperty("nombreCarpetaEnHome");
			if (nombreCarpeta == null) {
				nombreCarpeta = nombrePorDefecto;
			}
                        if (nombreCarpeta.equals("DatosDepuracionEclipse")){
                            bDepuracion = true;
                        }
			inputStream.close();
		} catch (IOException ioe) {
			nombreCarpeta = nombrePorDefecto;
			LogDatisa
					.getLoggerAplicacion()
					.error("Error al obtener el nombre del subdirectorio del Home del usuario. Fichero version.properties.");
		}
		return nombreCarpeta;
	}

	/**
	 * Registers the appearance font as "fuenteApariencia", then reads that font back to register
	 * "teclasRapidasFont" with the same name and height and bold added to its style; an italic
	 * appearance font gives italic plus bold. The second registration depends on the first, so
	 * they cannot be swapped.
	 */
	public void establecerApariencia(Apariencia aparienciaSeleccionada) {
		this.apariencia = aparienciaSeleccionada;
		RegistroFuentes.agregarFuente(
                        "fuenteApariencia", apariencia.getFuenteFamilia(),
				apariencia.getFuenteTamanho(), apariencia.getFuenteEstilo());
                FontData fontData = RegistroFuentes.getFuente("fuenteApariencia").getFontData()[0];
                RegistroFuentes.agregarFuente(
                        "teclasRapidasFont", fontData.getName(),
				fontData.getHeight(), fontData.getStyle() | SWT.BOLD);
	}

	public Configuracion getConfiguracion() {
		return this.configuracion;
	}

	public String getRutaHome() {
		return this.rutaHome;
	}

	public Propiedades getParametro() {
		return this.parametro;
	}

	public String getCachePantallas() {
		return this.cachePantallas;
	}

	public String getMultifiles() {
            // Adds a version subfolder only when a connection is set and its resource version is
            // neither null nor empty. For version "R1" the result is the root + separator + "R1";
            // otherwise the root is returned as is.
            if (conexion!=null && conexion.getVersionRecursos()!=null && !conexion.getVersionRecursos().equals("")){
                return this.multifiles+File.separator+conexion.getVersionRecursos();
            }
		return this.multifiles;

	}

        public String getBusquedas(){
		return this.busquedas;}


        public String getFicheroBusquedas(){
		// Gives rutaHome + "busquedas" + separator + "busquedas.dmf".
		return getBusquedas()+File.separator+"busquedas.dmf";}

        /**
         * Unlike getMultifiles, ignores the connection's resource version.
         */
        public String getMultifilesRaiz() {
            return this.multifiles;
        }

        public String getCache_impre() {
        return this.cacheImpresion;
    }
    public String getFuentes(){
		return this.fuentes;
	}

        public String getCacheUtilidades() {
        return this.cacheUtilidades;
    }

        public String getMenuRapido() {
        return this.menuRapido;
    }

        public String getTemporalAdjuntos() {
        return this.temporalAdjuntos;
    }

        public String getPlantillas() {
        return this.plantillas;
    }

        public String getGraficas() {
        return this.graficas;
    }

        public String getGrids() {
        return this.grids;
    }

        public String getTemporalPdfs() {
        return this.temporalPdfs;
    }

    public String getTemporalXlss() {
        return this.temporalXlss;
    }

    public String getTemporalEtiquetas() {
        return this.temporalEtiquetas;
    }
	public CVM getCvm() {
		return this.cvm;
	}

	public String getDirCliente() {
		return this.dirCliente;
	}

	public void setDirCliente(String dirCliente) {
		this.dirCliente = dirCliente;
	}

	public Apariencia getApariencia() {
		return this.apariencia;
	}

	public ContenedorTextosRapidos getContenedorTextos() {
		return this.contenedorTextos;
	}

	/* CONEXIÓN */

	/***************************************************************************
	 * Establece la conexión actual
	 **************************************************************************/
	public void setConexion(Conexion conexion) {
		this.conexion = conexion;
	}

	/***************************************************************************
	 * Obtiene la conexión actual
	 **************************************************************************/
	public Conexion getConexion() {
		return this.conexion;
	}

	public void setVentanaConexion(VentanaConexion ventanaConexion) {
		this.ventanaConexion =ventanaConexion;

	}

	public VentanaConexion getVentanaConexion() {
		return this.ventanaConexion;
	}

	public ArrayList<Boolean> getEjecuciones() {
		return ejecuciones;
	}

	/**
	 * Appends rather than replaces, so the list grows by one entry on each call.
	 */
	public void setEjecucion(Boolean ejecucion) {
		this.ejecuciones.add(ejecucion);
	}

	/**
	 * Replaces the whole list; later setEjecucion calls append to the list passed in.
	 */
	public void setEjecuciones(ArrayList<Boolean> ejecuciones) {
		this.ejecuciones = ejecuciones;
	}
	
	/**
	 * The list always starts with "Previsualizar", followed by the descriptions of devices whose
	 * type is exactly "Impresora (gráfica)", in catalogue order. With no catalogue, or a null
	 * device list, only that first entry is returned.
	 */
	public ArrayList<String> getListaImpresoras(){
		ArrayList<String> impresoras =new ArrayList<String>();
		impresoras.add("Previsualizar");
		if (Aplicacion.dispositivos != null){
			if (Aplicacion.dispositivos.getDispositivos() != null){
				for (Dispositivo dispositivo:Aplicacion.dispositivos.getDispositivos()){
					if (dispositivo.getTipo() != null && dispositivo.getTipo().equals("Impresora (gráfica)")){
						impresoras.add(dispositivo.getDescripcion());
					}
				}
			}
		}
		return impresoras;
	}
        
        /**
         * Replaces the path set in iniciaHome; no folder is created for the new value.
         */
        public void setCachePantallas(String cachePantallas) {
            this.cachePantallas = cachePantallas;
        }
        
        /**
         * Changes the root used by both getMultifiles and getMultifilesRaiz; no folder is created
         * here.
         */
        public void setMultifiles(String multifiles) {
            this.multifiles = multifiles;
        }
}
