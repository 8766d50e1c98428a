-- Stand-in for the audit trigger of FR_CHANNEL (each new version of a channel copied into
-- FR_CHANNEL_AUD, class oraclestandin.AuditTrigger) and for its key trigger (a channel authorised
-- without an id takes the next SQFR_CHANNEL value).
CREATE TRIGGER FDR.TR_FR_CHANNEL_AUD AFTER INSERT, UPDATE ON FDR.FR_CHANNEL FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
ALTER TABLE FDR.FR_CHANNEL ALTER COLUMN CH_CHANNEL_ID SET DEFAULT ON NULL;
