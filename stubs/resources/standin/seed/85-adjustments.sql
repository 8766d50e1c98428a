-- The processing group -1, every group at once: a batch of it runs at once (AdjustmentBatchesBean
-- IMMEDIATE), starting its target table's load in the batch schedule.
INSERT INTO FDR.FR_GLOBAL_PARAMETER (LPG_ID, GP_ONE_ID, GP_LPG_NAME, GP_LPG_DESC, GP_SI_SYS_INST_ID, GP_SI_ONITE_MTM_SYSTEM_ID,
        GP_CA_PROCESSING_CAL_NAME, GP_YESTERDAY_BUS_DATE, GP_TODAYS_BUS_DATE, GP_TOMORROWS_BUS_DATE, GP_SOFTWARE_VERSION,
        GP_ENVIRONMENT_NAME, GP_ENVIRONMENT_DESC, GP_LAST_MONTH_END_DATE, GP_THIS_MONTH_START_DATE, GP_THIS_MONTH_END_DATE,
        GP_LAST_MONTH_END_BUS_DATE, GP_THIS_MONTH_START_BUS_DATE, GP_THIS_MONTH_END_BUS_DATE, GP_PREVS_MONTHS_END_BUS_DATE,
        GP_MAX_ADJ_DAYS_BACK, GP_MAX_RETRIES, GP_DEFAULT_ACC_FLAG, GP_PROCESSING_STATUS, GP_CHECK_BACK_DATED_IN_AE) VALUES
    (-1, -1, 'ALL', 'All processing groups', 'FDR', 'MUREX', 'LONDON', DATE '2024-01-02', DATE '2024-01-03', DATE '2024-01-04', '1.0',
        'STANDIN', 'Oracle stand-in', DATE '2023-12-31', DATE '2024-01-01', DATE '2024-01-31',
        DATE '2023-12-29', DATE '2024-01-02', DATE '2024-01-31', DATE '2023-11-30', 5, 3, 'N', 0, 'N');

-- Seed rows for the adjustments part: the tables adjustment groups may target (general ledger
-- adjustments with their archive, cost centre reallocations, FX revaluations), the tables pick
-- lists may read, the loads of the target tables in the batch schedule, two authorised groups
-- (general ledger adjustments, hierarchical; cost centre reallocations, flat) with a type each, the
-- first in access group 1 (no self-authorisation), the second in access group 3 (self-authorised,
-- up to 10000), where ADMIN holds every privilege, and a pick list of the legal entities that the
-- general ledger type's entity column takes its values from.
INSERT INTO GUI.T_UI_ADJUSTMENT_TARGET_TABLES (TARGET_TABLE_ID, TARGET_TABLE_SCHEMA, TARGET_TABLE_DESC, ARCHIVE_TABLE, BATCH_SCHEDULE_NAME) VALUES
    ('FR_STAN_RAW_ADJUSTMENT', 'FDR', 'General ledger adjustments', 'FR_STAN_RAW_ADJUSTMENT_ARC', 'FR_STAN_RAW_ADJUSTMENT'),
    ('FR_STAN_RAW_COST_REALLOC', 'FDR', 'Cost centre reallocations', NULL, 'FR_STAN_RAW_COST_REALLOC'),
    ('FR_STAN_RAW_FX_REVAL', 'FDR', 'FX revaluation adjustments', NULL, 'FR_STAN_RAW_FX_REVAL');

INSERT INTO GUI.T_UI_PICK_LIST_TABLES (PICK_LIST_TABLE_SCHEMA, PICK_LIST_TABLE_NAME) VALUES
    ('FDR', 'FR_PARTY_LEGAL'),
    ('FDR', 'FR_SYSTEM_INSTANCE');

INSERT INTO FDR.FR_BATCH_SCHEDULE (BS_OBJECT_NAME, LPG_ID, BS_STATUS, BS_RECORDS_PROCESSED, BS_RECORDS_FAILED) VALUES
    ('FR_STAN_RAW_ADJUSTMENT', -1, 'C', 0, 0),
    ('FR_STAN_RAW_COST_REALLOC', -1, 'C', 0, 0);

