<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One legal party: a new one (viewType "create", posted to /addPartyLegalEntity) or an existing
     one (viewType "read", posted to /updatePartyLegalEntity) with its addresses (kept with the form
     until the party is saved; the address buttons post the form to the address paths), cross
     references, industry categories and audit. The form is PartyLegalEntityForm under "entity". --%>
<html>
<head><title><bean:message key="header.sdr.party.legal.entity"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.party.legal.entity"/></h1>
<p><html:link page="/partyLegalEntitiesBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="entity" property="viewType" type="java.lang.String"/>
<% String ctx = request.getContextPath(); String entityAction = "create".equals(viewType) ? "/addPartyLegalEntity" : "/updatePartyLegalEntity"; %>
<html:form action="<%= entityAction %>">
  <html:hidden property="viewType"/><html:hidden property="originalActive"/>
  <logic:equal name="entity" property="viewType" value="read">
  <p><bean:message key="party.legal.edit.id"/>: <bean:write name="entity" property="partyLegalId"/><html:hidden property="partyLegalId"/>
     <logic:greaterThan name="entity" property="outstandingChanges" value="0">
       <span id="pending"><bean:message key="label.party.pending"/> (<bean:write name="entity" property="outstandingChanges"/>)</span>
     </logic:greaterThan></p>
  </logic:equal>
  <table>
    <tr><th><bean:message key="party.legal.edit.full.legal.name"/></th><td><html:text property="fullLegalName" size="60"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.client.code"/></th><td><html:text property="partyLegalClientCode" size="20"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.human.name"/></th><td><html:text property="humanShortName" size="20"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.type.id"/></th>
        <td><html:select property="partyTypeId"><html:option value="">&nbsp;</html:option><html:options collection="party.types" property="value" labelProperty="label"/></html:select></td></tr>
    <tr><th><bean:message key="party.legal.edit.int.ext.flag"/></th>
        <td><html:select property="intExtFlag"><html:option value="">&nbsp;</html:option><html:option value="I">Internal</html:option><html:option value="E">External</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.legal.edit.country.residence"/></th>
        <td><html:select property="countryResidenceId"><html:option value="">&nbsp;</html:option><html:options collection="countries" property="value" labelProperty="label"/></html:select></td></tr>
    <tr><th><bean:message key="party.legal.edit.country.incorporated"/></th>
        <td><html:select property="countryIncorporatedId"><html:option value="">&nbsp;</html:option><html:options collection="countries" property="value" labelProperty="label"/></html:select></td></tr>
    <tr><th><bean:message key="party.legal.edit.risk.country"/></th>
        <td><html:select property="riskCountryId"><html:option value="">&nbsp;</html:option><html:options collection="countries" property="value" labelProperty="label"/></html:select></td></tr>
    <tr><th><bean:message key="party.legal.edit.city"/></th>
        <td><html:select property="cityId"><html:option value="">&nbsp;</html:option><html:options collection="cities" property="value" labelProperty="label"/></html:select></td></tr>
    <tr><th><bean:message key="party.legal.edit.base.currency"/></th>
        <td><html:select property="baseCurrencyId"><html:option value="">&nbsp;</html:option><html:options collection="currencies" property="value" labelProperty="label"/></html:select></td></tr>
    <tr><th><bean:message key="party.legal.edit.local.currency"/></th>
        <td><html:select property="localCurrencyId"><html:option value="">&nbsp;</html:option><html:options collection="currencies" property="value" labelProperty="label"/></html:select></td></tr>
    <tr><th><bean:message key="party.legal.edit.tax.category"/></th>
        <td><html:select property="taxCategoryTypeId"><html:option value="0">&nbsp;</html:option><html:options collection="tax.categories" property="value" labelProperty="label"/></html:select></td></tr>
    <tr><th><bean:message key="party.legal.edit.guarantor"/></th><td><html:text property="guarantorLegalId" size="20"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.ledger.code"/></th><td><html:text property="ledgerCode" size="20"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.market.sector"/></th><td><html:text property="marketSector" size="20"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.finance.class.1"/></th><td><html:text property="financeClassification1" size="40"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.finance.class.2"/></th><td><html:text property="financeClassification2" size="40"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.group.class"/></th><td><html:text property="groupClassification" size="40"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.group.sector"/></th><td><html:text property="groupSector" size="40"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.collateralised"/></th>
        <td><html:select property="collateralised"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.legal.edit.nettable"/></th>
        <td><html:select property="nettable"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.legal.edit.resident.flag"/></th>
        <td><html:select property="residentFlag"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td></tr>
    <tr><th><bean:message key="party.legal.edit.equity.stock.code"/></th><td><html:text property="equityStockCode" size="20"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.depot.position"/></th><td><html:text property="depotPosition" size="20"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.stock.market.cap"/></th><td><html:text property="stockMarketCap" size="20"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.credit.rate"/></th><td><html:text property="creditRateClientCode" size="20"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.global.id"/></th><td><html:text property="globalId" size="20"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.lei"/></th><td><html:text property="lei" size="20"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.primary.account.manager"/></th><td><html:text property="primaryAccountManager" size="40"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.local.account.manager"/></th><td><html:text property="localAccountManager" size="40"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.local.account.manager.backup"/></th><td><html:text property="localAccountManagerBackup" size="40"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
    <% for (int i = 1; i <= 10; i++) { %>
    <tr><th><bean:message key='<%= "party.legal.edit.client.text." + i %>'/></th><td><html:text property='<%= "clientText" + i %>' size="40"/></td></tr>
    <% } %>
  </table>

  <h2><bean:message key="header.sdr.party.legal.addresses"/></h2>
  <table border="1" id="addresses">
    <tr><th></th><th><bean:message key="address.edit.address.clicode"/></th><th><bean:message key="address.edit.address.type"/></th>
        <th><bean:message key="address.edit.address.line1"/></th><th><bean:message key="address.edit.city"/></th>
        <th><bean:message key="address.edit.postcode"/></th><th><bean:message key="address.edit.active"/></th></tr>
    <logic:iterate id="addr" name="entity" property="addressesList">
    <tr id="address-<bean:write name="addr" property="addressClicode"/>">
      <td><html:multibox property="selectedAddresses"><bean:write name="addr" property="addressClicode"/></html:multibox></td>
      <td><bean:write name="addr" property="addressClicode"/></td>
      <td><bean:write name="addr" property="addressTypeId"/></td>
      <td><bean:write name="addr" property="addressLine1"/></td>
      <td><bean:write name="addr" property="cityId"/></td>
      <td><bean:write name="addr" property="postcode"/></td>
      <td><bean:write name="addr" property="active"/></td>
    </tr>
    </logic:iterate>
  </table>
  <input type="submit" formaction="<%= ctx %>/addPartyLegalAddress.do" value="<bean:message key="button.add.address"/>"/>
  <input type="submit" formaction="<%= ctx %>/editPartyLegalAddress.do" value="<bean:message key="button.edit.address"/>"/>
  <input type="submit" formaction="<%= ctx %>/deletePartyLegalAddress.do" value="<bean:message key="button.delete.address"/>"/>
  <p>
  <logic:equal name="entity" property="viewType" value="create">
    <html:submit><bean:message key="button.add"/></html:submit>
  </logic:equal>
  <logic:equal name="entity" property="viewType" value="read">
    <html:submit><bean:message key="button.update"/></html:submit>
  </logic:equal>
  </p>
