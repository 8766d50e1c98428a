package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Oracle SQL text for contracts, their child rows (parties, rights, royalty prices, unit fees,
 * minimum guarantees, caps), and the matching authorisation tables (FR_AUTH_*). Placeholders are
 * positional :n. Every INSERT and UPDATE lists its columns, so bind values must follow that column
 * order. The schema prefixes come from DatabaseUserName method calls inside static final
 * initialisers. They are therefore fixed once, when this class is first loaded, and a later change
 * of schema name is not picked up. Table names written without a prefix resolve against the
 * connecting user.
 */
public class ContractSQLUtilsOracle
{
	/**
	 * Holds rows awaiting authorisation, keyed by CONA_AUTH_ID rather than the contract id.
	 */
	public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_CONTRACT";
	/**
	 * Key column of AUTHORISATION_TABLE_NAME. The authorisation statements here bind it as :1.
	 */
	public static final String AUTHORISATION_ROW_ID = "CONA_AUTH_ID";
	/**
	 * Authorised contract table, keyed by CON_CONTRACT_ID.
	 */
	public static final String TABLE_NAME = "FR_CONTRACT";

	/**
	 * Static and shared by all callers. It is only used for the debug entry and exit lines of
	 * getFilteredContractsSQLStatement.
	 */
	private static FdrLogger logger = (FdrLogger)
			FdrLogger.getInstance(ContractSQLUtilsOracle.class);

	/**
	 * SQL to select the base columns of contract used when displaying
	 * table of contracts
	 */
    public static final String SELECT_CONTRACT_BASE_COLUMNS =
    		"SELECT " +
    		"CON_CONTRACT_ID, " +
			"CON_CONTRACT_NO, " +
			"CON_CG_CONTRACT_GROUP_ID, " +
			"CON_VERSION_NO, " +
			"CON_CS_STATUS_ID, " +
			"CON_CONTRACT_NAME, " +
			"CON_START_DATE, " +
			"CON_END_DATE, " +
			"CON_ACTIVE ";

	/**
	 * Turns a user's search text into a LIKE pattern. A null, empty or whitespace-only value
	 * becomes "%", and each "*" becomes "%". For example, "AB*" gives "AB%", "*X*" gives "%X%" and
	 * "   " gives "%". Non-blank text is not trimmed, so " AB" stays " AB". "%" and "_" typed by
	 * the user pass through and act as LIKE wildcards.
	 */
	private static String prepareFilterForOracleDB(String filter)
    {
    	// Callers skip null and empty values before calling this, so in practice this fallback is
    	// reached only for whitespace-only input. "%" under LIKE matches every non-null value, so
    	// rows with a null in that column are still excluded.
    	if (filter == null || "".equals(filter.trim()))
    		filter = "%";
    	// Runs after the blank check, so a value of just "*" also becomes "%".
    	return filter.replace("*", "%");
	}

    /**
     * SQL to select the extended columns of contract used when adding or editing single
     * contract,
     */
    public static final String SELECT_CONTRACT_EXTENDED_COLUMNS =
			"CON_COT_TYPE_ID, " +
			"CON_CONTRACT_DESCRIPTION, " +
			"CON_RE_REPORTING_REGION_ID, " +
			"CON_RE_TERRITORY_ID, " +
			"CON_CO_COUNTRY_ID, " +
			"CON_OPTION_TERM_PERIOD, " +
			"CON_CH_DISTRIB_CHANNEL_ID, " +
			"CON_RIC_RIGHTS_CATEG_ID, " +
			"CON_LJ_LEGAL_JURIS_ID, " +
			"CON_CONTRACT_FILE_NAME, " +
			"CON_LOC_FILE_NAME, " +
			"CON_LOC_AMOUNT, " +
			"CON_LOC_VALID_TO_DATE, " +
			"CON_PL_LOC_BANK_ID, " +
			"CON_CONTRACT_EXTEND, " +
			"CON_INTEREST_PAY_CALC, " +
			"CON_MARKETING_COSTS, " +
			"CON_PURCH_OR_SALE_AGREEMENT, " +
			"CON_ACTION, " +
			"CON_AUTH_BY, " +
			"CON_AUTH_STATUS, " +
			"CON_INPUT_BY, " +
			"CON_INPUT_TIME, " +
			"CON_VALID_FROM, " +
			"CON_VALID_TO, " +
			"CON_DELETE_TIME ";

  	/**
  	 * SQL to select only the blob column of contract needed when downloading document
  	 * for either contract content or letter of credit content.
  	 */
    public static final String SELECT_CONTRACT_CONTENT_BLOB =
    		"SELECT " +
    		"CON_CONTRACT_CONTENT FROM " + DatabaseUserName.getFdr() + "." + TABLE_NAME + " " +
			"WHERE CON_CONTRACT_ID = :1 ";

    /**
     * Binds the contract id as :1, like the contract content query, but returns the letter of
     * credit blob instead.
     */
    public static final String SELECT_CONTRACT_LETTER_OF_CREDIT_BLOB =
    		"SELECT " +
    		"CON_LETTER_OF_CREDIT_CONTENT FROM " + DatabaseUserName.getFdr() + "." + TABLE_NAME + " " +
			"WHERE CON_CONTRACT_ID = :1 ";

    /**
     * SQL to select the extended columns of contract used when viewing authorisation
     * details of single contract, (includes authorisation id)
     */
    public static final String SELECT_AUTH_CONTRACT_EXTENDED_COLUMNS =
			"CONA_INS_UPD_DEL_FLAG, " +
			"CONA_COT_TYPE_ID, " +
			"CONA_CONTRACT_DESCRIPTION, " +
			"CONA_RE_REPORTING_REGION_ID, " +
			"CONA_RE_TERRITORY_ID, " +
			"CONA_CO_COUNTRY_ID, " +
			"CONA_OPTION_TERM_PERIOD, " +
			"CONA_CH_DISTRIB_CHANNEL_ID, " +
			"CONA_RIC_RIGHTS_CATEG_ID, " +
			"CONA_LJ_LEGAL_JURIS_ID, " +
			"CONA_CONTRACT_FILE_NAME, " +
			"CONA_LOC_FILE_NAME, " +
			"CONA_LOC_AMOUNT, " +
			"CONA_LOC_VALID_TO_DATE, " +
			"CONA_PL_LOC_BANK_ID, " +
			"CONA_CONTRACT_EXTEND, " +
			"CONA_INTEREST_PAY_CALC, " +
			"CONA_MARKETING_COSTS, " +
			"CONA_PURCH_OR_SALE_AGREEMENT, " +
			"CONA_ACTION, " +
			"CONA_AUTH_BY, " +
			"CONA_AUTH_STATUS, " +
			"CONA_INPUT_BY, " +
			"CONA_INPUT_TIME, " +
			"CONA_VALID_FROM, " +
			"CONA_VALID_TO, " +
			"CONA_DELETE_TIME, " +
			"CONA_AUTH_ID ";

  	/**
  	 * SQL to select only the blob column of contract authorisation needed when downloading document
  	 * for either contract content or letter of credit content.
  	 */
    public static final String SELECT_AUTH_CONTRACT_CONTENT_BLOB =
    		"SELECT " +
    		"CONA_CONTRACT_CONTENT FROM " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " " +
			"WHERE CONA_AUTH_ID = :1 ";

    /**
     * Binds the authorisation id, not the contract id, so it reads the pending copy's letter of
     * credit blob.
     */
    public static final String SELECT_AUTH_CONTRACT_LETTER_OF_CREDIT_BLOB =
    		"SELECT " +
    		"CONA_LETTER_OF_CREDIT_CONTENT FROM " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " " +
			"WHERE CONA_AUTH_ID = :1 ";


    /**
	 * SQL to select the base columns of contracts authorisation used when displaying
	 * table of contracts authorisation
	 */
    public static final String SELECT_AUTH_CONTRACT_BASE_COLUMNS =
    		"SELECT " +
    		"CONA_CONTRACT_ID, " +
			"CONA_CONTRACT_NO, " +
			"CONA_CG_CONTRACT_GROUP_ID, " +
			"CONA_VERSION_NO, " +
			"CONA_CS_STATUS_ID, " +
			"CONA_CONTRACT_NAME, " +
			"CONA_START_DATE, " +
			"CONA_END_DATE, " +
			"CONA_ACTIVE ";

	  /**
	   * SQL to select columns of a given contract, including royalty price
	   */
	public static final String SELECT_CONTRACT_BASE =
			SELECT_CONTRACT_BASE_COLUMNS + ", " +
			"\tp1.CPA_PBU_PARTY_BUSINESS_ID PARTY_BUSINESS_ID1, " +
			"\tp2.CPA_PBU_PARTY_BUSINESS_ID PARTY_BUSINESS_ID2, " +
			"\tCRO_CU_CURRENCY_ID, " +
			"\tCON_AUTH_STATUS, " +
			"\t0 AUTH_COUNT, " +
			"\tnull CONA_AUTH_ID FROM " + DatabaseUserName.getFdr() + ".FR_CONTRACT C " +
			"\tLEFT JOIN FR_CONTRACT_ROYALTY_PRICE " +
			"\tON FR_CONTRACT_ROYALTY_PRICE.CRO_CON_CONTRACT_ID = C.CON_CONTRACT_ID " +
			"\tLEFT JOIN (" +
					"\tSELECT " +
					    "\t\t\t\tCPA_CON_CONTRACT_ID, " +
						"\t\t\t\tCPA_PBU_PARTY_BUSINESS_ID, " +
						"\t\t\t\trank() over (partition BY CPA_CON_CONTRACT_ID " +
						"\t\t\t\tORDER BY " +
							"\t\t\t\t\tCPA_PBU_PARTY_BUSINESS_ID) rank " +
						"\t\t\tFROM " +
							"\t\t\t\tFR_CONTRACT_PARTY " +
			"\t) p1  " +
			"\tON C.CON_CONTRACT_ID=p1.CPA_CON_CONTRACT_ID " +
			"\tAND p1.rank=1  " +
			"\tLEFT JOIN (" +
					"\tSELECT " +
						"\t\t\t\tCPA_CON_CONTRACT_ID, " +
						"\t\t\t\tCPA_PBU_PARTY_BUSINESS_ID, " +
						"\t\t\t\trank() over (partition BY CPA_CON_CONTRACT_ID " +
						"\t\t\t\tORDER BY " +
							"\t\t\t\t\tCPA_PBU_PARTY_BUSINESS_ID) rank " +
						"\t\t\tFROM " +
							"\t\t\t\tFR_CONTRACT_PARTY " +
			"\t) p2  " +
			"\tON C.CON_CONTRACT_ID=p2.CPA_CON_CONTRACT_ID " +
			"\tAND p2.rank=2  ";

