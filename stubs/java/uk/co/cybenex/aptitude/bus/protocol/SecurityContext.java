/*
 * Stand-in for uk.co.cybenex.aptitude.bus.protocol.SecurityContext, the signed-on user of an
 * Aptitude bus session, from the maker's Aptitude server client, which can't be had here. Only the
 * member the code calls.
 */
package uk.co.cybenex.aptitude.bus.protocol;

public class SecurityContext {

    /**
     * The signed-on user. Not reached, as ExecutorBusSession.connect fails.
     */
    public String getUserName() {
        return null;
    }
}
