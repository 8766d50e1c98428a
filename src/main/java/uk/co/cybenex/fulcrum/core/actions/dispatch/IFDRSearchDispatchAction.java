package uk.co.cybenex.fulcrum.core.actions.dispatch;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Dispatch action interface, screen mode, defines the methods used to search
 * for the various pieces of data and view the resulting data pages.
 * This interface defines the method names for the various methods available
 * on this dispatcher.
 *
 * The parameter names are related to the dispatch parameter setup in
 * in the struts-config.xml
 *
 */

public interface IFDRSearchDispatchAction extends IFDRDispatchAction {

	/**
	 * Refreshes the search with the new search forms.
	 */
	public ActionForward requery(ActionMapping actionMapping,
								   ActionForm actionForm,
								   HttpServletRequest request,
								   HttpServletResponse response)
						throws Exception;

	/**
	 * View will look up the full details of the the item
	 */
	public ActionForward view(ActionMapping actionMapping,
								   ActionForm actionForm,
								   HttpServletRequest request,
								   HttpServletResponse response)
							throws Exception;

	/**
	 * Search will do a new empty search
	 */
	public ActionForward search(ActionMapping actionMapping,
								   ActionForm actionForm,
								   HttpServletRequest request,
								   HttpServletResponse response)
							throws Exception;

	/**
	 * View detail data
	 */
	public ActionForward viewDetail(ActionMapping actionMapping,
								   ActionForm actionForm,
								   HttpServletRequest request,
								   HttpServletResponse response)
							throws Exception;

	/**
	 * Adds detail data
	 */
	public ActionForward addDetail(ActionMapping actionMapping,
								   ActionForm actionForm,
								   HttpServletRequest request,
								   HttpServletResponse response)
							throws Exception;

	/**
	 * Removes detail data
	 */
	public ActionForward removeDetail(ActionMapping actionMapping,
								   ActionForm actionForm,
								   HttpServletRequest request,
								   HttpServletResponse response)
							throws Exception;

}
