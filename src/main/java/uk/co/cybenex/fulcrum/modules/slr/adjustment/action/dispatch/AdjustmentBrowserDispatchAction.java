package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentBrowserDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentBrowserDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentBrowserFilterDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentBrowserForm;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentBrowserRecordBean;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Struts dispatch action for the adjustment browser: opening the page, loading a group's filter
 * columns, running the filtered search and returning to the last search.
 */
public class AdjustmentBrowserDispatchAction extends AdjustmentBaseDispatchAction {

    private static FdrLogger logger = (FdrLogger) FdrLogger
            .getLogger(AdjustmentBrowserDispatchAction.class);


	public static final String REQUEST_KEY_ADJUSTMENT_BROWSER_FORM = "adjustment.browser.form";
	public static final String VALIDATION_FAILURE = "validation_failure";
	/**
	 * The task names passed to the base class on construction. Every dispatch method on this
	 * action shares this list.
	 */
	private static String[] fullAccessTasks = new String[]{"task.adjustment.browser.view"};
    
    public AdjustmentBrowserDispatchAction()
    {
        super(fullAccessTasks);
    }
    
    /**
     * Reruns the last search saved in the form history. If there is none, it falls back to the
     * empty opening page.
     */
    public ActionForward getAdjustmentBrowserBack(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

		logger.debug("getAdjustmentBrowserBack <entry>");

		ActionForm form = (ActionForm)getFormHistory(request, REQUEST_KEY_ADJUSTMENT_BROWSER_FORM);
		if (form == null) {
			return getAdjustmentBrowser(mapping, incomingForm, request, response);
		}

		logger.debug("getAdjustmentBrowserBack <exit>");

		// return to previous listing of adjustment browser records
		BeanUtils.copyProperties(incomingForm, form);

		return getAdjustmentBrowserRecordsByFilteredCriteria(mapping, form, request, response);
	}

	/**
	 * Opening page. It starts with a fresh form that carries only the group list.
	 */
	public ActionForward getAdjustmentBrowser(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

		logger.debug("getAdjustmentBrowser <entry>");

		AdjustmentsDAO adjustmentsDAO = null;

		try {

			// clear history of this form
			clearFormHistory(request);

			// get action messages
			ActionMessages messages = this.getMessagesFromSession(request);
			super.populateActionMessages(request, messages);

			adjustmentsDAO = new AdjustmentsDAO();

			// get the list of adjustment group ids from the database
			List<GeneralCodesDO> adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();

			// set the list of Adjustment Group Ids
			AdjustmentBrowserForm form = new AdjustmentBrowserForm();
			form.setAdjustmentGroupList(adjustmentGroupList);

			// set the form on the request for retrieving the values in the jsp
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_BROWSER_FORM, form);

		} catch (Exception e) {
			logger.error("Failed to get adjustment browser", e);
            
            // if we reach here then something has gone wrong - a
            // system error
            return mapping.findForward("error");
		}

        logger.debug("getAdjustmentBrowser <exit>");

