package uk.co.cybenex.fulcrum.core.exceptions;

/**
 * Interface contains all constants relevant to Exception Types.
 */
public interface FDRExceptionTypes {

  // STN transformation exception types
  int STN_UNKNOWN_COL_IN_SQL = -1;
  int STN_MISSING_PARAMETER  = -2;

  // User management functionality exception types
  int USER_MGT_ETYPE_DEFAULT            = 0;
  int USER_MGT_ETYPE_INCORRECT_PASSWORD = 1;

  // Sub-ledger exception types
  int SUB_LED_INVALID_BUS_DATE               = 0;
  /**
   * Codes overlap between groups: 1000 to 1002 are also static data codes, and 0 is also
   * USER_MGT_ETYPE_DEFAULT. A code only has meaning alongside its exception class.
   */
  int SUB_LED_POSTING_PENDING                = 1000;
  int SUB_LED_CALENDAR_NO_DATA               = 1002;
  int SUB_LED_UPLOAD_EXCEPTION               = 1001;
  int SUB_LED_UPLOAD_WARNINGS                = 1003;

  //static data upload exception types
  int STATIC_DUPLICATE_DATA            = 1000;
  int STATIC_DUPLICATE_LOOKUP_DATA     = 1001;
  int STATIC_DUPLICATE_IND_CATEGORY    = 1002;

}
