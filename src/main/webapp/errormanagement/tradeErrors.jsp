<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Errors by trade: the errors grouped by transaction for a business date. A trade's link shows
     its single errors; the selected trades are resubmitted (R) or marked not for resubmission (N).
     The form is TradeErrorsForm under "trade.errors". --%>
<html>
<head><title>Errors by trade</title></head>
<body>
<%@ include file="links.jspf" %>
<h1>Errors by trade</h1>
<div class="errors"><html:errors/></div>
<html:form action="/tradeErrors">
  <label>Business date (dd/mm/yyyy) <html:text property="dateStr" size="10"/></label>
  <button type="submit" name="dispatch" value="getTradeErrors">Show</button>
  <table border="1" id="trades">
    <tr><th></th><th>Trade</th><th>Table in error</th><th>Entity</th><th>Book</th><th>Source system</th><th>Errors</th>
        <th>Fixed or resubmitted</th><th>Resubmitted</th><th>Not for resubmission</th><th>Technology</th></tr>
    <logic:notEmpty name="trade.errors" property="tradeErrorsList">
    <bean:define id="listDate" name="trade.errors" property="dateStr" type="java.lang.String"/>
    <logic:iterate id="trade" name="trade.errors" property="tradeErrorsList">
    <tr>
      <td><html:multibox property="selectedItems"><bean:write name="trade" property="tradeIDTableNamePair"/></html:multibox></td>
      <td><html:link page='<%= "/viewSingleErrorsByTrade.do?dispatch=getSingleErrorsByTradeId&dateStr=" + java.net.URLEncoder.encode(listDate, "UTF-8") %>'
                     name="trade" property="requestParameter"><bean:write name="trade" property="tradeId"/></html:link></td>
      <td><bean:write name="trade" property="tableInError"/></td>
      <td><bean:write name="trade" property="entity"/></td>
      <td><bean:write name="trade" property="book"/></td>
      <td><bean:write name="trade" property="sourceSystem"/></td>
      <td><bean:write name="trade" property="totalErrorCount"/></td>
      <td><bean:write name="trade" property="sumFixedCount"/></td>
      <td><bean:write name="trade" property="resubmittedCount"/></td>
      <td><bean:write name="trade" property="notForResubmissionCount"/></td>
      <td><bean:write name="trade" property="technology"/></td>
    </tr>
    </logic:iterate>
    </logic:notEmpty>
  </table>
  <p>
    <label>Action <html:select property="statusCode"><html:optionsCollection property="statusOptions"/></html:select></label>
    <label>Comment <html:text property="statusComment" size="40"/></label>
    <button type="submit" name="dispatch" value="updateTradeErrorsStatus" formaction="<html:rewrite page='/resubmitTradeErrors.do'/>">Apply to the selected trades</button>
  </p>
</html:form>
</body>
</html>
