<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Party credit ratings: search by party, agency (choosing one reloads its ratings), rating and
     active flag; the ratings found (with their pending changes); delete the ticked ones; add a
     rating. The form is PartyCreditRatingsListForm under "partycreditratings.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.party.credit.ratings"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.party.credit.ratings"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewPartyCreditRatingsByFilteredCriteria">
  <label><bean:message key="party.credit.rating.edit.party.legal.id"/> <html:text property="filtrPartyLegalId" size="20"/></label>
  <label><bean:message key="party.credit.rating.edit.credit.rating.agency.id"/>
    <html:select property="filtrCreditAgencyId" onchange="this.form.action='${pageContext.request.contextPath}/reloadPartyCreditRatingSearching.do'; this.form.submit();">
      <html:option value="">&nbsp;</html:option><html:optionsCollection property="creditRatingAgencies"/></html:select></label>
  <label><bean:message key="party.credit.rating.edit.credit.rate.and.rank.id"/>
    <html:select property="filtrCreditRatingId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="creditRateAndRanks"/></html:select></label>
  <label><bean:message key="party.legal.search.active"/> <html:text property="filtrActive" size="1"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
  <input type="submit" formaction="<%= request.getContextPath() %>/reloadPartyCreditRatingSearching.do" value="<bean:message key="button.reload"/>"/>
</html:form>
<p><html:link page="/showAddPartyCreditRating.do"><bean:message key="button.add.party.credit.rating"/></html:link></p>
<logic:present name="partycreditratings.list.form" property="partyCreditRatingBeansList">
<html:form action="/deletePartyCreditRatings">
  <html:hidden property="filtrPartyLegalId"/><html:hidden property="filtrCreditAgencyId"/><html:hidden property="filtrCreditRatingId"/>
  <html:hidden property="filtrActive"/>
  <table border="1" id="ratings">
    <tr><th></th><th><bean:message key="party.credit.rating.edit.party.legal.id"/></th><th><bean:message key="party.credit.rating.edit.credit.rating.agency.id"/></th>
        <th><bean:message key="party.credit.rating.edit.credit.rate.and.rank.id"/></th><th><bean:message key="party.credit.rating.edit.credit.category"/></th>
        <th><bean:message key="party.legal.edit.active"/></th><th><bean:message key="label.party.pending.changes"/></th></tr>
    <logic:iterate id="r" name="partycreditratings.list.form" property="partyCreditRatingBeansList">
    <tr id="rating-<bean:write name="r" property="partyLegalId"/>-<bean:write name="r" property="creditAgencyId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="r" property="key"/></html:multibox></td>
      <td><html:link page="/viewPartyCreditRating.do" name="r" property="requestParameters"><bean:write name="r" property="partyLegalId"/></html:link></td>
      <td><bean:write name="r" property="creditAgencyName"/></td>
      <td><bean:write name="r" property="creditRatingName"/></td>
      <td><bean:write name="r" property="creditCategory"/></td>
      <td><bean:write name="r" property="active"/></td>
      <td class="pending"><logic:greaterThan name="r" property="outstandingChanges" value="0"><bean:message key="label.party.pending"/> (<bean:write name="r" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
