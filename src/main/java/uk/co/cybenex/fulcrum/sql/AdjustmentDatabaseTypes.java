/*
 * Gives the SQL type name for numeric and text columns in the dialect chosen by
 * DatabaseDialectUtil: NUMBER and VARCHAR2 for Oracle, DECIMAL and VARCHAR for Teradata.
 */
package uk.co.cybenex.fulcrum.sql;

public class AdjustmentDatabaseTypes {

	private static AdjustmentTypes typeNumber = null;
	private static AdjustmentTypes typeVarchar = null;

	public static String getAdjustmentNumber() {
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			typeNumber = AdjustmentTypes.NUMBER;
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			typeNumber = AdjustmentTypes.DECIMAL;
		}
		// An enum constant's toString is its declared name, so the caller gets the plain type
		// name, such as DECIMAL.
		return typeNumber.toString();
	}

	public static String getAdjustmentVarchar() {
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			typeVarchar = AdjustmentTypes.VARCHAR2;
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) { 
			typeVarchar = AdjustmentTypes.VARCHAR;
		}
		return typeVarchar.toString();
	}
}
