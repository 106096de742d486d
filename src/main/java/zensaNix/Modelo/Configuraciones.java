/*
 * Bean wrapping a list of Configuracion in the same shape as Aplicaciones: no-argument
 * constructor, getter and setter, with the given list stored as is; its toString is labelled
 * "Configuracion{" and prints the list.
 */
package zensaNix.Modelo;

import java.util.List;

public class Configuraciones
{
  List<Configuracion> configuracionList;

  public List<Configuracion> getConfiguracionList()
  {
    return configuracionList;
  }
  public Configuraciones(){}

  public Configuraciones(List<Configuracion> configuracionList)
  {
    this.configuracionList = configuracionList;
  }

  public void setConfiguracionList(List<Configuracion> configuracionList)
  {
    this.configuracionList = configuracionList;
  }

  @Override
  public java.lang.String toString()
  {
    return "Configuracion{" +
            "configuracionList=" + configuracionList +
            '}';
  }
}
