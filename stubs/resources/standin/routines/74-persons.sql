-- The audit trigger of FR_PERSON (each new version of a person copied into FR_PERSON_AUD, class
-- oraclestandin.AuditTrigger) and the id trigger of FR_AUTH_PERSON_LOOKUP (an alias change given
-- id 0 takes the next SQFR_AUTH_PERSON_LOOKUP value, class oraclestandin.AuthIdTrigger).
CREATE TRIGGER FDR.TR_FR_PERSON_AUD AFTER INSERT, UPDATE ON FDR.FR_PERSON FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
CREATE TRIGGER FDR.TR_FR_AUTH_PERSON_LOOKUP_ID BEFORE INSERT ON FDR.FR_AUTH_PERSON_LOOKUP FOR EACH ROW CALL 'oraclestandin.AuthIdTrigger';
