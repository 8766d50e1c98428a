-- Stand-in seed for the error management part: the log categories (FR_LOG_CATEGORY) and a spread
-- of logged errors and warnings (FR_LOG) as the product's feeds and engines record them, over the
-- current business date (@BD), the previous business day (@PD), a day a week back (@WD, with its
-- previous day @WP) and one a month back (@MD), in every category and status.
-- Trades (LO_ERROR_CLIENT_KEY_NO): T1001..T1006 around the current business date, T2001..T2002 a
-- week back, T3001 a month back. @BD and @PD are the business dates of FDR.FR_GLOBAL_PARAMETER LPG 1
-- (00-core seed); the earlier previous days follow PG_UI_SYSTEM.FN_UI_GETPREVIOUSBUSINESSDAY.
SET @BD = DATE '2024-01-03';
SET @PD = DATE '2024-01-02';
SET @WD = DATEADD('DAY', -7, @BD);
SET @WP = DATEADD('DAY', -8, @BD);
SET @MD = DATEADD('DAY', -30, @BD);

INSERT INTO FDR.FR_LOG_CATEGORY (LC_CATEGORY_ID, LC_CATEGORY_NAME) VALUES
    (0, 'Technical'),
    (1, 'Validation'),
    (2, 'Life Cycle'),
    (9, 'Other');

