<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Posting drivers: search by posting schema, event type, sub event, amount type, posting code and
     the dates they are valid over; the drivers found (with their pending changes), each opening its
     page; delete or purge the ticked ones, add a driver. The form is PostingDriversListForm under
     "postingdrivers.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.postingdrivers"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.postingdrivers"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewPostingDriversByFilteredCriteria">
  <label><bean:message key="postingdriver.search.posting.schema"/>
    <html:select property="schema"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="postingSchemas" value="postingSchema" label="postingSchema"/></html:select></label>
  <label><bean:message key="postingdriver.search.event.type"/>
    <html:select property="eventType"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="eventTypes" value="eventTypeId" label="eventTypeName"/></html:select></label>
  <label><bean:message key="postingdriver.search.sub.event"/> <html:text property="subEvent" size="15"/></label>
  <label><bean:message key="postingdriver.search.amount.type"/> <html:text property="amountType" size="15"/></label>
  <label><bean:message key="postingdriver.search.posting.code"/> <html:text property="postingCode" size="20"/></label>
  <label><bean:message key="postingdriver.search.valid.from"/> <html:text property="validFromStr" size="10"/></label>
  <label><bean:message key="postingdriver.search.valid.to"/> <html:text property="validToStr" size="10"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddPostingDriver.do"><bean:message key="button.add.postingdriver"/></html:link></p>
<logic:present name="postingdrivers.list.form" property="postingdriverBeansList">
<html:form action="/deletePostingDrivers">
  <table border="1" id="postingDrivers">
    <tr><th></th><th><bean:message key="postingdriver.list.posting.id"/></th><th><bean:message key="postingdriver.list.posting.schema"/></th>
        <th><bean:message key="postingdriver.list.business.event"/></th><th><bean:message key="postingdriver.list.sub.event"/></th>
        <th><bean:message key="postingdriver.list.amount.type"/></th><th><bean:message key="postingdriver.list.posting.code"/></th>
        <th><bean:message key="postingdriver.edit.dr.or.cr"/></th><th><bean:message key="postingdriver.list.hopper"/></th>
        <th><bean:message key="postingdriver.list.field.1"/></th><th><bean:message key="postingdriver.list.journal.type"/></th>
        <th><bean:message key="postingdriver.list.valid.from"/></th><th><bean:message key="postingdriver.list.valid.to"/></th>
        <th><bean:message key="postingdriver.edit.active"/></th><th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="pd" name="postingdrivers.list.form" property="postingdriverBeansList">
    <tr id="postingDriver-<bean:write name="pd" property="id"/>">
      <td><html:multibox property="selectedItems"><bean:write name="pd" property="id"/></html:multibox></td>
      <td><html:link page="/viewPostingDriver.do" paramId="postingdriverId" paramName="pd" paramProperty="id"><bean:write name="pd" property="id"/></html:link></td>
      <td><bean:write name="pd" property="schema"/></td>
      <td><bean:write name="pd" property="eventTypeName"/></td>
      <td><bean:write name="pd" property="subEvent"/></td>
      <td><bean:write name="pd" property="amountType"/></td>
      <td><bean:write name="pd" property="postingCode"/></td>
      <td><bean:write name="pd" property="drORcr"/></td>
      <td><bean:write name="pd" property="hopper"/></td>
      <td><bean:write name="pd" property="field1"/></td>
      <td><bean:write name="pd" property="journalType"/></td>
      <td><bean:write name="pd" property="validFrom" format="dd/MM/yyyy"/></td>
      <td><bean:write name="pd" property="validTo" format="dd/MM/yyyy"/></td>
      <td><bean:write name="pd" property="active"/></td>
      <td class="pending"><logic:greaterThan name="pd" property="unauthorizedChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="pd" property="unauthorizedChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
  <html:submit property="purge" onclick="this.form.action='purgePostingDriver.do'"><bean:message key="button.purge.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
