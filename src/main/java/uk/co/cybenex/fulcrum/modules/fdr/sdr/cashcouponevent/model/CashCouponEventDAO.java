/*
 * Reads cash coupon events, cash flow types and instrument legs from the database, and records
 * each insert, update or delete of an event as a new row in the authorisation table, tagged with
 * an action code and paired with a control row. Each method picks its SQL by the current dialect.
 * Oracle text runs as written, while Teradata text first passes through prepareSQL, and both run
 * through the inherited GenericDAO helpers. Reads map each Row into a CashCouponEventDO through
 * processCashCouponEventRow. The add, update and delete methods share one pattern: open a
 * connection, turn off autocommit, lock two tables on Teradata, stage a row through
 * addCashCouponEventRecord, store its returned key in a control row through AuthorisationDAO, then
 * commit once.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.view.CashFlowTypeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.view.InstrumentLegBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Class to implement the DAO for Cash Coupon Event static data.
 * 
 */
public class CashCouponEventDAO extends GenericDAO {

    /**
     * simple logger for this class.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(CashCouponEventDAO.class);

    /**
     * Gets a list of Cash Coupon Events
     * 
     * @return List
     */
    public List<CashCouponEventDO> getCashCouponEvents() {
        logger.debug("getCashCouponEvents <entry>");
        // Starts as an empty list, so a query that finds nothing returns an empty list rather than
        // null.
        List<CashCouponEventDO> cashCouponEvents = new LinkedList<CashCouponEventDO>();

        // On a dialect other than Oracle or Teradata this stays empty and is still handed to
        // findObjects.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = CashCouponEventSQLUtilsOracle.SELECT_CASH_COUPON_EVENTS;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // The row limit is maxRows plus one; for example, maxRows 500 gives SELECT TOP 501.
            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            statementSQL = "SELECT TOP " + maxRowNo;
            // The Teradata statement is appended straight after "SELECT TOP n", so its text has to
            // open with a space and the column list, not with its own SELECT keyword.
            statementSQL += prepareSQL(CashCouponEventSQLUtilsTeradata.SELECT_CASH_COUPON_EVENTS);
        }

        logger.debug("getCashCouponEvents about to execute statement: [" + statementSQL + " parameter:" + "A" + "]");
        // "A" is bound as the only parameter, so the statement must keep exactly one placeholder.
        List<Row> rows = findObjects(statementSQL, new String[] { "A" });
        logger.debug("getCashCouponEvents statement executed OK");

