<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<html>
<head><title><bean:message key="fdr.app.title"/> - <bean:message key="sso.error.title"/></title></head>
<body>
<h2><bean:message key="sso.error.title"/></h2>
<p><bean:message key="sso.error.text"/></p>
<html:errors/>
</body>
</html>
