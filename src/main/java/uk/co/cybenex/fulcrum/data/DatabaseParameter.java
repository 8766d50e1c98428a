package uk.co.cybenex.fulcrum.data;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Simple database parameter object used to store any parameter values for both
 * input and output parameters.
 *
 */
public class DatabaseParameter {
    /**
     * Direction markers stored in inout; the default is "in".
     */
    public final static String PARAMETER_INOUT_TYPE_IN = "in";
    public final static String PARAMETER_INOUT_TYPE_OUT = "out";

    public final static String PARAMETER_TYPE_VARCHAR = "varchar2";
    public final static String PARAMETER_TYPE_CHAR = "char";
    public final static String PARAMETER_TYPE_NUMBER = "number";
    public final static String PARAMETER_TYPE_DATE = "date";
    
    /**
     * java.sql.Types constants
     */
    public final static int SQL_TYPE_ARRAY = Types.ARRAY;
    public final static int SQL_TYPE_BLOB = Types.BLOB;
    public final static int SQL_TYPE_BOOLEAN = Types.BOOLEAN;
    public final static int SQL_TYPE_CHAR = Types.CHAR;
    public final static int SQL_TYPE_CLOB = Types.CLOB;
    public final static int SQL_TYPE_DATE = Types.DATE;
    public final static int SQL_TYPE_DOUBLE = Types.DOUBLE;
    public final static int SQL_TYPE_FLOAT = Types.FLOAT;
    public final static int SQL_TYPE_BIGINT = Types.BIGINT;
    public final static int SQL_TYPE_SMALLINT = Types.SMALLINT;
    public final static int SQL_TYPE_INTEGER = Types.INTEGER;
    public final static int SQL_TYPE_NULL = Types.NULL;
    /**
     * Unlike the constants around it, this value does not come from java.sql.Types. Compare
     * against this constant, not a Types value.
     */
    public final static int SQL_TYPE_RESULTSET = -999;
    public final static int SQL_TYPE_TIMESTAMP = Types.TIMESTAMP;
    public final static int SQL_TYPE_VARCHAR = Types.VARCHAR;
    public final static int SQL_TYPE_OTHER = Types.OTHER;
    /**
     * Also defined here rather than taken from java.sql.Types.
     */
    public final static int SQL_TYPE_BIGDECIMAL = 88;

    /**
     * Default position is 0. getName falls back to the position only after setName(null): position
     * 3 gives "3". An empty name is returned as is.
     */
    private int position = 0;
    private String name = "";
    private int datatype = Types.VARCHAR;
    private String inout = PARAMETER_INOUT_TYPE_IN;

    private Object objectValue = null;

    private String stringValue = "";
    private java.sql.Date dateValue;
    private Timestamp timestampValue;
    private double doubleValue;
    private long longValue;
    private float floatValue;
    private boolean booleanValue;
    /**
     * A new parameter reads as null until a setter stores a value.
     */
    private boolean isNullValue = true;

    private int intValue;

    /**
     * this object is used to store the value if the data type is
     * a java.math.BigDecimal
     *
     */
    private BigDecimal bigDecimalValue = null;
    private int size = 0;

    /**
     * Null If flag
     */
    private boolean nullIf = false;
    private int nullIfInt = 0;

    /**
     * @return int
     */
    public int getDatatype() {
        return datatype;
    }

    /**
     * @return int
     */
    public int getPosition() {
        return position;
    }

    /**
     * Sets the position.
     * @param position The position to set
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sets the datatype.
     * @param datatype The datatype to set
     */
    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    /**
     * @return String
     */
    public String getInout() {
        return inout;
    }

    /**
     * Sets the inout.
     * @param inout The inout to set
     */
    public void setInout(String inout) {
        this.inout = inout;
    }

    /**
     * @return String
     */
    public String getName() {
        // Null is the only case that falls back; an empty name is returned unchanged.
        if(name == null) {
            return String.valueOf(position);
        } else {
            return name;
        }
    }

    /**
     * Sets the name.
     * @param name The name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return java.sql.Date
     */
    public Date getDateValue() {
        return dateValue;
    }

    /**
     * Sets the value.
     * @param dateValue The value to set
     */
    public void setValue(Date dateValue) {
        // A null argument only sets the flag and keeps any earlier date. Check isValueNull before
        // reading the getter.
        if(dateValue == null) {
            isNullValue = true; // set to null by default
        } else {
            this.dateValue = dateValue;
            isNullValue = false;
        }
    }

    public Timestamp getTimestampValue() {
        return this.timestampValue;
    }

    public void setValue(Timestamp timestampValue) {
        if(timestampValue == null) {
            isNullValue = true; // set to null by default
        } else {
            this.timestampValue = timestampValue;
            isNullValue = false;
        }
    }

