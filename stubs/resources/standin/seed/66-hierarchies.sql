-- Seed rows for the hierarchy types part: the "none" type 1, a legal entity hierarchy and a
-- booking hierarchy.
INSERT INTO FDR.FR_ORG_HIERARCHY_TYPE (OHT_ORG_HIER_TYPE_ID, OHT_ORG_HIER_TYPE_NAME, OHT_ORG_HIER_CLIENT_CODE, OHT_ORG_HIER_CLASS,
        OHT_ACTIVE, OHT_INPUT_BY, OHT_INPUT_TIME, OHT_AUTH_BY, OHT_AUTH_STATUS, OHT_VALID_FROM, OHT_VALID_TO) VALUES
    (1, 'None', 'NONE', 'PARTY_LEGAL', 'A', 'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', DATE '2000-01-01', DATE '2099-12-31'),
    (10, 'Legal entities', 'LEGAL', 'PARTY_LEGAL', 'A', 'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', DATE '2000-01-01', DATE '2099-12-31'),
    (11, 'Booking', 'BOOKING', 'IPE_BOOK', 'A', 'ADMIN', DATE '2024-01-02', 'ADMIN', 'A', DATE '2000-01-01', DATE '2099-12-31');

-- Their structures: the legal entity hierarchy has ENT1 over ENT2; the booking hierarchy has the
-- entity IPE1 over the book FUND1 (nodes below the ids that new nodes take).
INSERT INTO FDR.FR_ORG_NETWORK (ON_ORG_NODE_ID, ON_PL_PARTY_LEGAL_ID, ON_IPE_INTERNAL_ENTITY_ID, ON_BO_BOOK_ID, ON_ACTIVE,
        ON_ONT_ORG_NODE_TYPE_ID, ON_INPUT_BY, ON_ORG_NODE_CLIENT_CODE, ON_SI_SYS_INST_ID) VALUES
    (501, 'ENT1', '1', '1', 'A', '1', 'FDR', 'P_ENT1', 'Client Static'),
    (502, 'ENT2', '1', '1', 'A', '1', 'FDR', 'P_ENT2', 'Client Static'),
    (503, '1', 'IPE1', '1', 'A', '1', 'FDR', 'I_IPE1', 'Client Static'),
    (504, '1', '1', 'FUND1', 'A', '1', 'FDR', 'B_FUND1', 'Client Static');

INSERT INTO FDR.FR_ORG_NODE_STRUCTURE (ONS_ON_CHILD_ORG_NODE_ID, ONS_ON_PARENT_ORG_NODE_ID, ONS_OHT_ORG_HIER_TYPE_ID, ONS_ACTIVE,
        ONS_AUTH_BY, ONS_AUTH_STATUS) VALUES
    (501, 1, 10, 'A', 'ADMIN', 'A'),
    (502, 501, 10, 'A', 'ADMIN', 'A'),
    (503, 1, 11, 'A', 'ADMIN', 'A'),
    (504, 503, 11, 'A', 'ADMIN', 'A');
