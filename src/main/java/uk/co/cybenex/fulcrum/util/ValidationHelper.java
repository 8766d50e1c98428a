package uk.co.cybenex.fulcrum.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;

//~--- classes ----------------------------------------------------------------

public class ValidationHelper {
    /**
     * Static validators for Struts form fields. Each call builds and returns its own ActionErrors,
     * and an empty result means the value passed. Checks inside a method do not stop at the first
     * failure, so one value can collect several messages under the same key. Overloads without an
     * isMandatory argument look up visibility and mandatory state by id through ApplicationUtils.
     * Overloads with a String isMandatory treat only "Y" as mandatory.
     */
    private static FdrLogger		  logger	 = (FdrLogger) FdrLogger.getLogger(ValidationHelper.class);

    //~--- static fields ------------------------------------------------------
    
    public static final String EMAIL_ADDRESS = "type.email.address";
    
    /**
     * Type keys are matched with equals() in the validate overloads. Each overload recognises only
     * some of them, and an unrecognised type returns an empty ActionErrors.
     */
    public static final String DECIMAL = "type.decimal";

    /** This String describes a positive decimal value. */
    public static final String POSITIVE_DECIMAL = "type.positive.decimal";
    
    /** This String describes a negative decimal value. */
    public static final String NEGATIVE_DECIMAL = "type.negative.decimal";
    
    public static final String INTEGER = "type.integer";

    /** This String describes a positive integer value. */
    public static final String POSITIVE_INTEGER = "type.positive.integer";
    
    /** This String describes a negative integer value. */
    public static final String NEGATIVE_INTEGER = "type.nagative.integer";
    
    public static final String STRING = "type.string";

    /** This String describes search parameter and included searched wild card characters. */
    public static final String SEARCH_STRING = "type.string.search";
    public static final String STRING_UTF8 = "type.string.utf8";
    /**
     * Same value as INTEGER, so validate cannot tell them apart and applies the integer checks.
     */
    public static final String STRING_INTEGER = "type.integer";
    /**
     * Same value as DECIMAL, so it selects the same branch.
     */
    public static final String STRING_DECIMAL = "type.decimal";
    
    /** This String describes a positive decimal value represented as a string. */
    public static final String STRING_POSITIVE_DECIMAL = "type.positive.decimal";
    
    /**
     * Fails on any inner or leading space in addition to characters outside the string set.
     */
    public static final String STRING_WITH_NO_SPACES = "type.with.no.spaces";

    /** This String describes an alphanumeric string. */
    public static final String STRING_ALPHANUMERIC = "type.alphanumeric";
    
    /** This String describes an alphabetic value. */
    public static final String STRING_ALPHABETIC = "type.alphabetic";
    
    /** This String describes a string that contains alphanumeric and code characters. */
    public static final String CODE_ALPHANUMERIC = "type.code.alphanumeric";
    
    /** This String describes a string that contains alphabetic and code characters. */
    public static final String CODE_ALPHABETIC = "type.code.alphabetic";
    
    /**
     * Only the year/month/day overloads and the isMandatory date-string overload act on this type.
     */
    public static final String DATE = "type.date";
    
    /** This String describes a string that contains y/n values. */
    public static final String YES_NO = "type.yes.no";
    
    /** This String describes values from a string combo box. */
    public static final String COMBO_STRING = "type.combo.string";
    
    /** This String describes values from an integer combo box. */
    public static final String COMBO_INTEGER = "type.combo.integer";
    
    /**
     * Only the validate overload with an explicit isMandatory dispatches this type, and it checks
     * presence only.
     */
    public static final String FILE_ATTACHMENT ="type.file.attachment";

    public static final String FIELD_LENGTH="type.field.length";
    
    //~--- methods ------------------------------------------------------------

    public static ActionErrors validate(final String type, final String id, final String fieldValue, final int fieldLength) {
        // if this field not set to be visible then no validation should be done
    	if ((id != null) && !ApplicationUtils.isVisible(id)) {
            // A null id skips the visibility lookup, so fields without an id are always validated.
            // A hidden field returns an empty result, which callers read as passed.
            return new ActionErrors();
        }

        // The first matching type wins. A type that no branch names, such as YES_NO here, falls
        // through to an empty result with no checks at all.
        if (INTEGER.equals(type)) {
            return validateInteger(id, fieldValue, fieldLength);
        }

        if (STRING_WITH_NO_SPACES.equals(type)) {
            return validateStringNoSpaces(id, fieldValue, fieldLength, false);
        }

        if (STRING.equals(type)) {
            logger.debug("validate isString value: " + fieldValue);

            // containsWildcard is fixed to false here. In this overload, SEARCH_STRING below is
            // the only way to accept wildcards.
            return validateString(id, fieldValue, fieldLength, false);
        }
        else if (SEARCH_STRING.equals(type)) {
            return validateString(id, fieldValue, fieldLength, true);
        }

        if (STRING_UTF8.equals(type)) {
            logger.debug("validate isStringUtf8 value: " + fieldValue);

            return validateStringUtf8(id, fieldValue, fieldLength);
        }

        if (STRING_ALPHANUMERIC.equals(type)) {
            return validateAlphaNumeric(id, fieldValue, fieldLength, false);
        }

        if (STRING_ALPHABETIC.equals(type)) {
            return validateAlphabetic(id, fieldValue, fieldLength, false);
        }

        if (CODE_ALPHANUMERIC.equals(type)) {
            return validateAlphaNumericCode(id, fieldValue, fieldLength, false);
        }

        if (CODE_ALPHABETIC.equals(type)) {
            return validateAlphabeticCode(id, fieldValue, fieldLength, false);
        }

        if (EMAIL_ADDRESS.equals(type)) {
            return validateEmailAddress(id, fieldValue, fieldLength);
        }
        if(DECIMAL.equals(type)){
        	// Decimal strings sent through this overload always allow 6 decimal places.
        	// fieldLength 10 therefore leaves 4 digits before the point.
        	return validateDecimal(id, fieldValue, fieldLength, 6);
        }

        return new ActionErrors();
    }

    /**
     * Only YES_NO is handled here. Every other type passes once the field is visible.
     */
    public static ActionErrors validate(final String type, final String id, final String fieldValue) {
        
    	
        if ((id != null) && !ApplicationUtils.isVisible(id)) {
            return new ActionErrors();
        }

        if (YES_NO.equals(type)) {
            return validateYesNo(id, fieldValue);
        }

        return new ActionErrors();
    }

    /**
     * The caller's containsWildcard reaches each string check, and YES_NO is handled, but DECIMAL
     * is not.
     */
    public static ActionErrors validate(final String type, final String id, final String fieldValue, final int fieldLength, final boolean containsWildCard) {
        // if this field not set to be visible then no validation should be done
    	if ((id != null) && !ApplicationUtils.isVisible(id)) {
            return new ActionErrors();
        }

        if (INTEGER.equals(type)) {
            return validateInteger(id, fieldValue, fieldLength);
        }

        if (STRING_WITH_NO_SPACES.equals(type)) {
            return validateStringNoSpaces(id, fieldValue, fieldLength, containsWildCard);
        }

        if (STRING.equals(type)) {
            logger.debug("validate isString value: " + fieldValue);

            return validateString(id, fieldValue, fieldLength, containsWildCard);
        }
        else if (SEARCH_STRING.equals(type)) {
            // SEARCH_STRING turns wildcards on whatever containsWildcard says.
            return validateString(id, fieldValue, fieldLength, true);
        }

        if (STRING_UTF8.equals(type)) {
            logger.debug("validate isStringUtf8 value: " + fieldValue);

            return validateStringUtf8(id, fieldValue, fieldLength);
        }

        if (STRING_ALPHANUMERIC.equals(type)) {
            return validateAlphaNumeric(id, fieldValue, fieldLength, containsWildCard);
        }

        if (STRING_ALPHABETIC.equals(type)) {
            return validateAlphabetic(id, fieldValue, fieldLength, containsWildCard);
        }

        if (CODE_ALPHANUMERIC.equals(type)) {
            return validateAlphaNumericCode(id, fieldValue, fieldLength, containsWildCard);
        }

        if (CODE_ALPHABETIC.equals(type)) {
            return validateAlphabeticCode(id, fieldValue, fieldLength, containsWildCard);
        }

        if (EMAIL_ADDRESS.equals(type)) {
            return validateEmailAddress(id, fieldValue, fieldLength);
        }

        if (YES_NO.equals(type)) {
            return validateYesNo(id, fieldValue);
        }

        return new ActionErrors();
    }

    public static ActionErrors validate(final String type, final String id, final Long fieldValue, final int fieldLength) {
        // if this field not set to be visible then no validation should be done
    	if ((id != null) && !ApplicationUtils.isVisible(id)) {
            return new ActionErrors();
        }

        // A mandatory field with a null value reports only error.required, and the type checks are
        // not reached.
        if (ApplicationUtils.isMandatory(id) && (fieldValue == null)) {
            ActionErrors errors = new ActionErrors();

            errors.add(id, new ActionMessage("error.required"));

            return errors;
        }

        if (POSITIVE_INTEGER.equals(type)) {
            // The long is converted back to a string and validated as text, so a sign counts
            // toward the length.
            return validatePositiveInteger(id, fieldValue.longValue(), fieldLength);
        }
        if (NEGATIVE_INTEGER.equals(type)) {
            return validateNegativeInteger(id, fieldValue.longValue(), fieldLength);
        }

        if (INTEGER.equals(type)) {
            return validateInteger(id, fieldValue.longValue(), fieldLength);
        }

        return new ActionErrors();
    }

    public static ActionErrors validate(final String type, final String id, final Integer fieldValue, final int fieldLength) {
    	// if this field not set to be visible then no validation should be done
    	if ((id != null) && !ApplicationUtils.isVisible(id)) {
            return new ActionErrors();
        }

        // combo integer fields can be optional they default to 0 if nothing selected
        if (!ApplicationUtils.isMandatory(id) && (fieldValue == null)) {
            // Together with the mandatory check below, this guarantees fieldValue is non-null past
            // this point, so intValue() cannot throw.
            return new ActionErrors();
        }
        
        if (ApplicationUtils.isMandatory(id) && (fieldValue == null)) {
            ActionErrors errors = new ActionErrors();

            errors.add(id, new ActionMessage("error.required"));

            return errors;
        }

        if (POSITIVE_INTEGER.equals(type)) {
            return validatePositiveInteger(id, fieldValue.intValue(), fieldLength);
        }
        if (NEGATIVE_INTEGER.equals(type)) {
            return validateNegativeInteger(id, fieldValue.intValue(), fieldLength);
        }

        if (INTEGER.equals(type)) {
            return validateInteger(id, fieldValue.intValue(), fieldLength);
        }

        return new ActionErrors();
    }

