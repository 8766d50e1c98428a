package uk.co.cybenex.fulcrum.data;

/**
 * This debug enum is used by the database abstraction layer
 *
 */
public class DebugLevel {
    /**
     * The private constructor limits instances to the three constants below, so levels are
     * compared with ==.
     */
    private DebugLevel() {};

    public final static DebugLevel OFF = new DebugLevel();
    public final static DebugLevel ON = new DebugLevel();
    public final static DebugLevel VERBOSE = new DebugLevel();
}
