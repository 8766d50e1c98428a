package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Struts form bean behind the create and edit pages for one account lookup. It holds the editable
 * fields, the audit and cross-reference lists shown beside them, and the drop-down lists. validate
 * checks the editable fields before the action runs.
 */
public class LookupForm extends FDRBaseActionForm implements MessageKeys
{

    /**
     * Fixed so that serialized instances stay compatible. LookupsListForm uses a different value.
     */
    private static final long serialVersionUID = 100000006;

    private long statusId;
    /**
     * Set through setViewType, which also rewrites action.
     */
    private String viewType;

    /**
     * <code>audits</code> List of audit trail records for the lookup
     */
    private List audits;
    //combo boxes
    private List currencies;
    private List accounts;

    /**
     * <code>crossReferences</code> List of beans, each representing a Xref
     * for the stored Account
     */
    private List crossReferences;

    // client code entered when the bean is used within a Cross Reference form
    private String crossRefClientCode;

    /**
     * Not checked by validate.
     */
    private String lookupKey;

    /**
     * validate checks this as a string of at most 40 characters.
     */
    private String lookupPostingCode;

    /**
     * Each defined lookup is checked by ApplicationUtils.validateAccountLookup with a limit of 50.
     * Field n pairs with the key lookup.edit.defined.lookup.n, for n from 1 to 20. A new field
     * needs its own accessors and its own call in validate.
     */
    private String definedLookup_1;
    private String definedLookup_2;
    private String definedLookup_3;
    private String definedLookup_4;
    private String definedLookup_5;
    private String definedLookup_6;
    private String definedLookup_7;
    private String definedLookup_8;
    private String definedLookup_9;
    private String definedLookup_10;
    private String definedLookup_11;
    private String definedLookup_12;
    private String definedLookup_13;
    private String definedLookup_14;
    private String definedLookup_15;
    private String definedLookup_16;
    private String definedLookup_17;
    private String definedLookup_18;
    private String definedLookup_19;
    private String definedLookup_20;

    /**
     * validate checks the currency as an alphanumeric code of at most 3 characters. It checks the
     * account code as a string of at most 20.
     */
    private String lookupCurrency;
    private String lookupAccountCode;

    /**
     * validate never reads these Date fields. The date checks run only on validFromStr and
     * validToStr.
     */
    private Date validFrom;
    private Date validTo;

    /**
     * Defaults to "A", so a new form counts as active both in getActiveName and in the inactive
     * check in validate.
     */
    private String active = "A";

    /**
     * Holds an action path such as addLookup.do. setViewType overwrites it.
     */
    private String action;

    /**
     * <code>inputBy</code> The user who last input/updated this lookup
     */
    private String inputBy;

    /**
     * <code>inputTime</code> Time of last input/update of this lookup
     */
    private Date inputTime;

    /**
     * <code>authBy</code> The user who last authorised/rejected this lookup
     */
    private String authBy;

    /**
     * <code>authStatus</code> Authorisation status of last input/update of this lookup
     */
    private String authStatus;

    /**
     * The primary physical key for the lookup
     */
    private String lookupID;

    /**
     * A string representation of the validFrom date
     */
    private String validFromStr;

    /**
     * The day component of the validFrom date
     */
    private String validFromDay;

    /**
     * The month component of the validFrom date
     */
    private String validFromMonth;

    /**
     * The year component of the validFrom date
     */
    private String validFromYear;


    /**
     * A string representation of the validTo date
     */
    private String validToStr;

    /**
     * The day component of the validTo date
     */
    private String validToDay;

    /**
     * The month component of the validTo date
     */
    private String validToMonth;

    /**
     * The year component of the validTo date
     */
    private String validToYear;

    /**
     * <code>deleteTime</code> When this record was marked as deleted
     */
    private Date deleteTime;

    /**
     * <code>originalActive</code> Original value of the active flag
     */
    private String originalActive;

    private int outstandingChanges;

