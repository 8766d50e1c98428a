/*
 * Reads two numbers for an FX rate: the tolerance stored for a party and currency pair, and the
 * latest stored rate dated on or before the rate's date for the same currencies, source system
 * instance, rate type and party. The constructor opens a database connection for the user through
 * the base class, and both query methods depend on it. Each query method takes a statement from
 * that connection and picks SQL text and parameter binding by the configured database dialect. It
 * then executes the statement and passes the result set to a private helper that reads the first
 * column of the current row. Statement and result set are released in a finally block whether the
 * call succeeds or fails.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model;

import java.sql.SQLException;
import java.util.Iterator;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.MessageKeys;

/**
 * DAO for retrieving fx rate tolerance values.
 */
public class FXRateToleranceDAO extends FDRBaseDAO implements MessageKeys
{
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FXRateToleranceDAO.class);

    /**
     * A failure to open the connection is logged and the same exception is rethrown, so no
     * instance is built without an opened connection.
     */
    public FXRateToleranceDAO(FDRUser user) throws FDRSystemException
    {
        try
        {
            super.openConnection(user);
        }
        catch (FDRSystemException fse)
        {
            logger.error("Unable to open a Connection", fse);
            throw fse;
        }
    }

    /**
     * Executes a database query to obtain the Tolerance of FXRate Value associated to the criteria.
     */
    public double getFXRateTolerance(FXRateDO fx) throws SDRException
    {
        // Only the party legal id and the numerator and denominator currency ids of fx are used.
        // Both dialects run the same query text with the same three string parameters.
        logger.debug("getFXRateTolerance <entry>");
        // This start value is never returned as is: the helper's result replaces it, or an
        // exception leaves the method.
        double fxTolerance = 0.0;

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try
        {
            // Create and prepare the Statement
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
            statement.setStatement("SELECT FTR_RATE_TOLERANCE \nFROM FR_FX_TOLERANCE_RATE \nWHERE \n    FTR_PL_PARTY_LEGAL_ID = ? \n    AND FTR_CU_CURRENCY_NUMER_ID = ? \n    AND FTR_CU_CURRENCY_DENOM_ID = ?");
            statement.setString(1, fx.getPartyLegalId());
            statement.setString(2, fx.getCurrencyNumeratorId());
            statement.setString(3, fx.getCurrencyDenominatorId());
            }
            else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                statement.setStatement("SELECT FTR_RATE_TOLERANCE \nFROM FR_FX_TOLERANCE_RATE \nWHERE \n    FTR_PL_PARTY_LEGAL_ID = ? \n    AND FTR_CU_CURRENCY_NUMER_ID = ? \n    AND FTR_CU_CURRENCY_DENOM_ID = ?");
                statement.setString(1, fx.getPartyLegalId());
                statement.setString(2, fx.getCurrencyNumeratorId());
                statement.setString(3, fx.getCurrencyDenominatorId());
            }
            logger.debug("getFXRateTolerance about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getFXRateTolerance statement executed OK");

            // When no tolerance row matches, the helper returns Double.MAX_VALUE, so any finite
            // rate difference compared against it falls within the limit.
            fxTolerance = processFXRateToleranceResultSet(resultSet);

        }
        catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            // This catch also receives an SDRException thrown by the helper and a
            // NumberFormatException from a non-numeric column value, and wraps both as an
            // unexpected error.
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally
        {
            // Release any resources
            super.release(statement, resultSet);
        }

        logger.debug("getFXRateTolerance <exit>");

        return fxTolerance;
    }

    /**
     * Executes a database query to obtain the previous version of FXRate Value associated to the criteria.
     */
    public Double getPreviousFXRateValue(FXRateDO fx) throws SDRException
    {
        logger.debug("getPreviousFXRateValue <entry>");
        // The 0.0 start value is always replaced by the helper's result, which is null when no
        // earlier rate exists, so callers must check the returned Double for null before unboxing
        // it.
        Double fxRateValue = 0.0;

        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;

        try
        {
            // Create and prepare the Statement
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                // The inner query keeps rates on or before the given date that share the currency
                // pair, source system instance, rate type and party. The outer condition matches
                // each row against the latest date among rows with its own date and keys. The
                // descending sort puts the latest date first.
                statement
                .setStatement("SELECT FR_FX_RATE \nFROM ( \n    SELECT * \n    FROM FR_FX_RATE \n    WHERE \n        FR_FXRATE_DATE <= to_date(?, ?) \n        AND FR_CU_CURRENCY_NUMER_ID = ? \n        AND FR_CU_CURRENCY_DENOM_ID = ? \n        AND FR_SI_SYS_INST_ID = ? \n        AND FR_RTY_RATE_TYPE_ID = ? \n        AND FR_PL_PARTY_LEGAL_ID = ? ) FX \nWHERE  \n    FR_FXRATE_DATE = ( \n        SELECT max(FR_FXRATE_DATE) \n        FROM FR_FX_RATE \n        WHERE \n\t\t\t FR_FXRATE_DATE = FX.FR_FXRATE_DATE \n            AND FR_CU_CURRENCY_NUMER_ID = FX.FR_CU_CURRENCY_NUMER_ID \n            AND FR_CU_CURRENCY_DENOM_ID = FX.FR_CU_CURRENCY_DENOM_ID \n            AND FR_SI_SYS_INST_ID = FX.FR_SI_SYS_INST_ID \n            AND FR_RTY_RATE_TYPE_ID = FX.FR_RTY_RATE_TYPE_ID \n            AND FR_PL_PARTY_LEGAL_ID = FX.FR_PL_PARTY_LEGAL_ID \n    )ORDER BY FR_FXRATE_DATE DESC");

                // The date is bound as the dd/MM/yyyy text from getDateString, and to_date
                // converts it using the format string bound as parameter 2.
                statement.setString(1, fx.getDateString());
                statement.setString(2, " dd/MM/yyyy");
                statement.setString(3, fx.getCurrencyNumeratorId());
                statement.setString(4, fx.getCurrencyDenominatorId());
                // FR_SI_SYS_INST_ID is matched with sourceSystemId, not with the sourceSystem
                // field.
                statement.setString(5, fx.getSourceSystemId());
                statement.setString(6, fx.getRateTypeId());
                statement.setString(7, fx.getPartyLegalId());
            }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                // Selects the same rows as the Oracle branch, but compares dates as calendar days
                // through CAST, including the correlated match on FX.FR_FXRATE_DATE.
                statement
                .setStatement("SELECT FR_FX_RATE \nFROM ( \n    SELECT * \n    FROM FR_FX_RATE \n    WHERE \n        CAST(FR_FXRATE_DATE AS DATE) <= CAST(''{0}'' AS DATE FORMAT '' dd/MM/yyyy'') \n        AND FR_CU_CURRENCY_NUMER_ID = {1} \n        AND FR_CU_CURRENCY_DENOM_ID = {2} \n        AND FR_SI_SYS_INST_ID = ''{3}'' \n        AND FR_RTY_RATE_TYPE_ID = {4} \n        AND FR_PL_PARTY_LEGAL_ID = {5} ) FX \nWHERE  \n    FR_FXRATE_DATE = ( \n        SELECT max(FR_FXRATE_DATE) \n        FROM FR_FX_RATE \n        WHERE \n\t\t\t CAST(FR_FXRATE_DATE AS DATE) = CAST( FX.FR_FXRATE_DATE AS DATE) \n            AND FR_CU_CURRENCY_NUMER_ID = FX.FR_CU_CURRENCY_NUMER_ID \n            AND FR_CU_CURRENCY_DENOM_ID = FX.FR_CU_CURRENCY_DENOM_ID \n            AND FR_SI_SYS_INST_ID = FX.FR_SI_SYS_INST_ID \n            AND FR_RTY_RATE_TYPE_ID = FX.FR_RTY_RATE_TYPE_ID \n            AND FR_PL_PARTY_LEGAL_ID = FX.FR_PL_PARTY_LEGAL_ID \n    )ORDER BY FR_FXRATE_DATE DESC");
                
                // Substitute the specific parameters values in the prepared SQL statement

                statement.setString(1, fx.getDateString());
                // The numeric key columns are bound as numbers converted from the string ids by
                // GenericDAO.convertStringToBigDecimal, while the source system id stays a string.
                // No format parameter is bound here, so each id sits one position earlier than in
                // the Oracle branch.
                statement.setDouble(2, GenericDAO.convertStringToBigDecimal(fx.getCurrencyNumeratorId()));
                statement.setDouble(3, GenericDAO.convertStringToBigDecimal(fx.getCurrencyDenominatorId()));
                statement.setString(4, fx.getSourceSystemId());
                statement.setDouble(5, GenericDAO.convertStringToBigDecimal(fx.getRateTypeId()));
                statement.setDouble(6, GenericDAO.convertStringToBigDecimal(fx.getPartyLegalId()));
                
            }
            logger.debug("getPreviousFXRateValue about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getPreviousFXRateValue statement executed OK");

            // Only the first column of the current row is read, and the descending sort is what
            // makes that row the latest rate.
            fxRateValue = processPreviousFXRateResultSet(resultSet);

        }
        catch (FDRParsingException fpe)
        {
            logger.error("Unable to parse result", fpe);
            throw new SDRException("Unable to parse result", fpe);
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally
        {
            // Release any resources
            super.release(statement, resultSet);
        }

        logger.debug("getPreviousFXRateValue <exit>");

        return fxRateValue;
    }

    // /////////////////////////////////////////////////////////////////////////////
    // Private helpers
    // /////////////////////////////////////////////////////////////////////////////

    /**
     * Helper method to process the result set of FX Tolerance search and returns the tolerance value,
     * or Double.MAX_VALUE when no row is found.
     */
    private double processFXRateToleranceResultSet(IDatabaseLegacyResultset resultSet) throws FDRParsingException, SDRException
    {
        logger.debug("processFXRateToleranceResultSet <entry>");
        // Double.MAX_VALUE is the result when there is no row. For example, a stored tolerance
        // string "0.05" is parsed to 0.05 and replaces it.
        double result = Double.MAX_VALUE;

        // Traverse the results
        Iterator columnIterator = resultSet.getCurrentRow();
        // Advance the cursor to the current row
        if (columnIterator.hasNext())
        {
            // Get the data
            result = Double.parseDouble((String) columnIterator.next());
            logger.debug("fxRateTolerance: " + result);
        }

        logger.debug("processFXRateToleranceResultSet <exit>");
        return result;
    }

    /**
     * Helper method to process the result set of previous FX Rate search and returns the rate,
     * or null when no row is found.
     */
    private Double processPreviousFXRateResultSet(IDatabaseLegacyResultset resultSet) throws FDRParsingException, SDRException
    {
        logger.debug("processPreviousFXRateResultSet <entry>");
        // Stays null when the row iterator is empty, unlike the tolerance helper's
        // Double.MAX_VALUE. new Double(String) parses like Double.parseDouble, so "1.2345" becomes
        // 1.2345, and a non-numeric or null value throws an exception that the caller wraps as an
        // unexpected error.
        Double result = null;

        // Traverse the results
        Iterator columnIterator = resultSet.getCurrentRow();
        // Advance the cursor to the current row
        if (columnIterator.hasNext())
        {
            // Get the data
            result = new Double((String) columnIterator.next());
            logger.debug("previousFxRate: " + result);
        }

        logger.debug("processPreviousFXRateResultSet <exit>");
        return result;
    }

}
