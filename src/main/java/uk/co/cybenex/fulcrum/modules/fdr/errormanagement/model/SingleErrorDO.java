package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.exceptions.FDRValidationException;

/**
 * This class holds an error record and also serves as a search filter. FDRFilteredQueryHelper
 * treats the defaults as no filter: blank errorId or categoryId, eventTypeId -1, empty
 * errorStatuses, null errorDate, and null, blank or "*" text fields.
 */
public class SingleErrorDO extends FDRErrorDO
{
	
	/**
	 * Blank means no Event Id filter. A non-blank value must parse as a number, or building the
	 * query throws.
	 */
	private String errorId = "";

    /**
     * This field backs both getDate/setDate and getErrorDate/setErrorDate. The query compares it
     * with LO_TODAYS_BUS_DATE.
     */
    private Date errorDate  = null;

    /**
     * -1 means no event type filter.
     */
    private int eventTypeId = -1;     
    
    /**
     * This single status is separate from errorStatuses, and only the array is used to filter
     * queries.
     */
    private char errorStatus = 'E';

    /**
     * It starts empty, meaning no status filter. It must not become null, as the query builder
     * reads its length without a check.
     */
    private String[] errorStatuses = new String[0];     
    
    /**
     * Blank or "*" means all categories; any other value must be numeric.
     */
    private String categoryId = "";

    private String categoryDesc = "";

    private String eventText = null;
    
    private String tableInErrorName = null;
    
    private String rowInErrorKeyId = null;
    
    private String fieldInErrorName = null;
    
    private String technology = null;
    
    private String ruleIdent = null;
    
    private String errorValue = null;
    
    private String transactionId = null;
    
    private String versionNumber = null;
    
    /**
     * This is distinct from errorDate, and the query filter reads errorDate, not this field.
     */
    private Date todaysBusinessDate = null;
    
    private String entity = null;
    
    private String book = null;
    
    private String security = null;
    
    private String sourceSystem = null;
    
    private String processingStage = null;
    
    private String owner = null;
    
    private String clientSpare01 = null;
    
    private String updatedBy = null;
    
    private String comments = null;
    
    private String errorComment = null;

    /**
     * Default Constructor
     */
    public SingleErrorDO()
    {
        super();
    }


    /**
     * Retrieves the book.
     *
     * @return The book value.
     */
    public String getBook()
    {
        return book;
    }


    /**
     * Set the book of this object.
     * 
     * @param book the book of this object. 
     */
    public void setBook(String book)
    {
        this.book = book;
    }


    /**
     * Retrieves the category id.
     *
     */
    public String getCategoryId()
    {
        return categoryId;
    }


    /**
     * Set the category id of this object.
     * @param categoryId the categoryId of this object. 
     */
    public void setCategoryId(String categoryId)
    {
        this.categoryId = categoryId;
    }


    /**
     * Retrieves the Date.
     *
     * @return The Date value.
     */
    public Date getDate()
    {
        // Reads the same field as getErrorDate.
        return errorDate;
    }


    /**
     * Set the Date of this object.
     * @param date the Date of this object. 
     */
    public void setDate(Date date)
    {
        this.errorDate = date;
    }


    /**
     * Retrieves the entity (Default = All).
     *
     * @return The entity value.
     */
    public String getEntity()
    {
        return entity;
    }


    /**
     * Set the entity of this object.
     * @param entity the entity of this object. 
     */
    public void setEntity(String entity)
    {
        this.entity = entity;
    }


    /**
     * Retrieves the error status.
     *
     * @return The error status.
     */
    public char getErrorStatus()
    {
        return errorStatus;
    }


    /**
     * Set the error status of this object.
     * @param errorStatus the error status of this object. 
     *
     * @throws FDRValidationException thrown if requested status code is invalid
     */
    public void setErrorStatus(char errorStatus) throws FDRValidationException
    {
        // Accepts a blank, '*', and the codes C, D, E, F, I, N, R, S and X. Any other character
        // throws and leaves the current status unchanged.
        switch(errorStatus)
        {
            case ' ':
            case '*':
            case 'C':
            case 'D':
            case 'E':
            case 'F':
            case 'I':
            case 'N':
            case 'R':
            case 'S':
            case 'X':
                this.errorStatus = errorStatus;
                break;
            default:
                throw new FDRValidationException("Error Status invalid: [" + errorStatus + "]");
        }

    }


