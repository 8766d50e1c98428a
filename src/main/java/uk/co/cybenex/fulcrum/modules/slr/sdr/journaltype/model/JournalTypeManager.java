/*
 * Serves journal type lists, all or manual only, either unfiltered or limited by a given user's
 * authorisation, by opening a JournalTypeDAO for each call and calling close() on it in a finally
 * block. The no-argument methods use the user given to the constructor; the overloads taking an
 * FDRUser use that argument both to open the connection and for the role checks. SDRException from
 * the DAO is logged and rethrown, and FDRSystemException from the DAO constructor is logged and
 * wrapped in SDRException.
 */
package uk.co.cybenex.fulcrum.modules.slr.sdr.journaltype.model;

import java.util.ArrayList;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

public class JournalTypeManager extends FDRBaseManager implements IFDRManager {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(JournalTypeManager.class);
    /**
     * DAO of the latest call, replaced on every query and closed in that query's finally block.
     */
    private JournalTypeDAO dao = null;
    private FDRUser user = null;

    /**
     * Constructor method which initialises the manager
     *
     * @param user FDRUser the user
     * @throws FDRSystemException
     */
    public JournalTypeManager(final FDRUser user) throws FDRSystemException {

        super.initManager(this);
        this.user = user;
    }

    /**
     * Get a List of JournalTypes
     */
    public ArrayList getJournalTypesList() throws SDRException {
        try {

            dao = new JournalTypeDAO(user);
            return dao.getJournalTypesList();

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
     * Get a List of the Journal Types the given user is authorised for
     */
    public ArrayList getJournalTypesList(final FDRUser user) throws SDRException {
        // The parameter shadows the field, so both the connection and the role filter use the
        // passed user, not the one given to the constructor.
        try {

            dao = new JournalTypeDAO(user);
            return dao.getJournalTypesList(user);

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
     * Get a List of manual JournalTypes
     */
    public ArrayList getJournalTypesManualsList() throws SDRException {
        try {

            dao = new JournalTypeDAO(user);
            return dao.getJournalTypesManualsList();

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
     * Get a List of the manual Journal Types the given user is authorised for
     */
    public ArrayList getJournalTypesManualsList(final FDRUser user) throws SDRException {
        // Here too the passed user, not the field, opens the connection and drives the
        // authorisation check.
        try {

            dao = new JournalTypeDAO(user);
            return dao.getJournalTypesManualsList(user);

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

        // Drops references only; each query has already called close() on the DAO it opened.
        this.user = null;
        this.dao = null;
    }
}
