/*
 * Holds the Oracle SQL text for deliver items: the reads of live items, the dropdown lists, the
 * per-type field labels, the audit history and the checks that an id, product code or
 * cross-reference lookup key is not already taken. Most statements are constants; only the
 * filtered item search is assembled at run time, by getFilteredDeliverItemsSQLStatement. That
 * method appends one LIKE condition per filled filter field and adds the matching bind value to
 * the caller's list, so the text and the list must be used together. Schema prefixes come from
 * DatabaseUserName and are concatenated into the static strings when the class initialises, so
 * later changes to those values do not reach these constants. The pending-change insert binds :1
 * to :81, fills two columns with SYSDATE, and returns the new auth id through :82.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Never instantiated for state; every member is static, and the one method builds its result only
 * from its arguments and the constants below.
 */
public class DeliverItemSQLUtilsOracle
{
	/**
	 * Used only for the entry and exit debug lines of getFilteredDeliverItemsSQLStatement.
	 */
	private static FdrLogger logger = (FdrLogger)FdrLogger.getInstance(DeliverItemSQLUtilsOracle.class);
	
	/**
	 * Shared column list and join for every live-item read: SELECT_FILTERED_DELIVER_ITEMS and
	 * SELECT_DELIVER_ITEM both extend it, so adding or moving a column here changes both result
	 * shapes. The last column, AUTH_COUNT, comes from a left outer join on a grouped subquery.
	 * That subquery pairs each FR_AUTH_DELIVER_ITEM row with its control row by comparing
	 * SAC_AUTH_TABLE_ROW_ID to TO_CHAR(DIA_AUTH_ID), counting only control rows in status 'N'. An
	 * item with two such rows gets AUTH_COUNT 2; an item with none gets NULL, not 0, because of
	 * the outer join. The string ends after the ON clause with a trailing space, so suffixes start
	 * directly with WHERE.
	 */
	public static final String SELECT_DELIVER_ITEMS_BASE =
		"SELECT " +
		" DI_DELIVER_ITEM_ID, " +
		" DI_DIT_DELIVER_ITEM_TYPE_ID, " +
		" DI_FOR_FORMAT_ID, " +
		" DI_DELITEM_PRODUCT_CODE, " +
		" DI_DELITEM_SHORT_DESC, " +
		" DI_DELITEM_LONG_DESC, " +
		" DI_ACTIVATION_PERIOD, " +
		" DI_PL_MANUFACTURER_ID, " +		
		" DI_SPECIFICATION, " +		
		" DI_DISCLAIMER, " +
		" DI_CLIENT_TEXT_VALUE1, " +
		" DI_CLIENT_TEXT_VALUE2, " +
		" DI_CLIENT_TEXT_VALUE3, " +
		" DI_CLIENT_TEXT_VALUE4, " +
		" DI_CLIENT_TEXT_VALUE5, " +
		" DI_CLIENT_TEXT_VALUE6, " +
		" DI_CLIENT_TEXT_VALUE7, " +
		" DI_CLIENT_TEXT_VALUE8, " +
		" DI_CLIENT_TEXT_VALUE9, " +
		" DI_CLIENT_TEXT_VALUE10, " +
		" DI_CLIENT_TEXT_VALUE11, " +
		" DI_CLIENT_TEXT_VALUE12, " +
		" DI_CLIENT_TEXT_VALUE13, " +
		" DI_CLIENT_TEXT_VALUE14, " +
		" DI_CLIENT_TEXT_VALUE15, " +
		" DI_CLIENT_TEXT_VALUE16, " +
		" DI_CLIENT_TEXT_VALUE17, " +
		" DI_CLIENT_TEXT_VALUE18, " +
		" DI_CLIENT_TEXT_VALUE19, " +
		" DI_CLIENT_TEXT_VALUE20, " +
		" DI_CLIENT_TEXT_VALUE21, " +
		" DI_CLIENT_TEXT_VALUE22, " +
		" DI_CLIENT_TEXT_VALUE23, " +
		" DI_CLIENT_TEXT_VALUE24, " +
		" DI_CLIENT_TEXT_VALUE25, " +
		" DI_CLIENT_TEXT_VALUE26, " +
		" DI_CLIENT_TEXT_VALUE27, " +
		" DI_CLIENT_TEXT_VALUE28, " +
		" DI_CLIENT_TEXT_VALUE29, " +
		" DI_CLIENT_TEXT_VALUE30, " +
		" DI_CLIENT_TEXT_VALUE31, " +
		" DI_CLIENT_TEXT_VALUE32, " +
		" DI_CLIENT_TEXT_VALUE33, " +
		" DI_CLIENT_TEXT_VALUE34, " +
		" DI_CLIENT_TEXT_VALUE35, " +
		" DI_CLIENT_TEXT_VALUE36, " +
		" DI_CLIENT_TEXT_VALUE37, " +
		" DI_CLIENT_TEXT_VALUE38, " +
		" DI_CLIENT_TEXT_VALUE39, " +
		" DI_CLIENT_TEXT_VALUE40, " +
		
