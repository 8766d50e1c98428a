<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Trades: search by the criteria ('*' is a wildcard; the book, parties and instrument must exist),
     the trades found, each linked to its details. The form is TradesShortListForm under "tradesShortList". --%>
<html>
<head><title><bean:message key="header.trades"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.trades"/></h1>
<p><html:link page="/viewAccExplorer.do"><bean:message key="header.acc.explorer"/></html:link></p>
<div class="errors"><html:errors/></div>
<html:form action="/tradesShortList">
  <table>
    <tr><th><bean:message key="trades.search.tran.number"/></th><td><html:text property="tranNumber" size="20"/></td>
        <th><bean:message key="trades.search.trade.id"/></th><td><html:text property="tradeId" size="12"/></td></tr>
    <tr><th><bean:message key="trades.search.trade.status"/></th>
        <td><html:select property="tradeStatus"><html:option value="">&nbsp;</html:option><html:optionsCollection property="tradeStatuses"/></html:select></td>
        <th><bean:message key="trades.search.trade.date"/></th><td><html:text property="tradeDateStr" size="10"/></td></tr>
    <tr><th><bean:message key="trades.search.internal.party"/></th><td><html:text property="internalParty" size="20"/></td>
        <th><bean:message key="trades.search.counterparty"/></th><td><html:text property="counterparty" size="20"/></td></tr>
    <tr><th><bean:message key="trades.search.book.id"/></th><td><html:text property="bookId" size="20"/></td>
        <th><bean:message key="trades.search.instrument"/></th><td><html:text property="instrument" size="20"/></td></tr>
    <tr><th><bean:message key="trades.search.buy.or.sell"/></th><td><html:text property="buyOrSell" size="1"/></td>
        <th><bean:message key="trades.search.event.code"/></th>
        <td><html:select property="eventCode"><html:option value="">&nbsp;</html:option><html:optionsCollection property="eventCodes"/></html:select></td></tr>
    <tr><th><bean:message key="trades.search.trader"/></th>
        <td><html:select property="trader"><html:option value="">&nbsp;</html:option><html:optionsCollection property="traders"/></html:select></td></tr>
  </table>
  <button type="submit" name="dispatch" value="getTradesShortListByFilteredCriteria"><bean:message key="button.search"/></button>
</html:form>
<logic:present name="tradesShortList" property="tradesBeansList">
<table border="1" id="trades">
  <tr><th><bean:message key="trades.search.tran.number"/></th><th><bean:message key="trades.search.trade.status"/></th>
      <th><bean:message key="trades.search.trade.id"/></th><th><bean:message key="trades.search.trade.date"/></th>
      <th><bean:message key="trades.search.internal.party"/></th><th><bean:message key="trades.search.counterparty"/></th>
      <th><bean:message key="trades.search.book.id"/></th><th><bean:message key="trades.search.instrument"/></th>
      <th><bean:message key="trades.search.buy.or.sell"/></th><th><bean:message key="trades.list.quantity"/></th>
      <th><bean:message key="trades.list.price.rate"/></th><th><bean:message key="trades.search.event.code"/></th>
      <th><bean:message key="trades.search.trader"/></th></tr>
  <logic:iterate id="t" name="tradesShortList" property="tradesBeansList">
  <tr id="trade-<bean:write name="t" property="tranNumber"/>">
    <td><html:link page="/trade.do?dispatch=drillDownTrades" name="t" property="requestParameters"><bean:write name="t" property="tranNumber"/></html:link></td>
    <td><bean:write name="t" property="tradeStatusClicode"/></td><td><bean:write name="t" property="tradeId"/></td>
    <td><bean:write name="t" property="tradeDate" format="dd/MM/yyyy"/></td><td><bean:write name="t" property="internalParty"/></td>
    <td><bean:write name="t" property="counterparty"/></td><td><bean:write name="t" property="bookId"/></td>
    <td><bean:write name="t" property="instrument"/></td><td><bean:write name="t" property="buyOrSell"/></td>
    <td class="amount"><bean:write name="t" property="quantity" format="#,##0.##"/></td>
    <td class="amount"><bean:write name="t" property="priceRate" format="#,##0.######"/></td>
    <td><bean:write name="t" property="eventCode"/></td><td><bean:write name="t" property="trader"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
