/*
 * Lets a user view and edit the tree of product parts for one instrument, held in ProductPartForm
 * as a flat list in which each node carries its parent id, level and previous id.
 * viewProductStructure loads that list through ProductStructureDAO. addProductPart,
 * deleteProductPart and saveStructure work on the list the page submitted back. Each of those
 * three first puts back ids that were left empty or duplicated, then passes renamed ids on to the
 * parent references of later nodes. Before forwarding, they renumber the nodes, reload dropdown
 * data and reset every previous id to the current id. Only saveStructure writes the structure; add
 * and delete change only the form. The helpers assume a node's descendants come after it in the
 * list, and addNewNode keeps this order by inserting a child directly after its parent.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.product.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.InstrumentForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.model.ProductPartDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.model.ProductStructureDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view.ProductPartBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view.ProductPartForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * <p>
 * This action bean handles a Product Structure Tree
 * </p>
 */
public class ProductStructureDispatchAction extends SDRBaseDispatchAction
{

    /**
     * logger for the class
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger( ProductStructureDispatchAction.class );

    /**
     * Product Parts structure request key
     */
    public static final String REQUEST_KEY_PRODUCT_PARTS_STRUCTURE = "productPartsStructure";

    /**
     * validation failure forward
     */
    public static final String VALIDATION_FAILURE = "validation_failure";

    /**
     * invalid transaction forward
     */
    public static final String INVALID_TRANSACTION = "invalid_transaction";

    /* revenue recognition and cost recognition types */
    private static final String COST_RECOG = "C";
    /**
     * Passed with COST_RECOG to getRecognitionTypes in setViewData, to fill the revenue and cost
     * recognition dropdowns separately.
     */
    private static final String REVENUE_RECOG = "R";

    /** The tasks required to gain access to any methods without their own special task key */
    private static String[] fullAccessTasks = { "task.digital.media.product.structure.update",
            "task.digital.media.product.part.add", "task.digital.media.product.part.delete" };

    /**
     * Creates the action with the tasks required for full access.
     */
    public ProductStructureDispatchAction()
    {
        // The base dispatch action receives this array as the tasks that guard any method without
        // a task key of its own.
        super( fullAccessTasks );
    }

    /**
     * Handles viewing the product structure tree.
     * 
     * @param mapping struts
     * @param incomingForm struts
     * @param request struts
     * @param response struts
     * @return ActionForward to forward
     * @throws Exception throw
     */
    public ActionForward viewProductStructure(ActionMapping mapping, ActionForm incomingForm,
                                              HttpServletRequest request, HttpServletResponse response) throws Exception
    {

        logger.debug( "viewProductStructure <entry>" );
        ProductStructureDAO productStructureDAO = new ProductStructureDAO();

        InstrumentForm form = (InstrumentForm) incomingForm;
        ProductPartForm structureForm = new ProductPartForm();
        List<ProductPartDO> productPartsStructure = null;
        List<ProductPartDO> productPartsFlatHierarchy = null;
        try
        {
            String productId = null;
            // A product picked from the instrument list wins and is also put back in the request
            // as instrumentId; with no selection, the id is read from the instrumentId request
            // parameter.
            if ( form.getSelectedItems().length > 0 )
            {
                productId = form.getSelectedItems()[0];
                request.setAttribute( "instrumentId", productId );
            }
            else
            {

                productId = ApplicationUtils.getRequestParameter( request, "instrumentId" );
            }
            productPartsStructure = productStructureDAO.getProductStructure( productId );
            // The DAO turns the loaded structure into the ordered flat list that the tree page and
            // all the edit helpers below work on.
            productPartsFlatHierarchy = productStructureDAO.getProductStructureFlatHierarchy( productPartsStructure );
            List<ProductPartBean> productFlatHierarchyBeanslist =
                    populateProductFlatHierarchyBeanList( productPartsFlatHierarchy );
            structureForm.setInstrumentId( productId );
            structureForm.setProductPartsFlatHierarchy( productFlatHierarchyBeanslist );
            // nodesCounter is simply the number of nodes in the list, so an empty structure gives
            // 0.
            structureForm.setNodesCounter( productFlatHierarchyBeanslist.size() );
            setViewData( structureForm );
            // This literal key is the same value as REQUEST_KEY_PRODUCT_PARTS_STRUCTURE, which the
            // other methods use for the same attribute.
            request.setAttribute( "productPartsStructure", structureForm );
        }
        catch ( FDRSystemException fse )
        {
            // Each failure is logged, turned into an action error under a message key and sent to
            // the error forward; system exceptions use error.manager.creation, and the rest use
            // error.structure.get.
            logger.error( "unable to get Error Manager", fse );
            populateActionErrors( fse, request, "error.manager.creation" );
            return mapping.findForward( "error" );
        }
        catch ( SDRException se )
        {
            logger.error( "Failed to get produt parts", se );
            populateActionErrors( se, request, "error.structure.get" );
            return mapping.findForward( "error" );
        }
        catch ( Exception e )
        {
            logger.error( "Failed to get produt parts", e );
            populateActionErrors( e, request, "error.structure.get" );
            return mapping.findForward( "error" );
        }
        logger.debug( "viewProductStructure <exit>" );
        return mapping.findForward( "success" );
    }

