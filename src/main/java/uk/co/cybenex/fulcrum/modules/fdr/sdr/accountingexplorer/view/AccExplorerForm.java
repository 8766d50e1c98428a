/*
 * Carries one string, the item to explore, on a form that extends the base action form; the setter
 * stores it and the getter returns it unchanged, with no checks here.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.MessageKeys;

/**
 * The logger field is transient, so Java serialization skips it but keeps the item value.
 */
public class AccExplorerForm extends FDRBaseActionForm
                             implements MessageKeys {

    /**
     * Field loLogger
     */
    private transient FdrLogger loLogger = (FdrLogger) FdrLogger.getInstance( AccExplorerForm.class );

    /**
     * Constant serialVersionUID
     */
    private static final long serialVersionUID = 1000000016L;

    /**
     * Field itemToExplore
     */
    private String itemToExplore;

    //~--- get methods --------------------------------------------------------

    /**
     * Method getItemToExplore

@return String

*/
    public String getItemToExplore() {
        // Returns null until the setter is called.
        return itemToExplore;
    }

    //~--- set methods --------------------------------------------------------

    /**
     * Method setItemToExplore

@param itemToExplore

*/
    public void setItemToExplore( String itemToExplore ) {
        // Stores the value as given, including null or empty.
        this.itemToExplore = itemToExplore;
    }
}
