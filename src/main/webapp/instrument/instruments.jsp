<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Instruments: search by the criteria, the instruments found (with their pending changes),
     delete the ticked ones, add an instrument. In read-only mode (readOnlyMode) there is no add
     or delete, and the instruments open read-only. The form is InstrumentsListForm under
     "instruments.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.instruments"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.instruments"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="readOnly" name="instruments.list.form" property="readOnlyMode" type="java.lang.Boolean"/>
<html:form action="/viewInstrumentsByFilteredCriteria">
  <html:hidden property="readOnlyMode"/>
  <label><bean:message key="instruments.search.instrument.id"/> <html:text property="instrumentId" size="20"/></label>
  <label><bean:message key="instruments.search.instrument.type"/>
    <html:select property="instrTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="instrumentTypes"/></html:select></label>
  <label><bean:message key="instruments.search.client.code"/> <html:text property="instrClientCode" size="20"/></label>
  <label><bean:message key="instruments.search.issue.date"/> <html:text property="issueDateStr" size="10"/></label>
  <label><bean:message key="instruments.search.description.line1"/> <html:text property="instrDescLine1" size="30"/></label>
  <label><bean:message key="instruments.search.description.line2"/> <html:text property="instrDescLine2" size="30"/></label>
  <label><bean:message key="instruments.search.active"/> <html:text property="active" size="1"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<logic:notEqual name="readOnly" value="true">
<p><html:link page="/showAddInstrument.do"><bean:message key="button.add.instrument"/></html:link></p>
</logic:notEqual>
<logic:present name="instruments.list.form" property="instrumentBeansList">
<html:form action="/deleteInstruments">
  <html:hidden property="instrumentId"/><html:hidden property="instrTypeId"/><html:hidden property="instrClientCode"/>
  <html:hidden property="issueDateStr"/><html:hidden property="instrDescLine1"/><html:hidden property="instrDescLine2"/>
  <html:hidden property="active"/>
  <table border="1" id="instruments">
    <tr><th></th><th><bean:message key="instruments.search.instrument.id"/></th><th><bean:message key="instruments.search.instrument.type"/></th>
        <th><bean:message key="instruments.search.client.code"/></th><th><bean:message key="instruments.search.description.line1"/></th>
        <th><bean:message key="instruments.search.issue.date"/></th><th><bean:message key="label.books.active"/></th>
        <th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="ins" name="instruments.list.form" property="instrumentBeansList" type="uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.InstrumentBean">
    <tr id="instrument-<bean:write name="ins" property="instrumentId"/>">
      <td><logic:notEqual name="readOnly" value="true"><html:multibox property="selectedItems"><bean:write name="ins" property="instrumentId"/></html:multibox></logic:notEqual></td>
      <td><a href="<html:rewrite page="/viewInstrument.do"/>?instrumentId=<%= java.net.URLEncoder.encode(ins.getInstrumentId(), "UTF-8") %>&amp;readOnly=<%= readOnly %>"><bean:write name="ins" property="instrumentId"/></a></td>
      <td><bean:write name="ins" property="instrTypeName"/></td>
      <td><bean:write name="ins" property="instrClientCode"/></td>
      <td><bean:write name="ins" property="instrDescLine1"/></td>
      <td><bean:write name="ins" property="issueDate" format="dd/MM/yyyy"/></td>
      <td><bean:write name="ins" property="active"/></td>
      <td class="pending"><logic:greaterThan name="ins" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="ins" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <logic:notEqual name="readOnly" value="true">
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
  </logic:notEqual>
</html:form>
</logic:present>
</body>
</html>
