/*
 * Reads and writes book reference data, with their cross-reference lookups, audit history and
 * statuses, over one connection opened for the user given at construction. Each query picks Oracle
 * or Teradata SQL from the current dialect, runs it, walks the legacy result set row by row and
 * maps each column position to a setter on a data object. Each add, update and delete names a
 * dialect-specific stored procedure and adds parameters in a fixed order that ends with a user id
 * and an output success flag. Book rows from getBooks, getBooksByFilteredCriteria and getBook all
 * pass through processBookResultSet, and addBook and updateBook share one parameter builder, the
 * update putting the book id first. Failures in the database methods are logged and rethrown as
 * SDRException, and statements are released in finally blocks.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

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
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Data access object for books.
 * 
 */
public class BookDAO extends FDRBaseDAO implements MessageKeys
{
	/**
	 * Logger used by every method for entry and exit markers, the SQL text before each execution
	 * and the errors that get wrapped.
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(BookDAO.class);	
	
	/**
	 * Opens a connection for the given user.
	 * @param user
	 */
	public BookDAO(FDRUser user) throws FDRSystemException
	{
		super();
		try
		{
			// The connection opened here is the one every later method reaches through
			// getConnection(), so the DAO stays tied to this user; a failure is logged and
			// rethrown unchanged, so no object is created.
			super.openConnection(user);
		}
		catch (FDRSystemException fse)
		{
			logger.error("Unable to open a Connection", fse);
			throw fse; 		
		}
	}
	
	/**
	 * This method retrieves the current business date from the database.
	 * 
	 * @return <code>Date</code> containing the business date.
	 * @exception SDRException if the business date cannot be read from the database.
	 */
	@Override
	public Date getCurrentBusinessDate()
		throws SDRException
	{
		try
		{
			// Any failure from the base class, checked or not, comes back as an SDRException
			// wrapping the cause, so callers only have to handle the one exception type.
			return super.getCurrentBusinessDate();
		}
		catch(Exception e)
		{
			throw new SDRException(e);
		}		
	}

