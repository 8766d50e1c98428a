/*
 * Gives callers one method per posting-driver operation (list, filter, fetch one, add, update,
 * delete, purge, audit history, valid-from/to check), each forwarded to a PostingDriverDAO. Every
 * call opens a new DAO and makes exactly one DAO call. It logs and passes on any SDRException, and
 * wraps any FDRSystemException in an SDRException. The DAO is closed in a finally block, so no
 * connection stays open between calls. The only state kept across calls is the user given to the
 * constructor and a reference to the last DAO used.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model;

import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

public class PostingDriverManager extends FDRBaseManager implements
        IFDRManager {
    /**
     * Holds the DAO opened by the most recent call. Each public method replaces it and closes it
     * before returning, so it never points to a DAO that is still open between calls.
     */
    private PostingDriverDAO dao = null;

    /**
     * The user from the constructor. The read methods open their DAO with it; close() sets it back
     * to null.
     */
    private FDRUser user = null;

    private FdrLogger logger = (FdrLogger) FdrLogger
            .getLogger(PostingDriverManager.class);

    public PostingDriverManager(final FDRUser user) throws FDRSystemException {
        logger.debug("PostingDriverManager() <entry>");

        // The user is not checked here; whatever is passed, null included, reaches every
        // PostingDriverDAO that the read methods open.
        super.initManager(this);

        this.user = user;
        logger.debug("PostingDriverManager() <exit>");
    }

    public List getPostingDrivers() throws SDRException {
        try {
            // Opening the DAO opens its connection, so a failure to connect shows up here as an
            // FDRSystemException and is handled by the catch blocks below.
            this.dao = new PostingDriverDAO(user);
            return dao.getPostingDrivers();
        } catch (final SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (final FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            // The null check covers a manager on which no DAO has yet been stored. The finally
            // block runs on success and on every exception path.
            if (dao != null) {
                dao.close();
            }
        }

    }

    public List getPostingDriversByFilteredCriteria(
            final PostingDriverDO filter) throws SDRException {
        try {
            this.dao = new PostingDriverDAO(user);

            return dao.getPostingDriversByFilteredCriteria(filter);
        } catch (final SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (final FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) {
                dao.close();
            }
        }

    }

    /**
     * This user parameter hides the field, so the DAO for adds, updates, deletes and purges is
     * opened with the user passed to the call, not the one given to the constructor. The same user
     * is also passed on to the DAO method.
     */
    public void addPostingDriver(final PostingDriverDO pd, final FDRUser user)
            throws SDRException {

        try {
            this.dao = new PostingDriverDAO(user);
            dao.addPostingDriver(pd, user);
        } catch (final SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (final FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) {
                dao.close();
            }
        }

    }

    public void updatePostingDriver(final PostingDriverDO pd, final FDRUser user)
            throws SDRException {

        try {
            this.dao = new PostingDriverDAO(user);

            dao.updatePostingDriver(pd, user);
        } catch (final SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (final FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) {
                dao.close();
            }
        }

    }

    public PostingDriverDO getPostingDriver(final long postingdriverId) throws SDRException {
        try {
            this.dao = new PostingDriverDAO(user);

            return dao.getPostingDriver(postingdriverId);
        } catch (final SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (final FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) {
                dao.close();
            }
        }

    }

    public List getAuditForPostingDriver(final long pdId) throws SDRException {
        try {
            this.dao = new PostingDriverDAO(user);

            return dao.getPostingDriverAuditList(pdId);
        } catch (final SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (final FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) {
                dao.close();
            }
        }
    }

    public boolean checkPostingDriverValidFromTo(final PostingDriverDO pd) throws SDRException {
        try {
            this.dao = new PostingDriverDAO(user);

            return dao.checkPostingDriverValidFromTo(pd);
        } catch (final SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (final FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) {
                dao.close();
            }
        }

    }

    /**
     * Only clears references; each operation has already closed its own DAO. A read method called
     * after this opens its DAO with a null user.
     */
    @Override
    public void close() {
        this.user = null;
        this.dao = null;
    }

    public void deletePostingDrivers(final List postingdriverList,
                                     final FDRUser user) throws SDRException {

        try {
            this.dao = new PostingDriverDAO(user);

            dao.deletePostingDrivers(postingdriverList, user);
        } catch (final SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (final FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) {
                dao.close();
            }
        }

    }

    /**
     * Unlike deletePostingDrivers, which accepts any List, this method needs a LinkedList, because
     * that is the type it hands straight to the DAO.
     */
    public void purgePostingDrivers(final LinkedList postingdriverList,
                                    final FDRUser user) throws SDRException {

        try {
            this.dao = new PostingDriverDAO(user);

            dao.purgePostingDrivers(postingdriverList, user);
        } catch (final SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (final FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) {
                dao.close();
            }
        }

    }
}
