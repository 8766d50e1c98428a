<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Ticket audit: filter by business dates, legal party, hopper and record type; per day the tickets
     that reached the hoppers, those standardised into FDR, failed, reported in RDR, fixed and
     unresolved, each day opening its tickets, a page of days at a time (previous and next post the
     filter with pager.offset); the chart of the days found (the TicketAuditChart
     servlet draws the session's "ticketAudit"). The form is TicketsAuditListForm under
     "tickets.audit.list.form". --%>
<html>
<head><title><bean:message key="header.ticket.audit"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.ticket.audit"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewTicketsAuditByFilteredCriteria">
  <label><bean:message key="ticket.audit.search.bus.date.from"/> <html:text property="businessDateFromStr" size="10"/></label>
  <label><bean:message key="ticket.audit.search.bus.date.to"/> <html:text property="businessDateToStr" size="10"/></label>
  <label><bean:message key="ticket.audit.search.entity"/> <html:text property="entity" size="20"/></label>
  <label><bean:message key="ticket.audit.search.hopper"/>
    <html:select property="hopper"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="hoppers" label="description" value="generalCodeId"/></html:select></label>
  <label><bean:message key="ticket.audit.search.record.type"/>
    <html:select property="recordType"><html:option value="">&nbsp;</html:option>
      <html:option value="M"><bean:message key="ticket.audit.record.type.manual"/></html:option>
      <html:option value="O"><bean:message key="ticket.audit.record.type.other"/></html:option></html:select></label>
  <html:submit><bean:message key="button.search"/></html:submit>
  <logic:present name="tickets.audit.list.form" property="ticketsAuditBeansList">
    <bean:define id="offset" name="tickets.audit.list.form" property="pageOffSet" type="java.lang.String"/>
    <bean:define id="days" name="tickets.audit.list.form" property="daysDiff" type="java.lang.Integer"/>
    <% int off = Integer.parseInt(offset), rows = uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm.maxRowsPerPage; %>
    <% if (off > 0) { %><button type="submit" id="previous" name="pager.offset" value="<%= Math.max(off - rows, 0) %>"><bean:message key="ticket.audit.list.previous"/></button><% } %>
    <% if (off + rows < days.intValue()) { %><button type="submit" id="next" name="pager.offset" value="<%= off + rows %>"><bean:message key="ticket.audit.list.next"/></button><% } %>
  </logic:present>
</html:form>
<logic:present name="tickets.audit.list.form" property="ticketsAuditBeansList">
<table border="1" id="audit">
  <tr><th><bean:message key="ticket.audit.list.bus.date"/></th><th><bean:message key="ticket.audit.list.trans.in"/></th>
      <th><bean:message key="ticket.audit.list.trans.fdr"/></th><th><bean:message key="ticket.audit.list.rec.fails"/></th>
      <th><bean:message key="ticket.audit.list.trans.rdr"/></th><th><bean:message key="ticket.audit.list.fixed"/></th>
      <th><bean:message key="ticket.audit.list.unresolved"/></th></tr>
  <logic:iterate id="day" name="tickets.audit.list.form" property="ticketsAuditBeansList">
  <tr id="day-<bean:write name="day" property="businessDateStr"/>">
    <td><html:link page="/viewTicketsAuditDetail.do" name="day" property="requestParameters"><bean:write name="day" property="businessDateStr"/></html:link></td>
    <td class="in"><bean:write name="day" property="transIn"/></td>
    <td class="fdr"><bean:write name="day" property="transFDR"/></td>
    <td class="failed"><bean:write name="day" property="recFails"/></td>
    <td class="rdr"><bean:write name="day" property="transRDR"/></td>
    <td class="fixed"><bean:write name="day" property="fixed"/></td>
    <td class="unresolved"><bean:write name="day" property="unresolved"/></td>
  </tr>
  </logic:iterate>
</table>
<p><img id="chart" src="<%= request.getContextPath() %>/TicketAuditChart" alt="<bean:message key="ticket.audit.chart.title"/>"/></p>
</logic:present>
</body>
</html>
