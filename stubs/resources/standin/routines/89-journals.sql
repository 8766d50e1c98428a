-- Stand-in for the Oracle PL/SQL package GUI.PGUI_MANUAL_JOURNAL (journals not yet posted: save,
-- validate, post, authorise, reject, copy and delete; the code translations of the journal selects),
-- class oraclestandin.PgUiManualJournal.
CREATE SCHEMA IF NOT EXISTS PGUI_MANUAL_JOURNAL;
CREATE ALIAS PGUI_MANUAL_JOURNAL.PRUI_UPSERT_HEADER FOR "oraclestandin.PgUiManualJournal.pruiUpsertHeader";
CREATE ALIAS PGUI_MANUAL_JOURNAL.PRUI_UPSERT_LINE FOR "oraclestandin.PgUiManualJournal.pruiUpsertLine";
CREATE ALIAS PGUI_MANUAL_JOURNAL.PRUI_DELETE_LINES FOR "oraclestandin.PgUiManualJournal.pruiDeleteLines";
CREATE ALIAS PGUI_MANUAL_JOURNAL.PRUI_COPY_LINES FOR "oraclestandin.PgUiManualJournal.pruiCopyLines";
CREATE ALIAS PGUI_MANUAL_JOURNAL.PRUI_DELETE_JOURNAL FOR "oraclestandin.PgUiManualJournal.pruiDeleteJournal";
CREATE ALIAS PGUI_MANUAL_JOURNAL.PRUI_DELETE_JOURNALS FOR "oraclestandin.PgUiManualJournal.pruiDeleteJournals";
CREATE ALIAS PGUI_MANUAL_JOURNAL.PRUI_VALIDATE_JOURNAL FOR "oraclestandin.PgUiManualJournal.pruiValidateJournal";
CREATE ALIAS PGUI_MANUAL_JOURNAL.PRUI_POST_JOURNAL FOR "oraclestandin.PgUiManualJournal.pruiPostJournal";
CREATE ALIAS PGUI_MANUAL_JOURNAL.PRUI_POST_JOURNALS FOR "oraclestandin.PgUiManualJournal.pruiPostJournals";
CREATE ALIAS PGUI_MANUAL_JOURNAL.PRUI_AUTHORISE_JOURNALS FOR "oraclestandin.PgUiManualJournal.pruiAuthoriseJournals";
CREATE ALIAS PGUI_MANUAL_JOURNAL.PRUI_REJECT_JOURNALS FOR "oraclestandin.PgUiManualJournal.pruiRejectJournals";
CREATE ALIAS PGUI_MANUAL_JOURNAL.PRUI_BULK_SUBMISSION FOR "oraclestandin.PgUiManualJournal.pruiBulkSubmission";
CREATE ALIAS PGUI_MANUAL_JOURNAL.PRUI_CLEARDOWN_SESSION_DATA FOR "oraclestandin.PgUiManualJournal.pruiCleardownSessionData";
CREATE ALIAS PGUI_MANUAL_JOURNAL.FNUI_FDR_TO_SOURCE FOR "oraclestandin.PgUiManualJournal.fnuiFdrToSource";
CREATE ALIAS PGUI_MANUAL_JOURNAL.FNUI_FDR_DESC FOR "oraclestandin.PgUiManualJournal.fnuiFdrDesc";
CREATE ALIAS PGUI_MANUAL_JOURNAL.FNUI_FDR_RELATED_VAL FOR "oraclestandin.PgUiManualJournal.fnuiFdrRelatedVal";
