-- Seed rows for the account lookups part: the three defined lookups in use (book, product,
-- counterparty type) and two lookups of posting code TRADE (their AL_IDs numbered 1 and 2, their
-- audit rows from the FR_ACCOUNT_LOOKUP audit trigger).
INSERT INTO FDR.FR_ACCOUNT_LOOKUP_PARAM (ALP_FIELD_NAME_1, ALP_FIELD_NAME_2, ALP_FIELD_NAME_3, ALP_FIELD_NAME_4) VALUES
    ('BOOK', 'PRODUCT', 'CPTY_TYPE', 'ND~');

INSERT INTO FDR.FR_ACCOUNT_LOOKUP (AL_POSTING_CODE, AL_LOOKUP_1, AL_LOOKUP_2, AL_LOOKUP_3, AL_CCY, AL_ACCOUNT, AL_VALID_FROM,
        AL_VALID_TO, AL_ACTIVE, AL_INPUT_BY, AL_INPUT_TIME, AL_AUTH_BY, AL_AUTH_STATUS) VALUES
    ('TRADE', 'BOOK1', 'BOND', 'BANK', 'GBP', '100100', DATE '2024-01-01', DATE '2099-12-31', 'A', 'ADMIN', DATE '2024-01-02', 'ADMIN', 'A'),
    ('TRADE', 'BOOK1', 'BOND', 'CORP', 'ND~', '200100', DATE '2024-01-01', DATE '2099-12-31', 'A', 'ADMIN', DATE '2024-01-02', 'ADMIN', 'A');