    /**
     * Starts as an empty array so callers can loop over it without a null check. setSelectedItems
     * can still store null.
     */
    private String[] selectedItems = new String[0];

    /**
     * @return Returns the outstandingChanges.
     */
    public int getOutstandingChanges()
    {
        return outstandingChanges;
    }

    /**
     * @param outstandingChanges The outstandingChanges to set.
     */
    public void setOutstandingChanges(int outstandingChanges)
    {
        this.outstandingChanges = outstandingChanges;
    }



    /**
     * @see FDRBaseActionForm#getSelectedItems()
     */
    public String[] getSelectedItems()
    {
        return selectedItems;
    }

    /**
     * @see FDRBaseActionForm#setSelectedItems(String[])
     */
    public void setSelectedItems(String[] selectedItems)
    {
        this.selectedItems = selectedItems;
    }

    /**
     * @return Returns the lookupID.
     */
    public String getLookupID()
    {
        return lookupID;
    }

    /**
     * @param lookupId The lookupID to set.
     */
    public void setLookupID(String lookupId)
    {
        this.lookupID = lookupId;
    }


    /**
     * @see FDRBaseActionForm#getAction()
     */
    public String getAction()
    {
        return action;
    }

    /**
     * @see FDRBaseActionForm#setAction(String)
     */
    public void setAction(String action)
    {
        this.action = action;
    }

    /**
     * @return Returns the originalActive.
     */
    public String getOriginalActive()
    {
        return originalActive;
    }

    /**
     * @param originalActive The originalActive to set.
     */
    public void setOriginalActive(String originalActive)
    {
        this.originalActive = originalActive;
    }

    /**
     * Display text for the active flag. "A" gives "Yes" and any other non-null value gives "No",
     * so "X" shows "No". A null flag falls back to the initial "Yes".
     */
    public String getActiveName()
    {
        String activeName = "Yes";
        if ((active != null) && (active.equals("A")))
        {
            activeName = "Yes";
        }
        else if ((active != null) && (!active.equals("A")))
        {
            activeName = "No";
        }
        return activeName;
    }

    /* (non-Javadoc)
     * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
    {
        // Checks run in this order: the inactive check, which returns at once; the posting code;
        // the twenty defined lookups in number order; the currency; the account code; the two date
        // strings; and last the date range. Every check after the first adds to the same
        // collection, so one submit can report many fields.
        ActionErrors returnErrors = new ActionErrors();


        //check to make sure that the active box was ticked
        if ((active != null) &&
            (originalActive != null) &&
            (!active.equals("A"))
            &&
            (originalActive.equals(active)))
        {
            // Reached only when the flag is not "A" and still equals originalActive, meaning an
            // inactive record is being saved still inactive. A change of the flag in either
            // direction passes this check, and so does a null on either side.
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
            // This second message goes under lookup.edit.active so the active field itself is
            // flagged.
            returnErrors.add("lookup.edit.active", new ActionMessage("error.value.requires.attention"));
            // Returning here skips every field and date check. The user sees only the active
            // problem until the box is ticked.
            return returnErrors;
        }

        //check to make sure that the posting code field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate
            (
                "type.string",
                "lookup.edit.posting.code",
                lookupPostingCode,
                40
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.1",
                definedLookup_1,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.2",
                definedLookup_2,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.3",
                definedLookup_3,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.4",
                definedLookup_4,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.5",
                definedLookup_5,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.6",
                definedLookup_6,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.7",
                definedLookup_7,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.8",
                definedLookup_8,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.9",
                definedLookup_9,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.10",
                definedLookup_10,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.11",
                definedLookup_11,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.12",
                definedLookup_12,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.13",
                definedLookup_13,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.14",
                definedLookup_14,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.15",
                definedLookup_15,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.16",
                definedLookup_16,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.17",
                definedLookup_17,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.18",
                definedLookup_18,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.19",
                definedLookup_19,
                50
            )
        );

        //check to make sure that the defined lookup field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ApplicationUtils.validateAccountLookup
            (
                "lookup.edit.defined.lookup.20",
                definedLookup_20,
                50
            )
        );

        //check to make sure that the currency code field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate
            (
                "type.code.alphanumeric",
                "lookup.edit.currency",
                lookupCurrency,
                3
            )
        );

        //check to make sure that the account code field is not blank
        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate
            (
                "type.string",
                "lookup.edit.account",
                lookupAccountCode,
                20
            )
        );

        //check to make sure the validFrom date if filled in is valid.
        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validateStringDate("lookup.edit.valid.from", this.validFromStr)
        );

        //check to make sure the validTo date if filled in is valid.
        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validateStringDate("lookup.edit.valid.to", this.validToStr)
        );

        //if the two validation checks above failed you dont want to do this one.
        if (returnErrors.isEmpty())
        {
            //now validate the two dates in relation to each other
            ApplicationUtils.appendErrors(
                returnErrors,
                ValidationHelper.validateDateRange("lookup.edit.valid.from", "lookup.edit.valid.to", this.validFromStr, this.validToStr)
            );
        }
        // An empty collection lets the action go ahead. The range check runs only when every
        // earlier check passed. So a bad date string is never also reported as a bad range, and a
        // range error shows only once all other fields are valid.
        return returnErrors;
    }

    /**
     * @return Returns the active.
     */
    public String getActive()
    {
        return active;
    }

