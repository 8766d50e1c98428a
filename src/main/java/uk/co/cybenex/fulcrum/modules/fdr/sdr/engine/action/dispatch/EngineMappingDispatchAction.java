/*
 * Loads one engine mapping for display. The first selected id on the incoming EngineMappingForm is
 * looked up through EngineMappingDAO, the DO's properties are copied onto that same form, and the
 * form goes into the request under REQUEST_KEY_ENGINE_MAPPING. Session messages are moved into the
 * request first, and any failure forwards to "error" under error.engine.mappings.get.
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineMappingDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineMappingDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineMappingForm;

public class EngineMappingDispatchAction extends SDRBaseDispatchAction {
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EngineMappingDispatchAction.class);
    /** Request session key. Bound form exists only by the request lifecycle */
    public static final String REQUEST_KEY_ENGINE_MAPPING = "engine.mapping.form";

    public static final String VALIDATION_FAILURE = "validation_failure";

    /**
     * The single task key handed to the base class constructor, the same key
     * EngineMappingsDispatchAction uses.
     */
    private static String[] fullAccessTasks = {
            "task.static.data.engine.mapping.view" };

    /**
     * Constructor
     */
    public EngineMappingDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * getEngineMapping
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward getEngineMapping(ActionMapping mapping,
            ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        logger.debug("getEngineMapping <entry>");

        EngineMappingDAO engineMappingDAO = null;
        try {
            engineMappingDAO = new EngineMappingDAO();
            // Get action messages from session
            ActionMessages messages = getMessagesFromSession(request);
            // Populate Action Messages in the request
            super.populateActionMessages(request, messages);
            EngineMappingForm form = (EngineMappingForm) incomingForm;
            // Only the first selected id is used; for example, with ids {"7","9"} only "7" is
            // looked up. A null or empty selection throws here, and the catch turns that into the
            // "error" forward.
            String processId = form.getSelectedItems()[0];
            EngineMappingDO engineMappingDO = engineMappingDAO
                    .getEngineMapping(processId);
            // Here the DO is the source, so its values overwrite same-named form properties,
            // including any values sent with the request.
            BeanUtils.copyProperties(form, engineMappingDO);
            request.setAttribute(REQUEST_KEY_ENGINE_MAPPING, form);

        } catch (Exception e) {
            logger.error("Failed to get engine Mapping", e);
            populateActionErrors(e, request,
                    "error.engine.mappings.get");
            return mapping.findForward("error");
        }
        logger.debug("getEngineMapping <exit>");
        return mapping.findForward("success");
    }

}
