package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

/**
 * One column of an adjustment record shown on the record details page: the column's label and its
 * value as text. Details sort by label, so the page lists them in a stable order.
 */
public class AdjustmentBrowserRecordDetailsDO implements Comparable<AdjustmentBrowserRecordDetailsDO>
{
	private String colName;
	private String colValue;

	public String getColName()
	{
		return colName;
	}

	public void setColName(String colName)
	{
		this.colName = colName;
	}

	public String getColValue()
	{
		return colValue;
	}

	public void setColValue(String colValue)
	{
		this.colValue = colValue;
	}

	/**
	 * Compares by colName.
	 */
	public int compareTo(AdjustmentBrowserRecordDetailsDO other)
	{
		return colName.compareTo(other.getColName());
	}
}
