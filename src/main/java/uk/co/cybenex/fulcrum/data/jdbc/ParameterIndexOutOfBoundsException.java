package uk.co.cybenex.fulcrum.data.jdbc;

import java.sql.SQLException;

/**
 * The subclass of {@link java.sql.SQLException} thrown when an
 * invalid parameter index is used to access a parameter.
 */
public class ParameterIndexOutOfBoundsException extends SQLException {

	// Constants ----------------------------------------------------------------------------------

	/** Serialization version. */
	static final long serialVersionUID = 500001L;

	// Constructors -------------------------------------------------------------------------------

	/** Constructs a <code>ParameterIndexOutOfBoundsException</code> object. */
	public ParameterIndexOutOfBoundsException() {
		// Reason and SQLState stay null, and the vendor code stays 0.
		super();
	}

	/**
	 * Constructs a <code>ParameterIndexOutOfBoundsException</code> object with a given reason.
	 * <p>
	 * @param s A description of the exception.
	 */
	public ParameterIndexOutOfBoundsException(String s) {
		// Only the reason is set. SQLState stays null and the vendor code stays 0.
		super(s);
	}

}
