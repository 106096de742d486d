package ralsaDex;

import constantes.TipoLog;

import es.datisa.gestordmf.main.GestorDMF;
import es.datisa.widgets.menu.MenuTreeTable;
import es.datisa.widgets.menu.utils.ItemOfTreeBean;
import es.datisa.widgets.menu.utils.NodoTreeBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Optional;

import org.eclipse.swt.widgets.TreeItem;

import principal.Aplicacion;
import principal.CustomTreeItem;
import principal.Evento;
import principal.MenuDatToXML;

import utils.LogDatisa;
import utils.metricad.MetricadMgr;

import variables.VariablesGlobales;

/**
 * Resolves menu files from the screen cache, the server or a DMF multifile, and launches menu
 * option events.
 */
public class FuncionesMenu {

	/**
	 * Metodo que situa el fichero de menu en la cache de pantallas. Si ya existe
	 * el .xml y el nodo de inicio es "1" no se pide nada; si no, se solicita al
	 * servidor el .xml, el .zip (que se descomprime) o el .dat (que se transforma
	 * a .xml).
	 * 
	 * @param fichero
	 * @param nodoInicio
	 * @return
	 */
	public static String situaFicheroMenuEnCache(String fichero, String nodoInicio) {
		String ficheroRequerido;
		String ficheroSolicitado = fichero;

		// Si se solicita un .xml o un .zip, se usa el nombre tal cual
		if (fichero.contains(".xml") || fichero.endsWith(".zip")) {
			// ".xml" may appear anywhere in the name, ".zip" only at the end; for example "menu"
			// becomes cache + "menu.xml".
			ficheroRequerido = Aplicacion.getInstante().getCachePantallas() + fichero;
			ficheroSolicitado = fichero;
		} else {
			ficheroRequerido = Aplicacion.getInstante().getCachePantallas() + fichero + ".xml";
			ficheroSolicitado = fichero + ".xml";
		}
		// A nodoInicio other than "1" always re-requests the file even when cached; a null
		// nodoInicio throws NullPointerException.
		if (!FuncionesFicheros.existeFile(ficheroRequerido) || !nodoInicio.equals("1")) {
			LogDatisa.getLoggerAplicacion().debug("<- Proceso de almacenamiento de fichero en cache: " + fichero);
			if (fichero.contains(".xml")) {
				FuncionesFicheros.pedirFicheroServidor(Aplicacion.getInstante().getCachePantallas(), ficheroSolicitado);
			} else {
				if (ficheroSolicitado.endsWith(".zip")) {
					FuncionesFicheros.pedirFicheroServidor(Aplicacion.getInstante().getCachePantallas(),
							ficheroSolicitado);
					// The zip is unpacked into the cache itself, flattening any directories it
					// contains.
					FuncionesFicheros.descomprimirFicheroZipSinDirectorios(
							Aplicacion.getInstante().getCachePantallas() + File.separator + fichero,
							Aplicacion.getInstante().getCachePantallas(), Optional.empty(), Optional.empty());
					// The result is the unpacked xml in the cache: "m.zip" returns cache + "m.xml".
					ficheroRequerido = Aplicacion.getInstante().getCachePantallas() + fichero;
					if (ficheroRequerido.endsWith(".zip")) {
						ficheroRequerido = ficheroRequerido.substring(0,
								ficheroRequerido.length() - ".zip".length()) + ".xml";
					}
				} else { // Sino es .xml si es .dat
					LogDatisa.getLoggerAplicacion()
							.debug("<- Solicitando fichero DAT al servidor: " + fichero);
					FuncionesFicheros.pedirFicheroServidor(Aplicacion.getInstante().getCachePantallas(),
							fichero + ".dat");
					LogDatisa.getLoggerAplicacion().debug("<- Fin de solicitud de fichero DAT: " + fichero);

					LogDatisa.getLoggerAplicacion()
							.debug("<- Obteniendo ruta del fichero de pantalla: " + fichero);
					// Transformo el DAT del que me acaban de hacer la copia.
					// Como voy a transformar DAT a XML, lo mantengo localmente para
					// futuras ocasiones.
					String strN = completarNumeroString(nodoInicio, 5);
					String ficheroData = Aplicacion.getInstante().getCachePantallas() + fichero + ".dat";
					LogDatisa.getLoggerAplicacion()
							.debug("<- Ruta del fichero de pantalla obtenida: " + ficheroData);
					LogDatisa.getLoggerAplicacion()
							.debug("<- Inicio transformación DAT to XML: " + ficheroData);
					// Convierto el .dat cacheado en xml
					MenuDatToXML.transformaDatToXml(ficheroData, ficheroRequerido, strN);
					LogDatisa.getLoggerAplicacion().debug("<- Fin transformacion DAT to XML: " + ficheroData);
					// Tras la transformación se elimina el DAT original siempre
					FuncionesFicheros.eliminaFile(ficheroData);
					LogDatisa.getLoggerAplicacion().debug("<- Eliminando fichero DAT: " + ficheroData);
				}
			}
		}
		return ficheroRequerido;
	}

