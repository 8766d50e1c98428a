<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- "Save changes?": SaveChangesDispatchAction.view puts the prompt's form in the request as
     "read.form"; Save goes to its update URL, Discard to its cancel URL. --%>
<html>
<head><title><bean:message key="fdr.app.title"/> - <bean:message key="save.changes.title"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h2><bean:message key="save.changes.title"/></h2>
<bean:define id="prompt" name="read.form" scope="request" type="uk.co.cybenex.fulcrum.core.forms.SaveChangesForm"/>
<p><bean:message key="save.changes.text" arg0="<%= prompt.getItemName() %>"/></p>
<form action="saveChangesUpdate.do" method="post" style="display:inline">
  <input type="hidden" name="dispatch" value="update"/>
  <input type="hidden" name="updateUrl" value="<bean:write name="prompt" property="updateUrl" ignore="true"/>"/>
  <input type="submit" value="<bean:message key="save.changes.update"/>"/>
</form>
<form action="saveChangesCancel.do" method="post" style="display:inline">
  <input type="hidden" name="dispatch" value="cancel"/>
  <input type="hidden" name="cancelUrl" value="<bean:write name="prompt" property="cancelUrl" ignore="true"/>"/>
  <input type="submit" value="<bean:message key="save.changes.cancel"/>"/>
</form>
</body>
</html>
