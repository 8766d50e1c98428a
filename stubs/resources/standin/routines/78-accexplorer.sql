-- The audit trigger of FR_PARTY_BANK_ACCOUNT (each new version of a party bank account copied into
-- FR_PARTY_BANK_ACCOUNT_AUD, class oraclestandin.AuditTrigger).
CREATE TRIGGER FDR.TR_FR_PARTY_BANK_ACCOUNT_AUD AFTER INSERT, UPDATE ON FDR.FR_PARTY_BANK_ACCOUNT FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
