package uk.co.cybenex.fulcrum.core.forms;

import java.util.HashMap;
import java.util.Map;

import org.apache.struts.action.ActionForm;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.MessageKeys;

/**
 * FDRBaseActionForm provides functionality common to all ActionForm derived
 * classes.
 *
 */

public class FDRBaseActionForm extends ActionForm implements MessageKeys
{

 // Reference to a logger object
    private transient FdrLogger logger = (FdrLogger) FdrLogger.getLogger(FDRBaseActionForm.class);

   // ------------------------------------------------------------------------------
   // DECLARE CLASS VARIABLES
   // ------------------------------------------------------------------------------
   private static final long serialVersionUID = 100000016L;

   /** Store the maximum number of rows allowed */
   public static int maxRows = 0;

   /** Store the maximum number of rows allowed per page */
   public static int maxRowsPerPage = 0;
   
   /**
    * Row counts keyed by query name and stored as strings; each form instance keeps its own.
    */
   private Map rowCount = new HashMap();


  /**
   * Refuses an index of an indexed form property past the larger of the list's size and maxRows,
   * so that a request cannot grow a form's list without bound.
   * @throws IndexOutOfBoundsException for such an index
   */
   public static void checkRowIndex(int index, int size)
   {
      if (index < 0 || index >= Math.max(size, maxRows))
         throw new IndexOutOfBoundsException("Index: " + index);
   }

  /**
   * Method that returns the field value for the maximum number of rows.
   * @return int
   */
   public int getMaxRows() throws Exception
   {
      // Static and shared by every form; until something assigns it, zero makes any positive row
      // count too many.
      return maxRows;
   }

  /**
   * Method that returns the field value for the maximum number of rows per page.
   * @return int
   */
   public int getMaxRowsPerPage() throws Exception
   {
      return maxRowsPerPage;
   }


  /**
   * Method that returns whether the number of rows has exceeded the maximum
   * number of rows.
   * @param rowCountName The name of the row count to check.
   * @return boolean True or False depending whether too many rows exist.
   */
   public boolean isTooManyRows(String rowCountName) throws Exception
   { // if the row count is greater than the maximum set appropriately
      // The test is strictly greater: with maxRows 100, a count of 100 passes and 101 is too many.
      if (getRowCount(rowCountName) > getMaxRows())
         return true;
      return false;
   }

   /**
    * Method that returns whether the number of rows has exceeded the maximum
    * number of rows.
    * 
    * @param rowCountName
    *           The name of the row count to check.
    * @return boolean True or False depending whether too many rows exist.
    */
   public boolean getTooManyRows(String rowCountName) throws Exception
   { // if the row count is greater than the maximum set appropriately
      // Gives the same answer as isTooManyRows, but under a getter name.
      if (getRowCount(rowCountName) > getMaxRows())
         return true;
      return false;
   }
   
   /** Gets the specified row count for the query */
   public int getRowCount( String rowCountName )
   {
        // An unknown name yields 0, so it is not too many unless maxRows is negative.
        String count = (String)rowCount.get( rowCountName );
        if ( null != count )
            return Integer.parseInt(count);
       return 0;           
   }
   
   /** Sets the specified row count for the query */
   public void setRowCount( String rowCountName, int rowCount )
   {
        // The count is stored as text and parsed back by getRowCount; a later call with the same
        // name replaces it.
        this.rowCount.put( rowCountName, String.valueOf(rowCount) );                 
   }
    
    /**
     * @return True if we are running on oracle
     */
    public boolean isOracleDialect()
    {
        return DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE;
    }    
    
}
