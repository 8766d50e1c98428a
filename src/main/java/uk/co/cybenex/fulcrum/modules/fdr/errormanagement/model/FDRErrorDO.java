package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model;

/**<p>Define the base constants for ERROR data.<p>
  * @usecase
  * 
  * <UL>
  * <LI>Common constants for ERROR data
  * </UL>
  *  
  * @levelstructure
  * <UL>
  * <LI>No methods defined
  * </UL>
  * 
  * @returns na
  
  */
public abstract class FDRErrorDO
{
	/**
	 * Error statuses
	 */
	public static final char ERROR_STATUS_ERROR_AWAITING_REPAIR = 'E';
	/**
	 * Together with 'E' above, these nine single-character status codes must all differ.
	 * CommonCauseErrorDO counts six of them and keeps no count for N, C or D.
	 */
	public static final char ERROR_STATUS_UNDER_INVESTIGATION = 'I';
	public static final char ERROR_STATUS_FIXED = 'F';
	public static final char ERROR_STATUS_RESUBMITTED = 'R';
	public static final char ERROR_STATUS_NO_REPAIR_NEEDED = 'N';
	public static final char ERROR_STATUS_SUCCESSFULLY_REPROCESSED = 'S';
	public static final char ERROR_STATUS_NOT_FOR_RESUBMISSION = 'X';
	public static final char ERROR_STATUS_COMPLETED = 'C';
	public static final char ERROR_STATUS_MISC = 'D';
}
