/*
 * Loads global parameter rows from the FR_GLOBAL_PARAMETER table into GlobalParameterDO objects.
 * The one query method builds its SQL from two fixed fragments, with an optional WHERE clause
 * placed between them. It runs that SQL through the inherited findObjects and copies each returned
 * Row into a new DO by column label. Numeric columns are read as BigDecimal and narrowed to long;
 * nulls are kept, except for the max-adjust-days value.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.globalparameters.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class GlobalParameterDAO extends GenericDAO{

	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(GlobalParameterDAO.class);
	
	/**
	 * Selects every parameter column plus two system-instance names by joining FR_SYSTEM_INSTANCE
	 * twice under different aliases. The left joins keep a parameter row even when an instance id
	 * has no match, and that name is then null.
	 */
	private String GET_GLOBAL_PARAMETERS_SQL1 = 
		"SELECT " +
			"GP_SI_SYS_INST_ID, " +
			"GP_ONE_ID, " + 
			"GP_CA_PROCESSING_CAL_NAME, " + 
			"GP_TOMORROWS_BUS_DATE, " + 
			"GP_PE_SUPERUSER_ID, " + 
			"GP_YESTERDAY_BUS_DATE, " + 
			"GP_TODAYS_BUS_DATE, " + 
			"GP_SOFTWARE_VERSION, " + 
			"GP_LA_SYS_MESSAGE_LANG_ID, " + 
			"GP_SI_ONITE_MTM_SYSTEM_ID, " + 
			"GP_FX_RATE_DAILY_VAR_ALARM, " + 
			"GP_MAX_ADJ_DAYS_BACK, " + 
			"GP_REC_DB_LINK, " + 
			"GP_LAST_MONTH_END_DATE, " + 
			"GP_ENVIRONMENT_NAME, " + 
			"GP_ENVIRONMENT_DESC, " + 
			"GP_THIS_MONTH_START_DATE, " + 
			"GP_THIS_MONTH_END_DATE, " + 
			"GP_SETTLE_TOLERANCE_AMOUNT, " + 
			"GP_CLIENT_DATE_1, " + 
			"GP_MAX_RETRIES, " + 
			"GP_BUILD_NUMBER, " + 
			"GP_LAST_MONTH_END_BUS_DATE, " + 
			"GP_THIS_MONTH_START_BUS_DATE, " + 
			"GP_THIS_MONTH_END_BUS_DATE, " + 
			"GP_DEFAULT_ACC_FLAG, " + 
			"GP_PREVS_MONTHS_END_BUS_DATE, " +
			"GP_PROCESSING_STATUS, " +
			"GP_LPG_NAME, " +
			"GP_LPG_DESC, " +
			"LPG_ID, " +
			"GP_CHECK_BACK_DATED_IN_AE, " +
			"MAH_SI.SI_SYS_INST_NAME AS GP_MAH_SYSTEM_INSTANCE_NAME, " +
			"MTM_SI.SI_SYS_INST_NAME AS GP_MTM_SYSTEM_INSTANCE_NAME " +
		"FROM " +
			DatabaseUserName.getFdr()+".FR_GLOBAL_PARAMETER " +
		"		LEFT JOIN FR_SYSTEM_INSTANCE MAH_SI " +
	    "       		 ON MAH_SI.SI_SYS_INST_ID = GP_SI_SYS_INST_ID " +
	    "     	LEFT JOIN FR_SYSTEM_INSTANCE MTM_SI " +
	    "       		 ON MTM_SI.SI_SYS_INST_ID = GP_SI_ONITE_MTM_SYSTEM_ID ";
	
	/**
	 * Kept apart from the first fragment so the optional WHERE clause can sit between the
	 * FROM/JOIN part and the ordering.
	 */
	private String GET_GLOBAL_PARAMETERS_SQL2 = 
		 " ORDER BY GP_ONE_ID "
	;

	/**
	 *  Reads the GlobalParameter table. When the passed
	 *  GlobalParameterDO has a positive id, only the row
	 *  with that id is returned; its other values are ignored.
	 * 
	 * @param filter holds the optional id to filter on
	 * @return the matching global parameters, ordered by id
	 */
	public List<GlobalParameterDO> getGlobalParameterByFilteredCriteria(GlobalParameterDO filter) 
	throws SDRException {
		logger.debug("getGlobalParameterByFilteredCriteria <entry>");
		
		List<GlobalParameterDO> result 	= new ArrayList<GlobalParameterDO>();
		// Stays empty when no usable id is given, which leaves the query unfiltered.
		String GET_GLOBAL_PARAMETERS_SQL_MIDDLE = "";

		// The filter itself must not be null, since getId is called on it. A null, zero or
		// negative id returns all rows. For an id of 42 the fragment becomes "WHERE GP_ONE_ID = 42
		// ".
		if ((filter.getId() != null) && (filter.getId() > 0)) {
			GET_GLOBAL_PARAMETERS_SQL_MIDDLE = "WHERE GP_ONE_ID = "+ String.valueOf(filter.getId()) + " ";
		}
		
		// The separating spaces come from the fragments themselves: the first ends with a space
		// and the ORDER BY part starts with one. The joined text is therefore valid with or
		// without the middle clause.
		String GET_GLOBAL_PARAMETERS_SQL = 
			this.GET_GLOBAL_PARAMETERS_SQL1	 +
			GET_GLOBAL_PARAMETERS_SQL_MIDDLE +
			this.GET_GLOBAL_PARAMETERS_SQL2
		;
		logger.debug("getGlobalParameterByFilteredCriteria::expression::["+GET_GLOBAL_PARAMETERS_SQL+"]");

		GlobalParameterDO gpdo;
    	// Each returned Row is read below by the column names or aliases listed in the first
    	// fragment, so a renamed column must be changed in both places.
    	List<Row> rows = findObjects(GET_GLOBAL_PARAMETERS_SQL);
		Object data = null;
					
		// One new DO is built per row and appended in row order, so the result keeps the ORDER BY
		// GP_ONE_ID ordering.
		for (Row r : rows) {			
			gpdo = new GlobalParameterDO();
			gpdo.setSystemInstanceId ((String)  r.get("GP_SI_SYS_INST_ID"));			
			
			// Numeric columns are cast to BigDecimal, and any other returned type would throw
			// ClassCastException. A null column leaves the Long field null.
			data = r.get("GP_ONE_ID");
			gpdo.setId     (data == null? null: ((BigDecimal)data).longValue());
			
			gpdo.setProcessingCalendarName((String) r.get("GP_CA_PROCESSING_CAL_NAME"));
			gpdo.setTomorrowsBusDate((Date)r.get("GP_TOMORROWS_BUS_DATE"));					
			gpdo.setSuperuserId((String) r.get("GP_PE_SUPERUSER_ID"));
			gpdo.setYestedayBusDate((Date) r.get("GP_YESTERDAY_BUS_DATE"));
			gpdo.setTodaysBusDate((Date) r.get("GP_TODAYS_BUS_DATE"));
			gpdo.setSoftwareVersion((String)  r.get("GP_SOFTWARE_VERSION"));					
			data = r.get("GP_LA_SYS_MESSAGE_LANG_ID");
			gpdo.setSysMessageLangId(data == null? null: ((BigDecimal)data).longValue());
			gpdo.setOvernightMTMSystemInstanceId((String) r.get("GP_SI_ONITE_MTM_SYSTEM_ID"));
			gpdo.setFxRateFailyVarAlarm((BigDecimal) r.get("GP_FX_RATE_DAILY_VAR_ALARM"));
			data = r.get("GP_MAX_ADJ_DAYS_BACK");
			// the target is a primitive long, so a missing value becomes 0
			gpdo.setMaxAdjDaysBack(data == null?0L:((BigDecimal)data).longValue());
			gpdo.setReconciliationBaseLink((String)  r.get("GP_REC_DB_LINK"));
			gpdo.setLastMonthEndDate((Date)  r.get("GP_LAST_MONTH_END_DATE"));
			gpdo.setEnviromentName((String)  r.get("GP_ENVIRONMENT_NAME"));
			gpdo.setEnviromentDesc((String)  r.get("GP_ENVIRONMENT_DESC"));
			gpdo.setThisMonthStartDate((Date)  r.get("GP_THIS_MONTH_START_DATE"));
			gpdo.setThisMonthEndDate((Date)  r.get("GP_THIS_MONTH_END_DATE"));
			gpdo.setSettleToleranceAmount((BigDecimal) r.get("GP_SETTLE_TOLERANCE_AMOUNT"));
			gpdo.setClientDate1((Date)  r.get("GP_CLIENT_DATE_1"));
			data = r.get("GP_MAX_RETRIES");
			gpdo.setMaxRetries(data == null?null:((BigDecimal)data).longValue());	
			gpdo.setBuildNumber((String)  r.get("GP_BUILD_NUMBER"));
			gpdo.setLastMonthEndBusDate((Date)  r.get("GP_LAST_MONTH_END_BUS_DATE"));
			gpdo.setThisMonthStartBusDate((Date)  r.get("GP_THIS_MONTH_START_BUS_DATE"));
			gpdo.setThisMonthEndBusDate((Date)  r.get("GP_THIS_MONTH_END_BUS_DATE"));
			gpdo.setDefaultAccFlag((String)  r.get("GP_DEFAULT_ACC_FLAG"));	
			gpdo.setPrevsMonthEndBusDate((Date)  r.get("GP_PREVS_MONTHS_END_BUS_DATE"));			
			data = r.get("GP_PROCESSING_STATUS");
			gpdo.setProcessingStatus(data == null?null:((BigDecimal)data).longValue());
			
			gpdo.setLogicalProcessingGroupName ((String)r.get("GP_LPG_NAME"));
			gpdo.setLogicalProcessingGroupDescription((String)r.get("GP_LPG_DESC"));

			// Read by the bare label LPG_ID, exactly as it is selected, without the GP_ prefix
			// used by the other columns.
			data = r.get("LPG_ID");
			gpdo.setLogicalProcessingGroupId(data == null?null:((BigDecimal)data).longValue());
			
			gpdo.setCheckForBackDatedInAccEng((String)  r.get("GP_CHECK_BACK_DATED_IN_AE"));
			// Both names come from the two join aliases and are null when the joined instance row
			// is missing.
			gpdo.setSystemInstanceName ((String)r.get("GP_MAH_SYSTEM_INSTANCE_NAME"));
			gpdo.setOvernighSystemInstanceName ((String)r.get("GP_MTM_SYSTEM_INSTANCE_NAME"));
			
			result.add(gpdo);		
		}     	

		// Logs the row count, which is zero when the filter id matches no row.
		logger.debug("getGlobalParameterByFilteredCriteria::returning "+result.size()+" GlobalParameterDO's") ;					
		logger.debug("getGlobalParameterByFilteredCriteria <exit>");
		
		return result;
    }
}
