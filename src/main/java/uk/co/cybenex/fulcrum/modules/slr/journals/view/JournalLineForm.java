/*
 * Holds the fields of one journal line as a Struts form bean, and implements IJournalLine so the
 * form itself can be passed to JournalHelper.validateJournalLine from validate. Each of the three
 * amounts (transaction, base, local) is kept as a BigDecimal plus a display string and a separate
 * db string. The display setters parse the text into the BigDecimal and fall back to zero on bad
 * input. The Date setters for effective and value dates refresh a cached formatted string, while
 * the string-based setters parse through ApplicationUtils. validate looks up the session user and
 * then delegates all line checks to JournalHelper. getReadOnly derives an edit lock from status.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals.view;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine;
import uk.co.cybenex.fulcrum.modules.slr.journals.JournalHelper;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * The form is passed as `this` to JournalHelper.validateJournalLine, so any field that helper
 * reads must be populated before Struts calls validate.
 */
public class JournalLineForm extends FDRBaseActionForm implements IJournalLine, Serializable
{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds, as long as the
	 * value is left unchanged.
	 */
	private static final long serialVersionUID = 100000040L;
	
	/**
	 * Captured once per instance at construction, using the default time zone and locale.
	 */
	private Calendar calendar = Calendar.getInstance();

	private Date businessDate;
	/**
	 * An int indicator rather than a boolean. It starts at 0 and only setInDatabaseInd changes it.
	 */
	private int inDatabaseInd = 0;
	/**
	 * Defaults to true, so the error section is shown until a caller turns it off.
	 */
	private boolean errorSectionVisible = true;
	
	private String lovColumn;
	
	private String sessionId = null;

	/**
	 * Starts false and is changed only by its setter. No method here ties it to
	 * creditDebitIndicator.
	 */
	private boolean crDrDropdownUsedFlag = false;
	/**
	 * Defaults to "DR". Nothing in this class derives it from, or checks it against, the sign of
	 * the amounts.
	 */
	private String creditDebitIndicator = "DR";
	
	private String lineType;
	
	// UID Fields
	private String createdBy;
	private Date   createdOn;
	private String updatedBy;
	private Date   updatedOn;
	
	// Additional Fields
	private long   journalId;
    private int    journalLine;
    private String fakId;
    /**
     * The default "M" is not one of R, U or P, so a freshly built form reports getReadOnly() == 0
     * and is editable.
     */
    private String status             = "M";
    private String statusText;
    private String processId;
    private String description;
    private String sourceJournalId;
    private Date   effectiveDate;
    private Date   valueDate;
    private String entity;
    private String entityDisplay;
    private String account;
    private String transCurrency;
    /**
     * Stored as a long, but its setter accepts only an int, which is widened on assignment.
     */
    private long transCurrencyDecimalPlaces;
    /**
     * A db string that is set only through setTransAmountDb. It is never synchronised with
     * transAmountDisplay or transAmount.
     */
    private String transAmountDb;
    /**
     * Starts as "0" so that it agrees with the zero BigDecimal below before any input arrives.
     */
    private String transAmountDisplay = "0";
    private BigDecimal transAmount = new BigDecimal("0"); // default
    /**
     * Held as a float exactly as supplied. No rounding or conversion is applied in this class.
     */
    private float  baseRate;
    private String baseCurrency;
    private long baseCurrencyDecimalPlaces;
    /**
     * A db string that is independent of baseAmountDisplay and baseAmount. Only its own setter
     * writes it.
     */
    private String baseAmountDb;
    /**
     * Starts at "0", matching baseAmount. setBaseAmountDisplayString keeps the two in step
     * afterwards.
     */
    private String baseAmountDisplay = "0";
    private BigDecimal baseAmount = new BigDecimal("0"); // default
    private String localCurrency;
    private long localCurrencyDecimalPlaces;
    /**
     * A db string that is independent of localAmountDisplay and localAmount.
     */
    private String localAmountDb;
    /**
     * Starts at "0", matching localAmount until setLocalAmountDisplayString changes both.
     */
    private String localAmountDisplay = "0";
    private BigDecimal localAmount = new BigDecimal("0"); // default
    private float localRate;
    /**
     * The default value "Client Static" applies until setJournalSourceType overrides it.
     */
    private String journalSourceType = "Client Static"; // default
    private String journalType;
    /**
     * A cached formatted copy of effectiveDate. It is refreshed only when setEffectiveDate(Date)
     * receives a non-null date, so clearing the date or calling setEffectiveDateString leaves an
     * older string here.
     */
    private String effectiveDateStr;
    /**
     * A cached formatted copy of valueDate. It is refreshed only by setValueDate(Date) with a
     * non-null date.
     */
    private String valueDateStr;
    /**
     * A raw list that starts empty, so getErrorsCount returns 0 on a new form. setErrors must not
     * be given null, because getErrorsCount calls size() on it.
     */
    private List errors = new ArrayList();

