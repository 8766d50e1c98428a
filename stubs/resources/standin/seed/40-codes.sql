-- Stand-in seed for general codes and general lookups: the general code types the screens' lists
-- read (types 1-52 of GeneralCodesDAO, type 21 for the line of business pick list) with a few
-- codes each, and one general lookup type, CCY_MAP (currency mapping: a source system's currency
-- code mapped to an ISO currency), with the screen metadata of the general lookup screens (search
-- filter, live list, temporary list, edit form, audit list), the 'Status' values of its drop-down
-- and the screens' own validation routine (GUI.PG_UI_GENERAL_LOOKUP.PR_UI_VALIDATE_LOOKUP: the lists'
-- screen runs it for a delete, the form's screen for an add or an edit).

INSERT INTO FDR.FR_GENERAL_CODE_TYPES (GCT_CODE_TYPE_ID, GCT_CODE_TYPE_NAME) VALUES
    ('1', 'Active flags'), ('4', 'Balance types'), ('6', 'Book sectors'), ('9', 'Product control account types'),
    ('10', 'Calendar day types'), ('11', 'GL account groupings'), ('12', 'GL account types'),
    ('13', 'Party legal categories'), ('14', 'IAS trade types'), ('16', 'Book types'), ('17', 'Centrally cleared types'),
    ('18', 'Country classes'), ('21', 'Lines of business'), ('22', 'GL account classes'), ('23', 'GL account reporting types'),
    ('24', 'GL account adjustment types'), ('25', 'GL account profit and loss types'), ('26', 'GL account year end cleardown'),
    ('27', 'GL account control flags'), ('28', 'FAK segment 1'), ('29', 'FAK segment 2'), ('30', 'FAK segment 3'),
    ('31', 'FAK segment 4'), ('32', 'FAK segment 5'), ('33', 'FAK segment 6'), ('34', 'FAK segment 7'),
    ('35', 'FAK segment 8'), ('36', 'FAK segment 9'), ('37', 'FAK segment 10'), ('38', 'EBA segment 1'),
    ('39', 'EBA segment 2'), ('40', 'EBA segment 3'), ('41', 'EBA segment 4'), ('42', 'EBA segment 5'),
    ('43', 'Client indicator 1'), ('44', 'Client indicator 2'), ('45', 'Client indicator 3'), ('46', 'Client indicator 4'),
    ('47', 'Client indicator 5'), ('50', 'GL account types for posting rules'), ('51', 'Error statuses'),
    ('52', 'Error stages');

