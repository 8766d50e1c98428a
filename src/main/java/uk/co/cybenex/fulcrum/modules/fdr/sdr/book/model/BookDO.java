package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Book record passed between BookManager and the books screens. BooksDispatchAction fills it from
 * BooksListForm and copies it into BookBean with BeanUtils.copyProperties, which matches
 * properties by accessor name. Renaming a getter or setter here therefore stops that property
 * being copied, with no compile error.
 */
public class BookDO extends FDRBaseDO {
    /**
     * Primitive fields start at 0, not null, so an unset count or id cannot be told apart from a
     * real zero.
     */
    private int outstandingChanges;
    private String bookId;
    private String bookName;
    private String clientCode;
    private String bankingTradingIndicator;
    private String associatedFunding;
    private String associatedFundingClientCode;
    private String inputBy;
    /**
     * A separate long from the nested status object below. The search sets only status.statusId,
     * not this field.
     */
    private long bsBookStatusId;
    private String ipeInternalEntityId;
    private String bookClientCode;
    private String authBy;
    private String authStatus;
    private Date inputTime;
    private Date validFrom;
    private Date validTo;
    private String active;
    /**
     * Held beside active. Nothing in this class keeps the two in step.
     */
    private String originalActive;
    private String ledgerBookCode;
    private String centralFunding;
    private String clientText1;
    private String clientText2;
    private String clientText3;
    private String clientText4;
    private String clientText5;
    private String clientText6;
    private String clientText7;
    private String clientText8;
    /**
     * clientText9 and clientText10 start as empty strings, while the other client text fields
     * start as null.
     */
    private String clientText9 = "";
    private String clientText10 = "";
    private String globalBookIndicator;
    private String iasIndicator;
    private String yearEndCleardown;
    private String plLedgerEntityCode;
    private String plLedgerClientCode;
    private String partyLegalName;
    private String centralRetEarningsInd;
    /**
     * The search builds this from the form's statusId and sets it after copyProperties.
     * populateBookBeanList reads statusId and statusName from it for every result, so each loaded
     * book needs one.
     */
    private BookStatusDO status;

    public int getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setOutstandingChanges(int outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    public String getBookId() {
        return bookId;
    }    
   
    /**
     * Sets the bookId
     * @param bookId
     */
    public void setBookId(String bookId) {
        // On delete this is the only identifying field set, taken as is from the selected item
        // string.
        this.bookId = bookId;
    }    

    /**
     * Book Name
     * @return String
     */
    public String getBookName() {
        return bookName;
    }    
   
    /**
     * Book Name
     * @param bookName
     */
    public void setBookName(String bookName) {
        this.bookName = bookName;
    }    

    /**
     * Client Code
     * @return String
     */
    public String getClientCode() {
        return clientCode;
    }    
   
    /**
     * Client Code
     * @param clientCode
     */
    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }    

    

    /**
     * Gets the bankingTradingIndicator
     * @return Returns a String
     */
    public String getBankingTradingIndicator() {
        return bankingTradingIndicator;
    }
    
    /**
     * Sets the bankingTradingIndicator
     * @param bankingTradingIndicator The bankingTradingIndicator to set
     */
    public void setBankingTradingIndicator(String bankingTradingIndicator) {
        this.bankingTradingIndicator = bankingTradingIndicator;
    }

    /**
     * Gets the associatedFunding
     * @return Returns a String
     */
    public String getAssociatedFunding() {
        return associatedFunding;
    }
    
    /**
     * Sets the associatedFunding
     * @param associatedFunding The associatedFunding to set
     */
    public void setAssociatedFunding(String associatedFunding) {
        this.associatedFunding = associatedFunding;
    }

    /**
     * Gets the inputBy
     * @return Returns a String
     */
    public String getInputBy() {
        return inputBy;
    }
    
    /**
     * Sets the inputBy
     * @param inputBy The inputBy to set
     */
    public void setInputBy(String inputBy) {
        // On delete this is set to the session user's name for each selected book.
        this.inputBy = inputBy;
    }

    /**
     * Gets the active
     * @return Returns a String
     */
    public String getActive() {
        return active;
    }
    
    /**
     * Sets the active
     * @param active The active to set
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * Gets the ledgerBookCode
     * @return Returns a String
     */
    public String getLedgerBookCode() {
        return ledgerBookCode;
    }
    
    /**
     * Sets the ledgerBookCode
     * @param ledgerBookCode The ledgerBookCode to set
     */
    public void setLedgerBookCode(String ledgerBookCode) {
        this.ledgerBookCode = ledgerBookCode;
    }

