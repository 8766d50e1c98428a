package uk.co.cybenex.fulcrum.modules.fdr.sdr;

import javax.servlet.http.HttpServletRequest;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.dispatch.FDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.branch.model.BranchManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model.CalendarManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.categoryclass.model.CategoryClassManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model.CityManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.complexitytype.model.ComplexityTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.EntitySchemaManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.GaapManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.LedgerManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model.FXRateManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.HierarchyTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.industrycategory.model.IndustryCategoryManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model.EntityTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model.IpeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.model.PickListManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.EventTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.FinancialAmountManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingDriverManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingSchemaManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.model.TaxCategoryManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Base class for the SDR dispatch actions. Each getter builds a new manager on every call, bound
 * to the user held in the session at that moment. Nothing is cached, so two calls in one request
 * give two separate instances. A manager kept beyond the request still holds the user it was built
 * with.
 */
public class SDRBaseDispatchAction extends FDRBaseDispatchAction {

    /**
     * One logger is shared by every instance of every subclass. It is bound to
     * SDRBaseDispatchAction and not to the runtime class, so entries from these getters always
     * appear under this class's name, whichever subclass called them.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(SDRBaseDispatchAction.class);

    /**
     * Protected, so only subclasses can be built. The full-access task names go to the superclass
     * unchanged and are not kept here.
     */
    protected SDRBaseDispatchAction(String[] fullAccessTasks) {
        super(fullAccessTasks);
    }


    /**
     * Returns {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookManager} instance for the User contained in the request.
     *
     * @param request the request
     * @return the corresponding {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookManager}
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
     */
    protected BookManager getBookManager(HttpServletRequest request) throws FDRSystemException {

        // The entry and exit debug lines frame only a successful build. On failure the exit line
        // is skipped, so in debug logs an entry with no matching exit marks a failed call.
        logger.debug("getBookManager <entry>");

        // The user is fetched afresh on each call and handed to the constructor as returned. There
        // is no null check here, so the constructor alone decides what happens when the session
        // holds no user.
        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
        // Set to null only so the variable is definitely assigned before the try. The catch always
        // ends by throwing, so this value is never used.
        BookManager mgr = null;

        // Only FDRSystemException is caught. Any other exception thrown by the constructor leaves
        // this method without the error entry below, and without the exit debug line.
        try {
            mgr = new BookManager(user);
        }
        catch (FDRSystemException fse) {
            logger.error("Unable to create the BookManager", fse);
            // The same instance is rethrown, so its original stack trace is kept. If a caller logs
            // it again, the failure is recorded twice.
            throw fse;
        }

        logger.debug("getBookManager <exit>");

        // This is never null. A constructor either returns an object or throws, so the null start
        // value above cannot reach callers.
        return mgr;
    }

    /**
      * Returns {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingDriverManager} instance for the User contained in the request.
      *
      * @param request the request
      * @return the corresponding {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingDriverManager}
      * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
      */
     protected PostingDriverManager getPostingDriverManager(HttpServletRequest request) throws FDRSystemException {

         logger.debug("getPostingDriverManager <entry>");

         FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
         PostingDriverManager mgr = null;

         try {
             mgr = new PostingDriverManager(user);
         }
         catch (FDRSystemException fse) {
             logger.error("Unable to create the PostingDriverManager", fse);
             throw fse;
         }

         logger.debug("getPostingDriverManager <exit>");

         return mgr;
     }


     /**
      * Returns {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.HierarchyTypeManager} instance for the User contained in the request.
      *
      * @param request the request
      * @return the corresponding {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.HierarchyTypeManager}
      * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
      */
     protected HierarchyTypeManager getHierarchyTypeManager(HttpServletRequest request) throws FDRSystemException {

         logger.debug("getHierarchyTypeManager <entry>");

         FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
         HierarchyTypeManager mgr = null;

         try {
             mgr = new HierarchyTypeManager(user);
         }
         catch (FDRSystemException fse) {
             logger.error("Unable to create the HierarchyTypeManager", fse);
             throw fse;
         }

         logger.debug("getHierarchyTypeManager <exit>");

         return mgr;
     }