    /**
     * @return double
     */
    public double getDecimalValue() {
        return doubleValue;
    }

    /**
     * Sets the value.
     * @param doubleValue The value to set
     */
    public void setValue(double doubleValue) {
        this.doubleValue = doubleValue;
        isNullValue = false;
    }


    /**
     * @return java.math.BigDecimal
     */
    public BigDecimal getBigDecimalValue() {
        return bigDecimalValue;
    }

    /**
     * Sets the value.
     * @param bigDecimalValue The value to set
     */
    public void setValue(BigDecimal bigDecimalValue) {
        // Unlike the other object setters, this one stores null as well.
        this.bigDecimalValue = bigDecimalValue;

        if(bigDecimalValue == null) {
            isNullValue = true; // set to null by default
        } else {
            isNullValue = false;
        }
    }

    /**
     * @return long
     */
    public long getLongValue() {
        return longValue;
    }

    /**
     * Sets the value.
     * @param longValue The value to set
     */
    public void setValue(long longValue) {
        this.longValue = longValue;
        isNullValue = false;
    }

    /**
     * @return Object
     */
    public Object getObjectValue() {
        return objectValue;
    }

    /**
     * Sets the object value.
     * @param objectValue The value to set
     */
    public void setValue(Object objectValue) {
        // A null argument keeps the previous object and only sets the flag.
        if(objectValue == null) {
            isNullValue = true; // set to null by default
        } else {
            this.objectValue = objectValue;
            isNullValue = false;
        }
    }

    /**
     * @return String
     */
    public String getStringValue() {
        return stringValue;
    }

    /**
     * Sets the value.
     * @param stringValue The value to set
     */
    public void setValue(String stringValue) {
        // An empty string counts as null and leaves the earlier stringValue in place.
        if((stringValue == null) || stringValue.equals("")) {
            isNullValue = true; // set to null by default
        } else {
            this.stringValue = stringValue;
            isNullValue = false;
        }
    }

    /**
     * @return int
     */
    public int getSize() {
        return size;
    }

    /**
     * Sets the size.
     * @param size The size to set
     */
    public void setSize(int size) {
        this.size = size;
    }


    /**
     * @return int
     */
    public int getIntValue() {
        return intValue;
    }

    /**
     * Sets the intValue
     * @param intValue The intValue to set.
     */
    public void setValue(int intValue) {
        // Each numeric overload writes its own field. A literal such as 5 resolves to this int
        // setter, so getLongValue stays 0 unless setValue(5L) is used.
        this.intValue = intValue;
        this.isNullValue = false;
    }

    /**
     * @return whether the value is null
     */
    public boolean isValueNull() {
        return isNullValue;
    }
    
    /**
     * Set Null Value
     *
     */
    public void setNull() {
        isNullValue = true;
    }

    /**
     * @return float
     */
    public float getFloatValue() {
        return floatValue;
    }

    /**
     * Sets the floatValue.
     * @param floatValue The floatValue to set
     */
    public void setValue(float floatValue) {
        this.floatValue = floatValue;
        isNullValue = false;
    }

    /**
     * @return boolean
     */
    public boolean getBooleanValue() {
        return booleanValue;
    }

    /**
     * @return String 
     */
    public String getYesNoValue() {
        // Turns the boolean into "Y" or "N".
        if(booleanValue) {
            return "Y";
        } else {
            return "N";
        }
    }
    /**
     * Sets the booleanValue.
     * @param booleanValue The booleanValue to set
     */
    public void setBoolean(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    /**
     * True when the text starts with Y, y, T, t, 1 or -1: "Yes", "true", "10" and "-1" give true,
     * while "N", "0" and "" give false. A null argument throws NullPointerException.
     */
    public void setBoolean(String booleanValue) {
        // basically look for Y, y or T, t or 1, -1
        if((booleanValue.indexOf("Y") == 0)
            || (booleanValue.indexOf("y") == 0)
            || (booleanValue.indexOf("T") == 0)
            || (booleanValue.indexOf("t") == 0)
            || (booleanValue.indexOf("1") == 0)
            || (booleanValue.indexOf("-1") == 0)) {
            this.booleanValue = true;
        } else {
            this.booleanValue = false;
        }
    }

    /**
     * @return nullIf
     */
    public boolean isNullIf() {
        return nullIf;
    }

    /**
     * @return int
     */
    public int getNullIfValue() {
        return nullIfInt;
    }

    /**
     * Set the null if value to 0
     *
     */
    public void nullIfZero() {
        // Same as nullIf(0). The flag and the value are only stored here and read back through
        // isNullIf and getNullIfValue.
        this.nullIf = true;
        this.nullIfInt = 0;
    }

    /**
     * Set the null if value
     * @param value int The intValue to set.
     */
    public void nullIf(int value) {
        this.nullIf = true;
        this.nullIfInt = value;
    }
}
