<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- The list of values of a journal line field (JournalLovForm under "journal.lov"): search the
     field's view by code, description or source key ('*' is a wildcard), pick a value into the
     line, or close and go back to the line unchanged. --%>
<html>
<head><title><bean:write name="journal.lov" property="lovTitle" ignore="true"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:write name="journal.lov" property="lovTitle" ignore="true"/></h1>
<div class="errors"><html:messages id="err"><p><bean:write name="err" filter="false"/></p></html:messages></div>
<html:form action="/searchJournalLov">
  <html:hidden property="journalId"/><html:hidden property="journalLine"/><html:hidden property="columnName"/>
  <html:hidden property="viewName"/><html:hidden property="entityCode"/><html:hidden property="parentId"/>
  <html:hidden property="journalSourceType"/><html:hidden property="lovTitle"/>
  <label><bean:message key="label.jrnl.lov.search.by"/> <html:select property="lookupType">
    <html:option value="S"><bean:message key="label.jrnl.lov.source.code"/></html:option>
    <html:option value="F"><bean:message key="label.jrnl.lov.fdr.code"/></html:option>
    <html:option value="D"><bean:message key="label.jrnl.lov.description"/></html:option></html:select></label>
  <html:text property="searchValue" size="20"/>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<logic:present name="journal.lov" property="values">
<table border="1" id="values">
  <tr><th><bean:message key="label.jrnl.lov.source.code"/></th><th><bean:message key="label.jrnl.lov.fdr.code"/></th>
      <th><bean:message key="label.jrnl.lov.description"/></th></tr>
  <logic:iterate id="v" name="journal.lov" property="values">
  <tr><td><html:link page="/selectJournalLov.do" name="v" property="requestParameters"><bean:write name="v" property="sourceId"/></html:link></td>
      <td><bean:write name="v" property="fdrId"/></td><td><bean:write name="v" property="fdrDesc"/></td></tr>
  </logic:iterate>
</table>
</logic:present>
<p><html:link page="/closeJournalLov.do"><bean:message key="button.close"/></html:link></p>
</body>
</html>
