/*
 * Serializable value object that carries one currency's id, display description, ISO code and
 * decimal places between the DAO, the utilities and the view beans. Depending on which DAO method
 * filled it, currencyId holds either the table id or the ISO code.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model;

import java.io.Serializable;

public class CurrencyDO implements Serializable{

	private static final long serialVersionUID = 100000109L;
	private String currencyId; 
    private String description;
    private String currencyIsoCode;
    /**
     * Stays 0 until setDecimalPlaces is called; among CurrencyDAO's methods only getCurrency sets
     * it.
     */
    private int decimalPlaces;


	public CurrencyDO () {

	}

	public CurrencyDO (String currencyId) {
		this.currencyId = currencyId;
	}

    public CurrencyDO(String currencyId, String description) {
		this.currencyId = currencyId;
		this.description = description;
	}


    public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCurrencyId() {
		return currencyId;
	}

	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}

	public int getDecimalPlaces() {
		return decimalPlaces;
	}

	public void setDecimalPlaces(int i) {
		decimalPlaces = i;
	}

	public String getCurrencyIsoCode() {
		return currencyIsoCode;
	}

	public void setCurrencyIsoCode(String currencyIsoCode) {
		this.currencyIsoCode = currencyIsoCode;
	}
}
