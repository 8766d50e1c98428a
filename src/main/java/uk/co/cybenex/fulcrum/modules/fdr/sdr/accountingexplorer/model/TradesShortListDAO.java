/*
 * Reads trade data for the accounting explorer through findObjects, choosing Oracle or Teradata
 * SQL by calling DatabaseDialectUtil.getDialect() at each branch point, including inside the row
 * loops. Three private readers load trade statuses, accounting event types and persons, and public
 * methods copy each data object into a view bean with BeanUtils.
 * getTradesShortListByFilteredCriteria returns summary rows for a filter, getTradeLongList maps
 * one full FR_TRADE row through processTradeLongListRow, and getInstrumentLegs loads the legs of
 * one instrument. The logger is the only instance field, so calls need no fixed order; each lookup
 * depends only on the keys its filter carries.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.AccEventTypeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.PersonBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.TradeStatusBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Class that provides the DAO layer for tae trades short list business object.
 * 
 */
public class TradesShortListDAO extends GenericDAO implements Globals {

	/**
	 * Logging for this class
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(TradesShortListDAO.class);

	/**
     * Converts a BigDecimal to a Double.
     *
     * Null value return for null parameter.
     *
     * @param value     BigDecimal to be converted to a Double.
     *
     * @returns         Converted Double value, or null.
     */
    private Double getDoubleValue(BigDecimal value) {
        // The null check lets getInstrumentLegs pass nullable numeric columns straight in: a
        // missing value stays null instead of raising NullPointerException from doubleValue().
        if (value != null) {
            // BigDecimal.doubleValue keeps only about 15 to 17 significant digits, so a value such
            // as 1234567890.123456789 comes back rounded to the nearest double. A magnitude beyond
            // the double range becomes positive or negative infinity rather than an exception.
            return new Double(value.doubleValue());
        } else {
            return null;
        }
    }

	/**
	 * Get a list of data objects from database.
	 *
	 * @param none.
	 *
	 * @return a list of data objects from database.
	 */
	private List<TradeStatusDO> getTradeStatus(){
		// Builds a dialect-specific SELECT, runs it with no bind parameters and maps each non-null
		// row to a TradeStatusDO. Only the ORACLE and TERADATA dialects have a branch. The Oracle
		// text comes ready-made from TradesSQLUtilsOracle, while the Teradata text is assembled
		// here.
		logger.debug("getTradeStatus <entry>");
		// Object for holding the SQL statement string (native FDR SQL statement string)
		String statementSQL = "";

		// Select the Trade Status based on the database dialect
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// The Oracle statement is used as it stands, without prepareSQL. Whichever dialect
			// runs, the result must expose the columns keyed by
			// TradesSQLUtils.TS_TRADE_STATUS_CLICODE, TS_TRADE_STATUS_ID and DESCRIPTION, because
			// the mapping loop reads only those keys.
			statementSQL = TradesSQLUtilsOracle.SELECT_TRADES_TYPE;
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Caps the Teradata result at one row more than FDRBaseActionForm.maxRows. With
			// maxRows at 500, for example, the statement starts with SELECT_KEYWORD followed by "
			// TOP 501". Only the text after TOP is passed to prepareSQL; the keyword and the cap
			// are concatenated outside it.
			String maxRowNo  = String.valueOf(FDRBaseActionForm.maxRows + 1);
			// SQL Select statement
			statementSQL = TradesSQLUtils.SELECT_KEYWORD + " TOP " + maxRowNo ;
			// SQL from statement and SQL where clauses
			statementSQL = statementSQL + prepareSQL(" TS_TRADE_STATUS_CLICODE,  TS_TRADE_STATUS_ID,  TS_TRADE_STATUS_ID ||' - '|| TS_TRADE_STATUS_CLICODE DESCRIPTION " +
													 "FROM FR_TRADE_STATUS " +
													 "WHERE TS_ACTIVE = 'A' ORDER BY TS_TRADE_STATUS_ID");
		}

		// The complete statement text goes to the debug log before it runs, so the exact SQL
		// handed to findObjects can be read from the log.
		logger.debug("getTradeStatus about to execute statement: [" + statementSQL + "]");
		//	Execute the SQL statement against the database
		List<Row> rows = findObjects(statementSQL);
		logger.debug("getTradeStatus statement executed OK");

		//	Process trade statuses
		List<TradeStatusDO> tradeStatusList = new LinkedList<TradeStatusDO>();
		// Rows are copied in the order findObjects returns them. The Teradata query orders by
		// TS_TRADE_STATUS_ID, so the LinkedList keeps that order. Null entries in the row list are
		// skipped rather than turned into empty objects.
		for (Row TSRow : rows) {
			if (TSRow != null) {
				// Get the compulsory columns and their descriptions
				TradeStatusDO tradeStatusDO = new TradeStatusDO();
				// Each column is cast directly. The clicode and description must come back as
				// String and the id as BigDecimal; any other driver type throws
				// ClassCastException, which ends the method with no list returned.
				tradeStatusDO.setTradeStatusClicode( (String) TSRow.get(TradesSQLUtils.TS_TRADE_STATUS_CLICODE));
				// The numeric id arrives as BigDecimal and is handed to getLongValue before being
				// stored. A non-numeric driver type fails at the cast, before getLongValue is
				// reached.
				tradeStatusDO.setTradeStatusId( getLongValue((BigDecimal) TSRow.get(TradesSQLUtils.TS_TRADE_STATUS_ID)));
				// DESCRIPTION is computed by the query, not here. On Teradata it is
				// TS_TRADE_STATUS_ID, the literal ' - ' and TS_TRADE_STATUS_CLICODE concatenated
				// into one column.
				tradeStatusDO.setTradeStatusDescription((String) TSRow.get(TradesSQLUtils.DESCRIPTION));

				// Appending in row order keeps the query's ORDER BY in the returned list.
				tradeStatusList.add(tradeStatusDO);
			}
		}

