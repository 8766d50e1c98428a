-- Stand-in for the Oracle PL/SQL package GUI.PG_UI_STAT_FXRATES (FX rates written directly,
-- class oraclestandin.PgUiStatFxrates).
CREATE SCHEMA IF NOT EXISTS PG_UI_STAT_FXRATES;
CREATE ALIAS PG_UI_STAT_FXRATES.PR_UI_INSERT_FXRATE FOR "oraclestandin.PgUiStatFxrates.prUiInsertFxrate";
CREATE ALIAS PG_UI_STAT_FXRATES.PR_UI_UPDATE_FXRATE FOR "oraclestandin.PgUiStatFxrates.prUiUpdateFxrate";
