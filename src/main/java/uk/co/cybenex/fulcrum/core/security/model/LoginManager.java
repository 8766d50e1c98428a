/*
 * Logs a user on and off through LoginDAO. login checks the password first, counting failures and
 * locking the account once the count reaches the allowed maximum. It then refuses locked accounts
 * and, unless SSOUtil or SiteMinderUtil is enabled, expired passwords, and loads the full user
 * through UserManager. Failed, locked and successful logons, and logoffs, are written to logon
 * history with an action type taken from CoreConstantsOracle or CoreConstantsTeradata according to
 * DatabaseDialectUtil.getDialect(). Each public method sets the shared dao field to a new LoginDAO
 * and closes it in its finally block.
 */
package uk.co.cybenex.fulcrum.core.security.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.AccountLockedException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.LogonFailedException;
import uk.co.cybenex.fulcrum.core.exceptions.PasswordExpiredException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.siteminder.SiteMinderUtil;
import uk.co.cybenex.fulcrum.core.sso.SSOUtil;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalAttachmentDAO;
import uk.co.cybenex.fulcrum.sql.CoreConstantsOracle;
import uk.co.cybenex.fulcrum.sql.CoreConstantsTeradata;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

public class LoginManager extends FDRBaseManager implements IFDRManager {

	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance( LoginManager.class );
	/**
	 * Replaced by every public operation and closed in that operation's finally block; close()
	 * below only drops the reference.
	 */
	private LoginDAO dao = null;

	public LoginManager()
	{
		super.initManager( this );
	}