	private String sourceSystem;

	// Segments
	private String segment1;
	private String segment2;
	private String segment3;
	private String segment4;
	private String segment5;
	private String segment6;
	private String segment7;
	private String segment8;
	private String segment9;
	private String segment10;
	
	// Attributes
	private String attribute1;
	private String attribute2;
	private String attribute3;
	private String attribute4;
	private String attribute5;
	
	// References
	private String reference1;
	private String reference2;
	private String reference3;
	private String reference4;
	private String reference5;
	private String reference6;
	private String reference7;
	private String reference8;
	private String reference9;
	private String reference10;
	
	// Descriptions
	private String segment1Desc;
	private String segment2Desc;
	private String segment3Desc;
	private String segment4Desc;
	private String segment5Desc;
	private String segment6Desc;
	private String segment7Desc;
	private String segment8Desc;
	private String segment9Desc;
	private String segment10Desc;
	
	private String attribute1Desc;
	private String attribute2Desc;
	private String attribute3Desc;
	private String attribute4Desc;
	private String attribute5Desc;
	
	private String reference1Desc;
	private String reference2Desc;
	private String reference3Desc;
	private String reference4Desc;
	private String reference5Desc;
	private String reference6Desc;
	private String reference7Desc;
	private String reference8Desc;
	private String reference9Desc;
	private String reference10Desc;
	
	// Related values
	private String segment1RelatedVal;
	private String segment2RelatedVal;
	private String segment3RelatedVal;
	private String segment4RelatedVal;
	private String segment5RelatedVal;
	private String segment6RelatedVal;
	private String segment7RelatedVal;
	private String segment8RelatedVal;
	private String segment9RelatedVal;
	private String segment10RelatedVal;
	
	private String attribute1RelatedVal;
	private String attribute2RelatedVal;
	private String attribute3RelatedVal;
	private String attribute4RelatedVal;
	private String attribute5RelatedVal;
	
	private String reference1RelatedVal;
	private String reference2RelatedVal;
	private String reference3RelatedVal;
	private String reference4RelatedVal;
	private String reference5RelatedVal;
	private String reference6RelatedVal;
	private String reference7RelatedVal;
	private String reference8RelatedVal;
	private String reference9RelatedVal;
	private String reference10RelatedVal;


	public JournalLineForm()
	{
		super();
	}

	
	public String getLovColumn() 
    {
		return lovColumn;
	}
	
	public void setLovColumn(String lovColumn) 
	{
		this.lovColumn = lovColumn;
	}


	/**
	 * These accessors store and return values unchanged, with no trimming or validation. Struts
	 * fills them by property name from the request.
	 */
	public String getAttribute1()
	{
		return attribute1;
	}

	public void setAttribute1(String attribute1)
	{
		this.attribute1 = attribute1;
	}

	public String getAttribute2()
	{
		return attribute2;
	}

	public void setAttribute2(String attribute2)
	{
		this.attribute2 = attribute2;
	}

	public String getAttribute3()
	{
		return attribute3;
	}

	public void setAttribute3(String attribute3)
	{
		this.attribute3 = attribute3;
	}

	public String getAttribute4()
	{
		return attribute4;
	}

	public void setAttribute4(String attribute4)
	{
		this.attribute4 = attribute4;
	}

	public String getAttribute5()
	{
		return attribute5;
	}

	public void setAttribute5(String attribute5)
	{
		this.attribute5 = attribute5;
	}

	public String getReference1()
	{
		return reference1;
	}

	public void setReference1(String reference1)
	{
		this.reference1 = reference1;
	}

	public String getReference10()
	{
		return reference10;
	}

	public void setReference10(String reference10)
	{
		this.reference10 = reference10;
	}

	public String getReference2()
	{
		return reference2;
	}

	public void setReference2(String reference2)
	{
		this.reference2 = reference2;
	}

	public String getReference3()
	{
		return reference3;
	}

	public void setReference3(String reference3)
	{
		this.reference3 = reference3;
	}

	public String getReference4()
	{
		return reference4;
	}

	public void setReference4(String reference4)
	{
		this.reference4 = reference4;
	}

	public String getReference5()
	{
		return reference5;
	}

	public void setReference5(String reference5)
	{
		this.reference5 = reference5;
	}

	public String getReference6()
	{
		return reference6;
	}

	public void setReference6(String reference6)
	{
		this.reference6 = reference6;
	}

	public String getReference7()
	{
		return reference7;
	}

	public void setReference7(String reference7)
	{
		this.reference7 = reference7;
	}

	public String getReference8()
	{
		return reference8;
	}

	public void setReference8(String reference8)
	{
		this.reference8 = reference8;
	}

