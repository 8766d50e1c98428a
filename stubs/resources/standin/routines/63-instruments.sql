-- Stand-in for the Oracle PL/SQL package GUI.PG_UI_STAT_INSTR_TYPE (instrument type changes
-- staged for authorisation, class oraclestandin.PgUiStatInstrType) and the audit triggers of
-- FR_INSTRUMENT and FR_INSTRUMENT_TYPE (each new version of a row copied into its _AUD table,
-- class oraclestandin.AuditTrigger).
CREATE SCHEMA IF NOT EXISTS PG_UI_STAT_INSTR_TYPE;
CREATE ALIAS PG_UI_STAT_INSTR_TYPE.PR_UI_INSERT_INSTR_TYPE FOR "oraclestandin.PgUiStatInstrType.prUiInsertInstrType";
CREATE ALIAS PG_UI_STAT_INSTR_TYPE.PR_UI_UPDATE_INSTR_TYPE FOR "oraclestandin.PgUiStatInstrType.prUiUpdateInstrType";
CREATE ALIAS PG_UI_STAT_INSTR_TYPE.PR_UI_DELETE_INSTR_TYPE FOR "oraclestandin.PgUiStatInstrType.prUiDeleteInstrType";
CREATE ALIAS PG_UI_STAT_INSTR_TYPE.PR_UI_INSERT_INSTR_TYPE_LOOKUP FOR "oraclestandin.PgUiStatInstrType.prUiInsertInstrTypeLookup";
CREATE ALIAS PG_UI_STAT_INSTR_TYPE.PR_UI_DELETE_INSTR_TYPE_LOOKUP FOR "oraclestandin.PgUiStatInstrType.prUiDeleteInstrTypeLookup";
CREATE TRIGGER FDR.TR_FR_INSTRUMENT_AUD AFTER INSERT, UPDATE ON FDR.FR_INSTRUMENT FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
CREATE TRIGGER FDR.TR_FR_INSTRUMENT_TYPE_AUD AFTER INSERT, UPDATE ON FDR.FR_INSTRUMENT_TYPE FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
