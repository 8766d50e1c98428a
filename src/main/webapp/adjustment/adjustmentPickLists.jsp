<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Adjustment pick lists: search by table, columns and description, the pick lists found; edit
     the ticked one, delete it, add a pick list. The form is AdjustmentPickListsForm under
     "adjustment.pick.lists.list.form". --%>
<html>
<head><title><bean:message key="header.adjustment.pick.lists"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment.pick.lists"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewAdjustmentPickListsByFilteredCriteria">
  <label><bean:message key="label.adjustment.pick.list.table"/> <html:text property="tableName" size="30"/></label>
  <label><bean:message key="label.adjustment.pick.list.column"/> <html:text property="columnName" size="20"/></label>
  <label><bean:message key="label.adjustment.pick.list.column.desc"/> <html:text property="columnDesc" size="20"/></label>
  <label><bean:message key="label.adjustment.pick.list.description"/> <html:text property="pickListDesc" size="20"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddAdjustmentPickList.do"><bean:message key="button.adjustment.pick.list.add"/></html:link></p>
<logic:present name="adjustment.pick.lists.list.form" property="adjustmentPickListsBeansList">
<html:form action="/deleteAdjustmentPickLists">
  <html:hidden property="tableName"/><html:hidden property="columnName"/><html:hidden property="columnDesc"/><html:hidden property="pickListDesc"/>
  <table border="1" id="pickLists">
    <tr><th></th><th><bean:message key="label.adjustment.pick.list.id"/></th><th><bean:message key="label.adjustment.pick.list.table"/></th>
        <th><bean:message key="label.adjustment.pick.list.column"/></th><th><bean:message key="label.adjustment.pick.list.column.desc"/></th>
        <th><bean:message key="label.adjustment.pick.list.description"/></th><th><bean:message key="label.adjustment.active"/></th></tr>
    <logic:iterate id="pl" name="adjustment.pick.lists.list.form" property="adjustmentPickListsBeansList">
    <tr id="pickList-<bean:write name="pl" property="pickListId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="pl" property="pickListId"/></html:multibox></td>
      <td><bean:write name="pl" property="pickListId"/></td><td><bean:write name="pl" property="tableName"/></td>
      <td><bean:write name="pl" property="columnName"/></td><td><bean:write name="pl" property="columnDesc"/></td>
      <td><bean:write name="pl" property="pickListDesc"/></td><td><bean:write name="pl" property="active"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
  <html:submit onclick="this.form.action='viewAdjustmentPickList.do'"><bean:message key="button.edit.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
