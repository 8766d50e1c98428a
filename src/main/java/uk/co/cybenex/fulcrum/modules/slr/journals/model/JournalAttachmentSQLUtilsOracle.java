package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Each statement is built once when the class loads, with the schema name from
 * DatabaseUserName.getSlr(). A different schema therefore needs a reload of the class. Every
 * session-id statement also requires JF_JH_JRNL_ID IS NULL, so it only touches attachment rows not
 * yet linked to a journal: the session's upload, whose JF_FILE_NO is empty for a new attachment and
 * the number of the attachment it replaces when one was copied there for editing. A journal's
 * attachments are numbered 1..n by JF_FILE_NO; their ids come from the sequence SQ_SLR_JRNL_FILE.
 */
public class JournalAttachmentSQLUtilsOracle {

	//Delete attachment blob field for new, but not yet saved attachment data 
    public static final String DELETE_JRNL_ATTACHMENT_BLOB_BY_SESSION_ID =
	    new StringBuilder()
	    .append("DELETE FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append(" WHERE JF_USER_SESSION_ID = :1")
		.append("\t\tAND JF_JH_JRNL_ID IS NULL ")
		.toString();

    //Delete attachment blob saved for the journal 
    public static final String DELETE_JRNL_ATTACHMENT_BLOB_BY_JH_ID =
	    new StringBuilder()
	    .append("DELETE FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append(" WHERE JF_JH_JRNL_ID = :1")
		.toString();

    //Update attachment blob for existing journal attachment
	public static final String UPDATE_JRNL_ATTACHMENT_BLOB_BY_JH_ID =
	    new StringBuilder()
	    .append("SELECT JF_FILE FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append(" WHERE JF_JH_JRNL_ID = :1 AND JF_FILE_NO = :2 FOR UPDATE")
		.toString();

	//Update attachment blob for new, but not yet saved attachment data
	public static final String UPDATE_JRNL_ATTACHMENT_BLOB_BY_SESSION_ID =
	    new StringBuilder()
	    .append("SELECT JF_FILE FROM ").append(DatabaseUserName.getSlr())
		.append(".SLR_JRNL_FILE ")
		.append(" WHERE JF_USER_SESSION_ID = :1 ")
		.append("\t\tAND JF_JH_JRNL_ID IS NULL AND NVL(JF_FILE_NO, 0) = :2 ")
		.append("FOR UPDATE")
		.toString();

	//Update the comment of one attachment of an existing journal, by its file id, when it changes
	public static final String UPDATE_JRNL_ATTACHMENT_DATA_BY_JH_ID  =
	    new StringBuilder()
	    .append("UPDATE ")
	    .append(DatabaseUserName.getSlr())
	    .append(".SLR_JRNL_FILE  ")
		.append(" SET JF_COMMENT = :1 , ")
		.append("     JF_AMENDED_ON = sysdate ,")
		.append("     JF_AMENDED_BY = :2 ")
		.append(" WHERE JF_FILE_ID = :3 AND DECODE(JF_COMMENT, :4, 0, 1) = 1 ")
		.toString();	                        

	//Update attachment blob to empty_blob for existing journal attachment
	public static final String UPDATE_JRNL_ATTACHMENT_BLOB_BY_JH_ID_WITH_EMPTY =
	    new StringBuilder()
	    .append("UPDATE ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE SET JF_FILE = EMPTY_BLOB() ")
		.append(" WHERE JF_JH_JRNL_ID = :1 AND JF_FILE_NO = :2")
		.toString();

	//Update attachment blob to empty_blob for new, but not yet saved attachment
	public static final String UPDATE_JRNL_ATTACHMENT_BLOB_BY_SESSION_ID_WITH_EMPTY =
	    new StringBuilder()
	    .append("UPDATE ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE SET JF_FILE = EMPTY_BLOB() ")
		.append(" WHERE JF_USER_SESSION_ID = :1 ")
		.append("\t\tAND JF_JH_JRNL_ID IS NULL AND NVL(JF_FILE_NO, 0) = :2 ")
		.toString();

	//Get attachment data and attachment blob from the table by key of the journal 
	public static final String SELECT_JRNL_ATTACHMENT_BLOB_BY_JH_ID =
	    new StringBuilder()
	    .append("SELECT JF_FILE, JF_MIME_TYPE, JF_FILE_NAME FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append("WHERE JF_JH_JRNL_ID = :1 AND JF_FILE_NO = :2 ")
		.toString();
	
	//Get attachment data and attachment blob from the table by key of the session id
	public static final String SELECT_JRNL_ATTACHMENT_BLOB_BY_SESSION_ID =
	    new StringBuilder()
	    .append("SELECT JF_FILE, JF_MIME_TYPE, JF_FILE_NAME FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append("WHERE JF_USER_SESSION_ID = :1 ")
		.append("\t\tAND JF_JH_JRNL_ID IS NULL AND NVL(JF_FILE_NO, 0) = :2 ")
		.toString();

	//Get attachment data from the table by key of the journal 
	public static final String SELECT_JRNL_ATTACHMENT_DATA_BY_JH_ID =
	    new StringBuilder()
	    .append("SELECT JF_FILE_ID, JF_COMMENT, JF_MIME_TYPE, JF_FILE_NAME FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append("WHERE JF_JH_JRNL_ID = :1 AND JF_FILE_NO = :2 ")
		.toString();

	//Get attachment data from the table by key of the session id 
	public static final String SELECT_JRNL_ATTACHMENT_DATA_BY_SESSION_ID =
	    new StringBuilder()
	    .append("SELECT JF_FILE_ID, JF_COMMENT, JF_MIME_TYPE, JF_FILE_NAME FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append("WHERE JF_USER_SESSION_ID = :1 ")
		.append("\t\tAND JF_JH_JRNL_ID IS NULL AND NVL(JF_FILE_NO, 0) = :2 ")
		.toString();

	//Insert/Update attachment
	public static final String UPSERT_JRNL_ATTACHMENT_DATA_BY_SESSION_ID =
	    new StringBuilder()
	    .append("MERGE INTO ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE jrnlAttach USING dual ")
		.append("ON (JF_USER_SESSION_ID = :1 ")
		.append("\t\tAND JF_JH_JRNL_ID IS NULL ) ")
		.append("WHEN MATCHED THEN ")
		.append(" \tUPDATE SET jrnlAttach.JF_MIME_TYPE = :2, ")
		.append(" \t\tjrnlAttach.JF_COMMENT = :3,")
		.append("       jrnlAttach.JF_FILE_NAME = :4 ")
		.append("WHEN NOT MATCHED THEN ")
		.append("  INSERT (JF_FILE_ID, JF_USER_SESSION_ID, JF_FILE, JF_MIME_TYPE, JF_COMMENT, JF_FILE_NAME, JF_CREATED_ON, JF_CREATED_BY, JF_AMENDED_ON, JF_AMENDED_BY) ")
		.append("  VALUES (").append(DatabaseUserName.getSlr()).append(".SQ_SLR_JRNL_FILE.NEXTVAL, :5, empty_blob(), :6, :7, :8, sysdate, :9, sysdate, :10)")
		.toString();

	//Update journal key for existing attachment blob for new, but not yet saved attachment data
	public static final String UPDATE_JRNL_ATTACHMENT_ID_BY_SESSION_ID =
	    new StringBuilder()
	    .append("UPDATE ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append(" \tSET JF_JH_JRNL_ID = :1 ,")
		.append("       JF_COMMENT = :2 ,")
		.append("\t\tJF_MIME_TYPE = :3, ")
		.append("\t\tJF_FILE_NAME = :4 ")
		.append("   WHERE JF_USER_SESSION_ID = :5 ")
		.append("\t\tAND JF_JH_JRNL_ID IS NULL ")
		.toString();

	//Get the attachment data of the session's upload, whatever its number
	public static final String SELECT_TMP_JRNL_ATTACHMENT_DATA_BY_SESSION_ID =
	    new StringBuilder()
	    .append("SELECT JF_FILE_ID, JF_COMMENT, JF_MIME_TYPE, JF_FILE_NAME, JF_FILE_NO FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append("WHERE JF_USER_SESSION_ID = :1 AND JF_JH_JRNL_ID IS NULL ")
		.toString();

	//Copy one attachment of the journal, by its number, into the session's upload for editing
	public static final String INSERT_TO_TEMP_FROM_JRNL_FILE_DATA =
	    new StringBuilder()
	    .append("INSERT INTO ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append("  (JF_FILE_ID, JF_USER_SESSION_ID, JF_FILE_NO, JF_FILE, JF_MIME_TYPE, JF_COMMENT, JF_FILE_NAME, JF_CREATED_ON, JF_CREATED_BY, JF_AMENDED_ON, JF_AMENDED_BY) ")
		.append("SELECT ").append(DatabaseUserName.getSlr()).append(".SQ_SLR_JRNL_FILE.NEXTVAL, CAST(:1 AS VARCHAR2(100)), JF_FILE_NO, JF_FILE, JF_MIME_TYPE, JF_COMMENT, JF_FILE_NAME, JF_CREATED_ON, JF_CREATED_BY, JF_AMENDED_ON, JF_AMENDED_BY ")
		.append("  FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append(" WHERE JF_JH_JRNL_ID = :2 AND JF_FILE_NO = :3 ")
		.toString();

	//The session's upload becomes the journal's next attachment
	public static final String INSERT_FROM_TEMP_UPLOADED_JRNL_FILE_DATA =
	    new StringBuilder()
	    .append("UPDATE ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append("   SET JF_JH_JRNL_ID = :1, ")
		.append("       JF_FILE_NO = (SELECT NVL(MAX(JF_FILE_NO), 0) + 1 FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE WHERE JF_JH_JRNL_ID = :2), ")
		.append("       JF_AMENDED_ON = sysdate, JF_AMENDED_BY = :3 ")
		.append(" WHERE JF_USER_SESSION_ID = :4 AND JF_JH_JRNL_ID IS NULL ")
		.toString();

	//Write the session's upload of an attachment back to that attachment of the journal
	public static final String UPDATE_JRNL_FILE_FROM_TEMP_BY_SSESSION_ID_JH_ID_F_NO =
	    new StringBuilder()
	    .append("UPDATE ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE jf ")
		.append("   SET (JF_MIME_TYPE, JF_COMMENT, JF_FILE_NAME, JF_FILE, JF_AMENDED_ON, JF_AMENDED_BY) = ")
		.append("       (SELECT tjf.JF_MIME_TYPE, tjf.JF_COMMENT, tjf.JF_FILE_NAME, tjf.JF_FILE, sysdate, CAST(:1 AS VARCHAR2(50)) ")
		.append("          FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE tjf ")
		.append("         WHERE tjf.JF_USER_SESSION_ID = :2 AND tjf.JF_JH_JRNL_ID IS NULL AND tjf.JF_FILE_NO = :3) ")
		.append(" WHERE jf.JF_JH_JRNL_ID = :4 AND jf.JF_FILE_NO = :5 ")
		.toString();

	//Delete one attachment of the journal
	public static final String DELETE_JRNL_ATTACHMENT_BY_JH_ID_FILE_ID =
	    new StringBuilder()
	    .append("DELETE FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append(" WHERE JF_JH_JRNL_ID = :1 AND JF_FILE_ID = :2 ")
		.toString();

	//Renumber the journal's attachments 1..n in the order they were created
	public static final String UPDATE_FOR_REORDER_JRNL_FILE_ATTACHMENTS =
	    new StringBuilder()
	    .append("UPDATE ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE jf ")
		.append("   SET JF_FILE_NO = (SELECT COUNT(*) FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE o ")
		.append("                      WHERE o.JF_JH_JRNL_ID = jf.JF_JH_JRNL_ID ")
		.append("                        AND (o.JF_CREATED_ON < jf.JF_CREATED_ON OR (o.JF_CREATED_ON = jf.JF_CREATED_ON AND o.JF_FILE_ID <= jf.JF_FILE_ID))) ")
		.append(" WHERE jf.JF_JH_JRNL_ID = :1 ")
		.toString();

	//The journal's attachments in the order they were created
	/**
	 * A journal's attachments for a choice list (the accounting explorer's journal page): the file
	 * number, and its creation time and file name as the text, in creation order.
	 */
	public static final String SELECT_FILE_DROPDOWN_LIST_BY_JH_ID =
	    new StringBuilder()
	    .append("SELECT JF_FILE_NO, TO_CHAR(JF_CREATED_ON, 'DD/MM/YYYY HH24:MI:SS') || ' - ' || JF_FILE_NAME AS DESCRIPTION FROM ")
		.append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append("WHERE JF_JH_JRNL_ID = :1 ORDER BY JF_CREATED_ON")
		.toString();

	public static final String SELECT_FILE_LIST_BY_JH_ID =
	    new StringBuilder()
	    .append("SELECT JF_FILE_ID, JF_FILE_NO, JF_FILE_NAME, JF_COMMENT, JF_MIME_TYPE, JF_CREATED_BY, JF_CREATED_ON, JF_AMENDED_BY, JF_AMENDED_ON FROM ")
		.append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append(" WHERE JF_JH_JRNL_ID = :1 ")
		.append("ORDER BY JF_CREATED_ON, JF_FILE_NO ")
		.toString();
}
