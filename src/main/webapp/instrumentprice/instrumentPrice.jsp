<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One instrument price: a new one (action "1", posted to /addCommitInstrumentPrice) or an
     existing one (action "2", posted to /updateCommitInstrumentPrice, its key shown and kept). The
     form is InstrumentPriceForm under "instrumentPrice". --%>
<html>
<head><title><bean:message key="header.sdr.instrument.price"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.instrument.price"/></h1>
<p><html:link page="/viewInstrumentPrices.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<bean:define id="priceAction" name="instrumentPrice" property="action" type="java.lang.String"/>
<% boolean insert = "1".equals(priceAction);
   String[][] numbers = {
     {"bidPrice", "instrument.price.edit.bid.price"}, {"midPrice", "instrument.price.edit.mid.price"},
     {"offerPrice", "instrument.price.edit.offer.price"}, {"bidYield", "instrument.price.edit.bid.yield"},
     {"midYield", "instrument.price.edit.mid.yield"}, {"offerYield", "instrument.price.edit.offer.yield"},
     {"yieldToMaturity", "instrument.price.edit.yield.to.maturity"}, {"accrual", "instrument.price.edit.accrual"},
     {"convexity", "instrument.price.edit.convexity"}, {"delta", "instrument.price.edit.delta"},
     {"duration", "instrument.price.edit.duration"}, {"modifiedDuration", "instrument.price.edit.modified.duration"},
     {"marketCapitalisation", "instrument.price.edit.market.capitalisation"}, {"peRatio", "instrument.price.edit.pe.ratio"},
     {"fractionNumerator", "instrument.price.edit.fraction.nominator"}, {"fractionDenominator", "instrument.price.edit.fraction.denominator"},
     {"pricingConvention", "instrument.price.edit.pricing.convention"}, {"quotationSize", "instrument.price.edit.quotation.size"}}; %>
<html:form action='<%= insert ? "/addCommitInstrumentPrice" : "/updateCommitInstrumentPrice" %>'>
  <html:hidden property="action"/>
  <table>
  <% if (insert) { %>
    <tr><th><bean:message key="instrument.price.edit.price.date"/></th><td><html:text property="priceDateStr" size="10"/></td></tr>
    <tr><th><bean:message key="instrument.price.edit.instrument.id"/></th><td><html:text property="instrumentId" size="40"/></td></tr>
    <tr><th><bean:message key="instrument.price.edit.valuation.id"/></th>
        <td><html:select property="valuationType"><html:optionsCollection property="valuationTypeList"/></html:select></td></tr>
    <tr><th><bean:message key="instrument.price.edit.currency"/></th>
        <td><html:select property="currencyId"><html:optionsCollection property="currencyList"/></html:select></td></tr>
    <tr><th><bean:message key="instrument.price.edit.price.type"/></th>
        <td><html:select property="priceTypeId"><html:optionsCollection property="priceTypeList"/></html:select></td></tr>
  <% } else { %>
    <tr><th><bean:message key="instrument.price.edit.price.date"/></th><td><bean:write name="instrumentPrice" property="priceDateStr"/><html:hidden property="priceDateStr"/></td></tr>
    <tr><th><bean:message key="instrument.price.edit.instrument.id"/></th><td><bean:write name="instrumentPrice" property="instrumentId"/><html:hidden property="instrumentId"/></td></tr>
    <tr><th><bean:message key="instrument.price.edit.valuation.id"/></th><td><bean:write name="instrumentPrice" property="valuationType"/><html:hidden property="valuationType"/></td></tr>
    <tr><th><bean:message key="instrument.price.edit.currency"/></th><td><bean:write name="instrumentPrice" property="currencyId"/><html:hidden property="currencyId"/></td></tr>
    <tr><th><bean:message key="instrument.price.edit.price.type"/></th><td><bean:write name="instrumentPrice" property="priceTypeId"/><html:hidden property="priceTypeId"/></td></tr>
    <html:hidden property="clientCliCode"/><html:hidden property="inputTimeString"/><html:hidden property="inputBy"/>
  <% } %>
    <tr><th><bean:message key="instrument.price.edit.int.or.ext"/></th>
        <td><html:select property="intOrExtFlag"><html:option value="E">External</html:option><html:option value="I">Internal</html:option></html:select></td></tr>
  <% for (String[] n : numbers) { %>
    <tr><th><bean:message key="<%= n[1] %>"/></th><td><html:text property="<%= n[0] %>" size="20"/></td></tr>
  <% } %>
  <% for (int i = 1; i <= 5; i++) { %>
    <tr><th><bean:message key='<%= "instrument.price.edit.client.amount." + i %>'/></th><td><html:text property='<%= "clientAmount" + i %>' size="20"/></td></tr>
  <% } %>
  </table>
  <html:submit><bean:message key='<%= insert ? "button.add" : "button.update" %>'/></html:submit>
</html:form>
</body>
</html>
