/*
 * Mutable bean that carries one party legal record: its id, related reference objects (currencies,
 * city, countries, tax category, party type), many string attributes, lei dates and status,
 * account manager names, an address list and a count of outstanding changes. Each property is a
 * private field reached through a getter and setter that store and return the value directly, with
 * no validation or copying. Every object field starts null and outstandingChanges starts at 0.
 * Nothing in the class ties one property to another, so callers must keep related values
 * consistent themselves.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model;

import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model.AddressDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model.CityDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.model.TaxCategoryDO;

/**
 * Related entities are held as objects rather than ids, so code reading through getCity(),
 * getPartyType() and similar gets null until they are set and must check before dereferencing.
 */
public class PartyLegalDO {
	/**
	 * The only field a constructor can set; PartyLegalDO(String) fills it and leaves everything
	 * else at its default.
	 */
	private String partyLegalId;
	/**
	 * baseCurrency and localCurrency are independent references; setting one never changes the
	 * other, though both may point at the same CurrencyDO.
	 */
	private CurrencyDO baseCurrency;
	private CurrencyDO localCurrency;
	private CityDO city;

	/**
	 * countryIncorporated, countryResidence and RiskCountry are three separate CountryDO slots
	 * with separate accessors; assigning one leaves the others as they were.
	 */
	private CountryDO countryIncorporated;
	private TaxCategoryDO taxCategoryType;

	private CountryDO countryResidence;
	private String fullLegalName;
	private PartyTypeDO partyType;
	/**
	 * Held apart from partyLegalId; neither setter derives or updates the other.
	 */
	private String partyLegalClientCode;
	private String humanShortName;

	/**
	 * guarantorLegalId and guarantorCode are stored independently; setting one does not look up or
	 * change the other.
	 */
	private String guarantorLegalId;
	private String guarantorCode;

	private String marketSector;
	private String ledgerCode;
	/**
	 * Flag-like values here and below (intExtFlag, collateralised, nettable, residentFlag) are
	 * Strings, not booleans, so any code value passes through unchanged and null is possible.
	 */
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

	/**
	 * Ten numbered free-text slots, each with its own getter and setter; there is no indexed
	 * access, so code that handles them all must name each one.
	 */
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
	/**
	 * Capitalised field name; its accessors are getRiskCountry and setRiskCountry, and because the
	 * setter parameter has the same name, the assignment needs this.RiskCountry.
	 */
	private CountryDO RiskCountry;
	private String inputBy;
	private String globalId;
	/**
	 * active and originalActive are separate fields with no code linking them; setActive never
	 * touches originalActive, so both must be set for any comparison between them to mean
	 * anything.
	 */
	private String active;
	private String originalActive;

	private String lei;
	/**
	 * The lei dates are java.util.Date objects held by reference, so a caller mutating a Date
	 * after passing it in alters the value stored here.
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

	/**
	 * Null until setAddressesList is called; the getter returns the same list object, so additions
	 * or removals by a caller change this record's addresses directly.
	 */
	private List<AddressDO> addressesList;

	/*
	 * outstandingChanges is a count, not a flag
	 */
	private int outstandingChanges;

	/**
	 * Leaves every field null and outstandingChanges at 0, for code that builds the bean step by
	 * step through setters.
	 */
	public PartyLegalDO() {}

	/**
	 * Sets only the id; every other property still needs its own setter call.
	 */
	public PartyLegalDO(String partyLegalId) {
		this.partyLegalId = partyLegalId;
	}

	public String getActive() {
		return active;
	}

	/**
	 * @param string
	 */
	public void setActive(String string) {
		// Stored as given; no check that the value belongs to any fixed set of codes.
		active = string;
	}

	public int getOutstandingChanges() {
		return outstandingChanges;
	}

	/**
	 * Any int is accepted, including negatives; nothing here increments or clamps the count, so
	 * keeping it accurate is up to the caller.
	 */
	public void setOutstandingChanges(int i) {
		outstandingChanges = i;
	}

	/**
	 * @return java.lang.String
	 */
	public String getPartyLegalId() {
		return partyLegalId;
	}

	/**
	 * @param partyLegalId The partyLegalId to set.
	 */
	public void setPartyLegalId(String partyLegalId) {
		// The id may be changed after construction; nothing updates addressesList or other held
		// objects to match the new value.
		this.partyLegalId = partyLegalId;
	}

	/**
	 * @return CurrencyDO
	 */
	public CurrencyDO getBaseCurrency() {
		return baseCurrency;
	}

