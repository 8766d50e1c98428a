/*
 * SQL column type names, as Oracle and Teradata pairs, chosen by AdjustmentDatabaseTypes.
 */
package uk.co.cybenex.fulcrum.sql;

public enum AdjustmentTypes {

	VARCHAR2, VARCHAR, NUMBER, DECIMAL;

}
