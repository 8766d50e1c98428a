/*
 * Holds one account record as a serializable bean of mostly String fields, plus four dates, alias
 * and audit lists, and bookkeeping values such as an action type, an authorisation id, a success
 * flag, a count of outstanding changes and a data-state string. Callers fill it through the
 * setters, either field by field or starting from the account-code constructor, and read it back
 * through the getters; no setter checks or converts its input. The one piece of logic, compareTo,
 * counts how many business fields differ from another account, treating null text as empty and
 * comparing dates by their formatted text. The bookkeeping values, originalActive and the two
 * lists are left out of that count, so an account that differs only in them yields zero.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class AccountDO extends FDRBaseDO implements IFDRDataObject, Serializable {

    /**
     * Fixed serialization version; Java serialization checks it when an instance is read back from
     * its serialized form, so it should stay unchanged for compatible field edits and be changed
     * only when older serialized forms must be rejected.
     */
    private static final long serialVersionUID = 100000110L;

    /**
     * Every reference field starts as null and the getters hand that null back unchanged;
     * compareTo is the only method here that maps null text to an empty string.
     */
    private String accountCode = null;
    private String name = null;
    private String accountType = null;
    private String event = null;
    private String profitLossType = null;
    private String accountAdjustmentType = null;
    private String accountParent = null;
    private String accountId = null;
    private String active = null;
    /**
     * Kept apart from active, with its own accessor pair; compareTo has no check for it, so a
     * value that differs only in this field never adds to the difference count.
     */
    private String originalActive = null;
    private String authorisedBy = null;
    private String status = null;
    /**
     * Four dates that compareTo compares as text produced by ApplicationUtils.formatDate with one
     * fixed pattern, not with Date.equals.
     */
    private Date inputTime = null;
    private Date validFrom = null;
    private Date validTo = null;
    private Date deleteTime = null;
    private String inputBy = null;
    private String controlAccountFlag = null;
    private String reportingType2 = null;
    /**
     * Ten free-text slots, each with its own accessor pair and each counted separately by
     * compareTo, so all ten differing adds ten to the result.
     */
    private String clientText1 = null;
    private String clientText2 = null;
    private String clientText3 = null;
    private String clientText4 = null;
    private String clientText5 = null;
    private String clientText6 = null;
    private String clientText7 = null;
    private String clientText8 = null;
    private String clientText9 = null;
    private String clientText10 = null;
    private String accountOwner = null;
    private String accountGrouping = null;
    private String accountClass = null;
    /**
     * Backs two accessor pairs, getYearEndCleardown/setYearEndCleardown and
     * getYearEndCleardownInd/setYearEndCleardownInd; a value set through either pair is read by
     * both, and the last setter called wins.
     */
    private String yearEndCleardown = null;
    private String reportingType1 = null;
    private String revaluationFlag = null;
    /**
     * Ten flags, each compared on its own by compareTo; their accessors are declared with flag 10
     * between flags 1 and 2, which has no effect on behaviour.
     */
    private String fakSegmentFlag1 = null;
    private String fakSegmentFlag2 = null;
    private String fakSegmentFlag3 = null;
    private String fakSegmentFlag4 = null;
    private String fakSegmentFlag5 = null;
    private String fakSegmentFlag6 = null;
    private String fakSegmentFlag7 = null;
    private String fakSegmentFlag8 = null;
    private String fakSegmentFlag9 = null;
    private String fakSegmentFlag10 = null;
    /**
     * Five flags, each compared on its own by compareTo.
     */
    private String ebeSegmentFlag1 = null;
    private String ebeSegmentFlag2 = null;
    private String ebeSegmentFlag3 = null;
    private String ebeSegmentFlag4 = null;
    private String ebeSegmentFlag5 = null;
    /**
     * Five indicators, each compared on its own by compareTo, like the client text slots.
     */
    private String clientIndicator1 = null;
    private String clientIndicator2 = null;
    private String clientIndicator3 = null;
    private String clientIndicator4 = null;
    private String clientIndicator5 = null;
    private String shortName = null;
    /**
     * Starts at -1 and stays there until setAuthorisationId is called; as a primitive long it can
     * never be null, and compareTo ignores it.
     */
    private long authorisationId = -1;
    /**
     * Raw Lists with no element type, so nothing here restricts what they hold; each setter keeps
     * the caller's list object itself and each getter returns that same object, so changes made
     * through either reference are seen by both.
     */
    private List accountAliasList = null;
    private List accountAuditList = null;
    /**
     * Starts at 1 and is read and written through the overridden getActionType and setActionType;
     * compareTo does not include it.
     */
    private int actionType = 1;
    /**
     * The success flag, the outstanding-change count and the data state hold no account data: they
     * start at false, 0 and null, change only through their setters, and compareTo skips all
     * three.
     */
    private boolean success = false;
    private int outstandingChanges = 0;
    private String dataState = null;

    /**
     * Leaves every field at its initial value, including actionType 1, authorisationId -1 and null
     * for every String, Date and List.
     */
    public AccountDO() {
    }

    /**
     * Sets only accountCode; a null or empty code is stored as given, and every other field keeps
     * its initial value.
     */
    public AccountDO(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getDataState() {
        return dataState;
    }

    /**
     * Stores the string as given; nothing in this class reads dataState apart from its own getter.
     */
    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public int getOutstandingChanges() {
        return outstandingChanges;
    }

    /**
     * Stores any int, negative values included; nothing in this class increments, decrements or
     * checks it.
     */
    public void setOutstandingChanges(int outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }

    public long getAuthorisationId() {
        return authorisationId;
    }

    public void setAuthorisationId(long authorisationId) {
        this.authorisationId = authorisationId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored code unchanged; this class applies no check on which action codes are
     * valid.
     */
    @Override
    public int getActionType() {
        return this.actionType;
    }

    @Override
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Reads the same field as getYearEndCleardown; the Ind suffix appears only in the accessor
     * names, not in separate storage.
     */
    public String getYearEndCleardownInd() {
        return yearEndCleardown;
    }

    /**
     * @param yearEndCleardownInd The yearEndCleardown to set.
     */
    public void setYearEndCleardownInd(String yearEndCleardownInd) {
        // Overwrites yearEndCleardown, the field that setYearEndCleardown also writes, so a later
        // call to either replaces the value set through the other.
        this.yearEndCleardown = yearEndCleardownInd;
    }

    public String getAccountClass() {
        return accountClass;
    }

    public void setAccountClass(String accountClass) {
        this.accountClass = accountClass;
    }

    public String getAccountGrouping() {
        return accountGrouping;
    }

    public void setAccountGrouping(String accountGrouping) {
        this.accountGrouping = accountGrouping;
    }

    /**
     * Returns the stored reference, which is null until setAccountAliasList has been called with a
     * list.
     */
    public List getAccountAliasList() {
        return accountAliasList;
    }

    public void setAccountAliasList(List accountAliasList) {
        this.accountAliasList = accountAliasList;
    }

    public List getAccountAuditList() {
        return accountAuditList;
    }

    public void setAccountAuditList(List accountAuditList) {
        this.accountAuditList = accountAuditList;
    }

    public String getAccountAdjustmentType() {
        return accountAdjustmentType;
    }

    /**
     * @param accountAdjustmentType The accountAdjustmentType to set.
     */
    public void setAccountAdjustmentType(String accountAdjustmentType) {
        this.accountAdjustmentType = accountAdjustmentType;
    }

    public String getAccountCode() {
        return accountCode;
    }

    /**
     * @param accountCode The accountCode to set.
     */
    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountParent() {
        return accountParent;
    }

    /**
     * @param accountParent The accountParent to set.
     */
    public void setAccountParent(String accountParent) {
        this.accountParent = accountParent;
    }

    public String getAccountType() {
        return accountType;
    }

    /**
     * @param accountType The accountType to set.
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getActive() {
        return active;
    }

    /**
     * @param active The active to set.
     */
    public void setActive(String active) {
        this.active = active;
    }

    public String getOriginalActive() {
        return originalActive;
    }

    /**
     * @param originalActive The originalActive to set.
     */
    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    public String getAuthorisedBy() {
        return authorisedBy;
    }

    /**
     * @param authorisedBy The authorisedBy to set.
     */
    public void setAuthorisedBy(String authorisedBy) {
        this.authorisedBy = authorisedBy;
    }

    public String getControlAccountFlag() {
        return controlAccountFlag;
    }

    /**
     * @param controlAccountFlag The controlAccountFlag to set.
     */
    public void setControlAccountFlag(String controlAccountFlag) {
        this.controlAccountFlag = controlAccountFlag;
    }

    public Date getDeleteTime() {
        return deleteTime;
    }

    /**
     * @param deleteTime The deleteTime to set.
     */
    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getEvent() {
        return event;
    }

    /**
     * @param event The event to set.
     */
    public void setEvent(String event) {
        this.event = event;
    }

    public String getInputBy() {
        return inputBy;
    }

    /**
     * @param inputBy The inputBy to set.
     */
    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    public Date getInputTime() {
        return inputTime;
    }

    /**
     * @param inputTime The inputTime to set.
     */
    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    public String getName() {
        return name;
    }

    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getProfitLossType() {
        return profitLossType;
    }

    /**
     * @param profitLossType The profitLossType to set.
     */
    public void setProfitLossType(String profitLossType) {
        this.profitLossType = profitLossType;
    }

    public String getStatus() {
        return status;
    }

    /**
     * @param status The status to set.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    /**
     * @param validFrom The validFrom to set.
     */
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    /**
     * @param validTo The validTo to set.
     */
    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    public String getAccountOwner() {
        return accountOwner;
    }

    /**
     * @param accountOwner The accountOwner to set.
     */
    public void setAccountOwner(String accountOwner) {
        this.accountOwner = accountOwner;
    }

    public String getClientText1() {
        return clientText1;
    }

    /**
     * @param clientText1 The clientText1 to set.
     */
    public void setClientText1(String clientText1) {
        this.clientText1 = clientText1;
    }

    public String getClientText2() {
        return clientText2;
    }

    /**
     * @param clientText2 The clientText2 to set.
     */
    public void setClientText2(String clientText2) {
        this.clientText2 = clientText2;
    }

    public String getClientText3() {
        return clientText3;
    }

    /**
     * @param clientText3 The clientText3 to set.
     */
    public void setClientText3(String clientText3) {
        this.clientText3 = clientText3;
    }

    public String getClientText4() {
        return clientText4;
    }

    /**
     * @param clientText4 The clientText4 to set.
     */
    public void setClientText4(String clientText4) {
        this.clientText4 = clientText4;
    }

    public String getClientText5() {
        return clientText5;
    }

    /**
     * @param clientText5 The clientText5 to set.
     */
    public void setClientText5(String clientText5) {
        this.clientText5 = clientText5;
    }

    public String getClientText6() {
        return clientText6;
    }

    /**
     * @param clientText6 The clientText6 to set.
     */
    public void setClientText6(String clientText6) {
        this.clientText6 = clientText6;
    }

    public String getClientText7() {
        return clientText7;
    }

    /**
     * @param clientText7 The clientText7 to set.
     */
    public void setClientText7(String clientText7) {
        this.clientText7 = clientText7;
    }

    public String getClientText8() {
        return clientText8;
    }

    /**
     * @param clientText8 The clientText8 to set.
     */
    public void setClientText8(String clientText8) {
        this.clientText8 = clientText8;
    }

    public String getClientText9() {
        return clientText9;
    }

    /**
     * @param clientText9 The clientText9 to set.
     */
    public void setClientText9(String clientText9) {
        this.clientText9 = clientText9;
    }

    public String getClientText10() {
        return clientText10;
    }

    /**
     * @param clientText10 The clientText10 to set.
     */
    public void setClientText10(String clientText10) {
        this.clientText10 = clientText10;
    }

    public String getReportingType2() {
        return reportingType2;
    }

    /**
     * The parameter name differs from the field, but this writes reportingType2, the same field
     * getReportingType2 reads and compareTo checks.
     */
    public void setReportingType2(String reportType2) {
        this.reportingType2 = reportType2;
    }

    public String getReportingType1() {
        return reportingType1;
    }

    public void setReportingType1(String reportingType1) {
        this.reportingType1 = reportingType1;
    }

    /**
     * compareTo reads this getter on the other account, so a value stored there through
     * setYearEndCleardownInd is still compared.
     */
    public String getYearEndCleardown() {
        return yearEndCleardown;
    }

    public void setYearEndCleardown(String yearEndCleardown) {
        this.yearEndCleardown = yearEndCleardown;
    }

    public String getRevaluationFlag() {
        return revaluationFlag;
    }

    public void setRevaluationFlag(String revaluationFlag) {
        this.revaluationFlag = revaluationFlag;
    }

    public String getEbeSegmentFlag1() {
        return ebeSegmentFlag1;
    }

    public void setEbeSegmentFlag1(String ebeSegmentFlag1) {
        this.ebeSegmentFlag1 = ebeSegmentFlag1;
    }

    public String getEbeSegmentFlag2() {
        return ebeSegmentFlag2;
    }

    public void setEbeSegmentFlag2(String ebeSegmentFlag2) {
        this.ebeSegmentFlag2 = ebeSegmentFlag2;
    }

    public String getEbeSegmentFlag3() {
        return ebeSegmentFlag3;
    }

    public void setEbeSegmentFlag3(String ebeSegmentFlag3) {
        this.ebeSegmentFlag3 = ebeSegmentFlag3;
    }

    public String getEbeSegmentFlag4() {
        return ebeSegmentFlag4;
    }

    public void setEbeSegmentFlag4(String ebeSegmentFlag4) {
        this.ebeSegmentFlag4 = ebeSegmentFlag4;
    }

    public String getEbeSegmentFlag5() {
        return ebeSegmentFlag5;
    }

    public void setEbeSegmentFlag5(String ebeSegmentFlag5) {
        this.ebeSegmentFlag5 = ebeSegmentFlag5;
    }

    public String getFakSegmentFlag1() {
        return fakSegmentFlag1;
    }

    public void setFakSegmentFlag1(String fakSegmentFlag1) {
        this.fakSegmentFlag1 = fakSegmentFlag1;
    }

    public String getFakSegmentFlag10() {
        return fakSegmentFlag10;
    }

    public void setFakSegmentFlag10(String fakSegmentFlag10) {
        this.fakSegmentFlag10 = fakSegmentFlag10;
    }

    public String getFakSegmentFlag2() {
        return fakSegmentFlag2;
    }

    public void setFakSegmentFlag2(String fakSegmentFlag2) {
        this.fakSegmentFlag2 = fakSegmentFlag2;
    }

    public String getFakSegmentFlag3() {
        return fakSegmentFlag3;
    }

    public void setFakSegmentFlag3(String fakSegmentFlag3) {
        this.fakSegmentFlag3 = fakSegmentFlag3;
    }

    public String getFakSegmentFlag4() {
        return fakSegmentFlag4;
    }

    public void setFakSegmentFlag4(String fakSegmentFlag4) {
        this.fakSegmentFlag4 = fakSegmentFlag4;
    }

    public String getFakSegmentFlag5() {
        return fakSegmentFlag5;
    }

    public void setFakSegmentFlag5(String fakSegmentFlag5) {
        this.fakSegmentFlag5 = fakSegmentFlag5;
    }

    public String getFakSegmentFlag6() {
        return fakSegmentFlag6;
    }

    public void setFakSegmentFlag6(String fakSegmentFlag6) {
        this.fakSegmentFlag6 = fakSegmentFlag6;
    }

    public String getFakSegmentFlag7() {
        return fakSegmentFlag7;
    }

    public void setFakSegmentFlag7(String fakSegmentFlag7) {
        this.fakSegmentFlag7 = fakSegmentFlag7;
    }

    public String getFakSegmentFlag8() {
        return fakSegmentFlag8;
    }

    public void setFakSegmentFlag8(String fakSegmentFlag8) {
        this.fakSegmentFlag8 = fakSegmentFlag8;
    }

    public String getFakSegmentFlag9() {
        return fakSegmentFlag9;
    }

    public void setFakSegmentFlag9(String fakSegmentFlag9) {
        this.fakSegmentFlag9 = fakSegmentFlag9;
    }

    public String getClientIndicator1() {
        return clientIndicator1;
    }

    public void setClientIndicator1(String clientIndicator1) {
        this.clientIndicator1 = clientIndicator1;
    }

    public String getClientIndicator2() {
        return clientIndicator2;
    }

    public void setClientIndicator2(String clientIndicator2) {
        this.clientIndicator2 = clientIndicator2;
    }

    public String getClientIndicator3() {
        return clientIndicator3;
    }

    public void setClientIndicator3(String clientIndicator3) {
        this.clientIndicator3 = clientIndicator3;
    }

    public String getClientIndicator4() {
        return clientIndicator4;
    }

    public void setClientIndicator4(String clientIndicator4) {
        this.clientIndicator4 = clientIndicator4;
    }

    public String getClientIndicator5() {
        return clientIndicator5;
    }

    public void setClientIndicator5(String clientIndicator5) {
        this.clientIndicator5 = clientIndicator5;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Counts the fields whose values differ from those of the given account.
     *
     * @param accountDO the account to compare against
     *
     * @return the number of differing fields
     */
    public int compareTo(AccountDO accountDO) {
        // Pattern shared by the four date checks; both sides of each pair are formatted with it
        // and the strings compared, so two dates count as equal whenever formatDate gives the same
        // text for both, and the pattern has no millisecond field.
        String dbfmt = "dd-MMM-yyyy HH:mm:ss";
        // Running total; each of the 55 checks below adds at most one, so the result lies between
        // 0 and 55 and is never negative.
        int differences = 0;

        // defaultString turns null into an empty string on both sides, so null and empty count as
        // the same, while text is otherwise compared exactly, case and spaces included. Example:
        // accountCode null here and empty on the other account adds nothing; "A1" against "a1"
        // adds one. A null accountDO fails here with a NullPointerException before any count is
        // returned.
        if (!(StringUtils.equals(StringUtils.defaultString(accountCode), StringUtils.defaultString(accountDO.getAccountCode())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(name), StringUtils.defaultString(accountDO.getName())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(accountType), StringUtils.defaultString(accountDO.getAccountType())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(event), StringUtils.defaultString(accountDO.getEvent())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(profitLossType), StringUtils.defaultString(accountDO.getProfitLossType())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(accountAdjustmentType), StringUtils.defaultString(accountDO.getAccountAdjustmentType())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(accountParent), StringUtils.defaultString(accountDO.getAccountParent())))) {
            differences++;
        }

        // accountId is checked separately from accountCode, so two accounts with the same code but
        // different ids still differ by one.
        if (!(StringUtils.equals(StringUtils.defaultString(accountId), StringUtils.defaultString(accountDO.getAccountId())))) {
            differences++;
        }

        // Only the current active value is compared; originalActive has no check, so two accounts
        // that differ only there return zero.
        if (!(StringUtils.equals(StringUtils.defaultString(active), StringUtils.defaultString(accountDO.getActive())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(authorisedBy), StringUtils.defaultString(accountDO.getAuthorisedBy())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(status), StringUtils.defaultString(accountDO.getStatus())))) {
            differences++;
        }

        // Dates are not passed through defaultString; the result rests entirely on the text
        // formatDate returns for each side, whatever that text is for a null date.
        if (!(StringUtils.equals(ApplicationUtils.formatDate(inputTime, dbfmt),
                                  ApplicationUtils.formatDate(accountDO.getInputTime(), dbfmt)))) {
            differences++;
        }

        if (!(StringUtils.equals(ApplicationUtils.formatDate(validFrom, dbfmt),
                                  ApplicationUtils.formatDate(accountDO.getValidFrom(), dbfmt)))) {
            differences++;
        }

        if (!(StringUtils.equals(ApplicationUtils.formatDate(validTo, dbfmt),
                                  ApplicationUtils.formatDate(accountDO.getValidTo(), dbfmt)))) {
            differences++;
        }

        // deleteTime is the last of the four date checks; each mismatched date pair adds one, the
        // same weight as any text field.
        if (!(StringUtils.equals(ApplicationUtils.formatDate(deleteTime, dbfmt),
                                  ApplicationUtils.formatDate(accountDO.getDeleteTime(), dbfmt)))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(inputBy), StringUtils.defaultString(accountDO.getInputBy())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(controlAccountFlag),
                                  StringUtils.defaultString(accountDO.getControlAccountFlag())))) {
            differences++;
        }

        // reportingType2 is checked here and reportingType1 much later; the order has no effect
        // because only the total is returned.
        if (!(StringUtils.equals(StringUtils.defaultString(reportingType2), StringUtils.defaultString(accountDO.getReportingType2())))) {
            differences++;
        }

        // Each client text slot is compared only with the same-numbered slot on the other account,
        // so swapped values count twice. Example: clientText1 "X" and clientText2 "Y" here against
        // "Y" and "X" there adds two.
        if (!(StringUtils.equals(StringUtils.defaultString(clientText1), StringUtils.defaultString(accountDO.getClientText1())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(clientText2), StringUtils.defaultString(accountDO.getClientText2())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(clientText3), StringUtils.defaultString(accountDO.getClientText3())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(clientText4), StringUtils.defaultString(accountDO.getClientText4())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(clientText5), StringUtils.defaultString(accountDO.getClientText5())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(clientText6), StringUtils.defaultString(accountDO.getClientText6())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(clientText7), StringUtils.defaultString(accountDO.getClientText7())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(clientText8), StringUtils.defaultString(accountDO.getClientText8())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(clientText9), StringUtils.defaultString(accountDO.getClientText9())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(clientText10), StringUtils.defaultString(accountDO.getClientText10())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(accountOwner), StringUtils.defaultString(accountDO.getAccountOwner())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(accountGrouping), StringUtils.defaultString(accountDO.getAccountGrouping())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(accountClass), StringUtils.defaultString(accountDO.getAccountClass())))) {
            differences++;
        }

        // Reads the other account through getYearEndCleardown, which shares its field with
        // getYearEndCleardownInd, so the check covers values set through either setter.
        if (!(StringUtils.equals(StringUtils.defaultString(yearEndCleardown),
                                  StringUtils.defaultString(accountDO.getYearEndCleardown())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(reportingType1), StringUtils.defaultString(accountDO.getReportingType1())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(revaluationFlag), StringUtils.defaultString(accountDO.getRevaluationFlag())))) {
            differences++;
        }

        // The ten flag checks pair flag n with flag n only, so as with the client text slots,
        // moving a value to another slot counts as a difference in both.
        if (!(StringUtils.equals(StringUtils.defaultString(fakSegmentFlag1), StringUtils.defaultString(accountDO.getFakSegmentFlag1())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(fakSegmentFlag2), StringUtils.defaultString(accountDO.getFakSegmentFlag2())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(fakSegmentFlag3), StringUtils.defaultString(accountDO.getFakSegmentFlag3())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(fakSegmentFlag4), StringUtils.defaultString(accountDO.getFakSegmentFlag4())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(fakSegmentFlag5), StringUtils.defaultString(accountDO.getFakSegmentFlag5())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(fakSegmentFlag6), StringUtils.defaultString(accountDO.getFakSegmentFlag6())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(fakSegmentFlag7), StringUtils.defaultString(accountDO.getFakSegmentFlag7())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(fakSegmentFlag8), StringUtils.defaultString(accountDO.getFakSegmentFlag8())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(fakSegmentFlag9), StringUtils.defaultString(accountDO.getFakSegmentFlag9())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(fakSegmentFlag10), StringUtils.defaultString(accountDO.getFakSegmentFlag10())))) {
            differences++;
        }

        // The five flag checks follow the same slot-by-slot rule; a null flag here against an
        // empty flag there adds nothing.
        if (!(StringUtils.equals(StringUtils.defaultString(ebeSegmentFlag1), StringUtils.defaultString(accountDO.getEbeSegmentFlag1())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(ebeSegmentFlag2), StringUtils.defaultString(accountDO.getEbeSegmentFlag2())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(ebeSegmentFlag3), StringUtils.defaultString(accountDO.getEbeSegmentFlag3())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(ebeSegmentFlag4), StringUtils.defaultString(accountDO.getEbeSegmentFlag4())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(ebeSegmentFlag5), StringUtils.defaultString(accountDO.getEbeSegmentFlag5())))) {
            differences++;
        }

        // The five indicator checks follow the same slot-by-slot rule, with null and empty treated
        // alike.
        if (!(StringUtils.equals(StringUtils.defaultString(clientIndicator1), StringUtils.defaultString(accountDO.getClientIndicator1())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(clientIndicator2), StringUtils.defaultString(accountDO.getClientIndicator2())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(clientIndicator3), StringUtils.defaultString(accountDO.getClientIndicator3())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(clientIndicator4), StringUtils.defaultString(accountDO.getClientIndicator4())))) {
            differences++;
        }

        if (!(StringUtils.equals(StringUtils.defaultString(clientIndicator5), StringUtils.defaultString(accountDO.getClientIndicator5())))) {
            differences++;
        }

        // shortName is the last of the 55 checks; a field added to the class is not counted unless
        // a matching check is added to this method.
        if (!(StringUtils.equals(StringUtils.defaultString(shortName), StringUtils.defaultString(accountDO.getShortName())))) {
            differences++;
        }

        // Zero means every compared field matched, not that the objects match in all fields; a
        // positive count says how many fields differ, not which. Example: accounts differing only
        // in name and validTo return 2.
        return differences;
    }
}
