<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Static data authorisation: the changes staged by the static data screens, filtered by status,
     table, user and dates; an authoriser authorises or rejects the ticked ones. The form is
     AuthorisationsForm under "authorisations"; the description of each change is HTML the action
     builds with its values escaped. --%>
<html>
<head><title><bean:message key="header.sdr.authorisations"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.authorisations"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewAuthorisationsByFilteredCriteria">
  <label><bean:message key="authorisations.search.status"/>
    <html:select property="searchStatus">
      <html:option value=""><bean:message key="label.authorisations.status.all"/></html:option>
      <html:option value="N"><bean:message key="label.authorisations.status.N"/></html:option>
      <html:option value="A"><bean:message key="label.authorisations.status.A"/></html:option>
      <html:option value="F"><bean:message key="label.authorisations.status.F"/></html:option>
    </html:select></label>
  <label><bean:message key="authorisations.search.table.name"/> <html:text property="tableName" size="20"/></label>
  <label><bean:message key="authorisations.search.user.id"/> <html:text property="userId" size="15"/></label>
  <label><bean:message key="authorisations.search.current.business.date"/> <html:text property="currentBusinessDateStr" size="10"/></label>
  <label><bean:message key="authorisations.search.posted.on.date"/> <html:text property="postedOnDateStr" size="10"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<logic:present name="authorisations" property="authorisationsList">
<html:form action="/updateAuthorisations">
  <html:hidden property="searchStatus"/><html:hidden property="tableName"/><html:hidden property="userId"/>
  <html:hidden property="currentBusinessDateStr"/><html:hidden property="postedOnDateStr"/>
  <table border="1" id="authorisations">
    <tr><th></th><th><bean:message key="label.authorisations.change.id"/></th><th><bean:message key="authorisations.search.table.name"/></th>
        <th><bean:message key="label.authorisations.action"/></th><th><bean:message key="label.authorisations.description"/></th>
        <th><bean:message key="authorisations.search.user.id"/></th><th><bean:message key="authorisations.search.posted.on.date"/></th>
        <th><bean:message key="authorisations.search.status"/></th><th><bean:message key="label.authorisations.authoriser"/></th></tr>
    <logic:iterate id="auth" name="authorisations" property="authorisationsList">
    <tr id="change-<bean:write name="auth" property="changeId"/>">
      <td><logic:equal name="auth" property="status" value="N"><html:multibox property="selectedItems"><bean:write name="auth" property="key"/></html:multibox></logic:equal></td>
      <td><bean:write name="auth" property="changeId"/></td>
      <td><bean:write name="auth" property="translatedTableName"/></td>
      <td><bean:write name="auth" property="action"/></td>
      <td><bean:write name="auth" property="changeDescription" filter="false"/></td>
      <td><bean:write name="auth" property="userId"/></td>
      <td><bean:write name="auth" property="timestamp" format="dd/MM/yyyy HH:mm"/></td>
      <td class="status"><bean:write name="auth" property="status"/></td>
      <td><bean:write name="auth" property="authoriserId"/></td>
    </tr>
    </logic:iterate>
  </table>
  <logic:equal name="authorisations" property="authoriser" value="true">
    <button type="submit" name="status" value="A"><bean:message key="button.authorise"/></button>
    <button type="submit" name="status" value="F"><bean:message key="button.reject"/></button>
  </logic:equal>
</html:form>
</logic:present>
</body>
</html>
