/*
 * Carries the journal search criteria and the resulting JournalBean rows for the journal list
 * page. Setting a search Date also fills the matching String field with the standard date format.
 * validate checks those String fields together with the id and user fields and collects every
 * failure into one ActionErrors. validateAdd checks only the source type, and Struts does not call
 * it on its own, so a caller has to invoke it explicitly. print renders the criteria as one
 * pipe-separated line.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class JournalListForm

      extends FDRBaseActionForm

      implements Serializable
{
   private static final long     serialVersionUID = 100000141L;

   private Calendar              calendar         = Calendar.getInstance();

   private String                journalId;
   private String                entity;
   private String                sourceSystem;
   /**
    * Same default as JournalForm; this is the value validateAdd checks.
    */
   private String                journalSourceType = "Client Static";
   private Date                  effectiveDate;

   private String                journalType;

   private String                createdBy;
   private Date                  createdOn;
   private String                updatedBy;
   private Date                  updatedOn;
   private String                authorisedBy;
   private Date                  authorisedOn;

   private String                effectiveDateStr;
   private String                createdOnStr;
   private String                updatedOnStr;
   private String                authorisedOnStr;

   //
   // Export the journal list
   //
    private String               exportXLSX;
    private String               exportCSV;

    
   private String                failureReason;
   /**
    * Starts empty, so the loop in print runs zero times when nothing is selected.
    */
   private String []             selectedItems    = new String[0];

   /**
    * A plain List kept apart from the ActionErrors objects that the validate methods build and
    * return.
    */
   private List                  errors           = new ArrayList();
   /**
    * Stays null until setJournals is called; getRowCount treats null as zero rows.
    */
   private List<JournalBean>     journals;

   public int getRowCount()
   {
      if (journals != null)
         return journals.size();
      return 0;
   }
   public String getAuthorisedBy()
   {
      return this.authorisedBy;
   }
   public void setAuthorisedBy(String authorisedBy)
   {
      this.authorisedBy = authorisedBy;
   }

   public List getErrors()
   {
      return this.errors;
   }
   public void setErrors(List errors)
   {
      this.errors = errors;
   }
   public String getFailureReason()
   {
      return this.failureReason;
   }
   public void setFailureReason(String failureReason)
   {
      this.failureReason = failureReason;
   }
   public Date getEffectiveDate()
   {
      return this.effectiveDate;
   }
   /**
    * A non-null date overwrites effectiveDateStr with its standard-format text, which is then what
    * validate checks; a null date leaves any earlier text in place. The created, updated and
    * authorised setters below follow the same rule.
    */
   public void setEffectiveDate(Date effectiveDate)
   {
      this.effectiveDate = effectiveDate;
      if ( effectiveDate != null )
         this.effectiveDateStr = ApplicationUtils.dateToStringWithStandardFormatNew(effectiveDate);
   }
   public String getEntity()
   {
      return this.entity;
   }
   public void setEntity(String entity)
   {
      this.entity = entity;
   }
   public String getJournalId()
   {
      return this.journalId;
   }
   public void setJournalId(String journalId)
   {
      this.journalId = journalId;
   }
   public List<JournalBean> getJournals()
   {
      return this.journals;
   }
   public String getJournalType()
   {
      return this.journalType;
   }
   public void setJournalType(String journalType)
   {
      this.journalType = journalType;
   }
   public String getSourceSystem()
   {
      return this.sourceSystem;
   }
   public void setSourceSystem(String sourceSystem)
   {
      this.sourceSystem = sourceSystem;
   }

   public String getJournalSourceType()
   {
      return this.journalSourceType;
   }
   public void setJournalSourceType(String journalSourceType)
   {
      this.journalSourceType = journalSourceType;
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
      if ( createdOn != null )
         this.createdOnStr = ApplicationUtils.dateToStringWithStandardFormatNew(createdOn);
   }
   public String getUpdatedBy()
   {
      return this.updatedBy;
   }
   public void setUpdatedBy(String updatedBy)
   {
      this.updatedBy = updatedBy;
   }
   public Date getUpdatedOn()
   {
      return this.updatedOn;
   }
   public void setUpdatedOn(Date updatedOn)
   {
      this.updatedOn = updatedOn;
      if ( updatedOn != null )
         this.updatedOnStr = ApplicationUtils.dateToStringWithStandardFormatNew(updatedOn);
   }

   public void setAuthorisedOn(Date authorisedOn)
   {
      this.authorisedOn = authorisedOn;
      if ( authorisedOn != null )
         this.authorisedOnStr = ApplicationUtils.dateToStringWithStandardFormatNew(authorisedOn);
   }
   
   public Date getAuthorisedOn()
   {
      return this.authorisedOn;
   }

   public String[] getSelectedItems()
   {
      return this.selectedItems;
   }
   public void setSelectedItems(String[] selectedItems)
   {
      this.selectedItems = selectedItems;
   }

   public void setJournals(List<JournalBean> journals)
   {
      this.journals = journals;
   }

   /**
    * String concatenation prints null fields as the word null. Selected items are appended with
    * their index, so items {"7","9"} add selectedItem 0:7 | selectedItem 1:9 | to the end.
    */
   public String print()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("journalId:"+this.journalId+" | ");
      sb.append("entity:"+this.entity+" | ");
      sb.append("sourceSystem:"+this.sourceSystem+" | ");
      sb.append("journalSourceType:"+this.journalSourceType+" | ");
      sb.append("effectiveDate:"+this.effectiveDate+" | ");
      sb.append("journalType:"+this.journalType+" | ");
      sb.append("createdBy:"+this.createdBy+" | ");
      sb.append("createdOn:"+this.createdOn+" | ");
      sb.append("createdOnStr:"+this.createdOnStr+" | ");
      sb.append("updatedBy:"+this.updatedBy+" | ");
      sb.append("updatedOn:"+this.updatedOn+" | ");
      sb.append("updatedOnStr:"+this.updatedOnStr+" | ");
      sb.append("authorisedBy:"+this.authorisedBy+" | ");
      sb.append("authorisedOn:"+this.authorisedOn+" | ");
      sb.append("authorisedOnStr:"+this.authorisedOnStr+" | ");
      sb.append("effectiveDateStr:"+this.effectiveDateStr+" | ");
      sb.append("failureReason:"+this.failureReason+" | ");
      
      for ( int i = 0; i < selectedItems.length; i++ )
      {
         sb.append("selectedItem "+i+":"+selectedItems[i]+" | ");
      }
      return sb.toString();
   }
   
   /**
    * Applies only the alphanumeric code rule to journalSourceType, passing 20 as the numeric
    * argument; it checks none of the search fields.
    */
   public ActionErrors validateAdd(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
   {
      ActionErrors  returnErrors = new ActionErrors();

      ApplicationUtils.appendErrors(returnErrors,
            ValidationHelper.validate("type.code.alphanumeric", "jrnls.add.source.type", this.journalSourceType, 20));

      return returnErrors;
   }
   
   /**
    * Runs every check unconditionally and appends each result through
    * ApplicationUtils.appendErrors, so a single submission reports all failing fields at once.
    * Dates are validated from the Str fields, not the Date fields, which is why the Date setters
    * keep the Str fields in step.
    */
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
   {
      ActionErrors  returnErrors = new ActionErrors();

      // journalId goes through the integer rule with 10 as the numeric argument, while the three
      // user fields below use the search-string rule with 20.
      ApplicationUtils.appendErrors(returnErrors,
            ValidationHelper.validate("type.integer", "explorer.jrnls.search.journal.id", this.journalId, 10));

      ApplicationUtils.appendErrors(returnErrors,
            ValidationHelper.validateStringDate("explorer.jrnls.search.effective.date", this.effectiveDateStr));

      ApplicationUtils.appendErrors(returnErrors,
            ValidationHelper.validateStringDate("explorer.jrnls.search.created.on", this.createdOnStr));

      ApplicationUtils.appendErrors(returnErrors,
            ValidationHelper.validateStringDate("explorer.jrnls.search.updated.on", this.updatedOnStr));

      ApplicationUtils.appendErrors(returnErrors,
            ValidationHelper.validateStringDate("explorer.jrnls.search.authorised.on", this.authorisedOnStr));

      ApplicationUtils.appendErrors(returnErrors,
            ValidationHelper.validate("type.string.search", "explorer.jrnls.search.created.by", this.createdBy, 20));

      ApplicationUtils.appendErrors(returnErrors,
            ValidationHelper.validate("type.string.search", "explorer.jrnls.search.updated.by", this.updatedBy, 20));

      ApplicationUtils.appendErrors(returnErrors,
            ValidationHelper.validate("type.string.search", "explorer.jrnls.search.authorised.by", this.authorisedBy, 20));

      return returnErrors;
   }        
   
   public String getExportXLSX()
   {
      return MessageResourcesHelper.getMessage("explorer.journals.list.export.xlsx");
   }
   
   public String getExportCSV()
   {
      return MessageResourcesHelper.getMessage("explorer.journals.list.export.csv");
   }
   
   /**
    * As in JournalForm, the argument is ignored and the getters read the message resources
    * directly, so these two fields are never read.
    */
   public void setExportXLSX(String exportXLS)
   {
      this.exportXLSX = MessageResourcesHelper.getMessage("explorer.journals.list.export.xlsx");
   }
   
   public void setExportCSV(String exportCSV)
   {
      this.exportCSV = MessageResourcesHelper.getMessage("explorer.journals.list.export.csv");
   }
   
   /**
    * Holds the text typed on the search form; a later setCreatedOn with a non-null date overwrites
    * it with the formatted date.
    */
   public void setCreatedOnStr(String createdOnStr)
   {
      this.createdOnStr = createdOnStr;
   }
   
   public String getCreatedOnStr()
   {
      return this.createdOnStr;
   }
   
   public void setEffectiveDateStr(String effectiveDateStr)
   {
      this.effectiveDateStr = effectiveDateStr;
   }
   
   public String getEffectiveDateStr()
   {
      return this.effectiveDateStr;
   }
   
   public void setUpdatedOnStr(String updatedOnStr)
   {
      this.updatedOnStr = updatedOnStr;
   }
   
   public String getUpdatedOnStr()
   {
      return this.updatedOnStr;
   }
   
   public void setAuthorisedOnStr(String authorisedOnStr)
   {
      this.authorisedOnStr = authorisedOnStr;
   }
   
   public String getAuthorisedOnStr()
   {
      return this.authorisedOnStr;
   }
}
