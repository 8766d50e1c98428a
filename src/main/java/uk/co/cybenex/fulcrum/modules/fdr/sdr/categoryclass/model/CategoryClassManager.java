/*
 * Service layer for the category class list. Each call to getCategoryClasses builds a fresh
 * CategoryClassDAO for the stored user, which opens its connection, reads the list and is then
 * closed in a finally block. A failure to open the connection arrives as FDRSystemException and is
 * wrapped in SDRException, while an SDRException from the query passes through unchanged.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.categoryclass.model;

import java.util.ArrayList;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/**
 *
 * Manager for the Category class SDR item
 */

public class CategoryClassManager extends FDRBaseManager implements IFDRManager
{
      private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(CategoryClassManager.class);
      private CategoryClassDAO dao = null;
      private FDRUser user = null;

      /**
       * Constructor
       * Logged in user
       * @param user currently logged in user
       * @throw  FDRSystemException
       */
      public CategoryClassManager(FDRUser user) throws FDRSystemException
      {
            super.initManager(this);
            this.user = user;
      }
      
      public ArrayList getCategoryClasses() throws SDRException
      {
            try {
                  dao = new CategoryClassDAO(user);
                  return dao.getCategoryClasses();
            } catch (SDRException sde) {
                  throw sde;
            } catch (FDRSystemException fdrse) {
                  throw new SDRException(fdrse);
            } finally {
                   if (dao != null) {
                         dao.close();
                   }
            }
      }

      @Override
      public void close()
      {
            // Only clears the references held here. It does not call close on the DAO.
            user = null;
            dao = null;
      }
    
}
