<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<html>
<head><title><bean:message key="fdr.app.title"/> - <bean:message key="error.title"/></title></head>
<body>
<logic:present name="uk.co.cybenex.security.userId" scope="session">
<%@ include file="/menubar.jspf" %>
</logic:present>
<h2><bean:message key="error.title"/></h2>
<html:errors/>
<logic:notPresent name="uk.co.cybenex.security.userId" scope="session">
<p><a href="welcome.do"><bean:message key="logon.title"/></a></p>
</logic:notPresent>
</body>
</html>