	/**
	 * Authenticate logon credentials; also check account lock status and password expiry status
	 * @param userIn FDRUser
	 * @return FDRUser populated
	 * @throws FDRSystemException
	 * @throws AccountLockedException
	 * @throws LogonFailedException
	 * @throws PasswordExpiredException
	 */
	public FDRUser login( FDRUser userIn ) throws FDRSystemException,
								AccountLockedException, LogonFailedException, PasswordExpiredException
	{
		FDRUser user=null;

		logger.debug( "login <entry>" );

		UserManager userMgr=null;

		try
		{
			dao = new LoginDAO();

			// The password is checked before the lock status, so a wrong password on an already
			// locked account still counts as an attempt and ends in LogonFailedException, not
			// AccountLockedException.
			boolean authenticated = dao.login( userIn );
			if( !authenticated )
			{
				logger.debug( "login failed - checking password attempts" );
				dao.incrementPasswordAttempts( userIn );
				logger.debug( "password attempts increased" );

				// The counter is read back after the increment, so the comparison includes this
				// failure: with a maximum of 3, the third wrong password gives 3 >= 3 and locks
				// the account.
				int currentPasswordAttempts = dao.getPasswordAttempts( userIn );
				logger.debug( "current password attempts = "+currentPasswordAttempts );

				int passwordAttemptsAllowed = dao.getMaxPasswordAttempts( userIn );
				logger.debug( "maximum password attempts allowed = "+passwordAttemptsAllowed );
				
				if( currentPasswordAttempts >= passwordAttemptsAllowed )
				{
					// lock the account
					dao.lockAccount( userIn );
					logger.debug( "password attempts exceeded - account locked" );
					// A lockout writes two history rows, this account-locked one and the
					// failed-logon one below; under a dialect that is neither Oracle nor Teradata
					// no row is written.
					if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
						dao.updateLogonHistory( userIn, CoreConstantsOracle.USR_MGT_ACTION_TYPE_ACCOUNT_LOCKED );
					}
					else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
						dao.updateLogonHistory( userIn, CoreConstantsTeradata.USR_MGT_ACTION_TYPE_ACCOUNT_LOCKED );
					}
				}
				if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					dao.updateLogonHistory( userIn, CoreConstantsOracle.USR_MGT_ACTION_TYPE_FAILED_LOGON );
				}
				else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					dao.updateLogonHistory( userIn, CoreConstantsTeradata.USR_MGT_ACTION_TYPE_FAILED_LOGON );
				}
				throw new LogonFailedException( "Failed to authenticate username and password" );
			}
			logger.debug( "logon credentials valid" );
			
			// Check if account is allready disabled
			logger.debug( "check if user's account is locked" );
			// Reached only with a correct password, so a locked account records a failed logon
			// here but leaves the attempt counter untouched.
			boolean isAccountLocked = dao.isAccountLocked( userIn );
			if( isAccountLocked )
			{
				logger.debug( "account locked - logon refused" );
				if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					dao.updateLogonHistory( userIn, CoreConstantsOracle.USR_MGT_ACTION_TYPE_FAILED_LOGON );
				}
				else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					dao.updateLogonHistory( userIn, CoreConstantsTeradata.USR_MGT_ACTION_TYPE_FAILED_LOGON );
				}
				throw new AccountLockedException( "User account "+userIn.getUserName()+" locked" );
			}
			userMgr = new UserManager( userIn );
			// From here on the object loaded by UserManager, not userIn, is checked, recorded in
			// history and returned.
			user = userMgr.getUserDetails( userIn );
			
			// Check if password has expired
			logger.debug( "checking if user's password has expired" );
			boolean passwordExpired = dao.hasPasswordExpired( user );
			// Expiry is enforced only when both SSOUtil and SiteMinderUtil report disabled; with
			// either enabled an expired password is accepted and logged as a normal logon.
			if( passwordExpired && !SSOUtil.isEnabled() && !SiteMinderUtil.isEnabled())
			{
				logger.debug( "Password has expired - need to enter new password" );
				throw new PasswordExpiredException( "Password expired for user account"+user.getUserName() );
			}

			// log successful attempt in logon history
			logger.debug( "logon accepted successfully" );
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				dao.updateLogonHistory( user, CoreConstantsOracle.USR_MGT_ACTION_TYPE_LOGON );
			}
			else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				dao.updateLogonHistory( user, CoreConstantsTeradata.USR_MGT_ACTION_TYPE_LOGON );
			}
			// The counter is cleared only after a successful logon, so failures counted by earlier
			// calls to this method add up until one succeeds.
			dao.resetPasswordAttempts( user );
		}
		catch( PasswordExpiredException pee )
		{
			// The logon exceptions are rethrown as they are, ahead of the generic handlers, so
			// callers can tell them apart and they are not logged as errors.
			throw pee;
		}
		catch( AccountLockedException ale )
		{
			throw ale;
		}
		catch( LogonFailedException lfe )
		{
			throw lfe;
		}
		catch( FDRSystemException fse )
		{
			logger.error( "Failed to login to system", fse);
			throw fse;
		}
		catch( Exception e )
		{
			// Any other exception is logged and wrapped, so checked and runtime exceptions reach
			// callers as FDRSystemException.
			logger.error( e );
			throw new FDRSystemException( e );
		}
		finally
		{
			if( dao != null )
			{
				dao.close();
			}
			UserManager.close( userMgr );
		}

		logger.debug( "login <exit>" );
		return user;
	}

	/**
	 * logout the user set the logout date in the logon history table
	 * @param user FDRUser
	 * @throws FDRSystemException
	 */
	public void logout( FDRUser user ) throws FDRSystemException
	{
		logger.debug( "logout <entry>" );
		// currentBusinessDate is static, so clearing it affects every user of FDRBaseDAO, not only
		// this user.
		FDRBaseDAO.currentBusinessDate = null;
		
		try
		{
			dao = new LoginDAO();
			if( dao != null )
			{
				if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					// The logoff row is written before the session's temporary attachments are
					// deleted and before dao.logout runs.
					dao.updateLogonHistory( user, CoreConstantsOracle.USR_MGT_ACTION_TYPE_LOGOFF );
				}
				else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					dao.updateLogonHistory( user, CoreConstantsTeradata.USR_MGT_ACTION_TYPE_LOGOFF );
				}
				//remove the values from the TEMP_JOURNAL_ATTACHMENT table when a user logs out
				JournalAttachmentDAO newDAO = new JournalAttachmentDAO();
				newDAO.deleteTempJournalAttachment( user.getSessionId() );
				
				dao.logout( user );
			}
		}
		catch( FDRSystemException fdrse )
		{
			logger.error(fdrse);
			throw fdrse;
		}
		finally
		{
			dao.close();
		}
		logger.debug( "logout <exit>" );
	}


	/**
	 * check users password status prior ti allowing them to change their password
	 * @param user FDRUser
	 * @return boolean
	 * @throws FDRSystemException
	 */
	public boolean hasPasswordExpired( FDRUser user ) throws FDRSystemException
	{
		boolean expiredState=false;
		try
		{
			dao = new LoginDAO();
			logger.debug( "hasPasswordExpired <entry>" );
			// Unlike login, this applies no SSO exemption and reports the raw expiry state.
			expiredState = dao.hasPasswordExpired( user );
			logger.debug( "Password expiry status="+expiredState );
		}
		catch( FDRSystemException fdrse )
		{
			logger.error(fdrse);
			throw fdrse;
		}
		finally
		{
			dao.close();
		}
		logger.debug( "hasPasswordExpired <exit>" );

		return expiredState;
	}

	@Override
	public void close()
	{
		dao = null;
	}
}
