package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Each statement is built once when the class loads, with the schema name from
 * DatabaseUserName.getSlr(). A different schema therefore needs a reload of the class. Every
 * session-id statement also requires JF_JH_JRNL_ID IS NULL, so it only touches attachment rows not
 * yet linked to a journal.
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
		.append(" WHERE JF_JH_JRNL_ID = :1 FOR UPDATE")
		.toString();

	//Update attachment blob for new, but not yet saved attachment data
	public static final String UPDATE_JRNL_ATTACHMENT_BLOB_BY_SESSION_ID =
	    new StringBuilder()
	    .append("SELECT JF_FILE FROM ").append(DatabaseUserName.getSlr())
		.append(".SLR_JRNL_FILE ")
		.append(" WHERE JF_USER_SESSION_ID = :1 ")
		.append("\t\tAND JF_JH_JRNL_ID IS NULL ")
		.append("FOR UPDATE")
		.toString();

	//Update attachment data for existing journal
	public static final String UPDATE_JRNL_ATTACHMENT_DATA_BY_JH_ID  =
	    new StringBuilder()
	    .append("UPDATE ")
	    .append(DatabaseUserName.getSlr())
	    .append(".SLR_JRNL_FILE  ")
		.append(" SET JF_COMMENT = :1 , ")
		.append("     JF_AMENDED_ON = sysdate ,")
		.append("     JF_AMENDED_BY = :2 ")
		.append(" WHERE JF_JH_JRNL_ID = :3 AND JF_COMMENT <> :4 ")
		.toString();	                        

	//Update attachment blob to empty_blob for existing journal attachment
	public static final String UPDATE_JRNL_ATTACHMENT_BLOB_BY_JH_ID_WITH_EMPTY =
	    new StringBuilder()
	    .append("UPDATE ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE SET JF_FILE = EMPTY_BLOB() ")
		.append(" WHERE JF_JH_JRNL_ID = :1")
		.toString();

	//Update attachment blob to empty_blob for new, but not yet saved attachment
	public static final String UPDATE_JRNL_ATTACHMENT_BLOB_BY_SESSION_ID_WITH_EMPTY =
	    new StringBuilder()
	    .append("UPDATE ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE SET JF_FILE = EMPTY_BLOB() ")
		.append(" WHERE JF_USER_SESSION_ID = :1 ")
		.append("\t\tAND JF_JH_JRNL_ID IS NULL ")
		.toString();

	//Get attachment data and attachment blob from the table by key of the journal 
	public static final String SELECT_JRNL_ATTACHMENT_BLOB_BY_JH_ID =
	    new StringBuilder()
	    .append("SELECT JF_FILE, JF_MIME_TYPE, JF_FILE_NAME FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append("WHERE JF_JH_JRNL_ID = :1 ")
		.toString();
	
	//Get attachment data and attachment blob from the table by key of the session id
	public static final String SELECT_JRNL_ATTACHMENT_BLOB_BY_SESSION_ID =
	    new StringBuilder()
	    .append("SELECT JF_FILE, JF_MIME_TYPE, JF_FILE_NAME FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append("WHERE JF_USER_SESSION_ID = :1 ")
		.append("\t\tAND JF_JH_JRNL_ID IS NULL ")
		.toString();

	//Get attachment data from the table by key of the journal 
	public static final String SELECT_JRNL_ATTACHMENT_DATA_BY_JH_ID =
	    new StringBuilder()
	    .append("SELECT JF_COMMENT, JF_MIME_TYPE, JF_FILE_NAME FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append("WHERE JF_JH_JRNL_ID = :1 ")
		.toString();

	//Get attachment data from the table by key of the session id 
	public static final String SELECT_JRNL_ATTACHMENT_DATA_BY_SESSION_ID =
	    new StringBuilder()
	    .append("SELECT JF_COMMENT, JF_MIME_TYPE, JF_FILE_NAME FROM ").append(DatabaseUserName.getSlr()).append(".SLR_JRNL_FILE ")
		.append("WHERE JF_USER_SESSION_ID = :1 ")
		.append("\t\tAND JF_JH_JRNL_ID IS NULL ")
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
		.append("  VALUES (1, :5, empty_blob(), :6, :7, :8, sysdate, :9, sysdate, :10)")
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
}
