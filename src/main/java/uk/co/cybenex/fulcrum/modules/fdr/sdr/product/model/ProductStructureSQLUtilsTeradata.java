/*
 * Holds the Teradata SQL for the same jobs: reading an instrument's product-part tree with its
 * deliver items, looking up active recognition types, entities and markets, and staging parts for
 * authorisation. Because Teradata has no CONNECT BY, the tree is walked with a recursive WITH, and
 * CURRENT_TIMESTAMP takes the place of SYSDATE. The batch insert returns no key here, so the
 * authorisation id that the part and structure inserts take as :1 has to come from the caller.
 * getProdPartsForUniqueTest fills the bind list as it writes the SQL, and passes the instrument id
 * through GenericDAO.convertStringToBigDecimal.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.product.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view.ProductPartBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view.ProductPartForm;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class ProductStructureSQLUtilsTeradata {
	
	// Connect by doesnt exist in teradata, so this is implemented using a recursive WITH / SELECT statement
	public static final String SELECT_PRODUCT_PARTS_SQL =
				"WITH RECURSIVE PART_STRUCTURE (CHILD_NODE_ID, PARENT_NODE_ID,LEVEL) " + 
				  "AS " +
				  "( " +
				  "SELECT " +
				  "PRST_PP_CHILD_NODE_ID AS CHILD_NODE_ID, " + 
				  "PRST_PP_PARENT_NODE_ID AS PARENT_NODE_ID, " + 
				  "1 (NUMERIC(12)) AS LEVEL " + 
				  "FROM FR_PROD_PART_STRUCTURE root " + 
				  "WHERE PRST_PP_PARENT_NODE_ID = '1' AND\t" + 
					"PRST_I_INSTRUMENT_ID = :1 " +
				  "UNION ALL " + 
				  "SELECT indirect.PRST_PP_CHILD_NODE_ID,indirect.PRST_PP_PARENT_NODE_ID, direct.level + 1 as level " + 
				  "FROM PART_STRUCTURE direct, FR_PROD_PART_STRUCTURE indirect " + 
				  "WHERE direct.CHILD_NODE_ID = indirect.PRST_PP_PARENT_NODE_ID AND\t" + 
					"PRST_I_INSTRUMENT_ID = :2 " +
				  ") " + 
				  "SELECT PARENT_NODE_ID AS PRST_PP_PARENT_NODE_ID, " + 
				  "CHILD_NODE_ID AS PRST_PP_CHILD_NODE_ID, " + 
				  "PP_I_INSTRUMENT_ID, " + 
				  "PP_DI_DELIVER_ITEM_ID, " + 
				  "PP_PRODUCT_PART_ID, " + 
				  "PP_PRODUCT_CODE, " +
				  "PP_PRODUCT_CODE_EXTERN, " +
				  "PP_PRODUCT_SHORT_DESC, " +
				  "PP_PRODUCT_LONG_DESC, " +
				  "PP_PRODUCT_VERSION, " +
				  "PP_COMBO_FLAG, " +
				  "PP_THIRD_PARTY_COMPONENT, " +
				  "PP_SCREEN_HEADING, " +
				  "PP_RET_COST_RECOG_TYPE_ID, " +
				  "PP_RET_REVENUE_RECOG_TYPE_ID, " +
				  "PP_MA_MARKET_ID, " +
				  "PP_IPE_COST_CENTRE_ID, " +
				  "PP_IPE_PROFIT_CENTRE_ID, " +
				  "PP_COST_ABS_OR_PCT, " +
				  "PP_COST, " +
				  "PP_COST_AT_PROD_PART_LEVEL, " +
				  "DI_DELIVER_ITEM_ID, " +
				  "DI_FOR_FORMAT_ID, " +
				  "DI_DELITEM_PRODUCT_CODE, " +
				  "DI_DELITEM_SHORT_DESC, " +
				  "DI_DELITEM_LONG_DESC, " +
				  "DI_ACTIVATION_PERIOD, " +
				  "DI_PL_MANUFACTURER_ID, " +
				  "DI_SPECIFICATION, " +
				  "DI_DISCLAIMER, " +
				  "DI_DIT_DELIVER_ITEM_TYPE_ID, " +
				  "LEVEL, " +
				  "COUNT(*) over() NODES_COUNTER " +
				  "FROM PART_STRUCTURE, " +
				  "FR_PRODUCT_PART, " +
				  "FR_DELIVER_ITEM " +
				  "WHERE CHILD_NODE_ID = PP_PRODUCT_PART_ID " +
				  "AND DI_DELIVER_ITEM_ID = PP_DI_DELIVER_ITEM_ID " +
				  "ORDER BY LEVEL, PRST_PP_PARENT_NODE_ID";
	
	/**
	 * Matches :1 without regard to case and returns only active recognition types.
	 */
	public static final String SELECT_RECOGNITION_TYPE =
				"SELECT RET_RECOG_TYPE_ID FROM FR_RECOG_TYPE " +
					"WHERE UPPER(ret_cost_or_revenue) = UPPER(:1) AND RET_ACTIVE = 'A'";
	
	/**
	 * Returns the id and client code of every active internal processing entity.
	 */
	public static final String SELECT_PRODUCT_AND_COST_CENTRE =
				"select IPE_INTERNAL_ENTITY_ID," +				//0
				"IPE_ENTITY_CLIENT_CODE from " +		//1
				" FR_INTERNAL_PROC_ENTITY WHERE IPE_ACTIVE = 'A'";
	
	public static final String SELECT_MARKET =
				"select MA_MARKET_ID from FR_MARKET where MA_ACTIVE = 'A'";
	
	/**
	 * Its ten columns are the same, and in the same order, as the deliver-item columns in
	 * SELECT_PRODUCT_PARTS_SQL.
	 */
	public static final String SELECT_DELIVER_ITEM_SQL =
			"select DI_DELIVER_ITEM_ID, " +				//0
			"DI_FOR_FORMAT_ID, " +							//1
			"DI_DELITEM_PRODUCT_CODE, " +     				//2
			"DI_DELITEM_SHORT_DESC, " +  					//3
			"DI_DELITEM_LONG_DESC, " +						//4
			"DI_ACTIVATION_PERIOD, " +						//5
			"DI_PL_MANUFACTURER_ID, " +					//6
			"DI_SPECIFICATION, " +							//7
			"DI_DISCLAIMER, " +                			//8
			"DI_DIT_DELIVER_ITEM_TYPE_ID " +              //9
			"from FR_DELIVER_ITEM where DI_DELIVER_ITEM_ID = :1";
	
	/**
	 * Has no filter, so it returns every product part id for every instrument.
	 */
	public static final String SELECT_PRODUCT_PARTS_IDS =
			"select PP_PRODUCT_PART_ID from FR_PRODUCT_PART";
	
	/**
	 * Takes only the instrument id; nothing is returned, so the new batch's authorisation id must
	 * be read some other way.
	 */
	public static final String INSERT_AUTH_PRODUCT_PART_BATCH =
            "INSERT INTO " +
            DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_BATCH " +
            "( " +
                "PPAB_I_INSTRUMENT_ID " +
            ") " +
            "VALUES " +
            "( :1 " +
            ") ";
    
	/**
	 * Takes 21 binds in column order; the database sets the input time with current_timestamp.
	 */
	public static final String INSERT_AUTH_PRODUCT_PART =
            "INSERT INTO " +
            DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART " +
            "(PPA_AUTH_ID, " +
            "PPA_PRODUCT_PART_ID, " +
            "PPA_I_INSTRUMENT_ID, " +
            "PPA_DI_DELIVER_ITEM_ID, " +
            "PPA_PRODUCT_CODE, " +
            "PPA_PRODUCT_CODE_EXTERN, " +
            "PPA_PRODUCT_SHORT_DESC, " +
            "PPA_PRODUCT_LONG_DESC, " +
            "PPA_PRODUCT_VERSION, " +
            "PPA_COMBO_FLAG, " +
            "PPA_THIRD_PARTY_COMPONENT, " +
            "PPA_SCREEN_HEADING, " +
            "PPA_RET_COST_RECOG_TYPE_ID, " +
            "PPA_RET_REVENUE_RECOG_TYPE_ID, " +
            "PPA_IPE_COST_CENTRE_ID, " +
            "PPA_IPE_PROFIT_CENTRE_ID, " +
            "PPA_MA_MARKET_ID, " +
            "PPA_INPUT_BY, " +
            "PPA_COST_ABS_OR_PCT,"+
            "PPA_COST,"+
            "PPA_COST_AT_PROD_PART_LEVEL,"+
            "PPA_INPUT_TIME ) " +
            "VALUES " +
            "(:1, " + 		//0
            ":2, " + 		//1
            ":3, " + 		//2 instrument id
            ":4, " + 		//3
            ":5, " + 		//4
            ":6, " + 		//5
            ":7, " + 		//6
            ":8, " + 		//7
            ":9, " + 		//8
            ":10, " + 		//9
            ":11, " + 		//10
            ":12, " + 		//11
            ":13, " + 		//12
            ":14, " + 		//13
            ":15, " + 		//14
            ":16, " + 		//15
            ":17, " + 		//16
            ":18, " + 		//17
            ":19, " + 		//18
            ":20, " + 		//19
            ":21, " + 		//20
            "current_timestamp) ";
    
	/**
	 * Unlike the fixed timestamps, valid to is bound as :6, so the caller supplies six values.
	 */
	public static final String INSERT_AUTH_PRODUCT_PART_STRUCT =
			"insert into " +
            DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_STRUCT " +
           	"(PRSTA_AUTH_ID, " +
           	"PRSTA_I_INSTRUMENT_ID, "+
           	"PRSTA_PP_PARENT_NODE_ID, " +
           	"PRSTA_PP_CHILD_NODE_ID, "+
           	"PRSTA_INPUT_BY, "+
           	"PRSTA_ACTIVE, " +
           	"PRSTA_INPUT_TIME, "+
           	"PRSTA_VALID_FROM, "+
           	"PRSTA_VALID_TO) " +
            "values " +
            "(:1, " + 		//0 auth_id
            ":2, " + 		//1 instrument_id
            ":3, " + 		//2 parent_node
            ":4, " + 		//3 child_node
            ":5, " + 		//4 inputby
            "'A', " + 		//5 active
            "current_timestamp, "+	//6 input time
            "current_timestamp, " +	//7 valid from
            ":6) ";	//8 valid to
	             
	
	/**
	 * This returns a select statement to look for unique product part ids.
	 * It gets the product parts in the current FLAT part hierarchy and runs it against the 
	 * product parts currently in the database (excluding the product ids from the current 
	 * instrument (as they will of course exist)
	 */
	public static String getProdPartsForUniqueTest(ProductPartForm structureForm, List<Object> parameters) throws FDRSystemException{
		// Placeholder numbers come from the size of the caller's list after each add, so they
		// continue from any entries already in it.
		StringBuffer statement = new StringBuffer();
		// An empty hierarchy skips the instrument check and returns a query that needs no binds.
		if(structureForm.getProductPartsFlatHierarchy().size() > 0){
			
			if(structureForm.getInstrumentId() == null || "".equals(structureForm.getInstrumentId())){
				throw new FDRSystemException("getProdPartsForUniqueTest - null parameter");
			}
			//select the product parts already in the database for other instruments
			statement.append("SELECT PP_PRODUCT_PART_ID PRST_PP_CHILD_NODE_ID FROM FR_PRODUCT_PART WHERE PP_I_INSTRUMENT_ID <> ");
			
			// The instrument id is bound as the value from convertStringToBigDecimal, not as the
			// raw string that the Oracle version binds.
			parameters.add(GenericDAO.convertStringToBigDecimal(structureForm.getInstrumentId()));
			statement.append(" :"+parameters.size());
			statement.append(" AND PP_PRODUCT_PART_ID IN (");
			//now list up all the ids and add a comma
			for(int i = 0; i < structureForm.getProductPartsFlatHierarchy().size(); i ++){
				// Ids that are null or empty add no placeholder. Example: with an empty list and
				// ids "A", "" and "B", the IN list becomes :2, :3.
				if(structureForm.getProductPartsFlatHierarchy().get(i).getProductPartId() != null &&
						!"".equals(structureForm.getProductPartsFlatHierarchy().get(i).getProductPartId())){
					parameters.add(structureForm.getProductPartsFlatHierarchy().get(i).getProductPartId());
					statement.append(" :"+parameters.size()+",");
				}
			}
			//remove the last comma.
			if(statement.charAt(statement.length()-1) == ','){
				// Looking at the last character works because, when no id was added, the string
				// still ends with "IN (".
				statement.deleteCharAt(statement.length()-1);
			}else{
				// no usable ids, so the list matches nothing
				statement.append("NULL");
			}
			//close off the statement with a paren
			statement.append(")");
			//now the unauthorised ones
			
				statement.append(" UNION ");
				// Adds part ids staged for authorisation under other instruments whose batch has
				// no status yet, so pending ids also count as clashes.
				statement.append("select PPA_PRODUCT_PART_ID from FR_AUTH_PRODUCT_PART, FR_AUTH_PRODUCT_PART_BATCH ");
				statement.append("where PPAB_AUTH_STATUS is NULL ");
				statement.append("and PPAB_I_INSTRUMENT_ID = PPA_I_INSTRUMENT_ID ");
				statement.append("and PPAB_AUTH_ID = PPA_AUTH_ID ");
				statement.append("and PPA_I_INSTRUMENT_ID <> ");
				// Each placeholder needs its own list entry, so the converted instrument id is
				// added again.
				parameters.add(GenericDAO.convertStringToBigDecimal(structureForm.getInstrumentId()));
				statement.append(" :"+parameters.size());
			
		}else{
			//if we are here then there are no product parts and so we return a null query.
			statement.append("select 'NULL' AS col1");
		}
		
		// The empty-hierarchy query has no FROM clause because Teradata accepts a bare SELECT,
		// where Oracle needs dual.
		return statement.toString();
	}
    

}
