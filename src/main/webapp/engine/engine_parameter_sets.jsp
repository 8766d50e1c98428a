<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Engine parameter sets: search by name and active flag, the sets found with their pending changes, delete the ticked ones, add a set. The form is EngineParameterSetsForm under "engine.parameter.sets.form". --%>
<html>
<head><title><bean:message key="header.sdr.engine.parameter.sets"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.parameter.sets"/></h1>
<p><html:link page="/viewEngineMain.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewEngineParameterSetsByFilteredCriteria">
  <label><bean:message key="label.engine.parameter.set.name"/> <html:text property="parameterSetName" size="40"/></label>
  <label><bean:message key="label.engine.active"/> <html:select property="active"><html:option value="">&nbsp;</html:option><html:option value="A">Active</html:option><html:option value="I">Deleted</html:option></html:select></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/addEngineParameterSet.do?dispatch=doEngineParameterSetAdd"><bean:message key="button.add.engine.parameter.set"/></html:link></p>
<logic:present name="engine.parameter.sets.form" property="parameterSetBeansList">
<html:form action="/deleteEngineParameterSets">
  <html:hidden property="parameterSetName"/><html:hidden property="active"/>
  <table border="1" id="parameterSets">
    <tr><th></th><th><bean:message key="label.engine.parameter.set.id"/></th><th><bean:message key="label.engine.parameter.set.name"/></th><th><bean:message key="label.engine.active"/></th><th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="ps" name="engine.parameter.sets.form" property="parameterSetBeansList" type="uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineParameterSetBean">
    <tr id="parameterSet-<bean:write name="ps" property="parameterSetID"/>">
      <td><html:multibox property="selectedItems" value='<%= ps.getParameterSetID() + "Engin_Parameter_Sperator" + ps.getParameterSetName() %>'/></td>
      <td><html:link page="/viewEngineParameterSetDetails.do?dispatch=getEngineParameterSetDetails" paramId="selectedItems" paramName="ps" paramProperty="parameterSetID"><bean:write name="ps" property="parameterSetID"/></html:link></td>
      <td><bean:write name="ps" property="parameterSetName"/></td><td><bean:write name="ps" property="active"/></td>
      <td class="pending"><logic:greaterThan name="ps" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="ps" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
