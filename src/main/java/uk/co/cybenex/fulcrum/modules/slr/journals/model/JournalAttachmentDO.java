/*
 * Carries one journal attachment's details: the journal and file ids, file number, name, MIME
 * type, comment, session id, and audit users and times. It is a plain bean whose accessors only
 * read or write the matching field without checks, so any value, including null, is accepted, and
 * every field starts out null. Ids and the file number are held as strings.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.model;

import java.util.Date;

/**
 * This class represents the properties for the journal attachment data object.
 */

public class JournalAttachmentDO
{

    private String journalId;

    private String fileId;

    private String fileNo;

    private String fileName;

    private String mimeType;

    private String comment;

    private String sessionId = null;
   
    private String createdBy;
    
    /**
     * The Date passed to the setter is stored as is and not copied, so a later change to that
     * object also changes this value.
     */
    private Date createdOn;
    
    private String updatedBy;
    
    private Date updatedOn;

    public String getComment()
    {
        return this.comment;        
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }
    
    public String getFileName()
    {
        return this.fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }
    
    public String getJournalId()
    {
        return this.journalId;
    }

    public void setJournalId(String journalId)
    {
        this.journalId = journalId;
    }
    
    public String getFileNo()
    {
        return this.fileNo;
    }

    public void setFileNo(String fileNo)
    {
        this.fileNo = fileNo;
    }

    public String getMimeType()
    {
        return this.mimeType;
    }

    public void setMimeType(String mimeType)
    {
        this.mimeType = mimeType;
    }

    public String getCreatedBy()
    {
        return this.createdBy;
    }

    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }

    public Date getCreatedOn()
    {
        return this.createdOn;
    }

    public void setCreatedOn(Date createdOn)
    {
        this.createdOn = createdOn;
    }

    public String getUpdatedBy()
    {
        return this.updatedBy;
    }

    /**
     * The parameter named amendedBy sets the updatedBy field that getUpdatedBy returns.
     */
    public void setUpdatedBy(String amendedBy)
    {
        this.updatedBy = amendedBy;
    }

    public Date getUpdatedOn()
    {
        return this.updatedOn;
    }
    
    /**
     * As with setUpdatedBy, the amended value is stored in the updated field, and the same Date
     * object is kept.
     */
    public void setUpdatedOn(Date amendedOn)
    {
        this.updatedOn= amendedOn;
    }

    public void setFileId(String fileId)
    {
        this.fileId = fileId;
    }

    public String getFileId()
    {
        return fileId;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public String getSessionId()
    {
        return sessionId;
    }

}
