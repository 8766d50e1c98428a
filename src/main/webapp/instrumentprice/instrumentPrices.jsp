<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Instrument prices: the prices of a date range (and instrument); the ticked one opens (its key
     "yyyy-MM-dd|instrument|valuation type|currency|price type" posted, as a key with '|' is no
     query string the request processor lets through); add a price. The form is
     InstrumentPriceListForm under "instrumentprice.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.instrument.prices"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.instrument.prices"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewInstrumentPricesByFilteredCriteria">
  <label><bean:message key="instrument.price.search.date.from"/> <html:text property="dateFromStr" size="10"/></label>
  <label><bean:message key="instrument.price.search.date.to"/> <html:text property="dateToStr" size="10"/></label>
  <label><bean:message key="instrument.price.search.id"/> <html:text property="instrumentId" size="20"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/addInstrumentPrice.do"><bean:message key="button.add.instrument.price"/></html:link></p>
<logic:present name="instrumentprice.list.form" property="instrumentPriceBeansList">
<html:form action="/viewInstrumentPrice">
<table border="1" id="instrumentPrices">
  <tr><th></th><th><bean:message key="instrument.price.edit.price.date"/></th><th><bean:message key="instrument.price.edit.instrument.id"/></th>
      <th><bean:message key="instrument.price.edit.valuation.id"/></th><th><bean:message key="instrument.price.edit.currency"/></th>
      <th><bean:message key="instrument.price.edit.price.type"/></th><th><bean:message key="instrument.price.edit.bid.price"/></th>
      <th><bean:message key="instrument.price.edit.mid.price"/></th><th><bean:message key="instrument.price.edit.offer.price"/></th>
      <th><bean:message key="label.input.by"/></th></tr>
  <logic:iterate id="price" name="instrumentprice.list.form" property="instrumentPriceBeansList" type="uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumentprice.view.InstrumentPriceBean">
  <tr id="price-<%= price.getPrimaryKeyString() %>">
    <td><html:multibox property="selectedItems"><%= price.getPrimaryKeyString() %></html:multibox></td>
    <td><bean:write name="price" property="priceDateTime" format="dd/MM/yyyy"/></td>
    <td><bean:write name="price" property="instrumentId"/></td>
    <td><bean:write name="price" property="valuationType"/></td>
    <td><bean:write name="price" property="currencyISOCode"/></td>
    <td><bean:write name="price" property="priceTypeId"/></td>
    <td><bean:write name="price" property="bidPrice"/></td>
    <td><bean:write name="price" property="midPrice"/></td>
    <td><bean:write name="price" property="offerPrice"/></td>
    <td><bean:write name="price" property="inputBy"/></td>
  </tr>
  </logic:iterate>
</table>
<html:submit><bean:message key="button.open.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
