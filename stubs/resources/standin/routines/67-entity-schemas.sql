-- Stand-in for the Oracle PL/SQL package GUI.pg_ui_stat_ent_schemas (entity schema changes staged
-- for authorisation, class oraclestandin.PgUiStatEntSchemas) and the audit trigger of
-- FR_ENTITY_SCHEMA (class oraclestandin.AuditTrigger).
CREATE SCHEMA IF NOT EXISTS PG_UI_STAT_ENT_SCHEMAS;
CREATE ALIAS PG_UI_STAT_ENT_SCHEMAS.PR_UI_INSERT_ENTITY FOR "oraclestandin.PgUiStatEntSchemas.prUiInsertEntity";
CREATE ALIAS PG_UI_STAT_ENT_SCHEMAS.PR_UI_UPDATE_ENTITY FOR "oraclestandin.PgUiStatEntSchemas.prUiUpdateEntity";
CREATE ALIAS PG_UI_STAT_ENT_SCHEMAS.PR_UI_DELETE_ENTITIES FOR "oraclestandin.PgUiStatEntSchemas.prUiDeleteEntities";
CREATE ALIAS PG_UI_STAT_ENT_SCHEMAS.PR_UI_PURGE_ENTITIES FOR "oraclestandin.PgUiStatEntSchemas.prUiPurgeEntities";
CREATE TRIGGER FDR.TR_FR_ENTITY_SCHEMA_AUD AFTER INSERT, UPDATE ON FDR.FR_ENTITY_SCHEMA FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
