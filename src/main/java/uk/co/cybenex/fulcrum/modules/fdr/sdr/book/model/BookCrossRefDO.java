/*
 * Plain bean holding a lookup key, book id, client code, input time and input user, each with a
 * bare getter and setter and no default, so all start null. bookId, clientCode, inputTime and
 * inputBy match BookDO property names and types, so BeanUtils.copyProperties between the two would
 * carry those four across.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model;

import java.util.Date;

public class BookCrossRefDO {
    
    private String lookupKey;
    private String bookId;
    private String clientCode;
    private Date inputTime;
    private String inputBy;
    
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
}
