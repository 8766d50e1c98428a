/*
 * Runs caller-supplied SQL text on a connection that the constructor opens for a user, and maps
 * each result row to a PickListDO. Columns are read by position: the first becomes the pick-list
 * ID, the second the description and the third the code. A fourth column makes the whole call
 * fail. Every failure reaches the caller as an SDRException, and the base class is asked to
 * release the statement and result set whether or not the query succeeded.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;

public class PickListDAO extends FDRBaseDAO {

    private FdrLogger logger = (FdrLogger) FdrLogger
            .getInstance(PickListDAO.class);


    /**
     * The connection is opened at construction, so each DAO is bound to one user's connection. A
     * failure to open it is logged and rethrown unchanged.
     */
    public PickListDAO(FDRUser user) throws FDRSystemException {
        try {
            super.openConnection(user);
        } catch (FDRSystemException fse) {
            logger.error("Unable to open a Connection", fse);
            throw fse;
        }
    }

    /**
     * Returns one PickListDO per row in result order. An empty result gives an empty list rather
     * than null.
     */
    public List getPickList(String sqlStatement) throws SDRException {
        logger.debug("getPickList <entry>");

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            List pickList = new ArrayList();

            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            statement.setSqlStatement(sqlStatement);

            logger.debug("getPickList about to execute statement: ["
                    + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getPickList statement executed OK");

            Iterator columnIterator;
            Object data;
            PickListDO pickListDO;
            int columnCnt;

            // These are column positions within a row. A row with fewer than three columns leaves
            // the later fields null; for example, a two-column row yields a DO whose code is null.
            final int PL_PICK_LIST_ID = 0;
            final int PL_PICK_LIST_DESCRIPTION = 1;
            final int PL_PICK_LIST_CODE = 2;

            while (resultSet.hasNextRow()) {
                pickListDO = new PickListDO();
                columnCnt = 0;

                for (columnIterator = resultSet.getCurrentRow(); columnIterator
                        .hasNext();) {
                    data = columnIterator.next();

                    // columnCnt++ selects on the current position and then advances it, so the
                    // first value of each row goes to case 0.
                    switch (columnCnt++) {
                    case PL_PICK_LIST_ID:
                        // A null column value makes toString throw, and the generic catch below
                        // turns that into an SDRException.
                        pickListDO.setPickListID(data.toString());
                        break;
                    case PL_PICK_LIST_DESCRIPTION:
                        pickListDO.setDescription(data.toString());
                        break;
                    case PL_PICK_LIST_CODE:
                        pickListDO.setCode(data.toString());
                        break;
                    // The SDRException thrown here is not an SQLException, so the generic handler
                    // catches it and wraps it in a second SDRException with the message
                    // "Unexpected error".
                    default:
                        // more columns than a pick list row holds
                        throw new SDRException("Unmapped column");
                    }
                }

                pickList.add(pickListDO);
            }

            logger.debug("getPickList <exit>");
            return pickList;
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Called on every exit path. statement or resultSet is still null when the failure
            // happened before it was assigned.
            super.release(statement, resultSet);
        }

    }

}
