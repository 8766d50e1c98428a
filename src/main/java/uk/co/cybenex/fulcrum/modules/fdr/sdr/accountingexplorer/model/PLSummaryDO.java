/*
 * Holds the P&L summary screen's filter criteria, such as entity, balance date, type, account and
 * book, along with scale settings and a few result values. The DAO reads the type and account
 * fields to decide which queries to run.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
* This Data Object will be used as a helper to represent data on the PL Summary Screen
*
*/
public class PLSummaryDO extends FDRBaseDO
{
	/**
	 * Entity code, which the DAO also uses to look up the book segment number.
	 */
	private String entity;
	private Date balanceDate;
	/**
	 * The DAO compares this with "LTD", "DAILY", "MTD" and "YTD"; "LTD" switches the gauges to the
	 * four-period values, and any other value gives the current and previous pair.
	 */
	private String type;
	private Integer scaleDays;
	private Double pLScale;
	private Double volScale;
	/**
	 * When this is non-null and not empty, the DAO skips the trade volume and twenty-day queries.
	 */
	private String account;
	private String bookId;
	private String balanceDateDay;
	private String balanceDateMonth;
	private String balanceDateYear;
	private Double currentPLValue;
	private Double previousPLValue;
	private Long currentTradeVolmue;
	private Long previousTradeVolmue;
	/**
	 * Starts at 0, the same value getSegmentNumber returns when no segment is named BOOK.
	 */
	private Long bookSegmentNumber =0l;
	/**
	 * Starts as true.
	 */
	private boolean canDisplay = true;
	
	public String getEntity()
	{
		return entity;
	}
	public void setEntity(String entity)
	{
		this.entity = entity;
	}
	public Date getBalanceDate()
	{
		return balanceDate;
	}
	public void setBalanceDate(Date date)
	{
		this.balanceDate = date;
	}
	public String getType()
	{
		return type;
	}
	public void setType(String type)
	{
		this.type = type;
	}
	public Integer getScaleDays()
	{
		return scaleDays;
	}
	public void setScaleDays(Integer scaleDays)
	{
		this.scaleDays = scaleDays;
	}
	public Double getPLScale()
	{
		return pLScale;
	}
	public void setPLScale(Double scale)
	{
		pLScale = scale;
	}
	public Double getVolScale()
	{
		return volScale;
	}
	public void setVolScale(Double volScale)
	{
		this.volScale = volScale;
	}	
	
	public String getBalanceDateDay()
	{
		return balanceDateDay;
	}
	public void setBalanceDateDay(String balanceDateDay)
	{
		this.balanceDateDay = balanceDateDay;
	}
	public String getBalanceDateMonth()
	{
		return balanceDateMonth;
	}
	public void setBalanceDateMonth(String balanceDateMonth)
	{
		this.balanceDateMonth = balanceDateMonth;
	}
	public String getBalanceDateYear()
	{
		return balanceDateYear;
	}
	public void setBalanceDateYear(String balanceDateYear)
	{
		this.balanceDateYear = balanceDateYear;
	}
	public Double getCurrentPLValue()
	{
		return currentPLValue;
	}
	public void setCurrentPLValue(Double currentPLValue)
	{
		this.currentPLValue = currentPLValue;
	}
	public Double getPreviousPLValue()
	{
		return previousPLValue;
	}
	public void setPreviousPLValue(Double previousPLValue)
	{
		this.previousPLValue = previousPLValue;
	}


	public Long getCurrentTradeVolmue() {
		return currentTradeVolmue;
	}


	public void setCurrentTradeVolmue(Long currentTradeVolmue) {
		this.currentTradeVolmue = currentTradeVolmue;
	}


	public Long getPreviousTradeVolmue() {
		return previousTradeVolmue;
	}


	public void setPreviousTradeVolmue(Long previousTradeVolmue) {
		this.previousTradeVolmue = previousTradeVolmue;
	}
	public String getAccount()
	{
		return account;
	}
	public void setAccount(String account)
	{
		this.account = account;
	}
	public String getBookId()
	{
		return bookId;
	}
	public void setBookId(String bookId)
	{
		this.bookId = bookId;
	}
	public Long getBookSegmentNumber()
	{
		return bookSegmentNumber;
	}
	public void setBookSegmentNumber(Long bookSegmentNumber)
	{
		this.bookSegmentNumber = bookSegmentNumber;
	}
	public boolean isCanDisplay() {
		return canDisplay;
	}
	public void setCanDisplay(boolean canDisplay) {
		this.canDisplay = canDisplay;
	}
}
