<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Adjustment batches: search by batch, group, type, status, comment and processing group, the
     batches found (those of the types the user may view, entered in the user's departments); open
     the ticked batch in the entry screen, start a new one, delete, validate, execute, authorise or
     reject the ticked ones. The form is AdjustmentBatchesForm under "adjustment.batches.form". --%>
<html>
<head><title><bean:message key="header.adjustment.batches"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment.batches"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewAdjustmentBatchesByFilteredCriteria">
  <html:hidden property="backFormsPath"/>
  <label><bean:message key="label.adjustment.batch"/> <html:text property="batchId" size="8"/></label>
  <label><bean:message key="label.adjustment.group.id"/>
    <html:select property="groupId"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="adjustmentGroups" value="generalCodeId" label="description"/></html:select></label>
  <label><bean:message key="label.adjustment.type.id"/>
    <html:select property="typeId"><html:option value="">&nbsp;</html:option>
      <logic:present name="adjustment.batches.form" property="adjustmentTypes">
      <html:optionsCollection property="adjustmentTypes" value="generalCodeId" label="description"/></logic:present></html:select></label>
  <label><bean:message key="label.adjustment.status"/>
    <html:select property="batchStatus"><html:option value="">&nbsp;</html:option><html:option value="N">New</html:option>
      <html:option value="V">Validated</html:option><html:option value="A">Authorised</html:option><html:option value="R">Rejected</html:option>
      <html:option value="U">Unprocessed</html:option><html:option value="P">Processed</html:option><html:option value="E">Error</html:option></html:select></label>
  <label><bean:message key="label.adjustment.batch.comment"/> <html:text property="comments" size="20"/></label>
  <label><bean:message key="label.adjustment.batch.lpg"/> <html:text property="lpgId" size="4"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/viewAdjustment.do?backFormsPath=adjustmentBatches.do"><bean:message key="button.adjustment.batch.new"/></html:link></p>
<logic:present name="adjustment.batches.form" property="adjustmentBatchesBeansList">
<html:form action="/validateAdjustmentBatches">
  <html:hidden property="backFormsPath"/><html:hidden property="batchId"/><html:hidden property="groupId"/><html:hidden property="typeId"/>
  <html:hidden property="batchStatus"/><html:hidden property="comments"/><html:hidden property="lpgId"/>
  <table border="1" id="batches">
    <tr><th></th><th><bean:message key="label.adjustment.batch"/></th><th><bean:message key="label.adjustment.group.id"/></th>
        <th><bean:message key="label.adjustment.type.id"/></th><th><bean:message key="label.adjustment.status"/></th>
        <th><bean:message key="label.adjustment.batch.lines"/></th><th><bean:message key="label.adjustment.batch.lpg"/></th>
        <th><bean:message key="label.adjustment.input.by"/></th></tr>
    <logic:iterate id="bat" name="adjustment.batches.form" property="adjustmentBatchesBeansList">
    <tr id="batch-<bean:write name="bat" property="batchId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="bat" property="batch"/></html:multibox></td>
      <td><bean:write name="bat" property="batchDisplay"/></td><td><bean:write name="bat" property="groupDisplay"/></td>
      <td><bean:write name="bat" property="typeDisplay"/></td><td class="status"><bean:write name="bat" property="batchStatusDisplay"/></td>
      <td><bean:write name="bat" property="batchCount"/></td><td><bean:write name="bat" property="lpgId"/></td>
      <td><bean:write name="bat" property="createdBy"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:hidden property="authAction" value="A"/>
  <html:submit onclick="this.form.action='adjustmentLoadBatch.do'"><bean:message key="button.adjustment.batch.open"/></html:submit>
  <html:submit onclick="this.form.action='deleteAdjustmentBatches.do'"><bean:message key="button.delete.selected"/></html:submit>
  <html:submit><bean:message key="button.adjustment.validate.selected"/></html:submit>
  <html:submit onclick="this.form.action='executeAdjustmentBatches.do'"><bean:message key="button.adjustment.execute.selected"/></html:submit>
  <html:submit onclick="this.form.authAction.value='A'; this.form.action='authoriseAdjustmentBatches.do'"><bean:message key="button.authorise"/></html:submit>
  <html:submit onclick="this.form.authAction.value='R'; this.form.action='authoriseAdjustmentBatches.do'"><bean:message key="button.reject"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