    public static ActionErrors validate(final String type, final String id, final String dateYear, final String dateMonth, final String dateDay) {
    	// if this field not set to be visible then no validation should be done
    	if ((id != null) && !ApplicationUtils.isVisible(id)) {
            return new ActionErrors();
        }

        // If not mandatory and all date's constituent parts are empty all ok
        if (!ApplicationUtils.isMandatory(id)) {
            // If some but not all parts are empty, the date is reported as incomplete rather than
            // invalid.
            if (StringUtils.isEmpty(dateYear) && StringUtils.isEmpty(dateMonth) && StringUtils.isEmpty(dateDay)) {
                return new ActionErrors();
            } else if (StringUtils.isEmpty(dateYear) || StringUtils.isEmpty(dateMonth) || StringUtils.isEmpty(dateDay)) {
                ActionErrors errors = new ActionErrors();

                errors.add(id, new ActionMessage("error.static.invalid.date.incomplete"));

                return errors;
            }
        }

        // Date field is mandatory
        if (ApplicationUtils.isMandatory(id)) {
            // For a mandatory date, any empty part gives error.required. After this block, all
            // three parts are non-empty for both mandatory and optional fields.
            ActionErrors errors = new ActionErrors();

            if (StringUtils.isEmpty(dateYear) || StringUtils.isEmpty(dateMonth) || StringUtils.isEmpty(dateDay)) {
                errors.add(id, new ActionMessage("error.required"));

                return errors;
            }
        }

        // Only DATE is tested for a real calendar date. Other types pass once the parts are
        // present.
        if (DATE.equals(type)) {
            return validateDate(id, dateYear, dateMonth, dateDay);
        }

        return new ActionErrors();
    }

    public static ActionErrors validate(final String type, final String id, final int fieldValue, final int fieldLength) {
        // if this field not set to be visible then no validation should be done
    	if ((id != null) && !ApplicationUtils.isVisible(id)) {
            return new ActionErrors();
        }

        // A primitive int cannot be null, so there is no mandatory check, and zero is validated
        // like any other value.
        if (POSITIVE_INTEGER.equals(type)) {
            return validatePositiveInteger(id, fieldValue, fieldLength);
        }
        if (NEGATIVE_INTEGER.equals(type)) {
            return validateNegativeInteger(id, fieldValue, fieldLength);
        }

        if (INTEGER.equals(type)) {
            return validateInteger(id, fieldValue, fieldLength);
        }

        return new ActionErrors();
    }

    public static ActionErrors validate(final String type, final String id, final double fieldValue, final int fieldLength, final int decimalPlaces) {
        // if this field not set to be visible then no validation should be done
    	if ((id != null) && !ApplicationUtils.isVisible(id)) {
            return new ActionErrors();
        }

        // NEGATIVE_DECIMAL is not handled here. Only the six-argument validate with isMandatory
        // reaches validateNegativeDecimal.
        if (DECIMAL.equals(type)) {
            return validateDecimal(id, fieldValue, fieldLength, decimalPlaces);
        } else if (POSITIVE_DECIMAL.equals(type)) {
            return validatePositiveDecimal(id, fieldValue, fieldLength, decimalPlaces);
        }

        return new ActionErrors();
    }

    public static ActionErrors validate(final String type, final String id, final BigDecimal fieldValue, final int fieldLength, final int decimalPlaces) {
        // if this field not set to be visible then no validation should be done
    	if ((id != null) && !ApplicationUtils.isVisible(id)) {
            return new ActionErrors();
        }

        if (DECIMAL.equals(type)) {
            // A null BigDecimal passes both branches with no mandatory check.
            return validateDecimal(id, fieldValue, fieldLength, decimalPlaces);
        } else if (POSITIVE_DECIMAL.equals(type)) {
            return validatePositiveDecimal(id, fieldValue, fieldLength, decimalPlaces);
        }
        return new ActionErrors();
    }

    public static ActionErrors validate(final String type, final String id, final String fieldValue, final int fieldLength, final int decimalPlaces) {
        // if this field not set to be visible then no validation should be done
    	if ((id != null) && !ApplicationUtils.isVisible(id)) {
            return new ActionErrors();
        }

        // Unlike the four-argument String overload, decimalPlaces comes from the caller instead of
        // being fixed at 6.
        if (DECIMAL.equals(type)) {
            return validateDecimal(id, fieldValue, fieldLength, decimalPlaces);
        } else if (POSITIVE_DECIMAL.equals(type)) {
            return validatePositiveDecimal(id, fieldValue, fieldLength, decimalPlaces);
        }

        return new ActionErrors();
    }

    public static String defaultValue(final String id, final String fieldValue, final String defaultValue) {
        // Null and "" both take the default. A string of spaces is kept as it is.
        if ((fieldValue == null) || (fieldValue.length() == 0)) {
            return defaultValue;
        }

        return fieldValue;
    }

    public static int defaultValue(final String id, final int fieldValue, final int defaultValue) {
        // Zero counts as unset, so an explicit 0 is replaced by a non-zero default.
        if (fieldValue == 0) {
            return defaultValue;
        }

        return fieldValue;
    }

    public static long defaultValue(final String id, final long fieldValue, final long defaultValue) {
        // Same zero-as-unset rule as the int form.
        if (fieldValue == 0) {
            return defaultValue;
        }

        return fieldValue;
    }

    public static Date defaultValue(final String id, final Object fieldValue, final Date defaultDate) {
        if (fieldValue == null) {
            return defaultDate;
        }

        // A non-null fieldValue must be a Date, or the cast throws ClassCastException.
        return (Date) fieldValue;
    }

    /**
     * A visible field keeps its value even when empty. The default applies only to hidden fields
     * or a null id.
     */
    public static String defaultValueForInvisible(final String id, final String fieldValue, final String defaultValue) {
        // if this field is set to be visible then don't return the default value
    	if ((id != null) && ApplicationUtils.isVisible(id)) {
            return fieldValue;
        }

        return defaultValue(id, fieldValue, defaultValue);
    }

    public static int defaultValueForInvisible(final String id, final int fieldValue, final int defaultValue) {
        // if this field is set to be visible then don't return the default value
    	if ((id != null) && ApplicationUtils.isVisible(id)) {
            return fieldValue;
        }

        return defaultValue(id, fieldValue, defaultValue);
    }

    public static long defaultValueForInvisible(final String id, final long fieldValue, final long defaultValue) {
        // if this field is set to be visible then don't return the default value
    	if ((id != null) && ApplicationUtils.isVisible(id)) {
            return fieldValue;
        }

        return defaultValue(id, fieldValue, defaultValue);
    }

    public static Date defaultValueForInvisible(final String id, final Object fieldValue, final Date defaultDate) {
        // if this field is set to be visible then don't return the default value
    	if ((id != null) && ApplicationUtils.isVisible(id)) {
            // Unchecked cast: a visible field's value must be a Date or null.
            return (Date) fieldValue;
        }

        return defaultValue(id, fieldValue, defaultDate);
    }

    public static ActionErrors validateEmailAddress(final String id, final String fieldValue, final int fieldLength) {
        // The three checks run independently. An empty mandatory value can get error.required and,
        // depending on isEmailAddress, error.invalid.email.address as well.
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isEmailAddress(fieldValue)) {
            errors.add(id, new ActionMessage("error.invalid.email.address"));
        }

        if (ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
            errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
        }

