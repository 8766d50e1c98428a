/*
 * Serves a trades search screen through three Struts dispatch methods that share one form and put
 * it in the request under the tradesShortList key. getTradesShortList shows a blank search: it
 * clears form history and fills the drop-down lists with setViewData.
 * getTradesShortListByFilteredCriteria first runs the form's own checks, then looks up each book,
 * internal party, counterparty and instrument the user entered. Under Oracle each entry is read as
 * an ID, and under Teradata it is read as a client code. Only when every check passes does it save
 * the criteria to form history, copy the form into a TradesShortListDO, query the DAO and turn the
 * rows into beans for display. getTradesShortListBack replays the saved search, or falls back to
 * the blank screen when nothing is saved.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.TradesShortListDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.TradesShortListDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.TradesShortListBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.TradesShortListForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Implementation of <strong>DispatchAction</strong> that retrieves trades
 */
public class TradesShortListDispatchAction extends SDRBaseDispatchAction {

    private static FdrLogger logger = (FdrLogger) FdrLogger
            .getLogger(TradesShortListDispatchAction.class);

    public static final String REQUEST_KEY_TRADES_SHORT_LIST = "tradesShortList";

    public static final String VALIDATION_FAILURE = "validation_failure";

    /**
     * Task names handed to the base class constructor; this action passes exactly one.
     */
    private static String[] fullAccessTasks = new String[]{"task.static.data.trades.view"};

    public TradesShortListDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * Re-runs the last successful search by passing the form stored in history, not the incoming
     * form, to getTradesShortListByFilteredCriteria, which validates it, queries again and stores
     * it back in history.
     */
    public ActionForward getTradesShortListBack(ActionMapping actionMapping,
            ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {

        logger.debug("getTradesShortListBack <entry>");


        // This key must match the one setFormHistory uses in getTradesShortListByFilteredCriteria,
        // otherwise this lookup never finds the saved search.
        ActionForm actionForm = (ActionForm) getFormHistory(request, "tradesShortList");

        if (actionForm == null)
        {
            logger.debug("TradesShortList form is null");

            // No saved search, so the blank screen is shown using the incoming form.
            return getTradesShortList(actionMapping, form, request, response);
        }
        else
        {
            logger.debug("getTradesShortListBack <exit>");

            return getTradesShortListByFilteredCriteria(actionMapping, actionForm,
                    request, response);
        }
    }

    public ActionForward getTradesShortList(ActionMapping actionMapping,
            ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {

        logger.debug("getTradesShortList <entry>");

        try {
            // remove search criteria from form history
            clearFormHistory(request);

            // History was cleared just before, so a later getTradesShortListBack finds nothing
            // saved and comes back here instead of replaying an older search.
            TradesShortListForm tsForm = (TradesShortListForm) form;
            // Only the drop-down lists are filled and no trades are queried; a failure while
            // loading them sends the user to the error forward.
            setViewData(tsForm);
            request.setAttribute(REQUEST_KEY_TRADES_SHORT_LIST, tsForm);
        }
        catch (Exception ex) {
            logger.error("Failed to get trades short list", ex);
            populateActionErrors(ex, request, "error.acc.explorer.get");
            return actionMapping.findForward("error");
        }

        logger.debug("getTradesShortList <exit>");
        return actionMapping.findForward("success");

    }

    public ActionForward getTradesShortListByFilteredCriteria(
            ActionMapping actionMapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {

        logger.debug("getTradesShortListByFilteredCriteria <entry>");

        TradesShortListDAO tradesShortListDAO = new TradesShortListDAO();
        // Declared outside the try so the finally block can close the managers on every exit,
        // including the validation-failure and error returns.
        BookManager bookMgr = null;
        PartyBusinessManager partyBusinessManager = null;
        InstrumentDAO instrumentDAO = null;

        try {
            TradesShortListForm tradesShortListForm = (TradesShortListForm) form;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            // The form's own validate result is merged into the errors gathered by the base class,
            // so both kinds are reported together.
            ActionErrors errors = super.getActionErrors(request);

            errors.add(tradesShortListForm.validate(actionMapping, request));



            bookMgr = getBookManager(request);

            // Database lookups run only when the form's own checks found nothing, so malformed
            // input never reaches them.
            if (errors != null && errors.size() == 0) {
                // validate book ID
                if (tradesShortListForm.getBookId() != null && !tradesShortListForm.getBookId().equals("")) {
                    BookDO bookDo= new BookDO();

                    // Oracle reads the entry as a book ID and only checks it. Teradata reads it as
                    // a client code and, if it is valid, copies the book ID that
                    // validateClientCode left in bookDo into bookClientCode. Under any other
                    // dialect no check runs and no error is added.
                    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                        bookDo.setBookId(tradesShortListForm.getBookId());
                        if (!bookMgr.validateID(bookDo, user)) {
                            errors.add("trades.search.book.id",
                                    new ActionMessage("error.invalid"));
                        }
                    }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                        bookDo.setClientCode(tradesShortListForm.getBookId());
                        if (!bookMgr.validateClientCode(bookDo, user)) {
                            errors.add("trades.search.book.id",
                                           new ActionMessage("error.invalid"));
                        }else{
                            tradesShortListForm.setBookClientCode(bookDo.getBookId());
                        }
                    }
                }else{
                    // An empty book entry resets the resolved code, so a value from an earlier
                    // submission of this form does not carry into the query.
                    tradesShortListForm.setBookClientCode("");
                }

                // validate Internal Party ID
                partyBusinessManager = getPartyBusinessManager(request);

                // Follows the book pattern: Oracle checks the entry as an ID, while Teradata
                // checks it as a client code and stores the resolved party ID in
                // internalPartyClientCode.
                if (!ApplicationUtils.isEmpty(tradesShortListForm.getInternalParty())) {
                    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                        if (!partyBusinessManager.validateID(new PartyBusinessDO(
                                tradesShortListForm.getInternalParty()), user)) {
                            errors.add("trades.search.internal.party",
                                    new ActionMessage("error.invalid"));
                        }
                    }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                        PartyBusinessDO partyBusinessDO = new PartyBusinessDO();
                        partyBusinessDO.setClientCode(tradesShortListForm.getInternalParty());

                        if(!partyBusinessManager.validateClientCode(partyBusinessDO, user)) {
                            errors.add("trades.search.internal.party",
                                           new ActionMessage("error.invalid"));
                        }else{
                            tradesShortListForm.setInternalPartyClientCode(partyBusinessDO.getPartyBusinessId());
                        }

                    }
                }else{
                    tradesShortListForm.setInternalPartyClientCode("");
                }


                // validate Counter Party ID
                if (!ApplicationUtils.isEmpty(tradesShortListForm.getCounterparty())) {
                    // The counterparty goes through the same party manager and the same dialect
                    // rules as the internal party, with errors keyed to its own field.
                    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                        if (!partyBusinessManager.validateID(new PartyBusinessDO(
                                tradesShortListForm.getCounterparty()), user)) {
                            errors.add("trades.search.counterparty",
                                    new ActionMessage("error.invalid"));
                        }
                    }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                        PartyBusinessDO partyBusinessDO = new PartyBusinessDO();
                        partyBusinessDO.setClientCode(tradesShortListForm.getCounterparty());

                        if(!partyBusinessManager.validateClientCode(partyBusinessDO, user)) {
                            errors.add("trades.search.counterparty",
                                           new ActionMessage("error.invalid"));
                        }else{
                            tradesShortListForm.setCounterpartyClientCode(partyBusinessDO.getPartyBusinessId());
                        }

                    }
                }else{
                    tradesShortListForm.setCounterpartyClientCode("");
                }


