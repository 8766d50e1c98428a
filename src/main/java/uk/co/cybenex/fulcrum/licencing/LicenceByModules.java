/*
 * A licence with contract details and a list of licensed modules, which XStream maps to a Licence
 * element with one Module child per list entry. validateModules numbers the modules and returns
 * the first invalid one. isLicenceValid checks the required header fields. getCoveredModulesCount
 * and setCoveredAllModules read or set each module's covered flag.
 */
package uk.co.cybenex.fulcrum.licencing;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.Date;
import java.util.List;

@XStreamAlias("Licence")
public class LicenceByModules extends LicenceBase {

	public static final String ABSOLUTE_COUNT_ALL = "All";
	public static final String ABSOLUTE_COUNT_ACTIVE = "ActiveOnly";
	
	@XStreamAlias("ContractName")
	private String contractName;

	@XStreamAlias("ProductSystem")
	private String productSystem;

	@XStreamAlias("Licensee")
	private String licensee;

	@XStreamAlias("Licensor")
	private String licensor;

	/**
	 * Defaults to construction time; the eight-argument constructor overwrites it, even with null.
	 */
	@XStreamAlias("GenerationDate")
	private Date dateGeneration = new Date();

	@XStreamAlias("Description")
	private String description;

	@XStreamAlias("StatusForAbsoluteCount")
	private String statusForAbsoluteCount;
	
	/**
	 * An implicit collection: modules appear as repeated Module elements with no wrapping list
	 * element.
	 */
	@XStreamImplicit(itemFieldName = "Module")
	private List<LicencedModule> modules;

	public LicenceByModules(String formatVersion, String contractName, String productSystem, String licensee, String licensor, Date dateGeneration,
			String description, List<LicencedModule> modules) {
		super(formatVersion);
		this.contractName = contractName;
		this.productSystem = productSystem;
		this.licensee = licensee;
		this.licensor = licensor;
		this.dateGeneration = dateGeneration;
		this.description = description;
		this.modules = modules;
	}

	/**
	 * Leaves modules null and the generation date at construction time.
	 */
	public LicenceByModules(String formatVersion, String contractName, String productSystem, String licensee, String licensor, String description) {
		super(formatVersion);
		this.contractName = contractName;
		this.productSystem = productSystem;
		this.licensee = licensee;
		this.licensor = licensor;
		this.description = description;
	}

	public LicenceByModules() {
		super();
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setModules(List<LicencedModule> modules) {
		this.modules = modules;
	}

	public List<LicencedModule> getModules() {
		return modules;
	}

	/**
	 * A null module list counts as zero.
	 */
	public Integer getCoveredModulesCount() {
		Integer count = 0;
		if (getModules() != null) {
			for (LicencedModule licModule : getModules()) {
				if (licModule.isModuleCovered()) {
					count++;
				}
			}
		}
		return count;
	}

	public void setCoveredAllModules() {
		if (getModules() != null) {
			for (LicencedModule licModule : getModules()) {
				licModule.setModuleCovered(true);
			}
		}
	}

	public void setDateGeneration(Date dateFrom) {
		this.dateGeneration = dateFrom;
	}

	public Date getDateGeneration() {
		return dateGeneration;
	}

	/**
	 * Sets moduleNo to 1, 2, 3 and so on in list order and stops at the first module that fails
	 * isModuleValid, so later modules keep their old numbers. For example, if the second of three
	 * modules is invalid, numbers 1 and 2 are set and the second module is returned. Returns null
	 * when every module is valid or the list is null.
	 */
	public LicencedModule validateModules() {
		Integer count = 0;
		LicencedModule checkedModule = null;
		if (getModules() != null) {
			for (LicencedModule licModule : getModules()) {
				licModule.setModuleNo(++count);
				if (!licModule.isModuleValid()) {
					checkedModule = licModule;
					break;
				}
			}
		}
		return checkedModule;
	}

	/**
	 * Description, modules and statusForAbsoluteCount are not required here.
	 */
	public boolean isLicenceValid() {
		boolean isValid = true;

		if (getFormatVersion() == null || getContractName() == null || getDateGeneration() == null || getLicensee() == null || getLicensor() == null
				|| getProductSystem() == null) {
			isValid = false;
		}
		return isValid;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getContractName() {
		return contractName;
	}

	public void setLicensee(String licensee) {
		this.licensee = licensee;
	}

	public String getLicensee() {
		return licensee;
	}

	public void setLicensor(String licensor) {
		this.licensor = licensor;
	}

	public String getLicensor() {
		return licensor;
	}

	public void setProductSystem(String productSystem) {
		this.productSystem = productSystem;
	}

	public String getProductSystem() {
		return productSystem;
	}

	public void setStatusForAbsoluteCount(String statusForAbsoluteCount) {
		this.statusForAbsoluteCount = statusForAbsoluteCount;
	}

	public String getStatusForAbsoluteCount() {
		return statusForAbsoluteCount;
	}
}
