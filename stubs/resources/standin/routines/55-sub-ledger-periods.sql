-- Stand-in for the Oracle PL/SQL packages SLR_UTILITIES_PKG (the open days of an entity set,
-- class oraclestandin.SlrUtilitiesPkg) and SLR_CALENDAR_PKG (the business periods of an entity and
-- their status, class oraclestandin.SlrCalendarPkg), and the audit trigger of SLR_ENTITY_PERIODS
-- (each new version of a period copied into SLR_ENTITY_PERIODS_AUD, class oraclestandin.AuditTrigger).
CREATE SCHEMA IF NOT EXISTS SLR_UTILITIES_PKG;
CREATE ALIAS SLR_UTILITIES_PKG.PUPDATE_SLR_ENTITY_DAYS FOR "oraclestandin.SlrUtilitiesPkg.pUpdateSlrEntityDays";
CREATE SCHEMA IF NOT EXISTS SLR_CALENDAR_PKG;
CREATE ALIAS SLR_CALENDAR_PKG.PSETENTITYPERIODS FOR "oraclestandin.SlrCalendarPkg.pSetEntityPeriods";
CREATE ALIAS SLR_CALENDAR_PKG.PSETENTITYSINGLEPERIOD FOR "oraclestandin.SlrCalendarPkg.pSetEntitySinglePeriod";
CREATE ALIAS SLR_CALENDAR_PKG.PSETPERIODSTATUS FOR "oraclestandin.SlrCalendarPkg.pSetPeriodStatus";
CREATE TRIGGER SLR.TR_SLR_ENTITY_PERIODS_AUD AFTER INSERT, UPDATE ON SLR.SLR_ENTITY_PERIODS FOR EACH ROW CALL 'oraclestandin.AuditTrigger';
