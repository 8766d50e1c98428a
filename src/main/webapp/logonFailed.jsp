<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<html>
<head><title><bean:message key="fdr.app.title"/> - <bean:message key="logon.failed.title"/></title></head>
<body>
<h2><bean:message key="logon.failed.title"/></h2>
<html:errors/>
<form action="logon.do" method="post">
  <table>
    <tr><td><bean:message key="logon.user.name"/></td><td><input type="text" name="username" size="20" maxlength="20"/></td></tr>
    <tr><td><bean:message key="logon.password"/></td><td><input type="password" name="password" size="20" maxlength="20"/></td></tr>
    <tr><td></td><td><input type="submit" value="<bean:message key="logon.button"/>"/></td></tr>
  </table>
</form>
</body>
</html>