INSERT INTO FDR.FR_ADJUSTMENT_PICK_LIST (APL_PICK_LIST_ID, APL_TABLE_SCHEMA, APL_TABLE_NAME, APL_COLUMN_NAME, APL_COLUMN_DESC,
        APL_PICK_LIST_DESC, APL_ACTIVE, APL_INPUT_BY, APL_INPUT_TIME) VALUES
    (1, 'FDR', 'FR_PARTY_LEGAL', 'PL_PARTY_LEGAL_ID', 'PL_FULL_LEGAL_NAME', 'Legal entities', 'A', 'ADMIN', DATE '2024-01-02');

INSERT INTO FDR.FR_ADJUSTMENT_GROUP (ADG_GROUP_ID, ADG_GROUP_TYPE, ADG_GROUP_DESC, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN,
        ADG_FLAT_HIER_FLAG, ADG_VALID_FROM, ADG_VALID_TO, ADG_ACTIVE, ADG_INPUT_BY, ADG_INPUT_TIME, ADG_AUTH_BY, ADG_AUTH_STATUS, ADG_AUTH_TIME) VALUES
    (1, 'GL', 'General ledger adjustments', 'FDR.FR_STAN_RAW_ADJUSTMENT', 'SRA_ADJUSTMENT_ID', 'H', DATE '2024-01-02', DATE '2099-12-31',
        'A', 'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', DATE '2024-01-02'),
    (2, 'COST', 'Cost centre reallocations', 'FDR.FR_STAN_RAW_COST_REALLOC', 'SRC_REALLOC_ID', 'F', DATE '2024-01-02', DATE '2099-12-31',
        'A', 'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', DATE '2024-01-02');

INSERT INTO FDR.FR_ADJUSTMENT_GROUP_COL (ADGC_GROUP_ID, ADGC_COL_NAME, ADGC_COL_DATA_TYPE, ADGC_COL_OPTIONALITY, ADGC_COL_LABEL,
        ADGC_COL_LENGTH, ADGC_COL_PRECISION, ADGC_COL_DEFAULT, ADGC_COL_COMMENT, ADGC_IS_FILTER) VALUES
    (1, 'SRA_ADJUSTMENT_ID', 'NUMBER', 'Y', 'Adjustment id', 12, 0, NULL, NULL, 'N'),
    (1, 'SRA_ENTITY', 'VARCHAR2', 'N', 'Entity', 20, 0, NULL, NULL, 'Y'),
    (1, 'SRA_ACCOUNT', 'VARCHAR2', 'N', 'Account', 30, 0, NULL, 'General ledger account', 'Y'),
    (1, 'SRA_CURRENCY', 'VARCHAR2', 'N', 'Currency', 3, 0, NULL, NULL, 'N'),
    (1, 'SRA_AMOUNT', 'NUMBER', 'N', 'Amount', 18, 2, NULL, 'Amount in the currency', 'N'),
    (1, 'SRA_VALUE_DATE', 'DATE', 'N', 'Value date', 7, 0, NULL, NULL, 'Y'),
    (1, 'SRA_NARRATIVE', 'VARCHAR2', 'N', 'Narrative', 100, 0, NULL, NULL, 'N'),
    (1, 'SRA_ATTACHMENT', 'BLOB', 'N', 'Attachment', 4000, 0, NULL, NULL, 'N'),
    (1, 'SRA_HEADER_ATTACHMENT', 'BLOB', 'N', 'Header attachment', 4000, 0, NULL, NULL, 'N'),
    (1, 'AUTH_STATUS', 'VARCHAR2', 'N', 'AUTH_STATUS', 1, 0, NULL, NULL, 'N'),
    (1, 'LPG_ID', 'NUMBER', 'N', 'LPG_ID', 12, 0, NULL, NULL, 'N'),
    (2, 'SRC_REALLOC_ID', 'NUMBER', 'Y', 'Reallocation id', 12, 0, NULL, NULL, 'N'),
    (2, 'SRC_FROM_COST_CENTRE', 'VARCHAR2', 'N', 'From cost centre', 20, 0, NULL, NULL, 'Y'),
    (2, 'SRC_TO_COST_CENTRE', 'VARCHAR2', 'N', 'To cost centre', 20, 0, NULL, NULL, 'Y'),
    (2, 'SRC_AMOUNT', 'NUMBER', 'N', 'Amount', 18, 2, NULL, NULL, 'N'),
    (2, 'SRC_CURRENCY', 'VARCHAR2', 'N', 'Currency', 3, 0, NULL, NULL, 'N'),
    (2, 'AUTH_STATUS', 'VARCHAR2', 'N', 'AUTH_STATUS', 1, 0, NULL, NULL, 'N'),
    (2, 'LPG_ID', 'NUMBER', 'N', 'LPG_ID', 12, 0, NULL, NULL, 'N');

