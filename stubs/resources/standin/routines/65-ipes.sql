-- Stand-in for the Oracle PL/SQL package GUI.PG_UI_STAT_INT_PROC_ENTITIES (internal processing
-- entity changes staged for authorisation, class oraclestandin.PgUiStatIntProcEntities) and the
-- audit trigger of FR_INTERNAL_PROC_ENTITY (class oraclestandin.AuditTrigger).
CREATE SCHEMA IF NOT EXISTS PG_UI_STAT_INT_PROC_ENTITIES;
CREATE ALIAS PG_UI_STAT_INT_PROC_ENTITIES.PR_UI_INSERT_IPES FOR "oraclestandin.PgUiStatIntProcEntities.prUiInsertIpes";
CREATE ALIAS PG_UI_STAT_INT_PROC_ENTITIES.PR_UI_UPDATE_IPES FOR "oraclestandin.PgUiStatIntProcEntities.prUiUpdateIpes";
CREATE ALIAS PG_UI_STAT_INT_PROC_ENTITIES.PR_UI_DELETE_IPES FOR "oraclestandin.PgUiStatIntProcEntities.prUiDeleteIpes";
CREATE ALIAS PG_UI_STAT_INT_PROC_ENTITIES.PR_UI_INSERT_IPE_LOOKUP FOR "oraclestandin.PgUiStatIntProcEntities.prUiInsertIpeLookup";
CREATE ALIAS PG_UI_STAT_INT_PROC_ENTITIES.PR_UI_DELETE_IPE_LOOKUP FOR "oraclestandin.PgUiStatIntProcEntities.prUiDeleteIpeLookup";
CREATE TRIGGER FDR.TR_FR_INTERNAL_PROC_ENTITY_AUD AFTER INSERT, UPDATE ON FDR.FR_INTERNAL_PROC_ENTITY FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
