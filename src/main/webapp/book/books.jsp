<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- Books: search by the criteria, the books found (with their pending changes), delete the
     ticked ones, add a book. The form is BooksListForm under "books.list.form". --%>
<html>
<head><title><bean:message key="header.sdr.books"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.books"/></h1>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<html:form action="/viewBooksByFilteredCriteria">
  <label><bean:message key="label.books.search.book.id"/> <html:text property="bookId" size="20"/></label>
  <label><bean:message key="label.books.search.book.name"/> <html:text property="bookName" size="30"/></label>
  <label><bean:message key="label.books.search.client.code"/> <html:text property="clientCode" size="20"/></label>
  <label><bean:message key="label.books.search.status"/>
    <html:select property="statusId"><html:option value="0">&nbsp;</html:option><html:optionsCollection property="statuses"/></html:select></label>
  <label><bean:message key="label.books.search.active"/> <html:text property="active" size="1"/></label>
  <html:submit><bean:message key="button.search"/></html:submit>
</html:form>
<p><html:link page="/showAddBook.do"><bean:message key="button.add.book"/></html:link></p>
<logic:present name="books.list.form" property="bookBeansList">
<html:form action="/deleteBooks">
  <html:hidden property="bookId"/><html:hidden property="bookName"/><html:hidden property="clientCode"/>
  <html:hidden property="statusId"/><html:hidden property="active"/>
  <table border="1" id="books">
    <tr><th></th><th><bean:message key="label.books.search.book.id"/></th><th><bean:message key="label.books.search.book.name"/></th>
        <th><bean:message key="label.books.search.client.code"/></th><th><bean:message key="label.books.search.status"/></th>
        <th><bean:message key="label.books.active"/></th><th><bean:message key="label.books.pending.changes"/></th></tr>
    <logic:iterate id="bk" name="books.list.form" property="bookBeansList">
    <tr id="book-<bean:write name="bk" property="bookId"/>">
      <td><html:multibox property="selectedItems"><bean:write name="bk" property="bookId"/></html:multibox></td>
      <td><html:link page="/viewBook.do" name="bk" property="requestParameters"><bean:write name="bk" property="bookId"/></html:link></td>
      <td><bean:write name="bk" property="bookName"/></td>
      <td><bean:write name="bk" property="clientCode"/></td>
      <td><bean:write name="bk" property="statusName"/></td>
      <td><bean:write name="bk" property="active"/></td>
      <td class="pending"><logic:greaterThan name="bk" property="outstandingChanges" value="0"><bean:message key="label.books.pending"/> (<bean:write name="bk" property="outstandingChanges"/>)</logic:greaterThan></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit><bean:message key="button.delete.selected"/></html:submit>
</html:form>
</logic:present>
</body>
</html>
