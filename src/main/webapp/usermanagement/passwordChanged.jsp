<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- The password was changed (PasswordChangeDispatchAction.changePasswd, success). --%>
<html>
<head><title>Password changed</title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1>Password changed</h1>
<p id="changed">Your password has been changed.</p>
<p><html:link page="/home.do">Home</html:link></p>
</body>
</html>
