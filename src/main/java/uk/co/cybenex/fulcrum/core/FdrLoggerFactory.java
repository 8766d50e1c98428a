/*
 * Supplies log4j with FdrLogger instances whenever FdrLogger's lookup methods create a new logger.
 */
package uk.co.cybenex.fulcrum.core;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;

/**
 * Factory class to create FdrLogger instances
 */
public class FdrLoggerFactory implements LoggerFactory {
    public FdrLoggerFactory() {}

    public Logger makeNewLoggerInstance(String name) {
        return new FdrLogger(name);
    }
}
