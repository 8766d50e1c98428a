package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model.AccountLookupDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure.dao.HierarchyStructureDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

public class AuthorisationDAO extends GenericDAO {
	
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AuthorisationDAO.class);
	
	private boolean execAfterAuthProc(String sourceTabId, String authTableName, Connection conn, ActionMessages messages) throws SDRException {
		logger.debug("execAfterAuthProc <entry>");
		String statementSQL = "PR_AFTER_AUTHORISE";
		List<Object> procParams = new LinkedList<Object>();
		List<Integer> outParamTypes = new LinkedList<Integer>();
		String targetTabName = AuthorisationSQLUtils.TABLES_MAP.get(authTableName);
		procParams.add(sourceTabId);
		procParams.add(authTableName);
		procParams.add(targetTabName);
		
		outParamTypes.add(new Integer(java.sql.Types.VARCHAR));
		
		String oraMessage = "";
		logger.debug("execAfterAuthProc about to execute procedure: ["+statementSQL+" ]");
		try {
			List<Object> outParams = callProcGetRets(conn, statementSQL, procParams, outParamTypes);
			
			if(outParams.size() > 0 && outParams.get(0) instanceof String && outParams.get(0) != null) {
				//if message isn't null then stored procedure call has been unsuccessful
				oraMessage = (String)outParams.get(0);
				//add error to messages
				messages.add("org.apache.struts.action.ERROR", new ActionMessage("error.authorisations.custom.message", new String[]{oraMessage}));
				//indicate error
				return false;
			}
		} 
		catch (SQLException e) {
			logger.error("execAfterAuthProc: ", e);			
			e.printStackTrace();
			throw new SDRException ("Unable to execute SQL statement", e);		
		}
		logger.debug("execAfterAuthProc <exit>");
		return true;
	}
	
	private boolean execBeforeAuthProc(String sourceTabId, String authTableName, Connection conn, ActionMessages messages) throws SDRException {
		logger.debug("execBeforeAuthProc <entry>");
		String statementSQL = "PR_BEFORE_AUTHORISE";
		List<Object> procParams = new LinkedList<Object>();
		List<Integer> outParamTypes = new LinkedList<Integer>();
		String targetTabName = AuthorisationSQLUtils.TABLES_MAP.get(authTableName);
		procParams.add(sourceTabId);
		procParams.add(authTableName);
		procParams.add(targetTabName);
		
		outParamTypes.add(new Integer(java.sql.Types.VARCHAR));
		
		String oraMessage = "";
		logger.debug("execBeforeAuthProc about to execute procedure: ["+statementSQL+" ]");
		try {
			List<Object> outParams = callProcGetRets(conn, statementSQL, procParams, outParamTypes);
			
			if(outParams.size() > 0 && outParams.get(0) instanceof String && outParams.get(0) != null) {
				//if message isn't null then stored procedure call has been unsuccessful
				oraMessage = (String)outParams.get(0);
				//add error to messages
				messages.add("org.apache.struts.action.ERROR", new ActionMessage("error.authorisations.custom.message", new String[]{oraMessage}));
				//indicate error
				return false;
			}
		} 
		catch (SQLException e) {
			logger.error("execBeforeAuthProc: ", e);
			e.printStackTrace();
			throw new SDRException ("Unable to execute SQL statement", e);		
		}
		logger.debug("execBeforeAuthProc <exit>");
		return true;
	}
	
	
	private void deleteOldAdjustmentTypeCol(Connection conn, String sourceTabId) throws SDRException, SQLException {
		logger.debug("deleteOldAdjustmentTypeCol <entry>");
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				saveObject(conn, 
						"DELETE FROM FR_ADJUSTMENT_TYPE_COL WHERE ADTC_TYPE_ID = (SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :1)", 
						new Object[]{sourceTabId});
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				saveObject(conn, 
						prepareSQL("DELETE FROM FR_ADJUSTMENT_TYPE_COL WHERE ADTC_TYPE_ID = (SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :1)"), 
						new Object[]{sourceTabId});
			}
			logger.debug("deleteOldAdjustmentTypeCol <exit>");
	}

	private void deleteOldAdjustmentGroupCol(Connection conn, String sourceTabId) throws SDRException, SQLException {
		logger.debug("deleteOldAdjustmentGroupCol <entry>");
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			saveObject(conn, 
					"DELETE FROM FR_ADJUSTMENT_GROUP_COL WHERE ADGC_GROUP_ID = (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :1)", 
					new Object[]{sourceTabId});
			}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			saveObject(conn, 
					prepareSQL("DELETE FROM FR_ADJUSTMENT_GROUP_COL WHERE ADGC_GROUP_ID = (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :1)"), 
					new Object[]{sourceTabId});
		}
		logger.debug("deleteOldAdjustmentGroupCol <exit>");
	}

	private void deleteOldEngineFilterSet(Connection conn, String status, String userName, String sourceTabId) throws SDRException, SQLException {
		logger.debug("deleteOldEngineFilterSet <entry>");
		// only Teradata needs the filter set refreshed here
		if(DatabaseDialectUtil.getDialect() != DatabaseDialect.ORACLE
				&& DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			String tmpSQL = 
					"UPDATE FR_ENGINE_FILTER_SET " +
					"FROM FR_AUTH_ENGINE_FILTER_SET " +
					"SET EFS_FILTER_SET_NAME = EFSA_FILTER_SET_NAME, EFS_ACTIVE = EFSA_ACTIVE, EFS_AUTH_STATUS = :1, EFS_AUTH_BY = :2, " +
					"EFS_DELETE_TIME = EFSA_DELETE_TIME, EFS_INPUT_BY = EFSA_INPUT_BY, EFS_INPUT_TIME = EFSA_INPUT_TIME, EFS_VALID_FROM = EFSA_VALID_FROM, " +
					"EFS_VALID_TO = EFSA_VALID_TO, EFS_AUD_UPD = 'N' " +
					"WHERE EFSA_AUTH_ID = :3 AND EFS_FILTER_SET_ID  = EFSA_FILTER_SET_ID " +
					"AND EFS_FILTER_SET_ID  = (SELECT EFSA_FILTER_SET_ID from FR_AUTH_ENGINE_FILTER_SET WHERE EFSA_AUTH_ID = :4) ";
			// the values are passed as bind parameters
			saveObject(conn,
					prepareSQL(tmpSQL), 
							new Object[]{String.valueOf(status), String.valueOf(userName), sourceTabId, sourceTabId});

			logger.debug("updateOldEngineFilterSet <finished>");
			logger.debug("deleteOldEngineFilterSet <entry>");
			saveObject(conn, prepareSQL("delete  from FR_ENGINE_FILTER ef " +
							"where  EF_EFS_FILTER_SET_ID = (select EFSA_FILTER_SET_ID from FR_AUTH_ENGINE_FILTER_SET where  EFSA_AUTH_ID = :1) " +
							"and not exists " +
							" (select EFA_FILTER_ID from FR_AUTH_ENGINE_FILTER " +
							" where  EFA_EFSA_AUTH_ID = :2 " +
							" and EFA_FILTER_ID=ef.EF_FILTER_ID " +
							" and  EFA_EFS_FILTER_SET_ID=ef.EF_EFS_FILTER_SET_ID) "), 
							new Object[]{sourceTabId,sourceTabId});
		}
		logger.debug("deleteOldEngineFilterSet <exit>");
	}

	private void deleteOldEngineParameterSet(Connection conn, String status, String userName, String sourceTabId) throws SDRException, SQLException {
		logger.debug("deleteOldEngineParameterSet <entry>");
		// only Teradata needs the parameter set refreshed here
		if(DatabaseDialectUtil.getDialect() != DatabaseDialect.ORACLE
				&& DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			String tmpSQL = "UPDATE FR_ENGINE_PARAMETER_SET " +  
					"FROM FR_AUTH_ENGINE_PARAMETER_SET " + 
					"SET EPS_PARAMETER_SET_NAME = EPSA_PARAMETER_SET_NAME, " +
					"EPS_VALID_FROM = EPSA_VALID_FROM, EPS_VALID_TO = EPSA_VALID_TO, EPS_ACTIVE = EPSA_ACTIVE, EPS_DELETE_TIME = EPSA_DELETE_TIME, " +
					"EPS_AUTH_STATUS = :1, EPS_AUTH_BY = :2, EPS_INPUT_BY = EPSA_INPUT_BY, EPS_AUD_UPD = 'N' " +
					"WHERE EPSA_AUTH_ID = :3 AND EPS_PARAMETER_SET_ID  = EPSA_PARAMETER_SET_ID " + 
					"AND EPS_PARAMETER_SET_ID  = (SELECT EPSA_PARAMETER_SET_ID from FR_AUTH_ENGINE_PARAMETER_SET WHERE EPSA_AUTH_ID = :4) ";
			// the values are passed as bind parameters
			logger.debug("deleteOldEngineParameterSet execute SQL: "+tmpSQL);
			saveObject(conn,
					prepareSQL(tmpSQL), 
							new Object[]{String.valueOf(status), String.valueOf(userName), sourceTabId, sourceTabId});
			logger.debug("deleteOldEngineParameterSet executed OK");
			logger.debug("deleteOldEngineParameterSet execute SQL: delete from FR_ENGINE_PARAMETER " +
					"where EP_EPS_PARAMETER_SET_ID  = " +
					"(select EPSA_PARAMETER_SET_ID from FR_AUTH_ENGINE_PARAMETER_SET " +
					"where  EPSA_AUTH_ID = :1) "
					+" param: "+sourceTabId); 
			saveObject(conn, prepareSQL("delete from FR_ENGINE_PARAMETER " +
					"where EP_EPS_PARAMETER_SET_ID  = " +
					"(select EPSA_PARAMETER_SET_ID from FR_AUTH_ENGINE_PARAMETER_SET " +
					"where  EPSA_AUTH_ID = :1) "), 
					new Object[] {sourceTabId});
		}
		logger.debug("deleteOldEngineParameterSet <exit>");
	}

	public AuthorisationDO getAuthorisationRecord(String tableName, String authID)
	{
		logger.debug("getAuthorisationRecord <entry>");
		
        AuthorisationDO authDO = new AuthorisationDO();
        authDO.setTableName(tableName);
        authDO.setTableRowId(authID);
        authDO.setStatus("");
        
        List<Row> rows = new LinkedList<Row>();
	    	
	    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	    	rows = findObjects(
	    		AuthorisationSQLOracle.SELECT_AUTHORISATION_RECORD_FOR_AUTH_ID, 
	    		new Object[] {tableName, authID});
	    }
	    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {	
	    	rows = findObjects( 
	    			prepareSQL(AuthorisationSQLTeradata.SELECT_AUTHORISATION_RECORD_FOR_AUTH_ID), 
	    			new Object[] {tableName, authID});	    	
	    }
	    
        if(rows.size() > 0)
        {                
            Row r = rows.get(0);

            authDO.setChangeId((String)(r.get("SAC_USER_ID")));
            authDO.setAuthoriseTime((Date)(r.get("SAC_TIMESTAMP")));
            
            authDO.setStatus((String) r.get("SAC_STATUS"));
            authDO.setPrimaryKeyColumn((String) r.get("SAC_AUTH_TABLE_PK_COL_NAME"));
            authDO.setChangeDescription((String) r.get("SAC_CHANGE_DESCRIPTION"));
            authDO.setCurrentBusinessDate((Date) r.get("SAC_CURRENT_BUSINESS_DATE"));
            authDO.setAction((String) r.get("SAC_ACTION_TYPE"));            
        }
        logger.debug("getAuthorisationRecord <exit>");
        return authDO;
	}

	/**
	 * Generates Id for Party Business, Book and Party Legal entities
	 * @param conn
	 * @param tabName
	 * @param tabId
	 * @param user
	 * @return
	 * @throws SQLException
	 * @throws SDRException 
	 */
	public String generateId(Connection conn, String tabName, String tabId, FDRUser user) throws SDRException, SQLException {
		logger.debug("generateId <entry>");
		StringBuffer prefix = new StringBuffer();
		StringBuffer mask = new StringBuffer();
		StringBuffer newId = new StringBuffer();
		StringBuffer clicode = new StringBuffer();
		String clicodeColName = null;
		String guiPrefixParam = null;
		String guiMaskParam = null;
		String selectClicodeStatement = null;
		String clicodeExistsStatement = null;
		String seqNextvalStatement = null;
		List<Row> rows = null;
		
		if(tabName.equals("FR_AUTH_PARTY_BUSINESS") && DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			guiPrefixParam = "static.sub.account.id.prefix";
			guiMaskParam = "static.sub.account.id.format.mask";
			selectClicodeStatement = AuthorisationSQLOracle.SELECT_AUTH_PARTY_BUSINESS_CLICODE;
			clicodeExistsStatement = AuthorisationSQLOracle.SELECT_PARTY_BUSINESS_CLICODE;
			seqNextvalStatement = AuthorisationSQLOracle.SELECT_PARTY_BUSINESS_SEQ;
			clicodeColName = "PBUA_PARTY_BUS_CLIENT_CODE";
		}
		else if(tabName.equals("FR_AUTH_BOOK") && DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			guiPrefixParam = "static.book.id.prefix";
			guiMaskParam = "static.book.id.format.mask";
			selectClicodeStatement = AuthorisationSQLOracle.SELECT_AUTH_BOOK_CLICODE;
			clicodeExistsStatement = AuthorisationSQLOracle.SELECT_BOOK_CLICODE;
			seqNextvalStatement = AuthorisationSQLOracle.SELECT_BOOK_SEQ;
			clicodeColName = "BOA_BOOK_CLICODE";
		}
		else if(tabName.equals("FR_AUTH_PARTY_LEGAL") && DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			guiPrefixParam = "static.party.legal.id.prefix";
			guiMaskParam = "static.party.legal.id.format.mask";
			selectClicodeStatement = AuthorisationSQLOracle.SELECT_AUTH_PARTY_LEGAL_CLICODE;
			clicodeExistsStatement = AuthorisationSQLOracle.SELECT_PARTY_LEGAL_CLICODE;
			seqNextvalStatement = AuthorisationSQLOracle.SELECT_PARTY_LEGAL_SEQ;
			clicodeColName = "PLA_PARTY_LEGAL_CLICODE";
		}
		

		if(tabName.equals("FR_AUTH_BOOK") && DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			BookDAO bookDAO = null;
			try {
				bookDAO = new BookDAO (user);
				newId.append(bookDAO.getBookSequence());					
			} catch (FDRSystemException e1) {
				logger.error("actualizeAuditData: ", e1);
				throw new SDRException(e1);
			}
			finally {
				bookDAO.close();
			}
		}
		
		else{
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			rows = findObjects(conn, AuthorisationSQLOracle.SELECT_GUI_PARAMS,	new Object[] {guiPrefixParam});
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			rows = findObjects(conn, prepareSQL(AuthorisationSQLTeradata.SELECT_GUI_PARAMS), 
					new Object[] {guiPrefixParam});			
		}
		for (Row r: rows) {
			prefix.append(r.get("GUIPARAM_VALUE"));			
		}
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			rows = findObjects(conn, AuthorisationSQLOracle.SELECT_GUI_PARAMS,	new Object[] {guiMaskParam});
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			rows = findObjects(conn, prepareSQL(AuthorisationSQLTeradata.SELECT_GUI_PARAMS), 
					new Object[] {guiMaskParam});			
		}
		for (Row r: rows) {
			mask.append(r.get("GUIPARAM_VALUE"));			
		}
		
		rows = findObjects(conn, selectClicodeStatement, new Object[] {tabId});
		if(rows.isEmpty()) {
			rows = findObjects(conn, seqNextvalStatement, null);
			for (Row r: rows) {
				newId.append("'"+prefix+"'")
					 .append("||TRIM(TO_CHAR("+r.get("NEXTVAL")+", '")
					 .append(mask+"'))");
				}	
		}
		else {
			for (Row r: rows) {
				clicode.append(r.get(clicodeColName));			
			}
			rows = findObjects(conn, clicodeExistsStatement, new Object[] {clicode.toString()});
			if(rows.isEmpty()) {
				newId.append("'"+clicode+"'");
				}
			else {
			rows = findObjects(conn, seqNextvalStatement, null);
				for (Row r: rows) {
				newId.append("'"+prefix+"'")
					 .append("||TRIM(TO_CHAR("+r.get("NEXTVAL")+", '")
					 .append(mask+"'))");
			}
		  }
		}
		  }
		logger.debug("generateId <exit>");
		return newId.toString();		
	}
	
	// clears the old hierarchy structure links when exactly one hierarchy type is found
	public void deleteOldHierStrucLinks(Connection conn, String sourceTabId) throws SDRException, SQLException {
	 	logger.debug("deleteOldHierStrucLinks <entry>");
	 	HierarchyStructureDAO hierarchyStructureDAO = new HierarchyStructureDAO();
		List<Row> rows = new LinkedList<Row>();
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			rows = findObjects(conn, AuthorisationSQLOracle.SELECT_DISTINCT_ORG_HIER_TYPE_ID, new Object[]{sourceTabId});
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			rows = findObjects( conn, 
					prepareSQL(AuthorisationSQLTeradata.SELECT_DISTINCT_ORG_HIER_TYPE_ID), 
					new Object[]{sourceTabId});				
		}
		if(!rows.isEmpty() && rows.size() == 1) {
			hierarchyStructureDAO.clearOldLinks( conn, ((BigDecimal)rows.get(0)
					.get("ONSA_HIER_TYPE_ID")).toString()); 
		}
		logger.debug("deleteOldHierStrucLinks <exit>");
	 }
	
	// stores a fresh account lookup id on the authorisation record
	public void updateAuthAccLkp(Connection conn, String sourceTabId) throws SQLException {
		logger.debug("updateAuthAccLkp <entry> ");
		AccountLookupDAO accountLookupDAO = new AccountLookupDAO();
		String newAccLkpId = accountLookupDAO.getAccLkpId(conn, sourceTabId);
		logger.debug("New Account lookup id AL_ID: " + newAccLkpId);
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			saveObject(conn, AuthorisationSQLOracle.UPDATE_AUTH_ACC_LKP_ID, new Object[] {newAccLkpId, sourceTabId });
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			saveObject(conn, prepareSQL(AuthorisationSQLTeradata.UPDATE_AUTH_ACC_LKP_ID), 
					new Object[] {newAccLkpId, sourceTabId });				
		}
		logger.debug("updateAuthAccLkp <exit> ");
	}
	
	private void deleteOldProductStructure(Connection conn, String sourceTabId) throws SDRException, SQLException {
		logger.debug("deleteOldProductStructure <entry>");
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			saveObject(conn, "delete from FR_PROD_PART_STRUCTURE " +
					         "where  PRST_I_INSTRUMENT_ID = " +
					         "(select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH " +
					         "where  PPAB_AUTH_ID = :1)", 
					         new Object[] {sourceTabId});
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			saveObject(conn, 
					prepareSQL("delete from FR_PROD_PART_STRUCTURE " +
					         "where  PRST_I_INSTRUMENT_ID = " +
					         "(select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH " +
					         "where  PPAB_AUTH_ID = :1)  "), 
					         new Object[] {sourceTabId});			
		}	
		logger.debug("deleteOldProductStructure <exit>");
	}

}
