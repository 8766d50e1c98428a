-- Stand-in for the Oracle PL/SQL package GUI.PG_UI_STAT_PARTY_BUS (business party changes staged
-- for authorisation, class oraclestandin.PgUiStatPartyBus) and the audit trigger of
-- FR_PARTY_BUSINESS (each new version copied into FR_PARTY_BUSINESS_AUD, class
-- oraclestandin.AuditTrigger).
CREATE SCHEMA IF NOT EXISTS PG_UI_STAT_PARTY_BUS;
CREATE ALIAS PG_UI_STAT_PARTY_BUS.PR_UI_INSERT_PARTY_BUS FOR "oraclestandin.PgUiStatPartyBus.prUiInsertPartyBus";
CREATE ALIAS PG_UI_STAT_PARTY_BUS.PR_UI_UPDATE_PARTY_BUS FOR "oraclestandin.PgUiStatPartyBus.prUiUpdatePartyBus";
CREATE ALIAS PG_UI_STAT_PARTY_BUS.PR_UI_DELETE_PARTY_BUS FOR "oraclestandin.PgUiStatPartyBus.prUiDeletePartyBus";
CREATE ALIAS PG_UI_STAT_PARTY_BUS.PR_UI_INSERT_PARTY_BUS_LKUP FOR "oraclestandin.PgUiStatPartyBus.prUiInsertPartyBusLkup";
CREATE ALIAS PG_UI_STAT_PARTY_BUS.PR_UI_DELETE_PARTY_BUS_LKUP FOR "oraclestandin.PgUiStatPartyBus.prUiDeletePartyBusLkup";
CREATE TRIGGER FDR.TR_FR_PARTY_BUSINESS_AUD AFTER INSERT, UPDATE ON FDR.FR_PARTY_BUSINESS FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
