/*
 * Carries the books list page: the search criteria, the book beans to display, the rows ticked in
 * selectedItems, a status option list and a page offset. validate only checks the criteria and
 * changes no field, unlike the edit form's defaulting. The rules for book id and associated
 * funding depend on the current database dialect, and under any dialect other than Oracle or
 * Teradata those two criteria go unchecked. Every criterion check except status passes an extra
 * boolean flag to ValidationHelper.validate. That flag is true throughout, except for the book id
 * under Teradata, which passes false.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Represents form data associated with list of records on books page
 */
public class BooksListForm
        extends FDRBaseActionForm
{
    private static final long serialVersionUID = 100000007L;

    /*
     *       Book Record List Variables
     *       Used by List Page
     */
    private List bookBeansList = null;
    /**
     * The row identifiers ticked on the list page; the constructor starts it as an empty array
     * rather than null.
     */
    private String[] selectedItems;
    private String bookId;
    private String bookName;
    /**
     * Primitive, so an unsubmitted status search reads 0; validate checks it as an integer of
     * length 2 and, unlike the edit form, does not replace 0.
     */
    private long statusId;
    private String clientCode;
    private String bankingTradingIndicator;
    private String associatedFunding;
    private String active;
    private String ledgerBookCode;
    private String centralFunding;
    private String clientText1;
    private String clientText2;
    private String clientText3;
    private String clientText4;
    private String clientText5;
    private List statuses;
    /**
     * Kept as text; nothing in this form parses or checks it.
     */
    private String pageOffSet;


    public BooksListForm()
    {
        bookBeansList = null;
        // An empty array lets the page and actions read zero selected rows without a null check
        // until the setter runs.
        selectedItems = new String[0];
    }

    public List getBookBeansList()
    {
        return bookBeansList;
    }

    public void setBookBeansList(List bookBeansList)
    {
        this.bookBeansList = bookBeansList;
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

    public String getActive()
    {
        return active;
    }

    public void setActive(String active)
    {
        this.active = active;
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

    public List getStatuses()
    {
        return statuses;
    }

    public void setStatuses(List statuses)
    {
        this.statuses = statuses;
    }

    /**
     * Only collects errors; no criterion is defaulted or rewritten, so the search runs with the
     * values exactly as entered.
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
    {
        ActionErrors returnErrors = new ActionErrors();

        // validate based on DB engines
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // Under Oracle a book id criterion is an alphanumeric code of up to 20 characters,
            // with the flag set to true.
            ApplicationUtils.appendErrors(returnErrors,
                                          ValidationHelper.validate("type.code.alphanumeric",
                                                                    "books.search.book.id",
                                                                    bookId,
                                                                    20,
                                                                    true));
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            // Under Teradata the book id criterion must be an integer of length 12, and it is the
            // only check here that passes false.
            ApplicationUtils.appendErrors(returnErrors,
                                          ValidationHelper.validate("type.integer",
                                                                    "books.search.book.id",
                                                                    bookId,
                                                                    12,
                                                                    false));
        }

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.string",
                                                                "books.search.book.name",
                                                                bookName,
                                                                80,
                                                                true));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.code.alphabetic",
                                                                "books.search.banking.trading.indicator",
                                                                bankingTradingIndicator,
                                                                1,
                                                                true));

        // The status check is the only one that passes no boolean flag, matching the edit form's
        // status check.
        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.integer",
                                                                "books.search.status",
                                                                Long.valueOf(statusId),
                                                                2));

        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.code.alphabetic",
                                                                "books.search.active",
                                                                active,
                                                                1,
                                                                true));

        // validate based on DB engines
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // The associated funding criterion follows the edit form: alphanumeric under Oracle,
            // any string under Teradata, 20 characters each.
            ApplicationUtils.appendErrors(returnErrors,
                                          ValidationHelper.validate("type.code.alphanumeric",
                                                                    "books.search.associated.funding",
                                                                    associatedFunding,
                                                                    20,
                                                                    true));
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            ApplicationUtils.appendErrors(returnErrors,
                                          ValidationHelper.validate("type.string",
                                                                    "books.search.associated.funding",
                                                                    associatedFunding,
                                                                    20,
                                                                    true));
        }

        // The client code criterion is an alphanumeric code of up to 20 characters under every
        // dialect.
        ApplicationUtils.appendErrors(returnErrors,
                                      ValidationHelper.validate("type.code.alphanumeric",
                                                                "books.search.client.code",
                                                                clientCode,
                                                                20,
                                                                true));

        // An empty result lets the search proceed; in Struts any entry sends the request back to
        // the input page.
        return returnErrors;
    }

    public String getPageOffSet()
    {
        return pageOffSet;
    }

    public void setPageOffSet(String pageOffSet)
    {
        this.pageOffSet = pageOffSet;
    }
}
