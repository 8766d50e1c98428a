/*
 * Reads and writes user accounts and the things tied to them: roles, tasks, entities, departments,
 * groups, password history, audit entries and adjustment access group privileges. The constructor
 * opens a database connection for one FDRUser. After that, each method follows the same path. It
 * takes a statement from the base class and picks its SQL by asking DatabaseDialectUtil for the
 * dialect, then choosing a CoreConstantsOracle or CoreConstantsTeradata constant; a few Oracle
 * statements are written inline. It then binds parameters by position, executes, maps the rows,
 * and releases the statement in a finally block. Every SQLException or other exception is logged
 * and rethrown as UserManagementException. Passwords are written as BCrypt hashes by createUser,
 * and the checks also accept older values of up to 32 characters as MD5 digests.
 */
package uk.co.cybenex.fulcrum.core.usermanagement.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.exceptions.UserManagementException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.security.util.AccessControlTaskDefinitions;
import uk.co.cybenex.fulcrum.data.BCrypt;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseResultSet;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.data.MD5Encryption;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.sql.CoreConstantsOracle;
import uk.co.cybenex.fulcrum.sql.CoreConstantsTeradata;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Data access for users, their roles, entities, departments, passwords
 * and adjustment access groups.
 */
public class UserManagementDAO extends FDRBaseDAO implements AccessControlTaskDefinitions {

    /**
     * A single static logger is shared by every instance. Each method uses it for entry,
     * pre-execute, post-execute and exit debug lines, and logs every caught failure before
     * wrapping it.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(UserManagementDAO.class);

    /**
     * Creates a new instance of UserManagementDAO and opens a connection for the given user.
     *
     * @param user
     * @throws FDRSystemException
     */
    public UserManagementDAO(FDRUser user) throws FDRSystemException {
        super();
        try {
            // The connection is opened through the base class before any query method can run. A
            // failure is logged and rethrown unchanged, so the constructor fails and no object is
            // returned without a connection attempt having succeeded.
            super.openConnection(user);
        } catch (FDRSystemException fse) {
            logger.error("Unable to open a connection", fse);
            throw fse;
        }
    }

    /**
     * getUsers
     *
     * @param input
     * @return @throws UserManagementException
     * @throws FDRSystemException
     */
    public List getUsers(UserDO input) throws UserManagementException, FDRSystemException {

        // The SQL is built by UserFilterQueryHelper from the filter values held in input, so which
        // users come back is decided there rather than by a fixed constant. Each row becomes a
        // fresh UserDO filled purely by column position, 1 to 19. The helper's select list must
        // therefore keep exactly this column order. An empty result set gives an empty list, never
        // null.
        logger.debug("getUsers <entry>");

        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;
        List users = new ArrayList();

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            // Whatever text the helper returns is executed as it stands, and no parameters are
            // bound afterwards, so the filter values must already be part of that text.
            statement.setStatement(UserFilterQueryHelper.getFilteredUserSQLStatement(input));

            logger.debug("getUsers about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getUsers statement executed OK");

            // Every row is read, in the order the SQL returns them; no sorting happens in Java.
            while (resultSet.next()) {

                UserDO output = new UserDO();

                output.setUserId(resultSet.getLong(1));
                output.setUserName(resultSet.getString(2));
                output.setClientUserName(resultSet.getString(3));
                output.setFirstName(resultSet.getString(4));
                output.setLastName(resultSet.getString(5));
                output.setDescription(resultSet.getString(6));
                output.setGroupId(resultSet.getString(7));
                output.setDefaultEntity(resultSet.getString(8));
                output.setDepartment(resultSet.getString(9));
                output.setEmailAddress(resultSet.getString(10));
                output.setSessionCount(resultSet.getInt(11));
                output.setPasswordChangeRequired(resultSet.getString(12));
                output.setExpiryPeriod(resultSet.getInt(13));
                // Password-last-changed and last-login (positions 14 and 17) are read with getDate
                // here, while getUser reads the same positions with getTimestamp.
                output.setPasswordLastChanged(resultSet.getDate(14));
                output.setPasswordAttempts(resultSet.getInt(15));
                output.setAccountLocked(resultSet.getString(16));
                output.setLastSuccessfulLogin(resultSet.getDate(17));
                output.setDaysAccountUnused(resultSet.getInt(18));
                output.setDepartmentName(resultSet.getString(19));

                users.add(output);
            }

        } catch (FDRSystemException fse) {
            // FDRSystemException gets its own catch, but it ends the same way as any other
            // exception: wrapped in UserManagementException with the original as cause. Callers
            // therefore only ever see that one type from this method.
            logger.error(fse);
            throw new UserManagementException(fse);
        } catch (Exception e) {
            logger.error(e);
            throw new UserManagementException(e);
        } finally {
            // The release runs on the success path and on every failure path, so the statement and
            // result set are returned to the base class however the method ends.
            super.release(statement, resultSet);
        }

        logger.debug("getUsers <exit>");

