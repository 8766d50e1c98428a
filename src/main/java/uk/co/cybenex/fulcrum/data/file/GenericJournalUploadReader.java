/*
 * Reads an uploaded comma-separated journal file and turns it into one staged journal with its
 * lines, then submits it. The rows must come in a fixed order: a file header, a descriptor row
 * naming the header columns, a descriptor row naming the line columns, one journal header row, and
 * then journal lines until the end of the input. Each check adds a message under "fileErrors" to
 * the shared warnings list, and processFile stops with a FileUploadException carrying them after
 * each of the first three rows, and again once all lines and checksums have been checked. Each
 * valid row becomes a stored-procedure statement added to one batch on the shared connection; the
 * batch runs only after the session's staged data is cleared, and then
 * JournalDAO.bulkSubmitJournal is called. The header, warnings, row counter and checksum totals
 * are instance fields that are never reset, so one instance serves one upload.
 */
package uk.co.cybenex.fulcrum.data.file;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRValidationException;
import uk.co.cybenex.fulcrum.core.exceptions.FileUploadException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.data.DatabaseConnectionFactory;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseConnection;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDAO;
import uk.co.cybenex.fulcrum.modules.slr.journals.JournalHelper;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalDAO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalLineDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalForm;
import uk.co.cybenex.fulcrum.modules.slr.journals.view.JournalLineForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.SlrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.SlrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Only processFile does real work; getObject hands back the journal header it built, and the other
 * interface methods do nothing or refuse.
 */
public class GenericJournalUploadReader implements IUploadReader {


	/**
	 * Multiplier that turns a positive amount negative when its debit/credit column holds "C".
	 */
	private static final BigDecimal MINUS_ONE = new BigDecimal(-1);
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(LegacyJournalUploadReader.class);
    /**
     * fieldDefCount matches these prefixes against the names of this class's constants to get the
     * minimum column count: 9 FIELD_FILE_* constants, 9 FIELD_HDR_* and 41 FIELD_LINE_*.
     */
    public static final String DOC_PREFIX = "FIELD_FILE";
    public static final String HDR_PREFIX = "FIELD_HDR";
    public static final String LINE_PREFIX = "FIELD_LINE";

    /**
     * Record-type codes checked in column 0 of each row, ignoring case, so "lh" and "LH" both
     * pass.
     */
    public static final String HEADER_DESCRIPTOR_ROW = "LH";
    public static final String LINE_DESCRIPTOR_ROW = "LL";
    public static final String HEADER_ROW = "H";
    public static final String LINE_ROW = "L";

    /**
     * Set at the start of processFile; its session id and user name are stamped on the header and
     * on every line.
     */
    private FDRUser user = null;
    

    private String username = null;
    /**
     * Count of rows read so far, including the read that returns null at end of input, so messages
     * cite the file row: the journal header is row 4 and the first journal line is row 5.
     */
    private int lineNumber = 0;
    private String fileId = null;
    private String fileDescription = null;
    /**
     * Default mask, replaced by the file header's own format after its year letters are lowered by
     * correctDataFormatMask.
     */
    private String dateFormat = "dd-MMM-yyyy";
    /**
     * Totals declared in the file header; they are parsed only when its checksum flag is true.
     */
    private boolean checkSumRequired = false;
    private int checkSumCount = 0;
    private BigDecimal checkSumTransAmt = BigDecimal.ZERO;
    private BigDecimal checkSumBaseAmt = BigDecimal.ZERO;
    private BigDecimal checkSumLocalAmt = BigDecimal.ZERO;
    
    /**
     * Totals built up while lines are parsed; amounts are added as absolute values, so a 100 debit
     * and a 100 credit give 200.
     */
    private int processCheckSumCount = 0;
    private BigDecimal processCheckSumTransAmt = BigDecimal.ZERO;
    private BigDecimal processCheckSumBaseAmt = BigDecimal.ZERO;
    private BigDecimal processCheckSumLocalAmt = BigDecimal.ZERO;    
    
    /**
     * Column names from the two descriptor rows, kept by column index so an error on column i can
     * name it.
     */
    private List headerFieldNames = new ArrayList();
    private List lineFieldNames = new ArrayList();
    /**
     * The one journal being built; lines copy its source type, journal type, effective date and
     * entity.
     */
    private JournalDO header = new JournalDO();
    /**
     * Every message goes under the "fileErrors" property, so its size is the count that
     * processFile tests at each stage.
     */
    private ActionMessages warnings = new ActionErrors();

    /**
     * Opened in processFile and used by both statement builders, so the header and line statements
     * share the batch's connection; closeDB closes it.
     */
    private IDatabaseConnection connection = null;

    /**
     * Nothing to release here; processFile closes its connection and DAO itself.
     */
    public void close() {
    }

    public Object getFileData(InputStream dataStream, FDRUser user)
            throws FileUploadException {
        throw new FileUploadException("This method is not supported");
    }

    /**
     * Holds data only after processFile has run.
     */
    public Object getObject() throws FileUploadException {
        return header;
    }

    // these are the field definitions on the first line of the file ....
    private static final int FIELD_FILE_ID = 0;
    /**
     * First row columns, e.g. "101,Daily upload,jsmith,dd-MMM-yyyy,Y,3,300.00,300.00,300.00"; the
     * last four matter only when column 4 is true.
     */
    private static final int FIELD_FILE_DESCRIPTION = 1;
    private static final int FIELD_FILE_USER_ID = 2;
    private static final int FIELD_FILE_DATE_FORMAT = 3;
    private static final int FIELD_FILE_CHECKSUM_REQ = 4;

    private static final int FIELD_FILE_COUNT_CHECKSUM = 5;
    private static final int FIELD_FILE_TRANS_CHECKSUM = 6;
    private static final int FIELD_FILE_BASE_CHECKSUM = 7;
    private static final int FIELD_FILE_LOCAL_CHECKSUM = 8;

    // these are the field positions in the journal header records ....
    private static final int FIELD_HDR_RECORD_TYPE = 0;
    /**
     * Journal header row columns; the same positions are used for the "LH" descriptor row that
     * names them.
     */
    private static final int FIELD_HDR_SOURCE_JRNL_ID = 1;
    private static final int FIELD_HDR_CODING_CONVENTION = 2;
    private static final int FIELD_HDR_JOURNAL_TYPE = 3;
    private static final int FIELD_HDR_ENTITY = 4;
    private static final int FIELD_HDR_SOURCE_SYSTEM = 5;
    private static final int FIELD_HDR_EFFECTIVE_DATE = 6;
    private static final int FIELD_HDR_REVERSING_DATE = 7;
    private static final int FIELD_HDR_HEADER_COMMENT = 8;


