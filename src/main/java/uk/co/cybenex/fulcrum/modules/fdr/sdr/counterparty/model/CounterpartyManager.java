/*
 * Gives callers the counterparty entity list without handling connections themselves. Each
 * getEntityList call builds a fresh CounterpartyDAO for the stored user, returns its list and
 * closes that DAO in finally. Connection failures are translated into SDRException, and close only
 * drops the held references.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model;

import java.util.ArrayList;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

public class CounterpartyManager extends FDRBaseManager implements IFDRManager {

	private FdrLogger logger;
	private CounterpartyDAO dao = null;
	private FDRUser user = null;

	public CounterpartyManager(FDRUser user) throws FDRSystemException {
		super();
		logger = (FdrLogger)FdrLogger.getInstance(CounterpartyManager.class);
		super.initManager(this);
		this.user = user;
	}

	/**
	 * An SDRException from the query is logged and passed on as is, while an FDRSystemException
	 * from opening the connection is logged and wrapped.
	 */
	public ArrayList getEntityList() throws SDRException {
		try {
			dao = new CounterpartyDAO(user);
			return dao.getEntityList();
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
