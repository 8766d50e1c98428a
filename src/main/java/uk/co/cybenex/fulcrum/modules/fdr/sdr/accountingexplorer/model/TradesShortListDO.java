package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Holds one row of a trade short list as plain fields. No setter checks or converts its input, and
 * none updates another field: the trade date, its day, month and year parts and tradeDateStr are
 * each set on their own, as is each name and its client code. Any field may be null. Every field
 * type is serializable, so an instance serializes whole; renaming or retyping a field changes that
 * form while serialVersionUID stays fixed.
 */
public class TradesShortListDO extends FDRBaseDO
                               implements Serializable {

    /**
     * Field serialVersionUID
     */
    private static final long serialVersionUID = 1188052889589802844L;

    /**
     * Field tranNumber
     */
    private String tranNumber;

    /**
     * Field tradeStatus
     */
    private Long tradeStatus;

    /**
     * Field tradeStatusClicode
     */
    private String tradeStatusClicode;

    /**
     * Field tradeId
     */
    private Long tradeId;

    /**
     * Field tradeDate
     */
    private Date tradeDate;

    /**
     * Field internalParty
     */
    private String internalParty;

    /**
     * Field internalPartyClientCode
     */
    private String internalPartyClientCode;

    /**
     * Field buyOrSell
     */
    private String buyOrSell;

    /**
     * Field instrument
     */
    private String instrument;

    /**
     * Field instrumentClientCode
     */
    private String instrumentClientCode;

    /**
     * Field counterparty
     */
    private String counterparty;

    /**
     * Field counterparty Client Code
     */
    private String counterpartyClientCode;

    /**
     * Field bookId
     */
    private String bookId;

    /**
     * Field bookClientCode
     */
    private String bookClientCode;

    /**
     * Field eventCode
     */
    private String eventCode;

    /**
     * Field trader
     */
    private String trader;

    /**
     * Field tradeDateDay
     */
    private String tradeDateDay;

    /**
     * Field tradeDateMonth
     */
    private String tradeDateMonth;

    /**
     * Field tradeDateYear
     */
    private String tradeDateYear;

    /**
     * Field tradeDateStr
     */
    private String tradeDateStr;

    /**
     * Field accEventId
     */
    private String accEventId;

    /**
     * Field quantity
     */
    private BigDecimal quantity;

    /**
     * Field priceRate
     */
    private BigDecimal priceRate;

    /**
     * Field sourceAction
     */
    private String sourceAction;

    //~--- get methods --------------------------------------------------------

    /**
     * Method getTranNumber
     *
     *
     * @return String
     *
     */
    public String getTranNumber() {
        return tranNumber;
    }

    /**
     * A lone semicolon in a class body is an empty declaration and has no effect.
     */
    ;

    /**
     * Method getTradeStatus
     *
     *
     * @return Long
     *
     */
    public Long getTradeStatus() {
        // This is a wrapper type, so null means no status was set. Unboxing a null into a long
        // throws NullPointerException.
        return tradeStatus;
    }

    ;

    /**
     * Method getTradeId
     *
     *
     * @return Long
     *
     */
    public Long getTradeId() {
        // This is null when no trade id was set. Unboxing it into a long throws
        // NullPointerException.
        return tradeId;
    }

    ;

    /**
     * Method getTradeDate
     *
     *
     * @return Date
     *
     */
    public Date getTradeDate() {
        // Returns the held Date itself, so changing the returned object also changes this row's
        // trade date.
        return tradeDate;
    }

    /**
     * Method getInternalParty
     *
     *
     * @return String
     *
     */
    public String getInternalParty() {
        return internalParty;
    }

    /**
     * Method getBuyOrSell
     *
     *
     * @return String
     *
     */
    public String getBuyOrSell() {
        return buyOrSell;
    }

    /**
     * Method getInstrument
     *
     *
     * @return String
     *
     */
    public String getInstrument() {
        return instrument;
    }

    /**
     * Method getCounterparty
     *
     *
     * @return String
     *
     */
    public String getCounterparty() {
        return counterparty;
    }

    /**
     * Method getBookId
     *
     *
     * @return String
     *
     */
    public String getBookId() {
        return bookId;
    }

    /**
     * Method getEventCode
     *
     *
     * @return String
     *
     */
    public String getEventCode() {
        return eventCode;
    }

    /**
     * Method getTrader
     *
     *
     * @return String
     *
     */
    public String getTrader() {
        return trader;
    }

    /**
     * Method getTradeDateDay
     *
     *
     * @return String
     *
     */
    public String getTradeDateDay() {
        return tradeDateDay;
    }

    /**
     * Method getTradeDateMonth
     *
     *
     * @return String
     *
     */
    public String getTradeDateMonth() {
        return tradeDateMonth;
    }

    /**
     * Method getTradeDateYear
     *
     *
     * @return String
     *
     */
    public String getTradeDateYear() {
        return tradeDateYear;
    }

    /**
     * Method getQuantity
     *
     *
     * @return BigDecimal
     *
     */
    public BigDecimal getQuantity() {
        // BigDecimal equals also compares scale, so 1.0 and 1.00 are not equal; compareTo treats
        // them as equal.
        return quantity;
    }

    /**
     * Method getPriceRate
     *
     *
     * @return BigDecimal
     *
     */
    public BigDecimal getPriceRate() {
        // This may be null, and no scale or rounding is applied to the stored value.
        return priceRate;
    }

    /**
     * Method getTradeStatusClicode
     *
     *
     * @return String
     *
     */
    public String getTradeStatusClicode() {
        // This text code is kept apart from the numeric tradeStatus. Setting one leaves the other
        // as it was.
        return tradeStatusClicode;
    }

    /**
     * Method getSourceAction
     *
     *
     * @return String
     *
     */
    public String getSourceAction() {
        return sourceAction;
    }

    /**
     * Method getAccEventId
     *
     *
     * @return String
     *
     */
    public String getAccEventId() {
        return accEventId;
    }

    /**
     * Method getInternalPartyClientCode
     *
     *
     * @return String
     *
     */
    public String getInternalPartyClientCode() {
        return internalPartyClientCode;
    }

    /**
     * Method getInstrumentClientCode
     *
     *
     * @return String
     *
     */
    public String getInstrumentClientCode() {
        return instrumentClientCode;
    }

    /**
     * Method getCounterpartyClientCode
     *
     *
     * @return String
     *
     */
    public String getCounterpartyClientCode() {
        return counterpartyClientCode;
    }

    /**
     * Method getBookClientCode
     *
     *
     * @return String
     *
     */
    public String getBookClientCode() {
        return bookClientCode;
    }

    //~--- set methods --------------------------------------------------------

    /**
     * Method setTranNumber
     *
     *
     * @param tranNumber
     *
     */
    public void setTranNumber( String tranNumber ) {
        this.tranNumber = tranNumber;
    }

    ;

    /**
     * Method setTradeStatus
     *
     *
     * @param tradeStatus
     *
     */
    public void setTradeStatus( Long tradeStatus ) {
        this.tradeStatus = tradeStatus;
    }

    ;

    /**
     * Method setTradeId
     *
     *
     * @param tradeId
     *
     */
    public void setTradeId( Long tradeId ) {
        this.tradeId = tradeId;
    }

    ;

    /**
     * Method setTradeDate
     *
     *
     * @param tradeDate
     *
     */
    public void setTradeDate( Date tradeDate ) {
        // Keeps the caller's Date object, so later changes to it show here. This does not refresh
        // tradeDateDay, tradeDateMonth, tradeDateYear or tradeDateStr.
        this.tradeDate = tradeDate;
    }

    /**
     * Method setInternalParty
     *
     *
     * @param internalParty
     *
     */
    public void setInternalParty( String internalParty ) {
        this.internalParty = internalParty;
    }

    /**
     * Method setBuyOrSell
     *
     *
     * @param buyOrSell
     *
     */
    public void setBuyOrSell( String buyOrSell ) {
        this.buyOrSell = buyOrSell;
    }

    /**
     * Method setInstrument
     *
     *
     * @param instrument
     *
     */
    public void setInstrument( String instrument ) {
        this.instrument = instrument;
    }

    /**
     * Method setCounterparty
     *
     *
     * @param counterparty
     *
     */
    public void setCounterparty( String counterparty ) {
        this.counterparty = counterparty;
    }

    /**
     * Method setBookId
     *
     *
     * @param bookId
     *
     */
    public void setBookId( String bookId ) {
        this.bookId = bookId;
    }

    /**
     * Method setEventCode
     *
     *
     * @param eventCode
     *
     */
    public void setEventCode( String eventCode ) {
        this.eventCode = eventCode;
    }

    /**
     * Method setTrader
     *
     *
     * @param trader
     *
     */
    public void setTrader( String trader ) {
        this.trader = trader;
    }

    /**
     * Method setTradeDateDay
     *
     *
     * @param tradeDateDay
     *
     */
    public void setTradeDateDay( String tradeDateDay ) {
        // Any text is stored, empty or null included, with no check that it is a valid day. The
        // month and year setters behave the same way.
        this.tradeDateDay = tradeDateDay;
    }

    /**
     * Method setTradeDateMonth
     *
     *
     * @param tradeDateMonth
     *
     */
    public void setTradeDateMonth( String tradeDateMonth ) {
        this.tradeDateMonth = tradeDateMonth;
    }

    /**
     * Method setTradeDateYear
     *
     *
     * @param tradeDateYear
     *
     */
    public void setTradeDateYear( String tradeDateYear ) {
        this.tradeDateYear = tradeDateYear;
    }

    /**
     * Method setQuantity
     *
     *
     * @param quantity
     *
     */
    public void setQuantity( BigDecimal quantity ) {
        this.quantity = quantity;
    }

    /**
     * Method setPriceRate
     *
     *
     * @param priceRate
     *
     */
    public void setPriceRate( BigDecimal priceRate ) {
        this.priceRate = priceRate;
    }

    /**
     * Method setTradeStatusClicode
     *
     *
     * @param tradeStatusClicode
     *
     */
    public void setTradeStatusClicode( String tradeStatusClicode ) {
        this.tradeStatusClicode = tradeStatusClicode;
    }

    /**
     * Method setSourceAction

@param sourceAction

*/
    public void setSourceAction( String sourceAction ) {
        this.sourceAction = sourceAction;
    }

    /**
     * Method setAccEventId
     *
     *
     * @param accEventId
     *
     */
    public void setAccEventId( String accEventId ) {
        this.accEventId = accEventId;
    }

    /**
     * Method setInternalPartyClientCode
     *
     *
     * @param internalPartyClientCode
     *
     */
    public void setInternalPartyClientCode( String internalPartyClientCode ) {
        this.internalPartyClientCode = internalPartyClientCode;
    }

    /**
     * Method setInstrumentClientCode
     *
     *
     * @param instrumentClientCode
     *
     */
    public void setInstrumentClientCode( String instrumentClientCode ) {
        this.instrumentClientCode = instrumentClientCode;
    }

    /**
     * Method setCounterpartyClientCode
     *
     *
     * @param counterpartyClientCode
     *
     */
    public void setCounterpartyClientCode( String counterpartyClientCode ) {
        this.counterpartyClientCode = counterpartyClientCode;
    }

    /**
     * Method setBookClientCode
     *
     *
     * @param bookClientCode
     *
     */
    public void setBookClientCode( String bookClientCode ) {
        this.bookClientCode = bookClientCode;
    }

    /**
     * Method setTradeDateStr
     *
     *
     * @param tradeDateStr
     *
     */
    public void setTradeDateStr( String tradeDateStr ) {
        // The text is stored as given and never parsed, so it need not match tradeDate.
        this.tradeDateStr = tradeDateStr;
    }

    /**
     * Method getTradeDateStr
     *
     *
     * @return String
     *
     */
    public String getTradeDateStr() {
        return tradeDateStr;
    }
}
