package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.AdjustmentDatabaseTypes;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Data access for adjustments. Each query has an Oracle and a Teradata form, chosen through
 * DatabaseDialectUtil.getDialect().
 */
public class AdjustmentsDAO extends GenericDAO {

    private static FdrLogger logger=(FdrLogger) FdrLogger.getInstance(AdjustmentsDAO.class);

    //-----------------------------------------------------------------------------------------------------------------
    //  Get a list of target tables of the adjustment types, filtered by adjustment type, adjustment group
    //  or access group when one of them is given
    //-----------------------------------------------------------------------------------------------------------------
    private List<AdjustmentTypeDO> getAdjustmentAssignedTables(AdjustmentsDO f) {

        logger.debug("getAdjustmentAssignedTables <entry>");

        List<AdjustmentTypeDO> adjustmentTables = new ArrayList<>();
        String statementSQL = "";
        Object[] parameters = null;
        // A filter counts as given only when it is non-null and not empty. When several are given,
        // the type filter wins, then the group, then the access group. With none given, every type
        // of every group is returned and parameters stays null.
        if (((f.getAdjustmentGroup() != null && !f.getAdjustmentGroup().equals("")) ||
                (f.getAdjustmentType() != null && !f.getAdjustmentType().equals(""))) ||
                (f.getAccessgroupId() != null && !f.getAccessgroupId().equals(""))) {
            if (f.getAdjustmentType() != null && !f.getAdjustmentType().equals("")) {
                // Only ORACLE and TERADATA are handled; for any other dialect statementSQL stays
                // empty. Oracle text is used as written with :n placeholders, while Teradata text
                // is passed through prepareSQL first.
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID " +
                            "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID AND ADT_TYPE_ID = :1";
                } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                    statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_TYPE_SELECT;
                    statementSQL = prepareSQL(statementSQL);
                }
                parameters = new Object[]{f.getAdjustmentType()};
            } else if (f.getAdjustmentGroup() != null && !f.getAdjustmentGroup().equals("")) {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID " +
                            "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID AND ADG_GROUP_ID = :1";
                } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                    statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_GROUP_SELECT;
                    statementSQL = prepareSQL(statementSQL);
                }
                parameters = new Object[] {f.getAdjustmentGroup()};
            } else {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID " +
                            "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID AND ADT_AA_GROUP_ID = :1";
                } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                    statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_ACCESSGROUP_SELECT;
                    statementSQL = prepareSQL(statementSQL);
                }
                parameters = new Object[] {f.getAccessgroupId()};
            }
        } else {
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID " +
                        "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID";
            } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ASSIGNED_TARGET_TABLES_SELECT;
                statementSQL = prepareSQL(statementSQL);
            }
        }

        logger.debug("getAdjustmentAssignedTables about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) +"]");

        List<Row> columns = findObjects(statementSQL, parameters);

        logger.debug("getAdjustmentAssignedTables statement executed OK");

        for (Row targetTable : columns) {
            if (targetTable != null) {
                AdjustmentTypeDO adjustmentTargetTablesDO = new AdjustmentTypeDO();
                adjustmentTargetTablesDO.setTableName((String) targetTable.get("ADG_TARGET_TABLE"));
                adjustmentTargetTablesDO.setTtPrimaryKeyColumn((String) targetTable.get("ADG_TT_PRIMARY_KEY_COLUMN"));
                adjustmentTargetTablesDO.setAdjustmentAmountColumn((String) targetTable.get("ADT_AMOUNT_COLUMN"));
                adjustmentTargetTablesDO.setAdjustmentCurrencyColumn((String) targetTable.get("ADT_CURRENCY_COLUMN"));
                // The id columns are cast to BigDecimal before getLongString, so a driver
                // returning another numeric type would fail here with a ClassCastException.
                adjustmentTargetTablesDO.setGroupId(getLongString((BigDecimal) targetTable.get("ADG_GROUP_ID")));
                adjustmentTargetTablesDO.setAdjustmentTypeId(getLongString((BigDecimal) targetTable.get("ADT_TYPE_ID")));
                adjustmentTables.add(adjustmentTargetTablesDO);
            }
        }

        logger.debug("getAdjustmentAssignedTables <exit>");

        return adjustmentTables;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Query a tables primary key column
    //
    // @param tableName - the name of the target table
    // @param tableSchema - the schema (owner) of the target table
    // @param errors - Struts ActionErrors that receive any error found
    // @return the name of the primary key column, or null if there is no usable one
    //-----------------------------------------------------------------------------------------------------------------
    public String getTargetTablePkColumn(String tableName, String tableSchema, ActionErrors errors) {

        logger.debug("getTargetTablePkColumn <entry>");

        String pkColumn = null;
        String statementSQL = "";

        Object[] parameters = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Because of the LEFT JOIN, an existing table with no primary key still yields one row
            // with a null COLUMN_NAME. A composite key yields one row per key column, and an
            // unknown table or owner yields no rows.
            statementSQL = "SELECT T.TABLE_NAME, A.COLUMN_NAME COLUMN_NAME, A.DATA_TYPE DATA_TYPE "
                    + "FROM ALL_TABLES T "
                    + "LEFT JOIN (SELECT CC.COLUMN_NAME, TC.DATA_TYPE, CC.OWNER, CC.TABLE_NAME "
                    + "FROM ALL_CONS_COLUMNS CC,ALL_CONSTRAINTS C,ALL_TAB_COLS TC "
                    + "WHERE CC.CONSTRAINT_NAME = C.CONSTRAINT_NAME AND C.OWNER = CC.OWNER AND C.TABLE_NAME = :1 AND C.CONSTRAINT_TYPE = 'P' AND CC.COLUMN_NAME = TC.COLUMN_NAME AND CC.TABLE_NAME = TC.TABLE_NAME AND CC.OWNER = TC.OWNER) A "
                    + "ON (T.TABLE_NAME=A.TABLE_NAME AND T.OWNER = A.OWNER) "
                    + "WHERE T.TABLE_NAME = :2 AND T.OWNER = :3";
            // The table name is bound twice, first as :1 for the constraint filter inside the
            // joined subquery and then as :2 for the outer ALL_TABLES filter, with the owner last
            // as :3. The array order must follow the placeholders.
            parameters = new Object[] {tableName,tableName, tableSchema};
        } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
            // This query uses an inner join, so a table without matching index rows yields no rows
            // at all. Table and database names are compared in upper case here, while the Oracle
            // query matches them exactly as given.
            statementSQL = "SELECT upper(i.TableName) TABLE_NAME, trim(i.ColumnName) COLUMN_NAME, trim(c.ColumnType) DATA_TYPE FROM dbc.indices i "
                + "inner join dbc.COLUMNS c on (i.databaseName=c.databaseName and i.tableName=c.tableName and  i.columnName=c.columnName) "
                + "WHERE upper(i.TableName) = UPPER(:1) AND upper(i.DatabaseName) = upper(:2) AND i.indexType = 'K' ";
            statementSQL = prepareSQL(statementSQL);
            parameters = new Object[] {tableName, tableSchema};
        }

        logger.debug("getTargetTablePkColumn about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

        List<Row> columns = findObjects(statementSQL, parameters);

        logger.debug("getTargetTablePkColumn statement executed OK");

        String pkDataType="";
        // A single key column of the accepted type is returned. Any other result adds one error
        // under "adjustment.group.table.name" and returns null. When the table is not found on
        // Oracle, no row comes back and null is returned without any error being added.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            if (columns != null && columns.size() == 1 && columns.get(0).get("COLUMN_NAME") != null) {
                pkDataType = (String)columns.get(0).get("DATA_TYPE");
                // the program logic requires the data type and the name of the column to be DATA_TYPE and COLUMN_NAME respectively. Do not change!!!
                if (!pkDataType.equals(AdjustmentDatabaseTypes.getAdjustmentNumber())) {
                    errors.add("adjustment.group.table.name",new ActionMessage("error.adjustment.group.table.primary.key.not.number"));
                } else {
                    pkColumn = (String)columns.get(0).get("COLUMN_NAME");
                }
            } else if (columns != null && columns.size() == 1) {
                errors.add("adjustment.group.table.name",new ActionMessage("error.adjustment.group.table.no.primary.key"));
            } else if (columns != null && columns.size() > 1) {
                errors.add("adjustment.group.table.name",new ActionMessage("error.adjustment.group.table.complex.primary.key"));
            }
        } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
            if (columns != null && columns.size() == 1 && columns.get(0).get("COLUMN_NAME") != null) {
                pkDataType = (String)columns.get(0).get("DATA_TYPE");
                // Only a column whose trimmed ColumnType equals "D" is accepted; every other type
                // is reported with the not-a-number error.
                if (!pkDataType.equals("D")) {
                    errors.add("adjustment.group.table.name",new ActionMessage("error.adjustment.group.table.primary.key.not.number"));
                } else {
                    pkColumn = (String)columns.get(0).get("COLUMN_NAME");
                }
            } else if (columns != null && columns.size() == 0) {
                errors.add("adjustment.group.table.name",new ActionMessage("error.adjustment.group.table.no.primary.key"));
            } else if (columns != null && columns.size() > 1) {
                errors.add("adjustment.group.table.name",new ActionMessage("error.adjustment.group.table.complex.primary.key"));
            }
        }

        logger.debug("getTargetTablePkColumn <exit>");
        return pkColumn;
    }

    //------------------------------------------------------------------------------------------------------------------
    //
    //  This method returns a List of aggregrated adjustments in the system filtered on the criteria given in the
    //  adjustment summary object passed
    //
    //------------------------------------------------------------------------------------------------------------------
    public List getAdjustmentSummaryByFilteredCriteria(AdjustmentSummaryDO filter, FDRUser user) {

        logger.debug("getAdjustmentSummaryByFilteredCriteria <entry>");

        List<AdjustmentSummaryDO> adjustments = new LinkedList<>();

        List<Object> parameters = new LinkedList<>();

        String statementSQL = "";

        List<AdjustmentTypeDO> adjustmentTargetTables = getAdjustmentSummaryAssignedTables(filter);

        // When no adjustment type matches the filter, no statement is built or run and an empty
        // list is returned.
        if (adjustmentTargetTables.size() > 0) {
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = AdjustmentsSQLUtilsOracle.getFilteredAdjustmentSummarySQLStatement(filter, parameters, adjustmentTargetTables, user);
            } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                // This asks for one row more than FDRBaseActionForm.maxRows, e.g. maxRows 500
                // gives TOP 501, so a result longer than the limit can be told apart from one that
                // fills it exactly. The Oracle branch applies no such limit here.
                String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
                statementSQL = "SELECT  TOP "+maxRowNo;
                // The builder output is appended straight after "SELECT  TOP n", so it must begin
                // with the select list and not with its own SELECT. Only the builder text goes
                // through prepareSQL. The builder also fills parameters, whose order must match
                // the placeholders it writes.
                statementSQL=statementSQL+prepareSQL( AdjustmentsSQLUtilsTeradata.getFilteredAdjustmentSummarySQLStatement(filter, parameters, adjustmentTargetTables, user));
            }

            logger.debug("getAdjustmentsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
            List<Row> rows = findObjects(statementSQL, parameters.toArray());
            logger.debug("getAdjustmentSummaryByFilteredCriteria statement executed OK");

            if (rows.size() > 0) {
                // Null rows are skipped. Each remaining row becomes one summary entry, with the
                // count read as BigDecimal.
                for (Row adjustmentRow : rows) {
                    if (adjustmentRow != null) {
                        AdjustmentSummaryDO adjustmentSummaaryDO = new AdjustmentSummaryDO();
                        adjustmentSummaaryDO.setTypeDescription((String) adjustmentRow.get("ADJUSTMENT_TYPE_DESC"));
                        adjustmentSummaaryDO.setTypeCode((String) adjustmentRow.get("ADJUSTMENT_TYPE_CODE"));
                        adjustmentSummaaryDO.setGroupDescription((String) adjustmentRow.get("ADJUSTMENT_GROUP_DESC"));
                        adjustmentSummaaryDO.setStatus((String) adjustmentRow.get("ADJUSTMENT_STATUS"));
                        adjustmentSummaaryDO.setCount(getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_COUNT")));
                        adjustments.add(adjustmentSummaaryDO);
                    }
                }
            }
        }

        logger.debug("getAdjustmentSummaryByFilteredCriteria <exit>");
        return adjustments;
    }

    //------------------------------------------------------------------------------------------------------------------
    //  This method returns a list of tables used for summary queries, taking into account any table filtering requirements
    //------------------------------------------------------------------------------------------------------------------
    private List<AdjustmentTypeDO> getAdjustmentSummaryAssignedTables(AdjustmentSummaryDO f) {

        logger.debug("getAdjustmentSummaryAssignedTables <entry>");

        List<AdjustmentTypeDO> adjustmentTables = new ArrayList<>();
        String statementSQL = "";

        Object[] parameters = null;
        // Only the type and group filters apply here. The type wins when both are given, and with
        // neither, every type of every group is returned with null parameters.
        if (((f.getGroupId() != null && !f.getGroupId().equals("")) ||
                (f.getTypeId() != null && !f.getTypeId().equals("")))) {
            if (f.getTypeId() != null && !f.getTypeId().equals("")) {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID " +
                            "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID AND ADT_TYPE_ID = :1";
                } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                    statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_TYPE_SELECT;
                    statementSQL = prepareSQL(statementSQL);
                }
                parameters = new Object[]{f.getTypeId()};
            } else {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID " +
                            "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID AND ADG_GROUP_ID = :1";
                } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                    statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_GROUP_SELECT;
                    statementSQL = prepareSQL(statementSQL);
                }
                parameters = new Object[] {f.getGroupId()};
            }
        } else {
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID " +
                        "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID";
            } else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
                statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ASSIGNED_TARGET_TABLES_SELECT;
                statementSQL = prepareSQL(statementSQL);
            }
        }

        logger.debug("getAdjustmentSummaryAssignedTables about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

        List<Row> columns = findObjects(statementSQL, parameters);

        logger.debug("getAdjustmentSummaryAssignedTables statement executed OK");

        for (Row targetTable : columns) {
            if (targetTable != null) {
                // Unlike getAdjustmentAssignedTables, this also maps the type and group
                // descriptions and the type code, and it leaves the primary key column unset.
                AdjustmentTypeDO adjustmentTargetTablesDO = new AdjustmentTypeDO();
                adjustmentTargetTablesDO.setTableName((String) targetTable.get("ADG_TARGET_TABLE"));
                adjustmentTargetTablesDO.setAdjustmentAmountColumn((String) targetTable.get("ADT_AMOUNT_COLUMN"));
                adjustmentTargetTablesDO.setAdjustmentCurrencyColumn((String) targetTable.get("ADT_CURRENCY_COLUMN"));
                adjustmentTargetTablesDO.setTypeDescription((String)targetTable.get("ADT_TYPE_DESC"));
                adjustmentTargetTablesDO.setTypeCode((String)targetTable.get("ADT_TYPE_CODE"));
                adjustmentTargetTablesDO.setGroupDescription((String)targetTable.get("ADG_GROUP_DESC"));
                adjustmentTargetTablesDO.setGroupId(getLongString((BigDecimal)targetTable.get("ADG_GROUP_ID")));
                adjustmentTargetTablesDO.setAdjustmentTypeId(getLongString((BigDecimal)targetTable.get("ADT_TYPE_ID")));
                adjustmentTables.add(adjustmentTargetTablesDO);
            }
        }

        logger.debug("getAdjustmentSummaryAssignedTables <exit>");

        return adjustmentTables;
    }

    //------------------------------------------------------------------------------------------------------------------
    //
    //  This method sets the authorisation status, the authorising user and the authorisation time for a specified
    //  Adjustment Group in the FR_ADJUSTMENT_GROUP table
    //
    //-----------------------------------------------------------------------------------------------------------------
    public void authorizeRejectAdjGroup(String groupId, FDRUser user, String action) throws SDRException {

        logger.debug("authorizeRejectAdjGroup <entry>");

        Connection conn = DatabaseUtil.getConnection();

        try {
            // Auto-commit is turned off so the update is committed or rolled back explicitly
            // below.
            conn.setAutoCommit(false);

            Object[] parameters = null;

            // Only ORACLE binds parameters and runs the update; on other dialects the method
            // commits without changing anything.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // The order matches :1 to :3. The user name becomes ADG_AUTH_BY, the action is
                // stored as ADG_AUTH_STATUS, and the group id selects the row.
                parameters = new Object[]{user.getUserName(), action, groupId};
            }

            logger.debug("authorizeRejectAdjGroup parameters before copy to List:[" + Arrays.toString(parameters) + "]");

            String statementSQL = "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // ADG_AUTH_TIME comes from the database clock through SYSDATE, not from the
                // application server.
                statementSQL = "UPDATE FR_ADJUSTMENT_GROUP SET ADG_AUTH_BY = :1, ADG_AUTH_STATUS = :2, ADG_AUTH_TIME = SYSDATE WHERE ADG_GROUP_ID = :3";
            }

            logger.debug("authorizeRejectAdjGroup about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                saveObject(conn, statementSQL, parameters);
            }

            conn.commit();
        } catch (SQLException exception) {
            // If the rollback itself fails, that failure is logged and thrown, and the original
            // exception is neither logged nor kept as the cause.
            try {
                conn.rollback();
            } catch (SQLException e) {
                logger.error("authorizeRejectAdjGroup: ", e);
                e.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e);
            }
            logger.error("authorizeRejectAdjGroup: ", exception);
            throw new SDRException("Unable to execute SQL statement", exception);

        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    // An SDRException thrown from here replaces any exception already leaving the
                    // try block.
                    conn.close();
                } catch (SQLException e) {
                    logger.error("authorizeRejectAdjGroup: ", e);
                    throw new SDRException("Unable to execute SQL statement", e);
                }
            }
        }

        logger.debug("authorizeRejectAdjGroup <exit>");
    }

}
