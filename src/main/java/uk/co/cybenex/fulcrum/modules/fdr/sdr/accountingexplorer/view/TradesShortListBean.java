package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one trade's values as typed objects (Long ids, a Date, BigDecimal amounts) and exposes
 * them as a key/value map through getRequestParameters. The trade date is kept as a Date, as
 * separate day, month and year strings, and as one string. Each is set on its own, and nothing
 * here keeps them in step.
 */
public class TradesShortListBean {

    private String		tranNumber;
    private Long		tradeStatus;
    private String      tradeStatusClicode;
    private Long   		tradeId;
    private Date		tradeDate;
    private String		internalParty;
    private	String		buyOrSell;
    private String		instrument;
    private String      instrumentClientCode;
    private String		counterparty;
    private String		bookId;
    private String		eventCode;
    private String		trader;
    private String      tradeDateDay;
    private String      tradeDateMonth;
    private String      tradeDateYear;
    private String      tradeDateStr;
    private BigDecimal	quantity;
    private BigDecimal	priceRate;

    /**
     * Holds only the last map that was built. getRequestParameters replaces it on every call, so
     * anything stored through setRequestParameters is lost at the next read.
     */
    private HashMap     requestParameters;

    /**
     * These are the keys getRequestParameters writes under. The numeric suffixes are identifiers
     * only and do not follow field order. Changing a value changes the key every reader of the map
     * must use.
     */
    public static final String  PARAMETER_ID_TRADES_ID1 = "tranNumber";
    public static final String  PARAMETER_ID_TRADES_ID2 = "tradeStatus";
    public static final String  PARAMETER_ID_TRADES_ID3 = "tradeId";
    public static final String  PARAMETER_ID_TRADES_ID4 = "tradeDate";
    public static final String  PARAMETER_ID_TRADES_ID5 = "internalParty";
    public static final String  PARAMETER_ID_TRADES_ID6 = "buyOrSell";
    public static final String  PARAMETER_ID_TRADES_ID7 = "instrument";
    public static final String  PARAMETER_ID_TRADES_ID8 = "counterparty";
    public static final String  PARAMETER_ID_TRADES_ID9 = "bookId";
    public static final String  PARAMETER_ID_TRADES_ID10 = "eventCode";
    public static final String  PARAMETER_ID_TRADES_ID11 = "trader";
    public static final String  PARAMETER_ID_TRADES_ID12 = "quantity";
    public static final String  PARAMETER_ID_TRADES_ID13 = "priceRate";
    public static final String  PARAMETER_ID_TRADES_ID14 = "tradeDateDay";
    public static final String  PARAMETER_ID_TRADES_ID15 = "tradeDateMonth";
    public static final String  PARAMETER_ID_TRADES_ID16 = "tradeDateYear";
    public static final String  PARAMETER_ID_TRADES_ID17 = "tradeStatusClicode";
    public static final String  PARAMETER_ID_TRADES_ID18 = "instrumentClientCode";
    public static final String  PARAMETER_ID_TRADES_ID19 = "tradeDateStr";

