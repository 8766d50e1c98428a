package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action.dispatch;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractsListForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.CurrencyUtils;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * The ContractsDispatchAction class is used to handle actions performed on a list of Contracts.
 */
public class ContractsDispatchAction extends SDRBaseDispatchAction
{
   //------------------------------------------------------------------------
   //  MEMBER AND LOCAL VARIABLES
   //------------------------------------------------------------------------

   /**
    * Reference to logger
    */
   private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(ContractsDispatchAction.class);

   /**
    * Used both as the request attribute read by the JSP and as the form history key, so the two
    * must match.
    */
   public static final String REQUEST_KEY_CONTRACTS_LIST_FORM = "contracts.list.form";
   public static final String REQUEST_KEY_CASH_FLOW_TYPES = "cashFlowTypes";
   public static final String VALIDATION_FAILURE = "validation_failure";
   public static final String INVALID_TRANSACTION = "invalid_transaction";

   //------------------------------------------------------------------------
   //  INITIALISATION
   //------------------------------------------------------------------------

   static private String[] fullAccessTasks = {"task.digital.media.contracts.view",
                                              "task.digital.media.contracts.add",
                                              "task.digital.media.contracts.delete",
                                              "task.digital.media.contracts.update"};

   public ContractsDispatchAction()
   {
      super(fullAccessTasks);
   }

   //------------------------------------------------------------------------
   //  EVENT HANDLERS
   //------------------------------------------------------------------------

   /**
    * <code>getContractsBack</code> is used to get a list of
    * Contracts when returning to the contract list screen.
    * If no list form is held in the form history then the getContracts method is invoked,
    * otherwise the history form's properties are copied into the incoming form and
    * the getContractsByFilteredCriteria method is invoked with the history form.
    *
    * @param mapping      The ActionMapping used to select this instance
    * @param incomingForm The ActionFormBean for this request (if any)
    * @param request      The HTTP request we are processing
    * @param response     The HTTP response we are creating (not used).
    * @return ActionForward instance describing where and how control should be forwarded.
    * @throws Exception if there is any error.
    */
   public ActionForward getContractsBack(ActionMapping mapping,
                                         ActionForm incomingForm,
                                         HttpServletRequest request,
                                         HttpServletResponse response) throws Exception
   {
      logger.debug("getContractsBack <entry>");

      // Holds the list form saved by the last successful filtered search, if there is one.
      ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_CONTRACTS_LIST_FORM);

      if (form == null)
      {
         // no previous form in history
         return getContracts(mapping, incomingForm, request, response);
      }
      logger.debug("getContractsBack <exit>");

      // The history values are copied onto the incoming form, but the search below runs with the
      // history form itself.
      BeanUtils.copyProperties(incomingForm, form);

