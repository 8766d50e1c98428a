/*
 * Holds the Teradata SQL text for journal file attachments. Permanent rows live in the SLR
 * schema's SLR_JRNL_FILE table, linked to journals through SLR_JRNL_FILE_ATTACHMENT. Working
 * copies live in the GUI schema's TEMP_SLR_JRNL_FILE table, keyed by user session and file number.
 * The statements copy a file from permanent to temporary storage, edit it there, and write it back
 * as a new or updated permanent row. Other statements renumber a journal's files and clear a
 * session's working rows.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Every string is static final and calls DatabaseUserName and ApplicationUtils, so schema names
 * and the date format are fixed once, when the class is initialised. The :n markers are positional
 * parameters. In the insert-from-temp statement, the derived table "select 0 as fake" always
 * yields one row, so COALESCE returns 1 when the max subquery finds nothing. For example, a
 * journal holding files 1, 2 and 5 gets 6.
 */
public class JournalAttachmentSQLUtilsTeradata {

	/**
	 * Clears every temporary row of one session, whatever the journal or file number.
	 */
	public static final String DELETE_TEMP_JRNL_FILE_BLOB_BY_SESSION_ID = "DELETE FROM "+ DatabaseUserName.getGui()+".TEMP_SLR_JRNL_FILE " + 
			" WHERE JF_USER_SESSION_ID = :1 ";

	public static final String DELETE_JRNL_FILE_BLOB_BY_FILE_ID = "DELETE FROM "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE "
			+ " WHERE JF_FILE_ID = :1 ";

	public static final String DELETE_JRNL_ATTACHMENT_BY_JH_ID = "DELETE FROM "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE_ATTACHMENT " + 
			" 	WHERE JFA_JH_JRNL_ID = :1 ";

	public static final String DELETE_JRNL_ATTACHMENT_BY_JH_ID_FILE_ID = "DELETE FROM "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE_ATTACHMENT " + 
	" 	WHERE JFA_JH_JRNL_ID = :1 AND JFA_JF_FILE_ID = :2 ";
	
	/**
	 * Renumbers one journal's files as 1..n by creation time. For example, files created at t1 <
	 * t2 < t3 and numbered 1, 3 and 4 after a deletion become 1, 2 and 3. Because the WHERE clause
	 * tests the attachment column, only files linked to journal :1 are touched.
	 */
	public static final String UPDATE_FOR_REORDER_JRNL_FILE_ATTACHMENTS = 
			"UPDATE JF "
			+ "	FROM "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE AS JF , "
			+ "	(SELECT JF_FILE_ID, "
			+ "		ROW_NUMBER() OVER (PARTITION BY JFA_JH_JRNL_ID ORDER BY JF_CREATED_ON ) r_no "
			+ "	 FROM  "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE LEFT JOIN "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE_ATTACHMENT "
			+ "      ON JFA_JF_FILE_ID = JF_FILE_ID "
			+ "	 WHERE JFA_JH_JRNL_ID = :1 "
			+ ") AS JFA "
			+ "	 	SET JF_FILE_NO = JFA.r_no "
			+ "	   WHERE JFA.JF_FILE_ID = JF.JF_FILE_ID "; 			


	public static final String SELECT_JRNL_ATTACHMENT_BY_JH_ID = "SELECT JFA_JF_FILE_ID FROM "+ DatabaseUserName.getSlr()+".SLR_JRNL_FILE_ATTACHMENT "
			+ " WHERE JFA_JH_JRNL_ID = :1";

	public static final String INSERT_JRNL_FILE_ATTACHMENT = "INSERT INTO "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE_ATTACHMENT "
			+ " ( JFA_JH_JRNL_ID, JFA_JF_FILE_ID ) VALUES ( :1, :2 )";

