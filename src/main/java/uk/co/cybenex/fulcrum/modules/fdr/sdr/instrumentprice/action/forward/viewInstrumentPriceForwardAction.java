package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.action.forward;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.forward.FDRBaseAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.view.InstrumentPriceForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.view.InstrumentPriceListForm;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * This action handles the selection from the InstrumentPrice List view
 * and forwards the results through to the data view. The InstrumentPrice will
 * arrive as a param parsed into the ActionForm
 * 
 */
public class viewInstrumentPriceForwardAction extends FDRBaseAction
{
  /** Logger for this class */
  private FdrLogger logger = 
    (FdrLogger)FdrLogger.getLogger(viewInstrumentPriceForwardAction.class);

  /**
   * Handles the forwarding between InstrumentPrice List and 
   * InstrumentPrice Details views.
   * 
   * @param mapping The ActionMapping used to select this instance
   * @param form The ActionForm bean for this request 
   * which should be a InstrumentPriceListForm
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

    // Only the first selected item is read. With no selection the request goes back to the input
    // view. The pipe is escaped because split takes a regular expression. A value like
    // "d|A|B|C|D" gives five parts, read by position below. The -1 limit keeps trailing empty
    // fields, so a value ending in "||" still gives five parts.
    InstrumentPriceListForm listForm = (InstrumentPriceListForm) form;
    
    // The selectedItem param will be arriving as:
    // PriceDateTime + "|" + InstrumentID + "|" + ValuationID + "|" + CurrencyID + "|" + PriceTypeID;
    
    if (listForm.getSelectedItems() == null || listForm.getSelectedItems().length == 0)
    {
      logger.debug("viewInstrumentPriceForwardAction:execute <exit> no selection");
      return mapping.getInputForward();
    }
    String [] params = listForm.getSelectedItems()[0].split("\\|", -1);

    InstrumentPriceForm priceForm = new InstrumentPriceForm();
    // Parse the parameters, build the priceForm and put it at the request
    priceForm.setPriceDateTime(ResultsHelper.parseDate(params[0], "yyyy-MM-dd"));
    // These positions must match the order in which the list view builds the selected value: date,
    // instrument, valuation, currency, price type.
    priceForm.setInstrumentId(params[1]);
    priceForm.setValuationType(params[2]);
    priceForm.setCurrencyId(params[3]);
    priceForm.setPriceTypeId(params[4]);

    // This key must match REQUEST_KEY_INSTRUMENT_PRICE_FORM, which viewInstrumentPrice reads to
    // find the form for its lookup.
    request.setAttribute("instrumentPrice",
                         priceForm);
     
    logger.debug("viewInstrumentPriceForwardAction:execute <exit>");
    return mapping.findForward("success");
  } 
}
