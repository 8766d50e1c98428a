package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Builds the SQL statements that apply authorised changes from the authorisation tables
 * to their target tables.
 */
public class AuthorisationSQLUtils {

    public static final Map<String, Map<String, String>> AUTH_TABLES_MAP;

    public static final Map<String, String> TABLES_MAP;

    public static final Set<String> UPDATE_DELETE_KEYS_SET;

    public static final Set<String> EXCLUDED_FROM_UPDATE_KEYS_SET;

    public static String getAuthorisationsInsUpdDelSQLStatement(Row row, FDRUser user, String newId, String extWhereCond){

        String sourceTabId = ((BigDecimal) row.get("SAC_AUTH_TABLE_ROW_ID")).toString();
        String sourceTabName = (String) row.get("SAC_AUTH_TABLE_NAME");
        if (sourceTabName.toUpperCase().equals("FR_AUTH_INSTRUMENT_PRODUCT")) {
            sourceTabName = "FR_AUTH_INSTRUMENT";
        }

        String sourcePkColName = (String) row.get("SAC_AUTH_TABLE_PK_COL_NAME");

        String insUpdDelFlag = (String) row.get("SAC_ACTION_TYPE");



        String targetTabName = TABLES_MAP.get(sourceTabName);

        HashMap<String, String> colMappings = (HashMap<String, String>) AUTH_TABLES_MAP.get(sourceTabName);

        StringBuffer statement = new StringBuffer();
        StringBuffer statementHeader = new StringBuffer();
        StringBuffer statementFooter = new StringBuffer();
        StringBuffer statementTargetUpdateKeys = new StringBuffer();
        StringBuffer statementSourceUpdateKeys = new StringBuffer();

        // deletes on lookup tables are physical deletes, except for the account and general lookups
        if (insUpdDelFlag.equals("D")&& sourceTabName.endsWith("_LOOKUP") &&
               !targetTabName.equalsIgnoreCase("FR_ACCOUNT_LOOKUP") &&
               !targetTabName.equalsIgnoreCase("FR_GENERAL_LOOKUP")) {
            insUpdDelFlag = "P";
        }

        if (colMappings != null) {
            Set<String> keys = colMappings.keySet();
            Iterator<String> iterator = keys.iterator();

            if (insUpdDelFlag.equals("I")) {
                if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE&& sourceTabName.equals("FR_AUTH_CONTRACT")) {
                    statementHeader.append("BEGIN ");
                }
                statementHeader.append("INSERT INTO " +DatabaseUserName.getFdr()+ "."+
                        targetTabName + " (");

                while (iterator.hasNext()) {
                    String colName = iterator.next();
                    if (colName.equals("TERADATA_AUDIT_MACRO_UPD_FLAG")) {
                        // not copied on insert
                    } else if (colName.endsWith("_AUTH_BY")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        statementFooter.append("'" + String.valueOf(user.getUserName()).replace("'", "''") + "',");
                    } else if (colName.endsWith("_AUTH_STATUS")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        statementFooter.append("'A',");
                    } else if (colName.endsWith("_ACTIVE")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementFooter.append(" NVL(" + colName +"," + "'A'" + "),");
                        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                        statementFooter.append(" COALESCE(" + colName +"," + "'A'" + "),");
                    } else if (colName.endsWith("_INPUT_TIME")&& DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA) {
                        statementHeader.append(colMappings.get(colName) + ",");
                        statementFooter.append("CAST(current_timestamp AS TIMESTAMP),");
                    }  else if (colName.endsWith("_VALID_FROM")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementFooter.append(" NVL(" + colName +"," + "sysdate" + "),");
                        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                        statementFooter.append(" COALESCE(" + colName +"," + "CAST(current_timestamp AS TIMESTAMP)" + "),");
                    } else if (colName.endsWith("_VALID_TO")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementFooter.append(" NVL(" + colName +"," + "TO_DATE('31-12-2099','DD-MM-YYYY')" + "),");
                    else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                        statementFooter.append(" COALESCE(" + colName +"," + "CAST('31-12-2099' AS TIMESTAMP FORMAT 'DD-MM-YYYY')" + "),");
                    } else if (colName.equals("PBUA_PARTY_BUSINESS_ID")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        statementFooter.append(newId + ",");
                    } else if (colName.equals("PBUA_PARTY_BUS_CLIENT_CODE")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementFooter.append(" NVL(" + colName +"," + newId + "),");
                    else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                        statementFooter.append(" COALESCE(" + colName +"," + newId + "),");
                    } else if (colName.equals("PLA_PARTY_LEGAL_ID")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        statementFooter.append(newId + ",");
                    } else if (colName.equals("PLA_PARTY_LEGAL_CLICODE")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementFooter.append(" NVL(" + colName +"," + newId + "),");
                    else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                        statementFooter.append(" COALESCE(" + colName +"," + newId + "),");
                    }else if (colName.equals("BOA_BOOK_ID")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        statementFooter.append(newId + ",");
                    } else if (colName.equals("BOA_BOOK_CLICODE")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementFooter.append(" NVL(" + colName +"," + newId + "),");
                    else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                        statementFooter.append(" COALESCE(" + colName +"," + newId + "),");
                    }else if (colName.equals("ITA_INSTR_TYPE_CLIENT_CODE")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementFooter.append(" NVL(" + colName +","+ " ITA_INSTR_TYPE_ID" + "),");
                    else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                        statementFooter.append(" COALESCE(" + colName +"," + " ITA_INSTR_TYPE_ID" + "),");
                    } else {
                        statementHeader.append(colMappings.get(colName)+",");
                        statementFooter.append(colName+",");
                    }
                }

                if (statementFooter.length() > 0) {
                    statementFooter.deleteCharAt(statementFooter.length() - 1);
                    statementHeader.deleteCharAt(statementHeader.length() - 1);
                }

                statementHeader.append(") SELECT ");
                statementFooter.append(" FROM " + DatabaseUserName.getFdr() + "." + sourceTabName +
                        " WHERE " + sourcePkColName + " = " + sourceTabId);

                if (sourceTabName.equals("FR_AUTH_CONTRACT_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_MIN_GUAR") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_PARTY") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_FEE_OR_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_MIN_GUARANTEE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_CAPS")) {

                    statementFooter.append(" AND " +  extWhereCond);
                }
                if (DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE&& sourceTabName.equals("FR_AUTH_CONTRACT")) {
                    statementFooter.append("; SELECT SQFR_CONTRACT.CURRVAL INTO :1 FROM DUAL ; END; ");
                }
            } else if (insUpdDelFlag.equals("U") && DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE) {
                statementHeader.append("UPDATE " +DatabaseUserName.getFdr()+"."+ targetTabName + " t SET(");
                String activeColumnName = null;
                String deleteTimeColumnName = null;
                while (iterator.hasNext()) {
                    String colName = iterator.next();

                    if (UPDATE_DELETE_KEYS_SET.contains(colName)) {
                        statementTargetUpdateKeys.append(colMappings.get(colName)+ ",");
                        statementSourceUpdateKeys.append(colName + ",");

                    } else if (EXCLUDED_FROM_UPDATE_KEYS_SET.contains(colName)) {
                        // excluded columns are left unchanged
                    } else if (colName.endsWith("_AUTH_BY")) {
                        statementHeader.append("t."+colMappings.get(colName)+ ",");
                        statementFooter.append("'" + String.valueOf(user.getUserName()).replace("'", "''") + "',");
                    } else if (colName.endsWith("_AUTH_STATUS")) {
                        statementHeader.append("t."+colMappings.get(colName)+ ",");
                        statementFooter.append("'A',");
                    } else if (colName.endsWith("_ACTIVE")) {
                        statementHeader.append("t."+colMappings.get(colName) + ",");
                        statementFooter.append("s." + colName + ",");
                        activeColumnName = colName;
                    } else if (colName.endsWith("_DELETE_TIME")) {
                        deleteTimeColumnName = colMappings.get(colName);
                    } else {
                        statementHeader.append("t."+colMappings.get(colName) + ",");
                        statementFooter.append("s." + colName + ",");
                    }
                }
                if (deleteTimeColumnName != null && activeColumnName != null) {
                    statementHeader.append("t."+deleteTimeColumnName + ",");
                    statementFooter.append("(CASE WHEN s." + activeColumnName + " = 'I' THEN sysdate else null END) "+deleteTimeColumnName+",");
                }
                if (statementFooter.length() > 0) {

                    statementFooter.deleteCharAt(statementFooter.length() - 1);
                    statementHeader.deleteCharAt(statementHeader.length() - 1);
                }

                if (statementTargetUpdateKeys.length() > 0) {
                    statementTargetUpdateKeys.deleteCharAt(statementTargetUpdateKeys.length() - 1);
                    statementSourceUpdateKeys.deleteCharAt(statementSourceUpdateKeys.length() - 1);
                }
                statementHeader.append(") = (SELECT ");
                statementFooter.append(" FROM " +DatabaseUserName.getFdr()+ "."+sourceTabName
                        + " s WHERE " + " s."+ sourcePkColName + " = " + sourceTabId);

                if (sourceTabName.equals("FR_AUTH_CONTRACT_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_MIN_GUAR") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_PARTY") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_FEE_OR_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_MIN_GUARANTEE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_CAPS")) {

                    statementFooter.append(" AND " +  extWhereCond);
                }
                statementFooter.append(" ) WHERE "
                        + "(t."+statementTargetUpdateKeys+")" +" = " +
                        "(SELECT "+statementSourceUpdateKeys+" FROM " + DatabaseUserName.getFdr() + "."+
                        sourceTabName + " WHERE " + sourcePkColName
                        + " = " + sourceTabId);

