package notificaciones;

import java.awt.Image;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Shows a desktop tray balloon with the reason as title and the start and end in the text. Every
 * failure is only printed to the console and never reaches the caller.
 */
public class Notification {

    // El icono de la ultima notificacion, que se quita al mostrar la siguiente
    private static TrayIcon trayIcon;

    // Metodo para mostrar la notificación
    public static void showNotification(String reason, String start, String end) {
        // Without tray support the method returns before touching the tray, so nothing is shown.
        if (!SystemTray.isSupported()) {
            System.out.println("SystemTray no está soportado en este sistema operativo.");
            return;
        }

        try {
            // 1. Obtener el SystemTray
            SystemTray tray = SystemTray.getSystemTray();

            // 2. Crear la imagen del icono
            URL imageUrl = Notification.class.getResource("/logotipo_16x16.png");
        if (imageUrl == null) {
                System.err.println("ERROR: No se encontró la imagen en el classpath (/logotipo_16x16.png)");
            }
            Image image = ImageIO.read(imageUrl);

            // 3. Crear el TrayIcon
            if (trayIcon != null) {
                tray.remove(trayIcon);
            }
            trayIcon = new TrayIcon(image, "Ejemplo Notificaciones");
            // Scales the image to whatever icon size the platform tray uses.
            trayIcon.setImageAutoSize(true);

            // 4. Añadir el TrayIcon al SystemTray
            tray.add(trayIcon);

            // 5. Mostrar la notificación
            trayIcon.displayMessage(reason, "Empieza: " + start + "   Finaliza: " + end, TrayIcon.MessageType.INFO);

        } catch (Exception e) {
            System.err.println("Error al mostrar la notificación: " + e.getMessage());
        }
    }}