INSERT INTO FDR.FR_ADJUSTMENT_TYPE (ADT_TYPE_ID, ADT_TYPE_CODE, ADT_GROUP_ID, ADT_TYPE_DESC, ADT_VALID_FROM, ADT_VALID_TO,
        ADT_DOC_ATTACH_FLAG, ADT_DOC_ATTACH_GRANULARITY, ADT_DOC_ATTACH_COLUMN, ADT_AUTO_ESCAL_PERIOD, ADT_AUTO_ESCAL_FLAG,
        ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_AA_GROUP_ID, ADT_ACTIVE, ADT_INPUT_BY, ADT_INPUT_TIME, ADT_AUTH_BY, ADT_AUTH_STATUS, ADT_AUTH_TIME) VALUES
    (1, 'GLADJ', 1, 'Month end GL adjustment', DATE '2024-01-02', DATE '2099-12-31', 'Y', 'H', 'SRA_HEADER_ATTACHMENT', 0, 'N',
        'SRA_AMOUNT', 'SRA_CURRENCY', 1, 'A', 'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', DATE '2024-01-02'),
    (2, 'CCREALLOC', 2, 'Cost centre reallocation', DATE '2024-01-02', DATE '2099-12-31', 'N', NULL, NULL, 0, 'N',
        'SRC_AMOUNT', 'SRC_CURRENCY', 3, 'A', 'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', DATE '2024-01-02'),
    -- in no access group yet: the access group screen offers it
    (3, 'CCTRANSFER', 2, 'Cost centre transfer', DATE '2024-01-02', DATE '2099-12-31', 'N', NULL, NULL, 0, 'N',
        'SRC_AMOUNT', 'SRC_CURRENCY', NULL, 'A', 'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', DATE '2024-01-02');

INSERT INTO FDR.FR_ADJUSTMENT_TYPE_COL (ADTC_TYPE_ID, ADTC_COL_NAME, ADTC_COL_LABEL, ADTC_COL_OPTIONALITY, ADTC_COL_HELP_TXT,
        ADTC_COL_FORMAT, ADTC_COL_LENGTH, ADTC_COL_PRECISION, ADTC_COL_DEFAULT_VALUE, ADTC_PICK_LIST_ID, ADTC_VALUE_LIST,
        ADTC_CONSTANT_VALUE, ADCT_VALUE_CASE, ADTC_ORDER) VALUES
    (1, 'SRA_ENTITY', 'Entity', 'Y', NULL, 'STRING', 20, 0, NULL, 1, NULL, NULL, 'U', 1),
    (1, 'SRA_ACCOUNT', 'Account', 'Y', 'General ledger account', 'STRING', 30, 0, NULL, NULL, NULL, NULL, 'F', 2),
    (1, 'SRA_CURRENCY', 'Currency', 'Y', NULL, 'STRING', 3, 0, NULL, NULL, NULL, NULL, 'U', 3),
    (1, 'SRA_AMOUNT', 'Amount', 'Y', NULL, 'DECIMAL', 18, 2, NULL, NULL, NULL, NULL, 'F', 4),
    (1, 'SRA_VALUE_DATE', 'Value date', 'N', NULL, 'DATE', 7, 0, NULL, NULL, NULL, NULL, 'F', 5),
    (1, 'SRA_NARRATIVE', 'Narrative', 'N', NULL, 'STRING', 100, 0, NULL, NULL, NULL, NULL, 'F', 6),
    (1, 'SRA_ATTACHMENT', 'Attachment', 'N', NULL, 'FILE_ATTACHMENT', 4000, 0, NULL, NULL, NULL, NULL, 'F', 7),
    (2, 'SRC_FROM_COST_CENTRE', 'From cost centre', 'Y', NULL, 'STRING', 20, 0, NULL, NULL, NULL, NULL, 'U', 1),
    (2, 'SRC_TO_COST_CENTRE', 'To cost centre', 'Y', NULL, 'STRING', 20, 0, NULL, NULL, NULL, NULL, 'U', 2),
    (2, 'SRC_AMOUNT', 'Amount', 'Y', NULL, 'DECIMAL', 18, 2, NULL, NULL, NULL, NULL, 'F', 3),
    (2, 'SRC_CURRENCY', 'Currency', 'Y', NULL, 'STRING', 3, 0, NULL, NULL, NULL, NULL, 'U', 4),
    (3, 'SRC_FROM_COST_CENTRE', 'From cost centre', 'Y', NULL, 'STRING', 20, 0, NULL, NULL, NULL, NULL, 'U', 1),
    (3, 'SRC_TO_COST_CENTRE', 'To cost centre', 'Y', NULL, 'STRING', 20, 0, NULL, NULL, NULL, NULL, 'U', 2),
    (3, 'SRC_AMOUNT', 'Amount', 'Y', NULL, 'DECIMAL', 18, 2, NULL, NULL, NULL, NULL, 'F', 3),
    (3, 'SRC_CURRENCY', 'Currency', 'Y', NULL, 'STRING', 3, 0, NULL, NULL, NULL, NULL, 'U', 4);