      return getContractsByFilteredCriteria(mapping, form, request, response);
   }

   /**
    * <code>getContracts</code> is called on an empty search.
    * The form history is cleared, any pending messages are placed on the request,
    * and a new ContractsListForm holding the contract statuses and currencies
    * (but no contracts) is set on the request before forwarding to the success view.
    * If an exception occurs the errors are placed on the request and the error view is returned.
    *
    * @param mapping      The ActionMapping used to select this instance
    * @param incomingForm The ActionFormBean for this request (if any)
    * @param request      The HTTP request we are processing
    * @param response     The HTTP response we are creating (not used).
    * @return ActionForward instance describing where and how control should be forwarded.
    * @throws Exception if there is any error.
    */
   public ActionForward getContracts(ActionMapping mapping,
                                     ActionForm incomingForm,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws Exception
   {

      logger.debug("getContracts <entry>");

      ContractDAO contractDAO = null;

      try
      {
         // clear form history
         clearFormHistory(request);

         contractDAO = new ContractDAO();

         // get any pending messages to display when page is rendered
         ActionMessages messages = getMessagesFromSession(request);
         // Messages left in the session by an earlier action, such as the delete confirmation, are
         // moved onto the request for this render.
         super.populateActionMessages(request, messages);

         List contractBeansList = null;

         // create new contract list form (new as we cleared any form history)
         ContractsListForm form = new ContractsListForm();


         // The list is left null, so an empty search shows the filters and no contracts.
         form.setContractBeansList(contractBeansList);
         // The status and currency lists are needed by the filter drop-downs on every render of
         // the page.
         form.setContratStatuses(contractDAO.getContractStatuses());
         form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

         // make the form accessible via the jsp design
         request.setAttribute(REQUEST_KEY_CONTRACTS_LIST_FORM, form);
      }
      catch (Exception e)
      {
         logger.error("Failed to get contracts", e);

         super.populateActionErrors(e, request, "error.contracts.get");

         return mapping.findForward("error");
      }

      logger.debug("getContracts <exit>");

      return mapping.findForward("success");
   }

   /**
    * <code>getContractsByFilteredCriteria</code> is called when a search is performed.
    * Any pending messages are placed on the request and the incoming form is validated.
    * <p/>
    * If validation errors are encountered, the contract statuses and currencies are reloaded
    * into the form, the errors are placed on the request and the validation failure view is returned.
    * <p/>
    * Otherwise the form is stored in the form history, its filter criteria are copied into a new
    * ContractDO and the matching contracts are retrieved, converted to ContractBean objects and set
    * into the form together with the statuses, currencies, list count and page offset.
    *
    * @param mapping      The ActionMapping used to select this instance
    * @param incomingForm The ActionFormBean for this request (if any)
    * @param request      The HTTP request we are processing
    * @param response     The HTTP response we are creating (not used).
    * @return ActionForward instance describing where and how control should be forwarded.
    * @throws Exception if there is any error.
    */
   public ActionForward getContractsByFilteredCriteria(ActionMapping mapping,
                                                       ActionForm incomingForm,
                                                       HttpServletRequest request,
                                                       HttpServletResponse response) throws Exception
   {


      logger.debug("getContractsByFilteredCriteria <entry>");


      ContractDAO contractDAO = null;

      try
      {
         contractDAO = new ContractDAO();
         ContractsListForm form = (ContractsListForm) incomingForm;

         // get any messages from the session to present on screen
         ActionMessages messages = getMessagesFromSession(request);
         super.populateActionMessages(request, messages);

         // validate form
         ActionErrors errors = super.getActionErrors(request);
         // The validation results are added to any errors already on the request, so earlier
         // errors also divert to the failure view.
         errors.add(form.validate(mapping, request));

         if ((errors != null) && (errors.size()>0))
         {
            // validation failed so regenerate the form lists for the error page

            form.setContractBeansList(null);
            // The failure view redisplays the same form, so its drop-down lists must be reloaded.
            form.setContratStatuses(contractDAO.getContractStatuses());

            form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

            request.setAttribute(REQUEST_KEY_CONTRACTS_LIST_FORM, form);

            // store the errors for rendering on page
            super.populateActionErrors(request, errors);

            return mapping.findForward(VALIDATION_FAILURE);
         }
         else
         {
            // criteria passed validation checking so proceed to the search

            ContractDO contractDO = new ContractDO();

            // persist form in history in case back button pressed
            clearFormHistory(request);
            // After the clear, the history holds only this form, so getContractsBack reruns
            // exactly this search.
            setFormHistory(request, REQUEST_KEY_CONTRACTS_LIST_FORM, form);


            // convert form to criteria object
            BeanUtils.copyProperties(contractDO, form);

            // The filter fields are named differently from the ContractDO properties. They are set
            // explicitly after the bean copy, and they override anything the copy put into those
            // properties.
            contractDO.setContractNo(form.getFiltrContractNo());
            contractDO.setContractName(form.getFiltrContractName());
            contractDO.setAuthStatus(form.getFiltrAuthorisationStatus());
            contractDO.setContractGroupId(form.getFiltrContractGroupId());
            // A null or empty status id means no status filter. Otherwise it must parse as a long,
            // for example "12" gives 12L. A non-numeric value throws, and the catch below sends it
            // to the error view.
            contractDO.setContractStatusId((form.getFiltrContractStatusId() != null && !"".equals(form.getFiltrContractStatusId()))?new Long(form.getFiltrContractStatusId()):null);
            contractDO.setRoyaltyCurrencyId(form.getFiltrCurrencyId());
            contractDO.setPartyBusinessId1(form.getFiltrParty1PartyBusinessId());
            contractDO.setPartyBusinessId2(form.getFiltrParty2PartyBusinessId());
            contractDO.setVersionNo(form.getFiltrVersionNo());
            contractDO.setActive(form.getFiltrActive());

            // perform search
            List contractsList = contractDAO.getContractsByFilteredCriteria(contractDO);

            List contractBeansList = populateContractBeanList(contractsList);

            form.setContractBeansList(contractBeansList);
            form.setContratStatuses(contractDAO.getContractStatuses());
            form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

            // work out how many rows were found
            if(contractBeansList != null) {
                // The list is never null here, so "listCount" is always set to the number of
                // matching contracts.
                form.setRowCount("listCount", contractBeansList.size());
            }

            // The pager's request offset is used only when the form carries no offset of its own.
            if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
                form.setPageOffSet((String) request.getAttribute("pager.offset"));
            }
            // make the form accessible via the jsp design
            request.setAttribute(REQUEST_KEY_CONTRACTS_LIST_FORM, form);


        }
      }
      catch (Exception e)
      {
         logger.error("Failed to get contracts", e);

         super.populateActionErrors(e, request, "error.contracts.get");

         return mapping.findForward("error");
      }

      logger.debug("getContractsByFilteredCriteria <exit>");

      return mapping.findForward("success");
   }

   /**
    * <code>deleteContract</code> is called to delete one or many Contracts
    * selected from the list of contracts.
    * <p/>
    * Each selected item key is parsed into a contract id and contract auth id;
    * only contracts whose auth id is 0 are passed to the data access object for deletion.
    * The selected items are then cleared, a confirmation message is stored in the session
    * and the contract search view is returned.
    *
    * @param mapping      The ActionMapping used to select this instance
    * @param incomingForm The ActionFormBean for this request (if any)
    * @param request      The HTTP request we are processing
    * @param response     The HTTP response we are creating (not used).
    * @return ActionForward instance describing where and how control should be forwarded.
    * @throws Exception if there is any error.
    */
   public ActionForward deleteContract(ActionMapping mapping,
                                       ActionForm incomingForm,
                                       HttpServletRequest request,
                                       HttpServletResponse response)
           throws Exception
   {
      logger.debug("deleteContract <entry>");

      ContractDAO contractDAO = null;

      try
      {
          ContractsListForm form = (ContractsListForm) incomingForm;

          LinkedList contractList = new LinkedList();

          String[] contracts = form.getSelectedItems();
          
          FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

          for (int i=0;i<contracts.length;i++) {
              ContractDO contractDO = new ContractDO();
              String contractKey = contracts[i];
              String contractId = null;
              String contractAuthId = null;

              // keys have the form CONTRACT_ID|<id>|CONTRACT_AUTH_ID|<authId>
              int contractAuthIdIndex = contractKey.indexOf("|CONTRACT_AUTH_ID|");

              // A key without the auth marker leaves contractAuthId null, so the check below skips
              // it.
              if (contractAuthIdIndex > -1) {
                  contractAuthId = contractKey.substring(contractAuthIdIndex+"|CONTRACT_AUTH_ID|".length());
                  // The leading "CONTRACT_ID|" is skipped by its length and not checked, so keys
                  // must start with exactly that prefix.
                  contractId = contractKey.substring("CONTRACT_ID|".length(), contractAuthIdIndex);
                  contractDO.setContractId(contractId);
                  contractDO.setContractAuthId(new Long(contractAuthId));
                  contractDO.setInputBy(user.getUserName());
              }
              // Only contracts with no authorisation record are deleted. The test is a string
              // comparison, so "00" would not qualify even though it parses to 0.
              if ("0".equals(contractAuthId)) {
                  contractList.add(contractDO);
              }
          }
          contractDAO = new ContractDAO();
          // Reached even when no key qualified, in which case the list passed is empty.
          contractDAO.deleteContracts(contractList, user);
          
          // Clears the selection on the form once the delete call has returned.
          form.setSelectedItems(new String[0]);
      }
      catch (FDRSystemException fse)
      {
         // FDRSystemException is reported under the manager creation message; other failures use
         // the delete message.
         logger.error("unable to get Error Manager", fse);
         super.populateActionErrors(fse, request, "error.manager.creation");
         // unable to get manager so display error page
         return mapping.findForward("error");
      }
      catch (SDRException se)
      {
         // put error into request
         logger.error("Failed to delete contracts", se);
         super.populateActionErrors(se, request, "error.contract.delete");
         // then forward onto the error view
         return mapping.findForward("error");
      }
      catch (Exception e)
      {
         // put error into request
         logger.error("Failed to delete contracts", e);
         super.populateActionErrors(e, request, "error.contract.delete");
         // then forward onto the error view
         return mapping.findForward("error");
      }

      // get confirmation message for use
      ActionMessages messages = super.getActionMessages(request);
      // Built only after the delete succeeds. It is kept in the session because the search
      // handlers read pending messages from there.
      String title = MessageResourcesHelper.getMessage("term.contract");
      messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title));
      setMessagesInSession(request, messages);

      logger.debug("deleteContract <exit>");

      return mapping.findForward("search_contracts");
   }

   /**
    * Returns a list of ContractBeans populated from the list of ContractDO objects.
    * The party business ids are taken from the dialect specific ContractDO properties.
    *
    * @param contractsList list of contract DO objects
    * @return A list of contract beans populated from the contractDO objects.
    * @throws IllegalAccessException             if contractBean or the contractDO objects methods are inaccessible.
    * @throws InvocationTargetException          if an exception is thrown when invoking the contractBean or the
    *                                            contractDO objects methods.
    */
   private List populateContractBeanList(List contractsList)
           throws IllegalAccessException, InvocationTargetException
   {
      // contractsList must not be null. An empty list yields an empty bean list.
      List contractBeansList = new LinkedList();

       for (int i=0; i<contractsList.size(); i++) {
           ContractDO contractDO = (ContractDO)contractsList.get(i);
           ContractBean contractBean = new ContractBean();
           BeanUtils.copyProperties(contractBean, contractDO);
           // The party ids come from different ContractDO properties depending on the dialect. For
           // any other dialect, the beans keep whatever the bean copy set.
           if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
               contractBean.setParty1PartyBusinessId(contractDO.getPartyBusinessId1());
               contractBean.setParty2PartyBusinessId(contractDO.getPartyBusinessId2());
           } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
               contractBean.setParty1PartyBusinessId(contractDO.getPartyBusinessClicode1());
               contractBean.setParty2PartyBusinessId(contractDO.getPartyBusinessClicode2());
           }
           contractBeansList.add(contractBean);
       }
       return contractBeansList;
   }

   /**
    * Rebuilds the list page from the submitted filter values without running a search. The form
    * history is cleared and no contracts are listed.
    */
   public ActionForward reloadCreditRateAndRanksList(ActionMapping mapping,
                                                     ActionForm incomingForm,
                                                     HttpServletRequest request,
                                                     HttpServletResponse response)
                                                     throws Exception
   {

      logger.debug("reloadCreditRateAndRanksList <entry>");

      ContractDAO contractDAO = null;

      try
      {
         // clear form history
         clearFormHistory(request);

         contractDAO = new ContractDAO();

         List contractBeansList = null;

         // create new contract list form (new as we cleared any form history)
         ContractsListForm form = new ContractsListForm();
         // Copying into a new form keeps the user's entered filters while the contract, status and
         // currency lists are replaced.
         BeanUtils.copyProperties(form, incomingForm);

         form.setContractBeansList(contractBeansList);
         form.setContratStatuses(contractDAO.getContractStatuses());
         form.setCurrencies(SDRUtils.toLabelValueBeans(CurrencyUtils.getCurrencyBeans()));

         // make the form accessible via the jsp design
         request.setAttribute(REQUEST_KEY_CONTRACTS_LIST_FORM, form);
      }
      catch (Exception e)
      {
         logger.error("Failed to get contracts", e);

         super.populateActionErrors(e, request, "error.contracts.get");

         return mapping.findForward("error");
      }

      logger.debug("reloadCreditRateAndRanksList <exit>");

      return mapping.findForward("success");
   }
}
