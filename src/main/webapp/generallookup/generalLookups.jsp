<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/fmt" prefix="fmt" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- General lookups of a type: the search (lookup type, status, effective dates and the type's own
     filter fields from its metadata), the live lookups found (delete the ticked ones) and the
     user's own lookups not yet saved (the temporary rows a refused add or edit left; discard the
     ticked ones). The columns of both lists come from the type's metadata. The form is
     GeneralLookupsListForm under "general.lookups.list.form" (after a refused delete it holds only
     what was posted and the errors). --%>
<c:set var="glf" value="${requestScope['general.lookups.list.form']}"/>
<%-- dates as dd/MM/yyyy whatever language the browser asks for --%>
<fmt:setLocale value="en_GB" scope="request"/>
<html>
<head><title><bean:message key="header.general.lookups"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.general.lookups"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewGeneralLookupsByFilteredCriteria">
  <label><bean:message key="general.lookup.search.lookup.type.code"/>
    <html:select property="lookupTypeCode"><html:option value="">&nbsp;</html:option>
      <logic:present name="general.lookups.list.form" property="generalLookupTypes"><html:optionsCollection property="generalLookupTypes" value="generalCodeId" label="description"/></logic:present></html:select></label>
  <label><bean:message key="general.lookup.search.active"/>
    <html:select property="active"><html:option value="">&nbsp;</html:option>
      <logic:present name="general.lookups.list.form" property="statusInputFieldValues"><html:optionsCollection property="statusInputFieldValues" value="generalCodeId" label="description"/></logic:present></html:select></label>
  <label><bean:message key="general.lookup.search.effective.from"/> <html:text property="effectiveFromStr" size="10"/></label>
  <label><bean:message key="general.lookup.search.effective.to"/> <html:text property="effectiveToStr" size="10"/></label>
  <c:forEach var="meta" items="${glf.generalLookupFilterMetadataList}">
    <c:if test="${meta.columnType == 'T'}">
      <label><c:out value="${meta.label}"/> <input type="text" name="${meta.propertyKey}" value="<c:out value='${glf[meta.propertyKey]}'/>" size="20"/></label>
    </c:if>
  </c:forEach>
  <html:submit><bean:message key="general.lookup.search"/></html:submit>
</html:form>

<c:if test="${not empty glf.lookupTypeCode and not empty glf.generalLookupMetadataList}">
<c:if test="${not glf.addDisabled}">
<c:url var="addUrl" value="/showAddGeneralLookup.do"><c:param name="applyDefaults" value="true"/><c:param name="lookupTypeCode" value="${glf.lookupTypeCode}"/><c:param name="lookupTypeName" value="${glf.lookupTypeName}"/></c:url>
<p><a href="${addUrl}" id="addLookup"><bean:message key="general.lookup.add"/></a></p>
</c:if>
<h2><bean:message key="general.lookup.list"/></h2>
<html:form action="/deleteGeneralLookups">
  <html:hidden property="lookupTypeCode"/><html:hidden property="lookupTypeName"/>
  <table border="1" id="generalLookups">
    <tr><th></th><c:forEach var="meta" items="${glf.generalLookupMetadataList}"><th><c:out value="${meta.label}"/></th></c:forEach>
        <th><bean:message key="general.lookup.pending"/></th></tr>
    <c:forEach var="row" items="${glf.generalLookupsBeansList}">
    <tr id="lookup-${row.lookupKeyId}">
      <td><input type="checkbox" name="selectedItems" value="${row.lookupKeyId}"/></td>
      <c:forEach var="meta" items="${glf.generalLookupMetadataList}" varStatus="col">
      <td><c:choose>
        <c:when test="${col.first}"><c:url var="viewUrl" value="/viewGeneralLookup.do"><c:param name="selectedItems" value="${row.lookupKeyId}"/><c:param name="temporary" value="false"/><c:param name="lookupTypeCode" value="${glf.lookupTypeCode}"/><c:param name="lookupTypeName" value="${glf.lookupTypeName}"/></c:url><a href="${viewUrl}"><c:out value="${row[meta.propertyKey]}"/></a></c:when>
        <c:when test="${meta.columnType == 'A'}"><fmt:formatDate value="${row[meta.propertyKey]}" pattern="dd/MM/yyyy"/></c:when>
        <c:otherwise><c:out value="${row[meta.propertyKey]}"/></c:otherwise>
      </c:choose></td>
      </c:forEach>
      <td class="pending"><c:if test="${row.outstandingChanges > 0}"><c:out value="${row.outstandingChanges}"/></c:if></td>
    </tr>
    </c:forEach>
  </table>
  <c:if test="${not glf.deleteDisabled}"><html:submit><bean:message key="general.lookup.delete"/></html:submit></c:if>
</html:form>

<h2><bean:message key="general.lookup.temp.list"/></h2>
<html:form action="/deleteUserTempGeneralLookups">
  <html:hidden property="lookupTypeCode"/><html:hidden property="lookupTypeName"/>
  <table border="1" id="tempGeneralLookups">
    <tr><th></th><c:forEach var="meta" items="${glf.userTempGeneralLookupMetadataList}"><th><c:out value="${meta.label}"/></th></c:forEach></tr>
    <c:forEach var="row" items="${glf.userTempGeneralLookupsBeansList}">
    <tr id="temp-${row.tempLookupKeyId}">
      <td><input type="checkbox" name="selectedItems" value="${row.tempLookupKeyId}"/></td>
      <c:forEach var="meta" items="${glf.userTempGeneralLookupMetadataList}" varStatus="col">
      <td><c:choose>
        <c:when test="${col.first}"><c:url var="viewUrl" value="/viewGeneralLookup.do"><c:param name="selectedItems" value="${row.tempLookupKeyId}"/><c:param name="temporary" value="true"/><c:param name="lookupTypeCode" value="${glf.lookupTypeCode}"/><c:param name="lookupTypeName" value="${glf.lookupTypeName}"/></c:url><a href="${viewUrl}"><c:out value="${row[meta.propertyKey]}"/></a></c:when>
        <c:when test="${meta.columnType == 'A'}"><fmt:formatDate value="${row[meta.propertyKey]}" pattern="dd/MM/yyyy"/></c:when>
        <c:otherwise><c:out value="${row[meta.propertyKey]}"/></c:otherwise>
      </c:choose></td>
      </c:forEach>
    </tr>
    </c:forEach>
  </table>
  <html:submit><bean:message key="general.lookup.discard"/></html:submit>
</html:form>
</c:if>

<c:if test="${not empty glf.errorList}">
<h2><bean:message key="general.lookup.errors"/></h2>
<table border="1" id="lookupErrors">
  <c:forEach var="err" items="${glf.errorList}"><tr><td><c:out value="${err.errorCode}"/></td><td><c:out value="${err.errorMessage}"/></td></tr></c:forEach>
</table>
</c:if>
</body>
</html>
