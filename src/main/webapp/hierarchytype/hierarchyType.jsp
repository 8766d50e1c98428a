<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One hierarchy type: a new one (viewType "create", posted to /addHierarchyType) or an existing
     one (posted to /updateHierarchyType) with its audit and a link to its structure. The form is
     HierarchyTypeForm under "hierarchytype"; the page carries the transaction token that the add
     and update check. --%>
<html>
<head><title><bean:message key="header.sdr.hierarchytype"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.hierarchytype"/></h1>
<p><html:link page="/hierarchyTypesBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<bean:define id="viewType" name="hierarchytype" property="viewType" type="java.lang.String"/>
<% boolean create = "create".equals(viewType); %>
<html:form action='<%= create ? "/addHierarchyType" : "/updateHierarchyType" %>'>
  <html:hidden property="viewType"/>
  <table>
  <% if (!create) { %>
    <tr><th><bean:message key="hierarchytype.id"/></th><td><bean:write name="hierarchytype" property="id"/>
      <html:hidden property="id"/><html:hidden property="originalActive"/>
      <html:link page="/viewStructure.do" paramId="id" paramName="hierarchytype" paramProperty="id"><bean:message key="label.hierarchy.structure.structure"/></html:link></td></tr>
  <% } %>
    <tr><th><bean:message key="hierarchytype.name"/></th><td><html:text property="name" size="40"/></td></tr>
    <tr><th><bean:message key="hierarchytype.client.code"/></th><td><html:text property="code" size="20"/></td></tr>
    <tr><th><bean:message key="hierarchytype.class"/></th>
        <td><html:select property="hierarchyClass">
          <html:option value="PARTY_LEGAL"><bean:message key="label.hierarchytypes.list.party.legal"/></html:option>
          <html:option value="IPE_BOOK"><bean:message key="label.hierarchytypes.list.ipe.and.book"/></html:option></html:select></td></tr>
    <tr><th><bean:message key="hierarchytype.active"/></th>
        <td><html:select property="activeFlag"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
  </table>
  <html:submit><bean:message key='<%= create ? "button.add" : "button.update" %>'/></html:submit>
</html:form>
<% if (!create) { %><logic:present name="hierarchytype" property="audit">
<h2><bean:message key="header.sdr.book.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="hierarchytype.name"/></th><th><bean:message key="hierarchytype.client.code"/></th>
      <th><bean:message key="hierarchytype.class"/></th><th><bean:message key="hierarchytype.active"/></th></tr>
  <logic:iterate id="aud" name="hierarchytype" property="audit">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="name"/></td>
    <td><bean:write name="aud" property="code"/></td>
    <td><bean:write name="aud" property="hierarchyClass"/></td>
    <td><bean:write name="aud" property="activeFlag"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:present><% } %>
</body>
</html>
