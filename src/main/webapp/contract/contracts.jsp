<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Contracts: search by the criteria, the contracts found (authorised ones and pending changes),
     view, edit or copy one, delete the ticked ones, add a contract. The form is ContractsListForm
     under "contracts.list.form"; a contract's key is CONTRACT_ID|id|CONTRACT_AUTH_ID|auth id. --%>
<html>
<head><title><bean:message key="header.digital.media.contracts"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.digital.media.contracts"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewContractsByFilteredCriteria">
  <label><bean:message key="contract.edit.group.id"/> <html:text property="filtrContractGroupId" size="20"/></label>
  <label><bean:message key="contract.edit.contract.no"/> <html:text property="filtrContractNo" size="20"/></label>
  <label><bean:message key="contract.edit.version"/> <html:text property="filtrVersionNo" size="10"/></label>
  <label><bean:message key="contract.edit.contract.name"/> <html:text property="filtrContractName" size="30"/></label>
  <label><bean:message key="contract.edit.status.id"/>
    <html:select property="filtrContractStatusId"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="contratStatuses" label="description" value="generalCodeId"/></html:select></label>
  <label><bean:message key="contract.edit.royalty.currency.id"/>
    <html:select property="filtrCurrencyId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="currencies"/></html:select></label>
  <label><bean:message key="label.contracts.party1"/> <html:text property="filtrParty1PartyBusinessId" size="20"/></label>
  <label><bean:message key="label.contracts.party2"/> <html:text property="filtrParty2PartyBusinessId" size="20"/></label>
  <label><bean:message key="contract.edit.active"/> <html:text property="filtrActive" size="1"/></label>
  <label><bean:message key="label.contracts.auth.status"/>
    <html:select property="filtrAuthorisationStatus"><html:optionsCollection property="statusOptions"/></html:select></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddContract.do"><bean:message key="button.add.contract"/></html:link></p>
<logic:present name="contracts.list.form" property="contractBeansList">
<html:form action="/deleteContracts">
  <html:hidden property="filtrContractGroupId"/><html:hidden property="filtrContractNo"/><html:hidden property="filtrVersionNo"/>
  <html:hidden property="filtrContractName"/><html:hidden property="filtrContractStatusId"/><html:hidden property="filtrCurrencyId"/>
  <html:hidden property="filtrParty1PartyBusinessId"/><html:hidden property="filtrParty2PartyBusinessId"/>
  <html:hidden property="filtrActive"/><html:hidden property="filtrAuthorisationStatus"/>
  <table border="1" id="contracts">
    <tr><th></th><th><bean:message key="contract.edit.group.id"/></th><th><bean:message key="contract.edit.contract.no"/></th>
        <th><bean:message key="contract.edit.version"/></th><th><bean:message key="contract.edit.contract.name"/></th>
        <th><bean:message key="contract.edit.status.id"/></th><th><bean:message key="label.contracts.party1"/></th>
        <th><bean:message key="label.contracts.party2"/></th><th><bean:message key="contract.edit.royalty.currency.id"/></th>
        <th><bean:message key="contract.edit.active"/></th><th><bean:message key="label.contracts.pending.changes"/></th><th></th></tr>
    <logic:iterate id="con" name="contracts.list.form" property="contractBeansList">
    <tr id="contract-<bean:write name="con" property="contractNo"/>-<bean:write name="con" property="versionNo"/>">
      <td><html:multibox property="selectedItems"><bean:write name="con" property="key"/></html:multibox></td>
      <td><bean:write name="con" property="contractGroupId"/></td>
      <td><html:link page="/viewContract.do" name="con" property="requestParameters"><bean:write name="con" property="contractNo"/></html:link></td>
      <td><bean:write name="con" property="versionNo"/></td>
      <td><bean:write name="con" property="contractName"/></td>
      <td><bean:write name="con" property="contractStatusId"/></td>
      <td><bean:write name="con" property="party1PartyBusinessId"/></td>
      <td><bean:write name="con" property="party2PartyBusinessId"/></td>
      <td><bean:write name="con" property="royaltyCurrencyId"/></td>
      <td><bean:write name="con" property="active"/></td>
      <td class="pending"><logic:notEqual name="con" property="outstandingChanges" value="0"><bean:message key="label.contracts.pending"/></logic:notEqual></td>
      <td><html:link page="/editContract.do" name="con" property="requestParameters"><bean:message key="button.edit"/></html:link>
          <html:link page="/copyContract.do" name="con" property="requestParameters"><bean:message key="button.copy"/></html:link></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
