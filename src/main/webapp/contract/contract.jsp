<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/fulcrum.tld" prefix="fdr" %>
<%-- One contract: a new or copied one (viewType "create", saved through /addContract), one viewed
     ("read") or edited ("edit", both saved through /updateContract). The form is ContractForm under
     "contract"; the contract being worked on, with its grids, is held in the session, and every
     button posts the whole form to its own path (formaction), which redisplays this page. The
     grids nest: a right's royalty prices show once the right is displayed, a royalty price's unit
     rows once it is displayed, of the unit type selected. --%>
<%! static final String GC = "description", ID = "generalCodeId"; %>
<%
  String c = request.getContextPath();
  String[][] group = {
    {"contractGroupId", "contract.edit.group.id", ""}, {"contractGroupName", "contract.edit.group.name", ""},
    {"contractGroupStartDateStr", "contract.edit.group.start.date", ""}, {"contractGroupEndDateStr", "contract.edit.group.end.date", ""},
    {"contractGroupStatusId", "contract.edit.group.status.id", "contratStatuses", GC, ID, "whole"},
    {"contractGroupTypeId", "contract.edit.group.type.id", "contractTypes", GC, ID}};
  String[][] details = {
    {"contractNo", "contract.edit.contract.no", ""}, {"versionNo", "contract.edit.version", ""},
    {"contractStatusId", "contract.edit.status.id", "contratStatuses", GC, ID},
    {"contractTypeId", "contract.edit.type.id", "contractTypes", GC, ID},
    {"contractName", "contract.edit.contract.name", ""}, {"contractDescription", "contract.edit.contract.description", ""},
    {"purchOrSaleAgreement", "contract.edit.contract.purch.or.sale.agreement", ""},
    {"reportingRegionId", "contract.edit.reporting.region", "regions", GC, ID},
    {"territoryId", "contract.edit.territory.id", "regions", GC, ID},
    {"countryId", "contract.edit.country.id", "countries", "label", "value"},
    {"optionTermPeriod", "contract.edit.option.term.period", ""}, {"optionTermPeriodType", "contract.edit.option.term.period.type", ""},
    {"contractStartDateStr", "contract.edit.start.date", ""}, {"contractEndDateStr", "contract.edit.end.date", ""},
    {"distribChannelId", "contract.edit.distribution.channel.id", "distribChannels", GC, ID, "whole"},
    {"rightsCategoryId", "contract.edit.rights.category.id", "rightsCategories", GC, ID},
    {"legalJurisId", "contract.edit.legal.juris.id", "legalJurisdictions", GC, ID},
    {"letterOfCreditAmount", "contract.edit.letter.of.credit.amount", ""},
    {"letterOfCreditValidToDateStr", "contract.edit.letter.of.credit.valid.to.date", ""},
    {"letterOfCreditBankId", "contract.edit.letter.of.credit.bank.id", ""},
    {"contractExtention", "contract.edit.contract.extention", "YN"},
    {"interestPaymentCalculation", "contract.edit.interest.payment.calculation", ""},
    {"marketingCosts", "contract.edit.marketing.costs", ""}};
  String[][] royalty = {
    {"royaltyId", "contract.edit.royalty.id", ""}, {"royaltyRegionId", "contract.edit.royalty.region.id", "regions", GC, ID},
    {"royaltyRightsCategId", "contract.edit.royalty.rights.categ.id", "rightsCategories", GC, ID},
    {"royaltyRightsSubcategId", "contract.edit.royalty.rights.subcateg.id", "rightsSubCategories", GC, ID},
    {"royaltyTaxCategId", "contract.edit.royalty.tax.categ.id", "taxCategories", "label", "value"},
    {"royaltyCurrencyId", "contract.edit.royalty.currency.id", "currencies", "label", "value"},
    {"royaltyLumpSumInd", "contract.edit.royalty.lump.sum.ind", "YN"}, {"royaltyRecurringFeeInd", "contract.edit.royalty.recurring.fee.ind", "YN"},
    {"royaltyRecurringTimeType", "contract.edit.royalty.recurring.time.type", ""},
    {"royaltyRecurringTimePeriod", "contract.edit.royalty.recurring.time.period", ""},
    {"royaltyFocInd", "contract.edit.royalty.foc.ind", "YN"}, {"royaltyTryAndBuyInd", "contract.edit.royalty.try.and.buy.ind", "YN"},
    {"royaltyRevenueShareInd", "contract.edit.royalty.revenue.share.ind", "YN"}, {"royaltyNreInd", "contract.edit.royalty.nre.ind", "YN"},
    {"royaltyPrepayInd", "contract.edit.royalty.prepay.ind", "YN"}, {"royaltyUnitPriceInd", "contract.edit.royalty.unit.price.ind", "YN"},
    {"royaltyRuleInd", "contract.edit.royalty.rule.ind", "YN"}, {"royaltyRuleName", "contract.edit.royalty.rule.name", ""},
    {"royaltyRevenueShareType", "contract.edit.royalty.revenue.share.type", ""},
    {"royaltyMaintAndSuppInd", "contract.edit.royalty.maint.and.supp.ind", "YN"},
    {"royaltyLumpSum", "contract.edit.royalty.lump.sum", ""}, {"royaltyPayOrRecSupp", "contract.edit.royalty.pay.or.rec.supp", ""},
    {"royaltyRevenuePercent", "contract.edit.royalty.revenue.percent", ""}, {"royaltyPrice", "contract.edit.royalty.price", ""},
    {"royaltyUnitPer", "contract.edit.royalty.unit.per", ""},
    {"royaltyUnitOfMeasure", "contract.edit.royalty.unit.of.measure", "unitsOfMeasure", GC, ID},
    {"royaltyVolumeFrom", "contract.edit.royalty.volume.from", ""}, {"royaltyVolumeTo", "contract.edit.royalty.volume.to", ""},
    {"royaltyDateFromStr", "contract.edit.royalty.date.from", ""}, {"royaltyDateToStr", "contract.edit.royalty.date.to", ""},
    {"royaltyContractCapAmount", "contract.edit.royalty.contract.cap.amount", ""}, {"royaltyFee", "contract.edit.royalty.fee", ""},
    {"royaltyComment", "contract.edit.royalty.comment", ""}};
  String[][] minGuarantee = {
    {"minGuaranteeDateFromStr", "contract.edit.min.guarantee.date.from", ""}, {"minGuaranteeDateToStr", "contract.edit.min.guarantee.date.to", ""},
    {"minGuaranteeVolumeFrom", "contract.edit.min.guarantee.volume.from", ""}, {"minGuaranteeVolumeTo", "contract.edit.min.guarantee.volume.to", ""},
    {"minGuaranteeValue", "contract.edit.min.guarantee.value", ""},
    {"minGuaranteeNoCrossCollateral", "contract.edit.min.guarantee.no.cross.collateral", "YN"}};
  String[][] party = {
    {"partyPartyBusinessId", "contract.edit.parties.party", ""},
    {"partyPartyTypeId", "contract.edit.parties.party.type", "partyTypes", "label", "value"},
    {"partyPayFeeToParty", "contract.edit.parties.pay.fee.to.party", ""},
    {"partyPayToPartyPercent", "contract.edit.parties.pay.to.party.percent", ""}};
  String[][] right = {
    {"rightRightId", "contract.edit.rights.id", ""}, {"rightRightName", "contract.edit.rights.name", ""},
    {"rightRightBrandId", "contract.edit.rights.brand.id", "brandNames", GC, ID},
    {"rightRightProductPartGroupId", "contract.edit.rights.product.part.id", ""}};
  String[][] rightRoyalty = {
    {"rightRoyaltyId", "contract.edit.right.royalty.id", ""},
    {"rightRoyaltyRegionId", "contract.edit.right.royalty.region.id", "regions", GC, ID},
    {"rightRoyaltyRightsCategId", "contract.edit.right.royalty.rights.categ.id", "rightsCategories", GC, ID},
    {"rightRoyaltyRightsSubcategId", "contract.edit.right.royalty.rights.subcateg.id", "rightsSubCategories", GC, ID},
    {"rightRoyaltyFormatId", "contract.edit.right.royalty.format.id", "formats", GC, ID},
    {"rightRoyaltyChannelId", "contract.edit.right.royalty.channel.id", "distribChannels", GC, ID},
    {"rightRoyaltyTaxCategId", "contract.edit.right.royalty.tax.categ.id", "taxCategories", "label", "value"},
    {"rightRoyaltyCurrencyId", "contract.edit.right.royalty.currency.id", "currencies", "label", "value"},
    {"rightRoyaltyLumpSumFeeInd", "contract.edit.right.royalty.lump.sum.fee.ind", "YN"},
    {"rightRoyaltyRecurringFeeInd", "contract.edit.right.royalty.recurring.fee.ind", "YN"},
    {"rightRoyaltyFocInd", "contract.edit.right.royalty.foc.ind", "YN"},
    {"rightRoyaltyTryAndBuyInd", "contract.edit.right.royalty.try.and.buy.ind", "YN"},
    {"rightRoyaltyRevenueShareFeeInd", "contract.edit.right.royalty.revenue.share.fee.ind", "YN"},
    {"rightRoyaltyNreFeeInd", "contract.edit.right.royalty.nre.fee.ind", "YN"},
    {"rightRoyaltyPrepayFeeInd", "contract.edit.right.royalty.prepay.fee.ind", "YN"},
    {"rightRoyaltyUnitFeeInd", "contract.edit.right.royalty.unit.fee.ind", "YN"},
    {"rightRoyaltyRuleInd", "contract.edit.right.royalty.rule.ind", "YN"},
    {"rightRoyaltyMaintAndSuppInd", "contract.edit.right.royalty.maint.and.supp.ind", "YN"},
    {"rightRoyaltyUnitPer", "contract.edit.right.royalty.unit.per", ""},
    {"rightRoyaltyUnitOfMeasure", "contract.edit.right.royalty.unit.of.measure", "unitsOfMeasure", GC, ID},
    {"rightRoyaltyVolumeFrom", "contract.edit.right.royalty.volume.from", ""}, {"rightRoyaltyVolumeTo", "contract.edit.right.royalty.volume.to", ""},
    {"rightRoyaltyDateFromStr", "contract.edit.right.royalty.date.from", ""}, {"rightRoyaltyDateToStr", "contract.edit.right.royalty.date.to", ""},
    {"rightRoyaltyLedgerCodeBlock", "contract.edit.right.royalty.ledger.code.block", ""},
    {"rightRoyaltyFee", "contract.edit.right.royalty.fee", ""}, {"rightRoyaltyComment", "contract.edit.right.royalty.comment", ""}};
  String[][] unitFee = {
    {"royaltyUnitFeeDateFromStr", "contract.edit.royalty.unit.fee.date.from", ""}, {"royaltyUnitFeeDateToStr", "contract.edit.royalty.unit.fee.date.to", ""},
    {"royaltyUnitFeeVolumeFrom", "contract.edit.royalty.unit.fee.volume.from", ""}, {"royaltyUnitFeeVolumeTo", "contract.edit.royalty.unit.fee.volume.to", ""},
    {"royaltyUnitFeeUnitFee", "contract.edit.royalty.unit.fee", ""}, {"royaltyUnitFeePrice", "contract.edit.royalty.unit.fee.price", ""}};
  String[][] unitMinGuarantee = {
    {"royaltyUnitMinGuarDateFromStr", "contract.edit.royalty.unit.min.guar.date.from", ""}, {"royaltyUnitMinGuarDateToStr", "contract.edit.royalty.unit.min.guar.date.to", ""},
    {"royaltyUnitMinGuarVolumeFrom", "contract.edit.royalty.unit.min.guar.volume.from", ""}, {"royaltyUnitMinGuarVolumeTo", "contract.edit.royalty.unit.min.guar.volume.to", ""},
    {"royaltyUnitMinGuarType", "contract.edit.royalty.unit.min.guar.type", ""},
    {"royaltyUnitMinGuarUnitMinGuarantee", "contract.edit.royalty.unit.min.guar.unit.min.guarantee", ""},
    {"royaltyUnitMinGuarLumpMinGuarantee", "contract.edit.royalty.unit.min.guar.lump.min.guarantee", ""}};
  String[][] unitCap = {
    {"royaltyUnitCapDateFromStr", "contract.edit.royalty.unit.caps.date.from", ""}, {"royaltyUnitCapDateToStr", "contract.edit.royalty.unit.caps.date.to", ""},
    {"royaltyUnitCapVolumeFrom", "contract.edit.royalty.unit.caps.volume.from", ""}, {"royaltyUnitCapVolumeTo", "contract.edit.royalty.unit.caps.volume.to", ""},
    {"royaltyUnitCapCapType", "contract.edit.royalty.unit.caps.type", ""},
    {"royaltyUnitCapUnitMaxCap", "contract.edit.royalty.unit.caps.unit.max.cap", ""},
    {"royaltyUnitCapLumpMaxCap", "contract.edit.royalty.unit.caps.lump.max.cap", ""}};