    /**
     * Gets the centralFunding
     * @return Returns a String
     */
    public String getCentralFunding() {
        return centralFunding;
    }
    
    /**
     * Sets the centralFunding
     * @param centralFunding The centralFunding to set
     */
    public void setCentralFunding(String centralFunding) {
        this.centralFunding = centralFunding;
    }

    /**
     * Gets the clientText1
     * @return Returns a String
     */
    public String getClientText1() {
        return clientText1;
    }
    
    /**
     * Sets the clientText1
     * @param clientText1 The clientText1 to set
     */
    public void setClientText1(String clientText1) {
        this.clientText1 = clientText1;
    }

    /**
     * Gets the clientText2
     * @return Returns a String
     */
    public String getClientText2() {
        return clientText2;
    }
    
    /**
     * Sets the clientText2
     * @param clientText2 The clientText2 to set
     */
    public void setClientText2(String clientText2) {
        this.clientText2 = clientText2;
    }

    /**
     * Gets the clientText3
     * @return Returns a String
     */
    public String getClientText3() {
        return clientText3;
    }
    
    /**
     * Sets the clientText3
     * @param clientText3 The clientText3 to set
     */
    public void setClientText3(String clientText3) {
        this.clientText3 = clientText3;
    }

    /**
     * Gets the clientText4
     * @return Returns a String
     */
    public String getClientText4() {
        return clientText4;
    }
    
    /**
     * Sets the clientText4
     * @param clientText4 The clientText4 to set
     */
    public void setClientText4(String clientText4) {
        this.clientText4 = clientText4;
    }

    /**
     * Gets the clientText5
     * @return Returns a String
     */
    public String getClientText5() {
        return clientText5;
    }
    
    /**
     * Sets the clientText5
     * @param clientText5 The clientText5 to set
     */
    public void setClientText5(String clientText5) {
        this.clientText5 = clientText5;
    }

    /**
     * Gets the clientText6
     * @return Returns a String
     */
    public String getClientText6() {
        return clientText6;
    }
    
    /**
     * Sets the clientText6
     * @param clientText6 The clientText6 to set
     */
    public void setClientText6(String clientText6) {
        this.clientText6 = clientText6;
    }

    /**
     * Gets the clientText7
     * @return Returns a String
     */
    public String getClientText7() {
        return clientText7;
    }
    
    /**
     * Sets the clientText7
     * @param clientText7 The clientText7 to set
     */
    public void setClientText7(String clientText7) {
        this.clientText7 = clientText7;
    }

    /**
     * Gets the clientText8
     * @return Returns a String
     */
    public String getClientText8() {
        return clientText8;
    }
    
    /**
     * Sets the clientText8
     * @param clientText8 The clientText8 to set
     */
    public void setClientText8(String clientText8) {
        this.clientText8 = clientText8;
    }

    /**
     * Gets the clientText9
     * @return Returns a String
     */
    public String getClientText9() {
        return clientText9;
    }
    
    /**
     * Sets the clientText9
     * @param clientText9 The clientText9 to set
     */
    public void setClientText9(String clientText9) {
        this.clientText9 = clientText9;
    }

    /**
     * Gets the clientText10
     * @return Returns a String
     */
    public String getClientText10() {
        return clientText10;
    }
    
    /**
     * Sets the clientText10
     * @param clientText10 The clientText10 to set
     */
    public void setClientText10(String clientText10) {
        this.clientText10 = clientText10;
    }
    
    /**
     * Gets the status
     * @return Returns a BookStatusDO
     */
    public BookStatusDO getStatus() {
        return status;
    }
    
    /**
     * Sets the status
     * @param status The status to set
     */
    public void setStatus(BookStatusDO status) {
        // Stored by reference. Later changes to the passed BookStatusDO show through this book.
        this.status = status;
    }
  
  
    /**
     * Gets the globalBookIndicator
     * @return Returns a String
     */
    public String getGlobalBookIndicator() {
        return globalBookIndicator;
    }
    
    /**
     * Sets the globalBookIndicator
     * @param globalBookIndicator The globalBookIndicator to set
     */
    public void setGlobalBookIndicator(String globalBookIndicator) {
        this.globalBookIndicator = globalBookIndicator;
    }

    /**
     * Gets the iasIndicator
     * @return Returns a String
     */
    public String getIasIndicator() {
        return iasIndicator;
    }
    
    /**
     * Sets the iasIndicator
     * @param iasIndicator The iasIndicator to set
     */
    public void setIasIndicator(String iasIndicator) {
        this.iasIndicator = iasIndicator;
    }