	/**
	 * Stores the reference as passed, including null; no lookup or validation of the currency
	 * takes place.
	 */
	public void setBaseCurrency(CurrencyDO baseCurrency) {
		this.baseCurrency = baseCurrency;
	}

	/**
	 * @return CurrencyDO
	 */
	public CurrencyDO getLocalCurrency() {
		return localCurrency;
	}

	public void setLocalCurrency(CurrencyDO localCurrency) {
		this.localCurrency = localCurrency;
	}

	/**
	 * @return CityDO
	 */
	public CityDO getCity() {
		return city;
	}

	/**
	 * Accepts null, after which getCity() returns null again.
	 */
	public void setCity(CityDO city) {
		this.city = city;
	}

	/**
	 * @return CountryDO
	 */
	public CountryDO getCountryIncorporated() {
		return countryIncorporated;
	}

	/**
	 * Only countryIncorporated changes; countryResidence and RiskCountry keep their values even
	 * when the same country applies.
	 */
	public void setCountryIncorporated(CountryDO countryIncorporated) {
		this.countryIncorporated = countryIncorporated;
	}

	/**
	 * @return TaxCategoryDO
	 */
	public TaxCategoryDO getTaxCategoryType() {
		return taxCategoryType;
	}

	public void setTaxCategoryType(TaxCategoryDO taxCategoryType) {
		this.taxCategoryType = taxCategoryType;
	}

	/**
	 * @return CountryDO
	 */
	public CountryDO getCountryResidence() {
		return countryResidence;
	}

	public void setCountryResidence(CountryDO countryResidence) {
		this.countryResidence = countryResidence;
	}

	/**
	 * @return String
	 */
	public String getFullLegalName() {
		return fullLegalName;
	}

	public void setFullLegalName(String fullLegalName) {
		this.fullLegalName = fullLegalName;
	}

	/**
	 * @return PartyTypeDO
	 */
	public PartyTypeDO getPartyType() {
		return partyType;
	}

	/**
	 * The PartyTypeDO is shared with the caller, not duplicated, so later edits to it are seen
	 * through getPartyType().
	 */
	public void setPartyType(PartyTypeDO partyType) {
		this.partyType = partyType;
	}

	/**
	 * @return String
	 */
	public String getPartyLegalClientCode() {
		return partyLegalClientCode;
	}

	public void setPartyLegalClientCode(String partyLegalClientCode) {
		this.partyLegalClientCode = partyLegalClientCode;
	}

	/**
	 * @return String
	 */
	public String getHumanShortName() {
		return humanShortName;
	}

	public void setHumanShortName(String humanShortName) {
		this.humanShortName = humanShortName;
	}

	/**
	 * @return String
	 */
	public String getGuarantorLegalId() {
		return guarantorLegalId;
	}

	public void setGuarantorLegalId(String guarantorLegalId) {
		this.guarantorLegalId = guarantorLegalId;
	}

	/**
	 * @return String
	 */
	public String getMarketSector() {
		return marketSector;
	}

	public void setMarketSector(String marketSector) {
		this.marketSector = marketSector;
	}

	/**
	 * @return String
	 */
	public String getLedgerCode() {
		return ledgerCode;
	}

	public void setLedgerCode(String ledgerCode) {
		this.ledgerCode = ledgerCode;
	}

	/**
	 * @return String
	 */
	public String getIntExtFlag() {
		return intExtFlag;
	}

	/**
	 * Whatever string is passed is kept; the class defines no allowed values for this flag.
	 */
	public void setIntExtFlag(String intExtFlag) {
		this.intExtFlag = intExtFlag;
	}

	/**
	 * @return String
	 */
	public String getFinanceClassification1() {
		return financeClassification1;
	}

	public void setFinanceClassification1(String financeClassification1) {
		this.financeClassification1 = financeClassification1;
	}

	/**
	 * @return String
	 */
	public String getFinanceClassification2() {
		return financeClassification2;
	}

	public void setFinanceClassification2(String financeClassification2) {
		this.financeClassification2 = financeClassification2;
	}

	/**
	 * @return String
	 */
	public String getGroupClassification() {
		return groupClassification;
	}

	public void setGroupClassification(String groupClassification) {
		this.groupClassification = groupClassification;
	}

	/**
	 * @return String
	 */
	public String getGroupSector() {
		return groupSector;
	}

	public void setGroupSector(String groupSector) {
		this.groupSector = groupSector;
	}

