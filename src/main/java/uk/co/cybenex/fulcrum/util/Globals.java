/*
 * Holds the application's shared constants as fields of one interface, so any class can read them
 * as Globals.NAME or, by implementing it, use them unqualified. The groups are setting and
 * attribute names, date and number patterns, SQL date fragments, validation regular expressions,
 * single-letter status codes paired with display names, and pipe-delimited key prefixes. Most
 * fields are compile-time constants that javac copies into each class that reads them, so a
 * changed value reaches a caller only once that caller is recompiled. A few fields are computed
 * once, when the interface is first initialised, through ApplicationUtils, String.valueOf or Long
 * boxing.
 */
package uk.co.cybenex.fulcrum.util;

/**
 * Every field here is implicitly public, static and final, and there are no methods, so
 * implementing the interface adds names only, with no behaviour or state.
 */
public interface Globals {

    /**
     * The explicit public static final modifiers are the ones every other field here already gets
     * implicitly, so they change nothing compared with its neighbours.
     */
    public static final String HTTP_SESSION_UID_KEY = "uk.co.cybenex.security.userId";
    /**
     * The string is the dotted name of a setting, in the same style as most names in this block,
     * and not the setting's value.
     */
    String	CHECK_FOR_CHANGES							= "check.for.changes";		//Whether the
                                                        // application should check if another user is in the process of making a change
    String FEED_MONITOR_MAX_ROW						= "feed.monitor.max.rows"; // The max number of rows returned
                                                                                // in the feed monitor search.

    String APPLICATION_VERSION						= "application.build.version"; // The application version
                                                                                    // loaded from the database.
    String APPLICATION_PRODUCT_VERSION				= "application.build.product.version"; // The application product
                                                                                            // version loaded from the
                                                                                            // database.
    String APPLICATION_COPYRIGHT						= "application.build.copyright"; // The application copyright loaded
                                                                                        // from the database.
    String APPLICATION_NAME							= "fdr.app.title"; // The application name loaded from the
                                                    // database.
    String CLIENT_LEGAL_STATEMENT						= "application.client.legal.statement"; // The application client
                                                                                                // legal statement loaded
                                                                                                // from the database.
    String FDR_VERSION								= "application.build.version.fdr"; // The fdr version loaded from
                                                                                    // the database.
    String PAGER_OFFSET_NAME						= "pager.offset";
    String	PMS_BATCH_SIZE								= "batch.size";				// Batch size for reading from
                                                    // PMS_EVT_HDR
    String	CLIENT_STATIC								= "Client Static";			// A name of source system used
                                                    // as the client default

    String	CONNECTION_TYPE								= "connection.type";

    String	FDR_DATASOURCE_JNDI_LOOKUP_STR				= "fdr.datasource.jndi.name";
    String  GLOBAL_MAX_ROWS_RETURNED                    = "data.max.rows.returned";
    String  GLOBAL_MAX_ROWS_PER_PAGE                    = "data.max.rows.per.page";
    String	IMAGE_PATH									= "image.directory";

    String	MADJ_CR_DR_DROPDOWN_USING					= "madj.cr.dr.dropdown.using.flag";

    String  AUTHORISATION_ROLE                          = "role.static.data.authoriser";

    /**
     * If used as a ResourceBundle base name, the dot acts as a package separator, so it resolves
     * to ApplicationResources.properties, or a locale variant of it, in the resources package on
     * the classpath.
     */
    String	APPLICATION_RESOURCES_KEY					= "resources.ApplicationResources";

    /*
     * Date formats
     */

    String	DATE_SERIAL									= "yyyyMMddHHmmss";
    /**
     * DISPLAY_DATE_FORMAT and DATE_FORMAT hold the same pattern, as do DISPLAY_DATETIME_FORMAT and
     * DATETIME_FORMAT; with SimpleDateFormat, MMM prints a short month name that depends on the
     * formatter's locale, so text must be parsed back with the same locale.
     */
    String	DISPLAY_DATE_FORMAT							= "dd-MMM-yyyy";
    /**
     * In SimpleDateFormat a single M prints the month as an unpadded number and yy a two-digit
     * year, so this pattern does not give the same text as DISPLAY_DATE_FORMAT.
     */
    String	DATEPICKER_DATE_FORMAT						= "dd-M-yy";
    String	DISPLAY_DATETIME_FORMAT						= "dd-MMM-yyyy HH:mm:ss";
    String 	DATE_FORMAT									= "dd-MMM-yyyy";
    String	DATETIME_FORMAT								= "dd-MMM-yyyy HH:mm:ss";
    /**
     * Numeric month (MM) where DATETIME_FORMAT has MMM, so output from this pattern does not
     * depend on locale month names.
     */
    String	DATETIME_SHORT_FORMAT						= "dd-MM-yyyy HH:mm:ss";
    /**
     * The same text works both as a SimpleDateFormat pattern and as an Oracle format mask, since
     * Oracle masks ignore letter case.
     */
    String  ORACLE_DATE_FORMAT                          = "dd-MM-yyyy";
    /**
     * An Oracle mask, not a Java pattern: SimpleDateFormat rejects it because i is not one of its
     * pattern letters, while a value formatted with DATETIME_SHORT_FORMAT has the same
     * day-month-year and 24-hour time shape.
     */
    String  ORACLE_DATETIME_FORMAT                      = "dd-MM-yyyy HH24:mi:ss";
    // The latest and earliest date of which to fetch all thing between in SQL statements.

    String	ORACLE_LATEST_DATE							= " TO_DATE('31/12/2099','DD/MM/YYYY') ";
    /**
     * Both Oracle bounds are whole SQL expressions with a space on each side, so they can be
     * joined between other SQL tokens by plain concatenation; their dates agree with the
     * DATE_EARLIEST_* and DATE_LATEST_* ints below.
     */
    String	ORACLE_EARLIEST_DATE						= " TO_DATE('01/01/1970','DD/MM/YYYY') ";
    /**
     * The inner CAST reads the literal with an explicit FORMAT and the outer one turns the date
     * into a TIMESTAMP at 00:00:00, so a timestamp later on the final day compares greater than
     * the upper bound. Unlike the Oracle pair, these have no trailing space.
     */
    String	TERADATA_LATEST_DATE						= " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)";
    String	TERADATA_EARLIEST_DATE						= " CAST(CAST('01-01-1970' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)";
    /**
     * Not compile-time constants: the two _AUTH strings call ApplicationUtils, so they are built
     * once during initialisation of this interface, which runs on the first read of any
     * non-constant field here, including ACTION_TYPE_* or DEFAULT_FIRST_PERIOD. The date text and
     * the FORMAT clause both come from the same ApplicationUtils format, so they stay consistent
     * with each other. If either call throws, initialisation fails with
     * ExceptionInInitializerError and later reads of non-constant fields fail with
     * NoClassDefFoundError.
     */
    String	TERADATA_LATEST_DATE_AUTH					= " CAST(CAST('"+ ApplicationUtils.dateToStringWithTeradataGlobalFormat(ApplicationUtils.latestDate()) +"' AS DATE FORMAT '"+ ApplicationUtils.getTeradataGlobalDateFormat() +"') AS TIMESTAMP)";
    /**
     * Built like the line above from ApplicationUtils.earliestDate(); what those calls return at
     * initialisation stays fixed for as long as this interface stays loaded.
     */
    String	TERADATA_EARLIEST_DATE_AUTH					= " CAST(CAST('"+ ApplicationUtils.dateToStringWithTeradataGlobalFormat(ApplicationUtils.earliestDate()) +"' AS DATE FORMAT '"+ApplicationUtils.getTeradataGlobalDateFormat() +"') AS TIMESTAMP)";

    /**
     * Year first, then month and day, with a space before the time, in Java pattern letters.
     */
    String	TERADATA_DATETIME_FORMAT					= "yyyy-MM-dd HH:mm:ss";
    /**
     * Mixes Java-style yyyy-MM-dd with Teradata elements such as B, MI and SS, so SimpleDateFormat
     * rejects it on the first letter it does not know.
     */
    String	TERADATA_DATETIME_FORMAT2					= "yyyy-MM-ddBHH:MI:SS";
    /**
     * Teradata-style time elements like the line above, not a Java pattern.
     */
    String	TERADATA_TIME_FORMAT						= "BHH:MI:SS";
    String	TERADATA_DATE_FORMAT						= "yyyy-MM-dd";

    String	TIME_FORMAT									= "HH:mm:ss";
    /**
     * Two-digit year: SimpleDateFormat parses it into the century window from 80 years before to
     * 20 years after the moment the formatter was created.
     */
    String	PMS_NATIVE_DATE_FORMAT						= "dd-MMM-yy";

    /**
     * Spaces instead of hyphens, so DATE_REGEX further down does not match text in this form.
     */
    String	DATE_FORMAT_JAVASCRIPT						= "dd MMM yyyy";
    /**
     * Day first, then month; reading the same text with a month-first pattern would swap the two
     * for any day up to 12.
     */
    String	DATE_FORMAT_FX_RATES_LIST					= "dd/MM/yyyy";
    /**
     * The earliest and latest bounds as separate numbers, matching the SQL fragments above;
     * java.util.Calendar counts months from 0, so DATE_EARLIEST_MONTH needs 1 subtracted before
     * Calendar.set, whereas java.time takes it as it is.
     */
    int		 	DATE_EARLIEST_DAY							= 1;
    int			DATE_EARLIEST_MONTH							= 1;
    int			DATE_EARLIEST_YEAR							= 1970;
    int			DATE_LATEST_DAY								= 31;
    int			DATE_LATEST_MONTH							= 12;
    int			DATE_LATEST_YEAR							= 2099;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000. As an int, 25 days of it is 2,160,000,000, beyond
     * 2,147,483,647, so it wraps negative; multiply in long arithmetic, for example 25L *
     * MILISECONDS_IN_DAY. A day that crosses a daylight-saving change is not 24 hours long.
     */
    int			MILISECONDS_IN_DAY							= 86400000;

