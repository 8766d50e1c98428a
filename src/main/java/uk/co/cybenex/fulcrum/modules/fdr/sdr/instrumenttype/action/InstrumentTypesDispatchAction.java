/*
 * Serves the instrument type list screen: the first empty display, a filtered search, a return to
 * the last search, and deletion of selected types. Each handler gets an InstrumentTypeManager for
 * the request and closes it in a finally block. Most handlers put the price type and class
 * drop-down lists and the list form on the request. A filtered search that passes validation saves
 * its form in form history, which getInstrumentTypesBack reads to run that search again;
 * getInstrumentTypes clears the history. A successful delete stores its confirmation with
 * setMessagesInSession. Failures log and forward to "error" with a message key.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.action;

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
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.InstrumentTypeUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypeClassDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypePriceTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view.InstrumentTypeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view.InstrumentTypeClassBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view.InstrumentTypePriceTypeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view.InstrumentTypesListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;


public class InstrumentTypesDispatchAction extends SDRBaseDispatchAction {
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(InstrumentTypesDispatchAction.class);
    /**
     * The same key names the form as a request attribute and in form history.
     */
    public static final String REQUEST_KEY_INSTRUMENT_TYPE_LIST_FORM = "instrumenttype.list.form";
    public static final String REQUEST_KEY_PRICE_TYPES = "priceTypes";
    public static final String REQUEST_KEY_TYPE_CLASSES = "typeClasses";

    /**
     * Forward name used when the list form fails validation.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";

    /**
     * The view, add, delete and update task keys, given to SDRBaseDispatchAction through the
     * constructor.
     */
    private static String[] fullAccessTasks = {"task.static.data.instr.types.view", "task.static.data.instr.types.add",
            "task.static.data.instr.types.delete", "task.static.data.instr.types.update"};

    public InstrumentTypesDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * Gets back to the page from the filter query criteria
     */
    public ActionForward getInstrumentTypesBack(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        logger.debug("getInstrumentTypesBack <entry>");

        // Finds the form saved by the last search that passed validation; if none is saved, the
        // page is shown unfiltered instead.
        ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_INSTRUMENT_TYPE_LIST_FORM);
        if (form == null) {
            return getInstrumentTypes(mapping, incomingForm, request, response);
        }

        incomingForm = (InstrumentTypesListForm) form;
        logger.debug("getInstrumentTypesBack <exit>");

        // copy the form back from history
        BeanUtils.copyProperties(incomingForm, form);

        // Runs the search again with the saved form, which validates it again and saves it back
        // into history.
        return getInstrumentTypesByFilteredCriteria(mapping, form, request, response);

    }

    /**
     * Gets all the instrument types
     */
    public ActionForward getInstrumentTypes(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        logger.debug("getInstrumentTypes <entry>");

        String page = "success";
        InstrumentTypeManager instrumentTypeManager = null;
        // Messages kept in the session by an earlier request are fetched and handed to
        // populateActionMessages for this page.
        ActionMessages messages = getMessagesFromSession(request);
        super.populateActionMessages(request, messages);

        try {
            // Clears the saved search, so a later getInstrumentTypesBack shows this unfiltered
            // page rather than an older search.
            clearFormHistory(request);

            instrumentTypeManager = getInstrumentTypeManager(request);
            // The new form gets a null result list, so the first display has no rows until a
            // search is run.
            List instrumentTypeList = null;

            InstrumentTypesListForm form = new InstrumentTypesListForm();
            form.setInstrumentTypeBeanList(instrumentTypeList);

            // Both drop-down lists are loaded here, while the manager is open; it is closed in the
            // finally block.
            request.setAttribute(REQUEST_KEY_PRICE_TYPES, InstrumentTypeUtils.toLabelValueBeans(InstrumentTypeUtils
                    .getPriceTypes(instrumentTypeManager)));

            request.setAttribute(REQUEST_KEY_TYPE_CLASSES, InstrumentTypeUtils
                    .toInstrumentTypeClassLabelValues(InstrumentTypeUtils.getInstrumentTypeClasses(instrumentTypeManager)));

            request.setAttribute(REQUEST_KEY_INSTRUMENT_TYPE_LIST_FORM, form);

        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            super.populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (Exception e) {
            // catch any type of system exception
            logger.error("Failed to get instrument types", e);
            super.populateActionErrors(e, request, "error.instr.type.get");
            return mapping.findForward("error");
        } finally {
            // Runs on both success and error returns; close gets null when
            // getInstrumentTypeManager itself threw.
            InstrumentTypeManager.close(instrumentTypeManager);
        }

        logger.debug("getInstrumentTypes <exit>");
        return mapping.findForward(page);
    }

    /**
     * Gets the filtered instrument types based on certain criteria.
     */
    public ActionForward getInstrumentTypesByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getInstrumentTypesByFilteredCriteria <entry>");

        String page = "success";
        InstrumentTypeManager instrumentTypeManager = null;

        try {
            instrumentTypeManager = getInstrumentTypeManager(request);

            // A form of any other type makes the cast throw ClassCastException, which the general
            // catch turns into the error forward.
            InstrumentTypesListForm form = (InstrumentTypesListForm) incomingForm;

            ActionErrors errors = getActionErrors(request);
            // The form's own validation errors are added to any errors already held for this
            // request.
            errors.add(form.validate(mapping, request));

            if ((errors != null) && (errors.size() > 0)) {
                // On failure the rows are cleared so that none are shown next to the errors, and
                // both drop-downs are reloaded for the redisplay; form history is left as it was.
                form.setInstrumentTypeBeanList(null);

                request.setAttribute(REQUEST_KEY_PRICE_TYPES, InstrumentTypeUtils.toLabelValueBeans(InstrumentTypeUtils
                        .getPriceTypes(instrumentTypeManager)));

                request.setAttribute(REQUEST_KEY_TYPE_CLASSES, InstrumentTypeUtils
                        .toInstrumentTypeClassLabelValues(InstrumentTypeUtils.getInstrumentTypeClasses(instrumentTypeManager)));

                request.setAttribute(REQUEST_KEY_INSTRUMENT_TYPE_LIST_FORM, form);
                request.setAttribute(REQUEST_KEY_INSTRUMENT_TYPE_LIST_FORM, form);

                populateActionErrors(request, errors);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Form history changes only after validation passes, so Back always reruns the last
            // valid criteria.
            clearFormHistory(request);

            setFormHistory(request, REQUEST_KEY_INSTRUMENT_TYPE_LIST_FORM, form);

            InstrumentTypeDO instrumentTypeDO = new InstrumentTypeDO();
            // values from form to use as query criteria

            BeanUtils.copyProperties(instrumentTypeDO, form);

            InstrumentTypePriceTypeDO instrumentTypePriceTypeDO = new InstrumentTypePriceTypeDO();
            // A null price type bean or class bean on the form throws NullPointerException here,
            // which is reported as a general failure.
            instrumentTypePriceTypeDO.setPriceTypeId(form.getInstrumentTypePriceTypeBean().getPriceTypeId());

            InstrumentTypeClassDO instrumentTypeClassDO = new InstrumentTypeClassDO();
            instrumentTypeClassDO.setInstrumentTypeClassId(form.getInstrumentTypeClassBean().getInstrumentTypeClassId());

            instrumentTypeDO.setInstrumentTypeClassDO(instrumentTypeClassDO);
            instrumentTypeDO.setInstrumentTypePriceTypeDO(instrumentTypePriceTypeDO);

            List instrumentTypesList = instrumentTypeManager.getInstrumentTypesByFilteredCriteria(instrumentTypeDO);

            List instrumentTypeBeansList = populateInstrumentTypeBeanList(instrumentTypesList);

            form.setInstrumentTypeBeanList(instrumentTypeBeansList);

            request.setAttribute(REQUEST_KEY_PRICE_TYPES, InstrumentTypeUtils.toLabelValueBeans(InstrumentTypeUtils
                    .getPriceTypes(instrumentTypeManager)));

            request.setAttribute(REQUEST_KEY_TYPE_CLASSES, InstrumentTypeUtils
                    .toInstrumentTypeClassLabelValues(InstrumentTypeUtils.getInstrumentTypeClasses(instrumentTypeManager)));

            if (instrumentTypeBeansList != null) {
                // Stores the row count under "listCount"; for example, 12 matching types give a
                // count of 12.
                form.setRowCount("listCount", instrumentTypeBeansList.size());
            }

            request.setAttribute(REQUEST_KEY_INSTRUMENT_TYPE_LIST_FORM, form);
        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            super.populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (Exception e) {
            // catch any type of system exception
            logger.error("Failed to get instrumentTypes", e);
            super.populateActionErrors(e, request, "error.instr.type.get");
            return mapping.findForward("error");
        } finally {
            InstrumentTypeManager.close(instrumentTypeManager);
        }

        logger.debug("getInstrumentTypesByFilteredCriteria <exit>");
        return mapping.findForward(page);
    }

    /**
     * Delete the selected instrument types.
     */
    public ActionForward deleteInstrumentType(ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("deleteInstrumentType <entry>");

        InstrumentTypeManager instrumentTypeManager = null;
        try {
            InstrumentTypesListForm form = (InstrumentTypesListForm) incomingForm;
            LinkedList instrumentTypeList = new LinkedList();
            // An empty selection still calls the manager, with an empty list; a null array throws
            // NullPointerException at the loop below.
            String[] instrumentTypes = form.getSelectedItems();
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            for (int i = 0; i < instrumentTypes.length; i++) {
                InstrumentTypeDO instrumentTypeDO = new InstrumentTypeDO();
                instrumentTypeDO.setInstrumentTypeId(instrumentTypes[i]);
                // Each type marked for deletion carries the current user's name as inputBy, and
                // the user is also passed to the manager.
                instrumentTypeDO.setInputBy(user.getUserName());
                instrumentTypeList.add(instrumentTypeDO);
            }

            instrumentTypeManager = getInstrumentTypeManager(request);
            instrumentTypeManager.deleteInstrumentTypes(instrumentTypeList, user);

            // Resets the selection after a successful delete, so the deleted ids are not still
            // selected later.
            form.setSelectedItems(new String[] {});

        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            super.populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("Failed to delete instrumentTypes", se);
            super.populateActionErrors(se, request, "error.instr.type.delete");
            return mapping.findForward("error");
        } catch (Exception e) {
            // catch any type of system exception
            logger.error("Failed to delete instrumentTypes", e);
            super.populateActionErrors(e, request, "error.instr.type.delete");
            return mapping.findForward("error");
        } finally {
            InstrumentTypeManager.close(instrumentTypeManager);
        }

        // This point is reached only when no catch returned, so the confirmation appears only
        // after a successful delete.
        String title = MessageResourcesHelper.getMessage("term.instrument.type");

        // message only displayed if delete is successful
        ActionMessages messages = getActionMessages(request);
        messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
        // The message is kept in the session; getInstrumentTypes reads session messages through
        // getMessagesFromSession.
        setMessagesInSession(request, messages);

        logger.debug("deleteInstrumentType <exit>");
        return mapping.findForward("viewInstrumentTypes");

    }

    /**
     * Populates the return instrument types list to a list of beans.
     */
    private List populateInstrumentTypeBeanList(List instrumentTypeDOList) throws IllegalAccessException,
            InvocationTargetException {
        // Copies the flat properties, then builds the nested class and price type beans by hand,
        // copying only the class id and name and the price type id and client code; a null nested
        // DO throws NullPointerException, and an empty input gives an empty list.
        List instrumentTypeBeansList = new LinkedList();
        for (int i = 0; i < instrumentTypeDOList.size(); ++i) {
            InstrumentTypeDO instrumentTypeDO = (InstrumentTypeDO) instrumentTypeDOList.get(i);
            InstrumentTypeBean instrumentTypeBean = new InstrumentTypeBean();
            BeanUtils.copyProperties(instrumentTypeBean, instrumentTypeDO);

            InstrumentTypeClassDO instrumentTypeClassDO = instrumentTypeDO.getInstrumentTypeClassDO();
            InstrumentTypeClassBean instrumentTypeClassBean = new InstrumentTypeClassBean();
            instrumentTypeClassBean.setInstrumentTypeClassId(instrumentTypeClassDO.getInstrumentTypeClassId());
            instrumentTypeClassBean.setInstrumentTypeClassName(instrumentTypeClassDO.getInstrumentTypeClassName());
            instrumentTypeBean.setInstrumentTypeClassBean(instrumentTypeClassBean);

            InstrumentTypePriceTypeDO instrumentTypePriceTypeDO = instrumentTypeDO.getInstrumentTypePriceTypeDO();
            InstrumentTypePriceTypeBean instrumentTypePriceTypeBean = new InstrumentTypePriceTypeBean();
            instrumentTypePriceTypeBean.setPriceTypeId(instrumentTypePriceTypeDO.getPriceTypeId());
            instrumentTypePriceTypeBean.setPriceTypeClientCode(instrumentTypePriceTypeDO.getPriceTypeClientCode());
            instrumentTypeBean.setInstrumentTypePriceTypeBean(instrumentTypePriceTypeBean);

            instrumentTypeBeansList.add(instrumentTypeBean);
        }

        return instrumentTypeBeansList;
    }

}
