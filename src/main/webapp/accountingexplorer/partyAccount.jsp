<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One party account: a new one (viewType "create", posted to /addPartyAccount) or an existing one
     (viewType "read", posted to /updatePartyAccount; read only when reached with readOnly=true)
     with its cross references, flags and audit. The form is PartyAccountForm under "partyAccount";
     its getAction names the path the form posts to. --%>
<html>
<head><title><bean:message key="header.sdr.party.account"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.party.account"/></h1>
<bean:define id="form" name="partyAccount" type="uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.PartyAccountForm"/>
<%-- back to the page the account was reached from: detailed balances, a trade, a journal or the list --%>
<% String source = form.getSourceAction(); %>
<p><% if (source != null && source.startsWith("detBalances")) { %><html:link page='<%= "/detBalances.do?dispatch=getDetBalancesBack&sourceAction=" + source %>' styleId="back"><bean:message key="button.back"/></html:link><%
   } else if ("trades".equals(source)) { %><html:link page="/trade.do?dispatch=existingTrade" styleId="back"><bean:message key="button.back"/></html:link><%
   } else if ("journalHeader".equals(source)) { %><html:link page="/explJournalHeader.do?dispatch=viewJournal" styleId="back"><bean:message key="button.back"/></html:link><%
   } else { %><html:link page="/partyAccounts.do?dispatch=getPartyAccountsBack" styleId="back"><bean:message key="button.back"/></html:link><% } %></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="<%= form.getAction() %>">
  <html:hidden property="viewType"/>
  <table id="account">
    <tr><th><bean:message key="party.account.edit.account.id"/></th>
        <td><logic:equal name="partyAccount" property="viewType" value="create"><html:text property="accountID" size="20"/></logic:equal>
            <logic:notEqual name="partyAccount" property="viewType" value="create"><bean:write name="partyAccount" property="accountID"/><html:hidden property="accountID"/></logic:notEqual></td></tr>
    <tr><th><bean:message key="party.account.edit.client.code"/></th><td><html:text property="clientCode" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.search.account.name"/></th><td><html:text property="accountName" size="40"/></td></tr>
    <tr><th><bean:message key="party.account.search.account.number"/></th><td><html:text property="accountNumber" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.search.sort.code"/></th><td><html:text property="sortCode" size="10"/></td></tr>
    <tr><th><bean:message key="party.account.edit.roll.number"/></th><td><html:text property="rollNumber" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.edit.iban"/></th><td><html:text property="accountIBANCode" size="34"/></td></tr>
    <tr><th><bean:message key="party.account.edit.party.legal.entity"/></th><td><html:text property="partyLegalEntityID" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.edit.party.legal.owner1"/></th><td><html:text property="partyLegalCoOwner1ID" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.search.bank.id"/></th><td><html:text property="bankID" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.search.book.id"/></th><td><html:text property="bookID" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.edit.branch"/></th><td><html:text property="branchHolderID" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.edit.cost.centre"/></th><td><html:text property="costCentreID" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.edit.internal.party"/></th><td><html:text property="internalPartyBusinessID" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.edit.officer"/></th><td><html:text property="officerID" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.edit.liquidity.class"/></th><td><html:text property="liquidityClassId" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.edit.overdraft.limit"/></th><td><html:text property="overdraftLimit" size="20"/></td></tr>
    <tr><th><bean:message key="party.account.edit.opened"/></th><td><html:text property="accountOpenedDateStr" size="11"/></td></tr>
    <tr><th><bean:message key="party.account.edit.closed"/></th><td><html:text property="accountClosedDateStr" size="11"/></td></tr>
    <tr><th><bean:message key="party.account.edit.doubtful.date"/></th><td><html:text property="doubtfulDateStr" size="11"/></td></tr>
    <tr><th><bean:message key="party.account.edit.overdrawn.date"/></th><td><html:text property="overdrawnDateStr" size="11"/></td></tr>
    <tr><th><bean:message key="party.account.edit.stop.date"/></th><td><html:text property="stopAccountDateStr" size="11"/></td></tr>
    <tr><th><bean:message key="party.account.search.currency"/></th>
        <td><html:select property="accountCurrencyID"><html:option value="">&nbsp;</html:option><html:optionsCollection property="currencies"/></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.classification"/></th>
        <td><html:select property="accountClassificationID"><html:option value="">&nbsp;</html:option><html:optionsCollection property="accountClasses" value="generalCodeId" label="description"/></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.product"/></th>
        <td><html:select property="productID"><html:option value="">&nbsp;</html:option><html:optionsCollection property="instrumentTypes"/></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.calendar"/></th>
        <td><html:select property="calendarName"><html:option value="">&nbsp;</html:option><html:optionsCollection property="calendarNames" value="calendarName" label="description"/></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.flag.collateralised"/></th>
        <td><html:select property="collateralisedFlag"><html:option value="">&nbsp;</html:option><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.flag.deposit.insurance"/></th>
        <td><html:select property="depositInsuranceSchemeFlag"><html:option value="">&nbsp;</html:option><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.flag.withdraw.unlikely"/></th>
        <td><html:select property="depositWithdrawUnlikelyFlag"><html:option value="">&nbsp;</html:option><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.flag.doubtful"/></th>
        <td><html:select property="doubtfulFlag"><html:option value="">&nbsp;</html:option><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.flag.foreign.currency"/></th>
        <td><html:select property="foreignCurrencyAccFlag"><html:option value="">&nbsp;</html:option><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.flag.high.net.worth"/></th>
        <td><html:select property="highNetWorthAccFlag"><html:option value="">&nbsp;</html:option><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.flag.less.stable"/></th>
        <td><html:select property="lessStableDepositFlag"><html:option value="">&nbsp;</html:option><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.flag.operational"/></th>
        <td><html:select property="operationalAccFlag"><html:option value="">&nbsp;</html:option><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.flag.overdrawn"/></th>
        <td><html:select property="overdrawnFlag"><html:option value="">&nbsp;</html:option><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.flag.significant.borrower"/></th>
        <td><html:select property="significantBorrowerFlag"><html:option value="">&nbsp;</html:option><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.flag.stop"/></th>
        <td><html:select property="stopAccountFlag"><html:option value="">&nbsp;</html:option><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.flag.transactional"/></th>
        <td><html:select property="transactionalAccountFlag"><html:option value="">&nbsp;</html:option><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.flag.unknown.maturity"/></th>
        <td><html:select property="unknownMaturityDateFlag"><html:option value="">&nbsp;</html:option><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.account.edit.flag.withdraw.quickly"/></th>
        <td><html:select property="withdrawQuicklyAccFlag"><html:option value="">&nbsp;</html:option><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <% for (int i = 1; i <= 5; i++) { %>
    <tr><th><bean:message key="party.account.edit.client.text" arg0='<%= String.valueOf(i) %>'/></th><td><html:text property='<%= "clientText" + i %>' size="40"/></td></tr>
    <tr><th><bean:message key="party.account.edit.client.date" arg0='<%= String.valueOf(i) %>'/></th><td><html:text property='<%= "clientDateStr" + i %>' size="11"/></td></tr>
    <% } %>
    <tr><th><bean:message key="party.account.search.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
  </table>
  <logic:equal name="partyAccount" property="readOnlyMode" value="false">
  <logic:equal name="partyAccount" property="viewType" value="create"><html:submit><bean:message key="button.add"/></html:submit></logic:equal>
  <logic:notEqual name="partyAccount" property="viewType" value="create"><html:submit><bean:message key="button.update"/></html:submit></logic:notEqual>
  </logic:equal>
