package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model;

import java.util.List;

/**<p>Defines the error collections<p>
  * @usecase</B>
  * 
  * <UL>
  * <LI>Defines the error collections
  * </UL>
  *  
  * @levelstructure</B>
  * <UL>
  * <LI>Getters and setters only
  * </UL>
  * 
  * @returns na
  
  */

public class CollectiveErrorsListDO
{
	/**
	 * All three lists stay null until set. Each getter returns the very List object passed to its
	 * setter, so a change made through either reference is seen by both.
	 */
	private List commonCauseErrorsList = null;
	private List tradeErrorsList = null;
	private List singleErrorsList = null;
	
	public List getCommonCauseErrorsList()
	{
		return this.commonCauseErrorsList;
	}
	
	public void setCommonCauseErrorsList(List commonCauseErrorsList)
	{
		this.commonCauseErrorsList = commonCauseErrorsList;
	}
	
	public List getSingleErrorsList()
	{
		return this.singleErrorsList;
	}
	
	public void setSingleErrorsList(List singleErrorsList)
	{
		this.singleErrorsList = singleErrorsList;
	}
	
	public List getTradeErrorsList()
	{
		return this.tradeErrorsList;
	}
	
	public void setTradeErrorsList(List tradeErrorsList)
	{
		this.tradeErrorsList = tradeErrorsList;
	}
}
