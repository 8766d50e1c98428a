<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- The mappings of the engine processes: search by fields, dates and process, the mappings found. The form is EngineMappingsForm under "engine.mappings.form". --%>
<html>
<head><title><bean:message key="header.sdr.engine.mappings"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.mappings"/></h1>
<p><html:link page="/viewEngineMain.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewEngineMappingsByFilteredCriteria">
  <label><bean:message key="label.engine.mapping.from"/>
    <html:select property="fromAttributeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="engineAttributes" label="description" value="generalCodeId"/></html:select></label>
  <label><bean:message key="label.engine.mapping.to"/>
    <html:select property="toAttributeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="engineAttributes" label="description" value="generalCodeId"/></html:select></label>
  <label><bean:message key="label.engine.date.from"/> <html:text property="dateFromStr" size="10"/></label>
  <label><bean:message key="label.engine.date.to"/> <html:text property="dateToStr" size="10"/></label>
  <label><bean:message key="label.engine.process.id"/>
    <html:select property="processId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="engineProcesses" label="description" value="generalCodeId"/></html:select></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<logic:present name="engine.mappings.form" property="engineMappingsBeanList">
<table border="1" id="mappings">
  <tr><th><bean:message key="label.engine.mapping.id"/></th><th><bean:message key="label.engine.process.id"/></th><th><bean:message key="label.engine.mapping.from"/></th><th><bean:message key="label.engine.mapping.to"/></th><th><bean:message key="label.engine.date.from"/></th><th><bean:message key="label.engine.date.to"/></th></tr>
  <logic:iterate id="m" name="engine.mappings.form" property="engineMappingsBeanList">
  <tr id="mapping-<bean:write name="m" property="mappingId"/>">
    <td><html:link page="/viewEngineMapping.do" paramId="selectedItems" paramName="m" paramProperty="mappingId"><bean:write name="m" property="mappingId"/></html:link></td>
    <td><bean:write name="m" property="processId"/></td><td><bean:write name="m" property="fromAttributeId"/></td><td><bean:write name="m" property="toAttributeId"/></td><td><bean:write name="m" property="dateFrom" format="dd/MM/yyyy"/></td><td><bean:write name="m" property="dateTo" format="dd/MM/yyyy"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
