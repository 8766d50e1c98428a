<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Ticket audit detail: the tickets of the hoppers by business dates, legal party, hopper, source
     transaction, record type, adjustment type and batch (exceptions only: in the hopper but not in
     FDR), each with its counts in the hopper, FDR, RDR and the journal lines, and the notes of its
     errors, each ticket opening its trade. Opened from a day of the ticket audit (businessDate,
     entity, hopper, recordType). The form is TicketsAuditDetailListForm under
     "tickets.audit.detail.list.form". --%>
<html>
<head><title><bean:message key="header.ticket.audit.detail"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.ticket.audit.detail"/></h1>
<p><html:link page="/ticketsAuditBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewTicketsAuditDetailByFilteredCriteria">
  <html:hidden property="businessDateStr"/>
  <label><bean:message key="ticket.audit.detail.search.bus.date.from"/> <html:text property="businessDateFromStr" size="10"/></label>
  <label><bean:message key="ticket.audit.detail.search.bus.date.to"/> <html:text property="businessDateToStr" size="10"/></label>
  <label><bean:message key="ticket.audit.detail.search.entity"/> <html:text property="entity" size="20"/></label>
  <label><bean:message key="ticket.audit.detail.search.hopper"/>
    <html:select property="hopper"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="hoppers" label="description" value="generalCodeId"/></html:select></label>
  <label><bean:message key="ticket.audit.detail.search.source.tran.no"/>
    <html:select property="sourceTranNo"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="sourceTranNos" label="description" value="generalCodeId"/></html:select></label>
  <label><bean:message key="ticket.audit.detail.search.record.type"/>
    <html:select property="recordType"><html:option value="">&nbsp;</html:option>
      <html:option value="M"><bean:message key="ticket.audit.record.type.manual"/></html:option>
      <html:option value="O"><bean:message key="ticket.audit.record.type.other"/></html:option></html:select></label>
  <label><bean:message key="ticket.audit.detail.search.adjustment.type.id"/>
    <html:select property="adjustmentTypeId"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="adjustmentTypes" label="description" value="generalCodeId"/></html:select></label>
  <label><bean:message key="ticket.audit.detail.search.adjustment.batch.id"/> <html:text property="adjustmentBatchId" size="12"/></label>
  <label><bean:message key="ticket.audit.detail.search.exceptions.only"/> <html:checkbox property="exceptionsOnly" value="Y"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<logic:present name="tickets.audit.detail.list.form" property="ticketsAuditDetailBeansList">
<table border="1" id="tickets">
  <tr><th><bean:message key="ticket.audit.detail.list.bus.date"/></th><th><bean:message key="ticket.audit.detail.list.entity"/></th>
      <th><bean:message key="ticket.audit.detail.list.hopper.name"/></th><th><bean:message key="ticket.audit.detail.list.event.audit.id"/></th>
      <th><bean:message key="ticket.audit.detail.list.source.system"/></th><th><bean:message key="ticket.audit.detail.list.source.tran.no"/></th>
      <th><bean:message key="ticket.audit.detail.list.dsr"/></th><th><bean:message key="ticket.audit.detail.list.input.time"/></th>
      <th><bean:message key="ticket.audit.detail.list.business.event"/></th><th><bean:message key="ticket.audit.detail.list.instrument.type"/></th>
      <th><bean:message key="ticket.audit.detail.list.adjustment.type.id"/></th><th><bean:message key="ticket.audit.detail.list.adjustment.batch.id"/></th>
      <th><bean:message key="ticket.audit.detail.list.present.in.hopper"/></th><th><bean:message key="ticket.audit.detail.list.fdr"/></th>
      <th><bean:message key="ticket.audit.detail.list.rdr"/></th><th><bean:message key="ticket.audit.detail.list.slr.jrnl.lines"/></th>
      <th><bean:message key="ticket.audit.detail.list.reconciliation.notes"/></th><th><bean:message key="ticket.audit.detail.list.failure.dealt.with"/></th></tr>
  <logic:iterate id="t" name="tickets.audit.detail.list.form" property="ticketsAuditDetailBeansList">
  <tr id="ticket-<bean:write name="t" property="ticket"/>">
    <td><bean:write name="t" property="businessDate" format="dd/MM/yyyy"/></td>
    <td><bean:write name="t" property="entity"/></td>
    <td><bean:write name="t" property="hopperName"/></td>
    <td><html:link page="/tradeFromTicketAudit.do?dispatch=drillDownTrades" paramId="ticket" paramName="t" paramProperty="ticket"><bean:write name="t" property="ticket"/></html:link></td>
    <td><bean:write name="t" property="sourceSystemName"/></td>
    <td><bean:write name="t" property="sourceTranNo"/></td>
    <td><bean:write name="t" property="dataStorageRule"/></td>
    <td><bean:write name="t" property="inputDate" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="t" property="businessEvent"/></td>
    <td><bean:write name="t" property="instrumentType"/></td>
    <td><bean:write name="t" property="adjustmentTypeId"/> <bean:write name="t" property="adjustmentTypeIdDesc" ignore="true"/></td>
    <td><bean:write name="t" property="adjustmentBatchId"/></td>
    <td class="hopper"><bean:write name="t" property="presentInHopper"/></td>
    <td class="fdr"><bean:write name="t" property="fdr"/></td>
    <td class="rdr"><bean:write name="t" property="rdr"/></td>
    <td class="lines"><bean:write name="t" property="slrJournalLines"/></td>
    <td class="notes"><bean:write name="t" property="reconciliationNotes"/></td>
    <td class="dealt"><bean:write name="t" property="failureDealtWith"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
