package uk.co.cybenex.fulcrum.util.picklist;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 *
 * This interface defines the various types of codes which can be used in getting
 * a pick list
 *
 */
public interface PickListTypes {

	/**
	 *
	 * Type code for separator based pick lists
	 *
	 */
	public static final String SEPARATOR_TYPE =		 "TYPE_SEPARATOR";

	/**
	 *
	 * This Pick list produces a list of counterparties
	 *
	 *
	 */
	public static final int PARTY_LEGAL_COUNTERPARTIES_PL 	= 	1;
	
	/**
	 * Counterparties, guarantors, legal entities and manufacturers share this same plain query.
	 * Only their Teradata descriptions differ: some show the id prefix, others show the name
	 * alone.
	 */
	public static final String PARTY_LEGAL_COUNTERPARTIES_PL_SQL = 
		"SELECT PL_PARTY_LEGAL_ID ,PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL ";
	
	/**
	 * Teradata variants return three columns (code, description, id), while the plain queries
	 * return two (id, description).
	 */
	public static final String PARTY_LEGAL_COUNTERPARTIES_PL_TERADATA_SQL = 
		"SELECT PL_PARTY_LEGAL_CLICODE as code," +
				"COALESCE(PL_FULL_LEGAL_NAME, '') as description, PL_PARTY_LEGAL_ID  as id FROM FR_PARTY_LEGAL ";


	/**
	 *
	 * This Pick list produces a list of guarantors
	 *
	 *
	 */
	public static final int PARTY_LEGAL_GUARANTORS_PL 	=	 2;

	public static final String PARTY_LEGAL_GUARANTORS_PL_SQL = 
		"SELECT PL_PARTY_LEGAL_ID ,PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL ";
	 
	/**
	 * The id is cast to VARCHAR before concatenation. COALESCE keeps a null name from turning the
	 * whole description null, so id 42 with no name gives "42 - ".
	 */
	public static final String PARTY_LEGAL_GUARANTORS_PL_TERADATA_SQL = 
		"SELECT PL_PARTY_LEGAL_CLICODE as code ,CAST(PL_PARTY_LEGAL_ID AS VARCHAR(15)) " +
				"||' - '||COALESCE(PL_FULL_LEGAL_NAME, '') as description, PL_PARTY_LEGAL_ID  as id FROM FR_PARTY_LEGAL ";

	/**
	 *
	 * This Pick list produces a list of legal entities
	 *
	 *
	 */
	public static final int PARTY_LEGAL_ENTITIES_PL 				=	 3;

	public static final String PARTY_LEGAL_ENTITIES_PL_SQL = 
		"SELECT PL_PARTY_LEGAL_ID ,PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL ";
	 
	public static final String PARTY_LEGAL_ENTITIES_PL_TERADATA_SQL = 
		"SELECT PL_PARTY_LEGAL_CLICODE as code," +
				"COALESCE(PL_FULL_LEGAL_NAME, '') as description, PL_PARTY_LEGAL_ID as id FROM FR_PARTY_LEGAL ";
	 

	/**
	 *
	 * This Pick list returns a list of lines of business.
	 *
	 *
	 */
	public static final int LINE_OF_BUSINESS_PL 	=	 4;
	
	public static final String LINE_OF_BUSINESS_PL_SQL = 
		"SELECT GC_GENERAL_CODE_ID,GC_DESCRIPTION FROM FR_GENERAL_CODES ";

	/**
	 * 
	 * This Pick List returns a list of branch codes.
	 *
	 */


	public static final int BRANCH_PL =	 5;
	
	public static final String BRANCH_PL_SQL = 
		"SELECT BR_BRANCH_ID,BR_BRANCH_ID||' - '||BR_BRANCH_FULL_NAME FROM FR_BRANCH ";
	
	public static final String BRANCH_PL_TERADATA_SQL = 
		"SELECT BR_BRANCH_CLICODE as code," +
				"CAST(BR_BRANCH_ID as VARCHAR(15))||' - '|| COALESCE(BR_BRANCH_FULL_NAME, '') as description, BR_BRANCH_ID as id FROM FR_BRANCH ";

	/**
	 *
	 * This Pick List returns a list of ledger or nominal codes.
	 *
	 */
	public static final int  GL_ACCOUNT_PL 	= 	6;
	
