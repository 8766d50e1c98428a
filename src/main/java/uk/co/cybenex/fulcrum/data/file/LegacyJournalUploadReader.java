/*
 * Parses an uploaded comma-separated journal file (one header row, then one row per journal line)
 * into a JournalDO and a series of JournalLineDO objects, validates them, and stages them in the
 * database through upsert stored procedures before JournalDAO builds the journal. processFile
 * drives the whole flow. getJournalHeader must run first because it caches header values in
 * instance fields, and getJournalLine copies those onto every line. Each parsed record is checked
 * by the static validateJournal or validateJournalLine methods and turned into a statement queued
 * on one batch. Problems collect in the shared warnings object, and any entry stops the upload
 * before the batch runs; otherwise session data is cleared, the batch is executed and
 * bulkSubmitJournal is called, after which getObject returns the header and close releases the
 * connection.
 */
package uk.co.cybenex.fulcrum.data.file;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRValidationException;
import uk.co.cybenex.fulcrum.core.exceptions.FileUploadException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseConnectionFactory;
import uk.co.cybenex.fulcrum.data.DatabaseParameter;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseConnection;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDAO;
import uk.co.cybenex.fulcrum.modules.slr.journals.IJournal;
import uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalDAO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalLineDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.SlrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.SlrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * A class to read legacy journal data from an uploaded file
 */
public class LegacyJournalUploadReader implements IUploadReader, MessageKeys {
	
    /**
     * Per-instance logger; every catch block in this class logs through it before rethrowing or
     * wrapping.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(LegacyJournalUploadReader.class);
    /**
     * Shared by all instances and used only in validateJournalLine to render a transaction amount
     * as plain digits, with no grouping separators and at most eight fraction digits.
     * DecimalFormat is not thread-safe, so the single use site synchronizes on this object.
     */
    private static NumberFormat formatter = new DecimalFormat ("##############################.########");

// ===========================================================
// Constants
// ===========================================================
	private static final String CSV_FIELD_DELIMITER_CHAR = ",";
	/**
	 * Placeholder that isNVL substitutes for a blank optional line field, so segment, attribute
	 * and description values built by getJournalLine are never empty strings.
	 */
	private static final String MADJ_NULL_VALUE = "NVS";
	//header
	private static final int FIELD_FILE_ID = 0;
	/**
	 * Zero-based header column positions, following the file id at position 0. getJournalHeader
	 * switches on these values, so each must equal the column's index in the split row.
	 */
	private static final int FIELD_ENTITY_CODE = 1;
	private static final int FIELD_SOURCE_SYSTEM = 2;
	private static final int FIELD_USER_ID = 3;	
	private static final int FIELD_JOURNAL_TYPE = 4;
	private static final int FIELD_EFFECTIVE_DATE = 5;				//dd-MMM-yyyy
	/**
	 * The value date is read from the header row but is stored only in the valueDate field and
	 * copied onto each line, never onto the journal header itself.
	 */
	private static final int FIELD_VALUE_DATE = 6;					//dd-MMM-yyyy ---> to line
	private static final int FIELD_REVERSING_DATE = 7;				//dd-MMM-yyyy
	private static final int FIELD_PREFERRED_STATIC_DATA  = 8;	
	private static final int FIELD_HEADER_NARRATIVE = 9;
	/**
	 * Line count and checksum are control totals. After all lines are read, processFile compares
	 * the count with the number of line rows and the checksum with the sum of the absolute line
	 * amounts.
	 */
	private static final int FIELD_JRNL_LINE_COUNT = 10;
	private static final int FIELD_CHECKSUM = 11;
	//line
	private static final int FIELD_LINE_NUMBER = 0;
	/**
	 * Zero-based line column positions used by getJournalLine. Book code becomes segment 1.
	 */
	private static final int FIELD_BOOK_CODE = 1;
	private static final int FIELD_ACCOUNT_CODE = 2;
	private static final int FIELD_ACCOUNT_TYPE = 3;
	/**
	 * Columns marked ignore must still be present so that later columns keep their positions, but
	 * getJournalLine discards their values.
	 */
	private static final int FIELD_DC = 4; 				//ignore
	private static final int FIELD_CURRENCY = 5;
	private static final int FIELD_AMOUNT = 6;
	private static final int FIELD_TRADE_ID = 7;
	private static final int FIELD_JRNL_LINE_NARRATIVE = 8;
	private static final int FIELD_PRODUCT_CATEGORY = 9;
	private static final int FIELD_SECURITY_ID_TYPE = 10;//ignore
	private static final int FIELD_SECURITY_ID = 11;
	private static final int FIELD_SUB_ACCOUNT = 12;
	private static final int FIELD_COUNTERPARTY_ID = 13;		//ignore
	
// ===========================================================
// Variables
// ===========================================================
	private static final int totalHeaderFields = 12; 
	/**
	 * Expected column counts for the header and for each line. processFile compares both the split
	 * length and the comma count (this value minus one) against them, and the parsing loops never
	 * go past these indexes.
	 */
	private static final int totalLineFields = 14;
	
	/**
	 * Filled from the header's line-count column. It stays 0 if that column is missing.
	 */
	private int journalLineCount = 0;
	/**
	 * Filled from the header's checksum column and compared with the sum of absolute line amounts.
	 * It stays zero if the column is missing.
	 */
	private BigDecimal journalCheckSum = BigDecimal.ZERO;
	private BigDecimal debitAmount = BigDecimal.ZERO;
	private BigDecimal creditAmount = BigDecimal.ZERO;
	/**
	 * Header values cached by getJournalHeader and copied by getJournalLine onto every line. They
	 * live on the instance, so the header row must be parsed before any line row.
	 */
	private Date effectiveDate = null;
	private Date valueDate = null;
	private String sourceSystem = null;
	private String userId = null;
	private String entity = null;
	private String codingConvension = null;
	private String journalType = null;
	/**
	 * The parsed header. It is set once processFile has read the header row, returned by
	 * getObject, and passed to bulkSubmitJournal.
	 */
	private JournalDO journal = null;
	/**
	 * Opened in processFile and shared with makeHeaderStatement and makeLineStatement. It is
	 * released only by close(), not by processFile.
	 */
	private IDatabaseConnection connection = null;
	/**
	 * Collects every structural and validation message for the whole upload. processFile throws it
	 * inside a FileUploadException, and close() clears it and sets it to null.
	 */
	private ActionErrors warnings = new ActionErrors();
	private FDRUser user = null;
	/**
	 * Counts line rows read so far, used in messages and compared with journalLineCount.
	 * processFile never resets it, so each reader instance handles a single file.
	 */
	private int currentLine = 0;
	
	/**
	 * Always throws. This reader is used through processFile followed by getObject.
	 */
	@Override
	public Object getFileData(InputStream dataStream, FDRUser user)
			throws FileUploadException {
		throw new FileUploadException("This method is not supported");
	}

	/**
	 * Returns the header parsed by processFile. It is null until the header row has been parsed
	 * successfully.
	 */
	@Override
	public Object getObject() throws FileUploadException {
		return journal;
	}


