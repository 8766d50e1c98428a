-- Stand-in for the Oracle audit trigger of FR_ACCOUNT_LOOKUP (each new version of a lookup copied
-- into FR_ACCOUNT_LOOKUP_AUD, class oraclestandin.AuditTrigger), and for its identity numbering a
-- new lookup whose AL_ID is given as NULL (Oracle's DEFAULT ON NULL; the approval copies ALA_ID,
-- NULL for a new lookup, into AL_ID).
ALTER TABLE FDR.FR_ACCOUNT_LOOKUP ALTER COLUMN AL_ID SET DEFAULT ON NULL;
CREATE TRIGGER FDR.TR_FR_ACCOUNT_LOOKUP_AUD AFTER INSERT, UPDATE ON FDR.FR_ACCOUNT_LOOKUP FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
