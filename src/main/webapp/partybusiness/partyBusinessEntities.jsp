<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Party business: search by the criteria, the business parties found (with their pending
     changes), delete the ticked ones (the form carries the transaction token the search saved), add
     one. The form is PartyBusinessEntitiesForm under "entities". --%>
<html>
<head><title><bean:message key="header.sdr.party.business.entities"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.party.business.entities"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewPartyBusinessEntitiesByFilteredCriteria">
  <label><bean:message key="party.business.edit.id"/> <html:text property="partyBusinessId" size="20"/></label>
  <label><bean:message key="party.business.edit.name"/> <html:text property="name" size="30"/></label>
  <label><bean:message key="party.business.edit.client.code"/> <html:text property="clientCode" size="20"/></label>
  <label><bean:message key="party.business.edit.type"/>
    <html:select property="partyTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="partyTypes"/></html:select></label>
  <label><bean:message key="party.business.edit.legal.entity"/>
    <html:select property="partyLegalId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="partyLegalCounterparties"/></html:select></label>
  <label><bean:message key="party.legal.search.active"/> <html:text property="active" size="1"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddPartyBusinessEntity.do"><bean:message key="button.add.party.business"/></html:link></p>
<logic:present name="entities" property="partyBusinessBeansList">
<html:form action="/deletePartyBusinessEntities">
  <html:hidden property="partyBusinessId"/><html:hidden property="name"/><html:hidden property="clientCode"/>
  <html:hidden property="partyTypeId"/><html:hidden property="partyLegalId"/><html:hidden property="active"/>
  <table border="1" id="entities">
    <tr><th></th><th><bean:message key="party.business.edit.id"/></th><th><bean:message key="party.business.edit.name"/></th>
        <th><bean:message key="party.business.edit.client.code"/></th><th><bean:message key="party.business.edit.type"/></th>
        <th><bean:message key="party.business.edit.legal.entity"/></th><th><bean:message key="party.legal.edit.active"/></th>
        <th><bean:message key="label.party.pending.changes"/></th></tr>
    <logic:iterate id="pb" name="entities" property="partyBusinessBeansList">
    <tr id="business-<bean:write name="pb" property="partyBusinessId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="pb" property="partyBusinessId"/></html:multibox></td>
      <td><html:link page="/viewPartyBusinessEntity.do" paramId="partyBusinessId" paramName="pb" paramProperty="partyBusinessId"><bean:write name="pb" property="partyBusinessId"/></html:link></td>
      <td><bean:write name="pb" property="name"/></td>
      <td><bean:write name="pb" property="clientCode"/></td>
      <td><bean:write name="pb" property="partyTypeName"/></td>
      <td><bean:write name="pb" property="partyLegalEntityName"/></td>
      <td><bean:write name="pb" property="active"/></td>
      <td class="pending"><logic:greaterThan name="pb" property="outstandingChanges" value="0"><bean:message key="label.party.pending"/> (<bean:write name="pb" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
