/*
 * Holds one adjustment record: batch, header and type ids, a one-letter status, amount and
 * currency column names, target table key, header comment and counts, and an optional uploaded
 * header file. Apart from plain accessors, it builds two composite string keys by joining fields
 * with ADJUSTMENT_UNIQUE_SEPARATOR, and turns the status letter into a "code - label" string. None
 * of these derived values is stored; each is rebuilt from the current fields on every read.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

public class AdjustmentBean {

    /**
     * Literal text placed between the parts of the composite ids, so code that splits those ids
     * must split on this whole word.
     */
    public static final String ADJUSTMENT_UNIQUE_SEPARATOR = "ADJUSTMENT_SEPARATOR";

    private String typeId;
    private Long adjustmentBatchId;
    private Long adjustmentHeaderId;
    private String adjustmentStatus;
    private String adjustmentInputBy;
    private String adjustmentAmountColumn;
    private String adjustmentCurrencyColumn;
    private String adjustmentTargetTablePK;
    private String adjustmentId; //record identifier
    private String adjustmentHeaderComment;
    private String adjustmentHeaderCountLine;
    private String adjustmentHeaderCountAmount;
    
    private Integer outstandingChanges;
    private String headerActive=null;
    private String adjustmentHeaderUploadFileName;
    /**
     * The setter keeps the caller's array reference, so later changes to that array show through
     * the getter.
     */
    private byte[] adjustmentHeaderFile;
    

    public void setTypeId(String typeId){
        this.typeId = typeId;
    }
    public String getTypeId(){
        return typeId;
    }

    public void setAdjustmentBatchId(Long adjustmentBatchId){
        this.adjustmentBatchId = adjustmentBatchId;
    }
    public Long getAdjustmentBatchId(){
        return adjustmentBatchId;
    }

    public void setAdjustmentHeaderId(Long adjustmentHeaderId){
        this.adjustmentHeaderId = adjustmentHeaderId;
    }
    public Long getAdjustmentHeaderId(){
        return adjustmentHeaderId;
    }

    public void setAdjustmentStatus(String adjustmentStatus){
        this.adjustmentStatus = adjustmentStatus;
    }
    public String getAdjustmentStatus(){
        return adjustmentStatus;
    }

    public void setAdjustmentInputBy(String adjustmentInputBy){
        this.adjustmentInputBy = adjustmentInputBy;
    }
    public String getAdjustmentInputBy(){
        return adjustmentInputBy;
    }

    public void setAdjustmentAmountColumn(String adjustmentAmountColumn){
        this.adjustmentAmountColumn = adjustmentAmountColumn;
    }
    public String getAdjustmentAmountColumn(){
        return adjustmentAmountColumn;
    }
    public void setAdjustmentCurrencyColumn(String adjustmentCurrencyColumn){
        this.adjustmentCurrencyColumn = adjustmentCurrencyColumn;
    }
    public String getAdjustmentCurrencyColumn(){
        return adjustmentCurrencyColumn;
    }


    public void setAdjustmentTargetTablePK(String adjustmentTargetTablePK){
        this.adjustmentTargetTablePK = adjustmentTargetTablePK;
    }

    public String getAdjustmentTargetTablePK(){
        return adjustmentTargetTablePK;
    }

    public void setAdjustmentId(String adjustmentId){
        this.adjustmentId = adjustmentId;
    }

    public String getAdjustmentId(){
        return adjustmentId;
    }

    public void setAdjustmentHeaderComment(String adjustmentHeaderComment){
        this.adjustmentHeaderComment = adjustmentHeaderComment;
    }

    public String getAdjustmentHeaderComment(){
        return adjustmentHeaderComment;
    }
    public void setAdjustmentHeaderCountLine(String adjustmentHeaderCountLine){
        this.adjustmentHeaderCountLine = adjustmentHeaderCountLine;
    }
    public String getAdjustmentHeaderCountLine(){
        return adjustmentHeaderCountLine;
    }

    public void setOutstandingChanges(Integer outstandingChanges){
        this.outstandingChanges = outstandingChanges;
    }
    public Integer getOutstandingChanges(){
        return outstandingChanges;
    }

    public void setHeaderActive(String headerActive){
        this.headerActive = headerActive;
    }
    public String getHeaderActive(){
        return headerActive;
    }

    /**
     * The UniqueLineId is used to idetify the line
     * @return Id
     */
    public String getUniqueLineId() {
        // Joins adjustmentId, amount column and header id with the separator; for example "42",
        // "AMT" and 7 give "42ADJUSTMENT_SEPARATORAMTADJUSTMENT_SEPARATOR7". String concatenation
        // turns any null part into the text "null", and no exception is thrown.
        return getAdjustmentId() +
                ADJUSTMENT_UNIQUE_SEPARATOR +
                getAdjustmentAmountColumn() +
                ADJUSTMENT_UNIQUE_SEPARATOR+
                adjustmentHeaderId;
    }

    /**
     * The UniqueHeaderId is used to idetify the Header
     * @return Id
     */
    public String getUniqueHeaderId() {
        // Uses the header count line rather than adjustmentHeaderId, so it has two parts; "42" and
        // "3" give "42ADJUSTMENT_SEPARATOR3".
        return getAdjustmentId() +
                ADJUSTMENT_UNIQUE_SEPARATOR +
                getAdjustmentHeaderCountLine();
    }
    
    public void setAdjustmentHeaderUploadFileName(String adjustmentHeaderUploadFileName){
    	this.adjustmentHeaderUploadFileName = adjustmentHeaderUploadFileName;
    }
    public String getAdjustmentHeaderUploadFileName(){
    	return adjustmentHeaderUploadFileName;
    }

    public void setAdjustmentHeaderFile(byte[] adjustmentHeaderFile){
    	this.adjustmentHeaderFile = adjustmentHeaderFile;
    }
    public byte[] getAdjustmentHeaderFile() {
    	return adjustmentHeaderFile;
    }
    public String getAdjustmentStatusDisplay() {
    	// Starts empty so that an unknown or null status still yields a string instead of failing.
    	String statusDisplay = "";
    	// Compares with the literal first so a null status falls through every branch without
    	// throwing.
    	if("N".equals(adjustmentStatus)) {
    		statusDisplay = "New";
    	} else if("V".equals(adjustmentStatus)) {
    		statusDisplay = "Valid";
    	} else if("I".equals(adjustmentStatus)) {
    		statusDisplay = "Invalid";
    	} else if("A".equals(adjustmentStatus)) {
    		statusDisplay = "Authorised";
    	} else if("R".equals(adjustmentStatus)) {
    		statusDisplay = "Rejected";
    	} else if("U".equals(adjustmentStatus)) {
    		statusDisplay = "Unprocessed";
    	} else if("P".equals(adjustmentStatus)) {
    		statusDisplay = "Processed";
    	} else if("E".equals(adjustmentStatus)) {
    		statusDisplay = "Errored";
    	}
    	
    	// Always prefixes the raw code, so "A" gives "A - Authorised", an unmapped "X" gives "X -
    	// " and null gives "null - ".
    	return adjustmentStatus + " - " + statusDisplay;
    }
    
    public void setAdjustmentHeaderCountAmount(String adjustmentHeaderCountAmount){
        this.adjustmentHeaderCountAmount = adjustmentHeaderCountAmount;
    }
    public String getAdjustmentHeaderCountAmount() {
    	return adjustmentHeaderCountAmount;
    }
}