    /*
     * Number formats (applied to real BigDecimals)
     */

    String	NUMBER_FORMAT_SUM_BALANCES					= "#,##0.000";
    /**
     * DecimalFormat patterns: each 0 is a digit that always prints, each # prints only when
     * significant, and the comma groups by three. Under the default HALF_EVEN rounding a
     * BigDecimal 2.345 becomes 2.34 and 2.355 becomes 2.36.
     */
    String	NUMBER_FORMAT_JRNL_RATE						= "#,##0.00";
    /**
     * A java.util.Formatter pattern for String.format, not a DecimalFormat one: exactly eight
     * decimals, so 1.2345 prints as 1.23450000, with no grouping commas and HALF_UP rounding for
     * BigDecimal; the width 5 never pads, since eight decimals already make the text longer.
     */
    String	NUMBER_FORMAT_FXRATE						= "%5.8f";
    /**
     * The % suffix makes DecimalFormat multiply by 100 first, so 0.125 becomes 12.50%; the value
     * passed in must be a fraction, not a figure already in percent.
     */
    String	NUMBER_FORMAT_PERCENT						= "##0.00%";
    /**
     * No mandatory digit before the point, so values below one lose their leading zero: 0.5
     * formats as .50 and 0 as .00.
     */
    String	NUMBER_FORMAT_RATE							= "#,###.00";
    /**
     * No decimals, so fractions are rounded away: 1234567.5 becomes 1,234,568 under HALF_EVEN,
     * because 7 is odd and rounds up to the even 8.
     */
    String	NUMBER_FORMAT_LONG							= "#,##0";
    /**
     * Two to eight decimals: 1234.5 becomes 1,234.50, 0.123456789 becomes 0.12345679, and
     * 1.12300000 shows as 1.123, since zeros past the second decimal are dropped.
     */
    String	NUMBER_FORMAT_AMOUNT						= "#,##0.00######";
    /**
     * Same pattern as NUMBER_FORMAT_SUM_BALANCES, always three decimals.
     */
    String	NUMBER_FORMAT_JRNL_TOTAL_AMOUNT				= "#,##0.000";

    /*
     * Miscellaneous formats
     *
     */
    String 	NULL_STRING									= "";
    /**
     * The key prefixes further down use this same pipe, so a value containing | cannot be told
     * apart from a separator when such text is split on it.
     */
    char	FDR_DELIMITER_CHAR							= '|';
    /**
     * A field that itself contains a comma needs quoting in CSV, or it splits into two columns.
     */
    char	CSV_DELIMITER_CHAR							= ',';

    /**
     * Byte-level UTF-8 check with one alternative per valid sequence: tab, LF, CR and printable
     * ASCII bytes, then two-, three- and four-byte forms whose lead ranges exclude overlong forms,
     * surrogates (after ED only 80–9F may follow) and code points above U+10FFFF. Each \x class
     * compares char values, so it fits text where each char stands for one byte, such as bytes
     * decoded as ISO-8859-1; on a normally decoded string, é (U+00E9) sits in the E1–EC lead
     * range, needs two more chars in 80–BF, and fails.
     */
    String  UTF8PATTERN                                 = "([\\x09\\x0A\\x0D\\x20-\\x7E]|[\\xC2-\\xDF][\\x80-\\xBF]|\\xE0[\\xA0-\\xBF][\\x80-\\xBF]|[\\xE1-\\xEC\\xEE\\xEF][\\x80-\\xBF]{2}|\\xED[\\x80-\\x9F][\\x80-\\xBF]|\\xF0[\\x90-\\xBF][\\x80-\\xBF]{2}|[\\xF1-\\xF3][\\x80-\\xBF]{3}|\\xF4[\\x80-\\x8F][\\x80-\\xBF]{2})*";
    /**
     * The same byte sequences, or a run of the listed punctuation; alternation binds loosest, so ^
     * anchors only the first branch and $ only the second. With String.matches the whole value
     * must fit one branch, but with Matcher.find the first branch also matches just a prefix.
     */
    String  STRING_UTF8_REGEX                           = "^([\\x09\\x0A\\x0D\\x20-\\x7E]|[\\xC2-\\xDF][\\x80-\\xBF]|\\xE0[\\xA0-\\xBF][\\x80-\\xBF]|[\\xE1-\\xEC\\xEE\\xEF][\\x80-\\xBF]{2}|\\xED[\\x80-\\x9F][\\x80-\\xBF]|\\xF0[\\x90-\\xBF][\\x80-\\xBF]{2}|[\\xF1-\\xF3][\\x80-\\xBF]{3}|\\xF4[\\x80-\\x8F][\\x80-\\xBF]{2})*|[\\-_:;\\.&\\(\\)/, ]+$";
    /**
     * A deny list, whatever the trailing comment says: any character outside the bracket passes,
     * including spaces, & and letters of any script, and the + refuses an empty value. Against
     * SEARCH_STRING_REGEX, a;b fails here and passes there, while A&B passes here and fails there.
     */
    String  STRING_REGEX                                = "^[^!$%;\"\\^\\<\\>\\[\\]\\{\\}\\=\\|]+$"; // Letters, digits and some symbols.
    /**
     * Adds comma, single quote, backslash and ? to the refused set; the Java text \\\\ becomes \\
     * in the pattern, one literal backslash inside the class.
     */
    String  STRING_LABEL_REGEX                          = "^[^!$%;,'\"\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?]+$";
    /**
     * Allows single quotes, ; and %, and refuses &, so O'Neil 50% passes.
     */
    String  SEARCH_STRING_REGEX                         = "^[^!&$\"\\^\\<\\>\\[\\]\\{\\}\\=\\|]+$"; // String for search;
                                                            // allows for single quotes
    String  ALPHANUMERIC_REGEX                          = "^[^!&$;%'\"\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?]+$"; // Rejects
                                                         // quotes, brackets and other special symbols.
    String  SEARCH_ALPHANUMERIC_REGEX                   = "^[^!&$;%'\"\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?]+$"; // Same as
                                                            // ALPHANUMERIC_REGEX, for search

    String  ALPHANUMERIC_CODE_REGEX                     = "^[^ !&$;%'\"\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?\\*]+$"; // Letters
                                                         // and digits, no spaces * or symbols.
    String  SEARCH_ALPHANUMERIC_CODE_REGEX              = "^[^ !&$%'\"\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?]+$"; // As above but for search.

    /**
     * A deny list: digits (0-9 is a range inside the class), _, +, -, * and the listed symbols are
     * refused, while spaces and letters of any script pass, so abc def matches and abc1 or a-b do
     * not.
     */
    String  ALPHABETIC_REGEX                            = "^[^!@#$;%'\"\\*\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?0-9_\\+\\-]+$"; // Letters only.
    /**
     * The same list without ; and *, so ab* matches here but not in ALPHABETIC_REGEX.
     */
    String  SEARCH_ALPHABETIC_REGEX                     = "^[^!@#$%'\"\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?0-9_\\+\\-]+$"; // Letters only for search.
    /**
     * Adds space to the refused set but leaves _ out, unlike ALPHABETIC_REGEX, so AB_C matches and
     * AB C does not.
     */
    String  ALPHABETIC_CODE_REGEX                       = "^[^ !@#$;%'\"\\*\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?0-9\\+\\-]+$"; // Letters only - no spaces or symbols.
    /**
     * As ALPHABETIC_CODE_REGEX, except that ; and * are allowed.
     */
    String  SEARCH_ALPHABETIC_CODE_REGEX                = "^[^ !@#$%'\"\\^\\<\\>\\[\\]\\{\\}\\\\=\\|\\?0-9\\+\\-]+$"; // As above but for search.
    /**
     * An optional minus and at least one digit, with no limit on size: 99999999999 matches, yet
     * Integer.parseInt throws NumberFormatException for it. A leading +, spaces and 1.0 are
     * refused.
     */
    String  INTEGER_REGEX                               = "^-{0,1}\\d+$";
    /**
     * Either a minus and digits or zeros only, so -5, -0 and 000 match and 5 does not; zero passes
     * both this and POSITIVE_INTEGER_REGEX.
     */
    String  NEGATIVE_INTEGER_REGEX                      = "^-\\d+$|^0+$";
    /**
     * Digits only, so 0 and 007 match and a leading + is refused.
     */
    String  POSITIVE_INTEGER_REGEX                      = "^\\d+$";
    /**
     * Digits after the optional point are required and those before it optional: -3, .5 and 3.25
     * match, while 3., 1e5 and 1,000 do not.
     */
    String  DECIMAL_REGEX                               = "^-{0,1}\\d*\\.{0,1}\\d+$";
    /**
     * A required minus or the zeros-only case, so -0.0 matches, while 0.00 fits neither branch.
     */
    String  NEGATIVE_DECIMAL_REGEX                      = "^-\\d*\\.{0,1}\\d+$|^0+$";
    String  POSITIVE_DECIMAL_REGEX                      = "^{0,1}\\d*\\.{0,1}\\d+$";
    /**
     * As DECIMAL_REGEX without the minus: 0.5, .5 and 12 match and -1 does not; the syntax is the
     * same in Java and JavaScript.
     */
    String  POSITIVE_DECIMAL_REGEX_JS                   = "^\\d*\\.{0,1}\\d+$";
    /**
     * Two digits, hyphen, a month abbreviation in any case through the (?i:...) group, hyphen and
     * four digits, with no anchors and no check on the day, so 99-feb-0000 matches.
     */
    String  DATE_REGEX                                  = "\\d{2}-(?i:JAN|FEB|MAR|APR|MAY|JUN|JUL|AUG|SEP|OCT|NOV|DEC)-\\d{4}";
    /**
     * Accepts any run of ASCII letters and digits, so maybe matches; the fixed yes and no
     * spellings are listed in YES_REGEX and NO_REGEX.
     */
    String  YES_NO_REGEX                                = "^[a-zA-Z0-9]+$"; // Letters and digits only.