</html:form>

<logic:notEqual name="partyAccount" property="viewType" value="create">
<h2><bean:message key="term.party.account.xref"/></h2>
<html:form action="/partyAccount">
  <html:hidden property="accountID"/><html:hidden property="active"/>
  <table border="1" id="crossReferences">
    <tr><th></th><th><bean:message key="party.account.xref.source.system"/></th><th><bean:message key="party.account.xref.lookup.key"/></th>
        <th><bean:message key="label.input.by"/></th><th><bean:message key="label.input.time"/></th></tr>
    <logic:iterate id="x" name="partyAccount" property="crossReferences">
    <tr><td><html:multibox property="selectedItems"><bean:write name="x" property="key"/></html:multibox></td>
        <td><bean:write name="x" property="systemInstanceClicode"/></td><td><bean:write name="x" property="lookupKey"/></td>
        <td><bean:write name="x" property="inputBy"/></td><td><bean:write name="x" property="inputTime" format="dd/MM/yyyy HH:mm"/></td></tr>
    </logic:iterate>
  </table>
  <logic:equal name="partyAccount" property="readOnlyMode" value="false">
  <button type="submit" name="dispatch" value="deleteCrossReference"><bean:message key="button.delete.selected"/></button>
  <p><label><bean:message key="party.account.xref.source.system"/>
       <html:select property="crossRefClientCode"><html:option value="">&nbsp;</html:option><html:optionsCollection property="sourceSystems"/></html:select></label>
     <label><bean:message key="party.account.xref.lookup.key"/> <html:text property="lookupKey" size="30"/></label>
     <button type="submit" name="dispatch" value="addCrossReference"><bean:message key="button.add"/></button></p>
  </logic:equal>
</html:form>

<h2><bean:message key="header.party.account.flags"/></h2>
<table border="1" id="flags">
  <tr><th><bean:message key="party.account.flag.type"/></th><th><bean:message key="party.account.flag.value"/></th>
      <th><bean:message key="party.account.flag.time"/></th></tr>
  <logic:iterate id="f" name="partyAccount" property="flags">
  <tr><td><bean:write name="f" property="flagTypeCliCode"/></td><td><bean:write name="f" property="value"/></td>
      <td><bean:write name="f" property="flagDateTime" format="dd/MM/yyyy HH:mm"/></td></tr>
  </logic:iterate>
</table>

<h2><bean:message key="header.party.account.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="party.account.edit.client.code"/></th><th><bean:message key="party.account.search.account.name"/></th>
      <th><bean:message key="party.account.search.active"/></th></tr>
  <logic:iterate id="v" name="partyAccount" property="audits">
  <tr><td><bean:write name="v" property="clientCode"/></td><td><bean:write name="v" property="accountName"/></td>
      <td><bean:write name="v" property="active"/></td></tr>
  </logic:iterate>
</table>
</logic:notEqual>
</body>
</html>