    /**
     * Handles validating and saving the product structure tree.
     * 
     * @param mapping struts
     * @param incomingForm struts
     * @param request struts
     * @param response struts
     * @return ActionForward to forward
     * @throws Exception throw
     */
    public ActionForward saveStructure(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                       HttpServletResponse response) throws Exception
    {

        logger.debug( "saveStructure <entry>" );

        try
        {
            boolean emptyProductPartIdFound = false;
            boolean duplicatedProductPartIdFound = false;
            List<ProductPartDO> productPartsIds = null;
            List<ProductPartBean> productPartsBeansIds = null;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession( request );
            ProductStructureDAO productStructureDAO = new ProductStructureDAO();
            ProductPartForm structureForm = (ProductPartForm) incomingForm;

            // Each undo step changes the submitted ids in place and only records a warning, so a
            // redisplayed page shows the last accepted ids instead of the bad ones.
            emptyProductPartIdFound = undoEmptyProductPartId( structureForm );
            ActionMessages messages = super.getActionMessages( request );

            if ( emptyProductPartIdFound )
            {

                String title = MessageResourcesHelper.getMessage( "term.product.part.id" );
                messages.add( "GLOBAL_WARNING_MESSAGE", new ActionMessage( "error.digital.media.empty", title ) );
            }

            duplicatedProductPartIdFound = undoDuplicateProductPartId( structureForm );
            if ( duplicatedProductPartIdFound )
            {

                String title = MessageResourcesHelper.getMessage( "term.product.part.id" );
                messages.add( "GLOBAL_WARNING_MESSAGE", new ActionMessage( "error.digital.media.duplicate", title ) );
            }

            ActionErrors errors = super.getActionErrors( request );
            // The uniqueness check against stored parts runs only while the message collection is
            // still empty; the DAO result is turned into beans and passed to the form's validate,
            // and its errors join any already in the request.
            if ( messages.isEmpty() )
            {
                productPartsIds = productStructureDAO.getProductPartIdForUniqueTest( structureForm );
                productPartsBeansIds = populateProductFlatHierarchyBeanList( productPartsIds );
                errors.add( structureForm.validate( mapping, request, productPartsBeansIds ) );
            }

            // Rename propagation runs on both outcomes, so children of a renamed new node point at
            // its new id whether the page is redisplayed or saved.
            checkIdChangesAndRebuild( structureForm );
            // Any error or any warning blocks the save: error.static.update is added and the
            // edited form goes back through the validation_failure forward.
            if ( ( errors != null && errors.size() > 0 ) || ( messages != null && messages.size() > 0 ) )
            {

                String title = MessageResourcesHelper.getMessage( "term.product.part.structure" );
                errors.add( "org.apache.struts.action.ACTION_MESSAGE", new ActionMessage( "error.static.update", title ) );
                super.populateActionErrors( request, errors );
                super.populateActionMessages( request, messages );
                setViewData( structureForm );
                // Previous ids are set to the current ids, so the next request treats the
                // redisplayed ids as the baseline for undoing and detecting renames.
                updatePreviousProductPartIds( structureForm );
                request.setAttribute( REQUEST_KEY_PRODUCT_PARTS_STRUCTURE, structureForm );
                logger.debug( "saveStructure <exit>" );
                return mapping.findForward( VALIDATION_FAILURE );
            }
            else
            {
                // setViewData numbers the nodes by position before saveStructure, so every
                // sequence number matches the current list order when the form is handed to the
                // DAO.
                setViewData( structureForm );
                updatePreviousProductPartIds( structureForm );
                productStructureDAO.saveStructure( structureForm, user );
                String title = MessageResourcesHelper.getMessage( "term.product.part.structure" );
                messages.add( "GLOBAL_INFO_MESSAGE", new ActionMessage( "message.static.add", title ) );
                super.populateActionMessages( request, messages );
                structureForm.setNodesCounter( structureForm.getProductPartsFlatHierarchy().size() );
                request.setAttribute( "productPartsStructure", structureForm );
            }

        }
        catch ( FDRSystemException fse )
        {
            logger.error( "unable to get Error Manager", fse );
            populateActionErrors( fse, request, "error.manager.creation" );
            return mapping.findForward( "error" );
        }
        catch ( SDRException se )
        {
            logger.error( "Failed to save produt parts", se );
            populateActionErrors( se, request, "error.structure.save" );
            return mapping.findForward( "error" );
        }
        catch ( Exception e )
        {
            logger.error( "Failed to save produt parts", e );
            populateActionErrors( e, request, "error.structure.save" );
            return mapping.findForward( "error" );
        }

        logger.debug( "saveStructure <exit>" );
        return mapping.findForward( "success" );
    }

