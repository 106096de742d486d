/*
 * A plain bean with a no-argument constructor and a getter and setter for each field, with no
 * checks; opciones is null until setOpciones is called, and the list passed in is stored as is.
 */
package zensaNix.Modelo;

import java.util.List;

/**
 * An application of the test plan with the options to be tested.
 */
public class Aplicacion
{
  private String aplicacion;
  private String descripcion;
  private List<Opcion> opciones;

  public Aplicacion()
  {
  }

  public String getAplicacion()
  {
    return aplicacion;
  }

  public void setAplicacion(String aplicacion)
  {
    this.aplicacion = aplicacion;
  }

  public String getDescripcion()
  {
    return descripcion;
  }

  public void setDescripcion(String descripcion)
  {
    this.descripcion = descripcion;
  }

  public List<Opcion> getOpciones()
  {
    return opciones;
  }

  public void setOpciones(List<Opcion> opciones)
  {
    this.opciones = opciones;
  }
}
