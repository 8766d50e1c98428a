package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/*
 * SQL text constants for the authorisation tables: statements that copy authorised
 * engine filter and parameter set rows into the live tables, plus a query that
 * builds the changed-values description for book authorisations.
 */
public class AuthorisationSQLTeradata {

	/**
	 * Applies the deactivation of a filter set: only the active flag, delete time and valid-to
	 * date are taken from the pending row, and EFS_AUD_UPD is set to 'N'. The join on filter set
	 * id together with the scalar subquery limits the update to the one set named by :auth_id; the
	 * subquery fails if that id has more than one pending row.
	 */
	public static final String UPDATE_ENGINE_FILTER_SET_TO_INACTIVE = 
	"UPDATE FR_ENGINE_FILTER_SET " +
		 "FROM FR_AUTH_ENGINE_FILTER_SET " +
	    "SET EFS_ACTIVE = EFSA_ACTIVE, " +
		    "EFS_AUTH_STATUS = :auth_status, " + 
		    "EFS_AUTH_BY = :auth_by, " +
		    "EFS_DELETE_TIME = EFSA_DELETE_TIME, " +
		    "EFS_VALID_TO = EFSA_VALID_TO, " +
		    "EFS_AUD_UPD = 'N' " + 
	  "WHERE EFSA_AUTH_ID = :auth_id AND " +
		    "EFS_FILTER_SET_ID  = EFSA_FILTER_SET_ID " +
		    "AND EFS_FILTER_SET_ID  = (" + 
		    	    "SELECT EFSA_FILTER_SET_ID " +
		    	    "from FR_AUTH_ENGINE_FILTER_SET " +
		    	    "WHERE EFSA_AUTH_ID = :auth_id) ";
		    
	/**
	 * Inserts the set header only when no live row with that set id exists, because the left join
	 * with EPS_PARAMETER_SET_ID IS NULL keeps only unmatched pending rows. For a set that already
	 * exists it inserts nothing, and UPDATE_OLD_ENGINE_PARAMETER_SET is needed to apply the
	 * changes. TOP 1 caps the insert at one row even if several pending rows share the
	 * authorisation id.
	 */
	public static final String INSERT_ENGINE_PARAMETER_SET =
	"INSERT INTO FR_ENGINE_PARAMETER_SET " +
	    "( EPS_PARAMETER_SET_ID, " +
		  "EPS_PARAMETER_SET_NAME, " +
		  "EPS_VALID_FROM, " +
		  "EPS_VALID_TO, " +
		  "EPS_ACTIVE, " +
		  "EPS_DELETE_TIME, " +
		  "EPS_AUTH_STATUS, " +
		  "EPS_AUTH_BY, " +
		  "EPS_INPUT_BY " +
	    ") " +
	    "SELECT TOP 1 EPSA_PARAMETER_SET_ID, " +
	           "EPSA_PARAMETER_SET_NAME, " +
	           "EPSA_VALID_FROM, " +
	           "EPSA_VALID_TO, " +
	           "EPSA_ACTIVE, " +
	           "EPSA_DELETE_TIME, " +
	           " :auth_status, " +
	           " :auth_by, " + 
	           "EPSA_INPUT_BY " +
	      "FROM FR_AUTH_ENGINE_PARAMETER_SET " +
	      "LEFT JOIN FR_ENGINE_PARAMETER_SET ON EPSA_PARAMETER_SET_ID = EPS_PARAMETER_SET_ID " +
	     "WHERE EPSA_AUTH_ID = :auth_id  " +  
	       "AND EPS_PARAMETER_SET_ID IS NULL ; ";

