/*
 * Carries one instrument row for display: its id, client code, type id and name, ISIN, issue and
 * expiration dates, coupon, two description lines, active flag and a count of outstanding changes.
 * Apart from plain accessors, it builds a one-entry request-parameter map from instrumentId.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class InstrumentBean {
	private String instrumentId;
	private String instrClientCode;
	private String active;
	private String instrTypeId;
	private String isinCode;
	private Date issueDate;
	private Date expirationDate;
	private BigDecimal coupon;
	private String instrDescLine1;
	private String instrDescLine2;
	private String instrTypeName;

	/**
	 * Raw HashMap that getRequestParameters rebuilds on each call, so a map stored through
	 * setRequestParameters is replaced at the next read.
	 */
	private HashMap requestParameters;
	/**
	 * An Integer rather than an int, so it stays null until something sets it.
	 */
	private Integer outstandingChanges;

	public Integer getOutstandingChanges() {
		return outstandingChanges;
	}

	public void setOutstandingChanges(Integer outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}

	public String getInstrumentId() {
		return instrumentId;
	}

	public void setInstrumentId(String instrumentId) {
		this.instrumentId = instrumentId;
	}

	/**
	 * Key under which getRequestParameters stores the instrument id; any code that reads the map
	 * must look it up by this same name.
	 */
	public static final String PARAMETER_ID_INSTRUMENT_ID = "instrumentId";

	/**
	 * Builds a new map on every call with one entry, PARAMETER_ID_INSTRUMENT_ID mapped to the
	 * current instrumentId, so id "42" gives {instrumentId=42}. A null id is stored as a null
	 * value, which HashMap permits.
	 */
	public Map getRequestParameters() {
		requestParameters = new HashMap<>();
		requestParameters.put(PARAMETER_ID_INSTRUMENT_ID, instrumentId);
		return requestParameters;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public String getInstrTypeId() {
		return instrTypeId;
	}

	public void setInstrTypeId(String instrTypeId) {
		this.instrTypeId = instrTypeId;
	}

	public String getInstrClientCode() {
		return instrClientCode;
	}

	public void setInstrClientCode(String instrClientCode) {
		this.instrClientCode = instrClientCode;
	}

	public String getIsinCode() {
		return isinCode;
	}

	public void setIsinCode(String isinCode) {
		this.isinCode = isinCode;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public BigDecimal getCoupon() {
		return coupon;
	}

	public void setCoupon(BigDecimal coupon) {
		this.coupon = coupon;
	}

	public String getInstrDescLine1() {
		return instrDescLine1;
	}

	public void setInstrDescLine1(String instrDescLine1) {
		this.instrDescLine1 = instrDescLine1;
	}

	public String getInstrDescLine2() {
		return instrDescLine2;
	}

	public void setInstrDescLine2(String instrDescLine2) {
		this.instrDescLine2 = instrDescLine2;
	}

	/**
	 * Stores the given map, but getRequestParameters does not read it and rebuilds the map from
	 * instrumentId.
	 */
	public void setRequestParameters(HashMap requestParameters) {
		this.requestParameters = requestParameters;
	}

	public String getInstrTypeName() {
		return instrTypeName;
	}

	public void setInstrTypeName(String instrTypeName) {
		this.instrTypeName = instrTypeName;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}
}
