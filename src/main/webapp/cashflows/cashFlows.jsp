<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Cash flows: filter the cash flow versions by category (instrument or party bank account) and
     by book, instrument or bank account client code; open one version's lines. The form is
     CashFlowsForm under "cash.flows.form". --%>
<html>
<head><title><bean:message key="header.cash.flows"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.cash.flows"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewCashFlowsByFilteredCriteria" styleId="filter">
  <label><bean:message key="cash.flows.search.category"/>
    <html:select property="categoryType"><html:optionsCollection property="categoryTypes"/></html:select></label>
  <input type="submit" formaction="<html:rewrite page="/reloadCashFlows.do"/>" value="<bean:message key="button.show"/>"/>
  <label><bean:message key="cash.flows.search.book.id"/> <html:text property="bookClicode" size="20"/></label>
  <logic:equal name="cash.flows.form" property="categoryType" value="P">
  <label><bean:message key="cash.flows.search.pba.id"/> <html:text property="partyBankAccountClicode" size="20"/></label>
  </logic:equal>
  <logic:notEqual name="cash.flows.form" property="categoryType" value="P">
  <label><bean:message key="cash.flows.search.instrument.id"/> <html:text property="instrumentClicode" size="20"/></label>
  </logic:notEqual>
  <label><bean:message key="cash.flows.search.cash.flow.version"/> <html:text property="cashFlowVersion" size="5"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<logic:present name="cash.flows.form" property="cashFlowsBeansList">
<table border="1" id="cashFlows">
  <tr><th><bean:message key="cash.flows.list.category"/></th><th><bean:message key="cash.flows.list.instrument"/></th>
      <th><bean:message key="cash.flows.search.book.id"/></th><th><bean:message key="cash.flows.search.cash.flow.version"/></th>
      <th><bean:message key="cash.flows.list.cont.est.act"/></th><th><bean:message key="cash.flows.list.run"/></th></tr>
  <logic:iterate id="cf" name="cash.flows.form" property="cashFlowsBeansList">
  <tr id="cashflow-<bean:write name="cf" property="uniqueCashFlowId"/>">
    <td><bean:write name="cf" property="dicInstrCatType"/></td>
    <td><html:link page="/viewCashFlow.do" paramId="selectedItems" paramName="cf" paramProperty="uniqueCashFlowId"><bean:write name="cf" property="instrumentClicode"/></html:link></td>
    <td><bean:write name="cf" property="bookClicode"/></td>
    <td><bean:write name="cf" property="cashFlowVersion"/></td>
    <td><bean:write name="cf" property="contEstActFlag"/></td>
    <td><bean:write name="cf" property="erhRunId"/> <bean:write name="cf" property="runStatus"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