	/**
	 * Copies every pending parameter row of the authorisation with no check for rows already live,
	 * so running it twice for one authorisation duplicates the parameters; clear them first with
	 * DELETE_OLD_ENGINE_PARAMETER. In the select list :auth_by comes before :auth_status to match
	 * the column order EP_AUTH_BY, EP_AUTH_STATUS, so keep both lists aligned when adding columns.
	 */
	public static final String INSERT_ENGINE_PARAMETER =
	"INSERT INTO FR_ENGINE_PARAMETER " +
		    "( EP_EPS_PARAMETER_SET_ID, " +
			  "EP_EPT_PARAM_TYPE_ID, " +
			  "EP_PARAM_VALUE, " +
			  "EP_PARAM_VALUE_TYPE, " +
			  "EP_LOCKED, " +
			  "EP_INPUT_BY, " +
			  "EP_VALID_FROM, " +
			  "EP_VALID_TO, " +
			  "EP_ACTIVE, " +
			  "EP_DELETE_TIME, " +
			  "EP_AUTH_BY, " +
			  "EP_AUTH_STATUS, " +
			  "EP_INPUT_TIME " +
		    ") " +
		    "SELECT EPA_EPS_PARAMETER_SET_ID, " +
		           "EPA_EPT_PARAM_TYPE_ID, " +
		           "EPA_PARAM_VALUE, " +
		           "EPA_PARAM_VALUE_TYPE, " +
		           "EPA_LOCKED, " +
		           "EPA_INPUT_BY, " +
		           "EPA_VALID_FROM, " +
		           "EPA_VALID_TO, " +
		           "EPA_ACTIVE, " +
		           "EPA_DELETE_TIME, " +
		           ":auth_by, " +
		           ":auth_status, " + 
		           "EPA_INPUT_TIME " +
		      "FROM FR_AUTH_ENGINE_PARAMETER " +
		      "LEFT JOIN FR_AUTH_ENGINE_PARAMETER_SET ON EPSA_AUTH_ID = EPA_EPSA_AUTH_ID " +
		     "WHERE EPSA_AUTH_ID = :auth_id ;";

	/**
	 * Removes every live parameter of the set named by this authorisation, so it must run before
	 * INSERT_ENGINE_PARAMETER; run afterwards it would also delete the rows just copied in. It
	 * binds the positional :1, not :auth_id, and its subquery must return at most one set id per
	 * authorisation.
	 */
	public static final String DELETE_OLD_ENGINE_PARAMETER =
	"delete from FR_ENGINE_PARAMETER where EP_EPS_PARAMETER_SET_ID  = (select EPSA_PARAMETER_SET_ID from FR_AUTH_ENGINE_PARAMETER_SET where  EPSA_AUTH_ID = :1) ";
	
	/**
	 * Applies the full pending header, including name and validity dates, to an existing live set;
	 * if the set is not live yet, no row matches and nothing changes. Uses the Teradata UPDATE ...
	 * FROM join form, and the scalar subquery raises an error if one authorisation id has more
	 * than one pending row.
	 */
	public static final String UPDATE_OLD_ENGINE_PARAMETER_SET = 
	"UPDATE FR_ENGINE_PARAMETER_SET " +
		  "FROM FR_AUTH_ENGINE_PARAMETER_SET " +
		"SET EPS_PARAMETER_SET_NAME = EPSA_PARAMETER_SET_NAME, " +
			"EPS_VALID_FROM = EPSA_VALID_FROM, " +
		    "EPS_VALID_TO = EPSA_VALID_TO, " +
		    "EPS_ACTIVE = EPSA_ACTIVE, " +
		    "EPS_DELETE_TIME = EPSA_DELETE_TIME, " +
		    "EPS_AUTH_STATUS = :auth_status, " + 
		    "EPS_AUTH_BY = :auth_by, " +
		    "EPS_INPUT_BY = EPSA_INPUT_BY, " +
		    "EPS_AUD_UPD = 'N' " + 
	  "WHERE EPSA_AUTH_ID = :auth_id AND " +
		    "EPS_PARAMETER_SET_ID  = EPSA_PARAMETER_SET_ID " + 
		    "AND EPS_PARAMETER_SET_ID  = (" + 
		    	    "SELECT EPSA_PARAMETER_SET_ID " +
		    	    "from FR_AUTH_ENGINE_PARAMETER_SET " +
		    	    "WHERE EPSA_AUTH_ID = :auth_id) ";
		    
	/**
	 * Copies only the active flag, delete time and valid-to date, plus the new authorisation
	 * status and user; name and valid-from keep their live values. The same single-row rule on the
	 * subquery applies as in UPDATE_OLD_ENGINE_PARAMETER_SET.
	 */
	public static final String UPDATE_ENGINE_PARAMETER_SET_TO_INACTIVE = 
	"UPDATE FR_ENGINE_PARAMETER_SET " +
		 "FROM FR_AUTH_ENGINE_PARAMETER_SET " +
	    "SET EPS_ACTIVE = EPSA_ACTIVE, " +
		    "EPS_AUTH_STATUS = :auth_status, " + 
		    "EPS_AUTH_BY = :auth_by, " +
		    "EPS_DELETE_TIME = EPSA_DELETE_TIME, " +
		    "EPS_VALID_TO = EPSA_VALID_TO, " +
		    "EPS_AUD_UPD = 'N' " + 
	  "WHERE EPSA_AUTH_ID = :auth_id AND " +
		    "EPS_PARAMETER_SET_ID  = EPSA_PARAMETER_SET_ID " +
		    "AND EPS_PARAMETER_SET_ID  = (" + 
	    	 "SELECT EPSA_PARAMETER_SET_ID " +
	  	     "from FR_AUTH_ENGINE_PARAMETER_SET " +
	  	     "WHERE EPSA_AUTH_ID = :auth_id) ";
    
