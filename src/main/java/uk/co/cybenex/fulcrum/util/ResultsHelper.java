package uk.co.cybenex.fulcrum.util;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;

/**
 * Helpers for parsing string values into typed values.
 */
public class ResultsHelper{
	
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(ResultsHelper.class);
	
	/**
	 * This pattern must stay equal to globalDateFormat, which records the pattern this formatter
	 * was built with. The two change only together, under ApplicationUtils.synchro.
	 */
	private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd-MMM-yyyy" );
	private static String globalDateFormat = "dd-MMM-yyyy";	
	

	/**
	 * Parse a String and interpret its value as an integer 
	 * 
	 */
	public static int parseInt(String data)
		throws FDRParsingException
	{
		int index;
		try
		{
			// A null input also throws NumberFormatException here, so it is reported as "failed to
			// parse null as int".
			index= Integer.parseInt( data );
		}
		catch ( NumberFormatException nfe )
		{
			throw new FDRParsingException("failed to parse " + data + " as int", nfe);
		}
		catch(Exception e){
			logger.error(e);
			throw new FDRParsingException(e);
		}	
		return index;		
	}
    
    /**
    * Parse a String and interpret its value as a Character of length 1.
    * 
    */
   public static char parseChar(String data)
           throws FDRParsingException
   {
       char index;
       try
       {
           // Only the first character is kept, so "Yes" gives 'Y'. An empty string or null throws
           // outside NumberFormatException and is logged, then wrapped.
           index= data.charAt(0) ;
       }
       catch ( NumberFormatException nfe )
       {
           throw new FDRParsingException("failed to parse " + data + " as char", nfe);
       }
       catch(Exception e){
           logger.error(e);
           throw new FDRParsingException(e);
       }    
       return index;       
   }    
	/**
    * Parse a String and interpret its value as a long
    * 
    */
	public static long parseLong(String data)
		throws FDRParsingException	{
			long index;
			try	{
                // Out-of-range text such as "9223372036854775808" throws NumberFormatException.
                index=Long.parseLong(data);
			}
			catch ( NumberFormatException nfe )
			 {
				throw new FDRParsingException("failed to parse " + data + " as long", nfe);
			 }
		    catch(Exception e){
                logger.error(e);
                throw new FDRParsingException(e);
		    }	
		return index;		
	}
    
    /**
    * Parse a String and interpret its value as a Long
    * Adds the ability to parse empty data as non-existent 
    * 
    */
   public static Long parseBigLong(String data)
           throws FDRParsingException  {
               
       Long index;
       try {
         
           // Only the exact empty string maps to null. A null input throws NumberFormatException,
           // and whitespace fails too.
           if (("").equals(data))
               return null;
           else {
           index=Long.valueOf(data);
           
           }
       }
       catch ( NumberFormatException nfe )
        {
           throw new FDRParsingException("failed to parse " + data + " as long", nfe);
        }
       catch(Exception e){
           logger.error(e);
           throw new FDRParsingException(e);
       }   
       return index;       
   }
   
   /**
   * Parse a String and interpret its value as an Integer
   * Adds the ability to parse empty data as non-existent 
   * 
   */
  public static Integer parseBigInteger(String data)
          throws FDRParsingException  {
              
      Integer index;
      try {
        
          // Only the exact empty string maps to null; null and whitespace input fail to parse.
          if (("").equals(data))
              return null;
          else {
          index=Integer.valueOf(data);
          
          }
      }
      catch ( NumberFormatException nfe )
       {
          throw new FDRParsingException("failed to parse " + data + " as int", nfe);
       }
      catch(Exception e){
          logger.error(e);
          throw new FDRParsingException(e);
      }   
      return index;       
  }    
	public static float parseFloat(String data)
	throws FDRParsingException
	{
		 float numericFloat;
		try
		{
			// Surrounding whitespace is trimmed, and "NaN" and "Infinity" are accepted. A null
			// input throws NullPointerException, which is logged and then wrapped.
			numericFloat=Float.parseFloat(data);
		}
		catch ( NumberFormatException nfe )
		{
			throw new FDRParsingException("failed to parse " + data + " as float", nfe);
		}
		catch(Exception e){
			logger.error(e);
			throw new FDRParsingException(e);
		}	
		return numericFloat;		
	}
    /**
    * Parse a String and interpret its value as a Double
    * 
    */
    public static double parseDouble(String data)
        throws FDRParsingException 
    {
         double numericDouble;
        try
        {
            // Same rules as parseFloat: whitespace is trimmed, "NaN" is accepted, and null is
            // logged and wrapped.
            numericDouble=Double.parseDouble(data);
        }
        catch ( NumberFormatException nfe )
        {
            throw new FDRParsingException("failed to parse " + data + " as double", nfe);
        }
        catch(Exception e){
            logger.error(e);
            throw new FDRParsingException(e);
        }   
        return numericDouble;       
    }

    /**
     * Parse a String and interpret its value as a Short.
     */
    public static short parseShort(String data)
        throws FDRParsingException 
    {
        short numericShort;
        try
        {
            // Valid range is -32768 to 32767, so "40000" fails.
            numericShort = Short.parseShort(data);
        }
        catch(NumberFormatException nfe)
        {
            throw new FDRParsingException("failed to parse " + data + " as short", nfe);
        }
        catch(Exception e)
        {
            logger.error(e);
            throw new FDRParsingException(e);
        }
        return numericShort;
    }