    /**
     * Both the part before @ and the domain must start with a letter and end with a letter or
     * digit, so a one-letter local part fails, as does one starting with a digit; + is refused
     * since \w does not include it. The last label must start and end with a letter.
     */
    String  EMAIL_ADDRESS_REGEX                         = "^[a-zA-Z][\\w\\.\\-]*[a-zA-Z0-9]@[a-zA-Z][\\w\\.\\-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
    /**
     * Letters, digits, _, ., ~ and space only: / and \ are refused, so no path separator fits, and
     * so is -, so my-file.txt fails.
     */
    String  FILENAME_REGEX                              = "^[A-Za-z0-9_\\.~ ]+$"; // NB Also note spaces
    /**
     * Text shaped name=rest: a first character that is not &, ( or ), then word characters and
     * dots, =, then anything; the parentheses inside the class are literal characters, not a
     * group.
     */
    String  URL_QUERY_STRING_REGEX                      = "[^(\\&)]([\\w\\.]*)+(\\=).*";
    /**
     * The same start without the trailing .*, so String.matches accepts only the name and = on
     * their own, while Matcher.find locates the name= part.
     */
    String  URL_QUERY_STRING_VARIABLE_REGEX             = "[^(\\&)]([\\w\\.]*)+(\\=)";
    /**
     * Only a run of characters outside A-Z, a-z, 0-9 and _ that reaches the end of the input
     * matches: in x.y!! a find or replaceAll hits !! and leaves the dot alone.
     */
    String  HTML_FORM_ENCODING_REGEX                    = "[^A-Za-z0-9_]+$"; // Is alphanumeric + underscore only - used
                                                                            // in encoding names for chars that are out
                                                                            // of the valid range (space, dollar etc)

    String  SQL_PARAMETER_ENCODING_REGEX                = "[<>{}\\[\\];&\\+#\"=\\n\\t\\r]"; // Chars to encode for
                                                                                     // SQL parameters
    String  SQL_COMMENT_ENCODING_REGEX                  = "--"; // SQL comment sequence to encode in SQL parameters

    /**
     * Alternatives are case-sensitive and unanchored: with String.matches, Yes, TRUE, 1 and -1
     * count as yes, while yEs or 2 match neither this nor NO_REGEX; with Matcher.find, any text
     * containing Y would match.
     */
    String	YES_REGEX									= "T|TRUE|t|true|True|Y|y|YES|Yes|yes|\\-1|1";
    /**
     * The no list, with 0 as its only digit, while 1 and -1 sit on the yes side.
     */
    String	NO_REGEX									= "F|FALSE|f|false|False|N|n|NO|No|no|0";

    /**
     * Letters, digits and _ only, of any length from one character up.
     */
    String  PASSWORD_REGEX                              = "^[A-Za-z0-9_]+$"; // Letters, digits and underscore only.

    /**
     * These characters should be UTF-8 acceptable, just invalid for the application, i.e. granularity identifiers for various AT metadata
     */
    String INVALID_URL_REGEX                            = "[<>{}\\[\\];]|-{2}";
    /**
     * Finds one forbidden character anywhere: backslash, /, each kind of bracket, ;, &, +, %, =,
     * -, newline, tab, CR, escape (\e), \v and backspace (\x08). A single hyphen is enough here,
     * whereas INVALID_URL_REGEX needs two in a row, so a-b is refused by this and passes that.
     */
    String INVALID_STRING_REGEX                         = "[\\\\/<>{}\\[\\];&\\+%=\\-\\n\\t\\r\\e\\v\\x08]";
    String INVALID_FILE_CONTENT                         = "";
    /*
     * When an HTML form is serialized and included in a URL, it is encoded with the
     * following UTF encoding.
     * NB: java.net.URLDecoder.decode(String, "UTF-8") does this job for us on the server side
     */
    String HTML_ENCODING_VALUE                          = "UTF-8";
    /**
     * ISO-8859-1 maps each byte 0–255 to the char of the same value, the one-char-per-byte form
     * that the UTF8PATTERN classes compare against.
     */
    String  HTML_ENCODING_VALUE_ISO                     = "ISO-8859-1";
    /**
     * In form encoding, % starts a two-digit hex escape and + stands for a space, which
     * java.net.URLDecoder reverses.
     */
    char    HTML_ENCODING_ESCAPE                        = '%';
    char    HTML_ENCODING_SPACE                         = '+';

    /**
     * The underscore is inside HTML_FORM_ENCODING_REGEX's allowed set, so once a matched run is
     * replaced with it, that pattern no longer matches at the end: x.y!! becomes x.y_.
     */
    String HTML_REPLACEMENT_CHAR                        = "_";               // THE CHAR THAT WE REPLACE ANY INVALID CHARACTERS IN JAVASCRIPT (E.G. WEBPAGE NAMES) WITH

    /*
     * Property prefixes
     */
    String MANDATORY_PROPERTY_PREFIX                    = "mandatory.";
    /**
     * Each prefix ends in a dot, so a name appended after it forms a dotted name in the style of
     * the setting names at the top.
     */
    String VISIBLE_PROPERTY_PREFIX                      = "visible.";
    String LABEL_PROPERTY_PREFIX                        = "label.";
    String CONFIG_PROPERTY_PREFIX                       = "config.";

    /**
     *
     * Useful constants
     *
     */
    String CONSTANT_YES                                 = "Y";
    /**
     * CONSTANT_YES and CONSTANT_NO equal YES_INDICATOR and NO_INDICATOR further down, and several
     * other flags here also use Y and N.
     */
    String CONSTANT_NO                                  = "N";

    /*
     * Implementation - This section is for values that relate
     * directly to the implementation.
     */

    /*
     * Function Mapping key.
     */
    String TASK_LIST_MAP								= "task.list.map";

    /*
     * Read Only property key.
     */
    String READ_ONLY									= "read.only";

    /*
     * System status property key.
     */
    String SYSTEM_STATUS								= "system.status";

    /*
     * Forward Keys - Forward the user to one of these actions
     * depending on a process result.
     */
    String LOGON_KEY									= "logon";
    String ERROR_KEY									= "systemerror";
    String NO_ACCESS									= "noaccess";

    /**
     * SUCCESS_KEY and FAILURE_KEY are words, while OUT_SUCCESS and OUT_FAILURE below are the
     * letters Y and N, the same values as CONSTANT_YES and CONSTANT_NO.
     */
    String SUCCESS_KEY									= "success";
    String FAILURE_KEY									= "failure";

    String	OUT_SUCCESS									= "Y";
    String	OUT_FAILURE									= "N";

    /*
     * Request keys - Request attributes
     */
    String  REQUEST_KEY_CURRENCIES                      = "currencies";
    /**
     * Passed to HttpServletRequest.setAttribute, a name like these keeps its value for one request
     * only, whereas a session attribute stays with the HttpSession across requests.
     */
    String  REQUEST_KEY_PARTY_TYPES                     = "party.types";
    String  REQUEST_KEY_SOURCE_SYSTEMS                  = "source.systems";
    String  REQUEST_KEY_PARTY_LEGAL_GUARANTORS          = "guarantors";
    String  REQUEST_KEY_TAX_CATEGORIES                  = "tax.categories";
    String  REQUEST_KEY_BRANCHES                        = "branches";
    String  REQUEST_KEY_PARTY_LEGAL_ENTITIES            = "party.legal.entities";
    String  REQUEST_KEY_USER_FORM                       = "user.details.form";
    String  REQUEST_KEY_USER_LIST_FORM                  = "user.details.list.form";
    String  REQUEST_KEY_CHANGE_PASSWD_FORM              = "change.passwd.form";
    String  REQUEST_KEY_FORCE_PASSWORD_CHANGE           = "force.password.change";
    /*
     * Session Attributes - Session scoped attribute names
     */
    String	SESS_BUSINESS_DATE							= "businessDate";
    /**
     * Session names mix camelCase and lower case, and attribute lookup uses the exact string, so
     * the spelling where a value is stored must equal the spelling where it is read.
     */
    String	SESS_ROLES									= "roleobject";
    String	SESS_USERNAME								= "username";
    String	SESS_FULLNAME								= "fullname";
    String	SESS_LASTACTION								= "lastaction";
    String	SESS_SECURITY_DETAILS						= "securityDetails";
    String  SESS_BOOK_CROSS_REFERENCES                  = "bookCrossReferences";
    String  SESS_BOOK_AUDITS                            = "bookAudits";

    /*
     * Forward Property - property to say whether messages should be kept in the session.
     */
    String KEEP_MESSAGES_IN_SESSION                     = "keep.messages.in.session";


    /*
     * Acquisition Status Report
     *
     */
    String	SESS_CONTRACT_CONTAINER						= "contractDOContainer";
    String	SESS_ADJUSTMENT_CONTAINER					= "adjustmentDOContainer";
    String	SESS_DET_BALANCES_CONTAINER					= "detBalancesBeanContainer";
    String	SESS_TOTAL_SUM_MAP_CONTAINER				= "totalSumMapBeanContainer";
    String	SESS_SUM_BALANCES_CONTAINER					= "sumBalancesBeanContainer";

