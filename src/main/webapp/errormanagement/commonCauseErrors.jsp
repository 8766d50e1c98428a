<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Errors by type: the errors grouped by common cause (event text and value) for a business date.
     A cause's link shows its single errors; the status buttons go through the button router
     (/errorTypeDetailsDispatcher) and set the status of the selected causes. The form is
     CommonCauseErrorsForm under "common.cause.errors". --%>
<html>
<head><title>Errors by type</title></head>
<body>
<%@ include file="links.jspf" %>
<h1>Errors by type</h1>
<div class="errors"><html:errors/></div>
<html:form action="/commonCauseErrors">
  <label>Business date (dd/mm/yyyy) <html:text property="dateStr" size="10"/></label>
  <button type="submit" name="dispatch" value="getCommonCauseErrors">Show</button>
  <table border="1" id="causes">
    <tr><th></th><th>Error</th><th>Value</th><th>Total</th><th>Awaiting repair</th><th>Under investigation</th>
        <th>Fixed</th><th>Not for resubmission</th><th>Resubmitted</th><th>Successfully reprocessed</th></tr>
    <logic:notEmpty name="common.cause.errors" property="commonCauseErrorsList">
    <bean:define id="listDate" name="common.cause.errors" property="dateStr" type="java.lang.String"/>
    <logic:iterate id="cause" name="common.cause.errors" property="commonCauseErrorsList">
    <tr>
      <td><html:multibox property="selectedItems"><bean:write name="cause" property="errorTypeKey"/></html:multibox></td>
      <td><html:link page='<%= "/viewSingleErrorsByCommonCause.do?dispatch=getSingleErrorsByCommonCause&dateStr=" + java.net.URLEncoder.encode(listDate, "UTF-8") %>'
                     name="cause" property="requestParameters"><bean:write name="cause" property="commonCauseText"/></html:link></td>
      <td><bean:write name="cause" property="commonCauseValue"/></td>
      <td><bean:write name="cause" property="totalErrorCount"/></td>
      <td><bean:write name="cause" property="awaitingRepairCount"/></td>
      <td><bean:write name="cause" property="underInvestigationCount"/></td>
      <td><bean:write name="cause" property="fixedCount"/></td>
      <td><bean:write name="cause" property="notForResubmissionCount"/></td>
      <td><bean:write name="cause" property="resubmittedCount"/></td>
      <td><bean:write name="cause" property="successfullyReprocessedCount"/></td>
    </tr>
    </logic:iterate>
    </logic:notEmpty>
  </table>
  <p>
    <label>Comment <html:text property="statusComment" size="40"/></label>
    <button type="submit" name="underInvestigation" value="Y" formaction="<html:rewrite page='/errorTypeDetailsDispatcher.do'/>">Under investigation</button>
    <button type="submit" name="markFixed" value="Y" formaction="<html:rewrite page='/errorTypeDetailsDispatcher.do'/>">Mark as fixed</button>
    <button type="submit" name="noAction" value="Y" formaction="<html:rewrite page='/errorTypeDetailsDispatcher.do'/>">No action (not for resubmission)</button>
  </p>
</html:form>
</body>
</html>
