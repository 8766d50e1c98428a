/*
 * Holds one book's edit-screen fields, option lists such as statuses, source systems and internal
 * entities, and the book's cross-reference and audit rows, and checks and completes those fields
 * before an action uses them. validate first stops with an inactive-book error when the active
 * flag is not "A" and equals originalActive. Otherwise it fills in a generated book id and the
 * active flag, then checks each field's type and length. For the book id and several code fields
 * it picks the rule by the current database dialect, and at the end it defaults the client code,
 * banking/trading indicator and status. validateCrossReferences separately checks one
 * cross-reference entry and refuses any book whose active flag is not "A". setViewType sets the
 * form's post target in action, so a later setAction overrides it and an earlier one is lost.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class BookForm
        extends FDRBaseActionForm
        implements MessageKeys
{
    private static final long serialVersionUID = 100000006L;
    private String bookId;
    private String bookName;
    /**
     * Primitive, so a status that was never submitted reads 0 rather than null; validate later
     * turns 0 into 1.
     */
    private long statusId;
    private String clientCode;
    private String ipeInternalEntityId;
    private String bankingTradingIndicator;
    private String associatedFunding;
    private String associatedFundingClientCode;
    /**
     * May be null until set; getXRefRowCount treats null as zero rows.
     */
    private List crossReferences;
    /**
     * May be null until set; getAuditRowCount treats null as zero rows.
     */
    private List audits;
    private String viewType;
    /**
     * Post target for the form, derived by setViewType or set directly by setAction; whichever
     * runs last wins.
     */
    private String action;
    /**
     * Starts as "A", so a new form reads as active and getActiveName shows "Yes" before anything
     * is bound.
     */
    private String active = "A";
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
    private String clientText9;
    private String clientText10;
    private String centralRetEarningsInd;
    private String globalBookIndicator;
    private String iasIndicator;
    private String yearEndCleardown;
    private String plLedgerEntityCode;
    private String plLedgerClientCode;
    private String partyLegalName;
    private List iasTradeTypes;
    private List sourceSystems;
    private List statuses;
    private List internalProcEntities;
    private String activeName;
    /**
     * Active flag as it was before editing; validate compares it with active to decide whether to
     * refuse the whole submission.
     */
    private String originalActive;
    private int outstandingChanges;
    /**
     * Checked only by validateCrossReferences, together with crossRefClientCode, as a 20-character
     * alphanumeric code.
     */
    private String lookupKey;
    private String crossRefClientCode;

    public BookForm()
    {
        // Starts as an empty array so callers see zero selected rows rather than null until the
        // setter is called.
        selectedItems = new String[0];
    }


    private String[] selectedItems;

    
    public String getLookupKey()
    {
        return lookupKey;
    }

    
    public void setLookupKey(String lookupKey)
    {
        this.lookupKey = lookupKey;
    }

    
    public String getCrossRefClientCode()
    {
        return crossRefClientCode;
    }

    
    public void setCrossRefClientCode(String crossRefClientCode)
    {
        this.crossRefClientCode = crossRefClientCode;
    }

    
    public int getOutstandingChanges()
    {
        return outstandingChanges;
    }

    
    public void setOutstandingChanges(int outstandingChanges)
    {
        this.outstandingChanges = outstandingChanges;
    }

    public String[] getSelectedItems()
    {
        return selectedItems;
    }

    public void setSelectedItems(String[] selectedItems)
    {
        this.selectedItems = selectedItems;
    }

    public String getBookId()
    {
        return bookId;
    }

    public void setBookId(String bookId)
    {
        this.bookId = bookId;
    }

    public String getBookName()
    {
        return bookName;
    }

    public void setBookName(String bookName)
    {
        this.bookName = bookName;
    }

    public long getStatusId()
    {
        return statusId;
    }

    public void setStatusId(long statusId)
    {
        this.statusId = statusId;
    }

    public String getClientCode()
    {
        return clientCode;
    }

    public void setClientCode(String clientCode)
    {
        this.clientCode = clientCode;
    }

    public String getBankingTradingIndicator()
    {
        return bankingTradingIndicator;
    }

    public void setBankingTradingIndicator(String bankingTradingIndicator)
    {
        this.bankingTradingIndicator = bankingTradingIndicator;
    }

    public String getAssociatedFunding()
    {
        return associatedFunding;
    }

    public void setAssociatedFunding(String associatedFunding)
    {
        this.associatedFunding = associatedFunding;
    }

    public String getViewType()
    {
        return viewType;
    }

    /**
     * Besides storing viewType, this picks the form's target and overwrites any value set through
     * setAction beforehand.
     */
    public void setViewType(String viewType)
    {
        this.viewType = viewType;
        // Exact, case-sensitive match: "create" gives addBook.do, while any other value, e.g.
        // "edit" or "Create", gives updateBook.do.
        if (viewType.equals("create"))
        {
            action = "addBook.do";
        }
        else
        {
            action = "updateBook.do";
        }
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    /**
     * Null-safe row count: returns the list size, or 0 when no cross-references have been set.
     */
    public int getXRefRowCount()
    {
        if (crossReferences != null)
        {
            return crossReferences.size();
        }
        else
        {
            return 0;
        }
    }

    public List getCrossReferences()
    {
        return crossReferences;
    }

    public void setCrossReferences(List crossReferences)
    {
        this.crossReferences = crossReferences;
    }

    /**
     * Null-safe row count: returns the list size, or 0 when no audits have been set.
     */
    public int getAuditRowCount()
    {
        if (audits != null)
        {
            return audits.size();
        }
        else
        {
            return 0;
        }
    }

    public List getAudits()
    {
        return audits;
    }

    public void setAudits(List audits)
    {
        this.audits = audits;
    }

    public String getActive()
    {
        return active;
    }

    public void setActive(String active)
    {
        this.active = active;
    }

    /**
     * Derived from active rather than read from a field: "A" gives "Yes", any other non-null value
     * such as "N" gives "No", and null also gives "Yes".
     */
    public String getActiveName()
    {
        if (active != null && active.equals("A"))
        {
            return "Yes";
        }
        else if (active != null && !active.equals("A"))
        {
            return "No";
        }
        else
        {
            return "Yes";
        }
    }

    public void setActiveName(String activeName)
    {
        this.activeName = activeName;
    }

    public String getLedgerBookCode()
    {
        return ledgerBookCode;
    }

    public void setLedgerBookCode(String ledgerBookCode)
    {
        this.ledgerBookCode = ledgerBookCode;
    }

    public String getCentralFunding()
    {
        return centralFunding;
    }

    public void setCentralFunding(String centralFunding)
    {
        this.centralFunding = centralFunding;
    }

    public String getClientText1()
    {
        return clientText1;
    }

    public void setClientText1(String clientText1)
    {
        this.clientText1 = clientText1;
    }

    public String getClientText2()
    {
        return clientText2;
    }

    public void setClientText2(String clientText2)
    {
        this.clientText2 = clientText2;
    }

    public String getClientText3()
    {
        return clientText3;
    }

    public void setClientText3(String clientText3)
    {
        this.clientText3 = clientText3;
    }

    public String getClientText4()
    {
        return clientText4;
    }

    public void setClientText4(String clientText4)
    {
        this.clientText4 = clientText4;
    }

    public String getClientText5()
    {
        return clientText5;
    }

    public void setClientText5(String clientText5)
    {
        this.clientText5 = clientText5;
    }

    public String getClientText6()
    {
        return clientText6;
    }

    public void setClientText6(String clientText6)
    {
        this.clientText6 = clientText6;
    }

    public String getClientText7()
    {
        return clientText7;
    }

    public void setClientText7(String clientText7)
    {
        this.clientText7 = clientText7;
    }

    public String getClientText8()
    {
        return clientText8;
    }

    public void setClientText8(String clientText8)
    {
        this.clientText8 = clientText8;
    }

    public String getClientText9()
    {
        return clientText9;
    }

    public void setClientText9(String clientText9)
    {
        this.clientText9 = clientText9;
    }

    public String getClientText10()
    {
        return clientText10;
    }

    public void setClientText10(String clientText10)
    {
        this.clientText10 = clientText10;
    }

    public String getGlobalBookIndicator()
    {
        return globalBookIndicator;
    }

    public void setGlobalBookIndicator(String globalBookIndicator)
    {
        this.globalBookIndicator = globalBookIndicator;
    }

    public String getIasIndicator()
    {
        return iasIndicator;
    }

    public void setIasIndicator(String iasIndicator)
    {
        this.iasIndicator = iasIndicator;
    }

    public String getYearEndCleardown()
    {
        return yearEndCleardown;
    }

    public void setYearEndCleardown(String yearEndCleardown)
    {
        this.yearEndCleardown = yearEndCleardown;
    }

    public String getPlLedgerEntityCode()
    {
        return plLedgerEntityCode;
    }

    public void setPlLedgerEntityCode(String plLedgerEntityCode)
    {
        this.plLedgerEntityCode = plLedgerEntityCode;
    }

    public String getPartyLegalName()
    {
        return partyLegalName;
    }

    public void setPartyLegalName(String partyLegalName)
    {
        this.partyLegalName = partyLegalName;
    }

    public List getIasTradeTypes()
    {
        return iasTradeTypes;
    }

    public void setIasTradeTypes(List iasTradeTypes)
    {
        this.iasTradeTypes = iasTradeTypes;
    }

    public List getSourceSystems()
    {
        return sourceSystems;
    }

    public void setSourceSystems(List sourceSystems)
    {
        this.sourceSystems = sourceSystems;
    }

    public List getStatuses()
    {
        return statuses;
    }

    public void setStatuses(List statuses)
    {
        this.statuses = statuses;
    }

    public String getOriginalActive()
    {
        return originalActive;
    }

    public void setOriginalActive(String originalActive)
    {
        this.originalActive = originalActive;
    }

    /**
     * Returns the collected errors and also rewrites bookId, active, clientCode,
     * bankingTradingIndicator and statusId on the way, so the action that runs after a successful
     * validation sees the completed values.
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
    {
        ActionErrors returnErrors = new ActionErrors();
        // stop validation if the book is inactive and the active flag is unchanged
        if (active != null && originalActive != null && !active.equals("A") && originalActive.equals(active))
        {
            // Two entries are added: one under the Struts global message key for the page banner,
            // and one attached to the active field so the screen points at it. For example, active
            // "N" with originalActive "N" stops here, while active "A" with originalActive "N"
            // carries on as a reactivation.
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE",
                             new ActionMessage("error.not.active"));

            returnErrors.add("book.edit.active",
                             new ActionMessage("error.value.requires.attention"));
            // Returning here skips every later check and every default, so bookId and statusId
            // stay as submitted.
            return returnErrors;
        }

        // The pattern has 14 digit positions (year 4, then month, day, hour, minute and second 2
        // each), which the two id fallbacks below rely on.
        String defaultDate = ApplicationUtils.formatDate(new Date(), "yyyyMMddHHmmss");

        // Only Oracle and Teradata get a generated book id; under any other dialect bookId is left
        // as submitted, and the dialect-specific checks below are skipped for it too.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // The Oracle fallback is "B" plus the 14-digit timestamp, 15 characters in all, which
            // fits the 20-character alphanumeric check below.
            bookId = ValidationHelper.defaultValue("book.edit.book.id", bookId, "B" + defaultDate);
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            // substring(2, 14) drops the first two year digits and keeps 12 digits, matching the
            // Teradata rule below that the id is an integer of length 12.
            bookId = ValidationHelper.defaultValue("book.edit.book.id", bookId, defaultDate.substring(2, 14));
        }
        // Defaulted before the checks, so the alphabetic length-1 check on active further down
        // sees the filled-in value.
        active = ValidationHelper.defaultValue("book.edit.active", active, "A");

        // validate the book id format for the database dialect
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // Oracle allows an alphanumeric code of up to 20 characters, which the "B"-prefixed
            // fallback needs.
            ApplicationUtils.appendErrors(returnErrors,
                                          ValidationHelper.validate("type.code.alphanumeric",
                                                                    "book.edit.book.id",
                                                                    bookId,
                                                                    20));
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            // Teradata requires an integer of length 12, the same width as the trimmed timestamp
            // fallback.
            ApplicationUtils.appendErrors(returnErrors,
                                          ValidationHelper.validate("type.integer",
                                                                    "book.edit.book.id",
                                                                    bookId,
                                                                    12));
        }

        // The name is free text limited to 80 characters, with the same rule under every dialect.
        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.string",
                                                                "book.edit.book.name",
                                                                bookName,
                                                                80));

        // The party legal code is 20 characters under both dialects: Oracle restricts it to
        // alphanumeric, while Teradata accepts any string.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            ApplicationUtils.appendErrors(returnErrors,
                                          ValidationHelper.validate("type.code.alphanumeric",
                                                                    "book.edit.party.legal.code",
                                                                    plLedgerEntityCode,
                                                                    20));
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            ApplicationUtils.appendErrors(returnErrors,
                                          ValidationHelper.validate("type.string",
                                                                    "book.edit.party.legal.code",
                                                                    plLedgerEntityCode,
                                                                    20));
        }


        // The client code is checked here as submitted; the fallback to bookId is applied only
        // after all checks have run.
        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.code.alphanumeric",
                                                                "book.edit.client.code",
                                                                clientCode,
                                                                20));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.code.alphabetic",
                                                                "book.edit.banking.trading.indicator",
                                                                bankingTradingIndicator,
                                                                1));

        // The yes/no checks here and below take no length argument, unlike the typed checks.
        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.yes.no",
                                                                "book.edit.central.funding",
                                                                centralFunding));

        // The same split as the party legal code: alphanumeric under Oracle, any string under
        // Teradata, 20 characters each.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            ApplicationUtils.appendErrors(returnErrors,
                                          ValidationHelper.validate("type.code.alphanumeric",
                                                                    "book.edit.associate.funding",
                                                                    associatedFunding,
                                                                    20));
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            ApplicationUtils.appendErrors(returnErrors,
                                          ValidationHelper.validate("type.string",
                                                                    "book.edit.associate.funding",
                                                                    associatedFunding,
                                                                    20));
        }

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.code.alphanumeric",
                                                                "book.edit.ledger.book.code",
                                                                ledgerBookCode,
                                                                20));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.yes.no",
                                                                "book.edit.year.end.cleardown",
                                                                yearEndCleardown));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.yes.no",
                                                                "book.edit.central.ret.earnings.ind",
                                                                centralRetEarningsInd));

        // The IAS indicator must be an integer of length 1.
        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.integer",
                                                                "book.edit.ias.indicator",
                                                                iasIndicator,
                                                                1));

        // The primitive status is boxed for the helper and checked as an integer of length 2. The
        // check sees the submitted value before the 0-to-1 fallback further down, so an unset
        // status is checked as 0.
        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.integer",
                                                                "book.edit.status",
                                                                Long.valueOf(statusId),
                                                                2));

        // Checks the value produced by the defaulting above, not necessarily what the user sent.
        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.code.alphabetic",
                                                                "book.edit.active",
                                                                active,
                                                                1));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.code.alphabetic",
                                                                "book.edit.global.indicator",
                                                                globalBookIndicator,
                                                                1));
        // The internal entity id follows the book-id split: a 20-character alphanumeric code under
        // Oracle, a 12-digit integer under Teradata.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            ApplicationUtils.appendErrors(returnErrors,
                                          ValidationHelper.validate("type.code.alphanumeric",
                                                                    "book.edit.ipe.internal.entity.id",
                                                                    ipeInternalEntityId,
                                                                    20));
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            ApplicationUtils.appendErrors(returnErrors,
                                          ValidationHelper.validate("type.integer",
                                                                    "book.edit.ipe.internal.entity.id",
                                                                    ipeInternalEntityId,
                                                                    12));

        }

        // The ten client text fields share one rule each: free text of at most 80 characters.
        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.string",
                                                                "book.edit.client.text.1",
                                                                clientText1,
                                                                80));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.string",
                                                                "book.edit.client.text.2",
                                                                clientText2,
                                                                80));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.string",
                                                                "book.edit.client.text.3",
                                                                clientText3,
                                                                80));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.string",
                                                                "book.edit.client.text.4",
                                                                clientText4,
                                                                80));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.string",
                                                                "book.edit.client.text.5",
                                                                clientText5,
                                                                80));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.string",
                                                                "book.edit.client.text.6",
                                                                clientText6,
                                                                80));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.string",
                                                                "book.edit.client.text.7",
                                                                clientText7,
                                                                80));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.string",
                                                                "book.edit.client.text.8",
                                                                clientText8,
                                                                80));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.string",
                                                                "book.edit.client.text.9",
                                                                clientText9,
                                                                80));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.string",
                                                                "book.edit.client.text.10",
                                                                clientText10,
                                                                80));

        // default the client code to the book id when the field is not shown
        clientCode = ValidationHelper.defaultValueForInvisible("book.edit.client.code", clientCode, bookId);

        // default the banking/trading indicator when the field is not shown
        bankingTradingIndicator = ValidationHelper.defaultValueForInvisible("book.edit.banking.trading.indicator",
                                                                            bankingTradingIndicator,
                                                                            "N");

        // fall back to status 1 when no status was selected
        statusId = ValidationHelper.defaultValueForInvisible("book.edit.status", statusId, 1L);
        // Whatever the helper returned, a 0 here becomes 1, so a full pass through validate never
        // leaves status 0.
        if (statusId == 0)
        {
            statusId = 1;
        }
        // The defaults above are applied whether or not errors were collected, so the form fields
        // may have been changed even when this result is non-empty.
        return returnErrors;
    }


    /**
     * Not the Struts validate hook, so the action must call it explicitly; both parameters are
     * accepted but not read.
     */
    public ActionErrors validateCrossReferences(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
    {
        ActionErrors returnErrors = new ActionErrors();

        // stop validation if the book is no longer active
        if (!active.equals("A"))
        {
            // Unlike validate, this does not consult originalActive: any active value other than
            // "A" stops here, even one changed in the same request.
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE",
                             new ActionMessage("error.not.active"));

            returnErrors.add("book.edit.active",
                             new ActionMessage("error.value.requires.attention"));
            return returnErrors;
        }

        // The lookup key must be an alphanumeric code of up to 20 characters.
        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.code.alphanumeric",
                                                                "book.xref.lookup.key",
                                                                lookupKey,
                                                                20));

        // The cross-reference client code is checked under the source-system message key, as an
        // alphanumeric value of up to 20 characters.
        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.alphanumeric",
                                                                "book.xref.source.system",
                                                                crossRefClientCode,
                                                                20));

        // No defaults are applied here; unlike validate, this leaves every field as submitted.
        return returnErrors;
    }

    public String getCentralRetEarningsInd()
    {
        return centralRetEarningsInd;
    }

    public void setCentralRetEarningsInd(String centralRetEarningsInd)
    {
        this.centralRetEarningsInd = centralRetEarningsInd;
    }

    public String getIpeInternalEntityId()
    {
        return ipeInternalEntityId;
    }

    public void setIpeInternalEntityId(String ipeInternalEntityId)
    {
        this.ipeInternalEntityId = ipeInternalEntityId;
    }

    public List getInternalProcEntities()
    {
        return internalProcEntities;
    }

    public void setInternalProcEntities(List internalProcEntities)
    {
        this.internalProcEntities = internalProcEntities;
    }

    public String getPlLedgerClientCode()
    {
        return plLedgerClientCode;
    }

    public void setPlLedgerClientCode(String plLedgerClientCode)
    {
        this.plLedgerClientCode = plLedgerClientCode;
    }

    public String getAssociatedFundingClientCode()
    {
        return associatedFundingClientCode;
    }

    public void setAssociatedFundingClientCode(String associatedFundingClientCode)
    {
        this.associatedFundingClientCode = associatedFundingClientCode;
    }
}
