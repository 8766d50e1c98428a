<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Global parameters: filter by id, the parameters of each processing group. Delete lists them
     again. The form is GlobalParamteListForm under "parameters.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.parameters"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.parameters"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewParametersByFilteredCriteria">
  <label><bean:message key="parameter.list.id"/> <html:text property="id" size="5"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddParameter.do"><bean:message key="button.add"/></html:link>
   <html:link page="/parametersBack.do"><bean:message key="button.requery"/></html:link></p>
<logic:present name="parameters.list.form" property="globalParameterBeansList">
<html:form action="/deleteParameters">
  <html:hidden property="id"/>
  <table border="1" id="parameters">
    <tr><th></th><th><bean:message key="parameter.list.id"/></th><th><bean:message key="parameter.list.lpg.name"/></th>
        <th><bean:message key="parameter.list.system.instance"/></th><th><bean:message key="parameter.list.processing.calendar"/></th>
        <th><bean:message key="parameter.list.yesterday.bus.date"/></th><th><bean:message key="parameter.list.todays.bus.date"/></th>
        <th><bean:message key="parameter.list.tomorrows.bus.date"/></th><th><bean:message key="parameter.list.this.month.end.bus.date"/></th>
        <th><bean:message key="parameter.list.enviroment.name"/></th><th><bean:message key="parameter.list.processing.status"/></th></tr>
    <logic:iterate id="gp" name="parameters.list.form" property="globalParameterBeansList">
    <tr id="parameter-<bean:write name="gp" property="id"/>">
      <td><html:multibox property="selectedItems"><bean:write name="gp" property="id"/></html:multibox></td>
      <td><bean:write name="gp" property="id"/></td>
      <td><bean:write name="gp" property="logicalProcessingGroupName"/> - <bean:write name="gp" property="logicalProcessingGroupDescription"/></td>
      <td><bean:write name="gp" property="systemInstanceName"/></td>
      <td><bean:write name="gp" property="processingCalendarName"/></td>
      <td><bean:write name="gp" property="yestedayBusDate" format="dd/MM/yyyy"/></td>
      <td><bean:write name="gp" property="todaysBusDate" format="dd/MM/yyyy"/></td>
      <td><bean:write name="gp" property="tomorrowsBusDate" format="dd/MM/yyyy"/></td>
      <td><bean:write name="gp" property="thisMonthEndBusDate" format="dd/MM/yyyy"/></td>
      <td><bean:write name="gp" property="enviromentName"/></td>
      <td><bean:write name="gp" property="processingStatus"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
