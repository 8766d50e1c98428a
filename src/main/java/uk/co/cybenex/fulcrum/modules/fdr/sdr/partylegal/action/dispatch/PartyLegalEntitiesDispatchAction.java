/*
 * Handles the Struts dispatch requests for the party legal entity screens: show a blank search
 * page, run a filtered search, return to the last search, and delete the selected entities. Each
 * search handler opens the managers it needs and puts the form into the request together with
 * label-value lists of party types, countries and cities. It closes every manager in a finally
 * block, whether it succeeds or fails. A valid filtered search is saved in form history under
 * plEntities, and the back handler replays it from there; opening the blank page clears that
 * history. The delete handler stores its confirmation message in the session, and
 * getPartyLegalEntities copies session messages back into the request.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model.CityDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model.CityManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view.PartyLegalBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view.PartyLegalEntitiesForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/** Action handler for party legal entities operations.
 */
public class PartyLegalEntitiesDispatchAction extends SDRBaseDispatchAction
{
  /** Logger instance.
   */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PartyLegalEntitiesDispatchAction.class);


  /** The name of the request key for manipulating party legal entities.
   */
  public static final String       REQUEST_KEY_PARTY_LEGAL_ENTITIES      = "entities";

  /**
   * Key used by getPartyLegalEntitiesByFilteredCriteria to save the last valid filter form in form
   * history, and by getPartyLegalEntitiesBack to read it back.
   */
  public static final String       REQUEST_KEY_PARTY_LEGAL_ENTITIES_FORM = "plEntities";

  /** The name of the request key for manipulating countries.
   */
  public static final String       REQUEST_KEY_COUNTRIES                 = "countries";

  /** The name of the request key for manipulating cities.
   */
  public static final String       REQUEST_KEY_CITIES                    = "cities";

  /**
   * Forward name returned when the filter form fails validation.
   */
  public static final String       VALIDATION_FAILURE                    = "validation_failure";

  public static final String       INVALID_TRANSACTION                   = "invalid_transaction";

  /**
   * Task keys handed to SDRBaseDispatchAction through the constructor; the base class decides how
   * they are used.
   */
  private static String[] fullAccessTasks = {
  	"task.static.data.party.legal.view","task.static.data.party.legal.add","task.static.data.party.legal.delete","task.static.data.party.legal.update"
  };

  public PartyLegalEntitiesDispatchAction()
  {
		super(fullAccessTasks);
  }

    /**
     * Reruns the last valid filtered search. If there is no saved form, for example on a first
     * visit or after getPartyLegalEntities cleared the history, it shows the blank search page
     * instead.
     */
    public ActionForward getPartyLegalEntitiesBack(ActionMapping mapping,
                                                      ActionForm incomingForm,
                                                      HttpServletRequest request,
                                                      HttpServletResponse response) throws java.lang.Exception
    {
        logger.debug("getPartyLegalEntitiesBack <entry>");

        ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITIES_FORM);
        if (form == null)
        {
          return getPartyLegalEntities(mapping, incomingForm, request, response);
        }
        else
        {
            logger.debug("getPartyLegalEntitiesBack <exit>");
            
            // BeanUtils.copyProperties copies from its second argument into its first, so the
            // saved criteria are copied onto the incoming form. The saved form, not the incoming
            // one, is then passed to the filtered search.
            BeanUtils.copyProperties(incomingForm, form);
            
            return getPartyLegalEntitiesByFilteredCriteria(mapping, form, request, response);
        }
    }

    /**
     * Shows the search page with no results: a new form, the three option lists, and any messages
     * waiting in the session.
     */
    public ActionForward getPartyLegalEntities(ActionMapping mapping,
                                           ActionForm incomingForm,
                                           HttpServletRequest request,
                                           HttpServletResponse response) throws java.lang.Exception
    {
        logger.debug("getPartyLegalEntities <entry>");

    	PartyLegalManager partyLegalMgr = null;
    	PartyTypeManager partyTypeManager = null;
    	CountryManager countryManager = null;
    	CityManager cityManager = null;

        try
        {
          // Clear the form history for the Party Legal Entities form and remove all filter criteria.
          clearFormHistory(request);

        	// create instance of Party Legal Manager
          partyLegalMgr = getPartyLegalManager(request);

          // Picks up messages left in the session by an earlier handler, such as the confirmation
          // that deletePartyLegalEntities stores, and adds them to this request.
          ActionMessages messages = getMessagesFromSession(request);
          super.populateActionMessages(request, messages);

          List partyLegalBeansList = null;
          // A new form is used instead of the incoming one, so no earlier filter values show. The
          // bean list stays null because no search has run yet.
          PartyLegalEntitiesForm form = new PartyLegalEntitiesForm();

          form.setPartyLegalBeansList(partyLegalBeansList);

          partyTypeManager = getPartyTypeManager(request);
          countryManager = getCountryManager(request);
          cityManager = getCityManager(request);

          request.setAttribute("party.types", SDRUtils.toPartyTypeLabelValueBeans(SDRUtils.getPartyTypeBeans(partyTypeManager)));
          request.setAttribute(REQUEST_KEY_COUNTRIES, SDRUtils.toCountryLabelValueBeans(SDRUtils.getCountryBeans(countryManager)));
          request.setAttribute(REQUEST_KEY_CITIES, SDRUtils.toCityLabelValueBeans(SDRUtils.getCityBeans(cityManager)));
          request.setAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITIES, form);
        }
        catch (FDRSystemException fse)
        {
          // The catches go from most specific to Exception, so a failure to create a manager gets
          // its own message key, error.manager.creation, rather than the generic get error.
          logger.error("unable to get Party Legal Manager", fse);
          populateActionErrors(fse, request, "error.manager.creation");
          return mapping.findForward("error");
        }
        catch (SDRException se)
        {
          logger.error("Failed to get Party Legal Entities", se);
          populateActionErrors(se, request, "error.party.legal.get");
          return mapping.findForward("error");
        }
        catch (Exception e)
        {
          logger.error("Failed to get Party Legal Entities", e);
          populateActionErrors(request, "error.party.legal.get");
          return mapping.findForward("error");
        }
        finally
        {
        	// close Party Legal Manager
        	PartyLegalManager.close(partyLegalMgr);
        	// close Party Type manager.
          PartyTypeManager.close(partyTypeManager);
          // close Country manager.
          CountryManager.close(countryManager);
          // close City Manager.
          CityManager.close(cityManager);
        }

        // Reached only when the try block completes, because every catch returns early.
        logger.debug("getPartyLegalEntities <exit>");
        return mapping.findForward("success");
    }

    /**
     * First validates the filter form. If the form passes, the handler saves it to history, builds
     * a PartyLegalDO from the criteria, asks PartyLegalManager for the matches and turns them into
     * beans for the list. If validation fails, it shows the same form again with a null list and
     * the option lists, forwards to validation_failure, and leaves the saved history unchanged.
     */
    public ActionForward getPartyLegalEntitiesByFilteredCriteria(ActionMapping mapping,
                                                                 ActionForm incomingForm,
                                                                 HttpServletRequest request,
                                                                 HttpServletResponse response) throws java.lang.Exception
    {
        logger.debug("getPartyLegalEntitiesByFilteredCriteria <entry>");

        PartyLegalManager partyLegalMgr = null;
        
        CountryManager countryManager = null;
        CityManager cityManager = null;
        PartyTypeManager partyTypeManager = null;

        try
        {
          // create instance of Party Legal Manager
          partyLegalMgr = getPartyLegalManager(request);
          // The cast expects the mapping to supply a PartyLegalEntitiesForm; any other form type
          // throws ClassCastException, which the generic catch reports.
          PartyLegalEntitiesForm form = (PartyLegalEntitiesForm) incomingForm;

          countryManager = getCountryManager(request);
          cityManager = getCityManager(request);

          // Starts from the errors the base class already holds for this request and adds the
          // form's own validation errors to them. So an earlier error also sends the request down
          // the failure path, even when every filter field is valid.
          ActionErrors errors = super.getActionErrors(request);

          errors.add(form.validate(mapping, request));

	        if (errors != null && errors.size() > 0)
	        {
            // A failed validation shows no rows, even if this form held results from an earlier
            // search.
            form.setPartyLegalBeansList(null);
            partyTypeManager = getPartyTypeManager(request);
  	        request.setAttribute("party.types",
  	            		SDRUtils.toPartyTypeLabelValueBeans(
                    SDRUtils.getPartyTypeBeans(partyTypeManager)));
  	        request.setAttribute(REQUEST_KEY_COUNTRIES,
  	            		SDRUtils.toCountryLabelValueBeans(
                    SDRUtils.getCountryBeans(countryManager)));
  	        request.setAttribute(REQUEST_KEY_CITIES,
  	            		SDRUtils.toCityLabelValueBeans(
                    SDRUtils.getCityBeans(cityManager)));
            request.setAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITIES, form);

            super.populateActionErrors(request, errors);
            return mapping.findForward(VALIDATION_FAILURE);
        }

        //Reset the form history store
        clearFormHistory(request);
        // History is cleared before the save, so only this latest valid form is kept for
        // getPartyLegalEntitiesBack to replay.
        setFormHistory(request, REQUEST_KEY_PARTY_LEGAL_ENTITIES_FORM, form);

        // The data object acts as the filter: each criterion on the form is copied into the
        // matching DO field before the DO is passed to the manager.
        PartyLegalDO partyLegalDO = new PartyLegalDO();
        CountryDO countryResidenceDO = new CountryDO();
        CityDO cityDO = new CityDO();

        //For convenience the CountryResidence and City objects have only
        //their keys set in the dataobjects.
        countryResidenceDO.setCountryId(form.getCountryResidenceId());
        cityDO.setCityId(form.getCityId());

        partyLegalDO.setPartyLegalId(form.getPartyLegalId());
        // Party type, country of residence and city are wrapped in DOs that carry only their ids.
        partyLegalDO.setPartyType(new PartyTypeDO(form.getPartyTypeId()));
        partyLegalDO.setFullLegalName(form.getFullLegalName());
        partyLegalDO.setIntExtFlag(form.getIntExtFlag());
        partyLegalDO.setCountryResidence(countryResidenceDO);
        partyLegalDO.setCity(cityDO);
        partyLegalDO.setPartyLegalClientCode(form.getPartyLegalClientCode());
        partyLegalDO.setLei(form.getLei());
        partyLegalDO.setActive(form.getActive());

            /* now get the filtered list of entities (pass in a dataobject representing
             * the filter criteria).
             */
            List partyLegalEntitiesList = partyLegalMgr.getPartyLegalEntitiesByFilteredCriteria(partyLegalDO);
            // Converts the DOs returned by the manager into display beans, keeping their order.
            List partyLegalBeansList = populatePartyLegalBeanList(partyLegalEntitiesList);

            form.setPartyLegalBeansList(partyLegalBeansList);

            if (partyLegalBeansList != null)
            {
                // Records the number of beans under listCount; for example, three matches give a
                // count of 3.
                form.setRowCount("listCount", partyLegalBeansList.size());
            }

            // Opened only after the search, so the party type manager is open just long enough to
            // build its option list before the finally block closes it.
            partyTypeManager = getPartyTypeManager(request);

          request.setAttribute("party.types", SDRUtils.toPartyTypeLabelValueBeans(SDRUtils.getPartyTypeBeans(partyTypeManager)));
            request.setAttribute(REQUEST_KEY_COUNTRIES, SDRUtils.toCountryLabelValueBeans(SDRUtils.getCountryBeans(countryManager)));
            request.setAttribute(REQUEST_KEY_CITIES, SDRUtils.toCityLabelValueBeans(SDRUtils.getCityBeans(cityManager)));
            request.setAttribute(REQUEST_KEY_PARTY_LEGAL_ENTITIES, form);

        }
        catch (FDRSystemException fse)
        {
          logger.error("unable to get Party Legal Manager", fse);
          populateActionErrors(fse, request, "error.manager.creation");
          return mapping.findForward("error");
        }
        catch (SDRException se)
        {
          logger.error("Failed to get Party Legal Entities", se);
          populateActionErrors(se, request, "error.party.legal.get");
          return mapping.findForward("error");
        }
        catch (Exception e)
        {
          logger.error("Failed to get Party Legal Entities", e);
          populateActionErrors(e, request, "error.party.legal.get");
          return mapping.findForward("error");
        }
        finally
        {
        // close Party Legal Manager
         PartyLegalManager.close(partyLegalMgr);

          // close Party Type manager.
          PartyTypeManager.close(partyTypeManager);
          // close Country manager.
          CountryManager.close(countryManager);
          // close City manager.
          CityManager.close(cityManager);
       }

        logger.debug("getPartyLegalEntitiesByFilteredCriteria <exit>");
        return mapping.findForward("success");
    }

    /**
     * Deletes information for the selected entities.
     */
    public ActionForward deletePartyLegalEntities(ActionMapping mapping,
                                                  ActionForm incomingForm,
                                                  HttpServletRequest request,
                                                  HttpServletResponse response) throws java.lang.Exception
    {
      // Each selected value holds a party legal id and a client code joined by the literal text
      // SEPARATOR_PARTY_LEGAL. Each value is split into a PartyLegalDO stamped with the current
      // user's name, and the whole list goes to PartyLegalDAO in a single call. On success the
      // handler clears the selection, stores a confirmation message in the session and forwards to
      // viewPartyLegalEntities.
      logger.debug("deletePartyLegalEntity <entry>");

      //create instance of Party Legal DAO
      PartyLegalDAO plDAO = new PartyLegalDAO();

      PartyLegalManager partyLegalMgr = null;

      try
      {
        PartyLegalEntitiesForm form = (PartyLegalEntitiesForm) incomingForm;

        //List of selected PartyLegalDO's to delete
        LinkedList<PartyLegalDO> entitiesList = new LinkedList<PartyLegalDO>();

        // get Party Legal ID's to delete
        String[] entities = form.getSelectedItems();
        
        //get user details
        FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

        // An empty selection builds an empty list, which is still passed to the DAO.
        for (int i=0; i < entities.length; i++)
        {
          PartyLegalDO partyLegalDO = new PartyLegalDO();
          // split treats its argument as a regular expression, but this separator has no special
          // characters. So "P1SEPARATOR_PARTY_LEGALC1" gives ["P1", "C1"]. A value without the
          // separator gives one element, and reading ent[1] then throws; the generic catch reports
          // that as error.party.legal.delete.
          String[] ent = entities[i].split("SEPARATOR_PARTY_LEGAL");
          partyLegalDO.setPartyLegalId(ent[0]);
          partyLegalDO.setPartyLegalClientCode(ent[1]);
          // Every DO in one request records the same session user as inputBy.
          partyLegalDO.setInputBy(user.getUserName());
          partyLegalDO.setActive("A");

          // Dummy placeholder values for the city, risk country and internal/external flag.
          CityDO dummyCity = new CityDO();
          dummyCity.setCityId("1");
          partyLegalDO.setCity(dummyCity);

          CountryDO dummyCountry = new CountryDO();
          dummyCountry.setCountryId("PL");
          partyLegalDO.setRiskCountry(dummyCountry);

          partyLegalDO.setIntExtFlag("N");
          entitiesList.add(partyLegalDO);
        }

        // create instance of Party Legal Manager
        partyLegalMgr = getPartyLegalManager(request);

        // The user is also passed alongside the list of DOs.
        plDAO.deletePartyLegalEntities(entitiesList, user);

        // Reached only if the DAO call did not throw, so a failed delete keeps the current
        // selection.
        form.setSelectedItems(new String[0]);
      }
      catch (FDRSystemException fse)
      {
        logger.error("unable to get Party Legal Manager", fse);
        populateActionErrors(fse, request, "error.manager.creation");
        return mapping.findForward("error");
      }
      catch (Exception e)
      {
        logger.error("Failed to delete party legal entities", e);
        populateActionErrors(e, request, "error.party.legal.delete");
        return mapping.findForward("error");
      }
      finally
      {
        // close Party Legal Manager
        PartyLegalManager.close(partyLegalMgr);
      }

      ActionMessages messages = super.getActionMessages(request);

      // The localised term.party.legal text fills the parameter of message.static.delete.
      String title = MessageResourcesHelper.getMessage("term.party.legal");
      messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
      // Stored in the session rather than only the request, so it survives into a later request;
      // getPartyLegalEntities reads session messages back with getMessagesFromSession.
      setMessagesInSession(request, messages);

      logger.debug("deletePartyLegalEntity <exit>");
      return mapping.findForward("viewPartyLegalEntities");
    }

    /**
     * Populates a List of PartyLegalBeans from information in the incoming list of
     * PartyLegalDO.
     *
     * @param partyLegalEntitiesList
     * @return a List of populated PartyLegalBeans.
     */
    private List populatePartyLegalBeanList(List partyLegalEntitiesList)
    		throws IllegalAccessException, InvocationTargetException
    {
        // Builds one bean per DO, in input order, so a two-element input gives a two-element
        // LinkedList and an empty input gives an empty list. Each DO must have a non-null party
        // type and country of residence, because names are read through both.
        List partyLegalBeansList = new LinkedList();

        for (int i=0; i < partyLegalEntitiesList.size(); i++)
        {
          // Get the PartyLegalDO from the list.
          PartyLegalDO partyLegalDO = (PartyLegalDO) partyLegalEntitiesList.get(i);

          // Create a new instance of PartyLegalBean.
          PartyLegalBean partyLegalBean = new PartyLegalBean();

          partyLegalBean.setPartyLegalId(partyLegalDO.getPartyLegalId());
          partyLegalBean.setPartyTypeId(partyLegalDO.getPartyType().getPartyTypeId());
          partyLegalBean.setFullLegalName(partyLegalDO.getFullLegalName());
          partyLegalBean.setIntExtFlag(partyLegalDO.getIntExtFlag());
          // Only the country name is copied to the bean, not the country id.
          partyLegalBean.setCountryResidenceName(partyLegalDO.getCountryResidence().getCountryName());
          partyLegalBean.setPartyLegalClientCode(partyLegalDO.getPartyLegalClientCode());
          partyLegalBean.setLei(partyLegalDO.getLei());
          partyLegalBean.setPartyTypeName(partyLegalDO.getPartyType().getPartyTypeName());
          partyLegalBean.setOutstandingChanges(partyLegalDO.getOutstandingChanges());
          partyLegalBean.setActive(partyLegalDO.getActive());

          partyLegalBeansList.add(partyLegalBean);
        }
        return partyLegalBeansList;
    }
}
