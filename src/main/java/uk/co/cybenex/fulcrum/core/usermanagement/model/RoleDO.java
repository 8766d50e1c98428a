/*
 * Holds one role as a serializable JavaBean; with no equals defined, lists of roles match entries
 * by object identity, not by roleId.
 */
package uk.co.cybenex.fulcrum.core.usermanagement.model;

import java.io.Serializable;

/**
 * Data object for one role: its id and description.
 */
public class RoleDO implements Serializable {

    /**
     * The fixed version id keeps serialized roles readable after compatible recompiles.
     */
    private static final long serialVersionUID = 100000074L;

    private String roleId = null;
    private String description = null;

    public RoleDO() {
        super();
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
