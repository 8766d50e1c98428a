<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Distribution channels: search by client code, name, type and active flag, the channels found
     (with their pending changes), delete the ticked ones, add a channel. The form is
     DistributionChannelsListForm under "distributionchannels.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.distribution.channels"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.distribution.channels"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewDistributionChannelsByFilteredCriteria">
  <label><bean:message key="distribution.channel.edit.channel.clicode"/> <html:text property="channelClicode" size="20"/></label>
  <label><bean:message key="distribution.channel.edit.channel.name"/> <html:text property="channelName" size="30"/></label>
  <label><bean:message key="distribution.channel.edit.channel.type.id"/>
    <html:select property="channelTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="channelTypes" value="generalCodeId" label="description"/></html:select></label>
  <label><bean:message key="distribution.channel.edit.active"/>
    <html:select property="active"><html:option value="">&nbsp;</html:option><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddDistributionChannel.do"><bean:message key="button.add.distribution.channel"/></html:link></p>
<logic:present name="distributionchannels.list.form" property="distributionChannelBeansList">
<html:form action="/deleteDistributionChannel">
  <html:hidden property="channelClicode"/><html:hidden property="channelName"/><html:hidden property="channelTypeId"/><html:hidden property="active"/>
  <table border="1" id="channels">
    <tr><th></th><th><bean:message key="distribution.channel.edit.channel.id"/></th><th><bean:message key="distribution.channel.edit.channel.clicode"/></th>
        <th><bean:message key="distribution.channel.edit.channel.type.id"/></th><th><bean:message key="distribution.channel.edit.channel.name"/></th>
        <th><bean:message key="distribution.channel.edit.active"/></th><th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="ch" name="distributionchannels.list.form" property="distributionChannelBeansList">
    <tr id="channel-<bean:write name="ch" property="channelClicode"/>">
      <td><html:multibox property="selectedItems"><bean:write name="ch" property="channelId"/></html:multibox></td>
      <td><html:link page="/viewDistributionChannel.do" name="ch" property="requestParameters"><bean:write name="ch" property="channelId"/></html:link></td>
      <td><bean:write name="ch" property="channelClicode"/></td>
      <td><bean:write name="ch" property="channelTypeId"/></td>
      <td><bean:write name="ch" property="channelName"/></td>
      <td><bean:write name="ch" property="active"/></td>
      <td class="pending"><logic:greaterThan name="ch" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="ch" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
