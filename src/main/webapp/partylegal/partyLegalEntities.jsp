<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Legal parties: search by the criteria, the parties found (with their pending changes), delete
     the ticked ones, add a party. The form is PartyLegalEntitiesForm under "entities". --%>
<html>
<head><title><bean:message key="header.sdr.party.legal.entities"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.party.legal.entities"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewPartyLegalEntitiesByFilteredCriteria">
  <label><bean:message key="party.legal.search.id"/> <html:text property="partyLegalId" size="20"/></label>
  <label><bean:message key="party.legal.cli.code"/> <html:text property="partyLegalClientCode" size="20"/></label>
  <label><bean:message key="party.legal.search.full.legal.name"/> <html:text property="fullLegalName" size="30"/></label>
  <label><bean:message key="party.legal.search.party.type"/>
    <html:select property="partyTypeId"><html:option value="">&nbsp;</html:option><html:options collection="party.types" property="value" labelProperty="label"/></html:select></label>
  <label><bean:message key="party.legal.search.country.residence"/>
    <html:select property="countryResidenceId"><html:option value="">&nbsp;</html:option><html:options collection="countries" property="value" labelProperty="label"/></html:select></label>
  <label><bean:message key="party.legal.search.int.ext.flag"/> <html:text property="intExtFlag" size="1"/></label>
  <label><bean:message key="party.legal.edit.lei"/> <html:text property="lei" size="20"/></label>
  <label><bean:message key="party.legal.search.active"/> <html:text property="active" size="1"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddPartyLegalEntity.do"><bean:message key="button.add.party.legal"/></html:link></p>
<logic:present name="entities" property="partyLegalBeansList">
<html:form action="/deletePartyLegalEntities">
  <html:hidden property="partyLegalId"/><html:hidden property="partyLegalClientCode"/><html:hidden property="fullLegalName"/>
  <html:hidden property="partyTypeId"/><html:hidden property="countryResidenceId"/><html:hidden property="intExtFlag"/>
  <html:hidden property="lei"/><html:hidden property="active"/>
  <table border="1" id="entities">
    <tr><th></th><th><bean:message key="party.legal.search.id"/></th><th><bean:message key="party.legal.cli.code"/></th>
        <th><bean:message key="party.legal.search.full.legal.name"/></th><th><bean:message key="party.legal.search.party.type"/></th>
        <th><bean:message key="party.legal.search.country.residence"/></th><th><bean:message key="party.legal.search.int.ext.flag"/></th>
        <th><bean:message key="party.legal.search.active"/></th><th><bean:message key="label.party.pending.changes"/></th></tr>
    <logic:iterate id="pl" name="entities" property="partyLegalBeansList">
    <tr id="party-<bean:write name="pl" property="partyLegalId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="pl" property="selected"/></html:multibox></td>
      <td><html:link page="/viewPartyLegalEntity.do" name="pl" property="requestParameters"><bean:write name="pl" property="partyLegalId"/></html:link></td>
      <td><bean:write name="pl" property="partyLegalClientCode"/></td>
      <td><bean:write name="pl" property="fullLegalName"/></td>
      <td><bean:write name="pl" property="partyTypeName"/></td>
      <td><bean:write name="pl" property="countryResidenceName"/></td>
      <td><bean:write name="pl" property="intExtFlag"/></td>
      <td><bean:write name="pl" property="active"/></td>
      <td class="pending"><logic:greaterThan name="pl" property="outstandingChanges" value="0"><bean:message key="label.party.pending"/> (<bean:write name="pl" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
