<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One adjustment line, opened from the entry screen or the adjustments list: change its values
     and save (updateAdjustmentItem), attach a file to it, copy it into a new batch, the current
     batch or an existing one, or go back. The form is AdjustmentForm under "adjustment.edit.form". --%>
<html>
<head><title><bean:message key="header.adjustment.line"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment.line"/> <bean:write name="adjustment.edit.form" property="adjustmentId" ignore="true"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<% String formName = "adjustment.edit.form"; String uploadPath = "uploadAdjustmentEditFile.do"; %>
<html:form action="/updateAdjustmentItem" enctype="multipart/form-data" onsubmit="return splitDates(this)">
  <html:hidden property="viewType"/><html:hidden property="backFormsPath"/><html:hidden property="authTimeStr"/>
  <html:hidden property="adjustmentId"/><html:hidden property="typeId"/><html:hidden property="groupId"/>
  <html:hidden property="adjustmentBatchId"/><html:hidden property="adjustmentBatchStatus"/><html:hidden property="adjustmentBatchCountLine"/>
  <html:hidden property="adjustmentTargetTable"/><html:hidden property="adjustmentTargetTablePK"/><html:hidden property="adjustmentGroupStructure"/>
  <html:hidden property="adjustmentAmountColumn"/><html:hidden property="adjustmentCurrencyColumn"/><html:hidden property="adjustmentPreviousAmount"/>
  <html:hidden property="docAttachmentGranularity"/><html:hidden property="docAttachmentColumn"/>
  <html:hidden property="adjustmentHeaderId"/><html:hidden property="adjustmentHeaderCountLine"/><html:hidden property="adjustmentHeaderCountAmount"/>
  <html:hidden property="adjustmentBatchComment"/><html:hidden property="adjustmentLpgId"/><html:hidden property="adjustmentArchiveTable"/>
  <logic:notEmpty name="adjustment.edit.form" property="adjustmentPreviousForm">
    <bean:define id="previousForm" name="adjustment.edit.form" property="adjustmentPreviousForm" type="java.lang.String"/>
    <%-- back to the page before: its path's "Back" path (adjustmentBatches.do -> adjustmentBatchesBack.do) --%>
    <p><html:submit onclick="<%= \"this.form.action='\" + previousForm.substring(previousForm.lastIndexOf('~') + 1).replace(\".do\", \"Back.do\") + \"';this.form.enctype='application/x-www-form-urlencoded'\" %>"><bean:message key="button.back"/></html:submit></p>
  </logic:notEmpty>
  <logic:present name="adjustment.edit.form" property="adjustmentColumnList">
  <%@ include file="adjustmentColumns.jspf" %>
  </logic:present>
  <logic:equal name="adjustment.edit.form" property="canEdit" value="true">
  <html:submit><bean:message key="button.save"/></html:submit>
  </logic:equal>
  <logic:equal name="adjustment.edit.form" property="canCreate" value="true">
  <html:submit onclick="this.form.action='adjustmentClonToNewBatch.do'"><bean:message key="button.adjustment.clone.new"/></html:submit>
  <html:submit onclick="this.form.action='adjustmentClonToCurrentBatch.do'"><bean:message key="button.adjustment.clone.current"/></html:submit>
  <label><bean:message key="label.adjustment.existing.batch"/> <html:text property="adjustmentExistingBatchId" size="8"/></label>
  <html:submit onclick="this.form.action='adjustmentClonToExistingBatch.do'"><bean:message key="button.adjustment.clone.existing"/></html:submit>
  </logic:equal>
</html:form>
</body>
</html>
