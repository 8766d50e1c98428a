package uk.co.cybenex.fulcrum.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.cybenex.fulcrum.WebAppHarness.fields;
import static uk.co.cybenex.fulcrum.WebAppHarness.form;
import static uk.co.cybenex.fulcrum.WebAppHarness.logon;
import static uk.co.cybenex.fulcrum.WebAppHarness.value;
import static uk.co.cybenex.fulcrum.WebAppHarness.withToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import uk.co.cybenex.fulcrum.WebAppHarness.Browser;

/**
 * The calendars jobs as the seeded administrator runs them over HTTP, on the seeded calendars
 * LONDON and NEWYORK (stubs/resources/standin/seed/52-calendars.sql) and on calendars the tests
 * add: list and search; add with its working week; a month's days and moving between months;
 * edit; delete; holidays; the "save changes?" prompt on going back. Changes reach the tables at
 * once.
 */
public class CalendarJobsTest {

	/** Job 3: the list from the menu, searched by name, and the last search run again. */
	@Test
	public void listAndSearch() throws Exception {
		Browser b = logon();
		String page = b.get("/viewCalendars.do");
		assertTrue(page, page.contains("action=\"/fulcrum/searchCalendars.do\""));
		page = b.post("/searchCalendars.do", "calendarName", "LON*");
		assertTrue(page, page.contains("id=\"calendar-LONDON\"") && !page.contains("id=\"calendar-NEWYORK\""));
		page = b.get("/requeryCalendars.do");
		assertTrue(page, page.contains("id=\"calendar-LONDON\"") && !page.contains("id=\"calendar-NEWYORK\""));
		page = b.post("/searchCalendars.do", "calendarName", "LONDON" + "*".repeat(35));
		assertTrue(page, page.contains("The text is longer than 40 characters.") && !page.contains("id=\"calendar-LONDON\""));
	}

	/** Job 3: a calendar added with its working week (a missing name refused), then deleted from the list. */
	@Test
	public void addWithWorkingWeekAndDelete() throws Exception {
		Browser b = logon();
		String page = b.get("/addCalendar.do");
		assertTrue(page, page.contains("action=\"/fulcrum/addCalendarReturn.do\""));
		String[] calendar = { "actionType", "1", "calendarName", "", "clientCode", "TKY", "description", "Tokyo business days", "active", "A" };
		page = b.post("/addCalendarReturn.do", withToken(page, calendar));
		assertTrue(page, page.contains("A required field is empty.") && page.contains("Calendar not submitted"));
		calendar[3] = "TOKYO";
		page = b.post("/addCalendarReturn.do", withToken(page, calendar));
		assertTrue(page, page.contains("Calendar added.") && page.contains("id=\"calendar-TOKYO\""));
		assertEquals("TKY/A/1/0", value("SELECT CA_CALENDAR_CLICODE || '/' || CA_ACTIVE || '/' || CAW_MONDAY || '/' || CAW_SATURDAY "
				+ "FROM FDR.FR_CALENDAR JOIN FDR.FR_CALENDAR_WEEK ON CAW_CA_CALENDAR_NAME = CA_CALENDAR_NAME WHERE CA_CALENDAR_NAME = 'TOKYO'"));

		page = b.post("/deleteCalendars.do", "calendarName", "TOKYO", "selectedItems", "TOKYO");
		assertTrue(page, page.contains("Calendar deleted."));
		assertEquals("I", value("SELECT CA_ACTIVE FROM FDR.FR_CALENDAR WHERE CA_CALENDAR_NAME = 'TOKYO'"));
	}

	/** Job 3: a month's days with its holidays, moved by the links and by month and year (a bad month refused). */
	@Test
	public void monthViewAndMoving() throws Exception {
		Browser b = logon();
		b.get("/viewCalendar.do?selectedItems=LONDON");
		String page = b.get("/changeCalendarMonth.do?month=0&year=2024");
		assertTrue(page, page.contains("January 2024") && page.contains("name=\"selectedDaysWeek1\" value=\"1\">")
				&& page.contains("name=\"selectedDaysWeek1\" value=\"2\" checked=\"checked\"") && page.contains("New Year"));
		page = b.get("/changeCalendarMonth.do?month=1&year=2024");
		assertTrue(page, page.contains("February 2024"));
		page = b.post("/changeCalendarMonthYear.do", "calendarMonthYearStr", "03/2024");
		assertTrue(page, page.contains("March 2024") && page.contains("Good Friday"));
		page = b.post("/changeCalendarMonthYear.do", "calendarMonthYearStr", "13/2024");
		assertTrue(page, page.contains("The date is not valid"));
	}