</html:form>

<logic:equal name="entity" property="viewType" value="read">
<h2><bean:message key="header.sdr.party.legal.xrefs"/></h2>
<html:form action="/partyLegalEntityCrossRefDelete">
  <html:hidden property="partyLegalId"/><html:hidden property="partyLegalClientCode"/><html:hidden property="active"/>
  <table border="1" id="crossReferences">
    <tr><th></th><th><bean:message key="party.legal.xref.source.system"/></th><th><bean:message key="party.legal.xref.lookup.key"/></th>
        <th><bean:message key="label.input.by"/></th><th><bean:message key="label.input.time"/></th></tr>
    <logic:iterate id="xref" name="entity" property="crossReferences">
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
<html:form action="/partyLegalEntityCrossRefAdd">
  <html:hidden property="partyLegalId"/><html:hidden property="partyLegalClientCode"/><html:hidden property="active"/>
  <label><bean:message key="party.legal.xref.source.system"/>
    <html:select property="crossRefClientCode"><html:options collection="source.systems" property="value" labelProperty="label"/></html:select></label>
  <label><bean:message key="party.legal.xref.lookup.key"/> <html:text property="lookupKey" size="20"/></label>
  <html:submit><bean:message key="button.add"/></html:submit>
</html:form>

<h2><bean:message key="header.sdr.party.legal.industry.categories"/></h2>
<html:form action="/deletePartyLegalIndustryCategory">
  <html:hidden property="partyLegalId"/><html:hidden property="partyLegalClientCode"/><html:hidden property="active"/>
  <table border="1" id="industryCategories">
    <tr><th></th><th><bean:message key="party.legal.ind.cat.class.id"/></th><th><bean:message key="party.legal.ind.cat.category.id"/></th>
        <th><bean:message key="party.legal.edit.active"/></th></tr>
    <logic:iterate id="cat" name="entity" property="industryCategories">
    <tr>
      <td><html:multibox property="selectedItems"><bean:write name="cat" property="key"/></html:multibox></td>
      <td><bean:write name="cat" property="categoryClassName"/></td>
      <td><bean:write name="cat" property="categoryId"/> - <bean:write name="cat" property="categoryName"/></td>
      <td><bean:write name="cat" property="active"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
<html:form action="/addPartyLegalIndustryCategory">
  <html:hidden property="partyLegalId"/><html:hidden property="partyLegalClientCode"/><html:hidden property="active"/>
  <label><bean:message key="party.legal.ind.cat.class.id"/>
    <html:select property="categoryClassId" onchange="this.form.action='${pageContext.request.contextPath}/reloadPartyLegalIndustryCategory.do'; this.form.submit();">
      <html:option value="">&nbsp;</html:option><html:options collection="category.class" property="value" labelProperty="label"/></html:select></label>
  <label><bean:message key="party.legal.ind.cat.category.id"/>
    <html:select property="categoryId"><html:option value="">&nbsp;</html:option><html:options collection="industry.category" property="value" labelProperty="label"/></html:select></label>
  <html:submit><bean:message key="button.add"/></html:submit>
  <input type="submit" formaction="<%= ctx %>/reloadPartyLegalIndustryCategory.do" value="<bean:message key="button.reload"/>"/>
</html:form>

<h2><bean:message key="header.sdr.party.legal.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="party.legal.edit.full.legal.name"/></th><th><bean:message key="party.legal.edit.client.code"/></th>
      <th><bean:message key="party.legal.edit.type.id"/></th><th><bean:message key="party.legal.edit.active"/></th></tr>
  <logic:iterate id="aud" name="entity" property="audits">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="fullLegalName"/></td>
    <td><bean:write name="aud" property="partyLegalClientCode"/></td>
    <td><bean:write name="aud" property="partyTypeId"/></td>
    <td><bean:write name="aud" property="active"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:equal>
</body>
</html>
