package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.CurrencyUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentCrossRefDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.InstrumentAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.InstrumentCrossRefBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.InstrumentForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.InstrumentTypeUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Struts dispatch action that views, adds and updates instruments and adds or deletes their cross
 * references. Each validation failure reloads the pick lists so the form can be redrawn, and each
 * method closes the managers it may have opened in finally.
 */
public class InstrumentDispatchAction extends SDRBaseDispatchAction
{

   private static FdrLogger logger =
      (FdrLogger) FdrLogger.getLogger(InstrumentDispatchAction.class);

   /**
    * The set of Key for the request attribute key for instrument bean
    */
   public final static String REQUEST_KEY_INSTRUMENT = "instrument";


   /**
    * The set of Key for the request attribute key for instrument status bean
    */
   public final static String REQUEST_KEY_STATUSES = "statuses";


   /**
    * Global forwards.
    */
   private final static String ADD_SUCCESS = "add_success";
   private final static String EDIT_SUCCESS = "edit_success";
   private final static String READ_SUCCESS = "read_success";
   private final static String UPDATE_SUCCESS = "update_success";
   public final static String VALIDATION_FAILURE = "validation_failure";
   public final static String INVALID_TRANSACTION = "invalid_transaction";

   private static String[] fullAccessTasks =
      new String[] {
      "task.static.data.instruments.add",
      "task.static.data.instruments.delete",
      "task.static.data.instruments.update"
    };

   
   public InstrumentDispatchAction()
   {
      // The add, delete and update task keys are handed to the base class together.
      super( fullAccessTasks );
   }

   /**
    * View an instrument.
    * 
    * @param mapping         The ActionMapping used to select this instance.
    * @param form            The Form Bean instance, if any.
    * @param request         The request to be processed.
    * @param response        The response to be processed.
    *
    * @return An ActionForward describing where the action would like
    *         the request forwarded.
    *
    * @throws Exception if an exception occurs and an InstrumentManager could not be
    *                   retrieved
    */
   public ActionForward viewInstrument(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {

      logger.debug("viewInstrument <entry>");

      InstrumentDAO instrumentDAO = null;
      SourceSystemManager sourceSystemManager = null;
      InstrumentTypeManager instrumentTypeManager = null;
      CountryManager countryManager = null;

      try
      {
         //Get the instrument helper
         instrumentDAO  =  new InstrumentDAO();

         //Get an instance of the sourceSystemManager from the request
         sourceSystemManager =
            getSourceSystemManager( request );

         //Get an instance of the instrumentTypeManager from the request
         instrumentTypeManager =
            getInstrumentTypeManager(request);

          //Get an instance of the countryManager from the request
         countryManager =
            getCountryManager(request);

         //Get messages from session and add them to the request
         ActionMessages messages = getMessagesFromSession(request);
         // Messages that the add and delete actions saved with setMessagesInSession are moved into
         // the request here. That is how their success messages survive the forward back to this
         // view.
         super.populateActionMessages(request, messages);

         //Type the dumb interface down to the class I'm using
         InstrumentForm instrumentForm =
            (InstrumentForm) form;

         //Attempt to retreive the instrument ID
         //from the selecteditems collection
         String instrumentId = null;
         if( instrumentForm.getSelectedItems(  ).length > 0 )
         {
            // Only the first selected item is used as the instrument ID. A selection left over
            // from another action would be read as an instrument ID here.
            instrumentId = instrumentForm.getSelectedItems(  )[0];
             request.setAttribute("instrumentId", instrumentId);
         }
         else
         {
            // Without a selection the ID comes from the instrumentId parameter. The add and delete
            // cross-reference actions also store it with setRequestParameterInSession before
            // forwarding here.
            instrumentId =
               ApplicationUtils.getRequestParameter(
                  request, "instrumentId" );
         }

         //Get the instrument and copy instrument details into the form
         InstrumentDO instrument =
            instrumentDAO.getInstrument( instrumentId );


         // The copy has to come first, because the coupon and date handling below overwrite fields
         // that it sets.
         org.apache.commons.beanutils.BeanUtils.copyProperties(
            instrumentForm, instrument);

         //The stored coupon is a decimal; show it as a percentage
         if( instrument.getCoupon() != null && !"".equals(instrument.getCoupon())
             && ApplicationUtils.isDecimal(instrument.getCoupon()) )
         {
            // This runs after copyProperties has already put the raw stored coupon into the form.
            // Only a non-empty value that isDecimal accepts is rewritten; any other value stays as
            // copied.
            logger.debug("viewInstrument form.getCoupon=" + instrumentForm.getCoupon());
            BigDecimal tmpCoupon = new BigDecimal(instrument.getCoupon());
            // The stored coupon is a fraction, so multiplying by 100 gives the percentage:
            // "0.07534" shows as "7.534". stripTrailingZeros drops padding ("0.0500" becomes
            // 5.0000, then "5"). toPlainString keeps whole values out of exponent form: "0.1"
            // becomes 10.0, strips to 1E+1 and prints as "10".
            instrumentForm.setCoupon(tmpCoupon != null
               ? tmpCoupon.multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString() : null);
            logger.debug("viewInstrument form.getCoupon=" + instrumentForm.getCoupon());
         }

         //Get cross references for this instrument
         List crossRefBeans =
            getCrossReferences(instrumentDAO,instrumentId);
         instrumentForm.setCrossReferences(crossRefBeans);

         //Get audit trails for this instrument
         List auditsBeans =
            getAudits(instrumentDAO,instrumentId);
         instrumentForm.setAudits(auditsBeans);

         //Place the cross reference size and the audits size into the form
         //in order to test for validation failures on the JSP
         if (crossRefBeans != null)
         {
            instrumentForm.setRowCount("xrefCount",crossRefBeans.size());
         }

         if (auditsBeans != null)
         {
            instrumentForm.setRowCount("auditCount",auditsBeans.size());
         }

         //Set date time properies together with their setters.
         copyIssueDateToForm(instrument, instrumentForm);
         // Each date copy sets the form string only when the DO date is non-null, so a null date
         // leaves whatever copyProperties put in the form.
         copyExpirationDateToForm(instrument, instrumentForm);
         copyFirstDeliveryDateToForm(instrument, instrumentForm);
         copyLastCouponDateToForm(instrument, instrumentForm);
         copyNextCouponDateToForm(instrument, instrumentForm);
         copyGreyMarketStartDateToForm(instrument, instrumentForm);
         copyLastDeliveryDateToForm(instrument, instrumentForm);
         copyExDividendDateToForm(instrument, instrumentForm);
         copyFirstAccrueDateToForm(instrument, instrumentForm);
         copyFixingDateToForm(instrument, instrumentForm);
         copyPrimaryPaymentDateToForm(instrument, instrumentForm);
         copyClientDate1ToForm(instrument, instrumentForm);
         copyClientDate2ToForm(instrument, instrumentForm);
         copyClientDate3ToForm(instrument, instrumentForm);
         copyClientDate4ToForm(instrument, instrumentForm);
         copyClientDate5ToForm(instrument, instrumentForm);
         copyLastTradingDayToForm(instrument, instrumentForm);
         copySourceInputDateTimeToForm(instrument, instrumentForm);
         copyOverdueDateToForm(instrument, instrumentForm); 

         //Set up the instrument bean into the form
         instrumentForm.setViewType("read");

         //Set up the list values
         instrumentForm.setSourceSystems(
            SDRUtils.toLabelValueBeans(
               SDRUtils.getSourceSystemBeans(sourceSystemManager)));
         instrumentForm.setInstrumentTypes(
            SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
         instrumentForm.setInstrumentAliasTypes(
            SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentAliasTypeBeans()));
         instrumentForm.setDaycountBasises(
            SDRUtils.toLabelValueBeans(instrumentDAO.getDaycountBasisBeans()));
         instrumentForm.setSeniorityTypes(
            SDRUtils.toLabelValueBeans(instrumentDAO.getSeniorityTypeBeans()));
         instrumentForm.setStockExchanges(
            SDRUtils.toLabelValueBeans(instrumentDAO.getStockExchangeBeans()));
         instrumentForm.setCurrencies(
            ( SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans())));
         instrumentForm.setCountries(
            ( SDRUtils.toCountryLabelValueBeans(SDRUtils.getCountryBeans(countryManager))));
         instrumentForm.setPriceTypes(
            ( InstrumentTypeUtils.toLabelValueBeans(InstrumentTypeUtils.getPriceTypes(instrumentTypeManager))));

         // Read-only mode is on only when readOnly is exactly "true". A missing parameter or any
         // other value gives false.
         instrumentForm.setReadOnlyMode(new Boolean("true".equals(ApplicationUtils.getRequestParameter(request, "readOnly")) ? "true" : "false"));

         request.setAttribute(REQUEST_KEY_INSTRUMENT, instrumentForm);

       }  catch ( FDRSystemException fse )
      {
         logger.error("unable to get Error Manager", fse);
         populateActionErrors( fse, request, "error.manager.creation" );
         return mapping.findForward( "error" );

       }  catch ( SDRException se )
      {
         logger.error( "Failed to get instrument", se );
         populateActionErrors( se, request, "error.instrument.get" );
         return mapping.findForward( "error" );
       }  catch ( Exception e )
      {
         logger.error( "Failed to get instrument", e );
         populateActionErrors( e, request, "error.instrument.get" );
         return mapping.findForward( "error" );
       }  finally
      {
        //Close the sourceSystemManager
        SourceSystemManager.close( sourceSystemManager );

        //Close the instrumentTypeManager
        InstrumentTypeManager.close(instrumentTypeManager);

        //Close the countryManager
        CountryManager.close(countryManager);

      }

      logger.debug("viewInstrument <exit>");
      return mapping.findForward( READ_SUCCESS );
   }


