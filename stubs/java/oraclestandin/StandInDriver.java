/*
 * Stand-in for the Oracle database, which can't be had here: a JDBC driver for URLs
 * "jdbc:oraclestandin:<name>" that opens the in-memory H2 database <name> (GUI) in Oracle mode.
 * On the first connection it creates the schemas, registers the functions that the DDL's views
 * call (standin/functions/*.sql), runs the product's DDL (db/*.sql on the classpath), registers the stand-in package routines (standin/routines/*.sql) and loads the
 * seed rows (standin/seed/*.sql). Every connection it hands out adapts the given Oracle SQL that
 * H2 can't read through SqlRules, its result sets read as Oracle's do (oracleResultSet), and it
 * runs an INSERT, UPDATE or DELETE given to executeQuery as Oracle's driver does.
 */
package oraclestandin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import oracle.jdbc.OracleResultSet;

public class StandInDriver implements Driver {

	public static final String PREFIX = "jdbc:oraclestandin:";

	/** The schemas of the product: FDR, GUI, SLR, STN, RDR, SLA. */
	static final String SCHEMAS = "FDR,GUI,SLR,STN,RDR,SLA";

	private static boolean created;

	private static final Pattern DML = Pattern.compile("(?i)\\s*(INSERT|UPDATE|DELETE)\\s");

	static {
		try {
			DriverManager.registerDriver(new StandInDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	static String h2Url(String name) {
		return "jdbc:h2:mem:" + name + ";MODE=Oracle;DB_CLOSE_DELAY=-1;DEFAULT_NULL_ORDERING=HIGH";
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		String name = url.substring(PREFIX.length());
		Connection h2 = new org.h2.Driver().connect(h2Url(name), new Properties());
		synchronized (StandInDriver.class) {
			if (!created) {
				create(h2);
				created = true;
			}
		}
		try (Statement st = h2.createStatement()) {
			st.execute("SET SCHEMA_SEARCH_PATH " + SCHEMAS);
		}
		return wrap(h2);
	}

	/** Schemas, then the views' functions, the DDL, the routines and the seed rows, each folder's files in name order. */
	private static void create(Connection h2) throws SQLException {
		try (Statement st = h2.createStatement()) {
			for (String schema : SCHEMAS.split(","))
				st.execute("CREATE SCHEMA IF NOT EXISTS " + schema);
			st.execute("SET SCHEMA_SEARCH_PATH " + SCHEMAS);
			for (String folder : new String[] { "standin/functions", "db", "standin/routines", "standin/seed" })
				for (String script : scripts(folder))
					st.execute(script);
		}
	}

	private static String[] scripts(String folder) throws SQLException {
		try {
			URL url = StandInDriver.class.getClassLoader().getResource(folder);
			if (url == null)
				return new String[0];
			String[] names = new File(url.toURI()).list((dir, n) -> n.endsWith(".sql"));
			Arrays.sort(names);
			String[] scripts = new String[names.length];
			for (int i = 0; i < names.length; i++) {
				try (InputStream in = StandInDriver.class.getClassLoader().getResourceAsStream(folder + "/" + names[i])) {
					scripts[i] = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
			return scripts;
		} catch (Exception e) {
			throw new SQLException("Reading the scripts in " + folder + " failed", e);
		}
	}

	/** A connection whose statements pass their SQL through SqlRules first. */
	static Connection wrap(Connection h2) {
		return (Connection) proxy(h2, Connection.class);
	}

	private static Object proxy(Object target, Class<?> type) {
		InvocationHandler handler = (p, method, args) -> {
			if (args != null && args.length > 0 && args[0] instanceof String && adapts(method))
				args[0] = SqlRules.adapt((String) args[0]);
			try {
				Object result = wrap(method.invoke(target, args));
				if (method.getName().equals("prepareStatement") && DML.matcher((String) args[0]).lookingAt())
					return dmlQueries((PreparedStatement) result);
				return result;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		};
		return Proxy.newProxyInstance(StandInDriver.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * Oracle's driver runs an INSERT, UPDATE or DELETE given to executeQuery and hands back an empty
	 * result; H2 refuses it. The DAOs that write through query statements (OLDCalendarDAO's
	 * calendar, week and holiday writes, among others) rely on Oracle's way.
	 */
	private static PreparedStatement dmlQueries(PreparedStatement ps) {
		InvocationHandler handler = (p, method, args) -> {
			try {
				if (method.getName().equals("executeQuery") && args == null) {
					ps.executeUpdate();
					return ps.getGeneratedKeys();
				}
				return method.invoke(ps, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		};
		return (PreparedStatement) Proxy.newProxyInstance(StandInDriver.class.getClassLoader(), new Class<?>[] { PreparedStatement.class }, handler);
	}

	/** The statements and result sets that the connection hands out pass through the stand-in too. */
	private static Object wrap(Object result) {
		if (result instanceof CallableStatement)
			return proxy(result, CallableStatement.class);
		if (result instanceof PreparedStatement)
			return proxy(result, PreparedStatement.class);
		if (result instanceof Statement)
			return proxy(result, Statement.class);
		if (result instanceof ResultSet)
			return oracleResultSet((ResultSet) result);
		return result;
	}

	/**
	 * A result set as Oracle's driver gives it: every number read with getObject is a BigDecimal
	 * (Oracle's NUMBER; H2 gives counts, ROWNUM and literals as Integer or Long), and getBLOB hands
	 * out the StandInBlob of a cell selected FOR UPDATE (rule "BLOB locators" of SqlRules).
	 */
	private static ResultSet oracleResultSet(ResultSet rs) {
		return (ResultSet) Proxy.newProxyInstance(StandInDriver.class.getClassLoader(), new Class<?>[] { OracleResultSet.class },
				(p, method, args) -> {
					if (method.getName().equals("getBLOB"))
						return new StandInBlob(rs, (Integer) args[0]);
					try {
						Object value = method.invoke(rs, args);
						if (method.getName().equals("getObject") && args.length == 1 && value instanceof Number
								&& !(value instanceof BigDecimal) && !(value instanceof Double) && !(value instanceof Float))
							return new BigDecimal(value.toString());
						return value;
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
	}

	private static boolean adapts(Method method) {
		String name = method.getName();
		return name.startsWith("prepare") || name.startsWith("execute") || name.equals("addBatch") || name.equals("nativeSQL");
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
