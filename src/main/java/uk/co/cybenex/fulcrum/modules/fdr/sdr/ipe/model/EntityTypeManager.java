package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.view.EntityTypeBean;

/**
 * Manager class to manage all operations specific to Entity Types
 * 
 */
public class EntityTypeManager extends FDRBaseManager implements IFDRManager {
    /**
     * The user is kept so each getEntityTypes call can open its own DAO and connection.
     */
    private EntityTypeDAO dao = null;
    private FDRUser user = null;
    private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EntityTypeManager.class);

    /**
     * Constructor
     * @param user
     * @throws FDRSystemException 
     */
    public EntityTypeManager(FDRUser user) throws FDRSystemException {
        logger.debug("EntityTypeManager() <entry>");
        super.initManager(this);
        this.user = user;
        logger.debug("EntityTypeManager() <exit>");
    }

    /**
     * Method to convert and return all EntityTypes objects stored in FDR as beans.
     * @return List of EntityTypeBeans
     * @throws SDRException  
     * @throws InvocationTargetException  
     * @throws IllegalAccessException  
     */
    public List getEntityTypeBeans() throws SDRException, IllegalAccessException, InvocationTargetException {
        // Each DO is copied into a bean by matching property names. A null list from
        // getEntityTypes yields an empty list.
        List entityTypeDOList = getEntityTypes();
        List entityTypeBeanList = new ArrayList();

        for (int i = 0; (entityTypeDOList != null) && (i < entityTypeDOList.size()); i++) {
            EntityTypeBean bean = new EntityTypeBean();
            BeanUtils.copyProperties(bean, entityTypeDOList.get(i));
            logger.debug("ENTITY_TYPE_BEAN_NAME: " + bean.getEntityTypeName());
            entityTypeBeanList.add(bean);
        }

        return (entityTypeBeanList);
    }


    /**
     * Method to get all EntityTypes objects stored in FDR.  
     * @return entityTypeList
     * @throws SDRException  
     */
    public List getEntityTypes() throws SDRException {
        // A new DAO, and so a new connection, is opened per call and closed in finally.
        // FDRSystemException is wrapped so callers only see SDRException.
        try {
            dao = new EntityTypeDAO(user);

            return dao.getEntityTypeList();
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            // close resources
            if (dao != null) {
                dao.close();
            }
        }
    }

    /**
     * Only drops references. Every DAO has already been closed at the end of getEntityTypes.
     */
    @Override
	public void close() {
        user = null;
        dao = null;
    }
}