        // success
        return mapping.findForward("success");
    }


	// to load the filter
	public ActionForward getAdjustmentBrowserLoadFilter(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

		logger.debug("getAdjustmentBrowserLoadFilter <entry>");

		AdjustmentsDAO adjustmentsDAO = null;
		AdjustmentBrowserDAO adjustmentBrowserDAO = null;

		try {

			// The group list is read first so it can be shown on both the error path and the
			// success path.
			adjustmentsDAO = new AdjustmentsDAO();
			// adjustment browser
			adjustmentBrowserDAO = new AdjustmentBrowserDAO();

			// get the list of adjustment group ids from the database
			List<GeneralCodesDO> adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();

			AdjustmentBrowserForm form = (AdjustmentBrowserForm) incomingForm;
			String groupId = form.getGroupId();

			ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validate(mapping, request));


			// if we have validation errors
			if ((errors != null) && (errors.size() > 0)) {

				// then put the errors back on the request and go back to
				// the edit screen
				super.populateActionErrors(request, errors);

				// reset list of Adjustment Group Ids
				form = new AdjustmentBrowserForm();
				form.setGroupId(groupId);
				form.setAdjustmentGroupList(adjustmentGroupList);

				// set the form on the request for retrieving the values in the jsp
				request.setAttribute(REQUEST_KEY_ADJUSTMENT_BROWSER_FORM, form);

				return mapping.findForward(VALIDATION_FAILURE);
			}


			// get the filter map from the database
			Map<Integer, AdjustmentBrowserFilterDO> filterMap = adjustmentBrowserDAO.getAdjustmentBrowserFilter(groupId);


			// set the list of Adjustment Group Ids
			form = new AdjustmentBrowserForm();
			form.setGroupId(groupId);
			form.setAdjustmentGroupList(adjustmentGroupList);

			// A group with no filter rows cannot be searched, so it goes back to the edit screen
			// with an error.
			if (filterMap.isEmpty()) {

				// then add the error onto the request and return to the edit screen
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.adjustment.browser.no.filter.specified"));
				super.populateActionErrors(request, errors);

				// set the form on the request for retrieving the values in the jsp
				request.setAttribute(REQUEST_KEY_ADJUSTMENT_BROWSER_FORM, form);

				return mapping.findForward(VALIDATION_FAILURE);
			}

			// copy the filter values from the filter map to the form
			copyFiltersToForm(form, filterMap);

			// default the record source to "T"
            String[] defaultSource = {"T"};
			form.setRecordSource(defaultSource);

			// set the form on the request for retrieving the values in the jsp
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_BROWSER_FORM, form);


		} catch (Exception e) {
			logger.error("Failed to get adjustment browser", e);

			// if we reach here then something has gone wrong - a
			// system error
			return mapping.findForward("error");
		}

		logger.debug("getAdjustmentBrowserLoadFilter <exit>");

		// success
		return mapping.findForward("success");
	}


	/**
	 * Copies filter rows keyed 1 to 10 into column slots 1 to 10. Copying stops at the first
	 * missing key. For example, keys {1, 2, 4} fill slots 1 and 2 only. Keys above 10 are ignored,
	 * and slots that are not reached keep their defaults.
	 */
	private void copyFiltersToForm (AdjustmentBrowserForm form, Map<Integer, AdjustmentBrowserFilterDO> filterMap) {

		logger.debug("copyFiltersToForm <entry>");

		if (filterMap.get(1) != null) {
			form.setCol1Label(filterMap.get(1).getColLabel());
			form.setCol1Name(filterMap.get(1).getColName());
			form.setCol1Type(filterMap.get(1).getColType());

			if (filterMap.get(2) != null) {
				form.setCol2Label(filterMap.get(2).getColLabel());
				form.setCol2Name(filterMap.get(2).getColName());
				form.setCol2Type(filterMap.get(2).getColType());

				if (filterMap.get(3) != null) {
					form.setCol3Label(filterMap.get(3).getColLabel());
					form.setCol3Name(filterMap.get(3).getColName());
					form.setCol3Type(filterMap.get(3).getColType());

					if (filterMap.get(4) != null) {
						form.setCol4Label(filterMap.get(4).getColLabel());
						form.setCol4Name(filterMap.get(4).getColName());
						form.setCol4Type(filterMap.get(4).getColType());

						if (filterMap.get(5) != null) {
							form.setCol5Label(filterMap.get(5).getColLabel());
							form.setCol5Name(filterMap.get(5).getColName());
							form.setCol5Type(filterMap.get(5).getColType());

							if (filterMap.get(6) != null) {
								form.setCol6Label(filterMap.get(6).getColLabel());
								form.setCol6Name(filterMap.get(6).getColName());
								form.setCol6Type(filterMap.get(6).getColType());

								if (filterMap.get(7) != null) {
									form.setCol7Label(filterMap.get(7).getColLabel());
									form.setCol7Name(filterMap.get(7).getColName());
									form.setCol7Type(filterMap.get(7).getColType());

									if (filterMap.get(8) != null) {
										form.setCol8Label(filterMap.get(8).getColLabel());
										form.setCol8Name(filterMap.get(8).getColName());
										form.setCol8Type(filterMap.get(8).getColType());

										if (filterMap.get(9) != null) {
											form.setCol9Label(filterMap.get(9).getColLabel());
											form.setCol9Name(filterMap.get(9).getColName());
											form.setCol9Type(filterMap.get(9).getColType());

											if (filterMap.get(10) != null) {
												form.setCol10Label(filterMap.get(10).getColLabel());
												form.setCol10Name(filterMap.get(10).getColName());
												form.setCol10Type(filterMap.get(10).getColType());
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		logger.debug("copyFiltersToForm <exit>");
	}


	// get the adjustment browser records by filter
	public ActionForward getAdjustmentBrowserRecordsByFilteredCriteria(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

		logger.debug("getAdjustmentBrowserRecordsByFilteredCriteria <entry>");

		AdjustmentsDAO adjustmentsDAO = null;
		AdjustmentBrowserDAO adjustmentBrowserDAO = null;

		try {

			AdjustmentBrowserForm form = (AdjustmentBrowserForm) incomingForm;
			String groupId = form.getGroupId();

			adjustmentsDAO = new AdjustmentsDAO();

			// get the list of adjustment group ids from the database
			List<GeneralCodesDO> adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
			// Set before validation so the group dropdown is filled on the failure path as well.
			form.setAdjustmentGroupList(adjustmentGroupList);

			// get action messages
			ActionMessages messages = this.getMessagesFromSession(request);
			super.populateActionMessages(request, messages);

			ActionErrors errors = super.getActionErrors(request);
			errors.add(form.validateSearch(mapping, request));

			// if we have validation errors
			if ((errors != null) && (errors.size() > 0)) {

				// then put the errors back on the request and go back to
				// the edit screen
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.data.general"));

				super.populateActionErrors(request, errors);

				// if the group id is in error, rebuild the form from the
				// group list and group id only
				if (ApplicationUtils.containsError(errors, "adjustment.browser.adjustment.group.id")) {
					form = new AdjustmentBrowserForm();
					form.setAdjustmentGroupList(adjustmentGroupList);
					form.setGroupId(groupId);
				}

				// set the form on the request for retrieving the values in the jsp
				request.setAttribute(REQUEST_KEY_ADJUSTMENT_BROWSER_FORM, form);

				return mapping.findForward(VALIDATION_FAILURE);
			}

			// form to do adjustment browser query
			AdjustmentBrowserDO adjustmentBrowserDO = new AdjustmentBrowserDO();

			// adjustment browser
			adjustmentBrowserDAO = new AdjustmentBrowserDAO();

			// clear history for this form
			clearFormHistory(request);

			// set the form on page history
			setFormHistory(request, REQUEST_KEY_ADJUSTMENT_BROWSER_FORM, form);

			// copy all data from form first
			BeanUtils.copyProperties(adjustmentBrowserDO, form);

			// copy columns made up of dates to do adjustment browser
			// form, format dates to Oracle format
			copyDateColumnValuesToDO(adjustmentBrowserDO, form);

			// If more than one source is selected, the search uses "B". If exactly one is
			// selected, its value is passed as is. Index 0 assumes at least one source is
			// selected. An empty array would throw and end on the error forward.
			String recordSource = "";
			if (form.getRecordSource().length > 1) {
				recordSource = "B";
			} else {
				recordSource = form.getRecordSource()[0];
			}

			// get list of adjustment browser records by filter
			List adjustmentBrowserRecordList = adjustmentBrowserDAO.getAdjustmentBrowserRecordsByFilteredCriteria(adjustmentBrowserDO, recordSource, errors);

			// also set up the list of adjustment browser bean list
			List adjustmentBrowserRecordBeanList = populateAdjustmentBrowserRecordBeanList(adjustmentBrowserRecordList);
			form.setAdjustmentBrowserRecordBeanList(adjustmentBrowserRecordBeanList);

			// set the record count on the form
			if (adjustmentBrowserRecordBeanList != null) {
				form.setRowCount("listCount", adjustmentBrowserRecordBeanList.size());
			}

			// if we have warning messages, show them as user messages
			if (ApplicationUtils.containsError(errors, "GLOBAL_WARNING_MESSAGE")) {
				super.populateActionMessages(request, errors);
			}

			// set the form on the request for retrieving the values in the jsp
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_BROWSER_FORM, form);


			// for pagination
			if (form.getPageOffSet() == null || form.getPageOffSet().length() == 0) {
				form.setPageOffSet((String) request.getAttribute("pager.offset"));
			}

		} catch (Exception e) {
			logger.error("Failed to get adjustment browser records", e);

			// if we reach here then something has gone wrong - a
			// system error
			populateActionErrors(e, request, "error.adjustment.groups.get");
			return mapping.findForward("error");
		}

		logger.debug("getAdjustmentBrowserRecordsByFilteredCriteria <exit>");

		// success
		return mapping.findForward("success");
	}


	/**
	 * Copies each query row into a new record bean for the page, keeping the query's order. Every
	 * element must be an AdjustmentBrowserDO, or the cast throws.
	 */
	private List populateAdjustmentBrowserRecordBeanList(List adjustmentBrowserRecordList) throws IllegalAccessException, InvocationTargetException {

		List adjustmentBrowserRecordBeanList = new LinkedList();

		for (int i = 0; i < adjustmentBrowserRecordList.size(); i++) {

			AdjustmentBrowserDO adjustmentBrowserDO = (AdjustmentBrowserDO) adjustmentBrowserRecordList.get(i);

			AdjustmentBrowserRecordBean adjustmentBrowserRecordBean = new AdjustmentBrowserRecordBean();
			BeanUtils.copyProperties(adjustmentBrowserRecordBean, adjustmentBrowserDO);

			adjustmentBrowserRecordBeanList.add(adjustmentBrowserRecordBean);
		}

		return adjustmentBrowserRecordBeanList;
	}


	/**
	 * Rewrites DATE-typed column values into the DO using
	 * ApplicationUtils.dateToStringWithOracleFormat. Non-date columns and unparseable dates are
	 * left as copied from the form.
	 */
	private void copyDateColumnValuesToDO(AdjustmentBrowserDO adjustmentBrowserDO, AdjustmentBrowserForm form) {

		logger.debug("copyDateColumnValuesToDO <entry>");

		if ((form.getCol1Type() != null) && (form.getCol1Type().equals("DATE"))) {

			// Column 1 is parsed with getDateNew. Columns 2 to 10 use getDate.
			Date col1Date = ApplicationUtils.getDateNew(form.getCol1Value());
			if (col1Date != null) {

				adjustmentBrowserDO.setCol1Value(ApplicationUtils.dateToStringWithOracleFormat(col1Date));
			}
		}

		if ((form.getCol2Type() != null) && (form.getCol2Type().equals("DATE"))) {

			Date col2Date = ApplicationUtils.getDate(form.getCol2Value());
			if (col2Date != null) {

				adjustmentBrowserDO.setCol2Value(ApplicationUtils.dateToStringWithOracleFormat(col2Date));
			}
		}

		if ((form.getCol3Type() != null) && (form.getCol3Type().equals("DATE"))) {

			Date col3Date = ApplicationUtils.getDate(form.getCol3Value());
			if (col3Date != null) {

				adjustmentBrowserDO.setCol3Value(ApplicationUtils.dateToStringWithOracleFormat(col3Date));
			}
		}

		if ((form.getCol4Type() != null) && (form.getCol4Type().equals("DATE"))) {

			Date col4Date = ApplicationUtils.getDate(form.getCol4Value());
			if (col4Date != null) {

				adjustmentBrowserDO.setCol4Value(ApplicationUtils.dateToStringWithOracleFormat(col4Date));
			}
		}

		if ((form.getCol5Type() != null) && (form.getCol5Type().equals("DATE"))) {

			Date col5Date = ApplicationUtils.getDate(form.getCol5Value());
			if (col5Date != null) {

				adjustmentBrowserDO.setCol5Value(ApplicationUtils.dateToStringWithOracleFormat(col5Date));
			}
		}

		if ((form.getCol6Type() != null) && (form.getCol6Type().equals("DATE"))) {

			Date col6Date = ApplicationUtils.getDate(form.getCol6Value());
			if (col6Date != null) {

				adjustmentBrowserDO.setCol6Value(ApplicationUtils.dateToStringWithOracleFormat(col6Date));
			}
		}

		if ((form.getCol7Type() != null) && (form.getCol7Type().equals("DATE"))) {

			Date col7Date = ApplicationUtils.getDate(form.getCol7Value());
			if (col7Date != null) {

				adjustmentBrowserDO.setCol7Value(ApplicationUtils.dateToStringWithOracleFormat(col7Date));
			}
		}

		if ((form.getCol8Type() != null) && (form.getCol8Type().equals("DATE"))) {

			Date col8Date = ApplicationUtils.getDate(form.getCol8Value());
			if (col8Date != null) {

				adjustmentBrowserDO.setCol8Value(ApplicationUtils.dateToStringWithOracleFormat(col8Date));
			}
		}

		if ((form.getCol9Type() != null) && (form.getCol9Type().equals("DATE"))) {

			Date col9Date = ApplicationUtils.getDate(form.getCol9Value());
			if (col9Date != null) {

				adjustmentBrowserDO.setCol9Value(ApplicationUtils.dateToStringWithOracleFormat(col9Date));
			}
		}

		if ((form.getCol10Type() != null) && (form.getCol10Type().equals("DATE"))) {

			Date col10Date = ApplicationUtils.getDate(form.getCol10Value());
			if (col10Date != null) {

				adjustmentBrowserDO.setCol10Value(ApplicationUtils.dateToStringWithOracleFormat(col10Date));
			}
		}

		logger.debug("copyDateColumnValuesToDO <exit>");
	}
	
}
