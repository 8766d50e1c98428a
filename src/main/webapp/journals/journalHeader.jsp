<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One journal (JournalForm under "journal.header"): its header, saved, validated, posted,
     refreshed or deleted; its lines, added, copied or deleted, each opening the line page; the
     errors validation found; its attachments, uploaded, added, edited, updated, cleared, deleted
     and downloaded (once the journal is saved). --%>
<html>
<head><title><bean:message key="header.journal"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.journal"/> <bean:write name="journal.header" property="journalId"/></h1>
<div class="errors"><html:messages id="err"><p><bean:write name="err" filter="false"/></p></html:messages></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<p><html:link page="/viewExistingJournalList.do"><bean:message key="button.back.to.list"/></html:link></p>
<html:form action="/updateJournal">
  <html:hidden property="journalId"/><html:hidden property="journalTypeOrg"/><html:hidden property="journalTypeManualFlag"/>
  <table id="header">
    <tr><td><bean:message key="jrnl.header.status"/></td><td id="status"><bean:write name="journal.header" property="statusText"/></td></tr>
    <tr><td><bean:message key="jrnl.header.entity"/></td><td><html:select property="entity"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection name="journal.list.entities" value="entityCode" label="entityCode"/></html:select></td></tr>
    <tr><td><bean:message key="jrnl.header.journal.type"/></td><td><html:select property="journalType"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection name="journal.list.journal.types.manuals" value="journalTypeId" label="journalTypeDesc"/></html:select></td></tr>
    <tr><td><bean:message key="jrnl.header.source.system"/></td><td><html:select property="sourceSystem"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection name="journal.list.source.system" value="sourceSystemId" label="sourceSystemDesc"/></html:select></td></tr>
    <tr><td><bean:message key="jrnl.header.source.type"/></td><td><html:select property="journalSourceType">
      <html:optionsCollection name="journal.list.journal.sources" value="journalSourceId" label="journalSourceDesc"/></html:select></td></tr>
    <tr><td><bean:message key="jrnl.header.effective.date"/></td><td><html:text property="effectiveDateString" size="10"/></td></tr>
    <tr><td><bean:message key="jrnl.header.description"/></td><td><html:text property="description" size="60"/></td></tr>
    <tr><td><bean:message key="label.jrnl.totals"/></td><td id="totals"><bean:write name="journal.header" property="totalTransDebit"/> /
      <bean:write name="journal.header" property="totalTransCredit"/> (<bean:write name="journal.header" property="totalLines"/>)</td></tr>
  </table>
  <html:submit><bean:message key="button.save"/></html:submit>
  <button type="submit" formaction="<html:rewrite page="/refreshJournalHeader.do"/>"><bean:message key="button.refresh"/></button>
  <logic:greaterThan name="journal.header" property="journalId" value="0">
    <button type="submit" formaction="<html:rewrite page="/validateJournal.do"/>"><bean:message key="button.validate"/></button>
    <button type="submit" formaction="<html:rewrite page="/postJournal.do"/>"><bean:message key="button.post"/></button>
    <button type="submit" formaction="<html:rewrite page="/deleteJournal.do"/>"><bean:message key="button.delete"/></button>
  </logic:greaterThan>
  <h2><bean:message key="label.jrnl.lines"/></h2>
  <table border="1" id="lines">
    <tr><th></th><th><bean:message key="jrnl.line.number"/></th><th><bean:message key="jrnl.line.account"/></th>
        <th><bean:message key="jrnl.line.description"/></th><th><bean:message key="jrnl.line.trans.currency"/></th>
        <th><bean:message key="jrnl.line.trans.amount"/></th><th><bean:message key="jrnl.line.base.amount"/></th>
        <th><bean:message key="jrnl.line.local.amount"/></th></tr>
    <logic:iterate id="line" name="journal.header" property="journalLines">
    <tr id="line-<bean:write name="line" property="journalLine"/>">
      <td><html:multibox property="selectedItems">HDRID<bean:write name="line" property="journalId"/>LINEID<bean:write name="line" property="journalLine"/></html:multibox></td>
      <td><a href="<html:rewrite page="/journalLineForward.do"/>?HDRID=<bean:write name="line" property="journalId"/>&amp;LINEID=<bean:write name="line" property="journalLine"/>&amp;JRNLSRCTYPE=<bean:write name="journal.header" property="journalSourceType"/>"><bean:write name="line" property="journalLine"/></a></td>
      <td><bean:write name="line" property="account"/></td>
      <td><bean:write name="line" property="description"/></td>
      <td><bean:write name="line" property="transCurrency"/></td>
      <td><bean:write name="line" property="transAmount"/></td>
      <td><bean:write name="line" property="baseAmount"/></td>
      <td><bean:write name="line" property="localAmount"/></td>
    </tr>
    </logic:iterate>
  </table>
  <button type="submit" formaction="<html:rewrite page="/addJournalLine.do"/>"><bean:message key="button.add.line"/></button>
  <logic:greaterThan name="journal.header" property="journalId" value="0">
    <button type="submit" formaction="<html:rewrite page="/copyJournalLines.do"/>"><bean:message key="button.copy.selected"/></button>
    <button type="submit" formaction="<html:rewrite page="/deleteJournalLines.do"/>"><bean:message key="button.delete.selected"/></button>
  </logic:greaterThan>
