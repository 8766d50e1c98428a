/*
 * Gives callers calendar and business-date lookups for the FDRUser it is built with, by handing
 * each request to a fresh CalendarDAO. Every public query follows one pattern: open a CalendarDAO
 * for the stored user, return its result, and call close() on that DAO in a finally block whether
 * the call succeeds or fails. A SubLedgerException is logged and rethrown as is. An
 * FDRSystemException is logged and wrapped in a SubLedgerException, so callers handle one checked
 * exception type.
 */
package uk.co.cybenex.fulcrum.modules.slr.sdr.calendar.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SubLedgerException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

public class CalendarManager extends FDRBaseManager implements IFDRManager {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(CalendarManager.class);
    /**
     * Holds the DAO of the most recent query; each method replaces it and calls close() on it
     * before returning, so it is not reused across calls.
     */
    private CalendarDAO dao = null;
    /**
     * User for every DAO connection this manager opens; set once by the constructor and cleared by
     * close().
     */
    private FDRUser user = null;

    public CalendarManager(final FDRUser user) throws FDRSystemException {
        super.initManager(this);
        this.user = user;
    }

    /**
     * Get the business date details for an entity
     */
    public CalendarDO getBusinessDateDetails(final CalendarDO input)
            throws SubLedgerException {

        try {
            // A new DAO per call, so each query works on its own connection and the finally block
            // below can close it.
            dao = new CalendarDAO(user);
            return dao.getBusinessDateDetails(input);

        } catch (SubLedgerException sde) {

            logger.error(sde);

            throw sde;

        } catch (FDRSystemException fdrse) {

            logger.error(fdrse);

            // Wrapping keeps the declared exception to SubLedgerException alone, so callers need
            // no FDRSystemException handler.
            throw new SubLedgerException(fdrse);

        } finally {

            // Runs after the return value is computed or the exception is raised, so the DAO is
            // closed before the caller sees either.
            if (dao != null) dao.close();
        }
    }

    /**
     * Get Calendar details for an entity set
     */
    public CalendarDO getCalendarDetailsForEntitySet(final CalendarDO input)
            throws SubLedgerException {

        try {

            dao = new CalendarDAO(user);
            return dao.getCalendarDetailsForEntitySet(input);

        } catch (SubLedgerException sde) {

            logger.error(sde);

            throw sde;

        } catch (FDRSystemException fdrse) {

            logger.error(fdrse);

            throw new SubLedgerException(fdrse);

        } finally {

            if (dao != null) dao.close();
        }
    }

    /**
     * Get a List of Calendars for an entity set
     */
    public List getCalendarListForEntitySet(final CalendarDO input)
            throws SubLedgerException {

        try {

            dao = new CalendarDAO(user);
            return dao.getCalendarListForEntitySet(input);

        } catch (SubLedgerException sde) {

            logger.error(sde);

            throw sde;

        } catch (FDRSystemException fdrse) {

            logger.error(fdrse);

            throw new SubLedgerException(fdrse);

        } finally {

            if (dao != null) dao.close();
        }
    }

    /**
     * Get a List of Business Dates for all entites
     */
    public List getBusinessDatesForAllEntities() throws SubLedgerException {

        try {

            dao = new CalendarDAO(user);
            return dao.getBusinessDatesForAllEntities();

        } catch (SubLedgerException sde) {

            logger.error(sde);

            throw sde;

        } catch (FDRSystemException fdrse) {

            logger.error(fdrse);

            throw new SubLedgerException(fdrse);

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
