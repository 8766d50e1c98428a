-- Stand-in for the audit trigger of FR_DELIVER_ITEM (each new version of a deliverable item
-- copied into FR_DELIVER_ITEM_AUD, class oraclestandin.AuditTrigger).
CREATE TRIGGER FDR.TR_FR_DELIVER_ITEM_AUD AFTER INSERT, UPDATE ON FDR.FR_DELIVER_ITEM FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
