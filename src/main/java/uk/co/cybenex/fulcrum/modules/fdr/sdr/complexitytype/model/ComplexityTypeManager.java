package uk.co.cybenex.fulcrum.modules.fdr.sdr.complexitytype.model;

import java.util.ArrayList;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/**
 * The ComplexityTypeManager retrieves the available complexity types
 * through the ComplexityTypeDAO.
 */
public class ComplexityTypeManager extends FDRBaseManager implements IFDRManager
{

    /**
     * Reference to logger
     */
    private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(ComplexityTypeManager.class);

    private ComplexityTypeDAO dao = null;

    private FDRUser user = null;

    /**
     * Parameterised constructor.
     *
     * @param user FDR user details obtained from the session.
     * @throws FDRSystemException occurs if there is a problem initialising the manager.
     */
    public ComplexityTypeManager(FDRUser user) throws FDRSystemException
    {
        super.initManager(this);
        this.user = user;
    }

    /**
     * Returns a list of complexity types.
     *
     * @return A list of complexity types.
     * @throws SDRException if there is a problem with the database.
     */
    public ArrayList getComplexityTypes() throws SDRException
    {
        try
        {
            // Each call builds a new DAO, and so opens a new connection. The finally block closes
            // it on the normal return and on both rethrow paths.
            dao = new ComplexityTypeDAO(user);
            return dao.getComplexityTypes();
        }
        catch (SDRException sde)
        {
            logger.error(sde);
            throw sde;
        }
        catch (FDRSystemException fdrse)
        {
            logger.error(fdrse);
            // A failure to open the connection is converted to SDRException, so callers only have
            // to handle SDRException.
            throw new SDRException(fdrse);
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
        // Only drops the references. Any connection was already closed by getComplexityTypes.
        this.user = null;
        this.dao = null;
    }

}
