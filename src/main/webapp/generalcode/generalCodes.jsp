<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- General codes: search by code, code type, client code and active flag; the codes found (with
     their changes waiting for authorisation); delete the ticked ones; add a code. A code's link
     opens it for editing. The form is GeneralCodesListForm under "general.codes.list.form"; a code
     is selected as <code>general_code_sperator<type>. --%>
<html>
<head><title><bean:message key="header.general.codes"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.general.codes"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/searchGeneralCodes">
  <label><bean:message key="general.codes.search.id"/> <html:text property="genaralCodeId" size="20"/></label>
  <label><bean:message key="general.codes.search.type.id"/>
    <html:select property="codeTypeId"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection property="codeTypeIdList" value="codeTypeId" label="description"/></html:select></label>
  <label><bean:message key="general.codes.search.client.code"/> <html:text property="clientCode" size="20"/></label>
  <label><bean:message key="general.codes.search.active.flag"/> <html:text property="active" size="1"/></label>
  <html:submit><bean:message key="general.codes.control.search"/></html:submit>
</html:form>
<p><html:link page="/addGeneralCode.do"><bean:message key="general.codes.control.add"/></html:link></p>
<logic:present name="general.codes.list.form" property="generalCodesBeanList">
<html:form action="/deleteGeneralCodes">
  <table border="1" id="generalCodes">
    <tr><th></th><th><bean:message key="general.codes.id"/></th><th><bean:message key="general.codes.type.id"/></th>
        <th><bean:message key="general.codes.client.code"/></th><th><bean:message key="general.codes.description"/></th>
        <th><bean:message key="general.codes.active"/></th><th><bean:message key="general.codes.pending"/></th></tr>
    <logic:iterate id="gc" name="general.codes.list.form" property="generalCodesBeanList">
    <bean:define id="codeKey" type="java.lang.String"><bean:write name="gc" property="codeId"/>general_code_sperator<bean:write name="gc" property="typeId"/></bean:define>
    <tr id="code-<bean:write name="gc" property="typeId"/>-<bean:write name="gc" property="codeId"/>">
      <td><html:multibox property="selectedItems" value="<%= codeKey %>"/></td>
      <td><html:link page='<%= "/viewGeneralCode.do?selectedItems=" + java.net.URLEncoder.encode(codeKey, "UTF-8") %>'><bean:write name="gc" property="codeId"/></html:link></td>
      <td><bean:write name="gc" property="typeId"/> - <bean:write name="gc" property="codeTypeDesc"/></td>
      <td><bean:write name="gc" property="clientCode"/></td>
      <td><bean:write name="gc" property="description"/></td>
      <td><bean:write name="gc" property="active"/></td>
      <td class="pending"><logic:greaterThan name="gc" property="outstandingChanges" value="0"><bean:write name="gc" property="outstandingChanges"/></logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="general.codes.control.delete"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
