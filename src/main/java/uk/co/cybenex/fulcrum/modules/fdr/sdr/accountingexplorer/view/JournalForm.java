/*
 * Backs the Struts page for a single journal: actions fill its header fields, currency totals,
 * audit trail, lines, attachments and upload fields, and the page reads them back through getters.
 * Each business or audit date is held twice, as a Date and as a String, and the String getter
 * formats the Date when one is set and otherwise returns the stored text, so text typed by the
 * user stays until a real Date replaces it. getRequestParameters rebuilds a two-entry map from
 * journalId and attachmentFileNo, so those two fields must be set before it is read. validate adds
 * no errors, so Struts validation never rejects this form.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class JournalForm

      extends FDRBaseActionForm

      implements Serializable,MessageKeys
{
   /**
    * The fixed serialVersionUID lets serialized instances deserialize across builds only while
    * changes to the fields stay compatible.
    */
   private static final long     serialVersionUID = 100000039L;
   
   /**
    * Created at construction, so it holds the time the form was made, in the default time zone and
    * locale; within this class only its getter reads it.
    */
   private Calendar              calendar         = Calendar.getInstance();

   private Date                  businessDate;
   private String                journalId;
   private String                sourceJournalId;
   private String                journalType;
   private Date                  effectiveDate;
   private String                effectiveDateString;
   private Date                  postingDate;
   private String                postingDateString;
   private String                entity;
   private String                entityDisplay;
   /**
    * Defaults to "M" on a new form until the status of a loaded journal is set; statusText is a
    * separate field and is not derived from status here.
    */
   private String                status           = "M";
   private String                statusText;
   private String                processId;
   private String                description;
   private String                sourceSystem;
   /**
    * Debit, credit and value totals are kept for three amount sets (transaction, local and base);
    * the form computes none of them, so each stays null until a caller sets it.
    */
   private BigDecimal            totalTransDebit;
   private BigDecimal            totalTransCredit;
   private BigDecimal            totalTransValue;
   private BigDecimal            totalLocalDebit;
   private BigDecimal            totalLocalCredit;
   private BigDecimal            totalLocalValue;
   private BigDecimal            totalBaseDebit;
   private BigDecimal            totalBaseCredit;
   private BigDecimal            totalBaseValue;
   /**
    * This count is set by the caller and is never recomputed from journalLines, so the two can
    * disagree if only one of them is updated.
    */
   private int                   totalLines;
   /**
    * Starts at -1 and changes only through setJournalBalanced; the form gives the values no
    * meaning of its own.
    */
   private int                   journalBalanced  = -1;
   /**
    * Every new form gets this source type by default; JournalListForm starts with the same value.
    */
   private String                journalSourceType = "Client Static";
   private String                journalTypeOrg;
   private String                journalTypeManualFlag;
   private String                journalTypeName;
   private String                journalTypeDesc;
   private BigDecimal            attachmentFileID;
   /**
    * Struts binds the uploaded file part of a multipart request to this FormFile; the content
    * type, comment, file name, ID and number fields around it are plain values and are not derived
    * from the upload here.
    */
   private FormFile              attachmentContentFileName;
   private String                attachmentContentType;
   private String                attachmentComment;
   private String                attachmentFileName;
   /**
    * Besides its own getter, this value becomes the LINEID entry built by getRequestParameters.
    */
   private String                attachmentFileNo;

   private String                authorisedBy;
   private Date                  authorisedOn;
   private String                authorisedOnString;
   private String                validatedBy;
   private Date                  validatedOn;
   private String                validatedOnString;
   private String                postedBy;
   private Date                  postedOn;
   private String                postedOnString;


   private String                createdBy;
   private Date                  createdOn;
   private String                createdOnString;
   private String                updatedBy;
   private Date                  updatedOn;
   private String                updatedOnString;

   /**
    * Stays null until set; getCurrentBusinessDateStr turns null into an empty string for display.
    */
   private Date                  currentBusinessDate  = null;

   /**
    * Starts as an empty array rather than null, so reading its length needs no null check when no
    * items were submitted.
    */
   private String []             selectedItems    = new String[0];
   private String                sourceAction;

   /**
    * Both lists start empty so a page can iterate them before any data is loaded; their setters
    * replace the list reference itself, so passing null makes the getter return null.
    */
   private List                  journalLines     = new ArrayList();
   private List                  attachments      = new ArrayList();

   /**
    * Written only by setRequestParameters; getRequestParameters discards it and builds a new map.
    */
   private Map                   requestParameters;
   
    /**
     * These two fields are assigned but never read, because the export getters return the message
     * text directly.
     */
    private String                exportXLSX;
    private String                exportCSV;

    
   public int getJournalBalanced()
   {
      return journalBalanced;
   }

   public void setJournalBalanced(int journalBalanced)
   {
      this.journalBalanced = journalBalanced;
   }

   public Date getBusinessDate()
   {
      return businessDate;
   }

   public void setBusinessDate(Date businessDate)
   {
      this.businessDate = businessDate;
   }

   public String getAuthorisedBy()
   {
      return authorisedBy;
   }

   public void setAuthorisedBy(String authorisedBy)
   {
      this.authorisedBy = authorisedBy;
   }

   public Date getAuthorisedOn()
   {
      return authorisedOn;
   }

   public void setAuthorisedOn(Date authorisedOn)
   {
      this.authorisedOn = authorisedOn;
   }

   public String getCreatedBy()
   {
      return createdBy;
   }

   public void setCreatedBy(String createdBy)
   {
      this.createdBy = createdBy;
   }

   public Date getCreatedOn()
   {
      return createdOn;
   }

   public void setCreatedOn(Date createdOn)
   {
      this.createdOn = createdOn;
   }

   public String getDescription()
   {
      return description;
   }

   public void setDescription(String description)
   {
      this.description = description;
   }

   public Date getEffectiveDate()
   {
      return effectiveDate;
   }

   /**
    * Builds the date from three separate parts through ApplicationUtils.getDate. When that call
    * yields null, the fallback text is cleared too, so getEffectiveDateString returns null rather
    * than an earlier typed value; for example, parts that getDate cannot turn into a date leave
    * both effectiveDate and effectiveDateString null.
    */
   public void setEffectiveDate(String day,String month,String year)
   {
      this.effectiveDate = ApplicationUtils.getDate(day,month,year);
      if (this.effectiveDate == null)
      {
         this.setEffectiveDateString(null);
      }
   }

   /**
    * Unlike the three-part overload and setPostingDate, a null here leaves effectiveDateString
    * untouched, so getEffectiveDateString falls back to that stored text.
    */
   public void setEffectiveDate(Date effectiveDate)
   {
      this.effectiveDate = effectiveDate;
   }

   public String getEntity()
   {
      return entity;
   }

   public void setEntity(String entity)
   {
      this.entity = entity;
   }

   public String getJournalId()
   {
      return journalId;
   }

   public void setJournalId(String journalId)
   {
      this.journalId = journalId;
   }

   public List getJournalLines()
   {
      return journalLines;
   }

   public void setJournalLines(List journalLines)
   {
      this.journalLines = journalLines;
   }

   public String getJournalType()
   {
      return journalType;
   }

   public void setJournalType(String journalType)
   {
      this.journalType = journalType;
   }


   public String getPostedBy()
   {
      return postedBy;
   }

   public void setPostedBy(String postedBy)
   {
      this.postedBy = postedBy;
   }

   public Date getPostedOn()
   {
      return postedOn;
   }

   public void setPostedOn(Date postedOn)
   {
      this.postedOn = postedOn;
   }

   public String getProcessId()
   {
      return processId;
   }

   public void setProcessId(String processId)
   {
      this.processId = processId;
   }

   public String getSourceSystem()
   {
      return sourceSystem;
   }

   public void setSourceSystem(String sourceSystem)
   {
      this.sourceSystem = sourceSystem;
   }
   
   public String getSourceJournalId()
   {
      return sourceJournalId;
   }

   public void setSourceJournalId(String sourceJournalId)
   {
      this.sourceJournalId = sourceJournalId;
   }
   
   public String getJournalSourceType()
   {
      return journalSourceType;
   }

   public void setJournalSourceType(String journalSourceType)
   {
      this.journalSourceType = journalSourceType;
   }
   
   public String getStatus()
   {
      return status;
   }

   public void setStatus(String status)
   {
      this.status = status;
   }

   public String getStatusText()
   {
      return statusText;
   }

   public void setStatusText(String statusText)
   {
      this.statusText = statusText;
   }

   public BigDecimal getTotalTransCredit()
   {
      return totalTransCredit;
   }

   public void setTotalTransCredit(BigDecimal totalTransCredit)
   {
      this.totalTransCredit = totalTransCredit;
   }

   public BigDecimal getTotalTransDebit()
   {
      return totalTransDebit;
   }

   public void setTotalTransDebit(BigDecimal totalTransDebit)
   {
      this.totalTransDebit = totalTransDebit;
   }

   public BigDecimal getTotalBaseCredit()
   {
      return totalBaseCredit;
   }

   public void setTotalBaseCredit(BigDecimal totalBaseCredit)
   {
      this.totalBaseCredit = totalBaseCredit;
   }

   public BigDecimal getTotalBaseDebit()
   {
      return totalBaseDebit;
   }

   public void setTotalBaseDebit(BigDecimal totalBaseDebit)
   {
      this.totalBaseDebit = totalBaseDebit;
   }

   public BigDecimal getTotalLocalCredit()
   {
      return totalLocalCredit;
   }

   public void setTotalLocalCredit(BigDecimal totalLocalCredit)
   {
      this.totalLocalCredit = totalLocalCredit;
   }

   public BigDecimal getTotalLocalDebit()
   {
      return totalLocalDebit;
   }

   public void setTotalLocalDebit(BigDecimal totalLocalDebit)
   {
      this.totalLocalDebit = totalLocalDebit;
   }

   public int getTotalLines()
   {
      return totalLines;
   }

   public void setTotalLines(int totalLines)
   {
      this.totalLines = totalLines;
   }

   public BigDecimal getTotalTransValue()
   {
      return totalTransValue;
   }

   public void setTotalTransValue(BigDecimal totalTransValue)
   {
      this.totalTransValue = totalTransValue;
   }

   public BigDecimal getTotalBaseValue()
   {
      return totalBaseValue;
   }

   public void setTotalBaseValue(BigDecimal totalBaseValue)
   {
      this.totalBaseValue = totalBaseValue;
   }

   public BigDecimal getTotalLocalValue()
   {
      return totalLocalValue;
   }

   public void setTotalLocalValue(BigDecimal totalLocalValue)
   {
      this.totalLocalValue = totalLocalValue;
   }

   public String getUpdatedBy()
   {
      return updatedBy;
   }

   public void setUpdatedBy(String updatedBy)
   {
      this.updatedBy = updatedBy;
   }

   public Date getUpdatedOn()
   {
      return updatedOn;
   }

   public void setUpdatedOn(Date updatedOn)
   {
      this.updatedOn = updatedOn;
   }

   public String getValidatedBy()
   {
      return validatedBy;
   }

   public void setValidatedBy(String validatedBy)
   {
      this.validatedBy = validatedBy;
   }

   public Date getValidatedOn()
   {
      return validatedOn;
   }

   public void setValidatedOn(Date validatedOn)
   {
      this.validatedOn = validatedOn;
   }


   public String[] getSelectedItems()
   {
      return selectedItems;
   }

   public void setSelectedItems(String[] selectedItems)
   {
      this.selectedItems = selectedItems;
   }

   /**
    * Formats with the fixed pattern dd MMM yyyy (two-digit day, short month name, four-digit year)
    * instead of the global formats the other date getters use. It returns an empty string when no
    * date is set, so the page prints nothing.
    */
   public String getCurrentBusinessDateStr()
   {
      if ( currentBusinessDate != null )
         return ApplicationUtils.formatDate(currentBusinessDate, "dd MMM yyyy");
      else
         return "";
   }

   public void setCurrentBusinessDate( Date currentBusinessDate )
   {
      this.currentBusinessDate = currentBusinessDate;
   }

   public Date getCurrentBusinessDate()
   {
       return currentBusinessDate;
   }


   /**
    * A set authorisedOn always wins: the stored text is returned only while authorisedOn is null,
    * and then as it was stored, without formatting. The created, updated, validated and posted
    * getters below follow the same rule with the same global date-time format.
    */
   public String getAuthorisedOnString()
   {
      if (authorisedOn == null)
         return authorisedOnString;
      return ApplicationUtils.dateToStringWithGlobalDateTimeFormat(authorisedOn);
   }
   
   public void setAuthorisedOnString(String authorisedOnString)
   {
      this.authorisedOnString = authorisedOnString;
   }

   public Calendar getCalendar()
   {
      return calendar;
   }

   public void setCalendar(Calendar calendar)
   {
      this.calendar = calendar;
   }

   public String getCreatedOnString()
   {
      if (createdOn == null)
         return createdOnString;
      return ApplicationUtils.dateToStringWithGlobalDateTimeFormat(createdOn);
   }

   public void setCreatedOnString(String createdOnString)
   {
      this.createdOnString = createdOnString;
   }
   
   /**
    * Uses the standard date format, not the date-time format of the audit timestamps;
    * getPostingDateString does the same.
    */
   public String getEffectiveDateString()
   {
      if (effectiveDate == null)
         return effectiveDateString;
      return ApplicationUtils.dateToStringWithStandardFormatNew(effectiveDate);
   }

   public void setEffectiveDateString(String effectiveDateString)
   {
      this.effectiveDateString = effectiveDateString;
   }

   public String getPostedOnString()
   {
      if (postedOn == null)
         return postedOnString;
      return ApplicationUtils.dateToStringWithGlobalDateTimeFormat(postedOn);
   }

   public void setPostedOnString(String postedOnString)
   {
      this.postedOnString = postedOnString;
   }

   public String getUpdatedOnString()
   {
      if (updatedOn == null)
         return updatedOnString;
      return ApplicationUtils.dateToStringWithGlobalDateTimeFormat(updatedOn);
   }

   public void setUpdatedOnString(String updatedOnString)
   {
      this.updatedOnString = updatedOnString;
   }

   public String getValidatedOnString()
   {
      if (validatedOn == null)
         return validatedOnString;
      return ApplicationUtils.dateToStringWithGlobalDateTimeFormat(validatedOn);
   }

   public void setValidatedOnString(String validatedOnString)
   {
      this.validatedOnString = validatedOnString;
   }
  
   public String getJournalTypeOrg()
   {
      return journalTypeOrg;
   }

   public void setJournalTypeOrg(String journalTypeOrg)
   {
      this.journalTypeOrg = journalTypeOrg;
   }

   public String getJournalTypeManualFlag()
   {
      return journalTypeManualFlag;
   }

   public void setJournalTypeManualFlag(String journalTypeManualFlag)
   {
      this.journalTypeManualFlag = journalTypeManualFlag;
   }

   public String getJournalTypeName()
   {
      return journalTypeName;
   }

   public void setJournalTypeName(String journalTypeName)
   {
      this.journalTypeName = journalTypeName;
   }

   public String getJournalTypeDesc()
   {
      return journalTypeDesc;
   }

   public void setJournalTypeDesc(String journalTypeDesc)
   {
      this.journalTypeDesc = journalTypeDesc;
   }
   
   public String getEntityDisplay()
   {
      return entityDisplay;
   }

   public void setEntityDisplay(String entityDisplay)
   {
      this.entityDisplay = entityDisplay;
   }

   /**
    * Struts calls this after populating the form when the mapping enables validation; it always
    * returns an empty ActionErrors, so every submission passes this stage.
    */
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
   {
      ActionErrors  errors = new ActionErrors();
      //
      //  Return the (empty) errors array
      //
      return errors;
   }        
   
   public FormFile getAttachmentContentFileName()
   {
      return attachmentContentFileName;
   }

   public void setAttachmentContentFileName(FormFile contractContentName)
   {
      this.attachmentContentFileName = contractContentName;
   }

   public String getAttachmentContentType()
   {
      return attachmentContentType;
   }

   public void setAttachmentContentType(String contractContentName)
   {
      this.attachmentContentType = contractContentName;
   }
   
   public void setRequestParameters(Map requestParameters)
   {
      this.requestParameters = requestParameters;
   }
   
   
   /**
    * Builds a new HashMap on every call, replacing anything passed to setRequestParameters, with
    * HDRID taken from journalId and LINEID from attachmentFileNo. Example: journalId "12" and
    * attachmentFileNo "3" give HDRID=12 and LINEID=3; if either field is null its key is still
    * present, with a null value.
    */
   public Map getRequestParameters()
   {
      requestParameters = new HashMap();
      requestParameters.put("HDRID", journalId);
      requestParameters.put("LINEID", attachmentFileNo);
      return requestParameters;
   }
   
   public void setAttachmentComment(String attachmentComment)
   {
      this.attachmentComment = attachmentComment;
   }

   public String getAttachmentComment()
   {
      return attachmentComment;
   }
   
   public void setAttachmentFileName(String attachmentFileName)
   {
      this.attachmentFileName = attachmentFileName;
   }
   
   public String getAttachmentFileName()
   {
      return attachmentFileName;
   }
   
  
   public void setAttachmentFileID(BigDecimal attachmentFileID)
   {
      this.attachmentFileID = attachmentFileID;
   }
   
   public BigDecimal getAttachmentFileID()
   {
      return attachmentFileID;
   }


   /**
    * A null date also clears postingDateString, so the getter returns null instead of stale text;
    * a non-null date leaves the text in place but hides it behind the formatted date.
    */
   public void setPostingDate(Date postingDate)
   {
       this.postingDate = postingDate;
       if (this.postingDate == null)
       {
          this.setPostingDateString(null);
       } 
   }
   
   public Date getPostingDate()
   {
       return postingDate;
   }

   public void setPostingDateString(String postingDateString)
   {
      this.postingDateString = postingDateString;
   }

   public String getPostingDateString()
   {
      if (postingDate == null)
         return postingDateString;
      return ApplicationUtils.dateToStringWithStandardFormatNew(postingDate);
   }

   public void setAttachments(List attachments)
   {
      this.attachments = attachments;
   }

   public List getAttachments()
   {
      return attachments;
   }
   
   public void setAttachmentFileNo(String attachmentFileNo)
   {
      this.attachmentFileNo = attachmentFileNo;
   }


   public String getAttachmentFileNo()
   {
      return attachmentFileNo;
   }
   
   public void setSourceAction(String sourceAction)
   {
      this.sourceAction = sourceAction;
   }

   public String getSourceAction()
   {
      return sourceAction;
   }
   
   /**
    * Reads the message key on each call and ignores the exportXLSX field, so the label always
    * follows the current message resources; getExportCSV works the same way.
    */
   public String getExportXLSX()
   {
      return MessageResourcesHelper.getMessage("explorer.journals.list.export.xlsx");
   }
   
   public String getExportCSV()
   {
      return MessageResourcesHelper.getMessage("explorer.journals.list.export.csv");
   }
   
   /**
    * Ignores its argument and stores the message text instead, so a submitted value never reaches
    * the field; setExportCSV behaves identically.
    */
   public void setExportXLSX(String exportXLS)
   {
      this.exportXLSX = MessageResourcesHelper.getMessage("explorer.journals.list.export.xlsx");
   }
   
   public void setExportCSV(String exportCSV)
   {
      this.exportCSV = MessageResourcesHelper.getMessage("explorer.journals.list.export.csv");
   }
}
