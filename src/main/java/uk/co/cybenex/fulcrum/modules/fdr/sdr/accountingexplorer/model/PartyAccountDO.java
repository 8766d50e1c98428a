/*
 * Holds one account record as a flat set of mutable fields, each read and written through a plain
 * getter and setter pair, on top of whatever FDRBaseDO carries. Related values come in groups,
 * such as an ID with its client code and display name, or a flag with its description, and nothing
 * keeps a group in step because each setter writes only its own field. No setter validates, trims,
 * parses or copies its argument, so nulls, empty strings and out-of-order dates pass straight
 * through. Fields start as null, outstandingChanges as 0 and readOnlyMode as false, and calls may
 * come in any order.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Extends FDRBaseDO, so instances also carry the base type's members; nothing in this class
 * overrides them or calls into them.
 */
public class PartyAccountDO extends FDRBaseDO {

    /**
     * The account's own identifier, kept as a string; a fresh instance returns null here until
     * setAccountID is called.
     */
    private String accountID;
    /**
     * The account's own client code, separate from the client codes held for each related record
     * below; setting one never changes another.
     */
    private String clientCode;
    /**
     * bookID, bookClientCode and bookName are filled one field at a time; if only bookID is set,
     * the code and name stay null or keep whatever they held before.
     */
    private String bookID;
    private String bookClientCode;
    private String bookName;

    /**
     * The legal entity group has the same three-part shape as the book group, an ID plus a client
     * code and a full name, each stored and returned as given.
     */
    private String partyLegalEntityID;
    private String partyLegalEntityClientCode;
    private String partyLegalEntityFullName;

    /**
     * There is a single co-owner slot, numbered 1, rather than a collection; holding a second
     * co-owner would need new fields and accessors.
     */
    private String partyLegalCoOwner1ID;
    private String partyLegalCoOwner1ClientCode;
    private String partyLegalCoOwner1FullName;

    /**
     * Bank ID and bank name are independent, so a caller that changes bankID must also set
     * bankName if the name is to match.
     */
    private String bankID;
    private String bankName;
    private String sortCode;
    
    /**
     * Account number, sort code, roll number and IBAN code are all strings, so any leading zeros
     * or spaces a caller passes in are kept exactly, and no format check is applied.
     */
    private String accountNumber;
    private String accountName;
    /**
     * The currency ID and its ISO code are stored side by side; changing accountCurrencyID leaves
     * accountCurrencyIsoCode as it was.
     */
    private String accountCurrencyID;
    private String accountCurrencyIsoCode;
    /**
     * Opened and closed dates have no ordering check, so a closed date earlier than the opened
     * date is accepted; the closed date stays null unless set.
     */
    private Date accountOpenedDate;
    private Date accountClosedDate;
    private String rollNumber;
    private String accountIBANCode;
    
    /**
     * Branch holder, cost centre, classification, product and internal party business each follow
     * the ID, client code and name or description pattern, with no link between the three fields.
     */
    private String branchHolderID;
    private String branchHolderClientCode;
    private String branchHolderFullName;
    
    private String costCentreID;
    private String costCentreClientCode;
    private String costCentreName;
    
    private String accountClassificationID;
    private String accountClassificationClientCode;
    private String accountClassificationDesc;
    
    private String productID;
    private String productClientCode;
    private String productName;

    private String internalPartyBusinessID;
    private String internalPartyBusinessClientCode;
    private String internalPartyBusinessName;
    
    /**
     * Officer names are held as separate first and last names with no combined field, so any
     * joined display form is built by the reader.
     */
    private String officerID;
    private String officerClientCode;
    private String officerFirstName;
    private String officerLastName;