		" DI_CLIENT_DATE_VALUE1, " +
		" DI_CLIENT_DATE_VALUE2, " +
		" DI_CLIENT_DATE_VALUE3, " +
		" DI_CLIENT_DATE_VALUE4, " +
		" DI_CLIENT_DATE_VALUE5, " +
		" DI_CLIENT_DATE_VALUE6, " +
		" DI_CLIENT_DATE_VALUE7, " +
		" DI_CLIENT_DATE_VALUE8, " +
		" DI_CLIENT_DATE_VALUE9, " +
		" DI_CLIENT_DATE_VALUE10, " +
		
		" DI_CLIENT_AMOUNT_VALUE1, " +
		" DI_CLIENT_AMOUNT_VALUE2, " +
		" DI_CLIENT_AMOUNT_VALUE3, " +
		" DI_CLIENT_AMOUNT_VALUE4, " +
		" DI_CLIENT_AMOUNT_VALUE5, " +
		" DI_CLIENT_AMOUNT_VALUE6, " +
		" DI_CLIENT_AMOUNT_VALUE7, " +
		" DI_CLIENT_AMOUNT_VALUE8, " +
		" DI_CLIENT_AMOUNT_VALUE9, " +
		" DI_CLIENT_AMOUNT_VALUE10, " +
		" DI_COST_ABS_OR_PCT, "+
		" DI_COST, "+
		" DI_COST_AT_PROD_PART_LEVEL, " +
		" DI_ACTIVE, " +
		" DI_ACTION, " +
		" DI_AUTH_BY, " +
		" DI_AUTH_STATUS, " +
		" DI_DELETE_TIME, " +
		" DI_INPUT_BY, " +
		" DI_INPUT_TIME, " +
		" DI_VALID_FROM, " +
		" DI_VALID_TO, " +
		"AUTH_COUNT " +
		"FROM FR_DELIVER_ITEM " +

		"LEFT OUTER JOIN " +
		"(SELECT deliveritem_id, count(*) as auth_count FROM (" +
		" SELECT DIA_DELIVER_ITEM_ID as deliveritem_id" +
		" FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
		         DatabaseUserName.getFdr() + ".FR_AUTH_DELIVER_ITEM " +
		"WHERE " +
		"sac_auth_table_name = 'FR_AUTH_DELIVER_ITEM' " +
		"AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(DIA_AUTH_ID) " +
		"AND SAC_STATUS = 'N' ) " +
		"GROUP BY " +
		"deliveritem_id) " +
		"ON deliveritem_id = FR_DELIVER_ITEM.DI_DELIVER_ITEM_ID ";
	
	/**
	 * Ends in a dangling "AND ", so something must always follow it;
	 * getFilteredDeliverItemsSQLStatement always closes the chain with its ROWNUM condition. Item
	 * id '1' is always left out of this search.
	 */
	public static final String SELECT_FILTERED_DELIVER_ITEMS = SELECT_DELIVER_ITEMS_BASE +
		"WHERE DI_DELIVER_ITEM_ID != '1' AND ";
	
	/**
	 * Id and name pairs for the item type dropdown: active ('A') types only, excluding type id
	 * '1', ordered by id.
	 */
	public static final String SELECT_DELIVER_ITEM_TYPES_DRPDOWN = 
		"SELECT DIT_DELIVER_ITEM_TYPE_ID, DIT_DELIVER_ITEM_TYPE_NAME FROM FR_DELIVER_ITEM_TYPE"
		+" WHERE DIT_ACTIVE = 'A' AND DIT_DELIVER_ITEM_TYPE_ID != '1' ORDER BY DIT_DELIVER_ITEM_TYPE_ID";
	
	/**
	 * Labels for one type, bound at :1: 40 text, 10 date and 10 amount names, 60 columns in the
	 * same order as the DI_CLIENT_* value columns. The DIT_ACTIVE = 'A' condition means an
	 * inactive or unknown type returns no row at all.
	 */
	public static final String SELECT_DELIVER_ITEM_LABEL_NAMES = 
		"SELECT DIT_CLIENT_TEXT_NAME1, DIT_CLIENT_TEXT_NAME2, DIT_CLIENT_TEXT_NAME3, "+
		"DIT_CLIENT_TEXT_NAME4, DIT_CLIENT_TEXT_NAME5, DIT_CLIENT_TEXT_NAME6, "+
		"DIT_CLIENT_TEXT_NAME7, DIT_CLIENT_TEXT_NAME8, DIT_CLIENT_TEXT_NAME9, "+
		"DIT_CLIENT_TEXT_NAME10, DIT_CLIENT_TEXT_NAME11, DIT_CLIENT_TEXT_NAME12, "+
		"DIT_CLIENT_TEXT_NAME13, DIT_CLIENT_TEXT_NAME14, DIT_CLIENT_TEXT_NAME15, "+
		"DIT_CLIENT_TEXT_NAME16, DIT_CLIENT_TEXT_NAME17, DIT_CLIENT_TEXT_NAME18, "+
		"DIT_CLIENT_TEXT_NAME19, DIT_CLIENT_TEXT_NAME20, DIT_CLIENT_TEXT_NAME21, "+
		"DIT_CLIENT_TEXT_NAME22, DIT_CLIENT_TEXT_NAME23, DIT_CLIENT_TEXT_NAME24, "+
		"DIT_CLIENT_TEXT_NAME25, DIT_CLIENT_TEXT_NAME26, DIT_CLIENT_TEXT_NAME27, "+
		"DIT_CLIENT_TEXT_NAME28, DIT_CLIENT_TEXT_NAME29, DIT_CLIENT_TEXT_NAME30, "+
		"DIT_CLIENT_TEXT_NAME31, DIT_CLIENT_TEXT_NAME32, DIT_CLIENT_TEXT_NAME33, "+
		"DIT_CLIENT_TEXT_NAME34, DIT_CLIENT_TEXT_NAME35, DIT_CLIENT_TEXT_NAME36, "+
		"DIT_CLIENT_TEXT_NAME37, DIT_CLIENT_TEXT_NAME38, DIT_CLIENT_TEXT_NAME39, "+
		"DIT_CLIENT_TEXT_NAME40, "+
		
