/*
 * Holds one department as a serializable JavaBean; no equals is defined, so contains and remove on
 * a department list match by object identity, not by departmentId, unlike TaskDO.
 */
package uk.co.cybenex.fulcrum.core.usermanagement.model;

import java.io.Serializable;

/**
 * Data object for one department: its id and description.
 */
public class DepartmentDO implements Serializable {

    /**
     * A fixed version id keeps serialized departments readable after recompiles that leave the
     * fields compatible.
     */
    private static final long serialVersionUID = 100000075L;

    private String departmentId = null;
    private String description = null;

    public DepartmentDO() {
        super();
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