    /**
     * Handles adding product part to structure tree.
     * 
     * @param mapping struts
     * @param incomingForm struts
     * @param request struts
     * @param response struts
     * @return ActionForward to forward
     * @throws Exception throw
     */
    public ActionForward addProductPart(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
                                        HttpServletResponse response) throws Exception
    {
        logger.debug( "addProductPart <entry>" );
        try
        {
            boolean successfullyAdded = false;
            boolean emptyProductPartIdFound = false;
            boolean duplicatedProductPartIdFound = false;
            // parentID names the node that receives the new part; when it is missing or empty it
            // becomes "1", which addNewNode treats as the top of the tree.
            String parentId = request.getParameter( "parentID" );
            if ( parentId == null || "".equals( parentId ) )
            {
                parentId = "1";
            }

            ProductPartDO productPartDO = new ProductPartDO();
            ProductPartBean productPartBean = new ProductPartBean();
            ProductStructureDAO productStructureDAO = new ProductStructureDAO();
            ProductPartForm structureForm = (ProductPartForm) incomingForm;
            // The counter kept in the form makes every placeholder id distinct; for example, if it
            // was 2 the new node's id becomes "Insert Product Part ID 3".
            structureForm.setAddedNodesCounter( structureForm.getAddedNodesCounter() + 1 );
            // The deliverable item chosen on the page supplies the new part's starting values; its
            // parent id, id and previous id are overwritten below.
            productPartDO = productStructureDAO.getDeliverItem( structureForm.getDeliverableItemId() );
            // Unlike in save, warnings do not stop the add. Reverting first also means that a
            // parent whose id was blanked has its old id back and can still be found.
            emptyProductPartIdFound = undoEmptyProductPartId( structureForm );
            ActionMessages messages = super.getActionMessages( request );

            if ( emptyProductPartIdFound )
            {

                String title = MessageResourcesHelper.getMessage( "term.product.part.id" );
                messages.add( "GLOBAL_WARNING_MESSAGE", new ActionMessage( "error.digital.media.empty", title ) );
            }

            duplicatedProductPartIdFound = undoDuplicateProductPartId( structureForm );
            if ( duplicatedProductPartIdFound )
            {

                String title = MessageResourcesHelper.getMessage( "term.product.part.id" );
                messages.add( "GLOBAL_WARNING_MESSAGE", new ActionMessage( "error.digital.media.duplicate", title ) );
            }

            super.populateActionMessages( request, messages );

            productPartDO.setProductPartParentId( parentId );
            // Id and previous id start as the same placeholder, so checkIdChangesAndRebuild treats
            // the new node as unchanged until the user edits its id.
            productPartDO.setProductPartId( "Insert Product Part ID " + structureForm.getAddedNodesCounter() );
            productPartDO.setPrevProductPartId( "Insert Product Part ID " + structureForm.getAddedNodesCounter() );
            // copyProperties takes the destination first and copies like-named properties from the
            // data object onto the bean.
            BeanUtils.copyProperties( productPartBean, productPartDO );
            // The parent is looked up first by current id. If no node has that id, for example
            // when parentID holds an id renamed in this submission that now survives only as a
            // previous id, the fallback matches on previous id. If both lookups fail, the node is
            // not added.
            successfullyAdded = addNewNode( structureForm, productPartBean );
            if ( !successfullyAdded )
            {
                rebuildStructureAddNewNode( structureForm, parentId, productPartBean );
            }
            // Renames are passed on after the insert, then setViewData renumbers the list
            // including the new node.
            checkIdChangesAndRebuild( structureForm );
            setViewData( structureForm );
            updatePreviousProductPartIds( structureForm );
            structureForm.setNodesCounter( structureForm.getProductPartsFlatHierarchy().size() );
            request.setAttribute( "productPartsStructure", structureForm );
        }
        catch ( FDRSystemException fse )
        {
            logger.error( "unable to get Error Manager", fse );
            populateActionErrors( fse, request, "error.manager.creation" );
            return mapping.findForward( "error" );
        }
        catch ( SDRException se )
        {
            logger.error( "Failed to add produt parts", se );
            populateActionErrors( se, request, "error.structure.add" );
            return mapping.findForward( "error" );
        }
        catch ( Exception e )
        {
            logger.error( "Failed to add produt parts", e );
            populateActionErrors( e, request, "error.structure.add" );
            return mapping.findForward( "error" );
        }
        logger.debug( "addProductPart <exit>" );
        return mapping.findForward( "success" );
    }

