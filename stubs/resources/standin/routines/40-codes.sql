-- Stand-in for the Oracle general lookup routines: the procedure GUI.PRUI_GL_VALIDATE (class
-- oraclestandin.PruiGlValidate) and the general lookup screen's own validation routine
-- GUI.PG_UI_GENERAL_LOOKUP.PR_UI_VALIDATE_LOOKUP (class oraclestandin.PgUiGeneralLookup), both
-- writing GUI.UI_USER_ERROR; the audit triggers of FR_GENERAL_CODES and FR_GENERAL_LOOKUP (each
-- new version copied into its _AUD table, class oraclestandin.AuditTrigger); and the key trigger
-- of FR_GENERAL_LOOKUP (a lookup authorised without a key takes the next SQFR_GENERAL_LOOKUP value).
CREATE ALIAS GUI.PRUI_GL_VALIDATE FOR "oraclestandin.PruiGlValidate.pruiGlValidate";
CREATE SCHEMA IF NOT EXISTS PG_UI_GENERAL_LOOKUP;
CREATE ALIAS PG_UI_GENERAL_LOOKUP.PR_UI_VALIDATE_LOOKUP FOR "oraclestandin.PgUiGeneralLookup.prUiValidateLookup";
CREATE TRIGGER FDR.TR_FR_GENERAL_CODES_AUD AFTER INSERT, UPDATE ON FDR.FR_GENERAL_CODES FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
CREATE TRIGGER FDR.TR_FR_GENERAL_LOOKUP_AUD AFTER INSERT, UPDATE ON FDR.FR_GENERAL_LOOKUP FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
ALTER TABLE FDR.FR_GENERAL_LOOKUP ALTER COLUMN LK_LOOKUP_KEY_ID SET DEFAULT ON NULL;