        // With zero rows the mapping step is skipped and the empty list from above is returned.
        if (rows.size() > 0) {
            cashCouponEvents = processCashCouponEventsRows(rows);
        }
        logger.debug("getCashCouponEvents <exit>");
        return cashCouponEvents;
    }

    /**
     * Gets a list of Cash Coupon Events by filtered criteria
     * 
     * @param filter
     *          A <code>CashCouponEventDO</code> object containing the criteria to use to
     *          filter the return set.
     * @return List
     */
    public List<CashCouponEventDO> getCashCouponEventsByFilteredCriteria(CashCouponEventDO filter) {
        logger.debug("getCashCouponEventsByFilteredCriteria <entry>");
        List<CashCouponEventDO> cashCouponEvents = new LinkedList<CashCouponEventDO>();

        // The SQL utility fills this list while it builds the WHERE clause, so its order matches
        // the placeholders in the returned text. It must be read only after the statement has been
        // built.
        List<Object> parameters = new LinkedList<Object>();
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = CashCouponEventSQLUtilsOracle.getFilteredCashCouponEventsSQLStatement(filter, parameters);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Same row cap as the unfiltered query: maxRows plus one, prefixed before the Teradata
            // text.
            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            statementSQL = "SELECT TOP " + maxRowNo;
            statementSQL += prepareSQL(CashCouponEventSQLUtilsTeradata.getFilteredCashCouponEventsSQLStatement(filter, parameters));
        }

        logger.debug("getCashCouponEventsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:"
                + Arrays.toString(parameters.toArray()) + "]");
        // Values are bound by position, in the order the filter builder appended them.
        List<Row> rows = findObjects(statementSQL, parameters.toArray());
        logger.debug("getCashCouponEventsByFilteredCriteria statement executed OK");

        if (rows.size() > 0) {
            cashCouponEvents = processCashCouponEventsRows(rows);
        }
        logger.debug("getCashCouponEventsByFilteredCriteria <exit>");
        return cashCouponEvents;
    }

    /**
     * Takes a list of Cash Coupon Event Rows from the database and returns a list of
     * Cash Coupon Event DOs.
     * 
     * @param cashCouponEventRows
     *          List of Rows holding CashCouponEvent data
     * @return List of <code>CashCouponEventDO</code> objects.
     */
    private List<CashCouponEventDO> processCashCouponEventsRows(List<Row> cashCouponEventRows) {
        logger.debug("processCashCouponEventsRows <entry>");
        List<CashCouponEventDO> cashCouponEvents = new LinkedList<CashCouponEventDO>();

        CashCouponEventDO cashCouponEventDO = null;
        // Keeps the row order of the result set. A null row still adds a DO, because
        // processCashCouponEventRow returns an empty object for it.
        for (Iterator<Row> iter = cashCouponEventRows.iterator(); iter.hasNext();) {
            Row cashCouponEventRow = iter.next();
            cashCouponEventDO = processCashCouponEventRow(cashCouponEventRow);
            cashCouponEvents.add(cashCouponEventDO);
        }
        logger.debug("processCashCouponEventsRows <exit>");
        return cashCouponEvents;
    }

    /**
     * Retrieves the cash coupon event by id.
     * 
     * @return The matching <code>CashCouponEventDO</code>, or null if none is found.
     */
    public CashCouponEventDO getCashCouponEvent(String cashCouponEventId) {
        logger.debug("getCashCouponEvent <entry>");
        CashCouponEventDO cashCouponEventDO = null;
        Row cashCouponEventRow = null;

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = CashCouponEventSQLUtilsOracle.SELECT_CASH_COUPON_EVENT;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(CashCouponEventSQLUtilsTeradata.SELECT_CASH_COUPON_EVENT);
        }

        logger.debug("getCashCouponEvent about to execute statement: [" + statementSQL + " parameter:" + String.valueOf(cashCouponEventId) + "]");
        // The id is bound as a string. Only the first returned row is mapped, and any further rows
        // are ignored.
        List<Row> rows = findObjects(statementSQL, new String[] { cashCouponEventId });
        logger.debug("getCashCouponEvent statement executed OK");

        // When no row matches, the method returns null; a null first row also leaves the result
        // null.
        if (rows.size() > 0) {
            cashCouponEventRow = rows.get(0);
            if (cashCouponEventRow != null) {
                cashCouponEventDO = processCashCouponEventRow(cashCouponEventRow);
            }
            logger.debug("getCashCouponEvent <exit>");
            return cashCouponEventDO;
        }

        return cashCouponEventDO;

    }

    /**
     * Retrieves the cash coupon event by id.
     * 
     * @param conn
     *          The current Connection to the database.
     * @return The matching <code>CashCouponEventDO</code>, or null if none is found.
     * @throws SQLException if there's an error obtaining the cash coupon event.
     */
    public CashCouponEventDO getCashCouponEvent(Connection conn, String cashCouponEventId) throws SQLException {
        // Same lookup as the overload above, but it runs on the caller's connection, so it takes
        // part in that caller's open transaction. deleteCashCouponEvents uses it this way.
        logger.debug("getCashCouponEvent <entry>");
        CashCouponEventDO cashCouponEventDO = null;
        Row cashCouponEventRow = null;

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = CashCouponEventSQLUtilsOracle.SELECT_CASH_COUPON_EVENT;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(CashCouponEventSQLUtilsTeradata.SELECT_CASH_COUPON_EVENT);
        }

        logger.debug("getCashCouponEvent about to execute statement: [" + statementSQL + " parameter:" + String.valueOf(cashCouponEventId) + "]");
        // Only the connection differs from the other overload; the SQL and the single id parameter
        // are the same.
        List<Row> rows = findObjects(conn, statementSQL, new String[] { cashCouponEventId });
        logger.debug("getCashCouponEvent statement executed OK");

        if (rows.size() > 0) {
            cashCouponEventRow = rows.get(0);
            if (cashCouponEventRow != null) {
                cashCouponEventDO = processCashCouponEventRow(cashCouponEventRow);
            }
            logger.debug("getCashCouponEvent <exit>");
            return cashCouponEventDO;
        }

        return cashCouponEventDO;

    }

    /**
     * Takes a single row from the database and returns a CashCouponEvent DO.
     * 
     * @param cashCouponEventRow
     *          A row which holds a single CashCouponEvent.
     * @return A <code>CashCouponEventDO</code> object.
     */
    private CashCouponEventDO processCashCouponEventRow(Row cashCouponEventRow) {
        logger.debug("processCashCouponEventRow <entry>");
        // A DO is created even for a null row, so callers get an object with unset fields rather
        // than null.
        CashCouponEventDO cashCouponEventDO = new CashCouponEventDO();

        if (cashCouponEventRow != null) {
            CashFlowTypeDO cashFlowTypeDO = new CashFlowTypeDO();
            // Numeric columns arrive as BigDecimal and become strings through getDoubleString or
            // getLongString. A column of any other type fails the cast with ClassCastException.
            cashCouponEventDO.setCashCouponEventId(getDoubleString((BigDecimal) cashCouponEventRow.get("CCE_CASHFLOW_EVENT_ID")));
            // On Oracle, CCE_I_INSTRUMENT_ID holds the string instrument id. On Teradata that
            // column is numeric and goes to instrumentClientCode, while the string id comes from
            // the joined I_INSTR_CLICODE column. addCashCouponEventRecord sends the matching field
            // back for each dialect.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                cashCouponEventDO.setInstrumentId((String) cashCouponEventRow.get("CCE_I_INSTRUMENT_ID"));
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                cashCouponEventDO.setInstrumentId((String) cashCouponEventRow.get("I_INSTR_CLICODE"));
                cashCouponEventDO.setInstrumentClientCode(getLongString((BigDecimal) cashCouponEventRow.get("CCE_I_INSTRUMENT_ID")));
            }
            cashCouponEventDO.setInstrumentLegId(getDoubleString((BigDecimal) cashCouponEventRow.get("CCE_IL_INSTR_LEG_ID")));
            cashCouponEventDO.setSystemInstanceId((String) cashCouponEventRow.get("CCE_SI_SYS_INST_ID"));
            cashCouponEventDO.setCashFlowTypeId(getDoubleString((BigDecimal) cashCouponEventRow.get("CCE_CFT_TYPE_ID")));
            // The nested cash flow type reuses the id string just set on the event, so the two
            // always hold the same value.
            cashFlowTypeDO.setCashFlowTypeId(cashCouponEventDO.getCashFlowTypeId());

            // Oracle stores the currency id as a string. Teradata stores it as a number and also
            // supplies the ISO code from a joined column.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                cashCouponEventDO.setCurrencyId((String) cashCouponEventRow.get("CCE_CU_CURRENCY_ID"));
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                cashCouponEventDO.setCurrencyId(getLongString((BigDecimal) cashCouponEventRow.get("CCE_CU_CURRENCY_ID")));
                cashCouponEventDO.setCurrencyISOCode((String) cashCouponEventRow.get("CU_CURRENCY_ISO_CODE"));
            }
            cashCouponEventDO.setEventDate((java.util.Date) cashCouponEventRow.get("CCE_EVENT_DATE"));
            cashCouponEventDO.setSourceInputTime((java.util.Date) cashCouponEventRow.get("CCE_SOURCE_INPUT_TIME"));
            logger.debug("processCashCouponEventRow cashCouponEventDO.getSourceInputTime="
                    + (cashCouponEventDO.getSourceInputTime() != null ? cashCouponEventDO.getSourceInputTime().toString() : ""));
            cashCouponEventDO.setForeigntaxOffOrRec((String) cashCouponEventRow.get("CCE_FOREIGNTAX_OFF_OR_REC"));
            cashCouponEventDO.setDivOrCouponType((String) cashCouponEventRow.get("CCE_DIV_OR_COUPON_TYPE"));
            cashCouponEventDO.setDivOrCouponStatus((String) cashCouponEventRow.get("CCE_DIV_OR_COUPON_STATUS"));
            cashCouponEventDO.setRuleIdent((String) cashCouponEventRow.get("CCE_RULE_IDENT"));
            cashCouponEventDO.setSourceTranNo((String) cashCouponEventRow.get("CCE_SOURCE_TRAN_NO"));
            cashCouponEventDO.setClientText1((String) cashCouponEventRow.get("CCE_CLIENT_TEXT1"));
            cashCouponEventDO.setClientText2((String) cashCouponEventRow.get("CCE_CLIENT_TEXT2"));
            cashCouponEventDO.setClientAmount1(getDoubleString((BigDecimal) cashCouponEventRow.get("CCE_CLIENT_AMOUNT1")));
            cashCouponEventDO.setClientAmount2(getDoubleString((BigDecimal) cashCouponEventRow.get("CCE_CLIENT_AMOUNT2")));
            cashCouponEventDO.setLocalTax(getDoubleString((BigDecimal) cashCouponEventRow.get("CCE_LOCAL_TAX")));
            cashCouponEventDO.setRate(getDoubleString((BigDecimal) cashCouponEventRow.get("CCE_RATE")));
            cashCouponEventDO.setAmount(getDoubleString((BigDecimal) cashCouponEventRow.get("CCE_AMOUNT")));
            cashCouponEventDO.setPrincipal(getDoubleString((BigDecimal) cashCouponEventRow.get("CCE_PRINCIPAL")));
            cashCouponEventDO.setInterest(getDoubleString((BigDecimal) cashCouponEventRow.get("CCE_INTEREST")));
            cashCouponEventDO.setForeignTax(getDoubleString((BigDecimal) cashCouponEventRow.get("CCE_FOREIGN_TAX")));
            cashCouponEventDO.setFee(getDoubleString((BigDecimal) cashCouponEventRow.get("CCE_FEE")));
            cashCouponEventDO.setAuthStatus((String) cashCouponEventRow.get("CCE_AUTH_STATUS"));
            cashCouponEventDO.setInputTime((java.util.Date) cashCouponEventRow.get("CCE_INPUT_TIME"));
            cashCouponEventDO.setExDividendDate((java.util.Date) cashCouponEventRow.get("CCE_EX_DIVIDEND_DATE"));
            cashCouponEventDO.setAuthBy((String) cashCouponEventRow.get("CCE_AUTH_BY"));
            // The type name comes from the joined cash flow type table and is set only on the
            // nested DO, not on the event itself.
            String cashFlowTypeName = (String) cashCouponEventRow.get("CFT_TYPE_NAME");
            cashFlowTypeDO.setCashFlowTypeName(cashFlowTypeName);
            // A missing or null AUTH_COUNT gives 0. Otherwise the BigDecimal is truncated to an
            // int; for example, 3 gives 3 outstanding changes.
            cashCouponEventDO.setOutstandingChanges(cashCouponEventRow.get("AUTH_COUNT") != null ? Integer.valueOf(
                    ((BigDecimal) cashCouponEventRow.get("AUTH_COUNT")).intValue()).intValue() : 0);
            // Attached after both its id and its name are set.
            cashCouponEventDO.setCashFlowType(cashFlowTypeDO);
        }
        logger.debug("processCashCouponEventRow <exit>");
        return cashCouponEventDO;
    }

    /**
     * Deletes a list of CashCouponEvents.
     * 
     * @param cashCouponEvents
     *          The list of CashCouponEvents to delete.
     * @param user
     *          The current FDR User.
     * @throws SDRException If there's a problem deleting the records.
     */
    public void deleteCashCouponEvents(List<CashCouponEventDO> cashCouponEvents, FDRUser user) throws SDRException {
        logger.debug("deleteCashCouponEvent <entry>");

        // This connection is owned by the method and closed in the finally block whatever the
        // outcome.
        Connection conn = DatabaseUtil.getConnection();
        try {
            // With autocommit off, the lock statements, every staged row and every control row
            // form one transaction, committed once after the loop.
            conn.setAutoCommit(false);
            AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // On Teradata, write locks on the control table and on the authorisation table are
                // taken before any insert, inside the same transaction. Oracle takes no explicit
                // lock here.
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_CASH_CPN_EVENT FOR WRITE;");
            }
            for (Iterator<CashCouponEventDO> it = cashCouponEvents.iterator(); it.hasNext();) {
                CashCouponEventDO instrDO = it.next();
                // Each passed DO is replaced by a fresh read on the same connection, so only its
                // id is used and the staged delete row carries the stored values. If no event
                // matches, the null result makes addCashCouponEventRecord throw a
                // NullPointerException, which the generic catch turns into a rollback and an
                // SDRException.
                instrDO = getCashCouponEvent(conn, instrDO.getCashCouponEventId());

                // "P" is the delete action code. The returned value is the generated key of the
                // new authorisation row.
                long last_seq = addCashCouponEventRecord(conn, instrDO, user, "P");
                authDO = new AuthorisationDO();
                authDO.setUserId(user.getUserName());
                // Both dialect branches set the same table and key column. On any other dialect
                // these fields are left unset.
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    authDO.setTableName("FR_AUTH_CASH_CPN_EVENT");
                    authDO.setPrimaryKeyColumn("CCEA_AUTH_ID");
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    authDO.setTableName("FR_AUTH_CASH_CPN_EVENT");
                    authDO.setPrimaryKeyColumn("CCEA_AUTH_ID");
                }
                // Links the control row to the staged row through that row's generated key.
                authDO.setTableRowId(String.valueOf(last_seq));
                authDO.setChangeDescription("Delete Record for Cash Coupon Event: " + instrDO.getCashCouponEventId() + ".");
                authDO.setAction("P");
                authDAO.insertAuthCtlRecord(conn, authDO);
            }
            // Reached only after every event has been staged. One failure rolls back all of them;
            // for example, with three events, a failure on the third discards the first two.
            conn.commit();
        } catch (SQLException e) {
            try {
                // If the rollback itself fails, its exception is wrapped and thrown in place of
                // the original SQL error.
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("deleteCashCouponEvent: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("deleteCashCouponEvent: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            // Covers non-SQL failures such as the null re-read above. A rollback error here is
            // only logged, so the original cause is the one wrapped.
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("deleteCashCouponEvent: ", e1);
            }
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // A close failure is wrapped too. By Java rules, an exception thrown from finally
            // replaces any exception already leaving a catch block.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("deleteCashCouponEvent: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
        logger.debug("deleteCashCouponEvent <exit>");
    }

    /**
     * Updates a single CashCouponEvent.
     * 
     * @param cashCouponEventDO
     *          The CashCouponEvent to Update.
     * @param user
     *          The current FDR User.
     * @throws SDRException If there's a problem updating the records.
     */
    public void updateCashCouponEvent(CashCouponEventDO cashCouponEventDO, FDRUser user) throws SDRException {
        logger.debug("updateCashCouponEvent <entry>");

        Connection conn = DatabaseUtil.getConnection();
        try {
            // Autocommit off makes the lock statements, the staged row and the control row commit
            // or roll back together.
            conn.setAutoCommit(false);
            AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Same Teradata write locks as the delete path, taken before either insert.
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_CASH_CPN_EVENT FOR WRITE;");
            }

            // Unlike delete, the caller's DO is staged as given, with no re-read. "U" marks it as
            // an update.
            long last_seq = addCashCouponEventRecord(conn, cashCouponEventDO, user, "U");

            authDO = new AuthorisationDO();
            authDO.setUserId(user.getUserName());
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                authDO.setTableName("FR_AUTH_CASH_CPN_EVENT");
                authDO.setPrimaryKeyColumn("CCEA_AUTH_ID");
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                authDO.setTableName("FR_AUTH_CASH_CPN_EVENT");
                authDO.setPrimaryKeyColumn("CCEA_AUTH_ID");
            }
            // The control row points at the staged row's generated key.
            authDO.setTableRowId(String.valueOf(last_seq));
            authDO.setChangeDescription("Update Record for Cash Coupon Event: " + cashCouponEventDO.getCashCouponEventId() + ".");
            authDO.setAction("U");
            authDAO.insertAuthCtlRecord(conn, authDO);
            conn.commit();
        } catch (SQLException e) {
            try {
                // A failed rollback is wrapped and thrown instead of the original error.
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("updateCashCouponEvent: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("updateCashCouponEvent: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            // Non-SQL failures are logged and rethrown as SDRException. The connection is still
            // closed in finally.
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("updateCashCouponEvent: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
        logger.debug("updateCashCouponEvent <exit>");
    }

    /**
     * Adds a single CashCouponEvent.
     * 
     * @param cashCouponEventDO
     *          The CashCouponEvent to add.
     * @param user
     *          The current FDR User.
     * @throws SDRException If there's a problem updating the records.
     */
    public void addCashCouponEvent(CashCouponEventDO cashCouponEventDO, FDRUser user) throws SDRException {
        logger.debug("addCashCouponEvent <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            // Autocommit off keeps the locks, the staged insert and the control row in one
            // transaction.
            conn.setAutoCommit(false);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_CASH_CPN_EVENT FOR WRITE;");
            }

            // "I" marks an insert. The generated key returned here is what the control row refers
            // to.
            long last_seq = addCashCouponEventRecord(conn, cashCouponEventDO, user, "I");
            logger.debug("addCashCouponEvent::seqNum::" + last_seq);

            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId(user.getUserName());
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                authDO.setTableName("FR_AUTH_CASH_CPN_EVENT");
                authDO.setPrimaryKeyColumn("CCEA_AUTH_ID");
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                authDO.setTableName("FR_AUTH_CASH_CPN_EVENT");
                authDO.setPrimaryKeyColumn("CCEA_AUTH_ID");
            }
            authDO.setTableRowId(String.valueOf(last_seq));
            // Only the Teradata description includes the event id; Oracle records a fixed text.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                authDO.setChangeDescription("Insert new Record for Cash Coupon Event: " + cashCouponEventDO.getCashCouponEventId() + ".");
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                authDO.setChangeDescription("Insert new Record for Cash Coupon Event.");
            }
            authDO.setAction("I");

            // Created after the staged insert, because the control row needs that insert's key.
            AuthorisationDAO authDAO = new AuthorisationDAO();
            authDAO.insertAuthCtlRecord(conn, authDO);

            // Both rows become visible together only at this commit.
            conn.commit();
        } catch (SQLException e) {
            try {
                // A failed rollback is wrapped and thrown in place of the original SQL error.
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("addCashCouponEvent: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("addCashCouponEvent: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            // Non-SQL failures are logged and rethrown as SDRException, and the finally block then
            // closes the connection.
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("addCashCouponEvent: ", e1);
                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
        logger.debug("addCashCouponEvent <exit>");
    }

    /**
     * Writes a CashCouponEvent record to the authorisation table.
     * 
     * @param conn
     *          The current Connection to the database.
     * @param cashCouponEventDO
     *          The CashCouponEvent to add.
     * @param user
     *          The current FDR User.
     * @param action
     *          The action to record, i.e. I (insert), U (update) or P (delete).
     * @return The id of the inserted authorisation record.
     * @throws SQLException If there's a problem adding the transaction to the audit table.
     */
    private long addCashCouponEventRecord(Connection conn, CashCouponEventDO cashCouponEventDO, FDRUser user, String action)
            throws SQLException {
        logger.debug("addCashCouponEventRecord <entry>");

        //Default 'Client Static' when entered through GUI.
        cashCouponEventDO.setSystemInstanceId("Client Static");
        // The rule ident is forced to MANUAL over any caller value. Both defaults are written into
        // the passed object, so the caller sees them after the call.
        cashCouponEventDO.setRuleIdent("MANUAL");
        // A leg id of "-1" is sent as an empty string, so that is what convertStringToBigDecimal
        // receives. A null leg id is left as null.
        if (cashCouponEventDO.getInstrumentLegId() != null && cashCouponEventDO.getInstrumentLegId().equals("-1")) {
            cashCouponEventDO.setInstrumentLegId("");
        }

        Object[] parameters = null;

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Values are bound by position, 27 in all, so this order must match the placeholders
            // in the dialect's INSERT constant. The action code is bound twice, as the first and
            // the 21st value.
            parameters = new Object[] { action, convertStringToBigDecimal(cashCouponEventDO.getCashCouponEventId()),
                    cashCouponEventDO.getInstrumentId(), convertStringToBigDecimal(cashCouponEventDO.getInstrumentLegId()),
                    cashCouponEventDO.getSystemInstanceId(), convertStringToBigDecimal(cashCouponEventDO.getCashFlowTypeId()),
                    cashCouponEventDO.getEventDate(), cashCouponEventDO.getCurrencyId(),
                    convertStringToBigDecimal(cashCouponEventDO.getLocalTax()), convertStringToBigDecimal(cashCouponEventDO.getRate()),
                    cashCouponEventDO.getForeigntaxOffOrRec(), convertStringToBigDecimal(cashCouponEventDO.getAmount()),
                    convertStringToBigDecimal(cashCouponEventDO.getPrincipal()), convertStringToBigDecimal(cashCouponEventDO.getInterest()),
                    convertStringToBigDecimal(cashCouponEventDO.getForeignTax()), cashCouponEventDO.getExDividendDate(),
                    cashCouponEventDO.getDivOrCouponType(), cashCouponEventDO.getDivOrCouponStatus(),
                    convertStringToBigDecimal(cashCouponEventDO.getFee()), cashCouponEventDO.getRuleIdent(), action,
                    cashCouponEventDO.getSourceInputTime(), cashCouponEventDO.getSourceTranNo(),
                    cashCouponEventDO.getClientText1(), cashCouponEventDO.getClientText2(),
                    convertStringToBigDecimal(cashCouponEventDO.getClientAmount1()),
                    convertStringToBigDecimal(cashCouponEventDO.getClientAmount2()) };

        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Teradata differs in two positions: the third value is the numeric instrument client
            // code instead of the string instrument id, and the eighth is the currency id
            // converted to a number.
            parameters = new Object[] { action, convertStringToBigDecimal(cashCouponEventDO.getCashCouponEventId()),
                    convertStringToBigDecimal(cashCouponEventDO.getInstrumentClientCode()),
                    convertStringToBigDecimal(cashCouponEventDO.getInstrumentLegId()), cashCouponEventDO.getSystemInstanceId(),
                    convertStringToBigDecimal(cashCouponEventDO.getCashFlowTypeId()), cashCouponEventDO.getEventDate(),
                    convertStringToBigDecimal(cashCouponEventDO.getCurrencyId()),
                    convertStringToBigDecimal(cashCouponEventDO.getLocalTax()), convertStringToBigDecimal(cashCouponEventDO.getRate()),
                    cashCouponEventDO.getForeigntaxOffOrRec(), convertStringToBigDecimal(cashCouponEventDO.getAmount()),
                    convertStringToBigDecimal(cashCouponEventDO.getPrincipal()), convertStringToBigDecimal(cashCouponEventDO.getInterest()),
                    convertStringToBigDecimal(cashCouponEventDO.getForeignTax()), cashCouponEventDO.getExDividendDate(),
                    cashCouponEventDO.getDivOrCouponType(), cashCouponEventDO.getDivOrCouponStatus(),
                    convertStringToBigDecimal(cashCouponEventDO.getFee()), cashCouponEventDO.getRuleIdent(), action,
                    cashCouponEventDO.getSourceInputTime(), cashCouponEventDO.getSourceTranNo(),
                    cashCouponEventDO.getClientText1(), cashCouponEventDO.getClientText2(),
                    convertStringToBigDecimal(cashCouponEventDO.getClientAmount1()),
                    convertStringToBigDecimal(cashCouponEventDO.getClientAmount2()) };
        }

        // On any other dialect, parameters is still null here. Arrays.toString prints "null", but
        // Arrays.asList on the next line then throws NullPointerException.
        logger.debug("addCashCouponEventRecord parameters before copy to List:[" + arrayToString(parameters) + "]");
        // Oracle's save helper takes this List, while the Teradata helper below takes the array
        // itself.
        List<Object> params = Arrays.asList(parameters);

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = CashCouponEventSQLUtilsOracle.INSERT_AUTH_CASH_COUPON_EVENT;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(CashCouponEventSQLUtilsTeradata.INSERT_AUTH_CASH_COUPON_EVENT);
        }

        logger.debug("addCashCouponEventRecord about to execute statement: [" + statementSQL + " parameters:" + arrayToString(parameters)
                + "]");

        long ID = 0L;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Oracle gets the generated key back from saveObjectGetIDs as a number, then narrows
            // it to a long.
            ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Teradata reads CCEA_AUTH_ID back after the insert; only the first returned value is
            // used as the key.
            List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[] { "CCEA_AUTH_ID" });
            ID = ObjectFormatter.getLong(IDArr.get(0));
        }

        logger.debug("addCashCouponEventRecord <exit>");
        return ID;

    }

    /**
     * Gets a list of CashFlow Types
     * 
     * @return List
     */
    public List<CashFlowTypeDO> getCashFlowTypes() {
        logger.debug("getCashFlowTypes <entry>");

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Only rows flagged active with "A" are listed, and the list follows the order of
            // CFT_TYPE_NAME.
            statementSQL = "SELECT CFT_TYPE_ID, CFT_TYPE_NAME FROM FR_CASH_FLOW_TYPE WHERE CFT_ACTIVE = 'A' ORDER BY CFT_TYPE_NAME";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("SELECT CFT_TYPE_ID, CFT_TYPE_NAME FROM FR_CASH_FLOW_TYPE WHERE CFT_ACTIVE = 'A' ORDER BY CFT_TYPE_NAME");
        }
        logger.debug("getCashFlowTypes about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL);
        logger.debug("getCashFlowTypes statement executed OK");
        List<CashFlowTypeDO> cashFlowTypes = new LinkedList<CashFlowTypeDO>();

        // Null rows are skipped, so the list can be shorter than the row count.
        for (Iterator<Row> iter = rows.iterator(); iter.hasNext();) {
            Row cashFlowTypeRow = iter.next();
            if (cashFlowTypeRow != null) {
                CashFlowTypeDO cashFlowTypeDO = new CashFlowTypeDO();
                // The type id is formatted with getLongString here, whereas
                // processCashCouponEventRow uses getDoubleString for the event's type id.
                cashFlowTypeDO.setCashFlowTypeId(getLongString((BigDecimal) cashFlowTypeRow.get("CFT_TYPE_ID")));
                cashFlowTypeDO.setCashFlowTypeName((String) cashFlowTypeRow.get("CFT_TYPE_NAME"));
                cashFlowTypes.add(cashFlowTypeDO);
            }
        }
        logger.debug("getCashFlowTypes <exit>");
        return cashFlowTypes;
    }

    /**
     * Gets a list of Instrument Leg details.
     * 
     * @param instrumentLegId
     *          The Instrument Id whose legs are returned.
     * @return List
     */
    public List<InstrumentLegDO> getInstrumentLegs(String instrumentLegId) {
        logger.debug("getInstrumentLegs <entry>");

        // The single value is compared with IL_I_INSTRUMENT_ID, so the caller passes an instrument
        // id.
        String[] parameters = new String[] { instrumentLegId };
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Oracle upper-cases both sides, so the match ignores case. The Teradata text compares
            // the values directly.
            statementSQL = "SELECT IL_INSTR_LEG_ID FROM FR_INSTRUMENT_LEG WHERE UPPER(IL_I_INSTRUMENT_ID) = UPPER(:1) ORDER BY IL_INSTR_LEG_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("SELECT IL_INSTR_LEG_ID FROM FR_INSTRUMENT_LEG WHERE IL_I_INSTRUMENT_ID = :1 ORDER BY IL_INSTR_LEG_ID");
        }

        logger.debug("getInstrumentLegs about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getInstrumentLegs statement executed OK");
        List<InstrumentLegDO> instrumentLegs = new LinkedList<InstrumentLegDO>();
        // Keeps the leg-id order from the SQL and skips null rows.
        for (Iterator<Row> iter = rows.iterator(); iter.hasNext();) {
            Row instrumentLegRow = iter.next();
            if (instrumentLegRow != null) {
                InstrumentLegDO instrumentLegDO = new InstrumentLegDO();
                instrumentLegDO.setInstrumentLegId(getDoubleString((BigDecimal) instrumentLegRow.get("IL_INSTR_LEG_ID")));
                instrumentLegs.add(instrumentLegDO);
            }
        }
        logger.debug("getInstrumentLegs <exit>");
        return instrumentLegs;
    }

    /**
     * Checks to see if the specified cash coupon event ID exists in the database.
     * 
     * @param cashCouponEventDO
     *          The cash coupon event to check.
     * @param user
     *          The current FDR User.
     * @return boolean indicating whether or not the current event ID exists.
     */
    public boolean validateCashCouponEventID(CashCouponEventDO cashCouponEventDO, FDRUser user) {
        logger.debug("validateCashCouponEventID <entry>");

        boolean valid = false;

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT COUNT(*) CASH_COUPON_EVENT_COUNT FROM FR_CASH_CPN_EVENT WHERE CCE_CASHFLOW_EVENT_ID = :1 ";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("SELECT COUNT(*) CASH_COUPON_EVENT_COUNT FROM FR_CASH_CPN_EVENT WHERE CCE_CASHFLOW_EVENT_ID = :1 ");
        }
        // The event id is the only bound value.
        String[] parameters = new String[] { cashCouponEventDO.getCashCouponEventId() };

        logger.debug("validateCashCouponEventID about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters)
                + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("validateCashCouponEventID statement executed OK");

        Row countRow = null;
        if (rows.size() > 0) {
            countRow = rows.get(0);
            // Returns true only when exactly one row has the id. A count of 0, or of 2 or more,
            // leaves it false.
            if (((BigDecimal) countRow.get("CASH_COUPON_EVENT_COUNT")).longValue() == 1) {
                valid = true;
            }
        }

        logger.debug("validateCashCouponEventID <exit>");
        return valid;
    }

    /**
     * Returns sequence number for the record in the gui table
     * 
     * @return String
     */
    public String getCashCouponSequence() throws SDRException {
        logger.debug("getCashCouponSequence <entry>");
        List<Object> outParams;
        String ret = "";
        // Teradata calls the sequence procedure, Oracle reads the sequence; on any other dialect
        // the result is an empty string.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Oracle takes NEXTVAL from the sequence in the FDR schema; rows.get(0) relies on DUAL
            // returning exactly one row.
            List<Row> rows = findObjects("SELECT " + DatabaseUserName.getFdr() + ".SQFR_CASH_CPN_EVENT.NEXTVAL FROM DUAL");
            ret = getLongString((BigDecimal) rows.get(0).get("NEXTVAL"));
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Teradata calls this procedure with no input values and reads one BIGINT output
            // parameter.
            String statementSQL = "Seq_gui_FR_CASH_CPN_EVENT_p";
            List<Integer> outParamTypes = new LinkedList<Integer>();
            outParamTypes.add(java.sql.Types.BIGINT);

            logger.debug("getCashCouponSequence about to execute procedure: [" + statementSQL + " ]");
            try {

                outParams = callProcGetRets(statementSQL, new LinkedList<Object>(), outParamTypes);
                if (outParams.size() > 0) {
                    // Only a Long output is taken. Because instanceof is already false for null, a
                    // null or any other type leaves the empty string.
                    if (outParams.get(0) instanceof Long && outParams.get(0) != null) {
                        ret = String.valueOf(outParams.get(0));
                    }
                }
            } catch (SQLException e) {
                logger.error("getCashCouponSequence: ", e);
                e.printStackTrace();
                // SQL failures from the procedure call are logged and rethrown as SDRException.
                throw new SDRException("Unable to execute SQL statement", e);
            }
        }
        logger.debug("getCashCouponSequence::Sequence number:" + ret);
        logger.debug("getCashCouponSequence <exit>");
        return ret;
    }

    /**
     * Simple Debug function to turn the array in to a single line string.
     * 
     * @param parameters
     *          The values to format.
     * @return The formatted values.
     */
    private String arrayToString(Object[] parameters) {
        // Produces the "[a, b, c]" form, and "null" for a null array, so the debug lines never
        // throw on a missing array.
        return Arrays.toString(parameters);
    }

    /**
     * Retrieves the CashFlowTypes from the database and copies each DO into a Bean.
     * @return List
     */
    public final List<CashFlowTypeBean> getCashFlowTypeBeans() throws SDRException, IllegalAccessException,
            InvocationTargetException {
        List<CashFlowTypeDO> cashFlowTypes = getCashFlowTypes();
        List<CashFlowTypeBean> cashFlowTypeBeans = new LinkedList<CashFlowTypeBean>();

        // Keeps the name order that getCashFlowTypes returns.
        for (int i = 0; i < cashFlowTypes.size(); i++) {
            CashFlowTypeDO cashFlowTypeDO = cashFlowTypes.get(i);
            CashFlowTypeBean cashFlowTypeBean = new CashFlowTypeBean();
            // BeanUtils.copyProperties takes the destination first. It copies each readable DO
            // property into the bean property of the same name, and surfaces failures as
            // IllegalAccessException or InvocationTargetException.
            BeanUtils.copyProperties(cashFlowTypeBean, cashFlowTypeDO);
            cashFlowTypeBeans.add(cashFlowTypeBean);
        }
        return cashFlowTypeBeans;
    }

    /**
     * Retrieves the Instrument Legs from the database and copies each DO into a Bean.
     * @param instrumentLegId
     *          The Instrument Id whose legs are returned.
     * @return List
     */
    public final List<InstrumentLegBean> getInstrumentLegBeans(String instrumentLegId) throws SDRException, IllegalAccessException,
            InvocationTargetException {
        // The argument is forwarded unchanged to getInstrumentLegs, which compares it with
        // IL_I_INSTRUMENT_ID.
        List<InstrumentLegDO> instrumentLegs = getInstrumentLegs(instrumentLegId);
        List<InstrumentLegBean> instrumentLegBeans = new LinkedList<InstrumentLegBean>();

        for (int i = 0; i < instrumentLegs.size(); i++) {
            InstrumentLegDO instrumentLegDO = instrumentLegs.get(i);
            InstrumentLegBean instrumentLegBean = new InstrumentLegBean();
            // Copies the leg id into the same-named bean property, keeping the SQL order of the
            // legs.
            BeanUtils.copyProperties(instrumentLegBean, instrumentLegDO);
            instrumentLegBeans.add(instrumentLegBean);
        }
        return instrumentLegBeans;
    }

}
