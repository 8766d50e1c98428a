-- Sub-ledger periods part: the working days of each entity set (SLR_ENTITY_DAYS) and the
-- business periods of each entity (SLR_ENTITY_PERIODS, with its audit), written by the
-- SLR_UTILITIES_PKG and SLR_CALENDAR_PKG procedures that SubLedgerPeriodDAO calls and read by
-- SubLedgerPeriodSQLUtilsOracle and the accounting explorer.

-- One row per open day of an entity set; ED_DATE_ID is the date as yyyyMMdd followed by the
-- balance type 50.
CREATE TABLE SLR.SLR_ENTITY_DAYS (
    ED_ENTITY_SET   VARCHAR2(50) NOT NULL,
    ED_DATE         DATE NOT NULL,
    ED_DATE_ID      NUMBER(10),
    ED_STATUS       VARCHAR2(1),
    CONSTRAINT PK_SLR_ENTITY_DAYS PRIMARY KEY (ED_ENTITY_SET, ED_DATE)
);

-- EP_PERIOD_TYPE: 1 a period, 2 the last period of its business year; EP_STATUS: O open, C closed.
-- EP_BUS_PERIOD_START / _END: the first and last open day of the period.
CREATE TABLE SLR.SLR_ENTITY_PERIODS (
    EP_ENTITY             VARCHAR2(20) NOT NULL,
    EP_BUS_YEAR           NUMBER(4) NOT NULL,
    EP_BUS_PERIOD         NUMBER(2) NOT NULL,
    EP_PERIOD_TYPE        NUMBER(1),
    EP_STATUS             VARCHAR2(1),
    EP_CAL_PERIOD_START   DATE,
    EP_CAL_PERIOD_END     DATE,
    EP_BUS_PERIOD_START   DATE,
    EP_BUS_PERIOD_END     DATE,
    EP_CREATED_BY         VARCHAR2(50),
    EP_CREATED_ON         DATE,
    EP_AMENDED_BY         VARCHAR2(50),
    EP_AMENDED_ON         DATE,
    CONSTRAINT PK_SLR_ENTITY_PERIODS PRIMARY KEY (EP_ENTITY, EP_BUS_YEAR, EP_BUS_PERIOD)
);

-- One row per version of a period, the period's columns as they were.
CREATE TABLE SLR.SLR_ENTITY_PERIODS_AUD (
    EP_ENTITY             VARCHAR2(20) NOT NULL,
    EP_BUS_YEAR           NUMBER(4) NOT NULL,
    EP_BUS_PERIOD         NUMBER(2) NOT NULL,
    EP_PERIOD_TYPE        NUMBER(1),
    EP_STATUS             VARCHAR2(1),
    EP_CAL_PERIOD_START   DATE,
    EP_CAL_PERIOD_END     DATE,
    EP_BUS_PERIOD_START   DATE,
    EP_BUS_PERIOD_END     DATE,
    EP_CREATED_BY         VARCHAR2(50),
    EP_CREATED_ON         DATE,
    EP_AMENDED_BY         VARCHAR2(50),
    EP_AMENDED_ON         DATE
);
