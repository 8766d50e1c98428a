/*
 * Authenticates users against stored credentials and keeps per-user password-attempt counts, lock
 * status, password expiry and a logon audit trail. Each query's SQL text comes from an Oracle or a
 * Teradata constants class, chosen by the dialect that DatabaseDialectUtil reports. login opens
 * the user's connection through the base DAO and, on a successful JDBC check, stores the user id
 * on the FDRUser. resetPasswordAttempts and hasPasswordExpired reject an id of 0, so they need
 * that id to be set first, while updateLogonHistory looks the id up by name when it is missing.
 * Every query method gets a statement, binds, executes and releases it in finally, rethrowing
 * failures as FDRSystemException.
 */
package uk.co.cybenex.fulcrum.core.security.model;

import java.sql.SQLException;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRDataAccessException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.siteminder.SiteMinderUtil;
import uk.co.cybenex.fulcrum.core.sso.SSOUtil;
import uk.co.cybenex.fulcrum.data.BCrypt;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseResultSet;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.data.MD5Encryption;
import uk.co.cybenex.fulcrum.sql.CoreConstantsOracle;
import uk.co.cybenex.fulcrum.sql.CoreConstantsTeradata;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Data access for user logon, password attempts, account locking and logon history.
 */
public class LoginDAO extends FDRBaseDAO {

	/**
	 * One logger shared by all instances, used for entry/exit tracing and for error logging before
	 * each rethrow.
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(LoginDAO.class);

	/**
	 * Login.
	 * 
	 * @param aUser
	 *            the a user
	 * 
	 * @return true, if successful
	 * 
	 * @throws FDRSystemException
	 *             the FDR system exception
	 */
	public boolean login(FDRUser aUser) throws FDRSystemException {
		logger.debug("login <entry>");
		// With SSO on but the APTITUDE SSO variant off, a name equal to SSOUtil's configured fdr
		// user is replaced by "FDR_USER" before the connection is opened. The lookup below
		// therefore runs under that name.
		if (SSOUtil.isEnabled() && !SSOUtil.isAPTITUDE_SSOEnabled()) {
			if (SSOUtil.getFdruser().equals(aUser.getUserName())) {
				aUser.setUserName("fdr_user".toUpperCase());
			}
		}
		// This SiteMinder check is independent of the SSO one above. Either check, or both, can
		// rewrite the name to the same "FDR_USER" value.
		if (SiteMinderUtil.isEnabled()) {
			if (SiteMinderUtil.getFdruser().equals(aUser.getUserName())) {
				aUser.setUserName("fdr_user".toUpperCase());
			}
		}
		// Stays false unless the query returns a row that passes the check. It is also returned as
		// false, with no query run, when the connection type is not 1.
		boolean logonSuccess = false;
		try {
			// Both forms are kept because the length of the stored value decides which check is
			// used. The hash is compared with short stored values, and the plain text is given to
			// BCrypt for longer ones.
			String encryptedPassword = MD5Encryption.hashPassword(aUser.getPassword());
			String normalPassword = aUser.getPassword();
			logger.debug("Attempting to logon");
			// The connection must be opened here, because the getConnection() calls that follow
			// read the connection this sets up.
			super.openConnection(aUser);
			// connection type 1 is a JDBC connection
			if (connection.getConnectionType() == 1) {
				logger.debug("JDBC connection - check username and password");
				DatabaseStatement statement = null;
				IDatabaseResultSet res = null;
				try {
					// In SSO or SiteMinder mode a different query binds only the user name and no
					// password is compared. Finding a row is enough to succeed.
					if (SSOUtil.isEnabled() || SiteMinderUtil.isEnabled()) {
						statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
							statement.setStatement(CoreConstantsOracle.USR_MGT_CHECK_LOGON_SSO);
						} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
							statement.setStatement(CoreConstantsTeradata.USR_MGT_CHECK_LOGON_SSO);
						}
						statement.setString(1, aUser.getUserName());
					} else {
						statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
							statement.setStatement(CoreConstantsOracle.USR_MGT_CHECK_LOGON);
						} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
							statement.setStatement(CoreConstantsTeradata.USR_MGT_CHECK_LOGON);
						}
						statement.setString(1, aUser.getUserName());
					}

