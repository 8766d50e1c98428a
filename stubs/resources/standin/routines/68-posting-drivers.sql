-- Stand-in for the Oracle PL/SQL package GUI.pg_ui_stat_drivers (posting driver changes staged
-- for authorisation, class oraclestandin.PgUiStatDrivers) and the audit trigger of
-- FR_POSTING_DRIVER (class oraclestandin.AuditTrigger).
CREATE SCHEMA IF NOT EXISTS PG_UI_STAT_DRIVERS;
CREATE ALIAS PG_UI_STAT_DRIVERS.PR_UI_INSERT_DRIVER FOR "oraclestandin.PgUiStatDrivers.prUiInsertDriver";
CREATE ALIAS PG_UI_STAT_DRIVERS.PR_UI_UPDATE_DRIVER FOR "oraclestandin.PgUiStatDrivers.prUiUpdateDriver";
CREATE ALIAS PG_UI_STAT_DRIVERS.PR_UI_DELETE_DRIVERS FOR "oraclestandin.PgUiStatDrivers.prUiDeleteDrivers";
CREATE ALIAS PG_UI_STAT_DRIVERS.PR_UI_PURGE_DRIVERS FOR "oraclestandin.PgUiStatDrivers.prUiPurgeDrivers";
CREATE TRIGGER FDR.TR_FR_POSTING_DRIVER_AUD AFTER INSERT, UPDATE ON FDR.FR_POSTING_DRIVER FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
