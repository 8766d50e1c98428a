/*
 * Decides whether a user may run the action mapped to a request path, returning normally when
 * allowed and throwing AccessNotPermittedException when not. A single shared instance builds the
 * path-to-TaskDO-list map once through AccessControllerHelper. Checks run in order: the path must
 * be mapped, then a user holding task.all passes, then a path listing allow.all.users.access
 * passes, then any one task shared by the path's list and the user's list passes.
 */
package uk.co.cybenex.fulcrum.core.security.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.AccessNotPermittedException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.usermanagement.model.TaskDO;

/**
* A Singleton class providing access mechanisms for each action class
*/
public class AccessController
{
	private FdrLogger logger = (FdrLogger)FdrLogger.getInstance( AccessController.class );
	private HashMap actionPathTaskDefinitionMap = new HashMap();
	private static AccessController instance = null;
	
	private AccessController()
	{
		try
		{
			// If the build fails the error is only logged and the map stays empty, so every later
			// actionPermitted call ends in FDRSystemException.
			actionPathTaskDefinitionMap = AccessControllerHelper.createActionPathTaskDefinitionMap();
		}
		catch( FDRSystemException fse)
		{
			logger.error("AccessControlHelper Unable to create actionPathTaskDefinitionMap", fse);
		}
	}
	
	public void actionPermitted( List usersAllowedTaskList, String requestUrlPath)
	throws AccessNotPermittedException, FDRSystemException
	{
		logger.debug( "actionPermitted <entry>" );
		
		if ( usersAllowedTaskList == null )
		{
			logger.debug( "actionPermitted:usersAllowedTaskList is null" );
			throw new FDRSystemException( "usersAllowedTaskList is null" );
		}
		
		List taskDefnList = (List)actionPathTaskDefinitionMap.get( requestUrlPath );
		
		// This check comes before the task.all test, so even a user holding task.all is refused
		// with FDRSystemException on an unmapped path.
		if((taskDefnList == null) || (taskDefnList.size() == 0))
		{
			logger.debug( "actionPermitted:empty or null Task Definition List was found for requestUrlPath "+requestUrlPath );
			throw new FDRSystemException("empty or null Task Definition List was found for requestUrlPath "+requestUrlPath );
		}
		
		// don't want to supply the task constant for all tasks as the list would be impossible to manage
		// so instead if the user has this task then we know they have all tasks
		if (usersAllowedTaskList.contains(new TaskDO("task.all")) )
		{
			logger.debug( "SUPER USER!!! - permission allowed" );
			//return permission allowed
			logger.debug( "actionPermitted <exit>" );
			return;
		}
		//check if allow all users permission is set
		Iterator taskDefIter = taskDefnList.iterator();
		while(taskDefIter.hasNext())
		{
			TaskDO task = (TaskDO)taskDefIter.next();
			if(task.getTaskId().equals("allow.all.users.access"))
			{
				logger.debug( "actionPermitted <exit>" );
				return;
			}
		}
		
		Iterator taskDefnIter = taskDefnList.iterator();
		while (taskDefnIter.hasNext() )
		{
			TaskDO taskDO = (TaskDO)taskDefnIter.next();
		
			logger.debug( "checking user allowedTaskList for task:"+ taskDO.getTaskId() );
		
			// The first shared task is enough: for a path list [a, b] and a user holding only b,
			// the loop allows on its second pass.
			if(usersAllowedTaskList.contains( taskDO ) )
			{
				logger.debug( "PERMISSION ALLOWED - user has task "+taskDO.getTaskId()+" in their allowedTasksList" );
				//return permission allowed
				logger.debug( "actionPermitted <exit>" );
				return;
			}
		}
			
		logger.debug( "actionPermitted:Access not permited for this user!" );
		throw new AccessNotPermittedException( requestUrlPath );
	}
	
	
	/**
	 * Synchronized so concurrent first calls create one instance; the map is never rebuilt
	 * afterwards.
	 */
	public static synchronized AccessController getInstance() throws FDRSystemException
	{
		if (instance == null)
		{
			instance = new AccessController();
		}
		return instance;
	}
	
	public static void main( String[] args )
	{
		try
		{
			AccessController.getInstance();
		}
		catch( FDRSystemException fse)
		{
			fse.printStackTrace();
		}
	}

}
