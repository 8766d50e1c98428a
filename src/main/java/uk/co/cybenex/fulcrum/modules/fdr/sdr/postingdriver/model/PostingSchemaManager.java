/*
 * Gets posting schemas for one user through a PostingSchemaDAO that is opened and closed on each
 * call. getPostingSchemaBeans builds on getPostingSchemas by copying each returned PostingSchemaDO
 * into an EntitySchemaBean for the view layer.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.view.EntitySchemaBean;

public class PostingSchemaManager extends FDRBaseManager implements IFDRManager {

    private PostingSchemaDAO dao = null;

    private FDRUser user = null;

    private FdrLogger logger = (FdrLogger) FdrLogger
            .getLogger(PostingSchemaManager.class);

    public PostingSchemaManager(final FDRUser user) throws FDRSystemException {
        logger.debug("PostingSchemaManager() <entry>");

        super.initManager(this);

        this.user = user;
        logger.debug("PostingSchemaManager() <exit>");
    }


    /**
     * BeanUtils.copyProperties copies the properties whose names match, from the domain object
     * (second argument) into the bean (first argument). Reflection failures during the copy are
     * thrown to the caller unwrapped.
     */
    public List getPostingSchemaBeans() throws SDRException, IllegalAccessException, InvocationTargetException {
        List entitySchemaDOList = getPostingSchemas();
        List entitySchemaBeanList = new ArrayList();

        // The null check means a null list from getPostingSchemas gives an empty bean list.
        for (int i = 0; entitySchemaDOList != null && i < entitySchemaDOList.size(); i++) {
            final EntitySchemaBean bean = new EntitySchemaBean();
            // Copy the details from the domain object to the appropriate bean
            BeanUtils.copyProperties(bean, entitySchemaDOList.get(i));
            entitySchemaBeanList.add(bean);
        }
        return entitySchemaBeanList;
    }

    public List getPostingSchemas() throws SDRException {
        try {
            this.dao = new PostingSchemaDAO(user);
            return dao.getPostingSchemas();
        } catch (final SDRException sde) {
            logger.error(sde);
            throw sde;
        } catch (final FDRSystemException fdrse) {
            logger.error(fdrse);
            throw new SDRException(fdrse);
        } finally {
            if (dao != null) {
                dao.close();
            }
        }
    }

    /**
     * Clears references only; getPostingSchemas has already closed its DAO in its finally block.
     */
    @Override
    public void close() {
        this.user = null;
        this.dao = null;
    }
}
