/*
 * Service layer for user accounts built on UserManagementDAO. It searches and loads users,
 * assembles the security profile used at login (allowed tasks, entities, departments, roles,
 * disabled entities, last login), replaces a user's role, entity, department and
 * adjustment-accessgroup links, and changes passwords. It also enables and disables accounts and
 * writes audit entries. Nearly every public method builds a fresh DAO from the stored user, stores
 * it in the shared dao field, delegates to it, and closes it in a finally block. The private
 * helper updateUserRolesAndEntitiesAndDept reuses the caller's open DAO, so it must run inside
 * createUser or amendUser. DAO failures are logged and either rethrown or wrapped as
 * UserManagementException or SDRException, depending on the method.
 */
package uk.co.cybenex.fulcrum.core.usermanagement.model;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRExceptionTypes;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.exceptions.UserManagementException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.BCrypt;
import uk.co.cybenex.fulcrum.data.MD5Encryption;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.CounterpartyManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;

public class UserManager extends FDRBaseManager implements IFDRManager {

    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(UserManager.class);

    /**
     * DAO for the call in progress; every public method overwrites it, so overlapping calls on one
     * instance would replace each other's DAO. After a call it still refers to the DAO that call
     * closed.
     */
    private UserManagementDAO dao = null;

    /**
     * Acting user passed to every UserManagementDAO this class creates; close() clears it.
     */
    private FDRUser user = null;

    /**
     * Flag kept only for callers through its accessors; no method here reads or sets it.
     */
    private boolean adjustmentAccessgroupsChanged;

    /**
     * initManager runs before the user is stored.
     */
    public UserManager(FDRUser user) throws FDRSystemException {
        super.initManager(this);
        this.user = user;
    }

    /**
     * Getting the user data based on the search criteria.
     * @param UserDO user data object containing the search criteria.
     * @return List of user data objects
     * @throws UserManagementException
     */
    public List getUsers(final UserDO input) throws UserManagementException, FDRSystemException {

        logger.debug("getUsers <entry>");

        // Reset so the finally block never closes a DAO left in the field by an earlier call if
        // the constructor below throws.
        dao = null;
        try {
            dao = new UserManagementDAO(user);

            // The exit message is written before the query runs, so it appears even when the query
            // fails.
            logger.debug("getUsers <exit>");

            return dao.getUsers(input);
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw fdrse;
        } finally {
            if (dao != null) {
                dao.close();
            }
        }
    }

    /**
     * Getting the user data based on the user ID given.
     * @param UserDO user data object containing the search criteria (user ID).
     * @return user data objects
     * @throws UserManagementException
     */
    public UserDO getUser(final UserDO input) throws UserManagementException, FDRSystemException {

        UserDO userDO = null;

        logger.debug("getUser <entry>");

        try {
            dao = new UserManagementDAO(user);
            userDO = dao.getUser(input);
            // The ID for the child lookups comes from the input, not from the UserDO the DAO
            // returns.
            final String userId = Long.toString(input.getUserId());
            // The four lookups run on the same open DAO and are closed together in the finally
            // block.
            userDO.setUserEntities(dao.getUserEntities(userId));
            userDO.setUserRoles(dao.getUserRoles(userId));
            userDO.setUserDepartments(dao.getUserDepartments(userId));
            userDO.setUserAdjustmentAccessgroups(dao.getUserAdjustmentAccessgroups(userId));
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw fdrse;
        } finally {
            if (dao != null) dao.close();
        }

        logger.debug("getUser <exit>");

        return userDO;
    }

