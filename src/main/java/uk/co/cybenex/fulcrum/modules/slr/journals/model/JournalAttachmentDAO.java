/*
 * Reads and writes journal attachments (their details, file content and the links between journals
 * and files) through the inherited GenericDAO calls findObjects, saveObject, insertObjectWithRead
 * and saveBlobs. Each method picks its statement by the dialect that DatabaseDialectUtil reports:
 * Oracle constants are used as they are, and Teradata constants are first passed through
 * prepareSQL. Positional parameters are then bound, and their order must match that statement. An
 * attachment is addressed by a positive journal id plus a file number, or else by the session id.
 * An upload is staged against the session, and updateJournalAttachmentBLOBData later moves it onto
 * a saved journal.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

public class JournalAttachmentDAO extends GenericDAO {
	/**
	 * Every method brackets its work with entry and exit debug lines, and logs each statement with
	 * its bound parameters just before running it.
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalAttachmentDAO.class);

	public JournalAttachmentDAO() {
		super();
	}

	/**
	 * Fills the given JournalDO with the file id, MIME type, comment and name of one attachment
	 * and returns that same instance. If nothing matches, the object keeps its previous attachment
	 * fields and only the success flag is set.
	 */
	public JournalDO getJournalAttachmentData(JournalDO input) {
		logger.debug("getJournalAttachmentData <entry>");
		
		boolean success = true;
		JournalDO output = input;

		String statementSQL = "";
		// The first parameter's type follows the key. Journal id 42 binds Long 42 and uses a
		// BY_JH_ID statement. Journal id 0 binds the session id and uses a BY_SESSION_ID
		// statement. The file number is always the second value.
		Object[] parameters = new Object[]{	(input.getJournalId() > 0) ? new Long(input.getJournalId()) : input.getSessionId(),
											input.getAttachmentFileNo()
										  };
		
		// Both dialects bind the same two parameters, so either statement pair must take its key
		// first and the file number second.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			if (input.getJournalId() > 0) {
				statementSQL = JournalAttachmentSQLUtilsOracle.SELECT_JRNL_ATTACHMENT_DATA_BY_JH_ID;
			} else {
				statementSQL = JournalAttachmentSQLUtilsOracle.SELECT_JRNL_ATTACHMENT_DATA_BY_SESSION_ID;
			}
		} else
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			if (input.getJournalId() > 0) {
				statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.SELECT_JRNL_FILE_DATA_BY_JH_ID);
			} else {
				statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.SELECT_JRNL_FILE_DATA_BY_SESSION_ID);
			}
		}
		
		logger.debug("getJournalAttachmentData about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("getJournalAttachmentData statement executed OK");
		
		// Only the first row is read, so if the query returns several, the rest are ignored.
		if (rows.size() > 0) {
			Row journalAttachmentRow = rows.get(0);
			
			output.setAttachmentContentLoaded(true);
			output.setAttachmentFileID((BigDecimal) journalAttachmentRow.get("JF_FILE_ID"));
			output.setAttachmentContentType((String)     journalAttachmentRow.get("JF_MIME_TYPE"));  
			output.setAttachmentComment((String)         journalAttachmentRow.get("JF_COMMENT")); 
			output.setAttachmentFileName((String)        journalAttachmentRow.get("JF_FILE_NAME")); 
			// The file number is copied from the request rather than read from the row, because it
			// was already used as a search key.
			output.setAttachmentFileNo(input.getAttachmentFileNo());
			
			// The literal text "null" in both MIME type and file name is turned into empty
			// strings, so callers never see that placeholder. If only one of the two holds it,
			// neither is changed.
			if ("null".equals(output.getAttachmentContentType()) && "null".equals(output.getAttachmentFileName())) {
				output.setAttachmentContentType("");
				output.setAttachmentFileName("");
			}
		}

		// The success flag is set true on every path here; nothing in this method sets it false.
		output.setSuccess(success);
		logger.debug("getJournalAttachmentData <exit>");
		
		return output;
	}

	/**
	 * Same as getJournalAttachmentData, except it always searches by session id alone and also
	 * takes the file number from the returned row.
	 */
	public JournalDO getJournalAttachmentDataFromTmp(JournalDO input) {
		logger.debug("getJournalAttachmentDataFromTmp <entry>");
		
		boolean success = true;
		JournalDO output = input;

		String statementSQL = "";
		Object[] parameters = new Object[]{	input.getSessionId() };
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = JournalAttachmentSQLUtilsOracle.SELECT_TMP_JRNL_ATTACHMENT_DATA_BY_SESSION_ID;
		} else
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.SELECT_TMP_JRNL_FILE_DATA_BY_SESSION_ID);
		}
		
		logger.debug("getJournalAttachmentDataFromTmp about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("getJournalAttachmentDataFromTmp statement executed OK");
		
		if (rows.size() > 0) {
			Row journalAttachmentRow = rows.get(0);
			
			output.setAttachmentContentLoaded(true);
			output.setAttachmentFileID((BigDecimal) journalAttachmentRow.get("JF_FILE_ID"));
			output.setAttachmentContentType((String)     journalAttachmentRow.get("JF_MIME_TYPE"));  
			output.setAttachmentComment((String)         journalAttachmentRow.get("JF_COMMENT")); 
			output.setAttachmentFileName((String)        journalAttachmentRow.get("JF_FILE_NAME")); 
			// Unlike the journal lookup, the file number comes from the row, since no file number
			// was supplied as a key.
			output.setAttachmentFileNo((BigDecimal)      journalAttachmentRow.get("JF_FILE_NO"));  
			
			if ("null".equals(output.getAttachmentContentType()) && "null".equals(output.getAttachmentFileName())) {
				output.setAttachmentContentType("");
				output.setAttachmentFileName("");
			}
		}

		output.setSuccess(success);
		logger.debug("getJournalAttachmentDataFromTmp <exit>");
		
		return output;
	}

	/**
	 * Creates a file record and stores the generated JF_FILE_ID back on the given JournalDO.
	 * updateJournalAttachmentBLOBData also calls it on Teradata when adding a new attachment to a
	 * saved journal.
	 */
	public JournalDO insertJournalAttachment(JournalDO input) {
		logger.debug("insertJournalAttachment <entry>");
		
		boolean success = true;
		JournalDO output = input;

		String statementSQL = "";
		Object[] parameters = new Object[] { 	input.getSessionId() };
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// The one-element array set above is always replaced in both dialect branches. On
			// Oracle the same upsert statement as upsertTmpJournalAttachmentData is bound with ten
			// values: session id, type, comment and name twice, then creator and updater.
			statementSQL =  JournalAttachmentSQLUtilsOracle.UPSERT_JRNL_ATTACHMENT_DATA_BY_SESSION_ID;
			parameters = new Object[] { input.getSessionId(),
										input.getAttachmentContentType(),
										input.getAttachmentComment(),
										input.getAttachmentFileName(),
										input.getSessionId(),
										input.getAttachmentContentType(),
										input.getAttachmentComment(),
										input.getAttachmentFileName(),
										input.getCreatedBy(),
										input.getUpdatedBy() };
		} else 	
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// On Teradata only session id, a fixed Integer 0 and the journal id as BigDecimal are
			// bound, so the file details must already be stored under that session.
			statementSQL =  prepareSQL(JournalAttachmentSQLUtilsTeradata.INSERT_FROM_TEMP_UPLOADED_JRNL_FILE_DATA);
			parameters = new Object[] {	input.getSessionId(), 
										new Integer(0),
										new BigDecimal(input.getJournalId()) };
		}
		
		logger.debug("insertJournalAttachment about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		// The driver is asked to return the JF_FILE_ID column of the new row. The first returned
		// value becomes the attachment file id; an empty list would make get(0) throw
		// IndexOutOfBoundsException.
		List<Object> IDArr = insertObjectWithRead(statementSQL, parameters, new String[] {"JF_FILE_ID"});

		output.setAttachmentFileID(ObjectFormatter.getBigDecimal(IDArr.get(0)));

		output.setSuccess(success);
		logger.debug("insertJournalAttachment <exit>");
		
		return output;
	}

	/**
	 * Writes the attachment's type, comment and name under the session, creating or updating as
	 * the statement decides. Its debug lines carry the name updateTmpJournalAttachmentData, which
	 * is worth knowing when searching logs.
	 */
	public JournalDO upsertTmpJournalAttachmentData(JournalDO input) {
		logger.debug("updateTmpJournalAttachmentData <entry>");
		
		boolean success = true;
		JournalDO output = input;

		String statementSQL = "";
		Object[] parameters = new Object[] { 	input.getSessionId() };
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = JournalAttachmentSQLUtilsOracle.UPSERT_JRNL_ATTACHMENT_DATA_BY_SESSION_ID;
			// The same ten-value Oracle binding as insertJournalAttachment. The values are
			// repeated because the statement uses each of them in more than one place.
			parameters = new Object[] { input.getSessionId(),
										input.getAttachmentContentType(),
										input.getAttachmentComment(),
										input.getAttachmentFileName(),
										input.getSessionId(),
										input.getAttachmentContentType(),
										input.getAttachmentComment(),
										input.getAttachmentFileName(),
										input.getCreatedBy(),
										input.getUpdatedBy() };
		} else 	
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.UPSERT_UPLOADED_TEMP_JRNL_FILE_DATA_BY_FILE_ID);
			// Sixteen values are bound on Teradata. The first group (type, comment, name, updater,
			// session, file no, journal id, file id) locates and updates a row; the second group
			// (file no, session, journal id, type, comment, name, creator, updater) supplies a new
			// row. Reordering either group breaks the placeholder match.
			parameters = new Object[] { input.getAttachmentContentType(),
										input.getAttachmentComment(),
										input.getAttachmentFileName(),
										input.getUpdatedBy(),
										input.getSessionId(),
										input.getAttachmentFileNo(),
										new Long(input.getJournalId()),
										input.getAttachmentFileID(),
										input.getAttachmentFileNo(),
										input.getSessionId(),
										new Long(input.getJournalId()),
										input.getAttachmentContentType(),
										input.getAttachmentComment(),
										input.getAttachmentFileName(),
										input.getCreatedBy(),
										input.getUpdatedBy() };
		}
		
		logger.debug("updateTmpJournalAttachmentData about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(statementSQL, parameters);

		output.setSuccess(success);
		logger.debug("updateTmpJournalAttachmentData <exit>");
		
		return output;
	}

	
	/**
	 * Updates an attachment's comment, type and name. On Oracle it locates the row by session id
	 * and also binds the journal id; on Teradata it locates the row by attachment file id only.
	 */
	public JournalDO updateJournalAttachment(JournalDO input) {
		logger.debug("updateJournalAttachment <entry>");
		
		boolean success = true;
		JournalDO output = input;

		String statementSQL = "";
		Object[] parameters = new Object[] { input.getSessionId() };
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = JournalAttachmentSQLUtilsOracle.UPDATE_JRNL_ATTACHMENT_ID_BY_SESSION_ID;
			// Oracle order is journal id, comment, type, name, session id. Comment comes before
			// type here, unlike the upsert bindings above.
			parameters = new Object[] { new Long(input.getJournalId()),  
										input.getAttachmentComment(),
										input.getAttachmentContentType(),
										input.getAttachmentFileName(),
										input.getSessionId()
									  };
		} else 	
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.UPDATE_JRNL_FILE_BY_FILE_ID);
			parameters = new Object[] { input.getAttachmentComment(),
										input.getAttachmentContentType(),
										input.getAttachmentFileName(),
										input.getAttachmentFileID()
									  };
		}
		
		logger.debug("updateJournalAttachment about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(statementSQL, parameters);

		output.setSuccess(success);
		logger.debug("updateJournalAttachment <exit>");
		
		return output;
	}

	/**
	 * On Oracle this runs exactly the same statement and bindings as updateJournalAttachment. Only
	 * the Teradata branch differs, selecting the uploaded row by session id and a file number.
	 */
	public JournalDO updateJournalTempAttachment(JournalDO input) {
		logger.debug("updateJournalTempAttachment <entry>");
		
		boolean success = true;
		JournalDO output = input;

		String statementSQL = "";
		Object[] parameters = new Object[] { input.getSessionId() };
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = JournalAttachmentSQLUtilsOracle.UPDATE_JRNL_ATTACHMENT_ID_BY_SESSION_ID;
			parameters = new Object[] { new Long(input.getJournalId()),  
										input.getAttachmentComment(),
										input.getAttachmentContentType(),
										input.getAttachmentFileName(),
										input.getSessionId()
									  };
		} else 	
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.UPDATE_UPLOADED_TEMP_JRNL_FILE_DATA_BY_SESSION_ID_F_NO);
			// The last value is a fixed Integer 1 bound as the file number, so on Teradata only
			// the session's row with that number is changed.
			parameters = new Object[] { input.getAttachmentComment(),
										input.getAttachmentContentType(),
										input.getAttachmentFileName(),
										input.getSessionId(),
										new Integer(1)
									  };
		}
		
		logger.debug("updateJournalTempAttachment about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(statementSQL, parameters);

		output.setSuccess(success);
		logger.debug("updateJournalTempAttachment <exit>");
		
		return output;
	}

	
	/**
	 * Removes every attachment of the journal in the request. Oracle does it with one statement
	 * keyed by journal id; Teradata needs three steps.
	 */
	public JournalDO deleteJournalAttachments(JournalDO input) {
		logger.debug("deleteJournalAttachments <entry>");
		
		boolean success = true;
		JournalDO output = input;

		String statementSQL = "";
		List<Row> rows = null;
		Object[] parameters = new Object[] { new Long(input.getJournalId()) };
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = JournalAttachmentSQLUtilsOracle.DELETE_JRNL_ATTACHMENT_BLOB_BY_JH_ID;
			logger.debug("deleteJournalAttachments about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(statementSQL, parameters);
		} else 	
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// The attached file ids are read first, while they can still be found through the
			// journal id. The link rows are deleted next, and then each file's blob is deleted by
			// id.
			statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.SELECT_JRNL_ATTACHMENT_BY_JH_ID);
			
			logger.debug("deleteJournalAttachments about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			rows = findObjects(statementSQL, parameters);
			logger.debug("deleteJournalAttachments statement executed OK");
			
			statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.DELETE_JRNL_ATTACHMENT_BY_JH_ID);

			logger.debug("deleteJournalAttachments about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(statementSQL, parameters);
			
			statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.DELETE_JRNL_FILE_BLOB_BY_FILE_ID);

			// The size check is redundant with the loop, which simply runs zero times for an empty
			// list. Each iteration rebinds parameters to a single file id, so nothing from the
			// earlier statements is reused.
			if (rows.size() > 0) {
				for (Row attachmentRow : rows) {
					parameters = new Object[]{ (BigDecimal) attachmentRow.get("JFA_JF_FILE_ID") };
					logger.debug("deleteJournalAttachments about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
					saveObject(statementSQL, parameters);
				}
			}
		}
		
		output.setSuccess(success);
		logger.debug("deleteJournalAttachments <exit>");
		
		return output;
	}

	/**
	 * Returns true only when both the link row and the file blob were deleted (on Oracle, where the
	 * file row names its journal, when the file row was deleted).
	 */
	public boolean deleteJournalAttachment(JournalAttachmentDO deletedItem) {
		logger.debug("deleteJournalAttachment <entry>");
		
		boolean ret = false;

		String statementSQL = "";
		// Both ids are converted with new BigDecimal, so a value that is not a valid number throws
		// NumberFormatException before any statement runs.
		Object[] parameters = new Object[] { new BigDecimal(deletedItem.getJournalId()), new BigDecimal(deletedItem.getFileId()) };
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = JournalAttachmentSQLUtilsOracle.DELETE_JRNL_ATTACHMENT_BY_JH_ID_FILE_ID;
			logger.debug("deleteJournalAttachment about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			ret = saveObject(statementSQL, parameters) > 0;
		} else 	
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.DELETE_JRNL_ATTACHMENT_BY_JH_ID_FILE_ID);
			
			logger.debug("deleteJournalAttachment about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			// The blob is deleted only after the link delete reports at least one row; otherwise
			// the method returns false and leaves the file untouched.
			if (saveObject(statementSQL, parameters) > 0) {
				parameters = new Object[] { new BigDecimal(deletedItem.getFileId()) };
				statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.DELETE_JRNL_FILE_BLOB_BY_FILE_ID);
				logger.debug("deleteJournalAttachment about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
				if (saveObject(statementSQL, parameters) > 0) {
					ret = true;
				}
			}
		}
		
		logger.debug("deleteJournalAttachment <exit>");
		
		return ret;
	}

	/**
	 * Renumbers the attachments of one journal. Returns true only if at least one row was updated.
	 */
	public boolean reorderJournalAttachments(String jrnlId) {
		logger.debug("reorderJournalAttachments <entry>");
		
		boolean ret = false;

		String statementSQL = "";
		// jrnlId must be numeric text. new BigDecimal throws NumberFormatException for other text
		// and NullPointerException for null.
		Object[] parameters = new Object[] { new BigDecimal(jrnlId) };
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = JournalAttachmentSQLUtilsOracle.UPDATE_FOR_REORDER_JRNL_FILE_ATTACHMENTS;
			// The Oracle branch runs without the per-statement debug line that the Teradata branch
			// logs.
			ret = saveObject(statementSQL, parameters) > 0;
		} else 	
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.UPDATE_FOR_REORDER_JRNL_FILE_ATTACHMENTS);
			
			logger.debug("reorderJournalAttachments about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			if (saveObject(statementSQL, parameters) > 0) {
				ret = true;
			}
		}
		
		logger.debug("reorderJournalAttachments <exit>");
		
		return ret;
	}

	/**
	 * Deletes whatever the dialect's statement removes for the given session id.
	 * updateJournalAttachmentBLOBData calls it on Teradata after a new attachment has been linked.
	 */
	public void deleteTempJournalAttachment(String sessionID) {
		logger.debug("deleteTempJournalAttachment <entry>");
		
		String statementSQL = "";
		Object[] parameters = new Object[] { sessionID };
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = JournalAttachmentSQLUtilsOracle.DELETE_JRNL_ATTACHMENT_BLOB_BY_SESSION_ID;
		} else 	
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.DELETE_TEMP_JRNL_FILE_BLOB_BY_SESSION_ID);
		}

		logger.debug("deleteTempJournalAttachment about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(statementSQL, parameters);

		logger.debug("deleteTempJournalAttachment <exit>");
	}

	/**
	 * Loads the file bytes, MIME type and name into the given JournalDO. It picks journal-id or
	 * session-id statements exactly as getJournalAttachmentData does, binding the same key and
	 * file number.
	 */
	public void getJournalAttachmentContentBlob(JournalDO journalDO) {
		logger.debug("getJournalAttachmentContentBlob <entry>");
		
		Row journalRow = null;
		Object[] parameters = new Object[]{ (journalDO.getJournalId() > 0) ? new Long(journalDO.getJournalId()) : journalDO.getSessionId(), journalDO.getAttachmentFileNo() };
		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			if (journalDO.getJournalId() > 0) {
				statementSQL = JournalAttachmentSQLUtilsOracle.SELECT_JRNL_ATTACHMENT_BLOB_BY_JH_ID;
			} else {
				statementSQL = JournalAttachmentSQLUtilsOracle.SELECT_JRNL_ATTACHMENT_BLOB_BY_SESSION_ID;
			}
		} else 	
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			if (journalDO.getJournalId() > 0) {
				statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.SELECT_JRNL_FILE_BLOB_BY_JH_ID);
			} else {
				statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.SELECT_JRNL_FILE_BLOB_BY_SESSION_ID);
			}
		}
		
		
		logger.debug("getJournalAttachmentContentBlob about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("getJournalAttachmentContentBlob statement executed OK");
		
		// When no row matches, the JournalDO is left unchanged and the exit line is not logged.
		if (rows.size() > 0) {
			journalRow = rows.get(0);
			
			if (journalRow != null) 
			{
				journalDO.setAttachmentContentFile((byte[])journalRow.get("JF_FILE"));
				journalDO.setAttachmentContentType((String) journalRow.get("JF_MIME_TYPE"));
				journalDO.setAttachmentFileName((String) journalRow.get("JF_FILE_NAME"));
				
				// The loaded flag is only ever set true, and only for a non-null, non-empty byte
				// array. An earlier true value is not cleared when the blob is empty.
				if ((journalDO.getAttachmentContentFile() != null) && (journalDO.getAttachmentContentFile().length > 0)) {			
					journalDO.setAttachmentContentLoaded(true);
				}
			}
			
			logger.debug("getJournalAttachmentContentBlob <exit>");
		}
	}

	/**
	 * Writes attachment content. A positive journal id with temporary false copies the session's
	 * upload onto the saved journal; in every other case the bytes in the JournalDO are written
	 * under the session id through saveBlobs. The return value reports whether rows changed,
	 * except that the Teradata saved-journal path always returns true.
	 */
	public boolean updateJournalAttachmentBLOBData(JournalDO journalDO, boolean temporary) throws SQLException {
		boolean ret = false;
		logger.debug("updateJournalAttachmentBLOBData <entry>");
		
		// Example: journal 42, temporary false, file no 3 binds [42L, 3]. Journal 42 with
		// temporary true binds [sessionId, 3]. These defaults are used only by the saveBlobs paths
		// below.
		Object[] selectParameters = new Object[]{(journalDO.getJournalId() > 0 && !temporary) ? new Long(journalDO.getJournalId()) : journalDO.getSessionId(), journalDO.getAttachmentFileNo() };
		byte[][] updateParameters = new byte[][]{journalDO.getAttachmentContentFile()};

		String statementSQLForClearBlobs = "";
		String statementSQLForUpdateBlobs = "";
		String statementSQLForDeleteBlobs = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			if (journalDO.getJournalId() > 0 && !temporary) {
				// As on Teradata, a saved journal's attachment takes its content from the session's
				// upload: an upload of attachment n (copied there for editing) is written back to
				// it, any other upload becomes the journal's next attachment.
				if (journalDO.getAttachmentFileNo() != null && journalDO.getAttachmentFileNo().compareTo(BigDecimal.ZERO) > 0) {
					// Example: updater "u", session "s", journal 42, file no 3 binds ["u", "s", 3,
					// 42L, 3]; the file number appears twice because the statement uses it twice.
					statementSQLForUpdateBlobs = JournalAttachmentSQLUtilsOracle.UPDATE_JRNL_FILE_FROM_TEMP_BY_SSESSION_ID_JH_ID_F_NO;
					selectParameters = new Object[]{journalDO.getUpdatedBy(), journalDO.getSessionId(), journalDO.getAttachmentFileNo(), new Long(journalDO.getJournalId()), journalDO.getAttachmentFileNo()};
				} else {
					statementSQLForUpdateBlobs = JournalAttachmentSQLUtilsOracle.INSERT_FROM_TEMP_UPLOADED_JRNL_FILE_DATA;
					// Example: with journal 42 the binding is [42L, 42L, "u", "s"], with no file
					// number, so the statement itself must work out which attachment the new row
					// becomes.
					selectParameters = new Object[]{new Long(journalDO.getJournalId()), new Long(journalDO.getJournalId()), journalDO.getUpdatedBy(), journalDO.getSessionId()};
				}
				logger.debug("updateJournalAttachmentBLOBData about to execute statement: [" + statementSQLForUpdateBlobs + " parameters:"  + Arrays.toString(selectParameters) + "]");
				// This Oracle path ends here and never calls saveBlobs, so the content bytes in
				// the JournalDO are not used.
				ret = saveObject(statementSQLForUpdateBlobs, selectParameters) > 0;
				logger.debug("updateJournalAttachmentBLOBData <exit>");
				return ret;
			} else {
				statementSQLForClearBlobs = JournalAttachmentSQLUtilsOracle.UPDATE_JRNL_ATTACHMENT_BLOB_BY_SESSION_ID_WITH_EMPTY;
				statementSQLForUpdateBlobs = JournalAttachmentSQLUtilsOracle.UPDATE_JRNL_ATTACHMENT_BLOB_BY_SESSION_ID;
			}
	
			logger.debug("updateJournalAttachmentBLOBData about to execute statement: [" + statementSQLForClearBlobs + " parameters:"  + Arrays.toString(selectParameters) + "]");
			// On Oracle the session's blob is first cleared with a separate statement using the
			// same key pair. Only then is it written through saveBlobs with the same parameters.
			saveObject(statementSQLForClearBlobs, selectParameters);
		} else 	
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			if (journalDO.getJournalId() > 0 && !temporary) {
				// The session, journal id and file number bound here match the order that
				// copyJournalAttachmentDataToTemp binds when it stages an attachment for editing.
				Object[] tempUpdateParameters = new Object[]{journalDO.getSessionId(), new Long(journalDO.getJournalId()), journalDO.getAttachmentFileNo() };
				// an existing file is updated from the temp data, otherwise a new attachment is inserted
				if (journalDO.getAttachmentFileID().compareTo(BigDecimal.ZERO) > 0) {
					statementSQLForUpdateBlobs = prepareSQL(JournalAttachmentSQLUtilsTeradata.UPDATE_JRNL_FILE_FROM_TEMP_BY_SSESSION_ID_JH_ID_F_NO);
					logger.debug("updateJournalAttachmentBLOBData about to execute statement: [" + statementSQLForUpdateBlobs + " parameters:"  + Arrays.toString(tempUpdateParameters) + "]");
					saveObject(statementSQLForUpdateBlobs, tempUpdateParameters);
				} else {
					// insertJournalAttachment replaces journalDO's file id with the newly
					// generated one, which the link insert below then uses.
					journalDO = insertJournalAttachment(journalDO);
					statementSQLForUpdateBlobs = prepareSQL(JournalAttachmentSQLUtilsTeradata.INSERT_JRNL_FILE_ATTACHMENT);
					Object[] tempParameters = new Object[]{new Long(journalDO.getJournalId()), journalDO.getAttachmentFileID()};
					logger.debug("updateJournalAttachmentBLOBData about to execute statement: [" + statementSQLForUpdateBlobs + " parameters:"  + Arrays.toString(tempParameters) + "]");
					// The session's staged upload is deleted only when the link insert reports a
					// row. If it reports none, the staged data stays behind, yet the method still
					// returns true.
					if (saveObject(statementSQLForUpdateBlobs, tempParameters) > 0) { 
						deleteTempJournalAttachment(journalDO.getSessionId());
					} 
				}
				logger.debug("updateJournalAttachmentBLOBData <exit>");
				return true;
			} else {
				statementSQLForUpdateBlobs = prepareSQL(JournalAttachmentSQLUtilsTeradata.UPDATE_JRNL_FILE_BLOB_BY_SESSION_ID);
			}
		}
		
		// The log line reads the content length, so a null content array throws
		// NullPointerException here before saveBlobs runs.
		logger.debug("updateJournalAttachmentBLOBData about to execute statement: [" + statementSQLForUpdateBlobs + " parameters:"  + Arrays.toString(selectParameters) + " BLOB size="+String.valueOf(journalDO.getAttachmentContentFile().length)+ "]");
		// The single blob in updateParameters was captured from the JournalDO at entry. saveBlobs
		// receives it together with the key parameters, and ret becomes true only if that call
		// reports at least one row.
		if (saveBlobs(statementSQLForUpdateBlobs, selectParameters, updateParameters) > 0) {
			ret = true;
		}
		
		logger.debug("updateJournalAttachmentBLOBData <exit>");
		
		return ret;
	}

	public void updateJournalAttachmentData(JournalDO journalDO) throws SQLException {
		logger.debug("updateJournalAttachmentData <entry>");
		
		// The same four values (comment, updater, file id, then comment again) are bound for both
		// dialects. Both statements must therefore take their placeholders in exactly this order.
		Object[] selectParameters = new Object[]{ journalDO.getAttachmentComment(),
												  journalDO.getUpdatedBy(),
												  journalDO.getAttachmentFileID(), 
												  journalDO.getAttachmentComment(),
												  };

		String statementSQLForUpdateData = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQLForUpdateData = JournalAttachmentSQLUtilsOracle.UPDATE_JRNL_ATTACHMENT_DATA_BY_JH_ID;
		} else
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQLForUpdateData = prepareSQL(JournalAttachmentSQLUtilsTeradata.UPDATE_JRNL_FILE_DATA_BY_FILE_ID);
		}

		logger.debug("updateJournalAttachmentData about to execute statement: [" + statementSQLForUpdateData + " parameters:"  + Arrays.toString(selectParameters) + "]");
		saveObject(statementSQLForUpdateData, selectParameters);
		
		logger.debug("updateJournalAttachmentData <exit>");
	}

	/**
	 * Stages one attachment of a saved journal under the current session, keyed by session id,
	 * journal id and file number. updateJournalAttachmentBLOBData can later write the edited copy
	 * back by that same triple.
	 */
	public void copyJournalAttachmentDataToTemp(JournalDO journalDO) throws SQLException {
		logger.debug("copyJournalAttachmentDataToTemp <entry>");
		
		Object[] selectParameters = new Object[]{ journalDO.getSessionId(), 
												  new Long(journalDO.getJournalId()),
												  journalDO.getAttachmentFileNo(), 
												  };

		String statementSQLForUpdateData = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQLForUpdateData = JournalAttachmentSQLUtilsOracle.INSERT_TO_TEMP_FROM_JRNL_FILE_DATA;
		} else
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQLForUpdateData = prepareSQL(JournalAttachmentSQLUtilsTeradata.INSERT_TO_TEMP_FROM_JRNL_FILE_DATA);
		}

		logger.debug("copyJournalAttachmentDataToTemp about to execute statement: [" + statementSQLForUpdateData + " parameters:"  + Arrays.toString(selectParameters) + "]");
		saveObject(statementSQLForUpdateData, selectParameters);
		
		logger.debug("copyJournalAttachmentDataToTemp <exit>");
	}


	/**
	 * Builds choice items for a journal's attachments: each code id is the file number as text and
	 * each description comes from the DESCRIPTION column. journalId must be numeric text or
	 * BigDecimal throws.
	 */
	public List<GeneralCodesDO> getAttachments(String journalId) {
		logger.debug("getAttachments <entry>");
		List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
		
		Object[] parameters = new Object[]{ new BigDecimal(journalId) };
		String statementSQL = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = JournalAttachmentSQLUtilsOracle.SELECT_FILE_DROPDOWN_LIST_BY_JH_ID;
		} else
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.SELECT_FILE_DROPDOWN_LIST_BY_JH_ID);
		}
		
		logger.debug("getAttachments about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("getAttachments statement executed OK");

		// Null rows are skipped, so the result can be shorter than the row list but is never null.
		for (Row contractTypeRow : rows) {
			if (contractTypeRow != null) {
				GeneralCodesDO gcdo = new GeneralCodesDO();
				gcdo.setGeneralCodeId(getLongString((BigDecimal) contractTypeRow.get("JF_FILE_NO")));
				gcdo.setDescription((String) contractTypeRow.get("DESCRIPTION"));
				result.add(gcdo);
			}
		}
		
		logger.debug("getAttachments <exit>");
		
		return result;
	}

	/**
	 * Returns a raw List that holds only JournalAttachmentDO items, one per non-null row. Each
	 * item's journal id is the argument string as passed, not a value read from the row.
	 */
	public List getAttachmentsList(String journalId) {
		logger.debug("getAttachmentsList <entry>");
		List<JournalAttachmentDO> result = new ArrayList<JournalAttachmentDO>();
		
		Object[] parameters = new Object[]{ new BigDecimal(journalId) };
		String statementSQL = "";
		
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = JournalAttachmentSQLUtilsOracle.SELECT_FILE_LIST_BY_JH_ID;
		} else
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(JournalAttachmentSQLUtilsTeradata.SELECT_FILE_LIST_BY_JH_ID);
		}
		
		logger.debug("getAttachmentsList about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("getAttachmentsList statement executed OK");

		for (Row journalAttachmentRow : rows) {
			if (journalAttachmentRow != null) {
				JournalAttachmentDO jaDO = new JournalAttachmentDO();
				jaDO.setJournalId(journalId);
				// File id and number go through the inherited getLongString; the name, comment,
				// type, creator and amender columns are cast directly and must come back as String
				// and Date.
				jaDO.setFileId( getLongString((BigDecimal) journalAttachmentRow.get("JF_FILE_ID"))  );
				jaDO.setFileNo( getLongString((BigDecimal) journalAttachmentRow.get("JF_FILE_NO")) );
				jaDO.setFileName( (String) journalAttachmentRow.get("JF_FILE_NAME") );
				jaDO.setComment( (String) journalAttachmentRow.get("JF_COMMENT") );
				jaDO.setMimeType( (String) journalAttachmentRow.get("JF_MIME_TYPE") );
				jaDO.setCreatedBy( (String) journalAttachmentRow.get("JF_CREATED_BY") );
				jaDO.setCreatedOn( (Date) journalAttachmentRow.get("JF_CREATED_ON") );
				jaDO.setUpdatedBy( (String) journalAttachmentRow.get("JF_AMENDED_BY") );
				jaDO.setUpdatedOn( (Date) journalAttachmentRow.get("JF_AMENDED_ON") );
				result.add(jaDO);
			}
		}
		
		logger.debug("getAttachmentsList <exit>");
		
		return result;
	}

}
