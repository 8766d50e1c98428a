/*
 * Loads one engine field for display. The first selected id on the submitted EngineFieldForm is
 * looked up through EngineFieldDAO, and the data object's properties are copied back onto that
 * same form. The form is then exposed to the view as a request attribute. Session messages are
 * moved onto the request first, and any failure ends on the "error" forward instead of "success".
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.action.dispatch;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineFieldDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineFieldDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineFieldForm;

/**
 * This DispatchAction handles all interactions for Engine Field viewing
 */
public class EngineFieldDispatchAction extends SDRBaseDispatchAction {
   private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EngineFieldDispatchAction.class);

    /**
     * The view reads the populated form from this request attribute.
     */
    public static final String REQUEST_KEY_ENGINE_FIELD = "engine.field.form";
    public static final String VALIDATION_FAILURE = "validation_failure";

    /**
     * Tasks granting full access to this action
     */
    private static String[] fullAccessTasks = {
        "task.static.data.engine.field.view"};

    public EngineFieldDispatchAction() {
        super(fullAccessTasks);
    }

    public ActionForward getEngineField(ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        logger.debug("getEngineField <entry>");
        EngineFieldDAO engineFieldDAO = null;

        try {
            engineFieldDAO = new EngineFieldDAO();
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            EngineFieldForm form = (EngineFieldForm) incomingForm;
            // Only the first selected id is used. An empty or null selection throws here and is
            // caught below, so the request goes to the error forward.
            String attributeId = form.getSelectedItems()[0];
            EngineFieldDO engineFieldDO = engineFieldDAO.getEngineField(attributeId);
            // The destination comes first, so values flow from the loaded data object onto the
            // form, which carries them to the view.
            BeanUtils.copyProperties(form, engineFieldDO);
            request.setAttribute(REQUEST_KEY_ENGINE_FIELD, form);

        } catch (Exception e) {
            logger.error("Failed to get engine Field", e);
            // Any exception from the lookup or the copy is recorded under
            // "error.engine.fields.get", and the success forward is skipped.
            this.populateActionErrors(e, request, "error.engine.fields.get");
            return mapping.findForward("error");
        }

        logger.debug("getEngineField <exit>");
        return mapping.findForward("success");
    }


}