    /*
     * Manual Adjustment Journal
     */
    String	MADJ_JOURNAL_ID_KEY							= "HDRID";
    /**
     * Short upper-case names, each distinct within this block, so one map can hold them all as
     * keys without collisions.
     */
    String	MADJ_JOURNAL_LINE_KEY						= "LINEID";
    String	MADJ_JOURNAL_SESSION_ID						= "SESSIONID";
    String	MADJ_JOURNAL_FILE_ID							= "FILEID";
    String	MADJ_LOV_SOURCE_ID							= "SRCID";
    String	MADJ_LOV_FDR_DESC							= "FDRDESC";
    String	MADJ_LOV_RELATED_VALUE						= "RELVAL";
    String	MADJ_JOURNAL_SOURCE_TYPE_KEY				= "JRNLSRCTYPE";
    String  MADJ_LOV_COLUMN_NAME                        = "COLNAME";

    /**
     *  Error Details
     */
    String  ERROR_DETAILS_TYPE_KEY_TEXT_PREFIX          = "COMMONCAUSETEXT";
    /**
     * Neither ends in a separator, so appended text runs straight on: the text prefix plus 1 gives
     * COMMONCAUSETEXT1.
     */
    String  ERROR_DETAILS_TYPE_KEY_VALUE_PREFIX         = "COMMONCAUSEVALUE";

    /**
     * The prefix used in a list of xrefs to intimate
     * that all books should be displayed.
     */
    String XREF_LOOKUP_PREFIX                           = "LKUP|";
    /**
     * Starts with LKUP|, not the LOOKUP| of the book, instrument and other prefixes below, so the
     * two differ from their first segment on.
     */
    String XREF_CLIENT_CODE_PREFIX                      = "|CC|";

    /**
     * The various prefixes used to uniquely identify book objects.
     */
    String BOOK_LOOKUP_KEY_PREFIX                       = "LOOKUP|";
    /**
     * The lookup part opens a key and ends in a pipe, and the client code part has a pipe on both
     * sides, so LOOKUP| + A + |CC| + B gives the single string LOOKUP|A|CC|B.
     */
    String BOOK_CLIENT_CODE_KEY_PREFIX                  = "|CC|";

    /**
     * Same strings as the book prefixes, so a posting driver key and a book key built from equal
     * values are equal strings.
     */
    String POSTINGDRIVER_LOOKUP_KEY_PREFIX              = "LOOKUP|";
    String POSTINGDRIVER_CLIENT_CODE_KEY_PREFIX         = "|CC|";

    String LOOKUP_LOOKUP_KEY_PREFIX                     = "LOOKUP|";
    String LOOKUP_CLIENT_CODE_KEY_PREFIX                = "|CC|";

    /**
     * The various prefixes used to uniquely identify
     * entity objects.
     */
    String LOOKUP_KEY_PREFIX                            = "LOOKUP|";
    /**
     * The same values again: the BOOK_, POSTINGDRIVER_, LOOKUP_, INSTRUMENT_, INSTRUMENT_TYPE_ and
     * IPE_ pairs and this one all hold LOOKUP| and |CC|.
     */
    String CLIENT_CODE_KEY_PREFIX                       = "|CC|";

    /**
     * Each category label has a pipe on both sides, the first one included, so a key that starts
     * with one of them begins with |.
     */
    String CATEGORY_CLASS_ID_PREFIX                     = "|CATEGORY_CODE_ID|";
    String CATEGORY_ID_PREFIX                           = "|CATEGORY_ID|";
    String CATEGORY_CLIENT_CODE_PREFIX                  = "|CATEGORY_CLIENT_CODE|";

    /**
     * Each label brings its own pipes, so labels and values alternate: |TRADEID| + 42 +
     * |BOOK_CODE| + X gives |TRADEID|42|BOOK_CODE|X.
     */
    String TRADE_ERROR_KEY_TRADE_ID_PREFIX              = "|TRADEID|";
    String TRADE_ERROR_KEY_TABLE_IN_ERROR_PREFIX        = "|TABLEINERROR|";
    String TRADE_ERROR_KEY_ENTITY_PREFIX                = "|ENTITY_CODE|";
    String TRADE_ERROR_KEY_BOOK_PREFIX                  = "|BOOK_CODE|";
    String TRADE_ERROR_KEY_SOURCE_SYSTEM_PREFIX         = "|SOURCESYSTEM|";

    /**
     * The various prefixes used to uniquely identify instrument objects.
     */
    String INSTRUMENT_LOOKUP_KEY_PREFIX                 = "LOOKUP|";
    String INSTRUMENT_CLIENT_CODE_KEY_PREFIX            = "|CC|";
    /**
     * A label of its own, so an alias type code can share a key with the |CC| client code part
     * without the two being confused.
     */
    String INSTRUMENT_ALIAS_TYPE_CLIENT_CODE_KEY_PREFIX = "|ALIASTYPECC|";

    /**
     * The various prefixes used to uniquely identify instrument type objects.
     */
    String INSTRUMENT_TYPE_LOOKUP_KEY_PREFIX            = "LOOKUP|";
    String INSTRUMENT_TYPE_CLIENT_CODE_KEY_PREFIX       = "|CC|";

    /**
     * The various prefixes used to uniquely identify IPE objects.
     */
    String IPE_LOOKUP_KEY_PREFIX                        = "LOOKUP|";
    String IPE_CLIENT_CODE_KEY_PREFIX                   = "|CC|";

    /**
     * Key to displays credit agency select label.
     */
    String PARTY_CREDIT_RATING_SELECT_CREDIT_AGENCY_LABEL = "Select the other Credit Agency";
    /**
     * The various prefixes used to uniquely identify party credit rating objects.
     */
    String PARTY_CREDIT_RATING_PARTY_LEGAL_KEY_PREFIX   = "PARTY_CREDIT_RATING|";
    /**
     * The party label opens a key and ends in a pipe, and the agency label has a pipe on both
     * sides, the same layout as the LOOKUP| and |CC| pairs.
     */
    String PARTY_CREDIT_RATING_AGENCY_KEY_PREFIX        = "|CREDIT_AGENCY|";

    /**
     * The various prefixes used to uniquely identify contract objects.
     */
    String CONTRACT_ID_KEY_PREFIX                       = "CONTRACT_ID|";
    /**
     * The contract id label opens a key, and the authorisation id label follows with pipes on both
     * sides.
     */
    String CONTRACT_AUTH_ID_KEY_PREFIX                  = "|CONTRACT_AUTH_ID|";

    /**
     * Contract Rights Object
     */
    String CONTRACT_RIGHT_ROYALTY_RIGHT_ID_KEY_PREFIX   = "RIGHT_ROYALTY_RIGHT_ID|";
    /**
     * The right id label opens a key and the royalty id label follows it, in the same layout as
     * the contract pair above.
     */
    String CONTRACT_RIGHT_ROYALTY_ID_KEY_PREFIX         = "|RIGHT_ROYALTY_ID|";



    /**
     * Contract Royalty Rate Tier Object
     */
    String CONTRACT_ROYALTY_UNIT_ID_KEY_PREFIX          = "ROYALTY_UNIT_ID|";
    /**
     * Date range and volume range each get a FROM and a TO label, so all four bounds of a tier can
     * sit in one key after the unit id.
     */
    String CONTRACT_ROYALTY_UNIT_DATE_FROM_KEY_PREFIX   = "|ROYALTY_UNIT_DATE_FROM|";
    String CONTRACT_ROYALTY_UNIT_DATE_TO_KEY_PREFIX     = "|ROYALTY_UNIT_DATE_TO|";
    String CONTRACT_ROYALTY_UNIT_VOLUME_FROM_KEY_PREFIX = "|ROYALTY_UNIT_VOLUME_FROM|";
    String CONTRACT_ROYALTY_UNIT_VOLUME_TO_KEY_PREFIX   = "|ROYALTY_UNIT_VOLUME_TO|";

    /**
     * Flag to indicate whether security should be implemented
     */
    public static boolean SECURITY_IMPLEMENTED    = false;

    String TEMP_PASSWORD                    = "CHANGE_ME";

    /**
     * ASC and DESC are the SQL keywords that follow a column in ORDER BY; the two names below are
     * their labels.
     */
    String ORDER_BY_ASCENDING               = "ASC";
    String ORDER_BY_DESCENDING              = "DESC";
    String ORDER_BY_ASCENDING_DISPLAY_NAME  = "Ascending";
    String ORDER_BY_DESCENDING_DISPLAY_NAME = "Descending";
    /**
     * Global error status codes
     *  You must make sure that entries here are mirrored as Short to String lookup entries in code constants
     */
    String ERROR_STATUS_ERROR_AWAITING_REPAIR                      = "E";
    /**
     * Single-letter error status codes; N here means not for resubmission, while
     * AUTH_STATUS_NOT_AUTHORISED, NO_INDICATOR and CONSTANT_NO also hold N, so a bare N only means
     * something once its group is known.
     */
    String ERROR_STATUS_UNDER_INVESTIGATION                         = "I";
    String ERROR_STATUS_FIXED                                       = "F";
    String ERROR_STATUS_RESUBMITTED                                 = "R";
    String ERROR_STATUS_SUCCESSFULLY_REPROCESSED                    = "S";
    String ERROR_STATUS_NOT_FOR_RESUBMISSION                        = "N";
    String ERROR_STATUS_COMPLETE                                    = "C";
    String ERROR_STATUS_UNAUTHORISED                                = "U";
    /**
     * The labels are separate strings from the codes, and nothing in this interface links one to
     * the other except the field names.
     */
    String ERROR_STATUS_ERROR_AWAITING_REPAIR_DISPLAY_NAME          = "Awaiting Repair";
    String ERROR_STATUS_UNDER_INVESTIGATION_DISPLAY_NAME            = "Under investigation";
    String ERROR_STATUS_FIXED_DISPLAY_NAME                          = "Fixed";
    String ERROR_STATUS_RESUBMITTED_DISPLAY_NAME                    = "Resubmitted";
    String ERROR_STATUS_NO_REPAIR_NEEDED_DISPLAY_NAME               = "No action required";
    String ERROR_STATUS_SUCCESSFULLY_REPROCESSED_DISPLAY_NAME       = "Successfully Reprocessed";
    String ERROR_STATUS_NOT_FOR_RESUBMISSION_DISPLAY_NAME           = "Not for Resubmission";
    String ERROR_STATUS_COMPLETE_DISPLAY_NAME                       = "Complete";
    String ERROR_STATUS_UNAUTHORISED_DISPLAY_NAME                   = "Unauthorised";

