<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One book: a new one (viewType "create", posted to /addBook) or an existing one (viewType
     "read", posted to /updateBook) with its cross references and audit. The form is BookForm
     under "book". --%>
<html>
<head><title><bean:message key="header.sdr.book"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.book"/></h1>
<p><html:link page="/booksBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="book" property="viewType" type="java.lang.String"/>
<% String bookAction = "create".equals(viewType) ? "/addBook" : "/updateBook"; %>
<html:form action="<%= bookAction %>">
  <html:hidden property="viewType"/>
  <logic:equal name="book" property="viewType" value="read">
  <p><bean:message key="book.edit.book.id"/>: <bean:write name="book" property="bookId"/><html:hidden property="bookId"/>
     <html:hidden property="originalActive"/>
     <logic:greaterThan name="book" property="outstandingChanges" value="0">
       <span id="pending"><bean:message key="label.books.pending"/> (<bean:write name="book" property="outstandingChanges"/>)</span>
     </logic:greaterThan></p>
  </logic:equal>
  <table>
    <tr><th><bean:message key="book.edit.book.name"/></th><td><html:text property="bookName" size="40"/></td></tr>
    <tr><th><bean:message key="book.edit.client.code"/></th><td><html:text property="clientCode" size="20"/></td></tr>
    <tr><th><bean:message key="book.edit.status"/></th>
        <td><html:select property="statusId"><html:option value="0">&nbsp;</html:option><html:optionsCollection property="statuses"/></html:select></td></tr>
    <tr><th><bean:message key="book.edit.party.legal.code"/></th><td><html:text property="plLedgerEntityCode" size="20"/></td></tr>
    <tr><th><bean:message key="book.edit.ipe.internal.entity.id"/></th>
        <td><html:select property="ipeInternalEntityId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="internalProcEntities"/></html:select></td></tr>
    <tr><th><bean:message key="book.edit.banking.trading.indicator"/></th>
        <td><html:select property="bankingTradingIndicator"><html:option value="B">Banking</html:option><html:option value="T">Trading</html:option></html:select></td></tr>
    <tr><th><bean:message key="book.edit.ledger.book.code"/></th><td><html:text property="ledgerBookCode" size="20"/></td></tr>
    <tr><th><bean:message key="book.edit.associate.funding"/></th><td><html:text property="associatedFunding" size="20"/></td></tr>
    <tr><th><bean:message key="book.edit.central.funding"/></th>
        <td><html:select property="centralFunding"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td></tr>
    <tr><th><bean:message key="book.edit.global.indicator"/></th>
        <td><html:select property="globalBookIndicator"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td></tr>
    <tr><th><bean:message key="book.edit.ias.indicator"/></th>
        <td><html:select property="iasIndicator"><html:option value="">&nbsp;</html:option><html:optionsCollection property="iasTradeTypes"/></html:select></td></tr>
    <tr><th><bean:message key="book.edit.year.end.cleardown"/></th>
        <td><html:select property="yearEndCleardown"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td></tr>
    <tr><th><bean:message key="book.edit.central.ret.earnings.ind"/></th>
        <td><html:select property="centralRetEarningsInd"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td></tr>
    <tr><th><bean:message key="book.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
    <% for (int i = 1; i <= 10; i++) { %>
    <tr><th><bean:message key='<%= "book.edit.client.text." + i %>'/></th><td><html:text property='<%= "clientText" + i %>' size="40"/></td></tr>
    <% } %>
  </table>
  <logic:equal name="book" property="viewType" value="create">
    <html:submit><bean:message key="button.add"/></html:submit>
  </logic:equal>
  <logic:equal name="book" property="viewType" value="read">
    <html:submit><bean:message key="button.update"/></html:submit>
  </logic:equal>
</html:form>

<logic:equal name="book" property="viewType" value="read">
<h2><bean:message key="header.sdr.book.xrefs"/></h2>
<html:form action="/bookCrossRefDelete">
  <html:hidden property="bookId"/><html:hidden property="active"/>
  <table border="1" id="crossReferences">
    <tr><th></th><th><bean:message key="book.xref.source.system"/></th><th><bean:message key="book.xref.lookup.key"/></th>
        <th><bean:message key="label.input.by"/></th><th><bean:message key="label.input.time"/></th></tr>
    <logic:iterate id="xref" name="book" property="crossReferences">
    <tr>
      <td><html:multibox property="selectedItems"><bean:write name="xref" property="key"/></html:multibox></td>
      <td><bean:write name="xref" property="clientCode"/></td>
      <td><bean:write name="xref" property="lookupKey"/></td>
      <td><bean:write name="xref" property="inputBy"/></td>
      <td><bean:write name="xref" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
<html:form action="/bookCrossRefAdd">
  <html:hidden property="bookId"/><html:hidden property="active"/>
  <label><bean:message key="book.xref.source.system"/>
    <html:select property="crossRefClientCode"><html:optionsCollection property="sourceSystems"/></html:select></label>
  <label><bean:message key="book.xref.lookup.key"/> <html:text property="lookupKey" size="20"/></label>
  <html:submit><bean:message key="button.add"/></html:submit>
</html:form>

<h2><bean:message key="header.sdr.book.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="book.edit.book.name"/></th><th><bean:message key="book.edit.client.code"/></th>
      <th><bean:message key="book.edit.status"/></th><th><bean:message key="book.edit.active"/></th></tr>
  <logic:iterate id="aud" name="book" property="audits">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="bookName"/></td>
    <td><bean:write name="aud" property="bookClientCode"/></td>
    <td><bean:write name="aud" property="bsBookStatusId"/></td>
    <td><bean:write name="aud" property="active"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:equal>
</body>
</html>
