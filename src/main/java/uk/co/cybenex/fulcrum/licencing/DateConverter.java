/*
 * An XStream converter that writes java.util.Date values as text in a configurable pattern,
 * dd-MM-yyyy by default, and parses them back. marshal formats through
 * ApplicationUtils.formatDate, and unmarshal parses through ResultsHelper.parseDateWithNoLog,
 * wrapping any failure in XStream's ConversionException. The _old methods instead handle Calendar
 * values in the locale's medium date style, using the locale set by the Locale constructor.
 */
package uk.co.cybenex.fulcrum.licencing;

import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

public class DateConverter implements Converter {

	/**
	 * Read only by the _old methods; it stays null unless the Locale constructor was used.
	 */
	private Locale locale;
	private String dateFormat = "dd-MM-yyyy";

	public DateConverter(Locale locale) {
		this.locale = locale;
	}

	public DateConverter() {
	}

	public DateConverter(String dateFormat) {
		// An empty string keeps the default dd-MM-yyyy pattern.
		if (!dateFormat.equals("")) {
			this.dateFormat = dateFormat;
		}
	}

	/**
	 * @see com.thoughtworks.xstream.converters.ConverterMatcher#canConvert(java.lang.Class)
	 */
	public boolean canConvert(Class clazz) {
		// Accepts Date and any subclass, such as java.sql.Date or java.sql.Timestamp.
		return (Date.class.isAssignableFrom(clazz));
	}

	/**
	 * @see com.thoughtworks.xstream.converters.Converter#marshal(java.lang.Object,
	 *      com.thoughtworks.xstream.io.HierarchicalStreamWriter,
	 *      com.thoughtworks.xstream.converters.MarshallingContext)
	 */
	public void marshal(Object value, HierarchicalStreamWriter writer, MarshallingContext context) {
		Date date = (Date) value;
		writer.setValue(ApplicationUtils.formatDate(date, dateFormat));
	}

	/**
	 * @see com.thoughtworks.xstream.converters.Converter#unmarshal(com.thoughtworks.xstream.io.HierarchicalStreamReader,
	 *      com.thoughtworks.xstream.converters.UnmarshallingContext)
	 */
	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
		try {
			Date dateRet = ResultsHelper.parseDateWithNoLog(reader.getValue(), dateFormat);
			return dateRet;
		} catch (FDRParsingException pe) {
			// The message names the raw text and the expected pattern; any other exception is
			// wrapped unchanged below.
			throw new ConversionException("Function DateConverter.unmarshal cannot convert reader.getValue()='" + reader.getValue() + "' to '" + dateFormat + "' format" + " as java.util.Date", pe);
		} catch (Exception e) {
			throw new ConversionException(e);
		}

	}

	/**
	 * Casts to Calendar, not Date, so passing a Date here throws ClassCastException.
	 */
	public void marshal_old(Object value, HierarchicalStreamWriter writer, MarshallingContext context) {
		Calendar calendar = (Calendar) value;
		Date date = calendar.getTime();
		DateFormat formatter = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		writer.setValue(formatter.format(date));
	}

	/**
	 * Parses with the locale's medium style and returns a GregorianCalendar rather than a Date.
	 */
	public Object unmarshal_old(HierarchicalStreamReader reader, UnmarshallingContext context) {
		GregorianCalendar calendar = new GregorianCalendar();
		DateFormat formatter = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		try {
			calendar.setTime(formatter.parse(reader.getValue()));
			return calendar;
		} catch (ParseException e) {
			throw new ConversionException(e.getMessage(), e);
		}
	}
}
