/*
 * Holds a list of global parameter entries together with an id, selected item keys and a page
 * offset as plain form properties. Each property is read and replaced through its own getter and
 * setter, with no checks.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.globalparameters.view;

import java.util.List;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

public class GlobalParamteListForm extends FDRBaseActionForm {

	private static final long serialVersionUID = 2118396004377839955L;

	private Long id;

	/**
	 * A raw List that starts as null, so callers must check for null before iterating and must
	 * cast each element themselves.
	 */
	private List globalParameterBeansList = null;

	private String[] selectedItems = new String[0];

	private String pageOffSet;

	public String[] getSelectedItems() {
		return selectedItems;
	}

	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	public List getGlobalParameterBeansList() {
		return globalParameterBeansList;
	}

	public void setGlobalParameterBeansList(List globalParameterBeansList) {
		this.globalParameterBeansList = globalParameterBeansList;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long oneId) {
		id = oneId;
	}

	public String getPageOffSet() {
		return pageOffSet;
	}

	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}

}
