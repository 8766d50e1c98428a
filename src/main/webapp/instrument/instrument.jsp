<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One instrument: a new one (viewType "create", posted to /addInstrument) or an existing one
     (viewType "read", posted to /updateInstrument) with its cross references and audit; in
     read-only mode (readOnlyMode) nothing is posted. The form is InstrumentForm under
     "instrument". Each field row below is: property, label key, and how it is entered (text, a
     list the form holds, yes/no, or fixed choices "value=label,..."). --%>
<html>
<head><title><bean:message key="header.sdr.instrument"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.sdr.instrument"/></h1>
<p><html:link page="/instrumentBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="instrument" property="viewType" type="java.lang.String"/>
<bean:define id="readOnly" name="instrument" property="readOnlyMode" type="java.lang.Boolean"/>
<% String formAction = "create".equals(viewType) ? "/addInstrument" : "/updateInstrument";
   String[][] fields = {
     {"instrClientCode", "instrument.edit.client.code", "text"},
     {"instrTypeId", "instrument.edit.instr.type.id", "list:instrumentTypes"},
     {"sharedFlag", "instrument.edit.shared.flag", "choice:1=Fungible,0=Derivative"},
     {"instrAliasTypeClicode", "instrument.edit.instr.alias.type.clicode", "list:instrumentAliasTypes"},
     {"instrDescLine1", "instrument.edit.instr.desc.line.1", "text"},
     {"instrDescLine2", "instrument.edit.instr.desc.line.2", "text"},
     {"isinCode", "instrument.edit.isin.code", "text"},
     {"sedolCode", "instrument.edit.sedol.code", "text"},
     {"ticker", "instrument.edit.ticker", "text"},
     {"bloombergTicker", "instrument.edit.bloomberg.ticker", "text"},
     {"tranche", "instrument.edit.tranche", "text"},
     {"currencyId", "instrument.edit.currency.id", "list:currencies"},
     {"countryOfOriginId", "instrument.edit.country.of.origin.id", "list:countries"},
     {"countryOfRiskId", "instrument.edit.country.of.risk.id", "list:countries"},
     {"daycountBasisId", "instrument.edit.daycount.basis.id", "list:daycountBasises"},
     {"seniorityTypeId", "instrument.edit.seniority.type.id", "list:seniorityTypes"},
     {"sharePriceTypeId", "instrument.edit.share.price.type.id", "list:priceTypes"},
     {"exchangeId", "instrument.edit.exchange.id", "list:stockExchanges"},
     {"issuerId", "instrument.edit.issuer.id", "text"},
     {"guarantorId", "instrument.edit.guarantor.id", "text"},
     {"underlyingInstrId", "instrument.edit.underlying.instr.id", "text"},
     {"issueDateStr", "instrument.edit.issue.date", "text"},
     {"expirationDateStr", "instrument.edit.expiration.date", "text"},
     {"firstDeliveryDateStr", "instrument.edit.first.delivery.date", "text"},
     {"lastDeliveryDateStr", "instrument.edit.last.delivery.date", "text"},
     {"firstAccrueDateStr", "instrument.edit.first.accrue.date", "text"},
     {"lastCouponDateStr", "instrument.edit.last.coupon.date", "text"},
     {"nextCouponDateStr", "instrument.edit.next.coupon.date", "text"},
     {"greyMarketStartDateStr", "instrument.edit.grey.market.start.date", "text"},
     {"exDividendDateStr", "instrument.edit.ex.dividend.date", "text"},
     {"fixingDateStr", "instrument.edit.fixing.date", "text"},
     {"primaryPaymentDateStr", "instrument.edit.primary.payment.date", "text"},
     {"coupon", "instrument.edit.coupon", "text"},
     {"couponsPerYear", "instrument.edit.coupons.per.year", "text"},
     {"couponStructure", "instrument.edit.coupon.structure", "choice:=,F=Fixed,V=Variable,Z=Zero"},
     {"lastCouponRate", "instrument.edit.last.coupon.rate", "text"},
     {"equalCouponPayments", "instrument.edit.equal.coupon.payments", "yn"},
     {"lastCouponDateIncluded", "instrument.edit.last.coupon.date.included", "yn"},
     {"days", "instrument.edit.days", "text"},
     {"exDividendDays", "instrument.edit.ex.dividend.days", "text"},
     {"calOrBusdaysExdiv", "instrument.edit.cal.or.busdays.exdiv", "choice:=,C=Calendar days,B=Business days"},
     {"issuePrice", "instrument.edit.issue.price", "text"},
     {"redemptionPrice", "instrument.edit.redemption.price", "text"},
     {"maturityPrice", "instrument.edit.maturity.price", "text"},
     {"totalIssueSize", "instrument.edit.total.issue.size", "text"},
     {"underwrittenAmount", "instrument.edit.underwritten.amount", "text"},
     {"minimumDenom", "instrument.edit.minimum.denom", "text"},
     {"tickSize", "instrument.edit.tick.size", "text"},
     {"tickValue", "instrument.edit.tick.value", "text"},
     {"exchStrikePrice", "instrument.edit.exch.strike.price", "text"},
     {"exchPutOrCall", "instrument.edit.exch.put.or.call", "choice:=,C=Call,P=Put"},
     {"valueBasisPoint", "instrument.edit.value.basis.point", "text"},
     {"indexSpread", "instrument.edit.index.spread", "text"},
     {"referenceRate", "instrument.edit.reference.rate", "text"},
     {"contractRate", "instrument.edit.contract.rate", "text"},
     {"poolFactor", "instrument.edit.pool.factor", "text"},
     {"capFactor", "instrument.edit.cap.factor", "text"},
     {"bradyGrowthFactor", "instrument.edit.brady.growth.factor", "text"},
     {"noOfCaplets", "instrument.edit.no.of.caplets", "text"},
     {"callNoticePeriod", "instrument.edit.call.notice.period", "text"},
     {"fungibleRateType", "instrument.edit.fungible.rate.type", "choice:=,F=Fixed,V=Variable,N=Neither"},
     {"marketType", "instrument.edit.market.type", "choice:=,L=Listed,O=OTC,S=Synthetic"},
     {"govtGuaranteed", "instrument.edit.govt.guaranteed", "choice:=,I=Inapplicable,N=No,Y=Yes"},
     {"convertible", "instrument.edit.convertible", "yn"},
     {"callable", "instrument.edit.callable", "yn"},
     {"newIssue", "instrument.edit.new.issue", "yn"},
     {"rollOverIndicator", "instrument.edit.roll.over.indicator", "yn"},
     {"leadManaged", "instrument.edit.lead.managed", "yn"},
     {"managed", "instrument.edit.managed", "yn"},
     {"active", "instrument.edit.active", "choice:A=Yes,I=No"}};
