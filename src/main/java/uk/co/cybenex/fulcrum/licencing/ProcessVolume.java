/*
 * A processing volume record for one module technical name: daily volume, absolute life-to-date
 * volume, category id, rights condition id, processing date and status. XStream maps it to a
 * ProcessVolume element with the technical name as an attribute. Both volumes start at zero and
 * the date starts at construction time. isModuleValid checks four required fields. equals and
 * hashCode use the same seven fields, leaving out the comment, while compareTo orders by technical
 * name only.
 */
package uk.co.cybenex.fulcrum.licencing;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.util.Date;

@XStreamAlias("ProcessVolume")
public class ProcessVolume implements Comparable<ProcessVolume> {

	@XStreamAsAttribute
	@XStreamAlias("ModuleTechnicalName")
	private String moduleTechnicalName;

	/**
	 * Starts at zero rather than null, so isModuleValid accepts this field unless a setter stores
	 * null.
	 */
	@XStreamAlias("DailyVolume")
	private Long dailyVolume = new Long(0);

	@XStreamAlias("AbsoluteLTDVolume")
	private Long absLTDVolume = new Long(0);

	@XStreamAlias("RightsConditionID")
	private Integer rightsConditionID;

	@XStreamAlias("DateOfProcessing")
	private Date dateOfProcessing = new Date();

	@XStreamAlias("CategoryID")
	private Integer categoryID;

	@XStreamAlias("Status")
	private String status;

	/**
	 * Omitted from XML and left out of equals, hashCode and toString.
	 */
	@XStreamOmitField
	@XStreamAlias("Comment")
	private String comment;

	public ProcessVolume() {
		super();
	}

	public ProcessVolume(String moduleTechnicalName) {
		this.moduleTechnicalName = moduleTechnicalName;
	}

	/**
	 * @return the moduleTechnicalName
	 */
	public String getModuleTechnicalName() {
		return moduleTechnicalName;
	}

	public void setModuleTechnicalName(String moduleTechnicalName) {
		this.moduleTechnicalName = moduleTechnicalName;
	}

	public void setDailyVolume(Long eventsCount) {
		this.dailyVolume = eventsCount;
	}

	public Long getDailyVolume() {
		return dailyVolume;
	}

	public void setDateOfProcessing(Date dateOfProcessing) {
		this.dateOfProcessing = dateOfProcessing;
	}

	public Date getDateOfProcessing() {
		return dateOfProcessing;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getComment() {
		return comment;
	}

	public boolean isModuleValid() {
		boolean isValid = true;

		// The absolute volume, rights condition id and status are not required.
		if (getModuleTechnicalName() == null || getCategoryID() == null || getDailyVolume() == null || getDateOfProcessing() == null) {
			isValid = false;
		}

		return isValid;
	}

	public void setAbsLTDVolume(Long absLTDVolume) {
		this.absLTDVolume = absLTDVolume;
	}

	public Long getAbsLTDVolume() {
		return absLTDVolume;
	}

	public void setCategoryID(Integer categoryID) {
		this.categoryID = categoryID;
	}

	public Integer getCategoryID() {
		return categoryID;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setRightsConditionID(Integer rightsConditionID) {
		this.rightsConditionID = rightsConditionID;
	}

	public Integer getRightsConditionID() {
		return rightsConditionID;
	}

    @Override
    public int hashCode() {
        // Combines the same seven fields that equals compares, each null contributing 0, so equal
        // objects produce equal hashes.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((absLTDVolume == null) ? 0 : absLTDVolume.hashCode());
        result = prime * result + ((categoryID == null) ? 0 : categoryID.hashCode());
        result = prime * result + ((dailyVolume == null) ? 0 : dailyVolume.hashCode());
        result = prime * result + ((dateOfProcessing == null) ? 0 : dateOfProcessing.hashCode());
        result = prime * result + ((moduleTechnicalName == null) ? 0 : moduleTechnicalName.hashCode());
        result = prime * result + ((rightsConditionID == null) ? 0 : rightsConditionID.hashCode());
        result = prime * result + ((status == null) ? 0 : status.hashCode());
        return result;
    }

	
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // instanceof also admits subclasses of ProcessVolume.
        if (!(obj instanceof ProcessVolume))
            return false;
        ProcessVolume other = (ProcessVolume) obj;
        // Each field is compared null-safely: two nulls count as equal, and one null against a
        // value counts as different.
        if (absLTDVolume == null) {
            if (other.absLTDVolume != null)
                return false;
        } else if (!absLTDVolume.equals(other.absLTDVolume))
            return false;
        if (categoryID == null) {
            if (other.categoryID != null)
                return false;
        } else if (!categoryID.equals(other.categoryID))
            return false;
        if (dailyVolume == null) {
            if (other.dailyVolume != null)
                return false;
        } else if (!dailyVolume.equals(other.dailyVolume))
            return false;
        if (dateOfProcessing == null) {
            if (other.dateOfProcessing != null)
                return false;
        } else if (!dateOfProcessing.equals(other.dateOfProcessing))
            return false;
        if (moduleTechnicalName == null) {
            if (other.moduleTechnicalName != null)
                return false;
        } else if (!moduleTechnicalName.equals(other.moduleTechnicalName))
            return false;
        if (rightsConditionID == null) {
            if (other.rightsConditionID != null)
                return false;
        } else if (!rightsConditionID.equals(other.rightsConditionID))
            return false;
        if (status == null) {
            if (other.status != null)
                return false;
        } else if (!status.equals(other.status))
            return false;
        return true;
    }

 
    @Override
    public String toString() {
        return "ProcessVolume [moduleTechnicalName=" + moduleTechnicalName + ", dailyVolume=" + dailyVolume + ", absLTDVolume=" + absLTDVolume + ", rightsConditionID="
                + rightsConditionID + ", dateOfProcessing=" + dateOfProcessing + ", categoryID=" + categoryID + ", status=" + status + "]";
    }

	/**
	 * Compares only the technical name, so two volumes for the same module on different dates
	 * compare as 0 while equals returns false, and a sorted set keyed by this ordering keeps only
	 * one of them. A null technical name on this side throws NullPointerException.
	 */
	@Override
	public int compareTo(ProcessVolume other) {
        return this.moduleTechnicalName.compareTo(other.getModuleTechnicalName());
    }


}
