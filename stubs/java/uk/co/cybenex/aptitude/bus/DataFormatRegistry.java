/*
 * Stand-in for uk.co.cybenex.aptitude.bus.DataFormatRegistry, part of the maker's Aptitude server
 * client, which can't be had here. Only what the code calls: the no-argument constructor, whose
 * object ExecutorBusSession.connect takes.
 */
package uk.co.cybenex.aptitude.bus;

public class DataFormatRegistry {

    public DataFormatRegistry() {
    }
}