    // these are the field positions in the journal line records ....
    private static final int FIELD_LINE_RECORD_TYPE = 0;
    /**
     * Journal line row columns 0 to 40; the same positions are used for the "LL" descriptor row.
     */
    private static final int FIELD_LINE_NUMBER = 1;
    private static final int FIELD_LINE_VALUE_DATE = 2;
    private static final int FIELD_LINE_ACCOUNT = 3;
    private static final int FIELD_LINE_TRANS_CCY = 4;
    private static final int FIELD_LINE_TRANS_AMT = 5;
    private static final int FIELD_LINE_TRANS_DC = 6;
    private static final int FIELD_LINE_BASE_CCY = 7;
    private static final int FIELD_LINE_BASE_RATE = 8;
    private static final int FIELD_LINE_BASE_AMOUNT = 9;
    private static final int FIELD_LINE_BASE_DC = 10;
    private static final int FIELD_LINE_LOCAL_CCY = 11;
    private static final int FIELD_LINE_LOCAL_RATE = 12;
    private static final int FIELD_LINE_LOCAL_AMT = 13;
    private static final int FIELD_LINE_LOCAL_DC = 14;
    private static final int FIELD_LINE_SEGMENT_1 = 15;
    private static final int FIELD_LINE_SEGMENT_2 = 16;
    private static final int FIELD_LINE_SEGMENT_3 = 17;
    private static final int FIELD_LINE_SEGMENT_4 = 18;
    private static final int FIELD_LINE_SEGMENT_5 = 19;
    private static final int FIELD_LINE_SEGMENT_6 = 20;
    private static final int FIELD_LINE_SEGMENT_7 = 21;
    private static final int FIELD_LINE_SEGMENT_8 = 22;
    private static final int FIELD_LINE_SEGMENT_9 = 23;
    private static final int FIELD_LINE_SEGMENT_10 = 24;
    private static final int FIELD_LINE_ATTRIBUTE_1 = 25;
    private static final int FIELD_LINE_ATTRIBUTE_2 = 26;
    private static final int FIELD_LINE_ATTRIBUTE_3 = 27;
    private static final int FIELD_LINE_ATTRIBUTE_4 = 28;
    private static final int FIELD_LINE_ATTRIBUTE_5 = 29;
    private static final int FIELD_LINE_REFERENCE_1 = 30;
    private static final int FIELD_LINE_REFERENCE_2 = 31;
    private static final int FIELD_LINE_REFERENCE_3 = 32;
    private static final int FIELD_LINE_REFERENCE_4 = 33;
    private static final int FIELD_LINE_REFERENCE_5 = 34;
    private static final int FIELD_LINE_REFERENCE_6 = 35;
    private static final int FIELD_LINE_REFERENCE_7 = 36;
    private static final int FIELD_LINE_REFERENCE_8 = 37;
    private static final int FIELD_LINE_REFERENCE_9 = 38;
    private static final int FIELD_LINE_REFERENCE_10 = 39;
    private static final int FIELD_LINE_COMMENT = 40;