	/**
	 * The comment in :4 is compared with the stored one, with null and empty treated alike, so an
	 * unchanged comment leaves the row and its amended stamp as they were.
	 */
	public static final String UPDATE_JRNL_FILE_DATA_BY_FILE_ID = 	"UPDATE "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE " + 
			" SET JF_COMMENT = :1 , " + 
			"     JF_AMENDED_ON = current_timestamp ," + 
			"     JF_AMENDED_BY = :2 " + 
			" WHERE JF_FILE_ID = :3 AND coalesce(JF_COMMENT,'') <> coalesce(:4,'') ";
	
	/**
	 * Writes only the blob, keeping it apart from the metadata statements. It matches the row by
	 * session and file number.
	 */
	public static final String UPDATE_JRNL_FILE_BLOB_BY_SESSION_ID = "UPDATE "+DatabaseUserName.getGui()+".TEMP_SLR_JRNL_FILE SET JF_FILE = :1 " + 
			" WHERE JF_USER_SESSION_ID = :2 AND JF_FILE_NO = :3 ";
	
	/**
	 * Looks a file up by its position within the journal rather than by its ID, so the result
	 * follows the latest renumbering.
	 */
	public static final String SELECT_JRNL_FILE_BLOB_BY_JH_ID = "SELECT JF_FILE, JF_MIME_TYPE, JF_FILE_NAME FROM "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE "
														+ " LEFT JOIN "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE_ATTACHMENT ON JFA_JF_FILE_ID = JF_FILE_ID "
														+ " WHERE JFA_JH_JRNL_ID = :1 AND JF_FILE_NO = :2 ";
	
	public static final String SELECT_JRNL_FILE_BLOB_BY_SESSION_ID = "SELECT JF_FILE, JF_MIME_TYPE, JF_FILE_NAME FROM "+DatabaseUserName.getGui()+".TEMP_SLR_JRNL_FILE "
			+ "WHERE JF_USER_SESSION_ID = :1 "
			+ "		AND JF_FILE_NO = :2  ";
	
	/**
	 * Same lookup as the blob query but returns metadata, including the file ID needed by the
	 * by-ID statements.
	 */
	public static final String SELECT_JRNL_FILE_DATA_BY_JH_ID =  "SELECT JF_FILE_ID, JF_COMMENT, JF_MIME_TYPE, JF_FILE_NAME FROM "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE "
																+ " LEFT JOIN "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE_ATTACHMENT ON JFA_JF_FILE_ID = JF_FILE_ID "
																+ " WHERE JFA_JH_JRNL_ID = :1 AND JF_FILE_NO = :2 ";
	
	public static final String SELECT_JRNL_FILE_DATA_BY_JF_ID =  "SELECT JF_FILE_ID, JF_FILE_NO, JF_COMMENT, JF_MIME_TYPE, JF_FILE_NAME FROM "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE "
																+ " WHERE JF_FILE_ID = :1  ";
	
	/**
	 * The label is the creation time, formatted with the application's Teradata date format
	 * followed by B (a blank) and HH:MI:SS, then " - " and the file name. It sorts by creation
	 * time, the same order the renumbering statement uses.
	 */
	public static final String SELECT_FILE_DROPDOWN_LIST_BY_JH_ID = "SELECT JF_FILE_NO, CAST(CAST(JF_CREATED_ON AS FORMAT '"+ApplicationUtils.getTeradataGlobalDateFormat()+"BHH:MI:SS"+"') AS VARCHAR(50)) ||' - '|| JF_FILE_NAME AS DESCRIPTION " 
																+ "FROM "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE "
																+ " LEFT JOIN "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE_ATTACHMENT ON JFA_JF_FILE_ID = JF_FILE_ID "
																+ " WHERE JFA_JH_JRNL_ID = :1 "
																+ "ORDER BY JF_CREATED_ON ";
	
