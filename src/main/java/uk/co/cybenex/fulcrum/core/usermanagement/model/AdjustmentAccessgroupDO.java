/*
 * A serializable data object that holds one adjustment access group: its id and name, eight
 * boolean permission flags, and a list of selected items, each stored and returned through plain
 * accessors. The display accessor joins the id and name into one label using the separator
 * constant. No method links one flag to another, so each flag holds exactly what was last set.
 */
package uk.co.cybenex.fulcrum.core.usermanagement.model;

import java.io.Serializable;
import java.util.List;

public class AdjustmentAccessgroupDO implements Serializable
{
    
	/**
	 * Fixed version number for Java serialization; changing it stops previously serialized
	 * instances from deserializing into this class.
	 */
	private static final long serialVersionUID = 100000071L;

    /**
     * Placed between id and name by getAdjustmentAccessgroupDisplay, so id "7" and name "Ops" give
     * "7 - Ops".
     */
    public static final String ID_NAME_SEPARATOR = " - ";

    private String adjustmentAccessgroupName;

    private String adjustmentAccessgroupId;

    private boolean view;

    private boolean create;

    private boolean edit;

    private boolean delete;

    private boolean validate;

    private boolean authorise;

    private boolean execute;

    /**
     * Stored like any other flag; setting it does not change view, create, edit or the others.
     */
    private boolean all;

    /**
     * Raw List with no declared element type, so callers must cast elements on read.
     */
    private List selectedItems; 
    
    /** setter and getter methods **/
    public void setAdjustmentAccessgroupName(String adjustmentAccessgroupName)
    {
        this.adjustmentAccessgroupName = adjustmentAccessgroupName;
    }

    public String getAdjustmentAccessgroupName()
    {
        return this.adjustmentAccessgroupName;
    }

    public void setAdjustmentAccessgroupId( String adjustmentAccessgroupId )
    {
        this.adjustmentAccessgroupId = adjustmentAccessgroupId;
    }

    public String getAdjustmentAccessgroupId()
    {
        return this.adjustmentAccessgroupId;
    }

    
    public void setView(boolean view)
    {
        this.view=view;
    }
    
    public boolean isView()
    {
        return this.view;
    }
    
    public void setCreate(boolean create)
    {
        this.create=create;
    }
    
    public boolean isCreate()
    {
        return this.create;
    }
    
    public void setEdit(boolean edit)
    {
        this.edit=edit;
    }
    
    public boolean isEdit()
    {
        return this.edit;
    }
    
    public void setDelete(boolean delete)
    {
        this.delete=delete;
    }
    
    public boolean isDelete()
    {
        return this.delete;
    }
    
    public void setValidate(boolean validate)
    {
        this.validate=validate;
    }
    
    public boolean isValidate()
    {
        return this.validate;
    }
    
    public void setAuthorise(boolean authorise)
    {
        this.authorise=authorise;
    }
    
    public boolean isAuthorise()
    {
        return this.authorise;
    }
    
    public void setExecute(boolean execute)
    {
        this.execute=execute;
    }
    
    public boolean isExecute()
    {
        return this.execute;
    }
    
    public void setAll(boolean all)
    {
        this.all=all;
    }
    
    public boolean isAll()
    {
        return this.all;
    }

    /**
     * @param selectedItems the selectedItems to set
     */
    public void setSelectedItems(List selectedItems)
    {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // through the getter.
        this.selectedItems = selectedItems;
    }

    /**
     * @return the selectedItems
     */
    public List getSelectedItems()
    {
        return selectedItems;
    }

    public String getAdjustmentAccessgroupDisplay()
    {
        // A null id or name is rendered as the text "null", e.g. "null - Ops".
        return adjustmentAccessgroupId + ID_NAME_SEPARATOR + adjustmentAccessgroupName;
    }
    
}
