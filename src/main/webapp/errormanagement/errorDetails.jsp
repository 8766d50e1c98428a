<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Error details: the single errors that match the search criteria (also the errors of one type
     or one trade, reached from those lists); the status of the selected errors is set from here.
     The form is ErrorDetailsListForm under "error.details.list.form". --%>
<html>
<head><title>Error details</title></head>
<body>
<%@ include file="links.jspf" %>
<h1>Error details</h1>
<div class="errors"><html:errors/></div>
<html:form action="/viewSingleErrorsByFilteredCriteria">
  <table id="criteria">
    <tr><th>Business date (dd/mm/yyyy)</th><td><html:text property="errorDateStr" size="10"/></td>
        <th>Error id</th><td><html:text property="errorId" size="12"/></td></tr>
    <tr><th>Category</th><td><html:select property="categoryId"><html:option value="">All</html:option>
          <logic:present name="error.details.list.form" property="categories">
          <html:optionsCollection property="categories" value="generalCodeId" label="description"/></logic:present></html:select></td>
        <th>Type</th><td><html:select property="eventTypeText"><html:option value="">All</html:option>
          <html:option value="1">Error</html:option><html:option value="2">Critical error</html:option></html:select></td></tr>
    <tr><th>Status</th><td colspan="3">
          <label><html:multibox property="errorStatuses" value="E"/>Awaiting repair</label>
          <label><html:multibox property="errorStatuses" value="I"/>Under investigation</label>
          <label><html:multibox property="errorStatuses" value="F"/>Fixed</label>
          <label><html:multibox property="errorStatuses" value="N"/>Not for resubmission</label>
          <label><html:multibox property="errorStatuses" value="R"/>Resubmitted</label>
          <label><html:multibox property="errorStatuses" value="S"/>Successfully reprocessed</label>
          <label><html:multibox property="errorStatuses" value="C"/>Complete</label></td></tr>
    <tr><th>Error text</th><td><html:text property="eventText" size="30"/></td>
        <th>Error value</th><td><html:text property="errorValue" size="20"/></td></tr>
    <tr><th>Trade</th><td><html:text property="transactionId" size="20"/></td>
        <th>Table in error</th><td><html:text property="tableInErrorName" size="30"/></td></tr>
    <tr><th>Entity</th><td><html:text property="entity" size="20"/></td>
        <th>Book</th><td><html:text property="book" size="20"/></td></tr>
    <tr><th>Source system</th><td><html:text property="sourceSystem" size="20"/></td>
        <th>Processing stage</th><td><html:text property="processingStage" size="20"/></td></tr>
  </table>
  <button type="submit" name="dispatch" value="getSingleErrorsByFilteredCriteria">Search</button>
  <table border="1" id="errors">
    <tr><th></th><th>Id</th><th>Date</th><th>Category</th><th>Type</th><th>Status</th><th>Error</th><th>Value</th>
        <th>Table in error</th><th>Trade</th><th>Entity</th><th>Book</th><th>Source system</th><th>Processing stage</th></tr>
    <logic:present name="error.details.list.form" property="singleErrorsList">
    <logic:iterate id="singleError" name="error.details.list.form" property="singleErrorsList">
    <tr>
      <td><html:multibox property="selectedItems"><bean:write name="singleError" property="errorId"/></html:multibox></td>
      <td><bean:write name="singleError" property="errorId"/></td>
      <td><bean:write name="singleError" property="errorDate" format="dd/MM/yyyy HH:mm:ss"/></td>
      <td><bean:write name="singleError" property="categoryId"/></td>
      <td><bean:write name="singleError" property="eventTypeId"/></td>
      <td><bean:write name="singleError" property="errorStatus"/></td>
      <td><bean:write name="singleError" property="eventText"/></td>
      <td><bean:write name="singleError" property="errorValue"/></td>
      <td><bean:write name="singleError" property="tableInErrorName"/></td>
      <td><bean:write name="singleError" property="transactionId"/></td>
      <td><bean:write name="singleError" property="entity"/></td>
      <td><bean:write name="singleError" property="book"/></td>
      <td><bean:write name="singleError" property="sourceSystem"/></td>
      <td><bean:write name="singleError" property="processingStage"/></td>
    </tr>
    </logic:iterate>
    </logic:present>
  </table>
  <p>
    <label>Status <html:select property="statusCode"><html:optionsCollection property="statusOptions"/></html:select></label>
    <label>Comment <html:text property="statusComment" size="40"/></label>
    <button type="submit" name="dispatch" value="updateSingleErrorsStatus" formaction="<html:rewrite page='/updateSingleErrors.do'/>">Set the status of the selected errors</button>
  </p>
</html:form>
</body>
</html>
