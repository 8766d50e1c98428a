package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.SlrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.SlrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Journal data access class. Among its queries are those that load journal
 * column metadata, journal validation errors and lookup values, mapping each
 * result row onto its data object.
 */
public class JournalDAO extends FDRBaseDAO
{
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalDAO.class);

    /*
     * This method selects the journal metadata and creates the JournalMetaDO's
     * which hold that information.
     */
    public List getMetaData() throws SubLedgerException
    {
        logger.debug("getMetaData <entry>");

        List output = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try
        {
            statement = this.getConnection().getStatement(1);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                statement.setSqlStatement(SlrConstantsOracle.SELECT_META_DATA);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
            {
                statement.setSqlStatement(SlrConstantsTeradata.SELECT_META_DATA);
            }
            logger.debug("getMetaData about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getMetaData statement executed OK");

            while (resultSet.hasNextRow())
            {
                //get the next row and iterate over it
                int columnCount = 0;
                Iterator columnIterator = resultSet.getCurrentRow();
                JournalMetaDO meta = new JournalMetaDO();

                while (columnIterator.hasNext())
                {
                    String tmpString = (String) columnIterator.next();
                    columnCount++;
                    switch (columnCount)
                    {
                        case 1:
                            meta.setColumnName(tmpString);
                            break;
                        case 2:
                            meta.setColumnParentName(tmpString);
                            break;
                        case 3:
                            meta.setColumnViewName(tmpString);
                            break;
                        case 4:
                            meta.setColumnScreenLabel(tmpString);
                            break;
                        case 5:
                            meta.setColumnDataType(tmpString);
                            break;
                        case 6:
                            meta.setColumnType(tmpString);
                            break;
                        case 7:
                            meta.setColumnNullable(ResultsHelper.parseBoolean(tmpString.trim()));
                            break;
                        case 8:
                            meta.setColumnLength(ResultsHelper.parseInt(tmpString));
                            break;
                        case 9:
                            meta.setColumnInTable(ResultsHelper.parseBoolean(tmpString.trim()));
                            break;
                        case 10:
                            meta.setColumnLookupType(ResultsHelper.parseInt(tmpString));
                            break;
                        case 11:
                            meta.setColumnDisplayOrder(ResultsHelper.parseInt(tmpString));
                            break;
                        case 12:
                            meta.setColumnUsedOnScreen(ResultsHelper.parseBoolean(tmpString.trim()));
                            break;
                        case 13:
                            meta.setColumnUsedInBalance(ResultsHelper.parseBoolean(tmpString.trim()));
                            break;
                        case 14:
                            meta.setChangeCausesRefresh(ResultsHelper.parseBoolean(tmpString.trim()));
                            break;
                        case 15:
                            meta.setColumnBubbleHelp(tmpString);
                            break;
                        case 16:
                            meta.setRefRequired(ResultsHelper.parseBoolean(tmpString.trim()));
                            break;
                        case 17:
                            meta.setRefScreenLabel(tmpString);
                            break;
                        case 18:
                            meta.setRefViewName(tmpString);
                            break;
                        default:
                            throw new SubLedgerException(".getMetaData() Unmapped column found in ResultSet");
                    }
                }
                output.add(meta);
            }
        }
        catch (FDRParsingException fpe)
        {
            logger.error("getMetaData() Unable to parse result", fpe);
            throw new SubLedgerException("Unable to parse result",fpe);
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error",e);
            throw new SubLedgerException("Unexpected error",e);
        }
        finally
        {
            super.release(statement,resultSet);
        }

        logger.debug("getMetaData <exit>");
        return output;
    }


    /*
     * This method is used to extract any validation errors which are applicable
     * to a given journal.
     */
    public List getJournalErrors(long JournalId, int JournalLine, String sessionId) throws SubLedgerException
    {
        logger.debug("getJournalErrors <entry>");

        List output = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try
        {
            statement = this.getConnection().getStatement(1);

            String parameters[] = {
                    String.valueOf(JournalId),
                    String.valueOf(JournalLine),
                    String.valueOf(JournalLine),
                    String.valueOf(JournalId),
                    String.valueOf(JournalLine),
                    String.valueOf(JournalLine),
                    sessionId };

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                statement.setSqlStatement(SlrConstantsOracle.SELECT_JOURNAL_VALIDATION_ERRORS,
                        parameters);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
            {
                String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
                statement.setSqlStatement("SELECT TOP " + maxRowNo + SlrConstantsTeradata.SELECT_JOURNAL_VALIDATION_ERRORS, 
                parameters);
            }
            logger.debug("getJournalErrors about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getJournalErrors statement executed OK");

            while (resultSet.hasNextRow())
            {
                //get the next row and iterate over it
                int columnCount = 0;
                Iterator columnIterator = resultSet.getCurrentRow();
                JournalErrorDO error = new JournalErrorDO();

                while (columnIterator.hasNext())
                {
                    String tmpString = (String) columnIterator.next();
                    columnCount++;
                    switch (columnCount)
                    {
                        case 1:
                            error.setProcessId(tmpString);
                            break;
                        case 2:
                            error.setJournalId(ResultsHelper.parseLong(tmpString));
                            break;
                        case 3:
                            error.setJournalLine(ResultsHelper.parseInt(tmpString));
                            break;
                        case 4:
                            error.setErrorCode(tmpString);
                            break;
                        case 5:
                            error.setErrorString(tmpString);
                            break;
                        case 6:
                        	break; // column not mapped
                        default:
                            throw new SubLedgerException(".getJournalErrors() Unmapped column found in ResultSet");
                    }
                }
                output.add(error);
            }
        }
        catch (FDRParsingException fpe)
        {
            logger.error("getJournalErrors() Unable to parse result", fpe);
            throw new SubLedgerException("Unable to parse result",fpe);
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error",e);
            throw new SubLedgerException("Unexpected error",e);
        }
        finally
        {
            super.release(statement,resultSet);
        }

        logger.debug("getJournalErrors() <exit>");
        return output;
    }

    /*
     * This method runs a query to load the possible choices for a given lookup
     * list.
     * 
     * The query that is run is defined by the LookupType attribute of the
     * input JournalLovDO.
     * The possible LookupTypes take the following meanings...
     *   F - FDR_CODE - match on the fdr_code column of the given lookup view
     *   D - FDR_DESCRIPTION - match on the fdr_description column
     *   S - LOOKUP_KEY - match on the lookup_key column
     */
    public List getLovValues (JournalLovDO input) throws SubLedgerException
    {
        logger.debug("getLovValues <entry>");

        List lookupValues = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try
        {
            statement = getConnection().getStatement(1);

            String parameters[] = {
                    input.getSearchValue().replace('*', '%'),
                    input.getJournalSourceType(),
                    (input.getEntityCode() == null ? "" : input.getEntityCode()),
                    (input.getParentId() == null ? "" : input.getParentId()),
                    (input.getParentId() == null ? "" : input.getParentId()) };

            if (input.getLookupType().equals("F"))
            {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                    statement.setSqlStatement(SlrConstantsOracle.SELECT_LOV_FDR_CODE_HEADER
                            + input.getViewName()
                            + SlrConstantsOracle.SELECT_LOV_FDR_CODE_FOOTER,
                            parameters);
                }
                else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
                {
                    String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
                	statement.setSqlStatement("SELECT TOP " + maxRowNo + SlrConstantsTeradata.SELECT_LOV_FDR_CODE_HEADER
                        + input.getViewName()
                        + " WHERE trim(UPPER(cast(fdr_code as varchar(20)))) LIKE UPPER(''{0}'')"
                        + " AND source_system_id = ''{1}'' AND (COALESCE(entity,'*') = CAST(''{2}'' AS VARCHAR(100)) OR entity IS NULL)"
                        + " AND (COALESCE(parent_id,'*') = COALESCE(CASE ''{3}'' WHEN '''' THEN parent_id ELSE ''{4}''END,''*''))) sel1 ",
                        parameters);
                }
            }
            else if (input.getLookupType().equals("D"))
            {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                    statement.setSqlStatement(SlrConstantsOracle.SELECT_LOV_FDR_DESC_HEADER
                        + input.getViewName()
                        + SlrConstantsOracle.SELECT_LOV_FDR_DESC_FOOTER,
                        parameters);
                }
                else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
                {
                    String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
                	statement.setSqlStatement("SELECT TOP " + maxRowNo + SlrConstantsTeradata.SELECT_LOV_FDR_DESC_HEADER
                         + input.getViewName()
                         + " WHERE trim(UPPER(cast(fdr_description as varchar(240)))) LIKE UPPER(''{0}'')"
                         + " AND source_system_id = ''{1}'' AND (COALESCE(entity,'*') = CAST(''{2}'' AS VARCHAR(100)) OR entity IS NULL)"
                         + " AND (COALESCE(parent_id,'*') = COALESCE(CASE ''{3}'' WHEN '''' THEN parent_id ELSE ''{4}''END,''*''))) sel1 ",
                         parameters);
                }
            }
            else if (input.getLookupType().equals("S"))
            {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                    statement.setSqlStatement(SlrConstantsOracle.SELECT_LOV_LOOKUP_KEY_HEADER
                        + input.getViewName()
                        + SlrConstantsOracle.SELECT_LOV_LOOKUP_KEY_FOOTER,
                        parameters);
                }
                else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
                {
                    String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
                	statement.setSqlStatement("SELECT TOP " + maxRowNo + SlrConstantsTeradata.SELECT_LOV_LOOKUP_KEY_HEADER
                        + input.getViewName()
                        + " WHERE trim(UPPER(cast(lookup_key as varchar(100)))) LIKE UPPER(''{0}'')"
                        + " AND source_system_id = ''{1}'' AND (COALESCE(entity,'*') = CAST(''{2}'' AS VARCHAR(100)) "
                        + " OR entity IS NULL) AND (COALESCE(parent_id,'*" +
                        "') = COALESCE(CASE ''{3}'' WHEN '''' THEN parent_id ELSE ''{4}''END,''*''))) sel1 ",
                        parameters);
                }
            }
            else
            {
                throw new SubLedgerException(".getLovValues() Unknown LookupType");
            }

            logger.debug("getLovValues about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getLovValues statement executed OK");

            //loop through the results, packaging each into a JournalLookupDO
            while (resultSet.hasNextRow())
            {
                //get the next row and iterate over it
                int columnCount = 0;
                Iterator columnIterator = resultSet.getCurrentRow();
                JournalLookupDO lookup = new JournalLookupDO();

                while (columnIterator.hasNext())
                {
                    //map onto the JournalLookupDO. There should only be 4 columns...
                    String tmpString = (String) columnIterator.next();
                    columnCount++;
                    switch (columnCount)
                    {
                        case 1:
                            lookup.setFdrId(tmpString);
                            break;
                        case 2:
                            lookup.setFdrDesc(tmpString);
                            break;
                        case 3:
                            lookup.setSourceId(tmpString);
                            break;
                        case 4:
                            lookup.setJournalSourceType(tmpString);
                            break;
                        default:
                            throw new SubLedgerException(".getLovValues() Unmapped column found in ResultSet");
                    }
                }
                lookup.setColumnName(input.getColumnName());
                lookupValues.add(lookup);
            }
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error",e);
            throw new SubLedgerException("Unexpected error",e);
        }
        finally
        {
            super.release(statement,resultSet);
        }

        logger.debug("getLovValues <exit>");
        return lookupValues;
    }

    /*
     * This method selects the values to live in a given drop down list.
     */
    public List getDropdownValues(JournalLookupDO input) throws SubLedgerException
    {
        logger.debug("getDropdownValues <entry>");

        List lookupValues = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try
        {
            statement = this.getConnection().getStatement(1);

            String parameters[] = {
					input.getJournalSourceType(),
                    (input.getParentId() == null ? "" : input.getParentId()),
                    (input.getParentId() == null ? "" : input.getParentId()),
                    (input.getEntityCode() == null ? "" : input.getEntityCode())};

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
                statement.setSqlStatement(SlrConstantsOracle.SELECT_DROPDOWN_LOOKUP_HEADER
                                          + input.getViewName()
              								                 	+ " WHERE source_system_id = ''{0}'' AND NVL(parent_id, ''*'')"
              															 + " = NVL(DECODE(''{1}'', '''', parent_id, ''{2}''),''*'')"
              															 + " AND (entity = ''{3}'' OR entity IS NULL) ",
              															 parameters);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                statement.setSqlStatement(SlrConstantsTeradata.SELECT_DROPDOWN_LOOKUP_HEADER
										  + input.getViewName()
                                          + " WHERE source_system_id = ''{0}'' AND COALESCE(parent_id, ''*'')"
                                          + " = COALESCE(CASE ''{1}'' WHEN '''' THEN parent_id ELSE ''{2}''END,''*'')"
                                          + " AND (entity = ''{3}'' OR entity IS NULL) ",
                                          parameters);        
            }                                  

			logger.debug("getDropdownValues about to execute statement: [" + statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("getDropdownValues statement executed OK");

            //loop through the results, packaging each into a JournalLookupDO
            while (resultSet.hasNextRow())
            {
                // get the next row and iterate over it
                int columnCount = 0;
                Iterator columnIterator = resultSet.getCurrentRow();

                JournalLookupDO lookup = new JournalLookupDO();
                while (columnIterator.hasNext())
                {
                    //map onto the JournalLookupDO.  There should only be 5 columns...
                    String tmpString = (String) columnIterator.next();
                    columnCount++;
                    switch (columnCount)
                    {
                        case 1:
                            lookup.setFdrId(tmpString);
                            break;
                        case 2:
                            lookup.setFdrDesc(tmpString);
                            break;
                        case 3:
                            lookup.setSourceId(tmpString);
                            break;
                        case 4:
                            lookup.setJournalSourceType(tmpString);
                            break;
                        case 5:
                            lookup.setParentId(tmpString);
                            break;
                        default:
                            throw new SubLedgerException(".getDropdownValues() Unmapped column found in ResultSet");
                    }
                }
                lookupValues.add(lookup);
            }
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SubLedgerException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error",e);
            throw new SubLedgerException("Unexpected error",e);
        }
        finally
        {
            super.release(statement,resultSet);
        }

        logger.debug("getDropdownValues <exit>");
        return lookupValues;
    }

}