		logger.debug("getTradeStatus <exit>");
		//	return a list of trade statuses
		return tradeStatusList;
	}

	/**
	 * Get a list of data objects from database.
	 *
	 * @param none.
	 *
	 * @return a list of data objects from database.
	 */
	private List<AccEventTypeDO> getAccEventTypes(){
		// Same pattern as getTradeStatus, applied to accounting event types: a dialect-specific
		// SELECT, no bind parameters, and one AccEventTypeDO per non-null row.
		logger.debug("getAccEventTypes <entry>");
		// Object for holding the SQL statement string (native FDR SQL statement string)
		String statementSQL = "";

		// Select the account event types based on the database dialect
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = TradesSQLUtilsOracle.SELECT_ACC_EVENT_TYPE;
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// As in getTradeStatus, the cap is FDRBaseActionForm.maxRows + 1 and only the column
			// list and clauses pass through prepareSQL. Rows are ordered by
			// AET_ACC_EVENT_TYPE_NAME rather than by id, so the list comes out in name order.
			String maxRowNo  = String.valueOf(FDRBaseActionForm.maxRows + 1);
			// SQL Select statement
			statementSQL = TradesSQLUtils.SELECT_KEYWORD + " TOP " + maxRowNo ;
			// SQL from statement and SQL where clauses
			statementSQL = statementSQL + prepareSQL(" AET_ACC_EVENT_TYPE_ID,  AET_ACC_EVENT_TYPE_NAME,  AET_ACC_EVENT_TYPE_ID||' - '||AET_ACC_EVENT_TYPE_NAME DESCRIPTION " +
													 "FROM FR_ACC_EVENT_TYPE " +
													 "WHERE AET_ACTIVE = 'A' ORDER BY AET_ACC_EVENT_TYPE_NAME");
		}

		logger.debug("getAccEventTypes about to execute statement: [" + statementSQL + "]");
		//	Execute the SQL statement against the database
		List<Row> rows = findObjects(statementSQL);
		logger.debug("getAccEventTypes statement executed OK");
		//	Process account event types
		List<AccEventTypeDO> accEventTypeList = new LinkedList<AccEventTypeDO>();
		// Null entries in the row list are skipped rather than mapped.
		for (Row TSRow : rows) {
			if (TSRow != null) {
				// Get the compulsory columns and their descriptions
				AccEventTypeDO accEventType = new AccEventTypeDO();
				// Unlike the trade status id, the event type id is cast to String, so this column
				// must be character-typed on both dialects. The name is not stored on its own. It
				// survives only inside DESCRIPTION: an id 'X1' with name 'N' gives 'X1 - N'.
				accEventType.setEventTypeId( (String) TSRow.get(TradesSQLUtils.AET_ACC_EVENT_TYPE_ID));
				accEventType.setEventTypeDescription( (String) TSRow.get(TradesSQLUtils.DESCRIPTION));
				accEventTypeList.add(accEventType);
			}
		}

		logger.debug("getAccEventTypes <exit>");
		//	return a list of account event types
		return accEventTypeList;
	}

	/**
	 * Get a list of data objects from database.
	 *
	 * @param none.
	 *
	 * @return a list of data objects from database.
	 */
	private List<PersonDO> getPersonList(){
		// Loads persons and maps each non-null row to a PersonDO, following the same dialect
		// switch and row cap as the other two lookup readers.
		logger.debug("getPersonList <entry>");
		// Object for holding the SQL statement string (native FDR SQL statement string)
		String statementSQL = "";

		// Select the persons based on the database dialect
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = TradesSQLUtilsOracle.SELECT_PERSON;
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Same maxRows + 1 cap as the other lookups, ordered by PE_LAST_NAME. DESCRIPTION
			// joins PE_PERSON_ID and PE_LAST_NAME with ' - ', so id 'P1' with last name 'L' is
			// described as 'P1 - L'.
			String maxRowNo  = String.valueOf(FDRBaseActionForm.maxRows + 1);
			// SQL Select statement
			statementSQL = TradesSQLUtils.SELECT_KEYWORD + " TOP " + maxRowNo ;
			// SQL from statement and SQL where clauses
			statementSQL = statementSQL + prepareSQL(" PE_PERSON_ID,  PE_FIRST_NAME,  PE_LAST_NAME,  PE_PERSON_ID||' - '||PE_LAST_NAME DESCRIPTION " +
													 "FROM FR_PERSON " +
													 "WHERE PE_ACTIVE = 'A' ORDER BY PE_LAST_NAME");
		}

		logger.debug("getPersonList about to execute statement: [" + statementSQL + "]");
		//	Execute the SQL statement against the database
		List<Row> rows = findObjects(statementSQL);
		logger.debug("getPersonList statement executed OK");
		//	Process persons
		List<PersonDO> personList = new LinkedList<PersonDO>();
		for (Row PRow : rows) {
			if (PRow != null) {
				// Get the compulsory columns and their descriptions
				PersonDO person = new PersonDO();
				// PE_PERSON_ID is cast to String, so it must be a character column. Only the id,
				// the last name and DESCRIPTION are copied into the PersonDO.
				person.setPersonId( (String) PRow.get(TradesSQLUtils.PE_PERSON_ID));				
				person.setPersonLastName((String) PRow.get(TradesSQLUtils.PE_LAST_NAME));
				person.setDescription( (String) PRow.get(TradesSQLUtils.DESCRIPTION));
				personList.add(person);
			}
		}
		logger.debug("getPersonList <exit>");
		//	return a list of persons
		return personList;
	}
	
	/**
	 * Get the trade statuses as view beans.
	 * 
	 * @param none.
	 * 
	 * @return a list of trade status beans.
	 */
	public final List<TradeStatusBean> getTradeStatusBeans()
	throws SDRException, IllegalAccessException, InvocationTargetException {
		
		// Trade status data objects from the database
		List<TradeStatusDO> tradeStatusDOList = getTradeStatus();
		
		// Converts each TradeStatusDO from getTradeStatus into a TradeStatusBean and keeps the
		// list order. An empty data list yields an empty bean list, not null.
		List<TradeStatusBean> tradeStatusBeansList = new LinkedList<TradeStatusBean>();

		for ( int i = 0; i < tradeStatusDOList.size(); i++) {
			
			TradeStatusDO tradeStatusDO = tradeStatusDOList.get(i);
			
			TradeStatusBean tradeStatusBean = new TradeStatusBean();
			
			// copyProperties takes the destination first and the source second. It copies each
			// readable property of the data object into the bean property of the same name,
			// converting types where they differ. A property with no matching writable name on the
			// bean is skipped without error, so renaming an accessor on either side silently drops
			// that field. Reflection failures propagate as IllegalAccessException or
			// InvocationTargetException.
			BeanUtils.copyProperties(tradeStatusBean, tradeStatusDO);
			
			tradeStatusBeansList.add(tradeStatusBean);
		}

		return tradeStatusBeansList;
	}
	
	/**
	 * Get the account event types as view beans.
	 * 
	 * @param none.
	 * 
	 * @return a list of account event type beans.
	 */
	public final List<AccEventTypeBean> getAccEventTypeBeans()
	throws SDRException, IllegalAccessException, InvocationTargetException {
		
		// Account event type data objects from the database
		List<AccEventTypeDO> accEventTypeDOList = getAccEventTypes();
		
		// Same data-object-to-bean copy as getTradeStatusBeans, fed by getAccEventTypes. List
		// order is preserved, and an empty input gives an empty list.
		List<AccEventTypeBean> accEventTypeBeansList = new LinkedList<AccEventTypeBean>();

		for ( int i = 0; i < accEventTypeDOList.size(); i++) {
			
			AccEventTypeDO accEventTypeDO = accEventTypeDOList.get(i);
			
			AccEventTypeBean accEventTypeBean = new AccEventTypeBean();
			
			// getAccEventTypes fills only eventTypeId and eventTypeDescription. AccEventTypeBean
			// needs writable properties with those names for the values to arrive.
			BeanUtils.copyProperties( accEventTypeBean, accEventTypeDO);
			
			accEventTypeBeansList.add(accEventTypeBean);
		}

		return accEventTypeBeansList;
	}
	
	/**
	 * Get the persons as view beans.
	 * 
	 * @param none.
	 * 
	 * @return a list of person beans.
	 */
	public final List<PersonBean> getPersonBeans()
	throws SDRException, IllegalAccessException, InvocationTargetException {
		
		// Person data objects from the database
		List<PersonDO> personDOList = getPersonList();
		
		// Same copy pattern, fed by getPersonList. One PersonBean is produced per PersonDO, in the
		// same order.
		List<PersonBean> personBeansList = new LinkedList<PersonBean>();

		for ( int i = 0; i < personDOList.size(); i++) {
			
			PersonDO personDO = personDOList.get(i);
			
			PersonBean personBean = new PersonBean();
			
			// getPersonList fills personId, personLastName and description. Only PersonBean
			// properties with exactly those names receive values.
			BeanUtils.copyProperties( personBean, personDO);
			
			personBeansList.add(personBean);
		}

		return personBeansList;
	}
	
	/**
	 * Get a list of data frmobject the database according to the values passed int the Filter object.
	 *
	 * @param filter	Filter object holding the filter input information.
	 *
	 * @return a list of data objects from the database according to the values passed in the Filter object.
	 */
	public List<TradesShortListDO> getTradesShortListByFilteredCriteria(TradesShortListDO filter) throws FDRSystemException {
		// Runs one dialect-specific query built from the filter by a helper class and turns every
		// returned row into a TradesShortListDO. When the query returns null or no rows, the empty
		// list created here is returned, so callers never get null.
		logger.debug("getTradesShortListByFilteredCriteria <entry>");
		// Initialise the short list data object
		List<TradesShortListDO> result = new LinkedList<TradesShortListDO>();
		// Object for holding the SQL statement string (native FDR SQL statement string)
		String statementSQL = "";
		
		// Build the short list query based on the database dialect
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// The Oracle helper turns the filter into finished SQL. The Teradata helper's text is
			// also passed through prepareSQL. findObjects receives null instead of a parameter
			// array, so whatever the helpers take from the filter has to be written into the
			// statement text itself.
			statementSQL = TradesSQLUtilsOracle.getFilteredTradesShortListQuerySqlStatement(filter);
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(TradesSQLUtilsTeradata.getFilteredTradesShortListQuerySqlStatement(filter));
		}
		// Unlike the lookup readers, this method logs only that the query is about to run, not the
		// statement text.
		logger.debug("getTradesShortListByFilteredCriteria about to execute query");
		// Get a list of result rows
		List<Row> rows = findObjects(statementSQL, null);
		
			// Get the field values
			if ( (rows != null) && (rows.size() > 0)) {
				// One calendar instance is reused for every row, and setTime replaces its instant
				// each time, so nothing carries over between rows. The no-argument constructor
				// uses the JVM default time zone and locale, so the derived day, month and year
				// follow that zone.
				GregorianCalendar c = new GregorianCalendar();
				// This swaps the empty list made at the top for a fresh one. Nothing has been
				// added yet, so the result is the same.
				result = new LinkedList<TradesShortListDO>();
				// Process the result rows
				for (Row r : rows) {
					// Create a short list object
					TradesShortListDO tsldo = new TradesShortListDO();
					// The transaction number is read as String, and the status and trade id as
					// BigDecimal through getLongValue. Every key is a TradesSQLUtils constant, so
					// the query helpers must alias their columns to those names.
					tsldo.setTranNumber( (String) r.get(TradesSQLUtils.T_FDR_TRAN_NO) );
					tsldo.setTradeStatus( getLongValue((BigDecimal)r.get(TradesSQLUtils.T_TS_TRADE_STATUS_ID)) );
					tsldo.setTradeId( getLongValue((BigDecimal)r.get(TradesSQLUtils.T_TRADE_ID)));
					tsldo.setTradeDate( (Date) r.get(TradesSQLUtils.T_TRADE_DATE) );
					// Day, month and year are filled only when the trade date is non-null. For a
					// null date those three fields keep the TradesShortListDO defaults.
					if ((tsldo.getTradeDate() != null) && !"".equals(tsldo.getTradeDate()))
					{
						c.setTime(tsldo.getTradeDate());
						// Integer.toString does not pad, so the fifth day of a month becomes '5',
						// not '05'.
						tsldo.setTradeDateDay(Integer.toString(c.get(Calendar.DAY_OF_MONTH)));
						// Calendar.MONTH counts from zero, hence the + 1. A trade date in March
						// gives MONTH 2, which is stored as '3'.
						tsldo.setTradeDateMonth(Integer.toString(c.get(Calendar.MONTH) + 1));
						tsldo.setTradeDateYear(Integer.toString(c.get(Calendar.YEAR)));
					}
					// Get the field values
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
						// On Oracle the party, instrument, counterparty and book columns come back
						// as character values and go straight into the display fields. The
						// matching ClientCode fields are not set on this path.
						tsldo.setInternalParty( (String) r.get(TradesSQLUtils.T_PBU_INT_PARTY_BUS_ID) );
						tsldo.setInstrument( (String) r.get(TradesSQLUtils.T_I_INSTRUMENT_ID) );
						tsldo.setCounterparty( (String) r.get(TradesSQLUtils.T_PBU_EXT_PARTY_BUS_ID) );
						tsldo.setBookId( (String) r.get(TradesSQLUtils.T_BO_BOOK_ID) );
					}
					else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
						// On Teradata the same four columns are numeric. Their BigDecimal values
						// go through getLongString into the ClientCode fields, and the readable
						// codes come from separate columns below. getInstrumentLegs later binds
						// instrumentClientCode on Teradata, so a filter taken from these rows
						// carries the key it needs.
						tsldo.setInternalPartyClientCode(getLongString((BigDecimal)r.get(TradesSQLUtils.T_PBU_INT_PARTY_BUS_ID)));
						tsldo.setInstrumentClientCode( getLongString( (BigDecimal)r.get(TradesSQLUtils.T_I_INSTRUMENT_ID)) );
						tsldo.setCounterpartyClientCode(getLongString((BigDecimal)r.get(TradesSQLUtils.T_PBU_EXT_PARTY_BUS_ID)));
						tsldo.setBookClientCode(getLongString((BigDecimal)r.get(TradesSQLUtils.T_BO_BOOK_ID)));
						// Get the field values
						tsldo.setInternalParty( (String) r.get("INT_PARTY_BUSINESS_CLICODE") );
						// These are literal column names, not TradesSQLUtils constants. The
						// Teradata helper's query has to select INT_PARTY_BUSINESS_CLICODE,
						// I_INSTR_CLICODE, EXT_PARTY_BUSINESS_CLICODE and BO_BOOK_CLICODE under
						// exactly these names, or the fields are set from whatever get returns for
						// an absent name.
						tsldo.setInstrument( (String) r.get("I_INSTR_CLICODE") );
						tsldo.setCounterparty( (String)r.get("EXT_PARTY_BUSINESS_CLICODE") );
						tsldo.setBookId( (String) r.get("BO_BOOK_CLICODE") );
					}
					tsldo.setBuyOrSell( (String) r.get(TradesSQLUtils.T_BUY_OR_SELL) );
					// Quantity and price rate stay BigDecimal with no rounding. The quantity key
					// is the constant TradesSQLUtils.QUANTIY, spelled as it stands.
					tsldo.setQuantity( (BigDecimal) r.get(TradesSQLUtils.QUANTIY) );
					tsldo.setPriceRate((BigDecimal) r.get(TradesSQLUtils.PRICE_RATE));
					tsldo.setEventCode(  (String) r.get(TradesSQLUtils.T_ACC_EVENT_TYPE_CODE) );
					tsldo.setTrader( (String) r.get(TradesSQLUtils.T_PE_TRADER_ID) );
					tsldo.setTradeStatusClicode( (String) r.get(TradesSQLUtils.TS_TRADE_STATUS_CLICODE) );
					// Status clicode and accounting event id come from the same row.
					// getTradeLongList uses accEventId as its key when the filter's source action
					// is 'ticketAudit', and tranNumber plus tradeStatus otherwise.
					tsldo.setAccEventId( (String) r.get(TradesSQLUtils.T_ACC_EVENT_ID) );
					// Add the new short list object to the result list
					result.add(tsldo);
				}
			}
		logger.debug("getTradesShortListByFilteredCriteria <exit>");
		// Return the trades short list
		return result;
	}
	
	/**
	 * Get the full trade details from the database according to the values passed in the Filter object.
	 *
	 * @param filter	Filter object holding the filter input information.
	 *
	 * @return the trade details of the first matching row, or an empty object if none matches.
	 */
	public TradesLongListDO getTradeLongList(TradesShortListDO filter) throws FDRSystemException {
		// Picks one of two lookups. When the source action is 'ticketAudit' it matches FR_TRADE on
		// T_ACC_EVENT_ID alone; otherwise it matches on T_FDR_TRAN_NO together with
		// T_TS_TRADE_STATUS_ID. Bind values are gathered in parameters in placeholder order, and
		// only the first returned row is mapped.
		logger.debug("getTradeLongList <entry>");
		// List parameters object
		ArrayList<String> parameters = new ArrayList<String>();
		// Object for holding the SQL statement string (native FDR SQL statement string)
		String statementSQL = "";
		// Select the trade information based on the database dialect
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// Putting the literal first keeps a null source action from throwing and sends it to
			// the tran-number lookup. The filter itself must be non-null, since getSourceAction is
			// called on it.
			if("ticketAudit".equals(filter.getSourceAction())) {
				// The Oracle SELECT names FR_TRADE's columns explicitly and leaves out
				// T_PBA_ACCOUNT_ID, which matches processTradeLongListRow reading that column only
				// on Teradata. A column added here also needs a read in processTradeLongListRow to
				// reach the data object.
				statementSQL = "select "
						+ "     T_SUB_EVENT "
						+ "    ,T_AD_ADDRESS_ID "
						+ "    ,T_TAX_CODE_ID "
						+ "    ,T_TRADE_ID "
						+ "    ,T_FDR_VER_NO "
						+ "    ,T_FDR_TRAN_NO "
						+ "    ,T_ACC_EVENT_TYPE_CODE "
						+ "    ,T_I_INSTRUMENT_ID "
						+ "    ,T_ACC_EVENT_ID "
						+ "    ,T_SI_SOURCE_SYS_INST_ID "
						+ "    ,T_AG_AGREEMENT_ID "
						+ "    ,T_PE_TRADER_ID "
						+ "    ,T_SI_ALT_SOURCE_SYS_INST_ID "
						+ "    ,T_TS_TRADE_STATUS_ID "
						+ "    ,T_SI_ROUTER_SYS_INST_ID "
						+ "    ,T_BO_BOOK_ID "
						+ "    ,T_TAT_ASSET_TYPE_ID "
						+ "    ,T_ROUTER_TRAN_NO "
						+ "    ,T_PE_SALESMAN_ID "
						+ "    ,T_CU_SETTLE_CURRENCY_ID "
						+ "    ,T_ROLLED_TRAN_NO "
						+ "    ,T_PREV_SOURCE_TRAN_NO "
						+ "    ,T_CAPLET_ID "
						+ "    ,T_TC_CAPACITY_ID "
						+ "    ,T_ALT_SOURCE_TRAN_NO1 "
						+ "    ,T_SOURCE_TRAN_NO "
						+ "    ,T_ALT_SOURCE_TRAN_NO2 "
						+ "    ,T_PBU_BROKER_PARTY_BUS_ID "
						+ "    ,T_ALT_SOURCE_VER_NO "
						+ "    ,T_CU_COUPON_CURRENCY_ID "
						+ "    ,T_CU_COUPON_SETTLE_CURR_ID "
						+ "    ,T_PRICE "
						+ "    ,T_PBU_EXT_PARTY_BUS_ID "
						+ "    ,T_PBU_INT_PARTY_BUS_ID "
						+ "    ,T_QUANTITY "
						+ "    ,T_STR_STRATEGY_ID "
						+ "    ,T_RE_REGION_ID "
						+ "    ,T_CU_BROKERAGE_CURR_ID "
						+ "    ,T_CH_CHANNEL_ID "
						+ "    ,T_TRADE_DATE "
						+ "    ,T_IS_NETTABLE "
						+ "    ,T_HISTORIC_COST "
						+ "    ,T_PRICE2 "
						+ "    ,T_TICKET_REFERENCE "
						+ "    ,T_SETTLE_DATE "
						+ "    ,T_VALUE_DATE "
						+ "    ,T_BUY_OR_SELL "
						+ "    ,T_ACCOUNTING_DATE "
						+ "    ,T_FIRST_VALUATION_DATE "
						+ "    ,T_FREE_DELIVERY_OR_DVP "
						+ "    ,T_BO_REPO_UNDER_BOOK_ID "
						+ "    ,T_IBT_INTERBOOK_TYPE_ID "
						+ "    ,T_SETTLE_EXCHANGE_RATE "
						+ "    ,T_INITIAL_CASH_ACCRUED "
						+ "    ,T_DAY1_NPV "
						+ "    ,T_CU_ALT_CURR_ID "
						+ "    ,T_MATCHING_TICKET_REF "
						+ "    ,T_CU_ALT_CURR_EXCH_RATE "
						+ "    ,T_POSITION_AFFECTED "
						+ "    ,T_DATE_POSITION_AFFECTED "
						+ "    ,T_BROKER_COMMISSION_RATE "
						+ "    ,T_DAYS_ACCRUED "
						+ "    ,T_TICKET_REFERENCE_TYPE "
						+ "    ,T_FEE "
						+ "    ,T_NOSTRO_US "
						+ "    ,T_ORIGINAL_FACE "
						+ "    ,T_POOL_NUMBER "
						+ "    ,T_SETTLE_EXCH_RATE_CONV "
						+ "    ,T_POOL_COUPON "
						+ "    ,T_BROKERAGE_AMOUNT "
						+ "    ,T_HAIRCUT "
						+ "    ,T_ERROR_FLAG "
						+ "    ,T_INPUT_BY "
						+ "    ,T_DEPOT_US "
						+ "    ,T_NOSTRO_CPTY "
						+ "    ,T_AUTH_BY "
						+ "    ,T_STAMP_DUTY "
						+ "    ,T_ROLLED_INTEREST_AMT "
						+ "    ,T_DEPOT_CPTY "
						+ "    ,T_REINVESTED_COUPON_AMT "
						+ "    ,T_EXP_TOTAL_SETTLE_AMOUNT "
						+ "    ,T_REINVEST_COUPON_RATE "
						+ "    ,T_AUTH_STATUS "
						+ "    ,T_NOSTRO_US2 "
						+ "    ,T_INPUT_TIME "
						+ "    ,T_TRADERS_NOTES "
						+ "    ,T_NOSTRO_US_ACCOUNT_NO "
						+ "    ,T_RULE_IDENT "
						+ "    ,T_NOSTRO_US_ACCOUNT_NO2 "
						+ "    ,T_YIELD "
						+ "    ,T_DEPOT_US2 "
						+ "    ,T_PURC_COUPON_CAPITAL_AMT "
						+ "    ,T_DEPOT_US_ACCOUNT_NO "
						+ "    ,T_SOURCE_INPUT_TIME "
						+ "    ,T_CLIENT_TEXT1 "
						+ "    ,T_DEPOT_US_ACCOUNT_NO2 "
						+ "    ,T_CLIENT_TEXT2 "
						+ "    ,T_CLIENT_TEXT3 "
						+ "    ,T_SETTLE_STATUS3 "
						+ "    ,T_SETTLE_STATUS4 "
						+ "    ,T_CLIENT_AMOUNT1 "
						+ "    ,T_CLIENT_AMOUNT2 "
						+ "    ,T_CLIENT_AMOUNT3 "
						+ "    ,T_INTERIM_INTEREST "
						+ "    ,T_CLIENT_DATE1 "
						+ "    ,T_CLIENT_DATE2 "
						+ "    ,T_CLIENT_DATE3 "
						+ "    ,T_SOURCE_VER_NO "
						+ "    ,T_TRADE_CLASS_CODE "
						+ "    ,T_MARGIN_RENDER "
						+ "    ,T_HEDGE_TICKET "
						+ "    ,T_EXP_COUPON_SETTLE_AMOUNT "
						+ "    ,T_PARENT_TRADE "
						+ "    ,T_EXP_COUPON_CAP_SETTLE_AMT "
						+ "    ,T_HEDGE_IND "
						+ "    ,T_BACK_TO_BACK_IND "
						+ "    ,T_EXP_CLEAN_SETTLE_AMOUNT "
						+ "    ,T_SETTLE_STATUS1 "
						+ "    ,T_TREUHAND_IND "
						+ "    ,T_SETTLE_STATUS2 "
						+ "    ,T_TRADE_EVENT_IND "
						+ "    ,T_SECURED_IND "
						+ "    ,T_FREE_FORMAT_ADJ "
						+ "    ,T_COVER_RATE "
						+ "    ,T_ACCT_1_ADJ_CLASS "
						+ "    ,T_ACCT_2_ADJ_CLASS "
						+ "    ,T_CLEAN_CONSID "
						+ "    ,T_CAPITALISED_IND "
						+ "    ,T_TOTAL_CONSID "
						+ "    ,T_INTERNAL_FUNDING_IND "
						+ "    ,T_DISC_PREMIUM_AMOUNT "
						+ "    ,T_PURPOSE "
						+ "    ,T_REPO_OPEN_IND "
						+ "    ,T_SOURCE_CANCEL_TIME "
						+ "    ,T_COUPON_PAYBACK_IND "
						+ "    ,T_SEQUENCE_NO "
						+ "    ,T_MATCH_FUND_IND "
						+ "    ,T_INDICATOR1 "
						+ "    ,T_SALES_CREDIT_AMOUNT "
						+ "    ,T_FEE_CALC_METHOD "
						+ "    ,T_INDICATOR2 "
						+ "    ,T_INDICATOR3 "
						+ "    ,T_INDICATOR4 "
						+ "    ,T_INDICATOR5 "
						+ "    ,T_INDICATOR6 "
						+ "    ,T_INDICATOR7 "
						+ "    ,T_INDICATOR8 "
						+ "    ,T_INDICATOR9 "
						+ "    ,T_INDICATOR10 "
						+ "    ,T_STRATEGY_DESCRIPTION "
						+ "    ,T_CT_CHARGE_TYPE_ID1 "
						+ "    ,T_SOURCE_ENTITY_CODE "
						+ "    ,T_CT_CHARGE_TYPE_ID2 "
						+ "    ,T_CT_CHARGE_TYPE_ID3 "
						+ "    ,T_CT_CHARGE_TYPE_ID4 "
						+ "    ,T_CT_CHARGE_TYPE_ID5 "
						+ "    ,T_CT_CHARGE_TYPE_ID6 "
						+ "    ,T_CT_CHARGE_TYPE_ID7 "
						+ "    ,T_SWAP_POINTS "
						+ "    ,T_CT_CHARGE_TYPE_ID8 "
						+ "    ,T_CT_CHARGE_TYPE_ID9 "
						+ "    ,T_SWAP_POINTS_BASIS1 "
						+ "    ,T_CT_CHARGE_TYPE_ID10 "
						+ "    ,T_SWAP_POINTS_BASIS2 "
						+ "    ,T_CHARGE_AMOUNT1 "
						+ "    ,T_CHARGE_AMOUNT2 "
						+ "    ,T_CHARGE_AMOUNT3 "
						+ "    ,T_CHARGE_AMOUNT4 "
						+ "    ,T_CHARGE_AMOUNT5 "
						+ "    ,T_CHARGE_AMOUNT6 "
						+ "    ,T_CHARGE_AMOUNT7 "
						+ "    ,T_CHARGE_AMOUNT8 "
						+ "    ,T_CHARGE_AMOUNT9 "
						+ "    ,T_CHARGE_AMOUNT10 "
						+ "    ,T_REBATE_AMOUNT "
						+ "    ,T_SETTLE_STATUS "
						+ "    ,LPG_ID "
						+ "    ,T_CX_COMPLEXITY_TYPE_ID "
						+ "    ,T_EVENT_CANCEL_DATE "
						+ "FROM FR_TRADE "
						+ "WHERE T_ACC_EVENT_ID  = :1 ";
	
				// The single placeholder :1 is bound to the accounting event id. Values bind in
				// the order of the parameters.add calls.
				parameters.add(filter.getAccEventId());
			} else {
				// Same column list as the ticketAudit query, filtered on transaction number and
				// trade status instead of the accounting event id.
				statementSQL = "select "
						+ "     T_SUB_EVENT "
						+ "    ,T_AD_ADDRESS_ID "
						+ "    ,T_TAX_CODE_ID "
						+ "    ,T_TRADE_ID "
						+ "    ,T_FDR_VER_NO "
						+ "    ,T_FDR_TRAN_NO "
						+ "    ,T_ACC_EVENT_TYPE_CODE "
						+ "    ,T_I_INSTRUMENT_ID "
						+ "    ,T_ACC_EVENT_ID "
						+ "    ,T_SI_SOURCE_SYS_INST_ID "
						+ "    ,T_AG_AGREEMENT_ID "
						+ "    ,T_PE_TRADER_ID "
						+ "    ,T_SI_ALT_SOURCE_SYS_INST_ID "
						+ "    ,T_TS_TRADE_STATUS_ID "
						+ "    ,T_SI_ROUTER_SYS_INST_ID "
						+ "    ,T_BO_BOOK_ID "
						+ "    ,T_TAT_ASSET_TYPE_ID "
						+ "    ,T_ROUTER_TRAN_NO "
						+ "    ,T_PE_SALESMAN_ID "
						+ "    ,T_CU_SETTLE_CURRENCY_ID "
						+ "    ,T_ROLLED_TRAN_NO "
						+ "    ,T_PREV_SOURCE_TRAN_NO "
						+ "    ,T_CAPLET_ID "
						+ "    ,T_TC_CAPACITY_ID "
						+ "    ,T_ALT_SOURCE_TRAN_NO1 "
						+ "    ,T_SOURCE_TRAN_NO "
						+ "    ,T_ALT_SOURCE_TRAN_NO2 "
						+ "    ,T_PBU_BROKER_PARTY_BUS_ID "
						+ "    ,T_ALT_SOURCE_VER_NO "
						+ "    ,T_CU_COUPON_CURRENCY_ID "
						+ "    ,T_CU_COUPON_SETTLE_CURR_ID "
						+ "    ,T_PRICE "
						+ "    ,T_PBU_EXT_PARTY_BUS_ID "
						+ "    ,T_PBU_INT_PARTY_BUS_ID "
						+ "    ,T_QUANTITY "
						+ "    ,T_STR_STRATEGY_ID "
						+ "    ,T_RE_REGION_ID "
						+ "    ,T_CU_BROKERAGE_CURR_ID "
						+ "    ,T_CH_CHANNEL_ID "
						+ "    ,T_TRADE_DATE "
						+ "    ,T_IS_NETTABLE "
						+ "    ,T_HISTORIC_COST "
						+ "    ,T_PRICE2 "
						+ "    ,T_TICKET_REFERENCE "
						+ "    ,T_SETTLE_DATE "
						+ "    ,T_VALUE_DATE "
						+ "    ,T_BUY_OR_SELL "
						+ "    ,T_ACCOUNTING_DATE "
						+ "    ,T_FIRST_VALUATION_DATE "
						+ "    ,T_FREE_DELIVERY_OR_DVP "
						+ "    ,T_BO_REPO_UNDER_BOOK_ID "
						+ "    ,T_IBT_INTERBOOK_TYPE_ID "
						+ "    ,T_SETTLE_EXCHANGE_RATE "
						+ "    ,T_INITIAL_CASH_ACCRUED "
						+ "    ,T_DAY1_NPV "
						+ "    ,T_CU_ALT_CURR_ID "
						+ "    ,T_MATCHING_TICKET_REF "
						+ "    ,T_CU_ALT_CURR_EXCH_RATE "
						+ "    ,T_POSITION_AFFECTED "
						+ "    ,T_DATE_POSITION_AFFECTED "
						+ "    ,T_BROKER_COMMISSION_RATE "
						+ "    ,T_DAYS_ACCRUED "
						+ "    ,T_TICKET_REFERENCE_TYPE "
						+ "    ,T_FEE "
						+ "    ,T_NOSTRO_US "
						+ "    ,T_ORIGINAL_FACE "
						+ "    ,T_POOL_NUMBER "
						+ "    ,T_SETTLE_EXCH_RATE_CONV "
						+ "    ,T_POOL_COUPON "
						+ "    ,T_BROKERAGE_AMOUNT "
						+ "    ,T_HAIRCUT "
						+ "    ,T_ERROR_FLAG "
						+ "    ,T_INPUT_BY "
						+ "    ,T_DEPOT_US "
						+ "    ,T_NOSTRO_CPTY "
						+ "    ,T_AUTH_BY "
						+ "    ,T_STAMP_DUTY "
						+ "    ,T_ROLLED_INTEREST_AMT "
						+ "    ,T_DEPOT_CPTY "
						+ "    ,T_REINVESTED_COUPON_AMT "
						+ "    ,T_EXP_TOTAL_SETTLE_AMOUNT "
						+ "    ,T_REINVEST_COUPON_RATE "
						+ "    ,T_AUTH_STATUS "
						+ "    ,T_NOSTRO_US2 "
						+ "    ,T_INPUT_TIME "
						+ "    ,T_TRADERS_NOTES "
						+ "    ,T_NOSTRO_US_ACCOUNT_NO "
						+ "    ,T_RULE_IDENT "
						+ "    ,T_NOSTRO_US_ACCOUNT_NO2 "
						+ "    ,T_YIELD "
						+ "    ,T_DEPOT_US2 "
						+ "    ,T_PURC_COUPON_CAPITAL_AMT "
						+ "    ,T_DEPOT_US_ACCOUNT_NO "
						+ "    ,T_SOURCE_INPUT_TIME "
						+ "    ,T_CLIENT_TEXT1 "
						+ "    ,T_DEPOT_US_ACCOUNT_NO2 "
						+ "    ,T_CLIENT_TEXT2 "
						+ "    ,T_CLIENT_TEXT3 "
						+ "    ,T_SETTLE_STATUS3 "
						+ "    ,T_SETTLE_STATUS4 "
						+ "    ,T_CLIENT_AMOUNT1 "
						+ "    ,T_CLIENT_AMOUNT2 "
						+ "    ,T_CLIENT_AMOUNT3 "
						+ "    ,T_INTERIM_INTEREST "
						+ "    ,T_CLIENT_DATE1 "
						+ "    ,T_CLIENT_DATE2 "
						+ "    ,T_CLIENT_DATE3 "
						+ "    ,T_SOURCE_VER_NO "
						+ "    ,T_TRADE_CLASS_CODE "
						+ "    ,T_MARGIN_RENDER "
						+ "    ,T_HEDGE_TICKET "
						+ "    ,T_EXP_COUPON_SETTLE_AMOUNT "
						+ "    ,T_PARENT_TRADE "
						+ "    ,T_EXP_COUPON_CAP_SETTLE_AMT "
						+ "    ,T_HEDGE_IND "
						+ "    ,T_BACK_TO_BACK_IND "
						+ "    ,T_EXP_CLEAN_SETTLE_AMOUNT "
						+ "    ,T_SETTLE_STATUS1 "
						+ "    ,T_TREUHAND_IND "
						+ "    ,T_SETTLE_STATUS2 "
						+ "    ,T_TRADE_EVENT_IND "
						+ "    ,T_SECURED_IND "
						+ "    ,T_FREE_FORMAT_ADJ "
						+ "    ,T_COVER_RATE "
						+ "    ,T_ACCT_1_ADJ_CLASS "
						+ "    ,T_ACCT_2_ADJ_CLASS "
						+ "    ,T_CLEAN_CONSID "
						+ "    ,T_CAPITALISED_IND "
						+ "    ,T_TOTAL_CONSID "
						+ "    ,T_INTERNAL_FUNDING_IND "
						+ "    ,T_DISC_PREMIUM_AMOUNT "
						+ "    ,T_PURPOSE "
						+ "    ,T_REPO_OPEN_IND "
						+ "    ,T_SOURCE_CANCEL_TIME "
						+ "    ,T_COUPON_PAYBACK_IND "
						+ "    ,T_SEQUENCE_NO "
						+ "    ,T_MATCH_FUND_IND "
						+ "    ,T_INDICATOR1 "
						+ "    ,T_SALES_CREDIT_AMOUNT "
						+ "    ,T_FEE_CALC_METHOD "
						+ "    ,T_INDICATOR2 "
						+ "    ,T_INDICATOR3 "
						+ "    ,T_INDICATOR4 "
						+ "    ,T_INDICATOR5 "
						+ "    ,T_INDICATOR6 "
						+ "    ,T_INDICATOR7 "
						+ "    ,T_INDICATOR8 "
						+ "    ,T_INDICATOR9 "
						+ "    ,T_INDICATOR10 "
						+ "    ,T_STRATEGY_DESCRIPTION "
						+ "    ,T_CT_CHARGE_TYPE_ID1 "
						+ "    ,T_SOURCE_ENTITY_CODE "
						+ "    ,T_CT_CHARGE_TYPE_ID2 "
						+ "    ,T_CT_CHARGE_TYPE_ID3 "
						+ "    ,T_CT_CHARGE_TYPE_ID4 "
						+ "    ,T_CT_CHARGE_TYPE_ID5 "
						+ "    ,T_CT_CHARGE_TYPE_ID6 "
						+ "    ,T_CT_CHARGE_TYPE_ID7 "
						+ "    ,T_SWAP_POINTS "
						+ "    ,T_CT_CHARGE_TYPE_ID8 "
						+ "    ,T_CT_CHARGE_TYPE_ID9 "
						+ "    ,T_SWAP_POINTS_BASIS1 "
						+ "    ,T_CT_CHARGE_TYPE_ID10 "
						+ "    ,T_SWAP_POINTS_BASIS2 "
						+ "    ,T_CHARGE_AMOUNT1 "
						+ "    ,T_CHARGE_AMOUNT2 "
						+ "    ,T_CHARGE_AMOUNT3 "
						+ "    ,T_CHARGE_AMOUNT4 "
						+ "    ,T_CHARGE_AMOUNT5 "
						+ "    ,T_CHARGE_AMOUNT6 "
						+ "    ,T_CHARGE_AMOUNT7 "
						+ "    ,T_CHARGE_AMOUNT8 "
						+ "    ,T_CHARGE_AMOUNT9 "
						+ "    ,T_CHARGE_AMOUNT10 "
						+ "    ,T_REBATE_AMOUNT "
						+ "    ,T_SETTLE_STATUS "
						+ "    ,LPG_ID "
						+ "    ,T_CX_COMPLEXITY_TYPE_ID "
						+ "    ,T_EVENT_CANCEL_DATE "
						+ "FROM FR_TRADE "
						+ "WHERE T_FDR_TRAN_NO = :1 AND T_TS_TRADE_STATUS_ID = :2";
					
	
				parameters.add(filter.getTranNumber());
				// The status is bound as text through String.valueOf, so a status of 2 is sent as
				// the string '2'. The order of these two add calls must match :1 and :2 in the
				// WHERE clause.
				parameters.add(String.valueOf(filter.getTradeStatus()));
			}

		}

		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// The Teradata queries add T_PBA_ACCOUNT_ID to the column list and pass the whole text
			// through prepareSQL. Their placeholders and bound values are the same as on Oracle.
			if("ticketAudit".equals(filter.getSourceAction())) {
				statementSQL = prepareSQL("select "
					+ "     T_SUB_EVENT "
					+ "    ,T_AD_ADDRESS_ID "
					+ "    ,T_TAX_CODE_ID "
					+ "    ,T_TRADE_ID "
					+ "    ,T_FDR_VER_NO "
					+ "    ,T_FDR_TRAN_NO "
					+ "    ,T_ACC_EVENT_TYPE_CODE "
					+ "    ,T_I_INSTRUMENT_ID "
					+ "    ,T_ACC_EVENT_ID "
					+ "    ,T_SI_SOURCE_SYS_INST_ID "
					+ "    ,T_AG_AGREEMENT_ID "
					+ "    ,T_PE_TRADER_ID "
					+ "    ,T_SI_ALT_SOURCE_SYS_INST_ID "
					+ "    ,T_TS_TRADE_STATUS_ID "
					+ "    ,T_SI_ROUTER_SYS_INST_ID "
					+ "    ,T_BO_BOOK_ID "
					+ "    ,T_TAT_ASSET_TYPE_ID "
					+ "    ,T_ROUTER_TRAN_NO "
					+ "    ,T_PE_SALESMAN_ID "
					+ "    ,T_CU_SETTLE_CURRENCY_ID "
					+ "    ,T_ROLLED_TRAN_NO "
					+ "    ,T_PREV_SOURCE_TRAN_NO "
					+ "    ,T_CAPLET_ID "
					+ "    ,T_TC_CAPACITY_ID "
					+ "    ,T_ALT_SOURCE_TRAN_NO1 "
					+ "    ,T_SOURCE_TRAN_NO "
					+ "    ,T_ALT_SOURCE_TRAN_NO2 "
					+ "    ,T_PBU_BROKER_PARTY_BUS_ID "
					+ "    ,T_PBA_ACCOUNT_ID "		
					+ "    ,T_ALT_SOURCE_VER_NO "
					+ "    ,T_CU_COUPON_CURRENCY_ID "
					+ "    ,T_CU_COUPON_SETTLE_CURR_ID "
					+ "    ,T_PRICE "
					+ "    ,T_PBU_EXT_PARTY_BUS_ID "
					+ "    ,T_PBU_INT_PARTY_BUS_ID "
					+ "    ,T_QUANTITY "
					+ "    ,T_STR_STRATEGY_ID "
					+ "    ,T_RE_REGION_ID "
					+ "    ,T_CU_BROKERAGE_CURR_ID "
					+ "    ,T_CH_CHANNEL_ID "
					+ "    ,T_TRADE_DATE "
					+ "    ,T_IS_NETTABLE "
					+ "    ,T_HISTORIC_COST "
					+ "    ,T_PRICE2 "
					+ "    ,T_TICKET_REFERENCE "
					+ "    ,T_SETTLE_DATE "
					+ "    ,T_VALUE_DATE "
					+ "    ,T_BUY_OR_SELL "
					+ "    ,T_ACCOUNTING_DATE "
					+ "    ,T_FIRST_VALUATION_DATE "
					+ "    ,T_FREE_DELIVERY_OR_DVP "
					+ "    ,T_BO_REPO_UNDER_BOOK_ID "
					+ "    ,T_IBT_INTERBOOK_TYPE_ID "
					+ "    ,T_SETTLE_EXCHANGE_RATE "
					+ "    ,T_INITIAL_CASH_ACCRUED "
					+ "    ,T_DAY1_NPV "
					+ "    ,T_CU_ALT_CURR_ID "
					+ "    ,T_MATCHING_TICKET_REF "
					+ "    ,T_CU_ALT_CURR_EXCH_RATE "
					+ "    ,T_POSITION_AFFECTED "
					+ "    ,T_DATE_POSITION_AFFECTED "
					+ "    ,T_BROKER_COMMISSION_RATE "
					+ "    ,T_DAYS_ACCRUED "
					+ "    ,T_TICKET_REFERENCE_TYPE "
					+ "    ,T_FEE "
					+ "    ,T_NOSTRO_US "
					+ "    ,T_ORIGINAL_FACE "
					+ "    ,T_POOL_NUMBER "
					+ "    ,T_SETTLE_EXCH_RATE_CONV "
					+ "    ,T_POOL_COUPON "
					+ "    ,T_BROKERAGE_AMOUNT "
					+ "    ,T_HAIRCUT "
					+ "    ,T_ERROR_FLAG "
					+ "    ,T_INPUT_BY "
					+ "    ,T_DEPOT_US "
					+ "    ,T_NOSTRO_CPTY "
					+ "    ,T_AUTH_BY "
					+ "    ,T_STAMP_DUTY "
					+ "    ,T_ROLLED_INTEREST_AMT "
					+ "    ,T_DEPOT_CPTY "
					+ "    ,T_REINVESTED_COUPON_AMT "
					+ "    ,T_EXP_TOTAL_SETTLE_AMOUNT "
					+ "    ,T_REINVEST_COUPON_RATE "
					+ "    ,T_AUTH_STATUS "
					+ "    ,T_NOSTRO_US2 "
					+ "    ,T_INPUT_TIME "
					+ "    ,T_TRADERS_NOTES "
					+ "    ,T_NOSTRO_US_ACCOUNT_NO "
					+ "    ,T_RULE_IDENT "
					+ "    ,T_NOSTRO_US_ACCOUNT_NO2 "
					+ "    ,T_YIELD "
					+ "    ,T_DEPOT_US2 "
					+ "    ,T_PURC_COUPON_CAPITAL_AMT "
					+ "    ,T_DEPOT_US_ACCOUNT_NO "
					+ "    ,T_SOURCE_INPUT_TIME "
					+ "    ,T_CLIENT_TEXT1 "
					+ "    ,T_DEPOT_US_ACCOUNT_NO2 "
					+ "    ,T_CLIENT_TEXT2 "
					+ "    ,T_CLIENT_TEXT3 "
					+ "    ,T_SETTLE_STATUS3 "
					+ "    ,T_SETTLE_STATUS4 "
					+ "    ,T_CLIENT_AMOUNT1 "
					+ "    ,T_CLIENT_AMOUNT2 "
					+ "    ,T_CLIENT_AMOUNT3 "
					+ "    ,T_INTERIM_INTEREST "
					+ "    ,T_CLIENT_DATE1 "
					+ "    ,T_CLIENT_DATE2 "
					+ "    ,T_CLIENT_DATE3 "
					+ "    ,T_SOURCE_VER_NO "
					+ "    ,T_TRADE_CLASS_CODE "
					+ "    ,T_MARGIN_RENDER "
					+ "    ,T_HEDGE_TICKET "
					+ "    ,T_EXP_COUPON_SETTLE_AMOUNT "
					+ "    ,T_PARENT_TRADE "
					+ "    ,T_EXP_COUPON_CAP_SETTLE_AMT "
					+ "    ,T_HEDGE_IND "
					+ "    ,T_BACK_TO_BACK_IND "
					+ "    ,T_EXP_CLEAN_SETTLE_AMOUNT "
					+ "    ,T_SETTLE_STATUS1 "
					+ "    ,T_TREUHAND_IND "
					+ "    ,T_SETTLE_STATUS2 "
					+ "    ,T_TRADE_EVENT_IND "
					+ "    ,T_SECURED_IND "
					+ "    ,T_FREE_FORMAT_ADJ "
					+ "    ,T_COVER_RATE "
					+ "    ,T_ACCT_1_ADJ_CLASS "
					+ "    ,T_ACCT_2_ADJ_CLASS "
					+ "    ,T_CLEAN_CONSID "
					+ "    ,T_CAPITALISED_IND "
					+ "    ,T_TOTAL_CONSID "
					+ "    ,T_INTERNAL_FUNDING_IND "
					+ "    ,T_DISC_PREMIUM_AMOUNT "
					+ "    ,T_PURPOSE "
					+ "    ,T_REPO_OPEN_IND "
					+ "    ,T_SOURCE_CANCEL_TIME "
					+ "    ,T_COUPON_PAYBACK_IND "
					+ "    ,T_SEQUENCE_NO "
					+ "    ,T_MATCH_FUND_IND "
					+ "    ,T_INDICATOR1 "
					+ "    ,T_SALES_CREDIT_AMOUNT "
					+ "    ,T_FEE_CALC_METHOD "
					+ "    ,T_INDICATOR2 "
					+ "    ,T_INDICATOR3 "
					+ "    ,T_INDICATOR4 "
					+ "    ,T_INDICATOR5 "
					+ "    ,T_INDICATOR6 "
					+ "    ,T_INDICATOR7 "
					+ "    ,T_INDICATOR8 "
					+ "    ,T_INDICATOR9 "
					+ "    ,T_INDICATOR10 "
					+ "    ,T_STRATEGY_DESCRIPTION "
					+ "    ,T_CT_CHARGE_TYPE_ID1 "
					+ "    ,T_SOURCE_ENTITY_CODE "
					+ "    ,T_CT_CHARGE_TYPE_ID2 "
					+ "    ,T_CT_CHARGE_TYPE_ID3 "
					+ "    ,T_CT_CHARGE_TYPE_ID4 "
					+ "    ,T_CT_CHARGE_TYPE_ID5 "
					+ "    ,T_CT_CHARGE_TYPE_ID6 "
					+ "    ,T_CT_CHARGE_TYPE_ID7 "
					+ "    ,T_SWAP_POINTS "
					+ "    ,T_CT_CHARGE_TYPE_ID8 "
					+ "    ,T_CT_CHARGE_TYPE_ID9 "
					+ "    ,T_SWAP_POINTS_BASIS1 "
					+ "    ,T_CT_CHARGE_TYPE_ID10 "
					+ "    ,T_SWAP_POINTS_BASIS2 "
					+ "    ,T_CHARGE_AMOUNT1 "
					+ "    ,T_CHARGE_AMOUNT2 "
					+ "    ,T_CHARGE_AMOUNT3 "
					+ "    ,T_CHARGE_AMOUNT4 "
					+ "    ,T_CHARGE_AMOUNT5 "
					+ "    ,T_CHARGE_AMOUNT6 "
					+ "    ,T_CHARGE_AMOUNT7 "
					+ "    ,T_CHARGE_AMOUNT8 "
					+ "    ,T_CHARGE_AMOUNT9 "
					+ "    ,T_CHARGE_AMOUNT10 "
					+ "    ,T_REBATE_AMOUNT "
					+ "    ,T_SETTLE_STATUS "
					+ "    ,LPG_ID "
					+ "    ,T_CX_COMPLEXITY_TYPE_ID "
					+ "    ,T_EVENT_CANCEL_DATE "
					+ "FROM FR_TRADE "
					+ "WHERE T_ACC_EVENT_ID = :1 ");
				// One bind value for :1, as in the Oracle ticketAudit branch.
				parameters.add(filter.getAccEventId());
		
			} else {
				statementSQL = prepareSQL("select "
					+ "     T_SUB_EVENT "
					+ "    ,T_AD_ADDRESS_ID "
					+ "    ,T_TAX_CODE_ID "
					+ "    ,T_TRADE_ID "
					+ "    ,T_FDR_VER_NO "
					+ "    ,T_FDR_TRAN_NO "
					+ "    ,T_ACC_EVENT_TYPE_CODE "
					+ "    ,T_I_INSTRUMENT_ID "
					+ "    ,T_ACC_EVENT_ID "
					+ "    ,T_SI_SOURCE_SYS_INST_ID "
					+ "    ,T_AG_AGREEMENT_ID "
					+ "    ,T_PE_TRADER_ID "
					+ "    ,T_SI_ALT_SOURCE_SYS_INST_ID "
					+ "    ,T_TS_TRADE_STATUS_ID "
					+ "    ,T_SI_ROUTER_SYS_INST_ID "
					+ "    ,T_BO_BOOK_ID "
					+ "    ,T_TAT_ASSET_TYPE_ID "
					+ "    ,T_ROUTER_TRAN_NO "
					+ "    ,T_PE_SALESMAN_ID "
					+ "    ,T_CU_SETTLE_CURRENCY_ID "
					+ "    ,T_ROLLED_TRAN_NO "
					+ "    ,T_PREV_SOURCE_TRAN_NO "
					+ "    ,T_CAPLET_ID "
					+ "    ,T_TC_CAPACITY_ID "
					+ "    ,T_ALT_SOURCE_TRAN_NO1 "
					+ "    ,T_SOURCE_TRAN_NO "
					+ "    ,T_ALT_SOURCE_TRAN_NO2 "
					+ "    ,T_PBU_BROKER_PARTY_BUS_ID "
					+ "    ,T_PBA_ACCOUNT_ID "		
					+ "    ,T_ALT_SOURCE_VER_NO "
					+ "    ,T_CU_COUPON_CURRENCY_ID "
					+ "    ,T_CU_COUPON_SETTLE_CURR_ID "
					+ "    ,T_PRICE "
					+ "    ,T_PBU_EXT_PARTY_BUS_ID "
					+ "    ,T_PBU_INT_PARTY_BUS_ID "
					+ "    ,T_QUANTITY "
					+ "    ,T_STR_STRATEGY_ID "
					+ "    ,T_RE_REGION_ID "
					+ "    ,T_CU_BROKERAGE_CURR_ID "
					+ "    ,T_CH_CHANNEL_ID "
					+ "    ,T_TRADE_DATE "
					+ "    ,T_IS_NETTABLE "
					+ "    ,T_HISTORIC_COST "
					+ "    ,T_PRICE2 "
					+ "    ,T_TICKET_REFERENCE "
					+ "    ,T_SETTLE_DATE "
					+ "    ,T_VALUE_DATE "
					+ "    ,T_BUY_OR_SELL "
					+ "    ,T_ACCOUNTING_DATE "
					+ "    ,T_FIRST_VALUATION_DATE "
					+ "    ,T_FREE_DELIVERY_OR_DVP "
					+ "    ,T_BO_REPO_UNDER_BOOK_ID "
					+ "    ,T_IBT_INTERBOOK_TYPE_ID "
					+ "    ,T_SETTLE_EXCHANGE_RATE "
					+ "    ,T_INITIAL_CASH_ACCRUED "
					+ "    ,T_DAY1_NPV "
					+ "    ,T_CU_ALT_CURR_ID "
					+ "    ,T_MATCHING_TICKET_REF "
					+ "    ,T_CU_ALT_CURR_EXCH_RATE "
					+ "    ,T_POSITION_AFFECTED "
					+ "    ,T_DATE_POSITION_AFFECTED "
					+ "    ,T_BROKER_COMMISSION_RATE "
					+ "    ,T_DAYS_ACCRUED "
					+ "    ,T_TICKET_REFERENCE_TYPE "
					+ "    ,T_FEE "
					+ "    ,T_NOSTRO_US "
					+ "    ,T_ORIGINAL_FACE "
					+ "    ,T_POOL_NUMBER "
					+ "    ,T_SETTLE_EXCH_RATE_CONV "
					+ "    ,T_POOL_COUPON "
					+ "    ,T_BROKERAGE_AMOUNT "
					+ "    ,T_HAIRCUT "
					+ "    ,T_ERROR_FLAG "
					+ "    ,T_INPUT_BY "
					+ "    ,T_DEPOT_US "
					+ "    ,T_NOSTRO_CPTY "
					+ "    ,T_AUTH_BY "
					+ "    ,T_STAMP_DUTY "
					+ "    ,T_ROLLED_INTEREST_AMT "
					+ "    ,T_DEPOT_CPTY "
					+ "    ,T_REINVESTED_COUPON_AMT "
					+ "    ,T_EXP_TOTAL_SETTLE_AMOUNT "
					+ "    ,T_REINVEST_COUPON_RATE "
					+ "    ,T_AUTH_STATUS "
					+ "    ,T_NOSTRO_US2 "
					+ "    ,T_INPUT_TIME "
					+ "    ,T_TRADERS_NOTES "
					+ "    ,T_NOSTRO_US_ACCOUNT_NO "
					+ "    ,T_RULE_IDENT "
					+ "    ,T_NOSTRO_US_ACCOUNT_NO2 "
					+ "    ,T_YIELD "
					+ "    ,T_DEPOT_US2 "
					+ "    ,T_PURC_COUPON_CAPITAL_AMT "
					+ "    ,T_DEPOT_US_ACCOUNT_NO "
					+ "    ,T_SOURCE_INPUT_TIME "
					+ "    ,T_CLIENT_TEXT1 "
					+ "    ,T_DEPOT_US_ACCOUNT_NO2 "
					+ "    ,T_CLIENT_TEXT2 "
					+ "    ,T_CLIENT_TEXT3 "
					+ "    ,T_SETTLE_STATUS3 "
					+ "    ,T_SETTLE_STATUS4 "
					+ "    ,T_CLIENT_AMOUNT1 "
					+ "    ,T_CLIENT_AMOUNT2 "
					+ "    ,T_CLIENT_AMOUNT3 "
					+ "    ,T_INTERIM_INTEREST "
					+ "    ,T_CLIENT_DATE1 "
					+ "    ,T_CLIENT_DATE2 "
					+ "    ,T_CLIENT_DATE3 "
					+ "    ,T_SOURCE_VER_NO "
					+ "    ,T_TRADE_CLASS_CODE "
					+ "    ,T_MARGIN_RENDER "
					+ "    ,T_HEDGE_TICKET "
					+ "    ,T_EXP_COUPON_SETTLE_AMOUNT "
					+ "    ,T_PARENT_TRADE "
					+ "    ,T_EXP_COUPON_CAP_SETTLE_AMT "
					+ "    ,T_HEDGE_IND "
					+ "    ,T_BACK_TO_BACK_IND "
					+ "    ,T_EXP_CLEAN_SETTLE_AMOUNT "
					+ "    ,T_SETTLE_STATUS1 "
					+ "    ,T_TREUHAND_IND "
					+ "    ,T_SETTLE_STATUS2 "
					+ "    ,T_TRADE_EVENT_IND "
					+ "    ,T_SECURED_IND "
					+ "    ,T_FREE_FORMAT_ADJ "
					+ "    ,T_COVER_RATE "
					+ "    ,T_ACCT_1_ADJ_CLASS "
					+ "    ,T_ACCT_2_ADJ_CLASS "
					+ "    ,T_CLEAN_CONSID "
					+ "    ,T_CAPITALISED_IND "
					+ "    ,T_TOTAL_CONSID "
					+ "    ,T_INTERNAL_FUNDING_IND "
					+ "    ,T_DISC_PREMIUM_AMOUNT "
					+ "    ,T_PURPOSE "
					+ "    ,T_REPO_OPEN_IND "
					+ "    ,T_SOURCE_CANCEL_TIME "
					+ "    ,T_COUPON_PAYBACK_IND "
					+ "    ,T_SEQUENCE_NO "
					+ "    ,T_MATCH_FUND_IND "
					+ "    ,T_INDICATOR1 "
					+ "    ,T_SALES_CREDIT_AMOUNT "
					+ "    ,T_FEE_CALC_METHOD "
					+ "    ,T_INDICATOR2 "
					+ "    ,T_INDICATOR3 "
					+ "    ,T_INDICATOR4 "
					+ "    ,T_INDICATOR5 "
					+ "    ,T_INDICATOR6 "
					+ "    ,T_INDICATOR7 "
					+ "    ,T_INDICATOR8 "
					+ "    ,T_INDICATOR9 "
					+ "    ,T_INDICATOR10 "
					+ "    ,T_STRATEGY_DESCRIPTION "
					+ "    ,T_CT_CHARGE_TYPE_ID1 "
					+ "    ,T_SOURCE_ENTITY_CODE "
					+ "    ,T_CT_CHARGE_TYPE_ID2 "
					+ "    ,T_CT_CHARGE_TYPE_ID3 "
					+ "    ,T_CT_CHARGE_TYPE_ID4 "
					+ "    ,T_CT_CHARGE_TYPE_ID5 "
					+ "    ,T_CT_CHARGE_TYPE_ID6 "
					+ "    ,T_CT_CHARGE_TYPE_ID7 "
					+ "    ,T_SWAP_POINTS "
					+ "    ,T_CT_CHARGE_TYPE_ID8 "
					+ "    ,T_CT_CHARGE_TYPE_ID9 "
					+ "    ,T_SWAP_POINTS_BASIS1 "
					+ "    ,T_CT_CHARGE_TYPE_ID10 "
					+ "    ,T_SWAP_POINTS_BASIS2 "
					+ "    ,T_CHARGE_AMOUNT1 "
					+ "    ,T_CHARGE_AMOUNT2 "
					+ "    ,T_CHARGE_AMOUNT3 "
					+ "    ,T_CHARGE_AMOUNT4 "
					+ "    ,T_CHARGE_AMOUNT5 "
					+ "    ,T_CHARGE_AMOUNT6 "
					+ "    ,T_CHARGE_AMOUNT7 "
					+ "    ,T_CHARGE_AMOUNT8 "
					+ "    ,T_CHARGE_AMOUNT9 "
					+ "    ,T_CHARGE_AMOUNT10 "
					+ "    ,T_REBATE_AMOUNT "
					+ "    ,T_SETTLE_STATUS "
					+ "    ,LPG_ID "
					+ "    ,T_CX_COMPLEXITY_TYPE_ID "
					+ "    ,T_EVENT_CANCEL_DATE "
					+ "FROM FR_TRADE "
					+ "WHERE T_FDR_TRAN_NO = :1 AND T_TS_TRADE_STATUS_ID = :2" 
				);				
				// Transaction number first, then status as text, in the same order as the Oracle
				// branch so that :1 and :2 line up.
				parameters.add(filter.getTranNumber());
				parameters.add(String.valueOf(filter.getTradeStatus()));
			}
		}

		// Logs the statement with its bound values. A tran number T123 with status 2 appears as
		// "parameters:[T123, 2]".
		logger.debug("getTradeLongList about to execute statement: [" + statementSQL
				+ " parameters:" + Arrays.toString(parameters.toArray()) + "]");
		// Execute the SQL statement against the database
		Row r = null;
		// parameters.toArray() gives an Object array of the Strings in add order, which lines up
		// with the positional placeholders.
		List<Row> rows = findObjects(statementSQL, parameters.toArray());
		// Get the field values
		if (rows.size() > 0) {
			// Only the first row is used, and any further matches are ignored. Neither query has
			// an ORDER BY, so which row comes first is up to the database.
			r = rows.get(0);
			TradesLongListDO tlldo = null;
			tlldo = processTradeLongListRow(r);

			logger.debug("getTradeLongList <exit>");
			return tlldo;
		} else {
			// With no match, this returns a new empty TradesLongListDO rather than null, so the
			// caller always receives an object.
			return new TradesLongListDO();
		}
	}
	
	/**
	 * Extract trade long list data from the row r.
	 * 
	 * @param r
	 *            result row
	 * 
	 * 
	 * @return trade data.
	 */
	private TradesLongListDO processTradeLongListRow(Row r) {
		// Copies one FR_TRADE row into a new TradesLongListDO; a null row yields the empty object.
		// Reference ids are read per dialect first, then all shared columns are read in one pass.
		logger.debug("processTradeLongListRow <entry>");
		// Create a Trade list object
		TradesLongListDO tlldo = new TradesLongListDO();
		// Extract information from result row.
		if (r != null) {

			// On Oracle the reference ids for instrument, book, currencies and parties are
			// character columns and are cast straight to String.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				tlldo.setInstrumentId((String) r
						.get(TradesSQLUtils.T_I_INSTRUMENT_ID));
				tlldo.setBoBookId((String) r
						.get(TradesSQLUtils.T_BO_BOOK_ID));
				tlldo.setCuSettleCurrencyId((String) r
						.get(TradesSQLUtils.T_CU_SETTLE_CURRENCY_ID));
				tlldo.setPbuBrokerPartyBusId((String) r
						.get(TradesSQLUtils.T_PBU_BROKER_PARTY_BUS_ID));
				tlldo.setCuCouponCurrencyId((String) r
						.get(TradesSQLUtils.T_CU_COUPON_CURRENCY_ID));
				tlldo.setPbuExtPartyBusId((String) r
						.get(TradesSQLUtils.T_PBU_EXT_PARTY_BUS_ID));
				tlldo.setPbuIntPartyBusId((String) r
						.get(TradesSQLUtils.T_PBU_INT_PARTY_BUS_ID));
				tlldo.setCuCouponSettleCurrId((String) r
						.get(TradesSQLUtils.T_CU_COUPON_SETTLE_CURR_ID));
				tlldo.setCuBrokerageCurrId((String) r
						.get(TradesSQLUtils.T_CU_BROKERAGE_CURR_ID));
				tlldo.setBoRepoUnderBookId((String) r
						.get(TradesSQLUtils.T_BO_REPO_UNDER_BOOK_ID));
				tlldo.setCuAltCurrId((String) r
						.get(TradesSQLUtils.T_CU_ALT_CURR_ID));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// On Teradata those ids are numeric and are turned into strings through
				// getLongString, so callers see String ids on both dialects.
				tlldo.setInstrumentId(getLongString((BigDecimal) r
						.get(TradesSQLUtils.T_I_INSTRUMENT_ID)));
				tlldo.setBoBookId(getLongString((BigDecimal) r
						.get(TradesSQLUtils.T_BO_BOOK_ID)));
				tlldo.setCuSettleCurrencyId(getLongString((BigDecimal) r
						.get(TradesSQLUtils.T_CU_SETTLE_CURRENCY_ID)));
				tlldo.setPbuBrokerPartyBusId(getLongString((BigDecimal) r
						.get(TradesSQLUtils.T_PBU_BROKER_PARTY_BUS_ID)));
				tlldo.setCuCouponCurrencyId(getLongString((BigDecimal) r
						.get(TradesSQLUtils.T_CU_COUPON_CURRENCY_ID)));
				tlldo.setPbuExtPartyBusId(getLongString((BigDecimal) r
						.get(TradesSQLUtils.T_PBU_EXT_PARTY_BUS_ID)));
				tlldo.setPbuIntPartyBusId(getLongString((BigDecimal) r
						.get(TradesSQLUtils.T_PBU_INT_PARTY_BUS_ID)));
				tlldo.setCuCouponSettleCurrId(getLongString((BigDecimal) r
						.get(TradesSQLUtils.T_CU_COUPON_SETTLE_CURR_ID)));
				tlldo.setCuBrokerageCurrId(getLongString((BigDecimal) r
						.get(TradesSQLUtils.T_CU_BROKERAGE_CURR_ID)));
				tlldo.setBoRepoUnderBookId(getLongString((BigDecimal) r
						.get(TradesSQLUtils.T_BO_REPO_UNDER_BOOK_ID)));
				tlldo.setCuAltCurrId(getLongString((BigDecimal) r
						.get(TradesSQLUtils.T_CU_ALT_CURR_ID)));
				// pbaAccountId is set only on this path because only the Teradata queries select
				// T_PBA_ACCOUNT_ID. On Oracle it keeps the TradesLongListDO default.
				tlldo.setPbaAccountId(getLongString((BigDecimal) r
						.get(TradesSQLUtils.T_PBA_ACCOUNT_ID)));
			}
			// From here on the mapping is shared by both dialects, so each cast must fit the
			// column type on both databases: text as String, numbers as BigDecimal, dates as
			// java.util.Date. A mismatch throws ClassCastException and the whole lookup fails.
			tlldo.setSubEvent((String) r.get(TradesSQLUtils.T_SUB_EVENT));
			// Identifier-like numeric columns, such as address, trade id, version and status, pass
			// through getLongValue. Amounts and rates further down keep their BigDecimal
			// precision.
			tlldo.setAdAddressId( getLongValue((BigDecimal) r
					.get(TradesSQLUtils.T_AD_ADDRESS_ID)));
			tlldo.setTaxCodeId((String) r.get(TradesSQLUtils.T_TAX_CODE_ID));
			tlldo.setTradeId(getLongValue((BigDecimal) r.get(TradesSQLUtils.T_TRADE_ID)));
			tlldo.setFdrVerNo( getLongValue((BigDecimal) r.get(TradesSQLUtils.T_FDR_VER_NO)));
			tlldo.setFdrTranNo((String) r.get(TradesSQLUtils.T_FDR_TRAN_NO));
			tlldo.setAccEventTypeCode((String) r
					.get(TradesSQLUtils.T_ACC_EVENT_TYPE_CODE));
			tlldo.setAccEventId((String) r.get(TradesSQLUtils.T_ACC_EVENT_ID));
			tlldo.setSiSourceSysInstId((String) r
					.get(TradesSQLUtils.T_SI_SOURCE_SYS_INST_ID));
			tlldo.setAgAgreementId((String) r
					.get(TradesSQLUtils.T_AG_AGREEMENT_ID));
			tlldo.setPeTraderId((String) r.get(TradesSQLUtils.T_PE_TRADER_ID));
			tlldo.setSiAltSourceSysInstId((String) r
					.get(TradesSQLUtils.T_SI_ALT_SOURCE_SYS_INST_ID));
			tlldo.setTsTradeStatusId(getLongValue((BigDecimal) r.get(TradesSQLUtils.T_TS_TRADE_STATUS_ID)));
			tlldo.setSiRouterSysInstId((String) r
					.get(TradesSQLUtils.T_SI_ROUTER_SYS_INST_ID));
			tlldo.setTatAssetTypeId( getLongValue( (BigDecimal)r.get(TradesSQLUtils.T_TAT_ASSET_TYPE_ID)));
			tlldo.setRouterTranNo((String) r
					.get(TradesSQLUtils.T_ROUTER_TRAN_NO));
			tlldo.setPeSalesmanId((String) r
					.get(TradesSQLUtils.T_PE_SALESMAN_ID));
			tlldo.setRolledTranNo((String) r
					.get(TradesSQLUtils.T_ROLLED_TRAN_NO));
			tlldo.setPrevSourceTranNo((String) r
					.get(TradesSQLUtils.T_PREV_SOURCE_TRAN_NO));
			tlldo.setCapletId(getLongValue((BigDecimal) r.get(TradesSQLUtils.T_CAPLET_ID)));
			tlldo.setTcCapacityId(getLongValue((BigDecimal) r
					.get(TradesSQLUtils.T_TC_CAPACITY_ID)));
			tlldo.setAltSourceTranNo1((String) r
					.get(TradesSQLUtils.T_ALT_SOURCE_TRAN_NO1));
			tlldo.setSourceTranNo((String) r
					.get(TradesSQLUtils.T_SOURCE_TRAN_NO));
			tlldo.setAltSourceTranNo2((String) r
					.get(TradesSQLUtils.T_ALT_SOURCE_TRAN_NO2));
			tlldo.setAltSourceVerNo((String) r
					.get(TradesSQLUtils.T_ALT_SOURCE_VER_NO));
			tlldo.setPrice((BigDecimal) r.get(TradesSQLUtils.T_PRICE));
			tlldo.setQuantity((BigDecimal) r.get(TradesSQLUtils.T_QUANTITY));
			tlldo.setStrStrategyId( getLongValue((BigDecimal) r
							.get(TradesSQLUtils.T_STR_STRATEGY_ID)));
			tlldo.setReRegionId((String) r
					.get(TradesSQLUtils.T_RE_REGION_ID));
			tlldo.setChChannelId( getLongValue((BigDecimal) r
					.get(TradesSQLUtils.T_CH_CHANNEL_ID)));
			// Dates are cast to java.util.Date. A java.sql.Date or java.sql.Timestamp from the
			// driver fits, because both extend it.
			tlldo.setTradeDate( (Date) r.get(TradesSQLUtils.T_TRADE_DATE));
			tlldo.setIsNettable((String) r.get(TradesSQLUtils.T_IS_NETTABLE));
			tlldo.setHistoricCost((BigDecimal) r
					.get(TradesSQLUtils.T_HISTORIC_COST));
			tlldo.setPrice2((BigDecimal) r.get(TradesSQLUtils.T_PRICE2));
			tlldo.setTicketReference((String) r
					.get(TradesSQLUtils.T_TICKET_REFERENCE));
			tlldo.setSettleDate( (Date) r.get(TradesSQLUtils.T_SETTLE_DATE));
			tlldo.setValueDate( (Date) r.get(TradesSQLUtils.T_VALUE_DATE));
			tlldo.setBuyOrSell((String) r.get(TradesSQLUtils.T_BUY_OR_SELL));
			tlldo.setAccountingDate( (Date) r
					.get(TradesSQLUtils.T_ACCOUNTING_DATE));
			tlldo.setFirstValuationDate( (Date) r
					.get(TradesSQLUtils.T_FIRST_VALUATION_DATE));
			tlldo.setFreeDeliveryOrDvp((String) r
					.get(TradesSQLUtils.T_FREE_DELIVERY_OR_DVP));
			tlldo.setIbtInterbookTypeId(getLongValue((BigDecimal) r
					.get(TradesSQLUtils.T_IBT_INTERBOOK_TYPE_ID)));
			tlldo.setSettleExchangeRate((BigDecimal) r
					.get(TradesSQLUtils.T_SETTLE_EXCHANGE_RATE));
			tlldo.setInitialCashAccrued((BigDecimal) r
					.get(TradesSQLUtils.T_INITIAL_CASH_ACCRUED));
			tlldo.setDay1Npv((BigDecimal) r.get(TradesSQLUtils.T_DAY1_NPV));
			tlldo.setMatchingTicketRef((String) r
					.get(TradesSQLUtils.T_MATCHING_TICKET_REF));
			tlldo.setCuAltCurrExchRate((BigDecimal) r
					.get(TradesSQLUtils.T_CU_ALT_CURR_EXCH_RATE));
			tlldo.setPositionAffected((String) r
					.get(TradesSQLUtils.T_POSITION_AFFECTED));
			tlldo.setDatePositionAffected( (Date) r
					.get(TradesSQLUtils.T_DATE_POSITION_AFFECTED));
			tlldo.setBrokerCommissionRate((BigDecimal) r
					.get(TradesSQLUtils.T_BROKER_COMMISSION_RATE));
			// Days accrued is a count, so it goes through getLongValue like the identifiers.
			tlldo.setDaysAccrued( getLongValue( (BigDecimal) r
					.get(TradesSQLUtils.T_DAYS_ACCRUED)));
			tlldo.setTicketReferenceType((String) r
					.get(TradesSQLUtils.T_TICKET_REFERENCE_TYPE));
			tlldo.setFee((BigDecimal) r.get(TradesSQLUtils.T_FEE));
			tlldo.setNostroUs((String) r.get(TradesSQLUtils.T_NOSTRO_US));
			tlldo.setOriginalFace((BigDecimal) r
					.get(TradesSQLUtils.T_ORIGINAL_FACE));
			// Pool number is read as String, as is the sequence number further down, so both
			// columns must be character-typed.
			tlldo.setPoolNumber((String) r.get(TradesSQLUtils.T_POOL_NUMBER));
			tlldo.setSettleExchRateConv((String) r
					.get(TradesSQLUtils.T_SETTLE_EXCH_RATE_CONV));
			tlldo.setPoolCoupon((BigDecimal) r
					.get(TradesSQLUtils.T_POOL_COUPON));
			tlldo.setBrokerageAmount((BigDecimal) r
					.get(TradesSQLUtils.T_BROKERAGE_AMOUNT));
			tlldo.setHaircut((BigDecimal) r.get(TradesSQLUtils.T_HAIRCUT));
			tlldo.setErrorFlag((String) r.get(TradesSQLUtils.T_ERROR_FLAG));
			tlldo.setInputBy((String) r.get(TradesSQLUtils.T_INPUT_BY));
			tlldo.setDepotUs((String) r.get(TradesSQLUtils.T_DEPOT_US));
			tlldo.setNostroCpty((String) r.get(TradesSQLUtils.T_NOSTRO_CPTY));
			tlldo.setAuthBy((String) r.get(TradesSQLUtils.T_AUTH_BY));
			tlldo.setStampDuty((BigDecimal) r.get(TradesSQLUtils.T_STAMP_DUTY));
			tlldo.setRolledInterestAmt((BigDecimal) r
					.get(TradesSQLUtils.T_ROLLED_INTEREST_AMT));
			tlldo.setDepotCpty((String) r.get(TradesSQLUtils.T_DEPOT_CPTY));
			tlldo.setReinvestedCouponAmt((BigDecimal) r
					.get(TradesSQLUtils.T_REINVESTED_COUPON_AMT));
			tlldo.setExpTotalSettleAmount((BigDecimal) r
					.get(TradesSQLUtils.T_EXP_TOTAL_SETTLE_AMOUNT));
			tlldo.setReinvestCouponRate((BigDecimal) r
					.get(TradesSQLUtils.T_REINVEST_COUPON_RATE));
			tlldo.setAuthStatus((String) r.get(TradesSQLUtils.T_AUTH_STATUS));
			tlldo.setNostroUs2((String) r.get(TradesSQLUtils.T_NOSTRO_US2));
			tlldo.setInputTime( (Date) r.get(TradesSQLUtils.T_INPUT_TIME));
			tlldo.setTradersNotes((String) r
					.get(TradesSQLUtils.T_TRADERS_NOTES));
			tlldo.setNostroUsAccountNo((String) r
					.get(TradesSQLUtils.T_NOSTRO_US_ACCOUNT_NO));
			tlldo.setRuleIdent((String) r.get(TradesSQLUtils.T_RULE_IDENT));
			tlldo.setNostroUsAccountNo2((String) r
					.get(TradesSQLUtils.T_NOSTRO_US_ACCOUNT_NO2));
			tlldo.setYield((BigDecimal) r.get(TradesSQLUtils.T_YIELD));
			tlldo.setDepotUs2((String) r.get(TradesSQLUtils.T_DEPOT_US2));
			tlldo.setPurcCouponCapitalAmt((BigDecimal) r
					.get(TradesSQLUtils.T_PURC_COUPON_CAPITAL_AMT));
			tlldo.setDepotUsAccountNo((String) r
					.get(TradesSQLUtils.T_DEPOT_US_ACCOUNT_NO));
			tlldo.setSourceInputTime( (Date) r
					.get(TradesSQLUtils.T_SOURCE_INPUT_TIME));
			tlldo.setClientText1((String) r
					.get(TradesSQLUtils.T_CLIENT_TEXT1));
			tlldo.setDepotUsAccountNo2((String) r
					.get(TradesSQLUtils.T_DEPOT_US_ACCOUNT_NO2));
			tlldo.setClientText2((String) r
					.get(TradesSQLUtils.T_CLIENT_TEXT2));
			tlldo.setClientText3((String) r
					.get(TradesSQLUtils.T_CLIENT_TEXT3));
			tlldo.setSettleStatus3((String) r
					.get(TradesSQLUtils.T_SETTLE_STATUS3));
			tlldo.setSettleStatus4((String) r
					.get(TradesSQLUtils.T_SETTLE_STATUS4));
			tlldo.setClientAmount1((BigDecimal) r
					.get(TradesSQLUtils.T_CLIENT_AMOUNT1));
			tlldo.setClientAmount2((BigDecimal) r
					.get(TradesSQLUtils.T_CLIENT_AMOUNT2));
			tlldo.setClientAmount3((BigDecimal) r
					.get(TradesSQLUtils.T_CLIENT_AMOUNT3));
			tlldo.setInterimInterest((BigDecimal) r
					.get(TradesSQLUtils.T_INTERIM_INTEREST));
			tlldo.setClientDate1( (Date) r
					.get(TradesSQLUtils.T_CLIENT_DATE1));
			tlldo.setClientDate2( (Date) r
					.get(TradesSQLUtils.T_CLIENT_DATE2));
			tlldo.setClientDate3( (Date) r
					.get(TradesSQLUtils.T_CLIENT_DATE3));
			tlldo.setSourceVerNo((String) r
					.get(TradesSQLUtils.T_SOURCE_VER_NO));
			tlldo.setTradeClassCode((String) r
					.get(TradesSQLUtils.T_TRADE_CLASS_CODE));
			tlldo.setMarginRender((BigDecimal) r
					.get(TradesSQLUtils.T_MARGIN_RENDER));
			tlldo.setHedgeTicket((String) r
					.get(TradesSQLUtils.T_HEDGE_TICKET));
			tlldo.setExpCouponSettleAmount((BigDecimal) r
					.get(TradesSQLUtils.T_EXP_COUPON_SETTLE_AMOUNT));
			tlldo.setParentTrade((String) r
					.get(TradesSQLUtils.T_PARENT_TRADE));
			tlldo.setExpCouponCapSettleAmt((BigDecimal) r
					.get(TradesSQLUtils.T_EXP_COUPON_CAP_SETTLE_AMT));
			tlldo.setHedgeInd((String) r.get(TradesSQLUtils.T_HEDGE_IND));
			tlldo.setBackToBackInd((String) r
					.get(TradesSQLUtils.T_BACK_TO_BACK_IND));
			tlldo.setExpCleanSettleAmount((BigDecimal) r
					.get(TradesSQLUtils.T_EXP_CLEAN_SETTLE_AMOUNT));
			tlldo.setSettleStatus1((String) r
					.get(TradesSQLUtils.T_SETTLE_STATUS1));
			tlldo.setTreuhandInd((String) r
					.get(TradesSQLUtils.T_TREUHAND_IND));
			tlldo.setSettleStatus2((String) r
					.get(TradesSQLUtils.T_SETTLE_STATUS2));
			tlldo.setTradeEventInd((String) r
					.get(TradesSQLUtils.T_TRADE_EVENT_IND));
			tlldo.setSecuredInd((String) r.get(TradesSQLUtils.T_SECURED_IND));
			tlldo.setFreeFormatAdj((String) r
					.get(TradesSQLUtils.T_FREE_FORMAT_ADJ));
			tlldo.setCoverRate((BigDecimal) r
					.get(TradesSQLUtils.T_COVER_RATE));
			// The two adjustment classes are numeric and pass through getLongValue, unlike the
			// indicator columns, which stay String.
			tlldo.setAcct1AdjClass( getLongValue((BigDecimal) r
					.get(TradesSQLUtils.T_ACCT_1_ADJ_CLASS)));
			tlldo.setAcct2AdjClass( getLongValue((BigDecimal) r
					.get(TradesSQLUtils.T_ACCT_2_ADJ_CLASS)));
			tlldo.setCleanConsid((BigDecimal) r
					.get(TradesSQLUtils.T_CLEAN_CONSID));
			tlldo.setCapitalisedInd((String) r
					.get(TradesSQLUtils.T_CAPITALISED_IND));
			tlldo.setTotalConsid((BigDecimal) r
					.get(TradesSQLUtils.T_TOTAL_CONSID));
			tlldo.setInternalFundingInd((String) r
					.get(TradesSQLUtils.T_INTERNAL_FUNDING_IND));
			tlldo.setDiscPremiumAmount((BigDecimal) r
					.get(TradesSQLUtils.T_DISC_PREMIUM_AMOUNT));
			tlldo.setPurpose((String) r.get(TradesSQLUtils.T_PURPOSE));
			tlldo.setRepoOpenInd((String) r
					.get(TradesSQLUtils.T_REPO_OPEN_IND));
			tlldo.setSourceCancelTime( (Date) r
					.get(TradesSQLUtils.T_SOURCE_CANCEL_TIME));
			tlldo.setCouponPaybackInd((String) r
					.get(TradesSQLUtils.T_COUPON_PAYBACK_IND));
			tlldo.setSequenceNo((String) r.get(TradesSQLUtils.T_SEQUENCE_NO));
			tlldo.setMatchFundInd((String) r
					.get(TradesSQLUtils.T_MATCH_FUND_IND));
			tlldo.setIndicator1((String) r.get(TradesSQLUtils.T_INDICATOR1));
			tlldo.setSalesCreditAmount((BigDecimal) r
					.get(TradesSQLUtils.T_SALES_CREDIT_AMOUNT));
			tlldo.setFeeCalcMethod((String) r
					.get(TradesSQLUtils.T_FEE_CALC_METHOD));
			tlldo.setIndicator2((String) r.get(TradesSQLUtils.T_INDICATOR2));
			tlldo.setIndicator3((String) r.get(TradesSQLUtils.T_INDICATOR3));
			tlldo.setIndicator4((String) r.get(TradesSQLUtils.T_INDICATOR4));
			tlldo.setIndicator5((String) r.get(TradesSQLUtils.T_INDICATOR5));
			tlldo.setIndicator6((String) r.get(TradesSQLUtils.T_INDICATOR6));
			tlldo.setIndicator7((String) r.get(TradesSQLUtils.T_INDICATOR7));
			tlldo.setIndicator8((String) r.get(TradesSQLUtils.T_INDICATOR8));
			tlldo.setIndicator9((String) r.get(TradesSQLUtils.T_INDICATOR9));
			tlldo.setIndicator10((String) r.get(TradesSQLUtils.T_INDICATOR10));
			tlldo.setStrategyDescription((String) r
					.get(TradesSQLUtils.T_STRATEGY_DESCRIPTION));
			tlldo.setCtChargeTypeId1((String) r
					.get(TradesSQLUtils.T_CT_CHARGE_TYPE_ID1));
			tlldo.setSourceEntityCode((String) r
					.get(TradesSQLUtils.T_SOURCE_ENTITY_CODE));
			tlldo.setCtChargeTypeId2((String) r
					.get(TradesSQLUtils.T_CT_CHARGE_TYPE_ID2));
			tlldo.setCtChargeTypeId3((String) r
					.get(TradesSQLUtils.T_CT_CHARGE_TYPE_ID3));
			tlldo.setCtChargeTypeId4((String) r
					.get(TradesSQLUtils.T_CT_CHARGE_TYPE_ID4));
			tlldo.setCtChargeTypeId5((String) r
					.get(TradesSQLUtils.T_CT_CHARGE_TYPE_ID5));
			tlldo.setCtChargeTypeId6((String) r
					.get(TradesSQLUtils.T_CT_CHARGE_TYPE_ID6));
			tlldo.setCtChargeTypeId7((String) r
					.get(TradesSQLUtils.T_CT_CHARGE_TYPE_ID7));
			tlldo.setSwapPoints((BigDecimal) r
					.get(TradesSQLUtils.T_SWAP_POINTS));
			tlldo.setCtChargeTypeId8((String) r
					.get(TradesSQLUtils.T_CT_CHARGE_TYPE_ID8));
			tlldo.setCtChargeTypeId9((String) r
					.get(TradesSQLUtils.T_CT_CHARGE_TYPE_ID9));
			tlldo.setSwapPointsBasis1((BigDecimal) r
					.get(TradesSQLUtils.T_SWAP_POINTS_BASIS1));
			tlldo.setCtChargeTypeId10((String) r
					.get(TradesSQLUtils.T_CT_CHARGE_TYPE_ID10));
			tlldo.setSwapPointsBasis2((BigDecimal) r
					.get(TradesSQLUtils.T_SWAP_POINTS_BASIS2));
			tlldo.setChargeAmount1((BigDecimal) r
					.get(TradesSQLUtils.T_CHARGE_AMOUNT1));
			tlldo.setChargeAmount2((BigDecimal) r
					.get(TradesSQLUtils.T_CHARGE_AMOUNT2));
			tlldo.setChargeAmount3((BigDecimal) r
					.get(TradesSQLUtils.T_CHARGE_AMOUNT3));
			tlldo.setChargeAmount4((BigDecimal) r
					.get(TradesSQLUtils.T_CHARGE_AMOUNT4));
			tlldo.setChargeAmount5((BigDecimal) r
					.get(TradesSQLUtils.T_CHARGE_AMOUNT5));
			tlldo.setChargeAmount6((BigDecimal) r
					.get(TradesSQLUtils.T_CHARGE_AMOUNT6));
			tlldo.setChargeAmount7((BigDecimal) r
					.get(TradesSQLUtils.T_CHARGE_AMOUNT7));
			tlldo.setChargeAmount8((BigDecimal) r
					.get(TradesSQLUtils.T_CHARGE_AMOUNT8));
			tlldo.setChargeAmount9((BigDecimal) r
					.get(TradesSQLUtils.T_CHARGE_AMOUNT9));
			tlldo.setChargeAmount10((BigDecimal) r
					.get(TradesSQLUtils.T_CHARGE_AMOUNT10));
			tlldo.setRebateAmount((BigDecimal) r
					.get(TradesSQLUtils.T_REBATE_AMOUNT));
			tlldo.setSettleStatus((String) r
					.get(TradesSQLUtils.T_SETTLE_STATUS));
			// LPG_ID is the only column without the T_ prefix. It is read through getLongValue
			// like the other numeric identifiers.
			tlldo.setLpgId( getLongValue((BigDecimal) r.get(TradesSQLUtils.LPG_ID)));
			tlldo.setCxComplexityTypeId((String) r
					.get(TradesSQLUtils.T_CX_COMPLEXITY_TYPE_ID));
			tlldo.setEventCancelDate( (Date) r
					.get(TradesSQLUtils.T_EVENT_CANCEL_DATE));
		}
		logger.debug("processTradeLongListRow <exit>");
		// Return the trade data
		return tlldo;
	}
	
	/**
	 * Get a list of data frmobject the database according to the filter input information.
	 *
	 * @param filter	Filter object holding the filter input information.
	 *
	 * @return a list of data objects from the database according to the filter input information.
	 */
	public List<InstrumentLegDO> getInstrumentLegs(TradesShortListDO filter) throws FDRSystemException {
		// Loads the legs of one instrument. Oracle binds filter.getInstrument() to the ready-made
		// SELECT_INSTRUMENT_LEGS. Teradata builds its own capped SELECT and binds the instrument
		// client code converted to BigDecimal. Each row becomes an InstrumentLegDO, and with no
		// rows the empty list is returned.
		logger.debug("getInstrumentLegs <entry>");
		// Initialise the instrument leg list
		List<InstrumentLegDO> result = new LinkedList<InstrumentLegDO>();
		// Object for holding the SQL statement string (native FDR SQL statement string)
		String statementSQL = "";
		List<Row> rows = null;
		// Select the instrument legs based on the database dialect
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = TradesSQLUtilsOracle.SELECT_INSTRUMENT_LEGS;
			// On Oracle the instrument id is bound as given, which matches the character id that
			// getTradesShortListByFilteredCriteria stores in instrument on this dialect.
			rows = findObjects(statementSQL, new Object[]{filter.getInstrument()});
			logger.debug("getInstrumentLegs about to execute query: " + statementSQL + "with id: " + filter.getInstrument());
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Same maxRows + 1 cap as the lookup readers, with no ORDER BY. Two CASE expressions
			// add readable labels: PRINCIPAL_CF_TYPE maps 'S', 'B' and 'A' to 'Scheduled',
			// 'Bullet' and 'Annuity' and passes other codes through. USE_PROFILE maps 'Y' and 'N'
			// to 'Yes' and 'No'.
			String maxRowNo  = String.valueOf(FDRBaseActionForm.maxRows + 1);
			// SQL Select statement
			statementSQL = TradesSQLUtils.SELECT_KEYWORD + " TOP " + maxRowNo ;
			// SQL from statement and SQL where clauses
			statementSQL = statementSQL + prepareSQL (" IL_INSTR_LEG_ID  "
				   + ",IL_I_INSTRUMENT_ID  "
				   + ",IL_CU_CURRENCY_ID  "
				   + ",IL_DCB_DAYCOUNT_BASIS_ID  "
				   + ",IL_RATE_TYPE  "
				   + ",IL_PAY_OR_RECEIVE  "
				   + ",IL_START_DATE  "
				   + ",IL_FIRST_RESET_DATE  "
				   + ",IL_NEXT_RESET_DATE  "
				   + ",IL_LAST_RESET_DATE  "
				   + ",IL_MATURITY_DATE  "
				   + ",IL_PRINCIPAL  "
				   + ",IL_RATE  "
				   + ",IL_SPOT_RATE  "
				   + ",IL_REPO_CASH  "
				   + ",IL_REPO_PRICE  "
				   + ",IL_REPO_DIRTY_PRICE  "
				   + ",IL_FLOAT_SPREAD  "
				   + ",IL_RESET_PERIOD  "
				   + ",IL_PAYMENT_PERIOD  "
				   + ",IL_PAYMENT_PERIOD_TYPE  "
				   + ",IL_INDEX_TENOR  "
				   + ",IL_INDEX_SOURCE  "
				   + ",IL_CLIENT_TEXT1  "
				   + ",IL_CLIENT_TEXT2  "
				   + ",IL_CLIENT_AMOUNT1  "
				   + ",IL_CLIENT_AMOUNT2  "
				   + ",IL_CLIENT_AMOUNT3  "
				   + ",IL_CLIENT_DATE1  "
				   + ",IL_CLIENT_DATE2  "
				   + ",IL_INTERNAL_RATE  "
				   + ",IL_CA_CALENDAR_NAME  "
				   + ",IL_INPUT_TIME "
				   + ",IL_FIRST_INTEREST_PAY_DATE "
				   + ",IL_FIRST_PRINCIPAL_PAY_DATE "
				   + ",IL_INT_PERIOD_DAY "
				   + ",IL_INTEREST_PERIOD "
				   + ",IL_INTEREST_TYPE "
				   + ",IL_PRINCIPAL_CF_TYPE "
				   + ",CASE IL_PRINCIPAL_CF_TYPE WHEN 'S' THEN 'Scheduled' WHEN 'B' THEN 'Bullet' WHEN 'A' THEN 'Annuity' ELSE IL_PRINCIPAL_CF_TYPE   END AS PRINCIPAL_CF_TYPE "
				   + ",IL_PRINCIPAL_PERIOD_DAY "
				   + ",IL_TOTAL_INTEREST_PAYMENTS "
				   + ",IL_TOTAL_PRINCIPAL_PAYMENTS "
				   + ",IL_USE_PROFILE " 
				   + ", CASE IL_USE_PROFILE WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE IL_USE_PROFILE  END AS USE_PROFILE "
				   + " FROM FR_INSTRUMENT_LEG "
				   + "   WHERE IL_I_INSTRUMENT_ID = :1 ");
			// The Teradata key is instrumentClientCode, a string holding the numeric id that
			// getTradesShortListByFilteredCriteria stored through getLongString.
			// convertStringToBigDecimal turns it back into a number for :1. filter.getInstrument()
			// is not consulted on this dialect.
			rows = findObjects(statementSQL, new Object[]{convertStringToBigDecimal(filter.getInstrumentClientCode())});
			logger.debug("getInstrumentLegs about to execute query: " + statementSQL + "with id: " + filter.getInstrumentClientCode());
		}
		// Process the result rows
		if (rows != null && rows.size() > 0) {
			GregorianCalendar c = new GregorianCalendar();
			result = new LinkedList<InstrumentLegDO>();
			for (Row r : rows) {
				// Create an instrument leg object
				InstrumentLegDO ildo = new InstrumentLegDO();
					// Fields common to both dialects are set first. Prices, spreads, amounts and
					// rates are narrowed to Double through getDoubleValue, which keeps nulls as
					// null.
					ildo.setCaCalendarName((String) r.get(TradesSQLUtils.IL_CA_CALENDAR_NAME));
					ildo.setRepoPrice(getDoubleValue( (BigDecimal)r.get(TradesSQLUtils.IL_REPO_PRICE)));
					ildo.setFloatSpread(getDoubleValue((BigDecimal)r.get(TradesSQLUtils.IL_FLOAT_SPREAD)));
					ildo.setResetPeriod((String) r.get(TradesSQLUtils.IL_RESET_PERIOD));
					ildo.setPaymentPeriod( (String) r.get(TradesSQLUtils.IL_PAYMENT_PERIOD) );
					ildo.setPaymentPeriodType( (String) r.get(TradesSQLUtils.IL_PAYMENT_PERIOD_TYPE) );
					ildo.setIndexTenor(  (String) r.get(TradesSQLUtils.IL_INDEX_TENOR) );
					ildo.setIndexSource( (String) r.get(TradesSQLUtils.IL_INDEX_SOURCE) );
					ildo.setClientText1( (String) r.get(TradesSQLUtils.IL_CLIENT_TEXT1) );
					ildo.setClientText2( (String) r.get(TradesSQLUtils.IL_CLIENT_TEXT2) );
					ildo.setClientAmount1( getDoubleValue( (BigDecimal)r.get(TradesSQLUtils.IL_CLIENT_AMOUNT1)));
					ildo.setClientAmount2(getDoubleValue( (BigDecimal)r.get(TradesSQLUtils.IL_CLIENT_AMOUNT2)) );
					ildo.setInputTime( (Date) r.get(TradesSQLUtils.IL_INPUT_TIME));
					ildo.setClientDate1((Date) r.get(TradesSQLUtils.IL_CLIENT_DATE1));
					ildo.setClientDate2((Date) r.get(TradesSQLUtils.IL_CLIENT_DATE2));
					ildo.setClientAmount3( getDoubleValue( (BigDecimal)r.get(TradesSQLUtils.IL_CLIENT_AMOUNT3)));
					ildo.setRepoDirtyPrice( getDoubleValue((BigDecimal)r.get(TradesSQLUtils.IL_REPO_DIRTY_PRICE)) );
					ildo.setInternalRate( getDoubleValue( (BigDecimal)r.get(TradesSQLUtils.IL_INTERNAL_RATE)));
					// The leg id is the one identifier here that passes through getLongValue.
					ildo.setInstrLegId(getLongValue( (BigDecimal)r.get(TradesSQLUtils.IL_INSTR_LEG_ID)));
					// The dialect is checked again for every row. On Oracle only the instrument
					// and currency ids are added, as strings, and the Teradata-only schedule
					// fields keep their InstrumentLegDO defaults.
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
						ildo.setInstrumentId( (String) r.get(TradesSQLUtils.IL_I_INSTRUMENT_ID) );
						ildo.setCuCurrencyId( (String) r.get(TradesSQLUtils.IL_CU_CURRENCY_ID));
					} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
						// On Teradata the instrument and currency ids are numeric and pass through
						// getLongString. The schedule fields that follow exist only in the
						// Teradata SELECT.
						ildo.setInstrumentId( getLongString((BigDecimal) r.get(TradesSQLUtils.IL_I_INSTRUMENT_ID) ));
						ildo.setCuCurrencyId(  getLongString((BigDecimal) r.get(TradesSQLUtils.IL_CU_CURRENCY_ID)) );
						ildo.setFirstInterestPayDate((Date) r.get(TradesSQLUtils.IL_FIRST_INTEREST_PAY_DATE));
						ildo.setFirstPrincipalPayDate( (Date) r.get(TradesSQLUtils.IL_FIRST_PRINCIPAL_PAY_DATE));
						// Period days and payment totals stay BigDecimal, unlike the amounts and
						// rates, which become Double.
						ildo.setIntPeriodDay( ((BigDecimal)r.get(TradesSQLUtils.IL_INT_PERIOD_DAY)));
						ildo.setInterestPeriod( (String) r.get(TradesSQLUtils.IL_INTEREST_PERIOD) );
						ildo.setInterestType( (String) r.get(TradesSQLUtils.IL_INTEREST_TYPE));
						ildo.setPrincipalCfType( (String) r.get(TradesSQLUtils.IL_PRINCIPAL_CF_TYPE));
						// principalCfTypeDesc reads the CASE-derived PRINCIPAL_CF_TYPE column. A
						// code of 'B' arrives here as 'Bullet', while principalCfType keeps 'B'.
						ildo.setPrincipalCfTypeDesc( (String) r.get(TradesSQLUtils.PRINCIPAL_CF_TYPE));
						ildo.setPrincipalPeriodDay( ((BigDecimal)r.get(TradesSQLUtils.IL_PRINCIPAL_PERIOD_DAY)));
						ildo.setTotalInterestPayments( ((BigDecimal)r.get(TradesSQLUtils.IL_TOTAL_INTEREST_PAYMENTS)));
						ildo.setTotalPrincipalPayments( ((BigDecimal)r.get(TradesSQLUtils.IL_TOTAL_PRINCIPAL_PAYMENTS)));
						ildo.setUseProfile((String) r.get(TradesSQLUtils.IL_USE_PROFILE));
						// useProfileDesc gets 'Yes' or 'No' for 'Y' or 'N'. The ELSE branch
						// returns the raw value, so any other code, and null, passes through
						// unchanged.
						ildo.setUseProfileDesc((String) r.get(TradesSQLUtils.USE_PROFILE));
					}
					// These columns are read on both dialects. Dates are cast to java.util.Date,
					// and principal and rates go through getDoubleValue, so a principal of
					// 1000000.005 comes back as the nearest double.
					ildo.setDcbDaycountBasisId((String) r.get(TradesSQLUtils.IL_DCB_DAYCOUNT_BASIS_ID));
					ildo.setRateType((String)r.get(TradesSQLUtils.IL_RATE_TYPE));
					ildo.setPayOrReceive((String) r.get(TradesSQLUtils.IL_PAY_OR_RECEIVE));
					ildo.setStartDate((Date)r.get(TradesSQLUtils.IL_START_DATE));
					ildo.setNextResetDate( (Date)r.get(TradesSQLUtils.IL_NEXT_RESET_DATE));
					ildo.setLastResetDate((Date)r.get(TradesSQLUtils.IL_LAST_RESET_DATE));
					ildo.setMaturityDate( (Date)r.get(TradesSQLUtils.IL_MATURITY_DATE));
					ildo.setPrincipal( getDoubleValue((BigDecimal)r.get(TradesSQLUtils.IL_PRINCIPAL)) );
					ildo.setFirstResetDate((Date)r.get(TradesSQLUtils.IL_FIRST_RESET_DATE));
					ildo.setRate( getDoubleValue((BigDecimal)r.get(TradesSQLUtils.IL_RATE)));
					ildo.setSpotRate(getDoubleValue( (BigDecimal)r.get(TradesSQLUtils.IL_SPOT_RATE) ));
					ildo.setRepoCash( getDoubleValue( (BigDecimal)r.get(TradesSQLUtils.IL_REPO_CASH)));
				// Add the new instrument leg to the result list
				result.add(ildo);
			}
		}
		logger.debug("getInstrumentLegs <exit>");
		// Return the instrument legs
		return result;
	}

}