    /**
     * Global error severity codes
     *  You must make sure that entries here are mirrored in the lookup maps in code constants
     */
    String ERROR_SEVERITY_SERIOUS_ERROR                             = "2";
    /**
     * Single-digit strings, so string order equals numeric order: 0 < 1 < 2 from info to serious,
     * and compareTo on the strings ranks them correctly; a level written as 10 would sort before
     * 2.
     */
    String ERROR_SEVERITY_ERROR                                     = "1";
    String ERROR_SEVERITY_INFO                                      = "0";
    String ERROR_SEVERITY_SERIOUS_ERROR_DISPLAY_NAME                = "Serious Error";
    String ERROR_SEVERITY_ERROR_DISPLAY_NAME                        = "Error";
    String ERROR_SEVERITY_INFO_DISPLAY_NAME                         = "Info";

    /**
     * Global error null string filter
     */
    String ERROR_NULL_STRING_FILTER                                 = "<NULL>";

    /**
     * Table in error name prefix
     */
    String TABLE_IN_ERROR_NAME_PREFIX                               = "FR_STAN_RAW_";

    /**
     * Global Action Type Statuses
     *  You must make sure that entries here are mirrored in the lookup maps in code constants
     */
    String ACTION_TYPE_STATUS_DELETE                                = "D";
    String ACTION_TYPE_STATUS_INSERT                                = "I";
    String ACTION_TYPE_STATUS_UPDATE                                = "U";
    String ACTION_TYPE_STATUS_PURGE                                 = "P";
    String ACTION_TYPE_STATUS_DELETE_DISPLAY_NAME                   = "Delete";
    String ACTION_TYPE_STATUS_INSERT_DISPLAY_NAME                   = "Insert";
    String ACTION_TYPE_STATUS_UPDATE_DISPLAY_NAME                   = "Update";
    /**
     * The label for P is Physical Delete, the same words as ACTION_TYPE_PHYSICAL_DELETE later,
     * while D is labelled just Delete.
     */
    String ACTION_TYPE_STATUS_PURGE_DISPLAY_NAME                    = "Physical Delete";


    /**
     * Global Authorisation Statuses
     *  - You must make sure that entries here are added to the lookup map in code constants
     *  - These have specific meanings in the db and should only be altered when changes are made to the db
     */
    String AUTH_STATUS_NOT_AUTHORISED                               = "N";
    /**
     * U means unprocessed here, but unauthorised in ERROR_STATUS_UNAUTHORISED.
     */
    String AUTH_STATUS_UNPROCESSED                                  = "U";
    String AUTH_STATUS_AUTHORISED                                   = "A";
    String AUTH_STATUS_FAILED                                       = "F";
    String AUTH_STATUS_REJECT                                       = "R";
    /**
     * Two action labels, Authorise and Reject, sit beside three status labels; the F status is
     * shown as Rejected and the N status as Unauthorised.
     */
    String AUTH_STATUS_AUTHORISE_DISPLAY_NAME                       = "Authorise";
    String AUTH_STATUS_REJECT_DISPLAY_NAME                          = "Reject";
    String AUTH_STATUS_NOT_AUTHORISED_DISPLAY_NAME                  = "Unauthorised";
    String AUTH_STATUS_AUTHORISED_DISPLAY_NAME                      = "Authorised";
    String AUTH_STATUS_FAILED_DISPLAY_NAME                          = "Rejected";

    /**
     * Global IAS/EAS Flag (instrument, book catefory etc)
     */
    String INTERNAL_FLAG                                            = "I";
    String EXTERNAL_FLAG                                            = "E";
    String INTERNAL_FLAG_DISPLAY_NAME                               = "Internal";
    String EXTERNAL_FLAG_DISPLAY_NAME                               = "External";

    /**
     * Global Banking/Trading Indicator flag
     */
    String BANKING_INDICATOR                                        = "B";
    String TRADING_INDINCATOR                                       = "T";
    String BANKING_INDICATOR_DISPLAY_NAME                           = "Banking";
    String TRADING_INDINCATOR_DISPLAY_NAME                          = "Trading";

    /**
     * Global Retirement Active flag
     * NB these must be mirrored as types in the database. Be careful here.
     */
    String ACTIVE_FLAG                                              = "A";
    String INACTIVE_FLAG                                            = "I";
    String ACTIVE_FLAG_DISPLAY_NAME                                 = "Active";
    String INACTIVE_FLAG_DISPLAY_NAME                               = "Inactive";

    /**
     * Global not defined value
     */
    String NOT_DEFINED_VALUE                                        = "ND~";

    /**
     * Global cost value flags
     */
    String COST_VALUE_TYPE_ABSOLUTE                                 = "A";
    /**
     * The same A and P as COST_ABSOLUTE and COST_PERCENTAGE further down, plus C for
     * customer-specific.
     */
    String COST_VALUE_TYPE_PERCENTAGE                               = "P";
    String COST_VALUE_TYPE_CUSTOMER_SPECIFIC                        = "C";
    String COST_VALUE_TYPE_ABSOLUTE_DISPLAY_NAME                    = "Absolute";
    String COST_VALUE_TYPE_PERCENTAGE_DISPLAY_NAME                  = "Percentage";
    String COST_VALUE_TYPE_CUSTOMER_SPECIFIC_DISPLAY_NAME           = "Customer Specific";

    /**
     * Global Instrument currency pair pick list flags.
     */
    String PICK_LIST_ID_FLAG                                        = "ID";
    /**
     * The ID flag and its label are both ID, so a list that shows labels shows this code
     * unchanged.
     */
    String PICK_LIST_DESCRIPTION_FLAG                               = "Description";
    String PICK_LIST_ID_DISPLAY_NAME                                = "ID";
    String PICK_LIST_DESCRIPTION_DISPLAY_NAME                       = "Name/Description";

    /**
     * Global yes/no pick list flags.
     */
    String NO_INDICATOR                                             = "N";
    String YES_INDICATOR                                            = "Y";
    String NO_INDICATOR_DISPLAY_NAME                                = "No";
    String YES_INDICATOR_DISPLAY_NAME                               = "Yes";

    /**
     * Global REV DATE TYPE flags.
     */
    String AUTO_REV_DATE_TYPE_FLAG                                  = "A";
    /**
     * Same letters and labels as the REV_DATE_TYPE_FLAG_* pair further down.
     */
    String CALENDAR_REV_DATE_TYPE_FLAG                              = "C";
    String AUTO_REV_DATE_TYPE_FLAG_DISPLAY_NAME                     = "Auto";
    String CALENDAR_REV_DATE_TYPE_FLAG_DISPLAY_NAME                 = "Calendar";

    /**
     * Global period type flags.
     */
    String MONTH_INDICATOR                                          = "M";
    /**
     * Y for year equals YES_INDICATOR, and M and W are single letters as well.
     */
    String YEAR_INDICATOR                                           = "Y";
    String WEEK_INDICATOR                                           = "W";
    String MONTH_INDICATOR_DISPLAY_NAME                             = "Month";
    String YEAR_INDICATOR_DISPLAY_NAME                              = "Year";
    String WEEK_INDICATOR_DISPLAY_NAME                              = "Week";

    /**
     * Global pay/receive flags.
     */
    String PAY_INDICATOR                                            = "P";
    /**
     * P for pay equals PURCHASE_INDICATOR and R for receive equals FOREIGNTAX_FLAG_RECOVERABLE.
     */
    String RECEIVE_INDICATOR                                        = "R";
    String PAY_INDICATOR_DISPLAY_NAME                               = "Pay";
    String RECEIVE_INDICATOR_DISPLAY_NAME                           = "Receive";

    /**
     * T and F for to and from, the same letters as TRADING_INDINCATOR and
     * FUNGIBLE_RATE_TYPE_FIXED.
     */
    String PAY_TYPE_TO_INDICATOR                                    = "T";
    String PAY_TYPE_FROM_INDICATOR                                  = "F";
    String PAY_TYPE_TO_INDICATOR_DISPLAY_NAME                       = "To";
    String PAY_TYPE_FROM_INDICATOR_DISPLAY_NAME                     = "From";

    /**
     * Global purchase/sale flags.
     */
    String PURCHASE_INDICATOR                                       = "P";
    /**
     * P for purchase, S for sale.
     */
    String SALE_INDICATOR                                           = "S";
    String PURCHASE_INDICATOR_DISPLAY_NAME                          = "Purchase";
    String SALE_INDICATOR_DISPLAY_NAME                              = "Sale";

    /**
     * Global calculation type flags.
     */
    String CALC_TYPE_RULE_INDICATOR                                 = "R";
    /**
     * R for a rule and N for a numeric calculation.
     */
    String CALC_TYPE_NUMERIC_INDICATOR                              = "N";
    String CALC_TYPE_RULE_INDICATOR_DISPLAY_NAME                    = "Rule";
    String CALC_TYPE_NUMERIC_INDICATOR_DISPLAY_NAME                 = "Numeric";