    /**
     * Retrieves the error value.
     *
     * @return The error value.
     */
    public String getErrorValue()
    {
        return errorValue;
    }


    /**
     * Set the error value of this object.
     * @param errorValue the error value of this object. 
     */
    public void setErrorValue(String errorValue)
    {
        this.errorValue = errorValue;
    }


    /**
     * Retrieves the event text (Default = All).
     *
     * @return The event text value.
     */
    public String getEventText()
    {
        return eventText;
    }


    /**
     * Set the event text of this object.
     * @param eventText the event text of this object. 
     */
    public void setEventText(String eventText)
    {
        this.eventText = eventText;
    }


    /**
     * Retrieves the event type id.
     *
     * @return The event type id.
     */
    public int getEventTypeId()
    {
        return eventTypeId;
    }


    /**
     * Set the event type id of this object.
     * @param eventTypeId the event type id of this object. 
     */
    public void setEventTypeId(int eventTypeId)
    {
        // Pass -1 to clear the event type filter.
        this.eventTypeId = eventTypeId;
    }


    /**
     * Retrieves the owner.
     *
     * @return The owner value.
     */
    public String getOwner()
    {
        return owner;
    }


    /**
     * Set the owner of this object.
     * @param owner the owner of this object. 
     */
    public void setOwner(String owner)
    {
        this.owner = owner;
    }


    /**
     * Retrieves the processing stage (Default = All).
     *
     * @return The processing stage value.
     */
    public String getProcessingStage()
    {
        return processingStage;
    }


    /**
     * Set the processing stage of this object.
     * @param processingStage the processing stage of this object. 
     */
    public void setProcessingStage(String processingStage)
    {
        this.processingStage = processingStage;
    }


    /**
     * Retrieves the rule ident.
     *
     * @return The rule ident value.
     */
    public String getRuleIdent()
    {
        return ruleIdent;
    }


    /**
     * Set the rule ident of this object.
     * @param ruleIdent the rule ident of this object. 
     */
    public void setRuleIdent(String ruleIdent)
    {
        this.ruleIdent = ruleIdent;
    }


    /**
     * Retrieves the security (Default = All).
     *
     * @return The security value.
     */
    public String getSecurity()
    {
        return security;
    }


    /**
     * Set the security of this object.
     * @param security the security of this object. 
     */
    public void setSecurity(String security)
    {
        this.security = security;
    }


    /**
     * Retrieves the source system (Default = All).
     *
     * @return The source system value.
     */
    public String getSourceSystem()
    {
        return sourceSystem;
    }


    /**
     * Set the source system of this object.
     * @param sourceSystem the source system of this object. 
     */
    public void setSourceSystem(String sourceSystem)
    {
        this.sourceSystem = sourceSystem;
    }


    /**
     * Retrieves the technology.
     *
     * @return The technology value.
     */
    public String getTechnology()
    {
        return technology;
    }


    /**
     * Set the technology of this object.
     * @param technology the technology of this object. 
     */
    public void setTechnology(String technology)
    {
        this.technology = technology;
    }



    /**
     * Retrieves the transaction id.
     *
     * @return The transaction id value.
     */
    public String getTransactionId()
    {
        return transactionId;
    }


    /**
     * Set the transaction id of this object.
     * @param transactionId the transaction id of this object. 
     */
    public void setTransactionId(String transactionId)
    {
        // Matched with LIKE against LO_ERROR_CLIENT_KEY_NO, where '*' acts as a wildcard.
        this.transactionId = transactionId;
    }


    /**
     * Retrieves the version number.
     *
     * @return The version number.
     */
    public String getVersionNumber()
    {
        return versionNumber;
    }


    /**
     * Set the version no. of this object.
     * @param versionNumber the version no. of this object. 
     */
    public void setVersionNumber(String versionNumber)
    {
        this.versionNumber = versionNumber;
    }


    /**
     * Retrieves the error id.
     *
     * @return error id.
     */
    public String getErrorId()
    {
        return errorId;
    }


    /**
     * Set the Error id of this object.
     * @param errorId the Error id of this object. 
     */
    public void setErrorId(String errorId)
    {
        // Blank clears the filter; anything else must be numeric when the query is built.
        this.errorId = errorId;
    }


    /**
     * Retrieves the Comments.
     *
     * @return The comments.
     */
    public String getComments()
    {
        return comments;
    }