    /**
     * @param active The active to set.
     */
    public void setActive(String active)
    {
        this.active = active;
    }

    /**
     * @return Returns the authBy.
     */
    public String getAuthBy()
    {
        return authBy;
    }

    /**
     * @param authBy The authBy to set.
     */
    public void setAuthBy(String authBy)
    {
        this.authBy = authBy;
    }

    /**
     * @return Returns the authStatus.
     */
    public String getAuthStatus()
    {
        return authStatus;
    }

    /**
     * @param authStatus The authStatus to set.
     */
    public void setAuthStatus(String authStatus)
    {
        this.authStatus = authStatus;
    }

    /**
     * @return Returns the definedLookup_1.
     */
    public String getDefinedLookup_1()
    {
        return definedLookup_1;
    }

    /**
     * @param definedLookup_1 The definedLookup_1 to set.
     */
    public void setDefinedLookup_1(String definedLookup_1)
    {
        this.definedLookup_1 = definedLookup_1;
    }

    /**
     * @return Returns the definedLookup_10.
     */
    public String getDefinedLookup_10()
    {
        return definedLookup_10;
    }

    /**
     * @param definedLookup_10 The definedLookup_10 to set.
     */
    public void setDefinedLookup_10(String definedLookup_10)
    {
        this.definedLookup_10 = definedLookup_10;
    }

    /**
     * @return Returns the definedLookup_11.
     */
    public String getDefinedLookup_11()
    {
        return definedLookup_11;
    }

    /**
     * @param definedLookup_11 The definedLookup_11 to set.
     */
    public void setDefinedLookup_11(String definedLookup_11)
    {
        this.definedLookup_11 = definedLookup_11;
    }

    /**
     * @return Returns the definedLookup_12.
     */
    public String getDefinedLookup_12()
    {
        return definedLookup_12;
    }

    /**
     * @param definedLookup_12 The definedLookup_12 to set.
     */
    public void setDefinedLookup_12(String definedLookup_12)
    {
        this.definedLookup_12 = definedLookup_12;
    }

    /**
     * @return Returns the definedLookup_13.
     */
    public String getDefinedLookup_13()
    {
        return definedLookup_13;
    }

    /**
     * @param definedLookup_13 The definedLookup_13 to set.
     */
    public void setDefinedLookup_13(String definedLookup_13)
    {
        this.definedLookup_13 = definedLookup_13;
    }

    /**
     * @return Returns the definedLookup_14.
     */
    public String getDefinedLookup_14()
    {
        return definedLookup_14;
    }

