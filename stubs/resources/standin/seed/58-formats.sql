-- Seed rows for the formats part: format '1' (the placeholder the deliverable item lists leave
-- out) and the formats in use (HD and SD by the seeded contract rights) (their audit rows come from the FR_FORMAT audit trigger).
INSERT INTO FDR.FR_FORMAT (FOR_FORMAT_ID, FOR_FORMAT_NAME, FOR_ACTIVE, FOR_ACTION, FOR_AUTH_BY, FOR_AUTH_STATUS,
        FOR_INPUT_BY, FOR_INPUT_TIME, FOR_VALID_FROM, FOR_VALID_TO) VALUES
    ('1', 'No format', 'A', 'I', 'ADMIN', 'A', 'ADMIN', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31'),
    ('EBOOK', 'Electronic book', 'A', 'I', 'ADMIN', 'A', 'ADMIN', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31'),
    ('MP3', 'MP3 audio', 'A', 'I', 'ADMIN', 'A', 'ADMIN', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31'),
    ('HD', 'High definition', 'A', 'I', 'ADMIN', 'A', 'ADMIN', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31'),
    ('SD', 'Standard definition', 'A', 'I', 'ADMIN', 'A', 'ADMIN', DATE '2024-01-02', DATE '2000-01-01', DATE '2099-12-31');
