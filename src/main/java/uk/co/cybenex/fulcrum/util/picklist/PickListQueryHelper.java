/*
 * Turns a pick-list request into one SQL SELECT string for the Oracle or the Teradata dialect,
 * checking DatabaseDialectUtil.getDialect() at each step. The single public method reads the
 * numeric type from plType and switches on it. Each case grows a WHERE buffer: an optional
 * case-insensitive search on an ID or description column built from the MessageFormat templates,
 * then fixed filters, an optional row cap and an ORDER BY. Search text passes through
 * prepareSearchStringForOracleDB before it is placed in a template. Some cases read metadata
 * through DAO calls, and several take extra values packed into plType after the literal marker
 * TYPE_SEPARATOR.
 */
package uk.co.cybenex.fulcrum.util.picklist;

import java.text.MessageFormat;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model.GeneralLookupDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model.GeneralLookupMetadataDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model.GeneralLookupSQLUtilsTeradata;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.model.PickListDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * All members are static. The case labels and the BANK_PL_SQL, BANK_PL_TERADATA_SQL and
 * JOURNAL_ATTACHMENTS_PL_SQL texts are not declared here; they come through the implemented
 * interfaces PickListTypes and Globals.
 */
public class PickListQueryHelper implements PickListTypes, Globals {
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(PickListQueryHelper.class);

	/**
	 * Both tokens carry a space on each side, so they can be appended straight after a table name,
	 * column or condition without the words running together. trimTrailingExpression is later
	 * handed these exact values, so changing the padding changes what it is asked to remove.
	 */
	private static String WHERE_TOKEN = " WHERE ";
	private static String AND_TOKEN = " AND ";

	// SQL Column names
	private static final String GA_ACCOUNT_CODE = "GA_ACCOUNT_CODE";
	private static final String GA_ACCOUNT_NAME = "GA_ACCOUNT_NAME";

	private static final String BO_BOOK_ID = "BO_BOOK_ID";
	private static final String BO_BOOK_NAME = "BO_BOOK_NAME";
	private static final String BO_BOOK_CLICODE = "BO_BOOK_CLICODE";

	private static final String PBU_PARTY_BUSINESS_ID = "PBU_PARTY_BUSINESS_ID";
	private static final String PBU_NAME = "PBU_NAME";
	private static final String PBU_PARTY_BUS_CLIENT_CODE = "PBU_PARTY_BUS_CLIENT_CODE";

	private static final String PL_PARTY_LEGAL_ID = "PL_PARTY_LEGAL_ID";
	private static final String PL_FULL_LEGAL_NAME = "PL_FULL_LEGAL_NAME";
	private static final String PL_PARTY_LEGAL_CLICODE = "PL_PARTY_LEGAL_CLICODE";

	private static final String I_INSTRUMENT_ID = "I_INSTRUMENT_ID";
	/**
	 * The constant name says instrument name, but it holds the description column
	 * I_INSTR_DESC_LINE1; name searches filter on that column.
	 */
	private static final String I_INSTRUMENT_NAME = "I_INSTR_DESC_LINE1";
	private static final String I_INSTR_CLICODE = "I_INSTR_CLICODE";

	/**
	 * These two carry a table prefix, unlike the other column constants.
	 */
	private static final String IT_INSTR_TYPE_ID = "INSTRUMENT_TYPE.IT_INSTR_TYPE_ID";
	private static final String IT_INSTR_TYPE_NAME = "INSTRUMENT_TYPE.IT_INSTR_TYPE_NAME";

	private static final String BR_BRANCH_ID = "BR_BRANCH_ID";
	private static final String BR_BRANCH_FULL_NAME = "BR_BRANCH_FULL_NAME";

	private static final String ENT_ENTITY = "ENT_ENTITY";
	private static final String ENT_DESCRIPTION = "ENT_DESCRIPTION";
	private static final String ENT_ENTITY_SHORT_CODE = "ENT_ENTITY_SHORT_CODE";

	private static final String GC_GENERAL_CODE_ID = "GC_GENERAL_CODE_ID";
	private static final String GC_DESCRIPTION = "GC_DESCRIPTION";

	private static final String DI_DELIVER_ITEM_ID = "DI_DELIVER_ITEM_ID";
	private static final String DI_DELITEM_PRODUCT_CODE = "DI_DELITEM_PRODUCT_CODE";
	private static final String DI_DIT_DELIVER_ITEM_TYPE_ID = "DI_DIT_DELIVER_ITEM_TYPE_ID";

	private static final String CG_CONTRACT_GROUP_ID = "CG_CONTRACT_GROUP_ID";
	private static final String CG_CONTRACT_GROUP_NAME = "CG_CONTRACT_GROUP_NAME";

	private static final String PPG_PRODUCT_PART_GROUP_ID = "PPG_PRODUCT_PART_GROUP_ID";
	private static final String PPG_PRODUCT_PART_GROUP_NAME = "PPG_PRODUCT_PART_GROUP_NAME";

	private static final String PP_PRODUCT_PART_ID = "PP_PRODUCT_PART_ID";
	private static final String PP_PRODUCT_SHORT_DESC = "PP_PRODUCT_SHORT_DESC";

	private static final String FC_FAK_ID = "FC_FAK_ID";
	private static final String FAK_DESCRIPTION = "FAK_DESCRIPTION";
	
	private static final String ADB_BATCH_ID = "ADB_BATCH_ID";
	private static final String ADB_COMMENTS = "ADB_COMMENTS";
	
	private static final String PBA_ACCOUNT_ID = "PBA_ACCOUNT_ID";
	private static final String PBA_ACCOUNT_CLICODE = "PBA_ACCOUNT_CLICODE";

	private static final String BD_BANK_ID = "BD_BANK_ID";
	private static final String BD_BANK_NAME = "BD_BANK_NAME";

