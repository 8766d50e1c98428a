/*
 * Holds one row for the adjustment browser: a group id, a unique row id, and ten numbered column
 * slots, all kept as strings. Each slot is made of a value, a column name and a column type. Each
 * slot is read and written through its own getter and setter pair, and nothing links the three
 * parts of a slot beyond sharing a number. There is no explicit constructor, so every field starts
 * as null until set.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

public class AdjustmentBrowserDO
{
	private String groupId;
	/**
	 * Independent of groupId; the class never derives one from the other.
	 */
	private String uniqueId;
	/**
	 * The slots run from col1 to col10; a slot left unset keeps null in its value and name, so
	 * readers must allow for unused slots.
	 */
	private String col1Value;
	private String col1Name;
	private String col2Value;
	private String col2Name;
	private String col3Value;
	private String col3Name;
	private String col4Value;
	private String col4Name;
	private String col5Value;
	private String col5Name;
	private String col6Value;
	private String col6Name;
	private String col7Value;
	private String col7Name;
	private String col8Value;
	private String col8Name;
	private String col9Value;
	private String col9Name;
	private String col10Value;
	private String col10Name;

	/**
	 * The type of each slot is declared apart from its value and name but shares its slot number,
	 * so col3Type pairs with col3Value and col3Name.
	 */
	private String col1Type;
	private String col2Type;
	private String col3Type;
	private String col4Type;
	private String col5Type;
	private String col6Type;
	private String col7Type;
	private String col8Type;
	private String col9Type;
	private String col10Type;

	/**
	 * Accessors follow the JavaBeans getX/setX pattern, giving properties named groupId,
	 * col1Value, col1Name and so on.
	 */
	public String getGroupId()
	{
		return groupId;
	}

	public void setGroupId(String groupId)
	{
		this.groupId = groupId;
	}

	/**
	 * Value and name accessors for slots 1 to 10 are interleaved in slot order; the type accessors
	 * come after uniqueId's.
	 */
	public String getCol1Value()
	{
		return col1Value;
	}

	public void setCol1Value(String col1Value)
	{
		this.col1Value = col1Value;
	}

	public String getCol1Name()
	{
		return col1Name;
	}

	public void setCol1Name(String col1Name)
	{
		this.col1Name = col1Name;
	}

	public String getCol2Value()
	{
		return col2Value;
	}

	public void setCol2Value(String col2Value)
	{
		this.col2Value = col2Value;
	}

	public String getCol2Name()
	{
		return col2Name;
	}

	public void setCol2Name(String col2Name)
	{
		this.col2Name = col2Name;
	}

	public String getCol3Value()
	{
		return col3Value;
	}

	public void setCol3Value(String col3Value)
	{
		this.col3Value = col3Value;
	}

	public String getCol3Name()
	{
		return col3Name;
	}

	public void setCol3Name(String col3Name)
	{
		this.col3Name = col3Name;
	}

	public String getCol4Value()
	{
		return col4Value;
	}

	public void setCol4Value(String col4Value)
	{
		this.col4Value = col4Value;
	}

	public String getCol4Name()
	{
		return col4Name;
	}

	public void setCol4Name(String col4Name)
	{
		this.col4Name = col4Name;
	}

	public String getCol5Value()
	{
		return col5Value;
	}

	public void setCol5Value(String col5Value)
	{
		this.col5Value = col5Value;
	}

	public String getCol5Name()
	{
		return col5Name;
	}

	public void setCol5Name(String col5Name)
	{
		this.col5Name = col5Name;
	}

	public String getCol6Value()
	{
		return col6Value;
	}

	public void setCol6Value(String col6Value)
	{
		this.col6Value = col6Value;
	}

	public String getCol6Name()
	{
		return col6Name;
	}

	public void setCol6Name(String col6Name)
	{
		this.col6Name = col6Name;
	}

	public String getCol7Value()
	{
		return col7Value;
	}

	public void setCol7Value(String col7Value)
	{
		this.col7Value = col7Value;
	}

	public String getCol7Name()
	{
		return col7Name;
	}

	public void setCol7Name(String col7Name)
	{
		this.col7Name = col7Name;
	}

	public String getCol8Value()
	{
		return col8Value;
	}

	public void setCol8Value(String col8Value)
	{
		this.col8Value = col8Value;
	}

	public String getCol8Name()
	{
		return col8Name;
	}

	public void setCol8Name(String col8Name)
	{
		this.col8Name = col8Name;
	}

	public String getCol9Value()
	{
		return col9Value;
	}

	public void setCol9Value(String col9Value)
	{
		this.col9Value = col9Value;
	}

	public String getCol9Name()
	{
		return col9Name;
	}

	public void setCol9Name(String col9Name)
	{
		this.col9Name = col9Name;
	}

	/**
	 * Slot 10 is the last one; a row with more columns has nowhere to put them without adding
	 * col11 fields and accessors in the same pattern.
	 */
	public String getCol10Value()
	{
		return col10Value;
	}

	public void setCol10Value(String col10Value)
	{
		this.col10Value = col10Value;
	}

	public String getCol10Name()
	{
		return col10Name;
	}

	public void setCol10Name(String col10Name)
	{
		this.col10Name = col10Name;
	}

	public void setUniqueId(String uniqueId)
	{
		this.uniqueId = uniqueId;
	}

	public String getUniqueId()
	{
		return uniqueId;
	}

	/**
	 * Each type getter returns exactly what its setter stored, with no default type assumed.
	 */
	public String getCol1Type()
	{
		return col1Type;
	}

	public void setCol1Type(String col1Type)
	{
		this.col1Type = col1Type;
	}

	public String getCol2Type()
	{
		return col2Type;
	}

	public void setCol2Type(String col2Type)
	{
		this.col2Type = col2Type;
	}

	public String getCol3Type()
	{
		return col3Type;
	}

	public void setCol3Type(String col3Type)
	{
		this.col3Type = col3Type;
	}

	public String getCol4Type()
	{
		return col4Type;
	}

	public void setCol4Type(String col4Type)
	{
		this.col4Type = col4Type;
	}

	public String getCol5Type()
	{
		return col5Type;
	}

	public void setCol5Type(String col5Type)
	{
		this.col5Type = col5Type;
	}

	public String getCol6Type()
	{
		return col6Type;
	}

	public void setCol6Type(String col6Type)
	{
		this.col6Type = col6Type;
	}

	public String getCol7Type()
	{
		return col7Type;
	}

	public void setCol7Type(String col7Type)
	{
		this.col7Type = col7Type;
	}

	public String getCol8Type()
	{
		return col8Type;
	}

	public void setCol8Type(String col8Type)
	{
		this.col8Type = col8Type;
	}

	public String getCol9Type()
	{
		return col9Type;
	}

	public void setCol9Type(String col9Type)
	{
		this.col9Type = col9Type;
	}

	public String getCol10Type()
	{
		return col10Type;
	}

	/**
	 * No check ties a type to its value; setting col10Type alone leaves col10Value null.
	 */
	public void setCol10Type(String col10Type)
	{
		this.col10Type = col10Type;
	}
}