    // we are going to add some validation into this to ensure the data is
    // correct.
    // if we fail validation, then we are going to display ....
    public void processFile(InputStream dataStream, FDRUser user)
            throws FileUploadException {
        // Kept in a field because the row parsers and statement builders read it as well.
        this.user = user;
        DatabaseStatement statement = null;
        DatabaseStatement batchStatement = null;
        String[] entityCurrencies = null;
        JournalDAO dao = null;
        DatabaseConnectionFactory factory = null;
        BufferedReader reader = null;
        UserManager userMgr = null;

        try {
            // first off reload the user's entities
            userMgr = new UserManager(user);
            // Entities are reloaded before any row is validated.
            userMgr.reloadEntities(user);

            factory = DatabaseConnectionFactory.getInstance();
            // Stored in the field so that makeHeaderStatement and makeLineStatement build
            // statements on this same connection.
            connection = (IDatabaseConnection) factory.getConnection(user);
            batchStatement = connection.getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            // Uses the platform default character set to decode the upload.
            reader = new BufferedReader(new InputStreamReader(dataStream));

            // first line is the general file header
            processDocumentHeader(getRecord(reader));
            // check we do not have any errors
            if (warnings.size() > 0) {
                // Stops here because the later rows are read by position and by the date format,
                // both of which come from this row.
                throw new FileUploadException(FileUploadException.SUB_LED_UPLOAD_WARNINGS, warnings);
            }

            // second line is a descriptor row for the journal header
            processJournalHeaderDescriptor(getRecord(reader));
            // check we do not have any errors
            if (warnings.size() > 0) {
                throw new FileUploadException(FileUploadException.SUB_LED_UPLOAD_WARNINGS, warnings);
            }

            // third line is a descriptor row for the journal line
            processJournalLineDescriptor(getRecord(reader));
            // check we do not have any errors
            if (warnings.size() > 0) {
                throw new FileUploadException(FileUploadException.SUB_LED_UPLOAD_WARNINGS, warnings);
            }

            // row 4 is the journal header
            statement = this.processJournalHeader(getRecord(reader));
            if (statement != null) {
                batchStatement.addBatch(statement);
            }

            // first off, get the currency the entity uses
            dao = new JournalDAO(user);
            // Read only after the header row, since it needs the entity that row set; index 0 is
            // compared with each line's base currency and index 1 with its local currency.
            entityCurrencies = dao.getEntityCurrency(header.getEntity());

            // row 5 is the journal lines going forward ...
            String row = getRecord(reader);
            // Every remaining row is treated as a journal line; an empty row gives null fields and
            // is reported as a missing journal line.
            while (row != null) {
                statement = this.processJournalLine(row, header,
                        entityCurrencies);
                if (statement != null) {
                    batchStatement.addBatch(statement);
                }
                row = getRecord(reader);
            }
            // validate the checksums if required ....
            if (checkSumRequired) {
                // validate the rounded values
            	// round to 3 significant figures to avoid errors in the comparision with the cheksum
            	MathContext mc = new MathContext(3);
            	
                BigDecimal a1 = processCheckSumTransAmt.round(mc);
                BigDecimal c1 = checkSumTransAmt.round(mc);
                
                // check if the trans amount is zero?
                if (ObjectFormatter.isBigDecimalEqualsZERO(a1)) {
                	warnings.add("fileErrors", new ActionMessage("error.journal.general.message", "Transaction Amount must be greater than zero"));
                }
                // compareTo ignores scale, so rounded sums of equal value match whatever their
                // scale.
                if (a1.compareTo(c1) != 0) {
                    // add an entry to the warnings
                    warnings
                       .add("fileErrors", new ActionMessage("error.journal.general.message", "Transaction Amount checksum has failed"));
                }
                BigDecimal a2 = processCheckSumBaseAmt.round(mc);
                BigDecimal c2 = checkSumBaseAmt.round(mc);
                if (a2.compareTo(c2) != 0) {
                    // add an entry to the warnings
                    warnings.add("fileErrors", new ActionMessage("error.journal.general.message", "Base Amount checksum has failed"));
                }
                BigDecimal a3 = processCheckSumLocalAmt.round(mc);
                BigDecimal c3 = checkSumLocalAmt.round(mc);
                if (a3.compareTo(c3) != 0) {
                    // add an entry to the warnings
                    warnings.add("fileErrors", new ActionMessage("error.journal.general.message", "Local Amount checksum has failed"));
                }
                // The computed count covers only rows that passed the basic checks in
                // processJournalLine.
                if (processCheckSumCount != checkSumCount) {
                    warnings.add("fileErrors", new ActionMessage("error.journal.general.message", "Line count checksum has failed"));
                }
            } // end of checksum validation

            // Header and line errors are not checked row by row, so every problem in the file is
            // reported together here.
            if (warnings.size() > 0) {
                closeDB(dao, batchStatement);
                throw new FileUploadException(FileUploadException.SUB_LED_UPLOAD_WARNINGS, warnings);
            }

            // before the insert we must clear down the session data ....
            // it is not until we get to this point, that we have a line
            // we can use ...
            try {
                // Done only now, so that a rejected file leaves any staged data for the session
                // untouched.
                dao.clearDownSessionData(user.getSessionId());
            } catch (SubLedgerException sle) {
                logger.error(sle);
                warnings.add("fileErrors", new ActionMessage("error.journal.general.message",
                     "Unable to initialise journal validation"));
                closeDB(dao, batchStatement);
                throw new FileUploadException(FileUploadException.SUB_LED_UPLOAD_WARNINGS, warnings);
            } catch (FDRValidationException fve) {
                logger.error(fve);
                warnings.add("fileErrors", new ActionMessage("error.journal.general.message",
                     "Unable to initialise journal validation"));
                closeDB(dao, batchStatement);
                throw new FileUploadException(FileUploadException.SUB_LED_UPLOAD_WARNINGS, warnings);
            } catch (Exception e) {
                logger.error("Unhandled Error",e);
                closeDB(dao, batchStatement);
                throw new FileUploadException(e);
            }

            // insert the header and the lines
            if (batchStatement.executeBatch()[0] == 0) {
                // add an entry to the warnings
                warnings.add("fileErrors", new ActionMessage("error.journal.general.message",
                     "Failed to store journal"));
                closeDB(dao, batchStatement);
                throw new FileUploadException(FileUploadException.SUB_LED_UPLOAD_WARNINGS, warnings);
            } else {
                // process the journal ....
                try {
                    // The header carries the session id and -1 journal id used when staging, which
                    // ties it to the rows just inserted.
                    dao.bulkSubmitJournal(header);
                } catch (SubLedgerException sle) {
                    logger.error(sle);
                    warnings.add("fileErrors", new ActionMessage("error.journal.general.message",
                         "Failed processing journal content"));
                    closeDB(dao, batchStatement);
                    throw new FileUploadException(FileUploadException.SUB_LED_UPLOAD_WARNINGS, warnings);
                } 
            }
        } catch (SQLException sqe) {
            logger.error(sqe);
            closeDB(dao, batchStatement);
            throw new FileUploadException(sqe);
        } catch (FileUploadException fue) {
            // no need to log, the error was already thrown ....
            // just rethrow the exception
            closeDB(dao, batchStatement);
            throw fue;
        } catch (Exception e) {
            logger.error(e);
            closeDB(dao, batchStatement);
            // Any other failure, such as an unchecked exception from a DAO, is wrapped under the
            // generic upload-failed key.
            throw new FileUploadException(FileUploadException.SUB_LED_UPLOAD_EXCEPTION,
                "error.journal.upload.failed", e);
        } finally {
            // close the connection ..
            closeDB(dao, batchStatement);
            // Runs on success too; the success path does no earlier cleanup.
            UserManager.close(userMgr);
        }
    }

