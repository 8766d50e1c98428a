/*
 * Gives callers holding an FDRUser the list of active party types. Each getPartyTypes call builds
 * a new PartyTypeDAO for the stored user, which opens its own connection, returns that DAO's list
 * and closes the DAO in finally. SDRException is logged and passed on as is, while a connection
 * failure is logged and wrapped in SDRException. close() only clears the user and DAO references.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

public class PartyTypeManager extends FDRBaseManager implements IFDRManager {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(PartyTypeManager.class);

    private PartyTypeDAO dao = null;
    private FDRUser user = null;

    public PartyTypeManager(FDRUser user) throws FDRSystemException {
        super.initManager(this);
        this.user = user;
    }

    /**
     * Retrieve all active party types
     *
     * @return List of Party Type Objects
     * @throws SDRException
     */
    public List getPartyTypes()
            throws SDRException {
        try {
            dao = new PartyTypeDAO(user);
            return dao.getPartyTypes();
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

    @Override
    public void close() {
        user = null;
        dao = null;
    }

}
