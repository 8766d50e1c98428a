<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One adjustment pick list: a new one (viewType "create": choose the table, load its columns, the
     id and description columns, posted to addPickList.do) or an existing one ("read": its
     description, posted to updatePickList.do). The form is AdjustmentPickListForm under
     "adjustment.pick.list.form". --%>
<html>
<head><title><bean:message key="header.adjustment.pick.list"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment.pick.list"/></h1>
<p><html:link page="/adjustmentPickListsBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<bean:define id="pickListAction" name="adjustment.pick.list.form" property="action" type="java.lang.String"/>
<% String pickListPath = "/" + pickListAction.replace(".do", ""); %>
<html:form action="<%= pickListPath %>">
  <html:hidden property="viewType"/><html:hidden property="pickListId"/>
  <table>
    <logic:equal name="adjustment.pick.list.form" property="viewType" value="create">
    <tr><th><bean:message key="label.adjustment.pick.list.table"/></th>
        <td><html:select property="tableName"><html:option value="">&nbsp;</html:option>
              <html:optionsCollection property="tableNameList" value="generalCodeId" label="description"/></html:select>
            <html:submit onclick="this.form.action='viewAdjustmentPickListColumns.do'"><bean:message key="button.adjustment.load.columns"/></html:submit></td></tr>
    <tr><th><bean:message key="label.adjustment.pick.list.column"/></th>
        <td><html:select property="columnName"><html:option value="">&nbsp;</html:option>
              <html:optionsCollection property="adjustmentPickListCols" value="columnName" label="columnName"/></html:select></td></tr>
    <tr><th><bean:message key="label.adjustment.pick.list.column.desc"/></th>
        <td><html:select property="columnDescription"><html:option value="">&nbsp;</html:option>
              <html:optionsCollection property="adjustmentPickListCols" value="columnName" label="columnName"/></html:select></td></tr>
    </logic:equal>
    <logic:notEqual name="adjustment.pick.list.form" property="viewType" value="create">
    <tr><th><bean:message key="label.adjustment.pick.list.table"/></th><td><bean:write name="adjustment.pick.list.form" property="tableNameDisplay"/>
        <html:hidden property="tableName"/><html:hidden property="tableSchema"/></td></tr>
    <tr><th><bean:message key="label.adjustment.pick.list.column"/></th><td><bean:write name="adjustment.pick.list.form" property="columnName"/><html:hidden property="columnName"/></td></tr>
    <tr><th><bean:message key="label.adjustment.pick.list.column.desc"/></th><td><bean:write name="adjustment.pick.list.form" property="columnDescription"/><html:hidden property="columnDescription"/></td></tr>
    </logic:notEqual>
    <tr><th><bean:message key="label.adjustment.pick.list.description"/></th><td><html:text property="pickListDescription" size="30"/></td></tr>
  </table>
  <html:submit><bean:message key="button.save"/></html:submit>
</html:form>
</body>
</html>