	  /**
	   * SQL to select columns of a given contract authorisation, including royalty price
	   */
	public static final String SELECT_AUTH_CONTRACT_BASE =
			SELECT_AUTH_CONTRACT_BASE_COLUMNS + ", " +
			"\tp1.CPAA_PBU_PARTY_BUSINESS_ID PARTY_BUSINESS_ID1, " +
			"\tp2.CPAA_PBU_PARTY_BUSINESS_ID PARTY_BUSINESS_ID2, " +
			"\tCROA_CU_CURRENCY_ID, " +
			"\tCONA_AUTH_STATUS, " +
			"\tcase CONA_AUTH_STATUS when 'U' then 1 else -1 end AUTH_COUNT, " +
    		"\tCONA_AUTH_ID FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT C " +
			"\tLEFT JOIN FR_AUTH_CONTRACT_ROYALTY_PRICE " +
			"\tON FR_AUTH_CONTRACT_ROYALTY_PRICE.CROA_AUTH_ID = C.CONA_AUTH_ID " +
			"\tLEFT JOIN (" +
					"\tSELECT " +
					    "\t\t\t\tCPAA_AUTH_ID, " +
						"\t\t\t\tCPAA_PBU_PARTY_BUSINESS_ID, " +
						"\t\t\t\trank() over (partition BY CPAA_AUTH_ID " +
						"\t\t\t\tORDER BY " +
							"\t\t\t\t\tCPAA_PBU_PARTY_BUSINESS_ID) rank " +
						"\t\t\tFROM " +
							"\t\t\t\tFR_AUTH_CONTRACT_PARTY " +
			"\t) p1  " +
			"\tON C.CONA_AUTH_ID=p1.CPAA_AUTH_ID " +
			"\tAND p1.rank=1  " +
			"\tLEFT JOIN (" +
					"\tSELECT " +
						"\t\t\t\tCPAA_AUTH_ID, " +
						"\t\t\t\tCPAA_PBU_PARTY_BUSINESS_ID, " +
						"\t\t\t\trank() over (partition BY CPAA_AUTH_ID " +
						"\t\t\t\tORDER BY " +
							"\t\t\t\t\tCPAA_PBU_PARTY_BUSINESS_ID) rank " +
						"\t\t\tFROM " +
							"\t\t\t\tFR_AUTH_CONTRACT_PARTY " +
			"\t) p2  " +
			"\tON C.CONA_AUTH_ID=p2.CPAA_AUTH_ID " +
			"\tAND p2.rank=2 ";

    /**
     * SQL to select all contracts - used to get list of contracts when first entering
     * screen
     */
	public static final String SELECT_CONTRACTS =
		SELECT_CONTRACT_BASE +
		"WHERE " +
		"ROWNUM < TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('" + "data.max.rows.returned" + "')) + 1 ";

	/**
	 * SQL to select a list of contracts associated with a filter
	 */
	public static final String SELECT_FILTERED_CONTRACTS =
		SELECT_CONTRACT_BASE +
		"WHERE ";

	/**
	 * SQL to select a list of contracts authorisation associated with a filter
	 */
	public static final String SELECT_FILTERED_AUTH_CONTRACTS =
		SELECT_AUTH_CONTRACT_BASE +
		"WHERE ";

	/**
	 * SQL to use to get a list of contracts (including their authorisation counterparts)
	 * based on filter sent
	 * @param filter Used to select table of contracts from filter criteria above
	 * box
	 * @param parameters Receives the bind values for the returned statement
	 * @return String used to run select on database
	 */
	public static String getFilteredContractsSQLStatement(ContractDO filter, List<Object> parameters)
	{
		// Paired with the exit log at the end. There is no early return, so both always appear for
		// a completed call.
		logger.debug("getFilteredContractsSQLStatement <entry>");
		// Built in parallel with whereAuthClause. Each filter adds one bind value and one
		// condition to each clause, so the two branches always filter on the same fields with the
		// same placeholder numbers.
		StringBuffer whereClause = new StringBuffer();
		// Same structure as whereClause, but uses the authorisation (CONA_/CROA_/CPAA_) column
		// names.
		StringBuffer whereAuthClause = new StringBuffer();
		// StringBuffer is used only locally here, so its synchronisation plays no part.
		StringBuffer sqlStatementString = new StringBuffer();
		// SELECT_FILTERED_CONTRACTS already ends in "WHERE ". Everything appended from here on
		// must form a complete condition list for the authorised branch.
		sqlStatementString.append(SELECT_FILTERED_CONTRACTS);

		// add in search on group contract id
		if (filter.getContractGroupId() != null && !"".equals(filter.getContractGroupId()))
		{
			// The value is turned into a LIKE pattern, so "*" in the user's text acts as a
			// wildcard.
			parameters.add(prepareFilterForOracleDB(filter.getContractGroupId()));
			// parameters.size() is read after the add, so it gives the 1-based position of the
			// value just added, which matches the :n placeholder numbering. For example, a group
			// id and a contract number produce :1 and :2. The add must stay before the append, or
			// every placeholder is off by one. Numbering continues from whatever the list already
			// holds, and the statement has no other placeholders, so callers normally pass an
			// empty list.
			whereClause.append(" CON_CG_CONTRACT_GROUP_ID LIKE :" + parameters.size() +
					" AND ");
			// The authorisation branch names the same placeholder number as the authorised branch,
			// and only one value is added to the list for the pair; the DAO binds the list once for
			// each branch. Both clauses must be extended together, or the branches would apply
			// different filters.
			whereAuthClause.append(" CONA_CG_CONTRACT_GROUP_ID LIKE :" + parameters.size() +
					" AND ");
		}

		// add in search on contract no
		if (filter.getContractNo() != null && !"".equals(filter.getContractNo()))
		{
			// LIKE pattern, as for the group id.
			parameters.add(prepareFilterForOracleDB(filter.getContractNo()));
			// Placeholder number is the list size after the add, as above.
			whereClause.append(" CON_CONTRACT_NO LIKE :" + parameters.size() +
					" AND ");
			// Shares the placeholder just added with the authorised branch.
			whereAuthClause.append(" CONA_CONTRACT_NO LIKE :" + parameters.size() +
					" AND ");
		}

		// add in search on version no
		if (filter.getVersionNo() != null && !"".equals(filter.getVersionNo()))
		{
			// Version number is matched with LIKE, so a blank-only value matches every non-null
			// version.
			parameters.add(prepareFilterForOracleDB(filter.getVersionNo()));
			// Placeholder number is the list size after the add.
			whereClause.append(" CON_VERSION_NO LIKE :" + parameters.size() +
					" AND ");
			// Shares the placeholder with the authorised branch.
			whereAuthClause.append(" CONA_VERSION_NO LIKE :" + parameters.size() +
					" AND ");
		}

		// add in search on contract status id (combo box)
		if (filter.getContractStatusId() != null && !"".equals(filter.getContractStatusId()))
		{
			// Combo box id, bound unchanged and compared with "=", so it must match exactly.
			parameters.add(filter.getContractStatusId());
			// Placeholder number is the list size after the add.
			whereClause.append(" CON_CS_STATUS_ID = :" + parameters.size() + " AND ");
			// Shares the placeholder with the authorised branch.
			whereAuthClause.append(" CONA_CS_STATUS_ID = :" + parameters.size() + " AND ");
		}

		// add in search on contract name
		if (filter.getContractName() != null && !"".equals(filter.getContractName()))
		{
			// LIKE pattern, as for the group id.
			parameters.add(prepareFilterForOracleDB(filter.getContractName()));
			// Placeholder number is the list size after the add.
			whereClause.append(" CON_CONTRACT_NAME LIKE :" + parameters.size() +
					" AND ");
			// Shares the placeholder with the authorised branch.
			whereAuthClause.append(" CONA_CONTRACT_NAME LIKE :" + parameters.size() +
					" AND ");
		}

		// add in search on countryId
		if (filter.getCountryId() != null && !"".equals(filter.getCountryId()))
		{
			// Bound unchanged for an exact match.
			parameters.add(filter.getCountryId());
			// Placeholder number is the list size after the add.
			whereClause.append(" CON_CO_COUNTRY_ID = :" + parameters.size() + " AND ");
			// Shares the placeholder with the authorised branch.
			whereAuthClause.append(" CONA_CO_COUNTRY_ID = :" + parameters.size() + " AND ");
		}

		// add in search on royaltyCurrencyId
		if (filter.getRoyaltyCurrencyId() != null && !"".equals(filter.getRoyaltyCurrencyId()))
		{
			// The currency column comes from the left-joined royalty price table. With this filter
			// set, contracts with no royalty price row drop out. Without it, a contract with
			// several royalty price rows can appear once per row, and UNION only merges rows that
			// are identical in every column.
			parameters.add(filter.getRoyaltyCurrencyId());
			// CRO_ comes from the joined FR_CONTRACT_ROYALTY_PRICE, not FR_CONTRACT.
			whereClause.append(" CRO_CU_CURRENCY_ID = :" + parameters.size() + " AND ");
			// CROA_ comes from the joined FR_AUTH_CONTRACT_ROYALTY_PRICE.
			whereAuthClause.append(" CROA_CU_CURRENCY_ID = :" + parameters.size() + " AND ");
		}

		// add in search on active
		if (filter.getActive() != null && !"".equals(filter.getActive()))
		{
			// Compared with "=" rather than LIKE.
			parameters.add(prepareFilterForOracleDB(filter.getActive()));
			// Placeholder number is the list size after the add.
			whereClause.append(" CON_ACTIVE = :" + parameters.size() + " AND ");
			// Shares the placeholder with the authorised branch.
			whereAuthClause.append(" CONA_ACTIVE = :" + parameters.size() + " AND ");
		}

		// add in search on authStatus
		if (filter.getAuthStatus() != null && !"AU".equals(filter.getAuthStatus()))
		{
			// Runs for any non-null status other than "AU". "AU" and null leave the authorised
			// branch unrestricted by status and restrict the authorisation branch to 'U' further
			// down.
			parameters.add(prepareFilterForOracleDB(filter.getAuthStatus()));
			// Placeholder number is the list size after the add.
			whereClause.append(" CON_AUTH_STATUS = :" + parameters.size() + " AND ");
			// Shares the placeholder with the authorised branch.
			whereAuthClause.append(" CONA_AUTH_STATUS = :" + parameters.size() + " AND ");
		}

		// add in search on partyBusinessId1
		if (filter.getPartyBusinessId1() != null && !"".equals(filter.getPartyBusinessId1()))
		{
			// p1 is the contract's party with rank 1, ordered by party business id, and p2 the one
			// with rank 2. For parties B, A and C, p1 is A and p2 is B, and C cannot be searched
			// here. rank() gives equal ids the same rank, so duplicates at rank 1 leave no rank 2
			// row. Because the test sits in WHERE, setting this filter drops contracts that have
			// no party at that rank, even though the join is a left join.
			parameters.add(prepareFilterForOracleDB(filter.getPartyBusinessId1()));
			// Filters on the joined p1 subquery, not on FR_CONTRACT.
			whereClause.append(" p1.CPA_PBU_PARTY_BUSINESS_ID LIKE :" + parameters.size() +
					" AND ");
			// Uses the rank 1 party from FR_AUTH_CONTRACT_PARTY, keyed by authorisation id rather
			// than contract id.
			whereAuthClause.append(" p1.CPAA_PBU_PARTY_BUSINESS_ID LIKE :" + parameters.size() +
					" AND ");
		}

		// add in search on partyBusinessId2
		if (filter.getPartyBusinessId2() != null && !"".equals(filter.getPartyBusinessId2()))
		{
			// Same as the p1 filter, but against the rank 2 party. Contracts with a single party
			// never match once this field is set.
			parameters.add(prepareFilterForOracleDB(filter.getPartyBusinessId2()));
			// Filters on the joined p2 subquery.
			whereClause.append(" p2.CPA_PBU_PARTY_BUSINESS_ID LIKE :" + parameters.size() +
					" AND ");
			// Uses the rank 2 party keyed by authorisation id.
			whereAuthClause.append(" p2.CPAA_PBU_PARTY_BUSINESS_ID LIKE :" + parameters.size() +
					" AND ");
		}

		// Contracts with a pending ('U') row in the authorisation table are left out of the
		// authorised branch, so the pending copy from the second branch is listed instead of both.
		// NVL maps a null CONA_CONTRACT_ID to 0 because NOT IN against a subquery that returns any
		// NULL is never true in SQL. Without it, one pending row with no contract id would empty
		// the whole authorised branch. The clause ends in " AND " because the ROWNUM condition is
		// always appended after it.
		whereClause.append(" CON_CONTRACT_ID NOT IN (SELECT NVL(CONA_CONTRACT_ID, 0) FROM " +
				DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " WHERE CONA_AUTH_STATUS ='U' ) AND ");

		// This is always the last condition of the authorised branch. Every earlier condition ends
		// in " AND ", so this is what keeps the WHERE clause well formed, including when no filter
		// field is set. The limit comes from the GUI schema parameter 'data.max.rows.returned'
		// plus one. For a parameter of 500 the branch returns up to 501 rows. ROWNUM is applied
		// inside each branch before the UNION and the ORDER BY, so the rows kept are the first
		// ones Oracle reaches, not the first ones in the final sort.
		whereClause.append(" ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('" +
			"data.max.rows.returned" + "')) + 1 ");

		// This condition is the exact complement of the authStatus test above, so the
		// authorisation branch gets exactly one status rule. With no status or "AU", only pending
		// ('U') authorisation rows are listed. With a specific status, the bound value from above
		// is used instead.
		if (filter.getAuthStatus() == null || "AU".equals(filter.getAuthStatus()) )
		{
			// Ends in " AND " like every other condition; the ROWNUM condition appended next
			// closes it.
			whereAuthClause.append(" CONA_AUTH_STATUS = 'U' AND ");

		}
		// Same cap as the authorised branch, and always last for the same reason. For a parameter
		// of 500, the UNION can return up to 1002 rows in total.
		whereAuthClause.append(" ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('" +
				"data.max.rows.returned" + "')) + 1 ");

		// The authorised branch goes first. Its column names label the UNION result, which the
		// ORDER BY below relies on.
		sqlStatementString.append(whereClause.toString());
		// UNION, not UNION ALL, so rows that are identical in every column across both branches
		// appear once. Both base queries must keep the same column count and order, since UNION
		// matches columns by position.
		sqlStatementString.append(" UNION ");
		// The text begins with "SELECT ... WHERE ". whereAuthClause must supply at least one
		// condition, and the ROWNUM condition always does.
		sqlStatementString.append(SELECT_FILTERED_AUTH_CONTRACTS);
		// Added last. Everything after this line applies to the whole UNION, not to the second
		// branch alone.
		sqlStatementString.append(whereAuthClause.toString());

		// The ORDER BY of a UNION can only use the output column names, which come from the first
		// branch. That is why CON_ names are used even though half the rows come from CONA_
		// columns. It is applied after both ROWNUM caps.
		sqlStatementString.append(" ORDER BY CON_CG_CONTRACT_GROUP_ID, CON_CONTRACT_NO, CON_VERSION_NO ");
		// Logged only on normal completion. An exception from the filter getters skips it. A null
		// filter argument fails at the first getter.
		logger.debug("getFilteredContractsSQLStatement <exit>");
		return sqlStatementString.toString();
	}

