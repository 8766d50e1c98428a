<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Journals: search the posted journals of the user's entities ('*' is a wildcard, dates dd/mm/yyyy),
     the journals found, each linked to its header and lines, and the list's exports (the search's
     criteria posted again). The form is JournalListForm under "journal.list.form". --%>
<html>
<head><title><bean:message key="header.explorer.journals"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.explorer.journals"/></h1>
<p><html:link page="/viewAccExplorer.do"><bean:message key="header.acc.explorer"/></html:link></p>
<div class="errors"><html:errors/></div>
<html:form action="/explJournalList">
  <table>
    <tr><th><bean:message key="explorer.jrnls.search.journal.id"/></th><td><html:text property="journalId" size="10"/></td>
        <th><bean:message key="label.explorer.jrnls.list.entity"/></th><td><html:text property="entity" size="20"/></td></tr>
    <tr><th><bean:message key="label.explorer.jrnls.list.journal.type"/></th><td><html:text property="journalType" size="20"/></td>
        <th><bean:message key="label.explorer.jrnls.list.source.system"/></th><td><html:text property="sourceSystem" size="20"/></td></tr>
    <tr><th><bean:message key="explorer.jrnls.search.effective.date"/></th><td><html:text property="effectiveDateStr" size="10"/></td>
        <th><bean:message key="explorer.jrnls.search.created.by"/></th><td><html:text property="createdBy" size="20"/></td></tr>
    <tr><th><bean:message key="explorer.jrnls.search.created.on"/></th><td><html:text property="createdOnStr" size="10"/></td>
        <th><bean:message key="explorer.jrnls.search.updated.by"/></th><td><html:text property="updatedBy" size="20"/></td></tr>
    <tr><th><bean:message key="explorer.jrnls.search.updated.on"/></th><td><html:text property="updatedOnStr" size="10"/></td>
        <th><bean:message key="explorer.jrnls.search.authorised.by"/></th><td><html:text property="authorisedBy" size="20"/></td></tr>
    <tr><th><bean:message key="explorer.jrnls.search.authorised.on"/></th><td><html:text property="authorisedOnStr" size="10"/></td></tr>
  </table>
  <button type="submit" name="dispatch" value="searchJournals"><bean:message key="button.search"/></button>
  <logic:present name="journal.list.form" property="journals">
  <button type="submit" name="dispatch" value="generateXlsx"><bean:message key="label.acc.explorer.export.xlsx"/></button>
  <button type="submit" name="dispatch" value="generateCsv"><bean:message key="sum.balances.export.csv"/></button>
  </logic:present>
</html:form>
<logic:present name="journal.list.form" property="journals">
<table border="1" id="journals">
  <tr><th><bean:message key="label.explorer.jrnls.list.id"/></th><th><bean:message key="label.explorer.jrnls.list.entity"/></th>
      <th><bean:message key="label.explorer.jrnls.list.source.system"/></th><th><bean:message key="label.explorer.jrnls.list.journal.type"/></th>
      <th><bean:message key="label.explorer.jrnls.list.effective.date"/></th><th><bean:message key="explorer.jrnls.status"/></th>
      <th><bean:message key="label.explorer.jrnls.list.total.lines"/></th><th><bean:message key="label.explorer.jrnls.list.total.debits"/></th>
      <th><bean:message key="label.explorer.jrnls.list.total.credits"/></th><th><bean:message key="label.explorer.jrnls.list.created.by"/></th>
      <th><bean:message key="label.explorer.jrnls.list.authorised.by"/></th></tr>
  <logic:iterate id="j" name="journal.list.form" property="journals">
  <tr id="journal-<bean:write name="j" property="journalId"/>">
    <td><html:link page="/explJournalHeader.do?dispatch=viewJournal" paramId="journalId" paramName="j" paramProperty="journalId"><bean:write name="j" property="journalId"/></html:link></td>
    <td><bean:write name="j" property="entity"/></td><td><bean:write name="j" property="sourceSystem"/></td>
    <td><bean:write name="j" property="journalType"/></td><td><bean:write name="j" property="effectiveDate" format="dd/MM/yyyy"/></td>
    <td><bean:write name="j" property="statusText"/></td><td class="amount"><bean:write name="j" property="totalLines"/></td>
    <td class="amount"><bean:write name="j" property="totalDebits" format="#,##0.00"/></td>
    <td class="amount"><bean:write name="j" property="totalCredits" format="#,##0.00"/></td>
    <td><bean:write name="j" property="createdBy"/></td><td><bean:write name="j" property="authorisedBy"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