      /**
      * Returns {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingSchemaManager} instance for the User contained in the request.
      *
      * @param request the request
      * @return the corresponding {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingSchemaManager}
      * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
      */
     protected PostingSchemaManager getEntitySchemaManager(HttpServletRequest request) throws FDRSystemException {

         // Despite its name, this method builds a PostingSchemaManager, not an
         // EntitySchemaManager. Subclasses that need an EntitySchemaManager must call
         // getEntitySchemaManagerForEntitySchema. Renaming or retyping either method changes what
         // every subclass caller gets.
         logger.debug("getEntitySchemaManager <entry>");

         FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
         PostingSchemaManager mgr = null;

         try {
             mgr = new PostingSchemaManager(user);
         }
         catch (FDRSystemException fse) {
             logger.error("Unable to create the EntitySchemaManager", fse);
             throw fse;
         }

         logger.debug("getEntitySchemaManager <exit>");

         return mgr;
     }



     /**
      * Returns {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.EntitySchemaManager} instance for the User contained in the request.
      *
      * @param request the request
      * @return the corresponding {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.EntitySchemaManager}
      * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
      */
     protected EntitySchemaManager getEntitySchemaManagerForEntitySchema(HttpServletRequest request) throws FDRSystemException {

         logger.debug("getEnitySchemaManagerForEntitySchema <entry>");

         FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
         EntitySchemaManager mgr = null;

         try {
             // This is the only getter in this class that returns an EntitySchemaManager. The
             // similarly named getEntitySchemaManager returns a PostingSchemaManager.
             mgr = new EntitySchemaManager(user);
         }
         catch (FDRSystemException fse) {
             logger.error("Unable to create the EntitySchemaManager", fse);
             throw fse;
         }

         logger.debug("getEntitySchemaManagerForEntitySchema <exit>");

         return mgr;
     }


      /**
      * Returns {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model.IpeManager} instance for the User contained in the request.
      *
      * @param request the request
      * @return the corresponding {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model.IpeManager}
      * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
      */
     protected IpeManager getIpeManager(HttpServletRequest request) throws FDRSystemException {

         logger.debug("getIpeManager <entry>");

         FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
         IpeManager mgr = null;

         try {
             mgr = new IpeManager(user);
         }
         catch (FDRSystemException fse) {
             logger.error("Unable to create the IpeManager", fse);
             throw fse;
         }

         logger.debug("getIpeManager <exit>");

         return mgr;
     }

         /**
         * Returns {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.FinancialAmountManager} instance for the User contained in the request.
         *
         * @param request the request
         * @return the corresponding {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.FinancialAmountManager}
         * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
         */
        protected FinancialAmountManager getFinancialAmountManager(HttpServletRequest request) throws FDRSystemException {

         logger.debug("getFinancialAmountManager <entry>");

         FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
         FinancialAmountManager mgr = null;

         try {
             mgr = new FinancialAmountManager(user);
         }
         catch (FDRSystemException fse) {
             logger.error("Unable to create the FinancialAmountManager", fse);
             throw fse;
         }

         logger.debug("getFinancialAmountManager <exit>");

         return mgr;
        }

        /**
      * Returns {@link EventTypeManager} instance for the User contained in the request.
      *
      * @param request the request
      * @return the corresponding {@link EventTypeManager}
      * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
      */
     protected EventTypeManager getEventTypeManager(HttpServletRequest request) throws FDRSystemException {

         logger.debug("getEventTypeManager <entry>");

         FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
         EventTypeManager mgr = null;

         try {
             mgr = new EventTypeManager(user);
         }
         catch (FDRSystemException fse) {
             logger.error("Unable to create the EventTypeManager", fse);
             throw fse;
         }

         logger.debug("getEventTypeManager <exit>");

         return mgr;
     }

