<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Account lookups: search by posting code, currency, account and validity; the lookups found
     with their pending changes; delete or purge the ticked ones; add a lookup. The form is
     LookupsListForm under "lookups.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.lookups"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.lookups"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewLookupsByFilteredCriteria">
  <label><bean:message key="lookup.search.posting.code"/> <html:text property="lookupPostingCode" size="20"/></label>
  <label><bean:message key="lookup.search.currency"/> <html:text property="lookupCurrency" size="3"/></label>
  <label><bean:message key="lookup.search.account"/> <html:text property="lookupAccountCode" size="20"/></label>
  <label><bean:message key="lookup.search.valid.from"/> <html:text property="validFromStr" size="10"/></label>
  <label><bean:message key="lookup.search.valid.to"/> <html:text property="validToStr" size="10"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddLookup.do"><bean:message key="button.add.lookup"/></html:link></p>
<logic:present name="lookups.list.form" property="lookupBeansList">
<html:form action="/deleteLookups">
  <html:hidden property="lookupPostingCode"/><html:hidden property="lookupCurrency"/><html:hidden property="lookupAccountCode"/>
  <html:hidden property="validFromStr"/><html:hidden property="validToStr"/>
  <table border="1" id="lookups">
    <tr><th></th><th><bean:message key="lookup.edit.posting.code"/></th><th><bean:message key="label.lookup.edit.defined.lookup.1"/></th>
        <th><bean:message key="label.lookup.edit.defined.lookup.2"/></th><th><bean:message key="label.lookup.edit.defined.lookup.3"/></th>
        <th><bean:message key="lookup.edit.currency"/></th><th><bean:message key="lookup.edit.account"/></th>
        <th><bean:message key="lookup.edit.valid.from"/></th><th><bean:message key="lookup.edit.valid.to"/></th>
        <th><bean:message key="lookup.edit.active"/></th><th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="l" name="lookups.list.form" property="lookupBeansList">
    <tr id="lookup-<bean:write name="l" property="lookupID"/>">
      <td><html:multibox property="selectedItems"><bean:write name="l" property="lookupID"/></html:multibox></td>
      <td><html:link page="/viewLookup.do" name="l" property="requestParameters"><bean:write name="l" property="lookupPostingCode"/></html:link></td>
      <td><bean:write name="l" property="definedLookup_1"/></td>
      <td><bean:write name="l" property="definedLookup_2"/></td>
      <td><bean:write name="l" property="definedLookup_3"/></td>
      <td><bean:write name="l" property="lookupCurrency"/></td>
      <td><bean:write name="l" property="lookupAccountCode"/></td>
      <td><bean:write name="l" property="validFromDay"/>/<bean:write name="l" property="validFromMonth"/>/<bean:write name="l" property="validFromYear"/></td>
      <td><bean:write name="l" property="validToDay"/>/<bean:write name="l" property="validToMonth"/>/<bean:write name="l" property="validToYear"/></td>
      <td><bean:write name="l" property="active"/></td>
      <td class="pending"><logic:greaterThan name="l" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="l" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
  <input type="submit" formaction="<html:rewrite page="/purgeLookups.do"/>" value="<bean:message key="button.purge.selected"/>"/>
</html:form>
</logic:present>
</body>
</html>
