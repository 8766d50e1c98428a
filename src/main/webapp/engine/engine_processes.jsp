<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- The engine processes: search by id and dates, the processes found. The form is EngineProcessesForm under "engine.processes.form". --%>
<html>
<head><title><bean:message key="header.sdr.engine.processes"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.processes"/></h1>
<p><html:link page="/viewEngineMain.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewEngineProcessesByFilteredCriteria">
  <label><bean:message key="label.engine.process.id"/> <html:text property="processId" size="20"/></label>
  <label><bean:message key="label.engine.date.from"/> <html:text property="dateFromStr" size="10"/></label>
  <label><bean:message key="label.engine.date.to"/> <html:text property="dateToStr" size="10"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<logic:present name="engine.processes.form" property="engineProcessesBeanList">
<table border="1" id="processes">
  <tr><th><bean:message key="label.engine.process.id"/></th><th><bean:message key="label.engine.process.description"/></th><th><bean:message key="label.engine.process.type"/></th><th><bean:message key="label.engine.date.from"/></th><th><bean:message key="label.engine.date.to"/></th></tr>
  <logic:iterate id="p" name="engine.processes.form" property="engineProcessesBeanList">
  <tr id="process-<bean:write name="p" property="processId"/>">
    <td><html:link page="/viewEngineProcess.do" paramId="selectedItems" paramName="p" paramProperty="processId"><bean:write name="p" property="processId"/></html:link></td>
    <td><bean:write name="p" property="processDesc"/></td><td><bean:write name="p" property="processType"/></td><td><bean:write name="p" property="dateFrom" format="dd/MM/yyyy"/></td><td><bean:write name="p" property="dateTo" format="dd/MM/yyyy"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
