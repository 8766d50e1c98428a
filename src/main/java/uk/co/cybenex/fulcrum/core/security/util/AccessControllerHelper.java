/*
 * Builds the map that AccessController uses, from request path to a list of TaskDO, by reflecting
 * over the public fields of AccessControlTaskDefinitions. A first pass stores each PATH_ field's
 * String value under its field name. A second pass takes each TASK_LIST_FOR_ field, finds its
 * label by removing that prefix, wraps every String in the field's array as a TaskDO and stores
 * the list under the label's value. Fields with any other name are ignored.
 */
package uk.co.cybenex.fulcrum.core.security.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.usermanagement.model.TaskDO;

/**
* Helper class used to construct actionPathTaskDefinitionMap
* for use by Access Controller
*/
public class AccessControllerHelper implements AccessControllerConstants
{
	private static FdrLogger logger = (FdrLogger)FdrLogger.getInstance( AccessControllerHelper.class );
	private AccessControllerHelper(){}
	
	public static HashMap createActionPathTaskDefinitionMap() throws FDRSystemException
	{
		logger.debug( "createActionPathTaskDefinitionMap <entry>" );
		HashMap actionPathTaskDefinitionMap = new HashMap();
		
		Field[] fields = AccessControlTaskDefinitions.class.getFields();
		HashMap actionPathLabelMap = new HashMap();
				
		for (int i=0;i<fields.length;i++)
		{
			String fieldName = fields[i].getName();
		
			int fieldType = getFieldType(fieldName);
			
			switch(fieldType)
			{
				case ACCESS_CONTROL_TASK_DEFINITION_FIELD_TYPE_TASK_LABEL:
					//do nothing
				break;
				
				case ACCESS_CONTROL_TASK_DEFINITION_FIELD_TYPE_ACTIONPATH_LABEL:
					processActionPathLabelField( fields[i], actionPathLabelMap );
				break;
				default:
				break;
			}
		}	

		// A separate second pass is needed because Class.getFields returns fields in no fixed
		// order, so a task list may come before its label.
		for (int i=0;i<fields.length;i++)
		{
			String fieldName = fields[i].getName();
		
			int fieldType = getFieldType(fieldName);
			
			switch(fieldType)
			{
				case ACCESS_CONTROL_TASK_DEFINITION_FIELD_TYPE_TASK_LABEL:
					//do nothing
				break;
				
				case ACCESS_CONTROL_TASK_DEFINITION_FIELD_TYPE_ACTIONPATH_LABEL:
					//do nothing
				break;
				
				case ACCESS_CONTROL_TASK_DEFINITION_FIELD_TYPE_ACTIONPATH_TASK_DEFINITION:
					processActionPathTaskDefinitionField( fields[i], actionPathLabelMap, actionPathTaskDefinitionMap );
				break;
			
				default:
				break;
			}
		}
		logger.debug( "createActionPathTaskDefinitionMap <exit>" );
		return actionPathTaskDefinitionMap;
	}
	
	private static void processActionPathLabelField( Field field, HashMap actionPathLabelMap )
	{
		logger.debug( "processActionPathLabelField <entry>" );
		String fieldName = field.getName();

		try
		{
			String value = (String)field.get( null );
			actionPathLabelMap.put( fieldName, value );
		}
		catch( IllegalArgumentException iae )
		{
			logger.error("Unable to get field from AccessControlTaskDefinitions", iae);
		}
		catch( IllegalAccessException iae )
		{
			logger.error("Unable to get field from AccessControlTaskDefinitions", iae);
		}
		logger.debug( "processActionPathLabelField <exit>" );
	}

	private static void processActionPathTaskDefinitionField( Field field, HashMap actionPathLabelMap, HashMap actionPathTaskDefinitionMap )
	throws FDRSystemException
	{
		logger.debug( "processActionPathTaskDefinitionField <entry>" );
		String fieldName = field.getName();
	
		// The rest of the name is the label field's full name: TASK_LIST_FOR_PATH_X looks up
		// PATH_X, whose value becomes the map key.
		String actionPathLabelMapKey = fieldName.substring( ACTIONPATH_TASK_DEFINITION_PREFIX.length() );
		
		String actionPathTaskDefinitionMapKey = (String)actionPathLabelMap.get( actionPathLabelMapKey );
		
		// Only an empty-string label value is rejected here.
		if("".equals( actionPathTaskDefinitionMapKey ))
		{
			throw new FDRSystemException("actionPathTaskDefinitionMapKey empty String" );
		}
	
		try
		{
			// Read with a null target, as for a static field; java.lang.reflect.Array lets any
			// array type through, each element being cast to String.
			Object array = field.get( null );
	
			int length = Array.getLength(array);
			ArrayList taskList = new ArrayList();
		
			for ( int i=0;i<length;i++ )
			{
				String taskId = (String)Array.get(array, i);
				
				taskList.add( new TaskDO(taskId) );
			}
			
			// An empty array aborts the whole build, which AccessController catches, leaving its
			// map empty.
			if (taskList.size() == 0)
			{
				throw new FDRSystemException("Task List definition contains no Tasks");	
			}
			
			// Two task-list fields that resolve to the same path value leave only the later one,
			// as put replaces.
			actionPathTaskDefinitionMap.put( actionPathTaskDefinitionMapKey, taskList );
		}
		catch(IllegalArgumentException iae)
		{
			// Reflection failures are logged and the field skipped, so the build carries on
			// without that path.
			logger.error("Unable to get field from AccessControlTaskDefinitions", iae);
		}
		catch(IllegalAccessException iae)
		{
			logger.error("Unable to get field from AccessControlTaskDefinitions", iae);
		}
		logger.debug( "processActionPathTaskDefinitionField <exit>" );
	}
	
	private static int getFieldType(String fieldName)
	{
		int fieldType = ACCESS_CONTROL_TASK_DEFINITION_FIELD_TYPE_OTHER;
		// TASK_LIST_FOR_ is tested before TASK_ because every TASK_LIST_FOR_ name also starts with
		// TASK_ and would otherwise be read as a task label.
		if (fieldName.startsWith( ACTIONPATH_LABEL_PREFIX) )
		{
			fieldType = ACCESS_CONTROL_TASK_DEFINITION_FIELD_TYPE_ACTIONPATH_LABEL;
		}
		else if (fieldName.startsWith( ACTIONPATH_TASK_DEFINITION_PREFIX) )
		{
			fieldType = ACCESS_CONTROL_TASK_DEFINITION_FIELD_TYPE_ACTIONPATH_TASK_DEFINITION;
		}
		else if (fieldName.startsWith( TASK_LABEL_PREFIX) )
		{
			fieldType = ACCESS_CONTROL_TASK_DEFINITION_FIELD_TYPE_TASK_LABEL;
		}
		return fieldType;
	}

	public static void main( String[] args )
	{
		try
		{
			AccessControllerHelper.createActionPathTaskDefinitionMap();
		}
		catch( FDRSystemException fse )
		{
			fse.printStackTrace();
		}
	}
}
