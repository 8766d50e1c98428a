/*
 * Reads the ledger list. The constructor opens a database connection for the user. getLedgers
 * takes its SQL text from the Oracle or Teradata constant set according to the current dialect,
 * executes it, and maps each row to a LedgerDO through processLedgersResultSet and
 * processLedgerResultSet. The statement and result set are released in finally, and every failure
 * is raised as SDRException.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.MessageKeys;

public class LedgerDAO extends FDRBaseDAO implements MessageKeys {

	private FdrLogger logger =
		(FdrLogger) FdrLogger.getInstance(LedgerDAO.class);

    /**
     * Connection failure is logged and rethrown unchanged, so a LedgerDAO only exists with an open
     * connection.
     */
    public LedgerDAO(FDRUser user) throws FDRSystemException {
		
        try {
            //Open a connection to the Database
            super.openConnection(user);
        } catch (FDRSystemException fse) {
            logger.error("Unable to open a Connection", fse);
            throw fse;
        }

    }

    public List getLedgers() throws SDRException {
		
        logger.debug("getLedgers <entry>");

        List ledgers = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {
            
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            
            // The query text comes from a shared constant per dialect. Changing the column order
            // in SELECT_LEDGERS_LIST changes which setter each column reaches in
            // processLedgerResultSet.
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(FdrConstantsOracle.SELECT_LEDGERS_LIST);                
            } else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            	statement.setSqlStatement(FdrConstantsTeradata.SELECT_LEDGERS_LIST);            	
            }
            logger.debug(
                "getLedgers about to execute statement: ["
                    + statement.getSqlStatement()
                    + "]");

            // The executed result is cast to the legacy result set that the row parser iterates.
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getLedgers statement executed OK");

            ledgers = processLedgersResultSet(resultSet);
        } catch (FDRParsingException fpe) {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // Runs on success and failure. The statement or result set may still be null if the
            // error came before it was assigned.
            super.release(statement, resultSet);
        }

        logger.debug("getLedgers <exit>");

        return ledgers;
    }

    /**
     * Method processLedgersResultSet.
     * @param resultSet
     * @return List containing LedgerDO objects
     */
    private List processLedgersResultSet(IDatabaseLegacyResultset resultSet)
        throws SDRException, FDRParsingException {
		
        logger.debug("processLedgersResultSet <entry>");

        List ledgers = new ArrayList();
        LedgerDO esDO = null;

        // Builds one LedgerDO per remaining row. No rows gives an empty list, not null.
        while (resultSet.hasNextRow()) {
            esDO = processLedgerResultSet(resultSet);
            ledgers.add(esDO);
        }

        logger.debug("processLedgersResultSet <exit>");

        return ledgers;
    }

    /**
     * Method processLedgerResultSet.
     * @param resultSet
     * @return LedgerDO
     * @throws FDRParsingException
     * @throws SDRException
     */
    private LedgerDO processLedgerResultSet(IDatabaseLegacyResultset resultSet)
        throws FDRParsingException, SDRException {
		
        logger.debug("processLedgerResultSet <entry>");

        //Column positions in the current result row.
        final int LE_LEDGER_NAME = 0;
        // Index 0 goes to setLedgerName and index 1 to setLedgerDescription, so the
        // SELECT_LEDGERS_LIST constants must return columns in that order.
        final int LE_LEDGER_DESC = 1;

        LedgerDO es = new LedgerDO();
        String data = null;

        int columnCnt = 0;

        Iterator columnIterator = resultSet.getCurrentRow();

        while (columnIterator.hasNext()) {
            data = (String) columnIterator.next();
            // For a row [N, D], case 0 sets the name to N and case 1 sets the description to D. A
            // one-column row leaves the description null, and a third column throws and aborts the
            // list.
            switch (columnCnt++) {
                case LE_LEDGER_NAME :
                    es.setLedgerName(data);
                    break;

                case LE_LEDGER_DESC :
                    es.setLedgerDescription(data);
                    break;

                default :
                    throw new SDRException(
                        "Unable to extract results from IDatabaseLegacyResultset");
            }
        }

        logger.debug("processLedgerResultSet <exit>");

        return es;

    }

}
