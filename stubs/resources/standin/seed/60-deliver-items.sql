-- Seed rows for the deliverable items part: the placeholder type and item '1' (the root of every
-- product's part tree), two types naming their client fields differently, two items (their audit
-- rows come from the FR_DELIVER_ITEM audit trigger) and a cross reference.
INSERT INTO FDR.FR_DELIVER_ITEM_TYPE (DIT_DELIVER_ITEM_TYPE_ID, DIT_DELIVER_ITEM_TYPE_NAME, DIT_ACTIVE,
        DIT_CLIENT_TEXT_NAME1, DIT_CLIENT_TEXT_NAME2, DIT_CLIENT_DATE_NAME1, DIT_CLIENT_AMOUNT_NAME1) VALUES
    ('1', 'Product root', 'A', NULL, NULL, NULL, NULL),
    ('BOOK', 'Book', 'A', 'Author', 'ISBN', 'Publication date', 'Page count'),
    ('TRACK', 'Music track', 'A', 'Artist', 'Album', 'Release date', 'Length in seconds');

INSERT INTO FDR.FR_DELIVER_ITEM (DI_DELIVER_ITEM_ID, DI_DIT_DELIVER_ITEM_TYPE_ID, DI_FOR_FORMAT_ID, DI_DELITEM_PRODUCT_CODE,
        DI_DELITEM_SHORT_DESC, DI_DELITEM_LONG_DESC, DI_ACTIVATION_PERIOD, DI_PL_MANUFACTURER_ID, DI_CLIENT_TEXT_VALUE1,
        DI_CLIENT_TEXT_VALUE2, DI_CLIENT_DATE_VALUE1, DI_CLIENT_AMOUNT_VALUE1, DI_COST_ABS_OR_PCT, DI_COST,
        DI_COST_AT_PROD_PART_LEVEL, DI_ACTIVE, DI_ACTION, DI_AUTH_BY, DI_AUTH_STATUS, DI_INPUT_BY, DI_INPUT_TIME,
        DI_VALID_FROM, DI_VALID_TO) VALUES
    ('1', '1', '1', NULL, 'Product root', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL,
        'A', 'I', 'ADMIN', 'A', 'ADMIN', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31'),
    ('NOVEL1', 'BOOK', 'EBOOK', 'PC-NOVEL1', 'A novel', 'A novel as an electronic book', 12, 'ENT1', 'A. Writer',
        '978-0-00-000000-1', DATE '2023-05-01', 320, 'A', 4.5, 'N',
        'A', 'I', 'ADMIN', 'A', 'ADMIN', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31'),
    ('SONG1', 'TRACK', 'MP3', 'PC-SONG1', 'A song', 'A song as an MP3 file', 6, 'ENT2', 'A. Singer',
        'First album', DATE '2022-03-01', 215, 'P', 10, 'N',
        'A', 'I', 'ADMIN', 'A', 'ADMIN', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31');

INSERT INTO FDR.FR_DELIVER_ITEM_LOOKUP (DIL_LOOKUP_CODE, DIL_SIL_SYS_INST_CLICODE, DIL_DI_DELIVER_ITEM_ID, DIL_INPUT_BY, DIL_INPUT_TIME) VALUES
    ('MX-NOVEL1', 'MUREX', 'NOVEL1', 'ADMIN', DATE '2024-01-02');
