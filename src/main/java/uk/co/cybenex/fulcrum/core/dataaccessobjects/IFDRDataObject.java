/*
 * Contract for data objects that carry an action mode, read and set as an int.
 */
package uk.co.cybenex.fulcrum.core.dataaccessobjects;

public interface IFDRDataObject
{
	// Action constants.
	static final int MODE_VIEW = 0;
	/**
	 * View is 0; each change mode has its own bit: 1, 2, 4, 8.
	 */
	static final int MODE_INSERT = 1;
	static final int MODE_UPDATE = 2;
	static final int MODE_LOGICAL_DELETE = 4;
	static final int MODE_PHYSICAL_DELETE = 8;
	
	// Action type interceptor used
	public int getActionType();
	public void setActionType(int type);

}
