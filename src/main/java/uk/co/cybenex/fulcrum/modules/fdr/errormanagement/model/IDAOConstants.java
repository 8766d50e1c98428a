package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model;

/**
 * This interface defines a set of constants designed to be used by the concrete DAO objects.
 */
public interface IDAOConstants 
{

    /**
     * Valid types of failure that can occur.
     */
    public static final int TECHNICAL_VALUE = 0;
    /**
     * Failure type codes; 9 stands apart from 0 to 2, so the codes are not contiguous.
     */
    public static final int VALIDATION_VALUE = 1;
    public static final int LIFECYCLE_VALUE = 2;
    public static final int OTHER_VALUE = 9;

}