	/**
	 * Order of work: open the connection, read and check the header, read and check each line
	 * while queuing one upsert statement per record, compare the control totals, stop if any
	 * warning exists, clear session data, execute the batch, and finally submit. Nothing reaches
	 * the database before every row has been read and checked.
	 */
	@Override
	public void processFile(InputStream dataStream, FDRUser user)
			throws FileUploadException {
		this.user = user;
		ActionErrors errors = null;
		//reading row
		BufferedReader reader = null;
		String row = null;
		//fields by row
		String[] fields = null;		
		//database data
		DatabaseConnectionFactory factory = null;
		DatabaseStatement batchStatement = null;
		JournalDAO journalDao = null;
		//utils
		boolean bHeaderInserted = false;
		// Running total of absolute transaction amounts, compared with the header checksum after
		// the loop.
		BigDecimal amount = BigDecimal.ZERO;
		try {
			factory = DatabaseConnectionFactory.getInstance();
			// Stored on the instance rather than kept local because the statement builders draw
			// their statements from it and close() releases it later.
			connection = (IDatabaseConnection) factory.getConnection(user);
			// This statement only acts as the batch container. Each header and line statement is
			// added to it and nothing runs until executeBatch.
			batchStatement = connection.getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
			// No charset is given, so the platform's default encoding decodes the file.
			reader = new BufferedReader(new InputStreamReader(dataStream));
			row = reader.readLine();
			fields = readFields(row);
			// An empty stream or an empty first line makes readFields return null, so the upload
			// is rejected before any header is read.
			if (fields == null){
				throw new FileUploadException("File contains no header or lines");
			}
			// Header
			if (fields.length != totalHeaderFields	&& countCommas(row) != (totalHeaderFields - 1)) { //header not valid
				warnings.add("fileErrors", new ActionMessage("error.journal.general.message",
						frmtMsg("Incorrect number of header fields")));
				// Unlike the later checks, this one throws at once, so no header is parsed from a
				// row of the wrong shape.
				throw new FileUploadException(FileUploadException.SUB_LED_UPLOAD_WARNINGS, warnings);
			}
			// Besides building the header, this fills the cached entity, source system, user id,
			// dates and coding convention that every getJournalLine call reads, and it sets
			// journalLineCount and journalCheckSum.
			journal = getJournalHeader(fields, user.getSessionId());
			// Replaces the updated-by value taken from the file's user id column with the
			// logged-in user's name. That name is what makeHeaderStatement sends as updated_by.
			journal.setUpdatedBy(user.getUserName());
			// Every header and line statement in this upload carries this same journal_id value.
			journal.setJournalId(Long.valueOf(-1)); //new journal
			// Sent as the no_validate input of both the header and the line procedures.
			journal.setNoValidation("Y");
			// Validation errors are collected rather than thrown, so every header and line problem
			// in the file is reported together after the loop.
			errors = validateJournal(journal, user);
			if (errors != null && errors.size() > 0) {
				warnings.add(errors);
			}
			// The header statement is queued before any line statement, so it runs first when the
			// batch executes.
			batchStatement.addBatch(makeHeaderStatement(journal));			// add statement to batch queue
			bHeaderInserted = true;
			// Lines
			row = reader.readLine();
			fields = readFields(row);
			JournalLineDO line = null;
			// Each pass handles one non-empty row. A blank row makes readFields return null and
			// ends the loop, so any rows after a blank line are never read.
			while (fields != null) { //line
				currentLine++;
				// Same both-conditions shape check as for the header, but here a mismatch is only
				// recorded and the row is still parsed.
				if (fields.length != totalLineFields && countCommas(row) != (totalLineFields - 1)) { //line not valid
					warnings.add("fileErrors", new ActionMessage("error.journal.general.message",
							frmtMsg("Incorrect number of line fields @ line "+currentLine)));
				}
				// Throws on a non-numeric line number or amount, which aborts the upload at that
				// row instead of collecting a warning.
				line = getJournalLine(fields, user.getSessionId());	
				// As for the header, the file's user id is replaced by the logged-in user's name
				// before the statement is built.
				line.setUpdatedBy(user.getUserName());
				line.setJournalId(Long.valueOf(-1)); //new journal
				line.setNoValidation("Y");
				errors = validateJournalLine(line, user);
				if (errors != null && errors.size() > 0) {
					warnings.add(errors);
				}
				batchStatement.addBatch(makeLineStatement(line));
				// Absolute values let debit and credit lines both add to the total. For example,
				// amounts 100.50 and -100.50 sum to 201.00, which must equal the header checksum.
				amount = amount.add(line.getTransAmount().abs());
				row = reader.readLine();
				fields = readFields(row);
			}
			BigDecimal amountSum = amount;
			BigDecimal checksum = journalCheckSum;
			// compareTo ignores scale, so a checksum of 201 matches a sum of 201.00, whereas
			// BigDecimal.equals would not.
			if (amountSum.compareTo(checksum) != 0) {
				warnings.add("fileErrors", new ActionMessage("error.journal.general.message",
						frmtMsg("Amount fields do not match amount checksum")));
			}
			// currentLine counts rows actually read, not the numbers in the line-number column, so
			// gaps or duplicates in those numbers do not affect this check.
			if (currentLine != journalLineCount) {
				warnings.add("fileErrors", new ActionMessage("error.journal.general.message",
						frmtMsg("Line count does not match line checksum")));
			}
			// Any warning at all, whether from structure or from validation, stops the upload
			// here. The statements queued so far are never executed and are only released in the
			// finally block.
			if (warnings != null && warnings.size() > 0) {
				warnings.add("fileErrors", new ActionMessage("error.journal.general.message",
						frmtMsg("Failed processing file structure")));
				throw new FileUploadException(FileUploadException.SUB_LED_UPLOAD_WARNINGS, warnings);
			}

			//Prepare data for validation & submission
			journalDao = new JournalDAO(user);

			try {
				// Runs before the batch executes, so whatever it removes for this session cannot
				// include the rows this upload is about to stage.
				journalDao.clearDownSessionData(user.getSessionId());						//remove validation data for this session in database
			} catch (SubLedgerException sle) {
				logger.error(sle);
				warnings.add("fileErrors", new ActionMessage("error.journal.general.message",
						frmtMsg("Unable to initialise journal validation")));
				throw new FileUploadException(FileUploadException.SUB_LED_UPLOAD_WARNINGS, warnings);
			}catch (FDRValidationException fve) {
				logger.error(fve);
				warnings.add("fileErrors", new ActionMessage("error.journal.general.message",
						frmtMsg("Unable to initialise journal validation")));
				throw new FileUploadException(FileUploadException.SUB_LED_UPLOAD_WARNINGS, warnings);
			}catch (Exception e){
				logger.error("Unhandled Error",e);
				throw e;
			}
			// flush the insert queue
			batchStatement.executeBatch();
			try {
				// Called only after the staged rows exist, with the same header object and session
				// id they were staged under.
				journalDao.bulkSubmitJournal(journal);											// submit data and create the journal in the database
			}catch (SubLedgerException sle) {
				logger.error(sle);
				warnings.add("fileErrors", new ActionMessage("error.journal.general.message",
						frmtMsg("Failed processing journal content")));
				throw new FileUploadException(FileUploadException.SUB_LED_UPLOAD_WARNINGS, warnings);
			}catch (Exception e){
				logger.error("Unhandled Error",e);
				throw e;
			}
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new FileUploadException("Failed to execute database command", sqe);
		} catch (IOException ioe){
			logger.error(ioe);
			throw new FileUploadException(ioe);
		} catch (FileUploadException fue) {
			logger.error(fue);
			throw fue;
		} catch (Exception e){
			logger.error(e);
			throw new FileUploadException(e);
		}
		finally {
			// Closing the BufferedReader also closes the wrapped reader and the uploaded stream.
			// The database connection is left open for close().
			try {
				if (reader != null) {
					reader.close();
				}
				if (batchStatement != null) {
					connection.releaseStatement(batchStatement);	// close database statement
				}
				if (journalDao != null ) journalDao.close(); //release any db resources which may have been used
				factory = null;									// release resources
			}catch (Exception e){
				// Cleanup failures are logged and swallowed so they cannot replace an exception
				// already thrown from the try block.
				logger.error(e);
			}
		}
	}
	