		"DIT_CLIENT_DATE_NAME1, DIT_CLIENT_DATE_NAME2, "+
		"DIT_CLIENT_DATE_NAME3, DIT_CLIENT_DATE_NAME4, DIT_CLIENT_DATE_NAME5, "+
		"DIT_CLIENT_DATE_NAME6, DIT_CLIENT_DATE_NAME7, DIT_CLIENT_DATE_NAME8, "+
		"DIT_CLIENT_DATE_NAME9, DIT_CLIENT_DATE_NAME10, "+
		
		"DIT_CLIENT_AMOUNT_NAME1, DIT_CLIENT_AMOUNT_NAME2, "+
		"DIT_CLIENT_AMOUNT_NAME3, DIT_CLIENT_AMOUNT_NAME4, DIT_CLIENT_AMOUNT_NAME5, "+
		"DIT_CLIENT_AMOUNT_NAME6, DIT_CLIENT_AMOUNT_NAME7, DIT_CLIENT_AMOUNT_NAME8, "+
		"DIT_CLIENT_AMOUNT_NAME9, DIT_CLIENT_AMOUNT_NAME10 "+
		"FROM FR_DELIVER_ITEM_TYPE WHERE DIT_ACTIVE = 'A' AND DIT_DELIVER_ITEM_TYPE_ID = :1";

