/*
 * Handles adding, opening blank, viewing and updating a product, which is stored as an instrument
 * record through InstrumentDAO. addProduct and updateProduct put fixed defaults on the form,
 * validate it and copy it into an InstrumentDO. They then check that the client code is unique,
 * and either return to the form with errors and refilled dropdowns or write the record. After a
 * write they leave a success message in the session for the next request. viewProduct loads a
 * record into the form by an ID taken from the first selected checkbox or from a request
 * parameter, while getEmptyProduct prepares a blank insert form. Each method's finally block
 * closes the InstrumentTypeManager variable.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.product.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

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
import uk.co.cybenex.fulcrum.core.forms.IFDRActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.action.dispatch.InstrumentDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.InstrumentForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypeManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Provides a class for use by a Capture Product Struts application User
 */
public class ProductDispatchAction extends SDRBaseDispatchAction {

    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(ProductDispatchAction.class);
    public static final String REQUEST_KEY_PRODUCT = "product";
    private static final String ADD_SUCCESS = "add_success";
    private static final String READ_SUCCESS = "read_success";
    private static final String UPDATE_SUCCESS = "update_success";
    /**
     * Public forward name used by both addProduct and updateProduct to send the user back to the
     * form with errors.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";

    /**
     * The task names are handed to the base class through the constructor.
     */
    private static String[] fullAccessTasks =
            new String[]{"task.digital.media.products.add",
                    "task.digital.media.products.update",
                    "task.digital.media.products.view"};


