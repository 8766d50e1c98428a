package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.MessageKeys;

public class EngineMainForm extends FDRBaseActionForm implements MessageKeys
{
    private transient FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EngineMainForm.class);
    private static final long serialVersionUID = 1000000016L;

    /**
     * This will not hold any value,
     * it will act as a place holder so when one of the engine nodes is selected
     * this will hold the selected value.
     */
    private String itemToExplore;

    public String getItemToExplore() {
        return itemToExplore;
    }

    public void setItemToExplore(String itemToExplore) {
        this.itemToExplore = itemToExplore;
    }
}