	  /**
	   * Builds the filtered item search and fills parameters with its bind values in placeholder
	   * order. Each placeholder number is parameters.size() right after the add, so a list passed
	   * in non-empty makes numbering continue from its current length. Example: only productCode
	   * "AB" set on an empty list gives one value and "... WHERE DI_DELIVER_ITEM_ID != '1' AND
	   * DI_DELITEM_PRODUCT_CODE LIKE :1 AND  ROWNUM <= ... + 1  ORDER BY DI_DELIVER_ITEM_ID". A
	   * null filter throws NullPointerException at the first getter.
	   */
	  public static String getFilteredDeliverItemsSQLStatement(DeliverItemDO filter, List<Object> parameters)
	  {
		  logger.debug("getFilteredDeliverItemsSQLStatement <entry>");
		  // Holds only the optional conditions plus the ROWNUM cap; it is joined onto the base
		  // text once at the end.
		  StringBuffer whereClause = new StringBuffer();
		  StringBuffer sqlStatementString = new StringBuffer();

		  // The base text already ends in "AND ", so every condition appended below must also end
		  // in " AND " to keep the chain valid.
		  sqlStatementString.append(SELECT_FILTERED_DELIVER_ITEMS); 
		  
		  // Null and empty string are treated alike: the field adds neither a condition nor a bind
		  // value, so placeholder numbers stay contiguous.
		  if (filter.getItemId() != null && !"".equals(filter.getItemId()))
		  {
			// The value goes through prepareFilterForOracleDB before binding; the condition uses
			// LIKE rather than =, so the prepared value is matched as a pattern.
			parameters.add(DatabaseUtil.prepareFilterForOracleDB(filter.getItemId()));
			// The value is added before the number is read, so the first filled field gets :1 and
			// the second gets :2.
			whereClause.append(" DI_DELIVER_ITEM_ID LIKE :"+ parameters.size() +" AND ");
		  }
		  // Same null-or-empty rule; the placeholder number depends on how many fields above were
		  // filled.
		  if (filter.getItemType()!= null && !"".equals(filter.getItemType()))
		  {
			parameters.add(DatabaseUtil.prepareFilterForOracleDB(filter.getItemType()));
			// Type id matched with LIKE, like every other filter field here.
			whereClause.append(" DI_DIT_DELIVER_ITEM_TYPE_ID LIKE :"+ parameters.size() +" AND ");
		  }
		  // Skipped when null or empty, keeping bind positions in step with the list.
		  if (filter.getFormat() != null && !"".equals(filter.getFormat()))
		  {
			parameters.add(DatabaseUtil.prepareFilterForOracleDB(filter.getFormat()));
			// If item id and type were both filled, this becomes :3; if neither was, it is :1.
			whereClause.append(" DI_FOR_FORMAT_ID LIKE :"+ parameters.size() +" AND ");
		  }
		  // Product code filter, same pattern and numbering rule.
		  if (filter.getProductCode()!= null && !"".equals(filter.getProductCode()))
		  {
			parameters.add(DatabaseUtil.prepareFilterForOracleDB(filter.getProductCode()));
			// Condition text and bind value are added in the same branch; splitting them would
			// misalign every later placeholder.
			whereClause.append(" DI_DELITEM_PRODUCT_CODE LIKE :"+ parameters.size() +" AND ");
		  }
		  // Activation period filter; an empty string is treated as no filter.
		  if (filter.getActivationPeriod() != null && !"".equals(filter.getActivationPeriod()))
		  {
			parameters.add(DatabaseUtil.prepareFilterForOracleDB(filter.getActivationPeriod()));
			// Activation period compared with LIKE against the prepared value.
			whereClause.append(" DI_ACTIVATION_PERIOD LIKE :"+ parameters.size() +" AND ");
		  }
		  // Manufacturer filter, the last optional condition appended.
		  if (filter.getManufacturer() != null && !"".equals(filter.getManufacturer()))
		  {
			parameters.add(DatabaseUtil.prepareFilterForOracleDB(filter.getManufacturer()));
			// The trailing " AND " is consumed by the ROWNUM condition appended next.
			whereClause.append(" DI_PL_MANUFACTURER_ID LIKE :"+ parameters.size() +" AND ");
		  }
		  // Always appended, even with no filters, and closes the AND chain. The limit is read by
		  // the database from FNUI_GET_PARAMETER('data.max.rows.returned') on each run and then
		  // raised by one, so with a setting of 500 up to 501 rows return. A result longer than
		  // the setting shows that more rows matched than the setting allows. The text is
		  // concatenated rather than bound, so it adds no entry to parameters.
		  whereClause.append(" ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('" + "data.max.rows.returned" + "')) + 1 ");
		  // Oracle assigns ROWNUM before ORDER BY is applied, so the cap chooses which rows come
		  // back and the sort only orders that set.
		  sqlStatementString.append(whereClause.toString() + " ORDER BY DI_DELIVER_ITEM_ID");
		  
		  logger.debug("getFilteredDeliverItemsSQLStatement <exit>");
			  
		  // The caller must bind parameters in list order, since the placeholders were numbered
		  // from list size.
		  return sqlStatementString.toString();
	  }	
	
	/**
	 * Id and name pairs for the format dropdown: active formats only, excluding format id '1',
	 * ordered by id.
	 */
	public static final String SELECT_FORMATS_DRPDOWN= "SELECT FOR_FORMAT_ID, FOR_FORMAT_NAME FROM FR_FORMAT WHERE FOR_FORMAT_ID != '1'" +
	                                                   " AND FOR_ACTIVE = 'A' ORDER BY FOR_FORMAT_ID";