	public static String gestionarFicheroMenuDMF(String fichero, String nodoInicio) {

		String menu = fichero;
		String ficheroXML = null;
		String ficheroDMF = null;
		String directorioDMF = null;

		// Expects "name.dmf:doc": "menus.dmf:principal" gives ficheroDMF "menus.dmf" and
		// ficheroXML "principal.xml". The split is at the first colon; a trailing colon falls to
		// the else branch.
		if (menu != null && menu.contains(".dmf:") && !menu.endsWith(":")) {
			ficheroDMF = menu.substring(0, menu.indexOf(":"));
			ficheroXML = menu.substring(menu.indexOf(":") + 1) + ".xml";
			directorioDMF = Aplicacion.getInstante().getMultifiles();

			if (!new File(directorioDMF).exists()) {
				// mkdir creates only the last directory level.
				new File(directorioDMF).mkdir();
			}

		} else
			ficheroXML = menu;

		if (ficheroDMF != null) {
			if (!new File(directorioDMF + File.separator + ficheroDMF).exists()) { // si no existe descargarselo

				boolean desarrollo = false;
				// With resources version "trunk" the DMF is requested as is and not unzipped;
				// otherwise ".zip" is appended.
				if (Aplicacion.getInstante().getConexion().getVersionRecursos().equals("trunk"))
					desarrollo = true;

				String nombreFicheroSolicitado;
				if (desarrollo)
					nombreFicheroSolicitado = ficheroDMF;
				else
					nombreFicheroSolicitado = ficheroDMF + ".zip";

				LogDatisa.getLoggerAplicacion().debug("Solicitando fichero de dmf: " + nombreFicheroSolicitado);

				// The file arrives in the screen cache; it is then copied to the DMF directory and
				// removed from the cache.
				FuncionesFicheros.pedirFicheroServidor(Aplicacion.getInstante().getCachePantallas(), nombreFicheroSolicitado);

				LogDatisa.getLoggerAplicacion().debug("Descomprimiendo fichero dmf");

				// se copia el fichero de la cache a su sitio
				FuncionesFicheros.copiarFicheroFast(
						Aplicacion.getInstante().getCachePantallas() + nombreFicheroSolicitado,
						directorioDMF + File.separator + nombreFicheroSolicitado);

				// se borra el fichero de la cache
				FuncionesFicheros.eliminaFile(Aplicacion.getInstante().getCachePantallas() + nombreFicheroSolicitado);

				if (!desarrollo) {
					FuncionesFicheros.descomprimirFicheroZIP(directorioDMF, nombreFicheroSolicitado);

					if (!GestorDMF.checkDMF(
							directorioDMF + File.separator + nombreFicheroSolicitado.replace(".zip", ""))) {
						// A failed check only shows a warning; reading the file is still attempted
						// below.
						FuncionesGraficas
								.mensajeAviso("El archivo multifile descargado contiene errores: " + nombreFicheroSolicitado);
					}
				} else {
					if (!GestorDMF.checkDMF(directorioDMF + File.separator + nombreFicheroSolicitado)) {
						FuncionesGraficas
								.mensajeAviso("El archivo multifile descargado contiene errores: " + nombreFicheroSolicitado);
					}
				}

			}

			try {
				// leer dmf y asignar booleano de control a true
				GestorDMF.getGestorDMF().setModoDesarrollo(false);
				// Ends any previous activity before reading, and again after the lookup so the
				// reader is not left open.
				GestorDMF.getGestorDMF().finalizarActividad();
				GestorDMF.getGestorDMF().iniciarLectura(directorioDMF + File.separator + ficheroDMF);

				if (GestorDMF.getGestorDMF().getDocumentos().contains(ficheroXML)) {
					VariablesGlobales.B_GESTOR_DMF_MENUS = true;
					VariablesGlobales.S_FICHERO_DMF_MENUS = ficheroDMF;
				} else {
					VariablesGlobales.B_GESTOR_DMF_MENUS = false;
					VariablesGlobales.S_FICHERO_DMF_MENUS = null;
				}

				GestorDMF.getGestorDMF().finalizarActividad();
			} catch (Exception e) {
				LogDatisa.getLoggerAplicacion().error("Error al cargar el fichero DMF: " + ficheroDMF);

				// Any read error clears both globals, so the method falls back to the screen
				// cache.
				VariablesGlobales.B_GESTOR_DMF_MENUS = false;
				VariablesGlobales.S_FICHERO_DMF_MENUS = null;

				try {
					GestorDMF.getGestorDMF().finalizarActividad();
				} catch (Exception e2) {
				}
			}

		} else {
			VariablesGlobales.B_GESTOR_DMF_MENUS = false;
			VariablesGlobales.S_FICHERO_DMF_MENUS = null;
		}

		if (VariablesGlobales.B_GESTOR_DMF_MENUS) {
			return VariablesGlobales.S_FICHERO_DMF_MENUS;
		} else {
			// Receives the original fichero, including any "x.dmf:doc" form, when the document is
			// not in the DMF.
			return situaFicheroMenuEnCache(fichero, nodoInicio);
		}

	}

