package uk.co.cybenex.fulcrum.modules.fdr.sdr.role.model;

/**
 * Static access to native SQL used by RoleDAO
 * 
 */
public class RoleSQLUtils {
    /**
     * The column names must match the keys RoleDAO.getRoles reads from each Row.
     */
    public static final String getRoles =
        "select RO_ROLE_ID,RO_ROLE_NAME from FR_ROLE";
}