    /**
     * @param definedLookup_14 The definedLookup_14 to set.
     */
    public void setDefinedLookup_14(String definedLookup_14)
    {
        this.definedLookup_14 = definedLookup_14;
    }

    /**
     * @return Returns the definedLookup_15.
     */
    public String getDefinedLookup_15()
    {
        return definedLookup_15;
    }

    /**
     * @param definedLookup_15 The definedLookup_15 to set.
     */
    public void setDefinedLookup_15(String definedLookup_15)
    {
        this.definedLookup_15 = definedLookup_15;
    }

    /**
     * @return Returns the definedLookup_16.
     */
    public String getDefinedLookup_16()
    {
        return definedLookup_16;
    }

    /**
     * @param definedLookup_16 The definedLookup_16 to set.
     */
    public void setDefinedLookup_16(String definedLookup_16)
    {
        this.definedLookup_16 = definedLookup_16;
    }

    /**
     * @return Returns the definedLookup_17.
     */
    public String getDefinedLookup_17()
    {
        return definedLookup_17;
    }

    /**
     * @param definedLookup_17 The definedLookup_17 to set.
     */
    public void setDefinedLookup_17(String definedLookup_17)
    {
        this.definedLookup_17 = definedLookup_17;
    }

    /**
     * @return Returns the definedLookup_18.
     */
    public String getDefinedLookup_18()
    {
        return definedLookup_18;
    }

    /**
     * @param definedLookup_18 The definedLookup_18 to set.
     */
    public void setDefinedLookup_18(String definedLookup_18)
    {
        this.definedLookup_18 = definedLookup_18;
    }

    /**
     * @return Returns the definedLookup_19.
     */
    public String getDefinedLookup_19()
    {
        return definedLookup_19;
    }

    /**
     * @param definedLookup_19 The definedLookup_19 to set.
     */
    public void setDefinedLookup_19(String definedLookup_19)
    {
        this.definedLookup_19 = definedLookup_19;
    }

    /**
     * @return Returns the definedLookup_2.
     */
    public String getDefinedLookup_2()
    {
        return definedLookup_2;
    }

    /**
     * @param definedLookup_2 The definedLookup_2 to set.
     */
    public void setDefinedLookup_2(String definedLookup_2)
    {
        this.definedLookup_2 = definedLookup_2;
    }

    /**
     * @return Returns the definedLookup_20.
     */
    public String getDefinedLookup_20()
    {
        return definedLookup_20;
    }

    /**
     * @param definedLookup_20 The definedLookup_20 to set.
     */
    public void setDefinedLookup_20(String definedLookup_20)
    {
        this.definedLookup_20 = definedLookup_20;
    }

    /**
     * @return Returns the definedLookup_3.
     */
    public String getDefinedLookup_3()
    {
        return definedLookup_3;
    }

    /**
     * @param definedLookup_3 The definedLookup_3 to set.
     */
    public void setDefinedLookup_3(String definedLookup_3)
    {
        this.definedLookup_3 = definedLookup_3;
    }

    /**
     * @return Returns the definedLookup_4.
     */
    public String getDefinedLookup_4()
    {
        return definedLookup_4;
    }

    /**
     * @param definedLookup_4 The definedLookup_4 to set.
     */
    public void setDefinedLookup_4(String definedLookup_4)
    {
        this.definedLookup_4 = definedLookup_4;
    }

    /**
     * @return Returns the definedLookup_5.
     */
    public String getDefinedLookup_5()
    {
        return definedLookup_5;
    }

    /**
     * @param definedLookup_5 The definedLookup_5 to set.
     */
    public void setDefinedLookup_5(String definedLookup_5)
    {
        this.definedLookup_5 = definedLookup_5;
    }

    /**
     * @return Returns the definedLookup_6.
     */
    public String getDefinedLookup_6()
    {
        return definedLookup_6;
    }

