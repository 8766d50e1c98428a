/*
 * Reads engine parameter sets, their parameters, engines, parameter types, value-type descriptions
 * and pending parameter changes, and writes change requests into the authorisation tables. Every
 * method picks its SQL by the current database dialect, Oracle or Teradata, from helper classes or
 * inline strings, then runs it through the inherited GenericDAO helpers and maps each returned Row
 * into a data object. The two write methods each open their own connection with auto-commit off.
 * They insert a header request row first, and the auth ID generated for it links any parameter
 * rows and the auth control record. All of these are committed together, or rolled back on any
 * exception.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineParameterBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineParameterSetDetailsForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * The only field is the logger. The read methods go through findObjects without a caller-supplied
 * connection, while the write methods get, use and close their own connection within one call.
 */
public class EngineParameterSetDAO extends GenericDAO implements Globals{
	
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EngineParameterSetDAO.class);
	
	/**
	 * Returns the engine parameter sets matching the given filter.
	 * @see uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineParameterSetSQLUtils
	 */
	public  List<EngineParameterSetDO> getEngineParameterSetsByFilteredCriteria(EngineParameterSetDO filter) throws FDRSystemException {
		logger.debug("getEngineParameterSetsByFilteredCriteria <entry>");
		List<EngineParameterSetDO> result = null;
		
		String statementSQL = "";
		// On Oracle the filter query is wrapped by firstRows with a cap of maxRows + 1, for
		// example 101 rows when maxRows is 100. The Teradata query only goes through prepareSQL
		// and gets no row cap here.
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = EngineSQLUtilsOracle.firstRows(EngineParameterSetSQLUtilsOracle.getFilteredEngineParameterSetsQuerySqlStatement(filter),
					FDRBaseActionForm.maxRows + 1);
		} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(EngineParameterSetSQLUtilsTeradata.getFilteredEngineParameterSetsQuerySqlStatement(filter));
		}

		logger.debug("getEngineParameterSetsByFilteredCriteria about to execute query");
		// The filter is built into the SQL text by the helper classes, so no bind values are
		// passed.
		List<Row> rows = findObjects(statementSQL, null);
		
		// The caller never gets null: no rows, or a null row list, gives an empty LinkedList.
		if(rows != null && rows.size() > 0) {
			result = new LinkedList<EngineParameterSetDO>();
			EngineParameterSetDO psDO = null;
			for (Row r : rows) {
				psDO = new EngineParameterSetDO();
				
				psDO.setParameterSetName(((String) r.get(EngineParameterSetSQLUtils.EPS_PARAMETER_SET_NAME)));
				psDO.setActive(((String) r.get(EngineParameterSetSQLUtils.EPS_ACTIVE)));
				if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					// The numeric ID column comes back as a BigDecimal and is turned into a string
					// by getLongString before it is stored on the data object.
					psDO.setParameterSetID(getLongString(((BigDecimal) r.get(EngineParameterSetSQLUtils.EPS_PARAMETER_SET_ID))));
				}
				// AUTH_COUNT becomes the outstanding-changes count. A null column gives 0;
				// otherwise intValue keeps the integer part, so a value of 3 gives 3.
				psDO.setOutstandingChanges(r.get("AUTH_COUNT")==null ? Integer.valueOf(0).intValue() : Integer.valueOf(((BigDecimal) r.get("AUTH_COUNT")).intValue()).intValue());
				result.add(psDO);
			}
		} else {
			result = new LinkedList<EngineParameterSetDO>(); // return empty list if nothing is found
		}

		logger.debug("getEngineParameterSetsByFilteredCriteria <exit>");
		return result;
	}
	
	/**
	 * Loads one parameter set for display or editing. Only the first returned row is used. When
	 * nothing matches, it returns a new, empty EngineParameterSetDO rather than null, so callers
	 * must check its fields instead of testing for null.
	 */
	public  EngineParameterSetDO getEngineParameterSet(EngineParameterSetDO filter) throws FDRSystemException {
		logger.debug("getEngineParameterSetDetails <entry>");
		
		String statementSQL = "";
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// Uses the same maxRows + 1 row cap as the list query, even though only the first row
			// is read below.
			statementSQL = EngineSQLUtilsOracle.firstRows(EngineParameterSetSQLUtilsOracle.getEngineParameterSetDetailsQuerySqlStatement(filter),
					FDRBaseActionForm.maxRows + 1);
		} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(EngineParameterSetSQLUtilsTeradata.getEngineParameterSetDetailsQuerySqlStatement(filter));
		}

		logger.debug("getEngineParameterSet about to execute query");
		Row parameterSetRow = null;
		EngineParameterSetDO psDO = null;
		List<Row> rows = findObjects(statementSQL, null);
		
		if(rows != null && rows.size() > 0) {
			 //just use first item in list as only 1 parameter set is returned
			parameterSetRow =  rows.get(0);
			psDO = new EngineParameterSetDO();
			psDO.setParameterSetName(((String) parameterSetRow.get(EngineParameterSetSQLUtils.EPS_PARAMETER_SET_NAME)));
			psDO.setActive(((String) parameterSetRow.get(EngineParameterSetSQLUtils.EPS_ACTIVE)));
			// The loaded active flag is stored twice: once as the editable value and once as the
			// original value.
			psDO.setOriginalActive(((String) parameterSetRow.get(EngineParameterSetSQLUtils.EPS_ACTIVE)));
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				psDO.setParameterSetID(getLongString(((BigDecimal) parameterSetRow.get(EngineParameterSetSQLUtils.EPS_PARAMETER_SET_ID))));
			}
		} else {
			psDO = new EngineParameterSetDO();
		}

		logger.debug("getEngineParameterSet <exit>");
		return psDO;
	}
	
	/**
	 * Returns the parameters of the set described by the filter, one EngineParameterDO per row.
	 * Each carries its type ID, value, value type, that type's description, its locked flag and
	 * the owning set ID. No rows gives an empty list, not null.
	 */
	public List<EngineParameterDO> getEngineParametersForParameterSet(EngineParameterDO filter) throws FDRSystemException {
		logger.debug("getEngineParametersForParameterSet <entry>");
		List<EngineParameterDO> result = null;

		String statementSQL = "";
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = EngineSQLUtilsOracle.firstRows(EngineParameterSetSQLUtilsOracle.getEngineParametersForParameterSetQuerySqlStatement(filter),
					FDRBaseActionForm.maxRows + 1);
		} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(EngineParameterSetSQLUtilsTeradata.getEngineParametersForParameterSetQuerySqlStatement(filter));
		}

		logger.debug("getEngineParametersForParameterSet about to execute query");
		// bind value for the general code type id of the parameter value types
		List<Row> rows = findObjects(prepareSQL(statementSQL),new Object[]{Integer.valueOf(54)});

		if(rows != null && rows.size() > 0) {
			result = new LinkedList<EngineParameterDO>();
			EngineParameterDO pDO = null;
			for (Row r : rows) {
				pDO = new EngineParameterDO();
				pDO.setParameterTypeID(((String) r.get(EngineParameterSetSQLUtils.EP_EPT_PARAM_TYPE_ID)));
				pDO.setParameterValue(((String) r.get(EngineParameterSetSQLUtils.EP_PARAM_VALUE)));
				pDO.setParameterValueType(((String) r.get(EngineParameterSetSQLUtils.EP_PARAM_VALUE_TYPE)));
				// GC_DESCRIPTION is the general-code description joined in for the parameter's
				// value type, which is why a code type ID is bound above.
				pDO.setParameterValueTypeDesc(((String) r.get("GC_DESCRIPTION")));
				pDO.setLocked(((String) r.get("EP_LOCKED")));
				if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					pDO.setParameterSetID(getLongString(((BigDecimal) r.get(EngineParameterSetSQLUtils.EP_EPS_PARAMETER_SET_ID))));
				}
				result.add(pDO);
			}
		} else {
			result = new LinkedList<EngineParameterDO>(); // return empty list if nothing is found
		}
		
		logger.debug("getEngineParametersForParameterSet <exit>");
		return result;
	}
	
	/**
	 * Builds a code/description list of engines, for example for a drop-down. The engine ID
	 * becomes the code, and the description is the ID, " - " and the engine name. Engine "E1"
	 * named "Loader" gives "E1 - Loader". Null rows in the result are skipped.
	 */
	public List<GeneralCodesDO> getEngines() {
		logger.debug("getEngines <entry>");
		List<GeneralCodesDO> result = new LinkedList<GeneralCodesDO>();
		
		String statementSQL = ""; 
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = EngineParameterSetSQLUtilsOracle.ENGINES;
		} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(EngineParameterSetSQLUtilsTeradata.ENGINES);
		}
		
		logger.debug("getEngines about to execute statement: ["+statementSQL+"]");
		List<Row> rows = findObjects(statementSQL);
		
		logger.debug("getEngines statement executed OK");
		GeneralCodesDO gcdo = null;
		for (Iterator<Row> iter = rows.iterator(); iter.hasNext();) {
			Row r = iter.next();
			if(r != null) {
				gcdo = new GeneralCodesDO();
				gcdo.setGeneralCodeId(((String) r.get("ENGINE_ID")));
				gcdo.setDescription(((String) r.get("ENGINE_ID"))+" - "+((String) r.get("ENG_ENGINE_NAME"))); //The description contains the engine name
				result.add(gcdo);
			}
		}
		logger.debug("getEngines <exit>");
		return result;
	}
	/**
	 * A null or empty engine ID returns an empty list without querying. Otherwise the trimmed ID
	 * is bound as the only parameter. Each usage row gives one EngineParameterTypeDO with its
	 * engine ID, parameter type ID, data type and mandatory flag.
	 */
	public List<EngineParameterTypeDO> getEngineParameterTypes(String engineID) {
		logger.debug("getEngineParameters <entry>");
		List<EngineParameterTypeDO> result = new ArrayList<EngineParameterTypeDO>();
		if(!StringUtils.isEmpty(engineID)) {
			engineID = engineID.trim();
			
			String statementSQL = ""; 
			
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = prepareSQL(EngineParameterSetSQLUtilsOracle.SELECT_ENGINE_PARAMETER_TYPES_USAGE);
			} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(EngineParameterSetSQLUtilsTeradata.SELECT_ENGINE_PARAMETER_TYPES_USAGE);
			}
			logger.debug("getEngineParameters about to execute query");
			List<Row> rows = findObjects(statementSQL, new Object[]{engineID});
			for (Iterator<Row> iter = rows.iterator(); iter.hasNext();) {
				Row r = iter.next();
				EngineParameterTypeDO eptDO = new EngineParameterTypeDO();
				eptDO.setEngineID(((String) r.get(EngineParameterSetSQLUtils.ENG_ENGINE_ID)));
				eptDO.setParameterTypeID(((String) r.get(EngineParameterSetSQLUtils.EPTU_EPT_PARAMETER_TYPE_ID)));
				eptDO.setDataType(((String) r.get(EngineParameterSetSQLUtils.EPT_DATA_TYPE)));
				eptDO.setMandatory(((String) r.get(EngineParameterSetSQLUtils.EPTU_MANDATORY)));
				result.add(eptDO);
			}
		}
		logger.debug("getEngineParameters <exit>");
		return result;
	}
	
	/**
	 * Save engine parameter set details and the associated parameters.
	 * @param form
	 * @param user
	 * @throws SDRException
	 */
	public void saveEngineParameterSet(EngineParameterSetDetailsForm form, FDRUser user) throws SDRException {
		logger.debug("saveEngineParameterSet <entry>");
		
		// The connection is taken before the try, so it is open by the time setAutoCommit, the
		// inserts, commit, rollback and the close in finally run.
		Connection conn = DatabaseUtil.getConnection();
		
		try {
			// Auto-commit is off so that the header, every parameter row and the auth control
			// record are committed together or not at all.
			conn.setAutoCommit(false);
			
			// An empty ID becomes null, so a set that does not exist yet is bound with a null ID
			// on the header and on each parameter row.
			String parameterSetId = StringUtils.isEmpty(form.getParameterSetID()) ? null : form.getParameterSetID();
			
			String viewType = form.getViewType();
			// Maps the view type to the request flag. Null or empty gives "I", "edit" gives "U"
			// and the logical-delete constant gives "D". Any other value, for example "create",
			// also gives "I".
			String action = null;
			if (viewType == null || viewType.equals("")) {
				action = "I";
			} else {
				if(viewType.equals("edit")) {
					action = "U";
				} else if(viewType.equals(ACTION_TYPE_LOGICAL_DELETE)) {
					action = "D";
				} else {
					action = "I";
				}
			}
			
			// On Teradata, write locks are requested on the auth control table and both
			// authorisation tables before anything is inserted in this transaction.
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_AUTH_ENGINE_PARAMETER_SET FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_AUTH_ENGINE_PARAMETER FOR WRITE;");
			}
			
			//insert EngineParameterSet/header record
			long authParameterSetId = addEngineParameterSetRecord(conn, form, user, action, parameterSetId);
			
			//insert all associated EngineParameters
			EngineParameterBean node = null;
			// Every bean in the form is written with the same header auth ID. An empty list writes
			// only the header and the auth control row.
			for (Iterator<EngineParameterBean> iter = form.getParameterBeansList().iterator(); iter.hasNext();) {
				node = iter.next();
				this.addEngineParameterRecord(conn, node, authParameterSetId,  user, parameterSetId);
			}
			
			//add one record to the audit trail table.
			AuthorisationDO authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			authDO.setTableName("FR_AUTH_ENGINE_PARAMETER_SET");
			authDO.setPrimaryKeyColumn("EPSA_AUTH_ID");
			authDO.setTableRowId(String.valueOf(authParameterSetId));
			StringBuffer sb = new StringBuffer("");
			
			// The description verb is chosen separately from the action flag. "create" gives
			// "Inserted", while any other unmatched view type, for example "copy", still has
			// action "I" but is described as "Changed".
			if("edit".equals(viewType)) {
				sb.append("Updated ");
			} else if(ACTION_TYPE_LOGICAL_DELETE.equals(viewType)) {
				sb.append("Deleted ");
			} else if ("create".equals(viewType)) {
				sb.append("Inserted ");
			} else {
				sb.append("Changed ");
			}
			sb.append("Record For Engine Parameter Set: ");
			// For example, set "Daily" in create view with 3 beans gives "Inserted Record For
			// Engine Parameter Set: Daily. Parameter Set consists of 3 parameter(s)."
			authDO.setChangeDescription(sb.toString() +form.getParameterSetName()+". Parameter Set consists of "+form.getParameterBeansList().size()+" parameter(s).");
			authDO.setAction(action);
			
			AuthorisationDAO authDAO = new AuthorisationDAO();
			authDAO.insertAuthCtlRecord(conn, authDO);					
	
			// Commit is reached only after the header, every parameter and the auth control insert
			// have succeeded.
			conn.commit();
		}catch (SQLException e) {
			try {
				// A SQL failure rolls back every insert made in this call and is rethrown as
				// SDRException. If the rollback itself fails, that rollback exception is the one
				// thrown.
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("saveEngineParameterSet: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("saveEngineParameterSet: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) { 
			try {
				// Any other exception is also rolled back and wrapped; here a failed rollback is
				// only logged, and the original exception is still rethrown.
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("saveEngineParameterSet: ", e1);
			}
			logger.error("Unexpected error",e);
			throw new SDRException("Unexpected error",e);
		}finally{
			if(conn !=null){
				try {
					// The connection is closed on both the success and the failure paths; a
					// failure to close is thrown as SDRException.
					conn.close();
				} catch (SQLException e1) {
					logger.error("saveEngineParameterSet: ",e1);
					throw new SDRException("Unable to execute SQL statement",e1);
				}
			}
		}
		logger.debug("saveEngineParameterSet <exit>");
	}
	
	/**
	 * Delete EngineParameterSet(s) as passed into method
	 * @param engineParameterSets
	 * @param user
	 * @throws SDRException
	 */
	public void deleteEngineParameterSets(String[] engineParameterSets, FDRUser user) throws SDRException {
		logger.debug("deleteEngineParameterSets <entry>");
		
		// Every selected set is handled on one connection in one transaction, so a failure on any
		// entry rolls back the delete requests for all of them.
		Connection conn = DatabaseUtil.getConnection();
		
		try {
			conn.setAutoCommit(false);
			AuthorisationDO authDO = null;
			AuthorisationDAO authDAO = new AuthorisationDAO();
			String[] selectedItem = null;
			EngineParameterSetDO enPar = null;
			long authParameterSetId;
			for (int i = 0 ; i < engineParameterSets.length;i++) {
				String selected = engineParameterSets[i];		
				// Each entry holds the set ID and name joined by the literal separator.
				// "42Engin_Parameter_SperatorDaily" splits into ["42", "Daily"]. An entry without
				// the separator yields one element, and reading index 1 then throws, which the
				// generic handler rolls back.
				selectedItem = selected.split("Engin_Parameter_Sperator");

				// On Teradata the locks are requested again for each entry. Only the auth control
				// and parameter set tables are locked, since a delete writes no parameter rows.
				if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_AUTH_ENGINE_PARAMETER_SET FOR WRITE;");
				}
				enPar = new EngineParameterSetDO();
				
				enPar.setParameterSetID(selectedItem[0]);
				enPar.setParameterSetName(selectedItem[1]);
				//insert EngineParameterSet/header record
				
				authParameterSetId = addEngineParameterSetRecordToDelete(conn, enPar, user);	
							
				// add one record to the audit trial table
				authDO = new AuthorisationDO();
				authDO.setUserId(user.getUserName());
				authDO.setTableName("FR_AUTH_ENGINE_PARAMETER_SET");
				authDO.setPrimaryKeyColumn("EPSA_AUTH_ID");
				authDO.setTableRowId(String.valueOf(authParameterSetId));
				authDO.setChangeDescription("Delete Record for Engine Parameter Set: "+enPar.getParameterSetName()+".");
				authDO.setAction("D");
				// One auth control record is written per deleted set, pointing at that set's new
				// header auth ID.
				authDAO.insertAuthCtlRecord(conn, authDO);
			}	
			conn.commit();
		}catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("deleteEngineParameterSets: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("deleteEngineParameterSets: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) { 
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("deleteEngineParameterSets: ", e1);
			}
			logger.error("Unexpected error",e);
			throw new SDRException("Unexpected error",e);
		}finally{
			if(conn !=null){
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("deleteEngineParameterSets: ",e1);
					throw new SDRException("Unable to execute SQL statement",e1);
				}
			}
		}
		logger.debug("deleteEngineParameterSets <exit>");
	}
	
	/**
	 * Inserts a delete request for the given parameter set into the authorisation table.
	 * @param conn
	 * @param engineParameterSet
	 * @param user
	 * @return the generated EPSA_AUTH_ID
	 */
	private long addEngineParameterSetRecordToDelete(Connection conn, EngineParameterSetDO engineParameterSet, FDRUser user) throws SQLException {
		// Binds the "D" flag, the set ID and "I" into the third value, which on Teradata is
		// EPSA_ACTIVE. The set name is not bound. In the Teradata statement, valid-to and delete
		// time are set to the current timestamp, auth status to 'U' and auth-by to null.
		logger.debug("addEngineFilterSetRecordToDelete <entry>");
		Object[] parameters = new Object[] { 
				"D",
				engineParameterSet.getParameterSetID(),
				"I",
		};
		
		logger.debug("addEngineParameterSetRecordToDelete parameters before copy to List:["+Arrays.toString(parameters)+"]");
		
		String statementSQL = "";
		if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE) {
			statementSQL = EngineParameterSetSQLUtilsOracle.INSERT_AUTH_ENGINE_PARAMETER_SET_TO_DELETE;
		} else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA) {
			statementSQL = "INSERT INTO FR_AUTH_ENGINE_PARAMETER_SET (EPSA_INS_UPD_DEL_FLAG, EPSA_PARAMETER_SET_ID, " +
			"EPSA_VALID_TO, EPSA_ACTIVE, EPSA_DELETE_TIME, EPSA_AUTH_BY, EPSA_AUTH_STATUS " +
			") " +
			"VALUES (:1, :2, " +
			"current_timestamp, :3, current_timestamp, null, 'U'" +
			")";
		}
		logger.debug("addEngineParameterSetRecordToDelete about to execute statement: ["+statementSQL+" parameters:"+Arrays.toString(parameters)+"]");
		long result = 0;
		if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE) {
			// the new auth id comes back through the block's last (out) parameter
			result = saveObjectGetIDs(conn, statementSQL, Arrays.asList(parameters), true).longValue();
		} else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA) {
			// The generated EPSA_AUTH_ID is read back from the insert, and only its first value is
			// used. On any other dialect the method returns 0.
			List<Object> IDList =  insertObjectWithRead (conn, statementSQL, parameters, new String[] {"EPSA_AUTH_ID"});
			result = (ObjectFormatter.getBigDecimal(IDList).get(0).longValue());
		}
		logger.debug("addEngineParameterSetRecordToDelete <exit>");
		return result;
	}

	/**
	 * @param conn
	 * @param form
	 * @param user
	 * @param action
	 * @param parameterSetId
	 * @return the generated EPSA_AUTH_ID
	 * @throws SQLException
	 */
	private long addEngineParameterSetRecord(Connection conn, EngineParameterSetDetailsForm form, FDRUser user, String action, String parameterSetId) throws SQLException {
		// Binds, in order, the action flag, the set ID (null for a new set), name, active flag and
		// the user name as input-by. In the Teradata statement, validity runs from now to a fixed
		// far-future timestamp, with auth status 'U' and delete time and auth-by left null.
		logger.debug("addEngineParameterSetRecord <entry>");
		Object[] parameters = new Object[] { 
				action,
				parameterSetId,
				form.getParameterSetName(),
				form.getActive(),
				user.getUserName()
		};
		
		logger.debug("addEngineParameterSetRecord parameters before copy to List:["+Arrays.toString(parameters)+"]");
		
		String statementSQL = ""; 
		
		if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE) {
			statementSQL = EngineParameterSetSQLUtilsOracle.INSERT_AUTH_ENGINE_PARAMETER_SET;
		} else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA) {
			statementSQL = "INSERT INTO FR_AUTH_ENGINE_PARAMETER_SET (EPSA_INS_UPD_DEL_FLAG, EPSA_PARAMETER_SET_ID, EPSA_PARAMETER_SET_NAME, " +
					 "EPSA_VALID_FROM, EPSA_VALID_TO, " +
					"EPSA_ACTIVE, EPSA_DELETE_TIME, EPSA_AUTH_BY, EPSA_AUTH_STATUS, " +
					"EPSA_INPUT_BY" +
					") " +
					"VALUES (:1, :2, :3, " +
					"current_timestamp, CAST( CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP) AS TIMESTAMP), " +
					":4, null, null, 'U', " +
					":5" +
					")";
		}
		
		logger.debug("addEngineParameterSetRecord about to execute statement: ["+statementSQL+" parameters:"+Arrays.toString(parameters)+"]");
		// The result stays 0 unless the dialect is Oracle or Teradata.
		long result = 0;
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// the new auth id comes back through the block's last (out) parameter
			result = saveObjectGetIDs(conn, statementSQL, Arrays.asList(parameters), true).longValue();
		} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			List<Object> IDList =  insertObjectWithRead (conn, statementSQL, parameters, new String[] {"EPSA_AUTH_ID"});
			// Only the first generated EPSA_AUTH_ID from the insert is used.
			result = (ObjectFormatter.getBigDecimal(IDList).get(0).longValue());
		}
		
		logger.debug("addEngineParameterSetRecord <exit>");
		return result;
	}
	
	/**
	 * Inserts one parameter row, linked to its header by authParameterSetId and always flagged
	 * "I", whatever the header's action is. The set ID may be null for a new set. In the Teradata
	 * statement, validity runs from now to a fixed far-future timestamp, active is 'A', auth
	 * status 'U', and input time is now. No ID is read back.
	 */
	private void addEngineParameterRecord(Connection conn, EngineParameterBean node, long authParameterSetId, FDRUser user, String parameterSetId) throws SQLException {
		logger.debug("addEngineParameterRecord <entry>");
		Object[] parameters = new Object[] {
				authParameterSetId,
				"I",
				parameterSetId,
				node.getParameterTypeID(),
				node.getParameterValue(),
				node.getParameterValueType(),
				user.getUserName(),
				node.getLocked()
		};
		logger.debug("addEngineParameterRecord parameters before copy to List:["+Arrays.toString(parameters)+"]");
		
		String statementSQL = ""; 
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = prepareSQL(EngineParameterSetSQLUtilsOracle.INSERT_AUTH_ENGINE_PARAMETER);
		} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL("INSERT INTO FR_AUTH_ENGINE_PARAMETER (EPA_EPSA_AUTH_ID, EPA_INS_UPD_DEL_FLAG, EPA_EPS_PARAMETER_SET_ID, " +
					"EPA_EPT_PARAM_TYPE_ID, EPA_PARAM_VALUE, EPA_PARAM_VALUE_TYPE, EPA_INPUT_BY, EPA_LOCKED, EPA_VALID_FROM, EPA_VALID_TO, EPA_ACTIVE, " +
					"EPA_DELETE_TIME, EPA_AUTH_BY, EPA_AUTH_STATUS, EPA_INPUT_TIME " +
					") " +
					"VALUES (:1, :2, :3, " +
					":4, :5, :6, :7,:8, current_timestamp, CAST( CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP) AS TIMESTAMP), 'A', " +
					"null, null, 'U',current_timestamp )");
		}
		logger.debug("addEngineParameterRecord about to execute statement: ["+statementSQL+" parameters:"+Arrays.toString(parameters)+"]");
		saveObject(conn, statementSQL, parameters);
		
		logger.debug("addEngineParameterRecord <exit>");
	}
	/**
	 * Looks up the general-code description of a value type under code type 54. It returns the
	 * first row's GC_DESCRIPTION, or null when no code matches.
	 */
	public String getValueTypeName(String ValueTypeId){
		String statementSQL = ""; 
		String result = null;
		Object[] parameters = null;
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = prepareSQL(EngineParameterSetSQLUtilsOracle.SELECT_VALUE_TYPE_NAME);
			parameters = new Object[]{54, ValueTypeId};
		} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL("SELECT GC_DESCRIPTION FROM FR_GENERAL_CODES WHERE GC_GCT_CODE_TYPE_ID = :1 AND GC_GENERAL_CODE_ID = :2");
			parameters = new Object[]{54, ValueTypeId};
		}
		logger.debug("getValueTypeName about to execute statement: ["+statementSQL+" parameters:"+Arrays.toString(parameters)+"]");
		List<Row> rows = findObjects(statementSQL, parameters);
		
		logger.debug("getEntityAndAttributeName statement executed OK");
		if(rows.size()>0) {
			result = (String) rows.get(0).get("GC_DESCRIPTION");
		} 
		logger.debug("getValueTypeName <exit>");
		return result;
	}
	/**
	 * Returns one EngineParamAuthDO per row for the given change ID. Each holds the action,
	 * parameter type, old and new value types, old and new values, and the locked flag. No rows
	 * gives an empty list.
	 */
	public List<EngineParamAuthDO> getParamChangeList(String changeId){
		logger.debug("getParamChangeList <entry>");
		List<EngineParamAuthDO> paramChangeList = new LinkedList<EngineParamAuthDO>();
		String statementSQL = ""; 
		Object[] parameters = null;
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = prepareSQL(EngineParameterSetSQLUtilsOracle.SELECT_ENGINE_PARAMETER_CHANGES);
			parameters = new Object[]{changeId};
		} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(EngineParameterSetSQLUtilsTeradata.SELECT_ENGINE_PARAMETER_CHANGES);
			parameters = new Object[]{changeId};
		}
		logger.debug("getParamChangeList about to execute statement: ["+statementSQL+" parameters:"+Arrays.toString(parameters)+"]");
		List<Row> rows = findObjects(statementSQL, parameters);
		
		logger.debug("getParamChangeList statement executed OK");
		if(rows.size()>0) {
			for (Row row : rows) {
				EngineParamAuthDO epaDO = new EngineParamAuthDO();
				epaDO.setAction((String) row.get("ACTION"));
				epaDO.setParameterTypeID((String) row.get("PARAMETER_TYPE_ID"));
				epaDO.setOldValueType((String) row.get("OLD_VALUE_TYPE"));
				epaDO.setNewValueType((String) row.get("NEW_VALUE_TYPE"));
				epaDO.setOldValue((String) row.get("OLD_VALUE"));
				epaDO.setNewValue((String) row.get("NEW_VALUE"));
				epaDO.setLocked((String) row.get("LOCKED"));
				paramChangeList.add(epaDO);
			}
		} 
		logger.debug("getParamChangeList <exit>");
		return paramChangeList;
	}
}
