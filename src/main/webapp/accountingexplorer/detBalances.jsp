<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Detailed balances: the filter (the summary filter and the balance attributes), the balances
     found (each with its journal lines by period, its summary balance, and its trade and party
     account through the attributes linked to them), their subtotals and the exports. The form is
     DetBalancesForm under "detBalances"; sourceAction says how the page was reached. --%>
<html>
<head><title><bean:message key="header.det.balances"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.det.balances"/></h1>
<%! static Object p(Object bean, String name) {
      try { return org.apache.commons.beanutils.PropertyUtils.getProperty(bean, name); } catch (Exception e) { return null; } } %>
<bean:define id="form" name="detBalances" type="uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesForm"/>
<p><html:link page="/viewAccExplorer.do"><bean:message key="header.acc.explorer"/></html:link>
<% if (form.getSourceAction() != null && !"detBalances".equals(form.getSourceAction())) { %>
  | <html:link page='<%= "/sumBalancesFromDetBalances.do?dispatch=getSumBalancesBack&sourceAction=" + form.getSourceAction() %>' styleId="backToSumBalances"><bean:message key="button.back"/></html:link>
<% } %></p>
<div class="errors"><html:errors/></div>
<html:form action="/detBalances">
  <%@ include file="balanceFilter.jspf" %>
  <table>
    <% for (int i = 1; i <= 5; i++) { %>
    <tr><th><bean:message key='<%= "label.det.balances.search.ec.attribute" + i %>'/></th><td><html:text property='<%= "ebaAttribute" + i %>' size="20"/></td>
        <th><bean:message key="label.acc.explorer.use.attribute" arg0='<%= String.valueOf(i) %>'/></th>
        <td><html:checkbox property='<%= "useEbaAttribute" + i %>' value="true"/><html:hidden property='<%= "useEbaAttribute" + i %>' value="false"/></td></tr>
    <% } %>
  </table>
  <button type="submit" name="dispatch" value="getDetBalancesByFilteredCriteria"><bean:message key="button.search"/></button>
  <button type="submit" name="dispatch" value="generateXls"><bean:message key="sum.balances.export.xls"/></button>
  <button type="submit" name="dispatch" value="generateXlsx"><bean:message key="label.acc.explorer.export.xlsx"/></button>
  <button type="submit" name="dispatch" value="generateCsv"><bean:message key="sum.balances.export.csv"/></button>
  <label><bean:message key="sum.balances.save.balance.date"/> <html:text property="balanceDateStrSave" size="11"/></label>
  <button type="submit" name="dispatch" value="generateDetBalancesCsvAll"><bean:message key="label.acc.explorer.export.csv.all"/></button>
</html:form>

