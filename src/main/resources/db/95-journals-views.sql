-- Views of the journals part (modules/slr/journals, modules/slr/sdr) over tables of other parts: the
-- currencies with their decimal places (the journal line selects), the custom GL accounts offered on a
-- journal line (AccountDAO.getCustomAccountsPickList), and the entities' open days and periods that
-- give a journal its business dates (CalendarDAO): a period ends on its last business day.
CREATE VIEW GUI.SYN_UI_CURRENCY AS SELECT * FROM FDR.FR_CURRENCY;

CREATE VIEW FDR.FRV_CUSTOM_GL_ACCOUNT AS SELECT * FROM FDR.FR_GL_ACCOUNT;

CREATE VIEW GUI.VW_UI_ENTITIES AS SELECT * FROM SLR.SLR_ENTITIES;

CREATE VIEW GUI.VW_UI_ENTITY_DAYS AS SELECT ED_ENTITY_SET, ED_DATE, ED_STATUS FROM SLR.SLR_ENTITY_DAYS;

CREATE VIEW GUI.VW_UI_ENTITY_PERIODS AS
SELECT p.EP_ENTITY AS EP_ENTITY_SET, p.EP_BUS_YEAR AS EP_YEAR, p.EP_BUS_PERIOD AS EP_MONTH, p.EP_STATUS,
       (SELECT MAX(d.ED_DATE) FROM SLR.SLR_ENTITY_DAYS d JOIN SLR.SLR_ENTITIES e ON e.ENT_PERIODS_AND_DAYS_SET = d.ED_ENTITY_SET
         WHERE e.ENT_ENTITY = p.EP_ENTITY AND d.ED_DATE BETWEEN p.EP_CAL_PERIOD_START AND p.EP_CAL_PERIOD_END) AS EP_MONTH_END
  FROM SLR.SLR_ENTITY_PERIODS p;