INSERT INTO GUI.T_UI_ADJUSTMENT_ACCESSGROUP (AA_GROUP_ID, AA_GROUP_NAME, AA_MAX_ADJ_AMOUNT_CREATE, AA_MAX_ADJ_AMOUNT_AUTHORISE,
        AA_MAX_AUTH_VALID_FROM, AA_MAX_AUTH_VALID_TO, AA_SELF_AUTHORISE, AA_INPUT_BY) VALUES
    (3, 'Cost centre reallocations', 100000, 10000, DATE '2024-01-01', DATE '2099-12-31', 'Y', 'ADMIN');

INSERT INTO GUI.T_UI_USER_ADJUSTMENT_PRIVILEGE (UAP_USER_ID, UAP_AA_GROUP_ID, UAP_PRIVILEGE) VALUES
    (1, 1, 'VIEW'), (1, 1, 'CREATE'), (1, 1, 'EDIT'), (1, 1, 'DELETE'), (1, 1, 'VALIDATE'), (1, 1, 'AUTHORISE'), (1, 1, 'EXECUTE'),
    (1, 3, 'VIEW'), (1, 3, 'CREATE'), (1, 3, 'EDIT'), (1, 3, 'DELETE'), (1, 3, 'VALIDATE'), (1, 3, 'AUTHORISE'), (1, 3, 'EXECUTE');

-- Rows the feeds loaded into the general ledger target table and its archive (no adjustment type:
-- the browser shows only these, and clones one into a batch); keys far above the identity's.
INSERT INTO FDR.FR_STAN_RAW_ADJUSTMENT (SRA_ADJUSTMENT_ID, SRA_ENTITY, SRA_ACCOUNT, SRA_CURRENCY, SRA_AMOUNT, SRA_VALUE_DATE,
        SRA_NARRATIVE, EVENT_STATUS, INPUT_BY, INPUT_TIME, LPG_ID) VALUES
    (900001, 'ENT1', '500100', 'GBP', 1000.00, DATE '2024-01-31', 'Feed: January accrual', 'P', 'FEED', DATE '2024-02-01', 1),
    (900002, 'ENT1', '500200', 'USD', 250.00, DATE '2024-01-31', 'Feed: January fees', 'P', 'FEED', DATE '2024-02-01', 1);
INSERT INTO FDR.FR_STAN_RAW_ADJUSTMENT_ARC (SRA_ADJUSTMENT_ID, SRA_ENTITY, SRA_ACCOUNT, SRA_CURRENCY, SRA_AMOUNT, SRA_VALUE_DATE,
        SRA_NARRATIVE, EVENT_STATUS, INPUT_BY, INPUT_TIME, LPG_ID) VALUES
    (800001, 'ENT1', '500100', 'GBP', 900.00, DATE '2023-12-31', 'Feed: December accrual', 'P', 'FEED', DATE '2024-01-02', 1);