    /**
     * Getting the user data based on the user ID given within the FDRUser object
     * given to this method.
     * It also get all the users entities, roles and tasks allowed by the users roles.
     * All the above data is stored in the FDRUser object passed in and returned.
     * @param FDRUser object
     * @return FDRUser object
     * @throws UserManagementException
     */
    public FDRUser getUserDetails(FDRUser userIn) throws UserManagementException, FDRSystemException {

        FDRUser fdrUser = null;

        logger.debug("getUserSecurityDetails <entry>");

        try {
            // The whole profile is read through this one DAO, which the finally block closes.
            dao = new UserManagementDAO(user);

            // The DAO result is used only as the source of properties for userDO; every setter
            // below writes to userIn, the object returned.
            fdrUser = dao.getUserDetails(userIn);

            // Task list granted through the user's roles; it may be replaced below.
            List allowedTaskList = dao.getUserAllowedTasks(fdrUser);

            // Check if we have a dummy task.ALL.
            // If so then this basically means that this user
            // has access to all tasks in the database.
            final TaskDO taskAll = new TaskDO("task.all");
            // Matching relies on TaskDO equality for a task built only from the key "task.all".
            if (allowedTaskList.contains(taskAll)) {
                // Replace the List object with a list of all tasks on the DB.
                allowedTaskList = dao.getAllTasks();
                // Now remove the dummy 'task.all' as we don't want this to be in the list.
                allowedTaskList.remove(taskAll);
            }

            UserDO userDO = new UserDO();
            try {
                // Copies same-named readable properties from fdrUser into userDO so the
                // UserDO-based DAO lookups can be used. Any reflection failure becomes an
                // FDRSystemException.
                BeanUtils.copyProperties(userDO, fdrUser);
            } catch (Exception e) {
                logger.error(e);
                throw new FDRSystemException(e);
            }

            // The allowed tasks, entities, departments, roles and last login are attached to the
            // caller's object rather than a copy.
            userIn.setAllowedTaskList(allowedTaskList);
            userIn.setEntities(dao.getUserEntities(userDO));
            userIn.setDepartments(dao.getUserDepartments(userDO));
            try {
                // Any exception here is swallowed without logging, so login details still load
                // when disabled entities cannot be read.
                userIn.setDisabledEntities(dao.getAllDisabledEntities(userDO));
            } catch (Exception e) {
                //If the disabled entities cannot be loaded, use an empty list.
                userIn.setDisabledEntities(new LinkedList());
            }

            userIn.setRoles(dao.getUserRoles(userDO));

            // The last login is looked up with userIn, not userDO.
            userIn.setLastSuccessfulLogin(dao.getLastSuccessfulLogin(userIn));
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw fdrse;
        } finally {
            if (dao != null) dao.close();
        }

        logger.debug("getUserSecurityDetails <exit>");

        // Returns the same object that was passed in, now filled.
        return userIn;
    }

    /**
     * method to populate the list of all the entities visible to the given user
     * @return List of Entities
     * @throws UserManagementException
     */
    public List getAllEntities(FDRUser userIn) throws UserManagementException, FDRSystemException {

        logger.debug("getAllEntities <entry>");

        CounterpartyManager counterPartyMgr = null;

        try {
            // This DAO is not used for the lookup; the finally block closes it.
            dao = new UserManagementDAO(user);

            counterPartyMgr = new CounterpartyManager(userIn);

            logger.debug("getAllEntities <exit");

            return counterPartyMgr.getEntityList();
        } catch (SDRException sde) {
            logger.error("Unable to get Entities list", sde);
            // Counterparty failures are wrapped as UserManagementException; system failures are
            // rethrown unchanged.
            throw new UserManagementException(sde);
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw fdrse;
        } finally {
            if (dao != null) dao.close();
            // Closed through the static helper, which runs even when the constructor failed and
            // counterPartyMgr is still null.
            CounterpartyManager.close(counterPartyMgr);
        }
    }

    /**
     * Insert the entities for this user
     * 
     * @param FDRUser
     *          user data object containing the user ID.
     * @param List
     *          entity data objects to be linked to this user.
     * @throws UserManagementException
     */
    public void updateUserEntities(final FDRUser userIn, final List entities) throws UserManagementException {

        logger.debug("updateUserEntities <entry>");

        try {
            // Only the user ID is carried over from userIn, which is all the delete and insert
            // calls below receive.
            dao = new UserManagementDAO(user);

            final UserDO input = new UserDO();
            input.setUserId(userIn.getUserId());

            // Replace-all: existing links are removed first, so an empty list leaves the user with
            // no entities.
            dao.deleteAllUserEntities(input);

            // Now insert all the new entities for this user
            for (final Iterator entityListIter = entities.iterator(); entityListIter.hasNext();) {
                // Each element must be an EntityDO; any other type throws ClassCastException,
                // which this method does not catch.
                dao.addUserEntity(input, (EntityDO) entityListIter.next());
            }
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            // Both DAO-creation and DAO-call failures reach callers as UserManagementException.
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }

        logger.debug("updateUserEntities <exit>");
    }

