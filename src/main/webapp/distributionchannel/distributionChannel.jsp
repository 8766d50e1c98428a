<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- One distribution channel: a new one (viewType "create", posted to /addDistributionChannel) or
     an existing one (viewType "read", posted to /updateDistributionChannel) with its audit. The
     form is DistributionChannelForm under "distributionchannel". --%>
<html>
<head><title><bean:message key="header.sdr.distribution.channel"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.distribution.channel"/></h1>
<p><html:link page="/distributionChannelBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="distributionchannel" property="viewType" type="java.lang.String"/>
<html:form action='<%= "create".equals(viewType) ? "/addDistributionChannel" : "/updateDistributionChannel" %>'>
  <html:hidden property="viewType"/>
  <table>
    <logic:equal name="distributionchannel" property="viewType" value="read">
    <tr><th><bean:message key="distribution.channel.edit.channel.id"/></th><td><bean:write name="distributionchannel" property="channelId"/>
      <html:hidden property="channelId"/><html:hidden property="originalActive"/>
      <logic:greaterThan name="distributionchannel" property="outstandingChanges" value="0">
        <span id="pending"><bean:message key="label.books.pending"/> (<bean:write name="distributionchannel" property="outstandingChanges"/>)</span>
      </logic:greaterThan></td></tr>
    </logic:equal>
    <tr><th><bean:message key="distribution.channel.edit.channel.clicode"/></th><td><html:text property="channelClicode" size="20"/></td></tr>
    <tr><th><bean:message key="distribution.channel.edit.channel.type.id"/></th>
        <td><html:select property="channelTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="channelTypes" value="generalCodeId" label="description"/></html:select></td></tr>
    <tr><th><bean:message key="distribution.channel.edit.channel.name"/></th><td><html:text property="channelName" size="40"/></td></tr>
    <tr><th><bean:message key="distribution.channel.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
  </table>
  <logic:equal name="distributionchannel" property="viewType" value="create"><html:submit><bean:message key="button.add"/></html:submit></logic:equal>
  <logic:equal name="distributionchannel" property="viewType" value="read"><html:submit><bean:message key="button.update"/></html:submit></logic:equal>
</html:form>

<logic:equal name="distributionchannel" property="viewType" value="read">
<h2><bean:message key="header.sdr.format.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="distribution.channel.edit.channel.clicode"/></th><th><bean:message key="distribution.channel.edit.channel.type.id"/></th>
      <th><bean:message key="distribution.channel.edit.channel.name"/></th><th><bean:message key="distribution.channel.edit.active"/></th></tr>
  <logic:present name="distributionchannel" property="audits">
  <logic:iterate id="aud" name="distributionchannel" property="audits">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="channelClicode"/></td>
    <td><bean:write name="aud" property="channelTypeId"/></td>
    <td><bean:write name="aud" property="channelName"/></td>
    <td><bean:write name="aud" property="active"/></td>
  </tr>
  </logic:iterate>
  </logic:present>
</table>
</logic:equal>
</body>
</html>