    /**
     * Global calculation sub type flags.
     */
    String CALC_SUB_TYPE_ABSOLUTE_INDICATOR                         = "A";
    /**
     * A and P, the same letters as the cost value and absolute/percentage flags.
     */
    String CALC_SUB_TYPE_PERCENT_INDICATOR                          = "P";
    String CALC_SUB_TYPE_ABSOLUTE_INDICATOR_DISPLAY_NAME            = "Absolute";
    String CALC_SUB_TYPE_PERCENT_INDICATOR_DISPLAY_NAME             = "Percent";

    /**
     * Global minimum guarantee type flags.
     */
    String MIN_GUAR_TYPE_UNIT_INDICATOR                             = "U";
    /**
     * B stands for both unit and lump.
     */
    String MIN_GUAR_TYPE_LUMP_INDICATOR                             = "L";
    String MIN_GUAR_TYPE_BOTH_INDICATOR                             = "B";
    String MIN_GUAR_TYPE_UNIT_INDICATOR_DISPLAY_NAME                = "Unit";
    String MIN_GUAR_TYPE_LUMP_INDICATOR_DISPLAY_NAME                = "Lump";
    String MIN_GUAR_TYPE_BOTH_INDICATOR_DISPLAY_NAME                = "Both";

    /**
     * Global minimum guarantee depend on volume type flags.
     */
    String MIN_GUAR_DEPEND_ON_VOL_TYPE_SOLD_INDICATOR               = "S";
    /**
     * S for sold and D for delivered volume.
     */
    String MIN_GUAR_DEPEND_ON_VOL_TYPE_DELIVERED_INDICATOR          = "D";
    String MIN_GUAR_DEPEND_ON_VOL_TYPE_SOLD_INDICATOR_DISPLAY_NAME          = "Sold";
    String MIN_GUAR_DEPEND_ON_VOL_TYPE_DELIVERED_INDICATOR_DISPLAY_NAME     = "Delivered";

    /**
     * Global royalty unit type flags.
     */
    String ROYALTY_UNIT_TYPE_FEE_INDICATOR                  = "UNIT_FEE";
    /**
     * Full words rather than letters, each beginning with UNIT_.
     */
    String ROYALTY_UNIT_TYPE_MIN_GUAR_INDICATOR             = "UNIT_MIN_GUAR";
    String ROYALTY_UNIT_TYPE_CAP_INDICATOR                  = "UNIT_CAP";

    /**
     * Global revenue share flags.
     */
    String REVENUE_SHARE_NET_TYPE_INDICATOR                         = "NET";
    /**
     * The NET and GROSS labels add the word sales, while PROFIT keeps the code text as it is.
     */
    String REVENUE_SHARE_GROSS_TYPE_INDICATOR                       = "GROSS";
    String REVENUE_SHARE_PROFIT_TYPE_INDICATOR                      = "PROFIT";
    String REVENUE_SHARE_NET_TYPE_INDICATOR_DISPLAY_NAME            = "NET sales";
    String REVENUE_SHARE_GROSS_TYPE_INDICATOR_DISPLAY_NAME          = "GROSS sales";
    String REVENUE_SHARE_PROFIT_TYPE_INDICATOR_DISPLAY_NAME         = "PROFIT";

    /**
     * Global Positive/Negative amount types
     */
    String POSITIVE_AMOUNT_TYPE                                     = "POS";
    /**
     * Three-letter codes POS and NEG.
     */
    String NEGATIVE_AMOUNT_TYPE                                     = "NEG";
    String POSITIVE_AMOUNT_TYPE_DISPLAY_NAME                        = "Positive";
    String NEGATIVE_AMOUNT_TYPE_DISPLAY_NAME                        = "Negative";

    /**
     * Global Flags for negation of data fields in the UI
     */
    String NEGATE_FLAG_PLUS                                         = "1";
    /**
     * new BigDecimal(NEGATE_FLAG_MINUS) gives -1, so multiplying an amount by it flips the sign,
     * while NEGATE_FLAG_PLUS gives 1 and leaves it unchanged.
     */
    String NEGATE_FLAG_MINUS                                        = "-1";
    String NEGATE_FLAG_PLUS_DISPLAY_NAME                            = "+";
    String NEGATE_FLAG_MINUS_DISPLAY_NAME                           = "-";

    /**
     * Instrument Contract Aggregation Group Rev Date Type Flag.
     */
    String REV_DATE_TYPE_FLAG_AUTO                                  = "A";
    /**
     * Same values as the AUTO_REV_DATE_TYPE_FLAG pair above.
     */
    String REV_DATE_TYPE_FLAG_CALENDAR                              = "C";
    String REV_DATE_TYPE_FLAG_AUTO_DISPLAY_NAME                     = "Auto";
    String REV_DATE_TYPE_FLAG_CALENDAR_DISPLAY_NAME                 = "Calendar";

    /**
     * Debit/Credit flag.
     */
    String DR_OR_CR_FLAG_DR                                         = "DR";
    /**
     * Two-letter codes DR and CR.
     */
    String DR_OR_CR_FLAG_CR                                         = "CR";
    String DR_OR_CR_FLAG_DR_DISPLAY_NAME                            = "Debit";
    String DR_OR_CR_FLAG_CR_DISPLAY_NAME                            = "Credit";

    /**
     * IPE Depreciation Method Shared Flag.
     */
    String SHARED_FLAG_INSTRUMENT                                   = "1";
    /**
     * Numeric text: 1 is shown as Fungible and 0 as Derivative; being strings, they are compared
     * with equals, not ==.
     */
    String SHARED_FLAG_DERIVATIVE                                   = "0";
    String SHARED_FLAG_INSTRUMENT_DISPLAY_NAME                      = "Fungible";
    String SHARED_FLAG_DERIVATIVE_DISPLAY_NAME                      = "Derivative";

    /**
     * IPE Foreign Additional Tax Method Shared Flag.
     */
    String FOREIGNTAX_FLAG_OFFSET                                   = "O";
    /**
     * O for offset and R for recoverable.
     */
    String FOREIGNTAX_FLAG_RECOVERABLE                              = "R";
    String FOREIGNTAX_FLAG_OFFSET_DISPLAY_NAME                      = "Offset";
    String FOREIGNTAX_FLAG_RECOVERABLE_DISPLAY_NAME                 = "Recoverable";

    /**
     * Instrument Option Exercise Flag
     */
    String EXCHANGE_FLAG_PUT                                        = "P";
    /**
     * P for put and C for call.
     */
    String EXCHANGE_FLAG_CALL                                       = "C";
    String EXCHANGE_FLAG_PUT_DISPLAY_NAME                           = "Put";
    String EXCHANGE_FLAG_CALL_DISPLAY_NAME                          = "Call";

    /**
     * Fungible Rate Type
     */
    String FUNGIBLE_RATE_TYPE_FIXED                                 = "F";
    /**
     * N here is a third choice, neither fixed nor variable.
     */
    String FUNGIBLE_RATE_TYPE_VARIABLE                              = "V";
    String FUNGIBLE_RATE_TYPE_NEITHER                               = "N";
    String FUNGIBLE_RATE_TYPE_FIXED_DISPLAY_NAME                    = "Fixed";
    String FUNGIBLE_RATE_TYPE_VARIABLE_DISPLAY_NAME                 = "Variable";
    String FUNGIBLE_RATE_TYPE_NEITHER_DISPLAY_NAME                  = "Neither";

    /*
     * GOVERNMENT GUARANTEED FLAG
     */
    String GOVERNMENT_GUARANTEED_FLAG_INAPPLICABLE                  = "I";
    /**
     * Only the inapplicable value is defined, as I.
     */
    String GOVERNMENT_GUARANTEED_FLAG_INAPPLICABLE_DISPLAY_NAME     = "Inapplicable";

    /*
     * Ex Dividend Day Types
     */
    String EXDIV_DAYS_FLAG_CALENDAR                                 = "C";
    /**
     * C for calendar and B for business days.
     */
    String EXDIV_DAYS_FLAG_BUSINESS                                 = "B";
    String EXDIV_DAYS_FLAG_CALENDAR_DISPLAY_NAME                    = "Calendar Days";
    String EXDIV_DAYS_FLAG_BUSINESS_DISPLAY_NAME                    = "Business Days";

    /*
     * Coupon structure types
    */
    String COUPON_STRUCTURE_TYPE_FIXED                              = "F";
    /**
     * Z marks a zero coupon structure.
     */
    String COUPON_STRUCTURE_TYPE_VARIABLE                           = "V";
    String COUPON_STRUCTURE_TYPE_ZERO                               = "Z";
    String COUPON_STRUCTURE_TYPE_FIXED_DISPLAY_NAME                 = "Fixed";
    String COUPON_STRUCTURE_TYPE_VARIABLE_DISPLAY_NAME              = "Variable";
    String COUPON_STRUCTURE_TYPE_ZERO_DISPLAY_NAME                  = "Zero";

    /*
     * Market type flag.
     */
    String MARKET_TYPE_LISTED                                       = "L";
    /**
     * L, O and S for listed, OTC and synthetic.
     */
    String MARKET_TYPE_OTC                                          = "O";
    String MARKET_TYPE_SYNTHETIC                                    = "S";
    String MARKET_TYPE_LISTED_DISPLAY_NAME                          = "Listed";
    String MARKET_TYPE_OTC_DISPLAY_NAME                             = "OTC";
    String MARKET_TYPE_SYNTHETIC_DISPLAY_NAME                       = "Synthetic";

    /*
     * Absolute/Percentage flag.
     */
    String ABSOLUTE_INDICATOR                                       = "A";
    /**
     * Same letters as COST_ABSOLUTE and COST_PERCENTAGE.
     */
    String PERCENTAGE_INDINCATOR                                    = "P";
    String ABSOLUTE_INDICATOR_DISPLAY_NAME                          = "Absolute";
    String PERCENTAGE_INDINCATOR_DISPLAY_NAME                       = "Percentage";

