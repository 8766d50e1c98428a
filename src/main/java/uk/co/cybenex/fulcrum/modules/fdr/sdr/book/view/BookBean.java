/*
 * Holds the values for one book as shown in a view, using plain get/set pairs. It also produces
 * two derived outputs: a request-parameter map carrying only the book id, and a display name
 * computed from the banking/trading indicator. Both derived getters rebuild their result from the
 * current fields on every call, so they reflect the latest setter calls. The only ordering needed
 * is to set bookId or bankingTradingIndicator before reading them. statusId and statusName are set
 * independently, and nothing here keeps them consistent.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.view;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Value bean for a book.
 *
 */
public class BookBean { 

  private String  bookId;
  private String  bookName;
  /**
   * This is a primitive long, so it reads 0 until it is set.
   */
  private long    statusId;
  private String  clientCode;
  private String  bankingTradingIndicator;
  private String  associatedFunding;
  /**
   * A raw HashMap that is only assigned inside getRequestParameters. Between calls it simply holds
   * the last map handed out.
   */
  private HashMap requestParameters;
  private String active;
  private String ledgerBookCode;
  private String centralFunding;
  private String        clientText1;
  private String        clientText2;
  private String        clientText3;
  private String        clientText4;
  private String        clientText5;
  
  private String statusName;
  private String bankingTradingName;
  /**
   * Defaults to 0 when never set. Any int is accepted, including a negative one.
   */
  private int outstandingChanges;

  public int getOutstandingChanges() {
		return outstandingChanges;
	}

	public void setOutstandingChanges(int outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}

/** This constant identifies the parameter in the request parameter map that contains the book id */
  public static final String PARAMETER_ID_BOOK_ID = "bookId";

  /** Blank constructor to create a new instance */
  public BookBean() {
  }

  /** @return String bookId */
  public String getBookId() {
  return this.bookId;
  }
  /** @param bookId String */
  public void setBookId( String bookId ) {
  this.bookId = bookId;
  }

  /** @return String bookName */
  public String getBookName() {
  return this.bookName;
  }
  /** @param bookName String */
  public void setBookName( String bookName ) {
  this.bookName = bookName;
  }

  /** @return long statusId */
  public long getStatusId() {
  return this.statusId;
  }
  /** @param statusId long */
  public void setStatusId( long statusId ) {
  this.statusId = statusId;
  }

  /** @return String clientCode */
  public String getClientCode() {
  return this.clientCode;
  }
  /** @param clientCode String */
  public void setClientCode( String clientCode ) {
  this.clientCode = clientCode;
  }

  /** @return String bankingTradingIndicator */
  public String getBankingTradingIndicator() {
  return this.bankingTradingIndicator;
  }
  /** @param bankingTradingIndicator String */
  public void setBankingTradingIndicator( String bankingTradingIndicator ) {
  this.bankingTradingIndicator = bankingTradingIndicator;
  }

  /** @return String associatedFunding */
  public String getAssociatedFunding() {
  return this.associatedFunding;
  }
  /** @param associatedFunding String */
  public void setAssociatedFunding( String associatedFunding ) {
  this.associatedFunding = associatedFunding;
  }

  /** @return Map */
  public Map getRequestParameters() {
    // A new map is built on each call. A map returned earlier is not changed by later calls, and
    // edits made to a returned map never reach this bean's bookId.
    requestParameters = new HashMap();
    // The single entry is keyed by PARAMETER_ID_BOOK_ID. If bookId is null the entry still exists
    // with a null value, which HashMap permits.
    requestParameters.put(PARAMETER_ID_BOOK_ID, this.bookId);
    return requestParameters;
  }

public String getActive() {
	return active;
}

public void setActive(String string) {
	active = string;
}

public String getLedgerBookCode() {
    return ledgerBookCode;
}

public void setLedgerBookCode(String string) {
    ledgerBookCode = string;
}

public String getCentralFunding() {
    return centralFunding;
}

public void setCentralFunding(String string) {
    centralFunding = string;
}

public String getClientText1() {
    return clientText1;
  }

  public void setClientText1(String string) {
    clientText1 = string;
  }

  public String getClientText2() {
    return clientText2;
  }

  public void setClientText2(String string) {
    clientText2 = string;
  }

  public String getClientText3() {
    return clientText3;
  }

  public void setClientText3(String string) {
    clientText3 = string;
  }

  public String getClientText4() {
    return clientText4;
  }

  public void setClientText4(String string) {
    this.clientText4 = string;
  }

  public String getClientText5() {
    return clientText5;
  }

  public void setClientText5(String string) {
    this.clientText5 = string;
  }

  public String getStatusName() {
    return statusName;
  }

  public void setStatusName(String string) {
    statusName = string;
  }

	/**
	 * Gets the bankingTradingName.
	 * @return Returns a String
	 */
	public String getBankingTradingName() {
		// Reset on every call so the result depends only on the current indicator. The field has
		// no setter and is written only here.
		bankingTradingName="";
		// Putting the constant first makes a null indicator safe. For example, "B" gives "Banking"
		// and "T" gives "Trading", while null, "b" or any other value falls through and returns
		// the empty string.
		if("B".equals(bankingTradingIndicator)){
			bankingTradingName="Banking";
		}else if("T".equals(bankingTradingIndicator)){
			bankingTradingName="Trading";
		}
		return bankingTradingName;
	}

}
