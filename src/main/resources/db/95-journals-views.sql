-- Views of the journals part (modules/slr/journals) over tables of other parts: the currencies
-- with their decimal places (the journal line selects), and the custom GL accounts offered on a
-- journal line (AccountDAO.getCustomAccountsPickList).
CREATE VIEW GUI.SYN_UI_CURRENCY AS SELECT * FROM FDR.FR_CURRENCY;

CREATE VIEW FDR.FRV_CUSTOM_GL_ACCOUNT AS SELECT * FROM FDR.FR_GL_ACCOUNT;
