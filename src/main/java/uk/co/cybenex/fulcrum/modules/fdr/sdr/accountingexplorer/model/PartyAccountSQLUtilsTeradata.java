package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Holds the Teradata SQL for party bank accounts, their lookups, flags, audit history and
 * authorisation rows, and builds the filtered account search. The strings that include
 * DatabaseUserName are fixed when the class initialises.
 */
public class PartyAccountSQLUtilsTeradata
{

    /**
     * Each authorisation table name is paired with the name of its row-id column on the next line.
     */
    public final static String AUTHORISATION_TABLE_NAME = "FR_AUTH_PARTY_BANK_ACCOUNT";
    public final static String AUTHORISATION_ROW_ID = "PBAA_AUTH_ID";
    public final static String TABLE_NAME = "FR_PARTY_BANK_ACCOUNT";
    public final static String AUTHORISATION_CROSS_REF_TABLE_NAME = "FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP";
    public final static String AUTHORISATION_CROSS_REF_ROW_ID = "PBALA_AUTH_ID";
    public final static String CROSS_REF_TABLE_NAME = "FR_PARTY_BANK_ACCOUNT_LOOKUP";
    
    /**
     * Several queries in this class begin at their column list rather than with SELECT, and they
     * are not valid SQL until a keyword such as this one is placed in front.
     */
    public static final String SELECT_KEYWORD = "SELECT ";
    public static final String AND_TOKEN = " AND ";
    public static final String WHERE_TOKEN = " WHERE ";
    private static FdrLogger logger = (FdrLogger)FdrLogger.getInstance(PartyAccountSQLUtilsTeradata.class);
    
    /**
     * The same column list opens every account query below, so a change here must be repeated in
     * each copy to keep their result sets alike. It ends with a comma, so another column has to
     * follow before FROM.
     */
    public static final String SELECT_PARTY_BANK_ACCOUNTS_COLUMNS =
        " PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       \t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          \t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              \t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            \t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             \t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             \t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            \t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      \t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                \t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A') AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, LC_LIQUIDITY_CLASS , LC_LIQUIDITY_CLASS_DESC, ";

    /**
     * Every join is a LEFT JOIN, so an account is returned even when a referenced row is missing.
     * The joined columns are then null, and CURRENCY_DESC falls back to 'N/A'. FR_PARTY_LEGAL is
     * joined twice, as F_P_L_1 for the co-owner and F_P_L_2 for the legal entity, which is why
     * their columns carry CO_OWNER_ and ENTITY_ aliases. AUTH_COUNT is always 0.0 here, and no
     * WHERE clause is included.
     */
    public static final String SELECT_PARTY_BANK_ACCOUNTS_BASE =
        " PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       \t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          \t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              \t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            \t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             \t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             \t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            \t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      \t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                \t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A') AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, LC_LIQUIDITY_CLASS , LC_LIQUIDITY_CLASS_DESC, 0.0 AUTH_COUNT FROM FR_PARTY_BANK_ACCOUNT LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME LEFT JOIN FR_LIQUIDITY_CLASS ON FR_PARTY_BANK_ACCOUNT.PBA_LC_LIQUIDITY_CLASS_ID = FR_LIQUIDITY_CLASS.LC_LIQUIDITY_CLASS_ID ";

    /**
     * Same as the base query, with the active flag bound to :1.
     */
    public static final String SELECT_PARTY_BANK_ACCOUNTS =
        " PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       \t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          \t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              \t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            \t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             \t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             \t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            \t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      \t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                \t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A') AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, LC_LIQUIDITY_CLASS , LC_LIQUIDITY_CLASS_DESC, 0.0 AUTH_COUNT FROM FR_PARTY_BANK_ACCOUNT LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME LEFT JOIN FR_LIQUIDITY_CLASS ON FR_PARTY_BANK_ACCOUNT.PBA_LC_LIQUIDITY_CLASS_ID = FR_LIQUIDITY_CLASS.LC_LIQUIDITY_CLASS_ID WHERE PBA_ACTIVE = :1 ";

