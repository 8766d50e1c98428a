package uk.co.cybenex.fulcrum.core;

import java.util.Locale;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.locale.LocaleConvertUtils;

/**
 * Sets up the commons-beanutils converters that BeanUtils.copyProperties uses to copy between the
 * forms, beans and data objects.
 */
public class ConvertUtilsSettings
{
	/**
	 * Registers the standard converters so that a missing value converts to null (wrapper
	 * types, dates) or to the primitive default, rather than throwing a ConversionException.
	 */
	public static void set()
	{
		BeanUtilsBean.getInstance().getConvertUtils().register(false, true, 0);
	}

	/**
	 * The locale-aware converters use the server's default locale.
	 */
	public static void setLocale()
	{
		LocaleConvertUtils.setDefaultLocale(Locale.getDefault());
	}
}
