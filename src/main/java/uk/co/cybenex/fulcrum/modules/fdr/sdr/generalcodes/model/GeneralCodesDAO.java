/*
 * Reads pick-list data from the FDR general code tables: the list of code types, the codes of one
 * type, or a single code. Each SQL string gets the schema name from DatabaseUserName.getFdr() when
 * it is built. Each method first chooses a path by database dialect: Oracle runs the SQL text as
 * written, while Teradata passes it through prepareSQL first. The rows are then copied into data
 * objects. The methods share only the logger and the query strings, so they can be called in any
 * order.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Find data for various pick lists.
 */
public class GeneralCodesDAO extends GenericDAO
{

	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(GeneralCodesDAO.class);

	/**
	 * Int code type ids for pick lists. The gaps in the numbering, such as 19 to 21, are ids that
	 * have no constant here.
	 */
	public static final int ACTIVE_FLAG_TYPES = 1;
	public static final int BALANCE_TYPES = 4;
	public static final int BOOK_SECTORS = 6;
	public static final int PRODUCT_CONTROL_ACCT_TYPES = 9;
	public static final int CALENDAR_DAY_TYPES = 10;
	public static final int GL_ACCOUNT_GROUPINGS = 11;
	public static final int GL_ACCOUNT_TYPES = 12;
	public static final int PARTY_LEGAL_CATEGORIES = 13;
	public static final int IAS_TRADE_TYPES = 14;
	public static final int BOOK_TYPES = 16;
	public static final int CENTRALLY_CLEARED_TYPES = 17;
	public static final int COUNTRY_CLASS = 18;

	public static final int GL_ACCOUNT_CLASSES = 22;
	public static final int GL_ACCOUNT_REPORING_TYPES = 23;
	public static final int GL_ACCOUNT_ADJUSTMENT_TYPES = 24;
	public static final int GL_ACCOUNT_PROFIT_LOSS_TYPES = 25;
	public static final int GL_ACCOUNT_YEAR_END_CLEARDOWN = 26;
	public static final int GL_ACCOUNT_CONTROL_FLAG = 27;
	public static final int GL_ACCOUNT_FAK_SEGMENT_1 = 28;
	public static final int GL_ACCOUNT_FAK_SEGMENT_2 = 29;
	public static final int GL_ACCOUNT_FAK_SEGMENT_3 = 30;
	public static final int GL_ACCOUNT_FAK_SEGMENT_4 = 31;
	public static final int GL_ACCOUNT_FAK_SEGMENT_5 = 32;
	public static final int GL_ACCOUNT_FAK_SEGMENT_6 = 33;
	public static final int GL_ACCOUNT_FAK_SEGMENT_7 = 34;
	public static final int GL_ACCOUNT_FAK_SEGMENT_8 = 35;
	public static final int GL_ACCOUNT_FAK_SEGMENT_9 = 36;
	public static final int GL_ACCOUNT_FAK_SEGMENT_10 = 37;
	public static final int GL_ACCOUNT_EBA_SEGMENT_1 = 38;
	public static final int GL_ACCOUNT_EBA_SEGMENT_2 = 39;
	public static final int GL_ACCOUNT_EBA_SEGMENT_3 = 40;
	public static final int GL_ACCOUNT_EBA_SEGMENT_4 = 41;
	public static final int GL_ACCOUNT_EBA_SEGMENT_5 = 42;
	public static final int GL_ACCOUNT_CLIENT_INDICATOR_1 = 43;
	public static final int GL_ACCOUNT_CLIENT_INDICATOR_2 = 44;
	public static final int GL_ACCOUNT_CLIENT_INDICATOR_3 = 45;
	public static final int GL_ACCOUNT_CLIENT_INDICATOR_4 = 46;
	public static final int GL_ACCOUNT_CLIENT_INDICATOR_5 = 47;

	public static final int GL_ACCOUNT_TYPES_FOR_POSTING_RULES = 50;

	public static final int ERROR_MANAGEMENT_ERROR_STATUSES = 51;
	public static final int ERROR_MANAGEMENT_ERROR_STAGE = 52;

	/**
	 * Joins the id and name with || so that DESCRIPTION reads as "id - name". For example, id 4
	 * with name Cash gives "4 - Cash". Because this is an instance field, the schema is read each
	 * time a DAO is constructed.
	 */
	private String SELECT_GENERAL_CODE_TYPES = new StringBuilder()
			.append("SELECT GCT_CODE_TYPE_ID, GCT_CODE_TYPE_ID||' - '||GCT_CODE_TYPE_NAME AS DESCRIPTION FROM ")
			.append(DatabaseUserName.getFdr())
			.append(".FR_GENERAL_CODE_TYPES ")
			.append("ORDER BY GCT_CODE_TYPE_ID,GCT_CODE_TYPE_NAME").toString();

