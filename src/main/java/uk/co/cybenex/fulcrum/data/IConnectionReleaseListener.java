package uk.co.cybenex.fulcrum.data;

import uk.co.cybenex.fulcrum.core.exceptions.McgConnectionException;

/**
 * Used to allow the pooled database class to notify the connection factory
 * when to release a previously used connection
 * 
 */
public interface IConnectionReleaseListener {
	/**
	 * release a database connection based on its session id
	 * @param sessionId sessionid of connection to be released
	 * @throws McgConnectionException
	 */
	public void releaseConnection(String sessionId) throws McgConnectionException;
	
	/**
	 * release a database connection based on the connection
	 * save looking up the connection by username/session
	 * @param connection
	 * @throws McgConnectionException
	 */
	public void releaseConnection(Object connection) throws McgConnectionException;
}
