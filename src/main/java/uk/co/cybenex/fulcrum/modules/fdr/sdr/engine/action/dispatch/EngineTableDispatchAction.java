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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineTableDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineTableDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineTableForm;

/**
 * Dispatch Action class which provides view of engine table
 */
public class EngineTableDispatchAction extends SDRBaseDispatchAction
{
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EngineTableDispatchAction.class);

    /**
     * The viewed form is exposed to the page under this request attribute.
     */
    public static final String REQUEST_KEY_ENGINE_TABLE       = "engine.table.form";
    public static final String VALIDATION_FAILURE             = "validation_failure";

    /** List of fine grained full access tasks for this action.
     */
    private static String[] fullAccessTasks = {"task.static.data.engine.table.view"};



    //**********************************
    // constructors
    //**********************************

    public EngineTableDispatchAction()
    {
        super(fullAccessTasks);
    }


    //**********************************
    // dispatch methods
    //**********************************

    /**
     * Get a particular engine table and populate into a form for viewing.
     *
     * @param  mapping       the action mapping.
     * @param  incomingForm  the action form.
     * @param  request       the HTTP request.
     * @param  response      the HTTP response.
     * @return an action forward.
     * @throws Exception catch all exception.
     */
    public ActionForward getEngineTable(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
        throws Exception
    {
        logger.debug("getEngineTable <entry>");
        EngineTableDAO engineTableDAO=null;
        
        try {
            engineTableDAO = new EngineTableDAO();
            // retrieve messages from the session
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            EngineTableForm form = (EngineTableForm) incomingForm;
            // Only the first selected item is used. A null or empty selection throws here, and the
            // catch below forwards to error.
            String tableId = form.getSelectedItems()[0];
            EngineTableDO engineTableDO = engineTableDAO.getEngineTable(tableId);
            // Target comes first. Same-named properties of the loaded table overwrite the incoming
            // form's values.
            BeanUtils.copyProperties(form, engineTableDO);
            request.setAttribute(REQUEST_KEY_ENGINE_TABLE, form);
        }

        catch(Exception e) {
            logger.error("Failed to get engine Table", e);
            populateActionErrors(e, request, "error.engine.tables.get");
            return mapping.findForward("error");
        }
        logger.debug("getEngineTable <exit>");
        return mapping.findForward("success");
    }





}
