-- Stand-in for the audit trigger of FR_PRODUCT_PART_GROUP (each new version of a group copied
-- into FR_PRODUCT_PART_GROUP_AUD, class oraclestandin.AuditTrigger).
CREATE TRIGGER FDR.TR_FR_PRODUCT_PART_GROUP_AUD AFTER INSERT, UPDATE ON FDR.FR_PRODUCT_PART_GROUP FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
