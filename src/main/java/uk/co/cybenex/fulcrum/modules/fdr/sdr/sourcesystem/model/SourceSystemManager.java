package uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/** Manager Class for Source System data.
 * 
 *
 */
public class SourceSystemManager extends FDRBaseManager implements IFDRManager {
   
    //Instance variables
    private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(SourceSystemManager.class);  
    /** DAO object */
    private SourceSystemDAO dao = null;
    
    /** User object */
    private FDRUser user = null;
    
    /** Construct with user 
     * @throws FDRSystemException
     */
    public SourceSystemManager(FDRUser user) throws FDRSystemException {
        super();
        super.initManager(this);
        this.user = user; 
    }
    
    /**Get a list of Source System that can be used to populate a Lookup
     *  
     * @return List of SourceSystemDO objects
     */
    public List getLookup() throws SDRException {
        try {
            // A new DAO, and so a new connection, is made on each call. The finally block closes
            // it whether the query succeeds or fails.
            dao = new SourceSystemDAO(this.user);
            return dao.getLookup();
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;    
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) {
                dao.close();
            }
        }
    }

	/**Get a list of Source System that can be used to populate an MADJ Lookup
	 *  
	 * @return List of SourceSystemDO objects
	 */
	public List getMadjLookup() throws SDRException {
		try {
			dao = new SourceSystemDAO(this.user);
			return dao.getMadjLookup();
		} catch (SDRException sde) {
			logger.error(sde);
			throw sde;
		} catch (FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException(fdrse);
		} finally {
			if (dao != null) {
				dao.close();
			}
		}
	}

    /* (non-Javadoc)
     * @see uk.co.cybenex.fulcrum.core.managers.IFDRManager#close()
     */
    @Override
    public void close() {
        // This only drops references. Each lookup has already closed its own DAO, so no connection
        // is closed here.
        this.user = null;
        this.dao = null;
    }
}
