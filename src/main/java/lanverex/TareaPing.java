/*
 * Runs a background loop that sends a ping event (id 30) only when the client connector has been
 * silent for at least the configured delay, and tracks network speed alongside it. After a recent
 * message, the next sleep is shortened so the following check lands exactly when that silence
 * would reach the delay. The static monitor is shared by every instance, so cancelarMensajes and
 * the ping step never interleave. Setting salir ends the loop after the current sleep. Every tenth
 * ping sent triggers a new speed reading, which is compared with the previous one and logged when
 * it changes by 30% or more.
 */
package lanverex;

import principal.ConectorCliente;
import principal.Evento;
import principal.LanzadorEventoServidor;
import principal.UtilidadesRed;

import utils.LogDatisa;

public class TareaPing implements Runnable {

    /**
     * Static, so all TareaPing instances lock the same object; a cancel therefore cannot slip in
     * between the inner salir check and the sending of a ping.
     */
    static Boolean monitor = new Boolean(true);

    long tiempoDeRetardo;

    /**
     * Length of the next sleep. It starts at the full delay, is reset to it after each completed
     * sleep, and is shortened in the no-ping branch.
     */
    long tiempoQueFaltaSiguientePing;

    /**
     * Set under the monitor by cancelarMensajes and checked before and inside the lock, so a
     * cancel during the sleep skips the pending ping.
     */
    boolean salir = false;

    private int contadorPings = 0;
    /**
     * The value -1 means there is no valid reading yet; realizarComprobacionVarianza skips the
     * comparison while either side is -1.
     */
    private double ultimaVelocidad = -1;

    public TareaPing(long tiempoRetardoEnMilisegundos) {
        this.tiempoDeRetardo = tiempoRetardoEnMilisegundos;
        this.tiempoQueFaltaSiguientePing = tiempoRetardoEnMilisegundos;
    }

    public void cancelarMensajes() {
        synchronized (monitor) {
            LogDatisa.getLoggerAplicacion().warn("Cancelamos mensajes de la tarea de ping");
            salir = true;
        }
    }

    @Override
    public void run() {
        LogDatisa.getLoggerAplicacion().warn("Iniciado nuevo proceso PING");

        // Test de velocidad inicial ANTES de empezar el bucle de pings
        ultimaVelocidad = UtilidadesRed.medirVelocidadNativa();
        if (ultimaVelocidad > 0) {
            LogDatisa.getLoggerAplicacion().info("[TEST RED] Velocidad inicial detectada: " + ultimaVelocidad + " Mbps");
        } else {
            LogDatisa.getLoggerAplicacion().warn("[TEST RED] No se pudo determinar la velocidad inicial (Posible falta de internet)");
        }
        
        while (!salir) {
            try {
                LogDatisa.getLoggerAplicacion().warn("Dormimos la tarea tiempo ping " + tiempoQueFaltaSiguientePing);
                // If the sleep is interrupted, the reset below is skipped and the loop still goes
                // on to the ping check, so an interrupt does not stop the task.
                Thread.sleep(tiempoQueFaltaSiguientePing);
                tiempoQueFaltaSiguientePing = tiempoDeRetardo;
            } catch (InterruptedException e) {
                LogDatisa.getLoggerAplicacion().warn("Se paró inesperadamente una espera de ping");
            }
            if (!salir) {
                synchronized (monitor) {
                    // Checked again under the lock, because cancelarMensajes may have run between
                    // the outer check and taking the monitor.
                    if (!salir) {
                        if (LanzadorEventoServidor.getInstante().getConectorCliente() != null) {
                            ConectorCliente elConector = LanzadorEventoServidor.getInstante()
                                    .getConectorCliente();
                            long milisegundosUltimoMsj = elConector.getMilisegundosDesdeUltimoMensaje();
                            // For example, with a 5000 ms delay and a last message 1200 ms ago, no
                            // ping is sent and the next sleep becomes 3800 ms.
                            if (milisegundosUltimoMsj >= tiempoDeRetardo) {
                                LogDatisa.getLoggerAplicacion().warn("Lanzamos evento de PING");
                                Evento evento = new Evento();
                                evento.setId(30);
                                evento.lanzarPing();

                                // Realizamos el test de velocidad cada 10 pings
                                contadorPings++;
                                // Counts only pings actually sent; skipped checks do not advance
                                // it.
                                if (contadorPings >= 10) {
                                    realizarComprobacionVarianza();
                                    contadorPings = 0;
                                }

                            } else {
                                LogDatisa.getLoggerAplicacion().warn(
                                        "Detenido envío de ping por no ser necesario");
                                tiempoQueFaltaSiguientePing = tiempoDeRetardo
                                        - milisegundosUltimoMsj;
                            }
                        } else {
                            LogDatisa.getLoggerAplicacion().warn(
                                    "La clase \"PING\" no encontró el lanzador de eventos. error muy inesperado");
                        }
                    } else {
                        LogDatisa.getLoggerAplicacion().warn("Hay que salir del proceso de ping");
                    }
                }
            }
        }
        LogDatisa.getLoggerAplicacion().warn("Saliendo de proceso PING antiguo");
    }

    /**
     * Mide la velocidad y genera avisos si hay una varianza superior al 30%.
     */
    private void realizarComprobacionVarianza() {
        double velocidadActual = UtilidadesRed.medirVelocidadNativa();
        
        if (velocidadActual != -1 && ultimaVelocidad != -1) {
            // Percentage change against the previous reading: 40 to 26 Mbps gives -35% and a drop
            // alert, and 20 to 27 Mbps gives +35% and a recovery message.
            double varianza = ((velocidadActual - ultimaVelocidad) / ultimaVelocidad) * 100.0;
            
            if (varianza <= -30.0) {
                LogDatisa.getLoggerAplicacion().warn(String.format(
                    "[TEST RED] ALERTA DE VARIANZA: Caída brusca de velocidad. " +
                    "Anterior: %.2f Mbps | Actual: %.2f Mbps (%.2f%%)", 
                    ultimaVelocidad, velocidadActual, varianza));
            } else if (varianza >= 30.0) {
                LogDatisa.getLoggerAplicacion().info(String.format(
                    "[TEST RED] RECUPERACIÓN: La velocidad de red ha mejorado. " +
                    "Anterior: %.2f Mbps | Actual: %.2f Mbps (+%.2f%%)", 
                    ultimaVelocidad, velocidadActual, varianza));
            }
        }
        
        // Actualizamos siempre si la medición fue válida
        if (velocidadActual != -1) {
            // The baseline moves on every valid reading, so each comparison is between two
            // consecutive measurements and not against the first one.
            ultimaVelocidad = velocidadActual;
        }
    }
}
