package es.datisa.gestordmf.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

/**
 * Stand-in for the maker's DMF library, written from the client's calls: a DMF multifile is a zip
 * archive whose entries are the documents.
 */
public class GestorDMF {

	private static GestorDMF gestor = null;

	private boolean modoDesarrollo = false;

	private ZipFile dmf = null;

	public static synchronized GestorDMF getGestorDMF() {
		if (gestor == null) {
			gestor = new GestorDMF();
		}
		return gestor;
	}

	/**
	 * True when the file is a readable DMF.
	 */
	public static boolean checkDMF(String ruta) {
		try (ZipFile zip = new ZipFile(ruta)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public void setModoDesarrollo(boolean modoDesarrollo) {
		this.modoDesarrollo = modoDesarrollo;
	}

	public void iniciarLectura(String ruta) throws IOException {
		finalizarActividad();
		this.dmf = new ZipFile(ruta);
	}

	/**
	 * The names of the documents of the DMF being read; none before iniciarLectura.
	 */
	public List<String> getDocumentos() {
		List<String> documentos = new ArrayList<String>();
		if (this.dmf != null) {
			this.dmf.stream().forEach(entrada -> documentos.add(entrada.getName()));
		}
		return documentos;
	}

	public void finalizarActividad() throws IOException {
		if (this.dmf != null) {
			this.dmf.close();
			this.dmf = null;
		}
	}
}
