-- Stand-in for the FDR function FN_CHANGED_VALUES, what a pending static data change changes, which
-- the view FRV_STATIC_DATA_AUTH (db/30-authorisation.sql) lists (class oraclestandin.FnChangedValues).
CREATE ALIAS FDR.FN_CHANGED_VALUES FOR "oraclestandin.FnChangedValues.fnChangedValues";
