package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.dispatch;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.upload.FormFile;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.action.AdjustmentFile;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentBatchesDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentSessionInfo;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentTypeDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentBean;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * This class is handling all needed actions for adjustment
 */
public class AdjustmentDispatchAction extends AdjustmentBaseDispatchAction
{

    /** Logger for this class. */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentDispatchAction.class);

    /**
     * Request attribute under which almost every handler leaves the AdjustmentForm for the view.
     * It is also the key under which setFormHistory stores the snapshot and getFormHistory reads
     * it back, so getAdjustmentBack finds the form saved by getAdjustmentLoadTypeColumns,
     * getAdjustmentBatch or saveAdjustment.
     */
    public static final String REQUEST_KEY_ADJUSTMENT_FORM    = "adjustment.form";
    /**
     * Request attribute used only on the failure path of adjustmentClonToExistingBatch, which puts
     * the form here instead of under REQUEST_KEY_ADJUSTMENT_FORM before it returns
     * INVALID_TRANSACTION.
     */
    public static final String REQUEST_KEY_ADJUSTMENT_EDIT    = "adjustment.edit.form";
    public static final String REQUEST_KEY_STATUSES           = "statuses";
    /**
     * Forward name returned when a form validation, the group membership check for a type or the
     * authorisation-time comparison fails. In every such case the form is still set as a request
     * attribute, so the page can be redrawn with the values the user entered.
     */
    public static final String VALIDATION_FAILURE             = "validation_failure";
    /**
     * Forward name returned only by adjustmentClonToExistingBatch, when the typed existing batch
     * id fails validateExistingBatchId or the DAO check for the type.
     */
    public static final String INVALID_TRANSACTION            = "invalid_transaction";
    /**
     * Task keys passed to the AdjustmentBaseDispatchAction constructor. getAdjustmentBatch also
     * checks "task.adjustment.batches.delete" itself through isTaskAssigned, as one of the
     * conditions for canDelete.
     */
    private static String[] fullAccessTasks =
    {
        "task.adjustment.batches.view",
        "task.adjustment.batches.add",
        "task.adjustment.batches.update",
        "task.adjustment.batches.delete",
        "task.adjustment.batches.validate"
    };


    /**
     * Constructs a new AdjustmentDispatchAction object.
     */
    public AdjustmentDispatchAction()
    {
        super(fullAccessTasks);
    }


    /**
     * Restores the screen from the snapshot saved by setFormHistory and reloads it through
     * getAdjustmentLoadTypeColumns. With no snapshot, the reload runs on the incoming form alone.
     */
    public ActionForward getAdjustmentBack(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // LOCAL VARIABLES
        ActionForm form;

        logger.debug("getAdjustmentBack <entry>");

        // The snapshot is read under the same key that the request attribute uses. It is cast only
        // to ActionForm, and the cast to AdjustmentForm happens inside
        // getAdjustmentLoadTypeColumns.
        form = (ActionForm) getFormHistory(request, REQUEST_KEY_ADJUSTMENT_FORM);
        if (form == null)
            return getAdjustmentLoadTypeColumns(mapping, incomingForm, request, response);

        logger.debug("getAdjustmentBack <exit>");
        // BeanUtils.copyProperties takes the destination first, so this copies the snapshot's
        // properties onto the incoming form. The reload below then runs on the snapshot object
        // itself, which it changes in place and saves again as the new snapshot.
        BeanUtils.copyProperties(incomingForm, form);
        return getAdjustmentLoadTypeColumns(mapping, form, request, response);
    }

    /**
     * Builds a fresh create screen. It records where the user came from, loads only the group
     * list, resets the group to 0 and leaves the type and Lpg id lists empty. Types are filled in
     * only once a group is chosen, which getAdjustmentLoadTypes does. File error lists are cleared
     * and the view type is forced to "create".
     */
    public ActionForward getAdjustment(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // LOCAL VARIABLES
        AdjustmentForm form;
        AdjustmentsDAO adjustmentsDAO  = null;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentTypeList;
        List<GeneralCodesDO> adjustmentLpgList ;

        logger.debug("getAdjustment <entry>");

        try
        {
            // INITIALISE USED OBJECTS
            adjustmentsDAO = new AdjustmentsDAO();

            ApplicationUtils.getUserDetailsFromSession(request);

            form = (AdjustmentForm) incomingForm;

            // The back path is a "~"-separated list of action paths, for example
            // "adjustments.do~adjustmentBatches.do". It is removed from the session right after it
            // is read, so a later handler does not see the same value again. An empty string means
            // there is no history. The code calls length() on the value, so it must not be null.
            String sBackFormsPath=getKeyValueFromSession(request, "AdjustmentBackFormsPath");
            removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
            String[] lastFormTable;
            if(sBackFormsPath.length() > 0)
            {
                // With the path "adjustments.do~adjustmentBatches.do", split gives two entries and
                // the last one, "adjustmentBatches.do", becomes the previous form that the page
                // can go back to.
                lastFormTable = sBackFormsPath.split("~");
                form.setAdjustmentPreviousForm(lastFormTable[lastFormTable.length-1]);
            }
            form.setBackFormsPath(sBackFormsPath);

            // With no history, this page becomes the root of the path. When isSpecifiedFormLast
            // matches the list screen ("adjustments.do") or the batch screen
            // ("adjustmentBatches.do"), "~adjustment.do" is appended, so "adjustments.do" becomes
            // "adjustments.do~adjustment.do". Any other last entry leaves the path exactly as it
            // was read.
            if(sBackFormsPath.length() == 0)
            {
                form.setBackFormsPath("adjustment.do");
            }
            else
            {
                if(form.isSpecifiedFormLast("adjustments.do"))
                {
                    form.setBackFormsPath(form.getBackFormsPath().concat("~adjustment.do"));
                }
                else if(form.isSpecifiedFormLast("adjustmentBatches.do"))
                {
                    form.setBackFormsPath(form.getBackFormsPath().concat("~adjustment.do"));
                }
            }

            // Only the group list comes from the database here. The group id is set to 0, and new
            // empty LinkedLists stand in for the type and Lpg lists, so the page never receives
            // null for either list.
            adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
            form.setAdjustmentGroupList(adjustmentGroupList);
            form.setGroupId(0);
            adjustmentTypeList = new LinkedList<GeneralCodesDO>();
            form.setAdjustmentTypeList(adjustmentTypeList);
            adjustmentLpgList = new LinkedList<GeneralCodesDO>();
            form.setAdjustmentLpgIdList(adjustmentLpgList);
            form.setAdjustmentFileErrorList(null);
            form.setViewType("create");
            request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);

        }
        catch (Exception e)
        {
            // Any exception, from the session lookup or the DAO, is logged and turned into the
            // "error.adjustment.get" message before the "error" forward is returned. Nothing is
            // set on the request for the form in this case.
            logger.error("Failed to get adjustment", e);
            populateActionErrors(e, request, "error.adjustment.get");
            return mapping.findForward("error");
        }

        logger.debug("getAdjustment <exit>");
        return mapping.findForward("success");
    }

    /**
     * Runs after a group is picked. It reloads the groups, loads the types of the chosen group
     * that the current user may CREATE, clears the Lpg list, the column list and the group
     * structure, and sets newBatch and newAdjustment to false. It then validates the target table
     * before returning.
     */
    public ActionForward getAdjustmentLoadTypes(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // LOCAL VARIABLES
        AdjustmentForm form;
        AdjustmentsDAO adjustmentsDAO  = null;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentTypeList = null;
        List<GeneralCodesDO> adjustmentLpgList;
        List<AdjustmentDO>   adjustmentColumnsList;

        logger.debug("getAdjustmentLoadTypes <entry>");

        // INITIALISE USED OBJECTS
        form           = (AdjustmentForm) incomingForm;

        try
        {
            adjustmentsDAO = new AdjustmentsDAO();

            adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
            form.setAdjustmentGroupList(adjustmentGroupList);

            // viewType is set to "create" just before it is tested, so the type list here always
            // comes from the lookup filtered by user and by the CREATE privilege.
            form.setViewType("create");
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            if (form.getViewType().equals("create"))
            {
                adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(form.getGroupId()),user,"CREATE");
            }
            else
                adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(form.getGroupId()));
            form.setAdjustmentTypeList(adjustmentTypeList);

            adjustmentLpgList = new LinkedList<GeneralCodesDO>();
            form.setAdjustmentLpgIdList(adjustmentLpgList);

            adjustmentColumnsList = null;
            form.setAdjustmentColumnList(adjustmentColumnsList);
            form.setAdjustmentGroupStructure(null);
            form.setNewBatch(false);
            form.setNewAdjustment(false);


            // VALIDATE THE FIELDS BEING POSTED TO THE FORM
            ActionErrors errors = super.getActionErrors(request);
            // The errors object comes from the base class for this request, and
            // validateTargetTable's messages are merged into it. Any message at all adds the
            // general "error.adjustment.load.types" text and sends the form back with
            // VALIDATION_FAILURE.
            errors.add(form.validateTargetTable(mapping, request));

            if (errors != null && errors.size() > 0)
            {
                // ADD THE ERRORS TO MESSAGE STUFF
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.load.types"));

                // CALL HELPER TO POPULATE THE MESSAGES
                this.populateActionErrors(request, errors);

                request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        }
        catch (Exception e)
        {
            logger.error("Failed to get adjustment type", e);
            populateActionErrors(e, request, "error.adjustment.get");
            return mapping.findForward("error");
        }

        logger.debug("getAdjustmentLoadTypes <exit>");
        return mapping.findForward("success");
    }

    /**
     * Prepares the form for a new batch of the chosen type. It loads groups, Lpg ids and types,
     * clears the batch and header ids and comments, and sets every counter to "0". It then checks
     * that a type was selected and that the type belongs to the chosen group. newBatch is set to
     * true only when both checks pass.
     */
    public ActionForward getAdjustmentNewBatch(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // LOCAL VARIABLES
        AdjustmentForm form;
        AdjustmentsDAO adjustmentsDAO = null;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentTypeList;
        List<GeneralCodesDO> adjustmentLpgList  ;

        logger.debug("getAdjustmentNewBatch <entry>");

        // INITIALISE USED OBJECTS
        form           = (AdjustmentForm) incomingForm;

        try
        {
            adjustmentsDAO = new AdjustmentsDAO();


            adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
            form.setAdjustmentGroupList(adjustmentGroupList);
            adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
            form.setAdjustmentLpgIdList(adjustmentLpgList);

            adjustmentTypeList = new LinkedList<GeneralCodesDO>();
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            // Here viewType is read from the posted form, unlike in getAdjustmentLoadTypes. A view
            // other than "create" gets the unfiltered list of types for the group, and "create"
            // gets only the types the user may create.
            if (form.getViewType().equals("create"))
            {
                adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(form.getGroupId()),user,"CREATE");
            }
            else
                adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(form.getGroupId()));
            form.setAdjustmentTypeList(adjustmentTypeList);


            form.setNewAdjustment(false);
            form.setAdjustmentBatchId(null);
            form.setAdjustmentBatchComment(null);
            // Counters are set to the string "0" rather than null because saveAdjustment parses
            // them with Long.parseLong and adds one. A first line therefore gives the batch count
            // "0" + 1 = "1" and the header count "1".
            form.setAdjustmentBatchCountLine("0");
            form.setAdjustmentGroupStructure(null);
            form.setAdjustmentHeaderId(null);
            form.setAdjustmentHeaderComment(null);
            form.setAdjustmentHeaderCountLine("0");
            form.setAdjustmentHeaderCountAmount("0");




            // VALIDATE THE FIELDS BEING POSTED TO THE FORM
            ActionErrors errors = super.getActionErrors(request);
            errors.add(form.validateSelectedType(mapping, request));

            // The DAO membership check runs only when validateSelectedType left no error under
            // "adjustment.search.type.id". A missing type therefore gets one message rather than
            // two, and the DAO is never asked about type id 0.
            if (!ApplicationUtils.containsError(errors, "adjustment.search.type.id"))
            {
                if (!adjustmentsDAO.checkAdjustmentTypeIdExistInGroup(Integer.toString(form.getTypeId()),
                        Integer.toString(form.getGroupId())))
                {
                    errors.add("adjustment.search.type.id", new ActionMessage("error.adjustment.type.id.invalid"));
                }
            }


            if (errors != null && errors.size() > 0)
            {
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.load.type.columns"));

                // CALL HELPER TO POPULATE THE MESSAGES
                this.populateActionErrors(request, errors);

                request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Reached only when there were no errors, so newBatch is true only for a type that
            // exists in the group.
            form.setNewBatch(true);
            request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        }
        catch (Exception e)
        {
            logger.error("Failed to get adjustment type", e);
            populateActionErrors(e, request, "error.adjustment.get");
            return mapping.findForward("error");
        }

        logger.debug("getAdjustmentNewBatch <exit>");
        return mapping.findForward("success");
    }

    /**
     * Loads the entry grid for the chosen type. It resolves back navigation, refreshes the lists,
     * reads the group and type settings through getTypeAndGroupInfo and fetches the type's column
     * definitions. With a batch id on the form it also loads the batch's lines and details,
     * resolves the current header for groups of structure "H", and checks that the type's auth
     * time has not changed since the page was built. On success it saves a form snapshot for
     * getAdjustmentBack.
     */
    public ActionForward getAdjustmentLoadTypeColumns(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // LOCAL VARIABLES
        AdjustmentForm form;
        AdjustmentsDAO adjustmentsDAO  = null;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentTypeList;
        List<GeneralCodesDO> adjustmentLpgList;
        List<AdjustmentDO> adjustmentColumnsList;
        List<AdjustmentBean> adjustmentBeanList;
        List<AdjustmentBean> adjustmentBeanListHeader = null;

        logger.debug("getAdjustmentLoadTypeColumns <entry>");

        // INITIALISE USED OBJECTS
        form           = (AdjustmentForm) incomingForm;

        try
        {
            // The back path is taken from the session and removed at once, as in getAdjustment. An
            // empty value makes "adjustment.do" the whole path.
            String sBackFormsPath=getKeyValueFromSession(request, "AdjustmentBackFormsPath");
            removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
            form.setBackFormsPath(sBackFormsPath);
            String[] lastFormTable;
            if(sBackFormsPath.length() == 0)
                form.setBackFormsPath("adjustment.do");
            else
            {
                // Coming from the list, batch or record-detail screen appends this page and makes
                // the last entry of the original path the previous form. For example,
                // "adjustments.do" becomes "adjustments.do~adjustment.do", with "adjustments.do"
                // as the previous form. The split uses sBackFormsPath, the value read before the
                // append.
                if(form.isSpecifiedFormLast("adjustments.do") || form.isSpecifiedFormLast("adjustmentBatches.do") || form.isSpecifiedFormLast("AdjustmentBrowserRecordDetails.do"))
                {
                    form.setBackFormsPath(form.getBackFormsPath().concat("~adjustment.do"));
                    lastFormTable = sBackFormsPath.split("~");
                    form.setAdjustmentPreviousForm(lastFormTable[lastFormTable.length-1]);
                }
                else
                if(form.isSpecifiedFormLast("adjustment.do"))
                {
                    // When this page is already last, the previous form is the entry before it.
                    // For example, "adjustments.do~adjustment.do" gives "adjustments.do", while a
                    // path of just "adjustment.do" splits into one entry and leaves the previous
                    // form unchanged.
                    lastFormTable = sBackFormsPath.split("~");
                    // the entry page opened from the menu has no page before it
                    if (lastFormTable.length > 1)
                        form.setAdjustmentPreviousForm(lastFormTable[lastFormTable.length-2]);
                }
            }

            // Type, group and batch ids are read from the posted form before any lookup. The view
            // type defaults to "create" only when the page sent none.
            int typeId = form.getTypeId();
            int groupId = form.getGroupId();
            Long batchId = form.getAdjustmentBatchId();
            if (form.getViewType() == null)
                form.setViewType("create");

            adjustmentsDAO = new AdjustmentsDAO();

                AdjustmentDO adjustmentDO = new AdjustmentDO();
                // copyProperties(destination, origin) copies every matching form property into a
                // new AdjustmentDO. That object is what the DAO receives, and getTypeAndGroupInfo
                // fills it with the type and group settings, while the form keeps its posted
                // values.
                BeanUtils.copyProperties(adjustmentDO, form);

                FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
                adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
                form.setAdjustmentGroupList(adjustmentGroupList);

                adjustmentTypeList = new LinkedList<GeneralCodesDO>();

                adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
                form.setAdjustmentLpgIdList(adjustmentLpgList);
                adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(groupId),user,"CREATE");
                form.setAdjustmentTypeList(adjustmentTypeList);
                // getTypeAndGroupInfo writes the structure, target table and key, amount and
                // currency columns, doc attachment settings and auth time into adjustmentDO, not
                // into the form. It must run before the next line, because
                // getAdjustmentTypeColumnList takes the doc attachment column from adjustmentDO.
                getTypeAndGroupInfo(Integer.toString(groupId), typeId, adjustmentDO);

                adjustmentColumnsList = adjustmentsDAO.getAdjustmentTypeColumnList(typeId,adjustmentDO.getDocAttachmentColumn());
                adjustmentBeanList = null;

                List<AdjustmentBean> adjustmentList;
                            // A batch id on the form means an existing batch is being reopened.
                            // Its lines, comment, line count, Lpg id and status are then loaded.
                            // Without one, the else branch further down resets the grids.
                            if(batchId !=null && !batchId.equals(""))
                            {

                                adjustmentList = adjustmentsDAO.getAdjustment(adjustmentDO, batchId);
                                // populate info about batch
                                AdjustmentBatchesDO batchInfo = adjustmentsDAO.getAdjustmentBatch(batchId);
                                form.setAdjustmentBatchComment(batchInfo.getComments());
                                form.setAdjustmentBatchCountLine(batchInfo.getBatchCount());
                                form.setAdjustmentLpgId(batchInfo.getLpgId());
                                form.setAdjustmentBatchStatus(batchInfo.getBatchStatus());
                                // The Lpg description is found by a linear search of the list just
                                // loaded, comparing code ids as strings. If no code matches the
                                // batch's Lpg id, the form keeps the description it already had.
                                for (GeneralCodesDO lpgCode : adjustmentLpgList)
                                {
                                    if(lpgCode.getGeneralCodeId().equals(batchInfo.getLpgId()))
                                    {
                                        form.setAdjustmentLpgDesc(lpgCode.getDescription());
                                        break;
                                    }
                                }
                                // Header handling depends on the group structure posted with the
                                // form, not on the value getTypeAndGroupInfo put in adjustmentDO.
                                // It runs only when that posted value is "H".
                                if (form.getAdjustmentGroupStructure() != null)
                                    if (form.getAdjustmentGroupStructure().equals("H"))
                                    {
                                        //check is selected header id to populate info based on it
                                        adjustmentBeanListHeader = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentList);
                                        form.setAdjustmentHederLinesList(adjustmentBeanListHeader);

                                        // With headers present, the first item in
                                        // selectedHeaderItems picks the current header. If nothing
                                        // is selected, the else branch makes the last header
                                        // current.
                                        if (!adjustmentBeanListHeader.isEmpty())
                                        {
                                            if (form.getSelectedHeaderItems().length > 0)
                                            {
                                                String selHeaderId = form.getSelectedHeaderItems()[0];
                                                // Selected header items look like
                                                // "<headerId>ADJUSTMENT_SEPARATOR<lineCount>". For
                                                // example, "42ADJUSTMENT_SEPARATOR3" gives the text
                                                // "42" and the header id 42. A non-numeric first
                                                // part makes parseLong throw, which ends in the
                                                // "error" forward.
                                                String selHeaderIdText  = selHeaderId.split("ADJUSTMENT_SEPARATOR")[0];
                                                Long selHeadId = Long.parseLong(selHeaderIdText);

                                                for (AdjustmentBean adjHeader : adjustmentBeanListHeader)
                                                {
                                                    // Header beans hold their ids as strings, so the
                                                    // parsed Long is turned back into text for the
                                                    // comparison. If no bean matches, no header fields
                                                    // are copied and the form keeps what was posted.
                                                    if (adjHeader.getAdjustmentId().equals(selHeadId.toString()))
                                                    {
                                                        form.setAdjustmentHeaderId(selHeadId);
                                                        form.setAdjustmentHeaderComment(adjHeader.getAdjustmentHeaderComment());
                                                        form.setAdjustmentHeaderCountLine(adjHeader.getAdjustmentHeaderCountLine());
                                                        form.setAdjustmentHeaderCountAmount(adjHeader.getAdjustmentHeaderCountAmount().toString());

                                                        if(adjHeader.getAdjustmentHeaderFile() != null && adjHeader.getAdjustmentHeaderFile().length > 0)
                                                        {
                                                            byte[] myBytesFromAdj = null;
                                                            myBytesFromAdj = adjHeader.getAdjustmentHeaderFile();
                                                            // A stored header attachment is a serialized
                                                            // AdjustmentFile. loadFileToForm returns its file
                                                            // name for display, and it also replaces the session
                                                            // holder with a new one that holds only these header
                                                            // bytes.
                                                            form.setAdjustmentHeaderUploadFileName(loadFileToForm(myBytesFromAdj, request));
                                                            form.setAdjustmentHeaderContentLoaded(true);
                                                        }

                                                        break;
                                                    }
                                                }
                                            }
                                            else
                                            {
                                                //populate info about last header
                                                AdjustmentBean adjustmentHeaderBean = adjustmentBeanListHeader.get(adjustmentBeanListHeader.size()-1);
                                                // With no header selected, the last header bean
                                                // becomes current. A selected item string is built
                                                // in the same "<id>ADJUSTMENT_SEPARATOR<count>"
                                                // shape, for example "42ADJUSTMENT_SEPARATOR3", so
                                                // that the delete and view actions can parse it
                                                // later.
                                                form.setAdjustmentHeaderId(Long.parseLong(adjustmentHeaderBean.getAdjustmentId()));
                                                String[] selectedHeder = { adjustmentHeaderBean.getAdjustmentId().toString()+"ADJUSTMENT_SEPARATOR"+adjustmentHeaderBean.getAdjustmentHeaderCountLine() };
                                                form.setSelectedHeaderItems(selectedHeder);
                                                form.setAdjustmentHeaderComment(adjustmentHeaderBean.getAdjustmentHeaderComment());
                                                form.setAdjustmentHeaderCountLine(adjustmentHeaderBean.getAdjustmentHeaderCountLine());
                                                form.setAdjustmentHeaderCountAmount(adjustmentHeaderBean.getAdjustmentHeaderCountAmount().toString());

                                                if(adjustmentHeaderBean.getAdjustmentHeaderFile() != null && adjustmentHeaderBean.getAdjustmentHeaderFile().length > 0)
                                                {
                                                    byte[] myBytesFromAdj = null;
                                                    myBytesFromAdj = adjustmentHeaderBean.getAdjustmentHeaderFile();
                                                    form.setAdjustmentHeaderUploadFileName(loadFileToForm(myBytesFromAdj, request));
                                                    form.setAdjustmentHeaderContentLoaded(true);
                                                }
                                            }
                                        }
                                    }


                                // populateAdjustmentLines keeps only the rows whose header id
                                // equals the current header id. A null header id counts as 0, so
                                // with no current header only rows with header id 0 are shown.
                                adjustmentBeanList = populateAdjustmentLines(adjustmentList, form.getAdjustmentHeaderId());

                                form.setAdjustmentLineList(adjustmentBeanList);

                                //check does type time changed if it does make erro massage and does not show items and buttons
                                if(form.getAuthTimeStr()!= null && !form.getAuthTimeStr().equals(""))
                                {
                                    // authTimeStr holds the type's auth time, formatted
                                    // "dd-MM-yyyy HH:mm:ss", from when the page was first built.
                                    // If the posted value differs from the type's current one, the
                                    // page gets the "type changed" message, the entry columns are
                                    // dropped but the grids kept, and VALIDATION_FAILURE is
                                    // returned. With no posted value, the else branch records the
                                    // current one.
                                    if(!form.getAuthTimeStr().equals(ApplicationUtils.formatDate(adjustmentDO.getAuthTime(), "dd-MM-yyyy HH:mm:ss")))
                                    {
                                        ActionErrors errors = super.getActionErrors(request);
                                        String title = MessageResourcesHelper.getMessage("term.adjustment.type");
                                        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.load.type.changed",title));
                                        super.populateActionErrors(request, errors);
                                        form.setAdjustmentColumnList(null);
                                        form.setAdjustmentLineList(adjustmentBeanList);
                                        form.setAdjustmentHederLinesList(adjustmentBeanListHeader);
                                        request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
                                        return mapping.findForward(VALIDATION_FAILURE);
                                    }
                                }
                                else
                                    form.setAuthTimeStr(ApplicationUtils.formatDate(adjustmentDO.getAuthTime(),"dd-MM-yyyy HH:mm:ss"));

                            }
                            else
                            {
                                // Without a batch, both grids are set to adjustmentBeanList, which
                                // is still null at this point. The auth time is captured, and the
                                // session holder is removed so that attachments from an earlier
                                // entry do not carry over.
                                form.setAdjustmentLineList(adjustmentBeanList);
                                form.setAdjustmentHederLinesList(adjustmentBeanList);
                                form.setAuthTimeStr(ApplicationUtils.formatDate(adjustmentDO.getAuthTime(),"dd-MM-yyyy HH:mm:ss"));
                                removeAdjustmentFromSession(request);
                            }


                // The request parameter "back" equal to "true" clears the column attachments in
                // the session holder and leaves the form without entry columns. Any other value,
                // or none, runs the columns through setAllValueForAdjustment and shows them.
                Boolean hasBackParameter = new Boolean(("true".equals(ApplicationUtils.getRequestParameter(request, "back")) ? "true" : "false"));
                if(hasBackParameter)
                {
                    removeAdjustmentLineFromSession(request);
                    form.setAdjustmentColumnList(null);
                }
                else
                {
                    adjustmentsDAO.setAllValueForAdjustment(adjustmentColumnsList);
                    form.setAdjustmentColumnList(adjustmentColumnsList);
                }
            setFormHistory(request, REQUEST_KEY_ADJUSTMENT_FORM, form); // what getAdjustmentBack returns to
            request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        }
        catch (Exception e)
        {
            logger.error("Failed to get adjustment type", e);
            populateActionErrors(e, request, "error.adjustment.type.load.columns");
            return mapping.findForward("error");
        }

        logger.debug("getAdjustmentLoadTypeColumns <exit>");
        return mapping.findForward("success");
    }

    /**
     * Opens a batch chosen from a list. The first selected item gives the batch, type, group,
     * status and view type. The handler then works out the delete and validate rights, loads the
     * lists and the group and type descriptions, loads the batch's lines and details, and always
     * makes the last header current for "H" groups. It copies the type's table and column settings
     * onto the form without entry columns and saves a snapshot for getAdjustmentBack.
     */
    public ActionForward getAdjustmentBatch(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // LOCAL VARIABLES
        AdjustmentForm form;
        AdjustmentsDAO adjustmentsDAO = null;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentTypeList;
        List<GeneralCodesDO> adjustmentLpgList;
        List<AdjustmentBean> adjustmentBeanListHeader;
        List<AdjustmentBean> adjustmentBeanList;
        List<AdjustmentBean> adjustmentList;
        // Defaults used when nothing is selected: type and group 0, no batch id and status "N".
        // With these values the batch-loading block below is skipped.
        int typeId = 0;
        int groupId = 0;
        Long batchId = null;
        AdjustmentDO adjustmentDO = new AdjustmentDO();
        String batchStatus="N";
        boolean canDelete;
        boolean canValidate;

        logger.debug("getAdjustmentBatch <entry>");

        // INITIALISE USED OBJECTS
        form           = (AdjustmentForm) incomingForm;

        try
        {
                FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            adjustmentsDAO = new AdjustmentsDAO();
            adjustmentBeanListHeader = null;
            adjustmentBeanList = null;
            String[] lastFormTable;
            String sBackFormsPath=getKeyValueFromSession(request, "AdjustmentBackFormsPath");
            removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
            form.setBackFormsPath(sBackFormsPath);
            if(sBackFormsPath.length() == 0)
                form.setBackFormsPath("adjustment.do");
            else
            {
                if(form.isSpecifiedFormLast("adjustments.do") || form.isSpecifiedFormLast("adjustmentBatches.do")  || form.isSpecifiedFormLast("AdjustmentBrowserRecordDetails.do"))
                {
                    form.setBackFormsPath(form.getBackFormsPath().concat("~adjustment.do"));
                    lastFormTable = sBackFormsPath.split("~");
                    form.setAdjustmentPreviousForm(lastFormTable[lastFormTable.length-1]);
                }
            }
            if (form.getSelectedItems().length>0)
            {
                String selectedId = form.getSelectedItems()[0];
                // The selected value is split on "~ADJUSTMENT_SEPARATOR~" once for each field. For
                // fields f0 to f7, f0 is the batch id, f3 the batch status, f4 the type id, f6 the
                // view type and f7 the group id. A value with fewer than eight fields throws an
                // index exception, which is caught below as "error".
                batchId = Long.parseLong(selectedId.split("~ADJUSTMENT_SEPARATOR~")[0]);
                typeId = Integer.parseInt(selectedId.split("~ADJUSTMENT_SEPARATOR~")[4]);
                groupId = Integer.parseInt(selectedId.split("~ADJUSTMENT_SEPARATOR~")[7]);
                batchStatus = selectedId.split("~ADJUSTMENT_SEPARATOR~")[3];

                form.setAdjustmentBatchId(batchId);
                form.setTypeId(typeId);
                form.setGroupId(groupId);
                form.setViewType(selectedId.split("~ADJUSTMENT_SEPARATOR~")[6]);
            }
            // Delete is allowed only when three conditions all hold: the DAO grants DELETE on the
            // type, the batch status is not "U", "P" or "E", and the user holds the batch delete
            // task. For example, status "N" with both rights gives true, while status "P" gives
            // false whatever the rights.
            if (adjustmentsDAO.getAdjustmentTypePrivilege(Integer.toString(typeId), user, "DELETE")
                        && !"U".equals(batchStatus) && !"P".equals(batchStatus) && !"E".equals(batchStatus)
                        && ApplicationUtils.isTaskAssigned(request,"task.adjustment.batches.delete"))
            {
                canDelete = true;
            }
            else
            {
                canDelete = false;
            }

            // The validate right depends only on the DELETE-style privilege lookup for "VALIDATE"
            // on the type. Batch status plays no part in it, unlike canDelete.
            canValidate = adjustmentsDAO.getAdjustmentTypePrivilege(Integer.toString(typeId),user,"VALIDATE");
            form.setCanDelete(canDelete);
            form.setCanValidate(canValidate);

                adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
                form.setAdjustmentGroupList(adjustmentGroupList);

                adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
                form.setAdjustmentLpgIdList(adjustmentLpgList);


                adjustmentTypeList = new LinkedList<GeneralCodesDO>();
                // Outside "create" mode, all types of the group are listed and the group and type
                // descriptions are looked up by id in the loaded lists. Each search stops at the
                // first match and leaves the description unset when nothing matches. In "create"
                // mode, only the types the user may CREATE are listed.
                if (!form.getViewType().equals("create"))
                {
                    adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(groupId));
                    for (GeneralCodesDO groupCode : adjustmentGroupList)
                    {
                        if(groupCode.getGeneralCodeId().equals(Integer.toString(groupId)))
                        {
                            form.setGroupDesc(groupCode.getDescription());
                            break;
                        }
                    }
                    for (GeneralCodesDO typeCode : adjustmentTypeList)
                    {
                        if(typeCode.getGeneralCodeId().equals(Integer.toString(typeId)))
                        {
                            form.setTypeDesc(typeCode.getDescription());
                            break;
                        }
                    }
                }
                else
                {
                    adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(groupId),user,"CREATE");
                }
                form.setAdjustmentTypeList(adjustmentTypeList);
                form.setNewAdjustment(true);
                form.setNewBatch(true);

                getTypeAndGroupInfo(Integer.toString(groupId), typeId, adjustmentDO);
                // Unlike getAdjustmentLoadTypeColumns, this handler copies the group structure
                // from adjustmentDO onto the form before the "H" test. The header branch therefore
                // follows the group's stored settings, not a posted value.
                form.setAdjustmentGroupStructure(adjustmentDO.getAdjustmentGroupStructure());
                               if(batchId !=null && !batchId.equals(""))
                            {

                                // This overload of getAdjustment also receives the type id, unlike
                                // the two-argument form used in the other handlers.
                                adjustmentList = adjustmentsDAO.getAdjustment(adjustmentDO, batchId, typeId);
                                // populate info about batch
                                AdjustmentBatchesDO batchInfo = adjustmentsDAO.getAdjustmentBatch(batchId);
                                form.setAdjustmentBatchComment(batchInfo.getComments());
                                form.setAdjustmentBatchCountLine(batchInfo.getBatchCount());
                                form.setAdjustmentLpgId(batchInfo.getLpgId());
                                form.setAdjustmentBatchStatus(batchInfo.getBatchStatus());
                                for (GeneralCodesDO lpgCode : adjustmentLpgList)
                                {
                                    if(lpgCode.getGeneralCodeId().equals(batchInfo.getLpgId()))
                                    {
                                        form.setAdjustmentLpgDesc(lpgCode.getDescription());
                                        break;
                                    }
                                }
                                if (form.getAdjustmentGroupStructure() != null)
                                    if (form.getAdjustmentGroupStructure().equals("H"))
                                    {
                                        // The header list is rebuilt from the batch rows, and the
                                        // last header always becomes current. Any header selection
                                        // on the incoming form is overwritten, together with its
                                        // comment, line count and amount.
                                        adjustmentBeanListHeader = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentList);
                                        form.setAdjustmentHederLinesList(adjustmentBeanListHeader);

                                        if (!adjustmentBeanListHeader.isEmpty())
                                        {
                                                //populate info about last header
                                                AdjustmentBean adjustmentHeaderBean = adjustmentBeanListHeader.get(adjustmentBeanListHeader.size() - 1);
                                                form.setAdjustmentHeaderId(Long.parseLong(adjustmentHeaderBean.getAdjustmentId()));
                                                String[] selectedHeder = { adjustmentHeaderBean.getAdjustmentId().toString() + "ADJUSTMENT_SEPARATOR" +adjustmentHeaderBean.getAdjustmentHeaderCountLine() };
                                                form.setSelectedHeaderItems(selectedHeder);
                                                form.setAdjustmentHeaderComment(adjustmentHeaderBean.getAdjustmentHeaderComment());
                                                form.setAdjustmentHeaderCountLine(adjustmentHeaderBean.getAdjustmentHeaderCountLine());
                                                form.setAdjustmentHeaderCountAmount(adjustmentHeaderBean.getAdjustmentHeaderCountAmount().toString());
                                            if(adjustmentHeaderBean.getAdjustmentHeaderFile() != null && adjustmentHeaderBean.getAdjustmentHeaderFile().length > 0)
                                              {
                                                byte[] myBytesFromAdj = null;
                                                myBytesFromAdj = adjustmentHeaderBean.getAdjustmentHeaderFile();
                                                form.setAdjustmentHeaderUploadFileName(loadFileToForm(myBytesFromAdj, request));
                                                form.setAdjustmentHeaderContentLoaded(true);
                                              }
                                        }
                                    }

                                // Same auth-time check as in getAdjustmentLoadTypeColumns, but
                                // with the message key "error.adjustment.type.changed". A page
                                // with no auth time simply records the current one.
                                adjustmentBeanList = populateAdjustmentLines(adjustmentList, form.getAdjustmentHeaderId());
                                form.setAdjustmentLineList(adjustmentBeanList);

                                //check does type time changed if it does make erro massage and does not show items and buttons
                                if(form.getAuthTimeStr() != null && !form.getAuthTimeStr().equals(""))
                                {
                                    if (!form.getAuthTimeStr().equals(ApplicationUtils.formatDate(adjustmentDO.getAuthTime(),"dd-MM-yyyy HH:mm:ss")))
                                    {
                                        ActionErrors errors = super.getActionErrors(request);
                                        String title = MessageResourcesHelper.getMessage("term.adjustment.type");
                                        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.type.changed", title));
                                        super.populateActionErrors(request, errors);
                                        form.setAdjustmentColumnList(null);
                                        form.setAdjustmentLineList(adjustmentBeanList);
                                        form.setAdjustmentHederLinesList(adjustmentBeanListHeader);
                                        request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
                                        return mapping.findForward(VALIDATION_FAILURE);
                                    }
                                }
                                else
                                    form.setAuthTimeStr(ApplicationUtils.formatDate(adjustmentDO.getAuthTime(),"dd-MM-yyyy HH:mm:ss"));
                            }
                    // The type's target table and key, amount and currency columns, and doc
                    // attachment settings are put on the form, so later posts (save, delete,
                    // clone) send them back. The column list is null, so the batch opens with no
                    // entry row.
                    form.setAdjustmentTargetTable(adjustmentDO.getAdjustmentTargetTable());
                    form.setAdjustmentTargetTablePK(adjustmentDO.getAdjustmentTargetTablePK());
                    form.setAdjustmentAmountColumn(adjustmentDO.getAdjustmentAmountColumn());
                    form.setAdjustmentCurrencyColumn(adjustmentDO.getAdjustmentCurrencyColumn());
                    form.setDocAttachmentGranularity(adjustmentDO.getDocAttachmentGranularity());
                    form.setDocAttachmentColumn(adjustmentDO.getDocAttachmentColumn());
                    form.setAdjustmentColumnList(null);
                    setFormHistory(request, REQUEST_KEY_ADJUSTMENT_FORM, form); // what getAdjustmentBack returns to
                    request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        }
        catch (Exception e)
        {
            logger.error("Failed to get adjustment batch", e);
            populateActionErrors(e, request, "error.adjustment.type.load.columns");
            return mapping.findForward("error");
        }

        logger.debug("getAdjustmentBatch <exit>");
        return mapping.findForward("success");
    }

    /**
     * Starts a new batch pre-filled from an existing adjustment. Batch and header ids, counters,
     * lines, the Lpg id and the header attachment are reset, and the view becomes "create". When
     * the form names a source adjustment id, the column values are read from that row, in the
     * archive table if one is named and in the target table otherwise.
     */
    public ActionForward adjustmentClonToNewBatch(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // LOCAL VARIABLES
        AdjustmentForm form;
        AdjustmentsDAO adjustmentsDAO = null;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentTypeList;
        List<GeneralCodesDO> adjustmentLpgList  ;
        List<AdjustmentDO> adjustmentColumnsList;
        boolean canDelete;
        boolean canValidate;

        logger.debug("adjustmentClonToNewBatch <entry>");

        // INITIALISE USED OBJECTS
        form           = (AdjustmentForm) incomingForm;

        try
        {
            form.setInVisible(true);
            String[] formArray;
            String sBackFormsPath = getKeyValueFromSession(request, "AdjustmentBackFormsPath");
            removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
            // If this page is last in the posted path, the previous form is everything before the
            // last "~" of the session path. For example, "adjustments.do~adjustment.do" gives
            // "adjustments.do". A path without "~" is used whole. In this branch the back path on
            // the form is not rewritten.
            if (form.isSpecifiedFormLast("adjustment.do"))
            {
                if (sBackFormsPath.lastIndexOf("~") != -1)
                {
                    form.setAdjustmentPreviousForm(sBackFormsPath.substring(0, sBackFormsPath.lastIndexOf("~")));
                }
                else
                    form.setAdjustmentPreviousForm(sBackFormsPath);
            }
            else
            {
                if (form.isSpecifiedFormLast("AdjustmentBrowserRecordDetails.do"))
                {
                    form.setAdjustmentPreviousForm(sBackFormsPath);
                    form.setBackFormsPath(sBackFormsPath.concat("~adjustment.do"));
                } else if (form.isSpecifiedFormLast("adjustmentEdit.do")) {
                    // From the edit page, only the last entry of a multi-entry path becomes the
                    // previous form. From the record-detail page, the whole path does. Both
                    // branches append "~adjustment.do" to the back path.
                    if (sBackFormsPath.lastIndexOf("~") != -1) {
                        formArray = sBackFormsPath.split("~");
                        form.setAdjustmentPreviousForm(formArray[formArray.length - 1]);
                    } else
                        form.setAdjustmentPreviousForm(sBackFormsPath);
                    form.setBackFormsPath(sBackFormsPath.concat("~adjustment.do"));
                }
            }
                int typeId = form.getTypeId();
                int groupId = form.getGroupId();

                adjustmentsDAO = new AdjustmentsDAO();
                AdjustmentDO adjustmentDO = new AdjustmentDO();
                BeanUtils.copyProperties(adjustmentDO, form);

                FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
                // The privileges use adjustmentDO.getTypeId(), the type id copied as a string from
                // the form, rather than the int read above. Both hold the same posted type.
                canDelete = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(),user,"DELETE");
                canValidate = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(),user,"VALIDATE");
                form.setCanDelete(canDelete);
                form.setCanValidate(canValidate);


                adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
                form.setAdjustmentGroupList(adjustmentGroupList);
                adjustmentTypeList = new LinkedList<GeneralCodesDO>();

                adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
                form.setAdjustmentLpgIdList(adjustmentLpgList);
                form.setNewAdjustment(true);
                form.setNewBatch(true);
                adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(groupId),user,"CREATE");
                form.setAdjustmentTypeList(adjustmentTypeList);

                getTypeAndGroupInfo(Integer.toString(groupId), typeId, adjustmentDO);
                form.setAdjustmentGroupStructure(adjustmentDO.getAdjustmentGroupStructure());


                // Column definitions are fetched before the form is reset, using the doc
                // attachment column that getTypeAndGroupInfo put into adjustmentDO.
                adjustmentColumnsList = adjustmentsDAO.getAdjustmentTypeColumnList(typeId,adjustmentDO.getDocAttachmentColumn());

                // Every batch and header id, comment, counter and attachment is cleared. The next
                // saveAdjustment therefore sends no batch or header id and counts from "0", giving
                // "1" for both line counts.
                form.setAdjustmentBatchId(null);
                form.setAdjustmentHeaderId(null);
                form.setAdjustmentBatchComment(null);
                form.setAdjustmentHeaderComment(null);
                form.setAdjustmentBatchCountLine("0");
                form.setAdjustmentHeaderCountLine("0");
                form.setAdjustmentHeaderCountAmount("0");
                form.setAdjustmentLineList(null);
                form.setAdjustmentHederLinesList(null);
                form.setAdjustmentLpgId("");
                form.setAdjustmentHeaderContentLoaded(false);
                form.setAdjustmentHeaderFile(null);
                form.setAdjustmentHeaderUploadFile(null);
                form.setAdjustmentHeaderUploadFileName(null);
                form.setViewType("create");

                // The auth time comes from getTypeAndGroupInfo, so the later save compares against
                // the type as it is at the moment of cloning.
                form.setAuthTimeStr(ApplicationUtils.formatDate(adjustmentDO.getAuthTime(),"dd-MM-yyyy HH:mm:ss"));
                // An empty id or "0" means there is no source row to copy from. The archive table
                // name, when present, replaces the target table as the source. The table and key
                // used are still the form's posted values, because they are only overwritten from
                // adjustmentDO after this call.
                if (StringUtils.isNotEmpty(form.getAdjustmentId()) && !form.getAdjustmentId().equals("0"))
                {
                    if (StringUtils.isEmpty(form.getAdjustmentArchiveTable()))
                        populateAdjustmentValue(adjustmentColumnsList,form.getAdjustmentId(),form.getAdjustmentTargetTablePK(),form.getAdjustmentTargetTable());
                    else
                        populateAdjustmentValue(adjustmentColumnsList,form.getAdjustmentId(),form.getAdjustmentTargetTablePK(),form.getAdjustmentArchiveTable());
                }

                // Only after the source values have been read are the type's own table and column
                // settings copied onto the form, together with the filled column list.
                form.setAdjustmentTargetTable(adjustmentDO.getAdjustmentTargetTable());
                form.setAdjustmentTargetTablePK(adjustmentDO.getAdjustmentTargetTablePK());
                form.setAdjustmentAmountColumn(adjustmentDO.getAdjustmentAmountColumn());
                form.setAdjustmentCurrencyColumn(adjustmentDO.getAdjustmentCurrencyColumn());
                form.setDocAttachmentGranularity(adjustmentDO.getDocAttachmentGranularity());
                form.setDocAttachmentColumn(adjustmentDO.getDocAttachmentColumn());
                form.setAdjustmentColumnList(adjustmentColumnsList);

                request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        }
        catch (Exception e)
        {
            logger.error("Failed to clon to new batch type", e);
            populateActionErrors(e, request, "error.adjustment.type.load.columns");
            return mapping.findForward("error");
        }

        logger.debug("adjustmentClonToNewBatch <exit>");
        return mapping.findForward("success");
    }

    /**
     * Pre-fills the entry row from an existing adjustment while staying in the current batch. It
     * reloads privileges, lists, the batch's lines and details, and header data when the posted
     * structure is "H". It then copies the source row's values into the column list and stores
     * that list in the session holder for the save.
     */
    public ActionForward adjustmentClonToCurrentBatch(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // LOCAL VARIABLES
        AdjustmentForm form;
        AdjustmentsDAO adjustmentsDAO = null;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentTypeList;
        List<GeneralCodesDO> adjustmentLpgList;
        List<AdjustmentDO> adjustmentColumnsList;
        List<AdjustmentBean> adjustmentList;
        List<AdjustmentBean> adjustmentBeanList;
        boolean canDelete;
        boolean canValidate;

        logger.debug("adjustmentClonToCurrentBatch <entry>");

        // INITIALISE USED OBJECTS
        form           = (AdjustmentForm) incomingForm;

        try
        {
            adjustmentsDAO = new AdjustmentsDAO();



                String[] lastFormTable;
                String sBackFormsPath=getKeyValueFromSession(request, "AdjustmentBackFormsPath");
                removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
                form.setBackFormsPath(sBackFormsPath);
                // Only when the edit page is last in the posted path does the previous form
                // change, and it is set to the last entry of the session path. The back path is
                // kept as it was read.
                if(form.isSpecifiedFormLast("adjustmentEdit.do"))
                {
                    lastFormTable = sBackFormsPath.split("~");
                    form.setAdjustmentPreviousForm(lastFormTable[lastFormTable.length-1]);
                }

                int typeId = form.getTypeId();
                int groupId = form.getGroupId();
                Long batchId = form.getAdjustmentBatchId();
                if (form.getViewType() == null)
                    form.setViewType("create");

                FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
                canDelete = adjustmentsDAO.getAdjustmentTypePrivilege(Integer.toString(typeId), user, "DELETE");
                canValidate = adjustmentsDAO.getAdjustmentTypePrivilege(Integer.toString(typeId), user, "VALIDATE");
                form.setCanDelete(canDelete);
                form.setCanValidate(canValidate);

                AdjustmentDO adjustmentDO = new AdjustmentDO();
                BeanUtils.copyProperties(adjustmentDO, form);


                adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
                form.setAdjustmentGroupList(adjustmentGroupList);

                adjustmentTypeList = new LinkedList<GeneralCodesDO>();

                adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
                form.setAdjustmentLpgIdList(adjustmentLpgList);

                adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(groupId), user, "CREATE");
                form.setAdjustmentTypeList(adjustmentTypeList);

                // This handler never calls getTypeAndGroupInfo, so the doc attachment column comes
                // from the posted form rather than from the type's current settings.
                adjustmentColumnsList = adjustmentsDAO.getAdjustmentTypeColumnList(typeId, form.getDocAttachmentColumn());

                adjustmentBeanList = null;

                adjustmentList = adjustmentsDAO.getAdjustment(adjustmentDO, batchId);
                    // populate info about batch
                    AdjustmentBatchesDO batchInfo = adjustmentsDAO.getAdjustmentBatch(batchId);
                    form.setAdjustmentBatchComment(batchInfo.getComments());
                    form.setAdjustmentBatchCountLine(batchInfo.getBatchCount());
                    form.setAdjustmentLpgId(batchInfo.getLpgId());
                    form.setAdjustmentBatchStatus(batchInfo.getBatchStatus());
                    for (GeneralCodesDO lpgCode : adjustmentLpgList) {
                        if (lpgCode.getGeneralCodeId().equals(batchInfo.getLpgId())) {
                            form.setAdjustmentLpgDesc(lpgCode.getDescription());
                            break;
                        }
                    }
                    // setValueForHeader keeps the header already current on the form, unlike
                    // getAdjustmentBatch, which always picks the last header.
                    if (form.getAdjustmentGroupStructure() != null)
                        if (form.getAdjustmentGroupStructure().equals("H"))
                            setValueForHeader(form, adjustmentList, request);




                adjustmentBeanList = populateAdjustmentLines(adjustmentList, form.getAdjustmentHeaderId());

                form.setAdjustmentLineList(adjustmentBeanList);

                // Values are always read from the target table here. The archive table is not
                // consulted, as it is in the other two clone handlers.
                if (StringUtils.isNotEmpty(form.getAdjustmentId()) && !form.getAdjustmentId().equals("0"))
                {
                    populateAdjustmentValue(adjustmentColumnsList, form.getAdjustmentId(), form.getAdjustmentTargetTablePK(), form.getAdjustmentTargetTable());
                }
                form.setAdjustmentColumnList(adjustmentColumnsList);

                // The column list, including any attachment bytes read from the source row,
                // replaces the holder's column list. saveAdjustment later copies FILE_ATTACHMENT
                // entries from there by position, so cloned files are saved with the new line.
                // getAdjustmentFromSession may return an unstored new holder, which is why it is
                // written back.
                AdjustmentSessionInfo adjustmentSessionInfo = getAdjustmentFromSession(request);
                adjustmentSessionInfo.setColumnList(adjustmentColumnsList);
                setAdjustmentInSession(request, adjustmentSessionInfo);
            request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        }
        catch (Exception e)
        {
            logger.error("Failed to get adjustment type", e);
            populateActionErrors(e, request, "error.adjustment.type.load.columns");
            return mapping.findForward("error");
        }

        logger.debug("getAdjustmentLoadTypeColumns <exit>");
        return mapping.findForward("success");
    }

    /**
     * Copies an adjustment into another batch whose id the user typed. It checks that id first,
     * then switches the form to that batch in "create" mode and loads the batch's lines and
     * details. For "H" groups it clears the current header and its attachment. Finally it fills
     * the entry row from the source adjustment, using the archive table when one is named.
     */
    public ActionForward adjustmentClonToExistingBatch(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // LOCAL VARIABLES
        AdjustmentForm form;
        AdjustmentsDAO adjustmentsDAO = null;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentTypeList;
        List<GeneralCodesDO> adjustmentLpgList  ;
        List<AdjustmentDO> adjustmentColumnsList;
        List<AdjustmentBean> adjustmentList;
        List<AdjustmentBean> adjustmentBeanList;
        List<AdjustmentBean> adjustmentBeanListHeader;
        boolean canDelete;
        boolean canValidate;
        boolean canCreate;

        logger.debug("adjustmentClonToExistingBatch <entry>");

        // INITIALISE USED OBJECTS
        form           = (AdjustmentForm) incomingForm;

        try
        {
            adjustmentsDAO = new AdjustmentsDAO();

            ActionErrors errors = super.getActionErrors(request);
            String[] formArray;

                int typeId = form.getTypeId();
                int groupId = form.getGroupId();
                FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
                canDelete = adjustmentsDAO.getAdjustmentTypePrivilege(Integer.toString(typeId), user, "DELETE");
                canValidate = adjustmentsDAO.getAdjustmentTypePrivilege(Integer.toString(typeId), user, "VALIDATE");
                // This handler also computes the CREATE right and sets it on the form, which the
                // other clone handlers do not.
                canCreate = adjustmentsDAO.getAdjustmentTypePrivilege(Integer.toString(typeId), user, "CREATE");
                form.setCanDelete(canDelete);
                form.setCanValidate(canValidate);
                form.setCanCreate(canCreate);


                // VALIDATE THE FIELDS BEING POSTED TO THE FORM

                errors.add(form.validateExistingBatchId(mapping, request));
                // The DAO check that the batch fits the type runs only when the field passed
                // validateExistingBatchId, so an empty or malformed id gets a single message.
                if (!ApplicationUtils.containsError(errors, "adjustment.existing.batch.id"))
                {
                    if (!adjustmentsDAO.checkAdjustmentExistingBatchId(Integer.toString(typeId), form.getAdjustmentExistingBatchId()))
                    {
                        errors.add("adjustment.existing.batch.id", new ActionMessage("error.adjustment.batch.id.invalid"));
                    }
                }
                // On failure, the posted column list is redisplayed, with value list items
                // reloaded for each column that names a value list. The back path in the session
                // is read only after this return, so a failed attempt leaves it for the next
                // request.
                if (errors != null && errors.size() > 0)
                {
                    List<AdjustmentDO> adjColumnsList = form.getAdjustmentColumnList();
                    for (int i=0; i < adjColumnsList.size(); i++)
                    {
                        AdjustmentDO adj = adjColumnsList.get(i);
                        if (StringUtils.isNotEmpty(adj.getAdjustmentValueList()))
                        {
                            adj.setAdjustmentValueListItem(adjustmentsDAO.getAdjustmentValueListItem(adj.getAdjustmentValueList()));
                        }

                    }
                    form.setAdjustmentColumnList(adjColumnsList);
                    errors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.adjustment.batch.id.invalid.could.not.clone"));
                    super.populateActionErrors(request,errors);
                    request.setAttribute(REQUEST_KEY_ADJUSTMENT_EDIT, form);
                    return mapping.findForward(INVALID_TRANSACTION);
                }

                String sBackFormsPath=getKeyValueFromSession(request, "AdjustmentBackFormsPath");
                removeKeyValueFromSession(request, "AdjustmentBackFormsPath");

                if (form.isSpecifiedFormLast("adjustment.do"))
                {
                    if (sBackFormsPath.lastIndexOf("~") != -1)
                    {
                        form.setAdjustmentPreviousForm(sBackFormsPath.substring(0, sBackFormsPath.lastIndexOf("~")));
                    }
                    else
                        form.setAdjustmentPreviousForm(sBackFormsPath);
                }
                else
                    if (form.isSpecifiedFormLast("AdjustmentBrowserRecordDetails.do"))
                    {
                        form.setAdjustmentPreviousForm(sBackFormsPath);
                        form.setBackFormsPath(sBackFormsPath.concat("~adjustment.do"));
                    }
                    else
                        if(form.isSpecifiedFormLast("adjustmentEdit.do"))
                        {
                            if (sBackFormsPath.lastIndexOf("~") != -1)
                            {
                                formArray = sBackFormsPath.split("~");
                                form.setAdjustmentPreviousForm(formArray[formArray.length-1]);
                            }
                            else
                                form.setAdjustmentPreviousForm(sBackFormsPath);
                            form.setBackFormsPath(sBackFormsPath.concat("~adjustment.do"));
                        }

                // parseLong throws on a non-numeric value, and the catch turns that into the
                // "error" forward. The parsed id becomes the form's batch, and the copy into
                // adjustmentDO below includes it.
                Long batchId = Long.parseLong(form.getAdjustmentExistingBatchId());
                form.setAdjustmentBatchId(batchId);

                AdjustmentDO adjustmentDO = new AdjustmentDO();
                BeanUtils.copyProperties(adjustmentDO, form);
                form.setViewType("create");
                form.setNewAdjustment(true);
                form.setNewBatch(true);

                    // The auth time is filled only when the page sent none. A page built earlier
                    // keeps its own value, and saveAdjustment compares that value against the
                    // type.
                    AdjustmentTypeDO authTime = adjustmentsDAO.getAdjustmentType(typeId);
                    if (form.getAuthTimeStr() == null || form.getAuthTimeStr().equals(""))
                        form.setAuthTimeStr(ApplicationUtils.formatDate(authTime.getAuthTime(),"dd-MM-yyyy HH:mm:ss"));

                    getTypeAndGroupInfo(Integer.toString(groupId), typeId, adjustmentDO);
                form.setAdjustmentGroupStructure(adjustmentDO.getAdjustmentGroupStructure());
                form.setAdjustmentCurrencyColumn(adjustmentDO.getAdjustmentCurrencyColumn());
                form.setAdjustmentAmountColumn(adjustmentDO.getAdjustmentAmountColumn());
                form.setDocAttachmentGranularity(adjustmentDO.getDocAttachmentGranularity());
                form.setDocAttachmentColumn(adjustmentDO.getDocAttachmentColumn());


                adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
                form.setAdjustmentGroupList(adjustmentGroupList);

                adjustmentTypeList = new LinkedList<GeneralCodesDO>();

                adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
                form.setAdjustmentLpgIdList(adjustmentLpgList);
                adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(groupId),user,"CREATE");
                form.setAdjustmentTypeList(adjustmentTypeList);

                // Column definitions use the posted doc attachment column, which was replaced just
                // above by the type's value from getTypeAndGroupInfo.
                adjustmentColumnsList = adjustmentsDAO.getAdjustmentTypeColumnList(typeId,form.getDocAttachmentColumn());
                adjustmentBeanList = null;
                adjustmentBeanListHeader = null;
                adjustmentList = adjustmentsDAO.getAdjustment(adjustmentDO, batchId);
                    // populate info about batch
                    AdjustmentBatchesDO batchInfo = adjustmentsDAO.getAdjustmentBatch(batchId);
                    form.setAdjustmentBatchComment(batchInfo.getComments());
                    form.setAdjustmentBatchCountLine(batchInfo.getBatchCount());
                    form.setAdjustmentLpgId(batchInfo.getLpgId());
                    form.setAdjustmentBatchStatus(batchInfo.getBatchStatus());
                    for (GeneralCodesDO lpgCode : adjustmentLpgList)
                    {
                        if(lpgCode.getGeneralCodeId().equals(batchInfo.getLpgId()))
                        {
                            form.setAdjustmentLpgDesc(lpgCode.getDescription());
                            break;
                        }
                    }


                    // For header groups, the current header, its counters, the line list and the
                    // header attachment are cleared. populateAdjustmentLines below then treats the
                    // null header as 0 and lists only lines with header id 0.
                    if (form.getAdjustmentGroupStructure() != null)
                        if (form.getAdjustmentGroupStructure().equals("H"))
                        {
                            adjustmentBeanListHeader = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentList);
                            form.setAdjustmentHederLinesList(adjustmentBeanListHeader);

                            form.setAdjustmentHeaderId(null);
                            form.setAdjustmentHeaderComment(null);
                            form.setAdjustmentHeaderCountLine("0");
                            form.setAdjustmentHeaderCountAmount("0");
                            form.setAdjustmentLineList(null);
                            form.setAdjustmentHeaderContentLoaded(false);
                            form.setAdjustmentHeaderFile(null);
                            form.setAdjustmentHeaderUploadFile(null);
                            form.setAdjustmentHeaderUploadFileName(null);
                        }

                adjustmentBeanList = populateAdjustmentLines(adjustmentList, form.getAdjustmentHeaderId());


                form.setAdjustmentLineList(adjustmentBeanList);

                // An empty id or "0" skips the copy. Otherwise the values come from the archive
                // table if one is named, else from the target table, using the posted key column.
                if (StringUtils.isNotEmpty(form.getAdjustmentId()) && !form.getAdjustmentId().equals("0"))
                {
                    if (StringUtils.isEmpty(form.getAdjustmentArchiveTable()))
                        populateAdjustmentValue(adjustmentColumnsList, form.getAdjustmentId(), form.getAdjustmentTargetTablePK(), form.getAdjustmentTargetTable());
                    else
                        populateAdjustmentValue(adjustmentColumnsList, form.getAdjustmentId(), form.getAdjustmentTargetTablePK(), form.getAdjustmentArchiveTable());
                }
                form.setAdjustmentColumnList(adjustmentColumnsList);
                request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);

        }
        catch (Exception e)
        {
            logger.error("Failed to get adjustment type", e);
            populateActionErrors(e, request, "error.adjustment.type.load.columns");
            return mapping.findForward("error");
        }

        logger.debug("adjustmentClonToExistingBatch <exit>");
        return mapping.findForward("success");
    }

    /**
     * Opens a blank entry row for the chosen type without loading a batch. It sets privileges,
     * lists, the type's columns after setAllValueForAdjustment, the current auth time and the
     * type's table settings. It empties both grids and drops the session holder, so attachments
     * from an earlier row do not carry over.
     */
    public ActionForward newAdjustment(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // LOCAL VARIABLES
        AdjustmentForm form;
        AdjustmentsDAO adjustmentsDAO  = null;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentTypeList;
        List<GeneralCodesDO> adjustmentLpgList;
        List<AdjustmentDO> adjustmentColumnsList;
        boolean canDelete;
        boolean canValidate;

        logger.debug("newAdjustment <entry>");

        // INITIALISE USED OBJECTS
        form           = (AdjustmentForm) incomingForm;

        try
        {
                int typeId = form.getTypeId();
                int groupId = form.getGroupId();
                if (form.getViewType() == null)
                    form.setViewType("create");

                adjustmentsDAO = new AdjustmentsDAO();
                AdjustmentDO adjustmentDO = new AdjustmentDO();
                BeanUtils.copyProperties(adjustmentDO, form);
                FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

                canDelete = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(), user, "DELETE");
                canValidate = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(), user, "VALIDATE");
                form.setCanDelete(canDelete);
                form.setCanValidate(canValidate);

                adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
                form.setAdjustmentGroupList(adjustmentGroupList);

                adjustmentTypeList = new LinkedList<GeneralCodesDO>();

                adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
                form.setAdjustmentLpgIdList(adjustmentLpgList);
                form.setNewAdjustment(true);
                form.setNewBatch(true);

                adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(groupId),user,"CREATE");
                form.setAdjustmentTypeList(adjustmentTypeList);

                getTypeAndGroupInfo(Integer.toString(groupId), typeId, adjustmentDO);


                adjustmentColumnsList = adjustmentsDAO.getAdjustmentTypeColumnList(typeId,adjustmentDO.getDocAttachmentColumn());
                // setAllValueForAdjustment is applied to the column list before it reaches the
                // form, as in getAdjustmentLoadTypeColumns and getAdjustmentNewHeader.
                adjustmentsDAO.setAllValueForAdjustment(adjustmentColumnsList);
                form.setAdjustmentColumnList(adjustmentColumnsList);

                form.setAdjustmentLineList(null);
                form.setAdjustmentHederLinesList(null);

                // The auth time recorded here is what saveAdjustment later compares with the type,
                // so a type change between opening and saving rejects the save.
                form.setAuthTimeStr(ApplicationUtils.formatDate(adjustmentDO.getAuthTime(),"dd-MM-yyyy HH:mm:ss"));
                form.setAdjustmentGroupStructure(adjustmentDO.getAdjustmentGroupStructure());
                form.setAdjustmentTargetTable(adjustmentDO.getAdjustmentTargetTable());
                form.setAdjustmentTargetTablePK(adjustmentDO.getAdjustmentTargetTablePK());
                form.setAdjustmentAmountColumn(adjustmentDO.getAdjustmentAmountColumn());
                form.setAdjustmentCurrencyColumn(adjustmentDO.getAdjustmentCurrencyColumn());
                form.setDocAttachmentGranularity(adjustmentDO.getDocAttachmentGranularity());
                form.setDocAttachmentColumn(adjustmentDO.getDocAttachmentColumn());
                removeAdjustmentFromSession(request);
                request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        }
        catch (Exception e)
        {
            logger.error("Failed to get new adjustment", e);
            populateActionErrors(e, request, "error.adjustment.type.load.columns");
            return mapping.findForward("error");
        }

        logger.debug("newAdjustment <exit>");
        return mapping.findForward("success");
    }

    /**
     * Starts a new header in the current batch. Header id, comment, counters and header attachment
     * are cleared. The batch's header list is reloaded when a batch id is present, and fresh entry
     * columns are loaded. The session holder is removed in both branches, discarding attachments
     * uploaded for the previous header.
     */
    public ActionForward getAdjustmentNewHeader(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // LOCAL VARIABLES
        AdjustmentForm form;
        AdjustmentsDAO adjustmentsDAO  = null;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentTypeList;
        List<GeneralCodesDO> adjustmentLpgList;
        List<AdjustmentDO> adjustmentColumnsList;
        List<AdjustmentBean> adjustmentBatchList;
        List<AdjustmentBean> adjustmentBatchBeanList;

        logger.debug("getAdjustmentNewHeader <entry>");

        // INITIALISE USED OBJECTS
        form           = (AdjustmentForm) incomingForm;

        try
        {
                int typeId = form.getTypeId();
                int groupId = form.getGroupId();
                Long batchId = form.getAdjustmentBatchId();
                if (form.getViewType() == null)
                    form.setViewType("create");

                adjustmentsDAO = new AdjustmentsDAO();
                AdjustmentDO adjustmentDO = new AdjustmentDO();
                BeanUtils.copyProperties(adjustmentDO, form);
                FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);


                adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
                form.setAdjustmentGroupList(adjustmentGroupList);

                adjustmentTypeList = new LinkedList<GeneralCodesDO>();

                adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
                form.setAdjustmentLpgIdList(adjustmentLpgList);
                adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(groupId),user,"CREATE");
                form.setAdjustmentTypeList(adjustmentTypeList);

                getTypeAndGroupInfo(Integer.toString(groupId), typeId, adjustmentDO);


                form.setAdjustmentHeaderId(null);
                form.setAdjustmentHeaderComment(null);
                form.setAdjustmentHeaderCountLine("0");
                form.setAdjustmentHeaderCountAmount("0");
                form.setAdjustmentLineList(null);
                form.setAdjustmentHeaderContentLoaded(false);
                form.setAdjustmentHeaderFile(null);
                form.setAdjustmentHeaderUploadFile(null);
                form.setAdjustmentHeaderUploadFileName(null);



                // With a batch, only the header list is rebuilt. The line list was already set to
                // null above, so no lines are shown until a header is chosen or saved.
                if (batchId != null && !batchId.equals(""))
                {
                    adjustmentBatchList = adjustmentsDAO.getAdjustment(adjustmentDO, batchId);
                    adjustmentBatchBeanList = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentBatchList);
                    form.setAdjustmentHederLinesList(adjustmentBatchBeanList);
                    removeAdjustmentFromSession(request);
                }
                else
                {
                    form.setAdjustmentLineList(null);
                    form.setAdjustmentHederLinesList(null);
                    removeAdjustmentFromSession(request);
                }


                // Column definitions use the doc attachment column from getTypeAndGroupInfo and
                // pass through setAllValueForAdjustment, as in newAdjustment.
                adjustmentColumnsList = adjustmentsDAO.getAdjustmentTypeColumnList(typeId,adjustmentDO.getDocAttachmentColumn());
                adjustmentsDAO.setAllValueForAdjustment(adjustmentColumnsList);
                form.setAdjustmentColumnList(adjustmentColumnsList);
                request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        }
        catch (Exception e)
        {
            logger.error("Failed to get adjustment type", e);
            populateActionErrors(e, request, "error.adjustment.type.load.columns");
            return mapping.findForward("error");
        }

        logger.debug("getAdjustmentLoadTypeColumns <exit>");
        return mapping.findForward("success");
    }

   /**
    * Runs the DAO validation for the batch on the form and reports the outcome. On success it adds
    * an info message and shows status "V"; on failure it adds an error message and shows status
    * "I". Lines and headers are reloaded for redisplay and the entry columns are hidden. The form
    * must hold a batch id, because Long.toString unboxes it and a null throws, which ends in
    * "error".
    */
   public ActionForward validateAdjustmentBatch(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // LOCAL VARIABLES
        AdjustmentsDAO adjustmentsDAO = null;
        AdjustmentForm form;
        List<AdjustmentBean> adjustmentList;
        List<AdjustmentBean> adjustmentBeanList;
        List<AdjustmentBean> adjustmentBeanListHeader;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentTypeList;
        List<GeneralCodesDO> adjustmentLpgList;
        boolean success=true;

        logger.debug("validateAdjustmentBatch <entry>");

        // INITIALISE USED OBJECTS
        form           = (AdjustmentForm) incomingForm;

        try
        {
            adjustmentsDAO = new AdjustmentsDAO();
            AdjustmentDO adjustmentDO = new AdjustmentDO();
            BeanUtils.copyProperties(adjustmentDO, form);
            // Populate Adjustment Type List
            adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
            form.setAdjustmentGroupList(adjustmentGroupList);
            adjustmentTypeList = new LinkedList<GeneralCodesDO>();
            form.setAdjustmentTypeList(adjustmentTypeList);
            adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
            form.setAdjustmentLpgIdList(adjustmentLpgList);

            // Validate Batch
            success = adjustmentsDAO.validateAdjustmentBatch(Long.toString(form.getAdjustmentBatchId()));

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            boolean canDelete = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(),user,"DELETE");
            boolean canValidate = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(),user,"VALIDATE");
            form.setCanDelete(canDelete);
            form.setCanValidate(canValidate);

            // The type list here is the unfiltered list for the group, and the group structure
            // comes only from the copied form properties, since getTypeAndGroupInfo is not called.
            adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(form.getGroupId()));
            form.setAdjustmentTypeList(adjustmentTypeList);
            form.setAdjustmentGroupStructure(adjustmentDO.getAdjustmentGroupStructure());
            adjustmentBeanList = null;
            if (form.getAdjustmentBatchId()!=null && !form.getAdjustmentBatchId().equals(""))
            {
                adjustmentList = adjustmentsDAO.getAdjustment(adjustmentDO, form.getAdjustmentBatchId());
                adjustmentBeanList = populateAdjustmentLines(adjustmentList, form.getAdjustmentHeaderId());
                form.setAdjustmentLineList(adjustmentBeanList);
                // Header beans are built from the batch rows whatever the group structure, unlike
                // the load handlers, which build them only for "H" groups.
                adjustmentBeanListHeader = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentList);
                form.setAdjustmentHederLinesList(adjustmentBeanListHeader);
            }
            else
            {
                form.setAdjustmentLineList(adjustmentBeanList);
                form.setAdjustmentHederLinesList(adjustmentBeanList);
            }

            form.setAdjustmentColumnList(null);
            String title = MessageResourcesHelper.getMessage("term.adjustment.batch");
            // setup success
            ActionMessages messages = super.getActionMessages(request);
            // The info message goes under "GLOBAL_INFO_MESSAGE". The failure message goes under
            // the Struts error key "org.apache.struts.action.ERROR" but is still added through
            // populateActionMessages, and both cases return "success".
            if (success)
            {
                messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.succesfully.validated",title));
                form.setAdjustmentBatchStatus("V");
            }
            else
            {
                messages.add("org.apache.struts.action.ERROR", new ActionMessage("error.adjustment.validation.errors",title));
                form.setAdjustmentBatchStatus("I");
            }

            super.populateActionMessages(request, messages);
            request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);

        }
        catch (Exception e)
        {
            logger.error("Failed to validate batch", e);
            populateActionErrors(e, request, "error.adjustment.batch.validate");
            return mapping.findForward("error");
        }

        logger.debug("validateAdjustmentBatch <exit>");
        return mapping.findForward("success");
    }

   /**
    * Adds one adjustment line from the posted entry row. In order, it refreshes lists and rights,
    * applies column constants, checks that the type is still in the group, runs type and batch
    * validation, compares the auth time, validates the header for "H" groups, and validates lines
    * and pick lists. It then computes the amount and new counters, merges uploaded files from the
    * session, inserts through the DAO, reloads the batch and reselects the new header. Each
    * failure returns VALIDATION_FAILURE with what the user entered.
    */
   public ActionForward saveAdjustment(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception
    {
        // LOCAL VARIABLES
        AdjustmentsDAO adjustmentsDAO = null;
        AdjustmentForm form;
        List<AdjustmentBean> adjustmentBeanList;
        List<AdjustmentBean> adjustmentList;
        List<AdjustmentBean> adjustmentBeanListHeader;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentTypeList;
        List<GeneralCodesDO> adjustmentLpgList;
        List<AdjustmentDO> adjustmentColumnsList;
        List<AdjustmentDO> adjColumnListFromSession;

        logger.debug("saveAdjustment <entry>");

        // INITIALISE USED OBJECTS
        form           = (AdjustmentForm) incomingForm;

        try
        {
            adjustmentsDAO = new AdjustmentsDAO();
            AdjustmentDO adjustmentDO = new AdjustmentDO();
            BeanUtils.copyProperties(adjustmentDO, form);

            // Populate Adjustment Type List
            adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
            form.setAdjustmentGroupList(adjustmentGroupList);
            adjustmentTypeList= new LinkedList<GeneralCodesDO>();

            adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(form.getGroupId()));
            form.setAdjustmentTypeList(adjustmentTypeList);

            adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
            // The Lpg description is looked up from the Lpg id the user chose, so a new batch
            // shows it after the save. No match leaves the old description.
            for (GeneralCodesDO lpgCode : adjustmentLpgList)
            {
                if(lpgCode.getGeneralCodeId().equals(form.getAdjustmentLpgId()))
                {
                    form.setAdjustmentLpgDesc(lpgCode.getDescription());
                    break;
                }
            }
            form.setAdjustmentLpgIdList(adjustmentLpgList);
            form.setNewBatch(true);
            form.setNewAdjustment(true);
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            boolean canDelete = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(),user,"DELETE");
            boolean canValidate = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(),user,"VALIDATE");
            form.setCanDelete(canDelete);
            form.setCanValidate(canValidate);

            // Populate Column data for Document
            adjustmentColumnsList = form.getAdjustmentColumnList();

            // The column list comes from the posted form and carries the values the user typed.
            // Line and header data for redisplay are loaded only when a batch already exists.
            adjustmentList = null;
            adjustmentBeanList = null;
            adjustmentBeanListHeader = null;

            if (form.getAdjustmentBatchId() != null && !form.getAdjustmentBatchId().equals(""))
            {
                adjustmentList = adjustmentsDAO.getAdjustment(adjustmentDO, form.getAdjustmentBatchId());
                adjustmentBeanList = populateAdjustmentLines(adjustmentList, form.getAdjustmentHeaderId());
                adjustmentBeanListHeader = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentList);
            }

            if(adjustmentColumnsList != null)
            {
                for (int i = 0; i < adjustmentColumnsList.size(); i++)
                {
                    AdjustmentDO adj = adjustmentColumnsList.get(i);

                    // Value list items are reloaded for each column that names a value list, so
                    // drop-downs still have their choices if the page is redrawn after a failure.
                    if (StringUtils.isNotEmpty(adj.getAdjustmentValueList()))
                    {
                        adj.setAdjustmentValueListItem(adjustmentsDAO.getAdjustmentValueListItem(adj.getAdjustmentValueList()));
                    }

                    // A constant on a DATE column overrides what was entered. With
                    // DatabaseDialect.ORACLE, the constant is split by getDefaultDay,
                    // getDefaultMonth and getDefaultYear, rebuilt as a date and formatted
                    // "dd-MMM-yyyy", and the three parts are also stored on the column. With
                    // DatabaseDialect.TERADATA, retrieveDate parses it and the standard format is
                    // used. Any other dialect leaves the value alone.
                    if (StringUtils.isNotEmpty(adj.getAdjustmentConstantValue()) && adj.getTypeColFormat().equals("DATE"))
                    {
                        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
                        {
                            adj.setAdjustmentValue(ApplicationUtils.formatDate(ApplicationUtils.getDate(AdjustmentsDAO.getDefaultDay(adj.getAdjustmentConstantValue()),
                                    AdjustmentsDAO.getDefaultMonth(adj.getAdjustmentConstantValue()), AdjustmentsDAO.getDefaultYear(adj.getAdjustmentConstantValue())), "dd-MMM-yyyy"));
                            adj.setDay(AdjustmentsDAO.getDefaultDay(adj.getAdjustmentConstantValue()));
                            adj.setMonth(AdjustmentsDAO.getDefaultMonth(adj.getAdjustmentConstantValue()));
                            adj.setYear(AdjustmentsDAO.getDefaultYear(adj.getAdjustmentConstantValue()));
                        }
                        else
                            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
                            {
                                Date constatntDate=adjustmentsDAO.retrieveDate(adj.getAdjustmentConstantValue());
                                adj.setAdjustmentValue(ApplicationUtils.dateToStringWithStandardFormatNew(constatntDate));
                            }
                    }
                    else
                    {
                        // A constant on a column of any other format simply replaces the value the
                        // user typed.
                        if (StringUtils.isNotEmpty(adj.getAdjustmentConstantValue()))
                        {
                            adj.setAdjustmentValue(adj.getAdjustmentConstantValue());
                        }
                    }


                }
            }

            ActionErrors errors = super.getActionErrors(request);

            // The check that the type belongs to the group runs before any form validation. On
            // failure, the columns and both grids are cleared rather than redisplayed.
            if (!adjustmentsDAO.checkAdjustmentTypeIdExistInGroup(Integer.toString(form.getTypeId()),
                    Integer.toString(form.getGroupId())))
            {
                errors.add("adjustment.search.type.id", new ActionMessage("error.adjustment.type.id.invalid"));
                String title = MessageResourcesHelper.getMessage("term.adjustment.batch");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
                super.populateActionErrors(request, errors);
                form.setAdjustmentColumnList(null);

                form.setAdjustmentLineList(null);
                form.setAdjustmentHederLinesList(null);
                request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // VALIDATE THE FIELDS BEING POSTED TO THE FORM
            errors.add(form.validateSelectedType(mapping, request));
            // validateSelectedType and validateBatch both add to the same errors object. Once any
            // message is present, every later size test on it also fails, so checks are
            // effectively cumulative.
            errors.add(form.validateBatch(mapping, request));

            if (errors != null && errors.size() > 0)
            {
                String title = MessageResourcesHelper.getMessage("term.adjustment.batch");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));

                // CALL HELPER TO POPULATE THE MESSAGES
                super.populateActionErrors(request, errors);
                form.setAdjustmentColumnList(adjustmentColumnsList);
                form.setAdjustmentLineList(adjustmentBeanList);
                form.setAdjustmentHederLinesList(adjustmentBeanListHeader);
                request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // The type's auth time is read again and formatted the same way as when the page was
            // built. Any difference, including a page that sent no auth time, rejects the save and
            // hides the entry columns.
            AdjustmentTypeDO authTime = adjustmentsDAO.getAdjustmentType(Integer.parseInt(adjustmentDO.getTypeId()));

            String authTimeStrForCurrentType = ApplicationUtils.formatDate(authTime.getAuthTime(), "dd-MM-yyyy HH:mm:ss");
            if (!authTimeStrForCurrentType.equals(form.getAuthTimeStr()))
            {
                String title = MessageResourcesHelper.getMessage("term.adjustment.type");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.type.changed", title));
                super.populateActionErrors(request, errors);
                form.setAdjustmentColumnList(null);
                request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }
            // The posted group structure must not be null, because equals is called on it
            // directly; a null throws and ends in "error". Header validation runs only for "H"
            // groups, before the line checks.
            if (form.getAdjustmentGroupStructure().equals("H"))
            {
                errors.add(form.validateHeader(mapping, request));
                if (errors != null && errors.size() > 0)
                {
                    String title = MessageResourcesHelper.getMessage("term.adjustment.header");
                    errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));

                    // CALL HELPER TO POPULATE THE MESSAGES
                    super.populateActionErrors(request, errors);
                    form.setAdjustmentColumnList(adjustmentColumnsList);
                    form.setAdjustmentLineList(adjustmentBeanList);
                    form.setAdjustmentHederLinesList(adjustmentBeanListHeader);
                    request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
                    return mapping.findForward(VALIDATION_FAILURE);
                }
            }
            // Line and pick-list checks run last. Only their failure also sets errorSectionVisible
            // on the form.
            errors.add(form.validateLines(mapping, request));
            errors.add(form.validatePickList(mapping, request));
            if (errors != null && errors.size() > 0)
            {
                String title = MessageResourcesHelper.getMessage("term.adjustment");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));

                // CALL HELPER TO POPULATE THE MESSAGES
                super.populateActionErrors(request, errors);
                form.setErrorSectionVisible(true);
                form.setAdjustmentColumnList(adjustmentColumnsList);
                form.setAdjustmentLineList(adjustmentBeanList);
                form.setAdjustmentHederLinesList(adjustmentBeanListHeader);
                request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Add Adjustment Line
            BigDecimal amount = BigDecimal.ZERO;


            // The line amount is the value of the column whose name equals the type's amount
            // column. An empty or null value counts as zero, and a non-numeric one makes new
            // BigDecimal throw. With no amount column configured, the amount stays zero.
            for(AdjustmentDO adj : adjustmentColumnsList)
            {
                if (StringUtils.isNotEmpty(adjustmentDO.getAdjustmentAmountColumn()))
                {
                    if(adj.getColumnName().equals(adjustmentDO.getAdjustmentAmountColumn()))
                        if(adj.getAdjustmentValue() == null || adj.getAdjustmentValue().equals(""))
                            amount = BigDecimal.ZERO;
                        else
                            amount = new BigDecimal(adj.getAdjustmentValue());
                }
            }

            // The new counters are the posted ones plus this line. For example, a batch count of
            // "4" becomes "5" and a header count of "0" becomes "1". A header amount of "100.50"
            // with a line amount of 20 gives 120.50, and a null header amount takes this line's
            // amount alone.
            adjustmentDO.setAdjustmentBatchCountLine(Long.toString(Long.parseLong(form.getAdjustmentBatchCountLine()) + 1));
            adjustmentDO.setAdjustmentHeaderCountLine(Long.toString(Long.parseLong(form.getAdjustmentHeaderCountLine()) + 1));
            if(form.getAdjustmentHeaderCountAmount() == null)

                adjustmentDO.setAdjustmentHeaderCountAmount(amount);
            else
            {
                BigDecimal headerValue = new BigDecimal(form.getAdjustmentHeaderCountAmount());
                adjustmentDO.setAdjustmentHeaderCountAmount(headerValue.add(amount));
            }

            // Attachments from the session are matched to posted columns by index: entry i of the
            // session list fills entry i of the posted list. Both lists must therefore be in the
            // same column order, and the session list must be no longer than the posted one. Only
            // FILE_ATTACHMENT entries with a form file or stored bytes are copied.
            AdjustmentSessionInfo adjustmentSessionInfo = getAdjustmentFromSession(request);
            //add file from session in case any is uploaded
            adjColumnListFromSession = adjustmentSessionInfo.getColumnList();
            if(adjColumnListFromSession != null)
            {
            //check which file from session is uploadee and add it to the list to be saved in db
                for(int i=0; i < adjColumnListFromSession.size();i++)
                {
                    if(adjColumnListFromSession.get(i).getTypeColFormat().equals("FILE_ATTACHMENT"))
                    {
                        if ((adjColumnListFromSession.get(i).getAdjustmentUploadFile() != null) || (adjColumnListFromSession.get(i).getAdjustmentFile() != null))
                        {
                            adjustmentColumnsList.get(i).setAdjustmentUploadFile(adjColumnListFromSession.get(i).getAdjustmentUploadFile());
                            adjustmentColumnsList.get(i).setAdjustmentUploadFileName(adjColumnListFromSession.get(i).getAdjustmentUploadFileName());
                            adjustmentColumnsList.get(i).setAdjustmentFile(adjColumnListFromSession.get(i).getAdjustmentFile());
                        }
                    }
                }
            }
            // With doc attachment granularity "H", the header file comes from the session holder,
            // where uploadAdjustmentHeaderFile or loadFileToForm put it. Other granularities leave
            // the header file as copied from the form.
            if(adjustmentDO.getDocAttachmentGranularity() != null && !adjustmentDO.getDocAttachmentGranularity().equals(""))
            {
                if(adjustmentDO.getDocAttachmentGranularity().equals("H"))
                {
                    adjustmentDO.setAdjustmentHeaderFile(adjustmentSessionInfo.getAdjustmentHeaderFile());
                }
            }
            Object[] ID = null;
            List<AdjustmentDO> adjustmentColumnsListBefourInsert = new LinkedList<AdjustmentDO>();
            // A copy of the column list is made before the insert, each element through
            // AdjustmentDO.clone(). If insertAdjustment reports errors, the page can then be
            // redrawn with the columns as they stood before the call.
            adjustmentColumnsListBefourInsert = clone(adjustmentColumnsList);
            // insertAdjustment receives the same errors object, and any message it adds is checked
            // just below. The returned array must hold the batch id at index 0 and the header id
            // at index 1.
            ID = adjustmentsDAO.insertAdjustment(adjustmentDO, adjustmentColumnsList, user,errors);

            //Check if error happened during insert adjustment if so redisplay page with values
            if (errors != null && errors.size() > 0)
            {
                super.populateActionErrors(request, errors);
                form.setAdjustmentColumnList(adjustmentColumnsListBefourInsert);
                form.setAdjustmentLineList(adjustmentBeanList);
                form.setAdjustmentHederLinesList(adjustmentBeanListHeader);
                request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // copyProperties(form, adjustmentDO) writes the new counters and amount back onto the
            // form. The ids returned by the insert then replace the form's batch and header ids.
            BeanUtils.copyProperties(form, adjustmentDO);
            long batchId = Long.parseLong(ID[0].toString());
            long headId = Long.parseLong(ID[1].toString());
            form.setAdjustmentHeaderId(headId);
            form.setAdjustmentBatchId(batchId);


            adjustmentColumnsList = null;
            form.setAdjustmentColumnList(adjustmentColumnsList);

            adjustmentList = adjustmentsDAO.getAdjustment(adjustmentDO, Long.valueOf(batchId));

            // The grids are rebuilt from the database with the new header as the filter, so the
            // added line appears under its header.
            adjustmentBeanList = populateAdjustmentLines(adjustmentList, headId);
            form.setAdjustmentLineList(adjustmentBeanList);
            adjustmentBeanListHeader = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentList);
            form.setAdjustmentHederLinesList(adjustmentBeanListHeader);

            // The header bean whose id equals the new header id sets the header fields and the
            // selected item. For example, header 42 with 3 lines gives "42ADJUSTMENT_SEPARATOR3".
            if (form.getAdjustmentHeaderId() != null)
            {
                for (AdjustmentBean adjHeader : adjustmentBeanListHeader)
                {
                    if (adjHeader.getAdjustmentId().equals(ID[1].toString()))
                    {
                        form.setAdjustmentHeaderId(headId);
                        form.setAdjustmentHeaderComment(adjHeader.getAdjustmentHeaderComment());
                        form.setAdjustmentHeaderCountLine(adjHeader.getAdjustmentHeaderCountLine());
                        form.setAdjustmentHeaderCountAmount(adjHeader.getAdjustmentHeaderCountAmount().toString());
                        String[] selectedHeader = { ID[1].toString() + "ADJUSTMENT_SEPARATOR" + adjHeader.getAdjustmentHeaderCountLine() };
                        form.setSelectedHeaderItems(selectedHeader);
                        break;
                    }
                }
            }
            // After each added line, the status shown is reset to "N".
            form.setAdjustmentBatchStatus("N");
            // With header granularity "H", only the column attachments are cleared and the header
            // file stays in the session holder. Any other granularity removes the whole holder.
            if(adjustmentDO.getDocAttachmentGranularity() != null && !adjustmentDO.getDocAttachmentGranularity().equals("")
                    && adjustmentDO.getDocAttachmentGranularity().equals("H"))
                removeAdjustmentLineFromSession(request);
            else
                removeAdjustmentFromSession(request);
            request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        }
        catch (Exception e)
        {
            logger.error("Failed to save adjustment", e);
            populateActionErrors(e, request, "error.adjustment.save.adjustment");
            return mapping.findForward("error");
        }

        // The success message and the snapshot for getAdjustmentBack are added after the try
        // block, so they are skipped on every early return above.
        ActionMessages messages = super.getActionMessages(request);
        String title = MessageResourcesHelper.getMessage("term.adjustment");
        messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add.no.auth",title));
        super.populateActionMessages(request, messages);
        setFormHistory(request, REQUEST_KEY_ADJUSTMENT_FORM, form); // what getAdjustmentBack returns to
        request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        logger.debug("saveAdjustment <exit>");
        return mapping.findForward("success");
    }

    /**
     * Deletes the checked lines, then redraws the batch with the counters read back from
     * adjustmentDO after deleteAdjustmentLines. Lines are filtered by the current header, and the
     * selected header item is rebuilt from the current header id and the new line count.
     */
    public ActionForward deleteAdjustmentLine(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // LOCAL VARIABLES
        AdjustmentsDAO adjustmentsDAO = null;
        AdjustmentForm form;
        List<AdjustmentBean> adjustmentList;
        List<AdjustmentBean> adjustmentBeanList;
        List<AdjustmentBean> adjustmentBeanListHeader;
        List<AdjustmentDO> adjustmentColumnsList;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentLpgList;

        logger.debug("deleteAdjustmentLine <entry>");

        // INITIALISE USED OBJECTS
        form = (AdjustmentForm) incomingForm;

        try {
            adjustmentsDAO = new AdjustmentsDAO();
            AdjustmentDO adjustmentDO = new AdjustmentDO();
            BeanUtils.copyProperties(adjustmentDO, form);

            adjustmentList = null;
            adjustmentBeanList = null;
            adjustmentBeanListHeader = null;
            adjustmentColumnsList = null;

            adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
            form.setAdjustmentGroupList(adjustmentGroupList);
            form.setAdjustmentTypeList(adjustmentsDAO.getAdjustmentTypes(Integer.toString(form.getGroupId())));

            adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
            form.setAdjustmentLpgIdList(adjustmentLpgList);
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            boolean canDelete = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(), user, "DELETE");
            boolean canValidate = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(), user, "VALIDATE");
            form.setCanDelete(canDelete);
            form.setCanValidate(canValidate);

            // Create a list for adjustments line to be deleted
            LinkedList<AdjustmentDO> adjustmentDeleteList = new LinkedList<AdjustmentDO>();
            String[] adjustmentSelectedLines = form.getSelectedLineItems();


            for (int i = 0; i < adjustmentSelectedLines.length; i++) {
                AdjustmentDO adjustmentDeleteDO = new AdjustmentDO();
                // Each selected line is "<lineId>SEP<amount>SEP<headerId>", where SEP is
                // "ADJUSTMENT_SEPARATOR". For example,
                // "88ADJUSTMENT_SEPARATOR12.50ADJUSTMENT_SEPARATOR42" gives id "88", amount
                // "12.50" and header 42. A missing separator makes substring throw, which ends in
                // "error".
                adjustmentDeleteDO.setAdjustmentId(adjustmentSelectedLines[i].substring(0, adjustmentSelectedLines[i].indexOf("ADJUSTMENT_SEPARATOR")));
                String tmp= adjustmentSelectedLines[i].substring(adjustmentSelectedLines[i]
                        .indexOf("ADJUSTMENT_SEPARATOR")+"ADJUSTMENT_SEPARATOR".length());
                String adjAmountDelete =tmp.substring(0, tmp.indexOf("ADJUSTMENT_SEPARATOR"));
                // An amount of "null" or "" becomes "0.0". The amount is carried in the DO's
                // amount-column field, not in a numeric field.
                adjustmentDeleteDO.setAdjustmentAmountColumn(!adjAmountDelete.equals("null") && !adjAmountDelete.equals("") ? adjAmountDelete:"0.0");
                adjustmentDeleteDO.setAdjustmentHeaderId(Long.parseLong(tmp.substring(tmp.indexOf("ADJUSTMENT_SEPARATOR")+"ADJUSTMENT_SEPARATOR".length())));
                adjustmentDeleteList.add(adjustmentDeleteDO);
            }

            adjustmentsDAO.deleteAdjustmentLines(adjustmentDeleteList,adjustmentDO);

            // The selection is cleared, so the deleted ids are not posted again by the next
            // action.
            form.setSelectedLineItems(new String[0]);
            form.setAdjustmentBatchId(form.getAdjustmentBatchId());
            adjustmentColumnsList=null;
            form.setAdjustmentColumnList(adjustmentColumnsList);
            form.setAdjustmentBatchCountLine(adjustmentDO.getAdjustmentBatchCountLine());
            form.setAdjustmentHeaderCountLine(adjustmentDO.getAdjustmentHeaderCountLine());
            // The counters shown come from adjustmentDO after the DAO call. toPlainString avoids
            // exponent notation, so an amount of 1E+3 shows as "1000".
            form.setAdjustmentHeaderCountAmount(adjustmentDO.getAdjustmentHeaderCountAmount().toPlainString());
            adjustmentList = adjustmentsDAO.getAdjustment(adjustmentDO, form.getAdjustmentBatchId());
            adjustmentBeanList = populateAdjustmentLines(adjustmentList, form.getAdjustmentHeaderId());
            form.setAdjustmentLineList(adjustmentBeanList);
            adjustmentBeanListHeader = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentList);
            form.setAdjustmentHederLinesList(adjustmentBeanListHeader);
            // The selected header string is rebuilt in the "<id>ADJUSTMENT_SEPARATOR<count>" shape
            // from the current header id and the updated count.
            String[] selectedHeder = { form.getAdjustmentHeaderId() + "ADJUSTMENT_SEPARATOR"+adjustmentDO.getAdjustmentHeaderCountLine() };
            form.setSelectedHeaderItems(selectedHeder);
        } catch (Exception e) {
            logger.error("Failed to delete adjustment line ", e);
            populateActionErrors(e, request, "error.adjustment.line.delete");
            return mapping.findForward("error");
        }

        ActionMessages messages = super.getActionMessages(request);
        String title = MessageResourcesHelper.getMessage("term.adjustment");
        messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.adjustment.delete.physically",title));
        super.populateActionMessages(request, messages);

        request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        logger.debug("deleteAdjustmentLine <exit>");
        return mapping.findForward("delete_success");
    }

    /**
     * Deletes the checked headers. It then makes the last remaining header current, or clears the
     * header fields and selection when none remain, and returns "delete_success" with a message.
     */
    public ActionForward deleteAdjustmentHeader(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // LOCAL VARIABLES
        AdjustmentsDAO adjustmentsDAO = null;
        AdjustmentForm form;
        List<AdjustmentBean> adjustmentList;
        List<AdjustmentBean> adjustmentBeanList;
        List<AdjustmentBean> adjustmentBeanListHeader;
        List<AdjustmentDO> adjustmentColumnsList;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentLpgList;

        logger.debug("deleteAdjustmentHeader <entry>");

        // INITIALISE USED OBJECTS
        form = (AdjustmentForm) incomingForm;

        try {
            adjustmentsDAO = new AdjustmentsDAO();
            AdjustmentDO adjustmentDO = new AdjustmentDO();
            AdjustmentBean adjustmentBean = new AdjustmentBean();
            BeanUtils.copyProperties(adjustmentDO, form);

            adjustmentList = null;
            adjustmentBeanList = null;
            adjustmentBeanListHeader = null;
            adjustmentColumnsList = null;

            // Create a list for adjustment headers to be deleted
            LinkedList<AdjustmentDO> adjustmentDeleteList = new LinkedList<AdjustmentDO>();
            String[] adjustmentSelected = form.getSelectedHeaderItems();


            for (int i = 0; i < adjustmentSelected.length; i++) {
                AdjustmentDO adjustmentDeleteDO = new AdjustmentDO();
                // Each selected header is "<headerId>ADJUSTMENT_SEPARATOR<lineCount>". For
                // example, "42ADJUSTMENT_SEPARATOR3" gives id "42" and count "3". An item without
                // the separator makes substring throw, which is caught as "error".
                adjustmentDeleteDO.setAdjustmentId(adjustmentSelected[i].substring(0, adjustmentSelected[i].indexOf("ADJUSTMENT_SEPARATOR")));
                adjustmentDeleteDO.setAdjustmentHeaderCountLine(adjustmentSelected[i].substring(adjustmentSelected[i]
                        .indexOf("ADJUSTMENT_SEPARATOR")+"ADJUSTMENT_SEPARATOR".length()));
                adjustmentDeleteList.add(adjustmentDeleteDO);
            }

            adjustmentsDAO.deleteAdjustmentHeaders(adjustmentDeleteList,adjustmentDO);

            adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
            form.setAdjustmentGroupList(adjustmentGroupList);
            form.setAdjustmentTypeList(adjustmentsDAO.getAdjustmentTypes(Integer.toString(form.getGroupId())));

            adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
            form.setAdjustmentLpgIdList(adjustmentLpgList);
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            boolean canDelete = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(), user, "DELETE");
            boolean canValidate = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(), user, "VALIDATE");
            form.setCanDelete(canDelete);
            form.setCanValidate(canValidate);


            form.setAdjustmentBatchId(form.getAdjustmentBatchId());
            form.setAdjustmentHeaderId(form.getAdjustmentHeaderId());
            adjustmentColumnsList=null;
            form.setAdjustmentColumnList(adjustmentColumnsList);
            // The batch line count shown is the one in adjustmentDO after deleteAdjustmentHeaders.
            form.setAdjustmentBatchCountLine(adjustmentDO.getAdjustmentBatchCountLine());
            adjustmentList = adjustmentsDAO.getAdjustment(adjustmentDO, form.getAdjustmentBatchId());
            adjustmentBeanList = populateAdjustmentLines(adjustmentList, form.getAdjustmentHeaderId());
            form.setAdjustmentLineList(adjustmentBeanList);
            adjustmentBeanListHeader = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentList);
            form.setAdjustmentHederLinesList(adjustmentBeanListHeader);
            // With headers left, the last one becomes current, and its id, count, amount and
            // comment fill the form. With none left, the counters go back to "0" and the selection
            // and id are null.
            if (adjustmentBeanListHeader.size()>0)
            {
                String[] selectedHeder = new String[1];
                adjustmentBean = adjustmentBeanListHeader.get(adjustmentBeanListHeader.size()-1);
                selectedHeder[0] = adjustmentBean.getAdjustmentId() + "ADJUSTMENT_SEPARATOR" + adjustmentBean.getAdjustmentHeaderCountLine();
                form.setSelectedHeaderItems(selectedHeder);
                form.setAdjustmentHeaderCountLine(adjustmentBean.getAdjustmentHeaderCountLine());
                form.setAdjustmentHeaderCountAmount(adjustmentBean.getAdjustmentHeaderCountAmount().toString());
                form.setAdjustmentHeaderComment(adjustmentBean.getAdjustmentHeaderComment());
                form.setAdjustmentHeaderId(Long.parseLong(adjustmentBean.getAdjustmentId()));
            }
            else
            {
                form.setSelectedHeaderItems(null);
                form.setAdjustmentHeaderCountLine("0");
                form.setAdjustmentHeaderCountAmount("0");
                form.setAdjustmentHeaderComment(null);
                form.setAdjustmentHeaderId(null);
            }




            } catch (Exception e) {
            logger.error("Failed to delete adjustment header ", e);
            populateActionErrors(e, request, "error.adjustment.header.delete");
            return mapping.findForward("error");
        }

        ActionMessages messages = super.getActionMessages(request);
        String title = MessageResourcesHelper.getMessage("term.adjustment.header");
        messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.adjustment.delete.physically",title));
        super.populateActionMessages(request, messages);
        request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
       logger.debug("deleteAdjustmentHeader <exit>");
        return mapping.findForward("delete_success");
  }

    /**
     * Makes the first selected header current. Lines are filtered to that header, the header
     * fields come from the DAO's adjustmentHeader lookup, and a stored header file is reloaded
     * into the session holder through loadFileToForm.
     */
    public ActionForward viewAdjustmentHeaderLines(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // LOCAL VARIABLES
        AdjustmentsDAO adjustmentsDAO = null;
        AdjustmentForm form;
        List<AdjustmentBean> adjustmentList;
        List<AdjustmentBean> adjustmentHeaderList;
        List<AdjustmentBean> adjustmentHeaderLinesList;
        List<AdjustmentDO> adjustmentColumnsList;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentLpgList;

        logger.debug("viewAdjustmentHeaderLines <entry>");

        // INITIALISE USED OBJECTS
        form = (AdjustmentForm) incomingForm;

        try {
            adjustmentsDAO = new AdjustmentsDAO();
            AdjustmentDO adjustmentDO = new AdjustmentDO();
            AdjustmentBean adjustmentBean = new AdjustmentBean();
            BeanUtils.copyProperties(adjustmentDO, form);

            adjustmentList = null;
            adjustmentHeaderList = null;
            adjustmentHeaderLinesList = null;
            adjustmentColumnsList = null;

            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            boolean canDelete = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(), user, "DELETE");
            boolean canValidate = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(), user, "VALIDATE");
            form.setCanDelete(canDelete);
            form.setCanValidate(canValidate);

            adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
            form.setAdjustmentGroupList(adjustmentGroupList);
            form.setAdjustmentTypeList(adjustmentsDAO.getAdjustmentTypes(Integer.toString(form.getGroupId())));

            adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
            form.setAdjustmentLpgIdList(adjustmentLpgList);

            form.setAdjustmentBatchId(form.getAdjustmentBatchId());
            form.setAdjustmentBatchCountLine(adjustmentDO.getAdjustmentBatchCountLine());
            String[] adjustmentSelected = form.getSelectedHeaderItems();
            // Only the first selected header is used. For example, "42ADJUSTMENT_SEPARATOR3"
            // selects header 42 with count "3". An empty selection throws on [0] and ends in
            // "error".
            adjustmentDO.setAdjustmentHeaderId(Long.parseLong(adjustmentSelected[0].substring(0, adjustmentSelected[0].indexOf("ADJUSTMENT_SEPARATOR"))));
            adjustmentDO.setAdjustmentHeaderCountLine(adjustmentSelected[0].substring(adjustmentSelected[0].indexOf("ADJUSTMENT_SEPARATOR")+"ADJUSTMENT_SEPARATOR".length()));

            form.setAdjustmentColumnList(adjustmentColumnsList);
            adjustmentList = adjustmentsDAO.getAdjustment(adjustmentDO, form.getAdjustmentBatchId());
            adjustmentHeaderList = populateAdjustmentLines(adjustmentList, adjustmentDO.getAdjustmentHeaderId());
            form.setAdjustmentLineList(adjustmentHeaderList);
            adjustmentHeaderLinesList = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentList);
            form.setAdjustmentHederLinesList(adjustmentHeaderLinesList);
            // The header bean comes from adjustmentHeader, given the batch rows and the selected
            // id. Its id, not the parsed one, is what the form keeps.
            adjustmentBean = adjustmentsDAO.adjustmentHeader(adjustmentList, adjustmentDO.getAdjustmentHeaderId());
            form.setAdjustmentHeaderId(Long.parseLong(adjustmentBean.getAdjustmentId()));
            form.setAdjustmentHeaderComment(adjustmentBean.getAdjustmentHeaderComment());
            form.setAdjustmentHeaderCountLine(adjustmentBean.getAdjustmentHeaderCountLine());
            form.setAdjustmentHeaderCountAmount(adjustmentBean.getAdjustmentHeaderCountAmount().toString());

            // Only a non-empty stored header file is loaded. loadFileToForm replaces the session
            // holder, dropping any column attachments kept there.
            if(adjustmentBean.getAdjustmentHeaderFile() != null && adjustmentBean.getAdjustmentHeaderFile().length > 0)
              {
                byte[] myBytesFromAdj = null;
                myBytesFromAdj = adjustmentBean.getAdjustmentHeaderFile();
                form.setAdjustmentHeaderUploadFileName(loadFileToForm(myBytesFromAdj, request));
                form.setAdjustmentHeaderContentLoaded(true);
              }

        } catch (Exception e) {
            logger.error("Failed to show adjustment lines for header ", e);
            populateActionErrors(e, request, "error.adjustment.header.view");
            return mapping.findForward("error");
        }

        request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        logger.debug("viewAdjustmentHeaderLines <exit>");
        return mapping.findForward("success");
    }

    /**
     * Deletes the batch on the form, then resets the form to the state getAdjustmentNewBatch
     * leaves it in and checks the selected type. The delete happens before that check, so a
     * VALIDATION_FAILURE return still follows a completed delete.
     */
    public ActionForward deleteAdjustmentBatch(
            ActionMapping mapping, ActionForm incomingForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // LOCAL VARIABLES
        AdjustmentsDAO adjustmentsDAO = null;
        AdjustmentForm form;
        List<GeneralCodesDO> adjustmentGroupList;
        List<GeneralCodesDO> adjustmentTypeList;
        List<GeneralCodesDO> adjustmentLpgList;

        logger.debug("deleteAdjustmentBatch <entry>");

        // INITIALISE USED OBJECTS
        form = (AdjustmentForm) incomingForm;

        try {
            adjustmentsDAO = new AdjustmentsDAO();

            if (form.getAdjustmentBatchId() != null && !form.getAdjustmentBatchId().equals("0"))
            {
                // The batch id and the target table on the form are passed to the DAO. Both came
                // from the page, which received them from the load handlers.
                adjustmentsDAO.deleteAdjustmentBatch(Long.toString(form.getAdjustmentBatchId()),form.getAdjustmentTargetTable());
            }
            adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
            form.setAdjustmentGroupList(adjustmentGroupList);
            adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
            form.setAdjustmentLpgIdList(adjustmentLpgList);
            form.setAdjustmentLpgId("");
            adjustmentTypeList = new LinkedList<GeneralCodesDO>();

            adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString(form.getGroupId()));
            form.setAdjustmentTypeList(adjustmentTypeList);

            // Batch, header and group-structure fields are cleared and the counters set to "0",
            // ready for a new batch of the same type.
            form.setNewAdjustment(false);
            form.setAdjustmentBatchId(null);
            form.setAdjustmentBatchComment(null);
            form.setAdjustmentBatchCountLine("0");
            form.setAdjustmentHeaderId(null);
            form.setAdjustmentHeaderComment(null);
            form.setAdjustmentGroupStructure(null);
            form.setAdjustmentHeaderCountLine("0");
            form.setAdjustmentHeaderCountAmount("0");

            // VALIDATE THE FIELDS BEING POSTED TO THE FORM
            ActionErrors errors = super.getActionErrors(request);
            // The type selection is checked after the delete. The success message below is added
            // only when the check passes.
            errors.add(form.validateSelectedType(mapping, request));

            if (errors != null && errors.size() > 0)
            {
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.load.type.columns"));
                // CALL HELPER TO POPULATE THE MESSAGES
                this.populateActionErrors(request, errors);
                request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            form.setNewBatch(true);
            request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);

        } catch (Exception e) {
            logger.error("Failed to delete adjustment batch", e);
            populateActionErrors(e, request, "error.adjustment.batch.delete");
            return mapping.findForward("error");
        }

        ActionMessages messages = super.getActionMessages(request);
        String title = MessageResourcesHelper.getMessage("term.adjustment.batch");
        messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.adjustment.delete.physically",title));
        super.populateActionMessages(request, messages);

        request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        logger.debug("deleteAdjustmentBatch <exit>");
        return mapping.findForward("success");
    }

    /**
     * Entry point for uploads. The request parameter idFile set to "Header" routes to
     * uploadAdjustmentHeaderFile, and the resulting header file is copied into the session holder.
     * Any other value is a column index handled by uploadAdjustmentFiles, whose whole column list
     * replaces the holder's. The batch lines are then reloaded onto the returned form, the holder
     * is written back and the form is forwarded.
     */
    public ActionForward uploadAdjustmentFile( ActionMapping mapping, ActionForm incomingForm,
      HttpServletRequest request, HttpServletResponse response ) throws Exception
    {
        // LOCAL VARIABLES
        ActionForward    forward;
        AdjustmentForm   formUploadFile= new AdjustmentForm();
        AdjustmentSessionInfo adjSession = new AdjustmentSessionInfo();
        AdjustmentsDAO adjustmentsDAO =new AdjustmentsDAO();
        AdjustmentDO adjustmentDO = new AdjustmentDO();
        List<AdjustmentBean> adjustmentList = null;
        List<AdjustmentBean> adjustmentBeanList = null;
        List<AdjustmentBean> adjustmentBeanListHeader = null;

        logger.debug("uploadAdjustmentFile <entry>");

        try
        {
            if(ApplicationUtils.getRequestParameter(request,"idFile").equals("Header"))
            {
                adjSession = getAdjustmentFromSession(request);
                // The header upload works on the incoming form and returns it. Its header file
                // fields are copied into the holder read from the session just before.
                formUploadFile = (AdjustmentForm) uploadAdjustmentHeaderFile( mapping, incomingForm, request, response );
                adjSession.setAdjustmentHeaderFile(formUploadFile.getAdjustmentHeaderFile());
                adjSession.setAdjustmentHeaderUploadFile(formUploadFile.getAdjustmentHeaderUploadFile());
                adjSession.setAdjustmentHeaderUploadFileName(formUploadFile.getAdjustmentHeaderUploadFileName());
            }
            else
            {
                adjSession = getAdjustmentFromSession(request);
                // The returned column list, with the new file and the restored earlier
                // attachments, becomes the holder's column list.
                formUploadFile = (AdjustmentForm) uploadAdjustmentFiles( mapping, incomingForm, request, response );
                adjSession.setColumnList(formUploadFile.getAdjustmentColumnList());
            }
            BeanUtils.copyProperties(adjustmentDO, incomingForm);

            // Lines are reloaded only for a positive batch id. Otherwise both grids are set to
            // null.
            if (formUploadFile.getAdjustmentBatchId()!= null && formUploadFile.getAdjustmentBatchId()>0)
            {
                adjustmentList = adjustmentsDAO.getAdjustment(adjustmentDO, formUploadFile.getAdjustmentBatchId());
                adjustmentBeanList = populateAdjustmentLines(adjustmentList, formUploadFile.getAdjustmentHeaderId());
                formUploadFile.setAdjustmentLineList(adjustmentBeanList);
                adjustmentBeanListHeader = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentList);
                formUploadFile.setAdjustmentHederLinesList(adjustmentBeanListHeader);
            }
            else
            {
                formUploadFile.setAdjustmentLineList(adjustmentBeanList);
                formUploadFile.setAdjustmentHederLinesList(adjustmentBeanListHeader);
            }
            // The holder must be written back even though it was read from the session, because
            // getAdjustmentFromSession returns a new, unstored holder when none exists.
            setAdjustmentInSession(request, adjSession);

        }
        catch (Exception e)
        {
            logger.error(e);
            populateActionErrors(e,request,"error");
            return mapping.findForward("error");
        }

        logger.debug("uploadAdjustmentFile <exit>");
        forward = mapping.findForward("success");
        // The form from the upload helper is forwarded. It is the incoming form itself, since both
        // helpers return the form they received.
        request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, formUploadFile);

        return forward;
    }

   /**
    * Handles a file picked for one FILE_ATTACHMENT column, where idFile is the index into the
    * posted column list. The FormFile is wrapped in AdjustmentFile and serialized, and the bytes,
    * name and loaded flag go onto that column. Other columns get value lists and constants
    * reapplied, and attachments kept in the session for other columns are copied back. A failure
    * is logged and reported, and the form is still returned.
    */
   public ActionForm uploadAdjustmentFiles( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response
  ) throws Exception
  {
    // LOCAL VARIABLES
    AdjustmentsDAO adjustmentsDAO  = null;
    FormFile       adjustmentUploadFile = null;
    AdjustmentForm    form        = (AdjustmentForm)incomingForm;
    List<GeneralCodesDO> adjustmentGroupList;
    List<GeneralCodesDO> adjustmentLpgList;
    List<AdjustmentDO>  adjColumnList;
    List<AdjustmentDO>  adjColumnListFromSession;

    logger.debug("uploadAdjustmentFiles <entry>");

    try
    {
        ActionErrors errors = super.getActionErrors(request);
        logger.debug("uploadAdjustmentFiles errors.size=" + String.valueOf(errors.size()));

        adjustmentsDAO = new AdjustmentsDAO();
        adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
        form.setAdjustmentGroupList(adjustmentGroupList);
        form.setAdjustmentTypeList(adjustmentsDAO.getAdjustmentTypes(Integer.toString(form.getGroupId())));
        adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
        form.setAdjustmentLpgIdList(adjustmentLpgList);
        adjColumnList = form.getAdjustmentColumnList();
        // idFile must parse as an int within the column list. Otherwise the exception is caught
        // below, and the form comes back with only the lists refreshed.
        int idFile = Integer.parseInt(ApplicationUtils.getRequestParameter(request, "idFile"));
        adjustmentUploadFile =  adjColumnList.get(idFile).getAdjustmentUploadFile();

        if(adjustmentUploadFile == null || adjustmentUploadFile.getFileSize() == 0) // no file chosen, or an empty one
        {
            // An empty upload, or no file chosen, adds the general load message and returns before
            // anything is serialized or changed on the columns.
            errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.load.type.columns"));
            // CALL HELPER TO POPULATE THE MESSAGES
            this.populateActionErrors(request, errors);
            request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
            return form;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream() ;

        ObjectOutputStream oos = new ObjectOutputStream(bos);
        // What is stored is a Java-serialized AdjustmentFile, not the raw file content.
        // loadFileToForm and populateAdjustmentValue therefore read it back with ObjectInputStream
        // or AdjustmentFile.fromBlob.
        oos.writeObject(AdjustmentFile.fromFormFile(adjustmentUploadFile));
        // Closing the object stream flushes it into bos, so toByteArray below sees the complete
        // serialized object.
        oos.close();
        bos.flush();

        @SuppressWarnings("unused")
        String contentType = adjustmentUploadFile.getContentType();
        String fileName = adjustmentUploadFile.getFileName();
        byte[] fileData = bos.toByteArray();
        adjColumnList.get(idFile).setAdjustmentFile(fileData);
        adjColumnList.get(idFile).setAdjustmentUploadFileName(fileName);
        adjColumnList.get(idFile).setAdjustmentContentLoaded(true);

        for (int i=0; i < adjColumnList.size(); i++)
        {
            AdjustmentDO adj = adjColumnList.get(i);
            if (adj.getAdjustmentValueList() != null && !adj.getAdjustmentValueList().equals(""))
            {
                adj.setAdjustmentValueListItem(adjustmentsDAO.getAdjustmentValueListItem(adj.getAdjustmentValueList()));
            }
            // Non-date constants overwrite what was entered. Date constants are converted only for
            // DatabaseDialect.TERADATA, through retrieveDate and the standard format. With
            // DatabaseDialect.ORACLE they are left as they are.
            if (StringUtils.isNotEmpty(adj.getAdjustmentConstantValue()) && !adj.getTypeColFormat().equals("DATE"))
            {
                adj.setAdjustmentValue(adj.getAdjustmentConstantValue());
            }
            if(StringUtils.isNotEmpty(adj.getAdjustmentConstantValue()) && adj.getTypeColFormat().equals("DATE"))
            {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
                {

                }
                else
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
                    {
                        Date constatntDate=adjustmentsDAO.retrieveDate(adj.getAdjustmentConstantValue());
                        adj.setAdjustmentValue(ApplicationUtils.dateToStringWithStandardFormatNew(constatntDate));
                    }
            }
        }

        form.setAdjustmentColumnList(adjColumnList);
        form.setAdjustmentLineList(form.getAdjustmentLineList());
        form.setAdjustmentHederLinesList(form.getAdjustmentHederLinesList());

        AdjustmentSessionInfo adjSession = getAdjustmentFromSession(request);
        // The holder's column list holds attachments from earlier uploads in this entry. It is
        // null when nothing has been stored yet.
        adjColumnListFromSession = adjSession.getColumnList();
        //add file from session in case any is uploaded
        if(adjColumnListFromSession != null)
        {
        //restore the other attachments kept in session
            for(int i=0; i < adjColumnListFromSession.size();i++)
            {
                if(adjColumnListFromSession.get(i).getTypeColFormat().equals("FILE_ATTACHMENT"))
                {
                    // Session entries whose sequence number differs from idFile are copied back by
                    // list position, so earlier uploads to other columns survive, while the column
                    // just uploaded keeps its new file. populateAdjustmentValue sets sequence
                    // numbers to list indexes, which this comparison relies on.
                    if(!adjColumnListFromSession.get(i).getSequenceNumber().equals(Integer.toString(idFile)))
                    {
                        adjColumnList.get(i).setAdjustmentUploadFile(adjColumnListFromSession.get(i).getAdjustmentUploadFile());
                        adjColumnList.get(i).setAdjustmentUploadFileName(adjColumnListFromSession.get(i).getAdjustmentUploadFileName());
                        adjColumnList.get(i).setAdjustmentFile(adjColumnListFromSession.get(i).getAdjustmentFile());
                    }
                }
            }
        }

        // The status shown is reset to "N" after an upload.
        form.setAdjustmentBatchStatus("N");

        if(!adjColumnList.get(idFile).getAdjustmentUploadFileName().equals(""))
        {
            ActionMessages messages = super.getActionMessages(request);
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("adjustment.message.upload.succeed",adjColumnList.get(idFile).getAdjustmentUploadFileName()));
            super.populateActionMessages(request, messages);
        }
    }
    catch (Exception e)
    {
      // Unlike the dispatch handlers, a failure here does not choose a forward.
      // uploadAdjustmentFile still uses the returned form and forwards to "success".
      logger.error(e);
      populateActionErrors(e,request,"error");
    }

    logger.debug("uploadAdjustmentFiles <exit>");
    return form;
  }

   /**
    * Same flow as uploadAdjustmentFiles, but for the single header attachment. The file is
    * serialized onto the form's header fields instead of onto a column. Column value lists and
    * constants are still reapplied so the entry row survives the round trip.
    */
   public ActionForm uploadAdjustmentHeaderFile( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response
  ) throws Exception
  {
    // LOCAL VARIABLES
    AdjustmentsDAO adjustmentsDAO  = null;
    FormFile       adjustmentHeaderFile = null;
    AdjustmentForm    form        = (AdjustmentForm)incomingForm;
    List<GeneralCodesDO> adjustmentGroupList;
    List<GeneralCodesDO> adjustmentLpgList;
    List<AdjustmentDO>  adjColumnList =null;

    logger.debug("uploadAdjustmentHeaderFile <entry>");

    try
    {
        ActionErrors errors = super.getActionErrors(request);
        logger.debug("uploadAdjustmentFiles errors.size=" + String.valueOf(errors.size()));

        adjustmentsDAO = new AdjustmentsDAO();
        adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
        form.setAdjustmentGroupList(adjustmentGroupList);
        form.setAdjustmentTypeList(adjustmentsDAO.getAdjustmentTypes(Integer.toString(form.getGroupId())));
        adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
        form.setAdjustmentLpgIdList(adjustmentLpgList);
        adjColumnList = form.getAdjustmentColumnList();
        if(adjColumnList != null)
            for (int i=0; i < adjColumnList.size(); i++)
            {
                if(adjColumnList.get(i).getAdjustmentValueList() != null && !adjColumnList.get(i).getAdjustmentValueList().equals(""))
                {
                    adjColumnList.get(i).setAdjustmentValueListItem(adjustmentsDAO.getAdjustmentValueListItem(adjColumnList.get(i).getAdjustmentValueList()));
                }
                if(adjColumnList.get(i).getAdjustmentConstantValue() != null && !adjColumnList.get(i).getAdjustmentConstantValue().equals(""))
                {
                    // Teradata DATE constants go through retrieveDate and the standard format.
                    // Every other constant, including DATE constants with DatabaseDialect.ORACLE,
                    // is copied as it is.
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA && adjColumnList.get(i).getTypeColFormat().equals("DATE"))
                    {
                        Date constatntDate=adjustmentsDAO.retrieveDate(adjColumnList.get(i).getAdjustmentConstantValue());
                        adjColumnList.get(i).setAdjustmentValue(ApplicationUtils.dateToStringWithStandardFormatNew(constatntDate));
                    }
                    else
                    adjColumnList.get(i).setAdjustmentValue(adjColumnList.get(i).getAdjustmentConstantValue());
                }
            }

        adjustmentHeaderFile =  form.getAdjustmentHeaderUploadFile();

        if(adjustmentHeaderFile == null || adjustmentHeaderFile.getFileSize() == 0) // no file chosen, or an empty one
        {
            // An empty or missing header file adds the general load message and returns the form
            // without touching the header fields.
            errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.load.type.columns"));
            // CALL HELPER TO POPULATE THE MESSAGES
            this.populateActionErrors(request, errors);
            request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
            return form;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream() ;

        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(AdjustmentFile.fromFormFile(adjustmentHeaderFile));
        oos.close();
        bos.flush();

        @SuppressWarnings("unused")
        String contentType = adjustmentHeaderFile.getContentType();
        String fileName = adjustmentHeaderFile.getFileName();
        byte[] fileData = bos.toByteArray();
        // The serialized AdjustmentFile bytes, the original file name and the loaded flag are set
        // on the form. uploadAdjustmentFile then copies them into the session holder.
        form.setAdjustmentHeaderFile(fileData);
        form.setAdjustmentHeaderUploadFileName(fileName);
        form.setAdjustmentHeaderContentLoaded(true);

        if(!form.getAdjustmentHeaderUploadFileName().equals(""))
        {
            ActionMessages messages = super.getActionMessages(request);
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("adjustment.message.upload.succeed",fileName));
            super.populateActionMessages(request, messages);
        }
    }
    catch (Exception e)
    {
      logger.error(e);
      populateActionErrors(e,request,"error");
    }

    logger.debug("uploadAdjustmentHeaderFile <exit>");
    return form;
  }

    /**
     * Fills the column definitions with the values stored in one row, whose key column
     * adjustmentTargetTablePK equals Id, in the given table. It sorts column names by format,
     * numbers each column with its list index, marks mandatory labels, normalises fixed default
     * dates and asks getAdjustmentItem for the row. Each returned value is mapped back by column
     * name: constants override stored values, and stored file bytes are read as AdjustmentFile to
     * get their name. The same list is changed in place and returned.
     */
    private List<AdjustmentDO> populateAdjustmentValue(List<AdjustmentDO> adjustmentColumnsList,String Id,String adjustmentTargetTablePK,String adjustmentTargetTable )
    {
        logger.debug("populateAdjustmentValue <entry>");
        List<AdjustmentDO> adjColumnValueList;
        ArrayList<String> columnBlobNames = new ArrayList<String>();
        ArrayList<String> columnDateNames = new ArrayList<String>();
        ArrayList<String> columnNames = new ArrayList<String>();
        ArrayList<String> columnDecimalNames = new ArrayList<String>();
        AdjustmentsDAO adjustmentsDAO = new AdjustmentsDAO();

        Map<String,AdjustmentDO> columnMap=new HashMap<String,AdjustmentDO>();
        for (int i=0; i < adjustmentColumnsList.size(); i++)
        {
            AdjustmentDO adj = adjustmentColumnsList.get(i);
            // Map keys are upper-cased. The lookups below use the name getAdjustmentItem returns,
            // so that name must match the upper-case form.
            String columnName = adj.getColumnName().toUpperCase();
            columnMap.put(columnName,adj);
            // The sequence number is the list index as a string. uploadAdjustmentFiles compares it
            // with idFile to tell the column being uploaded from the others.
            adj.setSequenceNumber(Integer.toString(i));
            columnNames.add(columnName);
            if (adj.getTypeColFormat().equals("DATE"))
                columnDateNames.add(columnName);
            if (adj.getTypeColFormat().equals("FILE_ATTACHMENT"))
                columnBlobNames.add(columnName);
            // The three decimal formats are collected together and passed to getAdjustmentItem
            // with the date and attachment names, so it can read each kind of column its own way.
            if (adj.getTypeColFormat().equals("DECIMAL") || adj.getTypeColFormat().equals("POSITIVE_DECIMAL") || adj.getTypeColFormat().equals("NEGATIVE_DECIMAL") )
                columnDecimalNames.add(columnName);
            // A mandatory column ("Y") gets " * " appended to its label.
            if (adj.getIsMandatory().equals("Y"))
                adj.setColumnLabel(adj.getColumnLabel() + " * ");
            if (StringUtils.isNotEmpty(adj.getAdjustmentValueList()))
                adj.setAdjustmentValueListItem(adjustmentsDAO.getAdjustmentValueListItem(adj.getAdjustmentValueList()));
            // Only fixed default dates are normalised; "SYSDATE" and "CURRENT_TIMESTAMP" are left
            // as they are. With DatabaseDialect.ORACLE the default is first rebuilt as
            // "dd-MMM-yyyy" from its day, month and year parts. Then, for every dialect,
            // retrieveDate parses it and the standard format replaces it.
            if(StringUtils.isNotEmpty(adj.getTypeColDefaultValue()) && adj.getTypeColFormat().equals("DATE") &&  !adj.getTypeColDefaultValue().equals("SYSDATE") && !adj.getTypeColDefaultValue().equals("CURRENT_TIMESTAMP"))
            {
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
                {
                    adj.setTypeColDefaultValue(ApplicationUtils.formatDate(ApplicationUtils.getDate(AdjustmentsDAO.getDefaultDay(adj.getTypeColDefaultValue()),
                            AdjustmentsDAO.getDefaultMonth(adj.getTypeColDefaultValue()), AdjustmentsDAO.getDefaultYear(adj.getTypeColDefaultValue())), "dd-MMM-yyyy"));
                }
                else
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
                    {

                    }
                Date defaultDate=adjustmentsDAO.retrieveDate(adj.getTypeColDefaultValue());
                adj.setTypeColDefaultValue(ApplicationUtils.dateToStringWithStandardFormatNew(defaultDate));
            }
        }
        adjColumnValueList = adjustmentsDAO.getAdjustmentItem(columnNames,columnBlobNames,columnDateNames,columnDecimalNames,Id,adjustmentTargetTablePK,adjustmentTargetTable);
        for (AdjustmentDO adjValue : adjColumnValueList)
        {
            String columnName=adjValue.getColumnName();
            // A constant on the column wins over the stored value. Constants on DATE columns are
            // converted only with DatabaseDialect.TERADATA, and with DatabaseDialect.ORACLE the
            // column's value is left untouched.
            if (StringUtils.isNotEmpty(columnMap.get(columnName).getAdjustmentConstantValue()))
            {
                if (columnMap.get(columnName).getTypeColFormat().equals("DATE"))
                {
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
                    {

                    }
                    else
                        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
                        {
                            Date constatntDate=adjustmentsDAO.retrieveDate(columnMap.get(columnName).getAdjustmentConstantValue());
                            columnMap.get(columnName).setAdjustmentValue(ApplicationUtils.dateToStringWithStandardFormatNew(constatntDate));
                        }
                }
                else
                    columnMap.get(columnName).setAdjustmentValue(columnMap.get(columnName).getAdjustmentConstantValue());
            }
            else
            {
                // Without a constant, the stored text, the file bytes and the date value are all
                // copied from the row onto the matching definition.
                columnMap.get(columnName).setAdjustmentValue(adjValue.getAdjustmentValue());
                columnMap.get(columnName).setAdjustmentFile(adjValue.getAdjustmentFile());
                if(adjValue.getAdjustmentFile() != null && adjValue.getAdjustmentFile().length > 0)
                {
                    columnMap.get(columnName).setAdjustmentContentLoaded(true);
                    byte[] myBytesFromAdj = null;
                    myBytesFromAdj = adjValue.getAdjustmentFile();
                    String contentType = null;
                    try
                    {
                        // fromBlob turns the stored bytes back into the AdjustmentFile written at
                        // upload time. A read failure prints the stack trace and leaves the file
                        // name unset, while the bytes and the loaded flag are still kept.
                        AdjustmentFile af = AdjustmentFile.fromBlob(myBytesFromAdj);
                        contentType = af.getContentType();
                        columnMap.get(columnName).setAdjustmentUploadFileName(af.getFileName()); // the stored file's name, as after an upload
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                    catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // A non-null stored date replaces the text value, formatted with the same standard
                // format used for constants and defaults.
                columnMap.get(columnName).setAdjustmentDateValue(adjValue.getAdjustmentDateValue());
                if (adjValue.getAdjustmentDateValue()!= null)
                    columnMap.get(columnName).setAdjustmentValue(ApplicationUtils.dateToStringWithStandardFormatNew(adjValue.getAdjustmentDateValue()));
            }
            // For DECIMAL columns with a value list, the stored number is matched to a list code
            // by numeric comparison. For example, "5.00" from the table matches code "5", and the
            // value becomes "5", the exact code the drop-down holds. Without a match the stored
            // text stays.
            if (columnMap.get(adjValue.getColumnName()).getTypeColFormat().equals("DECIMAL") && columnMap.get(adjValue.getColumnName()).getAdjustmentValueListItem() != null
                    && adjValue.getAdjustmentValue() != null && !columnMap.get(adjValue.getColumnName()).getAdjustmentValueListItem().isEmpty())
            {
                List<GeneralCodesDO>  adjustmentValueListItem = columnMap.get(adjValue.getColumnName()).getAdjustmentValueListItem();
                String value = adjValue.getAdjustmentValue();
                for (GeneralCodesDO adjustmentValueList : adjustmentValueListItem)
                {
                    BigDecimal valueDecimal = new BigDecimal(value);
                    BigDecimal decimal =  new BigDecimal(adjustmentValueList.getGeneralCodeId());
                    if (decimal.compareTo(valueDecimal) == 0)
                    {
                        columnMap.get(adjValue.getColumnName()).setAdjustmentValue(adjustmentValueList.getGeneralCodeId());
                        break;
                    }
                }
            }
        }
        logger.debug("populateAdjustmentValue <exit>");
        // The same list object that was passed in is returned, and callers also rely on the
        // changes made to it in place.
        return adjustmentColumnsList;
    }

    /**
     * Fills the given adjustmentDO from two DAO lookups and returns it. From the group it takes
     * the structure, target table and key; from the type, the amount and currency columns, doc
     * attachment granularity and column, and auth time. The handlers call it before
     * getAdjustmentTypeColumnList, which needs the doc attachment column, and before comparing
     * auth times.
     */
    public AdjustmentDO getTypeAndGroupInfo(String groupId, Integer typeId, AdjustmentDO adjustmentDO) throws Exception
    {
     // LOCAL VARIABLES
        AdjustmentsDAO adjustmentsDAO = null;

        logger.debug("getTypeAndGroupInfo <entry>");

        try
        {
            adjustmentsDAO = new AdjustmentsDAO();

            AdjustmentDO structure;
            // The group lookup takes the group id as a string, and the type lookup below takes the
            // type id as an Integer, matching how callers pass them.
            structure = adjustmentsDAO.getAdjustmentTargetTableInformation(groupId);
            adjustmentDO.setAdjustmentGroupStructure(structure.getAdjustmentGroupStructure());
            adjustmentDO.setAdjustmentTargetTable(structure.getAdjustmentTargetTable());
            adjustmentDO.setAdjustmentTargetTablePK(structure.getAdjustmentTargetTablePK());

            AdjustmentTypeDO headerStructure;
            headerStructure = adjustmentsDAO.getAdjustmentType(typeId);
            adjustmentDO.setAdjustmentAmountColumn(headerStructure.getAdjustmentAmountColumn());
            adjustmentDO.setAdjustmentCurrencyColumn(headerStructure.getAdjustmentCurrencyColumn());
            adjustmentDO.setDocAttachmentGranularity(headerStructure.getDocAttachmentGranularity());
            adjustmentDO.setDocAttachmentColumn(headerStructure.getDocAttachmentColumn());
            adjustmentDO.setAuthTime(headerStructure.getAuthTime());

            return adjustmentDO;

        }
        catch (Exception e)
        {
            // A failure is logged and rethrown, so the calling handler's catch block chooses the
            // "error" forward and its message key.
            logger.error("Failed to get info about Group or Type", e);
            logger.debug("getTypeAndGroupInfo <exit>");
            throw e;
        }
    }

    /**
     * Stores the holder under "adjustmentDOContainer", creating the session if needed. The get and
     * remove helpers below use the same key.
     */
    protected static void setAdjustmentInSession(HttpServletRequest request, AdjustmentSessionInfo adjSession)
    {
        HttpSession  session = request.getSession( true );
        session.setAttribute( "adjustmentDOContainer", adjSession);
    }

    /**
     * Returns the stored holder, or a new empty one when there is none. The new holder is not put
     * in the session, so callers that change it must call setAdjustmentInSession.
     */
    public static AdjustmentSessionInfo getAdjustmentFromSession(HttpServletRequest request)
    {
        HttpSession sessionSubmit   = request.getSession( true );
        AdjustmentSessionInfo adjSubmitSession = (AdjustmentSessionInfo)sessionSubmit.getAttribute("adjustmentDOContainer");
        if(adjSubmitSession != null)
            return adjSubmitSession;
        else
            return new AdjustmentSessionInfo();
    }

    /**
     * Drops the whole holder, both the header file and the column attachments.
     */
    protected static void removeAdjustmentFromSession(HttpServletRequest request)
    {
        HttpSession  session = request.getSession( true );
        session.removeAttribute( "adjustmentDOContainer" );
    }

    /**
     * Clears only the column attachments of the stored holder and leaves the header file. It does
     * nothing when no holder is stored, and since the stored object is changed in place, no write
     * back is needed.
     */
    protected static void removeAdjustmentLineFromSession(HttpServletRequest request)
    {
        HttpSession  session = request.getSession( true );
        AdjustmentSessionInfo adjSubmitSession = (AdjustmentSessionInfo)session.getAttribute("adjustmentDOContainer");
        if(adjSubmitSession != null)
        {
            adjSubmitSession.setColumnList(null);
        }
    }

    /**
     * Filters the raw rows, each cast to AdjustmentDO, to those whose header id equals headerID,
     * and copies each one into a new AdjustmentBean. A null headerID means 0, and rows with a null
     * header id are never included. For example, rows with header ids 0, 0 and 7 with a null
     * headerID give two beans.
     */
    private List<AdjustmentBean> populateAdjustmentLines(List adjustmentsList, Long headerID)
            throws IllegalAccessException, InvocationTargetException {
        logger.debug("populateAdjustmentLines <entry>");

        if (headerID == null)
            headerID = 0l;
        AdjustmentDO adjustmentDO;
        AdjustmentBean adjustmentBean;
        List<AdjustmentBean> adjustmentBeanList = new LinkedList<AdjustmentBean>();
        for (int i = 0; i < adjustmentsList.size(); i++)
        {
            adjustmentDO = (AdjustmentDO) adjustmentsList.get(i);
            if(adjustmentDO.getAdjustmentHeaderId() != null)
                if(adjustmentDO.getAdjustmentHeaderId().equals(headerID))
                {
                    adjustmentBean = new AdjustmentBean();
                    // Each bean is filled by BeanUtils property copying, so only properties with
                    // matching names reach the view.
                    BeanUtils.copyProperties(adjustmentBean, adjustmentDO);
                    adjustmentBeanList.add(adjustmentBean);
                }
        }

        logger.debug("populateAdjustmentLines <exit>");
        return adjustmentBeanList;
    }


    /**
     * Deserializes the stored AdjustmentFile and returns its file name. It also replaces the
     * session holder with a new one holding only these header bytes and that name, which discards
     * any column attachments kept there. On a read failure it prints the stack trace, returns null
     * and still stores an empty holder.
     */
    public static String loadFileToForm(byte[] myBytesFromAdj, HttpServletRequest request)
    {
        logger.debug("loadFileToForm <entry>");

        String contentType = null;
        AdjustmentSessionInfo adjSession = new AdjustmentSessionInfo();
        ByteArrayInputStream bis = new ByteArrayInputStream(myBytesFromAdj);
        try
        {
                ObjectInputStream ois = new ObjectInputStream(bis);

                // The bytes must be a serialized AdjustmentFile, as written by the upload helpers.
                // Any other content throws and falls into the catch blocks below.
                AdjustmentFile ff = (AdjustmentFile) ois.readObject();
                contentType = ff.getFileName(); // the stored file's name, as after an upload
                adjSession.setAdjustmentHeaderFile(myBytesFromAdj);
                adjSession.setAdjustmentHeaderUploadFileName(contentType);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // This runs whether or not the read succeeded, so the previous holder is always replaced.
        setAdjustmentInSession(request, adjSession);
        logger.debug("loadFileToForm <exit>");
        return contentType;
    }

    /**
     * Like the header branch in getAdjustmentLoadTypeColumns, but it keeps the header id already
     * on the form. When that id is non-null, not 0 and found among the header beans, its comment,
     * counts and amount are copied, and any header file is reloaded through loadFileToForm. With
     * no match, the header fields stay as posted, while the header list on the form is always
     * rebuilt.
     */
    private void setValueForHeader(AdjustmentForm form, List<AdjustmentBean> adjustmentList, HttpServletRequest request)
            throws Exception, InvocationTargetException
    {
          List<AdjustmentBean> adjustmentBeanListHeader=null;
          AdjustmentsDAO adjustmentsDAO = new AdjustmentsDAO();

          adjustmentBeanListHeader = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentList);
          form.setAdjustmentHederLinesList(adjustmentBeanListHeader);

          if(!adjustmentBeanListHeader.isEmpty() && form.getAdjustmentHeaderId() != null  && form.getAdjustmentHeaderId() != 0)
          {
              Long selHeadId = form.getAdjustmentHeaderId();
              for (AdjustmentBean adjHeader : adjustmentBeanListHeader)
              {
                  if (adjHeader.getAdjustmentId().equals(selHeadId.toString()))
                  {
                      form.setAdjustmentHeaderId(selHeadId);
                      form.setAdjustmentHeaderComment(adjHeader.getAdjustmentHeaderComment());
                      form.setAdjustmentHeaderCountLine(adjHeader.getAdjustmentHeaderCountLine());
                      form.setAdjustmentHeaderCountAmount(adjHeader.getAdjustmentHeaderCountAmount().toString());

                      if(adjHeader.getAdjustmentHeaderFile() != null && adjHeader.getAdjustmentHeaderFile().length > 0)
                      {
                          byte[] myBytesFromAdj = null;
                          myBytesFromAdj = adjHeader.getAdjustmentHeaderFile();
                          form.setAdjustmentHeaderUploadFileName(loadFileToForm(myBytesFromAdj, request));
                          form.setAdjustmentHeaderContentLoaded(true);
                      }
                      break;
                  }
              }
            }
    }

    /**
     * Copies each AdjustmentDO through its clone() into a new LinkedList. saveAdjustment uses the
     * copy to redraw the columns as they were before the insert, and how deep each copy goes
     * depends on AdjustmentDO.clone.
     */
    private List<AdjustmentDO> clone(List<AdjustmentDO> listToClone)
    {
      List<AdjustmentDO> clonedList = new LinkedList<AdjustmentDO>();

      for (AdjustmentDO adj : listToClone)
      {
            clonedList.add((AdjustmentDO)adj.clone());
      }
          return clonedList;
    }
}
