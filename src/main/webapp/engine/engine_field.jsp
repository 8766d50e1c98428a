<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One field of an engine table. The form is EngineFieldForm under "engine.field.form". --%>
<html>
<head><title><bean:message key="header.sdr.engine.field"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.field"/></h1>
<p><html:link page="/engineFieldsBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<table id="details">
  <tr><th><bean:message key="label.engine.field.id"/></th><td><bean:write name="engine.field.form" property="attributeId" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.field.name"/></th><td><bean:write name="engine.field.form" property="attributeName" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.table.id"/></th><td><bean:write name="engine.field.form" property="entityId" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.field.type"/></th><td><bean:write name="engine.field.form" property="attributeType" ignore="true"/></td></tr>
  <tr><th><bean:message key="label.engine.field.description"/></th><td><bean:write name="engine.field.form" property="attributeDesc" ignore="true"/></td></tr>
</table>
</body>
</html>