</html:form>
<logic:notEmpty name="journal.header" property="errors">
<h2><bean:message key="label.jrnls.errors"/></h2>
<table border="1" id="errors">
  <tr><th><bean:message key="jrnl.line.number"/></th><th><bean:message key="label.jrnl.error.code"/></th><th><bean:message key="label.jrnl.error"/></th></tr>
  <logic:iterate id="err" name="journal.header" property="errors">
  <tr><td><bean:write name="err" property="journalLine"/></td><td><bean:write name="err" property="errorCode"/></td><td><bean:write name="err" property="errorString"/></td></tr>
  </logic:iterate>
</table>
</logic:notEmpty>
<logic:greaterThan name="journal.header" property="journalId" value="0">
<h2><bean:message key="label.jrnl.attachments"/></h2>
<html:form action="/uploadJournalAttachment" enctype="multipart/form-data">
  <html:hidden property="journalId"/><html:hidden property="attachmentFileNo"/>
  <label><bean:message key="jrnl.header.attachment.name"/> <html:file property="attachmentContentFileName"/></label>
  <html:submit><bean:message key="button.upload"/></html:submit>
</html:form>
<html:form action="/addJournalAttachment">
  <html:hidden property="journalId"/><html:hidden property="attachmentFileNo"/><html:hidden property="attachmentFileID"/>
  <html:hidden property="attachmentContentType"/><html:hidden property="attachmentFileName"/>
  <logic:notEmpty name="journal.header" property="attachmentFileName">
    <p id="pending"><bean:message key="label.jrnl.attachment.pending"/> <bean:write name="journal.header" property="attachmentFileName"/>
      (<bean:write name="journal.header" property="attachmentContentType"/>)</p>
  </logic:notEmpty>
  <label><bean:message key="label.jrnl.attachment.comment"/> <html:text property="attachmentComment" size="60"/></label>
  <html:submit><bean:message key="button.add"/></html:submit>
  <button type="submit" formaction="<html:rewrite page="/updateJournalAttachment.do"/>"><bean:message key="button.update"/></button>
  <button type="submit" formaction="<html:rewrite page="/clearJournalAttachmentSelection.do"/>"><bean:message key="button.clear"/></button>
</html:form>
<html:form action="/editJournalAttachment">
  <html:hidden property="journalId"/>
  <table border="1" id="attachments">
    <tr><th></th><th><bean:message key="label.jrnl.attachment.number"/></th><th><bean:message key="jrnl.header.attachment.name"/></th>
        <th><bean:message key="label.jrnl.attachment.type"/></th><th><bean:message key="label.jrnl.attachment.comment"/></th>
        <th><bean:message key="jrnls.search.created.by"/></th></tr>
    <logic:iterate id="att" name="journal.header" property="attachments">
    <tr id="attachment-<bean:write name="att" property="fileNo"/>">
      <td><html:multibox property="selectedItems"><bean:write name="att" property="key"/></html:multibox></td>
      <td><bean:write name="att" property="fileNo"/></td>
      <td><a href="<html:rewrite page="/downloadJournalAttachment.do"/>?HDRID=<bean:write name="att" property="journalId"/>&amp;SESSIONID=<bean:write name="journal.header" property="sessionId"/>&amp;LINEID=<bean:write name="att" property="fileNo"/>"><bean:write name="att" property="fileName"/></a></td>
      <td><bean:write name="att" property="mimeType"/></td>
      <td><bean:write name="att" property="comment"/></td>
      <td><bean:write name="att" property="createdBy"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.edit.selected"/></html:submit>
  <button type="submit" formaction="<html:rewrite page="/deleteJournalAttachments.do"/>"><bean:message key="button.delete.selected"/></button>
</html:form>
</logic:greaterThan>
</body>
</html>