    /*
     * Product part/Deliverable item flag.
     */
    String PRODUCT_PART_INDICATOR                                   = "P";
    /**
     * Same codes as PRODUCT_PART and DELIVERABLE_ITEM below, but this deliverable label ends with
     * a space that DELIVERABLE_ITEM_DISPLAY_NAME lacks, so the two labels are not equal strings.
     */
    String DELIVERABLE_ITEM_INDINCATOR                              = "D";
    String PRODUCT_PART_INDICATOR_DISPLAY_NAME                      = "Product Part";
    String DELIVERABLE_ITEM_INDINCATOR_DISPLAY_NAME                 = "Deliverable Item ";

    /*
     * Currency Within Account/Account Within Currency flags
     */
    String CURRENCY_WITHIN_ACCOUNT_DISPLAY_NAME = "Currency Within Account";
    /**
     * Three-letter codes CWA and AWC, each paired with a label.
     */
    String ACCOUNT_WITHIN_CURRENCY_DISPLAY_NAME = "Account Within Currency";
    String CURRENCY_WITHIN_ACCOUNT = "CWA";
    String ACCOUNT_WITHIN_CURRENCY = "AWC";

    /*
     * Balance Type codes - this is based on the "Balance Type SRC System records
     */
    String MADJ_BALANCE_TYPE_DISPLAY_NAME = "Madj";
    String STAN_BALANCE_TYPE_DISPLAY_NAME = "Stan";
    String PER_0_BALANCE_TYPE_DISPLAY_NAME = "Per 0";

    /**
     * Two-digit strings that order 10 < 20 < 50 as text, the same as their numbers.
     */
    String MADJ_BALANCE_TYPE = "20";
    String STAN_BALANCE_TYPE = "50";
    String PER_0_BALANCE_TYPE = "10";

    /*
     * Buy/Sell
     */
    String BUY_FLAG_DISPLAY_NAME = "Buy";
    /**
     * B also stands for banking and both elsewhere, S for sale and synthetic.
     */
    String SELL_FLAG_DISPLAY_NAME = "Sell";
    String BUY_FLAG = "B";
    String SELL_FLAG = "S";

    /**
     * P&L Summary report
     */
    String PL_SUMMARY_DAILY_GAUGE_TYPE = "DAILY";
    /**
     * Each gauge type and its name are identical strings.
     */
    String PL_SUMMARY_DAILY_GAUGE_TYPE_NAME = "DAILY";
    String PL_SUMMARY_MONTHLY_GAUGE_TYPE = "MTD";
    String PL_SUMMARY_MONTHLY_GAUGE_TYPE_NAME = "MTD";
    String PL_SUMMARY_YEARLY_GAUGE_TYPE = "YTD";
    String PL_SUMMARY_YEARLY_GAUGE_TYPE_NAME = "YTD";
    String PL_SUMMARY_LIFE_TO_DATE_GAUGE_TYPE = "LTD";
    String PL_SUMMARY_LIFE_TO_DATE_GAUGE_TYPE_NAME = "LTD";

    /*
     * Generic Cost Entities - Absolute / Percentages
     */
    String COST_ABSOLUTE = "A";
    /**
     * Same A and P as COST_VALUE_TYPE_ABSOLUTE and COST_VALUE_TYPE_PERCENTAGE.
     */
    String COST_PERCENTAGE = "P";
    String COST_ABSOLUTE_DISPLAY_NAME = "Absolute";
    String COST_PERCENTAGE_DISPLAY_NAME = "Percentage";

    /*
     * Contract Items - Product Part Deliverable Item
     */
    String PRODUCT_PART = "P";
    String DELIVERABLE_ITEM = "D";
    String PRODUCT_PART_DISPLAY_NAME = "Product Part";
    String DELIVERABLE_ITEM_DISPLAY_NAME = "Deliverable Item";
	/**
	 * Ends with a space, so appending a number yields text such as Insert Product Part ID 3, which
	 * the pattern on the next line matches.
	 */
	String DEFAULT_PRODUCT_PART_ID = "Insert Product Part ID ";
	/**
	 * The possessive ++ takes one or more digits and never gives any back; with String.matches,
	 * DEFAULT_PRODUCT_PART_ID + 12 matches and the default text with no number does not.
	 */
	String DEFAULT_PRODUCT_PART_ID_REGEXP = "Insert Product Part ID [0-9]++";

    /*
     * Expenses Entity Milestob etc
     */
    String MONTHLY_PERIOD = "M";
    /**
     * M for monthly and O for any other period.
     */
    String OTHER_PERIOD = "O";
    String MONTHLY_PERIOD_DISPLAY_NAME = "Monthly";
    String OTHER_PERIOD_DISPLAY_NAME = "Other";

    /**
     * Boxed Long values, built during interface initialisation instead of being inlined; compare
     * them with equals, because == between Long objects holds only inside the small cached range.
     * DEFAULT_FIRST_PERIOD and NOT_FINAL_PERIOD both hold 1, FINAL_PERIOD holds 2.
     */
    Long DEFAULT_FIRST_PERIOD = 1L;
    Long FINAL_PERIOD = 2L;
    Long NOT_FINAL_PERIOD = 1L;

    /*
     * Running under dev eclipse
     */
    boolean RUNNING_UNDER_DEV_IDE = true ;

    /*
     * ActionType view Constants
     */
    String VIEW_TYPE_CREATE                         = "create";
    /**
     * Lower-case view names.
     */
    String VIEW_TYPE_READ                           = "read";
    String VIEW_TYPE_EDIT                           = "edit";
    
    /*
     * ActionType objectCacheConstants
     */
    String ACTION_TYPE_READ                         = String.valueOf(0);
    /**
     * String.valueOf makes these non-constant, so they cannot be case labels in a switch on
     * strings, and reading one triggers interface initialisation, which also builds the
     * ApplicationUtils-based Teradata strings. The non-zero values 1, 2, 4 and 8 are distinct
     * powers of two, with logical delete at 4 and physical delete at 8.
     */
    String ACTION_TYPE_INSERT                       = String.valueOf(1);
    String ACTION_TYPE_UPDATE                       = String.valueOf(2);
    String ACTION_TYPE_PHYSICAL_DELETE              = String.valueOf(8);
    String ACTION_TYPE_LOGICAL_DELETE               = String.valueOf(4);
    
    /*
     * URL SPecific constants
     */
    String URL_ERROR_PAGE                           = "error.do";
    /**
     * Relative page names, each ending in .do.
     */
    String URL_ACCESS_NOT_PERMITTED_PAGE            = "accessNotPermitted.do";
    String URL_LOGON_PAGE                           = "welcome.do";
    
    /**
     * A type id kept as the text 14, not as a number.
     */
    String IAS_TRADE_TYPE_GCT_CODE_TYPE_ID          = "14";
    
    /*
     * User Account statuses
     */
    String USER_ACCOUNT_ENABLED                     = "ENABLED";
    /**
     * Upper-case words for the two account states.
     */
    String USER_ACCOUNT_DISABLED                    = "DISABLED";

    /*
     * Database persistence constants
     */
    String  DB_MANDATORY_FIELD_SUBSTITUE_STRING                         = "1";
    /**
     * Substitute values for mandatory fields: text 1, number 1, monetary 0 and a date string in
     * DATE_FORMAT's dd-MMM-yyyy shape, in the same year as the earliest bound.
     */
    int  DB_MANDATORY_FIELD_SUBSTITUE_NUMBER                         = 1;
    int  DB_MANDATORY_FIELD_SUBSTITUE_MONETARY_VALUE                 = 0;
    String  DB_MANDATORY_FIELD_SUBSTITUE_DATE_VALUE                     = "01-Jan-1970";
    
    /*
     * Struts Error constants
     */
    String GLOBAL_ERROR                             = "org.apache.struts.action.ACTION_MESSAGE";
    
    /*
     * Client Defined Lookup Constants
     */
    String CLDEF_LOOKUP = "CLDEF_LOOKUP_";
    /**
     * The first name with CL_ in front; both end in _, so any appended suffix runs straight on.
     */
    String CL_CLDEF_LOOKUP = "CL_CLDEF_LOOKUP_";
    
    /*
     * Aggregation Group constants
     */
    String AG_HIERARCHICAL_STRUCTURE = "H";
    /**
     * H for hierarchical and F for flat.
     */
    String AG_FLAT_STRUCTURE = "F";
    
    /**
     * Labels for the two structure letters above.
     */
    String AG_HIERARCHICAL_STRUCTURE_DISPLAY = "Hierarchical";  
    String AG_FLAT_STRUCTURE_DISPLAY = "Flat";
    
    /**
     * Full phrases rather than codes for the four aggregation group types.
     */
    String AG_TYPE_TRADE_CORE_ADJ = "Trade adjustment";

    String AG_TYPE_OTHER_CORE_ADJ = "Other core adjustment";

    String AG_TYPE_CUSTOM_ACCRUAL_ADJ = "Custom accrual adjustment";

    String AG_TYPE_CUSTOM_OTHER_ADJ = "Other custom adjustment";
    
    /**
     * Creation methods as words: manual, by file, or both.
     */
    String AT_CREATION_METHOD_MANUAL = "Manual";
    String AT_CREATION_METHOD_FILE = "File";
    String AT_CREATION_METHOD_BOTH = "Both";
    
