<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html:html>
<head>
<title><bean:message key="volume.history.title"/></title>
</head>
<body>
<h1><bean:message key="volume.history.title"/></h1>

<html:errors/>
<html:messages id="msg" message="true">
  <p class="message"><bean:write name="msg"/></p>
</html:messages>

<html:form action="/volumeHistory">
  <input type="hidden" name="dispatch" value="getVolumeHistoryByFilteredCriteria"/>
  <table class="criteria">
    <tr>
      <th><bean:message key="volume.history.search.module.name"/></th>
      <td><html:select property="moduleName">
            <html:option value=""><bean:message key="volume.history.search.all"/></html:option>
            <logic:notEmpty name="volumeHistory.list.form" property="licenceModuleNames">
              <html:optionsCollection property="licenceModuleNames" value="generalCodeId" label="description"/>
            </logic:notEmpty>
          </html:select></td>
    </tr>
    <tr>
      <th><bean:message key="volume.history.search.category"/></th>
      <td><html:select property="category">
            <html:option value=""><bean:message key="volume.history.search.all"/></html:option>
            <html:option value="1"><bean:message key="volume.history.category.daily"/></html:option>
            <html:option value="2"><bean:message key="volume.history.category.absolute"/></html:option>
            <html:option value="3"><bean:message key="volume.history.category.module"/></html:option>
          </html:select></td>
    </tr>
    <tr>
      <th><bean:message key="volume.history.search.from.date"/></th>
      <td><html:text property="fromDateStr" size="10"/> <bean:message key="volume.history.search.date.hint"/></td>
    </tr>
    <tr>
      <th><bean:message key="volume.history.search.to.date"/></th>
      <td><html:text property="toDateStr" size="10"/> <bean:message key="volume.history.search.date.hint"/></td>
    </tr>
  </table>
  <html:submit><bean:message key="volume.history.button.search"/></html:submit>
</html:form>

<logic:present name="volumeHistory.list.form" property="volumeHistoryBeansList">
<table class="list">
  <tr>
    <th><bean:message key="volume.history.list.date.of.processing"/></th>
    <th><bean:message key="volume.history.list.category"/></th>
    <th><bean:message key="volume.history.list.module.name"/></th>
    <th><bean:message key="volume.history.list.daily.volume"/></th>
    <th><bean:message key="volume.history.list.cumulative.volume"/></th>
    <th><bean:message key="volume.history.list.status"/></th>
  </tr>
  <logic:iterate id="volume" name="volumeHistory.list.form" property="volumeHistoryBeansList">
  <tr class="processVolume">
    <td><bean:write name="volume" property="dateOfProcessing" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="volume" property="categoryDesc"/></td>
    <td><bean:write name="volume" property="moduleName"/></td>
    <td><bean:write name="volume" property="dailyVolume"/></td>
    <td><bean:write name="volume" property="cumulativeLTDAbsVolume"/></td>
    <td><bean:write name="volume" property="status"/></td>
  </tr>
  </logic:iterate>
</table>
<logic:empty name="volumeHistory.list.form" property="volumeHistoryBeansList">
  <p class="empty"><bean:message key="volume.history.list.empty"/></p>
</logic:empty>
</logic:present>

<p><html:link action="/licensedModules?dispatch=getLicensedModulesBack"><bean:message key="volume.history.link.back"/></html:link></p>
</body>
</html:html>