	/**
	 * Returns null for a null (end of stream) or empty row, which callers treat as "no more data".
	 * The escaped pattern splits on a literal comma. Quoting is not honoured, so a quoted value
	 * containing a comma becomes two fields, and trailing empty fields are dropped: "a,b,," yields
	 * two elements.
	 */
	private String[] readFields(String row){
		if (row == null	|| row.length() <= 0) {
			return null;
		}		
		return row.split("\\"+ CSV_FIELD_DELIMITER_CHAR);
	}
	
	/**
	 * Counts every comma in the row, including trailing ones and those inside quotes. For example,
	 * "a,b,," gives 3. It is the second half of the shape checks in processFile.
	 */
	private int countCommas(String value) {
		int numberOfcommas = 0;
		for (int index = value.indexOf(CSV_FIELD_DELIMITER_CHAR); index >= 0; 
				index = value.indexOf(CSV_FIELD_DELIMITER_CHAR, index + 1)) {
			numberOfcommas++;
		}
		return numberOfcommas;
	}
	
	/**
	 * Walks the fields of a line row: each mapped position is simply passed over, and a row with a
	 * fifteenth field reaches position 14, which has no case, so it throws with the current line
	 * number.
	 */
	private void validateJournalLine(String row, String[] fields) throws FileUploadException {
		int field = 0;
		while (field <= totalLineFields && field < fields.length){
			String fieldStr = fields[field].trim();
			//remove any possible double quote chars from field
			fieldStr = StringUtils.replaceChars(fieldStr, '\"', ' ');
			fieldStr = StringUtils.trim(fieldStr);
			logger.debug("Found value '"+fieldStr+"' @position "+ field);
			switch(field){
				//short version - skipping validation
				case FIELD_LINE_NUMBER: field++; break;
				case FIELD_BOOK_CODE: field++; break;
				case FIELD_ACCOUNT_CODE: field++; break;
				case FIELD_ACCOUNT_TYPE: field++; break;
				case FIELD_DC: field++; break;
				case FIELD_CURRENCY: field++; break;
				case FIELD_AMOUNT: field++; break;
				case FIELD_TRADE_ID: field++; break;
				case FIELD_JRNL_LINE_NARRATIVE: field++; break;
				case FIELD_PRODUCT_CATEGORY: field++; break;
				case FIELD_SECURITY_ID_TYPE: field++; break;
				case FIELD_SECURITY_ID: field++; break;
				case FIELD_SUB_ACCOUNT: field++; break;
				case FIELD_COUNTERPARTY_ID: field++; break;
				default: throw new FileUploadException("File invalid: Field "+ field +" is not mapped in line "+this.currentLine);
			}
		}
	}
	
