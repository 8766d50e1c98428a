/*
 * Holds the search input and result lists for a Struts page listing entity schemas: a party legal
 * id and name, ledger and posting schema filters, dropdown source lists, selected row ids, a page
 * offset and a wide-layout flag. The framework fills the fields through the setters, validate
 * checks only the party legal id, and getPartyLegalDisplay joins the id and name for display.
 * Apart from an empty selection array, the fields have no checks or defaults, and every accessor
 * stores or returns its field as is.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class EntitySchemasListForm extends FDRBaseActionForm
{
    private static final long serialVersionUID = -2371089429494115096L;

    /**
     * Placed between the party legal id and name by getPartyLegalDisplay.
     */
    private static final String ID_NAME_SEPARATOR = " - ";

    /**
     * Starts as null rather than an empty list, so a page that reads it before any search gets no
     * list at all.
     */
    private List entitySchemaBeansList = null;
    private String entityId;
    private String partyLegalId;
    private String partyLegalName;
    private String ledgerName;

    private String postingSchemaId;
    private List ledgers;
    /**
     * Starts as an empty array, so code that reads its length before any rows are ticked gets zero
     * instead of a NullPointerException. The setter stores whatever it is given, null included.
     */
    private String[] selectedItems = new String[0];
    private String pageOffSet;
    private boolean showWideForm;

    private List partyLegals;
    private List postingSchemas;

    public List getLedgers()
    {
        return ledgers;
    }


    public void setLedgers( List ledgers )
    {
        this.ledgers = ledgers;
    }


    /**
     * Get entitySchemaBeansList
     */
    public List getEntitySchemaBeansList()
    {
        return entitySchemaBeansList;
    }


    /**
     * Set entitySchemaBeansList
     *
     * @param entitySchemaBeansList
     */
    public void setEntitySchemaBeansList( List entitySchemaBeansList )
    {
        this.entitySchemaBeansList = entitySchemaBeansList;
    }


    /**
     * Get selectedItems
     */
    public String[] getSelectedItems()
    {
        return selectedItems;
    }


    /**
     * Set selectedItems
     *
     * @param selectedItems
     */
    public void setSelectedItems( String[] selectedItems )
    {
        this.selectedItems = selectedItems;
    }


    /**
     * Get schema (Posting schema id)
     */
    public String getPostingSchemaId()
    {
        return postingSchemaId;
    }


    /**
     * Set schema (Posting schema id)
     *
     * @param schema
     */
    public void setPostingSchemaId( String schema )
    {
        postingSchemaId = schema;
    }


    /**
     * Get partyLegalId
     */
    public String getPartyLegalId()
    {
        return partyLegalId;
    }

    /**
     * Set partyLegalId
     *
     * @param partyLegalId
     */
    public void setPartyLegalId( String partyLegalId )
    {
        this.partyLegalId = partyLegalId;
    }

    /**
     * Get partyLegalName
     */
    public String getPartyLegalName()
    {
        return partyLegalName;
    }

    /**
     * Set partyLegalName
     *
     * @param partyLegalName
     */
    public void setPartyLegalName( String partyLegalName )
    {
        this.partyLegalName = partyLegalName;
    }

    /**
     * Get ledgerName
     */
    public String getLedgerName()
    {
        return ledgerName;
    }

    /**
     * Set ledgerName
     *
     * @param ledgerName
     */
    public void setLedgerName( String ledgerName )
    {
        this.ledgerName = ledgerName;
    }


    /**
     * Checks only partyLegalId. It is passed to ValidationHelper with the key
     * entityschema.search.party.legal, the type type.string, the number 100 and true, and every
     * other field goes unchecked. Any messages returned are appended to a fresh ActionErrors, so
     * an empty result means the form passed.
     */
    @Override
    public ActionErrors validate( ActionMapping actionMapping, HttpServletRequest httpServletRequest )
    {
        ActionErrors returnErrors = new ActionErrors();
        ApplicationUtils.appendErrors( returnErrors, ValidationHelper.validate( "type.string", "entityschema.search.party.legal", partyLegalId, 100, true ) );
        return returnErrors;
    }


    public String getPageOffSet()
    {
        return pageOffSet;
    }


    public void setPageOffSet( String pageOffSet )
    {
        this.pageOffSet = pageOffSet;
    }


    public List getPostingSchemas()
    {
        return postingSchemas;
    }


    public void setPostingSchemas( List postingSchemas )
    {
        this.postingSchemas = postingSchemas;
    }


    public boolean isShowWideForm()
    {
        return showWideForm;
    }


    public void setShowWideForm( boolean showWideForm )
    {
        this.showWideForm = showWideForm;
    }


    public String getEntityId()
    {
        return entityId;
    }


    public void setEntityId( String entityId )
    {
        this.entityId = entityId;
    }


    public List getPartyLegals()
    {
        return partyLegals;
    }


    public void setPartyLegals( List partyLegals )
    {
        this.partyLegals = partyLegals;
    }

    /**
     * Concatenates the two fields as they stand, with no null check. If neither has been set the
     * result is the text "null - null", and id P7 with name Main gives "P7 - Main".
     */
    public String getPartyLegalDisplay()
    {
        return (partyLegalId + ID_NAME_SEPARATOR + partyLegalName);
    }


}
