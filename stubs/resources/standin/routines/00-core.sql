-- Stand-in for the Oracle PL/SQL package GUI.PG_UI_SYSTEM (current business date and previous
-- business day, class oraclestandin.PgUiSystem).
CREATE SCHEMA IF NOT EXISTS PG_UI_SYSTEM;
CREATE ALIAS PG_UI_SYSTEM.FN_UI_GETCURRENTBUSINESSDATE FOR "oraclestandin.PgUiSystem.fnUiGetCurrentBusinessDate";
CREATE ALIAS PG_UI_SYSTEM.FN_UI_GETPREVIOUSBUSINESSDAY FOR "oraclestandin.PgUiSystem.fnUiGetPreviousBusinessDay";
