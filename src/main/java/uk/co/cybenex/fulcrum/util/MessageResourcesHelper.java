package uk.co.cybenex.fulcrum.util;

import java.util.Locale;

import org.apache.struts.util.MessageResources;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * Helper class which can be used to retrieve messages from the ApplicationResources.properties 
 * file using keys.  It offers numerous variants which can be used in the manner most 
 * suited to the application.  Additionally some methods which can be used to obtain the
 * application name and version.
 */
public class MessageResourcesHelper implements Globals, MessageKeys
{
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(MessageResourcesHelper.class);
	
	/** Returned form {@link #getMessage} when a message cannot be found */
	public static final String MISSING_MESSAGE = "#Missing#";
	
	/** ApplicationResources value key for the Application name */
	private static final String APP_NAME_KEY = "fdr.app.title";
	/** ApplicationResources value key for the Application version */
	private static final String APP_VERSION_KEY = "application.build.version";
	
	/** defines where the message resources will be sourced from
	 * within the configured ApplicationResourcesfile.
	 */
	private static MessageResources resource = MessageResources.getMessageResources("resources.ApplicationResources");
	
	/**
	 * @return the application title/name
	 */
	public static String getApplicationName() {
		return getMessage(APP_NAME_KEY);
	}
	
	/**
	 * @return The application version
	 */
	public static String getApplicationVersion() {
		return getMessage(APP_VERSION_KEY);
	}
	
	/*
	 * Internal method to set the resource's return value
	 */
	private static String setMessage(String key, String message){
		// The resources object is static and shared. With returnNull set, a missing key yields
		// null instead of a placeholder string, so the null check below can detect it.
		resource.setReturnNull(true);
		if (message != null && message.length() > 0)
			return message;
		
		// For a missing or empty message, the "message.does.not.exist" text (with the key as
		// argument) is used. If that is missing too, the result is MISSING_MESSAGE, so the result
		// is never null or empty.
		message = resource.getMessage("message.does.not.exist", key);
		if (message == null || message.length() == 0)
			message = MISSING_MESSAGE;

		return message;
	}

	/**
	 * convienence method to avoid the null calls
	 * @param key
	 * @param defVal
	 * @return value or defaul if no value found
	 */
	public static String getMessagex(String key, String defVal) {
		// A null or empty key returns defVal without any lookup.
		if (key == null || key.length() == 0)
			return defVal;

		String message = getMessage(key);
		// getMessage never returns null or empty, so charAt(0) is always in range. Any message
		// starting with '#', including "#Missing#", is treated as absent and replaced by defVal.
		if (message.equals(MISSING_MESSAGE) || message.charAt(0) == '#')
			return defVal;
		return message;
	}

	/**
	 * retrieve raw property settings from the properties file
	 * @param key
	 * @return value
	 */
	public static String getProperty(String key) {
		// Unlike getMessage, there is no fallback; a missing key returns null.
		resource.setReturnNull(true);
		String message = resource.getMessage(key);

		return message;
	}

	/**
	 * Return a formatted message from the ResourceBundle
	 * @param key the key message resource key
	 * @param args an array of arguments that will be filled in for params within 
	 * the message fragment
	 * @return the formatted message string, or the value of the supplied default
	 */
	public static String getMessagex(String key, String [] args, String defVal) {
		if (key == null || key.length() == 0)
			return defVal;

		String message = getMessage(key, args);
		if (message.equals(MISSING_MESSAGE) || message.charAt(0) == '#')
			return defVal;
		return message;
	}


	/**
	 * Return a formatted message from the ResourceBundle
	 * @param key the key message resource key
	 * @param args an array of arguments that will be filled in for params within 
	 * the message fragment
	 * @return the formatted message string, or the value of the supplied default
	 */
	public static String getMessagex(Locale locale, String key, String [] args, String defVal) {
		if (key == null || key.length() == 0)
			return defVal;

		String message = getMessage(locale, key, args);
		if (message.equals(MISSING_MESSAGE) || message.charAt(0) == '#')
			return defVal;
		return message;
	}


	/**
	 * Never returns null: the result is the message, the "message.does.not.exist" text, or
	 * MISSING_MESSAGE.
	 */
	public static String getMessage(String key) {
		resource.setReturnNull(true);
		String message = resource.getMessage(key);

		return setMessage(key, message);
	}

	public static String getMessage(Locale locale, String key) {
		resource.setReturnNull(true);
		String message = resource.getMessage(locale, key);

		return setMessage(key, message);
	}
	
	
	/**
	 * Retrieve a message resource.
	 *
	 * @param key The message key whose resource is to be retrieved
	 * @param args The arguments that are to be inserted into the message
	 * @return the sanitized message
	 */
	public static String getMessage(String key, String [] args) { 
		resource.setReturnNull(true); 
		String message = resource.getMessage(key, args);
		return setMessage(key, message);
	}
	
	/**
	 * Retrieve a message resource.
	 *
	 * @param key The message key whose resource is to be retrieved
	 * @param args Any arguments that are to be inserted into the message
	 * @return the sanitized message
	 */
	public static String getMessage(String key, Object [] args) { 
		resource.setReturnNull(true); 
		String message = resource.getMessage(key, args);
		return setMessage(key, message);
	}
	/**
	 * Retrieve a message resource, falling back to the key itself.
	 *
	 * @param key The message key whose resource is to be retrieved
	 * @param arg The argument that is to be inserted into the message
	 * @return the sanitized message
	 */
	public static String getMessage(String key, String arg) {
		resource.setReturnNull(true);
		String message = resource.getMessage(key, arg);
		// A missing key returns the key itself, not the fallback text. For example, an absent
		// "x.y" gives "x.y".
		return setMessage(key, message != null? message:key);
	}
	/**
	 * Retrieve a message resource for a given locale.
	 *
	 * @param locale The locale
	 * @param key The message key whose resource is to be retrieved
	 * @param args The arguments that are to be inserted into the message
	 * @return the sanitized message
	 */
	public static String getMessage(Locale locale, String key, String [] args) {
		resource.setReturnNull(true);
		String message = resource.getMessage(locale, key, args);
		return setMessage(key, message);
	}
}
