<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Sub-ledger periods: filter by entity, business year and period, period type and status; view
     a period, open or close it, add periods. The form is SubLedgerPeriodsListForm under
     "subledgerperiods.list.form". --%>
<html>
<head><title><bean:message key="header.subledgerperiods"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.subledgerperiods"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewSubLedgerPeriodsByFilteredCriteria">
  <label><bean:message key="subledgerperiod.edit.entity"/> <html:text property="entity" size="20"/></label>
  <label><bean:message key="subledgerperiod.edit.bus.year"/> <html:text property="busYear" size="4"/></label>
  <label><bean:message key="subledgerperiod.edit.bus.period"/> <html:text property="busPeriod" size="2"/></label>
  <label><bean:message key="subledgerperiod.edit.period.type"/> <html:text property="periodType" size="1"/></label>
  <label><bean:message key="subledgerperiod.edit.status"/>
    <html:select property="openCloseStatus"><html:option value="">&nbsp;</html:option><html:option value="O">O</html:option><html:option value="C">C</html:option></html:select></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddSubLedgerPeriod.do"><bean:message key="button.add.subledgerperiods"/></html:link></p>
<logic:present name="subledgerperiods.list.form" property="subLedgerPeriodBeansList">
<table border="1" id="periods">
  <tr><th><bean:message key="subledgerperiod.edit.entity"/></th><th><bean:message key="subledgerperiod.edit.bus.year"/></th>
      <th><bean:message key="subledgerperiod.edit.bus.period"/></th><th><bean:message key="subledgerperiod.edit.period.type"/></th>
      <th><bean:message key="subledgerperiod.edit.status"/></th><th><bean:message key="subledgerperiod.edit.cal.period.start"/></th>
      <th><bean:message key="subledgerperiod.edit.cal.period.end"/></th><th><bean:message key="subledgerperiod.edit.bus.period.start"/></th>
      <th><bean:message key="subledgerperiod.edit.bus.period.end"/></th><th></th></tr>
  <logic:iterate id="p" name="subledgerperiods.list.form" property="subLedgerPeriodBeansList">
  <tr id="period-<bean:write name="p" property="entity"/>-<bean:write name="p" property="busYear"/>-<bean:write name="p" property="busPeriod"/>">
    <td><html:link page="/viewSubLedgerPeriod.do" name="p" property="requestParameters"><bean:write name="p" property="entity"/></html:link></td>
    <td><bean:write name="p" property="busYear"/></td>
    <td><bean:write name="p" property="busPeriod"/></td>
    <td><bean:write name="p" property="periodType"/></td>
    <td class="status"><bean:write name="p" property="openCloseStatus"/></td>
    <td><bean:write name="p" property="calPeriodStartStr"/></td>
    <td><bean:write name="p" property="calPeriodEndStr"/></td>
    <td><bean:write name="p" property="busPeriodStartStr"/></td>
    <td><bean:write name="p" property="busPeriodEndStr"/></td>
    <td><html:link page="/openCloseSubLedgerPeriod.do" name="p" property="requestParameters">
        <logic:equal name="p" property="openCloseStatus" value="O"><bean:message key="button.close.period"/></logic:equal>
        <logic:notEqual name="p" property="openCloseStatus" value="O"><bean:message key="button.open.period"/></logic:notEqual></html:link></td>
  </tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
