<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One engine parameter set: a new one (viewType "create", posted to addEngineParameterSet) or an existing one (viewType "edit", posted to viewEngineParameterSetDetails); its parameters travel with the page (paramIterator). Extend it with the parameter types of an engine, edit, update and delete parameters, save it for authorisation. The form is EngineParameterSetDetailsForm under "engine.parameter.set.details.form"; each button sends its method in "dispatch". --%>
<html>
<head><title><bean:message key="header.sdr.engine.parameter.set"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.parameter.set"/></h1>
<p><html:link page="/engineParameterSetsBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="actionType" name="engine.parameter.set.details.form" property="actionType" type="java.lang.String"/>
<html:form action='<%= "/" + actionType %>'>
  <html:hidden property="viewType"/><html:hidden property="parameterSetID"/><html:hidden property="originalActive"/>
  <table>
    <tr><th><bean:message key="label.engine.parameter.set.id"/></th><td><bean:write name="engine.parameter.set.details.form" property="parameterSetID" ignore="true"/></td></tr>
    <tr><th><bean:message key="label.engine.parameter.set.name"/></th><td><html:text property="parameterSetName" size="40"/></td></tr>
    <tr><th><bean:message key="label.engine.active"/></th><td><html:select property="active"><html:option value="A">Active</html:option><html:option value="I">Deleted</html:option></html:select></td></tr>
    <tr><th><bean:message key="label.engine.parameter.set.engine"/></th><td><html:select property="engineID"><html:option value="">&nbsp;</html:option><html:optionsCollection property="engines" label="description" value="generalCodeId"/></html:select>
      <button type="submit" name="dispatch" value="getEngineParameterSetExtendForEngine"><bean:message key="button.engine.extend"/></button></td></tr>
  </table>
  <table border="1" id="parameters">
    <tr><th></th><th><bean:message key="label.engine.parameter.type.id"/></th><th><bean:message key="label.engine.parameter.value"/></th><th><bean:message key="label.engine.parameter.value.type"/></th><th><bean:message key="label.engine.parameter.locked"/></th></tr>
    <logic:iterate id="paramIterator" name="engine.parameter.set.details.form" property="parameterBeansList">
    <tr id="parameter-<bean:write name="paramIterator" property="parameterTypeID"/>">
      <td><html:multibox property="selectedParameters"><bean:write name="paramIterator" property="parameterTypeID"/></html:multibox>
        <html:hidden name="paramIterator" property="parameterSetID" indexed="true"/><html:hidden name="paramIterator" property="parameterTypeID" indexed="true"/>
        <html:hidden name="paramIterator" property="parameterValue" indexed="true"/><html:hidden name="paramIterator" property="parameterValueType" indexed="true"/>
        <html:hidden name="paramIterator" property="parameterValueTypeDesc" indexed="true"/><html:hidden name="paramIterator" property="locked" indexed="true"/>
        <html:hidden name="paramIterator" property="newParameter" indexed="true"/></td>
      <td><bean:write name="paramIterator" property="parameterTypeID"/></td><td><bean:write name="paramIterator" property="parameterValue" ignore="true"/></td>
      <td><bean:write name="paramIterator" property="parameterValueTypeDesc" ignore="true"/></td><td><bean:write name="paramIterator" property="locked" ignore="true"/></td>
    </tr>
    </logic:iterate>
  </table>
  <button type="submit" name="dispatch" value="getEngineParameterSetDetails"><bean:message key="button.engine.edit.parameter"/></button>
  <button type="submit" name="dispatch" value="getEngineParameterSetDeleteParameters"><bean:message key="button.delete.selected"/></button>
  <h2><bean:message key="label.engine.parameter"/></h2>
  <table id="parameter">
    <tr><th><bean:message key="label.engine.parameter.type.id"/></th><td><bean:write name="engine.parameter.set.details.form" property="parameterTypeID" ignore="true"/><html:hidden property="parameterTypeID"/><html:hidden property="newParameter"/></td></tr>
    <tr><th><bean:message key="label.engine.parameter.value"/></th><td><html:text property="parameterValue" size="40"/></td></tr>
    <tr><th><bean:message key="label.engine.parameter.value.type"/></th><td><html:select property="parameterValueType"><html:option value="">&nbsp;</html:option><html:optionsCollection property="parameterValueTypes" label="description" value="generalCodeId"/></html:select></td></tr>
    <tr><th><bean:message key="label.engine.parameter.locked"/></th><td><html:select property="locked"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td></tr>
  </table>
  <button type="submit" name="dispatch" value="getEngineParameterSetUpdateParameter"><bean:message key="button.engine.update.parameter"/></button>
  <p><button type="submit" name="dispatch" value="doEngineParameterSetSave"><bean:message key="button.engine.save"/></button></p>
</html:form>
</body>
</html>
