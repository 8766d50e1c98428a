package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.List;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * List based view for Engine Parameter Sets. Holds the result list, the selected items and the
 * search criteria name and active; the details form extends it for one set.
 */
public class EngineParameterSetsForm extends FDRBaseActionForm {

    // Serial version UID
    private static final long serialVersionUID = 1000000025L;

    private List parameterSetBeansList = null;

    // Selected entry support.
    private String[] selectedItems = new String[0];

    // Search criteria, also the parameter set shown by the details form.
    private String parameterSetID;
    protected String parameterSetName;
    private String active;

    private String pageOffSet;

    public List getParameterSetBeansList() {
        return parameterSetBeansList;
    }

    public void setParameterSetBeansList(List parameterSetBeansList) {
        this.parameterSetBeansList = parameterSetBeansList;
    }

    public String[] getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    public String getParameterSetID() {
        return parameterSetID;
    }

    public void setParameterSetID(String parameterSetID) {
        this.parameterSetID = parameterSetID;
    }

    public String getParameterSetName() {
        return parameterSetName;
    }

    public void setParameterSetName(String parameterSetName) {
        this.parameterSetName = parameterSetName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getPageOffSet() {
        return pageOffSet;
    }

    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }
}
