-- Stand-in for the audit trigger of FR_FORMAT (each new version of a format copied into
-- FR_FORMAT_AUD, class oraclestandin.AuditTrigger).
CREATE TRIGGER FDR.TR_FR_FORMAT_AUD AFTER INSERT, UPDATE ON FDR.FR_FORMAT FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
