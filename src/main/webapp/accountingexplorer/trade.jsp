<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- A trade's details (TradesDetailForm under "tradesDetail": the short list row, the long list of the
     trade and its instrument's legs) with its instrument (InstrumentForm under "instrument"). Back goes
     to the page the trade was reached from (its sourceAction). --%>
<html>
<head><title><bean:message key="header.trade"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.trade"/></h1>
<bean:define id="detail" name="tradesDetail" type="uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.TradesDetailForm"/>
<% String source = detail.getTradesShortListForm().getSourceAction(); %>
<p><html:link page="/viewAccExplorer.do"><bean:message key="header.acc.explorer"/></html:link> |
<% if (source != null && source.startsWith("detBalances")) { %><html:link page='<%= "/detBalances.do?dispatch=getDetBalancesBack&sourceAction=" + source %>' styleId="back"><bean:message key="button.back"/></html:link><%
   } else if ("journalHeader".equals(source)) { %><html:link page="/explJournalHeader.do?dispatch=viewJournal" styleId="back"><bean:message key="button.back"/></html:link><%
   } else if ("ticketAudit".equals(source)) { %><html:link page="/ticketsAuditDetailBack.do" styleId="back"><bean:message key="button.back"/></html:link><%
   } else { %><html:link page="/tradesShortList.do?dispatch=getTradesShortListBack" styleId="back"><bean:message key="button.back"/></html:link><% } %></p>
<div class="errors"><html:errors/></div>
<bean:define id="t" name="tradesDetail" property="tradesLongListForm"/>
<table id="trade">
  <tr><th><bean:message key="trades.search.tran.number"/></th><td><bean:write name="t" property="fdrTranNo"/></td>
      <th><bean:message key="trades.search.trade.status"/></th><td><bean:write name="t" property="tsTradeStatusId"/></td></tr>
  <tr><th><bean:message key="trades.search.trade.id"/></th><td><bean:write name="t" property="tradeId"/></td>
      <th><bean:message key="trades.detail.source.tran.no"/></th><td><bean:write name="t" property="sourceTranNo"/></td></tr>
  <tr><th><bean:message key="trades.search.trade.date"/></th><td><bean:write name="t" property="tradeDate" format="dd/MM/yyyy"/></td>
      <th><bean:message key="trades.detail.value.date"/></th><td><bean:write name="t" property="valueDate" format="dd/MM/yyyy"/></td></tr>
  <tr><th><bean:message key="trades.detail.settle.date"/></th><td><bean:write name="t" property="settleDate" format="dd/MM/yyyy"/></td>
      <th><bean:message key="trades.detail.accounting.date"/></th><td><bean:write name="t" property="accountingDate" format="dd/MM/yyyy"/></td></tr>
  <tr><th><bean:message key="trades.search.internal.party"/></th><td><bean:write name="t" property="pbuIntPartyBusId"/></td>
      <th><bean:message key="trades.search.counterparty"/></th><td><bean:write name="t" property="pbuExtPartyBusId"/></td></tr>
  <tr><th><bean:message key="trades.search.book.id"/></th><td><bean:write name="t" property="boBookId"/></td>
      <th><bean:message key="trades.search.instrument"/></th><td><bean:write name="t" property="instrumentId"/></td></tr>
  <tr><th><bean:message key="trades.search.buy.or.sell"/></th><td><bean:write name="t" property="buyOrSell"/></td>
      <th><bean:message key="trades.list.quantity"/></th><td><bean:write name="t" property="quantity" format="#,##0.##"/></td></tr>
  <tr><th><bean:message key="trades.list.price.rate"/></th><td><bean:write name="t" property="price" format="#,##0.######"/></td>
      <th><bean:message key="trades.detail.settle.currency"/></th><td><bean:write name="t" property="cuSettleCurrencyId"/></td></tr>
  <tr><th><bean:message key="trades.search.event.code"/></th><td><bean:write name="t" property="accEventTypeCode"/></td>
      <th><bean:message key="trades.detail.acc.event.id"/></th><td><bean:write name="t" property="accEventId"/></td></tr>
  <tr><th><bean:message key="trades.search.trader"/></th><td><bean:write name="t" property="peTraderId"/></td>
      <th><bean:message key="trades.detail.party.account"/></th>
      <td><logic:notEmpty name="t" property="pbaAccountId"><html:link page="/partyAccountFromTrade.do?dispatch=drillDownPartyAccounts" name="t" property="requestParametersForPartyAccounts" styleId="partyAccount"><bean:write name="t" property="pbaAccountId"/></html:link></logic:notEmpty></td></tr>
  <tr><th><bean:message key="trades.detail.notes"/></th><td colspan="3"><bean:write name="t" property="tradersNotes"/></td></tr>
</table>
<h2><bean:message key="trades.detail.instrument"/></h2>
<table id="instrument">
  <tr><th><bean:message key="trades.search.instrument"/></th><td><bean:write name="instrument" property="instrumentId"/></td>
      <th><bean:message key="trades.detail.instrument.client.code"/></th><td><bean:write name="instrument" property="instrClientCode"/></td></tr>
  <tr><th><bean:message key="trades.detail.instrument.description"/></th><td><bean:write name="instrument" property="instrDescLine1"/></td>
      <th><bean:message key="trades.detail.instrument.isin"/></th><td><bean:write name="instrument" property="isinCode"/></td></tr>
  <tr><th><bean:message key="trades.detail.instrument.currency"/></th><td><bean:write name="instrument" property="currencyId"/></td>
      <th><bean:message key="trades.detail.instrument.coupon"/></th><td><bean:write name="instrument" property="coupon"/></td></tr>
</table>
<h2><bean:message key="trades.detail.legs"/></h2>
<table border="1" id="legs">
  <tr><th><bean:message key="trades.detail.leg"/></th><th><bean:message key="trades.detail.instrument.currency"/></th>
      <th><bean:message key="trades.detail.leg.rate.type"/></th><th><bean:message key="trades.detail.leg.pay.or.receive"/></th>
      <th><bean:message key="trades.detail.leg.start.date"/></th><th><bean:message key="trades.detail.leg.maturity.date"/></th>
      <th><bean:message key="trades.detail.leg.principal"/></th><th><bean:message key="trades.detail.leg.rate"/></th></tr>
  <logic:iterate id="l" name="tradesDetail" property="instrLegBeansList">
  <tr><td><bean:write name="l" property="instrLegId"/></td><td><bean:write name="l" property="cuCurrencyId"/></td>
      <td><bean:write name="l" property="rateType"/></td><td><bean:write name="l" property="payOrReceive"/></td>
      <td><bean:write name="l" property="startDate" format="dd/MM/yyyy"/></td><td><bean:write name="l" property="maturityDate" format="dd/MM/yyyy"/></td>
      <td class="amount"><bean:write name="l" property="principal" format="#,##0.00"/></td><td class="amount"><bean:write name="l" property="rate"/></td></tr>
  </logic:iterate>
</table>
</body>
</html>
