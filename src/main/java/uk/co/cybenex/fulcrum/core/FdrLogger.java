/*
 * Adds a database-logging hook on top of log4j's Logger for warning, error and fatal messages. The
 * static getInstance and getLogger methods pass the shared FdrLoggerFactory to log4j, so loggers
 * first created through them are FdrLogger instances. The String-message overrides of warn, error
 * and fatal log normally first and then pass a level constant and the message to writeDatabase,
 * which the public propagate flag gates.
 */
package uk.co.cybenex.fulcrum.core;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Extension class of <code>Logger</code> with a hook for writing WARNING, ERROR and FATAL
 * messages to a database.
*/
public class FdrLogger extends Logger {
    /**
     * Level codes passed to writeDatabase.
     */
    public static final int LOG_WARNING = 0;
    public static final int LOG_ERROR   = 1;
    public static final int LOG_FATAL   = 2;

    /**
     * log4j uses the factory only when no logger of that name exists yet; a name first created
     * through plain Logger.getLogger stays a plain Logger.
     */
    private static FdrLoggerFactory factoryClass = new FdrLoggerFactory();

    public boolean propagate = true;

    public FdrLogger(String name) {
        super(name);
    }

    public static Category getInstance(String name) {
        return Logger.getLogger(name, factoryClass);
    }

    public static Category getInstance(Class clazz) {
        String className = clazz.getName();
        return Logger.getLogger(className, factoryClass);
    }

    /**
     * Configures log4j from the file before the lookup, and does so again on every call.
     */
    public static Category getInstance(String name, String configFile) {
        PropertyConfigurator.configure(configFile);
        return Logger.getLogger(name, factoryClass);
    }

    public static Logger getLogger(String name) {
        return Logger.getLogger(name, factoryClass);
    }

    public static Logger getLogger(Class clazz) {
        String className = clazz.getName();
        return Logger.getLogger(className, factoryClass);
    }

    public static Logger getLogger(String name, String configFile) {
        PropertyConfigurator.configure(configFile);
        return Logger.getLogger(name, factoryClass);
    }

    /**
     * Only these String overloads add the database step; a non-String argument such as error(anpe)
     * resolves to the inherited Object overload.
     */
    public void warn(String message ) {
        super.warn(message);
        writeDatabase(LOG_WARNING, message);
    }

    public void warn(String message, Throwable throwable) {
        super.warn(message, throwable);
        writeDatabase(LOG_WARNING, message);
    }

    public void error(String message) {
        super.error(message);
        writeDatabase(LOG_ERROR, message);
    }

    public void error(String message, Throwable throwable) {
        super.error(message, throwable);
        writeDatabase(LOG_ERROR, message);
    }

    public void fatal(String message) {
        super.fatal(message);
        writeDatabase(LOG_FATAL, message);
    }

    public void fatal(String message, Throwable throwable) {
        super.fatal(message, throwable);
        writeDatabase(LOG_FATAL, message);
    }

    private void writeDatabase(int level, String message) {
        try {
            if (propagate) {
                // database logging is not implemented
            }
        } catch (Exception e) {
            error("FdrLogger.writeDatabase()-->Exception", e);
        }
    }
}
