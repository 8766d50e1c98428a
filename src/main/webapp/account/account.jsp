<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One GL account: a new one (actionType 1, posted to /addAccountReturn) or an existing one
     (actionType 2, posted to /updateAccount) with its aliases and audit. Back posts the page to
     /backAccount, which asks "save changes?" when the page differs from the stored account; an
     edit resumed by Save (forceSave) is sent again at once. The form is AccountForm under
     "action.edit.form". --%>
<html>
<head><title><bean:message key="header.sdr.account.details"/></title></head>
<bean:define id="actionType" name="action.edit.form" property="actionType" type="java.lang.Integer"/>
<bean:define id="forceSave" name="action.edit.form" property="forceSave" type="java.lang.Boolean"/>
<body<%= forceSave.booleanValue() ? " onload=\"document.getElementById('account').submit()\"" : "" %>>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.account.details"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<% String[][] lists = { {"accountType", "accountTypeList"}, {"accountClass", "accountClassList"},
       {"accountGrouping", "accountGroupingList"}, {"accountAdjustmentType", "adjustmentTypeList"},
       {"profitLossType", "profitLossTypeList"}, {"reportingType1", "reportingTypeList"}, {"reportingType2", "reportingTypeList"},
       {"controlAccountFlag", "controlAccountList"}, {"revaluationFlag", "revaluationFlagList"},
       {"yearEndCleardown", "yearEndCleardownList"}, {"active", "activeFlagList"} };
   String[][] labels = { {"accountType", "account.edit.account.type"}, {"accountClass", "account.edit.class"},
       {"accountGrouping", "account.edit.accounting.group"}, {"accountAdjustmentType", "account.edit.adjustment.type"},
       {"profitLossType", "account.edit.profit.loss.type"}, {"reportingType1", "account.edit.reporting.type.1"},
       {"reportingType2", "account.edit.reporting.type.2"}, {"controlAccountFlag", "account.edit.control.flag"},
       {"revaluationFlag", "account.edit.revaluation.flag"}, {"yearEndCleardown", "account.edit.year.end.cleardown"},
       {"active", "account.edit.active"} };
   String[] texts = { "name", "account.edit.name", "shortName", "account.edit.short.name", "accountParent", "account.edit.parent.account",
       "event", "account.edit.event", "accountId", "account.edit.account.id", "accountOwner", "account.edit.owner" }; %>