                if (sourceTabName.equals("FR_AUTH_CONTRACT_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_MIN_GUAR") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_PARTY") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_FEE_OR_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_MIN_GUARANTEE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_CAPS")) {

                    statementFooter.append(" AND " +  extWhereCond);
                }
                statementFooter.append(")");
            } else if (insUpdDelFlag.equals("U") && DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA) {
                statementHeader.append("UPDATE " +DatabaseUserName.getFdr()+"."+ targetTabName + " FROM "+DatabaseUserName.getFdr()+"." + sourceTabName + " AS s  SET ");
                String activeColumnName = null;
                String deleteTimeColumnName = null;

                while (iterator.hasNext()) {
                    String colName = iterator.next();
                    if (colName.endsWith("_INPUT_TIME")&& DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA){
                        statementHeader.append((colMappings.get(colName) + " = "+"CAST(current_timestamp AS TIMESTAMP)") + ",");
                    }else if (UPDATE_DELETE_KEYS_SET.contains(colName)) {
                        if(sourceTabName.equals("FR_AUTH_ENGINE_RUN_CONTROL")){
                            if(colName.equals("ERCA_P_DATE_FROM")||colName.equals("ERCA_P_DATE_TO")){
                                statementTargetUpdateKeys.append("CAST(CAST(");
                                statementTargetUpdateKeys.append(colMappings.get(colName) + " AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)"+",");
                                statementSourceUpdateKeys.append("CAST(CAST(");
                                statementSourceUpdateKeys.append(colName + " AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)"+",");
                            }else {
                                statementTargetUpdateKeys.append(colMappings.get(colName) + ",");
                                statementSourceUpdateKeys.append(colName + ",");
                            }
                        }
                        else if(sourceTabName.equals("FR_AUTH_PARTY_IND_CAT")){
                            statementTargetUpdateKeys.append(targetTabName+"."+colMappings.get(colName) + ",");
                            statementSourceUpdateKeys.append(colName + ",");
                        }
                        else {
                            statementTargetUpdateKeys.append(colMappings.get(colName) + ",");
                            statementSourceUpdateKeys.append(colName + ",");
                        }
                    } else if (EXCLUDED_FROM_UPDATE_KEYS_SET.contains(colName)) {
                        // excluded columns are left unchanged
                    } else if (colName.endsWith("_AUTH_BY")) {
                        statementHeader.append(colMappings.get(colName) + " = ");
                        statementHeader.append("'" + String.valueOf(user.getUserName()).replace("'", "''") + "', ");
                    } else if (colName.endsWith("_AUTH_STATUS")) {
                        statementHeader.append(colMappings.get(colName) + " = ");
                        statementHeader.append("'A', ");
                    } else if (colName.endsWith("_ACTIVE")) {
                        statementHeader.append(colMappings.get(colName) + " = ");
                        statementHeader.append("s." + colName + ", ");
                        activeColumnName = colName;
                    } else if (colName.endsWith("_DELETE_TIME")) {
                        deleteTimeColumnName = colMappings.get(colName);
                    } else if (colName.equals("TERADATA_AUDIT_MACRO_UPD_FLAG")) {
                        statementHeader.append(colMappings.get(colName) + " = 'N',");
                    } else {
                        statementHeader.append(colMappings.get(colName) + " = ");
                        statementHeader.append("s." + colName + ", ");
                    }
                }
                if (deleteTimeColumnName != null && activeColumnName != null) {
                    statementHeader.append(deleteTimeColumnName + " = ");
                    statementHeader.append("CASE WHEN s." + activeColumnName + " = 'I' THEN current_timestamp else null END ,");
                }
                if (statementHeader.length() > 0) {
                    statementHeader.deleteCharAt(statementHeader.length() - 1);
                    if (statementHeader.charAt(statementHeader.length() - 1) == ',') {
                        statementHeader.deleteCharAt(statementHeader.length() - 1);
                    }
                }
                if (statementTargetUpdateKeys.length() > 0) {
                    statementTargetUpdateKeys.deleteCharAt(statementTargetUpdateKeys.length() - 1);
                    statementSourceUpdateKeys.deleteCharAt(statementSourceUpdateKeys.length() - 1);
                }
                statementFooter.append(" WHERE  s." + sourcePkColName + " = " + sourceTabId);
                if (sourceTabName.equals("FR_AUTH_CONTRACT_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_MIN_GUAR") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_PARTY") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_FEE_OR_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_MIN_GUARANTEE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_CAPS")) {

                    statementFooter.append(" AND " +  extWhereCond);
                }
                statementFooter.append(" AND " +
                        "(" + statementTargetUpdateKeys + ")" + " = " +
                        "(SELECT " + statementSourceUpdateKeys + " FROM " + DatabaseUserName.getFdr() + "." +
                        sourceTabName + " WHERE " + sourcePkColName
                        + " = " + sourceTabId);
                if (sourceTabName.equals("FR_AUTH_CONTRACT_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_MIN_GUAR") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_PARTY") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_FEE_OR_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_MIN_GUARANTEE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_CAPS")) {

                    statementFooter.append(" AND " +  extWhereCond);
                }
                statementFooter.append(")");
            } else if (insUpdDelFlag.equals("D")) {
                statementHeader.append("UPDATE " +DatabaseUserName.getFdr()+"."+ targetTabName + " SET ");

                while (iterator.hasNext()) {
                    String colName = iterator.next();
                    if (colName.endsWith("_INPUT_TIME")&& DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA){
                        statementHeader.append(colMappings.get(colName) + " = "+"CAST(current_timestamp AS TIMESTAMP)" + ",");
                    }else if (UPDATE_DELETE_KEYS_SET.contains(colName)) {

                        statementTargetUpdateKeys.append(colMappings.get(colName) + ",");
                        statementSourceUpdateKeys.append(colName + ",");
                    } else if (colName.endsWith("_AUTH_BY")) {
                        statementHeader.append(colMappings.get(colName) + " = " + "'" +String.valueOf(user.getUserName()).replace("'", "''") + "',");
                    } else if (colName.endsWith("_ACTIVE")) {

                        statementHeader.append(colMappings.get(colName) + " = "+
                                "'I'"+",");
                    } else if (colName.endsWith("_AUTH_STATUS")) {

                        statementHeader.append(colMappings.get(colName) + " = "+
                                "'A'"+",");
                    } else if (colName.endsWith("_VALID_TO")) {
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementHeader.append(colMappings.get(colName) + " = "+
                                "sysdate"+",");
                        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                            statementHeader.append(colMappings.get(colName) + " = "+
                                    "CAST(current_timestamp AS TIMESTAMP)"+",");
                    } else if (colName.endsWith("_DELETE_TIME")) {
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                            statementHeader.append(colMappings.get(colName) + " = "+
                                    "sysdate"+",");
                        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                            statementHeader.append(colMappings.get(colName) + " = "+
                                    "CAST(current_timestamp AS TIMESTAMP)"+",");
                    }  else if (colName.endsWith("_ACTION")) {
                        statementHeader.append(colMappings.get(colName) + " = "+
                                "'D'"+",");
                    } else if (colName.equals("TERADATA_AUDIT_MACRO_UPD_FLAG")){
                    statementHeader.append(colMappings.get(colName)+ " = 'N',");
                        }
                }
                if (statementTargetUpdateKeys.length() > 0) {
                    statementTargetUpdateKeys
                            .deleteCharAt(statementTargetUpdateKeys.length() - 1);

                    statementSourceUpdateKeys
                            .deleteCharAt(statementSourceUpdateKeys.length() - 1);
                }

                statementHeader.deleteCharAt(statementHeader.length() - 1);

                statementFooter.append(" WHERE (" + statementTargetUpdateKeys+")" +" = ("+
                        "SELECT "+statementSourceUpdateKeys+" FROM " + DatabaseUserName.getFdr() + "."+
                        sourceTabName + " WHERE " + sourcePkColName
                        + " = " + sourceTabId);
                if (sourceTabName.equals("FR_AUTH_CONTRACT_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_MIN_GUAR") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_PARTY") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_FEE_OR_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_MIN_GUARANTEE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_CAPS")) {

                    statementFooter.append(" AND " +  extWhereCond);
                }
                statementFooter.append(")");

            } else if (insUpdDelFlag.equals("P")) {
                statementHeader.append("DELETE FROM " +DatabaseUserName.getFdr()+"."+ targetTabName);

                while (iterator.hasNext()) {
                    String colName = iterator.next();
                    if (UPDATE_DELETE_KEYS_SET.contains(colName)) {
                        statementTargetUpdateKeys.append(colMappings.get(colName) + ",");
                        statementSourceUpdateKeys.append(colName + ",");
                    }

                }
                if (statementTargetUpdateKeys.length() > 0) {
                    statementTargetUpdateKeys
                            .deleteCharAt(statementTargetUpdateKeys.length() - 1);

                    statementSourceUpdateKeys
                            .deleteCharAt(statementSourceUpdateKeys.length() - 1);
                }
                statementFooter.append(" WHERE (" + statementTargetUpdateKeys+")" +" = ("+
                        "SELECT "+statementSourceUpdateKeys+" FROM " + DatabaseUserName.getFdr() + "."+
                        sourceTabName + " WHERE " + sourcePkColName
                        + " = " + sourceTabId+")");

            }
        }


        statement.append(statementHeader);
        statement.append(statementFooter);
        return statement.toString();
    }

}
