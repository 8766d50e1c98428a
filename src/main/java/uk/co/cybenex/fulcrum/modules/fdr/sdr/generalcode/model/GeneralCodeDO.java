/*
 * Mutable bean for one general code: its key (id plus code type), a client code, ten free text
 * slots, a description and active flag, who entered and authorised it, and its input, validity and
 * delete times. Getters and setters only read and write their own field, with no checks or copies,
 * so nulls pass through and Date objects stay shared with the caller. The SQL utility classes read
 * the id, code type, client code and active values as list filter criteria.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.model;

import java.util.Date;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Persistence object for a general code.
 */
public class GeneralCodeDO extends FDRBaseDO {

  /**
   * As a filter, a non-empty value is matched with LIKE against GC_GENERAL_CODE_ID after each '*'
   * becomes '%'; for example "AB*" becomes "AB%". Null or empty means no condition on this column.
   */
  private String genaralCodeId;
 
  /**
   * Matched by equality against GC_GCT_CODE_TYPE_ID when filtering, so a '*' here is taken
   * literally rather than as a wildcard.
   */
  private String codeTypeId;
  
  private String codeTypeDesc;
  
  /**
   * Filtered like the id: LIKE against GC_CLIENT_CODE, with each '*' turned into '%'.
   */
  private String clientCode;
 
  /**
   * First of ten parallel text slots; none of them is used as a filter criterion.
   */
  private String clientText1;

  private String clientText2;
  
  private String clientText3;
  
  private String clientText4;
  
  private String clientText5;

  private String clientText6;
  
  private String clientText7;
  
  private String clientText8;
  
  private String clientText9;
  
  private String clientText10;
  
  

  private String description;

  /**
   * Held as text, not a boolean; filtering compares it to GC_ACTIVE by exact equality.
   */
  private String active;
  
  private String inputBy;
  
  private String authBy;
 
  private String authStatus;

  private Date inputTime;
  
  private Date validFrom;

  private Date validTo;

  private Date deleteTime;

  /**
   * A primitive initialised to 0, so unlike every other field it is never null.
   */
  private int outstandingChanges = 0;

 

    /**
     * Leaves every field null except outstandingChanges, which starts at 0.
     */
    public GeneralCodeDO() {
        super();
    }

    public String getGenaralCodeId() {
        return genaralCodeId;
    }
    

    public void setGenaralCodeId(String genaralCodeId) {
        this.genaralCodeId = genaralCodeId;
    }

   
    public String getCodeTypeId() {
        return codeTypeId;
    }
 
    public void setCodeTypeId(String codeTypeId) {
        this.codeTypeId= codeTypeId;
    }

    public String getClientCode() {
        return clientCode;
    }
 
    public void setClientCode(String clientCode) {
        this.clientCode= clientCode;
    }
 
    public String getClientText1() {
        return clientText1;
    }
 
    public void setClientText1(String ClientText1) {
        this.clientText1 = ClientText1;
    }

    public String getClientText2() {
        return clientText2;
    }
 
    public void setClientText2(String ClientText2) {
        this.clientText2 = ClientText2;
    }
 
    public String getClientText3() {
        return clientText3;
    }
 
    public void setClientText3(String ClientText3) {
        this.clientText3= ClientText3;
    }
    
    public String getClientText4() {
        return clientText4;
    }
 
    public void setClientText4(String ClientText4) {
        this.clientText4= ClientText4;
    }
    public String getClientText5() {
        return clientText5;
    }
 
    public void setClientText5(String ClientText5) {
        this.clientText5= ClientText5;
    }
 
    public String getClientText6() {
        return clientText6;
    }
 
    public void setClientText6(String ClientText6) {
        this.clientText6= ClientText6;
    }
    
    public String getClientText7() {
        return clientText7;
    }
 
    public void setClientText7(String ClientText7) {
        this.clientText7= ClientText7;
    }
    
    public String getClientText8() {
        return clientText8;
    }
 
    public void setClientText8(String ClientText8) {
        this.clientText8= ClientText8;
    }
    
    public String getClientText9() {
        return clientText9;
    }
 
    public void setClientText9(String ClientText9) {
        this.clientText9= ClientText9;
    }
    
    public String getClientText10() {
        return clientText10;
    }
 
    public void setClientText10(String ClientText10) {
        this.clientText10= ClientText10;
    }
    
    
    public String getDescription() {
        return description;
    }
 
    public void setDescription(String description) {
        this.description = description;
    }
 
    public String getActive() {
        return active;
    }
 
    public void setActive(String active) {
        this.active = active;
    }
 
    public String getInputBy(){
    	return inputBy;
    }
    
    public void setInputBy(String inputBy){
    	this.inputBy=inputBy;
    }
    
    public String getAuthBy(){
    	return authBy;
    }
    
    public void setAuthBy(String authBy){
    	this.authBy=authBy;
    }
    
    public String getAuthStatus(){
    	return authStatus;
    }
    
    public void setAuthStatus(String authStatus){
    	this.authStatus=authStatus;
    }
    
    public void setOutstandingChanges(int outstandingChanges) {
      this.outstandingChanges = outstandingChanges; 
    }
    
    public int getOutstandingChanges() {
      return outstandingChanges; 
    }
    
    public Date  getInputTime(){
    	return inputTime;
    }
    
    /**
     * Keeps the caller's Date reference itself, so changing that Date later changes this object's
     * value too; the other Date setters behave the same way.
     */
    public void setInputTime(Date inputTime){
    	this.inputTime=inputTime;
    }
    
    public Date  getValidFrom(){
    	return validFrom;
    }
    
    public void setValidFrom(Date validFrom){
    	this.validFrom=validFrom;
    }
    
    public Date  getValidTo(){
    	return validTo;
    }
    
    public void setValidTo(Date validTo){
    	this.validTo=validTo;
    }
    
    public Date  getDeleteTime(){
    	return deleteTime;
    }
    
    public void setDeleteTime(Date deleteTime){
    	this.deleteTime=deleteTime;
    }
    
    public void setCodeTypeDesc(String codeTypeDesc) {
        this.codeTypeDesc = codeTypeDesc;
    }
    
    public String getCodeTypeDesc(){
    	return codeTypeDesc;
    }
    
        
}
