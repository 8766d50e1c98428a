<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- One deliverable item: a new one (viewType "create", posted to /addDeliverItem) or an existing
     one (viewType "read", posted to /updateDeliverItem) with its cross references and audit. The
     client text, date and amount fields show under the names the item type gives them; the
     refresh button posts the form to /refreshDeliverItem to re-label them for another type. The
     form is DeliverItemForm under "deliveritem". --%>
<html>
<head><title><bean:message key="header.digital.media.deliver.item"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.digital.media.deliver.item"/></h1>
<p><html:link page="/deliverItemBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="deliveritem" property="viewType" type="java.lang.String"/>
<html:form action='<%= "create".equals(viewType) ? "/addDeliverItem" : "/updateDeliverItem" %>'>
  <html:hidden property="viewType"/><html:hidden property="itemTypeOrg"/>
  <table>
    <logic:equal name="deliveritem" property="viewType" value="create">
    <tr><th><bean:message key="deliver.item.edit.deliver.item.id"/></th><td><html:text property="itemId" size="40"/></td></tr>
    </logic:equal>
    <logic:equal name="deliveritem" property="viewType" value="read">
    <tr><th><bean:message key="deliver.item.edit.deliver.item.id"/></th><td><bean:write name="deliveritem" property="itemId"/>
      <html:hidden property="itemId"/><html:hidden property="originalActive"/>
      <logic:greaterThan name="deliveritem" property="outstandingChanges" value="0">
        <span id="pending"><bean:message key="label.books.pending"/> (<bean:write name="deliveritem" property="outstandingChanges"/>)</span>
      </logic:greaterThan></td></tr>
    <tr><th><bean:message key="deliver.item.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
    </logic:equal>
    <tr><th><bean:message key="deliver.item.edit.deliver.item.type"/></th>
        <td><html:select property="itemType"><html:option value="">&nbsp;</html:option><html:optionsCollection property="itemTypes"/></html:select>
            <input type="submit" formaction="<%= request.getContextPath() %>/refreshDeliverItem.do" value="<bean:message key="button.refresh.deliver.item"/>"></td></tr>
    <tr><th><bean:message key="deliver.item.edit.format.id"/></th>
        <td><html:select property="format"><html:option value="">&nbsp;</html:option><html:optionsCollection property="formats"/></html:select></td></tr>
    <tr><th><bean:message key="deliver.item.edit.product.code"/></th><td><html:text property="productCode" size="40"/></td></tr>
    <tr><th><bean:message key="deliver.item.edit.short.description"/></th><td><html:text property="shortDesc" size="40"/></td></tr>
    <tr><th><bean:message key="deliver.item.edit.long.description"/></th><td><html:text property="longDesc" size="80"/></td></tr>
    <tr><th><bean:message key="deliver.item.edit.activation.period"/></th><td><html:text property="activationPeriod" size="5"/></td></tr>
    <tr><th><bean:message key="deliver.item.edit.manufacturer.id"/></th><td><html:text property="manufacturer" size="20"/></td></tr>
    <tr><th><bean:message key="deliver.item.edit.specification"/></th><td><html:text property="specification" size="80"/></td></tr>
    <tr><th><bean:message key="deliver.item.edit.disclaimer"/></th><td><html:text property="disclaimer" size="80"/></td></tr>
    <tr><th><bean:message key="deliver.item.edit.cost.abs.or.pct"/></th>
        <td><html:select property="costAbsOrPrc"><html:option value="">&nbsp;</html:option><html:option value="A">A</html:option><html:option value="P">P</html:option></html:select></td></tr>
    <tr><th><bean:message key="deliver.item.edit.cost"/></th><td><html:text property="cost" size="12"/></td></tr>
    <tr><th><bean:message key="deliver.item.edit.cost.level"/></th>
        <td><html:select property="costLevel"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td></tr>
    <% for (int i = 1; i <= 40; i++) { %>
    <logic:notEmpty name="deliveritem" property='<%= "clientTextName" + i %>'>
    <tr class="client"><th><bean:write name="deliveritem" property='<%= "clientTextName" + i %>'/></th><td><html:text property='<%= "clientTextValue" + i %>' size="40"/></td></tr>
    </logic:notEmpty>
    <% } for (int i = 1; i <= 10; i++) { %>
    <logic:notEmpty name="deliveritem" property='<%= "clientDateName" + i %>'>
    <tr class="client"><th><bean:write name="deliveritem" property='<%= "clientDateName" + i %>'/> (dd/mm/yyyy)</th><td><html:text property='<%= "clientDateString" + i %>' size="10"/></td></tr>
    </logic:notEmpty>
    <% } for (int i = 1; i <= 10; i++) { %>
    <logic:notEmpty name="deliveritem" property='<%= "clientAmountName" + i %>'>
    <tr class="client"><th><bean:write name="deliveritem" property='<%= "clientAmountName" + i %>'/></th><td><html:text property='<%= "clientAmountValue" + i %>' size="12"/></td></tr>
    </logic:notEmpty>
    <% } %>
  </table>
  <logic:equal name="deliveritem" property="viewType" value="create"><html:submit><bean:message key="button.add"/></html:submit></logic:equal>
  <logic:equal name="deliveritem" property="viewType" value="read"><html:submit><bean:message key="button.update"/></html:submit></logic:equal>
</html:form>

<logic:equal name="deliveritem" property="viewType" value="read">
<h2><bean:message key="header.digital.media.deliver.item.xrefs"/></h2>
<html:form action="/deliverItemCrossRefDelete">
  <html:hidden property="itemId"/><html:hidden property="active"/><html:hidden property="originalActive"/>
  <table border="1" id="crossReferences">
    <tr><th></th><th><bean:message key="deliver.item.xref.source.system"/></th><th><bean:message key="deliver.item.xref.lookup.key"/></th>
        <th><bean:message key="label.input.by"/></th><th><bean:message key="label.input.time"/></th></tr>
    <logic:present name="deliveritem" property="crossReferences">
    <logic:iterate id="xref" name="deliveritem" property="crossReferences">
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
<html:form action="/deliverItemCrossRefAdd">
  <html:hidden property="itemId"/><html:hidden property="active"/>
  <label><bean:message key="deliver.item.xref.source.system"/>
    <html:select property="crossRefClientCode"><html:optionsCollection property="sourceSystems"/></html:select></label>
  <label><bean:message key="deliver.item.xref.lookup.key"/> <html:text property="lookupKey" size="20"/></label>
  <html:submit><bean:message key="button.add"/></html:submit>
</html:form>

<h2><bean:message key="header.sdr.format.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="deliver.item.edit.deliver.item.type"/></th><th><bean:message key="deliver.item.edit.product.code"/></th>
      <th><bean:message key="deliver.item.edit.short.description"/></th><th><bean:message key="deliver.item.edit.active"/></th></tr>
  <logic:present name="deliveritem" property="deliverItemAuditList">
  <logic:iterate id="aud" name="deliveritem" property="deliverItemAuditList">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="itemType"/></td>
    <td><bean:write name="aud" property="productCode"/></td>
    <td><bean:write name="aud" property="shortDesc"/></td>
    <td><bean:write name="aud" property="active"/></td>
  </tr>
  </logic:iterate>
  </logic:present>
</table>
</logic:equal>
</body>
</html>
