/*
 * Handles a user changing their own password in two Struts steps. changePasswdReq builds a fresh
 * BasePasswordForm that carries the session user's force-change flag and forwards to the change
 * screen. changePasswd then checks the submitted form in stages: form validation, then the old
 * password together with the 24-hour rule, then password history. The first failing stage
 * publishes its errors and returns the error forward. When all checks pass, it changes the
 * password, writes an audit entry and clears the session user's force-change flag; a finally block
 * then re-publishes the form if the change is still forced and closes the UserManager.
 */
package uk.co.cybenex.fulcrum.core.usermanagement.dispatch;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRExceptionTypes;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.UserManagementException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.core.usermanagement.view.BasePasswordForm;
import uk.co.cybenex.fulcrum.sql.CoreConstantsOracle;
import uk.co.cybenex.fulcrum.sql.CoreConstantsTeradata;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Handles the user's request to change their password.
 */
public class PasswordChangeDispatchAction extends UserManagementBaseDispatchAction {


	/** The log */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PasswordChangeDispatchAction.class);
	
	/**
	 * Forward names are resolved through mapping.findForward, so they must match forwards
	 * configured for this action. Every rejected check uses MATCHING_PREVIOUS_PASSWORD_ERROR, not
	 * only the history check.
	 */
	private static final String INCORRECT_OLD_PASSWORD_ERROR  = "incorrect_old_password";
	private static final String MATCHING_PREVIOUS_PASSWORD_ERROR = "matching_previous_password";
	private static final String VIEW_CHANGE_PASSWORD = "view_change_password";
	
	
	/**
	 * fullAccessTasks is declared below, but as a static field it is initialised when the class
	 * loads, before any constructor runs, so a non-null array is passed up.
	 */
	public PasswordChangeDispatchAction() {
		super(fullAccessTasks);
	}

    /**
     * Tasks granting full access to this action.
     */  
	private static String [] fullAccessTasks =
		{"task.usermgt.users.change.password" };
	
	
    /**
     * The user has requested to change their password.  The screen is prepared and forwarded
     * to that screen.
     */
    public ActionForward changePasswdReq( ActionMapping mapping,
                                             ActionForm incomingForm,
                                             HttpServletRequest request,
                                             HttpServletResponse response)
        throws Exception
    {
        logger.debug(" changePasswdReq <entry>");
        
        // get the user from the session
        FDRUser user = ApplicationUtils.getUserDetailsFromSession( request );
        
        // A new form is built instead of reusing incomingForm. Only the force-change flag is
        // copied in, so the screen knows whether the user may skip the change.
        BasePasswordForm passwdForm = new BasePasswordForm();
        passwdForm.setForcePasswordChange(user.isForcePasswordChange());
        
        // changePasswd publishes the form under this same attribute name on its error paths and in
        // its finally block, so the view always reads it from one place.
        request.setAttribute("change.passwd.form",passwdForm);
        /*
         * Forward control to the change passwd screen 
         */
        logger.debug(" changePasswdReq <exit>");
        return mapping.findForward( VIEW_CHANGE_PASSWORD );
    }
    


    /**
     * The user has requested a change password....confirm old password and change it for
     * the new one.
     */
    public ActionForward changePasswd( ActionMapping mapping,
                                          ActionForm incomingForm,
                                          HttpServletRequest request,
                                          HttpServletResponse response)
        throws Exception

    {
        logger.debug(" changePasswd <entry>");
        FDRUser user  = null;
        BasePasswordForm passwdForm = null;
        UserManager userMgr = null;
        try {
        	
        	userMgr = getUserManager( request );
        	passwdForm = (BasePasswordForm)incomingForm;
            user = ApplicationUtils.getUserDetailsFromSession(request);
            	
        	// Errors already collected by the base class are merged with the form's own
        	// validation. Any error here stops processing before UserManager is asked anything.
        	ActionErrors errors = super.getActionErrors(request);
            errors.add(passwdForm.validate( mapping, request));
            
            // The entered passwords are not blanked on this path, unlike the later stages.
            if (errors.size() > 0)
            {
            	super.populateActionErrors(request, errors);
                request.setAttribute("change.passwd.form",passwdForm);
            	return mapping.findForward( MATCHING_PREVIOUS_PASSWORD_ERROR );
            }
            
            // The old-password check and the 24-hour check both run before the next error test, so
            // a user can see both messages at once.
            if (!userMgr.isCurrentPassword(user.getUserId(), passwdForm.getOldPassword()))
            {
                logger.error("current password is invalid");
            	errors.add("org.apache.struts.action.ACTION_MESSAGE", new 
            			ActionMessage("error.incorrect.old.password"));
            }
            // New passwords have to remain unchanged for 24hrs 
            // before allowing password change 
            
            
            if (!userMgr.isPasswordChangeAllowed(user.getUserId()))
            {
                logger.error("password has been changed within the last 24 hours");
            	errors.add("org.apache.struts.action.ACTION_MESSAGE", new 
            			ActionMessage("error.password.changed.within.24hrs"));
            }
            
            // The passwords are blanked so the redisplayed form does not echo the submitted values
            // back to the browser.
            if (errors.size() > 0)
            {
            	super.populateActionErrors(request, errors);
      		
            	// need to empty the passwords from the screen
            	passwdForm.setOldPassword("");
            	passwdForm.setPassword("");
            	passwdForm.setConfirmPassword("");
            	
                request.setAttribute("change.passwd.form",passwdForm);
            	return mapping.findForward( MATCHING_PREVIOUS_PASSWORD_ERROR );
            }
            
            // The history check runs only when the earlier checks pass, so its message is never
            // shown together with theirs.
            if (userMgr.isPreviousPassword(user.getUserId(), passwdForm.getPassword()))
            {
                logger.error("password matches a previous password in users password history");
            	// if the password matches a previous password entered stop the user from continuing
            	errors.add("org.apache.struts.action.ACTION_MESSAGE", new 
            			ActionMessage("error.matching.previous.password"));
            }
            
            if (errors.size() > 0)
            {
            	super.populateActionErrors(request, errors);
            	
            	// need to empty the passwords from the screen
            	passwdForm.setOldPassword("");
            	passwdForm.setPassword("");
            	passwdForm.setConfirmPassword("");
            	
                request.setAttribute("change.passwd.form",passwdForm);
            	return mapping.findForward( MATCHING_PREVIOUS_PASSWORD_ERROR );
            }
            
            // The new password is passed before the old one. This call can still throw
            // UserManagementException, for example for an incorrect password.
            userMgr.changePasswd( user.getUserId(),passwdForm.getPassword(),passwdForm.getOldPassword() );
               
            // The audit action-type constant is chosen by database dialect. For any dialect other
            // than Oracle or Teradata, no audit entry is written.
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
            {
            	ApplicationUtils.userActionAuditLog( request, user.getUserId(), CoreConstantsOracle.USR_MGT_ACTION_TYPE_CHANGE_PWD );  
            }
            else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
			{
            	ApplicationUtils.userActionAuditLog( request, user.getUserId(), CoreConstantsTeradata.USR_MGT_ACTION_TYPE_CHANGE_PWD );  
			}
            
            // Reset the force change passwd flag
            user.setForcePasswordChange( false );
            
            // Reset the session variable
            request.getSession(false).setAttribute( "uk.co.cybenex.security.userId", user );
        }
        catch( FDRSystemException fse) 
        {
        	// Reached when a UserManager cannot be obtained, among other system failures, and
        	// leads to the generic "error" forward.
        	logger.error("unable to get User Manager",fse);
        	// Unable to get a reference to the UserManager
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch( UserManagementException ume) 
        {
        	// Only the incorrect-password exception type gets its own forward and message. Every
        	// other user-management failure falls through to the generic "error" forward.
        	if(ume.getExceptionType() == FDRExceptionTypes.USER_MGT_ETYPE_INCORRECT_PASSWORD ){
        		logger.debug("incorrect password exception type...generating ActionMessage");
        		populateActionErrors(ume, request,"error.incorrect.old.password");
                return mapping.findForward( INCORRECT_OLD_PASSWORD_ERROR );
        	}
        	logger.error("failed to change users password",ume);
            populateActionErrors(ume, request,"error.change.password");
            return mapping.findForward( "error" );
        }
        finally
        {
            // The finally block runs on every path, including the early error returns. It re-reads
            // the session user: after a successful change that user's flag was just cleared, so
            // the form is only re-published while the change is still forced.
            user = ApplicationUtils.getUserDetailsFromSession(request);
            if( user.isForcePasswordChange() )
            {
            	passwdForm.setForcePasswordChange( user.isForcePasswordChange() );
                request.setAttribute("change.passwd.form",passwdForm);
            }
            // The UserManager is closed on every path, whether the change succeeded or failed.
            UserManager.close(userMgr);    
        }

        /*
         * Forward control to the success screen 
         */
        logger.debug(" changePasswd <exit>");
        // Reached only after a successful change, with no exception and no early return.
        return mapping.findForward("success");
    }
}
