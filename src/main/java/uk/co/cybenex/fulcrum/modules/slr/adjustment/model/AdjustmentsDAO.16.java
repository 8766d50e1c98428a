package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationSQLOracle;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationSQLTeradata;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Data access for adjustment batches and adjustment types. Each method picks its SQL by database
 * dialect: Oracle text is inline, Teradata text comes from AdjustmentsSQLUtilsTeradata through
 * prepareSQL. Keep both branches in step when a column or parameter changes.
 */
public class AdjustmentsDAO extends GenericDAO {

    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentsDAO.class);

    /**
     * Runs on the caller's connection and does not commit, so the caller owns the transaction.
     * Both authorisation and update timestamps come from the database clock, not the application
     * server.
     */
    private void authoriseBatchUpdateBatchStatus(Connection conn,
            String batchId, String status, FDRUser user) throws SQLException {
        logger.debug("authoriseBatchUpdateBatchStatus <entry>");
        Object[] parameters = null;
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // The order must match the placeholders :1 status, :2 authorising user, :3 batch id.
            // The Teradata statement is bound with the same array, so it must take the values in
            // the same order.
            parameters = new Object[] { status, user.getUserName(), batchId, };
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            parameters = new Object[] { status, user.getUserName(), batchId, };
        }
        logger.debug("authorizeRejectAdjBatches parameters before copy to List:["
                        + Arrays.toString(parameters) + "]");

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "UPDATE FR_ADJUSTMENT_BATCH SET "
                    + "ADB_BATCH_STATUS = "
                    + ":1, ADB_AUTH_BY = :2, ADB_AUTH_ON = SYSDATE,"
                    + " ADB_UPDATED_ON = SYSDATE WHERE ADB_BATCH_ID = :3";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.AUTHORISE_BATCH_UPDATE_BATCH_STATUS);
        }
        logger.debug("authorizeRejectAdjBatches about to execute statement: ["
                + statementSQL + " parameters:" + Arrays.toString(parameters)
                + "]");
        // With any other dialect nothing is executed and no error is raised.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            saveObject(conn, statementSQL, parameters);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            saveObject(conn, statementSQL, parameters);
        }
        logger.debug("authoriseBatchUpdateBatchStatus <exit>");
    }

    /**
     * Asks the database procedure whether the batch is valid. The batch id is the only input and
     * one value is read back. Any dialect other than Oracle or Teradata skips the call and reports
     * the batch as valid.
     */
    private boolean validAdjustmentBatch(Connection conn, String batchId)
            throws SQLException {

        logger.debug("validateAdjustmentBatch <entry>");
        boolean result = true;
        List<Object> procParams = new LinkedList<Object>();

        procParams.add(batchId);

        // Prepare and execute calling the procedure
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "pr_validate_adjustment_batch";

            List<Integer> outParamTypes = new LinkedList<Integer>();
            // Declares the type code of the single out parameter. The result list is read by
            // position, so index 0 is this value.
            outParamTypes.add(Integer.valueOf(1));
            logger.debug("validateAdjustmentBatch about to execute statement: ["
                    + statementSQL + " parameters:"
                    + Arrays.toString(procParams.toArray()) + "]");

            List<Object> outParams = callProcGetRets(conn, statementSQL,
                    procParams, outParamTypes);

            // Only the first character counts. For example "Y" and "YES" both mean valid, while
            // "N" or any other leading character means invalid.
            char outStatus = ((String) outParams.get(0)).charAt(0);
            result = "Y".charAt(0) == outStatus;
            if (result) {
                logger.debug(statementSQL + " finished successfully");
            } else {
                logger.debug(statementSQL + " finished with error(s)");
            }
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "pr_validate_adjustment_batch";

            List<Integer> outParamTypes = new LinkedList<Integer>();
            outParamTypes.add(Integer.valueOf(1));
            logger.debug("validateAdjustmentBatch about to execute statement: ["
                    + statementSQL + " parameters:"
                    + Arrays.toString(procParams.toArray()) + "]");

            List<Object> outParams = callProcGetRets(conn, statementSQL,
                    procParams, outParamTypes);

            char outStatus = ((String) outParams.get(0)).charAt(0);
            result = "Y".charAt(0) == outStatus;
            if (result) {
                logger.debug(statementSQL + " finished successfully");
            } else {
                logger.debug(statementSQL + " finished with error(s)");
            }
        }
        logger.debug("validAdjustmentBatch <exit>");
        return result;
    }

    /**
     * Opens its own connection with auto-commit off. A valid batch commits whatever the procedure
     * changed; an invalid one rolls it back, so a failed validation leaves no partial work behind.
     */
    public boolean validateAdjustmentBatch(String batchId) throws SDRException {
        logger.debug("validateAdjustmentBatch <entry>");
        Connection conn = DatabaseUtil.getConnection();
        boolean valid = true;
        try {
            conn.setAutoCommit(false);
            // With valid starting at true, this is the same as taking the procedure's answer.
            valid &= validAdjustmentBatch(conn, batchId);
            if (!valid) {
                conn.rollback();
            } else {
                conn.commit();
            }
        } catch (SQLException e) {
            try {
                // If the rollback itself fails, that failure is thrown and the original SQL error
                // is only lost, not logged.
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("validateAdjustmentBatch: ", e1);

                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("validateAdjustmentBatch: ", e);

            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("validateAdjustmentBatch: ", e1);
                    // An exception thrown here replaces any exception already leaving the try
                    // block.
                    throw new SDRException("Unable to execute SQL statement",
                            e1);
                }
            }
        }
        logger.debug("validateAdjustmentBatch <exit>");
        return valid;
    }

    /**
     * Uses the DAO's own connection, not a caller's. If no row matches, the returned object has
     * every field unset. If several rows match, the last one wins.
     */
    public AdjustmentBatchesDO getAdjustmentBatch(Long batchId)
            throws SQLException {
        logger.debug("getAdjustmentBatch <entry>");
        AdjustmentBatchesDO adjustmentBatch = new AdjustmentBatchesDO();
        String statementSQL = "";
        Object[] parameters = null;
        @SuppressWarnings("unused")
        AdjustmentDO adjustment = new AdjustmentDO();

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT "
                    + "ADB_BATCH_STATUS,"
                    + "ADB_COMMENTS, LPG_ID, ADB_BATCH_COUNT "
                    + "FROM FDR.FR_ADJUSTMENT_BATCH WHERE ADB_BATCH_ID =:1";
            parameters = new Object[] { batchId };
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_BATCH);
            parameters = new Object[] { batchId };
        }
        logger.debug("getAdjustmentBatch about to execute statement: ["
                + statementSQL + "]");

        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentTargetTableInformation statement executed OK");

        for (Row adjustmentBatchRow : rows) {
            if (adjustmentBatchRow != null) {
                adjustmentBatch.setComments((String) adjustmentBatchRow
                        .get("ADB_COMMENTS"));
                // Numeric columns arrive as BigDecimal and are stored as strings.
                adjustmentBatch.setBatchCount(getLongString((BigDecimal) adjustmentBatchRow
                        .get("ADB_BATCH_COUNT")));
                adjustmentBatch.setLpgId(getLongString((BigDecimal) adjustmentBatchRow
                        .get("LPG_ID")));
                adjustmentBatch.setBatchStatus((String) adjustmentBatchRow
                        .get("ADB_BATCH_STATUS"));
            }
        }
        logger.debug("getAdjustmentBatch <exit>");
        return adjustmentBatch;
    }

    /**
     * The type may self-authorise when at least one access group row linked to it has the
     * self-authorise flag "Y". No row means false.
     */
    private boolean canSelfAuthorise(String typeId) throws SQLException {
        logger.debug("canSelfAuthorise <entry>");
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            statementSQL = "SELECT 1 FROM "
                    + "gui.T_UI_ADJUSTMENT_ACCESSGROUP aa, "
                    + "FR_ADJUSTMENT_TYPE adt"
                    + " WHERE aa.AA_GROUP_ID = adt.ADT_AA_GROUP_ID"
                    + " AND aa.AA_SELF_AUTHORISE = :1"
                    + " AND adt.ADT_TYPE_ID = :2";
        }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_TYPE_SELF_AUTHORISE_EXISTS_SELECT);
        }
        // Shared by both dialects, so the Teradata query must take the flag first and the type id
        // second.
        Object[] parameters = new Object[] {"Y", typeId };
        logger.debug("canSelfAuthorise about to execute statement: [" + statementSQL
                + " parameters:" + Arrays.toString(parameters) + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("canSelfAuthorise statement executed OK");
        logger.debug("canSelfAuthorise <exit>");
        if (rows.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each call consumes one sequence value, even if the caller discards it. The result is an
     * empty string when no row comes back or the dialect is not Oracle.
     */
    public static String getAdjustmentGroupSequence() throws SDRException {
        Connection conn = DatabaseUtil.getConnection();
        String statementSQL = "";
        String seqId = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT "
                    + "SQFR_FR_ADJUSTMENT_GROUP.NEXTVAL AS SEQ_NO FROM DUAL";
            try {
                List<Row> rows = findObjects(conn, statementSQL, null);
                if (rows.size() > 0) {
                    seqId = getLongString((BigDecimal) rows.get(0).get("SEQ_NO"));
                }
            } catch (SQLException e) {
                e.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e);
            } finally {
                if (conn != null) {
                    try {
                        conn.close();
                        conn = null;
                    } catch (SQLException e1) {
                        // A close failure is only printed; the sequence value already read is
                        // still returned.
                        e1.printStackTrace();
                    }
                }
            }
        }

        return seqId;

    }

    /**
     * Same contract as the group sequence: one value consumed per call, and an empty string when
     * nothing is read or the dialect is not Oracle.
     */
    public static String getAdjustmentTypeSequence() throws SDRException {
        Connection conn = DatabaseUtil.getConnection();
        String statementSQL = "";
        String seqId = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT "
                    + "SQFR_FR_ADJUSTMENT_TYPE.NEXTVAL AS SEQ_NO FROM DUAL";
            try {
                List<Row> rows = findObjects(conn, statementSQL, null);
                if (rows.size() > 0) {
                    seqId = getLongString((BigDecimal
                            ) rows.get(0).get("SEQ_NO"));
                }
            } catch (SQLException e) {
                e.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e);
            } finally {
                if (conn != null) {
                    try {
                        conn.close();
                        conn = null;
                    } catch (SQLException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
        return seqId;

    }

    /**
     * Rows come back ordered by column order, then mandatory-first by optionality, then by name.
     * The list keeps that order, so callers see columns in display order.
     */
    public List<AdjustmentDO> getAdjustmentTypeAuthColumnList(String authId) {
        logger.debug("getAdjustmentTypeAuthColumnList <entry>");
        List<AdjustmentDO> adjTypeColumnList = new LinkedList<AdjustmentDO>();
        Object[] parameters = null;
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT ADTCA_TYPE_ID, ADTCA_COL_LABEL,"
                    + "ADTCA_COL_NAME,  ADTCA_COL_OPTIONALITY, "
                    + "ADTCA_COL_HELP_TXT, ADTCA_COL_FORMAT, ADTCA_COL_LENGTH,"
                    + "ADTCA_COL_PRECISION, ADTCA_COL_DEFAULT_VALUE, "
                    + "ADTCA_VALUE_LIST, ADTCA_CONSTANT_VALUE,"
                    + " ADCTA_VALUE_CASE, ADTCA_PICK_LIST_ID, ADTCA_ORDER "
                    + "FROM FR_AUTH_ADJUSTMENT_TYPE_COL "
                    + "WHERE ADTCA_ADTA_AUTH_ID = :1 "
                    + "ORDER BY ADTCA_ORDER,ADTCA_COL_OPTIONALITY DESC,ADTCA_COL_NAME";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_AUTH_ADJUSTMENT_TYPE_COLUMNS);
        }
        parameters = new Object[] { authId };
        logger.debug("getAdjustmentTypeAuthColumnList about to execute statement: ["
                + statementSQL + " parameter:"
                + Arrays.toString(parameters) + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentTypeAuthColumnList statement executed OK");

        for (Row adjustmentTypeCols : rows){

            if (adjustmentTypeCols != null) {
                AdjustmentDO
                        adjustmentDO = new AdjustmentDO();
                if ((BigDecimal) adjustmentTypeCols.get("ADTCA_ORDER") != null) {
                    // The order value 1000 is mapped to no order. For example, a stored 1000
                    // becomes null and 3 becomes "3".
                    adjustmentDO.setColumnOrder(getLongString((BigDecimal) adjustmentTypeCols.get("ADTCA_ORDER")).equals("1000") ? null
                                    : getLongString((BigDecimal) adjustmentTypeCols.get("ADTCA_ORDER")));
                }
                adjustmentDO
                        .setColumnLabel((String) adjustmentTypeCols.get("ADTCA_COL_LABEL"));
                adjustmentDO
                        .setColumnName((String) adjustmentTypeCols.get("ADTCA_COL_NAME"));
                adjustmentDO.setIsMandatory((String) adjustmentTypeCols
                        .get("ADTCA_COL_OPTIONALITY"));
                adjustmentDO.setTypeColHelpTxt((String) adjustmentTypeCols
                        .get("ADTCA_COL_HELP_TXT"));
                adjustmentDO
                        .setTypeColFormat((String) adjustmentTypeCols
                                .get("ADTCA_COL_FORMAT"));
                if ((BigDecimal) adjustmentTypeCols.get("ADTCA_COL_LENGTH") != null) {
                    adjustmentDO.setColumnSize(((BigDecimal) adjustmentTypeCols.get("ADTCA_COL_LENGTH")).intValue());
                }
                adjustmentDO.setColumnPrecision(((BigDecimal) adjustmentTypeCols.get("ADTCA_COL_PRECISION")).intValue());
                adjustmentDO
                        .setTypeColDefaultValue((String) adjustmentTypeCols
                                .get("ADTCA_COL_DEFAULT_VALUE"));
                // a fixed DATE default is converted to the standard display format
                if (!StringUtils.isEmpty(adjustmentDO.getTypeColDefaultValue())&& adjustmentDO.getTypeColFormat().equals("DATE")) {
                    // SYSDATE and CURRENT_TIMESTAMP are kept as expressions to be evaluated later,
                    // so they are not parsed as dates.
                    if (!(adjustmentDO.getTypeColDefaultValue().equals("SYSDATE"))
                        && !(adjustmentDO.getTypeColDefaultValue().equals("CURRENT_TIMESTAMP"))) {
                        Date defaultDate = retrieveDate(adjustmentDO.getTypeColDefaultValue());
                        // When the value cannot be turned into a date, the display string stays
                        // unset and the raw default is kept.
                        if (defaultDate != null)
                            adjustmentDO.setDefaultDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(defaultDate));
                    }

                }
                if (adjustmentTypeCols.get("ADTCA_PICK_LIST_ID") != null) {
                    adjustmentDO
                            .setTypeColPickListId(((BigDecimal) adjustmentTypeCols.get("ADTCA_PICK_LIST_ID")).intValue());
                }
                adjustmentDO.setAdjustmentValueList((String) adjustmentTypeCols
                        .get("ADTCA_VALUE_LIST"));
                adjustmentDO.setAdjustmentConstantValue((String) adjustmentTypeCols
                        .get("ADTCA_CONSTANT_VALUE"));
                // Unlike the default value, a constant gets no SYSDATE or CURRENT_TIMESTAMP
                // exception. Every non-empty DATE constant goes through retrieveDate.
                if (!StringUtils.isEmpty(adjustmentDO
                        .getAdjustmentConstantValue())
                        && adjustmentDO.getTypeColFormat().equals("DATE")) {
                    Date constantDate = retrieveDate(adjustmentDO
                            .getAdjustmentConstantValue());
                    if (constantDate != null)
                        adjustmentDO.setConstantDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(constantDate));
                }
                adjustmentDO.setAdjustmentValueCase((String) adjustmentTypeCols
                        .get("ADCTA_VALUE_CASE"));
                adjTypeColumnList.add(adjustmentDO);
            }

        }
        logger.debug("getAdjustmentTypeAuthColumnList <exit>");
        return adjTypeColumnList;
    }
    
    /**
     * Returns an empty object when the authorisation id matches no row. If several rows match, the
     * last one wins.
     */
    public AdjustmentTypeDO getAdjustmentTypeAuth(String authId) {
        logger.debug("getAdjustmentTypeAuth <entry>");
        String statementSQL = "";
        Object[] parameters = null;
        AdjustmentTypeDO result = new AdjustmentTypeDO();
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT ADTA_TYPE_ID, ADTA_TYPE_CODE, "
                    + "ADTA_GROUP_ID, ADTA_TYPE_DESC, ADTA_VALID_FROM, "
                    + "ADTA_VALID_TO, ADTA_DOC_ATTACH_FLAG, ADTA_AUTO_ESCAL_PERIOD, "
                    + "ADTA_AUTO_ESCAL_FLAG, ADTA_AMOUNT_COLUMN, ADTA_CURRENCY_COLUMN, "
                    + "ADTA_DOC_ATTACH_GRANULARITY, ADTA_DOC_ATTACH_COLUMN, ADTA_ACTIVE "
                    + "FROM FR_AUTH_ADJUSTMENT_TYPE "
                    + "WHERE ADTA_AUTH_ID = :1 ";
        }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_AUTH_ADJUSTMENT_TYPE);
        }

        parameters = new Object[] { authId };
        logger.debug("getAdjustmentTypeAuth about to execute statement: ["
                + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentTypeAuth statement executed OK");
        for (Row adjustmentTypeRow : rows) {

            if (adjustmentTypeRow != null) {
                result.setAdjustmentTypeId(getLongString(
                        (BigDecimal) adjustmentTypeRow.get("ADTA_TYPE_ID")));
                result.setGroupId(getLongString(
                        (BigDecimal) adjustmentTypeRow.get("ADTA_GROUP_ID")));
                result.setTypeDescription((String) adjustmentTypeRow
                        .get("ADTA_TYPE_DESC"));
                result.setDocAttachment((String) adjustmentTypeRow
                        .get("ADTA_DOC_ATTACH_FLAG"));
                result.setAutoEscPeriod(((BigDecimal) adjustmentTypeRow
                        .get("ADTA_AUTO_ESCAL_PERIOD")).intValue());
                result.setAutoEscFlag((String) adjustmentTypeRow
                        .get("ADTA_AUTO_ESCAL_FLAG"));
                result.setAdjustmentAmountColumn((String) adjustmentTypeRow
                        .get("ADTA_AMOUNT_COLUMN"));
                result.setAdjustmentCurrencyColumn((String) adjustmentTypeRow
                        .get("ADTA_CURRENCY_COLUMN"));
                result.setDocAttachmentGranularity((String) adjustmentTypeRow
                        .get("ADTA_DOC_ATTACH_GRANULARITY"));
                result.setDocAttachmentColumn((String) adjustmentTypeRow
                        .get("ADTA_DOC_ATTACH_COLUMN"));
                result.setActive((String) adjustmentTypeRow
                        .get("ADTA_ACTIVE"));
                result.setTypeCode((String) adjustmentTypeRow
                        .get("ADTA_TYPE_CODE"));
            }
        }
        logger.debug("getAdjustmentTypeAuth <exit>");
        return result;
    }

    /**
     * Looks up the authorisation record for a change and returns its table row id as a string.
     * Only the first row is used. An empty string means no record was found or the dialect is
     * neither Oracle nor Teradata.
     */
    public String getAdjustmentTypeAuthId(String changeId) {
        logger.debug("getAdjustmentTypeAuthId <entry>");
        List<Row> authRow = new LinkedList<Row>();
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            authRow = findObjects(AuthorisationSQLOracle.SELECT_AUTHORISATION_RECORD,
                    new Object[] {changeId});
        }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
            authRow = findObjects(prepareSQL(AuthorisationSQLTeradata.SELECT_AUTHORISATION_RECORD),
                    new Object[] {changeId});
        }

        String authId = "";
        if (authRow.size()>0){
            authId = getLongString((BigDecimal) authRow.get(0).get("SAC_AUTH_TABLE_ROW_ID"));
        }

        logger.debug("getAdjustmentTypeAuthId <exit>");
        return authId;
    }

}
