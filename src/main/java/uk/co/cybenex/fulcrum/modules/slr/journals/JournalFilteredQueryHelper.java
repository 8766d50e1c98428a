/*
 * Builds the complete SQL text of the filtered journal-list query from the fields of a
 * JournalListDO, choosing Oracle or Teradata fragments through DatabaseDialectUtil.getDialect().
 * Each filled search field becomes a MessageFormat snippet followed by a trailing AND. Text values
 * pass through escapeQuotes, and the LIKE filters also go through prepareSearchStringForOracleDB.
 * The finished chain is joined to the dialect's header, a quoted entity IN list and a department
 * sub-select. Every value is written into the text as a literal rather than bound, so the returned
 * string runs as it stands.
 */
package uk.co.cybenex.fulcrum.modules.slr.journals;

import java.text.MessageFormat;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.usermanagement.model.DepartmentDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.modules.slr.journals.model.JournalListDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.sql.SlrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.SlrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * This is a helper class that generates a sql statement of the supplied JournalListDO parameter.
 * 
 */
public class JournalFilteredQueryHelper {
	
	/**
     * An instance of the logger.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger( JournalFilteredQueryHelper.class );
	
	/**
	 * Every snippet is followed by this token, so the chain always ends in " AND " until the
	 * dialect branch near the end closes it with 1=1 (Oracle) or trims it off (Teradata).
	 */
	private static String AND_TOKEN = " AND ";

	private static String JHU_JRNL_ID = "JHU_JRNL_ID";
	private static String JHU_JRNL_ENTITY = "JHU_JRNL_ENTITY";
	private static String JHU_JNRL_TYPE = "JHU_JRNL_TYPE";
	private static String JHU_JNRL_SOURCE = "JHU_JRNL_SOURCE";
	private static String JHU_JRNL_DATE = "JHU_JRNL_DATE";
	private static String JHU_CREATED_BY = "JHU_CREATED_BY";
	private static String JHU_CREATED_ON = "JHU_CREATED_ON";
	/**
	 * The updated-by and updated-on filters target the AMENDED columns; the SQL uses these string
	 * values, never the field names.
	 */
	private static String JHU_UPDATED_BY = "JHU_AMENDED_BY";
	private static String JHU_UPDATED_ON = "JHU_AMENDED_ON";
	private static String JHU_JRNL_STATUS = "JHU_JRNL_STATUS";

	// SQL partial statements placeholders for establishing these parameters exist
	private static String WHERE_NOT_EQUALS_VARCHAR2_STATEMENT_ORACLE 
		= " {0} != ''{1}'' ";
	/**
	 * Same inequality test as the Oracle template above, written with <> for Teradata.
	 */
	private static String WHERE_NOT_EQUALS_VARCHAR2_STATEMENT_TERADATA 
		= " {0} <> ''{1}'' ";
	
	/**
	 * In MessageFormat a doubled '' prints one quote, so arguments {JHU_JRNL_TYPE, "X"} yield "
	 * JHU_JRNL_TYPE = 'X' ".
	 */
	private static String WHERE_EQUALS_VARCHAR2_STATEMENT 
		= " {0} = ''{1}'' ";

	/**
	 * TRUNC drops the time of day, so any timestamp on the given day matches; the date string must
	 * be laid out as dd-MM-yyyy to parse.
	 */
	private static String WHERE_EQUALS_DATE_STATEMENT_ORACLE 
		= " TRUNC( {0} ) = to_date(''{1}'', ''dd-MM-yyyy'') ";
	/**
	 * Both sides are cast to DATE, with the literal read through FORMAT dd-MM-yyyy, giving the
	 * same whole-day match as the Oracle form.
	 */
	private static String WHERE_EQUALS_DATE_STATEMENT_TERADATA 
		= " CAST( {0} AS DATE ) = CAST(''{1}'' AS DATE FORMAT ''dd-MM-yyyy'') ";

	/**
	 * {1} is inserted without quotes, so it must already be a plain number string.
	 */
	private static String WHERE_EQUALS_NUMBER_STATEMENT 
		= " {0} = {1} ";

	/**
	 * Without UPPER the value is compared exactly as typed; a * from user input arrives here
	 * already turned into %.
	 */
	private static String WHERE_LIKE_VARCHAR2_STATEMENT 
		= " {0} LIKE ''{1}'' ";

