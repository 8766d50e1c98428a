/*
 * Holds the Teradata-dialect SQL text for reading and staging contracts, contract groups and the
 * records hung off a contract (royalty prices, minimum guarantees, parties, rights, right
 * royalties, unit fees, unit minimum guarantees and unit caps), plus short lookup lists of rows
 * whose active flag is 'A'. Each live table FR_X has a staging table FR_AUTH_X whose column prefix
 * gains an A and which adds an INS_UPD_DEL flag and an auth id. Live rows are read by contract id,
 * and staged rows are read, inserted, updated and deleted by auth id. Statements are assembled
 * from shared column-list constants, so the positional :n markers of every INSERT depend on those
 * lists keeping their order. The one method, getFilteredContractsSQLStatement, turns a ContractDO
 * filter into a UNION of live contracts and staged contract rows and fills a caller-owned list
 * with bind values whose positions match the :n markers.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Only static members are declared, and every String constant is built once, during class
 * initialisation, so the schema qualifier returned by DatabaseUserName.getFdr() at that moment is
 * fixed into each statement and a later change to it is not seen here. Tables named in JOIN
 * clauses, in the contract-key count query and in the lookup lists carry no such qualifier.
 */
public class ContractSQLUtilsTeradata {

    /**
     * Constant for name of authorisation table
     */
    public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_CONTRACT";
    /**
     * Constant for name of authorisation ROW ID
     */
    public static final String AUTHORISATION_ROW_ID = "CONA_AUTH_ID";


    /**
     * Constant for name of table to use
     */
    public static final String TABLE_NAME = "FR_CONTRACT";

    /**
     * Shared by the whole class but written to only by getFilteredContractsSQLStatement, for its
     * entry and exit debug lines.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ContractSQLUtilsTeradata.class);

    /**
     * Returns a String which can be concatenated to a SQL statement to make the list of base contract fields.
     */
    public static final String SELECT_CONTRACT_BASE_COLUMNS =
        " CON_CONTRACT_ID, CON_CONTRACT_NO, CON_CG_CONTRACT_GROUP_ID, CON_VERSION_NO, CON_CS_STATUS_ID, " +
            "CON_CONTRACT_NAME, CON_START_DATE, CON_END_DATE, CON_ACTIVE ";

    /**
     * Second half of a full live contract row. It has no leading space or comma, so it must be
     * joined to the base list with a separator, and its last column reads the F_P_L alias, so any
     * statement using it must join FR_PARTY_LEGAL under that alias, as SELECT_CONTRACT_FULL does
     * on CON_PL_LOC_BANK_ID. SELECT_CONTRACT_FULL then appends a constant AUTH_COUNT of 0, so full
     * live and full staged rows expose the same AUTH_COUNT column.
     */
    public static final String SELECT_CONTRACT_EXTENDED_COLUMNS =
        "CON_COT_TYPE_ID, CON_CONTRACT_DESCRIPTION, CON_RE_REPORTING_REGION_ID," + " CON_RE_TERRITORY_ID, CON_CO_COUNTRY_ID, " +
            "CON_OPTION_TERM_PERIOD, CON_CH_DISTRIB_CHANNEL_ID, CON_RIC_RIGHTS_CATEG_ID, CON_LJ_LEGAL_JURIS_ID, " +
            "CON_CONTRACT_FILE_NAME, CON_LOC_FILE_NAME, CON_LOC_AMOUNT, CON_LOC_VALID_TO_DATE, CON_PL_LOC_BANK_ID, " +
            "CON_CONTRACT_EXTEND, CON_INTEREST_PAY_CALC, CON_MARKETING_COSTS, " +
            "CON_PURCH_OR_SALE_AGREEMENT, CON_ACTION, CON_AUTH_BY, " + "CON_AUTH_STATUS, CON_INPUT_BY, " +
            "CON_INPUT_TIME, CON_VALID_FROM, " + "CON_VALID_TO, CON_DELETE_TIME, F_P_L.PL_PARTY_LEGAL_CLICODE LOC_BANK_CLIENT_CODE ";


    /**
     * Turns a user filter into a LIKE pattern: null, empty or whitespace-only input becomes the
     * single wildcard %, and any other value keeps its text, surrounding spaces included, with
     * every * swapped for %. For example AB*7* becomes AB%7%, and a filter of three spaces becomes
     * %, which under LIKE matches every non-null value. Only the local parameter is reassigned;
     * String.replace returns a new string, so the caller's value is untouched.
     */
    private static String prepareFilterForOracleDB(String filter) {

        // trim() is used only for this emptiness test; the value passed on below is not trimmed.
        if (filter == null || "".equals(filter.trim())) {
            filter = "%";
        }

        // Only * is translated; a % or _ already present in the input stays and also acts as a
        // LIKE wildcard.
        return filter.replace("*", "%");
    }

    /**
     * Gets the BLOB contract for a contract
     */
    public static final String SELECT_CONTRACT_CONTENT_BLOB =
        "SELECT CON_CONTRACT_CONTENT " + "FROM " + DatabaseUserName.getFdr() +".FR_CONTRACT " + "WHERE CON_CONTRACT_ID = :1 ";
    /**
     * Gets the BLOB letter of credit file for a contract
     */
    public static final String SELECT_CONTRACT_LETTER_OF_CREDIT_BLOB =
        "SELECT CON_LETTER_OF_CREDIT_CONTENT " + "FROM " + DatabaseUserName.getFdr() +".FR_CONTRACT "
  + "WHERE CON_CONTRACT_ID = :1 ";
    /**
     * Staging counterpart of the extended list. Unlike the live one it starts with
     * CONA_INS_UPD_DEL_FLAG and ends with CONA_AUTH_ID before the bank client code, which is
     * labelled A_LOC_BANK_CLIENT_CODE, so code reading columns by name must use that label rather
     * than LOC_BANK_CLIENT_CODE. It relies on the F_P_L alias too, joined in
     * SELECT_CONTRACT_AUTH_FULL on CONA_PL_LOC_BANK_ID.
     */
    public static final String SELECT_AUTH_CONTRACT_EXTENDED_COLUMNS =
        "CONA_INS_UPD_DEL_FLAG, CONA_COT_TYPE_ID, CONA_CONTRACT_DESCRIPTION, CONA_RE_REPORTING_REGION_ID," + " CONA_RE_TERRITORY_ID, CONA_CO_COUNTRY_ID, " +
            "CONA_OPTION_TERM_PERIOD, CONA_CH_DISTRIB_CHANNEL_ID, CONA_RIC_RIGHTS_CATEG_ID, CONA_LJ_LEGAL_JURIS_ID, " +
            "CONA_CONTRACT_FILE_NAME, CONA_LOC_FILE_NAME, CONA_LOC_AMOUNT, CONA_LOC_VALID_TO_DATE, CONA_PL_LOC_BANK_ID, " +
            "CONA_CONTRACT_EXTEND, CONA_INTEREST_PAY_CALC, CONA_MARKETING_COSTS, " +
            "CONA_PURCH_OR_SALE_AGREEMENT, CONA_ACTION, CONA_AUTH_BY, " + "CONA_AUTH_STATUS, CONA_INPUT_BY, " +
            "CONA_INPUT_TIME, CONA_VALID_FROM, " + "CONA_VALID_TO, CONA_DELETE_TIME, CONA_AUTH_ID, F_P_L.PL_PARTY_LEGAL_CLICODE A_LOC_BANK_CLIENT_CODE ";

    /**
     * Gets the BLOB contract for an authorisation record
     */
    public static final String SELECT_AUTH_CONTRACT_CONTENT_BLOB =
        "SELECT CONA_CONTRACT_CONTENT " + "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT "+ "WHERE CONA_AUTH_ID = :1 ";
    /**
     * Gets the BLOB letter of credit file for an authorisation record
     */
    public static final String SELECT_AUTH_CONTRACT_LETTER_OF_CREDIT_BLOB =
        "SELECT CONA_LETTER_OF_CREDIT_CONTENT " + "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT " + "WHERE CONA_AUTH_ID = :1 ";

    /**
     * Body of the live-contract query without its SELECT keyword, giving 18 columns in the order
     * SELECT_AUTH_CONTRACT_BASE also uses, as the UNION of the two requires. Every join is LEFT,
     * so a contract with no royalty price or party still appears with nulls, and one with several
     * royalty-price rows appears once per row. The p1 and p2 subqueries rank each contract's party
     * rows by party business id and keep ranks 1 and 2 in the ON clause, so a missing second party
     * leaves p2 null instead of dropping the contract. AUTH_COUNT is fixed at 0 and CONA_AUTH_ID
     * at null.
     */
    public static final String SELECT_CONTRACT_BASE =
        SELECT_CONTRACT_BASE_COLUMNS +
        ", \tp1.CPA_PBU_PARTY_BUSINESS_ID PARTY_BUSINESS_ID1," +
        " \tp2.CPA_PBU_PARTY_BUSINESS_ID PARTY_BUSINESS_ID2," +
        " \tp1.PARTY_BUSINESS_CLICODE PARTY_BUSINESS_CLICODE1," +
        " \tp2.PARTY_BUSINESS_CLICODE PARTY_BUSINESS_CLICODE2," +
        " \tCRO_CU_CURRENCY_ID, \tCON_AUTH_STATUS, \t0 AUTH_COUNT, "+
        "   CU_CURRENCY_ISO_CODE, "+
        "\tnull CONA_AUTH_ID FROM " + DatabaseUserName.getFdr() +".FR_CONTRACT C " +
        "\tLEFT JOIN FR_CONTRACT_ROYALTY_PRICE " +
        "\tON FR_CONTRACT_ROYALTY_PRICE.CRO_CON_CONTRACT_ID = C.CON_CONTRACT_ID "+
        "   LEFT JOIN FR_CURRENCY ON CRO_CU_CURRENCY_ID = CU_CURRENCY_ID "+
        "\tLEFT JOIN (\tSELECT " +
        "\t\t\t\tCPA_CON_CONTRACT_ID, "+
        "\t\t\t\tCPA_PBU_PARTY_BUSINESS_ID, "+
        "\t\t\t\tF_P_B.PBU_PARTY_BUS_CLIENT_CODE PARTY_BUSINESS_CLICODE, "+
        "\t\t\t\trank() over (partition BY CPA_CON_CONTRACT_ID " +
        "\t\t\t\tORDER BY " +
        "\t\t\t\t\tCPA_PBU_PARTY_BUSINESS_ID) rank1 " +
        "\t\t\tFROM " +
        "\t\t\t\tFR_CONTRACT_PARTY " +
        "\t\t\tLEFT JOIN FR_PARTY_BUSINESS F_P_B " +
        "\t\t\t\tON CPA_PBU_PARTY_BUSINESS_ID = F_P_B.PBU_PARTY_BUSINESS_ID " +
        "\t) p1  "+
        "\tON C.CON_CONTRACT_ID=p1.CPA_CON_CONTRACT_ID " +
        "\tAND p1.rank1=1  " +
        "\tLEFT JOIN (\tSELECT " +
        "\t\t\t\tCPA_CON_CONTRACT_ID, " +
        "\t\t\t\tCPA_PBU_PARTY_BUSINESS_ID, "+
        "\t\t\t\tF_P_B.PBU_PARTY_BUS_CLIENT_CODE PARTY_BUSINESS_CLICODE, " +
        "\t\t\t\trank() over (partition BY CPA_CON_CONTRACT_ID "+
        "\t\t\t\tORDER BY "+
        "\t\t\t\t\tCPA_PBU_PARTY_BUSINESS_ID) rank2 "+
        "\t\t\tFROM "+
        "\t\t\t\tFR_CONTRACT_PARTY "+
        "\t\t\tLEFT JOIN FR_PARTY_BUSINESS F_P_B "+
        "\t\t\t\tON CPA_PBU_PARTY_BUSINESS_ID = F_P_B.PBU_PARTY_BUSINESS_ID "+
        "\t) p2  "+
        "\tON C.CON_CONTRACT_ID=p2.CPA_CON_CONTRACT_ID " +
        "\tAND p2.rank2=2  " ;

    /**
     * Unlike SELECT_CONTRACT_BASE_COLUMNS, this list already begins with the SELECT keyword, so
     * statements built on it, such as SELECT_AUTH_CONTRACT_BASE and SELECT_CONTRACT_AUTH_FULL, add
     * none of their own.
     */
    public static final String SELECT_AUTH_CONTRACT_BASE_COLUMNS =
        "SELECT CONA_CONTRACT_ID, CONA_CONTRACT_NO, CONA_CG_CONTRACT_GROUP_ID, CONA_VERSION_NO, CONA_CS_STATUS_ID, " +
            "CONA_CONTRACT_NAME, CONA_START_DATE, CONA_END_DATE, CONA_ACTIVE ";