	/**
	 * Exact match on item id :1; unlike the filtered search, it does not exclude id '1' and has no
	 * ROWNUM cap.
	 */
	public static final String SELECT_DELIVER_ITEM = 
		SELECT_DELIVER_ITEMS_BASE + "WHERE DI_DELIVER_ITEM_ID = :1";
	
	
	/* AUTH TABLE - INSERT*/
	public static final String INSERT_AUTH_DELIVER_ITEM =
		"BEGIN "+
		  "INSERT INTO "+ DatabaseUserName.getFdr() + ".FR_AUTH_DELIVER_ITEM "+
		  "( "+
		  "DIA_INS_UPD_DEL_FLAG, DIA_DELIVER_ITEM_ID, DIA_DIT_DELIVER_ITEM_TYPE_ID, DIA_FOR_FORMAT_ID, "+
				  "DIA_DELITEM_PRODUCT_CODE, DIA_DELITEM_SHORT_DESC, "+
				  "DIA_DELITEM_LONG_DESC, DIA_ACTIVATION_PERIOD, DIA_PL_MANUFACTURER_ID, DIA_SPECIFICATION, DIA_DISCLAIMER, "+
				  "DIA_CLIENT_TEXT_VALUE1, DIA_CLIENT_TEXT_VALUE2, "+
				  "DIA_CLIENT_TEXT_VALUE3, DIA_CLIENT_TEXT_VALUE4, "+
				  "DIA_CLIENT_TEXT_VALUE5, DIA_CLIENT_TEXT_VALUE6, "+
				  "DIA_CLIENT_TEXT_VALUE7, DIA_CLIENT_TEXT_VALUE8, "+
				  "DIA_CLIENT_TEXT_VALUE9, DIA_CLIENT_TEXT_VALUE10, "+
				  "DIA_CLIENT_TEXT_VALUE11, DIA_CLIENT_TEXT_VALUE12, "+
				  "DIA_CLIENT_TEXT_VALUE13, DIA_CLIENT_TEXT_VALUE14, "+
				  "DIA_CLIENT_TEXT_VALUE15, DIA_CLIENT_TEXT_VALUE16, "+
				  "DIA_CLIENT_TEXT_VALUE17, DIA_CLIENT_TEXT_VALUE18, "+
				  "DIA_CLIENT_TEXT_VALUE19, DIA_CLIENT_TEXT_VALUE20, "+
				  "DIA_CLIENT_TEXT_VALUE21, DIA_CLIENT_TEXT_VALUE22, "+
				  "DIA_CLIENT_TEXT_VALUE23, DIA_CLIENT_TEXT_VALUE24, "+
				  "DIA_CLIENT_TEXT_VALUE25, DIA_CLIENT_TEXT_VALUE26, "+
				  "DIA_CLIENT_TEXT_VALUE27, DIA_CLIENT_TEXT_VALUE28, "+
				  "DIA_CLIENT_TEXT_VALUE29, DIA_CLIENT_TEXT_VALUE30, "+
				  "DIA_CLIENT_TEXT_VALUE31, DIA_CLIENT_TEXT_VALUE32, "+
				  "DIA_CLIENT_TEXT_VALUE33, DIA_CLIENT_TEXT_VALUE34, "+
				  "DIA_CLIENT_TEXT_VALUE35, DIA_CLIENT_TEXT_VALUE36, "+
				  "DIA_CLIENT_TEXT_VALUE37, DIA_CLIENT_TEXT_VALUE38, "+
				  "DIA_CLIENT_TEXT_VALUE39, DIA_CLIENT_TEXT_VALUE40, "+
				  "DIA_CLIENT_DATE_VALUE1, DIA_CLIENT_DATE_VALUE2, "+
				  "DIA_CLIENT_DATE_VALUE3, DIA_CLIENT_DATE_VALUE4, "+
				  "DIA_CLIENT_DATE_VALUE5, DIA_CLIENT_DATE_VALUE6, "+
				  "DIA_CLIENT_DATE_VALUE7, DIA_CLIENT_DATE_VALUE8, "+
				  "DIA_CLIENT_DATE_VALUE9, DIA_CLIENT_DATE_VALUE10, "+
				  "DIA_CLIENT_AMOUNT_VALUE1, DIA_CLIENT_AMOUNT_VALUE2, "+
				  "DIA_CLIENT_AMOUNT_VALUE3, DIA_CLIENT_AMOUNT_VALUE4, "+
				  "DIA_CLIENT_AMOUNT_VALUE5, DIA_CLIENT_AMOUNT_VALUE6, "+
				  "DIA_CLIENT_AMOUNT_VALUE7, DIA_CLIENT_AMOUNT_VALUE8, "+
				  "DIA_CLIENT_AMOUNT_VALUE9, DIA_CLIENT_AMOUNT_VALUE10, "+
				  "DIA_COST_ABS_OR_PCT, DIA_COST, DIA_COST_AT_PROD_PART_LEVEL, "+
				  "DIA_ACTIVE, DIA_ACTION, DIA_AUTH_BY, DIA_AUTH_STATUS, DIA_DELETE_TIME, DIA_INPUT_BY, DIA_INPUT_TIME, "+
				  "DIA_VALID_FROM, DIA_VALID_TO "+
				  " ) "+
					"VALUES "+
				  "( :1,:2,:3,:4,:5,:6,:7,:8,:9,:10,"+
				  "  :11,:12,:13,:14,:15,:16,:17,:18,:19,:20,"+
				  "  :21,:22,:23,:24,:25,:26,:27,:28,:29,:30,"+
				  "  :31,:32,:33,:34,:35,:36,:37,:38,:39,:40,"+
				  "  :41,:42,:43,:44,:45,:46,:47,:48,:49,:50,"+
				  "  :51,:52,:53,:54,:55,:56,:57,:58,:59,:60,"+
				  "  :61,:62,:63,:64,:65,:66,:67,:68,:69,:70,"+
				  "  :71,:72,:73,:74,:75,:76,:77,:78,:79,:80, "+
				  "  SYSDATE,SYSDATE,:81 "+
				") RETURNING DIA_AUTH_ID INTO :82; "+
			"END; ";
	
