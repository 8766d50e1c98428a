<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%-- The pick list pop-up that forms open by type (type=7 books, 4 lines of business, ...): search
     the type's rows by id or description (searchField ID or DESC, * as wildcard) and pick one;
     picking hands its id and description to the opener (pickListSelected, when the opener has it).
     The form is PickListForm under "pickListForm". --%>
<html>
<head><title><bean:message key="header.pick.list"/></title>
<script type="text/javascript">
  function pick(link) {
    if (window.opener && window.opener.pickListSelected) {
      window.opener.pickListSelected(link.getAttribute("data-id"), link.getAttribute("data-description"));
      window.close();
    }
    return false;
  }
</script>
</head>
<body>
<h1><bean:message key="header.pick.list"/></h1>
<div class="errors"><html:errors/></div>
<html:form action="/viewPickListByFilteredCriteria">
  <html:hidden property="type"/><html:hidden property="initialConditionField"/>
  <label><bean:message key="label.pick.list.search.field"/>
    <html:select property="searchField">
      <html:option value="ID"><bean:message key="label.pick.list.id"/></html:option>
      <html:option value="DESC"><bean:message key="label.pick.list.description"/></html:option>
    </html:select></label>
  <label><bean:message key="label.pick.list.search.string"/> <html:text property="searchString" size="30"/></label>
  <html:submit><bean:message key="label.pick.list.search"/></html:submit>
</html:form>
<logic:present name="pickListForm" property="beansList">
<table border="1" id="pickList">
  <tr><th><bean:message key="label.pick.list.id"/></th><th><bean:message key="label.pick.list.description"/></th></tr>
  <logic:iterate id="row" name="pickListForm" property="beansList">
  <tr><td><a href="#" data-id="<c:out value='${row.pickListID}'/>" data-description="<c:out value='${row.description}'/>" onclick="return pick(this);"><bean:write name="row" property="pickListID"/></a></td>
      <td><bean:write name="row" property="description"/></td></tr>
  </logic:iterate>
</table>
</logic:present>
</body>
</html>
