<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One cash flow version with its lines. The form is CashFlowForm under "cash.flow.form". --%>
<html>
<head><title><bean:message key="header.cash.flow"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.cash.flow"/></h1>
<p><html:link page="/cashFlowsBack.do"><bean:message key="button.back"/></html:link></p>
<table id="header">
  <tr><th><bean:message key="cash.flows.list.category"/></th><td><bean:write name="cash.flow.form" property="dicInstrCatType"/></td></tr>
  <tr><th><bean:message key="cash.flows.list.instrument"/></th><td><bean:write name="cash.flow.form" property="instrumentClicode"/></td></tr>
  <tr><th><bean:message key="cash.flows.search.book.id"/></th><td><bean:write name="cash.flow.form" property="bookClicode"/></td></tr>
  <tr><th><bean:message key="cash.flows.search.cash.flow.version"/></th><td><bean:write name="cash.flow.form" property="cashFlowVersion"/></td></tr>
  <tr><th><bean:message key="cash.flows.list.from"/></th><td><bean:write name="cash.flow.form" property="startAsAtDate" format="dd/MM/yyyy"/></td></tr>
</table>
<table border="1" id="lines">
  <tr><th><bean:message key="cash.flow.line.leg"/></th><th><bean:message key="cash.flow.line.type"/></th><th><bean:message key="cash.flow.line.event.date"/></th>
      <th><bean:message key="cash.flow.line.currency"/></th><th><bean:message key="cash.flow.line.principal"/></th>
      <th><bean:message key="cash.flow.line.interest"/></th><th><bean:message key="cash.flow.line.other"/></th>
      <th><bean:message key="cash.flow.line.discount.factor"/></th><th><bean:message key="cash.flow.line.closing.principal"/></th></tr>
  <logic:iterate id="line" name="cash.flow.form" property="cashFlowLineList">
  <tr>
    <td><bean:write name="line" property="instrumentLegId"/></td>
    <td><bean:write name="line" property="cashFlowType"/></td>
    <td><bean:write name="line" property="eventDate" format="dd/MM/yyyy"/></td>
    <td><bean:write name="line" property="currencyCode"/></td>
    <td><bean:write name="line" property="principalCashFlow"/></td>
    <td><bean:write name="line" property="interestCashFlow"/></td>
    <td><bean:write name="line" property="otherAmountCashFlow"/></td>
    <td><bean:write name="line" property="discountFactor"/></td>
    <td><bean:write name="line" property="closingPrincipal"/></td>
  </tr>
  </logic:iterate>
</table>
</body>
</html>
