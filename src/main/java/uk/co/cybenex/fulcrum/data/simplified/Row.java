/*
 * A string-keyed map of object values with no members of its own.
 */
package uk.co.cybenex.fulcrum.data.simplified;

import java.util.HashMap;

public class Row extends HashMap<String, Object> {
}
