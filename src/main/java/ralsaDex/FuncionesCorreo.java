package ralsaDex;

import informacionSistema.InformacionSistema;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import principal.Aplicacion;

import utils.LogDatisa;

/**
 * Sends mail through an external executable; every failure is only logged, so callers never learn
 * whether the mail left.
 */
public class FuncionesCorreo {
	
	/**
	 * Envia un correo con un fichero adjunto mediante la utilidad dmail.exe (solo
	 * en Windows). Si la utilidad no esta en la cache se solicita antes de lanzarla.
	 * 
	 * @param from
	 * @param to
	 * @param body
	 * @param subject
	 * @param attachment
	 */
	public synchronized static void enviarAdjunto(String from, String to, String body, String subject, String attachment) {
		// On any other OS the method returns without sending anything.
		if (!InformacionSistema.esSOWindows()) {
			LogDatisa.getLoggerAplicacion().error("El plugin de correo MAPI no esta cargado");
			return;
		}

		LogDatisa.getLoggerAplicacion().debug("Enviado correo con destinatario " + to);
		
		String utilidad = "dmail.exe";
		String directorio = Aplicacion.getInstante().getCacheUtilidades();
		// Plain concatenation: getCacheUtilidades() must already end with a path separator.
		String dMail = directorio + utilidad;
		
		File file = new File(dMail);
		// Event 108 asks for the missing utility; existence is not checked again, so if it still
		// is missing pb.start() throws IOException, which is logged below.
		if (!file.exists()) {
			FuncionesFicheros.pedirFicheroServidor(directorio, utilidad);
		}

		try {
            // 1. Inicializar el Array de comandos
            // El primer elemento siempre es la ruta al ejecutable
            ArrayList<String> cmd_list = new ArrayList<String>();
            // Each list element reaches the process as one argument, without a shell, so values
            // with spaces need no quoting.
            cmd_list.add(dMail);

            // 2. Agregar parametros fijos / Flags
            cmd_list .add("-n");

            // 3. Agregar parámetros opcionales solo si existen/no son nulos
            if (from != null && !from.isEmpty()) {
                cmd_list.add("-f");
                cmd_list.add(from);
            }

            // 4. Agregar parámetros obligatorios
            cmd_list.add("-t");
            // A null to or attachment makes pb.start() throw NullPointerException, which the catch
            // below does not handle.
            cmd_list.add(to);
            
            cmd_list.add("-a");
            cmd_list.add(attachment);

            // 5. Agregar cuerpo (Opcional)
            if (body != null && !body.isEmpty()) {
                cmd_list.add("-b");
                cmd_list.add(body);
            }

            // 6. Agregar asunto (Opcional)
            if (subject != null && !subject.isEmpty()) {
                cmd_list.add("-s");
                cmd_list.add(subject);
            }

            // --- EJECUCIÓN CON PROCESSBUILDER ---
            
            LogDatisa.getLoggerAplicacion().debug("Ejecutando comando: " + String.join(" || ", cmd_list));

            // Crear el ProcessBuilder
            ProcessBuilder pb = new ProcessBuilder(cmd_list);
            // Redireccionar error al output normal
            pb.redirectErrorStream(true);
            // Nothing reads the output, so it is discarded; a full pipe would block the process
            pb.redirectOutput(ProcessBuilder.Redirect.DISCARD);

            // Iniciar el proceso
            Process proceso = pb.start();

            // Esperar a que termine (Espera bloqueante hasta que finaliza el .exe)
            int exitCode = proceso.waitFor();

            // 7. Evaluar código de salida
            if (exitCode == 0) {
            	// Only exit code 0 counts as success; any other code is logged as an error.
            	LogDatisa.getLoggerAplicacion().info("Correo enviado correctamente. Código salida: " + exitCode);
            } else {
            	LogDatisa.getLoggerAplicacion().error("Error en dmail.exe. El programa devolvió el código: " + exitCode);
            }

        } catch (IOException | InterruptedException e) {
        	LogDatisa.getLoggerAplicacion().error("Error lanzando el ejecutable dmail.exe: " + e.getMessage());
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that waitFor cleared, so callers still see the
                // interruption.
                Thread.currentThread().interrupt();
            }
        }
	}

}