	public String getReference9()
	{
		return reference9;
	}

	public void setReference9(String reference9)
	{
		this.reference9 = reference9;
	}

	public String getSegment1()
	{
		return segment1;
	}

	public void setSegment1(String segment1)
	{
		this.segment1 = segment1;
	}

	public String getSegment10()
	{
		return segment10;
	}

	public void setSegment10(String segment10)
	{
		this.segment10 = segment10;
	}

	public String getSegment2()
	{
		return segment2;
	}

	public void setSegment2(String segment2)
	{
		this.segment2 = segment2;
	}

	public String getSegment3()
	{
		return segment3;
	}

	public void setSegment3(String segment3)
	{
		this.segment3 = segment3;
	}

	public String getSegment4()
	{
		return segment4;
	}

	public void setSegment4(String segment4)
	{
		this.segment4 = segment4;
	}

	public String getSegment5()
	{
		return segment5;
	}

	public void setSegment5(String segment5)
	{
		this.segment5 = segment5;
	}

	public String getSegment6()
	{
		return segment6;
	}

	public void setSegment6(String segment6)
	{
		this.segment6 = segment6;
	}

	public String getSegment7()
	{
		return segment7;
	}

	public void setSegment7(String segment7)
	{
		this.segment7 = segment7;
	}

	public String getSegment8()
	{
		return segment8;
	}

	public void setSegment8(String segment8)
	{
		this.segment8 = segment8;
	}

	public String getSegment9()
	{
		return segment9;
	}

	public void setSegment9(String segment9)
	{
		this.segment9 = segment9;
	}


	public String getAttribute1Desc()
	{
		return attribute1Desc;
	}
	public void setAttribute1Desc(String attribute1Desc)
	{
		this.attribute1Desc = attribute1Desc;
	}

	public String getAttribute1RelatedVal()
	{
		return attribute1RelatedVal;
	}

	public void setAttribute1RelatedVal(String attribute1RelatedVal)
	{
		this.attribute1RelatedVal = attribute1RelatedVal;
	}

	public String getAttribute2Desc()
	{
		return attribute2Desc;
	}
	public void setAttribute2Desc(String attribute2Desc)
	{
		this.attribute2Desc = attribute2Desc;
	}

	public String getAttribute2RelatedVal()
	{
		return attribute2RelatedVal;
	}

	public void setAttribute2RelatedVal(String attribute2RelatedVal)
	{
		this.attribute2RelatedVal = attribute2RelatedVal;
	}

	public String getAttribute3Desc()
	{
		return attribute3Desc;
	}
	public void setAttribute3Desc(String attribute3Desc)
	{
		this.attribute3Desc = attribute3Desc;
	}

	public String getAttribute3RelatedVal()
	{
		return attribute3RelatedVal;
	}

	public void setAttribute3RelatedVal(String attribute3RelatedVal)
	{
		this.attribute3RelatedVal = attribute3RelatedVal;
	}

	public String getAttribute4Desc()
	{
		return attribute4Desc;
	}
	public void setAttribute4Desc(String attribute4Desc)
	{
		this.attribute4Desc = attribute4Desc;
	}

	public String getAttribute4RelatedVal()
	{
		return attribute4RelatedVal;
	}

	public void setAttribute4RelatedVal(String attribute4RelatedVal)
	{
		this.attribute4RelatedVal = attribute4RelatedVal;
	}

	public String getAttribute5Desc()
	{
		return attribute5Desc;
	}
	public void setAttribute5Desc(String attribute5Desc)
	{
		this.attribute5Desc = attribute5Desc;
	}

	public String getAttribute5RelatedVal()
	{
		return attribute5RelatedVal;
	}

	public void setAttribute5RelatedVal(String attribute5RelatedVal)
	{
		this.attribute5RelatedVal = attribute5RelatedVal;
	}

	public String getReference10Desc()
	{
		return reference10Desc;
	}
	public void setReference10Desc(String reference10Desc)
	{
		this.reference10Desc = reference10Desc;
	}

	public String getReference10RelatedVal()
	{
		return reference10RelatedVal;
	}

	public void setReference10RelatedVal(String reference10RelatedVal)
	{
		this.reference10RelatedVal = reference10RelatedVal;
	}

	public String getReference1Desc()
	{
		return reference1Desc;
	}
	public void setReference1Desc(String reference1Desc)
	{
		this.reference1Desc = reference1Desc;
	}

	public String getReference1RelatedVal()
	{
		return reference1RelatedVal;
	}

	public void setReference1RelatedVal(String reference1RelatedVal)
	{
		this.reference1RelatedVal = reference1RelatedVal;
	}

	public String getReference2Desc()
	{
		return reference2Desc;
	}
	public void setReference2Desc(String reference2Desc)
	{
		this.reference2Desc = reference2Desc;
	}

