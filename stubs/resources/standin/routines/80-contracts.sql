-- Stand-in for the key trigger of FR_CONTRACT: a contract authorised without an id (a new one,
-- copied from FR_AUTH_CONTRACT by AuthorisationDAO.authoriseContract) takes the next SQFR_CONTRACT
-- value, which the authorisation then reads back as SQFR_CONTRACT.CURRVAL.
ALTER TABLE FDR.FR_CONTRACT ALTER COLUMN CON_CONTRACT_ID SET DEFAULT ON NULL;