	/**
	 * Audit rows for item :1, each with the type's label names alongside its values, so a row can
	 * be shown with its labels. The left outer join keeps audit rows whose type id matches no
	 * FR_DELIVER_ITEM_TYPE row; their DIT_* columns are then NULL. Unlike the label query, this
	 * join has no DIT_ACTIVE condition.
	 */
	public static final String SELECT_DELIVER_ITEM_AUDIT =
			"SELECT "+
			"DI_DELIVER_ITEM_ID,"+
			"DI_DELIVER_ITEM_IDA,"+
			"DI_DIT_DELIVER_ITEM_TYPE_ID,"+
			"DI_FOR_FORMAT_ID,"+
			"DI_DELITEM_PRODUCT_CODE,"+		
			"DI_DELITEM_SHORT_DESC,"+		
			"DI_DELITEM_LONG_DESC,"+		
			"DI_ACTIVATION_PERIOD,"+				
			"DI_PL_MANUFACTURER_ID,"+				
			"DI_SPECIFICATION,"+
			"DI_DISCLAIMER,"+
			"DI_CLIENT_TEXT_VALUE1,"+	
			"DI_CLIENT_TEXT_VALUE2,"+					
			"DI_CLIENT_TEXT_VALUE3,"+					
			"DI_CLIENT_TEXT_VALUE4,"+					
			"DI_CLIENT_TEXT_VALUE5,"+					
			"DI_CLIENT_TEXT_VALUE6,"+					
			"DI_CLIENT_TEXT_VALUE7,"+					
			"DI_CLIENT_TEXT_VALUE8,"+					
			"DI_CLIENT_TEXT_VALUE9,"+					
			"DI_CLIENT_TEXT_VALUE10,"+					
			"DI_CLIENT_TEXT_VALUE11,"+					
			"DI_CLIENT_TEXT_VALUE12,"+					
			"DI_CLIENT_TEXT_VALUE13,"+					
			"DI_CLIENT_TEXT_VALUE14,"+					
			"DI_CLIENT_TEXT_VALUE15,"+					
			"DI_CLIENT_TEXT_VALUE16,"+					
			"DI_CLIENT_TEXT_VALUE17,"+					
			"DI_CLIENT_TEXT_VALUE18,"+					
			"DI_CLIENT_TEXT_VALUE19,"+					
			"DI_CLIENT_TEXT_VALUE20,"+					
			"DI_CLIENT_TEXT_VALUE21,"+
			"DI_CLIENT_TEXT_VALUE22,"+
			"DI_CLIENT_TEXT_VALUE23,"+
			"DI_CLIENT_TEXT_VALUE24,"+
			"DI_CLIENT_TEXT_VALUE25,"+
			"DI_CLIENT_TEXT_VALUE26,"+
			"DI_CLIENT_TEXT_VALUE27,"+
			"DI_CLIENT_TEXT_VALUE28,"+
			"DI_CLIENT_TEXT_VALUE29,"+
			"DI_CLIENT_TEXT_VALUE30,"+
			"DI_CLIENT_TEXT_VALUE31,"+
			"DI_CLIENT_TEXT_VALUE32,"+
			"DI_CLIENT_TEXT_VALUE33,"+
			"DI_CLIENT_TEXT_VALUE34,"+
			"DI_CLIENT_TEXT_VALUE35,"+
			"DI_CLIENT_TEXT_VALUE36,"+
			"DI_CLIENT_TEXT_VALUE37,"+
			"DI_CLIENT_TEXT_VALUE38,"+
			"DI_CLIENT_TEXT_VALUE39,"+
			"DI_CLIENT_TEXT_VALUE40,"+
			
			"DI_CLIENT_DATE_VALUE1,"+
			"DI_CLIENT_DATE_VALUE2,"+
			"DI_CLIENT_DATE_VALUE3,"+
			"DI_CLIENT_DATE_VALUE4,"+
			"DI_CLIENT_DATE_VALUE5,"+
			"DI_CLIENT_DATE_VALUE6,"+
			"DI_CLIENT_DATE_VALUE7,"+
			"DI_CLIENT_DATE_VALUE8,"+
			"DI_CLIENT_DATE_VALUE9,"+
			"DI_CLIENT_DATE_VALUE10,"+
			
			"DI_CLIENT_AMOUNT_VALUE1,"+
			"DI_CLIENT_AMOUNT_VALUE2,"+
			"DI_CLIENT_AMOUNT_VALUE3,"+
			"DI_CLIENT_AMOUNT_VALUE4,"+
			"DI_CLIENT_AMOUNT_VALUE5,"+
			"DI_CLIENT_AMOUNT_VALUE6,"+
			"DI_CLIENT_AMOUNT_VALUE7,"+
			"DI_CLIENT_AMOUNT_VALUE8,"+
			"DI_CLIENT_AMOUNT_VALUE9,"+
			"DI_CLIENT_AMOUNT_VALUE10,"+
			
