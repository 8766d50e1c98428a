/*
 * One licensed module: name, technical name, category, clause text, active flag and volume price
 * conditions. XStream maps it to a Module element with Name as an attribute. The covered flag,
 * sequence number, database dialect and comment are omitted from XML, so they live only in memory;
 * LicenceByModules.validateModules assigns moduleNo. isModuleValid checks the required fields, the
 * allowed category and active codes, and each price condition. compareTo and equals compare module
 * names only.
 */
package uk.co.cybenex.fulcrum.licencing;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.util.List;

@XStreamAlias("Module")
public class LicencedModule implements Comparable<LicencedModule> {

	public static final String DB_DIALECT_ORACLE = "ORACLE";
	public static final String DB_DIALECT_TERADATA = "TERADATA";
	public static final String DB_DIALECT_ORACLE_TERADATA = "ORACLETERADATA";
	public final static String CATEGORY_DAILY = "DAILY";
	/**
	 * new Integer creates a distinct object, so these ids must be compared with equals, not ==.
	 */
	public final static Integer CATEGORY_DAILY_ID = new Integer(1);
	public final static String CATEGORY_DAILY_DESC = "Daily Count";
	public final static String CATEGORY_ABSOLUTE = "ABSOLUTE";
	public final static Integer CATEGORY_ABSOLUTE_ID = new Integer(2);
	public final static String CATEGORY_ABSOLUTE_DESC = "Absolute Count";
	public final static String CATEGORY_MODULE = "MODULE";
	public final static Integer CATEGORY_MODULE_ID = new Integer(3);
	public final static String CATEGORY_MODULE_DESC = "Module";
	public final static String ACTIVE = "A";
	public final static String INACTIVE = "I";
	
	/**
	 * Omitted from XML; defaults to true unless a constructor or setter changes it.
	 */
	@XStreamOmitField
	private boolean moduleCovered = true;

	@XStreamOmitField
	private Integer moduleNo;

	@XStreamOmitField
	private String dbDialect;

	@XStreamAlias("TechnicalName")
	private String moduleTechnicalName;

	@XStreamAsAttribute
	@XStreamAlias("Name")
	private String moduleName;

	@XStreamAlias("Category")
	private String category;

	@XStreamAlias("ClauseText")
	private String clauseText;

	@XStreamAlias("Active")
	private String active;

	@XStreamOmitField
	@XStreamAlias("Comment")
	private String comment;

	@XStreamImplicit(itemFieldName = "VolumePriceCondition")
	private List<VolumePriceCondition> volumePriceConditions;

	public LicencedModule() {
		super();
	}

	public LicencedModule(String category, String name, String techName, String clauseText, String comment, String dbDialect, List<VolumePriceCondition> volPriceCond) {
		super();
		this.category = category;
		this.moduleName = name;
		this.moduleTechnicalName = techName;
		this.clauseText = clauseText;
		this.comment = comment;
		this.dbDialect = dbDialect;
		this.volumePriceConditions = volPriceCond;
	}

	/**
	 * Sets active to INACTIVE and leaves the technical name and price conditions null. The other
	 * constructors leave active null, which isModuleValid rejects.
	 */
	public LicencedModule(String category, String name, String clauseText, String comment, String dbDialect, boolean covered) {
		super();
		this.category = category;
		this.moduleName = name;
		this.clauseText = clauseText;
		this.comment = comment;
		this.dbDialect = dbDialect;
		this.moduleCovered = covered;
		this.active = INACTIVE;
	}

	public LicencedModule(String category, String name, String techName, String clauseText, String comment, String dbDialect, List<VolumePriceCondition> volPriceCond,
			boolean covered) {
		super();
		this.category = category;
		this.moduleName = name;
		this.moduleTechnicalName = techName;
		this.clauseText = clauseText;
		this.comment = comment;
		this.dbDialect = dbDialect;
		this.volumePriceConditions = volPriceCond;
		this.moduleCovered = covered;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String content) {
		this.moduleName = content;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategory() {
		return category;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getComment() {
		return comment;
	}

	public void setModuleCovered(boolean moduleCovered) {
		this.moduleCovered = moduleCovered;
	}

	public boolean isModuleCovered() {
		return moduleCovered;
	}

	public boolean isModuleValid() {
		boolean isValid = true;

		// Module name, category and active are all required.
		if (getModuleName() == null || getCategory() == null || getActive() == null) {
			isValid = false;
		}
		// The category must equal one of the three codes exactly, so "daily" fails while "DAILY"
		// passes.
		if (isValid && getCategory() != null && !CATEGORY_DAILY.equals(getCategory()) && !CATEGORY_ABSOLUTE.equals(getCategory())
				&& !CATEGORY_MODULE.equals(getCategory())) {
			isValid = false;
		}
		// Compared ignoring case, so "a" and "i" pass.
		if (active != null && !active.equalsIgnoreCase(ACTIVE) && !active.equalsIgnoreCase(INACTIVE)) {
			isValid = false;
		}
		// A name containing the literal text "[x]" is rejected; the isValid guard means this runs
		// only once the name is known to be non-null.
		if (isValid && getModuleName().contains("[x]")) {
			isValid = false;
		}
		// A single invalid price condition fails the module, whatever the earlier checks found.
		if (volumePriceConditions != null) {
			for (VolumePriceCondition volumePriceCondition : volumePriceConditions) {
				if (!volumePriceCondition.isPriceConditionValid()) {
					isValid = false;
					break;
				}
			}
		}
		return isValid;
	}

	public void setModuleNo(Integer moduleNo) {
		this.moduleNo = moduleNo;
	}

	public Integer getModuleNo() {
		return moduleNo;
	}

	public void setModuleTechnicalName(String moduleTechnicalName) {
		this.moduleTechnicalName = moduleTechnicalName;
	}

	public String getModuleTechnicalName() {
		return moduleTechnicalName;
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

	public void setVolumePriceConditions(List<VolumePriceCondition> volumePriceConditions) {
		this.volumePriceConditions = volumePriceConditions;
	}

	public List<VolumePriceCondition> getVolumePriceConditions() {
		return volumePriceConditions;
	}

	public void setDbDialect(String dbDialect) {
		this.dbDialect = dbDialect;
	}

	public String getDbDialect() {
		return dbDialect;
	}

@Override
	public int compareTo(LicencedModule o) {
        // Natural String order of module names; a null name on either side throws
        // NullPointerException.
        return this.moduleName.compareTo(o.moduleName);  
     	} 

@Override
	public boolean equals(Object obj) { 
        // Equality is by module name alone through compareTo, so the argument is cast to
        // LicencedModule first.
        LicencedModule m = (LicencedModule) obj; 
        if(compareTo(m) == 0) 
             return true;  else  return false;  
		}  
   
   public boolean isEngine(){
	 // True only for the MODULE category with one of the four listed engine names, matched
	 // exactly; getCategory is dereferenced, so a null category throws.
	 if((this.getCategory().equals(CATEGORY_MODULE)) && ("Accounting Engine".equals(this.getModuleName()) || "Cash Flow Engine".equals(this.getModuleName())
	         || "Liquidity Engine".equals(this.getModuleName()) || "Content Fee Engine".equals(this.getModuleName())))
		 return true;
	 return false;
   }
   
}
