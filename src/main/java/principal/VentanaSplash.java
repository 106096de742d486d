package principal;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import utils.LogDatisa;

public class VentanaSplash extends Window {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the splash currently shown. While it is non-null, further splash() calls do nothing.
	 */
	private static VentanaSplash instancia;
	private Image imagen;
	private boolean dibujado = false;

	/**
	 * Crea una nueva ventana splash.
	 * 
	 * @param padre
	 *            El padre al que pertenece esta ventana splash.
	 * @param imagen
	 *            La imagen que será mostrada.
	 */
	private VentanaSplash(Frame padre, Image imagen) {
		super(padre);
		this.imagen = imagen;

		// registrar la ventana en la imagen
		MediaTracker mt = new MediaTracker(this);
		mt.addImage(imagen, 0);
		try {
			// Blocks until the image finishes loading or fails. Interruption is ignored, and the
			// load state is checked below.
			mt.waitForID(0);
		} catch (InterruptedException e) {
		}
		// si ocurre un error cerrar el splash
		if (mt.isErrorID(0)) {
			// On load failure the window gets size zero, and dibujado is set and notified so a
			// caller waiting in splash() is not left blocked.
			setSize(0, 0);
			System.err.println("Atenci\u00ef\u00bf\u00bdn: la ventana splash no puede cargar la imagen.");
			synchronized (this) {
				dibujado = true;
				notifyAll();
			}
			return;
		}

		// cambiar tamaño a tamaño de imagen
		int imgAncho = imagen.getWidth(this);
		// Sizes are valid here because MediaTracker finished loading. Otherwise they could be -1.
		int imgAlto = imagen.getHeight(this);
		setSize(imgAncho, imgAlto);

		// centrar la ventana en la pantalla
		Dimension dimensionPantalla = Toolkit.getDefaultToolkit().getScreenSize();
		// Centred, for example: a 1920 px screen and a 600 px image give x = 660.
		setLocation((dimensionPantalla.width - imgAncho) / 2, (dimensionPantalla.height - imgAlto) / 2);

		// cerrar cuando se haga clic en el splash
		MouseAdapter cerrarSiClic = new MouseAdapter() {
			public void mouseClicked(MouseEvent clicRaton) {
				// Locks the outer window, the same monitor splash() waits on.
				synchronized (VentanaSplash.this) {
					dibujado = true;
					VentanaSplash.this.notifyAll();
				}
				dispose();
			}
		};
		addMouseListener(cerrarSiClic);
	}

	/**
	 * No limpia la ventana en el graficado del splash.
	 *
	 * @param g
	 *            Contexto gráfico utilizado.
	 */
	@Override
	public void update(Graphics g) {
		// Skips the default background clear to avoid flicker.
		paint(g);
	}

	/**
	 * Dibuja el splash.
	 *
	 * @param g
	 *            Contexto gráfico en el que se pinta.
	 */
	@Override
	public void paint(Graphics g) {
		g.drawImage(imagen, 0, 0, this);
		// The first paint releases any thread waiting in splash().
		if (!dibujado) {
			dibujado = true;
			synchronized (this) {
				notifyAll();
			}
		}
	}

	/**
	 * Muestra la pantalla de inicio si es posible. Si ya hay una pantalla de
	 * inicio mostrada o la imagen es null, no hace nada. Sólo una pantalla de
	 * inicio puede mostrarse a la vez.
	 * 
	 * @param imagenInicio
	 *            La imagen a mostrar.
	 */
	public static void splash(Image imagenInicio) {
		if (instancia == null && imagenInicio != null) {
			Frame ventana = new Frame();
			ventana.setBackground(new Color(80, 94, 130));

			instancia = new VentanaSplash(ventana, imagenInicio);
			instancia.setVisible(true);

			// con un solo procesador y fuera del hilo de eventos,
			// espera a que la pantalla de inicio sea dibujada
			if (!EventQueue.isDispatchThread() && Runtime.getRuntime().availableProcessors() == 1) {
				// This waits only off the event thread. On it, waiting would block the paint that
				// sets dibujado.
				synchronized (instancia) {
					while (!instancia.dibujado) {
						try {
							instancia.wait();
						} catch (InterruptedException e) {
						}
					}
				}
			}
		}
	}

	/**
	 * Crea una ventana con la URL indicada, si es que existe.
	 * 
	 * @param dirImagen
	 *            La representación 'url' de la imagen a ser mostrada
	 */
	public static void splash(URL dirImagen) {
		if (dirImagen != null) {
			// createImage loads lazily. Load errors surface through MediaTracker in the
			// constructor.
			splash(Toolkit.getDefaultToolkit().createImage(dirImagen));
		}
	}

	/**
	 * Si la ventana splash existe, se cierra. Si no existe, no hace nada.
	 */
	public static void disposeSplash() {
		
		utils.LogDatisa.getLoggerAplicacion().info("Cerrando VentanaSplash");
		if (instancia != null) {
			// Disposing the owner Frame also disposes the splash it owns. Clearing instancia
			// allows a new splash.
			instancia.getOwner().dispose();
			instancia = null;
		}
	}

	/**
	 * Retorna una referencia a esta ventana splash actualmente mostrada. Si no
	 * existe una, 'null' será retornado.
	 * 
	 * @return La ventana splash actualmente mostrada al usuario.
	 */
	public static VentanaSplash yo() {
		return instancia;
	}

}