        return errors;
    }

    public static ActionErrors validateDecimal(final String id, final double fieldValue, final int fieldLength, final int decimalPlaces) {
        ActionErrors errors = new ActionErrors();
        // Double.toString always keeps a fraction and switches to E notation outside 10^-3 to
        // 10^7. So 5 becomes "5.0" and 12345678 becomes "1.2345678E7", and that text is what the
        // string checks measure.
        String       value  = Double.toString(fieldValue);

        // No finite double exceeds MAX_VALUE, so only positive infinity trips this test. NaN and
        // negative infinity pass it and reach the string checks as "NaN" and "-Infinity".
        if (fieldValue > Double.MAX_VALUE) {
            errors.add(id, new ActionMessage("error.invalid"));
        }

        ApplicationUtils.appendErrors(errors, validateDecimal(id, value, fieldLength, decimalPlaces));

        return errors;
    }

    public static ActionErrors validateDecimal(final String id, final BigDecimal fieldValue, final int fieldLength, final int decimalPlaces) {
        ActionErrors errors = new ActionErrors();

        // A null BigDecimal passes with no mandatory check, whatever the field's setting.
        if (fieldValue == null) {
            return errors;            // in the case where it is not a mandatory field but has no value
        }

        // toPlainString writes every digit with no exponent and keeps the scale. So 1E+3 becomes
        // "1000", and 1.50 stays "1.50", which counts two decimal places.
        String value = fieldValue.toPlainString();

        ApplicationUtils.appendErrors(errors, validateDecimal(id, value, fieldLength, decimalPlaces));

        return errors;
    }

    public static ActionErrors validatePositiveDecimal(final String id, final double fieldValue, final int fieldLength, final int decimalPlaces) {
        ActionErrors errors = new ActionErrors();
        // Same string conversion as validateDecimal(double). The result goes to the positive
        // check, which has no minus-sign allowance.
        String       value  = Double.toString(fieldValue);

        if (fieldValue > Double.MAX_VALUE) {
            errors.add(id, new ActionMessage("error.invalid"));
        }

        ApplicationUtils.appendErrors(errors, validatePositiveDecimal(id, value, fieldLength, decimalPlaces));

        return errors;
    }

    public static ActionErrors validatePositiveDecimal(final String id, final BigDecimal fieldValue, final int fieldLength, final int decimalPlaces) {
        ActionErrors errors = new ActionErrors();

        if (fieldValue == null) {
            return errors;            // in the case where it is not a mandatory field but has no value
        }

        // toPlainString keeps every digit and trailing zeros, as in validateDecimal(BigDecimal).
        String value = fieldValue.toPlainString();

        ApplicationUtils.appendErrors(errors, validatePositiveDecimal(id, value, fieldLength, decimalPlaces));

        return errors;
    }

    /**
     * This is the main decimal string check: character set, required, total length, decimal places
     * and digits before the point. fieldLength counts integer and decimal digits together, so
     * fieldLength 10 with decimalPlaces 6 allows 4 digits before the point.
     */
    public static ActionErrors validateDecimal(final String id, final String fieldValue, int fieldLength, final int decimalPlaces) {
        ActionErrors errors = new ActionErrors();

        // An optional field with a null value passes with no errors. All other input, including an
        // empty string, goes through every check below.
        if ((fieldValue == null) && !ApplicationUtils.isMandatory(id)) {
            return errors;            // in the case where it is not a mandatory field but has no value
        }

        if (!ApplicationUtils.isDecimal(fieldValue)) {
        	 errors.add(id, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.decimal.correct.set")}));
        }

        if (!(id == null) && ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        // The minus sign occupies a character without being a digit, so it must not use up the
        // length allowance. The increment applies to both length limits and to the integer-place
        // limit below.
        if ((fieldValue != null) && fieldValue.startsWith("-")) {
            fieldLength++;
        }

        // The point's position picks which length limit applies. With fieldLength 8 and
        // decimalPlaces 2, "123456" may have at most 6 characters and "123456.78" at most 9. A
        // leading minus has already raised fieldLength to 9, so "-123456" fits a limit of 7. The
        // integer-place check below gets the same raised fieldLength, which makes its limit one
        // higher for negative input.
        int decimalPlace = -1;

        if (fieldValue != null) {
            decimalPlace = fieldValue.indexOf(".");
        }

        // Check if decimal place is present and field data length is valid
        if ((decimalPlace < 0) && ApplicationUtils.isTooLong(fieldValue, fieldLength - decimalPlaces)) {
            errors.add(ApplicationUtils.getTooLongError(id, fieldLength - decimalPlaces));
        } else {
            if (ApplicationUtils.isTooLong(fieldValue, fieldLength + ((decimalPlaces > 0)
                    ? 1
                    : 0))) {
                errors.add(ApplicationUtils.getTooLongError(id, fieldLength + ((decimalPlaces > 0)
                        ? 1
                        : 0)));
            }
        }
        // Check if the number of decimal places is exceeded
        if (!ApplicationUtils.isValidDecimalPlaces(fieldValue, decimalPlaces)) {
            errors.add(id, new ActionMessage("error.too.many.decimal.places"));
        }
        // Check if number of places before the decimal point are exceeded
        if (!ApplicationUtils.isValidValuePlaces(fieldValue, fieldLength - decimalPlaces)) {
            errors.add(id, new ActionMessage("error.too.many.digits.before.decimal.point"));
        }
        return errors;
    }

    
    /**
     * Runs the same checks as the four-argument validateDecimal. Errors are keyed under id+suffix,
     * while the mandatory lookup still uses the bare id, so several suffixed fields share one
     * mandatory setting.
     */
    public static ActionErrors validateDecimal(final String id, final String fieldValue, int fieldLength, final int decimalPlaces, final String suffix) {
        ActionErrors errors = new ActionErrors();

        if ((fieldValue == null) && !ApplicationUtils.isMandatory(id)) {
            return errors;            // in the case where it is not a mandatory field but has no value
        }

        if (!ApplicationUtils.isDecimal(fieldValue)) {
        	 errors.add(id+suffix, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.decimal.correct.set")}));
        }

        if (!(id == null) && ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id+suffix, new ActionMessage("error.required"));
        }

        if (fieldValue.startsWith("-")) {
            fieldLength++;
        }

        int decimalPlace = -1;

        if (fieldValue != null) {
            decimalPlace = fieldValue.indexOf(".");
        }

        // Check if decimal place is present and field data length is valid
        if ((decimalPlace < 0) && ApplicationUtils.isTooLong(fieldValue, fieldLength - decimalPlaces)) {
            errors.add(ApplicationUtils.getTooLongError(id+suffix, fieldLength - decimalPlaces));
        } else {
            if (ApplicationUtils.isTooLong(fieldValue, fieldLength + ((decimalPlaces > 0)
                    ? 1
                    : 0))) {
                errors.add(ApplicationUtils.getTooLongError(id+suffix, fieldLength + ((decimalPlaces > 0)
                        ? 1
                        : 0)));
            }
        }
        // Check if the number of decimal places is exceeded
        if (!ApplicationUtils.isValidDecimalPlaces(fieldValue, decimalPlaces)) {
            errors.add(id+suffix, new ActionMessage("error.too.many.decimal.places"));
        }
        // Check if number of places before the decimal point are exceeded
        if (!ApplicationUtils.isValidValuePlaces(fieldValue, fieldLength - decimalPlaces)) {
            errors.add(id+suffix, new ActionMessage("error.too.many.digits.before.decimal.point"));
        }
        return errors;
    }

    
    
    /**
     * There is no early return for null. fieldValue is only dereferenced under the null guard
     * below, so a null value is judged by the ApplicationUtils checks alone.
     */
    public static ActionErrors validatePositiveDecimal(final String id, final String fieldValue, final int fieldLength, final int decimalPlaces) {
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isPositiveDecimal(fieldValue)) {
        	errors.add(id, new ActionMessage("error.invalid.characters", 
        			new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.positive.decimal.correct.set")})); 
        	
        	
        }

        if (!(id == null) && ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        int decimalPlace = -1;

        if (fieldValue != null) {
            decimalPlace = fieldValue.indexOf(".");
        }

        // Check if decimal place is present and field data length is valid
        if ((decimalPlace < 0) && ApplicationUtils.isTooLong(fieldValue, fieldLength - decimalPlaces)) {
            errors.add(ApplicationUtils.getTooLongError(id, fieldLength - decimalPlaces));
        } else {
            if (ApplicationUtils.isTooLong(fieldValue, fieldLength + ((decimalPlaces > 0)
                    ? 1
                    : 0))) {
                errors.add(ApplicationUtils.getTooLongError(id, fieldLength + ((decimalPlaces > 0)
                        ? 1
                        : 0)));
            }
        }
        // Check if the number of decimal places is exceeded
        if (!ApplicationUtils.isValidDecimalPlaces(fieldValue, decimalPlaces)) {
            errors.add(id, new ActionMessage("error.too.many.decimal.places"));
        }
        // Check if number of places before the decimal point are exceeded
        if (!ApplicationUtils.isValidValuePlaces(fieldValue, fieldLength - decimalPlaces)) {
            errors.add(id, new ActionMessage("error.too.many.digits.before.decimal.point"));
        }

        return errors;
    }

    public static ActionErrors validateInteger(final String id, final long fieldValue, final int fieldLength) {
        // Long.toString puts '-' before negative values, so -123 reaches isTooLong as the
        // 4-character "-123".
        String value = Long.toString(fieldValue);

        return validateInteger(id, value, fieldLength);
    }

    public static ActionErrors validateInteger(final String id, final String fieldValue, final int fieldLength) {
        ActionErrors errors = new ActionErrors();

        if ((fieldValue == null) && !ApplicationUtils.isMandatory(id)) {
            return errors;            // in the case where it is not a mandatory field but has no value
        }

        if (!ApplicationUtils.isInteger(fieldValue)) {
        	 errors.add(id, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.integer.correct.set")}));
        }

        if (!(id == null) && ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
            errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
        }

        return errors;
    }

    public static ActionErrors validatePositiveInteger(final String id, final long fieldValue, final int fieldLength) {
        String value = Long.toString(fieldValue);

        return validatePositiveInteger(id, value, fieldLength);
    }

    public static ActionErrors validatePositiveInteger(final String id, final String fieldValue, final int fieldLength) {
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isPositiveInteger(fieldValue)) {
        	  errors.add(id, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.positive.integer.correct.set")}));
        }

        if (!(id == null) && ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
            errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
        }

        return errors;
    }
    public static ActionErrors validateNegativeInteger(final String id, final long fieldValue, final int fieldLength) {
        String value = Long.toString(fieldValue);

        return validateNegativeInteger(id, value, fieldLength);
    }
    
    public static ActionErrors validateNegativeInteger(final String id, final String fieldValue, final int fieldLength) {
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isNegativeInteger(fieldValue)) {
        	errors.add(id, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.negative.integer.correct.set")}));
        }

        if (!(id == null) && ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        // Uses isNegativeNumTooLong instead of isTooLong, the same length check
        // validateNegativeDecimal uses.
        if (ApplicationUtils.isNegativeNumTooLong(fieldValue, fieldLength)) {
            errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
        }

        return errors;
    }

    public static ActionErrors validateStringNoSpaces(final String id, final String fieldValue, final int fieldLength, final boolean containsWildcard) {
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isString(fieldValue, containsWildcard)) {
        	errors.add(id, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.string.correct.set")}));
        }

        if (ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
            errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
        }

        // This runs after the character-set check, so a value with a space that is also outside
        // the set gets two error.invalid.characters messages under id.
        if(hasSpaces(fieldValue, false)){
        	errors.add(id, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.no.spaces.correct.set")}));
        }

        return errors;
    }
    
    /**
     * A null value counts as having no spaces, so it never gets the no-spaces error. Presence is
     * left to the mandatory check.
     */
    private static boolean hasSpaces(final String fieldValue, final boolean b) {

    	if(fieldValue==null){
    		return false;
    	}
    
    	return fieldValue.split(" ").length > 1;
    }

    public static ActionErrors validateString(final String id, final String fieldValue, final int fieldLength, final boolean containsWildcard) {
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isString(fieldValue, containsWildcard)) {
        	// Search fields are told the search character set, plain fields the plain set.
        	String message = !containsWildcard ? MessageResourcesHelper.getMessage("error.invalid.characters.string.correct.set") : MessageResourcesHelper.getMessage("error.invalid.characters.string.search.correct.set");
            errors.add(id, new ActionMessage("error.invalid.characters", new String[]{message}));
        }
        
        // A null fieldValue counts as empty. After trimming, a value of
        // only spaces such as "   " counts as empty and gets error.required on a mandatory field.
        if (ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(StringUtils.trim(fieldValue))) {
            errors.add(id, new ActionMessage("error.required"));
        }

        if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
            errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
        }

        return errors;
    }
    
    /**
     * Errors are keyed under id+suffix, while the mandatory lookup uses the bare id. There is no
     * length check, and the message always names the plain string set, even when containsWildcard
     * is true.
     */
    public static ActionErrors validateString(final String id, final String fieldValue, final int fieldLength, final boolean containsWildcard, final String suffix) {
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isString(fieldValue, containsWildcard)) {
        	String message = MessageResourcesHelper.getMessage("error.invalid.characters.string.correct.set");
            errors.add(id+suffix, new ActionMessage("error.invalid.characters", new String[]{message}));
        }
        
        if (ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue.trim())) {
            errors.add(id+suffix, new ActionMessage("error.required"));
        }

        return errors;
    }
  
    
    /**
     * Same keying as the other suffix variants: errors under id+suffix, mandatory looked up by the
     * bare id, and no length check.
     */
    public static ActionErrors validateAlphaNumeric(final String id, final String fieldValue, final int fieldLength, final boolean containsWildcard, final String suffix) {
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isAlphaNumeric(fieldValue, containsWildcard)) {
        	String message = MessageResourcesHelper.getMessage("error.invalid.characters.alphanumeric.spaces.correct.set");
            errors.add(id+suffix, new ActionMessage("error.invalid.characters", new String[]{message}));
        }
        
        if (ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id+suffix, new ActionMessage("error.required"));
        }

        return errors;
    }
    
    public static ActionErrors validateStringUtf8(final String id, final String fieldValue, final int fieldLength) {
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isStringUtf8(fieldValue)) {
        	String message = MessageResourcesHelper.getMessage("error.invalid.characters.string.utf8.correct.set");
            errors.add(id, new ActionMessage("error.invalid.characters", new String[]{message}));
        }

        // Plain isEmpty, not trimmed, so a value of only spaces satisfies a mandatory UTF-8 field,
        // unlike validateString.
        if (ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
            errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
        }

        return errors;
    }

    public static ActionErrors validateValueRange(final String idFrom, final String idTo, final String fromValue, final String toValue) {
        ActionErrors errors = new ActionErrors();

        if (StringUtils.isNotEmpty(fromValue) && StringUtils.isNotEmpty(toValue)) {
            // Once both strings are non-empty, each must parse as a double, or parseDouble throws
            // NumberFormatException to the caller. Equal bounds pass, and both fields are marked
            // when from > to.
            Double from = Double.parseDouble(fromValue);
            Double to   = Double.parseDouble(toValue);

            if (from > to) {
                errors.add(idFrom, new ActionMessage("error.static.invalid.value.range"));
                errors.add(idTo, new ActionMessage("error.static.invalid.value.range"));
            }
        }

        return errors;
    }

    public static ActionErrors validateMandatoryValueRange(final String idFrom, final String idTo, final String fromValue, final String toValue) {
        ActionErrors errors = new ActionErrors();

        if (StringUtils.isEmpty(fromValue)) {
            errors.add(idFrom, new ActionMessage("error.required"));
        }

        if (StringUtils.isEmpty(toValue)) {
            errors.add(idTo, new ActionMessage("error.required"));
        }

        // The values are parsed only when both were present, so a missing bound never reaches
        // parseDouble.
        if (errors.isEmpty()) {
            Double from = Double.parseDouble(fromValue);
            Double to   = Double.parseDouble(toValue);

            if (from > to) {
                errors.add(idFrom, new ActionMessage("error.static.invalid.value.range"));
                errors.add(idTo, new ActionMessage("error.static.invalid.value.range"));
            }
        }

        return errors;
    }

    public static ActionErrors validateNonMandatoryValueRange(final String idFrom, final String idTo, final String fromValue, final String toValue) {
        ActionErrors errors = new ActionErrors();

        if (StringUtils.isNotEmpty(fromValue) && StringUtils.isNotEmpty(toValue)) {
            // Same checks as validateValueRange: an empty bound skips the comparison, and
            // unparseable text throws.
            Double from = Double.parseDouble(fromValue);
            Double to   = Double.parseDouble(toValue);

            if (from > to) {
                errors.add(idFrom, new ActionMessage("error.static.invalid.value.range"));
                errors.add(idTo, new ActionMessage("error.static.invalid.value.range"));
            }
        }

        return errors;
    }

    /**
     * Checks a date range only when both dates are given.
     *
     * @param fieldNameFrom
     * @param fieldNameTo
     * @param fromDate
     * @param toDate
     *
     * @return
     */
    public static ActionErrors validateNonMandatoryDateRange(final String fieldNameFrom, final String fieldNameTo, final String fromDate, final String toDate) {
        ActionErrors errors = new ActionErrors();

        // An empty side skips the whole check, including the format test of the other side.
        if (StringUtils.isNotEmpty(fromDate) && StringUtils.isNotEmpty(toDate)) {
            Date From = ApplicationUtils.getDateNew(fromDate);
            Date To   = ApplicationUtils.getDateNew(toDate);

            if (From == null) {
                errors.add(fieldNameFrom, new ActionMessage("error.static.invalid.date"));
            }

            if (To == null) {
                errors.add(fieldNameTo, new ActionMessage("error.static.invalid.date"));
            }

            // Each side is reported separately when unparseable. The order check needs both parsed
            // dates, and equal dates pass.
            if ((From != null) && (To != null) && (From.compareTo(To) > 0)) {
                errors.add(fieldNameFrom, new ActionMessage("error.static.invalid.date.range"));
                errors.add(fieldNameTo, new ActionMessage("error.static.invalid.date.range"));
            }
        }

        return errors;
    }

    public static ActionErrors validateDateRange(final String idFrom, final String idTo, final String fromYear, final String fromMonth, final String fromDay, final String toYear, final String toMonth, final String toDay) {
        // Both sides get the same message key.
        return validateDateRange(idFrom, idTo, fromYear, fromMonth, fromDay, toYear, toMonth, toDay, new ActionMessage("error.static.invalid.date.range"), new ActionMessage("error.static.invalid.date.range"));
    }

    public static ActionErrors validateDateRange(final String idFrom, final String idTo, final String fromYear, final String fromMonth, final String fromDay, final String toYear, final String toMonth, final String toDay, final ActionMessage actionMessageFrom, final ActionMessage actionMessageTo) {
        ActionErrors errors = new ActionErrors();

        // At most one error.required per side. Year is tested first, then month, then day, and the
        // first empty part is the only one reported.
        if (StringUtils.isEmpty(fromYear)) {
            errors.add(idFrom, new ActionMessage("error.required"));
        } else if (StringUtils.isEmpty(fromMonth)) {
            errors.add(idFrom, new ActionMessage("error.required"));
        } else if (StringUtils.isEmpty(fromDay)) {
            errors.add(idFrom, new ActionMessage("error.required"));
        }

        if (StringUtils.isEmpty(toYear)) {
            errors.add(idTo, new ActionMessage("error.required"));
        } else if (StringUtils.isEmpty(toMonth)) {
            errors.add(idTo, new ActionMessage("error.required"));
        } else if (StringUtils.isEmpty(toDay)) {
            errors.add(idTo, new ActionMessage("error.required"));
        }

        // The calendar is only built when all six parts are present, so parseInt never sees an
        // empty part.
        if (errors.isEmpty()) {
            // GregorianCalendar is lenient by default, so parts outside their range roll over into
            // the next field instead of failing. Every part must be an integer, or parseInt throws
            // NumberFormatException, which is not caught here.
            GregorianCalendar gc = new GregorianCalendar(Integer.parseInt(fromYear), Integer.parseInt(fromMonth) - 1, Integer.parseInt(fromDay));
            Date              From = gc.getTime();

            // getTime() above returned a separate Date, so resetting gc leaves From unchanged. The
            // constructor zeroed the time of day, and set() keeps it, so both dates differ only in
            // their date parts.
            gc.set(Integer.parseInt(toYear), Integer.parseInt(toMonth) - 1, Integer.parseInt(toDay));
            
            Date To = gc.getTime();

            if (From.compareTo(To) > 0) {
                errors.add(idFrom, actionMessageFrom);
                errors.add(idTo, actionMessageTo);
            }
        }

        return errors;
    }

    public static ActionErrors validateDateRange(final String idFrom, final String idTo, final String fromDate, final String toDate) {
        ActionErrors errors = new ActionErrors();

        if (StringUtils.isEmpty(fromDate)) {
            errors.add(idFrom, new ActionMessage("error.required"));
        }

        if (StringUtils.isEmpty(toDate)) {
            errors.add(idTo, new ActionMessage("error.required"));
        }

        if (errors.isEmpty()) {
            Date From = ApplicationUtils.getDateNew(fromDate);
            

            Date To = ApplicationUtils.getDateNew(toDate);
            if (From == null) {
                errors.add(idFrom, new ActionMessage("error.static.invalid.date"));
            }

            if (To == null) {
                errors.add(idTo, new ActionMessage("error.static.invalid.date"));
            }

            // The order check runs only when both strings parsed, because compareTo needs two
            // non-null Dates. Equal dates pass.
            if (errors.isEmpty()){
				if (From.compareTo(To) > 0) {
					errors.add(idFrom, new ActionMessage("error.static.invalid.date.range"));
					errors.add(idTo, new ActionMessage("error.static.invalid.date.range"));
				}
            }
        }

        return errors;
    }

    /**
     * Checks a range of two dates given in the global month/year format.
     *
     * @param idFrom
     * @param idTo
     * @param fromDate
     * @param toDate
     *
     * @return
     */
    public static ActionErrors validateDateMonthYearRange(final String idFrom, final String idTo, final String fromDate, final String toDate) {
        ActionErrors errors = new ActionErrors();

        if (StringUtils.isEmpty(fromDate)) {
            errors.add(idFrom, new ActionMessage("error.required"));
        }

        if (StringUtils.isEmpty(toDate)) {
            errors.add(idTo, new ActionMessage("error.required"));
        }

        if (errors.isEmpty()) {
            Date From = ApplicationUtils.getDateFromMonthYear(fromDate);
            
            Date To = ApplicationUtils.getDateFromMonthYear(toDate);
            
            if (From == null) {
                errors.add(idFrom, new ActionMessage("error.static.invalid.date"));
            }

            if (To == null) {
                errors.add(idTo, new ActionMessage("error.static.invalid.date"));
            }

            // Reached only when getDateFromMonthYear parsed both sides, so neither Date is null.
            if (errors.isEmpty()){
				if (From.compareTo(To) > 0) {
					errors.add(idFrom, new ActionMessage("error.static.invalid.date.range"));
					errors.add(idTo, new ActionMessage("error.static.invalid.date.range"));
				}
            }
        }

        return errors;
    }


    public static ActionErrors validateNonMandatoryDateRange(final String idFrom, final String idTo, final String fromDate, final String toDate, final ActionMessage actionMessageFrom, final ActionMessage actionMessageTo) {
        ActionErrors errors = new ActionErrors();

        if (StringUtils.isNotEmpty(fromDate) && StringUtils.isNotEmpty(toDate)) {
            Date From = ApplicationUtils.getDateNew(fromDate);
            Date To   = ApplicationUtils.getDateNew(toDate);

            if (From == null) {
                errors.add(idFrom, new ActionMessage("error.static.invalid.date"));
            }

            if (To == null) {
                errors.add(idTo, new ActionMessage("error.static.invalid.date"));
            }

            // Same as the four-argument validateNonMandatoryDateRange, but the caller chooses the
            // order messages.
            if ((From != null) && (To != null) && (From.compareTo(To) > 0)) {
                errors.add(idFrom, actionMessageFrom);
                errors.add(idTo, actionMessageTo);
            }
        }

        return errors;
    }

    /**
     * Validates each date on its own and, when both dates are complete and valid,
     * checks that the range is valid.
     * @param idFrom
     * @param idTo
     * @param fromYear
     * @param fromMonth
     * @param fromDay
     * @param toYear
     * @param toMonth
     * @param toDay
     * @param actionMessageFrom
     * @param actionMessageTo
     *
     * @return
     */
    public static ActionErrors validateNoMandatoryDateRange(final String idFrom, final String idTo, final String fromYear, final String fromMonth, final String fromDay, final String toYear, final String toMonth, final String toDay, final ActionMessage actionMessageFrom, final ActionMessage actionMessageTo) {
        ActionErrors errors = new ActionErrors();

        // Each side goes through the five-argument validate, so visibility, mandatory and calendar
        // rules apply to it separately. ActionErrors.add merges each side's messages into errors.
        errors.add(validate(DATE, idFrom, fromYear, fromMonth, fromDay));
        errors.add(validate(DATE, idTo, toYear, toMonth, toDay));

        // The order check runs only when all six parts are present and neither side reported an
        // error.
        if (StringUtils.isNotEmpty(fromYear) && StringUtils.isNotEmpty(fromMonth) && StringUtils.isNotEmpty(fromDay) &&
        		StringUtils.isNotEmpty(toYear) && StringUtils.isNotEmpty(toMonth) && StringUtils.isNotEmpty(toDay)&&errors.isEmpty()) {

            // Lenient calendar as in validateDateRange. Input months are 1 to 12, so both are
            // converted to the zero-based Calendar month field, as in validateDate.
            GregorianCalendar gc = new GregorianCalendar(Integer.parseInt(fromYear), Integer.parseInt(fromMonth) - 1, Integer.parseInt(fromDay));
            Date              From = gc.getTime();

            gc.set(Integer.parseInt(toYear), Integer.parseInt(toMonth) - 1, Integer.parseInt(toDay));

            Date To = gc.getTime();

            if (From.compareTo(To) > 0) {
                errors.add(idFrom, actionMessageFrom);
                errors.add(idTo, actionMessageTo);
            }
        }

        return errors;
    }

    public static ActionErrors validateDate(final String id, final String dateYear, final String dateMonth, final String dateDay) {
        ActionErrors errors = new ActionErrors();

        try {
            // Input months are 1 to 12, and the -1 converts them to the zero-based Calendar month
            // field.
            GregorianCalendar gc = new GregorianCalendar(Integer.parseInt(dateYear), Integer.parseInt(dateMonth) - 1, Integer.parseInt(dateDay));

            // The constructor stores the parts without checking them. With lenient mode off,
            // getTime() throws for out-of-range parts, so year 2023, month 2, day 30 fails instead
            // of rolling over into March.
            gc.setLenient(false);
            gc.getTime();
        } catch (Exception e) {
            logger.error(e);
            errors.add(id, new ActionMessage("error.static.invalid.date"));
        }

        return errors;
    }

    public static ActionErrors validateStringDate(final String id, final String date) {
        ActionErrors errors = new ActionErrors();

        try {

            // if this field not set to be visible then no validation should be done
            if ((id != null) && !ApplicationUtils.isVisible(id)) {
                return new ActionErrors();
            }

            // In the case where it is not a mandatory field
            if ((date == null) && !ApplicationUtils.isMandatory(id)) {
                return errors;
            }

            // An empty mandatory value gets error.required. An empty optional value, including "",
            // then returns with no errors at the next check.
            if (!StringUtils.isNotEmpty(date) && ApplicationUtils.isMandatory(id)) {
                errors.add(id, new ActionMessage("error.required"));
            }

            if (!StringUtils.isNotEmpty(date)) {
                return errors;
            }

            SimpleDateFormat df = null;
            
            
            String formatDate = ApplicationUtils.getJavaGlobalDateFormat();
           
            Date validDate;
            synchronized (ApplicationUtils.synchro) {
                df = new SimpleDateFormat(formatDate);
                // Non-lenient parsing rejects out-of-range fields, such as a thirteenth month,
                // instead of rolling them into the next year.
                df.setLenient(false);
                // Two-digit years are resolved within the hundred years that start at
                // ApplicationUtils.getDate(31, 12, 1969).
                df.set2DigitYearStart(ApplicationUtils.getDate(31, 12, 1969));	
                validDate = df.parse(date);
			}
          // Round trip: formatting the parsed date must reproduce the input exactly. This catches
          // input that parse() accepts but does not match the standard format, such as trailing
          // text, which SimpleDateFormat.parse ignores.
          if (!ApplicationUtils.dateToStringWithStandardFormatNew(validDate).equals(date)) {
                errors.add(id, new ActionMessage("error.static.invalid.date"));
                return errors;
            }

          // Dates before earliestDate() fail.
          if (ApplicationUtils.earliestDate().compareTo(validDate) > 0) {
              errors.add(id, new ActionMessage("error.static.invalid.date"));
              return errors;
          }
          // latestDate() itself is accepted because the test is compareTo >= 0. Any later date
          // fails.
          if (ApplicationUtils.latestDate().compareTo(validDate) >= 0) {
              return errors;
          } else {
              errors.add(id, new ActionMessage("error.static.invalid.date"));

          }
          return errors;
           
        } catch (Exception e) {
            logger.error(e);
            errors.add(id, new ActionMessage("error.static.invalid.date"));
        }
        return errors;
    }
    
   
    
    /**
     * Same parsing and bounds as validateStringDate, but with no visibility or mandatory lookup. A
     * null or empty value always passes, so presence has to be checked first, as the isMandatory
     * date-string validate does.
     */
    public static ActionErrors validateStringDateAdj(final String id, final String date) {
        ActionErrors errors = new ActionErrors();

        Date validDate = null;

        try {
            // In the case where it is not a mandatory field
            if (!StringUtils.isNotEmpty(date)) {
                return errors;
            }

        	  String formatDate = ApplicationUtils.getJavaGlobalDateFormat();
              SimpleDateFormat df;
              
      			synchronized (ApplicationUtils.synchro) {
      				
      				df = new SimpleDateFormat(formatDate);
                  df.setLenient(false);
                  df.set2DigitYearStart(ApplicationUtils.getDate(31, 12, 1969));
                  validDate = df.parse(date);
      			}

          if (!ApplicationUtils.dateToStringWithStandardFormatNew(validDate).equals(date)) {
                errors.add(id, new ActionMessage("error.static.invalid.date"));
                return errors;
            }

          if (ApplicationUtils.earliestDate().compareTo(validDate) > 0) {
              errors.add(id, new ActionMessage("error.static.invalid.date"));
              return errors;
          }
          if (ApplicationUtils.latestDate().compareTo(validDate) >= 0) {
              return errors;
          } else {
              errors.add(id, new ActionMessage("error.static.invalid.date"));

          }
          return errors;
           
        } catch (Exception e) {
            logger.error(e);
            errors.add(id, new ActionMessage("error.static.invalid.date"));
        }
        return errors;
    }

    
    public static ActionErrors validateStringMonthYearDate(final String id, final String date) {
        ActionErrors errors = new ActionErrors();

        
        Date validDate = null;

        try {

            // if this field not set to be visible then no validation should be done
            if ((id != null) && !ApplicationUtils.isVisible(id)) {
                return new ActionErrors();
            }

            // In the case where it is not a mandatory field
            if ((date == null) && !ApplicationUtils.isMandatory(id)) {
                return errors;
            }

            // Any empty value returns here with no errors, whether or not the field is mandatory;
            // this method makes no required check.
            if (!StringUtils.isNotEmpty(date)) {
                return errors;
            }

        	String formatDate = ApplicationUtils.getJavaGlobalMonthYearFormat();
            SimpleDateFormat df;
            
    			synchronized (ApplicationUtils.synchro) {
    				
    				df = new SimpleDateFormat(formatDate);
                df.setLenient(false);
                df.set2DigitYearStart(ApplicationUtils.getDate(31, 12, 1969));
                validDate = df.parse(date);
    			}

          // The round trip uses the month/year global format, matching the pattern the value was
          // parsed with.
          if (!ApplicationUtils.dateToStringWithMonthYearGlobalFormat(validDate).equals(date)) {
                errors.add(id, new ActionMessage("error.static.invalid.date"));
                return errors;
            }

          if (ApplicationUtils.earliestDate().compareTo(validDate) > 0) {
              errors.add(id, new ActionMessage("error.static.invalid.date"));
              return errors;
          }
          if (ApplicationUtils.latestDate().compareTo(validDate) >= 0) {
              return errors;
          } else {
              errors.add(id, new ActionMessage("error.static.invalid.date"));

          }
          return errors;
           
        }
          
           
        catch (Exception e) {
            logger.error(e);
            errors.add(id, new ActionMessage("error.static.invalid.date"));
        }
        return errors;
    }
    
    /**
     * Compares two dates to check whether the 'From' date is before the 'To' date
     * If the fromDate is before or the same as the toDate then everything is reported as ok.
     *
     * @param fieldNameFrom
     * @param fromDate
     * @param toDate
     * @param messageKey    - message key as set in struts resource.properties
     *
     * @return
     */
    public static ActionErrors validateTwoDate(final String fieldNameFrom, final String fromDate, final String toDate, final String messageKey) {
        
    	ActionErrors errors = new ActionErrors();
      
      if (StringUtils.isEmpty(fromDate)) {
          errors.add(fieldNameFrom, new ActionMessage("error.required"));
      }

      if (StringUtils.isEmpty(toDate)) {
    	  return errors; // if the end date is empty then it should not be compared against start date this field is optional. 
      }

      if (errors.isEmpty()) {
          Date From = ApplicationUtils.getDateNew(fromDate);
          
          Date To = ApplicationUtils.getDateNew(toDate);
          
          // Equal dates pass. Only the from field is marked, using the caller's messageKey.
          if ((From == null) || (To == null)) {
              errors.add(fieldNameFrom, new ActionMessage("error.static.invalid.date"));
          } else if (From.compareTo(To) > 0) {
              errors.add(fieldNameFrom, new ActionMessage(messageKey));
          }
      }

      return errors;
  }
    public static ActionErrors validateAlphaNumericCode(final String id, final String fieldValue, final int fieldLength, final boolean containsWildcard) {
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isAlphaNumericCode(fieldValue, containsWildcard)) {
        	String message = MessageResourcesHelper.getMessage("error.invalid.characters.alphanumeric.code.spaces.correct.set");
            errors.add(id, new ActionMessage("error.invalid.characters", new String[]{message}));
        }

        if (ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
            errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
        }

        return errors;
    }
    
    
    /**
     * Ensure that a string contains an alphanumeric value.
     *
     * @param id
     * @param fieldValue
     * @param fieldLength 
     * @param containsWildcard - flag to signify whether wildcards are valid characters in the string e.g. user is searching for a value
     *
     * @return
     */
    public static ActionErrors validateAlphaNumeric(final String id, final String fieldValue, final int fieldLength, final boolean containsWildcard) {
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isAlphaNumeric(fieldValue, containsWildcard)) {
        	// Uses the same message key as validateAlphaNumericCode, so both report the code
        	// character set.
        	String message = MessageResourcesHelper.getMessage("error.invalid.characters.alphanumeric.code.spaces.correct.set");
            errors.add(id, new ActionMessage("error.invalid.characters", new String[]{message}));
        }

        if (ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
            errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
        }

        
        return errors;
    }



	/**
     * Ensure that a string contains an alphabetic value.
     *
     * @param id
     * @param fieldValue
     * @param containsWildcard - flag to signify whether wildcards are valid characters in the string e.g. user is searching for a value
     *
     * @return
     */
    public static ActionErrors validateAlphabetic(final String id, final String fieldValue, final int fieldLength, final boolean containsWildcard) {
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isAlphabetic(fieldValue, containsWildcard)) {
        	String message = MessageResourcesHelper.getMessage("error.invalid.characters.alphabetic.correct.set");
            errors.add(id, new ActionMessage("error.invalid.characters", new String[]{message}));
        }

        if (ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
            errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
        }

        return errors;
    }
    
    
    
    /**
     * Ensure that a string contains an alphabetic code.
     *
     * @param id
     * @param fieldValue
     * @param containsWildcard - flag to signify whether wildcards are valid characters in the string e.g. user is searching for a value
     *
     * @return
     */
    public static ActionErrors validateAlphabeticCode(final String id, final String fieldValue, final int fieldLength, final boolean containsWildcard) {
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isAlphabeticCode(fieldValue, containsWildcard)) {
            String message =MessageResourcesHelper.getMessage("error.invalid.characters.alphabetic.code.correct.set");
        	errors.add(id, new ActionMessage("error.invalid.characters", new String[]{message}));
        }

        if (ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
            errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
        }

        return errors;
    }
    
    /**
     * Ensure that a string contains a yes/no value.
     *
     * @param id
     * @param fieldValue
     *
     * @return
     */
    public static ActionErrors validateYesNo(final String id, final String fieldValue) {
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isYesNo(fieldValue)) {
            String message = MessageResourcesHelper.getMessage("error.invalid.characters.yes.no.correct.set");
        	errors.add(id, new ActionMessage("error.invalid.characters", new String[]{message}));
        }

        if (ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        return errors;
    }
    
    
    /**
     * Simple check on combo box value to ensure an item has been selected check if string contains any data.
     *
     * @param id
     * @param fieldValue
     *
     * @return
     */
    public static ActionErrors validateMandatoryCombo(final String id, final String fieldValue) {
        ActionErrors errors = new ActionErrors();

        if (ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        return errors;
    }
    
    

    /**
     * Simple check on combo box value to ensure an item has been selected check if integer combo value is not - 0. This value usually represents "None Selected" in the combo box dropdowns.
     *
     * @param id
     * @param fieldValue
     *
     * @return
     */
    public static ActionErrors validateMandatoryComboOfInt(final String id, final Integer fieldValue) {
        ActionErrors errors = new ActionErrors();

        // Zero means nothing was selected, so on a mandatory combo it fails like null does.
        // Optional combos accept both.
        if (ApplicationUtils.isMandatory(id) && ((fieldValue == null) || ((fieldValue != null) && (fieldValue.intValue() == 0)))) {
            errors.add(id, new ActionMessage("error.required"));
        }

        return errors;
    }
    /**
     * Simple check on combo box value to ensure an item has been selected check if long combo value is not - 0. This value usually represents "None Selected" in the combo box dropdowns.
     *
     * @param id
     * @param fieldValue
     *
     * @return
     */

	public static ActionErrors validateMandatoryComboOfLong(final String id, final Long fieldValue) {
        ActionErrors errors = new ActionErrors();

        // Same rule as validateMandatoryComboOfInt: 0 or null on a mandatory field gets
        // error.required.
        if (ApplicationUtils.isMandatory(id) && ((fieldValue == null) || ((fieldValue != null) && (fieldValue.longValue() == 0)))) {
            errors.add(id, new ActionMessage("error.required"));
        }

        return errors;
    }
    

    /**
     * Ensure that a field value does not match one of a set of not allowed values e.g.: 00:00 or other invalid values for the field attributes.
     *
     * @param id
     * @param fieldValue
     * @param defaultValueRegexp - regular expression to match not allowed values
     *
     * @return
     */
    public static ActionErrors validateDefaultValue(final String id, final String fieldValue, final String defaultValueRegexp) {
        ActionErrors errors = new ActionErrors();

        // A null pattern or null value skips the check, so the result is empty.
        if ((defaultValueRegexp != null) && (fieldValue != null)) {
            // String.matches needs the whole value to match the pattern. With pattern "00:00",
            // "00:00" fails but "100:00" does not. A malformed pattern throws
            // PatternSyntaxException to the caller.
            if (fieldValue.matches(defaultValueRegexp)) {
                errors.add(id, new ActionMessage("error.default.value.not.allowed"));
            }
        }

        return errors;
    }
   
    /**
     * Ensure that a field value does not match one of a set of not allowed values e.g.: 00:00 or other invalid values for the field attributes.
     *
     * @param id
     * @param fieldValue
     * @param defaultValueRegexp - regular expression to match not allowed values
     *
     * @return
     */
    public static ActionErrors validateDefaultValue(final String id, final String fieldValue, final String defaultValueRegexp, final String suffix) {
        ActionErrors errors = new ActionErrors();

        if ((defaultValueRegexp != null) && (fieldValue != null)) {
            // Same as the three-argument form, but the error is keyed under id+suffix.
            if (fieldValue.matches(defaultValueRegexp)) {
                errors.add(id+suffix, new ActionMessage("error.default.value.not.allowed"));
            }
        }

        return errors;
    }

 /**
  * Validate field 
  * @param type
  * @param id
  * @param isMandatory
  * @param fieldValue
  * @param fieldLength
  * @return
  */
public static ActionErrors validate(final String type, final String id, final String isMandatory, final String fieldValue, final int fieldLength) {
	 // isMandatory is compared with equals("Y") throughout these overloads, so it must not be
	 // null, and any other value means optional. These overloads make no visibility check.
	 if ((INTEGER).equals(type)) {
		 return validateInteger(id, isMandatory, fieldValue, fieldLength);
	  }
	  if ((STRING_WITH_NO_SPACES).equals(type)) {
		   return validateStringNoSpaces(id, isMandatory, fieldValue, fieldLength,false);
	   }
	  if ((STRING).equals(type)) {
			logger.debug("validate isString value: " + fieldValue);
			return validateString(id, isMandatory, fieldValue, fieldLength, false);
		}
		 if ((SEARCH_STRING).equals(type)) {
			   return validateString(id, isMandatory, fieldValue, fieldLength, true);
		   }

		if ((STRING_UTF8).equals(type)) {
			logger.debug("validate isStringUtf8 value: " + fieldValue);
			// This calls the id-based validateStringUtf8, so the mandatory state comes from
			// ApplicationUtils.isMandatory(id), not from isMandatory.
			return validateStringUtf8(id, fieldValue, fieldLength);
		}

		if ((STRING_ALPHANUMERIC).equals(type)) {
			return validateAlphaNumeric(id, isMandatory, fieldValue, fieldLength, false);
		}

		if ((STRING_ALPHABETIC).equals(type)) {
			return validateAlphabetic(id, isMandatory, fieldValue, fieldLength, false);
		}

		if ((CODE_ALPHANUMERIC).equals(type)) {
			return validateAlphaNumericCode(id, isMandatory, fieldValue, fieldLength, false);
		}

		if ((CODE_ALPHABETIC).equals(type)) {
			return validateAlphabeticCode(id, isMandatory, fieldValue, fieldLength, false);
		}

		if ((EMAIL_ADDRESS).equals(type)) {
			return validateEmailAddress(id, isMandatory, fieldValue, fieldLength);
		}
		if ((DECIMAL).equals(type)) {
			// Decimal strings through this overload always allow 6 decimal places, as in the
			// four-argument String validate.
			return validateDecimal(id, isMandatory, fieldValue, fieldLength, 6);
		}
		if ((POSITIVE_INTEGER).equals(type)) {
			return validatePositiveInteger(id, isMandatory, fieldValue, fieldLength);
		}
		if (NEGATIVE_INTEGER.equals(type)) {
			return validateNegativeInteger(id, isMandatory, fieldValue, fieldLength);
		}

		if ((INTEGER).equals(type)) {
			return validateInteger(id, isMandatory, fieldValue, fieldLength);
		}
		if(FILE_ATTACHMENT.equals(type)){
			return validateFileAttachment(id,isMandatory,fieldValue);
		}
	return new ActionErrors();
	
}

/**
 * Presence only; the content of the value is never examined.
 */
public static ActionErrors validateFileAttachment(final String id, final String fieldValue) {
	ActionErrors errors = new ActionErrors();
	
	// In the case where it is not a mandatory field but has no value
	if((fieldValue == null) && !ApplicationUtils.isMandatory(id)){
		return errors;
	}
	if (!( id == null) && ApplicationUtils.isMandatory(id) && StringUtils.isEmpty(fieldValue)) {
		errors.add(id, new ActionMessage("error.required"));
	}
	
	
	
	return errors;
}

/**
 * For decimal fields check the mandatory flag, decimal format, field length, decimal places and integer places.
 * @param type
 * @param id
 * @param isMandatory
 * @param fieldValue
 * @param fieldLength
 * @param decimalPlaces
 * @return
 */
public static ActionErrors validate(final String type, final String id, final String isMandatory, final String fieldValue, final int fieldLength, final int decimalPlaces) {
	// This is the only overload that dispatches NEGATIVE_DECIMAL.
	if ((DECIMAL).equals(type)) {
		return validateDecimal(id, isMandatory, fieldValue, fieldLength, decimalPlaces);
	} else if ((POSITIVE_DECIMAL).equals(type)) {
		return validatePositiveDecimal(id, isMandatory, fieldValue, fieldLength, decimalPlaces);
	} else if ((NEGATIVE_DECIMAL).equals(type)) {
		return ValidationHelper.validateNegativeDecimal(id, isMandatory, fieldValue, fieldLength, decimalPlaces);
	}

	return new ActionErrors();
}


public static ActionErrors validate(final String type, final String id, final String isMandatory, final String dateYear, final String dateMonth, final String dateDay) {
	// If not mandatory and all date's constituent parts are empty all ok
	if (!isMandatory.equals("Y")) {
		// For an optional date, all parts empty passes, and some parts empty gives
		// error.static.invalid.date.incomplete.
		if ((StringUtils.isEmpty(dateYear)) && (StringUtils.isEmpty(dateMonth)) && (StringUtils.isEmpty(dateDay))) {
			return new ActionErrors();
		} else if ((StringUtils.isEmpty(dateYear)) || (StringUtils.isEmpty(dateMonth)) || (StringUtils.isEmpty(dateDay))) {
			ActionErrors errors = new ActionErrors();
			errors.add(id, new ActionMessage("error.static.invalid.date.incomplete"));
			return errors;
		}
	}
	// Date field is mandatory
	if (isMandatory.equals("Y")) {
		ActionErrors errors = new ActionErrors();
		// Past this block all three parts are non-empty, so validateDate only judges whether they
		// form a real date.
		if ((StringUtils.isEmpty(dateYear)) || (StringUtils.isEmpty(dateMonth)) || (StringUtils.isEmpty(dateDay))) {
			errors.add(id, new ActionMessage("error.required"));
			return errors;
		}
	}

	if ((DATE).equals(type)) {
		return validateDate(id, dateYear, dateMonth, dateDay);
	}
	return new ActionErrors();
}

/**
 * Validates a date string in the global date format.
 * @param type
 * @param id
 * @param isMandatory
 * @param dateStr
 * @return
 */

public static ActionErrors validate(final String type, final String id, final String isMandatory, final String dateStr) {
	// If not mandatory and the date is empty all ok
	if (!isMandatory.equals("Y")) {
		// An empty optional date string passes with no errors.
		if ((StringUtils.isEmpty(dateStr)))  {
			return new ActionErrors();
		} else if (StringUtils.isEmpty(dateStr)) {
			ActionErrors errors = new ActionErrors();
			errors.add(id, new ActionMessage("error.static.invalid.date.incomplete"));
			return errors;
		}
	}
	// Date field is mandatory
	if (isMandatory.equals("Y")) {
		ActionErrors errors = new ActionErrors();
		if ((StringUtils.isEmpty(dateStr))  ) {
			errors.add(id, new ActionMessage("error.required"));
			return errors;
		}
	}

	if ((DATE).equals(type)) {
		// Presence is already settled above, so validateStringDateAdj only checks the format and
		// the earliest and latest bounds.
		return validateStringDateAdj(id, dateStr);
	}
	return new ActionErrors();
}


public static ActionErrors validate(final String type, final String id, final String isMandatory, final Long fieldValue, final int fieldLength) {
	// optional fields are not validated
	if(id!=null && !isMandatory.equals("Y")) {
		return new ActionErrors();
	}

	// With a non-null id, fieldValue is non-null from here on, so longValue() below cannot throw.
	if (isMandatory.equals("Y") && (fieldValue == null)) {
		ActionErrors errors = new ActionErrors();
		errors.add(id, new ActionMessage("error.required"));
		return errors;
	}

	if ((POSITIVE_INTEGER).equals(type)) {
		return validatePositiveInteger(id, isMandatory, fieldValue.longValue(), fieldLength);
	}

	if (NEGATIVE_INTEGER.equals(type)) {
		return validateNegativeInteger(id, isMandatory, fieldValue.longValue(), fieldLength);
	}

	if ((INTEGER).equals(type)) {
		return validateInteger(id, isMandatory, fieldValue.longValue(), fieldLength);
	}

	return new ActionErrors();
}

public static ActionErrors validateInteger(final String id, final String isMandatory, final long fieldValue, final int fieldLength) {
	String value = Long.toString(fieldValue);

	return validateInteger(id, isMandatory, value, fieldLength);
}

public static ActionErrors validateInteger(final String id, final String isMandatory, final String fieldValue, final int fieldLength) {
	ActionErrors errors = new ActionErrors();

	// An optional null value returns here. An empty string still goes through the character and
	// length checks.
	if ((fieldValue == null) && !(isMandatory.equals("Y"))) {
		return errors;
	} // in the case where it is not a mandatory field but has no value

	if (!ApplicationUtils.isInteger(fieldValue)) {
		errors.add(id, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.integer.correct.set")}));
	}

	if (!(id == null) && (isMandatory.equals("Y")) && StringUtils.isEmpty(fieldValue)) {
		errors.add(id, new ActionMessage("error.required"));
	}

	if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
		errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
	}

	return errors;
}

public static ActionErrors validateFileAttachment(final String id, final String isMandatory, final String fieldValue) {
		ActionErrors errors = new ActionErrors();

		// Presence only, as in the id-based validateFileAttachment.
		if ((fieldValue == null) && !(isMandatory.equals("Y"))) {
			return errors;
		} // in the case where it is not a mandatory field but has no value

		if (!(id == null) && (isMandatory.equals("Y")) && StringUtils.isEmpty(fieldValue)) {
			errors.add(id, new ActionMessage("error.required"));
		}

		return errors;

}


/**
 * StringNoSpaces must be sigleword-string-no-spaces, compare to validateString. 
 * @param id
 * @param isMandatory
 * @param fieldValue
 * @param fieldLength
 * @param containsWildcard
 * @return
 */
public static ActionErrors validateStringNoSpaces(final String id, final String isMandatory, final String fieldValue, final int fieldLength, final boolean containsWildcard) {
	ActionErrors errors = new ActionErrors();

	if (!ApplicationUtils.isString(fieldValue, containsWildcard)) {
		errors.add(id, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.string.correct.set")}));
	}

	// Plain isEmpty, so a value of only spaces satisfies a mandatory field here, unlike
	// validateString.
	if ((isMandatory.equals("Y")) && StringUtils.isEmpty(fieldValue)) {
		errors.add(id, new ActionMessage("error.required"));
	}

	if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
		errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
	}

	if(hasSpacesAdj(fieldValue, false)){ errors.add(id, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.no.spaces.correct.set")}));
	}

	return errors;
}
/**
 * Any space in the value returns true, whether leading, inner or trailing. Null returns false.
 */
private static boolean hasSpacesAdj(final String fieldValue, final boolean b) {

	if(fieldValue==null){return false;}
	if(fieldValue.contains(" ")){ return true; }

	return fieldValue.split(" ").length > 1;
}


/**
 * Basic string validation with an explicit mandatory flag.
 * @param id
 * @param isMandatory "Y" when the field is mandatory
 * @param fieldValue
 * @param fieldLength
 * @param containsWildcard
 * @return
 */
public static ActionErrors validateString(final String id, final String isMandatory, final String fieldValue, final int fieldLength, final boolean containsWildcard) {
	ActionErrors errors = new ActionErrors();

	if (!ApplicationUtils.isString(fieldValue, containsWildcard)) {
		errors.add(id, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.string.correct.set")}));
	}
	// Same trim rule as validateString: fieldValue must not be null, and an all-space value counts
	// as empty.
	if (isMandatory.equals("Y") && StringUtils.isEmpty(fieldValue.trim())) {
		errors.add(id, new ActionMessage("error.required"));
	}
	if (ApplicationUtils.isTooLong( fieldValue, fieldLength)) {
		errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
	}
	return errors;
}
	
//Validating fieldValues entered with UTF-8 characters
public static ActionErrors validateStringUtf8(final String id, final String isMandatory, final String fieldValue, final int fieldLength) {
		ActionErrors errors = new ActionErrors();

		if (!ApplicationUtils.isStringUtf8(fieldValue)) {
			errors.add(id, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.string.utf8.correct.set")}));
		}

		if ((isMandatory.equals("Y")) && StringUtils.isEmpty(fieldValue)) {
			errors.add(id, new ActionMessage("error.required"));
		}

		if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
			errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
		}
		
		return errors;
	}

public static ActionErrors validateAlphaNumeric(final String id, final String isMandatory, final String fieldValue, final int fieldLength, final boolean containsWildcard) {
		ActionErrors errors = new ActionErrors();

		if (!ApplicationUtils.isAlphaNumeric(fieldValue, containsWildcard)) {
			String message = MessageResourcesHelper.getMessage("error.invalid.characters.alphanumeric.code.spaces.correct.set");
			errors.add(id, new ActionMessage("error.invalid.characters", new String[]{message}));
		}

		if ((isMandatory.equals("Y")) && StringUtils.isEmpty(fieldValue)) {
			errors.add(id, new ActionMessage("error.required"));
		}

		if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
			errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
		}

		return errors;
	}

public static ActionErrors validateAlphabetic(final String id, final String isMandatory, final String fieldValue, final int fieldLength, final boolean containsWildcard) {
		ActionErrors errors = new ActionErrors();

		if (!ApplicationUtils.isAlphabetic(fieldValue, containsWildcard)) {
			String message = MessageResourcesHelper.getMessage("error.invalid.characters.alphabetic.correct.set");
			errors.add(id, new ActionMessage("error.invalid.characters", new String[]{message}));
		}

		if ((isMandatory.equals("Y")) && StringUtils.isEmpty(fieldValue)) {
			errors.add(id, new ActionMessage("error.required"));
		}

		if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
			errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
		}

		return errors;
	}

public static ActionErrors validateAlphabeticCode(final String id, final String isMandatory, final String fieldValue, final int fieldLength, final boolean containsWildcard) {
	ActionErrors errors = new ActionErrors();

	if (!ApplicationUtils.isAlphabeticCode(fieldValue, containsWildcard)) {
		String message = MessageResourcesHelper.getMessage("error.invalid.characters.alphabetic.code.correct.set");
		errors.add(id, new ActionMessage("error.invalid.characters", new String[]{message}));
	}

	if ((isMandatory.equals("Y")) && StringUtils.isEmpty(fieldValue)) {
		errors.add(id, new ActionMessage("error.required"));
	}

	if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
		errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
	}

	return errors;
}