	/**
	 * Lists a journal's files oldest first, with audit columns, for display.
	 */
	public static final String SELECT_FILE_LIST_BY_JH_ID = "SELECT JF_FILE_ID, JF_FILE_NO, JF_FILE_NAME, JF_COMMENT, JF_MIME_TYPE, JF_CREATED_BY, JF_CREATED_ON, JF_AMENDED_BY, JF_AMENDED_ON FROM "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE "
			+ " LEFT JOIN "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE_ATTACHMENT ON JFA_JF_FILE_ID = JF_FILE_ID "
			+ " WHERE JFA_JH_JRNL_ID = :1 "
			+ "ORDER BY JF_CREATED_ON ";

	
	public static final String SELECT_JRNL_FILE_DATA_BY_SESSION_ID =  "SELECT JF_FILE_ID, JF_COMMENT, JF_MIME_TYPE, JF_FILE_NAME FROM "+DatabaseUserName.getGui()+".TEMP_SLR_JRNL_FILE "
			+ "WHERE JF_USER_SESSION_ID = :1 "
			+ "		AND JF_FILE_NO = :2 ";
	
	/**
	 * Returns all of a session's working rows with their file numbers, with no journal filter.
	 */
	public static final String SELECT_TMP_JRNL_FILE_DATA_BY_SESSION_ID = "SELECT JF_FILE_ID, JF_COMMENT, JF_MIME_TYPE, JF_FILE_NAME, JF_FILE_NO FROM "+DatabaseUserName.getGui()+".TEMP_SLR_JRNL_FILE "
			+ "WHERE JF_USER_SESSION_ID = :1 ";
	
	/**
	 * Updates working metadata only, leaving JF_AMENDED_BY and the blob unchanged.
	 */
	public static final String UPDATE_UPLOADED_TEMP_JRNL_FILE_DATA_BY_SESSION_ID_F_NO = "UPDATE "+DatabaseUserName.getGui()+".TEMP_SLR_JRNL_FILE "
			+ " 	SET JF_COMMENT = :1, "
			+ " 		JF_MIME_TYPE = :2, "
			+ "       JF_FILE_NAME = :3, "
			+ "		JF_AMENDED_ON = current_timestamp "
            + "WHERE JF_USER_SESSION_ID = :4 "
            + "		AND JF_FILE_NO = :5 ";
	
	// Teradata atomic upsert: UPDATE ... ELSE INSERT
	public static final String UPSERT_UPLOADED_TEMP_JRNL_FILE_DATA_BY_FILE_ID = "UPDATE "+DatabaseUserName.getGui()+".TEMP_SLR_JRNL_FILE "
			+ " 	SET JF_MIME_TYPE = :1, "
			+ " 		JF_COMMENT = :2, "
			+ "       JF_FILE_NAME = :3, "
			+ "		JF_AMENDED_ON = current_timestamp, "
			+ " 		JF_AMENDED_BY = :4 "
            + "   WHERE JF_USER_SESSION_ID = :5 "
            + "		AND JF_FILE_NO = :6 "
            + "		AND JF_JH_JRNL_ID = :7 "
            + "ELSE "
            + "INSERT INTO "+DatabaseUserName.getGui()+".TEMP_SLR_JRNL_FILE "
            + "  (JF_FILE_ID, JF_FILE_NO, JF_USER_SESSION_ID, JF_JH_JRNL_ID, JF_MIME_TYPE, JF_COMMENT, JF_FILE_NAME, JF_CREATED_ON, JF_CREATED_BY, JF_AMENDED_ON, JF_AMENDED_BY) "
            + "VALUES ( :8, :9, :10, :11, :12, :13, :14, current_timestamp, :15, current_timestamp, :16)";
	
	/**
	 * Copies one permanent file, blob included, into the working table under session :1. The
	 * journal ID comes from the attachment row, and the file ID is kept so the write-back
	 * statement can match on it.
	 */
	public static final String INSERT_TO_TEMP_FROM_JRNL_FILE_DATA = "INSERT INTO "+DatabaseUserName.getGui()+".TEMP_SLR_JRNL_FILE "
			+ "  (JF_JH_JRNL_ID, JF_FILE_ID, JF_FILE_NO, JF_FILE,  JF_MIME_TYPE, JF_COMMENT, JF_FILE_NAME, JF_CREATED_ON, JF_CREATED_BY, JF_AMENDED_ON, JF_AMENDED_BY, JF_USER_SESSION_ID) "
			+ "SELECT JFA_JH_JRNL_ID, JF_FILE_ID, JF_FILE_NO, JF_FILE, JF_MIME_TYPE, JF_COMMENT, JF_FILE_NAME, JF_CREATED_ON, JF_CREATED_BY, JF_AMENDED_ON, JF_AMENDED_BY, :1 "
			+ " FROM "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE"
			+ " LEFT JOIN "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE_ATTACHMENT ON JFA_JF_FILE_ID = JF_FILE_ID "
			+ " 		WHERE JFA_JH_JRNL_ID = :2 AND JF_FILE_NO = :3 ";
	
