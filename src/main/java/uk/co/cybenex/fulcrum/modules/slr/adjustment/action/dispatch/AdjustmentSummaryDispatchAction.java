/*
 * Serves the adjustment summary screen. The first action builds the page from the submitted form
 * and repeats the last search only on request. The second action runs a fresh search from the
 * form's group, type and status inputs. Both load the group list and a type list for the session
 * user, narrowing the types to the selected group when one is set, then put the form in the
 * request under the summary form key. The fresh search copies its criteria into the p-prefixed
 * fields, which the first action's reload path reads back, so a search must have run before a
 * reload can repeat it. Any exception is logged, becomes an "error.adjustment.get" action error
 * and goes to the "error" forward.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.dispatch;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentSummaryDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentSummaryForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * dispatches requests/responses to relevant action for
 * adjustments
 */
public class AdjustmentSummaryDispatchAction extends AdjustmentBaseDispatchAction
{

    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(AdjustmentSummaryDispatchAction.class);

    public static final String REQUEST_KEY_ADJUSTMENT_FORM = "adjustment.summary.form";

    public static final String REQUEST_KEY_STATUSES = "statuses";

    public static final String VALIDATION_FAILURE = "validation_failure";

    public static final String INVALID_TRANSACTION = "invalid_transaction";

    /**
     * Task keys handed to the base class constructor; this action lists only the summary view
     * task.
     */
    private static String[] fullAccessTasks = { "task.adjustment.summary.view"};

    public AdjustmentSummaryDispatchAction()
    {
        super(fullAccessTasks);
    }

    /**
     * Builds the summary page without a new search unless the request asks for a reload and the
     * form is marked as searched. Otherwise the result list shown is whatever the form already
     * holds, or null for a new form.
     */
    public ActionForward getAdjustmentSummary(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
            HttpServletResponse response) throws Exception
    {

        logger.debug("getAdjustmentSummary <entry>");
 
        AdjustmentsDAO adjustmentsDAO = null;

        try
        {
            adjustmentsDAO = new AdjustmentsDAO();
            AdjustmentSummaryForm form = null;
            List<GeneralCodesDO> adjustmentTypeList = null;
            List<GeneralCodesDO> adjustmentGroupList=adjustmentsDAO.getAdjustmentGroups();
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // With no submitted form a blank one is created, so the page renders with no result
            // rows and no row count.
            if (incomingForm == null)
            {
                form = new AdjustmentSummaryForm();
               
                form.setAdjustmentSummaryList(null);
            }
            else
            {

                form = (AdjustmentSummaryForm) incomingForm;
                               
                // Only the exact parameter value "true" turns on a refresh, because the comparison
                // is a case-sensitive equals against the literal. A missing value or "TRUE" leaves
                // it off.
                Boolean doRefresh = new Boolean(("true".equals(ApplicationUtils.getRequestParameter(request, "reload")))?"true":"false");
                
                if (doRefresh.booleanValue())
                {
                    // re-run the last search with the remembered criteria
                    if("Y".equals(form.getSearched()))
                    {
                        // The criteria come from the p-prefixed fields saved by the filtered
                        // search, not from the current group, type and status inputs, so edits
                        // made since that search are ignored here.
                        AdjustmentSummaryDO adjSummaryDO=new AdjustmentSummaryDO();               
                        adjSummaryDO.setGroupId(form.getpGroupId());
                        adjSummaryDO.setTypeId(form.getpTypeId());
                        adjSummaryDO.setStatus(form.getpStatus());
                        List adjustmentSummaryList=adjustmentsDAO.getAdjustmentSummaryByFilteredCriteria(adjSummaryDO,user);
                        form.setAdjustmentSummaryList(adjustmentSummaryList);
                    }
                    else
                    {
                        form.setAdjustmentSummaryList(form.getAdjustmentSummaryList());
                    }
                }
                else
                {
                    form.setAdjustmentSummaryList(form.getAdjustmentSummaryList());
                }
            }

            // A non-empty group id narrows the type list to that group; null or an empty string
            // loads every type the user may view.
            if (form.getGroupId() != null && !form.getGroupId().equals(""))
            {
                adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(form.getGroupId(),user,"VIEW");
            }
            else
                adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(user,"VIEW");
            // The row count is set only when a list exists, so a form with a null list keeps
            // whatever count it already had.
            if (form.getAdjustmentSummaryList() != null)
            {
                form.setRowCount("listCount", form.getAdjustmentSummaryList().size());
            }
            
            form.setAdjustmentGroupList(adjustmentGroupList);
            form.setAdjustmentTypeList(adjustmentTypeList);
            

            request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        }
        catch (Exception e)
        {
            logger.error("Failed to get adjustment summary", e);
            populateActionErrors(e, request, "error.adjustment.get");
            return (mapping.findForward("error"));
        }

        logger.debug("getAdjustment <exit>");
        return (mapping.findForward("success"));
    }
    
    /**
     * Runs a new search from the form's current inputs and returns the same page as the summary
     * action.
     */
    public ActionForward getAdjustmentSummaryByFilterCriteria(ActionMapping mapping,
                                         ActionForm incomingForm,
                                         HttpServletRequest request,
                                         HttpServletResponse response)
                                         throws Exception
                                             {
        logger.debug("getAdjustmentSummaryByFilterCriteria <entry>");
       
        AdjustmentsDAO adjustmentsDAO = null;
        List<GeneralCodesDO> adjustmentTypeList = null;
        
        try {
          // A null form throws on its first use below, and the catch turns that into the error
          // forward.
          AdjustmentSummaryForm form        = (AdjustmentSummaryForm) incomingForm;
          adjustmentsDAO = new AdjustmentsDAO();
          List<GeneralCodesDO> adjustmentGroupList=adjustmentsDAO.getAdjustmentGroups();
          FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
          
          if (form.getGroupId() != null && !form.getGroupId().equals(""))
          {
              adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(form.getGroupId(),user,"VIEW");
          }
          else
              adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(user,"VIEW");
          
          AdjustmentSummaryDO adjSummaryDO=new AdjustmentSummaryDO();
          // Copies each same-named property from the form into the search object, including group
          // id, type id and status, which both classes expose.
          BeanUtils.copyProperties(adjSummaryDO, form);
          List adjustmentSummaryList=adjustmentsDAO.getAdjustmentSummaryByFilteredCriteria(adjSummaryDO,user);            
         
          form.setAdjustmentGroupList(adjustmentGroupList);
          form.setAdjustmentTypeList(adjustmentTypeList);
          form.setAdjustmentSummaryList(adjustmentSummaryList);
          // remember the criteria so a reload can repeat the search
          form.setpGroupId(form.getGroupId());
          form.setpTypeId(form.getTypeId());
          form.setpStatus(form.getStatus());
          
          if (adjustmentSummaryList != null)
          {
              form.setRowCount("listCount", adjustmentSummaryList.size());
          }
         request.setAttribute(REQUEST_KEY_ADJUSTMENT_FORM, form);
        }catch (Exception e) {
        	logger.error("Failed to get adjustment type",e);
        	populateActionErrors(e, request, "error.adjustment.get");
        	return (mapping.findForward("error"));
        }
        logger.debug("getAdjustmentSummaryByFilterCriteria <exit>");
        return (mapping.findForward("success"));     
     }

}