    public static final String SELECT_FILTERED_PARTY_BANK_ACCOUNTS =
        " PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       \t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          \t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              \t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            \t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             \t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             \t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            \t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      \t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                \t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A') AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, LC_LIQUIDITY_CLASS , LC_LIQUIDITY_CLASS_DESC, 0.0 AUTH_COUNT FROM FR_PARTY_BANK_ACCOUNT LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME LEFT JOIN FR_LIQUIDITY_CLASS ON FR_PARTY_BANK_ACCOUNT.PBA_LC_LIQUIDITY_CLASS_ID = FR_LIQUIDITY_CLASS.LC_LIQUIDITY_CLASS_ID  WHERE ";

    /**
     * This is the only account query here that already starts with SELECT; it selects by the
     * account id in :1.
     */
    public static final String SELECT_PARTY_BANK_ACCOUNT =
        "SELECT  PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       \t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          \t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              \t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            \t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             \t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             \t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            \t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      \t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                \t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A') AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, LC_LIQUIDITY_CLASS , LC_LIQUIDITY_CLASS_DESC, 0.0 AUTH_COUNT FROM FR_PARTY_BANK_ACCOUNT LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME LEFT JOIN FR_LIQUIDITY_CLASS ON FR_PARTY_BANK_ACCOUNT.PBA_LC_LIQUIDITY_CLASS_ID = FR_LIQUIDITY_CLASS.LC_LIQUIDITY_CLASS_ID WHERE PBA_ACCOUNT_ID = :1";
    
    /**
     * Starts at the column list and needs SELECT in front; the account id is bound to :1.
     */
    public static final String SELECT_PARTY_BANK_ACCOUNT_CROSS_REFERENCE =
        " PBAL_LOOKUP_KEY, PBAL_PBA_ACCOUNT_ID, PBAL_SIL_SYS_INST_CLICODE, PBAL_INPUT_TIME, PBAL_INPUT_BY FROM FR_PARTY_BANK_ACCOUNT_LOOKUP WHERE PBAL_PBA_ACCOUNT_ID = :1 ";
    
