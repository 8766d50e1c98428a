/*
 * Holds the filter values, the matching credit rating rows and the two option lists for a Struts
 * screen that lists party credit ratings, and checks the filter input before a search runs. Struts
 * fills the filtr fields from the request and then calls validate, which checks the party legal id
 * under every database dialect and checks the agency and rating ids by a rule chosen from the
 * dialect. All other fields are set and read only through their getters and setters.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/** This form is used to display all Party Credit Ratings which match the
 *  filter criteria from the user.
 */

 public class PartyCreditRatingsListForm extends FDRBaseActionForm
 {
	private static final long	   serialVersionUID				= 100000339L;
   /**
    * Result rows for the list; null until a caller sets them.
    */
   private List                     partyCreditRatingBeansList   = null;
   /**
    * Starts as an empty array, so a read before anything is set gets length zero, not null.
    */
   private String[]                 selectedItems                = new String[0];
   /**
    * Of these filter values, validate checks only filtrPartyLegalId, filtrCreditRatingId and
    * filtrCreditAgencyId; filtrCreditRatingClientCode and filtrActive are kept without any check.
    */
   private String				            filtrPartyLegalId;
   private String				            filtrCreditRatingId;
   private String               	filtrCreditAgencyId;
   private String                 filtrCreditRatingClientCode;
   private String               	filtrActive;
   /**
    * validate does not read these lists or partyLegalName; they are only stored and returned.
    */
   private List	                  creditRateAndRanks;
   private List                   creditRatingAgencies;
   private String                 partyLegalName;

  /** Used to track the pages offset in the results set
   */
   private String               pageOffSet;

   public List getPartyCreditRatingBeansList()
   {
     return partyCreditRatingBeansList;
   }

   public void setPartyCreditRatingBeansList( List partyCreditRatingBeansList )
   {
     this.partyCreditRatingBeansList = partyCreditRatingBeansList;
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
    * Collects the result of every check into one ActionErrors rather than stopping at the first
    * failure, so one call can report several bad fields at once. An empty result means all applied
    * checks passed.
    */
   @Override
   public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
   {
       ActionErrors returnErrors = new ActionErrors();

       //Validate partyLegal
       ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.search", "party.credit.ratings.search.party.legal.id", filtrPartyLegalId,20, true));

       // The dialect picks the rule for the two ids: under Oracle they are checked with the
       // type.string rule, and under Teradata with the type.integer rule and a different size
       // argument. Under any other dialect neither id is checked, and only the party legal id
       // check applies.
       if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
       {
           //Validate CreditAgencyId
           ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.credit.ratings.search.credit.rating.agency.id", filtrCreditAgencyId,20, true));

           //Validate CreditRatingId
           ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "party.credit.ratings.search.credit.rate.and.rank.id", filtrCreditRatingId,20, true));
       }
       else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
       {
           //Validate CreditAgencyId
           ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "party.credit.ratings.search.credit.rating.agency.id", filtrCreditAgencyId,12, true));

           //Validate CreditRatingId
           ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "party.credit.ratings.search.credit.rate.and.rank.id", filtrCreditRatingId,12, true));
       }
       // Struts treats a non-empty result as a failed validation.
       return returnErrors;
   }

   public String getPageOffSet()
   {
     return pageOffSet;
   }

   public void setPageOffSet( String pageOffSet )
   {
     this.pageOffSet = pageOffSet;
   }

   public String getFiltrPartyLegalId()
   {
     return filtrPartyLegalId;
   }

   public void setFiltrPartyLegalId(String filtrPartyLegalId)
   {
     this.filtrPartyLegalId = filtrPartyLegalId;
   }

   public String getFiltrCreditRatingId()
   {
     return filtrCreditRatingId;
   }

   public void setFiltrCreditRatingId(String filtrCreditRatingId)
   {
     this.filtrCreditRatingId = filtrCreditRatingId;
   }

   public String getFiltrCreditAgencyId()
   {
     return filtrCreditAgencyId;
   }

   public void setFiltrCreditAgencyId(String filtrCreditAgencyId)
   {
     this.filtrCreditAgencyId = filtrCreditAgencyId;
   }

   public List getCreditRateAndRanks()
   {
     return creditRateAndRanks;
   }

   public void setCreditRateAndRanks(List creditRateAndRanks)
   {
     this.creditRateAndRanks = creditRateAndRanks;
   }

   public List getCreditRatingAgencies()
   {
     return creditRatingAgencies;
   }

   public void setCreditRatingAgencies(List creditRatingAgencies)
   {
     this.creditRatingAgencies = creditRatingAgencies;
   }

   public String getPartyLegalName()
   {
     return partyLegalName;
   }

   public void setPartyLegalName(String partyLegalName)
   {
     this.partyLegalName = partyLegalName;
   }

   public String getFiltrActive()
   {
     return filtrActive;
   }

   public void setFiltrActive(String filtrActive)
   {
     this.filtrActive = filtrActive;
   }

   /**
    * The parameter name drops the filtr prefix, but this still writes the
    * filtrCreditRatingClientCode field that the getter below returns.
    */
   public void setFiltrCreditRatingClientCode(String creditRatingClientCode)
   {
     this.filtrCreditRatingClientCode = creditRatingClientCode;
   }

   public String getFiltrCreditRatingClientCode()
   {
     return filtrCreditRatingClientCode;
   }
}
