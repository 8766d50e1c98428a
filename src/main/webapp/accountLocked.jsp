<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<html>
<head><title><bean:message key="fdr.app.title"/> - <bean:message key="account.locked.title"/></title></head>
<body>
<h2><bean:message key="account.locked.title"/></h2>
<html:errors/>
<p><a href="welcome.do"><bean:message key="logon.again"/></a></p>
</body>
</html>
