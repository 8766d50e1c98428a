/*
 * Backs the engine run control list screen on top of FDRBaseActionForm. It holds the result rows,
 * the ticked entries, the engine id choices for the search, the engine and process search
 * criteria, two boolean flags and a page offset. Every property is a plain field with a getter and
 * a setter. At the start the result list, the choices, the criteria and the offset are null, the
 * selected array is empty and both flags are false.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.List;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * List based view for Engine Run Control.
 */
public class EngineRunControlListForm extends FDRBaseActionForm {

    // Serial version UID
    private static final long serialVersionUID = 100001341L;

    /**
     * Run control rows for the page. Stays null until a search is made.
     */
    private List engineRunControlBeansList = null;

    // Selected entry support.
    private String[] selectedItems = new String[0];

    // Engine id choices for the search.
    private List engineIdList;

    // Search criteria.
    private String engineId;
    /**
     * Both search criteria are Strings that stay null until they are set, so code that searches on
     * them has to allow for null.
     */
    private String processId;

    /**
     * Both flags start false and are read through is-getters, which is the JavaBeans naming for
     * boolean properties.
     */
    private boolean readOnlyMode = false;
    private boolean backAvailable = false;

    /**
     * The page offset is kept as a String and is null until it is set, so any number has to be
     * parsed from it.
     */
    private String pageOffSet;

    public List getEngineRunControlBeansList() {
        return engineRunControlBeansList;
    }

    public void setEngineRunControlBeansList(List engineRunControlBeansList) {
        this.engineRunControlBeansList = engineRunControlBeansList;
    }

    public String[] getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    public List getEngineIdList() {
        return engineIdList;
    }

    public void setEngineIdList(List engineIdList) {
        this.engineIdList = engineIdList;
    }

    public String getEngineId() {
        return engineId;
    }

    public void setEngineId(String engineId) {
        this.engineId = engineId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public boolean isReadOnlyMode() {
        return readOnlyMode;
    }

    public void setReadOnlyMode(boolean readOnlyMode) {
        this.readOnlyMode = readOnlyMode;
    }

    public boolean isBackAvailable() {
        return backAvailable;
    }

    public void setBackAvailable(boolean backAvailable) {
        this.backAvailable = backAvailable;
    }

    public String getPageOffSet() {
        return pageOffSet;
    }

    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }
}
