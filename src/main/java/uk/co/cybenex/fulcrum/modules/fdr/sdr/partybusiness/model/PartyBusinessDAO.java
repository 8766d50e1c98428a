/*
 * Reads and writes party business records, their cross references (lookup key plus client code
 * entries pointing at a party business) and their audit history, using a connection that the
 * constructor opens for one user and that every instance method reuses. Each operation picks
 * Oracle or Teradata SQL through DatabaseDialectUtil, builds a DatabaseStatement, runs it, turns
 * result rows into data objects by counting column positions, and releases the statement in a
 * finally block. Writes go through stored procedures whose parameters are attached one by one, and
 * the add and update calls share one parameter builder. The check methods run a query and return a
 * boolean for uniqueness or validity. Database and parsing failures reach callers as SDRException,
 * usually after being logged.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseParameter;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRFilteredQueryHelper;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.branch.model.BranchDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 *Database accessor for the Party Business entity
 */
public class PartyBusinessDAO extends FDRBaseDAO implements MessageKeys {
    /**
     * logger object for this class
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(PartyBusinessDAO.class);

    /**
     * Opens the connection that the other instance methods later get from getConnection(). If
     * opening fails, the error is logged and the same FDRSystemException is rethrown, so the
     * caller never gets a DAO without a connection.
     */
    public PartyBusinessDAO(FDRUser user) throws FDRSystemException {
        super();
        try {
            super.openConnection(user);
        } catch (FDRSystemException fse) {
            logger.error("Unable to open a Connection", fse);
            throw fse;
        }
    }

