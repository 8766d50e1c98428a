/*
 * Holds one row of the licensed-modules screen: module name, category, validity dates and volumes,
 * plus a second "encoded" copy of the processing date, daily volume, cumulative volume and status.
 * isProcessingInRed and getRedMarkExplanation run the same checks. A row fails if a processing
 * date is missing, if any plain value differs from its encoded copy, or if the status contains the
 * not-licensed or condition-broken message text. The first method returns a flag and the second
 * returns the message for the case that applies. The colour getters read a style name from message
 * resources and accept it only when it appears in AVAILABLE_COLOR_STYLES.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.view;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import uk.co.cybenex.fulcrum.licencing.DefaultLicence;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * LicensedModulesBean display data object
 */
public class LicensedModulesBean {
  private String moduleName;
  private String category;
  private String clauseText;
  private String active;
  private String status;
  private Date dateValidFrom;
  private Date dateValidTo;
  private Date dateOfProcessing;
  private BigDecimal licencedVolume;
  private BigDecimal dailyVolume;
  private BigDecimal cumulativeLTDAbsVolume;

  /**
   * The encoded fields are compared against their plain counterparts. A row is treated as
   * consistent only when all four pairs agree.
   */
  private Date dateOfProcessingEncoded;
  private BigDecimal dailyVolumeEncoded;
  private BigDecimal cumulativeLTDAbsVolumeEncoded;
  private String statusEncoded;

  /**
   * Replaced by a new map on every getRequestParameters call, so a map passed to the setter is not
   * what the getter returns.
   */
  private HashMap requestParameters;

  private Integer outstandingChanges;

  public static final String PARAMETER_ID_MODULE_NAME = "moduleName"; //request parameters information
  /**
   * Matched case-insensitively, but the configured spelling is what gets returned. For example,
   * "redtext" in the resources matches "RedText" and is returned as "redtext".
   */
  public static final String[] AVAILABLE_COLOR_STYLES = {"RedText", "BlueText", "GreenText",
                                                          "GoldenrodText", "BlackText"}; // allowed color styles

  /**
   * Returns the outstandingChanges.
   * @return Integer
   */
  public Integer getOutstandingChanges() {
    return outstandingChanges;
  }

  /**
   * Sets the outstandingChanges.
   * @param outstandingChanges The outstandingChanges to set
   */
  public void setOutstandingChanges(Integer outstandingChanges) {
    this.outstandingChanges = outstandingChanges;
  }

  public Map getRequestParameters() {
    // Only the module name is placed in the map, under PARAMETER_ID_MODULE_NAME.
    requestParameters = new HashMap();

    requestParameters.put(PARAMETER_ID_MODULE_NAME, moduleName);
    return requestParameters;
  }

  public void setRequestParameters(HashMap requestParameters) {
    this.requestParameters = requestParameters;
  }

  public void setModuleName(String moduleName) {
    this.moduleName = moduleName;
  }

  public String getModuleName() {
    return moduleName;
  }

  public void setCategory(String moduleArea) {
    this.category = moduleArea;
  }

  public String getCategory() {
    return category;
  }


  public void setDateValidFrom(Date fromDate) {
    this.dateValidFrom = fromDate;
  }

  public Date getDateValidFrom() {
    return dateValidFrom;
  }

  public void setDateValidTo(Date toDate) {
    this.dateValidTo = toDate;
  }

  public Date getDateValidTo() {
    return dateValidTo;
  }

  public BigDecimal getLicencedVolume() {
    return licencedVolume;
  }

  public void setLicencedVolume(BigDecimal licencedVolume) {
    this.licencedVolume = licencedVolume;
  }

  public void setDateOfProcessing(Date dateOfChecking) {
    this.dateOfProcessing = dateOfChecking;
  }

  public Date getDateOfProcessing() {
    return dateOfProcessing;
  }

  public void setDailyVolume(BigDecimal dailyVolume) {
    this.dailyVolume = dailyVolume;
  }

  public BigDecimal getDailyVolume() {
    return dailyVolume;
  }

  public void setDateOfProcessingEncoded(Date dateOfProcessingEncoded) {
    this.dateOfProcessingEncoded = dateOfProcessingEncoded;
  }

  public Date getDateOfProcessingEncoded() {
    return dateOfProcessingEncoded;
  }

  public void setDailyVolumeEncoded(BigDecimal dailyVolumeEncoded) {
    this.dailyVolumeEncoded = dailyVolumeEncoded;
  }

  public BigDecimal getDailyVolumeEncoded() {
    return dailyVolumeEncoded;
  }

