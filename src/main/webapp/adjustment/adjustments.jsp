<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Adjustments: search the lines of the target tables (the types the user may view, the batches
     of the user's departments) by group, type, status, currency, amount, input time and user; open
     the ticked line, authorise or reject the ticked ones (the access group's maximum amount
     applies). The form is AdjustmentsForm under "adjustments.form". --%>
<html>
<head><title><bean:message key="header.adjustments"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustments"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewAdjustmentsByFilteredCriteria">
  <html:hidden property="backFormsPath"/>
  <label><bean:message key="label.adjustment.group.id"/>
    <html:select property="adjustmentGroup"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="adjustmentGroups" value="generalCodeId" label="description"/></html:select></label>
  <label><bean:message key="label.adjustment.type.id"/>
    <html:select property="adjustmentType"><html:option value="">&nbsp;</html:option>
      <logic:present name="adjustments.form" property="adjustmentTypes">
      <html:optionsCollection property="adjustmentTypes" value="generalCodeId" label="description"/></logic:present></html:select></label>
  <label><bean:message key="label.adjustment.status"/>
    <html:select property="workflowStatus"><html:option value="">&nbsp;</html:option><html:option value="N">New</html:option>
      <html:option value="V">Validated</html:option><html:option value="A">Authorised</html:option><html:option value="R">Rejected</html:option>
      <html:option value="U">Unprocessed</html:option><html:option value="P">Processed</html:option><html:option value="E">Error</html:option></html:select></label>
  <label><bean:message key="label.adjustment.currency"/>
    <html:select property="adjustmentCurrency"><html:option value="">&nbsp;</html:option>
      <logic:present name="adjustments.form" property="currencies">
      <html:optionsCollection property="currencies" value="value" label="label"/></logic:present></html:select></label>
  <label><bean:message key="label.adjustment.amount.from"/> <html:text property="amountFrom" size="10"/></label>
  <label><bean:message key="label.adjustment.amount.to"/> <html:text property="amountTo" size="10"/></label>
  <label><bean:message key="label.adjustment.input.time.from"/> <html:text property="inputTimeFromString" size="10"/></label>
  <label><bean:message key="label.adjustment.input.time.to"/> <html:text property="inputTimeToString" size="10"/></label>
  <label><bean:message key="label.adjustment.input.by"/> <html:text property="inputBy" size="10"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<logic:present name="adjustments.form" property="adjustmentsBeanList">
<html:form action="/authoriseAdjustments">
  <html:hidden property="backFormsPath"/><html:hidden property="authAction" value="A"/>
  <table border="1" id="adjustments">
    <tr><th></th><th><bean:message key="label.adjustment.line"/></th><th><bean:message key="label.adjustment.batch"/></th>
        <th><bean:message key="label.adjustment.group.id"/></th><th><bean:message key="label.adjustment.type.id"/></th>
        <th><bean:message key="label.adjustment.amount"/></th><th><bean:message key="label.adjustment.currency"/></th>
        <th><bean:message key="label.adjustment.status"/></th><th><bean:message key="label.adjustment.input.by"/></th>
        <th><bean:message key="label.adjustment.auth.by"/></th></tr>
    <logic:iterate id="adj" name="adjustments.form" property="adjustmentsBeanList">
    <tr id="adjustment-<bean:write name="adj" property="adjustmentTargetId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="adj" property="adjustmentUniqueId"/></html:multibox></td>
      <td><bean:write name="adj" property="adjustmentTargetId"/></td><td><bean:write name="adj" property="adjustmentBatchId"/></td>
      <td><bean:write name="adj" property="adjustmentGroupDesc" ignore="true"/></td><td><bean:write name="adj" property="adjustmentTypeDesc" ignore="true"/></td>
      <td><bean:write name="adj" property="adjustmentAmount"/></td><td><bean:write name="adj" property="adjustmentCurrency"/></td>
      <td class="status"><bean:write name="adj" property="workflowStatusDisplay" ignore="true"/></td>
      <td><bean:write name="adj" property="inputBy"/></td><td><bean:write name="adj" property="authBy" ignore="true"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit onclick="this.form.action='adjustmentEditLine.do'"><bean:message key="button.adjustment.line.open"/></html:submit>
  <html:submit onclick="this.form.authAction.value='A'"><bean:message key="button.authorise"/></html:submit>
  <html:submit onclick="this.form.authAction.value='R'"><bean:message key="button.reject"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
