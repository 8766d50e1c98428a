/*
 * Creates a fresh PickListDAO for each getPickList call, runs the given SQL through it, and closes
 * that DAO before returning. Every DAO opens its connection as the user given to the constructor.
 * close() only clears the user and the last DAO reference.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

public class PickListManager extends FDRBaseManager implements IFDRManager {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(PickListManager.class);

    /**
     * Holds the most recent DAO, which has already been closed by the time getPickList returns.
     */
    private PickListDAO dao = null;

    private FDRUser user = null;

    
    public PickListManager(FDRUser user) throws FDRSystemException
    {
        // Initialise the base class
        super.initManager(this);
        this.user = user;
    }

    /**
     * A failure to open the DAO's connection arrives as FDRSystemException and is rewrapped, so
     * callers see only SDRException. Query errors are logged and rethrown as they are.
     */
    public List getPickList(String sqlStatement) throws SDRException
    {
        try
        {
            dao = new PickListDAO(user);

            return (dao.getPickList(sqlStatement));
        }
        catch (final SDRException sde)
        {
            logger.error(sde);

            throw sde;
        }
        catch (final FDRSystemException fdrse)
        {
            logger.error(fdrse);

            throw (new SDRException(fdrse));
        }
        finally
        {
            if (dao != null)
            {
                dao.close();
            }
        }
    }
    
    @Override
    public void close()
    {
        user = null;
        dao = null;
    }
}
