package uk.co.cybenex.fulcrum.data.simplified;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

import org.apache.commons.dbcp.DelegatingResultSet;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Implementation of GenericDAO methods.
 *
 */
public abstract class GenericDAO {
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(GenericDAO.class);

    /**
     * Transforms type of Object so that it is compatible with
     * JAVA requirements. In particular it tranforms SQL Timestamp
     * instances into JAVA Date.
     *
     * @param obj
     * @return
     */
    protected static Object typeTransformToJava(Object obj) {

        // The order of the checks matters. oracle.sql.BLOB implements java.sql.Blob, so its branch
        // must come before the generic Blob branch for the BLOB to be read in chunk-sized pieces.
        // Dates and timestamps come back as plain java.util.Date with millisecond precision. Any
        // other type, null included, is returned as is.
        Object newObj = obj;
        if (obj instanceof Timestamp) {

            newObj = new Date(((Timestamp) obj).getTime());

            return newObj;

        } else if (obj instanceof java.sql.Date) {

            newObj = new Date(((java.sql.Date) obj).getTime());

            return newObj;

            /* convert type-specific BLOB to a byte array */
        } else if (obj instanceof oracle.sql.BLOB) {

            try {

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                InputStream in = ((oracle.sql.BLOB) obj).getBinaryStream();

                // The buffer size follows the BLOB's own chunk size. If the read fails the method
                // returns null instead of throwing.
                byte[] chunk = new byte[((oracle.sql.BLOB) obj).getChunkSize()];

                for (int i = -1; (i = in.read(chunk)) != -1; )
                    out.write(chunk, 0, i);
                out.close();
                in.close();

                return out.toByteArray();

            } catch (IOException e) {
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;

			/* convert JDBC Blob to a byte array */
        } else if (obj instanceof Blob) {

            // This reads one byte per call. On any failure null is returned, the same value a SQL
            // NULL column yields.
            try {

                InputStream blobStream = ((Blob) obj).getBinaryStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                int b;
                while ((b = blobStream.read()) != -1) {
                    buffer.write(b);
                }
                blobStream.close();
                buffer.close();
                return buffer.toByteArray();

            } catch (SQLException e) {
                logger.error("Cannot read TERADATA Blob data: ", e);
            } catch (Exception e) {
                // catchall for remaining errors
                logger.error("Unexpected error", e);
            }
            return null;

        } else
            return newObj;
    }

    /**
     * Transforms type of Object so that it is compatible with SQL requiremets.
     * In particular it transforms JAVA Date to SQL Timestamp.
     *
     * @param obj
     * @return
     * @throws SQLException
     */
    private static Object typeTransformToSQL(Object obj) throws SQLException {
        Object newObj = obj;
        // Any java.util.Date, java.sql.Date and Timestamp included, is rebound as a Timestamp
        // built from its millisecond value, so a Timestamp loses any digits finer than a
        // millisecond.
        if (obj instanceof Date) {
            newObj = new Timestamp(((Date) obj).getTime());
        }

        return newObj;

    }

    /**
     * Constructs prepared callable statement for procedure which has
     * provided name and has provided number of parameters.
     *
     * @param procedureName
     * @param params
     * @param outputParam
     * @return
     */
    private static String prepareCall(String procedureName, int params, boolean outputParam) {
        StringBuilder sql = new StringBuilder();
        sql.append("{call " + procedureName + "(");
        // An output parameter takes one extra placeholder after the inputs, e.g. ("P", 2, true)
        // gives "{call P(?,?,?)}". The final "?" is always appended, so zero parameters with no
        // output still gives "{call P(?)}".
        if (outputParam) {params++;
        }
        for (int i = 0;
             i < params - 1;
             i++) {
            sql.append("?,");
        }
        sql.append("?)}");

        return sql.toString();
    }

    /**
     * Constructs prepared callable statement for procedure which has
     * provided name and has provided number of IN/OUT parameters.
     *
     * @param procedureName
     * @param params
     * @param outputParams
     * @return
     */
    private static String prepareCall(String procedureName, int params, int outputParams) {
        StringBuilder sql = new StringBuilder();
        sql.append("{call " + procedureName + "(");
        // Inputs and outputs share one list of placeholders, e.g. ("P", 2, 1) gives "{call
        // P(?,?,?)}". As in the other overload, at least one "?" is always written.
        for (int i = 0;
             i < params + outputParams - 1;
             i++) {
            sql.append("?,");
        }
        sql.append("?)}");

        return sql.toString();
    }

    /**
     * Constructs prepared callable statement for macro which has
     * provided name and has provided number of parameters.
     * Returns a string of te form exec macroname(?,?,...,?)
     *
     * @param macroName
     * @param params
     * @return
     */
    private static String prepareExecMacro(String macroName, int params) {
        StringBuilder sql = new StringBuilder();
        sql.append("exec " + macroName);
        // With no parameters no parentheses are written: ("M", 0) gives "exec M". ("M", 2) gives
        // "exec M(?,?)" once the trailing comma is deleted.
        if (params > 0) {sql.append("(");
        }
        for (int i = 0;
             i < params;
             i++) {
            sql.append("?,");
        }
        if (params > 0) {
            sql.deleteCharAt(sql.length() - 1);
            sql.append(")");
        }

        return sql.toString();

    }

    /**
     * Basic SQL statement conversion - JDBC sql statement parameter style
     * instead of PreparedStatement default one.
     *
     * @param sql
     * @return
     */
    public static String prepareSQL(String sql) {


        String sqlOut = new String();
        // Matches a colon followed by one to three digits, along with up to two single quotes on
        // either side, and the whole match including the quotes becomes "?". For example "id = :1
        // AND name = ':2'" becomes "id = ? AND name = ?". The digits only mark a position:
        // parameters are bound later by array position, so ":2 ... :1" still binds params[0] to
        // the first placeholder.
        String matchString = "('{0,2})(\\:)([0-9]{1,3})('{0,2})";
        Pattern pattern = Pattern.compile(matchString);
        Matcher matcher = pattern.matcher(sql);
        if (matcher.find()) {


            sqlOut = sql.replaceAll(matchString, "?");

        } else {
            sqlOut = sql;
        }


        logger.debug("After JDBC statement conversion: " + sqlOut);
        return sqlOut;
    }

    /**
     * Sets transformed value to PreparedStatement at provided index.
     *
     * @param st
     * @param parameterIndex
     * @param value
     * @throws SQLException
     */
    protected static void setTransformedObject(PreparedStatement st,
                                               int parameterIndex, Object value) throws SQLException {
        // Empty strings are stored as SQL NULL, just as null is. Every null is bound with type
        // VARCHAR whatever the column type is.
        if (value == null || ObjectFormatter.checkIfEmptyString(value)) {
            st.setNull(parameterIndex, Types.VARCHAR);
        } else {
            st.setObject(parameterIndex, typeTransformToSQL(value));
        }
    }

    /**
     * Sets transformed value to CallableStatement with provided column name.
     *
     * @param st
     * @param columnName
     * @param value
     * @throws SQLException
     */
    @SuppressWarnings("unused")
    private static void setTransformedObject(CallableStatement st,
                                             String columnName, Object value) throws SQLException {
        if (value == null || ObjectFormatter.checkIfEmptyString(value)) {
            st.setNull(columnName, Types.VARCHAR);
        } else {
            st.setObject(columnName, typeTransformToSQL(value));
        }
    }

    /**
     * @param conn
     * @param sql
     * @param resultLength
     * @param params
     * @return
     * @throws SQLException
     */
    protected static List<Row> findObjects(Connection conn,
                                           String sql, long resultLength, Object[] params) throws SQLException {

        List<Row> result = null;
        long currentRsLength = 0;

        PreparedStatement st = conn.prepareStatement(sql);
        try {
        if (params != null) {
            for (int i = 0;
                 i < params.length;
                 i++) {
                setTransformedObject(st, i + 1, params[i]);
            }
        }

        ResultSet rs = st.executeQuery();

        result = new LinkedList<Row>();

        // A resultLength of -1 means no limit. Any other value caps the number of rows read, and 0
        // returns an empty list. rs.next() is called before the cap is tested, so the cursor moves
        // one row past the last row kept.
        while (rs.next()
                && ((currentRsLength < resultLength) || (resultLength == -1))) {
            Row row = new Row();

            // Keys are column names in upper case, so callers must look them up in upper case
            // whatever case the driver reports.
            for (int i = 0;
                 i < rs.getMetaData().getColumnCount();
                 i++) {

                // CHAR values longer than the column's display size are cut to that size. For
                // example, a 12-character value in a column of display size 10 keeps its first 10
                // characters. The cast assumes the driver returns CHAR data as String.
                if (rs.getMetaData().getColumnTypeName(i + 1).equals("CHAR")) {
                    if ((rs.getObject(i + 1) != null) && (((String) rs.getObject(i + 1)).length() > rs.getMetaData().getColumnDisplaySize(i + 1))) {
                        row.put(rs.getMetaData().getColumnName(i + 1).toUpperCase(),
                                ((String) rs.getObject(i + 1)).substring(0, rs.getMetaData().getColumnDisplaySize(i + 1)));
                    } else {
                        row.put(rs.getMetaData().getColumnName(i + 1).toUpperCase(),
                                typeTransformToJava(rs.getObject(i + 1)));
                    }
                } else {
                    row.put(rs.getMetaData().getColumnName(i + 1).toUpperCase(),
                            typeTransformToJava(rs.getObject(i + 1)));
                }
            }

            result.add(row);
            currentRsLength++;
        }

        if (rs != null) {
            rs.close();
            rs = null;
        }

        } finally {
            st.close();
        }
        return result;
    }

    /**
     * @param conn
     * @param sql
     * @param params
     * @return
     * @throws SQLException
     */
    protected static List<Row> findObjects(Connection conn,
                                           String sql, Object[] params) throws SQLException {

        // -1 asks for every row.
        return findObjects(conn, sql, -1, params);
    }

    /**
     * @param sql
     * @param params
     * @return
     */
    protected static List<Row> findObjects(String sql, Object[] params) {

        // On SQLException this returns null, not an empty list. The connection is closed either
        // way.
        Connection conn = DatabaseUtil.getConnection();
        List<Row> result = null;


        try {
            result = findObjects(conn, sql, params);
        } catch (SQLException e) {
            logger.error("findObjects: ", e);

        } finally {
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                } catch (SQLException e) {
                    logger.error("findObjects: ", e);
                }
            }
        }

