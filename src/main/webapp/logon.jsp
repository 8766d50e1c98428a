<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<html>
<head><title><bean:message key="fdr.app.title"/> - <bean:message key="logon.title"/></title></head>
<body>
<h2><bean:message key="fdr.app.title"/></h2>
<html:errors/>
<html:form action="/logon" focus="username">
  <table>
    <tr><td><bean:message key="logon.user.name"/></td><td><html:text property="username" size="20" maxlength="20"/></td></tr>
    <tr><td><bean:message key="logon.password"/></td><td><html:password property="password" size="20" maxlength="20" redisplay="false"/></td></tr>
    <tr><td></td><td><html:submit><bean:message key="logon.button"/></html:submit></td></tr>
  </table>
</html:form>
</body>
</html>
