/*
 * Handles the web requests for viewing, creating and editing a product part group, its member
 * product parts and its cross references, as the named methods of a Struts dispatch action. Each
 * public method casts the incoming form to ProductPartGroupForm, opens a SourceSystemManager and a
 * ProductPartGroupDAO, fills the form from DAO lists that the private transform methods turn into
 * view beans, stores the form in the request under REQUEST_KEY_PRODUCT_PART_GROUP and returns a
 * named forward. The manager is closed in each method's finally block, so it is released on
 * success, on validation failure and on error alike. After a successful write, info messages go to
 * the session through setMessagesInSession, and viewProductPartGroup copies session messages back
 * into the request through getMessagesFromSession.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.model.ProductPartDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view.ProductPartBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model.ProductPartGroupAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model.ProductPartGroupCrossRefDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model.ProductPartGroupDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.model.ProductPartGroupDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.view.ProductPartGroupAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.view.ProductPartGroupCrossRefBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.view.ProductPartGroupForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Access control comes from the base class constructor, which receives the task names in
 * fullAccessTasks; none of the handler methods below checks a permission itself.
 */
public class ProductPartGroupDispatchAction extends SDRBaseDispatchAction {

    /** Logger */
    private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(ProductPartGroupDispatchAction.class);

    /**
     * Request attribute name under which every handler that renders a page stores the populated
     * form.
     */
    public static final String REQUEST_KEY_PRODUCT_PART_GROUP =
        "productpartgroup";

    /**
     * Forward names resolved through the action mapping, so each one that is returned needs a
     * matching forward in the Struts configuration.
     */
    private static final String ADD_SUCCESS = "add_success";
    private static final String EDIT_SUCCESS = "edit_success";
    private static final String READ_SUCCESS = "read_success";
    private static final String UPDATE_SUCCESS = "update_success";

    /**
     * Returned when form or duplicate validation fails, after the form has been refilled so that
     * the page can show the submitted or stored data together with its errors.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";

    /** Default access task list */
    private static String[] fullAccessTasks = new String[]{
            "task.digital.media.product.part.groups.add",
            "task.digital.media.product.part.groups.delete",
            "task.digital.media.product.part.groups.update"
    };

    /** Default constructor */
    public ProductPartGroupDispatchAction() {
        // The task names are handed to SDRBaseDispatchAction; this class does not read them again.
        super(fullAccessTasks);
    }

