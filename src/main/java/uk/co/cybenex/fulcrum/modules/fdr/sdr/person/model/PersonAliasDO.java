/*
 * Holds one person alias row for the data-access layer. Its five fields match the five columns
 * that the alias queries in PersonSQLUtilsOracle select from FR_PERSON_LOOKUP and
 * FR_AUTH_PERSON_LOOKUP, and all of them are plain getter and setter pairs.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

public class PersonAliasDO extends FDRBaseDO {

	private String key;
	private String personId;
  private String clientCode;
	/**
	 * The input time and input-by fields stay null until a setter fills them, so readers must
	 * allow for null.
	 */
	private java.util.Date inputTime = null;
	private String inputBy = null;

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String string) {
		personId = string;
	}

	public Date getInputTime() {
		return inputTime;
	}

	public void setInputTime(Date date) {
		inputTime = date;
	}

	public String getInputBy() {
		return inputBy;
	}

	public void setInputBy(String string) {
		inputBy = string;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String string) {
		key = string;
	}

  public String getClientCode() {
    return clientCode;
  }
  public void setClientCode(String clientCode) {
    this.clientCode = clientCode;
  }
}
