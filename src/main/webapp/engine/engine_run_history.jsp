<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Engine run history: search by run, legal processing group, engine, process and business date; the finished runs found and their charts (rows per second, volume), which the EngineRunRPSChart and EngineRunVolumeChart servlets draw from the session's engineRunHistoryList. The form is EngineRunHistoryListForm under "engine.run.history.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.engine.run.history"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.run.history"/></h1>
<p><html:link page="/viewEngineMain.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewEngineRunHistoryByFilteredCriteria">
  <label><bean:message key="label.engine.run.id"/> <html:text property="engineRunId" size="10"/></label>
  <label><bean:message key="label.engine.lpg"/>
    <html:select property="lpgId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="lpgConfigList" label="description" value="generalCodeId"/></html:select></label>
  <label><bean:message key="label.engine.id"/>
    <html:select property="engineId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="engineIdList"/></html:select></label>
  <label><bean:message key="label.engine.process.id"/> <html:text property="processId" size="20"/></label>
  <label><bean:message key="label.engine.business.date"/> <html:text property="businessDateStr" size="10"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<logic:present name="engine.run.history.list.form" property="engineRunHistoryBeansList">
<table border="1" id="runHistory">
  <tr><th><bean:message key="label.engine.run.id"/></th><th><bean:message key="label.engine.id"/></th><th><bean:message key="label.engine.process.id"/></th><th><bean:message key="label.engine.business.date"/></th><th><bean:message key="label.engine.run.start"/></th><th><bean:message key="label.engine.run.end"/></th><th><bean:message key="label.engine.run.writes"/></th><th><bean:message key="label.engine.run.errors"/></th><th><bean:message key="label.engine.run.warnings"/></th></tr>
  <logic:iterate id="rh" name="engine.run.history.list.form" property="engineRunHistoryBeansList">
  <tr id="run-<bean:write name="rh" property="engineRunId"/>">
    <td><bean:write name="rh" property="engineRunId"/></td><td><bean:write name="rh" property="engineId"/> - <bean:write name="rh" property="engineName"/></td>
    <td><bean:write name="rh" property="processId"/></td><td><bean:write name="rh" property="businessDate" format="dd/MM/yyyy"/></td>
    <td><bean:write name="rh" property="startDateTime" format="dd/MM/yyyy HH:mm"/></td><td><bean:write name="rh" property="endDateTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="rh" property="writes" ignore="true"/></td><td><bean:write name="rh" property="errors" ignore="true"/></td><td><bean:write name="rh" property="warnings" ignore="true"/></td>
  </tr>
  </logic:iterate>
</table>
<p><img id="rpsChart" src="<%= request.getContextPath() %>/EngineRunRPSChart" alt="rows per second"/></p>
<p><img id="volumeChart" src="<%= request.getContextPath() %>/EngineRunVolumeChart" alt="volume"/></p>
</logic:present>
</body>
</html>