	/** Job 3: an edit of the description and of a day, and a holiday added and removed, written straight to the tables. */
	@Test
	public void editAndHolidays() throws Exception {
		Browser b = logon();
		b.get("/viewCalendar.do?selectedItems=NEWYORK");
		String page = b.get("/changeCalendarMonth.do?month=6&year=2024");
		List<String> fields = new ArrayList<>(Arrays.asList(fields(form(page, "id=\"calendar\""))));
		fields.set(fields.indexOf("description") + 1, "New York banking days");
		fields.remove(fields.lastIndexOf("4") - 1);
		fields.remove(fields.lastIndexOf("4"));
		page = b.post("/updateCalendar.do", withToken(page, fields.toArray(new String[0])));
		assertTrue(page, page.contains("Calendar changed.") && page.contains("name=\"selectedDaysWeek1\" value=\"4\">"));
		assertEquals("New York banking days/A", value("SELECT CA_CALENDAR_DESC || '/' || HD_ACTIVE FROM FDR.FR_CALENDAR "
				+ "JOIN FDR.FR_HOLIDAY_DATE ON HD_CA_CALENDAR_NAME = CA_CALENDAR_NAME WHERE CA_CALENDAR_NAME = 'NEWYORK' AND HD_HOLIDAY_DATE = DATE '2024-07-04'"));

		page = b.post("/addCalendarHolidays.do", "calendarName", "NEWYORK", "month", "6", "year", "2024", "selectedItems", "20240705000000");
		assertTrue(page, page.contains("Holiday submitted for authorisation.") && page.contains("id=\"day-20240705\""));
		assertEquals("A", value("SELECT HD_ACTIVE FROM FDR.FR_HOLIDAY_DATE WHERE HD_CA_CALENDAR_NAME = 'NEWYORK' AND HD_HOLIDAY_DATE = DATE '2024-07-05'"));
		page = b.post("/deleteCalendarHolidays.do", "calendarName", "NEWYORK", "month", "6", "year", "2024", "selectedItems", "20240705000000");
		assertTrue(page, page.contains("Holiday deletion submitted for authorisation."));
		assertEquals("I", value("SELECT HD_ACTIVE FROM FDR.FR_HOLIDAY_DATE WHERE HD_CA_CALENDAR_NAME = 'NEWYORK' AND HD_HOLIDAY_DATE = DATE '2024-07-05'"));
	}

	/** Job 3: going back from an unchanged calendar asks nothing. */
	@Test
	public void unchangedCalendarGoesBackAtOnce() throws Exception {
		Browser b = logon();
		b.post("/searchCalendars.do", "calendarName", "NEWYORK");
		String page = b.post("/backCalendar.do", fields(form(b.get("/viewCalendar.do?selectedItems=NEWYORK"), "id=\"calendar\"")));
		assertTrue(page, page.contains("id=\"calendar-NEWYORK\"") && !page.contains("Do you want to save"));
	}

	/** Job 3: going back from a changed calendar asks "save changes?"; Save shows the change again and sends it at once. */
	@Test
	public void saveChangesOnGoingBack() throws Exception {
		Browser b = logon();
		b.post("/searchCalendars.do", "calendarName", "LONDON");
		b.get("/viewCalendar.do?selectedItems=LONDON");
		String page = b.get("/changeCalendarMonth.do?month=4&year=2024");
		List<String> fields = new ArrayList<>(Arrays.asList(fields(form(page, "id=\"calendar\""))));
		fields.set(fields.indexOf("clientCode") + 1, "LDN2");
		page = b.post("/backCalendar.do", fields.toArray(new String[0]));
		assertTrue(page, page.contains("Do you want to save the changes to this Calendar?"));
		page = b.post("/saveChangesCancel.do", "dispatch", "cancel", "cancelUrl", "/calendars.do?dispatch=requery");
		assertTrue(page, page.contains("id=\"calendar-LONDON\""));
		assertEquals("LDN", value("SELECT CA_CALENDAR_CLICODE FROM FDR.FR_CALENDAR WHERE CA_CALENDAR_NAME = 'LONDON'"));

		b.post("/backCalendar.do", fields.toArray(new String[0]));
		page = b.post("/saveChangesUpdate.do", "dispatch", "update", "updateUrl", "/calendar.do?dispatch=saveChanges");
		assertTrue(page, page.contains("value=\"LDN2\"") && page.contains("May 2024") && page.contains("onload=\"document.getElementById('calendar').submit()\""));
		page = b.post("/updateCalendar.do", withToken(page, fields(form(page, "id=\"calendar\""))));
		assertTrue(page, page.contains("Calendar changed."));
		assertEquals("LDN2", value("SELECT CA_CALENDAR_CLICODE FROM FDR.FR_CALENDAR WHERE CA_CALENDAR_NAME = 'LONDON'"));
	}
}
