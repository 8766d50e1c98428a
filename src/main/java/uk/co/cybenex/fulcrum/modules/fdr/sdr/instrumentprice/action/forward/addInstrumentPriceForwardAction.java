package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.view.InstrumentPriceForm;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * This action prepares a new InstrumentPriceForm in insert mode
 * and forwards it through to the data view.
 * 
 */
public class addInstrumentPriceForwardAction extends FDRBaseAction
{
  /** Logger for this class */
  private FdrLogger logger = 
    (FdrLogger)FdrLogger.getLogger(addInstrumentPriceForwardAction.class);

  /**
   * Puts a new InstrumentPriceForm in insert mode at the request
   * and forwards to the InstrumentPrice Details view.
   * 
   * @param mapping The ActionMapping used to select this instance
   * @param form The optional ActionForm bean for this request 
   * (not used)
   * @param request The HTTP Request we are processing
   * @param response The HTTP Response we are creating
   * 
   * @return ActionForward to the InstrumentPrice Details JSP page
   */
  @Override
  public ActionForward execute(ActionMapping mapping, ActionForm form,
    HttpServletRequest request, HttpServletResponse response) 
      throws Exception
  {
    logger.debug("viewInstrumentPriceForwardAction:execute <entry>");

    // A fresh form is created and the incoming form is not used. Unlike addInstrumentPrice, no
    // lookup lists are filled here.
    InstrumentPriceForm priceForm = new InstrumentPriceForm();
    priceForm.setAction(Globals.ACTION_TYPE_INSERT);
    
    // This key must match REQUEST_KEY_INSTRUMENT_PRICE_FORM in InstrumentPriceDispatchAction,
    // which reads the form back from the request under this name.
    request.setAttribute("instrumentPrice",
                         priceForm);
     
    logger.debug("viewInstrumentPriceForwardAction:execute <exit>");
    return mapping.findForward("success");
  } 
}
