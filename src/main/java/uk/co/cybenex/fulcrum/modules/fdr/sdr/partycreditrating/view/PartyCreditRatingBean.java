/*
 * Carries one party credit rating row for list and detail views, adding two derived values on top
 * of plain getters and setters. getRequestParameters builds a map from the party legal id and
 * credit agency id, keyed by the two public parameter-name constants. getKey builds an identifying
 * string whose party part depends on the database dialect reported by DatabaseDialectUtil. Under
 * Oracle it uses the legal id, and under Teradata the legal client code.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.view;

import java.util.HashMap;
import java.util.Map;

import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * Contains the data that is to be displayed in the views.
 */
public class PartyCreditRatingBean {

  private String partyLegalId;
  private String partyLegalClientCode;
  private String creditRatingId;
  private String active;

  private String creditAgencyId;

  private String creditRatingClientCode;

  private String creditCategory;
  private String creditRatingName;
  private String creditAgencyName;
  /**
   * Rebuilt on each getRequestParameters call, so a map passed to setRequestParameters is replaced
   * rather than returned.
   */
  private java.util.HashMap requestParameters;

  /**
   * A count carried for display; nothing in this class computes it.
   */
  private Integer outstandingChanges;

  /**
   * Request parameter names under which getRequestParameters publishes the party legal id and
   * agency id; anything reading these values back from the map or request must use the same
   * strings.
   */
  public static final String PARAMETER_ID_PARTY_CREDIT_RATING_PARTY_LEGAL_ID = "partyCreditRatingPartyLegalId";
  public static final String PARAMETER_ID_PARTY_CREDIT_RATING_AGENCY_ID = "partyCreditRatingCreditAgencyId";


  public Integer getOutstandingChanges() {
    return outstandingChanges;
  }

  public void setOutstandingChanges(Integer outstandingChanges) {
    this.outstandingChanges = outstandingChanges;
  }

  /**
   * A unique key for this record made up of the party identifier and creditAgencyId
   */
  private String key;


  /**
   * Allocates a new HashMap on every call and stores it in the field before returning it. Null ids
   * are still put, since HashMap accepts null values. For example, party P1 and agency 7 give
   * {partyCreditRatingPartyLegalId=P1, partyCreditRatingCreditAgencyId=7}.
   */
  public Map getRequestParameters() {
    requestParameters = new java.util.HashMap();
    requestParameters.put(PARAMETER_ID_PARTY_CREDIT_RATING_PARTY_LEGAL_ID,
                          partyLegalId);
    requestParameters.put(PARAMETER_ID_PARTY_CREDIT_RATING_AGENCY_ID,
                          creditAgencyId);

    return requestParameters;
  }
  public void setRequestParameters(HashMap requestParameters) {
    this.requestParameters = requestParameters;
  }

  // Constructors
  public PartyCreditRatingBean() {}

  public String getPartyLegalId() {
    return partyLegalId;
  }

  public void setPartyLegalId(String partyLegalId) {
    this.partyLegalId = partyLegalId;
  }

  public String getCreditRatingId() {
    return creditRatingId;
  }

  public void setCreditRatingId(String creditRatingId) {
    this.creditRatingId = creditRatingId;
  }

  public String getCreditAgencyId() {
    return creditAgencyId;
  }

  public void setCreditAgencyId(String creditAgencyId) {
    this.creditAgencyId = creditAgencyId;
  }

  public String getCreditCategory() {
    return creditCategory;
  }

  public void setCreditCategory(String creditCategory) {
    this.creditCategory = creditCategory;
  }

  public String getCreditRatingName() {
    return creditRatingName;
  }

  public void setCreditRatingName(String creditRatingName) {
    this.creditRatingName = creditRatingName;
  }

  public String getCreditAgencyName() {
    return creditAgencyName;
  }

  public void setCreditAgencyName(String creditAgencyName) {
    this.creditAgencyName = creditAgencyName;
  }

  public String getKey() {
    // Stays empty for any dialect other than Oracle or Teradata, which gives
    // PARTY_CREDIT_RATING||CREDIT_AGENCY|7 for agency 7.
    String sPartyLegalId = "";

    // The dialect is looked up on every call, so the key follows whichever dialect is current. For
    // example, under Teradata with client code C9 and agency 7 the key is
    // PARTY_CREDIT_RATING|C9|CREDIT_AGENCY|7.
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      sPartyLegalId = partyLegalId;
    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      sPartyLegalId = partyLegalClientCode;
    }
    return "PARTY_CREDIT_RATING|" + sPartyLegalId + "|CREDIT_AGENCY|" + creditAgencyId;
  }

  public String getActive() {
    return active;
  }

  public void setActive(String active) {
    this.active = active;
  }

  public String getPartyLegalClientCode() {
    return partyLegalClientCode;
  }

  public void setPartyLegalClientCode(String partyLegalClientCode) {
    this.partyLegalClientCode = partyLegalClientCode;
  }

    public void setCreditRatingClientCode(String creditRatingClientCode) {
        this.creditRatingClientCode = creditRatingClientCode;
    }

    public String  getCreditRatingClientCode() {
        return creditRatingClientCode;
    }

}
