package uk.co.cybenex.fulcrum.modules.fdr.sdr.productpartgroup.view;

import java.util.Date;

/** A bean representing "ProductPartSet" - the "line items" in a group
 */
public class ProductPartSetBean {

    //Primary key fields
	private String productPartGroupId;
	/**
	 * Together with productPartGroupId this identifies one line item, so both are needed to tell
	 * items in the same group apart.
	 */
	private String productPartId;
	
	//Life cycle stuff
	private Date validFrom;
	private Date validTo;
	private String active;

	//Admin/Audit stuff
	private Date inputTime;
	private String inputBy;
	private String action;
	private Date deleteTime;
	
	private String authStatus;
	private String authBy;
	
}
