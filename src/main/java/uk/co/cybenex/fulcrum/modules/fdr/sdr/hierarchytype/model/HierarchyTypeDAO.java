/*
 * Reads hierarchy type records and their audit history, and inserts, updates, deletes and checks
 * them. Each public method takes a statement from the connection the constructor opened. It picks
 * SQL text or a stored procedure name for the current dialect, either Oracle or Teradata, and
 * executes it. Result rows are mapped into data objects by column position. SQL and parsing
 * failures are rethrown as SDRException, and the statement, plus any result set, is released in a
 * finally block.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseParameter;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRFilteredQueryHelper;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Connection handling comes from FDRBaseDAO: getConnection and release are base methods, and every
 * method here works on the connection the constructor opened through that base.
 */
public class HierarchyTypeDAO
    extends FDRBaseDAO
    implements MessageKeys
{
    /**
     * One logger per instance, named after this class. It records debug traces and logs errors
     * before they are rethrown.
     */
    private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(HierarchyTypeDAO.class);

    /**
     * Opens the connection that every later call relies on, so no usable DAO exists if this fails.
     * The failure is logged and the same FDRSystemException is rethrown unchanged.
     */
    public HierarchyTypeDAO(FDRUser user)
        throws FDRSystemException
    {
        // Open the DB Connection
        try
        {
            super.openConnection(user);
        }
        catch (FDRSystemException fse)
        {
            logger.error("Unable to open a Connection", fse);
            throw fse;
        }
    }

    public List getHierarchyTypes()
        throws SDRException
    {
        logger.debug("getHierarchyTypes <entry>");

        // This list will hold the HierarchyTypes
        List hierarchyTypes = new ArrayList();

        return hierarchyTypes;
    }

    /**
     *
     * @param filter A populated HierarchyTypeDO to be used as a filter for the HierarchyTypes
     * @return A List of Hierarchy Types matching the criteria defined in the filter
     * @throws SDRException
     */
    public List getHierarchyTypesByFilteredCriteria(HierarchyTypeDO filter) throws SDRException
    {
        logger.debug("getHierarchyTypesByFilteredCriteria <entry>");

        List result = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try
        {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // SDRFilteredQueryHelper supplies the entire SQL text, including the filter's
            // criteria. No parameter array is passed, so the statement runs exactly as the helper
            // built it.
            statement.setSqlStatement(SDRFilteredQueryHelper.getFilteredHierarchyTypesSQLStatement(filter));
            // Execute the statement
            logger.debug("getHierarchyTypesByFilteredCriteria about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getHierarchyTypesByFilteredCriteria statement executed OK");

            // An empty result set yields an empty list rather than null.
            result = processHierarchyTypesResultSet(resultSet);
        }
        catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally
        {
            // Runs on success and on failure alike. statement or resultSet may still be null here
            // if getStatement or executeStatement threw.
            super.release(statement, resultSet);
        }

        logger.debug("getHierarchyTypesByFilteredCriteria <exit>");
        return result;
    }

    /**
     * Each pass maps the row the result set currently holds into one HierarchyTypeDO, so the list
     * keeps the query's row order.
     */
    private List processHierarchyTypesResultSet(IDatabaseLegacyResultset resultSet)
        throws SDRException, FDRParsingException
    {
        logger.debug("processHierarchyTypesResultSet <entry>");
        List list = new ArrayList();

        HierarchyTypeDO dataObject = null;
        while (resultSet.hasNextRow())
        {
            dataObject = processHierarchyTypeResultSet(resultSet);
            list.add(dataObject);
        }

        logger.debug("processHierarchyTypesResultSet <exit>");
        return list;
    }

    /**
     * Maps one row by column position, not by column name. The string columns arrive in the order
     * id, name, code, class, active flag, unauthorized-change count. A row with a seventh column
     * throws SDRException when that column is reached, and a shorter row leaves the later fields
     * unset. Every query read through this method must keep that column order.
     */
    private HierarchyTypeDO processHierarchyTypeResultSet(IDatabaseLegacyResultset resultSet) throws FDRParsingException, SDRException
    {
        logger.debug("processHierarchyTypeResultSet <entry>");
        HierarchyTypeDO dataObject = new HierarchyTypeDO();

        Iterator columnIterator = resultSet.getCurrentRow();
        String data = null;
        int columnCnt = 0;
        while (columnIterator.hasNext())
        {
            data = (String) columnIterator.next();
            switch (columnCnt++)
            {
                case 0: // id
                    dataObject.setId(data);
                    break;

                case 1: // name
                    dataObject.setName(data);
                    break;

                case 2: // code
                    dataObject.setCode(data);
                    break;

                case 3: // hierarchy class
                    dataObject.setHierarchyClass(data);
                    break;

                case 4: // hierarchy active
                    dataObject.setActiveFlag(data);
                    // The one active value goes into both the active flag and the original-active
                    // field.
                    dataObject.setOriginalActive(data);
                    break;

                case 5: // unauthorized changes
                    // This is the only numeric column, converted with ResultsHelper.parseInt; the
                    // other five are stored as the raw strings.
                    dataObject.setUnauthorizedChanges(ResultsHelper.parseInt(data));
                    break;

                default:
                    // Reached only when the row has more columns than the six mapped above.
                    throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
            }
        }

        logger.debug("processHierarchyTypeResultSet <exit>");
        return dataObject;
    }

    /**
     * Returns every audit row for one hierarchy type id as HierarchyTypeAuditDO objects, in the
     * order the dialect's query yields them.
     */
    public List getHierarchyTypeAuditList(long pdId)
        throws SDRException
    {
        logger.debug("getHierarchyTypeAuditList <entry>");

        // This list will hold the hierarchy type audit records
        List audits = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try
        {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // The parameter array is empty because the id is written into the SQL text itself
            // rather than bound.
            String[] parameters = new String[0];
            StringBuffer sqlStatement = new StringBuffer();

            // The base SELECT comes from the dialect's constant class, and the WHERE clause is
            // appended here. For pdId 15 the appended tail reads " WHERE OHT_ORG_HIER_TYPE_ID =
            // 15".
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                sqlStatement.append(FdrConstantsOracle.SELECT_HIERARCHYTYPES_AUDIT);
                sqlStatement.append(" WHERE ").append("OHT_ORG_HIER_TYPE_ID").append(" = ").append(pdId);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                sqlStatement.append(FdrConstantsTeradata.SELECT_HIERARCHYTYPES_AUDIT);
                sqlStatement.append(" WHERE ").append("OHT_ORG_HIER_TYPE_ID").append(" = ").append(pdId);
                // Only the Teradata branch adds ORDER BY OHT_INPUT_TIME, so on Oracle the row
                // order is whatever the base query produces.
                sqlStatement.append(" ORDER BY OHT_INPUT_TIME ");

            }

            statement.setSqlStatement(sqlStatement.toString(), parameters);
            // Execute the statement
            logger.debug("getHierarchyTypeAuditList about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getHierarchyTypeAuditList statement executed OK");

            // No matching audit rows gives an empty list.
            audits = processHierarchyTypeAuditListResultSet(resultSet);
        }
        catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally
        {
            super.release(statement, resultSet);
        }

        logger.debug("getHierarchyTypeAuditList <exit>");
        return audits;
    }

    /**
     * Same row loop as processHierarchyTypesResultSet, building one audit object per row.
     */
    private List processHierarchyTypeAuditListResultSet(IDatabaseLegacyResultset resultSet)
        throws SDRException, FDRParsingException
    {
        logger.debug("processHierarchyTypeAuditListResultSet <entry>");
        List auditList = new ArrayList();

        HierarchyTypeAuditDO dataObject = null;
        while (resultSet.hasNextRow())
        {
            dataObject = processHierarchyTypeAuditResultSet(resultSet);
            auditList.add(dataObject);
        }

        logger.debug("processHierarchyTypeAuditListResultSet <exit>");
        return auditList;
    }

    /**
     * Maps fourteen positional columns into one audit object. The audit id is parsed as a long.
     * Input time, delete time, valid-from and valid-to are parsed with the pattern dd-MMM-yyyy
     * HH:mm:ss: a two-digit day, an abbreviated month name, a four-digit year, then 24-hour time.
     * The rest stay strings. A fifteenth column throws SDRException.
     */
    private HierarchyTypeAuditDO processHierarchyTypeAuditResultSet(IDatabaseLegacyResultset resultSet)
        throws FDRParsingException, SDRException
    {
        logger.debug("processHierarchyTypeAuditResultSet <entry>");
        HierarchyTypeAuditDO pd = new HierarchyTypeAuditDO();

        Iterator columnIterator = resultSet.getCurrentRow();
        String data = null;
        int columnCnt = 0;
        while (columnIterator.hasNext())
        {
            data = (String) columnIterator.next();
            switch (columnCnt++)
            {
                case 0: // id
                    pd.setId(data);
                    break;

                case 1: // auditId
                    pd.setAudId(ResultsHelper.parseLong(data));
                    break;

                case 2: // name
                    pd.setName(data);
                    break;

                case 3: // code
                    pd.setCode(data);
                    break;

                case 4: // active
                    pd.setActiveFlag(data);
                    break;

                case 5: // inpBy
                    pd.setInputBy(data);
                    break;

                case 6: // authBy
                    pd.setAuthBy(data);
                    break;

                case 7: // authStatus
                    pd.setAuthStatus(data);
                    break;

                case 8: // inpDate
                    // The same date pattern is used for all four date columns, so the audit query
                    // must format every date alike.
                    pd.setInputTime(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
                    break;

                case 9: // repSchemaUpd
                    pd.setRepSchemaUpd(data);
                    break;

                case 10: // deletedDate
                    pd.setDeleteTime(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
                    break;

                case 11: // hierarchy class
                    pd.setHierarchyClass(data);
                    break;

                case 12: // valid from
                    pd.setValidFrom(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
                    break;

                case 13: // valid to
                    pd.setValidTo(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
                    break;

                default:
                    // Reached only when the row has more than the fourteen mapped columns.
                    throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
            }
        }

        logger.debug("processHierarchyTypeAuditResultSet <exit>");
        return pd;
    }

    /**
     * Runs the dialect's insert procedure through the shared builder, with insertRequest true.
     * Only SQLException is wrapped. An unchecked exception from the builder, such as
     * NumberFormatException for a non-numeric id, leaves the method as is.
     */
    public void addHierarchyType(HierarchyTypeDO pd, FDRUser user)
        throws SDRException
    {
        DatabaseStatement statement = null;

        // Add the HierarchyType
        try
        {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            buildHierarchyTypeAddOrUpdateStatement(statement, pd, user, true);
            statement.executeStatement();
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        finally
        {
            // statement is still null if getStatement threw, hence the guard before release.
            if (statement != null)
                super.release(statement);
        }
    }

    /**
     * Identical to addHierarchyType except insertRequest is false, which selects the update
     * procedure instead of the insert one.
     */
    public void updateHierarchyType(HierarchyTypeDO pd, FDRUser user)
        throws SDRException
    {
        DatabaseStatement statement = null;

        // Update the HierarchyType
        try
        {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            buildHierarchyTypeAddOrUpdateStatement(statement, pd, user, false);
            statement.executeStatement();
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        finally
        {
            if (statement != null)
                super.release(statement);
        }
    }

    /**
     * Prepares a stored-procedure call for an insert or an update. It chooses the procedure name
     * from the dialect and insertRequest, then creates, fills and attaches nine parameters: eight
     * inputs and one output named success.
     */
    private void buildHierarchyTypeAddOrUpdateStatement(DatabaseStatement statement, HierarchyTypeDO pd, FDRUser user,
        boolean insertRequest)
        throws SQLException
    {
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // Oracle names put the package PG_UI_STAT_HIERARCHYTYPES between the GUI schema and
            // the procedure. Teradata calls pr_ui_insert or pr_ui_update directly in that schema.
            if (insertRequest)
                statement.setStoredProcName("" + DatabaseUserName.getGui() + ".PG_UI_STAT_HIERARCHYTYPES.pr_ui_insert");
            else
                statement.setStoredProcName("" + DatabaseUserName.getGui() + ".PG_UI_STAT_HIERARCHYTYPES.pr_ui_update");
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            if (insertRequest)
                statement.setStoredProcName("" + DatabaseUserName.getGui() + ".pr_ui_insert");
            else
                statement.setStoredProcName("" + DatabaseUserName.getGui() + ".pr_ui_update");
        }

        // One return column is declared, the same count the delete procedure call uses.
        statement.setReturnColumnsExpected(1);

        // Each parameter obtained here is configured below and joins the statement only at the
        // addParameter calls at the end.
        DatabaseParameter paramId = statement.getParameter();
        DatabaseParameter paramName = statement.getParameter();
        DatabaseParameter paramClientCode = statement.getParameter();
        DatabaseParameter paramActive = statement.getParameter();
        DatabaseParameter paramInputBy = statement.getParameter();
        DatabaseParameter paramValidFrom = statement.getParameter();
        DatabaseParameter paramValidTo = statement.getParameter();
        DatabaseParameter paramClass = statement.getParameter();
        DatabaseParameter paramSuccess = statement.getParameter();

        // cal is set to a fixed far-future end and becomes valid-to; cal2 keeps the current time
        // and becomes valid-from.
        Calendar cal = Calendar.getInstance();
        // MILLISECOND is not cleared, so the valid-to value keeps the milliseconds of the moment
        // this runs.
        cal.set(2099, Calendar.DECEMBER, 31, 0, 0, 0);
        Calendar cal2 = Calendar.getInstance();

        paramId.setName("ORG_HIER_TYPE_ID");
        paramId.setDatatype(Types.INTEGER);
        // A null or empty id becomes 0. Otherwise the string is parsed as an int and widened to a
        // long, so "42" gives 42L. A non-numeric id, or one outside the int range, throws
        // NumberFormatException here.
        paramId.setValue((pd.getId() != null && !pd.getId().isEmpty() ? new Integer(pd.getId()).longValue() : 0L));
        paramId.setInout("in");

        paramName.setName("ORG_HIER_TYPE_NAME");
        paramName.setDatatype(Types.CHAR);
        paramName.setValue(pd.getName());
        paramName.setInout("in");

        paramClientCode.setName("ORG_HIER_CLIENT_CODE");
        paramClientCode.setDatatype(Types.CHAR);
        paramClientCode.setValue(pd.getCode());
        paramClientCode.setInout("in");

        paramActive.setName("ACTIVE");
        paramActive.setDatatype(Types.CHAR);
        paramActive.setValue(pd.getActiveFlag());
        paramActive.setInout("in");

        paramInputBy.setName("INPUT_BY");
        paramInputBy.setDatatype(Types.CHAR);
        // Input-by always comes from the acting user, not from the data object.
        paramInputBy.setValue(user.getUserName());
        paramInputBy.setInout("in");

        paramValidFrom.setName("VALID_FROM");
        paramValidFrom.setDatatype(Types.TIMESTAMP);
        // Valid-from is the moment this statement is built, so each insert or update starts its
        // validity now.
        paramValidFrom.setValue(new Timestamp(cal2.getTimeInMillis()));
        paramValidFrom.setInout("in");

        paramValidTo.setName("VALID_TO");
        paramValidTo.setDatatype(Types.TIMESTAMP);
        // Valid-to is the far-future end set on cal above.
        paramValidTo.setValue(new Timestamp(cal.getTime().getTime()));
        paramValidTo.setInout("in");

        paramClass.setName("ORG_HIER_CLASS");
        paramClass.setDatatype(Types.CHAR);
        paramClass.setValue(pd.getHierarchyClass());
        paramClass.setInout("in");

        // This is the only output, and no value is set for it before execution.
        paramSuccess.setName("success");
        paramSuccess.setDatatype(Types.CHAR);
        paramSuccess.setInout("out");

        // Attached in this sequence: the eight inputs in the order they were configured, then
        // success last.
        statement.addParameter(paramId);
        statement.addParameter(paramName);
        statement.addParameter(paramClientCode);
        statement.addParameter(paramActive);
        statement.addParameter(paramInputBy);
        statement.addParameter(paramValidFrom);
        statement.addParameter(paramValidTo);
        statement.addParameter(paramClass);
        statement.addParameter(paramSuccess);
    }

    /**
     * Fetches one hierarchy type by id, returning null when no row matches.
     */
    public HierarchyTypeDO getHierarchyType(long hierarchyTypeId)
        throws SDRException
    {
        logger.debug("getHierarchyType <entry>");

        // This will hold the requested HierarchyType
        HierarchyTypeDO dataObject = null;

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try
        {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            String sqlStmt = "";

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                // \Q and \E quote ":Id" so it is matched literally, and replaceAll replaces every
                // occurrence. For id 42, each ":Id" in the template becomes "42".
                sqlStmt = FdrConstantsOracle.SELECT_HIERARCHYTYPE.replaceAll("\\Q:Id\\E", String.valueOf(hierarchyTypeId));
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                sqlStmt = FdrConstantsTeradata.SELECT_HIERARCHYTYPE.replaceAll("\\Q:Id\\E", String.valueOf(hierarchyTypeId));
            }

            statement.setSqlStatement(sqlStmt);

            // Execute the statement
            logger.debug("getHierarchyType about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getHierarchyType statement executed OK");

            // Each extra row overwrites the previous result, so with several rows the last one
            // wins; with none, dataObject stays null.
            while (resultSet.hasNextRow())
            {
                dataObject = processHierarchyTypeResultSet(resultSet);
            }
        }
        catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally
        {
            super.release(statement, resultSet);
        }

        logger.debug("getHierarchyType <exit>");
        return dataObject;
    }

    public boolean checkHierarchyTypeValidFromTo(HierarchyTypeDO pd)
        throws SDRException
    {
        boolean isUnique = false;
        return isUnique;
    }

    /**
     * Deletes every HierarchyTypeDO in the list with a single stored procedure call, by delegating
     * to doDeleteHierarchyTypes with doPurge false.
     */
    public void deleteHierarchyTypes(List hierarchyTypes, FDRUser user)
        throws SDRException
    {
        logger.debug("deleteHierarchyType <entry>");
        doDeleteHierarchyTypes(hierarchyTypes, user, false);
        logger.debug("deleteHierarchyType <exit>");
    }

    /*
     * List is made up of HierarchyTypeDO objects
     */
    private void doDeleteHierarchyTypes(List list, FDRUser user, boolean doPurge)
        throws SDRException
    {
        logger.debug("doDeleteHierarchyTypes <entry>");
        DatabaseStatement statement = null;

        try
        {
            // Builds a pipe-separated id list. Ids "3", "8" and "12" give "3|8|12|", and dropping
            // the final character yields "3|8|12". An element that is not a HierarchyTypeDO fails
            // the cast with ClassCastException, which the generic catch wraps as SDRException.
            Iterator iterator = list.iterator();
            StringBuffer ids = new StringBuffer();
            HierarchyTypeDO dataObject;
            while (iterator.hasNext())
            {
                dataObject = (HierarchyTypeDO) iterator.next();
                ids.append(dataObject.getId());
                ids.append('|');
            }
            // Delete the last '|' character
            ids.deleteCharAt(ids.length() - 1);
            // The statement is taken only after the id list is built. With an empty list, the
            // deleteCharAt(-1) above throws and surfaces as SDRException, so no procedure runs.
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                // The full procedure name comes from the dialect constant, unlike insert and
                // update, which build it from the GUI schema.
                statement.setStoredProcName(FdrConstantsOracle.DELETE_HIERARCHYTYPE_PROC_NAME);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                statement.setStoredProcName(FdrConstantsTeradata.DELETE_HIERARCHYTYPE_PROC_NAME);
            }
            statement.setReturnColumnsExpected(1);

            DatabaseParameter hierarchyTypeIdsParam = statement.getParameter();
            hierarchyTypeIdsParam.setName("pd_id_list");
            hierarchyTypeIdsParam.setDatatype(Types.VARCHAR);
            hierarchyTypeIdsParam.setInout("in");
            // All ids travel as one VARCHAR value in the pipe-separated form built above.
            hierarchyTypeIdsParam.setValue(ids.toString());
            statement.addParameter(hierarchyTypeIdsParam);

            DatabaseParameter userNameParam = statement.getParameter();
            userNameParam.setName("input_by");
            userNameParam.setDatatype(Types.VARCHAR);
            userNameParam.setInout("in");
            // The acting user's name is passed as input_by.
            userNameParam.setValue(user.getUserName());
            statement.addParameter(userNameParam);

            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            statement.addParameter(successParam);

            logger.debug("deleteHierarchyType about to execute statement: [" + statement.getSqlStatement() + "]");
            statement.executeStatement();
            logger.debug("deleteHierarchyType statement executed OK");

        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally
        {
            // Released unconditionally; statement is still null if the failure happened while the
            // id list was being built.
            super.release(statement);
        }
        logger.debug("doDeleteHierarchyTypes <exit>");
    }

    /**
     * Reports whether the data object's client code is free to use, by running the dialect's check
     * query for it.
     */
    public boolean checkHierarchyTypeUniqueness(HierarchyTypeDO pd)
        throws SDRException
    {
        logger.debug("checkHierarchyTypeUniqueness <entry>");

        boolean isUnique = false;
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try
        {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // The array is bound by position as code, id, code, so the placeholders in the check
            // query must follow that order.
            String[] parameters = { pd.getCode(), pd.getId(), pd.getCode() };

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                statement.setSqlStatement(FdrConstantsOracle.CHECK_HIERARCHY_TYPE_CLIENT_CODE, parameters);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                statement.setSqlStatement(FdrConstantsTeradata.CHECK_HIERARCHY_TYPE_CLIENT_CODE, parameters);
            }

            // Execute the statement
            logger.debug("checkHierarchyTypeUniqueness about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("checkHierarchyTypeUniqueness statement executed OK");

            // ResultSet is only filled when the hierarchy type client code already exists.
            // If no results, then it is a unique client code
            if (!resultSet.hasNextRow()) {
                // Any returned row leaves isUnique false.
                isUnique = true;
            }

        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally
        {
            // Both statement and result set are released, even when the query fails.
            super.release(statement, resultSet);
        }

        logger.debug("checkHierarchyTypeUniqueness <exit>");
        return isUnique;
    }

}
