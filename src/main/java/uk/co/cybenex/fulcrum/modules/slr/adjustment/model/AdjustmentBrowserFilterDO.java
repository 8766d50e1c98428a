package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

/**
 * One configured column of an adjustment group or type, as the browser uses it: the column name,
 * its label and its data type (for example "DATE"). No setter checks or converts its input.
 */
public class AdjustmentBrowserFilterDO
{
	private String colName;
	private String colLabel;
	private String colType;

	public String getColName()
	{
		return colName;
	}

	public void setColName(String colName)
	{
		this.colName = colName;
	}

	public String getColLabel()
	{
		return colLabel;
	}

	public void setColLabel(String colLabel)
	{
		this.colLabel = colLabel;
	}

	public String getColType()
	{
		return colType;
	}

	public void setColType(String colType)
	{
		this.colType = colType;
	}
}
