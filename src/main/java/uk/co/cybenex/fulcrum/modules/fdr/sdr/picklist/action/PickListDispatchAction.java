/*
 * Handles a pick-list request by turning the PickListForm into a list of view beans. It validates
 * the form, has PickListQueryHelper build SQL text from the form's type, search field, search
 * string and initial-condition field, and runs that SQL through a PickListManager obtained for the
 * request. Each returned PickListDO is copied into a PickListBean, the beans are stored on the
 * form, and the form is placed in the request under "pickListForm". Control then goes to the
 * "success", "failure" or "error" forward.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.action;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.model.PickListDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.model.PickListManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.view.PickListBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.view.PickListForm;
import uk.co.cybenex.fulcrum.util.picklist.PickListQueryHelper;

public class PickListDispatchAction extends SDRBaseDispatchAction {

    private static FdrLogger logger = (FdrLogger) FdrLogger
            .getLogger(PickListDispatchAction.class);

    /**
     * Task names handed to the base dispatch action by the constructor.
     */
    private static String[] fullAccessTasks = {
            "task.static.data.pick.list.filtered.view",
            "task.static.data.pick.list.view" };

    public PickListDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * Returns "failure" when validation leaves errors, "error" when getting the manager throws
     * FDRSystemException or any other step throws, and "success" otherwise.
     */
    public ActionForward getPickList(ActionMapping mapping,
            ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {

        logger.debug("getPickList <entry>");
        PickListManager mgr = null;
        try {
            PickListForm form = (PickListForm) incomingForm;

            // validate form
            ActionErrors errors = super.getActionErrors(request);
            errors.add(form.validate(mapping, request));
            if (errors != null && errors.size() > 0) {
                super.populateActionErrors(request, errors);
                // The form goes back into the request so the failure page can show the values the
                // user submitted.
                request.setAttribute("pickListForm", form);
                return mapping.findForward("failure");
            }

            // The SQL text comes wholly from form values, and validate has already replaced an
            // empty search string with "*".
            String sqlStatement = PickListQueryHelper.createSqlStatement(form
                    .getType(), form.getSearchField(), form.getSearchString(),
                    form.getInitialConditionField());

            mgr = getPickListManager(request);
            List pickList = mgr.getPickList(sqlStatement);

            // BeanUtils copies each PickListDO into a fresh PickListBean by matching property
            // names, so only pickListID, description and code carry over. Copying stops once
            // counter passes the form's maxRows.
            List beansList = new LinkedList();
            Iterator iterator = pickList.iterator();
            int rowLimit = form.getMaxRows();
            int counter = 0;
            while (iterator.hasNext() && counter <= rowLimit) {
                counter++;
                PickListDO dataObject = (PickListDO) iterator.next();
                PickListBean bean = new PickListBean();
                BeanUtils.copyProperties(bean, dataObject);
                beansList.add(bean);
            }
            // set the form with the current page entities
            form.setBeansList(beansList);

            // listCount records how many beans were kept, which can be fewer than the rows the
            // query returned.
            if (beansList != null) {
                form.setRowCount("listCount", beansList.size());
            }
            request.setAttribute("pickListForm", form);
        } catch (FDRSystemException fse) {
            logger.error("unable to get Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to get Pick List Entities", e);
            populateActionErrors(e, request, "error.party.business.get");
            return mapping.findForward("error");
        } finally {
            // Runs on every exit path, including the failure and error returns. If the method left
            // before getPickListManager ran, mgr is still null here.
            PickListManager.close(mgr);
        }

        logger.debug("getPickList <exit>");
        return mapping.findForward("success");
    }

}