    /**
     * Lists the party business rows returned by the dialect's list query, parsed into a new list
     * by processPartyBusinessEntitiesResultSet. On Teradata the query is limited to
     * FDRBaseActionForm.maxRows plus one rows. The Oracle branch runs the constant query
     * unchanged. Only these two dialects are handled: for any other dialect no SQL text is set
     * before the statement runs.
     */
    public List getPartyBusinessEntities() throws SDRException {
        logger.debug("getPartyBusinessEntities <entry>");

        ArrayList partyBusinessEntities = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {

            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.SELECT_PARTY_BUSINESS_ENTITIES);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Returns the first x rows. Add one to see if there is leftovers (which in conjunction
                // with FDRBaseActionForm.maxRows means there is more rows than can be shown).
                String maxRowNo = String.valueOf((FDRBaseActionForm.maxRows + 1));
                // If maxRows were 100, the Teradata text would start "SELECT TOP 101 " and then
                // the constant. The prefix already supplies the SELECT keyword, so the constant
                // has to begin with the select list itself.
                statement.setSqlStatement("SELECT TOP "+maxRowNo+" "+ FdrConstantsTeradata.SELECT_PARTY_BUSINESS_ENTITIES);
            }

            // Run the SQL
            logger.debug("getPartyBusinessEntities about to execute statement: [" + statement.getSqlStatement() + "]");
            // The result is cast to the legacy result set type, which the parser walks row by row
            // with hasNextRow and getCurrentRow.
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getPartyBusinessEntities statement executed OK");

            logger.debug("getPartyBusinessEntities <exit>");

            // Return the results.
            List l = processPartyBusinessEntitiesResultSet(resultSet, partyBusinessEntities);
            super.release(statement, resultSet);
            return l;

        } catch (uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException fpe) {
            // Parse failures, SQL failures and any other exception are each logged and wrapped in
            // an SDRException with its own message, so callers only have to handle one checked
            // exception type.
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        } catch (java.sql.SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (java.lang.Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
    }

    /**
     * Uses the same row parser as the unfiltered list, but SDRFilteredQueryHelper builds the SQL
     * from the filter's fields and there is no dialect switch. The generated select list must
     * therefore give the eight columns in the order processPartyBusinessEntitiesResultSet reads
     * them. An extra column aborts the parse, and a missing trailing column leaves that field
     * unset.
     */
    public List getPartyBusinessEntitiesByFilteredCriteria(PartyBusinessDO filter) throws SDRException {
        logger.debug("getPartyBusinessEntitiesByFilteredCriteria <entry>");

        ArrayList partyBusinessEntities = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {

            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            statement.setSqlStatement(SDRFilteredQueryHelper.getFilteredPartyBusinessEntitiesSQLStatement(filter));

            // Run the SQL
            logger.debug("getPartyBusinessEntitiesByFilteredCriteria about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getPartyBusinessEntitiesByFilteredCriteria statement executed OK");

            logger.debug("getPartyBusinessEntitiesByFilteredCriteria <exit>");

            // Return the results.
            List l = processPartyBusinessEntitiesResultSet(resultSet, partyBusinessEntities);
            super.release(statement, resultSet);
            return l;

        } catch (uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException fpe) {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        } catch (java.sql.SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (java.lang.Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
    }

    /**
     * Gets the next party business id from the Teradata procedure Seq_gui_FR_PARTY_BUSINESS_p,
     * called with no inputs and one BIGINT output. The method is static, so it goes through
     * GenericDAO instead of this object's connection. On Oracle, and whenever the output is
     * missing or of another type, it returns the empty string. An output of 42 comes back as "42".
     */
    public static String getPartyBusinessSequence() throws SDRException {
        String ret = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            String statementSQL = "Seq_gui_FR_PARTY_BUSINESS_p";
            List<Integer> outParamTypes = new LinkedList<Integer>();
            outParamTypes.add(Integer.valueOf(Types.BIGINT));

            try {
                List<Object> outParams = GenericDAO.callProcGetRets(statementSQL, new LinkedList<Object>(), outParamTypes);
                // Check returned what is was expected to be
                if (outParams.size() > 0 &&
                    outParams.get(0) instanceof Long &&
                    outParams.get(0) != null) {
                    // Only a first output that is a Long is accepted. A BigDecimal or any other
                    // numeric wrapper fails the instanceof test and leaves ret as the empty
                    // string.
                    ret = String.valueOf(outParams.get(0));
                }
            } catch (SQLException e) {
                e.printStackTrace();
                // A SQL failure is rethrown as an SDRException. Unlike the instance methods, this
                // path writes nothing to the class logger.
                throw new SDRException("Unable to execute SQL statement", e);
            }
        }
        return ret;
    }

    /**
     * Parses a result set containing a list of Party Business Entities
     * @param resultSet Result set to process
     * @return Party Business Entities pulled from the result set
     */
    private List processPartyBusinessEntitiesResultSet(IDatabaseLegacyResultset resultSet, ArrayList partyBusinessEntities) throws SDRException, FDRParsingException {
        logger.debug("processPartyBusinessEntitiesResultSet <entry>");

        // Column offsets of the list query's rows: id 0, name 1, client code 2, party type name 3,
        // active 4, full legal name 5, global SA id 6, outstanding-change count 7. These final
        // locals are set from constant expressions, which makes them compile-time constants, and
        // that is what lets them be used as case labels in the switch below.
        final int PBU_PARTY_BUSINESS_ID = 0;
        final int PBU_NAME = PBU_PARTY_BUSINESS_ID + 1;
        final int PBU_PARTY_BUS_CLIENT_CODE = PBU_NAME + 1;
        final int PT_PARTY_TYPE_NAME = PBU_PARTY_BUS_CLIENT_CODE + 1;
        final int PBU_ACTIVE = PT_PARTY_TYPE_NAME + 1;
        final int PL_FULL_LEGAL_NAME = PBU_ACTIVE + 1;
        final int PBU_GLOBAL_SA_ID = PL_FULL_LEGAL_NAME + 1;
        final int AUTH_COUNT = PBU_GLOBAL_SA_ID + 1;
        // Process the result set
        while (resultSet.hasNextRow()) {
            // New objects are created for every row. The party type and legal entity objects hold
            // only their names here, because the list query gives no ids for them.
            PartyBusinessDO partyBusinessDO = new PartyBusinessDO();
            PartyTypeDO partyTypeDO = new PartyTypeDO();
            PartyLegalDO partyLegalDO = new PartyLegalDO();
            // getCurrentRow returns the row's values as strings in select order. columnCnt counts
            // positions so that each value is routed by its index, not by a column name.
            Iterator columnIterator = resultSet.getCurrentRow();
            int columnCnt = 0;
            while (columnIterator.hasNext()) {
                String data = (String) columnIterator.next();
                // A row with more than eight values reaches the default case, and the resulting
                // SDRException ends the whole parse, including rows already read. A shorter row
                // just leaves the later fields unset.
                switch (columnCnt++) {
                    case PBU_PARTY_BUSINESS_ID:
                        partyBusinessDO.setPartyBusinessId(data);
                        break;
                    case PBU_NAME:
                        partyBusinessDO.setName(data);
                        break;
                    case PBU_PARTY_BUS_CLIENT_CODE:
                        partyBusinessDO.setClientCode(data);
                        break;
                    case PT_PARTY_TYPE_NAME:
                        partyTypeDO.setPartyTypeName(data);
                        break;
                    case PBU_ACTIVE:
                        partyBusinessDO.setActive(data);
                        break;
                    case PBU_GLOBAL_SA_ID:
                        partyBusinessDO.setGlobalSaId(data);
                        break;

                    case PL_FULL_LEGAL_NAME:
                        partyLegalDO.setFullLegalName(data);
                        break;
                    case AUTH_COUNT:
                        // An empty count becomes zero instead of being passed to parseInt. A value
                        // of "3" gives 3 outstanding changes.
                        if (data.length() > 0) {
                            partyBusinessDO.setOutstandingChanges(ResultsHelper.parseInt(data));
                        } else {
                            partyBusinessDO.setOutstandingChanges(0);
                        }
                        break;
                    default:
                        throw new SDRException("Unable to extract results from PMSResultSet");
                }
            }
            // The nested objects are attached after all the row's columns are read. The row is
            // then added to the caller's list, and that same list is what the method returns.
            partyBusinessDO.setPartyType(partyTypeDO);
            partyBusinessDO.setPartyLegalEntity(partyLegalDO);
            partyBusinessEntities.add(partyBusinessDO);
        }

        logger.debug("processPartyBusinessEntitiesResultSet <exit>");
        return partyBusinessEntities;
    }


    /**
     * Non-audit parse of the current row, used by getPartyBusinessEntity. The count column sets
     * outstanding changes, and no audit object is created.
     */
    private PartyBusinessDO processPartyBusinessEntityResultSet(IDatabaseLegacyResultset resultSet) throws FDRParsingException, SDRException, java.lang.Exception {
        return processPartyBusinessEntityResultSet(resultSet, false);
    }

    /**
     * Parses a result set containing a Party Business Entity
     * @param resultSet Result set to process
     * @return Party Business Entity pulled from the result set
     * @throws FDRParsingException if an error occurred while attempting to parse a value from the result set
     */

    private PartyBusinessDO processPartyBusinessEntityResultSet(IDatabaseLegacyResultset resultSet, boolean audit) throws FDRParsingException, SDRException, java.lang.Exception {
        // Reads one row, the one the caller's hasNextRow has just positioned, into a
        // PartyBusinessDO with its branch, party type and legal entity. When audit is true it
        // fills a PartyBusinessAuditDO instead.
        logger.debug("processPartyBusinessEntityResultSet <entry>");

//   Column names are: 			0: PBU_PARTY_BUSINESS_ID,
//     								1: PBU_PT_PARTY_TYPE_ID,
//         							2:  PBU_BR_BRANCH_ID,
//         							3: PBU_PL_PARTY_LEGAL_ID,
//         							4: PL_FULL_LEGAL_NAME,
//         							5: PBU_NAME,
//									6: PBU_PARTY_BUS_CLIENT_CODE,
//									7: PBU_HUMAN_SHORT_NAME,
//									8: PBU_DESC,
//									9: PBU_ACTIVE,
//									10: PBU_CLIENT_TEXT1,
//									11: PBU_CLIENT_TEXT2,
//									12: PBU_INPUT_BY,
//									13: PBU_CLIENT_TEXT4,
//									14: PBU_AUTH_BY,
//									15: PBU_CLIENT_TEXT5,
//									16: PBU_CLIENT_TEXT3,
//									17: PBU_AUTH_STATUS,
//									18: PBU_INPUT_TIME,
//									19: PBU_VALID_FROM,
//									20: PBU_VALID_TO,
//									21: PBU_DELETE_TIME,
//									22: PBU_GLOBAL_SA_ID,
//									23: PL_PARTY_LEGAL_CLICODE,
//									24: AUTH_COUNT,
//									24: PARTY_BUSINESS_IDA   -- only returned if audit = true
//									25: PBU_REP_SCHEMA_UPD -- only returned if audit = true
//                  26: PT_PARTY_TYPE_NAME
//                  27: BR_BRANCH_FULL_NAME;
		final int PARTY_BUSINESS_ID = 0;
		// Offsets 0 to 24 follow the comment block above. After them come 25 for the schema update
		// column, 26 for party type name and 27 for branch full name, so a full audit row has 28
		// values.
		final int PT_PARTY_TYPE_ID = PARTY_BUSINESS_ID + 1;
		final int BR_BRANCH_ID = PT_PARTY_TYPE_ID + 1;
		final int PL_PARTY_LEGAL_ID = BR_BRANCH_ID + 1;
		final int PL_FULL_LEGAL_NAME = PL_PARTY_LEGAL_ID + 1;
		final int NAME = PL_FULL_LEGAL_NAME + 1;
		final int PARTY_BUS_CLIENT_CODE = NAME + 1;
		final int HUMAN_SHORT_NAME = PARTY_BUS_CLIENT_CODE + 1;
		final int DESC = HUMAN_SHORT_NAME + 1;
		final int ACTIVE = DESC + 1;
		final int CLIENT_TEXT1 = ACTIVE + 1;
		final int CLIENT_TEXT2 = CLIENT_TEXT1 + 1;
		final int INPUT_BY = CLIENT_TEXT2 + 1;
		final int CLIENT_TEXT4 = INPUT_BY + 1;
		final int AUTH_BY = CLIENT_TEXT4 + 1;
		final int CLIENT_TEXT5 = AUTH_BY + 1;
		final int CLIENT_TEXT3 = CLIENT_TEXT5 + 1;
		final int AUTH_STATUS = CLIENT_TEXT3 + 1;
		final int INPUT_TIME = AUTH_STATUS + 1;
		final int VALID_FROM = INPUT_TIME + 1;
		final int VALID_TO = VALID_FROM + 1;
		final int DELETE_TIME = VALID_TO + 1;
		final int PBU_GLOBAL_SA_ID = DELETE_TIME + 1;
		final int PL_PARTY_LEGAL_CLICODE = PBU_GLOBAL_SA_ID + 1;
		final int AUTH_COUNT = PL_PARTY_LEGAL_CLICODE + 1;
		// PARTY_BUSINESS_IDA has the same value, 24, as AUTH_COUNT. It therefore cannot also be a
		// case label in the switch, since duplicate labels do not compile, and position 24 is
		// handled only through AUTH_COUNT.
		final int PARTY_BUSINESS_IDA = AUTH_COUNT;
		final int REP_SCHEMA_UPD = AUTH_COUNT + 1;
		final int PT_PARTY_TYPE_NAME = AUTH_COUNT + 2;
		final int BR_BRANCH_FULL_NAME = AUTH_COUNT + 3;
        // Process the result set
        PartyBusinessDO partyBusinessDO = new PartyBusinessDO();
        BranchDO branch = new BranchDO();
        PartyTypeDO partyTypeDO = new PartyTypeDO();
        PartyLegalDO partyLegalDO = new PartyLegalDO();
        // The audit object exists only when audit is true. Position 25 writes into it, so a row
        // that reaches that position needs audit set.
        PartyBusinessAuditDO partyBusinessAuditDO = null;
        if (audit) {
            partyBusinessAuditDO = new PartyBusinessAuditDO();
        }

        Iterator columnIterator = resultSet.getCurrentRow();
        int columnCnt = 0;
        while (columnIterator.hasNext()) {
            String data = (String) columnIterator.next();
            Date timeData;

            // Each value is routed by its position. A 29th value reaches the default case and
            // aborts with an SDRException.
            switch (columnCnt++) {
                case PARTY_BUSINESS_ID:  // 0
                    partyBusinessDO.setPartyBusinessId(data);
                    break;
                case PT_PARTY_TYPE_ID: // 1
                    partyTypeDO.setPartyTypeId(data);
                    break;
                case BR_BRANCH_ID: // 2
                    branch.setBranchId(data);
                    break;
                case PL_PARTY_LEGAL_ID: //3
                    partyLegalDO.setPartyLegalId(data);
                    break;
                case PL_FULL_LEGAL_NAME: // 4
                    partyLegalDO.setFullLegalName(data);
                    break;
                case NAME: //5
                    partyBusinessDO.setName(data);
                    break;
                case PARTY_BUS_CLIENT_CODE:  //6
                    partyBusinessDO.setClientCode(data);
                    break;
                case HUMAN_SHORT_NAME:
                    partyBusinessDO.setHumanShortName(data);
                    break;
                case DESC:
                    partyBusinessDO.setDescription(data);
                    break;
                case ACTIVE:
                    // The loaded active flag is stored twice, once as the editable value and once
                    // as originalActive. The two then start equal and can be compared after an
                    // edit.
                    partyBusinessDO.setActive(data);
                    partyBusinessDO.setOriginalActive(data);
                    break;
                case CLIENT_TEXT1:
                    partyBusinessDO.setClientText1(data);
                    break;
                case CLIENT_TEXT2:
                    partyBusinessDO.setClientText2(data);
                    break;
                case INPUT_BY:
                    partyBusinessDO.setInputBy(data);
                    break;
                case CLIENT_TEXT4:
                    partyBusinessDO.setClientText4(data);
                    break;
                case AUTH_BY:
                    partyBusinessDO.setAuthBy(data);
                    break;
                case CLIENT_TEXT5:
                    partyBusinessDO.setClientText5(data);
                    break;
                case CLIENT_TEXT3:
                    partyBusinessDO.setClientText3(data);
                    break;
                case AUTH_STATUS:
                    partyBusinessDO.setAuthStatus(data);
                    break;
                case INPUT_TIME:
                    // Input time is always handed to parseDate with a two-digit day, abbreviated
                    // month, four-digit year, 24-hour time pattern. The three dates below are
                    // parsed only when non-empty and otherwise stay unset.
                    timeData = ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss");
                    partyBusinessDO.setInputTime(timeData);
                    break;
                case VALID_FROM:
                    if (data.length() > 0) {
                        timeData = ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss");
                        partyBusinessDO.setValidFrom(timeData);
                    }
                    break;
                case VALID_TO:
                    if (data.length() > 0) {
                        timeData = ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss");
                        partyBusinessDO.setValidTo(timeData);
                    }
                    break;
                case DELETE_TIME:
                    if (data.length() > 0) {
                        timeData = ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss");
                        partyBusinessDO.setDeleteTime(timeData);
                    }
                    break;
                case PBU_GLOBAL_SA_ID:
                    partyBusinessDO.setGlobalSaId(data);
                    break;
                case PL_PARTY_LEGAL_CLICODE:
                    partyLegalDO.setPartyLegalClientCode(data);
                    break;
                case AUTH_COUNT:
                    // In audit mode the count position is skipped: the Teradata audit query puts
                    // NULL there only so that the later columns keep their offsets. Otherwise an
                    // empty value means zero outstanding changes and any other value is parsed as
                    // an integer.
                    if (!audit) {
                        if (data.length() > 0) {
                            partyBusinessDO.setOutstandingChanges(ResultsHelper.parseInt(data));
                        } else {
                            partyBusinessDO.setOutstandingChanges(0);
                        }

                    }
                    break;
                case REP_SCHEMA_UPD:
                    // repSchemaUpd exists only on the audit object, which is null outside audit
                    // mode.
                    partyBusinessAuditDO.setRepSchemaUpd(data);
                    break;
                case PT_PARTY_TYPE_NAME:
                    partyTypeDO.setPartyTypeName(data);
                    break;
                case BR_BRANCH_FULL_NAME:
                    branch.setFullName(data);
                    break;
                default:
                    throw new SDRException("Unmapped column from PMSResultSet");
            }
        }
        // The branch, party type and legal entity are attached after the loop, so each one already
        // holds every field read from the row.
        partyBusinessDO.setPartyType(partyTypeDO);
        partyBusinessDO.setBranch(branch);
        partyBusinessDO.setPartyLegalEntity(partyLegalDO);

        if (audit) {
            // BeanUtils.copyProperties takes the destination first, so the parsed business fields
            // are copied onto the audit object, which already holds repSchemaUpd. Returning it
            // from a method typed PartyBusinessDO compiles only because PartyBusinessAuditDO is a
            // subtype.
            BeanUtils.copyProperties(partyBusinessAuditDO, partyBusinessDO);
            return partyBusinessAuditDO;
        } else {
            logger.debug("processPartyBusinessEntityResultSet <exit>");
            return partyBusinessDO;
        }

    }


    /**
     * Deletes the listed party business records in a single stored procedure call. The ids are
     * joined with '|', so ids 7 and 9 become "7|9", and they are passed together with the acting
     * user's name. A CHAR success flag is registered as the output.
     */
    public void deletePartyBusinessEntities(List partyBusinessEntities, FDRUser user) throws SDRException {
        logger.debug("deletePartyBusinessEntities <entry>");
        DatabaseStatement statement = null;
        try {
            // Retrieve the Party Business Ids from the list and concatenate them into a pipe delimited string.
            Iterator iterator = partyBusinessEntities.iterator();
            String userName = "";
            StringBuffer PartyBusinessIds = new StringBuffer();
            while (iterator.hasNext()) {
                PartyBusinessDO PartyBusinessDO = (PartyBusinessDO) iterator.next();
                PartyBusinessIds.append(PartyBusinessDO.getPartyBusinessId());
                PartyBusinessIds.append('|');
                userName = PartyBusinessDO.getInputBy();
            }
            // Removes the trailing pipe. An empty list leaves the buffer empty, so
            // deleteCharAt(-1) throws StringIndexOutOfBoundsException, and the call fails as an
            // "Unexpected error" SDRException before any statement is fetched.
            PartyBusinessIds.deleteCharAt(PartyBusinessIds.length() - 1);

            // Build the stored procedure call to delete the Party Business Entities
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(FdrConstantsOracle.DELETE_PARTY_BUSINESS_PROC_NAME);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(FdrConstantsTeradata.DELETE_PARTY_BUSINESS_PROC_NAME);
            }
            statement.setReturnColumnsExpected(1);

            // Each parameter is taken from the statement, given a name, SQL type and direction,
            // and attached in this order.
            DatabaseParameter partyBusinessIdsParam = statement.getParameter();
            partyBusinessIdsParam.setName("party_bus_id_list");
            partyBusinessIdsParam.setDatatype(Types.VARCHAR);
            partyBusinessIdsParam.setInout("in");
            partyBusinessIdsParam.setValue(PartyBusinessIds.toString());
            statement.addParameter(partyBusinessIdsParam);

            DatabaseParameter userNameParam = statement.getParameter();
            userNameParam.setName("user_id");
            userNameParam.setDatatype(Types.VARCHAR);
            userNameParam.setInout("in");
            // The user_id input is the name from the FDRUser argument, not a field of the deleted
            // records.
            userNameParam.setValue(user.getUserName());
            statement.addParameter(userNameParam);

            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);

            // Execute the statement
            logger.debug("deletePartyBusinessEntities about to execute statement: [" + statement.getSqlStatement() + "]");
            statement.executeStatement();
            logger.debug("deletePartyBusinessEntities statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Only the statement is released, because no result set is kept.
            super.release(statement);
        }
        logger.debug("deletePartyBusinessEntities <exit>");
    }

    /**
     * Loads one party business with its branch, party type and legal entity. On Oracle the id
     * string is substituted into the constant query; on Teradata the id is bound as a number at
     * placeholder {1}. If no row matches, the method returns null.
     */
    public PartyBusinessDO getPartyBusinessEntity(String partyBusinessId) throws SDRException {
        logger.debug("getPartyBusinessEntity <entry>");

        PartyBusinessDO partyBusinessDO = null;

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {

            // Build the statement to retrieve the details for a given Party Business ID.
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            String[] parameters = new String[]{partyBusinessId};
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.SELECT_PARTY_BUSINESS_ENTITY, parameters);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Insert the PartyBusinessId at {1}
                statement.setStatement(FdrConstantsTeradata.SELECT_PARTY_BUSINESS_ENTITY);
                // GenericDAO.convertStringToBigDecimal turns the id text into the numeric value
                // bound at position 1 of the Teradata query.
                statement.setDouble(1, GenericDAO.convertStringToBigDecimal(partyBusinessId));
            }

            // Run the SQL
            logger.debug("getPartyBusinessEntity about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getPartyBusinessEntity statement executed OK");

            // Process the result set
            while (resultSet.hasNextRow()) {
                // Each row replaces partyBusinessDO, so if several rows came back the last one
                // parsed would be returned.
                partyBusinessDO = processPartyBusinessEntityResultSet(resultSet);
            }

        } catch (FDRParsingException fpe) {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("getPartyBusinessEntity <exit>");
        return partyBusinessDO;
    }

