<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One adjustment type: a new one (viewType "create": choose the group, load its columns), an
     edit ("edit") or a copy ("clone") of an existing one, posted to /saveAdjustmentType. The ticked
     columns (selectedItems) are the type's, each with its label, mandatory flag, format, size,
     default and where its values come from (F free, P pick list, V value list "A-text;B-text",
     C constant) and their case (F as typed, U upper, L lower). The form is AdjustmentTypeForm
     under "adjustment.type.form". --%>
<html>
<head><title><bean:message key="header.adjustment.type"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment.type"/></h1>
<p><html:link page="/adjustmentTypesBack.do" paramId="backFormsPath" paramName="adjustment.type.form" paramProperty="backFormsPath"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<html:form action="/saveAdjustmentType">
  <html:hidden property="viewType"/><html:hidden property="adjustmentTypeId"/><html:hidden property="backFormsPath"/>
  <html:hidden property="originalActive"/><html:hidden property="groupStructure"/>
  <table>
    <tr><th><bean:message key="label.adjustment.group.id"/></th>
      <td><logic:equal name="adjustment.type.form" property="viewType" value="create">
            <html:select property="groupId"><html:option value="0">&nbsp;</html:option>
              <html:optionsCollection property="adjustmentGroupList" value="generalCodeId" label="description"/></html:select>
            <html:hidden property="loadDefaults"/>
            <html:submit onclick="this.form.action='viewAdjustmentTypeColumns.do'"><bean:message key="button.adjustment.load.columns"/></html:submit>
            <html:submit onclick="this.form.loadDefaults.value='true'; this.form.action='viewAdjustmentTypeColumnsDefaults.do'"><bean:message key="button.adjustment.load.columns.defaults"/></html:submit>
          </logic:equal>
          <logic:notEqual name="adjustment.type.form" property="viewType" value="create">
            <bean:write name="adjustment.type.form" property="groupId"/><html:hidden property="groupId"/>
          </logic:notEqual></td></tr>
    <tr><th><bean:message key="label.adjustment.type.code"/></th><td><html:text property="typeCode" size="20"/></td></tr>
    <tr><th><bean:message key="label.adjustment.type.description"/></th><td><html:text property="typeDescription" size="50"/></td></tr>
    <tr><th><bean:message key="label.adjustment.type.amount.column"/></th>
        <td><html:select property="adjustmentAmountColumn"><html:option value="">&nbsp;</html:option>
          <logic:present name="adjustment.type.form" property="adjustmentGroupNumericColumnList">
          <html:optionsCollection property="adjustmentGroupNumericColumnList" value="columnName" label="columnName"/></logic:present></html:select></td></tr>
    <tr><th><bean:message key="label.adjustment.type.currency.column"/></th>
        <td><html:select property="adjustmentCurrencyColumn"><html:option value="">&nbsp;</html:option>
          <logic:present name="adjustment.type.form" property="adjustmentGroupStringColumnList">
          <html:optionsCollection property="adjustmentGroupStringColumnList" value="columnName" label="columnName"/></logic:present></html:select></td></tr>
    <tr><th><bean:message key="label.adjustment.type.doc.attachment"/></th>
        <td><html:select property="docAttachment"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select>
            <html:select property="docAttachmentGranularity"><html:option value="">&nbsp;</html:option>
              <html:option value="H"><bean:message key="label.adjustment.type.doc.attachment.header"/></html:option>
              <html:option value="L"><bean:message key="label.adjustment.type.doc.attachment.line"/></html:option></html:select>
            <html:select property="docAttachmentColumn"><html:option value="">&nbsp;</html:option>
              <logic:present name="adjustment.type.form" property="adjustmentGroupBlobColumnList">
              <html:optionsCollection property="adjustmentGroupBlobColumnList" value="columnName" label="columnName"/></logic:present></html:select></td></tr>
    <tr><th><bean:message key="label.adjustment.type.auto.escalation"/></th>
        <td><html:select property="autoEscFlag"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select>
            <html:text property="autoEscPeriod" size="4"/></td></tr>
    <logic:equal name="adjustment.type.form" property="viewType" value="edit">
    <tr><th><bean:message key="label.adjustment.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
    </logic:equal>
  </table>
  <logic:present name="adjustment.type.form" property="adjustmentGroupColumnList">
  <table border="1" id="columns">
    <tr><th></th><th><bean:message key="label.adjustment.type.cloumn.name"/></th><th><bean:message key="label.adjustment.type.cloumn.label"/></th>
        <th><bean:message key="label.adjustment.type.cloumn.optionality"/></th><th><bean:message key="label.adjustment.type.cloumn.format"/></th>
        <th><bean:message key="label.adjustment.type.cloumn.size"/></th><th><bean:message key="label.adjustment.type.cloumn.default"/></th>
        <th><bean:message key="label.adjustment.type.cloumn.value.definition.type"/></th><th><bean:message key="label.adjustment.type.column.case"/></th>
        <th><bean:message key="label.adjustment.type.column.order"/></th><th><bean:message key="label.adjustment.type.column.help"/></th></tr>
    <logic:iterate id="adjustmentTypeItem" name="adjustment.type.form" property="adjustmentGroupColumnList">
    <bean:define id="colName" name="adjustmentTypeItem" property="columnName" type="java.lang.String"/>
    <tr id="column-<%= colName %>">
      <td><html:multibox property="selectedItems" value="<%= colName %>"/></td>
      <td><%= colName %>
          <html:hidden name="adjustmentTypeItem" property="columnName" indexed="true"/><html:hidden name="adjustmentTypeItem" property="columnType" indexed="true"/>
          <html:hidden name="adjustmentTypeItem" property="columnPrecision" indexed="true"/><html:hidden name="adjustmentTypeItem" property="groupColumnSize" indexed="true"/>
          <html:hidden name="adjustmentTypeItem" property="isGroupMandatory" indexed="true"/><html:hidden name="adjustmentTypeItem" property="defaultDateType" indexed="true"/></td>
      <td><html:text name="adjustmentTypeItem" property="columnLabel" indexed="true" size="20"/></td>
      <td><html:select name="adjustmentTypeItem" property="isMandatory" indexed="true"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td>
      <td><html:select name="adjustmentTypeItem" property="typeColFormat" indexed="true">
            <html:option value="STRING">STRING</html:option><html:option value="ALPHANUMERIC">ALPHANUMERIC</html:option>
            <html:option value="ALPHABETIC">ALPHABETIC</html:option><html:option value="INTEGER">INTEGER</html:option>
            <html:option value="POSITIVE_INTEGER">POSITIVE_INTEGER</html:option><html:option value="NEGATIVE_INTEGER">NEGATIVE_INTEGER</html:option>
            <html:option value="DECIMAL">DECIMAL</html:option><html:option value="POSITIVE_DECIMAL">POSITIVE_DECIMAL</html:option>
            <html:option value="NEGATIVE_DECIMAL">NEGATIVE_DECIMAL</html:option><html:option value="DATE">DATE</html:option>
            <html:option value="FILE_ATTACHMENT">FILE_ATTACHMENT</html:option></html:select></td>
      <td><html:text name="adjustmentTypeItem" property="columnSize" indexed="true" size="5"/></td>
      <td><html:text name="adjustmentTypeItem" property="typeColDefaultValue" indexed="true" size="12"/>
          <html:text name="adjustmentTypeItem" property="defaultDateStr" indexed="true" size="10"/></td>
      <td><html:select name="adjustmentTypeItem" property="typeColValueDefinition" indexed="true">
            <html:option value="F"><bean:message key="label.adjustment.type.values.free"/></html:option>
            <html:option value="P"><bean:message key="label.adjustment.type.values.pick.list"/></html:option>
            <html:option value="V"><bean:message key="label.adjustment.type.values.list"/></html:option>
            <html:option value="C"><bean:message key="label.adjustment.type.values.constant"/></html:option></html:select>
          <html:select name="adjustmentTypeItem" property="typeColPickListId" indexed="true"><html:option value="0">&nbsp;</html:option>
            <logic:present name="adjustment.type.form" property="adjustmentPickList">
            <html:optionsCollection name="adjustment.type.form" property="adjustmentPickList" value="generalCodeId" label="description"/></logic:present></html:select>
          <html:text name="adjustmentTypeItem" property="typeColValueList" indexed="true" size="20"/>
          <html:text name="adjustmentTypeItem" property="typeColConstantValue" indexed="true" size="10"/>
          <html:text name="adjustmentTypeItem" property="constantDateStr" indexed="true" size="10"/></td>
      <td><html:select name="adjustmentTypeItem" property="typeColValueCase" indexed="true"><html:option value="F">As typed</html:option>
            <html:option value="U">Upper</html:option><html:option value="L">Lower</html:option></html:select></td>
      <td><html:text name="adjustmentTypeItem" property="columnOrder" indexed="true" size="3"/></td>
      <td><html:text name="adjustmentTypeItem" property="typeColHelpTxt" indexed="true" size="20"/></td>
    </tr>
    </logic:iterate>
  </table>
  </logic:present>
  <html:submit><bean:message key="button.save"/></html:submit>
</html:form>
</body>
</html>
