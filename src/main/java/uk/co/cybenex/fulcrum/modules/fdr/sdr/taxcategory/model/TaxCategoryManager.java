/*
 * Gives callers the active tax category list for one user. Each getTaxCategories call creates a
 * new TaxCategoryDAO, which opens its own connection, reads the list and closes the DAO in
 * finally. Connection failures arrive as FDRSystemException and are rewrapped as SDRException, so
 * callers deal with one exception type.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/**
 * <P> Manager class for tax categories </P>
 */
public class TaxCategoryManager extends FDRBaseManager implements IFDRManager {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(TaxCategoryManager.class);
    private TaxCategoryDAO dao = null;
    private FDRUser user = null;

    public TaxCategoryManager(FDRUser user) throws FDRSystemException {
        super.initManager(this);
        this.user = user;
    }

    public List getTaxCategories() throws SDRException {
        try {
            // A new DAO, and so a new connection, is made on every call rather than being kept
            // between calls.
            dao = new TaxCategoryDAO(user);
            return dao.getTaxCategories();
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            // The null check covers a first call whose DAO constructor threw before any DAO was
            // assigned.
            if (dao != null) {
                dao.close();
            }
        }
    }

    @Override
    public void close() {
        // Only drops the references; the DAO was already closed in getTaxCategories' finally
        // block.
        user = null;
        dao = null;
    }
}
