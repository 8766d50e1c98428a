package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Data access for adjustment batches, headers, lines and pick lists. Every statement has an Oracle
 * and a Teradata form chosen at runtime from DatabaseDialectUtil.
 */
public class AdjustmentsDAO extends GenericDAO {

    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentsDAO.class);

    /**
     * Updates the description of a pick list entry.
     *
     * @throws uk.co.cybenex.fulcrum.core.exceptions.SDRException
     */
    public void updatePickList(AdjustmentPickListDO adjustmentPickListDO, FDRUser user) throws SDRException {
        logger.debug("updatePickList <entry>");
        Row adjustmentPickListRow = null;
        List<Row> rows = null;
        String statementSQL = "";
        Connection conn = DatabaseUtil.getConnection();
        try {
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = "UPDATE FR_ADJUSTMENT_PICK_LIST "
                        + " SET APL_PICK_LIST_DESC =  :1 "
                        + " WHERE APL_PICK_LIST_ID =  :2 ";
            } else  if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_PICK_LIST_UPDATE);
            }
            // Order must match the placeholders: description binds :1 and the ID binds :2 in the
            // WHERE clause.
            Object[] parameters = new Object[]{
                    adjustmentPickListDO.getPickListDescription(),
                    adjustmentPickListDO.getPickListId()
            };
            logger.debug("updatePickList about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
            saveObject(conn, statementSQL, parameters);
        } catch (SQLException e) {
            // If the rollback itself fails, that failure is thrown and the original SQL error is
            // not logged.
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("updateCostLookupDomain: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("updateCostLookupDomain: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // As in insertAdjustment, a close failure thrown here replaces any earlier exception.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("updateCostLookupDomain: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }

            }

        }

        logger.debug("updatePickList <exit>");


    }


    /**
     * Runs batch, header, line and file inserts on one connection with auto-commit off, committing
     * only after all succeed. On an SQLException the database message is added to errors under the
     * "error.adjustment.save.constraint" key, the work is rolled back and null is returned, so
     * callers must check for null. Any other exception is rethrown wrapped in SDRException.
     */
    public Object[] insertAdjustment(AdjustmentDO adjDO, List<AdjustmentDO> adjustmentColumnList, FDRUser user, ActionErrors errors) throws Exception {
        logger.debug("insertAdjustment <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            conn.setAutoCommit(false);
            Object[] parameters = null;
            long batchID = 0;
            long headerID = 0;
            long adjustemntID = 0;
            // A positive batch ID reuses that batch. Its line count is rewritten and its status
            // set back to 'N'. A null or non-positive ID creates a new batch.
            if (adjDO.getAdjustmentBatchId() != null && adjDO.getAdjustmentBatchId() > 0) {
                batchID = adjDO.getAdjustmentBatchId();
                updateBatch(adjDO, conn, batchID);
            } else {
                // The Oracle parameter builder serves both dialects, so the Teradata batch insert
                // must take its values in the same seven-value order.
                parameters = getOracleParametersForInsertToAdjBatch(adjDO, user);
                logger.debug("insertAdjustment: Insert Batch parameters before copy to List:[" + Arrays.toString(parameters) + "]");
                List<Object> params = Arrays.asList(parameters);
                String statementSQL = "";
                if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    // The seven inputs bind :1 to :7 in the order built by
                    // getOracleParametersForInsertToAdjBatch: group, type, status 'N', comment,
                    // user, batch count, LPG. :8 receives the generated ADB_BATCH_ID, so
                    // reordering either side misaligns columns.
                    statementSQL = "BEGIN INSERT INTO FR_ADJUSTMENT_BATCH (ADB_GROUP_ID, ADB_TYPE_ID, "
                            + "ADB_BATCH_STATUS, ADB_COMMENTS, ADB_INPUT_BY, ADB_BATCH_COUNT,"
                            + "ADB_INPUT_TIME, LPG_ID) VALUES (:1,:2,:3,:4,:5,:6,SYSDATE,:7) "
                            + "RETURNING ADB_BATCH_ID INTO :8; END;";
                    logger.debug("insertAdjustment:Insert Batch about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
                    batchID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
                } else  if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_BATCH_INSERT;
                    logger.debug("insertAdjustment:Insert Batch about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
                    // Only the first generated key is read, and it is taken as the batch ID.
                    List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{"ADB_BATCH_ID"});
                    batchID = ObjectFormatter.getLong(IDArr.get(0));
                }

            }
            // Throws on a null group structure. The resulting NullPointerException is caught below
            // and wrapped in SDRException without a rollback.
            if (adjDO.getAdjustmentGroupStructure().equals("H")) {
                // A positive header ID rewrites the existing header, otherwise a new one is
                // inserted under batchID. A new header goes through the blob variant only when the
                // attachment granularity is exactly "H".
                if (adjDO.getAdjustmentHeaderId() != null && adjDO.getAdjustmentHeaderId() > 0) {
                    headerID = adjDO.getAdjustmentHeaderId();
                    updateHeader(adjDO, conn, headerID);
                } else {
                    // Insert the header together with its document when the attachment granularity is header
                    if (adjDO.getDocAttachmentGranularity() != null && !adjDO.getDocAttachmentGranularity().equals("")
                            && adjDO.getDocAttachmentGranularity().equals("H")) {
                        headerID = insertAdjustmentHeaderWithBlob(adjDO, user, batchID, conn);
                    } else {
                        headerID = insertAdjustmentHeader(adjDO, user, batchID, conn);
                    }
                }

            }
            // The line insert runs after the batch and header so it receives their generated IDs.
            // When the group structure is not "H", headerID is still 0 here.
            adjustemntID = insertAdjustmentLine(adjustmentColumnList, adjDO, user, batchID, headerID, conn);

            // check for blob insert condition
            Map<String, byte[]> columnBlobMap = new HashMap<String, byte[]>();
            // Only FILE_ATTACHMENT columns with a non-empty upload file name are collected. The
            // map is keyed by column name, so a repeated column name keeps only its last file.
            for (AdjustmentDO adj : adjustmentColumnList) {
                if (adj.getTypeColFormat().equals("FILE_ATTACHMENT")) {
                    if (adj.getAdjustmentUploadFileName() != null && !adj.getAdjustmentUploadFileName().equals("")) {
                        columnBlobMap.put(adj.getColumnName(), adj.getAdjustmentFile());
                    }
                }
            }
            // Call blob insert if condition is true
            if (!columnBlobMap.isEmpty()) {
                updateAdjustmentBLOBData(conn, columnBlobMap, adjDO, adjustemntID);
            }

            // headerID is 0 when no header applies to this group structure.
            Object[] ID = new Object[]{batchID, headerID};
            logger.debug("insertAdjustment <exit>");
            conn.commit();
            return ID;

        } catch (SQLException e) {
            try {
                String error = e.getMessage();
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.save.constraint", error));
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
            // A close failure throws from finally, replacing the returned IDs or any exception
            // raised in the try block.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("insertAdjustment: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
    }

    private Object[] getOracleParametersForInsertToAdjBatch(AdjustmentDO adjustmentDO, FDRUser user) {

        // The literal "N" is the initial ADB_BATCH_STATUS. Array position decides which
        // placeholder each value binds.
        Object[] params = {adjustmentDO.getGroupId(), adjustmentDO.getTypeId(), "N",
                adjustmentDO.getAdjustmentBatchComment(), user.getUserName(),
                adjustmentDO.getAdjustmentBatchCountLine(), adjustmentDO.getAdjustmentLpgId()};
        return params;
    }

    private Object[] getTeradataParametersForInsertToAdjBatch(AdjustmentDO adjustmentDO, FDRUser user) {

        Object[] params = new Object[]{adjustmentDO.getGroupId(), adjustmentDO.getTypeId(), "N",
                adjustmentDO.getAdjustmentBatchComment(), user.getUserName(),
                adjustmentDO.getAdjustmentBatchCountLine(), adjustmentDO.getAdjustmentLpgId()};
        return params;
    }

    public void updateBatch(AdjustmentDO adjDO, Connection conn, long batchID) throws SQLException {
        Object[] parameters = null;
        // Count binds :1 (ADB_BATCH_COUNT) and the batch ID binds :2. The status is always reset
        // to 'N' by the SQL itself.
        parameters = new Object[]{adjDO.getAdjustmentBatchCountLine(), batchID};
        logger.debug("updateBatch parameters before copy to List:[" + Arrays.toString(parameters) + "]");
        Arrays.asList(parameters);
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "UPDATE FR_ADJUSTMENT_BATCH "
                    + " SET ADB_BATCH_COUNT = :1 ,ADB_BATCH_STATUS = 'N' WHERE ADB_BATCH_ID = :2 ";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_BATCH_UPDATE);
        }
        logger.debug("updateBatch about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters) + "]");
        saveObject(conn, statementSQL, parameters);
        logger.debug("updateBatch <exit>");
    }

    /**
     * Sets only the status, to "N". The Oracle form also stamps ADB_UPDATED_ON with SYSDATE.
     */
    public void updateBatch(Connection conn, long batchID) throws SQLException {
        Object[] parameters = null;
        String status = "N";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            parameters = new Object[]{status, batchID};
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            parameters = new Object[]{status, batchID};
        }
        logger.debug("updateBatch parameters before copy to List:[" + Arrays.toString(parameters) + "]");
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "UPDATE FR_ADJUSTMENT_BATCH "
                    + " SET ADB_BATCH_STATUS =  :1 ,ADB_UPDATED_ON = SYSDATE  WHERE ADB_BATCH_ID =  :2 ";
        }
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_BATCH_UPDATE_STATUS);
        }
        logger.debug("updateBatch about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters) + "]");
        saveObject(conn, statementSQL, parameters);
        logger.debug("updateBatch <exit>");
    }

    public void deleteBatch(AdjustmentDO adjDO, Connection conn, long batchID) throws SQLException {
        Object[] parameters = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            parameters = new Object[]{batchID};
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            parameters = new Object[]{batchID};
        }
        logger.debug("deleteBatch parameters before copy to List:[" + Arrays.toString(parameters) + "]");
        Arrays.asList(parameters);
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = " DELETE FR_ADJUSTMENT_BATCH "
                    + " WHERE ADB_BATCH_ID =  :1 ";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_BATCH_DELETE);
        }

        logger.debug("deleteBatch about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters) + "]");
        saveObject(conn, statementSQL, parameters);
        logger.debug("deleteBatch <exit>");
    }

    /**
     * Table name, key column and headerID are concatenated into the SQL text. Only line count,
     * amount and comment are bound, as :1 to :3 in that order. Status is reset to 'N' on every
     * update.
     */
    public void updateHeader(AdjustmentDO adjDO, Connection conn, long headerID) throws SQLException {
        Object[] parameters = null;

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            parameters = new Object[]{adjDO.getAdjustmentHeaderCountLine(), adjDO.getAdjustmentHeaderCountAmount(),
                    adjDO.getAdjustmentHeaderComment()};
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            parameters = new Object[]{adjDO.getAdjustmentHeaderCountLine(), adjDO.getAdjustmentHeaderCountAmount(),
                    adjDO.getAdjustmentHeaderComment()};
        }
        logger.debug("updateHeader parameters before copy to List:[" + Arrays.toString(parameters) + "]");
        Arrays.asList(parameters);
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "UPDATE " + adjDO.getAdjustmentTargetTable()
                    + " SET  ADJUSTMENT_HEADER_LINE_COUNT = :1 , ADJUSTMENT_HEADER_AMOUNT_COUNT =:2,ADJUSTMENT_HEADER_COMMENT = :3,ADJUSTMENT_STATUS = 'N' WHERE "
                    + adjDO.getAdjustmentTargetTablePK() + " = " + headerID;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("UPDATE " + adjDO.getAdjustmentTargetTable()
                    + " SET  ADJUSTMENT_HEADER_LINE_COUNT = :1 , ADJUSTMENT_HEADER_AMOUNT_COUNT =:2,ADJUSTMENT_HEADER_COMMENT = :3,ADJUSTMENT_STATUS = 'N' WHERE "
                    + adjDO.getAdjustmentTargetTablePK() + " = " + headerID);
        }
        logger.debug("updateHeader about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters) + "]");
        saveObject(conn, statementSQL, parameters);

        // The header blob column is rewritten only when a non-empty document is present. Otherwise
        // the stored document is left unchanged.
        if (adjDO.getDocAttachment() != null && !adjDO.getDocAttachment().equals("")) {
            updateAdjustmentHeaderBlobColumn(conn, adjDO, headerID);
        }
        logger.debug("updateHeader <exit>");
    }

    /**
     * Rewrites only the amount count and resets the status to 'N'. The line count and comment keep
     * their stored values.
     */
    public void updateHeaderCountAmount(AdjustmentDO adjDO, Connection conn, long headerID) throws SQLException {
        Object[] parameters = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            parameters = new Object[]{adjDO.getAdjustmentHeaderCountAmount()};
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            parameters = new Object[]{adjDO.getAdjustmentHeaderCountAmount()};
        }
        logger.debug("updateHeader parameters before copy to List:[" + Arrays.toString(parameters) + "]");
        Arrays.asList(parameters);
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "UPDATE " + adjDO.getAdjustmentTargetTable()
                    + " SET  ADJUSTMENT_STATUS ='N',  ADJUSTMENT_HEADER_AMOUNT_COUNT =:1 WHERE "
                    + adjDO.getAdjustmentTargetTablePK() + " = " + headerID;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("UPDATE " + adjDO.getAdjustmentTargetTable()
                    + " SET  ADJUSTMENT_STATUS ='N',  ADJUSTMENT_HEADER_AMOUNT_COUNT =:1 WHERE "
                    + adjDO.getAdjustmentTargetTablePK() + " = " + headerID);
        }
        logger.debug("updateHeader about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters) + "]");
        saveObject(conn, statementSQL, parameters);
        logger.debug("updateHeader <exit>");
    }

    public Long insertAdjustmentLine(List<AdjustmentDO> adjustmentColumnList, AdjustmentDO adjDO, FDRUser user,
                                     Long batchID, Long headerID, Connection conn) throws Exception {
        logger.debug("insertAdjustmentLine <entry>");

        // DATE columns are converted before the SQL builders read the column list. Moving this
        // after them would build the statement from unconverted values.
        for (AdjustmentDO adj : adjustmentColumnList) {
            if (adj.getTypeColFormat().equals("DATE")) {
                copyDateToDO(adj);
            }
        }
        String columnSQL = "";
        String valueSQL = "";
        String statementSQL = "";
        List<Object> params = new ArrayList<Object>();
        long adjustmentID = 0;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            columnSQL = AdjustmentsSQLUtilsOracle.createColumnSql(adjustmentColumnList,
                    adjDO.getAdjustmentTargetTable());
            valueSQL = AdjustmentsSQLUtilsOracle.createValueSql(adjustmentColumnList, batchID, headerID, adjDO, user);
            // The statement ends with END; so it only parses if the column SQL opens the PL/SQL
            // block. Nothing is added to params in the Oracle branch, so the line values must
            // already be inside valueSQL, and :1 is the only bind, receiving the generated key.
            statementSQL = columnSQL + " " + valueSQL + " RETURNING " + adjDO.getAdjustmentTargetTablePK()
                    + " INTO :1; END;";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            columnSQL = AdjustmentsSQLUtilsTeradata.createColumnSql(adjustmentColumnList,
                    adjDO.getAdjustmentTargetTable());
            // Unlike the Oracle builder, this one fills params, and the order it appends values
            // must match the placeholders in valueSQL.
            valueSQL = AdjustmentsSQLUtilsTeradata.createValueSql(adjustmentColumnList, batchID, headerID, adjDO, user,
                    params);
            statementSQL = prepareSQL(columnSQL + " " + valueSQL);
        }

        logger.debug("insertAdjustmentLine to execute statement: " + statementSQL + " parameters: ["
                + Arrays.toString(params.toArray()) + "]");

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            adjustmentID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // The key column name is trimmed before being passed as the generated-key column to
            // read back.
            String PkTable = adjDO.getAdjustmentTargetTablePK().trim();
            List<Object> IDArr = insertObjectWithRead(conn, statementSQL, params.toArray(), new String[]{PkTable});
            adjustmentID = ObjectFormatter.getLong(IDArr.get(0));
        }

        logger.debug("insertAdjustmentLine <exit>");
        return adjustmentID;
    }

    public Long insertAdjustmentHeader(AdjustmentDO adjustmentHeader, FDRUser user, Long batchID, Connection conn)
            throws SQLException {
        logger.debug("insertAdjustmentHeader <entry>");
        Object[] parameters = null;
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {

            // Oracle binds seven inputs and returns the generated key into :8. The Teradata form
            // uses CURRENT_TIMESTAMP instead of SYSDATE and reads the key back by the target
            // table's primary key column name.
            parameters = getOracleParametersForInsertToAdjHeader(adjustmentHeader, user, batchID);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

            parameters = getTeradataParametersForInsertToAdjHeader(adjustmentHeader, user, batchID);
        }

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "BEGIN INSERT INTO " + adjustmentHeader.getAdjustmentTargetTable()
                    + "(ADJUSTMENT_HEADER_COMMENT, ADJUSTMENT_BATCH_ID, "
                    + "ADJUSTMENT_HEADER_AMOUNT_COUNT,  ADJUSTMENT_HEADER_LINE_COUNT,  ADJUSTMENT_TYPE_ID, "
                    + "ADJUSTMENT_STATUS,  INPUT_BY,  INPUT_TIME,  LPG_ID  ) " + "VALUES (  :1,:2,:3,:4,:5,'N',:6,SYSDATE,:7 ) "
                    + " RETURNING " + adjustmentHeader.getAdjustmentTargetTablePK() + " INTO :8; END;";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "INSERT INTO " + adjustmentHeader.getAdjustmentTargetTable()
                    + "(ADJUSTMENT_HEADER_COMMENT, ADJUSTMENT_BATCH_ID, "
                    + "ADJUSTMENT_HEADER_AMOUNT_COUNT,  ADJUSTMENT_HEADER_LINE_COUNT,  ADJUSTMENT_TYPE_ID, "
                    + "ADJUSTMENT_STATUS,  INPUT_BY,  INPUT_TIME,  LPG_ID  ) "
                    + "VALUES (  :1,:2,:3,:4,:5,'N',:6,CURRENT_TIMESTAMP,:7 ) ";
        }
        List<Object> params = Arrays.asList(parameters);
        logger.debug("insertAdjustmentHeader about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters) + "]");

        long headerID = 0;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            headerID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{
                    adjustmentHeader.getAdjustmentTargetTablePK()});
            headerID = ObjectFormatter.getLong(IDArr.get(0));
        }
        logger.debug("insertAdjustmentHeader <exit>");
        conn.commit();
        return headerID;

    }


}
