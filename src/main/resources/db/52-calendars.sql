-- Calendars part: the calendars, their working week and their holidays (CalendarSQLUtils and
-- FdrConstantsOracle *CALENDAR*, *HOLIDAY*, *WEEK*), written straight to the tables.
-- CA_ACTIVE 'I' is deleted; a holiday with HD_ACTIVE 'A' is a non-working day.
CREATE TABLE FDR.FR_CALENDAR (
    CA_CALENDAR_NAME             VARCHAR2(40) NOT NULL,
    CA_CALENDAR_CLICODE          VARCHAR2(20),
    CA_CALENDAR_DESC             VARCHAR2(80),
    CA_ACTIVE                    VARCHAR2(1),
    CA_INPUT_BY                  VARCHAR2(50),
    CA_AUTH_BY                   VARCHAR2(50),
    CA_AUTH_STATUS               VARCHAR2(1),
    CA_INPUT_TIME                DATE,
    CA_VALID_FROM                DATE,
    CA_VALID_TO                  DATE,
    CA_DELETE_TIME               DATE,
    CA_CACHED_FIRST_DAY          DATE,
    CA_CACHED_LAST_DAY           DATE,
    CA_CACHED_WORK_DAY_FRST_DAY  DATE,
    CA_CACHED_WORK_DAY_PERIOD    NUMBER(12),
    CA_CACHED_WORK_DAY_PER_LEN   NUMBER(12),
    CONSTRAINT PK_FR_CALENDAR PRIMARY KEY (CA_CALENDAR_NAME)
);

-- The working week of a calendar: 1 a working day, 0 not.
CREATE TABLE FDR.FR_CALENDAR_WEEK (
    CAW_CA_CALENDAR_NAME  VARCHAR2(40) NOT NULL,
    CAW_COMMENT           VARCHAR2(80),
    CAW_MONDAY            NUMBER(1),
    CAW_TUESDAY           NUMBER(1),
    CAW_WEDNESDAY         NUMBER(1),
    CAW_THURSDAY          NUMBER(1),
    CAW_FRIDAY            NUMBER(1),
    CAW_SATURDAY          NUMBER(1),
    CAW_SUNDAY            NUMBER(1),
    CONSTRAINT PK_FR_CALENDAR_WEEK PRIMARY KEY (CAW_CA_CALENDAR_NAME)
);

-- The holidays of a calendar, one row a date (HD_DAY_TYPE 0 a holiday on a working day, 1 a
-- weekend day made working).
CREATE TABLE FDR.FR_HOLIDAY_DATE (
    HD_CA_CALENDAR_NAME  VARCHAR2(40) NOT NULL,
    HD_HOLIDAY_DATE      DATE NOT NULL,
    HD_ACTIVE            VARCHAR2(1),
    HD_INPUT_BY          VARCHAR2(50),
    HD_AUTH_BY           VARCHAR2(50),
    HD_AUTH_STATUS       VARCHAR2(1),
    HD_INPUT_TIME        DATE,
    HD_VALID_FROM        DATE,
    HD_VALID_TO          DATE,
    HD_DELETE_TIME       DATE,
    HD_DAY_TYPE          VARCHAR2(2),
    HD_COMMENT           VARCHAR2(255),
    CONSTRAINT PK_FR_HOLIDAY_DATE PRIMARY KEY (HD_CA_CALENDAR_NAME, HD_HOLIDAY_DATE)
);
