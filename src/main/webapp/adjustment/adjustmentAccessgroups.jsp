<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Adjustment access groups (Access Control): search by id and name, open the ticked group, add
     one, delete the ticked ones. The form is AdjustmentAccessgroupsForm under
     "adjustment.accessgroups.form". --%>
<html>
<head><title><bean:message key="header.adjustment.accessgroups"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment.accessgroups"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewAdjustmentAccessgroupsByFilteredCriteria">
  <label><bean:message key="label.adjustment.accessgroup.id"/> <html:text property="accessgroupId" size="8"/></label>
  <label><bean:message key="label.adjustment.accessgroup.name"/> <html:text property="accessgroupName" size="20"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddAdjustmentAccessgroup.do"><bean:message key="button.adjustment.accessgroup.add"/></html:link></p>
<logic:present name="adjustment.accessgroups.form" property="adjustmentAccessgroupsBeanList">
<html:form action="/viewAdjustmentAccessgroup">
  <table border="1" id="accessgroups">
    <tr><th></th><th><bean:message key="label.adjustment.accessgroup.name"/></th>
        <th><bean:message key="label.adjustment.accessgroup.max.authorise"/></th><th><bean:message key="label.adjustment.accessgroup.self.authorise"/></th>
        <th><bean:message key="label.adjustment.accessgroup.types"/></th></tr>
    <logic:iterate id="grp" name="adjustment.accessgroups.form" property="adjustmentAccessgroupsBeanList">
    <tr id="accessgroup-<bean:write name="grp" property="accessgroupId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="grp" property="accessgroupIdContains"/></html:multibox></td>
      <td><bean:write name="grp" property="accessgroupDisplay"/></td><td><bean:write name="grp" property="maxAdjAmountAuthorise" ignore="true"/></td>
      <td><bean:write name="grp" property="selfAuthoriseDisplay"/></td><td><bean:write name="grp" property="containsTypes"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.open"/></html:submit>
  <html:submit onclick="this.form.action='deleteAdjustmentAccessgroups.do'"><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
