/*
 * Bean holding a list of Aplicacion, with a no-argument constructor, a getter and a setter; the
 * given list reference is stored as is, and toString prints it through the list's own toString.
 */
package zensaNix.Modelo;

import java.util.List;

public class Aplicaciones
{
  List<Aplicacion> aplicacionList;

  public List<Aplicacion> getAplicacionList()
  {
    return aplicacionList;
  }
  public Aplicaciones(){}

  public Aplicaciones(List<Aplicacion> aplicacionList)
  {
    this.aplicacionList = aplicacionList;
  }

  public void setAplicacionList(List<Aplicacion> aplicacionList)
  {
    this.aplicacionList = aplicacionList;
  }

  @Override
  public java.lang.String toString()
  {
    return "Aplicaciones{" +
            "aplicacionList=" + aplicacionList +
            '}';
  }
}
