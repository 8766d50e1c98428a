<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- The home page: HomeAction puts the system status, the feeds and the entities' business dates in
     the request as "home.page" (SystemForm); LogonAction adds "logon.form" right after a logon. --%>
<html>
<head><title><bean:message key="fdr.app.title"/> - <bean:message key="home.title"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h2><bean:message key="home.title"/></h2>
<html:errors/>
<logic:present name="logon.form" scope="request">
  <p><bean:message key="logon.last.successful"/>:
     <bean:write name="logon.form" property="lastSuccessfulLogin" format="dd/MM/yyyy HH:mm" ignore="true"/></p>
</logic:present>
<bean:define id="home" name="home.page" scope="request" type="uk.co.cybenex.fulcrum.core.system.view.SystemForm"/>
<logic:equal name="home" property="licenseAlreadyExpired" value="true">
  <p class="warning"><bean:message key="home.licence.expired"/></p>
</logic:equal>
<logic:equal name="home" property="licenseExpirationWarning" value="true">
  <p class="warning"><bean:message key="home.licence.warning" arg0="<%= home.getWillExpireIn() %>"/></p>
</logic:equal>
<logic:equal name="home" property="entityDisabled" value="true">
  <p class="warning"><bean:message key="home.entity.disabled"/></p>
</logic:equal>

<h3><bean:message key="home.system.status"/></h3>
<table id="systemStatus" border="1" cellspacing="0" cellpadding="3">
  <tr><td><bean:message key="home.system.status"/></td>
      <td><logic:equal name="home" property="systemStatus" value="A"><bean:message key="home.system.status.A"/></logic:equal>
          <logic:notEqual name="home" property="systemStatus" value="A"><bean:message key="home.system.status.N"/></logic:notEqual></td></tr>
  <tr><td><bean:message key="home.business.date"/></td><td><bean:write name="businessDate" scope="session" ignore="true"/></td></tr>
</table>
<h3><bean:message key="home.errors"/></h3>
<table id="errorCounts" border="1" cellspacing="0" cellpadding="3">
  <tr><td><bean:message key="home.errors.technical"/></td><td><bean:write name="home" property="technicalErrors"/></td>
      <td><bean:message key="home.errors.warnings"/></td><td><bean:write name="home" property="warnings"/></td></tr>
  <tr><td><bean:message key="home.errors.validation"/></td><td><bean:write name="home" property="validationErrors"/></td>
      <td><bean:message key="home.errors.errors"/></td><td><bean:write name="home" property="errors"/></td></tr>
  <tr><td><bean:message key="home.errors.lifecycle"/></td><td><bean:write name="home" property="lifeCycleErrors"/></td>
      <td><bean:message key="home.errors.critical"/></td><td><bean:write name="home" property="criticalErrors"/></td></tr>
  <tr><td><bean:message key="home.errors.other"/></td><td><bean:write name="home" property="otherErrors"/></td><td></td><td></td></tr>
</table>

<h3><bean:message key="home.feed.monitor"/></h3>
<table id="feedMonitor" border="1" cellspacing="0" cellpadding="3">
  <tr><th><bean:message key="home.feed.id"/></th><th><bean:message key="home.feed.file"/></th>
      <th><bean:message key="home.feed.received"/></th><th><bean:message key="home.feed.received.time"/></th>
      <th><bean:message key="home.feed.loaded"/></th><th><bean:message key="home.feed.loaded.time"/></th></tr>
  <logic:present name="home" property="feedMonitorItems">
  <logic:iterate id="feed" name="home" property="feedMonitorItems">
  <tr><td><bean:write name="feed" property="fileId"/></td><td><bean:write name="feed" property="fileName"/></td>
      <td><bean:write name="feed" property="recordsReceived"/></td><td><bean:write name="feed" property="receivedTime" format="dd/MM/yyyy HH:mm:ss" ignore="true"/></td>
      <td><bean:write name="feed" property="recordsLoaded"/></td><td><bean:write name="feed" property="loadedTime" format="dd/MM/yyyy HH:mm:ss" ignore="true"/></td></tr>
  </logic:iterate>
  </logic:present>
</table>

<h3><bean:message key="home.entities"/></h3>
<table id="entityDates" border="1" cellspacing="0" cellpadding="3">
  <tr><th><bean:message key="home.entity"/></th><th><bean:message key="home.entity.business.date"/></th>
      <th><bean:message key="home.entity.reporting.date"/></th></tr>
  <logic:present name="home" property="slrEntities">
  <logic:iterate id="entity" name="home" property="slrEntities">
  <tr><td><bean:write name="entity" property="entity"/></td>
      <td><bean:write name="entity" property="businessDate" format="dd/MM/yyyy" ignore="true"/></td>
      <td><bean:write name="entity" property="previousBusinessDay" format="dd/MM/yyyy" ignore="true"/></td></tr>
  </logic:iterate>
  </logic:present>
</table>
</body>
</html>
