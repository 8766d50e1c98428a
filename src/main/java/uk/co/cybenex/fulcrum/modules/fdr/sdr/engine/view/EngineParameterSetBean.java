/*
 * Holds one engine parameter set as a row of the parameter sets list: its id, its name, an active
 * flag and a count of outstanding changes.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

/**
 * One row of the engine parameter sets list.
 */
public class EngineParameterSetBean {

    private String parameterSetID;
    private String parameterSetName;
    private String active;
    /**
     * An Integer rather than an int, so it reads null until it is set, and unboxing an unset value
     * into an int throws a NullPointerException.
     */
    private Integer outstandingChanges;

    public String getParameterSetID() {
        return parameterSetID;
    }

    public void setParameterSetID(String parameterSetID) {
        this.parameterSetID = parameterSetID;
    }

    public String getParameterSetName() {
        return parameterSetName;
    }

    public void setParameterSetName(String parameterSetName) {
        this.parameterSetName = parameterSetName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public Integer getOutstandingChanges() {
        return outstandingChanges;
    }

    public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
    }
}
