<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One journal line (JournalLineForm under "journal.detail"): saved, reloaded, refreshed or
     replaced by a new line; the book (segment 1) picked from its list of values; the errors
     validation found on the line. --%>
<html>
<head><title><bean:message key="header.journal.line"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.journal.line"/> <bean:write name="journal.detail" property="journalId"/> /
  <bean:write name="journal.detail" property="journalLine"/></h1>
<div class="errors"><html:messages id="err"><p><bean:write name="err" filter="false"/></p></html:messages></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<p><html:link page="/viewJournal.do" paramId="journalId" paramName="journal.detail" paramProperty="journalId"><bean:message key="button.back.to.journal"/></html:link></p>
<html:form action="/updateJournalLine">
  <html:hidden property="journalId"/><html:hidden property="journalLine"/><html:hidden property="entity"/>
  <html:hidden property="journalSourceType"/><html:hidden property="effectiveDateString"/>
  <table id="line">
    <tr><td><bean:message key="jrnl.line.description"/></td><td><html:text property="description" size="60"/></td></tr>
    <tr><td><bean:message key="jrnl.line.account"/></td><td><html:select property="account"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection name="journal.list.accounts" value="accountCode" label="name"/></html:select></td></tr>
    <tr><td><bean:message key="jrnl.line.value.date"/></td><td><html:text property="valueDateStr" size="10"/></td></tr>
    <tr><td><bean:message key="jrnl.line.trans.currency"/></td><td><html:select property="transCurrency"><html:option value="">&nbsp;</html:option>
      <html:optionsCollection name="journal.list.currencies" value="currencyId" label="description"/></html:select></td></tr>
    <tr><td><bean:message key="jrnl.line.trans.amount"/></td><td><html:text property="transAmountDisplay" size="20"/></td></tr>
    <logic:equal name="journal.detail" property="crDrDropdownUsedFlag" value="true">
    <tr><td><bean:message key="label.jrnl.line.dr.cr"/></td><td><html:select property="creditDebitIndicator">
      <html:option value="DR">DR</html:option><html:option value="CR">CR</html:option></html:select></td></tr>
    </logic:equal>
    <tr><td><bean:message key="jrnl.line.base.currency"/></td><td><html:text property="baseCurrency" size="3"/>
      <bean:message key="label.jrnl.line.rate"/> <html:text property="baseRate" size="10"/>
      <bean:message key="jrnl.line.base.amount"/> <html:text property="baseAmountDisplay" size="20"/></td></tr>
    <tr><td><bean:message key="jrnl.line.local.currency"/></td><td><html:text property="localCurrency" size="3"/>
      <bean:message key="label.jrnl.line.rate"/> <html:text property="localRate" size="10"/>
      <bean:message key="jrnl.line.local.amount"/> <html:text property="localAmountDisplay" size="20"/></td></tr>
    <tr><td><bean:message key="jrnl.line.segment.1"/></td><td><html:text property="segment1" size="20"/>
      <button type="submit" name="lovColumn" value="SEGMENT_1" formaction="<html:rewrite page="/viewJournalLov.do"/>"><bean:message key="button.lov"/></button>
      <span id="segment1Desc"><bean:write name="journal.detail" property="segment1Desc" ignore="true"/></span></td></tr>
    <tr><td><bean:message key="jrnl.line.segment.2"/></td><td><html:text property="segment2" size="20"/></td></tr>
    <tr><td><bean:message key="jrnl.line.segment.3"/></td><td><html:text property="segment3" size="20"/></td></tr>
    <tr><td><bean:message key="jrnl.line.segment.4"/></td><td><html:text property="segment4" size="20"/></td></tr>
    <tr><td><bean:message key="jrnl.line.attribute.1"/></td><td><html:text property="attribute1" size="20"/></td></tr>
  </table>
  <html:submit><bean:message key="button.save"/></html:submit>
  <button type="submit" formaction="<html:rewrite page="/refreshJournalLine.do"/>"><bean:message key="button.refresh"/></button>
  <logic:greaterThan name="journal.detail" property="journalLine" value="0">
    <button type="submit" formaction="<html:rewrite page="/reloadJournalLine.do"/>"><bean:message key="button.reload"/></button>
  </logic:greaterThan>
  <button type="submit" formaction="<html:rewrite page="/reloadNewJournalLine.do"/>"><bean:message key="button.add.line"/></button>
</html:form>
<logic:notEmpty name="journal.detail" property="errors">
<h2><bean:message key="label.jrnls.errors"/></h2>
<table border="1" id="errors">
  <tr><th><bean:message key="jrnl.line.number"/></th><th><bean:message key="label.jrnl.error.code"/></th><th><bean:message key="label.jrnl.error"/></th></tr>
  <logic:iterate id="err" name="journal.detail" property="errors">
  <tr><td><bean:write name="err" property="journalLine"/></td><td><bean:write name="err" property="errorCode"/></td><td><bean:write name="err" property="errorString"/></td></tr>
  </logic:iterate>
</table>
</logic:notEmpty>
</body>
</html>
