<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<html>
<head><title><bean:message key="fdr.app.title"/> - <bean:message key="access.not.permitted.title"/></title></head>
<body>
<logic:present name="uk.co.cybenex.security.userId" scope="session">
<%@ include file="/menubar.jspf" %>
</logic:present>
<h2><bean:message key="access.not.permitted.title"/></h2>
<p><bean:message key="access.not.permitted.text"/></p>
</body>
</html>
