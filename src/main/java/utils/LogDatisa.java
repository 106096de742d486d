package utils;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The client's two log4j2 loggers: the application log and the metrics log. log4j2.xml sends both
 * to the console.
 */
public class LogDatisa {

	public static Logger getLoggerAplicacion() {
		return LogManager.getLogger("aplicacion");
	}

	public static Logger getLoggerMetricad() {
		return LogManager.getLogger("metricad");
	}
}