    /**
     * Insert the departments for this user
     * 
     * @param FDRUser
     *          user data object containing the user ID.
     * @param List
     *          dept data objects to be linked to this user.
     * @throws UserManagementException
     */
    public void updateUserDepartments(final FDRUser userIn, final List departments) throws UserManagementException {

        logger.debug("updateUserDepartments <entry>");

        try {
            dao = new UserManagementDAO(user);

            final UserDO input = new UserDO();
            input.setUserId(userIn.getUserId());

            // Replace-all as for entities: clear first, then insert each DepartmentDO; an empty
            // list leaves none.
            dao.deleteAllUserDepartments(input);

            // Now insert all the new departments for this user
            for (final Iterator depListIter = departments.iterator(); depListIter.hasNext();) {
                dao.addUserDepartment(input, (DepartmentDO) depListIter.next());
            }
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }

        logger.debug("updateUserDepartments <exit>");
    }

    /**
     * Insert the roles for this user
     * 
     * @param FDRUser
     *          user data object containing the user ID.
     * @param List
     *          role data objects to be linked to this user.
     * @throws UserManagementException
     */
    public void updateUserRoles(final FDRUser userIn, final List roles) throws UserManagementException {

        logger.debug("updateUserRoles <entry>");

        try {
            dao = new UserManagementDAO(user);

            final UserDO input = new UserDO();
            input.setUserId(userIn.getUserId());

            // Replace-all as for entities: clear first, then insert each RoleDO; an empty list
            // leaves none.
            dao.deleteAllUserRoles(input);

            // Now insert all the new roles for this user
            for (final Iterator roleListIter = roles.iterator(); roleListIter.hasNext();) {
                dao.addUserRole(input, (RoleDO) roleListIter.next());
            }
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }

        logger.debug("updateUserRoles <exit>");
    }

    /**
     * Delete the user
     * 
     * @param String
     *          user ID
     * @throws UserManagementException
     */
    public void deleteUser(String userId) throws UserManagementException {

        logger.debug("deleteUser <entry>");

        try {
            dao = new UserManagementDAO(user);
            // The ID is passed to the DAO as a String, unlike the long IDs used by the account
            // methods below.
            dao.deleteUser(userId);
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }

        logger.debug("deleteUser <exit>");
    }

    /**
     * create a new user
     * 
     * @param UserDO
     * @throws UserManagementException
     */

