<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- The fields of the engine tables: search by name and table, the fields found. The form is EngineFieldsForm under "engine.fields.form". --%>
<html>
<head><title><bean:message key="header.sdr.engine.fields"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.fields"/></h1>
<p><html:link page="/viewEngineMain.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewEngineFieldsByFilteredCriteria">
  <label><bean:message key="label.engine.field.name"/> <html:text property="attributeName" size="32"/></label>
  <label><bean:message key="label.engine.table.name"/>
    <html:select property="entityId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="engineEntities" label="description" value="generalCodeId"/></html:select></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<logic:present name="engine.fields.form" property="engineFieldsBeanList">
<table border="1" id="fields">
  <tr><th><bean:message key="label.engine.field.id"/></th><th><bean:message key="label.engine.field.name"/></th><th><bean:message key="label.engine.table.id"/></th><th><bean:message key="label.engine.field.type"/></th><th><bean:message key="label.engine.field.description"/></th></tr>
  <logic:iterate id="f" name="engine.fields.form" property="engineFieldsBeanList">
  <tr id="field-<bean:write name="f" property="attributeId"/>">
    <td><html:link page="/viewEngineField.do" paramId="selectedItems" paramName="f" paramProperty="attributeId"><bean:write name="f" property="attributeId"/></html:link></td>
    <td><bean:write name="f" property="attributeName"/></td><td><bean:write name="f" property="entityId"/></td><td><bean:write name="f" property="attributeType"/></td><td><bean:write name="f" property="attributeDesc"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
