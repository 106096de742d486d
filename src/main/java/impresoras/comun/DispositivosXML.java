/*
 * Builds the device list once, in the constructor, by parsing the whole file as a DOM and
 * collecting every Dispositivo element at any depth; getDispositivos then returns that same list
 * on each call.
 */
package impresoras.comun;

import impresoras.bean.Dispositivo;

import java.io.File;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import utils.LogDatisa;

/**
 * Devices read from an XML file of the form
 * {@code <Dispositivos><Dispositivo tipo="..." descripcion="..."/></Dispositivos>}. A missing or
 * unreadable file gives no devices.
 */
public class DispositivosXML {

	private ArrayList<Dispositivo> dispositivos = new ArrayList<Dispositivo>();

	public DispositivosXML(String rutaFichero) {
		File fichero = new File(rutaFichero);
		if (!fichero.exists()) {
			LogDatisa.getLoggerAplicacion().info("No hay fichero de dispositivos: " + rutaFichero);
			return;
		}
		try {
			NodeList nodos = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(fichero)
					.getElementsByTagName("Dispositivo");
			for (int i = 0; i < nodos.getLength(); i++) {
				// DOM getAttribute gives an empty string for an absent attribute, so a device
				// without tipo or descripcion is still added, with "" in that field.
				Element nodo = (Element) nodos.item(i);
				this.dispositivos.add(new Dispositivo(nodo.getAttribute("tipo"), nodo.getAttribute("descripcion")));
			}
		} catch (Exception e) {
			LogDatisa.getLoggerAplicacion().error("Error al leer el fichero de dispositivos: " + rutaFichero, e);
		}
	}

	/**
	 * The list returned is the field itself, so a caller that changes it changes what later calls
	 * see.
	 */
	public ArrayList<Dispositivo> getDispositivos() {
		return this.dispositivos;
	}
}
