-- Seed rows for the distribution channels part: channel types and four channels (their audit
-- rows come from the FR_CHANNEL audit trigger; 1 and 2 the channels of the seeded contracts;
-- ids below 1001, clear of SQFR_CHANNEL).
INSERT INTO FDR.FR_CHANNEL_TYPE (CHT_CHANNEL_TYPE_ID, CHT_ACTIVE) VALUES
    ('ONLINE', 'A'),
    ('RETAIL', 'A'),
    ('MOBILE', 'A');

INSERT INTO FDR.FR_CHANNEL (CH_CHANNEL_ID, CH_CHANNEL_CLICODE, CH_CHT_CHANNEL_TYPE_ID, CH_CHANNEL_NAME, CH_ACTIVE,
        CH_INPUT_BY, CH_AUTH_BY, CH_AUTH_STATUS, CH_INPUT_TIME, CH_VALID_FROM, CH_VALID_TO) VALUES
    (1, 'ONLINE', 'ONLINE', 'Online', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31'),
    (2, 'RETAIL', 'RETAIL', 'Retail', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31'),
    (101, 'WEBSHOP', 'ONLINE', 'Web shop', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31'),
    (102, 'HIGHST', 'RETAIL', 'High street stores', 'A', 'ADMIN', 'ADMIN', 'A', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31');
