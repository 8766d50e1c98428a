package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Data access for adjustment access groups. Every public method picks its SQL by
 * DatabaseDialectUtil.getDialect(): Oracle statements are written inline, and Teradata statements
 * come from AdjustmentsSQLUtilsTeradata through prepareSQL.
 */
public class AdjustmentsDAO extends GenericDAO {

	/** Logger for the class AdjustmentsDAO. */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentsDAO.class);

	/**
	 * Method formats the result set data returned from the adjustment accessgroups query into the
	 * JavaBean which holds the data for the accessgroup, so that it can be easily accessed 
	 * by the presentation layer. 
	 * @param adjustmentAccessgroupsRow Result set row.
	 * @return AdjustmentAccessgroupsDO object
	 */
	private AdjustmentAccessgroupsDO processAdjustmentAccessgroupsRow(Row adjustmentAccessgroupsRow) {
		logger.debug("processAdjustmentAccessgroupsRow <entry>");
		AdjustmentAccessgroupsDO adjustmentAccessgroupsDO = new AdjustmentAccessgroupsDO();

		if (adjustmentAccessgroupsRow != null) {
			adjustmentAccessgroupsDO.setAccessgroupId(getLongString((BigDecimal) adjustmentAccessgroupsRow.get("AA_GROUP_ID")));
			adjustmentAccessgroupsDO.setAccessgroupName((String) adjustmentAccessgroupsRow.get("AA_GROUP_NAME"));
			adjustmentAccessgroupsDO.setInputBy((String) adjustmentAccessgroupsRow.get("AA_INPUT_BY"));
			adjustmentAccessgroupsDO.setMaxAdjAmountAuthorise(getDoubleString((BigDecimal) adjustmentAccessgroupsRow.get("AA_MAX_ADJ_AMOUNT_AUTHORISE")));
			adjustmentAccessgroupsDO.setSelfAuthorise((String) adjustmentAccessgroupsRow.get("AA_SELF_AUTHORISE"));
			adjustmentAccessgroupsDO.setContainsTypes(getLongString((BigDecimal) adjustmentAccessgroupsRow.get("COUNT_TYPES")));
		}
		logger.debug("processAdjustmentAccessgroupsRow <exit>");
		return adjustmentAccessgroupsDO;
	}

	
	

	/**
	 * This method authorises or rejects an adjustment accessgroup.
	 * 
	 * @param groupId id of the accessgroup
	 * @param user User object containing information about the current user.
	 * @param action authorisation status to set
	 * @throws SDRException 
	 */
	public void authorizeRejectAdjAccessgroup (
			String groupId,
			FDRUser user,
			String action
			) throws SDRException {

		logger.debug("authorizeRejectAdjAccessgroup <entry>");		

		Connection conn = DatabaseUtil.getConnection();

		try {

			//Start transaction
			conn.setAutoCommit(false);

			String statementSQL;

			Object[] parameters = null;

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// The order must match the placeholders :1 (auth by), :2 (status) and :3 (group
				// id) in the UPDATE below.
				parameters = new Object[] {user.getUserName(),action,groupId};
			}

			logger.debug("authorizeRejectAdjAccessgroup parameters before copy to List:[" + Arrays.toString(parameters) + "]");

			statementSQL = "";

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// ADG_AUTH_TIME comes from the database clock through SYSDATE, not from the
				// application server.
				statementSQL = "UPDATE FR_ADJUSTMENT_GROUP SET ADG_AUTH_BY = :1, ADG_AUTH_STATUS = :2, ADG_AUTH_TIME = SYSDATE WHERE ADG_GROUP_ID = :3";
			}

			logger.debug("authorizeRejectAdjAccessgroup about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				saveObject(conn, statementSQL, parameters);
			}
			// Under any dialect other than Oracle no statement runs, and this commit ends an empty
			// transaction.
			conn.commit();

		} catch (SQLException e) {
			// If the rollback itself fails, its exception is the one wrapped and thrown, and the
			// original SQLException is not logged.
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("authorizeRejectAdjAccessgroup: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("authorizeRejectAdjAccessgroup: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e){
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally {

			// close connection
			if (conn != null) {
				// An SDRException thrown here replaces any exception already leaving the try or
				// catch blocks.
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("authorizeRejectAdjAccessgroup: ",e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("authorizeRejectAdjAccessgroup <exit>");

	}


	

	/**
	 * Updates the selected accessgroup record in the T_UI_ADJUSTMENT_ACCESSGROUP
	 * table
	 * @param adjustmentAccessgroupDO contains information about the accessgroup to change
	 * @param user FDRUser object
	 * @throws SDRException 
	 */
	public void updateAccessgroup(AdjustmentAccessgroupDO adjustmentAccessgroupDO, FDRUser user) throws SDRException {

		logger.debug("updateAccessgroup <entry>");
		// This method does not switch off auto-commit, so the update is committed as soon as
		// saveObject runs it.
		Row adjustmentAccessgroupRow = null;
		List <Row> rows = null;
		String statementSQL = "";

		Connection conn = DatabaseUtil.getConnection();

		try {

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = "UPDATE gui.T_UI_ADJUSTMENT_ACCESSGROUP "
					+"SET AA_GROUP_NAME = :1 "
					+",AA_MAX_ADJ_AMOUNT_AUTHORISE = :2 "
					+",AA_MAX_AUTH_VALID_FROM = :3 "
					+",AA_MAX_AUTH_VALID_TO = :4"
					+",AA_SELF_AUTHORISE = :5"
					+"WHERE AA_GROUP_ID =  :6 ";
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {     
				statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ACCESSGROUP_UPDATE);
			}

			// The order must match :1 to :6 in the Oracle statement: name, amount, valid from,
			// valid to, self authorise, then id last for the WHERE clause. The Teradata statement
			// is bound with the same array, so it must expect the same order.
			Object[] parameters = {
					adjustmentAccessgroupDO.getAccessgroupName(),
					adjustmentAccessgroupDO.getMaxAdjAmountAuthorise(),
					adjustmentAccessgroupDO.getMaxAuthValidFrom(),
					adjustmentAccessgroupDO.getMaxAuthValidTo(),
					adjustmentAccessgroupDO.getSelfAuthorise(),
					adjustmentAccessgroupDO.getAccessgroupId()
			};

			logger.debug("updateAccessgroup about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

			saveObject(conn, statementSQL, parameters);

		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("updateAccessgroup: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("updateAccessgroup: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e){
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally {

			// close connection
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("updateAccessgroup: ",e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}

		logger.debug("updateAccessgroup <exit>");
	}


	/**
	 * Gets information about the given accessgroup.
	 * @param adjustmentAccessgroupDO contains information about the accessgroup to be found
	 * @return AdjustmentAccessgroupDO object
	 */		
	public AdjustmentAccessgroupDO getAccessgroup(AdjustmentAccessgroupDO adjustmentAccessgroupDO) {
		logger.debug("getAccessgroup <entry>");
		Row adjustmentAccessgroupRow = null;
		List <Row> rows = null;
		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "" +
			"SELECT "+
			"AA_GROUP_ID, "+
			"AA_GROUP_NAME, "+
			"AA_MAX_ADJ_AMOUNT_AUTHORISE, "+
			"AA_MAX_AUTH_VALID_FROM, "+
			"AA_MAX_AUTH_VALID_TO, "+
			"AA_SELF_AUTHORISE, "+
			"AA_INPUT_BY "+
			"FROM gui.T_UI_ADJUSTMENT_ACCESSGROUP "+
			"WHERE AA_GROUP_ID = :1";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// The limit is one more than FDRBaseActionForm.maxRows. For example, maxRows 100 gives
			// "SELECT  TOP 101" followed by the prepared statement text.
			String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);
			statementSQL = "SELECT  TOP "+ maxRowNo;
			statementSQL = statementSQL+ prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_SELECT_ADJUSTMENT_ACCESSGROUP);
		}

		Object[] parameters = {adjustmentAccessgroupDO.getAccessgroupId()};
		logger.debug("getAccessgroup about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		rows = findObjects(statementSQL, parameters);
		logger.debug("getAccessgroup statement executed OK");	


		// Only the first row is read. When nothing matches, the DO passed in is returned
		// unchanged, so the return value alone does not show whether the group was found.
		if (rows.size() > 0){
			adjustmentAccessgroupRow = rows.get(0);
			if (adjustmentAccessgroupRow != null) {
				// The id read back from the row overwrites the lookup id on the same DO.
				adjustmentAccessgroupDO.setAccessgroupId(getLongString((BigDecimal) adjustmentAccessgroupRow.get("AA_GROUP_ID")));
				adjustmentAccessgroupDO.setAccessgroupName((String) adjustmentAccessgroupRow.get("AA_GROUP_NAME"));
				adjustmentAccessgroupDO.setMaxAdjAmountAuthorise(getDoubleString((BigDecimal) adjustmentAccessgroupRow.get("AA_MAX_ADJ_AMOUNT_AUTHORISE")));
				adjustmentAccessgroupDO.setMaxAuthValidFrom((Date) adjustmentAccessgroupRow.get("AA_MAX_AUTH_VALID_FROM"));
				adjustmentAccessgroupDO.setMaxAuthValidTo((Date) adjustmentAccessgroupRow.get("AA_MAX_AUTH_VALID_TO"));
				adjustmentAccessgroupDO.setSelfAuthorise((String) adjustmentAccessgroupRow.get("AA_SELF_AUTHORISE"));
			}
			logger.debug("getAccessgroup <exit>");	
	        return adjustmentAccessgroupDO;	
		} else {
			return adjustmentAccessgroupDO;
		}

	}

	/**
	 * Adds the specified accessgroup record to the T_UI_ADJUSTMENT_ACCESSGROUP
	 * table and grants the current user all privileges on it
	 * @param adjustmentAccessgroupDO the accessgroup to be added
	 * @param user FDRUser object
	 * @throws SDRException 
	 */
	public void insertAdjAccessgroup(AdjustmentAccessgroupDO adjustmentAccessgroupDO, FDRUser user) throws SDRException {
		logger.debug("insertAdjAccessgroup <entry>");

		Connection conn = DatabaseUtil.getConnection();

		try {

			//Start transaction
			conn.setAutoCommit(false);
			
			Object[] parameters = null;

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				
				BigDecimal maxAdjAmountAuthorise = null;
				// A null or empty amount is stored as SQL NULL. Text such as "1500.50" becomes
				// BigDecimal 1500.50. Non-numeric text throws NumberFormatException, which reaches
				// the generic Exception handler rather than the SQLException one.
				if ((adjustmentAccessgroupDO.getMaxAdjAmountAuthorise() != null) && (!adjustmentAccessgroupDO.getMaxAdjAmountAuthorise().equals(""))) maxAdjAmountAuthorise = new BigDecimal(adjustmentAccessgroupDO.getMaxAdjAmountAuthorise());
				
				parameters = new Object[] {adjustmentAccessgroupDO.getAccessgroupId(), adjustmentAccessgroupDO.getAccessgroupName(), maxAdjAmountAuthorise,
						adjustmentAccessgroupDO.getMaxAuthValidFrom(),
						adjustmentAccessgroupDO.getMaxAuthValidTo(),
						adjustmentAccessgroupDO.getSelfAuthorise(),
						user.getUserName()
				};
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				
				BigDecimal maxAdjAmountAuthorise = null;
				if ((adjustmentAccessgroupDO.getMaxAdjAmountAuthorise() != null) && (!adjustmentAccessgroupDO.getMaxAdjAmountAuthorise().equals(""))) maxAdjAmountAuthorise = new BigDecimal(adjustmentAccessgroupDO.getMaxAdjAmountAuthorise());
				
				
				parameters = new Object[] {adjustmentAccessgroupDO.getAccessgroupId(), adjustmentAccessgroupDO.getAccessgroupName(), maxAdjAmountAuthorise,
						adjustmentAccessgroupDO.getMaxAuthValidFrom(),
						adjustmentAccessgroupDO.getMaxAuthValidTo(),
						adjustmentAccessgroupDO.getSelfAuthorise(),
						user.getUserName()
				};
				
			}
			
			logger.debug("insertAdjAccessgroup parameters before copy to List:[" + Arrays.toString(parameters) + "]");
			
			String statementSQL = "";

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = "BEGIN INSERT INTO gui.T_UI_ADJUSTMENT_ACCESSGROUP "+
				"(AA_GROUP_ID "+
				",AA_GROUP_NAME "+
				",AA_MAX_ADJ_AMOUNT_AUTHORISE "+
				",AA_MAX_AUTH_VALID_FROM "+
				",AA_MAX_AUTH_VALID_TO "+
				",AA_SELF_AUTHORISE "+
				",AA_INPUT_BY "+
				") VALUES (:1,:2,:3,:4,:5,:6,:7) RETURNING AA_GROUP_ID INTO :8; END;";
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ACCESSGROUP_INSERT);
			}
			logger.debug("insertAdjAccessgroup about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");

			// parameters is set only for the Oracle and Teradata dialects. Under any other dialect
			// it is still null here, so parameters.length throws a NullPointerException, which the
			// generic handler wraps as "Unexpected error".
			List<Object> params = new ArrayList<Object>(parameters.length);
			for (Object o : parameters) {
				params.add(o);
			}
			// ID stays 0 only if neither dialect branch assigns it.
			long ID = 0;
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// The PL/SQL block's RETURNING clause binds the generated AA_GROUP_ID to :8. The
				// seven-element params list fills :1 to :7 only.
				ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
			}

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				
				// The AA_GROUP_ID is an identity column, we need to read the new ID out of the DB.
				
			  	List<Object> IDArr= insertObjectWithRead(conn, statementSQL, parameters, new String[] { "AA_GROUP_ID" });	
	  			// Only the first value read back is used, and it is taken as the new AA_GROUP_ID.
	  			ID = ObjectFormatter.getLong(IDArr.get(0));		
				
	  		}
			
			// The generated id replaces whatever id the caller put on the DO. The caller sees the
			// new id after return, and the privilege inserts below use it.
			String accessgroupId = Long.toString(ID);
			adjustmentAccessgroupDO.setAccessgroupId(accessgroupId);

			// The seven privilege rows for the creating user share conn and its open transaction.
			// A failure in any of them rolls back the group insert as well.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				String userId = getLongString(new BigDecimal(user.getUserId()));
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "VIEW", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "CREATE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "EDIT", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "DELETE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "VALIDATE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "AUTHORISE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "EXECUTE", conn);
 			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				String userId = Long.toString(user.getUserId());
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "VIEW", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "CREATE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "EDIT", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "DELETE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "VALIDATE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "AUTHORISE", conn);
				insertAdjAccessgroupPrivileges(adjustmentAccessgroupDO.getAccessgroupId(), userId, "EXECUTE", conn);
			}
			conn.commit();
			logger.debug("insertAdjAccessgroup <exit>");
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("insertAdjAccessgroup: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("insertAdjAccessgroup: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e){
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally {

			// close connection
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("insertAdjAccessgroup: ",e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}

		logger.debug("insertAdjAccessgroup <exit>");
	}


	
	

	/**
	 * Method deletes a number of Adjustment Accessgroups from the
	 * T_UI_ADJUSTMENT_ACCESSGROUP table
	 * @param adjustmentAccessgroupsDO contains a list of AdjustmentAccessgroupsDO which
	 * contains information about the accessgroups to be deleted
	 * @param user FDRUser object
	 * @throws SDRException 
	 */
	public void deleteAdjustmentAccessgroups(List <AdjustmentAccessgroupsDO> adjustmentAccessgroupsDO, FDRUser user) throws SDRException {

		logger.debug("deleteAdjustmentAccessgroups <entry>");

		Connection conn = DatabaseUtil.getConnection();

		try {

			//Start transaction
			conn.setAutoCommit(false);

			// loop through all accessgroups to be deleted
			for (AdjustmentAccessgroupsDO adjustmentAccessgroupDO : adjustmentAccessgroupsDO) {

				Object[] parameters = null;						

				// firstly delete any associated records in the T_UI_USER_ADJUSTMENT_PRIVILEGE table
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					parameters = new Object[] {adjustmentAccessgroupDO.getAccessgroupId()};
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					parameters = new Object[] {adjustmentAccessgroupDO.getAccessgroupId()};
				}


				logger.debug("deleteAdjustmentAccessgroups parameters before copy to List:[" + Arrays.toString(parameters) + "]");

				// Arrays.asList wraps the same array; the statements below are bound from
				// parameters directly.
				List<Object> params = Arrays.asList(parameters);
				String statementSQL = "";

				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					statementSQL = "DELETE  FROM gui.T_UI_USER_ADJUSTMENT_PRIVILEGE WHERE uap_aa_group_id = :1";
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ACCESSGROUP_DELETE_ALL_PRIVILEGES);
				}
				logger.debug("deleteAdjustmentAccessgroups about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
				saveObject(conn, statementSQL, parameters);

				// now delete the accessgroup itself from the T_UI_ADJUSTMENT_ACCESSGROUP table
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					parameters = new Object[] {adjustmentAccessgroupDO.getAccessgroupId()};
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					parameters = new Object[] {adjustmentAccessgroupDO.getAccessgroupId()};
				}

				logger.debug("deleteAdjustmentAccessgroups parameters before copy to List:[" + Arrays.toString(parameters) + "]");
				params = Arrays.asList(parameters);
				statementSQL = "";

				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					// The statement holds a single placeholder, bound to the one-element
					// parameters array.
					statementSQL = "DELETE gui.T_UI_ADJUSTMENT_ACCESSGROUP WHERE AA_GROUP_ID =  :2 ";
				} 
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {	
					statementSQL = prepareSQL(AdjustmentsSQLUtilsTeradata.ADJUSTMENT_ACCESSGROUP_DELETE);
				}
				logger.debug("deleteAdjustmentAccessgroups about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
				saveObject(conn, statementSQL, parameters);
			}
			logger.debug("deleteAdjustmentAccessgroups <exit>");
			conn.commit();
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("deleteAdjustmentAccessgroups: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("deleteAdjustmentAccessgroups: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e){
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}
		finally {

			// close connection
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("deleteAdjustmentAccessgroups: ",e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("deleteAdjustmentAccessgroups <exit>");
	}
}
