-- Ticket audit (modules/fdr/sdr/ticketaudit, MAH Explorer): the hoppers that the audit follows,
-- the raw input rows of trades and settlements, one a ticket (accounting event) of a legal party
-- (its short name) on a business date, before standardisation into FR_TRADE; a row that an
-- adjustment made carries its adjustment type and batch (record type M). The trades reported on
-- (RDR.RR_TRADE) and closed (RDR.RR_CLOSED_TRADE). The views the audit reads over these, FR_TRADE,
-- FR_LOG and the journal lines are in 95-ticket-audit-views.sql.
CREATE TABLE FDR.FR_STAN_RAW_TRADE (
  RAW_ID               NUMBER(12) NOT NULL,
  ACC_EVENT_ID         VARCHAR2(100),
  LEGAL_ENTITY         VARCHAR2(20),
  BUSINESS_DATE        DATE,
  SOURCE_SYSTEM        VARCHAR2(40),
  SOURCE_TRAN_NO       VARCHAR2(100),
  DSR                  VARCHAR2(40),
  BUSINESS_EVENT       VARCHAR2(40),
  INSTRUMENT_TYPE      VARCHAR2(40),
  EVENT_STATUS         VARCHAR2(1),
  INPUT_TIME           DATE,
  ADJUSTMENT_TYPE_ID   NUMBER(12),
  ADJUSTMENT_BATCH_ID  NUMBER(12),
  CONSTRAINT PK_FR_STAN_RAW_TRADE PRIMARY KEY (RAW_ID)
);

CREATE TABLE FDR.FR_STAN_RAW_SETTLEMENT (
  RAW_ID               NUMBER(12) NOT NULL,
  ACC_EVENT_ID         VARCHAR2(100),
  LEGAL_ENTITY         VARCHAR2(20),
  BUSINESS_DATE        DATE,
  SOURCE_SYSTEM        VARCHAR2(40),
  SOURCE_TRAN_NO       VARCHAR2(100),
  DSR                  VARCHAR2(40),
  BUSINESS_EVENT       VARCHAR2(40),
  INSTRUMENT_TYPE      VARCHAR2(40),
  EVENT_STATUS         VARCHAR2(1),
  INPUT_TIME           DATE,
  ADJUSTMENT_TYPE_ID   NUMBER(12),
  ADJUSTMENT_BATCH_ID  NUMBER(12),
  CONSTRAINT PK_FR_STAN_RAW_SETTLEMENT PRIMARY KEY (RAW_ID)
);

CREATE TABLE RDR.RR_TRADE (
  RT_T_TRADE_ID  NUMBER NOT NULL,
  CONSTRAINT PK_RR_TRADE PRIMARY KEY (RT_T_TRADE_ID)
);

CREATE TABLE RDR.RR_CLOSED_TRADE (
  RCT_T_TRADE_ID  NUMBER NOT NULL,
  CONSTRAINT PK_RR_CLOSED_TRADE PRIMARY KEY (RCT_T_TRADE_ID)
);
