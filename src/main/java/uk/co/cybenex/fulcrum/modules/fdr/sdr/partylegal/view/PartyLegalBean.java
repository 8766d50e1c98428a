package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.FDRLabelValueBean;

/**
 * This class represents the party legal levels for F.D.R.
 */
public class PartyLegalBean implements FDRLabelValueBean {
  /**
   * The separator is this literal text itself, placed between the id and the client code by
   * getSelected. Code that splits a selected value must split on this same string, and an id or
   * client code containing it would split in the wrong place. PartyLegalEntitiesForm builds its
   * own selected value with a different separator, so the two formats are not interchangeable.
   */
  public static final String SEPARATOR_PARTY_LEGAL = "SEPARATOR_PARTY_LEGAL";

  private String partyLegalId;
  private String baseCurrencyDescription;
  private String localCurrencyDescription;
  private String cityName;
  private String countryIncorporatedName;
  /**
   * Unlike the other fields this is a primitive, so a bean never given a tax category reports 0
   * rather than null.
   */
  private long taxCategoryTypeId;
  private String countryResidenceName;
  private String fullLegalName;
  private String partyTypeId;
  private String partyLegalClientCode;
  private String humanShortName;
  private String guarantorLegalId;
  private String marketSector;
  private String ledgerCode;
  private String intExtFlag;
  private String financeClassification1;
  private String financeClassification2;
  private String groupClassification;
  private String groupSector;
  private String collateralised;
  private String nettable;
  private String residentFlag;
  private String equityStockCode;
  private String depotPosition;
  private String stockMarketCap;

  private String clientText1;
  private String clientText2;
  private String clientText3;
  private String clientText4;
  private String clientText5;
  private String clientText6;
  private String clientText7;
  private String clientText8;
  private String clientText9;
  private String clientText10;
  private String creditRateClientCode;

  private String riskCountryName;
  /**
   * Not kept between calls: getRequestParameters replaces it with a new map every time.
   */
  private HashMap requestParameters;

  /**
   * Only written by getIntExtFlagName, which recomputes it from intExtFlag on each call. There is
   * no setter, so it holds whatever the last call produced.
   */
  private String intExtFlagName;
  private String globalId;
  private String partyTypeName;

  private String active;

  private String lei;
  /**
   * The date fields hold the caller's Date objects as given. Setters do not copy and getters
   * return the same instance, so mutating one afterwards changes the bean.
   */
  private Date leiRequestDate;
  private Date leiAssignmentDate;
  private Date leiCertifiedDate;
  private Date leiLastUpdatedDate;
  private Date leiExpiryDate;

  private String anglicisedName;
  private String leiStatus;
  private String primaryAccountManager;
  private String localAccountManager;
  private String localAccountManagerBackup;
  private String nettingDocTypeId;
  private String selected;

  /**
   * Defaults to 0 until a count is set.
   */
  private int outstandingChanges;

  public int getOutstandingChanges() {
    return outstandingChanges;
  }

  public void setOutstandingChanges(int outstandingChanges) {
    this.outstandingChanges = outstandingChanges;
  }

  /**
   * Key under which getRequestParameters publishes the id. It matches the property name
   * partyLegalId.
   */
  public static final String PARAMETER_ID_PARTY_LEGAL_ID = "partyLegalId";

  /**
   * Gets the partyLegalId
   *
   * @return Returns a String
   */
  public String getPartyLegalId() {
    return (partyLegalId);
  }

  /**
   * Sets the partyLegalId
   *
   * @param partyLegalId The partyLegalId to set
   */
  public void setPartyLegalId(String partyLegalId) {
    this.partyLegalId = partyLegalId;
  }

  /**
   * Gets the baseCurrencyDescription
   *
   * @return Returns a String
   */
  public String getBaseCurrencyDescription() {
    return (baseCurrencyDescription);
  }

  /**
   * Gets the active
   *
   * @return Returns a String
   */
  public String getActive() {
    return this.active;
  }

  /**
   * Sets the active
   *
   * @param active The active to set.
   */
  public void setActive(String active) {
    this.active = active;
  }


  /**
   * Sets the baseCurrencyDescription
   *
   * @param baseCurrencyDescription The baseCurrencyDescription to set
   */
  public void setBaseCurrencyDescription(String baseCurrencyDescription) {
    this.baseCurrencyDescription = baseCurrencyDescription;
  }

