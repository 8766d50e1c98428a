<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- The tables the engines read: search by name and schema, the tables found. The form is EngineTablesForm under "engine.tables.form". --%>
<html>
<head><title><bean:message key="header.sdr.engine.tables"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.tables"/></h1>
<p><html:link page="/viewEngineMain.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewEngineTablesByFilteredCriteria">
  <label><bean:message key="label.engine.table.name"/> <html:text property="entityName" size="32"/></label>
  <label><bean:message key="label.engine.table.schema"/> <html:text property="entitySchema" size="32"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<logic:present name="engine.tables.form" property="engineTablesBeanList">
<table border="1" id="tables">
  <tr><th><bean:message key="label.engine.table.id"/></th><th><bean:message key="label.engine.table.name"/></th><th><bean:message key="label.engine.table.schema"/></th></tr>
  <logic:iterate id="t" name="engine.tables.form" property="engineTablesBeanList">
  <tr id="table-<bean:write name="t" property="entityId"/>">
    <td><html:link page="/viewEngineTable.do" paramId="selectedItems" paramName="t" paramProperty="entityId"><bean:write name="t" property="entityId"/></html:link></td>
    <td><bean:write name="t" property="entityName"/></td><td><bean:write name="t" property="entitySchema"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
