package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

public class AdjustmentsDAO extends GenericDAO {
    private static FdrLogger logger = (FdrLogger) FdrLogger
            .getInstance(AdjustmentsDAO.class);

    public static String getDefaultDay(String typeColDefaultValue) {
        String defaultDay = null;
        // Expects text shaped like TO_DATE('05-12-2020','DD-MM-YYYY'), as built by
        // constructDateString: the part inside the first brackets is split on commas, the first
        // piece loses its opening quote and is cut at the first '-', giving "05", and one leading
        // zero is then dropped to give "5". Text without brackets or without a '-' throws
        // StringIndexOutOfBoundsException.
        String[] defaultDayArray = typeColDefaultValue.substring(typeColDefaultValue.indexOf('(') + 1,
                typeColDefaultValue.indexOf(')')).split(",");
        defaultDay = defaultDayArray[0].substring(1, defaultDayArray[0].indexOf('-'));
        return defaultDay.startsWith("0")?defaultDay.substring(1):defaultDay;
    }

    public void insertAdjType(AdjustmentTypeDO adjustmentTypeDO,
                              List<AdjustmentTypeDO> typeColumnList, String[] selectedColumns, FDRUser user, String action) throws SDRException {
        logger.debug("insertAdjType <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            // Auto-commit is off so that the type row, its column rows and the FR_AUTH_CTL record
            // are committed together by the single commit below, or rolled back together.
            conn.setAutoCommit(false);

            //1. Insert into FR_AUTH_ADJUSTMENT_TYPE table and get ADTA_AUTH_ID
            Object[] parameters = null;

            // Both dialects use the same positional parameter array, so its order has to match the
            // placeholders in both the Oracle block and the Teradata statement.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                parameters = getOracleParametersForInsertToAdjType(adjustmentTypeDO, user, action);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                parameters = getOracleParametersForInsertToAdjType(adjustmentTypeDO, user, action);
            }

            logger.debug("insertAdjType parameters before copy to List:[" + Arrays.toString(parameters) + "]");

            List<Object> params = Arrays.asList(parameters);

            String statementSQL = "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // :1 to :14 take the 14 parameters in array order, and :15 receives the generated
                // ADTA_AUTH_ID. New rows always start with auth status 'U', valid from now until
                // 2099-12-31.
                statementSQL = "BEGIN INSERT INTO FR_AUTH_ADJUSTMENT_TYPE (ADTA_GROUP_ID, ADTA_TYPE_DESC, ADTA_VALID_FROM, ADTA_VALID_TO, ADTA_DOC_ATTACH_FLAG, ADTA_AUTO_ESCAL_PERIOD, ADTA_AUTO_ESCAL_FLAG, ADTA_AMOUNT_LIMIT_FIELD, ADTA_INPUT_BY, ADTA_INPUT_TIME, ADTA_DELETE_TIME, ADTA_AUTH_BY, ADTA_AUTH_STATUS, ADTA_AUTH_TIME, ADTA_AMOUNT_COLUMN, ADTA_CURRENCY_COLUMN,ADTA_DOC_ATTACH_GRANULARITY,ADTA_DOC_ATTACH_COLUMN,ADTA_INS_UPD_DEL_FLAG,ADTA_TYPE_ID,ADTA_ACTIVE,ADTA_TYPE_CODE) VALUES (:1,:2,SYSDATE,TO_DATE('2099-12-31','yyyy-mm-dd'),:3,:4,:5,null,:6,sysdate,null,null,'U',null,:7,:8,:9,:10,:11,:12,:13,:14) RETURNING ADTA_AUTH_ID INTO :15; END;";
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.AUTH_ADJUSTMENT_TYPE_INSERT);
            }

            logger.debug("insertAdjType about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

            long ID = 0;

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Teradata has no RETURNING clause here, so the generated key is read back by
                // column name.
                List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{"ADTA_AUTH_ID"});
                ID = ObjectFormatter.getLong(IDArr.get(0));
            }
            //2. Insert the selected columns into FR_AUTH_ADJUSTMENT_TYPE_COL table
            String typeId = adjustmentTypeDO.getAdjustmentTypeId();
            if (selectedColumns.length > 0) {
                // Each selected name is matched to the first column in typeColumnList with that
                // name. Names with no match are skipped, and a name selected twice is inserted
                // twice.
                for (String sCols : selectedColumns) {
                    for (AdjustmentTypeDO adjTypeColumn : typeColumnList) {
                        if (sCols.equals(adjTypeColumn.getColumnName())) {
                            insertAdjTypeCols(adjTypeColumn, ID, conn, typeId);
                            break;
                        }
                    }
                }
            }

            //3. Insert in FR_AUTH_CTL table
            List<GeneralCodesDO> adjustmentGroupList = getAllAdjustmentGroups();
            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId(user.getUserName());
            authDO.setTableName("FR_AUTH_ADJUSTMENT_TYPE");
            authDO.setPrimaryKeyColumn("ADTA_AUTH_ID");
            authDO.setTableRowId(String.valueOf(ID));

            // On insert the change description shows the group's description, falling back to the
            // raw group id when no group code matches.
            if (action.equals("I")) {
                String groupDesc = adjustmentTypeDO.getGroupId();
                for (GeneralCodesDO generalCodesDO : adjustmentGroupList) {
                    if (generalCodesDO.getGeneralCodeId().equals(adjustmentTypeDO.getGroupId())) {
                        groupDesc = generalCodesDO.getDescription();
                        break;
                    }
                }
                authDO.setChangeDescription("Insert New Adjustment Type, Adjustment Group: " + groupDesc + ".");
            } else {
                authDO.setChangeDescription("Update Adjustment Type, Adjustment Type: " + typeId + "-" + adjustmentTypeDO.getTypeCode() + ".");
            }
            authDO.setAction(action);

            AuthorisationDAO authDAO = new AuthorisationDAO();
            authDAO.insertAuthCtlRecord(conn, authDO);
            conn.commit();


        } catch (SQLException e) {
            try {
                // If the rollback itself fails, that failure is the one thrown, not the original
                // SQL error.
                conn.rollback();

            } catch (SQLException e1) {
                logger.error("insertAdjType: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("insertAdjType: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }

        finally {
            if (conn != null) {
                try {
                    // A failure while closing throws from finally, which replaces any exception
                    // already on its way out.
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("insertAdjType: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);

                }
            }
        }

        logger.debug("insertAdjType <exit>");

    }

    private Object[] getOracleParametersForUpdateOfAdjType(
            AdjustmentTypeDO adjustmentTypeDO, FDRUser user) {
        // update adjustment type values
        Object[] params = {
                adjustmentTypeDO.getTypeDescription(), adjustmentTypeDO.getDocAttachment(),
                adjustmentTypeDO.getAutoEscPeriod(), adjustmentTypeDO.getAutoEscFlag(), user.getUserName(),
                adjustmentTypeDO.getAdjustmentAmountColumn(), adjustmentTypeDO.getAdjustmentCurrencyColumn(), adjustmentTypeDO.getDocAttachmentGranularity(),
                adjustmentTypeDO.getDocAttachmentColumn(), adjustmentTypeDO.getAdjustmentTypeId()
        };
        return params;
    }


    private void insertAdjTypeCols(AdjustmentTypeDO adjTypeColumn, long ID, Connection conn, String typeId) throws SQLException {
        //insert selected columns into  FR_AUTH_ADJUSTMENT_TYPE_COL table
        Object[] parameters = null;

        //1. clear the value settings that do not apply to the column's value definition
        if (adjTypeColumn.getTypeColValueDefinition() != null) {
            // Only the setting that belongs to the value definition is kept: P keeps the pick
            // list, V keeps the value list, and C keeps the constant. Any other code, or none,
            // clears all three. This mutates the caller's object.
            if (adjTypeColumn.getTypeColValueDefinition().equals("P")) {
                adjTypeColumn.setTypeColConstantValue(null);
                adjTypeColumn.setTypeColValueList(null);
            } else if (adjTypeColumn.getTypeColValueDefinition().equals("V")) {
                adjTypeColumn.setTypeColConstantValue(null);
                adjTypeColumn.setTypeColPickListId(0);
            } else if (adjTypeColumn.getTypeColValueDefinition().equals("C")) {
                adjTypeColumn.setTypeColValueList(null);
                adjTypeColumn.setTypeColPickListId(0);
                if (adjTypeColumn.getColumnType().equals("DATE")) {
                    if (adjTypeColumn.getConstantDateStr() != null && !adjTypeColumn.getConstantDateStr().equals("")) {
                        // A DATE constant is stored as a dialect-specific SQL date expression, not
                        // as the raw input text.
                        adjTypeColumn.setTypeColConstantValue(constructDateString(adjTypeColumn.getConstantDateStr()));
                    }
                }
            } else {
                adjTypeColumn.setTypeColValueList(null);
                adjTypeColumn.setTypeColPickListId(0);
                adjTypeColumn.setTypeColConstantValue(null);
            }
        } else {
            adjTypeColumn.setTypeColValueList(null);
            adjTypeColumn.setTypeColPickListId(0);
            adjTypeColumn.setTypeColConstantValue(null);
        }
        //2. construct the default value if date type of column
        if (adjTypeColumn.getColumnType().equals("DATE") && adjTypeColumn.getDefaultDateType() != null) {
            // "S" makes the default the database's current time keyword. Otherwise a non-empty
            // date string is converted, and an empty one leaves the existing default as it is.
            if (adjTypeColumn.getDefaultDateType().equals("S")) {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    adjTypeColumn.setTypeColDefaultValue("SYSDATE");
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    adjTypeColumn.setTypeColDefaultValue("CURRENT_TIMESTAMP");
                }
            } else {
                if (adjTypeColumn.getDefaultDateStr() != null && !adjTypeColumn.getDefaultDateStr().equals("")) {
                    adjTypeColumn.setTypeColDefaultValue(constructDateString(adjTypeColumn.getDefaultDateStr()));
                }
            }
        }

        //3. insert into the table
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            parameters = getOracleParametersForInsertToAdjTypeCol(adjTypeColumn, ID, typeId);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            parameters = getOracleParametersForInsertToAdjTypeCol(adjTypeColumn, ID, typeId);
        }
        logger.debug("insertAdjTypeCols parameters before copy to List:[" + Arrays.toString(parameters) + "]");

        List<Object> params = Arrays.asList(parameters);

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "INSERT INTO FR_AUTH_ADJUSTMENT_TYPE_COL (ADTCA_ADTA_AUTH_ID, ADTCA_COL_NAME, ADTCA_COL_LABEL, ADTCA_COL_OPTIONALITY, ADTCA_COL_HELP_TXT, ADTCA_COL_FORMAT, ADTCA_COL_LENGTH, ADTCA_COL_PRECISION, ADTCA_COL_DEFAULT_VALUE, ADTCA_PICK_LIST_ID, ADTCA_CONSTANT_VALUE, ADTCA_VALUE_LIST, ADCTA_VALUE_CASE, ADTCA_ORDER,ADTCA_TYPE_ID) VALUES (:1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11,:12,:13,:14,:15)";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.AUTH_ADJUSTMENT_TYPE_COL_INSERT);
        }

        logger.debug("insertAdjTypeCols about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        saveObject(conn, statementSQL, parameters);

        logger.debug("insertAdjTypeCols <exit>");
    }

    /**
     * Returns SQL text rather than a date value, for example TO_DATE('05-12-2020','DD-MM-YYYY') on
     * Oracle. It returns null for any other dialect.
     */
    private String constructDateString(String date) {
        String stringDate = null;
        ApplicationUtils.dateToStringWithOracleFormat(ApplicationUtils.getDateNew(date));

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            stringDate = "TO_DATE('"+ApplicationUtils.dateToStringWithOracleFormat(ApplicationUtils.getDateNew(date))+"','DD-MM-YYYY')";
        }else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            stringDate = "cast('"+ApplicationUtils.dateToStringWithTeradataFormat(ApplicationUtils.getDateNew(date))+ "' as timestamp format '"+ "yyyy-MM-dd"+"')";
        }
        return stringDate;
    }

    private Object[] getOracleParametersForInsertToAdjTypeCol(AdjustmentTypeDO adjTypeColumn, long ID, String typeId) {
        // Order matches :1 to :15 of the column insert. A missing mandatory flag falls back to the
        // group's flag, and a pick list id of 0 means none, so it is bound as null. Value case
        // defaults to "F". A column order made only of digits is kept as its string, for example
        // "3", while "", "3a" or "-1" become the Integer 1000.
        Object[] params = {
                ID, adjTypeColumn.getColumnName(), adjTypeColumn.getColumnLabel(), adjTypeColumn.getIsMandatory() == null ? adjTypeColumn.getIsGroupMandatory() : adjTypeColumn.getIsMandatory(),
                adjTypeColumn.getTypeColHelpTxt(), adjTypeColumn.getTypeColFormat(), adjTypeColumn.getColumnSize(), adjTypeColumn.getColumnPrecision(),
                adjTypeColumn.getTypeColDefaultValue(), adjTypeColumn.getTypeColPickListId() == 0 ? null : adjTypeColumn.getTypeColPickListId(),
                adjTypeColumn.getTypeColConstantValue(), adjTypeColumn.getTypeColValueList(),
                adjTypeColumn.getTypeColValueCase() == null ? "F" : adjTypeColumn.getTypeColValueCase(),
                (adjTypeColumn.getColumnOrder().matches("^\\d+$") ? adjTypeColumn.getColumnOrder() : 1000), typeId
        };
        return params;
    }

    private Object[] getOracleParametersForInsertToAdjType(
            AdjustmentTypeDO adjustmentTypeDO, FDRUser user, String action) {
        // Parameters 11 to 13 depend on the action. The action code goes into
        // ADTA_INS_UPD_DEL_FLAG. On "I" the type id is null and the type starts active as "A";
        // otherwise the existing id and active flag are carried over.
        Object[] params = {
                adjustmentTypeDO.getGroupId(), adjustmentTypeDO.getTypeDescription(),
                adjustmentTypeDO.getDocAttachment(), adjustmentTypeDO.getAutoEscPeriod(),
                adjustmentTypeDO.getAutoEscFlag(), user.getUserName(), adjustmentTypeDO.getAdjustmentAmountColumn(), adjustmentTypeDO.getAdjustmentCurrencyColumn(), adjustmentTypeDO.getDocAttachmentGranularity(),
                adjustmentTypeDO.getDocAttachmentColumn(), action, action.equals("I") ? null : adjustmentTypeDO.getAdjustmentTypeId(), action.equals("I") ? "A" : adjustmentTypeDO.getActive(),
                adjustmentTypeDO.getTypeCode()
        };

        return params;
    }

    public List<GeneralCodesDO> getAdjustmentPickLists() {
        logger.debug("getAdjustmentPickLists <entry>");
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT APL_PICK_LIST_ID, APL_PICK_LIST_DESC FROM FR_ADJUSTMENT_PICK_LIST";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_TYPE_SELECT_ADJUSTMENT_PICK_LISTS);
        }
        logger.debug("getAdjustmentPickLists about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL);

        logger.debug("getAdjustmentPickLists statement executed OK");

        // Null rows are skipped. The description is prefixed with the id, so id 7 with the text
        // "Regions" shows as "7 - Regions".
        for (Row adjustmentPickListRow : rows) {
            if (adjustmentPickListRow != null) {
                GeneralCodesDO gcdo = new GeneralCodesDO();
                // The id column is cast to BigDecimal, so the driver must return that column as a
                // numeric type.
                gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentPickListRow.get("APL_PICK_LIST_ID")));
                gcdo.setDescription(getLongString((BigDecimal) adjustmentPickListRow.get("APL_PICK_LIST_ID")) + " - " + (String) adjustmentPickListRow.get("APL_PICK_LIST_DESC"));

                result.add(gcdo);
            }
        }
        logger.debug("getAdjustmentPickLists <exit>");
        return result;
    }


}
