/*
 * Holds one audit record of an instrument type as plain fields that are set and read through
 * paired accessors, with no checks or derived values, so each getter returns exactly what its
 * setter last stored. Unset object and date fields read null and the unset pattern id reads 0. The
 * class and price type are kept as nested data objects, while the pattern is kept only as its
 * numeric id, unlike InstrumentTypeDO, which keeps a whole pattern object. Only toString reads
 * several fields together.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model;

import java.util.Date;

/** 
 * This class is a data object that represents an Instrument Type Audit 
 * record.
 */
public class InstrumentTypeAuditDO {
    
    private String instrumentTypeId;
    private String instrumentTypeName;
    /**
     * A primitive long, so a record whose pattern was never set reads 0, and a stored id of 0
     * can't be told apart from no pattern at all.
     */
    private long patternId;
	private String instrumentTypeClientCode;
    private String ledgerCode;
    private String complexityTypeId;
    /**
     * The three Date fields store and return the same objects the caller passes in. Changing a
     * Date after setInputTime, setValidFrom or setValidTo, or changing one returned by a getter,
     * changes this record too.
     */
    private Date inputTime;
    private Date validFrom;
    private Date validTo;
    private String authBy;
    private String inputBy;
    /**
     * Stays null until setDeleteTime is called; nothing here sets it from the other dates.
     */
    private Date deleteTime;
    private String authStatus;
    /**
     * A String flag with no checked set of values; any text, or null, is stored.
     */
    private String active;
    /**
     * The class and price type objects are held by reference. Changes made through a getter's
     * result show up in this record and in its toString.
     */
    private InstrumentTypeClassDO instrumentTypeClassDO;
    private InstrumentTypePriceTypeDO instrumentTypePriceTypeDO;
    /**
     * Five free-text fields that no method here reads, checks or prints.
     */
    private String clientText1;
    private String clientText2;
    private String clientText3;
    private String clientText4;
    private String clientText5;
    /**
     * Kept as Strings rather than booleans, so their meaning depends on the values callers store;
     * no value is enforced here.
     */
    private String validToReport;
	private String onBalanceSheet;

        
    /**
     * Returns a printable String representation of this 
     * Instrument Type audit record.
     */
    public String toString() {
		// Only the id, name, class and price type are printed. Times, users, status, flags and
		// client texts are left out. The class and price type are printed through their own
		// toString, or as null when they have not been set.
		StringBuffer sb= new StringBuffer("InstrumentTypeAuditDO:\n");
		sb.append("instrumentTypeId = " + this.instrumentTypeId + ",\n");
		sb.append("instrumentTypeName = " + this.instrumentTypeName + ",\n");
		sb.append("instrumentTypeClassDO = " + this.instrumentTypeClassDO + ",\n");
		sb.append("instrumentTypePriceTypeDO = " +  this.instrumentTypePriceTypeDO + ",\n");
        
		// Each appended line, including the last, ends with a comma and a newline, so the text
		// ends in ",\n".
		return sb.toString();
	    
	}

    public InstrumentTypeClassDO getInstrumentTypeClassDO() {
        return instrumentTypeClassDO;
    }

    /**
     * Accepts null. toString then prints null for the class.
     */
    public void setInstrumentTypeClassDO(InstrumentTypeClassDO classDO) {
        instrumentTypeClassDO = classDO;
    }
	
	public String getInstrumentTypeClientCode() {	
		return this.instrumentTypeClientCode;
	}

	public void setInstrumentTypeClientCode(String instrumentTypeClientCode) {	
		this.instrumentTypeClientCode = instrumentTypeClientCode;
	}

    public String getInstrumentTypeId() {
        return instrumentTypeId;
    }

    public void setInstrumentTypeId(String instrumentTypeId) {
        this.instrumentTypeId = instrumentTypeId;
    }

    public String getInstrumentTypeName() {
        return instrumentTypeName;
    }

    public void setInstrumentTypeName(String instrumentTypeName) {
        this.instrumentTypeName = instrumentTypeName;
    }

    public InstrumentTypePriceTypeDO getInstrumentTypePriceTypeDO() {
        return instrumentTypePriceTypeDO;
    }

    public void setInstrumentTypePriceTypeDO(InstrumentTypePriceTypeDO priceTypeDO) {
        instrumentTypePriceTypeDO = priceTypeDO;
    }

    public String getLedgerCode() {
        return ledgerCode;
    }

    public void setLedgerCode(String ledgerCode) {
        this.ledgerCode = ledgerCode;
    }

    /**
     * Returns 0 when setPatternId was never called.
     */
    public long getPatternId() {
        return patternId;
    }

    public void setPatternId(long patternId) {
        this.patternId = patternId;
    }

    public String getComplexityTypeId() {
        return complexityTypeId;
    }

    public void setComplexityTypeId(String complexityTypeId) {
        this.complexityTypeId = complexityTypeId;
    }

    public String getAuthBy() {
        return authBy;
    }

    public void setAuthBy(String authBy) {
        this.authBy = authBy;
    }

    public String getInputBy() {
        return inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    /**
     * Returns the stored Date object itself, or null if it was never set.
     */
    public Date getInputTime() {
        return inputTime;
    }

    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getClientText1() {
        return clientText1;
    }

    public void setClientText1(String clientText1) {
        this.clientText1 = clientText1;
    }

    public String getClientText2() {
        return clientText2;
    }

    public void setClientText2(String clientText2) {
        this.clientText2 = clientText2;
    }

    public String getClientText3() {
        return clientText3;
    }

    public void setClientText3(String clientText3) {
        this.clientText3 = clientText3;
    }

    public String getClientText4() {
        return clientText4;
    }

    public void setClientText4(String clientText4) {
        this.clientText4 = clientText4;
    }

    public String getClientText5() {
        return clientText5;
    }

    public void setClientText5(String clientText5) {
        this.clientText5 = clientText5;
    }

	/**
	 * Stores the value as given, including null; getValidToReport returns it unchanged.
	 */
	public void setValidToReport(String validToReport) {
        this.validToReport = validToReport;
	}

    public String getValidToReport() {
        return validToReport;
    }

	/**
	 * Stored as given; nothing here converts it or relates it to the ledger code or the other
	 * flags.
	 */
	public void setOnBalanceSheet(String onBalanceSheet) {
        this.onBalanceSheet = onBalanceSheet;
	}

    public String getOnBalanceSheet() {
        return onBalanceSheet;
    }


}