    /**
     * @return Returns the tranNumber.
     */
    public String getTranNumber() {
        return tranNumber;
    }
    /**
     * @param tranNumber The tranNumber to set.
     */
    public void setTranNumber(String tranNumber) {
        this.tranNumber = tranNumber;
    }
    /**
     * @return Returns the tradeStatus.
     */
    public Long getTradeStatus() {
        return tradeStatus;
    }
    /**
     * @param tradeStatus The tradeStatus to set.
     */
    public void setTradeStatus(Long tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
    /**
     * @return Returns the tradeId.
     */
    public Long getTradeId() {
        return tradeId;
    }
    /**
     * @param tradeId The tradeId to set.
     */
    public void setTradeId(Long tradeId) {
        this.tradeId = tradeId;
    }
    /**
     * @return Returns the tradeDate.
     */
    public Date getTradeDate() {
        return tradeDate;
    }
    /**
     * @param tradeDate The tradeDate to set.
     */
    public void setTradeDate(Date tradeDate) {
        this.tradeDate = tradeDate;
    }
    /**
     * @return Returns the internalParty.
     */
    public String getInternalParty() {
        return internalParty;
    }
    /**
     * @param internalParty The internalParty to set.
     */
    public void setInternalParty(String internalParty) {
        this.internalParty = internalParty;
    }
    /**
     * @return Returns the buyOrSell.
     */
    public String getBuyOrSell() {
        return buyOrSell;
    }
    /**
     * @param buyOrSell The buyOrSell to set.
     */
    public void setBuyOrSell(String buyOrSell) {
        this.buyOrSell = buyOrSell;
    }
    /**
     * @return Returns the instrument.
     */
    public String getInstrument() {
        return instrument;
    }
    /**
     * @param instrument The instrument to set.
     */
    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }
    /**
     * @return Returns the counterparty.
     */
    public String getCounterparty() {
        return counterparty;
    }
    /**
     * @param counterparty The counterparty to set.
     */
    public void setCounterparty(String counterparty) {
        this.counterparty = counterparty;
    }
    /**
     * @return Returns the bookId.
     */
    public String getBookId() {
        return bookId;
    }
    /**
     * @param bookId The bookId to set.
     */
    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
    /**
     * @return Returns the eventCode.
     */
    public String getEventCode() {
        return eventCode;
    }
    /**
     * @param eventCode The eventCode to set.
     */
    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }
    /**
     * @return Returns the trader.
     */
    public String getTrader() {
        return trader;
    }
    /**
     * @param trader The trader to set.
     */
    public void setTrader(String trader) {
        this.trader = trader;
    }
    /**
     * @return the tradeDateDay
     */
    public String getTradeDateDay() {
        return this.tradeDateDay;
    }
    /**
     * @param tradeDateDay the tradeDateDay to set
     */
    public void setTradeDateDay(String tradeDateDay) {
        this.tradeDateDay = tradeDateDay;
    }
    /**
     * @return the tradeDateMonth
     */
    public String getTradeDateMonth() {
        return this.tradeDateMonth;
    }
    /**
     * @param tradeDateMonth the tradeDateMonth to set
     */
    public void setTradeDateMonth(String tradeDateMonth) {
        this.tradeDateMonth = tradeDateMonth;
    }
    /**
     * @return the tradeDateYear
     */
    public String getTradeDateYear() {
        return this.tradeDateYear;
    }
    /**
     * @param tradeDateYear the tradeDateYear to set
     */
    public void setTradeDateYear(String tradeDateYear) {
        this.tradeDateYear = tradeDateYear;
    }
    /**
     * @return the quantity
     */
    public BigDecimal getQuantity() {
        return this.quantity;
    }
    /**
     * @param quantity the quantity to set
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }
    /**
     * @return the priceRate
     */
    public BigDecimal getPriceRate() {
        return this.priceRate;
    }
    /**
     * @param priceRate the priceRate to set
     */
    public void setPriceRate(BigDecimal priceRate) {
        this.priceRate = priceRate;
    }

    /**
     * Rebuilds the request parameter map from the current field values.
     * The trade date itself is not included; its string form is.
     */
    public Map getRequestParameters() {
        // A new map is built on each call, so it reflects the fields at call time. Setter calls
        // made afterwards do not alter a map that was already returned.
        requestParameters = new HashMap();
        // Null fields are still put, because HashMap accepts null values. Every key is always
        // present, and an unset field shows as a null value rather than a missing key. Values keep
        // their field types: tradeStatus and tradeId stay Long, and quantity and priceRate stay
        // BigDecimal.
        requestParameters.put( PARAMETER_ID_TRADES_ID1,this.tranNumber );
        requestParameters.put( PARAMETER_ID_TRADES_ID2,this.tradeStatus );
        requestParameters.put( PARAMETER_ID_TRADES_ID3,this.tradeId );
        requestParameters.put( PARAMETER_ID_TRADES_ID5,this.internalParty );
        requestParameters.put( PARAMETER_ID_TRADES_ID6,this.buyOrSell );
        requestParameters.put( PARAMETER_ID_TRADES_ID7,this.instrument );
        requestParameters.put( PARAMETER_ID_TRADES_ID8,this.counterparty );
        requestParameters.put( PARAMETER_ID_TRADES_ID9,this.bookId );
        requestParameters.put( PARAMETER_ID_TRADES_ID10,this.eventCode );
        requestParameters.put( PARAMETER_ID_TRADES_ID11,this.trader );
        requestParameters.put( PARAMETER_ID_TRADES_ID12,this.quantity );
        requestParameters.put( PARAMETER_ID_TRADES_ID13,this.priceRate );
        requestParameters.put( PARAMETER_ID_TRADES_ID14,this.tradeDateDay );
        requestParameters.put( PARAMETER_ID_TRADES_ID15,this.tradeDateMonth );
        requestParameters.put( PARAMETER_ID_TRADES_ID16,this.tradeDateYear );
        requestParameters.put ( PARAMETER_ID_TRADES_ID17,this.tradeStatusClicode );
        requestParameters.put( PARAMETER_ID_TRADES_ID18, this.instrumentClientCode );

        requestParameters.put(PARAMETER_ID_TRADES_ID19 , this.tradeDateStr);

        return requestParameters;
    }

    /**
     * This does not feed values back into the fields, and the stored map is overwritten by the
     * next getRequestParameters call.
     */
    public void setRequestParameters(HashMap requestParameters) {
        this.requestParameters = requestParameters;
    }

    public void setTradeStatusClicode(String tradeStatusClicode) {
        this.tradeStatusClicode = tradeStatusClicode;
    }

    public String getTradeStatusClicode() {
        return this.tradeStatusClicode;
    }

    /**
     * Stores into instrumentClientCode, the field read by getInstrumentClientCode and written to
     * the map under PARAMETER_ID_TRADES_ID18.
     */
    public void setInstrumentClientCode(String instrumentClicode) {
        this.instrumentClientCode = instrumentClicode;
    }

    public String getInstrumentClientCode() {
        return this.instrumentClientCode;
    }
    
    public void setTradeDateStr(String tradeDateStr){
		this.tradeDateStr = tradeDateStr;
	}
	
	public String getTradeDateStr(){
		return this.tradeDateStr;
	}
}
