/*
 * Holds one licensed-module record: display and technical names, a category string, status flags,
 * generation, validity and processing dates, licensed, daily and cumulative volumes, and an
 * attached ProcessVolume. The same object also serves as a query filter, where the SQL builders
 * read its name, category, generation date and valid-to date. Equality and getModuleNameForCompare
 * choose which name identifies a record from its category: MODULE records go by moduleName, DAILY
 * and ABSOLUTE ones by moduleTechnicalName, so records of different categories can still match.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.model;

import java.math.BigDecimal;
import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;
import uk.co.cybenex.fulcrum.licencing.ProcessVolume;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class LicensedModulesDO extends FDRBaseDO implements Comparable<LicensedModulesDO>{
	
	private String moduleName;
	private String moduleTechnicalName;
	private String category;
	private String clauseText;
	private String active;
	private String status;
	
	/**
	 * As a filter, dateGeneration is the lower and dateValidTo the upper bound on PV_DATE, each
	 * compared by day.
	 */
	private Date dateGeneration;
	private Date dateValidTo;
	private Date dateOfProcessing;
	
	private BigDecimal licencedVolume;
	private BigDecimal dailyVolume;
	private BigDecimal cumulativeLTDAbsVolume;
	
	private ProcessVolume processVolume;
	
	private Integer outstandingChanges;

	public Integer getOutstandingChanges() {
		return outstandingChanges;
	}

	public void setOutstandingChanges(Integer outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}
	
	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
	
	public String getCategory() {
		return category;
	}

	public void setCategory(String moduleCategory) {
		this.category = moduleCategory;
	}

	public Date getDateGeneration() {
		return dateGeneration;
	}

	public void setDateGeneration(Date fromDate) {
		this.dateGeneration = fromDate;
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

	public BigDecimal getDailyVolume() {
		return dailyVolume;
	}

	public void setDailyVolume(BigDecimal dailyVolume) {
		this.dailyVolume = dailyVolume;
	}

	public void setDateOfProcessing(Date dateOfChecking) {
		this.dateOfProcessing = dateOfChecking;
	}

	public Date getDateOfProcessing() {
		return dateOfProcessing;
	}

	public void setProcessVolume(ProcessVolume statisticsModuleData) {
		this.processVolume = statisticsModuleData;		
	}

	public ProcessVolume getProcessVolume() {		
		return processVolume;
	}

	/**
	 * Mixes dateOfProcessing and moduleName with the usual 31-multiplier scheme; a null field
	 * contributes 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((dateOfProcessing == null) ? 0 : dateOfProcessing.hashCode());
		result = prime * result
				+ ((moduleName == null) ? 0 : moduleName.hashCode());		
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof LicensedModulesDO))
			return false;
		LicensedModulesDO other = (LicensedModulesDO) obj;
		// Each side is keyed by a name chosen from its own category, matched case-sensitively:
		// DAILY or ABSOLUTE means moduleTechnicalName, and any other category, including null,
		// means moduleName. For example, a MODULE record named X equals a DAILY record whose
		// technical name is X. No date, volume or status field is compared.
		if (!"DAILY".equals(this.getCategory()) && !"ABSOLUTE".equals(this.getCategory())) {
			// When this side's key is null, only the other's moduleName is checked, whatever the
			// other's category.
			if (this.moduleName == null) {
				if (other.moduleName != null)
					return false;
			} else {
				if ("DAILY".equals(other.getCategory()) || "ABSOLUTE".equals(other.getCategory())) {
					if (!this.moduleName.equals(other.moduleTechnicalName))
						return false;
				} else {
					if (!this.moduleName.equals(other.moduleName))
						return false;
				}
			}
		}else {
			if(this.moduleTechnicalName == null) {
				if(other.moduleTechnicalName != null)
					return false;
			}else {
				if("DAILY".equals(other.getCategory()) || "ABSOLUTE".equals(other.getCategory())) {
					if (!this.moduleTechnicalName.equals(other.moduleTechnicalName))
						return false;
				}else {
					if (!this.moduleTechnicalName.equals(other.moduleName))
						return false;
				}
			}
		}
		return true;
	}

	
	/**
	 * The three dates go through ApplicationUtils.formatDate as dd-MM-yyyy HH:mm:ss; processVolume
	 * and outstandingChanges are left out, and the text ends with CR LF.
	 */
	public String toString() {
		return "LicensedModulesDO [moduleName=" + moduleName + ", moduleTechnicalName= "+ moduleTechnicalName +", category=" + category + ", clauseText=" + clauseText
				+ ", active=" + active + ", status=" + status + ", dateGeneration="
				+ ApplicationUtils.formatDate(dateGeneration, "dd-MM-yyyy HH:mm:ss") + ", dateValidTo="
				+ ApplicationUtils.formatDate(dateValidTo, "dd-MM-yyyy HH:mm:ss") + ", dateOfProcessing="
				+ ApplicationUtils.formatDate(dateOfProcessing, "dd-MM-yyyy HH:mm:ss") + ", licencedVolume=" + licencedVolume + ", dailyVolume=" + dailyVolume
				+ ", cumulativeLTDAbsVolume=" + cumulativeLTDAbsVolume + "]\r\n";
	}

	public void setCumulativeLTDAbsVolume(BigDecimal cumulativeLTDAbsVolume) {
		this.cumulativeLTDAbsVolume = cumulativeLTDAbsVolume;	
	}

	
	public BigDecimal getCumulativeLTDAbsVolume() {
		return cumulativeLTDAbsVolume;
	}

	public String getModuleTechnicalName() {
		return moduleTechnicalName;
	}

	public void setModuleTechnicalName(String moduleTechnicalName) {
		this.moduleTechnicalName = moduleTechnicalName;
	}

	public String getClauseText() {
		return clauseText;
	}

	public void setClauseText(String clauseText) {
		this.clauseText = clauseText;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Returns moduleName for MODULE, moduleTechnicalName for ABSOLUTE or DAILY, and an empty
	 * string for any other or null category; the match is case-sensitive.
	 */
	public String getModuleNameForCompare(){
		String compareModuleName = "";
		if ("MODULE".equals(this.category)){
			compareModuleName = this.moduleName;
		} else if ("ABSOLUTE".equals(this.category) || "DAILY".equals(this.category)){
			compareModuleName = this.moduleTechnicalName;
		} 
		return compareModuleName;
	}

	/**
	 * Natural order is by moduleTechnicalName; a null name on this record, or a null argument name
	 * inside String.compareTo, throws NullPointerException.
	 */
	public int compareTo(LicensedModulesDO other) {	
		return moduleTechnicalName.compareTo(other.getModuleTechnicalName());
	}
}