	/**
	 * Both sides are upper-cased, so a search of "smith*" matches a column value of "Smithers".
	 */
	private static String WHERE_UPPER_LIKE_VARCHAR2_STATEMENT 
		= " UPPER({0}) LIKE UPPER(''{1}'') ";
			
	/**
	 * This method takes the input JournalListDO and then checks whether a key field is not empty.
	 * If it is not then that field is used to add a sql statement snippet to the total JDBC sql
	 * statement which this function returns.
	 * 
	 * @param javabean the instance of JournalListDO containing input parameters
	 * @return the completed sql statement
	 * @throws FDRSystemException if javabean is null
	 */
	public static String getFilteredJournalListSQLStatement( 
		JournalListDO javabean) throws FDRSystemException 
	{
		logger.debug( ".getFilteredJournalListSQLStatement() <entry>");
		
		StringBuffer whereClauseStrBuff = new StringBuffer();
		
		// This check runs before any getter is called. The entity and department lists are then
		// used without null checks, so getEntities and getDepartmentsList must return lists.
		if ( javabean == null ) {
			throw new FDRSystemException(
				".getFilteredJournalListSQLStatement() - null parameter" );
		}
		
		//retrieve all entities selected
		List entityList = javabean.getEntities();	
		StringBuffer sb = new StringBuffer();
		// Builds a comma-separated quoted list: codes AB and C'D give 'AB','C''D'. An empty list
		// yields '', so the IN list still holds one element and stays valid SQL.
		if (entityList.size() > 0) {
			for (int i=0; i < entityList.size(); i++) {
				sb.append("'" + escapeQuotes( String.valueOf( 
					((EntityDO)entityList.get(i)).getEntityCode() ) ) + "'");
				if (entityList.size() > (i + 1)) {
					sb.append(",");
				}
			}
		}else{
			sb.append("''");
		}
		String entities = sb.toString();

		//retrieve all the departments selected + the department from logged in user
		List departmentList = javabean.getDepartmentsList();
		sb = new StringBuffer();
		// Each department gets a trailing comma because the user's own department is always
		// appended last. For example, D1 and D2 plus user department U give 'D1','D2','U', and an
		// empty list gives just 'U'.
		if (departmentList.size() > 0) {
			for (int i=0; i < departmentList.size(); i++) {
				sb.append("'" + escapeQuotes( String.valueOf( 
					((DepartmentDO)departmentList.get(i)).getDepartmentId() ) ) + "'");
				sb.append(",");
			}
		}
		sb.append("'" + escapeQuotes( String.valueOf( javabean.getDepartment() ) ) + "'");
		String departments = sb.toString();
		
		// Journal Id field
		if (javabean.getJournalId() > 0) {
			// The id is turned into a String before MessageFormat, which keeps the number free of
			// locale grouping; a Long 1234 passed directly would print as 1,234. Only ids above
			// zero add a filter.
			String searchStr = prepareSearchStringForOracleDB( 
				String.valueOf(javabean.getJournalId()) );
			Object[] paramArray = { JHU_JRNL_ID, searchStr };
			String tmpString = MessageFormat.format( WHERE_EQUALS_NUMBER_STATEMENT, paramArray );
			logger.debug( "sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append( AND_TOKEN );		
		}
		
		// Effective/Journal Date
		if ( javabean.getEffectiveDate() != null ) {
			// The formatted date must match the dd-MM-yyyy layout the date templates parse. The
			// created-on and updated-on blocks below repeat this shape against their own columns.
			String dateString = ApplicationUtils.dateToStringWithOracleFormat( 
					javabean.getEffectiveDate() );
			logger.debug( "dateString generated: [" + dateString + "]");
			Object[] paramArray = { JHU_JRNL_DATE, dateString };
			
			String tmpString = "";
			if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
				tmpString = MessageFormat.format( WHERE_EQUALS_DATE_STATEMENT_ORACLE, paramArray );
			} else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
				tmpString = MessageFormat.format( WHERE_EQUALS_DATE_STATEMENT_TERADATA, paramArray );
			}
			logger.debug( "sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);	
			whereClauseStrBuff.append( AND_TOKEN );
		}

		// Created On Date
		if ( javabean.getCreatedOn() != null ) {
			String dateString = ApplicationUtils.dateToStringWithOracleFormat( 
					javabean.getCreatedOn() );
			logger.debug( "dateString generated: [" + dateString + "]");
			Object[] paramArray = { JHU_CREATED_ON, dateString };
			
			String tmpString = "";
			if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
				tmpString = MessageFormat.format( WHERE_EQUALS_DATE_STATEMENT_ORACLE, paramArray );
			} else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
				tmpString = MessageFormat.format( WHERE_EQUALS_DATE_STATEMENT_TERADATA, paramArray );
			}
			logger.debug( "sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);	
			whereClauseStrBuff.append( AND_TOKEN );
		}
		
