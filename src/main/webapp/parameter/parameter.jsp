<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- A global parameter: the empty page that adding gives (GlobalParameterDetailsDispatchAction
     stores no parameter). The form is GlobalParameterDetailsForm under "parameter.form". --%>
<html>
<head><title><bean:message key="header.sdr.parameter"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.parameter"/></h1>
<p><html:link page="/parametersBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<html:form action="/addParameter">
  <table>
    <tr><th><bean:message key="parameter.list.lpg.name"/></th><td><html:text property="logicalProcessingGroupName" size="40"/></td></tr>
    <tr><th><bean:message key="parameter.list.system.instance"/></th><td><html:text property="systemInstanceId" size="20"/></td></tr>
    <tr><th><bean:message key="parameter.list.processing.calendar"/></th><td><html:text property="processingCalendarName" size="40"/></td></tr>
    <tr><th><bean:message key="parameter.list.enviroment.name"/></th><td><html:text property="enviromentName" size="40"/></td></tr>
  </table>
  <html:submit><bean:message key="button.add"/></html:submit>
</html:form>
</body>
</html>
