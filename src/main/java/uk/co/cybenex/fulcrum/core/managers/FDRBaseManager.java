package uk.co.cybenex.fulcrum.core.managers;

import uk.co.cybenex.fulcrum.core.FdrLogger;

/**
 * FDRBaseManager keeps track of the number of open manager objects
 * and closes them.
 *
 */
public class FDRBaseManager {

    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(FDRBaseManager.class);

    // Number of open manager objects
    private static int managerCount = 0;

    /**
    * Registers a newly opened manager and logs the number of open managers.
    *
    * @param manager the manager being opened
    */
    public void initManager(Object manager)
    {
        String stateMethodName = "init";
        logger.debug(stateMethodName+" <entry>");
        // Each initManager call should be paired with one close so the shared open count stays
        // accurate.
        int openCount;
        synchronized (FDRBaseManager.class) { openCount = ++managerCount; }
        String className = manager.getClass().getName();
        logger.debug("Opening " + className + " -> Number of managers now open = " + openCount);

        logger.debug(stateMethodName+" <exit>");
    }

    public final static void close(Object manager)
    {
        String stateMethodName = "close";
        logger.debug(stateMethodName+" <entry>");
        try
        {
            if (manager != null)
            {
                // A manager that is not an IFDRManager fails this cast; like any exception from
                // close, it is logged and the count is not decremented.
                IFDRManager obj = (IFDRManager)manager;
                obj.close();
                int openCount;
                synchronized (FDRBaseManager.class) { openCount = --managerCount; }
                String className = manager.getClass().getName();
                logger.debug("Closing " + className + " -> Number of managers now open = " + openCount);
            }
            else
            {
                // A null manager leaves the count unchanged.
                logger.warn("Manager already set to null");
            }
        }
        catch(Exception e)
        {
            logger.error(e);
        }
        finally
        {
            // This clears only the parameter; the caller must drop its own reference.
            manager = null;
            logger.debug(stateMethodName+" <exit>");
        }
    }

}
