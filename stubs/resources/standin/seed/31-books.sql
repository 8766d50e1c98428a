-- Seed rows for the books part: book statuses, internal processing entities, the prefix and
-- format mask of generated book ids (read by AuthorisationDAO.generateId), two books of entity
-- ENT1 (their audit rows come from the FR_BOOK audit trigger) and a cross reference.
INSERT INTO FDR.FR_BOOK_STATUS (BS_BOOK_STATUS_ID, BS_BOOK_STATUS_NAME, BS_ACTIVE) VALUES
    (1, 'Open', 'A'),
    (2, 'Closed', 'A'),
    (3, 'Suspended', 'A');

INSERT INTO FDR.FR_INTERNAL_PROC_ENTITY (IPE_INTERNAL_ENTITY_ID, IPE_ENTITY_REPORT_NAME, IPE_ACTIVE) VALUES
    ('IPE1', 'London trading', 'A'),
    ('IPE2', 'New York trading', 'A');

INSERT INTO GUI.T_UI_GUI_PARAMETERS (GUIPARAM_NAME, GUIPARAM_VALUE) VALUES
    ('static.book.id.prefix', 'BK'),
    ('static.book.id.format.mask', '000000');

INSERT INTO FDR.FR_BOOK (BO_BOOK_ID, BO_BOOK_NAME, BO_BOOK_CLICODE, BO_BANKING_OR_TRADING, BO_ASSOCIATED_FUNDING,
        BO_BS_BOOK_STATUS_ID, BO_ACTIVE, BO_LEDGER_BOOK_CODE, BO_BOOK_USAGE, BO_GLOBAL_BOOK_IND, BO_IAS_IND,
        BO_YEAR_END_CLEARDOWN, BO_PL_LEDGER_ENTITY_CODE, BO_CENTRAL_RET_EARNINGS_IND, BO_IPE_INTERNAL_ENTITY_ID,
        BO_INPUT_BY, BO_INPUT_TIME, BO_AUTH_BY, BO_AUTH_STATUS, BO_VALID_FROM, BO_VALID_TO) VALUES
    ('FUND1', 'Central funding', 'FUND1', 'B', NULL, 1, 'A', 'LFUND1', 'Y', 'N', '1', 'N', 'ENT1', 'N', 'IPE1',
        'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', DATE '2000-01-01', DATE '2099-12-31'),
    ('RATES1', 'Rates trading', 'RATES1', 'T', 'FUND1', 1, 'A', 'LRATES1', 'N', 'N', '1', 'Y', 'ENT1', 'N', 'IPE1',
        'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', DATE '2000-01-01', DATE '2099-12-31');

INSERT INTO FDR.FR_BOOK_LOOKUP (BOL_LOOKUP_KEY, BOL_SIL_SYS_INST_CLICODE, BOL_BO_BOOK_ID, BOL_INPUT_BY, BOL_INPUT_TIME) VALUES
    ('MXRATES', 'MUREX', 'RATES1', 'ADMIN', DATE '2024-01-02');
