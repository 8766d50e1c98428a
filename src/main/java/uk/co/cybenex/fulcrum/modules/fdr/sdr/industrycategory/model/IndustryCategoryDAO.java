/*
 * Reads industry categories for pick lists and checks whether a category belongs to a
 * classification, using a database connection opened for a user when the object is built. Each
 * query method chooses Oracle or Teradata SQL from DatabaseDialectUtil, executes it, walks the
 * legacy result set and releases the statement and result set in a finally block. The list methods
 * turn each two-column row into a LabelValueBean whose label is the description and whose value is
 * the id. SQL failures and any other exception are logged and rethrown wrapped in SDRException;
 * these methods do not close the connection.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.industrycategory.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;

public class IndustryCategoryDAO extends FDRBaseDAO
{
    private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(IndustryCategoryDAO.class);

    /**
     * Creates a new IndustryCategoryDAO instance with a connection opened for the given user
     * @param user the current user
     * @throws FDRSystemException if an exception occurs
     */
    public IndustryCategoryDAO(FDRUser user) throws FDRSystemException
    {
        // A connection failure is logged and rethrown unchanged, so no instance is returned
        // without an open connection.
        try
        {
            super.openConnection(user);
        } catch (FDRSystemException fse)
        {
            logger.error("Unable to open a Connection",fse);
            throw fse;
        }
    }

    /**
     * Retrieves a list of all Industry Category objects
     * @return ArrayList containing a list of all Industry Categories
     * @throws SDRException 
     */
    public ArrayList getIndustryCategories() throws SDRException
    {
        ArrayList valueList = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try
        {
            // The SQL text is a fixed constant per dialect; this overload binds no parameters.
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                statement.setSqlStatement(FdrConstantsOracle.SELECT_INDUSTRY_CATEGORIES);
            }
            else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                statement.setSqlStatement(FdrConstantsTeradata.SELECT_INDUSTRY_CATEGORIES);
            }
            logger.debug("getIndustryCategories about to execute statement: ["+statement.getSqlStatement()+"]");
            // The result is cast to IDatabaseLegacyResultset, whose hasNextRow and getCurrentRow
            // drive the row loop below.
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("getIndustryCategories statement executed OK");
            LabelValueBean valueBean;
            while (resultSet.hasNextRow())
            {
                Iterator columnIterator = resultSet.getCurrentRow();
                // Reset per row, so a row with only one column yields a bean with a null
                // description.
                String id=null;
                String description=null;
                String tmpString;
                // Columns are numbered from 1 as they are read: column 1 is the id, column 2 the
                // description, and any third column throws SDRException, which the catch
                // (Exception) below rewraps as "Unexpected error".
                int columnCount=0;
                while (columnIterator.hasNext())
                {
                    // Every column value is cast to String; a value of another type raises
                    // ClassCastException, which is also reported as an unexpected error.
                    tmpString = (String)columnIterator.next();
                    columnCount++;
                    switch(columnCount)
                    {
                        case 1: { id = tmpString; break; }
                        case 2: { description = tmpString; break; }
                        default: {
                            throw new SDRException("Unmapped column found in ResultSet");
                        }
                    }
                }
                //Make the object
                valueBean = new LabelValueBean(description,id);
                //Add the Industry Category to the array
                valueList.add(valueBean);
            }
            
        } catch (SQLException sqe)
        {
            logger.error(sqe);
            // Keeps the SQLException as the cause so callers can inspect it.
            throw new SDRException("Unable to execute SQL statement",sqe);
        } catch (Exception e){
            logger.error("Unexpected error",e);
            throw new SDRException("Unexpected error",e);
        }finally{
            // Runs on success and failure alike, releasing the statement and result set while the
            // connection stays open for further calls.
            super.release(statement, resultSet);
        }
        return valueList;
    }

    /**
     * Retrieves a list of all Industry Category objects for the Industry Classification passed in
     * @param classId The Industry Classification to filter the Industry Categories for
     * @return ArrayList containing a list of Industry Categories valid for the Classification passed in
     * @throws SDRException 
     */
    public ArrayList getIndustryCategories(String classId) throws SDRException
    {
        ArrayList valueList = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try
        {
            statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // classId is passed as a string parameter for the Oracle statement; the Teradata
            // branch instead binds it as parameter 1 after GenericDAO.convertStringToBigDecimal.
            String[] param = new String[] {classId};
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                statement.setSqlStatement(FdrConstantsOracle.SELECT_INDUSTRY_CATEGORIES_FOR_CLASS, param);
            }
            else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                // Teradata uses a statement with a positional value rather than the parameter
                // array.
                statement.setStatement(FdrConstantsTeradata.SELECT_INDUSTRY_CATEGORIES_FOR_CLASS);
                statement.setDouble(1, GenericDAO.convertStringToBigDecimal(classId));
            }
            logger.debug("getIndustryCategories about to execute statement: ["+statement.getSqlStatement()+"]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("getIndustryCategories statement executed OK");
            LabelValueBean valueBean;
            while (resultSet.hasNextRow())
            {
                Iterator columnIterator = resultSet.getCurrentRow();
                String id=null;
                String description=null;
                String tmpString;
                int columnCount=0;
                while (columnIterator.hasNext())
                {
                    tmpString = (String)columnIterator.next();
                    columnCount++;
                    // Same column mapping as the unfiltered query: 1 is the id, 2 is the
                    // description, and more columns fail.
                    switch(columnCount)
                    {
                        case 1: { id = tmpString; break; }
                        case 2: { description = tmpString; break; }
                        default: {
                            throw new SDRException("Unmapped column found in ResultSet");
                        }
                    }
                }
                //Make the object
                valueBean = new LabelValueBean(description,id);
                //Add the Industry Category to the array
                valueList.add(valueBean);
            }
        } catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement",sqe);
        } catch (Exception e)
        {
            logger.error("Unexpected error",e);
            throw new SDRException("Unexpected error",e);
        }finally{
            // Released here whether the query succeeded or failed.
            super.release(statement,resultSet);
        }
        return valueList;
    }

    /**
     * Checks whether the given Industry Category exists for its classification
     * @param input  The Industry Category to validate
     * @return true if a matching Industry Category was found, false otherwise
     * @throws SDRException
     */
    public boolean validateIndustryCategory(IndustryCategoryDO input) throws SDRException
    {
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {
           statement = super.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
           // Parameter order is classification, then category id; a null categoryClass becomes the
           // text "null" through String.valueOf.
           String[] param = new String[] {String.valueOf(input.getCategoryClass()),input.getCategoryId()};
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                statement.setSqlStatement(FdrConstantsOracle.VALIDATE_INDUSTRY_CATEGORY,param);
            }
            else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                // Both dialects take the same parameter array here, unlike the filtered list
                // query.
                statement.setSqlStatement(FdrConstantsTeradata.VALIDATE_INDUSTRY_CATEGORY,param);
            }
            logger.debug("validateIndustryCategory about to execute statement: ["+statement.getSqlStatement()+"]");
            resultSet = (IDatabaseLegacyResultset)statement.executeStatement();
            logger.debug("validateIndustryCategory statement executed OK");
            // Only the presence of a row matters; no column is read, so any match for the class
            // and id pair returns true.
            if (resultSet.hasNextRow())
            {
                super.release(statement,resultSet);
                return true;
            }else{
                super.release(statement,resultSet);
                return false;
            }

        } catch (SQLException sqe)
        {
            // Same error wrapping as the list queries.
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement",sqe);
        } catch (Exception e)
        {
            logger.error("Unexpected error",e);
            throw new SDRException("Unexpected error",e);
        }finally{
            super.release(statement,resultSet);
        }
    }

}
