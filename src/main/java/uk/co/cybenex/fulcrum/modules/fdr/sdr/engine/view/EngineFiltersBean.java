/*
 * Holds one engine filter row for a view: the filter's id and name, one attribute's id and name, a
 * value and a new-filter flag, on top of what EngineFilterSetsBean carries. Most members are plain
 * accessors. Two getters build strings instead of returning a field: one joins the attribute id
 * and name for display, and the other joins the filter id and name into one selection value.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

public class EngineFiltersBean extends EngineFilterSetsBean
{
    private static final String ID_NAME_SEPARATOR = " - ";
    public static final String SELECTED_SEPARATOR = "-_SELECTED_SEPARATOR_-";
    private String filterId;
    private String filterName;
    private String filterAttributeId;
    private String filterAttributeName;
    private String filterValue;
    private String selected;
    private String newFilter;

    public void setFilterId(String filterId)
    {
        this.filterId = filterId;
    }

    public String getFilterId()
    {
        return filterId;
    }

    public void setFilterName(String filterName)
    {
        this.filterName = filterName;
    }

    public String getFilterName()
    {
        return filterName;
    }

    public void setFilterAttributeId(String filterAttributeId)
    {
        this.filterAttributeId = filterAttributeId;
    }

    public String getFilterAttributeId() {
        return filterAttributeId;
    }

    public void setFilterValue(String filterValue)
    {
        this.filterValue = filterValue;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterAttributeName(String filterAttributeName)
    {
        this.filterAttributeName = filterAttributeName;
    }

    public String getFilterAttributeName()
    {
        return filterAttributeName;
    }

    public String getFilterAttributeDisplay()
    {
        // A null part prints as "null"; e.g. id "A1" and name "Amount" give "A1 - Amount".
        return filterAttributeId + ID_NAME_SEPARATOR + filterAttributeName;
    }

    public void setSelected(String selected)
    {
        this.selected = selected;
    }

    public String getSelected()
    {
        // Built from the current filter id and name; e.g. id "7" and name "Main" give
        // "7-_SELECTED_SEPARATOR_-Main".
        return getFilterId() + SELECTED_SEPARATOR + getFilterName();
    }

    public String getNewFilter()
    {
        return newFilter;
    }

    public void setNewFilter(String newFilter)
    {
        this.newFilter = newFilter;
    }
}
