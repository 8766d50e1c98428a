/*
 * Stores and reads instrument price rows through the inherited GenericDAO helpers, choosing the
 * SQL text and the instrument key by the database dialect. Each operation asks
 * DatabaseDialectUtil.getDialect(). On ORACLE it uses the InstrumentPriceSQLUtils statement
 * unchanged and keys on the instrument id. On TERADATA it passes the statement through prepareSQL
 * and keys on the instrument client code. An update is a delete followed by an insert on one
 * shared connection, and query rows are mapped into InstrumentPriceDO objects by a single private
 * mapper, which toBeans then copies into view beans.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.view.InstrumentPriceBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.view.InstrumentPriceForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.view.InstrumentPriceListForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * The dialect is read again at every branch rather than cached, so every statement and row mapping
 * in one call follows whatever DatabaseDialectUtil reports at that moment.
 */
public class InstrumentPriceDAO extends GenericDAO{

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(InstrumentPriceDAO.class);

    /**
     * Adds a new price row stamped with the current time and the given user name as its input
     * metadata. It uses the GenericDAO saveObject overload that takes no connection.
     */
    public void insertInstrumentPrice(InstrumentPriceForm price, String userName) {
        logger.debug("InstrumentPriceDAO:insertInstrumentPrice entry");
        
        // check if it's ORACLE or TERADATA
        Object instrParam = new Object();
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
        	instrParam = price.getInstrumentId();
		}
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
        	instrParam = price.getInstrumentClientCode();
        }
        
        // These 33 values are bound by position, so their order must match the placeholders in
        // insertPriceSql. The third slot is the fixed source "Client Static", the tenth is the
        // current time, the twenty-fifth is userName, and the last is the literal "N".
        Object[] params = new Object[] {price.getPriceDateTime(), 
        								instrParam,
        								"Client Static",
        								price.getValuationType(),
        								convertStringToBigDecimal(price.getBidPrice()),
        								convertStringToBigDecimal(price.getMidPrice()),
        								convertStringToBigDecimal(price.getOfferPrice()),
        								price.getIntOrExtFlag(),
        								convertStringToBigDecimal(price.getBidYield()),
        								new Date(),
        								convertStringToBigDecimal(price.getOfferYield()),
        								price.getCurrencyId(),
        								price.getPriceTypeId(),
        								convertStringToBigDecimal(price.getAccrual()),
        								convertStringToBigDecimal(price.getClientAmount1()),
        								convertStringToBigDecimal(price.getClientAmount2()),
        								convertStringToBigDecimal(price.getClientAmount3()),
        								convertStringToBigDecimal(price.getClientAmount4()),
        								convertStringToBigDecimal(price.getClientAmount5()),
        								convertStringToBigDecimal(price.getConvexity()),
        								convertStringToBigDecimal(price.getDelta()),
        								convertStringToBigDecimal(price.getDuration()),
        								price.getFractionDenominator(),
        								price.getFractionNumerator(),
        								userName,
        								convertStringToBigDecimal(price.getMarketCapitalisation()),
        								convertStringToBigDecimal(price.getMidYield()),
        								convertStringToBigDecimal(price.getModifiedDuration()),
        								convertStringToBigDecimal(price.getPeRatio()),
        								price.getPricingConvention(),
        								price.getQuotationSize(),
        								convertStringToBigDecimal(price.getYieldToMaturity()),
        								"N"        								
        							}; 
        // This stays empty when the dialect matches neither branch, and it is passed to saveObject
        // as it stands.
        String statementSQL = "";
        // check if it's ORACLE or TERADATA
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
        	statementSQL = InstrumentPriceSQLUtils.insertPriceSql;
		}
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			/*
			 * Prepare the dialect specific query string.
			 */
        	statementSQL = prepareSQL(InstrumentPriceSQLUtils.insertPriceSql);
        }
        
        saveObject(statementSQL, params);
        logger.debug("InstrumentPriceDAO:insertInstrumentPrice exit");
    }    
 
    /**
     * Replaces an existing price by deleting the row that matches its key and inserting the full
     * form values, both on one connection so they succeed or fail together.
     */
    public void updateInstrumentPrice(InstrumentPriceForm price, String userName){
        logger.debug("InstrumentPriceDAO:updateInstrumentPrice entry");

        Connection conn = null;
        try {
        	conn = DatabaseUtil.getConnection();
        	// Autocommit is off so that the delete is not made permanent before the insert has
        	// run. Both statements are committed together in the finally block.
        	conn.setAutoCommit(false);
        	
        	// check if it's ORACLE or TERADATA
            Object instrParam = new Object();
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            	instrParam = price.getInstrumentId();
    		}
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            	instrParam = price.getInstrumentClientCode();
            }

            // These five values (date-time, instrument key, valuation type, currency and price
            // type) pick out the row to remove. They must match the placeholder order of
            // deletePriceSql.
            Object[] delParams = new Object[] {price.getPriceDateTime(), 
								        			instrParam,            				
								        			price.getValuationType(),
								    				price.getCurrencyId(),
								    				price.getPriceTypeId()
    											};
            String statementSQL = "";
            
 	       	// check if it's ORACLE or TERADATA
	        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	            statementSQL = InstrumentPriceSQLUtils.deletePriceSql;
			}
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				/*
				 * Prepare the dialect specific query string.
				 */
	        	statementSQL = prepareSQL(InstrumentPriceSQLUtils.deletePriceSql);
	        }
            
	        // The delete runs first so that the insert below takes the place of the old row rather
	        // than sitting beside it.
	        saveObject(conn, statementSQL, delParams);
	        
	        // Same 33-slot layout as in insertInstrumentPrice, with three differences. The third
	        // slot is the form's client code instead of "Client Static", the tenth is the form's
	        // existing input time instead of now, and the twenty-fifth is the form's input-by
	        // value instead of userName.
	        Object[] params = new Object[] {price.getPriceDateTime(), 
											instrParam,
											price.getClientCliCode(), 								        				
								        	price.getValuationType(),
								    		convertStringToBigDecimal(price.getBidPrice()),
								    		convertStringToBigDecimal(price.getMidPrice()),
								    		convertStringToBigDecimal(price.getOfferPrice()),
								    		price.getIntOrExtFlag(),
								    		convertStringToBigDecimal(price.getBidYield()),
	        							   	price.getInputTime(),
	        							   	convertStringToBigDecimal(price.getOfferYield()),								    		
								    		price.getCurrencyId(),
								    		price.getPriceTypeId(),								    		
								    		convertStringToBigDecimal(price.getAccrual()),								    		
								    		convertStringToBigDecimal(price.getClientAmount1()),
								    		convertStringToBigDecimal(price.getClientAmount2()),								    		
								    		convertStringToBigDecimal(price.getClientAmount3()),
								    		convertStringToBigDecimal(price.getClientAmount4()),								    		
								    		convertStringToBigDecimal(price.getClientAmount5()),
								    		convertStringToBigDecimal(price.getConvexity()),								    		
								    		convertStringToBigDecimal(price.getDelta()),
								    		convertStringToBigDecimal(price.getDuration()),
								    		price.getFractionDenominator(),
								    		price.getFractionNumerator(),
								    		price.getInputBy(),
								    		convertStringToBigDecimal(price.getMarketCapitalisation()),
								    		convertStringToBigDecimal(price.getMidYield()),
								    		convertStringToBigDecimal(price.getModifiedDuration()),
								    		convertStringToBigDecimal(price.getPeRatio()),
								    		price.getPricingConvention(),
								    		price.getQuotationSize(),
								    		convertStringToBigDecimal(price.getYieldToMaturity()),
								    		"N"								    		
								    		};
	        
	       	// check if it's ORACLE or TERADATA
	        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            	statementSQL = InstrumentPriceSQLUtils.insertPriceSql;
			}
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				/*
				 * Prepare the dialect specific query string.
				 */
	        	statementSQL = prepareSQL(InstrumentPriceSQLUtils.insertPriceSql);
	        }
	        
	        saveObject(conn, statementSQL, params);

        } catch (SQLException e) {
            try {
            	if (conn != null) {
            		conn.rollback();
            	}
            } catch (SQLException e1) {
                logger.debug(e1);
            }
            throw new RuntimeException(e);
        }
        finally{
            if (conn != null) {
                try{
                	conn.commit();
                }
                catch (SQLException e){
                    logger.debug(e);
                }
                try{
                    conn.close();
                }
                catch (SQLException e){
                    logger.debug(e);
                }
            }
        }
        
        logger.debug("InstrumentPriceDAO:updateInstrumentPrice exit");
    }    
    
    /**
     * Returns every price row mapped to InstrumentPriceDO. The result is null both when no rows
     * come back and when any exception is thrown; the exception is logged and not rethrown.
     */
    public List<InstrumentPriceDO> getIntrumentPrices(){
        logger.debug("InstrumentPriceDAO:getIntrumentPrices entry");

        List<InstrumentPriceDO> result = null;
        
        try{
        	String statementSQL = "";
            // check if it's ORACLE or TERADATA
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            	statementSQL = InstrumentPriceSQLUtils.getPricesSql;
    		}
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
    			/*
    			 * Prepare the dialect specific query string.
    			 */
            	statementSQL = prepareSQL(InstrumentPriceSQLUtils.getPricesSql);
            }
            
            List<Row> rows = findObjects(statementSQL);
            // A LinkedList is built only when rows exist. For an empty query result the method
            // returns null, never an empty list, so callers must check for null.
            if(rows != null && rows.size() > 0){
                result = new LinkedList<InstrumentPriceDO>();
                
                for(Row r : rows){
                    result.add(populateInstrumentPriceDO(r));
                }
            }            
        }
        catch(Exception e){
            logger.error(e);
            result = null;
        }

        logger.debug("InstrumentPriceDAO:getIntrumentPrices exit");
        return result;
    }    
    
    /**
     * Finds prices in a date range, narrowed by instrument when the filter gives one. Unlike
     * getIntrumentPrices it does not catch exceptions, so query failures reach the caller. It
     * returns null when nothing matches.
     */
    public List<InstrumentPriceDO> getInstrumentPricesByFilteredCriteria(InstrumentPriceListForm filter){
        logger.debug("InstrumentPriceDAO:getInstrumentPricesByFilteredCriteria entry");

        List<Row> rows = null;
        List<InstrumentPriceDO> result = null;
        String instrId = filter.getInstrumentId();
        
        //
        // case when there is no instrument id to filter by
        //
        Object[] params = null;
    	String statementSQL = "";
        // A null or empty instrument id means only the two date bounds are bound. For example,
        // dateFrom and dateTo with an instrument id of "" run getPricesSql plus the date where
        // clause with two parameters.
        if (instrId == null || instrId.equals("")) {
        	params = new Object[] { filter.getDateFrom(),
                    				filter.getDateTo()   			
            						};
	        
	       	// check if it's ORACLE or TERADATA
	        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	            statementSQL = InstrumentPriceSQLUtils.getPricesSql +
	            			   InstrumentPriceSQLUtils.getPricesSQLWhereClause;
			}
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				/*
				 * Prepare the dialect specific query string.
				 */
	        	statementSQL = prepareSQL(InstrumentPriceSQLUtils.getPricesSql +
							        	  InstrumentPriceSQLUtils.getPricesSQLWhereClauseTeradata);
	        }
	        
        	rows = findObjects(statementSQL, params);
		}
        else {
        	// prepare instrument id for database filtering
        	params = new Object[]{ filter.getDateFrom(),
        			filter.getDateTo(),
        			InstrumentPriceSQLUtils.prepareFilterForOracleDB(instrId)
        	};

        	// check if it's ORACLE or TERADATA
	        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	        	statementSQL = InstrumentPriceSQLUtils.getPricesSql +
	            			   InstrumentPriceSQLUtils.getPricesSQLWhereClause +
	            			   InstrumentPriceSQLUtils.getPricesSQLWhereClauseInstrId;
			}
        	else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				/*
				 * Prepare the dialect specific query string.
				 */
	        	statementSQL = prepareSQL(InstrumentPriceSQLUtils.getPricesSql +
							        	  InstrumentPriceSQLUtils.getPricesSQLWhereClauseTeradata +
							        	  InstrumentPriceSQLUtils.getPricesSQLWhereClauseInstrClientCode);
	        }
	        
	       rows = findObjects(statementSQL, params);
        }

        if(rows != null && rows.size() > 0){
            result = new LinkedList<InstrumentPriceDO>();
            
            for(Row r : rows){
                result.add(populateInstrumentPriceDO(r));
            }
        }

        logger.debug("InstrumentPriceDAO:getInstrumentPricesByFilteredCriteria exit");
        return result;
    }
    
    /**
     * Maps one query row to an InstrumentPriceDO and returns null for a null row. Each numeric
     * column is read as a BigDecimal, so a column of any other non-null type would fail its cast
     * with ClassCastException.
     */
    private InstrumentPriceDO populateInstrumentPriceDO(Row r){
        InstrumentPriceDO instrPriceDO = null;
        
        if(r != null){
        	Object data = null;
            instrPriceDO = new InstrumentPriceDO();
            instrPriceDO.setPriceDateTime((Date)r.get("IP_PRICE_DATE_TIME"));
            
            // check if it's ORACLE or TERADATA
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            	instrPriceDO.setInstrumentId((String)r.get("IP_I_INSTRUMENT_ID"));
    		}
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) { 
            	instrPriceDO.setInstrumentId((String)r.get("I_INSTR_CLICODE"));
            	instrPriceDO.setInstrumentClientCode(getLongString((BigDecimal)r.get("IP_I_INSTRUMENT_ID")));
            }
            
            instrPriceDO.setClientCliCode((String)r.get("IP_SI_SYS_INST_ID"));
            
            data = r.get("IP_VT_VALUATION_TYPE_ID");
            // A null valuation type becomes an empty string, while a value such as BigDecimal 3
            // becomes "3". The price type below follows the same rule.
            instrPriceDO.setValuationType(data == null ? "" : ((BigDecimal)data).toString());
            
            data = r.get("IP_BID_PRICE");
            instrPriceDO.setBidPrice(getDoubleString((BigDecimal)data));
            
            data = r.get("IP_MID_PRICE");
            instrPriceDO.setMidPrice(getDoubleString((BigDecimal)data));
            
            data = r.get("IP_OFFER_PRICE");
            instrPriceDO.setOfferPrice(getDoubleString((BigDecimal)data));
            
            instrPriceDO.setIntOrExtFlag((String)r.get("IP_INT_OR_EXT_FLAG"));
            
            data = r.get("IP_BID_YIELD");
            instrPriceDO.setBidYield(getDoubleString((BigDecimal)data));
            
            instrPriceDO.setInputTime((Date)r.get("IP_INPUT_TIME"));
            
            data = r.get("IP_OFFER_YIELD");
            instrPriceDO.setOfferYield(getDoubleString((BigDecimal)data));
            
            // Only the currency id differs here. ORACLE returns it as a String, while TERADATA
            // returns a number that is converted with getLongString.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            	instrPriceDO.setCurrencyId((String)r.get("IP_CU_CURRENCY_ID"));
            	instrPriceDO.setCurrencyISOCode((String)r.get("CU_CURRENCY_ISO_CODE"));
			}
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            	instrPriceDO.setCurrencyId(getLongString((BigDecimal)r.get("IP_CU_CURRENCY_ID")));
            	instrPriceDO.setCurrencyISOCode((String)r.get("CU_CURRENCY_ISO_CODE"));
            }
            
            data = r.get("IP_PRT_PRICE_TYPE_ID");
            instrPriceDO.setPriceTypeId(data == null ? "" : ((BigDecimal)data).toString());
            
            data = r.get("IP_ACCRUAL");
            instrPriceDO.setAccrual(getDoubleString((BigDecimal)data));
            
            data = r.get("IP_CLIENT_AMOUNT1");
            instrPriceDO.setClientAmount1(getDoubleString((BigDecimal)data));
            
            data = r.get("IP_CLIENT_AMOUNT2");
            instrPriceDO.setClientAmount2(getDoubleString((BigDecimal)data));
            
            data = r.get("IP_CLIENT_AMOUNT3");
            instrPriceDO.setClientAmount3(getDoubleString((BigDecimal)data));
            
            data = r.get("IP_CLIENT_AMOUNT4");
            instrPriceDO.setClientAmount4(getDoubleString((BigDecimal)data));
            
            data = r.get("IP_CLIENT_AMOUNT5");
            instrPriceDO.setClientAmount5(getDoubleString((BigDecimal)data));
            
            data = r.get("IP_CONVEXITY");
            instrPriceDO.setConvexity(getDoubleString((BigDecimal)data));
            
            data = r.get("IP_DELTA");
            instrPriceDO.setDelta(getDoubleString((BigDecimal)data)); 
            
            data = r.get("IP_DURATION");
            instrPriceDO.setDuration(getDoubleString((BigDecimal)data)); 
            
            data = r.get("IP_FRACTION_DENOMINATOR");
            // Unlike the valuation and price types, a null fraction part stays null here rather
            // than becoming "". Pricing convention and quotation size below follow the same rule.
            instrPriceDO.setFractionDenominator(data == null ? null : ((BigDecimal)data).toString());
            
            data = r.get("IP_FRACTION_NUMERATOR");
            instrPriceDO.setFractionNumerator(data == null ? null : ((BigDecimal)data).toString());
            
            instrPriceDO.setInputBy((String)r.get("IP_INPUT_BY")); 
            
            data = r.get("IP_MARKET_CAPITALISATION");
            instrPriceDO.setMarketCapitalisation(getDoubleString((BigDecimal)data));
            
            data = r.get("IP_MID_YIELD");
            instrPriceDO.setMidYield(getDoubleString((BigDecimal)data));
            
            data = r.get("IP_MODIFIED_DURATION");
            instrPriceDO.setModifiedDuration(getDoubleString((BigDecimal)data));
            
            data = r.get("IP_PE_RATIO");
            instrPriceDO.setPeRatio(getDoubleString((BigDecimal)data));
            
            data = r.get("IP_PRICING_CONVENTION");
            instrPriceDO.setPricingConvention(data == null ? null : ((BigDecimal)data).toString());
            
            data = r.get("IP_QUOTATION_SIZE");
            instrPriceDO.setQuotationSize(data == null ? null : ((BigDecimal)data).toString());
            
            data = r.get("IP_YIELD_TO_MATURITY");
            instrPriceDO.setYieldToMaturity(getDoubleString((BigDecimal)data));
        }
        
        return instrPriceDO;
    }

    /**
     * Looks up a single price by its full key and returns only the first matching row, or null if
     * none match. Query exceptions are not caught here.
     */
    public InstrumentPriceDO getInstrumentPriceByFilter(InstrumentPriceForm filter){
    	InstrumentPriceDO result = null;
        
        // The price date-time is supplied twice because the where clause binds it at two separate
        // placeholders, ahead of the instrument id, valuation type, currency and price type. The
        // instrument id from the form is bound on both dialects.
        Object[] params = new Object[]{ filter.getPriceDateTime(),
        								filter.getPriceDateTime(),
        								filter.getInstrumentId(),        								
        								filter.getValuationType(),        								
        								filter.getCurrencyId(),
        								filter.getPriceTypeId()
        								};
        
       	// check if it's ORACLE or TERADATA
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
        	statementSQL = InstrumentPriceSQLUtils.getPricesSql +
						   InstrumentPriceSQLUtils.getPriceSQLWhereClause;
		}
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {         
			/*
			 * Prepare the dialect specific query string.
			 */
        	statementSQL = prepareSQL(InstrumentPriceSQLUtils.getPricesSql +
						        	  InstrumentPriceSQLUtils.getPriceSQLWhereClauseTeradata);
		}
        
    	List<Row> rows = findObjects(statementSQL, params);
        
    	if(rows != null && rows.size() > 0){
    		result = populateInstrumentPriceDO(rows.get(0));
        }
    	
    	return result;
    }
    
    /**
     * Copies each InstrumentPriceDO into a new InstrumentPriceBean by matching property names with
     * BeanUtils.copyProperties, which also converts between differing property types. The result
     * is an empty list, never null, for null or empty input, and copy failures propagate as the
     * declared reflection exceptions.
     */
    public static List<InstrumentPriceBean> toBeans(List<InstrumentPriceDO> dos) throws IllegalAccessException, InvocationTargetException{
    	List<InstrumentPriceBean> result = new LinkedList<InstrumentPriceBean>();
    	
    	if(dos != null && dos.size() > 0){
    	   	InstrumentPriceBean ipb = null; 	
    	   	
    		for(InstrumentPriceDO ipdo : dos){
    			ipb = new InstrumentPriceBean();
    			BeanUtils.copyProperties(ipb, ipdo);
    			
    			result.add(ipb);
    		}
    	}
    	
    	return result;
    }
    
    /**
     * Turns rows carrying a LABEL text column and a numeric ID_VALUE column into label/value pairs
     * for drop-down lists, with the value given as the number's string form, for example 12 gives
     * "12". It returns null when the query yields no rows.
     */
    private List<LabelValueBean> getDropDownsData(String sql){
    	List<LabelValueBean> result = null;
    	
    	List<Row> rows = findObjects(sql);
    	
    	if(rows != null && rows.size() > 0){
    		result = new LinkedList<LabelValueBean>();
    		
    		for(Row r : rows){
    			result.add(new LabelValueBean((String)r.get("LABEL"),
    										  ((BigDecimal)r.get("ID_VALUE")).toString()));
    		}
    	}
    	
    	return result;
    }
    
    /**
     * Valuation type choices. The values produced here are what insertInstrumentPrice later binds
     * from the form's valuation type.
     */
    public List<LabelValueBean> getValuationTypes(){
    	return getDropDownsData(InstrumentPriceSQLUtils.getValuationTypesSQL);
    }
    
    /**
     * Price type choices, in the same null-when-empty form as getValuationTypes.
     */
    public List<LabelValueBean> getPriceTypes(){
    	return getDropDownsData(InstrumentPriceSQLUtils.getPriceTypesSQL);
    }

}
