/*
 * Holds the paths of an expected file and an actual file plus a close flag, and compares the two
 * files; Opcion carries one as comprobarFicheros.
 */
package zensaNix.Modelo;

import java.io.File;

public class CompruebaFicheroResultante
{
  private String ficheroEsperado;
  private String ficheroActual;
  private boolean cerrarFichero;

  /**
   * Compares byte lengths only, so files of equal size but different content count as equal;
   * File.length() gives 0 for a missing file, so two missing files also match.
   */
  public boolean sonIguales()
  {
    File fe = new File(this.ficheroEsperado); //fichero esperado;
    File fa = new File(this.ficheroActual); //fichero actual;
    return fe.length() == fa.length();
  }

  public CompruebaFicheroResultante(String ficheroEsperado, String ficheroActual, boolean cerrarFichero)
  {
    this.ficheroEsperado = ficheroEsperado;
    this.ficheroActual = ficheroActual;
    this.cerrarFichero = cerrarFichero;
  }

  public CompruebaFicheroResultante()
  {
  }

  public String getFicheroEsperado()
  {
    return ficheroEsperado;
  }

  public void setFicheroEsperado(String ficheroEsperado)
  {
    this.ficheroEsperado = ficheroEsperado;
  }

  public String getFicheroActual()
  {
    return ficheroActual;
  }

  public void setFicheroActual(String ficheroActual)
  {
    this.ficheroActual = ficheroActual;
  }

  public boolean isCerrarFichero()
  {
    return cerrarFichero;
  }

  public void setCerrarFichero(boolean cerrarFichero)
  {
    this.cerrarFichero = cerrarFichero;
  }
}
