package ralsaDex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

import utils.LogDatisa;

/**
 * Dialogs of the client.
 */
public class FuncionesGraficas {

	/**
	 * Shows a warning and waits until the user closes it. Runs on the Display's thread.
	 */
	public static void mensajeAviso(String mensaje) {
		LogDatisa.getLoggerAplicacion().warn(mensaje);
		Shell shell = new Shell(Display.getDefault());
		MessageBox aviso = new MessageBox(shell, SWT.ICON_WARNING | SWT.OK);
		aviso.setText("Aviso");
		aviso.setMessage(mensaje);
		aviso.open();
		shell.dispose();
	}
}