   /***
    * Gets a list of audits from the database
    * @return List - a list of audit beans
    */
   private List getAudits(InstrumentDAO instrumentDAO,String instrumentId)
      throws SDRException, IllegalAccessException, InvocationTargetException
   {

      //Get the list of audits
      List audits = instrumentDAO.getInstrumentAudit( instrumentId );

      //Construct a list to place the list
      //of audit beans in
      List auditsBeans = new LinkedList(  );

      //Use the BeanUtils helper class to copy  the
      //details from the DO to the view bean
      for ( int i = 0; i < audits.size(  ); i++ )
      {
         // Each DAO element is cast to InstrumentAuditDO, so any other type fails here. The result
         // is always a new list, empty when there are no audits.
         InstrumentAuditDO instrumentAuditsDO =
            (InstrumentAuditDO) audits.get( i );

         InstrumentAuditBean instrumentAuditBean =
            new InstrumentAuditBean(  );

         org.apache.commons.beanutils.BeanUtils.copyProperties(
            instrumentAuditBean, instrumentAuditsDO);

         auditsBeans.add( instrumentAuditBean );
      }

      return auditsBeans;
   }



   /***
    * Gets a list of crossreferences from the database
    * @return List - a list of cross reference beans
    */
   private List getCrossReferences(InstrumentDAO instrumentDAO, String instrumentId)
      throws SDRException, IllegalAccessException, InvocationTargetException
   {

      //Get the list of cross references
      List crossReferences = instrumentDAO.getInstrumentCrossReferences( instrumentId );

      //Construct a list to place the list
      //of cross reference beans in
      List crossRefBeans = new LinkedList(  );

      //Use the BeanUtils helper class to copy  the
      //details from the DO to the view bean
      for ( int i = 0; i < crossReferences.size(  ); i++ )
      {
         // Each DAO element is cast to InstrumentCrossRefDO. The result is always a new list,
         // empty when the instrument has no cross references.
         InstrumentCrossRefDO instrumentCrossRefDO =
            (InstrumentCrossRefDO) crossReferences.get( i );

         InstrumentCrossRefBean instrumentCrossRefBean =
            new InstrumentCrossRefBean(  );

   org.apache.commons.beanutils.BeanUtils.copyProperties(
            instrumentCrossRefBean, instrumentCrossRefDO);

         crossRefBeans.add( instrumentCrossRefBean );
      }

      return crossRefBeans;
   }

   
   /**
    * Add an instrument cross reference
    * @param mapping         The ActionMapping used to select this instance.
    * @param form            The Form Bean instance, if any.
    * @param request         The request to be processed.
    * @param response        The response to be processed.
    *
    * @return An ActionForward describing where the action would like
    *         the request forwarded.
    *
    * @throws Exception if an exception occurs and an instrumentManager could not be
    *                   retrieved
    */
   public ActionForward addCrossReference(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {

      logger.debug("addCrossReference <entry>");

      InstrumentForm instrumentForm = null;
      InstrumentDAO instrumentDAO = null;
      // These managers are obtained only in the failure branch. On the success path they are still
      // null when the finally block passes them to close.
      SourceSystemManager sourceSystemManager = null;
      InstrumentTypeManager instrumentTypeManager = null;
      CountryManager countryManager = null;

      try
      {

         //Get the instrument helper
         instrumentDAO  =  new InstrumentDAO();

        //Retrive the instrument cross reference from the form bean
        instrumentForm = (InstrumentForm) form;

        //Get a list of any action errors that are associated with this request
        ActionErrors errors = super.getActionErrors( request );

        //validate this data and put any errors in the list
        errors.add(
           instrumentForm.validateCrossReferences(
              mapping, request));

        //Retrieve the user details from the session
        FDRUser user =
           ApplicationUtils.getUserDetailsFromSession( request );

        //Create a new instrument cross reference object
        InstrumentCrossRefDO instrumentCrossRefDO =
           new InstrumentCrossRefDO(  );

        //Instrument
        instrumentCrossRefDO.setInstrumentId(
           instrumentForm.getInstrumentId(  ));

        //Client Code to add
        instrumentCrossRefDO.setClientCode(
           instrumentForm.getCrossRefClientCode(  ));

        //Instrument Alias Type Code to add
        instrumentCrossRefDO.setInstAliasTypeClicode(
           instrumentForm.getCrossRefInstrAliasTypeClicode(  ));

        //Lookup Key
        instrumentCrossRefDO.setLookupKey(
           instrumentForm.getLookupKey(  ));

        //User Name Input By
        instrumentCrossRefDO.setInputBy(
           user.getUserName(  ));
           
           
         // Check against already added Client Static cross refs.
         // For Instruments Client Static cross-ref can not repeat in the same Instrument
         if("Client Static".equals(instrumentForm.getCrossRefClientCode()) && 
            !instrumentDAO.checkDuplicateClientStaticLookups(instrumentCrossRefDO)){
            // The Client Static rule applies only when the client code is exactly "Client Static".
            // A false result from checkDuplicateClientStaticLookups means the pair is already
            // present, and both the source-system and alias-type fields are flagged. The
            // lookup-key check below runs whatever the result here.
            errors.add(
               "instrument.xref.source.system",
               new ActionMessage("error.already.added"));
            errors.add("instrument.xref.instr.alias.type.clicode",
                     new ActionMessage("error.already.added"));
         }
           
        //Check for uniqueness of this cross reference in the database
        if (!instrumentDAO. checkInstrumentLookupUnique( instrumentCrossRefDO) )
        {
           //Show error if source system and lookup key unique constraint fails
           errors.add("instrument.xref.lookup.key",
                      new ActionMessage("error.already.added"));
        }

        //Check to see if any errors were found
        if (( errors != null )&&( errors.size(  ) > 0 ))
        {
            // All checks have run before this test, so the user sees every problem at once. Errors
            // already held in the request from getActionErrors count as well.
            String title =
            MessageResourcesHelper.getMessage(
               "term.instrument.xref");
           //Add a message to say that the request was unsuccessful
        errors.add(
               "org.apache.struts.action.ACTION_MESSAGE",
                   new ActionMessage("error.static.add", title));
           //Show the error
           super.populateActionErrors( request, errors );

             // On failure the instrument is reloaded by the instrumentId request parameter and the
             // form is refilled as in viewInstrument, with the details section forced open.
             String instrumentId = ApplicationUtils.getRequestParameter(request, "instrumentId");

              instrumentDAO = new InstrumentDAO();

              //Get an instance of the sourceSystemManager from the request
              sourceSystemManager =
                 getSourceSystemManager( request );

             //Get an instance of the instrumentTypeManager from the request
              instrumentTypeManager =
                 getInstrumentTypeManager(request);

              //Get an instance of the countryManager from the request
              countryManager =
                 getCountryManager(request);

               //Get the instrument and copy instrument details into the form
               InstrumentDO instrument =
                  instrumentDAO.getInstrument( instrumentId );

               org.apache.commons.beanutils.BeanUtils.copyProperties(
                  instrumentForm, instrument);

               //The stored coupon is a decimal; show it as a percentage
               if( instrument.getCoupon() != null && !"".equals(instrument.getCoupon())
                   && ApplicationUtils.isDecimal(instrument.getCoupon()) )
               {
                  BigDecimal tmpCoupon = new BigDecimal(instrument.getCoupon());
                  // This is the same fraction-to-percentage conversion as in viewInstrument, e.g.
                  // "0.07534" shows as "7.534".
                  instrumentForm.setCoupon(tmpCoupon != null
                     ? tmpCoupon.multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString() : null);
               }

               //Get cross references for this instrument
               List crossRefBeans =
                  getCrossReferences(instrumentDAO,instrumentId);
               instrumentForm.setCrossReferences(crossRefBeans);

               //Get audit trails for this instrument
               List auditsBeans =
                  getAudits(instrumentDAO,instrumentId);
               instrumentForm.setAudits(auditsBeans);

               //Place the cross reference size and the audits size into the form
               //in order to test for validation failures on the JSP
               if (crossRefBeans != null)
               {
                  instrumentForm.setRowCount("xrefCount",crossRefBeans.size());
               }

               if (auditsBeans != null)
               {
                  instrumentForm.setRowCount("auditCount",auditsBeans.size());
               }

               //Set date time properies together with their setters.
               copyIssueDateToForm(instrument, instrumentForm);
               copyExpirationDateToForm(instrument, instrumentForm);
               copyFirstDeliveryDateToForm(instrument, instrumentForm);
               copyLastCouponDateToForm(instrument, instrumentForm);
               copyNextCouponDateToForm(instrument, instrumentForm);
               copyGreyMarketStartDateToForm(instrument, instrumentForm);
               copyLastDeliveryDateToForm(instrument, instrumentForm);
               copyExDividendDateToForm(instrument, instrumentForm);
               copyFirstAccrueDateToForm(instrument, instrumentForm);
               copyFixingDateToForm(instrument, instrumentForm);
               copyPrimaryPaymentDateToForm(instrument, instrumentForm);
               copyClientDate1ToForm(instrument, instrumentForm);
               copyClientDate2ToForm(instrument, instrumentForm);
               copyClientDate3ToForm(instrument, instrumentForm);
               copyClientDate4ToForm(instrument, instrumentForm);
               copyClientDate5ToForm(instrument, instrumentForm);
               copyLastTradingDayToForm(instrument, instrumentForm);
               copySourceInputDateTimeToForm(instrument, instrumentForm);
               copyOverdueDateToForm(instrument, instrumentForm); 

               //Set up the instrument bean into the form
               instrumentForm.setViewType("read");

               //Set up the list values
               instrumentForm.setSourceSystems(
                  SDRUtils.toLabelValueBeans(
                     SDRUtils.getSourceSystemBeans(sourceSystemManager)));
               instrumentForm.setInstrumentTypes(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
               instrumentForm.setInstrumentAliasTypes(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentAliasTypeBeans()));
               instrumentForm.setDaycountBasises(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getDaycountBasisBeans()));
               instrumentForm.setSeniorityTypes(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getSeniorityTypeBeans()));
               instrumentForm.setStockExchanges(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getStockExchangeBeans()));
               instrumentForm.setCurrencies(
                  ( SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans())));
               instrumentForm.setCountries(
                  ( SDRUtils.toCountryLabelValueBeans(SDRUtils.getCountryBeans(countryManager))));
               instrumentForm.setPriceTypes(
                  ( InstrumentTypeUtils.toLabelValueBeans(InstrumentTypeUtils.getPriceTypes(instrumentTypeManager))));

