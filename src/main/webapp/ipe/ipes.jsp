<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Internal processing entities: search by id, party, type and client code; the entities found
     (with their pending changes); delete the ticked ones, add an entity. The form is IpeListForm
     under "ipe.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.ipes"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.ipes"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewIpesByFilteredCriteria">
  <label><bean:message key="ipe.search.id"/> <html:text property="ipeId" size="20"/></label>
  <label><bean:message key="ipe.search.party.legal.id"/> <html:text property="partyLegalId" size="20"/></label>
  <label><bean:message key="ipe.search.entity.type.id"/>
    <html:select property="entityTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="entityTypeList" label="entityTypeName" value="entityTypeId"/></html:select></label>
  <label><bean:message key="ipe.search.entity.cc"/> <html:text property="entityCC" size="20"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddIpe.do"><bean:message key="button.add.ipe"/></html:link></p>
<logic:present name="ipe.list.form" property="ipeBeansList">
<html:form action="/deleteIpes">
  <table border="1" id="ipes">
    <tr><th></th><th><bean:message key="ipe.edit.id"/></th><th><bean:message key="ipe.edit.reporting.unit"/></th>
        <th><bean:message key="ipe.edit.cc"/></th><th><bean:message key="ipe.edit.entity.type"/></th>
        <th><bean:message key="ipe.edit.related.legal.entity"/></th><th><bean:message key="ipe.edit.active"/></th>
        <th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="ie" name="ipe.list.form" property="ipeBeansList">
    <tr id="ipe-<bean:write name="ie" property="ipeId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="ie" property="ipeId"/></html:multibox></td>
      <td><html:link page="/viewIpe.do" name="ie" property="requestParameters"><bean:write name="ie" property="ipeId"/></html:link></td>
      <td><bean:write name="ie" property="reportName"/></td>
      <td><bean:write name="ie" property="entityCC"/></td>
      <td><bean:write name="ie" property="entityTypeName"/></td>
      <td><bean:write name="ie" property="partyLegalName"/></td>
      <td><bean:write name="ie" property="active"/></td>
      <td class="pending"><logic:greaterThan name="ie" property="unauthorizedChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="ie" property="unauthorizedChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
