package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.action.dispatch;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.model.InstrumentPriceDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.model.InstrumentPriceDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.view.InstrumentPriceForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.view.InstrumentPriceListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Dispatch Class for the InstrumentPrice add and update actions.
 * This class handles the GUI workflow for adding, updating and viewing InstrumentPrice objects.
 * 
 */
public class InstrumentPriceDispatchAction extends SDRBaseDispatchAction
{

  /** The logger for this class*/
  private static FdrLogger logger = 
    (FdrLogger)FdrLogger.getLogger(InstrumentPriceDispatchAction.class);

  /** The request key used for accessing the InstrumentPriceListForm from the request */
  public static final String REQUEST_KEY_INSTRUMENT_PRICE_LIST_FORM = "instrumentprice.list.form";
  /** The request key used for accessing the InstrumentPriceForm from the request */
  public static final String REQUEST_KEY_INSTRUMENT_PRICE_FORM = "instrumentPrice";
  /** Constant specifying that a validation failure occurred */
  public static final String VALIDATION_FAILURE = "validation_failure";
  /** Constant specifying that an invalid transaction occurred */
  public static final String INVALID_TRANSACTION = "invalid_transaction";
  
  /** 
   * The array of full access Task names for the add, edit, and delete tasks 
   */
  private static String [] fullAccessTasks = 
    {"task.static.data.instrument.prices.add", 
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
  public InstrumentPriceDispatchAction() {
    // The task names go to the base class so that its permission checks cover the add, delete and
    // update tasks of this action.
    super(fullAccessTasks);
  }

  /**
   * Action method called to view InstrumentPrice details.
   * This method fills the InstrumentPriceForm found on the request
   * from the stored price and returns the results to the default view.
   * 
   * @param   mapping The ActionMapping used to select this instance
   * @param   incomingForm The optional ActionForm bean for this request 
   * which should be a InstrumentPriceForm (but can be null)
   * @param   request The HTTP Request we are processing
   * @param   response The HTTP Response we are creating
   * 
   * @return  An ActionForwad object to forward the retrieved object to the View layer
   * 
   * @throws  Exception Throw a general exception to the Struts framework for handling
   */
  public ActionForward viewInstrumentPrice(ActionMapping mapping,
                                       ActionForm incomingForm,
                                       HttpServletRequest request,
                                       HttpServletResponse response) 
                                        throws Exception {
    logger.debug("viewInstrumentPrice <entry>");
    
    // Retrieve any messages from the session
    ActionMessages messages = getMessagesFromSession(request);
    // And re-populaate them on the request for any JSP access
    super.populateActionMessages(request, messages);
    try
    {
      clearFormHistory(request);
      InstrumentPriceForm form = 
        (InstrumentPriceForm)request.getAttribute(REQUEST_KEY_INSTRUMENT_PRICE_FORM);
      // The form is read from the request attribute, not from incomingForm. A forward action is
      // expected to have put it there under "instrumentPrice" with the key fields set. If it is
      // absent, the exception below is caught and the user goes to the error forward.
      if (form == null)
      {
        throw new Exception("instrumentPrice form is null!");
      }
      // Get the InstrumentPrice 
      InstrumentPriceDAO ipdao = new InstrumentPriceDAO();
      // The form, carrying the key fields from the list selection, serves as the filter for the
      // single price lookup.
      InstrumentPriceDO instrPriceDO = ipdao.getInstrumentPriceByFilter(form);

      // Put the form in UPDATE mode
      form.setAction(Globals.ACTION_TYPE_UPDATE);

      // Translate the DO into the form bean
      BeanUtils.copyProperties(form, instrPriceDO);
      
      // This fills the drop-down lists the view needs. A DAO failure here also ends in the catch
      // and the error forward.
      populateViewData(form);

      // add it at the request scope
      request.setAttribute(REQUEST_KEY_INSTRUMENT_PRICE_FORM, form);
    }
    catch (Exception e)
    {
      logger.error("Failed to get instrument types", e);
      populateActionErrors(e, request, "error.instr.type.get");
      return mapping.findForward("error");
    }    
    logger.debug("viewInstrumentPrice <exit>");
    return mapping.findForward("success");
  }

  /**
   * Action method called to display a new Instrument Price for
   * entry by a user. The incoming form is put in insert mode,
   * given its lookup data and set down at request scope for the
   * forward to the view
   * 
   * @param   mapping The ActionMapping used to select this instance
   * @param   incomingForm The optional ActionForm bean for this request 
   * which should be a InstrumentPriceForm (but can be null)
   * @param   request The HTTP Request we are processing
   * @param   response The HTTP Response we are creating
   * 
   * @return  An ActionForward object to forward the retrieved object to the View layer
   * 
   * @throws  Exception Throw a general exception to the Struts framework for handling
   */
  public ActionForward addInstrumentPrice(ActionMapping mapping,
                                          ActionForm incomingForm,
                                          HttpServletRequest request,
                                          HttpServletResponse response)                                 
                                          throws Exception
  {
    logger.debug("addInstrumentPrice <entry>");
    try
    {
      // A null form passes the cast but fails at setAction with a NullPointerException. The catch
      // below turns that into the error forward.
      InstrumentPriceForm form = (InstrumentPriceForm)incomingForm;
      // Put the form in INSERT mode
      form.setAction(Globals.ACTION_TYPE_INSERT);

      // The lookup lists are filled before the forward so the empty entry form has its drop-downs.
      populateViewData(form);
      
      // Set the initial price time as now
      form.setPriceDateTime(new Date());
      
      // add it at the request scope
      request.setAttribute(REQUEST_KEY_INSTRUMENT_PRICE_FORM, form);
    }
    catch (Exception e)
    {
      logger.error("Failed to add instrumentPrice", e);
      populateActionErrors(e, request, "error.instr.type.delete");
      return mapping.findForward("error");
    }    
    logger.debug("addInstrumentPrice <exit>");
    return mapping.findForward("success");    
  }
  
  /**
   * Action method called to commit a new Instrument Price.
   * The form is validated first; on failure it is sent back
   * to the view with its messages.
   * 
   * @param   mapping The ActionMapping used to select this instance
   * @param   incomingForm The optional ActionForm bean for this request 
   * which should be a InstrumentPriceForm
   * @param   request The HTTP Request we are processing
   * @param   response The HTTP Response we are creating
   * 
   * @return  An ActionForward object to forward the retrieved object to the View or Success layer
   * 
   * @throws  Exception Throw a general exception to the Struts framework for handling
   */
  public ActionForward addCommitInstrumentPrice(ActionMapping mapping,
                                                ActionForm incomingForm,
                                                HttpServletRequest request,
                                                HttpServletResponse response) throws Exception
  {
    logger.debug("addCommitInstrumentPrice <entry>");
    try
    {
      InstrumentPriceForm form = (InstrumentPriceForm)incomingForm;
      
      // Validation messages are added to any messages already held for this request.
      ActionMessages actionMessages = getActionMessages(request);
      // Set the form in insert mode
      form.setAction(Globals.ACTION_TYPE_INSERT);
      
      // Validate the form
      actionMessages.add(form.validate(mapping, request));
      // Any message in the collection sends the form back, not only those from validate. Nothing
      // is written to the database on this path.
      if (actionMessages.size() > 0)
      {
        // The messages are put both in the session and on the request, so the re-shown view and
        // the next request can both reach them.
        setMessagesInSession(request, actionMessages);
        populateActionMessages(request, actionMessages);        
        populateActionErrors(request, actionMessages);
        // The lookup lists are filled again so the re-shown form still has its drop-downs.
        populateViewData(form);
            
        request.setAttribute(REQUEST_KEY_INSTRUMENT_PRICE_FORM, form);
        return mapping.findForward(VALIDATION_FAILURE);
      }
      
      InstrumentPriceDAO ipdao = new InstrumentPriceDAO();

      // The insert is recorded against the user name held in the session.
      ipdao.insertInstrumentPrice(form, ApplicationUtils.
                           getUserDetailsFromSession(request).getUserName());
      
      // An empty list form is put at the request for whatever view the success forward leads to.
      request.setAttribute(REQUEST_KEY_INSTRUMENT_PRICE_LIST_FORM, 
                           new InstrumentPriceListForm());
    }
    catch (Exception e)
    {
      logger.error("Failed to add instrumentPrice", e);
      populateActionErrors(e, request, "error.instr.type.delete");
      return mapping.findForward("error");
    }
    // This is reached only after a successful insert, since every failure path returns earlier.
    String title = MessageResourcesHelper.getMessage("term.instrument.price");

    ActionMessages messages = super.getActionMessages(request);
    // The message is kept in the session because the view methods read messages back from the
    // session on the next request.
    messages.add("GLOBAL_INFO_MESSAGE",
                 new ActionMessage("message.static.add.no.auth",
                                   title));
    //Store this message in the session so that it is displayed on the next 
    //request
    setMessagesInSession(request, messages);
 
    logger.debug("addCommitInstrumentPrice <exit>");
    return mapping.findForward("add_commit_success");
  }
  
  /**
   * Action method called to commit an update to an Instrument Price.
   * The form is validated first; on failure it is sent back
   * to the view with its messages.
   * 
   * @param   mapping The ActionMapping used to select this instance
   * @param   incomingForm The optional ActionForm bean for this request 
   * which should be a InstrumentPriceForm
   * @param   request The HTTP Request we are processing
   * @param   response The HTTP Response we are creating
   * 
   * @return  An ActionForward object to forward the retrieved object to the View or Success layer
   * 
   * @throws  Exception Throw a general exception to the Struts framework for handling
   */
  public ActionForward updateCommitInstrumentPrice(ActionMapping mapping,
                                                   ActionForm incomingForm,
                                                   HttpServletRequest request,
                                                   HttpServletResponse response) 
                                                   throws Exception
  {
    logger.debug("updateCommitInstrumentPrice <entry>");
    try
    {
      InstrumentPriceForm form = (InstrumentPriceForm)incomingForm;
      
      ActionMessages actionMessages = getActionMessages(request);
      // Set the form in update mode
      form.setAction(Globals.ACTION_TYPE_UPDATE);
      
      // Validate the form
      actionMessages.add(form.validate(mapping, request));
      // As with add, any message present, whether from validate or already on the request, sends
      // the form back without touching the database.
      if (actionMessages.size() > 0)
      {
        setMessagesInSession(request, actionMessages);
        populateActionMessages(request, actionMessages);        
        populateActionErrors(request, actionMessages);
        // The lookup lists are filled again so the re-shown form still has its drop-downs.
        populateViewData(form);

        request.setAttribute(REQUEST_KEY_INSTRUMENT_PRICE_FORM, form);
        
        return mapping.findForward(VALIDATION_FAILURE);
      }
      
      InstrumentPriceDAO ipdao = new InstrumentPriceDAO();

      // The update is recorded against the user name held in the session.
      ipdao.updateInstrumentPrice(form, ApplicationUtils.
                                getUserDetailsFromSession(request).getUserName());
      
      request.setAttribute(REQUEST_KEY_INSTRUMENT_PRICE_LIST_FORM, 
                           new InstrumentPriceListForm());
    }
    catch (Exception e)
    {
      logger.error("Failed to update instrumentPrice", e);
      populateActionErrors(e, request, "error.instr.type.delete");
      return mapping.findForward("error");
    }
    // This is reached only after a successful update.
    String title = MessageResourcesHelper.getMessage("term.instrument.price");
    ActionMessages messages = super.getActionMessages(request);
    messages.add("GLOBAL_INFO_MESSAGE",
                 new ActionMessage("message.static.update.no.auth",
                                   title));
    //Store this message in the session so that it is displayed on the next 
    //request
    setMessagesInSession(request, messages);
    logger.debug("updateCommitInstrumentPrice <exit>");
    return mapping.findForward("update_commit_success");
  }
  
  /**
   * Helper method that populates the lookup fields used by the View.
   * 
   * @param form The form being updated.
   */
  private void populateViewData(InstrumentPriceForm form)    
  {
    // New DAOs are made on each call, so all three lists are loaded afresh every time the form is
    // shown.
    InstrumentPriceDAO ipdao = new InstrumentPriceDAO();
    CurrencyDAO cdao = new CurrencyDAO();
    
    form.setValuationTypeList(ipdao.getValuationTypes());
    form.setPriceTypeList(ipdao.getPriceTypes());
    form.setCurrencyList(cdao.getCurrencyLabelValueBeanList());
  }


}
