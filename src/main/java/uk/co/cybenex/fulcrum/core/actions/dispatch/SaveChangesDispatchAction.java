package uk.co.cybenex.fulcrum.core.actions.dispatch;

import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.SaveChangesForm;

/**
 * The following actions are available via struts dispatch parameter :
 * 
 * Forward :
 * 		view
 * 
 * Dispatch :
 * 		cancel = redirect to the form's cancelUrl 
 * 		update = redirect to the form's updateUrl 
 */
public class SaveChangesDispatchAction extends FDRBaseDispatchAction
{

	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(SaveChangesDispatchAction.class);

	/** return form held in session*/
	public static final String RETURNED_READ_FORM = "read.form";
	
	private static final String FORWARD_READ_SUCCESS = "view_success";
	
	private static String[] fullAccess =
		{
		"task.all" };

	/**
	 * Constructor.
	 */
	public SaveChangesDispatchAction()
	{
		super(fullAccess);
	}
	
	/**
	 * View the page
	 * @param mapping	action mapping
	 * @param form		action form
	 * @param request	HttpServletRequest object
	 * @param response	HttpServletResponse object
	 * @return ActionForward		action to forward to
	 * @throws Exception
	 */
	public ActionForward view(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug("view <entry>");
		SaveChangesForm saveChangesForm = (SaveChangesForm) getFormHistory(request, RETURNED_READ_FORM);
		
		request.setAttribute(RETURNED_READ_FORM, saveChangesForm);
		
		logger.debug("view <exit>");
		return mapping.findForward(FORWARD_READ_SUCCESS);
	}
	
	/**
	 * Redirects to the cancel URL after it passes localRedirectUrl. A null cancel URL gives a
	 * redirect forward with a null path.
	 */
	public ActionForward cancel(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug("cancel <entry>");
		
		SaveChangesForm saveChangesForm = (SaveChangesForm) form; 
		ActionForward actionForward = new ActionForward(localRedirectUrl(saveChangesForm.getCancelUrl(), request),true);
		
		logger.debug("cancel <exit>");
		return actionForward;
	}
	
	public ActionForward update(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug("update <entry>");
		
		SaveChangesForm saveChangesForm = (SaveChangesForm) form; 
		// A missing update URL gives a redirect forward with a null path. Any other value is
		// filtered the same way as the cancel URL.
		ActionForward actionForward = new ActionForward(saveChangesForm.getUpdateUrl() == null ? null : localRedirectUrl(saveChangesForm.getUpdateUrl(), request),true);
		
		logger.debug("update <exit>");
		return actionForward;
	}
	
	/**
	 * Returns the url when it is relative or points at this server,
	 * otherwise the application root.
	 */
	private static String localRedirectUrl(String url, HttpServletRequest request)
	{
		// Relative URLs and URLs for this server pass through unchanged. Anything that could lead
		// to another host becomes "/".
		if (url == null)
		{
			return null;
		}
		String value = url.trim();
		// A protocol-relative URL such as "//host/x" points at another host, so it goes to the
		// root.
		if (value.startsWith("//"))
		{
			return "/";
		}
		int firstDelimiter = -1;
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			// Control characters and backslashes send the request to the root, because browsers
			// may read a backslash as a slash.
			if (c < 0x20 || c == '\\')
			{
				return "/";
			}
			// Only a colon seen before any '/', '?' or '#' marks a scheme. For example
			// "page?a=b:c" stays relative, while "javascript:x" is checked as an absolute URI.
			if (firstDelimiter < 0 && (c == ':' || c == '/' || c == '?' || c == '#'))
			{
				firstDelimiter = i;
			}
		}
		if (firstDelimiter < 0 || value.charAt(firstDelimiter) != ':')
		{
			// The original untrimmed url is returned here and below; the trimmed copy is only used
			// for checking.
			return url;
		}
		try
		{
			URI uri = new URI(value);
			String scheme = uri.getScheme();
			// Allows only http or https, with no user info and a host equal to the request's
			// server name, ignoring case. The port is not compared.
			if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
				&& uri.getRawUserInfo() == null
				&& request.getServerName() != null
				&& request.getServerName().equalsIgnoreCase(uri.getHost()))
			{
				return url;
			}
		}
		catch (URISyntaxException e)
		{
			logger.debug("invalid redirect url");
		}
		// Every other scheme, host or parse failure falls back to the application root.
		return "/";
	}
}
