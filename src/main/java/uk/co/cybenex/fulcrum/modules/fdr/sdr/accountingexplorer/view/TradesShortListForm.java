package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Struts form for the trade short list. It holds the search criteria as entered, four lists set by
 * callers, and the source action and page offset. tradeId and tradeStatus are Strings here, unlike
 * the Long fields of TradesShortListBean. Input that is not a number is still stored, and validate
 * can then report it.
 */
public class TradesShortListForm extends FDRBaseActionForm {

    /**
     * Transient, so it is not written when the form is serialized. On deserialization this
     * initializer does not run and the field is left null.
     */
    private transient FdrLogger logger = (FdrLogger) FdrLogger.getInstance( TradesShortListForm.class );

    /** SerialVersionUID */
    private static final long serialVersionUID = 1000000126L;


    private List	tradesBeansList       	= null;
    private List    tradeStatuses        	= null;
    private List	eventCodes           	= null;
    private List	traders              	= null;

    private String	tranNumber;
    private String	tradeStatus;
    private String  tradeStatusClicode;
    private String	tradeId;
    /**
     * validate does not check this Date. The date criterion is checked through tradeDateStr, and
     * the day, month and year parts are not consulted either.
     */
    private Date	tradeDate;
    private String	internalParty;
    private String	internalPartyClientCode;
    private	String	buyOrSell;
    private String	instrument;
    private String  instrumentClientCode;
    private String	counterparty;
    private String  counterpartyClientCode;
    private String	bookId;
    private String  bookClientCode;
    private String	eventCode;
    private String	trader;
    private String  tradeDateDay;
    private String  tradeDateMonth;
    private String  tradeDateYear;
    private String  tradeDateStr;
    private BigDecimal	quantity;
    private BigDecimal	priceRate;
    private String		sourceAction;
    /**
     * Kept as the raw String. Nothing in this class parses it or checks its range.
     */
    private String		pageOffSet;


    /**
     * @return Returns the tradesBeansList.
     */
    public List getTradesBeansList() {
        return tradesBeansList;
    }
    /**
     * @param tradesBeansList The tradesBeansList to set.
     */
    public void setTradesBeansList(List tradesBeansList) {
        this.tradesBeansList = tradesBeansList;
    }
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
    public String getTradeStatus() {
        return tradeStatus;
    }
    /**
     * @param tradeStatus The tradeStatus to set.
     */
    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
    /**
     * @return Returns the tradeId.
     */
    public String getTradeId() {
        return tradeId;
    }
    /**
     * @param tradeId The tradeId to set.
     */
    public void setTradeId(String tradeId) {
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
     * @return Returns the tradeStatuses.
     */
    public List getTradeStatuses() {
        return tradeStatuses;
    }
    /**
     * @param tradeStatuses The tradeStatuses to set.
     */
    public void setTradeStatuses(List tradeStatuses) {
        this.tradeStatuses = tradeStatuses;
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
     * @return the eventCodes
     */
    public List getEventCodes() {
        return this.eventCodes;
    }
    /**
     * @param eventCodes the eventCodes to set
     */
    public void setEventCodes(List eventCodes) {
        this.eventCodes = eventCodes;
    }
    /**
     * @return the traders
     */
    public List getTraders() {
        return this.traders;
    }
    /**
     * @param traders the traders to set
     */
    public void setTraders(List traders) {
        this.traders = traders;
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

    public String getPageOffSet(){
        return this.pageOffSet;
    }

    public void setPageOffSet(String pageOffSet){
        this.pageOffSet = pageOffSet;
    }

    /*
     * Validates form
     * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {

        // If this stays empty, Struts goes on to the action. Any entry added below sends the
        // request back to the input page instead.
        ActionErrors returnErrors = new ActionErrors();

        // Every check runs and appends to the same ActionErrors, and none returns early. A request
        // with several bad fields reports all of them together, in the order of these calls.
        ApplicationUtils.appendErrors(returnErrors,  ValidationHelper.validateStringDate("trades.search.trade.date",this.tradeDateStr));

        // Only six inputs are validated in this method. tradeId is checked as an integer with
        // limit 12. Internal party, counterparty and book id are strings with limit 20, and
        // instrument is a string with limit 40. tranNumber, trade status, event code, trader,
        // quantity, price rate and the client codes are not checked here.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", "trades.search.trade.id", this.tradeId, 12 ));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "trades.search.internal.party", this.internalParty, 20 ));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "trades.search.instrument", this.instrument, 40 ));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "trades.search.counterparty", this.counterparty, 20 ));

        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "trades.search.book.id", this.bookId, 20 ));

        return( returnErrors );

    }

    public String getTradeStatusClicode(){
        return this.tradeStatusClicode;
    }

    public void setTradeStatusClicode(String tradeStatusClicode){
        this.tradeStatusClicode = tradeStatusClicode;
    }

    public String getSourceAction(){
        return this.sourceAction;
    }

    public void setSourceAction(String sourceAction){
        this.sourceAction = sourceAction;
    }

    public String getInternalPartyClientCode(){
        return this.internalPartyClientCode;
    }

    public void setInternalPartyClientCode(String internalPartyClientCode){
        this.internalPartyClientCode = internalPartyClientCode;
    }

    public String getInstrumentClientCode(){
        return this.instrumentClientCode;
    }

    public void setInstrumentClientCode(String instrumentClientCode){
        this.instrumentClientCode = instrumentClientCode;
    }

    public String getCounterpartyClientCode(){
        return this.counterpartyClientCode;
    }

    public void setCounterpartyClientCode(String counterpartyClientCode){
        this.counterpartyClientCode = counterpartyClientCode;
    }

    public String getBookClientCode(){
        return this.bookClientCode;
    }

    public void setBookClientCode(String bookClientCode){
        this.bookClientCode = bookClientCode;
    }

    public void setTradeDateStr(String tradeDateStr){
		this.tradeDateStr = tradeDateStr;
	}
	
	public String getTradeDateStr(){
		return this.tradeDateStr;
	}

}
