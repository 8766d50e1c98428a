<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- An address of the party being edited (parentForm "entity"): a new one or one of its addresses
     (originalClicode set), handed back to the party page with "OK" (/addAddressToParent) or left
     with "Back". The city's country and state come from /getCityDetails (JSON). A saved address
     (addressId set) shows its cross references and audit. The form is AddressForm under
     "address.form". --%>
<html>
<head><title><bean:message key="header.sdr.address"/></title>
<script type="text/javascript">
  function showCity(select) {
    var req = new XMLHttpRequest();
    req.onload = function () {
      var city = JSON.parse(req.responseText);
      document.getElementById("country").textContent = city.countryName;
      document.getElementById("state").textContent = city.stateName;
    };
    req.open("GET", "<%= request.getContextPath() %>/getCityDetails.do?city_id=" + encodeURIComponent(select.value));
    req.send();
  }
</script></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.address"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/addAddressToParent">
  <html:hidden property="parentForm"/><html:hidden property="originalClicode"/><html:hidden property="addressId"/>
  <table>
    <tr><th><bean:message key="address.edit.address.clicode"/></th><td><html:text property="addressClicode" size="20"/></td></tr>
    <tr><th><bean:message key="address.edit.address.type"/></th>
        <td><html:select property="addressTypeId"><html:option value="">&nbsp;</html:option><html:optionsCollection property="addressTypes" value="generalCodeId" label="description"/></html:select></td></tr>
    <% for (int i = 1; i <= 5; i++) { %>
    <tr><th><bean:message key='<%= "address.edit.address.line" + i %>'/></th><td><html:text property='<%= "addressLine" + i %>' size="60"/></td></tr>
    <% } %>
    <tr><th><bean:message key="address.edit.city"/></th>
        <td><html:select property="cityId" onchange="showCity(this)"><html:option value="">&nbsp;</html:option><html:optionsCollection property="cities" value="cityId" label="cityName"/></html:select>
            <span id="state"><bean:write name="address.form" property="stateName" ignore="true"/></span>
            <span id="country"><bean:write name="address.form" property="countryName" ignore="true"/></span></td></tr>
    <tr><th><bean:message key="address.edit.postcode"/></th><td><html:text property="postcode" size="20"/></td></tr>
    <tr><th><bean:message key="address.edit.main.phone"/></th><td><html:text property="mainPhone" size="20"/></td></tr>
    <tr><th><bean:message key="address.edit.main.fax"/></th><td><html:text property="mainFax" size="20"/></td></tr>
    <tr><th><bean:message key="address.edit.main.email"/></th><td><html:text property="mainEmail" size="40"/></td></tr>
    <tr><th><bean:message key="address.edit.www.url"/></th><td><html:text property="wwwUrl" size="40"/></td></tr>
    <tr><th><bean:message key="address.edit.notes.text"/></th><td><html:text property="notesText" size="60"/></td></tr>
    <tr><th><bean:message key="address.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
  </table>
  <html:submit><bean:message key="button.ok"/></html:submit>
  <input type="submit" formaction="<%= request.getContextPath() %>/backToAddressParent.do" value="<bean:message key="button.back"/>"/>
</html:form>

<logic:present name="address.cross.refs">
<h2><bean:message key="header.sdr.address.xrefs"/></h2>
<html:form action="/addressCrossRefDelete">
  <html:hidden property="parentForm"/><html:hidden property="originalClicode"/><html:hidden property="addressId"/>
  <html:hidden property="addressClicode"/><html:hidden property="active"/>
  <table border="1" id="addressCrossReferences">
    <tr><th></th><th><bean:message key="address.xref.source.system"/></th><th><bean:message key="address.xref.lookup.key"/></th>
        <th><bean:message key="label.input.by"/></th><th><bean:message key="label.input.time"/></th></tr>
    <logic:iterate id="xref" name="address.cross.refs">
    <tr>
      <td><html:multibox property="selectedCrossRefs"><bean:write name="xref" property="lookupKey"/>~LKP~<bean:write name="xref" property="sourceSystem"/></html:multibox></td>
      <td><bean:write name="xref" property="sourceSystem"/></td>
      <td><bean:write name="xref" property="lookupKey"/></td>
      <td><bean:write name="xref" property="inputBy"/></td>
      <td><bean:write name="xref" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
<html:form action="/addressCrossRefAdd">
  <html:hidden property="parentForm"/><html:hidden property="originalClicode"/><html:hidden property="addressId"/>
  <html:hidden property="addressClicode"/><html:hidden property="active"/>
  <label><bean:message key="address.xref.source.system"/>
    <html:select property="sourceSystem"><html:options collection="source.systems" property="value" labelProperty="label"/></html:select></label>
  <label><bean:message key="address.xref.lookup.key"/> <html:text property="lookupKey" size="20"/></label>
  <html:submit><bean:message key="button.add"/></html:submit>
</html:form>
</logic:present>

<logic:present name="address.audits">
<h2><bean:message key="header.sdr.address.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="address.edit.address.line1"/></th><th><bean:message key="address.edit.city"/></th>
      <th><bean:message key="address.edit.active"/></th></tr>
  <logic:iterate id="aud" name="address.audits">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="addressLine1"/></td>
    <td><bean:write name="aud" property="cityId"/></td>
    <td><bean:write name="aud" property="active"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
