<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- The engine explorer (Engines, Engine Maintenance): links to the engine static data pages. The
     form is EngineMainForm under "engine". --%>
<html>
<head><title><bean:message key="header.sdr.engine.main"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.main"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<ul id="explorer">
  <li><html:link page="/viewEngines.do"><bean:message key="header.sdr.engines"/></html:link></li>
  <li><html:link page="/viewEngineTables.do"><bean:message key="header.sdr.engine.tables"/></html:link></li>
  <li><html:link page="/viewEngineFields.do"><bean:message key="header.sdr.engine.fields"/></html:link></li>
  <li><html:link page="/viewEngineMappings.do"><bean:message key="header.sdr.engine.mappings"/></html:link></li>
  <li><html:link page="/viewEngineProcesses.do"><bean:message key="header.sdr.engine.processes"/></html:link></li>
  <li><html:link page="/viewEngineParameterSets.do"><bean:message key="header.sdr.engine.parameter.sets"/></html:link></li>
  <li><html:link page="/viewEngineFilterSets.do"><bean:message key="header.sdr.engine.filter.sets"/></html:link></li>
  <li><html:link page="/viewEngineRunControl.do"><bean:message key="header.sdr.engine.run.controls"/></html:link></li>
  <li><html:link page="/viewEngineRunHistory.do"><bean:message key="header.sdr.engine.run.history"/></html:link></li>
</ul>
</body>
</html>