	/**
	 * Builds a fresh statement from the shared connection for the header upsert procedure, with
	 * eleven inputs followed by two outputs. processFile only queues it, so nothing executes until
	 * executeBatch.
	 */
	private DatabaseStatement makeHeaderStatement(JournalDO input) throws FileUploadException {
		try {
			DatabaseStatement statement = connection.getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
			//set stored proc to call
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setStoredProcName(SlrConstantsOracle.UPSERT_HEADER);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStoredProcName(SlrConstantsTeradata.UPSERT_HEADER);
			}
			//expect one return val
			statement.setReturnColumnsExpected(1);
			//Param 1: session id
			DatabaseParameter sessionIdParam = statement.getParameter();
			sessionIdParam.setName("session_id");
			sessionIdParam.setDatatype(Types.VARCHAR);
			sessionIdParam.setInout("in");
			// The same session id is put on every line and passed to clearDownSessionData, which
			// ties the staged header to its lines.
			sessionIdParam.setValue(input.getSessionId());
			statement.addParameter(sessionIdParam);
			//Param 2: journal id
			DatabaseParameter journalIdParam = statement.getParameter();
			journalIdParam.setName("journal_id");
			journalIdParam.setDatatype(Types.INTEGER);
			journalIdParam.setInout("in");
			journalIdParam.setValue(input.getJournalId());
			statement.addParameter(journalIdParam);
			//Param 3: journal type
			DatabaseParameter typeParam = statement.getParameter();
			typeParam.setName("journal_type");
			typeParam.setDatatype(Types.VARCHAR);
			typeParam.setInout("in");
			typeParam.setValue(input.getJournalType());
			statement.addParameter(typeParam);
			//Param 4: entity code
			DatabaseParameter entityParam = statement.getParameter();
			entityParam.setName("entity");
			entityParam.setDatatype(Types.VARCHAR);
			entityParam.setInout("in");
			entityParam.setValue(input.getEntity());
			statement.addParameter(entityParam);
			//Param 5: source system
			DatabaseParameter sourceParam = statement.getParameter();
			sourceParam.setName("source_system");
			sourceParam.setDatatype(Types.VARCHAR);
			sourceParam.setInout("in");
			sourceParam.setValue(input.getSourceSystem());
			statement.addParameter(sourceParam);
			//Param 6: effective date
			DatabaseParameter dateParam = statement.getParameter();
			dateParam.setName("effective_date");
			dateParam.setDatatype(Types.VARCHAR);
			dateParam.setInout("in");
			// A blank effective date column parses to null and is sent as SQL null; otherwise the
			// date is sent as text formatted by ApplicationUtils.
			if (input.getEffectiveDate() != null) {
				dateParam.setValue(ApplicationUtils.dateToStringWithOracleFormat(input.getEffectiveDate()));
			} else {
				dateParam.setNull();
			}
			statement.addParameter(dateParam);
			//Param 7: reversing date, always null
			DatabaseParameter reverseParam = statement.getParameter();
			reverseParam.setName("reversing_date");
			reverseParam.setDatatype(Types.VARCHAR);
			reverseParam.setInout("in");
			reverseParam.setNull();
			statement.addParameter(reverseParam);
			//Param 8: descr
			DatabaseParameter descriptionParam = statement.getParameter();
			descriptionParam.setName("description");
			descriptionParam.setDatatype(Types.VARCHAR);
			descriptionParam.setInout("in");
			// Holds the header narrative, or the default text set in getJournalHeader when the
			// narrative column is blank.
			descriptionParam.setValue(input.getDescription());
			statement.addParameter(descriptionParam);
			//Param 9: journal source
			DatabaseParameter prefstaticParam = statement.getParameter();
			prefstaticParam.setName("coding_convention");
			prefstaticParam.setDatatype(Types.VARCHAR);
			prefstaticParam.setInout("in");
			// Fed from the preferred static data column, which getJournalHeader stores as the
			// journal source type.
			prefstaticParam.setValue(input.getJournalSourceType());
			statement.addParameter(prefstaticParam);
			//Param 10: owner
			DatabaseParameter ownerParam = statement.getParameter();
			ownerParam.setName("updated_by");
			ownerParam.setDatatype(Types.VARCHAR);
			ownerParam.setInout("in");
			// processFile has already replaced the file's user id with the logged-in user's name,
			// so that name is what this parameter receives.
			ownerParam.setValue(input.getUpdatedBy());
			statement.addParameter(ownerParam);
			//Param 11: no_validate
			DatabaseParameter noValidateParam = statement.getParameter();
			noValidateParam.setName("no_validate");
			noValidateParam.setDatatype(Types.CHAR);
			noValidateParam.setInout("in");
			noValidateParam.setValue(input.getNoValidation());
			statement.addParameter(noValidateParam);
			//Param 12: Out: journal_id_out
			DatabaseParameter journalIdOutParam = statement.getParameter();
			journalIdOutParam.setName("journal_id_out");
			journalIdOutParam.setDatatype(Types.INTEGER);
			journalIdOutParam.setInout("out");
			statement.addParameter(journalIdOutParam);
			//Param 13: Out: success
			DatabaseParameter successParam = statement.getParameter();
			successParam.setName("success");
			successParam.setDatatype(Types.CHAR);
			successParam.setInout("out");
			statement.addParameter(successParam);
			return statement;
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new FileUploadException("Failed to create statement", sqe);
		}		
	}

	/**
	 * Builds the line upsert call with thirty-three inputs followed by two outputs. Dates,
	 * segments, attributes and currency values come from the JournalLineDO, which getJournalLine
	 * filled partly from the row and partly from the cached header values.
	 */
	private DatabaseStatement makeLineStatement(JournalLineDO input) throws FileUploadException {
		try {
			DatabaseStatement statement = connection.getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
			//set stored proc to call
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setStoredProcName(SlrConstantsOracle.UPSERT_LINE);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStoredProcName(SlrConstantsTeradata.UPSERT_LINE);
			}
			//expect one return val
			statement.setReturnColumnsExpected(1);
			//Param 1: session id
			DatabaseParameter sessionIdParam = statement.getParameter();
			sessionIdParam.setName("session_id");
			sessionIdParam.setDatatype(Types.VARCHAR);
			sessionIdParam.setInout("in");
			sessionIdParam.setValue(input.getSessionId());
			statement.addParameter(sessionIdParam);
			//Param 2: header id
			DatabaseParameter headerIdParam = statement.getParameter();
			headerIdParam.setName("journal_id");
			headerIdParam.setDatatype(Types.INTEGER);
			headerIdParam.setInout("in");
			headerIdParam.setValue(input.getJournalId());
			statement.addParameter(headerIdParam);
			//Param 3: line number
			DatabaseParameter lineNumberParam = statement.getParameter();
			lineNumberParam.setName("line_number");
			lineNumberParam.setDatatype(Types.SMALLINT);
			lineNumberParam.setInout("in");
			// This is the file's own line-number column, not currentLine. A blank column leaves
			// whatever value JournalLineDO already holds.
			lineNumberParam.setValue(input.getJournalLine());
			statement.addParameter(lineNumberParam);
			//Param 4: line description
			DatabaseParameter descriptionParam = statement.getParameter();
			descriptionParam.setName("description");
			descriptionParam.setDatatype(Types.VARCHAR);
			descriptionParam.setInout("in");
			descriptionParam.setValue(input.getDescription());
			statement.addParameter(descriptionParam);
			//Param 5: account code
			DatabaseParameter accountParam = statement.getParameter();
			accountParam.setName("account");
			accountParam.setDatatype(Types.VARCHAR);
			accountParam.setInout("in");
			accountParam.setValue(input.getAccount());
			statement.addParameter(accountParam);
			//Param 6: entity
			DatabaseParameter entityParam = statement.getParameter();
			entityParam.setName("entity");
			entityParam.setDatatype(Types.VARCHAR);
			entityParam.setInout("in");
			entityParam.setValue(input.getEntity());
			statement.addParameter(entityParam);
			//Param 7: effective date
			DatabaseParameter effectiveDateParam = statement.getParameter();
			effectiveDateParam.setName("effective_date");
			effectiveDateParam.setDatatype(Types.VARCHAR);
			effectiveDateParam.setInout("in");
			if (input.getEffectiveDate() != null) {
				effectiveDateParam.setValue(ApplicationUtils.dateToStringWithOracleFormat(input.getEffectiveDate()));
			} else {
				effectiveDateParam.setNull();
			}
			statement.addParameter(effectiveDateParam);
			//Param 8: value date
			DatabaseParameter valueDateParam = statement.getParameter();
			valueDateParam.setName("value_date");
			valueDateParam.setDatatype(Types.VARCHAR);
			valueDateParam.setInout("in");
			if (input.getValueDate() != null) {
				valueDateParam.setValue(ApplicationUtils.dateToStringWithOracleFormat(input.getValueDate()));
			} else {
				valueDateParam.setNull();
			}
			statement.addParameter(valueDateParam);

			//SEGEMENTS & ATTRIBUTED FIELDS
			//Param 9: segment1
			DatabaseParameter segment1Param = statement.getParameter();
			segment1Param.setName("segment_1");
			segment1Param.setDatatype(Types.VARCHAR);
			segment1Param.setInout("in");
			segment1Param.setValue(input.getSegment1());
			statement.addParameter(segment1Param);
			//Param 10: segment2
			DatabaseParameter segment2Param = statement.getParameter();
			segment2Param.setName("segment_2");
			segment2Param.setDatatype(Types.VARCHAR);
			segment2Param.setInout("in");
			segment2Param.setValue(input.getSegment2());
			statement.addParameter(segment2Param);
			//Param 11: segment3
			DatabaseParameter segment3Param = statement.getParameter();
			segment3Param.setName("segment_3");
			segment3Param.setDatatype(Types.VARCHAR);
			segment3Param.setInout("in");
			segment3Param.setValue(input.getSegment3());
			statement.addParameter(segment3Param);
			//Param 12: segment4
			DatabaseParameter segment4Param = statement.getParameter();
			segment4Param.setName("segment_4");
			segment4Param.setDatatype(Types.VARCHAR);
			segment4Param.setInout("in");
			segment4Param.setValue(input.getSegment4());
			statement.addParameter(segment4Param);
			//Param 13: segment5
			DatabaseParameter segment5Param = statement.getParameter();
			segment5Param.setName("segment_5");
			segment5Param.setDatatype(Types.VARCHAR);
			segment5Param.setInout("in");
			segment5Param.setValue(input.getSegment5());
			statement.addParameter(segment5Param);
			//Param 14: segment6
			DatabaseParameter segment6Param = statement.getParameter();
			segment6Param.setName("segment_6");
			segment6Param.setDatatype(Types.VARCHAR);
			segment6Param.setInout("in");
			segment6Param.setValue(input.getSegment6());
			statement.addParameter(segment6Param);
			//Param 15: segment7
			DatabaseParameter segment7Param = statement.getParameter();
			segment7Param.setName("segment_7");
			segment7Param.setDatatype(Types.VARCHAR);
			segment7Param.setInout("in");
			segment7Param.setValue(input.getSegment7());
			statement.addParameter(segment7Param);
			//Param 16: segment8
			DatabaseParameter segment8Param = statement.getParameter();
			segment8Param.setName("segment_8");
			segment8Param.setDatatype(Types.VARCHAR);
			segment8Param.setInout("in");
			segment8Param.setValue(input.getSegment8());
			statement.addParameter(segment8Param);
			//Param 17: segment9
			DatabaseParameter segment9Param = statement.getParameter();
			segment9Param.setName("segment_9");
			segment9Param.setDatatype(Types.VARCHAR);
			segment9Param.setInout("in");
			segment9Param.setValue(input.getSegment9());
			statement.addParameter(segment9Param);
			//Param 18: segment10
			DatabaseParameter segment10Param = statement.getParameter();
			segment10Param.setName("segment_10");
			segment10Param.setDatatype(Types.VARCHAR);
			segment10Param.setInout("in");
			segment10Param.setValue(input.getSegment10());
			statement.addParameter(segment10Param);
			//Param 19: attribute1
			DatabaseParameter attribute1Param = statement.getParameter();
			attribute1Param.setName("attribute_1");
			attribute1Param.setDatatype(Types.VARCHAR);
			attribute1Param.setInout("in");
			attribute1Param.setValue(input.getAttribute1());
			statement.addParameter(attribute1Param);
			//Param 20: attribute2
			DatabaseParameter attribute2Param = statement.getParameter();
			attribute2Param.setName("attribute_2");
			attribute2Param.setDatatype(Types.VARCHAR);
			attribute2Param.setInout("in");
			attribute2Param.setValue(input.getAttribute2());
			statement.addParameter(attribute2Param);
			//Param 21: attribute3
			DatabaseParameter attribute3Param = statement.getParameter();
			attribute3Param.setName("attribute_3");
			attribute3Param.setDatatype(Types.VARCHAR);
			attribute3Param.setInout("in");
			attribute3Param.setValue(input.getAttribute3());
			statement.addParameter(attribute3Param);
			//Param 22: attribute4
			DatabaseParameter attribute4Param = statement.getParameter();
			attribute4Param.setName("attribute_4");
			attribute4Param.setDatatype(Types.VARCHAR);
			attribute4Param.setInout("in");
			attribute4Param.setValue(input.getAttribute4());
			statement.addParameter(attribute4Param);
			//Param 23: attribute5
			DatabaseParameter attribute5Param = statement.getParameter();
			attribute5Param.setName("attribute_5");
			attribute5Param.setDatatype(Types.VARCHAR);
			attribute5Param.setInout("in");
			attribute5Param.setValue(input.getAttribute5());
			statement.addParameter(attribute5Param);

			//CURRENCY FIELDS
			//Param 24: tran currency
			DatabaseParameter tranCurrencyParam = statement.getParameter();
			tranCurrencyParam.setName("tran_currency");
			tranCurrencyParam.setDatatype(Types.VARCHAR);
			tranCurrencyParam.setInout("in");
			// A null or empty currency is sent as SQL null rather than as an empty string.
			if (input.getTransCurrency() == null || input.getTransCurrency().length() == 0) {
				tranCurrencyParam.setNull();
			} else {
				tranCurrencyParam.setValue(input.getTransCurrency());
			}
			statement.addParameter(tranCurrencyParam);
			//Param 25: tran amount
			DatabaseParameter tranAmountParam = statement.getParameter();
			tranAmountParam.setName("tran_amount");
			tranAmountParam.setDatatype(Types.VARCHAR);
			tranAmountParam.setInout("in");
			// A zero amount is sent as null. validateJournalLine already reports a zero amount,
			// which stops the upload, so such a line never reaches executeBatch.
			if (ObjectFormatter.isBigDecimalEqualsZERO(input.getTransAmount())){
				tranAmountParam.setNull();
			}else{
				// String.valueOf uses BigDecimal.toString, which keeps exponent notation for
				// values parsed that way. For example, a file value of 1E+3 is sent as "1E+3".
				tranAmountParam.setValue(String.valueOf(input.getTransAmount()));
			}
			statement.addParameter(tranAmountParam);
			//Param 26: base currency
			DatabaseParameter baseCurrencyParam = statement.getParameter();
			baseCurrencyParam.setName("base_currency");
			baseCurrencyParam.setDatatype(Types.VARCHAR);
			baseCurrencyParam.setInout("in");
			// getJournalLine never sets base or local currency, rate or amount. Blank currencies,
			// zero rates and zero amounts are all sent as SQL null.
			if (input.getBaseCurrency() == null || input.getBaseCurrency().length() == 0) {
				baseCurrencyParam.setNull();
			} else {
				baseCurrencyParam.setValue(input.getBaseCurrency());
			}
			statement.addParameter(baseCurrencyParam);
			//Param 27: base rate
			DatabaseParameter baseRateParam = statement.getParameter();
			baseRateParam.setName("base_rate");
			baseRateParam.setDatatype(Types.VARCHAR);
			baseRateParam.setInout("in");
			if (input.getBaseRate() == 0) {
				baseRateParam.setNull();
			} else {
				baseRateParam.setValue(String.valueOf(input.getBaseRate()));
			}
			statement.addParameter(baseRateParam);
			//Param 28: base amount
			DatabaseParameter baseAmountParam = statement.getParameter();
			baseAmountParam.setName("base_amount");
			baseAmountParam.setDatatype(Types.VARCHAR);
			baseAmountParam.setInout("in");
			if (ObjectFormatter.isBigDecimalEqualsZERO(input.getBaseAmount())){
				baseAmountParam.setNull();
			}else{
				baseAmountParam.setValue(String.valueOf(input.getBaseAmount()));
			}
			statement.addParameter(baseAmountParam);
			//Param 29: local currency
			DatabaseParameter localCurrencyParam = statement.getParameter();
			localCurrencyParam.setName("local_currency");
			localCurrencyParam.setDatatype(Types.VARCHAR);
			localCurrencyParam.setInout("in");
			if (input.getLocalCurrency() == null || input.getLocalCurrency().length() == 0) {
				localCurrencyParam.setNull();
			} else {
				localCurrencyParam.setValue(input.getLocalCurrency());
			}
			statement.addParameter(localCurrencyParam);
			//Param 30: local rate
			DatabaseParameter localRateParam = statement.getParameter();
			localRateParam.setName("local_rate");
			localRateParam.setDatatype(Types.VARCHAR);
			localRateParam.setInout("in");
			if (input.getLocalRate() == 0) {
				localRateParam.setNull();
			} else {
				localRateParam.setValue(String.valueOf(input.getLocalRate()));
			}
			statement.addParameter(localRateParam);
			//Param 31: local amount
			DatabaseParameter localAmountParam = statement.getParameter();
			localAmountParam.setName("local_amount");
			localAmountParam.setDatatype(Types.VARCHAR);
			localAmountParam.setInout("in");
			if (ObjectFormatter.isBigDecimalEqualsZERO(input.getLocalAmount())){
				localAmountParam.setNull();
			}else{
				localAmountParam.setValue(String.valueOf(input.getLocalAmount()));
			}
			statement.addParameter(localAmountParam);
			//Param 32: owner
			DatabaseParameter amendedByParam = statement.getParameter();
			amendedByParam.setName("updated_by");
			amendedByParam.setDatatype(Types.VARCHAR);
			amendedByParam.setInout("in");
			// Receives the logged-in user's name, which processFile set on the line after parsing.
			amendedByParam.setValue(input.getUpdatedBy());
			statement.addParameter(amendedByParam);
			//Param 33: no_validate
			DatabaseParameter noValidateParam = statement.getParameter();
			noValidateParam.setName("no_validate");
			noValidateParam.setDatatype(Types.VARCHAR);
			noValidateParam.setInout("in");
			noValidateParam.setValue(input.getNoValidation());
			statement.addParameter(noValidateParam);
			//Param 34: Out: journal_line_out
			DatabaseParameter JournalLineOutParam = statement.getParameter();
			JournalLineOutParam.setName("journal_line_out");
			JournalLineOutParam.setDatatype(Types.SMALLINT);
			JournalLineOutParam.setInout("out");
			statement.addParameter(JournalLineOutParam);
			//Param 35: Out: success
			DatabaseParameter successParam = statement.getParameter();
			successParam.setName("success");
			successParam.setDatatype(Types.CHAR);
			successParam.setInout("out");
			statement.addParameter(successParam);
			return statement;
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new FileUploadException("Failed to create statement", sqe);
		}
	}	
	
	
	/**
	 * Maps each header column onto a new JournalDO and caches the values the line parser reuses.
	 * Each value is trimmed, then every double quote becomes a space and the result is trimmed
	 * again. For example, "\"GB01\"" becomes "GB01", while A"B becomes "A B".
	 */
	private JournalDO getJournalHeader(String[] fields, String sessionId) throws FileUploadException
	{
		logger.debug("getJournalHeader <entry>");
		JournalDO journalHeader = new JournalDO();		
		journalHeader.setSessionId(sessionId);
		try{
			// Default description, kept unless the narrative column has text.
			journalHeader.setDescription("Created from uploaded uploaded CSV file");
			// The loop stops at the shorter of the row length and index 12. A row with 13 fields
			// reaches position 12, which has no case, and throws "Unsupport field position 12".
			for (int field = 0; field <= totalHeaderFields && field < fields.length; field++){
				String fieldStr = fields[field].trim();
				//remove any possible double quote chars from field
				fieldStr = StringUtils.replaceChars(fieldStr, '\"', ' ');
				fieldStr = StringUtils.trim(fieldStr);
				logger.debug("Found field ="+fieldStr+"@position "+ field);
				switch(field){
					case FIELD_FILE_ID: break; //NOT USED
					case FIELD_ENTITY_CODE: { //SDR Entity Code
						journalHeader.setEntity(fieldStr);
						this.entity = fieldStr;
						break; }
					case FIELD_SOURCE_SYSTEM: {
						journalHeader.setSourceSystem(fieldStr);
						this.sourceSystem = fieldStr;
						break; }
					case FIELD_USER_ID: { //created by / updated by
						journalHeader.setCreatedBy(fieldStr);
						journalHeader.setUpdatedBy(fieldStr);
						this.userId = fieldStr;
						break; }
					case FIELD_JOURNAL_TYPE: {
						journalHeader.setJournalType(fieldStr);
						this.journalType = fieldStr;
						break; }
					case FIELD_EFFECTIVE_DATE: { //dd-Mon-yyyy
						// Parsed twice with the same pattern, once for the header object and once
						// for the cached copy given to lines. A blank column gives null in both.
						journalHeader.setEffectiveDate(parseDate(fieldStr,"dd-MMM-yyyy"));
						this.effectiveDate = parseDate(fieldStr,"dd-MMM-yyyy");
						break; }
					case FIELD_VALUE_DATE: { //dd-Mon-yyyy
						// Only cached for the lines and never set on the header.
						this.valueDate = parseDate(fieldStr,"dd-MMM-yyyy");
						break; }
					case FIELD_REVERSING_DATE: break; // NOT USED reversing date dd-Mon-yyyy
					case FIELD_PREFERRED_STATIC_DATA: { // coding convention
						journalHeader.setJournalSourceType(fieldStr);
						this.codingConvension = fieldStr;
						break; }
					case FIELD_HEADER_NARRATIVE: { //optional
						// A blank narrative keeps the default description set above.
						if (fieldStr.length() > 0)
							journalHeader.setDescription(fieldStr);
						break; }
					case FIELD_JRNL_LINE_COUNT: { //journalLineCount
						// The value is trimmed before parsing, so " 3 " gives 3. A blank or
						// non-numeric value throws NumberFormatException, which the generic catch
						// below wraps.
						journalLineCount = Integer.parseInt(fieldStr);
						break;}
					case FIELD_CHECKSUM: { //CheckSum
						// Commas never reach this value because the row is split on them. A blank
						// checksum throws NumberFormatException and is wrapped below.
						journalCheckSum = new BigDecimal(fieldStr);
						break; }
					default: throw new FileUploadException("Unsupport field position "+ field);
				}		
			}
			return journalHeader;
		}
		catch (FileUploadException fue){
			// Already in the reader's own exception type, so it passes through without being
			// logged again here.
			throw fue;
		}
		catch (Exception e){
			logger.error(e);
			throw new FileUploadException(e);
		}
	}	
	
		
	/**
	 * Builds one line, starting from the values getJournalHeader cached, so lines carry the
	 * header's entity, dates, source system (as attribute 2), user id and coding convention. It
	 * then maps this row's columns with the same trimming and quote handling as the header parser.
	 * A fifteenth field hits the default case and throws.
	 */
	private JournalLineDO getJournalLine(String[] fields, String sessionId) throws FileUploadException{
		logger.debug("getJournalLine <entry>");				
		JournalLineDO journalLine = new JournalLineDO();
		try{
			journalLine.setEntity(this.entity);
			journalLine.setValueDate(this.valueDate);
			journalLine.setEffectiveDate(this.effectiveDate);
			journalLine.setAttribute2(this.sourceSystem);
			journalLine.setUpdatedBy(this.userId);
			journalLine.setCreatedBy(this.userId);
			journalLine.setJournalSourceType(this.codingConvension);
			journalLine.setSessionId(sessionId);
			for (int field = 0; field <= totalLineFields && field < fields.length; field++){
				String fieldStr = fields[field].trim();
				//remove any possible double quote chars from field
				fieldStr = StringUtils.replaceChars(fieldStr, '\"', ' ');
				fieldStr = StringUtils.trim(fieldStr);
				logger.debug("Found field ="+fieldStr+"@position "+ field);
				switch(field){
					case FIELD_LINE_NUMBER: {
						// A blank line number is skipped, and a non-numeric one throws and is
						// wrapped below.
						if (fieldStr.length()>0) journalLine.setJournalLine(Integer.parseInt(fieldStr));
						break; }
					case FIELD_BOOK_CODE: { 
						// isNVL turns a blank book code into the placeholder. The same applies to
						// the trade id, narrative, product category, security id and sub account
						// below.
						journalLine.setSegment1(isNVL(fieldStr));
						break; }
					case FIELD_ACCOUNT_CODE: {
						journalLine.setAccount(fieldStr);
						break; }
					case FIELD_ACCOUNT_TYPE: break; //NOT USED
					case FIELD_DC: break; //NOT USED
					case FIELD_CURRENCY: {
			            // Under Oracle the currency is kept as written. Under Teradata it goes
			            // through CurrencyDAO.sCurrencyValideted: an empty result keeps the file's
			            // value, and any other result replaces it. Under other dialects no
			            // currency is set.
			            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
			            	journalLine.setTransCurrency(fieldStr);
			            	break;
			            }else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
			                CurrencyDAO currencyDAO = new CurrencyDAO();
			                try{
			                	String sTmp = currencyDAO.sCurrencyValideted(fieldStr);
								journalLine.setTransCurrency(sTmp.equals("")?fieldStr:sTmp);
			                }catch (Exception e){
			                	// Lookup failures abort the upload with the column position in the
			                	// message.
			                	throw new FileUploadException("Unexpecte error occured in field position "+ field ,e);
			                }
			                break;
			            }
			            break;
					}
					case FIELD_AMOUNT: {
						// The amount must be a valid BigDecimal. A blank or non-numeric value
						// throws NumberFormatException, which is wrapped below and aborts the
						// upload.
						journalLine.setTransAmount(new BigDecimal(fieldStr));
						break; }
					case FIELD_TRADE_ID: {
						journalLine.setAttribute1(isNVL(fieldStr));
						break; }
					case FIELD_JRNL_LINE_NARRATIVE: {
						journalLine.setDescription(isNVL(fieldStr));
						break; }
					case FIELD_PRODUCT_CATEGORY: {
						journalLine.setSegment2(isNVL(fieldStr));
						break; }
					case FIELD_SECURITY_ID_TYPE: break; //NOT USED
					case FIELD_SECURITY_ID: {
						journalLine.setSegment3(isNVL(fieldStr));
						break; }
					case FIELD_SUB_ACCOUNT: {
						journalLine.setSegment4(isNVL(fieldStr));
						break; }
					case FIELD_COUNTERPARTY_ID: break; //NOT USED
					default: throw new FileUploadException("Unsupport field position "+ field);
				}		
			}
		}
		catch (FileUploadException fue){
			throw fue;
		}
		catch (Exception e){
			logger.error(e);
			throw new FileUploadException(e);
		}
		// Exit trace logged only when the row parsed without throwing.
		logger.debug("processCSVFileLine <exit>");
		return journalLine;
	}
	
	
	/**
	 * Releases the connection that processFile opened and drops the warnings and user. If the
	 * connection was never opened, the resulting exception is caught and logged, so close never
	 * throws.
	 */
	@Override
	public void close() {
		try {
			connection.close();
			if(warnings != null ){
				warnings.clear();
				warnings = null;
			}
			user = null;
		} catch (Exception e) {
			logger.error(e);
		}
	}	
	
	
 /**
  * A null format falls back to day-month-year. Null or empty data returns null, which the
  * statement builders send as SQL null. Parsing is done by ResultsHelper, and its failures are
  * rethrown as FileUploadException with the bad value in the message.
  */
 public Date parseDate(String data, String dateFormat) throws FileUploadException{
	Date parsedDate = null;
	if(dateFormat == null ) dateFormat = "dd-MMM-yyyy";
	if(data == null || data.length() == 0 ) return null;
    try{
    	parsedDate = ResultsHelper.parseDate(data, dateFormat);
    	return parsedDate;
	      } catch (FDRParsingException pe) {
				throw new FileUploadException("failed to parse " + data + " as java.util.Date: " + pe.getMessage());
	      } catch (Exception e) {
				logger.error(e);
	 			throw new FileUploadException(e.getMessage());
	      }
 }
	
	/**
	 * Returns the placeholder for null or whitespace-only input and otherwise the value unchanged.
	 * Callers have already trimmed it.
	 */
	private String isNVL(String value){
		if(value == null || "".equals(value.trim())) return MADJ_NULL_VALUE;
		return value;
	}
	
	/**
	 * Wraps a single message as the argument array that the "error.journal.general.message"
	 * ActionMessage expects.
	 */
	private static String[] frmtMsg(String value) {
		return new String[] {value};
	}
	
