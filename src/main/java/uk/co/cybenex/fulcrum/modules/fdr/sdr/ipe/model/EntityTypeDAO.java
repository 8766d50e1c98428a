/*
 * Reads every internal processing entity type, as an id and a description, from
 * FR_INTERNAL_PROC_ENTITY_TYPE into EntityTypeDO objects. The constructor opens a connection for
 * the user. getEntityTypeList sets the SQL for the current dialect, executes it and hands the
 * result set to processEntityTypeListResultSet, which calls processEntityTypeResultSet for each
 * row. Statement and result set are released in a finally block, while closing the DAO's
 * connection is left to the caller, as EntityTypeManager does with close. Parsing, SQL and other
 * failures all reach callers as SDRException.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model;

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
import uk.co.cybenex.fulcrum.util.MessageKeys;

public class EntityTypeDAO extends FDRBaseDAO implements MessageKeys {
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EntityTypeDAO.class);

    /**
     * The connection exists from construction on, so every instance holds one until closed. A
     * failure to open it is logged and the same exception is rethrown.
     */
    public EntityTypeDAO(FDRUser user) throws FDRSystemException {
        super();

        try {
            super.openConnection(user);
        } catch (FDRSystemException fse) {
            logger.error("Unable to open a Connection", fse);

            throw fse;
        }
    }

    /**
     * Description: This method returns a list of all internal processing entity types
     * <p>
     * @return List of EntityTypeDO
     * <br>
     * 
     * @throws SDRException 
     */
    public List getEntityTypeList() throws SDRException {
        logger.debug("getEntityTypeList <entry>");

        List entityTypeList = new ArrayList();
        
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {

			// The same query is set for Oracle and Teradata. ORDER BY 1 sorts rows by the first
			// selected column, the type id, and the list is returned in that order.
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                statement.setSqlStatement(

                    "SELECT IPET_INTERNAL_PROC_ENT_TYPE_ID, IPET_INTERNAL_PROC_ENTITY_DESC \n"
                    + "FROM FR_INTERNAL_PROC_ENTITY_TYPE \n"
                    + "ORDER BY 1 ASC \n");

            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(

                    "SELECT IPET_INTERNAL_PROC_ENT_TYPE_ID, IPET_INTERNAL_PROC_ENTITY_DESC \n"
                    + "FROM FR_INTERNAL_PROC_ENTITY_TYPE \n"
                    + "ORDER BY 1 ASC \n");
            }

            logger.debug("getEntityTypeList about to execute statement: [" + statement.getSqlStatement() + "]");

            // The result is cast to the legacy row-iterator type that
            // processEntityTypeListResultSet reads.
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

            logger.debug("getEntityTypeList statement executed OK");

            entityTypeList = processEntityTypeListResultSet(resultSet);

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
            // Runs on success and on every failure path, after the exception has been wrapped.
            super.release(statement, resultSet);
        }

        logger.debug("getEntityTypeList <exit>");
        return (entityTypeList);
    }


    /**
     * Description: This method is extracts information from a ResultSet containing a list EntityType elements.  It also creates a  EntityTypeObject for each element and links
     * value Objects via a Collection <br>
     * 
     * @param resultSet 
     * @return List of EntityTypeDO
     * <br>
     */
	 private List processEntityTypeListResultSet(IDatabaseLegacyResultset resultSet)
        throws SDRException, FDRParsingException {
        logger.debug("processEntityTypeListResultSet <entry>");

        List entityTypeList = new ArrayList();
        EntityTypeDO entityTypeDO = null;

        // One EntityTypeDO is built for each row while hasNextRow reports more, and an empty
        // result gives an empty list. An SDRException from a row stops the loop and discards the
        // rows read so far.
        while (resultSet.hasNextRow()) {
            entityTypeDO = processEntityTypeResultSet(resultSet);
            entityTypeList.add(entityTypeDO);
        }

        logger.debug("processEntityTypeListResultSet <exit>");

        return (entityTypeList);
    }


    /**
     * Description: This method is extracts information from a ResultSet containing a single EntityType element.  It also creates a EntityTypeObject.
     * <br>
     * 
     * @param resultSet 
     * @return EntityTypeDO
     * <br>
     */
	 private EntityTypeDO processEntityTypeResultSet(IDatabaseLegacyResultset resultSet) throws FDRParsingException, SDRException {
        logger.debug("processEntityTypeResultSet <entry>");

        // Column positions follow the SELECT list: 0 is the type id, and 1 is the description,
        // stored as the name.
        final int ET_ENTITY_TYPE_ID = 0;
        final int ET_ENTITY_TYPE_NAME = 1;

        EntityTypeDO es = new EntityTypeDO();
        int columnCnt = 0;

        //Returned in the order specified in the SQL statement
        Iterator columnIterator = resultSet.getCurrentRow();
        while (columnIterator.hasNext()) {
            // Each value is cast to String, so a column of another type throws ClassCastException,
            // which getEntityTypeList wraps as an unexpected error.
            String data = (String) columnIterator.next();

            // columnCnt++ compares the position before incrementing. For a row ("3", "Branch") the
            // id becomes "3" and the name "Branch". A third column reaches default and throws,
            // while a row with one column leaves the name null.
            switch (columnCnt++) {
                case ET_ENTITY_TYPE_ID:
                    es.setEntityTypeId(data);
                    logger.debug("ENTITY_TYPE_ID: " + data);

                    break;

                case ET_ENTITY_TYPE_NAME:
                    es.setEntityTypeName(data);                	
                    logger.debug("ENTITY_TYPE_NAME: " + data);

                    break;

                default:
                    throw new SDRException("Unable to extract results from IDatabaseLegacyResultset");
            } // switch
        } // while

        logger.debug("processEntityTypeResultSet <exit>");

        return (es);
    }
}