    /**
     * Each Flag field has a matching FlagDesc field, both plain strings; calling setOverdrawnFlag,
     * for example, leaves overdrawnFlagDesc at null or its previous value, so both must be set
     * together when both are needed.
     */
    private String collateralisedFlag;
    private String collateralisedFlagDesc;
    private String depositInsuranceSchemeFlag;
    private String depositInsuranceSchemeFlagDesc;
    private String foreignCurrencyAccFlag;
    private String foreignCurrencyAccFlagDesc;
    private String withdrawQuicklyAccFlag;
    private String withdrawQuicklyAccFlagDesc;
    private String depositWithdrawUnlikelyFlag;
    private String depositWithdrawUnlikelyFlagDesc;
    /**
     * doubtfulFlag, overdrawnFlag and stopAccountFlag each have a companion date, and nothing ties
     * the date to the flag, so a date can be present with the flag unset and the reverse.
     */
    private String doubtfulFlag;
    private String doubtfulFlagDesc;
    private Date doubtfulDate;
    private String highNetWorthAccFlag;
    private String highNetWorthAccFlagDesc;
    private String lessStableDepositFlag;
    private String lessStableDepositFlagDesc;
    /**
     * Kept as a string although it names a limit; no parsing happens here, so "1,000.00" and
     * "1000" are both stored verbatim and any arithmetic needs conversion by the reader.
     */
    private String overdraftLimit;
    private String significantBorrowerFlag;
    private String significantBorrowerFlagDesc;
    private String overdrawnFlag;
    private String overdrawnFlagDesc;
    private Date overdrawnDate;
    private String stopAccountFlag;
    private String stopAccountFlagDesc;
    private Date stopAccountDate;
    private String operationalAccFlag;
    private String operationalAccFlagDesc;
    private String transactionalAccountFlag;
    private String transactionalAccountFlagDesc;
    private String unknownMaturityDateFlag;
    private String unknownMaturityDateFlagDesc;

    /**
     * These four values are also strings, so their number format is whatever the filling code
     * supplies. FTPMargin and FTPRate begin with capitals, unlike the other fields, which matters
     * for their setters and bean property names.
     */
    private String FTPMargin;
    private String FTPRate;
    private String liquidityTypeID;
    private String liquidityCharge;

    /**
     * encumbered is a string rather than a boolean, and encumberedExpiryDate is independent of it,
     * so an expiry date can be set while encumbered is null.
     */
    private String encumbered;
    private Date encumberedExpiryDate;
    
    /**
     * Unlike most groups, the calendar has a name and a client code but no ID field.
     */
    private String calendarName;
    private String calendarClientCode;
    
    /**
     * These names use Id rather than ID, so the accessors are getLiquidityClassId and
     * setLiquidityClassId, not the ID spelling used by the other groups.
     */
    private String liquidityClassId;
    private String liquidityClass;
    private String liquidityClassDesc;

    /**
     * Five numbered date slots and five numbered text slots; this class gives them no fixed
     * meaning, and each is read and written on its own.
     */
    private Date clientDate1;
    private Date clientDate2;
    private Date clientDate3;
    private Date clientDate4;
    private Date clientDate5;
    
    private String clientText1;
    private String clientText2;
    private String clientText3;
    private String clientText4;
    private String clientText5;

    /**
     * Audit-style values; nothing here fills inputTime or deleteTime automatically, so they stay
     * null until a setter is called.
     */
    private String inputBy;
    private String authBy;
    private String authStatus;
    private Date inputTime;
    private Date deleteTime;

    /**
     * No check that validFrom comes before validTo, and either may be null.
     */
    private Date validFrom;
    private Date validTo;
    /**
     * setActive never touches originalActive and setOriginalActive never touches active, so each
     * must be set explicitly for any comparison between them to mean anything.
     */
    private String active;
    private String originalActive;
    /**
     * Free text; no set of allowed values is enforced in this class.
     */
    private String sourceAction;

    /**
     * Any int is accepted, negatives included, and no method here increments or decrements it; it
     * starts at 0.
     */
    private int outstandingChanges;
    
    /**
     * None of the setters in this class reads this flag, so setting it to true does not stop later
     * set calls; any read-only behaviour depends on code that checks isReadOnlyMode.
     */
    private boolean readOnlyMode = false;

    /**
     * Never null, since the field is a primitive int; a fresh instance returns 0.
     */
    public int getOutstandingChanges() {
		return outstandingChanges;
	}

