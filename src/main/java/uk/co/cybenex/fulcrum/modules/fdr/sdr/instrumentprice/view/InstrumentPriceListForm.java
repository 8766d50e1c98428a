/*
 * Holds the search criteria and the result rows for an instrument price list page, and checks the
 * criteria before a search. The from and to dates are stored only as strings, and the Date
 * accessors convert through ApplicationUtils, so the Date and string accessors read and write the
 * same two fields. validate checks the instrument id and each date on its own, and compares the
 * two dates as a range only when those checks all pass.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class InstrumentPriceListForm extends FDRBaseActionForm {


    private static final long serialVersionUID = 100045337L;

    private String dateFromStr;
    private String dateToStr;
    private String instrumentId;

    /**
     * Starts as an empty array, so code that loops over the selection sees zero items before any
     * are bound; the setter can still store null.
     */
    private String[] selectedItems = new String[] {};

    /**
     * Stays null until a search sets it, and getListCount reports null as zero rows.
     */
    private List<InstrumentPriceBean> instrumentPriceBeansList = null;


    public InstrumentPriceListForm() {
        super();
    }

    public int getListCount() {
        return instrumentPriceBeansList == null ? 0 : instrumentPriceBeansList.size();
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(final String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public List<InstrumentPriceBean> getInstrumentPriceBeansList() {
        return instrumentPriceBeansList;
    }

    public void setInstrumentPriceBeansList(final List<InstrumentPriceBean> instrumentPriceBeansList) {
        this.instrumentPriceBeansList = instrumentPriceBeansList;
    }

    public String[] getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(final String[] seletedItems) {
        this.selectedItems = seletedItems;
    }

    /**
     * Parses dateFromStr again on every call; no parsed Date is kept.
     */
    public Date getDateFrom() {
        return ApplicationUtils.getDateNew(dateFromStr);
    }

    /**
     * Replaces the stored string, so setDateFrom and setDateFromStr overwrite each other's value.
     */
    public void setDateFrom(final Date dateFrom) {
        this.dateFromStr = ApplicationUtils.dateToStringWithStandardFormatNew(dateFrom);
    }

    public Date getDateTo() {
        return ApplicationUtils.getDateNew(dateToStr);
    }

    public void setDateTo(final Date dateTo) {
        this.dateToStr = ApplicationUtils.dateToStringWithStandardFormatNew(dateTo);
    }

    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        final ActionErrors returnErrors = new ActionErrors();

        // The id is checked as a string with a limit of 40, under the instrument.price.search.id
        // message key.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper
                .validate("type.string", "instrument.price.search.id", this.instrumentId, 40, true));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper
                .validateStringDate("instrument.price.search.date.from", getDateFromStr()));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper
                .validateStringDate("instrument.price.search.date.to", getDateToStr()));

        // The range check runs only when every check above passed, so two dates that failed
        // parsing never reach the range comparison.
        if (returnErrors.isEmpty()) {
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateDateRange(
                    "instrument.price.search.date.from", "instrument.price.search.date.to", getDateFromStr(), getDateToStr()));
        }

        return returnErrors;
    }

    public void setDateFromStr(final String dateFromStr) {
        this.dateFromStr = dateFromStr;
    }

    public String getDateFromStr() {
        return dateFromStr;
    }

    public void setDateToStr(final String dateToStr) {
        this.dateToStr = dateToStr;
    }

    public String getDateToStr() {
        return dateToStr;
    }

}