    /**
     * The LEFT JOIN keeps flags whose type row is missing, with PBAFT_FLAG_TYPE_CODE null. Rows
     * come earliest first by PBAF_FLAG_DATETIME.
     */
    public static final String SELECT_PARTY_BANK_ACCOUNT_FLAG =
        " PBAF_PBA_ACCOUNT_ID, PBAF_FLAG_DATETIME, PBAF_START_BUSINESS_DATE, PBAF_END_BUSINESS_DATE, PBAF_PBAFT_FLAG_TYPE_ID, PBAF_FLAG_VALUE, PBAFT_FLAG_TYPE_CODE FROM FR_PARTY_BANK_ACCT_FLAG LEFT JOIN FR_PBA_FLAG_TYPE ON PBAF_PBAFT_FLAG_TYPE_ID = PBAFT_FLAG_TYPE_ID WHERE PBAF_PBA_ACCOUNT_ID = :1 ORDER BY PBAF_FLAG_DATETIME";
    
    
    /**
     * Reads history from FR_PARTY_BANK_ACCOUNT_AUD with the same column list as the live queries,
     * plus PBA_REP_SCHEMA_UPD and without AUTH_COUNT. Each CASE turns 'Y' into 'Yes' and 'N' into
     * 'No', and keeps any other value as it is, null included. Rows come oldest first by
     * PBA_INPUT_TIME. Like the listing queries, it starts at the column list and needs SELECT in
     * front.
     */
    public static final String SELECT_PARTY_BANK_ACCOUNT_AUDIT =
        "  PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       \t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          \t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              \t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            \t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             \t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             \t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            \t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      \t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                \t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A') AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, LC_LIQUIDITY_CLASS , LC_LIQUIDITY_CLASS_DESC, PBA_REP_SCHEMA_UPD"
            + ", CASE PBA_COLLATERALISED WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_COLLATERALISED END PBA_COLLATERALISED_DESC"
            + ", CASE PBA_DEPOSIT_INSUR_SCHEME WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DEPOSIT_INSUR_SCHEME END PBA_DEPOSIT_INSUR_SCHEME_DESC"
            + ", CASE PBA_FOREIGNCURR_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_FOREIGNCURR_ACCOUNT END PBA_FOREIGNCURR_ACCOUNT_DESC"
            + ", CASE PBA_WDRAWQUICKLY_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_WDRAWQUICKLY_ACCOUNT END PBA_WDRAWQUICKLY_ACCOUNT_DESC"
            + ", CASE PBA_DEPOSIT_WITHDRAW_UNLIKELY WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DEPOSIT_WITHDRAW_UNLIKELY END PBA_DEPOSIT_WITHDRAW_UN_DESC"
            + ", CASE PBA_DOUBTFUL WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DOUBTFUL END PBA_DOUBTFUL_DESC"
            + ", CASE PBA_HIGHNETWORTH_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_HIGHNETWORTH_ACCOUNT END PBA_HIGHNETWORTH_ACCOUNT_DESC"
            + ", CASE PBA_LESS_STABLE_DEPOSIT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_LESS_STABLE_DEPOSIT END PBA_LESS_STABLE_DEPOSIT_DESC"
            + ", CASE PBA_SIGNIFICANT_BORROWER WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_SIGNIFICANT_BORROWER END PBA_SIGNIFICANT_BORROWER_DESC"
            + ", CASE PBA_OVERDRAWN WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_OVERDRAWN END PBA_OVERDRAWN_DESC"
            + ", CASE PBA_STOP_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_STOP_ACCOUNT END PBA_STOP_ACCOUNT_DESC"
            + ", CASE PBA_OPERATIONAL_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_OPERATIONAL_ACCOUNT END PBA_OPERATIONAL_ACCOUNT_DESC"
            + ", CASE PBA_TRANSACTIONAL_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_TRANSACTIONAL_ACCOUNT END PBA_TRANSACTIONAL_ACCOUNT_DESC"
            + ", CASE PBA_UNKNOWN_MATURITY_DATE WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_UNKNOWN_MATURITY_DATE END PBA_UNKNOWN_MATURITY_DATE_DESC"
            + " FROM FR_PARTY_BANK_ACCOUNT_AUD LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID LEFT JOIN FR_LIQUIDITY_CLASS ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_LC_LIQUIDITY_CLASS_ID = FR_LIQUIDITY_CLASS.LC_LIQUIDITY_CLASS_ID WHERE PBA_ACCOUNT_ID = :1  ORDER BY PBA_INPUT_TIME ";
    public static final String SELECT_COUNT_INSTR_ID =
        "SELECT COUNT(*) INSTRUMENT_COUNT FROM FR_PARTY_BANK_ACCOUNT WHERE PBA_ACCOUNT_ID = :1 ";

    /**
     * Lists only rows with IT_ACTIVE 'A', leaves out id '1', and sorts by name.
     */
    public static final String SELECT_INSTRUMENT_TYPES_DRPDOWN =
        "SELECT IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME FROM FR_INSTRUMENT_TYPE WHERE IT_INSTR_TYPE_ID <> '1' AND IT_ACTIVE = 'A' ORDER BY IT_INSTR_TYPE_NAME";
        
    /**
     * Lists only rows with AC_ACTIVE 'A', sorted by class code.
     */
    public static final String SELECT_ACCOUNT_CLASSIFICATIONS_DRPDOWN =
        "SELECT AC_ACCOUNT_CLASS_ID, AC_ACCOUNT_CLASS_CODE, AC_ACCOUNT_CLASS_DESC FROM FR_ACCOUNT_CLASSIFICATION WHERE AC_ACTIVE = 'A' ORDER BY AC_ACCOUNT_CLASS_CODE";
  
