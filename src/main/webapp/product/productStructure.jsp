<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- A product's part tree, parents before their children, each part indented by its level. The
     whole tree travels with each post (productPartItem[i].*): a part is added under a parent
     (/addProductPart?parentID=, from the deliverable item given, or at the top without a parent),
     a part and its children deleted (/deleteProductPart?parentID=), and the tree saved for
     authorisation (/saveProductStructure). The form is ProductPartForm under
     "productPartsStructure". --%>
<html>
<head><title><bean:message key="header.digital.media.product.structure"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.digital.media.product.structure"/> <bean:write name="productPartsStructure" property="instrumentId"/></h1>
<p><html:link page="/productBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<% String ctx = request.getContextPath(); %>
<html:form action="/saveProductStructure">
  <html:hidden property="instrumentId"/><html:hidden property="nodesCounter"/><html:hidden property="addedNodesCounter"/>
  <p><label><bean:message key="structure.edit.deliverable.item"/> <html:text property="deliverableItemId" size="20"/></label>
     <input type="submit" formaction="<%= ctx %>/addProductPart.do" value="<bean:message key="button.add.top.product.part"/>"></p>
  <table border="1" id="structure">
    <tr><th><bean:message key="structure.edit.product.id"/></th><th><bean:message key="structure.edit.deliverable.item"/></th>
        <th><bean:message key="structure.edit.product.code"/></th><th><bean:message key="structure.edit.product.short.desc"/></th>
        <th><bean:message key="structure.edit.product.cost.recognition.type"/></th><th><bean:message key="structure.edit.product.revenue.recognition.type"/></th>
        <th><bean:message key="structure.edit.product.cost.centre.id"/></th><th><bean:message key="structure.edit.product.product.centre.id"/></th>
        <th><bean:message key="structure.edit.product.market"/></th><th><bean:message key="structure.edit.product.cost"/></th><th></th></tr>
    <logic:iterate id="node" name="productPartsStructure" property="productPartsFlatHierarchy" indexId="i" type="uk.co.cybenex.fulcrum.modules.fdr.sdr.product.view.ProductPartBean">
    <% String p = "productPartItem[" + i + "]."; %>
    <tr id="node-<bean:write name="node" property="productPartId"/>" class="level-<bean:write name="node" property="level"/>">
      <td style="padding-left:<%= node.getLevel() == null ? 0 : node.getLevel() * 20 %>px"><html:text property='<%= p + "productPartId" %>' size="20"/>
        <html:hidden property='<%= p + "productPartParentId" %>'/><html:hidden property='<%= p + "prevProductPartId" %>'/>
        <html:hidden property='<%= p + "isInDatabase" %>'/><html:hidden property='<%= p + "level" %>'/>
        <html:hidden property='<%= p + "deliverItemType" %>'/><html:hidden property='<%= p + "format" %>'/>
        <html:hidden property='<%= p + "deliverProductCode" %>'/><html:hidden property='<%= p + "shortDescription" %>'/>
        <html:hidden property='<%= p + "longDescription" %>'/><html:hidden property='<%= p + "activationPeriod" %>'/>
        <html:hidden property='<%= p + "manufacturer" %>'/><html:hidden property='<%= p + "specification" %>'/>
        <html:hidden property='<%= p + "disclaimer" %>'/><html:hidden property='<%= p + "externalProductCode" %>'/>
        <html:hidden property='<%= p + "productLongDescription" %>'/><html:hidden property='<%= p + "productVersion" %>'/>
        <html:hidden property='<%= p + "comboFlag" %>'/><html:hidden property='<%= p + "thirdPartyComponent" %>'/>
        <html:hidden property='<%= p + "screenHeading" %>'/><html:hidden property='<%= p + "costAbsoluteOrPercentage" %>'/>
        <html:hidden property='<%= p + "costLevel" %>'/></td>
      <td><bean:write name="node" property="deliverableItemId"/><html:hidden property='<%= p + "deliverableItemId" %>'/></td>
      <td><html:text property='<%= p + "productCode" %>' size="15"/></td>
      <td><html:text property='<%= p + "productShortDescription" %>' size="20"/></td>
      <td><html:select property='<%= p + "costRecognitionType" %>'><html:option value="">&nbsp;</html:option><html:optionsCollection name="productPartsStructure" property="costRecogTypes" value="generalCodeId" label="description"/></html:select></td>
      <td><html:select property='<%= p + "revenueRecognitionType" %>'><html:option value="">&nbsp;</html:option><html:optionsCollection name="productPartsStructure" property="revenueRecogTypes" value="generalCodeId" label="description"/></html:select></td>
      <td><html:select property='<%= p + "costCentreId" %>'><html:option value="">&nbsp;</html:option><html:optionsCollection name="productPartsStructure" property="productAndCostCentreList" value="generalCodeId" label="description"/></html:select></td>
      <td><html:select property='<%= p + "productCentreId" %>'><html:option value="">&nbsp;</html:option><html:optionsCollection name="productPartsStructure" property="productAndCostCentreList" value="generalCodeId" label="description"/></html:select></td>
      <td><html:select property='<%= p + "market" %>'><html:option value="">&nbsp;</html:option><html:optionsCollection name="productPartsStructure" property="markets" value="generalCodeId" label="description"/></html:select></td>
      <td><html:text property='<%= p + "cost" %>' size="8"/></td>
      <td><input type="submit" formaction="<%= ctx %>/addProductPart.do?parentID=<%= java.net.URLEncoder.encode(node.getProductPartId(), "UTF-8") %>" value="<bean:message key="button.add.product.part.under"/>">
          <input type="submit" formaction="<%= ctx %>/deleteProductPart.do?parentID=<%= java.net.URLEncoder.encode(node.getProductPartId(), "UTF-8") %>" value="<bean:message key="button.delete"/>"></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.save.product.structure"/></html:submit>
</html:form>
</body>
</html>
