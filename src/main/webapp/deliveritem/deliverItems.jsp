<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Deliverable items: search by id, type, format, product code, activation period and
     manufacturer, the items found (with their pending changes), delete the ticked ones, add an
     item. The form is DeliverItemsListForm under "deliver.items.list.form". --%>
<html>
<head><title><bean:message key="header.digital.media.deliver.items"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.digital.media.deliver.items"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewDeliverItemsByFilteredCriteria">
  <label><bean:message key="deliver.item.edit.deliver.item.id"/> <html:text property="itemId" size="20"/></label>
  <label><bean:message key="deliver.item.edit.deliver.item.type"/>
    <html:select property="itemType"><html:option value="">&nbsp;</html:option><html:optionsCollection property="itemTypes"/></html:select></label>
  <label><bean:message key="deliver.item.edit.format.id"/>
    <html:select property="format"><html:option value="">&nbsp;</html:option><html:optionsCollection property="formats"/></html:select></label>
  <label><bean:message key="deliver.item.edit.product.code"/> <html:text property="productCode" size="20"/></label>
  <label><bean:message key="deliver.item.edit.activation.period"/> <html:text property="activationPeriod" size="5"/></label>
  <label><bean:message key="deliver.items.search.manufacturer.id"/> <html:text property="manufacturer" size="20"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddDeliverItem.do"><bean:message key="button.add.deliver.item"/></html:link></p>
<logic:present name="deliver.items.list.form" property="deliverItemsBeansList">
<html:form action="/deleteDeliverItem">
  <html:hidden property="itemId"/><html:hidden property="itemType"/><html:hidden property="format"/>
  <html:hidden property="productCode"/><html:hidden property="activationPeriod"/><html:hidden property="manufacturer"/>
  <table border="1" id="items">
    <tr><th></th><th><bean:message key="deliver.item.edit.deliver.item.id"/></th><th><bean:message key="deliver.item.edit.deliver.item.type"/></th>
        <th><bean:message key="deliver.item.edit.format.id"/></th><th><bean:message key="deliver.item.edit.product.code"/></th>
        <th><bean:message key="deliver.item.edit.short.description"/></th><th><bean:message key="deliver.item.edit.manufacturer.id"/></th>
        <th><bean:message key="deliver.item.edit.active"/></th><th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="di" name="deliver.items.list.form" property="deliverItemsBeansList">
    <tr id="item-<bean:write name="di" property="itemId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="di" property="itemId"/></html:multibox></td>
      <td><html:link page="/viewDeliverItem.do" paramId="itemId" paramName="di" paramProperty="itemId"><bean:write name="di" property="itemId"/></html:link></td>
      <td><bean:write name="di" property="itemType"/></td>
      <td><bean:write name="di" property="format"/></td>
      <td><bean:write name="di" property="productCode"/></td>
      <td><bean:write name="di" property="shortDesc"/></td>
      <td><bean:write name="di" property="manufacturer"/></td>
      <td><bean:write name="di" property="active"/></td>
      <td class="pending"><logic:greaterThan name="di" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="di" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
