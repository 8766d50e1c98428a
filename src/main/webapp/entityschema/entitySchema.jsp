<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- One entity schema: a new one (viewType "create", posted to /addEntitySchema) or an existing
     one (posted to /updateEntitySchema) with its audit. The form is EntitySchemaForm under
     "entityschema"; the page carries the transaction token that the add and update check. --%>
<html>
<head><title><bean:message key="header.sdr.entityschema"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.entityschema"/></h1>
<p><html:link page="/entitySchemasBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<bean:define id="viewType" name="entityschema" property="viewType" type="java.lang.String"/>
<% boolean create = "create".equals(viewType); %>
<html:form action='<%= create ? "/addEntitySchema" : "/updateEntitySchema" %>'>
  <html:hidden property="viewType"/>
  <table>
  <% if (!create) { %>
    <tr><th><bean:message key="entityschema.edit.entityschema.id"/></th><td><bean:write name="entityschema" property="entitySchemaId"/>
      <html:hidden property="entitySchemaId"/><html:hidden property="originalActive"/></td></tr>
  <% } %>
    <tr><th><bean:message key="entityschema.edit.party.legal"/></th><td><html:text property="partyLegalId" size="20"/>
      <bean:write name="entityschema" property="partyLegalName" ignore="true"/></td></tr>
    <tr><th><bean:message key="entityschema.edit.leder"/></th>
        <td><html:select property="ledgerName"><html:option value="">&nbsp;</html:option>
          <html:optionsCollection property="ledgers" value="ledgerName" label="ledgerDescription"/></html:select></td></tr>
    <tr><th><bean:message key="entityschema.edit.gaap"/></th>
        <td><html:select property="gaapId"><html:option value="">&nbsp;</html:option>
          <html:optionsCollection property="gaaps" value="gaapId" label="gaapName"/></html:select></td></tr>
    <tr><th><bean:message key="entityschema.edit.posting.schema"/></th>
        <td><html:select property="postingSchemaId"><html:option value="">&nbsp;</html:option>
          <html:optionsCollection property="postingSchemas" value="postingSchema" label="postingSchema"/></html:select></td></tr>
    <tr><th><bean:message key="entityschema.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
  </table>
  <html:submit><bean:message key='<%= create ? "button.add" : "button.update" %>'/></html:submit>
</html:form>
<% if (!create) { %>
<h2><bean:message key="header.sdr.book.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="entityschema.list.audit.input.time"/></th><th><bean:message key="entityschema.list.audit.input.by"/></th>
      <th><bean:message key="entityschema.list.audit.auth.by"/></th><th><bean:message key="entityschema.list.audit.party.legal"/></th>
      <th><bean:message key="entityschema.list.audit.ledger"/></th><th><bean:message key="entityschema.list.audit.gaap"/></th>
      <th><bean:message key="entityschema.list.audit.posting.schema"/></th><th><bean:message key="entityschema.list.audit.active"/></th></tr>
  <logic:iterate id="aud" name="entityschema" property="audit">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="partyLegalId"/></td>
    <td><bean:write name="aud" property="ledgerName"/></td>
    <td><bean:write name="aud" property="gaapName"/></td>
    <td><bean:write name="aud" property="postingSchemaId"/></td>
    <td><bean:write name="aud" property="active"/></td>
  </tr>
  </logic:iterate>
</table>
<% } %>
</body>
</html>