    /*
     * Adjust table - workflow statuses
     */
    String ADJ_WORKFLOW_STATUS_AUTHORIZED = "A";
    /**
     * ADJ_WORKFLOW_STATUS_NOT_AUTHORIZED and ADJ_WORKFLOW_STATUS_NEW both hold N.
     */
    String ADJ_WORKFLOW_STATUS_AUTHORIZED_DISPLAY = "Authorised";
    String ADJ_WORKFLOW_STATUS_NOT_AUTHORIZED = "N";
    String ADJ_WORKFLOW_STATUS_NOT_AUTHORIZED_DISPLAY = "Not Authorised";
    String ADJ_WORKFLOW_STATUS_VALID = "V";
    String ADJ_WORKFLOW_STATUS_VALID_DISPLAY = "Valid";
    String ADJ_WORKFLOW_STATUS_INVALID = "I";
    String ADJ_WORKFLOW_STATUS_INVALID_DISPLAY = "Invalid";
    String ADJ_WORKFLOW_STATUS_UNPROCESSED = "U";
    String ADJ_WORKFLOW_STATUS_UNPROCESSED_DISPLAY = "Unprocessed";
    String ADJ_WORKFLOW_STATUS_PROCESSED = "P";
    String ADJ_WORKFLOW_STATUS_PROCESSED_DISPLAY = "Processed";
    /**
     * A failed status is stored as E but labelled Errored.
     */
    String ADJ_WORKFLOW_STATUS_FAILED = "E";
    String ADJ_WORKFLOW_STATUS_FAILED_DISPLAY = "Errored";
    String ADJ_WORKFLOW_STATUS_REJECTED = "R";
    String ADJ_WORKFLOW_STATUS_REJECTED_DISPLAY = "Rejected";
    String ADJ_WORKFLOW_STATUS_NEW="N";
    String ADJ_WORKFLOW_STATUS_NEW_DISPLAY = "New";
    
    /*
     * Adjustment Processing portal element constants
     */
    String ADJ_PORTAL_AUTHORIZE = "Authorise";
    /**
     * Action labels Authorise, Reject and Cancel.
     */
    String ADJ_PORTAL_REJECT = "Reject";
    String ADJ_PORTAL_CANCEL = "Cancel";
    /**
     * U, P and E, the same letters as the unprocessed, processed and failed workflow statuses
     * above.
     */
    String APT_STAN_RAW_EVENT_STATUS_UNPROCESSED = "U";
    String APT_STAN_RAW_EVENT_STATUS_PROCESSED = "P";
    String APT_STAN_RAW_EVENT_STATUS_FAILED = "E";
    
    /*
     * AT View-Types constants
     */
    String AT_VIEW_TYPE_LIMITED_EDIT = "limited_edit";
    /**
     * Lower-case view type names with underscores.
     */
    String AT_VIEW_TYPE_CLONE = "clone";
    String AT_DETAILS_AUTH = "auth_details";
    
    /*
     * AT Metadata hints
     */
    String AT_EMAIL_ADDRESS = "EMAIL_ADDRESS";
    /**
     * Hint names are upper-case words, and several share a stem with a regex above, such as
     * AT_POSITIVE_DECIMAL and POSITIVE_DECIMAL_REGEX, though nothing here ties them together.
     */
    String AT_DECIMAL = "DECIMAL";
    String AT_POSITIVE_DECIMAL = "POSITIVE_DECIMAL";
    String AT_NEGATIVE_DECIMAL = "NEGATIVE_DECIMAL";
    String AT_INTEGER = "INTEGER";
    String AT_POSITIVE_INTEGER = "POSITIVE_INTEGER";
    String AT_NEGATIVE_INTEGER = "NEGATIVE_INTEGER";
    String AT_STRING = "STRING";
    String AT_SEARCH_STRING = "SEARCH_STRING";
    String AT_STRING_UTF8 = "STRING_UTF8";
    String AT_STRING_INTEGER = "STRING_INTEGER";
    String AT_STRING_DECIMAL = "STRING_DECIMAL";
    String AT_STRING_POSITIVE_DECIMAL = "STRING_POSITIVE_DECIMAL";
    String AT_STRING_WITH_NO_SPACES = "STRING_WITH_NO_SPACES";
    String AT_STRING_ALPHANUMERIC = "STRING_ALPHANUMERIC";
    String AT_STRING_ALPHABETIC = "STRING_ALPHABETIC";
    String AT_CODE_ALPHANUMERIC = "CODE_ALPHANUMERIC";
    String AT_CODE_ALPHABETIC = "CODE_ALPHABETIC";
    String AT_DATE = "DATE";
    String AT_YES_NO = "YES_NO"; 
    String AT_COMBO_STRING = "COMBO_STRING";
    String AT_COMBO_INTEGER = "COMBO_INTEGER";
    String AT_FILE_ATTACHMENT = "FILE_ATTACHMENT";
    
    /*
     * Adjustment processing screens - AT
     */
    String ADJUSTMENT_DATE_FORMAT = "dd-MM-yyyy";
    
    /*
     * Adjust table statuses - shown on UI
     */
    String ADJUSTMENT_STATUS_NEW = "N";
    /**
     * Authorise is A with the label Authorise, while ADJ_WORKFLOW_STATUS_AUTHORIZED is also A but
     * labelled Authorised.
     */
    String ADJUSTMENT_STATUS_VALID = "V";
    String ADJUSTMENT_STATUS_INVALID = "I";
    String ADJUSTMENT_STATUS_PROCESSED ="P";
    String ADJUSTMENT_STATUS_AUTHORISE ="A";
    String ADJUSTMENT_STATUS_NEW_DISPLAY_NAME = "New";
    String ADJUSTMENT_STATUS_VALID_DISPLAY_NAME = "Valid";
    String ADJUSTMENT_STATUS_INVALID_DISPLAY_NAME = "Invalid";
    String ADJUSTMENT_STATUS_PROCESSED_DISPLAY_NAME = "Processed";
    String ADJUSTMENT_STATUS_AUTHORISE_DISPLAY_NAME = "Authorise";
    
    /*
     * Adjust table access group privileges - not authorised functions
     */
    String ADJUSTMENT_ACCESSGROUP_PRIVILEGE_VIEW = "VIEW";
    /**
     * Privilege names as upper-case verbs.
     */
    String ADJUSTMENT_ACCESSGROUP_PRIVILEGE_CREATE = "CREATE";
    String ADJUSTMENT_ACCESSGROUP_PRIVILEGE_EDIT = "EDIT";
    String ADJUSTMENT_ACCESSGROUP_PRIVILEGE_DELETE = "DELETE";
    String ADJUSTMENT_ACCESSGROUP_PRIVILEGE_VALIDATE = "VALIDATE";
    String ADJUSTMENT_ACCESSGROUP_PRIVILEGE_AUTHORISE = "AUTHORISE";
    String ADJUSTMENT_ACCESSGROUP_PRIVILEGE_ESCALATE = "ESCALATE";
    String ADJUSTMENT_ACCESSGROUP_PRIVILEGE_EXECUTE = "EXECUTE";
    
    /*
     * AT Granularity constants
     */
    String AT_GRANULARITY_LINE = "L";
    /**
     * L for line and H for header.
     */
    String AT_GRANULARITY_HEADER = "H";
    String AT_GRANULARITY_LINE_DISPLAY = "Line";
    String AT_GRANULARITY_HEADER_DISPLAY = "Header";
    
    /*
     * AT Record source constants
     */
    String AB_RECORD_SOURCE_TARGET_TABLE = "T";
    /**
     * T for target table and A for archive table.
     */
    String AB_RECORD_SOURCE_ARCHIVE_TABLE = "A";
    String AB_RECORD_SOURCE_TARGET_TABLE_DISPLAY = "Target Table";
    String AB_RECORD_SOURCE_ARCHIVE_TABLE_DISPLAY = "Archive Table";
    
    /*
     * AT Record types constants
     */
    String T_A_RECORD_TYPE_MANUAL_ADJUSTMENTS = "M";
    /**
     * M for manual adjustments and O for other trades.
     */
    String T_A_RECORD_TYPE_MANUAL_ADJUSTMENTS_DISPLAY = "Manual Adjustments";
    String T_A_RECORD_TYPE_OTHER_TRADES = "O";
    String T_A_RECORD_TYPE_OTHER_TRADES_DISPLAY = "Other Trades";
    
    
    /*
     * AT Date File Suffix
     */
    String STRING_DATE_SUFFIX = "Str";
    /**
     * Suffix words, with Str the short form for the string text.
     */
    String DAY_SUFFIX = "Day";
    String MONTH_SUFFIX = "Month";
    String YEAR_SUFFIX = "Year";
    
    /*
     * AT Metadata field types constants
     */
    
    String DATE_DROP_DOWN_INDICATOR = "A";
    /**
     * A marks a date drop-down and D a plain drop-down, while T, N and P mark text, numeric and
     * pick-list fields.
     */
    String DROP_DOWN_INDICATOR = "D";
    String TEXT_FIELD_INDICATOR = "T";
    String NUMERIC_FIELD_INDICATOR = "N";
    String PICK_LIST_INDICATOR = "P";
    
    /*
     * Cic Constants
     */
    String DEFAULT_LPG_ID = "1"; 
    
    /*
     * LE Statuses
     */
    String LEI_ACTIVE_STATUS = "ACTIVE"; 
    /**
     * Upper-case words for the two legal entity states.
     */
    String LEI_INACTIVE_STATUS = "INACTIVE";
    
    /*
     * Repayment constants
     */
    String SCHEDULED_INDICATOR = "S";
    /**
     * S, B and A for scheduled, bullet and annuity repayment, each paired with a label.
     */
    String BULLET_INDICATOR = "B";
    String ANNUITY_INDICATOR = "A";
    String SCHEDULED_INDICATOR_DISPLAY_NAME = "Scheduled";
    String BULLET_INDICATOR_DISPLAY_NAME = "Bullet";
    String ANNUITY_INDICATOR_DISPLAY_NAME = "Annuity";

}
