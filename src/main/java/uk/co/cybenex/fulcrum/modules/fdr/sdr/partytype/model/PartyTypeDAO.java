/*
 * Loads the active party types from FR_PARTY_TYPE and turns each row into a PartyTypeDO. The
 * constructor opens a connection for the given user through the base class. getPartyTypes then
 * takes a statement from that connection, runs one query, maps each row's three columns by
 * position and returns the list in name order. SQL and mapping failures are logged and rethrown as
 * SDRException, and the statement and result set go back to the base class in a finally block.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model;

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
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

public class PartyTypeDAO extends FDRBaseDAO {

    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(PartyTypeDAO.class);

    /**
     * Opens the connection that getPartyTypes later reaches through getConnection(). On failure
     * the exception is logged and rethrown unchanged, so the caller gets no DAO.
     */
    public PartyTypeDAO(FDRUser user) throws FDRSystemException {
        try {
            super.openConnection(user);
        } catch (FDRSystemException fse) {
            logger.error("Unable to open a Connection", fse);
            throw fse;
        }
    }

    /**
     * Retrieve all active party types
     *
     * @return List of Party Type Objects
     * @throws SDRException
     */
    public List getPartyTypes()
            throws SDRException {
        logger.debug("getPartyTypes <entry>");

        List partyTypes = new ArrayList();

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // Both dialect branches set the same query: active rows only, sorted by name, with the
            // second column built as id, ' - ', name. For example, id 12 named Broker arrives as
            // '12 - Broker'.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(
                        "SELECT PT_PARTY_TYPE_ID, " +
                        "PT_PARTY_TYPE_ID||' - '||PT_PARTY_TYPE_NAME, " +
                        "PT_PARTY_TYPE_CLIENT_CODE  " +
                        "FROM FR_PARTY_TYPE WHERE PT_ACTIVE = 'A' ORDER BY PT_PARTY_TYPE_NAME");
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(
                        "SELECT PT_PARTY_TYPE_ID, " +
                        "PT_PARTY_TYPE_ID||' - '||PT_PARTY_TYPE_NAME, " +
                        "PT_PARTY_TYPE_CLIENT_CODE  " +
                        "FROM FR_PARTY_TYPE WHERE PT_ACTIVE = 'A' ORDER BY PT_PARTY_TYPE_NAME");
            }

            logger.debug("getPartyTypes about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getPartyTypes statement executed OK");

            // These positions match the order in which the row iterator yields the selected
            // columns, so reordering the SELECT means changing them too.
            final int PT_PARTY_TYPE_ID = 0;
            final int PT_PARTY_TYPE_NAME = 1;
            final int PT_PARTY_TYPE_CLIENT_CODE = 2;

            // populate
            while (resultSet.hasNextRow()) {
                PartyTypeDO partyTypeDO = new PartyTypeDO();

                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCnt = 0;

                while (columnIterator.hasNext()) {
                    // Each value is cast to String, so a column that comes back as another type
                    // fails here and is wrapped by the handlers below.
                    String data = (String) columnIterator.next();
                    // columnCnt++ selects the case for the current index and then advances it,
                    // giving 0, 1, 2 for the three columns; a fourth column reaches default and
                    // aborts the whole load.
                    switch (columnCnt++) {
                        case PT_PARTY_TYPE_ID: {
                            partyTypeDO.setPartyTypeId((data));
                            break;
                        }
                        case PT_PARTY_TYPE_NAME: {
                            // The name field gets the combined 'id - name' label, not the bare
                            // name.
                            partyTypeDO.setPartyTypeName((data));
                            break;
                        }
                        case PT_PARTY_TYPE_CLIENT_CODE: {
                            partyTypeDO.setClientCode((data));
                            break;
                        }
                        default: {
                            throw new SDRException("Unmapped column");
                        }
                    }
                }
                // Rows are appended in query order, so the list keeps the name sort; no active
                // rows yields an empty list.
                partyTypes.add(partyTypeDO);
            }

            logger.debug("getPartyTypes <exit>");
            super.release(statement,resultSet);
            return partyTypes;
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            // Everything other than SQLException, such as a failed String cast, is logged and
            // wrapped with a generic message.
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // This runs on the return path and on every exception path, so the statement and
            // result set are handed back even when mapping fails midway.
            super.release(statement, resultSet);
        }
    }


}
