/*
 * Serves the ledger list for the user given at construction. getLedgers opens a LedgerDAO, reads
 * all rows, and closes and clears the DAO in finally. getLedgerBeans calls getLedgers and copies
 * each LedgerDO into a LedgerBean with BeanUtils for the view layer. close() only drops the user
 * and DAO references.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.view.LedgerBean;

public class LedgerManager extends FDRBaseManager implements IFDRManager {

    private LedgerDAO dao = null;
    private FDRUser user = null;
    private FdrLogger logger =
        (FdrLogger) FdrLogger.getLogger(LedgerManager.class);

    /**
	 * Constructor for LedgerManager.
	 */
    public LedgerManager(FDRUser user)throws FDRSystemException {
		logger.debug("LedgerManager() <entry>");

		// make sure object has been initialised
		super.initManager(this);

		this.user = user;

		logger.debug("LedgerManager() <exit>");
    }

    /**
     * Method getLedgerBeans.
     * @return List
     * @throws SDRException
     */
    public List<LedgerBean> getLedgerBeans()
        throws SDRException, IllegalAccessException, InvocationTargetException {
        // getLedgers has already opened and closed its own DAO, so copying holds no connection.
        List<LedgerDO> ledgerDOList = getLedgers();
        List<LedgerBean> ledgerBeanList = new ArrayList<LedgerBean>();
        // The null check in the loop condition means a null list yields an empty, non-null bean
        // list.
        for (int i = 0; ledgerDOList != null &&
            i < ledgerDOList.size(); i++) {
            LedgerBean bean = new LedgerBean();
 
            // Copies by property name, so only LedgerDO values such as ledgerName and
            // ledgerDescription that LedgerBean can also set are carried over.
            BeanUtils.copyProperties(bean, ledgerDOList.get(i));

            ledgerBeanList.add(bean);
        }
        return ledgerBeanList;
    }

    public List<LedgerDO> getLedgers() throws SDRException {
        try {
            // A new DAO per call. Because finally always nulls the field, a failed construction
            // leaves dao null and close() is skipped.
            dao = new LedgerDAO(user);
            return dao.getLedgers();
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) {
                dao.close();
                // Clearing the field keeps dao null between calls, so the next failure cannot
                // close an old DAO.
                dao = null;
            }
        }
    }

    /**
     * @see uk.co.cybenex.fulcrum.core.managers.IFDRManager#close()
     */
    @Override
    public void close() {

        user = null;
        dao  = null;
    }


}