					logger.debug("login about to execute statement");
					res = (IDatabaseResultSet) statement.execute();
					logger.debug("login statement executed OK");
					// Only the first row is read. Column 1 holds the user id, and in password mode
					// column 2 holds the stored password.
					if (res.next()) {
						// We just want to check if the user can log on or not
						if (SSOUtil.isEnabled() || SiteMinderUtil.isEnabled()) {
							logonSuccess = true;
							aUser.setUserId(res.getLong(1));

						} else {
							String storedPasswd = res.getString(2);
							// Stored values longer than 32 characters take the BCrypt path. For
							// example, a 60-character stored value goes to BCrypt.checkpw with the
							// typed password, while a 32-character value is compared with the MD5
							// hash computed above.
							if (storedPasswd.length() > 32) {
								//Use the new password style check...in this case BCrypt
								if (BCrypt.checkpw(normalPassword, storedPasswd)) {
									logonSuccess = true;
									aUser.setUserId(res.getLong(1));
								}
							} else if (storedPasswd.compareTo(encryptedPassword) == 0) {			
								logonSuccess = true;
								aUser.setUserId(res.getLong(1));
							} 
						}
					}

					// Once the query has run, the typed password is cleared from the user object
					// whether the check passed or failed. If an exception is thrown before this
					// point, the password is left in place.
					aUser.setPassword(null);

				} catch (SQLException sqe) {
					logger.error(sqe);
					throw new FDRSystemException(sqe);
				} catch (Exception e) {
					logger.error(e);
					throw new FDRSystemException(e);
				} finally {
					// Runs on success and on failure, releasing the statement and the result set
					// together.
					super.release(statement, res);
				}
			}
		} catch (FDRSystemException fse) {
			logger.error(fse);
			throw fse;
		} catch (Exception e) {
			logger.error("Unhandled Error", e);
			throw new FDRSystemException(e);
		}
		logger.debug("login <exit>");
		return logonSuccess;
	}

	/**
	 * Gets the password attempts.
	 * 
	 * @param aUser
	 *            the a user
	 * 
	 * @return the password attempts
	 * 
	 * @throws FDRSystemException
	 *             the FDR system exception
	 */
	public int getPasswordAttempts(FDRUser aUser) throws FDRSystemException {
		logger.debug("getPasswordAttempts <entry>");
		DatabaseStatement statement = null;
		IDatabaseResultSet res = null;
		String userName = "";
		int noOfLogonAttempts = 0;
		try {
			// Takes the connection for aUser, as the other read queries do, rather than the DAO's
			// current connection used by the update methods.
			statement = this.getConnection(aUser).getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			userName = aUser.getUserName();
			// A null or empty name is rejected before any SQL is set.
			if (StringUtils.isEmpty(userName)) {
				throw new FDRSystemException("Invalid user specified when trying to get password attempts");
			}
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setStatement(CoreConstantsOracle.USR_MGT_GET_PASSWORD_ATTEMPTS);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStatement(CoreConstantsTeradata.USR_MGT_GET_PASSWORD_ATTEMPTS);
			}
			statement.setString(1, userName);
			logger.debug("getPasswordAttempts about to execute statement");
			res = (IDatabaseResultSet) statement.execute();
			logger.debug("getPasswordAttempts statement executed OK");
			// No row means the query did not find the name. This is raised as an error rather than
			// being reported as zero attempts.
			if (res.next()) {
				noOfLogonAttempts = res.getInt(1);
			} else {
				throw new FDRSystemException("No records found - one row expected");
			}
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new FDRSystemException(sqe);
		} catch (Exception e) {
			logger.error(e);
			throw new FDRSystemException(e);
		} finally {
			super.release(statement, res);
		}
		logger.debug("getPasswordAttempts <exit>");
		return noOfLogonAttempts;
	}

	/**
	 * Gets the max password attempts.
	 * 
	 * @param aUser
	 *            the a user
	 * 
	 * @return the max password attempts
	 * 
	 * @throws FDRSystemException
	 *             the FDR system exception
	 */
	public int getMaxPasswordAttempts(FDRUser aUser) throws FDRSystemException {
		logger.debug("getMaxPasswordAttempts <entry>");
		DatabaseStatement statement = null;
		IDatabaseResultSet res = null;
		int maxAttempts = 0;
		try {
			// The query binds no parameters. aUser only selects the connection, so the same limit
			// is returned for any user on it.
			statement = this.getConnection(aUser).getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setStatement(CoreConstantsOracle.USR_MGT_GET_MAX_PASSWORD_ATTEMPTS);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStatement(CoreConstantsTeradata.USR_MGT_GET_MAX_PASSWORD_ATTEMPTS);
			}
			logger.debug("getMaxPasswordAttempts about to execute statement");
			res = (IDatabaseResultSet) statement.execute();
			logger.debug("getMaxPasswordAttempts statement executed OK");
			if (res.next()) {
				maxAttempts = res.getInt(1);
			} else {
				// An empty result is an error here, not a limit of 0. The caller never receives 0
				// because of a missing row.
				throw new FDRSystemException("No records found - one row expected");
			}
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new FDRSystemException(sqe);
		} catch (Exception e) {
			logger.error(e);
			throw new FDRSystemException(e);
		} finally {
			super.release(statement, res);
		}
		logger.debug("getMaxPasswordAttempts <exit>");
		return maxAttempts;
	}

	/**
	 * Checks if is account locked.
	 * 
	 * @param aUser
	 *            the a user
	 * 
	 * @return true, if is account locked
	 * 
	 * @throws FDRSystemException
	 *             the FDR system exception
	 */
	public boolean isAccountLocked(FDRUser aUser) throws FDRSystemException {
		logger.debug("isAccountLocked <entry>");
		DatabaseStatement statement = null;
		IDatabaseResultSet res = null;
		String userName = "";
		boolean accountLocked = false;
		try {
			statement = this.getConnection(aUser).getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			userName = aUser.getUserName();
			if (StringUtils.isEmpty(userName)) {
				throw new FDRSystemException("Invalid user specified when trying to get password attempts");
			}
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setStatement(CoreConstantsOracle.USR_MGT_LOCK_ACCOUNT_STATUS);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStatement(CoreConstantsTeradata.USR_MGT_LOCK_ACCOUNT_STATUS);
			}
			statement.setString(1, userName);
			logger.debug("isAccountLocked about to execute statement");
			res = (IDatabaseResultSet) statement.execute();
			logger.debug("isAccountLocked statement executed OK");
			if (res.next()) {
				// Only a value of exactly 1 counts as locked. A value of 0, 2 or any other number
				// returns false.
				accountLocked = res.getInt(1) == 1 ? true : false;
			} else {
				// An unknown user name raises an error here instead of being reported as unlocked.
				throw new FDRSystemException("No records found - one row expected");
			}
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new FDRSystemException(sqe);
		} catch (Exception e) {
			logger.error(e);
			throw new FDRSystemException(e);
		} finally {
			super.release(statement, res);
		}
		logger.debug("isAccountLocked <exit>");
		return accountLocked;
	}
	
	/**
	 * Lock account.
	 * 
	 * @param aUser
	 *            the a user
	 * 
	 * @throws FDRSystemException
	 *             the FDR system exception
	 */
	public void lockAccount(FDRUser aUser) throws FDRSystemException {
		logger.debug("lockAccount <entry>");
		DatabaseStatement statement = null;
		try {
			// Uses the DAO's current connection through getConnection() with no argument, as login
			// does after openConnection, and not the per-user lookup.
			statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);
			String userName = aUser.getUserName();
			if (StringUtils.isEmpty(userName)) {
				throw new FDRSystemException("Invalid user specified when trying to lock user account");
			}
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setStatement(CoreConstantsOracle.USR_MGT_LOCK_USER_ACCOUNT);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStatement(CoreConstantsTeradata.USR_MGT_LOCK_USER_ACCOUNT);
			}
			// Lock, like increment, is keyed by user name, so it works for a user whose id was
			// never set by a successful login.
			statement.setString(1, userName);
			logger.debug("lockAccount about to execute statement");
			statement.execute();
			logger.debug("lockAccount statement executed OK");
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new FDRSystemException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new FDRSystemException("Unexpected error", e);
		} finally {
			super.release(statement);
		}
		logger.debug("lockAccount <exit>");
	}

	/**
	 * Reset password attempts.
	 * 
	 * @param aUser
	 *            the a user
	 * 
	 * @throws FDRSystemException
	 *             the FDR system exception
	 */
	public void resetPasswordAttempts(FDRUser aUser) throws FDRSystemException {
		logger.debug("resetPasswordAttempts <entry>");
		DatabaseStatement statement = null;
		try {
			statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);
			// Reset is keyed by id instead of by name. An id of 0, the value left unset when login
			// fails, is rejected.
			long userId = aUser.getUserId();
			if (userId == 0) {
				throw new FDRSystemException("Invalid user specified when trying to reset password attempts");
			}
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setStatement(CoreConstantsOracle.USR_MGT_RESET_PASSWORD_COUNT);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStatement(CoreConstantsTeradata.USR_MGT_RESET_PASSWORD_COUNT);
			}
			// The id is bound as a long through setLong, matching how login reads it with getLong.
			statement.setLong(1, userId);
			logger.debug("resetPasswordAttempts about to execute statement");
			statement.execute();
			logger.debug("resetPasswordAttempts statement executed OK");
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new FDRSystemException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new FDRSystemException("Unexpected error", e);
		} finally {
			super.release(statement);
		}
		logger.debug("resetPasswordAttempts <exit>");
	}

	/**
	 * Increment password attempts.
	 * 
	 * @param aUser
	 *            the a user
	 * 
	 * @throws FDRSystemException
	 *             the FDR system exception
	 */
	public void incrementPasswordAttempts(FDRUser aUser) throws FDRSystemException {
		logger.debug("incrementPasswordAttempts <entry>");
		DatabaseStatement statement = null;
		String userName = "";
		try {
			// Uses the DAO's current connection, like lockAccount and resetPasswordAttempts.
			statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);
			// Keyed by name so it can count a failed attempt, where login never set the user id.
			userName = aUser.getUserName();
			if (StringUtils.isEmpty(userName)) {
				throw new FDRSystemException("Invalid user specified when trying to increment password attempts");
			}
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setStatement(CoreConstantsOracle.USR_MGT_INCREMENT_PASSWORD_ATTEMPTS);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStatement(CoreConstantsTeradata.USR_MGT_INCREMENT_PASSWORD_ATTEMPTS);
			}
			statement.setString(1, userName);
			logger.debug("incrementPasswordAttempts about to execute statement");
			statement.execute();
			logger.debug("incrementPasswordAttempts statement executed OK");
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new FDRSystemException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new FDRSystemException("Unexpected error", e);
		} finally {
			super.release(statement);
		}
		logger.debug("incrementPasswordAttempts <exit>");
	}

	/**
	 * Update logon history.
	 * 
	 * @param user
	 *            the user
	 * @param LogonState
	 *            the logon state
	 * 
	 * @throws FDRSystemException
	 *             the FDR system exception
	 */
	public void updateLogonHistory(FDRUser user, int LogonState) throws FDRSystemException {
		logger.debug("updateLogonHistory <entry>");
		DatabaseStatement statement = null;
		IDatabaseResultSet res = null;
		String userName = "";
		long userId = 0L;
		try {

			// An id of 0 means the id is unknown. For example, a failed login leaves it at 0, so
			// it is looked up by name before the audit row is written.
			userId = user.getUserId();
			if (userId == 0L) {
				statement = this.getConnection(user).getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
				userName = user.getUserName();
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					statement.setStatement(CoreConstantsOracle.USR_MGT_GET_USER_ID);
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					statement.setStatement(CoreConstantsTeradata.USR_MGT_GET_USER_ID);
				}
				statement.setString(1, userName);
				logger.debug("isAccountLocked about to execute statement");
				res = (IDatabaseResultSet) statement.execute();
				logger.debug("isAccountLocked statement executed OK");
				if (res.next()) {
					// The looked-up id is used only for the insert below. It is not written back
					// to the user object.
					userId = res.getLong(1);
					// The lookup statement is cleared and closed here because the variable is
					// reassigned below. The finally block releases only the statement held at the
					// end.
					statement.clearParameters();
					statement.close();
				} else {
					// If the name is not found, no audit row is written and the caller gets an
					// error naming the user.
					throw new FDRSystemException(
							"Invalid user specified when trying to insert login history. Unable to lookup user id for user "
									+ userName);
				}
			}

			// The insert runs on the same per-user connection as the lookup, whether or not a
			// lookup was needed.
			statement = this.getConnection(user).getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setStatement(CoreConstantsOracle.USR_MGT_ADD_AUDIT_LOG_ENTRY);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStatement(CoreConstantsTeradata.USR_MGT_ADD_AUDIT_LOG_ENTRY);
			}
			statement.setLong(1, userId);
			// LogonState is bound exactly as given, without any range check in this method.
			statement.setInt(2, LogonState);
			// The session id is taken from the user object at the time of the call.
			statement.setString(3, user.getSessionId());
			logger.debug("updateLogonHistory about to execute statement");
			statement.execute();
			logger.debug("updateLogonHistory statement executed OK");
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new FDRSystemException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new FDRSystemException("Unexpected error", e);
		} finally {
			super.release(statement);
		}
		logger.debug("updateLogonHistory <exit>");
	}

	/**
	 * Logout.
	 * 
	 * @param user
	 *            the user
	 * 
	 * @throws FDRSystemException
	 *             the FDR system exception
	 */
	public void logout(FDRUser user) throws FDRSystemException {
		logger.debug("logout <entry>");
		// Only closes the user's connection through the base DAO. No logon-history row is written
		// here.
		super.closeConnection(user);
		logger.debug("logout <exit>");
	}

	/**
	 * Checks for password expired.
	 * 
	 * @param aUser
	 *            the a user
	 * 
	 * @return true, if the password has expired
	 * 
	 * @throws FDRSystemException
	 *             the FDR system exception
	 */
	public boolean hasPasswordExpired(FDRUser aUser) throws FDRSystemException {
		logger.debug("hasPasswordExpired <entry>");
		DatabaseStatement statement = null;
		IDatabaseResultSet res = null;
		long userId = 0;
		boolean expired = false;
		try {
			statement = this.getConnection(aUser).getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
			userId = aUser.getUserId();
			// An id is required, so this can only be used once login or another caller has set it.
			if (userId == 0) {
				throw new FDRSystemException("Invalid user specified when trying to checking if password has expired");
			}
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setStatement(CoreConstantsOracle.USR_MGT_HAS_PASSWORD_EXPIRED);
				statement.setLong(1, userId);
				// Oracle binds the business date as a date.
				statement.setDate(2, getCurrentBusinessDate());
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStatement(CoreConstantsTeradata.USR_MGT_HAS_PASSWORD_EXPIRED);
				statement.setLong(1, userId);
				// Teradata binds the same business date as a timestamp.
				statement.setTimestamp(2, getCurrentBusinessDate());
			}
			logger.debug("getMaxPasswordAttempts about to execute statement");
			res = (IDatabaseResultSet) statement.execute();
			logger.debug("getMaxPasswordAttempts statement executed OK");
			// Any returned row means the password has expired. An empty result returns false, and
			// no column of the row is read.
			if (res.next()) {
				expired = true;
			}
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new FDRSystemException(sqe);
		} catch (Exception e) {
			logger.error(e);
			throw new FDRSystemException(e);
		} finally {
			super.release(statement, res);
		}
		logger.debug("getMaxPasswordAttempts <exit>");
		return expired;
	}

	/**
	 * Gets the current business date.
	 * 
	 * @return the current business date
	 * 
	 * @throws FDRSystemException
	 *             the FDR system exception
	 */
	@Override
	public Date getCurrentBusinessDate() throws FDRSystemException {
		// Converts the base class's parsing and data-access exceptions into FDRSystemException,
		// each with its own message. hasPasswordExpired and other callers then deal with a single
		// exception type.
		try {
			return super.getCurrentBusinessDate();
		} catch (FDRParsingException fpe) {
			logger.error(fpe);
			throw new FDRSystemException("Unable to parse result CurrentBusinessDate", fpe);
		} catch (FDRDataAccessException fdae) {
			logger.error(fdae);
			throw new FDRSystemException("Unable to get CurrentBusinessDate", fdae);
		} catch (FDRSystemException fse) {
			// Rethrown as it is, so an FDRSystemException from the base class is not wrapped a
			// second time.
			logger.error(fse);
			throw fse;
		} catch (Exception e) {
			logger.error("Unhandled exception", e);
			throw new FDRSystemException("Unhandled exception", e);
		}
	}

}