    //Take the given filter and convert the search string (default % for blank and replace * with %).
    private static String prepareFilterForOracleDB(String filter)
    {
        // Blank means empty after trimming. A non-blank value is returned with its surrounding
        // spaces kept, since the trimmed copy is only used for this test.
        if ( (filter == null) || "".equals (filter.trim()))
        {
            filter = "%";
        }
        // Every '*' becomes '%', so "*ABC*" gives "%ABC%". A '%' or '_' already in the value
        // passes through unchanged and also acts as a LIKE wildcard.
        return filter.replace ("*", "%");
    }
    
    /**
     * The FDR schema name is read once, when the class initialises, because these are static final
     * fields; a later change to what DatabaseUserName returns is not seen by these strings. An
     * empty result means no row uses the id. Each arm has its own placeholder, so the same id has
     * to be bound as both :1 and :2. The second arm also looks at authorisation rows flagged 'I'
     * with status 'U', so an id held by such a row counts as taken.
     */
    public static final String CHECK_UNIQUE_PARTY_BANK_ACCOUNT =
        "select top 1 id from ( "
            + "select i_instrument_id as ID "
            + "from " + DatabaseUserName.getFdr() + ".fr_instrument "
            + "where i_instrument_id = :1 "
            + "union "
            + "select ia_instrument_id as ID "
            + "from " + DatabaseUserName.getFdr() + ".fr_auth_instrument "
            + "where ia_instrument_id = :2 "
            + "  and ia_ins_upd_del_flag = 'I' "
            + "  and ia_auth_status = 'U' "
            + ") sel1 ";

    /**
     * top 1 returns at most one client code, and an unknown id gives an empty result.
     */
    public static final String GET_PARTY_BANK_ACCOUNT_CLIENT_CODE =
        "select top 1 i_instr_clicode "
            + "from " + DatabaseUserName.getFdr() + ".fr_instrument "
            + "where i_instrument_id = :1 ";

    /**
     * The comparison is case-insensitive, through UPPER on both sides. :2 excludes the record's
     * own id in the live table only, so an edited record does not clash with its own client code;
     * the authorisation arm has no such exclusion. There are three binds, with the code in :1 and
     * :3.
     */
    public static final String CHECK_UNIQUE_PARTY_BANK_ACCOUNT_CLIENT_CODE =
        "select top 1 id from ( "
        + "select i_instrument_id as ID "
            + "from " + DatabaseUserName.getFdr() + ".fr_instrument "
            + "where UPPER(i_instr_clicode) = UPPER(:1) "
            + "  and i_instrument_id <> :2 "
            + "union "
            + "select ia_instrument_id as ID "
            + "from " + DatabaseUserName.getFdr() + ".fr_auth_instrument "
            + "where UPPER(ia_instr_clicode) = UPPER(:3) "
            + "  and ia_ins_upd_del_flag = 'I' "
            + "  and ia_auth_status = 'U' "
            + ") sel1 ";


    /**
     * There are four binds: the lookup key and system instance code go in :1 and :2 for the live
     * table, and again in :3 and :4 for the authorisation table. An authorisation row only
     * counts when its control row in the GUI schema, matched by table name and row id, has
     * SAC_STATUS 'N'. The comma join drops authorisation rows that have no such control row.
     */
    public static final String CHECK_UNIQUE_PARTY_BANK_ACCOUNT_LOOKUP  =
        "SELECT TOP 1 ID FROM ( "
            + "SELECT PBAL_PBA_ACCOUNT_ID AS ID "
            + "FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_BANK_ACCOUNT_LOOKUP "
            + "WHERE PBAL_LOOKUP_KEY = :1 "
            + "\tAND PBAL_SIL_SYS_INST_CLICODE = :2 "
            + "UNION "
            + "SELECT PBALA_PBA_ACCOUNT_ID AS ID " 
            + "FROM " + "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "
            + "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP "
            + "WHERE " 
            + "\tsac_auth_table_name = 'FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP' " 
            + "\tAND SAC_AUTH_TABLE_ROW_ID = PBALA_AUTH_ID " 
            + "\tAND SAC_STATUS = 'N' "
            + "\tAND PBALA_LOOKUP_KEY = :3 "
            + "\tAND PBALA_SIL_SYS_INST_CLICODE = :4 "
            + ") sel1 ";

