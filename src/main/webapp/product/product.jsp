<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- One product: a new one (actionType 1, posted to /addProduct) or an existing one (actionType 2,
     posted to /updateProduct), both guarded by the product tasks. The form is InstrumentForm
     under "product". --%>
<html>
<head><title><bean:message key="header.digital.media.product"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.digital.media.product"/></h1>
<p><html:link page="/productBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="actionType" name="product" property="actionType" type="java.lang.Integer"/>
<html:form action='<%= actionType.intValue() == 1 ? "/addProduct" : "/updateProduct" %>'>
  <table>
    <logic:equal name="product" property="actionType" value="1">
    <tr><th><bean:message key="products.edit.instrument.id"/></th><td><html:text property="instrumentId" size="20"/></td></tr>
    </logic:equal>
    <logic:equal name="product" property="actionType" value="2">
    <tr><th><bean:message key="products.edit.instrument.id"/></th><td><bean:write name="product" property="instrumentId"/>
      <html:hidden property="instrumentId"/><html:hidden property="originalActive"/>
      <html:link page="/editProductStructure.do" paramId="instrumentId" paramName="product" paramProperty="instrumentId"><bean:message key="button.product.structure"/></html:link></td></tr>
    <tr><th><bean:message key="products.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
    </logic:equal>
    <tr><th><bean:message key="products.edit.client.code"/></th><td><html:text property="instrClientCode" size="20"/></td></tr>
    <tr><th><bean:message key="products.edit.instrument.type"/></th>
        <td><html:select property="instrTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="instrumentTypes"/></html:select></td></tr>
    <tr><th><bean:message key="products.edit.description.line1"/></th><td><html:text property="instrDescLine1" size="40"/></td></tr>
    <tr><th><bean:message key="products.edit.description.line2"/></th><td><html:text property="instrDescLine2" size="40"/></td></tr>
    <tr><th><bean:message key="products.edit.revenue.recog.type"/></th>
        <td><html:select property="revenueRecogType"><html:option value="">&nbsp;</html:option><html:optionsCollection property="revenueRecogTypes" value="generalCodeId" label="description"/></html:select></td></tr>
    <tr><th><bean:message key="products.edit.issue.date"/> (dd/mm/yyyy)</th><td><html:text property="issueDateStr" size="10"/></td></tr>
    <tr><th><bean:message key="products.edit.expiration.date"/> (dd/mm/yyyy)</th><td><html:text property="expirationDateStr" size="10"/></td></tr>
  </table>
  <logic:equal name="product" property="actionType" value="1"><html:submit><bean:message key="button.add"/></html:submit></logic:equal>
  <logic:equal name="product" property="actionType" value="2"><html:submit><bean:message key="button.update"/></html:submit></logic:equal>
</html:form>
</body>
</html>