	/**
	 * Metodo que devuelve la ruta del treeItem utilizando el separador " > "
	 */
	public static String getRutaTreeItem(CustomTreeItem customTreeItem) {
		String rutaTreeItem = null;

		if (customTreeItem == null) {
			return rutaTreeItem;
		}

		TreeItem treeItem = customTreeItem.getTreeItem();

		rutaTreeItem = treeItem.getText();

		// Prepends each ancestor up to the root, for example "A > B > C".
		while (treeItem.getParentItem() != null) {
			rutaTreeItem = treeItem.getParentItem().getText() + " > " + rutaTreeItem;
			treeItem = treeItem.getParentItem();
		}

		return rutaTreeItem;
	}

	/**
	 * Permite obtener una ruta con el formato "item1 -> item2 -> item3" a partir de
	 * un TreeItem
	 * 
	 * @param treeItem
	 * @return
	 */

	public static String obtenerMigasPan(TreeItem treeItem) {
		// The item itself is named through its NodoTreeBean, its parents by their text; a failed
		// cast or null data returns null.
		try {
			ArrayList<String> alMigas = new ArrayList<String>();
			if (treeItem != null) {
				// Recojo el nombre del propio elemento antes de recorrer sus
				// padres
				alMigas.add(((NodoTreeBean) treeItem.getData()).getNombreItem());
				TreeItem itemPadre = treeItem.getParentItem();

				while (itemPadre != null) {
					alMigas.add(itemPadre.getText());

					itemPadre = itemPadre.getParentItem();
				}
			}
			String strResultado = new String();
			// Builds root first; a null treeItem yields an empty string, not null.
			for (int i = alMigas.size() - 1; i >= 0; i--) {
				if (i != alMigas.size() - 1)
					strResultado += " -> " + alMigas.get(i);
				else
					strResultado += alMigas.get(i);
			}
			return strResultado;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Marca la ultima accion en el menu, registra la ruta de la opcion en las
	 * metricas y lanza el evento con el nombre del menu y la opcion seleccionada
	 * 
	 * @param treeItem
	 * @param menu
	 * @param nombreFuncion
	 */
	public static void lanzarMensajeMenu(TreeItem treeItem, MenuTreeTable menu, String nombreFuncion) {
		menu.ultimaAccion(treeItem);
		NodoTreeBean nodoTreeBean = (NodoTreeBean) treeItem.getData();
		String strMigas = obtenerMigasPan(treeItem);
		// Metrics are updated only when the path could be built.
		if (strMigas != null) { // Registro la ruta y el momento de entrada en la opcion
			MetricadMgr metricad = MetricadMgr.getInstance();
			metricad.setRuta(strMigas);
			LogDatisa.getLoggerAplicacion().debug("Foco sobre: " + strMigas);
			metricad.setEntraEnOpcion(System.currentTimeMillis());
		}

		Evento evento = new Evento();
		evento.setId(8);
		evento.setNombreCampo(menu.getNombre());
		evento.setNombrePantalla("v_inicio");
		evento.setTecla(nombreFuncion);

		// Only ItemOfTreeBean carries an option number; other nodes send the event without one.
		if (nodoTreeBean instanceof ItemOfTreeBean) {
			ItemOfTreeBean itemOfTreeBean = (ItemOfTreeBean) treeItem.getData();
			evento.setOpcionSeleccionada(itemOfTreeBean.getOpcion().toString());
			LogDatisa.getLoggerMetricad().info(MetricadMgr.getInstance()
					.generarStringLog("Entrando en opcion: " + itemOfTreeBean.getOpcion().toString(), TipoLog.INFO));
		} else {
			LogDatisa.getLoggerMetricad().info(MetricadMgr.getInstance().generarStringLog(
					"Entrando en opcion (no se pudo obtener el numero de opcion)", TipoLog.INFO));

		}
		evento.setIniciaBucleComunicacion(true);
		evento.lanzar();

	}

	private static String completarNumeroString(String strNumero, int nuevaLongitud) {

		int n = strNumero.length();
		while (n < nuevaLongitud) {
			strNumero = "0" + strNumero;
			n = strNumero.length();
		}

		return strNumero;
	}

}
