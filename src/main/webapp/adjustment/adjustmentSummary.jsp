<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Adjustment summary: the number of lines per group, type and status (an unprocessed line by its
     event status), of the types the user may view, filtered by group, type and status. The form is
     AdjustmentSummaryForm under "adjustment.summary.form". --%>
<html>
<head><title><bean:message key="header.adjustment.summary"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment.summary"/></h1>
<div class="errors"><html:errors/></div>
<html:form action="/viewAdjustmentSummaryByFilterCriteria">
  <label><bean:message key="label.adjustment.group.id"/>
    <html:select property="groupId"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="adjustmentGroupList" value="generalCodeId" label="description"/></html:select></label>
  <label><bean:message key="label.adjustment.type.id"/>
    <html:select property="typeId"><html:option value="">&nbsp;</html:option>
      <logic:present name="adjustment.summary.form" property="adjustmentTypeList">
      <html:optionsCollection property="adjustmentTypeList" value="generalCodeId" label="description"/></logic:present></html:select></label>
  <label><bean:message key="label.adjustment.status"/>
    <html:select property="status"><html:option value="">&nbsp;</html:option><html:option value="N">New</html:option>
      <html:option value="V">Valid</html:option><html:option value="I">Invalid</html:option><html:option value="A">Authorised</html:option>
      <html:option value="R">Rejected</html:option><html:option value="U">Unprocessed</html:option><html:option value="P">Processed</html:option>
      <html:option value="E">Error</html:option></html:select></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<logic:present name="adjustment.summary.form" property="adjustmentSummaryList">
<table border="1" id="summary">
  <tr><th><bean:message key="label.adjustment.group.id"/></th><th><bean:message key="label.adjustment.type.id"/></th>
      <th><bean:message key="label.adjustment.status"/></th><th><bean:message key="label.adjustment.count"/></th></tr>
  <logic:iterate id="row" name="adjustment.summary.form" property="adjustmentSummaryList">
  <tr><td><bean:write name="row" property="groupDescription"/></td>
      <td><bean:write name="row" property="typeCode"/> - <bean:write name="row" property="typeDescription"/></td>
      <td class="status"><bean:write name="row" property="adjustmentStatusDisplay"/></td><td class="count"><bean:write name="row" property="count"/></td></tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