    /**
     * Handles product part deletion from the structure tree.
     * 
     * @param mapping struts
     * @param incomingForm struts
     * @param request struts
     * @param response struts
     * @return ActionForward to forward
     * @throws Exception throw
     */
    public ActionForward deleteProductPart(ActionMapping mapping, ActionForm incomingForm,
                                           HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        logger.debug( "deleteProductPart <entry>" );
        try
        {
            boolean emptyProductPartIdFound = false;
            boolean duplicatedProductPartIdFound = false;
            int deletedNodeIndex = 0;
            ProductPartBean selectedNode = new ProductPartBean();
            List<ProductPartBean> parents = new LinkedList<ProductPartBean>();
            List<ProductPartBean> children = new LinkedList<ProductPartBean>();
            List<ProductPartBean> childernToDelete = new LinkedList<ProductPartBean>();
            // In this method parentID names the node to delete. It defaults to "1" and is wrapped
            // in a probe bean that findNodeIndex compares against each node.
            String parentId = request.getParameter( "parentID" );
            if ( parentId == null || "".equals( parentId ) )
            {
                parentId = "1";
            }
            selectedNode.setProductPartId( parentId );
            ProductPartForm structureForm = (ProductPartForm) incomingForm;
            emptyProductPartIdFound = undoEmptyProductPartId( structureForm );

            ActionMessages messages = super.getActionMessages( request );
            if ( emptyProductPartIdFound )
            {

                String title = MessageResourcesHelper.getMessage( "term.product.part.id" );
                messages.add( "GLOBAL_WARNING_MESSAGE", new ActionMessage( "error.digital.media.empty", title ) );
            }

            duplicatedProductPartIdFound = undoDuplicateProductPartId( structureForm );
            if ( duplicatedProductPartIdFound )
            {

                String title = MessageResourcesHelper.getMessage( "term.product.part.id" );
                messages.add( "GLOBAL_WARNING_MESSAGE", new ActionMessage( "error.digital.media.duplicate", title ) );
            }

            super.populateActionMessages( request, messages );
            // Any warning in the message collection blocks the delete and adds
            // error.static.delete; only rename propagation runs, so the redisplayed tree still
            // links children to their renamed parents.
            if ( messages != null && messages.size() != 0 )
            {
                ActionErrors errors = super.getActionErrors( request );
                String title = MessageResourcesHelper.getMessage( "term.product.part" );
                errors.add( "org.apache.struts.action.ACTION_MESSAGE", new ActionMessage( "error.static.delete", title ) );
                super.populateActionErrors( request, errors );

                checkIdChangesAndRebuild( structureForm );
            }
            else
            {
                // The index is found before the rebuild, which neither adds nor removes nodes, so
                // the index stays valid. The rebuild must run before findChildren so that
                // descendants of a renamed node carry its new id as their parent id.
                deletedNodeIndex = findNodeIndex( structureForm, selectedNode );
                checkIdChangesAndRebuild( structureForm );
                if ( deletedNodeIndex >= 0 )
                {
                    parents.add( structureForm.getProductPartsFlatHierarchy().get( deletedNodeIndex ) );
                    // Scanning starts at the deleted node's own index, since its descendants sit
                    // after it in the flat list.
                    childernToDelete = findChildren( structureForm, parents, deletedNodeIndex, children );
                    // The node and every collected descendant are removed; when no node matched
                    // (index -1) the list is left unchanged.
                    deleteParentAndChilren( deletedNodeIndex, structureForm, childernToDelete );
                }
            }
            setViewData( structureForm );
            updatePreviousProductPartIds( structureForm );
            request.setAttribute( REQUEST_KEY_PRODUCT_PARTS_STRUCTURE, structureForm );
        }
        catch ( FDRSystemException fse )
        {
            logger.error( "unable to get Error Manager", fse );
            populateActionErrors( fse, request, "error.manager.creation" );
            return mapping.findForward( "error" );
        }
        catch ( SDRException se )
        {
            logger.error( "Failed to delete produt parts", se );
            populateActionErrors( se, request, "error.structure.delete" );
            return mapping.findForward( "error" );
        }
        catch ( Exception e )
        {
            logger.error( "Failed to delete produt parts", e );
            populateActionErrors( e, request, "error.structure.delete" );
            return mapping.findForward( "error" );
        }

        logger.debug( "deleteProductPart <exit>" );
        return mapping.findForward( "success" );
    }

