/*
 * Holds the totals shown in an error summary for one business date: counts of common-cause errors,
 * trade errors, errors and warnings, a per-category summary list and the date itself.
 * ErrorManager.getErrorSummary fills it from the DAO, setting the date first and then each total
 * for that same date.
 */
package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model;

import java.util.Date;
import java.util.List;

/**<p>The ErrorSummaryDO used for home error summary totals<p>
  * @usecase</B>
  * 
  * <UL>
  * <LI>Defines the mechanism related to error summary totals
  * </UL>
  *  
  * @levelstructure</B>
  * <UL>
  * <LI>Getters and setters only
  * </UL>
  * 
  * @returns na
  
  */


public class ErrorSummaryDO 
{
	/**
	 * Totals default to 0 until set, so a summary that was never populated reads as having no
	 * errors.
	 */
	private int totalCommonCauseErrors;
	private int totalTradeErrors;
	private int totalWarnings;
	private int totalErrors;
	/**
	 * List and date stay null until set, and the list is stored as given, without a copy.
	 */
	private List errorCategorySummaryList = null;
	private Date currentBusinessDate = null;
	
	public ErrorSummaryDO(){
		
	}
	/**
	 * Sets only the date; all totals remain 0 and the category list stays null.
	 */
	public ErrorSummaryDO(Date currentBusinessDate){
		this.currentBusinessDate = currentBusinessDate;		
	}
	
	public Date getCurrentBusinessDate(){
		return currentBusinessDate;
	}
	
	public void setCurrentBusinessDate(Date currentBusinessDate){
		this.currentBusinessDate = currentBusinessDate;	
	}
	
	
	public List getErrorCategorySummaryList(){
		return this.errorCategorySummaryList;
	}
	
	public void setErrorCategorySummaryList(List errorCategorySummaryList){
		this.errorCategorySummaryList = errorCategorySummaryList;
	}
	
	
	public int getTotalErrors()
	{
		return totalErrors;
	}
	
	public void setTotalErrors(int totalErrors)
	{
		this.totalErrors = totalErrors;
	}
	
	public int getTotalTradeErrors()
	{
		return totalTradeErrors;
	}
	public void setTotalTradeErrors(int totalTradeErrors)
	{
		this.totalTradeErrors = totalTradeErrors;
	}
	public int getTotalCommonCauseErrors()
	{
		return totalCommonCauseErrors;
	}
	public void setTotalCommonCauseErrors(int totalCommonCauseErrors)
	{
		this.totalCommonCauseErrors = totalCommonCauseErrors;
	}
	public int getTotalWarnings()
	{
		return totalWarnings;
	}
	public void setTotalWarnings(int totalWarnings)
	{
		this.totalWarnings = totalWarnings;
	}

	
	
}
