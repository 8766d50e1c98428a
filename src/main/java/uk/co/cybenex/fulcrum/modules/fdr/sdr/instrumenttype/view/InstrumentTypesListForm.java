package uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Search form listing instrument types.
 */
public class InstrumentTypesListForm extends FDRBaseActionForm{

	/**
	 * Kept fixed so that serialized instances of this form stay compatible; changing it makes
	 * previously serialized copies unreadable.
	 */
	private static final long serialVersionUID = 100000036L;

    /**
     * A list of <code>InstrumentTypeBean</code>s
     */
    private List instrumentTypeBeanList = null;
    
    /**
     * Any items that have been selected in the list
     */
    private String[] selectedItems = new String[0];
    
    /**
     * The id of the instrument type.
     */
    private String instrumentTypeId;

    /**
     * Name of the instrument type.
     */
    private String instrumentTypeName;

    /**
     * The instrument type class bean representing the id of the instrument class
     */
    private InstrumentTypeClassBean instrumentTypeClassBean = new InstrumentTypeClassBean();

    /**
     * The instrument type price type bean representing the id of the price type
     */
    private InstrumentTypePriceTypeBean instrumentTypePriceTypeBean = new InstrumentTypePriceTypeBean();

    /**
     * The client code of the instrument type.
     */
    private String instrumentTypeClientCode;
    
    /**
     * Is this instrument active.
     */
    private String active;
    
    /**
     * True if too many rows found during search.
     */
    private boolean tooManyRows;
    /**
     * @return Returns the tooManyRows.
     */
    public boolean isTooManyRows() {
        return tooManyRows;
    }
    /**
     * @param tooManyRows The tooManyRows to set.
     */
    public void setTooManyRows(boolean tooManyRows) {
        this.tooManyRows = tooManyRows;
    }
    
    /**
     * Counts the rows actually held, 0 when no list has been set. It does not reflect tooManyRows,
     * so a truncated search still reports only the rows kept.
     */
    public int getRowCount(){
        if (instrumentTypeBeanList != null){
            return instrumentTypeBeanList.size();
        }else{
            return 0;
        }
    }
    /**
     * @return Returns the instrumentTypeBeanList.
     */
    public List getInstrumentTypeBeanList() {
        return instrumentTypeBeanList;
    }
    /**
     * @param instrumentTypeBeanList The instrumentTypeBeanList to set.
     */
    public void setInstrumentTypeBeanList(List instrumentTypeBeanList) {
        this.instrumentTypeBeanList = instrumentTypeBeanList;
    }

    /**
     * @return Returns the instrumentTypeClassBean.
     */
    public InstrumentTypeClassBean getInstrumentTypeClassBean() {
        return instrumentTypeClassBean;
    }
    
    /**
     * @param instrumentTypeClassBean The instrumentTypeClassBean to set.
     */
    public void setInstrumentTypeClassBean(InstrumentTypeClassBean instrumentTypeClassBean) {
        this.instrumentTypeClassBean = instrumentTypeClassBean;
    }
    /**
     * @return Returns the instrumentTypeClientCode.
     */
    public String getInstrumentTypeClientCode() {
        return instrumentTypeClientCode;
    }
    /**
     * @param instrumentTypeClientCode The instrumentTypeClientCode to set.
     */
    public void setInstrumentTypeClientCode(String instrumentTypeClientCode) {
        this.instrumentTypeClientCode = instrumentTypeClientCode;
    }
    /**
     * @return Returns the instrumentTypeId.
     */
    public String getInstrumentTypeId() {
        return instrumentTypeId;
    }
    /**
     * @param instrumentTypeId The instrumentTypeId to set.
     */
    public void setInstrumentTypeId(String instrumentTypeId) {
        this.instrumentTypeId = instrumentTypeId;
    }
    /**
     * @return Returns the instrumentTypeName.
     */
    public String getInstrumentTypeName() {
        return instrumentTypeName;
    }
    /**
     * @param instrumentTypeName The instrumentTypeName to set.
     */
    public void setInstrumentTypeName(String instrumentTypeName) {
        this.instrumentTypeName = instrumentTypeName;
    }
    
    /**
     * @return Returns the instrumentTypePriceTypeBean.
     */
    public InstrumentTypePriceTypeBean getInstrumentTypePriceTypeBean() {
        return instrumentTypePriceTypeBean;
    }
    
    /**
     * @param instrumentTypePriceTypeBean The instrumentTypePriceTypeBean to set.
     */
    public void setInstrumentTypePriceTypeBean(InstrumentTypePriceTypeBean instrumentTypePriceTypeBean) {
        this.instrumentTypePriceTypeBean = instrumentTypePriceTypeBean;
    }
    /**
     * @return Returns the selectedItems.
     */
    public String[] getSelectedItems() {
        return selectedItems;
    }
    /**
     * @param selectedItems The selectedItems to set.
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }
    /**
     * Validate this search form, returning any errors.
     */
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request){
        // Overrides the Struts validate, so the framework runs it on each submit of this search
        // form. Unlike the edit form, it changes no fields.
        ActionErrors returnErrors = new ActionErrors();
        
        // Id, name and class are passed the extra true argument. The price type check below is
        // called without it.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "instrument.type.search.id", instrumentTypeId, 100, true));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "instrument.type.search.name", instrumentTypeName, 80, true));
        // The price type id is a Long, yet it is checked here as "type.code.alphanumeric" up to 12
        // characters, while the edit form checks it as "type.integer".
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "instrument.type.search.price.type", instrumentTypePriceTypeBean.getPriceTypeId(), 12 ));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.code.alphanumeric", "instrument.type.search.instrument.class", this.instrumentTypeClassBean.getInstrumentTypeClassId(), 80, true));
        
        return returnErrors;
    }
    /**
     * @return Returns the active.
     */
    public String getActive() {
        return active;
    }
    /**
     * @param active The active to set.
     */
    public void setActive(String active) {
        this.active = active;
    }
}
