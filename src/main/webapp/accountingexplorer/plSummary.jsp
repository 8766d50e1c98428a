<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- P&L summary: the filter (entity, book, account, balance date and period), the P&L and trade
     volume figures found, and the charts that the chart servlets draw from the session's
     accExplorerGauges: the P&L gauge, the trade volume gauge and the 20-day bar chart. The form is
     PLSummaryForm under "pLSummary". --%>
<html>
<head><title><bean:message key="header.pl.summary"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.pl.summary"/></h1>
<p><html:link page="/viewAccExplorer.do"><bean:message key="header.acc.explorer"/></html:link></p>
<div class="errors"><html:errors/></div>
<html:form action="/plSummary">
  <table>
    <tr><th><bean:message key="sum.balances.search.legal.entity"/></th>
        <td><html:select property="entity"><html:option value="">&nbsp;</html:option><html:optionsCollection property="slrEntitiesList" value="entity" label="entityDescription"/></html:select></td>
        <th><bean:message key="label.pl.summary.book"/></th>
        <td><html:select property="bookId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="books" value="bookId" label="bookName"/></html:select></td></tr>
    <tr><th><bean:message key="label.sum.balances.list.account.code"/></th>
        <td><html:select property="account"><html:option value="">&nbsp;</html:option><html:optionsCollection property="accountsList" value="accountCode" label="name"/></html:select></td>
        <th><bean:message key="pl.summary.search.balance.date"/></th><td><html:text property="balanceDateStr" size="11"/></td></tr>
    <tr><th><bean:message key="label.acc.explorer.period"/></th>
        <td><html:select property="type"><html:option value="DAILY"><bean:message key="label.sum.balances.list.daily.total"/></html:option>
            <html:option value="MTD"><bean:message key="label.sum.balances.list.mtd.total"/></html:option>
            <html:option value="YTD"><bean:message key="label.sum.balances.list.ytd.total"/></html:option>
            <html:option value="LTD"><bean:message key="label.sum.balances.list.ltd.total"/></html:option></html:select></td></tr>
  </table>
  <button type="submit" name="dispatch" value="getPlSummary"><bean:message key="label.pl.summary.books"/></button>
  <button type="submit" name="dispatch" value="getPlSummaryByFilteredCriteria"><bean:message key="button.search"/></button>
</html:form>
<logic:equal name="pLSummary" property="canDisplay" value="false">
  <p id="chooseEntity"><bean:message key="label.pl.summary.choose.entity"/></p>
</logic:equal>
<logic:equal name="pLSummary" property="showPLGauge" value="true">
<bean:define id="g" name="pLSummary" property="gaugesBean"/>
<table border="1" id="summary">
  <tr><th><bean:message key="label.sum.balances.list.base.currency"/></th><td><bean:write name="g" property="baseCurrency"/></td></tr>
  <tr><th><bean:message key="label.pl.summary.current"/> (<bean:write name="g" property="currLabelDate" format="dd/MM/yyyy"/>)</th><td id="currentPL"><bean:write name="g" property="currentPLValue"/></td></tr>
  <tr><th><bean:message key="label.pl.summary.previous"/> (<bean:write name="g" property="prevLabelDate" format="dd/MM/yyyy"/>)</th><td id="previousPL"><bean:write name="g" property="previousPLValue"/></td></tr>
  <tr><th><bean:message key="label.pl.summary.trades.current"/></th><td id="currentTrades"><bean:write name="g" property="currentTradeVolmue"/></td></tr>
  <tr><th><bean:message key="label.pl.summary.trades.previous"/></th><td id="previousTrades"><bean:write name="g" property="previousTradeVolmue"/></td></tr>
</table>
<p><img id="plGauge" src="<html:rewrite page="/AccExplorerPlGauge"/>" width="380" height="380" alt="<bean:message key="label.pl.summary.gauge"/>"/>
<logic:equal name="g" property="showTradeVolumeGauge" value="true">
   <img id="tradeVolume" src="<html:rewrite page="/AccExplorerTradeVolume"/>" width="380" height="380" alt="<bean:message key="label.pl.summary.trades.gauge"/>"/>
</logic:equal></p>
<p><img id="barChart" src="<html:rewrite page="/AccExplorerBarChart"/>" width="1200" height="380" alt="<bean:message key="label.pl.summary.bar.chart"/>"/></p>
</logic:equal>
</body>
</html>
