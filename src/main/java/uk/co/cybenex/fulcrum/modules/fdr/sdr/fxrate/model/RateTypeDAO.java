/*
 * Loads the active rate types, those whose RTY_ACTIVE is 'A', through GenericDAO.findObjects and
 * maps each returned row into a RateTypeDO holding an id and a description. When no rate type is
 * active, the method returns an empty list.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * DAO for retrieving Rate Types.
 */
public class RateTypeDAO extends GenericDAO
{
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(RateTypeDAO.class);

    private String SELECT_RATE_TYPES = "SELECT RTY_RATE_TYPE_ID, RTY_RATE_TYPE_DESCRIPTION FROM FR_RATE_TYPE WHERE RTY_ACTIVE = 'A'";

    /**
     * Executes a database query to obtain the active Rate Types.
     */
    public List<RateTypeDO> getRateTypes() throws SDRException
    {
        logger.debug("getRateTypes <enter>");
        List<RateTypeDO> result = new ArrayList<RateTypeDO>();

        // Each Row is read by column name, so the keys used below must match the selected column
        // names exactly.
        List<Row> rows = findObjects(SELECT_RATE_TYPES);

        // Traverse the results
        for (Row r : rows)
        {
            RateTypeDO rtdo = new RateTypeDO();
            // The id column comes back as a String under Oracle but as a BigDecimal under
            // Teradata, where getLongString turns it into text. Both dialects store the id as a
            // String, and the description is read as a String under either dialect.
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                rtdo.setRateTypeId((String) r.get("RTY_RATE_TYPE_ID"));
            }
            else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                rtdo.setRateTypeId(getLongString((BigDecimal) r.get("RTY_RATE_TYPE_ID")));
            }
            rtdo.setRateTypeName((String) r.get("RTY_RATE_TYPE_DESCRIPTION"));

            result.add(rtdo);
        }

        logger.debug("getRateTypes <exit>");
        return result;
    }
}