	// Each changed book field is listed as "key=current|~|pending;" in CHANGED_VALUES.
	public static final String SELECT_STATIC_DATA_BOOK =
    "SELECT  " +
	"\tcase COALESCE(BO_BS_BOOK_STATUS_ID,'') when COALESCE(BOA_BS_BOOK_STATUS_ID,'') then '' " +
	"else 'book.edit.status='||COALESCE(trim(BOTH FROM (cast(cast(BO_BS_BOOK_STATUS_ID as integer) as varchar(20)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(cast(BOA_BS_BOOK_STATUS_ID as integer) as varchar(20)))),'NULL')||';' end " +
    "\t||case COALESCE(BO_BOOK_CLICODE,'') when COALESCE(BOA_BOOK_CLICODE,'') then '' else 'book.edit.client.code='||COALESCE(BO_BOOK_CLICODE,'NULL')||'|~|'||COALESCE(BOA_BOOK_CLICODE,'NULL')||';' end " +
    "\t||case COALESCE(BO_BOOK_NAME,'') when COALESCE(BOA_BOOK_NAME,'') then '' else 'book.edit.book.name='||COALESCE(BO_BOOK_NAME,'NULL')||'|~|'||COALESCE(BOA_BOOK_NAME,'NULL')||';' end " +
    "\t||case COALESCE(BO_IPE_INTERNAL_ENTITY_ID,'') when COALESCE(BOA_IPE_INTERNAL_ENTITY_ID,'') then '' else 'book.edit.ipe.internal.entity.id='||COALESCE(BO_IPE_INTERNAL_ENTITY_ID,'NULL')||'|~|'||COALESCE(BOA_IPE_INTERNAL_ENTITY_ID,'NULL')||';' end " +
	"\t||case COALESCE(BO_BANKING_OR_TRADING,'') when COALESCE(BOA_BANKING_OR_TRADING,'') then '' else 'book.edit.banking.trading.indicator='||COALESCE(BO_BANKING_OR_TRADING,'NULL')||'|~|'||COALESCE(BOA_BANKING_OR_TRADING,'NULL')||';' end " +
	"\t||case COALESCE(BO_LEDGER_BOOK_CODE,'') when COALESCE(BOA_LEDGER_BOOK_CODE,'') then '' else 'book.edit.ledger.book.code='||COALESCE(BO_LEDGER_BOOK_CODE,'NULL')||'|~|'||COALESCE(BOA_LEDGER_BOOK_CODE,'NULL')||';' end " +
    "\t||case COALESCE(BO_BOOK_USAGE,'') when COALESCE(BOA_BO_BOOK_USAGE,'') then '' else 'book.edit.central.funding='||COALESCE(BO_BOOK_USAGE,'NULL')||'|~|'||COALESCE(BOA_BO_BOOK_USAGE,'NULL')||';' end " +
    "\t||case COALESCE(BO_ASSOCIATED_FUNDING,'') when COALESCE(BOA_ASSOCIATED_FUNDING,'') then '' else 'book.edit.associate.funding='||COALESCE(ASSOCIATED_FUNDING_CLICODE,'NULL')||'|~|'||COALESCE(A_ASSOCIATED_FUNDING_CLICODE,'NULL')||';' end " +
	"\t||case COALESCE(BO_GLOBAL_BOOK_IND,'') when COALESCE(BOA_GLOBAL_BOOK_IND,'') then '' else 'book.edit.global.indicator='||COALESCE(BO_GLOBAL_BOOK_IND,'NULL')||'|~|'||COALESCE(BOA_GLOBAL_BOOK_IND,'NULL')||';' end " +
	"\t||case COALESCE(BO_IAS_IND,'') when COALESCE(BOA_IAS_IND,'') then '' else 'book.edit.ias.indicator='||COALESCE(BO_IAS_IND,'NULL')||'|~|'||COALESCE(BOA_IAS_IND,'NULL')||';' end " +
    "\t||case COALESCE(BO_YEAR_END_CLEARDOWN,'') when COALESCE(BOA_YEAR_END_CLEARDOWN,'') then '' else 'book.edit.year.end.cleardown='||COALESCE(BO_YEAR_END_CLEARDOWN,'NULL')||'|~|'||COALESCE(BOA_YEAR_END_CLEARDOWN,'NULL')||';' end " +
    "\t||case COALESCE(BO_PL_LEDGER_ENTITY_CODE,'') when COALESCE(BOA_PL_LEDGER_ENTITY_CODE,'') then '' else 'book.edit.party.legal.code='||COALESCE(PARTY_LEGAL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(A_PARTY_LEGAL.PL_PARTY_LEGAL_CLICODE,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT1,'') when COALESCE(BOA_CLIENT_TEXT1,'') then '' else 'book.edit.client.text.1='||COALESCE(BO_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT1,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT2,'') when COALESCE(BOA_CLIENT_TEXT2,'') then '' else 'book.edit.client.text.2='||COALESCE(BO_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT2,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT3,'') when COALESCE(BOA_CLIENT_TEXT3,'') then '' else 'book.edit.client.text.3='||COALESCE(BO_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT3,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT4,'') when COALESCE(BOA_CLIENT_TEXT4,'') then '' else 'book.edit.client.text.4='||COALESCE(BO_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT4,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT5,'') when COALESCE(BOA_CLIENT_TEXT5,'') then '' else 'book.edit.client.text.5='||COALESCE(BO_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT5,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT6,'') when COALESCE(BOA_CLIENT_TEXT6,'') then '' else 'book.edit.client.text.6='||COALESCE(BO_CLIENT_TEXT6,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT6,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT7,'') when COALESCE(BOA_CLIENT_TEXT7,'') then '' else 'book.edit.client.text.7='||COALESCE(BO_CLIENT_TEXT7,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT7,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT8,'') when COALESCE(BOA_CLIENT_TEXT8,'') then '' else 'book.edit.client.text.8='||COALESCE(BO_CLIENT_TEXT8,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT8,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT9,'') when COALESCE(BOA_CLIENT_TEXT9,'') then '' else 'book.edit.client.text.9='||COALESCE(BO_CLIENT_TEXT9,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT9,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT10,'') when COALESCE(BOA_CLIENT_TEXT10,'') then '' else 'book.edit.client.text.10='||COALESCE(BO_CLIENT_TEXT10,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT10,'NULL')||';' end " +
	"\t||case COALESCE(BO_CENTRAL_RET_EARNINGS_IND,'') when COALESCE(BOA_CENTRAL_RET_EARNINGS_IND,'') then '' else 'book.edit.central.ret.earnings.ind='||COALESCE(BO_CENTRAL_RET_EARNINGS_IND,'NULL')||'|~|'||COALESCE(BOA_CENTRAL_RET_EARNINGS_IND,'NULL')||';' end " +
    "\t||case COALESCE(BO_ACTIVE,'') when COALESCE(BOA_ACTIVE,'') then '' else 'book.edit.active='||COALESCE(BO_ACTIVE,'NULL')||'|~|'||COALESCE(BOA_ACTIVE,'NULL')||';' end " +
    "\tAS CHANGED_VALUES FROM " +
    DatabaseUserName.getFdr() + ".FR_AUTH_BOOK FRAB " + 
    "       LEFT OUTER JOIN " 
    + DatabaseUserName.getFdr() + ".FR_BOOK FRBK " +
    "          ON FRBK.BO_BOOK_ID = FRAB.BOA_BOOK_ID " +
	"\t\tLEFT OUTER JOIN FR_PARTY_LEGAL PARTY_LEGAL" +
	"\t\t   ON FRBK.BO_PL_LEDGER_ENTITY_CODE = PARTY_LEGAL.PL_PARTY_LEGAL_ID " +
	"\t\tLEFT JOIN ( SELECT BO_BOOK_ID AS ASSOCIATED_FUNDING_ID, BO_BOOK_CLICODE AS ASSOCIATED_FUNDING_CLICODE FROM FR_BOOK ) sel1 " +
	"\t\t\tON FRBK.BO_ASSOCIATED_FUNDING = ASSOCIATED_FUNDING_ID " +
	"\t\tLEFT OUTER JOIN FR_PARTY_LEGAL A_PARTY_LEGAL" +
	"\t\t   ON FRAB.BOA_PL_LEDGER_ENTITY_CODE = A_PARTY_LEGAL.PL_PARTY_LEGAL_ID " +
	"\t\tLEFT JOIN ( SELECT BO_BOOK_ID AS A_ASSOCIATED_FUNDING_ID, BO_BOOK_CLICODE AS A_ASSOCIATED_FUNDING_CLICODE FROM FR_BOOK ) sel2 " +
	"\t\t\tON FRAB.BOA_ASSOCIATED_FUNDING = A_ASSOCIATED_FUNDING_ID " +
    "    WHERE FRAB.BOA_AUTH_ID = :1 " ;

}