  /**
   * Gets the localCurrencyDescription
   *
   * @return Returns a String
   */
  public String getLocalCurrencyDescription() {
    return (localCurrencyDescription);
  }

  /**
   * Sets the localCurrencyDescription
   *
   * @param localCurrencyDescription The localCurrencyDescription to set
   */
  public void setLocalCurrencyDescription(String localCurrencyDescription) {
    this.localCurrencyDescription = localCurrencyDescription;
  }

  /**
   * Gets the cityName
   *
   * @return Returns a String
   */
  public String getCityName() {
    return (cityName);
  }

  /**
   * Sets the cityName
   *
   * @param cityName The cityName to set
   */
  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  /**
   * Gets the countryIncorporatedName
   *
   * @return Returns a String
   */
  public String getCountryIncorporatedName() {
    return (countryIncorporatedName);
  }

  /**
   * Sets the countryIncorporatedName
   *
   * @param countryIncorporatedName The countryIncorporatedName to set
   */
  public void setCountryIncorporatedName(String countryIncorporatedName) {
    this.countryIncorporatedName = countryIncorporatedName;
  }

  /**
   * Gets the taxCategoryTypeId
   *
   * @return Returns a long
   */
  public long getTaxCategoryTypeId() {
    return (taxCategoryTypeId);
  }

  /**
   * Sets the taxCategoryTypeId
   *
   * @param taxCategoryTypeId The taxCategoryTypeId to set
   */
  public void setTaxCategoryTypeId(long taxCategoryTypeId) {
    this.taxCategoryTypeId = taxCategoryTypeId;
  }

  /**
   * Gets the countryResidenceName
   *
   * @return Returns a String
   */
  public String getCountryResidenceName() {
    return (countryResidenceName);
  }

  /**
   * Sets the countryResidenceName
   *
   * @param countryResidenceName The countryResidenceName to set
   */
  public void setCountryResidenceName(String countryResidenceName) {
    this.countryResidenceName = countryResidenceName;
  }

  /**
   * Gets the fullLegalName
   *
   * @return Returns a String
   */
  public String getFullLegalName() {
    return (fullLegalName);
  }

  /**
   * Sets the fullLegalName
   *
   * @param fullLegalName The fullLegalName to set
   */
  public void setFullLegalName(String fullLegalName) {
    this.fullLegalName = fullLegalName;
  }

  /**
   * Gets the partyTypeId
   *
   * @return Returns a String
   */
  public String getPartyTypeId() {
    return (partyTypeId);
  }

  /**
   * Sets the partyTypeId
   *
   * @param partyTypeId The partyTypeId to set
   */
  public void setPartyTypeId(String partyTypeId) {
    this.partyTypeId = partyTypeId;
  }

  /**
   * Gets the partyLegalClientCode
   *
   * @return Returns a String
   */
  public String getPartyLegalClientCode() {
    return (partyLegalClientCode);
  }

  /**
   * Sets the partyLegalClientCode
   *
   * @param partyLegalClientCode The partyLegalClientCode to set
   */
  public void setPartyLegalClientCode(String partyLegalClientCode) {
    this.partyLegalClientCode = partyLegalClientCode;
  }

  /**
   * Gets the humanShortName
   *
   * @return Returns a String
   */
  public String getHumanShortName() {
    return (humanShortName);
  }

  /**
   * Sets the humanShortName
   *
   * @param humanShortName The humanShortName to set
   */
  public void setHumanShortName(String humanShortName) {
    this.humanShortName = humanShortName;
  }

  /**
   * Gets the guarantorLegalId
   *
   * @return Returns a String
   */
  public String getGuarantorLegalId() {
    return (guarantorLegalId);
  }

  /**
   * Sets the guarantorLegalId
   *
   * @param guarantorLegalId The guarantorLegalId to set
   */
  public void setGuarantorLegalId(String guarantorLegalId) {
    this.guarantorLegalId = guarantorLegalId;
  }

  /**
   * Gets the marketSector
   *
   * @return Returns a String
   */
  public String getMarketSector() {
    return (marketSector);
  }

  /**
   * Sets the marketSector
   *
   * @param marketSector The marketSector to set
   */
  public void setMarketSector(String marketSector) {
    this.marketSector = marketSector;
  }

