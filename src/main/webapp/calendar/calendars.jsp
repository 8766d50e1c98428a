<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Calendars: search by name, the calendars found, delete the ticked ones, add a calendar, run
     the last search again. The form is CalendarsListForm under "action.search.form". --%>
<html>
<head><title><bean:message key="header.sdr.calendars"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.calendars"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/searchCalendars">
  <label><bean:message key="calendar.search.name"/> <html:text property="calendarName" size="40"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/addCalendar.do"><bean:message key="button.add.calendar"/></html:link>
   <html:link page="/requeryCalendars.do"><bean:message key="button.requery"/></html:link></p>
<logic:present name="action.search.form" property="calendarsList">
<html:form action="/deleteCalendars">
  <html:hidden property="calendarName"/>
  <table border="1" id="calendars">
    <tr><th></th><th><bean:message key="calendar.edit.name"/></th><th><bean:message key="calendar.edit.client.code"/></th>
        <th><bean:message key="calendar.edit.description"/></th><th><bean:message key="calendar.edit.active"/></th></tr>
    <logic:iterate id="cal" name="action.search.form" property="calendarsList">
    <tr id="calendar-<bean:write name="cal" property="calendarName"/>">
      <td><html:multibox property="selectedItems"><bean:write name="cal" property="calendarName"/></html:multibox></td>
      <td><html:link page="/viewCalendar.do" paramId="selectedItems" paramName="cal" paramProperty="calendarName"><bean:write name="cal" property="calendarName"/></html:link></td>
      <td><bean:write name="cal" property="clientCode"/></td>
      <td><bean:write name="cal" property="description"/></td>
      <td><bean:write name="cal" property="active"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
