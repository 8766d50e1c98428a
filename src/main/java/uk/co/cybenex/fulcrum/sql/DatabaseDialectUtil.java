/*
 * Reads the dialect from configuration on the first call and caches it in a static field for every
 * later call.
 */
package uk.co.cybenex.fulcrum.sql;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class DatabaseDialectUtil {

	private static DatabaseDialect dialect = null;
	
	public static DatabaseDialect getDialect() {
		if (dialect == null) {			
			String dialectParameter = MessageResourcesHelper.getProperty("database.dialect.teradata");
			// The match ignores case, so y or Y selects Teradata; a missing property or any other
			// value, such as N, gives Oracle.
			if (dialectParameter != null && "Y".equals(dialectParameter.toUpperCase())) {
				dialect = DatabaseDialect.TERADATA;
			}
			else 
				dialect = DatabaseDialect.ORACLE;
		}

		return dialect;
	}
}