     /**
      * Returns {@link PartyLegalManager} instance for the User contained in the request.
      *
      * @param request the request
      * @return the corresponding {@link PartyLegalManager}
      * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
      */
     protected PartyLegalManager getPartyLegalManager(HttpServletRequest request) throws FDRSystemException {

         logger.debug("getPartyLegalManager <entry>");

         FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
         PartyLegalManager mgr = null;

         try {
             mgr = new PartyLegalManager(user);
         }
         catch (FDRSystemException fse) {
             logger.error("Unable to create the PartyLegalManager", fse);
             throw fse;
         }

         logger.debug("getPartyLegalManager <exit>");

         return mgr;

     }


     /**
     * Returns {@link LedgerManager} instance for the User contained in the request.
     *
     * @param request the request
     * @return the corresponding {@link LedgerManager}
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
     */
    protected LedgerManager getLedgerManager(HttpServletRequest request) throws FDRSystemException {

        logger.debug("getLedgerManager <entry>");

        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
        LedgerManager mgr = null;

        try {
            mgr = new LedgerManager(user);
        }
        catch (FDRSystemException fse) {
            logger.error("Unable to create the LedgerManager", fse);
            throw fse;
        }

        logger.debug("getLedgerManager <exit>");

        return mgr;
    }


    /**
     * Returns {@link GaapManager} instance for the User contained in the request.
     *
     * @param request the request
     * @return the corresponding {@link GaapManager}
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
     */
    protected GaapManager getGaapManager(HttpServletRequest request) throws FDRSystemException {

        logger.debug("getGaapManager <entry>");

        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
        GaapManager mgr = null;

        try {
            mgr = new GaapManager(user);
        }
        catch (FDRSystemException fse) {
            logger.error("Unable to create the GaapManager", fse);
            throw fse;
        }

        logger.debug("getGaapManager <exit>");

        return mgr;
    }
     /**
      * Returns {@link EntityTypeManager} instance for the User contained in the request.
      *
      * @param request the request
      * @return the corresponding {@link EntityTypeManager}
      * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
      */
     protected EntityTypeManager getEntityTypeManager(HttpServletRequest request) throws FDRSystemException {

         logger.debug("getEntityTypeManager <entry>");

         FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
         EntityTypeManager mgr = null;

         try {
             mgr = new EntityTypeManager(user);
         }
         catch (FDRSystemException fse) {
             logger.error("Unable to create the EntityTypeManager", fse);
             throw fse;
         }

         logger.debug("getEntityTypeManager <exit>");

         return mgr;
     }

    /**
      * Returns {@link CountryManager} instance for the User contained in the request.
      *
      * @param request the request
      * @return the corresponding {@link CountryManager}
      * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
      */
     protected CountryManager getCountryManager(HttpServletRequest request) throws FDRSystemException {

         logger.debug("getCountryManager <entry>");

         FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
         CountryManager mgr = null;

         try {
             mgr = new CountryManager(user);
         }
         catch (FDRSystemException fse) {
             logger.error("Unable to create the Country Manager", fse);
             throw fse;
         }

         logger.debug("getCountryManager <exit>");

         return mgr;
     }

    /**
      * Returns {@link ComplexityTypeManager} instance for the User contained in the request.
      *
      * @param request the request
      * @return the corresponding {@link ComplexityTypeManager}
      * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
      */

     protected ComplexityTypeManager getComplexityTypeManager(HttpServletRequest request) throws FDRSystemException{

         logger.debug("getComplexityTypeManager <entry>");

         FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
         ComplexityTypeManager mgr = null;

         try {
             mgr = new ComplexityTypeManager(user);
         }
         catch (FDRSystemException fse) {
             logger.error("Unable to create the Complexity Type Manager", fse);
             throw fse;
         }

         logger.debug("getComplexityTypeManager <exit>");

         return mgr;




     }


    /**
    * Returns {@link CategoryClassManager} instance for the User contained in the request.
    *
    * @param request the request
    * @return the corresponding {@link CategoryClassManager}
    * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
    */

    protected CategoryClassManager getCategoryClassManager(HttpServletRequest request) throws FDRSystemException{

     logger.debug("getCategoryClassManager <entry>");

     FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
     CategoryClassManager mgr = null;

     try {
         mgr = new CategoryClassManager(user);
     }
     catch (FDRSystemException fse) {
         logger.error("Unable to create the Complexity Type Manager", fse);
         throw fse;
     }

     logger.debug("getCategoryClassManager <exit>");

     return mgr;

    }

