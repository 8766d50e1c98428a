/*
 * Holds the values shown on a gauges page: daily, monthly, yearly and LTD pl values, current and
 * previous pl values and trade volumes with their label dates, and daily, MTD, YTD and LTD trade
 * volumes. It also carries a bar-chart value, a list of GaugesDO records, the gauge type and the
 * base currency with its display text. Every member is a plain getter or setter over its field.
 * The numeric fields start at zero rather than null. The text fields, dates and list start as null
 * and need a null check.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model.GaugesDO;

/**
 * Gauges page bean
 */
public class GaugesBean implements Serializable {

    /**
     * Fixed version id for Serializable; changing it makes instances serialized under the old id
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1000000040L;
    
    /**
     * Zero defaults let callers unbox these values before any setter runs; passing null to a
     * setter removes that guarantee.
     */
    private Double plDailyValue = 0D;
    private Double plMonthlyValue = 0D;
    private Double plYearlyValue = 0D;
    private Double plLTDValue = 0D;
    
    private Double currentPLValue = 0D;
    private Double previousPLValue = 0D;
    
    private Long currentTradeVolmue = 0L;
    private Long previousTradeVolmue = 0L;
    
    private Long dailyTradeVolmue = 0L;
    private Long mtdTradeVolmue = 0L;
    private Long ytdTradeVolmue =0L;
    private Long ltdTradeVolmue = 0L;
    
    
    private String gaugeType;
    
    private Double plBarChartValue = 0D;
    
    /**
     * Defaults to true, so the trade-volume gauge is shown unless a caller turns it off.
     */
    private boolean showTradeVolumeGauge = true;
    
    /**
     * Null until set; serializing the bean also serializes this list and each GaugesDO in it.
     */
    private LinkedList<GaugesDO> twentyDaysGaugeData = null;
    
    private String baseCurrency;
    private String baseCurrencyDisplay;
    
    /**
     * Both dates are null until set and pair with the current and previous values above.
     */
    private Date currLabelDate;
    private Date prevLabelDate;
    
	public Double getCurrentPLValue() {
		return currentPLValue;
	}

	public void setCurrentPLValue(Double currentPLValue) {
		this.currentPLValue = currentPLValue;
	}

	public Double getPreviousPLValue() {
		return previousPLValue;
	}

	public void setPreviousPLValue(Double previousPLValue) {
		this.previousPLValue = previousPLValue;
	}

	public Long getCurrentTradeVolmue() {
		return currentTradeVolmue;
	}

	public void setCurrentTradeVolmue(Long currentTradeVolmue) {
		this.currentTradeVolmue = currentTradeVolmue;
	}

	public Long getPreviousTradeVolmue() {
		return previousTradeVolmue;
	}

	public void setPreviousTradeVolmue(Long previousTradeVolmue) {
		this.previousTradeVolmue = previousTradeVolmue;
	}

	public boolean isShowTradeVolumeGauge() {
		return showTradeVolumeGauge;
	}

	public void setShowTradeVolumeGauge(boolean showTradeVolumeGauge) {
		this.showTradeVolumeGauge = showTradeVolumeGauge;
	}

	public Double getPlDailyValue() {
		return plDailyValue;
	}

	public void setPlDailyValue(Double plDailyValue) {
		this.plDailyValue = plDailyValue;
	}

	public Double getPlMonthlyValue() {
		return plMonthlyValue;
	}

	public void setPlMonthlyValue(Double plMonthlyValue) {
		this.plMonthlyValue = plMonthlyValue;
	}

	public Double getPlYearlyValue() {
		return plYearlyValue;
	}

	public void setPlYearlyValue(Double plYearlyValue) {
		this.plYearlyValue = plYearlyValue;
	}

	public Double getPlLTDValue() {
		return plLTDValue;
	}

	public void setPlLTDValue(Double plLTDValue) {
		this.plLTDValue = plLTDValue;
	}
	
	public String getGaugeType() {
		return gaugeType;
	}

	public void setGaugeType(String gaugeType) {
		this.gaugeType = gaugeType;
	}

	public Long getDailyTradeVolmue() {
		return dailyTradeVolmue;
	}

	public void setDailyTradeVolmue(Long dailyTradeVolmue) {
		this.dailyTradeVolmue = dailyTradeVolmue;
	}

	public Long getMtdTradeVolmue() {
		return mtdTradeVolmue;
	}

	public void setMtdTradeVolmue(Long mtdTradeVolmue) {
		this.mtdTradeVolmue = mtdTradeVolmue;
	}

	public Long getYtdTradeVolmue() {
		return ytdTradeVolmue;
	}

	public void setYtdTradeVolmue(Long ytdTradeVolmue) {
		this.ytdTradeVolmue = ytdTradeVolmue;
	}

	public Long getLtdTradeVolmue() {
		return ltdTradeVolmue;
	}

	public void setLtdTradeVolmue(Long ltdTradeVolmue) {
		this.ltdTradeVolmue = ltdTradeVolmue;
	}

	public LinkedList<GaugesDO> getTwentyDaysGaugeData() {
		return twentyDaysGaugeData;
	}

	public void setTwentyDaysGaugeData(LinkedList<GaugesDO> twentyDaysGaugeData) {
		this.twentyDaysGaugeData = twentyDaysGaugeData;
	}

	public String getBaseCurrency() {
		return baseCurrency;
	}

	public void setBaseCurrency(String baseCurrency) {
		this.baseCurrency = baseCurrency;
	}

	public Date getCurrLabelDate() {
		return currLabelDate;
	}

	public void setCurrLabelDate(Date currLabelDate) {
		this.currLabelDate = currLabelDate;
	}

	public Date getPrevLabelDate() {
		return prevLabelDate;
	}

	public void setPrevLabelDate(Date prevLabelDate) {
		this.prevLabelDate = prevLabelDate;
	}

	public Double getPlBarChartValue() {
		return plBarChartValue;
	}

	public void setPlBarChartValue(Double plBarChartValue) {
		this.plBarChartValue = plBarChartValue;
	}

	public String getBaseCurrencyDisplay() {
		return baseCurrencyDisplay;
	}

	public void setBaseCurrencyDisplay(String baseCurrencyDisplay) {
		this.baseCurrencyDisplay = baseCurrencyDisplay;
	}

}
