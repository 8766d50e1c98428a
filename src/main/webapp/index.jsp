<%-- the welcome file: the logon page --%>
<jsp:forward page="/welcome.do"/>
