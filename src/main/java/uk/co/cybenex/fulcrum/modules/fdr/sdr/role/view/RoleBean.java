package uk.co.cybenex.fulcrum.modules.fdr.sdr.role.view;

/**
 * <P> View object (Bean) to hold an individual role (id and name) for the
 * role drop-down of the person screen </P>
 */
public class RoleBean {
    private String roleId;
    private String roleName;

    public RoleBean(String roleId, String roleName) {
        this.roleId = roleId;
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
