<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Adjustment access group: its name, the largest amount its members may authorise in the dates
     given, whether a member may authorise their own lines; the adjustment types in the group (a
     type ticked here moves into it, one unticked leaves it); each other user's privileges on the
     group's types. On submit the ticked and unticked type ids go as two comma lists ("null" for
     none), as AdjustmentsDAO.setAdjustmentTypeToAccessgroup takes them. The form is
     AdjustmentAccessgroupForm under "adjustment.accessgroup.form". --%>
<html>
<head><title><bean:message key="header.adjustment.accessgroup"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment.accessgroup"/> <bean:write name="adjustment.accessgroup.form" property="accessgroupId" ignore="true"/></h1>
<div class="errors"><html:errors/></div>
<p><html:link page="/adjustmentAccessgroupsBack.do"><bean:message key="button.back"/></html:link></p>
<script type="text/javascript">
  /* the ticked types join the group, the others leave it */
  function typeLists(form) {
    var its = [], all = [];
    for (var i = 0; i < form.elements.length; i++) {
      var e = form.elements[i];
      if (e.name != "typeInGroup") continue;
      (e.checked ? its : all).push(e.value);
    }
    form.selectedItsAdjustmentTypes.value = its.length ? its.join(",") : "null";
    form.selectedAllAdjustmentTypes.value = all.length ? all.join(",") : "null";
    return true;
  }
</script>
<% uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentAccessgroupForm groupForm =
       (uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentAccessgroupForm) request.getAttribute("adjustment.accessgroup.form");
   String formAction = groupForm != null && "create".equals(groupForm.getViewType()) ? "/addAccessgroup" : "/updateAccessgroup"; %>
<html:form action="<%= formAction %>" onsubmit="return typeLists(this)">
  <html:hidden property="accessgroupId"/><html:hidden property="viewType"/><html:hidden property="backFormsPath"/>
  <html:hidden property="selectedItsAdjustmentTypes" value="null"/><html:hidden property="selectedAllAdjustmentTypes" value="null"/>
  <table>
    <tr><th><bean:message key="label.adjustment.accessgroup.name"/></th><td><html:text property="accessgroupName" size="40"/></td></tr>
    <tr><th><bean:message key="label.adjustment.accessgroup.max.authorise"/></th><td><html:text property="maxAdjAmountAuthorise" size="14"/></td></tr>
    <tr><th><bean:message key="label.adjustment.accessgroup.max.auth.valid.from"/></th><td><html:text property="maxAuthValidFromString" size="10"/></td></tr>
    <tr><th><bean:message key="label.adjustment.accessgroup.max.auth.valid.to"/></th><td><html:text property="maxAuthValidToString" size="10"/></td></tr>
    <tr><th><bean:message key="label.adjustment.accessgroup.self.authorise"/></th>
        <td><html:select property="selfAuthorise"><html:option value="N">No</html:option><html:option value="Y">Yes</html:option></html:select></td></tr>
  </table>
  <h2><bean:message key="label.adjustment.accessgroup.types"/></h2>
  <table border="1" id="types">
    <logic:iterate id="t" name="adjustment.accessgroup.form" property="itsAdjustmentTypes">
    <tr><td><input type="checkbox" name="typeInGroup" value="<bean:write name="t" property="adjustmentTypeId"/>" checked="checked"/></td>
        <td><bean:write name="t" property="adjustmentTypeId"/> - <bean:write name="t" property="typeDescription"/></td></tr>
    </logic:iterate>
    <logic:iterate id="t" name="adjustment.accessgroup.form" property="allAdjustmentTypes">
    <tr><td><input type="checkbox" name="typeInGroup" value="<bean:write name="t" property="adjustmentTypeId"/>"/></td>
        <td><bean:write name="t" property="adjustmentTypeId"/> - <bean:write name="t" property="typeDescription"/></td></tr>
    </logic:iterate>
  </table>
  <h2><bean:message key="label.adjustment.accessgroup.users"/></h2>
  <table border="1" id="users">
    <tr><th><bean:message key="label.user"/></th><th>VIEW</th><th>CREATE</th><th>EDIT</th><th>DELETE</th><th>VALIDATE</th><th>AUTHORISE</th><th>EXECUTE</th></tr>
    <logic:iterate id="u" name="adjustment.accessgroup.form" property="adjustmentAccessgroupUsers" indexId="i">
    <tr id="user-<bean:write name="u" property="userId"/>"><td><bean:write name="u" property="userDisplay"/>
          <input type="hidden" name="grantedAccessgroups[<%= i %>].userId" value="<bean:write name="u" property="userId"/>"/></td>
      <% for (String p : new String[] { "view", "create", "edit", "delete", "validate", "authorise", "execute" }) { %>
      <td><input type="checkbox" name="grantedAccessgroups[<%= i %>].<%= p %>" value="true"
          <%= Boolean.TRUE.equals(org.apache.commons.beanutils.PropertyUtils.getProperty(u, p)) ? "checked=\"checked\"" : "" %>/></td>
      <% } %>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.save"/></html:submit>
</html:form>
</body>
</html>
