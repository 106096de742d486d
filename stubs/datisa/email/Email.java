package datisa.email;

import java.io.IOException;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Stand-in for the maker's mail library, written from zensaNix's call: it sends the mail through
 * javax.mail. tipoSeguridad "SSL" or "STARTTLS" secures the connection; a metodoIdentificacion
 * other than empty or "ninguno" logs in with usuario and password. The last three arguments come
 * as null, null, false from the only caller and change nothing.
 */
public class Email {

	public static void envia(String usuario, String password, String servidorSMTP, String puerto,
			String tipoSeguridad, String adjunto, String metodoIdentificacion, String destinatario, String cuerpo,
			String asunto, String opcion1, String opcion2, boolean opcion3) throws MessagingException {
		Properties propiedades = new Properties();
		propiedades.put("mail.smtp.host", servidorSMTP);
		propiedades.put("mail.smtp.port", puerto);
		propiedades.put("mail.smtp.ssl.enable", String.valueOf("SSL".equalsIgnoreCase(tipoSeguridad)));
		propiedades.put("mail.smtp.starttls.enable", String.valueOf("STARTTLS".equalsIgnoreCase(tipoSeguridad)));
		boolean identificarse = metodoIdentificacion != null && !metodoIdentificacion.isEmpty()
				&& !"ninguno".equalsIgnoreCase(metodoIdentificacion);
		propiedades.put("mail.smtp.auth", String.valueOf(identificarse));
		Session sesion = Session.getInstance(propiedades, new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(usuario, password);
			}
		});

		MimeMessage mensaje = new MimeMessage(sesion);
		if (usuario != null) {
			mensaje.setFrom(new InternetAddress(usuario));
		}
		mensaje.setRecipients(Message.RecipientType.TO, InternetAddress.parse(destinatario));
		mensaje.setSubject(asunto, "UTF-8");
		MimeMultipart partes = new MimeMultipart();
		MimeBodyPart texto = new MimeBodyPart();
		texto.setText(cuerpo, "UTF-8");
		partes.addBodyPart(texto);
		if (adjunto != null) {
			MimeBodyPart fichero = new MimeBodyPart();
			try {
				fichero.attachFile(adjunto);
			} catch (IOException e) {
				throw new MessagingException("No se puede adjuntar " + adjunto, e);
			}
			partes.addBodyPart(fichero);
		}
		mensaje.setContent(partes);
		Transport.send(mensaje);
	}
}