	/**
	 * Return list of general code types.
	 *
	 * @return List of GeneralCodesTypeDO
	 */
	public List<GeneralCodesTypeDO> getGeneralCodeTypesList()
	{
		logger.debug("getGeneralCodeTypesList <entry>");
		List<GeneralCodesTypeDO> result = new ArrayList<>();
		// Starts as an empty list, so a dialect that is neither Oracle nor Teradata returns an
		// empty result instead of failing.
		List<Row> rows = new LinkedList<>();
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
			rows = findObjects(SELECT_GENERAL_CODE_TYPES);
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
			rows = findObjects(this.prepareSQL(SELECT_GENERAL_CODE_TYPES));
		}
		
		for (Row r : rows)
		{
			GeneralCodesTypeDO gctdo = new GeneralCodesTypeDO();
			// The cast requires the driver to return GCT_CODE_TYPE_ID as a String, otherwise it
			// throws ClassCastException.
			gctdo.setCodeTypeId((String) r.get("GCT_CODE_TYPE_ID"));
			gctdo.setDescription((String) r.get("DESCRIPTION"));
			result.add(gctdo);
		}
		logger.debug("getGeneralCodeTypesList <exit>");
		return result;
	}

	/**
	 * Unlike the other queries, this one is static, so the schema name is read once, when the
	 * class is initialised. The :1 placeholder is bound to the code type id.
	 */
	public static final String SELECT_GENERAL_CODES = new StringBuilder()
			.append("SELECT GC_GENERAL_CODE_ID, GC_GENERAL_CODE_ID||' - '||GC_DESCRIPTION AS DESCRIPTION FROM ")
			.append(DatabaseUserName.getFdr())
			.append(".FR_GENERAL_CODES ")
			.append("WHERE GC_GCT_CODE_TYPE_ID = :1 ")
			.append("ORDER BY GC_GENERAL_CODE_ID,GC_DESCRIPTION").toString();

	/**
	 * Return a list of GeneralCodesDO
	 *
	 * @param codeTypeId
	 *            The code type to select
	 * @return List of GeneralCodesDO
	 */
	public List<GeneralCodesDO> getGeneralCodes(int codeTypeId)
	{
		logger.debug("getGeneralCodes <entry>");
		List<GeneralCodesDO> result = new ArrayList<>();
		// Stays empty for any other dialect, which gives an empty list to the caller.
		List<Row> rows = new LinkedList<>();
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
			// Oracle binds the id as an int.
			rows = findObjects(SELECT_GENERAL_CODES, new Object[] { codeTypeId });
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
			// Teradata binds the same id as a String, so 13 is sent as "13".
			rows = findObjects(this.prepareSQL(SELECT_GENERAL_CODES), new Object[] { String.valueOf(codeTypeId) });
		}
		
		for (Row r : rows)
		{
			GeneralCodesDO gcdo = new GeneralCodesDO();
			// The cast requires GC_GENERAL_CODE_ID to come back as a String.
			gcdo.setGeneralCodeId((String) r.get("GC_GENERAL_CODE_ID"));
			gcdo.setDescription((String) r.get("DESCRIPTION"));
			result.add(gcdo);
		}
		logger.debug("getGeneralCodes <exit>");
		return result;
	}

	/**
	 * The bare GC_DESCRIPTION column is selected here, so getGeneralCode returns the plain
	 * description without the "id - " prefix.
	 */
	private String GET_GENERAL_CODE = new StringBuilder()
			.append("SELECT GC_GENERAL_CODE_ID, GC_DESCRIPTION ")
			.append("  FROM ").append(DatabaseUserName.getFdr()).append(".FR_GENERAL_CODES ")
			.append(" WHERE GC_GCT_CODE_TYPE_ID = :1 ")
			.append("   AND GC_GENERAL_CODE_ID = :2 ")
			.toString();

	/**
	 * Return a single general code of the given type; fields stay empty when none matches.
	 */
	public GeneralCodesDO getGeneralCode(int codeTypeId, String generalCode)
	{
		logger.debug("getGeneralCode <entry>");
		GeneralCodesDO result = new GeneralCodesDO();
		
		// When the dialect is not matched, this list stays empty, so the caller gets an object
		// with null fields.
		List<Row> rows = new LinkedList<>();
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
			// In this method both dialects bind the type id as a String, for example 26 as "26",
			// together with the code.
			rows = findObjects(GET_GENERAL_CODE, new Object[]{Integer.toString(codeTypeId), generalCode});
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
			rows = findObjects(this.prepareSQL(GET_GENERAL_CODE), new Object[]{Integer.toString(codeTypeId), generalCode});
		}
		
		// Every matching row overwrites the same object, so when more than one row matches, the
		// last row returned wins.
		for (Row r : rows)
		{
			result.setGeneralCodeId((String) r.get("GC_GENERAL_CODE_ID"));
			result.setDescription((String) r.get("GC_DESCRIPTION"));
		}
		logger.debug("getGeneralCode <exit>");
		return result;
	}

}
