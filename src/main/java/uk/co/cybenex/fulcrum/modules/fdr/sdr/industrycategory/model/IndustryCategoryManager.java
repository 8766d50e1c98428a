package uk.co.cybenex.fulcrum.modules.fdr.sdr.industrycategory.model;

import java.util.ArrayList;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/**
 * Each public method creates its own DAO, and so its own connection, and closes it before
 * returning. The dao field only ever holds the latest one.
 */
public class IndustryCategoryManager extends FDRBaseManager implements IFDRManager {
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(IndustryCategoryManager.class);
    private IndustryCategoryDAO dao = null;
    private FDRUser user = null;

    /**
     * Creates an instance of the IndustryCategoryManager which reads and validates
     * Industry Categories on behalf of the given user.
     */
    public IndustryCategoryManager(FDRUser user) throws FDRSystemException {
        super.initManager(this);
        this.user = user;
    }

    /**
     * Returns an ArrayList with the full set of Industry Categories.
     * @return ArrayList Contains the full set of Industry Categories as LabelValueBean's
     * @throws SDRException
     */
    public ArrayList getIndustryCategories() throws SDRException {
        try
        {
            dao = new IndustryCategoryDAO(this.user);
            return dao.getIndustryCategories();
        } catch (SDRException sde)
        {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse)
        {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        }finally{
            if (dao != null) {
                dao.close();
            }
        }
    }

    /**
     * Returns an ArrayList with the full set of Industry Categories for the Industry Classification passed in
     * @param classId the id of classification to get the Industry Categories for
     * @return ArrayList Contains the full set of Industry Categories for the Industry Classification passed in
     * @throws SDRException
     */
    public ArrayList getIndustryCategories(String classId) throws SDRException
    {
        try
        {
            dao = new IndustryCategoryDAO(this.user);
            //classId is optional so make sure we get a valid one before making a database call
            if(classId != null && classId.length() > 0)
            {
                return dao.getIndustryCategories(classId);
            }
            else
            {
                return new ArrayList();
            }
        } catch (SDRException sde)
        {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse)
        {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        }finally{
            if (dao != null) {
                dao.close();
            }
        }
    }

    /**
     * Checks whether the input Industry Category is valid
     * @param input holds input data to be validated as an IndustryCategoryDO
     * @return true if the Industry Category is valid, false otherwise
     * @throws SDRException
     */
    public boolean validateIndustryCategory(IndustryCategoryDO input) throws SDRException
    {
        try
        {
            dao = new IndustryCategoryDAO(this.user);

            return dao.validateIndustryCategory(input);
        } catch (SDRException sde)
        {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse)
        {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        }finally{
            if (dao != null) {
                dao.close();
            }
        }
    }

    @Override
    public void close() {
        this.user = null;
        this.dao = null;
    }


}
