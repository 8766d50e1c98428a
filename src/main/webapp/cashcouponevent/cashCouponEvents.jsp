<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Cash coupon events: filter by instrument, leg, cash flow type and event date, or list one
     instrument's events; delete the ticked ones, add an event. The form is
     CashCouponEventsListForm under "cashcouponevents.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.cash.coupon.events"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.cash.coupon.events"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewCashCouponEventsByFilteredCriteria">
  <label><bean:message key="cash.coupon.events.search.instrument.id"/> <html:text property="instrumentId" size="20"/></label>
  <label><bean:message key="cash.coupon.events.search.instrument.leg.id"/> <html:text property="instrumentLegId" size="5"/></label>
  <label><bean:message key="cash.coupon.events.search.cash.flow.type.id"/>
    <html:select property="filtrCashFlowTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="cashFlowTypes"/></html:select></label>
  <label><bean:message key="cash.coupon.events.search.event.date"/> <html:text property="eventDateStr" size="10"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddCashCouponEvent.do"><bean:message key="button.add.cash.coupon.event"/></html:link></p>
<logic:present name="cashcouponevents.list.form" property="cashCouponEventBeansList">
<html:form action="/deleteCashCouponEvents">
  <html:hidden property="instrumentId"/><html:hidden property="instrumentLegId"/><html:hidden property="filtrCashFlowTypeId"/><html:hidden property="eventDateStr"/>
  <table border="1" id="events">
    <tr><th></th><th><bean:message key="cash.coupon.event.edit.id"/></th><th><bean:message key="cash.coupon.event.edit.instrument.id"/></th>
        <th><bean:message key="cash.coupon.event.edit.instrument.leg.id"/></th><th><bean:message key="cash.coupon.event.edit.cash.flow.type.id"/></th>
        <th><bean:message key="cash.coupon.event.edit.event.date"/></th><th><bean:message key="cash.coupon.event.edit.currency.id"/></th>
        <th><bean:message key="cash.coupon.event.edit.amount"/></th><th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="ev" name="cashcouponevents.list.form" property="cashCouponEventBeansList">
    <tr id="event-<bean:write name="ev" property="cashCouponEventId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="ev" property="cashCouponEventId"/></html:multibox></td>
      <td><html:link page="/viewCashCouponEvent.do" paramId="selectedItems" paramName="ev" paramProperty="cashCouponEventId"><bean:write name="ev" property="cashCouponEventId"/></html:link></td>
      <td><html:link page="/viewCashCouponEventsByInstrument.do" paramId="selectedItems" paramName="ev" paramProperty="instrumentId"><bean:write name="ev" property="instrumentId"/></html:link></td>
      <td><bean:write name="ev" property="instrumentLegId"/></td>
      <td><bean:write name="ev" property="cashFlowName"/></td>
      <td><bean:write name="ev" property="eventDate" format="dd/MM/yyyy"/></td>
      <td><bean:write name="ev" property="currencyId"/></td>
      <td><bean:write name="ev" property="amountBD"/></td>
      <td class="pending"><logic:greaterThan name="ev" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="ev" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
