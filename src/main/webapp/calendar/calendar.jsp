<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%@ page import="uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.view.CalendarForm" %>
<%-- One calendar: a new one (actionType 1, posted to /addCalendarReturn) with its working week, or
     an existing one (actionType 2, posted to /updateCalendar) with a month of its days: a ticked
     day is a working day. Holidays are added or removed for the days ticked below the month; the
     month changes by the links or by month and year. An edit resumed by Save (forceSave) is sent
     again at once. The form is CalendarForm under "action.edit.form". --%>
<html>
<head><title><bean:message key="header.sdr.calendar"/></title></head>
<bean:define id="forceSave" name="action.edit.form" property="forceSave" type="java.lang.Boolean"/>
<body<%= forceSave.booleanValue() ? " onload=\"document.getElementById('calendar').submit()\"" : "" %>>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.calendar"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<% CalendarForm cal = (CalendarForm) request.getAttribute("action.edit.form");
   boolean existing = cal.getActionType() == 2;
   // a page resumed by "save changes?" has its month's days but not yet its weeks
   if (existing && cal.getWeek1() == null && !cal.getCalendarDatesList().isEmpty()) cal.prepareToShowWeeks();
   int prevMonth = (cal.getMonth() + 11) % 12, prevYear = cal.getMonth() == 0 ? cal.getYear() - 1 : cal.getYear();
   int nextMonth = (cal.getMonth() + 1) % 12, nextYear = cal.getMonth() == 11 ? cal.getYear() + 1 : cal.getYear(); %>
<html:form action='<%= existing ? "/updateCalendar" : "/addCalendarReturn" %>' styleId="calendar">
  <html:hidden property="actionType"/><html:hidden property="originalActiveFlag"/><html:hidden property="inputBy"/>
  <html:hidden property="authorisedBy"/><html:hidden property="status"/><html:hidden property="month"/><html:hidden property="year"/>
  <html:hidden property="month_curr"/><html:hidden property="year_curr"/>
  <html:hidden property="workDayPeriodPerMonth"/><html:hidden property="workDayHoursPerDay"/>
  <html:hidden property="inputTimeString"/><html:hidden property="validFromString"/><html:hidden property="validToString"/>
  <table>
    <tr><th><bean:message key="calendar.edit.name"/></th>
        <td><% if (existing) { %><bean:write name="action.edit.form" property="calendarName"/><html:hidden property="calendarName"/><% } else { %><html:text property="calendarName" size="40"/><% } %></td></tr>
    <tr><th><bean:message key="calendar.edit.client.code"/></th><td><html:text property="clientCode" size="20"/></td></tr>
    <tr><th><bean:message key="calendar.edit.description"/></th><td><html:text property="description" size="60"/></td></tr>
    <tr><th><bean:message key="calendar.edit.active"/></th>
        <td><html:select property="active"><html:optionsCollection property="activeFlagList" value="generalCodeId" label="description"/></html:select></td></tr>
    <tr><th><bean:message key="calendar.edit.weekends.working"/></th><td><html:checkbox property="weekendsWorkingDays"/></td></tr>
  </table>
  <% if (existing) { %>
  <h2 id="month"><bean:write name="action.edit.form" property="monthName"/> <bean:write name="action.edit.form" property="year"/></h2>
  <table border="1" id="days">
    <tr><% for (int d = 1; d <= 7; d++) { %><th><bean:message key='<%= "label.calendar.day." + d %>'/></th><% } %></tr>
    <% for (int w = 1; w <= 6; w++) { if (cal.getWeek(w)[0] == null && cal.getWeek(w)[6] == null && w > 1) continue; %>
    <tr><% for (uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.view.CalendarDateBean day : cal.getWeek(w)) { %>
      <td><% if (day != null) { %><label><html:multibox property='<%= "selectedDaysWeek" + w %>' value="<%= day.getDayNumber() %>"/>
          <%= day.getDayNumber() %></label><% } %></td><% } %></tr>
    <% } %>
  </table>
  <html:submit><bean:message key="button.update"/></html:submit>
  <input type="submit" formaction="<html:rewrite page="/deleteCalendar.do"/>" value="<bean:message key="button.delete"/>"/>
  <% } else { %>
  <html:submit><bean:message key="button.add"/></html:submit>
  <% } %>
  <input type="submit" formaction="<html:rewrite page="/backCalendar.do"/>" value="<bean:message key="button.back"/>"/>
</html:form>

<% if (existing) { %>
<p><a id="previous" href="<html:rewrite page="/changeCalendarMonth.do"/>?month=<%= prevMonth %>&amp;year=<%= prevYear %>"><bean:message key="button.previous.month"/></a>
   <a id="next" href="<html:rewrite page="/changeCalendarMonth.do"/>?month=<%= nextMonth %>&amp;year=<%= nextYear %>"><bean:message key="button.next.month"/></a></p>
<html:form action="/changeCalendarMonthYear">
  <label><bean:message key="calendar.edit.date"/> <html:text property="calendarMonthYearStr" size="8"/></label>
  <html:submit><bean:message key="button.show"/></html:submit>
</html:form>
<h2><bean:message key="header.sdr.calendar.holidays"/></h2>
<html:form action="/addCalendarHolidays">
  <html:hidden property="calendarName"/><html:hidden property="month"/><html:hidden property="year"/>
  <table border="1" id="holidays">
    <tr><th></th><th><bean:message key="label.calendar.date"/></th><th><bean:message key="label.calendar.working"/></th><th><bean:message key="label.calendar.comment"/></th></tr>
    <logic:iterate id="day" name="action.edit.form" property="calendarDatesList">
    <tr id="day-<bean:write name="day" property="calendarDate" format="yyyyMMdd"/>">
      <td><html:multibox property="selectedItems"><bean:write name="day" property="calendarDate" format="yyyyMMddHHmmss"/></html:multibox></td>
      <td><bean:write name="day" property="calendarDate" format="dd/MM/yyyy"/></td>
      <td><bean:write name="day" property="workingDayString"/></td>
      <td><bean:write name="day" property="comment" ignore="true"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.add.holidays"/></html:submit>
  <input type="submit" formaction="<html:rewrite page="/deleteCalendarHolidays.do"/>" value="<bean:message key="button.remove.holidays"/>"/>
</html:form>
<% } %>
</body>
</html>
