<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One party credit rating: a new one (viewType "create", posted to /addPartyCreditRating) or an
     existing one (viewType "read": party and agency fixed, posted to /updatePartyCreditRating)
     with its audit. Choosing an agency reloads its ratings (/reloadPartyCreditRating). The form is
     PartyCreditRatingForm under "partycreditrating". --%>
<html>
<head><title><bean:message key="header.sdr.party.credit.rating"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.party.credit.rating"/></h1>
<p><html:link page="/partyCreditRatingsBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="partycreditrating" property="viewType" type="java.lang.String"/>
<% String ratingAction = "create".equals(viewType) ? "/addPartyCreditRating" : "/updatePartyCreditRating"; %>
<html:form action="<%= ratingAction %>">
  <html:hidden property="viewType"/><html:hidden property="originalActive"/>
  <table>
  <logic:equal name="partycreditrating" property="viewType" value="create">
    <tr><th><bean:message key="party.credit.rating.edit.party.legal.id"/></th><td><html:text property="partyLegalId" size="20"/></td></tr>
    <tr><th><bean:message key="party.credit.rating.edit.credit.rating.agency.id"/></th>
        <td><html:select property="creditAgencyId" onchange="this.form.action='${pageContext.request.contextPath}/reloadPartyCreditRating.do'; this.form.submit();">
          <html:option value="">&nbsp;</html:option><html:optionsCollection property="creditRatingAgencies"/></html:select>
          <input type="submit" formaction="<%= request.getContextPath() %>/reloadPartyCreditRating.do" value="<bean:message key="button.reload"/>"/></td></tr>
  </logic:equal>
  <logic:equal name="partycreditrating" property="viewType" value="read">
    <tr><th><bean:message key="party.credit.rating.edit.party.legal.id"/></th>
        <td><bean:write name="partycreditrating" property="partyLegalId"/><html:hidden property="partyLegalId"/>
          <logic:greaterThan name="partycreditrating" property="outstandingChanges" value="0">
            <span id="pending"><bean:message key="label.party.pending"/> (<bean:write name="partycreditrating" property="outstandingChanges"/>)</span>
          </logic:greaterThan></td></tr>
    <tr><th><bean:message key="party.credit.rating.edit.credit.rating.agency.id"/></th>
        <td><bean:write name="partycreditrating" property="creditAgencyName"/><html:hidden property="creditAgencyId"/></td></tr>
  </logic:equal>
    <tr><th><bean:message key="party.credit.rating.edit.credit.rate.and.rank.id"/></th>
        <td><html:select property="creditRatingId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="creditRateAndRanks"/></html:select></td></tr>
    <tr><th><bean:message key="party.credit.rating.edit.credit.category"/></th><td><html:text property="creditCategory" size="40"/></td></tr>
    <tr><th><bean:message key="party.credit.rating.edit.credit.rating.client.code"/></th><td><html:text property="creditRatingClientCode" size="20"/></td></tr>
    <tr><th><bean:message key="party.legal.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
  </table>
  <logic:equal name="partycreditrating" property="viewType" value="create">
    <html:submit><bean:message key="button.add"/></html:submit>
  </logic:equal>
  <logic:equal name="partycreditrating" property="viewType" value="read">
    <html:submit><bean:message key="button.update"/></html:submit>
  </logic:equal>
</html:form>

<logic:equal name="partycreditrating" property="viewType" value="read">
<h2><bean:message key="header.sdr.party.legal.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="party.credit.rating.edit.credit.rate.and.rank.id"/></th><th><bean:message key="party.credit.rating.edit.credit.category"/></th>
      <th><bean:message key="party.legal.edit.active"/></th></tr>
  <logic:iterate id="aud" name="partycreditrating" property="audits">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="creditRatingName"/></td>
    <td><bean:write name="aud" property="creditCategory"/></td>
    <td><bean:write name="aud" property="active"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:equal>
</body>
</html>
