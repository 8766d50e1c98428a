/*
 * Gives callers the country list without handling connections themselves. Each getCountries call
 * creates a CountryDAO for the stored user, returns its result and closes the DAO in finally,
 * converting connection failures into SDRException. close only clears the user and DAO references.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

public class CountryManager extends FDRBaseManager implements IFDRManager {

	private FdrLogger logger;
	private CountryDAO dao = null;
	private FDRUser user = null;

	public CountryManager(FDRUser user) throws FDRSystemException {
		super();
		logger = (FdrLogger) FdrLogger.getInstance(CountryManager.class);
		super.initManager(this);
		this.user = user;
	}

	/**
	 * An SDRException from the query is rethrown after logging, while an FDRSystemException raised
	 * while opening the connection is wrapped.
	 */
	public List getCountries() throws SDRException {
		try {
			dao = new CountryDAO(user);
			return dao.getCountries();
		}
		catch (SDRException sde) {
			logger.error(sde);
			throw sde;
		}
		catch (FDRSystemException fdrse) {
			logger.error(fdrse);
			throw new SDRException(fdrse);
		}
		finally {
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
