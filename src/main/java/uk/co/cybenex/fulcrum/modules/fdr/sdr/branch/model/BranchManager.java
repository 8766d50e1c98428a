package uk.co.cybenex.fulcrum.modules.fdr.sdr.branch.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/**
 * Gives callers branch lookups and opens a new DAO, with its own connection, for every call.
 */
public class BranchManager extends FDRBaseManager implements IFDRManager {
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(BranchManager.class);
	private BranchDAO dao = null;
	private FDRUser user = null;

	public BranchManager(FDRUser user) throws FDRSystemException {
		this.user = user;
		super.initManager(this);		
	}
	
	/**
	 * Get the List of Branches IDs and names
	 * @return List of BranchDOs (Use only branchId and FullName attributes)
	 * @throws SDRException
	 */
	public List getBranchesList() throws SDRException {
		try {
			// The dao field is replaced on every call and closed in finally, so no connection
			// outlives the call, even when it fails.
			dao = new BranchDAO(user);
			return dao.getBranchesList();
		}
		catch (SDRException sde) {
			logger.error(sde);
			throw (sde);
		}
		catch (FDRSystemException fdrse) {
			logger.error(fdrse);
			SDRException sde = new SDRException(fdrse);
			throw (sde);
		}
		finally {
			if (dao != null) {
				dao.close();
			}
		}
	}

	/**
	 * Validate the Branch Id.
	 * @param branchDO
	 * @param user
	 * @return true if exists in DB
	 * @throws SDRException
	 */
	public boolean validateID(BranchDO branchDO, FDRUser user) throws SDRException {
		boolean valid = false;
		try {
			// Uses the user passed in here, not the one given to the constructor.
			dao = new BranchDAO(user);
			valid = dao.validateID(branchDO, user);
		}
		catch (SDRException sde) {
			logger.error(sde);
			throw (sde);
		}
		catch (FDRSystemException fdrse) {
			logger.error(fdrse);
			SDRException sde = new SDRException(fdrse);
			throw (sde);
		}
		finally {
			if (dao != null) {
				dao.close();
			}
		}
		return valid;
	}

	@Override
	public void close() {
		// Only drops references. No DAO is closed here, because each call has already closed its
		// own.
		user = null;
		dao = null;
	}
}
