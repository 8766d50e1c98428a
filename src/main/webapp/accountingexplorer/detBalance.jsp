<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- A summary balance's journal lines for the period asked (daily, month, year or life to date),
     each with a link to its journal, and their totals. The form is SumBalancesDetailForm under
     "detBalancesDetail". --%>
<html>
<head><title><bean:message key="header.det.balance"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.det.balance"/></h1>
<bean:define id="sourceAction" name="detBalancesDetail" property="sourceAction" type="java.lang.String"/>
<p><html:link page='<%= "/detBalances.do?dispatch=getDetBalancesBack&sourceAction=" + sourceAction %>' styleId="back"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<table id="balance">
  <tr><th><bean:message key="label.sum.balances.list.legal.entity"/></th><td><bean:write name="detBalancesDetail" property="legalEntity"/></td>
      <th><bean:message key="label.sum.balances.list.account.code"/></th><td><bean:write name="detBalancesDetail" property="account"/></td>
      <th><bean:message key="label.sum.balances.list.transaction.currency"/></th><td><bean:write name="detBalancesDetail" property="transactionCurrency"/></td>
      <th><bean:message key="label.acc.explorer.period"/></th><td><bean:write name="detBalancesDetail" property="requestType"/></td>
      <th><bean:message key="label.sum.balances.list.balance.date"/></th><td><bean:write name="detBalancesDetail" property="balanceDateStr"/></td></tr>
</table>
<table border="1" id="lines">
  <tr><th><bean:message key="label.explorer.jrnls.list.id"/></th><th><bean:message key="label.explorer.jrnl.line.number"/></th>
      <th><bean:message key="label.explorer.jrnls.list.effective.date"/></th><th><bean:message key="label.explorer.jrnl.line.description"/></th>
      <th><bean:message key="label.explorer.jrnl.line.source.journal"/></th><th><bean:message key="label.explorer.jrnl.line.trans.amount"/></th>
      <th><bean:message key="label.explorer.jrnl.line.base.amount"/></th><th><bean:message key="label.explorer.jrnl.line.local.amount"/></th></tr>
  <logic:iterate id="l" name="detBalancesDetail" property="detBalancesBeansList">
  <tr class="line">
    <td><html:link page="/explJournalHeaderFromDetBalance.do?dispatch=drillDownJournalDetails" name="l" property="requestParametersForJournalDetails"><bean:write name="l" property="journalHeaderId"/></html:link></td>
    <td><bean:write name="l" property="journalLineNumber"/></td><td><bean:write name="l" property="effectiveDate" format="dd/MM/yyyy"/></td>
    <td><bean:write name="l" property="journalDescription"/></td><td><bean:write name="l" property="journalSourceId"/></td>
    <td class="amount"><bean:write name="l" property="journalTransactionAmount"/></td><td class="amount"><bean:write name="l" property="journalBaseAmount"/></td>
    <td class="amount"><bean:write name="l" property="journalLocalAmount"/></td>
  </tr>
  </logic:iterate>
  <tr id="total"><th colspan="5"><bean:message key="label.acc.explorer.total"/></th>
    <td class="amount"><bean:write name="detBalancesDetail" property="journalTransactionAmountTotal"/></td>
    <td class="amount"><bean:write name="detBalancesDetail" property="journalBaseAmountTotal"/></td>
    <td class="amount"><bean:write name="detBalancesDetail" property="journalLocalAmountTotal"/></td></tr>
</table>
</body>
</html>
