-- Stand-in for the Oracle PL/SQL package GUI.PG_UI_ERROR_HANDLER (error status changes and
-- resubmission on FDR.FR_LOG, class oraclestandin.PgUiErrorHandler) and for the function
-- GUI.FNUI_GET_PARAMETER (class oraclestandin.FnuiGetParameter).
CREATE SCHEMA IF NOT EXISTS PG_UI_ERROR_HANDLER;
CREATE ALIAS PG_UI_ERROR_HANDLER.UPDATE_STATUS FOR "oraclestandin.PgUiErrorHandler.updateStatus";
CREATE ALIAS PG_UI_ERROR_HANDLER.UPDATE_STATUS_CAUSE FOR "oraclestandin.PgUiErrorHandler.updateStatusCause";
CREATE ALIAS PG_UI_ERROR_HANDLER.UPDATE_STATUS_TRANS FOR "oraclestandin.PgUiErrorHandler.updateStatusTrans";
CREATE ALIAS PG_UI_ERROR_HANDLER.RESUBMIT_TRANSACTION FOR "oraclestandin.PgUiErrorHandler.resubmitTransaction";
CREATE ALIAS GUI.FNUI_GET_PARAMETER FOR "oraclestandin.FnuiGetParameter.fnuiGetParameter";
