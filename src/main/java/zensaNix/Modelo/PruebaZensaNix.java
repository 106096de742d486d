/*
 * Holds one generated test: connection name, full parameter string, the application and option it
 * came from, a success flag and a time limit. ApplicationTest creates these and returns them as a
 * list.
 */
package zensaNix.Modelo;

public class PruebaZensaNix
{
  private String conexion;
  private String parametros;
  private Aplicacion aplicacion;
  private Opcion opcion;
  private boolean exito = false;
  /**
   * Stays 0 until setTiempo is called. ApplicationTest calls it for tests from complete and
   * first-configuration runs, but not for tests built in comparative mode, which keep 0.
   */
  private int tiempo;


  public PruebaZensaNix()
  {

  }

  public PruebaZensaNix(String conexion, String parametros, Aplicacion aplicacion, Opcion opcion)
  {
    this.conexion = conexion;
    this.parametros = parametros;
    this.aplicacion = aplicacion;
    this.opcion = opcion;
  }

  public String getConexion()
  {
    return conexion;
  }

  public void setConexion(String conexion)
  {
    this.conexion = conexion;
  }

  public String getParametros()
  {
    return parametros;
  }

  public void setParametros(String parametros)
  {
    this.parametros = parametros;
  }

  public boolean isExito()
  {
    return exito;
  }

  public void setExito(boolean exito)
  {
    this.exito = exito;
  }

  public int getTiempo()
  {
    return tiempo;
  }

  public void setTiempo(int tiempo)
  {
    this.tiempo = tiempo;
  }

  public Aplicacion getAplicacion()
  {
    return aplicacion;
  }

  public void setAplicacion(Aplicacion aplicacion)
  {
    this.aplicacion = aplicacion;
  }

  public Opcion getOpcion()
  {
    return opcion;
  }

  public void setOpcion(Opcion opcion)
  {
    this.opcion = opcion;
  }
}
