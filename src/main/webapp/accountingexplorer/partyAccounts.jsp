<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Party accounts: search by the criteria ('*' is a wildcard), the accounts found, each linked to
     its page, and a new account. The form is PartyAccountsListForm under "PartyAccounts.list.form". --%>
<html>
<head><title><bean:message key="header.party.accounts"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.party.accounts"/></h1>
<p><html:link page="/viewAccExplorer.do"><bean:message key="header.acc.explorer"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages>
<%-- a change submitted from the account page leaves its message in the session, read once here --%>
<logic:present name="keep.messages.in.session" scope="session">
  <html:messages id="msg" name="keep.messages.in.session"><p><bean:write name="msg"/></p></html:messages>
  <% session.removeAttribute("keep.messages.in.session"); %>
</logic:present></div>
<html:form action="/partyAccounts">
  <table>
    <tr><th><bean:message key="party.account.search.client.code"/></th><td><html:text property="clientCode" size="20"/></td>
        <th><bean:message key="party.account.search.book.id"/></th><td><html:text property="bookID" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.search.party.legal.id"/></th><td><html:text property="partyLegalEntityID" size="20"/></td>
        <th><bean:message key="party.account.search.bank.id"/></th><td><html:text property="bankID" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.search.sort.code"/></th><td><html:text property="sortCode" size="20"/></td>
        <th><bean:message key="party.account.search.account.number"/></th><td><html:text property="accountNumber" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.search.account.name"/></th><td><html:text property="accountName" size="30"/></td>
        <th><bean:message key="party.account.search.currency"/></th>
        <td><html:select property="accountCurrencyID"><html:option value="">&nbsp;</html:option><html:optionsCollection property="currencies"/></html:select></td></tr>
    <tr><th><bean:message key="party.account.search.active"/></th><td><html:text property="active" size="1"/></td></tr>
  </table>
  <button type="submit" name="dispatch" value="getPartyAccountsByFilteredCriteria"><bean:message key="button.search"/></button>
</html:form>
<p><html:link page="/partyAccount.do?dispatch=getEmptyPartyAccount" styleId="addPartyAccount"><bean:message key="button.add.party.account"/></html:link></p>
<logic:present name="PartyAccounts.list.form" property="partyAccountBeansList">
<table border="1" id="accounts">
  <tr><th><bean:message key="party.account.search.client.code"/></th><th><bean:message key="party.account.search.account.name"/></th>
      <th><bean:message key="party.account.search.party.legal.id"/></th><th><bean:message key="party.account.search.book.id"/></th>
      <th><bean:message key="party.account.search.bank.id"/></th><th><bean:message key="party.account.search.sort.code"/></th>
      <th><bean:message key="party.account.search.account.number"/></th><th><bean:message key="party.account.search.currency"/></th>
      <th><bean:message key="party.account.search.active"/></th></tr>
  <logic:iterate id="a" name="PartyAccounts.list.form" property="partyAccountBeansList">
  <tr id="account-<bean:write name="a" property="accountID"/>">
    <td><html:link page="/partyAccount.do?dispatch=viewPartyAccount" name="a" property="requestParameters"><bean:write name="a" property="clientCode"/></html:link></td>
    <td><bean:write name="a" property="accountName"/></td><td><bean:write name="a" property="partyLegalEntityClientCode"/></td>
    <td><bean:write name="a" property="bookClientCode"/></td><td><bean:write name="a" property="bankName"/></td>
    <td><bean:write name="a" property="sortCode"/></td><td><bean:write name="a" property="accountNumber"/></td>
    <td><bean:write name="a" property="accountCurrencyIsoCode"/></td><td><bean:write name="a" property="active"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
