package uk.co.cybenex.fulcrum.modules.fdr.sdr.format.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

/**
 * Form for the formats list screen. It holds the search criteria, the matching format beans and
 * the selected rows.
 */
public class FormatsListForm extends FDRBaseActionForm {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until the search results are set.
     */
    private List formatsBeansList = null;

    /**
     * Starts as an empty array, so no selection reads as zero items rather than null.
     */
    private String[] selectedItems = new String[0];

    //The selection criteria to search by
    private String formatId;

    private String formatName;

    private String active;

    public String getFormatId() {
        return formatId;
    }

    public void setFormatId(String formatId) {
        this.formatId = formatId;
    }

    public String getFormatName() {
        return formatName;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
    public List getFormatsBeansList() {
        return formatsBeansList;
    }

    public void setFormatsBeansList(List formatsBeansList) {
        this.formatsBeansList = formatsBeansList;
    }

    public String[] getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    /**
     * Performs no validation; always returns an empty error set.
     */
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        return new ActionErrors();
    }
}