    /**
     * Used to populate the product part group details view page
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward viewProductPartGroup(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {

        logger.debug("viewProductPartGroup <entry>");

        ProductPartGroupDAO productPartGroupDAO = null;
        SourceSystemManager sourceSystemManager = null;

        try {
            sourceSystemManager = getSourceSystemManager(request);
            productPartGroupDAO = new ProductPartGroupDAO();
            // Messages left in the session by an earlier add, update or delete are copied into the
            // request, so the view page shows them after those handlers forward here.
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            ProductPartGroupForm form = (ProductPartGroupForm) incomingForm;

            String groupId = null;
            // A group picked as a selected item takes priority over the productGroupId parameter.
            // Only the first id is used if several are selected, and it is also set as a request
            // attribute so the page can refer to the same group.
            if (form.getSelectedItems().length > 0) {
                groupId = form.getSelectedItems()[0];
                request.setAttribute("productGroupId", groupId);
            } else {
                // With no selection, the id comes from productGroupId, the same key that
                // addCrossReference and deleteCrossReference write to the session before they
                // forward.
                groupId = ApplicationUtils.getRequestParameter(request, "productGroupId");
            }
            ProductPartGroupDO productPartGroup = productPartGroupDAO.getProductPartGroup(groupId);
            // BeanUtils copies each property whose name is readable on the DO and writable on the
            // form, converting types where needed; form properties with no counterpart keep their
            // earlier values.
            BeanUtils.copyProperties(form, productPartGroup);
            // Keeps the active flag as it was loaded, separate from the editable flag that a later
            // update submits.
            form.setOriginalActive(form.getActive());

            // Each list is loaded and transformed on its own. A null list leaves both the form
            // list and its count untouched, while an empty list sets the form list to null and the
            // count to 0, because the transform helpers return null for empty input.
            List<ProductPartDO> productParts = productPartGroupDAO.getActiveProductPartSet(groupId);
            if (productParts != null) {
                form.setProductPartsList(transformProductParts(productParts));
                form.setProductPartsCount(productParts.size());
            }

            List<ProductPartGroupCrossRefDO> crossRef = productPartGroupDAO.getCrossReferences(groupId);
            if (crossRef != null) {
                form.setCrossReferences(transformCrossReferences(crossRef));
                form.setXrefCount(crossRef.size());
            }

            List<ProductPartGroupAuditDO> audits = productPartGroupDAO.getAudits(groupId);
            if (audits != null) {
                form.setProductPartGroupAuditList(transformAudits(audits));
                form.setAuditsCount(audits.size());
            }

            // retrieve the bespoke source systems form
            form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));

            // Marks the form as showing an existing group; the create path sets "create" instead.
            form.setViewType("read");
            request.setAttribute(REQUEST_KEY_PRODUCT_PART_GROUP, form);
        }
        catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }

        catch (Exception e) {
            logger.error("Failed to get prduct part group", e);
            populateActionErrors(e, request, "error.product.part.group.get");
            return mapping.findForward("error");

        } finally {
            // Runs on every path, including the early returns, so the manager obtained at the
            // start is always passed to close; it is still null if getSourceSystemManager threw.
            SourceSystemManager.close(sourceSystemManager);
        }

        logger.debug("viewProductPartGroup <exit>");

        return mapping.findForward(READ_SUCCESS);
    }

    /**
     * Updates the ProductPartGroup details
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward updateProductPartGroup(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {

        logger.debug("updateProductPartGroup <entry>");

        ProductPartGroupDAO productPartGroupDAO = null;
        // Never reassigned, so a run that passes validation and saves always ends at the
        // update_success forward.
        String forwardAction = UPDATE_SUCCESS;
        SourceSystemManager sourceSystemManager = null;
        try {
            sourceSystemManager = getSourceSystemManager(request);
            ProductPartGroupForm form = (ProductPartGroupForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            ActionErrors errors = super.getActionErrors(request);
            // The errors from form.validate are appended to the collection from getActionErrors,
            // and the save happens only when the combined collection is empty.
            errors.add(form.validate(mapping, request));

            // Created before the branch because both the save and the reload after a failure use
            // it.
            productPartGroupDAO = new ProductPartGroupDAO();

            // if there are any errors with the data on the form don't process it, re-direct back to the form.
            if (errors == null || errors.size() <= 0) {

                // Get the updated item from the form and pass to the productPartgroup DAO for saving.
                productPartGroupDAO.updateProductPartGroup(form, user);

                // add an update message to the HTTPRequest
                ActionMessages messages = super.getActionMessages(request);
                // The resource term for a product part group becomes the message argument. The
                // messages are stored in the session so they are still present when
                // viewProductPartGroup reads the session.
                String title = MessageResourcesHelper.getMessage("term.product.part.group");
                messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title));
                setMessagesInSession(request, messages);
            } else {
                // On failure a general update error is added alongside the field errors, and all
                // of them go to the request.
                String title = MessageResourcesHelper.getMessage("term.product.part.group");
                errors.add(
                        "org.apache.struts.action.ACTION_MESSAGE",
                        new ActionMessage("error.static.update", title)
                );
                super.populateActionErrors(request, errors);

                // The form keeps the values the user submitted. Only cross references, audits and
                // source systems are reloaded from the DAO for the group id in the request, and
                // the product part list is not refreshed here.
                String productGroupId = ApplicationUtils.getRequestParameter(request, "productGroupId");
                form.setViewType("read");

                List<ProductPartGroupCrossRefDO> crossRef = productPartGroupDAO.getCrossReferences(productGroupId);
                if (crossRef != null) {
                    form.setCrossReferences(transformCrossReferences(crossRef));
                    form.setXrefCount(crossRef.size());
                }

                List<ProductPartGroupAuditDO> audits = productPartGroupDAO.getAudits(productGroupId);
                if (audits != null) {
                    form.setProductPartGroupAuditList(transformAudits(audits));
                    form.setAuditsCount(audits.size());
                }

                // load the bespoke source systems into the form
                form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));

                // forward back to the VALIDATION_FAILURE elements in the struts config
                request.setAttribute(REQUEST_KEY_PRODUCT_PART_GROUP, form);
                return mapping.findForward(VALIDATION_FAILURE);

            }
        }

        catch (FDRSystemException fse) {
            logger.error("unable to get ProductPartGroupManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se) {
            logger.error("failed to update product part group ", se);
            populateActionErrors(se, request, "error.product.part.group.update");
            return mapping.findForward("error");

        } catch (Exception e) {
            // Any other failure is logged and reported under the generic error key.
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");

        } finally {
            SourceSystemManager.close(sourceSystemManager);
        }

        logger.debug("updateProductPartGroup <exit>");

        return mapping.findForward(forwardAction);
    }

    /**
     * Prepares a blank form for creating a group by setting only the view type and the source
     * system choices; the page is reached through the same read_success forward as the view page.
     */
    public ActionForward getEmptyProductPartGroup(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {

        logger.debug("getEmptyProductPartGroup <entry>");

        ProductPartGroupForm form = (ProductPartGroupForm) incomingForm;
        // "create" marks the form for a new group; addProductPartGroup sets it again when
        // validation fails.
        form.setViewType("create");
        // retrieve the bespoke source systems form
        SourceSystemManager sourceSystemManager = null;
        try {
            sourceSystemManager = getSourceSystemManager(request);
            // Only the source system choices are loaded; if that fails, the request goes to the
            // error forward instead of the blank page.
            form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));
            request.setAttribute(REQUEST_KEY_PRODUCT_PART_GROUP, form);
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        } finally {
            SourceSystemManager.close(sourceSystemManager);
        }
        request.setAttribute(REQUEST_KEY_PRODUCT_PART_GROUP, form);
        logger.debug("getEmptyProductPartGroup <exit>");
        return mapping.findForward(READ_SUCCESS);
    }


    /**
     * Add a product part to a Product Part Group
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward addProductPartToGroup(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {

        logger.debug("addProductPartToGroup <entry>");
        ProductPartGroupForm form = (ProductPartGroupForm) incomingForm;
        // Taken before any work so that the empty and duplicate checks below can add warnings to
        // it; whether it is empty later decides whether the part is added.
        ActionMessages messages = super.getActionMessages(request);
        ProductPartGroupDAO productPartGroupDAO = null;
        SourceSystemManager sourceSystemManager = null;
        try {
            sourceSystemManager = getSourceSystemManager(request);
            productPartGroupDAO = new ProductPartGroupDAO();

            // Warn if no id was given or if the part is already in the current list.
            if (StringUtils.isEmpty(form.getProductPartId())) {
                String title = MessageResourcesHelper.getMessage("term.product.part.id");
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("error.digital.media.empty", title));
            } else if (form.getProductPartsList() != null && !form.getProductPartsList().isEmpty()) {
                // Duplicates are checked only against the parts already in the form's list,
                // comparing ids with equals. For example, with P1 and P2 listed, entering P2 adds
                // one duplicate warning and stops the loop.
                for (Iterator iterator = form.getProductPartsList().iterator(); iterator.hasNext(); ) {
                    ProductPartBean productPartBean = (ProductPartBean) iterator.next();
                    if (productPartBean.getProductPartId().equals(form.getProductPartId())) {
                        String title = MessageResourcesHelper.getMessage("term.product.part.id");
                        messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("error.digital.media.duplicate", title));
                        break;
                    }
                }
            }
            // A warning from either check leaves messages non-empty and skips the add, so the
            // entered id stays on the form.
            if (messages.isEmpty()) {
                ProductPartBean productPartBean = new ProductPartBean();
                ProductPartGroupDAO productPartDao = new ProductPartGroupDAO();

                // The part is fetched by id and copied into a ProductPartBean. Then the count is
                // taken from the new list size and the input field is cleared for the next entry.
                productPartBean = transformProductPart(productPartDao.getProductPart(form.getProductPartId()));

                form.addToProductPartsList(productPartBean);
                form.setProductPartsCount(form.getProductPartsList().size());
                form.setProductPartId(null);
            }

            // The group id comes from the request parameter, not from the form, and is used only
            // to refresh audits and cross references.
            String productGroupId = ApplicationUtils.getRequestParameter(request, "productGroupId");

            List<ProductPartGroupAuditDO> audits = productPartGroupDAO.getAudits(productGroupId);
            if (audits != null) {
                form.setProductPartGroupAuditList(transformAudits(audits));
                form.setAuditsCount(audits.size());
            }

            List<ProductPartGroupCrossRefDO> crossRef = productPartGroupDAO.getCrossReferences(productGroupId);
            if (crossRef != null) {
                form.setCrossReferences(transformCrossReferences(crossRef));
                form.setXrefCount(crossRef.size());
            }

            // load the bespoke source systems into the form
            form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));

            // Any warnings go to the request rather than the session, because this method forwards
            // straight to read_success with the form in the request.
            super.populateActionMessages(request, messages);
            request.setAttribute(REQUEST_KEY_PRODUCT_PART_GROUP, form);
        }
        catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");

        }
        finally {
            SourceSystemManager.close(sourceSystemManager);
        }

        logger.debug("addProductPartToGroup <exit>");

        return mapping.findForward(READ_SUCCESS);
    }

    /**
     * Dissociate one or more Product Parts from a Product Part Group
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward deleteProductPartFromGroup(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {

        logger.debug("deleteProductPartFromGroup <entry>");
        ProductPartGroupDAO productPartGroupDAO = null;
        SourceSystemManager sourceSystemManager = null;
        try {
            sourceSystemManager = getSourceSystemManager(request);
            productPartGroupDAO = new ProductPartGroupDAO();
            ProductPartGroupForm form = (ProductPartGroupForm) incomingForm;
            super.getActionMessages(request);
            // For each selected id, the form's list is scanned and the first matching bean is
            // removed. The inner loop breaks right after the removal, so iteration never continues
            // over a list that has just changed; ids not in the list are ignored.
            String productParts[] = form.getSelectedProductParts();
            for (int count = 0; count < productParts.length; count++) {
                for (Iterator iterator = form.getProductPartsList().iterator(); iterator.hasNext(); ) {
                    ProductPartBean productPartBean = (ProductPartBean) iterator.next();
                    if (productPartBean.getProductPartId().equals(productParts[count])) {
                        form.deleteFromProductPartsList(productPartBean);
                        break;
                    }
                }
            }
            // As in addProductPartToGroup, audits and cross references are reloaded by the request
            // parameter, while the edited part list on the form is kept.
            String productGroupId = ApplicationUtils.getRequestParameter(request, "productGroupId");
            List<ProductPartGroupAuditDO> audits = productPartGroupDAO.getAudits(productGroupId);
            if (audits != null) {
                form.setProductPartGroupAuditList(transformAudits(audits));
                form.setAuditsCount(audits.size());
            }

            List<ProductPartGroupCrossRefDO> crossRef = productPartGroupDAO.getCrossReferences(productGroupId);
            if (crossRef != null) {
                form.setCrossReferences(transformCrossReferences(crossRef));
                form.setXrefCount(crossRef.size());
            }

            // load the bespoke source systems into the form
            form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));

            request.setAttribute(REQUEST_KEY_PRODUCT_PART_GROUP, form);
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");

        } finally {
            SourceSystemManager.close(sourceSystemManager);
        }
        logger.debug("deleteProductPartFromGroup <exit>");
        return mapping.findForward(READ_SUCCESS);
    }


    /**
     * Creates a new group from the submitted form after form validation and a check that the code
     * is unique. On success it forwards to add_success with an info message, and on failure it
     * returns to the create page with the errors.
     */
    public ActionForward addProductPartGroup(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {

        logger.debug("addProductPartGroup <entry>");

        ProductPartGroupDAO productPartGroupDAO = null;
        String forwardAction = ADD_SUCCESS;
        SourceSystemManager sourceSystemManager = null;
        try {
            sourceSystemManager = getSourceSystemManager(request);
            ProductPartGroupForm form = (ProductPartGroupForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            ActionErrors errors = super.getActionErrors(request);

            // Form validation errors are appended first, and their count is logged before the code
            // check can add its own.
            errors.add(form.validate(mapping, request));
            logger.debug("addProductPartGroup errors.size=" + String.valueOf(errors.size()));
            productPartGroupDAO = new ProductPartGroupDAO();

            // A false result from validateCode is treated as the code already existing and is
            // recorded against the group code field.
            if (!productPartGroupDAO.validateCode(form.getProductGroupCode())) {
                errors.add("product.part.group.edit.product.group.code",
                        new ActionMessage("error.already.exists"));
            }

            // The code check runs even when the form already has errors, so both kinds of problem
            // are reported together; saving needs both to be clear.
            if (errors == null || errors.size() <= 0) {
                // a new product part group starts out active
                form.setActive("A");
                // Get the item from the form and pass to the productPartgroup DAO for saving.
                productPartGroupDAO.addProductPartGroup(form, user);

                // add an add message to the HTTPRequest
                ActionMessages messages = super.getActionMessages(request);
                String title = MessageResourcesHelper.getMessage("term.product.part.group");
                messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
                // The info message is placed in the request and also in the session on the next
                // line.
                super.populateActionMessages(request, messages);

                setMessagesInSession(request, messages);
            } else {
                String title = MessageResourcesHelper.getMessage("term.product.part.group");
                errors.add(
                        "org.apache.struts.action.ACTION_MESSAGE",
                        new ActionMessage("error.static.add", title)
                );
                super.populateActionErrors(request, errors);
                // Only the view type and the source system choices are reset; the submitted values
                // stay on the form for correction.
                form.setViewType("create");

                // load the bespoke source systems into the form
                form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));

                // forward back to the VALIDATION_FAILURE elements in the struts config
                request.setAttribute(REQUEST_KEY_PRODUCT_PART_GROUP, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }
        }

        catch (FDRSystemException fse) {
            logger.error("unable to get ProductPartGroupManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");

        } finally {
            SourceSystemManager.close(sourceSystemManager);
        }

        logger.debug("addProductPartGroup <exit>");

        return mapping.findForward(forwardAction);
    }


    /**
     * Adds a Cross Reference Value to the Cross Reference List
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward addCrossReference(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {

        logger.debug("addCrossReference <entry>");

        ProductPartGroupDAO productPartGroupDAO = null;
        SourceSystemManager sourceSystemManager = null;

        // Cast outside the try because the group id is read from the form after the finally block,
        // on the success path.
        ProductPartGroupForm form = (ProductPartGroupForm) incomingForm;
        try {
            sourceSystemManager = getSourceSystemManager(request);
            productPartGroupDAO = new ProductPartGroupDAO();

            ActionErrors errors = super.getActionErrors(request);

            // Cross reference fields are checked by validateCrossReferences, not by the full form
            // validation used when a group is saved.
            errors.add(form.validateCrossReferences(mapping, request));

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // Built before the duplicate checks because both DAO checks take it as their argument.
            // It carries the form's group id, the client code, the lookup key and the current
            // user's name.
            ProductPartGroupCrossRefDO productPartGroupCrossRefDO = new ProductPartGroupCrossRefDO();
            productPartGroupCrossRefDO.setProductPartGroupId(form.getProductGroupId());
            productPartGroupCrossRefDO.setClientCode(form.getCrossRefClientCode());
            productPartGroupCrossRefDO.setLookupKey(form.getLookupKey());
            productPartGroupCrossRefDO.setInputBy(user.getUserName());

            // is this key/value pair from a client static source and unique?
            if ("Client Static".equals(form.getCrossRefClientCode()) &&
                    !(productPartGroupDAO.checkDuplicateClientStaticLookups(productPartGroupCrossRefDO))) {
                errors.add("product.part.group.xref.source.system",
                        new ActionMessage("error.already.added"));

            }

            // can this be added at all ?
            if (!(productPartGroupDAO.checkProductPartGroupLookupUnique(productPartGroupCrossRefDO))) {
                // The lookup uniqueness check runs for every client code, so a client static entry
                // can collect two already-added errors, one on each field.
                errors.add("product.part.group.xref.lookup.key",
                        new ActionMessage("error.already.added"));
            }

            // if there are no serious errors process the request. otherwise re-forward to the page.
            if (errors == null || errors.size() <= 0) {
                // save the new cross reference to the database.
                productPartGroupDAO.addProductPartGroupCrossReference(productPartGroupCrossRefDO);
                ActionMessages messages = super.getActionMessages(request);
                String title = MessageResourcesHelper.getMessage("term.product.part.group.xref");
                messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
                // The info message goes to the session, where viewProductPartGroup picks it up
                // through getMessagesFromSession.
                setMessagesInSession(request, messages);
            } else {
                String title = MessageResourcesHelper.getMessage("term.product.part.group.xref");
                errors.add(
                        "org.apache.struts.action.ACTION_MESSAGE",
                        new ActionMessage("error.static.add", title)
                );
                super.populateActionErrors(request, errors);

                // On failure the stored group is reloaded by the productGroupId request parameter
                // and copied over the form, replacing any form property that shares a name with
                // the DO, and then every list is reloaded.
                String productPartGroupId = ApplicationUtils.getRequestParameter(request, "productGroupId");
                ProductPartGroupDO productPartGroup = productPartGroupDAO.getProductPartGroup(productPartGroupId);
                BeanUtils.copyProperties(form, productPartGroup);
                form.setOriginalActive(form.getActive());

                List<ProductPartDO> productParts = productPartGroupDAO.getActiveProductPartSet(productPartGroupId);
                if (productParts != null) {
                    form.setProductPartsList(transformProductParts(productParts));
                    form.setProductPartsCount(productParts.size());
                }

                List<ProductPartGroupCrossRefDO> crossRef = productPartGroupDAO.getCrossReferences(productPartGroupId);
                if (crossRef != null) {
                    form.setCrossReferences(transformCrossReferences(crossRef));
                    form.setXrefCount(crossRef.size());
                }

                List<ProductPartGroupAuditDO> audits = productPartGroupDAO.getAudits(productPartGroupId);
                if (audits != null) {
                    form.setProductPartGroupAuditList(transformAudits(audits));
                    form.setAuditsCount(audits.size());
                }

                // load the bespoke source systems into the form
                form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));

                form.setViewType("read");
                // forward back to the VALIDATION_FAILURE elements in the struts config
                request.setAttribute(REQUEST_KEY_PRODUCT_PART_GROUP, form);
                // The id is also set as a request attribute, matching what viewProductPartGroup
                // does when the group comes from a selection.
                request.setAttribute("productGroupId", productPartGroupId);
                return mapping.findForward(VALIDATION_FAILURE);
            }
        }
        catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se) {
            // SDRException and other exceptions are both reported under the group-get message key,
            // even though the failure may have come from the add.
            logger.error("Failed to get deliveritem", se);
            populateActionErrors(se, request, "error.product.part.group.get");
            return mapping.findForward("error");
        }

        catch (Exception e) {
            logger.error("Failed to get deliveritem", e);
            populateActionErrors(e, request, "error.product.part.group.get");
            return mapping.findForward("error");

        } finally {
            SourceSystemManager.close(sourceSystemManager);
        }
        logger.debug("addCrossReference <exit>");
        // Reached only on success. The group id is kept in the session under productGroupId, the
        // key viewProductPartGroup falls back to when nothing is selected, before the forward to
        // view_productpartgroup.
        ApplicationUtils.setRequestParameterInSession(
                request,
                "productGroupId", form.getProductGroupId());
        return mapping.findForward("view_productpartgroup");
    }

    /**
     * Deletes a Cross Reference Value from the Cross Reference List
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward deleteCrossReference(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {

        logger.debug("deleteCrossReference <entry>");
        ProductPartGroupDAO productPartGroupDAO = null;
        SourceSystemManager sourceSystemManager = null;
        // Cast outside the try because the group id is read from the form after the finally block.
        ProductPartGroupForm form = (ProductPartGroupForm) incomingForm;
        try {
            sourceSystemManager = getSourceSystemManager(request);
            productPartGroupDAO = new ProductPartGroupDAO();

            // Holds one DO for each selected cross reference; they are deleted together in one DAO
            // call, and only if every selected value parsed.
            LinkedList productPartGroupCrossRefList = new LinkedList();
            // Here selectedItems carries encoded cross reference values rather than group ids,
            // each in the form LKUP|key|CC|code.
            String[] crossReferences = form.getSelectedItems();

            ActionErrors errors = super.getActionErrors(request);

            // The active flag check runs first. If it fails, no selected value is parsed and a
            // general delete error is added instead.
            errors.add(form.validateOfActiveFlag(mapping, request));

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            if (errors == null || errors.size() <= 0) {
                // build a cross reference object for each selected item.
                for (int i = 0; i < crossReferences.length && (errors == null || errors.size() <= 0); i++) {

                    ProductPartGroupCrossRefDO productPartGroupCrossRefDO = new ProductPartGroupCrossRefDO();

                    String crossReference = crossReferences[i];

                    // Used to strip the Lookup key and Client Code from the string for update.
                    int clientCodeIndex = crossReference.indexOf("|CC|");
                    // For "LKUP|ABC|CC|X1", indexOf finds "|CC|" at 8. The client code is the text
                    // from index 12, "X1", and the lookup key is the text from index 5, the length
                    // of "LKUP|", up to 8, which is "ABC".
                    if (clientCodeIndex > -1) {
                        String clientCodeStr = crossReference.substring(clientCodeIndex + "|CC|".length());
                        productPartGroupCrossRefDO.setClientCode(clientCodeStr);
                        productPartGroupCrossRefDO.setLookupKey(crossReference.substring("LKUP|".length(), clientCodeIndex));
                    } else {
                        // no Client Code marker in the selected value
                        String title = MessageResourcesHelper.getMessage("term.product.part.group.xref");
                        // A value without the |CC| marker is still added to the list below, but
                        // the error it records stops the delete from running.
                        errors.add(
                                "org.apache.struts.action.ACTION_MESSAGE",
                                new ActionMessage("error.static.delete", title)
                        );
                    }
                    productPartGroupCrossRefDO.setProductPartGroupId(form.getProductGroupId());
                    productPartGroupCrossRefDO.setInputBy(user.getUserName());
                    productPartGroupCrossRefList.add(productPartGroupCrossRefDO);
                }
            } else {
                String title = MessageResourcesHelper.getMessage("term.product.part.group.xref");
                errors.add(
                        "org.apache.struts.action.ACTION_MESSAGE",
                        new ActionMessage("error.static.delete", title)
                );
            }

            // Deletion happens only when there are no errors at all; the selections are then
            // cleared so the next request does not carry the deleted values.
            if (errors == null || errors.size() <= 0) {
                // delete the selected cross references from the database.
                productPartGroupDAO.deleteProductPartGroupCrossReferences(productPartGroupCrossRefList);
                form.setSelectedItems(new String[0]);

                String title = MessageResourcesHelper.getMessage("term.product.part.group.xref");
                ActionMessages messages = super.getActionMessages(request);
                messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
                setMessagesInSession(request, messages);
            } else {
                // Failure handling follows addCrossReference: the stored group and all its lists
                // are reloaded into the form, and the page returns through validation_failure with
                // the id as a request attribute.
                super.populateActionErrors(request, errors);
                String productPartGroupId = ApplicationUtils.getRequestParameter(request, "productGroupId");
                ProductPartGroupDO productPartGroup = productPartGroupDAO.getProductPartGroup(productPartGroupId);
                BeanUtils.copyProperties(form, productPartGroup);
                form.setOriginalActive(form.getActive());

                List<ProductPartDO> productParts = productPartGroupDAO.getActiveProductPartSet(productPartGroupId);
                if (productParts != null) {
                    form.setProductPartsList(transformProductParts(productParts));
                    form.setProductPartsCount(productParts.size());
                }

                List<ProductPartGroupCrossRefDO> crossRef = productPartGroupDAO.getCrossReferences(productPartGroupId);
                if (crossRef != null) {
                    form.setCrossReferences(transformCrossReferences(crossRef));
                    form.setXrefCount(crossRef.size());
                }

                List<ProductPartGroupAuditDO> audits = productPartGroupDAO.getAudits(productPartGroupId);
                if (audits != null) {
                    form.setProductPartGroupAuditList(transformAudits(audits));
                    form.setAuditsCount(audits.size());
                }

                // load the bespoke source systems into the form
                form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));

                form.setViewType("read");
                // forward back to the VALIDATION_FAILURE elements in the struts config
                request.setAttribute(REQUEST_KEY_PRODUCT_PART_GROUP, form);
                request.setAttribute("productGroupId", productPartGroupId);
                return mapping.findForward(VALIDATION_FAILURE);
            }
        }
        catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException se) {
            logger.error("Failed to get deliveritem", se);
            populateActionErrors(se, request, "error.product.part.group.get");
            return mapping.findForward("error");
        }

        catch (Exception e) {
            logger.error("Failed to get deliveritem", e);
            populateActionErrors(e, request, "error.product.part.group.get");
            return mapping.findForward("error");

        } finally {
            SourceSystemManager.close(sourceSystemManager);
        }

        logger.debug("deleteCrossReference <exit>");

        // As in addCrossReference, the id is put in the session only on success, before the
        // forward to view_productpartgroup.
        ApplicationUtils.setRequestParameterInSession(
                request,
                "productGroupId", form.getProductGroupId());

        return mapping.findForward("view_productpartgroup");
    }

    /**
     * Copies each audit DO into a new view bean with BeanUtils, keeping the list order. Returns
     * null for a null or empty list, so callers store null on the form rather than an empty list.
     * A reflection failure is logged at debug level, and the beans copied up to that point are
     * returned.
     */
    private List<ProductPartGroupAuditBean> transformAudits(List<ProductPartGroupAuditDO> ppgal) {
        List<ProductPartGroupAuditBean> result = null;
        try {
            if (ppgal != null && ppgal.size() > 0) {
                result = new LinkedList<ProductPartGroupAuditBean>();
                ProductPartGroupAuditBean ppgab = null;
                for (ProductPartGroupAuditDO ppgado : ppgal) {
                    ppgab = new ProductPartGroupAuditBean();
                    BeanUtils.copyProperties(ppgab, ppgado);
                    result.add(ppgab);
                }
            }
        } catch (IllegalAccessException iae) {
            logger.debug(iae);
        } catch (InvocationTargetException e) {
            logger.debug(e);
        }
        return result;
    }

    /**
     * Does the same conversion as transformAudits for cross references: null for null or empty
     * input, order kept, and on a copy failure the list built so far is returned.
     */
    private List<ProductPartGroupCrossRefBean> transformCrossReferences(List<ProductPartGroupCrossRefDO> src) {
        List<ProductPartGroupCrossRefBean> result = null;
        try {
            if (src != null && src.size() > 0) {
                result = new LinkedList<ProductPartGroupCrossRefBean>();
                ProductPartGroupCrossRefBean crossRefBean = null;
                for (ProductPartGroupCrossRefDO crossRefDO : src) {
                    crossRefBean = new ProductPartGroupCrossRefBean();
                    BeanUtils.copyProperties(crossRefBean, crossRefDO);
                    result.add(crossRefBean);
                }
            }
        } catch (IllegalAccessException iae) {
            logger.debug(iae);
        } catch (InvocationTargetException e) {
            logger.debug(e);
        }
        return result;
    }

    /**
     * Single-bean version used by addProductPartToGroup: null in gives null out. On a copy failure
     * it returns the new bean with only the properties set before the failure.
     */
    private ProductPartBean transformProductPart(ProductPartDO productPartDO) {
        ProductPartBean productPartBean = null;
        try {
            if (productPartDO != null) {
                productPartBean = new ProductPartBean();
                BeanUtils.copyProperties(productPartBean, productPartDO);
            }
        } catch (IllegalAccessException iae) {
            logger.debug(iae);
        } catch (InvocationTargetException e) {
            logger.debug(e);
        }
        return productPartBean;
    }

    /**
     * Converts product part DOs for the form's part list with the same null-for-empty rule, so
     * viewProductPartGroup sets a null list and a count of 0 for a group with no active parts.
     */
    private List<ProductPartBean> transformProductParts(List<ProductPartDO> productPartsList) {
        List<ProductPartBean> result = null;
        try {
            if (productPartsList != null && productPartsList.size() > 0) {
                result = new LinkedList<ProductPartBean>();
                ProductPartBean ppb = null;
                for (ProductPartDO ppdo : productPartsList) {
                    ppb = new ProductPartBean();
                    BeanUtils.copyProperties(ppb, ppdo);
                    result.add(ppb);
                }
            }
        } catch (IllegalAccessException iae) {
            logger.debug(iae);
        } catch (InvocationTargetException e) {
            logger.debug(e);
        }
        return result;
    }

}
