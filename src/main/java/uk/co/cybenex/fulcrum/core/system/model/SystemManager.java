package uk.co.cybenex.fulcrum.core.system.model;

import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/**
 * The dashboard manager
 */
public class SystemManager extends FDRBaseManager implements IFDRManager {

  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(SystemManager.class);

  /**
   * A single DAO field is shared. Each public method replaces it with a new SystemDAO and closes
   * it in its finally block.
   */
  private SystemDAO dao = null;
  private FDRUser user = null;

  /**
   * Constructor
   * 
   * @param user
   * @throws FDRSystemException
   */
  public SystemManager(FDRUser user) throws FDRSystemException {
    super();
    super.initManager(this);
    this.user = user;
  }

  /**
   * Get the feed monitor items
   * 
   * @return List
   * @throws FDRSystemException
   */
  private List getFeedMonitorItems() throws FDRSystemException {
    // When reached from getSystemStatus, dao is already open, so its connection is reused and
    // closing is left to the caller. The DAO is closed here only if it was created here.
    boolean daoInitialized = false;

    try {
      if (dao == null) {
        dao = new SystemDAO(user);
        daoInitialized = true;
      }

      return dao.getFeedMonitorItems();

    } catch (FDRSystemException fdrse) {
      logger.error(fdrse);
      throw fdrse;

    } finally {
      if (daoInitialized) {
        dao.close();
      }
    }
  }

  /**
   * Get the Lpg items
   * 
   * @return List
   * @throws FDRSystemException
   */
  public List getLpgItems() throws FDRSystemException {

    try {
      dao = new SystemDAO(user);

      return dao.getLpgItems();

    } catch (FDRSystemException fdrse) {
      logger.error(fdrse);

      throw fdrse;

    } finally {
      if (dao != null) dao.close();
    }
  }

  /**
   * Get the system status
   * 
   * @return SystemDO
   * @throws FDRSystemException
   */
  public SystemDO getSystemStatus() throws FDRSystemException {

    // Get the system status
    SystemDO systemDO = new SystemDO();
    try {
      dao = new SystemDAO(user);

      systemDO = dao.getSystemStatus();

      // The "system.status" parameter overrides the status returned by the query
      String parameterValue = dao.getParameter("system.status");

      // The match ignores case, so "a" also gives "A". Anything else, including the "" returned
      // for a missing parameter, gives "N".
      if ("A".equals(parameterValue.toUpperCase())) {
        systemDO.setSystemStatus("A");
      } else {
        systemDO.setSystemStatus("N");
      }

      // Get the feed monitor items
      systemDO.setFeedMonitorItems(getFeedMonitorItems());

    } catch (FDRSystemException fdrse) {
      logger.error(fdrse);
      throw fdrse;
    } catch (Exception e) {
      logger.error(e);
      systemDO.setSystemStatus("N");
    } finally {
      if (dao != null) {
        dao.close();
        dao = null;
      }
    }

    return systemDO;
  }

  /**
   * Get the current business date
   * 
   * @return Date
   * @throws FDRSystemException
   */
  public Date getCurrentBusinessDate() throws FDRSystemException {

    try {
      dao = new SystemDAO(user);

      return dao.getCurrentBusinessDate();

    } catch (FDRSystemException fdrse) {
      logger.error(fdrse);
      throw fdrse;

    } catch (Exception eme) {
      logger.error(eme);

      throw new FDRSystemException(eme);

    } finally {
      if (dao != null) dao.close();

    }
  }

  /**
   * Get the requested parameter
   * 
   * @param parameterName
   * @return String
   * @throws FDRSystemException
   */
  public String getParameter(String parameterName) throws FDRSystemException {

    try {
      dao = new SystemDAO(user);

      return dao.getParameter(parameterName);

    } catch (FDRSystemException fdrse) {
      logger.error(fdrse);

      throw fdrse;

    } finally {
      if (dao != null) dao.close();

    }
  }

  /**
   * Closes (sets to null) dependant FDR* objects
   */
  @Override
  public void close() {
    // Only drops the references; no DAO is closed here.
    user = null;
    dao = null;
  }

}