        return users;
    }


    /**
     * getUser
     *
     * @param input
     * @return @throws UserManagementException
     * @throws FDRSystemException
     */
    public UserDO getUser(UserDO input) throws UserManagementException, FDRSystemException {

        // Reads a single user by input.getUserId(); no other field of input is used for the
        // lookup. The column-to-setter mapping is the same as in getUsers, position for position,
        // so the two SQL sources have to keep the same select order. The method returns a new
        // UserDO, not the input object.
        logger.debug("getUser <entry>");

        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;
        UserDO user = new UserDO();

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            // If the dialect is neither Oracle nor Teradata, no SQL text is set at all. This
            // dispatch pattern repeats in almost every method below.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_GET_USER);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_GET_USER);
            }
            // The id is bound as a long at position 1. A UserDO whose id was never set is looked
            // up with whatever default value getUserId returns.
            statement.setLong(1, input.getUserId());

            logger.debug("getUser about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getUser statement executed OK");

            // Only the first row is read, and any further rows are ignored. With no row the method
            // throws instead of returning an empty UserDO, so a returned object always comes from
            // a database row.
            if (resultSet.next()) {

                user.setUserId(resultSet.getLong(1));
                user.setUserName(resultSet.getString(2));
                user.setClientUserName(resultSet.getString(3));
                user.setFirstName(resultSet.getString(4));
                user.setLastName(resultSet.getString(5));
                user.setDescription(resultSet.getString(6));
                user.setGroupId(resultSet.getString(7));
                user.setDefaultEntity(resultSet.getString(8));
                user.setDepartment(resultSet.getString(9));
                user.setEmailAddress(resultSet.getString(10));
                user.setSessionCount(resultSet.getInt(11));
                user.setPasswordChangeRequired(resultSet.getString(12));
                user.setExpiryPeriod(resultSet.getInt(13));
                // Columns 14 and 17 are read with getTimestamp here, where getUsers uses getDate
                // for the same positions.
                user.setPasswordLastChanged(resultSet.getTimestamp(14));
                user.setPasswordAttempts(resultSet.getInt(15));
                user.setAccountLocked(resultSet.getString(16));
                user.setLastSuccessfulLogin(resultSet.getTimestamp(17));
                user.setDaysAccountUnused(resultSet.getInt(18));
                user.setDaysAccountUnused(resultSet.getInt(18));
                user.setDepartmentName(resultSet.getString(19));
            } else {
                // The message carries the requested id. For id 42, for example, it reads "No user
                // details found for user id 42".
                throw new UserManagementException("No user details found for user id " + input.getUserId());
            }
        } catch (UserManagementException fse) {
            // This catch rethrows the not-found exception unchanged, so it is not wrapped a second
            // time by the generic handler below. SQL errors and all other failures are wrapped
            // with the original as cause.
            logger.error(fse);
            throw fse;
        } catch (Exception e) {
            logger.error(e);
            throw new UserManagementException(e);
        } finally {
            super.release(statement, resultSet);
        }

        logger.debug("getUser <exit>");

        return user;
    }

    /**
     * Looks a user up by user name and fills the passed FDRUser in place, returning that same
     * object. Unlike the other methods, it obtains its statement from getConnection(user), passing
     * the user in, rather than from the no-argument getConnection(). Column 2 of the result is
     * never read. Every failure, including finding no row, reaches the caller as
     * UserManagementException.
     */
    public FDRUser getUserDetails(FDRUser user) throws UserManagementException, FDRSystemException {

        logger.debug("getUserDetails <entry>");

        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {

            statement = getConnection(user).getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_USER_DETAILS);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_USER_DETAILS);
            }
            // The lookup key is the user name, so user.getUserName() must be set before the call.
            // The user id is an output here: it is copied from column 1.
            statement.setString(1, user.getUserName());

            logger.debug("getUserDetails about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getUserDetails statement executed OK");


            // Only the first matching row is used. Any later rows are left unread and do not cause
            // an error.
            if (resultSet.next()) {


                user.setUserId(resultSet.getLong(1));
                // Column 2 is skipped; the mapping resumes at 3 for the full name. Any change to
                // the select list must keep these gaps and positions in step.
                user.setFullName(resultSet.getString(3));
                user.setDepartmentName(resultSet.getString(4));
                user.setEmailAddress(resultSet.getString(5));
                user.setDefaultEntity(resultSet.getString(6));
                user.setFirstName(resultSet.getString(7));
                user.setLastName(resultSet.getString(8));
                user.setDescription(resultSet.getString(9));
                user.setGroupName(resultSet.getString(10));
                user.setGroupType(resultSet.getString(11));
                user.setPasswordExpiredPeriod(resultSet.getInt(12));
                // The account is flagged as disabled only when column 13 is exactly 1. A value of
                // 0 or 2 gives false.
                user.setAccountDisabled(resultSet.getInt(13) == 1 ? true : false);

                user.setDepartmentDisplayName(resultSet.getString(14));

                logger.debug("User Id = " + user.getUserId());
                logger.debug("Group type = " + user.getGroupType());
                logger.debug("passwordExpiredPeriod = " + user.getPasswordExpiredPeriod());
                logger.debug("isAccountDisabled:" + user.isAccountDisabled());

            } else {
                // Reached when the query returns no row. The FDRSystemException thrown here is
                // caught a few lines below and turned into UserManagementException, so callers
                // never receive it directly.
                throw new FDRSystemException("More than one row returned");
            }
        } catch (FDRSystemException fse) {
            // FDRSystemException from either the connection or the no-row branch is wrapped here
            // with the original as cause. Any other exception gets the same treatment in the next
            // catch.
            logger.error(fse);
            throw new UserManagementException(fse);
        } catch (Exception e) {
            logger.error(e);
            throw new UserManagementException(e);
        } finally {
            super.release(statement, resultSet);
        }

        logger.debug("getUserDetails <exit>");

        return user;
    }

    /**
     * getUserRoles
     *
     * @param input
     * @return @throws UserManagementException
     */
    public List getUserRoles(UserDO input) throws UserManagementException {

        // Returns RoleDO objects carrying role id and description for input.getUserId().
        // getUserRoles(String) further down runs the same SQL constant but binds the id as a
        // string and returns LabelValueBeans instead. The statement and result set are released
        // once before the return and once more in finally.
        logger.debug("getUserRoles <entry>");

        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_USER_ROLES);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_USER_ROLES);
            }
            // The user id is bound as a long at position 1. The String overload binds the same
            // position with setString.
            statement.setLong(1, input.getUserId());

            logger.debug("getUserRoles about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getUserRoles statement executed OK");

            //Parse the result for the roles

            ArrayList roleList = new ArrayList();

            // Each row adds one RoleDO in SQL order. A user with no roles gets an empty list.
            while (resultSet.next()) {
                RoleDO roleDO = new RoleDO();

                roleDO.setRoleId(resultSet.getString(1));
                roleDO.setDescription(resultSet.getString(2));
                logger.debug("parsed result OK...role= " + roleDO.getRoleId());
                logger.debug("parsed result OK...role= " + roleDO.getDescription());
                roleList.add(roleDO);
            }

            logger.debug("getUserRoles <exit>");

            // This release happens on the success path before returning. The finally block below
            // releases the same objects again, and it is the only release on failure paths.
            super.release(statement, resultSet);

            return roleList;

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL Statement", sqe);
        } catch (Exception e) {
            logger.error("Unhandled exception", e);
            throw new UserManagementException("Unhandled exception", e);
        } finally {
            super.release(statement, resultSet);
        }
    }

    /**
     * Returns all tasks the given user is allowed to do, i.e.
     * Set of System Privileges granted to the user.
     *
     * @param user
     * @return List
     * @throws UserManagementException
     */
    public List getUserAllowedTasks(FDRUser user) throws UserManagementException {

        // Runs two queries one after the other, reusing the statement and resultSet variables. The
        // first decides canAuthorise from the number of rows in the disabled-entities table. The
        // second loads the tasks granted to user.getUserId() and filters the static data
        // authorisation task by that flag. A failure of the first query is tolerated; a failure of
        // the second ends the call with UserManagementException.
        logger.debug("getUserAllowedTasks <entry>");

        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;
        // Starts as true, so if the count query returns no row at all, the static data
        // authorisation task is still granted.
        boolean canAuthorise = true;

        try {

            // This statement is only for the count. It is released in the first finally block
            // before the task query takes a new one.
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement (
                        " SELECT COUNT(*) COUNT_DISABLED " +
                        " FROM T_UI_DISABLED_ENTITIES"
                        );
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_CAN_AUTHORISE);
            }
            resultSet = (IDatabaseResultSet) statement.execute();

            // The last row read decides the flag. A count of 0 keeps canAuthorise true; a count of
            // 3 gives 3 <= 0, which is false, and the authorisation task is then withheld.
            while (resultSet.next()) {
                canAuthorise = resultSet.getLong(1) <= 0;
                logger.debug("parsed result OK...canAuthorise= " + canAuthorise);
            }
        }
        catch (SQLException e1) {
            // A SQL failure of the count query is logged and treated the same as having disabled
            // entities. The authorisation task is withheld instead of the whole call failing. Only
            // SQLException is caught here; any other exception leaves the method straight away.
            logger.error(e1.getCause());
            canAuthorise = false;
        }
        finally {
            // Releasing before the second try leaves the statement and resultSet variables free to
            // hold the task query's objects.
            super.release(statement, resultSet);
        }

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_USERS_ALLOWED_TASKS_LIST);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_USERS_ALLOWED_TASKS_LIST);
            }
            // Only the user id is bound. The allowed tasks depend entirely on what
            // USR_MGT_SELECT_USERS_ALLOWED_TASKS_LIST returns for that id.
            statement.setLong(1, user.getUserId());

            logger.debug("getUserAllowedTasks about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getUserAllowedTasks statement executed OK");

            //Parse the result for the tasks

            ArrayList allowedTaskList = new ArrayList();

            while (resultSet.next()) {

                TaskDO taskDO = new TaskDO();

                taskDO.setTaskId(resultSet.getString(1));
                taskDO.setDescription(resultSet.getString(2));
                logger.debug("parsed result OK...role= " + taskDO.getTaskId());
                logger.debug("parsed result OK...role= " + taskDO.getDescription());

                // the static data authorisation task is dropped while any entity is disabled
                if (canAuthorise || !"task.static.data.auths.update".equals(taskDO.getTaskId())) {
                    // Example: when canAuthorise is false, a row with id
                    // task.static.data.auths.update is skipped and every other row is kept. When
                    // it is true, all rows are kept.
                    allowedTaskList.add(taskDO);
                }
            }
            logger.debug("getUserAllowedTasks <exit>");
            super.release(statement, resultSet);
            // The returned list keeps SQL order minus any skipped task. As in the other list
            // methods, release is called here and again in finally.
            return allowedTaskList;
        }
        catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        }
        finally {
            super.release(statement, resultSet);
        }
    }


    /**
     * Returns all possible tasks in the application
     *
     * @return List
     * @throws UserManagementException
     */
    public List getAllTasks() throws UserManagementException {

        // Maps rows exactly as getUserAllowedTasks does, but binds no user id and applies no
        // disabled-entity filter. Every task the SQL returns, including the static data
        // authorisation task, ends up in the list.
        logger.debug("getAllTasks <entry>");

        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_ALL_TASKS);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_ALL_TASKS);
            }
            logger.debug("getAllTasks about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getAllTasks statement executed OK");

            //Parse the result for the tasks

            ArrayList allowedTaskList = new ArrayList();

            // One TaskDO per row, in SQL order. An empty table gives an empty list.
            while (resultSet.next()) {

                TaskDO taskDO = new TaskDO();

                taskDO.setTaskId(resultSet.getString(1));
                taskDO.setDescription(resultSet.getString(2));
                logger.debug("parsed result OK...role= " + taskDO.getTaskId());
                logger.debug("parsed result OK...role= " + taskDO.getDescription());

                allowedTaskList.add(taskDO);
            }

            logger.debug("getAllTasks <exit>");

            super.release(statement, resultSet);

            return allowedTaskList;

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
    }

    /**
     * deleteAllUserRoles
     *
     * @param user
     * @throws UserManagementException
     */
    public void deleteAllUserRoles(UserDO user) throws UserManagementException {

        // Removes every role link for user.getUserId() with a single update-type statement.
        // Nothing is returned, so the number of rows removed is not reported. A user with no roles
        // simply matches no rows.
        logger.debug("updateUserRoles <entry>");

        DatabaseStatement statement = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_DELETE_USER_ROLES);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_DELETE_USER_ROLES);
            }
            // Only the id is bound. The rest of the UserDO plays no part in this delete.
            statement.setLong(1, user.getUserId());

            logger.debug("deleteAllUserRoles about to execute statement");
            statement.execute();
            logger.debug("deleteAllUserRoles statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug("deleteAllUserRoles <exit>");
    }

    /**
     * addUserRole
     *
     * @param user
     * @param role
     * @throws UserManagementException
     */
    public void addUserRole(UserDO user, RoleDO role) throws UserManagementException {



        // Inserts one user-to-role link: position 1 is the user id and position 2 the role id.
        // Nothing here checks whether the link already exists before the insert runs.
        logger.debug("addUserRole <entry>");


        DatabaseStatement statement = null;


        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_INSERT_USER_ROLE);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_INSERT_USER_ROLE);
            }
            // The id comes from the UserDO. For a user just created by createUser, that is the id
            // createUser wrote back into it.
            statement.setLong(1, user.getUserId());
            statement.setString(2, role.getRoleId());

            logger.debug("addUserRole about to execute statement");
            statement.execute();
            logger.debug("addUserRole statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug("addUserRole <exit>");
    }

    /**
     * Returns a user's assigned entities
     *
     * @param input
     * @return List
     * @throws UserManagementException
     */
    public List getUserEntities(UserDO input) throws UserManagementException {

        // Returns EntityDO objects holding code and description for input.getUserId(). The String
        // overload further down runs the same SQL constant but returns LabelValueBeans with
        // description as label and code as value.
        logger.debug("getUserEntities <entry>");

        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_USER_ENTITIES);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_USER_ENTITIES);
            }
            statement.setLong(1, input.getUserId());

            logger.debug("getUserEntities about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getUserEntities statement executed OK");

            //Parse the result for the entities
            ArrayList entityList = new ArrayList();

            // One EntityDO per row, in SQL order. A user with no entities gets an empty list.
            while (resultSet.next()) {

                EntityDO entityDO = new EntityDO();
                entityDO.setEntityCode(resultSet.getString(1));
                entityDO.setEntityDesc(resultSet.getString(2));
                logger.debug("parsed result OK...role= " + entityDO.getEntityCode());
                logger.debug("parsed result OK...role= " + entityDO.getEntityDesc());
                entityList.add(entityDO);

            }

            logger.debug("getUserEntities <exit>");

            super.release(statement, resultSet);

            return entityList;

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
    }

    /**
     * Returns a user's assigned departments
     *
     * @param input
     * @return List
     * @throws UserManagementException
     */
    public List getUserDepartments(UserDO input) throws UserManagementException {

        // Returns DepartmentDO objects with department id and description for input.getUserId().
        // The String overload further down returns the same rows as LabelValueBeans.
        logger.debug("getUserDepartments <entry>");
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_USER_DEPARTMENTS);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_USER_DEPARTMENTS);
            }
            statement.setLong(1, input.getUserId());
            logger.debug("getUserDepartments about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getUserDepartments statement executed OK");

            //Parse the result for the departments
            ArrayList departmentList = new ArrayList();

            while (resultSet.next()) {
                DepartmentDO departmentDO = new DepartmentDO();
                // Column 1 is the department id and column 2 its description. This is the same
                // pair the LabelValueBean overload reads, in reverse roles.
                departmentDO.setDepartmentId(resultSet.getString(1));
                departmentDO.setDescription(resultSet.getString(2));
                logger.debug("parsed result OK...role= " + departmentDO.getDepartmentId());
                logger.debug("parsed result OK...role= " + departmentDO.getDescription());
                departmentList.add(departmentDO);
            }

            logger.debug("getUserDepartments <exit>");
            super.release(statement, resultSet);
            return departmentList;

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
    }

    /**
     * Returns all disabled entities
     *
     * @param input
     * @return List
     * @throws UserManagementException
     */
    public List getAllDisabledEntities(UserDO input) throws UserManagementException {

        // Binds no parameters and lists every disabled entity. On Oracle the inline query orders
        // them by entity code. Only the code is set on each EntityDO.
        logger.debug("getAllDisabledEntities <entry>");

        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // The Oracle text reads the same table that getUserAllowedTasks counts. Whatever
                // makes this list non-empty also withholds the static data authorisation task
                // there.
                statement.setStatement (
                            " SELECT T_UI_DISABLED_ENTITY" +
                            "   FROM T_UI_DISABLED_ENTITIES" +
                            "  ORDER BY T_UI_DISABLED_ENTITY"
                         );
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_DISABLED_ENTITIES);
            }
            logger.debug("getAllDisabledEntities about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getAllDisabledEntities statement executed OK");

            //Parse the result for the entities
            ArrayList entityList = new ArrayList();

            // Each row yields an EntityDO whose description is left at EntityDO's own default.
            while (resultSet.next()) {

                EntityDO entityDO = new EntityDO();
                entityDO.setEntityCode(resultSet.getString(1));
                logger.debug("parsed result OK...role= " + entityDO.getEntityCode());
                entityList.add(entityDO);

            }

            logger.debug("getAllDisabledEntities <exit>");
            super.release(statement, resultSet);
            return entityList;
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
    }

    /**
     * deleteAllUserEntities
     *
     * @param user
     * @throws UserManagementException
     */
    public void deleteAllUserEntities(UserDO user) throws UserManagementException {

        // Deletes every entity link for user.getUserId() in one statement, binding the id at
        // position 1. Zero matching rows is not an error here.
        logger.debug("deleteAllUserEntities <entry>");

        DatabaseStatement statement = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_DELETE_USER_ENTITIES);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_DELETE_USER_ENTITIES);
            }
            statement.setLong(1, user.getUserId());

            logger.debug("deleteAllUserEntities about to execute statement");
            statement.execute();
            logger.debug("deleteAllUserEntities statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug("deleteAllUserEntities <exit>");
    }

    /**
     * deleteAllUserDepartments
     *
     * @param user user to delete departments for
     * @throws UserManagementException
     */
    public void deleteAllUserDepartments(UserDO user) throws UserManagementException {

        // Deletes every department link for user.getUserId() in one statement, binding the id at
        // position 1. The same pattern as deleteAllUserRoles and deleteAllUserEntities.
        logger.debug("deleteAllUserDepartments <entry>");

        DatabaseStatement statement = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_DELETE_USER_DEPARTMENTS);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_DELETE_USER_DEPARTMENTS);
            }
            statement.setLong(1, user.getUserId());

            logger.debug("deleteAllUserDepartments about to execute statement");
            statement.execute();
            logger.debug("deleteAllUserDepartments statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug("deleteAllUserDepartments <exit>");
    }

    /**
     * addUserEntity
     *
     * @param user
     * @param entity
     * @throws UserManagementException
     */
    public void addUserEntity(UserDO user, EntityDO entity) throws UserManagementException {

        // Inserts one user-to-entity link: user id at position 1 and entity code at position 2. No
        // check for an existing link is made first.
        logger.debug("addUserEntity <entry>");

        DatabaseStatement statement = null;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_INSERT_USER_ENTITY);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_INSERT_USER_ENTITY);
            }
            statement.setLong(1, user.getUserId());
            statement.setString(2, entity.getEntityCode());

            logger.debug("addUserEntity about to execute statement");
            statement.execute();
            logger.debug("addUserEntity statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug("addUserEntity <exit>");
    }

    /**
     * addUserDepartment
     *
     * @param user
     * @param department
     * @throws UserManagementException
     */
    public void addUserDepartment(UserDO user, DepartmentDO department) throws UserManagementException {

        // Inserts one user-to-department link: user id at position 1 and department id at position
        // 2. As with the other add methods, there is no check for an existing row.
        logger.debug("addUserDepartment <entry>");

        DatabaseStatement statement = null;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_INSERT_USER_DEPARTMENT);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_INSERT_USER_DEPARTMENT);
            }
            statement.setLong(1, user.getUserId());
            statement.setString(2, department.getDepartmentId());

            logger.debug("addUserDepartment about to execute statement");
            statement.execute();
            logger.debug("addUserDepartment statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug("addUserDepartment <exit>");
    }


    /**
     * Deletes user and related informations
     *
     * @param userId user id to delete
     * @throws UserManagementException
     */
    public void deleteUser(String userId) throws UserManagementException {
    	
        // Refuses to delete a user who still owns objects. getNumOfUserObjects runs first, and any
        // count above zero throws before a delete statement is taken. The string id is parsed with
        // Long.parseLong for every binding, so a non-numeric id fails with NumberFormatException,
        // which the generic catch wraps.
        logger.debug(" deleteUser <entry>");

        DatabaseStatement statement = null;


        //We cannot delete users that are owners of existing object

        try {
            // This throw sits inside the try, so one of the catches below wraps it again. The
            // caller receives a UserManagementException whose cause carries this message.
            if (getNumOfUserObjects(userId) > 0) {
                logger.error("Can not delete a user that is the owner of objects ");
                throw new UserManagementException("Can not delete a user that is the owner of objects");
            }

            //Now perform Delete

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            // On Oracle, one statement with seven bind positions, every one set to the same
            // numeric id, removes the user and the related rows in a single execute.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_DELETE_USER);
                statement.setLong(1, Long.parseLong(userId));
                statement.setLong(2, Long.parseLong(userId));
                statement.setLong(3, Long.parseLong(userId));
                statement.setLong(4, Long.parseLong(userId));
                statement.setLong(5, Long.parseLong(userId));
                statement.setLong(6, Long.parseLong(userId));
                statement.setLong(7, Long.parseLong(userId));

                logger.debug(" delUserMessage about to execute statement to delete user: " + userId);

                statement.execute();
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // On Teradata the same work is split into seven statements run in order, steps 1
                // to 7, each binding the id at position 1. If a step fails, the later steps do not
                // run, and nothing in this method undoes the earlier ones.
                statement.setStatement(CoreConstantsTeradata.USR_MGT_DELETE_USER_STEP_1);
                statement.setLong(1, Long.parseLong(userId));

                logger.debug(" delUserMessage about to execute statement to delete user: " + userId);

                statement.execute();
                // clearParameters drops the previous binding before the next SQL text is set, so
                // each step binds only its own position 1.
                statement.clearParameters();

                statement.setStatement(CoreConstantsTeradata.USR_MGT_DELETE_USER_STEP_2);
                statement.setLong(1, Long.parseLong(userId));
                statement.execute();
                statement.clearParameters();

                statement.setStatement(CoreConstantsTeradata.USR_MGT_DELETE_USER_STEP_3);
                statement.setLong(1, Long.parseLong(userId));
                statement.execute();
                statement.clearParameters();

                statement.setStatement(CoreConstantsTeradata.USR_MGT_DELETE_USER_STEP_4);
                statement.setLong(1, Long.parseLong(userId));
                statement.execute();
                statement.clearParameters();

                statement.setStatement(CoreConstantsTeradata.USR_MGT_DELETE_USER_STEP_5);
                statement.setLong(1, Long.parseLong(userId));
                statement.execute();
                statement.clearParameters();

                statement.setStatement(CoreConstantsTeradata.USR_MGT_DELETE_USER_STEP_6);
                statement.setLong(1, Long.parseLong(userId));
                statement.execute();
                statement.clearParameters();

                statement.setStatement(CoreConstantsTeradata.USR_MGT_DELETE_USER_STEP_7);
                statement.setLong(1, Long.parseLong(userId));
                statement.execute();
                statement.clearParameters();
            }
            logger.debug(" User is deleted");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug(" deleteUser <exit>");
    }


    /**
     * Creates a new user account
     *
     * @param input user details
     * @throws UserManagementException
     */
    public void createUser(UserDO input) throws UserManagementException {
        // Creates the account with a new id equal to the current maximum plus one. The plain
        // password is hashed with BCrypt before any insert, and the default group id is looked up
        // first. On success the new id is written back into input. Example: if the highest
        // existing id is 41, the user gets 42, bound as the string "42".
        logger.debug(" createUser <entry>");

        DatabaseStatement statement = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);
            // input.getPassword() must hold the plain password; only the BCrypt hash is bound.
            // gensalt makes a new salt on every call, so two users with the same password store
            // different hashes.
            String strPassword = BCrypt.hashpw(input.getPassword(), BCrypt.gensalt());
            // The maximum is read by getUserMaxId on its own statement, before any insert runs.
            // With no users yet, it returns 0 and the first id is 1.
            long maxId = getUserMaxId() + 1;
            // The group name comes from the message resource key pms.default.group.name, with
            // "OST" passed as the second argument. getGroupId returns 0 when no group of that name
            // is found, and that 0 is then bound as the group id.
            long groupID = getGroupId(MessageResourcesHelper.getMessagex("pms.default.group.name", "OST"));

            // The Oracle statement takes 14 positions. The new id appears at 1, 6 and 8, the user
            // name at 2 and 9, and the group id at 7. Numeric values are bound as strings.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_CREATE_USER);
                statement.setString(1, String.valueOf(maxId));
                statement.setString(2, input.getUserName());
                statement.setString(3, strPassword);
                statement.setString(4, String.valueOf(input.getExpiryPeriod()));
                statement.setString(5, input.getDescription());
                statement.setString(6, String.valueOf(maxId));
                statement.setString(7, String.valueOf(groupID));
                statement.setString(8, String.valueOf(maxId));
                statement.setString(9, input.getUserName());
                statement.setString(10, input.getFirstName());
                statement.setString(11, input.getLastName());
                statement.setString(12, input.getDepartment());
                statement.setString(13, input.getEmailAddress());
                statement.setString(14, input.getDefaultEntity());
                logger.debug("createUser about to execute statement");
                statement.execute();
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Teradata inserts in three steps, each binding its own positions from 1 after
                // clearParameters. The first binds id, name, hash, expiry and description; the
                // second binds id and group; the third binds id, name and personal details.
                statement.setStatement(CoreConstantsTeradata.USR_MGT_CREATE_USER_STEP_1);
                statement.setString(1, String.valueOf(maxId));
                statement.setString(2, input.getUserName());
                statement.setString(3, strPassword);
                statement.setString(4, String.valueOf(input.getExpiryPeriod()));
                statement.setString(5, input.getDescription());

                logger.debug("createUser about to execute statement");
                statement.execute();
                statement.clearParameters();

                // Step 2 ties the new id to the default group id found above.
                statement.setStatement(CoreConstantsTeradata.USR_MGT_CREATE_USER_STEP_2);
                statement.setString(1, String.valueOf(maxId));
                statement.setString(2, String.valueOf(groupID));
                statement.execute();
                statement.clearParameters();

                statement.setStatement(CoreConstantsTeradata.USR_MGT_CREATE_USER_STEP_3);
                statement.setString(1, String.valueOf(maxId));
                statement.setString(2, input.getUserName());
                statement.setString(3, input.getFirstName());
                statement.setString(4, input.getLastName());
                statement.setString(5, input.getDepartment());
                statement.setString(6, input.getEmailAddress());
                statement.setString(7, input.getDefaultEntity());
                statement.execute();
                statement.clearParameters();
            }

            logger.debug("createUser statement executed OK");
            // The id is written back only after every insert has run. A caller can then use
            // input.getUserId() to add roles, entities or departments for the new account.
            input.setUserId(maxId);
            logger.debug(" User successfully created ");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug(" createUser <exit>");
    }

    /**
     * Amends acceptable user details of an existing user
     *
     * @param input
     * @throws UserManagementException
     */
    public void amendUser(UserDO input) throws UserManagementException {

        // Updates description, expiry period, first and last name, department, email, default
        // entity and group for input.getUserId(). The Oracle statement binds eleven positions,
        // with the user id at 3, 9 and 11 and the group id at 10. Teradata runs three updates in
        // that same order of fields. Every value is bound as a string, including the numeric ones.
        logger.debug(" amendUser <entry>");

        DatabaseStatement statement = null;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            logger.debug(" UserId id = " + input.getUserId());

            // Oracle binds the id three times because the one statement touches three row sets.
            // Each WHERE needs its own copy.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_AMEND_USER);
                statement.setString(1, input.getDescription());
                statement.setString(2, String.valueOf(input.getExpiryPeriod()));
                statement.setString(3, String.valueOf(input.getUserId()));
                statement.setString(4, input.getFirstName());
                statement.setString(5, input.getLastName());
                statement.setString(6, input.getDepartment());
                statement.setString(7, input.getEmailAddress());
                statement.setString(8, input.getDefaultEntity());
                statement.setString(9, String.valueOf(input.getUserId()));
                statement.setString(10, input.getGroupId());
                statement.setString(11, String.valueOf(input.getUserId()));
                logger.debug("getAllTasks about to execute statement");
                statement.execute();
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Step 1 covers description and expiry, step 2 personal details and default
                // entity, step 3 the group. Each step binds the user id last.
                statement.setStatement(CoreConstantsTeradata.USR_MGT_AMEND_USER_STEP_1);
                statement.setString(1, input.getDescription());
                statement.setString(2, String.valueOf(input.getExpiryPeriod()));
                statement.setString(3, String.valueOf(input.getUserId()));
                logger.debug("getAllTasks about to execute statement");
                statement.execute();
                statement.clearParameters();

                statement.setStatement(CoreConstantsTeradata.USR_MGT_AMEND_USER_STEP_2);
                statement.setString(1, input.getFirstName());
                statement.setString(2, input.getLastName());
                statement.setString(3, input.getDepartment());
                statement.setString(4, input.getEmailAddress());
                statement.setString(5, input.getDefaultEntity());
                statement.setString(6, String.valueOf(input.getUserId()));
                statement.execute();
                statement.clearParameters();

                statement.setStatement(CoreConstantsTeradata.USR_MGT_AMEND_USER_STEP_3);
                statement.setString(1, input.getGroupId());
                statement.setString(2, String.valueOf(input.getUserId()));
                statement.execute();
                statement.clearParameters();
            }
            logger.debug("getAllTasks statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }

        logger.debug(" amendUser <exit>");
    }

    /**
     * returns all possible roles defined in the system
     *
     * @return list of LabelValueBean objects that each contains LabelValueBean.value
     *         of role id and LabelValueBean.label of its description
     * @throws UserManagementException
     */
    public List<LabelValueBean> getAllRoles() throws UserManagementException {

        // Builds one LabelValueBean per role. The constructor takes the label first, so the
        // description becomes the label and the role id the value. synchronizeLists compares
        // values, which means it matches these lists on role id.
        logger.debug("getAllRoles <entry>");

        ArrayList<LabelValueBean> roleList = new ArrayList<>();
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_ALL_ROLES);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_ALL_ROLES);
            }
            logger.debug("getAllRoles about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getAllRoles statement executed OK");

            while (resultSet.next()) {
                String sId = resultSet.getString(1);
                String sDesc = resultSet.getString(2);
                // Example: a row ("ADMIN", "Administrator") becomes a bean labelled
                // "Administrator" with value "ADMIN".
                roleList.add(new LabelValueBean(sDesc, sId));
            }
            logger.debug("getAllRoles <exit>");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }

        return roleList;
    }

    /**
     * returns all entities defined in the system
     *
     * @return list of LabelValueBeans that contain entity code in LabelValueBean.value
     *     and description in LabelValueBean.label
     * @throws UserManagementException
     */
    public List getAllEntities() throws UserManagementException {

        // Lists every entity as LabelValueBeans, with the description as label and the entity code
        // as value. This matches the shape getUserEntities(String) returns, so the two can be
        // passed to synchronizeLists.
        logger.debug("getAllEntities <entry>");

        ArrayList entList = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_ALL_ENTITIES);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_ALL_ENTITIES);
            }
            logger.debug("getAllEntities about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getAllEntities statement executed OK");

            while (resultSet.next()) {
                String eId = resultSet.getString(1);
                String eDesc = resultSet.getString(2);
                // Label first, value second, the same order as in getAllRoles.
                entList.add(new LabelValueBean(eDesc, eId));
            }

            logger.debug("getAllEntities <exit>");
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        return entList;
    }

    /**
     * returns the current maximum user id
     *
     * @return
     * @throws UserManagementException
     */
    private long getUserMaxId() throws UserManagementException {

        // Reads the highest user id as text and parses it after the statement is released. With no
        // row the default "0" stays, so the method returns 0 and createUser then assigns 1.
        logger.debug("getUserMaxId <entry>");

        String userID = "0";
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_GET_USER_MAX_ID);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_GET_USER_MAX_ID);
            }
            logger.debug("getUserMaxId about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getUserMaxId statement executed OK");

            // If several rows come back, the last one read wins.
            while (resultSet.next()) {
                userID = resultSet.getString(1);
            }

            logger.debug(" Max id = " + userID);

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("getUserMaxId <exit>");

        // Parsing happens outside the try, so a failure here is not wrapped in
        // UserManagementException.
        return Long.parseLong(userID);
    }

    /**
     * returns the group id for the given group name
     * @param  groupName
     * @return
     * @throws UserManagementException
     */
    private long getGroupId(String groupName) throws UserManagementException {

        // Looks up a group id by name using the same pattern as getUserMaxId: the last row wins,
        // and no row leaves the default "0", so the result is 0.
        logger.debug(" getUserMaxId <entry>");

        String groupID = "0";
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_GET_GROUP_ID);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_GET_GROUP_ID);
            }
            // The name is bound as a string at position 1. createUser supplies the default group
            // name from message resources.
            statement.setString(1, groupName);
            logger.debug("getGroupId about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getGroupId statement executed OK");

            while (resultSet.next()) {
                groupID = resultSet.getString(1);
            }

            logger.debug(" group id = " + groupID);


        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }

        logger.debug(" getGroupId <exit>");
        // Parsed after release, outside the try. The result is 0 when no group matched.
        return Long.parseLong(groupID);
    }

    /**
     * returns all roles assigned for the given user
     * @param  userId
     * @return  list of LabelValueBeans
     * @throws UserManagementException
     */
    public List getUserRoles(String userId) throws UserManagementException {

        // Runs the same role SQL as getUserRoles(UserDO), but binds the id as a string. It returns
        // LabelValueBeans with the description as label and the role id as value, the shape
        // getAllRoles produces and synchronizeLists expects.
        logger.debug("getUserRoles <entry>");

        ArrayList roleList = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_USER_ROLES);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_USER_ROLES);
            }
            // The id is bound with setString here, where the UserDO overload uses setLong for the
            // same position.
            statement.setString(1, userId);

            logger.debug("getUserRoles about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getUserRoles statement executed OK");
            while (resultSet.next()) {
                String sId = resultSet.getString(1);
                String sDesc = resultSet.getString(2);
                // An empty result gives an empty list, not null.
                roleList.add(new LabelValueBean(sDesc, sId));
            }
            logger.debug("getUserRoles <exit>");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }

        return roleList;

    }

    /**
     * Returns a user's assigned entities
     * @param  userId
     * @return  list of LabelValueBeans
     * @throws UserManagementException
     */
    public List getUserEntities(String userId) throws UserManagementException {

        // Same SQL as getUserEntities(UserDO), binding the id as a string. It returns
        // LabelValueBeans with the description as label and the entity code as value.
        logger.debug("getUserEntities <entry>");

        ArrayList entList = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_USER_ENTITIES);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_USER_ENTITIES);
            }
            // The caller passes the id as text, so no parsing happens in Java before the bind.
            statement.setString(1, userId);
            logger.debug("getUserEntities about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getUserEntities statement executed OK");

            while (resultSet.next()) {
                String eId = resultSet.getString(1);
                String eDesc = resultSet.getString(2);
                entList.add(new LabelValueBean(eDesc, eId));
            }

            logger.debug("getUserEntities <exit>");
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        return entList;
    }

    /**
     * Returns a user's assigned departments
     * @param  userId
     * @return  list of LabelValueBeans
     * @throws UserManagementException
     */
    public List getUserDepartments(String userId) throws UserManagementException {

        // Same SQL as getUserDepartments(UserDO), binding the id as a string. It returns
        // LabelValueBeans with the description as label and the department id as value, matching
        // getAllDepartments.
        logger.debug("getUserDepartments <entry>");

        ArrayList depList = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_USER_DEPARTMENTS);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_USER_DEPARTMENTS);
            }
            statement.setString(1, userId);

            logger.debug("getUserDepartments about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getUserDepartments statement executed OK");

            while (resultSet.next()) {
                String dId = resultSet.getString(1);
                String dDesc = resultSet.getString(2);
                depList.add(new LabelValueBean(dDesc, dId));
            }
            logger.debug("getUserDepartments <exit>");
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("getUserDepartments <exit>");
        return depList;
    }

    /**
     * synchronizes given two lists, removing all beans from
     * updatableList whose values are already represented in searchList
     * @param  updatableList - list to remove duplicates from
     * @param  searchList - list to search for values
     */
    public void synchronizeLists(List updatableList, List searchList) {

        // Removes from updatableList, in place, every bean whose value appears in searchList;
        // searchList itself is left untouched. Example: updatable values [R1, R2, R3] with search
        // values [R2] leave [R1, R3]. Every element scans the whole search list, so the cost grows
        // with the product of the two sizes.
        logger.debug(" synchronizeLists <entry>");

        // Both lists must contain only LabelValueBeans, or the casts throw ClassCastException.
        // updatableList must also support removal through its iterator.
        for (Iterator iter = updatableList.iterator(); iter.hasNext();) {
            LabelValueBean b = (LabelValueBean) iter.next();

            // The match is on the bean's value (the id), not its label. Two beans with different
            // descriptions but the same id still count as a duplicate.
            if (IsPrsesentInSearchList(searchList, b.getValue())) {
                // Removing through the iterator keeps the walk valid. Calling updatableList.remove
                // inside this loop would make the usual list types throw
                // ConcurrentModificationException.
                iter.remove();
            }
        }

        logger.debug(" synchronizeLists <exit>");

    }

    /**
     * finds given value in given search list
     * @param  searchList
     * @param  value - value to search
     * @return true if a bean with the given value is present
     */
    private boolean IsPrsesentInSearchList(List searchList, String value) {
        // Returns true at the first bean whose value equals value, and false after a full scan
        // without a match, including when searchList is empty.
        logger.debug(" search label = " + value);
        for (Iterator iter = searchList.iterator(); iter.hasNext();) {
            LabelValueBean b = (LabelValueBean) iter.next();
            // compareTo returning 0 means the two strings are equal character for character, so
            // the match is case-sensitive. A null value, or a bean with a null value, throws
            // NullPointerException here.
            if (value.compareTo(b.getValue()) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * returns a list of all user departments
     @return  List of LabelValueBeans
     @throws UserManagementException
     */
    public List getAllDepartments() throws UserManagementException {

        // Lists every department as LabelValueBeans, with the description as label and the
        // department id as value. These are the same pairs getUserDepartments(String) returns, so
        // the two lists can be given to synchronizeLists.
        logger.debug(" getAllDepartments <entry>");

        ArrayList deptList = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USER_MGT_SELECT_ALL_DEPT_SQL);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USER_MGT_SELECT_ALL_DEPT_SQL);
            }
            logger.debug("getAllDepartments about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getAllDepartments statement executed OK");

            while (resultSet.next()) {

                String dId = resultSet.getString(1);
                String dDesc = resultSet.getString(2);

                deptList.add(new LabelValueBean(dDesc, dId));
            }

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }

        logger.debug(" getAllDepartments <exit>");

        return deptList;
    }

    /**
     * returns a list of all user groups
     @return  List of LabelValueBeans
     @throws UserManagementException
     */
    public List getAllGroups() throws UserManagementException {

        // Lists every user group as LabelValueBeans, with column 2 as label and column 1 as value.
        // The same pattern as getAllDepartments.
        logger.debug(" getAllGroups <entry>");

        ArrayList deptList = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USER_MGT_SELECT_ALL_GROUPS_SQL);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USER_MGT_SELECT_ALL_GROUPS_SQL);
            }
            logger.debug("getAllGroups about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getAllGroups statement executed OK");

            while (resultSet.next()) {

                String eId = resultSet.getString(1);
                String eDesc = resultSet.getString(2);
                deptList.add(new LabelValueBean(eDesc, eId));
            }
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug(" getAllGroups <exit>");
        return deptList;
    }

    /**
     * returns number of objects owned by given user
     @param  userId
     @return  object number
     @throws UserManagementException
     */
    public long getNumOfUserObjects(String userId) throws UserManagementException {

        // Counts the objects owned by a user, binding userId as text. deleteUser calls this first
        // and refuses the delete when the count is above 0.
        logger.debug(" getNumOfUserObjects <entry>");
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        long numOfObjects = 0;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USER_MGT_SELECT_OBJECT_COUNT_SQL);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USER_MGT_SELECT_OBJECT_COUNT_SQL);
            }
            statement.setString(1, userId);

            logger.debug("getNumOfUserObjects about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getNumOfUserObjects statement executed OK");

            // The last row read wins. With no row the count stays 0, which lets deleteUser
            // proceed.
            while (resultSet.next()) {

                numOfObjects = resultSet.getLong(1);

                logger.debug(" getNumOfUserObjects  object number = " + numOfObjects);
            }

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug(" getNumOfUserObjects <exit>");

        return numOfObjects;

    }


    /**
     * Changes password for given user id
     @param  userId user id
     @param  encryptedPassword value to set. It should be passed in already encoded format
     @throws UserManagementException
     */
    public void changePasswd(long userId, String encryptedPassword) throws UserManagementException {

        // Stores encryptedPassword exactly as given; nothing is hashed in this method, so the
        // caller must pass the already-hashed value. The only difference from adminChangePasswd is
        // the SQL constant it runs.
        logger.debug(" changePasswd <entry>");
        DatabaseStatement statement = null;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_CHANGE_PASSWORD);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_CHANGE_PASSWORD);
            }
            // Position 1 is the password value and position 2 the user id. This order must match
            // the placeholders in USR_MGT_CHANGE_PASSWORD.
            statement.setString(1, encryptedPassword);
            statement.setLong(2, userId);

            logger.debug("changePasswd about to execute statement");
            statement.execute();
            logger.debug("changePasswd statement executed OK");


        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }

        logger.debug("changePasswd <exit>");

    }


    /**
     * Changes a user password for given user id on behalf of an administrator.
     *
     * @param userId:           userId assigned to the user
     * @param encryptedPassword encrypted(not decoded) password assigned to the user
     * @throws UserManagementException
     */
    public void adminChangePasswd(long userId, String encryptedPassword) throws UserManagementException {

        // Binds the same two values as changePasswd, hash first and id second, but runs
        // USR_MGT_ADMIN_CHANGE_PASSWORD. Any other effects of an administrator change depend on
        // that SQL.
        logger.debug(" adminChangePasswd <entry>");
        DatabaseStatement statement = null;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_ADMIN_CHANGE_PASSWORD);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_ADMIN_CHANGE_PASSWORD);
            }
            statement.setString(1, encryptedPassword);
            statement.setLong(2, userId);

            logger.debug("adminChangePasswd about to execute statement");
            statement.execute();
            logger.debug("adminChangePasswd statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }

        logger.debug("adminChangePasswd <exit>");
    }

    /**
     * Returns the stored last-successful-login timestamp for user.getUserId(), with the id bound
     * as text. When no row is found, a warning is logged and the current time is returned instead.
     * A caller can therefore get "now" both for a login that just happened and for a user with no
     * record.
     */
    public Date getLastSuccessfulLogin(FDRUser user) throws UserManagementException {

        logger.debug("getLastSuccessfulLogin <entry>");

        Date lastSuccessfulLoginDate = new Date();
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_LAST_SUCCESSFUL_LOGIN_DATE);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_LAST_SUCCESSFUL_LOGIN_DATE);
            }
            statement.setString(1, String.valueOf(user.getUserId()));

            logger.debug("getLastSuccessfulLogin about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getLastSuccessfulLogin statement executed OK");

            // Only the first row is read. Its timestamp replaces the initial new Date().
            if (resultSet.next()) {
                lastSuccessfulLoginDate = resultSet.getTimestamp(1);
            } else {
                logger.warn("Unable to retrieve lastSuccessfulLogin");
                super.release(statement, resultSet);

                // This return inside the try still runs the finally block, so release is called
                // here and again there.
                return new Date();
            }

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }

        logger.debug("getLastSuccessfulLogin <exit>");

        return lastSuccessfulLoginDate;
    }

    /**
     * Returns the stored password column for userId as text, exactly as read, with no hashing in
     * this method. With no row it throws; because that throw sits inside the try, the generic
     * catch wraps it again with this message as cause.
     */
    public String getMD5EncryptedPassword(long userId) throws UserManagementException {

        logger.debug("getMD5EncryptedPassword <entry>");

        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;
        String password = "";

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_MD5_ENCRYPTED_PASSWORD);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_MD5_ENCRYPTED_PASSWORD);
            }
            statement.setLong(1, userId);

            logger.debug("getMD5EncryptedPassword about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getMD5EncryptedPassword statement executed OK");

            // Only the first row is read. The initial empty string is returned only if no
            // exception occurs and no row replaces it, which the else branch prevents.
            if (resultSet.next()) {
                password = resultSet.getString(1);
            } else {
                throw new UserManagementException("Unable to get user password");
            }

        } catch (SQLException sqe) {

            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);

        } catch (Exception e) {

            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);

        } finally {
            super.release(statement, resultSet);
        }

        logger.debug("getMD5EncryptedPassword <exit>");

        return password;
    }

    /**
     * Disables one account by id with a single update statement, binding the id at position 1.
     * Nothing here checks first that the account exists.
     */
    public void disableAccount(long userId) throws UserManagementException {

        logger.debug("disableAccount <entry>");

        DatabaseStatement statement = null;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_DISABLE_USER_ACCOUNT);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_DISABLE_USER_ACCOUNT);
            }
            statement.setLong(1, userId);

            logger.debug("disableAccount about to execute statement");
            statement.execute();
            logger.debug("disableAccount statement executed OK");

        } catch (SQLException sqe) {

            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);

        } catch (Exception e) {

            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);

        } finally {
            super.release(statement);
        }

        logger.debug("disableAccount <exit>");
    }

    /**
     * Reverses disableAccount using the same single-statement pattern. Only the SQL constant
     * differs.
     */
    public void enableAccount(long userId) throws UserManagementException {

        logger.debug("enableAccount <entry>");

        DatabaseStatement statement = null;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_ENABLE_USER_ACCOUNT);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_ENABLE_USER_ACCOUNT);
            }
            statement.setLong(1, userId);
            logger.debug("enableAccount about to execute statement");
            statement.execute();
            logger.debug("enableAccount statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug("enableAccount <exit>");
    }

    /**
     * checks if password is already in history list
     *
     * @param userId   id of the user to check password for
     * @param password password as entered
     * @return true if password already exists in history. False otherwise
     * @throws UserManagementException
     */
    public boolean isPreviousPassword(long userId, String password) throws UserManagementException {
        // Searches every stored history entry for userId and reports whether password matches any
        // of them. The comparison uses BCrypt for long values and an MD5 digest for short ones.
        logger.debug("isPreviousPassword <entry>");
        // A null or empty password is rejected before any database work, using
        // StringUtils.isEmpty.
        if (StringUtils.isEmpty(password)) {
            throw new UserManagementException("password is null or emptyString");
        }
        // The MD5 digest is computed once, up front, and reused for every short history value
        // instead of being rehashed per row.
        String md5EncryptedPasswd = MD5Encryption.hashPassword(password);
        boolean passwordFoundInPwdHistory = false;
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_PREVIOUS_PASSWORD);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_PREVIOUS_PASSWORD);
            }
            statement.setLong(1, userId);
            logger.debug("isPreviousPassword about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("isPreviousPassword statement executed OK");
            // Rows are checked in SQL order, and the loop stops at the first match. Example: with
            // history values [a 60-character BCrypt hash, a 32-character digest], a password
            // matching only the digest is tried against BCrypt first and then found on the second
            // row.
            while (resultSet.next()) {
                String passFromHistory = resultSet.getString(1);
                // values longer than an MD5 hex digest are BCrypt hashes
                if (passFromHistory.length() > 32) {
                    // checkpw hashes the plain password with the salt stored inside that history
                    // value and compares the results.
                    if (BCrypt.checkpw(password, passFromHistory)) {
                        passwordFoundInPwdHistory = true;
                        break;
                    }
                } else {
                    // An exact text comparison, so the stored digest must use the same letter case
                    // and format that MD5Encryption.hashPassword produces.
                    if (passFromHistory.compareTo(md5EncryptedPasswd) == 0) {
                        passwordFoundInPwdHistory = true;
                        break;
                    }
                }

            }

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("isPreviousPassword <exit>");
        return passwordFoundInPwdHistory;
    }

    /**
     * updates password history to represent current user password
     *
     * @param userId            - id of the user to update password for
     * @param encryptedPassword encrypted password as entered before encryption and written to datatbase
     * @throws UserManagementException
     */
    public void updatePasswordHistory(long userId, String encryptedPassword) throws UserManagementException {
        // Keeps a per-user history of hashed passwords in entries numbered 0 to 99, used as a
        // ring. It reads the user's existing entry numbers and the configured history length. It
        // then deletes old entries until one fewer than that length remain, and inserts
        // encryptedPassword under the next free number. The result is at most the configured
        // number of entries after each call.
        logger.debug("updatePasswordHistory <entry>");
        DatabaseStatement statement = null;
        DatabaseStatement passwdHistoryCntMsg = null;
        DatabaseStatement insertPasswordMsg = null;
        IDatabaseResultSet resultSet = null;
        try {
            // The first statement lists the user's existing entry numbers. Two more statements,
            // for the history length and the insert, are taken later and released together in
            // finally.
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_SELECT_PREVIOUS_PASSWORD_ENTRIES);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_PREVIOUS_PASSWORD_ENTRIES);
            }
            statement.setLong(1, userId);
            logger.debug("updatePasswordHistory.list about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("updatePasswordHistory.list statement executed OK");
            // The TreeSet orders entry numbers numerically, so 9 comes before 10, and first() and
            // last() give the oldest and newest positions outside the wrap-around case.
            TreeSet passwordEntries = new TreeSet();      //stores password entries from below, sorted in ascending order
            int noEntries = 0;
            while (resultSet.next()) {
                String entryId = resultSet.getString(1);
                // Rows with a null entry id are skipped and not counted.
                if (entryId != null) {
                    // Entry ids arrive as strings and are parsed to Integer. A non-numeric id
                    // throws NumberFormatException, which the generic catch wraps.
                    passwordEntries.add(new Integer(entryId));
                    noEntries++;
                }
            }

            logger.debug("Number of password entries = " + noEntries);

            //now we have to know what is the password entry number upto which we should keep history
            passwdHistoryCntMsg = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT) ;
            // The history length is one global setting read by a separate query. It is not stored
            // per user.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                passwdHistoryCntMsg.setStatement(CoreConstantsOracle.USR_MGT_MAX_PASSWORD_HISTORY_LENGTH);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                passwdHistoryCntMsg.setStatement(CoreConstantsTeradata.USR_MGT_MAX_PASSWORD_HISTORY_LENGTH);
            }

            logger.debug("updatePasswordHistory.count about to execute statement");
            // resultSet now points at the length query's result. The finally block releases the
            // first statement together with this latest result set.
            resultSet = (IDatabaseResultSet) passwdHistoryCntMsg.execute();
            logger.debug("updatePasswordHistory.count statement executed OK");
            int passwdHistoryCnt = 0;
            if (resultSet.next()) {
                passwdHistoryCnt = resultSet.getInt(1);
                logger.debug("Password history length = " + passwdHistoryCnt);
                // The return inside the try still runs finally, so the statements are released and
                // encryptedPassword is never added to the history.
                if (passwdHistoryCnt <= 0) { // we do not store password history
                    return;
                }
            } else {
                // Missing the length row entirely is an error. A value of 0 or below is not an
                // error; it only turns history off.
                logger.error("can't read password history count");
                throw new UserManagementException("can't read password history count");
            }
            //now we have to update password history
            int next_entry_id = 0;            //id to use below in the insert statement

            // Holding both 0 and 99 means the numbers have wrapped around. The newest entries are
            // then the low numbers and the oldest are the high numbers just below 99.
            if (passwordEntries.contains(new Integer(0)) && passwordEntries.contains(new Integer(99))) {
                //we found places in the end and in the beginning
                //let's split the entiries in two lists

                //lets find indx to split at
                int bottomOfHigherEntriesIndx = 100 - passwdHistoryCnt;
                // Example with a length of 5 and entries {0, 1, 97, 98, 99}: the split index is
                // 100 - 5 = 95, so headSet(95) is {0, 1}, the entries written after the wrap.
                SortedSet lowerEntriesSet = passwordEntries.headSet(new Integer(bottomOfHigherEntriesIndx));
                //lets increase value by one and make its Integer representation
                Integer topOfLowerEntryIndex = (Integer) lowerEntriesSet.last();
                // With the top of the low part at 1, the incremented value is 2. The tail view
                // starts there, at the oldest entries.
                Integer incrementedTopOfLowerEntryIndex = new Integer(topOfLowerEntryIndex.intValue() + 1);
                // tailSet(2) is {97, 98, 99} here. Like headSet, it is a live view of
                // passwordEntries, not a copy.
                SortedSet higherEntriesSet = passwordEntries.tailSet(incrementedTopOfLowerEntryIndex);

                // Removing from the view also removes from passwordEntries, which is why the loop
                // tests passwordEntries.size(). Continuing the example, removing 97 drops the size
                // from 5 to 4 and the loop stops.
                while (passwordEntries.size() >= passwdHistoryCnt) {
                    //lets delete the lower one
                    higherEntriesSet.remove(higherEntriesSet.first());
                }

                // Deletes every stored entry not in {0, 1, 98, 99}, here entry 97. The new
                // password then goes in as 1 + 1 = 2.
                deleteExtraPasswords(userId, passwordEntries);
                //and usr new one with 0,1,2,3.... order
                next_entry_id = topOfLowerEntryIndex.intValue() + 1;

            } else {
                // we did not find a place from one side
                if (passwordEntries.size() > 0) {  // if we had any entries at all
                    //now we set the next_entry_id to the value of the last one element
                    // and increment it if we had 99
                    next_entry_id = ((Integer) passwordEntries.last()).intValue() + 1;
                    // Example: entries {3, 4, 5, 6, 7} with a length of 5 give a next id of 8; the
                    // trimming below removes 3 and deletes it from the table. If the last entry is
                    // 99, the next id becomes 0, and the following call takes the wrap-around
                    // branch.
                    if (next_entry_id == 100) {
                        next_entry_id = 0;
                    }
                    //we remove the lowest entries to reduce the history size and make a call to delete records
                    if (passwordEntries.size() >= passwdHistoryCnt) {
                        // Trimming runs only when the set already holds at least the configured
                        // length. With fewer entries nothing is removed and no delete is issued.
                        while (passwordEntries.size() >= passwdHistoryCnt) {
                            passwordEntries.remove(passwordEntries.first());
                        }
                        // Example with a length of 1 and entries {3}: the loop removes 3, the set
                        // becomes {4}, and deleteExtraPasswords deletes the user's every other
                        // entry before 4 is inserted.
                        if (passwordEntries.isEmpty()) {
                            // keeping only the entry about to be inserted removes all existing ones
                            passwordEntries.add(new Integer(next_entry_id));
                        }
                        // Passes the entries to keep. deleteExtraPasswords deletes the rest, so
                        // the set must list survivors, not victims.
                        deleteExtraPasswords(userId, passwordEntries);
                    }
                }
                // with no password records at all, next_entry_id stays 0

            }
            // The insert uses its own update-type statement, separate from the two queries above.
            // All three are released together in finally.
            insertPasswordMsg = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                insertPasswordMsg.setStatement(CoreConstantsOracle.USR_MGT_INSERT_INTO_PASSWORD_HISTORY);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                insertPasswordMsg.setStatement(CoreConstantsTeradata.USR_MGT_INSERT_INTO_PASSWORD_HISTORY);
            }
            // User id, entry number and hash are bound as strings in that order. With no earlier
            // entries, the entry number is 0.
            insertPasswordMsg.setString(1, String.valueOf(userId));
            insertPasswordMsg.setString(2, String.valueOf(next_entry_id));
            insertPasswordMsg.setString(3, encryptedPassword);
            logger.debug("updatePasswordHistory.insert about to execute statement");
            insertPasswordMsg.execute();
            logger.debug("updatePasswordHistory.insert statement executed OK");
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            // Releases every statement this method took, on both success and failure. The first
            // release also frees the latest result set.
            super.release(statement, resultSet);
            super.release(passwdHistoryCntMsg);
            super.release(insertPasswordMsg);
        }
        logger.debug("updatePasswordHistory <exit>");
    }

    /**
     * Deletes the user's history rows whose entry number is not in passwordEntries, so the set
     * names the entries to keep. The NOT IN list is assembled as text rather than bound, and it
     * holds only Integer values, while userId is a long.
     */
    private void deleteExtraPasswords(long userId, TreeSet passwordEntries) throws UserManagementException {
        logger.debug("deleteExtraPasswords <entry>");
        // An empty set is refused up front. It would leave a NOT IN list with no values, and a
        // delete based on it would remove every entry.
        if (passwordEntries == null || passwordEntries.size() == 0) {
            throw new UserManagementException("passwordEntries is null or empty");
        }
        // Example: for {0, 1, 98, 99} the buffer grows to " (0,1,98,99,"; deleteCharAt then drops
        // the trailing comma and ")" closes the list.
        StringBuffer notInListBuff = new StringBuffer();
        notInListBuff.append(" (");
        Iterator passwordEntriesIter = passwordEntries.iterator();
        while (passwordEntriesIter.hasNext()) {
            Integer currentPasswordEntry = (Integer) passwordEntriesIter.next();
            notInListBuff.append(currentPasswordEntry.toString() + ",");
        }
        // Removes only the last comma. This relies on the set being non-empty, which the check
        // above guarantees.
        notInListBuff.deleteCharAt(notInListBuff.length() - 1);
        notInListBuff.append(")");

        String DELETE_PASSWORDS_SQL_BASE  = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            DELETE_PASSWORDS_SQL_BASE = CoreConstantsOracle.USR_MGT_DELETE_PASSWORD_HISTORY_BASE;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            DELETE_PASSWORDS_SQL_BASE = CoreConstantsTeradata.USR_MGT_DELETE_PASSWORD_HISTORY_BASE;
        }

        // The WHERE clause is appended to the dialect's base text, so that base must end where a
        // WHERE can follow. The column names ISPH_USER_ID and ISPH_ENTRY are written here, not in
        // the constants.
        final String DELETE_PASSWORDS_SQL = DELETE_PASSWORDS_SQL_BASE +
                " WHERE ISPH_USER_ID = " + userId +
                "   AND ISPH_ENTRY NOT IN " + notInListBuff.toString();

        DatabaseStatement statement = null;
        try {
            // The statement runs with no bound parameters, since every value is already in the SQL
            // text.
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);
            statement.setStatement(DELETE_PASSWORDS_SQL);
            logger.debug("deleteExtraPasswords about to execute statement");
            statement.execute();
            logger.debug("deleteExtraPasswords statement executed OK");
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug("deleteExtraPasswords <exit>");
    }

    /**
     * checks if entered password is current user password
     *
     * @param userId   - id of the user to check password for
     * @param password value to check
     * @return true if password is current user password.
     * @throws UserManagementException if fails to check value of current password
     */
    public boolean isCurrentPassword(long userId, String password) throws UserManagementException, SDRException {
        // Reads the stored password for userId and accepts password if it matches either as a
        // BCrypt hash or, for values of 32 characters or fewer, as an exact MD5 digest. With no
        // row it returns false. The exit debug line is in finally, so it is logged on failure
        // paths too.
        logger.debug("isCurrentPassword <entry>");
        boolean valid = false;
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // The digest is computed before the query runs, even when the stored value turns out
            // to be a BCrypt hash and the digest is not needed.
            String md5EncryptedPasswd = MD5Encryption.hashPassword(password);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_CHECK_CURRENT_PASSWORD);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_CHECK_CURRENT_PASSWORD);
            }
            statement.setLong(1, userId);
            logger.debug("isCurrentPassword about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("isCurrentPassword statement executed OK");
            // Only the first row is checked. With no row, valid stays false.
            if (resultSet.next()) {
                String userPassword = resultSet.getString(1);
                // values longer than an MD5 hex digest are BCrypt hashes
                if (userPassword.length() > 32) {
                    if (BCrypt.checkpw(password, userPassword)) {
                        valid = true;
                    }
                } else {
                    if (userPassword.compareTo(md5EncryptedPasswd) == 0) {
                        valid = true;
                    }
                }
            }

            // Released here before the return, and released again by the finally block below.
            super.release(statement, resultSet);

            return valid;

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
            // This exit line runs whether the method returns or throws.
            logger.debug("isCurrentPassword <exit>");
        }
    }

    /**
     * checks if password change is allowed
     *
     * @param userId - id of the user to check password for
     * @return true if password change is allowed for current user.
     * @throws UserManagementException if fails to check value of current password
     */
    public boolean isPasswordChangeAllowed(long userId) throws UserManagementException, SDRException {
        // Asks the database whether userId may change the password now, and allows it only when
        // the first column of the first row is below 1.
        logger.debug("isPasswordChangeAllowed <entry>");
        boolean allow = false;
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_IS_PWD_CHANGE_ALLOWED);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_IS_PWD_CHANGE_ALLOWED);
            }
            statement.setLong(1, userId);
            logger.debug("updatePasswordHistory about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("updatePasswordHistory statement executed OK");
            // No row at all leaves allow false, so a missing result blocks the change.
            if (resultSet.next()) {
                int intData = resultSet.getInt(1);
                // Example: a value of 0 allows the change; 1 or 2 refuses it.
                if (intData < 1) {
                    allow = true;
                }
            }
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("isPasswordChangeAllowed <exit>");
        return allow;
    }

    /**
     * Inserts one audit entry for a user action. The meaning of actionType is not checked here; it
     * is passed straight to the SQL.
     */
    public void auditLog(long userId, int actionType, String sessionId) throws UserManagementException, SDRException {
        logger.debug("auditLog <entry>");
        DatabaseStatement statement = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_ADD_AUDIT_LOG_ENTRY);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_ADD_AUDIT_LOG_ENTRY);
            }
            // Positions in order are the user id, the action type code and the session id.
            // sessionId is bound as given.
            statement.setLong(1, userId);
            statement.setInt(2, actionType);
            statement.setString(3, sessionId);
            logger.debug("auditLog about to execute statement");
            statement.execute();
            logger.debug("auditLog statement executed OK");
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug("auditLog <exit>");
    }

    /**
     * Returns false as soon as the lookup for userName returns any row; the row's contents are
     * never read. An empty result means the name is reported as unique.
     */
    public boolean isUserUnique(String userName) throws UserManagementException, SDRException {
        logger.debug("isUserUnique <entry>");
        boolean unique = true;
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_CHECK_USER_UNIQUE);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_CHECK_USER_UNIQUE);
            }
            statement.setString(1, userName);
            logger.debug("isUserUnique about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("isUserUnique statement executed OK");
            // Only whether a first row exists matters. One row and ten rows both give false.
            if (resultSet.next()) {
                unique = false;
            }
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("isUserUnique <exit>");
        return unique;
    }

    /**
     * Starts as true and reads only the first row: a first column above 0 keeps it true, and 0
     * makes it false. When the query returns no row, the initial true is returned.
     */
    public boolean userExists(long userId) throws UserManagementException, SDRException {
        logger.debug("userExists <entry>");
        boolean userExists = true;
        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement(CoreConstantsOracle.USR_MGT_GET_USER_BY_ID);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_GET_USER_BY_ID);
            }
            statement.setLong(1, userId);
            logger.debug("userExists about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("userExists statement executed OK");
            // Example: a count of 1 gives true and a count of 0 gives false.
            if (resultSet.next()) {
                userExists = resultSet.getInt(1) > 0;
            }
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
        logger.debug("userExists <exit>");
        return userExists;
    }
    
	/**
	 * Returns all adjustment accessgroups with the privileges the passed user holds on each
	 * 
	 * @param userId the user id
	 * @return list of AdjustmentAccessgroupDO
	 * @throws UserManagementException
	 */	
	public List getUserAdjustmentAccessgroups(String userId) throws UserManagementException {

        // Returns one AdjustmentAccessgroupDO per access group, each with seven boolean flags for
        // the privileges the user holds on that group. The list is built inside the try and
        // returned from there; finally still releases the statement and result set.
        logger.debug("getUserAdjustmentAccessgroups <entry>");

        DatabaseStatement statement = null;
        IDatabaseResultSet resultSet = null;
        
        try {
        	// a user not created yet (addUser passes no id) reads the groups under the id it will get
        	if (userId == null) userId = String.valueOf(getUserMaxId() + 1);
        	// The statement is taken after any getUserMaxId call, so that lookup runs on its own
        	// statement and is already released.
        	statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // The left joins keep every row of t_ui_adjustment_accessgroup. Each join tests
                // one privilege name (VIEW, CREATE, EDIT, DELETE, VALIDATE, AUTHORISE, EXECUTE)
                // and yields 1 when a matching row exists, 0 otherwise. A group the user has no
                // rights on still appears with all flags 0. Rows are sorted by group id, then
                // name.
                statement.setStatement("select t0.aa_group_id ,t0.aa_group_name ,case when t1.uap_privilege is null then 0 else 1 end VIEW_ ,case when t2.uap_privilege is null then 0 else 1 end CREATE_ ,case when t3.uap_privilege is null then 0 else 1 end EDIT_ ,case when t4.uap_privilege is null then 0 else 1 end DELETE_ ,case when t5.uap_privilege is null then 0 else 1 end VALIDATE_ ,case when t6.uap_privilege is null then 0 else 1 end AUTHORISE_ ,case when t8.uap_privilege is null then 0 else 1 end EXECUTE_ from (select ''{0}'' user_id, t_group.* from gui.t_ui_adjustment_accessgroup t_group) t0 left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t1 on t1.uap_privilege = 'VIEW' and user_id = t1.uap_user_id and t0.aa_group_id=t1.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t2 on t2.uap_privilege = 'CREATE' and user_id = t2.uap_user_id and t0.aa_group_id=t2.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t3 on t3.uap_privilege = 'EDIT' and user_id = t3.uap_user_id and t0.aa_group_id=t3.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t4 on t4.uap_privilege = 'DELETE' and user_id = t4.uap_user_id and t0.aa_group_id=t4.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t5 on t5.uap_privilege = 'VALIDATE' and user_id = t5.uap_user_id and t0.aa_group_id=t5.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t6 on t6.uap_privilege = 'AUTHORISE' and user_id = t6.uap_user_id and t0.aa_group_id=t6.uap_aa_group_id left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t8 on t8.uap_privilege = 'EXECUTE' and user_id = t8.uap_user_id and t0.aa_group_id=t8.uap_aa_group_id order by 1,2");
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_SELECT_USER_ADJUSTMENT_ACCESSGROUPS);
            }
            // The id is bound as text at position 1. For a user not yet created, it is the
            // predicted id from the null branch above.
            statement.setString(1, userId);
            logger.debug("getUserAdjustmentAccessgroups about to execute statement");
            resultSet = (IDatabaseResultSet) statement.execute();
            logger.debug("getUserAdjustmentAccessgroups statement executed OK");
            
            //Parse the result for the adjustmentAccessgroup

            ArrayList adjustmentAccessgroupList = new ArrayList();

            // One object per group row, in the order the SQL returns them.
            while (resultSet.next()) {
            	AdjustmentAccessgroupDO adjustmentAccessgroupDO = new AdjustmentAccessgroupDO();
            	
            	adjustmentAccessgroupDO.setAdjustmentAccessgroupId(resultSet.getString(1));
            	adjustmentAccessgroupDO.setAdjustmentAccessgroupName(resultSet.getString(2));
            	// Columns 3 to 9 are read in the order view, create, edit, delete, validate,
            	// authorise, execute. equals("1") turns each 1 or 0 into true or false, so these
            	// setters must stay in step with the select list.
            	adjustmentAccessgroupDO.setView(resultSet.getString(3).equals("1"));
            	adjustmentAccessgroupDO.setCreate(resultSet.getString(4).equals("1"));
            	adjustmentAccessgroupDO.setEdit(resultSet.getString(5).equals("1"));
            	adjustmentAccessgroupDO.setDelete(resultSet.getString(6).equals("1"));
            	adjustmentAccessgroupDO.setValidate(resultSet.getString(7).equals("1"));
            	adjustmentAccessgroupDO.setAuthorise(resultSet.getString(8).equals("1"));
            	adjustmentAccessgroupDO.setExecute(resultSet.getString(9).equals("1"));

            	logger.debug("parsed result OK...adjustmentAccessgroup= " + adjustmentAccessgroupDO.getAdjustmentAccessgroupName());
            	logger.debug("parsed result OK...adjustmentAccessgroup= " + adjustmentAccessgroupDO.getAdjustmentAccessgroupId());
            	logger.debug("parsed result OK...adjustmentAccessgroup= " + adjustmentAccessgroupDO.isView());
            	logger.debug("parsed result OK...adjustmentAccessgroup= " + adjustmentAccessgroupDO.isCreate());
            	logger.debug("parsed result OK...adjustmentAccessgroup= " + adjustmentAccessgroupDO.isEdit());
            	logger.debug("parsed result OK...adjustmentAccessgroup= " + adjustmentAccessgroupDO.isDelete());
            	logger.debug("parsed result OK...adjustmentAccessgroup= " + adjustmentAccessgroupDO.isValidate());
            	logger.debug("parsed result OK...adjustmentAccessgroup= " + adjustmentAccessgroupDO.isAuthorise());
            	logger.debug("parsed result OK...adjustmentAccessgroup= " + adjustmentAccessgroupDO.isExecute());
            	adjustmentAccessgroupList.add(adjustmentAccessgroupDO);
            }

            logger.debug("getUserAdjustmentAccessgroups <exit>");

            // The return sits inside the try, so the finally release still runs before the list
            // reaches the caller.
            return adjustmentAccessgroupList;

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement, resultSet);
        }
	}


	/**
	 * Delete user adjustment accessgroups for the passed user
	 * 
	 * @param user the database user value object
	 * @throws UserManagementException
	 */	
	public void deleteAllUserAdjustmentAccessgroups(UserDO user) throws UserManagementException {

        // Removes every adjustment privilege row for user.getUserId() in one statement, across all
        // groups and all privilege names.
        logger.debug("deleteAllUserAdjustmentAccessgroups <entry>");

        DatabaseStatement statement = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement("DELETE  FROM gui.T_UI_USER_ADJUSTMENT_PRIVILEGE WHERE uap_user_id = ''{0}'' ");
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_DELETE_USER_ADJ_ACCESSGROUPS);
            }
            // The user id is bound as a long at position 1, the only value this delete needs.
            statement.setLong(1, user.getUserId());

            logger.debug("deleteAllUserAdjustmentAccessgroups about to execute statement");
            statement.execute();
            logger.debug("deleteAllUserAdjustmentAccessgroups statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug("deleteAllUserAdjustmentAccessgroups <exit>");
	}


	/**
	 * Add user-accessgroup-privilege join for the passed user
	 * 
	 * @param user the database user value object
	 * @param adjustmentAccessgroup the  AdjustmentAccessgroup
	 * @param privilege the privilege to grant
	 * @throws UserManagementException
	 */	
    public void addAdjustmentAccessgroup(UserDO user, AdjustmentAccessgroupDO adjustmentAccessgroup, String privilege) throws UserManagementException {

        // Grants one privilege on one access group to one user. The Oracle text inserts only when
        // no identical row exists, so granting a privilege the user already holds adds no second
        // row there.
        logger.debug("addAdjustmentAccessgroup <entry>");

        DatabaseStatement statement = null;

        try {

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement("INSERT INTO  gui.T_UI_USER_ADJUSTMENT_PRIVILEGE (uap_user_id, uap_aa_group_id, uap_privilege)  SELECT ''{0}'', ''{1}'', ''{2}'' FROM DUAL WHERE NOT EXISTS( SELECT 1 FROM gui.T_UI_USER_ADJUSTMENT_PRIVILEGE WHERE UAP_USER_ID=''{0}'' AND UAP_AA_GROUP_ID=''{1}'' AND UAP_PRIVILEGE=''{2}'')");
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_INSERT_USER_ADJ_ACCESSGROUP);
            }
            // Positions 1 to 3 carry user id, group id and privilege for the inserted values.
            statement.setLong(1, user.getUserId());
            statement.setString(2, adjustmentAccessgroup.getAdjustmentAccessgroupId());
            statement.setString(3, privilege); 
            // Positions 4 to 6 repeat the same three values because the Oracle text names them
            // again in its NOT EXISTS check. Both sets must stay identical for that check to test
            // the row being inserted.
            statement.setLong(4, user.getUserId());
            statement.setString(5, adjustmentAccessgroup.getAdjustmentAccessgroupId());
            statement.setString(6, privilege);

            logger.debug("addAdjustmentAccessgroup about to execute statement");
            statement.execute();
            logger.debug("addAdjustmentAccessgroup statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug("addAdjustmentAccessgroup <exit>");
    }

	/**
	 * Delete user-accessgroup-privilege join for the passed user
	 * 
	 * @param user the database user value object
	 * @param adjustmentAccessgroup the AdjustmentAccessgroup
	 * @param privilege the privilege to revoke
	 * @throws UserManagementException
	 */	
    public void deleteUserAdjustmentAccessgroup(UserDO user, AdjustmentAccessgroupDO adjustmentAccessgroup, String privilege) throws UserManagementException {

        // Revokes one privilege on one group for one user. A privilege the user does not hold
        // matches no row, and the call still succeeds.
        logger.debug("deleteUserAdjustmentAccessgroup <entry>");

        DatabaseStatement statement = null;

        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT);

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setStatement("DELETE  FROM gui.T_UI_USER_ADJUSTMENT_PRIVILEGE WHERE uap_user_id = ''{0}'' AND uap_aa_group_id = ''{1}'' AND uap_privilege = ''{2}''");
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setStatement(CoreConstantsTeradata.USR_MGT_DELETE_USER_ADJ_ACCESSGROUP);
            }
            // User id, group id and privilege name are bound in that order, matching the three
            // conditions of the delete.
            statement.setLong(1, user.getUserId());
            statement.setString(2, adjustmentAccessgroup.getAdjustmentAccessgroupId());
            statement.setString(3, privilege);

            logger.debug("deleteUserAdjustmentAccessgroup about to execute statement");
            statement.execute();
            logger.debug("deleteUserAdjustmentAccessgroup statement executed OK");

        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new UserManagementException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new UserManagementException("Unexpected error", e);
        } finally {
            super.release(statement);
        }
        logger.debug("deleteUserAdjustmentAccessgroup <exit>");
	}

}
