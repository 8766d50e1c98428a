/*
 * Carries the figures behind a profit-and-loss and trade-volume gauge display: P&L for the day,
 * month, year and life to date, current and previous values, matching trade counts, a bar chart
 * value, and the dates and base currency used for labels. One instance can also hold a list of
 * further GaugesDO covering twenty days, each with its own figures. The numeric fields start at
 * zero, so an unset figure reads as 0, though the numeric setters accept null. Sorting a list of
 * these orders them by the size of plBarChartValue, largest first, ignoring sign.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.util.Date;
import java.util.LinkedList;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

public class GaugesDO extends FDRBaseDO implements Comparable<GaugesDO>{

    private Double plDailyValue = 0.00;

    private Double plMonthlyValue = 0.00;

    private Double plYearlyValue = 0.00;

    private Double plLTDValue = 0.00;

    private Double currentPLValue = 0.00;

    private Double previousPLValue = 0.00;

    private Long currentTradeVolmue = 0L;

    private Long previousTradeVolmue = 0L;

    private Long dailyTradeVolmue = 0L;

    private Long mtdTradeVolmue = 0L;

    private Long ytdTradeVolmue = 0L;

    private Long ltdTradeVolmue = 0L;

    private Double plBarChartValue = 0.00;

    /**
     * Unlike the numeric fields this starts as null, so a reader must check it before iterating;
     * the setter stores the caller's list itself, not a copy.
     */
    private LinkedList<GaugesDO> twentyDaysGaugeData = null;

    private Date requestedDate;

    private String baseCurrency;

    private String baseCurrencyDisplay;

    private Date currLabelDate;

    private Date prevLabelDate;

    private boolean showTradeVolumeGauge = true;

    private String gaugeType;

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

    public void setTwentyDaysGaugeData(LinkedList<GaugesDO> gaugesDOList) {
        this.twentyDaysGaugeData = gaugesDOList;
    }

    public Date getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(Date requestedDate) {
        this.requestedDate = requestedDate;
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

    /**
     * @return the plBarChartValue
     */
    public Double getPlBarChartValue() {
        return plBarChartValue;
    }

    /**
     * @param plBarChartValue the plBarChartValue to set
     */
    public void setPlBarChartValue(Double plBarChartValue) {
        this.plBarChartValue = plBarChartValue;
    }

    // Orders by descending absolute bar chart value
    @Override
    public int compareTo(GaugesDO o) {

        // Math.abs unboxes the Double, so a null plBarChartValue on either object throws
        // NullPointerException; the default of 0.00 avoids this until a setter stores null.
        Double absPlBarChartValue = Math.abs(plBarChartValue);

        Double absPlBarChartValueCompared = Math.abs(o.plBarChartValue);

        // The arguments are swapped to get descending order: with this = 5.0 and other = -8.0,
        // 8.0.compareTo(5.0) is positive, so the -8.0 entry sorts first; 3.0 and -3.0 compare as
        // equal.
        return absPlBarChartValueCompared.compareTo(absPlBarChartValue);
    }

    /**
     * @return the baseCurrencyDisplay
     */
    public String getBaseCurrencyDisplay() {
        return baseCurrencyDisplay;
    }

    /**
     * @param baseCurrencyDisplay the baseCurrencyDisplay to set
     */
    public void setBaseCurrencyDisplay(String baseCurrencyDisplay) {
        this.baseCurrencyDisplay = baseCurrencyDisplay;
    }

}
