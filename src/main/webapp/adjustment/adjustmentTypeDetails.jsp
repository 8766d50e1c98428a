<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- The details of an adjustment type (viewType "auth_details": of its pending change) with its
     columns; edit or copy it, or download its Excel template. The form is AdjustmentTypeForm under
     "adjustment.type.form". --%>
<html>
<head><title><bean:message key="header.adjustment.type"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment.type"/></h1>
<p><html:link page="/adjustmentTypesBack.do" paramId="backFormsPath" paramName="adjustment.type.form" paramProperty="backFormsPath"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<table id="type">
  <tr><th><bean:message key="label.adjustment.type.id"/></th><td><bean:write name="adjustment.type.form" property="adjustmentTypeId"/></td></tr>
  <tr><th><bean:message key="label.adjustment.type.code"/></th><td><bean:write name="adjustment.type.form" property="typeCode"/></td></tr>
  <tr><th><bean:message key="label.adjustment.type.description"/></th><td><bean:write name="adjustment.type.form" property="typeDescription"/></td></tr>
  <tr><th><bean:message key="label.adjustment.group.id"/></th><td><bean:write name="adjustment.type.form" property="groupDesc"/></td></tr>
  <tr><th><bean:message key="label.adjustment.type.amount.column"/></th><td><bean:write name="adjustment.type.form" property="adjustmentAmountColumn"/></td></tr>
  <tr><th><bean:message key="label.adjustment.type.currency.column"/></th><td><bean:write name="adjustment.type.form" property="adjustmentCurrencyColumn"/></td></tr>
  <tr><th><bean:message key="label.adjustment.type.doc.attachment"/></th><td><bean:write name="adjustment.type.form" property="docAttachment"/>
      <bean:write name="adjustment.type.form" property="docAttachmentGranularity"/> <bean:write name="adjustment.type.form" property="docAttachmentColumn"/></td></tr>
  <tr><th><bean:message key="label.adjustment.active"/></th><td><bean:write name="adjustment.type.form" property="active"/></td></tr>
</table>
<table border="1" id="columns">
  <tr><th><bean:message key="label.adjustment.type.column.order"/></th><th><bean:message key="label.adjustment.type.cloumn.name"/></th>
      <th><bean:message key="label.adjustment.type.cloumn.label"/></th><th><bean:message key="label.adjustment.type.cloumn.optionality"/></th>
      <th><bean:message key="label.adjustment.type.cloumn.format"/></th><th><bean:message key="label.adjustment.type.cloumn.size"/></th>
      <th><bean:message key="label.adjustment.type.cloumn.default"/></th><th><bean:message key="label.adjustment.type.cloumn.value.definition.type"/></th></tr>
  <logic:iterate id="col" name="adjustment.type.form" property="adjustmentGroupColumnList">
  <tr id="column-<bean:write name="col" property="columnName"/>">
    <td><bean:write name="col" property="columnOrder"/></td><td><bean:write name="col" property="columnName"/></td>
    <td><bean:write name="col" property="columnLabel"/></td><td><bean:write name="col" property="isMandatory"/></td>
    <td><bean:write name="col" property="typeColFormat"/></td><td><bean:write name="col" property="columnSize"/></td>
    <td><bean:write name="col" property="typeColDefaultValue"/></td><td><bean:write name="col" property="typeColValueDefinition"/></td>
  </tr>
  </logic:iterate>
</table>
<logic:notEqual name="adjustment.type.form" property="viewType" value="auth_details">
<html:form action="/updateAdjustmentType">
  <html:hidden property="adjustmentTypeId"/><html:hidden property="backFormsPath"/>
  <html:submit onclick="this.form.action='updateAdjustmentType.do?mode=edit'"><bean:message key="button.edit"/></html:submit>
  <html:submit onclick="this.form.action='updateAdjustmentType.do?mode=clone'"><bean:message key="button.adjustment.type.clone"/></html:submit>
  <logic:equal name="adjustment.type.form" property="templateAvailable" value="true">
  <html:submit onclick="this.form.action='generateAdjustmentTemplate.do'"><bean:message key="button.adjustment.type.template"/></html:submit>
  </logic:equal>
</html:form>
</logic:notEqual>
</body>
</html>
