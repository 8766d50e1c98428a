/*
 * Holds one instrument type as passed to and from InstrumentTypeManager: identity, client and
 * ledger codes, flags, five client texts, and nested class, price type and pattern objects. All
 * fields are set and read through plain accessors with no checks. The pattern starts as an empty
 * InstrumentTypePatternDO, so its getter returns an object with pattern id 0 and a null name until
 * a setter replaces it, whereas class and price type start null. active and originalActive are
 * stored side by side, and no method here keeps them in step. toString prints the identity, the
 * nested objects and three flags.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model;

/**
 * This is a data object that is a representation of an instrument type.
 */
public class InstrumentTypeDO {
    
    private String instrumentTypeId;
    private String instrumentTypeName;
    private InstrumentTypeClassDO instrumentTypeClassDO;
    private InstrumentTypePriceTypeDO instrumentTypePriceTypeDO;
	private String instrumentTypeClientCode;
    /**
     * Created eagerly so callers can set pattern fields through getInstrumentTypePatternDO() on a
     * new object without a null check; setInstrumentTypePatternDO(null) still removes it.
     */
    private InstrumentTypePatternDO instrumentTypePatternDO = new InstrumentTypePatternDO();
    private String validToReportFlag;
    private String ledgerCode;
    private String onBalInd;
    private String complexityTypeId;
    private String active;
    /**
     * Held apart from active and changed only by its own setter, so the two can hold different
     * values.
     */
    private String originalActive;
    private String clientText1;
    private String clientText2;
    private String clientText3;
    private String clientText4;
    private String clientText5;
	/**
	 * An int that starts at 0; callers set it, and any value, negative ones included, is stored.
	 */
	private int outstandingChanges;
	private String inputBy;
        
    /**
     * Returns a printable String representation of this 
     * Instrument Type.
     */
    public String toString() {
		StringBuffer sb= new StringBuffer("InstrumentTypeDO:\n");

		sb.append("instrumentTypeId = " + this.instrumentTypeId + ",\n");
		sb.append("instrumentTypeName = " + this.instrumentTypeName + ",\n");
		// The null branches append no ",\n", so the next item follows on the same line. With no
		// class set, the text reads "instrumentTypeClassDO==null!\t\t InstrumentTypePriceTypeDO:"
		// and so on.
		if (this.instrumentTypeClassDO == null) {
			sb.append("instrumentTypeClassDO==null!");
		} else {
			// The nested toString already ends in a newline, so the appended ",\n" leaves a line
			// holding only a comma.
			sb.append("\t\t " + this.instrumentTypeClassDO.toString() + ",\n");
		}

		if (this.instrumentTypePriceTypeDO == null) {
			sb.append("instrumentTypePriceTypeDO==null!");
		} else {
			sb.append("\t\t " + this.instrumentTypePriceTypeDO.toString() + ",\n");
		}

		// This branch is reached only if setInstrumentTypePatternDO was given null, since the
		// field starts with an object.
		if (this.instrumentTypePatternDO == null) {
			sb.append("instrumentTypePatternDO==null!");
		} else {
			sb.append("\t\t " + this.instrumentTypePatternDO.toString() + ",\n");
		}

		sb.append("validToReportFlag = " + this.validToReportFlag + ",\n");
		sb.append("ledgerCode = " + this.ledgerCode + ",\n");
		// The last line ends with "!\n" instead of ",\n". Client code, complexity type, both
		// active flags, client texts, outstanding changes and input user are not printed.
		sb.append("onBalInd = " + this.onBalInd + "!\n");
        
		return sb.toString();
	    
	}


	public int getOutstandingChanges() {
        return outstandingChanges;
    }

	public void setOutstandingChanges(int outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

	public String getInputBy() {
        return this.inputBy;
    }

    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
	}

    public InstrumentTypeClassDO getInstrumentTypeClassDO() {
        return instrumentTypeClassDO;
    }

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

    public InstrumentTypePatternDO getInstrumentTypePatternDO() {
        return instrumentTypePatternDO;
    }

    /**
     * Accepts null, which replaces the default object, so getInstrumentTypePatternDO then returns
     * null.
     */
    public void setInstrumentTypePatternDO(InstrumentTypePatternDO instrumentTypePatternDO) {
        this.instrumentTypePatternDO = instrumentTypePatternDO;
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

    public String getOnBalInd() {
        return onBalInd;
    }

    public void setOnBalInd(String onBalInd) {
        this.onBalInd = onBalInd;
    }

    public String getValidToReportFlag() {
        return validToReportFlag;
    }

    public void setValidToReportFlag(String validToReportFlag) {
        this.validToReportFlag = validToReportFlag;
    }

    public String getComplexityTypeId() {
        return complexityTypeId;
    }

    public void setComplexityTypeId(String complexityTypeId) {
        this.complexityTypeId = complexityTypeId;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getOriginalActive() {
        return originalActive; 
    }

    /**
     * Changing active through setActive leaves this value as it was; only this setter changes it.
     */
    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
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

}
