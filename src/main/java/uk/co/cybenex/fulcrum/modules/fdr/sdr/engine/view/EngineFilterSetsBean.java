/*
 * Carries one engine filter set's id, name, active status and pending change count for a list
 * view. Builds a composite key from the id and the name.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

public class EngineFilterSetsBean {
  
   private String filterSetId;    
    private String filterSetName;
    /**
     * Attribute that represents the status
     */
    private String active;

    /**
     * Attribute that states if any outstanding changes are waiting to be authorised. 
     */
    private Integer outstandingChanges;    

    public static final String ENGINE_FILTER_SEPARATOR = "_ENGINE_FILTER_SEPARATOR_";
    
    private String key;
    /**
     * Null when no count was set.
     */
    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }
    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }
    public void setFilterSetId(String filterSetId){
      this.filterSetId = filterSetId;
    }
    
    public String getFilterSetId(){
      return filterSetId;
    }
    
   public void setFilterSetName(String filterSetName){
      this.filterSetName = filterSetName;
    }
    
    public String getFilterSetName(){
      return filterSetName;
    }    
    
    public void setActive(String active){
      this.active = active;
    }
    
    public String getActive(){
      return active;
    }

    /**
     * Built on each call from the current id and name, so id 12 and name Daily give
     * 12_ENGINE_FILTER_SEPARATOR_Daily. A null part appears as the text null.
     */
    public String getKey(){
      return  filterSetId + ENGINE_FILTER_SEPARATOR + filterSetName;
    }    
}
