package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;
import java.sql.Connection;
import java.sql.SQLException;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

public class AuthorisationDAO extends GenericDAO
{
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AuthorisationDAO.class);
    
    /**
     * Copies the authorised product part group onto the live product part group, then
     * removes the live product part sets that are in the authorisation record and marks
     * the remaining active ones as deleted. Oracle and Teradata use separate statements.
     */
    private void deleteOldProductPartGroup(Connection conn, String status,
		String userName, String sourceTabId) throws SDRException, SQLException 
    {   
    	logger.debug(
	  	    "deleteOldProductPartGroup <entry>");
           	logger.debug(
           	    "deleteOldProductPartGroup procedure prameters: UserName="+ userName
           	    + ", status=" + status + ", authRecordId=" + sourceTabId);
    
    	// Only Oracle and Teradata run any statements; under any other dialect the method just
    	// logs entry and exit.
    	if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {

    		// The tuple update copies the authorised group row onto the live row with the same
    		// group id. Status and user name are bound to :1 and :2, and the auth id is bound
    		// twice because each placeholder takes its own value. PPG_INPUT_TIME is copied from
    		// the auth row here.
    		saveObject(conn, "UPDATE FR_PRODUCT_PART_GROUP SET("
    				+ "PPG_PRODUCT_PART_GROUP_CODE,PPG_PRODUCT_PART_GROUP_NAME,"
    				+ "PPG_ACTIVE,PPG_ACTION,PPG_AUTH_STATUS,PPG_AUTH_BY,PPG_DELETE_TIME,"
    				+ "PPG_INPUT_BY,PPG_INPUT_TIME,PPG_VALID_FROM,PPG_VALID_TO) = "
    				+ "(SELECT PPGA_PRODUCT_PART_GROUP_CODE, PPGA_PRODUCT_PART_GROUP_NAME,"
    				+ " PPGA_ACTIVE, PPGA_ACTION, :1, :2, PPGA_DELETE_TIME,"
    				+ " PPGA_INPUT_BY, PPGA_INPUT_TIME, PPGA_VALID_FROM, PPGA_VALID_TO "
    				+ "FROM FR_AUTH_PRODUCT_PART_GROUP WHERE PPGA_AUTH_ID = :3 ) "
    				+ "WHERE PPG_PRODUCT_PART_GROUP_ID  = (SELECT PPGA_PRODUCT_PART_GROUP_ID "
    				+ "from FR_AUTH_PRODUCT_PART_GROUP WHERE PPGA_AUTH_ID = :4)",
    				new Object[] { status, userName, sourceTabId, sourceTabId });

    		logger.debug("updateOldProductPartGroup <finished>");

    		logger.debug("deleteOldProductPartSets <entry>");

    		saveObject(conn, "delete from FR_PRODUCT_PART_SET where "
    				+ "PPS_PPG_PRODUCT_PART_GROUP_ID  = (select PPGA_PRODUCT_PART_GROUP_ID "
    				+ "from FR_AUTH_PRODUCT_PART_GROUP where  PPGA_AUTH_ID = :1) and  "
    				+ "PPS_PP_PRODUCT_PART_ID in(select PPSA_PP_PRODUCT_PART_ID "
    				+ "from FR_AUTH_PRODUCT_PART_SET where  PPSA_PPGA_AUTH_ID = :2)",
    				new Object[] { sourceTabId });
    		// Deleting the part sets named in the authorisation record must run before the update
    		// below. Otherwise those sets would be marked deleted instead of removed.
    		saveObject(conn, "delete from FR_PRODUCT_PART_SET where "
    				+ "PPS_PPG_PRODUCT_PART_GROUP_ID  = (select PPGA_PRODUCT_PART_GROUP_ID "
    				+ "from FR_AUTH_PRODUCT_PART_GROUP where  PPGA_AUTH_ID = :1) and  "
    				+ "PPS_PP_PRODUCT_PART_ID in(select PPSA_PP_PRODUCT_PART_ID "
    				+ "from FR_AUTH_PRODUCT_PART_SET where  PPSA_PPGA_AUTH_ID = :2)",
    				new Object[] { sourceTabId, sourceTabId });

    		logger.debug("updateOldProductPartSets <entry>");
    		// Any set in the group still active ('A') after the delete is not in the authorisation
    		// record, so it is retired. It is set inactive with action 'D', and its delete time
    		// and valid-to are set to now.
    		saveObject(conn, "UPDATE FR_PRODUCT_PART_SET SET "
    				+ "PPS_ACTIVE = 'I', PPS_ACTION = 'D' "
    				+ ",PPS_AUTH_STATUS = 'A',   PPS_AUTH_BY = :1 "
    				+ ",PPS_DELETE_TIME = sysdate ,PPS_VALID_TO = sysdate "
    				+ "where PPS_ACTIVE = 'A' "
    				+ "and PPS_PPG_PRODUCT_PART_GROUP_ID  = (select PPGA_PRODUCT_PART_GROUP_ID "
    				+ "from FR_AUTH_PRODUCT_PART_GROUP where  PPGA_AUTH_ID = :2) ",
    				new Object[] { userName, sourceTabId });
    		logger.debug("updateOldProductPartSets <exit>");

    	} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

    		// Teradata uses a joined UPDATE ... FROM in place of the tuple subquery. Unlike
    		// Oracle, it stamps PPG_INPUT_TIME with the current time and sets PPG_AUD_UPD to 'N'.
    		String tmpSQL = "UPDATE FR_PRODUCT_PART_GROUP FROM FR_AUTH_PRODUCT_PART_GROUP src "
    		  + "SET PPG_PRODUCT_PART_GROUP_CODE = src.PPGA_PRODUCT_PART_GROUP_CODE, "
    		  + "PPG_PRODUCT_PART_GROUP_NAME = src.PPGA_PRODUCT_PART_GROUP_NAME, "
    		  + "PPG_ACTIVE = PPGA_ACTIVE, PPG_ACTION = PPGA_ACTION, "
    		  + "PPG_AUTH_STATUS = :1, PPG_AUTH_BY = :2, "
    		  + "PPG_DELETE_TIME = PPGA_DELETE_TIME, PPG_INPUT_BY = PPGA_INPUT_BY, "
    		  + "PPG_INPUT_TIME = current_timestamp, "
    		  + "PPG_VALID_FROM = PPGA_VALID_FROM, PPG_VALID_TO = PPGA_VALID_TO, "
    		  + "PPG_AUD_UPD = 'N' "
    		  + "WHERE src.PPGA_AUTH_ID = :3 "
    		  + "AND PPG_PRODUCT_PART_GROUP_ID  = src.PPGA_PRODUCT_PART_GROUP_ID ";	
    		
    		logger.debug("updateOldProductPartGroup about to execute statement: "+tmpSQL);
    		
    		int outCount = 0;
    		// The row count is only logged; no count, including zero, stops the later steps.
    		outCount = saveObject(conn, prepareSQL(tmpSQL),
    		    new Object[] { status, userName, sourceTabId });

    		logger.debug("updateOldProductPartGroup <finished> updated records count=" 
    		  + String.valueOf(outCount));

    		logger.debug("deleteOldProductPartSets <entry>");

    		  // The same delete as Oracle, written as a join, with the auth id bound to both
    		  // placeholders.
    		  outCount = saveObject(conn, 
    		    prepareSQL("delete FR_PRODUCT_PART_SET from FR_PRODUCT_PART_SET , " +
    		        "FR_AUTH_PRODUCT_PART_GROUP AS APPG " +
    		        "where PPS_PPG_PRODUCT_PART_GROUP_ID  = APPG.PPGA_PRODUCT_PART_GROUP_ID " +
    		        "and PPGA_AUTH_ID = :1 " +
    		        "and  PPS_PP_PRODUCT_PART_ID in (select PPSA_PP_PRODUCT_PART_ID " +
    		        "from FR_AUTH_PRODUCT_PART_SET where  PPSA_PPGA_AUTH_ID = :2)"),
    		        new Object[] { sourceTabId, sourceTabId });  

    		  logger.debug("deleteOldProductPartSets <exit> updated records count=" 
    		    + String.valueOf(outCount));
    		  
    		  logger.debug("updateOldProductPartSets <entry>");
    		  // Besides retiring the remaining active sets, this also resets PPS_INPUT_TIME, which
    		  // the Oracle update leaves unchanged.
    		  outCount = saveObject(conn,
    		    prepareSQL("UPDATE FR_PRODUCT_PART_SET "
    		      + "FROM FR_PRODUCT_PART_SET , FR_AUTH_PRODUCT_PART_GROUP AS APPG "
    		      + "SET PPS_ACTIVE = 'I', PPS_ACTION = 'D' "
    		      + ",PPS_AUTH_STATUS = 'A',   PPS_AUTH_BY = :1 "
    		      + ",PPS_INPUT_TIME = current_timestamp, "
    		      + "PPS_DELETE_TIME = current_timestamp "
    		      + ",PPS_VALID_TO = current_timestamp where PPS_ACTIVE = 'A' " 
    		      + "and PPS_PPG_PRODUCT_PART_GROUP_ID  = APPG.PPGA_PRODUCT_PART_GROUP_ID "
    		      + "and APPG.PPGA_AUTH_ID = :2 "),
    		      new Object[] { userName, sourceTabId });
    		  logger.debug("updateOldProductPartSets <exit> updated records count=" 
    		      + String.valueOf(outCount));
    	}
    	
    	logger.debug("deleteOldProductPartSets <exit>");

    }

}
