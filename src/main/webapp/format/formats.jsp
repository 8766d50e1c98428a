<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Formats: search by id, name and active flag, the formats found (with their pending changes),
     delete the ticked ones, add a format. The form is FormatsListForm under "formats.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.formats"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.formats"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewFormatsByFilteredCriteria">
  <label><bean:message key="format.edit.format.id"/> <html:text property="formatId" size="20"/></label>
  <label><bean:message key="format.edit.format.name"/> <html:text property="formatName" size="30"/></label>
  <label><bean:message key="format.edit.format.active"/>
    <html:select property="active"><html:option value="">&nbsp;</html:option><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddFormat.do"><bean:message key="button.add.format"/></html:link></p>
<logic:present name="formats.list.form" property="formatsBeansList">
<html:form action="/deleteFormat">
  <html:hidden property="formatId"/><html:hidden property="formatName"/><html:hidden property="active"/>
  <table border="1" id="formats">
    <tr><th></th><th><bean:message key="format.edit.format.id"/></th><th><bean:message key="format.edit.format.name"/></th>
        <th><bean:message key="format.edit.format.active"/></th><th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="f" name="formats.list.form" property="formatsBeansList">
    <tr id="format-<bean:write name="f" property="formatId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="f" property="formatId"/></html:multibox></td>
      <td><html:link page="/viewFormat.do" paramId="formatId" paramName="f" paramProperty="formatId"><bean:write name="f" property="formatId"/></html:link></td>
      <td><bean:write name="f" property="formatName"/></td>
      <td><bean:write name="f" property="active"/></td>
      <td class="pending"><logic:greaterThan name="f" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="f" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
