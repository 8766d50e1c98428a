<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- The users list: filter by user name (* for any characters), first and last name and status; a
     user's name opens the user page. The buttons act on the ticked users (copy takes exactly one);
     each posts to its own path, which forwards to the list action with the method named. The form is
     UsersForm under "user.details.list.form". --%>
<html>
<head><title>Users</title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1>Users</h1>
<div class="errors"><html:messages id="error"><p><bean:write name="error"/></p></html:messages></div>
<div class="messages"><html:messages id="message" message="true"><p><bean:write name="message"/></p></html:messages></div>
<html:form action="/users">
  <p>
    <label>User name <html:text property="userName" size="20"/></label>
    <label>First name <html:text property="firstName" size="20"/></label>
    <label>Last name <html:text property="lastName" size="20"/></label>
    <label>Status
      <html:select property="accountLocked">
        <html:option value="">All</html:option>
        <html:option value="0">Enabled</html:option>
        <html:option value="1">Disabled</html:option>
      </html:select></label>
    <button type="submit" formaction="<html:rewrite page='/searchUsers.do'/>">Search</button>
  </p>
  <table border="1" id="users">
    <tr><th></th><th>User name</th><th>First name</th><th>Last name</th><th>Department</th><th>Email address</th>
        <th>Status</th><th>Last logon</th></tr>
    <logic:notEmpty name="user.details.list.form" property="usersList">
    <logic:iterate id="user" name="user.details.list.form" property="usersList" type="uk.co.cybenex.fulcrum.core.usermanagement.view.UserBean">
    <tr class="user">
      <td><html:multibox property="selectedItems"><bean:write name="user" property="userId"/></html:multibox></td>
      <td><html:link page="/viewUser.do" paramId="userId" paramName="user" paramProperty="userId"><bean:write name="user" property="userName"/></html:link></td>
      <td><bean:write name="user" property="firstName" ignore="true"/></td>
      <td><bean:write name="user" property="lastName" ignore="true"/></td>
      <td><bean:write name="user" property="departmentName" ignore="true"/></td>
      <td><bean:write name="user" property="emailAddress" ignore="true"/></td>
      <td><%= "1".equals(user.getAccountLocked()) ? "Disabled" : "Enabled" %></td>
      <td><bean:write name="user" property="lastSuccessfulLogin" format="dd/MM/yyyy HH:mm" ignore="true"/></td>
    </tr>
    </logic:iterate>
    </logic:notEmpty>
  </table>
  <p>
    <html:link page="/addUser.do">Add a user</html:link>
    <button type="submit" formaction="<html:rewrite page='/copyUser.do'/>">Copy</button>
    <button type="submit" formaction="<html:rewrite page='/disableUsers.do'/>">Disable</button>
    <button type="submit" formaction="<html:rewrite page='/enableUsers.do'/>">Enable</button>
    <button type="submit" formaction="<html:rewrite page='/deleteUsers.do'/>">Delete</button>
  </p>
</html:form>
</body>
</html>