	public static final String GL_ACCOUNT_SQL = 
		"SELECT GA_ACCOUNT_CODE, GA_ACCOUNT_NAME FROM FR_GL_ACCOUNT ";


	/**
	 *
	 * This Pick List returns a list of book codes.<br>
	 * the id in this pick list is the <code>bo_book_id</code> and not the <code>bo_id</code>
	 *
	 *
	 */
	public static final int BOOK_PL 				= 	7;
	
	/**
	 * This shows the id inside the description as well as in the first column.
	 */
	public static final String BOOK_SQL = 
		"SELECT BO_BOOK_ID,BO_BOOK_ID||' - '||BO_BOOK_NAME FROM FR_BOOK ";
	
	/**
	 * Unlike the party queries, these columns carry no aliases. Their order is client code,
	 * description, then book id.
	 */
	public static final String BOOK_TERADATA_SQL = 
		"SELECT BO_BOOK_CLICODE, CAST(BO_BOOK_ID AS VARCHAR(15)) ||' - '||COALESCE(BO_BOOK_NAME, ''), BO_BOOK_ID FROM FR_BOOK ";

	/**
	 *
	 * This Pick List returns a list of entities.
	 *
	 *
	 */
	public static final int SLR_ENTITIES_PL 					=	 8;
	
	public static final String SLR_ENTITIES_SQL = 
		"SELECT ENT_ENTITY,ENT_DESCRIPTION FROM SLR_ENTITIES ";
	
	public static final String SLR_ENTITIES_TERADATA_SQL = 
		"SELECT ENT_ENTITY_SHORT_CODE, ENT_DESCRIPTION, ENT_ENTITY FROM SLR_ENTITIES ";

	/**
	 *
	 * This Pick List returns a list of instruments.
	 *
	 *
	 */
	public static final int  INSTRUMENT_PL 	= 	9;
	
	/**
	 * This query has no trailing space, so any appended text must start with one.
	 */
	public static final String INSTRUMENT_SQL = 
		"SELECT I_INSTRUMENT_ID,I_INSTR_DESC_LINE1 FROM FR_INSTRUMENT";
	
	public static final String INSTRUMENT_TERADATA_SQL = 
		"SELECT I_INSTR_CLICODE,CAST(I_INSTRUMENT_ID AS VARCHAR(15)) ||' - '||COALESCE(I_INSTR_DESC_LINE1, ''), I_INSTRUMENT_ID FROM FR_INSTRUMENT";

	/**
	 *
	 * This Pick List returns a list of business parties.
	 *
	 *
	 */
	public static final int  PARTY_BUSINESS_PL 	= 	10;
	
	public static final String PARTY_BUSINESS_SQL = 
		"SELECT PBU_PARTY_BUSINESS_ID,PBU_NAME FROM FR_PARTY_BUSINESS ";
	
	public static final String PARTY_BUSINESS_TERADATA_SQL = 
		"SELECT PBU_PARTY_BUS_CLIENT_CODE, CAST(PBU_PARTY_BUSINESS_ID AS VARCHAR(15)) ||' - '||COALESCE(PBU_NAME, ''), PBU_PARTY_BUSINESS_ID FROM FR_PARTY_BUSINESS ";

	/**
	 *
	 * This picklist generates a list of <b>delivery items</b> with
	 * the product code displayed in the description
	 *
	 */
	public static final int DELIVER_ITEM_PL 		= 	11;

	public static final String DELIVER_ITEM_SQL = 
		"SELECT DI_DELIVER_ITEM_ID, DI_DELITEM_PRODUCT_CODE FROM FR_DELIVER_ITEM ";

	/**
	 *
	 * This picklist generates a list of <b>delivery items</b> with
	 * the deliver item type id displayed in the description
	 *
	 */
	public static final int DELIVER_ITEM_STRUCTURE_NODE_PL	= 12;

	public static final String DELIVER_ITEM_STRUCTURE_NODE_SQL = 
		"SELECT DI_DELIVER_ITEM_ID, DI_DIT_DELIVER_ITEM_TYPE_ID FROM FR_DELIVER_ITEM ";

	/**
	 *
	 * This Pick List returns a list of contract groups.
	 *
	 *
	 */
	public static final int CONTRACT_GROUPS_PL 	=	 13;