    public void createUser(UserDO userIn) throws UserManagementException, FDRSystemException {

        logger.debug("createUser <entry>");

        try {
            dao = new UserManagementDAO(user);
            // The new user row is written first so the role, entity and department links can refer
            // to its ID.
            dao.createUser(userIn);
            // dao is open here, so the helper reuses this DAO and leaves closing it to this
            // method's finally block.
            updateUserRolesAndEntitiesAndDept(userIn);
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
        logger.debug("createUser <exit>");
    }

    /**
     * Amend a user
     * 
     * @param UserDO
     * @throws UserManagementException
     */
    public void amendUser(UserDO userIn) throws UserManagementException, FDRSystemException {

        logger.debug("amendUser <entry>");

        try {
            dao = new UserManagementDAO(user);
            dao.amendUser(userIn);
            updateUserRolesAndEntitiesAndDept(userIn);
        } catch (UserManagementException ume) {
            logger.error(ume);
            throw ume;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
        logger.debug("amendUser <exit>");
    }

    /**
     * Replace the user roles, departments and entities with the ';'-separated
     * selections held in the given user. Used by createUser and amendUser.
     * 
     * @param UserDO
     *          user data object containing the user ID and the selections.
     * @throws UserManagementException
     * @throws FDRSystemException 
     */
    private void updateUserRolesAndEntitiesAndDept(final UserDO userIn) throws UserManagementException, FDRSystemException {

        logger.debug("updateUserRolesAndEntitiesAndDept <entry>");

        // Records whether this call opened the DAO, so it closes only a DAO it owns.
        boolean daoInitialized = false;
        try {
            // From createUser and amendUser dao is already open, so their DAO is reused and left
            // for them to close.
            if(dao == null){
                dao = new UserManagementDAO(user);
                daoInitialized = true;
            }
            
           logger.debug("Removing existing roles dept and entities");
            // All three deletes run before any insert, so a selection string that is null or fails
            // partway through still leaves the old links removed.
            dao.deleteAllUserRoles(userIn);
            dao.deleteAllUserEntities(userIn);
            dao.deleteAllUserDepartments(userIn);

            // String.split drops trailing empty parts but keeps inner ones. Example: "R1;;R2;"
            // gives ["R1", "", "R2"], and the empty middle part is skipped by the length check.
            final String[] roles = userIn.getSelectedUserRoles().split(";");
            for (int i = 0; i < roles.length; i++) {
                logger.debug("User final roles [" + i + "] : " + roles[i]);
                // An empty selection string splits to a single "", so a user with no selections
                // gets no role rows.
                if (roles[i].length() != 0) {
                final RoleDO role = new RoleDO();
                role.setRoleId(roles[i]);
                logger.debug(" About to insert user role ... "); 
                dao.addUserRole(userIn, role);
                logger.debug(" User role inserted");
                }
            }

            // Entity codes are parsed and inserted the same way as roles, by entity code.
            final String[] entities = userIn.getSelectedUserEntities().split(";");
            for (int i = 0; i < entities.length; i++) {
                logger.debug("User final entities [" + i + "] : " + entities[i]);
                if (entities[i].length() != 0) {
                final EntityDO entity = new EntityDO();
                entity.setEntityCode(entities[i]);
                logger.debug(" About to insert user entity ... ");
                dao.addUserEntity(userIn, entity);
                logger.debug(" User entity inserted");
                }
            }
            
            // Department IDs are parsed and inserted the same way as roles.
            final String[] departments = userIn.getSelectedUserDepartments().split(";");
            for (int i = 0; i < departments.length; i++) {
                logger.debug("User final departments [" + i + "] : " + departments[i]);
                if (departments[i].length() != 0) {
                final DepartmentDO department = new DepartmentDO();
                department.setDepartmentId(departments[i]);
                logger.debug(" About to insert user department ... ");
                dao.addUserDepartment(userIn, department);
                logger.debug(" User department inserted");
                }
            }

            logger.debug("updateUserRolesAndEntities <exit>");
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw fdrse;
        } catch (UserManagementException ume) {
            throw ume;
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new FDRSystemException("Unexpected error", e);
        } finally{
            // Closes only a DAO this helper opened itself, never the caller's.
            if(daoInitialized){
                dao.close();
            }
        }

        logger.debug("updateUserRolesAndEntities <exit>");
    }

    /**
     * Get all roles
     * 
     * @param none
     * @throws UserManagementException
     * @return List of RoleDo Objects
     */
    public List getAllRoles() throws UserManagementException {
        logger.debug("getAllRoles <entry>");

        try {
            dao = new UserManagementDAO(user);
            logger.debug("getAllRoles <exit>");

            // A single DAO call; it returns every role rather than one user's roles.
            return dao.getAllRoles();
        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }

    /**
     * Get all Entities
     * 
     * @return List of EntityDo Objects
     * @throws UserManagementException
     */
    public List getAllEntities() throws UserManagementException {
        logger.debug("getAllEntities <entry>");

        try {
            dao = new UserManagementDAO(user);
            logger.debug("getAllEntities <exit>");

            // Entities come from the DAO here, unlike the overload taking an FDRUser, which asks
            // CounterpartyManager.
            return dao.getAllEntities();
        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }

    /**
     * method to populate the particular users selected for amending
     * 
     * @param FDRUser
     * @return FDRUser
     * @throws UserManagementException
     */
    public FDRUser getAmendUserDetails(FDRUser inUser) throws UserManagementException, FDRSystemException {
        FDRUser outUser = null;
        logger.debug("getAmendUserDetails <entry>");

        try {
            dao = new UserManagementDAO(user);
            // Unlike getUserDetails, the result is the DAO's object, not inUser, and it holds no
            // tasks, disabled entities or last login.
            outUser = dao.getUserDetails(inUser);
            // The child lookups use the ID from inUser, so they match the row just read only if
            // the DAO keeps that ID.
            outUser.setEntities(dao.getUserEntities(String.valueOf(inUser.getUserId())));
            outUser.setRoles(dao.getUserRoles(String.valueOf(inUser.getUserId())));
            outUser.setDepartments(dao.getUserDepartments(String.valueOf(inUser.getUserId())));
        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw fdrse;
        } finally {
            if (dao != null) dao.close();
        }
        logger.debug("getAmendUserDetails <exit>");
        return outUser;
    }

    /**
     * method reload user entities for display
     * 
     * @param FDRUser
     * @throws UserManagementException
     */
    public void reloadEntities(FDRUser inUser) throws UserManagementException, FDRSystemException {
        
        logger.debug("reloadEntities <entry>");

        try {
            dao = new UserManagementDAO(user);
            UserDO userDO = new UserDO();
            try {
                // Copies matching properties into a UserDO, as in getUserDetails, so the
                // UserDO-based lookups can run.
                BeanUtils.copyProperties(userDO, inUser);
            }
            catch (Exception e) {
                logger.error(e);
                throw new FDRSystemException(e);
            }

            // Only entities and disabled entities are refreshed; the other fields of inUser are
            // left untouched.
            inUser.setEntities(dao.getUserEntities(userDO));
            try {
                // Falls back to an empty list on any exception, matching getUserDetails.
                inUser.setDisabledEntities(dao.getAllDisabledEntities(userDO));
            } catch (Exception e) {
                //If the disabled entities cannot be loaded, use an empty list.
                inUser.setDisabledEntities(new LinkedList());
            }
        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw fdrse;
        } finally {
            if (dao != null) dao.close();
        }
        logger.debug("reloadEntities <exit>");
    }

    /**
     * method to synchronize the updatable list against the search list.
     * 
     * @param List
     * @param List
     */
    public void synchronizeLists(List updatableList, List searchList) {
        try {
            dao = new UserManagementDAO(user);
            // The DAO does the synchronising and may change the lists passed in.
            dao.synchronizeLists(updatableList, searchList);
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            // A failure is only logged; the method returns normally, so callers cannot tell
            // whether the lists were synchronised.
            return;
        } finally {
            if (dao != null) dao.close();
        }
    }

    /**
     * Get all departments
     * 
     * @return List of DepartmentDO Objects
     * @throws UserManagementException
     */
    public List getAllDepartments() throws UserManagementException {
        try {
            dao = new UserManagementDAO(user);
            // Same delegate-and-close pattern as getAllRoles, for departments.
            return dao.getAllDepartments();
        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }

    public List getAllGroups() throws UserManagementException {
        try {
            dao = new UserManagementDAO(user);
            // Same delegate-and-close pattern as getAllRoles, for groups.
            return dao.getAllGroups();
        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }

    /**
     * Checks the old password against the stored hash before writing a new BCrypt hash to the
     * account and to the password history.
     */
    public void changePasswd(long userId, String passwd, String oldPassword) throws UserManagementException {
        logger.debug("changePasswd <entry>");

        try {
            dao = new UserManagementDAO(user);

            // The MD5 form is always computed, but it is used only when the stored value is in the
            // short format.
            String md5OldPassword = MD5Encryption.hashPassword(oldPassword);
            logger.info("user has entered old password");

            // retreive encrypted old password from the database
            String password = dao.getMD5EncryptedPassword(userId);
            // The stored-value length picks the check. Example: a 60-character value is verified
            // with BCrypt.checkpw against the plain old password; a 32-character value must equal
            // md5OldPassword exactly.
            logger.info("users encrypted password retreived from the database");

            // Stored hashes longer than 32 characters are BCrypt, otherwise MD5
            if ((password.length() > 32 && !BCrypt.checkpw(oldPassword, password))
                    || (password.length() <= 32 && !password.equals(md5OldPassword))) {
                logger.warn("user has entered an old password which is incorrect.");
                // Thrown inside the try but rethrown unchanged by the first catch, so callers can
                // tell a wrong old password by its exception type.
                throw new UserManagementException(FDRExceptionTypes.USER_MGT_ETYPE_INCORRECT_PASSWORD, "User has not entered Old Password correctly");
            }
            // gensalt draws a new random salt on each call, so the same password gives a different
            // hash every time. A successful change stores a BCrypt value even if the old one was
            // in the short format.
            String BCryptedPassword = BCrypt.hashpw(passwd, BCrypt.gensalt());
            // The same hash string is written to the account and to the history, so the two match.
            dao.changePasswd(userId, BCryptedPassword);

            // Now update the password history table.
            dao.updatePasswordHistory(userId, BCryptedPassword);

        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }

        logger.debug("changePasswd <exit>");

    }

    /**
     * method updates password and password history
     */
    public void changePasswd(long userId, String passwd) throws UserManagementException {
        logger.debug("changePasswd <entry>");

        try {
            dao = new UserManagementDAO(user);
            // No old-password check; whoever calls this must already have authorised the change.
            String BCryptedPassword = BCrypt.hashpw(passwd, BCrypt.gensalt());
            dao.changePasswd(userId, BCryptedPassword);

            // Now update the password history table.
            dao.updatePasswordHistory(userId, BCryptedPassword);

        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }

        logger.debug("changePasswd <exit>");

    }

    public void adminChangePasswd(long userId, String passwd) throws UserManagementException {
        logger.debug("adminChangePasswd <entry>");

        try {
            dao = new UserManagementDAO(user);
            // Hashes the same way as changePasswd; only the DAO method that stores the hash
            // differs.
            String BCryptedPassword = BCrypt.hashpw(passwd, BCrypt.gensalt());
            dao.adminChangePasswd(userId, BCryptedPassword);

            // Now update the password history table.
            dao.updatePasswordHistory(userId, BCryptedPassword);

        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }

        logger.debug("adminChangePasswd <exit>");
    }

    public void disableAccount(long userId) throws UserManagementException {
        logger.debug("disableAccount <entry>");

        try {
            dao = new UserManagementDAO(user);

            // The state change is done wholly by the DAO; enableAccount is the reverse.
            dao.disableAccount(userId);
        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }

        logger.debug("disableAccount <exit>");
    }

    public void enableAccount(long userId) throws UserManagementException {
        logger.debug("enableAccount <entry>");

        try {
            dao = new UserManagementDAO(user);

            dao.enableAccount(userId);
        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }

        logger.debug("enableAccount <exit>");
    }
    
    public boolean isPreviousPassword(long userId, String password) throws UserManagementException {
        try {
            dao = new UserManagementDAO(user);
            // The plain password is passed to the DAO, which does the history comparison.
            return dao.isPreviousPassword(userId, password);

        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }
    
    public boolean isCurrentPassword(long userId, String password) throws UserManagementException, SDRException {
        try {
            dao = new UserManagementDAO(user);
            // System failures are wrapped as SDRException here, not UserManagementException as in
            // isPreviousPassword.
            return dao.isCurrentPassword(userId, password);

        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } finally {
            if (dao != null) dao.close();
        }
    }    
    
    public boolean isPasswordChangeAllowed(long userId) throws UserManagementException, SDRException {
        try {
            dao = new UserManagementDAO(user);
            // Failures reach callers as SDRException.
            return dao.isPasswordChangeAllowed(userId);

        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }
    
    public void auditLog(long userId, int actionType, String sessionId) throws UserManagementException, SDRException {

        try {
            dao = new UserManagementDAO(user);
            // Records the action type and session ID for the user; failures are wrapped as
            // SDRException.
            dao.auditLog(userId, actionType, sessionId);

        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }
    
    public boolean isUserUnique(String userName) throws UserManagementException, SDRException {

        try {
            dao = new UserManagementDAO(user);
            // Uniqueness is decided by the DAO from the user name alone.
            return dao.isUserUnique(userName);

        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }
    
    public boolean userExists(long userId) throws UserManagementException, SDRException {

        try {
            dao = new UserManagementDAO(user);
            // Existence check by numeric ID; failures are wrapped as SDRException.
            return dao.userExists(userId);

        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } finally {
            if (dao != null) dao.close();
        }
    }

    // Implementation of IFDRManager
    @Override
    public void close() {
        // Only drops references; it closes no DAO, since each method has already closed its own.
        user = null;
        dao = null;
    }

    /**
     * Replace the adjustment accessgroups for this user
     * 
     * @param FDRUser
     *          user data object containing the user ID.
     * @param List
     *          adjustment accessgroup data objects to be linked to this user.
     * @throws UserManagementException
     */
    public void updateUserAdjustmentAccessgroup(final FDRUser userIn, final List adjustmentAccessgroups, Date inputTime) throws UserManagementException {

        logger.debug("updateUserAdjustmentAccessgroup <entry>");

        try {
            // Replace-all form: clears every accessgroup permission of the user, then adds one row
            // per granted permission.
            dao = new UserManagementDAO(user);

            final UserDO input = new UserDO();
            input.setUserId(userIn.getUserId());

            dao.deleteAllUserAdjustmentAccessgroups(input);

            // Now insert all the new adjustmentAccessgroups
            for (final Iterator adjAccessgroupListIter = adjustmentAccessgroups.iterator(); adjAccessgroupListIter.hasNext();) {
                // Each element must be an AdjustmentAccessgroupDO; any other type throws
                // ClassCastException.
                AdjustmentAccessgroupDO adjustmentAccessgroup = (AdjustmentAccessgroupDO)adjAccessgroupListIter.next();
                // Seven independent flags, each added as its own row. Example: a group with only
                // view and edit set gives two calls, "VIEW" and "EDIT".
                if(adjustmentAccessgroup.isView()) {
                    dao.addAdjustmentAccessgroup(input, adjustmentAccessgroup, "VIEW");
                }
                if(adjustmentAccessgroup.isCreate()) {
                    dao.addAdjustmentAccessgroup(input, adjustmentAccessgroup, "CREATE");
                }
                if(adjustmentAccessgroup.isEdit()) {
                    dao.addAdjustmentAccessgroup(input, adjustmentAccessgroup, "EDIT");
                }
                if(adjustmentAccessgroup.isDelete()) {
                    dao.addAdjustmentAccessgroup(input, adjustmentAccessgroup, "DELETE");
                }
                if(adjustmentAccessgroup.isValidate()) {
                    dao.addAdjustmentAccessgroup(input, adjustmentAccessgroup, "VALIDATE");
                }
                if(adjustmentAccessgroup.isAuthorise()) {
                    dao.addAdjustmentAccessgroup(input, adjustmentAccessgroup, "AUTHORISE");
                }
                if(adjustmentAccessgroup.isExecute()) {
                    dao.addAdjustmentAccessgroup(input, adjustmentAccessgroup, "EXECUTE");
                }
            }
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }

        logger.debug("updateUserAdjustmentAccessgroup <exit>");
    }

    /**
     * Add or remove each adjustment accessgroup permission for this user
     * 
     * @param UserDO
     *          user data object containing the user ID and its adjustment accessgroups.
     * @throws UserManagementException
     */
    public void updateUserAdjustmentAccessgroup(final UserDO userDO) throws UserManagementException {

        logger.debug("updateUserAdjustmentAccessgroup <entry>");

        try {
            // Unlike the overload above, nothing is cleared first, so groups missing from the
            // user's list keep their existing permissions.
            dao = new UserManagementDAO(user);

            final UserDO input = new UserDO();
            // Only the user ID is copied into the object passed to the DAO; the groups are read
            // from userDO.
            input.setUserId(userDO.getUserId());

            // Now insert or remove each adjustmentAccessgroup permission
            for (final Iterator adjAccessgroupListIter = userDO.getUserAdjustmentAccessgroups().iterator(); adjAccessgroupListIter.hasNext();) {
                // Requires getUserAdjustmentAccessgroups to hold AdjustmentAccessgroupDO elements.
                AdjustmentAccessgroupDO adjustmentAccessgroup = (AdjustmentAccessgroupDO)adjAccessgroupListIter.next();
                // Each flag is either added or deleted. Example: a group with only view set gives
                // one add ("VIEW") and six deletes.
                if(adjustmentAccessgroup.isView()) {
                    dao.addAdjustmentAccessgroup(input, adjustmentAccessgroup, "VIEW");
                }
                else {
                    dao.deleteUserAdjustmentAccessgroup(input, adjustmentAccessgroup, "VIEW");                    
                }
                if(adjustmentAccessgroup.isCreate()) {
                    dao.addAdjustmentAccessgroup(input, adjustmentAccessgroup, "CREATE");
                }
                else {
                    dao.deleteUserAdjustmentAccessgroup(input, adjustmentAccessgroup, "CREATE");                    
                }
                if(adjustmentAccessgroup.isEdit()) {
                    dao.addAdjustmentAccessgroup(input, adjustmentAccessgroup, "EDIT");
                }
                else {
                    dao.deleteUserAdjustmentAccessgroup(input, adjustmentAccessgroup, "EDIT");                    
                }
                if(adjustmentAccessgroup.isDelete()) {
                    dao.addAdjustmentAccessgroup(input, adjustmentAccessgroup, "DELETE");
                }
                else {
                    dao.deleteUserAdjustmentAccessgroup(input, adjustmentAccessgroup, "DELETE");                    
                }
                if(adjustmentAccessgroup.isValidate()) {
                    dao.addAdjustmentAccessgroup(input, adjustmentAccessgroup, "VALIDATE");
                }
                else {
                    dao.deleteUserAdjustmentAccessgroup(input, adjustmentAccessgroup, "VALIDATE");                    
                }
                if(adjustmentAccessgroup.isAuthorise()) {
                    dao.addAdjustmentAccessgroup(input, adjustmentAccessgroup, "AUTHORISE");
                }
                else {
                    dao.deleteUserAdjustmentAccessgroup(input, adjustmentAccessgroup, "AUTHORISE");                    
                }
                if(adjustmentAccessgroup.isExecute()) {
                    dao.addAdjustmentAccessgroup(input, adjustmentAccessgroup, "EXECUTE");
                }
                else {
                    dao.deleteUserAdjustmentAccessgroup(input, adjustmentAccessgroup, "EXECUTE");                    
                }
            }
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }

        logger.debug("updateUserAdjustmentAccessgroup <exit>");
    }


    
    /**
     * Only stores the flag; nothing in this class reads it.
     */
    public void setAdjustmentAccessgroupsChanged(boolean b) {
        adjustmentAccessgroupsChanged = b;                
    }

    public boolean isAdjustmentAccessgroupsChanged() {        
        return adjustmentAccessgroupsChanged;
    }
    
    /**
     * Get all  Adjustment Accessgroups of the given user
     * 
     * @return List of AdjustmentAccessgroupDO
     * @throws UserManagementException
     */
    public List getAllAdjustmentAccessgroups(String userId) throws UserManagementException {
        try {
            dao = new UserManagementDAO(user);
            // Despite the method name, this returns the accessgroups of the given user ID only.
            return dao.getUserAdjustmentAccessgroups(userId);
        } catch (UserManagementException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new UserManagementException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }
    
}
