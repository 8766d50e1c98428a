/*
 * Reads account lookup records, made of a posting code, twenty user-defined lookup values, a
 * currency, an account code, a validity window and status columns, and maps each row onto
 * AccountLookupDO or AccountLookupAuditDO beans, splitting both dates into day, month and year
 * strings. Writes never touch FR_ACCOUNT_LOOKUP directly: insert, update, delete and purge each
 * add a pending row to FR_AUTH_ACCOUNT_LOOKUP and a matching authorisation control record through
 * AuthorisationDAO, on one connection inside one transaction. Every method asks
 * DatabaseDialectUtil for the dialect at call time and picks Oracle or Teradata SQL, running
 * Teradata text through prepareSQL. A date-overlap check compares a candidate against live rows
 * and unauthorised pending rows.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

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
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Data access for account lookups, built on GenericDAO's findObjects, insert and statement
 * helpers. Public methods that take no Connection open their own from DatabaseUtil and close it in
 * finally. Methods that take one run on the caller's connection and never commit or close it, so
 * several calls can share one transaction.
 */
public class AccountLookupDAO
        extends GenericDAO {


    /**
     * Instance logger used for entry/exit debug lines and for logging errors before they are
     * wrapped in SDRException.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AccountLookupDAO.class);

    /**
     * Separator placed between the parts of every authorisation change description;
     * createDescForAuthorisation uses the same " , " text between lookup entries and strips a
     * trailing one.
     */
    private static final String COMMA_TOKEN = " , ";

    /**
     * Turns a user search value into a pattern in which % is the wildcard. Null or blank input
     * becomes "%", matching any value, and each user-typed * becomes %, so "AB*" becomes "AB%" and
     * "*X*" becomes "%X%". Leading and trailing spaces are only tested, never removed, so " AB"
     * keeps its space.
     */
    private String prepareFilter(String filter) {
        if (filter == null || "".equals(filter.trim())) {
            filter = "%";
        }
        return filter.replace("*", "%");
    }

    /**
     * Loads one lookup by its AL_ID on the caller's connection and never closes or commits it,
     * which lets deleteLookups, purgeLookups and updateLookup read inside their own transaction.
     * It never returns null: when no row matches, the caller gets a fresh AccountLookupDO with an
     * empty LookupStatusDO and unset fields. Callers must therefore check fields, such as
     * getLookupID, rather than test for null.
     */
    public AccountLookupDO getAccountLookup(Connection conn, String accLookupID)
            throws SQLException {
        AccountLookupDO aldo = new AccountLookupDO();
        aldo.setStatus(new LookupStatusDO());
        String statementSQL = "";
        // With a dialect other than Oracle or Teradata the SQL stays the empty string and is
        // passed to findObjects as is.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = AccountLookupSQLUtilsOracle.getLookupSQL;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AccountLookupSQLUtilsTeradata.getLookupSQL);
        }

        Row r = null;

        // The id is the only bind value; both dialect queries are expected to take exactly one
        // placeholder.
        List<Row> rows = findObjects(conn, statementSQL, new String[] {accLookupID});

        // Only the first row is read; any further rows from the query are ignored.
        if (rows.size() > 0) {

            r = rows.get(0);

            if (r != null) {

                //Format Date fields
                GregorianCalendar c = new GregorianCalendar();

                aldo.setLookupPostingCode((String) r.get("AL_POSTING_CODE"));
                aldo.setDefinedLookup_1((String) r.get("AL_LOOKUP_1"));
                aldo.setDefinedLookup_2((String) r.get("AL_LOOKUP_2"));
                aldo.setDefinedLookup_3((String) r.get("AL_LOOKUP_3"));
                aldo.setDefinedLookup_4((String) r.get("AL_LOOKUP_4"));
                aldo.setDefinedLookup_5((String) r.get("AL_LOOKUP_5"));
                aldo.setDefinedLookup_6((String) r.get("AL_LOOKUP_6"));
                aldo.setDefinedLookup_7((String) r.get("AL_LOOKUP_7"));
                aldo.setDefinedLookup_8((String) r.get("AL_LOOKUP_8"));
                aldo.setDefinedLookup_9((String) r.get("AL_LOOKUP_9"));
                aldo.setDefinedLookup_10((String) r.get("AL_LOOKUP_10"));
                aldo.setDefinedLookup_11((String) r.get("AL_LOOKUP_11"));
                aldo.setDefinedLookup_12((String) r.get("AL_LOOKUP_12"));
                aldo.setDefinedLookup_13((String) r.get("AL_LOOKUP_13"));
                aldo.setDefinedLookup_14((String) r.get("AL_LOOKUP_14"));
                aldo.setDefinedLookup_15((String) r.get("AL_LOOKUP_15"));
                aldo.setDefinedLookup_16((String) r.get("AL_LOOKUP_16"));
                aldo.setDefinedLookup_17((String) r.get("AL_LOOKUP_17"));
                aldo.setDefinedLookup_18((String) r.get("AL_LOOKUP_18"));
                aldo.setDefinedLookup_19((String) r.get("AL_LOOKUP_19"));
                aldo.setDefinedLookup_20((String) r.get("AL_LOOKUP_20"));
                // The currency column comes back in a different type per dialect: a String on
                // Oracle, a BigDecimal on Teradata, which getLongString turns into its text form.
                // Changing either query's AL_CCY type breaks the matching cast here.
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    aldo.setLookupCurrency((String) r.get("AL_CCY"));
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    aldo.setLookupCurrency(getLongString((BigDecimal)r.get("AL_CCY")));
                }
                aldo.setLookupAccountCode((String) r.get("AL_ACCOUNT"));


                //AL_VALID_FROM
                aldo.setValidFrom((java.util.Date) r.get("AL_VALID_FROM"));

                // Splits the date into unpadded strings using the JVM default time zone. MONTH is
                // zero-based, so March gives 2, and the +1 below stores "3"; the fifth day is
                // stored as "5", not "05".
                c.setTime(aldo.getValidFrom());

                aldo.setValidFromDay(Integer.toString(c.get(GregorianCalendar.DAY_OF_MONTH)));
                aldo.setValidFromMonth(Integer.toString(c.get(GregorianCalendar.MONTH) + 1)); //correction from January


                aldo.setValidFromYear(Integer.toString(c.get(GregorianCalendar.YEAR)));

                //AL_VALID_TO
                aldo.setValidTo((java.util.Date) r.get("AL_VALID_TO"));

                c.setTime(aldo.getValidTo());
                aldo.setValidToDay(Integer.toString(c.get(GregorianCalendar.DAY_OF_MONTH)));
                aldo.setValidToMonth(Integer.toString(c.get(GregorianCalendar.MONTH) + 1)); //correction from January
                aldo.setValidToYear(Integer.toString(c.get(GregorianCalendar.YEAR)));

                // The same AL_ACTIVE value goes into both active and originalActive, so the loaded
                // flag is kept even after a caller changes active, as deleteLookups does.
                aldo.setActive((String) r.get("AL_ACTIVE"));
                aldo.setOriginalActive((String) r.get("AL_ACTIVE"));
                aldo.setAction((String)r.get("AL_ACTION"));
                aldo.setInputBy((String) r.get("AL_INPUT_BY"));
                aldo.setInputTime((java.util.Date) r.get("AL_INPUT_TIME"));
                aldo.setDeleteTime((java.util.Date) r.get("AL_DELETE_TIME"));
                aldo.setAuthBy((String) r.get("AL_AUTH_BY"));
                aldo.setAuthStatus((String) r.get("AL_AUTH_STATUS"));
                // String.valueOf turns the numeric id into text; a null AL_ID would become the
                // four-character text "null".
                aldo.setLookupID(String.valueOf(r.get("AL_ID")));

                // AUTH_COUNT missing or null gives 0 outstanding changes. If parsing throws, the
                // error is only logged, and outstandingChanges keeps whatever default the bean
                // has; the load still succeeds.
                try {
                    aldo.setOutstandingChanges(r.get("AUTH_COUNT") != null ?
                            ResultsHelper.parseInt(r.get("AUTH_COUNT").toString()) : 0);
                } catch (Exception e) {
                    logger.error("Unexpected error",e);
                }
            }

            return aldo;
        } else {
            return aldo;
        }
    }

    /**
     * Connection-owning form of getAccountLookup: it opens a connection, delegates to the
     * two-argument method and closes the connection in finally. Any SQLException causes a rollback
     * attempt and is rethrown wrapped in SDRException. If the rollback itself fails, that rollback
     * exception is the one wrapped and thrown, and the original error is not logged. Any other
     * exception is logged and wrapped as "Unexpected error".
     */
    public AccountLookupDO getAccountLookup(String accLookupID)
            throws SDRException {

        logger.debug("getAccountLookup(no conn) <entry>");

        Connection conn = DatabaseUtil.getConnection();

        try {
            return getAccountLookup(conn, accLookupID);
        } catch (SQLException e) {

            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("getAccountLookup: ",e1);

                e1.printStackTrace();

                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("getAccountLookup: ",e);

            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error",e);

            throw new SDRException("Unexpected error", e);
        } finally

        {

            // Logged on every exit path, including when an exception is on its way out.
            logger.debug("getAccountLookup(no conn) <exit>");

            // A failure while closing throws a new SDRException from finally. By Java rules that
            // replaces the value being returned or any exception already in flight.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("getAccountLookup: ", e1);

                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
    }

    /**
     * Returns every audit row stored for one lookup id, one AccountLookupAuditDO per row in query
     * order. When the query finds nothing it returns null, not an empty list, so callers must
     * check for null.
     */
    public List<AccountLookupAuditDO> getAccountLookupAudit(String accLookupID) {
        logger.debug("getAccountLookupAudit <entry>");

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = AccountLookupSQLUtilsOracle.getAccLookupAuditSQL;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Teradata caps the result with TOP maxRows + 1 in front of the column list; with
            // maxRows at 500 the prefix reads " SELECT  TOP 501". prepareSQL is applied only to
            // the rest of the statement, not to this prefix.
            String maxRowNo=  String.valueOf(FDRBaseActionForm.maxRows + 1);
            statementSQL = " SELECT  TOP " +maxRowNo;
            // The left join to FR_CURRENCY adds CU_CURRENCY_ISO_CODE, which the Teradata branch
            // below reads as the currency. Audit rows whose AL_CCY has no match still appear, with
            // a null code.
            statementSQL += prepareSQL(" AL_ACCOUNT_LOOKUP_IDA, AL_POSTING_CODE, AL_LOOKUP_1, AL_LOOKUP_2, AL_LOOKUP_3, AL_LOOKUP_4, AL_LOOKUP_5, AL_LOOKUP_6, AL_LOOKUP_7, AL_LOOKUP_8, AL_LOOKUP_9, AL_LOOKUP_10, AL_LOOKUP_11, AL_LOOKUP_12, AL_LOOKUP_13, AL_LOOKUP_14, AL_LOOKUP_15, AL_LOOKUP_16, AL_LOOKUP_17, AL_LOOKUP_18, AL_LOOKUP_19, AL_LOOKUP_20, AL_CCY, AL_ACCOUNT, AL_VALID_FROM, AL_VALID_TO, AL_ACTIVE, AL_ACTION, AL_INPUT_BY, AL_INPUT_TIME, AL_DELETE_TIME, AL_AUTH_BY, AL_AUTH_STATUS, AL_REP_STATUS_UPD, AL_ID, CU_CURRENCY_ISO_CODE" +
                    " FROM FR_ACCOUNT_LOOKUP_AUD LEFT JOIN FR_CURRENCY ON AL_CCY = CU_CURRENCY_ID WHERE AL_ID = :1 ");
        }

        List<Row> rows = findObjects(statementSQL, new String[] {accLookupID});

        if (rows != null && rows.size() != 0) {

            List<AccountLookupAuditDO> result = new LinkedList<AccountLookupAuditDO>();

            GregorianCalendar c = new GregorianCalendar();

            for (Row r : rows) {
                AccountLookupAuditDO alado = new AccountLookupAuditDO();

                // The audit sequence column is cast to BigDecimal and read as a long, so both
                // dialects must return it as a numeric type. A null value here would throw.
                alado.setLookupIda(((BigDecimal)r.get("AL_ACCOUNT_LOOKUP_IDA")).longValue());

                alado.setLookupPostingCode((String) r.get("AL_POSTING_CODE"));
                alado.setDefinedLookup_1((String) r.get("AL_LOOKUP_1"));
                alado.setDefinedLookup_2((String) r.get("AL_LOOKUP_2"));
                alado.setDefinedLookup_3((String) r.get("AL_LOOKUP_3"));
                alado.setDefinedLookup_4((String) r.get("AL_LOOKUP_4"));
                alado.setDefinedLookup_5((String) r.get("AL_LOOKUP_5"));
                alado.setDefinedLookup_6((String) r.get("AL_LOOKUP_6"));
                alado.setDefinedLookup_7((String) r.get("AL_LOOKUP_7"));
                alado.setDefinedLookup_8((String) r.get("AL_LOOKUP_8"));
                alado.setDefinedLookup_9((String) r.get("AL_LOOKUP_9"));
                alado.setDefinedLookup_10((String) r.get("AL_LOOKUP_10"));
                alado.setDefinedLookup_11((String) r.get("AL_LOOKUP_11"));
                alado.setDefinedLookup_12((String) r.get("AL_LOOKUP_12"));
                alado.setDefinedLookup_13((String) r.get("AL_LOOKUP_13"));
                alado.setDefinedLookup_14((String) r.get("AL_LOOKUP_14"));
                alado.setDefinedLookup_15((String) r.get("AL_LOOKUP_15"));
                alado.setDefinedLookup_16((String) r.get("AL_LOOKUP_16"));
                alado.setDefinedLookup_17((String) r.get("AL_LOOKUP_17"));
                alado.setDefinedLookup_18((String) r.get("AL_LOOKUP_18"));
                alado.setDefinedLookup_19((String) r.get("AL_LOOKUP_19"));
                alado.setDefinedLookup_20((String) r.get("AL_LOOKUP_20"));
                // Unlike getAccountLookup, which stores the Teradata AL_CCY number as text, this
                // method and the filtered search store the joined ISO code on Teradata. The same
                // bean field therefore holds different values depending on which method filled it.
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    alado.setLookupCurrency((String) r.get("AL_CCY"));
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    alado.setLookupCurrency((String) r.get("CU_CURRENCY_ISO_CODE"));
                }
                alado.setLookupAccountCode((String) r.get("AL_ACCOUNT"));


                //AL_VALID_FROM
                alado.setValidFrom((java.util.Date) r.get("AL_VALID_FROM"));

                // The calendar is shared across loop iterations; every row resets it before
                // reading fields, so no value carries over from the previous row.
                c.setTime(alado.getValidFrom());

                alado.setValidFromDay(Integer.toString(c.get(GregorianCalendar.DAY_OF_MONTH)));
                alado.setValidFromMonth(Integer.toString(c.get(GregorianCalendar.MONTH) + 1)); //correction from January


                alado.setValidFromYear(Integer.toString(c.get(GregorianCalendar.YEAR)));

                //AL_VALID_TO
                alado.setValidTo((java.util.Date) r.get("AL_VALID_TO"));

                c.setTime(alado.getValidTo());
                alado.setValidToDay(Integer.toString(c.get(GregorianCalendar.DAY_OF_MONTH)));
                alado.setValidToMonth(Integer.toString(c.get(GregorianCalendar.MONTH) + 1)); //correction from January
                alado.setValidToYear(Integer.toString(c.get(GregorianCalendar.YEAR)));

                alado.setActive((String) r.get("AL_ACTIVE"));
                alado.setAction((String)r.get("AL_ACTION"));
                alado.setInputBy((String) r.get("AL_INPUT_BY"));
                alado.setInputTime((java.util.Date) r.get("AL_INPUT_TIME"));
                alado.setDeleteTime((java.util.Date) r.get("AL_DELETE_TIME"));
                alado.setAuthBy((String) r.get("AL_AUTH_BY"));
                alado.setAuthStatus((String) r.get("AL_AUTH_STATUS"));
                alado.setLookupID(String.valueOf(r.get("AL_ID")));
                // The replication status column is only read for audit rows; the live-record
                // methods never set it.
                alado.setRepStatusUpd((String) r.get("AL_REP_STATUS_UPD"));
                alado.setDeleteTime((java.util.Date) r.get("AL_DELETE_TIME"));

                result.add(alado);
            }

            logger.debug("getAccountLookupAudit <exit>");

            return result;
        } else {
            return null;
        }
    }

    /**
     * Returns true only when no other record clashes with the given one. A clash is a row with the
     * same posting code, all twenty lookup values and currency whose validity window overlaps this
     * one. Both live rows and unauthorised pending changes count. A missing result row or missing
     * OVERLAPPING column also gives false.
     */
    public boolean validateAccountLookupDateRange(AccountLookupDO accLkpDO) {
        logger.debug("validateAccountLookupDateRange <entry>");

        boolean rangeOk = false;

        // Both dates are formatted as yyyyMMdd text because the queries parse their bind values
        // with the pattern 'yyyymmdd'. Changing either side alone breaks the comparison.
        String validFrom = ApplicationUtils.formatDate(
                accLkpDO.getValidFrom(), "yyyyMMdd");
        String validTo = ApplicationUtils.formatDate(accLkpDO.getValidTo(),
                "yyyyMMdd");

        // Fifty bind values: the same 25 values twice. The first set binds :1 to :25 against
        // FR_ACCOUNT_LOOKUP and the second binds :26 to :50 against FR_AUTH_ACCOUNT_LOOKUP. In
        // each set, posting code is 1, lookups 1 to 20 are 2 to 21, currency 22, from 23, to 24,
        // id 25. Adding a column means adding it in both halves at the same position.
        String[] parameters =
                new String[] { accLkpDO.getLookupPostingCode(),
                        accLkpDO.getDefinedLookup_1(),
                        accLkpDO.getDefinedLookup_2(),
                        accLkpDO.getDefinedLookup_3(),
                        accLkpDO.getDefinedLookup_4(),
                        accLkpDO.getDefinedLookup_5(),
                        accLkpDO.getDefinedLookup_6(),
                        accLkpDO.getDefinedLookup_7(),
                        accLkpDO.getDefinedLookup_8(),
                        accLkpDO.getDefinedLookup_9(),
                        accLkpDO.getDefinedLookup_10(),
                        accLkpDO.getDefinedLookup_11(),
                        accLkpDO.getDefinedLookup_12(),
                        accLkpDO.getDefinedLookup_13(),
                        accLkpDO.getDefinedLookup_14(),
                        accLkpDO.getDefinedLookup_15(),
                        accLkpDO.getDefinedLookup_16(),
                        accLkpDO.getDefinedLookup_17(),
                        accLkpDO.getDefinedLookup_18(),
                        accLkpDO.getDefinedLookup_19(),
                        accLkpDO.getDefinedLookup_20(),
                        accLkpDO.getLookupCurrency(),
                        validFrom,
                        validTo,
                        accLkpDO.getLookupID(),
                        accLkpDO.getLookupPostingCode(),
                        accLkpDO.getDefinedLookup_1(),
                        accLkpDO.getDefinedLookup_2(),
                        accLkpDO.getDefinedLookup_3(),
                        accLkpDO.getDefinedLookup_4(),
                        accLkpDO.getDefinedLookup_5(),
                        accLkpDO.getDefinedLookup_6(),
                        accLkpDO.getDefinedLookup_7(),
                        accLkpDO.getDefinedLookup_8(),
                        accLkpDO.getDefinedLookup_9(),
                        accLkpDO.getDefinedLookup_10(),
                        accLkpDO.getDefinedLookup_11(),
                        accLkpDO.getDefinedLookup_12(),
                        accLkpDO.getDefinedLookup_13(),
                        accLkpDO.getDefinedLookup_14(),
                        accLkpDO.getDefinedLookup_15(),
                        accLkpDO.getDefinedLookup_16(),
                        accLkpDO.getDefinedLookup_17(),
                        accLkpDO.getDefinedLookup_18(),
                        accLkpDO.getDefinedLookup_19(),
                        accLkpDO.getDefinedLookup_20(),
                        accLkpDO.getLookupCurrency(),
                        validFrom,
                        validTo,
                        accLkpDO.getLookupID() };

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Two windows overlap when the new start is on or before the existing end and the new
            // end is on or after the existing start, both ends inclusive. With an existing window
            // of days 1 to 10, a new one of days 10 to 20 overlaps, while 11 to 20 does not. A
            // null currency binds as 'ND~', the value addAccLkpAuthRecord stores for an empty
            // Oracle currency. A null id becomes 0, so a new record is checked against every row.
            // Pending rows count only with status 'U'. Rows with a null ALA_ID are kept by the
            // explicit IS NULL test, because <> against null is never true.
            statementSQL = "SELECT count(*) AS OVERLAPPING FROM (\n" +
                    "SELECT AL_ID FROM\n" +
                    "FR_ACCOUNT_LOOKUP\n" +
                    "WHERE\n" +
                    "\tAL_POSTING_CODE = :1\n" +
                    "\tAND AL_LOOKUP_1 = :2\n" +
                    "\tAND AL_LOOKUP_2 = :3\n" +
                    "\tAND AL_LOOKUP_3 = :4\n" +
                    "\tAND AL_LOOKUP_4 = :5\n" +
                    "\tAND AL_LOOKUP_5 = :6\n" +
                    "\tAND AL_LOOKUP_6 = :7\n" +
                    "\tAND AL_LOOKUP_7 = :8\n" +
                    "\tAND AL_LOOKUP_8 = :9\n" +
                    "\tAND AL_LOOKUP_9 = :10\n" +
                    "\tAND AL_LOOKUP_10 = :11\n" +
                    "\tAND AL_LOOKUP_11 = :12\n" +
                    "\tAND AL_LOOKUP_12 = :13\n" +
                    "\tAND AL_LOOKUP_13 = :14\n" +
                    "\tAND AL_LOOKUP_14 = :15\n" +
                    "\tAND AL_LOOKUP_15 = :16\n" +
                    "\tAND AL_LOOKUP_16 = :17\n" +
                    "\tAND AL_LOOKUP_17 = :18\n" +
                    "\tAND AL_LOOKUP_18 = :19\n" +
                    "\tAND AL_LOOKUP_19 = :20\n" +
                    "\tAND AL_LOOKUP_20 = :21\n" +
                    "\tAND AL_CCY = NVL(:22,'ND~')\n" +
                    "\tAND (to_date(:23,'yyyymmdd') <= AL_VALID_TO AND to_date(:24,'yyyymmdd') >= AL_VALID_FROM)\n" +
                    "\tAND AL_ID != NVL(:25,0)\n" +
                    "UNION\n" +
                    "\tSELECT ALA_ID AS AL_ID\n" +
                    "\tFROM\n" +
                    "\tFR_AUTH_ACCOUNT_LOOKUP\n" +
                    "\tWHERE\n" +
                    "\tALA_POSTING_CODE = :26\n" +
                    "\tAND ALA_LOOKUP_1 = :27\n" +
                    "\tAND ALA_LOOKUP_2 = :28\n" +
                    "\tAND ALA_LOOKUP_3 = :29\n" +
                    "\tAND ALA_LOOKUP_4 = :30\n" +
                    "\tAND ALA_LOOKUP_5 = :31\n" +
                    "\tAND ALA_LOOKUP_6 = :32\n" +
                    "\tAND ALA_LOOKUP_7 = :33\n" +
                    "\tAND ALA_LOOKUP_8 = :34\n" +
                    "\tAND ALA_LOOKUP_9 = :35\n" +
                    "\tAND ALA_LOOKUP_10 = :36\n" +
                    "\tAND ALA_LOOKUP_11 = :37\n" +
                    "\tAND ALA_LOOKUP_12 = :38\n" +
                    "\tAND ALA_LOOKUP_13 = :39\n" +
                    "\tAND ALA_LOOKUP_14 = :40\n" +
                    "\tAND ALA_LOOKUP_15 = :41\n" +
                    "\tAND ALA_LOOKUP_16 = :42\n" +
                    "\tAND ALA_LOOKUP_17 = :43\n" +
                    "\tAND ALA_LOOKUP_18 = :44\n" +
                    "\tAND ALA_LOOKUP_19 = :45\n" +
                    "\tAND ALA_LOOKUP_20 = :46\n" +
                    "\tAND ALA_CCY = NVL(:47,'ND~')\n" +
                    "\tAND (to_date(:48,'yyyymmdd') <= ALA_VALID_TO AND to_date(:49,'yyyymmdd') >= ALA_VALID_FROM)\n" +
                    "\tAND (\n" +
                    "\tALA_ID <> NVL(:50,0)\n" +
                    "\t\tOR\n" +
                    "\tALA_ID IS NULL\t\n" +
                    "\t\t)\n" +
                    "\tAND ALA_AUTH_STATUS = 'U'\n" +
                    ")";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // The Teradata text follows the same logic with COALESCE in place of NVL. An empty
            // currency defaults to '0', the value addAccLkpAuthRecord stores on Teradata. Dates
            // are parsed with CAST ... FORMAT, and the derived table carries the alias sel1.
            statementSQL = "SELECT count(*) AS OVERLAPPING FROM (\n" +

                    "SELECT AL_ID FROM\n" +
                    "FR_ACCOUNT_LOOKUP\n" +
                    "WHERE\n" +
                    "\tAL_POSTING_CODE = :1\n" +
                    "\tAND AL_LOOKUP_1 = :2\n" +
                    "\tAND AL_LOOKUP_2 = :3\n" +
                    "\tAND AL_LOOKUP_3 = :4\n" +
                    "\tAND AL_LOOKUP_4 = :5\n" +
                    "\tAND AL_LOOKUP_5 = :6\n" +
                    "\tAND AL_LOOKUP_6 = :7\n" +
                    "\tAND AL_LOOKUP_7 = :8\n" +
                    "\tAND AL_LOOKUP_8 = :9\n" +
                    "\tAND AL_LOOKUP_9 = :10\n" +
                    "\tAND AL_LOOKUP_10 = :11\n" +
                    "\tAND AL_LOOKUP_11 = :12\n" +
                    "\tAND AL_LOOKUP_12 = :13\n" +
                    "\tAND AL_LOOKUP_13 = :14\n" +
                    "\tAND AL_LOOKUP_14 = :15\n" +
                    "\tAND AL_LOOKUP_15 = :16\n" +
                    "\tAND AL_LOOKUP_16 = :17\n" +
                    "\tAND AL_LOOKUP_17 = :18\n" +
                    "\tAND AL_LOOKUP_18 = :19\n" +
                    "\tAND AL_LOOKUP_19 = :20\n" +
                    "\tAND AL_LOOKUP_20 = :21\n" +
                    "\tAND AL_CCY = COALESCE(:22,'0')\n" +
                    "\tAND (CAST(:23 AS DATE FORMAT 'yyyymmdd') <= CAST(AL_VALID_TO AS DATE) AND CAST(:24 AS DATE FORMAT 'yyyymmdd') >= CAST(AL_VALID_FROM AS DATE))\n" +
                    "\tAND AL_ID <> COALESCE(:25,0)\n" +
                    "UNION\n" +
                    "\tSELECT ALA_ID AS AL_ID\n" +
                    "\tFROM\n" +
                    "\tFR_AUTH_ACCOUNT_LOOKUP\n" +
                    "\tWHERE\n" +
                    "\tALA_POSTING_CODE = :26\n" +
                    "\tAND ALA_LOOKUP_1 = :27\n" +
                    "\tAND ALA_LOOKUP_2 = :28\n" +
                    "\tAND ALA_LOOKUP_3 = :29\n" +
                    "\tAND ALA_LOOKUP_4 = :30\n" +
                    "\tAND ALA_LOOKUP_5 = :31\n" +
                    "\tAND ALA_LOOKUP_6 = :32\n" +
                    "\tAND ALA_LOOKUP_7 = :33\n" +
                    "\tAND ALA_LOOKUP_8 = :34\n" +
                    "\tAND ALA_LOOKUP_9 = :35\n" +
                    "\tAND ALA_LOOKUP_10 = :36\n" +
                    "\tAND ALA_LOOKUP_11 = :37\n" +
                    "\tAND ALA_LOOKUP_12 = :38\n" +
                    "\tAND ALA_LOOKUP_13 = :39\n" +
                    "\tAND ALA_LOOKUP_14 = :40\n" +
                    "\tAND ALA_LOOKUP_15 = :41\n" +
                    "\tAND ALA_LOOKUP_16 = :42\n" +
                    "\tAND ALA_LOOKUP_17 = :43\n" +
                    "\tAND ALA_LOOKUP_18 = :44\n" +
                    "\tAND ALA_LOOKUP_19 = :45\n" +
                    "\tAND ALA_LOOKUP_20 = :46\n" +
                    "\tAND ALA_CCY = COALESCE(:47,'0')\n" +
                    "\tAND (CAST(:48 AS DATE FORMAT 'yyyymmdd') <= CAST(ALA_VALID_TO AS DATE) AND CAST(:49 AS DATE FORMAT 'yyyymmdd') >= CAST(ALA_VALID_FROM AS DATE))\n" +
                    "\tAND (\n" +
                    "\tALA_ID <> COALESCE(:50,0)\n" +
                    "\t\tOR\n" +
                    "\tALA_ID IS NULL\t\n" +
                    "\t\t)\n" +
                    "\tAND ALA_AUTH_STATUS = 'U'\n" +
                    ") sel1 ";
            // Only the Teradata text passes through prepareSQL; the Oracle statement is sent as
            // built above.
            statementSQL = prepareSQL(statementSQL);
        }
        // UNION removes duplicate ids, so a live row and a pending row with the same id count
        // once, and all pending inserts with a null id together add one to the count.
        List<Row> rows = findObjects(statementSQL, parameters);

        if (rows != null && rows.size() > 0 && rows.get(0).containsKey("OVERLAPPING")) {
            // compareTo against 1 is negative only when the count is 0. A count of 0 gives -1 and
            // a true result; a count of 1 gives 0 and a count of 3 gives 1, both false. The cast
            // requires the driver to return the count as a BigDecimal.
            int overlapping = ((BigDecimal) rows.get(0).get("OVERLAPPING")).compareTo(BigDecimal.valueOf(1));

            if (overlapping < 0) {
                rangeOk = true;
            }
        }

        logger.debug("validateAccountLookupDateRange <exit>");

        return rangeOk;
    }

    /**
     * Searches lookups by validity dates and by posting code, currency and account patterns, and
     * maps each row as getAccountLookup does. It always returns a list, empty when nothing
     * matches, never null.
     */
    public List<AccountLookupDO> getAccountLookupsByFilteredCriteria(
            AccountLookupDO filter) {
        logger.debug("getAccountLookupsByFilteredCriteria <entry>");

        List<AccountLookupDO> result = new LinkedList<AccountLookupDO>();

        //AL_VALID_FROM

        String validFrom = ApplicationUtils.formatDate(
                filter.getValidFrom(), "yyyy-MM-dd");
        //AL_VALID_TO
        String validTo = ApplicationUtils.formatDate(filter.getValidTo(),
                "yyyy-MM-dd");

        // Nine bind values in a fixed order: the from date three times, the to date three times,
        // then the posting code, currency and account patterns. Their order must match the
        // placeholders in both dialects' search SQL. Blank filters become "%" through
        // prepareFilter.
        String[] parameters =
                new String[] { validFrom, validFrom, validFrom, validTo,
                        validTo, validTo,
                        prepareFilter(filter.getLookupPostingCode()),
                        prepareFilter(filter.getLookupCurrency()),
                        prepareFilter(filter.getLookupAccountCode()) };

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = AccountLookupSQLUtilsOracle.getAccountLookupsByFilteredCriteriaSQL;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // As in the audit query, Teradata fetches at most maxRows + 1 rows through a TOP
            // prefix that is kept outside prepareSQL.
            String maxRowNo=  String.valueOf(FDRBaseActionForm.maxRows + 1);
            statementSQL = " SELECT  TOP " +maxRowNo;
            statementSQL += prepareSQL(AccountLookupSQLUtilsTeradata.getAccountLookupsByFilteredCriteriaSQL);
        }

        List<Row> rows = findObjects(statementSQL, parameters);

        if (rows != null && rows.size() > 0) {

            //Format Date fields

            GregorianCalendar c = new GregorianCalendar();

            for (Row r : rows) {
                AccountLookupDO aldo = new AccountLookupDO();

                aldo.setLookupPostingCode((String) r.get("AL_POSTING_CODE"));
                aldo.setDefinedLookup_1((String) r.get("AL_LOOKUP_1"));
                aldo.setDefinedLookup_2((String) r.get("AL_LOOKUP_2"));
                aldo.setDefinedLookup_3((String) r.get("AL_LOOKUP_3"));
                aldo.setDefinedLookup_4((String) r.get("AL_LOOKUP_4"));
                aldo.setDefinedLookup_5((String) r.get("AL_LOOKUP_5"));
                aldo.setDefinedLookup_6((String) r.get("AL_LOOKUP_6"));
                aldo.setDefinedLookup_7((String) r.get("AL_LOOKUP_7"));
                aldo.setDefinedLookup_8((String) r.get("AL_LOOKUP_8"));
                aldo.setDefinedLookup_9((String) r.get("AL_LOOKUP_9"));
                aldo.setDefinedLookup_10((String) r.get("AL_LOOKUP_10"));
                aldo.setDefinedLookup_11((String) r.get("AL_LOOKUP_11"));
                aldo.setDefinedLookup_12((String) r.get("AL_LOOKUP_12"));
                aldo.setDefinedLookup_13((String) r.get("AL_LOOKUP_13"));
                aldo.setDefinedLookup_14((String) r.get("AL_LOOKUP_14"));
                aldo.setDefinedLookup_15((String) r.get("AL_LOOKUP_15"));
                aldo.setDefinedLookup_16((String) r.get("AL_LOOKUP_16"));
                aldo.setDefinedLookup_17((String) r.get("AL_LOOKUP_17"));
                aldo.setDefinedLookup_18((String) r.get("AL_LOOKUP_18"));
                aldo.setDefinedLookup_19((String) r.get("AL_LOOKUP_19"));
                aldo.setDefinedLookup_20((String) r.get("AL_LOOKUP_20"));
                // The currency source differs by dialect: AL_CCY on Oracle, the joined ISO code on
                // Teradata.
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    aldo.setLookupCurrency((String) r.get("AL_CCY"));
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    aldo.setLookupCurrency((String) r.get("CU_CURRENCY_ISO_CODE"));
                }
                aldo.setLookupAccountCode((String) r.get("AL_ACCOUNT"));

                aldo.setValidFrom((java.util.Date) r.get("AL_VALID_FROM"));

                // Splits both dates into unpadded day, month and year strings, with the month
                // corrected from zero-based to one-based.
                c.setTime(aldo.getValidFrom());

                aldo.setValidFromDay(Integer.toString(c.get(GregorianCalendar.DAY_OF_MONTH)));
                aldo.setValidFromMonth(Integer.toString(c.get(GregorianCalendar.MONTH) + 1)); //correction from January

                aldo.setValidFromYear(Integer.toString(c.get(GregorianCalendar.YEAR)));

                //AL_VALID_TO
                aldo.setValidTo((java.util.Date) r.get("AL_VALID_TO"));

                c.setTime(aldo.getValidTo());
                aldo.setValidToDay(Integer.toString(c.get(GregorianCalendar.DAY_OF_MONTH)));
                aldo.setValidToMonth(Integer.toString(c.get(GregorianCalendar.MONTH) + 1)); //correction from January
                aldo.setValidToYear(Integer.toString(c.get(GregorianCalendar.YEAR)));

                aldo.setActive((String) r.get("AL_ACTIVE"));

                aldo.setAction((String)r.get("AL_ACTION"));

                aldo.setInputBy((String) r.get("AL_INPUT_BY"));
                aldo.setInputTime((java.util.Date) r.get("AL_INPUT_TIME"));
                aldo.setDeleteTime((java.util.Date) r.get("AL_DELETE_TIME"));
                aldo.setAuthBy((String) r.get("AL_AUTH_BY"));
                aldo.setAuthStatus((String) r.get("AL_AUTH_STATUS"));
                aldo.setLookupID(String.valueOf(r.get("AL_ID")));
                // Same rule as getAccountLookup: a null AUTH_COUNT gives 0, and a parse failure is
                // logged and the row is still added to the result.
                try {
                    aldo.setOutstandingChanges(r.get("AUTH_COUNT") != null ?
                            ResultsHelper.parseInt(r.get("AUTH_COUNT").toString()) : 0);
                }catch (Exception e) {
                    logger.error("Unexpected error",e);
                }

                result.add(aldo);
            }
        }

        logger.debug("getAccountLookupsByFilteredCriteria <exit>");

        return result;
    }

    /**
     * Inserts one pending row into the authorisation table from the given bean and returns the
     * generated ALA_AUTH_ID, which callers store as the authorisation record's row id. It runs on
     * the caller's connection and does not commit. It also changes the caller's bean: an empty
     * currency string is replaced in place with the dialect's default.
     */
    private long addAccLkpAuthRecord(Connection conn, AccountLookupDO lookupDO, FDRUser user, String action) throws SQLException {
        logger.debug("addAccLkpAuthRecord <entry>");

        Object objCurrency =  null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
        // An empty currency becomes "ND~" on Oracle and "0" on Teradata, the same defaults the
        // overlap query applies to a null bind. A null currency is left null in both dialects. On
        // Teradata the text is then converted to a BigDecimal for the numeric column.
        if(lookupDO.getLookupCurrency()!=null && "".equals(lookupDO.getLookupCurrency()))
            lookupDO.setLookupCurrency("ND~");
            objCurrency =  lookupDO.getLookupCurrency();
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            if(lookupDO.getLookupCurrency()!=null && "".equals(lookupDO.getLookupCurrency()))
                lookupDO.setLookupCurrency("0");
            objCurrency =  convertStringToBigDecimal(lookupDO.getLookupCurrency());
        }


        // Twenty-nine values in the order the insert SQL expects: action, posting code, lookups 1
        // to 20, currency, account, valid from, valid to, active flag, user name and lookup id.
        // The id is null for action "I", because a new lookup has no AL_ID yet.
        Object[] parameters = new Object[] {action,
                lookupDO.getLookupPostingCode(),
                lookupDO.getDefinedLookup_1(),
                lookupDO.getDefinedLookup_2(),
                lookupDO.getDefinedLookup_3(),
                lookupDO.getDefinedLookup_4(),
                lookupDO.getDefinedLookup_5(),
                lookupDO.getDefinedLookup_6(),
                lookupDO.getDefinedLookup_7(),
                lookupDO.getDefinedLookup_8(),
                lookupDO.getDefinedLookup_9(),
                lookupDO.getDefinedLookup_10(),
                lookupDO.getDefinedLookup_11(),
                lookupDO.getDefinedLookup_12(),
                lookupDO.getDefinedLookup_13(),
                lookupDO.getDefinedLookup_14(),
                lookupDO.getDefinedLookup_15(),
                lookupDO.getDefinedLookup_16(),
                lookupDO.getDefinedLookup_17(),
                lookupDO.getDefinedLookup_18(),
                lookupDO.getDefinedLookup_19(),
                lookupDO.getDefinedLookup_20(),
                objCurrency,
                lookupDO.getLookupAccountCode(),
                lookupDO.getValidFrom(), lookupDO.getValidTo(),

                lookupDO.getActive(),

                user.getUserName(),
                (action.equals("I")) ? null : lookupDO.getLookupID() };


        // The same values are copied into a List because the Oracle save helper takes a list,
        // while the Teradata insert below takes the original array.
        List<Object> params = new ArrayList<Object>(parameters.length);



        for (Object o:parameters){
            params.add(o);
        }
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = AccountLookupSQLUtilsOracle.addAccLkpAuthUpdateRecodSQL;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AccountLookupSQLUtilsTeradata.addAccLkpAuthUpdateRecodSQL);
        }

        long ID=0;
        // Oracle gets the new key back from saveObjectGetIDs. Teradata inserts and reads the
        // ALA_AUTH_ID column, and the first element of that list is the key. If neither dialect
        // matches, nothing is inserted and 0 is returned.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            ID=saveObjectGetIDs(conn, statementSQL, params , true).longValue();
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            List<Object> IDArr= insertObjectWithRead(conn, statementSQL, parameters, new String[]{"ALA_AUTH_ID"});
            ID  = ObjectFormatter.getLong(IDArr.get(0));
        }
        logger.debug("addAccLkpInsertRecord <exit>");
        return ID;
    }

    /**
     * Queues a new lookup for authorisation. In one transaction it inserts a pending row with
     * action "I", then an authorisation control record pointing at that row through its
     * ALA_AUTH_ID, and commits only after both succeed. FR_ACCOUNT_LOOKUP itself is not written
     * here.
     */
    public void addLookup(AccountLookupDO lookupDO, FDRUser user)
            throws SDRException {
        logger.debug("addLookup <entry>");

        Connection conn = DatabaseUtil.getConnection();

        try {
            // Auto-commit is turned off so the pending row and the control record are committed
            // together or rolled back together.
            conn.setAutoCommit(false);
            // On Teradata, write locks on the control table and the pending table are taken in
            // this transaction before either insert. The same lock statements appear in
            // deleteLookups, purgeLookups and updateLookup.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                String sql = "LOCKING TABLE "+ DatabaseUserName.getGui() +".T_UI_STATIC_AUTH_CTL FOR WRITE;";
                executeStatement(conn, sql);
                sql = "LOCKING TABLE "+ DatabaseUserName.getFdr() +".FR_AUTH_ACCOUNT_LOOKUP FOR WRITE;";
                executeStatement(conn, sql);
            }

            long last_seq;
            // Action "I" makes addAccLkpAuthRecord bind a null lookup id; the returned key links
            // the control record below to the pending row.
            last_seq = addAccLkpAuthRecord(conn, lookupDO, user, "I");

            logger.debug("addLookup::seqNum::" + last_seq);

            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId(user.getUserName());

            // Both dialects name the same table and key column; together with the row id they tell
            // the authorisation record which pending row it governs.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                authDO.setTableName("FR_AUTH_ACCOUNT_LOOKUP");
                authDO.setPrimaryKeyColumn("ALA_AUTH_ID");
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                authDO.setTableName("FR_AUTH_ACCOUNT_LOOKUP");
                authDO.setPrimaryKeyColumn("ALA_AUTH_ID");
            }

            authDO.setTableRowId(String.valueOf(last_seq));

            // Reads the configured lookup columns on the same connection, so the read takes part
            // in the open transaction.
            String desc = createDescForAuthorisation(lookupDO,conn);

            // The description reads, for example, "Insert Record for Account Lookup: Account Code:
            // A1 , Posting Code: P1 , Label 1: X , Valid From: ... , Valid To: ...." where the
            // middle part comes from createDescForAuthorisation.
            authDO.setChangeDescription("Insert Record for Account Lookup: "
                    + "Account Code: " + lookupDO.getLookupAccountCode() + COMMA_TOKEN
                            + "Posting Code: " + lookupDO.getLookupPostingCode() + COMMA_TOKEN
                            + desc + COMMA_TOKEN
                    + "Valid From: "
                    + ApplicationUtils.dateToStringWithStandardFormatNew(lookupDO.getValidFrom()) + COMMA_TOKEN
                    + "Valid To: "
                    + ApplicationUtils.dateToStringWithStandardFormatNew(lookupDO.getValidTo()) + ".");

            authDO.setAction("I");

            new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);

            conn.commit();

            logger.debug("addLookup <exit>");
        } catch (SQLException e) {

            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("addLookup: ",e1);

                e1.printStackTrace();

                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("addLookup: ",e);

            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error",e);

            throw new SDRException("Unexpected error", e);
        } finally {
            // The connection is always closed here, whichever path was taken; a close failure is
            // rethrown as SDRException.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("addLookup: ",e1);

                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
    }

    /**
     * Queues deletion of each listed lookup in a single transaction: one pending "D" row and one
     * control record per lookup, then one commit. Only getLookupID is used from each input bean;
     * the record is reloaded from the database. A failure on any item rolls back every item. An
     * empty list just takes the locks and commits.
     */
    public void deleteLookups(List<AccountLookupDO> lookups, FDRUser user)
            throws SDRException {
        logger.debug("deleteLookups <entry>");

        AuthorisationDO authDO = null;
        AuthorisationDAO adao = new AuthorisationDAO();

        Connection conn = DatabaseUtil.getConnection();

        try {
            conn.setAutoCommit(false);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                String sql = "LOCKING TABLE "+ DatabaseUserName.getGui() +".T_UI_STATIC_AUTH_CTL FOR WRITE;";
                executeStatement(conn, sql);
                sql = "LOCKING TABLE "+ DatabaseUserName.getFdr() +".FR_AUTH_ACCOUNT_LOOKUP FOR WRITE;";
                executeStatement(conn, sql);
            }

            for (AccountLookupDO aldo : lookups) {
                // Reassigning the loop variable only swaps the local reference; the caller's list
                // keeps its original beans. An id with no stored row yields an empty bean rather
                // than an error.
                aldo = getAccountLookup(conn, aldo.getLookupID());

                // The reloaded copy is marked with active flag "I", which is then written into the
                // pending row's active column.
                aldo.setActive("I");

                long last_seq;
                last_seq = addAccLkpAuthRecord(conn, aldo, user, "D");

                authDO = new AuthorisationDO();

                authDO.setUserId(user.getUserName());

                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    authDO.setTableName("FR_AUTH_ACCOUNT_LOOKUP");
                    authDO.setPrimaryKeyColumn("ALA_AUTH_ID");
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    authDO.setTableName("FR_AUTH_ACCOUNT_LOOKUP");
                    authDO.setPrimaryKeyColumn("ALA_AUTH_ID");
                }

                authDO.setTableRowId(String.valueOf(last_seq));

                // The description uses the stored values just reloaded, not anything the caller
                // passed in besides the id.
                String desc = createDescForAuthorisation(aldo, conn);

                authDO.setChangeDescription("Delete Record for Account Lookup: "
                        + "Account Code: " + aldo.getLookupAccountCode() + COMMA_TOKEN
                                + "Posting Code: " + aldo.getLookupPostingCode() + COMMA_TOKEN
                                + desc + COMMA_TOKEN
                        + "Valid From: "
                        + ApplicationUtils.dateToStringWithStandardFormatNew(aldo.getValidFrom()) + COMMA_TOKEN
                        + "Valid To: "
                        + ApplicationUtils.dateToStringWithStandardFormatNew(aldo.getValidTo()) + ".");

                authDO.setAction("D");

                adao.insertAuthCtlRecord(conn, authDO);
            }

            conn.commit();

            logger.debug("deleteLookups <exit>");

        } catch (SQLException e) {

            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("deleteLookups: ",e1);

                e1.printStackTrace();

                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("deleteLookups: ",e);

            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error",e);

            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("deleteLookups: ",e1);

                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
    }

    /**
     * Queues physical deletion of each listed lookup, working like deleteLookups: one transaction,
     * records reloaded by id, a pending row and a control record per lookup. The difference is the
     * action code "P", the "Physically Deleted" description, and that the active flag is left as
     * stored.
     */
    public void purgeLookups(List<AccountLookupDO> lookups, FDRUser user)
            throws SDRException {
        logger.debug("purgeLookups <entry>");

        AuthorisationDO authDO = null;
        AuthorisationDAO adao = new AuthorisationDAO();

        Connection conn = DatabaseUtil.getConnection();

        try {
            conn.setAutoCommit(false);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                String sql = "LOCKING TABLE "+ DatabaseUserName.getGui() +".T_UI_STATIC_AUTH_CTL FOR WRITE;";
                executeStatement(conn, sql);
                sql = "LOCKING TABLE "+ DatabaseUserName.getFdr() +".FR_AUTH_ACCOUNT_LOOKUP FOR WRITE;";
                executeStatement(conn, sql);
            }

            for (AccountLookupDO aldo : lookups) {

                // Only the id of the caller's bean is used; every other field comes from the
                // stored record.
                aldo = getAccountLookup(conn, aldo.getLookupID());

                long last_seq;
                last_seq = addAccLkpAuthRecord(conn, aldo, user, "P");

                authDO = new AuthorisationDO();

                authDO.setUserId(user.getUserName());

                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    authDO.setTableName("FR_AUTH_ACCOUNT_LOOKUP");
                    authDO.setPrimaryKeyColumn("ALA_AUTH_ID");
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    authDO.setTableName("FR_AUTH_ACCOUNT_LOOKUP");
                    authDO.setPrimaryKeyColumn("ALA_AUTH_ID");
                }

                authDO.setTableRowId(String.valueOf(last_seq));

                String desc = createDescForAuthorisation(aldo, conn);

                authDO.setChangeDescription("Physically Deleted Record for Account Lookup: "
                        + "Account Code: " + aldo.getLookupAccountCode() + COMMA_TOKEN
                                + "Posting Code: " + aldo.getLookupPostingCode() + COMMA_TOKEN
                                + desc + COMMA_TOKEN
                        + "Valid From: "
                        + ApplicationUtils.dateToStringWithStandardFormatNew(aldo.getValidFrom()) + COMMA_TOKEN
                        + "Valid To: "
                        + ApplicationUtils.dateToStringWithStandardFormatNew(aldo.getValidTo()) + ".");

                authDO.setAction("P");

                adao.insertAuthCtlRecord(conn, authDO);
            }

            conn.commit();

            logger.debug("purgeLookups <exit>");

        } catch (SQLException e) {

            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("purgeLookups: ",e1);

                e1.printStackTrace();

                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("purgeLookups: ",e);

            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error",e);

            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("purgeLookups: ",e1);

                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
    }

    /**
     * Queues an update. The pending row is built from the caller's bean with action "U" and
     * carries the submitted values. The change description is built from the record as currently
     * stored, reloaded by lookup id after the pending insert on the same connection. The bean's
     * empty currency may be replaced in place by addAccLkpAuthRecord.
     */
    public void updateLookup(AccountLookupDO lookup, FDRUser user)
            throws SDRException {

        logger.debug("updateLookup <entry>");

        AuthorisationDO authDO = null;
        AuthorisationDAO adao = new AuthorisationDAO();

        Connection conn = DatabaseUtil.getConnection();

        try {
            conn.setAutoCommit(false);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                String sql = "LOCKING TABLE "+ DatabaseUserName.getGui() +".T_UI_STATIC_AUTH_CTL FOR WRITE;";
                executeStatement(conn, sql);
                sql = "LOCKING TABLE "+ DatabaseUserName.getFdr() +".FR_AUTH_ACCOUNT_LOOKUP FOR WRITE;";
                executeStatement(conn, sql);
            }
            long last_seq;

            // The caller's bean must carry a lookup id: for any action other than "I" it is bound
            // as the target record id of the pending row.
            last_seq = addAccLkpAuthRecord(conn, lookup, user, "U");

            authDO = new AuthorisationDO();

            authDO.setUserId(user.getUserName());

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                authDO.setTableName("FR_AUTH_ACCOUNT_LOOKUP");
                authDO.setPrimaryKeyColumn("ALA_AUTH_ID");
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                authDO.setTableName("FR_AUTH_ACCOUNT_LOOKUP");
                authDO.setPrimaryKeyColumn("ALA_AUTH_ID");
            }

            authDO.setTableRowId(String.valueOf(last_seq));

            AccountLookupDO oldAccountLookup = new AccountLookupDO();
            // The fresh bean made on the previous line is replaced at once. An id with no stored
            // row gives an empty bean, and the description then shows null account, posting code
            // and dates.
            oldAccountLookup = getAccountLookup(conn,lookup.getLookupID());

            String desc = createDescForAuthorisation(oldAccountLookup, conn);

            authDO.setChangeDescription("Update Record for Account Lookup: "
                    + "Account Code: " + oldAccountLookup.getLookupAccountCode() + COMMA_TOKEN
                            + "Posting Code: " + oldAccountLookup.getLookupPostingCode() + COMMA_TOKEN
                            + desc + COMMA_TOKEN
                                   + "Valid From: "
                                   + ApplicationUtils.dateToStringWithStandardFormatNew(oldAccountLookup.getValidFrom()) + COMMA_TOKEN
                                   + "Valid To: "
                                   + ApplicationUtils.dateToStringWithStandardFormatNew(oldAccountLookup.getValidTo()) + ".");


            authDO.setAction("U");

            adao.insertAuthCtlRecord(conn, authDO);

            conn.commit();

            logger.debug("updateLookup <exit>");

        } catch (SQLException e) {

            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("updateLookup: ",e1);

                e1.printStackTrace();

                throw new SDRException("Unable to execute SQL statement", e1);
            }

            logger.error("updateLookup: ",e);

            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error",e);

            throw new SDRException("Unexpected error", e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e1) {
                    logger.error("updateLookup: ",e1);

                    throw new SDRException("Unable to execute SQL statement", e1);
                }
            }
        }
    }

    /**
     * Looks up the AL_ID linked to the given authorisation-side id on the caller's connection. It
     * returns that id as text, or an empty string when the query returns no rows or more than one.
     */
    public String getAccLkpId(Connection conn, String AccAuthLkpId)
            throws SQLException {
        logger.debug("getAccLkpId <entry>");

        String newId = new String();
        List<Row> rows = null;
        String colID = "";
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = AccountLookupSQLUtilsOracle.selectAccLkpId;
             // Both dialects read the same result column, AL_ID, which must come back as a
             // BigDecimal for the cast below.
             colID = "AL_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(AccountLookupSQLUtilsTeradata.selectAccLkpId);
            colID = "AL_ID";
        }

        logger.debug("getAccLkpId about to call find objects with "
                + "AccAuthLkpId = " + AccAuthLkpId);
        rows = findObjects(conn, statementSQL, new Object[] { AccAuthLkpId });

        // The size check alone decides: exactly one row yields an id, any other count leaves the
        // empty string.
        if (!rows.isEmpty() && rows.size() == 1) {
            newId = ((BigDecimal) rows.get(0).get(colID)).toString();
        }

        logger.debug("getAccLkpId <exit>");
        return newId;
    }

    /**
     * Lists the AccountLookupDO property names, such as "definedLookup_3", for each lookup slot
     * whose field name is configured in FR_ACCOUNT_LOOKUP_PARAM. A slot counts as configured when
     * its name is neither null nor 'ND~'. The query takes no bind values, so parameters stays
     * null. The list is empty when nothing is configured.
     */
    public ArrayList getImportantColumnList(Connection conn) throws SQLException {

        logger.debug("getColumnList <entry>");

        String newId = new String();
        List<Row> rows = null;
        Object[] parameters = null;
        ArrayList columnList = new ArrayList();

        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = AccountLookupSQLUtilsOracle.selectColumnList;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Each branch returns one literal property name per parameter row whose slot is
            // configured. The first branch casts its literal to varchar(20), which sets the column
            // type for the whole union. UNION ALL keeps duplicates, so two parameter rows with
            // slot 1 configured give "definedLookup_1" twice.
            statementSQL = prepareSQL("SELECT col FROM (" +

                    "\tSELECT  cast('definedLookup_1' as varchar(20)) AS col" +
                    "  FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_1 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_2' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_2 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_3' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_3 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_4' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_4 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_5' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_5 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_6' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_6 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_7' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_7 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_8' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_8 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_9' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_9 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_10' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_10 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_11' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_11 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_12' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_12 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_13' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_13 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_14' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_14 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_15' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_15 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_16' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_16 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_17' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_17 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_18' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_18 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_19' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_19 , 'ND~') <> 'ND~' " +

                    "UNION ALL " +

                    "SELECT 'definedLookup_20' FROM FR_ACCOUNT_LOOKUP_PARAM " +
                    "WHERE COALESCE( ALP_FIELD_NAME_20 , 'ND~') <> 'ND~' " +

                    ") AS LP ");

        }

        // Runs on the caller's connection so that write methods read the configuration inside
        // their own transaction.
        rows = findObjects(conn, statementSQL, parameters);

        if (rows != null && rows.size() > 0) {
            // Every column value of every row is added as text; the query returns a single column
            // per row, so each row adds one name.
            for (Row r : rows) {
                Set<String> columnNames = r.keySet();

                for (String columnName : columnNames) {
                    Object value = r.get(columnName);
                    columnList.add(value.toString());
                }
            }
        }
        return columnList;
    }

    /**
     * Builds the lookup part of an authorisation change description: for each configured slot, the
     * slot's message label, ": " and the bean's value, joined by " , ". With slots 2 and 12
     * configured and values X and Y, the result is "<label 2>: X , <label 12>: Y". The property
     * names must match bean getters, because BeanUtils reads them by reflection and throws on a
     * missing property.
     */
    public String createDescForAuthorisation(AccountLookupDO aldo, Connection conn) throws SQLException, IllegalAccessException, Exception, NoSuchMethodException {

        ArrayList<String> columnListToShow = getImportantColumnList(conn);
        StringBuffer desc = new StringBuffer();
        for (String propName : columnListToShow) {
            // property names end in the lookup number, one or two digits
            String number = propName.substring(propName.length()-2,propName.length());
            if (number.contains("_"))
                number = propName.substring(propName.length()-1,propName.length());
            // The label key is the fixed prefix plus the slot number, for example
            // "label.lookup.edit.defined.lookup.7"; each configured slot needs a matching message
            // entry.
            desc = desc.append(MessageResourcesHelper.getMessage("label.lookup.edit.defined.lookup." + number));
                    desc.append(": ");

            // BeanUtils returns the property converted to a String; each entry is followed by " ,
            // ", including the last one.
            desc.append(BeanUtils.getProperty(aldo, propName));
            desc.append(" , ");
        }

        // Removes the trailing " , " left after the last entry, so the callers' own COMMA_TOKEN
        // separators do not double up.
        desc = ApplicationUtils.trimTrailingExpression(desc, " , ");

        return desc.toString();
    }

}
