package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.action.dispatch;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRightRoyaltyDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitCapDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitFeeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model.ContractRoyaltyUnitMinGuarDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/** 
 * Dispatch action for contracts. Among its members are the helpers that copy
 * date values between the contract form and the royalty and right royalty
 * data objects, in both directions, plus the session helpers and the date
 * string conversion routine they rely on.
 */
public class ContractDispatchAction extends SDRBaseDispatchAction {

  private static FdrLogger logger = (FdrLogger)   FdrLogger.getLogger(ContractDispatchAction.class);


  /** Set date to class variable based on form
   * 
   * @param form
   * @param contractRoyaltyUnitMinGuarDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitMinGuarDateFromToDO(ContractForm form,
      ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO) throws SDRException {

    // The raw form string is logged before any check, so a missing value shows as "null" in the
    // debug line.
    logger.debug("copyRoyaltyUnitMinGuarDateFromToDO <entry> Date: " +
        form.getRoyaltyUnitMinGuarDateFromStr());

    // StringUtils.isNotEmpty treats null and "" alike, and both send the flow to the clearing
    // branch below. A blank string such as " " is not empty, so it goes to the parser and fails
    // with SDRException instead of clearing the date.
    if (StringUtils.isNotEmpty(form.getRoyaltyUnitMinGuarDateFromStr())) {

      // If the string cannot be parsed, the exception is thrown before the setter is reached, so
      // the DO's earlier date stays in place.
      contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateFrom(convertDateTimeStringToDate(form.getRoyaltyUnitMinGuarDateFromStr()));
    } else {
      // An empty form field overwrites any date the DO already held with null. Clearing the input
      // therefore clears the stored date; it does not keep the old one.
      Date d = null;
      contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateFrom(d);
    }

    logger.debug("copyRoyaltyUnitMinGuarDateFromToDO <exit>");

  }

  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitMinGuarDO
   * @param form
   */
  public void copyRoyaltyUnitMinGuarDateFromToForm(ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitMinGuarDateFromToForm <entry> ");

    if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateFrom() != null) {
      // The text is written with dateToStringWithGlobalDateTimeFormat, but
      // convertDateTimeStringToDate reads it back with getJavaGlobalDateFormat. A form-to-DO round
      // trip only works while these two produce and accept the same text.
      form.setRoyaltyUnitMinGuarDateFromStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateFrom()));
    }

    logger.debug("copyRoyaltyUnitMinGuarDateFromToForm <exit>");

  }

  /** Set date to class variable based on form
   *
   * @param form
   * @param contractRoyaltyUnitMinGuarDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitMinGuarDateToToDO(ContractForm form,
      ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO) throws SDRException {

    logger.debug("copyRoyaltyUnitMinGuarDateToToDO <entry> Date: " +
        form.getRoyaltyUnitMinGuarDateToStr());

    // The rules are the same as for the From date: null or "" clears the DO's To date, and other
    // text must parse or an SDRException is thrown.
    if (StringUtils.isNotEmpty(form.getRoyaltyUnitMinGuarDateToStr())) {

      contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateTo(convertDateTimeStringToDate(form.getRoyaltyUnitMinGuarDateToStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateTo(d);
    }

    logger.debug("copyRoyaltyUnitMinGuarDateToToDO <exit>");

  }

  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitMinGuarDO
   * @param form
   */
  public void copyRoyaltyUnitMinGuarDateToToForm(ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitMinGuarDateToToForm <entry> ");

    // As with the From date, a null To date leaves the existing form string in place.
    if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateTo() != null) {
      form.setRoyaltyUnitMinGuarDateToStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateTo()));
    }

    logger.debug("copyRoyaltyUnitMinGuarDateToToForm <exit>");

  }

  /** Set date to class variable based on form
   *
   * @param form
   * @param contractRoyaltyUnitFeeDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitFeeDateFromToDO(ContractForm form,
      ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO) throws SDRException {

    logger.debug("copyRoyaltyUnitFeeDateFromToDO <entry> Date: " +
        form.getRoyaltyUnitFeeDateFromStr());

    // The fee From date follows the same rules: empty clears, anything else must parse in the
    // global format.
    if (StringUtils.isNotEmpty(form.getRoyaltyUnitFeeDateFromStr())) {

      contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateFrom(convertDateTimeStringToDate(form.getRoyaltyUnitFeeDateFromStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateFrom(d);
    }

    logger.debug("copyRoyaltyUnitFeeDateFromToDO <exit>");

  }

  /** Set date to class variable based on form
   * 
   * @param form
   * @param contractRoyaltyUnitMinGuarDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitMinGuarDateToDO(ContractForm form,
      ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO) throws SDRException {

    logger.debug("copyRoyaltyUnitMinGuarDateToDO <entry> Date: " +
        form.getRoyaltyUnitMinGuarDateStr());

    // This handles the single minimum guarantee date rather than a From/To pair. Empty clears it,
    // and unparseable text throws SDRException with the DO unchanged.
    if (StringUtils.isNotEmpty(form.getRoyaltyUnitMinGuarDateStr())) {

      contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDate(convertDateTimeStringToDate(form.getRoyaltyUnitMinGuarDateStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDate(d);
    }

    logger.debug("copyRoyaltyUnitMinGuarDateToDO <exit>");

  }

  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitMinGuarDO
   * @param form
   */
  public void copyRoyaltyUnitMinGuarDateToForm(ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitMinGuarDateToForm <entry> ");

    // A null minimum guarantee date is not written to the form, so any previous text survives.
    if (contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDate() != null) {
      form.setRoyaltyUnitMinGuarDateStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDate()));
    }

    logger.debug("copyRoyaltyUnitMinGuarDateToForm <exit>");

  }

  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitFeeDO
   * @param form
   */
  public void copyRoyaltyUnitFeeDateFromToForm(ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitFeeDateFromToForm <entry> ");

    if (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom() != null) {
      form.setRoyaltyUnitFeeDateFromStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom()));
    }

    logger.debug("copyRoyaltyUnitFeeDateFromToForm <exit>");

  }

  /** Set date to class variable based on form
   *
   * @param form
   * @param contractRoyaltyUnitFeeDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitFeeDateToToDO(ContractForm form,
      ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO) throws SDRException {

    logger.debug("copyRoyaltyUnitFeeDateToToDO <entry> Date: " +
        form.getRoyaltyUnitFeeDateToStr());

    if (StringUtils.isNotEmpty(form.getRoyaltyUnitFeeDateToStr())) {

      contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateTo(convertDateTimeStringToDate(form.getRoyaltyUnitFeeDateToStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateTo(d);
    }

    logger.debug("copyRoyaltyUnitFeeDateToToDO <exit>");

  }


  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitFeeDO
   * @param form
   */
  public void copyRoyaltyUnitFeeDateToToForm(ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitFeeDateToToForm <entry> ");

    if (contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo() != null) {
      form.setRoyaltyUnitFeeDateToStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo()));
    }

    logger.debug("copyRoyaltyUnitFeeDateToToForm <exit>");

  }

  /** Set date to class variable based on form
   *
   * @param form
   * @param contractRoyaltyUnitCapDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitCapDateFromToDO(ContractForm form,
      ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO) throws SDRException {

    logger.debug("copyRoyaltyUnitCapDateFromToDO <entry> Date: " +
        form.getRoyaltyUnitCapDateFromStr());

    // The cap From date follows the same rules: empty clears, and a parse failure throws before
    // the setter.
    if (StringUtils.isNotEmpty(form.getRoyaltyUnitCapDateFromStr())) {

      contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateFrom(convertDateTimeStringToDate(form.getRoyaltyUnitCapDateFromStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateFrom(d);
    }

    logger.debug("copyRoyaltyUnitCapDateFromToDO <exit>");

  }

  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitCapDO
   * @param form
   */
  public void copyRoyaltyUnitCapDateFromToForm(ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitCapDateFromToForm <entry> ");

    if (contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateFrom() != null) {
      form.setRoyaltyUnitCapDateFromStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateFrom()));
    }

    logger.debug("copyRoyaltyUnitCapDateFromToForm <exit>");

  }

  /** Set date to class variable based on form
   *
   * @param form
   * @param contractRoyaltyUnitCapDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitCapDateToToDO(ContractForm form,
      ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO) throws SDRException {

    logger.debug("copyRoyaltyUnitCapDateToToDO <entry> Date: " +
        form.getRoyaltyUnitCapDateToStr());

    if (StringUtils.isNotEmpty(form.getRoyaltyUnitCapDateToStr())) {

      contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateTo(convertDateTimeStringToDate(form.getRoyaltyUnitCapDateToStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateTo(d);
    }

    logger.debug("copyRoyaltyUnitCapDateToToDO <exit>");

  }

  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitCapDO
   * @param form
   */
  public void copyRoyaltyUnitCapDateToToForm(ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitCapDateToToForm <entry> ");

    if (contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateTo() != null) {
      form.setRoyaltyUnitCapDateToStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitCapDO.getRoyaltyUnitCapDateTo()));
    }

    logger.debug("copyRoyaltyUnitCapDateToToForm <exit>");

  }

  /** Set date to class variable based on form
   *
   * @param form
   * @param contractRoyaltyUnitCapDO
   * @throws SDRException
   */
  public void copyRoyaltyUnitCapCapDateToDO(ContractForm form,
      ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO) throws SDRException {

    logger.debug("copyRoyaltyUnitCapCapDateToDO <entry> Date: " +
        form.getRoyaltyUnitCapCapDateStr());

    // The cap's own date is handled separately from its From/To pair, but it follows the same
    // clear-or-parse rule.
    if (StringUtils.isNotEmpty(form.getRoyaltyUnitCapCapDateStr())) {

      contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapDate(convertDateTimeStringToDate(form.getRoyaltyUnitCapCapDateStr()));
    } else {
      Date d = null;
      contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapDate(d);
    }

    logger.debug("copyRoyaltyUnitCapCapDateToDO <exit>");

  }

  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRoyaltyUnitCapDO
   * @param form
   */
  public void copyRoyaltyUnitCapCapDateToForm(ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO, ContractForm form) {

    logger.debug("copyRoyaltyUnitCapCapDateToForm <entry> ");

    if (contractRoyaltyUnitCapDO.getRoyaltyUnitCapCapDate() != null) {
      form.setRoyaltyUnitCapCapDateStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRoyaltyUnitCapDO.getRoyaltyUnitCapCapDate()));
    }

    logger.debug("copyRoyaltyUnitCapCapDateToForm <exit>");

  }

  /**
   * Function to copy the To date from the form
   *
   * @param form
   * @param contractRightRoyaltyDO
   * @throws SDRException
   */
  public void copyRightRoyaltyDateToToDO(ContractForm form,
      ContractRightRoyaltyDO contractRightRoyaltyDO) throws SDRException {

    logger.debug("copyRightRoyaltyDateToToDO <entry> Date: " +
        form.getRightRoyaltyDateToStr());

    // The right royalty To date clears on null or "" and otherwise must parse in the global
    // format.
    if (StringUtils.isNotEmpty(form.getRightRoyaltyDateToStr())) {

      contractRightRoyaltyDO.setRightRoyaltyDateTo(convertDateTimeStringToDate(form.getRightRoyaltyDateToStr()));
    } else {
      Date d = null;
      contractRightRoyaltyDO.setRightRoyaltyDateTo(d);
    }

    logger.debug("copyRightRoyaltyDateToToDO <exit>");
  }


  /**
   * Function to copy the To date to the form
   *
   * @param contractRightRoyaltyDO
   * @param form
   */
  public void copyRightRoyaltyDateToToForm(ContractRightRoyaltyDO contractRightRoyaltyDO, ContractForm form) {

    logger.debug("copyRightRoyaltyDateToToForm <entry> ");

    if (contractRightRoyaltyDO.getRightRoyaltyDateTo() != null) {
      form.setRightRoyaltyDateToStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRightRoyaltyDO.getRightRoyaltyDateTo()));
    }

    logger.debug("copyRightRoyaltyDateToToForm <exit>");

  }


  /** Set date to class variable based on form
   *
   * @param form
   * @param contractRightRoyaltyDO
   * @throws SDRException
   */
  public void copyRightRoyaltyDateFromToDO(ContractForm form,
      ContractRightRoyaltyDO contractRightRoyaltyDO) throws SDRException {

    logger.debug("copyRightRoyaltyDateFromToDO <entry> Date: " +
        form.getRightRoyaltyDateFromStr());

    if (StringUtils.isNotEmpty(form.getRightRoyaltyDateFromStr())) {

      contractRightRoyaltyDO.setRightRoyaltyDateFrom(convertDateTimeStringToDate(form.getRightRoyaltyDateFromStr()));
    } else {
      Date d = null;
      contractRightRoyaltyDO.setRightRoyaltyDateFrom(d);
    }

    logger.debug("copyRightRoyaltyDateFromToDO <exit>");

  }


  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRightRoyaltyDO
   * @param form
   */
  public void copyRightRoyaltyDateFromToForm(ContractRightRoyaltyDO contractRightRoyaltyDO, ContractForm form) {

    logger.debug("copyRightRoyaltyDateFromToForm <entry> ");

    if (contractRightRoyaltyDO.getRightRoyaltyDateFrom() != null) {
      form.setRightRoyaltyDateFromStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRightRoyaltyDO.getRightRoyaltyDateFrom()));
    }

    logger.debug("copyRightRoyaltyDateFromToForm <exit>");

  }


    /**
   * Set date to class variable based on form
   *
   * @param form - form request
   * @param contractRightRoyaltyDO - right royalty data object
   * @throws SDRException
   */
  public void copyRightRoyaltyTriggerDateToDO(ContractForm form,
      ContractRightRoyaltyDO contractRightRoyaltyDO) throws SDRException {

    logger.debug("copyRightRoyaltyTriggerDateToDO <entry> Date: " +
        form.getRightRoyaltyTriggerDateStr());

    // The trigger date follows the same rules. A value of " " reaches the parser and fails, and
    // does not clear the date.
    if (StringUtils.isNotEmpty(form.getRightRoyaltyTriggerDateStr())) {

      contractRightRoyaltyDO.setRightRoyaltyTriggerDate(convertDateTimeStringToDate(form.getRightRoyaltyTriggerDateStr()));
    } else {
      Date d = null;
      contractRightRoyaltyDO.setRightRoyaltyTriggerDate(d);
    }

    logger.debug("copyRightRoyaltyTriggerDateToDO <exit>");

  }


  /**
   * Set class variable of date to form date. The date will be added as a
   * string formatted based on the global date format.
   *
   * @param contractRightRoyaltyDO
   * @param form
   */
  public void copyRightRoyaltyTriggerDateToForm(ContractRightRoyaltyDO contractRightRoyaltyDO, ContractForm form) {

    logger.debug("copyRightRoyaltyTriggerDateToForm <entry> ");

    // Only a non-null trigger date overwrites the form string.
    if (contractRightRoyaltyDO.getRightRoyaltyTriggerDate() != null) {
      form.setRightRoyaltyTriggerDateStr(ApplicationUtils.
          dateToStringWithGlobalDateTimeFormat(contractRightRoyaltyDO.getRightRoyaltyTriggerDate()));
    }

    logger.debug("copyRightRoyaltyTriggerDateToForm <exit>");

  }

  /**
   * set a contractDO as an attribute of the session
   * @param request
   * @param contractDO
   */
  protected static void setContractInSession(HttpServletRequest request, ContractDO contractDO) {
		// getSession(true) creates a session when the request has none, so the attribute always
		// has a session to live in.
		HttpSession session = request.getSession(true);
		// "contractDOContainer" is the key shared by setContractInSession, getContractFromSession
		// and removeContractFromSession. All three must use the same literal, or the stored
		// contract will not be found or removed.
		session.setAttribute("contractDOContainer", contractDO);
	}

	/**
	 * get the ContractDO from the session, or a new one if none is stored
	 * @param request
	 */
  public static ContractDO getContractFromSession(HttpServletRequest request) {
		HttpSession session = request.getSession(true);
		// The cast throws ClassCastException if anything other than a ContractDO was stored under
		// this key.
		ContractDO contractDO = (ContractDO)session.getAttribute("contractDOContainer");
		if (contractDO != null) {
			return contractDO;
		} else {
			// The new ContractDO is not put into the session. Each call without a stored contract
			// returns a different empty instance, and edits to it are lost unless it is passed to
			// setContractInSession.
			return new ContractDO();
		}
	}

	/**
	 * remove the ContractDO from session
	 * @param request
	 */
  protected static void removeContractFromSession(HttpServletRequest request) {
		// A session is created here even when there is nothing to remove. removeAttribute on a
		// name with no bound object does nothing, so calling this twice is harmless.
		HttpSession session = request.getSession(true);
		session.removeAttribute("contractDOContainer");
	}

  /**
   * Copy date string in the global date format to Java Date object.
   * 
   * @param inputDateTimeString
   * @return the parsed date
   * @throws SDRException
   */
  private Date convertDateTimeStringToDate(String inputDateTimeString) throws SDRException {

    logger.debug("convertDateTimeStringToDate <entry> ");

    Date dateRet;

    try {
      dateRet = ResultsHelper.parseDate(inputDateTimeString,
          ApplicationUtils.getJavaGlobalDateFormat());
    } catch (FDRParsingException e) {
      // Any FDRParsingException is rethrown as an SDRException that carries the rejected text and
      // the pattern, and keeps the original as its cause. Because this happens before any setter
      // runs, the caller's DO field keeps the date it held before the failed copy.
      throw new SDRException("Function convertDateTimeStringToDate cannot convert inputDateTimeString='" + inputDateTimeString +
          "' to '" + ApplicationUtils.getJavaGlobalDateFormat() + "' format.", e);
    }

    logger.debug("convertDateTimeStringToDate <exit>");

    return dateRet;

  }


}
