/*
 * Gives the posting driver screens the list of calendar names by opening an FRCalendarDAO for the
 * stored user, querying it and closing it again.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

public class FRCalendarManager extends FDRBaseManager implements IFDRManager
{
	/**
	 * DAO object
	 */
	private FRCalendarDAO dao = null;

	private FDRUser user = null;

	/**
	 * Instance of our logger
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(FRCalendarManager.class);

	public FRCalendarManager(FDRUser _user) throws FDRSystemException
	{
		logger.debug("FRCalendarManager() <entry>");
		super.initManager(this);
		this.user = _user;
		logger.debug("FRCalendarManager() <exit>");
	}


	public List getCalendarList() throws SDRException
	{
		try
		{
			// Each call opens a fresh DAO and connection, and the finally block closes it whether
			// the query succeeds or throws; a connection failure is rethrown as an SDRException.
			dao = new FRCalendarDAO(user);
			return dao.getCalendarList();
		}
		catch(FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new SDRException(fdrse);
		}
		catch(SDRException sde)
		{
			logger.error(sde);
			throw sde;
		}
		finally
		{
			if(dao != null)
				dao.close();
		}
	}

	/**
	 * @see IFDRManager#close()
	 */
	@Override
	public void close()
	{
		// Drops references only; no DAO is closed here.
		user = null;
		dao = null;
	}
}
