<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One general code: a new one (view type "create", saved through /saveNewGeneralCode) or an
     existing one with its history (saved through /updateGeneralCode; its code and type stay). The
     form is GeneralCodeForm under "generalCode". --%>
<html>
<head><title><bean:message key="header.general.code"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.general.code"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<logic:equal name="generalCode" property="viewType" value="create">
<html:form action="/saveNewGeneralCode">
  <html:hidden property="viewType"/>
  <p><label><bean:message key="general.code.id"/> <html:text property="genaralCodeId" size="20"/></label></p>
  <p><label><bean:message key="general.code.type.id"/>
    <html:select property="codeTypeId"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="codeTypeIdList" value="codeTypeId" label="description"/></html:select></label></p>
  <%@ include file="generalCodeFields.jspf" %>
  <html:submit><bean:message key="general.code.save"/></html:submit>
</html:form>
</logic:equal>
<logic:notEqual name="generalCode" property="viewType" value="create">
<html:form action="/updateGeneralCode">
  <html:hidden property="viewType"/>
  <html:hidden property="oryginalActive"/>
  <p><bean:message key="general.code.id"/> <bean:write name="generalCode" property="genaralCodeId"/><html:hidden property="genaralCodeId"/></p>
  <p><bean:message key="general.code.type.id"/> <bean:write name="generalCode" property="codeTypeId"/> - <bean:write name="generalCode" property="codeTypeDesc"/><html:hidden property="codeTypeId"/></p>
  <%@ include file="generalCodeFields.jspf" %>
  <html:submit><bean:message key="general.code.save"/></html:submit>
</html:form>
<logic:notEmpty name="generalCode" property="audits">
<h2><bean:message key="general.code.audit"/></h2>
<table border="1" id="audits">
  <tr><th><bean:message key="general.code.description"/></th><th><bean:message key="general.code.client.code"/></th>
      <th><bean:message key="general.code.active"/></th><th><bean:message key="general.code.input.by"/></th>
      <th><bean:message key="general.code.auth.by"/></th><th><bean:message key="general.code.auth.status"/></th>
      <th><bean:message key="general.code.valid.from"/></th><th><bean:message key="general.code.valid.to"/></th></tr>
  <logic:iterate id="aud" name="generalCode" property="audits">
  <tr>
    <td><bean:write name="aud" property="description"/></td>
    <td><bean:write name="aud" property="clientCode"/></td>
    <td><bean:write name="aud" property="active"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="authStatus"/></td>
    <td><bean:write name="aud" property="validFrom" format="dd/MM/yyyy HH:mm:ss"/></td>
    <td><bean:write name="aud" property="validTo" format="dd/MM/yyyy"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:notEmpty>
</logic:notEqual>
<p><html:link page="/backGeneralCodes.do"><bean:message key="general.code.back"/></html:link></p>
</body>
</html>
