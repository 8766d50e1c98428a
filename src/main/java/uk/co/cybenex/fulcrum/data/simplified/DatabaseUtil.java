/*
 * Obtains JDBC connections from a JNDI data source, retrying a configured number of times, and
 * offers helpers that read the connected user and URL from connection metadata or turn a filter
 * into a LIKE pattern. The retry count and delay are read once when the class loads. The data
 * source name is read from application properties on every attempt.
 */
package uk.co.cybenex.fulcrum.data.simplified;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class DatabaseUtil {
	private static final String JAVA_COMP_ENV = "java:/comp/env";
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(GenericDAO.class);
	private static long retriesNumber=0;
	private static long retriesDelay=0;

	static {
		// The setting counts retries, so one is added for the first attempt: a value of 2 gives 3
		// attempts; a non-numeric value makes parseLong throw during class initialisation.
		retriesNumber = Long.parseLong(MessageResourcesHelper.getMessage("jdbc.connection.retries.number")) + 1;
		retriesDelay = Long.parseLong(MessageResourcesHelper.getMessage("jdbc.connection.retries.delay"));
	}

	public static Connection getConnection() {
		Connection conn = null;
		// Each pass builds a fresh InitialContext and looks up the data source. Success breaks
		// out; failure sleeps retriesDelay milliseconds and loops. The result is null when every
		// attempt fails or the thread is interrupted.
		for (long i = 0; i < retriesNumber; i++) {
			try {
				logger.debug("getConnection() - attempt #" + (i+1));

				// load dataSource
		        Context initContext  =  new InitialContext();
		        Context envContext	=  (Context) initContext.lookup(JAVA_COMP_ENV);
		        String datasourceJndiName = ApplicationUtils.getApplicationProperty("fdr.datasource.jndi.name");
		        DataSource ds = (javax.sql.DataSource)envContext.lookup(datasourceJndiName);
		        conn = ds.getConnection();
				logger.info("JNDI datasource "+datasourceJndiName+" found successfully");

			} catch (Exception ne) {
				logger.warn("failed to lookup the datasource", ne);
				try {
					Thread.sleep(retriesDelay);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
					// Restores the interrupt flag and stops retrying.
					Thread.currentThread().interrupt();
					break;
				}
				continue;
			}
			break;
		}

		return conn;
	}
	
	private String user=null;
	public String getUser() {
		// Cached after the first non-null read; when no connection is obtained, it stays null and
		// the next call tries again.
		if (user == null) {
			try (Connection conn = getConnection()) {
				if (conn != null) {
					user = conn.getMetaData().getUserName();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return user;
	}

	private String url=null;
	public String getUrl() {
		if (url == null) {
			try (Connection conn = getConnection()) {
				if (conn != null) {
					url = conn.getMetaData().getURL();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return url;
	}
	
	public static String prepareFilterForOracleDB(String filter) {
		// A null or blank filter becomes "%" to match everything, and every "*" becomes "%", e.g.
		// "AB*" gives "AB%".
		if(filter==null||"".equals(filter.trim())){
			filter = "%";
		}
		return filter.replace("*","%");
	}
}
