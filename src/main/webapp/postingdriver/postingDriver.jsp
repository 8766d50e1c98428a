<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- One posting driver: a new one (viewType "create", posted to /addPostingDriver) or an existing
     one (posted to /updatePostingDriver) with its audit. The form is PostingDriverForm under
     "postingdriver"; the page carries the transaction token that the add and update check. The
     financial fields are typed; those of the chosen input table are listed beside them. --%>
<html>
<head><title><bean:message key="header.sdr.postingdriver"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.postingdriver"/></h1>
<p><html:link page="/postingDriversBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<bean:define id="viewType" name="postingdriver" property="viewType" type="java.lang.String"/>
<% boolean create = "create".equals(viewType); %>
<html:form action='<%= create ? "/addPostingDriver" : "/updatePostingDriver" %>'>
  <html:hidden property="viewType"/>
  <table>
  <% if (!create) { %>
    <tr><th><bean:message key="postingdriver.edit.postingdriver.id"/></th><td><bean:write name="postingdriver" property="id"/>
      <html:hidden property="id"/></td></tr>
  <% } %>
    <tr><th><bean:message key="postingdriver.edit.posting.schema"/></th>
        <td><html:select property="schema"><html:option value="">&nbsp;</html:option>
          <html:optionsCollection property="postingSchemas" value="postingSchema" label="postingSchema"/></html:select></td></tr>
    <tr><th><bean:message key="postingdriver.edit.event.type"/></th>
        <td><html:select property="eventType"><html:option value="">&nbsp;</html:option>
          <html:optionsCollection property="eventTypes" value="eventTypeId" label="eventTypeName"/></html:select></td></tr>
    <tr><th><bean:message key="postingdriver.edit.sub.event"/></th><td><html:text property="subEvent" size="20"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.amount.type"/></th><td><html:text property="amountType" size="20"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.posting.code"/></th><td><html:text property="postingCode" size="30"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.dr.or.cr"/></th>
        <td><html:select property="drORcr"><html:option value="">&nbsp;</html:option>
          <html:option value="D"><bean:message key="postingdriver.list.debit"/></html:option>
          <html:option value="C"><bean:message key="postingdriver.list.credit"/></html:option></html:select></td></tr>
    <tr><th><bean:message key="postingdriver.edit.hopper"/></th>
        <td><html:select property="hopper"><html:option value="">&nbsp;</html:option>
          <html:optionsCollection property="hoppers" value="tableName" label="tableName"/></html:select>
          <logic:iterate id="f" name="postingdriver" property="fields1"><bean:write name="f" property="rowName"/> </logic:iterate></td></tr>
    <tr><th><bean:message key="postingdriver.edit.field.1"/></th><td><html:text property="field1" size="20"/>
        <bean:message key="postingdriver.edit.negate.flag.1"/> <html:select property="negateFlag1"><html:option value="1">+</html:option><html:option value="-1">-</html:option></html:select></td></tr>
    <tr><th><bean:message key="postingdriver.edit.field.2"/></th><td><html:text property="field2" size="20"/>
        <bean:message key="postingdriver.edit.negate.flag.2"/> <html:select property="negateFlag2"><html:option value="0">&nbsp;</html:option><html:option value="1">+</html:option><html:option value="-1">-</html:option></html:select></td></tr>
    <tr><th><bean:message key="postingdriver.edit.transaction.no"/></th><td><html:text property="transactionNo" size="5"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.journal.type"/></th>
        <td><html:select property="journalType"><html:option value="">&nbsp;</html:option>
          <html:optionsCollection property="journalTypes" value="journalTypeId" label="journalTypeDesc"/></html:select></td></tr>
    <tr><th><bean:message key="postingdriver.edit.reversal.flag"/></th>
        <td><html:select property="reverseFlag"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td></tr>
    <tr><th><bean:message key="postingdriver.edit.reversal.date.type.flag"/></th><td><html:text property="revDateTypeFlag" size="1"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.reverse.calendar"/></th>
        <td><html:select property="reverseCalendar"><html:option value="">&nbsp;</html:option>
          <html:optionsCollection property="calendars" value="name" label="name"/></html:select></td></tr>
    <tr><th><bean:message key="postingdriver.edit.reverse.increment"/></th><td><html:text property="reverseIncrement" size="5"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.base.convert.flag"/></th>
        <td><html:select property="baseConvertFlag"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td></tr>
    <tr><th><bean:message key="postingdriver.edit.local.convert.flag"/></th>
        <td><html:select property="localConvertFlag"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td></tr>
    <tr><th><bean:message key="postingdriver.edit.account.type"/></th>
        <td><html:select property="accountType"><html:option value="">&nbsp;</html:option>
          <html:optionsCollection property="accountTypes" value="generalCodeId" label="description"/></html:select></td></tr>
    <tr><th><bean:message key="postingdriver.edit.comment"/></th><td><html:text property="comment" size="40"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.valid.from"/></th><td><html:text property="validFromStr" size="10"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.valid.to"/></th><td><html:text property="validToStr" size="10"/></td></tr>
  <% if (!create) { %>
    <tr><th><bean:message key="postingdriver.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
  <% } %>
    <tr><th><bean:message key="postingdriver.edit.client.type.1"/></th><td><html:text property="clientType_1" size="20"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.client.type.2"/></th><td><html:text property="clientType_2" size="20"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.client.type.3"/></th><td><html:text property="clientType_3" size="20"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.date.type"/></th><td><html:text property="dateType" size="20"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.currency.type"/></th><td><html:text property="currencyType" size="20"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.book.type"/></th><td><html:text property="bookType" size="20"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.client.mapping.1"/></th><td><html:text property="clientMapping_1" size="20"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.client.mapping.2"/></th><td><html:text property="clientMapping_2" size="20"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.client.mapping.3"/></th><td><html:text property="clientMapping_3" size="20"/></td></tr>
    <tr><th><bean:message key="postingdriver.edit.keep.signage"/></th>
        <td><html:select property="keepSignage"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td></tr>
  </table>
  <html:submit><bean:message key='<%= create ? "button.add" : "button.update" %>'/></html:submit>
</html:form>
<% if (!create) { %>
<h2><bean:message key="header.sdr.book.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="postingdriver.list.audit.schema"/></th><th><bean:message key="postingdriver.list.audit.event.type"/></th>
      <th><bean:message key="postingdriver.list.audit.posting.code"/></th><th><bean:message key="postingdriver.list.audit.dr.or.cr"/></th>
      <th><bean:message key="postingdriver.list.audit.hopper"/></th><th><bean:message key="postingdriver.edit.active"/></th></tr>
  <logic:iterate id="aud" name="postingdriver" property="audit">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="schema"/></td>
    <td><bean:write name="aud" property="eventType"/></td>
    <td><bean:write name="aud" property="postingCode"/></td>
    <td><bean:write name="aud" property="drORcr"/></td>
    <td><bean:write name="aud" property="hopper"/></td>
    <td><bean:write name="aud" property="active"/></td>
  </tr>
  </logic:iterate>
</table>
<% } %>
</body>
</html>
