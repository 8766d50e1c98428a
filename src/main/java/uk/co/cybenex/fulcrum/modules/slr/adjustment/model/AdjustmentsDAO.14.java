package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

public class AdjustmentsDAO extends GenericDAO {
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentsDAO.class);

    /**
     * Inserts the headers and lines read from a file into one adjustment batch.
     * On an SQL error the message is added to the given errors and null is returned.
     *
     * @throws Exception
     */
    public Object[] insertAdjustmentFromFile(AdjustmentDO adjDO, Map<Integer, AdjustmentHeaderInfoDO> matchHeaderAndLines, FDRUser user, ActionErrors errors) throws Exception {

        logger.debug("insertAdjustmentFromFile <entry>");
        Connection conn = DatabaseUtil.getConnection();
        Object[] ID = null;
        long batchID = 0L;
        long headerID = 0L;
        int countLineBatch = 0;
        try {
            conn.setAutoCommit(false);
            Object[] parameters = null;
            for (Integer headerKey : matchHeaderAndLines.keySet()) {
                AdjustmentHeaderInfoDO header = matchHeaderAndLines.get(headerKey);
                adjDO.setAdjustmentHeaderComment(header.getHeader());
                List<List<AdjustmentDO>> adjList = header.getAdjustments();
                String countLine = Integer.toString(adjList.size());
                adjDO.setAdjustmentHeaderCountLine(countLine);
                BigDecimal amount = header.getAmount();
                adjDO.setAdjustmentHeaderCountAmount(amount);
                countLineBatch += adjList.size();
                copyDateToDO(adjList);
                Integer.toString(adjList.size());
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    parameters = getOracleParametersForInsertToAdjBatch(adjDO, user);
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    parameters = getTeradataParametersForInsertToAdjBatch(adjDO, user);
                }
                logger.debug("insertAdjustmentFromFile parameters before copy to List:[" + Arrays.toString(parameters) + "]");
                Arrays.asList(parameters);
                String statementSQL = "";
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    statementSQL = "BEGIN INSERT INTO FR_ADJUSTMENT_BATCH (ADB_GROUP_ID, ADB_TYPE_ID, ADB_BATCH_STATUS, ADB_COMMENTS, ADB_INPUT_BY, ADB_BATCH_COUNT,ADB_INPUT_TIME, LPG_ID) VALUES (:" + 1 + ',' + ":" + 2 + ',' + ":" + 3 + ',' + ":" + 4 + ',' + ":" + 5 + ',' + ":" + 6 + ',' + "SYSDATE" + ',' + ":" + 7 + ") RETURNING ADB_BATCH_ID INTO :8; END;";
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_BATCH_INSERT;
                }
                logger.debug("insertAdjustmentFromFile about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
                if (adjDO.getAdjustmentBatchId() != null && !adjDO.getAdjustmentBatchId().equals("0")) {
                    batchID = adjDO.getAdjustmentBatchId();
                } else if (batchID == 0L) {
                    batchID = insertBatchFromFile(adjDO, user, conn);
                }
                headerID = insertAdjustmentHeader(adjDO, user, batchID, conn);
                for (List<AdjustmentDO> adjustmentList : adjList) {
                    insertAdjustmentLineFromFile(adjustmentList, adjDO, user, batchID, headerID, conn);
                }
                ID = new Object[]{batchID, headerID};
            }
            if (adjDO.getAdjustmentBatchCountLine() != null) {
                adjDO.setAdjustmentBatchCountLine(Integer.toString(Integer.parseInt(adjDO.getAdjustmentBatchCountLine()) + countLineBatch));
            }
            updateBatch(adjDO, conn, batchID);
            logger.debug("insertAdjustmentFromFile <exit>");
            conn.commit();
            return ID;
        } catch (SQLException e) {
            try {
                String error = e.getMessage();
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.save.constraint.upload.file", error));
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("insertAdjustment: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("insertAdjustment: ", e);
            return null;
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("insertAdjustmentFromFile: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
    }

    /**
     * Inserts an adjustment line using the supplied Connection
     *
     * @param conn Connection to use
     * @throws SQLException
     */
    public void insertAdjustmentLineFromFile(List<AdjustmentDO> adjustmentColumnList, AdjustmentDO adjDO, FDRUser user, Long batchID, Long headerID, Connection conn) throws SQLException {
        logger.debug("insertAdjustmentLineFromFile <entry>");
        List<Object> params = new ArrayList<>();
        String statementSQL;
        String columnSQL = "";
        String valueSQL = "";
        statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            columnSQL = AdjustmentsSQLUtilsOracle.createColumnSql(adjustmentColumnList, adjDO.getAdjustmentTargetTable());
            valueSQL = AdjustmentsSQLUtilsOracle.createValueSql(adjustmentColumnList, batchID, headerID, adjDO, user);
            statementSQL = columnSQL + " " + valueSQL + "; END;";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            columnSQL = AdjustmentsSQLUtilsTeradata.createColumnSql(adjustmentColumnList, adjDO.getAdjustmentTargetTable());
            valueSQL = AdjustmentsSQLUtilsTeradata.createValueSql(adjustmentColumnList, batchID, headerID, adjDO, user, params);
            statementSQL = columnSQL + " " + valueSQL + ';';
        }
        logger.debug("insertAdjustmentLineFromFile to execute statement: " + statementSQL + " parameters: [" + Arrays.toString(params.toArray()) + "]");
        saveObject(conn, statementSQL, params.toArray());
        logger.debug("insertAdjustmentLineFromFile <exit>");
    }

    public String getGroupStructure(int groupId) {
        logger.debug("getGroupStructure <entry>");
        String gStructure = "";
        String statementSQL = "";
        Object[] parameters = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT ADG_FLAT_HIER_FLAG FROM FR_ADJUSTMENT_GROUP WHERE ADG_GROUP_ID = :" + 1;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_GROUP_STRUCTURE);
        }
        parameters = new Object[]{groupId};
        logger.debug("getGroupStructure about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getGroupStructure statement executed OK");
        for (Row agRow : rows) {
            if (agRow != null) {
                gStructure = (String) agRow.get("ADG_FLAT_HIER_FLAG");
            }
        }
        logger.debug("getGroupStructure <exit>");
        return gStructure;
    }

    public boolean isAdjustmentTypeInUse(String typeId) {
        logger.debug("isAdjustmentTypeInUse <entry>");
        boolean isInUse = false;
        String statementSQL = "";
        Object[] parameters = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT ADB_BATCH_ID FROM FR_ADJUSTMENT_BATCH WHERE ADB_TYPE_ID = :" + 1 + " AND ADB_BATCH_STATUS != 'P'";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_CHECK_IF_ADJUSTMENT_TYPE_IS_IN_BATCH);
        }
        parameters = new Object[]{typeId};
        logger.debug("isAdjustmentTypeInUse about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("isAdjustmentTypeInUse statement executed OK");
        if (rows.size() > 0) {
            isInUse = true;
        }
        logger.debug("isAdjustmentTypeInUse <exit>");
        return isInUse;
    }

    public List<AdjustmentBatchesDO> getAdjustmentBatchesByFilteredCriteria(AdjustmentBatchesDO filter, FDRUser user) throws SQLException {
        logger.debug("getAdjustmentBatchesByFilteredCriteria <entry>");
        List<AdjustmentBatchesDO> adjustmentBatches = new LinkedList<>();
        List<Object> parameters = new LinkedList<>();
        String statementSQL = "";
        parameters.add(Long.valueOf(user.getUserId()));
        parameters.add("VIEW");
        parameters.add(Long.valueOf(user.getUserId()));
        parameters.add("EDIT");
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = AdjustmentsSQLUtilsOracle.getFilteredAdjustmentBatchesSQLStatement(filter, parameters, user);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            statementSQL = "SELECT  TOP " + maxRowNo;
            statementSQL = statementSQL + prepareSQL(AdjustmentsSQLUtilsTeradata.getFilteredAdjustmentBatchesSQLStatement(filter, parameters, user));
        }
        logger.debug("getAdjustmentBatchesByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
        List<Row> rows = findObjects(statementSQL, parameters.toArray());
        logger.debug("getAdjustmentBatchesByFilteredCriteria statement executed OK");
        if (rows.size() > 0) {
            AdjustmentBatchesDO adjustmentBatchesDO = null;
            for (Row adjustmentBatchesRow : rows) {
                adjustmentBatchesDO = processAdjustmentBatchesRow(adjustmentBatchesRow);
                if (filter.getBatchStatus() == null || filter.getBatchStatus().equals("") || adjustmentBatchesDO.getBatchStatus().equals(filter.getBatchStatus())) {
                    adjustmentBatches.add(adjustmentBatchesDO);
                }
            }
        }
        logger.debug("getAdjustmentBatchesByFilteredCriteria <exit>");
        return adjustmentBatches;
    }

    /**
     * Processes a result row representing an adjustment batch
     *
     * @throws SQLException
     */
    private AdjustmentBatchesDO processAdjustmentBatchesRow(Row adjustmentBatchesRow) throws SQLException {
        logger.debug("processAdjustmentBatchesRow <entry>");
        AdjustmentBatchesDO adjustmentBatchesDO = new AdjustmentBatchesDO();
        if (adjustmentBatchesRow != null) {
            adjustmentBatchesDO.setBatchId(getLongString((BigDecimal) adjustmentBatchesRow.get("ADB_BATCH_ID")));
            adjustmentBatchesDO.setGroupId(getLongString((BigDecimal) adjustmentBatchesRow.get("ADB_GROUP_ID")));
            adjustmentBatchesDO.setGroupName((String) adjustmentBatchesRow.get("ADG_GROUP_DESC"));
            adjustmentBatchesDO.setTypeId(getLongString((BigDecimal) adjustmentBatchesRow.get("ADB_TYPE_ID")));
            adjustmentBatchesDO.setTypeName((String) adjustmentBatchesRow.get("ADT_TYPE_DESC"));
            adjustmentBatchesDO.setTypeCode((String) adjustmentBatchesRow.get("ADT_TYPE_CODE"));
            adjustmentBatchesDO.setComments((String) adjustmentBatchesRow.get("ADB_COMMENTS"));
            adjustmentBatchesDO.setLpgId(getLongString((BigDecimal) adjustmentBatchesRow.get("LPG_ID")));
            adjustmentBatchesDO.setBatchCount(getLongString((BigDecimal) adjustmentBatchesRow.get("ADB_BATCH_COUNT")));
            adjustmentBatchesDO.setStatusChangeTime((Date) adjustmentBatchesRow.get("ADB_UPDATED_ON"));
            adjustmentBatchesDO.setAdjustmentTargetTable((String) adjustmentBatchesRow.get("ADG_TARGET_TABLE"));
            adjustmentBatchesDO.setCreatedBy((String) adjustmentBatchesRow.get("ADB_INPUT_BY"));
            adjustmentBatchesDO.setCanEdit("EDIT".equals((String) adjustmentBatchesRow.get("UAP_PRIVILEGE")));
            adjustmentBatchesDO.setBatchStatus(getAdjustmentBatchStatus(adjustmentBatchesDO, (String) adjustmentBatchesRow.get("ADB_BATCH_STATUS")));
        }
        logger.debug("processAdjustmentAccessgroupsRow <exit>");
        return adjustmentBatchesDO;
    }


    public boolean deleteAdjustmentBatches(LinkedList<AdjustmentBatchesDO> adjustmentBatchesList, FDRUser user) throws SDRException {
        logger.debug("deleteAdjustmentBatches <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            conn.setAutoCommit(false);
            boolean canDelete = true;
            for (AdjustmentBatchesDO adjBatch : adjustmentBatchesList) {
                // Check security privileges - user must have delete privilege for the given adjustment type
                canDelete = getAdjustmentTypePrivilege(adjBatch.getTypeId(), user, "DELETE");
                if (canDelete) {
                    deleteAdjustmentsByBatch(conn, adjBatch.getBatchId(), adjBatch.getAdjustmentTargetTable());
                    deleteAdjustmentBatch(conn, adjBatch.getBatchId());
                } else {
                    return false;
                }
            }
            conn.commit();
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("deleteAdjustmentBatches: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("deleteAdjustmentBatches: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("deleteAdjustmentBatches: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
        logger.debug("deleteAdjustmentBatches <exit>");
        return true;
    }

    /**
     * Called from deleteAdjustmentBatches
     * Deletes the adjustment batch with the given ID
     *
     * @param conn
     * @param batchId
     * @throws SQLException
     */
    private void deleteAdjustmentBatch(Connection conn, String batchId) throws SQLException {
        logger.debug("deleteAdjustmentBatch <entry>");
        String statementSQL;
        Object[] parameters = null;
        statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "DELETE FR_ADJUSTMENT_BATCH WHERE ADB_BATCH_ID = " + batchId;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("DELETE FR_ADJUSTMENT_BATCH WHERE ADB_BATCH_ID = " + batchId);
        }
        logger.debug("deleteAdjustmentBatch about to execute statement: [" + statementSQL + "]");
        saveObject(conn, statementSQL, parameters);
        logger.debug("deleteAdjustmentBatch <exit>");
    }

    /**
     * Deletes adjustments by adjustment batches.
     *
     * @param conn    Connection to use to execute statement
     * @param batchId ID of the batch whose adjustment rows are deleted
     * @param table   table holding the adjustment rows
     * @throws SQLException
     */
    private void deleteAdjustmentsByBatch(Connection conn, String batchId, String table) throws SQLException {
        logger.debug("deleteAdjustmentBatch <entry>");
        String statementSQL;
        Object[] parameters = null;
        statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "DELETE " + table + " WHERE ADJUSTMENT_BATCH_ID = " + batchId;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("DELETE " + table + " WHERE ADJUSTMENT_BATCH_ID = " + batchId);
        }
        logger.debug("deleteAdjustmentsByBatch about to execute statement: [" + statementSQL + "]");
        saveObject(conn, statementSQL, parameters);
        logger.debug("deleteAdjustmentsByBatch <exit>");
    }

    public boolean[] validateAdjustmentBatches(LinkedList<AdjustmentBatchesDO> adjustmentBatchesList, FDRUser user) throws SDRException {
        logger.debug("validateAdjustmentBatches <entry>");
        Connection conn = DatabaseUtil.getConnection();
        boolean canValidate = true;
        boolean valid = true;
        try {
            conn.setAutoCommit(false);
            for (AdjustmentBatchesDO adjBatch : adjustmentBatchesList) {
                // Check security privileges - user must have validate privilege for the given adjustment type
                canValidate = getAdjustmentTypePrivilege(adjBatch.getTypeId(), user, "VALIDATE");
                if (canValidate) {
                    valid = valid && validAdjustmentBatch(conn, adjBatch.getBatchId());
                }
                if (valid && canValidate) {
                    conn.commit();
                } else {
                    conn.rollback();
                    return new boolean[]{false, canValidate, valid};
                }
            }
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("validateAdjustmentBatches: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("validateAdjustmentBatches: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("validateAdjustmentBatches: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
        logger.debug("validateAdjustmentBatches <exit>");
        return new boolean[]{true, canValidate, valid};
    }

    public boolean[] executeAdjustmentBatches(LinkedList<AdjustmentBatchesDO> adjustmentBatchesList, FDRUser user) throws SDRException {
        logger.debug("executeAdjustmentBatches <entry>");
        Connection conn = DatabaseUtil.getConnection();
        boolean canExecute = true;
        boolean executed = true;
        boolean success = true;
        try {
            conn.setAutoCommit(false);
            for (AdjustmentBatchesDO adjBatch : adjustmentBatchesList) {
                // Check security privileges - user must have execute privilege for the given adjustment type
                canExecute = getAdjustmentTypePrivilege(adjBatch.getTypeId(), user, "EXECUTE");
                if (canExecute) {
                    executeAdjustmentBatch(conn, adjBatch);
                    if ("IMMEDIATE".equals(adjBatch.getRunMethod())) {
                        executed = executeImmediateAdjustmentBatch(conn, adjBatch);
                        if (!executed) {
                            return new boolean[]{false, canExecute, executed};
                        }
                    }
                    updateAdjustmentBatchStatus(conn, adjBatch, "U");
                    conn.commit();
                } else {
                    return new boolean[]{false, canExecute, executed};
                }
            }
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("executeAdjustmentBatches: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("executeAdjustmentBatches: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("executeAdjustmentBatches: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
        logger.debug("executeAdjustmentBatches <exit>");
        return new boolean[]{true, canExecute, executed};
    }


}
