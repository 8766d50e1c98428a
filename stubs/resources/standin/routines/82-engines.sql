-- Stand-in for what Oracle does when a run control is authorised without an id: the insert of
-- AuthorisationSQLUtils copies ERCA_ENGINE_RUN_CONTROL_ID, empty for a new run control, and
-- FR_ENGINE_RUN_CONTROL gives it the next SQFR_ENGINE_RUN_CONTROL value.
ALTER TABLE FDR.FR_ENGINE_RUN_CONTROL ALTER COLUMN ERC_ENGINE_RUN_CONTROL_ID SET DEFAULT ON NULL;
