-- Stand-in for the audit trigger of FR_GL_ACCOUNT: each new version of an account is copied into
-- FR_GL_ACCOUNT_AUD (class oraclestandin.AuditTrigger).
CREATE TRIGGER FDR.TR_FR_GL_ACCOUNT_AUD AFTER INSERT, UPDATE ON FDR.FR_GL_ACCOUNT FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