  /**
   * Gets the ledgerCode
   *
   * @return Returns a String
   */
  public String getLedgerCode() {
    return (ledgerCode);
  }

  /**
   * Sets the ledgerCode
   *
   * @param ledgerCode The ledgerCode to set
   */
  public void setLedgerCode(String ledgerCode) {
    this.ledgerCode = ledgerCode;
  }

  /**
   * Gets the intExtFlag
   *
   * @return Returns a String
   */
  public String getIntExtFlag() {
    return (intExtFlag);
  }

  /**
   * Sets the intExtFlag
   *
   * @param intExtFlag The intExtFlag to set
   */
  public void setIntExtFlag(String intExtFlag) {
    this.intExtFlag = intExtFlag;
  }

  /**
   * Gets the financeClassification1
   *
   * @return Returns a String
   */
  public String getFinanceClassification1() {
    return (financeClassification1);
  }

  /**
   * Sets the financeClassification1
   *
   * @param financeClassification1 The financeClassification1 to set
   */
  public void setFinanceClassification1(String financeClassification1) {
    this.financeClassification1 = financeClassification1;
  }

  /**
   * Gets the financeClassification2
   *
   * @return Returns a String
   */
  public String getFinanceClassification2() {
    return (financeClassification2);
  }

  /**
   * Sets the financeClassification2
   *
   * @param financeClassification2 The financeClassification2 to set
   */
  public void setFinanceClassification2(String financeClassification2) {
    this.financeClassification2 = financeClassification2;
  }

  /**
   * Gets the groupClassification
   *
   * @return Returns a String
   */
  public String getGroupClassification() {
    return (groupClassification);
  }

  /**
   * Sets the groupClassification
   *
   * @param groupClassification The groupClassification to set
   */
  public void setGroupClassification(String groupClassification) {
    this.groupClassification = groupClassification;
  }

  /**
   * Gets the groupSector
   *
   * @return Returns a String
   */
  public String getGroupSector() {
    return (groupSector);
  }

  /**
   * Sets the groupSector
   *
   * @param groupSector The groupSector to set
   */
  public void setGroupSector(String groupSector) {
    this.groupSector = groupSector;
  }

  /**
   * Gets the collateralised
   *
   * @return Returns a String
   */
  public String getCollateralised() {
    return (collateralised);
  }

  /**
   * Sets the collateralised
   *
   * @param collateralised The collateralised to set
   */
  public void setCollateralised(String collateralised) {
    this.collateralised = collateralised;
  }

  /**
   * Gets the nettable
   *
   * @return Returns a String
   */
  public String getNettable() {
    return (nettable);
  }

  /**
   * Sets the nettable
   *
   * @param nettable The nettable to set
   */
  public void setNettable(String nettable) {
    this.nettable = nettable;
  }

  /**
   * Gets the residentFlag
   *
   * @return Returns a String
   */
  public String getResidentFlag() {
    return (residentFlag);
  }

  /**
   * Sets the residentFlag
   *
   * @param residentFlag The residentFlag to set
   */
  public void setResidentFlag(String residentFlag) {
    this.residentFlag = residentFlag;
  }

  /**
   * Gets the equityStockCode
   *
   * @return Returns a String
   */
  public String getEquityStockCode() {
    return (equityStockCode);
  }

  /**
   * Sets the equityStockCode
   *
   * @param equityStockCode The equityStockCode to set
   */
  public void setEquityStockCode(String equityStockCode) {
    this.equityStockCode = equityStockCode;
  }

  /**
   * Gets the depotPosition
   *
   * @return Returns a String
   */
  public String getDepotPosition() {
    return (depotPosition);
  }

  /**
   * Sets the depotPosition
   *
   * @param depotPosition The depotPosition to set
   */
  public void setDepotPosition(String depotPosition) {
    this.depotPosition = depotPosition;
  }

  /**
   * Gets the stockMarketCap
   *
   * @return Returns a String
   */
  public String getStockMarketCap() {
    return (stockMarketCap);
  }

  /**
   * Sets the stockMarketCap
   *
   * @param stockMarketCap The stockMarketCap to set
   */
  public void setStockMarketCap(String stockMarketCap) {
    this.stockMarketCap = stockMarketCap;
  }