    /**
     * Lists the cross references for one party business id as PartyBusinessCrossRefDO objects:
     * lookup key, client code, input time and input user. The list is empty when nothing matches.
     */
    public List getCrossReferences(String partyBusinessId) throws SDRException {
        logger.debug("getCrossReferences <entry>");

        ArrayList crossReferences = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {

            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            String[] parameters = new String[]{partyBusinessId};
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.SELECT_PARTY_BUSINESS_CROSS_REFERENCE, parameters);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Returns the first x rows. Add one to see if there is leftovers (which in conjunction
                // with FDRBaseActionForm.maxRows means there is more rows than can be shown).
                // Insert the PartyBusinessId at {1}
                String maxRowNo = String.valueOf((FDRBaseActionForm.maxRows + 1));
                // The Teradata query selects the five columns in the order the parser below reads
                // them, limited to maxRows plus one rows. {1} is the numeric id bound on the next
                // line.
                statement.setStatement("SELECT TOP " + maxRowNo + " " + " PBL_LOOKUP_KEY, PBL_PBU_PARTY_BUSINESS_ID, PBL_SIL_SYS_INST_CLICODE, PBL_INPUT_TIME, PBL_INPUT_BY FROM FR_PARTY_BUSINESS_LOOKUP WHERE PBL_PBU_PARTY_BUSINESS_ID = {1}");
                statement.setDouble(1, GenericDAO.convertStringToBigDecimal(partyBusinessId));
            }

            // Run the SQL
            logger.debug("getCrossReferences about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getCrossReferences statement executed OK");

            // Offsets follow the select order: lookup key 0, party business id 1, client code 2,
            // input time 3, input by 4.
            final int PBL_LOOKUP_KEY = 0;
            final int PBL_PBU_PARTY_BUSINESS_ID = PBL_LOOKUP_KEY + 1;
            final int PBL_SIL_SYS_INST_CLICODE = PBL_PBU_PARTY_BUSINESS_ID + 1;
            final int PBL_INPUT_TIME = PBL_SIL_SYS_INST_CLICODE + 1;
            final int PBL_INPUT_BY = PBL_INPUT_TIME + 1;

            // Process the result set
            while (resultSet.hasNextRow()) {
                PartyBusinessCrossRefDO partyBusinessCrossRefDO = new PartyBusinessCrossRefDO();
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCnt = 0;
                while (columnIterator.hasNext()) {
                    String data = (String) columnIterator.next();
                    switch (columnCnt++) {
                        case PBL_LOOKUP_KEY:
                            partyBusinessCrossRefDO.setLookupKey(data);
                            break;
                        case PBL_PBU_PARTY_BUSINESS_ID:
                            partyBusinessCrossRefDO.setPartyBusinessId(data);
                            break;
                        case PBL_SIL_SYS_INST_CLICODE:
                            partyBusinessCrossRefDO.setClientCode(data);
                            break;
                        case PBL_INPUT_TIME:
                            // Input time is parsed with the same day, abbreviated month, year and
                            // 24-hour time pattern used for party business rows, and it is parsed
                            // even when the value is empty.
                            Date timeData = ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss");
                            partyBusinessCrossRefDO.setInputTime(timeData);
                            break;
                        case PBL_INPUT_BY:
                            partyBusinessCrossRefDO.setInputBy(data);
                            break;
                        default:
                            // A sixth value in a row stops the parse with an SDRException, which
                            // the last handler wraps as an unexpected error.
                            throw new SDRException("Unable to extract results from PMSResultSet");
                    }
                }
                crossReferences.add(partyBusinessCrossRefDO);
            }

        } catch (uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException fpe) {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        } catch (java.sql.SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (java.lang.Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }

        logger.debug("getCrossReferences <exit>");
        return crossReferences;
    }

