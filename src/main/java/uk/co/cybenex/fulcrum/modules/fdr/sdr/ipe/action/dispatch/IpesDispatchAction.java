/*
 * Lists internal processing entities for a Struts page and deletes the ones a user selects. The
 * list form is carried in the request under REQUEST_KEY_IPE_LIST_FORM. After a filtered search it
 * is also kept in form history under the same key, and getIpesBack reads it from there to rerun
 * that search. Searches copy the form into an IpeDO, query an IpeManager and turn the returned
 * IpeDOs into IpeBeans, and setViewData then loads entity types into the form. Deletion puts its
 * success message in the session, and getIpes moves session messages into the request. Managers
 * are closed in finally blocks.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model.EntityTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model.IpeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model.IpeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.view.IpeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.view.IpeListForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Dispatch Action class to list and delete IPEs
 */
public class IpesDispatchAction extends SDRBaseDispatchAction {
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(IpesDispatchAction.class);
    /**
     * Used both as the request attribute that holds the list form and as the form-history key, so
     * getIpesBack finds the form saved by getIpesByFilteredCriteria.
     */
    public static final String REQUEST_KEY_IPE_LIST_FORM = "ipe.list.form";
    public static final String REQUEST_KEY_STATUSES = "statuses";
    /**
     * Forward name returned when form validation adds errors in getIpesByFilteredCriteria.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";

    /**
     * The add, delete, update and view task keys, passed to the base class through the constructor
     * below.
     */
    private static String[] fullAccessTasks = { "task.static.data.internal.proc.entities.add",
            "task.static.data.internal.proc.entities.delete", "task.static.data.internal.proc.entities.update",
            "task.static.data.internal.proc.entities.view"};

    public IpesDispatchAction() {
    	super(fullAccessTasks);
    }

    /**
     * Rebuilds the last filtered list. The saved form's values are copied onto the incoming form,
     * then the search runs again with the saved form. With no saved form, for example right after
     * getIpes cleared the history, it shows the unfiltered entry page instead.
     */
    public ActionForward getIpesBack(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getIpesBack <entry>");

        ActionForm form = (ActionForm) getFormHistory(request, IpesDispatchAction.REQUEST_KEY_IPE_LIST_FORM);

        if (form == null) {
            return getIpes(mapping, incomingForm, request, response);
        }

        logger.debug("getIpesBack <exit>");
        // BeanUtils copies from the second argument to the first, so the incoming form takes the
        // saved values, not the other way round.
        BeanUtils.copyProperties(incomingForm, form);
        return getIpesByFilteredCriteria(mapping, form, request, response);
    }

    /**
     * Entry page of the list. It clears form history, moves session messages into the request, and
     * shows the entity types with either no IPE list or an empty one, without querying IPEs.
     */
    public ActionForward getIpes(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getIpes <entry>");
        try {
            clearFormHistory(request);
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            // A null list stays null through populateIpeBeanList, so the form gets no bean list
            // and no row count. An IpeListForm that already holds a list gets an empty list
            // instead, giving a row count of 0.
            List<IpeDO> ipeDOList = null;
            if (form instanceof IpeListForm && ((IpeListForm) form).getIpeBeansList() != null) {
                ipeDOList = new ArrayList<IpeDO>();
            }

            // Any other form type is replaced so the cast in the next call cannot fail.
            if (!(form instanceof IpeListForm)) {
                form = new IpeListForm();
            }

            setViewData(request, populateIpeBeanList(ipeDOList), (IpeListForm) form);

            request.setAttribute(IpesDispatchAction.REQUEST_KEY_IPE_LIST_FORM, form);
            logger.info("entity schemas form in request...");
        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");

            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to get entity schemas", e);
            populateActionErrors(e, request, "error.entityschemas.get");

            return mapping.findForward("error");
        }

        logger.debug("get <exit>");
        return mapping.findForward("success");
    }

    /**
     * Loads entity types through a manager it opens and closes itself, then sets the bean list
     * and, for a non-null list, the listCount row count. Everything thrown inside the try is
     * caught and logged here. If loading entity types fails, the bean list and row count are left
     * as they were.
     */
    private void setViewData(HttpServletRequest request, List<IpeBean> ipeBeansList, IpeListForm form) throws SDRException, FDRSystemException, IllegalAccessException, InvocationTargetException {
        EntityTypeManager entityTypeMgr = null;

        try {
            // Get the EntityTypes from the FDR for IPE
            entityTypeMgr = getEntityTypeManager(request);
            List entityTypeBeans = entityTypeMgr.getEntityTypeBeans();

            form.setEntityTypeList(entityTypeBeans);
            form.setIpeBeansList(ipeBeansList);

            if (ipeBeansList != null) {
                form.setRowCount("listCount", ipeBeansList.size());
            }
        } catch (Exception e) {
            logger.error("LabelValue beans conversion error");
            e.printStackTrace();
        } finally {
            // Only a manager that was actually created is closed.
            if (entityTypeMgr != null) {
                EntityTypeManager.close(entityTypeMgr);
            }

        }
    }

