package uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * This form bean holds the search criteria of the calendar list screen and the resulting list of
 * calendars.
 */
public class CalendarsListForm extends FDRBaseActionForm {

	private static final long serialVersionUID = 100000301L;

	/** Calendar name filter; '*' is the wildcard */
	private String calendarName = null;

	/** List of CalendarBean objects matching the search */
	private List calendarsList = null;

	/** Names of the calendars selected in the list */
	private String[] selectedItems = new String[0];

	public String getCalendarName() {
		return calendarName;
	}

	public void setCalendarName(String calendarName) {
		this.calendarName = calendarName;
	}

	public List getCalendarsList() {
		return calendarsList;
	}

	public void setCalendarsList(List calendarsList) {
		this.calendarsList = calendarsList;
	}

	public String[] getSelectedItems() {
		return selectedItems;
	}

	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	/**
	 * Checks the calendar name filter, which may hold wildcards.
	 */
	@Override
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		ActionErrors returnErrors = new ActionErrors();
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string.search",
						"calendar.search.name", calendarName,
						40, true));
		return returnErrors;
	}
}