%>
<html>
<head><title><bean:message key="header.digital.media.contract"/></title></head>
<body>
<%@ include file="/menubar.jspf" %>
<h1><bean:message key="header.digital.media.contract"/></h1>
<p><html:link page="/contractBack.do"><bean:message key="button.back"/></html:link></p>
<div class="errors"><html:errors/></div>
<div class="messages"><html:messages id="msg" message="true"><p><bean:write name="msg"/></p></html:messages></div>
<bean:define id="viewType" name="contract" property="viewType" type="java.lang.String"/>
<bean:define id="formAction" name="contract" property="action" type="java.lang.String"/>
<% boolean changing = !"read".equals(viewType); %>
<html:form action='<%= "/" + formAction.replace(".do", "") %>' enctype="multipart/form-data">
  <html:hidden property="viewType"/><html:hidden property="originalActive"/>
  <html:hidden property="selectedRightItem"/><html:hidden property="selectedProductRoyaltiesItem"/>
  <html:hidden property="contractContentName"/><html:hidden property="letterOfCreditContentName"/>
  <logic:greaterThan name="contract" property="outstandingChanges" value="0">
    <p id="pending"><bean:message key="label.contracts.pending"/></p>
  </logic:greaterThan>

  <h2><bean:message key="header.contract.group"/></h2>
  <table id="group">
  <% for (String[] f : group) { %><%@ include file="field.jspf" %><% } %>
  </table>
  <% if (changing) { %><input type="submit" formaction="<%= c %>/reloadContract.do" value="<bean:message key="button.contract.reload.group"/>"/><% } %>

  <h2><bean:message key="header.contract.details"/></h2>
  <table id="details">
  <% for (String[] f : details) { %><%@ include file="field.jspf" %><% } %>
    <tr><th><bean:message key="contract.edit.active"/></th>
        <td><html:select property="active"><html:option value="A">Yes</html:option><html:option value="I">No</html:option></html:select></td></tr>
    <tr><th><bean:message key="contract.edit.contract.content.name"/></th>
        <td><logic:notEmpty name="contract" property="contractContentName">
              <html:link page="/contractFileDownload.do"><bean:write name="contract" property="contractContentName"/></html:link></logic:notEmpty>
            <% if (changing) { %><html:file property="contractContentFileName"/>
            <input type="submit" formaction="<%= c %>/contractFileUpload.do" value="<bean:message key="button.upload"/>"/><% } %></td></tr>
    <tr><th><bean:message key="contract.edit.letter.of.credit.content.name"/></th>
        <td><logic:notEmpty name="contract" property="letterOfCreditContentName">
              <html:link page="/contractLocFileDownload.do"><bean:write name="contract" property="letterOfCreditContentName"/></html:link></logic:notEmpty>
            <% if (changing) { %><html:file property="letterOfCreditContentFileName"/>
            <input type="submit" formaction="<%= c %>/contractLocFileUpload.do" value="<bean:message key="button.upload"/>"/><% } %></td></tr>
  </table>

  <h2><bean:message key="header.contract.royalty"/></h2>
  <table id="royalty">
  <% for (String[] f : royalty) { %><%@ include file="field.jspf" %><% } %>
  </table>
  <h2><bean:message key="header.contract.min.guarantee"/></h2>
  <table id="minGuarantee">
  <% for (String[] f : minGuarantee) { %><%@ include file="field.jspf" %><% } %>
  </table>

  <h2><bean:message key="header.contract.parties"/></h2>
  <table border="1" id="parties">
    <tr><th></th><th><bean:message key="contract.edit.parties.party"/></th><th><bean:message key="contract.edit.parties.party.type"/></th>
        <th><bean:message key="contract.edit.parties.pay.fee.to.party"/></th><th><bean:message key="contract.edit.parties.pay.to.party.percent"/></th></tr>
    <logic:iterate id="row" name="contract" property="parties">
    <tr id="party-<bean:write name="row" property="partyBusinessId"/>">
      <td><html:multibox property="selectedPartyItems"><bean:write name="row" property="partyBusinessId"/></html:multibox></td>
      <td><bean:write name="row" property="partyBusinessId"/></td><td><bean:write name="row" property="partyTypeId"/></td>
      <td><bean:write name="row" property="partyPayFeeToParty"/></td><td><bean:write name="row" property="partyPayToPartyPercent"/></td><td class="state"><logic:equal name="row" property="deleted" value="true"><bean:message key="label.contract.row.deleted"/></logic:equal></td></tr>
    </logic:iterate>
  </table>
  <table><% for (String[] f : party) { %><%@ include file="field.jspf" %><% } %></table>
  <% String grid = "Party"; %><%@ include file="buttons.jspf" %>

  <h2><bean:message key="header.contract.rights"/></h2>
  <table border="1" id="rights">
    <tr><th></th><th><bean:message key="contract.edit.rights.id"/></th><th><bean:message key="contract.edit.rights.name"/></th>
        <th><bean:message key="contract.edit.rights.brand.id"/></th><th><bean:message key="contract.edit.rights.product.part.id"/></th></tr>
    <logic:iterate id="row" name="contract" property="rights">
    <tr id="right-<bean:write name="row" property="rightId"/>">
      <td><html:multibox property="selectedRightItems"><bean:write name="row" property="key"/></html:multibox></td>
      <td><bean:write name="row" property="rightId"/></td><td><bean:write name="row" property="rightName"/></td>
      <td><bean:write name="row" property="rightBrandId"/></td><td><bean:write name="row" property="rightProductPartGroupId"/></td><td class="state"><logic:equal name="row" property="deleted" value="true"><bean:message key="label.contract.row.deleted"/></logic:equal></td></tr>
    </logic:iterate>
  </table>
  <table><% for (String[] f : right) { %><%@ include file="field.jspf" %><% } %></table>
  <% grid = "ProductRight"; %><%@ include file="buttons.jspf" %>

  <logic:notEmpty name="contract" property="selectedRightItem">
  <h2><bean:message key="header.contract.right.royalties"/> <bean:write name="contract" property="selectedRightItem"/></h2>
  <table border="1" id="rightRoyalties">
    <tr><th></th><th><bean:message key="contract.edit.right.royalty.id"/></th><th><bean:message key="contract.edit.right.royalty.region.id"/></th>
        <th><bean:message key="contract.edit.right.royalty.channel.id"/></th><th><bean:message key="contract.edit.right.royalty.currency.id"/></th></tr>
    <logic:iterate id="row" name="contract" property="productRoyalties">
    <tr id="rightRoyalty-<bean:write name="row" property="rightRoyaltyId"/>">
      <td><html:multibox property="selectedProductRoyaltiesItems"><bean:write name="row" property="key"/></html:multibox></td>
      <td><bean:write name="row" property="rightRoyaltyId"/></td><td><bean:write name="row" property="rightRoyaltyRegionId"/></td>
      <td><bean:write name="row" property="rightRoyaltyChannelId"/></td><td><bean:write name="row" property="rightRoyaltyCurrencyId"/></td><td class="state"><logic:equal name="row" property="deleted" value="true"><bean:message key="label.contract.row.deleted"/></logic:equal></td></tr>
    </logic:iterate>
  </table>
  <table><% for (String[] f : rightRoyalty) { %><%@ include file="field.jspf" %><% } %></table>
  <% grid = "RightRoyalty"; %><%@ include file="buttons.jspf" %>
  </logic:notEmpty>

  <logic:notEmpty name="contract" property="selectedProductRoyaltiesItem">
  <h2><bean:message key="header.contract.units"/></h2>
  <html:select property="royaltyUnitType"><html:option value="UNIT_FEE"><bean:message key="header.contract.unit.fees"/></html:option>
    <html:option value="UNIT_MIN_GUAR"><bean:message key="header.contract.unit.min.guarantees"/></html:option>
    <html:option value="UNIT_CAP"><bean:message key="header.contract.unit.caps"/></html:option></html:select>
  <input type="submit" formaction="<%= c %>/selectUnitType.do" value="<bean:message key="button.contract.select.unit.type"/>"/>
  <logic:equal name="contract" property="royaltyUnitType" value="UNIT_FEE">
  <table border="1" id="unitFees">
    <logic:iterate id="row" name="contract" property="royaltyUnitFees">
    <tr><td><html:multibox property="selectedRoyaltyUnitFeeItems"><bean:write name="row" property="key"/></html:multibox></td>
      <td><bean:write name="row" property="royaltyUnitFeeDateFrom" format="dd-MMM-yyyy"/></td><td><bean:write name="row" property="royaltyUnitFeeDateTo" format="dd-MMM-yyyy"/></td>
      <td><bean:write name="row" property="royaltyUnitFeeVolumeFrom"/></td><td><bean:write name="row" property="royaltyUnitFeeVolumeTo"/></td>
      <td class="unitFee"><bean:write name="row" property="royaltyUnitFeeUnitFee"/></td><td><bean:write name="row" property="royaltyUnitFeePrice"/></td><td class="state"><logic:equal name="row" property="deleted" value="true"><bean:message key="label.contract.row.deleted"/></logic:equal></td></tr>
    </logic:iterate>
  </table>
  <table><% for (String[] f : unitFee) { %><%@ include file="field.jspf" %><% } %></table>
  <% grid = "UnitFee"; %><%@ include file="buttons.jspf" %>
  </logic:equal>
  <logic:equal name="contract" property="royaltyUnitType" value="UNIT_MIN_GUAR">
  <table border="1" id="unitMinGuarantees">
    <logic:iterate id="row" name="contract" property="royaltyUnitMinGuarantees">
    <tr><td><html:multibox property="selectedRoyaltyUnitMinGuarItems"><bean:write name="row" property="key"/></html:multibox></td>
      <td><bean:write name="row" property="royaltyUnitMinGuarDateFrom" format="dd-MMM-yyyy"/></td><td><bean:write name="row" property="royaltyUnitMinGuarDateTo" format="dd-MMM-yyyy"/></td>
      <td><bean:write name="row" property="royaltyUnitMinGuarVolumeFrom"/></td><td><bean:write name="row" property="royaltyUnitMinGuarVolumeTo"/></td>
      <td><bean:write name="row" property="royaltyUnitMinGuarType"/></td><td><bean:write name="row" property="royaltyUnitMinGuarLumpMinGuarantee"/></td><td class="state"><logic:equal name="row" property="deleted" value="true"><bean:message key="label.contract.row.deleted"/></logic:equal></td></tr>
    </logic:iterate>
  </table>
  <table><% for (String[] f : unitMinGuarantee) { %><%@ include file="field.jspf" %><% } %></table>
  <% grid = "UnitMinGuarantee"; %><%@ include file="buttons.jspf" %>
  </logic:equal>
  <logic:equal name="contract" property="royaltyUnitType" value="UNIT_CAP">
  <table border="1" id="unitCaps">
    <logic:iterate id="row" name="contract" property="royaltyUnitCaps">
    <tr><td><html:multibox property="selectedRoyaltyUnitCapsItems"><bean:write name="row" property="key"/></html:multibox></td>
      <td><bean:write name="row" property="royaltyUnitCapDateFrom" format="dd-MMM-yyyy"/></td><td><bean:write name="row" property="royaltyUnitCapDateTo" format="dd-MMM-yyyy"/></td>
      <td><bean:write name="row" property="royaltyUnitCapVolumeFrom"/></td><td><bean:write name="row" property="royaltyUnitCapVolumeTo"/></td>
      <td><bean:write name="row" property="royaltyUnitCapUnitMaxCap"/></td><td><bean:write name="row" property="royaltyUnitCapLumpMaxCap"/></td><td class="state"><logic:equal name="row" property="deleted" value="true"><bean:message key="label.contract.row.deleted"/></logic:equal></td></tr>
    </logic:iterate>
  </table>
  <table><% for (String[] f : unitCap) { %><%@ include file="field.jspf" %><% } %></table>
  <% grid = "UnitCap"; %><%@ include file="buttons.jspf" %>
  </logic:equal>
  </logic:notEmpty>

  <% if (changing) { %>
  <p><html:submit><bean:message key="button.save"/></html:submit></p>
  <% } %>
</html:form>
</body>
</html>
