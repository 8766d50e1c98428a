/*
 * Runs the fixed role query from RoleSQLUtils through the inherited findObjects and turns each
 * returned row into a RoleBean holding the role id and name.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.role.model;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.role.view.RoleBean;

/**
 * Class to encapsulate all database methods for Roles
 * 
 */
   
public class RoleDAO extends GenericDAO {
	
	/**
	 * @return List of all Roles (List of RoleBeans)
	 */
	@SuppressWarnings("unchecked")
	public static List<RoleBean> getRoles() {
		List<RoleBean> result = new LinkedList<RoleBean>();

		final List<Row> rows = findObjects(RoleSQLUtils.getRoles);

		// A null row list gives back an empty list, not null.
		if (rows != null) {
			for (Row r : rows) {
				// The id column arrives as a BigDecimal and is passed on as its string form.
				String sId = ((BigDecimal) r.get("RO_ROLE_ID")).toString();
				String sName = (String) r.get("RO_ROLE_NAME");

				result.add(new RoleBean(sId, sName));
			}
		}
		return result;
	}
		
}
