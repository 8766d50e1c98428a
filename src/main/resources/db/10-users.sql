-- User maintenance schema: what the users part reads and writes beyond the core logon tables
-- (00-core.sql holds IS_USER, IS_GROUP, IS_GROUPUSER, IS_OPTIONS, IS_PASSWDHISTORY, UIV_USERS and the
-- T_UI_* user, role, task, entity and department tables).
-- Columns as the user management SQL (sql/CoreConstantsOracle, UserManagementDAO) and the adjustment
-- access group SQL (modules/slr/adjustment) read and write them.

-- objects owned by a user: a user who owns any cannot be deleted (USER_MGT_SELECT_OBJECT_COUNT_SQL)
CREATE TABLE FDR.IS_PERMISSIONS (
  ISP_OWNER VARCHAR2(50) NOT NULL
);

-- adjustment access groups and the privileges each user holds on them
-- (VIEW, CREATE, EDIT, DELETE, VALIDATE, AUTHORISE, EXECUTE)
CREATE TABLE GUI.T_UI_ADJUSTMENT_ACCESSGROUP (
  AA_GROUP_ID                 NUMBER(10) NOT NULL PRIMARY KEY,
  AA_GROUP_NAME               VARCHAR2(100) NOT NULL,
  AA_MAX_ADJ_AMOUNT_CREATE    NUMBER(18,2),
  AA_MAX_ADJ_AMOUNT_AUTHORISE NUMBER(18,2),
  AA_MAX_AUTH_VALID_FROM      DATE,
  AA_MAX_AUTH_VALID_TO        DATE,
  AA_SELF_AUTHORISE           VARCHAR2(1),
  AA_INPUT_BY                 VARCHAR2(50)
);

CREATE TABLE GUI.T_UI_USER_ADJUSTMENT_PRIVILEGE (
  UAP_USER_ID     NUMBER(10) NOT NULL,
  UAP_AA_GROUP_ID NUMBER(10) NOT NULL,
  UAP_PRIVILEGE   VARCHAR2(20) NOT NULL
);
