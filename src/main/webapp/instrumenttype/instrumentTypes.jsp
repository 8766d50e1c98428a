<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Instrument types: search by the criteria, the types found (with their pending changes), delete
     the ticked ones, add a type. The form is InstrumentTypesListForm under "instrumenttype.list.form";
     the price types and classes are the request's "priceTypes" and "typeClasses". --%>
<html>
<head><title><bean:message key="header.sdr.instrument.types"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.instrument.types"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewInstrumentTypesByFilteredCriteria">
  <label><bean:message key="instrument.type.search.id"/> <html:text property="instrumentTypeId" size="20"/></label>
  <label><bean:message key="instrument.type.search.name"/> <html:text property="instrumentTypeName" size="30"/></label>
  <label><bean:message key="instrument.type.search.client.code"/> <html:text property="instrumentTypeClientCode" size="20"/></label>
  <label><bean:message key="instrument.type.search.price.type"/>
    <html:select property="instrumentTypePriceTypeBean.priceTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection name="priceTypes"/></html:select></label>
  <label><bean:message key="instrument.type.search.instrument.class"/>
    <html:select property="instrumentTypeClassBean.instrumentTypeClassId"><html:option value="">&nbsp;</html:option><html:optionsCollection name="typeClasses"/></html:select></label>
  <label><bean:message key="instrument.type.search.active"/> <html:text property="active" size="1"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddInstrumentType.do"><bean:message key="button.add.instrument.type"/></html:link></p>
<logic:present name="instrumenttype.list.form" property="instrumentTypeBeanList">
<html:form action="/deleteInstrumentTypes">
  <table border="1" id="instrumentTypes">
    <tr><th></th><th><bean:message key="instrument.type.search.id"/></th><th><bean:message key="instrument.type.search.name"/></th>
        <th><bean:message key="instrument.type.search.client.code"/></th><th><bean:message key="instrument.type.search.instrument.class"/></th>
        <th><bean:message key="instrument.type.search.price.type"/></th><th><bean:message key="label.books.active"/></th>
        <th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="it" name="instrumenttype.list.form" property="instrumentTypeBeanList">
    <tr id="instrumentType-<bean:write name="it" property="instrumentTypeId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="it" property="instrumentTypeId"/></html:multibox></td>
      <td><html:link page="/viewInstrumentType.do" name="it" property="requestParameters"><bean:write name="it" property="instrumentTypeId"/></html:link></td>
      <td><bean:write name="it" property="instrumentTypeName"/></td>
      <td><bean:write name="it" property="instrumentTypeClientCode"/></td>
      <td><bean:write name="it" property="instrumentTypeClassBean.instrumentTypeClassName"/></td>
      <td><bean:write name="it" property="instrumentTypePriceTypeBean.priceTypeClientCode"/></td>
      <td><bean:write name="it" property="active"/></td>
      <td class="pending"><logic:greaterThan name="it" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="it" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
