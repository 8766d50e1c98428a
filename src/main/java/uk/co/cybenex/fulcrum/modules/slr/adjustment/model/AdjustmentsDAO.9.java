package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

public class AdjustmentsDAO extends GenericDAO {
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentsDAO.class);

    public List<GeneralCodesDO> getAdjustmentValueListItem(String filter) {
        logger.debug("getAdjustmentValueListItem <entry>");
        List<GeneralCodesDO> result = new ArrayList();
        if (filter.length() > 0) {
            GeneralCodesDO generalCode = new GeneralCodesDO();
            String[] paramSemiColon = filter.split(";");

            for(int i = 0; paramSemiColon.length > i; ++i) {
                generalCode = new GeneralCodesDO();
                String tmp = paramSemiColon[i];
                if (tmp.substring(0, 1).equals("-")) {
                    String subTmp = tmp.substring(1, tmp.length());
                    if (subTmp.indexOf("-") != -1) {
                        String value = subTmp.substring(0, subTmp.indexOf("-"));
                        String desc = subTmp.substring(subTmp.indexOf("-") + 1);
                        generalCode.setGeneralCodeId("-" + value);
                        generalCode.setDescription("-" + value + " - " + desc);
                    } else {
                        generalCode.setGeneralCodeId(tmp);
                        generalCode.setDescription(tmp);
                    }

                    result.add(generalCode);
                } else {
                    if (tmp.indexOf("-") != -1) {
                        String value = tmp.substring(0, tmp.indexOf("-"));
                        String desc = tmp.substring(tmp.indexOf("-") + 1);
                        generalCode.setGeneralCodeId(value);
                        generalCode.setDescription(value + " - " + desc);
                    } else {
                        generalCode.setGeneralCodeId(tmp);
                        generalCode.setDescription(tmp);
                    }

                    result.add(generalCode);
                }
            }
        }

        return result;
    }

    public void authorizeRejectAdjType(String typeId, FDRUser user, String action) throws SDRException {
        logger.debug("authorizeRejectAdjType <entry>");
        Connection conn = DatabaseUtil.getConnection();

        try {
            conn.setAutoCommit(false);
            Object[] parameters = null;
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                parameters = new Object[]{user.getUserName(), action, typeId};
            }

            logger.debug("authorizeRejectAdjType parameters before copy to List:[" + Arrays.toString(parameters) + "]");
            String statementSQL = "";
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = "UPDATE FR_ADJUSTMENT_TYPE SET ADT_AUTH_BY = :1, ADT_AUTH_STATUS = :2, ADT_AUTH_TIME = SYSDATE WHERE ADT_TYPE_ID = :3";
            }

            logger.debug("authorizeRejectAdjType about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                this.saveObject(conn, statementSQL, parameters);
            }

            conn.commit();
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("authorizeRejectAdjType: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("authorizeRejectAdjType: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("authorizeRejectAdjType: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }

        }

        logger.debug("authorizeRejectAdjType <exit>");
    }

    public boolean authorizeRejectAdjustment(String[] adjIdtypeIdTtNameAuthStatus, FDRUser user, String action) throws SDRException {
        logger.debug("authorizeRejectAdjustment <entry>");
        Connection conn = DatabaseUtil.getConnection();

        try {
            conn.setAutoCommit(false);
            Object[] parameters = null;
            boolean canAuthorise = true;
            String typeId = adjIdtypeIdTtNameAuthStatus[0];
            String targetPkId = adjIdtypeIdTtNameAuthStatus[1];
            String targetTableName = adjIdtypeIdTtNameAuthStatus[2];
            String targetPkColumnName = adjIdtypeIdTtNameAuthStatus[3];
            String amount = adjIdtypeIdTtNameAuthStatus[5];
            String maxAmountStr = this.getAdjustmentMaxAuthorizeAmountSqlStatement(targetTableName, typeId, user);
            if (maxAmountStr == null) {
                canAuthorise = true;
            } else {
                Double maxAmount = Double.valueOf(maxAmountStr.trim());
                canAuthorise = amount == null || amount.equals("") || Double.valueOf(amount.trim()) <= maxAmount;
                if (!canAuthorise) {
                    return false;
                }
            }

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                parameters = new Object[]{user.getUserName(), action, targetPkId, typeId};
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                parameters = new Object[]{user.getUserName(), action, targetPkId, typeId};
            }

            logger.debug("authorizeRejectAdjustment parameters before copy to List:[" + Arrays.toString(parameters) + "]");
            String statementSQL = "";
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statementSQL = AdjustmentsSQLUtilsOracle.getAdjustmentAuthorizeRejectSqlStatement(targetTableName, targetPkColumnName);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = AdjustmentsSQLUtilsTeradata.getAdjustmentAuthorizeRejectSqlStatement(targetTableName, targetPkColumnName);
                statementSQL = this.prepareSQL(statementSQL);
            }

            logger.debug("authorizeRejectAdjustment about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                this.saveObject(statementSQL, parameters);
            }
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("authorizeRejectAdjustment: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("authorizeRejectAdjustment: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("authorizeRejectAdjustment: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }

        }

        logger.debug("authorizeRejectAdjustment <exit>");
        return true;
    }

    public AdjustmentTypeDO getAdjustmentType(int typeId) {
        logger.debug("getAdjustmentType <entry>");
        String statementSQL = "";
        Object[] parameters = null;
        AdjustmentTypeDO result = new AdjustmentTypeDO();
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE, ADT_GROUP_ID, ADT_TYPE_DESC, ADT_VALID_FROM, ADT_VALID_TO, ADT_AUTH_TIME, ADT_DOC_ATTACH_FLAG, ADT_AUTO_ESCAL_PERIOD, ADT_AUTO_ESCAL_FLAG, ADT_ACTIVE, ADT_AMOUNT_LIMIT_FIELD, ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_AA_GROUP_ID, ADT_DOC_ATTACH_GRANULARITY, ADT_DOC_ATTACH_COLUMN, ADG_FLAT_HIER_FLAG, AA_GROUP_NAME, AA_MAX_ADJ_AMOUNT_CREATE, AA_MAX_ADJ_AMOUNT_AUTHORISE FROM FR_ADJUSTMENT_TYPE adt JOIN FR_ADJUSTMENT_GROUP ON (ADT_GROUP_ID = ADG_GROUP_ID) LEFT JOIN gui.T_UI_ADJUSTMENT_ACCESSGROUP aa ON (adt.ADT_AA_GROUP_ID = aa.AA_GROUP_ID) WHERE ADT_TYPE_ID = :1 ";
            parameters = new Object[]{typeId};
        }

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = this.prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_TYPE);
            parameters = new Object[]{typeId};
        }

        logger.debug("getAdjustmentType about to execute statement: [" + statementSQL + "]");
        List<Row> rows = this.findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentType statement executed OK");
        Iterator rowIterator = rows.iterator();

        while(rowIterator.hasNext()) {
            Row adjustmentTypeRow = (Row)rowIterator.next();
            if (adjustmentTypeRow != null) {
                result.setAdjustmentTypeId(GenericDAO.getLongString((BigDecimal)adjustmentTypeRow.get("ADT_TYPE_ID")));
                result.setGroupId(GenericDAO.getLongString((BigDecimal)adjustmentTypeRow.get("ADT_GROUP_ID")));
                result.setTypeDescription((String)adjustmentTypeRow.get("ADT_TYPE_DESC"));
                result.setAuthTime((Date)adjustmentTypeRow.get("ADT_AUTH_TIME"));
                result.setDocAttachment((String)adjustmentTypeRow.get("ADT_DOC_ATTACH_FLAG"));
                result.setAutoEscPeriod(((BigDecimal)adjustmentTypeRow.get("ADT_AUTO_ESCAL_PERIOD")).intValue());
                result.setAutoEscFlag((String)adjustmentTypeRow.get("ADT_AUTO_ESCAL_FLAG"));
                result.setActive((String)adjustmentTypeRow.get("ADT_ACTIVE"));
                result.setOriginalActive((String)adjustmentTypeRow.get("ADT_ACTIVE"));
                result.setAmountLimitField(GenericDAO.getLongString((BigDecimal)adjustmentTypeRow.get("ADT_AMOUNT_LIMIT_FIELD")));
                result.setAdjustmentAmountColumn((String)adjustmentTypeRow.get("ADT_AMOUNT_COLUMN"));
                result.setAdjustmentCurrencyColumn((String)adjustmentTypeRow.get("ADT_CURRENCY_COLUMN"));
                result.setDocAttachmentGranularity((String)adjustmentTypeRow.get("ADT_DOC_ATTACH_GRANULARITY"));
                result.setDocAttachmentColumn((String)adjustmentTypeRow.get("ADT_DOC_ATTACH_COLUMN"));
                result.setGroupStructure((String)adjustmentTypeRow.get("ADG_FLAT_HIER_FLAG"));
                result.setTypeCode((String)adjustmentTypeRow.get("ADT_TYPE_CODE"));
            }
        }

        logger.debug("getAdjustmentType <exit>");
        return result;
    }

    public List getAdjustment(AdjustmentDO filter, Long batchID, int typeId) throws SQLException {
        logger.debug("getAdjustment <entry>");
        List<AdjustmentDO> adjustments = new LinkedList();
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = AdjustmentsSQLUtilsOracle.getAdjustmentHeaderSQLStatement(filter, batchID, typeId);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT ";
            statementSQL = statementSQL + this.prepareSQL(AdjustmentsSQLUtilsTeradata.getAdjustmentHeaderSQLStatement(filter, batchID, typeId));
        }

        logger.debug("getAdjustment about to execute statement: [" + statementSQL + "]");
        List<Row> rows = this.findObjects(statementSQL);
        logger.debug("getAdjustment statement executed OK");
        if (rows.size() > 0) {
            Iterator rowIterator = rows.iterator();

            while(rowIterator.hasNext()) {
                Row adjustmentRow = (Row)rowIterator.next();
                if (adjustmentRow != null) {
                    AdjustmentDO adjustmentDO = new AdjustmentDO();
                    if (adjustmentRow.get("ADJUSTMENT_HEADER_AMOUNT_COUNT") != null) {
                        adjustmentDO.setAdjustmentHeaderCountAmount((BigDecimal)adjustmentRow.get("ADJUSTMENT_HEADER_AMOUNT_COUNT"));
                    }

                    if (adjustmentRow.get("ADJUSTMENT_HEADER_LINE_COUNT") != null) {
                        adjustmentDO.setAdjustmentHeaderCountLine(GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_HEADER_LINE_COUNT")));
                    }

                    if (adjustmentRow.get("ADJUSTMENT_HEADER_ID") != null) {
                        adjustmentDO.setAdjustmentHeaderId(Long.parseLong(GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_HEADER_ID"))));
                    }

                    if (adjustmentRow.get("ADJUSTMENT_HEADER_FILE") != null) {
                        adjustmentDO.setAdjustmentHeaderFile((byte[])((byte[])adjustmentRow.get("ADJUSTMENT_HEADER_FILE")));
                    }

                    adjustmentDO.setAdjustmentHeaderComment((String)adjustmentRow.get("ADJUSTMENT_HEADER_COMMENT"));
                    adjustmentDO.setAdjustmentAmountColumn(GenericDAO.getDoubleString((BigDecimal)adjustmentRow.get("ADJUSTMENT_AMOUNT")));
                    adjustmentDO.setAdjustmentId(GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_TARGET_TABLE_PK")));
                    adjustmentDO.setAdjustmentCurrencyColumn((String)adjustmentRow.get("ADJUSTMENT_CURRENCY"));
                    adjustmentDO.setAdjustmentStatus(this.getAdjustmentStatus(filter, batchID, (String)adjustmentRow.get("ADJUSTMENT_STATUS"), GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_TARGET_TABLE_PK"))));
                    adjustmentDO.setAdjustmentInputBy((String)adjustmentRow.get("INPUT_BY"));
                    adjustments.add(adjustmentDO);
                }
            }
        }

        logger.debug("getAdjustment <exit>");
        return adjustments;
    }

    public List getAdjustment(AdjustmentDO filter, Long batchID) throws SQLException {
        logger.debug("getAdjustment <entry>");
        List<AdjustmentDO> adjustments = new LinkedList();
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = AdjustmentsSQLUtilsOracle.getAdjustmentHeaderSQLStatement(filter, batchID);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT ";
            statementSQL = statementSQL + this.prepareSQL(AdjustmentsSQLUtilsTeradata.getAdjustmentHeaderSQLStatement(filter, batchID));
        }

        logger.debug("getAdjustment about to execute statement: [" + statementSQL + "]");
        List<Row> rows = this.findObjects(statementSQL);
        logger.debug("getAdjustment statement executed OK");
        if (rows.size() > 0) {
            Iterator rowIterator = rows.iterator();

            while(rowIterator.hasNext()) {
                Row adjustmentRow = (Row)rowIterator.next();
                if (adjustmentRow != null) {
                    AdjustmentDO adjustmentDO = new AdjustmentDO();
                    if (adjustmentRow.get("ADJUSTMENT_HEADER_AMOUNT_COUNT") != null) {
                        adjustmentDO.setAdjustmentHeaderCountAmount((BigDecimal)adjustmentRow.get("ADJUSTMENT_HEADER_AMOUNT_COUNT"));
                    }

                    if (adjustmentRow.get("ADJUSTMENT_HEADER_LINE_COUNT") != null) {
                        adjustmentDO.setAdjustmentHeaderCountLine(GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_HEADER_LINE_COUNT")));
                    }

                    if (adjustmentRow.get("ADJUSTMENT_HEADER_ID") != null) {
                        adjustmentDO.setAdjustmentHeaderId(Long.parseLong(GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_HEADER_ID"))));
                    }

                    if (adjustmentRow.get("ADJUSTMENT_HEADER_FILE") != null) {
                        adjustmentDO.setAdjustmentHeaderFile((byte[])((byte[])adjustmentRow.get("ADJUSTMENT_HEADER_FILE")));
                    }

                    adjustmentDO.setAdjustmentHeaderComment((String)adjustmentRow.get("ADJUSTMENT_HEADER_COMMENT"));
                    adjustmentDO.setAdjustmentAmountColumn(GenericDAO.getDoubleString((BigDecimal)adjustmentRow.get("ADJUSTMENT_AMOUNT")));
                    adjustmentDO.setAdjustmentId(GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_TARGET_TABLE_PK")));
                    adjustmentDO.setAdjustmentCurrencyColumn((String)adjustmentRow.get("ADJUSTMENT_CURRENCY"));
                    adjustmentDO.setAdjustmentStatus(this.getAdjustmentStatus(filter, batchID, (String)adjustmentRow.get("ADJUSTMENT_STATUS"), GenericDAO.getLongString((BigDecimal)adjustmentRow.get("ADJUSTMENT_TARGET_TABLE_PK"))));
                    adjustmentDO.setAdjustmentInputBy((String)adjustmentRow.get("INPUT_BY"));
                    adjustments.add(adjustmentDO);
                }
            }
        }

        logger.debug("getAdjustment <exit>");
        return adjustments;
    }

    public void deleteAdjustmentLines(LinkedList<AdjustmentDO> adjustmentDeleteList, AdjustmentDO adjustmentDO) throws SDRException {
        logger.debug("deleteAdjustmentLines <entry>");
        Connection conn = DatabaseUtil.getConnection();

        try {
            conn.setAutoCommit(false);
            BigDecimal amount = BigDecimal.ZERO;
            int countLine = 0;
            // fails early if the header line count is not a number
            Integer.parseInt(adjustmentDO.getAdjustmentHeaderCountLine());
            if (adjustmentDeleteList.size() > 0) {
                for(Iterator deleteIterator = adjustmentDeleteList.iterator(); deleteIterator.hasNext(); ++countLine) {
                    AdjustmentDO adjDelete = (AdjustmentDO)deleteIterator.next();
                    this.deleteAdjustmentLine(conn, adjDelete, adjustmentDO.getAdjustmentTargetTable(), adjustmentDO.getAdjustmentTargetTablePK());
                    BigDecimal deleteValue = new BigDecimal(adjDelete.getAdjustmentAmountColumn());
                    amount = amount.add(deleteValue);
                }
            }

            adjustmentDO.setAdjustmentHeaderCountLine(Integer.toString(Integer.parseInt(adjustmentDO.getAdjustmentHeaderCountLine()) - countLine));
            adjustmentDO.setAdjustmentHeaderCountAmount(adjustmentDO.getAdjustmentHeaderCountAmount().add(amount.negate()));
            adjustmentDO.setAdjustmentBatchCountLine(Long.toString(Long.parseLong(adjustmentDO.getAdjustmentBatchCountLine()) - (long)countLine));
            if (adjustmentDO.getAdjustmentGroupStructure().equals("H")) {
                this.updateHeader(adjustmentDO, conn, adjustmentDO.getAdjustmentHeaderId());
            }

            this.updateBatch(adjustmentDO, conn, adjustmentDO.getAdjustmentBatchId().longValue());
            conn.commit();
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("deleteAdjustmentLines: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("deleteAdjustmentLines: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("deleteAdjustmentLines: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }

        }

        logger.debug("deleteAdjustmentLines <exit>");
    }

}
