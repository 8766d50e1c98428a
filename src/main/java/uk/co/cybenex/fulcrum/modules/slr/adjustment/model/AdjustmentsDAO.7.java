package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.model.PickListDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

public class AdjustmentsDAO extends GenericDAO {

  /**
   * Logger
   */
  private static FdrLogger logger = (FdrLogger) FdrLogger
      .getInstance(AdjustmentsDAO.class);

  public Long insertAdjustmentHeaderWithBlob(AdjustmentDO adjustmentHeader,
      FDRUser user, Long batchID, Connection conn) throws SQLException {
    logger.debug("insertAdjustmentHeaderWithBlob <entry>");
    Object[] parameters = null;
    String statementSQL = ""; 
    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      parameters = getOracleParametersForInsertToAdjHeader(adjustmentHeader, user, batchID);
    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      parameters = getTeradataParametersForInsertToAdjHeader(adjustmentHeader, user, batchID);
    }

    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
  	  // The insert runs inside an anonymous block so that RETURNING can hand the new key back
  	  // through the out bind :8, while :1 to :7 take the seven parameters in array order.
  	  // ADJUSTMENT_STATUS is always written as 'N', and INPUT_TIME comes from the database clock,
  	  // not the caller.
  	  statementSQL = "BEGIN INSERT INTO "
			  + adjustmentHeader.getAdjustmentTargetTable()
			  + "(ADJUSTMENT_HEADER_COMMENT, ADJUSTMENT_BATCH_ID, ADJUSTMENT_HEADER_AMOUNT_COUNT,  ADJUSTMENT_HEADER_LINE_COUNT,  ADJUSTMENT_TYPE_ID, ADJUSTMENT_STATUS,  INPUT_BY,  INPUT_TIME,  LPG_ID  ) VALUES "
			  + "(  :1,:2,:3,:4,:5,'N',:6,SYSDATE,:7 )  RETURNING "
			  + adjustmentHeader.getAdjustmentTargetTablePK()
			  + " INTO :8; END;";
    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL("INSERT INTO "
        + adjustmentHeader.getAdjustmentTargetTable()
        + "(ADJUSTMENT_HEADER_COMMENT, ADJUSTMENT_BATCH_ID, ADJUSTMENT_HEADER_AMOUNT_COUNT,  ADJUSTMENT_HEADER_LINE_COUNT,  ADJUSTMENT_TYPE_ID, ADJUSTMENT_STATUS,  INPUT_BY,  INPUT_TIME,  LPG_ID  ) VALUES "
        + "(  :1,:2,:3,:4,:5,'N',:6,CURRENT_TIMESTAMP,:7 ) ");
    }
    List<Object> params = Arrays.asList(parameters);
    logger.debug("insertAdjustmentHeaderWithBlob about to execute statement: ["
            + statementSQL
            + " parameters:"
            + Arrays.toString(parameters) + "]");

    long headerID = 0;
    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      headerID = saveObjectGetIDs(conn, statementSQL, params, true);
    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      // Teradata returns the generated key by reading back the primary key column. Only the first
      // value is used.
      List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[] { adjustmentHeader.getAdjustmentTargetTablePK() });
      headerID = ObjectFormatter.getLong(IDArr.get(0));
    }
    
    // The blob is written after the insert because the row can only be located by the generated
    // key. The commit follows it, so the header row and its attachment are committed together.
    updateAdjustmentHeaderBlobColumn(conn, adjustmentHeader, headerID);
    logger.debug("insertAdjustmentHeaderWithBlob <exit>");
    conn.commit();
    return headerID;

  }

  /**
   * On Oracle the column is first reset to EMPTY_BLOB() and then selected FOR UPDATE, so saveBlobs
   * gets a writable locator for the bytes. Clearing must run first, because a null column yields
   * no locator to write through. On Teradata a single UPDATE binds the bytes as :1 and the key as
   * :2.
   */
  private void updateAdjustmentHeaderBlobColumn(Connection conn,
      AdjustmentDO adjustmentHeader, Long headerId) throws SQLException {
    logger.debug("updateAdjustmentHeaderBlobColumn <entry>");
    Object[] selectParameters = new Object[] { headerId };
    byte[][] updateParameters = new byte[][] { adjustmentHeader
        .getAdjustmentHeaderFile() };
    StringBuffer statementSQLForClearBlobs = new StringBuffer();
    StringBuffer statementSQLForUpdateBlobs = new StringBuffer();
    StringBuffer statementSQLForReadBlobs = new StringBuffer();
    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	    statementSQLForClearBlobs.append("UPDATE "
	        + adjustmentHeader.getAdjustmentTargetTable() + " SET "
	        + adjustmentHeader.getDocAttachmentColumn()
	        + "= EMPTY_BLOB() WHERE "
	        + adjustmentHeader.getAdjustmentTargetTablePK() + " = :1");
	    statementSQLForUpdateBlobs.append("SELECT "
	        + adjustmentHeader.getDocAttachmentColumn() + " FROM "
	        + adjustmentHeader.getAdjustmentTargetTable() + " WHERE "
	        + adjustmentHeader.getAdjustmentTargetTablePK()
	        + "=:1 FOR UPDATE ");
	    logger
	        .debug("updateAdjustmentHeaderBlobColumn about to execute statement: ["
	            + statementSQLForClearBlobs + " parameters:"
	            + Arrays.toString(selectParameters) + "]");
	    saveObject(conn, statementSQLForClearBlobs.toString(), selectParameters);
    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    statementSQLForUpdateBlobs.append(prepareSQL("UPDATE "
	        + adjustmentHeader.getAdjustmentTargetTable() + " SET "
	        + adjustmentHeader.getDocAttachmentColumn()
	        + "= :1 WHERE "
	        + adjustmentHeader.getAdjustmentTargetTablePK() + " = :2"));
    }
    logger.debug("updateAdjustmentHeaderBlobColumn about to execute statement: ["
        + statementSQLForUpdateBlobs + " parameters:"
        + Arrays.toString(selectParameters) + "]");
    saveBlobs(conn, statementSQLForUpdateBlobs.toString(), selectParameters,
        updateParameters);
    logger.debug("updateAdjustmentHeaderBlobColumn <exit>");
  }
  
  /**
   * The order must match :1 to :7 in the insert column list: comment, batch, amount count, line
   * count, type, user name, LPG id.
   */
  private Object[] getOracleParametersForInsertToAdjHeader(AdjustmentDO adjustmentHeader, FDRUser user, Long batchID) {
	  Object[] params = new Object[]{ adjustmentHeader.getAdjustmentHeaderComment(), 
              batchID, 
              adjustmentHeader.getAdjustmentHeaderCountAmount(), 
              adjustmentHeader.getAdjustmentHeaderCountLine(), 
              adjustmentHeader.getTypeId(), 
              user.getUserName(), 
              adjustmentHeader.getAdjustmentLpgId() };
	  
	  return params;
  }
  
  /**
   * This has the same order as the Oracle list, because both statements share one column list.
   */
  private Object[] getTeradataParametersForInsertToAdjHeader(AdjustmentDO adjustmentHeader, FDRUser user, Long batchID) {
	  Object[] params = new Object[]{ adjustmentHeader.getAdjustmentHeaderComment(), 
              batchID, 
              adjustmentHeader.getAdjustmentHeaderCountAmount(), 
              adjustmentHeader.getAdjustmentHeaderCountLine(), 
              adjustmentHeader.getTypeId(), 
              user.getUserName(), 
              adjustmentHeader.getAdjustmentLpgId() };
	  
	  return params;
  }
 
  /**
   * Each element is changed in place and the same list is returned. The sequence number is the
   * list position, starting at 0. A non-null column format and mandatory flag are required here,
   * since both are compared with equals.
   */
  public List<AdjustmentDO> setAllValueForAdjustment(
      List<AdjustmentDO> adjustmentColumnList) {

    for (int i = 0; i < adjustmentColumnList.size(); i++) {
      AdjustmentDO adj = (AdjustmentDO) adjustmentColumnList.get(i);
      adj.setSequenceNumber(Integer.toString(i));
      if (StringUtils.isNotEmpty(adj.getTypeColDefaultValue())) {

        // For a non-DATE column the default only fills an empty value and never overwrites one
        // already entered.
        if (!adj.getTypeColFormat().equals("DATE")) {
          /*
           * Getting default value from Adjustment type for example 'Y' or
           * something else
           */
          if (StringUtils.isEmpty(adj.getAdjustmentValue())) {
            String adjValue = adj.getTypeColDefaultValue();
            adj.setAdjustmentValue(adjValue);
          }
        } 
        /*
         * If default value is SYSDATE or CURRENT_TIMESTAMP the screen shows
         * the current date
         */
        else if (adj.getTypeColDefaultValue().equals("SYSDATE") || adj.getTypeColDefaultValue().equals("CURRENT_TIMESTAMP")) { 
          adj.setAdjustmentValue(ApplicationUtils.dateToStringWithStandardFormatNew(new Date()));
        } else {
        	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	          /*
	           * Default date is taken apart from its TO_DATE('DD-MM-YYYY') form
	           * and shown as dd-MMM-yyyy
	           */
	          adj.setAdjustmentValue(adj.getTypeColDefaultValue());
	          
	          // This step expects the default in the TO_DATE('DD-MM-YYYY') form. The month and
	          // year substrings reuse the first dash index of the whole string, so day and month
	          // must be the same width, as DD-MM gives. parseInt drops leading zeros, so a day of
	          // 07 is stored as "7".
	          String date = adj.getTypeColDefaultValue().replace("TO_DATE('", "").replace("','DD-MM-YYYY')", "");
	          adj.setDay(Integer.toString(Integer.parseInt(date.substring(0, date.indexOf("-")))));
	          adj.setMonth(Integer.toString(Integer.parseInt(date.substring(date.indexOf("-") + 1).substring(0,date.indexOf("-")))));
	          adj.setYear(date.substring(date.indexOf("-") + 1).substring(date.indexOf("-") + 1).trim());
	          // The getDefault* arguments are evaluated before the setter runs, so they still read
	          // the raw TO_DATE text. Only afterwards is the default replaced by its dd-MMM-yyyy
	          // form.
	          adj.setTypeColDefaultValue(ApplicationUtils.formatDate(
	              ApplicationUtils.getDate(
	                  getDefaultDay(adj.getTypeColDefaultValue()),
	                  getDefaultMonth(adj.getTypeColDefaultValue()),
	                  getDefaultYear(adj.getTypeColDefaultValue())), 
	              "dd-MMM-yyyy"));
        	}
        	else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	        	// The Teradata default is parsed by retrieveDate, and the value and the default
	        	// are both reformatted from it.
	        	Date defaultDate = retrieveDate(adj.getTypeColDefaultValue());
	        	adj.setAdjustmentValue(ApplicationUtils.dateToStringWithStandardFormatNew(defaultDate));
	            adj.setTypeColDefaultValue(ApplicationUtils.dateToStringWithStandardFormatNew(defaultDate));
        	}
        }
      }

      // Constants are applied after defaults, so for DATE columns the constant overrides any
      // default. Non-DATE constants leave the value unchanged here.
      if (StringUtils.isNotEmpty(adj.getAdjustmentConstantValue())) {
    	if(adj.getTypeColFormat().equals("DATE") && DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
	        adj.setAdjustmentValue(ApplicationUtils.formatDate(
	                ApplicationUtils.getDate(
	                    getDefaultDay(adj.getAdjustmentConstantValue()),
	                    getDefaultMonth(adj.getAdjustmentConstantValue()),
	                    getDefaultYear(adj.getAdjustmentConstantValue())), 
	                "dd-MMM-yyyy"));
        }
    	if(adj.getTypeColFormat().equals("DATE") && DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
	        Date constatntDate = retrieveDate(adj.getAdjustmentConstantValue());
	        adj.setAdjustmentValue(ApplicationUtils.dateToStringWithStandardFormatNew(constatntDate));
        }
      }
      if (adj.getIsMandatory().equals("Y")) {
        adj.setColumnLabel(adj.getColumnLabel() + " * ");
      }
      // Pick-list items are built only when the list text is non-null and non-empty.
      if (adj.getAdjustmentValueList() != null && !adj.getAdjustmentValueList().equals("")) {
        adj.setAdjustmentValueListItem(
            getAdjustmentValueListItem(adj.getAdjustmentValueList()));
      }
      
    }
    return adjustmentColumnList;
  }
  
  /**
   * If several rows match, the last non-null row wins. If none match, an empty PickListDO is
   * returned with no fields set.
   */
  public PickListDO getPickListFromTable(
      int typeId){
    Object[] parameters = null;
    String statementSQL = "";
    PickListDO pickListFromTable = new PickListDO(); 
    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = "SELECT APL_PICK_LIST_ID, APL_TABLE_NAME, APL_COLUMN_NAME, APL_COLUMN_DESC, APL_TABLE_SCHEMA, APL_PICK_LIST_DESC FROM FR_ADJUSTMENT_PICK_LIST WHERE APL_PICK_LIST_ID = :1";
      parameters = new Object[] { typeId };
    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_PICK_LIST);
      parameters = new Object[] { typeId };
    }
    logger.debug("getPickListFromTable about to execute statement: ["+ statementSQL+ " parameter:"+ Arrays.toString(parameters) + "]");		
                          
    List<Row> rows = findObjects(statementSQL, parameters);  
    logger.debug("getPickListFromTable statement executed OK");
    for (Row pickListRow : rows) {

	    if (pickListRow != null) {
    		pickListFromTable.setTableName((String) pickListRow.get("APL_TABLE_NAME"));
    		pickListFromTable.setColunmName((String) pickListRow.get("APL_COLUMN_NAME"));
    		pickListFromTable.setColunmDesc((String) pickListRow.get("APL_COLUMN_DESC"));
    		pickListFromTable.setTableSchema((String) pickListRow.get("APL_TABLE_SCHEMA"));
    	}
    }
    return pickListFromTable;
  }
  
  /**
   * The result is true when at least one row matches. Table, schema and column names are taken
   * from the pick list as they stand.
   */
  public boolean valueExistInPickList(PickListDO pickList, String id){
    Object[] parameters = null;
    boolean isExist = false;
    String statementSQL = "";
    PickListDO pickListFromTable = new PickListDO();
    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = "SELECT "+ pickList.getColunmName() +" FROM " + pickList.getTableSchema() + "."+ pickList.getTableName()+" WHERE "+pickList.getColunmName()+" = :1";
      parameters = new Object[] { id };
    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
    	// The Teradata query casts the column to varchar so that the string id can be compared
    	// against non-character columns.
    	statementSQL = prepareSQL("SELECT " 
                                    + pickList.getColunmName() 
                                    + " FROM " 
                                    + pickList.getTableSchema() 
                                    + "." + pickList.getTableName()
                                    + " WHERE cast( " +pickList.getColunmName()  + " as varchar (1000))"
                                    + " = :1");
    	parameters = new Object[] { id };
    }
    logger.debug("valueExistInPickList about to execute statement: ["+ statementSQL+ "]");		
                          
    List<Row> rows = findObjects(statementSQL, parameters); 
    logger.debug("valueExistInPickList statement executed OK"); 
    if(rows.isEmpty()){
    	isExist = false;
    } else{
    	isExist = true;
    }
    return isExist;
  } 
 
  /**
   * On Oracle the table id is upper-cased in the query. The statement has no binds, so parameters
   * stay null.
   */
  public List<AdjustmentTargetTablesDO> getAdjustmentTargetTables() {
    logger.debug("getAdjustmentTargetTables <entry>");
    List<AdjustmentTargetTablesDO> result = new ArrayList<AdjustmentTargetTablesDO>();
    String statementSQL = "";
    Object[] parameters = null;
    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {		
      statementSQL = "SELECT UPPER(TARGET_TABLE_ID) TARGET_TABLE_ID, TARGET_TABLE_DESC, TARGET_TABLE_SCHEMA FROM GUI.T_UI_ADJUSTMENT_TARGET_TABLES";
    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_TARGET_TABLES_SELECT);
    }
    logger.debug("getAdjustmentTargetTables about to execute statement: ["
            + statementSQL + " parameters:" + Arrays.toString(parameters)
            + "]");
    List<Row> columns = findObjects(statementSQL, parameters);
    logger.debug("getAdjustmentTargetTables statement executed OK");
    for (Row targetTable : columns) {

      if (targetTable != null) {
    	  AdjustmentTargetTablesDO adjustmentTargetTablesDO = new AdjustmentTargetTablesDO();
	  	  adjustmentTargetTablesDO.setTableId((String) targetTable.get("TARGET_TABLE_ID"));
	  	  adjustmentTargetTablesDO.setTableDesc((String) targetTable.get("TARGET_TABLE_DESC"));
	  	  adjustmentTargetTablesDO.setTableSchema((String) targetTable.get("TARGET_TABLE_SCHEMA"));
	  	  result.add(adjustmentTargetTablesDO);
      }
    }
    logger.debug("getAdjustmentTargetTables <exit>");
    return result;
  }

  /**
   * When the filter has no assigned tables, an empty list is returned and no query runs. The SQL
   * builder appends the bind values to parameters, so their order follows the generated statement.
   */
  public List getAdjustmentsByFilteredCriteria(
      AdjustmentsDO filter, FDRUser user) {
    logger.debug("getAdjustmentsByFilteredCriteria <entry>");
    List<AdjustmentsDO> adjustments = new LinkedList<AdjustmentsDO>();
    List<Object> parameters = new LinkedList<Object>();
    String statementSQL = "";
    List<AdjustmentTypeDO> adjustmentTargetTables = getAdjustmentAssignedTables(filter);
    if(adjustmentTargetTables.size() > 0){
	    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	    	statementSQL = AdjustmentsSQLUtilsOracle.getFilteredAdjustmentsSQLStatement(filter, parameters, adjustmentTargetTables, user);
	    } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    	statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.getFilteredAdjustmentsSQLStatement(filter, parameters, adjustmentTargetTables, user));
	    }
	    logger.debug("getAdjustmentsByFilteredCriteria about to execute statement: ["
	                            + statementSQL + " parameters:"
	                            + Arrays.toString(parameters.toArray()) + "]");
	    List<Row> rows = findObjects(statementSQL, parameters.toArray());
	    logger.debug("getAdjustmentsByFilteredCriteria statement executed OK");
	    if (rows.size() > 0) {
	      for (Row adjustmentRow : rows) {
		    if (adjustmentRow != null) {
		    	AdjustmentsDO adjustmentsDO = new AdjustmentsDO();
		    	adjustmentsDO.setAdjustmentTargetTable(
			            (String) adjustmentRow.get("ADJUSTMENT_TARGET_TABLE"));
		        // The numeric columns are cast to BigDecimal, so the driver must return them in
		        // that type.
		        adjustmentsDO.setAdjustmentType(
			            getLongString((BigDecimal) adjustmentRow.get("ADJUSTMENT_TYPE_ID")));
		        adjustmentsDO.setAdjustmentBatchId(
			            getLongString((BigDecimal) adjustmentRow.get("ADJUSTMENT_BATCH_ID")));
		        adjustmentsDO.setAdjustmentTargetId(
			            getLongString((BigDecimal) adjustmentRow.get("ADJUSTMENT_TT_PRIMARY_KEY")));
		        adjustmentsDO.setAdjustmentAmount(
			            getDoubleString((BigDecimal) adjustmentRow.get("ADJUSTMENT_AMOUNT")));
		        adjustmentsDO.setAdjustmentCurrency(
			            (String) adjustmentRow.get("ADJUSTMENT_CURRENCY"));
		        adjustmentsDO.setWorkflowStatus(
			            (String) adjustmentRow.get("ADJUSTMENT_STATUS"));
		        adjustmentsDO.setInputBy(
			            (String) adjustmentRow.get("INPUT_BY"));
		        adjustmentsDO.setInputTime(
			            (Date) adjustmentRow.get("INPUT_TIME"));
		        adjustmentsDO.setAdjustmentGroup(
			            (String) adjustmentRow.get("ADJUSTMENT_GROUP"));
		        adjustmentsDO.setAdjustmentPkColumnName(
			            (String) adjustmentRow.get("ADJUSTMENT_PK_COLUMN_NAME"));
		        // A status of "D" marks the row inactive ("I"), and any other status marks it
		        // active ("A"). A null status throws here.
		        adjustmentsDO.setActive(!adjustmentsDO.getWorkflowStatus().equals("D") ? "A" : "I");
		        adjustmentsDO.setAuthBy((String) adjustmentRow.get("AUTH_BY"));
		        adjustmentsDO.setEvent_Status(
		            (String) adjustmentRow.get("EVENT_STATUS"));
		        adjustments.add(adjustmentsDO);
		      }
	      }
	    }
    }
    logger.debug("getAdjustmentsByFilteredCriteria <exit>");
    return adjustments;
  }
  
}
