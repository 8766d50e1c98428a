<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Engine run controls: search by engine and process, the run controls found with their pending changes, delete the ticked ones, add one. The form is EngineRunControlListForm under "engine.run.control.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.engine.run.controls"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.run.controls"/></h1>
<p><html:link page="/viewEngineMain.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewEngineRunControlByFilteredCriteria">
  <label><bean:message key="label.engine.id"/>
    <html:select property="engineId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="engineIdList"/></html:select></label>
  <label><bean:message key="label.engine.process.id"/> <html:text property="processId" size="20"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddEngineRunControl.do"><bean:message key="button.add.engine.run.control"/></html:link></p>
<logic:present name="engine.run.control.list.form" property="engineRunControlBeansList">
<html:form action="/deleteEngineRunControl">
  <html:hidden property="engineId"/><html:hidden property="processId"/>
  <table border="1" id="runControls">
    <tr><th></th><th><bean:message key="label.engine.run.control.id"/></th><th><bean:message key="label.engine.id"/></th><th><bean:message key="label.engine.process.id"/></th><th><bean:message key="label.engine.date.from"/></th><th><bean:message key="label.engine.date.to"/></th><th><bean:message key="label.engine.filter.set.id"/></th><th><bean:message key="label.engine.parameter.set.id"/></th><th><bean:message key="label.engine.active"/></th><th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="rc" name="engine.run.control.list.form" property="engineRunControlBeansList">
    <tr id="runControl-<bean:write name="rc" property="engineRunControlId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="rc" property="engineRunControlId"/></html:multibox></td>
      <td><html:link page="/viewEngineRunControlItem.do" paramId="selectedItems" paramName="rc" paramProperty="engineRunControlId"><bean:write name="rc" property="engineRunControlId"/></html:link></td>
      <td><bean:write name="rc" property="engineId"/></td><td><bean:write name="rc" property="processId"/></td>
      <td><bean:write name="rc" property="dateFrom" format="dd/MM/yyyy"/></td><td><bean:write name="rc" property="dateTo" format="dd/MM/yyyy"/></td>
      <td><bean:write name="rc" property="filterSetId" ignore="true"/></td><td><bean:write name="rc" property="parameterSetId" ignore="true"/></td>
      <td><bean:write name="rc" property="active"/></td>
      <td class="pending"><logic:greaterThan name="rc" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="rc" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
