package uk.co.cybenex.fulcrum.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * <b>Description</b>
 * A helper class for formatting currencies.
 *
 *
 */
public class CurrencyHelper
{
	// Keeps hold of all the logging objects and methods
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(CurrencyHelper.class);

	//Set Variables
	private static final String STANDARD_CURRENCY_PATTERN = "#,##############0";
	/**
	 * DecimalFormat groups by the digits after the last comma. The plain pattern gives groups of
	 * 15, so commas appear only past 15 integer digits; this one gives groups of 3, e.g. 1234567
	 * becomes "1,234,567".
	 */
	private static final String STANDARD_CURRENCY_PATTERN_COMMAS="#,###,###,###,###,##0";
	/**
	 * One formatter and pattern are shared by all callers. Any call may replace them when it needs
	 * a different pattern.
	 */
	private static String currentPattern = STANDARD_CURRENCY_PATTERN;
	private static DecimalFormat standardFormatter;

	/**
	 * Returns the shared DecimalFormat, rebuilding it when the
	 * pattern differs from the current one.
	 *
	 * @param customPattern
	 * @return standardFormatter
	 */
	private static DecimalFormat getInstance (String customPattern)
	{
		//Check if we are to refresh
		if (standardFormatter == null || ! customPattern.equals(currentPattern))
		{
			currentPattern = customPattern;
			standardFormatter = new DecimalFormat(currentPattern);
			// The largest double has 309 integer digits, so any finite double prints in full.
			standardFormatter.setMaximumIntegerDigits(309);
		}
		return standardFormatter;
	}

	/**
	 * <b>Description</b>
	 * This method is to check the format of a given amount to match a desired format
	 * @param amount The amount to check.
	 * @param requiredDecimalPlaces The format
	 * @return true or false depening wether the amount and format match
	 */
	public static final boolean isFormattedToNumberOfPlaces(String amount, int requiredDecimalPlaces)
	{
		int decimalplaces = getNumberDecimalPlaces(amount);

		// Only the characters after the point are counted, so "1.50" with 2 is true and "1.5" with
		// 2 is false.
		return(decimalplaces == requiredDecimalPlaces);
	}

	/**
	 * <b>Description</b>
	 * This method formats a double value into a string representation to n decimal places.
	 * The number is rounded to n decimal places and padded to n decimal places with
	 * zeros if necessary.
	 *
	 * @param amount The amount to convert in double format
	 * @param requiredDecimalPlaces The required number of decimal places.
	 * @return formattedAmount The formatted amount in a string format.
	 */
	public static final String formatToNumberOfPlaces(double amount, int requiredDecimalPlaces, boolean includeCommas)
	{
		String constantVal;
		
		if(includeCommas)
			constantVal=STANDARD_CURRENCY_PATTERN_COMMAS;
		else
			constantVal=STANDARD_CURRENCY_PATTERN;
		String formattedAmount;
		String customPattern = constantVal;
		long value = Double.doubleToLongBits(amount);

		if (value == amount)
			String.valueOf(value);
		else
			String.valueOf(amount);


		//Formats the pattern
		if (requiredDecimalPlaces > 0)
		{
			// With 2 places and commas, the pattern is "#,###,###,###,###,##0.00". Zero or
			// negative places add no decimal part, and DecimalFormat's default half-even rounding
			// makes 2.5 print as "2".
			customPattern = customPattern+".";
			for (int i=0; i<requiredDecimalPlaces; i++)
				customPattern = customPattern+"0";
		}
		synchronized (CurrencyHelper.class)
		{
			// The shared formatter is rebuilt only when this pattern differs from the last one used.
			standardFormatter = getInstance(customPattern);

			//Formats and writes the debug log
			formattedAmount = standardFormatter.format(amount);
		}
		logger.debug("Formatted "+String.valueOf(amount)+" using mask "+customPattern+" to "+formattedAmount);
		return(formattedAmount);
	}


	/**
	 * <b>Description</b>
	 * This method formats a BigDecimal value into a string representation to n decimal places.
	 * The number is rounded to n decimal places and padded to n decimal places with
	 * zeros if necessary. The formatter's maximum number of integer digits is 309.
	 *
	 * @param amount The amount to convert
	 * @param requiredDecimalPlaces Required Decimal Places
	 * @param includeCommas Set to True if you want commas displayed
	 * @return formattedAmount
	 */
	public static final String formatToNumberOfPlaces(BigDecimal amount, int requiredDecimalPlaces, boolean includeCommas)
	{
		String constantVal;
		
		if(includeCommas)
			constantVal=STANDARD_CURRENCY_PATTERN_COMMAS;
		else
			constantVal=STANDARD_CURRENCY_PATTERN;
		String formattedAmount;
		String customPattern = constantVal;

		//Fails early on a null amount
		amount.toPlainString();

		//Formats the pattern
		if (requiredDecimalPlaces > 0)
		{
			customPattern = customPattern+".";
			for (int i=0; i<requiredDecimalPlaces; i++)
				customPattern = customPattern+"0";
		}

		synchronized (CurrencyHelper.class)
		{
			//Gets an instance of the class
			standardFormatter = getInstance(customPattern);

			//Formats and returns the value
			formattedAmount = standardFormatter.format(amount);
		}
		logger.debug("Formatted "+String.valueOf(amount)+" using mask "+customPattern+" to "+formattedAmount);
		return(formattedAmount);
	}


	/**
	 * <b>Description</b>
	 * This method returns the DecimalFormat pattern for a value to n decimal places.
	 *
	 * @param amount The amount to convert
	 * @param requiredDecimalPlaces Required Decimal Places
	 * @param includeCommas Set to True if you want commas displayed
	 * @return customPattern
	 */
	public static final String getFormatToNumberOfPlaces(BigDecimal amount, int requiredDecimalPlaces, boolean includeCommas)
	{
		String constantVal;
		
		if(includeCommas)
			constantVal=STANDARD_CURRENCY_PATTERN_COMMAS;
		else
			constantVal=STANDARD_CURRENCY_PATTERN;
		String customPattern = constantVal;

		//Fails early on a null amount
		amount.toPlainString();

		//return the pattern
		customPattern = customPattern+getFormatOfDecimalPlaces(requiredDecimalPlaces);

		// This is the same pattern formatToNumberOfPlaces builds. The amount is only checked for
		// null.
		return(customPattern);
	}

	/**
	 * Returns the decimal part of a pattern, e.g. ".00" for two places.
	 *
	 * @param requiredDecimalPlaces
	 * @return decimalFormat
	 */
	public static final String getFormatOfDecimalPlaces(int requiredDecimalPlaces)
	{
		String decimalFormat = "";
		// Zero or negative places give an empty string.
		if (requiredDecimalPlaces > 0)
		{
			decimalFormat += ".";
			for (int i=0; i<requiredDecimalPlaces; i++)
				decimalFormat += "0";
		}

		return(decimalFormat);
	}

	/**
	 * <b>Description</b>
	 * This method returns the number of decimal places in an amount
	 *
	 * @param amount The amount to check.
	 * @return decimalPlaces The number of decimal places in the amount
	 */
	public static final int getNumberDecimalPlaces(String amount)
	{
		// Counts the characters after the first ".", with trailing zeros included. "12.340" gives
		// 6-3 = 3, "12." gives 0, and no point gives 0.
		int decimalplaces =	amount.length() -
							(amount.indexOf(".") == -1 ? amount.length() : amount.indexOf(".")+1);
		return(decimalplaces);
	}
}
