package uk.co.cybenex.fulcrum.modules.slr.journals.view;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * View bean for one file attached to a journal. The attachment is identified by journalId together
 * with fileNo, and fileId is a separate identifier.
 */
public class JournalAttachmentBean implements Serializable {
	/**
	 * Changing this value stops previously serialized instances from deserializing into this
	 * class.
	 */
	private static final long serialVersionUID = 100000102L;
	private String journalId;
    private String fileId;
    private String fileName;
    private String fileNo;
    private String mimeType;
    private String comment;
    private String createdBy; 
    private Date createdOn;
    private String updatedBy; 
    private Date updatedOn;
    private Map requestParameters;
    
    /**
     * Gets the comment attribute. 
     * @return Returns the comment.
     */
    public String getComment()
    {
        return comment;
    }

    /**
     * Sets the comment attribute value.
     * @param comment The comment to set.
     */
    public void setComment(String comment)
    {
        this.comment = comment;
    }
    /**
     * Gets the filename attribute. 
     * @return Returns the filename.
     */
    public String getFileName()
    {
        return fileName;
    }
    /**
     * Sets the fileName attribute value.
     * @param fileName The fileName to set.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
    /**
     * Gets the journalId attribute. 
     * @return Returns the journalId.
     */
    public String getJournalId()
    {
        return journalId;
    }
    /**
     * Sets the journalId attribute value.
     * @param journalId The journalId to set.
     */
    public void setJournalId(String journalId) {
        this.journalId = journalId;
    }
    
    /**
     * Gets the fileNo attribute. 
     * @return Returns the fileNo.
     */
    public String getFileNo()
    {
        return fileNo;
    }
    /**
     * Sets the fileNo attribute value.
     * @param fileNo The fileNo to set.
     */
    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }
    
    /**
     * Gets the mimeType attribute. 
     * @return Returns the mimeType.
     */
    public String getMimeType()
    {
        return mimeType;
    }
    /**
     * Sets the mimeType attribute value.
     * @param mimeType The mimeType to set.
     */
    public void setMimeType(String mimeType)
    {
        this.mimeType = mimeType;
    }
    
    /**
	 * Gets the createdBy attribute. 
	 * @return Returns the createdBy.
	 */
	
	public String getCreatedBy()
	{
	    return createdBy;
	}
	/**
	 * Sets the createdBy attribute value.
	 * @param createdBy The createdBy to set.
	 */
	public void setCreatedBy(String createdBy)
	{
	    this.createdBy = createdBy;
	}
	/**
	 * Gets the createdOn attribute. 
	 * @return Returns the createdOn.
	 */
	
	public Date getCreatedOn()
	{
	    return createdOn;
	}
	/**
	 * Sets the createdOn attribute value.
	 * @param createdOn The createdOn to set.
	 */
	public void setCreatedOn(Date createdOn)
	{
	    this.createdOn = createdOn;
	}
	
	/**
	 * Gets the updatedBy attribute. 
	 * @return Returns the updatedBy.
	 */
	
	public String getUpdatedBy()
	{
	    return updatedBy;
	}
	/**
	 * Sets the updatedBy attribute value.
	 * @param updatedBy The updatedBy to set.
	 */
	public void setUpdatedBy(String updatedBy)
	{
	    this.updatedBy = updatedBy;
	}
	/**
	 * Gets the updatedOn attribute. 
	 * @return Returns the updatedOn.
	 */
	
	public Date getUpdatedOn()
	{
	    return updatedOn;
	}
	/**
	 * Sets the updatedOn attribute value.
	 * @param updatedOn The updatedOn to set.
	 */
	public void setUpdatedOn(Date updatedOn)
	{
	    this.updatedOn = updatedOn;
	}
	/* KEY FIELDS */
    public String getKey()
    {
        // Composite key built by string concatenation. For example, fileNo "3" and fileId "17"
        // give "LINEID3FILEID17". A null field becomes the text "null" inside the key.
        return "LINEID"+fileNo+"FILEID"+fileId;
    }
    
    /** Action class interface */
    public Map getRequestParameters()
    {
        // A new map is built on every call and stored in the field, so a map given to
        // setRequestParameters is replaced on the next get. Only HDRID and LINEID are sent; fileId
        // is not.
        requestParameters = new HashMap();
        requestParameters.put("HDRID",journalId);
        requestParameters.put("LINEID",fileNo);
        return requestParameters;
    }
    
    /**
     * Sets the requestParameters attribute. 
     * @param requestParameters The requestParameters to set.
     */
    public void setRequestParameters(Map requestParameters)
    {
        this.requestParameters = requestParameters;
    }
	/**
	 * Gets the fileId attribute. 
	 * @return Returns the fileId.
	 */
	public String getFileId() {
		return fileId;
	}
	/**
	 * Sets the fileId attribute value.
	 * @param fileId The fileId to set.
	 */
	public void setFileId(String fileId) {
		this.fileId = fileId;
	}
}
