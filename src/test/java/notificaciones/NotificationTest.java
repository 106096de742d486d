/*
 * Shows two notifications and checks that the tray then holds exactly one icon with a fixed
 * tooltip, so a second call must not add another icon.
 */
package notificaciones;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.SystemTray;
import java.awt.TrayIcon;

import org.junit.jupiter.api.Test;

class NotificationTest {

	/**
	 * Needs a system tray on the display (.ci/run starts trayer).
	 */
	@Test
	void laNotificacionQuedaEnLaBandeja() {
		Notification.showNotification("Mantenimiento", "10:00", "11:00");
		Notification.showNotification("Mantenimiento", "12:00", "13:00");
		TrayIcon[] iconos = SystemTray.getSystemTray().getTrayIcons();
		assertEquals(1, iconos.length);
		assertEquals("Ejemplo Notificaciones", iconos[0].getToolTip());
	}
}
