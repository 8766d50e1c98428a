<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Adjustment groups: search by target table, description and type, the groups found (with their
     pending changes); edit the ticked group, list its types, delete the ticked ones, add a group.
     The form is AdjustmentGroupsForm under "adjustment.groups.list.form". --%>
<html>
<head><title><bean:message key="header.adjustment.groups"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment.groups"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewAdjustmentGroupsByFilteredCriteria">
  <label><bean:message key="label.adjustment.group.table.name"/> <html:text property="targetTable" size="30"/></label>
  <label><bean:message key="label.adjustment.group.description"/> <html:text property="groupDesc" size="30"/></label>
  <label><bean:message key="label.adjustment.group.type"/> <html:text property="groupType" size="20"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddAdjustmentGroup.do"><bean:message key="button.adjustment.group.add"/></html:link></p>
<logic:present name="adjustment.groups.list.form" property="adjustmentGroupsBeansList">
<html:form action="/deleteAdjustmentGroups">
  <html:hidden property="targetTable"/><html:hidden property="groupDesc"/><html:hidden property="groupType"/>
  <html:hidden property="backFormsPath"/>
  <table border="1" id="groups">
    <tr><th></th><th><bean:message key="label.adjustment.group.id"/></th><th><bean:message key="label.adjustment.group.description"/></th>
        <th><bean:message key="label.adjustment.group.type"/></th><th><bean:message key="label.adjustment.group.table.name"/></th>
        <th><bean:message key="label.adjustment.group.structure"/></th><th><bean:message key="label.adjustment.active"/></th>
        <th><bean:message key="label.adjustment.auth.status"/></th><th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="grp" name="adjustment.groups.list.form" property="adjustmentGroupsBeansList">
    <tr id="group-<bean:write name="grp" property="groupId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="grp" property="groupId"/></html:multibox></td>
      <td><bean:write name="grp" property="groupId"/></td>
      <td><bean:write name="grp" property="groupDesc"/></td>
      <td><bean:write name="grp" property="groupType"/></td>
      <td><bean:write name="grp" property="targetTable"/></td>
      <td><bean:write name="grp" property="flatHierFlag"/></td>
      <td><bean:write name="grp" property="active"/></td>
      <td><bean:write name="grp" property="authStatus"/></td>
      <td class="pending"><logic:greaterThan name="grp" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="grp" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
  <html:submit onclick="this.form.action='updateAdjustmentGroup.do'"><bean:message key="button.edit.selected"/></html:submit>
  <html:submit onclick="this.form.action='viewAdjustmentTypesByGroupId.do'"><bean:message key="button.adjustment.types.of.group"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
