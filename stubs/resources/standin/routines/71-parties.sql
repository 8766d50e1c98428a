-- The audit triggers of FR_PARTY_LEGAL and FR_ADDRESS (each new version of a party or an address
-- copied into FR_PARTY_LEGAL_AUD / FR_ADDRESS_AUD, class oraclestandin.AuditTrigger).
CREATE TRIGGER FDR.TR_FR_PARTY_LEGAL_AUD AFTER INSERT, UPDATE ON FDR.FR_PARTY_LEGAL FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
CREATE TRIGGER FDR.TR_FR_ADDRESS_AUD AFTER INSERT, UPDATE ON FDR.FR_ADDRESS FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
