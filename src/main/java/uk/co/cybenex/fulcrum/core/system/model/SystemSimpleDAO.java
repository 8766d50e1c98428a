/*
 * Looks up business dates by calling database functions through GenericDAO.callProcGetRets, each
 * with one TIMESTAMP out parameter, and turns the first returned value into a java.util.Date. The
 * function names are prefixed with the name from DatabaseUserName.getGui() followed by a dot.
 */
package uk.co.cybenex.fulcrum.core.system.model;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class SystemSimpleDAO extends GenericDAO {

	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(SystemSimpleDAO.class);


	public SystemSimpleDAO() {}


	public Date getCurrentBusinessDate() throws SQLException {
		List<Object> procParams = new LinkedList<>();
    List<Integer> outParamTypes = new LinkedList<>();
    
    logger.debug("getCurrentBusinessDate <entry>");
		
    outParamTypes.add(Types.TIMESTAMP);
    
    List<Object> outParams = callProcGetRets("" + DatabaseUserName.getGui()
        + ".Fn_Ui_GetCurrentBusinessDate", procParams, outParamTypes);
    
		logger.debug("getCurrentBusinessDate <exit>");
    // Null is returned when nothing comes back or the first value is not a Timestamp; copying
    // through getTime() gives a plain Date holding the same millisecond value.
    if (outParams.size() > 0 && outParams.get(0) instanceof Timestamp) {
      return new Date(((Timestamp)outParams.get(0)).getTime());
    }
    return null;
	}
	public Date getPreviousBusinessDate(Date businessDate) throws SQLException {
		List<Object> procParams = new LinkedList<>();
    List<Integer> outParamTypes = new LinkedList<>();
    
    logger.debug("getPreviousBusinessDate <entry>");
    
    // The given date is the only input value and is passed on as is, null included.
    procParams.add(businessDate);
    
		outParamTypes.add(Types.TIMESTAMP);
    
    List<Object> outParams = callProcGetRets("" + DatabaseUserName.getGui()
        + ".Fn_Ui_GetPreviousBusinessDay", procParams, outParamTypes);
    
		logger.debug("getPreviousBusinessDate <exit>");
    if (outParams.size() > 0 && outParams.get(0) instanceof Timestamp) {
      return new Date(((Timestamp)outParams.get(0)).getTime());
    }
    return null;
	}
}
