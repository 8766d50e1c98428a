package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view.PartyLegalBean;

/**
 * Thin facade over OLDPartyLegalDAO. Every data method follows one pattern: it opens a new DAO,
 * makes one delegated call, and closes that DAO in finally. An SDRException is logged and rethrown
 * unchanged. An FDRSystemException is logged and wrapped in an SDRException, so callers only ever
 * handle SDRException from these methods.
 */
public class PartyLegalManager extends FDRBaseManager implements IFDRManager {

    /**
     * Reassigned at the start of every data method, so it only refers to the DAO of the most
     * recent call. No DAO is kept open between calls.
     */
    private OLDPartyLegalDAO dao = null;

    /**
     * The user the DAO is built for in methods that take no FDRUser argument. Methods that do take
     * one (update, validate, getPartyLegalId) build their DAO from that argument instead.
     */
    private FDRUser user = null;

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PartyLegalManager.class);

    /**
     * Constructor
     *
     * @param user FDRUser on whose behalf the request is being performed
     * @throws FDRSystemException Throws exception
     */
    public PartyLegalManager(FDRUser user) throws FDRSystemException {

        super();
        logger.debug("PartyLegalManager() <entry>");

        // Runs before this.user is assigned, so the base initialisation sees this manager with a
        // null user.
        super.initManager(this);
        this.user = user;

        logger.debug("PartyLegalManager() <exit>");
    }

    /**
     * Returns a list of PartyLegalDO.
     *
     * @return A List of PartyLegalDO
     * @throws SDRException Throws exception
     */
    public List getPartyLegalEntities() throws SDRException {
        try {
            // A new DAO per call, bound to the constructor's user.
            dao = null;
            dao = new OLDPartyLegalDAO(this.user);
            return dao.getPartyLegalEntities();

        } catch (SDRException sde) {
            // Logged here and rethrown as the same instance, so the caller receives the original
            // exception type and message.
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            // Turns the system-level failure into the SDRException declared by this method, so
            // callers need no separate catch for FDRSystemException.
            throw new SDRException(fdrse);
        } finally {
            // Runs after success and after either catch, so the DAO opened above is closed before
            // the result or exception leaves this method.
            if (dao != null) {
                dao.close();
            }
        }
    }

    /**
     * Returns a list of PartyLegalDO.
     *
     * @return A List of PartyLegalDO
     * @throws SDRException Throws exception
     */
    public List getPartyLegalEntitiesList() throws SDRException {
        try {
            dao = new OLDPartyLegalDAO(this.user);
            // Same DAO data source as getPartyLegalEntities but a different DAO query.
            // getPartyLegalBeans builds its beans from this one.
            return dao.getPartyLegalEntitiesList();

        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            // Checks for null before closing, as getPartyLegalEntities does.
            if (dao != null) {
                dao.close();
            }
        }
    }

    /**
     * Returns a list of PartyLegalCounterpartyDO.
     *
     * @return A List of PartyLegalCounterpartyDO
     * @throws SDRException Throws exception
     */
    public List getPartyLegalCounterparties() throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            return dao.getPartyLegalCounterparties();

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

    /**
     * Returns a list of PartyLegalIndustryCategoryDO.
     *
     * @return A List of PartyLegalIndustryCategoryDO
     * @throws SDRException Throws exception
     */
    public List getIndustryCategories(String partyLegalId) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            return dao.getIndustryCategories(partyLegalId);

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

    /**
     * Returns a list of filtered PartyLegalDO.
     *
     * @param plDO An PartyLegalDO object to filter on
     * @return A List of filtered PartyLegalDO
     * @throws SDRException Throws exception
     */
    public List getPartyLegalEntitiesByFilteredCriteria(PartyLegalDO plDO) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            return dao.getPartyLegalEntitiesByFilteredCriteria(plDO);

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

    /**
     * Converts a List of PartyLegalDO to a List of PartyLegalBean.
     *
     * @return A List of PartyLegalBean
     * @throws SDRException              Throws exception
     * @throws IllegalAccessException    Throws exception
     * @throws InvocationTargetException Throws exception
     */
    public List<PartyLegalBean> getPartyLegalBeans() throws SDRException, IllegalAccessException, InvocationTargetException {

        // Any SDRException from the lookup propagates unchanged. The DAO is already closed by the
        // time the copying below starts.
        List partyLegalDOList = getPartyLegalEntitiesList();
        List partyLegalBeanList = new ArrayList();

        // The null check is inside the loop condition, so a null or empty DAO result gives an
        // empty list, never null. For example, three PartyLegalDO rows give three beans in the
        // same order.
        for (int i = 0; partyLegalDOList != null && i < partyLegalDOList.size(); i++) {
            PartyLegalBean partyLegalBean = new PartyLegalBean();
            // BeanUtils takes the destination first and the source second. Properties are matched
            // by name, and a DO property with no matching bean setter is not copied. Reflection
            // failures leave this method as IllegalAccessException or InvocationTargetException,
            // not wrapped in SDRException.
            BeanUtils.copyProperties(partyLegalBean, partyLegalDOList.get(i));
            partyLegalBeanList.add(partyLegalBean);
        }

        return partyLegalBeanList;
    }


    /**
     * Returns a PartyLegalDO.
     *
     * @param partyLegalId the Party Legal ID to retrieve a PartyLegalDO
     * @return A PartyLegalDO
     * @throws SDRException Throws exception
     */
    public PartyLegalDO getPartyLegalEntity(String partyLegalId) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            return dao.getPartyLegalEntity(partyLegalId);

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

    /**
     * Returns a list of PartyLegalCrossRefDO.
     *
     * @param partyLegalId the Party Legal ID to retrieve a list of PartyLegalCrossRefDO
     * @return A List of PartyLegalCrossRefDO
     * @throws SDRException Throws exception
     */
    public List getCrossReferences(String partyLegalId) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            return dao.getCrossReferences(partyLegalId);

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

    /**
     * Returns a list of PartyLegalAuditDO.
     *
     * @param partyLegalId the Party Legal ID to retrieve a list of PartyLegalAuditDO
     * @return A List of PartyLegalAuditDO
     * @throws SDRException Throws exception
     */
    public List getAudit(String partyLegalId) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            return dao.getAudits(partyLegalId);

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

    /**
     * Returns a list of PartyLegalCounterpartyDO.
     *
     * @param partyLegalId the Party Legal ID to retrieve a list of PartyLegalCounterpartyDO
     * @return A List of PartyLegalCounterpartyDO
     * @throws SDRException Throws exception
     */
    public List getGuarantors(String partyLegalId) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            return dao.getGuarantors(partyLegalId);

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

    /**
     * Adds a PartyLegalIndustryCategoryDO.
     *
     * @param partyLegalIndustryCatDO the PartyLegalIndustryCategoryDO to add
     * @throws SDRException Throws exception
     */
    public void addIndustryCategory(PartyLegalIndustryCategoryDO partyLegalIndustryCatDO) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            dao.addIndustryCategory(partyLegalIndustryCatDO);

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

    /**
     * Deletes a PartyLegalIndustryCategoryDO.
     *
     * @param industryCategoriesList the List of PartyLegalIndustryCategoryDO(s) to delete
     * @throws SDRException Throws exception
     */
    public void deleteIndustryCategories(List industryCategoriesList) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            dao.deleteIndustryCategories(industryCategoriesList);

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

    /**
     * Updates a PartyLegalDO.
     *
     * @param fdrUser       the FDRUser on whose behalf the request is being made
     * @param partyLegalDO the PartyLegalDO to update
     * @throws SDRException Throws exception
     */
    public void updatePartyLegalEntity(PartyLegalDO partyLegalDO, FDRUser fdrUser) throws SDRException {

        try {
            // The DAO is built for the caller-supplied user, not this.user, so the update runs for
            // whoever is passed in even if it differs from the constructor's user.
            dao = new OLDPartyLegalDAO(fdrUser);
            dao.updatePartyLegalEntity(partyLegalDO, fdrUser);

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

    /**
     * Validate PartyLegal BIC/LEI Id.
     *
     * @param partyLegalDO PartyLegalDO to validate
     * @param fdrUser      the FDRUser on whose behalf the request is being made
     * @return True if validation is successful otherwise false
     * @throws SDRException Throws exception
     */
    public boolean validateID(PartyLegalDO partyLegalDO, FDRUser fdrUser) throws SDRException {

        // The false default is never returned after a failure, because both catch blocks rethrow.
        // The method returns false only when the DAO itself reports false.
        boolean validated = false;
        try {
            dao = new OLDPartyLegalDAO(fdrUser);
            // The same user is passed both to the DAO constructor and to the check.
            validated = dao.validateID(partyLegalDO, fdrUser);

        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
        return validated;
    }

    /**
     * Validate PartyLegal client code.
     *
     * @param partyLegalDO PartyLegalDO to validate
     * @param fdrUser      the FDRUser on whose behalf the request is being made
     * @return True if validation is successful otherwise false
     * @throws SDRException Throws exception
     */
    public boolean validateClientCode(PartyLegalDO partyLegalDO, FDRUser fdrUser) throws SDRException {

        // As in validateID, the false default is only returned when the DAO's check returns false.
        // Every failure path throws instead.
        boolean validated = false;
        try {
            dao = new OLDPartyLegalDAO(fdrUser);
            validated = dao.validateClientCode(partyLegalDO, fdrUser);

        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
        return validated;
    }

    /**
     * Checks if a Legal Name is unique by checking to see if an identical record exists.
     *
     * @param partyLegalName The Legal Name of the PartyLegalDO we wish to check
     * @return true if an identical record was found in the database else false
     * @throws SDRException Throws exception
     */
    public boolean checkPartyLegalUnique(String partyLegalName) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            // The boolean is returned exactly as the DAO gives it. Its meaning, found or unique,
            // is decided by the DAO.
            return dao.checkPartyLegalUnique(partyLegalName);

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

    /**
     * Checks if a ClientCode is unique by checking to see if an identical record exists.
     *
     * @param partyLegalId The Legal Name Id of the PartyLegalDO we wish to check
     * @param clientCode   The ClientCode we wish to check
     * @return true if an identical record was found in the database else false
     * @throws SDRException Throws exception
     */
    public boolean checkPartyLegalUniqueClientCode(String partyLegalId, String clientCode) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            // partyLegalId is passed along with the code so the DAO can scope the check to that
            // party legal record.
            return dao.checkPartyLegalUniqueClientCode(partyLegalId, clientCode);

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

    /**
     * Checks if a Lookup is unique by checking to see if an identical record exists.
     *
     * @param partyLegalCrossRefDO The Legal Name Look up parameter we wish to check
     * @return true if an identical record was found in the database else false
     * @throws SDRException Throws exception
     */
    public boolean checkPartyLegalLookupUnique(PartyLegalCrossRefDO partyLegalCrossRefDO) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            return dao.checkPartyLegalLookupUnique(partyLegalCrossRefDO);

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

    /**
     * Checks for duplicate client static lookups.
     *
     * @param partyLegalCrossRefDO The Legal Name Look up parameter we wish to check
     * @return true if duplicate lookups exist in the database else false
     * @throws SDRException Throws exception
     */
    public boolean checkDuplicateClientStaticLookups(PartyLegalCrossRefDO partyLegalCrossRefDO) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            return dao.checkDuplicateClientStaticLookups(partyLegalCrossRefDO);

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

    /**
     * Checks if a Industry Category is unique by checking to see if an identical record exists.
     *
     * @param partyLegalIndustryCategoryDO The Legal Name Industry Category parameter we wish to check
     * @return true if a unique Industry Category name is keyed into the front-end. Otherwise false
     * @throws SDRException Throws exception
     */
    public boolean checkIndustryCategoryUnique(PartyLegalIndustryCategoryDO partyLegalIndustryCategoryDO) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            return dao.checkIndustryCategoryUnique(partyLegalIndustryCategoryDO);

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

    /**
     * Checks if an Industry Category is unique by checking to see if an identical record exists.
     *
     * @param partyLegalIndustryCategoryDO The Legal Name Industry Category parameter we wish to check
     * @return true if an unique Industry category is keyed to the back-end. Else false
     * @throws SDRException Throws exception
     */
    public boolean checkIndustryCategoryUniqueClientCode(PartyLegalIndustryCategoryDO partyLegalIndustryCategoryDO) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            return dao.checkIndustryCategoryUniqueClientCode(partyLegalIndustryCategoryDO);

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

    /**
     * Checks if the Industry Category exist in inactive state. If so, the status is to be updated to active instead of adding a new record.
     *
     * @param partyLegalIndustryCategoryDO The Legal Name Industry Category parameter we wish to check
     * @return true if identical database records were found having a status='I' else false
     * @throws SDRException Throws exception
     */
    public boolean checkIndustryCategoryExistInactive(PartyLegalIndustryCategoryDO partyLegalIndustryCategoryDO) throws SDRException {

        try {
            dao = new OLDPartyLegalDAO(this.user);
            // A true result means the category already exists in inactive state. The Javadoc above
            // says the status should then be set back to active instead of adding a new record.
            return dao.checkIndustryCategoryExistInactive(partyLegalIndustryCategoryDO);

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

    /**
     * @see uk.co.cybenex.fulcrum.core.managers.IFDRManager#close()
     */
    @Override
    public void close() {
        // Only drops references. It does not close any DAO, because each method has already closed
        // its own in finally. Methods called after this build their DAO with a null user.
        user = null;
        dao = null;
    }

    /**
     * Returns a PartyLegalDO.
     *
     * @param partyLegalDO the PartyLegalDO whose ID is looked up
     * @return A PartyLegalDO
     * @throws SDRException Throws exception
     */
    public PartyLegalDO getPartyLegalId(PartyLegalDO partyLegalDO, FDRUser fdrUser) throws SDRException {
        try {
            dao = new OLDPartyLegalDAO(fdrUser);
            // The DAO call's return value is not used. Whatever the lookup sets on partyLegalDO is
            // what the caller sees.
            dao.getPartyLegalId(partyLegalDO, fdrUser);
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
        // Returns the same instance that was passed in, not a new object.
        return partyLegalDO;
    }

    /**
     * Checks for LEI Registered Address for a duplicate record and if so prevents the saving.
     *
     * @param partyLegalId the Party Legal ID to check
     * @param key          the address client code to check
     * @return True if a duplicate record was found in the database else false
     * @throws SDRException Throws exception
     */
    public boolean checkDuplicateLeiRegisteredAddress(String partyLegalId, String key) throws SDRException {
        try {
            dao = new OLDPartyLegalDAO(this.user);
            // key is the address client code, checked against partyLegalId. A true result is meant
            // to stop the save.
            return dao.checkDuplicateLeiRegisteredAddress(partyLegalId, key);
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

    /**
     * This method call the DAO to get document types
     *
     * @return A List of GeneralCodesDO
     * @throws SDRException Throws exception
     */

    public List<GeneralCodesDO> getDocumentTypes() throws SDRException{

        try {
            // Uses the same constructor-supplied user as the other single-argument methods.
            dao = new OLDPartyLegalDAO(user);
            return dao.getDocumentTypes();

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
}
