/*
 * Stand-in for uk.co.cybenex.aptitude.bus.protocol.SecurityContext, the signed-on user of an
 * Aptitude bus session, from the maker's Aptitude server client, which can't be had here. Only the
 * member the code calls, and the constructor the ExecutorBusSession stand-in uses.
 */
package uk.co.cybenex.aptitude.bus.protocol;

public class SecurityContext {

    private final String userName;

    public SecurityContext(String userName) {
        this.userName = userName;
    }

    /**
     * The signed-on user.
     */
    public String getUserName() {
        return userName;
    }
}
