-- Stand-in for the Oracle PL/SQL package GUI.PG_UI_STAT_BOOK (book changes staged for
-- authorisation, class oraclestandin.PgUiStatBook), the FDR procedure PR_SR_GENERIC_SQFR_BOOK
-- (next book sequence value, class oraclestandin.FdrAuthorise) and the audit trigger of FR_BOOK
-- (each new version of a book copied into FR_BOOK_AUD, class oraclestandin.AuditTrigger).
CREATE SCHEMA IF NOT EXISTS PG_UI_STAT_BOOK;
CREATE ALIAS PG_UI_STAT_BOOK.PR_UI_INSERT_BOOK FOR "oraclestandin.PgUiStatBook.prUiInsertBook";
CREATE ALIAS PG_UI_STAT_BOOK.PR_UI_UPDATE_BOOK FOR "oraclestandin.PgUiStatBook.prUiUpdateBook";
CREATE ALIAS PG_UI_STAT_BOOK.PR_UI_DELETE_BOOK FOR "oraclestandin.PgUiStatBook.prUiDeleteBook";
CREATE ALIAS PG_UI_STAT_BOOK.PR_UI_INSERT_BOOK_LOOKUP FOR "oraclestandin.PgUiStatBook.prUiInsertBookLookup";
CREATE ALIAS PG_UI_STAT_BOOK.PR_UI_DELETE_BOOK_LOOKUP FOR "oraclestandin.PgUiStatBook.prUiDeleteBookLookup";
CREATE ALIAS FDR.PR_SR_GENERIC_SQFR_BOOK FOR "oraclestandin.FdrAuthorise.prSrGenericSqfrBook";
CREATE TRIGGER FDR.TR_FR_BOOK_AUD AFTER INSERT, UPDATE ON FDR.FR_BOOK FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
