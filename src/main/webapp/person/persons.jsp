<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Persons: search by the criteria, the persons found (with their pending changes), delete the
     ticked ones, add a person. The form is PersonsListForm under "persons.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.persons"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.persons"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/searchPersons">
  <label><bean:message key="person.edit.id"/> <html:text property="id" size="20"/></label>
  <label><bean:message key="person.edit.ipe"/> <html:text property="partyLegalEntityId" size="20"/></label>
  <label><bean:message key="person.edit.client.code"/> <html:text property="clientCode" size="20"/></label>
  <label><bean:message key="person.edit.first.name"/> <html:text property="firstName" size="20"/></label>
  <label><bean:message key="person.edit.last.name"/> <html:text property="lastName" size="20"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/addPerson.do"><bean:message key="button.add.person"/></html:link></p>
<logic:present name="persons.list.form" property="personsBeansList">
<html:form action="/deletePersons">
  <html:hidden property="id"/><html:hidden property="partyLegalEntityId"/><html:hidden property="clientCode"/>
  <html:hidden property="firstName"/><html:hidden property="lastName"/>
  <table border="1" id="persons">
    <tr><th></th><th><bean:message key="person.edit.id"/></th><th><bean:message key="person.edit.client.code"/></th>
        <th><bean:message key="person.edit.first.name"/></th><th><bean:message key="person.edit.last.name"/></th>
        <th><bean:message key="person.edit.ipe"/></th><th><bean:message key="party.legal.edit.active"/></th>
        <th><bean:message key="label.party.pending.changes"/></th></tr>
    <logic:iterate id="p" name="persons.list.form" property="personsBeansList">
    <tr id="person-<bean:write name="p" property="id"/>">
      <td><html:multibox property="selectedItems"><bean:write name="p" property="id"/></html:multibox></td>
      <td><html:link page="/viewPerson.do" paramId="selectedItems" paramName="p" paramProperty="id"><bean:write name="p" property="id"/></html:link></td>
      <td><bean:write name="p" property="clientCode"/></td>
      <td><bean:write name="p" property="firstName"/></td>
      <td><bean:write name="p" property="lastName"/></td>
      <td><bean:write name="p" property="partyLegalEntityId"/></td>
      <td><bean:write name="p" property="active"/></td>
      <td class="pending"><logic:greaterThan name="p" property="outstandingChanges" value="0"><bean:message key="label.party.pending"/> (<bean:write name="p" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