               //Flag to show details section if its hidden
               instrumentForm.setDetailsSectionVisible( true );

               request.setAttribute(REQUEST_KEY_INSTRUMENT, instrumentForm);

             // Return back to the form window with the errors displayed
             return mapping.findForward( VALIDATION_FAILURE );
           }
         //If there are no challenges, then go ahead and add the cross reference
         instrumentDAO.addInstrumentCrossReference(
         instrumentCrossRefDO);

         //Add a message to say that the add was successful
        ActionMessages messages = super.getActionMessages( request );
        String title =
        MessageResourcesHelper.getMessage(
               "term.instrument.xref");
        messages.add(
                "GLOBAL_INFO_MESSAGE",
                new ActionMessage( "message.static.add", title) );
        setMessagesInSession( request, messages );
       }
      //Check to see if the manager could be instanced
      catch ( FDRSystemException fse )
      {
         logger.error("unable to get InstrumentManager", fse);
         populateActionErrors( fse, request, "error.crossref.add" );
         return mapping.findForward( "error" );
      }
      catch ( SDRException se )
      {
         logger.error("failed to add instrument cross references", se);
         populateActionErrors( se, request, "error.crossref.add" );
         return mapping.findForward( "error" );
      }
      //Trap any errors that occur in the use case.
      //These trapped errors will not include any validation errors
      catch( Exception e )
      {
         logger.error(e);
         populateActionErrors( e, request, "error" );
         return mapping.findForward( "error" );
      }
      //Tidy up the manager
      finally
      {
             //Close the sourceSystemManager
             SourceSystemManager.close( sourceSystemManager );

             //Close the instrumenttypeManager
             InstrumentTypeManager.close(instrumentTypeManager);

             //Close the countryManager
             CountryManager.close(countryManager);

      }
      //Set the request parameter In session so that it is available when
      //the actual view method is called
     ApplicationUtils.setRequestParameterInSession(
            request,"instrumentId",instrumentForm.getInstrumentId());


      //Go back to view this same instrument again
      logger.debug("addCrossReference <exit>");
      // instrumentId was put into the session just before this, so viewInstrument can find it when
      // no selection is present.
      return mapping.findForward( "view_instrument" );
   }
   /**
    * Delete an instrument cross reference
    * @param mapping         The ActionMapping used to select this instance.
    * @param form            The Form Bean instance, if any.
    * @param request         The request to be processed.
    * @param response        The response to be processed.
    *
    * @return An ActionForward describing where the action would like
    *         the request forwarded.
    *
    * @throws Exception if an exception occurs and an instrumentManager could not be
    *                   retrieved
    */
   public ActionForward deleteCrossReference(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {

      // Deleting needs validateOfActiveFlag to add no errors first. If any error is already
      // present, no selected item is parsed and the failure branch redraws the form.
      logger.debug("deleteCrossReference <entry>");

      InstrumentDAO instrumentDAO = null;
      SourceSystemManager sourceSystemManager = null;
      InstrumentTypeManager instrumentTypeManager = null;
      CountryManager countryManager = null;

           // Declared outside the try block as it is used after it
           InstrumentForm instrumentForm;
      // Every catch below returns, so instrumentForm is always assigned when it is read after this
      // try; a catch that fell through instead would stop this method compiling.
      try
      {
        //Retreive the instrumentForm from the form bean
        instrumentForm = (InstrumentForm) form;

        //Declare a box for the cross reference bean objects
        LinkedList instrumentCrossRefList = new LinkedList(  );

        // Get the list of selected cross references from the form
        String[] crossReferences =
         instrumentForm.getSelectedItems(  );

        //Retrieve the user details from the session
        FDRUser user =
           ApplicationUtils.getUserDetailsFromSession( request );

        //Get a list of any action errors that are associated with this request
        ActionErrors errors = super.getActionErrors( request );

        // Permission to delete cross-references is
         // dependent upon active indicator being set to true for an instrument.
         errors.add(
            instrumentForm.validateOfActiveFlag(
               mapping, request));

         // If we haven't found any errors so far, carry on running through them
         if (( errors == null )||( errors.size(  ) <= 0 ))
      {
        //Create an instance for each individual cross referencer
        for ( int i = 0;
                 ( i < crossReferences.length )&&
         ( ( errors == null )||( errors.size(  ) <= 0 ) ); i++ )
        {
           // The loop condition re-tests errors on every pass, so the first rejected item ends the
           // scan. A selection is deleted in full or not at all.
           InstrumentCrossRefDO instrumentCrossRefDO =
           new InstrumentCrossRefDO(  );
           // Each selected item packs one cross reference as "LOOKUP|<lookup key>|CC|<client
           // code>|ALIASTYPECC|<alias type client code>". For "LOOKUP|K1|CC|ABC|ALIASTYPECC|ISIN"
           // the markers sit at 9 and 16, which gives lookup key "K1", client code "ABC" and alias
           // type "ISIN".
           String crossReference = crossReferences[i];
           //Get the alias type clicode and use this to delete by
            int aliasTypeClientCodeIndex =
               crossReference.indexOf("|ALIASTYPECC|");
            // Only the alias-type marker decides whether an item is accepted. When it is missing,
            // an error is recorded, the loop condition ends the scan, and the failure branch below
            // runs, so nothing is deleted.
            if ( aliasTypeClientCodeIndex > -1  )
            {
               String aliasTypeClientCodeStr =
                  crossReference.substring(
                     aliasTypeClientCodeIndex +
                     "|ALIASTYPECC|".length());

              instrumentCrossRefDO.setInstAliasTypeClicode(
                 aliasTypeClientCodeStr );

               // indexOf finds the first "|CC|", so a lookup key that itself contained that marker
               // would move the split. The client code runs from just after the marker up to the
               // alias-type marker.
               int clientCodeIndex = crossReference.indexOf("|CC|");
               String clientCodeStr =
                  crossReference.substring(
                     clientCodeIndex +
                     "|CC|".length(),
                     aliasTypeClientCodeIndex);

               instrumentCrossRefDO.setClientCode(
                  clientCodeStr );

               // The lookup key starts at a fixed offset of 7, the length of "LOOKUP|", and ends
               // at the client-code marker. The prefix text itself is not compared.
               String lookupKeyStr =
                  crossReference.substring(
                     "LOOKUP|".length(),
                     clientCodeIndex);

               instrumentCrossRefDO.setLookupKey(
                  lookupKeyStr );

            } else
            {
                  String title =
                  MessageResourcesHelper.getMessage(
                    "term.instrument.xref");
                  //If the alias type client code was not found within the query string
                  //it means we have an invalid transaction so add a message to
                  //the list of action errors
                  errors.add("org.apache.struts.action.ACTION_MESSAGE",
                             new ActionMessage( "error.static.delete", title));
           }
            //Set the instrument ID
           instrumentCrossRefDO.setInstrumentId(
              instrumentForm.getInstrumentId(  ));
            //Set the user details that are carrying out the delete
            instrumentCrossRefDO.setInputBy(
               user.getUserName(  ));

            // An item is queued even when it was rejected. The error that rejection adds sends the
            // request to the failure branch, so the list only reaches the delete when every item
            // parsed.
            instrumentCrossRefList.add(
              instrumentCrossRefDO );
        }
      }
      else
      {
         //If we have an error, show the errors and go back to the instrument window
          String title =
         MessageResourcesHelper.getMessage(
            "term.instrument.xref");
      errors.add(
                 "org.apache.struts.action.ACTION_MESSAGE",
                 new ActionMessage("error.static.delete", title));
      }

      //If this delete has failed, we have no option but to abort the delete
      if (( errors != null )&&( errors.size(  ) > 0 ))
      {
         //Show the error
         super.populateActionErrors( request, errors );

        // On failure the instrument is reloaded from the database by the instrumentId request
        // parameter, and the form is refilled the same way viewInstrument fills it before
        // returning to the form with the errors.
        String instrumentId = ApplicationUtils.getRequestParameter(request, "instrumentId");

        instrumentDAO = new InstrumentDAO();

              //Get an instance of the sourceSystemManager from the request
        sourceSystemManager =
                 getSourceSystemManager( request );

             //Get an instance of the instrumentTypeManager from the request
        instrumentTypeManager =
                 getInstrumentTypeManager(request);

              //Get an instance of the countryManager from the request
        countryManager =
                 getCountryManager(request);

               //Get the instrument and copy instrument details into the form
               InstrumentDO instrument =
                  instrumentDAO.getInstrument( instrumentId );

               org.apache.commons.beanutils.BeanUtils.copyProperties(
                  instrumentForm, instrument);

               //The stored coupon is a decimal; show it as a percentage
               if( instrument.getCoupon() != null && !"".equals(instrument.getCoupon())
                   && ApplicationUtils.isDecimal(instrument.getCoupon()) )
               {
                  BigDecimal tmpCoupon = new BigDecimal(instrument.getCoupon());
                  // This is the same fraction-to-percentage conversion as in viewInstrument.
                  instrumentForm.setCoupon(tmpCoupon != null
                     ? tmpCoupon.multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString() : null);
               }

               //Get cross references for this instrument
               List crossRefBeans =
                  getCrossReferences(instrumentDAO,instrumentId);
               instrumentForm.setCrossReferences(crossRefBeans);

               //Get audit trails for this instrument
               List auditsBeans =
                  getAudits(instrumentDAO,instrumentId);
               instrumentForm.setAudits(auditsBeans);

               //Place the cross reference size and the audits size into the form
               //in order to test for validation failures on the JSP
               if (crossRefBeans != null)
               {
                  instrumentForm.setRowCount("xrefCount",crossRefBeans.size());
               }

               if (auditsBeans != null)
               {
                  instrumentForm.setRowCount("auditCount",auditsBeans.size());
               }

               //Set date time properies together with their setters.
               copyIssueDateToForm(instrument, instrumentForm);
               copyExpirationDateToForm(instrument, instrumentForm);
               copyFirstDeliveryDateToForm(instrument, instrumentForm);
               copyLastCouponDateToForm(instrument, instrumentForm);
               copyNextCouponDateToForm(instrument, instrumentForm);
               copyGreyMarketStartDateToForm(instrument, instrumentForm);
               copyLastDeliveryDateToForm(instrument, instrumentForm);
               copyExDividendDateToForm(instrument, instrumentForm);
               copyFirstAccrueDateToForm(instrument, instrumentForm);
               copyFixingDateToForm(instrument, instrumentForm);
               copyPrimaryPaymentDateToForm(instrument, instrumentForm);
               copyClientDate1ToForm(instrument, instrumentForm);
               copyClientDate2ToForm(instrument, instrumentForm);
               copyClientDate3ToForm(instrument, instrumentForm);
               copyClientDate4ToForm(instrument, instrumentForm);
               copyClientDate5ToForm(instrument, instrumentForm);
               copyLastTradingDayToForm(instrument, instrumentForm);
               copySourceInputDateTimeToForm(instrument, instrumentForm);
               copyOverdueDateToForm(instrument, instrumentForm);

               //Set up the instrument bean into the form
               instrumentForm.setViewType("read");

               //Set up the list values
               instrumentForm.setSourceSystems(
                  SDRUtils.toLabelValueBeans(
                     SDRUtils.getSourceSystemBeans(sourceSystemManager)));
               instrumentForm.setInstrumentTypes(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
               instrumentForm.setInstrumentAliasTypes(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentAliasTypeBeans()));
               instrumentForm.setDaycountBasises(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getDaycountBasisBeans()));
               instrumentForm.setSeniorityTypes(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getSeniorityTypeBeans()));
               instrumentForm.setStockExchanges(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getStockExchangeBeans()));
               instrumentForm.setCurrencies(
                  ( SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans())));
               instrumentForm.setCountries(
                  ( SDRUtils.toCountryLabelValueBeans(SDRUtils.getCountryBeans(countryManager))));
               instrumentForm.setPriceTypes(
                  ( InstrumentTypeUtils.toLabelValueBeans(InstrumentTypeUtils.getPriceTypes(instrumentTypeManager))));


               request.setAttribute(REQUEST_KEY_INSTRUMENT, instrumentForm);

               // The failure forward returns to the form with the errors. The selection is not
               // emptied on this path.
               return mapping.findForward( VALIDATION_FAILURE );
      }

      //Get an instance of the manager
      instrumentDAO = new InstrumentDAO();

      //If there are no challenges, then go ahead and delete the cross reference
      instrumentDAO.deleteInstrumentCrossReferences(  instrumentCrossRefList );

      //Force the form to refresh and thus retrieve a list of cross references
      instrumentForm.setSelectedItems( new String[0] );

      //Add a message to say that the delete was successful
         String title =
         MessageResourcesHelper.getMessage(
            "term.instrument.xref");
      ActionMessages messages = super.getActionMessages( request );
      messages.add("GLOBAL_INFO_MESSAGE",
                    new ActionMessage("message.static.delete", title));
      setMessagesInSession( request, messages );
      }
      //Check to see if the manager could be instanced
      catch ( FDRSystemException fse )
      {
         logger.error("unable to get InstrumentManager", fse);
         populateActionErrors( fse, request, "error.manager.creation" );
         return mapping.findForward( "error" );
      }
      catch ( SDRException se )
      {
         logger.error("failed to delete instrument cross references", se);
         populateActionErrors( se, request, "error.crossref.delete" );
         return mapping.findForward( "error" );
      }
      //Trap any errors that occur in the use case.
      //These trapped errors will not include any validation errors
      catch( Exception e )
      {
         logger.error(e);
         populateActionErrors( e, request, "error" );
         return mapping.findForward( "error" );
      }
      //Tidy up the manager
      finally
      {

             //Close the sourceSystemManager
             SourceSystemManager.close( sourceSystemManager );

             //Close the instrumenttypeManager
             InstrumentTypeManager.close(instrumentTypeManager);

             //Close the countryManager
             CountryManager.close(countryManager);

      }

      //Go back to view this same instrument again
      logger.debug("deleteCrossReference <exit>");

      //Set the request parameter In session so that it is available when
      //the actual view method is called
      ApplicationUtils.setRequestParameterInSession(
            request,"instrumentId",instrumentForm.getInstrumentId());

      // This forward goes back through viewInstrument, which takes selectedItems[0] as the
      // instrument ID whenever a selection exists. That is why the selection of cross-reference
      // keys was emptied after the delete. The instrumentId stored in the session just above is
      // the value that view falls back to.
      return mapping.findForward( "view_instrument" );
   }
   /**
    * Add an instrument
    * @param mapping         The ActionMapping used to select this instance.
    * @param form            The Form Bean instance, if any.
    * @param request         The request to be processed.
    * @param response        The response to be processed.
    *
    * @return An ActionForward describing where the action would like
    *         the request forwarded.
    *
    * @throws Exception if an exception occurs and an ManagerManager could not be
    *                   retrieved
    */
   public ActionForward addInstrument(
      ActionMapping mapping,
       ActionForm form,
       HttpServletRequest request,
       HttpServletResponse response)
       throws Exception {

      logger.debug("addInstrument <entry>");

      InstrumentDAO instrumentDAO = null;
      SourceSystemManager sourceSystemManager = null;
      InstrumentTypeManager instrumentTypeManager = null;
      CountryManager countryManager = null;
      PartyLegalManager partyLegalManager = null;

      try
      {

         //Get the form bean
         InstrumentForm instrumentForm =
            (InstrumentForm) form;

         //Get the UserDetails object out of the session
         FDRUser user =
            ApplicationUtils.getUserDetailsFromSession( request );

         //Populate the field-entry errors into the request
         ActionErrors errors = super.getActionErrors( request );

         errors.add(
            instrumentForm.validate(mapping, request));
         logger.debug("addInstrument errors.size="+String.valueOf(errors.size()));
         instrumentDAO = new InstrumentDAO(  );

         //Oracle specific
         if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
         {
            // Only on Oracle is the entered ID checked for uniqueness. On Teradata the entered ID
            // is replaced by a sequence value after copyProperties below.
            if ( !instrumentDAO.checkInstrumentUnique(
                 instrumentForm.getInstrumentId(  ) ) )
            {
               errors.add(
                  "instrument.edit.instrument.id",
                  new ActionMessage( "error.not.unique" ) );
               logger.debug("addInstrument - INSTRUMENT_EDIT_ID " +
                            "error.not.unique");
            }
         }

         // The party-legal manager is opened before validation and closed in finally on every
         // path.
         partyLegalManager = getPartyLegalManager( request );

         //Validation of Guarantor ID
         Iterator it = errors.get("instrument.edit.guarantor.id");
         // The guarantor lookup runs only when validate left no message under this property, so a
         // field that was already rejected is not reported a second time.
         if ( !it.hasNext() )
         {
            // A blank guarantor sets guarantorCode to "", so copyProperties carries an empty code
            // into the DO.
            if ( StringUtils.isNotEmpty( instrumentForm.getGuarantorId() ) )
            {
               // Oracle checks the entered value as a party-legal ID, and Teradata resolves it as
               // a client code. Any other dialect skips both checks and leaves guarantorCode as
               // submitted.
               if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
               {
                  if ( !partyLegalManager.validateID(
                       new PartyLegalDO(instrumentForm.getGuarantorId()),
                       user))
                  {
                     errors.add(
                        "instrument.edit.guarantor.id",
                        new ActionMessage( "error.invalid") );
                  }
               }
               else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
               {
                  PartyLegalDO partyLegalDO = new PartyLegalDO();
                  partyLegalDO.setPartyLegalClientCode(
                     instrumentForm.getGuarantorId() );

                  // On success the ID is read back from the same partyLegalDO that was passed to
                  // validateClientCode. It becomes the guarantor code that reaches the DO.
                  if ( !partyLegalManager.validateClientCode( partyLegalDO, user) )
                     errors.add(
                        "instrument.edit.guarantor.id",
                        new ActionMessage( "error.invalid") );
                  else
                     instrumentForm.setGuarantorCode( partyLegalDO.getPartyLegalId() );
               }
            }
            else
               instrumentForm.setGuarantorCode("");
         }

         //Validation of Issuer ID
         it = errors.get("instrument.edit.issuer.id");
         // The same rules as the guarantor apply to the issuer: skipped if the field is already
         // flagged, cleared when blank, resolved by dialect.
         if ( !it.hasNext() )
         {
            if ( StringUtils.isNotEmpty( instrumentForm.getIssuerId() ) )
            {
               if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
               {
                  if ( !partyLegalManager.validateID(
                       new PartyLegalDO( instrumentForm.getIssuerId() ),
                       user ) )
                     errors.add(
                        "instrument.edit.issuer.id",
                        new ActionMessage( "error.invalid") );
               }
               else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
               {
                  PartyLegalDO partyLegalDO = new PartyLegalDO();
                  partyLegalDO.setPartyLegalClientCode( instrumentForm.getIssuerId() );
                  if ( !partyLegalManager.validateClientCode( partyLegalDO, user) )
                     errors.add(
                        "instrument.edit.issuer.id",
                        new ActionMessage( "error.invalid") );
                  else
                     instrumentForm.setIssuerCode( partyLegalDO.getPartyLegalId() );
               }
            }
            else
               instrumentForm.setIssuerCode("");
         }

         // Guarantor and issuer codes must be settled above, before this copy, or the DO would
         // receive them as submitted. On Teradata the ID is then replaced by the next sequence
         // value. This happens before the client-code check, so that check receives the ID the new
         // row would get. The sequence is read even when validation fails afterwards.
         InstrumentDO instrumentDO =
            copyProperties(
               instrumentForm );

         //Teradata specific
         if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            instrumentDO.setInstrumentId(
               instrumentDAO.getInstrumentSequence(  )   );

         if ( !ApplicationUtils.isEmpty(
            instrumentDO.getInstrClientCode() ) )
         {
            // The flag is read from message resources with "N" as the default. Only the exact
            // string "Y" turns the duplicate client-code check off.
            String allowDuplicateClientCode =
              MessageResourcesHelper.getMessagex(
                 "allow.static.client.code.duplicates", "N");

            if ( ( "Y".equals(allowDuplicateClientCode) == false) &&
                    ( instrumentDAO.checkInstrumentUniqueClientCode
                       ( instrumentDO.getInstrumentId(),
                         instrumentDO.getInstrClientCode() ) == false ) )
            {
               errors.add(
                  "instrument.edit.client.code",
                  new ActionMessage( "error.already.exists" ) );
            }
         }
         logger.debug("addInstrument errors.size="+String.valueOf(errors.size()));

         //Check to see if there were any errors from the validator
         if (( errors != null )&&( errors.size(  ) > 0 ))
         {
           //Get the text describing this page
           //for the ACTION_MESSAGE_LABEL message

              String title =
            MessageResourcesHelper.getMessage(
                 "term.instrument");
              // This summary message is added only after other errors exist, so it never causes
              // the failure on its own.
              errors.add("org.apache.struts.action.ACTION_MESSAGE",
                         new ActionMessage( "error.static.add", title));

         //Show the error
           super.populateActionErrors( request, errors );

              //Get an instance of the sourceSystemManager from the request
              sourceSystemManager =
                 getSourceSystemManager( request );

              //Get an instance of the instrumentTypeManager from the request
              instrumentTypeManager =
                 getInstrumentTypeManager(request);

              //Get an instance of the countryManager from the request
              countryManager =
                 getCountryManager(request);

               // The failure view is redrawn in create mode with the submitted values. No cross
               // references or audits are loaded, because no instrument has been stored yet.
               instrumentForm.setViewType("create");

               //Set up the list values
               instrumentForm.setSourceSystems(
                  SDRUtils.toLabelValueBeans(
                     SDRUtils.getSourceSystemBeans(sourceSystemManager)));
               instrumentForm.setInstrumentTypes(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
               instrumentForm.setInstrumentAliasTypes(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentAliasTypeBeans()));
               instrumentForm.setDaycountBasises(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getDaycountBasisBeans()));
               instrumentForm.setSeniorityTypes(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getSeniorityTypeBeans()));
               instrumentForm.setStockExchanges(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getStockExchangeBeans()));
               instrumentForm.setCurrencies(
                  ( SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans())));
               instrumentForm.setCountries(
                  ( SDRUtils.toCountryLabelValueBeans(SDRUtils.getCountryBeans(countryManager))));
               instrumentForm.setPriceTypes(
                  ( InstrumentTypeUtils.toLabelValueBeans(InstrumentTypeUtils.getPriceTypes(instrumentTypeManager))));

               //Flag to show details section if its hidden
               instrumentForm.setDetailsSectionVisible( true );

               request.setAttribute(REQUEST_KEY_INSTRUMENT, instrumentForm);
               return mapping.findForward( VALIDATION_FAILURE );
      }

      //Date time properies together with their setters.
      copyDateProperties(instrumentForm, instrumentDO);
      // Date strings are parsed only after validation has passed. An unparsable date throws
      // SDRException. This method has no handler of its own for that, so the generic catch sends
      // the user to the error page, not back to the form.
      instrumentDAO.addInstrument(instrumentDO, user);

      //Add a message to say that the add was successful
         String title =
            MessageResourcesHelper.getMessage(
          "term.instrument");
      ActionMessages messages = super.getActionMessages( request );
      messages.add("GLOBAL_INFO_MESSAGE",
                    new ActionMessage("message.static.add", title));
      setMessagesInSession( request, messages );

         }
      //Check to see if the manager could be instanced
      catch ( FDRSystemException fse )
      {
         logger.error("unable to get InstrumentManager", fse);
         populateActionErrors( fse, request, "error.manager.creation" );
         return mapping.findForward( "error" );
      }
      //Trap any errors that occur in the use case.
      //These trapped errors will not include any validation errors
      catch( Exception e )
      {
         logger.error(e);
         populateActionErrors( e, request, "error" );
         return mapping.findForward( "error" );
      }
      //Tidy up the manager
      finally
      {

             //Close the sourceSystemManager
             SourceSystemManager.close( sourceSystemManager );

             //Close the instrumenttypeManager
             InstrumentTypeManager.close(instrumentTypeManager);

             //Close the countryManager
             CountryManager.close(countryManager);

             //Close the partyLegal manager
             PartyLegalManager.close( partyLegalManager );

      }


      logger.debug("addInstrument <exit>");
      return mapping.findForward( ADD_SUCCESS );
   }
   /**
    * Edit an instrument
    * @param mapping         The ActionMapping used to select this instance.
    * @param form            The Form Bean instance, if any.
    * @param request         The request to be processed.
    * @param response        The response to be processed.
    *
    * @return An ActionForward describing where the action would like
    *         the request forwarded.
    *
    * @throws Exception if an exception occurs and an ManagerManager could not be
    *                   retrieved
    */
   public ActionForward updateInstrument(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {

      logger.debug("updateInstrument <entry>");

      InstrumentDAO instrumentDAO = null;
      SourceSystemManager sourceSystemManager = null;
      InstrumentTypeManager instrumentTypeManager = null;
      CountryManager countryManager = null;
      PartyLegalManager partyLegalManager = null;

      try
      {

         //Get the form bean
         InstrumentForm instrumentForm =
            (InstrumentForm) form;

         //Get the UserDetails object out of the session
         FDRUser user =
            ApplicationUtils.getUserDetailsFromSession( request );

         //Populate the field-entry errors into the request
         ActionErrors errors = super.getActionErrors( request );

         errors.add(
            instrumentForm.validate(mapping, request));


         // Unlike addInstrument, the party checks here run even when validate already flagged the
         // field, so one property can carry two messages.
         partyLegalManager = getPartyLegalManager( request );
         //Validation of Guarantor ID
         if ( !ApplicationUtils.isEmpty( instrumentForm.getGuarantorId() ))
         {
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
            {
               if ( !partyLegalManager.validateID(
                    new PartyLegalDO(instrumentForm.getGuarantorId()),
                    user))
               {
                  errors.add(
                     "instrument.edit.guarantor.id",
            new ActionMessage("error.invalid"));
               }
            }
            else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            {
               PartyLegalDO partyLegalDO = new PartyLegalDO();
               partyLegalDO.setPartyLegalClientCode(
                     instrumentForm.getGuarantorId() );

               if ( !partyLegalManager.validateClientCode( partyLegalDO, user) )
                  errors.add(
                     "instrument.edit.guarantor.id",
            new ActionMessage("error.invalid"));
            else
                  instrumentForm.setGuarantorCode( partyLegalDO.getPartyLegalId() );
            }
         }
         else
            instrumentForm.setGuarantorCode("");

         //Validation of Issuer ID
         if ( !ApplicationUtils.isEmpty( instrumentForm.getIssuerId() ) )
         {
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
            {
               if ( !partyLegalManager.validateID(
                    new PartyLegalDO( instrumentForm.getIssuerId() ),
                    user ) )
                  errors.add(
                     "instrument.edit.issuer.id",
            new ActionMessage("error.invalid"));
            }
            else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            {
               PartyLegalDO partyLegalDO = new PartyLegalDO();
               partyLegalDO.setPartyLegalClientCode( instrumentForm.getIssuerId() );
               if ( !partyLegalManager.validateClientCode( partyLegalDO, user) )
                  errors.add(
                     "instrument.edit.issuer.id",
            new ActionMessage("error.invalid"));
               else
                  instrumentForm.setIssuerCode( partyLegalDO.getPartyLegalId() );
            }
         }
         else
            instrumentForm.setIssuerCode("");


         // On update the instrument ID comes from the form as submitted. No sequence value is
         // drawn and no Oracle uniqueness check is made.
         instrumentDAO  = new InstrumentDAO(  );

         InstrumentDO instrumentDO =
            copyProperties( instrumentForm );

         if ( !ApplicationUtils.isEmpty(
            instrumentDO.getInstrClientCode() ) )
         {
            String allowDuplicateClientCode =
              MessageResourcesHelper.getMessagex("allow.static.client.code.duplicates", "N");

            // The same rule as on add applies: only "Y" from allow.static.client.code.duplicates
            // skips the client-code check.
            if ( ( "Y".equals(allowDuplicateClientCode) == false) &&
                    ( instrumentDAO.checkInstrumentUniqueClientCode
                       ( instrumentDO.getInstrumentId(),
                       instrumentDO.getInstrClientCode() ) == false ) )
            {
               errors.add(
                  "instrument.edit.client.code",
            new ActionMessage("error.already.exists"));
            }
         }

         //Check to see if there were any errors from the validator
         if (( errors != null )&&( errors.size(  ) > 0 ))
         {
         //Get the text describing this page
         //for the ACTION_MESSAGE_LABEL message

           String title =
             MessageResourcesHelper.getMessage("header.sdr.instrument");
         errors.add(
           "org.apache.struts.action.ACTION_MESSAGE",
           new ActionMessage("error.static.update", title));

         //Show the error
           super.populateActionErrors( request, errors );

         // The failure branch keeps the user's entered values and does not reload the instrument.
         // Only cross references and audits are fetched again, keyed by the instrumentId request
         // parameter, and the view type is "read".
         String instrumentId = ApplicationUtils.getRequestParameter(request, "instrumentId");
              //Get an instance of the sourceSystemManager from the request
        sourceSystemManager =
                 getSourceSystemManager( request );

             //Get an instance of the instrumentTypeManager from the request
        instrumentTypeManager =
                 getInstrumentTypeManager(request);

              //Get an instance of the countryManager from the request
        countryManager =
                 getCountryManager(request);

               //Get cross references for this instrument
               List crossRefBeans =
                  getCrossReferences(instrumentDAO,instrumentId);
               instrumentForm.setCrossReferences(crossRefBeans);

               //Get audit trails for this instrument
               List auditsBeans =
                  getAudits(instrumentDAO,instrumentId);
               instrumentForm.setAudits(auditsBeans);

               //Place the cross reference size and the audits size into the form
               //in order to test for validation failures on the JSP
               if (crossRefBeans != null)
               {
                  instrumentForm.setRowCount("xrefCount",crossRefBeans.size());
               }

               if (auditsBeans != null)
               {
                  instrumentForm.setRowCount("auditCount",auditsBeans.size());
               }


               //Set up the instrument bean into the form
               instrumentForm.setViewType("read");

               //Set up the list values
               instrumentForm.setSourceSystems(
                  SDRUtils.toLabelValueBeans(
                     SDRUtils.getSourceSystemBeans(sourceSystemManager)));
               instrumentForm.setInstrumentTypes(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
               instrumentForm.setInstrumentAliasTypes(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentAliasTypeBeans()));
               instrumentForm.setDaycountBasises(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getDaycountBasisBeans()));
               instrumentForm.setSeniorityTypes(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getSeniorityTypeBeans()));
               instrumentForm.setStockExchanges(
                  SDRUtils.toLabelValueBeans(instrumentDAO.getStockExchangeBeans()));
               instrumentForm.setCurrencies(
                  ( SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans())));
               instrumentForm.setCountries(
                  ( SDRUtils.toCountryLabelValueBeans(SDRUtils.getCountryBeans(countryManager))));
               instrumentForm.setPriceTypes(
                  ( InstrumentTypeUtils.toLabelValueBeans(InstrumentTypeUtils.getPriceTypes(instrumentTypeManager))));

               //Flag to show details section if its hidden
               instrumentForm.setDetailsSectionVisible( true );

               request.setAttribute(REQUEST_KEY_INSTRUMENT, instrumentForm);

               return mapping.findForward( VALIDATION_FAILURE );
      }

      // Date time properies together with their setters.
      copyDateProperties( instrumentForm, instrumentDO);
      // Here an SDRException from date parsing or from the update reaches the SDRException handler
      // with the error.instrument.update key.
      instrumentDAO.updateInstrument( instrumentDO, user);

      //Add a message to say that the update was successful
        ActionMessages messages = super.getActionMessages( request );
            String title =
            MessageResourcesHelper.getMessage(
               "term.instrument");
      messages.add("GLOBAL_INFO_MESSAGE",
                    new ActionMessage("message.static.update", title));
      setMessagesInSession( request, messages );

         }
      //Check to see if the manager could be instanced
      catch ( FDRSystemException fse )
      {
         logger.error("unable to get InstrumentManager", fse);
         populateActionErrors( fse, request, "error.manager.creation" );
         return mapping.findForward( "error" );
      }
      catch ( SDRException se )
      {
         logger.error("failed to update instrument ", se);
         populateActionErrors( se, request, "error.instrument.update" );
         return mapping.findForward( "error" );
      }
      //Trap any errors that occur in the use case.
      //These trapped errors will not include any validation errors
      catch( Exception e )
      {
         logger.error(e);
         populateActionErrors( e, request, "error" );
         return mapping.findForward( "error" );
      }
      //Tidy up the manager
      finally
      {

             //Close the sourceSystemManager
             SourceSystemManager.close( sourceSystemManager );

             //Close the instrumenttypeManager
             InstrumentTypeManager.close(instrumentTypeManager);

             //Close the countryManager
             CountryManager.close(countryManager);

             //Close the partyLegal Manager
             PartyLegalManager.close( partyLegalManager );

      }

      logger.debug("updateInstrument <exit>");
      return mapping.findForward( UPDATE_SUCCESS );
   }

   /**
    * Copies from InstrumentForm to an InstrumentDO.
    * @param form between jsp and bean.
    * @return An InstrumentDO containing the data that has been entered
    * @throws IllegalAccessException
    * @throws InvocationTargetException
    */
   private InstrumentDO copyProperties( InstrumentForm form)
   throws IllegalAccessException, InvocationTargetException, SDRException
   {
      //Copy the value properities from the form to the DO
      InstrumentDO instrumentDO = new InstrumentDO(  );


      // BeanUtils copies every matching form property, including the coupon text as entered. The
      // type and coupon changes below must come after this copy, or it would overwrite them.
      org.apache.commons.beanutils.BeanUtils.copyProperties( instrumentDO, form);

      // The instrument type travels as a nested DO that holds only the form's instrTypeId.
      InstrumentTypeDO instrumentTypeDO = new InstrumentTypeDO();
      instrumentTypeDO.setInstrumentTypeId(form.getInstrTypeId());
      instrumentDO.setInstrumentType(instrumentTypeDO);

      // The coupon set in form is a percentage and need to be stroed in DB as a decimal.
      // e.g. coupon 7.534 percent need to be saved as 0.07534
      
      if( form.getCoupon()!= null && !"".equals(form.getCoupon()) 
          &&   ApplicationUtils.isDecimal(form.getCoupon()) )
      {
         logger.debug("copyProperties form.getCoupon=" + form.getCoupon());
         BigDecimal tmpCoupon = new BigDecimal(form.getCoupon());
         // This is the inverse of the display conversion: "7.534" becomes 0.07534 and "5" becomes
         // 0.05. Dividing by 100 always terminates, so divide without a MathContext cannot throw
         // here. The stored string comes from BigDecimal.toString.
         instrumentDO.setCoupon(tmpCoupon != null ? String.valueOf(tmpCoupon.divide(BigDecimal.valueOf(100))) : null);
         logger.debug("copyProperties instrumentDO.getCoupon=" + instrumentDO.getCoupon());
      }

      return instrumentDO;
   }

   /**
    * Copies the date time properties from the form to the DO.
    *
    * @param form
    * @param instrumentDO
    * @return the given InstrumentDO
    * @throws IllegalAccessException
    * @throws InvocationTargetException
    * @throws SDRException
    */
   private InstrumentDO copyDateProperties( InstrumentForm form, InstrumentDO instrumentDO)
   throws IllegalAccessException, InvocationTargetException, SDRException
   {
      // This is called only after validation has passed. The first unparsable date aborts with
      // SDRException, and the dates after it are not copied.
      logger.debug("copyDateProperties <entry>");

      // Date time properies together with their setters.
      copyIssueDateToDO(instrumentDO, form);
      copyExpirationDateToDO(instrumentDO, form);
      copyFirstDeliveryDateToDO(instrumentDO, form);
      copyLastCouponDateToDO(instrumentDO, form);
      copyNextCouponDateToDO(instrumentDO, form);
      copyGreyMarketStartDateToDO(instrumentDO, form);
      copyLastDeliveryDateToDO(instrumentDO, form);
      copyExDividendDateToDO(instrumentDO, form);
      copyFirstAccrueDateToDO(instrumentDO, form);
      copyFixingDateToDO(instrumentDO, form);
      copyPrimaryPaymentDateToDO(instrumentDO, form);
      copyClientDate1ToDO(instrumentDO, form);
      copyClientDate2ToDO(instrumentDO, form);
      copyClientDate3ToDO(instrumentDO, form);
      copyClientDate4ToDO(instrumentDO, form);
      copyClientDate5ToDO(instrumentDO, form);
      copyLastTradingDayToDO(instrumentDO, form);
      copySourceInputDateTimeToDO(instrumentDO, form);
      copyOverdueDateToDO(instrumentDO, form);

      logger.debug("copyDateProperties <exit>");
      return instrumentDO;
   }

   /**
    * getEmptyInstrument
    * This method sets up an empty InstrumentForm for the client to use when
    * they wish to add a new instrument into the system. It extracts
    * instrument system codes from the database and places them in the form,
    * so that they can be rendered as part of the client response
    *
    * @param mapping         The ActionMapping used to select this instance.
    * @param form            The Form Bean instance, if any.
    * @param request         The request to be processed.
    * @param response        The response to be processed.
    *
    * @return An ActionForward describing where the action would like
    *         the request forwarded.
    *
    * @throws Exception if an exception occurs and an InstrumentManager could not be
    *                   retrieved
    */
   public ActionForward getEmptyInstrument(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {

      logger.debug("getEmptyInstrument <entry>");

      //Type down the incoming form
      InstrumentForm instrumentForm = (InstrumentForm) form;
      // Create mode tells the shared view that no instrument exists yet.
      instrumentForm.setViewType("create");

      InstrumentDAO instrumentDAO = null;
      SourceSystemManager sourceSystemManager = null;
      InstrumentTypeManager instrumentTypeManager = null;
      CountryManager countryManager = null;

      try
      {
         //Get the instrument helper
         instrumentDAO  =  new InstrumentDAO();

         //Get an instance of the sourceSystemManager from the request
         sourceSystemManager =
            getSourceSystemManager( request );

         //Get an instance of the countryManager from the request
         countryManager =
            getCountryManager(request);

         //Get an instance of the instrumentTypeManager from the request
         instrumentTypeManager =
            getInstrumentTypeManager(request);

         // Defaults for a new instrument: active "A", and shared flag "1" with its description
         // "Fungible".
         instrumentForm.setActive("A");
         instrumentForm.setSharedFlag("1");
         instrumentForm.setSharedFlagDesc("Fungible");

         //Set up the list values into the form
         instrumentForm.setSourceSystems(
            SDRUtils.toLabelValueBeans(
               SDRUtils.getSourceSystemBeans(sourceSystemManager)));
         instrumentForm.setInstrumentTypes(
            SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentTypeBeans()));
         instrumentForm.setInstrumentAliasTypes(
            SDRUtils.toLabelValueBeans(instrumentDAO.getInstrumentAliasTypeBeans()));
         instrumentForm.setDaycountBasises(
            SDRUtils.toLabelValueBeans(instrumentDAO.getDaycountBasisBeans()));
         instrumentForm.setSeniorityTypes(
            SDRUtils.toLabelValueBeans(instrumentDAO.getSeniorityTypeBeans()));
         instrumentForm.setStockExchanges(
            SDRUtils.toLabelValueBeans(instrumentDAO.getStockExchangeBeans()));
         instrumentForm.setCurrencies(
            ( SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans())));

         instrumentForm.setCountries(
            ( SDRUtils.toCountryLabelValueBeans(SDRUtils.getCountryBeans(countryManager))));
         instrumentForm.setPriceTypes(
            ( InstrumentTypeUtils.toLabelValueBeans(InstrumentTypeUtils.getPriceTypes(instrumentTypeManager))));

         request.setAttribute(REQUEST_KEY_INSTRUMENT, instrumentForm);

       }  catch ( FDRSystemException fse )
      {
         logger.error("unable to get InstrumentManager", fse);
         populateActionErrors( fse, request, "error.manager.creation" );
         return mapping.findForward( "error" );
       }  catch ( Exception e )
      {
         logger.error(e);
         populateActionErrors( e, request, "error" );
         return mapping.findForward( "error" );
       }  finally
      {

         //Close the sourceSystemManager
         SourceSystemManager.close( sourceSystemManager );

         //Close the instrumentTypeManager
         InstrumentTypeManager.close(instrumentTypeManager);

         //Close the countryManager
         CountryManager.close(countryManager);

      }


      request.setAttribute(REQUEST_KEY_INSTRUMENT,
                            instrumentForm);

      logger.debug("getEmptyInstrument <exit>");
      return mapping.findForward( READ_SUCCESS);
   }

   public void
   copyIssueDateToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      // An empty or null string sets the date to null, so clearing the field in the form clears
      // the stored date.
      if (StringUtils.isNotEmpty(form.getIssueDateStr()) == true)
      {
         logger.debug("copyIssueDateToDO <entry> Date: " + form.getIssueDateStr());
         instrDO.setIssueDate(
            convertDateTimeStringToDate(
                  form.getIssueDateStr()));
      }
      else
      {
         // This explicit null is the clearing step. Removing it would let a blank field keep a
         // date already on the DO.
         Date date = null;
         instrDO.setIssueDate(date);
      }

      logger.debug("copyIssueDateToDO <exit>");
   }

   public void
   copyExpirationDateToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getExpirationDateStr()) == true)
      {
         logger.debug("copyExpirationDateToDO <entry> Date: " + form.getExpirationDateStr());
         instrDO.setExpirationDate(
            convertDateTimeStringToDate(
                  form.getExpirationDateStr()));
      }
      else
      {
         Date date = null;
         instrDO.setExpirationDate(date);
      }

      logger.debug("copyExpirationDateToDO <exit>");
   }

   public void
   copyFirstDeliveryDateToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getFirstDeliveryDateStr()) == true)
      {
         logger.debug("copyFirstDeliveryDateToDO <entry> Date: " + form.getFirstDeliveryDateStr());
         instrDO.setFirstDeliveryDate(
            convertDateTimeStringToDate(
                  form.getFirstDeliveryDateStr()));
      }
      else
      {
         Date date = null;
         instrDO.setFirstDeliveryDate(date);
      }

      logger.debug("copyFirstDeliveryDateToDO <exit>");
   }

   public void
   copyLastCouponDateToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getLastCouponDateStr()) == true)
      {
         logger.debug("copyLastCouponDateToDO <entry> Date: " + form.getLastCouponDateStr());
         instrDO.setLastCouponDate(
            convertDateTimeStringToDate(
                  form.getLastCouponDateStr()));
      }
      else
      {
         Date date = null;
         instrDO.setLastCouponDate(date);
      }

      logger.debug("copyLastCouponDateToDO <exit>");
   }

   public void
   copyNextCouponDateToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getNextCouponDateStr()) == true)
      {
         logger.debug("copyNextCouponDateToDO <entry> Date: " + form.getNextCouponDateStr());
         instrDO.setNextCouponDate(
            convertDateTimeStringToDate(
                  form.getNextCouponDateStr()));
      }
      else
      {
         Date date = null;
         instrDO.setNextCouponDate(date);
      }

      logger.debug("copyNextCouponDateToDO <exit>");
   }

   public void
   copyGreyMarketStartDateToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getGreyMarketStartDateStr()) == true)
      {
         logger.debug("copyGreyMarketStartDateToDO <entry> Date: " + form.getGreyMarketStartDateStr());
         instrDO.setGreyMarketStartDate(
            convertDateTimeStringToDate(
                  form.getGreyMarketStartDateStr()));
      }
      else
      {
         Date date = null;
         instrDO.setGreyMarketStartDate(date);
      }

      logger.debug("copyGreyMarketStartDateToDO <exit>");
   }

   public void
   copyLastDeliveryDateToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getLastDeliveryDateStr()) == true)
      {
         logger.debug("copyLastDeliveryDateToDO <entry> Date: " + form.getLastDeliveryDateStr());
         instrDO.setLastDeliveryDate(
            convertDateTimeStringToDate(
                  form.getLastDeliveryDateStr()));
      }
      else
      {
         Date date = null;
         instrDO.setLastDeliveryDate(date);
      }

      logger.debug("copyLastDeliveryDateToDO <exit>");
   }

   public void
   copyExDividendDateToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getExDividendDateStr()) == true)
      {
         logger.debug("copyExDividendDateToDO <entry> Date: " + form.getExDividendDateStr());
         instrDO.setExDividendDate(
            convertDateTimeStringToDate(
                  form.getExDividendDateStr()));
      }
      else
      {
         Date date = null;
         instrDO.setExDividendDate(date);
      }

      logger.debug("copyExDividendDateToDO <exit>");
   }

   public void
   copyFirstAccrueDateToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getFirstAccrueDateStr()) == true)
      {
         logger.debug("copyFirstAccrueDateToDO <entry> Date: " + form.getFirstAccrueDateStr());
         instrDO.setFirstAccrueDate(
            convertDateTimeStringToDate(
                  form.getFirstAccrueDateStr()));
      }
      else
      {
         Date date = null;
         instrDO.setFirstAccrueDate(date);
      }

      logger.debug("copyFirstAccrueDateToDO <exit>");
   }

   public void
   copyFixingDateToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getFixingDateStr()) == true)
      {
         logger.debug("copyFixingDateToDO <entry> Date: " + form.getFixingDateStr());
         instrDO.setFixingDate(
            convertDateTimeStringToDate(
                  form.getFixingDateStr()));
      }
      else
      {
         Date date = null;
         instrDO.setFixingDate(date);
      }

      logger.debug("copyFixingDateToDO <exit>");
   }

   public void
   copyPrimaryPaymentDateToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getPrimaryPaymentDateStr()) == true)
      {
         logger.debug("copyPrimaryPaymentDateToDO <entry> Date: " + form.getPrimaryPaymentDateStr());
         instrDO.setPrimaryPaymentDate(
            convertDateTimeStringToDate(
                  form.getPrimaryPaymentDateStr()));
      }
      else
      {
         Date date = null;
         instrDO.setPrimaryPaymentDate(date);
      }

      logger.debug("copyPrimaryPaymentDateToDO <exit>");
   }

   public void
   copyClientDate1ToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getClientDateStr1()) == true)
      {
         logger.debug("copyClientDate1ToDO <entry> Date: " + form.getClientDateStr1());
         instrDO.setClientDate1(
            convertDateTimeStringToDate(
                  form.getClientDateStr1()));
      }
      else
      {
         Date date = null;
         instrDO.setClientDate1(date);
      }

      logger.debug("copyClientDate1ToDO <exit>");
   }

   public void
   copyClientDate2ToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getClientDateStr2()) == true)
      {
         logger.debug("copyClientDate2ToDO <entry> Date: " + form.getClientDateStr2());
         instrDO.setClientDate2(
            convertDateTimeStringToDate(
                  form.getClientDateStr2()));
      }
      else
      {
         Date date = null;
         instrDO.setClientDate2(date);
      }

      logger.debug("copyClientDate2ToDO <exit>");
   }

   public void
   copyClientDate3ToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getClientDateStr3()) == true)
      {
         logger.debug("copyClientDate3ToDO <entry> Date: " + form.getClientDateStr3());
         instrDO.setClientDate3(
            convertDateTimeStringToDate(
                  form.getClientDateStr3()));
      }
      else
      {
         Date date = null;
         instrDO.setClientDate3(date);
      }

      logger.debug("copyClientDate3ToDO <exit>");
   }

   public void
   copyClientDate4ToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getClientDateStr4()) == true)
      {
         logger.debug("copyClientDate4ToDO <entry> Date: " + form.getClientDateStr4());
         instrDO.setClientDate4(
            convertDateTimeStringToDate(
                  form.getClientDateStr4()));
      }
      else
      {
         Date date = null;
         instrDO.setClientDate4(date);
      }

      logger.debug("copyClientDate4ToDO <exit>");
   }

   public void
   copyClientDate5ToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getClientDateStr5()) == true)
      {
         logger.debug("copyClientDate5ToDO <entry> Date: " + form.getClientDateStr5());
         instrDO.setClientDate5(
            convertDateTimeStringToDate(
                  form.getClientDateStr5()));
      }
      else
      {
         Date date = null;
         instrDO.setClientDate5(date);
      }

      logger.debug("copyClientDate5ToDO <exit>");
   }

   public void
   copyLastTradingDayToDO(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyLastTradingDayToDO <entry> ");

      // The stored value has the form "<day>D<month>M", so day "2" and month "1" give "2D1M". If
      // either part is null or empty the DO is left untouched rather than cleared, unlike the date
      // fields.
      if ((form.getLastTradingDayDay() != null) &&
          (form.getLastTradingDayMonth() != null) &&
          ("".equals(form.getLastTradingDayDay()) == false) &&
          ("".equals(form.getLastTradingDayMonth()) == false))
      {
         instrDO.setLastTradingDay(
            form.getLastTradingDayDay() +
            "D" +
            form.getLastTradingDayMonth() +
            "M");
      }

      logger.debug("copyLastTradingDayToDO <exit>");

   }

   public void
   copyIssueDateToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      //Check to see if there is an issue date to display
      if (instrDO.getIssueDate() != null)
      {
         //Format the DO date
         form.setIssueDateStr(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getIssueDate()));
      }

      logger.debug("copyIssueDateToForm <exit>");
   }

   public void
   copyExpirationDateToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyExpirationDateToForm <entry> ");

      //Check if there is an expiration date to display
      if (instrDO.getExpirationDate() != null)
      {
         //Format the DO date
         form.setExpirationDateStr(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getExpirationDate()));
      }

      logger.debug("copyExpirationDateToForm <exit>");
   }

   public void
   copyFirstDeliveryDateToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyFirstDeliveryDateToForm <entry> ");

      //Check if there is an first delivery date to display
      if (instrDO.getFirstDeliveryDate() != null)
      {
         //Format the DO date
         form.setFirstDeliveryDateStr(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getFirstDeliveryDate()));
      }

      logger.debug("copyFirstDeliveryDateToForm <exit>");
   }

   public void
   copyLastCouponDateToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyLastCouponDateToForm <entry> ");

      //Check if there is an last coupon date to display
      if (instrDO.getLastCouponDate() != null)
      {
         //Format the DO date
         form.setLastCouponDateStr(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getLastCouponDate()));
      }

      logger.debug("copyLastCouponDateToForm <exit>");
   }

   public void
   copyNextCouponDateToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyNextCouponDateToForm <entry> ");

      //Check if there is an next coupon date to display
      if (instrDO.getNextCouponDate() != null)
      {
         //Format the DO date
         form.setNextCouponDateStr(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getNextCouponDate()));
      }

      logger.debug("copyNextCouponDateToForm <exit>");
   }

   public void
   copyGreyMarketStartDateToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyGreyMarketStartDateToForm <entry> ");

      //Check if there is an grey market start to display
      if (instrDO.getGreyMarketStartDate() != null)
      {
         //Format the DO date
         form.setGreyMarketStartDateStr(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getGreyMarketStartDate()));
      }

      logger.debug("copyGreyMarketStartDateToForm <exit>");
   }

   public void
   copyLastDeliveryDateToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyLastDeliveryDateToForm <entry> ");

      //Check if there is an last deliver to display
      if (instrDO.getLastDeliveryDate() != null)
      {
         //Format the DO date
         form.setLastDeliveryDateStr(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getLastDeliveryDate()));
      }

      logger.debug("copyLastDeliveryDateToForm <exit>");
   }

   public void
   copyExDividendDateToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyExDividendDateToForm <entry> ");

      //Check if there is an ex-dividend to display
      if (instrDO.getExDividendDate() != null)
      {
         //Format the DO date
         form.setExDividendDateStr(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getExDividendDate()));
      }

      logger.debug("copyExDividendDateToForm <exit>");
   }

   public void
   copyFirstAccrueDateToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyFirstAccrueDateToForm <entry> ");

      //Check if there is an first accrue to display
      if (instrDO.getFirstAccrueDate() != null)
      {
         //Format the DO date
         form.setFirstAccrueDateStr(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getFirstAccrueDate()));
      }

      logger.debug("copyFirstAccrueDateToForm <exit>");
   }

   public void
   copyFixingDateToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyFixingDateToForm <entry> ");

      //Check if there is an fixing date to display
      if (instrDO.getFixingDate() != null)
      {
         //Format the DO date
         form.setFixingDateStr(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getFixingDate()));
      }

      logger.debug("copyFixingDateToForm <exit>");
   }

   public void
   copyPrimaryPaymentDateToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyPrimaryPaymentDateToForm <entry> ");

      //Check if there is an primary payment date to display
      if (instrDO.getPrimaryPaymentDate() != null)
      {
         //Format the DO date
         form.setPrimaryPaymentDateStr(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getPrimaryPaymentDate()));
      }

      logger.debug("copyPrimaryPaymentDateToForm <exit>");
   }

   public void
   copyClientDate1ToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyClientDate1ToForm <entry> ");

      //Check if there is an client date 1 to display
      if (instrDO.getClientDate1() != null)
      {
         //Format the DO date
         form.setClientDateStr1(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getClientDate1()));
      }

      logger.debug("copyClientDate1ToForm <exit>");
   }

   public void
   copyClientDate2ToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyClientDate2ToForm <entry> ");

      //Check if there is an client date 2 to display
      if (instrDO.getClientDate2() != null)
      {
         //Format the DO date
         form.setClientDateStr2(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getClientDate2()));
      }

      logger.debug("copyClientDate2ToForm <exit>");
   }

   public void
   copyClientDate3ToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyClientDate3ToForm <entry> ");

      //Check if there is an client date 3 to display
      if (instrDO.getClientDate3() != null)
      {
         //Format the DO date
         form.setClientDateStr3(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getClientDate3()));
      }

      logger.debug("copyClientDate3ToForm <exit>");
   }

   public void
   copyClientDate4ToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyClientDate4ToForm <entry> ");

      //Check if there is an client date 4 to display
      if (instrDO.getClientDate4() != null)
      {
         //Format the DO date
         form.setClientDateStr4(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getClientDate4()));
      }

      logger.debug("copyClientDate4ToForm <exit>");
   }

   public void
   copyClientDate5ToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyClientDate5ToForm <entry> ");

      //Check if there is an client date 5 to display
      if (instrDO.getClientDate5() != null)
      {
         //Format the DO date
         form.setClientDateStr5(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getClientDate5()));
      }

      logger.debug("copyClientDate5ToForm <exit>");
   }

   public void
   copySourceInputDateTimeToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      // Source input time is shown with the global date-time format, not the standard date format
      // used by the other dates.
      logger.debug("copySourceInputDateTimeToForm <entry> ");

      //Check if there is a source input time to display
      if (instrDO.getSourceInputTime() != null)
      {
         //Format the DO date
         form.setSourceInputTimeString(
            ApplicationUtils.dateToStringWithGlobalDateTimeFormat(
               instrDO.getSourceInputTime()));
      }

      logger.debug("copySourceInputDateTimeToForm <exit>");
   }

   public void
   copySourceInputDateTimeToDO(InstrumentDO instrDO, InstrumentForm form)
     throws SDRException
   {
      logger.debug("copySourceInputDateTimeToDO <entry> ");

      //Parse the source input time from the form
      try
      {
         // Unlike the other date copies there is no empty check: the string always goes to
         // parseDate. It is parsed with the global date-time pattern rather than the date pattern
         // the other fields use.
         instrDO.setSourceInputTime(
            ResultsHelper.parseDate(
               form.getSourceInputTimeString(),
                  ApplicationUtils.getJavaGlobalDateTimeFormat()));
      }
      catch (FDRParsingException e)
      {
         throw new SDRException("Cannot convert SourceInputDate to date format.", e);
      }

      logger.debug("copySourceInputDateTimeToDO <exit>");
   }

   public void
   copyLastTradingDayToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyLastTradingDayToForm <entry> ");

      String lastTradingDay =
         instrDO.getLastTradingDay();
      // This parses the "<day>D<month>M" form written by copyLastTradingDayToDO. A null or
      // malformed value leaves the form fields as they were.
      if ( lastTradingDay != null )
      {
         int indexOfDay =
            lastTradingDay.indexOf('D');
         // indexOfDay > 0 requires at least one character before the D, so "D1M" yields nothing.
         if (indexOfDay > 0)
         {
            String dayFraction =
               lastTradingDay.substring(0, indexOfDay);
            logger.debug("copyLastTradingDayToForm lastTradingDay=" +
                         lastTradingDay +
                         " indexOfDay=" +
                         String.valueOf(indexOfDay) +
                        " dayFraction=" +
                        dayFraction);
            // The M is searched for from the D onward, so an M in the day part is ignored. "2D1M"
            // gives day "2" and month "1"; "2DM" gives an empty month; with no M the form is left
            // unchanged.
            int indexOfMonth =
               lastTradingDay.indexOf('M', indexOfDay);
            if (indexOfMonth > indexOfDay)
            {
               String monthFraction =
                  lastTradingDay.substring(indexOfDay + 1, indexOfMonth);
               logger.debug("copyLastTradingDayToForm lastTradingDay=" +
                            lastTradingDay +
                            " indexOfMonth=" +
                            String.valueOf(indexOfMonth) +
                           " monthFraction=" +
                           monthFraction);
               form.setLastTradingDayDay(dayFraction);
               form.setLastTradingDayMonth(monthFraction);
            }
         }
      }

      logger.debug("copyLastTradingDayToForm <exit>");
   }



   private Date
   convertDateTimeStringToDate(String inputDateTimeString)
         throws SDRException
   {
      logger.debug("convertDateTimeStringToDate <entry> ");

      Date dateRet = null;
      try
      {
         // Every date field except the source input time is parsed with the global date format
         // here, despite this method's name.
         dateRet = ResultsHelper.parseDate(
            inputDateTimeString, ApplicationUtils.getJavaGlobalDateFormat());
      }
      catch (FDRParsingException e)
      {
         // A parse failure is rethrown as SDRException naming both the input and the expected
         // pattern, so the caller's log shows what was rejected.
         throw new SDRException("Function convertDateTimeStringToDate cannot convert inputDateTimeString='" +
                                inputDateTimeString + "' to '" +
                                ApplicationUtils.getJavaGlobalDateFormat() +
                                "' format.", e);
      }

      logger.debug("convertDateTimeStringToDate <exit>");

      return(dateRet);
   }

   public void
   copyOverdueDateToForm(InstrumentDO instrDO, InstrumentForm form)
   {
      logger.debug("copyOverdueDateToForm <entry> ");

      //Check if there is an overdue date to display
      if (instrDO.getOverdueDate() != null)
      {
         //Format the DO date
         form.setOverdueDateStr(
            ApplicationUtils.dateToStringWithStandardFormatNew(
               instrDO.getOverdueDate()));
      }

      logger.debug("copyOverdueDateToForm <exit>");
   }


   public void
   copyOverdueDateToDO(InstrumentDO instrDO, InstrumentForm form)
      throws SDRException
   {
      if (StringUtils.isNotEmpty(form.getOverdueDateStr()) == true)
      {
         logger.debug("copyOverdueDateToDO <entry> Date: " + form.getOverdueDateStr());
         instrDO.setOverdueDate(
            convertDateTimeStringToDate(
                  form.getOverdueDateStr()));
      }
      else
      {
         Date date = null;
         instrDO.setOverdueDate(date);
      }

      logger.debug("copyOverdueDateToDO <exit>");
   }
}