	public String getReference2RelatedVal()
	{
		return reference2RelatedVal;
	}

	public void setReference2RelatedVal(String reference2RelatedVal)
	{
		this.reference2RelatedVal = reference2RelatedVal;
	}

	public String getReference3Desc()
	{
		return reference3Desc;
	}
	public void setReference3Desc(String reference3Desc)
	{
		this.reference3Desc = reference3Desc;
	}

	public String getReference3RelatedVal()
	{
		return reference3RelatedVal;
	}

	public void setReference3RelatedVal(String reference3RelatedVal)
	{
		this.reference3RelatedVal = reference3RelatedVal;
	}

	public String getReference4Desc()
	{
		return reference4Desc;
	}
	public void setReference4Desc(String reference4Desc)
	{
		this.reference4Desc = reference4Desc;
	}

	public String getReference4RelatedVal()
	{
		return reference4RelatedVal;
	}

	public void setReference4RelatedVal(String reference4RelatedVal)
	{
		this.reference4RelatedVal = reference4RelatedVal;
	}

	public String getReference5Desc()
	{
		return reference5Desc;
	}
	public void setReference5Desc(String reference5Desc)
	{
		this.reference5Desc = reference5Desc;
	}

	public String getReference5RelatedVal()
	{
		return reference5RelatedVal;
	}

	public void setReference5RelatedVal(String reference5RelatedVal)
	{
		this.reference5RelatedVal = reference5RelatedVal;
	}

	public String getReference6Desc()
	{
		return reference6Desc;
	}
	public void setReference6Desc(String reference6Desc)
	{
		this.reference6Desc = reference6Desc;
	}

	public String getReference6RelatedVal()
	{
		return reference6RelatedVal;
	}

	public void setReference6RelatedVal(String reference6RelatedVal)
	{
		this.reference6RelatedVal = reference6RelatedVal;
	}

	public String getReference7Desc()
	{
		return reference7Desc;
	}
	public void setReference7Desc(String reference7Desc)
	{
		this.reference7Desc = reference7Desc;
	}

	public String getReference7RelatedVal()
	{
		return reference7RelatedVal;
	}

	public void setReference7RelatedVal(String reference7RelatedVal)
	{
		this.reference7RelatedVal = reference7RelatedVal;
	}

	public String getReference8Desc()
	{
		return reference8Desc;
	}
	public void setReference8Desc(String reference8Desc)
	{
		this.reference8Desc = reference8Desc;
	}

	public String getReference8RelatedVal()
	{
		return reference8RelatedVal;
	}

	public void setReference8RelatedVal(String reference8RelatedVal)
	{
		this.reference8RelatedVal = reference8RelatedVal;
	}

	public String getReference9Desc()
	{
		return reference9Desc;
	}
	public void setReference9Desc(String reference9Desc)
	{
		this.reference9Desc = reference9Desc;
	}

	public String getReference9RelatedVal()
	{
		return reference9RelatedVal;
	}

	public void setReference9RelatedVal(String reference9RelatedVal)
	{
		this.reference9RelatedVal = reference9RelatedVal;
	}

	public String getSegment10Desc()
	{
		return segment10Desc;
	}
	public void setSegment10Desc(String segment10Desc)
	{
		this.segment10Desc = segment10Desc;
	}

	public String getSegment10RelatedVal()
	{
		return segment10RelatedVal;
	}

	public void setSegment10RelatedVal(String segment10RelatedVal)
	{
		this.segment10RelatedVal = segment10RelatedVal;
	}

	public String getSegment1Desc()
	{
		return segment1Desc;
	}
	public void setSegment1Desc(String segment1Desc)
	{
		this.segment1Desc = segment1Desc;
	}

	public String getSegment1RelatedVal()
	{
		return segment1RelatedVal;
	}

	public void setSegment1RelatedVal(String segment1RelatedVal)
	{
		this.segment1RelatedVal = segment1RelatedVal;
	}

	public String getSegment2Desc()
	{
		return segment2Desc;
	}
	public void setSegment2Desc(String segment2Desc)
	{
		this.segment2Desc = segment2Desc;
	}

	public String getSegment2RelatedVal()
	{
		return segment2RelatedVal;
	}

	public void setSegment2RelatedVal(String segment2RelatedVal)
	{
		this.segment2RelatedVal = segment2RelatedVal;
	}

	public String getSegment3Desc()
	{
		return segment3Desc;
	}
	public void setSegment3Desc(String segment3Desc)
	{
		this.segment3Desc = segment3Desc;
	}

	public String getSegment3RelatedVal()
	{
		return segment3RelatedVal;
	}

	public void setSegment3RelatedVal(String segment3RelatedVal)
	{
		this.segment3RelatedVal = segment3RelatedVal;
	}

