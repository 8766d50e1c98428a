/*
 * Reads party credit ratings and stages changes to them for authorisation, choosing SQL text, bind
 * values and column mapping for Oracle or Teradata on every call by asking DatabaseDialectUtil for
 * the dialect. Read methods run a query through the inherited findObjects helpers and map each Row
 * into PartyCreditRatingDO objects, with nested rating and agency objects built from joined name
 * columns. Add, update and delete each insert a flagged row through the
 * INSERT_AUTH_PARTY_CREDIT_RATING statement and then an authorisation control record through
 * AuthorisationDAO. Both inserts share one connection with auto commit off, so they commit or roll
 * back together. Uniqueness checks count live rows plus unauthorised pending inserts or updates,
 * and two helpers copy the lookup lists into view beans.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.view.CreditRateAndRankBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.view.CreditRatingAgencyBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Party Credit Rating Data Access Object
 */
public class PartyCreditRatingDAO extends GenericDAO {
    /**
     * log variable
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(PartyCreditRatingDAO.class);

    /**
     * Table name written into every authorisation control record built here, next to the key
     * column name and the generated row id, so the control record points at the staged row.
     */
    public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_PARTY_CREDIT_RAT";
    /**
     * Key column of the staged row; the control records carry it as the primary key column, and on
     * Teradata the insert also names it as the column whose generated value is read back.
     */
    public static final String AUTHORISATION_ROW_ID = "PCRA_AUTH_ID";
    /**
     * Name of the live party credit rating table, which the queries in this class also name
     * directly in their SQL text.
     */
    public static final String TABLE_NAME = "FR_PARTY_CREDIT_RATING";

    /**
     * Get all Party Credit Rating records. Note - this method returns one more record than required, so that
     * result set size can be tested.
     *
     * @return List<PartyCreditRatingDO> party credit rating list
     */
    public List<PartyCreditRatingDO> getPartyCreditRatings() {
        // Entry and exit are logged at debug level in every public method, so a missing exit line
        // in the log marks the call that failed.
        logger.debug("getPartyCreditRatings <entry>");

        // Create empty list to hold party credit ratings
        List<PartyCreditRatingDO> partyCreditRatings = new LinkedList<PartyCreditRatingDO>();

        // Set up the SQL statement
        String statementSQL = "";
        // The dialect is read again for each decision rather than cached, so every branch in a
        // method sees the same setting only while the configured dialect stays unchanged.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = PartyCreditRatingSQLUtilsOracle.SELECT_PARTY_CREDIT_RATINGS;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // One row beyond the configured page size is requested so the caller can detect
            // truncation; with maxRows at 500 the query asks for TOP 501, and a list of 501
            // entries tells the caller that more records exist.
            String maxRowNo = String.valueOf((FDRBaseActionForm.maxRows + 1));
            // The Teradata text is placed straight after "SELECT TOP n ", so that constant has to
            // supply the rest of the statement after the SELECT keyword.
            statementSQL = "SELECT TOP " + maxRowNo + " " + prepareSQL(PartyCreditRatingSQLUtilsTeradata.SELECT_PARTY_CREDIT_RATINGS);
        }

        logger.debug("getPartyCreditRatings about to execute statement: [" + statementSQL + " parameter:"
                + "A" + "]");
        // The same single bind value "A" goes to whichever statement was chosen, and the debug
        // line above logs it with the SQL.
        List<Row> rows = findObjects(statementSQL, new String[]{"A"});
        logger.debug("getPartyCreditRatings statement executed OK");
        // With no rows the freshly created empty list is returned, so callers get an empty list
        // and never null.
        if (rows.size() > 0) {
            partyCreditRatings = processPartyCreditRatingsRows(rows);
        }