  /**
   * Gets the clientText1
   *
   * @return Returns a String
   */
  public String getClientText1() {
    return (clientText1);
  }

  /**
   * Sets the clientText1
   *
   * @param clientText1 The clientText1 to set
   */
  public void setClientText1(String clientText1) {
    this.clientText1 = clientText1;
  }

  /**
   * Gets the clientText2
   *
   * @return Returns a String
   */
  public String getClientText2() {
    return (clientText2);
  }

  /**
   * Sets the clientText2
   *
   * @param clientText2 The clientText2 to set
   */
  public void setClientText2(String clientText2) {
    this.clientText2 = clientText2;
  }

  /**
   * Gets the clientText3
   *
   * @return Returns a String
   */
  public String getClientText3() {
    return (clientText3);
  }

  /**
   * Sets the clientText3
   *
   * @param clientText3 The clientText3 to set
   */
  public void setClientText3(String clientText3) {
    this.clientText3 = clientText3;
  }

  /**
   * Gets the clientText4
   *
   * @return Returns a String
   */
  public String getClientText4() {
    return (clientText4);
  }

  /**
   * Sets the clientText4
   *
   * @param clientText4 The clientText4 to set
   */
  public void setClientText4(String clientText4) {
    this.clientText4 = clientText4;
  }

  /**
   * Gets the clientText5
   *
   * @return Returns a String
   */
  public String getClientText5() {
    return (clientText5);
  }

  /**
   * Sets the clientText5
   *
   * @param clientText5 The clientText5 to set
   */
  public void setClientText5(String clientText5) {
    this.clientText5 = clientText5;
  }

  /**
   * Gets the clientText6
   *
   * @return Returns a String
   */
  public String getClientText6() {
    return (clientText6);
  }

  /**
   * Sets the clientText6
   *
   * @param clientText6 The clientText6 to set
   */
  public void setClientText6(String clientText6) {
    this.clientText6 = clientText6;
  }

  /**
   * Gets the clientText7
   *
   * @return Returns a String
   */
  public String getClientText7() {
    return (clientText7);
  }

  /**
   * Sets the clientText7
   *
   * @param clientText7 The clientText7 to set
   */
  public void setClientText7(String clientText7) {
    this.clientText7 = clientText7;
  }

  /**
   * Gets the clientText8
   *
   * @return Returns a String
   */
  public String getClientText8() {
    return (clientText8);
  }

  /**
   * Sets the clientText8
   *
   * @param clientText8 The clientText8 to set
   */
  public void setClientText8(String clientText8) {
    this.clientText8 = clientText8;
  }

  /**
   * Gets the clientText9
   *
   * @return Returns a String
   */
  public String getClientText9() {
    return (clientText9);
  }

  /**
   * Sets the clientText9
   *
   * @param clientText9 The clientText9 to set
   */
  public void setClientText9(String clientText9) {
    this.clientText9 = clientText9;
  }

  /**
   * Gets the clientText10
   *
   * @return Returns a String
   */
  public String getClientText10() {
    return (clientText10);
  }

  /**
   * Sets the clientText10
   *
   * @param clientText10 The clientText10 to set
   */
  public void setClientText10(String clientText10) {
    this.clientText10 = clientText10;
  }

  /**
   * Gets the creditRateClientCode
   *
   * @return Returns a String
   */
  public String getCreditRateClientCode() {
    return (creditRateClientCode);
  }

  /**
   * Sets the creditRateClientCode
   *
   * @param creditRateClientCode The creditRateClientCode to set
   */
  public void setCreditRateClientCode(String creditRateClientCode) {
    this.creditRateClientCode = creditRateClientCode;
  }

  /**
   * Gets the riskCountryName
   *
   * @return Returns a String
   */
  public String getRiskCountryName() {
    return (riskCountryName);
  }

  /**
   * Sets the riskCountryName
   *
   * @param riskCountryName The riskCountryName to set
   */
  public void setRiskCountryName(String riskCountryName) {
    this.riskCountryName = riskCountryName;
  }

  public String getGlobalId() {
    return globalId;
  }

  public void setGlobalId(String globalId) {
    this.globalId = globalId;
  }

  public String getPartyTypeName() {
    return partyTypeName;
  }

  public void setPartyTypeName(String partyTypeName) {
    this.partyTypeName = partyTypeName;
  }

