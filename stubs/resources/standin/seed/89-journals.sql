-- GL accounts the journal lines post to, beside those of 51-accounts.sql (an inactive one refused)
INSERT INTO FDR.FR_GL_ACCOUNT (GA_ACCOUNT_CODE, GA_ACCOUNT_NAME, GA_ACTIVE) VALUES
    ('400100', 'Fee income', 'A'),
    ('900900', 'Closed suspense account', 'I');

-- the open days (weekdays) of December 2023 to February 2024, which with the periods of
-- 55-sub-ledger-periods.sql give a journal its business dates
INSERT INTO SLR.SLR_ENTITY_DAYS (ED_ENTITY_SET, ED_DATE, ED_DATE_ID, ED_STATUS)
SELECT 'STANDARD', D, CAST(TO_CHAR(D, 'YYYYMMDD') || '50' AS NUMBER), 'O'
  FROM (SELECT DATEADD('DAY', X, DATE '2023-12-01') D FROM SYSTEM_RANGE(0, 90))
 WHERE EXTRACT(ISO_DAY_OF_WEEK FROM D) < 6
   AND NOT EXISTS (SELECT 1 FROM SLR.SLR_ENTITY_DAYS WHERE ED_ENTITY_SET = 'STANDARD' AND ED_DATE = D);

-- Seed rows for the journals part: the journal types (MADJ and MADJREV may be entered by hand),
-- and the journal line fields that the line page shows: segment 1 the book, offered as a list of
-- values from GUI.VW_UI_SEGMENT_1; segments 2 to 4 and attribute 1 typed in.
INSERT INTO GUI.UIV_JOURNAL_TYPES (JT_TYPE, JT_NAME, JT_MADJ_IND) VALUES
    ('MADJ', 'Manual adjustment', 'Y'),
    ('MADJREV', 'Manual reversing adjustment', 'Y'),
    ('TRADE', 'Trade journal', 'N');

INSERT INTO GUI.T_UI_JRNL_LINE_META (COLUMN_NAME, COLUMN_PARENT_NAME, COLUMN_VIEW_NAME, COLUMN_SCREEN_LABEL, COLUMN_DATA_TYPE,
        COLUMN_TYPE, COLUMN_NULLABLE, COLUMN_LENGTH, COLUMN_IN_TABLE, COLUMN_LOOKUP_TYPE, COLUMN_DISPLAY_ORDER,
        COLUMN_USED_ON_SCREEN, COLUMN_USED_IN_BALANCE, CHANGE_CAUSES_REFRESH, COLUMN_BUBBLE_HELP) VALUES
    ('SEGMENT_1', 'NONE', 'vw_ui_segment_1', 'Book', 'VARCHAR2', 'L', 'N', 20, 'Y', 2, 1, 'Y', 'Y', 'N', 'The book of the line'),
    ('SEGMENT_2', 'NONE', NULL, 'Product category', 'VARCHAR2', 'L', 'Y', 20, 'Y', 0, 2, 'Y', 'Y', 'N', 'The product category'),
    ('SEGMENT_3', 'NONE', NULL, 'Security', 'VARCHAR2', 'L', 'Y', 20, 'Y', 0, 3, 'Y', 'Y', 'N', 'The security id'),
    ('SEGMENT_4', 'NONE', NULL, 'Sub-account', 'VARCHAR2', 'L', 'Y', 20, 'Y', 0, 4, 'Y', 'Y', 'N', 'The sub-account'),
    ('ATTRIBUTE_1', 'NONE', NULL, 'Trade id', 'VARCHAR2', 'L', 'Y', 20, 'Y', 0, 5, 'Y', 'N', 'N', 'The trade of the line');
