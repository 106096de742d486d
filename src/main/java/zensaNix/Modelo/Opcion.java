/*
 * Describes one option of an application to test: its number, description, extra parameters, an
 * optional file check and an optional time limit of its own. ApplicationTest builds each test's
 * parameter string from it and picks the test's time limit from it.
 */
package zensaNix.Modelo;

public class Opcion
{
  /**
   * Appended right after the application code with no separator: if the application part is "AB"
   * and numero is 12, the string holds "AB12", followed directly by parametros.
   */
  private int numero;
  private String descripcion;
  private String parametros;
  private CompruebaFicheroResultante comprobarFicheros;
  private String empresa;
  private String configuracion;
  /**
   * 0 means no limit of its own: ApplicationTest then uses the configuration's
   * tiempoMaximoPorOpcion, e.g. 20; any other value, even a negative one, is used as is.
   */
  private int tiempoMaximoEstaOpcion = 0;

  public int getTiempoMaximoEstaOpcion()
  {
    return tiempoMaximoEstaOpcion;
  }

  public void setTiempoMaximoEstaOpcion(int tiempoMaximoEstaOpcion)
  {
    this.tiempoMaximoEstaOpcion = tiempoMaximoEstaOpcion;
  }

  public Opcion()
  {

  }

  public CompruebaFicheroResultante getComprobarFicheros()
  {
    return comprobarFicheros;
  }

  public void setComprobarFicheros(CompruebaFicheroResultante comprobarFicheros)
  {
    this.comprobarFicheros = comprobarFicheros;
  }

  @Override
  public String toString()
  {
    return "Opcion{" +
            "numero=" + numero +
            ", descripcion='" + descripcion + '\'' +
            ", parametros='" + parametros + '\'' +
            ", compruebaFicheroResultante='" + comprobarFicheros + '\'' +
            '}';
  }

  /**
   * Leaves tiempoMaximoEstaOpcion at 0.
   */
  public Opcion(int numero, String descripcion, String parametros, CompruebaFicheroResultante comprobarFicheros, String empresa, String configuracion)
  {
    this.numero = numero;
    this.descripcion = descripcion;
    this.parametros = parametros;
    this.comprobarFicheros = comprobarFicheros;
    this.empresa = empresa;
    this.configuracion = configuracion;
  }

  public int getNumero()
  {
    return numero;
  }

  public void setNumero(int numero)
  {
    this.numero = numero;
  }

  public String getDescripcion()
  {
    return descripcion;
  }

  public void setDescripcion(String descripcion)
  {
    this.descripcion = descripcion;
  }

  public String getParametros()
  {
    return parametros;
  }

  public void setParametros(String parametros)
  {
    this.parametros = parametros;
  }

  public String getEmpresa()
  {
    return empresa;
  }

  public void setEmpresa(String empresa)
  {
    this.empresa = empresa;
  }

  public String getConfiguracion()
  {
    return configuracion;
  }

  public void setConfiguracion(String configuracion)
  {
    this.configuracion = configuracion;
  }

}
