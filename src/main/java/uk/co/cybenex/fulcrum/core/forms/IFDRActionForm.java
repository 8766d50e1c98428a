package uk.co.cybenex.fulcrum.core.forms;

/** 
 * Interface for methods common to all derived action forms.
 */
public interface IFDRActionForm {
	
    /** Constant defining the View Mode */
    public static final int MODE_VIEW = 0; 

    /** Constant defining the Create Mode */
    public static final int MODE_INSERT = 1;

    /** Constant defining the Update Mode */
    public static final int MODE_UPDATE = 2; 

    /** Constant defining the Logical Delete Mode */
    public static final int MODE_LOGICAL_DELETE = 4; 

    /** Constant defining the Physical Delete Mode */
    public static final int MODE_PHYSICAL_DELETE = 8; 

    
	/**
	 * Method stub - returns whether the form has useable data in it.
	 * @return True if the form has useable data, false otherwise.
	 */
	public boolean containsData();
    
	/**
	 * Gets the action type associated with the action form.
	 * 
	 * @return Returns the action type.
	 */
	public int getActionType();
	
	/**
	 * Sets the action type on the form.  The action type determines what mode is being
	 * run on the form.
	 * 
	 * @param actionType The action type to set.
	 */
	public void setActionType(int actionType);

	/** Flag to indicate if the form should be forced and saved to the session 
	 * no matter what mode it is in */
	public void setForceSave(boolean forceSave);

	/** @return Returns the forceSave boolean flag */
	public boolean isForceSave();

}
