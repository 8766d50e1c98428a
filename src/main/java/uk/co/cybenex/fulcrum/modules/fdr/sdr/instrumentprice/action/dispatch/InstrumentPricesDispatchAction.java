package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.action.dispatch;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.model.InstrumentPriceDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.model.InstrumentPriceDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.view.InstrumentPriceListForm;

/**
 * This Class is used by the instrument price list views to handle
 * their dispatches.
 * 
 */
public class InstrumentPricesDispatchAction extends SDRBaseDispatchAction
{

  /** The logger for this class*/
  private static FdrLogger logger = 
    (FdrLogger)FdrLogger.getLogger(InstrumentPricesDispatchAction.class);

  /** The request key used for accessing the InstrumentPriceListForm from the request */
  public static final String REQUEST_KEY_INSTRUMENT_PRICE_LIST_FORM = "instrumentprice.list.form";
  /** Constant specifying that a validation failure occurred */
  public static final String VALIDATION_FAILURE = "validation_failure";
  /** Constant specifying that an invalid transaction occurred */
  public static final String INVALID_TRANSACTION = "invalid_transaction";

  /** 
   * The array of full access Task names for the view, add, edit, and delete tasks 
   */
  private static String [] fullAccessTasks = 
    {"task.static.data.instrument.prices.view", 
     "task.static.data.instrument.prices.add", 
     "task.static.data.instrument.prices.delete", 
     "task.static.data.instrument.prices.update"};

  /**
   * Default Constructor for this class.
   * Default constructor for this class, calls default 
   * super() SDRBaseDispatchAction() constructor to make 
   * the defined fine grained fullAccessTasks available for
   * Task permission checking.
   * 
   */
  public InstrumentPricesDispatchAction() {
    // Unlike the single price action, this list includes the view task, since this class serves
    // the list views.
    super(fullAccessTasks);
  }

  /**
   * Action method called to show the InstrumentPrice list view.
   * This method puts an empty InstrumentPriceListForm, with the
   * date range set to today, at the request.
   * 
   * @param   mapping The ActionMapping used to select this instance
   * @param   incomingForm The optional ActionForm bean for this request 
   * which should be a InstrumentPriceListForm (but can be null)
   * @param   request The HTTP Request we are processing
   * @param   response The HTTP Response we are creating
   * 
   * @return  An ActionForward object to forward to the View or Failure layer
   * 
   * @throws  Exception Throw a general exception to the Struts framework for handling
   */
  public ActionForward viewInstrumentPrices(ActionMapping mapping,
                                        ActionForm incomingForm,
                                        HttpServletRequest request,
                                        HttpServletResponse response) 
                                          throws Exception {
    logger.debug("getInstrumentPrices <entry>");
    
    // Retrieve any messages from the session
    ActionMessages messages = getMessagesFromSession(request);
    // And re-populaate them on the request for any JSP access
    super.populateActionMessages(request, messages);
    try
    {
      clearFormHistory(request);
      // A new form is always built and the incoming form is ignored, so earlier filter values do
      // not carry over to the first list view.
      InstrumentPriceListForm form = new InstrumentPriceListForm();
      // Default the date range to today
      form.setDateFrom(new Date());
      // Both ends of the range are set to the same current moment. How the time of day affects the
      // search is left to the form and the DAO.
      form.setDateTo(new Date());

      // Put the new form, with no results yet, at the request
      request.setAttribute(REQUEST_KEY_INSTRUMENT_PRICE_LIST_FORM, form);
    }
    catch (Exception e)
    {
      logger.error("Failed to get instrument types", e);
      populateActionErrors(e, request, "error.instr.type.get");
      return mapping.findForward("error");
    }    
    logger.debug("getInstrumentPrices <exit>");
    return mapping.findForward("success");
  }
  
  /**
   * Action method called to get a Collection of InstrumentPrices.
   * This method wraps the query results in a InstrumentPriceListForm.
   * 
   * @param   mapping The ActionMapping used to select this instance
   * @param   incomingForm The optional ActionForm bean for this request 
   * which should be a InstrumentPriceListForm (but can be null)
   * @param   request The HTTP Request we are processing
   * @param   response The HTTP Response we are creating
   * 
   * @return  An ActionForward object to forward to the View or Failure layer
   * 
   * @throws  Exception Throw a general exception to the Struts framework for handling
   */
  public ActionForward getInstrumentPricesByFilteredCriteria(ActionMapping mapping,
                                                 ActionForm incomingForm,
                                                 HttpServletRequest request,
                                                 HttpServletResponse response) 
                                                   throws Exception {    
    logger.debug("getInstrumentPricesByFilteredCriteria <entry>");
    try
    {
      // Struts returns the messages already on the request, or a new empty set, so validation
      // results are added to any existing messages.
      ActionMessages messages = getMessages(request);
      InstrumentPriceListForm form = null;
      // A missing form, or one of another type, is replaced with an empty list form so validation
      // still runs.
      if (incomingForm != null && incomingForm instanceof InstrumentPriceListForm){
        form = (InstrumentPriceListForm)incomingForm;
      }
      else
      {
        // This should not happen, but just in case...
        form = new InstrumentPriceListForm();
      }

      // Validate our form
      messages.add(form.validate(mapping,request));
      // Any message stops the query, whether it came from validate or was already on the request.
      if (messages != null && messages.size() > 0) 
      {
        populateActionErrors(request, messages);
        // The form goes back to the view so the entered criteria are shown with the errors.
        request.setAttribute(REQUEST_KEY_INSTRUMENT_PRICE_LIST_FORM, form);
        return mapping.findForward(VALIDATION_FAILURE);
      }
      
      // Retrieve the collection of instrument prices from the DB
      List<InstrumentPriceDO> lipdo = 
        new InstrumentPriceDAO().getInstrumentPricesByFilteredCriteria(form);

      // Get the results into the beans from the returned DOs
      form.setInstrumentPriceBeansList(InstrumentPriceDAO.toBeans(lipdo));

      // Put the form down at the request
      request.setAttribute(REQUEST_KEY_INSTRUMENT_PRICE_LIST_FORM, form);
    }
    catch (Exception e)
    {
      logger.error("Failed to get instrumentTypes", e);
      populateActionErrors(e, request, "error.instr.type.get");
      return mapping.findForward("error");
    }    
    logger.debug("getInstrumentPricesByFilteredCriteria <exit>");
    return mapping.findForward("success");
  }
  
}
