package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * An accounting event type from FR_ACC_EVENT_TYPE, as offered in the trades search lists.
 * Setters accept any value, including null, and check nothing.
 */
public class AccEventTypeDO extends FDRBaseDO {
	private String eventTypeId;

	/** The id and the name joined by " - " */
	private String eventTypeDescription;

	public String getEventTypeId() {
		return eventTypeId;
	}

	public void setEventTypeId(String eventTypeId) {
		this.eventTypeId = eventTypeId;
	}

	public String getEventTypeDescription() {
		return eventTypeDescription;
	}

	public void setEventTypeDescription(String eventTypeDescription) {
		this.eventTypeDescription = eventTypeDescription;
	}
}
