-- Seed rows for the party business part: branches, the prefix and format mask of generated
-- business party ids (AuthorisationDAO.generateId), and ACME's trading account with a cross
-- reference (its audit row comes from the audit trigger).
INSERT INTO FDR.FR_BRANCH (BR_BRANCH_ID, BR_BRANCH_FULL_NAME, BR_BRANCH_CLICODE) VALUES
    ('LDN', 'London branch', 'LDN'),
    ('NYB', 'New York branch', 'NYB');

INSERT INTO GUI.T_UI_GUI_PARAMETERS (GUIPARAM_NAME, GUIPARAM_VALUE) VALUES
    ('static.sub.account.id.prefix', 'PB'),
    ('static.sub.account.id.format.mask', '000000');

INSERT INTO FDR.FR_PARTY_BUSINESS (PBU_PARTY_BUSINESS_ID, PBU_PT_PARTY_TYPE_ID, PBU_BR_BRANCH_ID, PBU_PL_PARTY_LEGAL_ID, PBU_NAME,
        PBU_PARTY_BUS_CLIENT_CODE, PBU_HUMAN_SHORT_NAME, PBU_DESC, PBU_ACTIVE, PBU_INPUT_BY, PBU_INPUT_TIME, PBU_AUTH_BY,
        PBU_AUTH_STATUS, PBU_VALID_FROM, PBU_VALID_TO) VALUES
    ('ACMETRD', '2', 'LDN', 'ACME', 'Acme trading account', 'ACMETRD', 'Acme trading', 'Trading account of Acme', 'A',
        'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', DATE '2000-01-01', DATE '2099-12-31');

INSERT INTO FDR.FR_PARTY_BUSINESS_LOOKUP (PBL_LOOKUP_KEY, PBL_SIL_SYS_INST_CLICODE, PBL_PBU_PARTY_BUSINESS_ID, PBL_INPUT_BY, PBL_INPUT_TIME) VALUES
    ('MXACMETRD', 'MUREX', 'ACMETRD', 'ADMIN', DATE '2024-01-02');

-- The parties of the seeded contracts (80-contracts.sql), by id only.
INSERT INTO FDR.FR_PARTY_BUSINESS (PBU_PARTY_BUSINESS_ID) VALUES ('PB1'), ('PB2'), ('PB3');
