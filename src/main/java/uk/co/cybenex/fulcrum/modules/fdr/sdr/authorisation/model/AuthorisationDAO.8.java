package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class AuthorisationDAO extends GenericDAO {
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AuthorisationDAO.class);
	
	/**
	 * For each authorised table, locks the static authorisation control table and
	 * the matching data and audit tables, then runs the matching audit procedures.
	 */
	private void actualizeAuditData(Set<String> setOfAuthorizedTables) throws SDRException
	{
		// An empty set opens no connection and only writes the entry and exit debug lines.
		Iterator<String> iterator = setOfAuthorizedTables.iterator();
		logger.debug("actualizeAuditData <entry>");
		
		while(iterator.hasNext())
		{
			String authTableName = (String)iterator.next();
			// Each name gets its own connection and transaction. Locks taken for one name are held
			// until the commit in the finally block, and are released before the next name is
			// processed.
			Connection conn = DatabaseUtil.getConnection();
			try
			{
				// Auto-commit must stay off. Otherwise each LOCKING statement would end its own
				// transaction, and its lock would be gone before the audit procedure runs.
				conn.setAutoCommit(false);
				
				// The control table is locked first for every name, including a name that matches
				// no branch below. Such a name still opens a connection, takes this lock and
				// commits, but calls no procedure.
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				
				if (authTableName.equals("FR_AUTH_BOOK"))
				{
					// Every branch takes all its locks before its first procedure call, and locks
					// each data table before its matching audit table. Keep that order when adding
					// a branch.
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_BOOK FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_BOOK_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_BOOK_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_PARTY_LEGAL"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_LEGAL FOR WRITE;");
					// The legal party branch also covers the address tables, so the address audit
					// runs under the same locks as the party audit.
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ADDRESS FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_LEGAL_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ADDRESS_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_PARTY_LEGAL_AUDIT()");
					executeStatement(conn, "call FRTR_ADDRESS_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_PARTY_BUSINESS"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_PARTY_BUSINESS_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_INSTR_TYPE"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_INSTRUMENT_TYPE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_INSTRUMENT_TYPE_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_INSTRUMENT_TYPE_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_INSTRUMENT") || authTableName.equals("FR_AUTH_INSTRUMENT_PRODUCT"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_INSTRUMENT FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_INSTRUMENT_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_INSTRUMENT_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_PARTY_IND_CAT"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_IND_CATEGORY FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_IND_CATEGORY_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_PARTY_IND_CATEGORY_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_POSTING_DRIVER"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_POSTING_DRIVER FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_POSTING_DRIVER_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_POSTING_DRIVER_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_ORG_HIERARCHY_TYPE"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ORG_HIERARCHY_TYPE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ORG_HIERARCHY_TYPE_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_ORG_HIER_TYPE_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_ENTITY_SCHEMA"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENTITY_SCHEMA FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENTITY_SCHEMA_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_ENTITY_SCHEMA_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_ACCOUNT_LOOKUP"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ACCOUNT_LOOKUP FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ACCOUNT_LOOKUP_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_ACCOUNT_LOOKUP_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_GL_ACCOUNT_ALIAS"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GL_ACCOUNT_ALIAS FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GL_ACCOUNT_ALIAS_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_GL_ACC_ALIAS_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_GL_ACCOUNT"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GL_ACCOUNT FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GL_ACCOUNT_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_GL_ACCOUNT_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_PERSON"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PERSON FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PERSON_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_PERSON_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_INT_ENTITY"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_INTERNAL_PROC_ENTITY FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_INTERNAL_PROC_ENTITY_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_INT_PROC_ENTITY_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_PARTY_CREDIT_RAT"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_CREDIT_RATING FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PARTY_CREDIT_RATING_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_PARTY_CREDIT_RATING_AUD()");
				}
				else if (authTableName.equals("FR_AUTH_CHANNEL"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CHANNEL FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CHANNEL_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_CHANNEL_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_DELIVER_ITEM"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_DELIVER_ITEM FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_DELIVER_ITEM_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_DELIVER_ITEM_AUD()");
				}
				else if (authTableName.equals("FR_AUTH_CONTRACT"))
				{
					// All ten data and audit table pairs are locked before any of the ten
					// procedures runs. A table added here needs its lock pair and its call added
					// together.
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_ROYALTY_PRICE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_ROYALTY_PRICE_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_GROUP FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_GROUP_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_PARTY FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_PARTY_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_MIN_GUAR FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_CONTRACT_MIN_GUAR_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_RIGHTS FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_RIGHTS_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_RIGHTS_ROYALTY_PRICE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_RIGHTS_ROYALTY_PRICE_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_UNITS_CAPS FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_UNITS_CAPS_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_UNITS_FEE_OR_PRICE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_UNITS_FEE_OR_PRICE_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_UNITS_MIN_GUARANTEE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_UNITS_MIN_GUARANTEE_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_CONTRACT_AUD()");
					executeStatement(conn, "call FRTR_CONTRACT_ROYAL_PRICE_AUD()");
					executeStatement(conn, "call FRTR_CONTRACT_GROUP_AUD()");
					executeStatement(conn, "call FRTR_CONTRACT_PARTY_AUD()");
					executeStatement(conn, "call FRTR_CONTRACT_MIN_GUAR_AUD()");
					executeStatement(conn, "call FRTR_RIGHTS_AUD()");
					executeStatement(conn, "call FRTR_RIGHTS_ROYALTY_PRICE_AUD()");
					executeStatement(conn, "call FRTR_UNITS_CAPS_AUD()");
					executeStatement(conn, "call FRTR_UNITS_FEE_OR_PRICE_AUD()");
					executeStatement(conn, "call FRTR_UNITS_MIN_GUARANTEE_AUD()");					
				}
				else if (authTableName.equals("FR_AUTH_FORMAT"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_FORMAT FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_FORMAT_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_FORMAT_AUD()");
				}					
				else if (authTableName.equals("FR_AUTH_PRODUCT_PART_GROUP"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PRODUCT_PART_GROUP FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PRODUCT_PART_GROUP_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PRODUCT_PART_SET FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PRODUCT_PART_SET_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_PRODUCT_PART_GROUP_AUD()");
					executeStatement(conn, "call FRTR_PRODUCT_PART_SET_AUD()");
				}				
				else if (authTableName.equals("FR_AUTH_PRODUCT_PART_BATCH"))
				{
					// Part and part structure tables are locked together, so both audits run
					// against one consistent state within a single transaction.
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PRODUCT_PART FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PRODUCT_PART_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PROD_PART_STRUCTURE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_PROD_PART_STRUCTURE_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_PRODUCT_PART_AUD()");
					executeStatement(conn, "call FRTR_PROD_PART_STRUCTURE_AUD()");
				}					
				else if (authTableName.equals("FR_AUTH_ORG_NODE_STRUCT_BATCH"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ORG_NODE_STRUCTURE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ORG_NODE_STRUCTURE_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ORG_NODE_TYPE FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ORG_NODE_TYPE_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_ORG_NODE_STRUCTURE_AUDIT()");
					executeStatement(conn, "call FRTR_ORG_NODE_TYPE_AUDIT()");
				}
				else if (authTableName.equals("FR_AUTH_ENGINE_FILTER_SET"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_FILTER_SET FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_FILTER_SET_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_FILTER FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_FILTER_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_ENGINE_FILTER_SET_AUD()");
					executeStatement(conn, "call FRTR_ENGINE_FILTER_AUD()");
				}					
				else if (authTableName.equals("FR_AUTH_ENGINE_PARAMETER_SET"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_PARAMETER_SET FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_PARAMETER_SET_AUD FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_PARAMETER FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_ENGINE_PARAMETER_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_ENGINE_PARAMETER_SET_AUD()");
					executeStatement(conn, "call FRTR_ENGINE_PARAMETER_AUD()");					
				}
				else if (authTableName.equals("FR_AUTH_GENERAL_CODES"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GENERAL_CODES FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GENERAL_CODES_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_GENERAL_CODES_AUD()");
				}
				else if (authTableName.equals("FR_AUTH_GENERAL_LOOKUP"))
				{
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GENERAL_LOOKUP FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_GENERAL_LOOKUP_AUD FOR WRITE;");
					executeStatement(conn, "call FRTR_GENERAL_LOOKUP_AUD()");
				}
			}
			catch (SQLException e)
			{
				logger.error("actualizeAuditData: ", e);
				// The finally block still runs commit and close before this exception leaves the
				// loop. Names later in the set are not processed.
				throw new SDRException(e);
			}
			finally
			{
				// Commit runs on every path out of the try block, whether or not a statement
				// failed.
				if (conn != null)
				{
					try
					{
						conn.commit();
						conn.close();
					}
					catch (SQLException e1)
					{
						logger.error("actualizeAuditData: ", e1);
						throw new SDRException(e1);
					}
				}
			}
		}
		logger.debug("actualizeAuditData <exit>");
	}

	/**
	 * Initialise the absolute volume by setting the latest volume count
	 * to be 0.
	 */
	private void initiateAbsoluteVolumeForGLAccounts(Connection conn) throws SDRException
	{
		// Only the Teradata dialect records a volume here. For any other dialect this method does
		// nothing.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			String statementSQL = "writeProcessVolume";
			
			List<Object> procParams = new LinkedList<Object>();
			List<Integer> outParamTypes = new LinkedList<Integer>();
			
			// Input parameters are positional: the table name first, then the volume value 0.
			procParams.add("FR_GL_ACCOUNT");
			procParams.add(new BigDecimal(0));
			// The VARCHAR type is listed first, so the check below reads the VARCHAR result at
			// index 0 of the returned list.
			outParamTypes.add(new Integer(Types.VARCHAR));
			outParamTypes.add(new Integer(Types.INTEGER));
			
			logger.debug("initiateAbsoluteVolumeForGLAccounts about to execute procedure: [" + statementSQL + " ]");
			try
			{
				// The caller's connection is used as given. This method neither commits nor closes
				// it, so the call becomes part of whatever transaction the caller has open.
				List<Object> outParams = callProcGetRets(conn, statementSQL, procParams, outParamTypes);
				// The size check comes first so that get(0) is never called on an empty list.
				// instanceof is also false for a null entry.
				if (outParams.size() > 0 && outParams.get(0) instanceof String && outParams.get(0) != null)
				{
					String ret = (String) outParams.get(0);
				}				
			}
			catch (SQLException e)
			{
				logger.error("initiateAbsoluteVolumeForGLAccounts: ", e);
				e.printStackTrace();
				// The SQLException is kept as the cause, so the driver's error detail survives in
				// the SDRException.
				throw new SDRException("Unable to execute SQL statement", e);
			}
		}
		
	}
	
	
}