%>
<html:form action="<%= formAction %>">
  <html:hidden property="viewType"/>
  <html:hidden property="sourceInputTimeString"/>
  <table>
    <tr><th><bean:message key="instrument.edit.instrument.id"/></th><td>
      <logic:equal name="instrument" property="viewType" value="create"><html:text property="instrumentId" size="40"/></logic:equal>
      <logic:notEqual name="instrument" property="viewType" value="create"><bean:write name="instrument" property="instrumentId"/>
        <html:hidden property="instrumentId"/><html:hidden property="originalActive"/>
        <logic:greaterThan name="instrument" property="outstandingChanges" value="0">
          <span id="pending"><bean:message key="label.books.pending"/> (<bean:write name="instrument" property="outstandingChanges"/>)</span>
        </logic:greaterThan></logic:notEqual></td></tr>
    <% for (String[] f : fields) { %>
    <tr><th><bean:message key="<%= f[1] %>"/></th><td>
    <% if (f[2].equals("text")) { %><html:text property="<%= f[0] %>" size="40"/>
    <% } else if (f[2].startsWith("list:")) { %><html:select property="<%= f[0] %>"><html:option value="">&nbsp;</html:option><html:optionsCollection property="<%= f[2].substring(5) %>"/></html:select>
    <% } else { String[] choices = f[2].equals("yn") ? new String[] {"=", "Y=Yes", "N=No"} : f[2].substring(7).split(","); %>
      <html:select property="<%= f[0] %>"><% for (String c : choices) { String[] vl = c.split("=", -1); %><html:option value="<%= vl[0] %>"><%= vl[1].isEmpty() ? "&nbsp;" : vl[1] %></html:option><% } %></html:select>
    <% } %></td></tr>
    <% } %>
    <% for (int i = 1; i <= 5; i++) { %>
    <tr><th><bean:message key='<%= "instrument.edit.client.date." + i %>'/></th><td><html:text property='<%= "clientDateStr" + i %>' size="10"/></td></tr>
    <tr><th><bean:message key='<%= "instrument.edit.client.amount." + i %>'/></th><td><html:text property='<%= "clientAmount" + i %>' size="20"/></td></tr>
    <% } %>
    <% for (int i = 1; i <= 10; i++) { %>
    <tr><th><bean:message key='<%= "instrument.edit.client.text." + i %>'/></th><td><html:text property='<%= "clientText" + i %>' size="40"/></td></tr>
    <% } %>
  </table>
  <logic:notEqual name="readOnly" value="true">
  <logic:equal name="instrument" property="viewType" value="create">
    <html:submit><bean:message key="button.add"/></html:submit>
  </logic:equal>
  <logic:notEqual name="instrument" property="viewType" value="create">
    <html:submit><bean:message key="button.update"/></html:submit>
  </logic:notEqual>
  </logic:notEqual>
