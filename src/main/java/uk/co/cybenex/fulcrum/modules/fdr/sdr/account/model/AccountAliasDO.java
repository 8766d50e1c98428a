/*
 * Holds one account alias row as a mutable bean with plain getters and setters.
 * AccountDAO.getAccountAliasList fills it from the alias query's columns, and
 * checkAccountAliasUnique reads only its alias text. Setters store the references they are given
 * without checks, so a caller that later changes a Date it passed in also changes the Date held
 * here.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;

public class AccountAliasDO extends FDRBaseDO implements IFDRDataObject
{
	private String accountAlias = null;
	private String accountCode = null;
	private String accountAliasDescription = null;
	/**
	 * Minus one marks "no id": it is the value before setAliasId is called, and AccountDAO also
	 * sets it when GL_ACC_ALIAS_ID is null, so callers can test for -1 in both cases.
	 */
	private int aliasId = -1;
	private String authorisedBy = null;
	private String authorisedStatus = null;
	private Date inputTime = null;
	private Date validFrom = null;
	private Date validTo = null;
	private Date deleteTime = null;
	private String inputBy = null;
	/**
	 * Kept as the raw string from the GL_ACTIVE column rather than as a boolean, so any value the
	 * database holds passes through unchanged.
	 */
	private String active = null;
	/**
	 * Starts at 1 and changes only through setActionType; the alias mapping in AccountDAO never
	 * sets it, so loaded aliases keep 1.
	 */
	private int actionType = 1;
	/**
	 * Starts false and changes only through setSuccess; the shown loading code leaves it false.
	 */
	private boolean success = false;

	/***
	 * Returns the actionType.
	 * @return int
	 */
	public int getActionType()
	{
		return actionType;
	}

	/**
	 * Sets the actionType.
	 * @param actionType The actionType to set
	 */
	public void setActionType(int actionType)
	{
		this.actionType = actionType;
	}

	/**
	 * Returns the success.
	 * @return boolean
	 */
	public boolean isSuccess()
	{
		return success;
	}

	/**
	 * Sets the success.
	 * @param success The success to set
	 */
	public void setSuccess(boolean success)
	{
		this.success = success;
	}
	
	public String getAccountAlias()
	{
		return accountAlias;
	}

	public String getAccountCode()
	{
		return accountCode;
	}

	public String getAccountAliasDescription()
	{
		return accountAliasDescription;
	}

	public int getAliasId()
	{
		return aliasId;
	}

	public String getAuthorisedBy()
	{
		return authorisedBy;
	}

	public String getAuthorisedStatus()
	{
		return authorisedStatus;
	}

	public Date getInputTime()
	{
		return inputTime;
	}

	public Date getValidFrom()
	{
		return validFrom;
	}

	public Date getValidTo()
	{
		return validTo;
	}

	public Date getDeleteTime()
	{
		return deleteTime;
	}

	public String getInputBy()
	{
		return inputBy;
	}

	public String getActive()
	{
		return active;
	}

	public void setAccountAlias(String string)
	{
		accountAlias = string;
	}

	public void setAccountCode(String string)
	{
		accountCode = string;
	}

	public void setAccountAliasDescription(String string)
	{
		accountAliasDescription = string;
	}

	public void setAliasId(int i)
	{
		aliasId = i;
	}

	public void setAuthorisedBy(String string)
	{
		authorisedBy = string;
	}

	public void setAuthorisedStatus(String string)
	{
		authorisedStatus = string;
	}

	public void setInputTime(Date date)
	{
		inputTime = date;
	}

	public void setValidFrom(Date date)
	{
		validFrom = date;
	}

	public void setValidTo(Date date)
	{
		validTo = date;
	}

	public void setDeleteTime(Date date)
	{
		deleteTime = date;
	}

	public void setInputBy(String string)
	{
		inputBy = string;
	}

	public void setActive(String string)
	{
		active = string;
	}

}