	/**
	 * SQL to select the base details of a contract
	 */
	public static final String SELECT_CONTRACT =
		SELECT_CONTRACT_BASE_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + TABLE_NAME + " " +
		"WHERE CON_CONTRACT_ID = :1 ";

	/**
	 * SQL to select all details of a contract - used when user selects
	 * to view detail of given contract view or edit screen
	 */
	public static final String SELECT_CONTRACT_FULL =
		SELECT_CONTRACT_BASE_COLUMNS +
		", " + SELECT_CONTRACT_EXTENDED_COLUMNS +
		", 0 AUTH_COUNT " +
		"FROM " + DatabaseUserName.getFdr() + "." + TABLE_NAME + " " +
		"WHERE CON_CONTRACT_ID = :1 ";

	/**
	 * SQL to select all details of contract authorisation - used when user selects
	 * to view detail of given contract view
	 */
	public static final String SELECT_CONTRACT_AUTH_FULL =
		SELECT_AUTH_CONTRACT_BASE_COLUMNS +
		", " + SELECT_AUTH_CONTRACT_EXTENDED_COLUMNS +
		", case CONA_AUTH_STATUS when 'U' then 1 else -1 end AUTH_COUNT " +
		"FROM " + DatabaseUserName.getFdr() + "." + AUTHORISATION_TABLE_NAME + " " +
		"WHERE CONA_AUTH_ID = :1 ";

	/**
	 * SQL to select the selectable columns of all contractGroups
	 */
    public static final String SELECT_CONTRACT_GROUP_COLUMNS =
    		"CG_CONTRACT_GROUP_ID, " +
    		"CG_CONTRACT_GROUP_NAME, " +
			"CG_START_DATE, " +
			"CG_END_DATE, " +
			"CG_CS_STATUS_ID, " +
			"CG_COT_TYPE_ID, " +
    		"CG_ACTIVE, " +
    		"CG_ACTION, " +
			"CG_AUTH_BY, " +
			"CG_AUTH_STATUS, " +
			"CG_INPUT_BY, " +
			"CG_INPUT_TIME, " +
			"CG_VALID_FROM, " +
			"CG_VALID_TO ";

    /**
	 * SQL to select the selectable columns of all authorisation contractGroups
	 */
    public static final String SELECT_AUTH_CONTRACT_GROUP_COLUMNS =
    		"CGA_CONTRACT_GROUP_ID, " +
    		"CGA_CONTRACT_GROUP_NAME, " +
			"CGA_START_DATE, " +
			"CGA_END_DATE, " +
			"CGA_CS_STATUS_ID, " +
			"CGA_COT_TYPE_ID, " +
    		"CGA_ACTIVE, " +
    		"CGA_ACTION, " +
			"CGA_AUTH_BY, " +
			"CGA_AUTH_STATUS, " +
			"CGA_INPUT_BY, " +
			"CGA_INPUT_TIME, " +
			"CGA_VALID_FROM, " +
			"CGA_VALID_TO ";

	/**
	 * SQL to select all audit details of a contract group
	 */
	public static final String SELECT_CONTRACT_GROUP_FULL =
		"SELECT " +
		SELECT_CONTRACT_GROUP_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_CONTRACT_GROUP " +
		"WHERE CG_CONTRACT_GROUP_ID = :1 ";

	/**
	 * SQL to select all audit details of a contract group authorisation
	 */
	public static final String SELECT_CONTRACT_AUTH_GROUP_FULL =
		"SELECT " +
		"CGA_INS_UPD_DEL_FLAG, " +
		SELECT_AUTH_CONTRACT_GROUP_COLUMNS +
		", CGA_AUTH_ID " +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_GROUP " +
		"WHERE CGA_AUTH_ID = :1 ";

	/**
	 * SQL to use to check which contract Group IDS are present in FR_CONTRACT_GROUP
	 */
	public static final String SELECT_CONTRACT_GROUP_CHECK_ID =
			"SELECT " +
			"CG_CONTRACT_GROUP_ID FROM " + DatabaseUserName.getFdr() + ".FR_CONTRACT_GROUP " +
			"WHERE CG_CONTRACT_GROUP_ID = :1 ";

	/**
	 * SQL to use to check which contract Groups with ID, are present in FR_CONTRACT_GROUP
	 */
	public static final String SELECT_CONTRACT_GROUP_CHECK_ALL =
			"SELECT " +
			"CG_CONTRACT_GROUP_ID FROM " + DatabaseUserName.getFdr() + ".FR_CONTRACT_GROUP " +
			"WHERE CG_CONTRACT_GROUP_ID = :1 " +
			"AND CG_CONTRACT_GROUP_NAME = :2 " +
			"AND to_date(to_char(CG_START_DATE, '" + "dd-MM-yyyy" + "'), '" + "dd-MM-yyyy" + "') " +
			"  = to_date( :3, '" + "dd-MM-yyyy" + "') " +
			"AND CG_CS_STATUS_ID = :4 " +
			"AND CG_COT_TYPE_ID = :5 ";

	/**
	 * SQL used to remove a contract authorisation group
	 */
	public static final String DELETE_CONTRACT_AUTH_GROUP =
		"DELETE FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_GROUP WHERE CGA_AUTH_ID = :1 ";

	/**
	 * SQL used when user selects to insert a contract group into unauthorised table
	 */
	public static final String INSERT_AUTH_CONTRACT_GROUP =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_GROUP " +
		"( " +
		"CGA_INS_UPD_DEL_FLAG, " +
		SELECT_AUTH_CONTRACT_GROUP_COLUMNS +
		", CGA_AUTH_ID " +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  'U',:11,SYSDATE,SYSDATE," +
		  " TO_DATE('31/12/2099','DD/MM/YYYY') " +
		", :12 " +
		")";

	/**
	 * SQL used when user selects to insert a contract into unauthorised table
	 */
	public static final String INSERT_AUTH_CONTRACT =
		"BEGIN INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT " +
		"( " +
		"CONA_INS_UPD_DEL_FLAG, " +
		"CONA_CONTRACT_NO, " +
		"CONA_VERSION_NO, " +
		"CONA_CS_STATUS_ID, " +
		"CONA_COT_TYPE_ID, " +
		"CONA_CONTRACT_NAME, " +
		"CONA_CONTRACT_DESCRIPTION, " +
		"CONA_RE_REPORTING_REGION_ID, " +
		"CONA_RE_TERRITORY_ID, " +
		"CONA_CO_COUNTRY_ID, " +
		"CONA_START_DATE, " +
		"CONA_END_DATE, " +
		"CONA_OPTION_TERM_PERIOD, " +
		"CONA_CH_DISTRIB_CHANNEL_ID, " +
		"CONA_RIC_RIGHTS_CATEG_ID, " +
		"CONA_LJ_LEGAL_JURIS_ID, " +
		"CONA_CONTRACT_FILE_NAME, " +
		"CONA_LOC_FILE_NAME, " +
		"CONA_LOC_AMOUNT, " +
		"CONA_LOC_VALID_TO_DATE, " +
		"CONA_PL_LOC_BANK_ID, " +
		"CONA_CONTRACT_EXTEND, " +
		"CONA_INTEREST_PAY_CALC, " +
		"CONA_MARKETING_COSTS, " +
		"CONA_CG_CONTRACT_GROUP_ID, " +
		"CONA_PURCH_OR_SALE_AGREEMENT, " +
		"CONA_ACTIVE, " +
		"CONA_ACTION, " +
		"CONA_AUTH_BY, " +
		"CONA_AUTH_STATUS, " +
		"CONA_INPUT_BY, " +
		"CONA_INPUT_TIME, " +
		"CONA_VALID_FROM, " +
		"CONA_VALID_TO, " +
		"CONA_CONTRACT_ID " +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16,:17,:18,:19,:20," +
		"  :21,:22,:23,:24,:25," +
		"  :26,:27,:28,:29," +
		"  'U',:30,SYSDATE,SYSDATE," +
		  " TO_DATE('31/12/2099','DD/MM/YYYY') " +
		", :31 " +
		") RETURNING CONA_AUTH_ID INTO :32; END; ";

	/**
	 * SQL to find and lock the blob content of a given contract authorisation, so that it can be
	 * updated
	 */
	public static final String UPDATE_AUTH_CONTRACT_BLOBS =
		"SELECT CONA_CONTRACT_CONTENT, CONA_LETTER_OF_CREDIT_CONTENT FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT " +
		" WHERE CONA_AUTH_ID = :1 FOR UPDATE";

	/**
	 * SQL to fill the blob attributes of a contract authorisation in the database with empty blobs
	 */
	public static final String UPDATE_AUTH_CONTRACT_BLOBS_WITH_EMPTY =
		"UPDATE " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT " +
		"SET CONA_CONTRACT_CONTENT = EMPTY_BLOB()," +
		"CONA_LETTER_OF_CREDIT_CONTENT = EMPTY_BLOB() " +
		" WHERE CONA_AUTH_ID = :1";