    /**
     * Releases and closes the statement and connection when a batch statement exists, otherwise
     * closes the connection alone. DAO
     * close failures are ignored. This can run more than once per upload, because the catch blocks
     * and the finally block all call it.
     */
    private void closeDB(JournalDAO dao, DatabaseStatement batchStatement ) {

        if (batchStatement != null) {
            try {
                connection.releaseStatement(batchStatement);
                try {
                    if (batchStatement != null) {
                        batchStatement.close();
                    }
                    if (connection != null) {
                        connection.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (SQLException e) {
                logger.error("SQLException: " + e.getMessage());
            }
        } else if (connection != null) {
            try {
                connection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // DAO close failures are swallowed so they cannot replace the exception already being
        // thrown.
        if (dao != null) {
            try {
                dao.close();
            } catch (Exception e2) {

            }
        }
        DatabaseConnectionFactory factory = null;
        
    }

    /**
     * An IOException is reported as a file error and returns null.
     */
    private String getRecord(BufferedReader reader) {
        try {
            String line = reader.readLine();
            lineNumber++;
            return line;
        } catch (IOException ioe) {
            logger.error(ioe);
            warnings.add("fileErrors", new ActionMessage("error.journal.general.message",
                 "Unable to read upload file"));
            return null;
        }
    }

    /**
     * The first structural problem is reported and the method returns, so only one message comes
     * from a malformed file header.
     */
    private void processDocumentHeader(String row) throws FileUploadException {

        String[] fields = getFields(row);
        // check we have a record ....
        if (fields == null) {
            report("error.jrnl.upload.no.document.header");
            return;
        }
        // At least 9 columns are needed; extra columns are ignored.
        if (fields.length < fieldDefCount(DOC_PREFIX)) {
            report("error.jrnl.upload.invalid.document.header");
            return;
        }
        // Only checked for presence; the logged-in user, not this name, is stamped on the rows.
        this.username = fields[FIELD_FILE_USER_ID];
        if (StringUtils.isEmpty(this.username)) {
            report("error.jrnl.upload.username.required");
            return;
        }
        // process the other fields ...
        fileId = fields[FIELD_FILE_ID];
        fileDescription = fields[FIELD_FILE_DESCRIPTION];
        // The file's mask with Y turned to y, e.g. "DD-MMM-YYYY" becomes "DD-MMM-yyyy".
        dateFormat = correctDataFormatMask(fields[FIELD_FILE_DATE_FORMAT]);
        
        // nb, must check if this is required, then error if required and not
        // changed ..
        checkSumRequired = ApplicationUtils.isTrue(fields[FIELD_FILE_CHECKSUM_REQ]);
        if (checkSumRequired) {
            // extract the other checksum fields
            if (StringUtils.isNotEmpty(fields[FIELD_FILE_COUNT_CHECKSUM])
                    && StringUtils.isNumeric(fields[FIELD_FILE_COUNT_CHECKSUM])) {
                checkSumCount = Integer.valueOf(fields[FIELD_FILE_COUNT_CHECKSUM]);
            }
            checkSumTransAmt = parseChecksum(fields[FIELD_FILE_TRANS_CHECKSUM], checkSumTransAmt);
            checkSumBaseAmt = parseChecksum(fields[FIELD_FILE_BASE_CHECKSUM], checkSumBaseAmt);
            checkSumLocalAmt = parseChecksum(fields[FIELD_FILE_LOCAL_CHECKSUM], checkSumLocalAmt);
            // action this, and throw an error
            if ((checkSumCount == 0) || (ObjectFormatter.isBigDecimalEqualsZERO(checkSumTransAmt))) {
                report("error.jrnl.upload.missing.checksum");
            }
        }

        if (StringUtils.isEmpty(dateFormat)) {
            report("error.jrnl.upload.missing.date.format");
            return;
        }
        // A numeric id other than 101 is rejected; a non-numeric id throws NumberFormatException
        // out of this method, which processFile wraps as a general upload failure.
        if (!Integer.valueOf(fileId).equals(101)) {
            report("error.jrnl.upload.invalid.file.type");
        }
    }

    // parses an amount checksum, keeping the current value when it cannot be read
    private BigDecimal parseChecksum(String value, BigDecimal current) {
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException nfe) {
            return current;
        }
    }

    // read in a specific header format for the file ....
    private void processJournalHeaderDescriptor(String row)
            throws FileUploadException {

        String[] fields = getFields(row);
        // check we have a record ....
        if (fields == null) {
            report("error.jrnl.upload.no.header.descriptor");
            return;
        }
        if (fields.length < fieldDefCount(HDR_PREFIX)) {
            report("error.jrnl.upload.invalid.header.descriptor");
            return;
        }
        // LH is on the descriptor line
        if (!HEADER_DESCRIPTOR_ROW.equalsIgnoreCase(fields[FIELD_HDR_RECORD_TYPE])) {
            report("error.jrnl.upload.no.header.descriptor");
            return;
        }
        // load in the names of the header columns .....
        for (int i = 0; i < fields.length; i++) {
            headerFieldNames.add(fields[i]);
        }
    }

    // line descriptor.
    private void processJournalLineDescriptor(String row)
            throws FileUploadException {

        String[] fields = getFields(row);
        // check we have a record ....
        if (fields == null) {
            report("error.jrnl.upload.no.line.descriptor");
            return;
        }
        if (fields.length < fieldDefCount(LINE_PREFIX)) {
            report("error.jrnl.upload.invalid.line.descriptor");
            return;
        }
        // LL is on the descriptor line for the journal lines
        if (!LINE_DESCRIPTOR_ROW.equalsIgnoreCase(fields[FIELD_LINE_RECORD_TYPE])) {
            report("error.jrnl.upload.no.line.descriptor");
            return;
        }
        // load in the names of the line columns .....
        for (int i = 0; i < fields.length; i++) {
            // Same alignment as for the header: name i belongs to line column i.
            lineFieldNames.add(fields[i]);
        }
    }

    // process the journal header record and build its statement ...
    private DatabaseStatement processJournalHeader(String row)
            throws FileUploadException {

        DatabaseStatement statement = null;
        String[] fields = getFields(row);
        // check we have a record ....
        if (fields == null) {
            report("error.jrnl.upload.no.jornal.header");
            return statement;
        }
        if (fields.length < fieldDefCount(HDR_PREFIX)) {
            report("error.jrnl.upload.invalid.journal.header");
            return statement;
        }
        // H is used to denote the journal header
        if (!HEADER_ROW.equalsIgnoreCase(fields[FIELD_HDR_RECORD_TYPE])) {
            report("error.jrnl.upload.no.journal.header");
            return statement;
        }
        // work through all of the header files
        Date dateValue = null;
        // A -1 id marks a new journal; lines use the same value.
        header.setJournalId(-1L);
        header.setSessionId(this.user.getSessionId());
        header.setUpdatedBy(this.user.getUserName());
        header.setNoValidation("Y");
        // Each column has its own try, so a bad value is reported with its column name and row and
        // the loop goes on to the next column.
        for (int i = 0; i < fields.length; i++) {
            try {
                String value = StringUtils.stripToNull(fields[i]);
                switch (i) {
                    case FIELD_HDR_RECORD_TYPE:
                        // do not process
                        break;
                    case FIELD_HDR_SOURCE_JRNL_ID:
                        if (!StringUtils.isEmpty(value)) {
                            header.setSourceJournalId(value);
                        }
                        break;
                    case FIELD_HDR_CODING_CONVENTION:
                        // if we have no value for this then make it a
                        // manual upload
                        if (StringUtils.isEmpty(value)) {
                            // An empty coding convention becomes the source type "Client Static".
                            header.setJournalSourceType("Client Static");
                        } else {
                            header.setJournalSourceType(value);
                        }
                        break;
                    case FIELD_HDR_JOURNAL_TYPE:
                        // required only reports; the setter still runs, with null for a blank
                        // value.
                        required("jrnl.header.journal.type", value);
                        header.setJournalType(value);
                        break;
                    case FIELD_HDR_ENTITY:
                        required("jrnl.header.entity", value);
                        header.setEntity(value);
                        break;
                    case FIELD_HDR_SOURCE_SYSTEM:
                        required("jrnl.header.source.system", value);
                        header.setSourceSystem(value);
                        break;
                    case FIELD_HDR_EFFECTIVE_DATE:
                        required("jrnl.header.effective.date", value);
                        // Uses the header descriptor names in a date error message; an unparsable
                        // date leaves the effective date null.
                        dateValue = processDate(value, i);
                        header.setEffectiveDate(dateValue);
                        break;
                    // Its statement parameter is always passed as null.
                    case FIELD_HDR_REVERSING_DATE:
                        // this field is ignored
                        break;
                    case FIELD_HDR_HEADER_COMMENT:
                        required("jrnl.header.description", value);
                        header.setDescription(value);
                        break;
                    default:
                        // ignore the rest
                        break;
                }
            } catch (NumberFormatException nfe) {
                String[] parameters = { (String) headerFieldNames.get(i),
                        String.valueOf(lineNumber) };
                report("error.jrnl.upload.failed.numeric.conversion",
                    parameters);
            } catch (Exception e) {
                // trap any other failure
                String[] parameters = { (String) headerFieldNames.get(i),
                        String.valueOf(lineNumber) };
                report("error.jrnl.upload.unexpected.failure", parameters);
            }
        }

        // and now check that the data is ok ....
        JournalForm form = new JournalForm();
        try {
            BeanUtils.copyProperties(form, header);
        } catch (InvocationTargetException ite) {
            report("error.jrnl.upload.failed.validation");
        } catch (IllegalAccessException iae) {
            report("error.jrnl.upload.failed.validation");
        }
        // Form messages are rewritten to name the column and row before joining the upload
        // warnings.
        report(reallocateMessages(JournalHelper.validateJournal(form, this.user)));

        // called back to populate the create statement
        statement = makeHeaderStatement(header);
        return statement;
    }

    // process a journal line record and build its statement ...
    private DatabaseStatement processJournalLine(String row,
            JournalDO header, String[] entityCurrencies)
            throws FileUploadException {

        JournalLineDO dobj = new JournalLineDO();
        DatabaseStatement statement = null;
        String[] fields = getFields(row);
        // check we have a record ....
        if (fields == null) {
            report("error.jrnl.upload.no.journal.line");
            return statement;
        }
        if (fields.length < fieldDefCount(LINE_PREFIX)) {
            report("error.jrnl.upload.invalid.journal.line");
            return statement;
        }
        // L is used to denote the journal CHILD
        if (!LINE_ROW.equalsIgnoreCase(fields[FIELD_LINE_RECORD_TYPE])) {
            report("error.jrnl.upload.no.journal.line");
            return statement;
        }
        // work through all of the line files
        Date dateValue = null;
        
        // Lines take journal-level values from the header already parsed, which is why the header
        // row must come first.
        dobj.setSessionId(this.user.getSessionId());
        dobj.setJournalSourceType(header.getJournalSourceType());
        dobj.setJournalType(header.getJournalType());
        dobj.setJournalId(-1L);
        dobj.setEffectiveDate(header.getEffectiveDate());
        dobj.setEntity(header.getEntity());
        dobj.setNoValidation("Y");
        dobj.setUpdatedBy(this.user.getUserName());
        dobj.setCrDrDropdownUsedFlag(false);
        
        // Fields are visited in column order, so each amount (5, 9, 13) is set before its
        // debit/credit flag (6, 10, 14) reads it.
        for (int i = 0; i < fields.length; i++) {
            try {
                String value = StringUtils.stripToNull(fields[i]);
                switch (i) {
                    case FIELD_LINE_RECORD_TYPE:
                        // do not process
                        break;
                    case FIELD_LINE_NUMBER:
                        required("jrnl.line.number", value);
                        // A non-integer such as "1a" throws NumberFormatException, which is
                        // reported as a numeric conversion failure for this column and row.
                        dobj.setJournalLine(Integer.parseInt(value));
                        break;
                    case FIELD_LINE_VALUE_DATE:
                        required("jrnl.line.value.date", value);
                        dateValue = processDate(value, i, lineFieldNames);
                        dobj.setValueDate(dateValue);
                        break;
                    case FIELD_LINE_ACCOUNT:
                        required("jrnl.line.account", value);
                        dobj.setAccount(value);
                        break;
                    case FIELD_LINE_TRANS_CCY:
                        required("jrnl.line.trans.currency", value);
                        // On Teradata the code is checked through CurrencyDAO, and the file's code
                        // is kept when the lookup returns an empty string; on Oracle it is stored
                        // as given.
                        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
                        {
                        dobj.setTransCurrency(value);
                        }else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
                        {
                            CurrencyDAO currencyDAO=new CurrencyDAO();
                            try {
                            	String sTmp= currencyDAO.sCurrencyValideted(value);
								dobj.setTransCurrency(sTmp.equals("")?value:sTmp);
							} catch (Exception e) {
								// This is caught by the generic handler below the switch and
								// reported as an unexpected failure for the column.
								throw new FileUploadException("Unexpected error occured during checking currency ",
										e);
							}
                        }
                        break;
                    case FIELD_LINE_TRANS_AMT:
                        // this must be handled with the debit/credit flag
                    	// keep account of the checksum
                        required("jrnl.line.trans.amount", value);
                        // The transaction amount is required; its text is parsed once for the line
                        // and again, as an absolute value, for the running total.
                        dobj.setTransAmount(new BigDecimal(value));
                        dobj.setTransAmountDisplay(dobj.getTransAmount().toPlainString());
                        // add to the checksum 
                        processCheckSumTransAmt = processCheckSumTransAmt.add(new BigDecimal(value).abs());
                        break;
                    case FIELD_LINE_TRANS_DC:
                        // normalise the Debit / Credit to a negative value ...
                        required("jrnl.line.trans.amount", value);
                        // With amount "100.50" and flag "C" the amount becomes -100.50; a negative
                        // amount or zero is left as it is, and any flag other than "C" is treated
                        // as a debit.
                        if ("C".equals(value) && dobj.getTransAmount() != null) {
                        	// if the value is positive, then negative it ...
                        	if(BigDecimal.ZERO.compareTo(dobj.getTransAmount()) < 0) {
                        		dobj.setTransAmount(dobj.getTransAmount().multiply(MINUS_ONE));
                                dobj.setTransAmountDisplay(dobj.getTransAmount().toPlainString());
                        	}
                        }
                        break;
                    case FIELD_LINE_BASE_CCY:
                        // must match the entity's base currency
                        if ((entityCurrencies != null) && (entityCurrencies.length > 0)) {
                            validEntityCurrency("jrnl.line.base.currency", value, entityCurrencies[0]);   
                        }
                        dobj.setBaseCurrency(value);
                        break;
                    case FIELD_LINE_BASE_RATE:
                        // Rates and the base and local amounts are optional; a blank value leaves
                        // the line's default.
                        if (!StringUtils.isEmpty(value)) {
                            dobj.setBaseRate(Float.parseFloat(value));
                        }
                        break;
                    case FIELD_LINE_BASE_AMOUNT:
                        if (!StringUtils.isEmpty(value)) {
                            dobj.setBaseAmount(new BigDecimal(value));
                            dobj.setBaseAmountDisplay(dobj.getBaseAmount().toPlainString());
                            // add to the checksum 
                            processCheckSumBaseAmt = processCheckSumBaseAmt.add(new BigDecimal(value).abs());
                        }
                        break;
                    case FIELD_LINE_BASE_DC:
                        // normalise the Debit / Credit to a negative value ...
                        if ("C".equals(value) && dobj.getBaseAmount() != null) {
                        	// if the value is positive, then negative it ...
                        	if(BigDecimal.ZERO.compareTo(dobj.getBaseAmount()) < 0) {
                        		dobj.setBaseAmount(dobj.getBaseAmount().multiply(MINUS_ONE));
                                dobj.setBaseAmountDisplay(dobj.getBaseAmount().toPlainString());
                            }
                        }
                        break;
                    case FIELD_LINE_LOCAL_CCY:
                        // must match the entity's local currency
                        if ((entityCurrencies != null) && (entityCurrencies.length > 0)) {
                            // The local currency is compared with index 1 of the entity
                            // currencies.
                            validEntityCurrency("jrnl.line.local.currency", value, entityCurrencies[1]);   
                        }
                        dobj.setLocalCurrency(value);
                        break;
                    case FIELD_LINE_LOCAL_RATE:
                        if (!StringUtils.isEmpty(value)) {
                            dobj.setLocalRate(Float.parseFloat(value));
                        }
                        break;
                    case FIELD_LINE_LOCAL_AMT:
                        if (!StringUtils.isEmpty(value)) {
                            dobj.setLocalAmount(new BigDecimal(value));
                            dobj.setLocalAmountDisplay(dobj.getLocalAmount().toPlainString());
                            // add to the checksum 
                            processCheckSumLocalAmt = processCheckSumLocalAmt.add(new BigDecimal(value).abs());
                        }
                        break;
                    case FIELD_LINE_LOCAL_DC:
                        // normalise the Debit / Credit to a negative value ...
                        if ("C".equals(value) && dobj.getLocalAmount() != null) {
                        	// if the value is positive, then negative it ...
                        	if(BigDecimal.ZERO.compareTo(dobj.getLocalAmount()) < 0) {
                        		dobj.setLocalAmount(dobj.getLocalAmount().multiply(MINUS_ONE));
                                dobj.setLocalAmountDisplay(dobj.getLocalAmount().toPlainString());
                         	}
                        }
                        break;
                    case FIELD_LINE_SEGMENT_1:
                        dobj.setSegment1(value);
                        break;
                    case FIELD_LINE_SEGMENT_2:
                        dobj.setSegment2(value);
                        break;
                    case FIELD_LINE_SEGMENT_3:
                        dobj.setSegment3(value);
                        break;
                    case FIELD_LINE_SEGMENT_4:
                        dobj.setSegment4(value);
                        break;
                    case FIELD_LINE_SEGMENT_5:
                        dobj.setSegment5(value);
                        break;
                    case FIELD_LINE_SEGMENT_6:
                        dobj.setSegment6(value);
                        break;
                    case FIELD_LINE_SEGMENT_7:
                        dobj.setSegment7(value);
                        break;
                    case FIELD_LINE_SEGMENT_8:
                        dobj.setSegment8(value);
                        break;
                    case FIELD_LINE_SEGMENT_9:
                        dobj.setSegment9(value);
                        break;
                    case FIELD_LINE_SEGMENT_10:
                        dobj.setSegment10(value);
                        break;
                    case FIELD_LINE_ATTRIBUTE_1:
                        dobj.setAttribute1(value);
                        break;
                    case FIELD_LINE_ATTRIBUTE_2:
                        dobj.setAttribute2(value);
                        break;
                    case FIELD_LINE_ATTRIBUTE_3:
                        dobj.setAttribute3(value);
                        break;
                    case FIELD_LINE_ATTRIBUTE_4:
                        dobj.setAttribute4(value);
                        break;
                    case FIELD_LINE_ATTRIBUTE_5:
                        dobj.setAttribute5(value);
                        break;
                    case FIELD_LINE_REFERENCE_1:
                        dobj.setReference1(value);
                        break;
                    case FIELD_LINE_REFERENCE_2:
                        dobj.setReference2(value);
                        break;
                    case FIELD_LINE_REFERENCE_3:
                        dobj.setReference3(value);
                        break;
                    case FIELD_LINE_REFERENCE_4:
                        dobj.setReference4(value);
                        break;
                    case FIELD_LINE_REFERENCE_5:
                        dobj.setReference5(value);
                        break;
                    case FIELD_LINE_REFERENCE_6:
                        dobj.setReference6(value);
                        break;
                    case FIELD_LINE_REFERENCE_7:
                        dobj.setReference7(value);
                        break;
                    case FIELD_LINE_REFERENCE_8:
                        dobj.setReference8(value);
                        break;
                    case FIELD_LINE_REFERENCE_9:
                        dobj.setReference9(value);
                        break;
                    case FIELD_LINE_REFERENCE_10:
                        dobj.setReference10(value);
                        break;
                    case FIELD_LINE_COMMENT:
                        // The line comment is mandatory, as the header comment is.
                        required("jrnl.line.description", value);
                        dobj.setDescription(value);
                        break;
                    default:
                        // ignore the rest
                        break;
                }
            } catch (NumberFormatException nfe) {
                String[] parameters = { (String) lineFieldNames.get(i),
                        String.valueOf(lineNumber) };
                report("error.jrnl.upload.failed.numeric.conversion",
                    parameters);
            } catch (Exception e) {
                // trap any other failure
                String[] parameters = { (String) lineFieldNames.get(i),
                        String.valueOf(lineNumber) };
                report("error.jrnl.upload.unexpected.failure", parameters);
            }
        }
        // and now check that the data is ok ....
        JournalLineForm line = new JournalLineForm();
        try {
            BeanUtils.copyProperties(line, dobj);
        } catch (InvocationTargetException ite) {
            report("error.jrnl.upload.failed.validation");
        } catch (IllegalAccessException iae) {
            report("error.jrnl.upload.failed.validation");
        }
        // Validation messages from the line form are rewritten to cite the column and row, as for
        // the header.
        report(reallocateMessages(JournalHelper.validateJournalLine(line, this.user)));

        // called back to populate the create statement
        statement = makeLineStatement(dobj);
        // increment the checksum
        processCheckSumCount++;
        
        return statement;
    }

    /**
     * Builds the header upsert call on the shared connection; parameters 1 to 11 are inputs and 12
     * to 13 are outputs.
     */
    private DatabaseStatement makeHeaderStatement(JournalDO input)
            throws FileUploadException {

        try {
            DatabaseStatement statement = connection.getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
            statement.setStatement(SlrConstantsOracle.UPSERT_HEADER);
            }else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                statement.setStatement(SlrConstantsTeradata.UPSERT_HEADER);
            }
            statement.setString(1, input.getSessionId());
            statement.setLong(2, input.getJournalId());
            statement.setString(3, input.getJournalType());
            statement.setString(4, input.getEntity());
            statement.setString(5, input.getSourceSystem());
            // Dates are sent as text in the form produced by ApplicationUtils, not as date
            // parameters.
            statement.setString(6, (input.getEffectiveDate() == null ? null
                : ApplicationUtils.dateToStringWithOracleFormat(input.getEffectiveDate())));
            statement.setString(7, null);
            statement.setString(8, input.getDescription());
            statement.setString(9, input.getJournalSourceType());
            statement.setString(10, input.getUpdatedBy());
            statement.setString(11, input.getNoValidation());
            statement.registerOutParameter(12, Types.INTEGER);
            statement.registerOutParameter(13, Types.VARCHAR);
            return statement;
        } catch (SQLException sqe) {
            // trap errors
            logger.error(sqe);
            throw new FileUploadException("Failed to create statement", sqe);
        }
    }

    private DatabaseStatement makeLineStatement(JournalLineDO input)
            throws FileUploadException {
        try {
            DatabaseStatement statement = connection.getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
            statement.setStatement(SlrConstantsOracle.UPSERT_LINE);
            }else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                statement.setStatement(SlrConstantsTeradata.UPSERT_LINE);
            }
            // Only used on Teradata, where base and local currencies are turned into currency ids
            // before binding.
            CurrencyDAO currencyDAO=new CurrencyDAO();
            // Parameter order must match the UPSERT_LINE text for the dialect: 1 to 43 are inputs,
            // 44 and 45 are outputs.
            statement.setString(1, input.getSessionId());
            statement.setLong(2, input.getJournalId());
            statement.setInt(3, input.getJournalLine());
            statement.setString(4, input.getDescription());
            statement.setString(5, input.getAccount());
            statement.setString(6, input.getEntity());
            statement.setString(7, (input.getEffectiveDate() == null ? null
                : ApplicationUtils.dateToStringWithOracleFormat(input.getEffectiveDate())));
            statement.setString(8, (input.getValueDate() == null ? null
                : ApplicationUtils.dateToStringWithOracleFormat(input.getValueDate())));
            statement.setString(9, input.getSegment1());
            statement.setString(10, input.getSegment2());
            statement.setString(11, input.getSegment3());
            statement.setString(12, input.getSegment4());
            statement.setString(13, input.getSegment5());
            statement.setString(14, input.getSegment6());
            statement.setString(15, input.getSegment7());
            statement.setString(16, input.getSegment8());
            statement.setString(17, input.getSegment9());
            statement.setString(18, input.getSegment10());
            statement.setString(19, input.getAttribute1());
            statement.setString(20, input.getAttribute2());
            statement.setString(21, input.getAttribute3());
            statement.setString(22, input.getAttribute4());
            statement.setString(23, input.getAttribute5());
            statement.setString(24, input.getReference1());
            statement.setString(25, input.getReference2());
            statement.setString(26, input.getReference3());
            statement.setString(27, input.getReference4());
            statement.setString(28, input.getReference5());
            statement.setString(29, input.getReference6());
            statement.setString(30, input.getReference7());
            statement.setString(31, input.getReference8());
            statement.setString(32, input.getReference9());
            statement.setString(33, input.getReference10());
            statement.setString(34, input.getTransCurrency());
            statement.setDouble(35, input.getTransAmount());
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
            statement.setString(36, input.getBaseCurrency());
            }else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
				try {
					// The file's code is bound when no id is found, that is when the lookup
					// returns an empty string.
					String sTmp= currencyDAO.getCurrencyID(input.getBaseCurrency());
					statement.setString(36, sTmp.equals("")?input.getBaseCurrency():sTmp);
				} catch (Exception e) {
					throw new FileUploadException("Unexpected error occured ",
							e);
				}
            }
            statement.setFloat(37, input.getBaseRate());
            statement.setDouble(38, input.getBaseAmount());
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            {
            statement.setString(39,  input.getLocalCurrency());
            }else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
				try {
					String sTmp= currencyDAO.getCurrencyID(input.getLocalCurrency());
					statement.setString(39, sTmp.equals("")?input.getLocalCurrency():sTmp);
				} catch (Exception e) {
					throw new FileUploadException("Unexpected error occured ",
							e);
				}
            }
            statement.setFloat(40, input.getLocalRate());
            statement.setDouble(41, input.getLocalAmount());
            statement.setString(42, input.getUpdatedBy());
            statement.setString(43, input.getNoValidation());
            statement.registerOutParameter(44, Types.INTEGER);
            statement.registerOutParameter(45, Types.VARCHAR);
            return statement;
        } catch (SQLException sqe) {
            // trap errors
            logger.error(sqe);
            throw new FileUploadException("Failed to create statement", sqe);
        }
    }

    /**
     * Keeps empty tokens so positions stay aligned: "H,,A" gives ["H", "", "A"]; there is no quote
     * handling, so a comma inside a value shifts later columns. Null or empty rows give null.
     */
    private String[] getFields(String row) {
        if (!StringUtils.isEmpty(row)) {
            return StringUtils.splitPreserveAllTokens(row, ',');
        } else {
            return null;
        }
    }

    // correct the data format mask to contain the yyyy or yy ....
    private String correctDataFormatMask(String dataFormat) {
        // Only the year letter is changed; "DD-MMM-YYYY" becomes "DD-MMM-yyyy", and all other
        // letters keep their case.
        char[] buffer = dataFormat.toCharArray();
        String mask = "";
        for (int i = 0; i < buffer.length; i++) {
            switch (buffer[i]) {
                case 'Y':
                case 'y':
                    mask += "y";
                    break;
                default:
                    mask += buffer[i];
            }
        }
        return mask;
    }

    // counts the declared fields whose names contain the given prefix
    private int fieldDefCount(String prefix) {
        try {
            Field[] fields = this.getClass().getDeclaredFields();
            int fieldCount = 0;
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getName().toUpperCase().indexOf(
                    prefix.toUpperCase()) >= 0) {
                    fieldCount++;
                }
            }
            return fieldCount;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Only reports; the caller goes on to store the blank value, so one upload can report several
     * missing fields.
     */
    private void required(String labelKey, String fieldValue) {
        if (StringUtils.isEmpty(fieldValue)) {
            String label = MessageResourcesHelper.getMessage("label."
                    + labelKey, "Unknown");
            String[] parameters = { label, String.valueOf(lineNumber) };
            report("error.jrnl.upload.missing.mandatory.field", parameters);
        }
    }

    private void validEntityCurrency(String labelKey, String fieldValue, String entityCurrency) {
        // An empty value passes, so base and local currencies may be omitted on a line; a value
        // given must match the entity's currency exactly, including case.
        if (StringUtils.isNotEmpty(fieldValue) && !(fieldValue.equals(entityCurrency))) {
            String label = MessageResourcesHelper.getMessage("label."
                    + labelKey, "Unknown");
            String currencyType = "";
            if (labelKey.equals("jrnl.line.base.currency")) {
                currencyType = "base";
            } else if (labelKey.equals("jrnl.line.local.currency")) {
                currencyType = "local";
            }
            // The message parameters are the currency kind, the header's entity, the column label
            // and the file row.
            String[] parameters = { currencyType, header.getEntity(), label, String.valueOf(lineNumber) };
            report("error.jrnl.upload.invalid.entity.currency", parameters);
        }
    }

    /**
     * A null value returns null without a report, since required() has already covered it. A parse
     * failure reports and returns null. The message takes its column name from fieldNames at the
     * given index.
     */
    private Date processDate(String dateValue, int fieldIndex, List fieldNames) {
        // Short month names are rewritten to full names before the file's mask is applied.
        Date returnDate = null;
        if (dateValue == null) {
            return null;
        }
        // check this for any text versions of the month
        dateValue = replaceMonth(dateValue, "jan", "January");
        dateValue = replaceMonth(dateValue, "feb", "February");
        dateValue = replaceMonth(dateValue, "mar", "March");
        dateValue = replaceMonth(dateValue, "apr", "April");
        dateValue = replaceMonth(dateValue, "jun", "June");
        dateValue = replaceMonth(dateValue, "jul", "July");
        dateValue = replaceMonth(dateValue, "aug", "August");
        dateValue = replaceMonth(dateValue, "sep", "September");
        dateValue = replaceMonth(dateValue, "oct", "October");
        dateValue = replaceMonth(dateValue, "nov", "November");
        dateValue = replaceMonth(dateValue, "dec", "December");

        try {
            returnDate = ResultsHelper.parseDate(dateValue, dateFormat);
        } catch (FDRParsingException pe) {
            String[] parameters = { (String) fieldNames.get(fieldIndex),
                    String.valueOf(lineNumber) };
            report("error.jrnl.upload.failed.date.conversion", parameters);
        }
        return returnDate;
    }

    private Date processDate(String dateValue, int fieldIndex) {
        return processDate(dateValue, fieldIndex, headerFieldNames);
    }

    private String replaceMonth(String dateValue, String sourceMonth,
            String targetMonth) {
        // A match must be followed by at least one more character outside a to z, so "15-jan-2020"
        // becomes "15-January-2020", "15-January-2020" is unchanged because "u" follows "jan", and
        // a trailing "2020-jan" is also left as it is.
        Pattern regex = Pattern.compile("(" + sourceMonth + ")(?=[^a-z]+)",
            Pattern.CASE_INSENSITIVE);

        Matcher matcher = regex.matcher(dateValue);
        if (matcher.find()) {
            return matcher.replaceAll(targetMonth);
        } else {
            return dateValue;
        }
    }

    /**
     * Turns form-validation messages into upload messages under "fileErrors", each carrying the
     * resolved message text, the field label (the property name when no "label." entry exists) and
     * the current file row.
     */
    private ActionMessages reallocateMessages(ActionMessages messages) {
        if (messages == null) {
            return null;
        }

        String oldMessage;
        String fieldName;
        ActionMessages uploadMessages = new ActionMessages();
        ActionMessage message;
        String[] parameters;
        Iterator iterator;
        String[] values;
        Iterator properties = messages.properties();
        while (properties.hasNext()) {
            String property = (String) properties.next();
            fieldName = MessageResourcesHelper.getMessagex("label." + property,
                property);

            iterator = messages.get(property);
            while (iterator.hasNext()) {
                message = (ActionMessage) iterator.next();
                if (message.getValues() == null) {
                    oldMessage = MessageResourcesHelper.getMessage(message
                            .getKey());
                    parameters = new String[] { oldMessage, fieldName,
                            String.valueOf(lineNumber) };
                    uploadMessages.add("fileErrors", new ActionMessage(
                            "error.jrnl.upload.form.validation.message",
                            parameters));
                } else {
                    // The values are copied into a String array so they can be passed to the
                    // message lookup.
                    values = new String[message.getValues().length];
                    System.arraycopy(message.getValues(), 0, values, 0,
                        message.getValues().length);
                    oldMessage = MessageResourcesHelper.getMessage(message
                            .getKey(), values);
                    parameters = new String[] { oldMessage, fieldName,
                            String.valueOf(lineNumber) };
                    uploadMessages.add("fileErrors", new ActionMessage(
                            "error.jrnl.upload.form.validation.message",
                            parameters));
                }
            }
        }
        return uploadMessages;
    }

    /**
     * Resolves the key through the message resources and wraps the text in the general journal
     * message, so every report counts toward the stage checks in processFile.
     */
    private void report(String msg) {
        String message = MessageResourcesHelper.getMessagex(msg, msg);
        warnings.add("fileErrors", new ActionMessage("error.journal.general.message", message));
    }

    private void report(String msg, String[] parameters) {
        String message = MessageResourcesHelper.getMessagex(msg, parameters,
            msg);
        warnings.add("fileErrors", new ActionMessage("error.journal.general.message",	message));
    }

    private void report(String msg, String parameter) {
        String[] parameters = new String[] { parameter };
        String message = MessageResourcesHelper.getMessagex(msg, parameters, msg);
        warnings.add("fileErrors", new ActionMessage("error.journal.general.message", message));
    }

    /**
     * Merges the messages only when there are some; a null argument is not checked here.
     */
    private void report(ActionMessages warnings) {
        if (warnings.size() > 0) {
            this.warnings.add(warnings);
        }
    }

}
