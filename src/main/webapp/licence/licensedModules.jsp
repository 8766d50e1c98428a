<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<html:html>
<head>
<title><bean:message key="licensed.modules.title"/></title>
</head>
<body>
<h1><bean:message key="licensed.modules.title"/></h1>

<html:errors/>
<html:messages id="msg" message="true">
  <p class="message"><bean:write name="msg"/></p>
</html:messages>

<logic:present name="licensedModules.list.form">
<logic:equal name="licensedModules.list.form" property="licenceExists" value="true">
<table class="licence">
  <tr><th><bean:message key="licensed.modules.contract.name"/></th><td><bean:write name="licensedModules.list.form" property="contractName"/></td></tr>
  <tr><th><bean:message key="licensed.modules.product.system"/></th><td><bean:write name="licensedModules.list.form" property="productSystem"/></td></tr>
  <tr><th><bean:message key="licensed.modules.licensee"/></th><td><bean:write name="licensedModules.list.form" property="licensee"/></td></tr>
  <tr><th><bean:message key="licensed.modules.licensor"/></th><td><bean:write name="licensedModules.list.form" property="licensor"/></td></tr>
  <tr><th><bean:message key="licensed.modules.date.generation"/></th><td><bean:write name="licensedModules.list.form" property="dateGenerationStr"/></td></tr>
  <tr><th><bean:message key="licensed.modules.description"/></th><td><bean:write name="licensedModules.list.form" property="description"/></td></tr>
  <tr><th><bean:message key="licensed.modules.status.for.absolute.count"/></th><td><bean:write name="licensedModules.list.form" property="statusForAbsoluteCount"/></td></tr>
</table>
</logic:equal>

<table class="list">
  <tr>
    <th><bean:message key="licensed.modules.list.module.name"/></th>
    <th><bean:message key="licensed.modules.list.category"/></th>
    <th><bean:message key="licensed.modules.list.active"/></th>
    <th><bean:message key="licensed.modules.list.licenced.volume"/></th>
    <th><bean:message key="licensed.modules.list.date.of.processing"/></th>
    <th><bean:message key="licensed.modules.list.daily.volume"/></th>
    <th><bean:message key="licensed.modules.list.cumulative.volume"/></th>
    <th><bean:message key="licensed.modules.list.status"/></th>
    <th><bean:message key="licensed.modules.list.check"/></th>
  </tr>
  <logic:notEmpty name="licensedModules.list.form" property="licensedModulesBeansList">
  <logic:iterate id="module" name="licensedModules.list.form" property="licensedModulesBeansList">
  <tr class="licensedModule">
    <td><bean:write name="module" property="moduleName"/></td>
    <td><bean:write name="module" property="categoryDesc"/></td>
    <td><bean:write name="module" property="active"/></td>
    <td><bean:write name="module" property="licencedVolume"/></td>
    <td><bean:write name="module" property="dateOfProcessing" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="module" property="dailyVolume"/></td>
    <td><bean:write name="module" property="cumulativeLTDAbsVolume"/></td>
    <td><bean:write name="module" property="status"/></td>
    <td><bean:write name="module" property="redMarkExplanation"/></td>
  </tr>
  </logic:iterate>
  </logic:notEmpty>
</table>
<logic:empty name="licensedModules.list.form" property="licensedModulesBeansList">
  <p class="empty"><bean:message key="licensed.modules.list.empty"/></p>
</logic:empty>
</logic:present>

<html:form action="/licensedModules">
  <input type="hidden" name="dispatch" value="getLicensedModules"/>
  <html:submit><bean:message key="licensed.modules.button.refresh"/></html:submit>
</html:form>
<p><html:link action="/viewVolumeHistory"><bean:message key="licensed.modules.link.volume.history"/></html:link>
 | <html:link page="/home.do"><bean:message key="licensed.modules.link.home"/></html:link></p>
</body>
</html:html>