INSERT INTO FDR.FR_GENERAL_CODES (GC_GENERAL_CODE_ID, GC_GCT_CODE_TYPE_ID, GC_CLIENT_CODE, GC_DESCRIPTION, GC_ACTIVE,
        GC_INPUT_BY, GC_AUTH_BY, GC_AUTH_STATUS, GC_INPUT_TIME, GC_VALID_FROM, GC_VALID_TO) VALUES
    ('A', '1', 'A', 'Active', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('I', '1', 'I', 'Inactive', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('BS', '4', 'BS', 'Balance sheet', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('PL', '4', 'PL', 'Profit and loss', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('RET', '6', 'RET', 'Retail', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('WHS', '6', 'WHS', 'Wholesale', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('W', '10', 'W', 'Working day', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('H', '10', 'H', 'Holiday', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('ASSETS', '11', 'ASSETS', 'Assets', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('LIABS', '11', 'LIABS', 'Liabilities', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('B', '12', 'B', 'Balance sheet account', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('P', '12', 'P', 'Profit and loss account', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('BANK', '13', 'BANK', 'Bank', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('CORP', '13', 'CORP', 'Corporate', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('1', '14', '1', 'Held for trading', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('2', '14', '2', 'Available for sale', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('3', '14', '3', 'Held to maturity', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('TRD', '16', 'TRD', 'Trading book', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('BNK', '16', 'BNK', 'Banking book', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('Y', '17', 'Y', 'Centrally cleared', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('N', '17', 'N', 'Not centrally cleared', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('EU', '18', 'EU', 'European Union', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('NONEU', '18', 'NONEU', 'Outside the European Union', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('RETAIL', '21', 'RETAIL', 'Retail banking', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('MARKETS', '21', 'MARKETS', 'Global markets', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('ASSET', '22', 'ASSET', 'Asset', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('LIABILITY', '22', 'LIABILITY', 'Liability', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('STAT', '23', 'STAT', 'Statutory', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('MGMT', '23', 'MGMT', 'Management', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('0', '24', '0', 'No adjustment', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('1', '24', '1', 'Adjustment allowed', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('INC', '25', 'INC', 'Income', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('EXP', '25', 'EXP', 'Expense', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('Y', '26', 'Y', 'Cleared down at year end', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('N', '26', 'N', 'Not cleared down', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('Y', '27', 'Y', 'Control account', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('N', '27', 'N', 'Not a control account', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('B', '50', 'B', 'Balance sheet account', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31'),
    ('P', '50', 'P', 'Profit and loss account', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2024-01-02', DATE '2099-12-31');

-- The general lookup type and its lookups
INSERT INTO FDR.FR_GENERAL_LOOKUP_TYPE (LKT_LOOKUP_TYPE_CODE, LKT_LOOKUP_TYPE_NAME) VALUES ('CCY_MAP', 'Currency mapping');

INSERT INTO FDR.FR_GENERAL_LOOKUP (LK_LOOKUP_KEY_ID, LK_LKT_LOOKUP_TYPE_CODE, LK_MATCH_KEY1, LK_LOOKUP_VALUE1,
        LK_EFFECTIVE_FROM, LK_EFFECTIVE_TO, LK_VALID_FROM, LK_VALID_TO, LK_INPUT_BY, LK_INPUT_TIME, LK_AUTH_BY,
        LK_AUTH_STATUS, LK_ACTIVE, LPG_ID) VALUES
    (FDR.SQFR_GENERAL_LOOKUP.NEXTVAL, 'CCY_MAP', 'STG', 'GBP', DATE '2020-01-01', DATE '2099-12-31', DATE '2024-01-02',
        DATE '2099-12-31', 'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', 'A', 1),
    (FDR.SQFR_GENERAL_LOOKUP.NEXTVAL, 'CCY_MAP', 'DLR', 'USD', DATE '2020-01-01', DATE '2099-12-31', DATE '2024-01-02',
        DATE '2099-12-31', 'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', 'A', 1);

INSERT INTO GUI.UI_INPUT_FIELD_VALUE (UIF_CATEGORY_CODE, UIF_CODE, UIF_TEXT) VALUES
    ('Status', 'A', 'Active'),
    ('Status', 'I', 'Inactive');

-- Component -1 is the lookup type drop-down (its alias follows FR_GENERAL_LOOKUP_TYPE); 1 the status drop-down
INSERT INTO GUI.UI_COMPONENT (UC_ID, UC_SCHEMA_NAME, UC_OBJECT_NAME, UC_OBJECT_ALIAS, UC_COLUMN_NAME,
        UC_DISPLAY_COLUMN_NAME1, UC_FILTER, UC_DEFAULT_VALUE) VALUES
    (-1, 'FDR', 'FR_GENERAL_LOOKUP_TYPE', 'LKT', 'LKT_LOOKUP_TYPE_CODE', 'LKT_LOOKUP_TYPE_NAME', NULL, NULL),
    (1, 'GUI', 'UI_INPUT_FIELD_VALUE', 'UIF', 'UIF_CODE', 'UIF_TEXT', 'UIF.UIF_CATEGORY_CODE = ''Status''', 'A');

INSERT INTO GUI.UI_SCREEN (USC_ID, USC_TECHNICAL_NAME, USC_VALIDATION_PROC) VALUES
    (1, 'general.lookup.search', 'GUI.PG_UI_GENERAL_LOOKUP.PR_UI_VALIDATE_LOOKUP'),
    (2, 'general.lookup', 'GUI.PG_UI_GENERAL_LOOKUP.PR_UI_VALIDATE_LOOKUP');

INSERT INTO GUI.UI_SECTION (USEC_ID, USEC_USC_ID, USEC_TECHNICAL_NAME) VALUES
    (1, 1, 'general.lookup.search'),
    (2, 1, 'general.lookup.list'),
    (3, 1, 'general.lookup.temp.list'),
    (4, 2, 'general.lookup'),
    (5, 2, 'general.lookup.audit.list');

INSERT INTO GUI.UI_FIELD (UF_ID, UF_USEC_ID, UF_UC_ID, UF_SCHEMA_NAME, UF_OBJECT_NAME, UF_OBJECT_ALIAS, UF_COLUMN_NAME,
        UF_LABEL, UF_COLUMN_TYPE, UF_COLUMN_LENGTH, UF_MANDATORY, UF_READONLY, UF_COLUMN, UF_ORDER) VALUES
    (101, 1, NULL, 'FDR', 'FR_GENERAL_LOOKUP', 'LK', 'LK_MATCH_KEY1', 'Source currency', 'T', 100, 'N', 'N', 1, 1),
    (102, 1, NULL, 'FDR', 'FR_GENERAL_LOOKUP', 'LK', 'LK_LOOKUP_VALUE1', 'Currency', 'T', 100, 'N', 'N', 1, 2),
    (201, 2, NULL, 'FDR', 'FR_GENERAL_LOOKUP', 'LK', 'LK_MATCH_KEY1', 'Source currency', 'T', 100, 'N', 'N', 1, 1),
    (202, 2, NULL, 'FDR', 'FR_GENERAL_LOOKUP', 'LK', 'LK_LOOKUP_VALUE1', 'Currency', 'T', 100, 'N', 'N', 1, 2),
    (203, 2, NULL, 'FDR', 'FR_GENERAL_LOOKUP', 'LK', 'LK_EFFECTIVE_FROM', 'Effective from', 'A', 10, 'N', 'N', 1, 3),
    (204, 2, NULL, 'FDR', 'FR_GENERAL_LOOKUP', 'LK', 'LK_EFFECTIVE_TO', 'Effective to', 'A', 10, 'N', 'N', 1, 4),
    (205, 2, NULL, 'FDR', 'FR_GENERAL_LOOKUP', 'LK', 'LK_ACTIVE', 'Active', 'T', 1, 'N', 'N', 1, 5),
    (301, 3, NULL, 'GUI', 'UI_TEMP_GENERAL_LOOKUP', 'UTGL', 'UTGL_MATCH_KEY1', 'Source currency', 'T', 100, 'N', 'N', 1, 1),
    (302, 3, NULL, 'GUI', 'UI_TEMP_GENERAL_LOOKUP', 'UTGL', 'UTGL_LOOKUP_VALUE1', 'Currency', 'T', 100, 'N', 'N', 1, 2),
    (303, 3, NULL, 'GUI', 'UI_TEMP_GENERAL_LOOKUP', 'UTGL', 'UTGL_EFFECTIVE_FROM', 'Effective from', 'A', 10, 'N', 'N', 1, 3),
    (304, 3, NULL, 'GUI', 'UI_TEMP_GENERAL_LOOKUP', 'UTGL', 'UTGL_EFFECTIVE_TO', 'Effective to', 'A', 10, 'N', 'N', 1, 4),
    (305, 3, NULL, 'GUI', 'UI_TEMP_GENERAL_LOOKUP', 'UTGL', 'UTGL_ACTIVE', 'Active', 'T', 1, 'N', 'N', 1, 5),
    (401, 4, NULL, 'GUI', 'UI_TEMP_GENERAL_LOOKUP', 'UTGL', 'UTGL_MATCH_KEY1', 'Source currency', 'T', 10, 'Y', 'N', 1, 1),
    (402, 4, NULL, 'GUI', 'UI_TEMP_GENERAL_LOOKUP', 'UTGL', 'UTGL_LOOKUP_VALUE1', 'Currency', 'T', 3, 'Y', 'N', 1, 2),
    (403, 4, NULL, 'GUI', 'UI_TEMP_GENERAL_LOOKUP', 'UTGL', 'UTGL_EFFECTIVE_FROM', 'Effective from', 'A', 10, 'Y', 'N', 1, 3),
    (404, 4, NULL, 'GUI', 'UI_TEMP_GENERAL_LOOKUP', 'UTGL', 'UTGL_EFFECTIVE_TO', 'Effective to', 'A', 10, 'Y', 'N', 1, 4),
    (405, 4, 1, 'GUI', 'UI_TEMP_GENERAL_LOOKUP', 'UTGL', 'UTGL_ACTIVE', 'Active', 'D', 1, 'Y', 'N', 1, 5),
    (501, 5, NULL, 'FDR', 'FR_GENERAL_LOOKUP_AUD', 'LK', 'LK_MATCH_KEY1', 'Source currency', 'T', 100, 'N', 'Y', 1, 1),
    (502, 5, NULL, 'FDR', 'FR_GENERAL_LOOKUP_AUD', 'LK', 'LK_LOOKUP_VALUE1', 'Currency', 'T', 100, 'N', 'Y', 1, 2),
    (503, 5, NULL, 'FDR', 'FR_GENERAL_LOOKUP_AUD', 'LK', 'LK_ACTIVE', 'Active', 'T', 1, 'N', 'Y', 1, 3),
    (504, 5, NULL, 'FDR', 'FR_GENERAL_LOOKUP_AUD', 'LK', 'LK_INPUT_BY', 'Input by', 'T', 30, 'N', 'Y', 1, 4),
    (505, 5, NULL, 'FDR', 'FR_GENERAL_LOOKUP_AUD', 'LK', 'LK_AUTH_BY', 'Authorised by', 'T', 30, 'N', 'Y', 1, 5);

INSERT INTO GUI.UI_GENERAL_LOOKUP (UGL_UF_ID, UGL_LKT_LOOKUP_TYPE_CODE)
    SELECT UF_ID, 'CCY_MAP' FROM GUI.UI_FIELD;

INSERT INTO GUI.UI_GEN_LOOKUP_TYPE_PROPERTIES (UGLTP_LOOKUP_TYPE_CODE, UGLTP_ORDER_EXP_SEARCH, UGLTP_ORDER_EXP_USER,
        UGLTP_ADD_BUTTON_DISABLED, UGLTP_EDIT_BUTTON_DISABLED, UGLTP_DELETE_BUTTON_DISABLED) VALUES
    ('CCY_MAP', 'LK_MATCH_KEY1', 'UTGL_MATCH_KEY1', 'N', 'N', 'N');
