package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * This is the data access object for adjustment groups, types and pick lists. Each query picks
 * Oracle or Teradata SQL from the current dialect, and each row is mapped onto a DO by column
 * name.
 */
public class AdjustmentsDAO extends GenericDAO {

  private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentsDAO.class);

  public List getAdjustmentGroupsByFilteredCriteria(AdjustmentGroupsDO filter) {

    logger.debug("getAdjustmentGroupsByFilteredCriteria <entry>");
    List<AdjustmentGroupsDO> adjustmentGroups = new LinkedList<>();

    List<Object> parameters = new LinkedList<>();
    String statementSQL = "";

    // Any dialect other than Oracle or Teradata leaves statementSQL empty, and that empty string
    // is passed to findObjects unchanged.
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      // The builder fills parameters as it appends placeholders, so the list order matches the
      // bind order. It must run before parameters.toArray() is read below.
      statementSQL = AdjustmentsSQLUtilsOracle.getFilteredAdjustmentGroupsSQLStatement(filter, parameters);
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      // The Teradata query asks for one row more than maxRows, e.g. maxRows 100 gives TOP 101. The
      // Oracle branch applies no row limit of its own here.
      String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
      // Only "SELECT  TOP n" is prefixed here, so the Teradata builder's text must supply the
      // column list and start with whitespace, not with its own SELECT keyword.
      statementSQL = "SELECT  TOP " + maxRowNo;
      statementSQL += prepareSQL(AdjustmentsSQLUtilsTeradata.getFilteredAdjustmentGroupsSQLStatement(filter, parameters));
    }

    logger.debug("getAdjustmentGroupsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
    List<Row> rows = findObjects(statementSQL, parameters.toArray());
    logger.debug("getAdjustmentGroupsByFilteredCriteria statement executed OK");
    // With no rows, the empty list created at the top of the method is returned, never null.
    if (rows.size() > 0) {
      adjustmentGroups = processAdjustmentGroupsRows(rows);
    }

    logger.debug("getAdjustmentGroupsByFilteredCriteria <exit>");

    return adjustmentGroups;
  }

  private List<AdjustmentGroupsDO> processAdjustmentGroupsRows(List<Row> adjustmentGroupsRows) {
    logger.debug("processAdjustmentGroupsRows <entry>");
    List<AdjustmentGroupsDO> adjustmentGroups = new LinkedList<>();
    AdjustmentGroupsDO adjustmentGroupsDO = null;
    // Output order follows row order, so any ORDER BY from the builder is preserved.
    for (Row adjustmentGroupsRow : adjustmentGroupsRows) {
      adjustmentGroupsDO = processAdjustmentGroupsRow(adjustmentGroupsRow);
      adjustmentGroups.add(adjustmentGroupsDO);
    }
    logger.debug("processAdjustmentGroupsRows <exit>");
    return adjustmentGroups;
  }

  private AdjustmentGroupsDO processAdjustmentGroupsRow(Row adjustmentGroupsRow) {
    logger.debug("processAdjustmentGroupsRow <entry>");
    AdjustmentGroupsDO adjustmentGroupsDO = new AdjustmentGroupsDO();
    // A null row still yields a default object, and the caller adds it to the result list.
    if (adjustmentGroupsRow != null) {
      adjustmentGroupsDO.setGroupId(getLongString((BigDecimal) adjustmentGroupsRow.get("ADG_GROUP_ID")));
      adjustmentGroupsDO.setGroupType((String) adjustmentGroupsRow.get("ADG_GROUP_TYPE"));
      adjustmentGroupsDO.setGroupDesc((String) adjustmentGroupsRow.get("ADG_GROUP_DESC"));
      adjustmentGroupsDO.setTargetTable((String) adjustmentGroupsRow.get("ADG_TARGET_TABLE"));
      adjustmentGroupsDO.setValidFrom((Date) adjustmentGroupsRow.get("ADG_VALID_FROM"));
      adjustmentGroupsDO.setValidTo((Date) adjustmentGroupsRow.get("ADG_VALID_TO"));
      adjustmentGroupsDO.setFlatHierFlag((String) adjustmentGroupsRow.get("ADG_FLAT_HIER_FLAG"));

      adjustmentGroupsDO.setActive((String) adjustmentGroupsRow.get("ADG_ACTIVE"));
      adjustmentGroupsDO.setInputBy((String) adjustmentGroupsRow.get("ADG_INPUT_BY"));
      adjustmentGroupsDO.setInputTime((Date) adjustmentGroupsRow.get("ADG_INPUT_TIME"));
      adjustmentGroupsDO.setDeleteTime((Date) adjustmentGroupsRow.get("ADG_DELETE_TIME"));
      adjustmentGroupsDO.setAuthBy((String) adjustmentGroupsRow.get("ADG_AUTH_BY"));
      adjustmentGroupsDO.setAuthStatus((String) adjustmentGroupsRow.get("ADG_AUTH_STATUS"));
      adjustmentGroupsDO.setAuthTime((Date) adjustmentGroupsRow.get("ADG_AUTH_TIME"));

      // A missing AUTH_COUNT counts as 0. BigDecimal.intValue drops any fraction and keeps only
      // the low 32 bits when the value is larger than an int.
      adjustmentGroupsDO.setOutstandingChanges(adjustmentGroupsRow.get("AUTH_COUNT") != null ? ((BigDecimal) adjustmentGroupsRow.get("AUTH_COUNT")).intValue() : 0);
    }
    logger.debug("processAdjustmentGroupsRow <exit>");
    return adjustmentGroupsDO;
  }

  public List getAdjustmentTypesByFilteredCriteria(AdjustmentTypesDO filter) {

    logger.debug("getAdjustmentTypesByFilteredCriteria <entry>");
    List<AdjustmentTypesDO> adjustmentTypes = new LinkedList<>();

    List<Object> parameters = new LinkedList<>();
    String statementSQL = "";

    // Dialect selection matches getAdjustmentGroupsByFilteredCriteria. Any other dialect leaves
    // statementSQL empty, and that empty string is passed to findObjects unchanged.
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = AdjustmentsSQLUtilsOracle.getFilteredAdjustmentTypesSQLStatement(filter, parameters);
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
      statementSQL = "SELECT  TOP " + maxRowNo;
      statementSQL += prepareSQL(AdjustmentsSQLUtilsTeradata.getFilteredAdjustmentTypesSQLStatement(filter, parameters));
    }

    logger.debug("getAdjustmentTypesByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
    List<Row> rows = findObjects(statementSQL, parameters.toArray());
    logger.debug("getAdjustmentTypesByFilteredCriteria statement executed OK");
    if (rows.size() > 0) {
      adjustmentTypes = processAdjustmentTypesRows(rows);
    }

    logger.debug("getAdjustmentTypesByFilteredCriteria <exit>");
    return adjustmentTypes;
  }

  private List<AdjustmentTypesDO> processAdjustmentTypesRows(List<Row> adjustmentTypesRows) {
    logger.debug("processAdjustmentTypesRows <entry>");
    List<AdjustmentTypesDO> adjustmentTypes = new LinkedList<>();
    AdjustmentTypesDO adjustmentTypesDO = null;
    for (Row adjustmentTypesRow : adjustmentTypesRows) {
      adjustmentTypesDO = processAdjustmentTypesRow(adjustmentTypesRow);
      adjustmentTypes.add(adjustmentTypesDO);
    }
    logger.debug("processAdjustmentTypesRows <exit>");
    return adjustmentTypes;
  }

  private AdjustmentTypesDO processAdjustmentTypesRow(Row adjustmentTypesRow) {
    logger.debug("processAdjustmentTypesRow <entry>");
    AdjustmentTypesDO adjustmentTypesDO = new AdjustmentTypesDO();
    if (adjustmentTypesRow != null) {
      adjustmentTypesDO.setTypeId(getLongString((BigDecimal) adjustmentTypesRow.get("ADT_TYPE_ID")));
      adjustmentTypesDO.setGroupId(getLongString((BigDecimal) adjustmentTypesRow.get("ADT_GROUP_ID")));
      adjustmentTypesDO.setTypeDesc((String) adjustmentTypesRow.get("ADT_TYPE_DESC"));
      adjustmentTypesDO.setTypeCode((String) adjustmentTypesRow.get("ADT_TYPE_CODE"));
      // The group description comes from the joined adjustment group (ADG_), not from the type
      // row.
      adjustmentTypesDO.setGroupDesc((String) adjustmentTypesRow.get("ADG_GROUP_DESC"));
      adjustmentTypesDO.setValidFrom((Date) adjustmentTypesRow.get("ADT_VALID_FROM"));
      adjustmentTypesDO.setValidTo((Date) adjustmentTypesRow.get("ADT_VALID_TO"));
      adjustmentTypesDO.setDocAttachFlag((String) adjustmentTypesRow.get("ADT_DOC_ATTACH_FLAG"));
      adjustmentTypesDO.setAutoEscalPeriod(getLongString((BigDecimal) adjustmentTypesRow.get("ADT_AUTO_ESCAL_PERIOD")));
      adjustmentTypesDO.setAutoEscalFlag((String) adjustmentTypesRow.get("ADT_AUTO_ESCAL_FLAG"));

      // The authorise limit comes from the AA_ table joined by the builder, so it may be null when
      // no access group row matched.
      adjustmentTypesDO.setAmountLimitField(getDoubleString((BigDecimal) adjustmentTypesRow.get("AA_MAX_ADJ_AMOUNT_AUTHORISE")));

      adjustmentTypesDO.setActive((String) adjustmentTypesRow.get("ADT_ACTIVE"));
      adjustmentTypesDO.setInputBy((String) adjustmentTypesRow.get("ADT_INPUT_BY"));
      adjustmentTypesDO.setInputTime((Date) adjustmentTypesRow.get("ADT_INPUT_TIME"));
      adjustmentTypesDO.setDeleteTime((Date) adjustmentTypesRow.get("ADT_DELETE_TIME"));
      adjustmentTypesDO.setAuthBy((String) adjustmentTypesRow.get("ADT_AUTH_BY"));
      adjustmentTypesDO.setAuthStatus((String) adjustmentTypesRow.get("ADT_AUTH_STATUS"));
      adjustmentTypesDO.setAuthTime((Date) adjustmentTypesRow.get("ADT_AUTH_TIME"));
      // The access group id and name come from the joined access group columns, not from ADT_
      // columns.
      adjustmentTypesDO.setAccessgroupId(getLongString((BigDecimal) adjustmentTypesRow.get("ADT_AA_GROUP_ID")));
      adjustmentTypesDO.setAccessgroupName((String) adjustmentTypesRow.get("AA_GROUP_NAME"));
      adjustmentTypesDO.setOutstandingChanges(adjustmentTypesRow.get("AUTH_COUNT") != null ? ((BigDecimal) adjustmentTypesRow.get("AUTH_COUNT")).intValue() : 0);
    }
    logger.debug("processAdjustmentGroupsRow <exit>");
    return adjustmentTypesDO;
  }

  public List getAdjustmentPickListsByFilteredCriteria(AdjustmentPickListsDO filter) {

    logger.debug("getAdjustmentPickListsByFilteredCriteria <entry>");
    List<AdjustmentPickListsDO> adjustmentPickLists = new LinkedList<>();

    List<Object> parameters = new LinkedList<>();
    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = AdjustmentsSQLUtilsOracle.getFilteredAdjustmentPickListsSQLStatement(filter, parameters);
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
      statementSQL = "SELECT  TOP " + maxRowNo;
      statementSQL += prepareSQL(AdjustmentsSQLUtilsTeradata.getFilteredAdjustmentPickListsSQLStatement(filter, parameters));
    }

    logger.debug("getAdjustmentPickListsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
    List<Row> rows = findObjects(statementSQL, parameters.toArray());
    logger.debug("getAdjustmentPickListsByFilteredCriteria statement executed OK");
    if (rows.size() > 0) {
      adjustmentPickLists = processAdjustmentPickListsRows(rows);
    }

    logger.debug("getAdjustmentPickListsByFilteredCriteria <exit>");
    return adjustmentPickLists;
  }

  private List<AdjustmentPickListsDO> processAdjustmentPickListsRows(List<Row> adjustmentPickListsRows) {
    logger.debug("processAdjustmentPickListsRows <entry>");
    List<AdjustmentPickListsDO> adjustmentPickLists = new LinkedList<>();
    AdjustmentPickListsDO adjustmentPickListsDO = null;
    for (Row adjustmentPickListsRow : adjustmentPickListsRows) {
      adjustmentPickListsDO = processAdjustmentPickListsRow(adjustmentPickListsRow);
      adjustmentPickLists.add(adjustmentPickListsDO);
    }
    logger.debug("processAdjustmentPickListsRows <exit>");
    return adjustmentPickLists;
  }

  /**
   * Pick list rows carry no authorisation columns, so only the input and delete audit fields are
   * set.
   */
  private AdjustmentPickListsDO processAdjustmentPickListsRow(Row adjustmentPickListsRow) {
    logger.debug("processAdjustmentPickListsRow <entry>");
    AdjustmentPickListsDO adjustmentPickListsDO = new AdjustmentPickListsDO();
    if (adjustmentPickListsRow != null) {
      adjustmentPickListsDO.setPickListId(getLongString((BigDecimal) adjustmentPickListsRow.get("APL_PICK_LIST_ID")));
      adjustmentPickListsDO.setTableName((String) adjustmentPickListsRow.get("APL_TABLE_NAME"));
      adjustmentPickListsDO.setColumnName((String) adjustmentPickListsRow.get("APL_COLUMN_NAME"));
      adjustmentPickListsDO.setColumnDesc((String) adjustmentPickListsRow.get("APL_COLUMN_DESC"));
      adjustmentPickListsDO.setPickListDesc((String) adjustmentPickListsRow.get("APL_PICK_LIST_DESC"));
      adjustmentPickListsDO.setActive((String) adjustmentPickListsRow.get("APL_ACTIVE"));
      adjustmentPickListsDO.setInputBy((String) adjustmentPickListsRow.get("APL_INPUT_BY"));
      adjustmentPickListsDO.setInputTime((Date) adjustmentPickListsRow.get("APL_INPUT_TIME"));
      adjustmentPickListsDO.setDeleteTime((Date) adjustmentPickListsRow.get("APL_DELETE_TIME"));
    }
    logger.debug("processAdjustmentPickListsRow <exit>");
    return adjustmentPickListsDO;
  }

  private Object[] getOracleParametersForInsertToAdjGroup(AdjustmentGroupDO adjGrp, FDRUser user, String ttPrimaryKeyColumn, String action) {
    // Bind order must match the placeholders of the statement that uses this array. For action "I"
    // the active flag is always "A"; any other action takes it from the group.
    Object[] params = {adjGrp.getTableName(), adjGrp.getGroupType(), adjGrp.getGroupDescription(), adjGrp.getGroupStructure(), user.getUserName(), ttPrimaryKeyColumn, action, adjGrp.getGroupId(), action.equals("I") ? "A" : adjGrp.getActive()};
    return params;
  }

  private Object[] getOracleParametersForInsertToAdjGroupCol(AdjustmentGroupDO adjGrpColumn, long ID, String action, String groupId) {
    // An empty label falls back to the column name. A null label is passed through as null,
    // because "".equals(null) is false.
    Object[] params = {ID, adjGrpColumn.getColumnName(), adjGrpColumn.getColumnType(), adjGrpColumn.getIsMandatory(), "".equals(adjGrpColumn.getColumnLabel()) ? adjGrpColumn.getColumnName() : adjGrpColumn.getColumnLabel(),
            adjGrpColumn.getColumnSize(), adjGrpColumn.getColumnPrecision(), adjGrpColumn.getColumnDefault(), adjGrpColumn.getColumnComment(), adjGrpColumn.getIsFilter(), groupId, action};
    return params;
  }

  public boolean checkUniqueGroup(AdjustmentGroupDO adjustmentGroupDO) {
    logger.debug("checkUniqueGroup <entry>");
    boolean isUnique = false;
    Object[] parameters = null;
    String statementSQL = "";
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      // The UNION checks both authorised groups and pending inserts ('I' rows with status 'U'),
      // and ROWNUM < 2 keeps at most one row. The table name is bound twice, once for :1 and once
      // for :2, and only the first comparison upper-cases it.
      statementSQL = "SELECT TARGET_TABLE FROM (SELECT ADG_TARGET_TABLE TARGET_TABLE FROM FR_ADJUSTMENT_GROUP WHERE ADG_TARGET_TABLE = UPPER(:1) UNION SELECT ADGA_TARGET_TABLE TARGET_TABLE FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_TARGET_TABLE = :2 AND ADGA_INS_UPD_DEL_FLAG = 'I' AND ADGA_AUTH_STATUS = 'U') WHERE ROWNUM <2";
      parameters = new Object[]{adjustmentGroupDO.getTableName(), adjustmentGroupDO.getTableName()};
    }
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.CHECK_UNIQUE_ADJUSTMENT_GROUP);
      parameters = parameters = new Object[]{adjustmentGroupDO.getTableName(), adjustmentGroupDO.getTableName()};
    }

    logger.debug("checkUniqueGroup about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
    List<Row> rows = findObjects(statementSQL, parameters);
    logger.debug("checkUniqueGroup statement executed OK");
    Row instrIdRow = null;
    // Any returned row means the table name is already taken or awaiting authorisation, so
    // isUnique stays false. Only an empty result sets it to true.
    if (rows.size() > 0) {
      String offendingId = "";
      instrIdRow = rows.get(0);
      offendingId = (String) instrIdRow.get("ADG_TARGET_TABLE");
      String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
      logger.error(errorMessage + " ADG_TARGET_TABLE=" + offendingId);
    } else {
      isUnique = true;
    }
    logger.debug("checkUniqueGroup <exit>");
    return isUnique;
  }

  public List<GeneralCodesDO> getAllAdjustmentGroups() {
    logger.debug("getAllAdjustmentGroups <entry>");
    List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
    String statementSQL = "";
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      // This lists every authorised group, including inactive ones, in no guaranteed order.
      // getAdjustmentGroups limits the list to active groups ordered by id.
      statementSQL = "SELECT ADG_GROUP_ID, ADG_GROUP_DESC FROM FR_ADJUSTMENT_GROUP WHERE ADG_AUTH_STATUS = 'A'";
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_TYPE_SELECT_ADJUSTMENT_GROUPS);
    }
    logger.debug("getAllAdjustmentGroups about to execute statement: [" + statementSQL + "]");
    List<Row> rows = findObjects(statementSQL);
    logger.debug("getAllAdjustmentGroups statement executed OK");
    for (Row adjustmentGroupRow : rows) {
      if (adjustmentGroupRow != null) {
        GeneralCodesDO gcdo = new GeneralCodesDO();
        gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentGroupRow.get("ADG_GROUP_ID")));
        // The description is "id - desc", e.g. id 12 and desc "Journals" give "12 - Journals". A
        // null desc becomes "12 - null" through string concatenation.
        gcdo.setDescription(getLongString((BigDecimal) adjustmentGroupRow.get("ADG_GROUP_ID")) + " - " + (String) adjustmentGroupRow.get("ADG_GROUP_DESC"));
        result.add(gcdo);
      }
    }
    logger.debug("getAllAdjustmentGroups <exit>");
    return result;
  }

  public List<GeneralCodesDO> getAdjustmentGroups() {
    logger.debug("getAdjustmentGroups <entry>");
    List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
    String statementSQL = "";
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      // Only authorised, active groups are returned, ordered by ADG_GROUP_ID, so pick lists built
      // from this are stable.
      statementSQL = "SELECT ADG_GROUP_ID, ADG_GROUP_DESC FROM FR_ADJUSTMENT_GROUP WHERE ADG_AUTH_STATUS = 'A' AND ADG_ACTIVE = 'A' " + " ORDER BY ADG_GROUP_ID";
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_TYPE_SELECT_ACTIVE_ADJUSTMENT_GROUPS);
    }
    logger.debug("getAdjustmentGroups about to execute statement: [" + statementSQL + "]");
    List<Row> rows = findObjects(statementSQL);
    logger.debug("getAdjustmentGroups statement executed OK");
    for (Row adjustmentGroupRow : rows) {
      if (adjustmentGroupRow != null) {
        GeneralCodesDO gcdo = new GeneralCodesDO();
        gcdo.setGeneralCodeId(getLongString((BigDecimal) adjustmentGroupRow.get("ADG_GROUP_ID")));
        // The description uses the same "id - desc" format as getAllAdjustmentGroups.
        gcdo.setDescription(getLongString((BigDecimal) adjustmentGroupRow.get("ADG_GROUP_ID")) + " - " + (String) adjustmentGroupRow.get("ADG_GROUP_DESC"));
        result.add(gcdo);
      }
    }
    logger.debug("getAdjustmentGroups <exit>");
    return result;
  }
}