  /**
   * Check that date of processing and all volumes and status are equal to its encoded!
   * @return bRet true if the module was not processed, its data differ from the encoded values,
   *         or it is not licenced / its conditions are broken; otherwise false
   */
  public boolean isProcessingInRed() {
    // Starts false and only the matching-and-licensed path leaves it false. For example, a null
    // dateOfProcessing gives true at once, and equal data with a "not licensed" status gives true
    // via checkModuleStatus.
    boolean bRet = false;
    if(dateOfProcessing != null && dateOfProcessingEncoded != null) {
      // Dates are compared as text in the global date format, so any difference the format does
      // not show is ignored. BigDecimal.equals also compares scale, so 1.0 and 1.00 count as
      // different and mark the row red.
      if(ApplicationUtils.formatDate(dateOfProcessingEncoded, ApplicationUtils.getJavaGlobalDateFormat()).
         equals(ApplicationUtils.formatDate(dateOfProcessing, ApplicationUtils.getJavaGlobalDateFormat())) &&
         dailyVolumeEncoded.equals(dailyVolume) &&
         cumulativeLTDAbsVolumeEncoded.equals(cumulativeLTDAbsVolume) &&
         statusEncoded.equalsIgnoreCase(status)) {
        // Reached only when the data match their encoded copies, so a broken licence is reported
        // only for data that are consistent.
        if(!checkModuleStatus()) { // module is not licenced or conditions are broken, display it in red!
          bRet = true;
        }
      }
      else {
        bRet = true;
      }
    }
    else {
      bRet = true;
    }

    return bRet;
  }


  /**
   * Color style properties for the licensed modules table. Each returns the configured
   * style if it is one of the allowed styles, otherwise its default.
   */
  public String getLicenceTableInfoColor() {
    // The default is kept when the message is missing or is not an allowed style. equalsIgnoreCase
    // returns false for a null argument, so no match is found.
    String sRet = "GreenText";
    String sConf = MessageResourcesHelper.getMessage("licensed.modules.list.color.info");
    for(int i=0; i<AVAILABLE_COLOR_STYLES.length; i++) {
      if(AVAILABLE_COLOR_STYLES[i].equalsIgnoreCase(sConf)) {
        sRet = sConf;
        break;
      }
    }
    return sRet;
  }

  public String getLicenceTableWarningColor() {
    String sRet = "BlueText";
    String sConf = MessageResourcesHelper.getMessage("licensed.modules.list.color.warning");
    for(int i=0; i<AVAILABLE_COLOR_STYLES.length; i++) {
      if(AVAILABLE_COLOR_STYLES[i].equalsIgnoreCase(sConf)) {
        sRet = sConf;
        break;
      }
    }
    return sRet;
  }

  /**
   * Same lookup as the info colour, with RedText as the fallback.
   */
  public String getLicenceTableErrorColor() {
    String sRet = "RedText";
    String sConf = MessageResourcesHelper.getMessage("licensed.modules.list.color.error");
    for(int i=0; i<AVAILABLE_COLOR_STYLES.length; i++) {
      if(AVAILABLE_COLOR_STYLES[i].equalsIgnoreCase(sConf)) {
        sRet = sConf;
        break;
      }
    }
    return sRet;
  }

  /**
   * Color style properties for the table used in the Volume History screen. Each returns
   * the configured style if it is one of the allowed styles, otherwise its default.
   */
  public String getVolumeHistoryTableInfoColor() {
    // Same lookup pattern as the licence-table colours, but uses the volume-history keys.
    String sRet = "GreenText";
    String sConf = MessageResourcesHelper.getMessage("volume.history.list.color.info");
    for(int i=0; i<AVAILABLE_COLOR_STYLES.length; i++) {
      if(AVAILABLE_COLOR_STYLES[i].equalsIgnoreCase(sConf)) {
        sRet = sConf;
        break;
      }
    }
    return sRet;
  }

  public String getVolumeHistoryTableErrorColor() {
    String sRet = "RedText";
    String sConf = MessageResourcesHelper.getMessage("volume.history.list.color.error");
    for(int i=0; i<AVAILABLE_COLOR_STYLES.length; i++) {
      if(AVAILABLE_COLOR_STYLES[i].equalsIgnoreCase(sConf)) {
        sRet = sConf;
        break;
      }
    }
    return sRet;
  }

  /**
   * Any category other than MODULE, including null, counts as testable. For MODULE, the row is
   * testable only if moduleName matches an entry of DefaultLicence.MODULES_FOR_TESTING, ignoring
   * case.
   */
  public boolean isProcessingTestable() {
    boolean bRet = false;
    if("MODULE".equalsIgnoreCase(category)) {
      for(int i=0; i<DefaultLicence.MODULES_FOR_TESTING.length; i++) {
        if(DefaultLicence.MODULES_FOR_TESTING[i].equalsIgnoreCase(moduleName)) {
          bRet = true;
          break;
        }
      }
    }
    else {
      bRet = true;
    }
    return bRet;    
  }

  public boolean isModuleWithVolume() {
    boolean bRet = true;
    // Only the MODULE category has no volume. A null or any other category returns true.
    if("MODULE".equalsIgnoreCase(category)) {
      bRet = false;
    }
    return bRet;
  }

