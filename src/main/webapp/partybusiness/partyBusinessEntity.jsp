<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One business party: a new one (viewType "create", posted to /addPartyBusinessEntity) or an
     existing one (viewType "read", posted to /updatePartyBusinessEntity) with its cross references
     and audit. The form is PartyBusinessEntityForm under "partyBusinessEntity". --%>
<html>
<head><title><bean:message key="header.sdr.party.business.entity"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.party.business.entity"/></h1>
<p><html:link page="/partyBusinessEntitiesBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="partyBusinessEntity" property="viewType" type="java.lang.String"/>
<% String entityAction = "create".equals(viewType) ? "/addPartyBusinessEntity" : "/updatePartyBusinessEntity"; %>
<html:form action="<%= entityAction %>">
  <html:hidden property="viewType"/><html:hidden property="originalActive"/>
  <logic:equal name="partyBusinessEntity" property="viewType" value="read">
  <p><bean:message key="party.business.edit.id"/>: <bean:write name="partyBusinessEntity" property="partyBusinessId"/><html:hidden property="partyBusinessId"/>
     <logic:greaterThan name="partyBusinessEntity" property="outstandingChanges" value="0">
       <span id="pending"><bean:message key="label.party.pending"/> (<bean:write name="partyBusinessEntity" property="outstandingChanges"/>)</span>
     </logic:greaterThan></p>
  </logic:equal>
  <table>
    <tr><th><bean:message key="party.business.edit.name"/></th><td><html:text property="name" size="60"/></td></tr>
    <tr><th><bean:message key="party.business.edit.client.code"/></th><td><html:text property="clientCode" size="20"/></td></tr>
    <tr><th><bean:message key="party.business.edit.human.name"/></th><td><html:text property="humanShortName" size="20"/></td></tr>
    <tr><th><bean:message key="party.business.edit.description"/></th><td><html:text property="description" size="60"/></td></tr>
    <tr><th><bean:message key="party.business.edit.type"/></th>
        <td><html:select property="partyTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="partyTypes"/></html:select></td></tr>
    <tr><th><bean:message key="party.business.edit.legal.entity"/></th>
        <td><html:select property="partyLegalId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="partyLegalCounterparties"/></html:select></td></tr>
    <tr><th><bean:message key="party.business.edit.branch.id"/></th>
        <td><html:select property="branchId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="branches"/></html:select></td></tr>
    <tr><th><bean:message key="party.business.edit.global.id"/></th><td><html:text property="globalSaId" size="20"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
    <% for (int i = 1; i <= 5; i++) { %>
    <tr><th><bean:message key='<%= "party.legal.edit.client.text." + i %>'/></th><td><html:text property='<%= "clientText" + i %>' size="40"/></td></tr>
    <% } %>
  </table>
  <logic:equal name="partyBusinessEntity" property="viewType" value="create">
    <html:submit><bean:message key="button.add"/></html:submit>
  </logic:equal>
  <logic:equal name="partyBusinessEntity" property="viewType" value="read">
    <html:submit><bean:message key="button.update"/></html:submit>
  </logic:equal>
</html:form>

<logic:equal name="partyBusinessEntity" property="viewType" value="read">
<h2><bean:message key="header.sdr.party.legal.xrefs"/></h2>
<html:form action="/partyBusinessEntityCrossRefDelete">
  <html:hidden property="partyBusinessId"/><html:hidden property="active"/>
  <table border="1" id="crossReferences">
    <tr><th></th><th><bean:message key="party.legal.xref.source.system"/></th><th><bean:message key="party.legal.xref.lookup.key"/></th>
        <th><bean:message key="label.input.by"/></th><th><bean:message key="label.input.time"/></th></tr>
    <logic:iterate id="xref" name="partyBusinessEntity" property="crossReferences">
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
<html:form action="/partyBusinessEntityCrossRefAdd">
  <html:hidden property="partyBusinessId"/><html:hidden property="active"/>
  <label><bean:message key="party.legal.xref.source.system"/>
    <html:select property="crossRefClientCode"><html:optionsCollection property="sourceSystems"/></html:select></label>
  <label><bean:message key="party.legal.xref.lookup.key"/> <html:text property="lookupKey" size="20"/></label>
  <html:submit><bean:message key="button.add"/></html:submit>
</html:form>

<h2><bean:message key="header.sdr.party.legal.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="party.business.edit.name"/></th><th><bean:message key="party.business.edit.client.code"/></th>
      <th><bean:message key="party.business.edit.type"/></th><th><bean:message key="party.business.edit.legal.entity"/></th>
      <th><bean:message key="party.legal.edit.active"/></th></tr>
  <logic:iterate id="aud" name="partyBusinessEntity" property="audits">
  <tr>
    <td><bean:write name="aud" property="name"/></td>
    <td><bean:write name="aud" property="clientCode"/></td>
    <td><bean:write name="aud" property="partyTypeName"/></td>
    <td><bean:write name="aud" property="partyLegalEntityName"/></td>
    <td><bean:write name="aud" property="active"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:equal>
</body>
</html>
