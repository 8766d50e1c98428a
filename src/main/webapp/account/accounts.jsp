<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- GL accounts: search by the criteria, the accounts found (pending new ones and live ones with
     their pending changes), delete the ticked ones, add an account, run the last search again.
     The form is AccountsListForm under "action.search.form". --%>
<html>
<head><title><bean:message key="header.sdr.accounts"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.accounts"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/searchAccounts">
  <label><bean:message key="account.search.account.code"/> <html:text property="accountCode" size="20"/></label>
  <label><bean:message key="account.search.name"/> <html:text property="name" size="30"/></label>
  <label><bean:message key="account.search.account.type"/>
    <html:select property="accountType"><html:option value="">&nbsp;</html:option><html:optionsCollection property="accountTypeList" value="generalCodeId" label="description"/></html:select></label>
  <label><bean:message key="account.search.class"/>
    <html:select property="accountClass"><html:option value="">&nbsp;</html:option><html:optionsCollection property="accountClassList" value="generalCodeId" label="description"/></html:select></label>
  <label><bean:message key="account.search.accounting.group"/>
    <html:select property="accountGrouping"><html:option value="">&nbsp;</html:option><html:optionsCollection property="accountGroupingList" value="generalCodeId" label="description"/></html:select></label>
  <label><bean:message key="account.search.parent.account"/> <html:text property="accountParent" size="20"/></label>
  <label><bean:message key="account.search.active"/> <html:text property="active" size="1"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/addAccount.do"><bean:message key="button.add.account"/></html:link>
   <html:link page="/requeryAccounts.do"><bean:message key="button.requery"/></html:link></p>
<logic:present name="action.search.form" property="accountsList">
<html:form action="/deleteAccounts">
  <html:hidden property="accountCode"/><html:hidden property="name"/><html:hidden property="accountType"/>
  <html:hidden property="accountClass"/><html:hidden property="accountGrouping"/><html:hidden property="accountParent"/><html:hidden property="active"/>
  <table border="1" id="accounts">
    <tr><th></th><th><bean:message key="account.edit.account.code"/></th><th><bean:message key="account.edit.name"/></th>
        <th><bean:message key="account.edit.account.type"/></th><th><bean:message key="account.edit.class"/></th>
        <th><bean:message key="account.edit.accounting.group"/></th><th><bean:message key="account.edit.active"/></th>
        <th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="acc" name="action.search.form" property="accountsList">
    <tr id="account-<bean:write name="acc" property="accountCode"/>">
      <td><logic:equal name="acc" property="dataState" value="X"><html:multibox property="selectedItems"><bean:write name="acc" property="accountCode"/></html:multibox></logic:equal></td>
      <td><logic:equal name="acc" property="dataState" value="X"><html:link page="/viewAccount.do" paramId="selectedItems" paramName="acc" paramProperty="accountCode"><bean:write name="acc" property="accountCode"/></html:link></logic:equal>
          <logic:notEqual name="acc" property="dataState" value="X"><bean:write name="acc" property="accountCode"/></logic:notEqual></td>
      <td><bean:write name="acc" property="name"/></td>
      <td><bean:write name="acc" property="accountType"/></td>
      <td><bean:write name="acc" property="accountClass"/></td>
      <td><bean:write name="acc" property="accountGrouping"/></td>
      <td><bean:write name="acc" property="active"/></td>
      <td class="pending"><logic:notEqual name="acc" property="dataState" value="X"><bean:message key="label.account.pending.new"/></logic:notEqual>
        <logic:equal name="acc" property="dataState" value="X"><logic:greaterThan name="acc" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="acc" property="outstandingChanges"/>)</logic:greaterThan></logic:equal></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