    /**
     * Set the Comments of this object.
     * @param comments the Comments of this object. 
     */
    public void setComments(String comments)
    {
        this.comments = comments;
    }


    /**
     * Get the errorDate.
     *
     * @return the errorDate.
     */
    public Date getErrorDate()
    {
        return errorDate;
    }


    /**
     * Set the errorDate.
     *
     * @param errorDate The errorDate to set.
     */
    public void setErrorDate(Date errorDate)
    {
        // Writes the same field as setDate.
        this.errorDate = errorDate;
    }


    /**
     * Get the todaysBusinessDate.
     *
     * @return the todaysBusinessDate.
     */
    public Date getTodaysBusinessDate()
    {
        return todaysBusinessDate;
    }


    /**
     * Set the todaysBusinessDate.
     *
     * @param todaysBusinessDate The todaysBusinessDate to set.
     */
    public void setTodaysBusinessDate(Date todaysBusinessDate)
    {
        this.todaysBusinessDate = todaysBusinessDate;
    }


    /**
     * Get the fieldInErrorName.
     *
     * @return the fieldInErrorName.
     */
    public String getFieldInErrorName()
    {
        return fieldInErrorName;
    }


    /**
     * Set the fieldInErrorName.
     *
     * @param fieldInErrorName The fieldInErrorName to set.
     */
    public void setFieldInErrorName(String fieldInErrorName)
    {
        this.fieldInErrorName = fieldInErrorName;
    }


    /**
     * Get the rowInErrorKeyId.
     *
     * @return the rowInErrorKeyId.
     */
    public String getRowInErrorKeyId()
    {
        return rowInErrorKeyId;
    }


    /**
     * Set the rowInErrorKeyId.
     *
     * @param rowInErrorKeyId The rowInErrorKeyId to set.
     */
    public void setRowInErrorKeyId(String rowInErrorKeyId)
    {
        this.rowInErrorKeyId = rowInErrorKeyId;
    }


    /**
     * Get the tableInErrorName.
     *
     * @return the tableInErrorName.
     */
    public String getTableInErrorName()
    {
        return tableInErrorName;
    }


    /**
     * Set the tableInErrorName.
     *
     * @param tableInErrorName The tableInErrorName to set.
     */
    public void setTableInErrorName(String tableInErrorName)
    {
        // A lone "*" here is not treated as all. It becomes LIKE '%', which excludes null names.
        this.tableInErrorName = tableInErrorName;
    }


    /**
     * Get the clientSpare01.
     *
     * @return the clientSpare01.
     */
    public String getClientSpare01()
    {
        return clientSpare01;
    }


    /**
     * Set the clientSpare01.
     *
     * @param clientSpare01 The clientSpare01 to set.
     */
    public void setClientSpare01(String clientSpare01)
    {
        this.clientSpare01 = clientSpare01;
    }


    /**
     * Get the updatedBy.
     *
     * @return the updatedBy.
     */
    public String getUpdatedBy()
    {
        return updatedBy;
    }


    /**
     * Set the updatedBy.
     *
     * @param updatedBy The updatedBy to set.
     */
    public void setUpdatedBy(String updatedBy)
    {
        this.updatedBy = updatedBy;
    }


    /**
     * Set the Category Description.
     *
     * @param categoryDesc the category Description.
     */
    public void setCategoryDesc(String categoryDesc)
    {
        this.categoryDesc = categoryDesc;
    }


    /**
     * Get the Category Description.
     *
     * @return the category Description.
     */
    public String getCategoryDesc()
    {
        return categoryDesc;
    }


    /**
     * Set the Error Comment.
     *
     * @param errorComment the Error Comment.
     */
    public void setErrorComment(String errorComment)
    {
       this.errorComment = errorComment;
    }


    /**
     * Get the Error Comment.
     *
     * @return the ErrorComment.
     */
    public String getErrorComment()
    {
        return errorComment;
    }


    /**
     * Get the Error Statuses.
     *
     * @return the String[] of error statuses
     */
     public String [] getErrorStatuses()
     {
         // Returns the stored array, not a copy, so changes made by the caller alter this object.
         return errorStatuses;
     }


     /**
      * Set the Error Statuses.
      *
      */
      public void setErrorStatuses(String [] errorStatuses)
      {
          // Stores the caller's array as is, with no copy and no check of the codes. A null value
          // makes query building fail.
          this.errorStatuses = errorStatuses;
      }
}
