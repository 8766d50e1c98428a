<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- The accounting explorer's entry page: a link to each of its screens. The form is
     AccExplorerForm under "accExplorer". --%>
<html>
<head><title><bean:message key="header.acc.explorer"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.acc.explorer"/></h1>
<div class="errors"><html:errors/></div>
<ul id="explorer">
  <li><html:link page="/viewSumBalances.do"><bean:message key="header.sum.balances"/></html:link></li>
  <li><html:link page="/viewDetBalances.do"><bean:message key="header.det.balances"/></html:link></li>
  <li><html:link page="/viewPlSummary.do"><bean:message key="header.pl.summary"/></html:link></li>
  <li><html:link page="/viewPartyAccounts.do"><bean:message key="header.party.accounts"/></html:link></li>
  <li><html:link page="/viewTrades.do"><bean:message key="header.trades"/></html:link></li>
  <li><html:link page="/viewExplJournals.do"><bean:message key="header.explorer.journals"/></html:link></li>
</ul>
</body>
</html>
