<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Hierarchy types: search by name, client code, class and active flag; the types found (with
     their pending changes), each opening its page and its structure; delete or purge the ticked
     ones, add a type. The form is HierarchyTypesListForm under "hierarchytypes.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.hierarchytypes"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.hierarchytypes"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewHierarchyTypesByFilteredCriteria">
  <label><bean:message key="hierarchytype.name"/> <html:text property="name" size="30"/></label>
  <label><bean:message key="hierarchytype.client.code"/> <html:text property="code" size="20"/></label>
  <label><bean:message key="hierarchytype.class"/>
    <html:select property="hierarchyClass"><html:option value="">&nbsp;</html:option>
      <html:option value="PARTY_LEGAL"><bean:message key="label.hierarchytypes.list.party.legal"/></html:option>
      <html:option value="IPE_BOOK"><bean:message key="label.hierarchytypes.list.ipe.and.book"/></html:option></html:select></label>
  <label><bean:message key="hierarchytype.active"/> <html:text property="activeFlag" size="1"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddHierarchyType.do"><bean:message key="button.add.hierarchytype"/></html:link></p>
<logic:present name="hierarchytypes.list.form" property="hierarchytypeBeansList">
<html:form action="/deleteHierarchyTypes">
  <table border="1" id="hierarchyTypes">
    <tr><th></th><th><bean:message key="hierarchytype.id"/></th><th><bean:message key="hierarchytype.name"/></th>
        <th><bean:message key="hierarchytype.client.code"/></th><th><bean:message key="hierarchytype.class"/></th>
        <th><bean:message key="hierarchytype.active"/></th><th><bean:message key="label.books.pending.changes"/></th><th></th></tr>
    <logic:iterate id="ht" name="hierarchytypes.list.form" property="hierarchytypeBeansList">
    <tr id="hierarchyType-<bean:write name="ht" property="code"/>">
      <td><html:multibox property="selectedItems"><bean:write name="ht" property="id"/></html:multibox></td>
      <td><html:link page="/viewHierarchyType.do" name="ht" property="requestParameters"><bean:write name="ht" property="id"/></html:link></td>
      <td><bean:write name="ht" property="name"/></td>
      <td><bean:write name="ht" property="code"/></td>
      <td><bean:write name="ht" property="hierarchyClass"/></td>
      <td><bean:write name="ht" property="activeFlag"/></td>
      <td class="pending"><logic:greaterThan name="ht" property="unauthorizedChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="ht" property="unauthorizedChanges"/>)</logic:greaterThan></td>
      <td><html:link page="/viewStructure.do" name="ht" property="requestParameters"><bean:message key="label.hierarchy.structure.structure"/></html:link></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
  <html:submit property="purge" onclick="this.form.action='purgeHierarchyType.do'"><bean:message key="button.purge.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