	/**
	 * @return String
	 */
	public String getCollateralised() {
		return collateralised;
	}

	public void setCollateralised(String collateralised) {
		this.collateralised = collateralised;
	}

	/**
	 * @return String
	 */
	public String getNettable() {
		return nettable;
	}

	public void setNettable(String nettable) {
		this.nettable = nettable;
	}

	/**
	 * @return String
	 */
	public String getResidentFlag() {
		return residentFlag;
	}

	public void setResidentFlag(String residentFlag) {
		this.residentFlag = residentFlag;
	}

	/**
	 * @return String
	 */
	public String getEquityStockCode() {
		return equityStockCode;
	}

	public void setEquityStockCode(String equityStockCode) {
		this.equityStockCode = equityStockCode;
	}

	/**
	 * @return String
	 */
	public String getDepotPosition() {
		return depotPosition;
	}

	public void setDepotPosition(String depotPosition) {
		this.depotPosition = depotPosition;
	}

	/**
	 * @return String
	 */
	public String getStockMarketCap() {
		return stockMarketCap;
	}

	public void setStockMarketCap(String stockMarketCap) {
		this.stockMarketCap = stockMarketCap;
	}

	/**
	 * @return String
	 */
	public String getClientText1() {
		return clientText1;
	}

	/**
	 * Like the other numbered client text setters, this keeps the string exactly as passed, with
	 * no trimming or length limit.
	 */
	public void setClientText1(String clientText1) {
		this.clientText1 = clientText1;
	}

	/**
	 * @return String
	 */
	public String getClientText2() {
		return clientText2;
	}

	public void setClientText2(String clientText2) {
		this.clientText2 = clientText2;
	}

	/**
	 * @return String
	 */
	public String getClientText3() {
		return clientText3;
	}

	public void setClientText3(String clientText3) {
		this.clientText3 = clientText3;
	}

	/**
	 * @return String
	 */
	public String getClientText4() {
		return clientText4;
	}

	public void setClientText4(String clientText4) {
		this.clientText4 = clientText4;
	}

	/**
	 * @return String
	 */
	public String getClientText5() {
		return clientText5;
	}

	public void setClientText5(String clientText5) {
		this.clientText5 = clientText5;
	}

	/**
	 * @return String
	 */
	public String getClientText6() {
		return clientText6;
	}

	public void setClientText6(String clientText6) {
		this.clientText6 = clientText6;
	}

	/**
	 * @return String
	 */
	public String getClientText7() {
		return clientText7;
	}

	public void setClientText7(String clientText7) {
		this.clientText7 = clientText7;
	}

	/**
	 * @return String
	 */
	public String getClientText8() {
		return clientText8;
	}

	public void setClientText8(String clientText8) {
		this.clientText8 = clientText8;
	}

	/**
	 * @return String
	 */
	public String getClientText9() {
		return clientText9;
	}

	public void setClientText9(String clientText9) {
		this.clientText9 = clientText9;
	}

	/**
	 * @return String
	 */
	public String getClientText10() {
		return clientText10;
	}

	public void setClientText10(String clientText10) {
		this.clientText10 = clientText10;
	}

	/**
	 * @return String
	 */
	public String getCreditRateClientCode() {
		return creditRateClientCode;
	}

	public void setCreditRateClientCode(String creditRateClientCode) {
		this.creditRateClientCode = creditRateClientCode;
	}

	/**
	 * @return CountryDO
	 */
	public CountryDO getRiskCountry() {
		// Returns the capitalised RiskCountry field, which is distinct from countryResidence and
		// countryIncorporated.
		return RiskCountry;
	}

	public void setRiskCountry(CountryDO RiskCountry) {
		this.RiskCountry = RiskCountry;
	}

	/**
	 * @return String
	 */
	public String getInputBy() {
		return inputBy;
	}

