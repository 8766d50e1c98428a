<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%-- Error management: what a refused or failed request reports. --%>
<html>
<head><title>Error management</title></head>
<body>
<%@ include file="links.jspf" %>
<h1>Error management</h1>
<div class="errors"><html:errors/></div>
</body>
</html>