                // validate Instrument ID
                instrumentDAO = new InstrumentDAO();

                // The instrument checks go through InstrumentDAO and, unlike the book and party
                // checks, are called without the user; under Teradata the resolved instrument ID
                // is stored in instrumentClientCode.
                if (!ApplicationUtils.isEmpty(tradesShortListForm.getInstrument())) {
                    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                        if (!instrumentDAO.validateInstrumentId(tradesShortListForm
                                .getInstrument())) {
                            errors.add("trades.search.instrument", new ActionMessage(
                                    "error.invalid"));
                        }
                    }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                        InstrumentDO instrumentDO = new InstrumentDO();
                        instrumentDO.setInstrClientCode(tradesShortListForm.getInstrument());

                        if (!instrumentDAO.validateInstrumentClientCode(instrumentDO)) {
                            errors.add("trades.search.instrument", new ActionMessage("error.invalid"));
                        }else{
                            tradesShortListForm.setInstrumentClientCode(instrumentDO.getInstrumentId());
                        }

                    }
                }else{
                    tradesShortListForm.setInstrumentClientCode("");
                }


            }

            // On any error the old result list is dropped so stale trades are not shown beside the
            // messages, and the drop-downs are reloaded. Form history is left untouched, so Back
            // still replays the last valid search.
            if (errors != null && errors.size() > 0) {
                logger.debug("THERE WERE ERRORS");
                tradesShortListForm.setTradesBeansList(null);
                setViewData(tradesShortListForm);
                request.setAttribute(REQUEST_KEY_TRADES_SHORT_LIST,
                        tradesShortListForm);
                super.populateActionErrors(request, errors);
                return actionMapping.findForward(VALIDATION_FAILURE);
            }

            // insert search criteria to form history
            clearFormHistory(request);
            // Only a search that passed every check is saved here; clearing first removes whatever
            // was saved before, and getTradesShortListBack reads this entry.
            setFormHistory(request, "tradesShortList", tradesShortListForm);

            setViewData(tradesShortListForm);

            // First copy all the values (except dates) from TradesShortListForm
            // to TradesShortListDO.
            // The TradesShortListForm only holds the date as a String, so the
            // date property is handled in an extra step.

            TradesShortListDO tradesShortListDO = new TradesShortListDO();

            // BeanUtils takes the destination first, so the DO is filled from the form by copying
            // properties with the same names.
            BeanUtils.copyProperties(tradesShortListDO, tradesShortListForm);

            // After Copying all the Properties, Copy the Date Property separately
            copyDatesToo(tradesShortListDO, tradesShortListForm);

            // Get the List by Passing TradesShortListDO
            List<TradesShortListDO> tradesShortListDOList = tradesShortListDAO
                    .getTradesShortListByFilteredCriteria(tradesShortListDO);

            // Populate the List Which Contains TradesShortListBean
            List<TradesShortListBean> tradesShortListBeansList = populateTradesShortListBeanList(tradesShortListDOList);

            tradesShortListForm.setTradesBeansList(tradesShortListBeansList);

            if(tradesShortListBeansList != null){
                // listCount is the number of rows found; with no matches the list is empty rather
                // than null, so the count is 0.
                tradesShortListForm.setRowCount("listCount",tradesShortListBeansList.size());
            }

            // The request holds this same form object, so the pager offset filled in just below is
            // still seen by the page.
            request.setAttribute(REQUEST_KEY_TRADES_SHORT_LIST, tradesShortListForm);

            // put pager offset to data structure
            if (tradesShortListForm.getPageOffSet() == null
                    || tradesShortListForm.getPageOffSet().length() == 0)
                tradesShortListForm
                        .setPageOffSet((String) request.getAttribute("pager.offset"));
        }
        catch (Exception ex) {
            // Any failure in the lookups, the copying or the query lands here and forwards to
            // error.
            logger.error("Failed to get trades short list", ex);
            populateActionErrors(ex, request, "error.acc.explorer.get");
            return actionMapping.findForward("error");
        }
        finally {
            // Runs after every return from the try, including the validation-failure forward and
            // the error forward.
            BookManager.close(bookMgr);
            PartyBusinessManager.close(partyBusinessManager);
        }
        logger.debug("getTradesShortListByFilteredCriteria <exit>");
        return actionMapping.findForward("success");
    }

    /**
     * Loads the trade statuses, accounting event types and people as label/value pairs for the
     * three drop-downs, each from a new TradesShortListDAO; it is called on the blank,
     * failed-validation and successful paths alike.
     */
    private void setViewData(TradesShortListForm tradesShortListForm)
            throws SDRException, IllegalAccessException, InvocationTargetException,
            Exception {

        logger.debug("setViewData <entry>");

        tradesShortListForm.setTradeStatuses(SDRUtils
                .toLabelValueBeans(new TradesShortListDAO().getTradeStatusBeans()));

        tradesShortListForm.setEventCodes(SDRUtils
                .toLabelValueBeans(new TradesShortListDAO().getAccEventTypeBeans()));
        tradesShortListForm.setTraders(SDRUtils
                .toLabelValueBeans(new TradesShortListDAO().getPersonBeans()));

        logger.debug("setViewData <exit>");
    }

    /**
     * This Method is to Copy the Date to the respective Date Property as the TradesShortListForm holds the Date in form of a String
     * Which is copied using the below Method.
     * 
     * @param tradesShortListDO
     * @param tradesShortListForm
     */
    private void copyDatesToo(TradesShortListDO tradesShortListDO,
            TradesShortListForm tradesShortListForm) {

        // TO Copy the Trade Date From TradesShortListForm to TradesShortListDO
        // as a Date Property.
        if (tradesShortListForm.getTradeDateStr() != null && !"".equals(tradesShortListForm.getTradeDateStr())) {
            // A null or empty trade date string leaves the DO's trade date as copyProperties left
            // it, so the date is only converted when one was entered.
            tradesShortListDO.setTradeDate(ApplicationUtils
                    .getDateNew(tradesShortListForm.getTradeDateStr()));
        }

    }

    /**
     * This Method creates a List of TradesShortListBean Depending on the Size
     * of the Database Table. So that, the DataTag can access the data using the
     * setter and getter and Display in DataTag.
     * 
     * @param tradesList
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private List<TradesShortListBean> populateTradesShortListBeanList(
            List<TradesShortListDO> tradesList) throws IllegalAccessException,
            InvocationTargetException {

        // An empty DAO result gives an empty list, never null; a null DAO result throws at size(),
        // and the caller turns that into the error forward.
        List<TradesShortListBean> tradesBeansList = new LinkedList<TradesShortListBean>();

        for (int i = 0; i < tradesList.size(); i++) {
            TradesShortListDO tradesShortListDO = tradesList.get(i);

            // One bean per row, filled by copying same-named properties and kept in the DAO's
            // order.
            TradesShortListBean tradesShortListBean = new TradesShortListBean();

            // populate TradesShortListBean
            BeanUtils.copyProperties(tradesShortListBean, tradesShortListDO);

            tradesBeansList.add(tradesShortListBean);
        }

        return tradesBeansList;
    }

}
