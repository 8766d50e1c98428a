package uk.co.cybenex.fulcrum.core.actions.dispatch;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Dispatch action interface, edit mode, defines the methods used by edit actions.
 *
 */

public interface IFDREditDispatchAction extends IFDRDispatchAction {

	/**
	 * Returns to the previous page.
	 */
	public ActionForward back(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response)
					  throws Exception;


	/**
	 * View data based on unique header key and optionally unique detail key.
	 */
	public ActionForward read(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response)
					  throws Exception;

	/**
	 * View data.
	 */
	public ActionForward view(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response)
					  throws Exception;

	/**
	 * Add data, with header and associated detail data.
	 */
	public ActionForward add(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response)
					  throws Exception;

	/**
	 * Update data, with header and associated detail data.
	 */
	public ActionForward update(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response)
					  throws Exception;

	/**
	 * Method to update and return to the previous page
	 */
	public ActionForward updateReturn(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response)
					  throws Exception;

	/**
	 * Deletes data, optionally with header and associated detail data.
	 */
	public ActionForward remove(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response)
					  throws Exception;

	/**
	 * Adds detail data
	 */
	public ActionForward addDetail(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response)
					  throws Exception;

	/**
	 * Removes detail data
	 */
	public ActionForward removeDetail(
			ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest request,
			HttpServletResponse response)
					  throws Exception;
}
