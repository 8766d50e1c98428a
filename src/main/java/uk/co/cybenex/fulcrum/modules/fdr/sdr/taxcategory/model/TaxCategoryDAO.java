/*
 * Loads the active tax categories from FR_TAX_CATEGORY into a list of TaxCategoryDO objects. The
 * constructor opens a connection for the given user through the base DAO. getTaxCategories runs
 * one query on that connection and maps column 0 of each row to the numeric id and column 1 to the
 * display text. It then releases the statement and result set. The caller closes the DAO
 * afterwards, as TaxCategoryManager does, so each instance serves one short read.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.model;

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
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * <P> Data access object for tax categories </P>
 */
public class TaxCategoryDAO extends FDRBaseDAO {
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(TaxCategoryDAO.class);

    public TaxCategoryDAO(FDRUser user) throws FDRSystemException {
        try {
            // The connection is opened in the constructor, so a failure is logged and rethrown and
            // no DAO object exists without a connection.
            super.openConnection(user);
        } catch (FDRSystemException fse) {
            logger.error("Unable to open a Connection", fse);
            throw fse;
        }
    }

   /**
	* Method to return all active Tax category codes.
    * @return list of TaxCategoryDO
    * @throws SDRException
    */
    public List getTaxCategories() throws SDRException {
        logger.debug("getTaxCategories <entry>");
        List taxCategories = new ArrayList();
        DatabaseStatement statement = null;
        IDatabaseLegacyResultset resultSet = null;
        try {
            statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
            // The query text is chosen by database dialect; the Oracle and Teradata branches set
            // identical SQL using the || concatenation operator.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                // The second column joins the id, " - " and the name, so id 12 with name "VAT"
                // comes back as "12 - VAT", and that combined text is what becomes the category
                // name; rows are sorted by id.
                statement.setSqlStatement("SELECT TX_TAX_CATEGORY_TYPE_ID, TX_TAX_CATEGORY_TYPE_ID||' - '||TX_TAX_CATEGORY_TYPE_NAME " +
                        "FROM FR_TAX_CATEGORY " +
                        "WHERE TX_ACTIVE = 'A' ORDER BY TX_TAX_CATEGORY_TYPE_ID");
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statement.setSqlStatement("SELECT TX_TAX_CATEGORY_TYPE_ID, TX_TAX_CATEGORY_TYPE_ID||' - '||TX_TAX_CATEGORY_TYPE_NAME " +
                        "FROM FR_TAX_CATEGORY " +
                        "WHERE TX_ACTIVE = 'A' ORDER BY TX_TAX_CATEGORY_TYPE_ID");
            }

            logger.debug("getTaxCategories about to execute statement: [" + statement.getSqlStatement() + "]");
            resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
            logger.debug("getTaxCategories statement executed OK");
            // Zero-based column positions within each row, matched against the running column
            // counter below.
            final int TX_TAX_CATEGORY_TYPE_ID = 0;
            final int TX_TAX_CATEGORY_TYPE_NAME = 1;

            while (resultSet.hasNextRow()) {
                TaxCategoryDO taxCategoryDO = new TaxCategoryDO();
                Iterator columnIterator = resultSet.getCurrentRow();
                int columnCnt = 0;
                long longData = 0;
                while (columnIterator.hasNext()) {
                    String data = (String) columnIterator.next();
                    // The post-increment switches on the current position and then advances it. A
                    // third column falls to the default and throws, and the generic catch below
                    // rewraps that as "Unexpected error".
                    switch (columnCnt++) {
                        case TX_TAX_CATEGORY_TYPE_ID:
                            longData = ResultsHelper.parseLong(data);
                            taxCategoryDO.setTaxCategoryId(longData);
                            break;

                        case TX_TAX_CATEGORY_TYPE_NAME:
                            taxCategoryDO.setTaxCategoryName(data);
                            break;

                        default:
                            throw new SDRException("Unmapped column in Resultset");
                    }
                }
                // One TaxCategoryDO per row is added in query order, so the list stays sorted by
                // id.
                taxCategories.add(taxCategoryDO);
            }
            logger.debug("getTaxCategories <exit>");
            super.release(statement, resultSet);
        } catch (SQLException sqe) {
            logger.error(sqe);
            throw new SDRException("Unable to execute SQL statement", sqe);
        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        } finally {
            // The finally block releases the statement and result set on every path, including
            // when a row fails to map.
            super.release(statement, resultSet);
        }
        // With no active rows the loop never runs and an empty list is returned, not null.
        return taxCategories;
    }
}
