/*
 * Builds an example licence whose module list is drawn from one fixed static catalogue and
 * filtered for a database type. A TreeMap keyed by technical name holds the catalogue, and each
 * constructor walks it in key order. It keeps the entries whose dialect string contains "ORACLE"
 * for dbType "O" or "TERADATA" for "T"; the first constructor also requires isModuleCovered().
 * Kept entries get their details filled in, are sorted, regrouped as MODULE, ABSOLUTE, then DAILY,
 * and passed to setModules. The setters act on the map's own LicencedModule objects, not copies,
 * so changes made by one construction are visible to every later one.
 */
package uk.co.cybenex.fulcrum.licencing;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * XStream uses this alias as the element name for the class when it processes the annotation, so
 * the serialised form uses "Licence" rather than the class name.
 */
@XStreamAlias("Licence")
public class DefaultLicence extends LicenceByModules {
	
	/**
	 * The catalogue is ordered by the natural String order of its keys. Every key here starts with
	 * an uppercase letter or '[', and '[' sorts after 'Z', so the "[x] ..." keys come last. This
	 * order only matters for modules that compare equal in the later stable sort. The reference is
	 * final, but the map and its entries can still be changed, and the constructors do change the
	 * entries.
	 */
	public static final Map<String,LicencedModule> MODULES_MAP = new TreeMap<String,LicencedModule>();
	static {
		// Each entry's first argument is one of "DAILY", "MODULE" or "ABSOLUTE", the strings the
		// constructors compare getCategory() against. This entry's dialect is "TERADATA" alone, so
		// only dbType "T" picks it up. Its text argument holds no "<table>" marker, so the later
		// replacement leaves it as written.
		MODULES_MAP.put("FR_CF_INSTR_DENORM", new LicencedModule("DAILY", "Cash Flow Engine", "", "The count of denormalised contract records created","TERADATA",false));
		// The query text names its table directly rather than using the "<table>" marker, so the
		// constructors' replacement does not alter it.
		MODULES_MAP.put("FR_ACCOUNTING_EVENT", new LicencedModule("DAILY", "Accounting Events", "", "SELECT count(*) FROM FR_ACCOUNTING_EVENT","ORACLETERADATA",true));
		// This entry has an empty second argument and false as its last argument. Like the entries
		// after it, its query uses the "<table>" marker, which a constructor fills in when it
		// keeps the entry.
		MODULES_MAP.put("FR_STAN_RAW_INSTR_PRICE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PREMIUM_CLAIM", new LicencedModule("DAILY", "Premiums or Claims", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_INSURANCE_POLICY", new LicencedModule("DAILY", "Insurance Policies", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_GENERIC_SETTLE", new LicencedModule("DAILY", "Generic Settlements", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_GENERIC_OBJECT", new LicencedModule("DAILY", "Generic Objects", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_GENERAL_CODES", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_INSTR_TYPE_CLASS", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_INSTR_TYPE_SCLASS", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_VALUATION", new LicencedModule("DAILY", "Valuation", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_TRADE_NF_REPO", new LicencedModule("DAILY", "Repo", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_TRADE_NF_OPTION", new LicencedModule("DAILY", "OTC Options", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		// The dialect is "TERADATA" only, so this entry can appear in a licence built with dbType
		// "T" but never in one built with "O".
		MODULES_MAP.put("FR_STAN_RAW_ACCT_BALANCE", new LicencedModule("DAILY", "Account Balance", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","TERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_TRADE_NF_LD", new LicencedModule("DAILY", "L&D", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_TRADE_NF_FX", new LicencedModule("DAILY", "FX and Swaps", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_TRADE_FUNG_ETFO", new LicencedModule("DAILY", "Exchange Traded Futures and Options", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_TRADE_FUNG_BOND", new LicencedModule("DAILY", "Bonds", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_STOCK_EXCHANGE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_SETTLE_DETAIL", new LicencedModule("DAILY", "Settlements", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_POSITION", new LicencedModule("DAILY", "Position", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_PERSON_BRANCH", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PERSON", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PARTY_LEG_LOCAL", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PARTY_LEGAL", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PARTY_IND_CATEG", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PARTY_CREDIT_RATG", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PARTY_BUSINESS", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PARTY_BANK_ACCOUNT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_LOOKUP_DATA", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_INT_ENTITY", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_INSTR_TYPE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_INSTRUMENT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_HOLIDAY_DATE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_GL_ACCOUNT_ALIAS", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_GL_ACCOUNT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_FX_RATE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_FUNDING_RATE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_FUNDING_DATA", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_CURRENCY", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_COUNTRY", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_CITY", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_CALENDAR", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_BRANCH", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_BOOK", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_AGREEMENT_COVER", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_AGREEMENT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		// The dialect is "ORACLE" only, so only dbType "O" selects this entry. It is left out of
		// Teradata licences even though its query has the same form as its neighbours.
		MODULES_MAP.put("FR_STAN_RAW_ADJUSTMENT", new LicencedModule("DAILY", "Adjustments", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLE",true));
		MODULES_MAP.put("FR_STAN_RAW_ORG_HIER_NODE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_ORG_HIER_STRUC", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_CASH_CPN_EVENT", new LicencedModule("DAILY", "Input Cash Flows", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_COST_LOOKUP_DOMAIN", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_COST_LOOKUP_DEF", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PRODUCT_PART_GROUP", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PRODUCT_PART_SET", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_ACC_EVENT", new LicencedModule("DAILY", "Input Accounting Events", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_GENERAL_LOOKUP", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_ORG_UNIT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_BASEL_CONTROL", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_COLLAT_AGR_VALUE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_COLLAT_RISK_WEIGHT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_COLLAT_OR_NET_AGR", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_CPARTY_LIMIT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_CREDIT_DEFAULT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_CREDIT_EXPOS_TYPE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_CREDIT_HAIRCUT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_DEFAULT_TYPE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_INDEX", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_INSTRUMENT_INDEX", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_INSTRUMENT_LIQ", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_IRR_NETTED_POS", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_LIQ_CLASS", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_LIQ_CLASS_TYPE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_LIQ_RESULT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_LIQ_RESULT_TYPE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_NET_CPARTY_INSTR", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PARTY_CREDIT_RAT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PARTY_CR_RISK_PARA", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_POSITION_LIMIT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_REPO_NETTED_ASSETS", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_RISK_WEIGHT_ASSETS", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_STD_RISK_WEIGHT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_TIME_BUCKET", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_TIME_LADDER", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_DIGITAL_TRANS", new LicencedModule("DAILY", "Digital Transactions", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLE",true));
		MODULES_MAP.put("FR_STAN_RAW_INVOICE_DETAILS", new LicencedModule("DAILY", "Invoice Details", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLE",true));
		MODULES_MAP.put("FR_STAN_RAW_INVOICE_HEADER", new LicencedModule("DAILY", "Invoice Header", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLE",true));
		MODULES_MAP.put("FR_STAN_RAW_PAYMENT", new LicencedModule("DAILY", "Payment", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLE",true));
		MODULES_MAP.put("FR_STAN_RAW_UNITS_FEE_OR_PRICE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_UNITS_CAPS", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_ROYALTY_PRICE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_RIGHTS", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PRODUCT_PART", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PROD_PART_STRUCT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_MIN_GUARANTEE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_CONTRACT_PARTY", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_CONTRACT_GROUP", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_CONTR_MIN_GUAR", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_CONT_ROYALTY_PRICE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_DELIVER_ITEM", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_CONTRACT", new LicencedModule("DAILY", "Contract", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLE",true));
		MODULES_MAP.put("FR_STAN_RAW_TRANSACTED_VOLUME", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_DIGI_ACTIVE_USAGE", new LicencedModule("DAILY", "Digital Transaction activation or usage", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLE",true));
		MODULES_MAP.put("FR_STAN_RAW_ACCRUAL", new LicencedModule("DAILY", "Accrual", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","TERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_ACCT_MOVE", new LicencedModule("DAILY", "Account Movement", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","TERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_ACCT_REG_TRANS", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_CARD", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_COST_CENTRE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_HOUSEHOLD", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_LOAN_IMPAIRMENT", new LicencedModule("DAILY", "Loan Impairment", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","TERADATA",true));
		MODULES_MAP.put("FR_STAN_RAW_PARTY_SEGMENT", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PBA_FAST_UPDATE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PBA_FLAG", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_PROFIT_CENTRE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		
		MODULES_MAP.put("FR_STAN_RAW_CASH_FLOW", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_DISCOUNT_FACTOR", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		MODULES_MAP.put("FR_STAN_RAW_INSTR_LEG_PROFILE", new LicencedModule("DAILY", "", "", "SELECT count(*) FROM <table> WHERE EVENT_STATUS = `U`","ORACLETERADATA",false));
		
		// The key is descriptive text, not a table name, yet the category is "DAILY". A kept entry
		// therefore still gets this text as its technical name and the default price condition.
		// Its fourth argument holds no "<table>" marker.
		MODULES_MAP.put("Inbound Daily Hopper", new LicencedModule("DAILY", "Inbound Daily Hopper row events", "", "Count all daily processings","ORACLETERADATA",true));
		
		// "MODULE" entries carry empty query text. The constructors give them no technical name or
		// price conditions, and the regrouping places them first.
		MODULES_MAP.put("Standardisation", new LicencedModule("MODULE", "Standardisation", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("Financial Data Repository", new LicencedModule("MODULE", "Financial Data Repository (with base data model and load rules)", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("Rules based accounting engine", new LicencedModule("MODULE", "Rules based accounting engine (with base documentation)", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("Reporting data repository", new LicencedModule("MODULE", "Reporting data repository (with base data model, cube generator and example reports)", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("GUI", new LicencedModule("MODULE", "GUI (for static, adjustments and error handling)", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("Cybenex Aptitude Studio", new LicencedModule("MODULE", "Cybenex Aptitude Studio (for MAH business rules, workflow, recs, calendar, security, logging and audit)", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("Temporary balance store", new LicencedModule("MODULE", "Temporary balance store (rather than Sub Ledger)", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("Full Sub-Ledger", new LicencedModule("MODULE", "Full Sub-Ledger", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("Funding", new LicencedModule("MODULE", "Funding", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("IFRS Templates", new LicencedModule("MODULE", "IFRS Templates", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("Additional Cybenex Aptitude Studio client user licences", new LicencedModule("MODULE", "Additional Cybenex Aptitude Studio client user licences (for business rule and workflow based extensions to MAH)", "", "","ORACLETERADATA",true));
		// The "[x]" text is part of the key and description exactly as written; nothing in this
		// class substitutes a value for it.
		MODULES_MAP.put("[x] client user licences for Cybenex Aptitude Studio", new LicencedModule("MODULE", "[x] client user licences for Cybenex Aptitude Studio for integration/ETL functionality with MAH", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("[x] production instance(s) on a single site", new LicencedModule("MODULE", "[x] production instance(s) on a single site", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("Additional hot standby instance", new LicencedModule("MODULE", "Additional hot standby instance", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("An allowance of up to [x] non production instances for development, test and cold standby etc.", new LicencedModule("MODULE", "An allowance of up to [x] non production instances for development, test and cold standby etc.", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("Business hours maintenance", new LicencedModule("MODULE", "Business hours maintenance", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("Additional maintenance hours/regions", new LicencedModule("MODULE", "Additional maintenance hours/regions", "", "","ORACLETERADATA",true));
		
		// These four keys are the same strings listed in MODULES_FOR_TESTING below.
		MODULES_MAP.put("Accounting Engine", new LicencedModule("MODULE", "Accounting Engine", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("Cash Flow Engine", new LicencedModule("MODULE", "Cash Flow Engine", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("Liquidity Engine", new LicencedModule("MODULE", "Liquidity Engine", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("Content Fee Engine", new LicencedModule("MODULE", "Content Fee Engine", "", "","ORACLETERADATA",true));
		
		// "ABSOLUTE" entries get a technical name and price conditions, like "DAILY" ones. The
		// regrouping places them between the "MODULE" and "DAILY" groups.
		MODULES_MAP.put("SLR_ENTITIES", new LicencedModule("ABSOLUTE", "Legal Entities", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("FR_GL_ACCOUNT", new LicencedModule("ABSOLUTE", "G/L Accounts", "", "","ORACLETERADATA",true));
		MODULES_MAP.put("FR_PARTY_BANK_ACCOUNT", new LicencedModule("ABSOLUTE", "Customer Accounts", "", "","ORACLETERADATA",true));
	}
	
	/**
	 * Each string here equals a key of a "MODULE"-category catalogue entry, so a lookup in
	 * MODULES_MAP with any of them finds an entry.
	 */
	public static final String[] MODULES_FOR_TESTING = new String[]{
	    "Accounting Engine"
	    , "Cash Flow Engine"
	    , "Liquidity Engine"
	    , "Content Fee Engine"
	};
	
	/**
	 * Builds the licence from covered catalogue entries only. dbType "O" selects the "ORACLE"
	 * dialects and "T" the "TERADATA" ones. Any other value, including null, selects nothing and
	 * leaves an empty module list.
	 */
	public DefaultLicence(String dbType) {
		// The header values are fixed literals, identical in both constructors, so every instance
		// carries the same version and party texts whatever the dbType.
		super("1.00", "Contract Name", "MAH (Cybenex Accounting Hub)", "Some Company", "Example Vendor Ltd.", "It is an example of licence XML file");
		this.setStatusForAbsoluteCount("All");
		
		// A LinkedList collects the kept entries. The same list object is later cleared, refilled
		// in grouped order and handed to setModules.
		List<LicencedModule> res = new LinkedList<LicencedModule>();
		// Iterating the TreeMap's key set yields keys in ascending order. Each value is then
		// fetched with get, which returns the stored object itself.
		Iterator<String> it = MODULES_MAP.keySet().iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			LicencedModule module = MODULES_MAP.get(key);
			// isModuleCovered() is checked first, so the dialect is read only for covered entries.
			// Because "O".equals(dbType) comes before the dialect test, a null dbType is safe.
			// "ORACLETERADATA" contains both substrings, so such entries pass for "O" and for "T".
			// FR_STAN_RAW_PAYMENT ("ORACLE") passes only for "O", and FR_STAN_RAW_ACCRUAL
			// ("TERADATA") only for "T". A lowercase "o" matches nothing.
			if (module.isModuleCovered() && (("O".equals(dbType) && module.getDbDialect().contains("ORACLE")) || ("T".equals(dbType) && module.getDbDialect().contains("TERADATA")))) {
				// The null check keeps an entry without a category from reaching the equals calls
				// on it. Only "DAILY" and "ABSOLUTE" entries get a technical name (their map key)
				// and a price condition; "MODULE" entries skip this block.
				if (module.getCategory() != null && ("DAILY".equals(module.getCategory()) || "ABSOLUTE".equals(module.getCategory()))) {
					module.setModuleTechnicalName(key);
					// A fresh list is built for each entry so that no two modules share one list.
					// Each construction replaces whatever list an earlier construction set on the
					// same shared object.
					List<VolumePriceCondition> volumePriceConditions = new LinkedList<VolumePriceCondition>();
					// Every counted entry gets the same single condition, built from the literals
					// "1000" and "A".
					volumePriceConditions.add(new VolumePriceCondition("1000", "A"));
					module.setVolumePriceConditions(volumePriceConditions);
				}
				// The \Q...\E quoting makes "<table>" match literally, and the marker is replaced
				// by getModuleName(). The replacement string is still parsed by replaceAll, so a
				// '$' or '\' in the name would be read as a group reference or escape. The new
				// text is stored on the shared object, so a later construction finds no marker and
				// leaves it unchanged. For example, "SELECT count(*) FROM <table> WHERE ..."
				// becomes "SELECT count(*) FROM " followed by the name and " WHERE ...".
				module.setComment(module.getComment().replaceAll("\\Q<table>\\E", module.getModuleName()));
				// Modules of every category that passed the coverage and dialect tests are kept
				// here, including "MODULE" entries that skipped the block above.
				res.add(module);
			}
		}
		// Sorting uses LicencedModule's own compareTo. Collections.sort is stable, so modules that
		// compare equal keep the TreeMap key order they were added in.
		Collections.sort(res);
		
		// regroup the sorted modules: MODULE first, then ABSOLUTE, then DAILY
		List<LicencedModule> returnedModuleItems = new LinkedList<LicencedModule>();
		// Three separate lists let each category keep the sorted order while the groups are joined
		// in a fixed sequence.
		List<LicencedModule> returnedAbsoluteItems = new LinkedList<LicencedModule>();
		List<LicencedModule> returnedDailyItems = new LinkedList<LicencedModule>();
		// The three category strings differ, so each module goes into at most one group, in the
		// order the sort gave. For example, sorted [DAILY a, MODULE b, ABSOLUTE c, MODULE d]
		// becomes [b, d, c, a]. A module whose category is none of the three is not re-added.
		for(LicencedModule retLicencedModule : res) {
			if ("MODULE".equals(retLicencedModule.getCategory())) {
				returnedModuleItems.add(retLicencedModule);
			}
			if ("ABSOLUTE".equals(retLicencedModule.getCategory())) {
				returnedAbsoluteItems.add(retLicencedModule);
			}
			if ("DAILY".equals(retLicencedModule.getCategory())) {
				returnedDailyItems.add(retLicencedModule);
			}
		}
		
		// The list must be cleared before refilling; otherwise every module would appear twice,
		// once in sorted order and once in grouped order.
		res.clear();
		res.addAll(returnedModuleItems);
		res.addAll(returnedAbsoluteItems);
		res.addAll(returnedDailyItems);
		
		// The licence receives the list built here, whose elements are the catalogue's own
		// objects.
		this.setModules(res);
	}
	
	/**
	 * Same construction as above, except that the coverage check is dropped. Every entry whose
	 * dialect matches dbType is kept, including those with a false coverage flag, such as
	 * FR_STAN_RAW_CURRENCY. The boolean parameter takes no part in the selection.
	 */
	public DefaultLicence(String dbType, boolean all) {
		super("1.00", "Contract Name", "MAH (Cybenex Accounting Hub)", "Some Company", "Example Vendor Ltd.", "It is an example of licence XML file");
		this.setStatusForAbsoluteCount("All");
		
		List<LicencedModule> res = new LinkedList<LicencedModule>();
		Iterator<String> it = MODULES_MAP.keySet().iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			LicencedModule module = MODULES_MAP.get(key);
			// Only dbType and the dialect decide inclusion here. For "O", all "ORACLE" and
			// "ORACLETERADATA" entries are kept; for "T", all "TERADATA" and "ORACLETERADATA"
			// entries are kept.
			if (("O".equals(dbType) && module.getDbDialect().contains("ORACLE")) || ("T".equals(dbType) && module.getDbDialect().contains("TERADATA"))) {
				// Because this constructor keeps uncovered entries too, it sets technical names
				// and price conditions on more of the shared objects than the first constructor
				// does.
				if (module.getCategory() != null && ("DAILY".equals(module.getCategory()) || "ABSOLUTE".equals(module.getCategory()))) {
					module.setModuleTechnicalName(key);
					List<VolumePriceCondition> volumePriceConditions = new LinkedList<VolumePriceCondition>();
					volumePriceConditions.add(new VolumePriceCondition("1000", "A"));
					module.setVolumePriceConditions(volumePriceConditions);
				}
				// Whichever constructor processes an entry first fills in its "<table>" marker on
				// the shared object. After that, either constructor finds the query text already
				// filled.
				module.setComment(module.getComment().replaceAll("\\Q<table>\\E", module.getModuleName()));
				res.add(module);
			}
		}
		// As above, the stable sort keeps key order among modules that compare equal.
		Collections.sort(res);
		
		// regroup the sorted modules: MODULE first, then ABSOLUTE, then DAILY
		List<LicencedModule> returnedModuleItems = new LinkedList<LicencedModule>();
		List<LicencedModule> returnedAbsoluteItems = new LinkedList<LicencedModule>();
		List<LicencedModule> returnedDailyItems = new LinkedList<LicencedModule>();
		// The grouping matches the first constructor's, so both produce MODULE, then ABSOLUTE,
		// then DAILY, each group in sorted order.
		for(LicencedModule retLicencedModule : res) {
			if ("MODULE".equals(retLicencedModule.getCategory())) {
				returnedModuleItems.add(retLicencedModule);
			}
			if ("ABSOLUTE".equals(retLicencedModule.getCategory())) {
				returnedAbsoluteItems.add(retLicencedModule);
			}
			if ("DAILY".equals(retLicencedModule.getCategory())) {
				returnedDailyItems.add(retLicencedModule);
			}
		}
		
		// Clearing before refilling keeps each module to one place in the list.
		res.clear();
		res.addAll(returnedModuleItems);
		res.addAll(returnedAbsoluteItems);
		res.addAll(returnedDailyItems);
		
		// The resulting list is usually longer than the first constructor's for the same dbType,
		// since uncovered entries are included.
		this.setModules(res);
	}
	
}
