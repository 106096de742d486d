package zensaNix.ApplicationTest;

import com.fasterxml.jackson.databind.ObjectMapper;

import zensaNix.Modelo.Aplicacion;
import zensaNix.Modelo.Configuracion;
import zensaNix.Modelo.Opcion;
import zensaNix.Modelo.PruebaZensaNix;
import zensaNix.Modelo.Tareas;
import zensaNix.utilidades.Constantes;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Turns the test plan read from JSON into a list of PruebaZensaNix. The test type decides which
 * configurations are used.
 */
public class ApplicationTest
{
  private Tareas tareas; //Configuraciones, Aplicaciones y Opciones leidas del json
  private static final Logger logger = LogManager.getLogger(ApplicationTest.class);
  private boolean existeErrores = false; //control de fin de test
  /**
   * These two flags are static, so a setter called on any instance changes the value seen by all
   * instances.
   */
  private static boolean terminado = false;
  private static boolean automatico = false;
  /**
   * Results accumulate here and are never cleared, so calling generarTests twice adds every test
   * again.
   */
  private  ArrayList<PruebaZensaNix> pruebas = new ArrayList<>();

  public Tareas getTareas()
  {
    return tareas;
  }

  public void setTareas(Tareas tareas)
  {
    this.tareas = tareas;
  }

  public boolean isExisteErrores()
  {
    return existeErrores;
  }

  public void setExisteErrores(boolean existeErrores)
  {
    this.existeErrores = existeErrores;
  }

  public boolean isTerminado()
  {
    return terminado;
  }

  public void setTerminado(boolean terminado)
  {
    ApplicationTest.terminado = terminado;
  }

  public boolean isAutomatico()
  {
    return automatico;
  }

  public void setAutomatico(boolean automatico)
  {
    ApplicationTest.automatico = automatico;
  }




  /**
   * Replaces any earlier plan and returns this so calls can be chained. A JSON that does not match
   * Tareas throws IOException.
   */
  public ApplicationTest buildSettings(InputStream stream) throws IOException
  {
    ObjectMapper mapper = new ObjectMapper();
    this.tareas = mapper.readValue(stream, Tareas.class);
    logger.info(Constantes.LOG_CONFIGURACION);
    return this;
  }

  /**
   * buildSettings must run first. An unknown test type is only logged, and the list comes back
   * unchanged, empty on the first call.
   */
  public ArrayList<PruebaZensaNix> generarTests() throws Exception
  {
    switch (tareas.getTipoDeTest())
    {
      case Constantes.TIPO_TEST_COMPLETO:
        ejecucionCompleta();
        break;
      case Constantes.TIPO_TEST_COMPARATIVO:
        ejecucionComparativa();
        break;
      case Constantes.TIPO_TEST_PRIMERA:
        ejecucionPrimeraConfiguracion();
        break;
      default:
        logger.info("El tipo de ejecución no es correcto");
        break;
    }
    return pruebas;
  }

  /**
   * Adds one test per option of every application for the given configuration.
   */
  private void generarTareas(Configuracion configuracion) throws Exception
  {
    String parametro = "";
    //bucle de aplicaciones
    for (Aplicacion aplicacion : this.tareas.getAplicacionList())
    {
      //Listado de opciones de una aplicación
      logger.info(Constantes.LOG_EJECUTANDO_APLICACION + aplicacion.getAplicacion() + " " + aplicacion.getDescripcion());
      for (Opcion opcion : aplicacion.getOpciones())

      {
        //generamos los parametros para esta configuración
        parametro = generarParametro(configuracion, opcion, aplicacion);
        PruebaZensaNix prueba = new PruebaZensaNix(configuracion.getConexion(), parametro, aplicacion, opcion);
        // A per-option limit of 0 means use the configuration limit. For example, option 0 with
        // configuration 20 gives 20; option 45 gives 45.
        if (opcion.getTiempoMaximoEstaOpcion() == 0)
        {
          prueba.setTiempo(configuracion.getTiempoMaximoPorOpcion());
        } else
        {
          prueba.setTiempo(opcion.getTiempoMaximoEstaOpcion());
        }
        pruebas.add(prueba);
      }
    }
  }

  private void ejecucionCompleta() throws Exception
  {
    //bucle de configuraciones
    for (Configuracion configuracion : this.tareas.getConfiguracionList())
    {
      generarTareas(configuracion);
    }
  }

