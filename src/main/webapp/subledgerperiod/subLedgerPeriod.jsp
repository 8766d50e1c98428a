<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- A sub-ledger period with its audit (viewType "read"), or new periods (viewType "create",
     posted to /addSubLedgerPeriod): monthly periods from a month to a month (MM/yyyy) with the
     entity's days from a calendar, or one period of its own dates (dd/MM/yyyy) with its year and
     number. "Start" shows the page again for the entity and duration typed (/showAddSubLedgerPeriod).
     The form is SubLedgerPeriodForm under "subLedgerPeriod". --%>
<html>
<head><title><bean:message key="header.subledgerperiod"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.subledgerperiod"/></h1>
<p><html:link page="/subLedgerPeriodsBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<logic:equal name="subLedgerPeriod" property="viewType" value="read">
<table id="period">
  <tr><th><bean:message key="subledgerperiod.edit.entity"/></th><td><bean:write name="subLedgerPeriod" property="entity"/></td></tr>
  <tr><th><bean:message key="subledgerperiod.edit.bus.year"/></th><td><bean:write name="subLedgerPeriod" property="busYear"/></td></tr>
  <tr><th><bean:message key="subledgerperiod.edit.bus.period"/></th><td><bean:write name="subLedgerPeriod" property="busPeriod"/></td></tr>
  <tr><th><bean:message key="subledgerperiod.edit.period.type"/></th><td><bean:write name="subLedgerPeriod" property="periodType"/></td></tr>
  <tr><th><bean:message key="subledgerperiod.edit.status"/></th><td><bean:write name="subLedgerPeriod" property="openCloseStatus"/></td></tr>
  <tr><th><bean:message key="subledgerperiod.edit.cal.period.start"/></th><td><bean:write name="subLedgerPeriod" property="calPeriodStartStr"/></td></tr>
  <tr><th><bean:message key="subledgerperiod.edit.cal.period.end"/></th><td><bean:write name="subLedgerPeriod" property="calPeriodEndStr"/></td></tr>
  <tr><th><bean:message key="subledgerperiod.edit.bus.period.start"/></th><td><bean:write name="subLedgerPeriod" property="busPeriodStartStr"/></td></tr>
  <tr><th><bean:message key="subledgerperiod.edit.bus.period.end"/></th><td><bean:write name="subLedgerPeriod" property="busPeriodEndStr"/></td></tr>
</table>
<h2><bean:message key="header.subledgerperiod.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="subledgerperiod.edit.status"/></th><th><bean:message key="subledgerperiod.edit.period.type"/></th>
      <th><bean:message key="label.created.by"/></th><th><bean:message key="label.created.on"/></th>
      <th><bean:message key="label.amended.by"/></th><th><bean:message key="label.amended.on"/></th></tr>
  <logic:iterate id="aud" name="subLedgerPeriod" property="audits">
  <tr>
    <td><bean:write name="aud" property="openCloseStatus"/></td>
    <td><bean:write name="aud" property="periodType"/></td>
    <td><bean:write name="aud" property="createdBy"/></td>
    <td><bean:write name="aud" property="createdOnStr"/></td>
    <td><bean:write name="aud" property="amendedBy"/></td>
    <td><bean:write name="aud" property="amendedOnStr"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:equal>
<logic:equal name="subLedgerPeriod" property="viewType" value="create">
<html:form action="/addSubLedgerPeriod" styleId="period">
  <table>
    <tr><th><bean:message key="subledgerperiod.edit.entity"/></th><td><html:text property="entity" size="20"/></td></tr>
    <tr><th><bean:message key="subledgerperiod.edit.period.duration"/></th>
        <td><html:select property="periodDuration"><html:option value="M"><bean:message key="subledgerperiod.edit.period.duration.M"/></html:option>
            <html:option value="O"><bean:message key="subledgerperiod.edit.period.duration.O"/></html:option></html:select>
            <input type="submit" formaction="<html:rewrite page="/showAddSubLedgerPeriod.do"/>" value="<bean:message key="button.start"/>"/></td></tr>
    <tr><th><bean:message key="subledgerperiod.edit.cal.period.start"/></th><td><html:text property="calPeriodStartStr" size="10"/></td></tr>
    <tr><th><bean:message key="subledgerperiod.edit.cal.period.end"/></th><td><html:text property="calPeriodEndStr" size="10"/></td></tr>
    <tr><th><bean:message key="subledgerperiod.edit.calendar"/></th>
        <td><html:select property="calendarName"><html:optionsCollection property="calendarNames" value="calendarName" label="calendarName"/></html:select></td></tr>
    <tr><th><bean:message key="subledgerperiod.edit.business.year"/></th><td><html:text property="businessYear" size="4"/></td></tr>
    <tr><th><bean:message key="subledgerperiod.edit.period.no"/></th><td><html:text property="periodNo" size="2"/></td></tr>
    <tr><th><bean:message key="subledgerperiod.edit.final.period"/></th><td><html:checkbox property="finalPeriod"/></td></tr>
  </table>
  <html:submit><bean:message key="button.add"/></html:submit>
</html:form>
</logic:equal>
</body>
</html>
