package uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.view.FXRateBean;

/**
 * Each data method opens a fresh FXRateDAO, makes one call and closes it in finally, so no
 * connection outlives a call. The dao field is shared across calls, so one instance should not
 * serve concurrent calls.
 */
public class FXRateManager extends FDRBaseManager implements IFDRManager
{
    private FXRateDAO dao = null;

    private FDRUser user = null;

    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(FXRateManager.class);

    /**
     * Creates a manager for the given user
     * 
     * @param user
     * @throws FDRSystemException
     */
    public FXRateManager(FDRUser user) throws FDRSystemException
    {
        logger.debug("FXRateManager() <entry>");

        super.initManager(this);

        this.user = user;

        logger.debug("FXRateManager() <exit>");
    }

    /**
     * Retrieves the list of FXRate objects
     * 
     * @return A list of objects of type FXRateDO.
     * @throws SDRException
     *             Thrown in case of technical problems.
     */
    public List getFXRates() throws SDRException
    {
        try
        {
            this.dao = new FXRateDAO(user);

            return dao.getFxRates();
        }
        catch (SDRException sde)
        {
            logger.error(sde);

            // An SDRException is rethrown unchanged, and only an FDRSystemException is wrapped, so
            // callers deal with a single checked type.
            throw sde;
        }
        catch (FDRSystemException fdrse)
        {
            logger.error(fdrse);

            throw new SDRException(fdrse);
        }
        finally
        {
            // Close the DAO so it can release the DB resources
            if (this.dao != null)
            {
                this.dao.close();
                this.dao = null;
            }
        }
    }

    /**
     * Retrieves a list of FXRate objects according with the search criteria on which the filter object is loaded
     * 
     * @param filter
     *            The object containing values on which is executed a filtered search.
     * @return A list of objects of type FXRateDO.
     * @throws SDRException
     *             Thrown in case of technical problems.
     */
    public List getFXRatesByFilteredCriteria(FXRateDO filter) throws SDRException
    {
        try
        {
            this.dao = new FXRateDAO(user);

            return dao.getFxRatesByFilteredCriteria(filter);
        }
        catch (SDRException sde)
        {
            logger.error(sde);

            throw sde;
        }
        catch (FDRSystemException fdrse)
        {
            logger.error(fdrse);

            throw new SDRException(fdrse);
        }
        finally
        {
            // Close the DAO so it can release the DB resources
            if (this.dao != null)
            {
                this.dao.close();
                this.dao = null;
            }
        }
    }

    public boolean addFXRate(FXRateDO es, FDRUser user) throws SDRException
    {
        boolean ret = false;

        try
        {
            // This method and updateFXRate open the DAO with their user argument, not with the
            // user given to the constructor.
            this.dao = new FXRateDAO(user);

            ret = dao.addFXRate(es, user);
        }
        catch (FDRSystemException fdrse)
        {
            logger.error(fdrse);

            throw new SDRException(fdrse);
        }
        finally
        {
            // Close the DAO so it can release the DB resources
            if (this.dao != null)
            {
                this.dao.close();
                this.dao = null;
            }
        }

        return ret;
    }

    public boolean updateFXRate(FXRateDO fx, FDRUser user) throws SDRException
    {
        boolean ret = false;

        try
        {
            this.dao = new FXRateDAO(user);

            ret = dao.updateFXRate(fx, user);
        }
        catch (FDRSystemException fdrse)
        {
            logger.error(fdrse);

            throw new SDRException(fdrse);
        }
        finally
        {
            // Close the DAO so it can release the DB resources
            if (this.dao != null)
            {
                this.dao.close();
                this.dao = null;
            }
        }

        return ret;
    }

    /**
     * Retrieves a FXRate object according with the id in input
     * 
     * @param fxRateId
     *            The id on which FXRate is searched.
     * @return The objects of type FXRateDO.
     * @throws SDRException
     *             Thrown in case of technical problems.
     */
    public FXRateDO getFXRate(long fxRateId) throws SDRException
    {
        try
        {
            this.dao = new FXRateDAO(user);

            return dao.getFXRate(fxRateId);
        }
        catch (SDRException sde)
        {
            logger.error(sde);

            throw sde;
        }
        catch (FDRSystemException fdrse)
        {
            logger.error(fdrse);

            throw new SDRException(fdrse);
        }
        finally
        {
            // Close the DAO so it can release the DB resources
            if (this.dao != null)
            {
                this.dao.close();
                this.dao = null;
            }
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // IFDRManager methods
    // /////////////////////////////////////////////////////////////////////////

    /**
     * Releases any resources owned by this manager.
     */
    @Override
    public void close()
    {
        // This only drops references. Each method has already released its DAO connection in its
        // own finally block.
        this.user = null;
        this.dao = null;
    }

    /**
     * Copies each FXRateDO into a new FXRateBean via BeanUtils, matching properties by name. A DO
     * property with no writable bean property of the same name is not copied. If getFXRates
     * returns null, the result is an empty list.
     */
    public List getFXRateBeans() throws SDRException, IllegalAccessException, InvocationTargetException
    {
        List entitySchemaDOList = getFXRates();

        List entitySchemaBeanList = new ArrayList();

        for (int i = 0; entitySchemaDOList != null && i < entitySchemaDOList.size(); i++)
        {
            FXRateBean bean = new FXRateBean();

            BeanUtils.copyProperties(bean, entitySchemaDOList.get(i));

            entitySchemaBeanList.add(bean);
        }

        return entitySchemaBeanList;
    }
    
    /**
     * Verify if the new Rate to add already exist or not.
     * 
     * @return The result of the uniqueness check.
     * @throws SDRException
     *             Thrown in case of technical problems.
     */
    public boolean checkFXRateUnique(String dateString, String currencyNumeratorId, String currencyDenominatorId,
        String sourceSystem, String rateTypeId, String partyLegalId, String forwardDateString) throws SDRException
    {
        try
        {
            this.dao = new FXRateDAO(user);

            // The date strings are passed to the DAO as they were given, without being parsed
            // here.
            return dao.checkFXRateUnique(dateString, currencyNumeratorId, currencyDenominatorId, sourceSystem, rateTypeId, partyLegalId,
                forwardDateString);
        }
        catch (SDRException sde)
        {
            logger.error(sde);

            throw sde;
        }
        catch (FDRSystemException fdrse)
        {
            logger.error(fdrse);

            throw new SDRException(fdrse);
        }
        finally
        {
            // Close the DAO so it can release the DB resources
            if (this.dao != null)
            {
                this.dao.close();
                this.dao = null;
            }
        }
    }
    
}
