<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One table that the engines read. The form is EngineTableForm under "engine.table.form". --%>
<html>
<head><title><bean:message key="header.sdr.engine.table"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.table"/></h1>
<p><html:link page="/engineTablesBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<table id="details">
  <tr><th><bean:message key="label.engine.table.id"/></th><td><bean:write name="engine.table.form" property="entityId" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.table.name"/></th><td><bean:write name="engine.table.form" property="entityName" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.table.schema"/></th><td><bean:write name="engine.table.form" property="entitySchema" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.table.description"/></th><td><bean:write name="engine.table.form" property="entityDesc" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.table.available"/></th><td><bean:write name="engine.table.form" property="entityAvailToEngine" ignore="true"/></td></tr>
</table>
</body>
</html>