	// The new file number is one past the journal's highest, or 1 if it has none yet
	public static final String INSERT_FROM_TEMP_UPLOADED_JRNL_FILE_DATA = "INSERT INTO "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE "
			+ "  ( JF_FILE, JF_MIME_TYPE, JF_COMMENT, JF_FILE_NAME, JF_CREATED_ON, JF_CREATED_BY, JF_AMENDED_ON, JF_AMENDED_BY, JF_FILE_NO) "
			+ "  SELECT * FROM ( "
			+ "SELECT JF_FILE, JF_MIME_TYPE, JF_COMMENT, JF_FILE_NAME, JF_CREATED_ON, JF_CREATED_BY, JF_AMENDED_ON, JF_AMENDED_BY "
			+ "	FROM "+DatabaseUserName.getGui()+".TEMP_SLR_JRNL_FILE "
            + "WHERE JF_USER_SESSION_ID = :1 "
            + "		AND JF_FILE_NO = :2 ) tmp , "
            + "	(SELECT COALESCE(c.FILE_NO, 1)  FILE_NO FROM (select 0 as fake) b LEFT JOIN ( "
			+ "		SELECT max(JF_FILE_NO) + 1 AS FILE_NO "
			+ " 		FROM  "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE LEFT JOIN "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE_ATTACHMENT ON JFA_JF_FILE_ID = JF_FILE_ID "
			+ " 		WHERE JFA_JH_JRNL_ID = :3) c on 1=1 ) existed ";
	
	/**
	 * Unlike the comment-only update, this sets no amended timestamp or user.
	 */
	public static final String UPDATE_JRNL_FILE_BY_FILE_ID = 
			"UPDATE "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE "
			+ " 	SET JF_COMMENT = :1 , "
			+ " 	    JF_MIME_TYPE = :2, "
			+ "       JF_FILE_NAME = :3 "
			+ "   WHERE JF_FILE_ID = :4 " ;
	
	/**
	 * Teradata UPDATE ... FROM join that copies the blob, metadata and amended stamp of one
	 * working row back onto the permanent row with the same file ID. It only finds a match for
	 * working rows whose file ID came from a permanent file, as rows copied by the insert-to-temp
	 * statement do.
	 */
	public static final String UPDATE_JRNL_FILE_FROM_TEMP_BY_SSESSION_ID_JH_ID_F_NO = "UPDATE JF FROM "+DatabaseUserName.getSlr()+".SLR_JRNL_FILE AS JF , "+DatabaseUserName.getGui()+".TEMP_SLR_JRNL_FILE AS TJF"
			+ " 	SET JF_MIME_TYPE = TJF.JF_MIME_TYPE, "
			+ " 		JF_COMMENT = TJF.JF_COMMENT, "
			+ "       JF_FILE_NAME = TJF.JF_FILE_NAME, "
			+ "       JF_FILE = TJF.JF_FILE, "
			+ "		JF_AMENDED_ON = TJF.JF_AMENDED_ON ,"
			+ " 		JF_AMENDED_BY = TJF.JF_AMENDED_BY "
            + "   WHERE JF.JF_FILE_ID = TJF.JF_FILE_ID "
            + "       AND TJF.JF_USER_SESSION_ID = :1 AND TJF.JF_JH_JRNL_ID = :2 AND TJF.JF_FILE_NO = :3 ";

}
