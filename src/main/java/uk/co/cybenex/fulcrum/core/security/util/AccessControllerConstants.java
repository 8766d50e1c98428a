/*
 * Name prefixes and type codes by which AccessControllerHelper sorts the public fields of
 * AccessControlTaskDefinitions into task labels, path labels, path task lists and all others.
 */
package uk.co.cybenex.fulcrum.core.security.util;

/**
* Interface used to house constants
*/

public interface AccessControllerConstants
{
	public static final String ACTIONPATH_LABEL_PREFIX ="PATH_";
	public static final String ACTIONPATH_TASK_DEFINITION_PREFIX ="TASK_LIST_FOR_";
	
	public static final String TASK_LABEL_PREFIX ="TASK_";
	
	public static final int ACCESS_CONTROL_TASK_DEFINITION_FIELD_TYPE_TASK_LABEL =0;
 	public static final int ACCESS_CONTROL_TASK_DEFINITION_FIELD_TYPE_ACTIONPATH_LABEL =1;
 	public static final int ACCESS_CONTROL_TASK_DEFINITION_FIELD_TYPE_ACTIONPATH_TASK_DEFINITION =2;
 	public static final int ACCESS_CONTROL_TASK_DEFINITION_FIELD_TYPE_OTHER =3;
}
