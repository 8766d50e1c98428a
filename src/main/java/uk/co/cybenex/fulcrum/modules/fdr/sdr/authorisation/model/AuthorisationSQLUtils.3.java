package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class AuthorisationSQLUtils {
	// the key is the authorisation table name, e.g. FR_AUTH_CONTRACTS
	// the value is a map whose keys are the columns of that authorisation table
	public final static Map<String, Map<String, String>> AUTH_TABLES_MAP;

	/**
	 * Used to create the sql statement to move an authorisation-item into an authorisation-state in the database (not pending)
	 *
	 * @param newStatus		The status to set
	 * @param row			The current authorisation row
	 * @param user			The user to execute this change
	 * @param extWhereCond	Extra where condition used for some tables
	 * @return	The update statement
	 */
	public static String getAuthorisationsAuthUpdateSQLStatement(String newStatus, Row row, FDRUser user, String extWhereCond) {
		//this method updates both status & user combination based on a table name and a row id
		String sourceTabId = ((BigDecimal) row.get("SAC_AUTH_TABLE_ROW_ID")).toString();
		String sourceTabName = (String) row.get("SAC_AUTH_TABLE_NAME");
		// instrument product authorisations are updated in FR_AUTH_INSTRUMENT
		if (sourceTabName.toUpperCase().equals("FR_AUTH_INSTRUMENT_PRODUCT"))
			sourceTabName = "FR_AUTH_INSTRUMENT";
		String sourcePkColName = (String) row.get("SAC_AUTH_TABLE_PK_COL_NAME");

		HashMap<String, String> colMappings = (HashMap<String, String>) AUTH_TABLES_MAP.get(sourceTabName);
		StringBuffer statement = new StringBuffer();
		StringBuffer statementHeader = new StringBuffer();
		StringBuffer statementFooter = new StringBuffer();

		if (colMappings != null) {
			Set<String> keys = colMappings.keySet();
			Iterator<String> iterator = keys.iterator();
			statementHeader.append("UPDATE " + DatabaseUserName.getFdr() + "." + sourceTabName + " SET ");
			// quotes are doubled so the values stay inside their SQL string literals
			String authBy = user.getUserName();
			String quotedAuthBy = authBy == null ? null : authBy.replace("'", "''");
			String quotedStatus = newStatus == null ? null : newStatus.replace("'", "''");
			while (iterator.hasNext()) {
				String colName = iterator.next();
				if (colName.endsWith("_AUTH_BY")) {
					statementFooter.append(colName + " = '" + quotedAuthBy + "',");
				} else if (colName.endsWith("_AUTH_STATUS")) {
					statementFooter.append(colName + " = '" + quotedStatus + "',");
				}
			}

			// removes last comma
			if (statementFooter.length() > 0)
				statementFooter.deleteCharAt(statementFooter.length() - 1);

			statementFooter.append(" WHERE " + sourcePkColName + " = " + sourceTabId);

			if (sourceTabName.equals("FR_AUTH_CONTRACT_ROYALTY_PRICE") ||
					sourceTabName.equals("FR_AUTH_CONTRACT_MIN_GUAR") ||
					sourceTabName.equals("FR_AUTH_CONTRACT_PARTY") ||
					sourceTabName.equals("FR_AUTH_RIGHTS") ||
					sourceTabName.equals("FR_AUTH_RIGHTS_ROYALTY_PRICE") ||
					sourceTabName.equals("FR_AUTH_UNITS_FEE_OR_PRICE") ||
					sourceTabName.equals("FR_AUTH_UNITS_MIN_GUARANTEE") ||
					sourceTabName.equals("FR_AUTH_UNITS_CAPS")) {
				statementFooter.append(" AND " + extWhereCond);
			}
		}
		return statement.append(statementHeader).append(statementFooter).toString();
	}

}