        logger.debug("getPartyCreditRatings <exit>");
        return partyCreditRatings;
    }

    /**
     * Get Party Credit Rating records obeying the filtering criteria passed in through
     * the dummy party credit rating business object object. Any field with a null value
     * is not used in filtering. Note - this method returns one more record than required, so that
     * result set size can be tested.
     *
     * @param filter The object containing the property field values to pass to the select statement
     * @return List<PartyCreditRatingDO> party credit rating list
     */
    public List<PartyCreditRatingDO> getPartyCreditRatingsByFilteredCriteria(PartyCreditRatingDO filter) {
        logger.debug("getPartyCreditRatingsByFilteredCriteria <entry>");

        // Create empty list to hold party credit ratings
        List<PartyCreditRatingDO> partyCreditRatings = new LinkedList<PartyCreditRatingDO>();

        // Filled by the SQL builder below as a side effect; the order of values it appends has to
        // match the order of placeholders it writes into the statement.
        List<Object> parameters = new LinkedList<Object>();

        // Set up the SQL statement
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // The builder returns the SQL and at the same time appends one bind value for each
            // filter criterion it uses, so the list must start empty and be bound in exactly the
            // order it was filled.
            statementSQL = PartyCreditRatingSQLUtilsOracle.getFilteredPartyCreditRatingsSQLStatement(filter, parameters);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            String maxRowNo = String.valueOf((FDRBaseActionForm.maxRows + 1));
            // Same row cap as getPartyCreditRatings: maxRows plus one rows on Teradata, so the
            // caller can see that the result was cut off.
            statementSQL = "SELECT TOP " + maxRowNo + " " + prepareSQL(PartyCreditRatingSQLUtilsTeradata.getFilteredPartyCreditRatingsSQLStatement(filter, parameters));
        }
        logger.debug("getPartyCreditRatingsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
        // The collected values become the bind array in the order the builder appended them, and
        // the debug line above logs that same order.
        List<Row> rows = findObjects(statementSQL, parameters.toArray());
        logger.debug("getPartyCreditRatingsByFilteredCriteria statement executed OK");
        // An empty result keeps the empty list made at the top, so the return value is never null.
        if (rows.size() > 0) {
            partyCreditRatings = processPartyCreditRatingsRows(rows);
        }

        logger.debug("getPartyCreditRatingsByFilteredCriteria <exit>");
        return partyCreditRatings;
    }

    /**
     * Process the result set for Party Credit Rating rows
     *
     * @param partyCreditRatingRows result set
     * @return List<PartyCreditRatingDO> party credit rating list
     */
    private List<PartyCreditRatingDO> processPartyCreditRatingsRows(List<Row> partyCreditRatingRows) {
        logger.debug("processPartyCreditRatingsRows <entry>");
        // Create empty list to hold the Party credit rating business objects
        List<PartyCreditRatingDO> partyCreditRatings = new LinkedList<PartyCreditRatingDO>();

        PartyCreditRatingDO partyCreditRatingDO = null;

        // Rows are mapped one by one in result order, so any ordering in the SQL carries through
        // to the returned list.
        for (Row partyCreditRatingRow : partyCreditRatingRows) {
            partyCreditRatingDO = processPartyCreditRatingRow(partyCreditRatingRow);
            partyCreditRatings.add(partyCreditRatingDO);
        }

        logger.debug("processPartyCreditRatingsRows <exit>");
        return partyCreditRatings;
    }

    /**
     * Get Party Credit Ratings
     *
     * @param partyLegalId        id reference to party legal
     * @param creditRatingAgencyId id reference to agency rating
     * @param conn                database connection
     * @return Object party Credit Rating DO
     */
    public PartyCreditRatingDO getPartyCreditRating(Connection conn, String partyLegalId, String creditRatingAgencyId) throws SQLException {
        logger.debug("getPartyCreditRating <entry>");
        // Default values for return
        PartyCreditRatingDO partyCreditRatingDO = null;
        Row partyCreditRatingRow = null;

        //Get parameters
        Object[] parameters = new Object[2];

        // Set up the SQL statement
        String statementSQL = "";
        // Oracle binds both ids as strings, while Teradata's key columns are numeric, so the same
        // ids are converted to BigDecimal first; for example "1042" is bound as the number 1042.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = PartyCreditRatingSQLUtilsOracle.SELECT_PARTY_CREDIT_RATING;
            parameters[0] = partyLegalId;
            parameters[1] = creditRatingAgencyId;

        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(PartyCreditRatingSQLUtilsTeradata.SELECT_PARTY_CREDIT_RATING);
            parameters[0] = convertStringToBigDecimal(partyLegalId);
            parameters[1] = convertStringToBigDecimal(creditRatingAgencyId);
        }
        logger.debug("getPartyCreditRating about to execute statement: [" + statementSQL + " parameter:" + arrayToString(parameters) + "]");
        // This overload runs on the caller's connection, so inside deletePartyCreditRatings the
        // read happens in the same transaction and under the table locks taken there.
        List<Row> rows = findObjects(conn, statementSQL, parameters);
        logger.debug("getPartyCreditRating statement executed OK");
        // Map data onto BusinessObject
        if (rows.size() > 0) {
            partyCreditRatingRow = rows.get(0);
            if (partyCreditRatingRow != null) {
                partyCreditRatingDO = processPartyCreditRatingRow(partyCreditRatingRow);
            }
        } else {
            return partyCreditRatingDO;
        }
        logger.debug("getPartyCreditRating <exit>");
        return partyCreditRatingDO;
    }

    /**
     * Get Party Credit Ratings
     *
     * @param partyLegalId        id Party Legal
     * @param creditRatingAgencyId id Credit Rating and Agency
     * @return Object party Credit Rating DO
     */
    public PartyCreditRatingDO getPartyCreditRating(String partyLegalId, String creditRatingAgencyId) {
        logger.debug("getPartyCreditRating <entry>");
        // Default values for return
        PartyCreditRatingDO partyCreditRatingDO = null;
        Row partyCreditRatingRow = null;

        //Get parameters
        Object[] parameters = new Object[2];

        // Set up the SQL statement
        String statementSQL = "";
        // Same lookup as the overload above, but findObjects is called without a connection, so
        // the read is not part of any caller's transaction.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = PartyCreditRatingSQLUtilsOracle.SELECT_PARTY_CREDIT_RATING;
            parameters[0] = partyLegalId;
            parameters[1] = creditRatingAgencyId;

        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(PartyCreditRatingSQLUtilsTeradata.SELECT_PARTY_CREDIT_RATING);
            parameters[0] = convertStringToBigDecimal(partyLegalId);
            parameters[1] = convertStringToBigDecimal(creditRatingAgencyId);
        }
        logger.debug("getPartyCreditRating about to execute statement: [" + statementSQL + " parameter:" + arrayToString(parameters) + "]");
        // Bind values were prepared per dialect above: plain strings on Oracle and BigDecimal
        // values on Teradata.
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getPartyCreditRating statement executed OK");
        // Map data onto BusinessObject
        if (rows.size() > 0) {
            partyCreditRatingRow = rows.get(0);
            if (partyCreditRatingRow != null) {
                partyCreditRatingDO = processPartyCreditRatingRow(partyCreditRatingRow);
            }
        } else {
            return partyCreditRatingDO;
        }
        logger.debug("getPartyCreditRating <exit>");
        return partyCreditRatingDO;
    }

    /**
     * Process the result set for a single party credit rating row
     *
     * @param partyCreditRatingRow result set
     * @return PartyCreditRatingDO party credit rating
     */
    private PartyCreditRatingDO processPartyCreditRatingRow(Row partyCreditRatingRow) {
        logger.debug("processPartyCreditRatingRow <entry>");
        // Create empty Party credit rating business object
        PartyCreditRatingDO partyCreditRatingDO = new PartyCreditRatingDO();
        // A null row yields an empty PartyCreditRatingDO rather than null, so callers can always
        // dereference the result.
        if (partyCreditRatingRow != null) {

            // Oracle returns the three ids as strings, whereas Teradata returns them as BigDecimal
            // and they are turned into strings with getLongString.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                partyCreditRatingDO.setPartyLegalId((String) partyCreditRatingRow.get("PCR_PL_PARTY_LEGAL_ID"));
                partyCreditRatingDO.setCreditRatingId((String) partyCreditRatingRow.get("PCR_CRR_CREDIT_RATING_ID"));
                partyCreditRatingDO.setCreditAgencyId((String) partyCreditRatingRow.get("PCR_CRA_CREDIT_AGENCY_ID"));
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // On Teradata the numeric PCR_PL_PARTY_LEGAL_ID goes into partyLegalClientCode and
                // the PL_PARTY_LEGAL_CLICODE text goes into partyLegalId.
                // getTeradataParametersForInsert and validatePartyCreditRatingKeyUniqness read
                // partyLegalClientCode back as the numeric key, so these mappings and those
                // methods have to change together.
                partyCreditRatingDO.setPartyLegalClientCode(getLongString((BigDecimal) partyCreditRatingRow.get("PCR_PL_PARTY_LEGAL_ID")));
                partyCreditRatingDO.setPartyLegalId((String) partyCreditRatingRow.get("PL_PARTY_LEGAL_CLICODE"));
                partyCreditRatingDO.setCreditRatingId(getLongString((BigDecimal) partyCreditRatingRow.get("PCR_CRR_CREDIT_RATING_ID")));
                partyCreditRatingDO.setCreditAgencyId(getLongString((BigDecimal) partyCreditRatingRow.get("PCR_CRA_CREDIT_AGENCY_ID")));
                // The client code, effective dates and rating date are read only on Teradata; on
                // Oracle these fields are left unset.
                partyCreditRatingDO.setCreditRatingClientCode((String) partyCreditRatingRow.get("PCR_PARTY_CRED_RATING_CLICODE"));
                partyCreditRatingDO.setEffectiveFrom((Date) partyCreditRatingRow.get("PCR_EFFECTIVE_FROM"));
                partyCreditRatingDO.setEffectiveTo((Date) partyCreditRatingRow.get("PCR_EFFECTIVE_TO"));
                partyCreditRatingDO.setRatingDate((Date) partyCreditRatingRow.get("PCR_RATING_DATE"));
            }

            // The same column fills both active and originalActive; this class sets originalActive
            // only here, so it keeps the stored value even after active is edited on the object.
            partyCreditRatingDO.setActive((String) partyCreditRatingRow.get("PCR_ACTIVE"));
            partyCreditRatingDO.setOriginalActive((String) partyCreditRatingRow.get("PCR_ACTIVE"));
            partyCreditRatingDO.setInputBy((String) partyCreditRatingRow.get("PCR_INPUT_BY"));
            partyCreditRatingDO.setCreditCategory((String) partyCreditRatingRow.get("PCR_CREDIT_CATEGORY"));
            partyCreditRatingDO.setAuthBy((String) partyCreditRatingRow.get("PCR_AUTH_BY"));
            partyCreditRatingDO.setAuthStatus((String) partyCreditRatingRow.get("PCR_AUTH_STATUS"));
            partyCreditRatingDO.setInputTime((Date) partyCreditRatingRow.get("PCR_INPUT_TIME"));

            partyCreditRatingDO.setValidFrom((Date) partyCreditRatingRow.get("PCR_VALID_FROM"));
            partyCreditRatingDO.setValidTo((Date) partyCreditRatingRow.get("PCR_VALID_TO"));
            partyCreditRatingDO.setDeleteTime((Date) partyCreditRatingRow.get("PCR_DELETE_TIME"));
            logger.debug("processPartyCreditRatingRow partyCreditRatingDO.getDeleteTime="
                    + ((partyCreditRatingDO.getDeleteTime() != null) ? partyCreditRatingDO.getDeleteTime().toString() : ""));
            // The nested rating object takes its id from the DO, already converted to a string
            // above, and its name from the joined CRR_CREDIT_RATING_NAME column.
            CreditRateAndRankDO creditRateAndRankDO = new CreditRateAndRankDO();
            creditRateAndRankDO.setCreditRateAndRankId(partyCreditRatingDO.getCreditRatingId());
            creditRateAndRankDO.setCreditRateAndRankName((String) partyCreditRatingRow.get("CRR_CREDIT_RATING_NAME"));

            // Built the same way as the rating object: the id comes from the DO and the display
            // name from the joined agency column.
            CreditRatingAgencyDO creditRatingAgencyDO = new CreditRatingAgencyDO();
            creditRatingAgencyDO.setCreditRatingAgencyId(partyCreditRatingDO.getCreditAgencyId());
            creditRatingAgencyDO.setCreditRatingAgencyName((String) partyCreditRatingRow.get("CRA_CREDIT_AGENCY_NAME"));

            // AUTH_COUNT arrives as a BigDecimal and is truncated to an int, so 3 becomes 3; a
            // null column means no outstanding changes and gives 0.
            partyCreditRatingDO.setOutstandingChanges((partyCreditRatingRow.get("AUTH_COUNT") != null) ? Integer.valueOf(((BigDecimal) partyCreditRatingRow.get("AUTH_COUNT")).intValue()).intValue() : 0);

            partyCreditRatingDO.setCreditRateAndRank(creditRateAndRankDO);
            partyCreditRatingDO.setCreditRatingAgency(creditRatingAgencyDO);
        }
        logger.debug("processPartyCreditRatingRow <exit>");
        return partyCreditRatingDO;
    }

    /**
     * Records deletion requests for one or more Party Credit Ratings, pending authorisation
     *
     * @param partyCreditRatings list of Party Credit Rating Business objects
     * @param user       to update partyCreditRating and authorisation records
     * @throws SDRException error if exception happens
     */
    public void deletePartyCreditRatings(List<PartyCreditRatingDO> partyCreditRatings, FDRUser user) throws SDRException {
        // Owns its connection from start to finish: it is opened here, used for the reads, locks
        // and inserts in a single transaction, and closed in the finally block.
        logger.debug("deletePartyCreditRating <entry>");

        // Get a database connection
        Connection conn = DatabaseUtil.getConnection();
        long last_seq;
        try {

            // Turn off auto commit
            conn.setAutoCommit(false);

            // Declare an authorisation business object and instantiate the authorisation data access object
            AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();
            // On Teradata both the authorisation control table and the party credit rating
            // authorisation table are write-locked at the start of the transaction, before any row
            // is read or inserted.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_CREDIT_RAT FOR WRITE;");
            }
            // For each Party Credit Rating in deleted list
            for (PartyCreditRatingDO partCrRatingDO : partyCreditRatings) {
                // Each entry is replaced by a fresh read on this connection, so only the party
                // legal id and agency id from the caller's objects are used, and the staged delete
                // carries the stored values. With an empty list the loop does not run and only the
                // commit happens.
                partCrRatingDO = getPartyCreditRating(conn, partCrRatingDO.getPartyLegalId(),
                        partCrRatingDO.getCreditAgencyId());

                // Stages the delete with action "D" and returns the generated key of the staged
                // row, which the control record below refers to.
                last_seq = addPartyCreditRatingRecord(conn, partCrRatingDO, user, "D");

                // Build up the description of Party Credit Rating deletion
                authDO = new AuthorisationDO();
                authDO.setUserId(user.getUserName());
                authDO.setTableName(AUTHORISATION_TABLE_NAME);
                authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
                // The generated key, written as a decimal string, links this control record to the
                // staged row under the key column PCRA_AUTH_ID.
                authDO.setTableRowId(String.valueOf(last_seq));
                authDO.setChangeDescription("Delete Record for Party Credit Rating - for Party Legal: "
                        + partCrRatingDO.getPartyLegalId() + " and Credit Agency: "
                        + partCrRatingDO.getCreditAgencyId() + ".");
                // The action on the control record matches the "D" flag given to the staged row
                // above.
                authDO.setAction("D");

                // Create an authorisation control record
                authDAO.insertAuthCtlRecord(conn, authDO);
            }
            // Commit the transaction
            conn.commit();
        } catch (SQLException e) {
            // If the rollback itself fails, that failure is the one wrapped and thrown; otherwise
            // the original SQLException is logged and wrapped in an SDRException.
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("deletePartyCreditRating: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("deletePartyCreditRating: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            // Any other exception also triggers a rollback, but a failed rollback here is only
            // logged and the original exception is what gets wrapped.
            try {
                if (conn != null) {
                    conn.rollback();
                }
            } catch (SQLException e1) {
                logger.error("deletePartyCreditRating: ", e1);
            }
            logger.error("Unexpected error",  e);
            throw new SDRException("Unexpected error",  e);
        } finally {
            // The connection is closed on every path; an exception thrown from this finally block
            // replaces any SDRException already on its way out of the catch blocks.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e1) {
                logger.error("deletePartyCreditRating: ", e1);
                throw new SDRException("Unable to execute SQL statement", e1);
            }
        }
        logger.debug("deletePartyCreditRating <exit>");
    }


    /**
     * Records an update of the specified business object, pending authorisation
     *
     * @param partyCreditRatingDO business object holding the update information
     * @param user        user to update partyCreditRating and authorisation records
     * @throws SDRException error if exception happens
     */
    public void updatePartyCreditRating(PartyCreditRatingDO partyCreditRatingDO, FDRUser user) throws SDRException {
        // Stages one update from the caller's object as it stands, without first reading the
        // stored row the way deletePartyCreditRatings does.
        logger.debug("updatePartyCreditRating <entry>");


        // Get a database connection
        Connection conn = DatabaseUtil.getConnection();
        long last_seq;
        try {

            // Turn off auto commit
            conn.setAutoCommit(false);

            // Declare an authorisation business object and instantiate the authorisation data access object
            AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();
            // Same Teradata write locks as in the delete, taken before the insert so that the
            // staged row and its control record are written under them.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_CREDIT_RAT FOR WRITE;");
            }

            // Stages the row with action "U"; the returned key identifies the staged row in the
            // control record.
            last_seq = addPartyCreditRatingRecord(conn, partyCreditRatingDO, user, "U");

            // Build up the description of Party Credit Rating update
            authDO = new AuthorisationDO();
            authDO.setUserId(user.getUserName());
            authDO.setTableName(AUTHORISATION_TABLE_NAME);
            authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
            // The generated key ties this control record to the row just staged on the same
            // connection.
            authDO.setTableRowId(String.valueOf(last_seq));
            authDO.setChangeDescription("Update Record for Party Credit Rating - for Party Legal: "
                    + partyCreditRatingDO.getPartyLegalId() + " and Credit Agency: "
                    + partyCreditRatingDO.getCreditAgencyId() + ".");
            authDO.setAction("U");

            // Create an authorisation control record
            authDAO.insertAuthCtlRecord(conn, authDO);

            // Commit the transaction
            conn.commit();

        } catch (SQLException e) {
            // A failed rollback is wrapped and thrown in place of the original error; otherwise
            // the original SQLException is logged and wrapped.
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("updatePartyCreditRating: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("updatePartyCreditRating: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error",  e);
            throw new SDRException("Unexpected error",  e);
        } finally {
            // Closing happens on every path, and a close failure surfaces as an SDRException that
            // replaces any exception already being thrown.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e1) {
                logger.error("updatePartyCreditRating: ", e1);
                throw new SDRException("Unable to execute SQL statement", e1);
            }
        }
        logger.debug("updatePartyCreditRating <exit>");
    }


    /**
     * Inserts a new Party Credit Rating record in the database ready for authorisation
     *
     * @param partyCreditRatingDO PartyCreditRatingDO populated bean to be inserted
     * @param user        FDRUser to update partyCreditRating and authorisation records
     * @throws SDRException in case of error
     */
    public void addPartyCreditRating(PartyCreditRatingDO partyCreditRatingDO, FDRUser user) throws SDRException {
        // Stages a brand new rating with action "I" together with its control record, in one
        // transaction on a connection that this method opens and closes itself.
        logger.debug("addPartyCreditRating <entry>");


        // Get a database connection
        Connection conn = DatabaseUtil.getConnection();

        // Starts at 0 and is set by the staged insert; the debug line after the insert logs the
        // key that was returned.
        long last_seq = 0;
        try {

            // Turn off auto commit
            conn.setAutoCommit(false);
            // On Teradata the two authorisation tables are write-locked first, as in the update
            // and delete paths.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_CREDIT_RAT FOR WRITE;");
            }

            // Stages the row with action "I"; the returned value is the generated key of the
            // staged row.
            last_seq = addPartyCreditRatingRecord(conn, partyCreditRatingDO, user, "I");
            logger.debug("addPartyCreditRating::seqNum::" + last_seq);
            // Build up the side insert for party credit ratings for authorisation scrn
            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId(user.getUserName());
            authDO.setTableName(AUTHORISATION_TABLE_NAME);
            authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
            // The generated key links the control record to the staged insert.
            authDO.setTableRowId(String.valueOf(last_seq));
            authDO.setChangeDescription("Insert new Record for Party Credit Rating - for Party Legal: "
                    + partyCreditRatingDO.getPartyLegalId() + " and Credit Agency: "
                    + partyCreditRatingDO.getCreditAgencyId() + ".");
            authDO.setAction("I");

            // Create an authorisation control record
            AuthorisationDAO authDAO = new AuthorisationDAO();
            // The control record goes in on the same connection, so the commit below makes the
            // staged row and its control record visible together.
            authDAO.insertAuthCtlRecord(conn, authDO);

            // Commit the transaction
            conn.commit();

        } catch (SQLException e) {
            // A failed rollback is wrapped and thrown; otherwise the original SQLException is
            // logged and wrapped.
            try {
                conn.rollback();
            } catch (SQLException e1) {
                logger.error("addPartyCreditRating: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("addPartyCreditRating: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        } catch (Exception e) {
            logger.error("Unexpected error",  e);
            throw new SDRException("Unexpected error",  e);
        } finally {
            // The connection is closed on every path, and a close failure replaces any exception
            // thrown by the catch blocks.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e1) {
                logger.error("addPartyCreditRating: ", e1);
                throw new SDRException("Unable to execute SQL statement", e1);
            }
        }
        logger.debug("addPartyCreditRating <exit>");

    }

    /**
     * adds new Party Credit Rating record
     *
     * @param partyCreditRatingDO PartyCreditRatingDO populated bean to be inserted
     * @param user        FDRUser to update partyCreditRating and authorisation records
     * @param action      update, insert or delete of record
     * @param conn        database connection
     * @return id of the inserted authorisation row
     * @throws java.sql.SQLException if exception happens
     */
    private long addPartyCreditRatingRecord(Connection conn, PartyCreditRatingDO partyCreditRatingDO, FDRUser user,
                                            String action) throws SQLException {
        // Shared by add, update and delete: it fills in the user fields, builds the bind values
        // for the dialect, runs the staging insert and returns its generated key.
        logger.debug("addPartyCreditRatingRecord <entry>");
        // The caller's object is changed in place: inputBy becomes the current user and authBy is
        // cleared to an empty string before the bind values are read from it.
        partyCreditRatingDO.setInputBy(user.getUserName());

        partyCreditRatingDO.setAuthBy("");

        // Get parameters from business object
        Object[] parameters = null;

        // The two dialects stage different shapes: Oracle binds eight values and Teradata twelve,
        // with numeric ids, the client code and three dates added.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            parameters = getOracleParametersForInsert(partyCreditRatingDO, action);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            parameters = getTeradataParametersForInsert(partyCreditRatingDO, action);
        }
        logger.debug("addPartyCreditRatingRecord parameters before copy to List:[" + arrayToString(parameters) + "]");
        // Arrays.asList wraps the same array as a fixed-size list, which is the form
        // saveObjectGetIDs takes; the Teradata call below uses the array directly.
        List<Object> params = Arrays.asList(parameters);
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = PartyCreditRatingSQLUtilsOracle.INSERT_AUTH_PARTY_CREDIT_RATING;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(PartyCreditRatingSQLUtilsTeradata.INSERT_AUTH_PARTY_CREDIT_RATING);
        }

        logger.debug("addPartyCreditRatingRecord about to execute statement: [" + statementSQL + " parameters:" + arrayToString(parameters) + "]");
        // Stays 0 unless one of the two dialect branches below sets it.
        long ID = 0;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // On Oracle the generated key comes back from saveObjectGetIDs as a number and is
            // narrowed to a long.
            ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // On Teradata the insert is told to read back PCRA_AUTH_ID, and the first value
            // returned is converted to a long by ObjectFormatter.
            List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{AUTHORISATION_ROW_ID});
            ID = ObjectFormatter.getLong(IDArr.get(0));
        }

        logger.debug("addPartyCreditRatingRecord <exit>");
        return ID;
    }


    /**
     * Prepares the parameters from result set for insert party credit rating
     *
     * @param partyCreditRatingDO  bean
     * @param action        string
     * @return object list
     */
    private Object[] getTeradataParametersForInsert(PartyCreditRatingDO partyCreditRatingDO, String action) {
        // The order of this array has to match the placeholders of the Teradata insert constant:
        // action flag first, then the ids converted to BigDecimal mixed with text fields and
        // dates. The party legal key is taken from partyLegalClientCode, which holds the numeric
        // PCR_PL_PARTY_LEGAL_ID when the object was read on Teradata.
        Object[] parameters =
                {
                        action,
                        convertStringToBigDecimal(partyCreditRatingDO.getPartyLegalClientCode()),
                        convertStringToBigDecimal(partyCreditRatingDO.getCreditRatingId()),
                        partyCreditRatingDO.getCreditRatingClientCode(),
                        partyCreditRatingDO.getActive(),
                        convertStringToBigDecimal(partyCreditRatingDO.getCreditAgencyId()),
                        partyCreditRatingDO.getInputBy(),
                        partyCreditRatingDO.getCreditCategory(),
                        partyCreditRatingDO.getAuthBy(),
                        partyCreditRatingDO.getEffectiveFrom(),
                        partyCreditRatingDO.getEffectiveTo(),
                        partyCreditRatingDO.getRatingDate()
                };
        return parameters;
    }

    /**
     * Prepares the parameters from result set for insert party credit rating
     *
     * @param partyCreditRatingDO  bean
     * @param action        string
     * @return object list
     */
    private Object[] getOracleParametersForInsert(PartyCreditRatingDO partyCreditRatingDO, String action) {
        // Eight values in the order of the Oracle insert placeholders, starting with the action
        // flag; the ids stay strings, and no client code or dates are bound.
        Object[] parameters =
                {
                        action,
                        partyCreditRatingDO.getPartyLegalId(),
                        partyCreditRatingDO.getCreditRatingId(),
                        partyCreditRatingDO.getActive(),
                        partyCreditRatingDO.getCreditAgencyId(),
                        partyCreditRatingDO.getInputBy(),
                        partyCreditRatingDO.getCreditCategory(),
                        partyCreditRatingDO.getAuthBy()
                };
        return parameters;
    }

    /**
     * Get credit rate and rank for specified credit agency
     *
     * @param creditRateAndRankId id credit rate and ranks
     * @return List<CreditRateAndRankDO> list
     */
    public List<CreditRateAndRankDO> getCreditRateAndRanks(String creditRateAndRankId) {
        // Returns the active ratings for an agency, each with a display name formed as "id -
        // name".
        logger.debug("getCreditRateAndRanks <entry>");
        Row creditRateAndRankRow = null;
        // The argument is bound against CRR_CRA_CREDIT_AGENCY_ID with LIKE, so it selects by
        // agency, and SQL wildcards in it widen the match; passing "%" returns every active
        // rating.
        String[] parameters = new String[]{creditRateAndRankId};
        // Set up the SQL statement
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT CRR_CREDIT_RATING_ID, CRR_CREDIT_RATING_NAME FROM "
                    + "FR_CREDIT_RATE_AND_RANK WHERE CRR_CRA_CREDIT_AGENCY_ID LIKE :1 "
                    + "AND CRR_ACTIVE = 'A' " + "ORDER BY CRR_CREDIT_RATING_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // The numeric agency column is cast to varchar(20) so that LIKE compares it against
            // the string bind value on Teradata as well.
            statementSQL
                    = prepareSQL("SELECT CRR_CREDIT_RATING_ID, CRR_CREDIT_RATING_NAME FROM FR_CREDIT_RATE_AND_RANK "
                    + "WHERE cast(CRR_CRA_CREDIT_AGENCY_ID as varchar(20)) LIKE :1 AND CRR_ACTIVE = 'A' ORDER BY CRR_CREDIT_RATING_ID");

        }
        logger.debug("getCreditRateAndRanks about to execute statement: [" + statementSQL + " parameters:" + arrayToString(parameters) + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getCreditRateAndRanks statement executed OK");

        List<CreditRateAndRankDO> creditRateAndRanks = new LinkedList<CreditRateAndRankDO>();
        for (Row row : rows) {
            creditRateAndRankRow = row;
            // Null rows are skipped, so the returned list holds one object for each non-null row.
            if (creditRateAndRankRow != null) {
                CreditRateAndRankDO creditRateAndRankDO = new CreditRateAndRankDO();
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    creditRateAndRankDO.setCreditRateAndRankId((String) creditRateAndRankRow.get("CRR_CREDIT_RATING_ID"));
                    // The display name joins id and name with " - ", so id "12" and name "AAA"
                    // become "12 - AAA".
                    creditRateAndRankDO.setCreditRateAndRankName((String) creditRateAndRankRow.get("CRR_CREDIT_RATING_ID") + " - " +
                            creditRateAndRankRow.get("CRR_CREDIT_RATING_NAME"));
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    // On Teradata the BigDecimal id goes through getLongString before being used
                    // for both the id and the display prefix.
                    creditRateAndRankDO
                            .setCreditRateAndRankId(getLongString((BigDecimal) creditRateAndRankRow.get("CRR_CREDIT_RATING_ID")));
                    creditRateAndRankDO
                            .setCreditRateAndRankName(
                                    getLongString((BigDecimal) creditRateAndRankRow.get("CRR_CREDIT_RATING_ID"))
                                            + " - " + creditRateAndRankRow.get("CRR_CREDIT_RATING_NAME"));

                }
                creditRateAndRanks.add(creditRateAndRankDO);
            }
        }
        logger.debug("getCreditRateAndRanks <exit>");
        return creditRateAndRanks;
    }

    /**
     * Get all credit rating agencies
     *
     * @return List<CreditRatingAgencyDO> list
     */
    public List<CreditRatingAgencyDO> getCreditRatingAgencies() {
        // Returns every active agency, ordered by id, with a display name formed as "id - name".
        logger.debug("getCreditRatingAgencies <entry>");
        Row creditRatingAgencyRow = null;

        // Set up the SQL statement
        String statementSQL = "";
        // This query has no bind values, and only agencies flagged 'A' are selected.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT CRA_CREDIT_AGENCY_ID, CRA_CREDIT_AGENCY_NAME FROM " +
                    "FR_CREDIT_RATING_AGENCY WHERE CRA_ACTIVE = 'A' " + "ORDER BY CRA_CREDIT_AGENCY_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL
                    = prepareSQL("SELECT CRA_CREDIT_AGENCY_ID, CRA_CREDIT_AGENCY_NAME FROM FR_CREDIT_RATING_AGENCY "
                    + "WHERE CRA_ACTIVE = 'A' ORDER BY CRA_CREDIT_AGENCY_ID");
        }

        logger.debug("getCreditRatingAgencies about to execute statement: [" + statementSQL + "]");
        // Runs the findObjects variant that takes no parameter array.
        List<Row> rows = findObjects(statementSQL);
        logger.debug("getCreditRatingAgencies statement executed OK");

        List<CreditRatingAgencyDO> creditRatingAgencies = new LinkedList<CreditRatingAgencyDO>();
        for (Row row : rows) {
            creditRatingAgencyRow = row;
            if (creditRatingAgencyRow != null) {
                CreditRatingAgencyDO creditRatingAgencyDO = new CreditRatingAgencyDO();

                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    // Oracle returns the id as a string; the display name is formed as "id -
                    // name", as in getCreditRateAndRanks.
                    creditRatingAgencyDO.setCreditRatingAgencyId((String) creditRatingAgencyRow.get("CRA_CREDIT_AGENCY_ID"));
                    creditRatingAgencyDO
                            .setCreditRatingAgencyName((String) creditRatingAgencyRow.get("CRA_CREDIT_AGENCY_ID")
                                    + " - " + (String) creditRatingAgencyRow.get("CRA_CREDIT_AGENCY_NAME"));
                    creditRatingAgencies.add(creditRatingAgencyDO);
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    // On Teradata the numeric id is turned into a string with getLongString before
                    // it is used for both the id and the display name.
                    creditRatingAgencyDO
                            .setCreditRatingAgencyId(
                                    getLongString((BigDecimal)creditRatingAgencyRow.get("CRA_CREDIT_AGENCY_ID")));
                    creditRatingAgencyDO
                            .setCreditRatingAgencyName(
                                    getLongString((BigDecimal)creditRatingAgencyRow.get("CRA_CREDIT_AGENCY_ID"))
                                            + " - " + (String) creditRatingAgencyRow.get("CRA_CREDIT_AGENCY_NAME"));
                    // Each dialect branch adds its own object, so rows are added to the list only
                    // under Oracle or Teradata.
                    creditRatingAgencies.add(creditRatingAgencyDO);

                }
            }
        }
        logger.debug("getCreditRatingAgencies <exit>");
        return creditRatingAgencies;
    }

    /**
     * method to validate the uniqueness of party credit rating
     * key - party legal id and credit rating agency combination.
     *
     * @param partyCreditRatingDO bean
     * @return boolean - true - valid
     */
    public boolean validatePartyCreditRatingKeyUniqness(PartyCreditRatingDO partyCreditRatingDO) {
        // Returns false when the party and agency pair already exists as a live row or as an
        // unauthorised pending insert or update; pending deletes are not counted.
        logger.debug("validatePartyCreditRatingKeyUniqness <entry>");
        // Stays true if the query returns no row at all.
        boolean valid = true;

        String statementSQL = "";
        Object[] parameters = null;

        // UNION removes duplicates, so each branch contributes at most one distinct constant and
        // the count is 0, 1 or 2. For example, a live row plus a pending update for the same pair
        // gives 2; either one alone gives 1.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT COUNT(*) PARTY_CREDIT_RATING_COUNT FROM "
                    + "( SELECT 1 FROM FR_PARTY_CREDIT_RATING WHERE PCR_PL_PARTY_LEGAL_ID = :1 "
                    + "  AND PCR_CRA_CREDIT_AGENCY_ID = :2 UNION "
                    + " SELECT 2 FROM FR_AUTH_PARTY_CREDIT_RAT WHERE PCRA_PL_PARTY_LEGAL_ID = :1 "
                    + "  AND PCRA_CRA_CREDIT_AGENCY_ID = :2 "
                    + "  AND PCRA_INS_UPD_DEL_FLAG IN ('I' , 'U') " + "  AND PCRA_AUTH_STATUS = 'U' ) ";
            // :1 and :2 stand twice each, one bind a marker
            parameters = new Object[]{partyCreditRatingDO.getPartyLegalId(),
                    partyCreditRatingDO.getCreditAgencyId(), partyCreditRatingDO.getPartyLegalId(),
                    partyCreditRatingDO.getCreditAgencyId()};
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // The Teradata form numbers its placeholders :1 to :4 and names the derived table sel1
            // and its column c1.
            statementSQL = prepareSQL("SELECT COUNT(*) PARTY_CREDIT_RATING_COUNT FROM "
                    + "( SELECT 1 AS c1 FROM FR_PARTY_CREDIT_RATING WHERE PCR_PL_PARTY_LEGAL_ID = :1 "
                    + "  AND PCR_CRA_CREDIT_AGENCY_ID = :2 UNION "
                    + " SELECT 2 AS c1 FROM FR_AUTH_PARTY_CREDIT_RAT WHERE PCRA_PL_PARTY_LEGAL_ID = :3 "
                    + "  AND PCRA_CRA_CREDIT_AGENCY_ID = :4 "
                    + "  AND PCRA_INS_UPD_DEL_FLAG IN ('I' , 'U') " + "  AND PCRA_AUTH_STATUS = 'U' ) sel1 ");

            // On Teradata the party key comes from partyLegalClientCode rather than partyLegalId,
            // matching the mapping in processPartyCreditRatingRow; after the doubling below, the
            // binds are ordered party, agency, party, agency for :1 to :4.
            parameters = new Object[]{convertStringToBigDecimal(partyCreditRatingDO.getPartyLegalClientCode()),
                    convertStringToBigDecimal(partyCreditRatingDO.getCreditAgencyId())};
            // Teradata binds each placeholder separately, so the parameters are repeated
            List<Object> paramList = new ArrayList<Object>(Arrays.asList(parameters));
            paramList.addAll(Arrays.asList(parameters));
            parameters = paramList.toArray(new Object[0]);
        }
        logger.debug("validatePartyCreditRatingKeyUniqness about to execute statement: [" + statementSQL
                + " parameters:" + arrayToString(parameters) + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("validatePartyCreditRatingKeyUniqness statement executed OK");
        Row countRow = null;
        // The count comes back as a BigDecimal; any value of 1 or more marks the key as already
        // taken.
        if (rows.size() > 0) {
            countRow = rows.get(0);
            if (((BigDecimal) countRow.get("PARTY_CREDIT_RATING_COUNT")).longValue() >= 1) {
                valid = false;
            }
        }
        logger.debug("validatePartyCreditRatingKeyUniqness <exit>");
        return valid;
    }

    /**
     * method to validate the uniqueness of party credit rating
     * Client code. Always returns false for Oracle.
     *
     * @param partyCreditRatingDO bean
     * @return boolean - true - valid
     */
    public boolean validatePartyCreditRatingClientCodeUniqness(PartyCreditRatingDO partyCreditRatingDO) {
        // Returns false when the client code is already held by a live row or by an unauthorised
        // pending insert or update.
        logger.debug("validatePartyCreditRatingClientCodeUniqness <entry>");
        // Stays true if the query returns no row.
        boolean valid = true;

        String statementSQL = "";
        Object[] parameters = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Any non-zero count means the client code is used by a live row or by a pending
            // insert or update.
            statementSQL = "SELECT COUNT(*) PARTY_CREDIT_RATING_COUNT FROM "
                    + "( SELECT 1 FROM FR_PARTY_CREDIT_RATING WHERE PCR_PARTY_CRED_RATING_CLICODE = :1 UNION "
                    + " SELECT 2 FROM FR_AUTH_PARTY_CREDIT_RAT WHERE PCRA_PARTY_CRED_RATING_CLICODE = :2 "
                    + "  AND PCRA_INS_UPD_DEL_FLAG IN ('I' , 'U') " + "  AND PCRA_AUTH_STATUS = 'U' ) ";
            // Two placeholders, :1 and :2, each take the same client code.
            parameters = new Object[]{partyCreditRatingDO.getCreditRatingClientCode(),
                    partyCreditRatingDO.getCreditRatingClientCode()};
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Same check as the Oracle branch, with the derived table and its column named sel1
            // and c1.
            statementSQL = prepareSQL("SELECT COUNT(*) PARTY_CREDIT_RATING_COUNT FROM "
                    + "( SELECT 1 AS c1 FROM FR_PARTY_CREDIT_RATING WHERE PCR_PARTY_CRED_RATING_CLICODE = :1 UNION "
                    + " SELECT 2 AS c1 FROM FR_AUTH_PARTY_CREDIT_RAT WHERE PCRA_PARTY_CRED_RATING_CLICODE = :2 "
                    + "  AND PCRA_INS_UPD_DEL_FLAG IN ('I' , 'U') " + "  AND PCRA_AUTH_STATUS = 'U' ) sel1 "
            );
            // A single client code starts the list, and the step below doubles it to fill :1 and
            // :2.
            parameters = new Object[]{
                    partyCreditRatingDO.getCreditRatingClientCode()
            };
            // Teradata binds each placeholder separately, so the parameters are repeated
            List<Object> paramList = new ArrayList<Object>(Arrays.asList(parameters));
            paramList.addAll(Arrays.asList(parameters));
            parameters = paramList.toArray(new Object[0]);
        }
        logger.debug("validatePartyCreditRatingClientCodeUniqness about to execute statement: ["
                + statementSQL + " parameters:" + arrayToString(parameters) + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("validatePartyCreditRatingClientCodeUniqness statement executed OK");
        Row countRow = null;
        if (rows.size() > 0) {
            countRow = rows.get(0);
            // A count of 1 or more means the code is already in use, so the result is false.
            if (((BigDecimal) countRow.get("PARTY_CREDIT_RATING_COUNT")).longValue() >= 1) {
                valid = false;
            }
        }
        logger.debug("validatePartyCreditRatingClientCodeUniqness <exit>");
        return valid;
    }

    /**
     * Get audit information for specified party legal and agency
     *
     * @param partyLegalId     id party legal
     * @param creditAgencyId id credit agency
     * @return List<PartyCreditRatingAuditDO> party credit rating audit list
     */
    public List<PartyCreditRatingAuditDO> getPartyCreditRatingAudit(String partyLegalId, String creditAgencyId) {
        // Returns the audit rows for one party and agency, each mapped like
        // processPartyCreditRatingRow plus the PCR_REP_SCHEMA_UPD column.
        logger.debug("getgetPartyCreditRatingAudit <entry>");

        // Returned empty when no audit rows match, never null.
        List<PartyCreditRatingAuditDO> partyCreditRatingAudits = new LinkedList<PartyCreditRatingAuditDO>();

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = PartyCreditRatingSQLUtilsOracle.SELECT_PARTY_CREDIT_RATING_AUDIT;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // Teradata caps the audit rows at maxRows plus one, the same cap used by the list
            // queries.
            String maxRowNo = String.valueOf((FDRBaseActionForm.maxRows + 1));
            statementSQL = "SELECT TOP " + maxRowNo + " "
                    + prepareSQL(PartyCreditRatingSQLUtilsTeradata.SELECT_PARTY_CREDIT_RATING_AUDIT);
        }
        // Both ids are bound as strings on both dialects, in the order party legal id then agency
        // id.
        String[] parameters = new String[]{partyLegalId, creditAgencyId};

        logger.debug("getPartyCreditRating about to execute statement: [" + statementSQL + " parameter:"
                + arrayToString(parameters) + "]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getPartyCreditRating statement executed OK");

        // This mapping repeats processPartyCreditRatingRow, adding the PCR_REP_SCHEMA_UPD column
        // and leaving out originalActive, so a column change has to be made in both places.
        for (Row partyCreditRatingRow : rows) {
            PartyCreditRatingAuditDO partyCreditRatingAuditDO = new PartyCreditRatingAuditDO();
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                partyCreditRatingAuditDO.setPartyLegalId((String) partyCreditRatingRow.get("PCR_PL_PARTY_LEGAL_ID"));
                partyCreditRatingAuditDO.setCreditRatingId((String) partyCreditRatingRow.get("PCR_CRR_CREDIT_RATING_ID"));
                partyCreditRatingAuditDO.setCreditAgencyId((String) partyCreditRatingRow.get("PCR_CRA_CREDIT_AGENCY_ID"));
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // On Teradata the numeric party key goes into partyLegalClientCode and the client
                // code text into partyLegalId, the same arrangement as in
                // processPartyCreditRatingRow.
                partyCreditRatingAuditDO.setPartyLegalClientCode(getLongString((BigDecimal) partyCreditRatingRow.get("PCR_PL_PARTY_LEGAL_ID")));
                partyCreditRatingAuditDO.setPartyLegalId((String) partyCreditRatingRow.get("PL_PARTY_LEGAL_CLICODE"));
                partyCreditRatingAuditDO.setCreditRatingId(getLongString((BigDecimal) partyCreditRatingRow.get("PCR_CRR_CREDIT_RATING_ID")));
                partyCreditRatingAuditDO.setCreditAgencyId(getLongString((BigDecimal) partyCreditRatingRow.get("PCR_CRA_CREDIT_AGENCY_ID")));
                partyCreditRatingAuditDO.setCreditRatingClientCode((String) partyCreditRatingRow.get("PCR_PARTY_CRED_RATING_CLICODE"));
                partyCreditRatingAuditDO.setEffectiveFrom((Date) partyCreditRatingRow.get("PCR_EFFECTIVE_FROM"));
                partyCreditRatingAuditDO.setEffectiveTo((Date) partyCreditRatingRow.get("PCR_EFFECTIVE_TO"));
                partyCreditRatingAuditDO.setRatingDate((Date) partyCreditRatingRow.get("PCR_RATING_DATE"));
            }
            // The fields from here on are read for both dialects.
            partyCreditRatingAuditDO.setRepSchemaUpd((String) partyCreditRatingRow.get("PCR_REP_SCHEMA_UPD"));
            partyCreditRatingAuditDO.setActive((String) partyCreditRatingRow.get("PCR_ACTIVE"));
            partyCreditRatingAuditDO.setInputBy((String) partyCreditRatingRow.get("PCR_INPUT_BY"));
            partyCreditRatingAuditDO.setCreditCategory((String) partyCreditRatingRow.get("PCR_CREDIT_CATEGORY"));
            partyCreditRatingAuditDO.setAuthBy((String) partyCreditRatingRow.get("PCR_AUTH_BY"));
            partyCreditRatingAuditDO.setAuthStatus((String) partyCreditRatingRow.get("PCR_AUTH_STATUS"));
            partyCreditRatingAuditDO.setInputTime((Date) partyCreditRatingRow.get("PCR_INPUT_TIME"));

            partyCreditRatingAuditDO.setValidFrom((Date) partyCreditRatingRow.get("PCR_VALID_FROM"));
            partyCreditRatingAuditDO.setValidTo((Date) partyCreditRatingRow.get("PCR_VALID_TO"));
            partyCreditRatingAuditDO.setDeleteTime((Date) partyCreditRatingRow.get("PCR_DELETE_TIME"));

            logger.debug("getPartyCreditRatingAudit partyCreditRatingAuditDO.getDeleteTime="
                    + ((partyCreditRatingAuditDO.getDeleteTime() != null) ? partyCreditRatingAuditDO.getDeleteTime().toString() : ""));

            CreditRateAndRankDO creditRateAndRankDO = new CreditRateAndRankDO();
            creditRateAndRankDO.setCreditRateAndRankId(partyCreditRatingAuditDO.getCreditRatingId());
            creditRateAndRankDO.setCreditRateAndRankName((String) partyCreditRatingRow.get("CRR_CREDIT_RATING_NAME"));

            CreditRatingAgencyDO creditRatingAgencyDO = new CreditRatingAgencyDO();
            creditRatingAgencyDO.setCreditRatingAgencyId(partyCreditRatingAuditDO.getCreditAgencyId());
            creditRatingAgencyDO.setCreditRatingAgencyName((String) partyCreditRatingRow.get("CRA_CREDIT_AGENCY_NAME"));

            // A null AUTH_COUNT gives 0; otherwise the BigDecimal is truncated to an int.
            partyCreditRatingAuditDO.setOutstandingChanges((partyCreditRatingRow.get("AUTH_COUNT") != null) ? Integer.valueOf(((BigDecimal) partyCreditRatingRow.get("AUTH_COUNT")).intValue()).intValue() : 0);

            partyCreditRatingAuditDO.setCreditRateAndRank(creditRateAndRankDO);
            partyCreditRatingAuditDO.setCreditRatingAgency(creditRatingAgencyDO);
            partyCreditRatingAudits.add(partyCreditRatingAuditDO);
        }
        logger.debug("getPartyCreditRatingAudit <exit>");

        return partyCreditRatingAudits;
    }

    /**
     * Convert objects to string
     *
     * @param parameters array
     * @return string
     */
    private String arrayToString(Object[] parameters) {
        // Used only to build debug messages: Arrays.toString renders values as "[a, b]" and a null
        // array as "null".
        return Arrays.toString(parameters);
    }

    /**
     * Gets a List of credit rate and rank business objects from the corresponding data objects
     *
     * @param creditRatingAgencyId credit rating agency id
     * @return List<CreditRateAndRankBean> credit rate and rank beans
     * @throws SDRException in case of error
     * @throws IllegalAccessException error
     * @throws InvocationTargetException error
     */
    public final List<CreditRateAndRankBean> getCreditRateAndRankBeans(String creditRatingAgencyId) throws SDRException,
            IllegalAccessException, InvocationTargetException {
        // The agency id is passed on to getCreditRateAndRanks, where it is matched with LIKE.
        List<CreditRateAndRankDO> creditRateAndRanks = getCreditRateAndRanks(creditRatingAgencyId);
        List<CreditRateAndRankBean> creditRateAndRankBeans = new LinkedList<CreditRateAndRankBean>();

        for (int i = 0; i < creditRateAndRanks.size(); i++) {
            CreditRateAndRankDO creditRateAndRankDO = creditRateAndRanks.get(i);
            CreditRateAndRankBean creditRateAndRankBean = new CreditRateAndRankBean();
            // BeanUtils copies every readable property of the data object onto the same-named
            // writable property of the bean; the destination comes first in the call. Reflection
            // failures surface as the checked exceptions this method declares.
            BeanUtils.copyProperties(creditRateAndRankBean, creditRateAndRankDO);
            creditRateAndRankBeans.add(creditRateAndRankBean);
        }

        return creditRateAndRankBeans;
    }

    /**
     * Gets a List of credit rating agency business objects from the corresponding data objects
     *
     * @return List<CreditRatingAgencyBean> credit rating agency beans
     * @throws SDRException basic exception
     * @throws IllegalAccessException error
     * @throws InvocationTargetException error
     */
    public final List<CreditRatingAgencyBean> getCreditRatingAgencyBeans() throws SDRException, IllegalAccessException,
            InvocationTargetException {
        // Loads the active agencies and copies each one into a view bean, keeping the same order.
        List<CreditRatingAgencyDO> creditRatingAgencies = getCreditRatingAgencies();
        List<CreditRatingAgencyBean> creditRatingAgencyBeans = new LinkedList<CreditRatingAgencyBean>();

        for (int i = 0; i < creditRatingAgencies.size(); i++) {
            CreditRatingAgencyDO creditRatingAgencyDO = creditRatingAgencies.get(i);
            CreditRatingAgencyBean creditRatingAgencyBean = new CreditRatingAgencyBean();
            // Copies same-named properties, including the "id - name" display name, from the data
            // object onto the bean.
            BeanUtils.copyProperties(creditRatingAgencyBean, creditRatingAgencyDO);
            creditRatingAgencyBeans.add(creditRatingAgencyBean);
        }

        return creditRatingAgencyBeans;
    }

}
