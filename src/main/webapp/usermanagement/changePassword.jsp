<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Change one's own password: from the menu, or right after a logon whose account demands a new
     password (forcePasswordChange). The old password, the new one and its confirmation post to
     /changePasswd. The form is BasePasswordForm under "change.passwd.form". --%>
<html>
<head><title>Change password</title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1>Change password</h1>
<logic:equal name="change.passwd.form" property="forcePasswordChange" value="true">
  <p id="forced">Your password has expired or was set by an administrator: please choose a new one.</p>
</logic:equal>
<div class="errors"><html:messages id="error"><p><bean:write name="error"/></p></html:messages></div>
<html:form action="/changePassword">
  <table>
    <tr><td>Old password</td><td><html:password property="oldPassword" size="20" redisplay="false"/></td></tr>
    <tr><td>New password</td><td><html:password property="password" size="20" redisplay="false"/></td></tr>
    <tr><td>Confirm new password</td><td><html:password property="confirmPassword" size="20" redisplay="false"/></td></tr>
  </table>
  <p>At least 8 characters, with a digit, an upper case and a lower case letter; not your user name,
     nor one of your last passwords.</p>
  <button type="submit" formaction="<html:rewrite page='/changePasswd.do'/>">Change password</button>
</html:form>
</body>
</html>
