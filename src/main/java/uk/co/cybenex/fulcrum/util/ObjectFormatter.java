package uk.co.cybenex.fulcrum.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * <b>Description</b>
 * Static helpers that convert the objects read back from the database (generated keys and the
 * like) and checks on values before they are bound.
 */
public class ObjectFormatter
{
	/**
	 * Converts a number or numeric text to a long.
	 *
	 * @param value a Number or a String holding a whole number
	 * @return the long value, 0 for null
	 */
	public static long getLong(Object value)
	{
		if (value == null)
		{
			return 0;
		}
		if (value instanceof Number)
		{
			return ((Number) value).longValue();
		}
		return new BigDecimal(value.toString().trim()).longValue();
	}

	/**
	 * Converts a number or numeric text to a BigDecimal.
	 *
	 * @param value a Number or a String holding a number
	 * @return the BigDecimal value, null for null
	 */
	public static BigDecimal getBigDecimal(Object value)
	{
		if (value == null)
		{
			return null;
		}
		if (value instanceof BigDecimal)
		{
			return (BigDecimal) value;
		}
		return new BigDecimal(value.toString().trim());
	}

	/**
	 * Converts each element of a list with getBigDecimal(Object).
	 *
	 * @param values the values to convert
	 * @return a new list of BigDecimal values in the same order
	 */
	public static List<BigDecimal> getBigDecimal(List<?> values)
	{
		List<BigDecimal> result = new ArrayList<BigDecimal>();
		for (Object value : values)
		{
			result.add(getBigDecimal(value));
		}
		return result;
	}

	/**
	 * Returns the text of a value.
	 *
	 * @param value any value
	 * @return value.toString(), null for null
	 */
	public static String getString(Object value)
	{
		if (value == null)
		{
			return null;
		}
		if (value instanceof BigDecimal)
		{
			return ((BigDecimal) value).toPlainString();
		}
		return value.toString();
	}

	/**
	 * Returns the text of a value, never null.
	 *
	 * @param value any value
	 * @return value.toString(), an empty string for null
	 */
	public static String getNotNullString(Object value)
	{
		String result = getString(value);
		return (result == null) ? "" : result;
	}

	/**
	 * Checks whether an amount is zero, whatever its scale (0.00 counts as zero).
	 *
	 * @param value the amount
	 * @return true if the amount is null or zero
	 */
	public static boolean isBigDecimalEqualsZERO(BigDecimal value)
	{
		return value == null || value.compareTo(BigDecimal.ZERO) == 0;
	}

	/**
	 * Checks whether a value is an empty string.
	 *
	 * @param value any value
	 * @return true if the value is a String of length 0
	 */
	public static boolean checkIfEmptyString(Object value)
	{
		return (value instanceof String) && ((String) value).length() == 0;
	}
}
