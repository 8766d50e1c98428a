/*
 * Service layer for the city list. Each call to getCities opens a new CityDAO for the stored user,
 * returns its list, and closes the DAO afterwards whether or not the read succeeded. Connection
 * failures (FDRSystemException) are wrapped as SDRException, while an SDRException from the read
 * is rethrown as is.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

public class CityManager extends FDRBaseManager implements IFDRManager
{
      private CityDAO dao = null;
      private FDRUser user = null;

      /**
       * Constructor
       * 
       * @param user
       *            Logged in user
       * @throw FDRSystemException
       */
      public CityManager(FDRUser user) throws FDRSystemException
      {
            super.initManager(this);
            this.user = user;
      }
      
      /** 
       * getCities - get List of all cities
       * @return List
       * @throws SDRException
       */
      public List<CityDO> getCities() throws SDRException
      {
            try {
            	dao = new CityDAO(user);
                return dao.getCities();
           } catch(SDRException sde) {
               throw sde;
           } catch(FDRSystemException fdrse) {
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
            // Drops the stored user and DAO references without closing the DAO. A DAO built by
            // getCities has already been closed in its finally block.
            user = null;
            dao = null;
      }
}
