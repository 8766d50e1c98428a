<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One cash coupon event: a new one (viewType "create", posted to /addCashCouponEvent) or an
     existing one (viewType "read", posted to /updateCashCouponEvent). "Instrument legs" posts the
     page to /reloadCashCouponEvent, which offers the legs of the instrument typed. The form is
     CashCouponEventForm under "cashcouponevent". --%>
<html>
<head><title><bean:message key="header.sdr.cash.coupon.event"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.cash.coupon.event"/></h1>
<p><html:link page="/cashCouponEventsBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="cashcouponevent" property="viewType" type="java.lang.String"/>
<% String[] decimals = { "rate", "amount", "principal", "interest", "localTax", "foreignTax", "fee", "clientAmount1", "clientAmount2" };
   String[] decimalKeys = { "rate", "amount", "principal", "interest", "local.tax", "foreign.tax", "fee", "client.amount.1", "client.amount.2" };
   String[] texts = { "foreigntaxOffOrRec", "divOrCouponType", "divOrCouponStatus", "sourceTranNo", "clientText1", "clientText2" };
   String[] textKeys = { "foreign.tax.off.or.rec", "div.or.coupon.type", "div.or.coupon.status", "source.tran.no", "client.text.1", "client.text.2" }; %>
<html:form action='<%= "create".equals(viewType) ? "/addCashCouponEvent" : "/updateCashCouponEvent" %>' styleId="event">
  <html:hidden property="viewType"/><html:hidden property="forwardedFromInstruments"/><html:hidden property="forwardedInstrumentId"/>
  <table>
    <logic:equal name="cashcouponevent" property="viewType" value="read">
    <tr><th><bean:message key="cash.coupon.event.edit.id"/></th><td><bean:write name="cashcouponevent" property="cashCouponEventId"/><html:hidden property="cashCouponEventId"/></td></tr>
    </logic:equal>
    <tr><th><bean:message key="cash.coupon.event.edit.instrument.id"/></th>
        <td><html:text property="instrumentId" size="20"/>
            <input type="submit" formaction="<html:rewrite page="/reloadCashCouponEvent.do"/>" value="<bean:message key="button.instrument.legs"/>"/></td></tr>
    <tr><th><bean:message key="cash.coupon.event.edit.instrument.leg.id"/></th>
        <td><html:select property="instrumentLegId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="instrumentLegs"/></html:select></td></tr>
    <tr><th><bean:message key="cash.coupon.event.edit.cash.flow.type.id"/></th>
        <td><html:select property="cashFlowTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="cashFlowTypes"/></html:select></td></tr>
    <tr><th><bean:message key="cash.coupon.event.edit.currency.id"/></th>
        <td><html:select property="currencyId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="currencies"/></html:select></td></tr>
    <tr><th><bean:message key="cash.coupon.event.edit.event.date"/></th><td><html:text property="eventDateStr" size="10"/></td></tr>
    <tr><th><bean:message key="cash.coupon.event.edit.ex.dividend.date"/></th><td><html:text property="exDividendDateStr" size="10"/></td></tr>
    <tr><th><bean:message key="cash.coupon.event.edit.source.input.time"/></th><td><html:text property="sourceInputTimeString" size="20"/></td></tr>
    <% for (int i = 0; i < decimals.length; i++) { %>
    <tr><th><bean:message key='<%= "cash.coupon.event.edit." + decimalKeys[i] %>'/></th><td><html:text property="<%= decimals[i] %>" size="20"/></td></tr>
    <% } for (int i = 0; i < texts.length; i++) { %>
    <tr><th><bean:message key='<%= "cash.coupon.event.edit." + textKeys[i] %>'/></th><td><html:text property="<%= texts[i] %>" size="40"/></td></tr>
    <% } %>
  </table>
  <html:submit><bean:message key='<%= "create".equals(viewType) ? "button.add" : "button.update" %>'/></html:submit>
</html:form>
</body>
</html>
