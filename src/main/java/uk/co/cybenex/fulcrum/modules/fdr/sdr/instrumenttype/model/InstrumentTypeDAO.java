package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRFilteredQueryHelper;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Interacts with the database to get Instrument Types
 */
public class InstrumentTypeDAO extends FDRBaseDAO implements MessageKeys {
	/**
	 * Every public method takes a statement from the connection, chooses SQL or a procedure name
	 * by database dialect, and wraps SQLException and any other exception in SDRException. Each
	 * releases the statement in a finally block.
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(InstrumentTypeDAO.class);
    
	/**
	 * Creates a Instrument Type DAO
	 * @param user the user whose connection is to be opened
	 * @throws FDRSystemException if the connection cannot be opened
	 */
	public InstrumentTypeDAO(FDRUser user) throws FDRSystemException {
		try {
            // The connection opened here for the given user serves every later call on this DAO.
            super.openConnection(user);
		} catch(FDRSystemException fse) {
			logger.error("Unable to open a PMSConnection", fse);
			
			// The original exception is rethrown unchanged after logging, so callers see the same
			// FDRSystemException.
			throw fse;
		}
	}

	/**
	 * Doubles any single quotes in the given values so that they can be
	 * placed inside quoted SQL string literals
	 * @param values the values to be substituted into the SQL statement
	 * @return a copy of the values with single quotes doubled
	 */
	private static String[] escapeQuotes(String[] values) {
		// A new array is returned and the input array is left unchanged. Each value's position is
		// kept, so placeholder order in the statement still lines up.
		String[] escaped = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			// Null entries stay null. Every other value has each single quote doubled, so O'Neil
			// becomes O''Neil and stays inside the quoted SQL literal it is placed in.
			escaped[i] = (values[i] == null) ? null : values[i].replace("'", "''");
		}
		return escaped;
	}
	
	/**
	 * Requests a set of Instrument Type records from the database
	 * @return list of Instrument Type DO's
	 * @throws SDRException
	 */
	public List getInstrumentTypes() throws SDRException {
		logger.debug("getInstrumentTypes <entry>");
		
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try {			
			// Open a JDBC statement
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // Only the Oracle and Teradata dialects set a statement here. Each constants class
            // must define SELECT_INSTRUMENT_TYPES with the same column order.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.SELECT_INSTRUMENT_TYPES);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(FdrConstantsTeradata.SELECT_INSTRUMENT_TYPES);
            }

			logger.debug("getInstrumentTypes about to execute statement: [" + statement.getSqlStatement() + "]");
		
			
			// Execute the compiled sql statement
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			
			logger.debug("getInstrumentTypes statement executed OK");
			
			logger.debug("getInstrumentTypes <exit>");

			// The rows are mapped while the result set is still open; the release in the finally
			// block happens afterwards.
			List l = processInstrumentTypesResultSet(resultSet);
			// Release the jdbc resources
			super.release(statement, resultSet);
			return l;			
			
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			// An SDRException thrown while mapping a row is caught here too, and is rewrapped as
			// "Unexpected error".
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally {
			// Release the jdbc resources
			super.release(statement, resultSet);
		}
	}
	
	/**
	 * Helper method that transfers the resultset into
	 * a list of InstrumentTypeDOs
	 * @param resultSet - the result set
	 * @return List - the list of InstrumentTypeDOs
	 * @throws SDRException
	 * @throws FDRParsingException
	 */
	private List processInstrumentTypesResultSet(IDatabaseLegacyResultset resultSet)
		throws SDRException, FDRParsingException {
			
		logger.debug("processInstrumentTypesResultSet <entry>");
		
		List instrumentTypes = new ArrayList();
		InstrumentTypeDO instrumentTypeDO = null;

		// While there is more data to extract from the result set
		while (resultSet.hasNextRow()) {
            // One DO is made per row. An empty result set gives an empty list, never null.
            instrumentTypeDO = processInstrumentTypeResultSet(resultSet);
            instrumentTypes.add(instrumentTypeDO);
		}
		logger.debug("processInstrumentTypesResultSet <exit>");
		return instrumentTypes;
	}
    
    /**
     * Maps the current row of the result set to one InstrumentTypeDO with its price type, class
     * and pattern sub-objects. Only the columns of that single row are consumed; the caller drives
     * the row loop.
     */
    private InstrumentTypeDO processInstrumentTypeResultSet(IDatabaseLegacyResultset resultSet) throws FDRParsingException, SDRException 
    {
        logger.debug("processInstrumentTypeResultSet <entry>");
        
        // These positions must match the column order of SELECT_INSTRUMENT_TYPES in both dialects
        // and of the filtered query, because each value is picked only by its position. If a
        // column is added to the query, a case must be added here, or the default branch throws
        // for every row. If the query returns fewer columns, the remaining fields are left unset.
        final int IT_INSTR_TYPE_ID                    = 0;
        final int IT_INSTR_TYPE_NAME                  = 1;
        final int IT_PRT_DEF_PRICE_TYPE_ID            = 2;
        final int PRT_PRICE_TYPE_CLICODE              = 3;
        final int IT_ITC_INSTR_TYPE_CLASS_ID          = 4;
        final int ITC_INSTR_TYPE_CLASS_NAME           = 5;
        final int IT_INSTR_TYPE_CLIENT_CODE           = 6;
        final int IT_IP_PATTERN_ID                    = 7;
        final int IPA_PATTERN_NAME                    = 8;
        final int IT_INSTR_TYPE_LEDGER_CODE           = 9;
        final int IT_ON_BALANCE_IND                   = 10;
        final int IT_COMPLEXITY_TYPE_ID               = 11;
        final int IT_ACTIVE                           = 12;
        final int IT_VALID_TO_REPORT_FLAG             = 13;
        final int IT_CLIENT_TEXT1                     = 14;
        final int IT_CLIENT_TEXT2                     = 15;
        final int IT_CLIENT_TEXT3                     = 16;
        final int IT_CLIENT_TEXT4                     = 17;
        final int IT_CLIENT_TEXT5                     = 18;
        final int AUTH_COUNT                          = 19;

        InstrumentTypeDO instrumentTypeDO = new InstrumentTypeDO();
        
        // Build the InstrumentTypePriceType sub-object of the Instrument Type
        InstrumentTypePriceTypeDO instrumentTypePriceTypeDO = new InstrumentTypePriceTypeDO();
        
        // Build the InstrumentTypeClass sub-object of the Instrument Type
        InstrumentTypeClassDO instrumentTypeClassDO = new InstrumentTypeClassDO();
        
        // Build the InstrumentTypePattern sub-object of the Instrument Type
        InstrumentTypePatternDO instrumentTypePatternDO = new InstrumentTypePatternDO();
        
        // The three sub-objects are attached before the columns are read. Their setters below fill
        // these same instances, so the DO is complete once the loop ends.
        instrumentTypeDO.setInstrumentTypePriceTypeDO(instrumentTypePriceTypeDO);
        instrumentTypeDO.setInstrumentTypeClassDO(instrumentTypeClassDO);
        instrumentTypeDO.setInstrumentTypePatternDO(instrumentTypePatternDO);
        
        // Get the cursor for one row of data
        Iterator columnIterator = resultSet.getCurrentRow();
        
        // Extract each column and pass to the response object
        int columnCnt = 0;
        String data = null;
        
        Long lngData = null;
        
        while(columnIterator.hasNext())
        {
            // Every column arrives as a String, whatever its database type. Conversion to numbers
            // happens only in the cases that call ResultsHelper.
            data = (String)columnIterator.next();
            
            // Instrument Type list parameters
            switch(columnCnt++)
            {
            case IT_INSTR_TYPE_ID:        // Instrument Type ID
                instrumentTypeDO.setInstrumentTypeId(data);
                break;
            case IT_INSTR_TYPE_NAME:      // Instrument Type Name
                instrumentTypeDO.setInstrumentTypeName(data);
                break;
            case IT_PRT_DEF_PRICE_TYPE_ID:          // Instrument Type Price DO entries
                // A null or blank default price type id is stored as 1, so every loaded DO carries
                // a non-null price type id. buildInstrumentTypeParameterListForAddUpdate unboxes
                // that id with longValue(). Non-blank text is passed to parseLong untrimmed.
                if (null == data || data.trim().equals("") )
                    lngData = new Long(1);
                else
                    lngData = ResultsHelper.parseLong(data);
                instrumentTypePriceTypeDO.setPriceTypeId(lngData);
                break;
            case PRT_PRICE_TYPE_CLICODE:          // Instrument Type Price DO entries
                instrumentTypePriceTypeDO.setPriceTypeClientCode(data);
                break;
            case IT_ITC_INSTR_TYPE_CLASS_ID:        // Instrument Type Class DO entries
                instrumentTypeClassDO.setInstrumentTypeClassId(data);
                break;
            case ITC_INSTR_TYPE_CLASS_NAME:         // Instrument Type Class DO entries
                instrumentTypeClassDO.setInstrumentTypeClassName(data);
                break;
            case IT_INSTR_TYPE_CLIENT_CODE:      // Instrument Type Client Code
                instrumentTypeDO.setInstrumentTypeClientCode(data);
                break;
            case IT_IP_PATTERN_ID:          // Instrument Type pattern DO entries
                // A null or blank pattern id is likewise stored as 1, so the pattern sub-object
                // never holds a null id after loading.
                if (null == data || data.trim().equals("") )
                    lngData = new Long(1);
                else
                    lngData = ResultsHelper.parseLong(data);
                instrumentTypePatternDO.setPatternId(lngData);
                break;
            case IPA_PATTERN_NAME:          // Instrument Type pattern DO entries
                instrumentTypePatternDO.setPatternName(data);
                break;
            case IT_INSTR_TYPE_LEDGER_CODE:      // Instrument Type Ledger Code
                instrumentTypeDO.setLedgerCode(data);
                break;
            case IT_ON_BALANCE_IND:              // Instrument Type On Balance Indicator
                instrumentTypeDO.setOnBalInd(data);
                break;
            case IT_COMPLEXITY_TYPE_ID:          // Instrument Type Complexity Type ID
                instrumentTypeDO.setComplexityTypeId(data);
                break;
            case IT_ACTIVE:                 // Active 
                // The same value is stored as both the current and the original active flag. A
                // later change to the active flag can then be compared against what was read from
                // the database.
                instrumentTypeDO.setActive(data);
                instrumentTypeDO.setOriginalActive(data);
                break;
            case IT_VALID_TO_REPORT_FLAG:
                instrumentTypeDO.setValidToReportFlag(data);
                break;
            case IT_CLIENT_TEXT1:                 // Client Text 1 
                instrumentTypeDO.setClientText1(data);
                break;
            case IT_CLIENT_TEXT2:                 // Client Text 2
                instrumentTypeDO.setClientText2(data);
                break;
            case IT_CLIENT_TEXT3:                 // Client Text 3 
                instrumentTypeDO.setClientText3(data);
                break;
            case IT_CLIENT_TEXT4:                 // Client Text 4
                instrumentTypeDO.setClientText4(data);
                break;
            case IT_CLIENT_TEXT5:                 // Client Text 5
                instrumentTypeDO.setClientText5(data);
                break;
            case AUTH_COUNT: // number of auth issues
                // An empty string counts as zero outstanding changes. Any other text must be
                // parseable by parseInt.
                if(data.length() > 0)
                    instrumentTypeDO.setOutstandingChanges(ResultsHelper.parseInt(data));
                else
                    instrumentTypeDO.setOutstandingChanges(0);
                break;
            // A twenty-first column, or any shift in column count, ends here. Every caller catches
            // this SDRException in its general Exception handler and rethrows it as "Unexpected
            // error" with this one as the cause.
            default:
                throw new SDRException("Unable to extract results from PMSResultSet");
            }
        }
         logger.debug("processInstrumentTypeResultSet <exit>");
        return instrumentTypeDO;
    }
    
	/**
	 * Requests a set of Instrument Types Price Types record from the database
	 * @return list of Instrument Type Price Type DO's
	 * @throws SDRException
	 */
	public List getInstrumentTypePriceTypes() throws SDRException {
		logger.debug("getInstrumentTypePriceTypes <entry>");
		
		List priceTypes = new ArrayList();	
	
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
	
		try {			
			// Open a JDBC statement
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
	
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // The second column joins the id and client code into a display label. For
                // example, id 3 with client code BID is stored as "3 - BID" in the client code
                // field, not the bare code.
                statement.setSqlStatement("SELECT PRT_PRICE_TYPE_ID, PRT_PRICE_TYPE_ID||' - '||PRT_PRICE_TYPE_CLICODE FROM FR_PRICE_TYPE ORDER BY PRT_PRICE_TYPE_ID");
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement("SELECT PRT_PRICE_TYPE_ID, PRT_PRICE_TYPE_ID||' - '||PRT_PRICE_TYPE_CLICODE FROM FR_PRICE_TYPE ORDER BY PRT_PRICE_TYPE_ID");
            }
	
			logger.debug("getInstrumentTypePriceTypes about to execute statement: [" + statement.getSqlStatement() + "]");
		 
			
			// Execute the compiled sql statement
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			
			logger.debug("getInstrumentTypePriceTypes statement executed OK");
			
			final int PRT_PRICE_TYPE_ID		   = 0;		
			final int PRT_PRICE_TYPE_CLICODE 	   = 1;
						
			String data;
			long lngData;

			// While there is more data to extract from the result set
			while (resultSet.hasNextRow()) {
					
				InstrumentTypePriceTypeDO instrumentTypePriceTypeDO = new InstrumentTypePriceTypeDO();
				
				// Get the cursor for one row of data
				Iterator columnIterator = resultSet.getCurrentRow();
			
				// Extract each column and pass to the response object
				int columnCnt = 0;
			
				while(columnIterator.hasNext()) {					
				
					data = (String)columnIterator.next();
					
					// Instrument Type list parameters
					switch(columnCnt++) {
						case PRT_PRICE_TYPE_ID:        // Price Type ID
							// The price type id is parsed with no blank check. A parse failure is
							// reported as "Unable to parse result".
							lngData = ResultsHelper.parseLong(data);
							instrumentTypePriceTypeDO.setPriceTypeId(lngData);
							break;																									
						case PRT_PRICE_TYPE_CLICODE:          // Instrument Type Price DO entries
							instrumentTypePriceTypeDO.setPriceTypeClientCode(data);
							break;
						default:
							throw new SDRException("Unable to extract results from PMSResultSet");
					}				
				}
				priceTypes.add(instrumentTypePriceTypeDO);
			}
		} catch (FDRParsingException fpe) {
				// FDRParsingException is caught before the general handler, so parse failures keep
				// their own message.
				logger.error("Unable to parse result", fpe);
				throw new SDRException("Unable to parse result", fpe);
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			// Release the jdbc resources
			super.release(statement, resultSet);
		}
		
		logger.debug("getInstrumentTypePriceTypes <exit>");
		return priceTypes;		
	}
    
    /**
     * Requests a set of Instrument Type Classes record from the database
     * @return list of Instrument Type Class DO's
     * @throws SDRException
     */
    public List getInstrumentTypeClasses() throws SDRException
    {
        logger.debug("getInstrumentTypeClasses <entry>");
        
        List instrumentTypeClasses = new ArrayList();    
    
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
    
        try
        {            
            // Open a JDBC statement
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
    
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // As with price types, the name field receives the label "id - name", not the bare
                // class name.
                statement.setSqlStatement("SELECT ITC_INSTR_TYPE_CLASS_ID, ITC_INSTR_TYPE_CLASS_ID||' - '||ITC_INSTR_TYPE_CLASS_NAME FROM FR_INSTR_TYPE_CLASS ORDER BY ITC_INSTR_TYPE_CLASS_ID");
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement("SELECT ITC_INSTR_TYPE_CLASS_ID, ITC_INSTR_TYPE_CLASS_ID||' - '||ITC_INSTR_TYPE_CLASS_NAME FROM FR_INSTR_TYPE_CLASS ORDER BY ITC_INSTR_TYPE_CLASS_ID");
            }
    
            logger.debug("getInstrumentTypeClasses about to execute statement: [" + statement.getSqlStatement() + "]");
         
            
            // Execute the compiled sql statement
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            
            logger.debug("getInstrumentTypeClasses statement executed OK");
            
            final int ITC_INSTR_TYPE_CLASS_ID       = 0;
            final int ITC_INSTR_TYPE_CLASS_NAME     = 1;
            
            String data;
    
            // While there is more data to extract from the result set
            while (resultSet.hasNextRow())
            {                
                InstrumentTypeClassDO instrumentTypeClassDO = new InstrumentTypeClassDO();
                
                // Get the cursor for one row of data
                Iterator columnIterator = resultSet.getCurrentRow();
            
                // Extract each column and pass to the response object
                int columnCnt = 0;
                
                while(columnIterator.hasNext())
                {                    
                    data = (String)columnIterator.next();
                    
                    // Instrument Type list parameters
                    switch(columnCnt++)
                    {
                        case ITC_INSTR_TYPE_CLASS_ID:        
                            // The class id is kept as text, while price type and pattern ids are
                            // parsed to numbers.
                            instrumentTypeClassDO.setInstrumentTypeClassId(data);
                            break;                                                                                                    
                        case ITC_INSTR_TYPE_CLASS_NAME:       
                            instrumentTypeClassDO.setInstrumentTypeClassName(data);
                            break;
                        default:
                            throw new SDRException("Unable to extract results from PMSResultSet");
                    }                
                }
                instrumentTypeClasses.add(instrumentTypeClassDO);
            }
        } catch(SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Release the jdbc resources
            super.release(statement, resultSet);
        }
        
        logger.debug("getInstrumentTypeClasses <exit>");
        return instrumentTypeClasses;        
    }

    /**
     * Requests a set of Instrument Type Patterns record from the database
     * @return list of Instrument Type Pattern DO's
     * @throws SDRException
     */
    public List getInstrumentTypePatterns() throws SDRException 
    {
		logger.debug("getInstrumentTypePatterns <entry>");
		
		List instrumentTypePatterns = new ArrayList();	
	
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
	
		try {			
			// Open a JDBC statement
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
	
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // The pattern name field receives the label "id - name", built in SQL.
                statement.setSqlStatement("SELECT IPA_PATTERN_ID, IPA_PATTERN_ID||' - '||IPA_PATTERN_NAME FROM FR_INSTRUMENT_PATTERN ORDER BY IPA_PATTERN_ID");
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement("SELECT IPA_PATTERN_ID, IPA_PATTERN_ID||' - '||IPA_PATTERN_NAME FROM FR_INSTRUMENT_PATTERN ORDER BY IPA_PATTERN_ID");
            }
	
			logger.debug("getInstrumentTypePatterns about to execute statement: [" + statement.getSqlStatement() + "]");
		 
			
			// Execute the compiled sql statement
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			
			logger.debug("getInstrumentTypePatterns statement executed OK");
			
			final int IPA_PATTERN_ID		        = 0;		
			final int IPA_PATTERN_NAME 	   		= 1;
						
			String data;
			long lngData;

			// While there is more data to extract from the result set
			while (resultSet.hasNextRow()) {
					
				InstrumentTypePatternDO instrumentTypePatternDO = new InstrumentTypePatternDO();
				
				// Get the cursor for one row of data
				Iterator columnIterator = resultSet.getCurrentRow();
			
				// Extract each column and pass to the response object
				int columnCnt = 0;
			
				while(columnIterator.hasNext()) {					
				
					data = (String)columnIterator.next();
					
					// Instrument Type list parameters
					switch(columnCnt++) {
						case IPA_PATTERN_ID:        
							// The pattern id is parsed with no blank check; the value must be
							// numeric text.
							lngData = ResultsHelper.parseLong(data);
							instrumentTypePatternDO.setPatternId(lngData);
							break;																									
						case IPA_PATTERN_NAME:          
							instrumentTypePatternDO.setPatternName(data);
							break;
						default:
							throw new SDRException("Unable to extract results from PMSResultSet");
					}				
				}
				instrumentTypePatterns.add(instrumentTypePatternDO);
			}
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			// Release the jdbc resources
			super.release(statement, resultSet);
		}
		
		logger.debug("getInstrumentTypePatterns <exit>");
		return instrumentTypePatterns;		
	}

	/**
	 * Requests a set of matching Instrument Type records from the database
	 * @return list of matching Instrument Type DO's
	 * @throws SDRException
	 */
	public List getInstrumentTypesByFilteredCriteria(InstrumentTypeDO filter) throws SDRException {
		logger.debug("getInstrumentTypesByFilteredCriteria <entry>");
		List instrumentTypes = new ArrayList();		
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
	
		try {			
			// Open a JDBC statement
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
	
			// Building dynamic where clause
			statement.setSqlStatement(SDRFilteredQueryHelper.getFilteredInstrumentTypesSQLStatement(filter));
			logger.debug("getInstrumentTypesByFilteredCriteria about to execute statement: [" + statement.getSqlStatement() + "]");
			
			// Execute the compiled sql statement
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			
			logger.debug("getInstrumentTypesByFilteredCriteria statement executed OK");
			// This relies on the filtered statement returning the same columns, in the same order,
			// as SELECT_INSTRUMENT_TYPES, because rows are mapped by position.
			instrumentTypes = processInstrumentTypesResultSet(resultSet);
			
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
			// Release the jdbc resources
			super.release(statement, resultSet);
		}		
		logger.debug("getInstrumentTypesByFilteredCriteria <exit>");		
		return instrumentTypes;			
	}
    
    /**
     * Requests a single Instrument Type record from the database
     * @param instrumentTypeId Instrument Type ID
     * @return the matching Instrument Type DO, or null if none is found
     * @throws SDRException
     */
    public InstrumentTypeDO getInstrumentType(String instrumentTypeId) throws SDRException
    {
        logger.debug("getInstrumentType <entry>");
        
        InstrumentTypeDO instrumentTypeDO = null;
    
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try
        {            
            // Open a JDBC statement
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
        
            // The sql statement that will obtain the result set
            String[] parameters = new String[]{instrumentTypeId};

            // The id is escaped because it is placed inside a quoted literal in
            // SELECT_INSTRUMENT_TYPE.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.SELECT_INSTRUMENT_TYPE,escapeQuotes(parameters));
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(FdrConstantsTeradata.SELECT_INSTRUMENT_TYPE,escapeQuotes(parameters));
            }
    
            logger.debug("getInstrumentType about to execute statement: [" + statement.getSqlStatement() + "]");
         
            
            // Execute the compiled sql statement
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            
            logger.debug("getInstrumentType statement executed OK");
            
            // While there is more data to extract from the result set
            while (resultSet.hasNextRow())
            {
                // Each row overwrites the previous DO, so if the query returns more than one row,
                // the last one is returned.
                instrumentTypeDO = processInstrumentTypeResultSet(resultSet);
            }            
        } catch (FDRParsingException fpe) {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        } catch(SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Release the jdbc resources
            super.release(statement, resultSet);
        }
        
        logger.debug("getInstrumentType <exit>");
        // This is null when no row matched the id.
        return instrumentTypeDO;
    }
    
    /**
     * Requests the Cross References of an Instrument Type
     * @param instrumentTypeId Instrument Type ID
     * @return list of  Instrument Type Cross Reference DO's
     * @throws SDRException
     */
    public List getInstrumentTypeCrossReferences(String instrumentTypeId) throws SDRException {		
		logger.debug("getInstrumentTypeCrossReferences <entry>");
		
		ArrayList crossReferences = new ArrayList();	
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
	
		try {			
			// Open a JDBC statement
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
        
			// The sql statement that will obtain the result set
			String[] parameters = new String[]{instrumentTypeId};

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.SELECT_INSTRUMENT_TYPE_CROSS_REFERENCE,escapeQuotes(parameters));
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Teradata asks for one row more than FDRBaseActionForm.maxRows. For example, a
                // maxRows of 500 gives TOP 501, so a result of 501 rows shows that more than 500
                // cross references exist.
                String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
                StringBuilder sql = new StringBuilder();
                sql.append("SELECT TOP ").append(maxRowNo).append(" ")
                   .append(" ITL_LOOKUP_KEY, ITL_IT_INSTR_TYPE_ID, ITL_SIL_SYS_INST_CLICODE, ITL_INPUT_TIME, ITL_INPUT_BY")
                   .append(" FROM FR_INSTR_TYPE_LOOKUP WHERE ITL_IT_INSTR_TYPE_ID = ''{1}'' ORDER BY ITL_LOOKUP_KEY");
                // The id is placed inside a quoted string literal in this template, which is why
                // the value goes through escapeQuotes first.
                statement.setSqlStatement(sql.toString(),escapeQuotes(parameters));
            }
	
			logger.debug("getInstrumentTypeCrossReferences about to execute statement: [" + statement.getSqlStatement() + "]");
	
			// Execute the compiled sql statement
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			
			logger.debug("getInstrumentTypeCrossReferences statement executed OK");
					
			final int ITL_LOOKUP_KEY 					    = 0;		
			final int ITL_IT_INSTR_TYPE_ID 				= 1;
			final int ITL_SIL_SYS_INST_CLICODE            = 2;
			final int ITL_INPUT_TIME                      = 3;
			final int ITL_INPUT_BY                        = 4;
			
			String data;

			// While there is more data to extract from the result set
			while (resultSet.hasNextRow()) {
					
				InstrumentTypeCrossRefDO instrumentTypeCrossRefDO = new InstrumentTypeCrossRefDO();
				
				// Get the cursor for one row of data
				Iterator columnIterator = resultSet.getCurrentRow();
			
				// Extract each column and pass to the response object
				int columnCnt = 0;
			
				while(columnIterator.hasNext()) {					
				
					data = (String)columnIterator.next();
					
					// Instrument Type list parameters
					switch(columnCnt++) {
						case ITL_LOOKUP_KEY :       
							instrumentTypeCrossRefDO.setLookupKey(data);
							break;
						case ITL_IT_INSTR_TYPE_ID:       
							instrumentTypeCrossRefDO.setInstrumentTypeId(data);
							break;
						case ITL_SIL_SYS_INST_CLICODE:       
							instrumentTypeCrossRefDO.setClientCode(data);
							break;
						case ITL_INPUT_TIME:
							// This pattern must match the text form in which the query returns
							// ITL_INPUT_TIME. Any other format reaches parseDate and fails the
							// whole call.
							Date timeData = ResultsHelper.parseDate(data,"dd-MMM-yyyy HH:mm:ss");
							instrumentTypeCrossRefDO.setInputTime(timeData);
							break;
						case ITL_INPUT_BY:     
							instrumentTypeCrossRefDO.setInputBy(data);
							break;
						default:
							throw new SDRException("Unable to extract results from PMSResultSet");
					}				
				}
				crossReferences.add(instrumentTypeCrossRefDO);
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
			// Release the jdbc resources
			super.release(statement, resultSet);
		}
		
		logger.debug("getInstrumentTypeCrossReferences <exit>");
		return crossReferences;		
	}
    
    /**
     * Requests a set of audit records for an Instrument Type
     * @param instrumentTypeId Instrument Type ID 
     * @return list of audit records
     * @throws SDRException
     */
    public List getInstrumentTypeAudit(String instrumentTypeId) throws SDRException {		
		logger.debug("getInstrumentTypeAudit <entry>");
		
		ArrayList auditData = new ArrayList();	
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
	
		try {			
			// Open a JDBC statement
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
        
			// The sql statement that will obtain the result set
			String[] parameters = new String[]{instrumentTypeId};

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.SELECT_INSTRUMENT_TYPE_AUDIT,escapeQuotes(parameters));
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
                StringBuilder sql = new StringBuilder();
                // Teradata uses the same maxRows + 1 row limit as the cross reference query. Rows
                // come back ordered by IT_INPUT_TIME, oldest first.
                sql.append("SELECT TOP ").append(maxRowNo).append(" ")
                   .append(" IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME, IT_IP_PATTERN_ID, TYPE_CLASS.ITC_INSTR_TYPE_CLASS_NAME " )
                   .append(",PRICE_TYPE.PRT_PRICE_TYPE_CLICODE, IT_INSTR_TYPE_CLIENT_CODE, IT_INSTR_TYPE_LEDGER_CODE, IT_COMPLEXITY_TYPE_ID,")
                   .append(" IT_AUTH_BY, IT_INPUT_BY, IT_INPUT_TIME, IT_VALID_FROM, IT_VALID_TO, IT_DELETE_TIME, IT_AUTH_STATUS, IT_ACTIVE,")
                   .append(" IT_CLIENT_TEXT1, IT_CLIENT_TEXT2, IT_CLIENT_TEXT3, IT_CLIENT_TEXT4, IT_CLIENT_TEXT5, IT_VALID_TO_REPORT_FLAG, IT_ON_BALANCE_IND")
                   .append(" FROM FR_INSTRUMENT_TYPE_AUD INSTRUMENT_TYPE_AUDIT INNER JOIN FR_INSTR_TYPE_CLASS TYPE_CLASS ON")
                   .append(" INSTRUMENT_TYPE_AUDIT.IT_ITC_INSTR_TYPE_CLASS_ID = TYPE_CLASS.ITC_INSTR_TYPE_CLASS_ID")
                   .append(" LEFT OUTER JOIN FR_PRICE_TYPE PRICE_TYPE")
                   .append(" ON INSTRUMENT_TYPE_AUDIT.IT_PRT_DEF_PRICE_TYPE_ID = PRICE_TYPE.PRT_PRICE_TYPE_ID")
                   .append(" WHERE IT_INSTR_TYPE_ID = ''{1}'' AND IT_INSTR_TYPE_ID <> ''1''" )
                   .append("  ORDER BY IT_INPUT_TIME");
                // The audit query inner-joins the class table, so audit rows whose class id has no
                // match are not returned. It left-joins the price type table, so a missing price
                // type still returns the row with an empty client code. The WHERE clause also
                // excludes instrument type id '1'.
                statement.setSqlStatement(sql.toString(),escapeQuotes(parameters));
            }
	
			logger.debug("getInstrumentTypeAudit about to execute statement: [" + statement.getSqlStatement() + "]");
	
			// Execute the compiled sql statement
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			
			logger.debug("getInstrumentTypeAudit statement executed OK");
					
			// These positions follow the Teradata select list above and must match
			// SELECT_INSTRUMENT_TYPE_AUDIT for Oracle as well. There are 23 columns, and any extra
			// column throws in the default branch.
			final int IT_INSTR_TYPE_ID                   = 0;		
            final int IT_INSTR_TYPE_NAME                 = 1;
            final int IT_IP_PATTERN_ID                   = 2;            
            final int ITC_INSTR_TYPE_CLASS_NAME          = 3;
            final int PRT_PRICE_TYPE_CLICODE	           = 4; 
            final int IT_INSTR_TYPE_CLIENT_CODE		   = 5;
            final int IT_INSTR_TYPE_LEDGER_CODE		   = 6;
            final int IT_COMPLEXITY_TYPE_ID			   = 7;
            final int IT_AUTH_BY		                   = 8;
            final int IT_INPUT_BY                        = 9;
			final int IT_INPUT_TIME					   = 10;
			final int IT_VALID_FROM					   = 11;
			final int IT_VALID_TO						   = 12;	
			final int IT_DELETE_TIME					   = 13;	
            final int IT_AUTH_STATUS					   = 14; 
            final int IT_ACTIVE 						   = 15;
			final int IT_CLIENT_TEXT1		  		       = 16;
			final int IT_CLIENT_TEXT2                    = 17;				
			final int IT_CLIENT_TEXT3					   = 18;
			final int IT_CLIENT_TEXT4					   = 19;
			final int IT_CLIENT_TEXT5                    = 20;
            final int IT_VALID_TO_REPORT_FLAG            = 21;
			final int IT_ON_BALANCE_IND                  = 22;
			
            Long lngData = null;
			String data;

			// While there is more data to extract from the result set
			while (resultSet.hasNextRow()) {
					
                InstrumentTypeAuditDO instrumentTypeAuditDO = new InstrumentTypeAuditDO();
                
                // Get the cursor for one row of data
				Iterator columnIterator = resultSet.getCurrentRow();
                
                // Fresh sub-objects are made for every audit row, so rows never share a price type
                // or class instance.
                InstrumentTypePriceTypeDO instrumentTypePriceTypeDO = new InstrumentTypePriceTypeDO();
                InstrumentTypeClassDO instrumentTypeClassDO = new InstrumentTypeClassDO();
            
                instrumentTypeAuditDO.setInstrumentTypePriceTypeDO(instrumentTypePriceTypeDO);
                instrumentTypeAuditDO.setInstrumentTypeClassDO(instrumentTypeClassDO);

                
                // Extract each column and pass to the response object
                int columnCnt = 0;
                
                while(columnIterator.hasNext()) {					
				
					data = (String)columnIterator.next();
					
					// Instrument Type list parameters
					switch(columnCnt++) {
						case IT_INSTR_TYPE_ID:       
							instrumentTypeAuditDO.setInstrumentTypeId(data);
							break;
						case IT_INSTR_TYPE_NAME:       
							instrumentTypeAuditDO.setInstrumentTypeName(data);
							break;
                        case IT_IP_PATTERN_ID:       
                            // Unlike the main instrument type load, a blank pattern id here is not
                            // replaced by 1. The text goes straight to parseLong.
                            lngData = ResultsHelper.parseLong(data);
                            instrumentTypeAuditDO.setPatternId(lngData);
                            break;
                        case ITC_INSTR_TYPE_CLASS_NAME:       
                            instrumentTypeClassDO.setInstrumentTypeClassName(data);
                            break;
                        case PRT_PRICE_TYPE_CLICODE:             
                            // Because of the outer join this value may be empty when the audit row
                            // has no matching price type.
                            instrumentTypePriceTypeDO.setPriceTypeClientCode(data);
                            break;
                        case IT_INSTR_TYPE_CLIENT_CODE:       
                            instrumentTypeAuditDO.setInstrumentTypeClientCode(data);
                            break;
                        case IT_INSTR_TYPE_LEDGER_CODE:       
                            instrumentTypeAuditDO.setLedgerCode(data);
                            break;
                        case IT_COMPLEXITY_TYPE_ID:       
                            instrumentTypeAuditDO.setComplexityTypeId(data);
                            break;
                        case IT_AUTH_BY:
                            instrumentTypeAuditDO.setAuthBy(data);
                            break;
						case IT_INPUT_BY:     
							instrumentTypeAuditDO.setInputBy(data);
							break;
						case IT_INPUT_TIME:                 
							// All four audit date columns use the same pattern, which must match
							// how the query renders them.
							Date inputTime = ResultsHelper.parseDate(data,"dd-MMM-yyyy HH:mm:ss");
							instrumentTypeAuditDO.setInputTime(inputTime);
							break;
                        case IT_VALID_FROM:                 
                            Date validFrom = ResultsHelper.parseDate(data,"dd-MMM-yyyy HH:mm:ss");
                            instrumentTypeAuditDO.setValidFrom(validFrom);
                            break;
                        case IT_VALID_TO:                 
                            Date validTo = ResultsHelper.parseDate(data,"dd-MMM-yyyy HH:mm:ss");
                            instrumentTypeAuditDO.setValidTo(validTo);
                            break;
                        case IT_DELETE_TIME:                 
                            Date deleteTime = ResultsHelper.parseDate(data,"dd-MMM-yyyy HH:mm:ss");
                            instrumentTypeAuditDO.setDeleteTime(deleteTime);
                            break;
                        case IT_AUTH_STATUS:
                            instrumentTypeAuditDO.setAuthStatus(data);
                            break;
                        case IT_ACTIVE:       
                            instrumentTypeAuditDO.setActive(data);
                            break;
                        case IT_CLIENT_TEXT1:       
                            instrumentTypeAuditDO.setClientText1(data);
                            break;
                        case IT_CLIENT_TEXT2:       
                            instrumentTypeAuditDO.setClientText2(data);
                            break;
                        case IT_CLIENT_TEXT3:       
                            instrumentTypeAuditDO.setClientText3(data);
                            break;
                        case IT_CLIENT_TEXT4:       
                            instrumentTypeAuditDO.setClientText4(data);
                            break;
                        case IT_CLIENT_TEXT5:       
                            instrumentTypeAuditDO.setClientText5(data);
                            break;
                        case IT_VALID_TO_REPORT_FLAG:       
                            instrumentTypeAuditDO.setValidToReport(data);
                            break;
                        case IT_ON_BALANCE_IND:       
                            instrumentTypeAuditDO.setOnBalanceSheet(data);
                            break;
						default:
							throw new SDRException("Unable to extract results from PMSResultSet");
					}				
				}
                auditData.add(instrumentTypeAuditDO);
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
			// Release the jdbc resources
			super.release(statement, resultSet);
		}
		
		logger.debug("getInstrumentTypeAudit <exit>");
		return auditData;		
	}
    
    /**
     * Update the database with a new version of an instrument type.
     * @param instrumentTypeDO instrument type
     * @param user logged in user
     * @throws SDRException if the update fails
     */
    public void updateInstrumentType(InstrumentTypeDO instrumentTypeDO, FDRUser user) throws SDRException {
        logger.debug("updateInstrumentType <entry>");
        DatabaseStatement statement = null;
        
        try {
            // Open a JDBC statement
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            
            // Get the procedure to call
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // The update procedure takes the same parameters as the add procedure, built by
                // the shared helper below.
                statement.setStoredProcName(FdrConstantsOracle.UPDATE_INSTR_TYPE_PROC_NAME);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(FdrConstantsTeradata.UPDATE_INSTR_TYPE_PROC_NAME);
            }
            
            statement.setReturnColumnsExpected(1);
            
            // Build the list of parameters
            buildInstrumentTypeParameterListForAddUpdate(statement, instrumentTypeDO, user);
            
            logger.debug("updateInstrumentType about to execute statement: [" + statement.getSqlStatement() + "]");
            
            // Execute the compiled sql statement
            statement.executeStatement();
            
            logger.debug("updateInstrumentType statement executed OK");
            
        }
        catch(SQLException sqe) {
            logger.error((sqe));
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally {
            // Release the jdbc resources
            super.release(statement);
        }
        
        logger.debug("updateInstrumentType <exit>");
    }
    
    /**
     * Builds up a list of parameters that are to be passed to the stored procedure for an 'Add' or 'Update' call
     * @param statement database statement
     * @param instrumentTypeDO instrument type which should be extracted
     * @param user logged in user
     */
    private void buildInstrumentTypeParameterListForAddUpdate(DatabaseStatement statement, InstrumentTypeDO instrumentTypeDO, FDRUser user) throws SQLException {
        // Add and update share this parameter list, so both stored procedures must accept the same
        // parameters in the same order. Each parameter is taken from the statement, filled in,
        // then added, so a change in the order of additions here changes what the procedure
        // receives.
        logger.debug("buildInstrumentTypeParameterListForAddUpdate <entry>");
        
        // Get the parameter
        DatabaseParameter instrumentTypeId = statement.getParameter();
        instrumentTypeId.setName("instr_type_id");
        instrumentTypeId.setDatatype(Types.VARCHAR);
        instrumentTypeId.setInout("in");
        instrumentTypeId.setValue(instrumentTypeDO.getInstrumentTypeId());
        // Add parameter to list
        statement.addParameter(instrumentTypeId);

        
        // Get the parameter
        DatabaseParameter patternId = statement.getParameter();
        patternId.setName("instr_type_pattern_id");
        patternId.setDatatype(Types.INTEGER);
        patternId.setInout("in");
        // The pattern id is passed as the DO's own value without unboxing, unlike the price type
        // id below.
        patternId.setValue(instrumentTypeDO.getInstrumentTypePatternDO().getPatternId());
        // Add parameter to list
        statement.addParameter(patternId);
        
        
        // Get the parameter
        DatabaseParameter priceTypeId = statement.getParameter();
        priceTypeId.setName("instr_type_price_type_id");
        priceTypeId.setDatatype(Types.INTEGER);
        priceTypeId.setInout("in");
        // longValue() needs a non-null price type id. A DO loaded by
        // processInstrumentTypeResultSet always has one, because a blank id defaults to 1.
        priceTypeId.setValue(instrumentTypeDO.getInstrumentTypePriceTypeDO().getPriceTypeId().longValue());
        // Add parameter to list
        statement.addParameter(priceTypeId);
        
        
        // Get the parameter
        DatabaseParameter typeClass = statement.getParameter();
        typeClass.setName("instr_type_class");
        typeClass.setDatatype(Types.VARCHAR);
        typeClass.setInout("in");
        typeClass.setValue(instrumentTypeDO.getInstrumentTypeClassDO().getInstrumentTypeClassId());
        // Add parameter to list
        statement.addParameter(typeClass);
        
        
        // Get the parameter
        DatabaseParameter clientCode = statement.getParameter();
        clientCode.setName("instr_type_client_code");
        clientCode.setDatatype(Types.VARCHAR);
        clientCode.setInout("in");
        clientCode.setValue(instrumentTypeDO.getInstrumentTypeClientCode());
        // Add parameter to list
        statement.addParameter(clientCode);
        
                
        // Get the parameter
        DatabaseParameter typeName = statement.getParameter();
        typeName.setName("instr_type_name");
        typeName.setDatatype(Types.VARCHAR);
        typeName.setInout("in");
        typeName.setValue(instrumentTypeDO.getInstrumentTypeName());
        // Add parameter to list
        statement.addParameter(typeName);
        
        
        // Get the parameter
        DatabaseParameter validToReportFlag = statement.getParameter();
        validToReportFlag.setName("instr_type_valid_to_rpt_flag");
        validToReportFlag.setDatatype(Types.CHAR);
        validToReportFlag.setInout("in");
        // Concatenating with an empty string passes the flag as text, whatever type the getter
        // returns.
        validToReportFlag.setValue("" + instrumentTypeDO.getValidToReportFlag());
        // Add parameter to list
        statement.addParameter(validToReportFlag);
        
        
        // Get the parameter
        DatabaseParameter ledgerCode = statement.getParameter();
        ledgerCode.setName("instr_type_ledger_code");
        ledgerCode.setDatatype(Types.VARCHAR);
        ledgerCode.setInout("in");
        ledgerCode.setValue(instrumentTypeDO.getLedgerCode());
        // Add parameter to list
        statement.addParameter(ledgerCode);
        
        
        // Get the parameter
        DatabaseParameter onBalInd = statement.getParameter();
        onBalInd.setName("instr_type_on_bal_ind");
        onBalInd.setDatatype(Types.CHAR);
        onBalInd.setInout("in");
        onBalInd.setValue(instrumentTypeDO.getOnBalInd());
        // Add parameter to list
        statement.addParameter(onBalInd);
        
        
        // Get the parameter
        DatabaseParameter complexityTypeId = statement.getParameter();
        complexityTypeId.setName("complexity_type_id");
        complexityTypeId.setDatatype(Types.VARCHAR);
        complexityTypeId.setInout("in");
        complexityTypeId.setValue(instrumentTypeDO.getComplexityTypeId());
        // Add parameter to list
        statement.addParameter(complexityTypeId);
                
        
        // Get the parameter
        DatabaseParameter active = statement.getParameter();
        active.setName("active");
        active.setDatatype(Types.VARCHAR);
        active.setInout("in");
        active.setValue(instrumentTypeDO.getActive());
        // Add parameter to list
        statement.addParameter(active);
        
                
        // Get the parameter
        DatabaseParameter clientText1 = statement.getParameter();
        clientText1.setName("client_text1");
        clientText1.setDatatype(Types.VARCHAR);
        clientText1.setInout("in");
        clientText1.setValue(instrumentTypeDO.getClientText1());
        // Add parameter to list
        statement.addParameter(clientText1);
        
                
        // Get the parameter
        DatabaseParameter clientText2 = statement.getParameter();
        clientText2.setName("client_text2");
        clientText2.setDatatype(Types.VARCHAR);
        clientText2.setInout("in");
        clientText2.setValue(instrumentTypeDO.getClientText2());
        // Add parameter to list
        statement.addParameter(clientText2);
        
                
        // Get the parameter
        DatabaseParameter clientText3 = statement.getParameter();
        clientText3.setName("client_text3");
        clientText3.setDatatype(Types.VARCHAR);
        clientText3.setInout("in");
        clientText3.setValue(instrumentTypeDO.getClientText3());
        // Add parameter to list
        statement.addParameter(clientText3);
        
                
        // Get the parameter
        DatabaseParameter clientText4 = statement.getParameter();
        clientText4.setName("client_text4");
        clientText4.setDatatype(Types.VARCHAR);
        clientText4.setInout("in");
        clientText4.setValue(instrumentTypeDO.getClientText4());
        // Add parameter to list
        statement.addParameter(clientText4);
        
                
        // Get the parameter
        DatabaseParameter clientText5 = statement.getParameter();
        clientText5.setName("client_text5");
        clientText5.setDatatype(Types.VARCHAR);
        clientText5.setInout("in");
        clientText5.setValue(instrumentTypeDO.getClientText5());
        // Add parameter to list
        statement.addParameter(clientText5);
        
                
        // Get the parameter
        DatabaseParameter userNameParam = statement.getParameter();
        userNameParam.setName("user_id");
        userNameParam.setDatatype(Types.VARCHAR);
        userNameParam.setInout("in");
        // The user id sent to the procedure is the logged-in user passed to this method, not any
        // user field held on the DO.
        userNameParam.setValue(user.getUserName());
        // Add parameter to list
        statement.addParameter(userNameParam);

        
        // Get the 'success' parameter        
        DatabaseParameter successParam = statement.getParameter();
        // The output parameter is registered so the call matches the procedure's signature. Its
        // value is not read back in this class.
        successParam.setName("success");
        successParam.setDatatype(Types.VARCHAR);
        successParam.setInout("out");
        // Add parameter to list
        statement.addParameter(successParam);

        logger.debug("buildInstrumentTypeParameterListForAddUpdate <exit>");
    }
    
    /**
     * Add a new Instrument Type Cross Reference
     * @param instrumentTypeCrossRefDO Instrument Type Cross Reference
     * @throws SDRException
     */
    public void addInstrumentTypeCrossReference(InstrumentTypeCrossRefDO instrumentTypeCrossRefDO) throws SDRException {
		logger.debug("addInstrumentTypeCrossReference <entry>");
		
		DatabaseStatement statement = null;
	
		try {			
			// Open a JDBC statement
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
        
            // Get the procedure to call
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStoredProcName(FdrConstantsOracle.ADD_INSTR_TYPE_CROSS_REFERENCE_PROC_NAME);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(FdrConstantsTeradata.ADD_INSTR_TYPE_CROSS_REFERENCE_PROC_NAME);
            }
            
			statement.setReturnColumnsExpected(1);
            
            // Get the parameter list
			DatabaseParameter instrumentTypeIdParam = statement.getParameter();
			// The procedure receives the instrument type id, the lookup key and the source system
			// code separately, as single values, not as lists.
			instrumentTypeIdParam.setName("instrumentType_id");
			instrumentTypeIdParam.setDatatype(Types.VARCHAR);
			instrumentTypeIdParam.setInout("in");
			instrumentTypeIdParam.setValue(instrumentTypeCrossRefDO.getInstrumentTypeId());
			// Add parameter to list
			statement.addParameter(instrumentTypeIdParam);
        
            // Get the parameter list
            DatabaseParameter lookUpKeyParam = statement.getParameter();
            lookUpKeyParam.setName("lookup_key");
            lookUpKeyParam.setDatatype(Types.VARCHAR);
            lookUpKeyParam.setInout("in");
            lookUpKeyParam.setValue(instrumentTypeCrossRefDO.getLookupKey());
            // Add parameter to list
            statement.addParameter(lookUpKeyParam);
            
            // Get the parameter list
            DatabaseParameter clientCodeParam = statement.getParameter();
            clientCodeParam.setName("source_system");
            clientCodeParam.setDatatype(Types.VARCHAR);
            clientCodeParam.setInout("in");
            clientCodeParam.setValue(instrumentTypeCrossRefDO.getClientCode());
            // Add parameter to list
            statement.addParameter(clientCodeParam);
            
            
            // Get the parameter
            DatabaseParameter userNameParam = statement.getParameter();
            userNameParam.setName("user_id");
            userNameParam.setDatatype(Types.VARCHAR);
            userNameParam.setInout("in");
            // The user recorded for a new cross reference is the DO's inputBy value, not a
            // separately supplied user.
            userNameParam.setValue(instrumentTypeCrossRefDO.getInputBy());
            // Add parameter to list
            statement.addParameter(userNameParam);
            

            // Get the success parameter        
            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            // Add parameter to list
            statement.addParameter(successParam);
		
			logger.debug("addInstrumentTypeCrossReference about to execute statement: [" + statement.getSqlStatement() + "]");
		
			
			// Execute the compiled sql statement
			statement.executeStatement();
			
			logger.debug("addInstrumentTypeCrossReference statement executed OK");
				
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			// Release the jdbc resources
			super.release(statement);
		}
		
		logger.debug("addInstrumentTypeCrossReference <exit>");		
	}

	/**
     * Deletes an Instrument Type Cross References from the database
     * @param instrumentTypeCrossRefList the list of Instrument Type Cross Reference DO's to delete
     * @throws SDRException
     */
    public void deleteInstrumentTypeCrossReferences(List instrumentTypeCrossRefList) throws SDRException
    {
        logger.debug("deleteInstrumentTypeCrossReferences <entry>");
        
        DatabaseStatement statement = null;
    
        try
        {            
            // Open a JDBC statement
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
        
            // Get the procedure to call
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // The procedure receives all the cross references in one call, as parallel
                // pipe-separated lists.
                statement.setStoredProcName(FdrConstantsOracle.DELETE_INSTR_TYPE_CROSS_REFERENCES_PROC_NAME);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(FdrConstantsTeradata.DELETE_INSTR_TYPE_CROSS_REFERENCES_PROC_NAME);
            }
            
            statement.setReturnColumnsExpected(1);
        
            // Vars
            Iterator instrumentTypeCrossRefListIter = instrumentTypeCrossRefList.iterator();
            InstrumentTypeCrossRefDO instrumentTypeCrossRefDO;
            String userName = "";			
            StringBuffer lookUpKeyListStr = new StringBuffer();
            StringBuffer clientCodeListStr = new StringBuffer();
            StringBuffer instrumentTypeIdStr = new StringBuffer();
            
            // Build the list of parameters
            while (instrumentTypeCrossRefListIter.hasNext())
            {
                // The three lists are built in step, so the nth entry of each pipe-separated list
                // belongs to the nth cross reference. For example, (K1, SYS1, IT1) and (K2, SYS2,
                // IT1) give "K1|K2", "SYS1|SYS2" and "IT1|IT1". A key, code or id that itself
                // contains '|' would shift every later entry out of line with the other lists.
                instrumentTypeCrossRefDO = (InstrumentTypeCrossRefDO)instrumentTypeCrossRefListIter.next();
                
                // Build up the list of lookup keys
                lookUpKeyListStr.append(instrumentTypeCrossRefDO.getLookupKey());
                lookUpKeyListStr.append('|');
                
                // Build up the list of client codes
                clientCodeListStr.append(instrumentTypeCrossRefDO.getClientCode());
                clientCodeListStr.append('|');
                
                // Build up the list of Instrument Type IDs
                instrumentTypeIdStr.append(instrumentTypeCrossRefDO.getInstrumentTypeId());
                instrumentTypeIdStr.append('|');
                
                // Grab the user of the last record
                userName = instrumentTypeCrossRefDO.getInputBy();
            }
            
            // Strip off the last '|'
            lookUpKeyListStr.deleteCharAt(lookUpKeyListStr.length() - 1);
            // An empty list leaves these buffers empty, so deleteCharAt(-1) throws
            // StringIndexOutOfBoundsException. That is caught below as an unexpected error and
            // wrapped in SDRException before the procedure is ever called. Callers must pass at
            // least one cross reference.
            clientCodeListStr.deleteCharAt(clientCodeListStr.length() - 1);
            instrumentTypeIdStr.deleteCharAt(instrumentTypeIdStr.length() - 1);
            
            // Get the parameter list
            DatabaseParameter instrumentTypeIdParam = statement.getParameter();
            instrumentTypeIdParam.setName("instrumentType_id_list");
            instrumentTypeIdParam.setDatatype(Types.VARCHAR);
            instrumentTypeIdParam.setInout("in");
            instrumentTypeIdParam.setValue(instrumentTypeIdStr.toString());
            // Add parameter to list
            statement.addParameter(instrumentTypeIdParam);
        
            // Get the parameter list
            DatabaseParameter lookUpKeyParam = statement.getParameter();
            lookUpKeyParam.setName("lookup_key_list");
            lookUpKeyParam.setDatatype(Types.VARCHAR);
            lookUpKeyParam.setInout("in");
            lookUpKeyParam.setValue(lookUpKeyListStr.toString());
            // Add parameter to list
            statement.addParameter(lookUpKeyParam);
            
            // Get the parameter list
            DatabaseParameter clientCodeParam = statement.getParameter();
            clientCodeParam.setName("source_system_list");
            clientCodeParam.setDatatype(Types.VARCHAR);
            clientCodeParam.setInout("in");
            clientCodeParam.setValue(clientCodeListStr.toString());
            // Add parameter to list
            statement.addParameter(clientCodeParam);
            
            // Get the parameter
            DatabaseParameter userNameParam = statement.getParameter();
            userNameParam.setName("user_id");
            userNameParam.setDatatype(Types.VARCHAR);
            userNameParam.setInout("in");
            userNameParam.setValue(userName);
            // Add parameter to list
            statement.addParameter(userNameParam);
            

            // Get the 'success' parameter        
            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            // Add parameter to list
            statement.addParameter(successParam);
        
            logger.debug("deleteInstrumentTypeCrossReferences about to execute statement: [" + statement.getSqlStatement() + "]");
            
            // Execute the compiled sql statement
            statement.executeStatement();
            
            logger.debug("deleteInstrumentTypeCrossReferences statement executed OK");
        
        }
        catch(SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally {
            // Release the jdbc resources
            super.release(statement);
        }
        
        logger.debug("deleteInstrumentTypeCrossReferences <exit>");
    }

    /**
     * Add a new Instrument Type
     * @param instrumentTypeDO Instrument Type
     * @param user logged in user
     * @throws SDRException
     */
    public void addInstrumentType(InstrumentTypeDO instrumentTypeDO, FDRUser user) throws SDRException {
		logger.debug("addInstrumentType <entry>");
		
		DatabaseStatement statement = null;
	
		try {			
			// Open a JDBC statement
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
        
            // Get the procedure to call
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // The add procedure receives the same parameter list as update, built by the
                // shared helper.
                statement.setStoredProcName(FdrConstantsOracle.ADD_INSTR_TYPE_PROC_NAME);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(FdrConstantsTeradata.ADD_INSTR_TYPE_PROC_NAME);
            }
            
			statement.setReturnColumnsExpected(1);
            
            // Build the list of parameters
            buildInstrumentTypeParameterListForAddUpdate(statement, instrumentTypeDO, user);
		
			logger.debug("addInstrumentType about to execute statement: [" + statement.getSqlStatement() + "]");
		
			
			// Execute the compiled sql statement
			statement.executeStatement();
			
			logger.debug("addInstrumentType statement executed OK");
				
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			// Release the jdbc resources
			super.release(statement);
		}
		
		logger.debug("addInstrumentType <exit>");		
	}

	/**
     * Removes a set of Instrument Type records from the database
     * @param instrumentTypes the list of Instrument Type DO's to be removed
     * @param user logged in user
     * @throws SDRException
     */
    public void deleteInstrumentTypes(List instrumentTypes, FDRUser user) throws SDRException
    {
        logger.debug("deleteInstrumentType <entry>");
        
        DatabaseStatement statement = null;
    
        try
        {            
            // Open a JDBC statement
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
        
            // Get the procedure to call
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // All ids are sent in one call as a single pipe-separated list.
                statement.setStoredProcName(FdrConstantsOracle.DELETE_INSTR_TYPE_PROC_NAME);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStoredProcName(FdrConstantsTeradata.DELETE_INSTR_TYPE_PROC_NAME);
            }
            
            statement.setReturnColumnsExpected(1);
        
            // Vars
            Iterator instrumentTypesIterator = instrumentTypes.iterator();
            InstrumentTypeDO instrumentTypeDO;
            String userName = "";			
            // An empty list leaves this buffer empty, so the trailing-separator strip calls
            // deleteCharAt(-1) and throws. The call then ends in SDRException with "Unexpected
            // error", and no procedure is run.
            StringBuffer instrumentTypeIds = new StringBuffer();
            
            // Build the list of parameters
            while (instrumentTypesIterator.hasNext())
            {
                // Ids are joined with '|' and the last separator is stripped, so ids "A" and "B"
                // become "A|B". An id containing '|' would be read as two ids.
                instrumentTypeDO = (InstrumentTypeDO)instrumentTypesIterator.next();
                
                // Build up the list of Instrument Type IDs
                instrumentTypeIds.append(instrumentTypeDO.getInstrumentTypeId());
                instrumentTypeIds.append('|');
                
                // Grab the user of the last record
                userName = instrumentTypeDO.getInputBy();
            }
            
            // Strip off the last '|'
            instrumentTypeIds.deleteCharAt(instrumentTypeIds.length() - 1);
            
            // Get the parameter list
            DatabaseParameter instrumentTypeIdsParam = statement.getParameter();
            instrumentTypeIdsParam.setName("instrumentType_id_list");
            instrumentTypeIdsParam.setDatatype(Types.VARCHAR);
            instrumentTypeIdsParam.setInout("in");
            instrumentTypeIdsParam.setValue(instrumentTypeIds.toString());
            // Add parameter to list
            statement.addParameter(instrumentTypeIdsParam);
        
            // Get the parameter
            DatabaseParameter userNameParam = statement.getParameter();
            userNameParam.setName("user_id");
            userNameParam.setDatatype(Types.VARCHAR);
            userNameParam.setInout("in");
            // The user id sent to the procedure comes from the user argument, not from the records
            // in the list.
            userNameParam.setValue(user.getUserName());
            // Add parameter to list
            statement.addParameter(userNameParam);
            

            // Get the 'success' parameter        
            DatabaseParameter successParam = statement.getParameter();
            successParam.setName("success");
            successParam.setDatatype(Types.CHAR);
            successParam.setInout("out");
            // Add parameter to list
            statement.addParameter(successParam);
        
            logger.debug("deleteInstrumentType about to execute statement: [" + statement.getSqlStatement() + "]");
            
            // Execute the compiled sql statement
            statement.executeStatement();
            
            logger.debug("deleteInstrumentType statement executed OK");
        
        }
        catch(SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally {
            // Release the jdbc resources
            super.release(statement);
        }
        
        logger.debug("deleteInstrumentType <exit>");
    }
    
    /**
     * Check to ensure a particular instrument type is unique
     * @param instrumentTypeId instrument type ID
     * @return true if the instrument type is unique, false if there is another instrument type with the same name
     * @throws SDRException
     */
    public boolean checkInstrumentTypeUnique(String instrumentTypeId) throws SDRException {		
		logger.debug("checkInstrumentTypeUnique <entry>");
		
		boolean isUnique = false; 

		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
	
		try {			
			// Open a JDBC statement
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
        
			// The sql statement that will return the result set
			String[] parameters = new String[]{instrumentTypeId, instrumentTypeId};

            // The id fills two placeholders in CHECK_UNIQUE_INSTR_TYPE, so the array holds it
            // twice.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_INSTR_TYPE,escapeQuotes(parameters));
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(FdrConstantsTeradata.CHECK_UNIQUE_INSTR_TYPE,escapeQuotes(parameters));
            }
	
			logger.debug("checkInstrumentTypeUnique about to execute statement: [" + statement.getSqlStatement() + "]");
	
			// Execute the compiled sql statement
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			
			logger.debug("checkInstrumentTypeUnique statement executed OK");
					
			// If a row is returned, the instrument type is not unique
			if(resultSet.hasNextRow()) {
			    
			    String offendingId = "";
			    
			    // Grab the single resultant column ... this holds the ID of the
			    // record with the same name                   
                Iterator columnIterator = resultSet.getCurrentRow();
                
                if (columnIterator.hasNext())
                    offendingId = (String)columnIterator.next();
                
                // Generate an error message
                String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
                
                // The duplicate message is built from the unescaped parameters and is only logged.
                // The caller learns of the duplicate only through the false return value.
                logger.error(errorMessage);
			}
			else
			    isUnique = true;
            
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			// Release the jdbc resources
			super.release(statement, resultSet);
		}
		
		logger.debug("checkInstrumentTypeUnique <exit>");
		
		return isUnique;
	}
    
    /**
     * Check to ensure a particular instrument type name is unique for a particular client
     * @param instrumentTypeId the instrument type ID
     * @param clientCode the unique client code
     * @return true if the instrument type name is unique for this client, false otherwise
     * @throws SDRException
     */
    public boolean checkInstrumentTypeUniqueClientCode(String instrumentTypeId, String clientCode) throws SDRException {		
		logger.debug("checkInstrumentTypeUniqueClientCode <entry>");
		
		boolean isUnique = false; 

		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
	
		try {			
			// Open a JDBC statement
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
        
			// The sql statement that will return the result set
			String[] parameters = new String[]{clientCode, instrumentTypeId, clientCode};

            // The order clientCode, id, clientCode must match the placeholder order of
            // CHECK_UNIQUE_INSTR_TYPE_CLIENT_CODE in both dialects.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_INSTR_TYPE_CLIENT_CODE,escapeQuotes(parameters));
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(FdrConstantsTeradata.CHECK_UNIQUE_INSTR_TYPE_CLIENT_CODE,escapeQuotes(parameters));
            }
	
			logger.debug("checkInstrumentTypeUniqueClientCode about to execute statement: [" + statement.getSqlStatement() + "]");
	
			// Execute the compiled sql statement
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			
			logger.debug("checkInstrumentTypeUniqueClientCode statement executed OK");
					
			// If a row is returned, the client code is not unique
			if(resultSet.hasNextRow()) {
			    
			    String offendingId = "";
			    
			    // Grab the single resultant column ... this holds the ID of the
			    // record with the same name                   
                Iterator columnIterator = resultSet.getCurrentRow();
                
                if (columnIterator.hasNext())
                    offendingId = (String)columnIterator.next();
                
                // Generate an error message
                String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
                
                logger.error(errorMessage);
			}
			else
			    isUnique = true;
            
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			// Release the jdbc resources
			super.release(statement, resultSet);
		}
		
		logger.debug("checkInstrumentTypeUniqueClientCode <exit>");
		
		return isUnique;
	}
    
    /**
     * Check to ensure a particular instrument type lookup is unique
     * @param xrefDo instrument xref DO
     * @return true if the instrument lookup is unique, false if there is another instrument lookup with the same details
     * @throws SDRException
     */
    public boolean checkInstrumentTypeLookupUnique(InstrumentTypeCrossRefDO xrefDo) throws SDRException {
        logger.debug("checkInstrumentTypeLookupUnique <entry>");
        
        boolean isUnique = false; 

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
    
        try {            
            // Open a JDBC statement
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
        
            // The sql statement that will return the result set
            String[] parameters = new String[]{xrefDo.getLookupKey(), xrefDo.getClientCode(), xrefDo.getLookupKey(), xrefDo.getClientCode()};

            // The lookup key and client code each fill two placeholders, in the order key, code,
            // key, code.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_INSTR_TYPE_LOOKUP,escapeQuotes(parameters));
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(FdrConstantsTeradata.CHECK_UNIQUE_INSTR_TYPE_LOOKUP,escapeQuotes(parameters));
            }
    
            logger.debug("checkInstrumentTypeUnique about to execute statement: [" + statement.getSqlStatement() + "]");
    
            // Execute the compiled sql statement
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            
            logger.debug("checkInstrumentTypeUnique statement executed OK");
                    
            // If a row is returned, the lookup is not unique
            if(resultSet.hasNextRow()) {
                
                String offendingId = "";
                
                // Grab the single resultant column ... this holds the ID of the
                // record with the same name                   
                Iterator columnIterator = resultSet.getCurrentRow();
                
                if (columnIterator.hasNext())
                    offendingId = (String)columnIterator.next();
                
                // Generate an error message
                String[] values = new String[]{xrefDo.getLookupKey(), xrefDo.getClientCode(), xrefDo.getInstrumentTypeId()};
                // The logged message names the key, the client code and the instrument type id of
                // the lookup being checked.
                String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate.lookup", values);
                
                logger.error(errorMessage);
            }
            else
                isUnique = true;
            
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Release the jdbc resources
            super.release(statement, resultSet);
        }
        
        logger.debug("checkInstrumentTypeLookupUnique <exit>");
        
        return isUnique;
    }
    
    /**
     * Checks, prior to lookup addition, that another client static instance does not exist for the existing instrument type ID
     * @param xrefDo instrument typ xref DO
     * @return true if the additional lookup is valid (i.e. client static instances are unique)
     * @throws SDRException
     */
    public boolean checkDuplicateClientStaticLookups(InstrumentTypeCrossRefDO xrefDo) throws SDRException {
        logger.debug("checkDuplicateCSBookLookup <entry>");
        
        boolean isUnique = false; 

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
    
        try {            
            // Open a JDBC statement
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
        
            // The sql statement that will return the result set
            String[] parameters = new String[]{xrefDo.getInstrumentTypeId(), xrefDo.getInstrumentTypeId()};

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.COUNT_INSTR_TYPE_CLIENT_STATIC_INSTANCES,escapeQuotes(parameters));
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(FdrConstantsTeradata.COUNT_INSTR_TYPE_CLIENT_STATIC_INSTANCES,escapeQuotes(parameters));
            }
    
            logger.debug("checkDuplicateCSBookLookup about to execute statement: [" + statement.getSqlStatement() + "]");
    
            // Execute the compiled sql statement
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            
            logger.debug("checkDuplicateCSBookLookup statement executed OK");
                    
            // If a row is returned, check the count it holds
            if(resultSet.hasNextRow()) {
                // When the count query returns no row at all, isUnique stays false. When a row
                // comes back with no column, the count stays 0 and the lookup is treated as
                // unique.
                int noClientStaticValues = 0;
                
                // Grab the single resultant column ... this holds the count of 
                // record with the same name                   
                Iterator columnIterator = resultSet.getCurrentRow();
                
                if (columnIterator.hasNext()) {
                    String data = (String)columnIterator.next();
                    noClientStaticValues = ResultsHelper.parseInt(data);
                }                
                
                // Any positive count rejects the lookup. For example, a count of "0" returns true,
                // while "1" or "2" returns false.
                if(noClientStaticValues > 0) {
                    logger.error("More than one client static value for instrument type " + xrefDo.getInstrumentTypeId());
                    isUnique = false;
                }
                else
                    isUnique = true;
            }
                
            
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Release the jdbc resources
            super.release(statement, resultSet);
        }
        
        logger.debug("checkDuplicateClientStaticLookups <exit>");
        
        return isUnique;
        
    }
}