	public String getSegment4Desc()
	{
		return segment4Desc;
	}
	public void setSegment4Desc(String segment4Desc)
	{
		this.segment4Desc = segment4Desc;
	}

	public String getSegment4RelatedVal()
	{
		return segment4RelatedVal;
	}

	public void setSegment4RelatedVal(String segment4RelatedVal)
	{
		this.segment4RelatedVal = segment4RelatedVal;
	}

	public String getSegment5Desc()
	{
		return segment5Desc;
	}
	public void setSegment5Desc(String segment5Desc)
	{
		this.segment5Desc = segment5Desc;
	}

	public String getSegment5RelatedVal()
	{
		return segment5RelatedVal;
	}

	public void setSegment5RelatedVal(String segment5RelatedVal)
	{
		this.segment5RelatedVal = segment5RelatedVal;
	}

	public String getSegment6Desc()
	{
		return segment6Desc;
	}
	public void setSegment6Desc(String segment6Desc)
	{
		this.segment6Desc = segment6Desc;
	}

	public String getSegment6RelatedVal()
	{
		return segment6RelatedVal;
	}

	public void setSegment6RelatedVal(String segment6RelatedVal)
	{
		this.segment6RelatedVal = segment6RelatedVal;
	}

	public String getSegment7Desc()
	{
		return segment7Desc;
	}
	public void setSegment7Desc(String segment7Desc)
	{
		this.segment7Desc = segment7Desc;
	}

	public String getSegment7RelatedVal()
	{
		return segment7RelatedVal;
	}

	public void setSegment7RelatedVal(String segment7RelatedVal)
	{
		this.segment7RelatedVal = segment7RelatedVal;
	}

	public String getSegment8Desc()
	{
		return segment8Desc;
	}
	public void setSegment8Desc(String segment8Desc)
	{
		this.segment8Desc = segment8Desc;
	}

	public String getSegment8RelatedVal()
	{
		return segment8RelatedVal;
	}

	public void setSegment8RelatedVal(String segment8RelatedVal)
	{
		this.segment8RelatedVal = segment8RelatedVal;
	}

	public String getSegment9Desc()
	{
		return segment9Desc;
	}
	public void setSegment9Desc(String segment9Desc)
	{
		this.segment9Desc = segment9Desc;
	}

	public String getSegment9RelatedVal()
	{
		return segment9RelatedVal;
	}

	public void setSegment9RelatedVal(String segment9RelatedVal)
	{
		this.segment9RelatedVal = segment9RelatedVal;
	}

	public String getSessionId() 
	{
		return sessionId;
	}
	
	public void setSessionId(String sessionId) 
	{
		this.sessionId = sessionId;
	}


    /**
     * Returns 1 when the line's status (R, U or P) makes the form read only, otherwise 0.
     */
    public int getReadOnly() 
    {
        // Each comparison is written as literal.equals(status), so a null status gives 0 instead
        // of throwing. For example, "P" gives 1, while the default "M" or null gives 0.
        return (   "R".equals(status) 
        		|| "U".equals(status)
                || "P".equals(status))
            ? 1
            : 0;
    }

    /**
     * Controls whether the error section is shown.
     */
	public boolean isErrorSectionVisible() 
    {
		return errorSectionVisible;
	}
    
    public void setErrorSectionVisible(boolean errorSectionVisible) 
    {
		this.errorSectionVisible = errorSectionVisible;
	}

    /**
     * Returns the number of errors for this journal line.
     */
    public int getErrorsCount()
    {
    	// Reads the size of the live errors list. A list replaced through setErrors or changed
    	// through getErrors is reflected immediately.
    	return errors.size();
    }
    
    public Date getBusinessDate() {
		return businessDate;
	}
    
    public void setBusinessDate(Date businessDate) {
		this.businessDate = businessDate;
	}
    
    public String getLineType() {
		return lineType;
	}
    
    public void setLineType(String lineType) {
		this.lineType = lineType;
	}



    public int getInDatabaseInd() 
    {
		return inDatabaseInd;
	}
    
    public void setInDatabaseInd(int inDatabaseInd) 
    {
		this.inDatabaseInd = inDatabaseInd;
	}

