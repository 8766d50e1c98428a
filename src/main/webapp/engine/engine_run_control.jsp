<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One engine run control: a new one (viewType "create", posted to /addEngineRunControl) or an existing one (viewType "read", posted to /updateEngineRunControl) with its engine, process, dates, filter set and parameter set. The form is EngineRunControlForm under "engine.run.control.form". --%>
<html>
<head><title><bean:message key="header.sdr.engine.run.control"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.run.control"/></h1>
<p><html:link page="/engineRunControlBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="engine.run.control.form" property="viewType" type="java.lang.String"/>
<html:form action='<%= "create".equals(viewType) ? "/addEngineRunControl" : "/updateEngineRunControl" %>'>
  <html:hidden property="viewType"/><html:hidden property="engineRunControlId"/><html:hidden property="originalActive"/>
  <html:hidden property="validFromDay"/><html:hidden property="validFromMonth"/><html:hidden property="validFromYear"/>
  <html:hidden property="validToDay"/><html:hidden property="validToMonth"/><html:hidden property="validToYear"/>
  <table>
    <tr><th><bean:message key="label.engine.run.control.id"/></th><td><bean:write name="engine.run.control.form" property="engineRunControlId" ignore="true"/></td></tr>
    <tr><th><bean:message key="label.engine.id"/></th><td><html:select property="engineId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="engineIdList"/></html:select></td></tr>
    <tr><th><bean:message key="label.engine.process.id"/></th><td><html:select property="processId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="processIdList"/></html:select></td></tr>
    <tr><th><bean:message key="label.engine.date.from"/></th><td><html:text property="dateFromStr" size="10"/></td></tr>
    <tr><th><bean:message key="label.engine.date.to"/></th><td><html:text property="dateToStr" size="10"/></td></tr>
    <tr><th><bean:message key="label.engine.filter.set.id"/></th><td><html:select property="filterSetId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="filterSetIdList"/></html:select></td></tr>
    <tr><th><bean:message key="label.engine.parameter.set.id"/></th><td><html:select property="parameterSetId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="parameterSetIdList"/></html:select></td></tr>
    <tr><th><bean:message key="label.engine.active"/></th><td><html:select property="active"><html:option value="A">Active</html:option><html:option value="I">Deleted</html:option></html:select></td></tr>
  </table>
  <logic:equal name="engine.run.control.form" property="viewType" value="create"><html:submit><bean:message key="button.add"/></html:submit></logic:equal>
  <logic:notEqual name="engine.run.control.form" property="viewType" value="create"><html:submit><bean:message key="button.update"/></html:submit></logic:notEqual>
</html:form>
</body>
</html>
