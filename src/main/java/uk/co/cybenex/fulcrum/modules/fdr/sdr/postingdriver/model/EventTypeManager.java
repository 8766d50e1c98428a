/*
 * Supplies event types to the posting driver screens, either as EventTypeDO objects straight from
 * a new EventTypeDAO or copied into EventTypeBean view objects. Each lookup opens its own DAO for
 * the stored user and closes it before returning.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.view.EventTypeBean;

public class EventTypeManager extends FDRBaseManager implements IFDRManager
{
	/**
	 * DAO object
	 */
	private EventTypeDAO dao = null;

	private FDRUser user = null;

	/**
	 * Instance of our logger
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EventTypeManager.class);

	public EventTypeManager(FDRUser _user) throws FDRSystemException
	{
		logger.debug("EventTypeManager() <entry>");
		super.initManager(this);
		this.user = _user;
		logger.debug("EventTypeManager() <exit>");
	}


	public List getEventTypes() throws SDRException
	{
		try
		{
			// A new DAO, and so a new connection, is opened on every call; the finally block
			// closes it even when the query fails.
			dao = new EventTypeDAO(user);
			return dao.getEventTypes();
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
	
	public List<EventTypeBean> getEventTypeBeans() throws SDRException, IllegalAccessException,
    InvocationTargetException {
    List<EventTypeDO> eventTypeDOList = getEventTypes();
    List<EventTypeBean> eventTypeBeanList = new ArrayList<EventTypeBean>();
    for (int i = 0; eventTypeDOList != null && i < eventTypeDOList.size(); i++) {
        EventTypeBean bean = new EventTypeBean();
       
        // BeanUtils copies each property with a matching name from the DO into the bean, so a
        // field renamed on either side stops being copied without any error.
        BeanUtils.copyProperties(bean, eventTypeDOList.get(i));
        eventTypeBeanList.add(bean);
    }
    return eventTypeBeanList;
}


	/**
	 * @see IFDRManager#close()
	 */
	@Override
	public void close()
	{
		// Only drops references; no DAO is closed here, because getEventTypes already closes its
		// own.
		user = null;
		dao = null;
	}
}