<logic:notEmpty name="detBalances" property="detBalancesBeansList">
<table border="1" id="balances">
  <tr><th><bean:message key="label.sum.balances.list.legal.entity"/></th><th><bean:message key="label.sum.balances.list.account.type"/></th>
      <th><bean:message key="label.sum.balances.list.account.code"/></th><th><bean:message key="label.sum.balances.list.account.description"/></th>
      <% for (int i = 1; i <= 10; i++) { if (Boolean.TRUE.equals(p(form, "useFakSegment" + i))) { %><th><bean:message key='<%= "label.sum.balances.search.fak.segment" + i %>'/></th><% } } %>
      <% for (int i = 1; i <= 5; i++) { if (Boolean.TRUE.equals(p(form, "useEbaAttribute" + i))) { %><th><bean:message key='<%= "label.det.balances.search.ec.attribute" + i %>'/></th><% } } %>
      <th><bean:message key="label.sum.balances.list.transaction.currency"/></th><th><bean:message key="label.sum.balances.list.balance.type"/></th>
      <th><bean:message key="label.sum.balances.list.daily.total"/></th><th><bean:message key="label.sum.balances.list.mtd.total"/></th>
      <th><bean:message key="label.sum.balances.list.ytd.total"/></th><th><bean:message key="label.sum.balances.list.ltd.total"/></th>
      <logic:equal name="detBalances" property="showBalBaseCurr" value="true">
      <th><bean:message key="label.sum.balances.list.base.currency"/></th><th><bean:message key="label.sum.balances.list.base.daily.total"/></th>
      <th><bean:message key="label.sum.balances.list.base.ltd.total"/></th></logic:equal>
      <logic:equal name="detBalances" property="showBalLocCurr" value="true">
      <th><bean:message key="label.sum.balances.list.local.currency"/></th><th><bean:message key="label.sum.balances.list.local.daily.total"/></th>
      <th><bean:message key="label.sum.balances.list.local.ltd.total"/></th></logic:equal>
      <th></th></tr>
  <logic:iterate id="b" name="detBalances" property="detBalancesBeansList" type="uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.DetBalancesBean">
  <tr id="balance-<bean:write name="b" property="fakId"/>-<bean:write name="b" property="ebaAttribute1"/>">
    <td><bean:write name="b" property="legalEntityDisplay"/></td><td><bean:write name="b" property="accountType"/></td>
    <td><bean:write name="b" property="account"/></td><td><bean:write name="b" property="accountDescription"/></td>
    <% for (int i = 1; i <= 10; i++) { if (Boolean.TRUE.equals(p(form, "useFakSegment" + i))) { %><td><%= java.util.Objects.toString(p(b, "fakSegment" + i), "") %></td><% } } %>
    <% for (int i = 1; i <= 5; i++) { if (Boolean.TRUE.equals(p(form, "useEbaAttribute" + i))) {
         Object type = p(b, "ebaAttribute" + i + "LinkType"); %>
    <td><% if ("T".equals(type)) { %><html:link page="/tradeFromDetBalances.do?dispatch=drillDownTrades" name="b" property="requestParametersForTrades"><%= p(b, "ebaAttribute" + i) %></html:link><%
        } else if ("P".equals(type)) { %><html:link page="/partyAccountFromDetBalances.do?dispatch=drillDownPartyAccounts" name="b" property="requestParametersForPartyAccounts"><%= p(b, "ebaAttribute" + i) %></html:link><%
        } else { %><%= p(b, "ebaAttribute" + i) %><% } %></td>
    <% } } %>
    <td><bean:write name="b" property="transactionCurrency"/></td><td><bean:write name="b" property="descriptiveBalanceType"/></td>
    <td class="amount"><html:link page="/detBalance.do?dispatch=drillDownDetBalances" name="b" property="requestParametersDaily"><bean:write name="b" property="dailyTotal"/></html:link></td>
    <td class="amount"><html:link page="/detBalance.do?dispatch=drillDownDetBalances" name="b" property="requestParametersMTD"><bean:write name="b" property="mtdTotal"/></html:link></td>
    <td class="amount"><html:link page="/detBalance.do?dispatch=drillDownDetBalances" name="b" property="requestParametersYTD"><bean:write name="b" property="ytdTotal"/></html:link></td>
    <td class="amount"><html:link page="/detBalance.do?dispatch=drillDownDetBalances" name="b" property="requestParametersLTD"><bean:write name="b" property="ltdTotal"/></html:link></td>
    <logic:equal name="detBalances" property="showBalBaseCurr" value="true">
    <td><bean:write name="b" property="baseCurrency"/></td><td class="amount"><bean:write name="b" property="baseDaily"/></td><td class="amount"><bean:write name="b" property="baseLTD"/></td></logic:equal>
    <logic:equal name="detBalances" property="showBalLocCurr" value="true">
    <td><bean:write name="b" property="localCurrency"/></td><td class="amount"><bean:write name="b" property="localDaily"/></td><td class="amount"><bean:write name="b" property="localLTD"/></td></logic:equal>
    <td><html:link page="/sumBalancesFromDetBalances.do?dispatch=drillDownSumBalancesFromDetBalances" name="b" property="requestParametersForSummaryLink"><bean:message key="header.sum.balances"/></html:link></td>
  </tr>
  </logic:iterate>
</table>

<h2><bean:message key="label.acc.explorer.subtotals"/></h2>
<table border="1" id="subtotals">
  <tr><th><bean:message key="label.acc.explorer.group"/></th><th><bean:message key="label.sum.balances.list.base.daily.total"/></th>
      <th><bean:message key="label.sum.balances.list.base.mtd.total"/></th><th><bean:message key="label.sum.balances.list.base.ytd.total"/></th>
      <th><bean:message key="label.sum.balances.list.base.ltd.total"/></th><th><bean:message key="label.sum.balances.list.local.ltd.total"/></th></tr>
  <logic:present name="detBalances" property="totalValuesMap">
  <logic:iterate id="t" collection="<%= new java.util.TreeMap(form.getTotalValuesMap()) %>">
  <tr><td><bean:write name="t" property="key"/></td><td class="amount"><bean:write name="t" property="value.sumBaseDaily"/></td>
      <td class="amount"><bean:write name="t" property="value.sumBaseMTD"/></td><td class="amount"><bean:write name="t" property="value.sumBaseYTD"/></td>
      <td class="amount"><bean:write name="t" property="value.sumBaseLTD"/></td><td class="amount"><bean:write name="t" property="value.sumLocalLTD"/></td></tr>
  </logic:iterate>
  </logic:present>
</table>
</logic:notEmpty>
</body>
</html>
