/*
 * Holds a cross-reference between a lookup key and a book, with an input time and user. It builds
 * a composite key string from two of its fields.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.view;

import java.util.Date;

public class BookCrossRefBean {
	
private String lookupKey;
private String bookId;
private String clientCode;
private Date inputTime;
private String inputBy;
private String key;


	public String getLookupKey() {
	return lookupKey;
}
public void setLookupKey(String lookupKey) {
	this.lookupKey = lookupKey;
}
public String getBookId() {
	return bookId;
}
public void setBookId(String bookId) {
	this.bookId = bookId;
}
public String getClientCode() {
	return clientCode;
}
public void setClientCode(String clientCode) {
	this.clientCode = clientCode;
}
public Date getInputTime() {
	return inputTime;
}
public void setInputTime(Date inputTime) {
	this.inputTime = inputTime;
}
public String getInputBy() {
	return inputBy;
}
public void setInputBy(String inputBy) {
	this.inputBy = inputBy;
}
public String getKey() {
		// Built fresh on each call. For example, lookupKey "ABC" with clientCode "X1" gives
		// "LOOKUP|ABC|CC|X1", and a null part is concatenated as the text "null".
		String bookCCKey="LOOKUP|"+lookupKey+"|CC|"+clientCode;
		return bookCCKey;
	}


}
