package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

public class AuthorisationDAO extends GenericDAO {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AuthorisationDAO.class);

    /**
     * Applies or rejects each pending change in authList. A status of "A" authorises and "F"
     * rejects. Each change id gets its own connection, and each of its rows commits or rolls back
     * on its own. failedAdjTypes and failedAdjGroups are filled with ids whose first letter (A, B
     * or C) selects the warning text. Entries are added to them without duplicates.
     */
    public boolean updateStatuses(String status, List<AuthorisationDO> authList, FDRUser user, ActionMessages messages, List<String> failedAdjTypes, List<String> failedAdjGroups)
            throws SDRException {

        // Starts true and turns false at the success points below, never back. An empty authList,
        // or one where every row is skipped or rolled back before those points, returns true.
        boolean allFailed = true;
        boolean someRecordsAlreadyAuthorised = false;
        Connection conn;
        List<Row> rows;

        logger.debug("updateStatuses <entry>");

        String statement = null;
        String sql;
        String newId = null;
        String sourceTabId = null;
        String sourceTabName;
        AuthorisationDO authDO;
        String targetTabName;

        Iterator<AuthorisationDO> i = authList.iterator();
        Set<String> setOfAuthorizedTables = new HashSet<String>();

        while (i.hasNext()) {
            // Reset for every change id, so an id generated for one record is never reused for the
            // next.
            newId = null;
            authDO = i.next();
            // A new connection for each change id, closed in the finally below whatever the
            // outcome.
            conn = DatabaseUtil.getConnection();
            rows = new LinkedList<Row>();

            try {
                // ***************
                // START - each record is processed in one db transaction
                conn.setAutoCommit(false);

                // For any dialect other than Oracle or Teradata, rows stays empty and the change
                // id is passed over without any write.
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    rows = findObjects(conn, AuthorisationSQLOracle.SELECT_AUTHORISATION_RECORD, new Object[]{
                            authDO.getChangeId()});
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    rows = findObjects(conn, prepareSQL(AuthorisationSQLTeradata.SELECT_AUTHORISATION_RECORD),
                            new Object[]{authDO.getChangeId()});
                }

                // A change id may return several rows. Each row ends in its own commit or rollback
                // on this connection, so earlier rows stay committed when a later row fails.
                for (Row r : rows) {

                    // "A" and "F" are the two values this method writes as status. A row already
                    // in either state is left alone: the commit ends this connection's
                    // transaction, no control-table update is made, and the flag only adds a
                    // warning message at the end. It does not change allFailed.
                    if ("A".equals(r.get("SAC_STATUS")) || "F".equals(r.get("SAC_STATUS"))) {
                        // the record has already been authorised or rejected
                        conn.commit();
                        someRecordsAlreadyAuthorised = true;
                        continue;
                    } // if

                    // set the table row id
                    sourceTabId = ((BigDecimal) r.get("SAC_AUTH_TABLE_ROW_ID")).toString();

                    if (status.equals("A")) {
                        // A false result rolls back this row and skips it. The control table is
                        // not updated for it.
                        if (!execBeforeAuthProc(sourceTabId, (String) r.get("SAC_AUTH_TABLE_NAME"), conn, messages)) {
                            conn.rollback(); // revert the update done previously in this record's transaction
                            logger.debug("updateStatuses record could not be authorised because PR_BEFORE_AUTHORISE returned error");
                            continue;
                        }

                        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

                            // Teradata locks are taken in a fixed order: control table, then
                            // target table, then source table. The reject path below takes the
                            // control table before the source table too. Keep the same sequence in
                            // both paths so concurrent authorisations request the locks in the
                            // same order.
                            executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui()
                                    + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");

                            sourceTabName = (String) r.get("SAC_AUTH_TABLE_NAME");

                            // Instrument-product changes lock the instrument tables, because the
                            // name is swapped before both the map lookup and the lock.
                            if (sourceTabName.toUpperCase().equals("FR_AUTH_INSTRUMENT_PRODUCT")) {
                                sourceTabName = "FR_AUTH_INSTRUMENT";
                            }

                            // A table with no mapping is only logged, and no target lock is taken
                            // for it.
                            targetTabName = AuthorisationSQLUtils.TABLES_MAP.get(sourceTabName);

                            if (targetTabName == null || targetTabName.isEmpty()) {
                                logger.debug("targetTabName is blank for the sourceTabName: " + sourceTabName);
                            } else {
                                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "."
                                        + targetTabName + " FOR WRITE;");
                            }

                            if (sourceTabName == null || sourceTabName.isEmpty()) {
                                logger.debug("sourceTabName is blank ");
                            } else {
                                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "."
                                        + sourceTabName + " FOR WRITE;");
                            }
                        }

                        // for a structure auth record, delete the old hierarchy structure links
                        if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ORG_NODE_STRUCT_BATCH")) {
                            // Old structure links are removed before the generic statement below
                            // writes the new structure.
                            deleteOldHierStrucLinks(conn, sourceTabId);
                        }

                        // Java's && binds tighter than ||, so this reads as ((PARTY_BUSINESS or
                        // PARTY_LEGAL) and Oracle) or BOOK, all of it only for action "I". A
                        // FR_AUTH_BOOK insert gets a generated id on either dialect. A
                        // FR_AUTH_PARTY_LEGAL insert on Teradata gets none here; the dedicated
                        // branch below reads its id back from the insert instead.
                        if (((r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_BUSINESS") || r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_LEGAL"))
                                && DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
                                || r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_BOOK"))
                                && r.get("SAC_ACTION_TYPE").equals("I")) {
                            // newId stays null for every other table and action, and is passed on
                            // in that state to the statements that use it.
                            newId = generateId(conn, (String) r.get("SAC_AUTH_TABLE_NAME"), sourceTabId, user);
                        } // if

                        // The old structure is deleted before the parts are upserted, so stale
                        // parts do not survive the change.
                        if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PRODUCT_PART_BATCH")) {

                            // delete the old product structure
                            deleteOldProductStructure(conn, sourceTabId);

                            // update the product parts set
                            upsertProductParts(conn, user, sourceTabId, status);

                        } else if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_LEGAL")
                                && r.get("SAC_ACTION_TYPE").equals("I")
                                && DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                            // On Teradata the steps run in this order: insert the party and read
                            // back its generated PL_PARTY_LEGAL_ID, call the lookup procedure,
                            // then copy the addresses under that new id. The address insert cannot
                            // run earlier because it needs the id.
                            logger.debug("updateStatuses authorise statement: INSERT INTO FR_PARTY_LEGAL ( PL_CU_BASE_CURRENCY_ID, PL_SI_SYS_INST_ID, PL_CO_COUNTRY_INCORP_ID, PL_DTY_NETTING_DOC_TYPE_ID, PL_TX_TAX_CATEGORY_TYPE_ID, PL_CO_COUNTRY_RESID_ID, PL_FULL_LEGAL_NAME, PL_PARTY_LEGAL_CLICODE, PL_HUMAN_SHORT_NAME, PL_GUARANTOR_LEGAL_ID, PL_PT_PARTY_TYPE_ID, PL_MARKET_SECTOR, PL_LEDGER_CODE, PL_INT_EXT_FLAG, PL_FINANCE_CLASSIFICATION1, PL_FINANCE_CLASSIFICATION2, PL_GROUP_CLASSIFICATION, PL_GROUP_SECTOR, PL_COLLATERALISED, PL_NETTABLE, PL_RESIDENT_FLAG, PL_EQUITY_STOCK_CODE, PL_DEPOT_POSITION, PL_STOCK_MARKET_CAP, PL_ACTIVE, PL_INPUT_BY, PL_AUTH_BY, PL_AUTH_STATUS, PL_INPUT_TIME, PL_CLIENT_TEXT1, PL_CLIENT_TEXT2, PL_VALID_FROM, PL_CLIENT_TEXT3, PL_CLIENT_TEXT4, PL_VALID_TO, PL_CLIENT_TEXT5, PL_CLIENT_TEXT6, PL_AUD_UPD, PL_CLIENT_TEXT7, PL_CLIENT_TEXT8, PL_DELETE_TIME, PL_CLIENT_TEXT9, PL_CLIENT_TEXT10, PL_CO_COUNTRY_OF_RISK_ID, PL_CRED_RATE_CLICODE, PL_GLOBAL_ID, PL_CU_LOCAL_CURRENCY_ID, PL_PRIMARY_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN_BACKUP, PL_LEI, PL_ANGLICISED_NAME, PL_STATUS, PL_LEI_REQUEST_DATE, PL_LEI_ASSIGN_DATE, PL_LEI_CERTIFIED_DATE, PL_LEI_UPDATE_DATE, PL_LEI_EXPIRY_DATE) SELECT PLA_CU_BASE_CURRENCY_ID, PLA_SI_SYS_INST_ID, PLA_CO_COUNTRY_INCORP_ID, PLA_DTY_NETTING_DOC_TYPE_ID, PLA_TX_TAX_CATEGORY_TYPE_ID, PLA_CO_COUNTRY_RESID_ID, PLA_FULL_LEGAL_NAME, PLA_PARTY_LEGAL_CLICODE, PLA_HUMAN_SHORT_NAME, PLA_GUARANTOR_LEGAL_ID, PLA_PT_PARTY_TYPE_ID, PLA_MARKET_SECTOR, PLA_LEDGER_CODE, PLA_INT_EXT_FLAG, PLA_FINANCE_CLASSIFICATION1, PLA_FINANCE_CLASSIFICATION2, PLA_GROUP_CLASSIFICATION, PLA_GROUP_SECTOR, PLA_COLLATERALISED, PLA_NETTABLE, PLA_RESIDENT_FLAG, PLA_EQUITY_STOCK_CODE, PLA_DEPOT_POSITION, PLA_STOCK_MARKET_CAP, PLA_ACTIVE, PLA_INPUT_BY, :1, :2, CURRENT_TIMESTAMP, PLA_CLIENT_TEXT1, PLA_CLIENT_TEXT2, PLA_VALID_FROM, PLA_CLIENT_TEXT3, PLA_CLIENT_TEXT4, PLA_VALID_TO, PLA_CLIENT_TEXT5, PLA_CLIENT_TEXT6, :3, PLA_CLIENT_TEXT7, PLA_CLIENT_TEXT8, PLA_DELETE_TIME, PLA_CLIENT_TEXT9, PLA_CLIENT_TEXT10, PLA_CO_COUNTRY_OF_RISK_ID, PLA_CRED_RATE_CLICODE, PLA_GLOBAL_ID, PLA_CU_LOCAL_CURRENCY_ID, PLA_PRIMARY_ACCOUNT_MAN, PLA_LOCAL_ACCOUNT_MAN, PLA_LOCAL_ACCOUNT_MAN_BACKUP, PLA_LEI, PLA_ANGLICISED_NAME, PLA_STATUS, PLA_LEI_REQUEST_DATE, PLA_LEI_ASSIGN_DATE, PLA_LEI_CERTIFIED_DATE, PLA_LEI_UPDATE_DATE, PLA_LEI_EXPIRY_DATE FROM FR_AUTH_PARTY_LEGAL WHERE PLA_AUTH_ID = :4 with parameter: "
                                    + status + ", " + user.getUserName() + ", N, " + sourceTabId);

                            // The binds fill :1 to :4 as auth-by user, auth status, audit flag "N"
                            // and the auth id. get(0) throws if the insert returned no generated
                            // key.
                            BigDecimal pl_id = (BigDecimal) insertObjectWithRead(
                                    conn,
                                    prepareSQL("INSERT INTO FR_PARTY_LEGAL ( PL_CU_BASE_CURRENCY_ID, PL_SI_SYS_INST_ID, PL_CO_COUNTRY_INCORP_ID, PL_DTY_NETTING_DOC_TYPE_ID, PL_TX_TAX_CATEGORY_TYPE_ID, PL_CO_COUNTRY_RESID_ID, PL_FULL_LEGAL_NAME, PL_PARTY_LEGAL_CLICODE, PL_HUMAN_SHORT_NAME, PL_GUARANTOR_LEGAL_ID, PL_PT_PARTY_TYPE_ID, PL_MARKET_SECTOR, PL_LEDGER_CODE, PL_INT_EXT_FLAG, PL_FINANCE_CLASSIFICATION1, PL_FINANCE_CLASSIFICATION2, PL_GROUP_CLASSIFICATION, PL_GROUP_SECTOR, PL_COLLATERALISED, PL_NETTABLE, PL_RESIDENT_FLAG, PL_EQUITY_STOCK_CODE, PL_DEPOT_POSITION, PL_STOCK_MARKET_CAP, PL_ACTIVE, PL_INPUT_BY, PL_AUTH_BY, PL_AUTH_STATUS, PL_INPUT_TIME, PL_CLIENT_TEXT1, PL_CLIENT_TEXT2, PL_VALID_FROM, PL_CLIENT_TEXT3, PL_CLIENT_TEXT4, PL_VALID_TO, PL_CLIENT_TEXT5, PL_CLIENT_TEXT6, PL_AUD_UPD, PL_CLIENT_TEXT7, PL_CLIENT_TEXT8, PL_DELETE_TIME, PL_CLIENT_TEXT9, PL_CLIENT_TEXT10, PL_CO_COUNTRY_OF_RISK_ID, PL_CRED_RATE_CLICODE, PL_GLOBAL_ID, PL_CU_LOCAL_CURRENCY_ID, PL_PRIMARY_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN_BACKUP, PL_LEI, PL_ANGLICISED_NAME, PL_STATUS, PL_LEI_REQUEST_DATE, PL_LEI_ASSIGN_DATE, PL_LEI_CERTIFIED_DATE, PL_LEI_UPDATE_DATE, PL_LEI_EXPIRY_DATE) SELECT PLA_CU_BASE_CURRENCY_ID, PLA_SI_SYS_INST_ID, PLA_CO_COUNTRY_INCORP_ID, PLA_DTY_NETTING_DOC_TYPE_ID, PLA_TX_TAX_CATEGORY_TYPE_ID, PLA_CO_COUNTRY_RESID_ID, PLA_FULL_LEGAL_NAME, PLA_PARTY_LEGAL_CLICODE, PLA_HUMAN_SHORT_NAME, PLA_GUARANTOR_LEGAL_ID, PLA_PT_PARTY_TYPE_ID, PLA_MARKET_SECTOR, PLA_LEDGER_CODE, PLA_INT_EXT_FLAG, PLA_FINANCE_CLASSIFICATION1, PLA_FINANCE_CLASSIFICATION2, PLA_GROUP_CLASSIFICATION, PLA_GROUP_SECTOR, PLA_COLLATERALISED, PLA_NETTABLE, PLA_RESIDENT_FLAG, PLA_EQUITY_STOCK_CODE, PLA_DEPOT_POSITION, PLA_STOCK_MARKET_CAP, PLA_ACTIVE, PLA_INPUT_BY, :1, :2, CURRENT_TIMESTAMP, PLA_CLIENT_TEXT1, PLA_CLIENT_TEXT2, PLA_VALID_FROM, PLA_CLIENT_TEXT3, PLA_CLIENT_TEXT4, PLA_VALID_TO, PLA_CLIENT_TEXT5, PLA_CLIENT_TEXT6, :3, PLA_CLIENT_TEXT7, PLA_CLIENT_TEXT8, PLA_DELETE_TIME, PLA_CLIENT_TEXT9, PLA_CLIENT_TEXT10, PLA_CO_COUNTRY_OF_RISK_ID, PLA_CRED_RATE_CLICODE, PLA_GLOBAL_ID, PLA_CU_LOCAL_CURRENCY_ID, PLA_PRIMARY_ACCOUNT_MAN, PLA_LOCAL_ACCOUNT_MAN, PLA_LOCAL_ACCOUNT_MAN_BACKUP, PLA_LEI, PLA_ANGLICISED_NAME, PLA_STATUS, PLA_LEI_REQUEST_DATE, PLA_LEI_ASSIGN_DATE, PLA_LEI_CERTIFIED_DATE, PLA_LEI_UPDATE_DATE, PLA_LEI_EXPIRY_DATE FROM FR_AUTH_PARTY_LEGAL WHERE PLA_AUTH_ID = :4"),
                                    new Object[]{user.getUserName(), status, "N", sourceTabId}, new String[]{"PL_PARTY_LEGAL_ID"}).get(0);
                            logger.debug("updateStatuses authorise statement: call PR_PARTY_LEGAL_LOOKUP()");
                            saveObjects(conn, "call PR_PARTY_LEGAL_LOOKUP()", null);
                            logger.debug("updateStatuses authorise statement: INSERT INTO FR_ADDRESS ( AD_CI_CITY_ID, AD_BD_BANK_ID, AD_PBU_PARTY_BUSINESS_ID, AD_PL_PARTY_LEGAL_ID, AD_ADDRESS_CLICODE, AD_AT_ADDRESS_TYPE_ID, AD_ADDRESS_LINE1, AD_ADDRESS_LINE2, AD_ADDRESS_LINE3, AD_ADDRESS_LINE4, AD_ADDRESS_LINE5, AD_POSTCODE, AD_MAIN_PHONE, AD_MAIN_FAX, AD_MAIN_EMAIL, AD_WWW_URL, AD_NOTES_TEXT, AD_ACTIVE, AD_INPUT_BY, AD_AUTH_BY, AD_AUTH_STATUS, AD_INPUT_TIME, AD_VALID_FROM, AD_VALID_TO, AD_DELETE_TIME, AD_AUD_UPD) SELECT ADA_CI_CITY_ID, :1, :2, :3, ADA_ADDRESS_CLICODE, ADA_AT_ADDRESS_TYPE_ID, ADA_ADDRESS_LINE1, ADA_ADDRESS_LINE2, ADA_ADDRESS_LINE3, ADA_ADDRESS_LINE4, ADA_ADDRESS_LINE5, ADA_POSTCODE, ADA_MAIN_PHONE, ADA_MAIN_FAX, ADA_MAIN_EMAIL, ADA_WWW_URL, ADA_NOTES_TEXT, ADA_ACTIVE, ADA_INPUT_BY, :4, :5, CURRENT_TIMESTAMP, ADA_VALID_FROM, ADA_VALID_TO, ADA_DELETE_TIME, :6 FROM FR_AUTH_ADDRESS WHERE ADA_PARENT_AUTH_ID = :7 with parameter: null, null, " + getLongString(pl_id) + ", " + user.getUserName() + ", " + status + ", N, " + sourceTabId);
                            // Bank and business ids are bound as null, and every auth address
                            // under this parent auth id is linked to the new party id.
                            saveObject(conn, prepareSQL("INSERT INTO FR_ADDRESS ( AD_CI_CITY_ID, AD_BD_BANK_ID, AD_PBU_PARTY_BUSINESS_ID, AD_PL_PARTY_LEGAL_ID, AD_ADDRESS_CLICODE, AD_AT_ADDRESS_TYPE_ID, AD_ADDRESS_LINE1, AD_ADDRESS_LINE2, AD_ADDRESS_LINE3, AD_ADDRESS_LINE4, AD_ADDRESS_LINE5, AD_POSTCODE, AD_MAIN_PHONE, AD_MAIN_FAX, AD_MAIN_EMAIL, AD_WWW_URL, AD_NOTES_TEXT, AD_ACTIVE, AD_INPUT_BY, AD_AUTH_BY, AD_AUTH_STATUS, AD_INPUT_TIME, AD_VALID_FROM, AD_VALID_TO, AD_DELETE_TIME, AD_AUD_UPD) SELECT ADA_CI_CITY_ID, :1, :2, :3, ADA_ADDRESS_CLICODE, ADA_AT_ADDRESS_TYPE_ID, ADA_ADDRESS_LINE1, ADA_ADDRESS_LINE2, ADA_ADDRESS_LINE3, ADA_ADDRESS_LINE4, ADA_ADDRESS_LINE5, ADA_POSTCODE, ADA_MAIN_PHONE, ADA_MAIN_FAX, ADA_MAIN_EMAIL, ADA_WWW_URL, ADA_NOTES_TEXT, ADA_ACTIVE, ADA_INPUT_BY, :4, :5, CURRENT_TIMESTAMP, ADA_VALID_FROM, ADA_VALID_TO, ADA_DELETE_TIME, :6 FROM FR_AUTH_ADDRESS WHERE ADA_PARENT_AUTH_ID = :7"), new Object[]{null, null,
                                    pl_id, user.getUserName(), status, "N", sourceTabId});
                        } else if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PRODUCT_PART_GROUP")) {

                            // delete the old product part group and its parts set
                            deleteOldProductPartGroup(conn, status, user.getUserName(), sourceTabId);

                            // update the product part group and its parts set
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                // ROWNUM numbers the joined rows 1..n. The group row is inserted
                                // only on row 1, and only when the LEFT JOIN to the live table
                                // found no existing group. A part-set row is inserted for every
                                // joined row that has a part. Example: a group with 3 parts yields
                                // rows 1..3, so one group insert and 3 set inserts. A group with
                                // no parts yields one row with a null part, so only the group is
                                // inserted.
                                sql = "INSERT ALL WHEN (NO = 1 AND PPG_PRODUCT_PART_GROUP_ID IS NULL) THEN INTO FR_PRODUCT_PART_GROUP ( PPG_PRODUCT_PART_GROUP_ID, PPG_PRODUCT_PART_GROUP_CODE, PPG_PRODUCT_PART_GROUP_NAME, PPG_AUTH_STATUS, PPG_AUTH_BY, PPG_ACTIVE, PPG_ACTION, PPG_DELETE_TIME, PPG_INPUT_BY, PPG_INPUT_TIME, PPG_VALID_FROM, PPG_VALID_TO ) VALUES ( PPGA_PRODUCT_PART_GROUP_ID, PPGA_PRODUCT_PART_GROUP_CODE, PPGA_PRODUCT_PART_GROUP_NAME, :1, :2, PPGA_ACTIVE, PPGA_ACTION, PPGA_DELETE_TIME, PPGA_INPUT_BY, PPGA_INPUT_TIME, PPGA_VALID_FROM, PPGA_VALID_TO ) WHEN (NO >= 1 AND PPSA_PPG_PRODUCT_PART_GROUP_ID IS NOT NULL) THEN INTO FR_PRODUCT_PART_SET ( PPS_PPG_PRODUCT_PART_GROUP_ID, PPS_PP_PRODUCT_PART_ID, PPS_ACTIVE, PPS_AUTH_STATUS, PPS_AUTH_BY, PPS_DELETE_TIME, PPS_INPUT_BY, PPS_INPUT_TIME, PPS_VALID_FROM, PPS_VALID_TO ) VALUES ( PPSA_PPG_PRODUCT_PART_GROUP_ID, PPSA_PP_PRODUCT_PART_ID, PPSA_ACTIVE, :3, :4, PPSA_DELETE_TIME, PPSA_INPUT_BY, PPSA_INPUT_TIME, PPSA_VALID_FROM, PPSA_VALID_TO ) SELECT PPSA_PPG_PRODUCT_PART_GROUP_ID, PPSA_PP_PRODUCT_PART_ID, PPSA_ACTIVE, PPSA_AUTH_BY, PPSA_AUTH_STATUS, PPSA_DELETE_TIME, PPSA_INPUT_BY, PPSA_INPUT_TIME, PPSA_VALID_FROM, PPSA_VALID_TO, PPGA_PRODUCT_PART_GROUP_ID, PPGA_PRODUCT_PART_GROUP_CODE, PPGA_PRODUCT_PART_GROUP_NAME, PPGA_ACTIVE, PPGA_ACTION, PPGA_AUTH_BY, PPGA_AUTH_STATUS, PPGA_DELETE_TIME, PPGA_INPUT_BY, PPGA_INPUT_TIME, PPGA_VALID_FROM, PPGA_VALID_TO, PPG_PRODUCT_PART_GROUP_ID, ROWNUM NO FROM FR_AUTH_PRODUCT_PART_GROUP LEFT JOIN FR_AUTH_PRODUCT_PART_SET ON PPGA_PRODUCT_PART_GROUP_ID = PPSA_PPG_PRODUCT_PART_GROUP_ID AND PPGA_AUTH_ID = PPSA_PPGA_AUTH_ID LEFT JOIN FR_PRODUCT_PART_GROUP ON PPGA_PRODUCT_PART_GROUP_ID = PPG_PRODUCT_PART_GROUP_ID WHERE PPGA_AUTH_ID = :5 ";

                                logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + status + ", " + user.getUserName() + ", " + sourceTabId);

                                saveObject(conn, sql, new Object[]{status, user.getUserName(), status, user.getUserName(), sourceTabId});
                            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                // The Teradata form uses named placeholders that are replaced as
                                // text, not bound. The group is inserted only for action 'I', and
                                // at most once (TOP 1). The two statements are separated by ';'
                                // and run together through saveObjects.
                                sql = "INSERT INTO FR_PRODUCT_PART_GROUP ( PPG_PRODUCT_PART_GROUP_ID, PPG_PRODUCT_PART_GROUP_CODE, PPG_PRODUCT_PART_GROUP_NAME, PPG_AUTH_STATUS, PPG_AUTH_BY, PPG_ACTIVE, PPG_ACTION, PPG_DELETE_TIME, PPG_INPUT_BY, PPG_INPUT_TIME, PPG_VALID_FROM, PPG_VALID_TO ) SELECT TOP 1 PPGA_PRODUCT_PART_GROUP_ID, PPGA_PRODUCT_PART_GROUP_CODE, PPGA_PRODUCT_PART_GROUP_NAME,  :auth_status,  :auth_by, PPGA_ACTIVE, PPGA_ACTION, PPGA_DELETE_TIME, PPGA_INPUT_BY, current_timestamp, PPGA_VALID_FROM, PPGA_VALID_TO FROM FR_AUTH_PRODUCT_PART_GROUP LEFT JOIN FR_PRODUCT_PART_GROUP ON PPGA_PRODUCT_PART_GROUP_ID = PPG_PRODUCT_PART_GROUP_ID WHERE PPGA_AUTH_ID = :auth_id  AND PPGA_ACTION = 'I' ;  \nINSERT INTO FR_PRODUCT_PART_SET ( PPS_PPG_PRODUCT_PART_GROUP_ID, PPS_PP_PRODUCT_PART_ID, PPS_ACTIVE, PPS_ACTION, PPS_AUTH_BY, PPS_AUTH_STATUS, PPS_DELETE_TIME, PPS_INPUT_BY, PPS_INPUT_TIME, PPS_VALID_FROM, PPS_VALID_TO ) SELECT PPSA_PPG_PRODUCT_PART_GROUP_ID, PPSA_PP_PRODUCT_PART_ID, PPSA_ACTIVE, PPSA_ACTION,  :auth_by,  :auth_status, PPSA_DELETE_TIME, PPSA_INPUT_BY, current_timestamp, PPSA_VALID_FROM, PPSA_VALID_TO FROM FR_AUTH_PRODUCT_PART_GROUP LEFT JOIN FR_AUTH_PRODUCT_PART_SET ON PPGA_PRODUCT_PART_GROUP_ID = PPSA_PPG_PRODUCT_PART_GROUP_ID AND PPGA_AUTH_ID = PPSA_PPGA_AUTH_ID WHERE PPGA_AUTH_ID = :auth_id AND PPSA_PPG_PRODUCT_PART_GROUP_ID IS NOT NULL ; ";

                                logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + status + ", " + user.getUserName() + ", " + sourceTabId);

                                String tmpSQL = sql;

                                // quotes in the status and user name are doubled to keep the SQL literals intact
                                tmpSQL = tmpSQL.replace(":auth_status", toSqlLiteral(status));
                                tmpSQL = tmpSQL.replace(":auth_by", toSqlLiteral(user.getUserName()));
                                // The auth id is substituted unquoted. It is the text form of the
                                // numeric row id read at the start of this row.
                                tmpSQL = tmpSQL.replace(":auth_id", sourceTabId);

                                saveObjects(conn, tmpSQL, null);
                            }

                        } else if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ADJUSTMENT_GROUP") && !r.get("SAC_ACTION_TYPE").equals("D")) {

                            // A "D" action on an adjustment group does not enter this branch. It
                            // falls through to the generic statement at the end of the chain.
                            if (r.get("SAC_ACTION_TYPE").equals("I")) {

                                // insert into the adjustments group table
                                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                    sql = "BEGIN INSERT INTO FR_ADJUSTMENT_GROUP (ADG_GROUP_ID,ADG_GROUP_TYPE,ADG_GROUP_DESC,ADG_TARGET_TABLE,ADG_VALID_FROM,ADG_VALID_TO,ADG_FLAT_HIER_FLAG,ADG_ACTIVE,ADG_INPUT_BY,ADG_INPUT_TIME,ADG_DELETE_TIME,ADG_AUTH_BY,ADG_AUTH_STATUS,ADG_AUTH_TIME,ADG_TT_PRIMARY_KEY_COLUMN) SELECT :1,ADGA_GROUP_TYPE,ADGA_GROUP_DESC,ADGA_TARGET_TABLE,ADGA_VALID_FROM,ADGA_VALID_TO,ADGA_FLAT_HIER_FLAG,ADGA_ACTIVE,ADGA_INPUT_BY,ADGA_INPUT_TIME,ADGA_DELETE_TIME,:2,:3,SYSDATE,ADGA_TT_PRIMARY_KEY_COLUMN FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :4; INSERT INTO FR_ADJUSTMENT_GROUP_COL (ADGC_GROUP_ID,ADGC_COL_NAME,ADGC_COL_DATA_TYPE,ADGC_COL_OPTIONALITY,ADGC_COL_LABEL,ADGC_COL_LENGTH,ADGC_COL_PRECISION,ADGC_COL_DEFAULT,ADGC_COL_COMMENT,ADGC_IS_FILTER) SELECT :5,ADGCA_COL_NAME,ADGCA_COL_DATA_TYPE,ADGCA_COL_OPTIONALITY,ADGCA_COL_LABEL,ADGCA_COL_LENGTH,ADGCA_COL_PRECISION,ADGCA_COL_DEFAULT,ADGCA_COL_COMMENT,ADGCA_IS_FILTER FROM  FR_AUTH_ADJUSTMENT_GROUP_COL WHERE ADGCA_ADGA_AUTH_ID = :6; END;";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + newId + ", " + user.getUserName() + ", " + status + ", " + sourceTabId + ", " + newId + ", " + sourceTabId);

                                    // newId is bound twice, once as the group id and once as the
                                    // id its columns are attached to.
                                    saveObject(conn, sql, new Object[]{newId, user.getUserName(), status, sourceTabId, newId, sourceTabId});
                                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                    sql = "INSERT INTO FR_ADJUSTMENT_GROUP (ADG_GROUP_ID,ADG_GROUP_TYPE,ADG_GROUP_DESC,ADG_TARGET_TABLE,ADG_VALID_FROM,ADG_VALID_TO,ADG_FLAT_HIER_FLAG,ADG_ACTIVE,ADG_INPUT_BY,ADG_INPUT_TIME,ADG_DELETE_TIME,ADG_AUTH_BY,ADG_AUTH_STATUS,ADG_AUTH_TIME,ADG_TT_PRIMARY_KEY_COLUMN) SELECT null,ADGA_GROUP_TYPE,ADGA_GROUP_DESC,ADGA_TARGET_TABLE,ADGA_VALID_FROM,ADGA_VALID_TO,ADGA_FLAT_HIER_FLAG,ADGA_ACTIVE,ADGA_INPUT_BY,ADGA_INPUT_TIME,ADGA_DELETE_TIME,:1,:2,current_timestamp,ADGA_TT_PRIMARY_KEY_COLUMN FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :3 ";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + user.getUserName() + ", " + status + ", " + sourceTabId);

                                    // Teradata leaves the id column null and reads the generated
                                    // ADG_GROUP_ID back, so the column rows can be attached to it.
                                    List<Object> adjustmentGroupIdList = insertObjectWithRead(
                                            conn, prepareSQL(sql), new Object[]{user.getUserName(), status, sourceTabId}, new String[]{"ADG_GROUP_ID"});

                                    String adjustmentGroupId = ObjectFormatter.getBigDecimal(adjustmentGroupIdList).get(0).toString();

                                    sql = "INSERT INTO FR_ADJUSTMENT_GROUP_COL (ADGC_GROUP_ID,ADGC_COL_NAME,ADGC_COL_DATA_TYPE,ADGC_COL_OPTIONALITY,ADGC_COL_LABEL,ADGC_COL_LENGTH,ADGC_COL_PRECISION,ADGC_COL_DEFAULT,ADGC_COL_COMMENT,ADGC_IS_FILTER) SELECT :1,ADGCA_COL_NAME,ADGCA_COL_DATA_TYPE,ADGCA_COL_OPTIONALITY,ADGCA_COL_LABEL,ADGCA_COL_LENGTH,ADGCA_COL_PRECISION,ADGCA_COL_DEFAULT,ADGCA_COL_COMMENT,ADGCA_IS_FILTER FROM  FR_AUTH_ADJUSTMENT_GROUP_COL WHERE ADGCA_ADGA_AUTH_ID = :2";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + adjustmentGroupId + ", " + sourceTabId);

                                    saveObject(conn, prepareSQL(sql), new Object[]{adjustmentGroupId, sourceTabId});
                                }

                            } else { // UPDATE

                                // Existing column definitions are deleted first, then re-inserted
                                // from the auth copy, so columns removed in the change disappear.
                                deleteOldAdjustmentGroupCol(conn, sourceTabId);

                                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                    sql = "BEGIN UPDATE FR_ADJUSTMENT_GROUP SET (ADG_VALID_FROM,ADG_VALID_TO,ADG_INPUT_BY,ADG_INPUT_TIME,ADG_AUTH_BY,ADG_AUTH_STATUS,ADG_AUTH_TIME,ADG_ACTIVE) = (SELECT ADGA_VALID_FROM,ADGA_VALID_TO,ADGA_INPUT_BY,ADGA_INPUT_TIME,:1,:2,SYSDATE,ADGA_ACTIVE FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :3) WHERE ADG_GROUP_ID = (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :4); INSERT INTO FR_ADJUSTMENT_GROUP_COL (ADGC_GROUP_ID,ADGC_COL_NAME,ADGC_COL_DATA_TYPE,ADGC_COL_OPTIONALITY,ADGC_COL_LABEL,ADGC_COL_LENGTH,ADGC_COL_PRECISION,ADGC_COL_DEFAULT,ADGC_COL_COMMENT,ADGC_IS_FILTER) SELECT ADGCA_GROUP_ID,ADGCA_COL_NAME,ADGCA_COL_DATA_TYPE,ADGCA_COL_OPTIONALITY,ADGCA_COL_LABEL,ADGCA_COL_LENGTH,ADGCA_COL_PRECISION,ADGCA_COL_DEFAULT,ADGCA_COL_COMMENT,ADGCA_IS_FILTER FROM  FR_AUTH_ADJUSTMENT_GROUP_COL WHERE ADGCA_ADGA_AUTH_ID = :5; END;";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + user.getUserName() + ", " + status + ", " + sourceTabId + ", " + sourceTabId + ", " + sourceTabId);

                                    saveObject(conn, prepareSQL(sql), new Object[]{user.getUserName(), status, sourceTabId, sourceTabId, sourceTabId});
                                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                    // The bind order here differs from the Oracle form: auth id,
                                    // user, status, auth id, auth id.
                                    sql = "UPDATE FR_ADJUSTMENT_GROUP FROM (SELECT ADGA_VALID_FROM,ADGA_VALID_TO,ADGA_INPUT_BY,ADGA_INPUT_TIME,ADGA_ACTIVE FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :1) aag SET ADG_VALID_FROM = aag.ADGA_VALID_FROM,ADG_VALID_TO = aag.ADGA_VALID_TO,ADG_INPUT_BY = aag.ADGA_INPUT_BY,ADG_INPUT_TIME = aag.ADGA_INPUT_TIME,ADG_AUTH_BY = :2,ADG_AUTH_STATUS = :3,ADG_AUTH_TIME = current_timestamp,ADG_ACTIVE = aag.ADGA_ACTIVE WHERE ADG_GROUP_ID = (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :4); INSERT INTO FR_ADJUSTMENT_GROUP_COL (ADGC_GROUP_ID,ADGC_COL_NAME,ADGC_COL_DATA_TYPE,ADGC_COL_OPTIONALITY,ADGC_COL_LABEL,ADGC_COL_LENGTH,ADGC_COL_PRECISION,ADGC_COL_DEFAULT,ADGC_COL_COMMENT,ADGC_IS_FILTER) SELECT ADGCA_GROUP_ID,ADGCA_COL_NAME,ADGCA_COL_DATA_TYPE,ADGCA_COL_OPTIONALITY,ADGCA_COL_LABEL,ADGCA_COL_LENGTH,ADGCA_COL_PRECISION,ADGCA_COL_DEFAULT,ADGCA_COL_COMMENT,ADGCA_IS_FILTER FROM  FR_AUTH_ADJUSTMENT_GROUP_COL WHERE ADGCA_ADGA_AUTH_ID = :5";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + sourceTabId + ", " + user.getUserName() + ", " + status + ", " + sourceTabId + ", " + sourceTabId);

                                    saveObjects(conn, prepareSQL(sql), new Object[]{sourceTabId, user.getUserName(), status, sourceTabId, sourceTabId});
                                }
                            } // else
                        } // else if
                        else if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ADJUSTMENT_TYPE") && !r.get("SAC_ACTION_TYPE").equals("D")) { // insert and update only
                            if (r.get("SAC_ACTION_TYPE").equals("I")) {

                                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                    sql = "BEGIN INSERT INTO FR_ADJUSTMENT_TYPE (ADT_TYPE_ID,ADT_TYPE_CODE,ADT_GROUP_ID,ADT_TYPE_DESC,ADT_VALID_FROM,ADT_VALID_TO,ADT_DOC_ATTACH_FLAG,ADT_DOC_ATTACH_GRANULARITY,ADT_DOC_ATTACH_COLUMN,ADT_AUTO_ESCAL_PERIOD,ADT_AUTO_ESCAL_FLAG,ADT_AMOUNT_COLUMN,ADT_CURRENCY_COLUMN,ADT_ACTIVE,ADT_INPUT_BY,ADT_INPUT_TIME,ADT_DELETE_TIME,ADT_AUTH_BY,ADT_AUTH_STATUS,ADT_AUTH_TIME) SELECT :1,ADTA_TYPE_CODE,ADTA_GROUP_ID,ADTA_TYPE_DESC,ADTA_VALID_FROM,ADTA_VALID_TO,ADTA_DOC_ATTACH_FLAG,ADTA_DOC_ATTACH_GRANULARITY,ADTA_DOC_ATTACH_COLUMN,ADTA_AUTO_ESCAL_PERIOD,ADTA_AUTO_ESCAL_FLAG,ADTA_AMOUNT_COLUMN,ADTA_CURRENCY_COLUMN,ADTA_ACTIVE,ADTA_INPUT_BY,ADTA_INPUT_TIME,ADTA_DELETE_TIME,:2,:3,SYSDATE FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :4; INSERT INTO FR_ADJUSTMENT_TYPE_COL (ADTC_TYPE_ID,ADTC_COL_NAME,ADTC_COL_LABEL,ADTC_COL_OPTIONALITY,ADTC_COL_HELP_TXT,ADTC_COL_FORMAT,ADTC_COL_LENGTH,ADTC_COL_PRECISION,ADTC_COL_DEFAULT_VALUE,ADTC_PICK_LIST_ID,ADTC_VALUE_LIST,ADTC_CONSTANT_VALUE,ADCT_VALUE_CASE,ADTC_ORDER) SELECT :5,ADTCA_COL_NAME,ADTCA_COL_LABEL,ADTCA_COL_OPTIONALITY,ADTCA_COL_HELP_TXT,ADTCA_COL_FORMAT,ADTCA_COL_LENGTH,ADTCA_COL_PRECISION,ADTCA_COL_DEFAULT_VALUE,ADTCA_PICK_LIST_ID,ADTCA_VALUE_LIST,ADTCA_CONSTANT_VALUE,ADCTA_VALUE_CASE,ADTCA_ORDER FROM  FR_AUTH_ADJUSTMENT_TYPE_COL WHERE ADTCA_ADTA_AUTH_ID = :6; END;";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + newId + ", " + user.getUserName() + ", " + status + ", " + sourceTabId + ", " + newId + ", " + sourceTabId);

                                    saveObject(conn, "INSERT INTO FR_ADJUSTMENT_TYPE (ADT_TYPE_ID,ADT_TYPE_CODE,ADT_GROUP_ID,ADT_TYPE_DESC,ADT_VALID_FROM,ADT_VALID_TO,ADT_DOC_ATTACH_FLAG,ADT_DOC_ATTACH_GRANULARITY,ADT_DOC_ATTACH_COLUMN,ADT_AUTO_ESCAL_PERIOD,ADT_AUTO_ESCAL_FLAG,ADT_AMOUNT_COLUMN,ADT_CURRENCY_COLUMN,ADT_ACTIVE,ADT_INPUT_BY,ADT_INPUT_TIME,ADT_DELETE_TIME,ADT_AUTH_BY,ADT_AUTH_STATUS,ADT_AUTH_TIME) SELECT null,ADTA_TYPE_CODE,ADTA_GROUP_ID,ADTA_TYPE_DESC,ADTA_VALID_FROM,ADTA_VALID_TO,ADTA_DOC_ATTACH_FLAG,ADTA_DOC_ATTACH_GRANULARITY,ADTA_DOC_ATTACH_COLUMN,ADTA_AUTO_ESCAL_PERIOD,ADTA_AUTO_ESCAL_FLAG,ADTA_AMOUNT_COLUMN,ADTA_CURRENCY_COLUMN,ADTA_ACTIVE,ADTA_INPUT_BY,ADTA_INPUT_TIME,ADTA_DELETE_TIME,:1,:2,current_timestamp FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :3 ",
                                            new Object[]{newId, user.getUserName(), status, sourceTabId, newId, sourceTabId});
                                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                    sql = "INSERT INTO FR_ADJUSTMENT_TYPE (ADT_TYPE_ID,ADT_TYPE_CODE,ADT_GROUP_ID,ADT_TYPE_DESC,ADT_VALID_FROM,ADT_VALID_TO,ADT_DOC_ATTACH_FLAG,ADT_DOC_ATTACH_GRANULARITY,ADT_DOC_ATTACH_COLUMN,ADT_AUTO_ESCAL_PERIOD,ADT_AUTO_ESCAL_FLAG,ADT_AMOUNT_COLUMN,ADT_CURRENCY_COLUMN,ADT_ACTIVE,ADT_INPUT_BY,ADT_INPUT_TIME,ADT_DELETE_TIME,ADT_AUTH_BY,ADT_AUTH_STATUS,ADT_AUTH_TIME) SELECT null,ADTA_TYPE_CODE,ADTA_GROUP_ID,ADTA_TYPE_DESC,ADTA_VALID_FROM,ADTA_VALID_TO,ADTA_DOC_ATTACH_FLAG,ADTA_DOC_ATTACH_GRANULARITY,ADTA_DOC_ATTACH_COLUMN,ADTA_AUTO_ESCAL_PERIOD,ADTA_AUTO_ESCAL_FLAG,ADTA_AMOUNT_COLUMN,ADTA_CURRENCY_COLUMN,ADTA_ACTIVE,ADTA_INPUT_BY,ADTA_INPUT_TIME,ADTA_DELETE_TIME,:1,:2,current_timestamp FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :3 ";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + user.getUserName() + ", " + status + ", " + sourceTabId);

                                    // The generated ADT_TYPE_ID is read back so the column rows
                                    // can be attached to the new type.
                                    List<Object> adjustmentTypeIdList = insertObjectWithRead(
                                            conn, prepareSQL(sql), new Object[]{user.getUserName(), status, sourceTabId}, new String[]{"ADT_TYPE_ID"});

                                    String adjustmentTypeId = ObjectFormatter.getBigDecimal(adjustmentTypeIdList).get(0).toString();

                                    sql = "INSERT INTO FR_ADJUSTMENT_TYPE_COL (ADTC_TYPE_ID,ADTC_COL_NAME,ADTC_COL_LABEL,ADTC_COL_OPTIONALITY,ADTC_COL_HELP_TXT,ADTC_COL_FORMAT,ADTC_COL_LENGTH,ADTC_COL_PRECISION,ADTC_COL_DEFAULT_VALUE,ADTC_PICK_LIST_ID,ADTC_VALUE_LIST,ADTC_CONSTANT_VALUE,ADCT_VALUE_CASE,ADTC_ORDER) SELECT :1,ADTCA_COL_NAME,ADTCA_COL_LABEL,ADTCA_COL_OPTIONALITY,ADTCA_COL_HELP_TXT,ADTCA_COL_FORMAT,ADTCA_COL_LENGTH,ADTCA_COL_PRECISION,ADTCA_COL_DEFAULT_VALUE,ADTCA_PICK_LIST_ID,ADTCA_VALUE_LIST,ADTCA_CONSTANT_VALUE,ADCTA_VALUE_CASE,ADTCA_ORDER FROM  FR_AUTH_ADJUSTMENT_TYPE_COL WHERE ADTCA_ADTA_AUTH_ID = :2";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + adjustmentTypeId + ", " + sourceTabId);

                                    saveObject(conn, prepareSQL(sql), new Object[]{adjustmentTypeId, sourceTabId});
                                }
                            } // if i
                            else { // UPDATE

                                // Existing type columns are deleted first, then re-inserted from
                                // the auth copy.
                                deleteOldAdjustmentTypeCol(conn, sourceTabId);

                                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                                    sql = "BEGIN UPDATE FR_ADJUSTMENT_TYPE SET (ADT_TYPE_DESC,ADT_VALID_FROM,ADT_VALID_TO,ADT_DOC_ATTACH_FLAG,ADT_DOC_ATTACH_GRANULARITY,ADT_DOC_ATTACH_COLUMN,ADT_AUTO_ESCAL_PERIOD,ADT_AUTO_ESCAL_FLAG,ADT_AMOUNT_COLUMN,ADT_CURRENCY_COLUMN,ADT_ACTIVE,ADT_INPUT_BY,ADT_INPUT_TIME,ADT_DELETE_TIME,ADT_AUTH_BY,ADT_AUTH_STATUS,ADT_AUTH_TIME) = (SELECT ADTA_TYPE_DESC,ADTA_VALID_FROM,ADTA_VALID_TO,ADTA_DOC_ATTACH_FLAG,ADTA_DOC_ATTACH_GRANULARITY,ADTA_DOC_ATTACH_COLUMN,ADTA_AUTO_ESCAL_PERIOD,ADTA_AUTO_ESCAL_FLAG,ADTA_AMOUNT_COLUMN,ADTA_CURRENCY_COLUMN,ADTA_ACTIVE,ADTA_INPUT_BY,ADTA_INPUT_TIME,ADTA_DELETE_TIME,:1,:2,SYSDATE FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :3) WHERE ADT_TYPE_ID = (SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :4); INSERT INTO FR_ADJUSTMENT_TYPE_COL (ADTC_TYPE_ID,ADTC_COL_NAME,ADTC_COL_LABEL,ADTC_COL_OPTIONALITY,ADTC_COL_HELP_TXT,ADTC_COL_FORMAT,ADTC_COL_LENGTH,ADTC_COL_PRECISION,ADTC_COL_DEFAULT_VALUE,ADTC_PICK_LIST_ID,ADTC_VALUE_LIST,ADTC_CONSTANT_VALUE,ADCT_VALUE_CASE,ADTC_ORDER) SELECT ADTCA_TYPE_ID,ADTCA_COL_NAME,ADTCA_COL_LABEL,ADTCA_COL_OPTIONALITY,ADTCA_COL_HELP_TXT,ADTCA_COL_FORMAT,ADTCA_COL_LENGTH,ADTCA_COL_PRECISION,ADTCA_COL_DEFAULT_VALUE,ADTCA_PICK_LIST_ID,ADTCA_VALUE_LIST,ADTCA_CONSTANT_VALUE,ADCTA_VALUE_CASE,ADTCA_ORDER FROM  FR_AUTH_ADJUSTMENT_TYPE_COL WHERE ADTCA_ADTA_AUTH_ID = :5; END;";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + user.getUserName() + ", " + status + ", " + sourceTabId + ", " + sourceTabId + ", " + sourceTabId);

                                    saveObject(conn, sql, new Object[]{user.getUserName(), status, sourceTabId, sourceTabId, sourceTabId});
                                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                                    sql = "UPDATE FR_ADJUSTMENT_TYPE FROM (SELECT ADTA_TYPE_DESC,ADTA_VALID_FROM,ADTA_VALID_TO,ADTA_DOC_ATTACH_FLAG,ADTA_DOC_ATTACH_GRANULARITY,ADTA_DOC_ATTACH_COLUMN,ADTA_AUTO_ESCAL_PERIOD,ADTA_AUTO_ESCAL_FLAG,ADTA_AMOUNT_COLUMN,ADTA_CURRENCY_COLUMN,ADTA_ACTIVE,ADTA_INPUT_BY,ADTA_INPUT_TIME,ADTA_DELETE_TIME FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :1) aat SET ADT_TYPE_DESC = aat.ADTA_TYPE_DESC,ADT_VALID_FROM = aat.ADTA_VALID_FROM,ADT_VALID_TO = aat.ADTA_VALID_TO,ADT_DOC_ATTACH_FLAG = aat.ADTA_DOC_ATTACH_FLAG,ADT_DOC_ATTACH_GRANULARITY = aat.ADTA_DOC_ATTACH_GRANULARITY,ADT_DOC_ATTACH_COLUMN = aat.ADTA_DOC_ATTACH_COLUMN,ADT_AUTO_ESCAL_PERIOD = aat.ADTA_AUTO_ESCAL_PERIOD,ADT_AUTO_ESCAL_FLAG = aat.ADTA_AUTO_ESCAL_FLAG,ADT_AMOUNT_COLUMN = aat.ADTA_AMOUNT_COLUMN,ADT_CURRENCY_COLUMN = aat.ADTA_CURRENCY_COLUMN,ADT_ACTIVE = aat.ADTA_ACTIVE,ADT_INPUT_BY = aat.ADTA_INPUT_BY,ADT_INPUT_TIME = aat.ADTA_INPUT_TIME,ADT_DELETE_TIME = aat.ADTA_DELETE_TIME,ADT_AUTH_BY = :2,ADT_AUTH_STATUS= :3,ADT_AUTH_TIME = current_timestamp WHERE ADT_TYPE_ID = (SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :4); INSERT INTO FR_ADJUSTMENT_TYPE_COL (ADTC_TYPE_ID,ADTC_COL_NAME,ADTC_COL_LABEL,ADTC_COL_OPTIONALITY,ADTC_COL_HELP_TXT,ADTC_COL_FORMAT,ADTC_COL_LENGTH,ADTC_COL_PRECISION,ADTC_COL_DEFAULT_VALUE,ADTC_PICK_LIST_ID,ADTC_VALUE_LIST,ADTC_CONSTANT_VALUE,ADCT_VALUE_CASE,ADTC_ORDER) SELECT ADTCA_TYPE_ID,ADTCA_COL_NAME,ADTCA_COL_LABEL,ADTCA_COL_OPTIONALITY,ADTCA_COL_HELP_TXT,ADTCA_COL_FORMAT,ADTCA_COL_LENGTH,ADTCA_COL_PRECISION,ADTCA_COL_DEFAULT_VALUE,ADTCA_PICK_LIST_ID,ADTCA_VALUE_LIST,ADTCA_CONSTANT_VALUE,ADCTA_VALUE_CASE,ADTCA_ORDER FROM  FR_AUTH_ADJUSTMENT_TYPE_COL WHERE ADTCA_ADTA_AUTH_ID = :5";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + sourceTabId + ", " + user.getUserName() + ", " + status + ", " + sourceTabId + ", " + sourceTabId);

                                    // The binds follow the same order as the Teradata group
                                    // update: auth id, user, status, auth id, auth id.
                                    saveObjects(conn, prepareSQL(sql), new Object[]{sourceTabId, user.getUserName(), status, sourceTabId, sourceTabId});

                                }
                            } // else
                        } // if
                        else if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_CONTRACT")) {
                            // A false result leaves the for loop for this change id without a
                            // commit, a rollback or a control-table update for this row, and
                            // allFailed is not changed by it.
                            if (!authoriseContract(conn, r, user)) {
                                break;
                            }
                        } else if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ENGINE_FILTER_SET")) {
                            if (r.get("SAC_ACTION_TYPE").equals("D")) {
                                // A delete is applied as an update of the live set: the active
                                // flag, delete time and valid-to come from the auth row, and the
                                // audit flag is set to 'N'.
                                sql = "UPDATE FR_ENGINE_FILTER_SET FROM FR_AUTH_ENGINE_FILTER_SET SET EFS_ACTIVE = EFSA_ACTIVE, EFS_AUTH_STATUS = :auth_status, EFS_AUTH_BY = :auth_by, EFS_DELETE_TIME = EFSA_DELETE_TIME, EFS_VALID_TO = EFSA_VALID_TO, EFS_AUD_UPD = 'N' WHERE EFSA_AUTH_ID = :auth_id AND EFS_FILTER_SET_ID  = EFSA_FILTER_SET_ID AND EFS_FILTER_SET_ID  = (SELECT EFSA_FILTER_SET_ID from FR_AUTH_ENGINE_FILTER_SET WHERE EFSA_AUTH_ID = :auth_id) ";

                                logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + status + ", " + user.getUserName() + ", " + sourceTabId);

                                String tmpFsdSQL = sql;
                                tmpFsdSQL = tmpFsdSQL.replace(":auth_status", toSqlLiteral(status));
                                tmpFsdSQL = tmpFsdSQL.replace(":auth_by", toSqlLiteral(user.getUserName()));
                                tmpFsdSQL = tmpFsdSQL.replace(":auth_id", sourceTabId);
                                saveObjects(conn, tmpFsdSQL, null);

                            } else {

                                deleteOldEngineFilterSet(conn, status, user.getUserName(), sourceTabId);

                                // This condition is true only for Teradata. On Oracle the old set
                                // is deleted and nothing further is written for this branch.
                                if (DatabaseDialectUtil.getDialect() != DatabaseDialect.ORACLE
                                        && DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

                                    String filterSetId = null;

                                    // insert the filter set and read back its new id
                                    if (r.get("SAC_ACTION_TYPE").equals("I")) {

                                        // TOP 1 together with the LEFT JOIN ... IS NULL filter
                                        // inserts at most one set row, and only when no live set
                                        // with that id exists yet.
                                        sql = "INSERT INTO FR_ENGINE_FILTER_SET ( EFS_FILTER_SET_ID, EFS_FILTER_SET_NAME, EFS_AUTH_STATUS, EFS_AUTH_BY, EFS_ACTIVE, EFS_DELETE_TIME, EFS_INPUT_BY, EFS_INPUT_TIME, EFS_VALID_FROM, EFS_VALID_TO ) SELECT TOP 1 EFSA_FILTER_SET_ID, EFSA_FILTER_SET_NAME,  :auth_status,  :auth_by, EFSA_ACTIVE, EFSA_DELETE_TIME, EFSA_INPUT_BY, EFSA_INPUT_TIME, EFSA_VALID_FROM, EFSA_VALID_TO FROM FR_AUTH_ENGINE_FILTER_SET LEFT JOIN FR_ENGINE_FILTER_SET ON EFSA_FILTER_SET_ID = EFS_FILTER_SET_ID WHERE EFSA_AUTH_ID = :auth_id  AND EFS_FILTER_SET_ID IS NULL ; ";

                                        logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + status + ", " + user.getUserName() + ", " + sourceTabId);

                                        String tmpFsSQL = sql;
                                        tmpFsSQL = tmpFsSQL.replace(":auth_status", toSqlLiteral(status));
                                        tmpFsSQL = tmpFsSQL.replace(":auth_by", toSqlLiteral(user.getUserName()));
                                        tmpFsSQL = tmpFsSQL.replace(":auth_id", sourceTabId);

                                        // The SQL already holds its literals, so there are no
                                        // binds. The generated EFS_FILTER_SET_ID is read back.
                                        List<Object> filterSetIdList = insertObjectWithRead(conn, tmpFsSQL, null,
                                                new String[]{"EFS_FILTER_SET_ID"});

                                        filterSetId = ObjectFormatter.getBigDecimal(filterSetIdList).get(0).toString();

                                    }

                                    // Cleared so text from the set insert is never carried into
                                    // the filter statements.
                                    sql = "";
                                    // insert or update the filters
                                    if (r.get("SAC_ACTION_TYPE").equals("I")) {

                                        sql = "INSERT INTO FR_ENGINE_FILTER ( EF_EFS_FILTER_SET_ID, EF_FILTER_ID, EF_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID, EF_FILTER_VALUE, EF_VALID_FROM, EF_VALID_TO, EF_ACTIVE, EF_DELETE_TIME, EF_AUTH_BY, EF_AUTH_STATUS, EF_INPUT_BY, EF_INPUT_TIME ) SELECT EFA_EFS_FILTER_SET_ID, EFA_FILTER_ID, EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME, :auth_by, :auth_status, EFA_INPUT_BY, EFA_INPUT_TIME FROM FR_AUTH_ENGINE_FILTER LEFT JOIN FR_AUTH_ENGINE_FILTER_SET ON EFSA_AUTH_ID = EFA_EFSA_AUTH_ID WHERE EFSA_AUTH_ID = :auth_id ;";

                                        // For an insert, the auth-side set id column is replaced
                                        // by the newly generated id as a quoted literal, so every
                                        // filter attaches to the new set. The replace hits every
                                        // occurrence of that column name in the text, and the
                                        // insert statement holds exactly one.
                                        sql = sql.replace("EFA_EFS_FILTER_SET_ID", "'" + filterSetId + "'");

                                    } else {
                                        // For an update, filters matching on (set id, filter id)
                                        // are overwritten first. The second statement then inserts
                                        // only the filters that have no live counterpart, using
                                        // NOT EXISTS. Both statements keep the auth-side set id.
                                        sql = "update fr_engine_filter from (SELECT EFA_EFS_FILTER_SET_ID, EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME, :auth_by as auth_by, :auth_status as auth_status, EFA_INPUT_BY, EFA_INPUT_TIME, EFA_FILTER_ID FROM FR_AUTH_ENGINE_FILTER WHERE EFA_EFSA_AUTH_ID  = :auth_id ) s1 set EF_EFS_FILTER_SET_ID = EFA_EFS_FILTER_SET_ID, EF_FILTER_NAME = EFA_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID = EFA_A_FILTER_ATTRIBUTE_ID, EF_FILTER_VALUE = EFA_FILTER_VALUE, EF_VALID_FROM = EFA_VALID_FROM, EF_VALID_TO = EFA_VALID_TO , EF_ACTIVE = EFA_ACTIVE, EF_DELETE_TIME = EFA_DELETE_TIME, EF_AUTH_BY = auth_by, EF_AUTH_STATUS = auth_status, EF_INPUT_BY = EFA_INPUT_BY, EF_INPUT_TIME = EFA_INPUT_TIME where \tEF_EFS_FILTER_SET_ID = \tEFA_EFS_FILTER_SET_ID and EF_FILTER_ID = EFA_FILTER_ID;  \nINSERT INTO FR_ENGINE_FILTER ( EF_EFS_FILTER_SET_ID, EF_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID, EF_FILTER_VALUE, EF_VALID_FROM, EF_VALID_TO, EF_ACTIVE, EF_DELETE_TIME, EF_AUTH_BY, EF_AUTH_STATUS, EF_INPUT_BY, EF_INPUT_TIME ) SELECT EFA_EFS_FILTER_SET_ID, EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME, :auth_by as auth_by, :auth_status as auth_status, EFA_INPUT_BY, EFA_INPUT_TIME FROM FR_AUTH_ENGINE_FILTER WHERE EFA_EFSA_AUTH_ID = :auth_id and not exists (select EF_FILTER_ID from FR_ENGINE_FILTER where EF_FILTER_ID=EFA_FILTER_ID and EF_EFS_FILTER_SET_ID = EFA_EFS_FILTER_SET_ID);";
                                    }

                                    sql = sql.replace(":auth_status", toSqlLiteral(status));
                                    sql = sql.replace(":auth_by", toSqlLiteral(user.getUserName()));
                                    sql = sql.replace(":auth_id", sourceTabId);

                                    logger.debug("updateStatuses authorise statement: " + sql);
                                    saveObjects(conn, sql, null);

                                }

                            }

                        } else if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ENGINE_PARAMETER_SET")) {
                            if (r.get("SAC_ACTION_TYPE").equals("D")) {
                                // A delete is applied as an update of the live parameter set, in
                                // the same way as the filter-set delete above.
                                sql = "UPDATE FR_ENGINE_PARAMETER_SET FROM FR_AUTH_ENGINE_PARAMETER_SET SET EPS_ACTIVE = EPSA_ACTIVE, EPS_AUTH_STATUS = :auth_status, EPS_AUTH_BY = :auth_by, EPS_DELETE_TIME = EPSA_DELETE_TIME, EPS_VALID_TO = EPSA_VALID_TO, EPS_AUD_UPD = 'N' WHERE EPSA_AUTH_ID = :auth_id AND EPS_PARAMETER_SET_ID  = EPSA_PARAMETER_SET_ID AND EPS_PARAMETER_SET_ID  = (SELECT EPSA_PARAMETER_SET_ID from FR_AUTH_ENGINE_PARAMETER_SET WHERE EPSA_AUTH_ID = :auth_id) ";

                                logger.debug("updateStatuses authorise statement: " + sql + " with parameter: " + status + ", " + user.getUserName() + ", " + sourceTabId);

                                String tmpFsdSQL = sql;
                                tmpFsdSQL = tmpFsdSQL.replace(":auth_status", toSqlLiteral(status));
                                tmpFsdSQL = tmpFsdSQL.replace(":auth_by", toSqlLiteral(user.getUserName()));
                                tmpFsdSQL = tmpFsdSQL.replace(":auth_id", sourceTabId);
                                saveObjects(conn, tmpFsdSQL, null);
                            } else {

                                deleteOldEngineParameterSet(conn, status, user.getUserName(), sourceTabId);

                                // This condition is true only for Teradata. On Oracle only the
                                // delete above runs for this branch.
                                if (DatabaseDialectUtil.getDialect() != DatabaseDialect.ORACLE
                                        && DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

                                    String parameterSetId = null;

                                    // insert the parameter set and read back its new id
                                    if (r.get("SAC_ACTION_TYPE").equals("I")) {

                                        sql = "INSERT INTO FR_ENGINE_PARAMETER_SET ( EPS_PARAMETER_SET_ID, EPS_PARAMETER_SET_NAME, EPS_VALID_FROM, EPS_VALID_TO, EPS_ACTIVE, EPS_DELETE_TIME, EPS_AUTH_STATUS, EPS_AUTH_BY, EPS_INPUT_BY ) SELECT TOP 1 EPSA_PARAMETER_SET_ID, EPSA_PARAMETER_SET_NAME, EPSA_VALID_FROM, EPSA_VALID_TO, EPSA_ACTIVE, EPSA_DELETE_TIME,  :auth_status,  :auth_by, EPSA_INPUT_BY FROM FR_AUTH_ENGINE_PARAMETER_SET LEFT JOIN FR_ENGINE_PARAMETER_SET ON EPSA_PARAMETER_SET_ID = EPS_PARAMETER_SET_ID WHERE EPSA_AUTH_ID = :auth_id  AND EPS_PARAMETER_SET_ID IS NULL ; ";

                                        logger.debug("updateStatuses authorise statement: " + sql + " with parameter: "
                                                + status + ", " + user.getUserName() + ", " + sourceTabId);

                                        String tmpFsSQL = sql;
                                        tmpFsSQL = tmpFsSQL.replace(":auth_status", toSqlLiteral(status));
                                        tmpFsSQL = tmpFsSQL.replace(":auth_by", toSqlLiteral(user.getUserName()));
                                        tmpFsSQL = tmpFsSQL.replace(":auth_id", sourceTabId);

                                        // The generated EPS_PARAMETER_SET_ID is read back so the
                                        // parameters can be attached to the new set.
                                        List<Object> parameterSetIdList = insertObjectWithRead(conn, tmpFsSQL, null,
                                                new String[]{"EPS_PARAMETER_SET_ID"});

                                        parameterSetId = ObjectFormatter.getBigDecimal(parameterSetIdList).get(0)
                                                .toString();
                                    }

                                    // insert the parameters
                                    sql = "INSERT INTO FR_ENGINE_PARAMETER ( EP_EPS_PARAMETER_SET_ID, EP_EPT_PARAM_TYPE_ID, EP_PARAM_VALUE, EP_PARAM_VALUE_TYPE, EP_LOCKED, EP_INPUT_BY, EP_VALID_FROM, EP_VALID_TO, EP_ACTIVE, EP_DELETE_TIME, EP_AUTH_BY, EP_AUTH_STATUS, EP_INPUT_TIME ) SELECT EPA_EPS_PARAMETER_SET_ID, EPA_EPT_PARAM_TYPE_ID, EPA_PARAM_VALUE, EPA_PARAM_VALUE_TYPE, EPA_LOCKED, EPA_INPUT_BY, EPA_VALID_FROM, EPA_VALID_TO, EPA_ACTIVE, EPA_DELETE_TIME, :auth_by, :auth_status, EPA_INPUT_TIME FROM FR_AUTH_ENGINE_PARAMETER LEFT JOIN FR_AUTH_ENGINE_PARAMETER_SET ON EPSA_AUTH_ID = EPA_EPSA_AUTH_ID WHERE EPSA_AUTH_ID = :auth_id ;";

                                    // Only inserts swap in the generated set id. For an update the
                                    // parameters keep the set id stored on the auth rows.
                                    if (r.get("SAC_ACTION_TYPE").equals("I")) {
                                        sql = sql.replace("EPA_EPS_PARAMETER_SET_ID", "'" + parameterSetId + "'");
                                    }
                                    sql = sql.replace(":auth_status", toSqlLiteral(status));
                                    sql = sql.replace(":auth_by", toSqlLiteral(user.getUserName()));
                                    sql = sql.replace(":auth_id", sourceTabId);
                                    logger.debug("updateStatuses authorise statement: " + sql);
                                    saveObjects(conn, sql, null);

                                }

                            }

                        } else {
                            // Any table not handled above is written through a single statement
                            // built from the auth row.
                            logger.debug("updateStatuses about to call save object with newId = " + newId);

                            // prepare sql update statement
                            statement = AuthorisationSQLUtils.getAuthorisationsInsUpdDelSQLStatement(r, user, newId, "");

                            // insert into the main table
                            logger.debug("updateStatuses authorise statement: " + statement);
                            saveObject(conn, statement, null);

                            // update the account lookup for an inserted record
                            if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ACCOUNT_LOOKUP") && r.get("SAC_ACTION_TYPE").equals("I")) {
                                updateAuthAccLkp(conn, sourceTabId);
                            }

                            // initiate the absolute volume for GL accounts
                            if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_GL_ACCOUNT")) {
                                initiateAbsoluteVolumeForGLAccounts(conn);
                            }

                            // On Teradata, party-legal inserts were handled by the dedicated
                            // branch above, so this code sees only U and D there. On Oracle an
                            // insert also reaches this point but matches neither sub-branch.
                            if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_LEGAL")) {
                                if (r.get("SAC_ACTION_TYPE").equals("U")) {
                                    // Auth addresses with an id update the live row that matches
                                    // on both id and clicode. Auth rows flagged "D" get valid-to
                                    // and delete time set to now. Auth addresses without an id are
                                    // inserted as new rows. The eight binds are user, status, "N"
                                    // and the auth id, given once for each of the two statements.
                                    sql = "update FR_ADDRESS   from\t(SELECT ADA_ADDRESS_ID, ADA_CI_CITY_ID,ADA_BD_BANK_ID,ADA_PBU_PARTY_BUSINESS_ID,ADA_PL_PARTY_LEGAL_ID,\t\tADA_ADDRESS_CLICODE,ADA_AT_ADDRESS_TYPE_ID,ADA_ADDRESS_LINE1,ADA_ADDRESS_LINE2,\t\tADA_ADDRESS_LINE3,ADA_ADDRESS_LINE4,ADA_ADDRESS_LINE5,ADA_POSTCODE,ADA_MAIN_PHONE,\t\tADA_MAIN_FAX,ADA_MAIN_EMAIL,ADA_WWW_URL,ADA_NOTES_TEXT,ADA_ACTIVE,ADA_INPUT_BY,\t\t:1 as AUTH_BY,:2 as AUTH_STATUS,CURRENT_TIMESTAMP as INPUT_TIME,ADA_VALID_FROM,\t\t(CASE WHEN ADA_INS_UPD_DEL_FLAG = 'D' THEN CURRENT_TIMESTAMP ELSE ADA_VALID_TO END) AS VALID_TO,\t\t(CASE WHEN ADA_INS_UPD_DEL_FLAG = 'D' THEN CURRENT_TIMESTAMP ELSE ADA_DELETE_TIME END) AS DELETE_TIME,\t\t:3 as AUD_UPD  \t\tFROM FR_AUTH_ADDRESS   \t\tWHERE ADA_PARENT_AUTH_ID = :4 and ADA_ADDRESS_ID is not null) auth set \t\tAD_CI_CITY_ID = auth.ADA_CI_CITY_ID,   \t\tAD_BD_BANK_ID = auth.ADA_BD_BANK_ID,   \t\tAD_PBU_PARTY_BUSINESS_ID = auth.ADA_PBU_PARTY_BUSINESS_ID,   \t\tAD_PL_PARTY_LEGAL_ID  = auth.ADA_PL_PARTY_LEGAL_ID,   \t\tAD_AT_ADDRESS_TYPE_ID = auth.ADA_AT_ADDRESS_TYPE_ID,   \t\tAD_ADDRESS_LINE1 = auth.ADA_ADDRESS_LINE1,   \t\tAD_ADDRESS_LINE2 = auth.ADA_ADDRESS_LINE2,   \t\tAD_ADDRESS_LINE3 = auth.ADA_ADDRESS_LINE3,   \t\tAD_ADDRESS_LINE4 = auth.ADA_ADDRESS_LINE4,   \t\tAD_ADDRESS_LINE5 = auth.ADA_ADDRESS_LINE5,   \t\tAD_POSTCODE = auth.ADA_POSTCODE,   \t\tAD_MAIN_PHONE = auth.ADA_MAIN_PHONE,   \t\tAD_MAIN_FAX = auth.ADA_MAIN_FAX,   \t\tAD_MAIN_EMAIL = auth.ADA_MAIN_EMAIL,   \t\tAD_WWW_URL = auth.ADA_WWW_URL,   \t\tAD_NOTES_TEXT = auth.ADA_NOTES_TEXT,   \t\tAD_ACTIVE = auth.ADA_ACTIVE,   \t\tAD_INPUT_BY = auth.ADA_INPUT_BY,   \t\tAD_AUTH_BY = auth.AUTH_BY,   \t\tAD_AUTH_STATUS = auth.AUTH_STATUS,   \t\tAD_INPUT_TIME = auth.INPUT_TIME,   \t\tAD_VALID_FROM = auth.ADA_VALID_FROM,   \t\tAD_VALID_TO = auth.VALID_TO,   \t\tAD_DELETE_TIME = auth.DELETE_TIME,   \t\tAD_AUD_UPD = auth.AUD_UPD where AD_ADDRESS_ID = auth.ADA_ADDRESS_ID AND AD_ADDRESS_CLICODE = auth.ADA_ADDRESS_CLICODE; insert into fr_address ( \t\tAD_ADDRESS_CLICODE, \t\tAD_CI_CITY_ID,   \t\tAD_BD_BANK_ID,   \t\tAD_PBU_PARTY_BUSINESS_ID,   \t\tAD_PL_PARTY_LEGAL_ID,   \t\tAD_AT_ADDRESS_TYPE_ID,   \t\tAD_ADDRESS_LINE1,   \t\tAD_ADDRESS_LINE2,   \t\tAD_ADDRESS_LINE3,   \t\tAD_ADDRESS_LINE4,   \t\tAD_ADDRESS_LINE5,   \t\tAD_POSTCODE,   \t\tAD_MAIN_PHONE,   \t\tAD_MAIN_FAX,   \t\tAD_MAIN_EMAIL,   \t\tAD_WWW_URL,   \t\tAD_NOTES_TEXT,   \t\tAD_ACTIVE,   \t\tAD_INPUT_BY,   \t\tAD_AUTH_BY,   \t\tAD_AUTH_STATUS,   \t\tAD_INPUT_TIME,   \t\tAD_VALID_FROM,   \t\tAD_VALID_TO,   \t\tAD_DELETE_TIME,   \t\tAD_AUD_UPD \t\t) \t\tSELECT ADA_ADDRESS_CLICODE,ADA_CI_CITY_ID,ADA_BD_BANK_ID,ADA_PBU_PARTY_BUSINESS_ID,ADA_PL_PARTY_LEGAL_ID, \t\tADA_AT_ADDRESS_TYPE_ID,ADA_ADDRESS_LINE1,ADA_ADDRESS_LINE2,   \t\tADA_ADDRESS_LINE3,ADA_ADDRESS_LINE4,ADA_ADDRESS_LINE5,ADA_POSTCODE,ADA_MAIN_PHONE,   \t\tADA_MAIN_FAX,ADA_MAIN_EMAIL,ADA_WWW_URL,ADA_NOTES_TEXT,ADA_ACTIVE,ADA_INPUT_BY,   \t\t:5 as AUTH_BY,:6 as AUTH_STATUS,CURRENT_TIMESTAMP as INPUT_TIME,ADA_VALID_FROM,ADA_VALID_TO,ADA_DELETE_TIME,   \t\t:7 as AUD_UPD  \t\tFROM FR_AUTH_ADDRESS   \t\tWHERE ADA_PARENT_AUTH_ID = :8 \t\tand ADA_ADDRESS_ID is null; ";

                                    logger.debug("updateStatuses authorise statement: " + sql + " with parameter: "
                                            + user.getUserName() + ", " + status + ", N, " + sourceTabId
                                            + user.getUserName() + ", " + status + ", N, " + sourceTabId);

                                    saveObjects(conn, prepareSQL(sql), new Object[]{user.getUserName(), status, "N",
                                            sourceTabId, user.getUserName(), status, "N", sourceTabId});
                                } else if (r.get("SAC_ACTION_TYPE").equals("D")) {

                                    String parent_subquery = "SELECT PLA_PARTY_LEGAL_ID FROM FR_AUTH_PARTY_LEGAL WHERE PLA_AUTH_ID = :1 ";

                                    String deactivateStatement = "update FR_ADDRESS   "
                                            + "from (<parent_subquery>) auth   "
                                            + "set AD_ACTIVE = 'I', "
                                            + "AD_AUTH_BY = :2, "
                                            + "AD_AUTH_STATUS = :3, "
                                            + "AD_INPUT_TIME = CURRENT_TIMESTAMP, "
                                            + "AD_VALID_TO = CURRENT_TIMESTAMP, "
                                            + "AD_DELETE_TIME = CURRENT_TIMESTAMP, "
                                            + "AD_AUD_UPD = :4 WHERE  AD_PL_PARTY_LEGAL_ID = auth.PLA_PARTY_LEGAL_ID";

                                    // The subquery text is spliced in before prepareSQL, so its :1
                                    // is the first bind (the auth id), followed by user, status
                                    // and "N". Every address of the party is deactivated, not only
                                    // those held on the auth side.
                                    deactivateStatement = deactivateStatement.replace("<parent_subquery>", parent_subquery);

                                    logger.debug("updateStatuses authorise statement: " + deactivateStatement + " with parameter: "
                                            + sourceTabId + user.getUserName() + ", " + status + ", N, ");

                                    saveObject(conn, prepareSQL(deactivateStatement), new Object[]{sourceTabId, user.getUserName(), status, "N"});
                                }
                            }

                        } // else

                        // Only rows that reach this point on the authorise path are recorded. The
                        // set runs the audit step once per table name after the loop.
                        setOfAuthorizedTables.add((String) r.get("SAC_AUTH_TABLE_NAME"));
                    } // if A

                    // lock the auth control table and the source table
                    if (status.equals("F") && DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                        executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui()
                                + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");

                        sourceTabName = (String) r.get("SAC_AUTH_TABLE_NAME");

                        if (sourceTabName.toUpperCase().equals("FR_AUTH_INSTRUMENT_PRODUCT")) {
                            sourceTabName = "FR_AUTH_INSTRUMENT";
                        }

                        if (sourceTabName == null || sourceTabName.isEmpty()) {
                            logger.debug("sourceTabName is blank ");
                        } else {
                            executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "."
                                    + sourceTabName + " FOR WRITE;");
                        }
                    }

                    // The lookup tables listed here skip the auth-status update. Every other table
                    // gets its auth row marked with the new status on both authorise and reject.
                    if ((status.equals("A") || status.equals("F"))
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_INT_ENTITY_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_INSTR_TYPE_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_IND_CAT")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_BUSINESS_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_LEGAL_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_BOOK_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_INSTRUMENT_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_DELIVER_ITEM_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PROD_PART_GROUP_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PERSON_LOOKUP")
                            && !r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ADDRESS_LOOKUP")) {
                        statement = AuthorisationSQLUtils.getAuthorisationsAuthUpdateSQLStatement(status, r, user, "");

                        logger.debug("updateStatuses authorise statement: " + statement);
                        saveObject(conn, statement, null);
                        // On Teradata the child address auth rows of a party also receive the new
                        // status and user.
                        if (r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_PARTY_LEGAL")
                                && DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                            statement = prepareSQL("UPDATE FR_AUTH_ADDRESS SET ADA_AUTH_STATUS = :1, ADA_AUTH_BY = :2 "
                                    + "WHERE ADA_PARENT_AUTH_ID = :3");
                            logger.debug("updateStatuses authorise statement: " + statement);
                            saveObject(conn, statement, new Object[]{status, user.getUserName(), sourceTabId});
                        }
                    }

                    // The control row for this change id is updated on both authorise and reject.
                    // It stays uncommitted until the commit or rollback that ends this row.
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                        saveObject(conn, AuthorisationSQLOracle.T_UI_STATIC_AUTH_CTL, new Object[]{status, user.getUserName(),
                                "", authDO.getChangeId()});
                    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                        saveObject(conn, prepareSQL(AuthorisationSQLTeradata.T_UI_STATIC_AUTH_CTL), new Object[]{status,
                                user.getUserName(), "", authDO.getChangeId()});
                    } // else

                    // The in-use check runs on the same connection before the commit. When it
                    // reports ids, the rollback also undoes the main-table writes and the
                    // control-table update made above for this row. The continue then skips the
                    // after-authorise step.
                    if (status.equals("A") && r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ADJUSTMENT_TYPE")) {
                        // Each id returned starts with A, B or C, and that letter picks the
                        // warning message built after the loop.
                        List<String> adjTypeIdList = AdjustmentsDAO.isAuthAdjustmentTypeInUse(sourceTabId, conn);
                        if (adjTypeIdList.size() > 0) {
                            for (String adjTypeId : adjTypeIdList) {
                                if (!failedAdjTypes.contains(adjTypeId)) {
                                    failedAdjTypes.add(adjTypeId);
                                }
                            }

                            conn.rollback(); // revert the update done previously in this record's transaction
                            logger.debug("updateStatuses adjutstment type record could not be authorised");
                            continue;
                        } else {
                            allFailed = false;
                        }
                    }

                    // The group in-use check runs only for updates and deletes. New groups are
                    // never checked.
                    if (status.equals("A") && r.get("SAC_AUTH_TABLE_NAME").equals("FR_AUTH_ADJUSTMENT_GROUP") && !r.get("SAC_ACTION_TYPE").equals("I")) {
                        List<String> adjGroupIdList = AdjustmentsDAO.isAuthAdjustmentGroupInUse(sourceTabId, (String) r.get("SAC_ACTION_TYPE"), conn);
                        if (adjGroupIdList.size() > 0) {
                            for (String adjGroupId : adjGroupIdList) {
                                if (!failedAdjGroups.contains(adjGroupId)) {
                                    failedAdjGroups.add(adjGroupId);
                                }
                            }

                            conn.rollback(); // revert the update done previously in this record's transaction
                            logger.debug("updateStatuses adjutstment group record could not be authorised");
                            continue;
                        } else {
                            allFailed = false;
                        }
                    }

                    if (status.equals("A")) {
                        // On authorise, the after-authorise procedure decides the outcome. True
                        // commits everything written for this row, and false rolls all of it back.
                        if (execAfterAuthProc(sourceTabId, (String) r.get("SAC_AUTH_TABLE_NAME"), conn, messages)) {
                            conn.commit(); // close the transaction for this record
                            logger.debug("updateStatuses record authorised");
                            logger.debug("updateStatuses control table updated");
                            allFailed = false;
                        } else {
                            conn.rollback(); // revert the update done previously in this record's transaction
                            logger.debug("updateStatuses record could not be authorised because PR_AFTER_AUTHORISE returned error");
                            continue;
                        }
                    } else {
                        // A reject commits without calling any after-procedure.
                        conn.commit(); // close the transaction for this record
                        logger.debug("updateStatuses record authorised");
                        logger.debug("updateStatuses control table updated");
                        allFailed = false;
                    }
                } // for

                // END - this part has to be run in one transaction
                // ***************

            } catch (SQLException e) {
                // The SDRException is thrown inside this try so that a failing rollback is caught
                // below and reported in its place. The finally logs the original exception either
                // way. Change ids already committed earlier in the loop stay committed, and the
                // remaining ids in authList are not processed.
                try {
                    conn.rollback();
                    // The thrown SDRException wraps the original SQLException.
                    throw new SDRException(e);
                } catch (SQLException e1) {
                    logger.error("updateStatuses: " , e1);
                    e1.printStackTrace();
                    throw new SDRException(e1);
                } finally {
                    logger.error("updateStatuses: ", e);
                }
            } finally {
                if (conn != null) {
                    try {
                        conn.close();
                    } catch (SQLException e1) {
                        logger.error("updateStatuses: " , e1);
                        throw new SDRException(e1);
                    }
                }
            }
        } // while

        // The same id can only appear once in these lists, because entries are added without
        // duplicates above.
        if (failedAdjTypes.size() > 0) {
            String failedATypesA = "";
            String failedATypesB = "";
            String failedATypesC = "";
            for (String t : failedAdjTypes) {
                if (t.startsWith("A")) {
                    // The leading letter is dropped and the ids are collected with a leading
                    // comma. Example: ["A12", "A15", "B7"] gives A = ",12,15" and B = ",7", which
                    // substring(1) turns into "12,15" and "7". Entries starting with any other
                    // letter, or empty ones, are ignored.
                    failedATypesA += "," + t.substring(1);
                } else if (t.startsWith("B")) {
                    failedATypesB += "," + t.substring(1);
                } else if (t.startsWith("C")) {
                    failedATypesC += "," + t.substring(1);
                }
            }
            // Only buckets that received at least one id produce a message.
            if (!failedATypesA.equals("")) {
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("adjustment.type.could.not.authorize.message", failedATypesA.substring(1)));
            }
            if (!failedATypesB.equals("")) {
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("adjustment.type.could.not.authorize.message.inactive.group.type", failedATypesB.substring(1)));
            }
            if (!failedATypesC.equals("")) {
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("adjustment.type.could.not.authorize.message.inactive.group.group", failedATypesC.substring(1)));
            }
        }
        if (failedAdjGroups.size() > 0) {
            String failedAGroupsA = "";
            String failedAGroupsB = "";
            String failedAGroupsC = "";
            // The groups are bucketed by their leading letter in the same way as the types above.
            for (String g : failedAdjGroups) {
                if (g.startsWith("A")) {
                    failedAGroupsA += "," + g.substring(1);
                } else if (g.startsWith("B")) {
                    failedAGroupsB += "," + g.substring(1);
                } else if (g.startsWith("C")) {
                    failedAGroupsC += "," + g.substring(1);
                }
            }
            if (!failedAGroupsA.equals("")) {
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("adjustment.group.could.not.authorize.message", failedAGroupsA.substring(1)));
            }
            if (!failedAGroupsB.equals("")) {
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("adjustment.group.could.not.authorize.message.unauth.types", failedAGroupsB.substring(1)));
            }
            if (!failedAGroupsC.equals("")) {
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("adjustment.group.could.not.authorize.message.unauth.group.changes", failedAGroupsC.substring(1)));
            }
        }

        if (someRecordsAlreadyAuthorised) {
            messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("message.authorisations.some.records.already.authorised.rejected"));
        }

        // The audit step runs only on Teradata, and only when the resource flag is "Y" in any
        // case. It runs after every per-record connection has been closed, outside those
        // transactions.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA
                && "Y".equalsIgnoreCase(MessageResourcesHelper
                .getMessage("static.auth.run.teradata.audit.macros"))) {
            actualizeAuditData(setOfAuthorizedTables);
        }
        logger.debug("updateStatuses <exit>");
        return allFailed;
    }

    /**
     * Wraps the value in single quotes and doubles any quote inside it. For example, O'Neil
     * becomes 'O''Neil'. A null becomes the literal 'null', because of String.valueOf.
     */
    private static String toSqlLiteral(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

}
