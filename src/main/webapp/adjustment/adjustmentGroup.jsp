<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One adjustment group: a new one (viewType "create": choose the target table, load its columns,
     posted to /saveAdjustmentGroup) or an existing one (viewType "edit", posted to
     /saveAdjustmentGroupForUpdate; "reset" loads the table's columns again). Each column of the
     target table with its label and browser filter flag. The form is AdjustmentGroupForm under
     "adjustment.group.form". --%>
<html>
<head><title><bean:message key="header.adjustment.group"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment.group"/></h1>
<p><html:link page="/adjustmentGroupsBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<bean:define id="viewType" name="adjustment.group.form" property="viewType" type="java.lang.String"/>
<% String groupAction = "create".equals(viewType) ? "/saveAdjustmentGroup" : "/saveAdjustmentGroupForUpdate"; %>
<html:form action="<%= groupAction %>">
  <html:hidden property="viewType"/><html:hidden property="groupId"/><html:hidden property="actionMode"/><html:hidden property="originalActive"/>
  <table>
    <tr><th><bean:message key="label.adjustment.group.table.name"/></th>
      <td><logic:equal name="adjustment.group.form" property="viewType" value="create">
            <html:select property="tableName"><html:option value="">&nbsp;</html:option>
              <html:optionsCollection property="adjustmentTargetTableList" value="tableSchemaAndId" label="tableDesc"/></html:select>
            <html:submit onclick="this.form.action='viewAdjustmentGroupByFilteredCriteria.do'"><bean:message key="button.adjustment.load.columns"/></html:submit>
          </logic:equal>
          <logic:notEqual name="adjustment.group.form" property="viewType" value="create">
            <bean:write name="adjustment.group.form" property="tableName"/><html:hidden property="tableName"/>
            <html:submit onclick="this.form.action='viewAdjustmentGroupByFilteredCriteria.do?mode=reset'"><bean:message key="button.adjustment.group.reset"/></html:submit>
          </logic:notEqual></td></tr>
    <tr><th><bean:message key="label.adjustment.group.description"/></th><td><html:text property="groupDescription" size="40"/></td></tr>
    <tr><th><bean:message key="label.adjustment.group.type"/></th><td><html:text property="groupType" size="40"/></td></tr>
    <tr><th><bean:message key="label.adjustment.group.structure"/></th>
        <td><html:select property="groupStructure"><html:option value="F"><bean:message key="label.adjustment.group.structure.flat"/></html:option>
              <html:option value="H"><bean:message key="label.adjustment.group.structure.hierarchical"/></html:option></html:select></td></tr>
    <logic:notEqual name="adjustment.group.form" property="viewType" value="create">
    <tr><th><bean:message key="label.adjustment.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
    </logic:notEqual>
  </table>
  <logic:present name="adjustment.group.form" property="adjustmentGroupColumnList">
  <table border="1" id="columns">
    <tr><th><bean:message key="label.adjustment.type.cloumn.name"/></th><th><bean:message key="label.adjustment.column.data.type"/></th>
        <th><bean:message key="label.adjustment.type.cloumn.size"/></th><th><bean:message key="label.adjustment.type.cloumn.precision"/></th>
        <th><bean:message key="label.adjustment.type.cloumn.optionality"/></th><th><bean:message key="label.adjustment.type.cloumn.label"/></th>
        <th><bean:message key="label.adjustment.column.filter"/></th></tr>
    <logic:iterate id="adjustmentGroupItem" name="adjustment.group.form" property="adjustmentGroupColumnList" indexId="i">
    <tr id="column-<bean:write name="adjustmentGroupItem" property="columnName"/>">
      <td><bean:write name="adjustmentGroupItem" property="columnName"/>
          <html:hidden name="adjustmentGroupItem" property="columnName" indexed="true"/><html:hidden name="adjustmentGroupItem" property="columnType" indexed="true"/>
          <html:hidden name="adjustmentGroupItem" property="columnSize" indexed="true"/><html:hidden name="adjustmentGroupItem" property="columnPrecision" indexed="true"/>
          <html:hidden name="adjustmentGroupItem" property="isMandatory" indexed="true"/><html:hidden name="adjustmentGroupItem" property="columnDefault" indexed="true"/>
          <html:hidden name="adjustmentGroupItem" property="columnComment" indexed="true"/></td>
      <td><bean:write name="adjustmentGroupItem" property="columnType"/></td>
      <td><bean:write name="adjustmentGroupItem" property="columnSize"/></td>
      <td><bean:write name="adjustmentGroupItem" property="columnPrecision"/></td>
      <td><bean:write name="adjustmentGroupItem" property="isMandatory"/></td>
      <td><html:text name="adjustmentGroupItem" property="columnLabel" indexed="true" size="30"/></td>
      <td><html:select name="adjustmentGroupItem" property="isFilter" indexed="true"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td>
    </tr>
    </logic:iterate>
  </table>
  </logic:present>
  <html:submit><bean:message key="button.save"/></html:submit>
</html:form>
</body>
</html>
