<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Error summary: the counts of errors by status and category for a business date (from the
     previous business day to that date). The form is ErrorSummaryForm under "error.summary". --%>
<html>
<head><title>Error summary</title></head>
<body>
<%@ include file="links.jspf" %>
<h1>Error summary</h1>
<div class="errors"><html:errors/></div>
<html:form action="/errorSummary">
  <label>Business date (dd/mm/yyyy) <html:text property="dateStr" size="10"/></label>
  <html:hidden property="prevDateStr"/>
  <button type="submit" name="dispatch" value="getErrorSummary">Show</button>
</html:form>
<logic:present name="error.summary" property="errorSummaryDO">
<bean:define id="summary" name="error.summary" property="errorSummaryDO"/>
<h2>Errors to <bean:write name="summary" property="currentBusinessDate" format="dd/MM/yyyy"/></h2>
<table border="1" id="totals">
  <tr><th>Errors</th><td id="totalErrors"><bean:write name="summary" property="totalErrors"/></td></tr>
  <tr><th><html:link page="/viewCommonCauseErrors.do" paramId="dateStr" paramName="error.summary" paramProperty="prevDateStr">Types of error</html:link></th>
      <td id="totalCommonCauseErrors"><bean:write name="summary" property="totalCommonCauseErrors"/></td></tr>
  <tr><th><html:link page="/viewTradeErrors.do" paramId="dateStr" paramName="error.summary" paramProperty="prevDateStr">Trades in error</html:link></th>
      <td id="totalTradeErrors"><bean:write name="summary" property="totalTradeErrors"/></td></tr>
  <tr><th>Warnings</th><td id="totalWarnings"><bean:write name="summary" property="totalWarnings"/></td></tr>
</table>
<p><html:link page="/viewAllSingleErrors.do?drillDownFromSummary=Y" paramId="dateStr" paramName="error.summary" paramProperty="prevDateStr">Show the errors of this date</html:link></p>
<%-- the label of each status row (ErrorCategorySummaryBean category) --%>
<% java.util.Map<String, String> statusKeys = java.util.Map.of("AWAITING_REPAIR", "err.summary.waiting.repair",
       "UNDER_INVESTIGATION", "err.summary.under.investigation", "FIXED", "err.summary.fixed",
       "RESUBMITTED", "err.summary.resubmitted", "NOT_FOR_RESUBMISSION", "err.summary.not.for.resubmission",
       "SUCCESSFULLY_REPROCESSED", "err.summary.successfully.reprocessed", "COMPLETE", "err.summary.complete",
       "TOTAL", "err.summary.total"); %>
<table border="1" id="categories">
  <tr><th>Status</th><th>Technical</th><th>Validation</th><th>Life cycle</th><th>Other</th><th>Total</th></tr>
  <logic:iterate id="row" name="summary" property="errorCategorySummaryList">
  <bean:define id="status" name="row" property="category" type="java.lang.String"/>
  <tr id="<bean:write name="row" property="category"/>">
    <th><bean:message key='<%= statusKeys.get(status) %>'/></th>
    <td><bean:write name="row" property="technical"/></td>
    <td><bean:write name="row" property="validation"/></td>
    <td><bean:write name="row" property="lifeCycle"/></td>
    <td><bean:write name="row" property="other"/></td>
    <td><bean:write name="row" property="total"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