    /**
     * UNION removes duplicates, so this counts distinct lookup codes, and a code present both live
     * and in the authorisation table counts once. The outer query always returns one row, holding
     * 0 when nothing matches. The first arm's LOOKUP_KEY names the union column, and the second
     * arm's CODE alias is ignored. The account id is bound to :1 and :2.
     */
    public static final String COUNT_PARTY_BANK_ACCOUNT_CLIENT_STATIC_INSTANCES =  
        "SELECT COUNT(*) INSTRUMENT_COUNT FROM" 
                + "(SELECT PBAL_LOOKUP_KEY AS LOOKUP_KEY " 
        + " FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_BANK_ACCOUNT_LOOKUP "
                + " WHERE PBAL_SIL_SYS_INST_CLICODE = 'Client Static' "
                + "\tAND PBAL_PBA_ACCOUNT_ID = :1 "
                + "UNION "
        + "SELECT PBALA_LOOKUP_KEY AS CODE " 
                + "FROM " + "\t" + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "
        + "\t" + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP " 
                + "WHERE " 
                + "\tsac_auth_table_name = 'FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP' " 
                + "\tAND SAC_AUTH_TABLE_ROW_ID = PBALA_AUTH_ID " 
                + "\tAND SAC_STATUS = 'N' "
                + "   AND PBALA_SIL_SYS_INST_CLICODE = 'Client Static' "
        + "\tAND PBALA_PBA_ACCOUNT_ID = :2 "
        + ") sel1 ";