    /**
     * Returns the audit history of one party business as PartyBusinessAuditDO objects, each parsed
     * with audit set, in the order the query returns them. On Teradata that order is ascending
     * input time, limited to maxRows plus one rows.
     */
    public List getAudits(String partyBusinessId) throws SDRException {
        logger.debug("getAudits <entry>");
        List audits = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            String[] parameters = new String[]{partyBusinessId};
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.SELECT_PARTY_BUSINESS_ENTITY_AUDIT, parameters);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Returns the first x rows. Add one to see if there is leftovers (which in conjunction
                // with FDRBaseActionForm.maxRows means there is more rows than can be shown).
                String maxRowNo = String.valueOf((FDRBaseActionForm.maxRows + 1));
                // Selects 28 columns that match processPartyBusinessEntityResultSet's offsets.
                // NULL fills count position 24 so that the schema update column lands at 25, party
                // type name at 26 and branch full name at 27. Because these are inner joins, audit
                // rows with no matching party type, branch or legal entity row are left out.
                statement.setStatement(
                        new StringBuilder()
                                .append("SELECT TOP ").append(maxRowNo).append(" ")
                                .append(" PBU_PARTY_BUSINESS_ID, PBU_PT_PARTY_TYPE_ID, PBU_BR_BRANCH_ID, PBU_PL_PARTY_LEGAL_ID,")
                                .append("PARTY_LEGAL.PL_FULL_LEGAL_NAME, PBU_NAME, PBU_PARTY_BUS_CLIENT_CODE, PBU_HUMAN_SHORT_NAME, " +
                                "PBU_DESC, PBU_ACTIVE, PBU_CLIENT_TEXT1, PBU_CLIENT_TEXT2, PBU_INPUT_BY, " +
                                "PBU_CLIENT_TEXT4, PBU_AUTH_BY, PBU_CLIENT_TEXT5, PBU_CLIENT_TEXT3, PBU_AUTH_STATUS, " +
                                "PBU_INPUT_TIME, PBU_VALID_FROM, PBU_VALID_TO, PBU_DELETE_TIME, PBU_GLOBAL_SA_ID, PARTY_LEGAL.PL_PARTY_LEGAL_CLICODE " +
                                ", NULL, PBU_REP_SCHEMA_UPD, PARTY_TYPE.PT_PARTY_TYPE_NAME, BRANCH.BR_BRANCH_FULL_NAME FROM ")

                                .append("FR_PARTY_BUSINESS_AUD ").append("INNER JOIN ").append("FR_PARTY_TYPE ")
                                .append("PARTY_TYPE ON ").append("FR_PARTY_BUSINESS_AUD.PBU_PT_PARTY_TYPE_ID = PARTY_TYPE.PT_PARTY_TYPE_ID ")

                                .append("INNER JOIN ").append("FR_BRANCH ").append("BRANCH ON ")
                                .append("FR_PARTY_BUSINESS_AUD.PBU_BR_BRANCH_ID = BRANCH.BR_BRANCH_ID ")

                                .append("INNER JOIN ").append("FR_PARTY_LEGAL ").append("PARTY_LEGAL ON ")
                                .append("FR_PARTY_BUSINESS_AUD.PBU_PL_PARTY_LEGAL_ID = PARTY_LEGAL.PL_PARTY_LEGAL_ID ")

                                .append("WHERE PBU_PARTY_BUSINESS_ID = {1} ORDER BY PBU_INPUT_TIME")
                                .toString());
                statement.setDouble(1, GenericDAO.convertStringToBigDecimal(partyBusinessId));
            }

