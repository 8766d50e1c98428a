package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.Globals;

public class DetBalancesDAO extends GenericDAO implements Globals
{
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(DetBalancesDAO.class);
    private static int UNIT_LENGTH = 384;
    private static final String DEFAULT_SEPARATOR = ",";
    private ArrayList<ArrayList> csvData = null;
    private int maxRowWidth = 0;
    private String separator = ",";

    /**
     * A null amount stays null rather than becoming 0.
     */
    private Double getDoubleValue(BigDecimal value)
    {
        if (value != null)
        {
            return value.doubleValue();
        }
        return null;
    }

    /**
     * Returns a two-element list: the connection, then the DetBalancesDO list, which is empty when
     * no rows came back.
     */
    public List<Object> getDetBalancesByFilteredCriteria(DetBalancesDO filter, FDRUser user, ActionErrors errors) throws FDRSystemException
    {
        logger.debug("getDetBalancesByFilteredCriteria <entry>");
        Connection conn = null;
        conn = DatabaseUtil.getConnection();
        List<DetBalancesDO> resultList = new LinkedList<DetBalancesDO>();
        List<Object> result = new LinkedList<Object>();
        List<Object> parameters = new LinkedList<Object>();
        // The user id is the only bind parameter.
        BigDecimal userId = new BigDecimal(user.getUserId());
        parameters.add(userId);
        logger.debug("getDetBalancesByFilteredCriteria about to execute query");
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
            statementSQL = DetBalancesSQLUtilsOracle.getFilteredDetBalancesQuerySqlStatement(filter);
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            // The Teradata statement builder needs the open connection, so the connection is
            // obtained before the try block.
            statementSQL = prepareSQL(DetBalancesSQLUtilsTeradata.getFilteredDetBalancesQuerySqlStatement(conn, filter));
        }
        List<Row> rows = null;
        try
        {
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
            {
                // Autocommit is off so the table locks below are not ended by an implicit commit
                // before the query. They last until the caller ends the transaction on the
                // returned connection.
                conn.setAutoCommit(false);
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_COMBINATIONS FOR WRITE;" +
                        "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_DAILY_BALANCES FOR WRITE;" +
                        "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_DAILY_BALANCES FOR WRITE;" +
                        "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_FAK_DEFINITIONS FOR WRITE;" +
                        "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_COMBINATIONS FOR WRITE;" +
                        "LOCKING TABLE " + DatabaseUserName.getSlr() + ".SLR_EBA_DEFINITIONS FOR WRITE;");
            }
            logger.debug("getDetBalancesByFilteredCriteria about to execute query: " + statementSQL + " parameters[" + parameters.toArray() + "]");
            // FDRBaseActionForm.maxRows caps how many rows are fetched.
            rows = findObjects(conn, statementSQL, FDRBaseActionForm.maxRows, parameters.toArray());
        }
        catch (SQLException e)
        {
            int code = 0;
            e.getMessage();
            code = e.getErrorCode();
            if (conn != null)
            {
                try
                {
                    conn.close();
                    conn = null;
                }
                catch (SQLException e1)
                {
                    logger.error("getDetBalancesByFilteredCriteria: " , e1);
                }
            }
            logger.error("getDetBalancesByFilteredCriteria: " , e);
            // Only error code 2646 is reported to the user as an action message. Any other code is
            // rethrown as FDRSystemException.
            if (code != 2646)
            {
                throw new FDRSystemException("Unable to execute SQL statement in the getDetBalancesByFilteredCriteria",e);
            }
            else
            {
                errors.add("org.apache.struts.action.ACTION_MESSAGE",
                        new ActionMessage("error.max.rows.exceeded"));
            }
        }
        // rows is still null here when the query failed with code 2646.
        if ((rows != null) && (rows.size() > 0))
        {
            DetBalancesDO dbdo = null;
            for (Row r:rows)
            {
                dbdo = processDetBalancesRow(r,filter);
                resultList.add(dbdo);
            }
        }
        logger.debug("getDetBalancesByFilteredCriteria <exit>");
        // The connection stays open and is handed back as element 0 for the caller to commit or
        // roll back and close. After a caught SQLException it is already closed and null.
        result.add(conn);
        result.add(resultList);
        return result;
    }
}