    /**
     * Values bind by position, not by the numbered groups marked at the line ends. The group after
     * the CASE has four values for five columns, and the group with the fixed timestamps has six,
     * so the two offsets cancel out. As a result, :100 lands in IA_ACTIVE, 'U' in IA_AUTH_STATUS,
     * NULL in IA_AUTH_BY and :101 in IA_INPUT_BY. current_timestamp goes into both IA_INPUT_TIME
     * and IA_VALID_FROM, the fixed far-future date into IA_VALID_TO, NULL into IA_DELETE_TIME and
     * :102 into IA_RET_REVENUE_RECOG_TYPE_ID. There are 110 columns, so adding or removing one
     * means recounting the whole list. Placeholder numbers 25 and 33 do not occur, which leaves
     * 105 distinct names between :1 and :107. IA_SOURCE_INPUT_TIME takes the database's current
     * time when :31 is 'I', and :32 is then ignored; otherwise :32 is cast to a timestamp and
     * stored.
     */
    public static final String INSERT_AUTH_PARTY_BANK_ACCOUNT =
        "INSERT INTO "
            + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BANK_ACCOUNT "
            + "( "
                +
                "IA_INS_UPD_DEL_FLAG, IA_PARTY_BANK_ACCOUNT_ID, IA_IT_INSTR_TYPE_ID, IA_SHARED_FLAG, IA_CO_COUNTRY_OF_ORIGIN_ID, IA_CU_CURRENCY_ID, "
            +
                "IA_DCB_DAYCOUNT_BASIS_ID, IA_IAT_INSTR_ALIAS_TYPE_CLICOD, IA_STD_SENIORITY_TYPE_ID, IA_PL_ISSUER_ID, IA_PL_GUARANTOR_ID, IA_PRT_SHARE_PRICE_TYPE_ID, "
            +
                "IA_SE_EXCHANGE_ID, IA_SI_SYS_INST_ID, IA_CO_COUNTRY_OF_RISK_ID, IA_UNDERLYING_INSTR_ID, IA_DAYS, "
            +
                "IA_EXPIRATION_DATE, IA_EX_DIVIDEND_DAYS, IA_INSTR_CLICODE, IA_FIRST_DELIVERY_DATE, IA_TICK_VALUE, "
            +
                "IA_TICK_SIZE, IA_ISIN_CODE, "
            +
                "IA_MINIMUM_DENOM, IA_BRADY_GROWTH_FACTOR, "
            +
                "IA_TRANCHE, IA_BLOOMBERG_TICKER, IA_CO_MANAGED, IA_SOURCE_INPUT_TIME, "
            +
                "IA_EQUAL_COUPON_PAYMENTS, IA_ISSUE_DATE, IA_CLIENT_TEXT1, IA_CLIENT_TEXT2, IA_CLIENT_TEXT3, "
            +
                "IA_CLIENT_TEXT4, IA_CLIENT_TEXT5, IA_CLIENT_TEXT6, IA_CLIENT_TEXT7, IA_CLIENT_TEXT8, "
            +
                "IA_CLIENT_TEXT9, IA_CLIENT_TEXT10, IA_CLIENT_DATE1, IA_CLIENT_DATE2, IA_CLIENT_DATE3, "
            +
                "IA_CLIENT_DATE4, IA_CLIENT_DATE5, IA_CLIENT_AMOUNT1, IA_CLIENT_AMOUNT2, IA_CLIENT_AMOUNT3, "
            +
                "IA_CLIENT_AMOUNT4, IA_CLIENT_AMOUNT5, IA_INSTR_DESC_LINE1, IA_INSTR_DESC_LINE2, IA_ISSUE_PRICE, "
            +
                "IA_LEAD_MANAGED, IA_COUPON_STRUCTURE, IA_LAST_COUPON_DATE_INCLUDED, IA_LAST_DELIVERY_DATE, IA_SPOT_DATE, "
            +
                "IA_EXCH_PUT_OR_CALL, IA_UNDERWRITTEN_AMOUNT, IA_FIXING_DATE, IA_EXCH_STRIKE_PRICE, IA_VALUE_BASIS_POINT, "
            +
                "IA_RULE_IDENT, IA_COUPON, IA_PRIMARY_PAYMENT_DATE, IA_GOVT_GUARANTEED, IA_CALL_NOTICE_PERIOD, "
            +
                "IA_INDEX_SPREAD, IA_REFERENCE_RATE, IA_POOL_FACTOR, IA_TICKER, IA_CONVERTIBLE, "
            +
                "IA_CALLABLE, IA_LAST_COUPON_RATE, IA_LAST_COUPON_DATE, IA_LAST_TRADING_DAY, IA_MATURITY_PRICE, "
            +
                "IA_GREY_MARKET_START_DATE, IA_EX_DIVIDEND_DATE, IA_COUPONS_PER_YEAR, IA_CONTRACT_RATE, IA_FIRST_ACCRUE_DATE, "
            +
                "IA_NEW_ISSUE, IA_CAL_OR_BUSDAYS_EXDIV, IA_TOTAL_ISSUE_SIZE, IA_REDEMPTION_PRICE, IA_NO_OF_CAPLETS, "
            +
                "IA_SEDOL_CODE, IA_FUNGIBLE_RATE_TYPE, IA_ROLL_OVER_INDICATOR, IA_MARKET_TYPE, IA_NEXT_COUPON_DATE, "
            +
                "IA_CAP_FACTOR, IA_ACTIVE, IA_AUTH_STATUS, IA_AUTH_BY, IA_INPUT_BY, "
            +
                "IA_INPUT_TIME, IA_VALID_FROM , IA_VALID_TO, IA_DELETE_TIME, IA_RET_REVENUE_RECOG_TYPE_ID,"
        + 
                            "IA_NON_PERFORMING, IA_OVERDUE_DATE, IA_LOAN_LOSS_CALC_REQ, IA_CASHFLOENG_ROUNDING_DIGITS, IA_GUI_UPDATER"
            +
                        " ) "
            +
                "VALUES "
            +
                "( "
                +
                        ":1,:2,:3,:4,:5,:6,"// 1
                +
                        "  :7,:8,:9,:10,:11,:12,"// 2
                                +
                                "  :13,:14,:15,:16,:17,"// 3
                +
                                "  :18,:19,:20,:21,:22,"// 4
                +
                                "  :23,:24,"// 5
                +
                                "  :26,:27,"// 6
                +
                                "  :28,:29,:30,"// 7
                +
                                "  CASE WHEN (CAST(:31 AS VARCHAR(4)) = 'I') THEN CAST(current_timestamp AS TIMESTAMP ) ELSE CAST(:32 AS TIMESTAMP ) END,"// 8
                +
                                "  :34,:35,:36,:37,"// 9
                +
                                "  :38,:39,:40,:41,:42,"// 10
                +
                                "  :43,:44,:45,:46,:47,"// 11
                +
                                "  :48,:49,:50,:51,:52,"// 12
                +
                                "  :53,:54,:55,:56,:57,"// 13
                +
                                "  :58,:59,:60,:61,:62,"// 14
                +
                                "  :63,:64,:65,:66,:67,"// 15
                +
                                "  :68,:69,:70,:71,:72,"// 16
                +
                                "  :73,:74,:75,:76,:77,"// 17
                +
                                "  :78,:79,:80,:81,:82,"// 18
                                +
                                "  :83,:84,:85,:86,:87,"// 19
                +
                                "  :88,:89,:90,:91,:92,"// 20
                +
                                "  :93,:94,:95,:96,:97,"// 21
                +
                                "  :98,:99, :100, 'U', NULL,"// 22
                +
                                "  :101, current_timestamp, current_timestamp, CAST(" + " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" + " AS TIMESTAMP), NULL, :102," // 23
            +
                    "  :103, :104, :105, :106, :107"
                +
                ") ";

