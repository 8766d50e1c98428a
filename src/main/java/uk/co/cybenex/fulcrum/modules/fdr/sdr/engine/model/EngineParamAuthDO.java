package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

/**
 * Data Object for engine param related part of action request
 */
public class EngineParamAuthDO 
{
	private String parameterTypeID;
	private String oldValue;
	private String newValue;
	private String oldValueType;
	private String newValueType;
	private String action;
	private String locked;

	
	/**
	 * @return the parameterTypeID
	 */
	public String getParameterTypeID() 
	{
		return parameterTypeID;
	}
	/**
	 * @param parameterTypeID the parameterTypeID to set
	 */
	public void setParameterTypeID(String parameterTypeID) 
	{
		this.parameterTypeID = parameterTypeID;
	}
	/**
	 * @return the oldValue
	 */
	public String getOldValue() 
	{
		return oldValue;
	}
	/**
	 * @param oldValue the oldValue to set
	 */
	public void setOldValue(String oldValue) 
	{
		this.oldValue = oldValue;
	}
	/**
	 * @return the newValue
	 */
	public String getNewValue() 
	{
		return newValue;
	}
	/**
	 * @param newValue the newValue to set
	 */
	public void setNewValue(String newValue) 
	{
		this.newValue = newValue;
	}
	/**
	 * @return the oldValueType
	 */
	public String getOldValueType() 
	{
		return oldValueType;
	}
	/**
	 * @param oldValueType the oldValueType to set
	 */
	public void setOldValueType(String oldValueType) 
	{
		this.oldValueType = oldValueType;
	}
	/**
	 * @return the newValueType
	 */
	public String getNewValueType() 
	{
		return newValueType;
	}
	/**
	 * @param newValueType the newValueType to set
	 */
	public void setNewValueType(String newValueType) 
	{
		this.newValueType = newValueType;
	}
	/**
	 * @return the action
	 */
	public String getAction() 
	{
		return action;
	}
	/**
	 * @param action the action to set
	 */
	public void setAction(String action) 
	{
		this.action = action;
	}
	/**
	 * @return the locked
	 */
	public String getLocked() 
	{
		return locked;
	}
	/**
	 * @param locked the locked to set
	 */
	public void setLocked(String locked) 
	{
		this.locked = locked;
	}
	
}
