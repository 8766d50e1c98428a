<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One user: a new user (user id 0: added, or copied from another user) or an existing one, with its
     roles, entities, departments and adjustment access groups. Each list shows the user's own entries
     selected; on saving, the selected ones go to the hidden field of the list as ids separated by ";"
     (selectedUserRoles, selectedUserEntities, selectedUserDepartments), which start with the user's own.
     Save posts to /updateUser (adds or changes), Delete to /deleteUser. The form is UserForm under
     "user.details.form". --%>
<bean:define id="userForm" name="user.details.form" type="uk.co.cybenex.fulcrum.core.usermanagement.view.UserForm"/>
<% boolean newUser = userForm.getUserId() < 1; %>
<html>
<head><title>User details</title>
<script type="text/javascript">
  /* the selected options of each list go to its hidden field as ids separated by ";" */
  function joinSelections(form) {
    var lists = ["Roles", "Entities", "Departments"];
    for (var i = 0; i < lists.length; i++) {
      var select = document.getElementById("list" + lists[i]), ids = [];
      for (var j = 0; j < select.options.length; j++)
        if (select.options[j].selected) ids.push(select.options[j].value);
      form.elements["selectedUser" + lists[i]].value = ids.join(";");
    }
  }
</script>
</head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><%= newUser ? "New user" : "User details" %></h1>
<div class="errors"><html:messages id="error"><p><bean:write name="error"/></p></html:messages></div>
<div class="messages"><html:messages id="message" message="true"><p><bean:write name="message"/></p></html:messages></div>
<html:form action="/user" onsubmit="joinSelections(this)">
  <html:hidden property="userId"/>
  <table id="details">
    <tr><td>User name</td><td>
      <% if (newUser) { %><html:text property="userName" size="20"/>
      <% } else { %><html:hidden property="userName" write="true"/><% } %></td></tr>
    <tr><td>First name</td><td><html:text property="firstName" size="40"/></td></tr>
    <tr><td>Last name</td><td><html:text property="lastName" size="40"/></td></tr>
    <tr><td>Email address</td><td><html:text property="emailAddress" size="40"/></td></tr>
    <tr><td>Description</td><td><html:text property="description" size="60"/></td></tr>
    <tr><td>Department</td><td>
      <html:select property="department">
        <logic:present name="user.details.form" property="allDepartmentsDrpDwn">
        <html:optionsCollection property="allDepartmentsDrpDwn"/>
        </logic:present>
      </html:select></td></tr>
    <tr><td>Default entity</td><td>
      <html:select property="defaultEntity">
        <logic:present name="user.details.form" property="userEntities">
        <html:optionsCollection property="userEntities"/>
        </logic:present>
        <logic:present name="user.details.form" property="allEntities">
        <html:optionsCollection property="allEntities"/>
        </logic:present>
      </html:select></td></tr>
    <tr><td>Password expiry period (days)</td><td><html:text property="expiryPeriod" size="3"/></td></tr>
    <% if (!newUser) { %>
    <tr><td>Group</td><td>
      <html:select property="groupId">
        <logic:present name="user.details.form" property="allGroups">
        <html:optionsCollection property="allGroups"/>
        </logic:present>
      </html:select></td></tr>
    <tr><td>Status</td><td><span id="accountStatus"><bean:write name="user.details.form" property="accountStatus"/></span>
      <html:checkbox property="statusChanged">change to</html:checkbox>
      <html:select property="accountLocked">
        <html:option value="0">Enabled</html:option>
        <html:option value="1">Disabled</html:option>
      </html:select></td></tr>
    <tr><td>Last logon</td><td><bean:write name="user.details.form" property="lastSuccessfulLogin" format="dd/MM/yyyy HH:mm" ignore="true"/></td></tr>
    <tr><td>Password last changed</td><td><bean:write name="user.details.form" property="passwordLastChanged" format="dd/MM/yyyy HH:mm" ignore="true"/></td></tr>
    <tr><td>Reset the password</td><td><html:checkbox property="updatePassword">set the password below</html:checkbox></td></tr>
    <% } else { %>
    <input type="hidden" name="updatePassword" value="true"/>
    <% } %>
    <tr><td>Password</td><td><html:password property="password" size="20" redisplay="false"/></td></tr>
    <tr><td>Confirm password</td><td><html:password property="confirmPassword" size="20" redisplay="false"/></td></tr>
  </table>

  <h2>Roles, entities and departments</h2>
  <table id="lists">
    <tr><th>Roles</th><th>Entities</th><th>Departments</th></tr>
    <tr>
      <td><select id="listRoles" multiple="multiple" size="8">
        <logic:present name="user.details.form" property="userRoles">
        <logic:iterate id="item" name="user.details.form" property="userRoles" type="org.apache.struts.util.LabelValueBean">
        <option value="<bean:write name="item" property="value"/>" selected="selected"><bean:write name="item" property="label"/></option>
        </logic:iterate></logic:present>
        <logic:present name="user.details.form" property="allRoles">
        <logic:iterate id="item" name="user.details.form" property="allRoles" type="org.apache.struts.util.LabelValueBean">
        <option value="<bean:write name="item" property="value"/>"><bean:write name="item" property="label"/></option>
        </logic:iterate></logic:present>
      </select></td>
      <td><select id="listEntities" multiple="multiple" size="8">
        <logic:present name="user.details.form" property="userEntities">
        <logic:iterate id="item" name="user.details.form" property="userEntities" type="org.apache.struts.util.LabelValueBean">
        <option value="<bean:write name="item" property="value"/>" selected="selected"><bean:write name="item" property="label"/></option>
        </logic:iterate></logic:present>
        <logic:present name="user.details.form" property="allEntities">
        <logic:iterate id="item" name="user.details.form" property="allEntities" type="org.apache.struts.util.LabelValueBean">
        <option value="<bean:write name="item" property="value"/>"><bean:write name="item" property="label"/></option>
        </logic:iterate></logic:present>
      </select></td>
      <td><select id="listDepartments" multiple="multiple" size="8">
        <logic:present name="user.details.form" property="userDepartments">
        <logic:iterate id="item" name="user.details.form" property="userDepartments" type="org.apache.struts.util.LabelValueBean">
        <option value="<bean:write name="item" property="value"/>" selected="selected"><bean:write name="item" property="label"/></option>
        </logic:iterate></logic:present>
        <logic:present name="user.details.form" property="allDepartments">
        <logic:iterate id="item" name="user.details.form" property="allDepartments" type="org.apache.struts.util.LabelValueBean">
        <option value="<bean:write name="item" property="value"/>"><bean:write name="item" property="label"/></option>
        </logic:iterate></logic:present>
      </select></td>
    </tr>
  </table>
  <%-- the user's own entries, as they stand, for a save without the script --%>
  <input type="hidden" name="selectedUserRoles" value="<logic:present name="user.details.form" property="userRoles"><logic:iterate id="item" name="user.details.form" property="userRoles"><bean:write name="item" property="value"/>;</logic:iterate></logic:present>"/>
  <input type="hidden" name="selectedUserEntities" value="<logic:present name="user.details.form" property="userEntities"><logic:iterate id="item" name="user.details.form" property="userEntities"><bean:write name="item" property="value"/>;</logic:iterate></logic:present>"/>
  <input type="hidden" name="selectedUserDepartments" value="<logic:present name="user.details.form" property="userDepartments"><logic:iterate id="item" name="user.details.form" property="userDepartments"><bean:write name="item" property="value"/>;</logic:iterate></logic:present>"/>

  <logic:equal name="user.details.form" property="adjustmentsAvailable" value="true">
  <logic:notEmpty name="user.details.form" property="userAdjustmentAccessgroups">
  <h2>Adjustment access groups</h2>
  <input type="hidden" name="adjustmentAccessgroupsChanged" value="true"/>
  <table border="1" id="accessgroups">
    <tr><th>Access group</th><th>View</th><th>Create</th><th>Edit</th><th>Delete</th><th>Validate</th><th>Authorise</th><th>Execute</th></tr>
    <logic:iterate id="group" name="user.details.form" property="userAdjustmentAccessgroups" indexId="i"
                   type="uk.co.cybenex.fulcrum.core.usermanagement.model.AdjustmentAccessgroupDO">
    <% String row = "grantedAccessgroups[" + i + "]."; %>
    <tr class="accessgroup">
      <td><input type="hidden" name="<%= row %>adjustmentAccessgroupId" value="<bean:write name="group" property="adjustmentAccessgroupId"/>"/>
          <input type="hidden" name="<%= row %>adjustmentAccessgroupName" value="<bean:write name="group" property="adjustmentAccessgroupName"/>"/>
          <bean:write name="group" property="adjustmentAccessgroupName"/></td>
      <td><input type="checkbox" name="<%= row %>view" value="true" <%= group.isView() ? "checked=\"checked\"" : "" %>/></td>
      <td><input type="checkbox" name="<%= row %>create" value="true" <%= group.isCreate() ? "checked=\"checked\"" : "" %>/></td>
      <td><input type="checkbox" name="<%= row %>edit" value="true" <%= group.isEdit() ? "checked=\"checked\"" : "" %>/></td>
      <td><input type="checkbox" name="<%= row %>delete" value="true" <%= group.isDelete() ? "checked=\"checked\"" : "" %>/></td>
      <td><input type="checkbox" name="<%= row %>validate" value="true" <%= group.isValidate() ? "checked=\"checked\"" : "" %>/></td>
      <td><input type="checkbox" name="<%= row %>authorise" value="true" <%= group.isAuthorise() ? "checked=\"checked\"" : "" %>/></td>
      <td><input type="checkbox" name="<%= row %>execute" value="true" <%= group.isExecute() ? "checked=\"checked\"" : "" %>/></td>
    </tr>
    </logic:iterate>
  </table>
  </logic:notEmpty>
  </logic:equal>

  <p>
    <button type="submit" formaction="<html:rewrite page='/updateUser.do'/>">Save</button>
    <% if (!newUser) { %>
    <button type="submit" formaction="<html:rewrite page='/deleteUser.do'/>">Delete</button>
    <% } %>
    <html:link page="/usersBack.do">Back to the users</html:link>
  </p>
</html:form>
</body>
</html>