    /**
     * There are five binds, and PBALA_INPUT_TIME is always set from the database clock, not by the
     * caller.
     */
    public static final String INSERT_AUTH_PARTY_BANK_ACCOUNT_LOOKUP =
        "INSERT INTO "
            + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP "
            + "( "
            + "PBALA_INS_DEL_FLAG, "
            + "PBALA_SIL_SYS_INST_CLICODE, "
            + "PBALA_LOOKUP_KEY, "
            + "PBALA_PBA_ACCOUNT_ID, "
            + "PBALA_INPUT_BY, "
            + "PBALA_INPUT_TIME "
            + ") "
            + "VALUES "
            + "( "
            + ":1, "
            + ":2, "
            + ":3, "
            + ":4, "
            + ":5, "
            + "current_timestamp "
            + ")";

    /**
     * Builds the filtered account search and adds one bind value to parameters for each filter
     * field that is set. Placeholder numbers come from parameters.size() after each add, so they
     * continue from whatever the list already holds. With an empty list and only the client code
     * and sort code set, the statement gets ":1" and ":2", and the list holds those two values in
     * that order. filter and parameters must both be non-null, and parameters must accept add.
     */
    public static String getFilteredPartyAccountsSQLStatement(PartyAccountDO filter, List<Object> parameters)
    {
        logger.debug("getFilteredPartyAccountsSQLStatement " + "<entry>");
        //Stores the filtered party account search criteria.
        StringBuffer whereClause = new StringBuffer();
        //Stores the SQL statement.
        StringBuffer sqlStatementString = new StringBuffer();

        // This constant ends in " WHERE ", so each condition below follows it directly.
        sqlStatementString.append (PartyAccountSQLUtilsTeradata.SELECT_FILTERED_PARTY_BANK_ACCOUNTS);
        
        // This check does not trim, so a value made only of spaces passes it, and
        // prepareFilterForOracleDB then turns it into "%".
        if( (filter.getProductID() != null) && (!"".equals (filter.getProductID()) ))
        {
            parameters.add(prepareFilterForOracleDB(filter.getProductID()));
            // The number is read after the add so that it matches the value's 1-based position in
            // the list; reading it before the add would be off by one.
            whereClause.append (" PBA_IT_PRODUCT_ID = :" + parameters.size() + " AND ");
        }
        if( (filter.getClientCode() != null) && (!"".equals (filter.getClientCode()) ))
        {
            parameters.add(prepareFilterForOracleDB(filter.getClientCode()));
            whereClause.append (" PBA_ACCOUNT_CLICODE LIKE :" + parameters.size() + " AND ");
        }
        if( (filter.getBookID() != null) && (!"".equals (filter.getBookID()) ))
        {
            parameters.add(prepareFilterForOracleDB(filter.getBookID()));
            whereClause.append (" BO_BOOK_CLICODE LIKE :" + parameters.size() + " AND ");
        }
        if( (filter.getPartyLegalEntityID() != null) && (!"".equals (filter.getPartyLegalEntityID()) ))
        {
            parameters.add(prepareFilterForOracleDB(filter.getPartyLegalEntityID()));
            // ENTITY_PARTY_LEGAL_CLICODE is the select-list alias of
            // F_P_L_2.PL_PARTY_LEGAL_CLICODE, and Teradata lets WHERE refer to it. Renaming that
            // alias in SELECT_FILTERED_PARTY_BANK_ACCOUNTS breaks this condition.
            whereClause.append (" ENTITY_PARTY_LEGAL_CLICODE LIKE :" + parameters.size() + " AND ");
        }
        if( (filter.getBankID() != null) && (!"".equals (filter.getBankID()) ))
        {
            parameters.add(prepareFilterForOracleDB(filter.getBankID()));
            whereClause.append (" PBA_BD_BANK_ID LIKE :" + parameters.size() + " AND ");
        }
        if( (filter.getSortCode() != null) && (!"".equals (filter.getSortCode()) ))
        {
            parameters.add(prepareFilterForOracleDB(filter.getSortCode()));
            whereClause.append (" PBA_SORT_CODE LIKE :" + parameters.size() + " AND ");
        }
        if( (filter.getAccountNumber() != null) && (!"".equals (filter.getAccountNumber()) ))
        {
            parameters.add(prepareFilterForOracleDB(filter.getAccountNumber()));
            whereClause.append (" PBA_ACCOUNT_NUMBER LIKE :" + parameters.size() + " AND ");
        }
        if( (filter.getAccountName() != null) && (!"".equals (filter.getAccountName()) ))
        {
            parameters.add(prepareFilterForOracleDB(filter.getAccountName()));
            whereClause.append (" PBA_ACCOUNT_NAME LIKE :" + parameters.size() + " AND ");
        }
        if( (filter.getAccountCurrencyID() != null) && (!"".equals (filter.getAccountCurrencyID()) ))
        {
            // The currency id goes in unchanged, without the blank or wildcard handling, and is
            // matched exactly.
            parameters.add(filter.getAccountCurrencyID());
            whereClause.append (" PBA_CU_ACCOUNT_CURRENCY_ID = :" + parameters.size() + " AND ");
        }
        if( (filter.getActive() != null) && (!"".equals (filter.getActive()) ))
        {
            parameters.add(prepareFilterForOracleDB(filter.getActive()));
            whereClause.append (" PBA_ACTIVE = :" + parameters.size() + " AND ");
        }
        
        
        if (!filter.isReadOnlyMode())
        {
            
        }

        //Remove any trailing AND.
        whereClause = ApplicationUtils.trimTrailingExpression (whereClause, AND_TOKEN);

        // The AND trim has to run before this append and the WHERE trim after it. Each condition
        // ends with " AND ", which matches AND_TOKEN exactly, and the base query ends with " WHERE
        // ", which matches WHERE_TOKEN. When no filter is set, the clause is empty and the WHERE
        // left at the end is what gets stripped. Changing the spacing of either token or of the
        // appended conditions stops the match.
        sqlStatementString.append (whereClause.toString());

        //Remove any trailing WHERE.
        sqlStatementString = ApplicationUtils.trimTrailingExpression (sqlStatementString, WHERE_TOKEN);

        // ORDER BY is added only after both trims, so neither trim ever sees it at the end of the
        // buffer.
        sqlStatementString.append (" ORDER BY IT_INSTR_TYPE_NAME, PBA_ACCOUNT_CLICODE");
        
        logger.debug("getFilteredPartyAccountsSQLStatement " + "<exit>");
        // The returned text begins at the column list and needs SELECT in front before it can run.
        return sqlStatementString.toString();
    }


}