public static ActionErrors validateAlphaNumericCode(final String id, final String isMandatory, final String fieldValue, final int fieldLength, final boolean containsWildcard) {
        ActionErrors errors = new ActionErrors();

        if (!ApplicationUtils.isAlphaNumericCode(fieldValue, containsWildcard)) {
        	String message = MessageResourcesHelper.getMessage("error.invalid.characters.alphanumeric.code.spaces.correct.set");
            errors.add(id, new ActionMessage("error.invalid.characters", new String[]{message}));
        }

        if ((isMandatory.equals("Y")) && StringUtils.isEmpty(fieldValue)) {
            errors.add(id, new ActionMessage("error.required"));
        }

        if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
            errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
        }

        return errors;
    }

	/**
	 * Ensure the fieldValue is a valid email address, is present when mandatory and is not too long.
	 * @param id
	 * @param isMandatory
	 * @param fieldValue
	 * @param fieldLength
	 * @return
	 */

	public static ActionErrors validateEmailAddress(final String id, final String isMandatory, final String fieldValue, final int fieldLength) {
		ActionErrors errors = new ActionErrors();

		if (!ApplicationUtils.isEmailAddress(fieldValue)) {
			errors.add(id, new ActionMessage("error.invalid.email.address"));
		}

		if ((isMandatory.equals("Y")) && StringUtils.isEmpty(fieldValue)) {
			errors.add(id, new ActionMessage("error.required"));
		}

		if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
			errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
		}

		return errors;
	}
	
	public static ActionErrors validateDecimal(final String id, final String isMandatory, final String fieldValue, int fieldLength, final int decimalPlaces) {
		ActionErrors errors = new ActionErrors();

		if ((fieldValue == null) && !(isMandatory.equals("Y"))) {
			return errors;
		} // in the case where it is not a mandatory field but has no value

		if (!ApplicationUtils.isDecimal(fieldValue)) {
			errors.add(id, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.decimal.correct.set")}));
		}

		// The required check is skipped when id is null, although isMandatory alone decides
		// whether the field is mandatory.
		if (!(id == null) && (isMandatory.equals("Y")) && StringUtils.isEmpty(fieldValue)) {
			errors.add(id, new ActionMessage("error.required"));
		}

		//When field Length and decimal places both are equal then we are allowing 
		//only zeros or one leading zero after decimal point. Otherwise throw an error
		//when invalid first digit is entered
		int fieldLengthIn = fieldLength;
		// When fieldLength equals decimalPlaces, the value has no room for integer digits, so one
		// leading zero is allowed by widening the limit by one. With fieldLength 2 and
		// decimalPlaces 2, "0.12" widens to 3, whose limit with a point is 4, so it fits. "-0.12"
		// widens through its second character and is widened again for the minus below.
		if (fieldLength == decimalPlaces) {
			if ((fieldValue.length() >= 2) && ((fieldValue.startsWith("0") || 
				(fieldValue.substring(1, 2)).equals("0")))) {
				// expand field length because one leading zero has created an extra integer place
				fieldLength = fieldLength + 1;
			}
		}
		// The minus sign takes a character but is not a digit, so the limit grows by one after any
		// leading-zero widening. "-0.12" with fieldLength and decimalPlaces both 2 ends with
		// fieldLength 4 and a limit of 5, which matches its length.
		if (fieldValue.startsWith("-")) {
			fieldLength = fieldLength + 1;
		}

		// Work out if decimal point is present
		int decimalPlace = -1;

		if (fieldValue != null) {
			decimalPlace = fieldValue.indexOf(".");
		}
		
		//Check if the first digit
		//Error when decimal point is present && decimal point position is > 0
		//because if we are allowing one leading zero before decimal point and 
		//decimal point position is not after one leading zero

		if (fieldLengthIn == decimalPlaces) {
			// This uses fieldLengthIn, the caller's value saved before widening. With fieldLength
			// and decimalPlaces both 2, "5.12" gets error.invalid.first.digit because the
			// character before the point is not 0. ".12" has its point at index 0 and skips this
			// check.
			if (decimalPlace > 0) {
				if (!(fieldValue.substring((decimalPlace - 1), decimalPlace)).equals("0")) {
					errors.add(id, new ActionMessage("error.invalid.first.digit"));
				}
			}
		}

		// Check if decimal place is present
		// and field data length is valid
		if ((decimalPlace < 0) && (ApplicationUtils.isTooLong(fieldValue, fieldLength - decimalPlaces))) {
			// Without a point the limit is fieldLength - decimalPlaces. With a point it is
			// fieldLength plus one for the point when decimalPlaces > 0. Both limits use the
			// widened fieldLength. This branch reports through getTooLongErrorForAdjustment, the
			// other through getTooLongError.
			errors.add(ApplicationUtils.getTooLongErrorForAdjustment(id, fieldLength - decimalPlaces));
		} else if (ApplicationUtils.isTooLong(fieldValue, fieldLength + ((decimalPlaces > 0) ? 1 : 0))) {
			errors.add(ApplicationUtils.getTooLongError(id, fieldLength + ((decimalPlaces > 0) ? 1 : 0)));
		}

		// Check if the number of decimal places is exceeded
		if (!ApplicationUtils.isValidDecimalPlaces(fieldValue, decimalPlaces)) {
			errors.add(id, new ActionMessage("error.too.many.decimal.places"));
		}

		// Check if number of places before the decimal point are exceeded
		if (!ApplicationUtils.isValidValuePlaces(fieldValue, fieldLength - decimalPlaces)) {
			errors.add(id, new ActionMessage("error.too.many.digits.before.decimal.point"));
		}

		return errors;
	}
	
		public static ActionErrors validatePositiveDecimal(final String id, final String isMandatory, final String fieldValue, int fieldLength, final int decimalPlaces) {
			ActionErrors errors = new ActionErrors();

			if (!ApplicationUtils.isPositiveDecimal(fieldValue)) {
				// Uses error.invalid.format, unlike the id-based validatePositiveDecimal, which
				// reports error.invalid.characters with a character-set argument.
				errors.add(id, new ActionMessage("error.invalid.format", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.positive.decimal")}));
			}

			if (!(id == null) && (isMandatory.equals("Y")) && StringUtils.isEmpty(fieldValue)) {
				errors.add(id, new ActionMessage("error.required"));
			}

		//When field Length and decimal places both are equal then we are allowing 
		//only zeros or one leading zero after decimal point. Otherwise throw an error
		//when invalid first digit is entered
			int fieldLengthIn = fieldLength;
			// This applies the same leading-zero widening as validateDecimal with isMandatory.
			// There is no minus-sign increment here, since the value is expected to be positive.
			if (fieldLength == decimalPlaces) {
				if ((fieldValue.length() >= 2) && ((fieldValue.startsWith("0") || 
						(fieldValue.substring(1, 2)).equals("0")))) {
					// expand field length because one leading zero has created an extra integer place
					fieldLength = fieldLength + 1;
				}
			}

			// Work out if decimal point is present
			int decimalPlace = -1;

			if (fieldValue != null) {
				decimalPlace = fieldValue.indexOf(".");
			}
			//Check if the first digit
			//Error when decimal point is present && decimal point position is > 0
			//because if we are allowing one leading zero before decimal point and 
			//decimal point position is not after one leading zero
			if (fieldLengthIn == decimalPlaces) {
				if (decimalPlace > 0) {
					if (!(fieldValue.substring((decimalPlace - 1), decimalPlace)).equals("0")) {
						errors.add(id, new ActionMessage("error.invalid.first.digit"));
					}
				}
			}
			
			// Check if decimal place is present
			// and field data length is valid
			if ((decimalPlace < 0) && (ApplicationUtils.isTooLong(fieldValue, fieldLength - decimalPlaces))) {
				errors.add(ApplicationUtils.getTooLongErrorForAdjustment(id, fieldLength - decimalPlaces));
			} else if (ApplicationUtils.isTooLong(fieldValue, fieldLength + ((decimalPlaces > 0) ? 1 : 0))) {
				errors.add(ApplicationUtils.getTooLongError(id, fieldLength + ((decimalPlaces > 0) ? 1 : 0)));
			}

			// Check if the number of decimal places is exceeded
			if (!ApplicationUtils.isValidDecimalPlaces(fieldValue, decimalPlaces)) {
				errors.add(id, new ActionMessage("error.too.many.decimal.places"));
			}

			// Check if number of places before the decimal point are exceeded
			if (!ApplicationUtils.isValidValuePlaces(fieldValue, fieldLength - decimalPlaces)) {
				errors.add(id, new ActionMessage("error.too.many.digits.before.decimal.point"));
			}

			return errors;
		}
		
		/**
		 * Check if fieldValue is a negative decimal, check if field length is not too long, check number of decimal places not too 
		 * many, check whether there are too many integer places before the decimal point.
		 * Field is mandatory check mandatory field (not blank/Null)
		 */

		public static ActionErrors validateNegativeDecimal(String id, String isMandatory, final String fieldValue, int fieldLength, final int decimalPlaces) {
			ActionErrors errors = new ActionErrors();

			// This is the only decimal check in the class for negative values, and only the
			// six-argument validate with isMandatory reaches it through NEGATIVE_DECIMAL.
			if (!ApplicationUtils.isNegativeDecimal(fieldValue)) {
				errors.add(id, new ActionMessage("error.invalid.format", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.negative.decimal")}));
			}

			if (!(id == null) && (isMandatory.equals("Y")) && StringUtils.isEmpty(fieldValue)) {
				errors.add(id, new ActionMessage("error.required"));
			}

//When field Length and decimal places both are equal then we are allowing 
			//only zeros or one leading zero after decimal point. Otherwise throw an error
			//when invalid first digit is entered

			int fieldLengthIn = fieldLength;
			
			// Leading-zero widening as in validateDecimal. The substring(1, 2) test catches the
			// zero after a sign, as in "-0.5". There is no minus increment; length goes through
			// isNegativeNumTooLong and integer places through isValidNegativeValuePlaces instead.
			if (fieldLength == decimalPlaces) {
				if ((fieldValue.length() >= 2) && ((fieldValue.startsWith("0") || 
						(fieldValue.substring(1, 2)).equals("0")))) {
					// expand field length because one leading zero has created an extra integer place
					fieldLength = fieldLength + 1;
				}
			}

			// Work out if decimal point is present
			int decimalPlace = -1;

			if (fieldValue != null) {
				decimalPlace = fieldValue.indexOf(".");
			}
			 
			//Check if the first digit
			//Error when decimal point is present && decimal point position is > 0
			//because if we are allowing one leading zero before decimal point and 
			//decimal point position is not after one leading zero
			if (fieldLengthIn == decimalPlaces) {
				// Checked against the caller's fieldLength saved before widening. The character
				// just before the point must be 0 when fieldLength equals decimalPlaces.
				if (decimalPlace > 0) {
					if (!(fieldValue.substring((decimalPlace - 1), decimalPlace)).equals("0")) {
						errors.add(id, new ActionMessage("error.invalid.first.digit"));
					
					}
				}
			}

			// Check if decimal point is present && the field length is valid
			if ((decimalPlace < 0) && (ApplicationUtils.isNegativeNumTooLong(fieldValue, fieldLength - decimalPlaces))) {
				errors.add(ApplicationUtils.getTooLongErrorForAdjustment(id, fieldLength - decimalPlaces));
			} else if (ApplicationUtils.isNegativeNumTooLong(fieldValue, fieldLength + ((decimalPlaces > 0) ? 1 : 0))) {
				errors.add(ApplicationUtils.getTooLongError(id, fieldLength + ((decimalPlaces > 0) ? 1 : 0)));
			}

			// Check if the number of decimal places is exceeded
			if (!ApplicationUtils.isValidDecimalPlaces(fieldValue, decimalPlaces)) {
				errors.add(id, new ActionMessage("error.too.many.decimal.places"));
			
			}

			// Check if number of places before the decimal point are exceeded
			if (!ApplicationUtils.isValidNegativeValuePlaces(fieldValue, fieldLength - decimalPlaces)) {
				errors.add(id, new ActionMessage("error.too.many.digits.before.decimal.point"));
			
			}

			return errors;

		}

		public static ActionErrors validatePositiveInteger(final String id, final String isMandatory, final long fieldValue, final int fieldLength) {
			String value = Long.toString(fieldValue);

			return validatePositiveInteger(id, isMandatory, value, fieldLength);
		}
		public static ActionErrors validatePositiveInteger(final String id, final String isMandatory, final String fieldValue, final int fieldLength) {
			ActionErrors errors = new ActionErrors();

			if (!ApplicationUtils.isPositiveInteger(fieldValue)) {
				errors.add(id, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.positive.integer.correct.set")}));
			}

			if (!(id == null) && (isMandatory.equals("Y")) && StringUtils.isEmpty(fieldValue)) {
				errors.add(id, new ActionMessage("error.required"));
			}

			if (ApplicationUtils.isTooLong(fieldValue, fieldLength)) {
				errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
			}

			return errors;
		}
		
		public static ActionErrors validateNegativeInteger(final String id, final String isMandatory, final long fieldValue, final int fieldLength) {
	        String value = Long.toString(fieldValue);

	        return validateNegativeInteger(id, isMandatory, value, fieldLength);
	    }
	    
	    public static ActionErrors validateNegativeInteger(final String id, final String isMandatory, final String fieldValue, final int fieldLength) {
	        ActionErrors errors = new ActionErrors();

	        if (!ApplicationUtils.isNegativeInteger(fieldValue)) {
	        	errors.add(id, new ActionMessage("error.invalid.characters", new String[]{MessageResourcesHelper.getMessage("error.invalid.characters.negative.integer.correct.set")}));
	        }

	        if (!(id == null) && (isMandatory.equals("Y")) && StringUtils.isEmpty(fieldValue)) {
	            errors.add(id, new ActionMessage("error.required"));
	        }

	        if (ApplicationUtils.isNegativeNumTooLong(fieldValue, fieldLength)) {
	            errors.add(ApplicationUtils.getTooLongError(id, fieldLength));
	        }

	        return errors;
	    }
}
