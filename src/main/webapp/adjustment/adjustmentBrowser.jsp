<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- Adjustment browser: choose a group and load its filter columns (those marked as filters on
     the group), search its target table, its archive or both, and open a record's details. Dates
     are typed dd/mm/yyyy. The form is AdjustmentBrowserForm under "adjustment.browser.form". --%>
<html>
<head><title><bean:message key="header.adjustment.browser"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.adjustment.browser"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewAdjustmentBrowserByFilteredCriteria">
  <label><bean:message key="label.adjustment.group.id"/>
    <html:select property="groupId"><html:option value="">&nbsp;</html:option>
      <logic:present name="adjustment.browser.form" property="adjustmentGroupList">
      <html:optionsCollection property="adjustmentGroupList" value="generalCodeId" label="description"/></logic:present></html:select></label>
  <html:submit onclick="this.form.action='viewAdjustmentBrowserLoadFilter.do'"><bean:message key="button.adjustment.browser.load.filter"/></html:submit>
  <logic:notEmpty name="adjustment.browser.form" property="col1Label">
  <div id="filters">
  <logic:notEmpty name="adjustment.browser.form" property="col1Label">
    <html:hidden property="col1Label"/><html:hidden property="col1Name"/><html:hidden property="col1Type"/>
    <label><bean:write name="adjustment.browser.form" property="col1Label"/> <html:text property="col1Value" size="14"/></label>
  </logic:notEmpty>
  <logic:notEmpty name="adjustment.browser.form" property="col2Label">
    <html:hidden property="col2Label"/><html:hidden property="col2Name"/><html:hidden property="col2Type"/>
    <label><bean:write name="adjustment.browser.form" property="col2Label"/> <html:text property="col2Value" size="14"/></label>
  </logic:notEmpty>
  <logic:notEmpty name="adjustment.browser.form" property="col3Label">
    <html:hidden property="col3Label"/><html:hidden property="col3Name"/><html:hidden property="col3Type"/>
    <label><bean:write name="adjustment.browser.form" property="col3Label"/> <html:text property="col3Value" size="14"/></label>
  </logic:notEmpty>
  <logic:notEmpty name="adjustment.browser.form" property="col4Label">
    <html:hidden property="col4Label"/><html:hidden property="col4Name"/><html:hidden property="col4Type"/>
    <label><bean:write name="adjustment.browser.form" property="col4Label"/> <html:text property="col4Value" size="14"/></label>
  </logic:notEmpty>
  <logic:notEmpty name="adjustment.browser.form" property="col5Label">
    <html:hidden property="col5Label"/><html:hidden property="col5Name"/><html:hidden property="col5Type"/>
    <label><bean:write name="adjustment.browser.form" property="col5Label"/> <html:text property="col5Value" size="14"/></label>
  </logic:notEmpty>
  <logic:notEmpty name="adjustment.browser.form" property="col6Label">
    <html:hidden property="col6Label"/><html:hidden property="col6Name"/><html:hidden property="col6Type"/>
    <label><bean:write name="adjustment.browser.form" property="col6Label"/> <html:text property="col6Value" size="14"/></label>
  </logic:notEmpty>
  <logic:notEmpty name="adjustment.browser.form" property="col7Label">
    <html:hidden property="col7Label"/><html:hidden property="col7Name"/><html:hidden property="col7Type"/>
    <label><bean:write name="adjustment.browser.form" property="col7Label"/> <html:text property="col7Value" size="14"/></label>
  </logic:notEmpty>
  <logic:notEmpty name="adjustment.browser.form" property="col8Label">
    <html:hidden property="col8Label"/><html:hidden property="col8Name"/><html:hidden property="col8Type"/>
    <label><bean:write name="adjustment.browser.form" property="col8Label"/> <html:text property="col8Value" size="14"/></label>
  </logic:notEmpty>
  <logic:notEmpty name="adjustment.browser.form" property="col9Label">
    <html:hidden property="col9Label"/><html:hidden property="col9Name"/><html:hidden property="col9Type"/>
    <label><bean:write name="adjustment.browser.form" property="col9Label"/> <html:text property="col9Value" size="14"/></label>
  </logic:notEmpty>
  <logic:notEmpty name="adjustment.browser.form" property="col10Label">
    <html:hidden property="col10Label"/><html:hidden property="col10Name"/><html:hidden property="col10Type"/>
    <label><bean:write name="adjustment.browser.form" property="col10Label"/> <html:text property="col10Value" size="14"/></label>
  </logic:notEmpty>
  <label><html:multibox property="recordSource" value="T"/><bean:message key="label.adjustment.browser.source.target"/></label>
  <label><html:multibox property="recordSource" value="A"/><bean:message key="label.adjustment.browser.source.archive"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
  </div>
  </logic:notEmpty>
</html:form>
<logic:present name="adjustment.browser.form" property="adjustmentBrowserRecordBeanList">
<html:form action="/viewAdjustmentBrowserRecordDetails">
  <table border="1" id="records">
    <tr><th></th><logic:notEmpty name="adjustment.browser.form" property="col1Label"><th><bean:write name="adjustment.browser.form" property="col1Label"/></th></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col2Label"><th><bean:write name="adjustment.browser.form" property="col2Label"/></th></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col3Label"><th><bean:write name="adjustment.browser.form" property="col3Label"/></th></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col4Label"><th><bean:write name="adjustment.browser.form" property="col4Label"/></th></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col5Label"><th><bean:write name="adjustment.browser.form" property="col5Label"/></th></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col6Label"><th><bean:write name="adjustment.browser.form" property="col6Label"/></th></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col7Label"><th><bean:write name="adjustment.browser.form" property="col7Label"/></th></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col8Label"><th><bean:write name="adjustment.browser.form" property="col8Label"/></th></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col9Label"><th><bean:write name="adjustment.browser.form" property="col9Label"/></th></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col10Label"><th><bean:write name="adjustment.browser.form" property="col10Label"/></th></logic:notEmpty></tr>
    <logic:iterate id="rec" name="adjustment.browser.form" property="adjustmentBrowserRecordBeanList">
    <tr><td><html:radio property="selectedItems" idName="rec" value="uniqueId"/></td><logic:notEmpty name="adjustment.browser.form" property="col1Label"><td><bean:write name="rec" property="col1Value" ignore="true"/></td></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col2Label"><td><bean:write name="rec" property="col2Value" ignore="true"/></td></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col3Label"><td><bean:write name="rec" property="col3Value" ignore="true"/></td></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col4Label"><td><bean:write name="rec" property="col4Value" ignore="true"/></td></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col5Label"><td><bean:write name="rec" property="col5Value" ignore="true"/></td></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col6Label"><td><bean:write name="rec" property="col6Value" ignore="true"/></td></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col7Label"><td><bean:write name="rec" property="col7Value" ignore="true"/></td></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col8Label"><td><bean:write name="rec" property="col8Value" ignore="true"/></td></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col9Label"><td><bean:write name="rec" property="col9Value" ignore="true"/></td></logic:notEmpty><logic:notEmpty name="adjustment.browser.form" property="col10Label"><td><bean:write name="rec" property="col10Value" ignore="true"/></td></logic:notEmpty></tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.adjustment.browser.details"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