	/**
	 * Kept as given; this class never fills in who entered the record by itself.
	 */
	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}

	/**
	 * @return String
	 */
	public String getGlobalId() {
		return globalId;
	}

	public void setGlobalId(String globalId) {
		this.globalId = globalId;
	}

	/**
	 * @return String
	 */
	public String getOriginalActive() {
		return originalActive;
	}

	/**
	 * Independent of setActive; calling one leaves the other unchanged.
	 */
	public void setOriginalActive(String originalActive) {
		this.originalActive = originalActive;
	}

	/**
	 * @return String
	 */
	public String getPrimaryAccountManager() {
		return primaryAccountManager;
	}

	public void setPrimaryAccountManager(String primaryAccountManager) {
		this.primaryAccountManager = primaryAccountManager;
	}

	/**
	 * @return String
	 */
	public String getLocalAccountManager() {
		return localAccountManager;
	}

	public void setLocalAccountManager(String localAccountManager) {
		this.localAccountManager = localAccountManager;
	}

	/**
	 * @return String
	 */
	public String getLocalAccountManagerBackup() {
		return localAccountManagerBackup;
	}

	/**
	 * Separate from localAccountManager; setting the backup leaves the main value untouched.
	 */
	public void setLocalAccountManagerBackup(String localAccountManagerBackup) {
		this.localAccountManagerBackup = localAccountManagerBackup;
	}

	/**
	 * @return String
	 */
	public String getGuarantorCode() {
		return guarantorCode;
	}

	public void setGuarantorCode(String guarantorCode) {
		this.guarantorCode = guarantorCode;
	}


	/**
	 * @return the lei
	 */
	public String getLei() {
		return lei;
	}

	/**
	 * @param lei the lei to set
	 */
	public void setLei(String lei) {
		// Stored with no format check; leiStatus and the lei dates are not updated when this
		// changes.
		this.lei = lei;
	}

	/**
	 * @return the leiRequestDate
	 */
	public Date getLeiRequestDate() {
		return leiRequestDate;
	}

	/**
	 * @param leiRequestDate the leiRequestDate to set
	 */
	public void setLeiRequestDate(Date leiRequestDate) {
		// Here and in the other lei date setters, the Date is kept by reference and null clears
		// the value.
		this.leiRequestDate = leiRequestDate;
	}

	/**
	 * @return the leiAssignmentDate
	 */
	public Date getLeiAssignmentDate() {
		return leiAssignmentDate;
	}

	/**
	 * @param leiAssignmentDate the leiAssignmentDate to set
	 */
	public void setLeiAssignmentDate(Date leiAssignmentDate) {
		this.leiAssignmentDate = leiAssignmentDate;
	}

	/**
	 * @return the leiCertifiedDate
	 */
	public Date getLeiCertifiedDate() {
		return leiCertifiedDate;
	}

	/**
	 * @param leiCertifiedDate the leiCertifiedDate to set
	 */
	public void setLeiCertifiedDate(Date leiCertifiedDate) {
		this.leiCertifiedDate = leiCertifiedDate;
	}

	/**
	 * @return the leiLastUpdatedDate
	 */
	public Date getLeiLastUpdatedDate() {
		return leiLastUpdatedDate;
	}

	/**
	 * @param leiLastUpdatedDate the leiLastUpdatedDate to set
	 */
	public void setLeiLastUpdatedDate(Date leiLastUpdatedDate) {
		this.leiLastUpdatedDate = leiLastUpdatedDate;
	}

	/**
	 * @return the leiExpiryDate
	 */
	public Date getLeiExpiryDate() {
		return leiExpiryDate;
	}

	/**
	 * @param leiExpiryDate the leiExpiryDate to set
	 */
	public void setLeiExpiryDate(Date leiExpiryDate) {
		// No ordering with the other lei dates is enforced; an expiry earlier than the request
		// date is accepted.
		this.leiExpiryDate = leiExpiryDate;
	}

	/**
	 * @return the anglicisedName
	 */
	public String getAnglicisedName() {
		return anglicisedName;
	}

	/**
	 * @param anglicisedName the anglicisedName to set
	 */
	public void setAnglicisedName(String anglicisedName) {
		this.anglicisedName = anglicisedName;
	}

	/**
	 * @return the leiStatus
	 */
	public String getLeiStatus() {
		return leiStatus;
	}

	/**
	 * Kept as given, independent of lei and the lei dates.
	 */
	public void setLeiStatus(String leiStatus) {
		this.leiStatus = leiStatus;
	}

	/**
	 * May return null when no list has been set, so callers iterating it must check first.
	 */
	public List<AddressDO> getAddressesList() {
		return addressesList;
	}

	/**
	 * Replaces the whole list reference rather than merging into any list already held.
	 */
	public void setAddressesList(List<AddressDO> addressesList) {
		this.addressesList = addressesList;
	}

	public String getNettingDocTypeId() {
		return nettingDocTypeId;
	}

	/**
	 * A plain id string; no lookup of the document type it names happens here.
	 */
	public void setNettingDocTypeId(String nettingDocTypeId) {
		this.nettingDocTypeId = nettingDocTypeId;
	}
}
