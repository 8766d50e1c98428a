<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One engine filter set: a new one (viewType "create", posted to addEngineFilterSet) or an existing one (viewType "read", posted to updateEngineFilterSet); its filters travel with the page (engineFilter). Add, edit, update and delete filters, save the set for authorisation. The form is EngineFilterSetForm under "engine.filter.set"; each button sends its method in "dispatch". --%>
<html>
<head><title><bean:message key="header.sdr.engine.filter.set"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.engine.filter.set"/></h1>
<p><html:link page="/engineFilterSetsBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="actionType" name="engine.filter.set" property="actionType" type="java.lang.String"/>
<html:form action='<%= "/" + actionType %>'>
  <html:hidden property="viewType"/><html:hidden property="filterViewType"/><html:hidden property="filterSetId"/>
  <html:hidden property="originalActive"/><html:hidden property="attributeListIndex"/><html:hidden property="engineFiltersCount"/>
  <table>
    <tr><th><bean:message key="label.engine.filter.set.id"/></th><td><bean:write name="engine.filter.set" property="filterSetId" ignore="true"/></td></tr>
    <tr><th><bean:message key="label.engine.filter.set.name"/></th><td><html:text property="filterSetName" size="40"/></td></tr>
    <logic:equal name="engine.filter.set" property="viewType" value="read">
    <tr><th><bean:message key="label.engine.active"/></th><td><html:select property="active"><html:option value="A">Active</html:option><html:option value="I">Deleted</html:option></html:select></td></tr>
    </logic:equal>
  </table>
  <table border="1" id="filters">
    <tr><th></th><th><bean:message key="label.engine.filter.name"/></th><th><bean:message key="label.engine.filter.attribute"/></th><th><bean:message key="label.engine.filter.value"/></th></tr>
    <logic:iterate id="engineFilter" name="engine.filter.set" property="engineFiltersList">
    <tr id="filter-<bean:write name="engineFilter" property="filterName"/>">
      <td><html:multibox property="selectedEngineFilters"><bean:write name="engineFilter" property="selected"/></html:multibox>
        <html:hidden name="engineFilter" property="filterId" indexed="true"/><html:hidden name="engineFilter" property="filterName" indexed="true"/>
        <html:hidden name="engineFilter" property="filterAttributeId" indexed="true"/><html:hidden name="engineFilter" property="filterAttributeName" indexed="true"/>
        <html:hidden name="engineFilter" property="filterValue" indexed="true"/><html:hidden name="engineFilter" property="newFilter" indexed="true"/></td>
      <td><bean:write name="engineFilter" property="filterName"/></td><td><bean:write name="engineFilter" property="filterAttributeName" ignore="true"/></td>
      <td><bean:write name="engineFilter" property="filterValue"/></td>
    </tr>
    </logic:iterate>
  </table>
  <button type="submit" name="dispatch" value="getEngineFilterToEdit"><bean:message key="button.engine.edit.filter"/></button>
  <button type="submit" name="dispatch" value="deleteEngineFilterFromFilterSet"><bean:message key="button.delete.selected"/></button>
  <h2><bean:message key="label.engine.filter"/></h2>
  <table id="filter">
    <tr><th><bean:message key="label.engine.filter.name"/></th><td><html:hidden property="filterId"/><html:text property="filterName" size="40"/></td></tr>
    <tr><th><bean:message key="label.engine.filter.attribute"/></th><td><html:select property="filterAttributeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="filterAttributes" label="description" value="generalCodeId"/></html:select></td></tr>
    <tr><th><bean:message key="label.engine.filter.value"/></th><td><html:text property="filterValue" size="40"/></td></tr>
  </table>
  <logic:equal name="engine.filter.set" property="filterViewType" value="edit">
    <button type="submit" name="dispatch" value="updateEngineFilterInSet"><bean:message key="button.engine.update.filter"/></button>
  </logic:equal>
  <logic:notEqual name="engine.filter.set" property="filterViewType" value="edit">
    <button type="submit" name="dispatch" value="addEngineFilterToFilterSet"><bean:message key="button.engine.add.filter"/></button>
  </logic:notEqual>
  <p><logic:equal name="engine.filter.set" property="viewType" value="create">
    <button type="submit" name="dispatch" value="addEngineFilterSet"><bean:message key="button.engine.save"/></button>
  </logic:equal><logic:notEqual name="engine.filter.set" property="viewType" value="create">
    <button type="submit" name="dispatch" value="updateEngineFilterSet"><bean:message key="button.engine.save"/></button>
  </logic:notEqual></p>
</html:form>
</body>
</html>
