<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One engine process. The form is EngineProcessForm under "engine.process.form". --%>
<html>
<head><title><bean:message key="header.sdr.engine.process"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.process"/></h1>
<p><html:link page="/engineProcessesBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<table id="details">
  <tr><th><bean:message key="label.engine.process.id"/></th><td><bean:write name="engine.process.form" property="processId" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.process.description"/></th><td><bean:write name="engine.process.form" property="processDesc" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.process.type"/></th><td><bean:write name="engine.process.form" property="processType" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.process.procedure"/></th><td><bean:write name="engine.process.form" property="storedProcedure" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.date.from"/></th><td><bean:write name="engine.process.form" property="dateFrom" format="dd/MM/yyyy" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.date.to"/></th><td><bean:write name="engine.process.form" property="dateTo" format="dd/MM/yyyy" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.major.version"/></th><td><bean:write name="engine.process.form" property="majorVersion" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.minor.version"/></th><td><bean:write name="engine.process.form" property="minorVersion" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.locked"/></th><td><bean:write name="engine.process.form" property="locked" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.status"/></th><td><bean:write name="engine.process.form" property="status" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.process.accounting"/></th><td><bean:write name="engine.process.form" property="accountingReqd" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.process.event"/></th><td><bean:write name="engine.process.form" property="accountEventCode" ignore="true"/></td></tr>
</table>
</body>
</html>
