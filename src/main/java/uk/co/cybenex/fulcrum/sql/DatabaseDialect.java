/*
 * The two database dialects that DatabaseDialectUtil chooses between.
 */
package uk.co.cybenex.fulcrum.sql;

public enum DatabaseDialect {
	ORACLE, TERADATA;

}