  private void ejecucionPrimeraConfiguracion() throws Exception
  {
    // Fails with IndexOutOfBoundsException when the configuration list is empty.
    generarTareas(this.tareas.getConfiguracionList().get(0));
  }

  /**
   * Adds two adjacent tests per option, first configuration then second. Any configurations after
   * the second are ignored; fewer than two only logs.
   */
  private void ejecucionComparativa() throws Exception
  {
    String parametro = "";


    if (this.tareas.getConfiguracionList().size() > 1)
    {
      //solo el primer y segundo registro son válidos
      Configuracion configuracion1 = this.tareas.getConfiguracionList().get(0);
      Configuracion configuracion2 = this.tareas.getConfiguracionList().get(1);
      //bucle de aplicaciones
      for (Aplicacion aplicacion : this.tareas.getAplicacionList())
      {
        //Listado de opciones de una aplicación
        logger.info(Constantes.LOG_EJECUTANDO_APLICACION + aplicacion.getAplicacion() + " " + aplicacion.getDescripcion());
        for (Opcion opcion : aplicacion.getOpciones())

        {
          //generamos los parametros para esta configuración
          parametro = generarParametro(configuracion1, opcion, aplicacion);
          //añadimos un campo para el fichero actual que se auto genera
          pruebas.add(new PruebaZensaNix(configuracion1.getConexion(), generarParametrosComparativos(parametro, configuracion1.getConexion()), aplicacion, opcion));
          //generamos los parametros para esta configuración
          parametro = generarParametro(configuracion2, opcion, aplicacion);
          //añadimos un campo para el fichero actual que se auto genera
          pruebas.add(new PruebaZensaNix(configuracion2.getConexion(), generarParametrosComparativos(parametro, configuracion2.getConexion()), aplicacion, opcion));
        }
      }
    } else
    {
      logger.info("Se necesitan al menos dos configuraciones");
    }
  }

  private String generarParametro(Configuracion configuracion, Opcion opcion, Aplicacion aplicacion)
  {
    // Example: user u, password p, company E1, application AB, number 5, parameters ";x" gives
    // "/Uu:p /EE1 /FAB5;x". The parameters are appended with no separator.
    return "/U" + configuracion.getUsuario() + Constantes.CMD_PUNTOS + configuracion.getPassword() + Constantes.CMD_BARRA_E + configuracion.getEmpresa() + Constantes.CMD_BARRA_F + aplicacion.getAplicacion() + opcion.getNumero() + opcion.getParametros();
  }

  //Sustituye la última parte de los parametros por una ruta dentro de una carpeta propia de la conexión
  private String generarParametrosComparativos(String parametros, String nuevaCarpeta)
  {
    //parametros
    String[] partes = parametros.split(";");
    int numeroPartes = partes.length;
    // Keeps everything up to and including the last backslash. With no backslash this is empty, so
    // the folder becomes the relative path "c1\".
    String rutaArchivo = partes[numeroPartes - 1].substring(0, partes[numeroPartes - 1].lastIndexOf("\\") + 1);
    String rutaNuevaCarpeta = rutaArchivo + nuevaCarpeta + "\\";


    //carpeta de la conexión
    File carpeta = new File(rutaNuevaCarpeta);
    if (!carpeta.exists())
    {
      carpeta.mkdirs();
    }

    //nueva ruta del fichero
    String nuevaDireccion = rutaNuevaCarpeta + partes[numeroPartes - 1].substring(partes[numeroPartes - 1].lastIndexOf("\\") + 1);
    String nuevoParametro = "";
    // Rebuilds every part except the last, each followed by ';'.
    for (int i = 0; i < partes.length - 1; i++)
    {
      nuevoParametro = nuevoParametro + partes[i] + ";";
    }
    nuevoParametro = nuevoParametro + nuevaDireccion;
    return nuevoParametro;
  }

  /**
   * Deletes depth first because a directory can only be removed once empty. Returns only the
   * result for the top entry; listFiles is null for plain files.
   */
  boolean deleteDirectory(File directoryToBeDeleted)
  {
    File[] allContents = directoryToBeDeleted.listFiles();
    if (allContents != null)
    {
      for (File file : allContents)
      {
        deleteDirectory(file);
      }
    }
    return directoryToBeDeleted.delete();
  }
}