	/**
	 * Each doubled quote is a MessageFormat escape that prints one single quote. With {0} =
	 * BO_BOOK_NAME and {1} = ABC%, the equals template renders BO_BOOK_NAME = 'ABC%'. {0} always
	 * takes a column expression and {1} the prepared search text.
	 */
	private static final String WHERE_EQUALS_VARCHAR2_STATEMENT = " {0} = ''{1}'' ";
	private static final String WHERE_NOT_EQUALS_VARCHAR2_STATEMENT = " {0} <> ''{1}'' ";
	private static final String WHERE_EQUALS_DATE_STATEMENT = " TRUNC( {0} ) = ''{1}'' ";
	private static final String WHERE_EQUALS_NUMBER_STATEMENT = " {0} = {1} ";
	/**
	 * The LIKE templates upper-case both sides, so searches built with them ignore case. A search
	 * for acme% on the legal name renders UPPER(PL_FULL_LEGAL_NAME) LIKE UPPER('acme%').
	 */
	private final static String WHERE_LIKE_VARCHAR2_STATEMENT = " UPPER({0}) LIKE UPPER(''{1}'') ";
	/**
	 * These variants cast the column to text before the LIKE, so a pattern can be matched against
	 * a numeric column. The ADJ form uses a fixed width of 250. The COLUMSIZE form takes the width
	 * as {1} and moves the pattern to {2}.
	 */
	private final static String WHERE_LIKE_NUM_TO_VARCHAR_STATEMENT = " UPPER(cast({0} as VARCHAR(20))) LIKE UPPER(''{1}'') ";
	private final static String WHERE_LIKE_NUM_TO_VARCHAR_STATEMENT_ADJ = " UPPER(cast({0} as VARCHAR(250))) LIKE UPPER(''{1}'') ";
	private final static String WHERE_LIKE_NUM_TO_VARCHAR_STATEMENT_ADJ_COLUMSIZE = " UPPER(cast({0} as VARCHAR({1}))) LIKE UPPER(''{2}'') ";

	/**
	 * Constructs the sql statement from the given type and criteria
	 * 
	 * @param plType
	 *            type of pick list
	 * @param searchField
	 *            the field that the following searchStr is in
	 * @param searchStr
	 *            the string to use as the search criteria
	 * @param initialConditionField
	 *            the condition placed after the journal attachments query
	 * @return the sql to use in the query
	 */
	public static String createSqlStatement(String plType, String searchField, String searchStr, String initialConditionField) {
		logger.debug("createSqlStatement <entry>");
		StringBuffer whereClauseStrBuff = new StringBuffer();
		String completedSQLStatement = "";
		
		// Most cases append to this buffer, so the SQL they build starts with WHERE_TOKEN. The
		// journal attachments case replaces the buffer, and the general lookup case builds its own
		// clause instead.
		whereClauseStrBuff.append(WHERE_TOKEN);
		int type;
		// plType is either the bare numeric type, such as "5", or the type followed by the literal
		// text TYPE_SEPARATOR and case-specific data, such as "5TYPE_SEPARATOR77", which also
		// yields 5. A non-numeric prefix makes Integer.parseInt throw NumberFormatException, and a
		// null plType throws NullPointerException.
		if (plType.indexOf("TYPE_SEPARATOR") == -1)
		{
			type = Integer.parseInt(plType);
		}
		else
		{
			type = Integer.parseInt(plType.substring(0, plType.indexOf("TYPE_SEPARATOR")));
		}
		
		// Holds the rendered search condition. It starts empty, so a case that skips building a
		// condition appends nothing when it appends this value.
		String tmpString = "";

		// A type that matches no case falls to default, and the method returns the empty string.
		switch (type) {
			case PARTY_LEGAL_COUNTERPARTIES_PL:
			case PARTY_LEGAL_GUARANTORS_PL:
			case PARTY_LEGAL_ENTITIES_PL:
			case PARTY_LEGAL_MANUFACTURERS_PL:
			{
				// A null searchField means no search: the condition and its trailing AND are
				// skipped, and only the fixed filters follow WHERE. Any non-null value other than
				// "ID" searches the name column. When searchField is set, searchStr must be
				// non-null, because prepareSearchStringForOracleDB calls replace on it.
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					Object[] paramArray;
					if (searchField.equals("ID"))
					{
						// An ID search matches the numeric key on Oracle but the client code
						// column on Teradata. In each dialect this is the column shown first by
						// that dialect's SELECT below.
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							field = PL_PARTY_LEGAL_ID;
						}else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
						{
							field = PL_PARTY_LEGAL_CLICODE;
						}
						paramArray = new Object[] { field, searchStr };
						tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					}
					else
					{
						field = PL_FULL_LEGAL_NAME;
						paramArray = new Object[] { field, searchStr };
						tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					}				
					// The AND after the search condition is needed because each of the four
					// party-legal variants appends at least one more fixed filter after it.
					whereClauseStrBuff.append(tmpString);
					whereClauseStrBuff.append(AND_TOKEN);
				}
				// The inner switch checks the same type again to add the per-type filters and
				// SELECT list. A break here leaves only the inner switch, so the Teradata wrapping
				// after it still runs.
				switch (type) {
					case PARTY_LEGAL_COUNTERPARTIES_PL:
					{
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
							// Oracle caps rows with ROWNUM, compared against the
							// data.max.rows.returned parameter read through FNUI_GET_PARAMETER in
							// the schema from DatabaseUserName.getGui(). The added one means one
							// row beyond the configured maximum is fetched. The ID is compared as
							// the text '1' here but as the number 1 in the Teradata branch.
							whereClauseStrBuff.append(" PL_PARTY_LEGAL_ID != '1' AND PL_ACTIVE = 'A' AND ROWNUM <= TO_NUMBER(")
									.append(DatabaseUserName.getGui()).append(".FNUI_GET_PARAMETER('")
									.append("data.max.rows.returned").append("')) + 1 ORDER BY PL_FULL_LEGAL_NAME ");
							completedSQLStatement = "SELECT PL_PARTY_LEGAL_ID ,PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL "
									+ whereClauseStrBuff.toString();
							break;
						}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
							// Teradata has no ROWNUM, so the cap becomes a TOP of
							// FDRBaseActionForm.maxRows + 1 spliced into the SELECT. With maxRows
							// 200 the text starts SELECT TOP 201 PL_PARTY_LEGAL_CLICODE. No ORDER
							// BY is added here, because the whole statement is wrapped and ordered
							// after the inner switch.
							whereClauseStrBuff.append(" PL_PARTY_LEGAL_ID <> 1 AND PL_ACTIVE = 'A' "); 

							// COALESCE turns a null name into an empty string. The code,
							// description and id aliases are the names the outer wrapper selects,
							// so all four Teradata variants must keep them.
							String statementSQL ="SELECT PL_PARTY_LEGAL_CLICODE as code,COALESCE(PL_FULL_LEGAL_NAME, '') as description, PL_PARTY_LEGAL_ID  as id FROM FR_PARTY_LEGAL ";
							String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
							statementSQL = statementSQL.replace("SELECT ","SELECT TOP "+maxRowNo + " ");
							
							completedSQLStatement = statementSQL
									+ whereClauseStrBuff.toString();
						}
						break;
					}
					case PARTY_LEGAL_GUARANTORS_PL:
					{
						// Guarantors keep the active filter but, unlike the other three
						// party-legal types, do not exclude party ID 1.
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
							whereClauseStrBuff.append(" PL_ACTIVE = 'A' AND ROWNUM <= TO_NUMBER(").append(DatabaseUserName.getGui())
									.append(".FNUI_GET_PARAMETER('").append("data.max.rows.returned")
									.append("')) + 1 ORDER BY PL_FULL_LEGAL_NAME ");
							completedSQLStatement = "SELECT PL_PARTY_LEGAL_ID ,PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL "
									+ whereClauseStrBuff.toString();
							break;
						}
						else 
							if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
								whereClauseStrBuff.append(" PL_ACTIVE = 'A' "); 