	/* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getAccount()
     */
    public String getAccount()
    {
        return account;
    }
    public void setAccount(String account)
    {
        this.account = account;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getBaseAmount()
     */
    public BigDecimal getBaseAmount()
    {
        // Returns the BigDecimal last set, either directly or by parsing text in
        // setBaseAmountDisplayString.
        return baseAmount;
    }
    /**
     * Returns value of baseAmount for display purposes.
     */
    public String getBaseAmountDisplayString()
    {
        return baseAmountDisplay;
    }
    /**
     * Sets baseAmountDisplayString and converts to BigDecimal
     * Sets baseAmount
     */
    public void setBaseAmountDisplayString(String amount)
    {
        // The display text is stored before parsing, so it keeps whatever was typed even when
        // parsing fails. For example, "1.50" gives baseAmount 1.50 (scale 2). "abc" keeps the
        // display "abc" and sets baseAmount to BigDecimal.ZERO. A null argument makes the
        // BigDecimal constructor throw, which is caught here and also gives ZERO.
        try
        {
            baseAmountDisplay = amount;
			baseAmount = new BigDecimal(amount);
        }
        catch (Exception e)
        {
            // Any parse failure resets the amount to zero instead of leaving the previous value.
            // The display string therefore no longer matches the BigDecimal.
            baseAmount = BigDecimal.ZERO;
        }
    }
    
    public void setBaseAmount(BigDecimal baseAmount)
    {
        // Sets only the BigDecimal. baseAmountDisplay keeps its old text, so the two can disagree
        // after this call.
        this.baseAmount = baseAmount;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getBaseCurrency()
     */
    public String getBaseCurrency()
    {
        return baseCurrency;
    }
    public void setBaseCurrency(String baseCurrency)
    {
        this.baseCurrency = baseCurrency;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getBaseRate()
     */
    public float getBaseRate()
    {
        return baseRate;
    }
    public void setBaseRate(float baseRate)
    {
        this.baseRate = baseRate;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getCreatedBy()
     */
    public String getCreatedBy()
    {
        return createdBy;
    }
    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getCreatedOn()
     */
    public Date getCreatedOn()
    {
        return createdOn;
    }
    public void setCreatedOn(Date createdOn)
    {
        this.createdOn = createdOn;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getDescription()
     */
    public String getDescription()
    {
        return description;
    }
    public void setDescription(String description)
    {
        this.description = description;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getEffectiveDate()
     */
    public Date getEffectiveDate()
    {
        return effectiveDate;
    }

	public void setEffectiveDate(String dateStr) {
		// Parses with ApplicationUtils.getDateNew and then goes through the Date overload, so
		// effectiveDateStr is refreshed whenever the parse yields a non-null date.
		Date date = ApplicationUtils.getDateNew(dateStr);
		setEffectiveDate(date);
	}

	/**
	 * Formats effectiveDate fresh on each call, unlike the cached effectiveDateStr. A null date
	 * returns null instead of a formatted string.
	 */
	public String getEffectiveDateString()
    {
        if (effectiveDate == null)
        {
            return null;
        }
        return ApplicationUtils.dateToStringWithStandardFormatNew(effectiveDate);
    }
    public void setEffectiveDateString(String effectiveDateString)
    {
        // A null argument clears the date. Otherwise the text is parsed with
        // ApplicationUtils.getDateNew.
        if (effectiveDateString == null)
        {
            effectiveDate = null;
        }
		else
		{
			// Assigns the field directly instead of calling setEffectiveDate(Date), so
			// effectiveDateStr is not updated here. getEffectiveDateStr may then differ from
			// getEffectiveDateString.
			effectiveDate = ApplicationUtils.getDateNew( effectiveDateString );
		}
	}
	
	public void setEffectiveDate(Date effectiveDate) {
		// A null date clears effectiveDate but leaves effectiveDateStr holding the last formatted
		// value.
		this.effectiveDate = effectiveDate;
		if (effectiveDate != null) {
			effectiveDateStr = ApplicationUtils.dateToStringWithStandardFormatNew(effectiveDate);
		}
	}

    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getEntity()
     */
    public String getEntity()
    {
        return entity;
    }
    public void setEntity(String entity)
    {
        this.entity = entity;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getFakId()
     */
    public String getFakId()
    {
        return fakId;
    }
    public void setFakId(String fakId)
    {
        this.fakId = fakId;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getJournalId()
     */
    public long getJournalId()
    {
        return journalId;
    }
    public void setJournalId(long journalId)
    {
        this.journalId = journalId;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getJournalLine()
     */
    public int getJournalLine()
    {
        return journalLine;
    }
    public void setJournalLine(int journalLine)
    {
        this.journalLine = journalLine;
    }
    public String getLocalAmountDisplayString()
    {
        return localAmountDisplay;
    }
    /**
     * Follows the same pattern as the base amount. The display text is kept as given, and
     * localAmount becomes the parsed BigDecimal, or ZERO when parsing throws, including on null.
     */
    public void setLocalAmountDisplayString(String amount)
    {
        try
        {
			localAmountDisplay = amount;
            localAmount = new BigDecimal(amount);
        }
        catch (Exception e)
        {
            localAmount = BigDecimal.ZERO;
        }
    }
    
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getLocalAmount()
     */
    public BigDecimal getLocalAmount()
    {
        return localAmount;
    }
    /**
     * Sets only the BigDecimal. localAmountDisplay is not updated to match.
     */
    public void setLocalAmount(BigDecimal localAmount)
    {
        this.localAmount = localAmount;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getLocalCurrency()
     */
    public String getLocalCurrency()
    {
        return localCurrency;
    }
    public void setLocalCurrency(String localCurrency)
    {
        this.localCurrency = localCurrency;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getLocalRate()
     */
    public float getLocalRate()
    {
        return localRate;
    }

	public long getBaseCurrencyDecimalPlaces() {
		return baseCurrencyDecimalPlaces;
	}

	public void setBaseCurrencyDecimalPlaces(long baseCurrencyDecimalPlaces) {
		this.baseCurrencyDecimalPlaces = baseCurrencyDecimalPlaces;
	}

	public long getLocalCurrencyDecimalPlaces()
	{
		return localCurrencyDecimalPlaces;
	}

	public void setLocalCurrencyDecimalPlaces(long localCurrencyDecimalPlaces)
	{
		this.localCurrencyDecimalPlaces = localCurrencyDecimalPlaces;
	}

	public void setLocalRate(float localRate)
    {
        this.localRate = localRate;
    }
    public String getProcessId()
    {
        return processId;
    }
    public void setProcessId(String processId)
    {
        this.processId = processId;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getSourceJournalId()
     */
    public String getSourceJournalId()
    {
        return sourceJournalId;
    }
    public void setSourceJournalId(String sourceJournalId)
    {
        this.sourceJournalId = sourceJournalId;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getStatus()
     */
    public String getStatus()
    {
        return status;
    }
    public void setStatus(String status)
    {
        this.status = status;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getStatusText()
     */
    public String getStatusText()
    {
        return statusText;
    }
    public void setStatusText(String statusText)
    {
        this.statusText = statusText;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getTransAmount()
     */
    public BigDecimal getTransAmount()
    {
        return transAmount;
    }
    /**
     * Sets only the BigDecimal. transAmountDisplay keeps its previous text.
     */
    public void setTransAmount(BigDecimal transAmount)
    {
        this.transAmount = transAmount;
    }
    /**
     * Returns value of transAmount for display purposes.
     */
    public String getTransAmountDisplayString()
    {
        return transAmountDisplay;
    }
    /**
     * Sets transAmountDisplayString and converts to BigDecimal
     * Sets transAmount
     */
    public void setTransAmountDisplayString(String amount)
    {
        // The display text is stored first, then parsed. For example, "-250.00" gives transAmount
        // -250.00, while "" keeps the display "" and sets transAmount to ZERO, because new
        // BigDecimal("") throws.
        try
        {
			transAmountDisplay = amount;
            transAmount = new BigDecimal(amount);
        }
        catch (Exception e)
        {
            transAmount = BigDecimal.ZERO;            
        }
    }
    
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getTransCurrency()
     */
    public String getTransCurrency()
    {
        return transCurrency;
    }
    public void setTransCurrency(String transCurrency)
    {
        this.transCurrency = transCurrency;
    }

	public long getTransCurrencyDecimalPlaces() {
		return transCurrencyDecimalPlaces;
	}

	/**
	 * Takes an int while the other decimal-place setters take a long. The value is widened to the
	 * long field.
	 */
	public void setTransCurrencyDecimalPlaces(int transCurrencyDecimalPlaces) {
		this.transCurrencyDecimalPlaces = transCurrencyDecimalPlaces;
	}
	
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getUpdatedBy()
     */
    public String getUpdatedBy()
    {
        return updatedBy;
    }
    public void setUpdatedBy(String updatedBy)
    {
        this.updatedBy = updatedBy;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getUpdatedOn()
     */
    public Date getUpdatedOn()
    {
        return updatedOn;
    }
    public void setUpdatedOn(Date updatedOn)
    {
        this.updatedOn = updatedOn;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getValueDate()
     */
    public Date getValueDate()
    {
        return valueDate;
    }
	public void setValueDate(String dateStr) {
		// Parses with ApplicationUtils.getDateNew and delegates to the Date overload, so
		// valueDateStr stays in step for non-null results.
		Date date = ApplicationUtils.getDateNew(dateStr);
		setValueDate(date);
	}

	public void setValueDate(Date valueDate) {
		// A null date clears valueDate but keeps the previously formatted valueDateStr.
		this.valueDate = valueDate;
		if (valueDate != null) {
			valueDateStr = ApplicationUtils.dateToStringWithStandardFormatNew(valueDate);
		}
	}
	
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getJournalSourceType()
     */
    public String getJournalSourceType()
    {
        return journalSourceType;
    }
    public void setJournalSourceType(String journalSourceType)
    {
        this.journalSourceType = journalSourceType;
    }
    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.modules.slr.journals.IJournalLine#getJournalType()
     */
    public String getJournalType()
    {
        return journalType;
    }
    public void setJournalType(String journalType)
    {
        this.journalType = journalType;
    }
    
    /**
     * Returns the list itself, not a copy. Entries a caller adds change getErrorsCount.
     */
    public List getErrors() {
        return errors;
    }
    
    public void setErrors(List errors) {
        this.errors = errors;
    }

    
    /* (non-Javadoc)
     * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
    {	
		// This empty ActionErrors is returned only on the early-exit path. Otherwise it is
		// replaced by the helper's result.
		ActionErrors returnErrors = new ActionErrors();

		FDRUser user = null;
		// Get the user from the session
		try
		{
			// The session user must be resolved before line validation, because
			// JournalHelper.validateJournalLine takes it as a second argument.
			user = ApplicationUtils.getUserDetailsFromSession(request);
		}
		catch (Exception e) 
		{
			// Any exception while reading the user ends validation at once with this single
			// message. The line's own fields are not checked at all in that case.
			returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.journal.invalid.entity"));
			return returnErrors;
		}		
		
		// Whatever JournalHelper returns is passed straight back to Struts. If the session lookup
		// returned null without throwing, that null user is handed to the helper unchanged.
		returnErrors = JournalHelper.validateJournalLine(this,user);
		
        return returnErrors;
    }
    
    public String getCreditDebitIndicator() 
    {
		return creditDebitIndicator;
	}
    
    public void setCreditDebitIndicator(String creditDebitIndicator) 
    {
		this.creditDebitIndicator = creditDebitIndicator;
	}
     
    public boolean isCrDrDropdownUsedFlag() 
    {
		return crDrDropdownUsedFlag;
	}

    public void setCrDrDropdownUsedFlag(boolean crDrDropdownUsedFlag) 
    {
		this.crDrDropdownUsedFlag = crDrDropdownUsedFlag;
	}
    
	/**
	 * The transaction amount's db string is a free-standing value. Neither display setter nor
	 * setTransAmount touches it.
	 */
	public String getTransAmountDb() {
		return transAmountDb;
	}
	
	public void setTransAmountDb(String transAmountDb) {
		this.transAmountDb = transAmountDb;
	}
	
	public String getBaseAmountDb() {
		return baseAmountDb;
	}
	
	public void setBaseAmountDb(String baseAmountDb) {
		this.baseAmountDb = baseAmountDb;
	}
	
	public String getLocalAmountDb() {
		return localAmountDb;
	}
	
	public void setLocalAmountDb(String localAmountDb) {
		this.localAmountDb = localAmountDb;
	}

	public String getTransAmountDisplay() {
		// Unlike the base and local display getters, this one substitutes "0" for null or empty
		// text. For example, after setTransAmountDisplay("") it returns "0" while transAmount is
		// ZERO.
		return StringUtils.isEmpty(transAmountDisplay) ? "0" : transAmountDisplay;
	}

	public void setTransAmountDisplay(String transAmountDisplay) {
		// Routes through setTransAmountDisplayString, so the transAmountDisplay and
		// transAmountDisplayString properties write the same state and both re-parse transAmount.
		setTransAmountDisplayString(transAmountDisplay);
	}

	public String getBaseAmountDisplay() {
		// Returns the stored text as is, which may be null or empty, without the "0" fallback that
		// getTransAmountDisplay applies.
		return baseAmountDisplay;
	}

	public void setBaseAmountDisplay(String baseAmountDisplay) {
		// Delegates to setBaseAmountDisplayString, so baseAmount is re-parsed whenever this
		// property is set.
		setBaseAmountDisplayString(baseAmountDisplay);
	}

	public String getLocalAmountDisplay() {
		return localAmountDisplay;
	}

	public void setLocalAmountDisplay(String localAmountDisplay) {
		// Delegates to setLocalAmountDisplayString, keeping localAmount in step with the text.
		setLocalAmountDisplayString(localAmountDisplay);
	}

	/**
	 * A separate display value for the entity. No method here copies it from or to entity.
	 */
	public String getEntityDisplay() {
		return entityDisplay;
	}

	public void setEntityDisplay(String entityDisplay) {
		this.entityDisplay = entityDisplay;
	}

	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	public String getSourceSystem() {
		return sourceSystem;
	}

	/**
	 * Sets only the cached string. effectiveDate is not parsed or changed, so the two can diverge.
	 */
	public void setEffectiveDateStr(String effectiveDateStr) {
		this.effectiveDateStr = effectiveDateStr;
	}

	public String getEffectiveDateStr() {
		return effectiveDateStr;
	}

	/**
	 * Sets only the cached string. valueDate itself stays unchanged.
	 */
	public void setValueDateStr(String valueDateStr) {
		this.valueDateStr = valueDateStr;
	}

	public String getValueDateStr() {
		return valueDateStr;
	}
}
