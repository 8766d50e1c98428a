<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- One product part group: a new one (viewType "create", posted to /addProductPartGroup) or an
     existing one (viewType "read", posted to /updateProductPartGroup) with its parts, cross
     references and audit. Parts are added (/addProductPartToGroup) and removed
     (/deleteProductPartFromGroup) on the form, kept in the session, until the group is saved. The
     form is ProductPartGroupForm under "productpartgroup". --%>
<html>
<head><title><bean:message key="header.digital.media.product.part.group"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.digital.media.product.part.group"/></h1>
<p><html:link page="/productPartGroupBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="productpartgroup" property="viewType" type="java.lang.String"/>
<html:form action='<%= "create".equals(viewType) ? "/addProductPartGroup" : "/updateProductPartGroup" %>'>
  <html:hidden property="viewType"/>
  <table>
    <logic:equal name="productpartgroup" property="viewType" value="read">
    <tr><th><bean:message key="product.part.group.edit.product.group.id"/></th><td><bean:write name="productpartgroup" property="productGroupId"/>
      <html:hidden property="productGroupId"/><html:hidden property="originalActive"/></td></tr>
    <tr><th><bean:message key="product.part.group.edit.product.group.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
    </logic:equal>
    <tr><th><bean:message key="product.part.group.edit.product.group.code"/></th><td><html:text property="productGroupCode" size="20"/></td></tr>
    <tr><th><bean:message key="product.part.group.edit.product.group.name"/></th><td><html:text property="productGroupName" size="40"/></td></tr>
  </table>
  <h2><bean:message key="header.digital.media.product.part.group.parts"/></h2>
  <table border="1" id="parts">
    <tr><th></th><th><bean:message key="product.part.edit.product.part.id"/></th><th><bean:message key="product.part.edit.product.code"/></th>
        <th><bean:message key="product.part.edit.short.description"/></th></tr>
    <logic:present name="productpartgroup" property="productPartsList">
    <logic:iterate id="part" name="productpartgroup" property="productPartsList">
    <tr id="part-<bean:write name="part" property="productPartId"/>">
      <td><html:multibox property="selectedProductParts"><bean:write name="part" property="productPartId"/></html:multibox></td>
      <td><bean:write name="part" property="productPartId"/></td>
      <td><bean:write name="part" property="productCode"/></td>
      <td><bean:write name="part" property="productShortDescription"/></td>
    </tr>
    </logic:iterate>
    </logic:present>
  </table>
  <input type="submit" formaction="<%= request.getContextPath() %>/deleteProductPartFromGroup.do" value="<bean:message key="button.remove.selected.parts"/>">
  <label><bean:message key="product.part.edit.product.part.id"/> <html:text property="productPartId" size="20"/></label>
  <input type="submit" formaction="<%= request.getContextPath() %>/addProductPartToGroup.do" value="<bean:message key="button.add.product.part"/>">
  <p>
  <logic:equal name="productpartgroup" property="viewType" value="create"><html:submit><bean:message key="button.add"/></html:submit></logic:equal>
  <logic:equal name="productpartgroup" property="viewType" value="read"><html:submit><bean:message key="button.update"/></html:submit></logic:equal>
  </p>
</html:form>

<logic:equal name="productpartgroup" property="viewType" value="read">
<h2><bean:message key="header.digital.media.deliver.item.xrefs"/></h2>
<html:form action="/productPartGroupCrossRefDelete">
  <html:hidden property="productGroupId"/><html:hidden property="active"/><html:hidden property="originalActive"/>
  <table border="1" id="crossReferences">
    <tr><th></th><th><bean:message key="product.part.group.xref.source.system"/></th><th><bean:message key="product.part.group.xref.lookup.key"/></th>
        <th><bean:message key="label.input.by"/></th><th><bean:message key="label.input.time"/></th></tr>
    <logic:present name="productpartgroup" property="crossReferences">
    <logic:iterate id="xref" name="productpartgroup" property="crossReferences">
    <tr>
      <td><html:multibox property="selectedItems"><bean:write name="xref" property="key"/></html:multibox></td>
      <td><bean:write name="xref" property="clientCode"/></td>
      <td><bean:write name="xref" property="lookupKey"/></td>
      <td><bean:write name="xref" property="inputBy"/></td>
      <td><bean:write name="xref" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    </tr>
    </logic:iterate>
    </logic:present>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
<html:form action="/productPartGroupCrossRefAdd">
  <html:hidden property="productGroupId"/><html:hidden property="active"/>
  <label><bean:message key="product.part.group.xref.source.system"/>
    <html:select property="crossRefClientCode"><html:optionsCollection property="sourceSystems"/></html:select></label>
  <label><bean:message key="product.part.group.xref.lookup.key"/> <html:text property="lookupKey" size="20"/></label>
  <html:submit><bean:message key="button.add"/></html:submit>
</html:form>

<h2><bean:message key="header.sdr.format.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="product.part.group.edit.product.group.code"/></th><th><bean:message key="product.part.group.edit.product.group.name"/></th>
      <th><bean:message key="product.part.group.edit.product.group.active"/></th></tr>
  <logic:present name="productpartgroup" property="productPartGroupAuditList">
  <logic:iterate id="aud" name="productpartgroup" property="productPartGroupAuditList">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="productGroupCode"/></td>
    <td><bean:write name="aud" property="productGroupName"/></td>
    <td><bean:write name="aud" property="active"/></td>
  </tr>
  </logic:iterate>
  </logic:present>
</table>
</logic:equal>
</body>
</html>
