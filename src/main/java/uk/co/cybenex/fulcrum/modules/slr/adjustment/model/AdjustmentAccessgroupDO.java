/*
 * Holds one adjustment access group for display and editing, with plain getters and setters for
 * every field. It carries the group's id and name, authorisation limit and validity dates, and
 * self-authorisation setting. It also holds the adjustment types selected for the group and across
 * all types, its user list, and flags saying whether types or users were changed.
 * getAccessgroupDisplay joins id and name into one label, and the two ...Empty getters test the
 * selection strings.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.util.Date;
import java.util.List;

public class AdjustmentAccessgroupDO
{
	private String accessgroupId;
	private String accessgroupName;
	private String maxAdjAmountAuthorise;
	private String selfAuthorise;
	private Date maxAuthValidFrom;
	private Date maxAuthValidTo;

	private String selectedItsAdjustmentTypes;
	private String selectedAllAdjustmentTypes;

	/**
	 * Only stored here; it starts false until a caller sets it, as does adjustmentUsersChanged.
	 */
	private boolean adjustmentTypesChanged;

	/**
	 * The list and the two dates are kept by reference by their setters, so later changes to the
	 * caller's objects show up here.
	 */
	private List<UserPrivilegeDO> adjustmentAccessgroupUsers;
	private boolean adjustmentUsersChanged;

	private String userName;

	/**
	 * Placed between id and name by getAccessgroupDisplay.
	 */
	private static final String ID_NAME_SEPARATOR = " - ";

	public AdjustmentAccessgroupDO()
	{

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

	public void setMaxAdjAmountAuthorise(String maxAdjAmountAuthorise)
	{
		this.maxAdjAmountAuthorise = maxAdjAmountAuthorise;
	}

	public String getMaxAdjAmountAuthorise()
	{
		return maxAdjAmountAuthorise;
	}

	/**
	 * Example: id "AG1" and name "Finance" give "AG1 - Finance"; an unset part appears as the text
	 * "null" through string concatenation.
	 */
	public String getAccessgroupDisplay()
	{
		return accessgroupId + ID_NAME_SEPARATOR + accessgroupName;
	}

	public void setSelectedItsAdjustmentTypes(String selectedItsAdjustmentTypes)
	{
		this.selectedItsAdjustmentTypes = selectedItsAdjustmentTypes;
	}

	public String getSelectedItsAdjustmentTypes()
	{
		return selectedItsAdjustmentTypes;
	}

	public void setSelectedAllAdjustmentTypes(String selectedAllAdjustmentTypes)
	{
		this.selectedAllAdjustmentTypes = selectedAllAdjustmentTypes;
	}

	public String getSelectedAllAdjustmentTypes()
	{
		return selectedAllAdjustmentTypes;
	}

	/**
	 * Matches only the four-letter text "null", not a null reference; calling this before
	 * selectedAllAdjustmentTypes is set throws NullPointerException.
	 */
	public boolean getSelectedAllAdjustmentTypesEmpty()
	{
		return selectedAllAdjustmentTypes.equals("null");
	}

	/**
	 * Same test as above for selectedItsAdjustmentTypes, with the same need for the field to be
	 * set first.
	 */
	public boolean getSelectedItsAdjustmentTypesEmpty()
	{
		return selectedItsAdjustmentTypes.equals("null");
	}

	public void setAdjustmentTypesChanged(boolean adjustmentTypesChanged)
	{
		this.adjustmentTypesChanged = adjustmentTypesChanged;
	}

	public boolean isAdjustmentTypesChanged()
	{
		return adjustmentTypesChanged;
	}

	public void setAdjustmentAccessgroupUsers(
		List<UserPrivilegeDO> adjustmentAccessgroupUsers)
	{
		this.adjustmentAccessgroupUsers = adjustmentAccessgroupUsers;
	}

	public List<UserPrivilegeDO> getAdjustmentAccessgroupUsers()
	{
		return adjustmentAccessgroupUsers;
	}

	public void setAdjustmentUsersChanged(boolean adjustmentUsersChanged)
	{
		this.adjustmentUsersChanged = adjustmentUsersChanged;
	}

	public boolean isAdjustmentUsersChanged()
	{
		return adjustmentUsersChanged;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setMaxAuthValidFrom(Date maxAuthValidFrom)
	{
		this.maxAuthValidFrom = maxAuthValidFrom;
	}

	public Date getMaxAuthValidFrom()
	{
		return maxAuthValidFrom;
	}

	public void setMaxAuthValidTo(Date maxAuthValidTo)
	{
		this.maxAuthValidTo = maxAuthValidTo;
	}

	public Date getMaxAuthValidTo()
	{
		return maxAuthValidTo;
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
