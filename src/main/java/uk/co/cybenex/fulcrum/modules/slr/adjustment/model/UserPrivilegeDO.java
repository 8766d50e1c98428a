package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.util.List;

/**
 * Holds one user's id and name, seven separate permission flags plus an all flag, and a list of
 * selected items, through plain setters and getters. getUserDisplay joins id and name with
 * SEPARATOR.
 */
public class UserPrivilegeDO {

	private static final long serialVersionUID = 100000071L;

	private static String SEPARATOR =" - ";

	private String userName ;

	private String userId ;

	private  boolean view = false ;

	private  boolean create = false ;

	private  boolean edit = false ;

	private  boolean delete = false ;

	private  boolean validate = false ;

	private  boolean authorise = false ;

	private  boolean execute = false ;

	/**
	 * Every flag starts false, and setAll changes only this field; it does not set or clear view,
	 * create, edit, delete, validate, authorise or execute, and none of their getters read it.
	 */
	private boolean all = false ;

	/**
	 * Raw List kept by reference: the getter returns the caller's list itself, and a null is
	 * stored as given.
	 */
	private List selectedItems ;

	public void setUserName(final String userName){
		this.userName = userName ;
	}

	public String getUserName(){
		return this.userName ;
	}

	public void setUserId(final String userId){
		this.userId = userId ;
	}

	public String getUserId(){
		return this.userId ;
	}

	public void setView(final boolean view){
		this.view = view ;
	}

	public boolean isView(){
		return this.view ;
	}

	public void setCreate(final boolean create){
		this.create = create ;
	}

	public boolean isCreate(){
		return this.create ;
	}

	public void setEdit(final boolean edit){
		this.edit = edit ;
	}

	public boolean isEdit(){
		return this.edit ;
	}

	public void setDelete(final boolean delete){
		this.delete = delete ;
	}

	public boolean isDelete(){
		return this.delete ;
	}

	public void setValidate(final boolean validate){
		this.validate = validate ;
	}

	public boolean isValidate(){
		return this.validate ;
	}

	public void setAuthorise(final boolean authorise){
		this.authorise = authorise ;
	}

	public boolean isAuthorise(){
		return this.authorise ;
	}

	public void setExecute(final boolean execute){
		this.execute = execute ;
	}

	public boolean isExecute(){
		return this.execute ;
	}

	public void setAll(final boolean all){
		this.all = all ;
	}

	public boolean isAll(){
		return this.all ;
	}

     public void setSelectedItems(final List selectedItems){
		this.selectedItems = selectedItems ;
	}

	public List getSelectedItems(){
		return this.selectedItems ;
	}

	public String getUserDisplay(){
		// String concatenation turns a null part into the text null; for example userId "U01" and
		// userName "Admin" give "U01 - Admin", and a null userName gives "U01 - null".
		return this.userId +UserPrivilegeDO.SEPARATOR +this.userName;
	}
}