    /**
     * This method gets the IPEs
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    public ActionForward getIpesByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("getIpesByFilteredCriteria <entry>");
        IpeManager ipeMgr = null;
        try {
            ipeMgr = getIpeManager(request);

            // A form of another type throws ClassCastException here, which the generic catch turns
            // into the error forward.
            IpeListForm form = (IpeListForm) incomingForm;

            ActionErrors errors = super.getActionErrors(request);
            // Errors from the form's own validate are added to the errors already held for the
            // request.
            errors.add(form.validate(mapping, request));

            // On validation failure nothing is queried and the history is not updated. The form is
            // shown with an empty bean list (row count 0) and forwarded to VALIDATION_FAILURE.
            if (errors != null && errors.size() > 0) {
                form.setIpeBeansList(null);
                setViewData(request, new LinkedList<IpeBean>(), form);
                request.setAttribute(IpesDispatchAction.REQUEST_KEY_IPE_LIST_FORM, form);
                super.populateActionErrors(request, errors);
                return mapping.findForward(IpesDispatchAction.VALIDATION_FAILURE);
            }
            IpeDO ipeDO = new IpeDO();


            // Set the retained data
            clearFormHistory(request);
            // History is replaced with this form before the query, so getIpesBack reruns these
            // criteria even if the query below fails.
            setFormHistory(request, IpesDispatchAction.REQUEST_KEY_IPE_LIST_FORM, form);

            // Copies form properties with matching names into the IpeDO used as search criteria.
            BeanUtils.copyProperties(ipeDO, form);

            List ipeList = ipeMgr.getIpesByFilteredCriteria(ipeDO);
            List ipeBeansList = populateIpeBeanList(ipeList);

            setViewData(request, ipeBeansList, form);
            if (ipeBeansList != null) {
                form.setRowCount("listCount", ipeBeansList.size());
            }
            request.setAttribute(IpesDispatchAction.REQUEST_KEY_IPE_LIST_FORM, form);

            // this is to set the pagination offset if a page
            // is selected from the list
            if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0)
                form.setPageOffSet((String) request.getAttribute("pager.offset"));


        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");

            return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("Failed to get entity schemas", se);
            populateActionErrors(se, request, "error.entityschemas.get");

            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to get entity schemas", e);
            populateActionErrors(e, request, "error.entityschemas.get");

            return mapping.findForward("error");
        } finally {
            IpeManager.close(ipeMgr);
        }

        logger.debug("getIpeByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }

    /**
     * Public dispatch entry for deletion; all the work is in doDeleteIpe.
     */
    public ActionForward deleteIpe(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("deleteIpe <entry>");
        logger.debug("deleteIpe <exit>");
        return doDeleteIpe(mapping, incomingForm, request, response);
    }

    /**
     * Builds one IpeDO per selected id, each stamped with the session user's name as inputBy, and
     * deletes them in one manager call. Success leaves a delete message in the session and
     * forwards to view_ipe_list. Any exception returns the error forward with no message added.
     */
    private ActionForward doDeleteIpe(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
        logger.debug("doDeleteIpe <entry>");

        IpeManager ipeMgr = null;
        try {
            IpeListForm form = (IpeListForm) incomingForm;

            List ipeList = new LinkedList();
            String ipeIdList[] = form.getSelectedItems();

            // A null selection array throws here and ends in the generic catch with
            // error.ipe.delete. With an empty array the loop adds nothing and deleteIpes receives
            // an empty list.
            logger.debug("IPE_DISPATCH_SELECTED_ITEMS size: " + form.getSelectedItems().length);

            if (form.getSelectedItems().length > 0) {
                logger.debug("IPE_DISPATCH_SELECTED_ITEMS first id: " + form.getSelectedItems()[0]);
            }

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            for (int i = 0; i < ipeIdList.length; i++) {
                IpeDO ipeDO = new IpeDO();
                ipeDO.setInputBy(user.getUserName());
                ipeDO.setIpeId(ipeIdList[i]);
                ipeList.add(ipeDO);
            }

            ipeMgr = getIpeManager(request);
            ipeMgr.deleteIpes(ipeList, user);
            // The selection is cleared only after a successful delete, so the selected ids stay on
            // the form when deletion fails.
            form.setSelectedItems(new String[0]);
        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");

            return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("Failed to delete ipe list", se);
            populateActionErrors(se, request, "error.ipe.delete");

            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to delete ipe list", e);
            populateActionErrors(e, request, "error.ipe.delete");

            return mapping.findForward("error");
        } finally {
            IpeManager.close(ipeMgr);
        }

        // Reached only when the try block completed. The message goes into the session so it
        // outlives this request.
        ActionMessages messages = getActionMessages(request);
        String title = MessageResourcesHelper.getMessage("term.internal.proc.entity");
        messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
        setMessagesInSession(request, messages);

        logger.debug("doDeleteIpe <exit>");
        return mapping.findForward("view_ipe_list");
    }

    /**
     * Converts IpeDOs to IpeBeans by copying same-named properties, keeping the list order. A null
     * input returns null rather than an empty list, and setViewData then sets no row count.
     */
    private List populateIpeBeanList(List ipeList) throws IllegalAccessException, InvocationTargetException {
        if (ipeList == null) {
            return null;
        }

        List ipeBeansList = new LinkedList();
        for (int i = 0; i < ipeList.size(); i++) {
            IpeDO ipeDO = (IpeDO) ipeList.get(i);
            IpeBean ipeBean = new IpeBean();
            BeanUtils.copyProperties(ipeBean, ipeDO);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // On Teradata the client code shown in the bean is taken from the party legal id
                ipeBean.setPartyLegalClientCode(ipeDO.getPartyLegalId());
            }
            ipeBeansList.add(ipeBean);
        }

        return ipeBeansList;
    }
}
