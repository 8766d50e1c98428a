<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- The active engines. The form is EngineListForm under "engines.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.engines"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engines"/></h1>
<p><html:link page="/viewEngineMain.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<table border="1" id="engines">
  <tr><th><bean:message key="label.engine.id"/></th><th><bean:message key="label.engine.name"/></th>
      <th><bean:message key="label.engine.valid.from"/></th><th><bean:message key="label.engine.valid.to"/></th></tr>
  <logic:iterate id="eng" name="engines.list.form" property="engineBeansList">
  <tr id="engine-<bean:write name="eng" property="engineId"/>">
    <td><bean:write name="eng" property="engineId"/></td><td><bean:write name="eng" property="engineName"/></td>
    <td><bean:write name="eng" property="validFrom" format="dd/MM/yyyy"/></td><td><bean:write name="eng" property="validTo" format="dd/MM/yyyy"/></td>
  </tr>
  </logic:iterate>
</table>
</body>
</html>