								// The description is the ID cast to text, then " - ", then the
								// name. COALESCE matters because concatenating a null gives null:
								// without it a nameless party would lose its whole description,
								// while ID 42 named Acme gives "42 - Acme".
								String statementSQL = "SELECT PL_PARTY_LEGAL_CLICODE as code ,CAST(PL_PARTY_LEGAL_ID AS VARCHAR(15)) ||' - '||COALESCE(PL_FULL_LEGAL_NAME, '') as description, PL_PARTY_LEGAL_ID  as id FROM FR_PARTY_LEGAL ";
								String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
								statementSQL = statementSQL.replace("SELECT ","SELECT TOP "+maxRowNo + " ");
								completedSQLStatement = statementSQL
										+ whereClauseStrBuff.toString();
							}
						break;
					}
					case PARTY_LEGAL_ENTITIES_PL:
					{
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
							// Entities also require PL_PT_PARTY_TYPE_ID 9, quoted as text on
							// Oracle and written as a number on Teradata.
							whereClauseStrBuff.append(" PL_PARTY_LEGAL_ID != '1' AND PL_ACTIVE = 'A' AND PL_PT_PARTY_TYPE_ID = '9' AND ROWNUM <= TO_NUMBER(")
									.append(DatabaseUserName.getGui()).append(".FNUI_GET_PARAMETER('")
									.append("data.max.rows.returned").append("')) + 1 ORDER BY PL_FULL_LEGAL_NAME ");
							completedSQLStatement = "SELECT PL_PARTY_LEGAL_ID ,PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL "
									+ whereClauseStrBuff.toString();
							break;
						}
						else 
							if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
							{
								whereClauseStrBuff.append(" PL_PARTY_LEGAL_ID <> 1 AND PL_ACTIVE = 'A' AND PL_PT_PARTY_TYPE_ID = 9 ");

								String statementSQL = "SELECT PL_PARTY_LEGAL_CLICODE as code,COALESCE(PL_FULL_LEGAL_NAME, '') as description, PL_PARTY_LEGAL_ID as id FROM FR_PARTY_LEGAL ";
								String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
								statementSQL = statementSQL.replace("SELECT ","SELECT TOP "+maxRowNo + " ");
								completedSQLStatement = statementSQL
										+ whereClauseStrBuff.toString();
							}
						break;
					}
					case PARTY_LEGAL_MANUFACTURERS_PL:
					{
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
							whereClauseStrBuff.append(" PL_PARTY_LEGAL_ID != '1' AND PL_ACTIVE = 'A' AND ROWNUM <= TO_NUMBER(")
									.append(DatabaseUserName.getGui()).append(".FNUI_GET_PARAMETER('")
									.append("data.max.rows.returned").append("')) + 1 ORDER BY PL_FULL_LEGAL_NAME ");
							completedSQLStatement = "SELECT PL_PARTY_LEGAL_ID ,PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL "
									+ whereClauseStrBuff.toString();
							break;
						}
						else 
							if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
								whereClauseStrBuff.append(" PL_PARTY_LEGAL_ID <> 1 AND PL_ACTIVE = 'A' ");	 

								String statementSQL = "SELECT PL_PARTY_LEGAL_CLICODE as code,CAST(PL_PARTY_LEGAL_ID AS VARCHAR(15)) ||' - '||COALESCE(PL_FULL_LEGAL_NAME, '') as description, PL_PARTY_LEGAL_ID as id FROM FR_PARTY_LEGAL ";
								String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
								statementSQL = statementSQL.replace("SELECT ","SELECT TOP "+maxRowNo + " ");
								completedSQLStatement = statementSQL
										+ whereClauseStrBuff.toString();
							}
						break;
					}
					default:
						break;
				}
				
				// On Teradata the capped query becomes the derived table a and is ordered by code
				// outside it. TOP therefore chooses the rows before this sort is applied.
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					completedSQLStatement="SELECT code, description, id FROM ("+completedSQLStatement+") a ORDER BY code ";
				}
			}
				break;

			case LINE_OF_BUSINESS_PL:
			{
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
						field = GC_GENERAL_CODE_ID;
					else
						field = GC_DESCRIPTION;
					Object[] paramArray = new Object[] { field, searchStr };
					tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					whereClauseStrBuff.append(tmpString);
					whereClauseStrBuff.append(AND_TOKEN);
				}
				// The code-type filter follows the AND left by the search condition, or directly
				// follows WHERE when there is no search. This type has no row cap, and the SQL is
				// the same on both dialects.
				whereClauseStrBuff.append(" GC_GCT_CODE_TYPE_ID = 21 ORDER BY GC_DESCRIPTION ");
				completedSQLStatement = "SELECT GC_GENERAL_CODE_ID,GC_DESCRIPTION FROM FR_GENERAL_CODES "
						+ whereClauseStrBuff.toString();
				break;
			}

			case BRANCH_PL:
			{
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
						field = BR_BRANCH_ID;
					else
						field = BR_BRANCH_FULL_NAME;
					Object[] paramArray = new Object[] { field, searchStr };
					tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					// No AND follows this condition, because the only text appended after it is
					// ORDER BY.
					whereClauseStrBuff.append(tmpString);

				}
				whereClauseStrBuff.append(" ORDER BY BR_BRANCH_FULL_NAME ");
				// The second column joins ID and name; branch 7 named London shows as "7 -
				// London".
				completedSQLStatement = "SELECT BR_BRANCH_ID,BR_BRANCH_ID||' - '||BR_BRANCH_FULL_NAME FROM FR_BRANCH "
						+ whereClauseStrBuff.toString();
				break;
			}

			case GL_ACCOUNT_PL:
			{
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
						field = GA_ACCOUNT_CODE;
					else
						field = GA_ACCOUNT_NAME;
					Object[] paramArray = new Object[] { field, searchStr };
					tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					whereClauseStrBuff.append(tmpString);
				}
				// General ledger accounts get no row cap and no dialect split: the same statement
				// is produced for Oracle and Teradata.
				whereClauseStrBuff.append(" ORDER BY GA_ACCOUNT_NAME");
				completedSQLStatement = "SELECT GA_ACCOUNT_CODE, GA_ACCOUNT_NAME FROM FR_GL_ACCOUNT "
						+ whereClauseStrBuff.toString();
				break;
			}

			case BOOK_PL:
			{
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
					{
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
							field = BO_BOOK_ID;
						}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
						{
							field = BO_BOOK_CLICODE;
						}
					}else
						field = BO_BOOK_NAME;
					Object[] paramArray = new Object[] { field, searchStr };
					tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					whereClauseStrBuff.append(tmpString);
				}
				whereClauseStrBuff.append(" ORDER BY BO_BOOK_NAME");
				
				// Oracle returns the ID and "id - name". Teradata returns the client code, the "id
				// - name" text with COALESCE covering a null name, and the ID as a third column.
				// Neither dialect caps the number of book rows.
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					completedSQLStatement = "SELECT BO_BOOK_ID,BO_BOOK_ID||' - '||BO_BOOK_NAME FROM FR_BOOK "
							+ whereClauseStrBuff.toString();
					break;
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				completedSQLStatement = "SELECT BO_BOOK_CLICODE, CAST(BO_BOOK_ID AS VARCHAR(15)) ||' - '||COALESCE(BO_BOOK_NAME, ''), BO_BOOK_ID FROM FR_BOOK "
						+ whereClauseStrBuff.toString(); 
				}
				break;
			}

			case SLR_ENTITIES_PL:
			{
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID")){
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
						field = ENT_ENTITY;
						}
						else
							if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
						 field = ENT_ENTITY_SHORT_CODE;
							}
					}	else
						field = ENT_DESCRIPTION;
					Object[] paramArray = new Object[] { field, searchStr };
					tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					whereClauseStrBuff.append(tmpString);
					whereClauseStrBuff.append(AND_TOKEN);
				}
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					whereClauseStrBuff.append(" ROWNUM <= TO_NUMBER(").append(DatabaseUserName.getGui()).append(".FNUI_GET_PARAMETER('")
							.append("data.max.rows.returned").append("')) + 1 ORDER BY ENT_ENTITY ");
					completedSQLStatement = "SELECT ENT_ENTITY,ENT_DESCRIPTION FROM SLR_ENTITIES " + whereClauseStrBuff.toString();
					break;
				}
				else
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Teradata adds no fixed filter after the search condition, so the buffer can end
				// with AND_TOKEN. That token is passed to trimTrailingExpression before ORDER BY
				// is appended.
				whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff,AND_TOKEN);
				
				whereClauseStrBuff.append(" ORDER BY ENT_ENTITY_SHORT_CODE ");	 
				
				
				String statementSQL = "SELECT ENT_ENTITY_SHORT_CODE, ENT_DESCRIPTION, ENT_ENTITY FROM SLR_ENTITIES ";
				// The table is qualified with the schema from DatabaseUserName.getSlr(). replace
				// touches only the table name, because none of the selected column names contains
				// SLR_ENTITIES.
				statementSQL =   statementSQL.replace("SLR_ENTITIES", DatabaseUserName.getSlr()+ ".SLR_ENTITIES");  
				String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
				statementSQL = statementSQL.replace("SELECT ","SELECT TOP "+maxRowNo + " ");
				completedSQLStatement = statementSQL + whereClauseStrBuff.toString();
					}
				break;
			}
			case INSTRUMENT_PL:
			{
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID")){
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
							field = I_INSTRUMENT_ID;
						}
						else
							if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
							field = I_INSTR_CLICODE;
							}
					}	
					else{
						field = I_INSTRUMENT_NAME;
					}
					
					Object[] paramArray = new Object[] { field, searchStr };
					tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					whereClauseStrBuff.append(tmpString);
				}
				whereClauseStrBuff.append(" ORDER BY I_INSTR_DESC_LINE1");
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					// The table name is followed directly by WHERE_TOKEN, whose leading space
					// keeps FR_INSTRUMENT and WHERE apart.
					completedSQLStatement = "SELECT I_INSTRUMENT_ID,I_INSTR_DESC_LINE1 FROM FR_INSTRUMENT" + whereClauseStrBuff.toString();
					break;
				}
				else
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
						// Teradata lists the client code first, then "id - description" with
						// COALESCE covering a null description, then the numeric ID.
						completedSQLStatement = "SELECT I_INSTR_CLICODE,CAST(I_INSTRUMENT_ID AS VARCHAR(15)) ||' - '||COALESCE(I_INSTR_DESC_LINE1, ''), I_INSTRUMENT_ID FROM FR_INSTRUMENT" + whereClauseStrBuff.toString();
					}
				break;
			}

			case PARTY_BUSINESS_PL:
			{
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					Object[] paramArray;
                    String tmpString1 ="";
					if (searchField.equals("ID"))
					{
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
							field = PBU_PARTY_BUSINESS_ID;
						}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
							field = PBU_PARTY_BUS_CLIENT_CODE;
						}	
								
						paramArray = new Object[] { field, searchStr };
						tmpString1 = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					}
					else
					{
						field = PBU_NAME;
						paramArray = new Object[] { field, searchStr };
						tmpString1 = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					}
					whereClauseStrBuff.append(tmpString1);
					whereClauseStrBuff.append(AND_TOKEN);
				}
				// Party business rows are ordered by ID rather than name, on both dialects.
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					whereClauseStrBuff.append(" ROWNUM <= TO_NUMBER(").append(DatabaseUserName.getGui()).append(".FNUI_GET_PARAMETER('")
							.append("data.max.rows.returned").append("')) + 1 ORDER BY PBU_PARTY_BUSINESS_ID ");
					completedSQLStatement = "SELECT PBU_PARTY_BUSINESS_ID,PBU_NAME FROM FR_PARTY_BUSINESS "
							+ whereClauseStrBuff.toString();
					break;
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
				{
					// As with SLR entities, Teradata has no fixed filter here, so a trailing
					// AND_TOKEN from the search is passed to trimTrailingExpression before ORDER
					// BY.
					whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff,AND_TOKEN);
					whereClauseStrBuff.append(" ORDER BY PBU_PARTY_BUSINESS_ID ");
					
					String statementSQL = "SELECT PBU_PARTY_BUS_CLIENT_CODE, CAST(PBU_PARTY_BUSINESS_ID AS VARCHAR(15)) ||' - '||COALESCE(PBU_NAME, ''), PBU_PARTY_BUSINESS_ID FROM FR_PARTY_BUSINESS ";
					String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
					statementSQL = statementSQL.replace("SELECT ","SELECT TOP "+maxRowNo + " ");
					completedSQLStatement = statementSQL
							+ whereClauseStrBuff.toString();					
				}
				break;
			}

			case DELIVER_ITEM_PL:
			{
				// The row with ID '1' is excluded whether or not there is a search. Because this
				// fixed filter comes first, the search condition gets its own leading AND.
				whereClauseStrBuff.append(" DI_DELIVER_ITEM_ID <> '1' ");
				if (searchField != null) {
					whereClauseStrBuff.append(AND_TOKEN);
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
						field = DI_DELIVER_ITEM_ID;
					else
						field = DI_DELITEM_PRODUCT_CODE;
					Object[] paramArray = new Object[] { field, searchStr };
					tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					whereClauseStrBuff.append(tmpString);
				}
				whereClauseStrBuff.append(" ORDER BY DI_DELITEM_PRODUCT_CODE");
				completedSQLStatement = "SELECT DI_DELIVER_ITEM_ID, DI_DELITEM_PRODUCT_CODE FROM FR_DELIVER_ITEM "
						+ whereClauseStrBuff.toString();
				break;
			}
			case DELIVER_ITEM_STRUCTURE_NODE_PL:
			{
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
						field = DI_DELIVER_ITEM_ID;
					else
						field = DI_DIT_DELIVER_ITEM_TYPE_ID;
					Object[] paramArray = new Object[] { field, searchStr };
					tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					// leave out the default item unless it is searched for explicitly
					if (!("1".equals(searchStr))) {
						// Only the exact prepared text 1 skips the exclusion. A search of 1*
						// becomes 1%, so ID 1 is still filtered out while IDs such as 10 and 15
						// match.
						Object[] defaultParamArray = new Object[] { DI_DELIVER_ITEM_ID, "1" };
						tmpString = tmpString + AND_TOKEN
								+ MessageFormat.format(WHERE_NOT_EQUALS_VARCHAR2_STATEMENT, defaultParamArray);
					}
					whereClauseStrBuff.append(tmpString);

				}
				whereClauseStrBuff.append(" ORDER BY DI_DIT_DELIVER_ITEM_TYPE_ID,DI_DELIVER_ITEM_ID");
				completedSQLStatement = "SELECT DI_DELIVER_ITEM_ID, DI_DIT_DELIVER_ITEM_TYPE_ID FROM FR_DELIVER_ITEM "
						+ whereClauseStrBuff.toString();
				break;
			}

			case CONTRACT_GROUPS_PL:
			{
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
						field = CG_CONTRACT_GROUP_ID;
					else
						field = CG_CONTRACT_GROUP_NAME;
					Object[] paramArray = new Object[] { field, searchStr };
					tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					whereClauseStrBuff.append(tmpString);
					whereClauseStrBuff.append(AND_TOKEN);
				}

				// The active filter and the row cap apply on both dialects. Teradata moves the cap
				// into the SELECT as TOP and puts ORDER BY right after the active filter.
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					whereClauseStrBuff.append(" CG_ACTIVE = 'A' AND ROWNUM <= TO_NUMBER(").append(DatabaseUserName.getGui())
							.append(".FNUI_GET_PARAMETER('").append("data.max.rows.returned").append("')) + 1 ");
					whereClauseStrBuff.append(" ORDER BY CG_CONTRACT_GROUP_ID");
					completedSQLStatement = "SELECT CG_CONTRACT_GROUP_ID, CG_CONTRACT_GROUP_NAME FROM FR_CONTRACT_GROUP "
							+ whereClauseStrBuff.toString();
					break;
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
				{
					whereClauseStrBuff.append( " CG_ACTIVE = 'A' ");
					whereClauseStrBuff.append(" ORDER BY CG_CONTRACT_GROUP_ID");
					
					String statementSQL = "SELECT CG_CONTRACT_GROUP_ID, CG_CONTRACT_GROUP_NAME FROM FR_CONTRACT_GROUP ";
					String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
					statementSQL = statementSQL.replace("SELECT ","SELECT TOP "+maxRowNo + " ");
					completedSQLStatement = statementSQL
							+ whereClauseStrBuff.toString();
				}
				break;
			}
			
			case PRODUCT_PART_GROUPS_PL:
			{
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					Object[] paramArray;
					String tmpString1 = "";
					if (searchField.equals("ID"))
					{ 
						// An ID search of * (now %) produces no condition, so every group is
						// listed. Otherwise the ID must match exactly. It is unquoted when
						// StringUtils.isNumeric says the text is all digits (42 gives
						// PPG_PRODUCT_PART_GROUP_ID = 42) and quoted otherwise.
						if (!("%".equals(searchStr))) {
							field = PPG_PRODUCT_PART_GROUP_ID;
							paramArray = new Object[] { field, searchStr };
							if (StringUtils.isNumeric(searchStr))
								tmpString1 = MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, paramArray);
							else
								tmpString1 = MessageFormat.format(WHERE_EQUALS_VARCHAR2_STATEMENT, paramArray);
						}
					}	
					else
					{
						field = PPG_PRODUCT_PART_GROUP_NAME;
						paramArray = new Object[] { field, searchStr };
						tmpString1 = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					}
					whereClauseStrBuff.append(tmpString1);
					// AND is added only when a condition was produced, so a skipped ID search
					// leaves the buffer as plain WHERE_TOKEN.
					if (!(tmpString1.equals("")))
						whereClauseStrBuff.append(AND_TOKEN);
				}
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {	
					whereClauseStrBuff.append(" ROWNUM <= TO_NUMBER(").append(DatabaseUserName.getGui()).append(".FNUI_GET_PARAMETER('")
							.append("data.max.rows.returned").append("')) + 1 ");
					whereClauseStrBuff.append(" ORDER BY PPG_PRODUCT_PART_GROUP_ID");
					completedSQLStatement = "SELECT PPG_PRODUCT_PART_GROUP_ID, PPG_PRODUCT_PART_GROUP_NAME FROM FR_PRODUCT_PART_GROUP "
							+ whereClauseStrBuff.toString();
					break;
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
				{
					// Teradata adds no fixed filter here. The buffer may therefore end in
					// AND_TOKEN after a search, or be just WHERE_TOKEN after a skipped or absent
					// one. Both tokens go through trimTrailingExpression, AND first and WHERE
					// second, before ORDER BY is appended.
					whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff,AND_TOKEN);
					whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff,WHERE_TOKEN);
						
				
					whereClauseStrBuff.append(" ORDER BY PPG_PRODUCT_PART_GROUP_ID");
					
					String statementSQL = "SELECT PPG_PRODUCT_PART_GROUP_ID, PPG_PRODUCT_PART_GROUP_NAME FROM FR_PRODUCT_PART_GROUP ";
					String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
					statementSQL = statementSQL.replace("SELECT ","SELECT TOP "+maxRowNo + " ");
					completedSQLStatement = statementSQL
							+ whereClauseStrBuff.toString();
				}
				break;
			}

			case PRODUCT_PARTS_PL:
			{
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					
					if (searchField.equals("ID"))
						field = PP_PRODUCT_PART_ID;
					else
						field = PP_PRODUCT_SHORT_DESC;
					Object[] paramArray = new Object[] { field, searchStr };
					tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					whereClauseStrBuff.append(tmpString);
					whereClauseStrBuff.append(AND_TOKEN);
				}
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					whereClauseStrBuff.append(" PP_ACTIVE = 'A' AND ROWNUM <= TO_NUMBER(").append(DatabaseUserName.getGui())
							.append(".FNUI_GET_PARAMETER('").append("data.max.rows.returned").append("')) + 1 ");
					whereClauseStrBuff.append(" ORDER BY PP_PRODUCT_PART_ID");
					completedSQLStatement = "SELECT PP_PRODUCT_PART_ID, PP_PRODUCT_SHORT_DESC FROM FR_PRODUCT_PART "
							+ whereClauseStrBuff.toString();
					break;
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
				{
					// The AND before PP_ACTIVE comes from the search step. With no search, the
					// filter follows WHERE directly.
					whereClauseStrBuff.append( " PP_ACTIVE = 'A' ORDER BY PP_PRODUCT_PART_ID");
					
					String statementSQL = "SELECT PP_PRODUCT_PART_ID, PP_PRODUCT_SHORT_DESC FROM FR_PRODUCT_PART ";
					String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
					statementSQL = statementSQL.replace("SELECT ","SELECT TOP "+maxRowNo + " ");
					completedSQLStatement = statementSQL
							+ whereClauseStrBuff.toString();
				}
				break;
			}
			
			case LEDGER_CODE_BLOCK_PL:
			{
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
						field = FC_FAK_ID;
					else
						field = FAK_DESCRIPTION;
					Object[] paramArray = new Object[] { field, searchStr };
					tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					whereClauseStrBuff.append(tmpString);
					whereClauseStrBuff.append(AND_TOKEN);
				}
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					whereClauseStrBuff.append(" ROWNUM <= TO_NUMBER(").append(DatabaseUserName.getGui()).append(".FNUI_GET_PARAMETER('")
							.append("data.max.rows.returned").append("')) + 1 ");
					whereClauseStrBuff.append(" ORDER BY FC_FAK_ID");
					// The inner query builds FAK_DESCRIPTION from entity and account, plus one ";
					// name: value" part for each segment whose definition name is not NOT USED.
					// Combinations are joined to definitions on entity. Entity E1, account 1000
					// and only segment 1, named Book with value B1, give "Entity: E1; Account:
					// 1000; Book: B1". The outer WHERE filters on these derived columns.
					completedSQLStatement = "SELECT FC_FAK_ID, FAK_DESCRIPTION FROM (SELECT "
							+ "to_char(FC_FAK_ID) FC_FAK_ID, 'Entity: '||FC_ENTITY||'; Account: '||FC_ACCOUNT||"
							+ "\tCASE WHEN FD_SEGMENT_1_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_1_NAME||': '||FC_SEGMENT_1 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_2_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_2_NAME||': '||FC_SEGMENT_2 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_3_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_3_NAME||': '||FC_SEGMENT_3 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_4_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_4_NAME||': '||FC_SEGMENT_4 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_5_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_5_NAME||': '||FC_SEGMENT_5 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_6_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_6_NAME||': '||FC_SEGMENT_6 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_7_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_7_NAME||': '||FC_SEGMENT_7 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_8_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_8_NAME||': '||FC_SEGMENT_8 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_9_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_9_NAME||': '||FC_SEGMENT_9 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_10_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_10_NAME||': '||FC_SEGMENT_10 ELSE '' END "
							+ "FAK_DESCRIPTION FROM SLR_FAK_COMBINATIONS, SLR_FAK_DEFINITIONS WHERE FC_ENTITY = FD_ENTITY ) sel1 "
							+ whereClauseStrBuff.toString();
					break;
				}	
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
				{	
					// Nothing follows the search condition on Teradata, so its trailing AND_TOKEN
					// is passed to trimTrailingExpression before ORDER BY.
					whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff,AND_TOKEN);		
					whereClauseStrBuff.append(" ORDER BY FC_FAK_ID");
					
					String statementSQL = "SELECT FC_FAK_ID, FAK_DESCRIPTION FROM (SELECT "
							+ "to_char(FC_FAK_ID) FC_FAK_ID, 'Entity: '||FC_ENTITY||'; Account: '||FC_ACCOUNT||"
							+ "\tCASE WHEN FD_SEGMENT_1_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_1_NAME||': '||FC_SEGMENT_1 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_2_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_2_NAME||': '||FC_SEGMENT_2 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_3_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_3_NAME||': '||FC_SEGMENT_3 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_4_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_4_NAME||': '||FC_SEGMENT_4 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_5_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_5_NAME||': '||FC_SEGMENT_5 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_6_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_6_NAME||': '||FC_SEGMENT_6 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_7_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_7_NAME||': '||FC_SEGMENT_7 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_8_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_8_NAME||': '||FC_SEGMENT_8 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_9_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_9_NAME||': '||FC_SEGMENT_9 ELSE '' END ||"
							+ "\tCASE WHEN FD_SEGMENT_10_NAME <> 'NOT USED' THEN '; '||FD_SEGMENT_10_NAME||': '||FC_SEGMENT_10 ELSE '' END "
							+ "FAK_DESCRIPTION FROM SLR_FAK_COMBINATIONS, SLR_FAK_DEFINITIONS WHERE FC_ENTITY = FD_ENTITY ) sel1 ";
					
							// Teradata qualifies both SLR tables with the getSlr() schema and
							// replaces to_char with a CAST to VARCHAR(12). Either way the ID is
							// text, so the LIKE search can match it.
							statementSQL =statementSQL.replace("SLR_FAK_COMBINATIONS", DatabaseUserName.getSlr()+".SLR_FAK_COMBINATIONS");
							statementSQL =statementSQL.replace("SLR_FAK_DEFINITIONS", DatabaseUserName.getSlr()+".SLR_FAK_DEFINITIONS");
							statementSQL =statementSQL.replace("to_char(FC_FAK_ID)", "CAST(FC_FAK_ID AS VARCHAR(12))");
							
							String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
							// The replace targets "SELECT FC_FAK_ID" rather than "SELECT ", so
							// only the outer query gets TOP and the inner derived-table SELECT is
							// left alone. With maxRows 50 the statement begins SELECT TOP 51
							// FC_FAK_ID.
							statementSQL = statementSQL.replace("SELECT FC_FAK_ID","SELECT TOP "+maxRowNo + " FC_FAK_ID");
							
							completedSQLStatement = statementSQL+ whereClauseStrBuff.toString();
				}
				break;
			}

			case META_GL_PICK_LIST_PL:
			{
				// general lookup component; its field id follows the type separator
				String fieldId = plType.substring(plType.indexOf("TYPE_SEPARATOR") + "TYPE_SEPARATOR".length(), plType.length());
				StringBuffer endClauseStrBuff = new StringBuffer();
				// The end clause starts with AND_TOKEN because it is appended straight after the
				// component SQL. The shared whereClauseStrBuff is not used in this case.
				endClauseStrBuff.append(AND_TOKEN);
				GeneralLookupDAO glDAO = new GeneralLookupDAO();
				// The metadata supplies the object alias and the column names that the condition
				// and ORDER BY below are built from. On Teradata it also produces the base
				// component SQL.
				GeneralLookupMetadataDO glmDO = glDAO.getGeneralLookupComponentMetadata(fieldId);
				String statementSQL = "";
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
				{
					statementSQL = GeneralLookupSQLUtilsTeradata.constructComponentSQLfromMetadata(glmDO, null);
				}
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
					{
						// An ID search casts the key column to varchar(250) so LIKE can compare it
						// as text. A description search joins up to three display columns with '-'
						// and skips empty names. For alias T with NAME and CODE it gives
						// cast(T.NAME as varchar(250))||'-'||cast(T.CODE as varchar(250)), and the
						// pattern is matched against that combined text.
						field = "cast(" + glmDO.getCompObjectAlias() + "." + glmDO.getCompColumnName() + " as varchar(250))";
					}
					else
					{
						field = "cast(" + glmDO.getCompObjectAlias() + "." + glmDO.getCompDisplColumnName1() + " as varchar(250))"
								+ (StringUtils.isEmpty(glmDO.getCompDisplColumnName2()) ? ""
										: "||'-'||cast(" + glmDO.getCompObjectAlias() + "." + glmDO.getCompDisplColumnName2() + " as varchar(250))")
								+ (StringUtils.isEmpty(glmDO.getCompDisplColumnName3()) ? ""
										: "||'-'||cast(" + glmDO.getCompObjectAlias() + "." + glmDO.getCompDisplColumnName3() + " as varchar(250))");
					}
					Object[] paramArray = new Object[] { field, searchStr };
					tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					endClauseStrBuff.append(tmpString);
				}
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
				{
					// Under Teradata the final statement is the component SQL, then the end
					// clause, ordered by the component key column.
					endClauseStrBuff.append(" ORDER BY " + glmDO.getCompObjectAlias() + "." + glmDO.getCompColumnName());
					completedSQLStatement = statementSQL + endClauseStrBuff.toString();
				}
				break;
			}

			case MANUAL_PICK_LIST_PL:
			{
				// table driven pick list; its id follows the type separator
				int typeId = Integer.parseInt(plType.substring(plType.indexOf("TYPE_SEPARATOR") + "TYPE_SEPARATOR".length(), plType.length()));
				AdjustmentsDAO pickList = new AdjustmentsDAO();
				PickListDO pick = new PickListDO();
				// The returned PickListDO gives the table schema, table name, key column and
				// description column. The key column is aliased name, so ORDER BY name works
				// whatever the column is called.
				pick = pickList.getPickListFromTable(typeId);
				String sqlStatement = " SELECT " + pick.getColunmName() + " name , " + pick.getColunmDesc()
						+ " FROM " + pick.getTableSchema() + "." + pick.getTableName();
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
						field = pick.getColunmName();
					else
						field = pick.getColunmDesc();
					Object[] paramArray = new Object[] { field, searchStr };
					
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) 
					{
						// Oracle uses the plain LIKE template on the chosen column.
						tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					} 
					else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
					{
						// Teradata asks the DAO for the declared size of the searched column,
						// which must parse as an int. Below 250 the column is cast to
						// VARCHAR(250); otherwise it is cast to its own size. Size 40 gives
						// VARCHAR(250) and size 1000 gives VARCHAR(1000), so the cast is never
						// narrower than the column.
						String sizeColumn = pickList.getSizeSelectedColumn(pick.getTableName(), field);
						if (Integer.parseInt(sizeColumn) < 250)
						{
							tmpString = MessageFormat.format(WHERE_LIKE_NUM_TO_VARCHAR_STATEMENT_ADJ, paramArray);
						}
						else
						{
							Object[] paramArray1 = new Object[] { field, sizeColumn, searchStr };
							tmpString = MessageFormat.format(WHERE_LIKE_NUM_TO_VARCHAR_STATEMENT_ADJ_COLUMSIZE, paramArray1);
						}
					}
					whereClauseStrBuff.append(tmpString);
				}
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) 
				{
					whereClauseStrBuff.append(" ORDER BY name");
					completedSQLStatement = sqlStatement + whereClauseStrBuff.toString();
					break;
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
				{
					whereClauseStrBuff.append(" ORDER BY name");
					completedSQLStatement = sqlStatement + whereClauseStrBuff.toString();
				}
				break;
			}

			case ADJUSTMENT_BATCH_PL:
			{
				
				String[] typeArray = null;
				// Splitting on the marker turns "5TYPE_SEPARATORX" into ["5", "X"]. Index 1 is
				// matched against ADB_TYPE_ID, so a plType without a second part throws
				// ArrayIndexOutOfBoundsException when that index is read below.
				typeArray = plType.split("TYPE_SEPARATOR");
				
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
					{
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) 
						{
							field = ADB_BATCH_ID;
						} 
						else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
						{
							field = ADB_BATCH_ID;
						}
					}
					else
					{
						field = ADB_COMMENTS;
					}
					
					Object[] paramArray = new Object[] { field, searchStr };
					
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) 
					{
						tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
						
					} 
					else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
					{
						// On Teradata the column is cast to VARCHAR(250), so the LIKE pattern can
						// be applied to the batch ID as text.
						tmpString = MessageFormat.format(WHERE_LIKE_NUM_TO_VARCHAR_STATEMENT_ADJ, paramArray);
					}

					whereClauseStrBuff.append(tmpString);
				}
				
				// The type value from plType skips the '*' conversion but is still run through
				// escapeSql before it goes inside quotes. Only batches with status N, A or V are
				// listed.
				whereClauseStrBuff.append(" AND ADB_TYPE_ID='"+StringEscapeUtils.escapeSql(typeArray[1])+"'");
				whereClauseStrBuff.append(" AND ( ADB_BATCH_STATUS='N'");
				whereClauseStrBuff.append(" OR ADB_BATCH_STATUS='A'");
				whereClauseStrBuff.append(" OR ADB_BATCH_STATUS='V' ) ");
				whereClauseStrBuff.append(" ORDER BY ADB_BATCH_ID");
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) 
				{
				completedSQLStatement = "SELECT ADB_BATCH_ID,ADB_COMMENTS FROM FR_ADJUSTMENT_BATCH "+ whereClauseStrBuff.toString();
					
				}else
					if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
					{
						completedSQLStatement = "SELECT ADB_BATCH_ID,ADB_COMMENTS FROM FR_ADJUSTMENT_BATCH " + whereClauseStrBuff.toString();
					}
				
				break;
			}
			
			case ADJUSTMENT_EXISTING_BATCH_PL:
			{
				
				String[] typeArray = null;
				// This type needs three parts: index 1 is the adjustment type and index 2 is a
				// batch ID to leave out, as in 5TYPE_SEPARATORXTYPE_SEPARATOR123.
				typeArray = plType.split("TYPE_SEPARATOR");
				
				
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
					{
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) 
						{
							field = ADB_BATCH_ID;
						} 
						else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
						{
							field = ADB_BATCH_ID;
						}
					}
					else
					{
						field = ADB_COMMENTS;
					}
					
					Object[] paramArray = new Object[] { field, searchStr };
					
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) 
					{
						tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
						
					} 
					else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
					{
						tmpString = MessageFormat.format(WHERE_LIKE_NUM_TO_VARCHAR_STATEMENT_ADJ, paramArray);
					}
					whereClauseStrBuff.append(tmpString);
				}
				
				whereClauseStrBuff.append(" AND ADB_TYPE_ID='"+StringEscapeUtils.escapeSql(typeArray[1])+"'");
				// Lists batches whose status is neither P nor U, then removes the batch ID carried
				// in plType. Both plType values are escaped with escapeSql.
				whereClauseStrBuff.append(" AND ( ADB_BATCH_STATUS<>'P'");
				whereClauseStrBuff.append(" AND ADB_BATCH_STATUS<>'U' ) ");
				whereClauseStrBuff.append(" AND ADB_BATCH_ID<>'"+StringEscapeUtils.escapeSql(typeArray[2])+"'");
				whereClauseStrBuff.append(" ORDER BY ADB_BATCH_ID");
				
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) 
				{
				completedSQLStatement = "SELECT ADB_BATCH_ID,ADB_COMMENTS FROM FR_ADJUSTMENT_BATCH "+ whereClauseStrBuff.toString();
					
				}else
					if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
					{
						completedSQLStatement = "SELECT ADB_BATCH_ID,ADB_COMMENTS FROM FR_ADJUSTMENT_BATCH " + whereClauseStrBuff.toString();
					}
				
				
				break;
			}
			
			
			case PARTY_BANK_ACCOUNT_PL:{

				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
					{
						if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
							// Both an ID search and a description search filter on the client code
							// column. The statement is the same on both dialects.
							field = PBA_ACCOUNT_CLICODE;
						}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
							field = PBA_ACCOUNT_CLICODE;
						}	
					}
					else
					{
						field = PBA_ACCOUNT_CLICODE;
					}
					Object[] paramArray = new Object[] { field, searchStr };
					tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					whereClauseStrBuff.append(tmpString);
				}
				whereClauseStrBuff.append(" ORDER BY PBA_ACCOUNT_CLICODE");
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					completedSQLStatement = "SELECT PBA_ACCOUNT_CLICODE, PBA_ACCOUNT_NUMBER FROM FR_PARTY_BANK_ACCOUNT" + whereClauseStrBuff.toString();
					break;
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				completedSQLStatement = "SELECT PBA_ACCOUNT_CLICODE, PBA_ACCOUNT_NUMBER FROM FR_PARTY_BANK_ACCOUNT" + whereClauseStrBuff.toString();
				}
				break;
			
			}

			case BANK_PL:
			{
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
						field = BD_BANK_ID;
					else
						field = BD_BANK_NAME;
					Object[] paramArray = new Object[] { field, searchStr };
					tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					whereClauseStrBuff.append(tmpString);
				}
				// The base SELECT comes from the inherited BANK_PL_SQL or BANK_PL_TERADATA_SQL.
				// The fixed filters begin with AND so they follow the search condition directly;
				// they exclude bank ID 1 and keep only active banks.
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) 
				{
					whereClauseStrBuff.append(" AND BD_BANK_ID != '1' AND BD_ACTIVE = 'A' ORDER BY BD_BANK_NAME");
					completedSQLStatement = BANK_PL_SQL + whereClauseStrBuff.toString();
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
				{
					whereClauseStrBuff.append(" AND BD_BANK_ID <> '1' AND BD_ACTIVE = 'A' ORDER BY BD_BANK_NAME"); 
					completedSQLStatement = BANK_PL_TERADATA_SQL + whereClauseStrBuff.toString();
				}
				
				break;
			}
			
			case JOURNAL_ATTACHMENTS_PL:
			{
				// the journal attachments query already holds its own WHERE clause
				whereClauseStrBuff = new StringBuffer();
				if (searchField != null) {
					searchStr = PickListQueryHelper.prepareSearchStringForOracleDB(searchStr);
					String field = "";
					if (searchField.equals("ID"))
					{
						// An ID search of * (now %) adds nothing. Otherwise the file number is
						// cast to VARCHAR(20) for the LIKE match, while the file name uses the
						// plain LIKE template. AND_TOKEN comes first because these conditions are
						// appended after the caller's text.
						if (!("%".equals(searchStr))) {
							field = "JF_FILE_NO";
							Object[] paramArray = new Object[] { field, searchStr };
							whereClauseStrBuff.append(AND_TOKEN);
							tmpString = MessageFormat.format(WHERE_LIKE_NUM_TO_VARCHAR_STATEMENT, paramArray);
						}
					}
					else
					{
						field = "JF_FILE_NAME";
						Object[] paramArray = new Object[] { field, searchStr };
						whereClauseStrBuff.append(AND_TOKEN);
						tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
					}
					whereClauseStrBuff.append(tmpString);
				}
				
				whereClauseStrBuff.append(" ORDER BY JF_CREATED_ON ");

				// The statement is the inherited journal attachments SQL, then
				// initialConditionField exactly as given, then any search condition and ORDER BY
				// JF_CREATED_ON. Only this case uses initialConditionField.
				completedSQLStatement = JOURNAL_ATTACHMENTS_PL_SQL + initialConditionField + whereClauseStrBuff.toString();

				
				break;
			}
			
			default:
				break;
		}
		logger.debug("createSqlStatement <exit>");
		// The result is empty when no case matched, or when the dialect matched none of a case's
		// branches that assign the statement.
		return completedSQLStatement;
	}

	/**
	 * Replaces the '*' with the oracle equivalent '%' and escapes the result for sql
	 * 
	 * @param searchStr
	 *            the unescaped search string
	 * @return the escaped search string
	 */

	private static String prepareSearchStringForOracleDB(String searchStr) {
		// The order of steps matters: '*' becomes '%' first, then escapeSql doubles each single
		// quote so the text can sit inside the quoted templates. O'Br* becomes O''Br%. A '%' typed
		// by the user passes through unchanged as a wildcard, and a null searchStr throws
		// NullPointerException.
		return StringEscapeUtils.escapeSql(searchStr.replace('*', '%'));
	}
}
