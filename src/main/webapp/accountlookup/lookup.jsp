<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%-- One account lookup: its posting code, twenty defined lookup values ('ND~' where a lookup is
     not defined), currency, account and validity, edited and sent for authorisation
     (/updateLookup) with its audit below (viewType "read"), or a new one (viewType "create",
     /addLookup). The form is LookupForm under "lookup". --%>
<html>
<head><title><bean:message key="header.sdr.lookup"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.lookup"/></h1>
<p><html:link page="/lookupsBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="lookup" property="viewType" type="java.lang.String"/>
<html:form action='<%= "create".equals(viewType) ? "/addLookup" : "/updateLookup" %>' styleId="lookup">
  <html:hidden property="lookupID"/>
  <html:hidden property="originalActive" value='<%= String.valueOf(((uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.view.LookupForm) request.getAttribute("lookup")).getActive()) %>'/>
  <table>
    <tr><th><bean:message key="lookup.edit.posting.code"/></th><td><html:text property="lookupPostingCode" size="40"/></td></tr>
    <% for (int i = 1; i <= 20; i++) { %>
    <tr><th><bean:message key='<%= "label.lookup.edit.defined.lookup." + i %>'/></th><td><html:text property='<%= "definedLookup_" + i %>' size="30"/></td></tr>
    <% } %>
    <tr><th><bean:message key="lookup.edit.currency"/></th>
        <td><html:select property="lookupCurrency"><html:optionsCollection property="currencies" value="currencyId" label="description"/></html:select></td></tr>
    <tr><th><bean:message key="lookup.edit.account"/></th>
        <td><html:select property="lookupAccountCode"><html:option value="">&nbsp;</html:option><html:optionsCollection property="accounts" value="accountCode" label="accountCode"/></html:select></td></tr>
    <tr><th><bean:message key="lookup.edit.valid.from"/></th><td><html:text property="validFromStr" size="10"/></td></tr>
    <tr><th><bean:message key="lookup.edit.valid.to"/></th><td><html:text property="validToStr" size="10"/></td></tr>
    <tr><th><bean:message key="lookup.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">A</html:option><html:option value="I">I</html:option></html:select></td></tr>
  </table>
  <html:submit><bean:message key='<%= "create".equals(viewType) ? "button.add" : "button.update" %>'/></html:submit>
</html:form>
<logic:notEqual name="lookup" property="viewType" value="create">
<h2><bean:message key="header.sdr.lookup.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="lookup.edit.posting.code"/></th><th><bean:message key="label.lookup.edit.defined.lookup.1"/></th>
      <th><bean:message key="lookup.edit.currency"/></th><th><bean:message key="lookup.edit.account"/></th>
      <th><bean:message key="lookup.edit.active"/></th><th><bean:message key="label.created.by"/></th><th><bean:message key="label.authorised.by"/></th></tr>
  <logic:iterate id="aud" name="lookup" property="audits">
  <tr>
    <td><bean:write name="aud" property="lookupPostingCode"/></td>
    <td><bean:write name="aud" property="definedLookup_1"/></td>
    <td><bean:write name="aud" property="lookupCurrency"/></td>
    <td><bean:write name="aud" property="lookupAccountCode"/></td>
    <td><bean:write name="aud" property="active"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:notEqual>
</body>
</html>
