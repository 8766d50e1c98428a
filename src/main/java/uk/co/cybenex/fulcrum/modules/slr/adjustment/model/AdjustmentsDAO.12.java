package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

public class AdjustmentsDAO extends GenericDAO {

	/**
	 * The logging utility
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentsDAO.class);

	/**
	 * Retrieves the list of accessgroups
	 * @return
	 */
	public List<AdjustmentAccessgroupDO> getAccessgroups(){
		logger.debug("getAccessgroups <entry>");
		
		List<AdjustmentAccessgroupDO> result = new ArrayList<AdjustmentAccessgroupDO>();
		String statementSQL = "";
		Object[] parameters = null;
		
		if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
			statementSQL = "SELECT AA_GROUP_ID, AA_GROUP_NAME, AA_MAX_ADJ_AMOUNT_AUTHORISE, AA_MAX_AUTH_VALID_FROM, AA_MAX_AUTH_VALID_TO, AA_SELF_AUTHORISE, AA_INPUT_BY FROM gui.T_UI_ADJUSTMENT_ACCESSGROUP ORDER BY AA_GROUP_ID ";
		}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
			String maxRowNo = String.valueOf( FDRBaseActionForm.maxRows + 1);
			statementSQL = "SELECT  TOP "+maxRowNo;
			statementSQL = statementSQL + AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_ACCESSGROUP_COLS_ORDERED;
		}
		
		logger.debug("getAccessgroups about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
		
		List<Row> columns = findObjects(statementSQL, parameters);
		
		logger.debug("getAccessgroups statement executed OK");
		
		for(Row accessgroup: columns){
			
			if( accessgroup!=null ){
				AdjustmentAccessgroupDO adjustmentAccessgroupDO = new AdjustmentAccessgroupDO();

				adjustmentAccessgroupDO.setAccessgroupId(getLongString((BigDecimal)accessgroup.get("AA_GROUP_ID")));
				adjustmentAccessgroupDO.setAccessgroupName((String)accessgroup.get("AA_GROUP_NAME"));
				result.add(adjustmentAccessgroupDO);
			}
		}
		
		logger.debug("getAccessgroups <exit>");
		return result;
	}

	/**
	 * Insert a single privilege row into DB
	 * @param accessgroupId
	 * @param userId
	 * @param privilege
	 * @param conn
	 * @throws SDRException
	 * @throws SQLException
	 */
	private void insertAdjAccessgroupPrivileges(String accessgroupId, String userId, String privilege, Connection conn)
		throws SDRException, SQLException {

		logger.debug("insertAdjAccessgroupPrivileges <entry>");
		String statementSQL = "";
		Object[] parameters = null;

		parameters = new Object[] { userId, accessgroupId,
				privilege, userId, accessgroupId, privilege };
		statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.
				ADJUSTMENT_ACCESSGROUP_INSERT_PRIVILEGES);
		
		logger.debug("insertAdjAccessgroupPrivileges about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
		
		saveObject(conn, statementSQL, parameters);

		logger.debug("insertAdjAccessgroupPrivileges statement executed OK");
		
		logger.debug("insertAdjAccessgroupPrivileges <exit>");
	}



	/**
	 * Delete a single privilege row from DB
	 * @param accessgroupId
	 * @param userId
	 * @param privilege
	 * @param conn
	 * @throws SDRException
	 * @throws SQLException
	 */
	private void deleteAdjAccessgroupPrivileges(String accessgroupId, String userId, String privilege, Connection conn)
			throws SDRException, SQLException {

		logger.debug("deleteAdjAccessgroupPrivileges <entry>");
		String statementSQL = "";
		Object[] parameters = null;
		
		parameters = new Object[] {userId, accessgroupId, privilege};
		statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.
				ADJUSTMENT_ACCESSGROUP_DELETE_PRIVILEGES);
		
		logger.debug("deleteAdjAccessgroupPrivileges about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");

		saveObject(conn, statementSQL, parameters);

		logger.debug("deleteAdjAccessgroupPrivileges statement executed OK");
		
		logger.debug("deleteAdjAccessgroupPrivileges <exit>");
	}

	/**
	 * Retrieves the active adjustment types not assigned to any accessgroup
	 * @return
	 */
	public List<AdjustmentTypeDO> getAllAdjustmentTypes(){
		logger.debug("getAllAdjustmentTypes <entry>");
		
		List<AdjustmentTypeDO> result = new ArrayList<AdjustmentTypeDO>();
		String statementSQL = "";
		Object[] parameters = null;
		
		if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
			statementSQL = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE FROM FR_ADJUSTMENT_TYPE WHERE ADT_ACTIVE = 'A' AND ADT_AA_GROUP_ID IS NULL ";
		}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
			statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_TYPES_NULL_AA_GROUP);
		}
		
		logger.debug("getAllAdjustmentTypes about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
		
		List<Row> columns = findObjects(statementSQL, parameters);
		
		logger.debug("getAllAdjustmentTypes statement executed OK");
		
		for(Row accessgroup: columns){
			
			if( accessgroup!=null ){
				AdjustmentTypeDO adjustmentTypeDO = new AdjustmentTypeDO();

				adjustmentTypeDO.setAdjustmentTypeId(getLongString((BigDecimal)accessgroup.get("ADT_TYPE_ID")));
				adjustmentTypeDO.setTypeDescription((String)accessgroup.get("ADT_TYPE_CODE"));
				
				result.add(adjustmentTypeDO);
			}
		}
		
		logger.debug("getAllAdjustmentTypes <exit>");
		return result;
	}
	
	/**
	 * Retrieves the active adjustment types assigned to the given accessgroup
	 * @param accessgroupId
	 * @return
	 */
	public List<AdjustmentTypeDO> getItsAdjustmentTypes(String accessgroupId){
		logger.debug("getItsAdjustmentTypes <entry>");
		
		List<AdjustmentTypeDO> result = new ArrayList<AdjustmentTypeDO>();
		String statementSQL = "";
		Object[] parameters = new Object[] {accessgroupId};
		
		if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
			statementSQL = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE FROM FR_ADJUSTMENT_TYPE WHERE ADT_ACTIVE = 'A' AND ADT_AA_GROUP_ID = :1 ";
		}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
			statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_TYPES_BY_AA_GROUP);
		}
		
		logger.debug("getItsAdjustmentTypes about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
		
		List<Row> columns = findObjects(statementSQL, parameters);
		
		logger.debug("getItsAdjustmentTypes statement executed OK");
		
		for(Row accessgroup: columns){
			
			if( accessgroup!=null ){
				AdjustmentTypeDO adjustmentTypeDO = new AdjustmentTypeDO();

				adjustmentTypeDO.setAdjustmentTypeId(getLongString((BigDecimal)accessgroup.get("ADT_TYPE_ID")));
				adjustmentTypeDO.setTypeDescription((String)accessgroup.get("ADT_TYPE_CODE"));
				
				result.add(adjustmentTypeDO);
			}
		}
		
		logger.debug("getItsAdjustmentTypes <exit>");
		return result;
	}

	public void setAdjustmentTypeToAccessgroup(AdjustmentAccessgroupDO adjustmentAccessgroupDO, FDRUser user) 
		throws SDRException{
		logger.debug("setAdjustmentTypeToAccessgroup <entry>");
		
		String statementSQL = "";
		Connection conn = DatabaseUtil.getConnection();

		try{
			// detach all selected AdjustmentTypes from their AccessGroup (set to NULL)
			if( !adjustmentAccessgroupDO.getSelectedAllAdjustmentTypesEmpty() ){
				
				if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
					statementSQL = "UPDATE FR_ADJUSTMENT_TYPE SET ADT_AA_GROUP_ID = :1 ";
				}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
					statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.
							ADJUSTMENT_ACCESSGROUP_ADJUSTMENT_TYPES_UPDATE_ALL);
				}
				
				Object[] parameters = new Object[] { null };
				
				statementSQL = statementSQL + " WHERE ADT_TYPE_ID IN (" + adjustmentAccessgroupDO.getSelectedAllAdjustmentTypes() + ")";
				
				logger.debug("setAdjustmentTypeToAccessgroup about to execute statement: [" 
						+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
				
				saveObject(conn, statementSQL, parameters);
				
				logger.debug("setAdjustmentTypeToAccessgroup statement executed OK");
			}
			
			// attach all selected to the given AccessGroup
			if( !adjustmentAccessgroupDO.getSelectedItsAdjustmentTypesEmpty() ){
					
				if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
					statementSQL = "UPDATE FR_ADJUSTMENT_TYPE SET ADT_AA_GROUP_ID = :1 ";
				}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
					statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.
							ADJUSTMENT_ACCESSGROUP_ADJUSTMENT_TYPES_UPDATE_ALL);
				}
				
				Object[] parameters = new Object[] { adjustmentAccessgroupDO.getAccessgroupId() };
				
				statementSQL = statementSQL + " WHERE ADT_TYPE_ID IN (" + adjustmentAccessgroupDO.getSelectedItsAdjustmentTypes() + ")";
				
				logger.debug("setAdjustmentTypeToAccessgroup about to execute statement: [" 
						+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
				
				saveObject(conn, statementSQL, parameters);
				
				logger.debug("setAdjustmentTypeToAccessgroup statement executed OK");
			}
		}
		catch (SQLException e) {
			try {
				conn.rollback();
			}catch (SQLException e1) {
				logger.error("setAdjustmentTypeToAccessgroup: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement",e1);
			}
			logger.error("setAdjustmentTypeToAccessgroup: ", e);
			throw new SDRException("Unable to execute SQL statement",e);
		}
		
		catch (Exception e) {
			logger.error("Unexpected error",e);
			throw new SDRException("Unexpected error", e);
		}finally {
			if (conn != null) {
				try {
					conn.close();
				}catch (SQLException e1) {
					logger.error("setAdjustmentTypeToAccessgroup: ", e1);
					throw new SDRException("Unable to execute SQL statement",e1);
				}
			}
		}
		
		logger.debug("setAdjustmentTypeToAccessgroup <exit>");
	}
	

	public List<AdjustmentTypeDO> getAllSelectedAdjustmentTypeToAccessgroup( AdjustmentAccessgroupDO adjustmentAccessgroupDO){
		logger.debug("getAllSelectedAdjustmentTypeToAccessgroup <entry>");
		
		List<AdjustmentTypeDO> result = new ArrayList<AdjustmentTypeDO>();
		DatabaseUtil.getConnection();
		String statementSQL = "";
		
		if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
			statementSQL = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE FROM FR_ADJUSTMENT_TYPE WHERE ADT_ACTIVE = 'A' ";
			statementSQL = statementSQL + "AND ADT_TYPE_ID IN ("
					+adjustmentAccessgroupDO.getSelectedAllAdjustmentTypes()+")";
		}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
			String adjustmentTypes = handleNullForTeradataDecimal(adjustmentAccessgroupDO.getSelectedAllAdjustmentTypes(), ",");
			statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ALL_ACTIVE_ADJUSTMENT_TYPES;
			statementSQL = statementSQL + "AND ADT_TYPE_ID IN ("
					+adjustmentTypes+")";
		}
		
		Object[] parameters = null;
		
		logger.debug("getAllSelectedAdjustmentTypeToAccessgroup about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
		
		List<Row> columns = findObjects(statementSQL, parameters);
		
		logger.debug("getAllSelectedAdjustmentTypeToAccessgroup statement executed OK");
		
		for(Row accessgroup: columns){
			
			if( accessgroup!=null ){
				AdjustmentTypeDO adjustmentTypeDO = new AdjustmentTypeDO();

				adjustmentTypeDO.setAdjustmentTypeId(getLongString((BigDecimal)accessgroup.get("ADT_TYPE_ID")));
				adjustmentTypeDO.setTypeDescription((String)accessgroup.get("ADT_TYPE_CODE"));
				
				result.add(adjustmentTypeDO);
			}
		}
		
		logger.debug("getAllSelectedAdjustmentTypeToAccessgroup <exit>");
		return result;
	}

	
	public List<AdjustmentTypeDO> getItsSelectedAdjustmentTypeToAccessgroup(AdjustmentAccessgroupDO adjustmentAccessgroupDO){
		logger.debug("getItsSelectedAdjustmentTypeToAccessgroup <entry>");
		
		List<AdjustmentTypeDO> result = new ArrayList<AdjustmentTypeDO>();
		String statementSQL = "";

		Object[] parameters = new Object[] {};
		if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
			statementSQL = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE FROM FR_ADJUSTMENT_TYPE WHERE ADT_ACTIVE = 'A' ";
			statementSQL = statementSQL + "AND ADT_TYPE_ID IN ("
					+adjustmentAccessgroupDO.getSelectedItsAdjustmentTypes()+")";
		}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
			String selectedItsAdjustmentTypes = handleNullForTeradataDecimal(adjustmentAccessgroupDO.getSelectedItsAdjustmentTypes(), ",");
			statementSQL = AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ALL_ACTIVE_ADJUSTMENT_TYPES;
			statementSQL = statementSQL + "AND ADT_TYPE_ID IN ("
					+ selectedItsAdjustmentTypes +")";
		}
		
		logger.debug("getItsSelectedAdjustmentTypeToAccessgroup about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
		
		List<Row> columns = findObjects(statementSQL, parameters);
		
		logger.debug("getItsSelectedAdjustmentTypeToAccessgroup statement executed OK");
		
		for(Row accessgroup: columns){
			
			if( accessgroup!=null ){
				AdjustmentTypeDO adjustmentTypeDO = new AdjustmentTypeDO();

				adjustmentTypeDO.setAdjustmentTypeId(getLongString((BigDecimal)accessgroup.get("ADT_TYPE_ID")));
				adjustmentTypeDO.setTypeDescription((String)accessgroup.get("ADT_TYPE_CODE"));
				
				result.add(adjustmentTypeDO);
			}
		}
		
		logger.debug("getItsSelectedAdjustmentTypeToAccessgroup <exit>");
		return result;
	}

	public List<UserPrivilegeDO> getAllUsers() {
		logger.debug("getAllUsers <entry>");
		List<UserPrivilegeDO> result = new ArrayList<UserPrivilegeDO>();
		String statementSQL = "";
		Object[] parameters = new Object[] {};
		
		if( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ){
			statementSQL = AdjustmentsSQLUtilsOracle.ADJUSTMENT_ACCESSGROUP_SELECT_USERS;
		}else if( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA ){
			statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ACCESSGROUP_SELECT_USERS);
		}
		
		logger.debug("getAllUsers about to execute statement: [" 
				+ statementSQL+ " parameters:"+Arrays.toString(parameters)+"]");
		
		List<Row> columns = findObjects(statementSQL, parameters);
		
		logger.debug("getAllUsers statement executed OK");
		
		for(Row accessgroup: columns){
			if( accessgroup!=null ){
				UserPrivilegeDO userPrivilegeDO = new UserPrivilegeDO();

				userPrivilegeDO.setUserId(getLongString((BigDecimal)accessgroup.get("MTU_ID")));
				userPrivilegeDO.setUserName((String)accessgroup.get("MTU_NAME"));
				
				result.add(userPrivilegeDO);
			}
		}
		
		logger.debug("getAllUsers <exit>");
		return result;
	}
	
}
