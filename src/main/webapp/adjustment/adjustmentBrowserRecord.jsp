<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Adjustment browser record: the record's columns as its group names them, or as a type names
     them once a type is chosen; with a type the user may create lines of, the record is cloned
     into an existing batch of that type (the entry screen opens on it). The form is
     AdjustmentBrowserRecordForm under "adjustment.browser.record.form". --%>
<html>
<head><title><bean:message key="header.adjustment.browser.record"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment.browser.record"/> <bean:write name="adjustment.browser.record.form" property="recordPkId" ignore="true"/></h1>
<div class="errors"><html:errors/></div>
<p><html:link page="/adjustmentBrowserBack.do"><bean:message key="button.back"/></html:link></p>
<html:form action="/viewAdjustmentBrowserRecordDetailsByType">
  <html:hidden property="backFormsPath"/><html:hidden property="groupId"/><html:hidden property="recordPkId"/><html:hidden property="recSource"/>
  <html:hidden property="adjustmentId"/><html:hidden property="adjustmentTargetTable"/><html:hidden property="adjustmentTargetTablePK"/>
  <html:hidden property="adjustmentArchiveTable"/>
  <table border="1" id="details">
    <logic:iterate id="col" name="adjustment.browser.record.form" property="adjustmentBrowserRecordDetails">
    <tr><th><bean:write name="col" property="colName"/></th><td><bean:write name="col" property="colValue" ignore="true"/></td></tr>
    </logic:iterate>
  </table>
  <label><bean:message key="label.adjustment.type.id"/>
    <html:select property="typeId"><html:option value="">&nbsp;</html:option>
      <logic:present name="adjustment.browser.record.form" property="adjustmentTypes">
      <html:optionsCollection property="adjustmentTypes" value="generalCodeId" label="description"/></logic:present></html:select></label>
  <html:submit><bean:message key="button.adjustment.browser.by.type"/></html:submit>
  <logic:equal name="adjustment.browser.record.form" property="userAuthToCreateAdj" value="true">
  <p><label><bean:message key="label.adjustment.existing.batch"/> <html:text property="adjustmentExistingBatchId" size="8"/></label>
     <html:submit onclick="this.form.action='cloneToExistingAdjustmentBatch.do'"><bean:message key="button.adjustment.clone.existing"/></html:submit></p>
  </logic:equal>
</html:form>
</body>
</html>
