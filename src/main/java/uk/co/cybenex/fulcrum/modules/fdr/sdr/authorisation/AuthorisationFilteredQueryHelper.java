package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation;

import java.util.ArrayList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationSQLOracle;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationSQLTeradata;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * This class provides the filtered sql query generation functionality for the
 * static data authorisations, adapting the generated SQL statement to the RDBMS in use
 * (Oracle or Teradata). The search values are bound as parameters, in the order of
 * getFilteredAuthorisationsSQLParameters. The table name criterion is not part of the SQL:
 * it is matched against the translated table name by the DAO.
 */
public class AuthorisationFilteredQueryHelper {

    private static FdrLogger logger =
            (FdrLogger)FdrLogger.getLogger(AuthorisationFilteredQueryHelper.class);

    /**
     * Constant SQL token string. ' WHERE '
     */
    private final static String WHERE_TOKEN = " WHERE ";

    /**
     * Constant SQL token string. ' AND '
     */
    private final static String AND_TOKEN = " AND ";

    /**
     * Get the authorisations SQL query string filtered by the search criteria passed in:
     * status, user and, to the day, the business date and the posting date.
     *
     * @param authorisationDO the search criteria
     * @return SQL statement
     * @throws FDRSystemException when the criteria are missing
     */
    public static String getFilteredAuthorisationsSQLStatement(AuthorisationDO authorisationDO)
            throws FDRSystemException {

        logger.debug("getFilteredAuthorisationsSQLStatement <entry>");

        if (authorisationDO == null) {
            throw new FDRSystemException("getFilteredAuthorisationsSQLStatement - null parameter");
        }

        boolean oracle = DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE;

        StringBuffer whereClause = new StringBuffer();
        if (isNotEmpty(authorisationDO.getStatus())) {
            appendCondition(whereClause, " SAC_STATUS = ? ");
        }
        if (isNotEmpty(authorisationDO.getUserId())) {
            appendCondition(whereClause, " UPPER(SAC_CREATED_BY) LIKE UPPER(?) ");
        }
        if (authorisationDO.getCurrentBusinessDate() != null) {
            appendCondition(whereClause, oracle ? " TRUNC(SAC_BUSINESS_DATE) = TRUNC(CAST(? AS DATE)) "
                                                : " CAST(SAC_BUSINESS_DATE AS DATE) = CAST(? AS DATE) ");
        }
        if (authorisationDO.getPostedOnDate() != null) {
            appendCondition(whereClause, oracle ? " TRUNC(SAC_CREATED_ON) = TRUNC(CAST(? AS DATE)) "
                                                : " CAST(SAC_CREATED_ON AS DATE) = CAST(? AS DATE) ");
        }

        StringBuffer completedSQLStatement = new StringBuffer();
        if (oracle) {
            // The Oracle header already ends in a WHERE clause; the row limit is in the footer.
            completedSQLStatement.append(AuthorisationSQLOracle.SELECT_AUTHORISATIONS_HEADER);
            if (whereClause.length() > 0) {
                completedSQLStatement.append(AND_TOKEN);
                completedSQLStatement.append(whereClause);
            }
            completedSQLStatement.append(AuthorisationSQLOracle.SELECT_AUTHORISATIONS_FOOTER);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            completedSQLStatement.append(AuthorisationSQLTeradata.SELECT_AUTHORISATIONS_HEADER);
            if (whereClause.length() > 0) {
                completedSQLStatement.append(WHERE_TOKEN);
                completedSQLStatement.append(whereClause);
            }
            completedSQLStatement.append(AuthorisationSQLTeradata.SELECT_AUTHORISATIONS_FOOTER);
        }

        logger.debug("getFilteredAuthorisationsSQLStatement completed sql statement: [" + completedSQLStatement + "]");
        logger.debug("getFilteredAuthorisationsSQLStatement <exit>");

        return completedSQLStatement.toString();
    }

    /**
     * The values for the parameters of getFilteredAuthorisationsSQLStatement, in the same order.
     * A '*' in the user id is a wildcard.
     *
     * @param authorisationDO the search criteria
     * @return parameter values
     */
    public static Object[] getFilteredAuthorisationsSQLParameters(AuthorisationDO authorisationDO) {

        List<Object> params = new ArrayList<Object>();
        if (isNotEmpty(authorisationDO.getStatus())) {
            params.add(authorisationDO.getStatus());
        }
        if (isNotEmpty(authorisationDO.getUserId())) {
            params.add(authorisationDO.getUserId().trim().replace('*', '%'));
        }
        if (authorisationDO.getCurrentBusinessDate() != null) {
            params.add(authorisationDO.getCurrentBusinessDate());
        }
        if (authorisationDO.getPostedOnDate() != null) {
            params.add(authorisationDO.getPostedOnDate());
        }
        return params.toArray();
    }

    private static boolean isNotEmpty(String value) {
        return value != null && value.trim().length() != 0;
    }

    private static void appendCondition(StringBuffer whereClause, String condition) {
        if (whereClause.length() > 0) {
            whereClause.append(AND_TOKEN);
        }
        whereClause.append(condition);
    }
}
