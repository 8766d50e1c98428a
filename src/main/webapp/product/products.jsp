<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Products (instruments the product screens keep): search by id, client code, type,
     descriptions and active flag, the products found (with their pending changes), delete the
     ticked ones, add a product. The form is InstrumentsListForm under "products.list.form". --%>
<html>
<head><title><bean:message key="header.digital.media.products"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.digital.media.products"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewProductsByFilteredCriteria">
  <label><bean:message key="products.edit.instrument.id"/> <html:text property="instrumentId" size="20"/></label>
  <label><bean:message key="products.edit.client.code"/> <html:text property="instrClientCode" size="20"/></label>
  <label><bean:message key="products.edit.instrument.type"/>
    <html:select property="instrTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="instrumentTypes"/></html:select></label>
  <label><bean:message key="products.edit.description.line1"/> <html:text property="instrDescLine1" size="30"/></label>
  <label><bean:message key="products.edit.active"/>
    <html:select property="active"><html:option value="">&nbsp;</html:option><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddProduct.do"><bean:message key="button.add.product"/></html:link></p>
<logic:present name="products.list.form" property="instrumentBeansList">
<html:form action="/deleteProduct">
  <html:hidden property="instrumentId"/><html:hidden property="instrClientCode"/><html:hidden property="instrTypeId"/>
  <html:hidden property="instrDescLine1"/><html:hidden property="active"/>
  <table border="1" id="products">
    <tr><th></th><th><bean:message key="products.edit.instrument.id"/></th><th><bean:message key="products.edit.client.code"/></th>
        <th><bean:message key="products.edit.instrument.type"/></th><th><bean:message key="products.edit.description.line1"/></th>
        <th><bean:message key="products.edit.active"/></th><th><bean:message key="label.books.pending.changes"/></th><th></th></tr>
    <logic:iterate id="pr" name="products.list.form" property="instrumentBeansList">
    <tr id="product-<bean:write name="pr" property="instrumentId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="pr" property="instrumentId"/></html:multibox></td>
      <td><html:link page="/viewProduct.do" name="pr" property="requestParameters"><bean:write name="pr" property="instrumentId"/></html:link></td>
      <td><bean:write name="pr" property="instrClientCode"/></td>
      <td><bean:write name="pr" property="instrTypeName"/></td>
      <td><bean:write name="pr" property="instrDescLine1"/></td>
      <td><bean:write name="pr" property="active"/></td>
      <td class="pending"><logic:greaterThan name="pr" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="pr" property="outstandingChanges"/>)</logic:greaterThan></td>
      <td><html:link page="/editProductStructure.do" name="pr" property="requestParameters"><bean:message key="button.product.structure"/></html:link></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
