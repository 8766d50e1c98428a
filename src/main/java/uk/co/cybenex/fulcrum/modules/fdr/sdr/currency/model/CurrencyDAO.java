/*
 * Reads the FR_CURRENCY table in the FDR schema through the GenericDAO query helpers. It maps rows
 * into CurrencyDO objects, plain strings or label and value beans. Every method picks its SQL and
 * column handling from the current database dialect: on Oracle the currency id is read as a
 * String, while on Teradata it arrives as a BigDecimal and is turned into a string with
 * getLongString. Parameterised queries bind their single :1 placeholder from an Object array, and
 * Teradata query text is first passed through prepareSQL. The SQL strings are instance fields,
 * built from the FDR schema name each time a DAO is created.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class CurrencyDAO extends GenericDAO{

	private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(CurrencyDAO.class);

	/**
	 * Excludes currency ids 1 and 0 and sorts by ISO code; DESCRIPTION joins code and name, so
	 * code USD with name US Dollar gives "USD - US Dollar".
	 */
	private String SELECT_CURRENCIES =
		"SELECT CU_CURRENCY_ID, CU_CURRENCY_ISO_CODE, CU_CURRENCY_ISO_CODE||' - '||CU_CURRENCY_NAME AS DESCRIPTION FROM " + DatabaseUserName.getFdr() + ".FR_CURRENCY " +
        "WHERE CU_CURRENCY_ID <> '1' " +
        "AND CU_CURRENCY_ID <> '0' " +
        "ORDER BY CU_CURRENCY_ISO_CODE";

    /**
     * Drops only id 1, so id 0 is included; no ISO code column is selected.
     */
    private String SELECT_CURRENCIES_WHIH_ANY = 
    	"SELECT CU_CURRENCY_ID, CU_CURRENCY_ISO_CODE||' - '||CU_CURRENCY_NAME AS DESCRIPTION FROM " + DatabaseUserName.getFdr() + ".FR_CURRENCY " +
        "WHERE CU_CURRENCY_ID <> '1' " +
        "ORDER BY CU_CURRENCY_ISO_CODE";

	/**
	 * Get all currencies
	 * please note. that the currency with currency_id = 0 is not returned
	 * @return List of currencyDO
	 */
	public List<CurrencyDO> getCurrencies() {
		logger.debug("getCurrencies <entry>");

		List<CurrencyDO> result = new LinkedList<CurrencyDO>();

		List<Row> rows = findObjects(SELECT_CURRENCIES);
		for (Row r : rows) {
			CurrencyDO cdo = new CurrencyDO();

			// The dialect is checked again for every row to decide how the id column is read.
			if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
			{
				cdo.setCurrencyId((String)r.get("CU_CURRENCY_ID"));
			}
			else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
			{
				cdo.setCurrencyId(getLongString((BigDecimal)r.get("CU_CURRENCY_ID")));
			}

			cdo.setDescription((String)r.get("DESCRIPTION"));
			cdo.setCurrencyIsoCode((String)r.get("CU_CURRENCY_ISO_CODE"));

			result.add(cdo);
		}

		logger.debug("getCurrencies <exit>");
		return result;
	}


	/**
	 * Get all currencies with any
	 * please note. that the currency with currency_id = 0 is returned
	 * @return List of currencyDO
	 */
	public List<CurrencyDO> getCurrenciesWithAny() {
		logger.debug("getCurrencies <entry>");

		List<CurrencyDO> result = new LinkedList<CurrencyDO>();

		// The query returns no CU_CURRENCY_ISO_CODE column, so currencyIsoCode stays null on these
		// objects.
		List<Row> rows = findObjects(SELECT_CURRENCIES_WHIH_ANY);
		for (Row r : rows) {
			CurrencyDO cdo = new CurrencyDO();

			if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
			{
				cdo.setCurrencyId((String)r.get("CU_CURRENCY_ID"));
			}
			else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
			{
				cdo.setCurrencyId(getLongString((BigDecimal)r.get("CU_CURRENCY_ID")));
			}

			cdo.setDescription((String)r.get("DESCRIPTION"));
			result.add(cdo);
		}

		logger.debug("getCurrenciesWithAny <exit>");
		return result;
	}

	/**
	 * Get all currencies, using the ISO code as the ID
	 * please note. that the currency with currency_id = 0 is not returned
	 * @return List of currencyDO
	 */
	public List<CurrencyDO> getCurrenciesCode() {
		logger.debug("getCurrenciesCode <entry>");

		List<CurrencyDO> result = new LinkedList<CurrencyDO>();

		List<Row> rows = findObjects(SELECT_CURRENCIES);
		for (Row r : rows) {
			CurrencyDO cdo = new CurrencyDO();

			// Both dialects use the ISO code string as the id, so the Teradata BigDecimal
			// conversion is not needed here.
			if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
			{
				cdo.setCurrencyId((String)r.get("CU_CURRENCY_ISO_CODE"));
			}
			else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
			{
				cdo.setCurrencyId((String)r.get("CU_CURRENCY_ISO_CODE"));
			}

			cdo.setDescription((String)r.get("DESCRIPTION"));
			cdo.setCurrencyIsoCode((String)r.get("CU_CURRENCY_ISO_CODE"));

			result.add(cdo);
		}

		logger.debug("getCurrenciesCode <exit>");
		return result;
	}

	/**
	 * Get Currency object
	 * @param input currency holding the ID to look up
	 * @return completed currencyDO object
	 * @throws SDRException
	 */
	private String GET_CURRENCY =
		"SELECT CU_CURRENCY_ID, CU_CURRENCY_ID||' - '||CU_CURRENCY_NAME AS DESCRIPTION, " +
		"DECODE(CU_DIGITS_AFTER_POINT,NULL,2,CU_DIGITS_AFTER_POINT) AS DIGITS " +
	    "FROM " + DatabaseUserName.getFdr() + ".FR_CURRENCY " +
	    "WHERE CU_CURRENCY_ID = :1";

	public CurrencyDO getCurrency(CurrencyDO input) throws SDRException {
		logger.debug("getCurrency <entry>");

		CurrencyDO output = new CurrencyDO();

		// String.valueOf turns a null id into the text "null", which is then bound as the
		// parameter.
		List<Row> rows = findObjects(GET_CURRENCY, new Object[] {String.valueOf(input.getCurrencyId())});
		// With no matching row the returned object keeps null fields and zero decimal places; with
		// several rows, the last one read wins.
		for (Row r : rows) {
			if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
			{
				output.setCurrencyId((String)r.get("CU_CURRENCY_ID"));
			}
			else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
			{
				output.setCurrencyId(getLongString((BigDecimal)r.get("CU_CURRENCY_ID")));
			}

			// Unlike the list queries, this DESCRIPTION joins the currency id, not the ISO code,
			// with the name.
			output.setDescription((String)r.get("DESCRIPTION"));
			// The query's DECODE supplies 2 when CU_DIGITS_AFTER_POINT is null, so intValue is
			// never called on a null here.
			output.setDecimalPlaces(((BigDecimal)r.get("DIGITS")).intValue());
		}

		logger.debug("getCurrency <exit>");
		return output;
	}

	/**
	 * Oracle compares the id column with the bound string directly.
	 */
	private String GET_CURRENCY_COUNT_ORACLE =
		"SELECT COUNT(*) AS CURR_COUNT " +
	    "FROM " + DatabaseUserName.getFdr() + ".FR_CURRENCY " +
	    "WHERE CU_CURRENCY_ID = :1";

	/**
	 * Teradata casts the id to VARCHAR(12) so it can be compared with the string parameter.
	 */
	private String GET_CURRENCY_COUNT_TERADATA =
		"SELECT COUNT(*) AS CURR_COUNT " +
	    "FROM " + DatabaseUserName.getFdr() + ".FR_CURRENCY " +
	    "WHERE CAST(CU_CURRENCY_ID AS VARCHAR(12)) = :1";

	/**
	 * Validates currency ID
	 * @param sCurrency code (CU_CURRENCY_ID)
	 * @return true if OK
	 * @throws SDRException
	 */
	public boolean isCurrencyValid(String sCurrency) throws SDRException {
		logger.debug("isCurrencyValid <entry>");

		boolean output = false;
		String sSQL="";

		if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
		{
			sSQL=GET_CURRENCY_COUNT_ORACLE;
		}
		else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
		{
			sSQL=prepareSQL(GET_CURRENCY_COUNT_TERADATA);
		}

		List<Row> rows = findObjects(sSQL, new Object[] {sCurrency});
		for (Row r : rows) {

			// COUNT(*) always yields exactly one row, so the loop runs once, and any count of 1 or
			// more means the id exists.
			if (((BigDecimal)r.get("CURR_COUNT")).intValue() >= 1) {
				output = true;
			}
		}

		logger.debug("isCurrencyValid <exit>");
		return output;
	}

	/**
	 * Oracle matches on the currency id and also returns the smallest matching id.
	 */
	private String GET_CURRENCY_VALID_ORACLE =
		"SELECT COUNT(*) AS CURR_COUNT, \tmin(CU_CURRENCY_ID) AS CURRENCY_ID " +
	    "FROM " + DatabaseUserName.getFdr() + ".FR_CURRENCY " +
	    "WHERE CU_CURRENCY_ID = :1";

	/**
	 * Teradata matches on the ISO code instead, returning the smallest id that has that code.
	 */
	private String GET_CURRENCY_VALID_TERADATA =
		"SELECT COUNT(*) AS CURR_COUNT, \tmin(CU_CURRENCY_ID) AS CURRENCY_ID " +
	    "FROM " + DatabaseUserName.getFdr() + ".FR_CURRENCY " +
	    "WHERE CU_CURRENCY_ISO_CODE = :1";

	/**
	 * Validates a currency and returns its ID
	 * @param sCurrency currency code (CU_CURRENCY_ID on Oracle, CU_CURRENCY_ISO_CODE on Teradata)
	 * @return the currency ID if valid, otherwise an empty string
	 * @throws SDRException
	 */
	public String sCurrencyValideted(String sCurrency) throws SDRException {
		logger.debug("sCurrencyValideted <entry>");

		// Stays an empty string when the count is 0, which callers can treat as invalid.
		String output="";
		String sSQL="";

		if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
		{
			sSQL=GET_CURRENCY_VALID_ORACLE;
		}
		else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
		{
			sSQL=prepareSQL(GET_CURRENCY_VALID_TERADATA);
		}

		List<Row> rows = findObjects(sSQL, new Object[] {sCurrency});
		for (Row r : rows) {
			if (((BigDecimal)r.get("CURR_COUNT")).intValue() >= 1) {

				if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
				{
					// On Oracle the id is kept only when it equals the input exactly; on Teradata
					// the converted id is returned as is.
					if (((String)r.get("CURRENCY_ID")).equals(sCurrency) == true) {
						output = (String)r.get("CURRENCY_ID");
					}
				}
				else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
				{
					output = getLongString((BigDecimal)r.get("CURRENCY_ID"));
				}
			}
		}

		logger.debug("sCurrencyValideted <exit>");
		return output;
	}

	/**
	 * Looks up the id by ISO code; on Teradata the text also goes through prepareSQL.
	 */
	private String GET_CURRENCY_ID = "SELECT CU_CURRENCY_ID FROM " + DatabaseUserName.getFdr() + ".FR_CURRENCY " +
	"WHERE CU_CURRENCY_ISO_CODE = :1";

	public String getCurrencyID(String sCurrency) throws SDRException {
		logger.debug("getCurrencyID");

		String output="";
		String sSQL="";

		if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
		{
			sSQL=GET_CURRENCY_ID;
		}
		else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
		{
			sSQL=prepareSQL(GET_CURRENCY_ID);
		}

		List<Row> rows = findObjects(sSQL, new Object[] {sCurrency});
		// If several rows share the ISO code, the last one read wins; with none, the empty string
		// is returned.
		for (Row r : rows) {
			if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
			{
				output=(String)r.get("CU_CURRENCY_ID");
			}
			else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
			{
				output = getLongString((BigDecimal)r.get("CU_CURRENCY_ID"));
			}
		}
		logger.debug("getCurrencyID <exit>");
		return output;
	}

	/**
	 * Returns null rather than an empty list when getCurrencies finds nothing; otherwise each bean
	 * uses the description as its label and the currency id as its value.
	 */
	public List<LabelValueBean> getCurrencyLabelValueBeanList() {
		List<LabelValueBean> result = null;
		List<CurrencyDO> cdoList = this.getCurrencies();
		if ( cdoList != null && cdoList.size() > 0 ) {
			result = new LinkedList<org.apache.struts.util.LabelValueBean>();
			for (CurrencyDO cdo : cdoList) {
				result.add(new LabelValueBean(cdo.getDescription(), cdo.getCurrencyId()));
			}
		}
		return result;
	}
}