<html:form action='<%= actionType.intValue() == 2 ? "/updateAccount" : "/addAccountReturn" %>' styleId="account">
  <html:hidden property="actionType"/><html:hidden property="originalActive"/><html:hidden property="inputBy"/>
  <html:hidden property="authorisedBy"/><html:hidden property="status"/><html:hidden property="inputTimeString"/>
  <html:hidden property="validFromString"/><html:hidden property="validToString"/><html:hidden property="deleteTimeString"/>
  <table>
    <tr><th><bean:message key="account.edit.account.code"/></th>
        <td><% if (actionType.intValue() == 2) { %><bean:write name="action.edit.form" property="accountCode"/><html:hidden property="accountCode"/>
            <logic:greaterThan name="action.edit.form" property="outstandingChanges" value="0">
              <span id="pending"><bean:message key="label.books.pending"/> (<bean:write name="action.edit.form" property="outstandingChanges"/>)</span>
            </logic:greaterThan><% } else { %><html:text property="accountCode" size="20"/><% } %></td></tr>
    <% for (int i = 0; i < texts.length; i += 2) { %>
    <tr><th><bean:message key="<%= texts[i + 1] %>"/></th><td><html:text property="<%= texts[i] %>" size="40"/></td></tr>
    <% } for (int i = 0; i < lists.length; i++) { %>
    <tr><th><bean:message key="<%= labels[i][1] %>"/></th>
        <td><html:select property="<%= lists[i][0] %>"><html:option value="">&nbsp;</html:option>
            <html:optionsCollection property="<%= lists[i][1] %>" value="generalCodeId" label="description"/></html:select></td></tr>
    <% } for (int i = 1; i <= 10; i++) { %>
    <tr><th><bean:message key='<%= "account.slr.fak.segment.flag." + i %>'/></th>
        <td><html:select property='<%= "fakSegmentFlag" + i %>'><html:option value="">&nbsp;</html:option>
            <html:optionsCollection property='<%= "fakSegment" + i + "List" %>' value="generalCodeId" label="description"/></html:select></td></tr>
    <% } for (int i = 1; i <= 5; i++) { %>
    <tr><th><bean:message key='<%= "account.slr.ebe.segment.flag." + i %>'/></th>
        <td><html:select property='<%= "ebeSegmentFlag" + i %>'><html:option value="">&nbsp;</html:option>
            <html:optionsCollection property='<%= "ebeSegment" + i + "List" %>' value="generalCodeId" label="description"/></html:select></td></tr>
    <tr><th><bean:message key='<%= "account.edit.client.indicator." + i %>'/></th>
        <td><html:select property='<%= "clientIndicator" + i %>'><html:option value="">&nbsp;</html:option>
            <html:optionsCollection property='<%= "clientIndicator" + i + "List" %>' value="generalCodeId" label="description"/></html:select></td></tr>
    <% } for (int i = 1; i <= 10; i++) { %>
    <tr><th><bean:message key='<%= "account.edit.client.text." + i %>'/></th><td><html:text property='<%= "clientText" + i %>' size="40"/></td></tr>
    <% } %>
  </table>
  <% if (actionType.intValue() == 2) { %>
  <html:submit><bean:message key="button.update"/></html:submit>
  <input type="submit" formaction="<html:rewrite page="/deleteAccount.do"/>" value="<bean:message key="button.delete"/>"/>
  <% } else { %>
  <html:submit><bean:message key="button.add"/></html:submit>
  <% } %>
  <input type="submit" formaction="<html:rewrite page="/backAccount.do"/>" value="<bean:message key="button.back"/>"/>
</html:form>

<% if (actionType.intValue() == 2) { %>
<h2><bean:message key="header.sdr.account.aliases"/></h2>
<html:form action="/deleteAccountAlias">
  <html:hidden property="accountCode"/><html:hidden property="active"/><html:hidden property="originalActive"/>
  <table border="1" id="aliases">
    <tr><th></th><th><bean:message key="account.alias.code"/></th><th><bean:message key="account.alias.description"/></th>
        <th><bean:message key="label.input.by"/></th><th><bean:message key="label.input.time"/></th></tr>
    <logic:iterate id="alias" name="action.edit.form" property="accountAliasList">
    <tr id="alias-<bean:write name="alias" property="accountAlias"/>">
      <td><html:multibox property="selectedItems"><bean:write name="alias" property="accountAlias"/></html:multibox></td>
      <td><bean:write name="alias" property="accountAlias"/></td>
      <td><bean:write name="alias" property="accountAliasDescription"/></td>
      <td><bean:write name="alias" property="inputBy"/></td>
      <td><bean:write name="alias" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
<html:form action="/addAccountAlias">
  <html:hidden property="accountCode"/><html:hidden property="active"/><html:hidden property="originalActive"/>
  <label><bean:message key="account.alias.code"/> <html:text property="accountAlias" size="20"/></label>
  <label><bean:message key="account.alias.description"/> <html:text property="accountAliasDescription" size="40"/></label>
  <html:submit><bean:message key="button.add"/></html:submit>
</html:form>

<h2><bean:message key="header.sdr.account.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="account.edit.name"/></th><th><bean:message key="account.edit.account.type"/></th>
      <th><bean:message key="account.edit.active"/></th><th><bean:message key="label.account.change"/></th></tr>
  <logic:iterate id="aud" name="action.edit.form" property="accountAuditList">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authorisedBy"/></td>
    <td><bean:write name="aud" property="name"/></td>
    <td><bean:write name="aud" property="accountType"/></td>
    <td><bean:write name="aud" property="active"/></td>
    <td><bean:write name="aud" property="dataState"/></td>
  </tr>
  </logic:iterate>
</table>
<% } %>
</body>
</html>
