<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Engine filter sets: search by name and active flag, the sets found with their pending changes, delete the ticked ones, add a set. The form is EngineFilterSetsListForm under "engine.filter.sets.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.engine.filter.sets"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.filter.sets"/></h1>
<p><html:link page="/viewEngineMain.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewEngineFilterSetsByFilteredCriteria">
  <label><bean:message key="label.engine.filter.set.name"/> <html:text property="filterSetName" size="40"/></label>
  <label><bean:message key="label.engine.active"/> <html:select property="active"><html:option value="">&nbsp;</html:option><html:option value="A">Active</html:option><html:option value="I">Deleted</html:option></html:select></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddEngineFilterSet.do"><bean:message key="button.add.engine.filter.set"/></html:link></p>
<logic:present name="engine.filter.sets.list.form" property="engineFilterSetsBeanList">
<html:form action="/deleteEngineFilterSets">
  <html:hidden property="filterSetName"/><html:hidden property="active"/>
  <table border="1" id="filterSets">
    <tr><th></th><th><bean:message key="label.engine.filter.set.id"/></th><th><bean:message key="label.engine.filter.set.name"/></th><th><bean:message key="label.engine.active"/></th><th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="fs" name="engine.filter.sets.list.form" property="engineFilterSetsBeanList">
    <tr id="filterSet-<bean:write name="fs" property="filterSetId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="fs" property="key"/></html:multibox></td>
      <td><html:link page="/viewEngineFilterSet.do" paramId="selectedItems" paramName="fs" paramProperty="key"><bean:write name="fs" property="filterSetId"/></html:link></td>
      <td><bean:write name="fs" property="filterSetName"/></td><td><bean:write name="fs" property="active"/></td>
      <td class="pending"><logic:greaterThan name="fs" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="fs" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
