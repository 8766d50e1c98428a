/*
 * Serves the GAAP list for the user given at construction. getGaaps opens a GaapDAO, reads all
 * rows, then closes the DAO and clears the field in finally. getGaapBeans calls getGaaps and
 * copies each GaapDO into a GaapBean with BeanUtils for the view. close() only drops the user and
 * DAO references.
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.view.GaapBean;

public class GaapManager extends FDRBaseManager implements IFDRManager {

    private GaapDAO dao = null;
    private FDRUser user = null;
    private FdrLogger logger =
        (FdrLogger) FdrLogger.getLogger(GaapManager.class);

    /**
	 * Constructor for GaapManager.
	 */
    public GaapManager(FDRUser user)throws FDRSystemException {
		logger.debug("GaapManager() <entry>");

		// make sure object has been initialised
		super.initManager(this);

		this.user = user;

		logger.debug("GaapManager() <exit>");
    }

    /**
     * Method getGaapBeans.
     * @return List
     * @throws SDRException
     */
    public List getGaapBeans()
        throws SDRException, IllegalAccessException, InvocationTargetException {
        List gaapDOList = getGaaps();
        List gaapBeanList = new ArrayList();
        // The null check in the loop condition turns a null DAO list into an empty bean list.
        for (int i = 0; gaapDOList != null &&
            i < gaapDOList.size(); i++) {
            GaapBean bean = new GaapBean();
 
            // Properties are copied by matching names, so only GaapDO values whose names match a
            // writable GaapBean property are carried over.
            BeanUtils.copyProperties(bean, gaapDOList.get(i));

            gaapBeanList.add(bean);
        }
        return gaapBeanList;
    }

    public List getGaaps() throws SDRException {
        try {
            // Each call opens a new DAO with the stored user. If construction throws, dao is still
            // null from the previous finally, so no stale DAO is closed.
            dao = new GaapDAO(user);
            return dao.getGaaps();
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) {
                dao.close();
                // Clearing the field after closing keeps the rule that dao is null between calls.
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
