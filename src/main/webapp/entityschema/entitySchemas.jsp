<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Entity schemas: search by GL entity (party legal), ledger and posting schema; the schemas found
     (with their pending changes), each opening its page; delete or purge the ticked ones, add a
     schema. The form is EntitySchemasListForm under "entityschemas.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.entityschemas"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.entityschemas"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewEntitySchemasByFilteredCriteria">
  <label><bean:message key="entityschema.search.party.legal"/>
    <html:select property="partyLegalId"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="partyLegals" value="partyLegalId" label="partyLegalId"/></html:select></label>
  <label><bean:message key="entityschema.search.ledger"/>
    <html:select property="ledgerName"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="ledgers" value="ledgerName" label="ledgerName"/></html:select></label>
  <label><bean:message key="entityschema.search.posting.schema"/>
    <html:select property="postingSchemaId"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="postingSchemas" value="postingSchema" label="postingSchema"/></html:select></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddEntitySchema.do"><bean:message key="button.add.entityschema"/></html:link></p>
<logic:present name="entityschemas.list.form" property="entitySchemaBeansList">
<html:form action="/deleteEntitySchemas">
  <table border="1" id="entitySchemas">
    <tr><th></th><th><bean:message key="entityschema.edit.entityschema.id"/></th><th><bean:message key="entityschema.edit.party.legal"/></th>
        <th><bean:message key="entityschema.edit.leder"/></th><th><bean:message key="entityschema.edit.gaap"/></th>
        <th><bean:message key="entityschema.edit.posting.schema"/></th><th><bean:message key="entityschema.edit.active"/></th>
        <th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="es" name="entityschemas.list.form" property="entitySchemaBeansList">
    <tr id="entitySchema-<bean:write name="es" property="entitySchemaId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="es" property="entitySchemaId"/></html:multibox></td>
      <td><html:link page="/viewEntitySchema.do" paramId="entitySchemaId" paramName="es" paramProperty="entitySchemaId"><bean:write name="es" property="entitySchemaId"/></html:link></td>
      <td><bean:write name="es" property="partyLegalId"/> <bean:write name="es" property="partyLegalName"/></td>
      <td><bean:write name="es" property="ledgerName"/></td>
      <td><bean:write name="es" property="gaapName"/></td>
      <td><bean:write name="es" property="postingSchemaId"/></td>
      <td><bean:write name="es" property="active"/></td>
      <td class="pending"><logic:greaterThan name="es" property="unauthorizedChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="es" property="unauthorizedChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
  <html:submit property="purge" onclick="this.form.action='purgeEntitySchema.do'"><bean:message key="button.purge.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