        return result;
    }

    /**
     * @param sql
     * @param resultLength
     * @param params
     * @return
     */
    protected static List<Row> findObjects(String sql, long resultLength, Object[] params) {

        // Same contract as findObjects(String, Object[]), with the row limit passed through.
        Connection conn = DatabaseUtil.getConnection();
        List<Row> result = null;


        try {
            result = findObjects(conn, sql, resultLength, params);
        } catch (SQLException e) {
            logger.error("findObjects: ", e);

        } finally {
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                } catch (SQLException e) {
                    logger.error("findObjects: ", e);
                }
            }
        }

        return result;
    }

    /**
     * @param sql
     * @return
     */
    protected static List<Row> findObjects(String sql) {
        // With no parameters the statement runs as given.
        return findObjects(sql,null);
    }

    /**
     * @param conn
     * @param insertStatement
     * @param params
     * @return
     * @throws SQLException
     */
    protected static int saveObject(Connection conn,
                                    String insertStatement, Object[] params) throws SQLException {

        int count = 0;
        PreparedStatement st = conn.prepareStatement(insertStatement);
        if (params != null) {
            for (int i = 0;
                 i < params.length;
                 i++) {
                setTransformedObject(st, i + 1, params[i]);

            }
        }

        logger.debug("saveObject::isAboutToExecuteStatement");
        count = st.executeUpdate();
        st.close();
        logger.debug("saveObject::StatementExecutedOK");


        return count;
    }

    /**
     * @param conn
     * @param multiInsertStatement
     * @param params
     * @return
     * @throws SQLException
     */
    protected static List<Integer> saveObjects(Connection conn,
                                               String multiInsertStatement, Object[] params) throws SQLException {
        List<Integer> res = new LinkedList<Integer>();

        PreparedStatement st = conn.prepareStatement(multiInsertStatement);
        if (params != null) {
            for (int i = 0;
                 i < params.length;
                 i++) {
                setTransformedObject(st, i + 1, params[i]);
            }
        }

        logger.debug("saveObjects::isAboutToExecuteStatement");
        st.execute();

        // Each getMoreResults call moves past the current result first, so the list holds the
        // update counts of the results after the first one. The loop stops at the first result set
        // or when no results remain.
        while (!st.getMoreResults()  && st.getUpdateCount() != -1) {
            res.add(st.getUpdateCount());
        }
        st.close();
        logger.debug("saveObjects::StatementExecutedOK");


        return res;
    }

    /**
     * Saves JAVA Blob to DB.
     *
     * @param conn
     * @param sqlStatement
     * @param selectParams
     * @param updateParams
     * @return
     * @throws SQLException
     */
    protected static int saveBlobs(Connection conn,
                                   String sqlStatement, Object[] selectParams, byte[][] updateParams) throws SQLException {
        logger.debug("saveBlobs - begin");

        ResultSet rs = null;
        PreparedStatement st = null;

        int count = 0;
        st = conn.prepareStatement(sqlStatement);
        // The two dialects expect different statements. For ORACLE, sqlStatement is a query
        // selecting the BLOB columns; for TERADATA it is an update. Other dialects execute nothing
        // and return 0.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            if (selectParams != null) {
                for (int i = 0; i < selectParams.length; i++) {
                    setTransformedObject(st, i + 1, selectParams[i]);
                }
            }

            rs = st.executeQuery();
            // Only the first row is written. Column i + 1 of the query must hold the locator for
            // updateParams[i]. Null entries leave that column untouched; count is the one row
            // written.
            if (rs.next()) {
                count = 1;
                for (int i = 0; i < updateParams.length; i++) {
                    if (updateParams[i] != null) {
                        // Reaching the driver's own result set goes through the DBCP wrapper, so
                        // this path needs result sets that are DelegatingResultSet instances.
                        oracle.jdbc.OracleResultSet ors = (oracle.jdbc.OracleResultSet) ((org.apache.commons.dbcp.DelegatingResultSet) rs).getInnermostDelegate();
                        oracle.sql.BLOB blob = ors.getBLOB(i + 1);
                        OutputStream out = blob.getBinaryOutputStream();
                        try {
                            out.write(updateParams[i]);
                            out.close();
                        } catch (IOException e) {
                            logger.error("saveBlobs - exception: ", e);
                            try {
                                out.close();
                            } catch (IOException ignored) {
                            }
                            rs.close();
                            st.close();
                            throw new SQLException("saveBlobs - cannot write blob data: " + e.getMessage());
                        }
                        logger.debug("saveBlobs - update param: " + i + ", length: " + updateParams[i].length);
                    }
                }

            } else {
                logger.debug("saveBlobs - no record to update");
            }


            if (rs != null) {
                rs.close();
            }
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

            // params are oredered: update first, select on pk second, w/o overlap

            int i = 0;

            for (i = 0; i < updateParams.length; i++) {
                if (updateParams[i] != null) {
                    ByteArrayInputStream buffer = new ByteArrayInputStream(updateParams[i]);
                    st.setBinaryStream(i + 1, buffer, updateParams[i].length);
                } else {
                    // A null entry sets the column to SQL NULL here, while the ORACLE path leaves
                    // it unchanged.
                    st.setNull(i + 1, Types.BLOB);
                }
            }

            if (selectParams != null) {
                for (int j = 0; j < selectParams.length; j++) {
                    // j + i + 1 starts right after the last blob index. For example, two blobs and
                    // one key put the blobs at 1 and 2 and the key at 3.
                    setTransformedObject(st, j + i + 1, selectParams[j]);
                }
            }

            count = st.executeUpdate();
        }
        if (st != null) {
            st.close();
            st = null;
        }
        logger.debug("saveBlobs - end");
        return count;
    }

    /**
     * Saves JAVA Blob to DB.
     *
     * @param sqlStatement
     * @param selectParams
     * @param updateParams
     * @return
     */
    protected static int saveBlobs(String sqlStatement,
                                   Object[] selectParams, byte[][] updateParams) {

        Connection conn = DatabaseUtil.getConnection();
        int count = 0;


        try {
            count = saveBlobs(conn, sqlStatement, selectParams, updateParams);
        } catch (SQLException e) {
            logger.error("saveBlobs(Connection , String , Object[] , byte[][] ): " + e);

        } finally {
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                } catch (SQLException e) {
                    logger.error("saveBlobs(Connection , String , Object[] , byte[][] ): " + e);
                }
            }
        }

        return count;
    }

    /**
     * @param insertStatement
     * @param params
     * @return
     */
    protected static int saveObject(String insertStatement, Object[] params) {

        Connection conn = DatabaseUtil.getConnection();
        int count = 0;


        try {
            count = saveObject(conn, insertStatement, params);
        } catch (SQLException e) {
            logger.error("saveObject(String, Object[]): " + e);

        } finally {
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                } catch (SQLException e) {
                    logger.error("saveObject(String, Object[]): " + e);
                }
            }
        }

        return count;
    }

    /**
     * @param insertStatement
     * @param params
     * @return
     */
    protected static List<Integer> saveObjects(String insertStatement, Object[] params) {

        Connection conn = DatabaseUtil.getConnection();
        List<Integer> res = new LinkedList<Integer>();


        try {
            res = saveObjects(conn, insertStatement, params);
        } catch (SQLException e) {
            logger.error("saveObjects(String, Object[]): " + e);

        } finally {
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                } catch (SQLException e) {
                    logger.error("saveObjects(String, Object[]): " + e);
                }
            }
        }

        return res;
    }

    /**
     * Method prepares statement and executes it with given params. Reads
     * the columns named in outputParam from the first row of the result.
     * <p/>
     * Returns a List of Objects holding the values of the columns named by
     * the outputParam array, or a single 0 when nothing was read.
     *
     * @param conn
     * @param insertStatement
     * @param params
     * @param outputParam
     * @return
     * @throws SQLException
     */
    protected static List<Object> saveObjectWithRead(Connection conn, String insertStatement,
                                                     Object[] params, String[] outputParam) throws SQLException {

        List<Object> result = new LinkedList<Object>();

        // The list starts as a single Long 0. It keeps that value when the statement yields no
        // result set or an empty one, or when outputParam is null.
        result.add(new Long(0));
        // Colon placeholders are converted only when parameters are given; without them the text
        // is sent unchanged.
        String sql = (params != null) ? prepareSQL(insertStatement) : insertStatement;


        PreparedStatement st = conn.prepareStatement(sql);

        if (params != null) {
            for (int i = 0;
                 i < params.length;
                 i++) {
                setTransformedObject(st, i + 1, params[i]);
            }
        }

        ResultSet resultSet = null;

        if (!st.execute()) {
            // This skips update counts until a result set becomes current or no results remain, so
            // the columns can come from a query that follows inserts in the same statement.
            while (!st.getMoreResults() && st.getUpdateCount() != -1) {
            }
        }
        resultSet = st.getResultSet();
        if ((resultSet != null) && !resultSet.next()) {
            st.close();
            return result;
        }

        if ((outputParam != null) && (resultSet != null)) {
            // Only the first row is read. Values come back in outputParam order, e.g. {"ID","VER"}
            // gives [id, ver].
            result.set(0, resultSet.getObject(outputParam[0]));
            for (int i = 1;
                 i < outputParam.length;
                 i++) {
                result.add(resultSet.getObject(outputParam[i]));
            }
        }


        st.close();

        return result;
    }

    /**
     * Method prepares statement and executes it with given params. Reads
     * the columns named in outputParam from the first row of the result.
     * <p/>
     * Returns a List of Objects holding the values of the columns named by
     * the outputParam array, or a single 0 when nothing was read.
     *
     * @param insertStatement
     * @param params
     * @param outputParam
     * @return
     */
    protected static List<Object> saveObjectWithRead(String insertStatement, Object[] params, String[] outputParam) {

        Connection conn = DatabaseUtil.getConnection();
        List<Object> result = new LinkedList<Object>();
        // If the inner call throws, this [0] is what the caller gets.
        result.add(new Long(0));

        try {
            result = saveObjectWithRead(conn, insertStatement, params, outputParam);
        } catch (SQLException e) {
            logger.error("saveObject: " + e);

        } finally {
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                } catch (SQLException e) {
                    logger.error("saveObject: " + e);
                }
            }
        }

        return result;
    }

    /**
     * @param conn
     * @param insertStatement
     * @param params
     * @param outputParam
     * @return
     * @throws SQLException
     */
    protected static List<Object> insertObjectWithRead(Connection conn, String insertStatement,
                                                       Object[] params, String[] outputParam) throws SQLException {

        List<Object> result = new LinkedList<Object>();
        result.add(new Long(0));


        String sql = (params != null) ? prepareSQL(insertStatement) : insertStatement;


        // outputParam is passed as the names of the columns the driver should return for the
        // inserted row.
        PreparedStatement st = conn.prepareStatement(sql, outputParam);

        if (params != null) {
            for (int i = 0;
                 i < params.length;
                 i++) {
                setTransformedObject(st, i + 1, params[i]);
            }
        }

        ResultSet resultSet = null;

        st.execute();

        resultSet = st.getResultSet();


        if ((outputParam != null) && (resultSet != null)) {

            // An empty result set leaves [0].
            if (!resultSet.next()) {
                st.close();
                return result;
            }


            result.set(0, resultSet.getObject(outputParam[0]));
            for (int i = 1;
                 i < outputParam.length;
                 i++) {
                result.add(resultSet.getObject(outputParam[i]));
            }
        }


        st.close();

        return result;
    }

    /**
     * @param insertStatement
     * @param params
     * @param outputParam
     * @return
     */
    protected static List<Object> insertObjectWithRead(String insertStatement,
                                                       Object[] params, String[] outputParam) {

        Connection conn = DatabaseUtil.getConnection();
        List<Object> result = new LinkedList<Object>();
        result.add(new Long(0));


        try {
            result = insertObjectWithRead(conn, insertStatement, params, outputParam);
        } catch (SQLException e) {
            logger.error("insertObjectWithRead: " + e);

        } finally {
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                } catch (SQLException e) {
                    logger.error("insertObjectWithRead: " + e);
                }
            }
        }

        return result;
    }

    /**
     * @param insertStatement
     * @param objects
     * @param outputParam
     * @return
     */
    protected static BigDecimal saveObjectGetIDs(String insertStatement, Object[] objects, boolean outputParam) {
        return saveObjectGetIDs(insertStatement, Arrays.asList(objects), outputParam);
    }

    /**
     * @param conn
     * @param insertStatement
     * @param objects
     * @param outputParam
     * @return
     * @throws SQLException
     */
    protected static BigDecimal saveObjectGetIDs(Connection conn, String insertStatement,
                                                 List<Object> objects, boolean outputParam) throws SQLException {
        BigDecimal result = BigDecimal.ZERO;

        CallableStatement st = conn.prepareCall(insertStatement);

        // Inputs bind from index 1 in list order. A null objects list means no inputs.
        int i = 0;
        if (objects != null) {
            for (Object obj : objects) {
                i++;
                setTransformedObject(st, i, obj);
            }
        }

        // The NUMERIC output comes after all inputs, e.g. three inputs put it at index 4.
        if (outputParam) {
            i++;
            st.registerOutParameter(i, Types.NUMERIC);
        }

        st.executeUpdate();

        if (outputParam) {
            result = st.getBigDecimal(i);
            logger.debug("saveObjectGetIDs:outputParam==" + result);
        }

        st.close();

        return result;
    }

    /**
     * @param conn
     * @param insertStatement
     * @param objects
     * @param outputParam
     * @param parametersCount - quantity of numeric OUT parameters in query
     * @return
     * @throws SQLException
     */
    protected static List<BigDecimal> saveObjectGetIDs(Connection conn, String insertStatement,
                                                       List<Object> objects, boolean outputParam, int parametersCount) throws SQLException {
        List<BigDecimal> result = new LinkedList<BigDecimal>();

        CallableStatement st = conn.prepareCall(insertStatement);

        int i = 0;
        int i2 = 1;

        // objects must not be null here, unlike in the four-argument overload.
        for (Object obj : objects) {
            i++;
            setTransformedObject(st, i, obj);
        }

        // skipping input parameters to get first output parameter index
        if (outputParam && parametersCount > 0) {
            // i2 becomes the first output index. For example, two inputs and two outputs put the
            // outputs at 3 and 4, read back from i2 = 3. Outputs are read only when outputParam is
            // true and parametersCount > 0; otherwise the list is empty.
            i2 += i;
            for (int x = 0;
                 x < parametersCount;
                 x++) {
                i++;
                st.registerOutParameter(i, Types.NUMERIC);
            }
        }

        st.executeUpdate();

        if (outputParam && parametersCount > 0) {
            for (int x = 0;
                 x < parametersCount;
                 x++) {
                result.add(st.getBigDecimal(i2));
                i2++;
                logger.debug("saveObjectGetIDs:outputParam==" + result.get(x));
            }
        }

        st.close();

        return result;
    }

    /**
     * @param conn
     * @param procedureName
     * @param inParamObjects
     * @param outParamObjectTypes - list of out parameter types, e.g. Types.NUMERIC
     * @return
     * @throws SQLException
     */
    protected static List<Object> callProcGetRets(Connection conn, String procedureName,
                                                  List<Object> inParamObjects, List<Integer> outParamObjectTypes) throws SQLException {
        List<Object> result = new LinkedList<Object>();

        // The placeholder count is inputs plus outputs, and both lists must be non-null.
        String sql = prepareCall(procedureName, inParamObjects.size(), outParamObjectTypes.size());

        CallableStatement st = conn.prepareCall(sql);

        int i = 0;
        int i2 = 1;
        for (Object obj : inParamObjects) {
            i++;
            setTransformedObject(st, i, obj);
        }

        // skipping input parameters to get first output parameter index
        if (outParamObjectTypes.size() > 0) {
            // Outputs follow the inputs and are returned in the order of outParamObjectTypes. For
            // example, two inputs with types [NUMERIC, VARCHAR] are read from indexes 3 and 4.
            i2 += i;
            for (Integer outParamType : outParamObjectTypes) {
                i++;
                st.registerOutParameter(i, outParamType);
            }
        }

        st.executeUpdate();

        if (outParamObjectTypes.size() > 0) {
            for (int x = 0;
                 x < outParamObjectTypes.size();
                 x++) {
                result.add(st.getObject(i2));
                i2++;
                logger.debug("callProcGetRets:outputParam==" + result.get(x));
            }
        }

        st.close();

        return result;
    }

    /**
     * @param conn
     * @param macroName
     * @param inParamObjects
     * @throws SQLException
     */
    protected static void executeMacro(Connection conn, String macroName, List<Object> inParamObjects) throws SQLException {


        // This uses the plain "exec" form, not the JDBC call escape. inParamObjects must be
        // non-null.
        String sql = prepareExecMacro(macroName, inParamObjects.size());


        logger.debug("executeMacro sql= " + sql);
        CallableStatement st = conn.prepareCall(sql);

        int i = 0;
        for (Object obj : inParamObjects) {
            i++;
            setTransformedObject(st, i, obj);
        }

        st.execute();
        st.close();

    }

    /**
     * @param conn
     * @param statement
     * @throws SQLException
     */
    protected static void executeStatement(Connection conn, String statement) throws SQLException {

        String sql= statement;
        logger.debug("executeStatement sql= " + sql);
        CallableStatement st = conn.prepareCall(sql);

        st.execute();
        st.close();

    }


    /**
     * @param procedureName
     * @param inParamObjects
     * @param outParamObjectTypes - list of out parameter types, e.g. Types.NUMERIC
     * @return
     * @throws SQLException
     */
    public static List<Object> callProcGetRets(String procedureName, List<Object> inParamObjects,
                                               List<Integer> outParamObjectTypes) throws SQLException {
        List<Object> result = new LinkedList<Object>();

        // Although this method declares SQLException, errors from the call are logged and an empty
        // list is returned.
        Connection conn = DatabaseUtil.getConnection();


        try {
            result = callProcGetRets(conn, procedureName, inParamObjects, outParamObjectTypes);
        } catch (SQLException e) {
            logger.error("callProcGetRets(String, List<Object> , List<Integer>): " + e);

        } finally {
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                } catch (SQLException e) {
                    logger.error("callProcGetRets(String, List<Object> , List<Integer>): " + e);
                }
            }
        }


        return result;
    }

    /**
     * @param insertStatement
     * @param objects
     * @param outputParam
     * @return
     */
    protected static BigDecimal saveObjectGetIDs(String insertStatement, List<Object> objects,
                                                 boolean outputParam) {
        Connection conn = DatabaseUtil.getConnection();
        BigDecimal result = BigDecimal.ZERO;


        try {
            result = saveObjectGetIDs(conn, insertStatement, objects, outputParam);
        } catch (SQLException e) {
            logger.error("saveObjectGetIDs(String,List,boolean): " + e);
            // A failure returns zero, the same value as a call without an output parameter.
            result = BigDecimal.ZERO;
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                } catch (SQLException e) {
                    logger.error("saveObjectGetIDs(String,List,boolean): " + e);
                }
            }
        }

        return result;
    }

    /**
     * Method is used to save row in stored procedures.
     * It buils proper sql from procedure name, number of params and
     * existence of output numeric param.
     *
     * @param procedureName
     * @param objects
     * @param outputParam
     * @return
     */
    protected static BigDecimal saveObject(String procedureName, List<Object> objects, boolean outputParam) {

        // Builds "{call name(?,...)}" with one extra placeholder when outputParam is true, so
        // callers pass a procedure name, not SQL.
        String sql = prepareCall(procedureName, objects.size(), outputParam);

        return saveObjectGetIDs(sql, objects, outputParam);
    }

    /**
     * @param conn
     * @param procedureName
     * @param objects
     * @param outputParam
     * @return
     * @throws SQLException
     */
    protected static BigDecimal saveObject(Connection conn, String procedureName, List<Object> objects, boolean outputParam) throws SQLException {

        String sql = prepareCall(procedureName, objects.size(), outputParam);

        return saveObjectGetIDs(conn, sql, objects, outputParam);
    }

    /**
     * @param conn
     * @param procedureName
     * @param objects
     * @param outputParam
     * @return
     * @throws SQLException
     */
    protected static BigDecimal saveObject(Connection conn, String procedureName, Object[] objects, boolean outputParam) throws SQLException {

        String sql = prepareCall(procedureName, objects.length, outputParam);

        return saveObjectGetIDs(conn, sql, Arrays.asList(objects), outputParam);
    }

    /**
     * @param conn
     * @param procedureName
     * @param objects
     * @param outputParamTypes
     * @return
     * @throws SQLException
     */
    protected static List<Object> callProcGetRets(Connection conn, String procedureName,
                                                  Object[] objects, List<Integer> outputParamTypes) throws SQLException {

        return callProcGetRets(conn, procedureName, Arrays.asList(objects), outputParamTypes);
    }

    /**
     * @param procedureName
     * @param objects
     * @param outputParam
     * @return
     */
    protected static BigDecimal saveObject(String procedureName, Object[] objects, boolean outputParam) {

        return saveObject(procedureName, Arrays.asList(objects), outputParam);
    }

    public static BigDecimal convertStringToBigDecimal(String strValue) {
        // Null, empty or non-decimal text gives null instead of an exception.
        if ((strValue != null) && (!"".equals(strValue)) && (ApplicationUtils.isDecimal(strValue))) {
            logger.debug("convertStringToBigDecimal strValue=" + strValue);
            return new BigDecimal(strValue);
        } else {
            return null;
        }
    }

    public static String getDoubleString(BigDecimal value) {
        if (value != null) {
            // Zero is handled on its own so that zero at any scale, e.g. 0.00, prints as "0".
            if (value.compareTo(BigDecimal.ZERO) == 0) {
                return "0";
            }
            // Trailing zeros are dropped and no exponent is used, e.g. 12.500 gives "12.5" and
            // 1E+3 gives "1000".
            return value.stripTrailingZeros().toPlainString();
        }

        return null;
    }

    public static Long getLongValue(BigDecimal value) {
        if (value != null) {
            // Fractional digits are dropped, e.g. 2.9 gives 2. Out-of-range values keep only the
            // low-order bits.
            return value.longValue();
        } else {
            return null;
        }
    }

    public static Integer getIntValue(BigDecimal value) {
        if (value != null) {
            // Fractional digits are dropped, e.g. 2.9 gives 2. Out-of-range values keep only the
            // low-order 32 bits.
            return value.intValue();
        } else {
            return null;
        }
    }

    public static String getLongString(BigDecimal value) {
        if (value != null) {
            // The digits after the decimal point are dropped, e.g. 7.8 gives "7".
            return String.valueOf(value.longValue());
        } else {
            return null;
        }
    }

    /** transform search string for oracle where
     * using '*' symbol instead of '%'
     * and replace simple quotes ' by '' (in other cases it returns an error)
     *
     * @param searchStr - search string
     */
    public static String prepareSearchStringForOracleDB(String searchStr) {
        // '*' becomes the SQL wildcard '%' and each single quote is doubled, e.g. O'Brien* gives
        // O''Brien%. A null searchStr throws NullPointerException.
        String tmpStr = searchStr.replace('*', '%');
        tmpStr = tmpStr.replaceAll("'", "''");
        tmpStr = tmpStr.replaceAll("[^']'''''[^']", "''''''"); /*quote x5*/
        tmpStr = tmpStr.replaceAll("[^']'''[^']", "''''"); /*quote x3*/

        return tmpStr;
    }
}