            logger.debug("getAudits about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getAudits statement executed OK");

            PartyBusinessAuditDO partyBusinessAuditDO = null;
            // Process the result set
            while (resultSet.hasNextRow()) {
                // The cast holds because, with audit true, the parser returns the
                // PartyBusinessAuditDO it built.
                partyBusinessAuditDO = (PartyBusinessAuditDO) processPartyBusinessEntityResultSet(resultSet, true);
                audits.add(partyBusinessAuditDO);
            }

        } catch (uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException fpe) {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        } catch (java.sql.SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (java.lang.Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("getAudits <exit>");
        return audits;
    }


    /**
     * Write method to add a cross reference using stored procedures.
     * <p>
     */
    public void addCrossReference(PartyBusinessCrossRefDO partyBusinessCrossRefDO) throws SDRException {
        // The procedure inputs are the party business id, the lookup key, the client code passed
        // as source_system and the record's inputBy as user_id, followed by a CHAR success output.
        logger.debug("addCrossReference <entry>");
        DatabaseStatement statement = null;

        try {
            // Build the stored procedure call to add the cross reference
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(FdrConstantsOracle.ADD_PARTY_BUSINESS_CROSS_REFERENCE_PROC_NAME);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(FdrConstantsTeradata.ADD_PARTY_BUSINESS_CROSS_REFERENCE_PROC_NAME);
            }
            statement.setReturnColumnsExpected(1);

            // Set parameters
            DatabaseParameter partyBusinessIdParam = statement.getParameter();
            partyBusinessIdParam.setName("party_bus_id");
            // Oracle gets the id as text. Teradata needs a decimal, and an empty or null id is
            // sent as SQL NULL instead of being converted.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                partyBusinessIdParam.setDatatype(Types.VARCHAR);
                partyBusinessIdParam.setValue(partyBusinessCrossRefDO.getPartyBusinessId());
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                partyBusinessIdParam.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
                if (StringUtils.isEmpty(partyBusinessCrossRefDO.getPartyBusinessId())) {
                    partyBusinessIdParam.setNull();
                } else {
                    partyBusinessIdParam.setValue(GenericDAO.convertStringToBigDecimal(partyBusinessCrossRefDO.getPartyBusinessId()));
                }
            }
            partyBusinessIdParam.setInout("in");
            statement.addParameter(partyBusinessIdParam);

            DatabaseParameter lookUpKeyParam = statement.getParameter();
            lookUpKeyParam.setName("lookup_key");
            lookUpKeyParam.setDatatype(Types.VARCHAR);
            lookUpKeyParam.setInout("in");
            lookUpKeyParam.setValue(partyBusinessCrossRefDO.getLookupKey());
            statement.addParameter(lookUpKeyParam);

            DatabaseParameter clientCodeParam = statement.getParameter();
            clientCodeParam.setName("source_system");
            clientCodeParam.setDatatype(Types.VARCHAR);
            clientCodeParam.setInout("in");
            clientCodeParam.setValue(partyBusinessCrossRefDO.getClientCode());
            statement.addParameter(clientCodeParam);

            DatabaseParameter userNameParam = statement.getParameter();
            userNameParam.setName("user_id");
            userNameParam.setDatatype(Types.VARCHAR);
            userNameParam.setInout("in");
            // The user recorded comes from the cross reference's inputBy, so callers must set it
            // before calling.
            userNameParam.setValue(partyBusinessCrossRefDO.getInputBy());
            statement.addParameter(userNameParam);

            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);

            // Execute the statement
            logger.debug("addCrossReference about to execute statement: [" + statement.getSqlStatement() + "]");
            statement.executeStatement();
            logger.debug("addCrossReference statement executed OK");
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement);
        }

        logger.debug("addCrossReference <exit>");
    }

    /**
     * Write method to delete cross references using stored procedures.
     * <p>
     */
    public void deleteCrossReferences(List crossRefList) throws SDRException {
        // Builds three parallel pipe-delimited lists, so position n in each list belongs to the
        // same cross reference. For example, references (10, K1, C1) and (11, K2, C2) give
        // "10|11", "K1|K2" and "C1|C2". All three lists go to one procedure call.
        logger.debug("deleteCrossReferences <entry>");
        DatabaseStatement statement = null;
        try {
            // Build the stored procedure call to delete the cross references
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(FdrConstantsOracle.DELETE_PARTY_BUSINESS_CROSS_REFERENCES_PROC_NAME);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(FdrConstantsTeradata.DELETE_PARTY_BUSINESS_CROSS_REFERENCES_PROC_NAME);
            }
            statement.setReturnColumnsExpected(1);

            // Retrieve the party business ids, lookup keys and client codes from the list and concatenate them into pipe delimited strings.
            Iterator iterator = crossRefList.iterator();
            String userName = "";
            StringBuffer lookUpKeyListStr = new StringBuffer();
            StringBuffer clientCodeListStr = new StringBuffer();
            StringBuffer PartyBusinessIdStr = new StringBuffer();
            while (iterator.hasNext()) {
                PartyBusinessCrossRefDO crossRefDO = (PartyBusinessCrossRefDO) iterator.next();
                lookUpKeyListStr.append(crossRefDO.getLookupKey());
                lookUpKeyListStr.append('|');
                clientCodeListStr.append(crossRefDO.getClientCode());
                clientCodeListStr.append('|');
                PartyBusinessIdStr.append(crossRefDO.getPartyBusinessId());
                PartyBusinessIdStr.append('|');
                // Each pass overwrites userName, so user_id ends up as the last element's inputBy.
                userName = crossRefDO.getInputBy();
            }
            // Each list's trailing pipe is removed. With an empty list the first deleteCharAt(-1)
            // throws, and the call fails as an unexpected error after the procedure name is set
            // but before anything runs.
            lookUpKeyListStr.deleteCharAt(lookUpKeyListStr.length() - 1);
            clientCodeListStr.deleteCharAt(clientCodeListStr.length() - 1);
            PartyBusinessIdStr.deleteCharAt(PartyBusinessIdStr.length() - 1);

            // Set the parameters.
            DatabaseParameter PartyBusinessIdParam = statement.getParameter();
            PartyBusinessIdParam.setName("party_bus_id_list");
            PartyBusinessIdParam.setDatatype(Types.VARCHAR);
            PartyBusinessIdParam.setInout("in");
            PartyBusinessIdParam.setValue(PartyBusinessIdStr.toString());
            statement.addParameter(PartyBusinessIdParam);

            DatabaseParameter lookUpKeyParam = statement.getParameter();
            lookUpKeyParam.setName("lookup_key_list");
            lookUpKeyParam.setDatatype(Types.VARCHAR);
            lookUpKeyParam.setInout("in");
            lookUpKeyParam.setValue(lookUpKeyListStr.toString());
            statement.addParameter(lookUpKeyParam);

            DatabaseParameter clientCodeParam = statement.getParameter();
            clientCodeParam.setName("source_system_list");
            clientCodeParam.setDatatype(Types.VARCHAR);
            clientCodeParam.setInout("in");
            clientCodeParam.setValue(clientCodeListStr.toString());
            statement.addParameter(clientCodeParam);

            DatabaseParameter userNameParam = statement.getParameter();
            userNameParam.setName("user_id");
            userNameParam.setDatatype(Types.VARCHAR);
            userNameParam.setInout("in");
            userNameParam.setValue(userName);
            statement.addParameter(userNameParam);

            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);

            // Execute the statement
            logger.debug("deleteCrossReferences about to execute statement: [" + statement.getSqlStatement() + "]");
            statement.executeStatement();
            logger.debug("deleteCrossReferences statement executed OK");
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug("deleteCrossReferences <exit>");
    }

    /**
     * Inserts a party business through the dialect's add procedure. The 15 parameters come from
     * buildParameterListForAdd, and user_id is the FDRUser's name rather than any field of the
     * record.
     */
    public void addPartyBusinessEntity(PartyBusinessDO partyBusinessDO, FDRUser user) throws SDRException {
        logger.debug("addPartyBusinessEntity <entry>");
        DatabaseStatement statement = null;
        try {
            // Build the stored procedure call to insert the new Party Business Entity 
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(FdrConstantsOracle.ADD_PARTY_BUSINESS_PROC_NAME);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(FdrConstantsTeradata.ADD_PARTY_BUSINESS_PROC_NAME);
            }
            statement.setReturnColumnsExpected(1);

            // Set parameters
            buildParameterListForAdd(statement, partyBusinessDO, user);

            // Execute the statement
            logger.debug("addPartyBusinessEntity about to execute statement: [" + statement.getSqlStatement() + "]");
            statement.executeStatement();
            logger.debug("addPartyBusinessEntity statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement);
        }

        logger.debug("addPartyBusinessEntity <exit>");
    }

    /**
     * Updates a party business through the dialect's update procedure with 17 parameters: the id
     * and active flag first, then the same list the add call uses.
     */
    public void updatePartyBusinessEntity(PartyBusinessDO partyBusinessDO, FDRUser user) throws SDRException {
        logger.debug("updatePartyBusinessEntity <entry>");
        DatabaseStatement statement = null;
        try {
            // Build the stored procedure call to update the Party Business Entity
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(FdrConstantsOracle.UPDATE_PARTY_BUSINESS_PROC_NAME);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(FdrConstantsTeradata.UPDATE_PARTY_BUSINESS_PROC_NAME);
            }
            statement.setReturnColumnsExpected(1);

            buildParameterListForUpdate(statement, partyBusinessDO, user);

            // Execute the statement
            logger.debug("updatePartyBusinessEntity about to execute statement: [" + statement.getSqlStatement() + "]");
            statement.executeStatement();
            logger.debug("updatePartyBusinessEntity statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement);
        }

        logger.debug("updatePartyBusinessEntity <exit>");
    }


    /**
     * Puts the id and the CHAR active flag before the add list, so the update procedure's first
     * inputs are the key and status. On Teradata an empty or null id is sent as SQL NULL; on
     * Oracle the id text is passed unchanged.
     */
    private void buildParameterListForUpdate(DatabaseStatement statement, PartyBusinessDO partyBusinessDO, FDRUser user) throws SQLException {
        logger.debug("buildParameterListForUpdate <entry>");
        // Set parameters
        DatabaseParameter partyBusinessIdParam = statement.getParameter();
        partyBusinessIdParam.setName("party_bus_id");

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            partyBusinessIdParam.setDatatype(Types.VARCHAR);
            partyBusinessIdParam.setValue(partyBusinessDO.getPartyBusinessId());
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            partyBusinessIdParam.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
            if (StringUtils.isEmpty(partyBusinessDO.getPartyBusinessId())) {
                partyBusinessIdParam.setNull();
            } else {
                partyBusinessIdParam.setValue(GenericDAO.convertStringToBigDecimal(partyBusinessDO.getPartyBusinessId()));
            }
        }
        partyBusinessIdParam.setInout("in");
        statement.addParameter(partyBusinessIdParam);

        DatabaseParameter activeParam = statement.getParameter();
        activeParam.setName("active");
        activeParam.setDatatype(Types.CHAR);
        activeParam.setInout("in");
        activeParam.setValue(partyBusinessDO.getActive());
        statement.addParameter(activeParam);

        // The remaining parameters, including user_id and the success output, are added by the
        // shared builder, which keeps add and update aligned on the common fields.
        buildParameterListForAdd(statement, partyBusinessDO, user);
        logger.debug("buildParameterListForUpdate <enxit");
    }


    /**
     * Attaches 15 procedure parameters in a fixed order: party type, branch and legal entity ids,
     * name, client code, short name, description, global SA id, client texts one to five, user id,
     * and finally the CHAR success output. partyBusinessDO must carry non-null party type, branch
     * and legal entity objects, because each one is dereferenced.
     */
    private void buildParameterListForAdd(DatabaseStatement statement, PartyBusinessDO partyBusinessDO, FDRUser user) throws SQLException {
        logger.debug("buildParameterListForAddUpdate <entry>");

        DatabaseParameter partyTypeIdParam = statement.getParameter();
        partyTypeIdParam.setName("party_type_id");
        // Oracle takes the party type id as text. Teradata takes it as a decimal, and an empty or
        // null value is sent as SQL NULL.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            partyTypeIdParam.setDatatype(Types.VARCHAR);
            partyTypeIdParam.setValue(partyBusinessDO.getPartyType().getPartyTypeId());
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            partyTypeIdParam.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
            if (StringUtils.isEmpty(partyBusinessDO.getPartyType().getPartyTypeId())) {
                partyTypeIdParam.setNull();
            } else {
                partyTypeIdParam.setValue(GenericDAO.convertStringToBigDecimal(partyBusinessDO.getPartyType().getPartyTypeId()));
            }
        }
        partyTypeIdParam.setInout("in");
        statement.addParameter(partyTypeIdParam);

        DatabaseParameter branchIdParam = statement.getParameter();
        branchIdParam.setName("branch_id");
        // The branch id is text on both dialects, unlike the party type and legal entity ids.
        branchIdParam.setDatatype(Types.VARCHAR);
        branchIdParam.setInout("in");
        branchIdParam.setValue(partyBusinessDO.getBranch().getBranchId());
        statement.addParameter(branchIdParam);

        DatabaseParameter partyLegalIdParam = statement.getParameter();
        partyLegalIdParam.setName("party_legal_id");
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            partyLegalIdParam.setDatatype(Types.VARCHAR);
            partyLegalIdParam.setValue(partyBusinessDO.getPartyLegalEntity().getPartyLegalId());
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            partyLegalIdParam.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
            if (StringUtils.isEmpty(partyBusinessDO.getPartyLegalEntity().getPartyLegalId())) {
                partyLegalIdParam.setNull();
            } else {
                partyLegalIdParam.setValue(GenericDAO.convertStringToBigDecimal(partyBusinessDO.getPartyLegalEntity().getPartyLegalId()));
            }
        }
        partyLegalIdParam.setInout("in");
        statement.addParameter(partyLegalIdParam);

        DatabaseParameter partyBusNameParam = statement.getParameter();
        partyBusNameParam.setName("party_bus_name");
        partyBusNameParam.setDatatype(Types.VARCHAR);
        partyBusNameParam.setInout("in");
        partyBusNameParam.setValue(partyBusinessDO.getName());
        statement.addParameter(partyBusNameParam);

        DatabaseParameter partyBusClientCodeParam = statement.getParameter();
        partyBusClientCodeParam.setName("party_bus_client_code");
        partyBusClientCodeParam.setDatatype(Types.VARCHAR);
        partyBusClientCodeParam.setInout("in");
        partyBusClientCodeParam.setValue(partyBusinessDO.getClientCode());
        statement.addParameter(partyBusClientCodeParam);

        DatabaseParameter humanShortNameParam = statement.getParameter();
        humanShortNameParam.setName("human_short_name");
        humanShortNameParam.setDatatype(Types.VARCHAR);
        humanShortNameParam.setInout("in");
        humanShortNameParam.setValue(partyBusinessDO.getHumanShortName());
        statement.addParameter(humanShortNameParam);

        DatabaseParameter descriptionParam = statement.getParameter();
        descriptionParam.setName("description");
        descriptionParam.setDatatype(Types.VARCHAR);
        descriptionParam.setInout("in");
        descriptionParam.setValue(partyBusinessDO.getDescription());
        statement.addParameter(descriptionParam);

        DatabaseParameter globalSaIdParam = statement.getParameter();
        globalSaIdParam.setName("global_Sa_Id");
        globalSaIdParam.setDatatype(Types.VARCHAR);
        globalSaIdParam.setInout("in");
        globalSaIdParam.setValue(partyBusinessDO.getGlobalSaId());
        statement.addParameter(globalSaIdParam);

        DatabaseParameter clientText1Param = statement.getParameter();
        clientText1Param.setName("client_text1");
        clientText1Param.setDatatype(Types.VARCHAR);
        clientText1Param.setInout("in");
        clientText1Param.setValue(partyBusinessDO.getClientText1());
        statement.addParameter(clientText1Param);

        DatabaseParameter clientText2Param = statement.getParameter();
        clientText2Param.setName("client_text2");
        clientText2Param.setDatatype(Types.VARCHAR);
        clientText2Param.setInout("in");
        clientText2Param.setValue(partyBusinessDO.getClientText2());
        statement.addParameter(clientText2Param);

        DatabaseParameter clientText3Param = statement.getParameter();
        clientText3Param.setName("client_text3");
        clientText3Param.setDatatype(Types.VARCHAR);
        clientText3Param.setInout("in");
        clientText3Param.setValue(partyBusinessDO.getClientText3());
        statement.addParameter(clientText3Param);

        DatabaseParameter clientText4Param = statement.getParameter();
        clientText4Param.setName("client_text4");
        clientText4Param.setDatatype(Types.VARCHAR);
        clientText4Param.setInout("in");
        clientText4Param.setValue(partyBusinessDO.getClientText4());
        statement.addParameter(clientText4Param);

        DatabaseParameter clientText5Param = statement.getParameter();
        clientText5Param.setName("client_text5");
        clientText5Param.setDatatype(Types.VARCHAR);
        clientText5Param.setInout("in");
        clientText5Param.setValue(partyBusinessDO.getClientText5());
        statement.addParameter(clientText5Param);

        DatabaseParameter userIdParam = statement.getParameter();
        userIdParam.setName("user_id");
        userIdParam.setDatatype(Types.VARCHAR);
        userIdParam.setInout("in");
        // user_id is the name from the FDRUser argument, not the record's inputBy.
        userIdParam.setValue(user.getUserName());
        statement.addParameter(userIdParam);

        DatabaseParameter successParam = statement.getParameter();
        successParam.setName("success");
        successParam.setDatatype(Types.CHAR);
        successParam.setInout("out");
        statement.addParameter(successParam);
        logger.debug("buildParameterListForAddUpdate <exit>");
    }

    /**
     * Reports whether exactly one current row has the record's id. A count of 1 gives true, while
     * 0 or any count of 2 or more gives false. Both dialects run the same text with the id bound
     * as a string at {1}.
     */
    public boolean validateID(PartyBusinessDO partyBusinessDO, FDRUser user) throws SDRException {
        logger.debug("validateID <entry>");
        boolean valid = false;

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {

            // Build the statement to check if the party - Business Id passed is in the current table
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            String[] parameters = new String[]{partyBusinessDO.getPartyBusinessId()};
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement("SELECT COUNT(*) FROM FR_PARTY_BUSINESS WHERE PBU_PARTY_BUSINESS_ID = {1} ");
                statement.setString(1, partyBusinessDO.getPartyBusinessId());
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement("SELECT COUNT(*) FROM FR_PARTY_BUSINESS WHERE PBU_PARTY_BUSINESS_ID = {1} ");
                statement.setString(1, partyBusinessDO.getPartyBusinessId());
            }

            // Run the SQL
            logger.debug("validateID about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("validateID statement executed OK");

            // Process the results.

            while (resultSet.hasNextRow()) {
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCnt = 0;
                while (columnIterator.hasNext()) {
                    String data = (String) columnIterator.next();
                    switch (columnCnt++) {
                        case 0:
                            // Parses the single COUNT(*) value. A second column in the row stops
                            // the check with an SDRException.
                            if (ResultsHelper.parseInt(data) == 1) {
                                valid = true;
                            }
                            break;
                        default:
                            throw new SDRException("Unable to extract results from PMSResultSet");
                    }
                }
            }
        } catch (java.sql.SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (java.lang.Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("validateID <exit>");
        return valid;
    }

    /**
     * Passes the name twice, filling both placeholders of the dialect's uniqueness query. Any
     * returned row means the name is already taken: a duplicate message is logged and false is
     * returned. An empty result returns true.
     */
    public boolean checkPartyBusinessUnique(String partyBusinessName) throws SDRException {
        logger.debug("checkPartyBusinessUnique <entry>");

        boolean isUnique = false;

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {

            // Build the statement to check if the party business name is already in use
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            String[] parameters = new String[]{partyBusinessName, partyBusinessName};
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_PARTY_BUSINESS, parameters);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(FdrConstantsTeradata.CHECK_UNIQUE_PARTY_BUSINESS, parameters);
            }

            // Run the SQL
            logger.debug("checkPartyBusinessUnique about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("checkPartyBusinessUnique statement executed OK");

            if (resultSet.hasNextRow()) {
                String offendingId = "";
                // Process the result set
                Iterator columnIterator = resultSet.getCurrentRow();
                if (columnIterator.hasNext()) {
                    offendingId = (String) columnIterator.next();
                }
                // The logged message is formatted from the two name parameters.
                String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
                logger.error(errorMessage);
            } else {
                isUnique = true;
            }
        } catch (java.sql.SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (java.lang.Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("checkPartyBusinessUnique <exit>");
        return isUnique;
    }

    /**
     * Checks that no other party business uses the client code. The parameters are client code,
     * id, client code. On Teradata, positions 1 and 3 are bound as strings and position 2 as a
     * number. Any returned row means a clash and gives false.
     */
    public boolean checkPartyBusinessUniqueClientCode(String PartyBusinessId, String ClientCode) throws SDRException {
        logger.debug("checkPartyBusinessUniqueClientCode <entry>");

        boolean isUnique = false;

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {

            // Build the statement to check if the client code is already used by another party business
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            String[] parameters = new String[]{ClientCode, PartyBusinessId, ClientCode};
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_PARTY_BUSINESS_CLIENT_CODE, parameters);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(FdrConstantsTeradata.CHECK_UNIQUE_PARTY_BUSINESS_CLIENT_CODE);
                statement.setString(1, ClientCode);
                statement.setDouble(2, GenericDAO.convertStringToBigDecimal(PartyBusinessId));
                statement.setString(3, ClientCode);
            }

            // Run the SQL
            logger.debug("checkPartyBusinessUniqueClientCode about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("checkPartyBusinessUniqueClientCode statement executed OK");

            if (resultSet.hasNextRow()) {
                String offendingId = "";
                // Process the result set
                Iterator columnIterator = resultSet.getCurrentRow();
                if (columnIterator.hasNext()) {
                    offendingId = (String) columnIterator.next();
                }
                // The logged message is formatted from the three query parameters.
                String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
                logger.error(errorMessage);
            } else {
                isUnique = true;
            }
        } catch (java.sql.SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (java.lang.Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("checkPartyBusinessUniqueClientCode <exit>");
        return isUnique;
    }

    public boolean checkPartyBusinessLookupUnique(PartyBusinessCrossRefDO xrefDo) throws SDRException {
        logger.debug("checkBookLookupUnique <entry>");

        boolean isUnique = false;

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            // Build the statement to check if the lookup key and client code are already in use
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            // The lookup key and client code pair is supplied twice, in the order key, code, key,
            // code, to fill the query's four placeholders.
            String[] parameters = new String[]{xrefDo.getLookupKey(), xrefDo.getClientCode(), xrefDo.getLookupKey(), xrefDo.getClientCode()};
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_PARTY_BUSINESS_LOOKUP, parameters);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(FdrConstantsTeradata.CHECK_UNIQUE_PARTY_BUSINESS_LOOKUP, parameters);
            }
            // Run the SQL
            logger.debug("checkBookLookupUnique about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("checkBookLookupUnique statement executed OK");

            // Any returned row marks the pair as already in use. The logged message names the key,
            // the client code and the party business id.
            if (resultSet.hasNextRow()) {
                String offendingId = "";
                // Process the result set
                Iterator columnIterator = resultSet.getCurrentRow();
                String[] values = new String[]{xrefDo.getLookupKey(), xrefDo.getClientCode(), xrefDo.getPartyBusinessId()};
                String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate.lookup", values);
                logger.error(errorMessage);
            } else {
                isUnique = true;
            }
        } catch (java.sql.SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (java.lang.Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("checkBookLookupUnique <exit>");
        return isUnique;
    }

    /**
     * Counts the client static lookups for the cross reference's party business, with the id
     * supplied twice. Returns true only when a count row comes back and its first value is zero. A
     * count of 1 or more gives false, and an empty result also gives false.
     */
    public boolean checkDuplicateClientStaticLookups(PartyBusinessCrossRefDO xrefDo) throws SDRException {
        logger.debug("checkDuplicateCSBookLookup <entry>");

        boolean isUnique = false;

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            // Build the statement to count the client static lookups for the party business
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            String[] parameters = new String[]{xrefDo.getPartyBusinessId(), xrefDo.getPartyBusinessId()};
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.COUNT_PARTY_BUSINESS_CLIENT_STATIC_INSTANCES, parameters);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(FdrConstantsTeradata.COUNT_PARTY_BUSINESS_CLIENT_STATIC_INSTANCES);
                // On Teradata both placeholders receive the same id converted to a number.
                statement.setDouble(1, GenericDAO.convertStringToBigDecimal(xrefDo.getPartyBusinessId()));
                statement.setDouble(2, GenericDAO.convertStringToBigDecimal(xrefDo.getPartyBusinessId()));
            }

            // Run the SQL
            logger.debug("checkDuplicateCSBookLookup about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("checkDuplicateCSBookLookup statement executed OK");

            if (resultSet.hasNextRow()) {
                int noClientStaticValues = 0;
                // Process the result set
                Iterator columnIterator = resultSet.getCurrentRow();
                if (columnIterator.hasNext()) {
                    // The count is parsed from the first column. A row with no columns keeps the
                    // count at zero, which counts as unique.
                    noClientStaticValues = ResultsHelper.parseInt((String) columnIterator.next());
                }
                if (noClientStaticValues > 0) {
                    logger.error("More than one client static value for party business " + xrefDo.getPartyBusinessId());
                    isUnique = false;
                } else {
                    isUnique = true;
                }
            }
        } catch (java.sql.SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (java.lang.Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("checkDuplicateClientStaticLookups <exit>");
        return isUnique;
    }

    /**
     * Looks up the party business id for the record's client code, writes it into the
     * partyBusinessDO the caller passed, and returns true when at least one row matched.
     */
    public boolean validateClientCode(PartyBusinessDO partyBusinessDO, FDRUser user) throws SDRException {
        logger.debug("validateClientCode <entry>");
        boolean valid = false;

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {

            // Build the statement to look up the party business id for the client code
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            String[] parameters = new String[]{partyBusinessDO.getPartyBusinessId()};
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // On Oracle the method returns false without running a query. The finally block
                // still releases the statement fetched above.
                return valid;
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(FdrConstantsTeradata.GET_PARTY_BUSINESS_ID_BY_CLIENT_CODE);
                statement.setString(1, partyBusinessDO.getClientCode());
            }

            // Run the SQL
            logger.debug("validateClientCode about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("validateClientCode statement executed OK");

            // Process the results.

            while (resultSet.hasNextRow()) {
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCnt = 0;
                while (columnIterator.hasNext()) {
                    String data = (String) columnIterator.next();
                    switch (columnCnt++) {
                        case 0:
                            // Each matching row overwrites the record's id, so when several rows
                            // match the last one is kept.
                            partyBusinessDO.setPartyBusinessId(data);
                            valid = true;
                            break;
                        default:
                            throw new SDRException("Unable to extract results from PMSResultSet");
                    }
                }
            }
        } catch (java.sql.SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (java.lang.Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("validateClientCode <exit>");
        return valid;
    }
}
