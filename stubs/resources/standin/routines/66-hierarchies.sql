-- Stand-in for the Oracle PL/SQL package GUI.PG_UI_STAT_HIERARCHYTYPES (hierarchy type and
-- structure changes staged for authorisation, class oraclestandin.PgUiStatHierarchytypes) and the
-- audit trigger of FR_ORG_HIERARCHY_TYPE (class oraclestandin.AuditTrigger).
CREATE SCHEMA IF NOT EXISTS PG_UI_STAT_HIERARCHYTYPES;
CREATE ALIAS PG_UI_STAT_HIERARCHYTYPES.PR_UI_INSERT FOR "oraclestandin.PgUiStatHierarchytypes.prUiInsert";
CREATE ALIAS PG_UI_STAT_HIERARCHYTYPES.PR_UI_UPDATE FOR "oraclestandin.PgUiStatHierarchytypes.prUiUpdate";
CREATE ALIAS PG_UI_STAT_HIERARCHYTYPES.PR_UI_DELETE FOR "oraclestandin.PgUiStatHierarchytypes.prUiDelete";
CREATE ALIAS PG_UI_STAT_HIERARCHYTYPES.PR_UI_INSERT_STRUCT FOR "oraclestandin.PgUiStatHierarchytypes.prUiInsertStruct";
CREATE TRIGGER FDR.TR_FR_ORG_HIERARCHY_TYPE_AUD AFTER INSERT, UPDATE ON FDR.FR_ORG_HIERARCHY_TYPE FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
