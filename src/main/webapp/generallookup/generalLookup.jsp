<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/fmt" prefix="fmt" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One general lookup, its fields drawn from the lookup type's edit metadata: text (T, N, P),
     date (A, dd/MM/yyyy in <property>Str) and drop-down (D, the component's values). A new one
     (view type "create") is saved through /addGeneralLookup, an existing one (with its history)
     through /updateGeneralLookup; the errors the validation routines found are listed. The form
     is GeneralLookupForm under "general.lookup.form". --%>
<c:set var="glf" value="${requestScope['general.lookup.form']}"/>
<%-- dates as dd/MM/yyyy whatever language the browser asks for --%>
<fmt:setLocale value="en_GB" scope="request"/>
<html>
<head><title><bean:message key="header.general.lookup"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.general.lookup"/> <c:out value="${glf.lookupTypeName}"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<c:if test="${not empty glf.errorList}">
<h2><bean:message key="general.lookup.errors"/></h2>
<table border="1" id="lookupErrors">
  <c:forEach var="err" items="${glf.errorList}"><tr><td><c:out value="${err.errorCode}"/></td><td><c:out value="${err.errorMessage}"/></td></tr></c:forEach>
</table>
</c:if>
<c:if test="${not empty glf.generalLookupMetadataList}">
<c:choose><c:when test="${glf.viewType == 'create'}"><c:set var="saveAction" value="/addGeneralLookup"/></c:when>
<c:otherwise><c:set var="saveAction" value="/updateGeneralLookup"/></c:otherwise></c:choose>
<html:form action="${saveAction}">
  <html:hidden property="viewType"/><html:hidden property="lookupTypeCode"/><html:hidden property="lookupTypeName"/>
  <html:hidden property="lookupKeyId"/><html:hidden property="tempLookupKeyId"/><html:hidden property="originalActive"/>
  <table id="lookupFields">
  <c:forEach var="meta" items="${glf.generalLookupMetadataList}">
    <c:set var="prop" value="${meta.propertyKey}"/>
    <c:choose>
      <c:when test="${meta.columnType == 'A'}"><c:set var="prop" value="${meta.propertyKey}Str"/><c:set var="dflt" value="${meta.defaultDateStr}"/></c:when>
      <c:otherwise><c:set var="dflt" value="${meta.defaultValue}"/></c:otherwise>
    </c:choose>
    <c:set var="value" value="${glf[prop]}"/>
    <c:if test="${empty value and glf.viewType == 'create' and glf.applyDefaults}"><c:set var="value" value="${dflt}"/></c:if>
    <tr><td><c:out value="${meta.label}"/><c:if test="${meta.mandatory}"> *</c:if></td><td>
    <c:choose>
      <c:when test="${meta.readOnly and glf.viewType != 'create'}"><c:out value="${value}"/><input type="hidden" name="${prop}" value="<c:out value='${value}'/>"/></c:when>
      <c:when test="${meta.columnType == 'D'}">
        <select name="${prop}"><option value=""></option>
          <c:forEach var="opt" items="${meta.compCollection}"><option value="<c:out value='${opt.generalCodeId}'/>"<c:if test="${opt.generalCodeId == value}"> selected="selected"</c:if>><c:out value="${opt.description}"/></option></c:forEach>
        </select></c:when>
      <c:otherwise><input type="text" name="${prop}" value="<c:out value='${value}'/>" size="${meta.columnType == 'A' ? 10 : 30}"/></c:otherwise>
    </c:choose>
    <c:if test="${not empty meta.helpText}"> <c:out value="${meta.helpText}"/></c:if></td></tr>
  </c:forEach>
  </table>
  <html:submit><bean:message key="general.lookup.save"/></html:submit>
</html:form>
</c:if>
<c:if test="${glf.viewType == 'edit' and not empty glf.generalLookupAuditMetadataList}">
<h2><bean:message key="general.lookup.audit"/></h2>
<table border="1" id="audits">
  <tr><c:forEach var="meta" items="${glf.generalLookupAuditMetadataList}"><th><c:out value="${meta.label}"/></th></c:forEach></tr>
  <c:forEach var="aud" items="${glf.audits}">
  <tr><c:forEach var="meta" items="${glf.generalLookupAuditMetadataList}"><td><c:choose>
    <c:when test="${meta.columnType == 'A'}"><fmt:formatDate value="${aud[meta.propertyKey]}" pattern="dd/MM/yyyy"/></c:when>
    <c:otherwise><c:out value="${aud[meta.propertyKey]}"/></c:otherwise></c:choose></td></c:forEach></tr>
  </c:forEach>
</table>
</c:if>
<p><html:link page="/generalLookupsBack.do"><bean:message key="general.lookup.back"/></html:link></p>
</body>
</html>
