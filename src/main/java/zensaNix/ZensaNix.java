/*
 * main reads the plan once into ApplicationTest, sets the test type and then walks the tests
 * returned by generarTests. It logs each test and, where the option has a file check, records
 * whether it passed and raises the shared error flag on a mismatch. That flag alone chooses the
 * result that is mailed at the end.
 */
package zensaNix;

import java.io.FileInputStream;
import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import zensaNix.ApplicationTest.ApplicationTest;
import zensaNix.Modelo.CompruebaFicheroResultante;
import zensaNix.Modelo.PruebaZensaNix;
import zensaNix.utilidades.Constantes;

/**
 * Start of zensaNix: {@code ZensaNix [plan.json] [tipo]}. Without a plan the /tareas.json resource
 * is read; the type defaults to completo. It logs the tests, checks their result files and mails
 * the results when the plan has configuracionEmail.
 */
public class ZensaNix
{
  private static final Logger logger = LogManager.getLogger(ZensaNix.class);

  public static void main(String[] args) throws Exception
  {
    logger.info(Constantes.LOG_EMPEZANDO);
    ApplicationTest applicationTest = new ApplicationTest();
    // The stream is closed by try-with-resources right after buildSettings, so the plan has to be
    // read completely inside that call.
    try (InputStream plan = args.length > 0 ? new FileInputStream(args[0]) : ZensaNix.class.getResourceAsStream(Constantes.JSON_DEFECTO))
    {
      applicationTest.buildSettings(plan);
    }
    // The second argument, if given, becomes the type; it is set after the plan is loaded and
    // before generarTests runs.
    applicationTest.getTareas().setTipoDeTest(args.length > 1 ? args[1] : Constantes.TIPO_TEST_COMPLETO);
    for (PruebaZensaNix prueba : applicationTest.generarTests())
    {
      logger.info(Constantes.EJECUTANDO + prueba.getConexion() + " " + prueba.getParametros() + " (" + prueba.getTiempo() + ")");
      CompruebaFicheroResultante comprobacion = prueba.getOpcion().getComprobarFicheros();
      // Options without a file check leave exito untouched and never count as errors.
      if (comprobacion != null)
      {
        prueba.setExito(comprobacion.sonIguales());
        if (prueba.isExito())
        {
          logger.info(Constantes.LOG_OPCION_OK + prueba.getOpcion().getNumero());
        } else
        {
          logger.info(Constantes.LOG_OPCION_NO_OK + comprobacion.getFicheroActual());
          // A single mismatching option is enough for the whole run to be reported as ERROR.
          applicationTest.setExisteErrores(true);
        }
      }
    }
    if (applicationTest.getTareas().getConfiguracionEmail() != null)
    {
      applicationTest.getTareas().getConfiguracionEmail()
              .notificaResultados(applicationTest.isExisteErrores() ? Constantes.ERROR : Constantes.CORRECTO);
    }
  }
}