	/**
	 * SQL used when user selects to update a contract in unauthorised table
	 */
	public static final String UPDATE_AUTH_CONTRACT =
		"UPDATE " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT " +
		"SET " +
		"CONA_INS_UPD_DEL_FLAG = :1, " +
		"CONA_CONTRACT_NO = :2 , " +
		"CONA_VERSION_NO = :3 , " +
		"CONA_CS_STATUS_ID = :4 , " +
		"CONA_COT_TYPE_ID = :5 , " +
		"CONA_CONTRACT_NAME = :6 , " +
		"CONA_CONTRACT_DESCRIPTION = :7 , " +
		"CONA_RE_REPORTING_REGION_ID = :8 , " +
		"CONA_RE_TERRITORY_ID = :9 , " +
		"CONA_CO_COUNTRY_ID = :10 , " +
		"CONA_START_DATE = :11 , " +
		"CONA_END_DATE = :12 , " +
		"CONA_OPTION_TERM_PERIOD = :13 , " +
		"CONA_CH_DISTRIB_CHANNEL_ID = :14 , " +
		"CONA_RIC_RIGHTS_CATEG_ID = :15 , " +
		"CONA_LJ_LEGAL_JURIS_ID = :16 , " +
		"CONA_CONTRACT_FILE_NAME = :17 , " +
		"CONA_LOC_FILE_NAME = :18 , " +
		"CONA_LOC_AMOUNT = :19 , " +
		"CONA_LOC_VALID_TO_DATE = :20 , " +
		"CONA_PL_LOC_BANK_ID = :21 , " +
		"CONA_CONTRACT_EXTEND = :22 , " +
		"CONA_INTEREST_PAY_CALC = :23 , " +
		"CONA_MARKETING_COSTS = :24 , " +
		"CONA_CG_CONTRACT_GROUP_ID = :25 , " +
		"CONA_PURCH_OR_SALE_AGREEMENT = :26 , " +
		"CONA_ACTIVE = :27 , " +
		"CONA_ACTION = :28 , " +
		"CONA_AUTH_BY = :29 , " +
		"CONA_AUTH_STATUS = 'U' , " +
		"CONA_INPUT_BY = :30 , " +
		"CONA_INPUT_TIME = SYSDATE , " +
		"CONA_VALID_FROM = SYSDATE , " +
		"CONA_VALID_TO = " +
		  " TO_DATE('31/12/2099','DD/MM/YYYY') " +
		", " +
		"CONA_CONTRACT_ID = :31 " +
		" WHERE CONA_AUTH_ID = :32 ";


	/**
	 * SQL to select all columns of a given contract royalty price - used when selecting
	 * royalty price for full view
	 */
	public static final String SELECT_CONTRACT_ROYALTY_PRICE_COLUMNS =
		"CRO_CONTROYAL_ID, " +
		"CRO_CON_CONTRACT_ID, " +
		"CRO_RE_REGION_ID, " +
		"CRO_RIC_RIGHTS_CATEG_ID, " +
		"CRO_RSC_RIGHTS_SUBCATEG_ID, " +
		"CRO_TX_TAX_CATEG_ID, " +
		"CRO_CU_CURRENCY_ID, " +
		"CRO_LUMP_SUM_IND, " +
		"CRO_RECURRING_FEE_IND\t, " +
		"CRO_RECURRING_TIME_TYPE\t, " +
		"CRO_RECURRING_TIME_PERIOD\t, " +
		"CRO_FOC_IND, " +
		"CRO_TRY_AND_BUY_IND, " +
		"CRO_REVENUE_SHARE_IND, " +
		"CRO_NRE_IND, " +
		"CRO_PREPAY_IND, " +
		"CRO_UNIT_PRICE_IND, " +
		"CRO_RULE_IND, " +
		"CRO_RULE_NAME, " +
		"CRO_REVENUE_SHARE_TYPE, " +
		"CRO_MAINT_AND_SUPP_IND, " +
		"CRO_ROYALTY_LUMP_SUM, " +
		"CRO_PAY_OR_REC_SUPP, " +
		"CRO_REVENUE_PERCENT, " +
		"CRO_PRICE, " +
		"CRO_USER_TRIGGER_DESC1, " +
		"CRO_USER_TRIGGER_VALUE1, " +
		"CRO_USER_TRIGGER_DESC2, " +
		"CRO_USER_TRIGGER_VALUE2, " +
		"CRO_USER_TRIGGER_DESC3, " +
		"CRO_USER_TRIGGER_VALUE3, " +
		"CRO_ACCOUNT_EVENT_CODE, " +
		"CRO_ACCOUNT_SUBEVENT, " +
		"CRO_ACCOUNT_AMOUNT_TYPE, " +
		"CRO_UNIT_PER, " +
		"CRO_UOM_UNIT_OF_MEASURE, " +
		"CRO_VOLUME_FROM, " +
		"CRO_VOLUME_TO, " +
		"CRO_DATE_FROM, " +
		"CRO_DATE_TO, " +
		"CRO_CONTRACT_CAP_AMOUNT, " +
		"CRO_FEE, " +
		"CRO_COMMENT\t, " +
		"CRO_ACTIVE, " +
		"CRO_ACTION, " +
		"CRO_AUTH_BY, " +
		"CRO_AUTH_STATUS, " +
		"CRO_INPUT_BY, " +
		"CRO_DELETE_TIME, " +
		"CRO_INPUT_TIME, " +
		"CRO_VALID_FROM, " +
		"CRO_VALID_TO ";

	/**
	 * SQL to select all columns of a given contract royalty price authorisation - used when selecting
	 * royalty price for full view
	 */
	public static final String SELECT_AUTH_CONTRACT_ROYALTY_PRICE_COLUMNS =
		"CROA_AUTH_ID, " +
		"CROA_INS_UPD_DEL_FLAG, " +
		"CROA_CONTROYAL_ID, " +
		"CROA_CON_CONTRACT_ID, " +
		"CROA_RE_REGION_ID, " +
		"CROA_RIC_RIGHTS_CATEG_ID, " +
		"CROA_RSC_RIGHTS_SUBCATEG_ID, " +
		"CROA_TX_TAX_CATEG_ID, " +
		"CROA_CU_CURRENCY_ID, " +
		"CROA_LUMP_SUM_IND, " +
		"CROA_RECURRING_FEE_IND\t, " +
		"CROA_RECURRING_TIME_TYPE\t, " +
		"CROA_RECURRING_TIME_PERIOD\t, " +
		"CROA_FOC_IND, " +
		"CROA_TRY_AND_BUY_IND, " +
		"CROA_REVENUE_SHARE_IND, " +
		"CROA_NRE_IND, " +
		"CROA_PREPAY_IND, " +
		"CROA_UNIT_PRICE_IND, " +
		"CROA_RULE_IND, " +
		"CROA_RULE_NAME, " +
		"CROA_REVENUE_SHARE_TYPE, " +
		"CROA_MAINT_AND_SUPP_IND, " +
		"CROA_ROYALTY_LUMP_SUM, " +
		"CROA_PAY_OR_REC_SUPP, " +
		"CROA_REVENUE_PERCENT, " +
		"CROA_PRICE, " +
		"CROA_USER_TRIGGER_DESC1, " +
		"CROA_USER_TRIGGER_VALUE1, " +
		"CROA_USER_TRIGGER_DESC2, " +
		"CROA_USER_TRIGGER_VALUE2, " +
		"CROA_USER_TRIGGER_DESC3, " +
		"CROA_USER_TRIGGER_VALUE3, " +
		"CROA_ACCOUNT_EVENT_CODE, " +
		"CROA_ACCOUNT_SUBEVENT, " +
		"CROA_ACCOUNT_AMOUNT_TYPE, " +
		"CROA_UNIT_PER, " +
		"CROA_UOM_UNIT_OF_MEASURE, " +
		"CROA_VOLUME_FROM, " +
		"CROA_VOLUME_TO, " +
		"CROA_DATE_FROM, " +
		"CROA_DATE_TO, " +
		"CROA_CONTRACT_CAP_AMOUNT, " +
		"CROA_FEE, " +
		"CROA_COMMENT\t, " +
		"CROA_ACTIVE, " +
		"CROA_ACTION, " +
		"CROA_AUTH_BY, " +
		"CROA_AUTH_STATUS, " +
		"CROA_INPUT_BY, " +
		"CROA_DELETE_TIME," +
		"CROA_INPUT_TIME, " +
		"CROA_VALID_FROM, " +
		"CROA_VALID_TO ";

	/**
	 * SQL to find all details of royalty price authorisation for a given contract authorisation id
	 */
	public static final String SELECT_CONTRACT_AUTH_ROYALTY_PRICE_FULL =
		"SELECT " +
		SELECT_AUTH_CONTRACT_ROYALTY_PRICE_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_ROYALTY_PRICE " +
		"WHERE CROA_AUTH_ID = :1 ";

	/**
	 * SQL to delete a row in the unauthorised table for the given authorisation contract id
	 */
	public static final String DELETE_CONTRACT_AUTH_ROYALTY_PRICE =
		"DELETE FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_ROYALTY_PRICE " +
		"WHERE CROA_AUTH_ID = :1 ";

	/**
	 * SQL to find all details of authorised royalty price for a given contract id
	 */
	public static final String SELECT_CONTRACT_ROYALTY_PRICE_FULL =
		"SELECT " +
		SELECT_CONTRACT_ROYALTY_PRICE_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_CONTRACT_ROYALTY_PRICE " +
		"WHERE CRO_CON_CONTRACT_ID = :1 ";


	/**
	 * SQL used when user selects to insert a new contract royalty price into unauthorised table
	 */
	public static final String INSERT_AUTH_CONTRACT_ROYALTY_PRICE_FOR_NEW_RECORD =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_ROYALTY_PRICE " +
		"( " +
		SELECT_AUTH_CONTRACT_ROYALTY_PRICE_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16,:17,:18,:19,:20," +
		"  :21,:22,:23,:24,:25," +
		"  :26,:27,:28,:29,:30," +
		"  :31,:32,:33,:34,:35," +
		"  :36,:37,:38,:39,:40," +
		"  :41,:42,:43,:44,:45," +
		"  :46,:47,:48,:49,:50," +
		"  :51, SYSDATE, SYSDATE, " +
		  " TO_DATE('31/12/2099','DD/MM/YYYY') " +
		") ";


	/**
	 * SQL used when user selects to insert a contract royalty price into unauthorised table
	 */
	public static final String INSERT_AUTH_CONTRACT_ROYALTY_PRICE =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_ROYALTY_PRICE " +
		"( " +
		SELECT_AUTH_CONTRACT_ROYALTY_PRICE_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16,:17,:18,:19,:20," +
		"  :21,:22,:23,:24,:25," +
		"  :26,:27,:28,:29,:30," +
		"  :31,:32,:33,:34,:35," +
		"  :36,:37,:38,:39,:40," +
		"  :41,:42,:43,:44,:45," +
		"  :46,:47,:48,:49,:50," +
		"  :51,:52,:53,:54 " +
		") ";

	/**
	 * SQL to select all columns of a given contract min guar - used when selecting
	 * min guar for full view
	 */
	public static final String SELECT_CONTRACT_MIN_GUAR_COLUMNS =
		"CMG_CRO_CONTROYAL_ID    " +
		", CMG_DATE_FROM   " +
		", CMG_DATE_TO " +
		", CMG_VOLUME_FROM " +
		", CMG_VOLUME_TO   " +
		", CMG_MINIMUM_GUARANTEE   " +
		", CMG_NO_CROSS_COLLATERAL " +
		", CMG_ACTIVE  " +
		", CMG_ACTION  " +
		", CMG_AUTH_BY " +
		", CMG_AUTH_STATUS " +
		", CMG_INPUT_BY    " +
		", CMG_DELETE_TIME" +
		",CMG_INPUT_TIME  " +
		", CMG_VALID_FROM  " +
		", CMG_VALID_TO ";

	/**
	 * SQL to select all columns of a given contract min guar authorisation - used when selecting
	 * min guar for full view
	 */
	public static final String SELECT_AUTH_CONTRACT_MIN_GUAR_COLUMNS =
		"CMGA_AUTH_ID        " +
		", CMGA_INS_UPD_DEL_FLAG  " +
		", CMGA_CRO_CONTROYAL_ID    " +
		", CMGA_DATE_FROM   " +
		", CMGA_DATE_TO " +
		", CMGA_VOLUME_FROM " +
		", CMGA_VOLUME_TO   " +
		", CMGA_MINIMUM_GUARANTEE   " +
		", CMGA_NO_CROSS_COLLATERAL " +
		", CMGA_CON_CONTRACT_ID" +
		", CMGA_ACTIVE  " +
		", CMGA_ACTION  " +
		", CMGA_AUTH_BY " +
		", CMGA_AUTH_STATUS " +
		", CMGA_INPUT_BY    " +
		", CMGA_DELETE_TIME" +
		",CMGA_INPUT_TIME  " +
		", CMGA_VALID_FROM  " +
		", CMGA_VALID_TO ";

