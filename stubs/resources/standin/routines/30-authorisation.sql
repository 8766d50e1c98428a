-- Stand-in for the FDR procedures PR_BEFORE_AUTHORISE and PR_AFTER_AUTHORISE, which the
-- authorisation screen calls around each change it authorises (class oraclestandin.FdrAuthorise).
CREATE ALIAS FDR.PR_BEFORE_AUTHORISE FOR "oraclestandin.FdrAuthorise.prBeforeAuthorise";
CREATE ALIAS FDR.PR_AFTER_AUTHORISE FOR "oraclestandin.FdrAuthorise.prAfterAuthorise";
