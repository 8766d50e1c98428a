package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class AdjustmentsDAO extends GenericDAO {

    /**
     * A logger for this class
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger
            .getInstance(AdjustmentsDAO.class);

    /**
     * Builds one AdjustmentDO per column definition of the adjustment type. The list follows the
     * query order: ADTC_ORDER, then optionality descending, then column name. Null rows are
     * skipped.
     */
    public List<AdjustmentDO> getAdjustmentTypeColumnList(int typeId) {

        logger.debug("getAdjustmentTypeColumnList <entry>");
        List<AdjustmentDO> adjTypeColumnList = new LinkedList<AdjustmentDO>();
        Object[] parameters = null;
        String statementSQL = "";

        // Both dialects bind only typeId, so the Teradata statement must take a single parameter.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            //@formatter:off
            statementSQL = "SELECT ADTC_TYPE_ID, ADTC_COL_LABEL,ADTC_COL_NAME, "
                    + " ADTC_COL_OPTIONALITY, ADTC_COL_HELP_TXT, ADTC_COL_FORMAT, "
                    + "ADTC_COL_LENGTH,"
                    + "ADTC_COL_PRECISION, ADTC_COL_DEFAULT_VALUE, ADTC_VALUE_LIST, ADTC_CONSTANT_VALUE, ADCT_VALUE_CASE, ADTC_PICK_LIST_ID, ADTC_ORDER "
                    + "FROM FR_ADJUSTMENT_TYPE_COL WHERE ADTC_TYPE_ID = :1"
                    + "ORDER BY ADTC_ORDER, ADTC_COL_OPTIONALITY DESC,ADTC_COL_NAME";
            //@formatter:on
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_TYPE_COLUMNS);
        }

        parameters = new Object[] { typeId };

        logger.debug("getAdjustmentTypeColumnList about to execute statement: ["
                + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");

        List<Row> rows = findObjects(statementSQL, parameters);

        logger.debug("getAdjustmentTypeColumnList statement executed OK");

        for (Row adjustmentTypeCols : rows) {

            if (adjustmentTypeCols != null) {

                AdjustmentDO adjustmentDO = new AdjustmentDO();

                if ((BigDecimal)adjustmentTypeCols.get("ADTC_ORDER") != null) {
                    // An ADTC_ORDER of 1000 gives a null column order, and any other value is kept
                    // as its string form. For example, 3 becomes "3" and 1000 becomes null. When
                    // ADTC_ORDER is null, the column order is not set at all.
                    adjustmentDO.setColumnOrder((getLongString((BigDecimal)adjustmentTypeCols
                            .get("ADTC_ORDER"))).equals("1000") ? null : getLongString((BigDecimal)adjustmentTypeCols
                                    .get("ADTC_ORDER")));
                }

                adjustmentDO.setColumnLabel((String)adjustmentTypeCols
                        .get("ADTC_COL_LABEL"));
                adjustmentDO.setColumnName((String)adjustmentTypeCols
                        .get("ADTC_COL_NAME"));
                adjustmentDO.setIsMandatory((String)adjustmentTypeCols
                        .get("ADTC_COL_OPTIONALITY"));
                adjustmentDO.setTypeColHelpTxt((String)adjustmentTypeCols
                        .get("ADTC_COL_HELP_TXT"));
                adjustmentDO.setTypeColFormat((String)adjustmentTypeCols
                        .get("ADTC_COL_FORMAT"));
                // Column length is optional, and when it is null the column size is left unset.
                if (adjustmentTypeCols.get("ADTC_COL_LENGTH") != null) {    
                    adjustmentDO
                    .setColumnSize(Integer
                            .valueOf(((BigDecimal) adjustmentTypeCols
                                    .get("ADTC_COL_LENGTH")).intValue()));    
                }
                // intValue drops any fractional part of the stored precision.
                adjustmentDO
                        .setColumnPrecision(Integer
                                .valueOf(((BigDecimal) adjustmentTypeCols
                                        .get("ADTC_COL_PRECISION")).intValue()));
                adjustmentDO.setTypeColDefaultValue((String)adjustmentTypeCols
                        .get("ADTC_COL_DEFAULT_VALUE"));

                // Only DATE columns with a literal default are split into day, month and year. The
                // SYSDATE and CURRENT_TIMESTAMP keywords keep their text default and get no date
                // parts. The type column format must be non-null whenever the default is
                // non-empty, because equals is called on it.
                if (!StringUtils.isEmpty(adjustmentDO.getTypeColDefaultValue())
                        && adjustmentDO.getTypeColFormat().equals("DATE")
                        && !adjustmentDO.getTypeColDefaultValue().equals("SYSDATE")
                        && !adjustmentDO.getTypeColDefaultValue().equals("CURRENT_TIMESTAMP")) {

                    Date defaultDate = retrieveDate(adjustmentDO.getTypeColDefaultValue());
                    // When retrieveDate returns null, the three default date parts stay unset and
                    // the raw default string is still kept.
                    if (defaultDate != null) {                        
                        adjustmentDO.setDefaultDateDay(String.valueOf(ApplicationUtils
                                .getDay(defaultDate)));
                        adjustmentDO.setDefaultDateMonth(String.valueOf(ApplicationUtils
                                .getMonth(defaultDate)));
                        adjustmentDO.setDefaultDateYear(String.valueOf(ApplicationUtils
                                .getYear(defaultDate)));
                    }
                }


                // A pick list id is set only when present. A null keeps the field unset rather
                // than zero.
                if (adjustmentTypeCols.get("ADTC_PICK_LIST_ID") != null) {
                    adjustmentDO.setTypeColPickListId(Integer
                            .valueOf(((BigDecimal) adjustmentTypeCols
                                    .get("ADTC_PICK_LIST_ID")).intValue()));
                }
                adjustmentDO
                        .setAdjustmentValueList((String)adjustmentTypeCols
                                .get("ADTC_VALUE_LIST"));

                adjustmentDO
                        .setAdjustmentConstantValue((String)adjustmentTypeCols
                                .get("ADTC_CONSTANT_VALUE"));

                // Unlike the default value, a constant value has no keyword exclusion, so any
                // non-empty constant on a DATE column goes through retrieveDate.
                if (!StringUtils.isEmpty(adjustmentDO.getAdjustmentConstantValue())
                        && adjustmentDO.getTypeColFormat().equals("DATE")) {

                    Date constantDate = retrieveDate(adjustmentDO.getAdjustmentConstantValue());
                    if (constantDate != null) {   
                        adjustmentDO.setConstantDateStr(ApplicationUtils
                                .dateToStringWithStandardFormatNew(constantDate));
                    }
                }

                adjustmentDO.setAdjustmentValueCase((String)adjustmentTypeCols
                        .get("ADCT_VALUE_CASE"));
                adjTypeColumnList.add(adjustmentDO);
            }
        }

        logger.debug("getAdjustmentTypeColumnList <exit>");

        return adjTypeColumnList;
    }

    /**
     * The result is the same column list as the one-argument overload, minus the column whose name
     * equals headerBlobColumnName. A null or empty name keeps every column. This overload does not
     * set the column order or any derived date fields.
     */
    public List<AdjustmentDO> getAdjustmentTypeColumnList(int typeId,
            String headerBlobColumnName) {

        logger.debug("getAdjustmentTypeColumnList <entry>");
        List<AdjustmentDO> adjTypeColumnList = new LinkedList<AdjustmentDO>();
        Object[] parameters = null;
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            //@formatter:off
            statementSQL = "SELECT ADTC_TYPE_ID, ADTC_COL_LABEL,ADTC_COL_NAME, "
                    + " ADTC_COL_OPTIONALITY, ADTC_COL_HELP_TXT, ADTC_COL_FORMAT, "
                    + "ADTC_COL_LENGTH,"
                    + "ADTC_COL_PRECISION, ADTC_COL_DEFAULT_VALUE, ADTC_VALUE_LIST, ADTC_CONSTANT_VALUE, ADCT_VALUE_CASE, ADTC_PICK_LIST_ID, ADTC_ORDER "
                    + "FROM FR_ADJUSTMENT_TYPE_COL WHERE ADTC_TYPE_ID = :1"
                    + "ORDER BY ADTC_ORDER, ADTC_COL_OPTIONALITY DESC,ADTC_COL_NAME";
            //@formatter:on

            parameters = new Object[] { typeId };
        }

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_TYPE_COLUMNS);
            parameters = new Object[] { typeId };
        }

        logger.debug("getAdjustmentTypeColumnList about to execute statement: ["
                + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");

        List<Row> rows = findObjects(statementSQL, parameters);

        logger.debug("getAdjustmentTypeColumnList statement executed OK");

        for (Row adjustmentTypeCols : rows) {

            if (adjustmentTypeCols != null) {

                // Both branches map the same fields. The only difference is whether a row is
                // filtered out by name.
                if (headerBlobColumnName == null
                        || headerBlobColumnName.equals("")) {

                    AdjustmentDO adjustmentDO = new AdjustmentDO();
                    adjustmentDO.setColumnLabel((String)adjustmentTypeCols
                            .get("ADTC_COL_LABEL"));
                    adjustmentDO.setColumnName((String)adjustmentTypeCols
                            .get("ADTC_COL_NAME"));
                    adjustmentDO.setIsMandatory((String)adjustmentTypeCols
                            .get("ADTC_COL_OPTIONALITY"));
                    adjustmentDO.setTypeColHelpTxt((String)adjustmentTypeCols
                            .get("ADTC_COL_HELP_TXT"));
                    adjustmentDO.setTypeColFormat((String)adjustmentTypeCols
                            .get("ADTC_COL_FORMAT"));

                    if (adjustmentTypeCols.get("ADTC_COL_LENGTH") != null) {
                        adjustmentDO.setColumnSize(Integer
                                .valueOf(((BigDecimal) adjustmentTypeCols
                                        .get("ADTC_COL_LENGTH")).intValue()));
                    }

                    adjustmentDO.setColumnPrecision(Integer
                            .valueOf(((BigDecimal) adjustmentTypeCols
                                    .get("ADTC_COL_PRECISION")).intValue()));

                    adjustmentDO
                            .setTypeColDefaultValue((String)adjustmentTypeCols
                                    .get("ADTC_COL_DEFAULT_VALUE"));

                    if (adjustmentTypeCols.get("ADTC_PICK_LIST_ID") != null) {
                        adjustmentDO.setTypeColPickListId(Integer
                                .valueOf(((BigDecimal) adjustmentTypeCols
                                        .get("ADTC_PICK_LIST_ID")).intValue()));
                    }

                    adjustmentDO
                            .setAdjustmentValueList((String)adjustmentTypeCols
                                    .get("ADTC_VALUE_LIST"));
                    adjustmentDO
                            .setAdjustmentConstantValue((String)adjustmentTypeCols
                                    .get("ADTC_CONSTANT_VALUE"));
                    adjustmentDO
                            .setAdjustmentValueCase((String)adjustmentTypeCols
                                    .get("ADCT_VALUE_CASE"));
                    adjTypeColumnList.add(adjustmentDO);

                } else if (!((String)adjustmentTypeCols.get("ADTC_COL_NAME"))
                        .equals(headerBlobColumnName)) {

                    AdjustmentDO adjustmentDO = new AdjustmentDO();
                    adjustmentDO.setColumnLabel((String)adjustmentTypeCols
                            .get("ADTC_COL_LABEL"));
                    adjustmentDO.setColumnName((String)adjustmentTypeCols
                            .get("ADTC_COL_NAME"));
                    adjustmentDO.setIsMandatory((String)adjustmentTypeCols
                            .get("ADTC_COL_OPTIONALITY"));
                    adjustmentDO.setTypeColHelpTxt((String)adjustmentTypeCols
                            .get("ADTC_COL_HELP_TXT"));
                    adjustmentDO.setTypeColFormat((String)adjustmentTypeCols
                            .get("ADTC_COL_FORMAT"));

                    if (adjustmentTypeCols.get("ADTC_COL_LENGTH") != null) {
                        adjustmentDO.setColumnSize(Integer
                                .valueOf(((BigDecimal) adjustmentTypeCols
                                        .get("ADTC_COL_LENGTH")).intValue()));
                    }

                    adjustmentDO.setColumnPrecision(Integer
                            .valueOf(((BigDecimal) adjustmentTypeCols
                                    .get("ADTC_COL_PRECISION")).intValue()));

                    adjustmentDO
                            .setTypeColDefaultValue((String)adjustmentTypeCols
                                    .get("ADTC_COL_DEFAULT_VALUE"));

                    if (adjustmentTypeCols.get("ADTC_PICK_LIST_ID") != null) {
                        adjustmentDO.setTypeColPickListId(Integer
                                .valueOf(((BigDecimal) adjustmentTypeCols
                                        .get("ADTC_PICK_LIST_ID")).intValue()));
                    }
                    adjustmentDO
                            .setAdjustmentValueList((String)adjustmentTypeCols
                                    .get("ADTC_VALUE_LIST"));
                    adjustmentDO
                            .setAdjustmentConstantValue((String)adjustmentTypeCols
                                    .get("ADTC_CONSTANT_VALUE"));
                    adjustmentDO
                            .setAdjustmentValueCase((String)adjustmentTypeCols
                                    .get("ADCT_VALUE_CASE"));
                    adjTypeColumnList.add(adjustmentDO);
                }
            }
        }

        logger.debug("getAdjustmentTypeColumnList <exit>");

        return adjTypeColumnList;
    }

    /**
     * Returns the columns of a lookup table given as "SCHEMA.TABLE". For example, "FIN.CUSTOMER"
     * binds CUSTOMER as :1 and FIN as :2. StringUtils.split drops empty tokens, so ".CUSTOMER" or
     * a name without a dot gives an empty list. Tokens after the second are ignored.
     */
    public List getLookupTableCols(String tableName) {

        logger.debug("getLookupTableCols <entry>");
        List<AdjustmentPickListDO> result = new ArrayList<AdjustmentPickListDO>();

        String[] tableArray = StringUtils.split(tableName, '.');

        if (tableArray.length > 1) {
            String statementSQL = "";
            Object[] parameters = null;

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // Oracle upper-cases only the table name and matches OWNER exactly, so the schema
                // part must already be in the stored case. DATE columns and rows without a
                // COLUMN_ID are left out.
                statementSQL = "SELECT COLUMN_NAME FROM ALL_TAB_COLS "
                        + "WHERE TABLE_NAME = UPPER(:1) AND OWNER = :2 AND COLUMN_ID IS NOT NULL AND DATA_TYPE != 'DATE'"
                        + "ORDER BY COLUMN_NAME";

            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Teradata compares both the table and the database name case-insensitively and
                // keeps only the listed column types. The set of columns returned can therefore
                // differ from the Oracle branch. The name is trimmed and aliased to COLUMN_NAME so
                // that both dialects are read with the same key.
                statementSQL = prepareSQL("SELECT trim(COLUMNNAME) COLUMN_NAME FROM dbc.COLUMNS "
                        + "WHERE upper(TABLENAME) = UPPER(:1) AND upper(DATABASENAME) = upper(:2) AND COLUMNTYPE IN ('D','CV', 'CF') "
                        + "ORDER BY COLUMN_NAME");
            }

            // The order is table then schema, which must match the :1 and :2 placeholders in both
            // statements.
            parameters = new Object[] { tableArray[1], tableArray[0] };

            logger.debug("getLookupTableCols about to execute statement: ["
                    + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

            List<Row> columns = findObjects(statementSQL, parameters);

            logger.debug("getLookupTableCols statement executed OK");

            for (Row lookupCols : columns) {
                if (lookupCols != null) {
                    AdjustmentPickListDO adjPickListDO = new AdjustmentPickListDO();
                    adjPickListDO.setColumnName((String)lookupCols
                            .get("COLUMN_NAME"));
                    result.add(adjPickListDO);
                }
            }
        }

        logger.debug("getLookupTableCols <exit>");

        return result;
    }

    /**
     * Inserts a pick list row on a dedicated connection with auto-commit off, so the insert is
     * committed only after saveObject returns. On SQLException the row is rolled back and the
     * failure is rethrown as SDRException. Any other exception is wrapped without an explicit
     * rollback. The connection is always closed in finally.
     */
    public void insertAdjPickList(AdjustmentPickListDO adjustmentPickListDO,
            FDRUser user) throws SDRException {

        logger.debug("insertAdjPickList <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            conn.setAutoCommit(false);
            Object[] parameters = null;

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                parameters = getOracleParametersForInsertToAdjPickList(
                        adjustmentPickListDO, user);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Both dialects bind the same six values in the same order, so the Teradata insert
                // statement must use the same placeholder order as the Oracle one.
                parameters = getOracleParametersForInsertToAdjPickList(
                        adjustmentPickListDO, user);
            }

            logger.debug("insertAdjPickList parameters before copy to List:["
                    + Arrays.toString(parameters) + "]");

            Arrays.asList(parameters);

            String statementSQL = "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = "INSERT INTO FR_ADJUSTMENT_PICK_LIST "
                        + "(APL_TABLE_NAME, APL_COLUMN_NAME, APL_COLUMN_DESC, APL_PICK_LIST_DESC, APL_ACTIVE, APL_INPUT_BY, APL_TABLE_SCHEMA) "
                        + "VALUES (UPPER(:1),:2,:3,:4,'A',:5,:6)";
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_PICK_LIST_INSERT);
            }
            logger.debug("insertAdjPickList about to execute statement: ["
                    + statementSQL + " parameters:" + Arrays.toString(parameters)
                    + "]");

            saveObject(conn, statementSQL, parameters);

            logger.debug("insertAdjPickList <exit>");

            conn.commit();

        } catch (SQLException e) {
            try {
                // If the rollback itself fails, that failure is thrown and the original
                // SQLException is not logged.
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("insertAdjPickList: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("insertAdjPickList: ", e);
            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);

        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error("insertAdjPickList: ", e);
                    // An exception thrown here replaces any exception already leaving the try or
                    // catch blocks.
                    throw new SDRException("Unable to execute SQL statement", e);
                }
            }
        }

        logger.debug("insertAdjPickList <exit>");
    }

    /**
     * Deletes the pick list with the given id on its own connection and commits. An id that
     * matches no row does not raise an error from this code. Error handling and connection closing
     * follow insertAdjPickList.
     */
    public void deleteAdjPickList(String selectedPickList) throws SDRException {

        logger.debug("deleteAdjPickList <entry>");

        Connection conn = DatabaseUtil.getConnection();

        try {
            conn.setAutoCommit(false);

            Object[] parameters = { selectedPickList };
            String statementSQL = "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = "DELETE FR_ADJUSTMENT_PICK_LIST "
                        + "WHERE APL_PICK_LIST_ID =:1 ";
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = prepareSQL("DELETE FR_ADJUSTMENT_PICK_LIST "
                        + "WHERE APL_PICK_LIST_ID =:1 ");
            }

            logger.debug("deleteAdjPickList about to execute statement: ["
                    + statementSQL + " parameters:" + Arrays.toString(parameters)
                    + "]");

            saveObject(conn, statementSQL, parameters);

            logger.debug("deleteAdjPickList <exit>");

            conn.commit();

        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("deleteAdjPickList: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("deleteAdjPickList: ", e);
            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);

        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error("deleteAdjPickList: ", e);
                    throw new SDRException("Unable to execute SQL statement", e);
                }
            }
        }

        logger.debug("deleteAdjPickList <exit>");
    }

    /**
     * The array order must match placeholders :1 to :6 of the insert: table name, column name,
     * column description, pick list description, user name and table schema. The user name is read
     * from user, so user must not be null.
     */
    private Object[] getOracleParametersForInsertToAdjPickList(
            AdjustmentPickListDO adjustmentPickListDO, FDRUser user) {

        //@formatter:off
        Object[] params = { adjustmentPickListDO.getTableName(),
                adjustmentPickListDO.getColumnName(),
                adjustmentPickListDO.getColumnDescription(),
                adjustmentPickListDO.getPickListDescription(),
                user.getUserName(),
                adjustmentPickListDO.getTableSchema() };
        //@formatter:on

        return params;
    }

    /**
     * Fills the passed object in place and returns that same instance. Only the first returned row
     * is used. When no row matches, the object comes back unchanged with its original fields.
     */
    public AdjustmentPickListDO getPickList(
            AdjustmentPickListDO adjustmentPickListDO) {

        logger.debug("getPickList <entry>");
        Row adjustmentPickListRow = null;
        List<Row> rows = null;

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT APL_PICK_LIST_ID, APL_TABLE_NAME, APL_COLUMN_NAME, APL_COLUMN_DESC, APL_TABLE_SCHEMA, APL_PICK_LIST_DESC "
                    + "FROM FR_ADJUSTMENT_PICK_LIST WHERE APL_PICK_LIST_ID = :1";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_PICK_LIST);
        }
        // pass parameters
        Object[] parameters = { adjustmentPickListDO.getPickListId() };

        logger.debug("getPickList about to execute statement: [" + statementSQL
                + " parameters:" + Arrays.toString(parameters) + "]");

        // run the query
        rows = findObjects(statementSQL, parameters);

        logger.debug("getLogExtend statement executed OK");

        if (rows.size() > 0) {
            adjustmentPickListRow = rows.get(0);

            if (adjustmentPickListRow != null) {
                // The id is rewritten from the database value in its getLongString form, which may
                // differ in format from the id that was passed in.
                adjustmentPickListDO.setPickListId(getLongString((BigDecimal)adjustmentPickListRow
                        .get("APL_PICK_LIST_ID")));

                adjustmentPickListDO
                        .setPickListDescription((String)adjustmentPickListRow
                                .get("APL_PICK_LIST_DESC"));

                adjustmentPickListDO.setTableName((String)adjustmentPickListRow
                        .get("APL_TABLE_NAME"));

                adjustmentPickListDO
                        .setTableSchema((String)adjustmentPickListRow
                                .get("APL_TABLE_SCHEMA"));

                adjustmentPickListDO
                        .setColumnName((String)adjustmentPickListRow
                                .get("APL_COLUMN_NAME"));

                adjustmentPickListDO
                        .setColumnDescription((String)adjustmentPickListRow
                                .get("APL_COLUMN_DESC"));
            }

            logger.debug("getPickList <exit>");

            return adjustmentPickListDO;

        } else {
            return adjustmentPickListDO;
        }
    }
}
