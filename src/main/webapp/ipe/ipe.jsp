<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One internal processing entity: a new one (viewType "create", posted to /addIpe) or an
     existing one (posted to /updateIpe) with its cross references and audit. The form is IpeForm
     under "ipe"; the page carries the transaction token that the add and update check. --%>
<html>
<head><title><bean:message key="header.sdr.ipe"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.ipe"/></h1>
<p><html:link page="/ipesBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="ipe" property="viewType" type="java.lang.String"/>
<% boolean create = "create".equals(viewType); %>
<html:form action='<%= create ? "/addIpe" : "/updateIpe" %>'>
  <html:hidden property="viewType"/>
  <table>
    <tr><th><bean:message key="ipe.edit.id"/></th><td>
      <% if (create) { %><html:text property="ipeId" size="20"/><% } else { %><bean:write name="ipe" property="ipeId"/>
        <html:hidden property="ipeId"/><html:hidden property="originalActive"/>
        <logic:greaterThan name="ipe" property="unauthorizedChanges" value="0">
          <span id="pending"><bean:message key="label.books.pending"/> (<bean:write name="ipe" property="unauthorizedChanges"/>)</span>
        </logic:greaterThan><% } %></td></tr>
    <tr><th><bean:message key="ipe.edit.reporting.unit"/></th><td><html:text property="reportName" size="40"/></td></tr>
    <tr><th><bean:message key="ipe.edit.cc"/></th><td><html:text property="entityCC" size="20"/></td></tr>
    <tr><th><bean:message key="ipe.edit.entity.type"/></th>
        <td><html:select property="entityTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="entityTypeList" label="entityTypeName" value="entityTypeId"/></html:select></td></tr>
    <tr><th><bean:message key="ipe.edit.base.currency"/></th>
        <td><html:select property="baseCurrencyId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="currencies"/></html:select></td></tr>
    <tr><th><bean:message key="ipe.edit.related.legal.entity"/></th><td><html:text property="partyLegalId" size="20"/></td></tr>
    <tr><th><bean:message key="ipe.edit.ledger.code"/></th>
        <td><html:select property="ledgerId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="ledgerList" label="ledgerDescription" value="ledgerName"/></html:select></td></tr>
    <tr><th><bean:message key="ipe.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
  </table>
  <html:submit><bean:message key='<%= create ? "button.add" : "button.update" %>'/></html:submit>
</html:form>

<% if (!create) { %>
<h2><bean:message key="header.sdr.book.xrefs"/></h2>
<html:form action="/ipeCrossRefDelete">
  <html:hidden property="ipeId"/><html:hidden property="active"/><html:hidden property="originalActive"/>
  <table border="1" id="crossReferences">
    <tr><th></th><th><bean:message key="ipe.xref.source.system"/></th><th><bean:message key="ipe.xref.lookup.key"/></th>
        <th><bean:message key="label.input.by"/></th><th><bean:message key="label.input.time"/></th></tr>
    <logic:iterate id="xref" name="ipe" property="crossReferences">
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
<html:form action="/ipeCrossRefAdd">
  <html:hidden property="ipeId"/><html:hidden property="active"/><html:hidden property="originalActive"/>
  <label><bean:message key="ipe.xref.source.system"/>
    <html:select property="crossRefClientCode"><html:optionsCollection property="sourceSystems"/></html:select></label>
  <label><bean:message key="ipe.xref.lookup.key"/> <html:text property="lookupKey" size="20"/></label>
  <html:submit><bean:message key="button.add"/></html:submit>
</html:form>

<h2><bean:message key="header.sdr.book.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="ipe.edit.reporting.unit"/></th><th><bean:message key="ipe.edit.cc"/></th>
      <th><bean:message key="ipe.edit.ledger.code"/></th><th><bean:message key="ipe.edit.active"/></th></tr>
  <logic:iterate id="aud" name="ipe" property="audit">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="reportName"/></td>
    <td><bean:write name="aud" property="entityCC"/></td>
    <td><bean:write name="aud" property="ledgerId"/></td>
    <td><bean:write name="aud" property="active"/></td>
  </tr>
  </logic:iterate>
</table>
<% } %>
</body>
</html>