	/**
	 * SQL to find all details of authorised min guar price for a given contract id
	 */
	public static final String SELECT_CONTRACT_MIN_GUAR_FULL =
		"SELECT " +
		SELECT_CONTRACT_MIN_GUAR_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_CONTRACT_MIN_GUAR " +
		"WHERE CMG_CRO_CONTROYAL_ID = :1 AND " +
		" CMG_CON_CONTRACT_ID = :2 ";

	/**
	 * SQL to find all details of min guar price authorisation for a given contract authorisation id
	 */
	public static final String SELECT_CONTRACT_AUTH_MIN_GUAR_FULL =
		"SELECT " +
		SELECT_AUTH_CONTRACT_MIN_GUAR_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_MIN_GUAR " +
		"WHERE CMGA_AUTH_ID = :1 ";

	/**
	 * SQL to delete a row in the unauthorised table for the given authorisation contract id
	 */
	public static final String DELETE_CONTRACT_AUTH_MIN_GUAR =
		"DELETE FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_MIN_GUAR " +
		"WHERE CMGA_AUTH_ID = :1 ";

	/**
	 * SQL used when user selects to insert a new contract min guar into unauthorised table
	 */
	public static final String INSERT_AUTH_CONTRACT_MIN_GUAR_FOR_NEW_RECORD =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_MIN_GUAR " +
		"( " +
		SELECT_AUTH_CONTRACT_MIN_GUAR_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16,SYSDATE,SYSDATE," +
		  " TO_DATE('31/12/2099','DD/MM/YYYY') " +
		")";


	/**
	 * SQL used when user selects to insert a contract min guar into unauthorised table
	 */
	public static final String INSERT_AUTH_CONTRACT_MIN_GUAR =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_MIN_GUAR " +
		"( " +
		SELECT_AUTH_CONTRACT_MIN_GUAR_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16,:17,:18,:19 " +
		")";

	/**
	 * SQL to select all columns of a contract party authorisation - used when selecting
	 * contract party authorisations for full view
	 */
	public static final String SELECT_AUTH_CONTRACT_PARTY_COLUMNS =
		"CPAA_AUTH_ID, " +
		"CPAA_INS_UPD_DEL_FLAG, " +
		"CPAA_CON_CONTRACT_ID, " +
		"CPAA_PBU_PARTY_BUSINESS_ID, " +
		"CPAA_PT_PARTY_TYPE_ID, " +
		"CPAA_PAY_FEE_FROM_TO, " +
		"CPAA_PAY_TO_PARTY_PERCENT, " +
		"CPAA_ACTIVE, " +
		"CPAA_ACTION, " +
		"CPAA_AUTH_BY, " +
		"CPAA_AUTH_STATUS, " +
		"CPAA_DELETE_TIME, " +
		"CPAA_INPUT_BY, " +
		"CPAA_INPUT_TIME, " +
		"CPAA_VALID_FROM, " +
		"CPAA_VALID_TO ";

	/**
	 * SQL to select all columns of a contract party - used when selecting
	 * contract parties for full view
	 */
	public static final String SELECT_CONTRACT_PARTY_COLUMNS =
		"CPA_CON_CONTRACT_ID, " +
		"CPA_PBU_PARTY_BUSINESS_ID, " +
		"CPA_PT_PARTY_TYPE_ID, " +
		"CPA_PAY_FEE_FROM_TO, " +
		"CPA_PAY_TO_PARTY_PERCENT, " +
		"CPA_ACTIVE, " +
		"CPA_ACTION, " +
		"CPA_AUTH_BY, " +
		"CPA_AUTH_STATUS, " +
		"CPA_DELETE_TIME, " +
		"CPA_INPUT_BY, " +
		"CPA_INPUT_TIME, " +
		"CPA_VALID_FROM, " +
		"CPA_VALID_TO ";

	/**
	 * SQL to find all details of authorised contract party for a given contract id and party business id
	 */
	public static final String SELECT_CONTRACT_PARTY_FULL =
		"SELECT " +
		SELECT_CONTRACT_PARTY_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_CONTRACT_PARTY " +
		"WHERE CPA_CON_CONTRACT_ID = :1 AND " +
		"CPA_PBU_PARTY_BUSINESS_ID = :2 ";

	/**
	 * SQL to find all details of contract party authorisation for a given authorisation id and party business id
	 */
	public static final String SELECT_CONTRACT_AUTH_PARTY_FULL =
		"SELECT " +
		SELECT_AUTH_CONTRACT_PARTY_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_PARTY " +
		"WHERE CPAA_AUTH_ID = :1 AND " +
		"CPAA_PBU_PARTY_BUSINESS_ID = :2 ";

	/**
	 * SQL to find all details of authorised contract parties for a given contract id
	 */
	public static final String SELECT_CONTRACT_PARTIES =
		"SELECT " +
		SELECT_CONTRACT_PARTY_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_CONTRACT_PARTY " +
		"WHERE CPA_CON_CONTRACT_ID = :1 ";

	/**
	 * SQL to find all details of contract party authorisations for a given authorisation id
	 */
	public static final String SELECT_CONTRACT_AUTH_PARTIES =
		"SELECT " +
		SELECT_AUTH_CONTRACT_PARTY_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_PARTY " +
		"WHERE CPAA_AUTH_ID = :1 ";

	/**
	 * SQL to delete a row in the unauthorised table for the given authorisation contract id
	 */
	public static final String DELETE_CONTRACT_AUTH_PARTY =
		"DELETE FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_PARTY " +
		"WHERE CPAA_AUTH_ID = :1 ";

	/**
	 * SQL used when inserting a new contract party into unauthorised table, setting
	 * the input and validity dates
	 */
	public static final String INSERT_AUTH_CONTRACT_PARTY_FOR_NEW_RECORD =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_PARTY " +
		"( " +
		SELECT_AUTH_CONTRACT_PARTY_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13, SYSDATE,SYSDATE," +
		  " TO_DATE('31/12/2099','DD/MM/YYYY') " +
		")";


