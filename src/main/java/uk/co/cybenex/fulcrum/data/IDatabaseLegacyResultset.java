package uk.co.cybenex.fulcrum.data;

import java.util.Iterator;

/**
 * results from PMC are grouped into rows & columns and have to be available for returning
 * records whether the select query is returning one / multiple rows & columns.
 *
 */
public interface IDatabaseLegacyResultset { // mimic java.sql.Resultset

    /**
     * Returns whether or not there are more rows for this resultset data set.
     */
    public boolean hasNextRow();

    /**
     * Retreive an iterator representing the current row froma table structure.
     */
    public Iterator getCurrentRow();

}