  /**
   * Returns String explanation what means red mark
   * @return sRet
   */
  public String getRedMarkExplanation() {
    // The branches mirror isProcessingInRed: missing dates give "not processed", mismatched data
    // give "corrupted", and a failed status check gives "conditions broken". A row that passes
    // keeps the empty string.
    String sRet = "";
    if(dateOfProcessing != null && dateOfProcessingEncoded != null) {
      if(ApplicationUtils.formatDate(dateOfProcessingEncoded, ApplicationUtils.getJavaGlobalDateFormat()).
         equals(ApplicationUtils.formatDate(dateOfProcessing, ApplicationUtils.getJavaGlobalDateFormat())) &&
         dailyVolumeEncoded.equals(dailyVolume) &&
         cumulativeLTDAbsVolumeEncoded.equals(cumulativeLTDAbsVolume) &&
         statusEncoded.equalsIgnoreCase(status)) {
        if(!checkModuleStatus()) { // not licenced or conditions broken
          sRet = MessageResourcesHelper.getMessage("message.licensed.modules.licence.conditions.broken");
        }
      }
      else {
        sRet = MessageResourcesHelper.getMessage("message.licensed.modules.data.are.corrupted");
      }
    }
    else {
      sRet = MessageResourcesHelper.getMessage("message.licensed.modules.not.processed");
    }
    return sRet;  
  }

  public void setCumulativeLTDAbsVolume(BigDecimal cumulativeLTDAbsVolume) {
    this.cumulativeLTDAbsVolume = cumulativeLTDAbsVolume;
  }

  public BigDecimal getCumulativeLTDAbsVolume() {
    return cumulativeLTDAbsVolume;
  }

  public void setClauseText(String clauseText) {
    this.clauseText = clauseText;
  }

  public String getClauseText() {
    return clauseText;
  }

  public void setActive(String active) {
    this.active = active;
  }

  public String getActive() {
    return active;
  }

  public void setStatus(String status) {
    this.status = status;
  }
  public String getStatus() {
    return status;
  }

  @Override
  public String toString() {
    // Prints the plain fields with dates in a fixed pattern, ending with CRLF. The encoded copies
    // and request parameters are left out.
    StringBuffer sDebug = new StringBuffer();
    sDebug.append("LicensedModulesDO [")
          .append("moduleName=").append(moduleName)
          .append(", category=").append(category)
          .append(", clauseText=").append(clauseText)
          .append(", active=").append(active)
          .append(", status=").append(status)
          .append(", dateValidFrom=").append(ApplicationUtils.formatDate(dateValidFrom, "dd-MM-yyyy HH:mm:ss"))
          .append(", dateValidTo=").append(ApplicationUtils.formatDate(dateValidTo, "dd-MM-yyyy HH:mm:ss"))
          .append(", dateOfProcessing=").append(ApplicationUtils.formatDate(dateOfProcessing, "dd-MM-yyyy HH:mm:ss"))
          .append(", licencedVolume=").append(licencedVolume)
          .append(", dailyVolume=").append(dailyVolume)
          .append(", cumulativeLTDAbsVolume=").append(cumulativeLTDAbsVolume)
          .append("]\r\n");
    return sDebug.toString();
  }


  public String getCategoryDesc() {
    String categoryDesc = "";
    // Matching ignores case. A null or unrecognised category yields an empty description.
    if ("ABSOLUTE".equalsIgnoreCase(category)){
      categoryDesc = "Absolute Count";
    }
    else if ("DAILY".equalsIgnoreCase(category)){
      categoryDesc = "Daily Count";
    }
    else if ("MODULE".equalsIgnoreCase(category)){
      categoryDesc = "Module";
    }

    return new String(categoryDesc);
  }

  /**
   * Checks whether the status reports the module as not licensed or a condition as broken.
   * @return bRet false if error, true if status ok
   */
  private boolean checkModuleStatus() {
    boolean bRet = true;
    String sNotLicenced = MessageResourcesHelper.getMessage("message.licensed.modules.not.licensed");
    String sCondBroken = MessageResourcesHelper.getMessage("message.licensed.modules.condition.broken");
    if(status != null && (status.contains(sNotLicenced) || status.contains(sCondBroken))) {
      bRet = false;
    }
    return bRet;
  }

  public void setCumulativeLTDAbsVolumeEncoded(BigDecimal cumulativeLTDAbsVolumeEncoded) {
    this.cumulativeLTDAbsVolumeEncoded = cumulativeLTDAbsVolumeEncoded;
  }

  public BigDecimal getCumulativeLTDAbsVolumeEncoded() {
    return cumulativeLTDAbsVolumeEncoded;
  }

  public void setStatusEncoded(String statusEncoded) {
    this.statusEncoded = statusEncoded;
  }

  public String getStatusEncoded() {
    return statusEncoded;
  }
}
