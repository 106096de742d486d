/*
 * Holds one test configuration: user, password, company, connection name and a default time limit
 * per option, plus a static helper that lists files by regex. ApplicationTest concatenates
 * usuario, password and empresa into each test's parameter string. It uses conexion as the test's
 * connection and, in comparative mode, also as a folder name. It falls back to
 * tiempoMaximoPorOpcion when an option sets no time of its own.
 */
package zensaNix.Modelo;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public class Configuracion
{
  private String configuracion;
  private String cobertura;
  private String conexion;
  private String usuario;
  private String password;
  private String empresa;
  /**
   * Defaults to 20 when the JSON omits it; a null here would throw NullPointerException when
   * ApplicationTest unboxes it into setTiempo(int).
   */
  private Integer tiempoMaximoPorOpcion = 20;


  public Configuracion()
  {

  }

  /**
   * Uses Matcher.matches, so the regex must fit the whole file name: ".*\\.log" accepts "a.log"
   * but not "a.log.bak". File.listFiles returns null when root is not a directory.
   */
  public static File[] listFilesMatching(File root, String regex)
  {
    if (!root.isDirectory())
    {
    }
    final Pattern p = Pattern.compile(regex);
    return root.listFiles(new FileFilter()
    {
      @Override
      public boolean accept(File file)
      {
        return p.matcher(file.getName()).matches();
      }
    });
  }

  @Override
  public String toString()
  {
    return "Configuracion{" +
            "cobertura='" + cobertura + '\'' +
            ", conexion='" + conexion + '\'' +
            ", usuario='" + usuario + '\'' +
            ", password='" + password + '\'' +
            ", empresa='" + empresa + '\'' +
            ", tiempoMaximoPorOpcion=" + tiempoMaximoPorOpcion +
            '}';
  }

  public Configuracion(String configuracion, String cobertura, String conexion, String usuario, String password, String empresa, Integer tiempoMaximoPorOpcion)
  {
    this.configuracion = configuracion;
    this.cobertura = cobertura;
    this.conexion = conexion;
    this.usuario = usuario;
    this.password = password;
    this.empresa = empresa;
    this.tiempoMaximoPorOpcion = tiempoMaximoPorOpcion;
  }

  /**
   * Copies each field reference; all are String or Integer, which are immutable, so the copy is
   * independent of the source.
   */
  public Configuracion(Configuracion config)
  {
    this.configuracion = config.configuracion;
    this.cobertura = config.cobertura;
    this.conexion = config.conexion;
    this.usuario = config.usuario;
    this.password = config.password;
    this.empresa = config.empresa;
    this.tiempoMaximoPorOpcion = config.tiempoMaximoPorOpcion;
  }

  public String getConfiguracion()
  {
    return configuracion;
  }

  public void setConfiguracion(String configuracion)
  {
    this.configuracion = configuracion;
  }

  public String getCobertura()
  {
    return cobertura;
  }

  public void setCobertura(String cobertura)
  {
    this.cobertura = cobertura;
  }

  public String getConexion()
  {
    return conexion;
  }

  public void setConexion(String conexion)
  {
    this.conexion = conexion;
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

  public String getEmpresa()
  {
    return empresa;
  }

  public void setEmpresa(String empresa)
  {
    this.empresa = empresa;
  }

  public Integer getTiempoMaximoPorOpcion()
  {
    return tiempoMaximoPorOpcion;
  }

  public void setTiempoMaximoPorOpcion(Integer tiempoMaximoPorOpcion)
  {
    this.tiempoMaximoPorOpcion = tiempoMaximoPorOpcion;
  }
}
