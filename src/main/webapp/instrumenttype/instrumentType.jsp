<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One instrument type: a new one (viewType "create", posted to /addInstrumentType) or an
     existing one (viewType "read", posted to /updateInstrumentType) with its cross references and
     audit. The form is InstrumentTypeForm under "instrumentType"; the lists are the request's
     "priceTypes", "typeClasses", "patterns", "complexity.type" and "source.systems". --%>
<html>
<head><title><bean:message key="header.sdr.instrument.type"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.instrument.type"/></h1>
<p><html:link page="/instrumentTypesBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="instrumentType" property="viewType" type="java.lang.String"/>
<% String formAction = "create".equals(viewType) ? "/addInstrumentType" : "/updateInstrumentType"; %>
<html:form action="<%= formAction %>">
  <html:hidden property="viewType"/>
  <table>
    <tr><th><bean:message key="instrument.type.edit.id"/></th><td>
      <logic:equal name="instrumentType" property="viewType" value="create"><html:text property="instrumentTypeId" size="20"/></logic:equal>
      <logic:notEqual name="instrumentType" property="viewType" value="create"><bean:write name="instrumentType" property="instrumentTypeId"/>
        <html:hidden property="instrumentTypeId"/><html:hidden property="originalActive"/>
        <logic:greaterThan name="instrumentType" property="outstandingChanges" value="0">
          <span id="pending"><bean:message key="label.books.pending"/> (<bean:write name="instrumentType" property="outstandingChanges"/>)</span>
        </logic:greaterThan></logic:notEqual></td></tr>
    <tr><th><bean:message key="instrument.type.edit.name"/></th><td><html:text property="instrumentTypeName" size="40"/></td></tr>
    <tr><th><bean:message key="instrument.type.edit.client.code"/></th><td><html:text property="instrumentTypeClientCode" size="20"/></td></tr>
    <tr><th><bean:message key="instrument.type.edit.class"/></th>
        <td><html:select property="instrumentTypeClassBean.instrumentTypeClassId"><html:option value="">&nbsp;</html:option><html:optionsCollection name="typeClasses"/></html:select></td></tr>
    <tr><th><bean:message key="instrument.type.edit.price.type"/></th>
        <td><html:select property="instrumentTypePriceTypeBean.priceTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection name="priceTypes"/></html:select></td></tr>
    <tr><th><bean:message key="instrument.type.edit.pattern"/></th>
        <td><html:select property="instrumentTypePatternBean.patternId"><html:option value="">&nbsp;</html:option><html:optionsCollection name="patterns"/></html:select></td></tr>
    <tr><th><bean:message key="instrument.type.edit.complexity.type"/></th>
        <td><html:select property="complexityTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection name="complexity.type"/></html:select></td></tr>
    <tr><th><bean:message key="instrument.type.edit.ledger.code"/></th><td><html:text property="ledgerCode" size="20"/></td></tr>
    <tr><th><bean:message key="instrument.type.edit.balance.indicator"/></th>
        <td><html:select property="onBalInd"><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="instrument.type.edit.valid.for.report"/></th>
        <td><html:select property="validToReportFlag"><html:option value="Y">Yes</html:option><html:option value="N">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="instrument.type.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
    <% for (int i = 1; i <= 5; i++) { %>
    <tr><th><bean:message key='<%= "instrument.type.edit.client.text." + i %>'/></th><td><html:text property='<%= "clientText" + i %>' size="40"/></td></tr>
    <% } %>
  </table>
  <logic:equal name="instrumentType" property="viewType" value="create">
    <html:submit><bean:message key="button.add"/></html:submit>
  </logic:equal>
  <logic:notEqual name="instrumentType" property="viewType" value="create">
    <html:submit><bean:message key="button.update"/></html:submit>
  </logic:notEqual>
</html:form>

<logic:notEqual name="instrumentType" property="viewType" value="create">
<h2><bean:message key="header.sdr.book.xrefs"/></h2>
<html:form action="/instrumentTypeCrossRefDelete">
  <html:hidden property="instrumentTypeId"/><html:hidden property="active"/><html:hidden property="originalActive"/>
  <table border="1" id="crossReferences">
    <tr><th></th><th><bean:message key="instrument.type.xref.source.code"/></th><th><bean:message key="instrument.type.xref.lookup.key"/></th>
        <th><bean:message key="label.input.by"/></th><th><bean:message key="label.input.time"/></th></tr>
    <logic:iterate id="xref" name="instrumentType" property="crossReferences">
    <tr>
      <td><html:multibox property="selectedItems">LOOKUP|<bean:write name="xref" property="lookupKey"/>|CC|<bean:write name="xref" property="clientCode"/></html:multibox></td>
      <td><bean:write name="xref" property="clientCode"/></td>
      <td><bean:write name="xref" property="lookupKey"/></td>
      <td><bean:write name="xref" property="inputBy"/></td>
      <td><bean:write name="xref" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
<html:form action="/instrumentTypeCrossRefAdd">
  <html:hidden property="instrumentTypeId"/><html:hidden property="active"/><html:hidden property="originalActive"/>
  <label><bean:message key="instrument.type.xref.source.code"/>
    <html:select property="crossRefClientCode"><html:optionsCollection name="source.systems"/></html:select></label>
  <label><bean:message key="instrument.type.xref.lookup.key"/> <html:text property="lookupKey" size="20"/></label>
  <html:submit><bean:message key="button.add"/></html:submit>
</html:form>

<h2><bean:message key="header.sdr.book.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="instrument.type.edit.name"/></th><th><bean:message key="instrument.type.edit.client.code"/></th>
      <th><bean:message key="instrument.type.edit.ledger.code"/></th><th><bean:message key="instrument.type.edit.active"/></th></tr>
  <logic:iterate id="aud" name="instrumentType" property="audits">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="instrumentTypeName"/></td>
    <td><bean:write name="aud" property="instrumentTypeClientCode"/></td>
    <td><bean:write name="aud" property="ledgerCode"/></td>
    <td><bean:write name="aud" property="active"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:notEqual>
</body>
</html>
