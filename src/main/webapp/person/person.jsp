<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One person: a new one (actionType 1: "Add" stays on a new page, "Add and return" goes back to
     the list) or an existing one (actionType 2: save, delete) with its aliases and audit. The form
     is PersonForm under "action.edit.form". --%>
<html>
<head><title><bean:message key="header.sdr.person"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.person"/></h1>
<p><html:link page="/backPersons.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="actionType" name="action.edit.form" property="actionType" type="java.lang.Integer"/>
<% String ctx = request.getContextPath(); String personAction = actionType.intValue() == 1 ? "/addCommitPerson" : "/updateCommitPerson"; %>
<html:form action="<%= personAction %>">
  <html:hidden property="oryginalActive"/>
  <table>
    <tr><th><bean:message key="person.edit.id"/></th>
        <td><logic:equal name="action.edit.form" property="actionType" value="1"><html:text property="id" size="20"/></logic:equal>
            <logic:equal name="action.edit.form" property="actionType" value="2"><bean:write name="action.edit.form" property="id"/><html:hidden property="id"/>
              <logic:greaterThan name="action.edit.form" property="outstandingChanges" value="0">
                <span id="pending"><bean:message key="label.party.pending"/> (<bean:write name="action.edit.form" property="outstandingChanges"/>)</span>
              </logic:greaterThan></logic:equal></td></tr>
    <tr><th><bean:message key="person.edit.client.code"/></th><td><html:text property="clientCode" size="20"/></td></tr>
    <tr><th><bean:message key="person.edit.title"/></th><td><html:text property="title" size="10"/></td></tr>
    <tr><th><bean:message key="person.edit.first.name"/></th><td><html:text property="firstName" size="40"/></td></tr>
    <tr><th><bean:message key="person.edit.middle.name"/></th><td><html:text property="middleName" size="40"/></td></tr>
    <tr><th><bean:message key="person.edit.initial"/></th><td><html:text property="initial" size="5"/></td></tr>
    <tr><th><bean:message key="person.edit.last.name"/></th><td><html:text property="lastName" size="40"/></td></tr>
    <tr><th><bean:message key="person.edit.ipe"/></th><td><html:text property="partyLegalEntityId" size="20"/></td></tr>
    <tr><th><bean:message key="person.edit.role.id"/></th>
        <td><html:select property="roleId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="roles" value="roleId" label="roleName"/></html:select></td></tr>
    <tr><th><bean:message key="person.edit.desk.id"/></th><td><html:text property="deskId" size="20"/></td></tr>
    <tr><th><bean:message key="person.edit.location.id"/></th><td><html:text property="locationId" size="20"/></td></tr>
    <tr><th><bean:message key="person.edit.city.id"/></th>
        <td><html:select property="cityId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="cities" value="cityId" label="cityName"/></html:select></td></tr>
    <tr><th><bean:message key="person.edit.personal.mobile"/></th><td><html:text property="personalMobile" size="20"/></td></tr>
    <tr><th><bean:message key="person.edit.personal.bleeper"/></th><td><html:text property="personalBleeper" size="20"/></td></tr>
    <tr><th><bean:message key="person.edit.personnel.system.key"/></th><td><html:text property="personnelSystemKey" size="20"/></td></tr>
    <tr><th><bean:message key="person.edit.interests"/></th><td><html:text property="interests" size="60"/></td></tr>
    <tr><th><bean:message key="person.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
  </table>
  <logic:equal name="action.edit.form" property="actionType" value="1">
    <html:submit><bean:message key="button.add"/></html:submit>
    <input type="submit" formaction="<%= ctx %>/addCommitAndReturnPerson.do" value="<bean:message key="button.add.and.return"/>"/>
  </logic:equal>
  <logic:equal name="action.edit.form" property="actionType" value="2">
    <html:submit><bean:message key="button.update"/></html:submit>
    <input type="submit" formaction="<%= ctx %>/deletePerson.do" value="<bean:message key="button.delete"/>"/>
  </logic:equal>
</html:form>

<logic:equal name="action.edit.form" property="actionType" value="2">
<h2><bean:message key="header.sdr.person.aliases"/></h2>
<table border="1" id="aliases">
  <tr><th><bean:message key="person.xref.source.system"/></th><th><bean:message key="person.xref.lookup.key"/></th>
      <th><bean:message key="label.input.by"/></th><th></th></tr>
  <logic:present name="action.edit.form" property="personAliasList">
  <logic:iterate id="alias" name="action.edit.form" property="personAliasList">
  <tr>
    <td><bean:write name="alias" property="clientCode"/></td>
    <td><bean:write name="alias" property="key"/></td>
    <td><bean:write name="alias" property="inputBy"/></td>
    <td><html:form action="/deletePersonAlias">
      <html:hidden property="id"/><html:hidden property="active"/>
      <input type="hidden" name="selectedItems" value="<bean:write name="alias" property="key"/>"/>
      <input type="hidden" name="crossRefClientCode" value="<bean:write name="alias" property="clientCode"/>"/>
      <html:submit><bean:message key="button.delete"/></html:submit></html:form></td>
  </tr>
  </logic:iterate>
  </logic:present>
</table>
<html:form action="/addPersonAlias">
  <html:hidden property="id"/><html:hidden property="active"/>
  <label><bean:message key="person.xref.source.system"/>
    <html:select property="crossRefClientCode"><html:optionsCollection property="sourceSystems"/></html:select></label>
  <label><bean:message key="person.xref.lookup.key"/> <html:text property="lookupKey" size="20"/></label>
  <html:submit><bean:message key="button.add"/></html:submit>
</html:form>

<h2><bean:message key="header.sdr.party.legal.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="person.edit.first.name"/></th><th><bean:message key="person.edit.last.name"/></th>
      <th><bean:message key="person.edit.active"/></th></tr>
  <logic:present name="action.edit.form" property="personAuditList">
  <logic:iterate id="aud" name="action.edit.form" property="personAuditList">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="firstName"/></td>
    <td><bean:write name="aud" property="lastName"/></td>
    <td><bean:write name="aud" property="active"/></td>
  </tr>
  </logic:iterate>
  </logic:present>
</table>
</logic:equal>
</body>
</html>