//--------------------------------------------------------------------------------
// validation group
//--------------------------------------------------------------------------------
	/**
	 * Validates common field of header values.
	 * @return an action error
	 */
	public static ActionErrors validateJournal(Object journal, FDRUser user) {
		// Checks each header field in three steps: character class, then required (only when
		// ApplicationUtils.isMandatory says so for the field's key), then maximum length. Every
		// problem is added under "fileErrors" and nothing is thrown, so the caller gets all errors
		// at once.
		ActionErrors errors = new ActionErrors();
		String fieldValue = "";
		String messageKey = "";
		
		IJournal j = (IJournal) journal;
		
		// journal
		fieldValue = Long.toString(j.getJournalId());;
		messageKey = "jrnl.header.journal.id";
		if (!ApplicationUtils.isInteger(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: journal id contains invalid characters")));
		}
		if (messageKey != null && ApplicationUtils.isMandatory(messageKey) && StringUtils.isEmpty(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: journal id is required")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: journal id is too long")));
		}					
		// journal source type
		fieldValue = j.getJournalSourceType();
		messageKey = "jrnl.header.source.type";
		// The coding convention comes from the preferred static data column and is limited to 20
		// characters.
		if (!ApplicationUtils.isAlphaNumeric(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: coding convention contains invalid characters")));
		}
		if (messageKey != null && ApplicationUtils.isMandatory(messageKey) && StringUtils.isEmpty(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: coding convention is required")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: coding convention is too long")));
		}		
		// entity code
		fieldValue = j.getEntity();
		messageKey = "jrnl.header.entity";
		if (!ApplicationUtils.isAlphaNumericCode(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: entity contains invalid characters")));
		}
		if (messageKey != null && ApplicationUtils.isMandatory(messageKey) && StringUtils.isEmpty(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: entity is required")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: entity is too long")));
		}
		//Check if user allowed to use this entity
		List entities = user.getEntities();
		Iterator iterator = entities.iterator();
		boolean found = false;
		while (iterator.hasNext()) {
			EntityDO entityDo = (EntityDO) iterator.next();
			if (j.getEntity().equals(entityDo.getEntityCode())) {
				found=true;
				break;			
			}
		}
		if (!found) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: use of entity is not permitted for this user")));
		}
		// system source code
		fieldValue = j.getSourceSystem();
		messageKey = "jrnl.header.source.system";
		if (!ApplicationUtils.isAlphaNumericCode(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: source system contains invalid characters")));
		}
		if (messageKey != null && ApplicationUtils.isMandatory(messageKey) && StringUtils.isEmpty(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: source system is required")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: source system is too long")));
		}
		// journal type
		fieldValue = j.getJournalType();
		messageKey = "jrnl.header.journal.type";
		if (!ApplicationUtils.isAlphaNumericCode(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: journal type contains invalid characters")));
		}
		if (messageKey != null && ApplicationUtils.isMandatory(messageKey) && StringUtils.isEmpty(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: journal type is required")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: journal type is too long")));
		}				
		//description
		fieldValue = j.getDescription();
		// The description is either the file narrative or the default text, and is limited to 100
		// characters.
		messageKey = "jrnl.header.description";
		if (!ApplicationUtils.isString(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: description contains invalid characters")));
		}
		if (messageKey != null && ApplicationUtils.isMandatory(messageKey) && StringUtils.isEmpty(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: description is required")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 100)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: description is too long")));
		}

		//status 
		fieldValue = j.getStatus();
		messageKey = "jrnl.header.status";
		if (!ApplicationUtils.isString(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: status contains invalid characters")));
		}
		if (messageKey != null && ApplicationUtils.isMandatory(messageKey) && StringUtils.isEmpty(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: status is required")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal header: status is too long")));
		}

		return errors;
	}
	
	/**
	 * Validates common field values.
	 * @return an action error
	 */
	public static ActionErrors validateJournalLine(Object journalLine,FDRUser user) {
		// Same three-step pattern as validateJournal, applied to one line. Messages quote the
		// line's own line-number column so the user can find the row. All problems are returned
		// together and nothing is thrown.
		ActionErrors errors = new ActionErrors();
		String fieldValue = "";
		String messageKey = "";
		String lineNumber = "";
		IJournalLine l = (IJournalLine) journalLine;
		// line
		fieldValue = Integer.toString(l.getJournalLine());
		messageKey = "jrnl.line.number";
		if (!ApplicationUtils.isInteger(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line: line number contains invalid characters")));
		}
		if (messageKey != null && ApplicationUtils.isMandatory(messageKey) && StringUtils.isEmpty(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line: line number is required")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 12)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line: line number is too long")));
		}		
		// Captured here so that every later message for this line quotes the same number.
		lineNumber = fieldValue;
		// journal id
		fieldValue = Long.toString(l.getJournalId());
		messageKey = "jrnl.line.journal.id";
		if (!ApplicationUtils.isInteger(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": journal id contains invalid characters")));
		}
		if (messageKey != null && ApplicationUtils.isMandatory(messageKey) && StringUtils.isEmpty(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": journal id is required")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": journal id is too long")));
		}		
		// entity code 
		fieldValue = l.getEntity();
		messageKey = "jrnl.line.entity";
		if (!ApplicationUtils.isAlphaNumericCode(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": entity contains invalid characters")));
		}
		if (messageKey != null && ApplicationUtils.isMandatory(messageKey) && StringUtils.isEmpty(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": entity is required")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": entity is too long")));
		}	
		//Check if user allowed to use this entity
		List entities = user.getEntities();
		Iterator iterator = entities.iterator();
		boolean success = false;
		while (iterator.hasNext()) {
			EntityDO entityDo = (EntityDO) iterator.next();
			if (l.getEntity().equals(entityDo.getEntityCode())) {
				success=true;
				break;			
			}
		}
		if (!success) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": use of entity is not permitted for this user")));
		}
		// Account 
		fieldValue = l.getAccount();
		messageKey = "jrnl.line.account";
		// The account must be in integer form and at most 12 characters.
		if (!ApplicationUtils.isInteger(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": account contains invalid characters")));
		}
		if (messageKey != null && ApplicationUtils.isMandatory(messageKey) && StringUtils.isEmpty(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": account is required")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 12)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": account is too long")));
		}
		// transAmount 
			synchronized (formatter) { fieldValue = formatter.format(l.getTransAmount()); }
		messageKey = "jrnl.line.trans.amount";
		if (!ApplicationUtils.isDecimal(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": transaction amount contains invalid characters")));
		}
		if (messageKey != null && ApplicationUtils.isMandatory(messageKey) && StringUtils.isEmpty(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": transaction amount is required")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": transaction amount is too long")));
		}
		// A zero amount is rejected here. This is why the null-for-zero branch in
		// makeLineStatement never sends a zero from an upload.
		if (ObjectFormatter.isBigDecimalEqualsZERO(l.getTransAmount())){
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": transaction amount is equal to 0")));
		}
		// transCurrency
		fieldValue = l.getTransCurrency();
		messageKey = "jrnl.line.trans.currency";
		// The currency must be alphabetic and at most three characters, and it is then looked up
		// through CurrencyDAO. A failed lookup is reported as an error message rather than thrown.
		if (!ApplicationUtils.isAlphabetic(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": transaction currency contains invalid characters")));
		}
		if (messageKey != null && ApplicationUtils.isMandatory(messageKey) && StringUtils.isEmpty(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": transaction currency is required")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 3)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": transaction currency is too long")));
		}		
		CurrencyDAO currencyDAO = new CurrencyDAO(); 
		try{			
	        if(!currencyDAO.isCurrencyValid(fieldValue)){
	    		errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": transaction currency code '"+fieldValue+"' is invalid")));
	        }			
        } catch (Exception e){
    		errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": unexpected error during checking the transaction currency code ")));			  			
        }
		// description 
		fieldValue = l.getDescription();
		messageKey = "jrnl.line.description";
		if (!ApplicationUtils.isString(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": description contains invalid characters")));
		}
		if (messageKey != null && ApplicationUtils.isMandatory(messageKey) && StringUtils.isEmpty(fieldValue)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": description is required")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 100)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": description is too long")));
		}		
		// segment1
		fieldValue = l.getSegment1();
		if (!ApplicationUtils.isString(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": book contains invalid characters")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": book is too long")));
		}				
		// segment2
		fieldValue = l.getSegment2();
		if (!ApplicationUtils.isString(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": product category contains invalid characters")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": product category is too long")));
		}				
		// segment3
		fieldValue = l.getSegment3();
		if (!ApplicationUtils.isString(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": security id contains invalid characters")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": security id is too long")));
		}				
		// segment4
		fieldValue = l.getSegment4();
		if (!ApplicationUtils.isString(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": sub account contains invalid characters")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": sub account is too long")));
		}				
		// attribute1
		fieldValue = l.getAttribute1();
		if (!ApplicationUtils.isString(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": trade contains invalid characters")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": trade is too long")));
		}				
		// attribute2
		fieldValue = l.getAttribute2();
		if (!ApplicationUtils.isString(fieldValue, false)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": source system contains invalid characters")));
		}
		if (ApplicationUtils.isTooLong(fieldValue, 20)) {
			errors.add("fileErrors", new ActionMessage("error.journal.general.message", frmtMsg("Journal line "+lineNumber+": source system is too long")));
		}

		return errors;
	}	
	
	
	
}
