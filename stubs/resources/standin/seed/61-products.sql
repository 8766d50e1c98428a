-- recognition types of the product parts (FR_RECOG_TYPE of 63-instruments.sql)
INSERT INTO FDR.FR_RECOG_TYPE (RET_RECOG_TYPE_ID, RET_COST_OR_REVENUE, RET_ACTIVE) VALUES
    ('DELIVERY', 'C', 'A'),
    ('ROYALTY', 'C', 'A'),
    ('SALE', 'R', 'A');

-- Seed rows for the products part: the client codes of the internal processing entities (the
-- cost and profit centres of parts), markets, and the part trees of products PRD1 (a novel with a
-- song under it) and PRD2 (a song), built from the seeded deliverable items.
UPDATE FDR.FR_INTERNAL_PROC_ENTITY SET IPE_ENTITY_CLIENT_CODE = IPE_INTERNAL_ENTITY_ID;

INSERT INTO FDR.FR_MARKET (MA_MARKET_ID, MA_ACTIVE) VALUES ('UK', 'A'), ('US', 'A');

INSERT INTO FDR.FR_PRODUCT_PART (PP_PRODUCT_PART_ID, PP_I_INSTRUMENT_ID, PP_DI_DELIVER_ITEM_ID, PP_PRODUCT_CODE,
        PP_PRODUCT_SHORT_DESC, PP_MA_MARKET_ID, PP_COST_ABS_OR_PCT, PP_COST, PP_COST_AT_PROD_PART_LEVEL, PP_ACTIVE,
        PP_ACTION, PP_AUTH_BY, PP_AUTH_STATUS, PP_INPUT_BY, PP_INPUT_TIME, PP_VALID_FROM, PP_VALID_TO) VALUES
    ('PP-NOVEL1', 'PRD1', 'NOVEL1', 'PC-PP-NOVEL1', 'The novel', 'UK', 'A', 4.5, 'N', 'A', 'I', 'ADMIN', 'A', 'ADMIN',
        DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31'),
    ('PP-SONG1', 'PRD1', 'SONG1', 'PC-PP-SONG1', 'The bonus song', 'UK', 'P', 10, 'N', 'A', 'I', 'ADMIN', 'A', 'ADMIN',
        DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31'),
    ('PP-SONG2', 'PRD2', 'SONG1', 'PC-PP-SONG2', 'The single', 'US', 'A', 1, 'N', 'A', 'I', 'ADMIN', 'A', 'ADMIN',
        DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31');

INSERT INTO FDR.FR_PROD_PART_STRUCTURE (PRST_I_INSTRUMENT_ID, PRST_PP_PARENT_NODE_ID, PRST_PP_CHILD_NODE_ID, PRST_ACTIVE,
        PRST_AUTH_BY, PRST_AUTH_STATUS, PRST_INPUT_BY, PRST_INPUT_TIME, PRST_VALID_FROM, PRST_VALID_TO) VALUES
    ('PRD1', '1', 'PP-NOVEL1', 'A', 'ADMIN', 'A', 'ADMIN', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31'),
    ('PRD1', 'PP-NOVEL1', 'PP-SONG1', 'A', 'ADMIN', 'A', 'ADMIN', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31'),
    ('PRD2', '1', 'PP-SONG2', 'A', 'ADMIN', 'A', 'ADMIN', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31');
