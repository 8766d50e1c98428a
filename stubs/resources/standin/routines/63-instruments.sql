-- Stand-in for the audit triggers of FR_INSTRUMENT and FR_INSTRUMENT_TYPE (each new version of a
-- row copied into its _AUD table, class oraclestandin.AuditTrigger).
CREATE TRIGGER FDR.TR_FR_INSTRUMENT_AUD AFTER INSERT, UPDATE ON FDR.FR_INSTRUMENT FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
CREATE TRIGGER FDR.TR_FR_INSTRUMENT_TYPE_AUD AFTER INSERT, UPDATE ON FDR.FR_INSTRUMENT_TYPE FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
