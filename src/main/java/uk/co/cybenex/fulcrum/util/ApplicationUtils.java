package uk.co.cybenex.fulcrum.util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRValidationException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.exceptions.UserManagementException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.system.model.SystemManager;
import uk.co.cybenex.fulcrum.core.usermanagement.model.TaskDO;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;

/**
 * Static helpers for session access, date conversion and form validation in the Struts layer. The
 * is* validators treat null or empty as valid unless noted, leaving required fields to
 * isMandatory; isWindowsFilePath and isFilename are the exceptions.
 */
public class ApplicationUtils {

	/**
	 * Session attribute name under which isSystemDown stores the status returned by getSystemDown.
	 */
	private static final String IS_SYSTEM_DOWN = "IS_SYSTEM_DOWN";
	
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ApplicationUtils.class);

    /**
     * Lazily filled caches for formats derived from date.global.format; null means not yet
     * computed.
     */
    private static String datePickerFormat = null;
	
	private static String javaGlobalDateFormat = null;
	
	private static String datePickerMonthYearFormat = null;
	
	private static String teradataGlobalDateFormat = null;

	private static String javaGlobalMonthYearFormat = null;

	/**
	 * Null until the first call to getAmountDecimalPlacesSetting.
	 */
	private static Integer amountDecimalPlaces = null;

	private static boolean accExpPartyAccountAvailable;

	/**
	 * Shared monitor held around every SimpleDateFormat use in this class. It is public so other
	 * code can synchronise on the same object; re-entering it from inside this class is allowed
	 * because Java monitors are reentrant.
	 */
	public static Object synchro = new Object ();

	/**
	 * Returns the current users UserDetails object from the session.
	 * @param request Request object.
	 * @return FDR user object.
	 * @throws FDRSystemException
	 */
	public static final FDRUser getUserDetailsFromSession(HttpServletRequest request) throws FDRSystemException {
		
		// getSession(false) never creates a session. When there is none, null is returned without
		// the warning below.
		HttpSession session = request.getSession(false);
		
		if (session == null) {
			
			return null;
		}
		
		// Must match the attribute name the user object is stored under.
		FDRUser user = (FDRUser) session.getAttribute("uk.co.cybenex.security.userId");
		
		if (user == null) {
			
			logger.warn("No FDRUser object found in HttpSession");
		}
		
		return user;
	}
	
	/**
	 * Check status passed value againts status object
	 * @param status FDR error status.
	 * @throws FDRValidationException
	 */
	public static final void checkErrorStatus(String status) throws FDRValidationException {
		
		// Only the first character is checked, so 'Sxyz' passes. An empty string throws
		// StringIndexOutOfBoundsException and null throws NullPointerException, not
		// FDRValidationException.
		char statusChar = status.charAt(0);
		
		switch (statusChar) {
			// The grouped labels fall through to one return; any other first character reaches the
			// throw.
			case 'E':
			case 'F':
			case 'I':
			case 'N':
		    case 'R':
		    case 'S':
		    case 'X':
			
		    return;
		}
			
	    throw new FDRValidationException("error status invalid");
		
	}

		
	/**
     * Converts Date to String.
     */
	public static final String dateToStringWithStandardFormat(Date date) {
		
		String s;
		
		synchronized (synchro) {
			// MMM month names follow the JVM default locale, and the date is rendered in the
			// default time zone.
			SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy");
			// The two-digit-year window starts at 31-Dec-1969 00:00:01. It governs how yy is read
			// when parsing, e.g. 70 becomes 1970 and 68 becomes 2068.
			sdformat.set2DigitYearStart(getDate(31,12,1969));
			s = sdformat.format(date);
		}
		
		return s;
	}
	
	/**
     * Converts Date to String with DateTimeFormat
     */
	public static final String dateToStringWithStandardDateTimeFormat(Date date) {
		
		String s;
		
		synchronized (synchro) {
			SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
			sdformat.set2DigitYearStart(getDate(31,12,1969));
			s = sdformat.format(date);
		}
		
		return s;
	}
	
	/**
     * Converts Date to String.
     */
	public static final String dateToStringWithStandardFormatNew(Date date) {
		
		String s;
		
		synchronized (synchro) {
			// The pattern is the cached global format, so output follows date.global.format, or
			// dd-MMM-yyyy when that setting is missing or invalid.
			SimpleDateFormat sdformat = new SimpleDateFormat(ApplicationUtils.getJavaGlobalDateFormat());
			sdformat.set2DigitYearStart(getDate(31,12,1969));
			s = sdformat.format(date);
		}
		
		return s;
	}

	public static final String dateToStringWithGlobalDateTimeFormat(Date date) {

		String s;

		synchronized (synchro) {
			SimpleDateFormat sdformat = new SimpleDateFormat(ApplicationUtils.getJavaGlobalDateTimeFormat());
			sdformat.set2DigitYearStart(getDate(31,12,1969));
			s = sdformat.format(date);
		}

		return s;
	}

	public static final String dateToStringWithMonthYearGlobalFormat(Date date) {

		String s;

		synchronized (synchro) {
			SimpleDateFormat sdformat = new SimpleDateFormat(ApplicationUtils.getJavaGlobalMonthYearFormat());
			sdformat.set2DigitYearStart(getDate(31,12,1969));
			s = sdformat.format(date);
		}

		return s;
	}

	/**
     * Converts Date to String with dd-MMM-yyyy format.
     */
	public static final String dateToStringWithDisplayFormat(Date date) {
		
		String s;
		
		synchronized (synchro) {
			SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy");
			sdformat.set2DigitYearStart(getDate(31,12,1969));
			s = sdformat.format(date);
		}
		
		return s;
	}
	
	/**
     * Converts Date to String with dd-MM-yyyy format.
     */
	public static final String dateToStringWithOracleFormat(Date date) {
		
		String s;
		
		synchronized (synchro) {
			SimpleDateFormat sdformat = new SimpleDateFormat("dd-MM-yyyy");
			sdformat.set2DigitYearStart(getDate(31,12,1969));
			s = sdformat.format(date);
		}
		
		return s;
	}

	/**
     * Converts Date to String with yyyy-MM-dd format.
     */
	public static final String dateToStringWithTeradataFormat(Date date) {

		String s;

		synchronized (synchro) {
			SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
			sdformat.set2DigitYearStart(getDate(31,12,1969));
			s = sdformat.format(date);
		}

		return s;
	}

	/**
     * Converts Date to String with teradata global format.
     */
	public static final String dateToStringWithTeradataGlobalFormat(Date date) {

		String s;

		synchronized (synchro) {
			SimpleDateFormat sdformat = new SimpleDateFormat(ApplicationUtils.getTeradataGlobalDateFormat());
			sdformat.set2DigitYearStart(getDate(31,12,1969));
			s = sdformat.format(date);
		}

		return s;
	}

  /**
   *Converts String to Date with default dd-MMM-yyyy format.
   **/
  public static Date getDate(String dateString) {

    try {
      // A parse failure is reported as null rather than as an exception.
      return ResultsHelper.parseDate(dateString, "dd-MMM-yyyy");
    } catch (FDRParsingException e) {
        return null;
    }
  }

  /**
   *Converts String with Date to Date with default dd-MMM-yyyy HH:mm:ss format.
   **/
  public static Date getDateTime(String dateTimeString){
    try{
      return ResultsHelper.parseDate(dateTimeString, "dd-MMM-yyyy HH:mm:ss");
    }catch(FDRParsingException e){
      return null;
    }
  }
	
	/**
     * Converts String to Date with global format, by default dd-MMM-yyyy.
     */
	public static Date getDateNew(String dateString){
		
	    try {
	      return ResultsHelper.parseDate(dateString, getJavaGlobalDateFormat());
	    } catch (FDRParsingException e) {
	        return null;
	    }
	}

	/**
     * Converts String to Date with the global month year format.
     */
	public static Date getDateFromMonthYear(String dateString){

		try {
			return ResultsHelper.parseDate(dateString, getJavaGlobalMonthYearFormat());
		} catch (FDRParsingException e) {
			return null;
		}
	}

	/**
	 * Returns the date with the time set to one second past midnight.
	 *
	 * @param day
	 *            Date day.
	 * @param month
	 *            Date month.
	 * @param year
	 *            Date year.
	 * @return Date
	 */
	public static Date getDate(String day, String month, String year) {
		// All three parts must be non-empty, otherwise the result is null. Month is 1-based here
		// and shifted to Calendar's 0-based field. clear() zeroes the milliseconds, so equal
		// inputs give equal Dates. Non-lenient mode makes an impossible date such as day 31 of a
		// 30-day month throw at getTime(); that is logged and gives null. Non-numeric parts give
		// null through NumberFormatException.
		Date date = null;

		if (StringUtils.isNotEmpty(year)
				&& StringUtils.isNotEmpty(month)
				&& StringUtils.isNotEmpty(day)) {

			try {
				Calendar calendar = new GregorianCalendar();

				calendar.clear();

				calendar.setLenient(false);

				calendar.set(Integer.parseInt(year, 10), Integer.parseInt(month, 10) - 1, Integer.parseInt(day, 10),
						0, 0, 1);

				date = calendar.getTime();

			} catch (NumberFormatException e) {
				return null;
			} catch (Exception e) {
				logger.error(e);
			}
		}
		return date;
	}

	/**
	 * Returns truncated date
	 *
	 * @param day
	 *            Date day.
	 * @param month
	 *            Date month.
	 * @param year
	 *            Date year.
	 * @return Date
	 */
	public static Date getDateTrunc(String day, String month, String year) {
		// Same rules as getDate(String, String, String), but the time is exactly 00:00:00.
		Date date = null;

		if (StringUtils.isNotEmpty(year)
				&& StringUtils.isNotEmpty(month)
				&& StringUtils.isNotEmpty(day)) {

			try {
				Calendar calendar = new GregorianCalendar();

				calendar.clear();

				calendar.setLenient(false);

				calendar.set(Integer.parseInt(year, 10), Integer.parseInt(month, 10) - 1, Integer.parseInt(day, 10),
						0, 0, 0);

				date = calendar.getTime();

			} catch (NumberFormatException e) {
				return null;
			} catch (Exception e) {
				logger.error(e);
			}
		}
		return date;
	}


	/**
	 * Returns the date with the time set to one second past midnight.
	 * 
	 * @param day
	 *            Date day.
	 * @param month
	 *            Date month.
	 * @param year
	 *            Date year.
	 * @return Date
	 */
	public static Date getDate(int day, int month, int year) {
		// Any zero part returns null without logging. An invalid combination such as 30-02 throws
		// at getTime() under non-lenient mode; it is logged and gives null.
		Date date = null;

		if (day != 0
				&& month != 0
				&& year != 0) {

			try {
				Calendar calendar = new GregorianCalendar();

				calendar.clear();

				calendar.setLenient(false);

				calendar.set(year, month - 1, day, 0, 0, 1);

				date = calendar.getTime();

			} catch (NumberFormatException e) {
				return null;
			} catch (Exception e) {
				logger.error(e);
			}
		}
		return date;
	}
	
	/**
	 * Returns latest date possible
	 * 
	 * @return Date
	 */
	public static Date latestDate() {

		Date date = null;
		
		// Midnight local time at the start of 31-Dec-2099, so later times on that day compare
		// after it.
		date = getDateWithZeroTime(31, 12, 2099);
		
		return date;
	}


	/**
	 * Returns earliest date that can be used as search criteria
	 * To indicate it is full day of the date, the time is set as midnight so that
	 * portion of day less than a day can be ignored e.g. hours, minutes, seconds etc.
	 * 
	 * @return Date
	 */
	public static Date earliestDate() {

		Date date = null;
		
		// Midnight local time on 1-Jan-1970. In zones east of UTC this instant falls before the
		// epoch, giving a negative getTime().
		date = getDateWithZeroTime(1, 1, 1970);
		
		return date;
	}
	
	/**
	 * Get date with zero time (e.g. midnight) as the time.
	 * 
	 * @param day
	 *            Date day.
	 * @param month
	 *            Date month.
	 * @param year
	 *            Date year.
	 * @return Date
	 */
	public static Date getDateWithZeroTime(String day, String month, String year) {

		// Same rules as getDate(String, String, String), with the time at 00:00:00.
		Date date = null;

		if (StringUtils.isNotEmpty(year)
				&& StringUtils.isNotEmpty(month)
				&& StringUtils.isNotEmpty(day)) {

			try {
				Calendar calendar = new GregorianCalendar();

				calendar.clear();

				calendar.setLenient(false);

				calendar.set(Integer.parseInt(year, 10), Integer.parseInt(month, 10) - 1, Integer.parseInt(day, 10),
						0, 0, 0);

				date = calendar.getTime();

			} catch (NumberFormatException e) {
				return null;
			} catch (Exception e) {
				logger.error(e);
			}
		}
		return date;
	}

	/**
	 * Get date with zero time (e.g. midnight) as the time.
	 * 
	 * @param day
	 *            Date day.
	 * @param month
	 *            Date month.
	 * @param year
	 *            Date year.
	 * @return Date
	 */
	public static Date getDateWithZeroTime(int day, int month, int year) {

		// Same rules as getDate(int, int, int), with the time at 00:00:00.
		Date date = null;

		if (day != 0
				&& month != 0
				&& year != 0) {

			try {
				Calendar calendar = new GregorianCalendar();

				calendar.clear();

				calendar.setLenient(false);

				calendar.set(year, month - 1, day,
						0, 0, 0);

				date = calendar.getTime();

			} catch (NumberFormatException e) {
				return null;
			} catch (Exception e) {
				logger.error(e);
			}
		}
		return date;
	}
	
	/**
     * Converts Date to String with given format.
     */
	public static String formatDate(Date date, String format){
    	// A null date and a pattern SimpleDateFormat rejects both give null, so the caller cannot
    	// tell them apart.
    	if (date == null) return null;
		try {
			String s;
			synchronized (synchro) {
				SimpleDateFormat theFormatter= new SimpleDateFormat(format); 
				theFormatter.set2DigitYearStart(getDate(31,12,1969));
				s = theFormatter.format(date);
			}   
			return s;
		} catch (Exception e) {
			return null;
		}
    }

	/**
	 * Returns the day of month of the date.
	 * 
	 * @param date
	 *            Date
	 * @return Day of month, or 0 for a null date
	 */
	public static int getDay(Date date) {
		// Read in the JVM default time zone, so a Date near midnight can give a different day than
		// in UTC. Null gives 0, which no real day uses.
		GregorianCalendar gc = null;

		if (date != null) {
			gc = new GregorianCalendar();
			gc.setTime(date);
		}

		if (gc != null) {
			return gc.get(Calendar.DAY_OF_MONTH);
		}
		
		return 0;
	}
	
	/**
	 * Returns the month (1-12) of the date.
	 * 
	 * @param date
	 *            Date
	 * @return Month, or 0 for a null date
	 */
	public static int getMonth(Date date) {
		GregorianCalendar gc = null;

		if (date != null) {
			gc = new GregorianCalendar();
			gc.setTime(date);
		}

		if (gc != null) {
			// Calendar.MONTH is 0-based; adding 1 gives 1 for January.
			return gc.get(Calendar.MONTH) + 1;
		}
		
		return 0;
	}

	/**
	 * Returns the year of the date.
	 * 
	 * @param date
	 *            Date
	 * @return Year, or 0 for a null date
	 */
	public static int getYear(Date date) {
		GregorianCalendar gc = null;

		if (date != null) {
			gc = new GregorianCalendar();
			gc.setTime(date);
		}

		if (gc != null) {
			return gc.get(Calendar.YEAR);
		}
		
		return 0;
	}
	
	/**
	 * Returns whether system is currently down or not.
	 * @param request Request object.
	 * @return System status; N=Not Down,R=Running,E=Error.
	 */
	public static final String isSystemDown(HttpServletRequest request){
		
		final HttpSession s = request.getSession();
		Object isSystemDown = null;
		
		if (s== null || isSystemDown == null ) {
			request.getSession(true).setAttribute(IS_SYSTEM_DOWN, getSystemDown(request));
		}
		
		isSystemDown = s.getAttribute(IS_SYSTEM_DOWN);
		
		if( isSystemDown != null && isSystemDown instanceof String ){
			return (String)isSystemDown;
		}
		
		return "N";
	}

	/**
	 * Returns whether system is currently down or not.
	 * @param request Request object.
	 * @return System status; N=Not Down,R=Running,E=Error.
	 */
	public static final String getSystemDown(HttpServletRequest request){
		
		// A status parameter of 'A' in any case maps to R, and any other value maps to N. Any
		// exception, including a null status (toUpperCase throws), gives E.
		String runningStatus = "N";
		
		SystemManager manager = null;
		
		try {

			manager = new SystemManager(getUserDetailsFromSession(request));
			
			String returnString = manager.getParameter( "system.status" );
			
			logger.info( "System Status:" + returnString );
							
			if( returnString.toUpperCase().equals("A") ){
				
				runningStatus = "R";
			}else{
				
				runningStatus = "N";
			}
				
		} catch (Exception e) {
			
			logger.error("Unable to determine system status", e);
			runningStatus = "E";
			
		} finally {
			// Runs on every path, including when the constructor failed and manager is still null.
			SystemManager.close(manager);
		}
		
		logger.debug("Current System Status: " + ( runningStatus.equals("R") ? "SYSTEM_UP" : "SYSTEM_DOWN" ) );
			
		return runningStatus;
	}

	/**
	 * 
	 * @param request Service request object.
	 * @param key Request parameters key
	 * @return Request String from request object.
	 * @throws FDRSystemException
	 */
	public static final String getRequestParameter(HttpServletRequest request, String key) throws FDRSystemException {

		FDRUser user = getUserDetailsFromSession(request);
		
		// A request parameter takes precedence; the session copy written by
		// setRequestParameterInSession is used only when it is absent. The session key is the
		// user's string form, '_' and the key, so each user gets its own slot; with no user the
		// prefix is 'null'. getSession() here creates a session if none exists.
		String param = request.getParameter(key);
		
		if (param == null) {

			param = (String) request.getSession().getAttribute(user + "_" + key);
		}
		
		return param;
	}
	
	/**
	 * 
	 * @param request
	 * @param key
	 * @param parameter
	 * @throws FDRSystemException
	 */
	public static final void setRequestParameterInSession(HttpServletRequest request, String key, String parameter) throws FDRSystemException {

		FDRUser user = getUserDetailsFromSession(request);
		
		// Needs an existing session: getSession(false) returns null otherwise, and this line
		// throws NullPointerException. The key format must stay in step with getRequestParameter.
		request.getSession(false).setAttribute(user + "_" + key, parameter);
	}
	
	/**
	 * Retrieves a property using a key.
	 * 
	 * @param key Application key for error.
	 * @return Application property.
	 */
	public static final String getApplicationProperty(String key) {
		
		return MessageResourcesHelper.getMessage(key);
	}
	
	/**
	 * Logs a user's action.
	 * 
	 * @param request FDR servlet request object.
	 * @param userId Action user id.
	 * @param actionType User action type.
	 * @throws FDRSystemException
	 */
	public static final void userActionAuditLog(HttpServletRequest request, long userId, int actionType) throws FDRSystemException {

		UserManager userMgr = null;
		
		try {

			// FDRSystemException passes through unchanged; UserManagementException, SDRException
			// and anything else are logged and wrapped. The catch for Exception must stay last so
			// the specific handlers are reached.
			userMgr = new UserManager(ApplicationUtils.getUserDetailsFromSession(request));

            // Needs an existing session; the audit entry records its id.
            userMgr.auditLog(userId, actionType, request.getSession(false).getId());

        } catch (FDRSystemException pce) {
        	
        	logger.error("Unable to create the UserManager", pce);
        	
            throw pce;
            
        } catch (UserManagementException e) {

        	logger.error("Unable to log user action", e);
        	
            throw new FDRSystemException(e);
            
		} catch (SDRException e) {

			logger.error("Unable to log user action", e);
			
			throw new FDRSystemException(e);
			
        } catch (Exception e) {
        
        	logger.error(e);
        	
            throw new FDRSystemException(e);
            
		} finally {
			
			// Always closes the manager, even when creation failed and userMgr is null.
			UserManager.close(userMgr);
		}
	}
	
	/**
	 * Returns whether user has a specific list of tasks assigned.
	 * @param request Request object.
	 * @param tasks List of tasks for checking.
	 * @return Tasks map.
	 */
	public static Map containsTasks(HttpServletRequest request, String[] tasks) {

		// The result maps each requested task to 'true' or 'false', plus 'read.only', which is
		// 'true' only when none of them is granted. Granted ids are lower-cased before comparison
		// but requested ids are not, so requested names must be lower case to match. Example:
		// tasks {a, b} with {A} granted gives a=true, b=false and read.only=false. An empty tasks
		// array gives read.only=true.
		Map map = new HashMap();
		
		try {
			
			FDRUser user = getUserDetailsFromSession(request);
			List allowedTasks = (ArrayList)user.getAllowedTaskList();
			
			// Defaults are stored before the lookup, so an exception while reading the task list
			// leaves every entry 'false'. With no user in the session the exception comes earlier,
			// and the map stays empty.
			map.put("read.only", "false");
			for (int i = 0; i < tasks.length; i++) {
				map.put(tasks[i], "false");
			}

			// make a set with list of permisions
			Set allowedTaskIds = new HashSet();
			Iterator iterator = allowedTasks.iterator();
			
			while(iterator.hasNext()) {
				
				TaskDO taskDO = (TaskDO) iterator.next();
				final String taskId = taskDO.getTaskId().toLowerCase();
				allowedTaskIds.add(taskId);
			}

			boolean readOnly = true;

			for (int i = 0; i < tasks.length; i++) {
				if (allowedTaskIds.contains(tasks[i])) {
					map.put(tasks[i], "true");
					readOnly = false;
				} else {
					map.put(tasks[i], "false");
				}
			}
			
			map.put("read.only", String.valueOf(readOnly));

		} catch (Exception e) {
			logger.error("Unhandled Exception", e);
		}

		return map;
	}
	
	
	/**
	 * Returns the string that loads the dialog window.
	 * @param url url to be used to open new window
	 * @param title window title
	 * @return HTML script command
	 */
	public static String getDialogString(String url, String title)
	{
		return new StringBuilder()
	               .append("javascript:var x = window.open('")
	               .append(url)
	               .append("', '").append(title).append("',")
	               .append("'channelmode=no,resizable=yes,directories=no,location=no,menubar=no,status=yes,toolbar=no',")
	               .append("true);")
	               .toString();
	}

	
	/**
	 * Appends errors contained in one ActionErrors instance to a second
	 * @param errorStore Error store container
	 * @param newErrors Errors that need to be appended to the store
	 */
	public static void appendErrors(ActionErrors errorStore, ActionErrors newErrors)
	{
		// Check that newErrors isn't null and contains actual errors.
		if(newErrors != null && !newErrors.isEmpty())
		{
			// Append errors
			errorStore.add(newErrors);
		}
	}
	
	
	/**
	 * Checks if the ActionError object contains the error.
	 * @param errorStore Error store container
	 * @param errorId Error id
	 * @return True if error exist
	 */
	public static boolean containsError(ActionErrors errorStore, String errorId)
	{
		boolean bRet = false;

		if(errorStore != null
				&& !errorStore.isEmpty())
		{
			// get(property) returns only the messages added under that exact key. An empty or null
			// store answers false without lookup.
			Iterator it = errorStore.get(errorId);

			if(it.hasNext())
			{
				bRet = true;
			}

			return bRet;
		}

		return bRet;
	}
	
	
	/**
	 * Checks if specified string is equal to Y (case insensitive)
	 * @param value String to be checked
	 * @return True for equal to Y, otherwise false
	 */
	public static boolean isTrue(String value)
	{
		if(value == null || value.length() == 0)
		{
			return false;
		}
		
		// Only 'Y' or 'y' counts; 'YES' and 'true' return false.
		if("Y".equals(value.toUpperCase()))
		{
			return true;
		}
		
		return false;
	}

	
	/**
	 * Checks whether the given string is longer than the maxLength.
	 * 
	 * @param value Input string.
	 * @param length Maximum length.
	 * @return true if the string is longer than the given length, false
	 * otherwise.
	 */
	public static boolean isTooLong(String value, int length) {
		// Null or empty is never too long. The limit is inclusive: with length 3, 'abc' is fine
		// and 'abcd' is not.
		if (value == null || value.length() == 0) {
			return false;
		}

		if (value.length() > length) {
			return true;
		}

		return false;
	}

	
	/**
	 * Checks whether the given string, ignoring a leading minus sign, is longer than the maxLength.
	 * 
	 * @param value Input string.
	 * @param length Maximum length.
	 * @return true if the string is longer than the given length, false
	 * otherwise.
	 */
	public static boolean isNegativeNumTooLong(String value, int length) {
		
		if (value == null || value.length() == 0) {
			return false;
		}
		
		// A leading '-' does not count toward the limit: with length 5, '-12345' is not too long,
		// but '123456' is.
		if ( value.indexOf("-") < 0 && value.length() > length) {
			
			return true;
		}

		if ( value.indexOf("-") == 0 && ( value.length() - 1 ) > length) {
			
			return true;
		}
		
		return false;
	}
	
	
	
	/**
     * Confirms whether the given string corresponding to the given id is mandatory.
     */
    public static boolean isMandatory( String fieldId ){   	
    	// Reads 'mandatory.<fieldId>' with default 'N'; only Y or y, after trimming, means
    	// mandatory.
    	return  isTrue( MessageResourcesHelper.getMessagex("mandatory." + fieldId, "N").trim());
    }

   
    /**
     * Confirms whether the given string corresponding to the given id has to be
     * shown on the screen.
     */
    public static boolean isVisible( String fieldId ){   	   
    	// Reads 'visible.<fieldId>' with default 'N'; only Y or y, after trimming, means visible.
    	return  isTrue( MessageResourcesHelper.getMessagex("visible." + fieldId, "N").trim());
    }
	
	
	
	/**
	 * Checks if specified string is null or has zero length 
	 * @param value String to be checked
	 * @return True for null or zero length, otherwise false
	 */
	public static boolean isEmpty(String value)
	{
		return StringUtils.isEmpty(value);
	}

	
	/**
	 * Checks the specified string against the invalid URL character pattern.
	 * 
	 * @param value String to be checked
	 * @return False if the whole value matches the invalid pattern, otherwise true
	 */
	public static boolean containsInvalidUrlCharacters(String value) {
		
		final String invalidPattern =  "[<>{}\\[\\];]|[\\-{2}]";
		
		if (value == null || value.length() == 0) {
			return true;
		}

		if (!value.matches(invalidPattern)) {
			return true;
		}

		return false;
	}
	

	/**
	 * Checks if specified string contains an acceptable number of decimal places.
	 * 
	 * @param value String to be checked
	 * @return True for a valid number of decimal places, otherwise false
	 */
	public static boolean isValidDecimalPlaces(String value, int noDecimalPlaces) {
		
		// Counts the characters after the only dot. With 2 places, '1.234' fails while '1.23' and
		// '1.' pass. A second dot always fails, and no dot always passes.
		if (value == null || value.length() == 0) {
			return true;
		}
		
		int decimalPlace = value.indexOf(".");
		
        if ( decimalPlace < 0 ) return true;

        if ( decimalPlace != value.lastIndexOf(".") ) return false;
		
		if ( value.substring( decimalPlace + 1).length() <= noDecimalPlaces ) {
			
			return true;
		}else{
			
			return false;
		}
	}
	

	
	/**
	 * Checks if specified string contains valid value places (digits before the decimal point).
	 * 
	 * @param value String to be checked
	 * @return True for valid value places, otherwise false
	 */
	public static boolean isValidValuePlaces(String value, int noValuePlaces) {
		
		if (value == null || value.length() == 0) {
			return true;
		}
		
		// The index of the dot equals the number of characters before it, sign included. With 3
		// places, '123.4' passes, '1234.5' fails, and '-12.5' counts as 3. A value without a dot
		// always passes here.
		final int decimalPlace = value.indexOf(".");
		
        if ( decimalPlace < 0 ) return true;

        // With a limit of 0 or 1, a single leading '0' before the dot is not counted, so '0.5' and
        // '-0.5' pass.
        if ( noValuePlaces == 0 || noValuePlaces == 1) {
        	
			if ( value.indexOf("0") == 0 && value.indexOf(".") == 1 ) {
				
				return true;
			}

			if ( value.indexOf("-") == 0 && value.indexOf("0") == 1 
					&& value.indexOf(".") == 2 ) {
				
				return true;
			}
        }
        
		if ( decimalPlace <= noValuePlaces  ) {
			
			return true;
		}else{
			
			return false;
		}
	}
	
	
	/**
	 * Checks if specified string contains valid value places (digits before the decimal point),
	 * not counting a minus sign.
	 * 
	 * @param value String to be checked
	 * @return True for valid value places, otherwise false
	 */
	public static boolean isValidNegativeValuePlaces(String value, int noValuePlaces) {
		
		if (value == null || value.length() == 0) {
			return true;
		}
		
		int decimalPlace = value.indexOf(".");

		/**
         * if decimalPlace is -1, then this is no any fractional part.
         **/
        if ( decimalPlace < 0 ) return true;

        /**
         *  Check that fractional part is zero or not:
         *  - for "0.00" and "-0.00" return true.
         **/
        if ( noValuePlaces == 0 || noValuePlaces == 1) {
			if ( value.indexOf("0") == 0 && value.indexOf(".") == 1 ) {
				return true;
			}

			if ( value.indexOf("-") == 0 && value.indexOf("0") == 1 
					&& value.indexOf(".") == 2 ) {
				return true;
			}
        }
        
        /**
         *  The minus sign is not counted as a value place.
         **/
        if ( value.indexOf("-") > -1 ) decimalPlace -- ;

		// Example with 3 places: for '-123.4' the dot is at index 4, removing the minus gives 3,
		// and the value passes.
		if ( decimalPlace <= noValuePlaces  ) {
			
			return true;
		}else{
			
			return false;
		}
	}
	
	
		
	/**
     * Confirms whether the pass argument is a decimal
     * -0-9.0-9 valid
     * @param value Input string
     * @return True if string is a numeric, otherwise false 
     */
    public static boolean isDecimal(String value) {    	
    	
		// Accepts an optional leading minus, optional integer digits, an optional dot and at least
		// one final digit. So '-.5', '12' and '3.14' pass, while '5.', '+1', '1.2.3' and '1,000'
		// fail. Null or empty counts as valid here and in the other is* checks; whether a value is
		// required is checked separately through isMandatory.
		final String numericPattern = "^-{0,1}\\d*\\.{0,1}\\d+$";
		
    	if (value == null || value.length() == 0) {
			return true;
		}
    	
    	if (!value.matches(numericPattern)) {
			return false;
		}
    	
    	return true;
    }
    
    
    /**
     * Confirms whether the pass argument is a postive decimal
     * 0-9.0-9 valid, 
     * @param value Input string
     * @return True if string is a numeric, otherwise false 
     */
    public static boolean isPositiveDecimal(String value) {    	
    	
		final String numericPattern = "^{0,1}\\d*\\.{0,1}\\d+$";
    		    		
    	if (value == null || value.length() == 0) {
			return true;
		}

    	if (!value.matches(numericPattern)) {
			return false;
		}
    	
    	return true;
    }

    
    /**
     * Confirms whether the pass argument is a negative decimal
     * -0-9.0-9 valid 
     * @param value Input string
     * @return True if string is a numeric, otherwise false 
     */
    public static boolean isNegativeDecimal(String value) {    	
    	
		// Accepts either a decimal with a leading minus or all zeros. '-2.5', '0' and '000' pass;
		// '2.5' and '-5.' fail.
		final String numericPattern = "^-\\d*\\.{0,1}\\d+$|^0+$";
    		    		
    	if (value == null || value.length() == 0) {
			return true;
		}
    	
    	if (!value.matches(numericPattern)) {
			return false;
		}
    	
    	return true;
    }
    
    /**
     * Confirms whether the pass argument is a positive integer
     * 0-9 valid, 
     * @param value Input string
     * @return True if string is a numeric, otherwise false 
     */
    public static boolean isPositiveInteger(String value) {    	
    	
		// '007' passes; any sign character fails.
		final String numericPattern = "^\\d+$";
    		    		
    	if (value == null || value.length() == 0) {
			return true;
		}

    	if (!value.matches(numericPattern)) {
			return false;
		}
    	
    	return true;
    }
    
    
    /**
     * Confirms whether the pass argument is a negative integer
     * -0-9 valid.
     * @param value Input string
     * @return True if string is a numeric, otherwise false 
     */
    public static boolean isNegativeInteger(String value) {    	
    	
		// '-5', '0' and '00' pass; '5' fails.
		final String numericPattern = "^-\\d+$|^0+$";
    		    		
    	if (value == null || value.length() == 0) {
			return true;
		}

    	if (!value.matches(numericPattern)) {
			return false;
		}
    	
    	return true;
    }


    
    
    /**
     * Confirms whether the pass argument is a integer
     * -0-9 valid 
     * @param value Input string
     * @return True if string is a numeric, otherwise false 
     */
    public static boolean isInteger(String value) {    	
    	
		// '-12' and '12' pass; '+12', '1.0' and '-' alone fail.
		final String numericPattern = "^-{0,1}\\d+$";
    		    		
    	if (value == null || value.length() == 0) {
			return true;
		}

		
    	if (!value.matches(numericPattern)) {
			return false;
		}
    	
    	return true;
    }
    
	/**
	 * Checks if specified string complies with string regExpression rules 
	 * 
	 * @param value String to be checked
	 * @param bIncludeWildCard A 'true' value indicates that wildcards should be included in the search
	 * @return True for valid string, otherwise false
	 */
	public static boolean isString(String value, boolean bIncludeWildCard) {
		
		// This is a blacklist, so anything not listed passes, including letters of any script,
		// spaces and '&'. The wildcard variant drops '%' and ';' from the list but adds '&'. '--'
		// is rejected afterwards in both cases.
		String stringPattern = "^[^!$%;\"\\^\\<\\>\\[\\]\\{\\}\\=\\|]+$";
    	
    	if (bIncludeWildCard) {
    		
    		stringPattern = "^[^!&$\"\\^\\<\\>\\[\\]\\{\\}\\=\\|]+$";
    	}
    	
    	if (value == null || value.length() == 0) {
			return true;
		}

    	if (!value.matches(stringPattern)) {
			return false;
		}
    	
		if (value.indexOf("--") >= 0) {

			return false;
		}
    	
    	return true;
    }

	/**
	 * Checks if specified string complies with string regExpression rules
	 * for UTF-8 standard 
	 * 
	 * @param value String to be checked
	 * @return True for valid string, otherwise false
	 */
	public static boolean isStringUtf8(String value) {
		logger.debug("isStringUtf8 isNewString value: " + value);
		
		//UTF-8 letter, digit or printable char.
		//Newline, return, or tab.
		final String stringPattern = "^([\\x09\\x0A\\x0D\\x20-\\x7E]|[\\xC2-\\xDF][\\x80-\\xBF]|\\xE0[\\xA0-\\xBF][\\x80-\\xBF]|[\\xE1-\\xEC\\xEE\\xEF][\\x80-\\xBF]{2}|\\xED[\\x80-\\x9F][\\x80-\\xBF]|\\xF0[\\x90-\\xBF][\\x80-\\xBF]{2}|[\\xF1-\\xF3][\\x80-\\xBF]{3}|\\xF4[\\x80-\\x8F][\\x80-\\xBF]{2})*|[\\-_:;\\.&\\(\\)/, ]+$";

    	if (value == null || value.length() == 0) {
			return true;
		}
    	
    	logger.debug("isNewString pattern: " + stringPattern);

    	if (!value.matches(stringPattern)) {
			return false;
		}
    	    	
		// As in isString, '--' is rejected even when the pattern matched.
		if (value.indexOf("--") >= 0) {

			return false;
		}
    	
    	return true;
    }
	
    /**
     * Confirms whether the pass argument is an alphanumeric code,
     * whilst optionally allowing the wildcard character (*).
     * @param value Input string
     * @param bIncludeWildCard A 'true' value indicates that wildcards can be included
     * @return True if string is a valid code, otherwise false
     */
    public static boolean isAlphaNumericCode(String value, boolean bIncludeWildCard) {

        // Base pattern rejects spaces and special characters, including wildcards
        String stringPattern = "^[^ !&$;%'\"\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?\\*]+$";

        // If wildcard allowed, asterisks are accepted
    	if (bIncludeWildCard) {
    		
    		// The wildcard variant also stops rejecting ';', not only '*'. Spaces fail in both
    		// variants.
    		stringPattern = "^[^ !&$%'\"\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?]+$";
    	}

    	if (value == null || value.length() == 0) {

			return true;
		}

    	if (!value.matches(stringPattern)) {
			
            return false;
		}
    	
    	return true;
    }

	/**
	 * Confirms whether the pass argument is an alphabetic code without spaces or digits,
	 * whilst optionally allowing the wildcard character (*).
	 * @param value Input string
	 * @param bIncludeWildCard A 'true' value indicates that wildcards can be included
	 * @return True if string is a valid code, otherwise false
	 */
	public static boolean isAlphabeticCode(String value, boolean bIncludeWildCard) {

		// Digits, '+', '-' and spaces always fail; letters, '_', '.', ',' and '&' pass. With
		// wildcards, '*' and ';' become acceptable.
		String stringPattern = "^[^ !@#$;%'\"\\*\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?0-9\\+\\-]+$";

    	if (bIncludeWildCard) {
    		
    		stringPattern = "^[^ !@#$%'\"\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?0-9\\+\\-]+$";
    	}

    	if (value == null || value.length() == 0) {

			return true;
		}

    	if (!value.matches(stringPattern)) {
			
            return false;
		}
    	
    	return true;
    }




	/**
	 * Checks if specified string complies with string regExpression rules at
	 * String level 
	 * 
	 * @param value String to be checked
	 * @param bIncludeWildCard A 'true' value indicates that wildcards should be included in the search
	 * @return True for valid string, otherwise false
	 */
	public static boolean isAlphaNumeric(String value, boolean bIncludeWildCard) {
		
    	// Blacklist; spaces, '*', '-' and '_' all pass.
    	String stringPattern = "^[^!&$;%'\"\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?]+$";
    	
    	if (bIncludeWildCard) {
    		
    		stringPattern = "^[^!&$;%'\"\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?]+$";
    	}
    	
    	if (value == null || value.length() == 0) {
			return true;
		}

    	if (!value.matches(stringPattern)) {
			return false;
		}
    	
    	return true;
    }
    
    
    
	/**
	 * Checks if specified string complies with date dd-MMM-yyyy format
	 * 
	 * @param value String to be checked
	 * @return True for valid date, otherwise false
	 */
	public static boolean isDate(String value) {
    	
		final String stringPattern = "\\d{2}-(JAN|FEB|MAR|APR|MAY|JUN|JUL|AUG|SEP|OCT|NOV|DEC)-\\d{4}";
    	
    	if (value == null || value.length() == 0) {
			return true;
		}

    	if (!value.matches(stringPattern)) {
			return false;
		}
    	
    	return true;
    }


		
	/**
	 * Confirms whether the pass argument is a alpha code (a-zA-Z),
	 * whilst optionally wildcard character (*).
	 * 
	 * @param value Input string
	 * @return True if string is alphabetic, otherwise false
	 */
	public static boolean isAlphabetic(String value, boolean bIncludeWildCard) {
		
		// Unlike isAlphabeticCode, spaces pass and '_' fails. With wildcards, '*' and ';' become
		// acceptable.
		String stringPattern = "^[^!@#$;%'\"\\*\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?0-9_\\+\\-]+$";
    	
    	if (bIncludeWildCard) {
    		
    		stringPattern = "^[^!@#$%'\"\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?0-9_\\+\\-]+$";
    	}
    	
    	if (value == null || value.length() == 0) {
			return true;
		}

    	if (!value.matches(stringPattern)) {
			return false;
		}
    	
    	return true;
    }




	/**
     * Confirms whether the pass argument is Yes or No,
     * letters and numbers only.
     * 
     * @param value Input string
     * @return True if string is a yes or no value, otherwise false 
     */
    public static boolean isYesNo(String value) {    	
    	
		// Case-insensitive. 'yes', 'F' and '0' pass; 'maybe' fails, and so does 'Y ' because the
		// space fails the pattern.
		final String stringPattern = "^[a-zA-Z0-9]+$";
    	
    	if (value == null || value.length() == 0) {
			return true;
		}
    	
    	if (!value.matches(stringPattern)) {

			return false;
		}

    	String ucv = value.toUpperCase();
    	if (ucv.equals("T")
    	|| ucv.equals("TRUE")
    	|| ucv.equals("Y")
    	|| ucv.equals("YES")
    	|| ucv.equals("-1")
    	|| ucv.equals("1")) {
    		return true;
    	}
    	
    	if (ucv.equals("F")
    	|| ucv.equals("FALSE")
    	|| ucv.equals("N")
    	|| ucv.equals("NO")
    	|| ucv.equals("0")) {
    		return true;
    	}
    	
    	
    	return false;
    }
    
    
    /**
     * Confirms whether the pass argument is a valid email address.
     * as it does not have length restraint.
     * 
     * @param value Input string
     * @return True if string is a valid email address or empty, otherwise false 
     */
    public static boolean isEmailAddress(String value) {    	

    	final String emailPattern = "^[a-zA-Z][\\w\\.\\-]*[a-zA-Z0-9]@[a-zA-Z][\\w\\.\\-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";

		if ( value != null && value.length() > 0 && !value.matches(emailPattern) ) {

			return false;
		}
    	
    	return true;
    }

	
	/**
	 * Validates a windows file path and determines whether invalid characters are in the file path.
	 * 
	 * @param value Input string
	 * @return Whether the file path is valid (true) or not (false)
	 */
	public static boolean isWindowsFilePath( String value )
	{
		// Unlike the other checks, null or empty fails here. Only letters, digits, '_', '.', '~'
		// and space are allowed, so path separators, ':' and '-' all fail. For example,
		// 'report_01.txt' passes.
		String validPattern = "^[A-Za-z0-9_\\.~ ]+$";
		
		if( value == null || value.length() == 0)
		{
			return false;
		}
		
		if(!value.matches(validPattern))
		{
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Validates a Filename and determines whether invalid characters are in it.
	 * 
	 * @param value Input string
	 * @return Whether the filename is valid (true) or not (false)
	 */
	public static boolean isFilename( String value )
	{
		// Same character set and empty-input rule as isWindowsFilePath.
		String validPattern = "^[A-Za-z0-9_\\.~ ]+$";

		if( value == null || value.length() == 0)
		{
			return false;
		}
				
		if(!value.matches(validPattern))
		{
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Validates a full query String  and determines whether it contains invalid characters.
	 * 
	 * @param value Input string
	 * @return Whether the query string is valid (true) or not (false)
	 */
	public static boolean isQueryString( String value )
	{
		// validPattern - validate full query string.
		String validPattern = "[^(\\&)]([\\w\\.]*)(\\=).*";

		// Decoding first means percent-encoded characters such as %3C are checked in their decoded
		// form. URLDecoder also turns '+' into a space and throws IllegalArgumentException on a
		// malformed % sequence.
		String decodedValue = URLdecode(value);
		
		if( value == null || value.length() == 0)
		{
			return true;
		}
				
		// Requires a name=value shape: one character other than '(', '&' or ')', then word
		// characters or dots, then '='. So 'id=5' passes and '=5' fails. The same prefix is then
		// stripped, and the value is checked with isString without wildcards, so 'q=a;b' fails on
		// ';'.
		if(!decodedValue.matches(validPattern))
		{
			return false;
		}

		//check if parameter value is a valid string.
    	if (!isString(decodedValue.replaceFirst("[^(\\&)]([\\w\\.]*)+(\\=)",""), false)) {
			return false;
		}
		
		// Reject SQL comment sequences.
		if (decodedValue.indexOf("--") >= 0) {

			return false;
		}
	    
		// Reject SQL comment sequences.
		if (decodedValue.indexOf("--") >= 0) {

			return false;
		}
		
		return true;
	}
		
	
	/**
	 * Replace invalid characters for an underscore.
	 * 
	 * @param value Input string
	 * @return Filtered Input string
	 */
	public static String encodeString(String value) {
		
		final String filterPattern = "[^A-Za-z0-9_]";
		
		return value.replaceAll(filterPattern, "_");
	}

	
	/**
	 * Replace invalid characters and SQL injection attacks an underscore.
	 * 
	 * @param value Input string
	 * @return Filtered Input string
	 */
	public static String encodeSQLParameter(String value) {
		
		// Each listed character becomes '_', and then each '--' does too. '-' is not in the first
		// set, so the second pass is what removes the pair. For example, 'a=b--c' gives 'a_b_c'. A
		// null value throws NullPointerException.
		String filterPattern = "[<>{}\\[\\];&\\+#\"=\\n\\t\\r]";
				
		//Avoid SQLCommand injection
		String encodeQueryString = value.replaceAll(filterPattern, "_");
		
		return encodeQueryString.replaceAll("--", "_");
	}

	
	/**
	 * Decodes a query string using UTF-8.
	 * 
	 * @param data the data
	 * @return the decoded string 
	 */
	public static String URLdecode(String data) {
		
		if (data == null) return null;

		try {
			
			return URLDecoder.decode(data, "UTF-8");
	
		} catch (UnsupportedEncodingException e) {
			
			//Default, if encoding is not supported.
			return URLDecoder.decode(data);
		}
	}
	
	
	/**
	 * Encodes a query string using UTF-8.
	 * 
	 * @param data the data
	 * @return the encoded string 
	 */
	public static String URLencode(String data) {
		
		if (data == null) return null;

		try {

			return URLEncoder.encode(data, "UTF-8");

		} catch (UnsupportedEncodingException e) {
			
			//Default, if encoding is not supported.
			return URLEncoder.encode(data);
		}
	}
	
	
	/**
	 * Decode a string which message has been encoded using java.net.URLEncoder.
	 * Treats unchanged characters (Hex and '&') as UTF-8 or in other 
	 * specified encoding.
	 * 
	 * @param data the data
	 * @param charEncoding the character encoding
	 * 
	 * @return the decoded string 
	 */
	public static String decodeURL(String data, String charEncoding) {
	
		// Decodes at byte level, so a character sent as several %HH groups is put back together
		// before the bytes are decoded with charEncoding. Unlike URLDecoder, '+' stays '+'.
		// Decoding can only shorten the data, so an array of the input length is enough, and j
		// marks its used end. For example, 'a%20b' gives 'a b'.
		if (data == null) return null;
	
	    //Convert String to byte array.
	    byte[] inBytes = null;
	    
	    try {
			inBytes = data.getBytes(charEncoding);
		} catch (UnsupportedEncodingException e) {
			
			//Default, if encoding is not supported.
			inBytes = data.getBytes();
		}
	    
	    byte[] outBytes = new byte[inBytes.length];
	
	    // url is alternate \w+ and % HexHex.
	    int j = 0;
	    for (int i = 0; i < inBytes.length; i++) { 
	    	
	    	if (inBytes[i] == 0x25 && i + 2 < inBytes.length) { //Codified char (%).

	            i++;
	
	            //Character need to be treated as Hexa.
	            int b1 = Character.digit((char) inBytes[i], 16);
	
	            i++;
	
	            int b2 = Character.digit((char) inBytes[i], 16);
	
	            //Codified char as a byte.
	            outBytes[j++] = (byte) (((b1 & 0xf) << 4) + (b2 & 0xf));
	
	        } else { //Non-codified char, copied as is.
	
	            outBytes[j++] = inBytes[i];
	        }
	    }
	
	    //Returns the decoded string.
	    String encodedStr = null;
	    
	    try {
			encodedStr = new String(outBytes, 0, j, charEncoding);
		} catch (UnsupportedEncodingException e) {
			
			//Default, if encoding is not supported.
			encodedStr = new String(outBytes, 0, j);
		}
	    
	    return encodedStr;
	}
	
	
	/**
	 * Returns an ActionErrors object that contains the data too long error.
	 * @param fieldName Field name .
	 * @param fieldSize Length of the field allowed.
	 * @return {@link ActionErrors} object for a field value which is too long.
	 */
	public static ActionErrors getTooLongError(String fieldName, int fieldSize){
		
		ActionErrors errors = new ActionErrors();
		
		String[] parameters;

		parameters = new String[]{ String.valueOf(fieldSize)};
		
		errors.add(fieldName, new ActionMessage("error.maximum.length", parameters));
		
		return errors;
	}


	/**
	 * Returns an ActionErrors object that contains the data too long error.
	 * @param fieldName Field name .
	 * @param fieldSize Length of the field allowed.
	 * @return {@link ActionErrors} object for a field value which is too long.
	 */
	public static ActionErrors getTooLongErrorForAdjustment(String fieldName, int fieldSize){
		
		ActionErrors errors = new ActionErrors();
		
		String[] parameters;

		parameters = new String[]{ String.valueOf(fieldSize)};
		// A size of 0 switches to a separate message key and reports 1 as its parameter instead of
		// 0.
		if(fieldSize == 0) {
			parameters[0] = "1";
			errors.add(fieldName, new ActionMessage("error.maximum.length.brfore.dot", parameters));
		}
		else {
			errors.add(fieldName, new ActionMessage("error.maximum.length", parameters));
		}
		return errors;
	}

	/**
	 * Helper method to remove trailing string expression from input string.
	 * @param inStr String from which expression will be removed.
	 * @param expr Expression to remove.
	 * @return Input string with trailing expression removed if present, otherwise the original input.
	 */
	public static StringBuffer trimTrailingExpression(StringBuffer inStr, String expr) {

		// Check and remove trailing expression
		if (inStr.length() - expr.length() >= 0) {

			// Removes one trailing occurrence only, editing the buffer in place; the returned
			// reference is the same object. For example, 'a, b, ' with ', ' gives 'a, b'. An expr
			// longer than the buffer leaves it unchanged.
			if (inStr.substring((inStr.length() - expr.length()), inStr.length()).equals(expr)) {

				inStr = inStr.delete((inStr.length() - expr.length()), (inStr.length()));
			}
		}
		return inStr;
	}
	
	
	/**
	 * Helper method to validate a decimal field value for storing in the database.
	 * @param fieldName Name of the input field.
	 * @param fieldValue Field value to validate (optional characters ".-" and 1-9).
	 * @param fieldLength Maximum length of the field.
	 * @return {@link ActionErrors} object for a decimal field value.
	 */
	public static ActionErrors validateDecimal(String fieldName, String fieldValue, int fieldLength) {
		
		return validateDecimal ( null,  fieldName,  fieldValue,  fieldLength);
	}

	/**
	 * Helper method to validate a decimal field value for storing in the database.
	 * @param id Id of the input field, or null if it is not checked for being mandatory.
	 * @param fieldName Name of the input field.
	 * @param fieldValue Field value to validate (optional characters ".-" and 1-9).
	 * @param fieldLength Maximum length of the field.
	 * @return {@link ActionErrors} object for a decimal field value.
	 */
	public static ActionErrors validateDecimal(String id, String fieldName, String fieldValue, int fieldLength) {
		
		// The checks run independently and errors accumulate, so one value can get both an
		// invalid-character error and a too-long error. A null id skips the mandatory check.
		final ActionErrors errors = new ActionErrors();

		// Validate the decimal value.
		if (!ApplicationUtils.isDecimal(fieldValue)) {

			// Create an error message to signal the input is not numeric.
			errors.add(fieldName, new ActionMessage("error.invalid.characters",
					new String[]{ MessageResourcesHelper.getMessage("error.invalid.characters.decimal.correct.set") }));
		}

		// If field is mandatory.
		if (id != null && ApplicationUtils.isMandatory(id) && ApplicationUtils.isEmpty(fieldValue)) {
			// Create an error message to signal the input is required.
			errors.add(fieldName, new ActionMessage("error.required"));
		}

		// Check to see whether the field input is too long
		if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {

			// Add error message for field too long.
			errors.add( getTooLongError(fieldName, fieldLength));
		}

		return errors;
	}
	
	
	/**
	 * Helper method to check if the value has at least one space character.
	 * @param fieldValue value to check.
	 * @return true if value contains spaces, otherwise false.
	 */
	private static boolean hasSpaces(String fieldValue, boolean fieldName) {
		
		final String[] subInputValues = fieldValue.split(" ");
		
		if (subInputValues.length > 1) {
			return true;
		} 
		
		return false;
	}

	
	/**
	 * Helper method validates and creates errors for search string input field.
	 * @param fieldName Name of the input field.
	 * @param fieldValue Field value to validate.
	 * @param fieldLength Maximum length of the field.
	 * @return {@link ActionErrors} object for a search string field value.
	 */
	public static ActionErrors validateSearchString(String fieldName, String fieldValue, int fieldLength) {
	
		final ActionErrors errors = new ActionErrors();
		
		// Validate whether the searchString has valid search characters
		if (!ApplicationUtils.isString(fieldValue, true)) {
			
			// Create an error message to signal the input has invalid characters.
			errors.add(fieldName, new ActionMessage("error.invalid.characters",
					new String[]{ MessageResourcesHelper.getMessage("error.invalid.characters.search.string.correct.set") }));
		}
		
		// Check to see whether the field input is too long
		if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
			
			// Add error message for field too long.
			errors.add(getTooLongError(fieldName, fieldLength));
		}
		
		return errors;
	}
		
	
	/**
	 * Helper method to check for form errors.
	 * The parameters specify an optional date range.
	 * @param fieldNameFrom Name of the from input.
	 * @param fieldNameTo Name of the to input.
	 * @param fromYear From year input.
	 * @param fromMonth From month input.
	 * @param fromDay From day input.
	 * @param toYear To year input.
	 * @param toMonth To month input.
	 * @param toDay To day input.
	 * @return
	 */
	public static ActionErrors validateNonMandatoryDateRange(String fieldNameFrom, 
                                                             String fieldNameTo,
                                                             String fromYear, 
                                                             String fromMonth, 
                                                             String fromDay, 
                                                             String toYear, 
                                                             String toMonth, 
                                                             String toDay) {

		// The range check runs only when all six parts are present; any missing part means no
		// error at all. Parts must be numeric, otherwise Integer.parseInt throws
		// NumberFormatException.
		final ActionErrors errors = new ActionErrors();

		// If the date range fields are not empty, perform the date range validation.
		if (StringUtils.isNotEmpty(fromYear) && StringUtils.isNotEmpty(fromMonth) && StringUtils.isNotEmpty(fromDay) && StringUtils.isNotEmpty(toYear) && StringUtils.isNotEmpty(toMonth) && StringUtils.isNotEmpty(toDay)) {
			// Convert the entered input into a date value.
			GregorianCalendar gc = new GregorianCalendar(Integer.parseInt(fromYear), Integer.parseInt(fromMonth) - 1, Integer.parseInt(fromDay));
			Date From = gc.getTime();
			gc.set(Integer.parseInt(toYear), Integer.parseInt(toMonth) - 1, Integer.parseInt(toDay));
			Date To = gc.getTime();
	
			// Compare the two dates to validate the date range.
			if (From.compareTo(To) > 0) {
				// Create an error message if date range is invalid.
				errors.add(fieldNameFrom, new ActionMessage("error.static.invalid.date.range"));
				errors.add(fieldNameTo, new ActionMessage("error.static.invalid.date.range"));
			}
		}
		
		return errors;
	}

		
	/**
	 * Helper method to check for form errors.
	 * The parameters specify a mandatory date range.
	 * @param fieldNameFrom Name of the from input.
	 * @param fieldNameTo Name of the to input.
	 * @param fromYear From year input.
	 * @param fromMonth From month input.
	 * @param fromDay From day input.
	 * @param toYear To year input.
	 * @param toMonth To month input.
	 * @param toDay To day input.
	 * @return
	 */
	public static ActionErrors validateDateRange(String fieldNameFrom, 
                                                 String fieldNameTo,
                                                 String fromYear, 
                                                 String fromMonth, 
                                                 String fromDay, 
                                                 String toYear, 
                                                 String toMonth, 
                                                 String toDay) {

		final ActionErrors errors = new ActionErrors();
		
		// Check that the from date value has not been entered.
		if (ApplicationUtils.isEmpty(fromYear)
				|| ApplicationUtils.isEmpty(fromMonth)
				|| ApplicationUtils.isEmpty(fromDay)) {
	
			// Create an error message.
			errors.add(fieldNameFrom, new ActionMessage("error.required"));
		}
	    
		// Check that the to date value has not been entered.
	    if (ApplicationUtils.isEmpty(toYear)
	    		|| ApplicationUtils.isEmpty(toMonth)
	    		|| ApplicationUtils.isEmpty(toDay)) {
	      
	    	// Create an error message.
	    	errors.add(fieldNameTo, new ActionMessage("error.required"));
	    }
	    
	    // If the date range fields are not empty, perform the date range validation.
	    if (errors.isEmpty()) {
	    	
			// Convert the entered input into a date value.
			final GregorianCalendar gc = new GregorianCalendar(Integer.parseInt(fromYear), Integer.parseInt(fromMonth) - 1, Integer.parseInt(fromDay));
			// Reached only when every part is present. Parts must be numeric, or
			// NumberFormatException is thrown. Equal dates pass because only From after To is an
			// error, and both fields then receive the error.
			final Date From = gc.getTime();
			gc.set(Integer.parseInt(toYear), Integer.parseInt(toMonth) - 1, Integer.parseInt(toDay));
			final Date To = gc.getTime();
		
			// Compare the two dates to validate the date range.
			if (From.compareTo(To) > 0) {
				// Create an error message if date range is invalid.
				errors.add(fieldNameFrom, new ActionMessage("error.static.invalid.date.range"));
				errors.add(fieldNameTo, new ActionMessage("error.static.invalid.date.range"));
			}
	    }
	    
	    return errors;
	}

	
	/**
	 * Helper method to check for form errors.
	 * The from date is mandatory and must not be after the to date.
	 * @param fieldNameFrom Name of the from input.
	 * @param fromYear From year input.
	 * @param fromMonth From month input.
	 * @param fromDay From day input.
	 * @param toYear To year input.
	 * @param toMonth To month input.
	 * @param toDay To day input.
	 * @param messageKey Key of the error message for an invalid date.
	 * @return
	 */
	public static ActionErrors validateDate(String fieldNameFrom, 
                                            String fromYear, 
                                            String fromMonth, 
                                            String fromDay, 
                                            String toYear, 
                                            String toMonth, 
                                            String toDay,
                                            String messageKey) {

		final ActionErrors errors = new ActionErrors();
		
		// Check that the from date value has not been entered.
		if (ApplicationUtils.isEmpty(fromYear)) {
	
			// Create an error message.
			errors.add(fieldNameFrom, new ActionMessage("error.required"));
		}
		
		// Check that the from date value has not been entered.
		if (ApplicationUtils.isEmpty(fromMonth)) {
	
			// Create an error message.
			errors.add(fieldNameFrom, new ActionMessage("error.required"));
		}
		
		// Check that the from date value has not been entered.
		if (ApplicationUtils.isEmpty(fromDay)) {
			errors.add(fieldNameFrom, new ActionMessage("error.required"));
		}
	    
		// If the date range fields are not empty, perform the date range validation.
		if (errors.isEmpty()) {
	    	
			// Convert the entered input into a date value.
			final GregorianCalendar gc = new GregorianCalendar(Integer.parseInt(fromYear), Integer.parseInt(fromMonth) - 1, Integer.parseInt(fromDay));
			// Only the from parts are required. The to parts are parsed without a presence check,
			// so callers must supply numeric values. Only fieldNameFrom receives the caller's
			// messageKey.
			final Date From = gc.getTime();
			gc.set(Integer.parseInt(toYear), Integer.parseInt(toMonth) - 1, Integer.parseInt(toDay));
			final Date To = gc.getTime();
		
			// Compare the two dates to validate the date range.
			if (From.compareTo(To) > 0) {
				// Create an error message if date range is invalid.
				errors.add(fieldNameFrom, new ActionMessage(messageKey));
			}
		}
	    
	    return errors;
	}
	
	
	/**
	 * Helper method to check for form errors.
	 * The parameters specify a mandatory month range.
	 * @param fieldNameFrom Name of the from input.
	 * @param fieldNameTo Name of the to input.
	 * @param fromYear From year input.
	 * @param fromMonth From month input.
	 * @param toYear To year input.
	 * @param toMonth To month input.
	 * @return
	 */
	public static ActionErrors validateDateRange(String fieldNameFrom, 
                                                 String fieldNameTo,
                                                 String fromYear, 
                                                 String fromMonth, 
                                                 String toYear, 
                                                 String toMonth) {

		final ActionErrors errors = new ActionErrors();
		
		// Check that the from date value has not been entered.
		if (ApplicationUtils.isEmpty(fromYear)) {
	
			// Create an error message.
			errors.add(fieldNameFrom, new ActionMessage("error.required"));
		}
		
		// Check that the from date value has not been entered.
		if (ApplicationUtils.isEmpty(fromMonth)) {
	
			// Create an error message.
			errors.add(fieldNameFrom, new ActionMessage("error.required"));
		}
	    	    
		// Check that the to date value has not been entered.
	    if (ApplicationUtils.isEmpty(toYear)) {
	      
	    	// Create an error message.
	    	errors.add(fieldNameTo, new ActionMessage("error.required"));
	    }
	    
		// Check that the to date value has not been entered.
	    if (ApplicationUtils.isEmpty(toMonth)) {
	      
	    	// Create an error message.
	    	errors.add(fieldNameTo, new ActionMessage("error.required"));
	    }
	    
	    
	    // If the date range fields are not empty, perform the date range validation.
	    if (errors.isEmpty()) {
	    	
			// Convert the entered input into a date value.
			final GregorianCalendar gc = new GregorianCalendar(Integer.parseInt(fromYear), Integer.parseInt(fromMonth), 1);
			// From is day 1 of its month and To is the last day of its month, so a range within a
			// single month passes.
			Date From = gc.getTime();
			
			// The day is set to 1 before reading the month length, so a leftover day beyond that
			// month's length cannot roll the calendar into the next month.
			gc.set(Integer.parseInt(toYear), Integer.parseInt(toMonth), 1);
			
			// Gives 28 to 31 depending on month and year, e.g. 29 for February in a leap year.
			int days = gc.getActualMaximum(Calendar.DAY_OF_MONTH);
			gc.set(Integer.parseInt(toYear), Integer.parseInt(toMonth), days);
			Date To = gc.getTime();
			
			logger.debug("actual max for to: " + days);
			
			// Compare the two dates to validate the date range.
			if (From.compareTo(To) > 0) {
				// Create an error message if date range is invalid.
				errors.add(fieldNameFrom, new ActionMessage("error.static.invalid.cal.start.date"));
				errors.add(fieldNameTo, new ActionMessage("error.static.invalid.cal.start.date"));
			}
	    }
	    
		return errors;
	}
	
    /**
     * Helper method to validate and creates errors for account input field.
     * 
     * @param id Id of the input field.
     * @param fieldValue Field value to validate (optional characters ".-" and 1-9).
     * @param fieldLength Maximum length of the field.
     * @return {@link ActionErrors} object for an account field value.
     */
    public static ActionErrors validateAccountLookup(String id, String fieldValue, int fieldLength) {

        // Errors here are keyed by id, where the other validators use a field name.
        final ActionErrors errors = new ActionErrors();

        // Validate whether the field is composed of alphanumeric.
        if (!ApplicationUtils.isAlphaNumeric(fieldValue, false)) {

            // Create an error message to signal the input is not alphanumeric.
            errors.add( id, new ActionMessage("error.invalid.characters",
            		new String[]{ MessageResourcesHelper.getMessage("error.invalid.characters.alphanumeric.spaces.correct.set") }));
        }

        // If field is mandatory.
        if (ApplicationUtils.isMandatory(id) && ApplicationUtils.isEmpty(fieldValue)) {
            // Create an error message to signal the input is required.
            errors.add(id, new ActionMessage("error.required"));
        }

        // Check to see whether the field input is too long
        if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {

            // Add error message for field too long.
            errors.add(getTooLongError(id, fieldLength));
        }

        return errors;
    }
	
	/**
	 * Validates a string that may be alpha-numeric (optionally with wildcard characters)
	 * @param fieldName The field name of the string
	 * @param fieldValue The actual value of the string
	 * @param fieldLength The max length of the string for validation
	 * @return {@link ActionErrors} object related to the validations
	 */
	public static ActionErrors validateSearchAlphaNumericCode(String fieldName, String fieldValue, int fieldLength) {
		
		final ActionErrors errors = new ActionErrors();
		
		// Validate whether the input is alphanumeric
		if (!ApplicationUtils.isAlphaNumericCode(fieldValue, true)) {
			
			// Create an error message to signal the input is not alphanumeric.
			errors.add(fieldName, new ActionMessage("error.invalid.characters",
					new String[]{ MessageResourcesHelper.getMessage("error.invalid.characters.alphanumeric.code.spaces.correct.set") }));
		}
		
		// Check to see whether the field input is too long
		if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
			
			// Add error message for field too long.
			errors.add(getTooLongError(fieldName, fieldLength));
		}
		
		return errors;		
	}

    /**
     * Validates a string that may be alpha-numeric (optionally with wildcard characters)
     * @param id the id of a field
     * @param fieldName The field name of the string
     * @param fieldValue The actual value of the string
     * @param fieldLength The max length of the string for validation
     * @return {@link ActionErrors} object related to the validations
     */
    public static ActionErrors validateSearchAlphaNumericCode(String id, String fieldName, String fieldValue, int fieldLength) {

        // isMandatory is looked up by id while the errors are keyed by fieldName.
        final ActionErrors errors = new ActionErrors();

        // Validate whether the input is alphanumeric
        if (!ApplicationUtils.isAlphaNumericCode(fieldValue, true)) {

            // Create an error message to signal the input is not alphanumeric.
            errors.add(fieldName, new ActionMessage("error.invalid.characters",
            		new String[]{ MessageResourcesHelper.getMessage("error.invalid.characters.alphanumeric.code.spaces.correct.set") }));
        }

        // If field is mandatory.
        if (ApplicationUtils.isMandatory(id) && ApplicationUtils.isEmpty(fieldValue)) {
            // Create an error message to signal the input is required.
            errors.add(fieldName, new ActionMessage("error.required"));
        }

        // Check to see whether the field input is too long
        if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {

            // Add error message for field too long.
            errors.add(getTooLongError(fieldName, fieldLength));
        }

        return errors;
    }
	
	/**
	 * Validates a string that may be alphanumeric (optionally with wildcard characters)
	 * @param fieldName The field name of the string
	 * @param fieldValue The actual value of the string
	 * @param fieldLength The max length of the string for validation
	 * @return {@link ActionErrors} object related to the validations
	 */
	public static ActionErrors validateSearchAlphaNumeric(String fieldName, String fieldValue, int fieldLength) {
		
		final ActionErrors errors = new ActionErrors();
		
		// Validate whether the input is alphanumeric
		if (!ApplicationUtils.isAlphaNumeric(fieldValue, true)) {
			
			// Create an error message to signal the input is not alphanumeric.
			errors.add(fieldName, new ActionMessage("error.invalid.characters",
					new String[]{ MessageResourcesHelper.getMessage("error.invalid.characters.alphanumeric.spaces.correct.set") }));
		}
		
		// Check to see whether the field input is too long
		if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
			
			// Add error message for field too long.
			errors.add(getTooLongError(fieldName, fieldLength));
		}
		
		return errors;		
	}

	/**
	 * Validates a string that may be alphabetic (optionally with wildcard characters)
	 * @param fieldName The field name of the string
	 * @param fieldValue The actual value of the string
	 * @param fieldLength The max length of the string for validation
	 * @return {@link ActionErrors} object related to the validations
	 */
	public static ActionErrors validateSearchAlphabetic(String fieldName, String fieldValue, int fieldLength) {
		
		final ActionErrors errors = new ActionErrors();
		
		// Validate whether the input is alphabetic
		if (!ApplicationUtils.isAlphabetic(fieldValue, true)) {
			
			// Create an error message to signal the input is not alphabetic.
			errors.add(fieldName, new ActionMessage("error.invalid.characters",
					new String[]{ MessageResourcesHelper.getMessage("error.invalid.characters.alphabetic.correct.set") }));
		}
		
		// Check to see whether the field input is too long
		if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
			
			// Add error message for field too long.
			errors.add(getTooLongError(fieldName, fieldLength));
		}
		
		return errors;		
	}
	
	
	/**
	 * Validates the selected value of a combo to see whether a value has been selected
	 * 
	 * @param id The id of the field
	 * @param fieldName The name of the field
	 * @param fieldValue The currently selected value of the field
	 * 
	 * @return {@link ActionErrors} object for the field
	 */
	public static ActionErrors validateMandatoryCombo(String id, String fieldName, String fieldValue) {
		
		final ActionErrors errors = new ActionErrors();
		
		// If field is mandatory.
		if (ApplicationUtils.isMandatory(id) && ApplicationUtils.isEmpty(fieldValue)) {
			// Create an error message to signal the input is required.
			errors.add(fieldName, new ActionMessage("error.required"));
		}
		
		return errors;
	}

	
	/**
	 * Validates the selected value of a combo to see whether a value has been selected
	 * 
	 * @param id The id of the field
	 * @param fieldName The name of the field
	 * @param fieldValue The currently selected value of the field
	 * 
	 * @return {@link ActionErrors} object for the field
	 */
	public static ActionErrors validateMandatoryComboOfInt(String id, String fieldName, int fieldValue) {
		
		// An int value of 0 counts as nothing selected.
		final ActionErrors errors = new ActionErrors();
		
		// If field is mandatory.
		if (ApplicationUtils.isMandatory(id) && fieldValue == 0) {
			// Create an error message to signal the input is required.
			errors.add(fieldName, new ActionMessage("error.required"));
		}
		
		return errors;
	}


    /**
     * Parses a query string and validates the values.
     *
     * @param queryString the URL encoded query string.
     * @return {@code true} if no invalid characters were found; {@code false}
     * otherwise.
     */
    public static boolean validateQueryString(String queryString) {

        // Every '&'-separated pair must pass isQueryString, and one bad pair fails the whole
        // string. A null queryString throws NullPointerException.
        final String[] queryStringPairs = queryString.split("\\&");
        
        boolean success = true;
        
        logger.debug("Validating URL: " + queryString);
        
        for (int i = 0; i < queryStringPairs.length; i++) {
        	
            if (!isQueryString(queryStringPairs[i])) {
            	
                success = false;
            }
        }
        
        return success;
    }

      /**
       * Replace special Html characters.
       *
       * @param value Input string
       * @return Encode Input string
       */
      public static String encodeHTML(String value) {

          // Null and empty are returned as they are; otherwise &, <, > and " become HTML entities
          // through commons-lang.
          if (value == null || value.length() == 0) {
              return value;
          }

          return StringEscapeUtils.escapeHtml(value);
      }
	
	/**
	 * Checks if a task is currently assigned to the logged in user
	 * @param request The servlet request object
	 * @param taskId The id of the task to check for
	 * @return True if the user is assigned to the task
	 */
	public static boolean isTaskAssigned(HttpServletRequest request, String taskId) {
		// Compares ids exactly and case-sensitively, unlike containsTasks. With no user in the
		// session, the resulting exception is logged and the answer is false.
		boolean isTask = false;
		
		try {
            FDRUser user = ApplicationUtils.getUserDetailsFromSession ( request );
            
            final List tasks = user.getAllowedTaskList();
            
            final Iterator iterator = tasks.iterator();

            while (iterator.hasNext()) {
            	
                final TaskDO task = (TaskDO) iterator.next();

                if (task.getTaskId().equals(taskId)) {
                	
                    isTask = true;
                    break;
                }
            }
		}
		catch (Exception e)
		{
			logger.error("Unexpected exception in isTaskAssigned", e);
		}
		
		return isTask;
	}
	

	/**
	 * Utility method to copy a date from a string property on a FormBean to a Date on a Data Object.
	 * 
	 * @param doType Data object type.
	 * @param formType Form type.
	 * @param dateFields A String array of the Date fields on the Data Object.
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 * @throws FDRParsingException 
	 */
	public static <T, X> void copyDatePropertiesToDO(T doType,
                                                     X formType, 
                                                     String[] dateFields) throws 	IllegalAccessException, 
                                                     								InvocationTargetException, 
                                                     								NoSuchMethodException, 
                                                     								FDRParsingException {
		
		logger.debug("copyDatePropertiesToDO <entry>");
		
		for (String field : dateFields) {

			//Convert parameter to String
			logger.debug("Copying date to " + field + " <entry>");
			
			// The form property is the DO field name plus 'Str', e.g. startDate and startDateStr.
			// A null or empty string leaves the DO field untouched. A parse failure propagates as
			// FDRParsingException and stops the loop, with earlier fields already copied.
			final String dtFld = BeanUtils.getProperty(formType, field + "Str");
			
			logger.debug("Date: " + dtFld);
			
			//If date is not null add dates to object.
			if (dtFld != null && !dtFld.isEmpty()) {
				
				BeanUtils.setProperty(doType, field, ResultsHelper.parseDate(dtFld, ApplicationUtils.getJavaGlobalDateFormat()));
			}
			logger.debug("Copying date to " + field + " <exit>");
		}
		logger.debug("copyDatePropertiesToDO <exit>");
	}

	
	/**
	 * Utility method to copy a date from a Date on a Data Object to a string property on a FormBean.
	 * 
	 * @param doType Data object type.
	 * @param formType Form type.
	 * @param dateFields A String array of the Date fields on the Data Object.
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 */
	public static <T, X> void copyDatePropertiesToForm(T doType,
                                                       X formType, 
                                                       String[] dateFields) throws IllegalAccessException, 
                                                                                   InvocationTargetException, 
                                                                                   NoSuchMethodException {
		
		logger.debug("copyDatePropertiesToForm <entry>");
		for (String field : dateFields) {
			
			// A null DO date leaves the form string as it was rather than clearing it. The
			// property must hold a java.util.Date, or the cast throws ClassCastException.
			Date doDate = (Date)PropertyUtils.getProperty(doType, field);

			//Update the form date with converted string if not null. 
			if (doDate != null) {
			
				synchronized (synchro) {
					
					logger.debug("Copying date to " + field + "Str");
					
					// Formatted with the same global pattern that copyDatePropertiesToDO parses,
					// so values round-trip between form and DO.
					BeanUtils.setProperty(formType, field + "Str", 
											new SimpleDateFormat( (ApplicationUtils.getJavaGlobalDateFormat())).format(doDate));
				}
			}
		}
		logger.debug("copyDatePropertiesToForm <exit>");
	}

    /**
     * Returns javaGlobalDateFormat, with correct format string for datePicker tool
     */
    public static String setDatePickerFormat() {

        // Maps the Java pattern to the picker's notation in two steps: the year run first (yyyy to
        // yy, else yy to y), then the month run. For example, dd-MMM-yyyy gives dd-M-yy,
        // dd-MM-yyyy gives dd-mm-yy and dd-MMMM-yy gives dd-MM-y.
        String inDateFormat = getJavaGlobalDateFormat();
        String correctDateFormat ="";

        try {
            // Change the format for year
            String tmpDateFormat="";

            if (inDateFormat.contains("yyyy")) {
                tmpDateFormat = inDateFormat.replace("yyyy", "yy");
                correctDateFormat = tmpDateFormat;
            } else if (tmpDateFormat.isEmpty()) {
                if (inDateFormat.contains("yy")) {
                    tmpDateFormat = inDateFormat.replace("yy", "y");
                    correctDateFormat = tmpDateFormat;
                }
            }

            // Change the format for month
            if (tmpDateFormat.isEmpty()) {
                // Longest month run is tested first, since MMM also contains MM and M and would
                // otherwise be rewritten wrongly. The branch below tests inDateFormat but edits
                // tmpDateFormat, which still holds the same month run after the year change.
                if (inDateFormat.contains("MMMMM")) {            // September
                    correctDateFormat = inDateFormat.replace("MMMMM", "MM");
                } else if (inDateFormat.contains("MMMM")) {                 // September
                    correctDateFormat = inDateFormat.replace("MMMM", "MM");
                } else if (inDateFormat.contains("MMM")) {                  // SEP
                    correctDateFormat = inDateFormat.replace("MMM", "M");
                } else if (inDateFormat.contains("MM")) {
                    correctDateFormat = inDateFormat.replace("MM", "mm");
                } else if (inDateFormat.contains("M")) {
                    correctDateFormat = inDateFormat.replace("M", "m");
                }
            } else {
                if (inDateFormat.contains("MMMMM")) {            // September
                    correctDateFormat = tmpDateFormat.replace("MMMMM", "MM");
                } else if (inDateFormat.contains("MMMM")) {                 // September
                    correctDateFormat = tmpDateFormat.replace("MMMM", "MM");
                } else if (inDateFormat.contains("MMM")) {                  // SEP
                    correctDateFormat = tmpDateFormat.replace("MMM", "M");
                } else if (inDateFormat.contains("MM")) {
                    correctDateFormat = tmpDateFormat.replace("MM", "mm");
                } else if (inDateFormat.contains("M")) {
                    correctDateFormat = tmpDateFormat.replace("M", "m");
                }
            }

        } catch (Exception ex) {
            logger.error(ex);
            logger.debug("setCorrectDatePickerFormat - invalid date format: " + inDateFormat);

            // This fallback equals what the mapping above produces for the default dd-MMM-yyyy.
            return "dd-M-yy";
        }

        return correctDateFormat;
    }


	/**
	 * Returns javaGlobalMonthYearFormat, with correct month year format string for datePicker tool
	 */
	public static String setDatePickerMonthYearFormat() {

		// Same mapping as setDatePickerFormat, applied to the month-year format, e.g. MMM-yyyy
		// becomes M-yy. If the format has neither a yy run nor an M, the result is the empty
		// string.
		final String inDateFormat = getJavaGlobalMonthYearFormat();
		String outMonthYearFormat = "";

		String tmpDateFormat="";

		// Convert the year marks to the date picker form.
		if (inDateFormat.contains("yyyy")) {
			// Change the format to yy
			tmpDateFormat = inDateFormat.replace("yyyy", "yy");
			outMonthYearFormat = tmpDateFormat;

		} else if (tmpDateFormat.isEmpty()) {

			if (inDateFormat.contains("yy")) {
				tmpDateFormat = inDateFormat.replace("yy", "y");
				outMonthYearFormat = tmpDateFormat;
			}
		}


		if (tmpDateFormat.isEmpty()) {
				
			// Change the format for month
			if (inDateFormat.contains("MMMMM")) 			// September
				outMonthYearFormat = inDateFormat.replace("MMMMM", "MM");
			else
				if (inDateFormat.contains("MMMM"))			// September
					outMonthYearFormat = inDateFormat.replace("MMMM", "MM");
				else
					if (inDateFormat.contains("MMM"))			// SEP
						outMonthYearFormat = inDateFormat.replace("MMM", "M");
					else
						if (inDateFormat.contains("MM"))
							outMonthYearFormat = inDateFormat.replace("MM", "mm");
						else
							if (inDateFormat.contains("M"))
								outMonthYearFormat = inDateFormat.replace("M", "m");
		}
			else {
				if (inDateFormat.contains("MMMMM")) 			// September
					outMonthYearFormat = tmpDateFormat.replace("MMMMM", "MM");
				else
					if (inDateFormat.contains("MMMM"))			// September
						outMonthYearFormat = tmpDateFormat.replace("MMMM", "MM");
					else
						if (inDateFormat.contains("MMM"))			// SEP
							outMonthYearFormat = tmpDateFormat.replace("MMM", "M");
						else
							if (inDateFormat.contains("MM"))
								outMonthYearFormat = tmpDateFormat.replace("MM", "mm");
							else
								if (inDateFormat.contains("M"))
									outMonthYearFormat = tmpDateFormat.replace("M", "m");
			}

		return outMonthYearFormat;
	}


	/**
	 * Returns teradata date format.
	 *
	 */
	public static String setTeradataDateFormat() {

		// MMMMM is shortened to MMMM, runs of MM to MMMM are kept, and a lone M is doubled. Every
		// space then becomes the letter b. For example, dd MMM yyyy gives ddbMMMbyyyy. A format
		// with no M at all yields an empty string.
		String inDateFormat = getJavaGlobalDateFormat();
		String correctDateFormat = "";

		try {
			if (inDateFormat.contains("MMMMM")) {            // September
				correctDateFormat = inDateFormat.replace("MMMMM", "MMMM");
			} else if (inDateFormat.contains("MMMM") || inDateFormat.contains("MMM") || inDateFormat.contains("MM")) {
				correctDateFormat = inDateFormat;
			} else if (inDateFormat.contains("M")) {
				correctDateFormat = inDateFormat.replace("M", "MM");
			}

			correctDateFormat = correctDateFormat.replace(" ", "b");

			return correctDateFormat;

		} catch (Exception ex) {
			logger.error(ex);
			logger.debug("setTeradataDateFormat - invalid date format: " + inDateFormat);

			return "yyyy-MM-dd";
		}
	}


	/**
	 * Check for too many month, year or day marks.
	 *
	 */
	public static boolean containsMoreMarks(String inDateFormat) {

		// Flags over-long runs: six or more M, five or more y, or three or more d. contains()
		// finds them anywhere in the string.
		boolean inValid = false;

		if (inDateFormat.contains("MMMMMM")) {
			inValid = true;
		}

		if (inDateFormat.contains("yyyyy")) {
			inValid = true;
		}

		if (inDateFormat.contains("ddd")) {
			inValid = true;
		}

		return inValid;
	}

	/**
	 * Check that there is correct number of year and month marks.
	 *
	 */
	public static boolean containsLessMarks(String inDateFormat) {

		// Counts every y and M in the whole string, not per run. A total of one or three y fails,
		// and so does a single M. yy and yyyy pass, and so does a format with no M at all.
		boolean inValid = false;

		if (StringUtils.countMatches(inDateFormat, "y") == 3 || StringUtils.countMatches(inDateFormat, "y") == 1) {
			inValid = true;
		}

		if (StringUtils.countMatches(inDateFormat, "M") == 1) {
			inValid = true;
		}

		return inValid;
	}

	/**
	 * Check illegal characters for giving date format.
	 *
	 * @param inDateFormat Date format
	 */
	public static boolean containsIllegals(String inDateFormat) {

		// The pattern with all illegal characters.
		final Pattern pattern = Pattern.compile("[GYWwDFEuaHkKhmsSZzX]");
		// Any of these SimpleDateFormat letters (era, week fields, time of day, zones) rejects the
		// format. find() stops at the first occurrence anywhere in the string, quoted text
		// included.
		final Matcher matcher = pattern.matcher(inDateFormat);

		return matcher.find();
	}


	/**
	 * Checks whether a separator is longer than one character or differs from the first separator
	 *
	 * @param inDateFormat Date format
	 */
	public static boolean containsToLongSeparator(String inDateFormat) {

		// Any character other than M, y or d counts as a separator. Two separator characters in a
		// row fail, and so does a separator that differs from the first one seen. So dd-MMM-yyyy
		// passes, while dd--MMM-yyyy and dd-MM/yyyy fail. setJavaGlobalMonthYearFormat depends on
		// this single-character rule.
		boolean inValid = false;
		int sepLength = 0;
		String firstSeparator = null;

		for (int i = 0; i < inDateFormat.length(); i++) {
			final String sOneChar = inDateFormat.substring(i, (i + 1));

			if (sOneChar.equals("M") || sOneChar.equals("y") || sOneChar.equals("d")) {
				sepLength = 0;
			}
			else {
				sepLength = sepLength + 1;

				if (sepLength > 1) {
					inValid = true;
					break;
				}

				if (StringUtils.isEmpty(firstSeparator)) {
					firstSeparator = sOneChar;
				}
				else {
					if (!firstSeparator.equals(sOneChar)) {
						inValid = true;
						break;
					}
				}
			}
		}

		return inValid;
	}


	/**
	 * Validate Global Date Format and return default on any format fails.
	 *
	 * @return Configured global format, or default dd-MMM-yyyy if it is invalid.
	 */
	public static String setJavaGlobalDateFormat() {

		// Gets the value from the parameter.
		final String inDateFormat = MessageResourcesHelper.getMessage("date.global.format", "dd-MMM-yyyy");

		/* Validate date format */

		try {

			// Checks for illegal characters.
			if (ApplicationUtils.containsIllegals(inDateFormat)
					|| ApplicationUtils.containsMoreMarks(inDateFormat)
					|| ApplicationUtils.containsLessMarks(inDateFormat)
					|| ApplicationUtils.containsToLongSeparator(inDateFormat)) {
				
				// The four checks stop at the first hit. Every failure returns the default rather
				// than throwing, so callers always get a usable pattern.
				logger.debug("The date format specified in the ApplicationResources.properties file using: " +
						"date.global.format: " + inDateFormat + 
						" is incorrect." +
						"Default format will be used: " + "dd-MMM-yyyy");
				
				return "dd-MMM-yyyy";
			}
			
			else {
				synchronized(synchro) {
					// The constructor throws IllegalArgumentException for an unknown pattern
					// letter or an unclosed quote; the catch below turns that into the default.
					final SimpleDateFormat dateFormat = new SimpleDateFormat(inDateFormat);
					dateFormat.set2DigitYearStart(getDate(31,12,1969));
					final Date date = new Date();
					
					// Force exception to be hit
					dateFormat.format(date);
						
					return inDateFormat;
				}
			}
		} catch (Exception ex) {
			
			// Log the exception.
			logger.error(ex);
			
			logger.debug("The date format specified in the ApplicationResources.properties file using: " +
			                           "date.global.format: " + inDateFormat + 
			                           "is incorrect." + 
					                   "Default format will be used: " + "dd-MMM-yyyy");


			// Return default date format.
			return "dd-MMM-yyyy";
		}
	}

	/**
	 * Returns javaGlobalMonthYearFormat, with correct month year format string from Global Date format
	 */
	public static String setJavaGlobalMonthYearFormat() {

		// Drops the day field and one separator next to it, which only works because
		// setJavaGlobalDateFormat allows single-character separators. Examples: dd-MMM-yyyy
		// becomes MMM-yyyy (dd first, so 3 characters are cut from the front). yyyy-MM-dd becomes
		// yyyy-MM (dd last, so 3 are cut from the end). MM/dd/yyyy becomes MM/yyyy (dd in the
		// middle, so the separator before it goes with it).
		String outFormat = "";
		final String inDateFormat = getJavaGlobalDateFormat();

		if (inDateFormat.contains("dd")) {

			int dPos = inDateFormat.indexOf("dd");

			if (dPos == 0) {
				// dd is first
				outFormat = inDateFormat.substring(3, inDateFormat.length());
			}
			else if (dPos == inDateFormat.length() -2) {
				// dd is last
				outFormat = inDateFormat.substring(0, inDateFormat.length() -3);
			}
			else if (dPos < inDateFormat.length() -2) {
				// dd is in the middle
				outFormat = inDateFormat.substring(0, dPos - 1) +
						inDateFormat.substring(dPos + 2, inDateFormat.length());
			}
		}
		else {
			// A single d follows the same rules with a 2-character cut, e.g. d-MMM-yy becomes
			// MMM-yy.
			int dPos = inDateFormat.indexOf("d");

			if (dPos == 0) {
				// d is first
				outFormat = inDateFormat.substring(2, inDateFormat.length());
			}
			else if (dPos == inDateFormat.length() -1) {
				// d is last
				outFormat = inDateFormat.substring(0, inDateFormat.length() -2);
			}
			else if (dPos < inDateFormat.length()-1) {
				// d is in the middle
				outFormat = inDateFormat.substring(0, dPos - 1) +
						inDateFormat.substring(dPos + 1, inDateFormat.length());
			}
		}
		return outFormat;
	}


	public static String getDatePickerFormat() {

		if (datePickerFormat == null) {
			datePickerFormat = setDatePickerFormat();
		}
		return datePickerFormat;
	}


	public static String getJavaGlobalDateFormat() {

		// Computed on the first call and then held in a static field, so later changes to
		// date.global.format are not seen by this class. The picker, month-year and teradata
		// formats are all derived from this value and cached the same way.
		if (javaGlobalDateFormat == null) {
			javaGlobalDateFormat = setJavaGlobalDateFormat();
		}
        return javaGlobalDateFormat;
    }

	public static String getJavaGlobalDateTimeFormat() {
		// Not cached; rebuilt on each call. For example, dd-MMM-yyyy becomes dd-MMM-yyyy HH:mm:ss.
		return getJavaGlobalDateFormat() + " " + "HH:mm:ss";
	}

	public static String getJavaGlobalMonthYearFormat() {

		if (javaGlobalMonthYearFormat == null) {
			javaGlobalMonthYearFormat = setJavaGlobalMonthYearFormat();
		}
		return javaGlobalMonthYearFormat;
	}


	public static String getDatePickerMonthYearFormat() {

		if (datePickerMonthYearFormat == null) {
			datePickerMonthYearFormat = setDatePickerMonthYearFormat();
		}
		return datePickerMonthYearFormat;
	}

	public static String getTeradataGlobalDateFormat() {

		if (teradataGlobalDateFormat == null) {
			teradataGlobalDateFormat = setTeradataDateFormat();
		}
		return teradataGlobalDateFormat;
	}

	/**
	 *
	 * @return flag accexplorer.party.account.available
	 */
	public static boolean getAccExpPartyAccountAvailable() {

		// Only an exact, case-sensitive, untrimmed 'Y' counts, unlike isTrue. The value is read
		// from configuration on every call.
		if ("Y".equals(MessageResourcesHelper.getMessagex("accexplorer.party.account.available", "N"))){
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 *
	 * @return number of decimal places for amounts
	 */
	public static int getAmountDecimalPlacesSetting() {

		// The result is cached after the first call. A missing setting (detected through the EMPTY
		// default) or a value that is not all digits gives 2. Digit values above 3 are capped at
		// 3, so '5' gives 3, '0' gives 0 and '-1' gives 2.
		int requiredDecimalPlaces = 0;

		if (amountDecimalPlaces == null) {

			final String decimalPlacesValue = MessageResourcesHelper.getMessagex("accexplorer.balances.number.of.decimal.places.for.amounts", "EMPTY");

			if ("EMPTY".equals(decimalPlacesValue)) {
				logger.info("The setting accexplorer.balances.number.of.decimal.places.for.amounts wasn't found and default value '2' will be set.");
				requiredDecimalPlaces = 2;
			}
			else {
				if (isPositiveInteger(decimalPlacesValue)) {
					requiredDecimalPlaces = Long.valueOf(decimalPlacesValue).intValue();
					if (requiredDecimalPlaces > 3) {
						logger.info("The setting accexplorer.balances.number.of.decimal.places.for.amounts contains value '" + decimalPlacesValue + "' "
								+ "which is greather than '3' and the maximum value '3' will be set.");
						requiredDecimalPlaces = 3;
					}
				}
				else {
					logger.info("The setting accexplorer.balances.number.of.decimal.places.for.amounts contains wrong value '" + decimalPlacesValue + "' and default value '2' will be set.");
					requiredDecimalPlaces = 2;
				}
			}

			amountDecimalPlaces = Integer.valueOf(requiredDecimalPlaces);
		}

		else {
			requiredDecimalPlaces = amountDecimalPlaces.intValue();
		}

		return requiredDecimalPlaces;
	}

	/**
	 * Method for returning correct format string about number of decimal places for amount.
	 */
	public static String getAmountFormatString() {

		String currencyFormat = "#,##0";

		final int requiredDecimalPlaces = getAmountDecimalPlacesSetting();

		try {
			// If this fails, the plain #,##0 pattern is kept and amounts format without decimals.
			currencyFormat = currencyFormat + CurrencyHelper.getFormatOfDecimalPlaces(requiredDecimalPlaces);
		}
		catch (Exception ex) {
			System.out.println(ex);
		}

		return currencyFormat;
	}

}