	public static final String CONTRACT_GROUPS_PL_SQL = 
		"SELECT CG_CONTRACT_GROUP_ID, CG_CONTRACT_GROUP_NAME FROM FR_CONTRACT_GROUP ";



	/**
	 *
	 * This Pick List returns a list of product part groups.
	 *
	 *
	 */
	public static final int PRODUCT_PART_GROUPS_PL 	=	 14;

	public static final String PRODUCT_PART_GROUPS_PL_SQL = 
		"SELECT PPG_PRODUCT_PART_GROUP_ID, PPG_PRODUCT_PART_GROUP_NAME FROM FR_PRODUCT_PART_GROUP ";

	/**
	 *
	 * This Pick List returns a list of product parts.
	 *
	 *
	 */
	public static final int PRODUCT_PARTS_PL = 15;

	public static final String PRODUCT_PARTS_PL_SQL = 
		"SELECT PP_PRODUCT_PART_ID, PP_PRODUCT_SHORT_DESC FROM FR_PRODUCT_PART ";


	/**
	 *
	 * This Pick List returns a list of ledger codes.
	 *
	 *
	 */
	public static final int LEDGER_CODE_BLOCK_PL = 16;

	/**
	 * Segments whose name in SLR_FAK_DEFINITIONS is 'NOT USED' are left out of the description,
	 * for example "Entity: E1; Account: 1000; Cost Centre: 55". A NULL segment name also fails the
	 * <> test, so that segment is left out as well. The \t characters only separate SQL tokens.
	 */
	public static final String LEDGER_CODE_BLOCK_PL_SQL = 
		"SELECT FC_FAK_ID, FAK_DESCRIPTION " +
		"FROM (SELECT to_char(FC_FAK_ID) FC_FAK_ID, " +
				"'Entity: '||FC_ENTITY||" +
		       "'; Account: '||FC_ACCOUNT||\t" +
		       "CASE WHEN FD_SEGMENT_1_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_1_NAME||': '||FC_SEGMENT_1 ELSE '' END ||\t" +
		       "CASE WHEN FD_SEGMENT_2_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_2_NAME||': '||FC_SEGMENT_2 ELSE '' END ||\t" +
		       "CASE WHEN FD_SEGMENT_3_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_3_NAME||': '||FC_SEGMENT_3 ELSE '' END ||\t" +
		       "CASE WHEN FD_SEGMENT_4_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_4_NAME||': '||FC_SEGMENT_4 ELSE '' END ||\t" +
		       "CASE WHEN FD_SEGMENT_5_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_5_NAME||': '||FC_SEGMENT_5 ELSE '' END ||\t" +
		       "CASE WHEN FD_SEGMENT_6_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_6_NAME||': '||FC_SEGMENT_6 ELSE '' END ||\t" +
		       "CASE WHEN FD_SEGMENT_7_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_7_NAME||': '||FC_SEGMENT_7 ELSE '' END ||\t" +
		       "CASE WHEN FD_SEGMENT_8_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_8_NAME||': '||FC_SEGMENT_8 ELSE '' END ||\t" +
		       "CASE WHEN FD_SEGMENT_9_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_9_NAME||': '||FC_SEGMENT_9 ELSE '' END ||\t" +
		       "CASE WHEN FD_SEGMENT_10_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_10_NAME||': '||FC_SEGMENT_10 ELSE '' END " +
		       "FAK_DESCRIPTION " +
			"FROM SLR_FAK_COMBINATIONS, SLR_FAK_DEFINITIONS " +
			"WHERE FC_ENTITY = FD_ENTITY " +
			") sel1 ";


	/**
	 *
	 * This Pick list produces a list of manufacturers
	 *
	 *
	 */
	public static final int PARTY_LEGAL_MANUFACTURERS_PL 	=	 17;
	
	public static final String PARTY_LEGAL_MANUFACTURERS_PL_SQL = 
		"SELECT PL_PARTY_LEGAL_ID ,PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL ";
	
	public static final String PARTY_LEGAL_MANUFACTURERS_PL_TERADATA_SQL = 
		"SELECT PL_PARTY_LEGAL_CLICODE as code,CAST(PL_PARTY_LEGAL_ID AS VARCHAR(15)) " +
				"||' - '||COALESCE(PL_FULL_LEGAL_NAME, '') as description, PL_PARTY_LEGAL_ID as id FROM FR_PARTY_LEGAL ";	

	 
	 
