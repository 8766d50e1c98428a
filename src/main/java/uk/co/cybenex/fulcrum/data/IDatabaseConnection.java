/*
 * Declares what a database connection offers: a debug flag, its owning user and type, statements
 * to obtain by name or message type and then release, single and batch execution of requests,
 * transaction control and closing.
 */
package uk.co.cybenex.fulcrum.data;

import java.io.IOException;
import java.sql.SQLException;

import uk.co.cybenex.fulcrum.core.exceptions.McgConnectionException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

public interface IDatabaseConnection {

    public void setDebug(boolean debug);

    public boolean getDebug();

    /**
     * DatabaseConnectionFactory.releaseConnection(Object) takes this user's session id as the
     * cache key to remove; a null user makes it remove the key "Unknown" instead.
     */
    public FDRUser getUser();

    public int getConnectionType();

    public DatabaseStatement getStatement(String name, int messageType) throws SQLException;

    public DatabaseStatement getStatement(int messageType) throws SQLException;

    public void releaseStatement(DatabaseStatement statement) throws SQLException;

    public Object execute(Object request) throws SQLException, IOException;

    public int[] executeBatch(Object request) throws SQLException, IOException;

    public void setAutoCommit(boolean setting) throws SQLException;

    public void commit() throws SQLException;

    public void rollback() throws SQLException;

    public void close() throws McgConnectionException;

}
