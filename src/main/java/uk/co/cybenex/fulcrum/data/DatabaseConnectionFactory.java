package uk.co.cybenex.fulcrum.data;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.McgConnectionException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.jdbc.JdbcConnection;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Singleton that hands out JDBC connections from a DataSource found through JNDI, and records each
 * open connection's user name under its session id. It also serves as the release listener that
 * connections call back when they are released.
 */
public class DatabaseConnectionFactory
        implements IConnectionReleaseListener {
    // Constants defining the connection type to be used
    public final static int PMS_CONNECTION = 0;
    public final static int JDBC_CONNECTION = 1;

    private static DatabaseConnectionFactory singletonInstance = null;
    /**
     * Counts distinct session ids in connectionsCache. It goes up only when a put adds a new key,
     * and down only when a remove finds one.
     */
    private static int numberOfConnections = 0;
    /**
     * Static, and overwritten by init() from the "connection.type" property. getConnection accepts
     * only JDBC_CONNECTION and throws for any other value.
     */
    private static int connectionType = JDBC_CONNECTION;
    private static DataSource datasource = null;

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(DatabaseConnectionFactory.class);

    /**
     * cache hashtable which stores the user name of each open connection. The hashtable
     * key is the user's session id
     */
    private Hashtable connectionsCache = new Hashtable();

    /**
     * Total number of attempts, not the number of retries: a configured value of 2 gives 3
     * attempts.
     */
    private static long retriesNumber = 0;
    private static long retriesDelay = 0;
    static {
    	// Parsed once, when the class is loaded. A non-numeric value throws NumberFormatException,
    	// and the class then fails to initialise.
    	retriesNumber = Long.parseLong(MessageResourcesHelper.getMessage("jdbc.connection.retries.number") ) + 1;
    	// Passed to Thread.sleep, so it is in milliseconds.
    	retriesDelay = Long.parseLong(MessageResourcesHelper.getMessage("jdbc.connection.retries.delay") );
    }

    /**
     * constructor, set the connection type to the one specified in the applications
     * properties file.
     *
     */
	private DatabaseConnectionFactory() throws McgConnectionException {
	    // Tries init() up to retriesNumber times and waits retriesDelay after every failure,
	    // including the last one. Only the last failure is rethrown.
	    Exception ex = null;
	    
	    /* make several attempts to connect */
	    
	    for (long i=0;i<retriesNumber;i++) {
	   	
	        try {
	        	logger.debug("DatabaseConnectionFactory() init - attempt #"+(i+1));
	        	init();
	        	// Cleared so that a success after earlier failures does not throw.
	        	ex = null;
	        	break;
	        } catch(McgConnectionException e) {
	        	ex = e;
	        	try {
	        		Thread.sleep(retriesDelay);
	        	}
	        	catch (InterruptedException e1) {
	        		// An interrupt ends the attempts; the thread keeps its interrupt flag.
	        		Thread.currentThread().interrupt();
	        		throw new McgConnectionException(e1);
	        	}
	        }	
	    }
	    
	    if (ex != null) {
	        // The cast holds because ex is only ever assigned the caught McgConnectionException.
	        throw (McgConnectionException) ex;
	    }
    }

	/**
	 * An empty "connection.type" means JDBC. A non-numeric value is wrapped as "Unexpected Error",
	 * which the constructor retries. Only the JDBC type looks up a datasource.
	 */
	private void init() throws McgConnectionException {
		try {
		    String typeValue = ApplicationUtils.getApplicationProperty("connection.type");

	        if(typeValue.length() > 0) {
	            connectionType = Integer.parseInt(typeValue);
	        } else {
	            // assume standard JDBC connection
	            connectionType = JDBC_CONNECTION;
	        }

	        if(connectionType == JDBC_CONNECTION){
        	    // Retrieve the jndi context and the connection
            	// needed to retrieve the datasource agreed to be java:/comp/env to work in another application servers
            	logger.debug("Attempting to lookup the DataSource using JNDI");
            	Context initContext = new InitialContext() ;
                // The configured datasource name is resolved relative to java:/comp/env, not from
                // the JNDI root.
                Context envContext = (Context) initContext.lookup("java:/comp/env");
                String datasourceJndiName = ApplicationUtils.getApplicationProperty("fdr.datasource.jndi.name");
                datasource = (DataSource) envContext.lookup(datasourceJndiName);
            	logger.info("JNDI datasource " + datasourceJndiName + " found successfully");
        	}
        } catch(NamingException ne) {
        	// Lookup failures get their own message. Both branches throw McgConnectionException,
        	// so the constructor's retry loop treats them alike.
        	throw new McgConnectionException("failed to lookup the datasource", ne) ;
        } catch(Exception e) {
        	throw new McgConnectionException("Unexpected Error", e);
        }
	}

	/**
	 * Synchronized, so only one thread constructs the instance. A failed construction leaves
	 * singletonInstance null, and the next call starts again from scratch.
	 */
	public static synchronized DatabaseConnectionFactory getInstance() throws McgConnectionException {
        if(singletonInstance == null){
            singletonInstance = new DatabaseConnectionFactory();
        }

        return singletonInstance;
    }

	/**
	 * get a list of the active connections.
	 * @return list of strings containing the user name
	 */
    public synchronized List getConnections() throws McgConnectionException {
        List connections = new ArrayList();
        FDRUser user = null;
        // The order follows the Hashtable's enumeration, not the order in which connections were
        // opened.
        Enumeration cache = connectionsCache.elements();

        while(cache.hasMoreElements()){
            connections.add((String)cache.nextElement());
        }

        return connections;
    }

    /**
     * returns a connection based on the connection factory type
     * the caller should release the connection once finished to allow
     * the connection to return back to the pool. Failure to release the
     * connection can cause a memory leak.
     * @param user the user requesting the connection
     * @return a database connection
     * @throws McgConnectionException
     */
    public synchronized Object getConnection(FDRUser user) throws McgConnectionException {
        logger.debug("getConnection <entry>");

        // user must not be null; a null user throws NullPointerException here.
        String username = user.getUserName();
        boolean connectionExists = false;
        Object connection = null;
        logger.debug("Searching for " + username + " in connection pool");

        // Rejects an unknown connection type before any connection is requested.
        switch (connectionType) {
			case JDBC_CONNECTION:
			    // existing connections are not searched for in the cache,
			    // a new connection is always obtained
			    break;

            default:
                logger.error("Unknown connection factory type");
                throw new McgConnectionException("Unknown connection factory type");
		}

        if(connectionExists) {
            logger.debug("Connection already exists for " + username);

            if(connection != null){
                logger.debug("Returning previous connection");
                return connection;
            } else {
                logger.error("Unable to retrieve existing connection for " + username);
                return null ;
            }
        } else {
            logger.debug("Connection does not exist for " + username);

            switch (connectionType) {
               case JDBC_CONNECTION:
                    logger.debug("Getting new JDBC connection from connection pool");
                    
                    Connection conn = null;
                    try {
                        Exception ex = null;
                        // Same retry pattern as the constructor. Any exception from getConnection
                        // triggers a retry, and the last one is logged and wrapped.
                        for (long i=0;i<retriesNumber;i++) {
                     	   
                            try {
                                logger.debug("datasource.getConnection() - attempt #"+(i+1));
                        	    conn = datasource.getConnection();
                        	    ex = null;
                        	    break;
                            } catch(Exception e) {
                        	    ex = e;
                        	    try {
                        		    Thread.sleep(retriesDelay);
                        	    }
                        	    catch (InterruptedException e1) {
                        		    Thread.currentThread().interrupt();
                        		    throw e1;
                        	    }
                            }	
                        }  
                        if (ex != null) {
                  		    throw ex;
                        }
                    } catch(Exception e) {
                        logger.error(e);
                        throw new McgConnectionException(e);
                    }
                    // this is passed as the IConnectionReleaseListener, so the connection can
                    // notify the factory when it is released.
                    connection = new JdbcConnection(conn, this, user);
                    logger.debug("Adding " + username + " to cache under session id " +
                        user.getSessionId());
                    // Keyed by session id with the user name as the value. A second connection for
                    // the same session replaces the entry without counting again: two calls with
                    // one session id leave the count at 1.
                    if(connectionsCache.put(user.getSessionId(), username) == null) {
                        numberOfConnections++;
	                    logger.info("Opening new connection -> Number of connections open = " +
                        numberOfConnections);
                    } else {
                        logger.info("Connection already exists in cache -> Number of connections open = " +
                            numberOfConnections);

                    }

	                break;

                default:
                    logger.error("Unknown connection factory type");
                    throw new McgConnectionException("Unknown connection factory type");
			}
        }

	    logger.debug("getConnection <exit>");
        return connection;
	}

    /**
     * release a previously obtained connection based on the session
     * @param sessionId id of the user session connection
     * @throws McgConnectionException
     */
    @Override
    public synchronized void releaseConnection(String sessionId) throws McgConnectionException {
       logger.debug("releaseConnection <entry>");
       // sessionId must be a key in the cache. A null or unknown id gives NullPointerException
       // here or on the next line.
       Object cachedObject = connectionsCache.get(sessionId);
       String className = cachedObject.getClass().getName().toUpperCase();

       // JDBC connection
       if(className.indexOf("STRING") != -1) {
          String userName = (String)cachedObject;
          logger.debug("JDBC connection found for " + userName);
          logger.info("Removing connection (id:" + sessionId + ") from connectionsCache");

          // A Hashtable keeps one entry per key, so this loop removes and decrements at most once.
          while(connectionsCache.remove(sessionId) != null) {
              numberOfConnections--;
          }

          logger.info("Number of remaining connections open = " + numberOfConnections);
       } else {
    	   logger.debug("Unknown connection type "+className+" found");
           throw new McgConnectionException("Unknown connection type");
        }
         logger.debug("releaseConnection <exit>");
    }	// releaseConnection

    /**
     * releases the specified connection object from the connections cache.
     * @param conn the connection object to be released
     * @throws McgConnectionException
     */
    @Override
    public synchronized void releaseConnection(Object conn) throws McgConnectionException {
        logger.debug("releaseConnection <entry>");
        IDatabaseConnection connection = (IDatabaseConnection)conn;
        String className = connection.getClass().getName().toUpperCase();
        FDRUser user = connection.getUser();
        String userName = "Unknown";
        String sessionId = "Unknown";

        if(user != null) {
            userName = user.getUserName();
            sessionId = user.getSessionId();
        }

        // check here to see if the object reference that's left is a
        // PMS connection or a JDBC connection
        if(className.indexOf("PMSCONNECTION") >= 0){
            logger.debug("PMS connection found for " + userName);
        } else if(className.indexOf("JDBCCONNECTION") >= 0) {
            logger.debug("JDBC connection found for " + userName);
        } else {
            logger.debug("Unknown connection type " + className + " found for " + userName);
            throw new McgConnectionException("Unknown connection type");
        }

        logger.info("Removing connection (id:" + sessionId + ") for user " + userName + " from connectionsCache");
        // With no user, the key "Unknown" is removed. Releasing the same session twice finds
        // nothing the second time and leaves the count unchanged.
        while(connectionsCache.remove(sessionId) != null) {
            numberOfConnections--;
        }

        logger.info("Number of remaining connections open = " + numberOfConnections);
        logger.debug("releaseConnection <exit>");
    } // releaseConnection(Object connection)

    /**
     * clears the connections cache when this factory is finalized
     */
    @Override
    protected synchronized void finalize() {
        // numberOfConnections is static and is not reset here; only this instance's cache is
        // emptied.
        if(numberOfConnections > 0) {
            connectionsCache.clear(); // clear the connection cache
       }
    }
} // DatabaseConnectionFactory
