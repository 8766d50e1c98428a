/*
 * Serves financial amount names to the posting driver screens: the full list from
 * FinancialAmountDAO, the distinct table names, and the rows of one table. The full list is loaded
 * once per manager into financialAmounts and reused by getTableNames and getRowNamesForTable;
 * close does not clear it.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model;

import java.util.ArrayList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

public class FinancialAmountManager extends FDRBaseManager implements IFDRManager
{
	/**
	 * DAO object
	 */
	private FinancialAmountDAO dao = null;

	private List financialAmounts = null;

	private FDRUser user = null;

	/**
	 * Instance of our logger
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(FinancialAmountManager.class);

	public FinancialAmountManager(FDRUser _user) throws FDRSystemException
	{
		logger.debug("FinancialAmountManager() <entry>");
		super.initManager(this);
		this.user = _user;
		logger.debug("FinancialAmountManager() <exit>");
	}


	/**
	 * Uses its own local DAO, opened and closed within this call, and caches nothing, so each call
	 * queries the database again.
	 */
	public List getFinancialAmounts() throws SDRException
	{
		FinancialAmountDAO dao = null;
		try
		{
			dao = new FinancialAmountDAO(user);
			return dao.getFinancialAmounts();
		}
		catch(SDRException sde)
		{
			logger.error(sde);
			throw sde;
		}
		catch(FDRSystemException fdrse)
		{
			logger.error(fdrse);
			throw new SDRException(fdrse);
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
		user = null;
		dao = null;
	}


	/**
	 * Synchronized so that two callers cannot both find the cache empty and load it twice. Returns
	 * the first DO of each table and relies on the list being sorted by table name: rows (A,r1),
	 * (A,r2), (B,r1) give the DOs (A,r1) and (B,r1).
	 */
	public synchronized List getTableNames() throws SDRException
	{
		if(financialAmounts == null)
			financialAmounts = getFinancialAmounts();

		List justTableNames = new ArrayList();
		String prevName = null;

		for(int i=0; financialAmounts != null && i<financialAmounts.size();i++)
		{
			FinancialAmountDO fa = (FinancialAmountDO)financialAmounts.get(i);

			if(!fa.getTableName().equals(prevName))
			{
				justTableNames.add(fa);
				prevName = fa.getTableName();
			}
		}

		return justTableNames;
	}

	/**
	 * Scans the cached list for exact table name matches; an unknown name gives an empty list.
	 */
	public synchronized List getRowNamesForTable(String tableName)throws SDRException
	{
		if(financialAmounts == null)
			financialAmounts = getFinancialAmounts();

		List rowNames = new ArrayList();

		for(int i=0; financialAmounts != null && i<financialAmounts.size();i++)
		{
			FinancialAmountDO fa = (FinancialAmountDO)financialAmounts.get(i);

			if(fa.getTableName().equals(tableName))
				rowNames.add(fa);
		}

		return rowNames;
	}

}