     /**
    * Returns {@link IndustryCategoryManager} instance for the User contained in the request.
    *
    * @param request the request
    * @return the corresponding {@link IndustryCategoryManager}
    * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
    */

    protected IndustryCategoryManager getIndustryCategoryManager(HttpServletRequest request) throws FDRSystemException{

     logger.debug("getIndustryCategoryManager <entry>");

     FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
     IndustryCategoryManager mgr = null;

     try {
         mgr = new IndustryCategoryManager(user);
     }
     catch (FDRSystemException fse) {
         logger.error("Unable to create the Complexity Type Manager", fse);
         throw fse;
     }

     logger.debug("getIndustryCategoryManager <exit>");

     return mgr;

    }


    /**
     * Returns {@link CityManager} instance for the User contained in the request.
     *
     * @param request the request
     * @return the corresponding {@link CityManager}
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
     */
    protected CityManager getCityManager(HttpServletRequest request) throws FDRSystemException {

        logger.debug("getCityManager <entry>");

        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
        CityManager mgr = null;

        try {
            mgr = new CityManager(user);
        }
        catch (FDRSystemException fse) {
            logger.error("Unable to create the City Manager", fse);
            throw fse;
        }

        logger.debug("getCityManager <exit>");

        return mgr;
    }

    /**
     * Returns {@link FXRateManager} instance for the User contained in the request.
     *
     * @param request the request
     * @return the corresponding {@link FXRateManager}
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
     */
    protected FXRateManager getFXRateManager(HttpServletRequest request) throws FDRSystemException {

        logger.debug("getFXRateManager <entry>");

        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
        FXRateManager mgr = null;

        try {
            mgr = new FXRateManager(user);
        }
        catch (FDRSystemException fse) {
            logger.error("Unable to create the FXRate Manager", fse);
            throw fse;
        }

        logger.debug("getFXRateManager <exit>");

        return mgr;
    }

    /**
     * Returns {@link SourceSystemManager} instance for the User contained in the request.
     *
     * @param request the request
     * @return the corresponding {@link SourceSystemManager}
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
     */
    protected SourceSystemManager getSourceSystemManager(HttpServletRequest request) throws FDRSystemException {

        logger.debug("getSourceSystemManager <entry>");

        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
        SourceSystemManager mgr = null;

        try {
            mgr = new SourceSystemManager(user);
        }
        catch (FDRSystemException fse) {
            logger.error("Unable to create the Source System Manager", fse);
            throw fse;
        }

        logger.debug("getSourceSystemManager <exit>");

        return mgr;
    }

      /**
     * Returns {@link TaxCategoryManager} instance for the User contained in the request.
     *
     * @param request the request
     * @return the corresponding {@link TaxCategoryManager}
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
     */
    protected TaxCategoryManager getTaxCategoryManager(HttpServletRequest request) throws FDRSystemException {

        logger.debug("getTaxCategoryManager <entry>");

        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
        TaxCategoryManager mgr = null;

        try {
            mgr = new TaxCategoryManager(user);
        }
        catch (FDRSystemException fse) {
            logger.error("Unable to create the Tax Category Manager", fse);
            throw fse;
        }

        logger.debug("getTaxCategoryManager <exit>");

        return mgr;
    }

    /**
      * Returns {@link InstrumentTypeManager} instance for the User contained in the request.
      *
      * @param request the request
      * @return the corresponding {@link InstrumentTypeManager}
      * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
      */
     protected InstrumentTypeManager getInstrumentTypeManager(HttpServletRequest request) throws FDRSystemException {

         logger.debug("getInstrumentTypeManager <entry>");

         FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
         InstrumentTypeManager mgr = null;

         try {
             mgr = new InstrumentTypeManager(user);
         }
         catch (FDRSystemException fse) {
             logger.error("Unable to create the InstrumentTypeManager", fse);
             throw fse;
         }

         logger.debug("getInstrumentTypeManager <exit>");

         return mgr;
     }