INSERT INTO FDR.FR_LOG (LO_EVENT_ID, LO_EVENT_DATETIME, LO_CATEGORY_ID, LO_EVENT_TYPE_ID, LO_ERROR_STATUS,
        LO_EVENT_TEXT, LO_TABLE_IN_ERROR_NAME, LO_ROW_IN_ERROR_KEY_ID, LO_ERROR_CLIENT_KEY_NO, LO_ENTITY, LO_BOOK,
        LO_SOURCE_SYSTEM, LO_PROCESSING_STAGE, LO_ERROR_VALUE, LO_CLIENT_SPARE01, LO_TODAYS_BUS_DATE,
        LO_ERROR_TECHNOLOGY, LO_OWNER, LO_COMMENT) VALUES
    -- current business date
    (1001, DATEADD('MINUTE', 545, @BD), 1, 1, 'E', 'Counterparty not found', 'fr_stan_raw_trade', '501', 'T1001', 'ENT1', 'BOOK1', 'MUREX', 'STANDARDISATION', 'CP99', NULL, @BD, 'SQL PROCEDURE', NULL, NULL),
    (1002, DATEADD('MINUTE', 546, @BD), 1, 1, 'E', 'Counterparty not found', 'fr_stan_raw_trade', '502', 'T1002', 'ENT1', 'BOOK2', 'MUREX', 'STANDARDISATION', 'CP99', NULL, @BD, 'SQL PROCEDURE', NULL, NULL),
    (1003, DATEADD('MINUTE', 550, @BD), 2, 2, 'I', 'Trade amended after maturity', 'fr_stan_raw_trade', '501', 'T1001', 'ENT1', 'BOOK1', 'MUREX', 'LIFECYCLE', NULL, NULL, @BD, 'SQL PROCEDURE', 'ADMIN', 'Checking with the desk'),
    (1004, DATEADD('MINUTE', 560, @BD), 9, 1, 'N', 'Settlement instruction missing', 'fr_stan_raw_settlement', '811', 'T1003', 'ENT2', 'BOOK3', 'SUMMIT', 'ENRICHMENT', 'SSI', NULL, @BD, 'PLSQL', 'ADMIN', 'Settled manually'),
    (1005, DATEADD('MINUTE', 565, @BD), 2, 1, 'R', 'Trade amended after maturity', 'fr_stan_raw_trade', '504', 'T1004', 'ENT2', 'BOOK3', 'SUMMIT', 'LIFECYCLE', NULL, NULL, @BD, 'PLSQL', 'ADMIN', NULL),
    (1006, DATEADD('MINUTE', 570, @BD), 1, 1, 'E', 'Book not found', 'fr_stan_raw_trade', '505', 'T1005', 'ENT1', 'BOOK9', 'MUREX', 'STANDARDISATION', 'BOOK9', NULL, @BD, 'SQL PROCEDURE', NULL, NULL),
    (1007, DATEADD('MINUTE', 575, @BD), 1, 1, 'E', 'Currency not found', 'fr_stan_raw_trade', '506', 'T1006', 'ENT1', 'BOOK1', 'MUREX', 'STANDARDISATION', 'XYZ', NULL, @BD, 'SQL PROCEDURE', NULL, NULL),
    (1008, DATEADD('MINUTE', 576, @BD), 1, 1, 'E', 'Instrument not found', 'fr_stan_raw_trade', '506', 'T1006', 'ENT1', 'BOOK1', 'MUREX', 'STANDARDISATION', 'ISIN0001', NULL, @BD, 'SQL PROCEDURE', NULL, NULL),
    (1009, DATEADD('MINUTE', 580, @BD), 0, 2, 'E', 'Database connection lost', NULL, NULL, NULL, NULL, NULL, NULL, 'LOAD', NULL, NULL, @BD, 'PLSQL', NULL, NULL),
    (1010, DATEADD('MINUTE', 590, @BD), 1, 1, 'C', 'Counterparty not found', 'fr_stan_raw_trade', '507', 'T1007', 'ENT1', 'BOOK1', 'MUREX', 'STANDARDISATION', 'CP42', NULL, @BD, 'SQL PROCEDURE', 'ADMIN', 'Closed'),
    (1011, DATEADD('MINUTE', 600, @BD), 1, 0, 'E', 'Rate missing, previous rate used', 'fr_stan_raw_fx_rate', '31', NULL, 'ENT1', NULL, 'REUTERS', 'STANDARDISATION', 'EURUSD', NULL, @BD, 'PLSQL', NULL, NULL),
    (1012, DATEADD('MINUTE', 601, @BD), 9, 0, 'E', 'Late feed', NULL, NULL, NULL, NULL, NULL, 'SUMMIT', 'LOAD', NULL, NULL, @BD, 'PLSQL', NULL, NULL),
    -- previous business day
    (1021, DATEADD('MINUTE', 900, @PD), 1, 1, 'F', 'Counterparty not found', 'fr_stan_raw_trade', '502', 'T1002', 'ENT1', 'BOOK2', 'MUREX', 'STANDARDISATION', 'CP99', NULL, @PD, 'SQL PROCEDURE', 'ADMIN', 'Counterparty added'),
    (1022, DATEADD('MINUTE', 910, @PD), 1, 1, 'S', 'Book not found', 'fr_stan_raw_trade', '508', 'T1008', 'ENT2', 'BOOK9', 'SUMMIT', 'STANDARDISATION', 'BOOK9', NULL, @PD, 'PLSQL', 'ADMIN', NULL),
    (1023, DATEADD('MINUTE', 920, @PD), 0, 1, 'I', 'Engine timed out', NULL, NULL, NULL, NULL, NULL, NULL, 'POSTING', NULL, NULL, @PD, 'PLSQL', 'ADMIN', NULL),
    -- a week back, and its previous day
    (2001, DATEADD('MINUTE', 540, @WD), 1, 1, 'E', 'Instrument not found', 'fr_stan_raw_trade', '601', 'T2001', 'ENT1', 'BOOK1', 'MUREX', 'STANDARDISATION', 'ISIN0002', NULL, @WD, 'SQL PROCEDURE', NULL, NULL),
    (2002, DATEADD('MINUTE', 541, @WD), 1, 1, 'E', 'Instrument not found', 'fr_stan_raw_trade', '602', 'T2002', 'ENT1', 'BOOK2', 'MUREX', 'STANDARDISATION', 'ISIN0002', NULL, @WD, 'SQL PROCEDURE', NULL, NULL),
    (2003, DATEADD('MINUTE', 560, @WD), 0, 2, 'E', 'Database connection lost', NULL, NULL, NULL, NULL, NULL, NULL, 'LOAD', NULL, NULL, @WD, 'PLSQL', NULL, NULL),
    (2004, DATEADD('MINUTE', 570, @WP), 2, 1, 'F', 'Trade amended after maturity', 'fr_stan_raw_trade', '603', 'T2001', 'ENT1', 'BOOK1', 'MUREX', 'LIFECYCLE', NULL, NULL, @WP, 'SQL PROCEDURE', 'ADMIN', NULL),
    -- a month back
    (3001, DATEADD('MINUTE', 600, @MD), 1, 1, 'E', 'Counterparty not found', 'fr_stan_raw_trade', '701', 'T3001', 'ENT2', 'BOOK3', 'SUMMIT', 'STANDARDISATION', 'CP77', NULL, @MD, 'PLSQL', NULL, NULL);
