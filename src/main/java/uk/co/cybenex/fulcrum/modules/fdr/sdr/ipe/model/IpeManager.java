package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.view.IpeBean;

/**
 * Every data method builds a new IpeDAO for one call and closes it in its finally block; the dao
 * field only holds the most recent one and is reassigned on every call.
 */
public class IpeManager extends FDRBaseManager implements IFDRManager {
    private IpeDAO dao = null;
    private FDRUser user = null;
    private FdrLogger logger;

    /**
     * Constructor
     *
     * @param user
     * @throws FDRSystemException
     */
    public IpeManager(FDRUser user) throws FDRSystemException {
        // The logger is set before initManager so the entry line can be written first.
        logger = (FdrLogger) FdrLogger.getLogger(IpeManager.class);
        logger.debug("IpeManager() <entry>");
        super.initManager(this);

        // Read methods build their DAO with this stored user; add, update and delete take a user
        // argument that shadows this field.
        this.user = user;

        logger.debug("IpeManager() <exit>");
    }

    /**
     * Returns a list of ipes
     *
     * @return
     * @throws SDRException
     */
    public List getIpes() throws SDRException {
        dao = null;
        try {
            dao = new IpeDAO(user);
            return dao.getIpeList();
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            // Runs on both success and failure, after the return value has been obtained.
            if (dao != null) {
                dao.close();
            }
        }
    }

    /**
     * Returns a list of all ipes by filter
     *
     * @param filter IpeDO
     * @return List
     * @throws SDRException
     */
    public List getIpesByFilteredCriteria(IpeDO filter) throws SDRException {
        try {
            dao = new IpeDAO(user);
            return dao.getIpeListByFilteredCriteria(filter);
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
     * Adds an ipe details to the ipe table.
     *
     * @param es   IpeDO.
     * @param user FDRUser.
     */
    public void addIpe(IpeDO es, FDRUser user) throws SDRException {
        try {
            dao = new IpeDAO(user);
            // Here user is the parameter, not the field, so the DAO runs as the caller-supplied
            // user.
            dao.addIpe(es, user);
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
     * Updates an ipe details in the ipe table.
     *
     * @param es   IpeDO.
     * @param user FDRUser.
     */
    public void updateIpe(IpeDO es, FDRUser user) throws SDRException {
        try {
            dao = new IpeDAO(user);
            dao.updateIpe(es, user);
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

    /** Returns IpeDO.
     * @param ipeId String
     * @return IpeDO.
     * @throws SDRException
     */
    public IpeDO getIpe(String ipeId) throws SDRException {
        try {
            dao = new IpeDAO(user);
            return dao.getIpe(ipeId);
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
     * Returns the audit details for an ipe.
     *
     * @param ipeId
     * @return List
     * @throws SDRException
     */
    public List getAuditForIpe(String ipeId) throws SDRException {
        try {
            dao = new IpeDAO(user);
            return dao.getIpeAuditList(ipeId);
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

    @Override
    public void close() {
        // Only drops references; any DAO this manager opened was already closed by the method that
        // opened it.
        user = null;
        dao = null;
    }

    /**
     * Deletes list of ipes from ipe table.
     *
     * @param ipeList List.
     * @param user    FDRUser.
     */
    public void deleteIpes(List ipeList, FDRUser user) throws SDRException {
        try {
            dao = new IpeDAO(user);
            // Uses the user argument, as addIpe and updateIpe do.
            dao.deleteIpeList(ipeList, user);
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
     * Returns the ipe list as beans
     *
     * @return
     * @throws SDRException
     */
    public List getIpeBeans() throws SDRException, IllegalAccessException,
            InvocationTargetException {

        // getIpes opens and closes its own DAO, so none is open while the beans are filled.
        List ipeDOList = this.getIpes();
        List ipeBeanList = new ArrayList();

        // A null list gives an empty result instead of an exception.
        for (int i = 0; ipeDOList != null && i < ipeDOList.size(); i++) {
            IpeBean bean = new IpeBean();
            // Copies only properties with the same name on both classes, so originalActive is left
            // out; reflection failures propagate as the declared exceptions.
            BeanUtils.copyProperties(bean, ipeDOList.get(i));
            ipeBeanList.add(bean);
        }

        return ipeBeanList;
    }

    /**
     * Get the list of cross reference clients for an ipe
     *
     * @param ipeId
     * @return
     * @throws SDRException
     */
    public List getCrossReferences(String ipeId) throws SDRException {
        try {
            dao = new IpeDAO(user);
            return dao.getIpeCrossReferences(ipeId);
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
     * Check for duplicate lookups
     *
     * @param xrefDo
     * @return
     * @throws SDRException
     */
    public boolean checkDuplicateClientStaticLookups(IpeCrossRefDO xrefDo) throws SDRException {
        try {
            dao = new IpeDAO(user);
            return dao.checkDuplicateClientStaticLookups(xrefDo);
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
     * check ipe lookup unique
     *
     * @param xrefDo
     * @return
     * @throws SDRException
     */
    public boolean checkIpeLookupUnique(IpeCrossRefDO xrefDo) throws SDRException {
        try {
            dao = new IpeDAO(user);
            return dao.checkIpeLookupUnique(xrefDo);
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
     * Add a new cross reference client
     *
     * @param xrefDo
     * @throws SDRException
     */
    public void addIpeCrossReference(IpeCrossRefDO xrefDo) throws SDRException {
        try {
            dao = new IpeDAO(user);
            dao.addIpeCrossReference(xrefDo);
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
     * Delete cross reference clients.
     *
     * @param ipeCrossRefList
     * @throws SDRException
     */
    public void deleteIpeCrossReferences(List ipeCrossRefList) throws SDRException {
        try {
            dao = new IpeDAO(user);
            dao.deleteIpeCrossReferences(ipeCrossRefList);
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
	 * Checks entered ClientCode is unique within an system entity type
	 * @param ipeId String
	 * @param entityCC String
	 * @return boolean
	 * @throws SDRException
	 */
	public boolean checkIpeUniqueClientCode(String ipeId, String entityCC) throws SDRException {

		// Stays false unless the DAO call returns normally.
		boolean ret = false;
		try {
			dao = new IpeDAO(user);
			// An SDRException from the DAO is not caught here, so it leaves unlogged; only
			// FDRSystemException is logged and wrapped.
			ret = dao.checkIpeUniqueClientCode(ipeId, entityCC);
		} catch (FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException(fdrse);	
		} finally {
			if (dao != null) dao.close();
		}
		
		return ret;	
	}
	
	/**
	 * Checks entered ipe id is unique
	 * @param ipeId String
	 * @return boolean
	 * @throws SDRException
	 */
	public boolean checkIpeUniqueIpeId(String ipeId) throws SDRException {

		boolean ret = false;
		try {
			dao = new IpeDAO(user);
			ret = dao.checkIpeUniqueIpeId(ipeId);
		} catch (FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException(fdrse);	
		} finally {
			if (dao != null) dao.close();
		}
		
		return ret;	
	}
	
}