    /**
     * Inserts newNode right after the first node whose current id equals its parent id, one level
     * deeper, or at index 0 with level 1 when the parent id is "1", and returns whether it was
     * inserted. For example, a parent at index 4 with level 2 puts the new node at index 5 with
     * level 3, ahead of the parent's older children.
     */
    private boolean addNewNode(ProductPartForm structureForm, ProductPartBean newNode)
    {

        boolean found = false;
        int i = 0;
        if ( "1".equals( newNode.getProductPartParentId() ) )
        {
            newNode.setLevel( 1L );
            structureForm.getProductPartsFlatHierarchy().add( 0, newNode );
            found = true;
        }
        else
        {
            found = false;
            i = 0;
            while ( !found && structureForm.getProductPartsFlatHierarchy().size() > i )
            {
                if ( structureForm.getProductPartsFlatHierarchy().get( i ).getProductPartId().equals( newNode.getProductPartParentId() ) )
                {
                    newNode.setLevel( structureForm.getProductPartsFlatHierarchy().get( i ).getLevel() + 1 );
                    structureForm.getProductPartsFlatHierarchy().add( i + 1, newNode );
                    found = true;
                }
                i++;
            }
        }
        return found;
    }

    /**
     * Sets each node's sequence number to its position in the flat hierarchy.
     * 
     * @param structureForm structureForm
     */
    private void setSequenceNumber(ProductPartForm structureForm)
    {
        // Sequence numbers are zero-based positions stored as strings, so the first node gets "0";
        // they go stale after any insert or removal until this runs again.
        for ( int i = 0; i < structureForm.getProductPartsFlatHierarchy().size(); i++ )
        {
            structureForm.getProductPartsFlatHierarchy().get( i ).setSequenceNumber( Integer.toString( i ) );
        }
    }

    /**
     * Builds one new bean per data object with BeanUtils.copyProperties and keeps the input order;
     * an empty input gives an empty list. A reflection failure propagates and ends in the callers'
     * generic error handling.
     */
    private List<ProductPartBean> populateProductFlatHierarchyBeanList(List<ProductPartDO> productPartsList) throws IllegalAccessException,
            InvocationTargetException
    {

        List<ProductPartBean> productPartBeansList = new LinkedList<ProductPartBean>();
        for ( int i = 0; i < productPartsList.size(); i++ )
        {
            ProductPartDO productPartDO = productPartsList.get( i );
            ProductPartBean productPartBean = new ProductPartBean();
            BeanUtils.copyProperties( productPartBean, productPartDO );
            productPartBeansList.add( productPartBean );
        }
        return productPartBeansList;
    }

    /**
     * The fallback for addNewNode matches prevProductID against previous ids rather than current
     * ids, so a node can be found by the id the page last rendered.
     */
    private boolean rebuildStructureAddNewNode(ProductPartForm structureForm, String prevProductID, ProductPartBean newNode)
    {

        boolean found = false;
        for ( int i = 0; !found && structureForm.getProductPartsFlatHierarchy().size() > i; i++ )
        {

            if ( structureForm.getProductPartsFlatHierarchy().get( i ).getPrevProductPartId().equals( prevProductID ) )
            {

                // The new node is reparented to the matching node's current id, so it follows the
                // rename, and is inserted right after that node one level deeper; only the first
                // match is used.
                newNode.setProductPartParentId( structureForm.getProductPartsFlatHierarchy().get( i ).getProductPartId() );
                newNode.setLevel( structureForm.getProductPartsFlatHierarchy().get( i ).getLevel() + 1 );
                structureForm.getProductPartsFlatHierarchy().add( i + 1, newNode );
                found = true;
            }
        }
        return found;
    }