    public ProductDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * Add the new product to database. On Oracle it checks that the product Id is not in use.
     * It checks that the client code is not in use unless duplicates are allowed.
     */
    public ActionForward addProduct(ActionMapping mapping,
                                    ActionForm incomingForm,
                                    HttpServletRequest request,
                                    HttpServletResponse response)
            throws Exception {
        logger.debug("addProduct <entry>");

        InstrumentDAO instrumentDAO = null;
        InstrumentTypeManager instrumentTypeManager = null;

        try {

            InstrumentForm form = (InstrumentForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // Defaults are applied before validation and before copyProperties, so the copied
            // InstrumentDO carries them and any submitted value for these fields is overwritten.
            setDefaultsForInsert(form, user);

            // Starts from any errors the base class already holds for this request, then merges in
            // the form's own validation errors.
            ActionErrors errors = super.getActionErrors(request);

            errors.add(form.validateProduct(mapping, request));
            logger.debug("addProduct errors.size=" + String.valueOf(errors.size()));

            // check instrument is unique
            instrumentDAO = new InstrumentDAO();
            // The form's instrument ID is checked for reuse only on Oracle. On Teradata the ID is
            // replaced by a sequence value a few lines below, so the submitted value would not be
            // kept anyway.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE && !instrumentDAO.checkInstrumentUnique(form.getInstrumentId())) {
                errors.add("products.edit.instrument.id", new ActionMessage("error.not.unique"));
                logger.debug("addProduct - PRODUCTS_EDIT_ID error.not.unique");
            }
            
            // The copy is made even when errors already exist, because the client code check below
            // reads the ID and code from the InstrumentDO.
            InstrumentDO instrumentDO = copyProperties(form);

            // set the gui updater for this product.
            instrumentDO.setGuiUpdater("P");

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Happens before the client code check, so on Teradata that check uses the newly
                // drawn sequence ID.
                instrumentDO.setInstrumentId(instrumentDAO.getInstrumentSequence());
            }

            // check instrument client code is unique if not null.
            if (!StringUtils.isEmpty(instrumentDO.getInstrClientCode())) {
                // Duplicates are allowed only when the setting is exactly "Y", and a missing
                // setting falls back to "N". For example, a value of "y" or "Yes" still enforces
                // uniqueness.
                String allowDuplicateClientCode = MessageResourcesHelper.getMessagex("allow.static.client.code.duplicates", "N");
                if (!"Y".equals(allowDuplicateClientCode)) {
                    if (!instrumentDAO.checkInstrumentUniqueClientCode(instrumentDO.getInstrumentId(), instrumentDO.getInstrClientCode())) {
                        errors.add("products.edit.client.code", new ActionMessage("error.already.exists"));
                    }
                }
            }

            logger.debug("addProduct errors.size=" + String.valueOf(errors.size()));

            // Any error, whether from the field checks or the uniqueness checks, stops the insert.
            // The summary message is added last so it sits with the field errors.
            if (errors != null && errors.size() > 0) {
                // add a summary error
                String title = MessageResourcesHelper.getMessage("term.product");
                errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.static.add", title));

                super.populateActionErrors(request, errors);

                // The manager is opened only on this failure path; on the success path the
                // variable is still null when it reaches close in finally.
                instrumentTypeManager = getInstrumentTypeManager(request);
                // action type: add
                form.setActionType(IFDRActionForm.MODE_INSERT);
                // The dropdown lists are refilled because the form is shown again, and the request
                // carries only submitted values, not the option lists.
                form.setInstrumentTypes(SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
                form.setRevenueRecogTypes(instrumentDAO.getRevenueRecogTypesBeans());
                request.setAttribute(REQUEST_KEY_PRODUCT, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            // Date copying is left to InstrumentDispatchAction and happens only after validation
            // passed, so only a record that is about to be written gets its dates converted.
            InstrumentDispatchAction instrDispatchAction = new InstrumentDispatchAction();
            instrDispatchAction.copyIssueDateToDO(instrumentDO, form);
            instrDispatchAction.copyExpirationDateToDO(instrumentDO, form);

            //add instrument to the database
            instrumentDAO.addInstrument(instrumentDO, user);

            //store information message in session to be picked up by next request
            ActionMessages messages = super.getActionMessages(request);
            String title = MessageResourcesHelper.getMessage("term.product");
            // viewProduct reads session messages with getMessagesFromSession, so a page that runs
            // it after this request can show this notice.
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
            setMessagesInSession(request, messages);

        } catch (FDRSystemException fse) {
            // FDRSystemException is caught before the general Exception handler and is reported
            // under its own manager creation key.
            logger.error("unable to get InstrumentManager", fse);

            //set the error forward as we couldn't create a manager
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (Exception e) {
            // Any other failure, including one from the DAO or the property copy, goes to the
            // generic error forward.
            logger.error(e);

            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        } finally {
            // Runs on every exit path, including the early validation failure return.
            InstrumentTypeManager.close(instrumentTypeManager);
        }

        logger.debug("addProduct <exit>");

        return mapping.findForward(ADD_SUCCESS);
    }


    /**
     * Get a empty product inside the form.
     */
    public ActionForward getEmptyProduct(ActionMapping mapping,
                                         ActionForm incomingForm,
                                         HttpServletRequest request,
                                         HttpServletResponse response)
            throws Exception {
        logger.debug("getEmptyProduct <entry>");

        InstrumentForm form = (InstrumentForm) incomingForm;
        InstrumentTypeManager instrumentTypeManager = null;
        InstrumentDAO instrumentDAO = null;

        try {
            // Only the dropdown sources and the action mode are set; all other form fields keep
            // whatever the incoming form already held.
            instrumentDAO = new InstrumentDAO();

            // action type: add
            form.setActionType(IFDRActionForm.MODE_INSERT);

            form.setRevenueRecogTypes(instrumentDAO.getRevenueRecogTypesBeans());
            form.setInstrumentTypes(SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
            instrumentTypeManager = getInstrumentTypeManager(request);
            // Presets the active flag to the same value that setDefaultsForInsert applies when the
            // form is submitted.
            form.setActive("A");
        } catch (FDRSystemException fse) {
            logger.error("unable to get InstrumentTypeManager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        } finally {
            InstrumentTypeManager.close(instrumentTypeManager);
        }

        // The form is put on the request only after the try block succeeds; error paths have
        // already returned.
        request.setAttribute(REQUEST_KEY_PRODUCT, form);

        logger.debug("getEmptyProduct <exit>");

        return mapping.findForward(READ_SUCCESS);
    }

    /**
     * view the product attached to the form.
     */
    public ActionForward viewProduct(ActionMapping mapping,
                                     ActionForm incomingForm,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws Exception {
        logger.debug("viewProduct <entry>");

        InstrumentDAO instrumentDAO = null;
        InstrumentTypeManager instrumentTypeManager = null;

        // used to copy the issue and expiration dates into the form
        InstrumentDispatchAction instrDispatchAction = new InstrumentDispatchAction();

        try {
            instrumentDAO = new InstrumentDAO();
            instrumentTypeManager = getInstrumentTypeManager(request);

            // Shows messages that an earlier add or update left in the session.
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);

            InstrumentForm form = (InstrumentForm) incomingForm;
            String instrumentId = null;
            // A selected checkbox takes priority over the request parameter, and only the first
            // selection is used. For example, selectedItems {"17","42"} loads instrument 17.
            if (form.getSelectedItems().length > 0) {
                instrumentId = form.getSelectedItems()[0];
                // Exposes the chosen ID as a request attribute only on the checkbox path; on the
                // other path it arrived as a request parameter.
                request.setAttribute("instrumentId", instrumentId);
            } else {
                instrumentId = ApplicationUtils.getRequestParameter(request, "instrumentId");
            }

            //get the instrument
            InstrumentDO instrument = instrumentDAO.getInstrument(instrumentId);

            // Copies same-named properties from the record onto the form. The issue and expiration
            // dates are then copied separately by InstrumentDispatchAction.
            BeanUtils.copyProperties(form, instrument);

            //now copy the issue and expiration dates
            instrDispatchAction.copyIssueDateToForm(instrument, form);
            instrDispatchAction.copyExpirationDateToForm(instrument, form);

            //set the action type as read
            form.setActionType(IFDRActionForm.MODE_UPDATE);

            // set up the dropdown stuff
            form.setInstrumentTypes(SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
            // Dropdowns are loaded after the record is copied in, so the copy cannot overwrite the
            // option lists with record values.
            form.setRevenueRecogTypes(instrumentDAO.getRevenueRecogTypesBeans());

            //set the form
            request.setAttribute(REQUEST_KEY_PRODUCT, form);

        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);

            //set the error forward as we couldn't create a manager
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (SDRException se) {
            // Failures in looking up or copying the record are reported under error.product.get.
            // The catch blocks run from the most specific exception to the most general.
            logger.error("Failed to get instrument", se);

            //set the error forward
            populateActionErrors(se, request, "error.product.get");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to get instrument", e);

            //set the error forward
            populateActionErrors(e, request, "error.product.get");
            return mapping.findForward("error");
        } finally {
            InstrumentTypeManager.close(instrumentTypeManager);
        }

        logger.debug("viewProduct <exit>");

        return mapping.findForward(READ_SUCCESS);
    }

    /**
     * Update all the information in the product for the product attached to the form.
     */
    public ActionForward updateProduct(ActionMapping mapping,
                                       ActionForm incomingForm,
                                       HttpServletRequest request,
                                       HttpServletResponse response) throws Exception {
        logger.debug("updateProduct <entry>");

        InstrumentDAO instrumentDAO = null;
        InstrumentTypeManager instrumentTypeManager = null;

        try {
            InstrumentForm form = (InstrumentForm) incomingForm;

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            ActionErrors errors = super.getActionErrors(request);
            // Unlike addProduct, this method validates before applying defaults, so
            // validateProduct sees the submitted values for the defaulted fields.
            errors.add(form.validateProduct(mapping, request));
            // The update defaults leave the active flag, input user, input time and valid-from
            // date as the form holds them.
            setDefaultsForUpdate(form, user);

            instrumentDAO = new InstrumentDAO();

            // No Oracle ID check and no Teradata sequence on update; the record keeps the
            // instrument ID from the form.
            InstrumentDO instrumentDO = copyProperties(form);
            
            // set the gui updater for this product.
            instrumentDO.setGuiUpdater("P");

            // check instrument client code is unique if not null.
            if (!StringUtils.isEmpty(instrumentDO.getInstrClientCode())) {
                String allowDuplicateClientCode = MessageResourcesHelper.getMessagex("allow.static.client.code.duplicates", "N");
                if (!"Y".equals(allowDuplicateClientCode)) {
                    // Same uniqueness rule as addProduct: only an exact "Y" setting lets the
                    // duplicate through.
                    if (!instrumentDAO.checkInstrumentUniqueClientCode(instrumentDO.getInstrumentId(), instrumentDO.getInstrClientCode())) {
                        errors.add("products.edit.client.code", new ActionMessage("error.already.exists"));
                    }
                }
            }

            if (errors != null && errors.size() > 0) {
                // add a summary error
                String title = MessageResourcesHelper.getMessage("term.product");
                // Uses the update summary key so the message names the failed update rather than
                // an add.
                errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.static.update", title));

                super.populateActionErrors(request, errors);

                instrumentTypeManager = getInstrumentTypeManager(request);
                // action type: update
                form.setActionType(IFDRActionForm.MODE_UPDATE);
                form.setInstrumentTypes(SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
                form.setRevenueRecogTypes(instrumentDAO.getRevenueRecogTypesBeans());

                request.setAttribute(REQUEST_KEY_PRODUCT, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            InstrumentDispatchAction instrDispatchAction = new InstrumentDispatchAction();
            instrDispatchAction.copyIssueDateToDO(instrumentDO, form);
            instrDispatchAction.copyExpirationDateToDO(instrumentDO, form);

            // The record is written only after every check has passed.
            instrumentDAO.updateInstrument(instrumentDO, user);

            //store information message in session to be picked up by next request
            ActionMessages messages = super.getActionMessages(request);
            String title = MessageResourcesHelper.getMessage("term.product");
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title));
            setMessagesInSession(request, messages);

        } catch (FDRSystemException fse) {
            logger.error("unable to get InstrumentManager", fse);

            //set the error forward as we couldn't create a manager
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (SDRException se) {
            logger.error("failed to update instrument ", se);

            //set the error forward
            populateActionErrors(se, request, "error.product.update");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error(e);

            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        } finally {
            InstrumentTypeManager.close(instrumentTypeManager);
        }

        logger.debug("updateProduct <exit>");

        return mapping.findForward(UPDATE_SUCCESS);
    }


    //setting values to defaults.
    private void setDefaultsForInsert(InstrumentForm form, FDRUser user) {
        // Fills the reference fields with fixed values, sets the active flag and stamps the
        // current user and time. The user must be non-null, because its name is read here.
        form.setSeniorityTypeId(1L);
        form.setExchangeId("1");
        form.setUnderlyingInstrId("1");
        form.setInstrAliasTypeClicode("1");
        form.setGuarantorId("1");
        form.setGuarantorCode("1");
        form.setSysInstId("Client Static");
        form.setCurrencyId("1");
        form.setCountryOfOriginId("1");
        form.setCountryOfRiskId("1");
        form.setSharePriceTypeId(1L);
        form.setIssuerId("1");
        form.setIssuerCode("1");
        form.setDaycountBasisId("1");
        form.setSharedFlag("0");
        form.setActive("A");
        form.setInputBy(user.getUserName());
        form.setInputTime(new Date());
        form.setValidFrom(new Date());
    }

    /**
     * Sets the same fixed reference values as the insert defaults but leaves the active flag,
     * input user, input time and valid-from date untouched.
     */
    private void setDefaultsForUpdate(InstrumentForm form, FDRUser user) {
        form.setSeniorityTypeId(1L);
        form.setExchangeId("1");
        form.setUnderlyingInstrId("1");
        form.setInstrAliasTypeClicode("1");
        form.setGuarantorId("1");
        form.setGuarantorCode("1");
        form.setSysInstId("Client Static");
        form.setCurrencyId("1");
        form.setCountryOfOriginId("1");
        form.setCountryOfRiskId("1");
        form.setSharePriceTypeId(1L);
        form.setIssuerId("1");
        form.setIssuerCode("1");
        form.setDaycountBasisId("1");
        form.setSharedFlag("0");
    }

    /**
     * Copies the form's same-named properties into a new InstrumentDO, then builds the nested
     * instrument type explicitly from the form's instrTypeId. Any copy failure is thrown to the
     * caller, whose general catch sends it to the error forward.
     */
    private InstrumentDO copyProperties(InstrumentForm form) throws IllegalAccessException, InvocationTargetException, SDRException {

        InstrumentDO instrumentDO = new InstrumentDO();
        InstrumentTypeDO instrumentTypeDO = new InstrumentTypeDO();
        BeanUtils.copyProperties(instrumentDO, form);
        instrumentTypeDO.setInstrumentTypeId(form.getInstrTypeId());
        instrumentDO.setInstrumentType(instrumentTypeDO);

        return instrumentDO;
    }
}