	/**
	 * Returns the books yielded by the dialect's SELECT_BOOKS query, each mapped by
	 * processBookResultSet into a BookDO with its BookStatusDO attached; no rows gives an empty
	 * list, not null.
	 */
	public List getBooks()
		throws SDRException
	{
		logger.debug("getBooks <entry>");
		List books = new ArrayList();
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
		
		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			// The single positional value "A" is handed to setSqlStatement together with the query
			// constant, so that constant is expected to take exactly this one value.
			String parameters[] = {"A"};		
            if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
            {
    			statement.setSqlStatement(FdrConstantsOracle.SELECT_BOOKS, parameters);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
            	// On Teradata the row limit goes into the SQL itself: with maxRows at 500 the text
            	// becomes "SELECT TOP 501 " followed by the constant, one row beyond the maximum,
            	// so the Teradata SELECT_BOOKS constant has to start with the column list rather
            	// than the SELECT keyword. The Oracle branch adds no limit here.
            	String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            	statement.setSqlStatement("SELECT TOP " + maxRowNo + " " + FdrConstantsTeradata.SELECT_BOOKS, parameters);
            }
                
			logger.debug("getBooks about to execute statement: [" + statement.getSqlStatement() + "]");

			// executeStatement returns a general result; it is cast to the legacy row-iterator
			// form that processBooksResultSet reads.
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("getBooks statement executed OK");

			books = processBooksResultSet(resultSet);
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
			// Runs on success and on failure; either the statement or the result set may still be
			// null here if the failure came before it was assigned.
			super.release(statement, resultSet);
		}
		logger.debug("getBooks <exit>");
		return books;
	}
	
	/**
	 * Same flow as getBooks, but the whole SQL text comes from SDRFilteredQueryHelper for the
	 * given filter, with no bound values and no dialect switch here, so any row limit or dialect
	 * difference has to be in that text already. Rows go through the same processBookResultSet, so
	 * the helper's select list must match the 30 column positions defined there.
	 */
	public List getBooksByFilteredCriteria(BookDO filter)
		throws SDRException
	{
		logger.debug("getBooksByFilteredCriteria <entry>");
		List books = new ArrayList();
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
		
		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			statement.setSqlStatement(SDRFilteredQueryHelper.getFilteredBooksSQLStatement(filter));

			logger.debug("getBooksByFilteredCriteria about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("getBooksByFilteredCriteria statement executed OK");

			books = processBooksResultSet(resultSet);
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
		logger.debug("getBooksByFilteredCriteria <exit>");
		return books;
	}

	/**
	 * Calls processBookResultSet once per row while hasNextRow reports another row; no rows gives
	 * an empty list. An exception on any row stops the loop and propagates, so the caller never
	 * receives a partial list.
	 */
	private List processBooksResultSet(IDatabaseLegacyResultset resultSet)
		throws SDRException, FDRParsingException
	{
		logger.debug("processBooksResultSet <entry>");
		List books = new ArrayList();
		BookDO bookDO = null;

		// The list keeps the result set's row order.
		while (resultSet.hasNextRow())
		{
			bookDO = processBookResultSet(resultSet);
			books.add(bookDO);
		}
		logger.debug("processBooksResultSet <exit>");
		return books;
	}
	
	/**
	 * Maps the current row into one BookDO: columns arrive as strings in select-list order, and a
	 * running counter picks the setter for each position. Status id and name go into a separate
	 * BookStatusDO that is attached at the end.
	 */
	private BookDO processBookResultSet(IDatabaseLegacyResultset resultSet)
		throws FDRParsingException, SDRException
	{
		logger.debug("processBookResultSet <entry>");       
       	
        // Positions count up from 0: book id is 0, status id 5, status name 14 (between client
        // text 5 and 6) and associated funding client code 29, thirty positions in all. Each
        // constant is the previous plus one, so inserting a column here shifts every later
        // position, and every select list that feeds this method must change in step.
        final int BO_BOOK_ID = 0;
		final int BO_BOOK_NAME = BO_BOOK_ID + 1;
		final int BO_BOOK_CLICODE = BO_BOOK_NAME + 1;
		final int BO_BANKING_OR_TRADING = BO_BOOK_CLICODE + 1;
		final int BO_ASSOCIATED_FUNDING = BO_BANKING_OR_TRADING + 1;
		final int BO_BS_BOOK_STATUS_ID = BO_ASSOCIATED_FUNDING + 1;
		final int BO_ACTIVE = BO_BS_BOOK_STATUS_ID + 1;
		final int BO_LEDGER_BOOK_CODE = BO_ACTIVE + 1;
		final int BO_CENTRAL_FUNDING = BO_LEDGER_BOOK_CODE + 1;
		final int BO_CLIENT_TEXT1 = BO_CENTRAL_FUNDING + 1;
		final int BO_CLIENT_TEXT2 = BO_CLIENT_TEXT1 + 1;
		final int BO_CLIENT_TEXT3 = BO_CLIENT_TEXT2 + 1;
		final int BO_CLIENT_TEXT4 = BO_CLIENT_TEXT3 + 1;
		final int BO_CLIENT_TEXT5 = BO_CLIENT_TEXT4 + 1;
		final int BS_BOOK_STATUS_NAME = BO_CLIENT_TEXT5 + 1;
		final int BO_CLIENT_TEXT6 = BS_BOOK_STATUS_NAME + 1;
		final int BO_CLIENT_TEXT7 = BO_CLIENT_TEXT6 + 1;
		final int BO_CLIENT_TEXT8 = BO_CLIENT_TEXT7 + 1;
		final int BO_CLIENT_TEXT9 = BO_CLIENT_TEXT8 + 1;
		final int BO_CLIENT_TEXT10 = BO_CLIENT_TEXT9 + 1;
		final int BO_GLOBAL_BOOK_IND = BO_CLIENT_TEXT10 + 1;
        final int BO_IAS_IND = BO_GLOBAL_BOOK_IND + 1;
        final int BO_YEAR_END_CLEARDOWN = BO_IAS_IND + 1;
        final int BO_PL_LEDGER_ENTITY_CODE = BO_YEAR_END_CLEARDOWN + 1;
        final int BO_CENTRAL_RET_EARNINGS_IND = BO_PL_LEDGER_ENTITY_CODE +1;
        final int BO_IPE_INTERNAL_ENTITY_ID = BO_CENTRAL_RET_EARNINGS_IND +1;
        final int PL_FULL_LEGAL_NAME = BO_IPE_INTERNAL_ENTITY_ID +1;
        final int AUTH_COUNT = PL_FULL_LEGAL_NAME +1;
        final int PL_PARTY_LEGAL_CLICODE = AUTH_COUNT +1;
        final int ASSOCIATED_FUNDING_CLICODE = PL_PARTY_LEGAL_CLICODE +1;

		int columnCnt = 0;
		String data = null;
		// A new BookDO and BookStatusDO per call, so nothing carries over from the previous row.
		BookDO bookDO = new BookDO();
		BookStatusDO bookStatusDO = new BookStatusDO();
		java.util.Iterator columnIterator = null;

		// Column values of the current row, read once from left to right and cast to String below.
		columnIterator = resultSet.getCurrentRow();
	
		columnCnt = 0;
		while (columnIterator.hasNext())
		{
			data = (String) columnIterator.next();
			// Post-increment: the first column is matched against 0, the second against 1, and so
			// on.
			switch (columnCnt++)
			{
				case BO_BOOK_ID :
					bookDO.setBookId(data);
					break;
				case BO_BOOK_NAME :
					bookDO.setBookName(data);
					break;
				case BO_BOOK_CLICODE :
					bookDO.setClientCode(data);
					break;
				case BO_BANKING_OR_TRADING :
					bookDO.setBankingTradingIndicator(data);
					break;
				// Column 4 depends on the dialect: Oracle keeps it as associatedFunding, Teradata
				// as associatedFundingClientCode. On Teradata associatedFunding itself is filled
				// from column 29 instead, and buildParameterListForAdd sends
				// associatedFundingClientCode back as the numeric associated_funding value, so the
				// two methods must keep this split aligned.
				case BO_ASSOCIATED_FUNDING :
					if((DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE))
					{
		    			bookDO.setAssociatedFunding(data);
					}
		            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		            {
		            	bookDO.setAssociatedFundingClientCode(data);
		            }
					break;
				case BO_BS_BOOK_STATUS_ID :
					// The status id arrives as text and is parsed by ResultsHelper into a long
					// before it is stored on the status object, not on the book.
					long lngData = ResultsHelper.parseLong(data);
					bookStatusDO.setStatusId(lngData);
					break;
				case BO_ACTIVE :
					// Active and originalActive both receive the stored value, so a freshly loaded
					// book starts with the two equal.
					bookDO.setActive(data);
					bookDO.setOriginalActive(data);
					break;
				case BO_LEDGER_BOOK_CODE :
					bookDO.setLedgerBookCode(data);
					break;
				case BO_CENTRAL_FUNDING :
					bookDO.setCentralFunding(data);
					break;
				case BO_CLIENT_TEXT1 :
					bookDO.setClientText1(data);
					break;
				case BO_CLIENT_TEXT2 :
					bookDO.setClientText2(data);
					break;
				case BO_CLIENT_TEXT3 :
					bookDO.setClientText3(data);
					break;
				case BO_CLIENT_TEXT4 :
					bookDO.setClientText4(data);
					break;
				case BO_CLIENT_TEXT5 :
					bookDO.setClientText5(data);
					break;
				case BS_BOOK_STATUS_NAME :
					bookStatusDO.setStatusName(data);
					break;
				case BO_CLIENT_TEXT6 :
					bookDO.setClientText6(data);
					break;
				case BO_CLIENT_TEXT7 :
					bookDO.setClientText7(data);
					break;
				case BO_CLIENT_TEXT8 :
					bookDO.setClientText8(data);
					break;
				case BO_CLIENT_TEXT9 :
					bookDO.setClientText9(data);
					break;
				case BO_CLIENT_TEXT10 :
					bookDO.setClientText10(data);
					break;
				case BO_GLOBAL_BOOK_IND :
					bookDO.setGlobalBookIndicator(data);
					break;
                case BO_IAS_IND :
                    bookDO.setIasIndicator(data);
                    break;
                case BO_YEAR_END_CLEARDOWN :
                    bookDO.setYearEndCleardown(data);
                    break;
                // Column 23 follows the same split as column 4: Oracle stores it as
                // plLedgerEntityCode, Teradata as plLedgerClientCode, with Teradata's
                // plLedgerEntityCode taken from column 28. On Teradata, buildParameterListForAdd
                // reads plLedgerClientCode when it sends pl_ledger_entity_code.
                case BO_PL_LEDGER_ENTITY_CODE :
                	if((DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE))
                	{
                        bookDO.setPlLedgerEntityCode(data);
                	}
                    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
                    {
                        bookDO.setPlLedgerClientCode(data);
                    }
                    break;
                case BO_CENTRAL_RET_EARNINGS_IND :
                    bookDO.setCentralRetEarningsInd(data);
                    break;
                case BO_IPE_INTERNAL_ENTITY_ID :
                    bookDO.setIpeInternalEntityId(data);
                    break;
                case PL_FULL_LEGAL_NAME :
                    bookDO.setPartyLegalName(data);
                    break;
                case AUTH_COUNT :
                    // An empty count is not parsed but becomes 0: "" gives 0 outstanding changes,
                    // "3" gives 3.
                    if(data.length() > 0)
                    {
                        bookDO.setOutstandingChanges(ResultsHelper.parseInt(data));
                    }
                    else
                    {
                        bookDO.setOutstandingChanges(0);
                    }                    
                    break;
                // Teradata only; on Oracle this position is read and ignored.
                case PL_PARTY_LEGAL_CLICODE :
                    if((DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA))
                    {
                        bookDO.setPlLedgerEntityCode(data);
                    }
                    break;
                // Teradata only, completing the column 4 split: the funding client code from
                // position 29 ends up in associatedFunding.
                case ASSOCIATED_FUNDING_CLICODE :
                    if((DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA))
                    {
                        bookDO.setAssociatedFunding(data);
                    }
                    break;
				// A row with more than 30 columns fails here instead of silently dropping the
				// extras; a row with fewer just leaves the remaining fields unset.
				default :
					throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
			}
		}
		logger.debug("processBookResultSet <exit>");
		// The status is attached only after the loop because its id and name come from the
		// separate columns 5 and 14.
		bookDO.setStatus(bookStatusDO);
		return bookDO;
	}
	
	
	/**
	 * Looks up one book by id, which is the only value handed to the dialect's SELECT_BOOK.
	 * Returns null when no row matches.
	 */
	public BookDO getBook(String bookId)
		throws SDRException
	{
		logger.debug("getBook <entry>");
		BookDO bookDO = null;
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
		
		try {
		    statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
		    String parameters[] = {bookId};		
            if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
            {
    			statement.setSqlStatement(FdrConstantsOracle.SELECT_BOOK, parameters);
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
            	statement.setSqlStatement(FdrConstantsTeradata.SELECT_BOOK, parameters);
            }
		    logger.debug("getBook about to execute statement: [" + statement.getSqlStatement() + "]");
		    resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
		    logger.debug("getBook statement executed OK");
		    
		    // Every returned row is mapped and overwrites bookDO, so if several rows come back
		    // only the last one is returned.
		    while (resultSet.hasNextRow())
		    {
		        bookDO = processBookResultSet(resultSet);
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
		logger.debug("getBook <exit>");
		return bookDO;
	}
	
	/**
	 * Returns the lookup rows for one book as BookCrossRefDO objects carrying lookup key, book id,
	 * source system client code, input time and input user. Oracle uses the stored query constant
	 * with the id as a positional value; Teradata uses inline SQL with a bound ? parameter and a
	 * TOP limit.
	 */
	public List getBookCrossReferences(String bookId)
		throws SDRException
	{
		logger.debug("getBookCrossReferences <entry>");
		List crossReferences = new ArrayList();
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
		
		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			String parameters[] = {bookId};

			if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
            {
				statement.setSqlStatement(FdrConstantsOracle.SELECT_BOOK_CROSS_REFERENCE, parameters);
            }
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	            // Add TOP n rows, n being one row beyond the maximum.
	            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
				statement.setStatement("SELECT TOP " + maxRowNo + " BOL_LOOKUP_KEY, BOL_BO_BOOK_ID, " +
										"BOL_SIL_SYS_INST_CLICODE, BOL_INPUT_TIME, " +
										"BOL_INPUT_BY FROM FR_BOOK_LOOKUP " +
										"WHERE BOL_BO_BOOK_ID = ? ");
				// Binds the book id to the single ? as a string; the parameters array above is
				// used only by the Oracle branch.
				statement.setString(1, bookId);
			}
			
			logger.debug("getBookCrossReferences about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			
			logger.debug("getBookCrossReferences statement executed OK");

			// Five columns at positions 0 to 4, in the order of the Teradata select list above;
			// the Oracle constant has to return them in the same order.
			final int BOL_LOOKUP_KEY = 0;
			final int BOL_BO_BOOK_ID = BOL_LOOKUP_KEY + 1;
			final int BOL_SIL_SYS_INST_CLICODE = BOL_BO_BOOK_ID + 1;
			final int BOL_INPUT_TIME = BOL_SIL_SYS_INST_CLICODE + 1;
			final int BOL_INPUT_BY = BOL_INPUT_TIME + 1;

			int columnCnt = 0;
			String data = null;
			BookCrossRefDO bookCrossRefDO = null;
			java.util.Iterator columnIterator = null;

			while (resultSet.hasNextRow())
			{
				// A fresh object and a reset counter per row, so no value carries over between
				// rows.
				bookCrossRefDO = new BookCrossRefDO();
				columnIterator = resultSet.getCurrentRow();
				columnCnt = 0;
				while (columnIterator.hasNext())
				{
					data = (String) columnIterator.next();
					Date timeData;
					
					switch (columnCnt++)
					{
						case BOL_LOOKUP_KEY :
							bookCrossRefDO.setLookupKey(data);
							break;
						case BOL_BO_BOOK_ID :
							bookCrossRefDO.setBookId(data);
							break;
						case BOL_SIL_SYS_INST_CLICODE :
							bookCrossRefDO.setClientCode(data);
							break;
						case BOL_INPUT_TIME :
							// The input time text has to follow dd-MMM-yyyy HH:mm:ss: two-digit
							// day, short month name, four-digit year and 24-hour time.
							timeData = ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss");
							bookCrossRefDO.setInputTime(timeData);
							break;
						case BOL_INPUT_BY :
							bookCrossRefDO.setInputBy(data);
							break;
						// A sixth column is rejected with an SDRException, which the handlers
						// below log and wrap again.
						default :
							throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
					}
				}
				// Added only after all of its columns are read, so the list keeps the database row
				// order.
				crossReferences.add(bookCrossRefDO);
			}

		} catch (FDRParsingException fpe) {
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
		logger.debug("getBookCrossReferences <exit>");
		return crossReferences;
	}
	
	/**
	 * Returns the audit history rows for one book as BookAuditDO objects; on Teradata the SQL
	 * orders them by BO_INPUT_TIME. The Teradata query joins the party legal table and a FR_BOOK
	 * subquery so each row also carries the legal entity client code and the client code of the
	 * associated funding book.
	 */
	public List getBookAudit(String bookId)
		throws SDRException
	{
		logger.debug("getBookAudit <entry>");
		List auditData = new ArrayList();
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
		
		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			String parameters[] = {bookId};

			if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
            {
				statement.setSqlStatement(FdrConstantsOracle.SELECT_BOOK_AUDIT, parameters);
            }
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
				// Same TOP maxRows + 1 limit as the cross-reference query. Both joins are LEFT
				// JOINs, so audit rows with no matching party legal or funding book are still
				// returned.
				statement.setStatement("SELECT TOP " + maxRowNo + " " +
										"BO_BOOK_ID, BO_BS_BOOK_STATUS_ID, BO_IPE_INTERNAL_ENTITY_ID, " +
										"BO_BOOK_CLICODE, BO_BOOK_NAME, BO_BANKING_OR_TRADING, " +
										"BO_LEDGER_BOOK_CODE, BO_ACTIVE, BO_BOOK_USAGE, " +
										"BO_INPUT_BY, BO_ASSOCIATED_FUNDING, BO_AUTH_BY, " +
										"BO_CLIENT_TEXT1, BO_CLIENT_TEXT2, BO_AUTH_STATUS, " +
										"BO_INPUT_TIME, BO_CLIENT_TEXT3, BO_VALID_FROM, " +
										"BO_CLIENT_TEXT4, BO_VALID_TO, BO_CLIENT_TEXT5, " +
										"BO_DELETE_TIME, BO_REP_SCHEMA_UPD, BO_CLIENT_TEXT6, " +
                                        "BO_CLIENT_TEXT7, BO_CLIENT_TEXT8, BO_CLIENT_TEXT9, " +	
                                        "BO_CLIENT_TEXT10, BO_GLOBAL_BOOK_IND, BO_IAS_IND, " +	
                                        "BO_YEAR_END_CLEARDOWN, BO_PL_LEDGER_ENTITY_CODE, " +
                                        "BO_CENTRAL_RET_EARNINGS_IND, PL_PARTY_LEGAL_CLICODE, " +
										"ASSOCIATED_FUNDING_CLICODE " + 
										"FROM FR_BOOK_AUD " +
										"LEFT JOIN FR_PARTY_LEGAL ON FR_BOOK_AUD.BO_PL_LEDGER_ENTITY_CODE = FR_PARTY_LEGAL.PL_PARTY_LEGAL_ID " +
                                        "LEFT JOIN " +
                                        "( " +
                                        "SELECT BO_BOOK_ID AS ASSOCIATED_FUNDING_ID, BO_BOOK_CLICODE AS ASSOCIATED_FUNDING_CLICODE " +
                                        "FROM FR_BOOK " +
                                        ") sel3 ON BO_ASSOCIATED_FUNDING = ASSOCIATED_FUNDING_ID " +
										"WHERE BO_BOOK_ID = ? " +
										"ORDER BY BO_INPUT_TIME");
				statement.setString(1, bookId);
			}
			
			logger.debug("getBookCrossReferences about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			
			logger.debug("getBookCrossReferences statement executed OK");

			// Positions 0 to 34 follow the Teradata select list above, 35 columns in all; the
			// Oracle SELECT_BOOK_AUDIT constant has to line up with the same positions.
			final int BO_BOOK_ID = 0;
			final int BO_BS_BOOK_STATUS_ID = BO_BOOK_ID + 1;
			final int BO_IPE_INTERNAL_ENTITY_ID = BO_BS_BOOK_STATUS_ID + 1;
			final int BO_BOOK_CLICODE = BO_IPE_INTERNAL_ENTITY_ID + 1;
			final int BO_BOOK_NAME = BO_BOOK_CLICODE + 1;
			final int BO_BANKING_OR_TRADING = BO_BOOK_NAME + 1;
			final int BO_LEDGER_BOOK_CODE = BO_BANKING_OR_TRADING + 1;
			final int BO_ACTIVE = BO_LEDGER_BOOK_CODE + 1;
			final int BO_CENTRAL_FUNDING = BO_ACTIVE + 1;
			final int BO_INPUT_BY = BO_CENTRAL_FUNDING + 1;
			final int BO_ASSOCIATED_FUNDING = BO_INPUT_BY + 1;
			final int BO_AUTH_BY = BO_ASSOCIATED_FUNDING + 1;
			final int BO_CLIENT_TEXT1 = BO_AUTH_BY + 1;
			final int BO_CLIENT_TEXT2 = BO_CLIENT_TEXT1 + 1;
			final int BO_AUTH_STATUS = BO_CLIENT_TEXT2 + 1;
			final int BO_INPUT_TIME = BO_AUTH_STATUS + 1;
			final int BO_CLIENT_TEXT3 = BO_INPUT_TIME + 1;
			final int BO_VALID_FROM = BO_CLIENT_TEXT3 + 1;
			final int BO_CLIENT_TEXT4 = BO_VALID_FROM + 1;
			final int BO_VALID_TO = BO_CLIENT_TEXT4 + 1;
			final int BO_CLIENT_TEXT5 = BO_VALID_TO + 1;
			final int BO_DELETE_TIME = BO_CLIENT_TEXT5 + 1;
			final int BO_REP_SCHEMA_UPD = BO_DELETE_TIME + 1;
			final int BO_CLIENT_TEXT6 = BO_REP_SCHEMA_UPD + 1;
            final int BO_CLIENT_TEXT7 = BO_CLIENT_TEXT6 + 1;
            final int BO_CLIENT_TEXT8 = BO_CLIENT_TEXT7 + 1;
            final int BO_CLIENT_TEXT9 = BO_CLIENT_TEXT8 + 1;
            final int BO_CLIENT_TEXT10 = BO_CLIENT_TEXT9 + 1;
            final int BO_GLOBAL_BOOK_IND = BO_CLIENT_TEXT10 + 1;
            final int BO_IAS_IND = BO_GLOBAL_BOOK_IND + 1;
            final int BO_YEAR_END_CLEARDOWN = BO_IAS_IND + 1;
            final int BO_PL_LEDGER_ENTITY_CODE = BO_YEAR_END_CLEARDOWN + 1;
            final int BO_CENTRAL_RET_EARNINGS_IND = BO_PL_LEDGER_ENTITY_CODE + 1;
            final int PL_PARTY_LEGAL_CLICODE = BO_CENTRAL_RET_EARNINGS_IND + 1;
			final int ASSOCIATED_FUNDING_CLICODE = PL_PARTY_LEGAL_CLICODE + 1;
			
			int columnCnt = 0;
			String data = null;
			BookAuditDO bookAuditDO = null;
			java.util.Iterator columnIterator = null;

			long lngData;

			while (resultSet.hasNextRow())
			{
				// A fresh audit object and a reset counter per row.
				bookAuditDO = new BookAuditDO();
				columnIterator = resultSet.getCurrentRow();
				columnCnt = 0;
				while (columnIterator.hasNext())
				{
					data = (String) columnIterator.next();
					Date timeData;
					
					switch (columnCnt++)
					{
						case BO_BOOK_ID:			bookAuditDO.setBookId(data);										break;
						// The status id is parsed to a long, as in processBookResultSet.
						case BO_BS_BOOK_STATUS_ID:	lngData = ResultsHelper.parseLong(data);
													bookAuditDO.setBsBookStatusId(lngData);								break;
						case BO_IPE_INTERNAL_ENTITY_ID:	bookAuditDO.setIpeInternalEntityId(data);							break;
						case BO_BOOK_CLICODE:		bookAuditDO.setBookClientCode(data);								break;
						case BO_BOOK_NAME:			bookAuditDO.setBookName(data);										break;
						case BO_BANKING_OR_TRADING:	bookAuditDO.setBankingTradingIndicator(data);						break;
						case BO_LEDGER_BOOK_CODE:	bookAuditDO.setLedgerBookCode(data);								break;
						case BO_ACTIVE:				bookAuditDO.setActive(data);										break;
						case BO_CENTRAL_FUNDING: 	bookAuditDO.setCentralFunding(data);								break;
						case BO_INPUT_BY:			bookAuditDO.setInputBy(data);										break;
						// Oracle keeps position 10 as associatedFunding; Teradata skips it and
						// fills associatedFunding from the joined client code at position 34, so
						// on Teradata the audit row holds the funding book's client code rather
						// than its id.
						case BO_ASSOCIATED_FUNDING:	if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
													{
														bookAuditDO.setAssociatedFunding(data);
													}
													break;
						case BO_AUTH_BY:			bookAuditDO.setAuthBy(data);										break;
						case BO_CLIENT_TEXT1:		bookAuditDO.setClientText1(data);									break;
						case BO_CLIENT_TEXT2:		bookAuditDO.setClientText2(data);									break;
						case BO_AUTH_STATUS:		bookAuditDO.setAuthStatus(data);									break;
						// The input time is always parsed; unlike the valid-from, valid-to and
						// delete times, an empty value is not skipped.
						case BO_INPUT_TIME :		timeData = ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss");
													bookAuditDO.setInputTime(timeData);									break;
						case BO_CLIENT_TEXT3:		bookAuditDO.setClientText3(data);									break;
						// Valid-from, valid-to and delete time may be empty: an empty string
						// leaves the field unset, and any other text has to match dd-MMM-yyyy
						// HH:mm:ss.
						case BO_VALID_FROM :		if(data.length() > 0)
													{
														timeData = ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss");
														bookAuditDO.setValidFrom(timeData);
													}
													break;
						case BO_CLIENT_TEXT4:		bookAuditDO.setClientText4(data);									break;
						case BO_VALID_TO :			if(data.length() > 0)
													{
														timeData = ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss");
														bookAuditDO.setValidTo(timeData);
													}
													break;
						case BO_CLIENT_TEXT5:		bookAuditDO.setClientText5(data);									break;
						case BO_DELETE_TIME : 		if(data.length() > 0)
													{
														timeData = ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss");
														bookAuditDO.setDeleteTime(timeData);
													}
													break;
						case BO_REP_SCHEMA_UPD:		bookAuditDO.setRepSchemaUpd(data);									break;
						case BO_CLIENT_TEXT6: 		bookAuditDO.setClientText6(data);									break;
                        case BO_CLIENT_TEXT7: 		bookAuditDO.setClientText7(data);									break;
                        case BO_CLIENT_TEXT8: 		bookAuditDO.setClientText8(data);									break;
                        case BO_CLIENT_TEXT9: 		bookAuditDO.setClientText9(data);									break;
                        case BO_CLIENT_TEXT10: 		bookAuditDO.setClientText10(data);									break;
                        case BO_GLOBAL_BOOK_IND: 	bookAuditDO.setGlobalBookIndicator(data);							break;
                        case BO_IAS_IND: 			bookAuditDO.setIasIndicator(data);									break;
                        case BO_YEAR_END_CLEARDOWN: bookAuditDO.setYearEndCleardown(data);								break;
                        // Same split as associated funding: Oracle stores position 31, while
                        // Teradata stores the party legal client code from position 33 in
                        // plLedgerEntityCode.
                        case BO_PL_LEDGER_ENTITY_CODE: if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
			   									  {
                        					   		bookAuditDO.setPlLedgerEntityCode(data);
			   									  }
			    								  break;
                        case BO_CENTRAL_RET_EARNINGS_IND: bookAuditDO.setCentralRetEarningsInd(data);					break;
                        case PL_PARTY_LEGAL_CLICODE: if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA)
    											   {
			   					   		   		bookAuditDO.setPlLedgerEntityCode(data);
    											   }
    											   break;
						case ASSOCIATED_FUNDING_CLICODE: if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA)
														 {
			   									   		bookAuditDO.setAssociatedFunding(data);
														 }
														 break;
						// A 36th column is rejected rather than ignored.
						default :					throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
					}
				}
				// Appended only after all columns are mapped, keeping the row order of the query.
				auditData.add(bookAuditDO);
			}

		} catch (FDRParsingException fpe) {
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
		logger.debug("getBookAudit <exit>");
		return auditData;
	}
	
	/**
	 * Deletes several cross-references in one stored procedure call by passing three
	 * pipe-delimited lists whose entries line up by index, plus one user id.
	 */
	public void deleteBookCrossReferences(List bookCrossRefList) throws SDRException
	{
		logger.debug("deleteBookCrossReferences <entry>");
		DatabaseStatement statement = null;

		try
		{
			// Throughout this class, getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE) is used for stored procedure calls and
			// getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT) for queries.
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
			if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
			{
				statement.setStoredProcName(FdrConstantsOracle.DELETE_BOOK_CROSS_REFERENCES_PROC_NAME);
			}
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	            statement.setStoredProcName(FdrConstantsTeradata.DELETE_BOOK_CROSS_REFERENCES_PROC_NAME);
	        }
			// One return column is expected, matching the single out parameter named success added
			// last.
			statement.setReturnColumnsExpected(1);
			
			// Example: references (K1, S1, B7) and (K2, S2, B7) give lookup keys "K1|K2", source
			// systems "S1|S2" and book ids "B7|B7" once the trailing pipes are removed. The user
			// id is the inputBy of the last reference in the list.
			Iterator bookCrossRefListIter = bookCrossRefList.iterator();
			BookCrossRefDO bookCrossRefDO;
			String userName = "";
			StringBuffer lookUpKeyListStr = new StringBuffer();
			StringBuffer clientCodeListStr = new StringBuffer();
			StringBuffer bookIdStr = new StringBuffer();
			
			while(bookCrossRefListIter.hasNext())
			{
				bookCrossRefDO = (BookCrossRefDO) bookCrossRefListIter.next();
				lookUpKeyListStr.append(bookCrossRefDO.getLookupKey());
				lookUpKeyListStr.append('|');
				clientCodeListStr.append(bookCrossRefDO.getClientCode());
				clientCodeListStr.append('|');
				bookIdStr.append(bookCrossRefDO.getBookId());
				bookIdStr.append('|');
				userName = bookCrossRefDO.getInputBy();
			}

			// Drops each trailing '|'. An empty list leaves every buffer empty, so
			// deleteCharAt(-1) throws and the call ends as an "Unexpected error" SDRException
			// before the procedure runs.
			lookUpKeyListStr.deleteCharAt(lookUpKeyListStr.length() - 1);
			clientCodeListStr.deleteCharAt(clientCodeListStr.length() - 1);
			bookIdStr.deleteCharAt(bookIdStr.length() - 1);

			// Parameters are added in the order book_id_list, lookup_key_list, source_system_list,
			// user_id, success; keep that order when editing, since how they are bound is decided
			// inside DatabaseStatement.
			DatabaseParameter bookIdParam = statement.getParameter();
			bookIdParam.setName("book_id_list");
			bookIdParam.setDatatype(Types.VARCHAR);
			bookIdParam.setInout("in");
			bookIdParam.setValue(bookIdStr.toString());
			statement.addParameter(bookIdParam);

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

			logger.debug("getBookCrossReferences about to execute statement: [" + statement.getSqlStatement() + "]");

			statement.executeStatement();
			
			logger.debug("getBookCrossReferences statement executed OK");
		
		} catch (SQLException sqe)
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
			// Only the statement is released; this call does not keep a result set.
			super.release(statement);
		}
		logger.debug("deleteBookCrossReferences <exit>");
	}

	/**
	 * Single-entry counterpart of deleteBookCrossReferences: the book id, lookup key, source
	 * system and the reference's own inputBy as user id, followed by the success out parameter, go
	 * to the dialect's add procedure.
	 */
	public void addBookCrossReference(BookCrossRefDO bookCrossRefDO) throws SDRException
	{
		logger.debug("addBookCrossReference <entry>");
		DatabaseStatement statement = null;

		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
			if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
            {
				statement.setStoredProcName(FdrConstantsOracle.ADD_BOOK_CROSS_REFERENCE_PROC_NAME);
            }
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	            statement.setStoredProcName(FdrConstantsTeradata.ADD_BOOK_CROSS_REFERENCE_PROC_NAME);
	        }
			statement.setReturnColumnsExpected(1);

			
			DatabaseParameter bookIdParam = statement.getParameter();
			bookIdParam.setName("book_id");
			bookIdParam.setDatatype(Types.VARCHAR);
			bookIdParam.setInout("in");
			bookIdParam.setValue(bookCrossRefDO.getBookId());
			statement.addParameter(bookIdParam);
			
			DatabaseParameter lookUpKeyParam = statement.getParameter();
			lookUpKeyParam.setName("lookup_key");
			lookUpKeyParam.setDatatype(Types.VARCHAR);
			lookUpKeyParam.setInout("in");
			lookUpKeyParam.setValue(bookCrossRefDO.getLookupKey());
			statement.addParameter(lookUpKeyParam);
				
			DatabaseParameter clientCodeParam = statement.getParameter();
			clientCodeParam.setName("source_system");
			clientCodeParam.setDatatype(Types.VARCHAR);
			clientCodeParam.setInout("in");
			clientCodeParam.setValue(bookCrossRefDO.getClientCode());
			statement.addParameter(clientCodeParam);
			
			
			DatabaseParameter userNameParam = statement.getParameter();
			userNameParam.setName("user_id");
			userNameParam.setDatatype(Types.VARCHAR);
			userNameParam.setInout("in");
			// Unlike addBook, the user id here comes from the reference object, not from an
			// FDRUser.
			userNameParam.setValue(bookCrossRefDO.getInputBy());
			statement.addParameter(userNameParam);
				
			DatabaseParameter successParam = statement.getParameter();
			successParam.setName("success");
			successParam.setDatatype(Types.CHAR);
			successParam.setInout("out");
			statement.addParameter(successParam);

			logger.debug("addBookCrossReference about to execute statement: [" + statement.getSqlStatement() + "]");

			statement.executeStatement();
			
			logger.debug("addBookCrossReference statement executed OK");
		
		} catch (SQLException sqe)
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
			super.release(statement);
		}
		logger.debug("addBookCrossReference <exit>");
	}


	/**
	 * Creates a book through the dialect's add procedure; buildParameterListForAdd adds all 26
	 * parameters, from active through success, using the values on bookDO and the user's name.
	 */
	public void addBook(BookDO bookDO, FDRUser user) throws SDRException
	{
		logger.debug("addBook <entry>");
		DatabaseStatement statement = null;

		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);			
			if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
            {
				statement.setStoredProcName(FdrConstantsOracle.ADD_BOOK_PROC_NAME);
            }
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	            statement.setStoredProcName(FdrConstantsTeradata.ADD_BOOK_PROC_NAME);
	        }
			// One return column, for the success out parameter that buildParameterListForAdd adds
			// last.
			statement.setReturnColumnsExpected(1);

			buildParameterListForAdd(statement, bookDO, user);
			
			logger.debug("addBook about to execute statement: [" + statement.getSqlStatement() + "]");

			statement.executeStatement();
			
			logger.debug("addBook statement executed OK");
		
		} catch (SQLException sqe)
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
			super.release(statement);
		}
		logger.debug("addBook <exit>");
	}
	
	/**
	 * Same as addBook but with the update procedure, whose parameter list is book_id followed by
	 * the add list, 27 parameters in all.
	 */
	public void updateBook(BookDO bookDO, FDRUser user) throws SDRException
	{
		logger.debug("updateBook <entry>");
		DatabaseStatement statement = null;

		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
            {
				statement.setStoredProcName(FdrConstantsOracle.UPDATE_BOOK_PROC_NAME);
            }
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	            statement.setStoredProcName(FdrConstantsTeradata.UPDATE_BOOK_PROC_NAME);
	        }
			statement.setReturnColumnsExpected(1);

			buildParameterListForUpdate(statement, bookDO, user);
			
			logger.debug("updateBook about to execute statement: [" + statement.getSqlStatement() + "]");

			statement.executeStatement();
			
			logger.debug("updateBook statement executed OK");
		
		} catch (SQLException sqe)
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
			super.release(statement);
		}
		logger.debug("updateBook <exit>");
	}
	
	/**
	 * Adds book_id first and then delegates to buildParameterListForAdd, so the update call gets
	 * the book id ahead of the same parameters addBook sends.
	 */
	private void buildParameterListForUpdate(DatabaseStatement statement, BookDO bookDO, FDRUser user)
		throws SQLException
	{
		logger.debug("buildParameterListForUpdate <entry>");

		DatabaseParameter bookIdParam = statement.getParameter();
		bookIdParam.setName("book_id");
        // Oracle passes the id as text. Teradata passes it as a decimal: an empty id becomes SQL
        // NULL, and "1234" becomes 1234 through GenericDAO.convertStringToBigDecimal.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	bookIdParam.setDatatype(Types.VARCHAR);
            bookIdParam.setValue(bookDO.getBookId());        	
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	bookIdParam.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
		    if(bookDO.getBookId().equals(""))
			{
				bookIdParam.setNull();
			}
			else
			{
				bookIdParam.setValue(GenericDAO.convertStringToBigDecimal(bookDO.getBookId()));
			}            	
        }
		bookIdParam.setInout("in");
		statement.addParameter(bookIdParam);
		
		buildParameterListForAdd(statement, bookDO, user);
		
		logger.debug("buildParameterListForUpdate <exit>");
	}
	
	/**
	 * Appends 26 parameters in a fixed order: active, associated_funding, banking_or_trading,
	 * book_clicode, book_name, bs_book_status_id, ledger_book_code, central_funding,
	 * global_book_ind, ias_ind, year_end_cleardown, pl_ledger_entity_code, client_text1 to
	 * client_text10, central_ret_earnings_ind, ipe_internal_entity_id, user_id and the success out
	 * parameter.
	 */
	private void buildParameterListForAdd(DatabaseStatement statement, BookDO bookDO, FDRUser user)
		throws SQLException
	{
		logger.debug("buildParameterListForAdd <entry>");
	
		DatabaseParameter activeParam = statement.getParameter();
		activeParam.setName("active");
		activeParam.setDatatype(Types.CHAR);
		activeParam.setInout("in");
		activeParam.setValue(bookDO.getActive());
		statement.addParameter(activeParam);
		
		DatabaseParameter associatedFundingParam = statement.getParameter();
		associatedFundingParam.setName("associated_funding");
		// Oracle sends associatedFunding as text. Teradata sends associatedFundingClientCode as a
		// decimal, which is the field processBookResultSet fills from column 4 on that dialect; an
		// empty value becomes SQL NULL.
		if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
        {
			associatedFundingParam.setDatatype(Types.VARCHAR);
			associatedFundingParam.setValue(bookDO.getAssociatedFunding());
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			associatedFundingParam.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
		    if(bookDO.getAssociatedFundingClientCode().equals(""))
			{
		    	associatedFundingParam.setNull();
			}
			else
			{
				associatedFundingParam.setValue(GenericDAO.convertStringToBigDecimal(bookDO.getAssociatedFundingClientCode()));
			}
		}
		associatedFundingParam.setInout("in");
		statement.addParameter(associatedFundingParam);

		DatabaseParameter bankingTradingIndicatorParam = statement.getParameter();
		bankingTradingIndicatorParam.setName("banking_or_trading");
		bankingTradingIndicatorParam.setDatatype(Types.VARCHAR);
		bankingTradingIndicatorParam.setInout("in");
		bankingTradingIndicatorParam.setValue(bookDO.getBankingTradingIndicator());
		statement.addParameter(bankingTradingIndicatorParam);
				
		DatabaseParameter clientCodeParam = statement.getParameter();
		clientCodeParam.setName("book_clicode");
		clientCodeParam.setDatatype(Types.VARCHAR);
		clientCodeParam.setInout("in");
		clientCodeParam.setValue(bookDO.getClientCode());
		statement.addParameter(clientCodeParam);
		
		DatabaseParameter bookNameParam = statement.getParameter();
		bookNameParam.setName("book_name");
		bookNameParam.setDatatype(Types.VARCHAR);
		bookNameParam.setInout("in");
		bookNameParam.setValue(bookDO.getBookName());
		statement.addParameter(bookNameParam);

		DatabaseParameter statusIdParam = statement.getParameter();
		statusIdParam.setName("bs_book_status_id");
		statusIdParam.setDatatype(Types.INTEGER);
		statusIdParam.setInout("in");
		// Requires bookDO to carry a status. processBookResultSet always attaches one, but a
		// BookDO built elsewhere needs it set before addBook or updateBook.
		statusIdParam.setValue(bookDO.getStatus().getStatusId());
		statement.addParameter(statusIdParam);
		
		DatabaseParameter ledgerBookCodeParam = statement.getParameter();
		ledgerBookCodeParam.setName("ledger_book_code");
		ledgerBookCodeParam.setDatatype(Types.VARCHAR);
		ledgerBookCodeParam.setInout("in");
		ledgerBookCodeParam.setValue(bookDO.getLedgerBookCode());
		statement.addParameter(ledgerBookCodeParam);

		DatabaseParameter centralFundingParam = statement.getParameter();
		centralFundingParam.setName("central_funding");
		centralFundingParam.setDatatype(Types.VARCHAR);
		centralFundingParam.setInout("in");
		centralFundingParam.setValue(bookDO.getCentralFunding());
		statement.addParameter(centralFundingParam);

		DatabaseParameter globalBookIndicatorParam = statement.getParameter();
		globalBookIndicatorParam.setName("global_book_ind");
		globalBookIndicatorParam.setDatatype(Types.CHAR);
		globalBookIndicatorParam.setInout("in");
		globalBookIndicatorParam.setValue(bookDO.getGlobalBookIndicator());
		statement.addParameter(globalBookIndicatorParam);

        DatabaseParameter iasIndicatorParam = statement.getParameter();
        iasIndicatorParam.setName("ias_ind");
        iasIndicatorParam.setDatatype(Types.CHAR);
        iasIndicatorParam.setInout("in");
        iasIndicatorParam.setValue(bookDO.getIasIndicator());
        statement.addParameter(iasIndicatorParam);

        DatabaseParameter yearEndCleardownParam = statement.getParameter();
        yearEndCleardownParam.setName("year_end_cleardown");
        yearEndCleardownParam.setDatatype(Types.CHAR);
        yearEndCleardownParam.setInout("in");
        yearEndCleardownParam.setValue(bookDO.getYearEndCleardown());
        statement.addParameter(yearEndCleardownParam);
                
		DatabaseParameter plLedgerEntityCodeParam = statement.getParameter();
		plLedgerEntityCodeParam.setName("pl_ledger_entity_code");
        if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
        {
        	plLedgerEntityCodeParam.setDatatype(Types.CHAR);
        	plLedgerEntityCodeParam.setValue(bookDO.getPlLedgerEntityCode());
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	plLedgerEntityCodeParam.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
        	// On Teradata an empty or null plLedgerClientCode (StringUtils.isEmpty covers both) is
        	// sent as 1 rather than NULL, unlike the other numeric ids; "42" is sent as 42.
        	if(StringUtils.isEmpty(bookDO.getPlLedgerClientCode()))
        	{
        		plLedgerEntityCodeParam.setValue(new BigDecimal(1));
        	}
        	else
        	{
        		plLedgerEntityCodeParam.setValue(GenericDAO.convertStringToBigDecimal(bookDO.getPlLedgerClientCode()));
        	}
        }
		plLedgerEntityCodeParam.setInout("in");
        statement.addParameter(plLedgerEntityCodeParam);

		DatabaseParameter clientText1Param = statement.getParameter();
		clientText1Param.setName("client_text1");
		clientText1Param.setDatatype(Types.VARCHAR);
		clientText1Param.setInout("in");
		clientText1Param.setValue(bookDO.getClientText1());
		statement.addParameter(clientText1Param);

		DatabaseParameter clientText2Param = statement.getParameter();
		clientText2Param.setName("client_text2");
		clientText2Param.setDatatype(Types.VARCHAR);
		clientText2Param.setInout("in");
		clientText2Param.setValue(bookDO.getClientText2());
		statement.addParameter(clientText2Param);

		DatabaseParameter clientText3Param = statement.getParameter();
		clientText3Param.setName("client_text3");
		clientText3Param.setDatatype(Types.VARCHAR);
		clientText3Param.setInout("in");
		clientText3Param.setValue(bookDO.getClientText3());
		statement.addParameter(clientText3Param);

		DatabaseParameter clientText4Param = statement.getParameter();
		clientText4Param.setName("client_text4");
		clientText4Param.setDatatype(Types.VARCHAR);
		clientText4Param.setInout("in");
		clientText4Param.setValue(bookDO.getClientText4());
		statement.addParameter(clientText4Param);

		DatabaseParameter clientText5Param = statement.getParameter();
		clientText5Param.setName("client_text5");
		clientText5Param.setDatatype(Types.VARCHAR);
		clientText5Param.setInout("in");
		clientText5Param.setValue(bookDO.getClientText5());
		statement.addParameter(clientText5Param);

		DatabaseParameter clientText6Param = statement.getParameter();
		clientText6Param.setName("client_text6");
		clientText6Param.setDatatype(Types.VARCHAR);
		clientText6Param.setInout("in");
		clientText6Param.setValue(bookDO.getClientText6());
		statement.addParameter(clientText6Param);
		
        DatabaseParameter clientText7Param = statement.getParameter();
        clientText7Param.setName("client_text7");
        clientText7Param.setDatatype(Types.VARCHAR);
        clientText7Param.setInout("in");
        clientText7Param.setValue(bookDO.getClientText7());
        statement.addParameter(clientText7Param);
       
        DatabaseParameter clientText8Param = statement.getParameter();
        clientText8Param.setName("client_text8");
        clientText8Param.setDatatype(Types.VARCHAR);
        clientText8Param.setInout("in");
        clientText8Param.setValue(bookDO.getClientText8());
        statement.addParameter(clientText8Param);

        DatabaseParameter clientText9Param = statement.getParameter();
        clientText9Param.setName("client_text9");
        clientText9Param.setDatatype(Types.VARCHAR);
        clientText9Param.setInout("in");
        clientText9Param.setValue(bookDO.getClientText9());
        statement.addParameter(clientText9Param);
        
        DatabaseParameter clientText10Param = statement.getParameter();
        clientText10Param.setName("client_text10");
        clientText10Param.setDatatype(Types.VARCHAR);
        clientText10Param.setInout("in");
        clientText10Param.setValue(bookDO.getClientText10());
        statement.addParameter(clientText10Param);
        
        DatabaseParameter centralRetEarningsIndParam = statement.getParameter();
        centralRetEarningsIndParam.setName("central_ret_earnings_ind");
        centralRetEarningsIndParam.setDatatype(Types.VARCHAR);
        centralRetEarningsIndParam.setInout("in");
        centralRetEarningsIndParam.setValue(bookDO.getCentralRetEarningsInd());
        statement.addParameter(centralRetEarningsIndParam);
        
        DatabaseParameter ipeInternalEntityId = statement.getParameter();
        ipeInternalEntityId.setName("ipe_internal_entity_id");
        if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
        {
        	ipeInternalEntityId.setDatatype(Types.VARCHAR);
        	ipeInternalEntityId.setValue(bookDO.getIpeInternalEntityId());
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	ipeInternalEntityId.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
                // On Teradata an empty internal entity id becomes SQL NULL and any other value is
                // converted to a decimal; Oracle sends the text unchanged.
                if(bookDO.getIpeInternalEntityId().equals(""))
			{
                	ipeInternalEntityId.setNull();
			}
			else
			{
				ipeInternalEntityId.setValue(GenericDAO.convertStringToBigDecimal(bookDO.getIpeInternalEntityId()));
			}
        }
        ipeInternalEntityId.setInout("in");
        statement.addParameter(ipeInternalEntityId);
        
		DatabaseParameter userNameParam = statement.getParameter();
		userNameParam.setName("user_id");
		userNameParam.setDatatype(Types.VARCHAR);
		userNameParam.setInout("in");
		// The acting user's name from the FDRUser argument, not any inputBy held on the book.
		userNameParam.setValue(user.getUserName());
		statement.addParameter(userNameParam);
			
		// The success out parameter is always the last one added, matching
		// setReturnColumnsExpected(1) in addBook and updateBook.
		DatabaseParameter successParam = statement.getParameter();
		successParam.setName("success");
		successParam.setDatatype(Types.CHAR);
		successParam.setInout("out");
		statement.addParameter(successParam);
		
		logger.debug("buildParameterListForAdd <exit>");
		
	}
	
	/**
	 * Deletes all listed books in one call to the dialect's delete procedure, passing their ids as
	 * one pipe-delimited string together with the acting user's name.
	 */
	public void deleteBooks(List books, FDRUser user) throws SDRException
	{
		logger.debug("deleteBook <entry>");
		DatabaseStatement statement = null;

		try
		{
			Iterator booksIterator = books.iterator();
			BookDO	 bookDO;
			String userName = "";
			// Ids are joined with '|': books 10, 11 and 12 give "10|11|12" once the trailing pipe
			// is removed.
			StringBuffer bookIds = new StringBuffer();
			
			while(booksIterator.hasNext())
			{
				bookDO = (BookDO) booksIterator.next();
				bookIds.append(bookDO.getBookId());
				bookIds.append('|');
				userName = bookDO.getInputBy();
			}
			
			// With an empty list this becomes deleteCharAt(-1), which throws before a statement is
			// obtained; the call then ends as an "Unexpected error" SDRException.
			bookIds.deleteCharAt(bookIds.length() - 1);
			
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
			if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
            {
                statement.setStoredProcName(FdrConstantsOracle.DELETE_BOOK_PROC_NAME);            	
            }
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	            statement.setStoredProcName(FdrConstantsTeradata.DELETE_BOOK_PROC_NAME);
	        }
			statement.setReturnColumnsExpected(1);

			DatabaseParameter bookIdsParam = statement.getParameter();
			bookIdsParam.setName("book_id_list");
			bookIdsParam.setDatatype(Types.VARCHAR);
			bookIdsParam.setInout("in");
			bookIdsParam.setValue(bookIds.toString());
			statement.addParameter(bookIdsParam);

			DatabaseParameter userNameParam = statement.getParameter();
			userNameParam.setName("user_id");
			userNameParam.setDatatype(Types.VARCHAR);
			userNameParam.setInout("in");
			// user_id comes from the FDRUser argument.
			userNameParam.setValue(user.getUserName());
			statement.addParameter(userNameParam);
			
			DatabaseParameter successParam = statement.getParameter();
			successParam.setName("success");
			successParam.setDatatype(Types.CHAR);
			successParam.setInout("out");
			statement.addParameter(successParam);

			logger.debug("deleteBook about to execute statement: [" + statement.getSqlStatement() + "]");

			statement.executeStatement();
			
			logger.debug("deleteBook statement executed OK");
		
		} catch (SQLException sqe)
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
			super.release(statement);
		}
		logger.debug("deleteBook <exit>");
	}

	/**
	 * Returns the active book statuses (BS_ACTIVE = 'A') ordered by name; both dialects run the
	 * same SQL.
	 */
	public List getBookStatuses() throws SDRException
	{
		logger.debug("getBookStatuses <entry>");
		List statuses = new ArrayList();
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
		
		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
			{
			    // The second column joins id and name with " - ", so a status with id 3 named Open
			    // yields "3 - Open", and that combined label, not the bare name, is what
			    // setStatusName stores.
			    statement.setSqlStatement("SELECT BS_BOOK_STATUS_ID, " +
								"BS_BOOK_STATUS_ID||' - '||BS_BOOK_STATUS_NAME " +
								"FROM FR_BOOK_STATUS " +
								"WHERE BS_ACTIVE = 'A' " +
								"ORDER BY BS_BOOK_STATUS_NAME");
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
                statement.setSqlStatement("SELECT BS_BOOK_STATUS_ID, " +
			            				"BS_BOOK_STATUS_ID||' - '||BS_BOOK_STATUS_NAME " +
			            				"FROM FR_BOOK_STATUS " +
			            				"WHERE BS_ACTIVE = 'A' " +
			            				"ORDER BY BS_BOOK_STATUS_NAME");
			}			
			logger.debug("getBookStatuses about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("getBookStatuses statement executed OK");

			// Two columns: the numeric id at 0 and the combined label at 1; a third would be
			// rejected by the default case.
			final int BS_BOOK_STATUS_ID = 0;
			final int BS_BOOK_STATUS_NAME = BS_BOOK_STATUS_ID + 1;

			int columnCnt = 0;
			String data = null;
			BookStatusDO bookStatusDO = null;
			java.util.Iterator columnIterator = null;
			long lngData;

			while (resultSet.hasNextRow())
			{
				bookStatusDO = new BookStatusDO();
				columnIterator = resultSet.getCurrentRow();
				columnCnt = 0;
				while (columnIterator.hasNext())
				{
					data = (String) columnIterator.next();
					switch (columnCnt++)
					{
						case BS_BOOK_STATUS_ID :
							lngData = ResultsHelper.parseLong(data);
							bookStatusDO.setStatusId(lngData);
							break;
						case BS_BOOK_STATUS_NAME :
							bookStatusDO.setStatusName(data);
							break;
						default :
							throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
					}
				}
				// One BookStatusDO per row, in the name order set by the query.
				statuses.add(bookStatusDO);
			}

		} catch (FDRParsingException fpe) {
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
		logger.debug("getBookStatuses <exit>");
		return statuses;
	}
	
	/**
	 * Counts books with the given id and returns true only when the count is exactly 1: a count of
	 * 0 gives false and 1 gives true.
	 */
	public boolean validateID(BookDO bookDO, FDRUser user)
		throws SDRException
	{
		logger.debug("validateBookID <entry>");
		boolean valid = false;
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
		
		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			String parameters[] = {bookDO.getBookId()};
			if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
            {
				// The id is bound to the single ? as a string; both dialects use the same
				// statement.
				statement.setStatement("SELECT COUNT(*) FROM FR_BOOK WHERE BO_BOOK_ID = ? ");
				statement.setString(1, bookDO.getBookId());
            }
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
				statement.setStatement("SELECT COUNT(*) FROM FR_BOOK WHERE BO_BOOK_ID = ? ");
				statement.setString(1, bookDO.getBookId());
			}
			logger.debug("validateID about to execute statement: [" + statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("validateID statement executed OK");
			java.util.Iterator columnIterator = null;
			String data = "";
			int columnCnt = 0;
			
		    // The COUNT query is expected to return one row with one column; a second column would
		    // be rejected by the default case.
		    while(resultSet.hasNextRow())
		    {
				columnIterator = resultSet.getCurrentRow();
		    	data = "";
		    	columnCnt = 0;
		
		    	while(columnIterator.hasNext())
		    	{
		    		data = (String)columnIterator.next();
		    		switch(columnCnt++)
		    		{
				        case 0:
						{
			    			// Parse failures here end in the generic handler as "Unexpected
			    			// error", because this method has no FDRParsingException catch.
			    			if(ResultsHelper.parseInt(data) == 1)
			    			{
			    				valid = true;
			    			}
			    			break;
			    		}				    		
		    			default:
		    				throw new SDRException("Unable to extract results from PMSResultSet");
		    		}
		    	}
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
			super.release(statement, resultSet);
		}		
		logger.debug("validateBookID <exit>");
		return valid;
	}
	
	/**
	 * Looks up the book id for bookDO's client code and, when a row is found, writes that id into
	 * bookDO and returns true. On Oracle it returns false at once without running a query; the
	 * finally block still releases the statement.
	 */
	public boolean validateClientCode(BookDO bookDO)
		throws SDRException
	{
		logger.debug("validateClientCode <entry>");
		boolean valid = false;
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
		
		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            String parameters[] = {bookDO.getClientCode()};
            if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
            {
				return false;
            }
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
                // GET_BOOK_ID_BY_CLIENT_CODE takes the client code as its single bound value.
                statement.setStatement(FdrConstantsTeradata.GET_BOOK_ID_BY_CLIENT_CODE);
                statement.setString(1, bookDO.getClientCode());
			}
            logger.debug("validateClientCode about to execute statement: [" + statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("validateClientCode statement executed OK");
			java.util.Iterator columnIterator = null;
			String data = "";
			int columnCnt = 0;
			
		    while(resultSet.hasNextRow())
		    {
				columnIterator = resultSet.getCurrentRow();
		    	data = "";
		    	columnCnt = 0;
		
		    	while(columnIterator.hasNext())
		    	{
		    		data = (String)columnIterator.next();
		    		switch(columnCnt++)
		    		{
				        case 0:
						{
				        	// Side effect: the caller's bookDO receives the found id. If several
				        	// rows match, each overwrites the one before and the last id stays.
				        	bookDO.setBookId(data);
			    			valid = true;
			    			break;
			    		}				    		
		    			default:
		    				throw new SDRException("Unable to extract results from PMSResultSet");
		    		}
		    	}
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
			super.release(statement, resultSet);
		}		
		logger.debug("validateClientCode <exit>");
		return valid;
	}

	/**
	 * Runs CHECK_UNIQUE_BOOK with the name supplied twice; any returned row means the name is
	 * already taken, so a duplicate message is logged and false is returned. No row gives true.
	 */
	public boolean checkBookUnique(String bookName)
		throws SDRException
	{
		logger.debug("checkBookUnique <entry>");
		boolean isUnique = false;
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
        
		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			
			// Two positional values, both the name, in the order the query constant expects them.
			String parameters[] = {bookName, bookName};
			if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
            {
				statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_BOOK, parameters);            	
            }
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	        	statement.setSqlStatement(FdrConstantsTeradata.CHECK_UNIQUE_BOOK, parameters);
	        }
						
			logger.debug("checkBookUnique about to execute statement: [" + statement.getSqlStatement() + "]");
			
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("checkBookUnique statement executed OK");
			
			if (resultSet.hasNextRow())
			{
				String offendingId="";
				
				java.util.Iterator columnIterator = resultSet.getCurrentRow();
				
				if (columnIterator.hasNext()) {
					offendingId = (String) columnIterator.next();
				}
				
				// The duplicate message is built from the same parameter values and only logged;
				// the caller learns of the duplicate only through the false result.
				String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
				logger.error(errorMessage);
			}
			else
			{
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
			super.release(statement, resultSet);
		}
		logger.debug("checkBookUnique <exit>");
		
		return isUnique;
	}

	/**
	 * Same pattern as checkBookUnique for a client code: a returned row means the code counts as
	 * already in use and gives false. The book id is passed as well, between the two copies of the
	 * code.
	 */
	public boolean checkBookUniqueClientCode(String bookId, String clientCode)
		throws SDRException
	{
		logger.debug("checkBookUniqueClientCode <entry>");
		boolean isUnique = false;
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
        
		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			
			// The value order clientCode, bookId, clientCode has to match the placeholders in both
			// dialects' CHECK_UNIQUE_BOOK_CLIENT_CODE.
			String parameters[] = {clientCode, bookId, clientCode};
			if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
			{
				statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_BOOK_CLIENT_CODE, parameters);
			}
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	            statement.setSqlStatement(FdrConstantsTeradata.CHECK_UNIQUE_BOOK_CLIENT_CODE, parameters);
	        }
			logger.debug("checkBookUniqueClientCode about to execute statement: [" + statement.getSqlStatement() + "]");
			
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("checkBookUniqueClientCode statement executed OK");
			
			if (resultSet.hasNextRow())
			{
				String offendingId="";
				
				java.util.Iterator columnIterator = resultSet.getCurrentRow();

				if (columnIterator.hasNext()) {
					offendingId = (String) columnIterator.next();
				}

				String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
				logger.error(errorMessage);
			}
			else
			{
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
			super.release(statement, resultSet);
		}
		logger.debug("checkBookUniqueClientCode <exit>");
		
		return isUnique;
	}

	/**
	 * Checks that a lookup key and client code pair is not already in use: any returned row gives
	 * false and logs a duplicate message naming the key, the client code and the book id.
	 */
	public boolean checkBookLookupUnique(BookCrossRefDO xrefDo)
		throws SDRException
	{
		logger.debug("checkBookLookupUnique <entry>");
		boolean isUnique = false;
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
		
		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
												
			// The key and client code are passed twice, key before code each time, to match the
			// query constant.
			String parameters[] = {xrefDo.getLookupKey(), xrefDo.getClientCode(), 
								   xrefDo.getLookupKey(), xrefDo.getClientCode()};
			if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
            {	
				statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_BOOK_LOOKUP, parameters);
            }
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	            statement.setSqlStatement(FdrConstantsTeradata.CHECK_UNIQUE_BOOK_LOOKUP, parameters);
	        }
			logger.debug("checkBookLookupUnique about to execute statement: [" + statement.getSqlStatement() + "]");
			
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("checkBookLookupUnique statement executed OK");
			
			if (resultSet.hasNextRow())
			{
				String offendingId="";
				
				java.util.Iterator columnIterator = resultSet.getCurrentRow();
				
				String[] values = {xrefDo.getLookupKey(),xrefDo.getClientCode(),xrefDo.getBookId()};
				String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate.lookup", values);
				logger.error(errorMessage);
			}
			else
			{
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
			super.release(statement, resultSet);
		}
		logger.debug("checkBookLookupUnique <exit>");
		
		return isUnique;
	}
	
	/**
	 * Counts client static instances for the reference's book through
	 * COUNT_BOOK_CLIENT_STATIC_INSTANCES, passing the book id twice. A count of 0 gives true and a
	 * positive count gives false with an error log; no row at all also gives false because
	 * isUnique starts false.
	 */
	public boolean checkDuplicateClientStaticLookups(BookCrossRefDO xrefDo)
		throws SDRException
	{
		logger.debug("checkDuplicateClientStaticLookups <entry>");
		boolean isUnique = false;
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
		
		try
		{
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			
			String parameters[] = {xrefDo.getBookId(),xrefDo.getBookId()}; 
			if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE)
            {
				statement.setSqlStatement(FdrConstantsOracle.COUNT_BOOK_CLIENT_STATIC_INSTANCES, parameters);
            }
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	            statement.setSqlStatement(FdrConstantsTeradata.COUNT_BOOK_CLIENT_STATIC_INSTANCES, parameters);
	        }		
			logger.debug("checkDuplicateClientStaticLookups about to execute statement: [" + statement.getSqlStatement() + "]");
			
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("checkDuplicateClientStaticLookups statement executed OK");
			
			if (resultSet.hasNextRow())
			{
				int noClientStaticValues = 0;
				
				java.util.Iterator columnIterator = resultSet.getCurrentRow();
				if (columnIterator.hasNext()) {
					noClientStaticValues = ResultsHelper.parseInt((String) columnIterator.next());
				}

				// Example: a count of "0" gives true; "2" gives false.
				if (noClientStaticValues > 0) {
					logger.error("More than one client static value for book " + xrefDo.getBookId());
					isUnique = false;
				} else {
					isUnique = true;
				}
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
			super.release(statement, resultSet);
		}
		logger.debug("checkDuplicateClientStaticLookups <exit>");
		
		return isUnique;
	}

	/**
	 * Fetches the next book sequence number as a string by calling a schema-qualified stored
	 * procedure with one INTEGER out parameter. Only Teradata makes the call; on any other dialect
	 * the method returns the empty string.
	 */
	public String getBookSequence()
		throws SDRException
	{
		logger.debug("getBookSequence <entry>");
		String ret = "";
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            // The procedure name is prefixed with the schema name from DatabaseUserName.getFdr()
            // and a dot.
            String statementSQL = DatabaseUserName.getFdr() + ".PR_SR_GENERIC_SQFR_BOOK";
		
            logger.debug("getBookSequence about to execute procedure: [" + statementSQL + " ]");		
    		try {
    			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
    			statement.setStoredProcName(statementSQL);
    		    statement.setReturnColumnsExpected(1);
    		    DatabaseParameter successParam = statement.getParameter();
    		    successParam.setName("seq_fr_book");
    		    successParam.setDatatype(Types.INTEGER);
    		    successParam.setInout("out");
    		    statement.addParameter(successParam);   		    
    		    
    			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
    			
    			// No row is treated as an error; the SDRException thrown here is caught by the
    			// generic handler below and rethrown wrapped as "Unexpected error".
    			if (!resultSet.hasNextRow())
    			{
    				logger.error ("No rows returned when expected 1 row");
    				throw new SDRException("No rows returned when expecting 1 row");
    			}
    			
    			java.util.Iterator columnIterator = resultSet.getCurrentRow();
    									
    			logger.debug("getBookSequence() <decoding response>");
    			
    			int columnCount = 0;
    			
    			while (columnIterator.hasNext())
    			{
    				String tmpString = (String) columnIterator.next();
    				
    				// Pre-increment, so the first column is case 1 here, unlike the zero-based
    				// counters elsewhere in this class.
    				switch (++columnCount)
    				{
    					case 1:
    									logger.debug("Returned seq_fr_book: =>"+ tmpString +"<=");

    									// An empty value becomes "0". Any other text is returned
    									// unchanged once it has parsed as a number, so "1001"
    									// gives "1001", while non-numeric text raises an exception
    									// instead.
    									if (tmpString.length() > 0)
    									{
    										// Parsed only to check that the value is numeric.
                                            ResultsHelper.parseBigLong(tmpString).longValue();
                                            ret = String.valueOf(tmpString);
    									}
    									else
    									{
    										ret = "0";
    									}
    									break;
    					default:		throw new SDRException("getBookSequence() " + "Unmapped column found in ResultSet");
    				}
    			}
    		} catch (SQLException e) {
    			logger.error("getBookSequence: ", e);
    			// The stack trace also goes to standard error, on top of the log entry.
    			e.printStackTrace();
    			throw new SDRException("Unable to execute SQL statement", e);
    		} catch (Exception e) {
    			logger.error("Unexpected error", e);
    			throw new SDRException("Unexpected error", e);
    		}
    		finally
    		{
    			super.release(statement, resultSet);
    		}
        }
		// On a dialect other than Teradata this logs the empty string that is returned.
		logger.debug("getBookSequence::Sequence number:"+ ret);
		logger.debug("getBookSequence <exit>");
		
		return ret;
	}
}
