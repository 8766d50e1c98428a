-- The audit trigger of FR_PARTY_CREDIT_RATING (each new version of a rating copied into
-- FR_PARTY_CREDIT_RATING_AUD, class oraclestandin.AuditTrigger).
CREATE TRIGGER FDR.TR_FR_PARTY_CREDIT_RATING_AUD AFTER INSERT, UPDATE ON FDR.FR_PARTY_CREDIT_RATING FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
