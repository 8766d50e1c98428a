package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentBatchesForm;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentForm;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentsForm;

/**
 * Class is used to define the base Forward Actions. It extends the FDRBaseAction.
 */
public class AdjustmentBaseForwardAction extends FDRBaseAction {
    /**
     * Stores a string value in the session under the given key.
     *
     * @param request the request
     * @param keyName the key name
     * @param keyValue the value to be saved in the session.
     */
    public void setKeyValueInSession(HttpServletRequest request, String keyName,
                                     String keyValue) {
        // getSession(true) creates a session when none exists, so a missing session never stops
        // the write. Every subclass here stores AdjustmentBackFormsPath through this method.
        HttpSession session = request.getSession(true);

        // Overwrites any earlier value under the same key. A null value removes the attribute
        // instead, per the servlet session contract.
        session.setAttribute(keyName, keyValue);
    }

    /**
     * Sets attributes in the session so that the next view can use them on page.
     *
     * @param request the request
     * @param keyName the key name
     * @param adjustmentForm the form to be saved in the session.
     */
    public void setAdjustmentFormInSession(HttpServletRequest request,
                                           String keyName, AdjustmentForm adjustmentForm) {
        // Creates a session if needed, the same as setKeyValueInSession.
        HttpSession session = request.getSession(true);

        // Follows the same overwrite and null-removal rules as setKeyValueInSession. Only the
        // value type differs.
        session.setAttribute(keyName, adjustmentForm);
    }

    /**
     * Sets attributes in the session so that the next view can use them on page.
     *
     * @param request the request
     * @param keyName the key name
     * @param adjustmentsForm the form to be saved in the session.
     */
    public void setAdjustmentsFormInSession(HttpServletRequest request,
                                            String keyName, AdjustmentsForm adjustmentsForm) {
        HttpSession session = request.getSession(true);

        // Follows the same overwrite and null-removal rules, this time for an AdjustmentsForm.
        session.setAttribute(keyName, adjustmentsForm);
    }

    /**
     * Sets attributes in the session so that the next view can use them on page.
     *
     * @param request the request
     * @param keyName the key name
     * @param adjustmentBatchesForm the form to be saved in the session.
     */
    public void setAdjustmentBatchesFormInSession(HttpServletRequest request,
                                                  String keyName,
                                                  AdjustmentBatchesForm adjustmentBatchesForm) {
        HttpSession session = request.getSession(true);

        // Follows the same overwrite and null-removal rules, this time for an
        // AdjustmentBatchesForm.
        session.setAttribute(keyName, adjustmentBatchesForm);
    }
}
