/*
 * Manager over EntitySchemaDAO for listing, filtering, loading, adding, updating, deleting and
 * purging entity schemas, checking uniqueness, and reading audit history. Each data method follows
 * one pattern: it opens a new DAO, delegates a single call, logs and rethrows SDRException
 * unchanged, wraps FDRSystemException in SDRException, and closes the DAO in finally. The
 * constructor runs initManager and records the user that the read methods open their DAO with.
 * addEntitySchema, updateEntitySchema, deleteEntitySchemas and purgeEntitySchemas instead use the
 * user passed to them. close() only drops the references.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

public class EntitySchemaManager extends FDRBaseManager implements IFDRManager {

    /**
     * Holds the DAO of the call in progress. Each method replaces it with a new DAO and closes
     * that DAO in finally, so it is never reused across calls.
     */
    private EntitySchemaDAO dao = null;
    /**
     * Set by the constructor. getEntitySchemas, the filtered query, getEntitySchema, the audit
     * query and checkEntitySchemaUnique open their DAO with it.
     */
    private FDRUser user = null;
    private FdrLogger logger =
        (FdrLogger) FdrLogger.getLogger(EntitySchemaManager.class);

    /**
     * Constructor for setting up passing in of user details
     * @param user
     * @throws FDRSystemException 
     */
    public EntitySchemaManager(FDRUser user) throws FDRSystemException {
        logger.debug("EntitySchemaManager() <entry>");

        // make sure object has been initialised
        super.initManager(this);

        this.user = user;

        logger.debug("EntitySchemaManager() <exit>");
    }

    /**
     * Load a List of EntitySchemaDO objects.
     * 
     * @return a List
     * @throws SDRException
     */
    public List getEntitySchemas() throws SDRException {
        // Reset first so that, if the DAO constructor throws, finally sees null and skips close()
        // rather than closing a DAO already closed by an earlier call.
        dao = null;
        try {
            dao = new EntitySchemaDAO(user);
            return dao.getEntitySchemas();
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            // Runs on success and on failure, so the DAO is closed even when the delegated call
            // throws.
            if (dao != null) dao.close();
        }
    }

    /**
     * Load a List of EntitySchemas according to supplied criteria.
     * @param filter
     * @return
     * @throws SDRException
     */
    public List getEntitySchemasByFilteredCriteria(EntitySchemaDO filter)
        throws SDRException {
        dao = null;
        try {
            dao = new EntitySchemaDAO(user);
            // The filter object is handed over unchanged; which of its fields restrict the result
            // is decided by the DAO.
            return dao.getEntitySchemasByFilteredCriteria(filter);
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }

    /**
     * Add a new entity schema
     * @param es - entity schema that we are adding
     * @param user - user who is making change
     * @throws SDRException
     */
    public void addEntitySchema(EntitySchemaDO es, FDRUser user)
        throws SDRException {
        dao = null;
        try {
            // The DAO is opened with the method's user parameter, which hides the field of the
            // same name, and the same user is passed on to the insert.
            dao = new EntitySchemaDAO(user);
            dao.addEntitySchema(es, user);
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }

    public void updateEntitySchema(EntitySchemaDO es, FDRUser user)
        throws SDRException {
        dao = null;
        try {
            // Same as the add path: the supplied user both opens the DAO and is passed to the
            // update.
            dao = new EntitySchemaDAO(user);
            dao.updateEntitySchema(es, user);
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }

    public EntitySchemaDO getEntitySchema(long entitySchemaId)
        throws SDRException {
        dao = null;
        try {
            dao = new EntitySchemaDAO(user);
            // Loads a single schema by its numeric id with the user stored at construction.
            return dao.getEntitySchema(entitySchemaId);
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }

    /**
     * Load a List of EntitySchemaAuditDO objects for the given entity schema.
     *
     * @param entitySchemaId
     * @return a List
     * @throws SDRException
     * @see uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.EntitySchemaAuditDO
     */
    public List getAuditForEntitySchema(long entitySchemaId)
        throws SDRException {
        dao = null;
        try {
            dao = new EntitySchemaDAO(user);
            // The audit list is returned exactly as the DAO builds it.
            return dao.getEntitySchemaAuditList(entitySchemaId);
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }

    /**
     * Delete EntitySchemas from the system. The user generating the deletion has been
     * supplied.
     * @param entitySchemaList
     * @param user
     * @throws SDRException
     */
    public void deleteEntitySchemas(List entitySchemaList, FDRUser user)
        throws SDRException {
        dao = null;
        try {
            dao = new EntitySchemaDAO(user);
            // The list is passed to the DAO as it is, and the deleting user goes with it.
            dao.deleteEntitySchemas(entitySchemaList, user);
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }

    /**
     * Purge deleted EntitySchemas.
     * @param entitySchemasList
     * @param user
     * @throws SDRException
     */
    public void purgeEntitySchemas(LinkedList entitySchemasList, FDRUser user)
        throws SDRException {
        dao = null;
        try {
            dao = new EntitySchemaDAO(user);
            // Purging delegates to a separate DAO call from deletion and takes a LinkedList rather
            // than any List.
            dao.purgeEntitySchemas(entitySchemasList, user);
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;

        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }

    /**
     * Method getEntitySchemaBeans.
     * @return List
     * @throws SDRException
     */
    public List getEntitySchemaBeans()
        throws SDRException, IllegalAccessException, InvocationTargetException {

        // getEntitySchemas opens and closes its own DAO, so no DAO is held while the beans are
        // built.
        List entitySchemaDOList = getEntitySchemas();
        List entitySchemaBeanList = new ArrayList();
        // The null check in the loop condition makes a null list produce an empty bean list
        // instead of a NullPointerException.
        for (int i = 0;
            entitySchemaDOList != null && i < entitySchemaDOList.size();
            i++) {
            PostingSchemaBean bean = new PostingSchemaBean();
            // BeanUtils copies each readable property of the data object to a writable bean
            // property of the same name. PostingSchemaBean's only writable property is
            // postingSchema, so that is the only value that can reach the bean.
            BeanUtils.copyProperties(bean, entitySchemaDOList.get(i));
            entitySchemaBeanList.add(bean);
        }

        return entitySchemaBeanList;
    }

    /**
     * Method checkEntitySchemaUnique.
     * @param entitySchemaId
     * @param partyLegalId
     * @param ledgerName
     * @param postingSchemaId
     * @param gaapId
     * @return true if schema is unique
     * @throws SDRException
     */
    public boolean checkEntitySchemaUnique(
        String entitySchemaId,
        String partyLegalId,
        String ledgerName,
        String postingSchemaId,
        String gaapId)
        throws SDRException {
        dao = null;
        try {
            dao = new EntitySchemaDAO(user);
            // The DAO's boolean is returned directly. All five criteria travel as strings, and the
            // comparison itself is done inside EntitySchemaDAO.
            return dao.checkEntitySchemaUnique(
                entitySchemaId,
                partyLegalId,
                ledgerName,
                postingSchemaId,
                gaapId);
        } catch (SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) dao.close();
        }
    }

    @Override
    public void close() {
        // Only clears references. Every method has already closed its own DAO, and a later call
        // would construct a DAO with a null user.
        user = null;
        dao = null;
    }
}
