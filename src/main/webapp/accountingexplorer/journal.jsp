<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- A journal: its header, its lines (each linked to its page; an attribute linked to a trade or a party
     account opens it), its attachments (opened through the journal attachment download) and its
     exports. The form is JournalForm under "journal.header"; Back goes where the journal was reached from. --%>
<html>
<head><title><bean:message key="header.explorer.journal"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.explorer.journal"/></h1>
<bean:define id="form" name="journal.header" type="uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalForm"/>
<% String source = form.getSourceAction(); %>
<p><html:link page="/viewAccExplorer.do"><bean:message key="header.acc.explorer"/></html:link> |
<% if ("detBalances".equals(source)) { %><html:link page="/detBalances.do?dispatch=getDetBalancesBack&sourceAction=detBalances" styleId="back"><bean:message key="button.back"/></html:link><%
   } else if ("sumBalances".equals(source)) { %><html:link page="/sumBalances.do?dispatch=getSumBalancesBack&sourceAction=sumBalances" styleId="back"><bean:message key="button.back"/></html:link><%
   } else { %><html:link page="/explJournalList.do?dispatch=existingSearch" styleId="back"><bean:message key="button.back"/></html:link><% } %>
| <html:link page="/explJournalHeader.do?dispatch=generateXlsx" styleId="exportXlsx"><bean:message key="label.acc.explorer.export.xlsx"/></html:link>
| <html:link page="/explJournalHeader.do?dispatch=generateCsv" styleId="exportCsv"><bean:message key="sum.balances.export.csv"/></html:link></p>
<div class="errors"><html:errors/></div>
<table id="header">
  <tr><th><bean:message key="label.explorer.jrnls.list.id"/></th><td><bean:write name="form" property="journalId"/></td>
      <th><bean:message key="label.explorer.jrnls.list.entity"/></th><td><bean:write name="form" property="entity"/></td></tr>
  <tr><th><bean:message key="label.explorer.jrnls.list.journal.type"/></th><td><bean:write name="form" property="journalType"/> <bean:write name="form" property="journalTypeName"/></td>
      <th><bean:message key="label.explorer.jrnls.list.source.system"/></th><td><bean:write name="form" property="sourceSystem"/></td></tr>
  <tr><th><bean:message key="label.explorer.jrnls.list.effective.date"/></th><td><bean:write name="form" property="effectiveDate" format="dd/MM/yyyy"/></td>
      <th><bean:message key="explorer.jrnls.status"/></th><td><bean:write name="form" property="statusText"/></td></tr>
  <tr><th><bean:message key="label.explorer.jrnl.line.description"/></th><td colspan="3"><bean:write name="form" property="description"/></td></tr>
  <tr><th><bean:message key="label.explorer.jrnls.list.total.lines"/></th><td><bean:write name="form" property="totalLines"/></td>
      <th><bean:message key="label.explorer.jrnls.list.created.by"/></th><td><bean:write name="form" property="createdBy"/></td></tr>
</table>
<h2><bean:message key="explorer.jrnl.lines"/></h2>
<table border="1" id="lines">
  <tr><th><bean:message key="label.explorer.jrnl.line.number"/></th><th><bean:message key="label.explorer.jrnl.line.account"/></th>
      <th><bean:message key="label.explorer.jrnl.line.description"/></th><th><bean:message key="explorer.jrnl.line.attribute"/> 1</th>
      <th><bean:message key="explorer.jrnl.line.attribute"/> 2</th><th><bean:message key="label.explorer.jrnl.line.trans.currency"/></th>
      <th><bean:message key="label.explorer.jrnl.line.trans.amount"/></th><th><bean:message key="label.explorer.jrnl.line.base.amount"/></th>
      <th><bean:message key="label.explorer.jrnl.line.local.amount"/></th></tr>
  <logic:iterate id="l" name="form" property="journalLines" type="uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalLineBean">
  <tr id="line-<bean:write name="l" property="journalLine"/>">
    <td><html:link page='<%= "/explJournalLine.do?dispatch=viewJournalLine&HDRID=" + l.getJournalId() + "&LINEID=" + l.getJournalLine() + "&JRNLSRCTYPE=" + (l.getJournalSourceType() == null ? "" : l.getJournalSourceType()) %>'><bean:write name="l" property="journalLine"/></html:link></td>
    <td><bean:write name="l" property="account"/></td><td><bean:write name="l" property="description"/></td>
<% String[][] attributes = { { l.getAttribute1(), l.getEbaAttribute1LinkType() }, { l.getAttribute2(), l.getEbaAttribute2LinkType() } };
   for (String[] a : attributes) { %>
    <td><% if (a[0] != null && "T".equals(a[1])) { %><html:link page='<%= "/tradeFromJournal.do?dispatch=drillDownTrades&tradeReference=" + java.net.URLEncoder.encode(a[0], "UTF-8") %>'><%= a[0] %></html:link><%
        } else if (a[0] != null && "P".equals(a[1])) { %><html:link page='<%= "/partyAccountFromJournal.do?dispatch=drillDownPartyAccounts&partyAccountReference=" + java.net.URLEncoder.encode(a[0], "UTF-8") %>'><%= a[0] %></html:link><%
        } else if (a[0] != null) { %><%= a[0] %><% } %></td>
<% } %>
    <td><bean:write name="l" property="transCurrency"/></td>
    <td class="amount"><bean:write name="l" property="transAmount" format="#,##0.00"/></td>
    <td class="amount"><bean:write name="l" property="baseAmount" format="#,##0.00"/></td>
    <td class="amount"><bean:write name="l" property="localAmount" format="#,##0.00"/></td>
  </tr>
  </logic:iterate>
</table>
<h2><bean:message key="explorer.jrnl.attachments"/></h2>
<ul id="attachments">
  <logic:present name="form" property="attachments">
  <logic:iterate id="a" name="form" property="attachments" type="uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO">
  <li><html:link page='<%= "/downloadJournalAttachment.do?HDRID=" + form.getJournalId() + "&LINEID=" + a.getGeneralCodeId() %>'><bean:write name="a" property="description"/></html:link></li>
  </logic:iterate>
  </logic:present>
</ul>
</body>
</html>