	/**
	 * Parse a String and interpret its value as a Date.
	 * the date format used is dd-MMM-yy e.g. 01-Jan-02.
	 */
	public static Date parseDate(String dateString)
		throws FDRParsingException	{
			logger.debug("parseDate - dateString:" + dateString);
			// Two-digit years fall in the century starting 31-Dec-1969. "01-Jan-02" gives 2002 and
			// "01-Jan-75" gives 1975. MMM uses the default locale's month abbreviations.
			return( ResultsHelper.parseDate(dateString,
				"dd-MMM-yy"));
		}
	
	/**
	 * Parse a String and interpret its value as a Date.   Create the Date using the
	 * given format
	 * 
	 */
	public static Date parseDate(String dateString, String dateFormat)
		throws FDRParsingException
	{
		logger.debug("parseDate - dateString:" + dateString);
		// Null or empty input returns null without an exception; a whitespace-only string is not
		// treated as empty.
		if ((dateString == null) || (dateString.length() == 0))
		{
			return null;
		}
		Date returnDate = null;
		try
		{
			// SimpleDateFormat is not thread-safe. The pattern check, the formatter swap and the
			// parse share one lock, so another thread cannot change the pattern between the check
			// and the parse.
			synchronized(ApplicationUtils.synchro){
				// The shared formatter is rebuilt only when the pattern differs from the last one
				// used. Callers alternating between patterns rebuild it on every call.
				if(!dateFormat.equals(globalDateFormat)){
					simpleDateFormat = new SimpleDateFormat(dateFormat);
					// define the 2 digit year start date to be 31-Dec-69
					simpleDateFormat.set2DigitYearStart(ApplicationUtils.getDate(31, 12, 1969));
					globalDateFormat = dateFormat;
				}
				// The default formatter is lenient and ignores trailing text, so "32-Jan-02" rolls
				// over to 01-Feb-2002.
				returnDate = simpleDateFormat.parse(dateString);
			}
			logger.debug("parseDate - parsed Date:" + returnDate.toString());
		}
		catch ( ParseException pe )
		{
			throw new FDRParsingException("failed to parse " + dateString + " as java.util.Date", pe);
		}
		catch(Exception e){
			logger.error(e);
			throw new FDRParsingException(e);
		}
		return returnDate;
	}
	
	/**
	 * Same parse as parseDate, sharing its cached formatter, but with no debug or error logging.
	 */
	public static Date parseDateWithNoLog(String dateString, String dateFormat)
	throws FDRParsingException
	{
		if ((dateString == null) || (dateString.length() == 0))
		{
			return null;
		}
		Date returnDate = null;
		try
		{
			synchronized(ApplicationUtils.synchro){
				if(!dateFormat.equals(globalDateFormat)){
					simpleDateFormat = new SimpleDateFormat(dateFormat);
					// define the 2 digit year start date to be 31-Dec-69
					simpleDateFormat.set2DigitYearStart(ApplicationUtils.getDate(31, 12, 1969));
					globalDateFormat = dateFormat;
				}
				returnDate = simpleDateFormat.parse(dateString);
			}

		}
		catch ( ParseException pe )
		{
			throw new FDRParsingException("failed to parse " + dateString + " as java.util.Date", pe);
		}
		catch(Exception e){
			throw new FDRParsingException(e);
		}
		return returnDate;
	}

	/**
	 * Parse a String and interpret its value as a Timestamp
	 * 
	 */
	public static Timestamp parseTimestamp(String dateAndTime)
		throws FDRParsingException
	{
		Timestamp dateAndTimestamp = null;
        if (dateAndTime == null){
            return null;
        }
	
		// The year comes first here. kk is hour 1-24, and 24 is read as hour 0. For example,
		// "02-Jan-15 13:05:00.250" is 15 Jan 2002, 13:05:00.250.
		String fdrDateFormat = "yy-MMM-dd kk:mm:ss.SSS";
		SimpleDateFormat df = null;
		// A fresh formatter is built on every call, so the shared parseDate formatter is never
		// touched. Unlike parseDate, empty input is not mapped to null and fails to parse.
		synchronized(ApplicationUtils.synchro){
			df = new SimpleDateFormat(fdrDateFormat);
			df.set2DigitYearStart(ApplicationUtils.getDate(31, 12, 1969));
			try
			{
				dateAndTimestamp =
					new Timestamp(df.parse(dateAndTime).getTime());
			}
			catch ( ParseException pe )
			{	
				throw new FDRParsingException("failed to parse " + dateAndTime + " as java.sql.Timestamp", pe);
			}
			catch(Exception e){
				logger.error(e);
				throw new FDRParsingException(e);
			}
		}
		return dateAndTimestamp;
	}
	
	/**
	 * Parse a String and interpret its value as a boolean.
	 * Returns true if the value contains 'Y' or 'y', as used by
	 * the db values and the check-boxes of the screens.
	 */
	public static boolean parseBoolean(String value) throws FDRParsingException	{
			// Any 'Y' or 'y' anywhere counts, so "Yes" and "NY" are both true. A null value throws
			// NullPointerException.
			if ((value.indexOf('Y') > -1) || (value.indexOf('y') > -1))	{
				return true;
			} else {
				return false;
			}
	}
	
	public static BigDecimal parseBigDecimal(String value) throws FDRParsingException {
		// Bad text throws NumberFormatException and null throws NullPointerException, neither
		// wrapped. The scale is kept, so "1.50" has scale 2.
		return( new BigDecimal( value));
	}
}