	public void setOutstandingChanges(int outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}

	/**
	 * Returns only the ID; the matching book client code and name come from their own getters and
	 * may not correspond if they were set separately.
	 */
	public String getBookID() {
		return bookID;
	}

	public void setBookID(String bookID) {
		this.bookID = bookID;
	}

	public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    /**
     * The accessors from here to setOriginalActive are written in a compact brace style but behave
     * exactly like the others: a direct read or a direct assignment.
     */
    public String getInputBy()
    {
        return inputBy;
    }
    public void setInputBy(String inputBy){this.inputBy = inputBy;}
    public String getActive()
    {
        return active;
    }
    public void setActive(String active){this.active = active;}
    /**
     * Each numbered text getter returns its own slot; there is no indexed access, so reading all
     * five needs five calls.
     */
    public String getClientText1()
    {
        return clientText1;
    }
    public void setClientText1(String clientText1){this.clientText1 = clientText1;}
    public String getClientText2()
    {
        return clientText2;
    }
    public void setClientText2(String clientText2){this.clientText2 = clientText2;}
    public String getClientText3()
    {
        return clientText3;
    }
    public void setClientText3(String clientText3){this.clientText3 = clientText3;}
    public String getClientText4()
    {
        return clientText4;
    }
    public void setClientText4(String clientText4){this.clientText4 = clientText4;}
    public String getClientText5()
    {
        return clientText5;
    }
    public void setClientText5(String clientText5){this.clientText5 = clientText5;}
    public String getAuthBy()
    {
        return authBy;
    }
    public void setAuthBy(String authBy){this.authBy = authBy;}
    public String getAuthStatus()
    {
        return authStatus;
    }
    public void setAuthStatus(String authStatus){this.authStatus = authStatus;}
    /**
     * Returns the same Date instance that was set, not a copy, so mutating the returned value also
     * changes this object's inputTime.
     */
    public Date getInputTime()
    {
        return inputTime;
    }
    public void setInputTime(Date inputTime){this.inputTime = inputTime;}
    public Date getValidFrom()
    {
        return validFrom;
    }
    /**
     * Stores the caller's Date reference; later changes the caller makes to that Date show through
     * getValidFrom.
     */
    public void setValidFrom(Date validFrom)
    {
        this.validFrom = validFrom;
    }
    public Date getValidTo()
    {
        return validTo;
    }
    public void setValidTo(Date validTo)
    {
        this.validTo = validTo;
    }
    public String getOriginalActive()
    {
        return originalActive;
    }
    /**
     * Writes originalActive only; active keeps its current value.
     */
    public void setOriginalActive(String originalActive){this.originalActive = originalActive;}

    /**
     * A null argument is stored as is and clears any earlier ID.
     */
    public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public String getAccountID() {
		return accountID;
	}

	/**
	 * Sets only the ID; partyLegalEntityClientCode and partyLegalEntityFullName keep their earlier
	 * values, which can then belong to a different entity.
	 */
	public void setPartyLegalEntityID(String partyLegalEntityID) {
		this.partyLegalEntityID = partyLegalEntityID;
	}

	public String getPartyLegalEntityID() {
		return partyLegalEntityID;
	}

	public void setPartyLegalCoOwner1ID(String partyLegalCoOwner1ID) {
		this.partyLegalCoOwner1ID = partyLegalCoOwner1ID;
	}

	public String getPartyLegalCoOwner1ID() {
		return partyLegalCoOwner1ID;
	}

	/**
	 * Changing the bank ID does not clear sortCode or bankName.
	 */
	public void setBankID(String bankID) {
		this.bankID = bankID;
	}

	public String getBankID() {
		return bankID;
	}

	public void setSortCode(String sortCode) {
		this.sortCode = sortCode;
	}