    /**
     * Returns {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeManager} instance for the User contained in the request.
     *
     * @param request the request
     * @return the corresponding {@link uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeManager}
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
     */
    protected PartyTypeManager getPartyTypeManager(HttpServletRequest request) throws FDRSystemException {

        logger.debug("getPartyTypeManager <entry>");

        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
        PartyTypeManager mgr = null;

        try {
            mgr = new PartyTypeManager(user);
        }
        catch (FDRSystemException fse) {
            logger.error("Unable to create the PartyTypeManager", fse);
            throw fse;
        }

        logger.debug("getPartyTypeManager <exit>");

        return mgr;
    }

    /**
     * Returns {@link AccountManager} instance for the User contained in the request.
     *
     * @param request the request
     * @return the corresponding {@link AccountManager}
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
     */
    protected AccountManager getAccountManager(HttpServletRequest request) throws FDRSystemException {

        logger.debug("getAccountManager <entry>");

        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
        AccountManager mgr = null;

        try {
            mgr = new AccountManager(user);
        }
        catch (FDRSystemException fse) {
            logger.error("Unable to create the Currency Manager", fse);
            throw fse;
        }

        logger.debug("getAccountManager <exit>");

        return mgr;
    }

    /**
     * Returns {@link CalendarManager} instance for the User contained in the request.
     *
     * @param request the request
     * @return the corresponding {@link CalendarManager}
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
     */
    protected CalendarManager getCalendarManager(HttpServletRequest request) throws FDRSystemException {

        logger.debug("getCalendarManager <entry>");

        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
        CalendarManager mgr = null;

        try {
            mgr = new CalendarManager(user);
        }
        catch (FDRSystemException fse) {
            logger.error("Unable to create the Currency Manager", fse);
            throw fse;
        }

        logger.debug("getCalendarManager <exit>");

        return mgr;
    }


    /**
     * Returns {@link PartyBusinessManager} instance for the User contained in the request.
     *
     * @param request the request
     * @return the corresponding {@link PartyBusinessManager}
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
     */
    protected PartyBusinessManager getPartyBusinessManager(HttpServletRequest request) throws FDRSystemException {

        logger.debug("getPartyBusinessManager <entry>");

        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
        PartyBusinessManager mgr = null;

        try {
            mgr = new PartyBusinessManager(user);
        }
        catch (FDRSystemException fse) {
            logger.error("Unable to create the PartyBusinessManager", fse);
            throw fse;
        }

        logger.debug("getPartyBusinessManager <exit>");

        return mgr;
    }


    /**
     * Returns {@link BranchManager} instance for the User contained in the request.
     *
     * @param request the request
     * @return the corresponding {@link BranchManager}
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
     */
    protected BranchManager getBranchManager(HttpServletRequest request) throws FDRSystemException {

        logger.debug("getBranchManager <entry>");

        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
        BranchManager mgr = null;

        try {
            mgr = new BranchManager(user);
        }
        catch (FDRSystemException fse) {
            logger.error("Unable to create the BranchManager", fse);
            throw fse;
        }

        logger.debug("getBranchManager <exit>");

        return mgr;
    }


    /**
     * Returns {@link PickListManager} instance for the User contained in the request.
     *
     * @param request the request
     * @return the corresponding {@link PickListManager}
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException any user related issues
     */

    protected PickListManager getPickListManager(HttpServletRequest request) throws FDRSystemException {

        logger.debug("getPickListManager <entry>");
        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
        PickListManager mgr = null;

        try {
            mgr = new PickListManager(user);
        }
        catch (FDRSystemException fse) {
            logger.error("Unable to create the PickListManager", fse);
            // This getter differs from all the others here. The caught exception is not rethrown
            // as is but wrapped in a new FDRSystemException built from it. Callers therefore
            // receive a different instance from the one just written to the error log, and
            // anything that inspects the caught exception directly sees the wrapper.
            throw new FDRSystemException(fse);
        }

        logger.debug("getPickListManager <exit>");

        return mgr;
    }



}
