/*
 * Shared base for the adjustment dispatch actions, adding session helpers on top of
 * FDRBaseDispatchAction. Each getter reads a named session attribute, casts it to the expected
 * type, and returns it or a new empty default when it is absent, so callers never receive null.
 * Every helper calls getSession(true), which creates a session when the request has none.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.dispatch;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.dispatch.FDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentBatchesForm;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentForm;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentsForm;

public class AdjustmentBaseDispatchAction 
	extends FDRBaseDispatchAction
{	
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentBaseDispatchAction.class);
	
	/**
	 * Task keys go to the parent constructor unchanged.
	 */
	public AdjustmentBaseDispatchAction(String[] allowedTasks)
	{
		super(allowedTasks);
	}
	
	/**
	 * Returns the stored string or an empty one; a non-String value under the key throws
	 * ClassCastException.
	 */
	protected String getKeyValueFromSession(HttpServletRequest request, String keyName)
	{
		// Get a handle to the current session
		HttpSession session = request.getSession(true);
		String backPath = (String)session.getAttribute(keyName);
		
		if (backPath != null) 
		{
			return backPath;
		}
		
		// Return a blank string
		return new String();
	}
	
	/**
	 * A new AdjustmentForm returned for a missing key is not stored in the session, so changes to
	 * it are kept only if the caller saves it.
	 */
	protected AdjustmentForm getAdjustmentFormInSession(HttpServletRequest request, String keyName)
	{
		// Get a handle to the current session
		HttpSession session = request.getSession(true);
		AdjustmentForm adjustmentForm = (AdjustmentForm)session.getAttribute(keyName);
		
		if (adjustmentForm != null) 
		{
			return adjustmentForm;
		}
		
		// Return a blank form
		return new AdjustmentForm();
	}
	
	protected AdjustmentsForm getAdjustmentsFormInSession(HttpServletRequest request, String keyName)
	{
		// Get a handle to the current session
		HttpSession session = request.getSession(true);
		AdjustmentsForm adjustmentsForm = (AdjustmentsForm)session.getAttribute(keyName);
		
		if (adjustmentsForm != null) 
		{
			return adjustmentsForm;
		}
		
		// Return a blank form
		return new AdjustmentsForm();
	}
	protected AdjustmentBatchesForm getAdjustmentBatchesFormInSession(HttpServletRequest request, String keyName)
	{
		// Get a handle to the current session
		HttpSession session = request.getSession(true);
		AdjustmentBatchesForm adjustmentBatchesForm = (AdjustmentBatchesForm)session.getAttribute(keyName);
		
		if (adjustmentBatchesForm != null) 
		{
			return adjustmentBatchesForm;
		}
		
		// Return a blank form
		return new AdjustmentBatchesForm();
	}
	
	/**
	 * Removing a key that is not present leaves the session unchanged.
	 */
	protected void removeKeyValueFromSession(HttpServletRequest request, String keyName)
	{
		HttpSession session = request.getSession(true);
		session.removeAttribute(keyName);
	}
}
