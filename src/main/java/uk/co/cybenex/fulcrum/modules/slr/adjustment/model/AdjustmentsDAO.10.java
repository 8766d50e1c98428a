package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

public class AdjustmentsDAO extends GenericDAO
{
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentsDAO.class);

    /**
     * 
     * Delete Adjustment Line
     * 
     * @throws SQLException
     */
    private void deleteAdjustmentLine(Connection conn, AdjustmentDO adjDelete, String table, String pkTable) throws SQLException
    {

        logger.debug("deleteAdjustmentLine <entry>");

        // the id is bound as a parameter rather than concatenated into the statement
        Object[] parameters = { adjDelete.getAdjustmentId() };
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = "DELETE " + table + " WHERE " + pkTable + "= :1";
        }

        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL("DELETE " + table + " WHERE " + pkTable + "= :1");
        }

        logger.debug("deleteAdjustmentLine about to execute statement: [" + statementSQL);
        saveObject(conn, statementSQL, parameters);

        logger.debug("deleteAdjustmentLine <exit>");

    }

    public void deleteAdjustmentHeaders(LinkedList<AdjustmentDO> adjustmentDeleteHeaderList, AdjustmentDO adjustmentDO) throws SDRException
    {
        logger.debug("deleteAdjustmentHeader <entry>");

        Connection conn = DatabaseUtil.getConnection();
        try
        {
            conn.setAutoCommit(false);

            Double amountHeader = 0.0;
            int countLine = 0;

            if (adjustmentDeleteHeaderList.size() > 0)
            {
                for (AdjustmentDO adjDelete : adjustmentDeleteHeaderList)
                {
                    deleteAdjustmentHederLines(conn, adjDelete, adjustmentDO.getAdjustmentTargetTable());
                    deleteAdjustmentHeder(conn, adjDelete, adjustmentDO.getAdjustmentTargetTable(), adjustmentDO.getAdjustmentTargetTablePK());
                    countLine = countLine + Integer.parseInt(adjDelete.getAdjustmentHeaderCountLine());
                }

            }

            adjustmentDO.setAdjustmentBatchCountLine(Long.toString((Long.parseLong(adjustmentDO.getAdjustmentBatchCountLine()) - countLine)));

            updateBatch(adjustmentDO, conn, adjustmentDO.getAdjustmentBatchId());
            conn.commit();

        } catch (SQLException e)
        {
            //database error. Attempt rollback at database level.

            try
            {
                conn.rollback();
            } catch (SQLException e1)
            {
                logger.error("deleteAdjustmentHeader: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);

            }

            logger.error("deleteAdjustmentHeader: ", e);

            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e)
        {
            //other error. Throw exception error.

            logger.error("Unexpected error", e);

            throw new SDRException("Unexpected error", e);

        } finally
        {

            if (conn != null)
            {
                try
                {
                    //release connection.

                    conn.close();

                } catch (SQLException e1)
                {
                    logger.error("deleteAdjustmentHeader: ", e1);

                    throw new SDRException("Unable to execute SQL statement", e1);

                }

            }

        }

        logger.debug("deleteAdjustmentHeader <exit>");

    }

    private void deleteAdjustmentHederLines(Connection conn, AdjustmentDO adjDelete, String table) throws SQLException
    {

        logger.debug("deleteAdjustmentHederLine <entry>");

        Object[] parameters = { adjDelete.getAdjustmentId() };
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = "DELETE " + table + " WHERE ADJUSTMENT_HEADER_ID = :1";
        }

        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL("DELETE " + table + " WHERE ADJUSTMENT_HEADER_ID = :1");
        }

        logger.debug("deleteAdjustmentHederLine about to execute statement: [" + statementSQL);
        saveObject(conn, statementSQL, parameters);

        logger.debug("deleteAdjustmentHederLine <exit>");

    }

    private void deleteAdjustmentHeder(Connection conn, AdjustmentDO adjDelete, String table, String pkTable) throws SQLException
    {

        logger.debug("deleteAdjustmentHeder <entry>");

        Object[] parameters = { adjDelete.getAdjustmentId() };
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = "DELETE " + table + " WHERE " + pkTable + "= :1";
        }

        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL("DELETE " + table + " WHERE " + pkTable + "= :1");
        }

        logger.debug("deleteAdjustmentHeder about to execute statement: [" + statementSQL);
        saveObject(conn, statementSQL, parameters);

        logger.debug("deleteAdjustmentHeder <exit>");

    }

    public List<AdjustmentDO> getAdjustmentItem(ArrayList columName, ArrayList columBlobNames, ArrayList columnDateNames, ArrayList columnDecimalNames, String adjId, String tablePK, String tableName)
    {

        logger.debug("getAdjustmentItem <entry>");

        List<AdjustmentDO> adjListItem = new LinkedList<AdjustmentDO>();
        Object[] parameters = null;
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = AdjustmentsSQLUtilsOracle.getAdjustmentItemSQL(columName, adjId, tablePK, tableName);
        }

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.getAdjustmentItemSQL(columName, adjId, tablePK, tableName));
        }

        logger.debug("getAdjustmentItem about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentItem statement executed OK");

        if (rows != null)
        {

            for (Row r : rows)
            {

                for (String columnName : r.keySet())
                {

                    AdjustmentDO adj = new AdjustmentDO();
                    Object value = r.get(columnName);
                    adj.setColumnName(columnName);

                    if (columnDateNames.contains(columnName))
                    {
                        adj.setAdjustmentDateValue(value == null ? null : (Date) value);
                    } else if (columBlobNames.contains(columnName))
                    {
                        adj.setAdjustmentFile((value == null ? null : (byte[]) value));
                    } else if (columnDecimalNames.contains(columnName)) 
                    {
                        if (value != null) 
                        {
                            adj.setAdjustmentValue(showBigDecimalTeradata(value.toString()));
                        }
                        else
                        {
                        	adj.setAdjustmentValue((value == null ? null : value.toString()));
                            
                        }
                    } 
                    else
                    {
                        adj.setAdjustmentValue((value == null ? null : value.toString()));

                    }

                    adjListItem.add(adj);

                }

            }

        }

        logger.debug("getAdjustmentItem <exit>");

        return adjListItem;

    }

    public Object[] updateAdjustmentItem(AdjustmentDO adjDO, List<AdjustmentDO> adjustmentColumnList, FDRUser user) throws SDRException
    {
        logger.debug("uptedeAdjustmentItem <entry>");
        Connection conn = DatabaseUtil.getConnection();

        try
        {

            conn.setAutoCommit(false);
            Object[] parameters = null;
            long batchID = adjDO.getAdjustmentBatchId();
            long headerID = 0;

            if (adjDO.getAdjustmentGroupStructure().equals("H"))
            {

                if (adjDO.getAdjustmentHeaderId() != null && adjDO.getAdjustmentHeaderId() > 0)
                {

                    headerID = adjDO.getAdjustmentHeaderId();

                    updateHeaderCountAmount(adjDO, conn, headerID);
                }

            }

            updateAdjustmentLine(adjustmentColumnList, adjDO, user, batchID, headerID, conn);

            Map<String, byte[]> columnBlobMap = new HashMap<String, byte[]>();
            List<String> emptyBlobColumn = new ArrayList<String>();

            for (AdjustmentDO adj : adjustmentColumnList)
            {

                if (adj.getTypeColFormat().equals("FILE_ATTACHMENT") && (adj.getAdjustmentUploadFileName() != null && !adj.getAdjustmentUploadFileName().equals("")))
                {

                    columnBlobMap.put(adj.getColumnName(), adj.getAdjustmentFile());

                }

                if (adj.getTypeColFormat().equals("FILE_ATTACHMENT") && (adj.getAdjustmentUploadFileName() != null && adj.getAdjustmentUploadFileName().equals("")))
                {

                    emptyBlobColumn.add(adj.getColumnName());

                }

            }

            if (!columnBlobMap.isEmpty())
            {
                updateAdjustmentBLOBData(conn, columnBlobMap, adjDO, Long.parseLong(adjDO.getAdjustmentId()));

            }

            if (!emptyBlobColumn.isEmpty())
            {

                updateAdjustmentEmptyBLOBData(conn, emptyBlobColumn, adjDO, Long.parseLong(adjDO.getAdjustmentId()));

            }

            updateBatch(conn, batchID);

            Object[] ID =
            { batchID, headerID };

            logger.debug("uptedeAdjustmentItem <exit>");
            conn.commit();
            return ID;

        } catch (SQLException e)
        {

            try
            {
                conn.rollback();
            } catch (SQLException e1)
            {
                logger.error("uptedeAdjustmentItem: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);

            }

            logger.error("uptedeAdjustmentItem: ", e);
            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e)
        {

            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);

        } finally
        {

            if (conn != null)
            {

                try
                {
                    conn.close();

                } catch (SQLException e1)
                {
                    logger.error("uptedeAdjustmentItem: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);

                }

            }

        }

    }

    public void updateAdjustmentLine(List<AdjustmentDO> adjustmentColumnList, AdjustmentDO adjustemnt, FDRUser user, Long batchID, Long headerID, Connection conn) throws SDRException
    {

        logger.debug("updateAdjustmentLine <entry>");

        try
        {

            Object[] parameters = null;
            String statementSQL = "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                statementSQL = AdjustmentsSQLUtilsOracle.createSQLStetmentForUpdateAdjustemItem(adjustmentColumnList, adjustemnt);
            }

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.createSQLStetmentForUpdateAdjustemItem(adjustmentColumnList, adjustemnt));
            }

            logger.debug("updateAdjustmentLine to execute statement: " + statementSQL);
            saveObject(conn, statementSQL, parameters);
            logger.debug("updateAdjustmentLine <exit>");

        } catch (SQLException e)
        {

            try
            {
                conn.rollback();
            } catch (SQLException e1)
            {
                logger.error("updateAdjustmentLine: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);

            }

            logger.error("updateAdjustmentLine: ", e);
            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e)
        {

            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);

        }

        logger.debug("updateAdjustmentLine <exit>");

    }

    private void updateAdjustmentBLOBData(Connection conn, Map<String, byte[]> columnBlob, AdjustmentDO adj, Long adjID) throws SQLException
    {

        logger.debug("updateAdjustmentBLOBData <entry>");

        byte[][] uploadedFileContents = null;
        String[] uploadedFileNames = null;
        Object[] selectParameters =
        { adjID };
        String statementSQLForUpdateBlobs = "";
        String statementSQLForClearBlobs = "";
        uploadedFileContents = new byte[columnBlob.keySet().size()][];
        uploadedFileNames = new String[columnBlob.keySet().size()];
        Iterator<String> blobColumns = columnBlob.keySet().iterator();
        int i = 0;

        while (blobColumns.hasNext())
        {

            String name = blobColumns.next();
            uploadedFileNames[i] = name;
            uploadedFileContents[i] = columnBlob.get(name);
            i++;

        }

        statementSQLForClearBlobs = "";
        statementSQLForUpdateBlobs = "";
        String columnList = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {

            statementSQLForClearBlobs = "UPDATE " + adj.getAdjustmentTargetTable() + " SET ";

            for (int j = 0; uploadedFileNames.length > j; j++)
            {

                String columnName = uploadedFileNames[j];

                if (j == uploadedFileNames.length - 1)
                {
                    statementSQLForClearBlobs = statementSQLForClearBlobs + columnName + "= EMPTY_BLOB()";
                    columnList = columnList + columnName;
                } else
                {
                    statementSQLForClearBlobs = statementSQLForClearBlobs + columnName + "= EMPTY_BLOB(),";
                    columnList = columnList + columnName + ",";
                }

            }

            statementSQLForClearBlobs = statementSQLForClearBlobs + " WHERE " + adj.getAdjustmentTargetTablePK() + " = :1";

            statementSQLForUpdateBlobs = "SELECT " + columnList + " FROM " + adj.getAdjustmentTargetTable() + " WHERE " + adj.getAdjustmentTargetTablePK() + "=:1 FOR UPDATE ";

            logger.debug("updateAdjustmentBLOBData about to execute statement: [" + statementSQLForClearBlobs + " parameters:" + Arrays.toString(selectParameters) + "]");
            saveObject(conn, statementSQLForClearBlobs, selectParameters);

        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQLForClearBlobs = "";
            statementSQLForUpdateBlobs = "";

            statementSQLForUpdateBlobs = "UPDATE " + adj.getAdjustmentTargetTable() + " SET ";

            for (int j = 0; uploadedFileNames.length > j; j++)
            {

                String columnName = uploadedFileNames[j];

                if (j == uploadedFileNames.length - 1)
                {
                    statementSQLForUpdateBlobs = statementSQLForUpdateBlobs + prepareSQL(columnName + "= :" + String.valueOf(j + 1) + " ");
                } else
                {
                    statementSQLForUpdateBlobs = statementSQLForUpdateBlobs + prepareSQL(columnName + "= :" + String.valueOf(j + 1) + ", ");
                }

            }

            statementSQLForUpdateBlobs = statementSQLForUpdateBlobs + prepareSQL(" WHERE " + adj.getAdjustmentTargetTablePK() + "= :" + String.valueOf(uploadedFileNames.length + 1) + " ");

        }

        logger.debug("updateAdjustmentBLOBData about to execute statement: [" + statementSQLForUpdateBlobs + " parameters:" + Arrays.toString(selectParameters) + "]");
        saveBlobs(conn, statementSQLForUpdateBlobs, selectParameters, uploadedFileContents);

        logger.debug("updateAdjustmentBLOBData <exit>");

    }

    private void updateAdjustmentEmptyBLOBData(Connection conn, List columnBlob, AdjustmentDO adj, Long adjID) throws SQLException
    {

        logger.debug("updateAdjustmentEmptyBLOBData <entry>");

        Object[] selectParameters =
        { adjID };
        String statementSQLForClearBlobs = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {

            statementSQLForClearBlobs = "UPDATE " + adj.getAdjustmentTargetTable() + " SET ";

            for (int i = 0; i < columnBlob.size(); i++)
            {

                String columnName = (String) columnBlob.get(i);

                if (i == columnBlob.size() - 1)
                {
                    statementSQLForClearBlobs = statementSQLForClearBlobs + columnName + "= EMPTY_BLOB()";
                } else
                {
                    statementSQLForClearBlobs = statementSQLForClearBlobs + columnName + "= EMPTY_BLOB(),";
                }

            }

            statementSQLForClearBlobs = statementSQLForClearBlobs + " WHERE " + adj.getAdjustmentTargetTablePK() + " = :1";

        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {

            statementSQLForClearBlobs = "UPDATE " + adj.getAdjustmentTargetTable() + " SET ";

            for (int i = 0; i < columnBlob.size(); i++)
            {

                String columnName = (String) columnBlob.get(i);

                if (i == columnBlob.size() - 1)
                {
                    statementSQLForClearBlobs = statementSQLForClearBlobs + prepareSQL(columnName + "= NULL ");
                } else
                {
                    statementSQLForClearBlobs = statementSQLForClearBlobs + prepareSQL(columnName + "= NULL, ");
                }

            }

            statementSQLForClearBlobs = statementSQLForClearBlobs + prepareSQL(" WHERE " + adj.getAdjustmentTargetTablePK() + "= :" + String.valueOf(columnBlob.size() + 1) + " ");

        }

        logger.debug("updateAdjustmentEmptyBLOBData about to execute statement: [" + statementSQLForClearBlobs + " parameters:" + Arrays.toString(selectParameters) + "]");
        saveObject(conn, statementSQLForClearBlobs, selectParameters);

    }

    public List<GeneralCodesDO> getAdjustmentLpgId()
    {

        logger.debug("getAdjustmentLpgId <entry>");

        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = "SELECT LPG_ID, GP_LPG_NAME FROM FR_GLOBAL_PARAMETER ORDER BY LPG_ID";
        }

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_LPG_ID);
        }

        logger.debug("getAdjustmentLpgId about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL);
        logger.debug("getAdjustmentLpgId statement executed OK");

        for (Row adjustmentLpgRow : rows)
        {
            if (adjustmentLpgRow != null)
            {

                GeneralCodesDO gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentLpgRow.get("LPG_ID")));
                gcdo.setDescription(getLongString((BigDecimal) adjustmentLpgRow.get("LPG_ID")) + " - " + (String) adjustmentLpgRow.get("GP_LPG_NAME"));
                result.add(gcdo);

            }

        }

        logger.debug("getAdjustmentLpgId <exit>");

        return result;

    }

    public List<AdjustmentAccessgroupsDO> getAdjustmentAccessgroupsByFilteredCriteria(AdjustmentAccessgroupsDO filter)
    {

        logger.debug("getAdjustmentAccessGroupsByFilteredCriteria <entry>");

        List<AdjustmentAccessgroupsDO> adjustmentAccessgroups = new LinkedList<AdjustmentAccessgroupsDO>();
        List<Object> parameters = new LinkedList<Object>();
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = AdjustmentsSQLUtilsOracle.getFilteredAdjustmentAccessgroupsSQLStatement(filter, parameters);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.getFilteredAdjustmentAccessgroupsSQLStatement(filter, parameters));
        }

        logger.debug("getAdjustmentAccessGroupsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
        List<Row> rows = findObjects(statementSQL, parameters.toArray());
        logger.debug("getAdjustmentAccessGroupsByFilteredCriteria statement executed OK");

        if (rows.size() > 0)
        {

            AdjustmentAccessgroupsDO adjustmentAccessgroupsDO = null;

            for (Row adjustmentAccessgroupsRow : rows)
            {

                adjustmentAccessgroupsDO = processAdjustmentAccessgroupsRow(adjustmentAccessgroupsRow);
                adjustmentAccessgroups.add(adjustmentAccessgroupsDO);

            }

        }

        logger.debug("getAdjustmentAccessGroupsByFilteredCriteria <exit>");
        return adjustmentAccessgroups;
    }

}