			"DIT_CLIENT_TEXT_NAME1,"+
			"DIT_CLIENT_TEXT_NAME2,"+
			"DIT_CLIENT_TEXT_NAME3,"+
			"DIT_CLIENT_TEXT_NAME4,"+
			"DIT_CLIENT_TEXT_NAME5,"+
			"DIT_CLIENT_TEXT_NAME6,"+
			"DIT_CLIENT_TEXT_NAME7,"+
			"DIT_CLIENT_TEXT_NAME8,"+
			"DIT_CLIENT_TEXT_NAME9,"+
			"DIT_CLIENT_TEXT_NAME10,"+
			"DIT_CLIENT_TEXT_NAME11,"+
			"DIT_CLIENT_TEXT_NAME12,"+
			"DIT_CLIENT_TEXT_NAME13,"+
			"DIT_CLIENT_TEXT_NAME14,"+
			"DIT_CLIENT_TEXT_NAME15,"+
			"DIT_CLIENT_TEXT_NAME16,"+
			"DIT_CLIENT_TEXT_NAME17,"+
			"DIT_CLIENT_TEXT_NAME18,"+
			"DIT_CLIENT_TEXT_NAME19,"+
			"DIT_CLIENT_TEXT_NAME20,"+
			"DIT_CLIENT_TEXT_NAME21,"+
			"DIT_CLIENT_TEXT_NAME22,"+
			"DIT_CLIENT_TEXT_NAME23,"+
			"DIT_CLIENT_TEXT_NAME24,"+
			"DIT_CLIENT_TEXT_NAME25,"+
			"DIT_CLIENT_TEXT_NAME26,"+
			"DIT_CLIENT_TEXT_NAME27,"+
			"DIT_CLIENT_TEXT_NAME28,"+
			"DIT_CLIENT_TEXT_NAME29,"+
			"DIT_CLIENT_TEXT_NAME30,"+
			"DIT_CLIENT_TEXT_NAME31,"+
			"DIT_CLIENT_TEXT_NAME32,"+
			"DIT_CLIENT_TEXT_NAME33,"+
			"DIT_CLIENT_TEXT_NAME34,"+
			"DIT_CLIENT_TEXT_NAME35,"+
			"DIT_CLIENT_TEXT_NAME36,"+
			"DIT_CLIENT_TEXT_NAME37,"+
			"DIT_CLIENT_TEXT_NAME38,"+
			"DIT_CLIENT_TEXT_NAME39,"+
			"DIT_CLIENT_TEXT_NAME40,"+
			
			"DIT_CLIENT_DATE_NAME1,"+
			"DIT_CLIENT_DATE_NAME2,"+
			"DIT_CLIENT_DATE_NAME3,"+
			"DIT_CLIENT_DATE_NAME4,"+
			"DIT_CLIENT_DATE_NAME5,"+
			"DIT_CLIENT_DATE_NAME6,"+
			"DIT_CLIENT_DATE_NAME7,"+
			"DIT_CLIENT_DATE_NAME8,"+
			"DIT_CLIENT_DATE_NAME9,"+
			"DIT_CLIENT_DATE_NAME10,"+
			
			"DIT_CLIENT_AMOUNT_NAME1,"+
			"DIT_CLIENT_AMOUNT_NAME2,"+
			"DIT_CLIENT_AMOUNT_NAME3,"+
			"DIT_CLIENT_AMOUNT_NAME4,"+
			"DIT_CLIENT_AMOUNT_NAME5,"+
			"DIT_CLIENT_AMOUNT_NAME6,"+
			"DIT_CLIENT_AMOUNT_NAME7,"+
			"DIT_CLIENT_AMOUNT_NAME8,"+
			"DIT_CLIENT_AMOUNT_NAME9,"+
			"DIT_CLIENT_AMOUNT_NAME10,"+
			
			"DI_COST_ABS_OR_PCT, "+
			"DI_COST, "+
			"DI_COST_AT_PROD_PART_LEVEL, "+
			"DI_ACTIVE,"+
			"DI_ACTION,"+
			"DI_AUTH_BY,"+
			"DI_AUTH_STATUS,"+
			"DI_DELETE_TIME,"+
			"DI_INPUT_BY,"+
			"DI_INPUT_TIME,"+
			"DI_VALID_FROM,"+
			"DI_VALID_TO,"+
			"DI_REP_SCHEMA_UPD "+
		"FROM " + DatabaseUserName.getFdr() + ".FR_DELIVER_ITEM_AUD "+
		
		"LEFT OUTER JOIN " + DatabaseUserName.getFdr() + ".FR_DELIVER_ITEM_TYPE "+ 
		"ON DI_DIT_DELIVER_ITEM_TYPE_ID = DIT_DELIVER_ITEM_TYPE_ID "+
		"WHERE "+
		"DI_DELIVER_ITEM_ID = :1";

	/**
	 * Returns a row only if id :1 already exists in the live table, so an empty result means the
	 * id is free there. The table is unqualified and so resolves in the connecting user's default
	 * schema. The pending-insert check below covers ids not yet authorised.
	 */
	public static final String CHECK_DELIVER_ITEM_ID_UNIQUENESS = 
		"SELECT DI_DELIVER_ITEM_ID FROM FR_DELIVER_ITEM WHERE DI_DELIVER_ITEM_ID = :1 ";

	/**
	* Conditions for checking uniqueness of unauthorised records:
	* - a record has to 'not yet been authorised' datastatus
	* - its an inserted record
	* - with the same deliver_item_id
	*/
	public static final String CHECK_DELIVER_ITEM_ID_UNIQUENESS_IN_AUTH =
			"SELECT DIA_DELIVER_ITEM_ID FROM FR_AUTH_DELIVER_ITEM WHERE DIA_DELIVER_ITEM_ID = :1 "
			+"AND DIA_AUTH_STATUS = 'U' AND DIA_INS_UPD_DEL_FLAG = 'I'";