    /**
     * @param definedLookup_6 The definedLookup_6 to set.
     */
    public void setDefinedLookup_6(String definedLookup_6)
    {
        this.definedLookup_6 = definedLookup_6;
    }

    /**
     * @return Returns the definedLookup_7.
     */
    public String getDefinedLookup_7()
    {
        return definedLookup_7;
    }

    /**
     * @param definedLookup_7 The definedLookup_7 to set.
     */
    public void setDefinedLookup_7(String definedLookup_7)
    {
        this.definedLookup_7 = definedLookup_7;
    }

    /**
     * @return Returns the definedLookup_8.
     */
    public String getDefinedLookup_8()
    {
        return definedLookup_8;
    }

    /**
     * @param definedLookup_8 The definedLookup_8 to set.
     */
    public void setDefinedLookup_8(String definedLookup_8)
    {
        this.definedLookup_8 = definedLookup_8;
    }

    /**
     * @return Returns the definedLookup_9.
     */
    public String getDefinedLookup_9()
    {
        return definedLookup_9;
    }

    /**
     * @param definedLookup_9 The definedLookup_9 to set.
     */
    public void setDefinedLookup_9(String definedLookup_9)
    {
        this.definedLookup_9 = definedLookup_9;
    }

    /**
     * @return Returns the deleteTime.
     */
    public Date getDeleteTime()
    {
        return deleteTime;
    }

    /**
     * @param deleteTime The deleteTime to set.
     */
    public void setDeleteTime(Date deleteTime)
    {
        this.deleteTime = deleteTime;
    }

    /**
     * @return Returns the inputBy.
     */
    public String getInputBy()
    {
        return inputBy;
    }

    /**
     * @param inputBy The inputBy to set.
     */
    public void setInputBy(String inputBy)
    {
        this.inputBy = inputBy;
    }

    /**
     * @return Returns the inputTime.
     */
    public Date getInputTime()
    {
        return inputTime;
    }

    /**
     * @param inputTime The inputTime to set.
     */
    public void setInputTime(Date inputTime)
    {
        this.inputTime = inputTime;
    }

    /**
     * @return Returns the lookupAccountCode.
     */
    public String getLookupAccountCode()
    {
        return lookupAccountCode;
    }

    /**
     * @param lookupAccountCode The lookupAccountCode to set.
     */
    public void setLookupAccountCode(String lookupAccountCode)
    {
        this.lookupAccountCode = lookupAccountCode;
    }

    /**
     * @return Returns the lookupCurrency.
     */
    public String getLookupCurrency()
    {
        return lookupCurrency;
    }

    /**
     * @param lookupCurrency The lookupCurrency to set.
     */
    public void setLookupCurrency(String lookupCurrency)
    {
        this.lookupCurrency = lookupCurrency;
    }

    /**
     * @return Returns the lookupPostingCode.
     */
    public String getLookupPostingCode()
    {
        return lookupPostingCode;
    }

    /**
     * @param lookupPostingCode The lookupPostingCode to set.
     */
    public void setLookupPostingCode(String lookupPostingCode)
    {
        this.lookupPostingCode = lookupPostingCode;
    }

    /**
     * @return Returns the validFrom.
     */
    public Date getValidFrom()
    {
        return validFrom;
    }

    /**
     * @param validFrom The validFrom to set.
     */
    public void setValidFrom(Date validFrom)
    {
        this.validFrom = validFrom;
    }

    /**
     * @return Returns the validTo.
     */
    public Date getValidTo()
    {
        return validTo;
    }

    /**
     * @param validTo The validTo to set.
     */
    public void setValidTo(Date validTo)
    {
        this.validTo = validTo;
    }
    /**
     * @return Returns the statusId.
     */
    public long getStatusId()
    {
        return statusId;
    }
    /**
     * @param statusId The statusId to set.
     */
    public void setStatusId(long statusId)
    {
        this.statusId = statusId;
    }

    /**
     * @return the viewType
     */
    public String getViewType()
    {
        return viewType;
    }