    /**
     * For each node not yet in the database whose id differs from its previous id, points every
     * later node still referencing the previous id at the new id, then makes the previous id
     * current. For example, a new node renamed from "Insert Product Part ID 3" to "P9" gives its
     * child the parent id "P9". Stored nodes are skipped, so their renames do not reparent
     * children here. success is never changed, so this always returns true.
     */
    private boolean checkIdChangesAndRebuild(ProductPartForm structureForm)
    {

        ProductPartBean tmpNode = null;
        boolean success = true;
        List<ProductPartBean> tmpList = structureForm.getProductPartsFlatHierarchy();

        for ( int i = 0; i < tmpList.size(); i++ )
        {

            tmpNode = tmpList.get( i );
            if ( !tmpNode.getIsInDatabase() )
            {
                if ( !tmpNode.getProductPartId().equals( tmpNode.getPrevProductPartId() ) )
                {
                    // The scan starts at the renamed node itself and moves forward, relying on
                    // children following their parent in the list.
                    for ( int j = i; j < tmpList.size(); j++ )
                    {

                        if ( structureForm.getProductPartsFlatHierarchy().get( j ).getProductPartParentId().equals( tmpNode.getPrevProductPartId() ) )
                        {

                            structureForm.getProductPartsFlatHierarchy().get( j ).setProductPartParentId( tmpNode.getProductPartId() );
                        }
                    }

                    structureForm.getProductPartsFlatHierarchy().get( i ).setPrevProductPartId( tmpNode.getProductPartId() );
                }
            }

        }
        return success;
    }

    /**
     * Replaces each id that StringUtils.isEmpty reports as empty (null or "") with that node's
     * previous id, for stored and new nodes alike, and returns true if any id was replaced.
     */
    private boolean undoEmptyProductPartId(ProductPartForm structureForm)
    {

        boolean undo = false;
        for ( int i = 0; i < structureForm.getProductPartsFlatHierarchy().size(); i++ )
        {
            if ( StringUtils.isEmpty( structureForm.getProductPartsFlatHierarchy().get( i ).getProductPartId() ) )
            {

                structureForm.getProductPartsFlatHierarchy().get( i ).setProductPartId( structureForm.getProductPartsFlatHierarchy().get( i ).getPrevProductPartId() );
                undo = true;
            }
        }
        return undo;
    }

    /**
     * For each node, counts the nodes that ProductPartBean.compareTo reports as equal, including
     * the node itself, so a count above 1 means at least one other node ties with it. Only nodes
     * not in the database are reverted to their previous id; stored nodes keep theirs even when
     * they tie. Reverts happen inside the loop, so later nodes are compared against beans that
     * have already been reverted.
     */
    private boolean undoDuplicateProductPartId(ProductPartForm structureForm)
    {
        boolean undo = false;
        int counter = 0;
        for ( int i = 0; i < structureForm.getProductPartsFlatHierarchy().size(); i++ )
        {
            for ( int j = 0; j < structureForm.getProductPartsFlatHierarchy().size(); j++ )
            {
                if ( structureForm.getProductPartsFlatHierarchy().get( i ).compareTo( structureForm.getProductPartsFlatHierarchy().get( j ) ) == 0 )
                {
                    counter++;
                }
            }
            if ( counter > 1 )
            {
                if ( !structureForm.getProductPartsFlatHierarchy().get( i ).getIsInDatabase() )
                {
                    structureForm.getProductPartsFlatHierarchy().get( i ).setProductPartId( structureForm.getProductPartsFlatHierarchy().get( i ).getPrevProductPartId() );
                    undo = true;
                }
            }
            // The count is reset per node; otherwise ties from earlier nodes would carry over and
            // revert nodes that tie with nothing.
            counter = 0;
        }
        return undo;
    }