    /**
     * Gets the yearEndCleardown
     * @return Returns a String
     */
    public String getYearEndCleardown() {
        return yearEndCleardown;
    }
    
    /**
     * Sets the yearEndCleardown
     * @param yearEndCleardown The yearEndCleardown to set
     */
    public void setYearEndCleardown(String yearEndCleardown) {
        this.yearEndCleardown = yearEndCleardown;
    }

    /**
     * Gets the plLedgerEntityCode
     * @return Returns a String
     */
    public String getPlLedgerEntityCode() {
        return plLedgerEntityCode;
    }
    
    /**
     * Sets the plLedgerEntityCode
     * @param plLedgerEntityCode The plLedgerEntityCode to set
     */
    public void setPlLedgerEntityCode(String plLedgerEntityCode) {
        this.plLedgerEntityCode = plLedgerEntityCode;
    }

    /**
     * Gets the bsBookStatusId
     * @return Returns a long
     */
    public long getBsBookStatusId() {
        return bsBookStatusId;
    }

    /**
     * Sets the bsBookStatusId
     * @param bsBookStatusId The bsBookStatusId to set
     */
    public void setBsBookStatusId(long bsBookStatusId) {
        this.bsBookStatusId = bsBookStatusId;
    }
    /**
     * Gets the ipeInternalEntityId
     * @return Returns a String
     */
    public String getIpeInternalEntityId() {
        return ipeInternalEntityId;
    }
    
    /**
     * Sets the ipeInternalEntityId
     * @param ipeInternalEntityId The ipeInternalEntityId to set
     */
    public void setIpeInternalEntityId(String ipeInternalEntityId) {
        this.ipeInternalEntityId = ipeInternalEntityId;
    }

    /**
     * Gets the bookClientCode
     * @return Returns a String
     */
    public String getBookClientCode() {
        return bookClientCode;
    }
    
    /**
     * Sets the bookClientCode
     * @param bookClientCode The bookClientCode to set
     */
    public void setBookClientCode(String bookClientCode) {
        this.bookClientCode = bookClientCode;
    }

    /**
     * Gets the authBy
     * @return Returns a String
     */
    public String getAuthBy() {
        return authBy;
    }
    
    /**
     * Sets the authBy
     * @param authBy The authBy to set
     */
    public void setAuthBy(String authBy) {
        this.authBy = authBy;
    }

    /**
     * Gets the authStatus
     * @return Returns a String
     */
    public String getAuthStatus() {
        return authStatus;
    }
    
    /**
     * Sets the authStatus
     * @param authStatus The authStatus to set
     */
    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Gets the inputTime
     * @return Returns a Date
     */
    public Date getInputTime() {
        return inputTime;
    }
    
    /**
     * Sets the inputTime
     * @param inputTime The inputTime to set
     */
    public void setInputTime(Date inputTime) {
        // Dates are stored and returned as the same objects, not copied, so changing a returned
        // Date changes this book.
        this.inputTime = inputTime;
    }

    /**
     * Gets the validFrom
     * @return Returns a Date
     */
    public Date getValidFrom() {
        return validFrom;
    }
    
    /**
     * Sets the validFrom
     * @param validFrom The validFrom to set
     */
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * Gets the validTo
     * @return Returns a Date
     */
    public Date getValidTo() {
        return validTo;
    }
    
    /**
     * Sets the validTo
     * @param validTo The validTo to set
     */
    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }
    
    public String getPartyLegalName() {
        return partyLegalName;
    }

    /**
     * @param partyLegalName The partyLegalName to set.
     */
    public void setPartyLegalName(String partyLegalName) {
        this.partyLegalName = partyLegalName;
    }

    public String getOriginalActive() {
        return originalActive;
    }

    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    public String getCentralRetEarningsInd() {
        return centralRetEarningsInd;
    }

    public void setCentralRetEarningsInd(String centralRetEarningsInd) {
        this.centralRetEarningsInd = centralRetEarningsInd;
    }

    public String getPlLedgerClientCode() {
        return plLedgerClientCode;
    }

    public void setPlLedgerClientCode(String plLedgerClientCode) {
        this.plLedgerClientCode = plLedgerClientCode;
    }

    public String getAssociatedFundingClientCode() {
        return associatedFundingClientCode;
    }

    public void setAssociatedFundingClientCode(String associatedFundingClientCode) {
        this.associatedFundingClientCode = associatedFundingClientCode;
    }
    
}
