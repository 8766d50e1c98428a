<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One FX rate: a new one (viewType "create", posted to /addFXRate) or an existing one (posted to
     /updateFXRate), of which only the rate changes; its other values are shown and kept. A rate
     outside its tolerance is saved with a warning. The form is FXRateForm under "fxrate"; the
     page carries the transaction token that the add and update check. --%>
<html>
<head><title><bean:message key="header.sdr.fxrate"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.fxrate"/></h1>
<p><html:link page="/fxRatesBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="fxrate" property="viewType" type="java.lang.String"/>
<% boolean create = "create".equals(viewType); %>
<html:form action='<%= create ? "/addFXRate" : "/updateFXRate" %>'>
  <html:hidden property="viewType"/>
  <table>
  <% if (create) { %>
    <tr><th><bean:message key="fxrate.edit.date"/></th><td><html:text property="dateStr" size="10"/></td></tr>
    <tr><th><bean:message key="fxrate.edit.forward.date"/></th><td><html:text property="forwardDateStr" size="10"/></td></tr>
    <tr><th><bean:message key="fxrate.edit.currency.numerator"/></th>
        <td><html:select property="currencyNumeratorId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="currencies"/></html:select></td></tr>
    <tr><th><bean:message key="fxrate.edit.currency.denominator"/></th>
        <td><html:select property="currencyDenominatorId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="currencies"/></html:select></td></tr>
    <tr><th><bean:message key="fxrate.edit.rate.type"/></th>
        <td><html:select property="rateTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="rateTypeList" label="rateTypeName" value="rateTypeId"/></html:select></td></tr>
    <tr><th><bean:message key="fxrate.edit.party.legal"/></th><td><html:text property="partyLegalId" size="20"/></td></tr>
  <% } else { %>
    <tr><th><bean:message key="fxrate.edit.date"/></th><td><bean:write name="fxrate" property="dateStr"/><html:hidden property="dateStr"/></td></tr>
    <tr><th><bean:message key="fxrate.edit.forward.date"/></th><td><bean:write name="fxrate" property="forwardDateStr"/><html:hidden property="forwardDateStr"/></td></tr>
    <tr><th><bean:message key="fxrate.edit.currency.numerator"/></th><td><bean:write name="fxrate" property="currencyNumeratorId"/><html:hidden property="currencyNumeratorId"/></td></tr>
    <tr><th><bean:message key="fxrate.edit.currency.denominator"/></th><td><bean:write name="fxrate" property="currencyDenominatorId"/><html:hidden property="currencyDenominatorId"/></td></tr>
    <tr><th><bean:message key="fxrate.edit.rate.type"/></th><td><bean:write name="fxrate" property="rateTypeId"/><html:hidden property="rateTypeId"/></td></tr>
    <tr><th><bean:message key="fxrate.edit.party.legal"/></th><td><bean:write name="fxrate" property="partyLegalId"/><html:hidden property="partyLegalId"/></td></tr>
    <tr><th><bean:message key="fxrate.edit.source.system"/></th><td><bean:write name="fxrate" property="sourceSystem"/></td></tr>
    <html:hidden property="id"/><html:hidden property="sourceSystem"/><html:hidden property="sourceSystemId"/>
    <html:hidden property="active"/><html:hidden property="inputBy"/>
  <% } %>
    <tr><th><bean:message key="fxrate.edit.fx.rate"/></th><td><html:text property="fxRate" size="20"/></td></tr>
  </table>
  <html:submit><bean:message key='<%= create ? "button.add" : "button.update" %>'/></html:submit>
</html:form>
</body>
</html>
