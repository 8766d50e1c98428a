<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- One format: a new one (viewType "create", posted to /addFormat) or an existing one (viewType
     "read", posted to /updateFormat: name and active flag) with its audit. The form is FormatForm
     under "format". --%>
<html>
<head><title><bean:message key="header.sdr.format"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.format"/></h1>
<p><html:link page="/formatBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="format" property="viewType" type="java.lang.String"/>
<html:form action='<%= "create".equals(viewType) ? "/addFormat" : "/updateFormat" %>'>
  <html:hidden property="viewType"/>
  <table>
    <logic:equal name="format" property="viewType" value="create">
    <tr><th><bean:message key="format.edit.format.id"/></th><td><html:text property="formatId" size="20"/></td></tr>
    </logic:equal>
    <logic:equal name="format" property="viewType" value="read">
    <tr><th><bean:message key="format.edit.format.id"/></th><td><bean:write name="format" property="formatId"/><html:hidden property="formatId"/>
      <html:hidden property="originalActive"/>
      <logic:greaterThan name="format" property="outstandingChanges" value="0">
        <span id="pending"><bean:message key="label.books.pending"/> (<bean:write name="format" property="outstandingChanges"/>)</span>
      </logic:greaterThan></td></tr>
    <tr><th><bean:message key="format.edit.format.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
    </logic:equal>
    <tr><th><bean:message key="format.edit.format.name"/></th><td><html:text property="formatName" size="40"/></td></tr>
  </table>
  <logic:equal name="format" property="viewType" value="create"><html:submit><bean:message key="button.add"/></html:submit></logic:equal>
  <logic:equal name="format" property="viewType" value="read"><html:submit><bean:message key="button.update"/></html:submit></logic:equal>
</html:form>

<logic:equal name="format" property="viewType" value="read">
<h2><bean:message key="header.sdr.format.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="format.edit.format.name"/></th><th><bean:message key="format.edit.format.active"/></th><th><bean:message key="format.edit.format.action"/></th></tr>
  <logic:present name="format" property="formatAuditList">
  <logic:iterate id="aud" name="format" property="formatAuditList">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="formatName"/></td>
    <td><bean:write name="aud" property="active"/></td>
    <td><bean:write name="aud" property="action"/></td>
  </tr>
  </logic:iterate>
  </logic:present>
</table>
</logic:equal>
</body>
</html>