  /**
   * Maps the one-letter flag to a display name. The match is exact and case-sensitive: "I" gives
   * "Internal", "E" gives "External", and anything else, including "i" or an empty string, gives
   * "". intExtFlag must be set first, because equals is called on it directly and a null flag
   * throws NullPointerException.
   */
  public String getIntExtFlagName() {
    intExtFlagName = "";

    if (intExtFlag.equals("I")) {
      intExtFlagName = "Internal";
    } else if (intExtFlag.equals("E")) {
      intExtFlagName = "External";
    }

    return intExtFlagName;
  }

  /**
   * Gets the requestParameters
   *
   * @return Returns a Map
   */
  public Map getRequestParameters() {
    // A fresh map is built on every call, so changes a caller makes to the returned map are not
    // seen by later calls. It always holds exactly one entry, and the value is null when no id has
    // been set.
    requestParameters = new HashMap<>();
    requestParameters.put(PARAMETER_ID_PARTY_LEGAL_ID, partyLegalId);

    return requestParameters;
  }


  /**
   * The label shows the id and the name, and the value is the id alone. For id "P001" and name
   * "Name A" the label is "P001 - Name A" and the value is "P001". An unset name appears as the
   * text "null" in the label.
   */
  @Override
  public LabelValueBean toLabelValueBean() {
    return new LabelValueBean(partyLegalId + " - " + fullLegalName, partyLegalId);
  }

  public String getPrimaryAccountManager() {
    return primaryAccountManager;
  }

  public void setPrimaryAccountManager(String primaryAccountManager) {
    this.primaryAccountManager = primaryAccountManager;
  }

  public String getLocalAccountManager() {
    return localAccountManager;
  }

  public void setLocalAccountManager(String localAccountManager) {
    this.localAccountManager = localAccountManager;
  }

  public String getLocalAccountManagerBackup() {
    return localAccountManagerBackup;
  }

  public void setLocalAccountManagerBackup(String localAccountManagerBackup) {
    this.localAccountManagerBackup = localAccountManagerBackup;
  }

  public String getLei() {
    return lei;
  }

  public void setLei(String lei) {
    this.lei = lei;
  }

  public Date getLeiRequestDate() {
    return leiRequestDate;
  }

  public void setLeiRequestDate(Date leiRequestDate) {
    this.leiRequestDate = leiRequestDate;
  }

  public Date getLeiAssignmentDate() {
    return leiAssignmentDate;
  }

  public void setLeiAssignmentDate(Date leiAssignmentDate) {
    this.leiAssignmentDate = leiAssignmentDate;
  }

  public Date getLeiCertifiedDate() {
    return leiCertifiedDate;
  }

  public void setLeiCertifiedDate(Date leiCertifiedDate) {
    this.leiCertifiedDate = leiCertifiedDate;
  }

  public Date getLeiLastUpdatedDate() {
    return leiLastUpdatedDate;
  }

  public void setLeiLastUpdatedDate(Date leiLastUpdatedDate) {
    this.leiLastUpdatedDate = leiLastUpdatedDate;
  }

  public Date getLeiExpiryDate() {
    return leiExpiryDate;
  }

  public void setLeiExpiryDate(Date leiExpiryDate) {
    this.leiExpiryDate = leiExpiryDate;
  }

  public String getAnglicisedName() {
    return anglicisedName;
  }

  public void setAnglicisedName(String anglicisedName) {
    this.anglicisedName = anglicisedName;
  }

  public String getLeiStatus() {
    return leiStatus;
  }

  public void setLeiStatus(String leiStatus) {
    this.leiStatus = leiStatus;
  }

  public String getNettingDocTypeId() {
    return nettingDocTypeId;
  }

  public void setNettingDocTypeId(String nettingDocTypeId) {
    this.nettingDocTypeId = nettingDocTypeId;
  }

  /**
   * Stores the argument, but getSelected never reads this field.
   */
  public void setSelected(String selected) {
    this.selected = selected;
  }

  /**
   * Always derived from the current id and client code, whatever setSelected stored. For id "P001"
   * and client code "C9" it returns "P001SEPARATOR_PARTY_LEGALC9", and an unset part appears as
   * "null".
   */
  public String getSelected() {
    return partyLegalId + SEPARATOR_PARTY_LEGAL + partyLegalClientCode;
  }

}
