<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Adjustment types: search by code, group and access group, the types found (with their pending
     changes); the details of the ticked type, delete the ticked ones, add a type. Reached from the
     groups list, it lists the ticked group's types and goes back there. The form is
     AdjustmentTypesForm under "adjustment.types.list.form". --%>
<html>
<head><title><bean:message key="header.adjustment.types"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment.types"/></h1>
<logic:equal name="adjustment.types.list.form" property="adjustmentPreviousForm" value="adjustmentGroups.do">
<p><html:link page="/adjustmentGroupsBack.do"><bean:message key="button.back"/></html:link></p>
</logic:equal>
<logic:equal name="adjustment.types.list.form" property="adjustmentPreviousForm" value="adjustmentAccessGroups.do">
<p><html:link page="/adjustmentAccessgroupsBack.do"><bean:message key="button.back"/></html:link></p>
</logic:equal>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewAdjustmentTypesByFilteredCriteria">
  <html:hidden property="backFormsPath"/>
  <label><bean:message key="label.adjustment.type.code"/> <html:text property="typeCode" size="20"/></label>
  <label><bean:message key="label.adjustment.group.id"/> <html:text property="groupId" size="6"/></label>
  <label><bean:message key="label.adjustment.group.description"/> <html:text property="groupDesc" size="30"/></label>
  <label><bean:message key="label.adjustment.accessgroup"/>
    <html:select property="accessgroupId"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="accessgroupList" value="accessgroupId" label="accessgroupName"/></html:select></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddAdjustmentType.do"><bean:message key="button.adjustment.type.add"/></html:link></p>
<logic:present name="adjustment.types.list.form" property="adjustmentTypesBeansList">
<html:form action="/deleteAdjustmentTypes">
  <html:hidden property="typeCode"/><html:hidden property="groupId"/><html:hidden property="groupDesc"/><html:hidden property="accessgroupId"/>
  <html:hidden property="backFormsPath"/>
  <table border="1" id="types">
    <tr><th></th><th><bean:message key="label.adjustment.type.id"/></th><th><bean:message key="label.adjustment.type.code"/></th>
        <th><bean:message key="label.adjustment.type.description"/></th><th><bean:message key="label.adjustment.group.description"/></th>
        <th><bean:message key="label.adjustment.accessgroup"/></th><th><bean:message key="label.adjustment.active"/></th>
        <th><bean:message key="label.adjustment.auth.status"/></th><th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="typ" name="adjustment.types.list.form" property="adjustmentTypesBeansList">
    <tr id="type-<bean:write name="typ" property="typeId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="typ" property="typeId"/></html:multibox></td>
      <td><bean:write name="typ" property="typeId"/></td>
      <td><bean:write name="typ" property="typeCode"/></td>
      <td><bean:write name="typ" property="typeDesc"/></td>
      <td><bean:write name="typ" property="groupDisplay"/></td>
      <td><bean:write name="typ" property="accessgroupDisplay"/></td>
      <td><bean:write name="typ" property="active"/></td>
      <td><bean:write name="typ" property="authStatus"/></td>
      <td class="pending"><logic:greaterThan name="typ" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="typ" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
  <html:submit onclick="this.form.action='viewAdjustmentTypeDetails.do'"><bean:message key="button.details.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
