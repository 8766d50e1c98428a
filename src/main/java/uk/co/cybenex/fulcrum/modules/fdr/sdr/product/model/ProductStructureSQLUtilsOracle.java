/*
 * Holds the Oracle SQL used to read an instrument's product-part tree together with its deliver
 * items, to look up active recognition types, internal entities and markets, and to stage product
 * parts for authorisation. The three insert statements fit together through the authorisation id:
 * the batch insert hands back PPAB_AUTH_ID, and getProdPartsForUniqueTest joins batch rows to part
 * rows on PPAB_AUTH_ID = PPA_AUTH_ID. The strings that call DatabaseUserName.getFdr() are not
 * compile-time constants, so their schema prefix is fixed once, when the class initialises.
 * getProdPartsForUniqueTest builds its SQL and its bind values in step, so the two must be used
 * together.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.product.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view.ProductPartBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view.ProductPartForm;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class ProductStructureSQLUtilsOracle {
    
    public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_PRODUCT_PART_BATCH";
    /**
     * The batch insert's RETURNING clause names this column, so it must match the generated key
     * column of the batch table.
     */
    public static final String AUTHORISATION_ROW_ID = "PPAB_AUTH_ID";
    
	/**
	 * Walks the tree from the nodes whose parent is '1' down through CONNECT BY, keeping parts
	 * that belong to instrument :1 or to '1'. Ordering by LEVEL places each parent's row before
	 * the rows of its children. NODES_COUNTER holds the same total row count on every row.
	 */
	public static final String SELECT_PRODUCT_PARTS_SQL =
				"SELECT PRST_PP_PARENT_NODE_ID, " +  //0
				"PRST_PP_CHILD_NODE_ID, " +			//1
				"PP_I_INSTRUMENT_ID, " + 			//2
				"PP_DI_DELIVER_ITEM_ID, " +  		//3
				"PP_PRODUCT_PART_ID, " + 			//4
				"PP_PRODUCT_CODE, " +				//5
				"PP_PRODUCT_CODE_EXTERN, " +		//6
				"PP_PRODUCT_SHORT_DESC, " +			//7
				"PP_PRODUCT_LONG_DESC, " +			//8
				"PP_PRODUCT_VERSION, " + 			//9
				"PP_COMBO_FLAG, " + 				//10
				"PP_THIRD_PARTY_COMPONENT, " +   	//11
				"PP_SCREEN_HEADING, " +			 	//12
				"PP_RET_COST_RECOG_TYPE_ID, " +	 	//13
				"PP_RET_REVENUE_RECOG_TYPE_ID, " +  //14
				"PP_MA_MARKET_ID, " +				//15
				"PP_IPE_COST_CENTRE_ID, " +			//16
				"PP_IPE_PROFIT_CENTRE_ID, " +		//17
				"PP_COST_ABS_OR_PCT, " +			//18
				"PP_COST, " +						//19
				"PP_COST_AT_PROD_PART_LEVEL, " +	//20
				"DI_DELIVER_ITEM_ID, " +			//21
				"DI_FOR_FORMAT_ID, " +					//22
				"DI_DELITEM_PRODUCT_CODE, " +		//23
				"DI_DELITEM_SHORT_DESC, " +			//24
				"DI_DELITEM_LONG_DESC, " +				//25
				"DI_ACTIVATION_PERIOD, " +				//26
				"DI_PL_MANUFACTURER_ID, " +			//27
				"DI_SPECIFICATION, " +				//28
				"DI_DISCLAIMER, " +				//29
				"DI_DIT_DELIVER_ITEM_TYPE_ID, " +		//30
				"LEVEL, " +							//31
				"COUNT(*) over() NODES_COUNTER " +	//32
				"FROM FR_PROD_PART_STRUCTURE, " +
				"FR_PRODUCT_PART, " +
				"FR_DELIVER_ITEM " +
				"WHERE PRST_PP_CHILD_NODE_ID = PP_PRODUCT_PART_ID " +
					"AND PP_I_INSTRUMENT_ID IN (:1, '1') " +
					"AND DI_DELIVER_ITEM_ID = PP_DI_DELIVER_ITEM_ID " +
				"START WITH PRST_PP_PARENT_NODE_ID = '1' " + 
				"CONNECT BY PRIOR PRST_PP_CHILD_NODE_ID = PRST_PP_PARENT_NODE_ID " + 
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
	 * Returns the same ten deliver-item columns, in the same order, as columns 21 to 30 of
	 * SELECT_PRODUCT_PARTS_SQL, so one row reader can serve both with an offset.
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
			"select PP_PRODUCT_PART_ID from FR_PRODUCT_PART" ;
	
	/**
	 * Wrapped in a PL/SQL block so that RETURNING ... INTO can pass the new authorisation id back
	 * through the out bind :2, while :1 takes the instrument id.
	 */
	public static final String INSERT_AUTH_PRODUCT_PART_BATCH =
            "BEGIN INSERT INTO " +
            DatabaseUserName.getFdr() + ".FR_AUTH_PRODUCT_PART_BATCH " +
            "( " +
                "PPAB_I_INSTRUMENT_ID " +
            ") " +
            "VALUES " +
            "( :1 " +
            ") RETURNING "+ AUTHORISATION_ROW_ID + " INTO :2; "+ "END; ";
    
	/**
	 * Takes 21 binds in column order; the database sets the input time with SYSDATE, not the
	 * caller.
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
            "(:1, " + //0
            ":2, " + //1
            ":3, " + //2 instrument id
            ":4, " + //3
            ":5, " + //4
            ":6, " + //5
            ":7, " + //6
            ":8, " + //7
            ":9, " + //8
            ":10, " + //9
            ":11, " + //10
            ":12, " + //11
            ":13, " + //12
            ":14, " + //13
            ":15, " + //14
            ":16, " + //15
            ":17, " + //16
            ":18, " + //17
            ":19, " + //18
            ":20, " + //19
            ":21, " + //20
            "SYSDATE) ";
    
	/**
	 * Takes five binds; the active flag is fixed at 'A', and input time, valid from and valid to
	 * all get the same SYSDATE.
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
            "SYSDATE, "+	//6 input time
            "SYSDATE, " +	//7 valid from
            "SYSDATE) ";	//8 valid to
	             
	
	/**
	 * This returns a select statement to look for unique product part ids.
	 * It gets the product parts in the current FLAT part hierarchy and runs it against the 
	 * product parts currently in the database (excluding the product ids from the current 
	 * instrument (as they will of course exist)
	 */
	public static String getProdPartsForUniqueTest(ProductPartForm structureForm, List<Object> parameters) throws FDRSystemException{
		// The bind values go into the caller's list, and each placeholder number is that list's
		// size just after the add, so the numbers continue from any entries the list already
		// holds.
		StringBuffer statement = new StringBuffer();
		// An empty hierarchy skips the instrument check and returns a query that needs no binds.
		if(structureForm.getProductPartsFlatHierarchy().size() > 0){
			
			if(structureForm.getInstrumentId() == null || "".equals(structureForm.getInstrumentId())){
				throw new FDRSystemException("getProdPartsForUniqueTest - null parameter");
			}
			//select the product parts already in the database for other instruments
			statement.append("SELECT PP_PRODUCT_PART_ID PRST_PP_CHILD_NODE_ID FROM FR_PRODUCT_PART WHERE PP_I_INSTRUMENT_ID != ");
			// Example: with an empty list, instrument "I1" and part ids "A", "" and "B", this
			// becomes :1, the IN list becomes :2, :3 (the blank id is skipped), and the UNION
			// filter becomes :4.
			parameters.add(structureForm.getInstrumentId());
			statement.append(" :"+parameters.size());
			statement.append(" AND PP_PRODUCT_PART_ID IN (");
			//now list up all the ids and add a comma
			for(int i = 0; i < structureForm.getProductPartsFlatHierarchy().size(); i ++){
				if(structureForm.getProductPartsFlatHierarchy().get(i).getProductPartId() != null && 
						!"".equals(structureForm.getProductPartsFlatHierarchy().get(i).getProductPartId())){
					parameters.add(structureForm.getProductPartsFlatHierarchy().get(i).getProductPartId());
					statement.append(" :"+parameters.size()+",");
				}
			}
			//remove the last comma, or list NULL when no id was added.
			if(statement.charAt(statement.length()-1) == ','){
				// The last character is '(' when the loop added no id, since the string at that
				// point ends with "IN (".
				statement.deleteCharAt(statement.length()-1);
			}else{
				statement.append("NULL");
			}
			//close off the statement with a paren
			statement.append(")");
			//now the unauthorised ones
			statement.append(" UNION ");
			// Adds part ids already staged for authorisation under another instrument whose batch
			// has no status yet, so ids waiting for approval also count as taken.
			statement.append("select PPA_PRODUCT_PART_ID from FR_AUTH_PRODUCT_PART, FR_AUTH_PRODUCT_PART_BATCH ");
			statement.append("where PPAB_AUTH_STATUS is NULL ");
			statement.append("and PPAB_I_INSTRUMENT_ID = PPA_I_INSTRUMENT_ID ");
			statement.append("and PPAB_AUTH_ID = PPA_AUTH_ID ");
			statement.append("and PPA_I_INSTRUMENT_ID != ");
			// The instrument id is added a second time, because each placeholder needs its own
			// entry in the list.
			parameters.add(structureForm.getInstrumentId());
			statement.append(" :"+parameters.size());
		}else{
			//if we are here then there are no product parts and so we return a null query.
			statement.append("select 'NULL' from dual");
		}
		
		// A row in the result is an id that clashes with another instrument; the empty-hierarchy
		// query returns the single value 'NULL' instead.
		return statement.toString();
	}
    

}
