package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.AdjustmentDatabaseTypes;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Data access for adjustment groups, types, columns and pick lists. Each query is chosen per
 * database dialect, Oracle or Teradata. For any other dialect the statement stays empty.
 */
public class AdjustmentsDAO extends GenericDAO {
    private static FdrLogger logger = (FdrLogger)FdrLogger.getInstance(AdjustmentsDAO.class);

    /**
     * This function is used to retrieve a list of available pick list tables.
     * 
     * @return - Collection of the table returned by the query.
     */
    public List<GeneralCodesDO> getPickListTableList()
    {
        logger.debug("getPickListTableList <entry>");
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
        String statementSQL = ""; 

        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
        {
            // Ordering by schema then name keeps tables of one schema together in the list.
            statementSQL = "SELECT PICK_LIST_TABLE_NAME,PICK_LIST_TABLE_SCHEMA FROM gui.T_UI_PICK_LIST_TABLES ORDER BY PICK_LIST_TABLE_SCHEMA,PICK_LIST_TABLE_NAME";
        }
        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_PICK_LIST_TABLES);
        }

        logger.debug("getPickListTableList about to execute statement: [" + statementSQL + "]");

        List<Row> rows = findObjects(statementSQL);

        logger.debug("getPickListTableList statement executed OK");

        for(Row adjustmentGroupRow : rows)
        {
            // Null rows are skipped rather than added as empty entries. The same applies in the
            // loops below.
            if (adjustmentGroupRow != null) 
            {
                GeneralCodesDO gcdo = new GeneralCodesDO();

                // Id and description are both "SCHEMA.NAME", so a pick list table is identified by
                // its qualified name. Example: schema GUI and table T_X give "GUI.T_X".
                gcdo.setGeneralCodeId((String) adjustmentGroupRow.get("PICK_LIST_TABLE_SCHEMA") + "." + (String) adjustmentGroupRow.get("PICK_LIST_TABLE_NAME"));
                gcdo.setDescription((String) adjustmentGroupRow.get("PICK_LIST_TABLE_SCHEMA") + "." +(String) adjustmentGroupRow.get("PICK_LIST_TABLE_NAME"));

                result.add(gcdo);

            }
        }
        logger.debug("getPickListTableList <exit>");    
        return result;
    }

    /**
     * This procedure is used to check the adjustment target table value for the given group id.
     * If values found then it is set in the adjustmentDO.
     *
     * @param   groupId - Adjustment group Id.
     * @return - Returns the Adjustment DO object contain the adjustment target table information.
     */
    public AdjustmentDO getAdjustmentTargetTableInformation(String groupId)
    {
        logger.debug("getAdjustmentTargetTableInformation <entry>");

        String statementSQL = "";
        Object[] parameters = null;
        AdjustmentDO result = new AdjustmentDO();

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = "SELECT ADG_TARGET_TABLE, ADG_FLAT_HIER_FLAG,ADG_TT_PRIMARY_KEY_COLUMN FROM FR_ADJUSTMENT_GROUP WHERE ADG_GROUP_ID = :1  ";
            parameters = new Object[] { groupId };

        }
        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_GROUP_TARGET_TABLE);
            parameters = new Object[] { groupId };
        }

        logger.debug("getAdjustmentTargetTableInformation about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL,parameters);
        logger.debug("getAdjustmentTargetTableInformation statement executed OK");

        // Every row overwrites the same object, so with several rows the last one wins. No rows
        // returns an AdjustmentDO whose target table fields stay unset, never null.
        for(Row adjustmentGroupRow : rows)
        {
            if (adjustmentGroupRow != null) 
            {
                result.setAdjustmentTargetTable((String) adjustmentGroupRow.get("ADG_TARGET_TABLE"));
                result.setAdjustmentGroupStructure((String) adjustmentGroupRow.get("ADG_FLAT_HIER_FLAG"));
                result.setAdjustmentTargetTablePK((String) adjustmentGroupRow.get("ADG_TT_PRIMARY_KEY_COLUMN"));
            }
        }
        logger.debug("getAdjustmentTargetTableInformation <exit>");
        return result;
    }

    /**
     * This function is used to retrieve the ADjustment Type available for a particular 
     * Adjustment Group Id.
     * 
     * @param groupId
     * @return - Collection of the table returned by the query.
     */
    public List<GeneralCodesDO> getAdjustmentTypes(String groupId)
    {
        logger.debug("getAdjustmentTypes <entry>");
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
        String statementSQL = "";       
        Object[] parameters = null;

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // The Oracle query returns only types flagged active ('A').
            statementSQL = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE FROM FR_ADJUSTMENT_TYPE WHERE ADT_GROUP_ID = :1 AND ADT_ACTIVE = 'A' ORDER BY ADT_TYPE_ID ";
            parameters = new Object[] {groupId};
        }
        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_TYPES);
            parameters = new Object[] {groupId};
        }

        logger.debug("getAdjustmentTypes about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL,parameters);
        logger.debug("getAdjustmentTypes statement executed OK");

        for(Row adjustmentTypeRow : rows)
        {
            if (adjustmentTypeRow != null) 
            {
                GeneralCodesDO gcdo = new GeneralCodesDO();

                // The type id doubles as the code id. The description is that id, " - ", then the
                // type code.
                gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")));
                gcdo.setDescription(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")) + " - " + (String)adjustmentTypeRow.get("ADT_TYPE_CODE"));

                result.add(gcdo);
            }
        }

        logger.debug("getAdjustmentTypes <exit>");
        return result;
    }

    /**
     * This function is used to retrieve the ADjustment Type available for a particular 
     * Adjustment Group Id for a given use for a given privilege.
     * 
     * @param groupId
     * @param user
     * @param privilege
     * @return - Collection of the table returned by the query.
     */
    public List<GeneralCodesDO> getAdjustmentTypes(String groupId, FDRUser user, String privilege)
    {
        logger.debug("getAdjustmentTypes <entry>");
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
        String statementSQL = "";       
        Object[] parameters = null;

        // Parameter order must match the placeholders: group id, then user id, then privilege. The
        // array length is passed to the SQL builders so they emit that many placeholders. user
        // must be non-null, because getUserId is called before the dialect is checked.
        parameters = new Object[] {groupId,user.getUserId(),privilege};

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = AdjustmentsSQLUtilsOracle.getAdjustmentSelectAdjustmentTypesPrivilege(parameters.length);
        }
        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(statementSQL = AdjustmentsSQLUtilsTeradata.getAdjustmentSelectAdjustmentTypesPrivilege(parameters.length));
        }


        logger.debug("getAdjustmentTypes about to execute statement: [" + statementSQL + "]");

        List<Row> rows = findObjects(statementSQL,parameters);

        logger.debug("getAdjustmentTypes statement executed OK");

        for(Row adjustmentTypeRow : rows)
        {
            if (adjustmentTypeRow != null) 
            {
                GeneralCodesDO gcdo = new GeneralCodesDO();

                gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")));
                gcdo.setDescription(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")) + " - " + (String)adjustmentTypeRow.get("ADT_TYPE_CODE"));

                result.add(gcdo);
            }
        }

        logger.debug("getAdjustmentTypes <exit>");
        return result;
    }

    /**
     * This function is used to retrieve all the ADjustment Type
     * for a given use for a given privilege.
     * 
     * @param user
     * @param privilege
     * @return
     */
    public List<GeneralCodesDO> getAdjustmentTypes(FDRUser user, String privilege)
    {
        logger.debug("getAdjustmentTypes <entry>");
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
        String statementSQL = "";       
        Object[] parameters = null;

        // Same rule with two placeholders, user id then privilege, and no group filter.
        parameters = new Object[] {user.getUserId(),privilege};

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = AdjustmentsSQLUtilsOracle.getAdjustmentSelectAdjustmentAllTypesPrivilege(parameters.length);
        }
        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.getAdjustmentSelectAdjustmentAllTypesPrivilege(parameters.length));
        }

        // The logged parameters include the user id and privilege.
        logger.debug("getAdjustmentTypes about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) +"]");

        List<Row> rows = findObjects(statementSQL,parameters);

        logger.debug("getAdjustmentTypes statement executed OK");

        for(Row adjustmentTypeRow : rows)
        {
            if (adjustmentTypeRow != null) 
            {
                GeneralCodesDO gcdo = new GeneralCodesDO();

                gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")));
                gcdo.setDescription(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")) + " - " + (String)adjustmentTypeRow.get("ADT_TYPE_CODE"));

                result.add(gcdo);
            }
        }

        logger.debug("getAdjustmentTypes <exit>");
        return result;
    }

    /**
     * This function is used to check if the given user is allowed to access the give adjustmentType
     * for the give privilege.
     * 
     * @param typeId
     * @param user
     * @param privilege
     * @return
     */
    public boolean getAdjustmentTypePrivilege(String typeId,FDRUser user, String privilege)
    {
        logger.debug("getAdjustmentTypePrivilege <entry>");

        String statementSQL = "";       
        Object[] parameters = null;

        // Placeholders are bound in the order type id, user id, privilege.
        parameters = new Object[] {typeId,user.getUserId(),privilege};

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = AdjustmentsSQLUtilsOracle.getAdjustmentSelectAdjustmentTypePrivilege(parameters.length);
        }

        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.getAdjustmentSelectAdjustmentTypePrivilege(parameters.length));
        }

        logger.debug("getAdjustmentTypePrivilege about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) +"]");

        List<Row> rows = findObjects(statementSQL,parameters);

        logger.debug("getAdjustmentTypePrivilege statement executed OK");

        // Access is granted when at least one row comes back. Column values are never read, so
        // duplicate matching rows change nothing.
        boolean result = !rows.isEmpty();

        logger.debug("getAdjustmentTypePrivilege <exit>");

        return result;
    }

    /**
     * This function is used to retrieve all the ADjustmentTypes
     * @return - Collection of the table returned by the query.
     */
    public List<GeneralCodesDO> getAdjustmentTypes()
    {
        logger.debug("getAdjustmentTypes <entry>");

        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
        String statementSQL = "";
        Object[] parameters = null;

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE FROM FR_ADJUSTMENT_TYPE  ORDER BY ADT_TYPE_ID ";
        }
        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            // The ORDER BY is appended to the shared Teradata constant so both dialects return
            // types sorted by id.
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES + " ORDER BY ADT_TYPE_ID ");
        }  
        logger.debug("getAdjustmentTypes about to execute statement: [" + statementSQL + "]");

        // No bind values are needed, so parameters stays null.
        List<Row> rows = findObjects(statementSQL,parameters);
        logger.debug("getAdjustmentTypes statement executed OK");

        for(Row adjustmentTypeRow : rows)
        {
            if (adjustmentTypeRow != null)
            {
                GeneralCodesDO gcdo = new GeneralCodesDO();

                gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")));
                gcdo.setDescription(getLongString((BigDecimal) adjustmentTypeRow.get("ADT_TYPE_ID")) + " - " + (String)adjustmentTypeRow.get("ADT_TYPE_CODE"));

                result.add(gcdo);
            }
        }
        logger.debug("getAdjustmentTypes <exit>");
        return result;
    }
    
    /**
     * This function is used to retrieve the adjustment group columns for the Adjustment Group Id.
     * 
     * @param   groupId
     * @param   defaults
     * @return  The List of column selected using the select statement.
     */
    public List<AdjustmentTypeDO> getAdjustmentGroupColumnList(int groupId, boolean defaults)
    {
        logger.debug("getAdjustmentGroupColumnList <entry>");
        List<AdjustmentTypeDO> adjGroupColumnList = new LinkedList<AdjustmentTypeDO>(); 
        Object[] parameters = null;
        String statementSQL = "";

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // LPG_ID is never offered as an adjustment column. Sorting optionality descending
            // groups the columns by that flag, so the list order follows it.
            statementSQL = "SELECT ADGC_GROUP_ID, ADGC_COL_NAME, ADGC_COL_DATA_TYPE, ADGC_COL_OPTIONALITY, ADGC_COL_LABEL, ADGC_COL_LENGTH, ADGC_COL_PRECISION, ADGC_COL_DEFAULT, ADGC_COL_COMMENT FROM FR_ADJUSTMENT_GROUP_COL WHERE ADGC_GROUP_ID = :1 AND ADGC_COL_NAME != 'LPG_ID' ORDER BY ADGC_COL_OPTIONALITY DESC";
        }
        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_TYPE_SELECT_ADJUSTMENT_GROUP_COLUMNS);
        }

        // Both dialects bind the same single group id. This is set after the branch so it applies
        // whichever statement was chosen.
        parameters = new Object[] {groupId};

        logger.debug("getAdjustmentGroupColumnList about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) +"]");

        List<Row> rows = findObjects(statementSQL,parameters);

        logger.debug("getAdjustmentGroupColumnList statement executed OK");

        // Without defaults every column gets fixed definition, case and date-type flags. Stored
        // defaults, formats and help text are filled only in the else branch.
        if (!defaults)
        {
            for(Row adjustmentGroupCols : rows)
            {
                AdjustmentTypeDO adjustmentTypeDO = new AdjustmentTypeDO();

                adjustmentTypeDO.setColumnName((String) adjustmentGroupCols.get("ADGC_COL_NAME"));     
                adjustmentTypeDO.setColumnLabel((String) adjustmentGroupCols.get("ADGC_COL_LABEL"));
                adjustmentTypeDO.setColumnType((String) adjustmentGroupCols.get("ADGC_COL_DATA_TYPE"));
                // ADGC_COL_LENGTH and ADGC_COL_PRECISION must be non-null here and below, because
                // intValue is called on them directly. The same length and optionality values seed
                // both the type-level and group-level fields.
                adjustmentTypeDO.setColumnSize(((BigDecimal) adjustmentGroupCols.get("ADGC_COL_LENGTH")).intValue());
                adjustmentTypeDO.setGroupColumnSize(((BigDecimal) adjustmentGroupCols.get("ADGC_COL_LENGTH")).intValue());
                adjustmentTypeDO.setColumnPrecision(((BigDecimal) adjustmentGroupCols.get("ADGC_COL_PRECISION")).intValue());
                adjustmentTypeDO.setIsMandatory((String) adjustmentGroupCols.get("ADGC_COL_OPTIONALITY"));
                adjustmentTypeDO.setIsGroupMandatory((String) adjustmentGroupCols.get("ADGC_COL_OPTIONALITY"));
                adjustmentTypeDO.setTypeColValueDefinition("F");
                adjustmentTypeDO.setTypeColValueCase("F");
                adjustmentTypeDO.setDefaultDateType("D");

                adjGroupColumnList.add(adjustmentTypeDO);
            }
        }
        else
        {
            for(Row adjustmentGroupCols : rows)
            {
                AdjustmentTypeDO adjustmentTypeDO = new AdjustmentTypeDO();

                adjustmentTypeDO.setColumnName((String) adjustmentGroupCols.get("ADGC_COL_NAME"));     
                adjustmentTypeDO.setColumnLabel((String) adjustmentGroupCols.get("ADGC_COL_LABEL"));
                adjustmentTypeDO.setColumnType((String) adjustmentGroupCols.get("ADGC_COL_DATA_TYPE"));
                adjustmentTypeDO.setColumnSize(((BigDecimal) adjustmentGroupCols.get("ADGC_COL_LENGTH")).intValue());
                adjustmentTypeDO.setGroupColumnSize(((BigDecimal) adjustmentGroupCols.get("ADGC_COL_LENGTH")).intValue());
                adjustmentTypeDO.setColumnPrecision(((BigDecimal) adjustmentGroupCols.get("ADGC_COL_PRECISION")).intValue());
                adjustmentTypeDO.setIsMandatory((String) adjustmentGroupCols.get("ADGC_COL_OPTIONALITY"));
                adjustmentTypeDO.setIsGroupMandatory((String) adjustmentGroupCols.get("ADGC_COL_OPTIONALITY"));
                adjustmentTypeDO.setTypeColDefaultValue((String) adjustmentGroupCols.get("ADGC_COL_DEFAULT"));

                // Types other than varchar, CHAR, number, DATE and BLOB leave the format unset.
                // Only DATE columns get a default date type in this branch, unlike the non-default
                // branch, which sets "D" on every column.
                if ((adjustmentTypeDO.getColumnType().equals(AdjustmentDatabaseTypes.getAdjustmentVarchar())) || (adjustmentTypeDO.getColumnType().equals("CHAR")))
                {
                    adjustmentTypeDO.setTypeColFormat("STRING");                    
                }
                else if (adjustmentTypeDO.getColumnType().equals(AdjustmentDatabaseTypes.getAdjustmentNumber()))
                {
                    // Example: precision 2 gives DECIMAL, and precision 0 gives INTEGER.
                    if (adjustmentTypeDO.getColumnPrecision() > 0)  // If Precision more than 0, i.e. Decimal, else Integer.
                    {
                        adjustmentTypeDO.setTypeColFormat("DECIMAL");
                    }
                    else
                    {
                        adjustmentTypeDO.setTypeColFormat("INTEGER");
                    }
                }
                else if (adjustmentTypeDO.getColumnType().equals("DATE"))
                {
                    adjustmentTypeDO.setTypeColFormat("DATE");

                    if ((adjustmentTypeDO.getTypeColDefaultValue() != null) && (!adjustmentTypeDO.getTypeColDefaultValue().equals("")))
                    {
                        // "SYSDATE" must match exactly in upper case, while anything starting with
                        // "CURRENT" matches in any case. Both mark the default as a
                        // database-evaluated date ("S") instead of a fixed one ("D").
                        if ((adjustmentTypeDO.getTypeColDefaultValue().equals("SYSDATE")) || (adjustmentTypeDO.getTypeColDefaultValue().toUpperCase().startsWith("CURRENT")))
                        {
                            adjustmentTypeDO.setDefaultDateType("S");
                        }
                        else
                        {
                            adjustmentTypeDO.setDefaultDateType("D");

                            Date defaultDate = retrieveDate(adjustmentTypeDO.getTypeColDefaultValue());
                            // A default the database cannot turn into a date leaves the date
                            // string unset but keeps type "D".
                            if (defaultDate != null)
                            {
                                adjustmentTypeDO.setDefaultDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(defaultDate));
                            }
                        }
                    }
                    else
                    {
                        adjustmentTypeDO.setDefaultDateType("D");
                    }
                }
                else if (adjustmentTypeDO.getColumnType().equals("BLOB"))
                {
                    adjustmentTypeDO.setTypeColFormat("FILE_ATTACHMENT");
                }
                adjustmentTypeDO.setTypeColHelpTxt((String) adjustmentGroupCols.get("ADGC_COL_COMMENT"));
                adjustmentTypeDO.setTypeColValueDefinition("F");
                adjustmentTypeDO.setTypeColValueCase("F");

                adjGroupColumnList.add(adjustmentTypeDO);
            }
        }

        logger.debug("getAdjustmentGroupColumnList <exit>");
        return adjGroupColumnList;
    }

    /**
     * This function is used to retrieve the default date if given in the string form.
     * 
     * @param   StringDate - Default value retrieved from the column.
     * @return  Date - Date equivalent of the Default value.
     */
    public Date retrieveDate(String StringDate)
    {
        logger.debug("retrieveDate <entry>");
        Date retrievedDate = null;  
        String statementSQL = "";

        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // The stored default expression is handed to the dialect's SQL builder, so the
            // database evaluates it. Any expression it accepts, such as a to_date call, is
            // resolved there rather than parsed in Java.
            statementSQL = AdjustmentsSQLUtilsOracle.selectDateFromDual(StringDate);
        }
        else if (DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
        {
            statementSQL = AdjustmentsSQLUtilsTeradata.selectDateFromDual(StringDate);
        }

        logger.debug("retrieveDate about to execute statement: [" + statementSQL + "]");

        // If the dialect is neither Oracle nor Teradata, the statement is still the empty string
        // when it reaches findObjects.
        List<Row> rows = findObjects(statementSQL,null);

        logger.debug("retrieveDate statement executed OK");

        // Only the first row is read. No rows gives null, which callers must tolerate.
        if ((rows != null) && (rows.size() > 0))
        {
            retrievedDate = (Date)rows.get(0).get("RETRIEVED_DATE");
        }

        logger.debug("retrieveDate <exit>");
        return retrievedDate;
    }

    /**
     *  Splits the year value out of a default value string. 
     *  Should be of the format: e.g. to_date('30-JUN-2008','DDMMMYYYY').
     * 
     * @param typeColDefaultValue
     * @return
     */
    public static String getDefaultYear(String typeColDefaultValue)
    {
        String defaultYear = null;
        // Example: for to_date('30-JUN-2008','DDMMMYYYY') the text between the brackets is split
        // on commas, giving '30-JUN-2008' with its quotes. Everything after the last '-' up to the
        // closing quote is returned, so the result is "2008". The input must contain '(', ')' and
        // a '-' before the first comma, or substring throws. A null input throws
        // NullPointerException.
        String[] defaultYearArray = typeColDefaultValue.substring(typeColDefaultValue.indexOf('(') + 1, typeColDefaultValue.indexOf(')')).split(",");
        defaultYear = defaultYearArray[0].substring(defaultYearArray[0].lastIndexOf('-') + 1, defaultYearArray[0].length() - 1);
        return defaultYear;
    }

    /**
     *  Splits the month value out of a default value string. 
     *  Should be of the format: e.g. to_date('30-JUN-2008','DDMMMYYYY').
     * 
     * @param typeColDefaultValue
     * @return
     */
    public static String getDefaultMonth(String typeColDefaultValue)
    {
        String defaultMonth = null;
        String[] defaultMonthArray = typeColDefaultValue.substring(typeColDefaultValue.indexOf('(') + 1, typeColDefaultValue.indexOf(')')).split(",");
        // With '30-JUN-2008' the part between the first and last '-' is "JUN". A numeric month
        // such as '30-06-2008' gives "06", which the return strips to "6". With only one '-' in
        // the first argument, the begin index passes the end index and substring throws.
        defaultMonth = defaultMonthArray[0].substring(defaultMonthArray[0].indexOf('-') + 1, defaultMonthArray[0].lastIndexOf('-'));
        return (defaultMonth.startsWith("0") ? defaultMonth.substring(1, defaultMonth.length()) : defaultMonth);
    }

}
