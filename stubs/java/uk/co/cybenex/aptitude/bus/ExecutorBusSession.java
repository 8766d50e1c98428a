/*
 * Stand-in for uk.co.cybenex.aptitude.bus.ExecutorBusSession, the maker's Aptitude bus client
 * used for Aptitude single sign-on, which can't be had here. Only the members the code calls.
 * There is no Aptitude bus behind this stand-in: it knows the sessions listed in
 * aptitude-sessions.properties (stubs/resources; session id = user name) and connects for those,
 * answering the session's user; any other session is refused, as a real bus refuses a session it
 * does not hold.
 */
package uk.co.cybenex.aptitude.bus;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import uk.co.cybenex.aptitude.bus.protocol.SecurityContext;

public class ExecutorBusSession {

    private final String userName;

    private ExecutorBusSession(String userName) {
        this.userName = userName;
    }

    /**
     * Connects to the bus for the given project and session; refused for a session not known.
     */
    public static ExecutorBusSession connect(DataFormatRegistry registry, String projectAndFolderName,
            String sessionId, String clientAddress, String busHost, int busPort, long timeout,
            int retries, long retryDelay, boolean secure) throws IOException {
        Properties sessions = new Properties();
        try (InputStream in = ExecutorBusSession.class.getResourceAsStream("/aptitude-sessions.properties")) {
            sessions.load(in);
        }
        String userName = (sessionId == null) ? null : sessions.getProperty(sessionId);
        if (userName == null) {
            throw new IOException("Aptitude session " + sessionId + " is not known at " + busHost + ":"
                    + busPort + " (stand-in)");
        }
        return new ExecutorBusSession(userName);
    }

    /**
     * The security context (signed-on user) of the session.
     */
    public SecurityContext refreshSecurityContext() throws IOException {
        return new SecurityContext(userName);
    }

    /**
     * Logs the session off the bus; nothing to do here.
     */
    public void logout() throws IOException {
    }

    /**
     * Closes the connection; nothing to close here.
     */
    public void disconnect() {
    }
}