		// Updated On Date
		if ( javabean.getUpdatedOn() != null ) {
			String dateString = ApplicationUtils.dateToStringWithOracleFormat( 
					javabean.getUpdatedOn() );
			logger.debug( "dateString generated: [" + dateString + "]");
			Object[] paramArray = { JHU_UPDATED_ON, dateString };
			
			String tmpString = "";
			if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
				tmpString = MessageFormat.format( WHERE_EQUALS_DATE_STATEMENT_ORACLE, paramArray );
			} else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
				tmpString = MessageFormat.format( WHERE_EQUALS_DATE_STATEMENT_TERADATA, paramArray );
			}
			logger.debug( "sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append( AND_TOKEN );
		}
		
		// Entity
		if ( javabean.getEntity() != null && !"".equals( javabean.getEntity() ) ) {
			// For example, "AB*" becomes JHU_JRNL_ENTITY LIKE 'AB%'; the entity, source system,
			// created-by and updated-by filters all go through this * to % step.
			String searchStr = prepareSearchStringForOracleDB( javabean.getEntity() );
			Object[] paramArray = { JHU_JRNL_ENTITY, searchStr };
			String tmpString = MessageFormat.format( WHERE_LIKE_VARCHAR2_STATEMENT, paramArray );
			logger.debug( "sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append( AND_TOKEN );
		}		
		
		// Journal/Batch Type
		if ( javabean.getJournalType() != null 
				&& !"".equals( javabean.getJournalType() ) ) {
			// Type and status use exact equality and skip the * to % step, so a * here is matched
			// literally.
			Object[] paramArray = { JHU_JNRL_TYPE, escapeQuotes( javabean.getJournalType() ) };
			String tmpString = MessageFormat.format( WHERE_EQUALS_VARCHAR2_STATEMENT, paramArray );
			logger.debug( "sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append( AND_TOKEN );
		}		
		//Journal/Batch Status
		if ( javabean.getStatus() != null 
				&& !"".equals( javabean.getStatus() ) ) {
			Object[] paramArray = { JHU_JRNL_STATUS, escapeQuotes( javabean.getStatus() ) };
			String tmpString = MessageFormat.format( WHERE_EQUALS_VARCHAR2_STATEMENT, paramArray );
			logger.debug( "sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append( AND_TOKEN );
		}
		// With no status chosen, rows whose status is A are excluded instead. Because one of these
		// two status branches always fires, the chain holds at least one condition before it is
		// closed.
		if ( javabean.getStatus() == null  || "".equals( javabean.getStatus() ) ) {
			Object[] paramArray = { JHU_JRNL_STATUS, "A" };
			String tmpString = "";
			if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
				tmpString = MessageFormat.format( WHERE_NOT_EQUALS_VARCHAR2_STATEMENT_ORACLE, paramArray );
			} else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
				tmpString = MessageFormat.format( WHERE_NOT_EQUALS_VARCHAR2_STATEMENT_TERADATA, paramArray );
			}
			logger.debug( "sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append( AND_TOKEN );
		}		
		
		// Source System
		if ( javabean.getSourceSystem() != null && !"".equals( javabean.getSourceSystem() ) ) {
			String searchStr = prepareSearchStringForOracleDB( javabean.getSourceSystem() );
			Object[] paramArray = { JHU_JNRL_SOURCE, searchStr };
			String tmpString = MessageFormat.format( WHERE_LIKE_VARCHAR2_STATEMENT, paramArray );
			logger.debug( "sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append( AND_TOKEN );
		}		

		// Created By
		if ( javabean.getCreatedBy() != null && !"".equals( javabean.getCreatedBy() ) ) {
			String searchStr = prepareSearchStringForOracleDB( javabean.getCreatedBy() );
			Object[] paramArray = { JHU_CREATED_BY, searchStr };
			String tmpString = MessageFormat.format( 
				WHERE_UPPER_LIKE_VARCHAR2_STATEMENT, paramArray );
			logger.debug( "sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append( AND_TOKEN );
		}		

		
		// Updated By
		if ( javabean.getUpdatedBy() != null && !"".equals( javabean.getUpdatedBy() ) ) {
			String searchStr = prepareSearchStringForOracleDB( javabean.getUpdatedBy() );
			Object[] paramArray = { JHU_UPDATED_BY, searchStr };
			String tmpString = MessageFormat.format( 
				WHERE_UPPER_LIKE_VARCHAR2_STATEMENT, paramArray );
			logger.debug( "sql statement snippet generated: [" + tmpString + "]");
			whereClauseStrBuff.append(tmpString);
			whereClauseStrBuff.append( AND_TOKEN );
		}
		
		// Oracle closes the trailing AND with " 1=1 "; Teradata trims it further below
		String completedSQLStatement = "";
		// On Oracle, 1=1 absorbs the trailing AND. On Teradata the query instead selects TOP
		// maxRows + 1 rows, one more than FDRBaseActionForm.maxRows.
		if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
			whereClauseStrBuff.append( " 1=1 " );
			completedSQLStatement = SlrConstantsOracle.SELECT_JOURNALS_HEADER;
		} else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
			String maxRowNo = String.valueOf( FDRBaseActionForm.maxRows + 1 );
			completedSQLStatement = "SELECT TOP " +maxRowNo + SlrConstantsTeradata.SELECT_JOURNALS_HEADER;
		}
		// The entity list is closed with ")" here, so it continues a parenthesis left open at the
		// end of the dialect's header constant.
		completedSQLStatement += entities +") AND ";
		
		//add the join to filter based on the department from the logged in user
		completedSQLStatement += " upper(" + JHU_CREATED_BY +
								") IN (select distinct upper(USER_NAME) from " 
								+DatabaseUserName.getGui()+ ".T_UI_USER_DETAILS where " +
								"USER_DEPARTMENT IN (";
		//add the departments in which these entities are authorized
		completedSQLStatement += departments;
		// Closes both the department IN list and the sub-select. The sub-select keeps only
		// journals whose creator, compared upper-cased on both sides, is a user of a listed
		// department in the GUI schema's T_UI_USER_DETAILS.
		completedSQLStatement += ")) AND ";
		
		if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ) {
			// On Oracle the chain, already ended by 1=1, goes straight before the footer constant.
			completedSQLStatement += whereClauseStrBuff.toString() 
				+ SlrConstantsOracle.SELECT_JOURNALS_FOOTER;
		} else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ) {
			// On Teradata the final " AND " is removed. The query then groups by every listed
			// header column, closes a derived table aliased sel1 and orders the newest amendment
			// first.
			whereClauseStrBuff = ApplicationUtils.trimTrailingExpression( 
				whereClauseStrBuff, AND_TOKEN );
			completedSQLStatement += whereClauseStrBuff.toString() 
				+ " GROUP BY sjhu.jhu_jrnl_id,sjhu.jhu_jrnl_entity,slr_ent.ENT_ENTITY_SHORT_CODE," +	
					"sjhu.jhu_jrnl_type,sjhu.jhu_jrnl_source,sjhu.jhu_jrnl_date,sjhu.jhu_created_by," +	
					"sjhu.jhu_created_on,sjhu.jhu_amended_by,sjhu.jhu_amended_on," +
					"sjhu.jhu_jrnl_authorised_by,sjhu.jhu_jrnl_authorised_on,sjhu.jhu_jrnl_total_lines," +
					"sjhu.jhu_jrnl_total_hash_debit,sjhu.jhu_jrnl_total_hash_credit,sjhu.jhu_jrnl_status," +
					" sjhu.jhu_jrnl_status_text, sjhu.jhu_jrnl_validated_by, sjhu.jhu_jrnl_validated_on," +		
					" sjhu.jhu_jrnl_posted_by, sjhu.jhu_jrnl_posted_on, sjhu.jhu_jrnl_description) sel1 ORDER BY jhu_amended_on DESC";
		}
		
		logger.debug(".getFilteredJournalListSQLStatement() completed sql statement: [" 
						+ completedSQLStatement + "]");	
        logger.debug( ".getFilteredJournalListSQLStatement() <exit>");
		return completedSQLStatement;
	}
	
	private static String prepareSearchStringForOracleDB( String searchStr ) {
		// Turns * into % and then doubles quotes, so "O'B*" becomes "O''B%". Null input cannot be
		// handled here, which is why every caller first checks for null and empty.
		return escapeQuotes( searchStr.replace( '*' , '%' ) );
	}	

	// doubles single quotes so a value cannot end its SQL string literal
	private static String escapeQuotes( String value ) {
		return value.replace( "'", "''" );
	}
}
