/*
 * Struts dispatch action behind the product list screen. It can show an empty search form, run a
 * filtered search over instrument records, repeat the last search, or delete the selected records.
 * A successful search saves its form as the only form history entry in the session, so
 * getProductsBack can copy it back and search again; with no history it falls back to the empty
 * screen from getProducts. Results and instrument type choices come from InstrumentDAO, and each
 * result record becomes an InstrumentBean for the view. getProducts, deleteProduct and
 * getProductsByFilteredCriteria catch failures, record an error under a message key, and forward
 * to "error".
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.product.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.InstrumentBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.InstrumentsListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class ProductsDispatchAction extends SDRBaseDispatchAction {
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ProductsDispatchAction.class);
    /**
     * Request attribute under which the list form is published to the view; also the form history
     * key and the source action given to the search.
     */
    public static final String REQUEST_KEY_PRODUCTS_LIST_FORM = "products.list.form";
    /**
     * Forward taken when the search form fails validation; the action mapping must define it.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";
    /**
     * Forward taken after a successful deletion.
     */
    public static final String SEARCH_PRODUCTS = "search_products";
    /**
     * Task keys passed to the base class at construction.
     */
    private static String[] fullAccessTasks =
    {
        "task.digital.media.products.view",
        "task.digital.media.products.delete",
        "task.digital.media.products.add",
        "task.digital.media.products.update",
        "task.digital.media.product.structure.update",
        "task.digital.media.product.part.add",
        "task.digital.media.product.part.delete"
    };

    public ProductsDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * Builds a new InstrumentsListForm that holds only the instrument type choices, as label-value
     * beans, and publishes it to the request; no search runs, so the list starts empty.
     */
    public ActionForward getProducts(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getProducts <entry>");
        try {
            // clear any form histories in the session..
            clearFormHistory(request);
            // Messages stored in the session by an earlier request, such as the confirmation
            // deleteProduct saves there, are added to this request for display.
            ActionMessages messages = getMessagesFromSession(request);
            populateActionMessages(request, messages);

            InstrumentDAO instrumentDAO = null;
            List instrumentBeansList = null;
            InstrumentsListForm form = new InstrumentsListForm();
            form.setInstrumentTypes(instrumentBeansList);
            instrumentDAO = new InstrumentDAO();
            form.setInstrumentTypes(SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
            request.setAttribute(REQUEST_KEY_PRODUCTS_LIST_FORM, form);
        }
        catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se) {
            logger.error("Failed to get products", se);
            populateActionErrors(se, request, "error.products.get");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error("Failed to get products", e);
            populateActionErrors(e, request, "error.products.get");
            return mapping.findForward("error");
        }
        logger.debug("getProducts <exit>");
        return mapping.findForward("success");
    }

    /**
     * Goes back to the results of the last search; if no saved form exists, the empty screen from
     * getProducts is shown instead.
     */
    public ActionForward getProductsBack(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getProductsBack <entry>");
        // get form history..
        ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_PRODUCTS_LIST_FORM);
        // getProducts clears the history, so coming back after only viewing the empty screen ends
        // up here.
        if (form == null) {
            return getProducts(mapping, incomingForm, request, response);
        } else {
            logger.debug("getProductsBack <exit>");
            // copy back form's properties to incomingForm
            BeanUtils.copyProperties(incomingForm, form);
            // The saved form, not incomingForm, drives the repeated search, so its criteria and
            // page offset are reused; the search casts it to InstrumentsListForm.
            return getProductsByFilteredCriteria(mapping, form, request, response);
        }
    }

    /**
     * Deletes all selected items in one DAO call, building an InstrumentDO per selected id with
     * updater "P" and the current user's name as inputter. On success the selection is emptied and
     * a confirmation goes into the session rather than the request, where getProducts and
     * getProductsByFilteredCriteria read it on the next call.
     */
    public ActionForward deleteProduct(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("deleteProduct <entry>");
        InstrumentDAO instrumentDAO = null;
        try {
            InstrumentsListForm form = (InstrumentsListForm) incomingForm;
            LinkedList instrumentList = new LinkedList();
            String[] instruments = form.getSelectedItems();
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            // Three selected ids give three InstrumentDOs, all deleted by a single
            // deleteInstruments call.
            for (int i = 0; i < instruments.length; i++) {
                InstrumentDO instrumentDO = new InstrumentDO();
                instrumentDO.setGuiUpdater("P");
                instrumentDO.setInstrumentId(instruments[i]);
                instrumentDO.setInputBy(user.getUserName());
                instrumentList.add(instrumentDO);
            }
            instrumentDAO = new InstrumentDAO();
            instrumentDAO.deleteInstruments(instrumentList, user);
            // reset the selectedItems list..
            form.setSelectedItems(new String[0]);
        }
        catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error("Failed to delete instruments", e);
            populateActionErrors(e, request, "error.product.delete");
            return mapping.findForward("error");
        }
        // add messages to the session
        ActionMessages messages = super.getActionMessages(request);
        // get the  deleted title
        String title = MessageResourcesHelper.getMessage("term.product");
        // The confirmation message takes the resolved product term as its argument.
        messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
        setMessagesInSession( request, messages );
        logger.debug("deleteProduct <exit>");
        return mapping.findForward(SEARCH_PRODUCTS);
    }


    /**
     * Validates the search form, copies its criteria into an InstrumentDO, queries matching
     * instruments and publishes the form with the result rows and type choices.
     */
    public ActionForward getProductsByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getProductsByFilteredCriteria <entry>");
        InstrumentDAO instrumentDAO = null;
        try {
            instrumentDAO = new InstrumentDAO();
            InstrumentsListForm form = (InstrumentsListForm) incomingForm;
            ActionMessages messages = getMessagesFromSession(request);
            populateActionMessages(request, messages);
            // Errors already in the request are merged with the form's own product validation, so
            // an error from either source blocks the search.
            ActionErrors errors = super.getActionErrors(request);
            ActionErrors tempErrors = form.validateProduct(mapping, request);
            errors.add(tempErrors);
            if (errors != null && errors.size() > 0) {
                // On validation failure the result list is cleared and the type choices reloaded,
                // so the page is drawn again with no earlier rows.
                form.setInstrumentBeansList(null);
                form.setInstrumentTypes(SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
                request.setAttribute(REQUEST_KEY_PRODUCTS_LIST_FORM, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            InstrumentDO instrumentDO = new InstrumentDO();
            InstrumentTypeDO instrumenTypeDO = new InstrumentTypeDO();

            // clear any form histories in the session and set the current one.
            clearFormHistory(request);
            // The form is saved only after it passes validation, so the history that
            // getProductsBack reads always holds a form that passed.
            setFormHistory(request, REQUEST_KEY_PRODUCTS_LIST_FORM, form);

            // set up instrumentDO..
            BeanUtils.copyProperties(instrumentDO, form);
            // Properties that BeanUtils cannot map by name are set by hand: the type id is wrapped
            // in an InstrumentTypeDO and the date strings are parsed.
            instrumentDO.setSourceAction(REQUEST_KEY_PRODUCTS_LIST_FORM);
            instrumenTypeDO.setInstrumentTypeId(form.getInstrTypeId());
            instrumentDO.setInstrumentType(instrumenTypeDO);
            copyIssueDateToDO(instrumentDO, form);
            copyExpirationDateToDO(instrumentDO, form);
            // The shared flag is fixed at "0" for every search from this screen.
            instrumentDO.setSharedFlag("0");

            List instrumentsList = instrumentDAO.getInstrumentsByFilteredCriteria(instrumentDO);
            // create a list of InstrumentBeans
            List instrumentBeansList = populateInstrumentBeanList(instrumentsList);
            form.setInstrumentBeansList(instrumentBeansList);
            form.setInstrumentTypes(SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
            if (instrumentBeansList != null) {
                // listCount holds the number of result rows; three matches give 3.
                form.setRowCount("listCount", instrumentBeansList.size());
            }
            request.setAttribute(REQUEST_KEY_PRODUCTS_LIST_FORM, form);
            // A page offset already on the form, such as one restored by getProductsBack, is kept;
            // only a null or empty offset takes the pager.offset request attribute.
            if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
                form.setPageOffSet((String)request.getAttribute("pager.offset"));
            }
        }
        catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se) {
            logger.error("Failed to get instruments", se);
            populateActionErrors(se, request, "error.products.get");
            return mapping.findForward("error");
        }
        catch (Exception e) {
            logger.error("Failed to get instruments", e);
            populateActionErrors(e, request, "error.products.get");
            return mapping.findForward("error");
        }
        logger.debug("getProductsByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }

    /**
     * Parses the issue date string with ApplicationUtils.getDateNew only when it is non-empty;
     * null and "" both skip parsing and leave the DO's issue date untouched.
     */
    private void copyIssueDateToDO(InstrumentDO instrDO, InstrumentsListForm form) {
        logger.debug("copyIssueDateToDO <entry> Date: " + form.getIssueDateStr());
        if (StringUtils.isNotEmpty(form.getIssueDateStr())) {
            instrDO.setIssueDate(ApplicationUtils.getDateNew(form.getIssueDateStr()));
        }
        logger.debug("copyIssueDateToDO <exit>");
    }

    /**
     * Same rule for the expiration date: null or "" skips parsing, while a string holding only
     * spaces counts as non-empty and is passed to getDateNew.
     */
    private void copyExpirationDateToDO(InstrumentDO instrDO, InstrumentsListForm form) {
        logger.debug("copyExpirationDateToDO <entry> Date: " + form.getExpirationDateStr());
        if (StringUtils.isNotEmpty(form.getExpirationDateStr())) {
            instrDO.setExpirationDate(ApplicationUtils.getDateNew(form.getExpirationDateStr()));
        }
        logger.debug("copyExpirationDateToDO <exit>");
    }


    /**
     * loop through the instrumentsList and create an InstrumentBean for each DO, with the associated properties
     * set.
     */
    private List populateInstrumentBeanList(List instrumentsList) throws IllegalAccessException, InvocationTargetException {
        List instrumentBeansList = new LinkedList();
        // Beans keep the DAO's result order; an empty result gives an empty, non-null list.
        for (int i = 0; i < instrumentsList.size(); i++) {
            InstrumentDO instrumentDO = (InstrumentDO) instrumentsList.get(i);
            InstrumentBean instrumentBean = new InstrumentBean();
            InstrumentTypeDO instrumentTypeDO = instrumentDO.getInstrumentType();
            // BeanUtils copies properties with matching names; the type id and name are then
            // flattened from the nested InstrumentTypeDO, which must be non-null for each record.
            BeanUtils.copyProperties(instrumentBean, instrumentDO);

            instrumentBean.setInstrTypeId(instrumentTypeDO.getInstrumentTypeId());
            instrumentBean.setInstrTypeName(instrumentTypeDO.getInstrumentTypeName());
            instrumentBeansList.add(instrumentBean);
        }
        return (instrumentBeansList);
    }

}
