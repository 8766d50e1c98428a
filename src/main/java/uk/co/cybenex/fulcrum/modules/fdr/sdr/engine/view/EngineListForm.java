/*
 * Holds the list of rows for the engines list screen, in a form built on FDRBaseActionForm.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.List;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * List based view for Engines.
 */
public class EngineListForm extends FDRBaseActionForm {

    // Serial version UID
    private static final long serialVersionUID = 100000339L;

    /**
     * A raw List, so nothing checks the type of its elements, and it stays null until it is set.
     */
    private List engineBeansList;

    public List getEngineBeansList() {
        return engineBeansList;
    }

    public void setEngineBeansList(List engineBeansList) {
        this.engineBeansList = engineBeansList;
    }
}
