<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- One journal line with its segments, attributes, references and amounts; Reload reads it again.
     The form is JournalLineForm under "journal.detail"; Back goes to its journal. --%>
<html>
<head><title><bean:message key="header.explorer.journal.line"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.explorer.journal.line"/></h1>
<p><html:link page="/viewAccExplorer.do"><bean:message key="header.acc.explorer"/></html:link> |
<html:link page="/explJournalHeader.do?dispatch=viewJournal" styleId="back"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<bean:define id="line" name="journal.detail" type="uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.JournalLineForm"/>
<table id="line">
  <tr><th><bean:message key="label.explorer.jrnls.list.id"/></th><td><bean:write name="line" property="journalId"/></td>
      <th><bean:message key="label.explorer.jrnl.line.number"/></th><td><bean:write name="line" property="journalLine"/></td></tr>
  <tr><th><bean:message key="label.explorer.jrnls.list.entity"/></th><td><bean:write name="line" property="entity"/></td>
      <th><bean:message key="label.explorer.jrnl.line.account"/></th><td><bean:write name="line" property="account"/></td></tr>
  <tr><th><bean:message key="label.explorer.jrnl.line.accounting.event"/></th><td><bean:write name="line" property="accountingEvent"/></td>
      <th><bean:message key="label.explorer.jrnl.line.value.date"/></th><td><bean:write name="line" property="valueDate" format="dd/MM/yyyy"/></td></tr>
  <tr><th><bean:message key="label.explorer.jrnl.line.description"/></th><td colspan="3"><bean:write name="line" property="description"/></td></tr>
<% String[] segments = { line.getSegment1(), line.getSegment2(), line.getSegment3(), line.getSegment4(), line.getSegment5(),
       line.getSegment6(), line.getSegment7(), line.getSegment8(), line.getSegment9(), line.getSegment10() };
   String[] attributes = { line.getAttribute1(), line.getAttribute2(), line.getAttribute3(), line.getAttribute4(), line.getAttribute5() };
   String[] references = { line.getReference1(), line.getReference2(), line.getReference3(), line.getReference4(), line.getReference5(),
       line.getReference6(), line.getReference7(), line.getReference8(), line.getReference9(), line.getReference10() };
   for (int i = 0; i < 10; i++) { %>
  <tr><th><bean:message key="explorer.jrnl.line.segment"/>&nbsp;<%= i + 1 %></th><td><%= segments[i] == null ? "" : segments[i] %></td>
      <th><bean:message key="explorer.jrnl.line.reference"/>&nbsp;<%= i + 1 %></th><td><%= references[i] == null ? "" : references[i] %></td></tr>
<% } for (int i = 0; i < 5; i++) { %>
  <tr><th><bean:message key="explorer.jrnl.line.attribute"/>&nbsp;<%= i + 1 %></th><td><%= attributes[i] == null ? "" : attributes[i] %></td></tr>
<% } %>
  <tr><th><bean:message key="label.explorer.jrnl.line.trans.currency"/></th><td><bean:write name="line" property="transCurrency"/></td>
      <th><bean:message key="label.explorer.jrnl.line.trans.amount"/></th><td id="transAmount"><bean:write name="line" property="transAmount" format="#,##0.00"/></td></tr>
  <tr><th><bean:message key="label.explorer.jrnl.line.base.currency"/></th><td><bean:write name="line" property="baseCurrency"/></td>
      <th><bean:message key="label.explorer.jrnl.line.base.amount"/></th><td><bean:write name="line" property="baseAmount" format="#,##0.00"/> (<bean:message key="label.explorer.jrnl.line.base.rate"/> <bean:write name="line" property="baseRate"/>)</td></tr>
  <tr><th><bean:message key="label.explorer.jrnl.line.local.currency"/></th><td><bean:write name="line" property="localCurrency"/></td>
      <th><bean:message key="label.explorer.jrnl.line.local.amount"/></th><td><bean:write name="line" property="localAmount" format="#,##0.00"/> (<bean:message key="label.explorer.jrnl.line.local.rate"/> <bean:write name="line" property="localRate"/>)</td></tr>
</table>
<html:form action="/explJournalLine">
  <html:hidden property="journalId"/><html:hidden property="journalLine"/><html:hidden property="journalSourceType"/>
  <button type="submit" name="dispatch" value="reloadJournalLine"><bean:message key="button.reload"/></button>
</html:form>
</body>
</html>
