-- Error management part: the error log and its categories, with the columns that the error
-- summary, errors by type, errors by trade and error details (ErrorManagementDAO,
-- FDRFilteredQueryHelper, FdrConstantsOracle ERR_MGT_*), the home page system status and the
-- GUI.pg_ui_error_handler procedures read and write.

-- Log categories: 0 technical, 1 validation, 2 life cycle, 9 other.
CREATE TABLE FDR.FR_LOG_CATEGORY (
    LC_CATEGORY_ID    NUMBER(3) NOT NULL,
    LC_CATEGORY_NAME  VARCHAR2(100),
    CONSTRAINT PK_FR_LOG_CATEGORY PRIMARY KEY (LC_CATEGORY_ID)
);

-- One row per logged event. LO_EVENT_TYPE_ID 0 is a warning, 1 an error, 2 a critical error.
-- LO_ERROR_STATUS: E awaiting repair, I under investigation, F fixed, N not for resubmission,
-- R resubmitted, S successfully reprocessed, C complete. LO_ERROR_CLIENT_KEY_NO is the trade
-- (transaction) the error belongs to.
CREATE TABLE FDR.FR_LOG (
    LO_EVENT_ID              NUMBER(12) NOT NULL,
    LO_EVENT_DATETIME        DATE,
    LO_CATEGORY_ID           NUMBER(3),
    LO_EVENT_TYPE_ID         NUMBER(3),
    LO_ERROR_STATUS          VARCHAR2(1),
    LO_EVENT_TEXT            VARCHAR2(2000),
    LO_TABLE_IN_ERROR_NAME   VARCHAR2(100),
    LO_ROW_IN_ERROR_KEY_ID   VARCHAR2(100),
    LO_ERROR_CLIENT_KEY_NO   VARCHAR2(100),
    LO_ENTITY                VARCHAR2(40),
    LO_BOOK                  VARCHAR2(40),
    LO_SOURCE_SYSTEM         VARCHAR2(40),
    LO_PROCESSING_STAGE      VARCHAR2(40),
    LO_ERROR_VALUE           VARCHAR2(255),
    LO_CLIENT_SPARE01        VARCHAR2(100),
    LO_TODAYS_BUS_DATE       DATE,
    LO_ERROR_TECHNOLOGY      VARCHAR2(40),
    LO_OWNER                 VARCHAR2(40),
    LO_COMMENT               VARCHAR2(255),
    CONSTRAINT PK_FR_LOG PRIMARY KEY (LO_EVENT_ID)
);
