package uk.co.cybenex.fulcrum.core.dataaccessobjects;

/**
 * This class provides the parameterless interface that is available to
 * all the Data Objects in the system.
 */
public class FDRBaseDO 
{
	/**
	 * Does nothing here; a subclass may override it to free its own data.
	 */
	public void release()
	{
	}
}
