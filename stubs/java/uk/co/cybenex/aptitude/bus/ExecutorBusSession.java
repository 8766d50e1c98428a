/*
 * Stand-in for uk.co.cybenex.aptitude.bus.ExecutorBusSession, the maker's Aptitude bus client
 * used for Aptitude single sign-on, which can't be had here. Only the members the code calls.
 * There is no Aptitude bus behind this stand-in: connect always fails, as a real client does when
 * no bus answers at the given host and port, so an Aptitude SSO cookie never signs anyone in.
 */
package uk.co.cybenex.aptitude.bus;

import java.io.IOException;

import uk.co.cybenex.aptitude.bus.protocol.SecurityContext;

public class ExecutorBusSession {

    private ExecutorBusSession() {
    }

    /**
     * Connects to the bus for the given project and session. Always refused here.
     */
    public static ExecutorBusSession connect(DataFormatRegistry registry, String projectAndFolderName,
            String sessionId, String clientAddress, String busHost, int busPort, long timeout,
            int retries, long retryDelay, boolean secure) throws IOException {
        throw new IOException("No Aptitude bus is available at " + busHost + ":" + busPort
                + " (stand-in)");
    }

    /**
     * The security context (signed-on user) of the session. Not reached, as connect fails.
     */
    public SecurityContext refreshSecurityContext() throws IOException {
        throw new IOException("No Aptitude bus is available (stand-in)");
    }

    /**
     * Logs the session off the bus. Not reached, as connect fails.
     */
    public void logout() throws IOException {
        throw new IOException("No Aptitude bus is available (stand-in)");
    }

    /**
     * Closes the connection; nothing to close here.
     */
    public void disconnect() {
    }
}