    /**
     * @param viewType the viewType to set
     */
    public void setViewType(String viewType)
    {
        this.viewType = viewType;
        // A null viewType throws a NullPointerException here. Only the exact value "create"
        // selects addLookup.do; every other value, including "Create", selects updateLookup.do.
        // This overwrites action, so a setAction call made before it is lost and one made after it
        // wins.
        if (viewType.equals("create"))
        {
            action = "addLookup.do";
        }
        else
        {
            action = "updateLookup.do";
        }

    }

    /**
     * @return the audits
     */
    public List getAudits()
    {
        return audits;
    }
    /**
     * @param audits the audits to set
     */
    public void setAudits(List audits)
    {
        this.audits = audits;
    }
    /**
     * @return the crossReferences
     */
    public List getCrossReferences()
    {
        return crossReferences;
    }
    /**
     * @param crossReferences the crossReferences to set
     */
    public void setCrossReferences(List crossReferences)
    {
        this.crossReferences = crossReferences;
    }
    /**
     * @return the crossRefClientCode
     */
    public String getCrossRefClientCode()
    {
        return crossRefClientCode;
    }
    /**
     * @param crossRefClientCode the crossRefClientCode to set
     */
    public void setCrossRefClientCode(String crossRefClientCode)
    {
        this.crossRefClientCode = crossRefClientCode;
    }
    /**
     * @return the lookupKey
     */
    public String getLookupKey()
    {
        return lookupKey;
    }
    /**
     * @param lookupKey the lookupKey to set
     */
    public void setLookupKey(String lookupKey)
    {
        this.lookupKey = lookupKey;
    }
    /**
     * The day, month and year parts are kept as entered. Nothing here combines them into
     * validFromStr or validToStr, and validate never reads them.
     */
    public String getValidFromDay()
    {
        return validFromDay;
    }
    public void setValidFromDay(String validFromDay)
    {
        this.validFromDay = validFromDay;
    }
    public String getValidFromMonth()
    {
        return validFromMonth;
    }
    public void setValidFromMonth(String validFromMonth)
    {
        this.validFromMonth = validFromMonth;
    }
    public String getValidFromYear()
    {
        return validFromYear;
    }
    public void setValidFromYear(String validFromYear)
    {
        this.validFromYear = validFromYear;
    }
    public String getValidToDay()
    {
        return validToDay;
    }
    public void setValidToDay(String validToDay)
    {
        this.validToDay = validToDay;
    }
    public String getValidToMonth()
    {
        return validToMonth;
    }
    public void setValidToMonth(String validToMonth)
    {
        this.validToMonth = validToMonth;
    }
    public String getValidToYear()
    {
        return validToYear;
    }
    public void setValidToYear(String validToYear)
    {
        this.validToYear = validToYear;
    }
    /**
     * @return the currencies
     */
    public List getCurrencies()
    {
        return currencies;
    }
    /**
     * @param currencies the currencies to set
     */
    public void setCurrencies(List currencies)
    {
        this.currencies = currencies;
    }
    /**
     * @return the accounts
     */
    public List getAccounts()
    {
        return accounts;
    }
    /**
     * @param accounts the accounts to set
     */
    public void setAccounts(List accounts)
    {
        this.accounts = accounts;
    }
    /**
     * @param validFromStr The validFromStr to set.
     */
    public void setValidFromStr(String validFromStr)
    {
        // validate passes this string, not validFrom, to validateStringDate and validateDateRange.
        this.validFromStr = validFromStr;
    }
    /**
     * @return Returns the validFromStr.
     */
    public String getValidFromStr()
    {
        return validFromStr;
    }

    /**
     * @param validToStr The validToStr to set.
     */
    public void setValidToStr(String validToStr)
    {
        this.validToStr = validToStr;
    }
    /**
     * @return Returns the validToStr.
     */
    public String getValidToStr()
    {
        return validToStr;
    }
}