    /**
     * Staged branch of the contract list, built like the live one from FR_AUTH_CONTRACT and its
     * staged royalty-price and party rows, all joined on CONA_AUTH_ID rather than a contract id,
     * so a row whose CONA_CONTRACT_ID is null still finds its parties and prices. AUTH_COUNT is 1
     * where CONA_AUTH_STATUS is 'U' and -1 otherwise. rank() gives equal keys one rank and skips
     * the next, so if an auth id lists the same party business id twice, both rows rank 1, p1
     * matches twice and rank 2 is absent. SELECT_FILTERED_AUTH_CONTRACTS appends ' WHERE ' to this
     * text.
     */
    public static final String SELECT_AUTH_CONTRACT_BASE =
        SELECT_AUTH_CONTRACT_BASE_COLUMNS +
        ", \tp1.CPAA_PBU_PARTY_BUSINESS_ID PARTY_BUSINESS_ID1," +
        " \tp2.CPAA_PBU_PARTY_BUSINESS_ID PARTY_BUSINESS_ID2," +
        " \tp1.A_PARTY_BUSINESS_CLICODE PARTY_BUSINESS_CLICODE1," +
        " \tp2.A_PARTY_BUSINESS_CLICODE PARTY_BUSINESS_CLICODE2," +
        " \tCROA_CU_CURRENCY_ID, \tCONA_AUTH_STATUS, \tcase CONA_AUTH_STATUS when 'U' then 1 else -1 end AUTH_COUNT, "+
        "   CU_CURRENCY_ISO_CODE, "+
        "\tCONA_AUTH_ID FROM " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT C " +
        "\tLEFT JOIN FR_AUTH_CONTRACT_ROYALTY_PRICE " +
        "\tON FR_AUTH_CONTRACT_ROYALTY_PRICE.CROA_AUTH_ID = C.CONA_AUTH_ID "+
        "   LEFT JOIN FR_CURRENCY ON CROA_CU_CURRENCY_ID = CU_CURRENCY_ID "+
        "\tLEFT JOIN (\tSELECT " +
        "\t\t\t\tCPAA_AUTH_ID, "+
        "\t\t\t\tCPAA_PBU_PARTY_BUSINESS_ID, "+
        "\t\t\t\tF_P_B.PBU_PARTY_BUS_CLIENT_CODE A_PARTY_BUSINESS_CLICODE, "+
        "\t\t\t\trank() over (partition BY CPAA_AUTH_ID " +
        "\t\t\t\tORDER BY " +
        "\t\t\t\t\tCPAA_PBU_PARTY_BUSINESS_ID) rank1 " +
        "\t\t\tFROM " +
        "\t\t\t\tFR_AUTH_CONTRACT_PARTY " +
        "\t\t\tLEFT JOIN FR_PARTY_BUSINESS F_P_B " +
        "\t\t\t\tON CPAA_PBU_PARTY_BUSINESS_ID = F_P_B.PBU_PARTY_BUSINESS_ID " +
        "\t) p1  "+
        "\tON C.CONA_AUTH_ID=p1.CPAA_AUTH_ID " +
        "\tAND p1.rank1=1  " +
        "\tLEFT JOIN (\tSELECT " +
        "\t\t\t\tCPAA_AUTH_ID, " +
        "\t\t\t\tCPAA_PBU_PARTY_BUSINESS_ID, "+
        "\t\t\t\tF_P_B.PBU_PARTY_BUS_CLIENT_CODE A_PARTY_BUSINESS_CLICODE, " +
        "\t\t\t\trank() over (partition BY CPAA_AUTH_ID "+
        "\t\t\t\tORDER BY "+
        "\t\t\t\t\tCPAA_PBU_PARTY_BUSINESS_ID) rank2 "+
        "\t\t\tFROM "+
        "\t\t\t\tFR_AUTH_CONTRACT_PARTY "+
        "\t\t\tLEFT JOIN FR_PARTY_BUSINESS F_P_B "+
        "\t\t\t\tON CPAA_PBU_PARTY_BUSINESS_ID = F_P_B.PBU_PARTY_BUSINESS_ID "+
        "\t) p2  "+
        "\tON C.CONA_AUTH_ID=p2.CPAA_AUTH_ID " +
        "\tAND p2.rank2=2 " ;

    /**
     * Select to get a list of all contracts
     */
    public static final String SELECT_CONTRACTS =
        " CON_CONTRACT_ID, CON_CONTRACT_NO, CON_CG_CONTRACT_GROUP_ID, CON_VERSION_NO, CON_CS_STATUS_ID, " +
            "CON_CONTRACT_NAME, CON_START_DATE, CON_END_DATE, CON_ACTIVE , " +
            "\tPARTY_BUSINESS_ID1, " +
            "\tPARTY_BUSINESS_ID2, " +
            "\tPARTY_BUSINESS_CLICODE1, " +
            "\tPARTY_BUSINESS_CLICODE2, "+
            "\tCRO_CU_CURRENCY_ID, " +
            "\tCON_AUTH_STATUS, " +
            "\tAUTH_COUNT (NUMERIC(12)), "+
            "   CU_CURRENCY_ISO_CODE, "+
            "\tCONA_AUTH_ID (NUMERIC(12)) FROM ("+
            " SELECT " +
            SELECT_CONTRACT_BASE +
            " ) sel1 " ;


    /**
     * Select to get a filtered list of contracts
     */
    public static final String SELECT_FILTERED_CONTRACTS = " CON_CONTRACT_ID, CON_CONTRACT_NO, CON_CG_CONTRACT_GROUP_ID, CON_VERSION_NO, CON_CS_STATUS_ID, " +
        "CON_CONTRACT_NAME, CON_START_DATE, CON_END_DATE, CON_ACTIVE , " +
        "\tPARTY_BUSINESS_ID1, " +
        "\tPARTY_BUSINESS_ID2, " +
        "\tPARTY_BUSINESS_CLICODE1, " +
        "\tPARTY_BUSINESS_CLICODE2, "+
        "\tCRO_CU_CURRENCY_ID, " +
        "\tCON_AUTH_STATUS, " +
        "\tAUTH_COUNT (NUMERIC(12)), "+
        "   CU_CURRENCY_ISO_CODE, "+
        "\tCONA_AUTH_ID (NUMERIC(12)) FROM ("+
        " SELECT " +
        SELECT_CONTRACT_BASE +
        " WHERE ";

    /**
     * Select to get a filtered list of contracts which haven't been authorised
     */
    public static final String SELECT_FILTERED_AUTH_CONTRACTS =
        SELECT_AUTH_CONTRACT_BASE +
            " WHERE ";


    /**
     * Select to get a particular contract, based on contract id
     */
    public static final String SELECT_CONTRACT =
        "SELECT " + SELECT_CONTRACT_BASE_COLUMNS +
            "FROM " + DatabaseUserName.getFdr() +".FR_CONTRACT " +
            "WHERE CON_CONTRACT_ID = :1 ";

    /**
     * Select to get a particular contract with all fields, based on contract id
     */
    public static final String SELECT_CONTRACT_FULL =
        "SELECT " + SELECT_CONTRACT_BASE_COLUMNS + ", " + SELECT_CONTRACT_EXTENDED_COLUMNS + ", 0 (NUMERIC(12)) AUTH_COUNT " +
            "FROM " + DatabaseUserName.getFdr() +".FR_CONTRACT " +
            "\tLEFT JOIN FR_PARTY_LEGAL F_P_L " +
            "\tON CON_PL_LOC_BANK_ID = F_P_L.PL_PARTY_LEGAL_ID " +
            "WHERE CON_CONTRACT_ID = :1 ";

    /**
     * Select to get a particular authorisation contract with all fields, based on authorisation id
     */
    public static final String SELECT_CONTRACT_AUTH_FULL =
        SELECT_AUTH_CONTRACT_BASE_COLUMNS +
            ", " + SELECT_AUTH_CONTRACT_EXTENDED_COLUMNS + ", case CONA_AUTH_STATUS when 'U' then 1 else -1 end (NUMERIC(12)) AUTH_COUNT " +
            "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT " +
            "\tLEFT JOIN FR_PARTY_LEGAL F_P_L " +
            "\tON CONA_PL_LOC_BANK_ID = F_P_L.PL_PARTY_LEGAL_ID " +
            "WHERE CONA_AUTH_ID = :1 ";

    /* --Table FR_CONTRACT_GROUP */

    /**
     * Returns A String which can be concatenated to a SQL statement to make the list of fields returned by all contract
     * group fetch methods
     */
    public static final String SELECT_CONTRACT_GROUP_COLUMNS =
        "CG_CONTRACT_GROUP_ID, CG_CONTRACT_GROUP_NAME, " + "CG_START_DATE, CG_END_DATE, " +
            "CG_CS_STATUS_ID, CG_COT_TYPE_ID, " + "CG_ACTIVE, CG_ACTION, CG_AUTH_BY, " +
            "CG_AUTH_STATUS, CG_INPUT_BY, CG_INPUT_TIME, " + "CG_VALID_FROM, CG_VALID_TO ";

    /**
     * Returns A String which can be concatenated to a SQL statement to make the list of fields returned by all
     * authorisation contract group fetch methods
     */
    public static final String SELECT_AUTH_CONTRACT_GROUP_COLUMNS =
        "CGA_CONTRACT_GROUP_ID, CGA_CONTRACT_GROUP_NAME, " + "CGA_START_DATE, CGA_END_DATE, " +
            "CGA_CS_STATUS_ID, CGA_COT_TYPE_ID, " + "CGA_ACTIVE, CGA_ACTION, CGA_AUTH_BY, " +
            "CGA_AUTH_STATUS, CGA_INPUT_BY, CGA_INPUT_TIME, " + "CGA_VALID_FROM, CGA_VALID_TO ";

    /**
     * Select to get a particular contract group, based on contract group id
     */
    public static final String SELECT_CONTRACT_GROUP_FULL =
        "SELECT " + SELECT_CONTRACT_GROUP_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_CONTRACT_GROUP " +
            "WHERE CG_CONTRACT_GROUP_ID = :1 ";

    /**
     * Reads one staged contract group by auth id, with the flag first and CGA_AUTH_ID last, the
     * same column order INSERT_AUTH_CONTRACT_GROUP writes.
     */
    public static final String SELECT_CONTRACT_AUTH_GROUP_FULL =
        "SELECT CGA_INS_UPD_DEL_FLAG, " + SELECT_AUTH_CONTRACT_GROUP_COLUMNS + ", CGA_AUTH_ID " +
            "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_GROUP " + "WHERE CGA_AUTH_ID = :1 ";

    /**
     * Select to check a contract group exists, based on contract group id
     */
    public static final String SELECT_CONTRACT_GROUP_CHECK_ID =
        "SELECT CG_CONTRACT_GROUP_ID " +
            "FROM " + DatabaseUserName.getFdr() +".FR_CONTRACT_GROUP " +
            "WHERE CG_CONTRACT_GROUP_ID = :1 ";


    /**
     * Select to check a contract group exists, based on id, name, start date, status and type
     */
    public static final String SELECT_CONTRACT_GROUP_CHECK_ALL =
        "SELECT CG_CONTRACT_GROUP_ID " + "FROM " + DatabaseUserName.getFdr() +".FR_CONTRACT_GROUP " + "WHERE CG_CONTRACT_GROUP_ID = :1 " +
            "AND CG_CONTRACT_GROUP_NAME = :2 " + "AND CAST(CG_START_DATE AS DATE) " + "  = CAST( :3 AS DATE FORMAT '" +
             "dd-MM-yyyy" + "') " + "AND CG_CS_STATUS_ID = :4 " + "AND CG_COT_TYPE_ID = :5 ";


    /*
     *SQL statements for Authorising using FR_AUTH_CONTRACT tables and setting validity
     */
    public static final String DELETE_CONTRACT_AUTH_GROUP =
        "DELETE FROM " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_GROUP " + "WHERE CGA_AUTH_ID = :1 ";

