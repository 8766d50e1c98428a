-- Stand-in seed for the users part: two adjustment access groups, so the user pages have access
-- groups to grant (no user holds a privilege on them yet).

INSERT INTO GUI.T_UI_ADJUSTMENT_ACCESSGROUP (AA_GROUP_ID, AA_GROUP_NAME, AA_MAX_ADJ_AMOUNT_CREATE, AA_MAX_ADJ_AMOUNT_AUTHORISE,
        AA_MAX_AUTH_VALID_FROM, AA_MAX_AUTH_VALID_TO, AA_SELF_AUTHORISE, AA_INPUT_BY) VALUES
    (1, 'Month end adjustments', 100000, 50000, DATE '2024-01-01', DATE '2099-12-31', 'N', 'ADMIN'),
    (2, 'Payroll adjustments', 20000, 10000, DATE '2024-01-01', DATE '2099-12-31', 'N', 'ADMIN');
