package principal;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utils.LogDatisa;

/**
 * Turns a menu .dat into XML. The .dat is UTF-8 text, one node a line:
 * {@code numero;padre;texto;opcion}, with 5-digit numbers and padre 00000 for the top nodes; a
 * parent comes before its children. The XML holds the subtree below the start node, nested:
 * {@code <menu><nodo texto="A" opcion=""><nodo texto="B" opcion="12"/></nodo></menu>}.
 */
public class MenuDatToXML {

	public static void transformaDatToXml(String ficheroDat, String ficheroXml, String nodoInicio) {
		try {
			Document documento = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			HashMap<String, Element> elementos = new HashMap<String, Element>();
			elementos.put(nodoInicio, documento.createElement("menu"));
			documento.appendChild(elementos.get(nodoInicio));
			for (String linea : Files.readAllLines(new File(ficheroDat).toPath(), StandardCharsets.UTF_8)) {
				String[] campos = linea.split(";", -1);
				if (campos.length < 4 || !elementos.containsKey(campos[1])) {
					continue;
				}
				Element nodo = documento.createElement("nodo");
				nodo.setAttribute("texto", campos[2]);
				nodo.setAttribute("opcion", campos[3]);
				elementos.get(campos[1]).appendChild(nodo);
				elementos.put(campos[0], nodo);
			}
			Transformer transformador = TransformerFactory.newInstance().newTransformer();
			transformador.setOutputProperty(OutputKeys.INDENT, "yes");
			transformador.transform(new DOMSource(documento), new StreamResult(new File(ficheroXml)));
		} catch (Exception e) {
			LogDatisa.getLoggerAplicacion().error("Error al transformar el menu " + ficheroDat, e);
		}
	}
}
