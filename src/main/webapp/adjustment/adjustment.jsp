<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Adjustment entry: choose the group and the type, start a new batch (comment, processing group)
     or work on one opened from the batches list; in a hierarchical group its headers (comment,
     attachment) each with their lines; a new line with the type's columns, saved into the batch;
     import the lines from an .xls filled in from the type's template; validate or delete the batch,
     delete headers and lines, open a line. Every button posts the whole form to its own path. The
     form is AdjustmentForm under "adjustment.form". --%>
<html>
<head><title><bean:message key="header.adjustment"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<logic:present name="adjustment.form" property="adjustmentFileErrorList">
<table border="1" id="fileErrors">
  <tr><th><bean:message key="label.adjustment.file.row"/></th><th><bean:message key="label.adjustment.file.column"/></th><th><bean:message key="label.adjustment.file.error"/></th></tr>
  <logic:iterate id="fileError" name="adjustment.form" property="adjustmentFileErrorList">
  <tr><td><bean:write name="fileError" property="rowId"/></td><td><bean:write name="fileError" property="columnName"/></td>
      <td><bean:write name="fileError" property="errorText"/></td></tr></logic:iterate></table>
</logic:present>
<% String formName = "adjustment.form"; String uploadPath = "uploadAdjustmentFile.do"; %>
<html:form action="/saveAdjustment" enctype="multipart/form-data" onsubmit="return splitDates(this)">
  <html:hidden property="viewType"/><html:hidden property="backFormsPath"/><html:hidden property="authTimeStr"/><html:hidden property="adjustmentPreviousForm"/>
  <html:hidden property="newBatch"/><html:hidden property="adjustmentBatchId"/><html:hidden property="adjustmentBatchStatus"/><html:hidden property="adjustmentBatchCountLine"/>
  <html:hidden property="adjustmentTargetTable"/><html:hidden property="adjustmentTargetTablePK"/><html:hidden property="adjustmentGroupStructure"/>
  <html:hidden property="adjustmentAmountColumn"/><html:hidden property="adjustmentCurrencyColumn"/>
  <html:hidden property="docAttachmentGranularity"/><html:hidden property="docAttachmentColumn"/>
  <html:hidden property="adjustmentHeaderId"/><html:hidden property="adjustmentHeaderCountLine"/><html:hidden property="adjustmentHeaderCountAmount"/>
  <logic:notEmpty name="adjustment.form" property="adjustmentPreviousForm">
    <bean:define id="previousForm" name="adjustment.form" property="adjustmentPreviousForm" type="java.lang.String"/>
    <%-- back to the page before: its path's "Back" path (adjustmentBatches.do -> adjustmentBatchesBack.do) --%>
    <p><html:submit onclick="<%= \"this.form.action='\" + previousForm.substring(previousForm.lastIndexOf('~') + 1).replace(\".do\", \"Back.do\") + \"';this.form.enctype='application/x-www-form-urlencoded'\" %>"><bean:message key="button.back"/></html:submit></p>
  </logic:notEmpty>
  <table>
    <tr><th><bean:message key="label.adjustment.group.id"/></th>
        <td><html:select property="groupId"><html:option value="0">&nbsp;</html:option>
              <html:optionsCollection property="adjustmentGroupList" value="generalCodeId" label="description"/></html:select>
            <html:submit onclick="this.form.action='adjustmentLoadTypes.do'"><bean:message key="button.adjustment.load.types"/></html:submit></td></tr>
    <tr><th><bean:message key="label.adjustment.type.id"/></th>
        <td><html:select property="typeId"><html:option value="0">&nbsp;</html:option>
              <logic:present name="adjustment.form" property="adjustmentTypeList">
              <html:optionsCollection property="adjustmentTypeList" value="generalCodeId" label="description"/></logic:present></html:select>
            <html:submit onclick="this.form.action='adjustmentNewBatch.do'"><bean:message key="button.adjustment.batch.new"/></html:submit></td></tr>
  </table>
  <%-- the batch: a new one being started, or the one its lines are saved into (opened from a list,
       a clone, a saved line) --%>
  <% uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentForm batchForm =
         (uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentForm) request.getAttribute("adjustment.form");
     if (batchForm != null && (batchForm.isNewBatch() || batchForm.getAdjustmentBatchId() != null && batchForm.getAdjustmentBatchId() > 0)) { %>
  <h2><bean:message key="label.adjustment.batch"/> <bean:write name="adjustment.form" property="adjustmentBatchId" ignore="true"/>
      <span id="batchStatus"><bean:write name="adjustment.form" property="adjustmentBatchStatus" ignore="true"/></span></h2>
  <table>
    <tr><th><bean:message key="label.adjustment.batch.comment"/></th><td><html:text property="adjustmentBatchComment" size="50"/></td></tr>
    <tr><th><bean:message key="label.adjustment.batch.lpg"/></th>
        <td><html:select property="adjustmentLpgId"><html:option value="">&nbsp;</html:option>
              <html:optionsCollection property="adjustmentLpgIdList" value="generalCodeId" label="description"/></html:select></td></tr>
    <tr><th><bean:message key="label.adjustment.batch.lines"/></th><td><bean:write name="adjustment.form" property="adjustmentBatchCountLine" ignore="true"/></td></tr>
    <tr><th><bean:message key="label.adjustment.batch.import"/></th>
        <td><html:file property="adjustmentUploadBatchFile"/>
            <html:submit onclick="this.form.action='importAdjustmentFile.do?dispatch=importFile'"><bean:message key="button.adjustment.import"/></html:submit></td></tr>
  </table>
  <html:submit onclick="this.form.action='adjustmentNewAdjustment.do'"><bean:message key="button.adjustment.new.line"/></html:submit>
  <logic:equal name="adjustment.form" property="adjustmentGroupStructure" value="H">
    <html:submit onclick="this.form.action='adjustmentNewAdjustmentHeader.do'"><bean:message key="button.adjustment.new.header"/></html:submit>
  </logic:equal>
  <logic:notEmpty name="adjustment.form" property="adjustmentBatchId">
    <html:submit onclick="this.form.action='validateAdjustmentBatch.do'"><bean:message key="button.adjustment.batch.validate"/></html:submit>
    <html:submit onclick="this.form.action='deleteAdjustmentBatch.do'"><bean:message key="button.adjustment.batch.delete"/></html:submit>
  </logic:notEmpty>
  <% } else { %>
  <html:hidden property="adjustmentBatchComment"/><html:hidden property="adjustmentLpgId"/>
  <% } %>

  <logic:equal name="adjustment.form" property="adjustmentGroupStructure" value="H">
  <logic:notEmpty name="adjustment.form" property="adjustmentHederLinesList">
  <table border="1" id="headers">
    <tr><th></th><th><bean:message key="label.adjustment.header"/></th><th><bean:message key="label.adjustment.header.comment"/></th>
        <th><bean:message key="label.adjustment.batch.lines"/></th><th><bean:message key="label.adjustment.amount"/></th></tr>
    <logic:iterate id="hdr" name="adjustment.form" property="adjustmentHederLinesList">
    <tr id="header-<bean:write name="hdr" property="adjustmentId"/>">
      <td><html:radio property="selectedHeaderItems" idName="hdr" value="uniqueHeaderId"/></td>
      <td><bean:write name="hdr" property="adjustmentId"/></td><td><bean:write name="hdr" property="adjustmentHeaderComment"/></td>
      <td><bean:write name="hdr" property="adjustmentHeaderCountLine"/></td><td><bean:write name="hdr" property="adjustmentHeaderCountAmount"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit onclick="this.form.action='viewAdjustmentHeaderLines.do'"><bean:message key="button.adjustment.header.lines"/></html:submit>
  <html:submit onclick="this.form.action='deleteAdjustmentHeader.do'"><bean:message key="button.adjustment.header.delete"/></html:submit>
  </logic:notEmpty>
  <table>
    <tr><th><bean:message key="label.adjustment.header.comment"/></th><td><html:text property="adjustmentHeaderComment" size="50"/></td></tr>
    <logic:equal name="adjustment.form" property="docAttachmentGranularity" value="H">
    <tr><th><bean:message key="label.adjustment.header.attachment"/></th>
        <td><html:hidden property="adjustmentHeaderUploadFileName"/><html:file property="adjustmentHeaderUploadFile"/>
            <html:submit onclick="this.form.action='uploadAdjustmentFile.do?idFile=Header'"><bean:message key="button.adjustment.upload"/></html:submit>
            <logic:notEmpty name="adjustment.form" property="adjustmentHeaderUploadFileName">
              <html:link page="/downloadAdjustmentFile.do?dowloadFileId=header_file" styleId="headerFile"><bean:write name="adjustment.form" property="adjustmentHeaderUploadFileName"/></html:link>
            </logic:notEmpty></td></tr>
    </logic:equal>
  </table>
  </logic:equal>

  <logic:notEmpty name="adjustment.form" property="adjustmentLineList">
  <table border="1" id="lines">
    <tr><th></th><th><bean:message key="label.adjustment.line"/></th><th><bean:message key="label.adjustment.amount"/></th>
        <th><bean:message key="label.adjustment.currency"/></th><th><bean:message key="label.adjustment.status"/></th><th><bean:message key="label.adjustment.input.by"/></th></tr>
    <logic:iterate id="line" name="adjustment.form" property="adjustmentLineList">
    <tr id="line-<bean:write name="line" property="adjustmentId"/>">
      <td><html:multibox property="selectedLineItems"><bean:write name="line" property="uniqueLineId"/></html:multibox></td>
      <td><bean:write name="line" property="adjustmentId"/></td><td><bean:write name="line" property="adjustmentAmountColumn"/></td>
      <td><bean:write name="line" property="adjustmentCurrencyColumn"/></td><td><bean:write name="line" property="adjustmentStatusDisplay"/></td>
      <td><bean:write name="line" property="adjustmentInputBy"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit onclick="this.form.action='adjustmentEditLine.do'"><bean:message key="button.adjustment.line.open"/></html:submit>
  <html:submit onclick="this.form.action='deleteAdjustmentLine.do'"><bean:message key="button.adjustment.line.delete"/></html:submit>
  </logic:notEmpty>

  <logic:notEmpty name="adjustment.form" property="adjustmentColumnList">
  <h2><bean:message key="label.adjustment.new.line"/></h2>
  <%@ include file="adjustmentColumns.jspf" %>
  <html:submit><bean:message key="button.save"/></html:submit>
  </logic:notEmpty>
</html:form>
</body>
</html>
