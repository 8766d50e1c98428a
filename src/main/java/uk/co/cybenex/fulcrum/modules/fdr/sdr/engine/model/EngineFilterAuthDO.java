/*
 * Carries three filter properties, the name, the attribute and the value, each held as an old and
 * a new String, plus an action String. Every member is a plain getter or setter, and nothing
 * checks, compares or defaults the pairs, so each field stays null until it is set.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

/**
 * Data Object used to store engine filter changes awaiting auth
 */
public class EngineFilterAuthDO{
    private String oldFilterName;
    private String newFilterName;
    private String oldFilterAttribute;
    private String newFilterAttribute;
    private String oldFilterValue;
    private String newFilterValue;
    /**
     * The action is stored as given, and no set of allowed values is enforced here.
     */
    private String action;


    public String getOldFilterName() {
      return oldFilterName;
    }

    public void setOldFilterName(String oldFilterName) {
      this.oldFilterName = oldFilterName;
    }

    public String getNewFilterName() {
      return newFilterName;
    }

    public void setNewFilterName(String newFilterName) {
      this.newFilterName = newFilterName;
    }

    public String getOldFilterAttribute() {
      return oldFilterAttribute;
    }

    public void setOldFilterAttribute(String oldFilterAttribute) {
      this.oldFilterAttribute = oldFilterAttribute;
    }

    public String getNewFilterAttribute() {
      return newFilterAttribute;
    }

    public void setNewFilterAttribute(String newFilterAttribute) {
      this.newFilterAttribute = newFilterAttribute;
    }

    public String getOldFilterValue() {
      return oldFilterValue;
    }

    public void setOldFilterValue(String oldFilterValue) {
      this.oldFilterValue = oldFilterValue;
    }

    public String getNewFilterValue() {
      return newFilterValue;
    }

    public void setNewFilterValue(String newFilterValue) {
      this.newFilterValue = newFilterValue;
    }

    public String getAction() {
      return action;
    }

    public void setAction(String action) {
      this.action = action;
    }

}
