/*
 * Holds one row of an adjustment access groups listing as strings with plain getters and setters.
 * Each row has an id, a name, who entered it, its authorisation limit, a self-authorisation
 * setting and a containsTypes value.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

public class AdjustmentAccessgroupsDO
{
	private String accessgroupId;
	private String accessgroupName;
	private String inputBy;
	/**
	 * The limit is kept as text; nothing here parses or checks it as a number.
	 */
	private String maxAdjAmountAuthorise;
	private String selfAuthorise;
	private String containsTypes;

	public static final String SEPARATOR = "~";

	/**
	 * Fields start as null until their setters are called.
	 */
	public AdjustmentAccessgroupsDO()
	{

	}

	public void setInputBy(String inputBy)
	{
		this.inputBy = inputBy;
	}

	public String getInputBy()
	{
		return inputBy;
	}

	public void setAccessgroupId(String accessgroupId)
	{
		this.accessgroupId = accessgroupId;
	}

	public String getAccessgroupId()
	{
		return accessgroupId;
	}

	public void setAccessgroupName(String accessgroupName)
	{
		this.accessgroupName = accessgroupName;
	}

	public String getAccessgroupName()
	{
		return accessgroupName;
	}

	public void setContainsTypes(String containsTypes)
	{
		this.containsTypes = containsTypes;
	}

	public String getContainsTypes()
	{
		return containsTypes;
	}

	public void setMaxAdjAmountAuthorise(String maxAdjAmountAuthorise)
	{
		this.maxAdjAmountAuthorise = maxAdjAmountAuthorise;
	}

	public String getMaxAdjAmountAuthorise()
	{
		return maxAdjAmountAuthorise;
	}

	public void setSelfAuthorise(String selfAuthorise)
	{
		this.selfAuthorise = selfAuthorise;
	}

	public String getSelfAuthorise()
	{
		return selfAuthorise;
	}
}
