/*
 * Holds a list of process volumes and a separately stored total; XStream maps it to a
 * ProcessVolumeResults element with one ProcessVolume child per list entry.
 */
package uk.co.cybenex.fulcrum.licencing;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.LinkedList;
import java.util.List;

@XStreamAlias("ProcessVolumeResults")
public class ProcessVolumeResults {

	@XStreamAlias("TotalAmountOfProcessVolumes")
	private Long totalAmountOfProcessVolumes;

	/**
	 * Starts as an empty LinkedList, so the getter returns a non-null list until a setter stores
	 * null.
	 */
	@XStreamImplicit(itemFieldName = "ProcessVolume")
	private List<ProcessVolume> processVolumes = new LinkedList<ProcessVolume>();

	public void setProcessVolumes(List<ProcessVolume> processVolumes) {
		this.processVolumes = processVolumes;
	}

	public List<ProcessVolume> getProcessVolumes() {
		return processVolumes;
	}

	/**
	 * Stores the value as totalAmountOfProcessVolumes; it is not derived from the list size.
	 */
	public void setContractName(Long totalAmountOfProcessVolumes) {
		this.totalAmountOfProcessVolumes = totalAmountOfProcessVolumes;
	}

	public Long getTotalAmountOfProcessVolumes() {
		return totalAmountOfProcessVolumes;
	}

}
