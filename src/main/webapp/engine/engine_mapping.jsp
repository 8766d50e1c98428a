<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One mapping of an engine process. The form is EngineMappingForm under "engine.mapping.form". --%>
<html>
<head><title><bean:message key="header.sdr.engine.mapping"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.mapping"/></h1>
<p><html:link page="/engineMappingsBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<table id="details">
  <tr><th><bean:message key="label.engine.mapping.id"/></th><td><bean:write name="engine.mapping.form" property="mappingId" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.process.id"/></th><td><bean:write name="engine.mapping.form" property="processId" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.mapping.from"/></th><td><bean:write name="engine.mapping.form" property="fromAttributeId" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.mapping.to"/></th><td><bean:write name="engine.mapping.form" property="toAttributeId" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.date.from"/></th><td><bean:write name="engine.mapping.form" property="dateFrom" format="dd/MM/yyyy" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.date.to"/></th><td><bean:write name="engine.mapping.form" property="dateTo" format="dd/MM/yyyy" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.mapping.formula"/></th><td><bean:write name="engine.mapping.form" property="formula" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.major.version"/></th><td><bean:write name="engine.mapping.form" property="majorVersion" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.minor.version"/></th><td><bean:write name="engine.mapping.form" property="minorVersion" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.locked"/></th><td><bean:write name="engine.mapping.form" property="locked" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.status"/></th><td><bean:write name="engine.mapping.form" property="status" ignore="true"/></td></tr>
</table>
</body>
</html>
