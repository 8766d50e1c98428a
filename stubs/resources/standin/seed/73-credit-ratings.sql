-- Seed rows for the party credit ratings part: two agencies with their ratings, and ACME's
-- rating by one of them (its audit row comes from the audit trigger).
INSERT INTO FDR.FR_CREDIT_RATING_AGENCY (CRA_CREDIT_AGENCY_ID, CRA_CREDIT_AGENCY_NAME, CRA_ACTIVE) VALUES
    ('SP', 'Standard and Poor''s', 'A'),
    ('MDY', 'Moody''s', 'A');

INSERT INTO FDR.FR_CREDIT_RATE_AND_RANK (CRR_CREDIT_RATING_ID, CRR_CREDIT_RATING_NAME, CRR_CRA_CREDIT_AGENCY_ID, CRR_ACTIVE) VALUES
    ('SPAAA', 'AAA', 'SP', 'A'),
    ('SPBBB', 'BBB', 'SP', 'A'),
    ('MDYAAA', 'Aaa', 'MDY', 'A'),
    ('MDYBAA', 'Baa', 'MDY', 'A');

INSERT INTO FDR.FR_PARTY_CREDIT_RATING (PCR_PL_PARTY_LEGAL_ID, PCR_CRA_CREDIT_AGENCY_ID, PCR_CRR_CREDIT_RATING_ID, PCR_CREDIT_CATEGORY,
        PCR_ACTIVE, PCR_INPUT_BY, PCR_INPUT_TIME, PCR_AUTH_BY, PCR_AUTH_STATUS, PCR_VALID_FROM, PCR_VALID_TO) VALUES
    ('ACME', 'SP', 'SPBBB', 'Long term', 'A', 'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', DATE '2000-01-01', DATE '2099-12-31');