	/**
	 * SQL used when user selects to insert a contract party into unauthorised table
	 */
	public static final String INSERT_AUTH_CONTRACT_PARTY =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_CONTRACT_PARTY " +
		"( " +
		SELECT_AUTH_CONTRACT_PARTY_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16 )";

	/**
	 * SQL to select all columns of a contract right authorisation used when selecting information
	 * for detail/authorisation windows
	 * This is used with other parts of sql, so there no starting space here
	 */
	public static final String SELECT_AUTH_CONTRACT_RIGHT_COLUMNS =
		"RIGA_AUTH_ID, " +
		"RIGA_INS_UPD_DEL_FLAG, " +
		"RIGA_RIGHTS_ID, " +
		"RIGA_RIGHTS_NAME, " +
		"RIGA_CON_CONTRACT_ID, " +
		"RIGA_BRN_BRAND_ID, " +
		"RIGA_PPG_PRODUCT_PART_GROUP_ID, " +
		"RIGA_ACTIVE, " +
		"RIGA_ACTION, " +
		"RIGA_AUTH_BY, " +
		"RIGA_AUTH_STATUS, " +
		"RIGA_DELETE_TIME, " +
		"RIGA_INPUT_BY, " +
		"RIGA_INPUT_TIME, " +
		"RIGA_VALID_FROM, " +
		"RIGA_VALID_TO ";

	/**
	 * SQL to select all columns of a contract right
	 */
	public static final String SELECT_CONTRACT_RIGHT_COLUMNS =
		"RIG_RIGHTS_ID, " +
		"RIG_RIGHTS_NAME, " +
		"RIG_CON_CONTRACT_ID, " +
		"RIG_BRN_BRAND_ID, " +
		"RIG_PPG_PRODUCT_PART_GROUP_ID, " +
		"RIG_ACTIVE, " +
		"RIG_ACTION, " +
		"RIG_AUTH_BY, " +
		"RIG_AUTH_STATUS, " +
		"RIG_DELETE_TIME, " +
		"RIG_INPUT_BY, " +
		"RIG_INPUT_TIME, " +
		"RIG_VALID_FROM, " +
		"RIG_VALID_TO ";

	/**
	 * SQL to find all details of a contract right for a given contract id and
	 * contract right id
	 */
	public static final String SELECT_CONTRACT_RIGHT_FULL =
		"SELECT " +
		SELECT_CONTRACT_RIGHT_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_RIGHTS " +
		"WHERE RIG_CON_CONTRACT_ID = :1 AND " +
		"RIG_RIGHTS_ID = :2 ";

	/**
	 * SQL to find all details of a contract right authorisation for a given authorisation id and
	 * contract right id
	 */
	public static final String SELECT_CONTRACT_AUTH_RIGHT_FULL =
		"SELECT " +
		SELECT_AUTH_CONTRACT_RIGHT_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_RIGHTS " +
		"WHERE RIGA_AUTH_ID = :1 AND " +
		"RIGA_RIGHTS_ID = :2 ";

	/**
	 * SQL to find all details of all contract rights for a given contract id
	 */
	public static final String SELECT_CONTRACT_RIGHTS =
		"SELECT " +
		SELECT_CONTRACT_RIGHT_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_RIGHTS " +
		"WHERE RIG_CON_CONTRACT_ID = :1 ";

	/**
	 * SQL to find all details of all contract rights authorisations for a given authorisation id
	 */
	public static final String SELECT_CONTRACT_AUTH_RIGHTS =
		"SELECT " +
		SELECT_AUTH_CONTRACT_RIGHT_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_RIGHTS " +
		"WHERE RIGA_AUTH_ID = :1 ";

	/**
	 * SQL to delete a row in the unauthorised table for the given authorisation contract right id
	 */
	public static final String DELETE_CONTRACT_AUTH_RIGHT =
		"DELETE FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_RIGHTS " +
		"WHERE RIGA_AUTH_ID = :1 ";

	/**
	 * SQL used when inserting a new contract right into unauthorised table, setting
	 * the input and validity dates
	 */
	public static final String INSERT_AUTH_CONTRACT_RIGHT_FOR_NEW_RECORD =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_RIGHTS " +
		"( " +
		SELECT_AUTH_CONTRACT_RIGHT_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13, SYSDATE,SYSDATE," +
		  " TO_DATE('31/12/2099','DD/MM/YYYY') " +
		")";

	/**
	 * SQL used when user selects to insert a contract right to unauthorised table
	 */
	public static final String INSERT_AUTH_CONTRACT_RIGHT =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_RIGHTS " +
		"( " +
		SELECT_AUTH_CONTRACT_RIGHT_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16 )";


	/************************************
	 * CONTRACT RIGHTS ROYALTIES SECTION
	 ************************************/

	/**
	 * SQL to select all columns of a contract rights royalty authorisation used when selecting
	 * information for detail/authorisation windows
	 * This is used with other parts of sql, so there no starting space here
	 */
	public static final String SELECT_AUTH_CONTRACT_RIGHT_ROYALTY_COLUMNS =
		"RRPA_AUTH_ID   " +
		", RRPA_INS_UPD_DEL_FLAG  " +
		", RRPA_RIGHTROYAL_ID   " +
		", RRPA_RIG_RIGHTS_ID   " +
		", RRPA_RE_REGION_ID    " +
		", RRPA_RIC_RIGHTS_CATEG_ID  " +
		", RRPA_RSC_RIGHTS_SUBCATEG_ID  " +
		", RRPA_FOR_FORMAT_ID   " +
		", RRPA_CH_CHANNEL_ID" +
		", RRPA_TX_TAX_CATEG_ID" +
		", RRPA_CU_CURRENCY_ID  " +
		", RRPA_LUMP_SUM_FEE_IND    " +
		", RRPA_RECURRING_FEE_IND   " +
		", RRPA_RECURRING_TIME_TYPE " +
		", RRPA_RECURRING_TIME_PERIOD" +
		", RRPA_FOC_IND " +
		", RRPA_TRY_AND_BUY_IND " +
		", RRPA_REVENUE_SHARE_FEE_IND   " +
		", RRPA_NRE_FEE_IND " +
		", RRPA_PREPAY_FEE_IND  " +
		", RRPA_UNIT_FEE_IND    " +
		", RRPA_RULE_IND    " +
		", RRPA_RULE_NAME   " +
		", RRPA_REVENUE_SHARE_FEE_TYPE  " +
		", RRPA_MAINT_AND_SUPP_IND  " +
		", RRPA_LUMP_SUM_FEE " +
		", RRPA_PAY_OR_REC_SUPP " +
		", RRPA_REVENUE_FEE_PERCENT" +
		", RRPA_FEE_CALC_TYPE   " +
		", RRPA_CAP_IND " +
		", RRPA_MINIMUM_GUARANTEE   " +
		", RRPA_FEE_CALC_SUB_TYPE   " +
		", RRPA_FEE_VARIES_BY_DATE  " +
		", RRPA_FEE_VARIES_BY_VOL   " +
		", RRPA_TRIGGER_DATE    " +
		", RRPA_TRIGGER_VOLUME " +
		", RRPA_USER_TRIGGER_DESC1  " +
		", RRPA_USER_TRIGGER_VALUE1 " +
		", RRPA_USER_TRIGGER_DESC2  " +
		", RRPA_USER_TRIGGER_VALUE2 " +
		", RRPA_USER_TRIGGER_DESC3  " +
		", RRPA_USER_TRIGGER_VALUE3 " +
		", RRPA_ACCOUNT_EVENT_CODE  " +
		", RRPA_ACCOUNT_SUBEVENT    " +
		", RRPA_ACCOUNT_AMOUNT_TYPE " +
		", RRPA_UNIT_PER     " +
		", RRPA_UOM_UNIT_OF_MEASURE      " +
		", RRPA_COMMENT " +
		", RRPA_VOLUME_FROM " +
		", RRPA_VOLUME_TO " +
		", RRPA_DATE_FROM  " +
		", RRPA_DATE_TO  " +
		", RRPA_FEE\t" +
		", RRPA_USE_PROD_PART_ID" +
		", RRPA_LEDGER_CODE_BLOCK" +
		", RRPA_ACCOUNTS" +
		", RRPA_CON_CONTRACT_ID " +
		", RRPA_ACTIVE  " +
		", RRPA_ACTION  " +
		", RRPA_AUTH_BY " +
		", RRPA_AUTH_STATUS " +
		", RRPA_DELETE_TIME " +
		", RRPA_INPUT_BY    " +
		", RRPA_INPUT_TIME  " +
		", RRPA_VALID_FROM  " +
		", RRPA_VALID_TO ";

	/**
	 * SQL to select all columns of a contract rights royalty
	 */
	public static final String SELECT_CONTRACT_RIGHT_ROYALTY_COLUMNS =
		"RRP_RIGHTROYAL_ID   " +
		", RRP_CON_CONTRACT_ID " +
		", RRP_RIG_RIGHTS_ID   " +
		", RRP_RE_REGION_ID    " +
		", RRP_RIC_RIGHTS_CATEG_ID  " +
		", RRP_RSC_RIGHTS_SUBCATEG_ID  " +
		", RRP_FOR_FORMAT_ID   " +
		", RRP_CH_CHANNEL_ID" +
		", RRP_TX_TAX_CATEG_ID" +
		", RRP_CU_CURRENCY_ID  " +
		", RRP_LUMP_SUM_FEE_IND    " +
		", RRP_RECURRING_FEE_IND   " +
		", RRP_RECURRING_TIME_TYPE " +
		", RRP_RECURRING_TIME_PERIOD" +
		", RRP_FOC_IND " +
		", RRP_TRY_AND_BUY_IND " +
		", RRP_REVENUE_SHARE_FEE_IND   " +
		", RRP_NRE_FEE_IND " +
		", RRP_PREPAY_FEE_IND  " +
		", RRP_UNIT_FEE_IND    " +
		", RRP_RULE_IND    " +
		", RRP_RULE_NAME   " +
		", RRP_REVENUE_SHARE_FEE_TYPE  " +
		", RRP_MAINT_AND_SUPP_IND  " +
		", RRP_LUMP_SUM_FEE " +
		", RRP_PAY_OR_REC_SUPP " +
		", RRP_REVENUE_FEE_PERCENT" +
		", RRP_FEE_CALC_TYPE   " +
		", RRP_CAP_IND " +
		", RRP_MINIMUM_GUARANTEE   " +
		", RRP_FEE_CALC_SUB_TYPE   " +
		", RRP_FEE_VARIES_BY_DATE  " +
		", RRP_FEE_VARIES_BY_VOL   " +
		", RRP_TRIGGER_DATE    " +
		", RRP_TRIGGER_VOLUME " +
		", RRP_USER_TRIGGER_DESC1  " +
		", RRP_USER_TRIGGER_VALUE1 " +
		", RRP_USER_TRIGGER_DESC2  " +
		", RRP_USER_TRIGGER_VALUE2 " +
		", RRP_USER_TRIGGER_DESC3  " +
		", RRP_USER_TRIGGER_VALUE3 " +
		", RRP_ACCOUNT_EVENT_CODE  " +
		", RRP_ACCOUNT_SUBEVENT    " +
		", RRP_ACCOUNT_AMOUNT_TYPE " +
		", RRP_UNIT_PER     " +
		", RRP_UOM_UNIT_OF_MEASURE      " +
		", RRP_COMMENT " +
		", RRP_VOLUME_FROM " +
		", RRP_VOLUME_TO " +
		", RRP_DATE_FROM  " +
		", RRP_DATE_TO  " +
		", RRP_FEE\t" +
		", RRP_USE_PROD_PART_ID" +
		", RRP_LEDGER_CODE_BLOCK" +
		", RRP_ACCOUNTS" +
		", RRP_ACTIVE  " +
		", RRP_ACTION  " +
		", RRP_AUTH_BY " +
		", RRP_AUTH_STATUS " +
		", RRP_DELETE_TIME " +
		", RRP_INPUT_BY    " +
		", RRP_INPUT_TIME  " +
		", RRP_VALID_FROM  " +
		", RRP_VALID_TO ";

	/**
	 * SQL to find all details of a contract rights and royalty for a given contract right id
	 * and contract royal id
	 */
	public static final String SELECT_CONTRACT_RIGHT_ROYALTY_FULL =
		"SELECT " +
		SELECT_CONTRACT_RIGHT_ROYALTY_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_RIGHTS_ROYALTY_PRICE " +
		"WHERE RRP_RIG_RIGHTS_ID = :1 AND " +
		"RRP_RIGHTROYAL_ID = :2 AND " +
		"RRP_CON_CONTRACT_ID = :3 ";

	/**
	 * SQL to find all details of a contract rights and royalty authorisation for a
	 * given contract right authorisation id and contract royal id
	 */
	public static final String SELECT_CONTRACT_AUTH_RIGHT_ROYALTY_FULL =
		"SELECT " +
		SELECT_AUTH_CONTRACT_RIGHT_ROYALTY_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_RIGHTS_ROYALTY_PRICE " +
		"WHERE RRPA_AUTH_ID = :1 AND " +
		"RRPA_RIGHTROYAL_ID = :2 ";

	/**
	 * SQL to find all details of all authorised contract royalty rights for a given contract id
	 */
	public static final String SELECT_CONTRACT_RIGHT_ROYALTIES =
		"SELECT " +
		SELECT_CONTRACT_RIGHT_ROYALTY_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_RIGHTS_ROYALTY_PRICE " +
		"WHERE RRP_CON_CONTRACT_ID = :1 ";

	/**
	 * SQL to find all details of all authorisation contract royalty rights for
	 * a given contract rights authorisation id
	 */
	public static final String SELECT_CONTRACT_AUTH_RIGHT_ROYALTIES =
		"SELECT " +
		SELECT_AUTH_CONTRACT_RIGHT_ROYALTY_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_RIGHTS_ROYALTY_PRICE " +
		"WHERE RRPA_AUTH_ID = :1 ";

	/**
	 * SQL to delete a row in the unauthorised table for the given authorisation contract royalty right id
	 */
	public static final String DELETE_CONTRACT_AUTH_RIGHT_ROYALTY =
		"DELETE FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_RIGHTS_ROYALTY_PRICE " +
		"WHERE RRPA_AUTH_ID = :1 ";

	/**
	 * SQL used when user selects to insert a new contract right royalty into unauthorised table,
	 * setting the input and validity dates
	 */
	public static final String INSERT_AUTH_CONTRACT_RIGHT_ROYALTY_PRICE_NEW =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_RIGHTS_ROYALTY_PRICE " +
		"( " +
		SELECT_AUTH_CONTRACT_RIGHT_ROYALTY_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16,:17,:18,:19,:20," +
		"  :21,:22,:23,:24,:25," +
		"  :26,:27,:28,:29,:30," +
		"  :31,:32,:33,:34,:35," +
		"  :36,:37,:38,:39,:40," +
		"  :41,:42,:43,:44,:45," +
		"  :46,:47,:48,:49,:50," +
		"  :51,:52,:53,:54,:55," +
		"  :56,:57,:58,:59,:60, " +
		"  :61,:62,:63,SYSDATE, SYSDATE, " +
		  " TO_DATE('31/12/2099','DD/MM/YYYY') " +
		") ";

	/**
	 * SQL used when user selects to insert a contract right royalty to unauthorised table
	 */
	public static final String INSERT_AUTH_CONTRACT_RIGHT_ROYALTY_PRICE =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_RIGHTS_ROYALTY_PRICE " +
		"( " +
		SELECT_AUTH_CONTRACT_RIGHT_ROYALTY_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16,:17,:18,:19,:20," +
		"  :21,:22,:23,:24,:25," +
		"  :26,:27,:28,:29,:30," +
		"  :31,:32,:33,:34,:35," +
		"  :36,:37,:38,:39,:40," +
		"  :41,:42,:43,:44,:45," +
		"  :46,:47,:48,:49,:50," +
		"  :51,:52,:53,:54,:55," +
		"  :56,:57,:58,:59,:60," +
		"  :61,:62,:63,:64,:65,:66" +
		") ";

	/*************************************************
	 * UNIT PRICES/FEE SECTION OF ROYAL DIALOG CONTRACT
	 ************************************************/

	/**
	 * SQL to select all columns of a unit fee Or price authorisation used when selecting information
	 * for detail/authorisation windows
	 * This is used with other parts of sql, so there no starting space here
	 */
	public static final String SELECT_AUTH_CONTRACT_UNITS_FEE_COLUMNS =
		"UFPA_AUTH_ID" +
		", UFPA_INS_UPD_DEL_FLAG" +
		", UFPA_RRP_RIGHTROYAL_ID" +
		", UFPA_DATE_FROM" +
		", UFPA_DATE_TO" +
		", UFPA_VOLUME_FROM" +
		", UFPA_VOLUME_TO" +
		", UFPA_UNIT_FEE" +
		", UFPA_UNIT_FEE_PERCENT" +
		", UFPA_UNIT_FEE_MIN" +
		", UFPA_UNIT_FEE_PERCENT_MIN" +
		", UFPA_UNIT_FEE_MAX" +
		", UFPA_UNIT_FEE_PERCENT_MAX" +
		", UFPA_PRICE" +
		", UFPA_LIST_PRICE" +
		", UFPA_MIN_PRICE" +
		", UFPA_MAX_PRICE" +
		", UFPA_NET_PRICE" +
		", UFPA_DEALER_DISCOUNT" +
		", UFPA_CON_CONTRACT_ID" +
		", UFPA_ACTIVE" +
		", UFPA_ACTION" +
		", UFPA_AUTH_BY" +
		", UFPA_AUTH_STATUS" +
		", UFPA_DELETE_TIME" +
		", UFPA_INPUT_BY" +
		", UFPA_INPUT_TIME" +
		", UFPA_VALID_FROM" +
		", UFPA_VALID_TO ";

	/**
	 * SQL to select all columns of a contract units fee
	 */
	public static final String SELECT_CONTRACT_UNITS_FEE_COLUMNS =
		"UFP_RRP_RIGHTROYAL_ID" +
		", UFP_CON_CONTRACT_ID" +
		", UFP_DATE_FROM" +
		", UFP_DATE_TO" +
		", UFP_VOLUME_FROM" +
		", UFP_VOLUME_TO" +
		", UFP_UNIT_FEE" +
		", UFP_UNIT_FEE_PERCENT" +
		", UFP_UNIT_FEE_MIN" +
		", UFP_UNIT_FEE_PERCENT_MIN" +
		", UFP_UNIT_FEE_MAX" +
		", UFP_UNIT_FEE_PERCENT_MAX" +
		", UFP_PRICE" +
		", UFP_LIST_PRICE" +
		", UFP_MIN_PRICE" +
		", UFP_MAX_PRICE" +
		", UFP_NET_PRICE" +
		", UFP_DEALER_DISCOUNT" +
		", UFP_ACTIVE" +
		", UFP_ACTION" +
		", UFP_AUTH_BY" +
		", UFP_AUTH_STATUS" +
		", UFP_DELETE_TIME" +
		", UFP_INPUT_BY" +
		", UFP_INPUT_TIME" +
		", UFP_VALID_FROM" +
		", UFP_VALID_TO ";

	/**
	 * SQL to find all details of a contract units fee for a given royalty right id,
	 * date range and volume range
	 */
	public static final String SELECT_CONTRACT_UNITS_FEE_FULL =
		"SELECT " +
		SELECT_CONTRACT_UNITS_FEE_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_UNITS_FEE_OR_PRICE " +
		"WHERE UFP_RRP_RIGHTROYAL_ID = :1" +
		" AND UFP_DATE_FROM = :2 " +
		" AND UFP_DATE_TO = :3 " +
		" AND UFP_VOLUME_FROM = :4 " +
		" AND UFP_VOLUME_TO = :5 " +
		"";

	/**
	 * SQL to find all details of a contract units fee authorisation for a given royalty right id,
	 * date range, volume range and authorisation id
	 */
	public static final String SELECT_CONTRACT_AUTH_UNITS_FEE_FULL =
		"SELECT " +
		SELECT_AUTH_CONTRACT_UNITS_FEE_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_FEE_OR_PRICE " +
		"WHERE UFPA_RRP_RIGHTROYAL_ID = :1 " +
		" AND UFPA_DATE_FROM = :2 " +
		" AND UFPA_DATE_TO = :3 " +
		" AND UFPA_VOLUME_FROM = :4 " +
		" AND UFPA_VOLUME_TO = :5 " +
		" AND UFPA_AUTH_ID = :6 ";


	/**
	 * SQL to find all details of all contract unit fees for a given contract id
	 */
	public static final String SELECT_CONTRACT_UNITS_FEES =
		"SELECT " +
		SELECT_CONTRACT_UNITS_FEE_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_UNITS_FEE_OR_PRICE " +
		"WHERE UFP_CON_CONTRACT_ID = :1 ";


	/**
	 * SQL to find all details of all contract unit fee authorisations for given authorisation id
	 */
	public static final String SELECT_CONTRACT_AUTH_UNITS_FEES =
		"SELECT " +
		SELECT_AUTH_CONTRACT_UNITS_FEE_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_FEE_OR_PRICE " +
		"WHERE UFPA_AUTH_ID = :1 ";

	/**
	 * SQL to delete a row in the unauthorised table for the given authorisation contract unit fee id
	 */
	public static final String DELETE_CONTRACT_AUTH_UNITS_FEE =
		"DELETE FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_FEE_OR_PRICE " +
		"WHERE UFPA_AUTH_ID = :1 ";

	/**
	 * SQL used when user selects to insert a contract unit fee Or price to unauthorised table
	 */
	public static final String INSERT_AUTH_CONTRACT_UNITS_FEE_PRICE =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_FEE_OR_PRICE " +
		"( " +
		SELECT_AUTH_CONTRACT_UNITS_FEE_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16,:17,:18,:19,:20," +
		"  :21,:22,:23,:24,:25," +
		"  :26,:27,:28,:29 " +
		") ";

	/**
	 * SQL used when user selects to insert a contract unit fee Or price to unauthorised table
	 * for a new record, setting the input and validity dates
	 */
	public static final String INSERT_AUTH_CONTRACT_UNITS_FEE_PRICE_FOR_NEW_RECORD =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_FEE_OR_PRICE " +
		"( " +
		SELECT_AUTH_CONTRACT_UNITS_FEE_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16,:17,:18,:19,:20," +
		"  :21,:22,:23,:24,:25," +
		"  :26,SYSDATE, SYSDATE, " +
		  " TO_DATE('31/12/2099','DD/MM/YYYY') " +
		") ";

    /*******************************************
	 * UNIT MINIMUM GUARANTEES SECTION OF ROYAL DIALOG CONTRACT
	 ******************************************/

	/**
	 * SQL to select all columns of a unit minimum guarantee authorisation used when selecting information
	 * for detail/authorisation windows
	 * This is used with other parts of sql, so there no starting space here
	 */
	public static final String SELECT_AUTH_CONTRACT_UNITS_MIN_GUAR_COLUMNS =
		"UMGA_AUTH_ID, " +
		"UMGA_INS_UPD_DEL_FLAG, " +
		"UMGA_RRP_RIGHTROYAL_ID, " +
		"UMGA_DATE_FROM, " +
		"UMGA_DATE_TO, " +
		"UMGA_VOLUME_FROM, " +
		"UMGA_VOLUME_TO, " +
		"UMGA_MIN_GUAR_TYPE, " +
		"UMGA_MIN_GUAR_DATE, " +
		"UMGA_UNIT_MIN_GUARANTEE, " +
		"UMGA_LUMP_MIN_GUARANTEE, " +
		"UMGA_MIN_LICENSES_PER_YEAR, " +
		"UMGA_MIN_NOT_DEPEND_ON_VOL, " +
		"UMGA_CROSS_COLLATERAL, " +
		"UMGA_CON_CONTRACT_ID, " +
		"UMGA_ACTIVE, " +
		"UMGA_ACTION, " +
		"UMGA_AUTH_BY, " +
		"UMGA_AUTH_STATUS, " +
		"UMGA_DELETE_TIME, " +
		"UMGA_INPUT_BY, " +
		"UMGA_INPUT_TIME, " +
		"UMGA_VALID_FROM, " +
		"UMGA_VALID_TO ";

	/**
	 * SQL to select all columns of a contract units minimum guarantee
	 */
	public static final String SELECT_CONTRACT_UNITS_MIN_GUAR_COLUMNS =
		"UMG_RRP_RIGHTROYAL_ID, " +
		"UMG_CON_CONTRACT_ID, " +
		"UMG_DATE_FROM, " +
		"UMG_DATE_TO, " +
		"UMG_VOLUME_FROM, " +
		"UMG_VOLUME_TO, " +
		"UMG_MIN_GUAR_TYPE, " +
		"UMG_MIN_GUAR_DATE, " +
		"UMG_UNIT_MIN_GUARANTEE, " +
		"UMG_LUMP_MIN_GUARANTEE, " +
		"UMG_MIN_LICENSES_PER_YEAR, " +
		"UMG_MIN_NOT_DEPEND_ON_VOL, " +
		"UMG_CROSS_COLLATERAL, " +
		"UMG_ACTIVE, " +
		"UMG_ACTION, " +
		"UMG_AUTH_BY, " +
		"UMG_AUTH_STATUS, " +
		"UMG_DELETE_TIME, " +
		"UMG_INPUT_BY, " +
		"UMG_INPUT_TIME, " +
		"UMG_VALID_FROM, " +
		"UMG_VALID_TO ";

	/**
	 * SQL to find all details of a contract units minimum guarantee for a given royalty right id,
	 * contract id, date range and volume range
	 */
	public static final String SELECT_CONTRACT_UNITS_MIN_GUAR_FULL =
		"SELECT " +
		SELECT_CONTRACT_UNITS_MIN_GUAR_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_UNITS_MIN_GUARANTEE " +
		"WHERE UMG_RRP_RIGHTROYAL_ID = :1" +
	    " AND UMG_CON_CONTRACT_ID = :2" +
		" AND UMG_DATE_FROM = :3 " +
		" AND UMG_DATE_TO = :4 " +
		" AND UMG_VOLUME_FROM = :5 " +
		" AND UMG_VOLUME_TO = :6 " +
		"";

	/**
	 * SQL to find all details of a contract units minimum guarantee authorisation for a
	 * given royalty right id and authorisation id (UMGA_AUTH_ID)
	 */
	public static final String SELECT_CONTRACT_AUTH_UNITS_MIN_GUAR_FULL =
		"SELECT " +
		SELECT_AUTH_CONTRACT_UNITS_MIN_GUAR_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_MIN_GUARANTEE " +
		"WHERE UMGA_RRP_RIGHTROYAL_ID = :1 " +
		" AND UMGA_DATE_FROM = :2 " +
		" AND UMGA_DATE_TO = :3 " +
		" AND UMGA_VOLUME_FROM = :4 " +
		" AND UMGA_VOLUME_TO = :5 " +
		" AND UMGA_CON_CONTRACT_ID = :6 " +
		" AND UMGA_AUTH_ID = :7 ";


	/**
	 * SQL to find all details of all contract royal min guarantees for a given contract id
	 */
	public static final String SELECT_CONTRACT_UNITS_MIN_GUARS =
		"SELECT " +
		SELECT_CONTRACT_UNITS_MIN_GUAR_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_UNITS_MIN_GUARANTEE " +
		"WHERE UMG_CON_CONTRACT_ID = :1 ";


	/**
	 * SQL to find all details of all contract units min guarantees for given contract authorisation id
	 */
	public static final String SELECT_CONTRACT_AUTH_UNITS_MIN_GUARS =
		"SELECT " +
		SELECT_AUTH_CONTRACT_UNITS_MIN_GUAR_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_MIN_GUARANTEE " +
		"WHERE UMGA_AUTH_ID = :1 ";

	/**
	 * SQL to delete a row in the unauthorised table for the given authorisation contract right ID
	 */
	public static final String DELETE_CONTRACT_AUTH_UNITS_MIN_GUAR =
		"DELETE FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_MIN_GUARANTEE " +
		"WHERE UMGA_AUTH_ID = :1 ";

	/**
	 * SQL used when user selects to insert a contract units minimum guarantee into unauthorised table
	 */
	public static final String INSERT_AUTH_CONTRACT_UNITS_MIN_GUAR =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_MIN_GUARANTEE " +
		"( " +
		SELECT_AUTH_CONTRACT_UNITS_MIN_GUAR_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16,:17,:18,:19,:20," +
		"  :21,:22,:23,:24 " +
		") ";

	/**
	 * SQL used when user selects to insert a new contract units minimum guarantee to unauthorised table,
	 * setting the input and validity dates
	 */
	public static final String INSERT_AUTH_CONTRACT_UNITS_MIN_GUAR_FOR_NEW_RECORD =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_MIN_GUARANTEE " +
		"( " +
		SELECT_AUTH_CONTRACT_UNITS_MIN_GUAR_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16,:17,:18,:19,:20," +
		"  :21, SYSDATE, SYSDATE, " +
		  " TO_DATE('31/12/2099','DD/MM/YYYY') " +
		") ";


	/*******************************************
	 * UNIT CAPS SECTION OF ROYAL DIALOG CONTRACT
	 *******************************************/

	/**
	 * SQL to select all columns of a unit cap authorisation used when selecting information
	 * for detail/authorisation windows
	 * This is used with other parts of sql, so there no starting space here
	 */
	public static final String SELECT_AUTH_CONTRACT_UNITS_CAPS_COLUMNS =
		"UCA_AUTH_ID, " +
		"UCA_INS_UPD_DEL_FLAG, " +
		"UCA_RRP_RIGHTROYAL_ID, " +
		"UCA_DATE_FROM, " +
		"UCA_DATE_TO, " +
		"UCA_VOLUME_FROM, " +
		"UCA_VOLUME_TO, " +
		"UCA_CAP_TYPE, " +
		"UCA_CAP_DATE, " +
		"UCA_UNIT_MAX_CAP, " +
		"UCA_LUMP_MAX_CAP, " +
		"UCA_MAX_LICENSES_PER_YEAR, " +
		"UCA_CON_CONTRACT_ID, " +
		"UCA_ACTIVE, " +
		"UCA_ACTION, " +
		"UCA_AUTH_BY, " +
		"UCA_AUTH_STATUS, " +
		"UCA_DELETE_TIME, " +
		"UCA_INPUT_BY, " +
		"UCA_INPUT_TIME, " +
		"UCA_VALID_FROM, " +
		"UCA_VALID_TO ";

	/**
	 * SQL to select all columns of a contract units cap
	 */
	public static final String SELECT_CONTRACT_UNITS_CAPS_COLUMNS =
		"UC_RRP_RIGHTROYAL_ID, " +
		"UC_CON_CONTRACT_ID, " +
		"UC_DATE_FROM, " +
		"UC_DATE_TO, " +
		"UC_VOLUME_FROM, " +
		"UC_VOLUME_TO, " +
		"UC_CAP_TYPE, " +
		"UC_CAP_DATE, " +
		"UC_UNIT_MAX_CAP, " +
		"UC_LUMP_MAX_CAP, " +
		"UC_MAX_LICENSES_PER_YEAR, " +
		"UC_ACTIVE, " +
		"UC_ACTION, " +
		"UC_AUTH_BY, " +
		"UC_AUTH_STATUS, " +
		"UC_DELETE_TIME, " +
		"UC_INPUT_BY, " +
		"UC_INPUT_TIME, " +
		"UC_VALID_FROM, " +
		"UC_VALID_TO ";

	/**
	 * SQL to find all details of a contract units cap for a given royalty right id
	 */
	public static final String SELECT_CONTRACT_UNITS_CAPS_FULL =
		"SELECT " +
		SELECT_CONTRACT_UNITS_CAPS_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_UNITS_CAPS " +
		"WHERE UC_RRP_RIGHTROYAL_ID = :1" +
		" AND UC_DATE_FROM = :2 " +
		" AND UC_DATE_TO = :3 " +
		" AND UC_VOLUME_FROM = :4 " +
		" AND UC_VOLUME_TO = :5 " +
		" AND UC_CON_CONTRACT_ID = :6 " +
		"";


	/**
	 * SQL to find all details of a contract units caps authorisation for a
	 * given royalty right id and authorisation id (UCA_AUTH_ID)
	 */
	public static final String SELECT_CONTRACT_AUTH_UNITS_CAPS_FULL =
		"SELECT " +
		SELECT_AUTH_CONTRACT_UNITS_CAPS_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_CAPS " +
		"WHERE UCA_RRP_RIGHTROYAL_ID = :1 " +
		" AND UCA_DATE_FROM = :2 " +
		" AND UCA_DATE_TO = :3 " +
		" AND UCA_VOLUME_FROM = :4 " +
		" AND UCA_VOLUME_TO = :5 " +
		" AND UCA_CON_CONTRACT_ID = :6 " +
		" AND UCA_AUTH_ID = :7 ";

	/**
	 * SQL to find all details of all contract units caps for a given contract id
	 */
	public static final String SELECT_CONTRACT_UNITS_CAPS =
		"SELECT " +
		SELECT_CONTRACT_UNITS_CAPS_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_UNITS_CAPS " +
		"WHERE UC_CON_CONTRACT_ID = :1 ";


	/**
	 * SQL to find all details of all contract units cap authorisations for given authorisation id
	 */
	public static final String SELECT_CONTRACT_AUTH_UNITS_CAPS =
		"SELECT " +
		SELECT_AUTH_CONTRACT_UNITS_CAPS_COLUMNS +
		"FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_CAPS " +
		"WHERE UCA_AUTH_ID = :1 ";

	/**
	 * SQL to delete a row in the unauthorised table for the given authorisation contract unit cap ID
	 */
	public static final String DELETE_CONTRACT_AUTH_UNITS_CAPS =
		"DELETE FROM " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_CAPS " +
		"WHERE UCA_AUTH_ID = :1 ";

	/**
	 * SQL used when user selects to insert a contract units caps to unauthorised table
	 */
	public static final String INSERT_AUTH_CONTRACT_UNITS_CAPS =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_CAPS " +
		"( " +
		SELECT_AUTH_CONTRACT_UNITS_CAPS_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16,:17,:18,:19,:20," +
		"  :21,:22 " +
		") ";

	/**
	 * SQL used when user selects to insert a new contract units cap to unauthorised table,
	 * setting the input and validity dates
	 */
	public static final String INSERT_AUTH_CONTRACT_UNITS_CAPS_FOR_NEW_RECORD =
		"INSERT INTO " + DatabaseUserName.getFdr() + "." + "FR_AUTH_UNITS_CAPS " +
		"( " +
		SELECT_AUTH_CONTRACT_UNITS_CAPS_COLUMNS +
		" ) " +
		"VALUES " +
		"( :1,:2,:3,:4,:5," +
		"  :6,:7,:8,:9,:10," +
		"  :11,:12,:13,:14,:15," +
		"  :16,:17,:18,:19," +
		"  SYSDATE, SYSDATE, " +
		  " TO_DATE('31/12/2099','DD/MM/YYYY') " +
		") ";

	/***************************************************
	 * END UNIT CAPS SECTION OF ROYAL DIALOG CONTRACT
	 **************************************************/

	/**
	 * SQL to count contracts, authorised or pending authorisation, with a given
	 * contract number and version number
	 */
	public static final String SELECT_COUNT_CONTRACT_KEY_FOR_INSERT =
		"SELECT COUNT(*) CONTRACT_COUNT " +
		"FROM ( " +
		"SELECT " +
		"1 " +
		"FROM " +
		"FR_CONTRACT " +
		"WHERE " +
		"CON_CONTRACT_NO = :1  AND " +
		"CON_VERSION_NO = :2 " +
		"UNION " +
		" SELECT " +
		"2 " +
		"FROM " +
		"FR_AUTH_CONTRACT " +
		"WHERE " +
		"CONA_CONTRACT_NO = :1 " +
		"  AND CONA_VERSION_NO = :2 " +
		"  AND CONA_INS_UPD_DEL_FLAG IN ('I' , 'U') " +
		"  AND CONA_AUTH_STATUS = 'U' ) ";

	/**
	 * SQL to use to select drop down for contract types
	 */
	public static final String SELECT_CONTRACT_TYPE_DRPDOWN =
		"SELECT " +
		"COT_CONTRACT_TYPE_ID, COT_CONTRACT_TYPE_NAME " +
		"FROM " +
		"FR_CONTRACT_TYPE " +
		"WHERE " +
		"COT_ACTIVE = 'A' " +
		"ORDER BY COT_CONTRACT_TYPE_ID";

	/**
	 * Only active ('A') statuses are offered, ordered by id.
	 */
	public static final String SELECT_CONTRACT_STATUS_DRPDOWN =
		"SELECT " +
		"CS_STATUS_ID, CS_STATUS_NAME " +
		"FROM " +
		"FR_CONTRACT_STATUS " +
		"WHERE " +
		"CS_ACTIVE = 'A' " +
		"ORDER BY CS_STATUS_ID";

	/**
	 * Ordered by the client code rather than the id. The client code is also returned, for
	 * display.
	 */
	public static final String SELECT_REGION_DRPDOWN =
		"SELECT " +
		"RE_REGION_ID, RE_REGION_CLIENT_CODE, RE_REGION_NAME " +
		"FROM " +
		"FR_REGION " +
		"WHERE " +
		"RE_ACTIVE = 'A' " +
		"ORDER BY RE_REGION_CLIENT_CODE";

	/**
	 * Only active channels. The client code is returned as the label, ordered by id.
	 */
	public static final String SELECT_CHANNEL_DRPDOWN =
		"SELECT " +
		"CH_CHANNEL_ID, CH_CHANNEL_CLICODE " +
		"FROM " +
		"FR_CHANNEL " +
		"WHERE " +
		"CH_ACTIVE = 'A' " +
		"ORDER BY CH_CHANNEL_ID";

	/**
	 * Only active ('A') rights categories, ordered by id.
	 */
	public static final String SELECT_RIGHTS_CATEGORY_DRPDOWN =
		"SELECT " +
		"RIC_RIGHTS_CATEGORY_ID, RIC_RIGHTS_CATEGORY_NAME " +
		"FROM " +
		"FR_RIGHTS_CATEGORY " +
		"WHERE " +
		"RIC_ACTIVE = 'A' " +
		"ORDER BY RIC_RIGHTS_CATEGORY_ID";

	/**
	 * Only active ('A') legal jurisdictions, ordered by id.
	 */
	public static final String SELECT_LEGAL_JURIS_DRPDOWN =
		"SELECT " +
		"LJ_LEGAL_JURIS_ID, LJ_LEGAL_JURIS_NAME " +
		"FROM " +
		"FR_LEGAL_JURIS " +
		"WHERE " +
		"LJ_ACTIVE = 'A' " +
		"ORDER BY LJ_LEGAL_JURIS_ID";

  	// RIGHT DIALOG ITEMS
  	/**
  	 * Used to select the values for the rights sub categories drop down box
  	 */
  	public static final String SELECT_RIGHTS_SUB_CATEGORY_DRPDOWN =
		"SELECT " +
		"RSC_RIGHTS_SUB_CATEGORY_ID, RSC_RIGHTS_SUB_CATEGORY_NAME " +
		"FROM " +
		"FR_RIGHTS_SUB_CATEGORY " +
		"WHERE " +
		"RSC_ACTIVE = 'A' " +
		"ORDER BY RSC_RIGHTS_SUB_CATEGORY_ID";

	/**
  	 * Used to select the values for the Brand drop down box
  	 */
  	public static final String SELECT_BRAND_NAME_DRPDOWN =
		"SELECT " +
		"BRN_BRAND_ID, BRN_STATUS_NAME " +
		"FROM " +
		"FR_BRAND_NAME " +
		"WHERE " +
		"BRN_ACTIVE = 'A' " +
		"ORDER BY BRN_BRAND_ID";

	/**
     * Used to select the values for the Format drop down box
     */
    public static final String SELECT_FORMAT_DRPDOWN =
		"SELECT " +
		"FOR_FORMAT_ID, FOR_FORMAT_NAME " +
		"FROM " +
		"FR_FORMAT " +
		"WHERE " +
		"FOR_ACTIVE = 'A' " +
		"ORDER BY FOR_FORMAT_ID";

//	ROYALTY DIALOG ITEMS
    /**
     * Used to select the values for the units of measure drop down box
     */
    public static final String SELECT_UNIT_OF_MEASURE_DRPDOWN =
		"SELECT " +
		"UOM_CODE, UOM_NAME " +
		"FROM " +
		"FR_UNIT_OF_MEASURE " +
		"WHERE " +
		"UOM_ACTIVE = 'A' " +
		"ORDER BY UOM_CODE";

}
