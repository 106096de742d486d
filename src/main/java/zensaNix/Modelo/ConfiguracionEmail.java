/*
 * Holds SMTP settings and a recipient, bound from JSON, and mails the run's log file with a body
 * chosen by the outcome. Three fields take dotted JSON keys through @JsonProperty; the rest bind
 * by their field names. notificaResultados passes all settings to Email.envia in one call.
 */
package zensaNix.Modelo;

import com.fasterxml.jackson.annotation.JsonProperty;

import datisa.email.Email;

import zensaNix.utilidades.Constantes;

import java.io.File;
import java.util.Date;

import javax.mail.MessagingException;

public class ConfiguracionEmail
{
  /**
   * The JSON key "mail.smtp.user" fills usuario; without the annotation Jackson would expect the
   * key "usuario".
   */
  @JsonProperty("mail.smtp.user")
  private String usuario;
  private String password;

  @JsonProperty("mail.smtp.host")
  private String servidorSMTP;

  @JsonProperty("mail.smtp.port")
  private String puerto;
  private String metodo_identificacion;
  private String tipo_seguridad;
  private String notificarResultadosA;

  public ConfiguracionEmail()
  {
  }

  /**
   * Leaves out notificarResultadosA.
   */
  @Override
  public String toString()
  {
    return "ConfiguracionEmail{" +
            "usuario='" + usuario + '\'' +
            ", password='" + password + '\'' +
            ", servidorSMTP='" + servidorSMTP + '\'' +
            ", puerto='" + puerto + '\'' +
            ", metodo_identificacion='" + metodo_identificacion + '\'' +
            ", tipo_seguridad='" + tipo_seguridad + '\'' +
            '}';
  }

  public ConfiguracionEmail(String usuario, String password, String servidorSMTP, String puerto,
                            String metodo_identificacion, String tipo_seguridad, String notificarResultadosA)
  {
    this.usuario = usuario;
    this.password = password;
    this.servidorSMTP = servidorSMTP;
    this.puerto = puerto;
    this.metodo_identificacion = metodo_identificacion;
    this.tipo_seguridad = tipo_seguridad;
    this.notificarResultadosA = notificarResultadosA;
  }

  public String getUsuario()
  {
    return usuario;
  }

  public void setUsuario(String usuario)
  {
    this.usuario = usuario;
  }

  public String getPassword()
  {
    return password;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public String getServidorSMTP()
  {
    return servidorSMTP;
  }

  public void setServidorSMTP(String servidorSMTP)
  {
    this.servidorSMTP = servidorSMTP;
  }

  public String getPuerto()
  {
    return puerto;
  }

  public void setPuerto(String puerto)
  {
    this.puerto = puerto;
  }

  public String getMetodo_identificacion()
  {
    return metodo_identificacion;
  }

  public void setMetodo_identificacion(String metodo_identificacion)
  {
    this.metodo_identificacion = metodo_identificacion;
  }

  public String getTipo_seguridad()
  {
    return tipo_seguridad;
  }

  public void setTipo_seguridad(String tipo_seguridad)
  {
    this.tipo_seguridad = tipo_seguridad;
  }

  public String getNotificarResultadosA()
  {
    return notificarResultadosA;
  }

  public void setNotificarResultadosA(String notificarResultadosA)
  {
    this.notificarResultadosA = notificarResultadosA;
  }

  /**
   * Only a resultado exactly equal to Constantes.ERROR gets the error body; any other value,
   * including one differing only in case, gets the success body, and a null resultado throws
   * NullPointerException. The subject is Constantes.ASUNTO_EMAIL followed by the current
   * Date.toString().
   */
  public void notificaResultados(String resultado)
  {
    // getAbsolutePath resolves a relative path against the working directory, so the attached file
    // depends on where the program was started.
    File testLog = new File(Constantes.LOGS + File.separator + Constantes.NOMBRE_LOGS); // fichero de log con los resultados

    String adjuntos = testLog.getAbsolutePath(); // conseguimos la ruta
    String cuerpo = "";
    if (resultado.equals(Constantes.ERROR))
    {
      cuerpo = Constantes.CUERPO_EMAIL_ERROR;
    } else
    {
      cuerpo = Constantes.CUERPO_EMAIL_CORRECTO;
    }
    try
    {
      Email.envia(this.usuario, this.password, this.servidorSMTP, this.puerto, this.tipo_seguridad,
              adjuntos, this.metodo_identificacion, this.notificarResultadosA, cuerpo, Constantes.ASUNTO_EMAIL + new Date().toString(), null, null, false);
    } catch (MessagingException e)
    {
      // The exception is only printed, so the caller cannot tell whether the mail was sent.
      e.printStackTrace();
    }
  }
}
