/*
 * Fetches the journal source list for the user given to the constructor by opening a
 * JournalSourceDAO per call and calling close() on it in a finally block. An SDRException from the
 * DAO is logged and rethrown, while an FDRSystemException from opening the connection is logged
 * and wrapped in an SDRException, so callers handle one exception type. close() only clears the
 * stored references.
 */
package uk.co.cybenex.fulcrum.modules.slr.sdr.journalsource.model;

import java.util.ArrayList;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

public class JournalSourceManager extends FDRBaseManager implements IFDRManager {
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalSourceManager.class);
    private JournalSourceDAO dao = null;
    private FDRUser user = null;

    /**
     * Constructor method which initialises the manager
     *
     * @param user FDRUser the user
     * @throws FDRSystemException
     */
    public JournalSourceManager(final FDRUser user) throws FDRSystemException {
        super.initManager(this);
        this.user = user;
    }

    /**
     * Get a List of JournalSources
     */
    public ArrayList getJournalSourcesList() throws SDRException {
        try {
            // The DAO is opened here, not in the constructor, so its connection spans just this
            // one query.
            dao = new JournalSourceDAO(user);
            return dao.getJournalSourcesList();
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
        this.user = null;
        this.dao = null;
    }
}