    /* collects all descendants of the given parents, one level per recursive call */
    private List<ProductPartBean> findChildren(ProductPartForm structureForm, List<ProductPartBean> parents, int i, List<ProductPartBean> children)
    {

        List<ProductPartBean> newParents = new LinkedList<ProductPartBean>();
        // Recursion stops when i passes the end of the list or when a level yields no new parents.
        // For example, deleting index 2 with a child at 3 and a grandchild at 4 collects the child
        // at i=2, the grandchild at i=3, nothing at i=4, and then stops on an empty parents list.
        if ( i < structureForm.getProductPartsFlatHierarchy().size() )
        {
            if ( parents.size() > 0 )
            {
                for ( int j = 0; j < parents.size(); j++ )
                {
                    for ( int k = i; k < structureForm.getProductPartsFlatHierarchy().size(); k++ )
                    {

                        if ( structureForm.getProductPartsFlatHierarchy().get( k ).getProductPartParentId().equals( parents.get( j ).getProductPartId() ) )
                        {
                            children.add( structureForm.getProductPartsFlatHierarchy().get( k ) );
                            newParents.add( structureForm.getProductPartsFlatHierarchy().get( k ) );
                        }
                    }
                }
                // i is the scan start and grows by one per level rather than jumping to the
                // children's positions, so each level rescans from just past the previous start.
                i++;
                findChildren( structureForm, newParents, i, children );
            }

        }
        // The same children list that was passed in is filled in place and returned, so the
        // recursive call's return value needs no handling.
        return children;

    }

    private void updatePreviousProductPartIds(ProductPartForm structureForm)
    {

        for ( int i = 0; i < structureForm.getProductPartsFlatHierarchy().size(); i++ )
        {
            structureForm.getProductPartsFlatHierarchy().get( i ).setPrevProductPartId( structureForm.getProductPartsFlatHierarchy().get( i ).getProductPartId() );
        }
    }

    /**
     * Removes the node by position first, then every element equal, by ProductPartBean.equals, to
     * any listed descendant; success is never changed, so this always returns true.
     */
    private boolean deleteParentAndChilren(int parentIndex, ProductPartForm structureForm, List<ProductPartBean> childrenlist)
    {

        boolean success = true;
        structureForm.getProductPartsFlatHierarchy().remove( parentIndex );
        structureForm.getProductPartsFlatHierarchy().removeAll( childrenlist );

        return success;

    }

    /**
     * A linear scan compares each node to selectedNode with ProductPartBean.equals and stops at
     * the first match.
     */
    private int findNodeIndex(ProductPartForm structureForm, ProductPartBean selectedNode)
    {

        boolean found = false;
        int i = 0;
        while ( !found && structureForm.getProductPartsFlatHierarchy().size() > i )
        {
            if ( structureForm.getProductPartsFlatHierarchy().get( i ).equals( selectedNode ) )
            {
                found = true;
            }
            i++;
        }
        if ( !found )
        {
            i = 0;
            while ( !found && structureForm.getProductPartsFlatHierarchy().size() > i )
            {
                if ( structureForm.getProductPartsFlatHierarchy().get( i ).equals( selectedNode ) )
                {
                    found = true;
                }
                i++;
            }
        }
        // i is incremented after the match, so the match position is i - 1: a match at index 2
        // leaves i at 3 and returns 2; no match gives -1.
        return found ? i - 1 : -1;
    }

    /**
     * Use this method for all Dropdowns that need to be populated on the View.
     * 
     * @param structureForm structureForm
     * @throws SDRException SDRException
     * @throws Exception Exception
     */
    private void setViewData(ProductPartForm structureForm) throws SDRException, IllegalAccessException,
            InvocationTargetException, Exception
    {
        logger.debug( "setViewData <entry>" );

        // Numbering here means every path that renders or saves the form sends positions that
        // match the current list order.
        setSequenceNumber( structureForm );

        /* recog types */
        ProductStructureDAO productStructureDAO = new ProductStructureDAO();
        // A new DAO is asked for each dropdown list on every call, so the lists are reloaded on
        // every request and not kept in the form between requests.
        structureForm.setCostRecogTypes( productStructureDAO.getRecognitionTypes( COST_RECOG ) );
        structureForm.setRevenueRecogTypes( productStructureDAO.getRecognitionTypes( REVENUE_RECOG ) );
        /* product/productcode list */
        structureForm.setProductAndCostCentreList( productStructureDAO.getProductAndCostCentre() );
        /* instrument markets */
        structureForm.setMarkets( productStructureDAO.getMarkets() );

        logger.debug( "setViewData <exit>" );
    }
}