	 /**
	 *
	 * This Pick list returns the Meta Gl Picklist 
	 *
	 *
	 */
	public static final int META_GL_PICK_LIST_PL 	=	 18;
	
	public static final String META_GL_PICK_LIST_PL_SQL = "";
	
	/**
	*
	* This Pick list returns a  Manual Picklist 
	*
	*
	*/
	public static final int MANUAL_PICK_LIST_PL 	=	 30;
	
	
	public static final String MANUAL_PICK_LIST_PL_SQL = "";
	

	
	/**
	 *
	 * This Pick list returns a list of adjustment batches
	 *
	 */
    public final static int ADJUSTMENT_BATCH_PL 			         	= 31;
    
    /**
     * The type codes jump from 18 and 30 to 31 onward. Each code must stay unique across this
     * interface.
     */
    public final static String ADJUSTMENT_BATCH_PL_SQL					=
    	"SELECT ADB_BATCH_ID,ADB_COMMENTS FROM FR_ADJUSTMENT_BATCH ";
    
	/**
	 *
	 * This Pick list returns a list of existing adjustment batches
	 *
	 *
	 */
	public static final int ADJUSTMENT_EXISTING_BATCH_PL 	=	 32;
	
	/**
	 * This is the same query as ADJUSTMENT_BATCH_PL_SQL. The two type codes differ only in their
	 * number.
	 */
	public static final String ADJUSTMENT_EXISTING_BATCH_PL_SQL = 
		"SELECT ADB_BATCH_ID,ADB_COMMENTS FROM FR_ADJUSTMENT_BATCH ";
	/**
	 *
	 * This Pick list returns a list of bank account
	 * 
	 *
	 */
	public static final int  PARTY_BANK_ACCOUNT_PL 	= 	33;
	
	public static final String PARTY_BANK_ACCOUNT_PL_SQL = 
		"SELECT PBA_ACCOUNT_CLICODE, PBA_ACCOUNT_NUMBER FROM FR_PARTY_BANK_ACCOUNT";
	
	public static final String PARTY_BANK_ACCOUNT_PL_TERADATA_SQL = 
		"SELECT PBA_ACCOUNT_CLICODE, PBA_ACCOUNT_NUMBER FROM FR_PARTY_BANK_ACCOUNT";
	
	
	/**
	*
	* This picklist generates a list of banks.
	*
	*
	*/
	public static final int BANK_PL 				= 	34;
	
	/**
	 * nvl is the Oracle form. The Teradata variant below uses coalesce instead.
	 */
	public static final String BANK_PL_SQL = 
		"SELECT BD_BANK_ID,BD_BANK_ID||' - '||nvl(BD_BANK_NAME,'') FROM FR_BANK_DETAIL ";
		
	public static final String BANK_PL_TERADATA_SQL = 
		"SELECT BD_BANK_ID,BD_BANK_ID||' - '||coalesce(BD_BANK_NAME,''), BD_BANK_ID FROM FR_BANK_DETAIL ";
	
	
	/**
	 * The SQL below calls ApplicationUtils and DatabaseUserName, so it is not a compile-time
	 * constant. It is built once, when this interface is first initialised, and keeps that date
	 * format and schema name from then on.
	 */
	public static final int JOURNAL_ATTACHMENTS_PL = 35; 
	
	/**
	 *
	 * The query ends with the journal id condition; the journal id is appended to it.
	 *
	 */
	public static final String JOURNAL_ATTACHMENTS_PL_SQL = 
		"SELECT JF_FILE_NO, CAST(CAST(JF_CREATED_ON AS FORMAT '" + ApplicationUtils.getTeradataGlobalDateFormat() + "BHH:MI:SS') AS VARCHAR(50)) ||' - '|| JF_FILE_NAME AS DESCRIPTION , JF_FILE_ID " +
		"FROM " + DatabaseUserName.getSlr() + ".SLR_JRNL_FILE " +
		" LEFT JOIN " + DatabaseUserName.getSlr() + ".SLR_JRNL_FILE_ATTACHMENT ON JFA_JF_FILE_ID = JF_FILE_ID " +
		" WHERE JFA_JH_JRNL_ID = "; 

 }