	/** The live cross references of item :1, one row more than data.max.rows.returned at most. */
	public static final String SELECT_DELIVER_ITEM_CROSS_REFERENCE =
		"SELECT DIL_LOOKUP_CODE, DIL_DI_DELIVER_ITEM_ID, DIL_SIL_SYS_INST_CLICODE, DIL_INPUT_TIME, DIL_INPUT_BY " +
		"FROM " + DatabaseUserName.getFdr() + ".FR_DELIVER_ITEM_LOOKUP WHERE DIL_DI_DELIVER_ITEM_ID = :1 " +
		"AND ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('data.max.rows.returned')) + 1";

	/** The item holding lookup key :1 of source system :2, live or pending (:3, :4 the same again). */
	public static final String CHECK_UNIQUE_DELIVER_ITEM_LOOKUP =
		"SELECT ID FROM (" +
		"SELECT DIL_DI_DELIVER_ITEM_ID AS ID FROM " + DatabaseUserName.getFdr() + ".FR_DELIVER_ITEM_LOOKUP " +
		"WHERE DIL_LOOKUP_CODE = :1 AND DIL_SIL_SYS_INST_CLICODE = :2 " +
		"UNION " +
		"SELECT DILA_DI_DELIVER_ITEM_ID AS ID FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
		DatabaseUserName.getFdr() + ".FR_AUTH_DELIVER_ITEM_LOOKUP " +
		"WHERE SAC_AUTH_TABLE_NAME = 'FR_AUTH_DELIVER_ITEM_LOOKUP' AND SAC_AUTH_TABLE_ROW_ID = DILA_AUTH_ID " +
		"AND SAC_STATUS = 'N' AND DILA_LOOKUP_CODE = :3 AND DILA_SIL_SYS_INST_CLICODE = :4" +
		") WHERE ROWNUM = 1";

	/** The 'Client Static' cross references of item :1, live or pending (:2 the item again). */
	public static final String COUNT_DELIVER_ITEM_CLIENT_STATIC_INSTANCES =
		"SELECT COUNT(*) DELIVER_ITEM_COUNT FROM (" +
		"SELECT DIL_LOOKUP_CODE AS LOOKUP_KEY FROM " + DatabaseUserName.getFdr() + ".FR_DELIVER_ITEM_LOOKUP " +
		"WHERE DIL_SIL_SYS_INST_CLICODE = 'Client Static' AND DIL_DI_DELIVER_ITEM_ID = :1 " +
		"UNION " +
		"SELECT DILA_LOOKUP_CODE AS LOOKUP_KEY FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
		DatabaseUserName.getFdr() + ".FR_AUTH_DELIVER_ITEM_LOOKUP " +
		"WHERE SAC_AUTH_TABLE_NAME = 'FR_AUTH_DELIVER_ITEM_LOOKUP' AND SAC_AUTH_TABLE_ROW_ID = DILA_AUTH_ID " +
		"AND SAC_STATUS = 'N' AND DILA_SIL_SYS_INST_CLICODE = 'Client Static' AND DILA_DI_DELIVER_ITEM_ID = :2)";

	/** A pending cross reference change: flag, lookup key, source system, item, user; its id out at :6. */
	public static final String INSERT_AUTH_DELIVER_ITEM_LOOKUP =
		"BEGIN INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_DELIVER_ITEM_LOOKUP " +
		"(DILA_INS_DEL_FLAG, DILA_LOOKUP_CODE, DILA_SIL_SYS_INST_CLICODE, DILA_DI_DELIVER_ITEM_ID, DILA_INPUT_BY, DILA_INPUT_TIME) " +
		"VALUES (:1, :2, :3, :4, :5, SYSDATE) RETURNING DILA_AUTH_ID INTO :6; END; ";

	/** Another live item (not :1) with product code :2. */
	public static final String CHECK_DELIVER_ITEM_PRODUCT_CODE_UNIQUENESS =
		"SELECT DI_DELITEM_PRODUCT_CODE FROM FR_DELIVER_ITEM WHERE DI_DELIVER_ITEM_ID <> :1 AND DI_DELITEM_PRODUCT_CODE = :2 ";

	/** Another item (not :1) pending insert with product code :2. */
	public static final String CHECK_DELIVER_ITEM_PRODUCT_CODE_UNIQUENESS_IN_AUTH =
		"SELECT DIA_DELITEM_PRODUCT_CODE FROM FR_AUTH_DELIVER_ITEM WHERE DIA_DELIVER_ITEM_ID <> :1 " +
		"AND DIA_DELITEM_PRODUCT_CODE = :2 AND DIA_AUTH_STATUS = 'U' AND DIA_INS_UPD_DEL_FLAG = 'I'";
}
