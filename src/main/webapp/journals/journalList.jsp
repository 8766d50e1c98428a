<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Journals: search by the criteria, the journals found (the pending or failed ones when reached
     from those links), post, delete, authorise or reject the ticked ones, add a journal, import a
     journal file. The list is JournalListForm under "journal.list.form". --%>
<html>
<head><title><bean:message key="header.journals"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.journals"/></h1>
<div class="errors"><html:messages id="err"><p><bean:write name="err" filter="false"/></p></html:messages></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/searchJournals">
  <label><bean:message key="jrnls.search.journal.id"/> <html:text property="journalId" size="10"/></label>
  <label><bean:message key="jrnls.search.entity"/>
    <html:select property="entity"><html:option value="">&nbsp;</html:option>
      <logic:present name="journal.list.entities"><html:optionsCollection name="journal.list.entities" value="entityCode" label="entityCode"/></logic:present></html:select></label>
  <label><bean:message key="jrnls.search.journal.type"/>
    <html:select property="journalType"><html:option value="">&nbsp;</html:option>
      <logic:present name="journal.list.journal.types"><html:optionsCollection name="journal.list.journal.types" value="journalTypeId" label="journalTypeDesc"/></logic:present></html:select></label>
  <label><bean:message key="jrnls.search.source.system"/>
    <html:select property="sourceSystem"><html:option value="">&nbsp;</html:option>
      <logic:present name="journal.list.source.system"><html:optionsCollection name="journal.list.source.system" value="sourceSystemId" label="sourceSystemDesc"/></logic:present></html:select></label>
  <label><bean:message key="jrnls.search.status"/>
    <html:select property="status"><html:option value="">&nbsp;</html:option>
      <html:option value="M"><bean:message key="label.jrnl.status.M"/></html:option>
      <html:option value="E"><bean:message key="label.jrnl.status.E"/></html:option>
      <html:option value="R"><bean:message key="label.jrnl.status.R"/></html:option>
      <html:option value="P"><bean:message key="label.jrnl.status.P"/></html:option>
      <html:option value="F"><bean:message key="label.jrnl.status.F"/></html:option></html:select></label>
  <label><bean:message key="jrnls.search.effective.date"/> <html:text property="effectiveDateStr" size="10"/></label>
  <label><bean:message key="jrnls.search.created.by"/> <html:text property="createdBy" size="10"/></label>
  <label><bean:message key="jrnls.search.updated.by"/> <html:text property="updatedBy" size="10"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/addJournal.do"><bean:message key="button.add.journal"/></html:link>
 | <html:link page="/viewPendingJournals.do"><bean:message key="label.jrnls.pending"/></html:link>
 | <html:link page="/viewFailedJournals.do"><bean:message key="label.jrnls.failed"/></html:link></p>
<html:form action="/uploadJournalFile" enctype="multipart/form-data">
  <label><bean:message key="jrnls.add.upload"/> <html:file property="csvFile"/></label>
  <html:submit><bean:message key="button.upload"/></html:submit>
</html:form>
<logic:present name="journal.list.form" property="journals">
<html:form action="/postJournals">
  <table border="1" id="journals">
    <tr><th></th><th><bean:message key="jrnls.search.journal.id"/></th><th><bean:message key="jrnls.search.entity"/></th>
        <th><bean:message key="jrnls.search.journal.type"/></th><th><bean:message key="jrnls.search.source.system"/></th>
        <th><bean:message key="jrnls.search.effective.date"/></th><th><bean:message key="jrnl.header.description"/></th>
        <th><bean:message key="jrnls.search.status"/></th><th><bean:message key="label.jrnls.lines"/></th>
        <th><bean:message key="label.jrnls.debits"/></th><th><bean:message key="label.jrnls.credits"/></th>
        <th><bean:message key="label.jrnls.errors"/></th><th><bean:message key="jrnl.header.attachment.name"/></th>
        <th><bean:message key="jrnls.search.updated.by"/></th></tr>
    <logic:iterate id="jrnl" name="journal.list.form" property="journals">
    <tr id="journal-<bean:write name="jrnl" property="journalId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="jrnl" property="journalId"/></html:multibox></td>
      <td><html:link page="/viewJournal.do" paramId="journalId" paramName="jrnl" paramProperty="journalId"><bean:write name="jrnl" property="journalId"/></html:link></td>
      <td><bean:write name="jrnl" property="entity"/></td>
      <td><bean:write name="jrnl" property="journalType"/></td>
      <td><bean:write name="jrnl" property="sourceSystem"/></td>
      <td><bean:write name="jrnl" property="effectiveDate" format="dd/MM/yyyy"/></td>
      <td><bean:write name="jrnl" property="description"/></td>
      <td class="status"><bean:write name="jrnl" property="statusText"/></td>
      <td><bean:write name="jrnl" property="totalLines"/></td>
      <td><bean:write name="jrnl" property="totalDebits"/></td>
      <td><bean:write name="jrnl" property="totalCredits"/></td>
      <td><bean:write name="jrnl" property="errorsCount"/></td>
      <td><logic:equal name="jrnl" property="attachmentExists" value="true"><bean:message key="label.yes"/></logic:equal></td>
      <td><bean:write name="jrnl" property="updatedBy"/></td>
    </tr>
    </logic:iterate>
  </table>
  <logic:equal name="journal.list.form" property="canPost" value="true">
    <button type="submit" formaction="<html:rewrite page="/postJournals.do"/>"><bean:message key="button.post.selected"/></button>
  </logic:equal>
  <logic:equal name="journal.list.form" property="canDelete" value="true">
    <button type="submit" formaction="<html:rewrite page="/deleteJournals.do"/>"><bean:message key="button.delete.selected"/></button>
  </logic:equal>
  <logic:equal name="journal.list.form" property="canAuthorise" value="true">
  <logic:equal name="journal.list.form" property="authorisor" value="true">
    <button type="submit" formaction="<html:rewrite page="/authoriseJournals.do"/>"><bean:message key="button.authorise.selected"/></button>
    <label><bean:message key="jrnls.reject.failure.reason"/> <html:text property="failureReason" size="40"/></label>
    <button type="submit" formaction="<html:rewrite page="/rejectJournals.do"/>"><bean:message key="button.reject.selected"/></button>
  </logic:equal>
  </logic:equal>
</html:form>
</logic:present>
</body>
</html>