</html:form>

<logic:notEqual name="instrument" property="viewType" value="create">
<h2><bean:message key="header.sdr.book.xrefs"/></h2>
<html:form action="/instrumentCrossRefDelete">
  <html:hidden property="instrumentId"/><html:hidden property="active"/><html:hidden property="originalActive"/>
  <table border="1" id="crossReferences">
    <tr><th></th><th><bean:message key="instrument.xref.source.system"/></th><th><bean:message key="instrument.xref.instr.alias.type.clicode"/></th>
        <th><bean:message key="instrument.xref.lookup.key"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.input.time"/></th></tr>
    <logic:iterate id="xref" name="instrument" property="crossReferences">
    <tr>
      <td><logic:notEqual name="readOnly" value="true"><html:multibox property="selectedItems"><bean:write name="xref" property="key"/></html:multibox></logic:notEqual></td>
      <td><bean:write name="xref" property="clientCode"/></td>
      <td><bean:write name="xref" property="instAliasTypeClicode"/></td>
      <td><bean:write name="xref" property="lookupKey"/></td>
      <td><bean:write name="xref" property="inputBy"/></td>
      <td><bean:write name="xref" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    </tr>
    </logic:iterate>
  </table>
  <logic:notEqual name="readOnly" value="true"><html:submit><bean:message key="button.delete.selected"/></html:submit></logic:notEqual>
</html:form>
<logic:notEqual name="readOnly" value="true">
<html:form action="/instrumentCrossRefAdd">
  <html:hidden property="instrumentId"/><html:hidden property="active"/><html:hidden property="originalActive"/>
  <label><bean:message key="instrument.xref.source.system"/>
    <html:select property="crossRefClientCode"><html:optionsCollection property="sourceSystems"/></html:select></label>
  <label><bean:message key="instrument.xref.instr.alias.type.clicode"/>
    <html:select property="crossRefInstrAliasTypeClicode"><html:optionsCollection property="instrumentAliasTypes"/></html:select></label>
  <label><bean:message key="instrument.xref.lookup.key"/> <html:text property="lookupKey" size="20"/></label>
  <html:submit><bean:message key="button.add"/></html:submit>
</html:form>
</logic:notEqual>

<h2><bean:message key="header.sdr.book.audit"/></h2>
<table border="1" id="audit">
  <tr><th><bean:message key="label.input.time"/></th><th><bean:message key="label.input.by"/></th><th><bean:message key="label.auth.by"/></th>
      <th><bean:message key="instrument.edit.client.code"/></th><th><bean:message key="instrument.edit.instr.desc.line.1"/></th>
      <th><bean:message key="instrument.edit.coupon"/></th><th><bean:message key="instrument.edit.active"/></th></tr>
  <logic:iterate id="aud" name="instrument" property="audits">
  <tr>
    <td><bean:write name="aud" property="inputTime" format="dd/MM/yyyy HH:mm"/></td>
    <td><bean:write name="aud" property="inputBy"/></td>
    <td><bean:write name="aud" property="authBy"/></td>
    <td><bean:write name="aud" property="instrClientCode"/></td>
    <td><bean:write name="aud" property="instrDescLine1"/></td>
    <td><bean:write name="aud" property="coupon"/></td>
    <td><bean:write name="aud" property="active"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:notEqual>
</body>
</html>