	public String getSortCode() {
		return sortCode;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountCurrencyID(String accountCurrencyID) {
		this.accountCurrencyID = accountCurrencyID;
	}

	public String getAccountCurrencyID() {
		return accountCurrencyID;
	}

	/**
	 * No length or case check, so "GBP" and "gbp" are both stored as given.
	 */
	public void setAccountCurrencyIsoCode(String accountCurrencyIsoCode) {
        this.accountCurrencyIsoCode = accountCurrencyIsoCode;
    }

    public String getAccountCurrencyIsoCode() {
        return accountCurrencyIsoCode;
    }

    public void setAccountOpenedDate(Date accountOpenedDate) {
		this.accountOpenedDate = accountOpenedDate;
	}

	public Date getAccountOpenedDate() {
		return accountOpenedDate;
	}

	public void setAccountClosedDate(Date accountClosedDate) {
		this.accountClosedDate = accountClosedDate;
	}

	public Date getAccountClosedDate() {
		return accountClosedDate;
	}

	public void setRollNumber(String rollNumber) {
		this.rollNumber = rollNumber;
	}

	public String getRollNumber() {
		return rollNumber;
	}

	/**
	 * Stored verbatim, including any spaces; no checksum or length check is applied.
	 */
	public void setAccountIBANCode(String accountIBANCode) {
		this.accountIBANCode = accountIBANCode;
	}

	public String getAccountIBANCode() {
		return accountIBANCode;
	}

	public void setBranchHolderID(String branchHolderID) {
		this.branchHolderID = branchHolderID;
	}

	public String getBranchHolderID() {
		return branchHolderID;
	}

	public void setCostCentreID(String costCentreID) {
		this.costCentreID = costCentreID;
	}

	public String getCostCentreID() {
		return costCentreID;
	}

	public void setAccountClassificationID(String accountClassificationID) {
		this.accountClassificationID = accountClassificationID;
	}

	public String getAccountClassificationID() {
		return accountClassificationID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String getProductID() {
		return productID;
	}

	public void setInternalPartyBusinessID(String internalPartyBusinessID) {
		this.internalPartyBusinessID = internalPartyBusinessID;
	}

	public String getInternalPartyBusinessID() {
		return internalPartyBusinessID;
	}

	public void setInternalPartyBusinessClientCode(String internalPartyBusinessClientCode) {
        this.internalPartyBusinessClientCode = internalPartyBusinessClientCode;
    }

    public String getInternalPartyBusinessClientCode() {
        return internalPartyBusinessClientCode;
    }

    /**
     * Sets only the officer ID; the client code, first name and last name are written by their own
     * setters.
     */
    public void setOfficerID(String officerID) {
		this.officerID = officerID;
	}

	public String getOfficerID() {
		return officerID;
	}

	/**
	 * The parameter is named collateralised but the value goes into collateralisedFlag; the bean
	 * property name comes from the method, so it is collateralisedFlag.
	 */
	public void setCollateralisedFlag(String collateralised) {
		this.collateralisedFlag = collateralised;
	}

	public String getCollateralisedFlag() {
		return collateralisedFlag;
	}

	/**
	 * Same naming pattern as setCollateralisedFlag: the parameter lacks the Flag suffix but the
	 * field and property carry it.
	 */
	public void setDepositInsuranceSchemeFlag(String depositInsuranceScheme) {
		this.depositInsuranceSchemeFlag = depositInsuranceScheme;
	}

	public String getDepositInsuranceSchemeFlag() {
		return depositInsuranceSchemeFlag;
	}

	public void setForeignCurrencyAccFlag(String foreignCurrencyAccFlag) {
        this.foreignCurrencyAccFlag = foreignCurrencyAccFlag;
    }

    public String getForeignCurrencyAccFlag() {
        return foreignCurrencyAccFlag;
    }

    public void setWithdrawQuicklyAccFlag(String withdrawQuicklyAccFlag) {
        this.withdrawQuicklyAccFlag = withdrawQuicklyAccFlag;
    }

    public String getWithdrawQuicklyAccFlag() {
        return withdrawQuicklyAccFlag;
    }

    public void setDepositWithdrawUnlikelyFlag(String depositWithdrawUnlikelyFlag) {
        this.depositWithdrawUnlikelyFlag = depositWithdrawUnlikelyFlag;
    }

    public String getDepositWithdrawUnlikelyFlag() {
        return depositWithdrawUnlikelyFlag;
    }

    public void setDoubtfulFlag(String doubtfulFlag) {
        this.doubtfulFlag = doubtfulFlag;
    }

    public String getDoubtfulFlag() {
        return doubtfulFlag;
    }

    /**
     * The date is stored whether or not doubtfulFlag is set, so a reader wanting both must check
     * each.
     */
    public void setDoubtfulDate(Date doubtfulDate) {
        this.doubtfulDate = doubtfulDate;
    }

    public Date getDoubtfulDate() {
        return doubtfulDate;
    }

    public void setHighNetWorthAccFlag(String highNetWorthAccFlag) {
        this.highNetWorthAccFlag = highNetWorthAccFlag;
    }

    public String getHighNetWorthAccFlag() {
        return highNetWorthAccFlag;
    }

    public void setLessStableDepositFlag(String lessStableDepositFlag) {
        this.lessStableDepositFlag = lessStableDepositFlag;
    }

    public String getLessStableDepositFlag() {
        return lessStableDepositFlag;
    }

    /**
     * Accepts any string, including empty or non-numeric text.
     */
    public void setOverdraftLimit(String overdraftLimit) {
        this.overdraftLimit = overdraftLimit;
    }

    public String getOverdraftLimit() {
        return overdraftLimit;
    }

    public void setSignificantBorrowerFlag(String significantBorrowerFlag) {
        this.significantBorrowerFlag = significantBorrowerFlag;
    }

    public String getSignificantBorrowerFlag() {
        return significantBorrowerFlag;
    }

    public void setOverdrawnFlag(String overdrawnFlag) {
        this.overdrawnFlag = overdrawnFlag;
    }

    public String getOverdrawnFlag() {
        return overdrawnFlag;
    }

    public void setOverdrawnDate(Date overdrawnDate) {
        this.overdrawnDate = overdrawnDate;
    }

    public Date getOverdrawnDate() {
        return overdrawnDate;
    }

    public void setStopAccountFlag(String stopAccountFlag) {
        this.stopAccountFlag = stopAccountFlag;
    }

    public String getStopAccountFlag() {
        return stopAccountFlag;
    }

    /**
     * Independent of stopAccountFlag; setting a date does not set the flag.
     */
    public void setStopAccountDate(Date stopAccountDate) {
        this.stopAccountDate = stopAccountDate;
    }

    public Date getStopAccountDate() {
        return stopAccountDate;
    }

    public void setOperationalAccFlag(String operationalAccFlag) {
        this.operationalAccFlag = operationalAccFlag;
    }

    public String getOperationalAccFlag() {
        return operationalAccFlag;
    }

    public void setTransactionalAccountFlag(String transactionalAccountFlag) {
        this.transactionalAccountFlag = transactionalAccountFlag;
    }

    public String getTransactionalAccountFlag() {
        return transactionalAccountFlag;
    }

    /**
     * Assigns without this. because the parameter is spelled fTPMargin and so does not shadow the
     * FTPMargin field; naming the parameter FTPMargin would make this line assign the parameter to
     * itself and leave the field unchanged.
     */
    public void setFTPMargin(String fTPMargin) {
		FTPMargin = fTPMargin;
	}

	/**
	 * Under the JavaBeans naming rule, a name whose first two letters are capitals is not
	 * lower-cased, so the bean property exposed by this pair is FTPMargin rather than fTPMargin.
	 */
	public String getFTPMargin() {
		return FTPMargin;
	}

	/**
	 * Uses the same unshadowed assignment as setFTPMargin, for the same reason.
	 */
	public void setFTPRate(String fTPRate) {
		FTPRate = fTPRate;
	}

	public String getFTPRate() {
		return FTPRate;
	}

	public void setLiquidityTypeID(String liquidityTypeID) {
		this.liquidityTypeID = liquidityTypeID;
	}

	public String getLiquidityTypeID() {
		return liquidityTypeID;
	}

	public void setLiquidityCharge(String liquidityCharge) {
		this.liquidityCharge = liquidityCharge;
	}

	public String getLiquidityCharge() {
		return liquidityCharge;
	}

	/**
	 * Free text rather than a boolean, so any truthy or falsy spelling is up to the code that
	 * fills it.
	 */
	public void setEncumbered(String encumbered) {
		this.encumbered = encumbered;
	}

	public String getEncumbered() {
		return encumbered;
	}

	/**
	 * No check against encumbered; an expiry date can be stored while encumbered is null.
	 */
	public void setEncumberedExpiryDate(Date encumberedExpiryDate) {
		this.encumberedExpiryDate = encumberedExpiryDate;
	}

	public Date getEncumberedExpiryDate() {
		return encumberedExpiryDate;
	}

	/**
	 * Holds the caller's Date reference directly, as with the other Date setters.
	 */
	public void setClientDate1(Date clientDate1) {
		this.clientDate1 = clientDate1;
	}

	public Date getClientDate1() {
		return clientDate1;
	}

	public void setClientDate2(Date clientDate2) {
		this.clientDate2 = clientDate2;
	}

	public Date getClientDate2() {
		return clientDate2;
	}

	public void setClientDate3(Date clientDate3) {
		this.clientDate3 = clientDate3;
	}

	public Date getClientDate3() {
		return clientDate3;
	}

	public void setClientDate4(Date clientDate4) {
		this.clientDate4 = clientDate4;
	}

	public Date getClientDate4() {
		return clientDate4;
	}

	public void setClientDate5(Date clientDate5) {
		this.clientDate5 = clientDate5;
	}

	public Date getClientDate5() {
		return clientDate5;
	}

    /**
     * Only changes the flag; no field is locked or unlocked by it.
     */
    public void setReadOnlyMode(boolean readOnlyMode) {
        this.readOnlyMode = readOnlyMode;
    }
    
    /**
     * Uses the is prefix that the JavaBeans rules allow for a primitive boolean getter, so the
     * property name is readOnlyMode.
     */
    public boolean isReadOnlyMode() {
        return readOnlyMode;
    }

	/**
	 * The book client code and name accessors below pair with bookID but are never updated by
	 * setBookID.
	 */
	public String getBookClientCode() {
		return bookClientCode;
	}

	public void setBookClientCode(String bookClientCode) {
		this.bookClientCode = bookClientCode;
	}

	public String getBookName() {
		return bookName;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	/**
	 * The party, bank, classification, product, internal party business, branch holder and cost
	 * centre accessors that follow each read or write one field of their group.
	 */
	public String getPartyLegalEntityClientCode() {
		return partyLegalEntityClientCode;
	}

	public void setPartyLegalEntityClientCode(String partyLegalEntityClientCode) {
		this.partyLegalEntityClientCode = partyLegalEntityClientCode;
	}

	public String getPartyLegalEntityFullName() {
		return partyLegalEntityFullName;
	}

	public void setPartyLegalEntityFullName(String partyLegalEntityFullName) {
		this.partyLegalEntityFullName = partyLegalEntityFullName;
	}

	public String getPartyLegalCoOwner1ClientCode() {
		return partyLegalCoOwner1ClientCode;
	}

	public void setPartyLegalCoOwner1ClientCode(String partyLegalCoOwner1ClientCode) {
		this.partyLegalCoOwner1ClientCode = partyLegalCoOwner1ClientCode;
	}

	public String getPartyLegalCoOwner1FullName() {
		return partyLegalCoOwner1FullName;
	}

	public void setPartyLegalCoOwner1FullName(String partyLegalCoOwner1FullName) {
		this.partyLegalCoOwner1FullName = partyLegalCoOwner1FullName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getAccountClassificationClientCode() {
		return accountClassificationClientCode;
	}

	public void setAccountClassificationClientCode(String accountClassificationClientCode) {
		this.accountClassificationClientCode = accountClassificationClientCode;
	}

	public String getAccountClassificationDesc() {
		return accountClassificationDesc;
	}

	public void setAccountClassificationDesc(String accountClassificationDesc) {
		this.accountClassificationDesc = accountClassificationDesc;
	}

	public String getProductClientCode() {
		return productClientCode;
	}

	public void setProductClientCode(String productClientCode) {
		this.productClientCode = productClientCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getInternalPartyBusinessName() {
		return internalPartyBusinessName;
	}

	public void setInternalPartyBusinessName(String internalPartyBusinessName) {
		this.internalPartyBusinessName = internalPartyBusinessName;
	}

	public String getBranchHolderClientCode() {
		return branchHolderClientCode;
	}

	public void setBranchHolderClientCode(String branchHolderClientCode) {
		this.branchHolderClientCode = branchHolderClientCode;
	}

	public String getBranchHolderFullName() {
		return branchHolderFullName;
	}

	public void setBranchHolderFullName(String branchHolderFullName) {
		this.branchHolderFullName = branchHolderFullName;
	}

	public String getCostCentreClientCode() {
		return costCentreClientCode;
	}

	public void setCostCentreClientCode(String costCentreClientCode) {
		this.costCentreClientCode = costCentreClientCode;
	}

	public String getCostCentreName() {
		return costCentreName;
	}

	public void setCostCentreName(String costCentreName) {
		this.costCentreName = costCentreName;
	}

	/**
	 * Writes only the officer client code; officerID is set separately.
	 */
	public void setOfficerClientCode(String officerClientCode) {
        this.officerClientCode = officerClientCode;
    }

    public String getOfficerClientCode() {
        return officerClientCode;
    }

    public void setOfficerFirstName(String officerFirstName) {
        this.officerFirstName = officerFirstName;
    }

    public String getOfficerFirstName() {
        return officerFirstName;
    }

    public void setOfficerLastName(String officerLastName) {
        this.officerLastName = officerLastName;
    }

    public String getOfficerLastName() {
        return officerLastName;
    }

    /**
     * Passing null clears a recorded delete time; nothing in this class treats a non-null value as
     * removing the record.
     */
    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }
    public Date getDeleteTime() {
        return deleteTime;
    }

    /**
     * The FlagDesc accessors from here on pair with the Flag accessors earlier in the class but
     * are set independently of them.
     */
    public void setCollateralisedFlagDesc(String collateralisedFlagDesc) {
		this.collateralisedFlagDesc = collateralisedFlagDesc;
	}

	public String getCollateralisedFlagDesc() {
		return collateralisedFlagDesc;
	}

	public void setDepositInsuranceSchemeFlagDesc(String depositInsuranceSchemeFlagDesc) {
		this.depositInsuranceSchemeFlagDesc = depositInsuranceSchemeFlagDesc;
	}

	public String getDepositInsuranceSchemeFlagDesc() {
		return depositInsuranceSchemeFlagDesc;
	}

	public String getForeignCurrencyAccFlagDesc() {
        return foreignCurrencyAccFlagDesc;
    }

    public void setForeignCurrencyAccFlagDesc(String foreignCurrencyAccFlagDesc) {
        this.foreignCurrencyAccFlagDesc = foreignCurrencyAccFlagDesc;
    }

    public String getWithdrawQuicklyAccFlagDesc() {
        return withdrawQuicklyAccFlagDesc;
    }

    public void setWithdrawQuicklyAccFlagDesc(String withdrawQuicklyAccFlagDesc) {
        this.withdrawQuicklyAccFlagDesc = withdrawQuicklyAccFlagDesc;
    }

    public String getDepositWithdrawUnlikelyFlagDesc() {
        return depositWithdrawUnlikelyFlagDesc;
    }

    public void setDepositWithdrawUnlikelyFlagDesc(String depositWithdrawUnlikelyFlagDesc) {
        this.depositWithdrawUnlikelyFlagDesc = depositWithdrawUnlikelyFlagDesc;
    }

    public String getDoubtfulFlagDesc() {
        return doubtfulFlagDesc;
    }

    public void setDoubtfulFlagDesc(String doubtfulFlagDesc) {
        this.doubtfulFlagDesc = doubtfulFlagDesc;
    }

    public String getHighNetWorthAccFlagDesc() {
        return highNetWorthAccFlagDesc;
    }

    public void setHighNetWorthAccFlagDesc(String highNetWorthAccFlagDesc) {
        this.highNetWorthAccFlagDesc = highNetWorthAccFlagDesc;
    }

    public String getLessStableDepositFlagDesc() {
        return lessStableDepositFlagDesc;
    }

    public void setLessStableDepositFlagDesc(String lessStableDepositFlagDesc) {
        this.lessStableDepositFlagDesc = lessStableDepositFlagDesc;
    }

    public String getSignificantBorrowerFlagDesc() {
        return significantBorrowerFlagDesc;
    }

    public void setSignificantBorrowerFlagDesc(String significantBorrowerFlagDesc) {
        this.significantBorrowerFlagDesc = significantBorrowerFlagDesc;
    }

    public String getOverdrawnFlagDesc() {
        return overdrawnFlagDesc;
    }

    public void setOverdrawnFlagDesc(String overdrawnFlagDesc) {
        this.overdrawnFlagDesc = overdrawnFlagDesc;
    }

    public String getStopAccountFlagDesc() {
        return stopAccountFlagDesc;
    }

    public void setStopAccountFlagDesc(String stopAccountFlagDesc) {
        this.stopAccountFlagDesc = stopAccountFlagDesc;
    }

    public String getOperationalAccFlagDesc() {
        return operationalAccFlagDesc;
    }

    public void setOperationalAccFlagDesc(String operationalAccFlagDesc) {
        this.operationalAccFlagDesc = operationalAccFlagDesc;
    }

    public String getTransactionalAccountFlagDesc() {
        return transactionalAccountFlagDesc;
    }

    public void setTransactionalAccountFlagDesc(String transactionalAccountFlagDesc) {
        this.transactionalAccountFlagDesc = transactionalAccountFlagDesc;
    }

    /**
     * Writes only the description; unknownMaturityDateFlag is set by the next setter.
     */
    public void setUnknownMaturityDateFlagDesc(String unknownMaturityDateFlagDesc) {
		this.unknownMaturityDateFlagDesc = unknownMaturityDateFlagDesc;
	}

	public String getUnknownMaturityDateFlagDesc() {
		return unknownMaturityDateFlagDesc;
	}

	public void setUnknownMaturityDateFlag(String unknownMaturityDateFlag) {
		this.unknownMaturityDateFlag = unknownMaturityDateFlag;
	}

	public String getUnknownMaturityDateFlag() {
		return unknownMaturityDateFlag;
	}

	/**
	 * Name and client code are set separately, and there is no calendar ID to keep in step with
	 * them.
	 */
	public void setCalendarName(String calendarName) {
		this.calendarName = calendarName;
	}

	public String getCalendarName() {
		return calendarName;
	}

	public void setCalendarClientCode(String calendarClientCode) {
		this.calendarClientCode = calendarClientCode;
	}

	public String getCalendarClientCode() {
		return calendarClientCode;
	}

	/**
	 * Id spelling as on the field, so reflective or bean-based access must use liquidityClassId.
	 */
	public String getLiquidityClassId() {
		return liquidityClassId;
	}

	public void setLiquidityClassId(String liquidityClassId) {
		this.liquidityClassId = liquidityClassId;
	}

	public String getLiquidityClass() {
		return liquidityClass;
	}

	public void setLiquidityClass(String liquidityClass) {
		this.liquidityClass = liquidityClass;
	}

	public String getLiquidityClassDesc() {
		return liquidityClassDesc;
	}

	public void setLiquidityClassDesc(String liquidityClassDesc) {
		this.liquidityClassDesc = liquidityClassDesc;
	}
	
	/**
	 * Accepts any string, null included; no allowed values are enforced here.
	 */
	public void setSourceAction(String sourceAction) {
	    this.sourceAction = sourceAction;
	}
	
	/**
	 * Returns null until setSourceAction is called.
	 */
	public String getSourceAction() {
	    return sourceAction;
	}
}