    /**
     * Stages a contract group with 16 values: :1 to :10 fill the flag and the group columns up to
     * CGA_AUTH_BY, CGA_AUTH_STATUS is forced to 'U', :11 is CGA_INPUT_BY, input time and
     * valid-from take current_timestamp, valid-to takes the fixed literal timestamp, and :12 is
     * CGA_AUTH_ID. The values pair with columns by position only, so reordering
     * SELECT_AUTH_CONTRACT_GROUP_COLUMNS would shift every pairing without any error.
     */
    public static final String INSERT_AUTH_CONTRACT_GROUP =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_GROUP " + "( " +
            "CGA_INS_UPD_DEL_FLAG, " + SELECT_AUTH_CONTRACT_GROUP_COLUMNS + ", CGA_AUTH_ID " + " ) " +
            "VALUES " + "( :1,:2,:3,:4,:5," + "  :6,:7,:8,:9,:10," +
            "  'U',:11,current_timestamp,current_timestamp," +
            " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" + ", :12 " + ")";

    /**
     * Stages a contract in 35 columns: :1 is the flag, :2 to :29 run from CONA_CONTRACT_NO to
     * CONA_AUTH_BY in the listed order, CONA_AUTH_STATUS is forced to 'U', :30 is CONA_INPUT_BY,
     * both timestamps are current_timestamp, valid-to is the fixed literal, and :31 is
     * CONA_CONTRACT_ID. CONA_AUTH_ID and the two content columns are not given here; the content
     * columns are written by UPDATE_AUTH_CONTRACT_BLOBS, which needs the auth id of the staged
     * row.
     */
    public static final String INSERT_AUTH_CONTRACT =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT " + "( " +
            "CONA_INS_UPD_DEL_FLAG, " + "CONA_CONTRACT_NO, " +
            "CONA_VERSION_NO, " + "CONA_CS_STATUS_ID, " + "CONA_COT_TYPE_ID, " + "CONA_CONTRACT_NAME, " +
            "CONA_CONTRACT_DESCRIPTION, " + "CONA_RE_REPORTING_REGION_ID, " + "CONA_RE_TERRITORY_ID, " +
            "CONA_CO_COUNTRY_ID, " + "CONA_START_DATE, " + "CONA_END_DATE, " + "CONA_OPTION_TERM_PERIOD, " +
            "CONA_CH_DISTRIB_CHANNEL_ID, " + "CONA_RIC_RIGHTS_CATEG_ID, " + "CONA_LJ_LEGAL_JURIS_ID, " +
            "CONA_CONTRACT_FILE_NAME, " + "CONA_LOC_FILE_NAME, " + "CONA_LOC_AMOUNT, " + "CONA_LOC_VALID_TO_DATE, " +
            "CONA_PL_LOC_BANK_ID, " + "CONA_CONTRACT_EXTEND, " + "CONA_INTEREST_PAY_CALC, " + "CONA_MARKETING_COSTS, " +
            "CONA_CG_CONTRACT_GROUP_ID, " + "CONA_PURCH_OR_SALE_AGREEMENT, " + "CONA_ACTIVE, " + "CONA_ACTION, " +
            "CONA_AUTH_BY, " + "CONA_AUTH_STATUS, " + "CONA_INPUT_BY, " + "CONA_INPUT_TIME, " + "CONA_VALID_FROM, " +
            "CONA_VALID_TO, " + "CONA_CONTRACT_ID " + " ) " + "VALUES " + "( :1,:2,:3,:4,:5," + "  :6,:7,:8,:9,:10," +
            "  :11,:12,:13,:14,:15," + "  :16,:17,:18,:19,:20," + "  :21,:22,:23,:24,:25," +
            "  :26,:27,:28,:29," + "  'U',:30,current_timestamp,current_timestamp," +
            " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" + ", :31 " + ") ";

    /**
     * Sets both content columns at once, :1 into CONA_CONTRACT_CONTENT and :2 into
     * CONA_LETTER_OF_CREDIT_CONTENT, for the row whose CONA_AUTH_ID is :3; a null bound for either
     * one overwrites that column with null, since both are always assigned.
     */
    public static final String UPDATE_AUTH_CONTRACT_BLOBS =
        "UPDATE " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT " +
            "SET " +
            "CONA_CONTRACT_CONTENT = :1 ," +
            "CONA_LETTER_OF_CREDIT_CONTENT = :2 " +

            " WHERE CONA_AUTH_ID = :3";

    /**
     * Rewrites every staged contract column for the row whose CONA_AUTH_ID is :32, using the bind
     * order of INSERT_AUTH_CONTRACT for :1 to :31, so the same values in the same order serve both
     * statements. It also resets the auth status to 'U', restamps input time and valid-from and
     * resets valid-to, so an edited row is pending again.
     */
    public static final String UPDATE_AUTH_CONTRACT =
        "UPDATE " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT " + "SET " + "CONA_INS_UPD_DEL_FLAG = :1, " +
            "CONA_CONTRACT_NO = :2 , " + "CONA_VERSION_NO = :3 , " + "CONA_CS_STATUS_ID = :4 , " +
            "CONA_COT_TYPE_ID = :5 , " + "CONA_CONTRACT_NAME = :6 , " + "CONA_CONTRACT_DESCRIPTION = :7 , " +
            "CONA_RE_REPORTING_REGION_ID = :8 , " + "CONA_RE_TERRITORY_ID = :9 , " + "CONA_CO_COUNTRY_ID = :10 , " +
            "CONA_START_DATE = :11 , " + "CONA_END_DATE = :12 , " + "CONA_OPTION_TERM_PERIOD = :13 , " +
            "CONA_CH_DISTRIB_CHANNEL_ID = :14 , " + "CONA_RIC_RIGHTS_CATEG_ID = :15 , " +
            "CONA_LJ_LEGAL_JURIS_ID = :16 , " + "CONA_CONTRACT_FILE_NAME = :17 , " +
            "CONA_LOC_FILE_NAME = :18 , " + "CONA_LOC_AMOUNT = :19 , " + "CONA_LOC_VALID_TO_DATE = :20 , " +
            "CONA_PL_LOC_BANK_ID = :21 , " + "CONA_CONTRACT_EXTEND = :22 , " + "CONA_INTEREST_PAY_CALC = :23 , " +
            "CONA_MARKETING_COSTS = :24 , " + "CONA_CG_CONTRACT_GROUP_ID = :25 , " +
            "CONA_PURCH_OR_SALE_AGREEMENT = :26 , " + "CONA_ACTIVE = :27 , " + "CONA_ACTION = :28 , " +
            "CONA_AUTH_BY = :29 , " + "CONA_AUTH_STATUS = 'U' , " + "CONA_INPUT_BY = :30 , " +
            "CONA_INPUT_TIME = current_timestamp , " + "CONA_VALID_FROM = current_timestamp , " +
            "CONA_VALID_TO = " + " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" + ", " + "CONA_CONTRACT_ID = :31 " +
            " WHERE CONA_AUTH_ID = :32 ";

    /* --Table FR_CONTRACT_ROYALTY_PRICE */

    /**
     * Returns A String which can be concatenated to a SQL statement to make the list of fields returned by all contract
     * royalty price fetch methods
     */
    public static final String SELECT_CONTRACT_ROYALTY_PRICE_COLUMNS =
        "CRO_CONTROYAL_ID, CRO_CON_CONTRACT_ID, CRO_RE_REGION_ID, " + "CRO_RIC_RIGHTS_CATEG_ID, CRO_RSC_RIGHTS_SUBCATEG_ID, " +
            "CRO_TX_TAX_CATEG_ID, CRO_CU_CURRENCY_ID, CRO_LUMP_SUM_IND, " +
            "CRO_RECURRING_FEE_IND\t, CRO_RECURRING_TIME_TYPE\t," + " CRO_RECURRING_TIME_PERIOD\t, CRO_FOC_IND, CRO_TRY_AND_BUY_IND, " +
            "CRO_REVENUE_SHARE_IND, CRO_NRE_IND, CRO_PREPAY_IND, " + "CRO_UNIT_PRICE_IND, CRO_RULE_IND, CRO_RULE_NAME, " +
            "CRO_REVENUE_SHARE_TYPE, CRO_MAINT_AND_SUPP_IND, " +
            "CRO_ROYALTY_LUMP_SUM, CRO_PAY_OR_REC_SUPP, CRO_REVENUE_PERCENT, " +
            "CRO_PRICE, CRO_USER_TRIGGER_DESC1, " + "CRO_USER_TRIGGER_VALUE1, CRO_USER_TRIGGER_DESC2, " +
            "CRO_USER_TRIGGER_VALUE2, CRO_USER_TRIGGER_DESC3, " +
            "CRO_USER_TRIGGER_VALUE3, CRO_ACCOUNT_EVENT_CODE, " + "CRO_ACCOUNT_SUBEVENT, CRO_ACCOUNT_AMOUNT_TYPE, " +
            "CRO_UNIT_PER, CRO_UOM_UNIT_OF_MEASURE, " +
            "CRO_VOLUME_FROM, CRO_VOLUME_TO, " +
            "CRO_DATE_FROM, CRO_DATE_TO, " +
            "CRO_CONTRACT_CAP_AMOUNT, CRO_FEE, " +
            "CRO_COMMENT\t, CRO_ACTIVE, " +
            "CRO_ACTION, CRO_AUTH_BY, CRO_AUTH_STATUS, " +
            "CRO_INPUT_BY, CRO_DELETE_TIME, CRO_INPUT_TIME, " +
            "CRO_VALID_FROM, CRO_VALID_TO ";

    /**
     * Staged royalty-price columns, 54 in all: auth id and flag, then the live columns in the live
     * order, ending with auth by, auth status, input by, delete time, input time, valid-from and
     * valid-to. Both inserts below map their :n markers onto this order, so their marker counts
     * must change with it.
     */
    public static final String SELECT_AUTH_CONTRACT_ROYALTY_PRICE_COLUMNS =
        "CROA_AUTH_ID, CROA_INS_UPD_DEL_FLAG, " + "CROA_CONTROYAL_ID, CROA_CON_CONTRACT_ID, CROA_RE_REGION_ID, " +
            "CROA_RIC_RIGHTS_CATEG_ID, CROA_RSC_RIGHTS_SUBCATEG_ID, " + "CROA_TX_TAX_CATEG_ID, CROA_CU_CURRENCY_ID, CROA_LUMP_SUM_IND, " +
            "CROA_RECURRING_FEE_IND\t, CROA_RECURRING_TIME_TYPE\t," + " CROA_RECURRING_TIME_PERIOD\t, CROA_FOC_IND, CROA_TRY_AND_BUY_IND, " +
            "CROA_REVENUE_SHARE_IND, CROA_NRE_IND, CROA_PREPAY_IND, " + "CROA_UNIT_PRICE_IND, CROA_RULE_IND, CROA_RULE_NAME, " +
            "CROA_REVENUE_SHARE_TYPE, CROA_MAINT_AND_SUPP_IND, " +
            "CROA_ROYALTY_LUMP_SUM, CROA_PAY_OR_REC_SUPP, CROA_REVENUE_PERCENT, " +
            "CROA_PRICE, CROA_USER_TRIGGER_DESC1, " + "CROA_USER_TRIGGER_VALUE1, CROA_USER_TRIGGER_DESC2, " +
            "CROA_USER_TRIGGER_VALUE2, CROA_USER_TRIGGER_DESC3, " +
            "CROA_USER_TRIGGER_VALUE3, CROA_ACCOUNT_EVENT_CODE, " + "CROA_ACCOUNT_SUBEVENT, CROA_ACCOUNT_AMOUNT_TYPE, " +
            "CROA_UNIT_PER, CROA_UOM_UNIT_OF_MEASURE, " +
            "CROA_VOLUME_FROM, CROA_VOLUME_TO, " +
            "CROA_DATE_FROM, CROA_DATE_TO, " +
            "CROA_CONTRACT_CAP_AMOUNT, CROA_FEE, " +
            "CROA_COMMENT\t, CROA_ACTIVE, " +
            "CROA_ACTION, CROA_AUTH_BY, CROA_AUTH_STATUS, " +
            "CROA_INPUT_BY, CROA_DELETE_TIME,CROA_INPUT_TIME, " +
            "CROA_VALID_FROM, CROA_VALID_TO ";
    /**
     * Select to get a particular contract royalty price
     */
    public static final String SELECT_CONTRACT_AUTH_ROYALTY_PRICE_FULL =
        "SELECT " + SELECT_AUTH_CONTRACT_ROYALTY_PRICE_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_ROYALTY_PRICE " +
            "WHERE CROA_AUTH_ID = :1 ";

    /**
     * Removes every staged royalty-price row of one auth id at once, whatever its royalty-price
     * id; the other DELETE_CONTRACT_AUTH statements do the same for their own tables.
     */
    public static final String DELETE_CONTRACT_AUTH_ROYALTY_PRICE =
        "DELETE FROM " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_ROYALTY_PRICE " + "WHERE CROA_AUTH_ID = :1 ";

    /**
     * Select to get a particular contract royalty price
     */
    public static final String SELECT_CONTRACT_ROYALTY_PRICE_FULL =
        "SELECT " + SELECT_CONTRACT_ROYALTY_PRICE_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_CONTRACT_ROYALTY_PRICE " +
            "WHERE CRO_CON_CONTRACT_ID = :1 ";

    /**
     * New-record variant: :1 to :51 cover the columns up to CROA_DELETE_TIME, then input time and
     * valid-from take current_timestamp and valid-to the fixed literal. The auth status is bound
     * by the caller at :49, not forced to 'U' as in INSERT_AUTH_CONTRACT.
     */
    public static final String INSERT_AUTH_CONTRACT_ROYALTY_PRICE_FOR_NEW_RECORD =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_ROYALTY_PRICE " + "( " +
            SELECT_AUTH_CONTRACT_ROYALTY_PRICE_COLUMNS + " ) " + "VALUES " + "( :1,:2,:3,:4,:5," +
            "  :6,:7,:8,:9,:10," + "  :11,:12,:13,:14,:15," + "  :16,:17,:18,:19,:20," +
            "  :21,:22,:23,:24,:25," + "  :26,:27,:28,:29,:30," +
            "  :31,:32,:33,:34,:35," + "  :36,:37,:38,:39,:40," +
            "  :41,:42,:43,:44,:45," + "  :46,:47,:48,:49,:50," +
            "  :51, current_timestamp, current_timestamp, " +
            " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" + ") ";

    /**
     * Binds all 54 columns, :1 to :54, the three timestamp columns included, so the caller
     * supplies input and validity times instead of the database clock.
     */
    public static final String INSERT_AUTH_CONTRACT_ROYALTY_PRICE =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_ROYALTY_PRICE " + "( " +
            SELECT_AUTH_CONTRACT_ROYALTY_PRICE_COLUMNS + " ) " + "VALUES " + "( :1,:2,:3,:4,:5," +
            "  :6,:7,:8,:9,:10," + "  :11,:12,:13,:14,:15," + "  :16,:17,:18,:19,:20," +
            "  :21,:22,:23,:24,:25," + "  :26,:27,:28,:29,:30," +
            "  :31,:32,:33,:34,:35," + "  :36,:37,:38,:39,:40," +
            "  :41,:42,:43,:44,:45," + "  :46,:47,:48,:49,:50," +
            "  :51,:52,:53,:54 " + ") ";


    /* --Table FR_CONTRACT_MIN_GUAR */

    /**
     * Returns A String which can be concatenated to a SQL statement to make the list of fields returned by all contract
     * minimum guarantee fetch methods
     */
    public static final String SELECT_CONTRACT_MIN_GUAR_COLUMNS =
        "CMG_CRO_CONTROYAL_ID    , CMG_DATE_FROM   , CMG_DATE_TO " + ", CMG_VOLUME_FROM " + ", CMG_VOLUME_TO   " +
            ", CMG_MINIMUM_GUARANTEE   " + ", CMG_NO_CROSS_COLLATERAL " + ", CMG_ACTIVE  , CMG_ACTION  , CMG_AUTH_BY " +
            ", CMG_AUTH_STATUS " + ", CMG_INPUT_BY    , CMG_DELETE_TIME" +
            ",CMG_INPUT_TIME  , CMG_VALID_FROM  , CMG_VALID_TO ";

    /**
     * 19 staged minimum-guarantee columns. Unlike the live list this one carries
     * CMGA_CON_CONTRACT_ID, after the cross-collateral column; the live list omits the contract id
     * even though SELECT_CONTRACT_MIN_GUAR_FULL filters on it.
     */
    public static final String SELECT_AUTH_CONTRACT_MIN_GUAR_COLUMNS =
        "CMGA_AUTH_ID        , CMGA_INS_UPD_DEL_FLAG  , CMGA_CRO_CONTROYAL_ID    , CMGA_DATE_FROM   , " +
            "CMGA_DATE_TO " + ", CMGA_VOLUME_FROM " + ", CMGA_VOLUME_TO   " + ", CMGA_MINIMUM_GUARANTEE   " +
            ", CMGA_NO_CROSS_COLLATERAL " + ", CMGA_CON_CONTRACT_ID" +
            ", CMGA_ACTIVE  , CMGA_ACTION  , CMGA_AUTH_BY " + ", CMGA_AUTH_STATUS " +
            ", CMGA_INPUT_BY    , CMGA_DELETE_TIME" + ",CMGA_INPUT_TIME  , CMGA_VALID_FROM  , CMGA_VALID_TO ";

    /**
     * Select to get a particular contract minimum guarantee, based on royalty price and contract id
     */
    public static final String SELECT_CONTRACT_MIN_GUAR_FULL =
        "SELECT " + SELECT_CONTRACT_MIN_GUAR_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_CONTRACT_MIN_GUAR " +
            "WHERE CMG_CRO_CONTROYAL_ID = :1 AND " + " CMG_CON_CONTRACT_ID = :2 ";

    /**
     * Returns every staged minimum guarantee of one auth id, whereas the live lookup needs both
     * the royalty-price id and the contract id.
     */
    public static final String SELECT_CONTRACT_AUTH_MIN_GUAR_FULL =
        "SELECT " + SELECT_AUTH_CONTRACT_MIN_GUAR_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_MIN_GUAR " +
            "WHERE CMGA_AUTH_ID = :1 ";


    public static final String DELETE_CONTRACT_AUTH_MIN_GUAR =
        "DELETE FROM " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_MIN_GUAR " + "WHERE CMGA_AUTH_ID = :1 ";

    /**
     * :1 to :16 bind the columns up to CMGA_DELETE_TIME; input time and valid-from come from
     * current_timestamp and valid-to from the fixed literal, giving 19 values for 19 columns.
     */
    public static final String INSERT_AUTH_CONTRACT_MIN_GUAR_FOR_NEW_RECORD =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_MIN_GUAR " + "( " +
            SELECT_AUTH_CONTRACT_MIN_GUAR_COLUMNS + " ) " + "VALUES " + "( :1,:2,:3,:4,:5," +
            "  :6,:7,:8,:9,:10," + "  :11,:12,:13,:14,:15," + "  :16,current_timestamp,current_timestamp," +
            " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" + ")";

    /**
     * Full-bind variant, :1 to :19, in which the caller also supplies the three timestamps.
     */
    public static final String INSERT_AUTH_CONTRACT_MIN_GUAR =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_MIN_GUAR " + "( " +
            SELECT_AUTH_CONTRACT_MIN_GUAR_COLUMNS + " ) " + "VALUES " + "( :1,:2,:3,:4,:5," +
            "  :6,:7,:8,:9,:10," + "  :11,:12,:13,:14,:15," + "  :16,:17,:18,:19 " + ")";


    /* --Table FR_CONTRACT_PARTY */


    /**
     * Returns A String which can be concatenated to a SQL statement to make the list of fields returned by all contract
     * party fetch methods
     */
    public static final String SELECT_AUTH_CONTRACT_PARTY_COLUMNS =
        "CPAA_AUTH_ID, CPAA_INS_UPD_DEL_FLAG, " + "CPAA_CON_CONTRACT_ID, CPAA_PBU_PARTY_BUSINESS_ID, " +
            "CPAA_PT_PARTY_TYPE_ID, CPAA_PAY_FEE_FROM_TO, " + "CPAA_PAY_TO_PARTY_PERCENT, CPAA_ACTIVE, " +
            "CPAA_ACTION, CPAA_AUTH_BY, " + "CPAA_AUTH_STATUS, CPAA_DELETE_TIME, " + "CPAA_INPUT_BY, CPAA_INPUT_TIME, " +
            "CPAA_VALID_FROM, CPAA_VALID_TO ";

    /**
     * Live party columns; they line up position by position with the staged list once its leading
     * CPAA_AUTH_ID and flag are skipped.
     */
    public static final String SELECT_CONTRACT_PARTY_COLUMNS =
        "CPA_CON_CONTRACT_ID, CPA_PBU_PARTY_BUSINESS_ID, " + "CPA_PT_PARTY_TYPE_ID, CPA_PAY_FEE_FROM_TO, " +
            "CPA_PAY_TO_PARTY_PERCENT, CPA_ACTIVE, " + "CPA_ACTION, CPA_AUTH_BY, " + "CPA_AUTH_STATUS, CPA_DELETE_TIME, " +
            "CPA_INPUT_BY, CPA_INPUT_TIME, " + "CPA_VALID_FROM, CPA_VALID_TO ";

    /**
     * Select to get a particular contract party, based on contract and party business id
     */
    public static final String SELECT_CONTRACT_PARTY_FULL =
        "SELECT " + SELECT_CONTRACT_PARTY_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_CONTRACT_PARTY " +
            "WHERE CPA_CON_CONTRACT_ID = :1 AND " + "CPA_PBU_PARTY_BUSINESS_ID = :2 ";

    /**
     * Narrows the staged parties of one authorisation to those carrying the given party business
     * id.
     */
    public static final String SELECT_CONTRACT_AUTH_PARTY_FULL =
        "SELECT " + SELECT_AUTH_CONTRACT_PARTY_COLUMNS +
            "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_PARTY " + "WHERE CPAA_AUTH_ID = :1 AND " +
            "CPAA_PBU_PARTY_BUSINESS_ID = :2 ";

    /**
     * Lists a contract's parties with each client code from FR_PARTY_BUSINESS, ordered by party
     * business id, the same order the p1 and p2 ranks use; when the ids are distinct, the first
     * two rows here are the contract list's PARTY_BUSINESS_ID1 and PARTY_BUSINESS_ID2. The LEFT
     * JOIN keeps a party with no business row, with a null client code.
     */
    public static final String SELECT_CONTRACT_PARTIES =
        "SELECT " + SELECT_CONTRACT_PARTY_COLUMNS + ", F_P_B.PBU_PARTY_BUS_CLIENT_CODE PARTY_BUSINESS_CLICODE " +
            "FROM " + DatabaseUserName.getFdr() +".FR_CONTRACT_PARTY " +
            "\tLEFT JOIN FR_PARTY_BUSINESS F_P_B " +
            "\tON CPA_PBU_PARTY_BUSINESS_ID = F_P_B.PBU_PARTY_BUSINESS_ID " +
            "WHERE CPA_CON_CONTRACT_ID = :1 " +
            "\tORDER BY " +
            "\tCPA_PBU_PARTY_BUSINESS_ID ";

    /**
     * Staged counterpart; here the client code is labelled A_PARTY_BUSINESS_CLICODE, so code
     * reading columns by name must use the label of the query it ran.
     */
    public static final String SELECT_CONTRACT_AUTH_PARTIES =
        "SELECT " + SELECT_AUTH_CONTRACT_PARTY_COLUMNS + ", "+
            "\tF_P_B.PBU_PARTY_BUS_CLIENT_CODE A_PARTY_BUSINESS_CLICODE " +
            "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_PARTY " +
            "\tLEFT JOIN FR_PARTY_BUSINESS F_P_B " +
            "\t\tON CPAA_PBU_PARTY_BUSINESS_ID = F_P_B.PBU_PARTY_BUSINESS_ID " +
            "WHERE CPAA_AUTH_ID = :1 " +
            "\tORDER BY " +
            "\tCPAA_PBU_PARTY_BUSINESS_ID ";


    public static final String DELETE_CONTRACT_AUTH_PARTY =
        "DELETE FROM " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_PARTY " + "WHERE CPAA_AUTH_ID = :1 ";


    /**
     * :1 to :13 cover the columns up to CPAA_INPUT_BY; input time and valid-from take
     * current_timestamp and valid-to the fixed literal, 16 values in all.
     */
    public static final String INSERT_AUTH_CONTRACT_PARTY_FOR_NEW_RECORD =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_PARTY " + "( " +
            SELECT_AUTH_CONTRACT_PARTY_COLUMNS + " ) " + "VALUES " + "( :1,:2,:3,:4,:5," +
            "  :6,:7,:8,:9,:10," + "  :11,:12,:13, current_timestamp,current_timestamp," +
            " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" + ")";

    /**
     * Binds all 16 staged party columns, the timestamps included.
     */
    public static final String INSERT_AUTH_CONTRACT_PARTY =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_CONTRACT_PARTY " + "( " +
            SELECT_AUTH_CONTRACT_PARTY_COLUMNS + " ) " + "VALUES " + "( :1,:2,:3,:4,:5," +
            "  :6,:7,:8,:9,:10," + "  :11,:12,:13,:14,:15," + "  :16 )";

    /* --Table FR_RIGHTS */


    /**
     * Returns A String which can be concatenated to a SQL statement to make the list of fields returned by all contract
     * rights fetch methods
     */
    public static final String SELECT_AUTH_CONTRACT_RIGHT_COLUMNS =
        "RIGA_AUTH_ID, RIGA_INS_UPD_DEL_FLAG, " + "RIGA_RIGHTS_ID, RIGA_RIGHTS_NAME, RIGA_CON_CONTRACT_ID, " +
            "RIGA_BRN_BRAND_ID, RIGA_PPG_PRODUCT_PART_GROUP_ID, " + "RIGA_ACTIVE, RIGA_ACTION, RIGA_AUTH_BY, " +
            "RIGA_AUTH_STATUS, RIGA_DELETE_TIME, RIGA_INPUT_BY, RIGA_INPUT_TIME, " + "RIGA_VALID_FROM, RIGA_VALID_TO ";

    /**
     * Live rights columns, aligned position by position with the staged list once its RIGA_AUTH_ID
     * and flag are skipped.
     */
    public static final String SELECT_CONTRACT_RIGHT_COLUMNS =
        "RIG_RIGHTS_ID, RIG_RIGHTS_NAME, RIG_CON_CONTRACT_ID, " + "RIG_BRN_BRAND_ID, RIG_PPG_PRODUCT_PART_GROUP_ID, " +
            "RIG_ACTIVE, RIG_ACTION, RIG_AUTH_BY, " + "RIG_AUTH_STATUS, RIG_DELETE_TIME, RIG_INPUT_BY, RIG_INPUT_TIME, " +
            "RIG_VALID_FROM, RIG_VALID_TO ";

    /**
     * Select to get a particular contract right, based on contract and rights id
     */
    public static final String SELECT_CONTRACT_RIGHT_FULL =
        "SELECT " + SELECT_CONTRACT_RIGHT_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_RIGHTS " +
            "WHERE RIG_CON_CONTRACT_ID = :1 AND " + "RIG_RIGHTS_ID = :2 ";

    /**
     * Looks up one staged right by auth id and rights id; the staged rights table is
     * FR_AUTH_RIGHTS, following the live FR_RIGHTS rather than the contract naming.
     */
    public static final String SELECT_CONTRACT_AUTH_RIGHT_FULL =
        "SELECT " + SELECT_AUTH_CONTRACT_RIGHT_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_RIGHTS " +
            "WHERE RIGA_AUTH_ID = :1 AND " + "RIGA_RIGHTS_ID = :2 ";

    /**
     * Returns every right of a contract in no set order, since there is no ORDER BY.
     */
    public static final String SELECT_CONTRACT_RIGHTS =
        "SELECT " + SELECT_CONTRACT_RIGHT_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_RIGHTS " +
            "WHERE RIG_CON_CONTRACT_ID = :1 ";

    /**
     * Every staged right of one authorisation, likewise unordered.
     */
    public static final String SELECT_CONTRACT_AUTH_RIGHTS =
        "SELECT " + SELECT_AUTH_CONTRACT_RIGHT_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_RIGHTS " +
            "WHERE RIGA_AUTH_ID = :1 ";

    public static final String DELETE_CONTRACT_AUTH_RIGHT =
        "DELETE FROM " + DatabaseUserName.getFdr() +".FR_AUTH_RIGHTS " + "WHERE RIGA_AUTH_ID = :1 ";

    /**
     * Same layout as the staged party insert: :1 to :13 reach RIGA_INPUT_BY, followed by two
     * current_timestamp values and the fixed valid-to literal.
     */
    public static final String INSERT_AUTH_CONTRACT_RIGHT_FOR_NEW_RECORD =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_RIGHTS " + "( " +
            SELECT_AUTH_CONTRACT_RIGHT_COLUMNS + " ) " + "VALUES " + "( :1,:2,:3,:4,:5," +
            "  :6,:7,:8,:9,:10," + "  :11,:12,:13, current_timestamp,current_timestamp," +
            " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" + ")";

    /**
     * Full-bind variant covering all 16 staged rights columns.
     */
    public static final String INSERT_AUTH_CONTRACT_RIGHT =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_RIGHTS " + "( " +
            SELECT_AUTH_CONTRACT_RIGHT_COLUMNS + " ) " + "VALUES " + "( :1,:2,:3,:4,:5," +
            "  :6,:7,:8,:9,:10," + "  :11,:12,:13,:14,:15," + "  :16 )";

    /* --Table FR_RIGHTS_ROYALTY_PRICE. */


    /**
     * Returns A String which can be concatenated to a SQL statement to make the list of fields returned by all contract
     * right royalty fetch methods
     */
    public static final String SELECT_AUTH_CONTRACT_RIGHT_ROYALTY_COLUMNS =
        "RRPA_AUTH_ID   , RRPA_INS_UPD_DEL_FLAG  , RRPA_RIGHTROYAL_ID   , RRPA_RIG_RIGHTS_ID   , " +
            "RRPA_RE_REGION_ID    , RRPA_RIC_RIGHTS_CATEG_ID  , RRPA_RSC_RIGHTS_SUBCATEG_ID  ," +
            " RRPA_FOR_FORMAT_ID   , RRPA_CH_CHANNEL_ID, " + "RRPA_TX_TAX_CATEG_ID, RRPA_CU_CURRENCY_ID  , " +
            "RRPA_LUMP_SUM_FEE_IND    , RRPA_RECURRING_FEE_IND   , RRPA_RECURRING_TIME_TYPE , " +
            "RRPA_RECURRING_TIME_PERIOD, RRPA_FOC_IND , " +
            "RRPA_TRY_AND_BUY_IND , RRPA_REVENUE_SHARE_FEE_IND   , RRPA_NRE_FEE_IND , RRPA_PREPAY_FEE_IND  , " +
            "RRPA_UNIT_FEE_IND    , RRPA_RULE_IND    , RRPA_RULE_NAME   , RRPA_REVENUE_SHARE_FEE_TYPE  , " +
            "RRPA_MAINT_AND_SUPP_IND  , " +
            "RRPA_LUMP_SUM_FEE , RRPA_PAY_OR_REC_SUPP , RRPA_REVENUE_FEE_PERCENT," +
            " RRPA_FEE_CALC_TYPE   , RRPA_CAP_IND , " +
            "RRPA_MINIMUM_GUARANTEE   , RRPA_FEE_CALC_SUB_TYPE   , " +
            "RRPA_FEE_VARIES_BY_DATE  , RRPA_FEE_VARIES_BY_VOL   , " +
            "RRPA_TRIGGER_DATE    , RRPA_TRIGGER_VOLUME , " + "RRPA_USER_TRIGGER_DESC1  , RRPA_USER_TRIGGER_VALUE1 , " +
            "RRPA_USER_TRIGGER_DESC2  , RRPA_USER_TRIGGER_VALUE2 , " +
            "RRPA_USER_TRIGGER_DESC3  , RRPA_USER_TRIGGER_VALUE3 , " +
            "RRPA_ACCOUNT_EVENT_CODE  , RRPA_ACCOUNT_SUBEVENT    , " +
            "RRPA_ACCOUNT_AMOUNT_TYPE , RRPA_UNIT_PER     , RRPA_UOM_UNIT_OF_MEASURE      , " +
            "RRPA_COMMENT , RRPA_VOLUME_FROM , RRPA_VOLUME_TO , RRPA_DATE_FROM  , RRPA_DATE_TO  , " +
            "RRPA_FEE\t, RRPA_USE_PROD_PART_ID, RRPA_LEDGER_CODE_BLOCK, RRPA_ACCOUNTS, RRPA_CON_CONTRACT_ID , " +
            "RRPA_ACTIVE  , RRPA_ACTION  , RRPA_AUTH_BY , " + "RRPA_AUTH_STATUS , RRPA_DELETE_TIME , " +
            "RRPA_INPUT_BY    , RRPA_INPUT_TIME  , RRPA_VALID_FROM  , RRPA_VALID_TO ";

    /**
     * Live right-royalty columns. Apart from the staged list's leading auth id and flag, the one
     * ordering difference is RRP_CON_CONTRACT_ID, which comes second here but after RRPA_ACCOUNTS
     * in the staged list, so values cannot be carried across by position without moving it.
     */
    public static final String SELECT_CONTRACT_RIGHT_ROYALTY_COLUMNS =
        "RRP_RIGHTROYAL_ID   , RRP_CON_CONTRACT_ID , RRP_RIG_RIGHTS_ID   , RRP_RE_REGION_ID    , " +
            "RRP_RIC_RIGHTS_CATEG_ID  , RRP_RSC_RIGHTS_SUBCATEG_ID  , " +
            "RRP_FOR_FORMAT_ID   , RRP_CH_CHANNEL_ID, " + "RRP_TX_TAX_CATEG_ID, RRP_CU_CURRENCY_ID  , " +
            "RRP_LUMP_SUM_FEE_IND    , RRP_RECURRING_FEE_IND   , RRP_RECURRING_TIME_TYPE , " +
            "RRP_RECURRING_TIME_PERIOD, RRP_FOC_IND , " +
            "RRP_TRY_AND_BUY_IND , RRP_REVENUE_SHARE_FEE_IND   , RRP_NRE_FEE_IND , RRP_PREPAY_FEE_IND  , " +
            "RRP_UNIT_FEE_IND    , RRP_RULE_IND    , RRP_RULE_NAME   , RRP_REVENUE_SHARE_FEE_TYPE  , " +
            "RRP_MAINT_AND_SUPP_IND  , RRP_LUMP_SUM_FEE , RRP_PAY_OR_REC_SUPP , RRP_REVENUE_FEE_PERCENT," +
            " RRP_FEE_CALC_TYPE   , RRP_CAP_IND , " +
            "RRP_MINIMUM_GUARANTEE   ," + " RRP_FEE_CALC_SUB_TYPE   , " +
            "RRP_FEE_VARIES_BY_DATE  , RRP_FEE_VARIES_BY_VOL   , " +
            "RRP_TRIGGER_DATE    , RRP_TRIGGER_VOLUME , " + "RRP_USER_TRIGGER_DESC1  , RRP_USER_TRIGGER_VALUE1 , " +
            "RRP_USER_TRIGGER_DESC2  , RRP_USER_TRIGGER_VALUE2 , " +
            "RRP_USER_TRIGGER_DESC3  , RRP_USER_TRIGGER_VALUE3 , " +
            "RRP_ACCOUNT_EVENT_CODE  , RRP_ACCOUNT_SUBEVENT    , " +
            "RRP_ACCOUNT_AMOUNT_TYPE , RRP_UNIT_PER     , RRP_UOM_UNIT_OF_MEASURE      , " +
            "RRP_COMMENT , RRP_VOLUME_FROM , RRP_VOLUME_TO , RRP_DATE_FROM  , RRP_DATE_TO  , " +
            "RRP_FEE\t, RRP_USE_PROD_PART_ID, RRP_LEDGER_CODE_BLOCK, RRP_ACCOUNTS, " + "RRP_ACTIVE  , RRP_ACTION  , RRP_AUTH_BY , " +
            "RRP_AUTH_STATUS , RRP_DELETE_TIME , " + "RRP_INPUT_BY    , RRP_INPUT_TIME  , RRP_VALID_FROM  , RRP_VALID_TO ";

    /**
     * Select to get a particular contract right royalty price, based on rights, royalty price and contract id
     */
    public static final String SELECT_CONTRACT_RIGHT_ROYALTY_FULL =
        "SELECT " + SELECT_CONTRACT_RIGHT_ROYALTY_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_RIGHTS_ROYALTY_PRICE " +
            "WHERE RRP_RIG_RIGHTS_ID = :1 AND " + "RRP_RIGHTROYAL_ID = :2 AND " + "RRP_CON_CONTRACT_ID = :3 ";

    /**
     * Picks one staged right royalty by auth id and right-royalty id; unlike the live lookup it
     * needs neither the rights id nor the contract id.
     */
    public static final String SELECT_CONTRACT_AUTH_RIGHT_ROYALTY_FULL =
        "SELECT " + SELECT_AUTH_CONTRACT_RIGHT_ROYALTY_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_RIGHTS_ROYALTY_PRICE " +
            "WHERE RRPA_AUTH_ID = :1 AND " + "RRPA_RIGHTROYAL_ID = :2 ";

    /**
     * Every right royalty of a contract, found through the contract id stored on each row rather
     * than through FR_RIGHTS.
     */
    public static final String SELECT_CONTRACT_RIGHT_ROYALTIES =
        "SELECT " + SELECT_CONTRACT_RIGHT_ROYALTY_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_RIGHTS_ROYALTY_PRICE " +
            "WHERE RRP_CON_CONTRACT_ID = :1 ";

    /**
     * Every staged right royalty of one authorisation, unordered.
     */
    public static final String SELECT_CONTRACT_AUTH_RIGHT_ROYALTIES =
        "SELECT " + SELECT_AUTH_CONTRACT_RIGHT_ROYALTY_COLUMNS + "FROM " + DatabaseUserName.getFdr()
  + ".FR_AUTH_RIGHTS_ROYALTY_PRICE " + "WHERE RRPA_AUTH_ID = :1 ";

    public static final String DELETE_CONTRACT_AUTH_RIGHT_ROYALTY =
        "DELETE FROM " + DatabaseUserName.getFdr() +".FR_AUTH_RIGHTS_ROYALTY_PRICE " + "WHERE RRPA_AUTH_ID = :1 ";

    /**
     * New-record insert for 66 columns: :1 to :63 reach RRPA_INPUT_BY, and the last three take
     * current_timestamp twice and the fixed valid-to literal. A column added to
     * SELECT_AUTH_CONTRACT_RIGHT_ROYALTY_COLUMNS needs one more marker here and in the full-bind
     * variant.
     */
    public static final String INSERT_AUTH_CONTRACT_RIGHT_ROYALTY_PRICE_NEW =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_RIGHTS_ROYALTY_PRICE " + "( " +
            SELECT_AUTH_CONTRACT_RIGHT_ROYALTY_COLUMNS + " ) " +
            "VALUES " + "( :1,:2,:3,:4,:5," + "  :6,:7,:8,:9,:10," + "  :11,:12,:13,:14,:15," + "  :16,:17,:18,:19,:20," +
            "  :21,:22,:23,:24,:25," + "  :26,:27,:28,:29,:30," +
            "  :31,:32,:33,:34,:35," + "  :36,:37,:38,:39,:40," +
            "  :41,:42,:43,:44,:45," + "  :46,:47,:48,:49,:50," +
            "  :51,:52,:53,:54,:55," + "  :56,:57,:58,:59,:60, " +
            "  :61,:62,:63,current_timestamp, current_timestamp, " + " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" + ") ";

    /**
     * Full-bind variant, :1 to :66, the timestamps supplied by the caller.
     */
    public static final String INSERT_AUTH_CONTRACT_RIGHT_ROYALTY_PRICE =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_RIGHTS_ROYALTY_PRICE " + "( " +
            SELECT_AUTH_CONTRACT_RIGHT_ROYALTY_COLUMNS + " ) " +
            "VALUES " + "( :1,:2,:3,:4,:5," + "  :6,:7,:8,:9,:10," + "  :11,:12,:13,:14,:15," + "  :16,:17,:18,:19,:20," +
            "  :21,:22,:23,:24,:25," + "  :26,:27,:28,:29,:30," +
            "  :31,:32,:33,:34,:35," + "  :36,:37,:38,:39,:40," +
            "  :41,:42,:43,:44,:45," + "  :46,:47,:48,:49,:50," +
            "  :51,:52,:53,:54,:55," + "  :56,:57,:58,:59,:60," +
            "  :61,:62,:63,:64,:65,:66" + ") ";


    /* --Table FR_UNITS_FEE_OR_PRICE */

    /**
     * Returns A String which can be concatenated to a SQL statement to make the list of fields returned by all contract
     * unit fee or price fetch methods
     */

    public static final String SELECT_AUTH_CONTRACT_UNITS_FEE_COLUMNS =
        "UFPA_AUTH_ID, UFPA_INS_UPD_DEL_FLAG, " + "UFPA_RRP_RIGHTROYAL_ID, UFPA_DATE_FROM, UFPA_DATE_TO, " +
            "UFPA_VOLUME_FROM, UFPA_VOLUME_TO, " + "UFPA_UNIT_FEE, UFPA_UNIT_FEE_PERCENT, UFPA_UNIT_FEE_MIN, " +
            "UFPA_UNIT_FEE_PERCENT_MIN, UFPA_UNIT_FEE_MAX, " + "UFPA_UNIT_FEE_PERCENT_MAX, UFPA_PRICE, UFPA_LIST_PRICE, " +
            "UFPA_MIN_PRICE, UFPA_MAX_PRICE, " + "UFPA_NET_PRICE, UFPA_DEALER_DISCOUNT, UFPA_CON_CONTRACT_ID, " +
            "UFPA_ACTIVE, UFPA_ACTION, " + "UFPA_AUTH_BY, UFPA_AUTH_STATUS, UFPA_DELETE_TIME, " +
            "UFPA_INPUT_BY, UFPA_INPUT_TIME, " + "UFPA_VALID_FROM, UFPA_VALID_TO ";

    /**
     * Live unit-fee columns, with UFP_CON_CONTRACT_ID second rather than after the dealer discount
     * as in the staged list.
     */
    public static final String SELECT_CONTRACT_UNITS_FEE_COLUMNS =
        "UFP_RRP_RIGHTROYAL_ID, UFP_CON_CONTRACT_ID, UFP_DATE_FROM, UFP_DATE_TO, " + "UFP_VOLUME_FROM, UFP_VOLUME_TO, " +
            "UFP_UNIT_FEE, UFP_UNIT_FEE_PERCENT, UFP_UNIT_FEE_MIN, " + "UFP_UNIT_FEE_PERCENT_MIN, UFP_UNIT_FEE_MAX, " +
            "UFP_UNIT_FEE_PERCENT_MAX, UFP_PRICE, UFP_LIST_PRICE, " + "UFP_MIN_PRICE, UFP_MAX_PRICE, " +
            "UFP_NET_PRICE, UFP_DEALER_DISCOUNT, " +
            "UFP_ACTIVE, UFP_ACTION, " + "UFP_AUTH_BY, UFP_AUTH_STATUS, UFP_DELETE_TIME, " +
            "UFP_INPUT_BY, UFP_INPUT_TIME, " + "UFP_VALID_FROM, UFP_VALID_TO ";

    /**
     * Select to get a particular contract unit fee or price, based on royalty price id, date from, date to, volume
     * from, volume to
     */
    public static final String SELECT_CONTRACT_UNITS_FEE_FULL =
        "SELECT " + SELECT_CONTRACT_UNITS_FEE_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_UNITS_FEE_OR_PRICE " +
            "WHERE UFP_RRP_RIGHTROYAL_ID = :1" + " AND UFP_DATE_FROM = :2 " + " AND UFP_DATE_TO = :3 " +
            " AND UFP_VOLUME_FROM = :4 " + " AND UFP_VOLUME_TO = :5 " + "";

    /**
     * Finds one staged unit fee by right-royalty id, date bounds, volume bounds and auth id. All
     * six are = comparisons, so the bounds must equal the stored values exactly, and a null bound
     * never matches.
     */
    public static final String SELECT_CONTRACT_AUTH_UNITS_FEE_FULL =
        "SELECT " + SELECT_AUTH_CONTRACT_UNITS_FEE_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_FEE_OR_PRICE " +
            "WHERE UFPA_RRP_RIGHTROYAL_ID = :1 " + " AND UFPA_DATE_FROM = :2 " + " AND UFPA_DATE_TO = :3 " +
            " AND UFPA_VOLUME_FROM = :4 " + " AND UFPA_VOLUME_TO = :5 " + " AND UFPA_AUTH_ID = :6 ";

    /**
     * Every unit fee of a contract, through UFP_CON_CONTRACT_ID.
     */
    public static final String SELECT_CONTRACT_UNITS_FEES =
        "SELECT " + SELECT_CONTRACT_UNITS_FEE_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_UNITS_FEE_OR_PRICE " +
            "WHERE UFP_CON_CONTRACT_ID = :1 ";

    /**
     * Every staged unit fee of one authorisation, unordered.
     */
    public static final String SELECT_CONTRACT_AUTH_UNITS_FEES =
        "SELECT " + SELECT_AUTH_CONTRACT_UNITS_FEE_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_FEE_OR_PRICE " +
            "WHERE UFPA_AUTH_ID = :1 ";

    public static final String DELETE_CONTRACT_AUTH_UNITS_FEE =
        "DELETE FROM " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_FEE_OR_PRICE " + "WHERE UFPA_AUTH_ID = :1 ";

    /**
     * Full-bind insert of all 29 staged unit-fee columns.
     */
    public static final String INSERT_AUTH_CONTRACT_UNITS_FEE_PRICE =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_FEE_OR_PRICE " + "( " +
            SELECT_AUTH_CONTRACT_UNITS_FEE_COLUMNS + " ) " + "VALUES " + "( :1,:2,:3,:4,:5," +
            "  :6,:7,:8,:9,:10," + "  :11,:12,:13,:14,:15," + "  :16,:17,:18,:19,:20," +
            "  :21,:22,:23,:24,:25," +
            "  :26,:27,:28,:29 ) ";

    /**
     * :1 to :26 reach UFPA_INPUT_BY; input time and valid-from use current_timestamp and valid-to
     * the fixed literal.
     */
    public static final String INSERT_AUTH_CONTRACT_UNITS_FEE_PRICE_FOR_NEW_RECORD =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_FEE_OR_PRICE " + "( " +
            SELECT_AUTH_CONTRACT_UNITS_FEE_COLUMNS + " ) " + "VALUES " + "( :1,:2,:3,:4,:5," +
            "  :6,:7,:8,:9,:10," + "  :11,:12,:13,:14,:15," + "  :16,:17,:18,:19,:20," +
            "  :21,:22,:23,:24,:25," + "  :26,current_timestamp, current_timestamp, " +
            " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" + ") ";

    /* --Table FR_UNITS_MIN_GUARANTEE */
    /**
     * Returns A String which can be concatenated to a SQL statement to make the list of fields returned by all contract
     * unit minimum guarantee fetch methods
     */

    public static final String SELECT_AUTH_CONTRACT_UNITS_MIN_GUAR_COLUMNS =
        "UMGA_AUTH_ID, " + "UMGA_INS_UPD_DEL_FLAG, " + "UMGA_RRP_RIGHTROYAL_ID, " + "UMGA_DATE_FROM, UMGA_DATE_TO, " +
            "UMGA_VOLUME_FROM, UMGA_VOLUME_TO, " + "UMGA_MIN_GUAR_TYPE, UMGA_MIN_GUAR_DATE, " +
            "UMGA_UNIT_MIN_GUARANTEE, UMGA_LUMP_MIN_GUARANTEE, " + "UMGA_MIN_LICENSES_PER_YEAR, UMGA_MIN_NOT_DEPEND_ON_VOL, " +
            "UMGA_CROSS_COLLATERAL, UMGA_CON_CONTRACT_ID, " + "UMGA_ACTIVE, UMGA_ACTION, " + "UMGA_AUTH_BY, UMGA_AUTH_STATUS, " +
            "UMGA_DELETE_TIME, UMGA_INPUT_BY, " + "UMGA_INPUT_TIME, UMGA_VALID_FROM, UMGA_VALID_TO ";

    /**
     * Live unit minimum-guarantee columns, contract id second, where the staged list places it
     * after the cross-collateral column.
     */
    public static final String SELECT_CONTRACT_UNITS_MIN_GUAR_COLUMNS =
        "UMG_RRP_RIGHTROYAL_ID, UMG_CON_CONTRACT_ID, " + "UMG_DATE_FROM, UMG_DATE_TO, " + "UMG_VOLUME_FROM, UMG_VOLUME_TO, " + "UMG_MIN_GUAR_TYPE, UMG_MIN_GUAR_DATE, " +
            "UMG_UNIT_MIN_GUARANTEE, UMG_LUMP_MIN_GUARANTEE, " + "UMG_MIN_LICENSES_PER_YEAR, UMG_MIN_NOT_DEPEND_ON_VOL, " +
            "UMG_CROSS_COLLATERAL, " + "UMG_ACTIVE, UMG_ACTION, " + "UMG_AUTH_BY, UMG_AUTH_STATUS, " + "UMG_DELETE_TIME, " +
            "UMG_INPUT_BY, " + "UMG_INPUT_TIME, UMG_VALID_FROM, UMG_VALID_TO ";

    /**
     * Select to get a particular contract unit minimum guarantee, based on royalty price id, contract id, date from,
     * date to, volume from, volume to
     */
    public static final String SELECT_CONTRACT_UNITS_MIN_GUAR_FULL =
        "SELECT " + SELECT_CONTRACT_UNITS_MIN_GUAR_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_UNITS_MIN_GUARANTEE " +
            "WHERE UMG_RRP_RIGHTROYAL_ID = :1" + " AND UMG_CON_CONTRACT_ID = :2" + " AND UMG_DATE_FROM = :3 " +
            " AND UMG_DATE_TO = :4 " + " AND UMG_VOLUME_FROM = :5 " + " AND UMG_VOLUME_TO = :6 " + "";

    /**
     * Matches seven values, adding contract id and auth id to the right-royalty id and the date
     * and volume bounds; as in the unit-fee lookup these are exact = comparisons, which a null
     * never satisfies.
     */
    public static final String SELECT_CONTRACT_AUTH_UNITS_MIN_GUAR_FULL =
        "SELECT " + SELECT_AUTH_CONTRACT_UNITS_MIN_GUAR_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_MIN_GUARANTEE " +
            "WHERE UMGA_RRP_RIGHTROYAL_ID = :1 " + " AND UMGA_DATE_FROM = :2 " + " AND UMGA_DATE_TO = :3 " +
            " AND UMGA_VOLUME_FROM = :4 " + " AND UMGA_VOLUME_TO = :5 " + " AND UMGA_CON_CONTRACT_ID = :6 " +
            " AND UMGA_AUTH_ID = :7 ";

    /**
     * Every unit minimum guarantee of a contract, unordered.
     */
    public static final String SELECT_CONTRACT_UNITS_MIN_GUARS =
        "SELECT " + SELECT_CONTRACT_UNITS_MIN_GUAR_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_UNITS_MIN_GUARANTEE " +
            "WHERE UMG_CON_CONTRACT_ID = :1 ";

    public static final String SELECT_CONTRACT_AUTH_UNITS_MIN_GUARS =
        "SELECT " + SELECT_AUTH_CONTRACT_UNITS_MIN_GUAR_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_MIN_GUARANTEE " +
            "WHERE UMGA_AUTH_ID = :1 ";

    public static final String DELETE_CONTRACT_AUTH_UNITS_MIN_GUAR =
        "DELETE FROM " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_MIN_GUARANTEE " + "WHERE UMGA_AUTH_ID = :1 ";

    /**
     * Full-bind insert of all 24 staged unit minimum-guarantee columns.
     */
    public static final String INSERT_AUTH_CONTRACT_UNITS_MIN_GUAR =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_MIN_GUARANTEE " + "( " +
            SELECT_AUTH_CONTRACT_UNITS_MIN_GUAR_COLUMNS + " ) " + "VALUES " + "( :1,:2,:3,:4,:5," +
            "  :6,:7,:8,:9,:10," + "  :11,:12,:13,:14,:15," + "  :16,:17,:18,:19,:20," +
            "  :21,:22,:23,:24 " + ") ";

    /**
     * :1 to :21 reach UMGA_INPUT_BY, then two current_timestamp values and the fixed valid-to
     * literal.
     */
    public static final String INSERT_AUTH_CONTRACT_UNITS_MIN_GUAR_FOR_NEW_RECORD =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_MIN_GUARANTEE " + "( " +
            SELECT_AUTH_CONTRACT_UNITS_MIN_GUAR_COLUMNS + " ) " + "VALUES " + "( :1,:2,:3,:4,:5," +
            "  :6,:7,:8,:9,:10," + "  :11,:12,:13,:14,:15," + "  :16,:17,:18,:19,:20," +
            "  :21, current_timestamp, current_timestamp, " +
            " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" + ") ";

    /* --Table FR_UNITS_CAPS */

    /**
     * Returns A String which can be concatenated to a SQL statement to make the list of fields returned by all contract
     * unitcap fetch methods
     */

    public static final String SELECT_AUTH_CONTRACT_UNITS_CAPS_COLUMNS =
        "UCA_AUTH_ID, UCA_INS_UPD_DEL_FLAG, " + "UCA_RRP_RIGHTROYAL_ID, UCA_DATE_FROM, UCA_DATE_TO, " +
            "UCA_VOLUME_FROM, UCA_VOLUME_TO, " + "UCA_CAP_TYPE, UCA_CAP_DATE, UCA_UNIT_MAX_CAP, " +
            "UCA_LUMP_MAX_CAP, UCA_MAX_LICENSES_PER_YEAR, " + "UCA_CON_CONTRACT_ID, UCA_ACTIVE, UCA_ACTION, " +
            "UCA_AUTH_BY, UCA_AUTH_STATUS, UCA_DELETE_TIME, " + "UCA_INPUT_BY, UCA_INPUT_TIME, " +
            "UCA_VALID_FROM, UCA_VALID_TO ";

    /**
     * Live unit-cap columns, contract id second; the staged list carries it after the
     * licences-per-year column.
     */
    public static final String SELECT_CONTRACT_UNITS_CAPS_COLUMNS =
        "UC_RRP_RIGHTROYAL_ID, UC_CON_CONTRACT_ID, " + "UC_DATE_FROM, UC_DATE_TO, " + "UC_VOLUME_FROM, UC_VOLUME_TO, " +
            "UC_CAP_TYPE, UC_CAP_DATE, UC_UNIT_MAX_CAP, " + "UC_LUMP_MAX_CAP, UC_MAX_LICENSES_PER_YEAR, " +
            "UC_ACTIVE, UC_ACTION, UC_AUTH_BY, UC_AUTH_STATUS, " + "UC_DELETE_TIME, UC_INPUT_BY, " +
            "UC_INPUT_TIME, UC_VALID_FROM, UC_VALID_TO ";

    /**
     * Select to get a particular contract unitcap, based on royalty price id, date from, date to, volume from, volume
     * to and contract id
     */
    public static final String SELECT_CONTRACT_UNITS_CAPS_FULL =
        "SELECT " + SELECT_CONTRACT_UNITS_CAPS_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_UNITS_CAPS " +
            "WHERE UC_RRP_RIGHTROYAL_ID = :1" + " AND UC_DATE_FROM = :2 " + " AND UC_DATE_TO = :3 " +
            " AND UC_VOLUME_FROM = :4 " + " AND UC_VOLUME_TO = :5 " + " AND UC_CON_CONTRACT_ID = :6 ";

    /**
     * Seven-key lookup of one staged unit cap, in the key order of the unit minimum-guarantee
     * lookup: right-royalty id, date bounds, volume bounds, contract id, auth id.
     */
    public static final String SELECT_CONTRACT_AUTH_UNITS_CAPS_FULL =
        "SELECT " + SELECT_AUTH_CONTRACT_UNITS_CAPS_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_CAPS " +
            "WHERE UCA_RRP_RIGHTROYAL_ID = :1 " + " AND UCA_DATE_FROM = :2 " + " AND UCA_DATE_TO = :3 " +
            " AND UCA_VOLUME_FROM = :4 " + " AND UCA_VOLUME_TO = :5 " + " AND UCA_CON_CONTRACT_ID = :6 " +
            " AND UCA_AUTH_ID = :7 ";

    /**
     * Every unit cap of a contract, unordered.
     */
    public static final String SELECT_CONTRACT_UNITS_CAPS =
        "SELECT " + SELECT_CONTRACT_UNITS_CAPS_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_UNITS_CAPS " +
            "WHERE UC_CON_CONTRACT_ID = :1 ";

    public static final String SELECT_CONTRACT_AUTH_UNITS_CAPS =
        "SELECT " + SELECT_AUTH_CONTRACT_UNITS_CAPS_COLUMNS + "FROM " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_CAPS " +
            "WHERE UCA_AUTH_ID = :1 ";

    public static final String DELETE_CONTRACT_AUTH_UNITS_CAPS =
        "DELETE FROM " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_CAPS " + "WHERE UCA_AUTH_ID = :1 ";

    /**
     * Full-bind insert of all 22 staged unit-cap columns.
     */
    public static final String INSERT_AUTH_CONTRACT_UNITS_CAPS =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_CAPS " + "( " +
            SELECT_AUTH_CONTRACT_UNITS_CAPS_COLUMNS + " ) " + "VALUES " +
            "( :1,:2,:3,:4,:5," + "  :6,:7,:8,:9,:10," + "  :11,:12,:13,:14,:15," + "  :16,:17,:18,:19,:20," +
            "  :21,:22 " + ") ";

    /**
     * :1 to :19 reach UCA_INPUT_BY; the other three columns take current_timestamp twice and the
     * fixed valid-to literal.
     */
    public static final String INSERT_AUTH_CONTRACT_UNITS_CAPS_FOR_NEW_RECORD =
        "INSERT INTO " + DatabaseUserName.getFdr() +".FR_AUTH_UNITS_CAPS " + "( " +
            SELECT_AUTH_CONTRACT_UNITS_CAPS_COLUMNS + " ) " + "VALUES " +
            "( :1,:2,:3,:4,:5," + "  :6,:7,:8,:9,:10," + "  :11,:12,:13,:14,:15," + "  :16,:17,:18,:19," +
            "  current_timestamp, current_timestamp, " +
            " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" + ") ";

    /*
    *Counts live and pending unauthorised contracts with the given contract and version number
    */
    public static final String SELECT_COUNT_CONTRACT_KEY_FOR_INSERT =
        "SELECT COUNT(*) CONTRACT_COUNT FROM " +
            "( " +
            "SELECT 1 AS C FROM FR_CONTRACT " + "WHERE CON_CONTRACT_NO = :1 " +
            " AND CON_VERSION_NO = :2 " + "UNION " +
            " SELECT 2 AS C FROM FR_AUTH_CONTRACT " +
            "WHERE CONA_CONTRACT_NO = :1 " +
            "  AND CONA_VERSION_NO = :2 " +
            "  AND CONA_INS_UPD_DEL_FLAG IN ('I' , 'U') " +
            "  AND CONA_AUTH_STATUS = 'U' " +
            ") sel1 ";
    /* FR_CONTRACT_TYPE DROPDOWN */
    public static final String SELECT_CONTRACT_TYPE_DRPDOWN = "SELECT COT_CONTRACT_TYPE_ID, COT_CONTRACT_TYPE_NAME FROM " +
        "FR_CONTRACT_TYPE" + " WHERE COT_ACTIVE = 'A' ORDER BY COT_CONTRACT_TYPE_ID";

    /* FR_CONTRACT_STATUS DROPDOWN */
    public static final String SELECT_CONTRACT_STATUS_DRPDOWN =
        "SELECT CS_STATUS_ID, CS_STATUS_NAME FROM" + " FR_CONTRACT_STATUS" + " WHERE CS_ACTIVE = 'A' ORDER BY CS_STATUS_ID";

    /* FR_REGION DROPDOWN */
    public static final String SELECT_REGION_DRPDOWN =
        "SELECT RE_REGION_ID, RE_REGION_CLIENT_CODE, RE_REGION_NAME FROM" + " FR_REGION" +
            " WHERE RE_ACTIVE = 'A' ORDER BY RE_REGION_CLIENT_CODE";

    /* FR_CHANNEL DROPDOWN */
    public static final String SELECT_CHANNEL_DRPDOWN =
        "SELECT CH_CHANNEL_ID, CH_CHANNEL_CLICODE FROM" + " FR_CHANNEL" + " WHERE CH_ACTIVE = 'A' ORDER BY CH_CHANNEL_ID";


    /* FR_RIGHTS_CATEGORY DROPDOWN */
    public static final String SELECT_RIGHTS_CATEGORY_DRPDOWN =
        "SELECT RIC_RIGHTS_CATEGORY_ID, RIC_RIGHTS_CATEGORY_NAME FROM" + " FR_RIGHTS_CATEGORY" +
            " WHERE RIC_ACTIVE = 'A' ORDER BY RIC_RIGHTS_CATEGORY_ID";


    /* FR_LEGAL_JURIS DROPDOWN */
    public static final String SELECT_LEGAL_JURIS_DRPDOWN =
        "SELECT LJ_LEGAL_JURIS_ID, LJ_LEGAL_JURIS_NAME FROM" + " FR_LEGAL_JURIS" +
            " WHERE LJ_ACTIVE = 'A' ORDER BY LJ_LEGAL_JURIS_ID";


    /* FR_RIGHTS_SUB_CATEGORY DROPDOWN */
    public static final String SELECT_RIGHTS_SUB_CATEGORY_DRPDOWN =
        "SELECT RSC_RIGHTS_SUB_CATEGORY_ID, RSC_RIGHTS_SUB_CATEGORY_NAME FROM" + " FR_RIGHTS_SUB_CATEGORY" +
            " WHERE RSC_ACTIVE = 'A' ORDER BY RSC_RIGHTS_SUB_CATEGORY_ID";

    /* FR_BRAND_NAME DROPDOWN */
    public static final String SELECT_BRAND_NAME_DRPDOWN =
        "SELECT BRN_BRAND_ID, BRN_STATUS_NAME FROM" + " FR_BRAND_NAME" + " WHERE BRN_ACTIVE = 'A' ORDER BY BRN_BRAND_ID";

    /* FR_FORMAT DROPDOWN */
    public static final String SELECT_FORMAT_DRPDOWN =
        "SELECT FOR_FORMAT_ID, FOR_FORMAT_NAME FROM" + " FR_FORMAT" + " WHERE FOR_ACTIVE = 'A' ORDER BY FOR_FORMAT_ID";

    /* FR_UNIT_OF_MEASURE DROPDOWN */
    public static final String SELECT_UNIT_OF_MEASURE_DRPDOWN =
        "SELECT UOM_CODE, UOM_NAME FROM" + " FR_UNIT_OF_MEASURE" + " WHERE UOM_ACTIVE = 'A' ORDER BY UOM_CODE";


    /***********************************************************************************************
     *
     * Builds the SQL statement listing live and pending contracts that match the filter.
     *
     * @param filter the contract fields to filter on
     * @param parameters receives the bind values, in order
     * @return the SQL statement
     */
    public static String getFilteredContractsSQLStatement(ContractDO filter,
                                                          List<Object> parameters) {
        // Builds one statement: the live branch with its WHERE conditions, UNION, the staged
        // branch with its own, all wrapped in the derived table sel1 and sorted. Each filter field
        // that is set adds its value to parameters once and a condition to both branches naming
        // the same :n marker, where n is the list size just after the add, so markers match
        // 1-based list positions even when the caller's list already held values. The filter must
        // not be null, since its getters are called without a guard.
        logger.debug("getFilteredContractsSQLStatement <entry>");

        // Conditions for the live branch; each ends in ' AND ', which the NOT IN test appended
        // last always completes.
        StringBuffer whereClause = new StringBuffer();
        // Conditions for the staged branch, using the CONA_, CROA_ and A_ names that
        // SELECT_AUTH_CONTRACT_BASE exposes.
        StringBuffer whereAuthClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();


        // The constant opens with the outer column list, not a SELECT keyword, and opens the
        // derived table that the closing ') sel1' completes; it already ends in ' WHERE ', so the
        // live conditions follow directly. Its outer list converts AUTH_COUNT and CONA_AUTH_ID
        // with the (NUMERIC(12)) phrase, giving both one numeric type whichever branch a row came
        // from.
        sqlStatementString.append(ContractSQLUtilsTeradata.SELECT_FILTERED_CONTRACTS);

        // Both null and the empty string count as unset; a whitespace-only value passes this test
        // and becomes % in prepareFilterForOracleDB, matching every non-null group id.
        if (filter.getContractGroupId() != null && !"".equals(filter.getContractGroupId())) {
            parameters.add(
                ContractSQLUtilsTeradata.prepareFilterForOracleDB(
                    filter.getContractGroupId()));
            // Example: with an empty list and group id G*, parameters becomes [G%] and the
            // branches get ' CON_CG_CONTRACT_GROUP_ID LIKE :1 AND ' and '
            // CONA_CG_CONTRACT_GROUP_ID LIKE :1 AND '.
            whereClause.append(" CON_CG_CONTRACT_GROUP_ID LIKE :" + parameters.size() + " AND ");
            // The staged condition names the same marker, so no second copy of the value is added;
            // whatever binds the statement must give that one value to both occurrences.
            whereAuthClause.append(" CONA_CG_CONTRACT_GROUP_ID LIKE :" + parameters.size() + " AND ");
        }

        // Contract number, version number and name follow the group-id pattern: wildcard-prepared
        // value, LIKE in both branches.
        if (filter.getContractNo() != null && !"".equals(filter.getContractNo())) {
            parameters.add(
                ContractSQLUtilsTeradata.prepareFilterForOracleDB(
                    filter.getContractNo()));
            // If the group id was also set, this marker is :2; the number always equals the count
            // of values before it plus one.
            whereClause.append(" CON_CONTRACT_NO LIKE :"+ parameters.size() +" AND ");
            whereAuthClause.append(" CONA_CONTRACT_NO LIKE :"+ parameters.size() +" AND ");
        }

        if (filter.getVersionNo() != null && !"".equals(filter.getVersionNo())) {
            parameters.add(
                ContractSQLUtilsTeradata.prepareFilterForOracleDB(
                    filter.getVersionNo()));
            whereClause.append(" CON_VERSION_NO LIKE :"+ parameters.size() +" AND ");
            whereAuthClause.append(" CONA_VERSION_NO LIKE :"+ parameters.size() +" AND ");
        }

        // Status, country and currency are bound unchanged and compared with =, so * carries no
        // wildcard meaning for them.
        if (filter.getContractStatusId() != null && !"".equals(filter.getContractStatusId())) {
            parameters.add(filter.getContractStatusId());
            whereClause.append(" CON_CS_STATUS_ID = :"+ parameters.size() +" AND ");
            whereAuthClause.append(" CONA_CS_STATUS_ID = :"+ parameters.size() +" AND ");
        }

        if (filter.getContractName() != null && !"".equals(filter.getContractName())) {
            parameters.add(
                ContractSQLUtilsTeradata.prepareFilterForOracleDB(
                    filter.getContractName()));
            whereClause.append(" CON_CONTRACT_NAME LIKE :"+ parameters.size() +" AND ");
            whereAuthClause.append(" CONA_CONTRACT_NAME LIKE :"+ parameters.size() +" AND ");
        }


        if (filter.getCountryId() != null && !"".equals(filter.getCountryId())) {
            parameters.add(filter.getCountryId());
            whereClause.append(" CON_CO_COUNTRY_ID = :"+ parameters.size() +" AND ");
            whereAuthClause.append(" CONA_CO_COUNTRY_ID = :"+ parameters.size() +" AND ");
        }

        // The currency test applies to the joined royalty-price column, so a contract matches when
        // any of its royalty-price rows has that currency, and only those matching rows are
        // returned.
        if (filter.getRoyaltyCurrencyId() != null && !"".equals(filter.getRoyaltyCurrencyId())) {
            parameters.add(filter.getRoyaltyCurrencyId());
            whereClause.append(" CRO_CU_CURRENCY_ID = :"+ parameters.size() +" AND ");
            // The staged branch tests the staged royalty-price currency, CROA_CU_CURRENCY_ID, with
            // the same bound value.
            whereAuthClause.append(" CROA_CU_CURRENCY_ID = :"+ parameters.size() +" AND ");
        }

        // The active flag must match exactly, since both branches compare it with =.
        if (filter.getActive() != null && !"".equals(filter.getActive())) {
            parameters.add(ContractSQLUtilsTeradata.prepareFilterForOracleDB(filter.getActive()));
            whereClause.append(" CON_ACTIVE = :"+ parameters.size() +" AND ");
            whereAuthClause.append(" CONA_ACTIVE = :"+ parameters.size() +" AND ");
        }

        // Only null and "AU" leave the auth status unfiltered; unlike the fields above, an empty
        // string is not skipped. When the filter applies, the one value constrains both
        // CON_AUTH_STATUS and CONA_AUTH_STATUS.
        if (filter.getAuthStatus() != null && !"AU".equals(filter.getAuthStatus())) {
            parameters.add(ContractSQLUtilsTeradata.prepareFilterForOracleDB(filter.getAuthStatus()));
            whereClause.append(" CON_AUTH_STATUS = :"+ parameters.size() +" AND ");
            whereAuthClause.append(" CONA_AUTH_STATUS = :"+ parameters.size() +" AND ");
        }


        // The getPartyBusinessId1 value is matched against the first-ranked party's client code
        // from p1, not its id. Because the test sits in WHERE, contracts whose first party does
        // not match, or which have no party, drop out.
        if (filter.getPartyBusinessId1() != null && !"".equals(filter.getPartyBusinessId1())) {
            parameters.add(
                ContractSQLUtilsTeradata.prepareFilterForOracleDB(
                    filter.getPartyBusinessId1()));
            whereClause.append(" p1.PARTY_BUSINESS_CLICODE LIKE :"+ parameters.size() +" AND ");
            whereAuthClause.append(" p1.A_PARTY_BUSINESS_CLICODE LIKE :"+ parameters.size() +" AND ");
        }

        // The same test on the second-ranked party through p2, so a contract with only one party
        // never matches this filter.
        if (filter.getPartyBusinessId2() != null && !"".equals(filter.getPartyBusinessId2())) {
            parameters.add(
                ContractSQLUtilsTeradata.prepareFilterForOracleDB(
                    filter.getPartyBusinessId2()));
            whereClause.append(" p2.PARTY_BUSINESS_CLICODE LIKE :"+ parameters.size() +" AND ");
            whereAuthClause.append(" p2.A_PARTY_BUSINESS_CLICODE LIKE :"+ parameters.size() +" AND ");
        }

        // Always appended, with no trailing AND, so the live clause is never empty and never ends
        // in a dangling AND. It hides a live contract while any staged row for it has auth status
        // 'U', leaving the staged branch to show it. COALESCE maps a null CONA_CONTRACT_ID to 0
        // because a single null in a NOT IN list makes the test unknown for every row, which would
        // empty the live branch.
        whereClause.append(" CON_CONTRACT_ID NOT IN " +
            "(SELECT COALESCE(CONA_CONTRACT_ID, 0) " +
            "FROM " + DatabaseUserName.getFdr()
            + ".FR_AUTH_CONTRACT " +
            "WHERE CONA_AUTH_STATUS ='U' ) ");

        // Same test as the auth-status filter above: when that filter added a condition, the
        // staged clause ends in ' AND ' and is handed to ApplicationUtils.trimTrailingExpression
        // with that separator; otherwise the pending-only condition closes it.
        if (filter.getAuthStatus() != null && !"AU".equals(filter.getAuthStatus())) {
            whereAuthClause = ApplicationUtils.trimTrailingExpression(whereAuthClause, " AND ");
        } else {
            // With no auth status, or "AU", the staged branch keeps only rows whose auth status is
            // 'U', and this condition also completes the ' AND ' left by any earlier filter.
            // Example: with only a contract number set, the staged clause becomes '
            // CONA_CONTRACT_NO LIKE :1 AND  CONA_AUTH_STATUS = 'U' '.
            whereAuthClause.append(" CONA_AUTH_STATUS = 'U' ");
        }


        sqlStatementString.append(whereClause.toString());

        // UNION, not UNION ALL, so identical rows from either branch collapse into one; the
        // combined columns take their names from the live branch, which is why the ORDER BY below
        // uses CON_ names.
        sqlStatementString.append(" UNION ");

        // SELECT_FILTERED_AUTH_CONTRACTS already ends in ' WHERE ', and the staged clause is never
        // empty, because one of the two branches above always leaves a condition in it.
        sqlStatementString.append(ContractSQLUtilsTeradata.SELECT_FILTERED_AUTH_CONTRACTS);
        sqlStatementString.append(whereAuthClause.toString());

        // Closes the derived table opened by SELECT_FILTERED_CONTRACTS and sorts the combined rows
        // by group, contract number and version; rows tied on all three have no defined order
        // among themselves.
        sqlStatementString.append(") sel1 ORDER BY CON_CG_CONTRACT_GROUP_ID, CON_CONTRACT_NO, CON_VERSION_NO ");

        logger.debug("getFilteredContractsSQLStatement <exit>");
        // Only the SQL text is returned; the bind values stay in the caller's parameters list,
        // which must be used with this string in its current order.
        return sqlStatementString.toString();

    }

}
