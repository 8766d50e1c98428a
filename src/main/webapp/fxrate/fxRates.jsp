<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- FX rates: search by rate and forward date ranges, currencies, rate type and party; the rates
     found, each opening its page; add a rate. The form is FXRatesListForm under "fxrates.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.fxrates"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.fxrates"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewFXRatesByFilteredCriteria">
  <label><bean:message key="fxrate.search.fx.rate.date.from"/> <html:text property="dateFromStr" size="10"/></label>
  <label><bean:message key="fxrate.search.fx.rate.date.to"/> <html:text property="dateToStr" size="10"/></label>
  <label><bean:message key="fxrate.search.forward.rate.date.from"/> <html:text property="forwardDateFromStr" size="10"/></label>
  <label><bean:message key="fxrate.search.forward.rate.date.to"/> <html:text property="forwardDateToStr" size="10"/></label>
  <label><bean:message key="fxrate.edit.currency.numerator"/>
    <html:select property="currencyNumeratorId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="currencies"/></html:select></label>
  <label><bean:message key="fxrate.edit.currency.denominator"/>
    <html:select property="currencyDenominatorId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="currencies"/></html:select></label>
  <label><bean:message key="fxrate.edit.rate.type"/>
    <html:select property="rateTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="rateTypeList" label="rateTypeName" value="rateTypeId"/></html:select></label>
  <label><bean:message key="fxrate.search.party.legal"/> <html:text property="partyLegalId" size="20"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddFXRate.do"><bean:message key="button.add.fxrate"/></html:link></p>
<logic:present name="fxrates.list.form" property="fxRatesBeansList">
<table border="1" id="fxRates">
  <tr><th><bean:message key="fxrate.edit.date"/></th><th><bean:message key="fxrate.edit.currency.numerator"/></th>
      <th><bean:message key="fxrate.edit.currency.denominator"/></th><th><bean:message key="fxrate.edit.fx.rate"/></th>
      <th><bean:message key="fxrate.edit.rate.type"/></th><th><bean:message key="fxrate.edit.forward.date"/></th>
      <th><bean:message key="fxrate.edit.source.system"/></th><th><bean:message key="fxrate.edit.party.legal"/></th>
      <th><bean:message key="label.input.by"/></th></tr>
  <logic:iterate id="fx" name="fxrates.list.form" property="fxRatesBeansList">
  <tr id="fxrate-<bean:write name="fx" property="id"/>">
    <td><html:link page="/viewFXRate.do" name="fx" property="requestParameters"><bean:write name="fx" property="dateDisplay"/></html:link></td>
    <td><bean:write name="fx" property="currencyNumeratorId"/></td>
    <td><bean:write name="fx" property="currencyDenominatorId"/></td>
    <td><bean:write name="fx" property="fxRate"/></td>
    <td><bean:write name="fx" property="rateTypeDescription"/></td>
    <td><bean:write name="fx" property="forwardDateDisplay"/></td>
    <td><bean:write name="fx" property="sourceSystem"/></td>
    <td><bean:write name="fx" property="partyLegalId"/></td>
    <td><bean:write name="fx" property="inputBy"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
