<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Product part groups: search by id, code, name and active flag, the groups found (with their
     pending changes), delete the ticked ones, add a group. The form is ProductPartGroupsListForm
     under "product.part.groups.list.form". The group page keeps its form, with the parts added
     and removed until it is saved, in the session; this page drops it, so that each group
     opened or added from here starts afresh. --%>
<% session.removeAttribute("productpartgroup"); %>
<html>
<head><title><bean:message key="header.digital.media.product.part.groups"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.digital.media.product.part.groups"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewProductPartGroupsByFilteredCriteria">
  <label><bean:message key="product.part.group.edit.product.group.id"/> <html:text property="productGroupId" size="20"/></label>
  <label><bean:message key="product.part.group.edit.product.group.code"/> <html:text property="productGroupCode" size="20"/></label>
  <label><bean:message key="product.part.group.edit.product.group.name"/> <html:text property="productGroupName" size="30"/></label>
  <label><bean:message key="product.part.group.edit.product.group.active"/>
    <html:select property="active"><html:option value="">&nbsp;</html:option><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddProductPartGroup.do"><bean:message key="button.add.product.part.group"/></html:link></p>
<logic:present name="product.part.groups.list.form" property="productPartGroupsBeansList">
<html:form action="/deleteProductPartGroup">
  <html:hidden property="productGroupId"/><html:hidden property="productGroupCode"/><html:hidden property="productGroupName"/><html:hidden property="active"/>
  <table border="1" id="groups">
    <tr><th></th><th><bean:message key="product.part.group.edit.product.group.id"/></th><th><bean:message key="product.part.group.edit.product.group.code"/></th>
        <th><bean:message key="product.part.group.edit.product.group.name"/></th><th><bean:message key="product.part.group.edit.product.group.active"/></th>
        <th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="g" name="product.part.groups.list.form" property="productPartGroupsBeansList">
    <tr id="group-<bean:write name="g" property="productGroupId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="g" property="productGroupId"/></html:multibox></td>
      <td><html:link page="/viewProductPartGroup.do" paramId="productGroupId" paramName="g" paramProperty="productGroupId"><bean:write name="g" property="productGroupId"/></html:link></td>
      <td><bean:write name="g" property="productGroupCode"/></td>
      <td><bean:write name="g" property="productGroupName"/></td>
      <td><bean:write name="g" property="active"/></td>
      <td class="pending"><logic:greaterThan name="g" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="g" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
