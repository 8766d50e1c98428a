package uk.co.cybenex.fulcrum.modules.fdr.sdr.complexitytype.model;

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
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;

/**
 * The ComplexityTypeDAO is used to get the available ComplexityTypes.
 */
public class ComplexityTypeDAO extends FDRBaseDAO
{

    /**
     * Reference to logger
     */
    private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(ComplexityTypeDAO.class);

    /**
     * Parameterised constructor.
     *
     * @param user FDR user details obtained from the session.
     *             Contains the current user and database connection details.
     * @throws FDRSystemException If the connection cannot be opened.
     */
    public ComplexityTypeDAO(FDRUser user) throws FDRSystemException
    {
        super();
        try
        {
            super.openConnection(user);
        }
        catch (FDRSystemException fse)
        {
            // Logged here and rethrown unchanged, so the caller still receives the
            // FDRSystemException itself rather than a wrapper.
            logger.error("Unable to open a Connection", fse);
            throw fse;
        }
    }

    /**
     * Returns a list of all complexity types as label/value beans
     * (description as label, id as value).
     *
     * @return A list of complexity types.
     * @throws SDRException if there is a problem executing the SQL statement.
     */
    public ArrayList getComplexityTypes() throws SDRException
    {

        ArrayList valueList = new ArrayList();

        // statement for sql queries
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try {
            // The statement comes from the connection opened in the constructor and is always
            // handed back in the finally block, on success or failure.
            statement = this.getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);


            // The row loop below expects each row to have exactly two columns, id first and
            // description second, whichever dialect query is set here.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
               statement.setSqlStatement(FdrConstantsOracle.SELECT_COMPLEXITY_TYPES);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement(FdrConstantsTeradata.SELECT_COMPLEXITY_TYPES);
            }

            logger.debug("getComplexityTypes about to execute statement: [" + statement.getSqlStatement() + "]");

            resultSet  = (IDatabaseLegacyResultset) statement.executeStatement();

            logger.debug("getComplexityTypes statement executed OK");

            // cursor through the result set evaluating columns. Map column data
            // to a value bean and add complexity type to type list
            while (resultSet.hasNextRow())
            {
                String id = null;
                String description = null;

                // Columns are read by position. A third column raises an SDRException. A row with
                // fewer than two columns leaves the missing values null, and a bean is still added
                // for it.
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCount = 0;

                // populate all columns in the current row with individual Strings
                while (columnIterator.hasNext())
                {
                    String tmpString = (String)columnIterator.next();

                    columnCount++;

                    switch (columnCount)
                    {
                        case 1:
                            id = tmpString;
                            break;
                        case 2:
                            description = tmpString;
                            break;

                        default:
                            throw new SDRException("Unmapped column found in ResultSet");
                    }
                }

                // LabelValueBean takes the label first, so the description becomes the label and
                // the id becomes the value.
                LabelValueBean valueBean = new LabelValueBean(description, id);

                // add new complexity type to type list
                valueList.add(valueBean);

            }
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            // The SDRException thrown for an unmapped column is caught here too, and is wrapped in
            // a second SDRException.
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally
        {
            // release statement and result set
            super.release(statement, resultSet);
        }

        // An empty result set yields an empty list, never null.
        return valueList;
    }
}
