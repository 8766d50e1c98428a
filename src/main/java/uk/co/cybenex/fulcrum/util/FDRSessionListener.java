package uk.co.cybenex.fulcrum.util;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.McgConnectionException;
import uk.co.cybenex.fulcrum.data.DatabaseConnectionFactory;

/**
 * Session Listener for the Web Application FDR. This class takes care
 * of properly disposing connections associated to a session.
 */
public class FDRSessionListener implements HttpSessionListener
{

   /** Logger */
   private FdrLogger logger = (FdrLogger)FdrLogger
         .getInstance(FDRSessionListener.class);

   /**
    * Constructor.
    */
   public FDRSessionListener()
   {
      super();
   }

   /**
    * Handle the event of a session Created. Only logs entry and exit.
    * 
    * @see javax.servlet.http.HttpSessionListener#sessionCreated(javax.servlet.http.HttpSessionEvent)
    */
   public void sessionCreated(HttpSessionEvent event)
   {
      // Nothing is set up when a session starts; this listener's only real work is the release in
      // sessionDestroyed.
      logger.debug("sessionCreated <entry>");

      logger.debug("sessionCreated <exit>");

   }

   /**
    * Handle the event of a session Destroyed. A session is destroyed when the
    * user has logged out or when the session has timed out.
    * 
    * @see javax.servlet.http.HttpSessionListener#sessionDestroyed(javax.servlet.http.HttpSessionEvent)
    */
   public void sessionDestroyed(HttpSessionEvent event)
   {
      logger.info("sessionDestroyed <entry>");

      HttpSession session = event.getSession();
      // The session id is the key under which the connection was stored, so it must be read from
      // the session that is being destroyed.
      String sessionId = session.getId();
      // The connection is stored using the SessionId to identify it,
      // so release the connection associated with the sessionId.
      DatabaseConnectionFactory factory;
      // Both catch blocks only log, so no exception from obtaining the factory or releasing the
      // connection leaves sessionDestroyed.
      try
      {
         factory = DatabaseConnectionFactory.getInstance();
         factory.releaseConnection(sessionId);
      }
      catch (McgConnectionException mce)
      {
         logger.error("Unable to obtain database connection", mce);
      }
      catch (Exception e)
      {
         logger.error(e);
      }

      logger.info("sessionDestroyed <exit>");
   }

}
