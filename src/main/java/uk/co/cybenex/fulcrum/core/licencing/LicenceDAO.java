/*
 * Reads every module and licence pair from the FR_LICENCE table in the schema from
 * DatabaseUserName.getFdr(), and feeds each pair into a new Licence through its put method.
 */
package uk.co.cybenex.fulcrum.core.licencing;

import java.util.List;

import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Data Access Object for the Licence
 *
 */
public class LicenceDAO extends GenericDAO
{
    private final String sqlOracle = "select LI_MODULE, LI_LICENCE from "+DatabaseUserName.getFdr()+".FR_LICENCE";
    /**
     * Same text as the Oracle query, so both dialects read the same table.
     */
    private final String sqlTeradata = "select LI_MODULE, LI_LICENCE from "+DatabaseUserName.getFdr()+".FR_LICENCE";
    
    public Licence getLicensing()
    {
        String sql = new String();
        // For a dialect other than Oracle or Teradata, sql stays empty and is passed to
        // findObjects unchanged.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            sql = sqlOracle;
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            sql = sqlTeradata;
        }
        
        List<Row> result = findObjects(sql);
        Licence license = new Licence();
        
        // A null result gives an empty Licence, under which filterTaskList removes every
        // restricted task.
        if (result == null)
        {
            return license;
        }
        
        for (Row r : result)
        {
            // String.valueOf turns a null column into the text "null", never a null reference.
            license.put(String.valueOf(r.get("LI_MODULE")),
                        String.valueOf(r.get("LI_LICENCE")));
        }
        
        return license;
    }
}
